/*
 * Drives the administrator screen through its account dialogs by mouse and keyboard, checking each
 * refusal message, then reads back the accounts file written on leaving. The file's bytes are
 * saved before each test and written back after it, so every test starts from the same accounts.
 */
package brirora.gui.screen;

import static org.junit.Assert.assertEquals;

import brirora.gui.Gui;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPasswordField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AdminScreenTest {
	private final File accounts = new File("brirora/resources/LogInOut.class");
	private byte[] accountsBefore;
	private AdminScreen screen;

	@Before
	public void setUp() throws Exception {
		accountsBefore = Files.readAllBytes(accounts.toPath());
		screen = new AdminScreen();
		screen.show();
	}

	@After
	public void tearDown() throws Exception {
		Gui.disposeAll();
		Files.write(accounts.toPath(), accountsBefore);
	}

	private void select(final String name) {
		final JList list = (JList) Gui.components(screen, JList.class).get(0);
		Gui.now(new Runnable() {
			public void run() { list.setSelectedValue(name, true); }
		});
	}

	/** Fills the account dialog: the name, and the password twice when there is one. */
	private void fillAccount(Window dialog, String name, String password, String confirmation) {
		// In the account dialog the name is the third text field, after the password and its
		// confirmation.
		if (name != null) Gui.type(dialog, 2, name);
		JCheckBox hasPassword = (JCheckBox) Gui.components(dialog, JCheckBox.class).get(0);
		// The password box is clicked only when enabled and when its state differs from whether a
		// password is wanted, since a click toggles it.
		if (hasPassword.isEnabled() && hasPassword.isSelected() != (password != null)) Gui.click(hasPassword);
		if (password != null) {
			Gui.type(dialog, 0, password);
			Gui.type(dialog, 1, confirmation);
		}
		Gui.click(dialog, "Ok");
	}

	private void addAccount(String name) {
		addAccount(name, null, null);
	}

	private void addAccount(String name, String password, String confirmation) {
		Gui.click(screen, "Add Account");
		fillAccount(Gui.waitForWindow(JDialog.class), name, password, confirmation);
	}

	@Test
	public void anAccountWithoutPasswordCanHaveItsPasswordViewed() {
		addAccount("Kid");
		select("Kid");
		Gui.click(screen, "View Password");
		Gui.dismissMessage("Kid does not have a password!");
	}

	@Test
	public void accountsAreAddedRenamedGivenPasswordsAndDeletedAndLeavingWritesThemBack() throws Exception {
		// by keyboard: right to Add Account, the name, down to the password box and check it, both passwords, Ok
		Gui.typeKeys(KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);
		Gui.typeText("Kid");
		Gui.typeKeys(KeyEvent.VK_DOWN, KeyEvent.VK_SPACE, KeyEvent.VK_DOWN);
		Gui.typeText("pw");
		Gui.typeKeys(KeyEvent.VK_DOWN);
		Gui.typeText("pw");
		Gui.typeKeys(KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
		// Passwords that differ, a name already taken and an empty name are each refused with
		// their own message.
		addAccount("Pat", "pw", "other");
		Gui.dismissMessage("The passwords did not match.");
		addAccount("Kid");
		Gui.dismissMessage("There is already an account with this name.");
		addAccount("");
		Gui.dismissMessage("An account must have a name.");

		select("Kid");
		Gui.click(screen, "Rename Account");
		// Renaming to an empty name is refused; renaming to Ada asks for a confirmation first.
		fillAccount(Gui.waitForWindow(JDialog.class), "", null, null);
		Gui.dismissMessage("An account must have a name.");
		select("Kid");
		Gui.click(screen, "Rename Account");
		fillAccount(Gui.waitForWindow(JDialog.class), "Ada", null, null);
		Gui.click(Gui.waitForWindow(ConfirmDialog.class), "Yes");
		select("Ada");
		Gui.click(screen, "Change Password");
		fillAccount(Gui.waitForWindow(JDialog.class), null, "new", "new");
		// Opening Change Password again must show an empty password field, not the password just
		// set.
		Gui.click(screen, "Change Password");
		Window dialog = Gui.waitForWindow(JDialog.class);
		assertEquals("", new String(((JPasswordField) Gui.components(dialog, JPasswordField.class).get(0)).getPassword()));
		Gui.click(dialog, "Cancel");

		// Guest can not be deleted; Temp, added for this, can be, after a confirmation.
		select("Guest");
		Gui.click(screen, "Delete Account");
		Gui.dismissMessage("Guest account can not be deleted!");
		addAccount("Temp");
		select("Temp");
		Gui.click(screen, "Delete Account");
		Gui.click(Gui.waitForWindow(ConfirmDialog.class), "Yes");

		// Ok returns to the login screen and writes the accounts: Kid is now Ada with password
		// new, Temp is gone and the refused accounts never appear.
		Gui.click(screen, "Ok");
		Gui.waitForWindow(LoginScreen.class);
		assertEquals(Arrays.asList("Administrator:admin:1", "Guest::2", "Ada:new:"), Files.readAllLines(accounts.toPath()));
	}
}
