/*
 * Starts the whole program and logs in as Administrator twice: a wrong password must bring the
 * refusal message and no main screen, and the right one must log in and reach the administrator
 * screen.
 */
package brirora.gui.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import brirora.gui.Gui;
import brirora.gui.screen.AdminScreen;
import brirora.gui.screen.LoginScreen;
import brirora.gui.screen.MainScreen;
import brirora.gui.screen.PasswordBox;
import brirora.gui.screen.ScreenManager;

import java.awt.Window;

import org.junit.After;
import org.junit.Test;

public class LoginControllerTest {
	@After
	public void tearDown() {
		Gui.disposeAll();
	}

	/**
	 * Picks Administrator, waits for the password box, fills its first text field and confirms
	 * with Ok.
	 */
	private void logInAsAdministrator(String password) {
		Gui.click(LoginScreen.instance(), "Administrator");
		Window passwordBox = Gui.waitForWindow(PasswordBox.class);
		Gui.type(passwordBox, password);
		Gui.click(passwordBox, "Ok");
	}

	@Test
	public void aWrongPasswordIsRefusedAndTheRightOneLogsIn() {
		ScreenManager.main(new String[0]);
		logInAsAdministrator("wrong");
		Gui.dismissMessage("Invalid password for Administrator");
		assertFalse(Gui.isShowing(MainScreen.class));

		logInAsAdministrator("admin");
		Window mainScreen = Gui.waitForWindow(MainScreen.class);
		assertEquals("Administrator", LoginScreen.instance().getLoggedInUsersName());
		Gui.click(mainScreen, "Administrator Options");
		Gui.waitForWindow(AdminScreen.class);
	}
}
