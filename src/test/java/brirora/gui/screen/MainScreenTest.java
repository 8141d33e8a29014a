/*
 * Logs in as a guest and drives the main menu's buttons: a default score of one piano staff, the
 * ConfirmDialog before N and before Escape on the composition screen, Get Help and Logout. The
 * administrator options are expected to be absent for this user.
 */
package brirora.gui.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import brirora.gui.Gui;
import brirora.music.Score;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;

/** The main menu of a user who is not the administrator, and the composition screen's way back to it. */
public class MainScreenTest {
	@After
	public void tearDown() {
		Gui.disposeAll();
	}

	@Test
	public void aDefaultScoreHasOnePianoStaffAndNewAndExitAskFirst() {
		Window mainScreen = Gui.logInAsGuest();
		assertFalse(Gui.shows(mainScreen, "Administrator Options"));
		Gui.click(mainScreen, "Create a Default Score");
		CompositionScreen screen = (CompositionScreen) Gui.waitForWindow(CompositionScreen.class);
		Score score = screen.getModel().getScore();
		assertEquals(1, score.getNumStaves());
		assertEquals("Acoustic Grand Piano", score.getStaff(0).getStaffName());

		// No keeps the same screen; Yes opens another, so the wait passes the old screen as a
		// second argument, and assertNotSame checks by identity that the new score is a different
		// object.
		Gui.pressKey(screen, KeyEvent.VK_N);
		Gui.click(Gui.waitForWindow(ConfirmDialog.class), "No");
		assertEquals(screen, Gui.waitForWindow(CompositionScreen.class));
		Gui.pressKey(screen, KeyEvent.VK_N);
		Gui.click(Gui.waitForWindow(ConfirmDialog.class), "Yes");
		CompositionScreen newScreen = (CompositionScreen) Gui.waitForWindow(CompositionScreen.class, screen);
		assertNotSame(score, newScreen.getModel().getScore());

		// Escape asks too; Yes closes the composition screen and the main screen shows again.
		Gui.pressKey(newScreen, KeyEvent.VK_ESCAPE);
		Gui.click(Gui.waitForWindow(ConfirmDialog.class), "Yes");
		Gui.waitForWindow(MainScreen.class);
		assertFalse(newScreen.isShowing());
	}

	@Test
	public void getHelpHandsTheManualToTheBrowserAndLogoutGoesBackToTheLogin() {
		// Deleted first, so its reappearance shows Get Help wrote it rather than an earlier run.
		final File opened = new File("userManual.html");
		opened.delete();
		Window mainScreen = Gui.logInAsGuest();
		Gui.click(mainScreen, "Get Help");
		Gui.waitFor(new Callable() {
			public Object call() { return opened.exists(); }
		}, "the manual handed to the browser");
		// Logout must bring back the login screen and hide the main screen.
		Gui.click(mainScreen, "Logout");
		Gui.waitForWindow(LoginScreen.class);
		assertFalse(mainScreen.isShowing());
	}
}
