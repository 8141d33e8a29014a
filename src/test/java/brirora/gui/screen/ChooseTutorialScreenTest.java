/*
 * Drives the tutorial chooser, started through its own main method, by moving topics between its
 * two lists and then checking what Ok and Cancel open. The first test checks the tutorial dialogue
 * and the composition screen beside it, with their staves, the close button's flashing and the
 * narration text on standard output. The second test checks that focus can go back to the topics
 * by keyboard. Windows and recorded output outlive a test, so tearDown disposes the windows and
 * stops the recording after each one.
 */
package brirora.gui.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import brirora.gui.Gui;
import brirora.gui.buttons.FlashingButton;
import brirora.music.Score;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.swing.JList;

import org.junit.After;
import org.junit.Test;

/** The second program: the tutorial, started on its own. */
public class ChooseTutorialScreenTest {
	@After
	public void tearDown() {
		// Runs after every test, pass or fail, so a window left by one test is not the one a later
		// waitForWindow finds.
		Gui.disposeAll();
		Gui.stopRecordingOutput();
	}

	/**
	 * Hands the selection to Gui.now as a Runnable instead of calling setSelectedIndex straight
	 * from the test thread.
	 */
	private static void selectFirst(final JList list) {
		Gui.now(new Runnable() {
			public void run() { list.setSelectedIndex(0); }
		});
	}

	@Test
	public void okOpensTheTutorialBesideItsScoreWithItsTextFlashingCloseButtonAndNarration() {
		// Recording starts before main runs, so text printed while the tutorial opens is captured;
		// the narration wait at the end searches this stream.
		final ByteArrayOutputStream printed = Gui.recordOutput();
		ChooseTutorialScreen.main(new String[0]);
		Window chooser = Gui.waitForWindow(ChooseTutorialScreen.class);
		JList topics = (JList) Gui.components(chooser, JList.class).get(0);
		JList chosen = (JList) Gui.components(chooser, JList.class).get(1);
		// Add is clicked twice on the same selected topic and Remove once, so the chosen list
		// should end with one entry while the topics list is expected to still hold two.
		selectFirst(topics);
		Gui.click(chooser, "Add");
		Gui.click(chooser, "Add");
		selectFirst(chosen);
		Gui.click(chooser, "Remove");
		assertEquals(1, chosen.getModel().getSize());
		assertEquals(2, topics.getModel().getSize());

		Gui.click(chooser, "Ok");
		Window tutorial = Gui.waitForWindow(TutorialDialogue.class);
		assertTrue(Gui.shows(tutorial, "Welcome tutorial."));
		CompositionScreen screen = (CompositionScreen) Gui.waitForWindow(CompositionScreen.class);
		Score score = screen.getModel().getScore();
		assertEquals("Acoustic Grand Piano", score.getStaff(0).getStaffName());
		assertEquals("Steel Drums", score.getStaff(1).getStaffName());
		// beside it: no longer maximized over it, and overlapping by a pixel or two, as TutorialDialogue places them
		assertEquals(Frame.NORMAL, screen.getExtendedState());
		assertTrue(screen.getX() + screen.getWidth() <= tutorial.getX() + 2);

		final FlashingButton close = (FlashingButton) Gui.components(tutorial, FlashingButton.class).get(0);
		final Set highlights = new HashSet();
		// Flashing is seen by sampling getIsHighlighted over and over: the set keeps only distinct
		// values, so a size of two means both true and false were seen.
		Gui.waitFor(new Callable() {
			public Object call() {
				highlights.add(Boolean.valueOf(close.getIsHighlighted()));
				return highlights.size() == 2;
			}
		}, "the close button to flash");
		Gui.waitFor(new Callable() {
			public Object call() { return printed.toString().contains("Clip playing"); }
		}, "the narration");
	}

	@Test
	public void leftFromAddGoesBackToTheTutorialsAndCancelWithNobodyLoggedInShowsTheLogin() {
		ChooseTutorialScreen.main(new String[0]);
		Window chooser = Gui.waitForWindow(ChooseTutorialScreen.class);
		final JList topics = (JList) Gui.components(chooser, JList.class).get(0);
		// Swing may grant a focus request later, so the test waits on hasFocus instead of
		// asserting right after requestFocus, and reuses the same check after the arrow keys.
		Gui.now(new Runnable() {
			public void run() { topics.requestFocus(); }
		});
		Callable topicsHaveTheFocus = new Callable() {
			public Object call() { return topics.hasFocus(); }
		};
		Gui.waitFor(topicsHaveTheFocus, "the tutorials to have the focus");
		Gui.typeKeys(KeyEvent.VK_RIGHT, KeyEvent.VK_LEFT);
		Gui.waitFor(topicsHaveTheFocus, "the tutorials to have the focus again");
		// No user is logged in here, so Cancel is expected to lead to the login screen.
		Gui.click(chooser, "Cancel");
		Gui.waitForWindow(LoginScreen.class);
	}
}
