/*
 * Checks that adding instruments from the instrument screen is one step on the command list: after
 * Ok adds Flute as the second staff, one U removes it. Reopening the screen and cancelling must
 * leave that history as it was.
 */
package brirora.gui.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import brirora.gui.Gui;
import brirora.music.Score;

import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JList;

import org.junit.After;
import org.junit.Test;

public class InstrumentScreenTest {
	@After
	public void tearDown() {
		Gui.disposeAll();
	}

	@Test
	public void okAddsTheInstrumentsAsOneStepThatUndoTakesBackEvenAfterTheScreenIsReopened() {
		Score score = ScreenManager.createDefaultScore();
		CompositionScreen screen = new CompositionScreen(score);
		screen.show();
		Gui.pressKey(screen, KeyEvent.VK_I);
		Window instruments = Gui.waitForWindow(InstrumentScreen.class);
		final JList list = (JList) Gui.components(instruments, JList.class).get(0);
		Gui.now(new Runnable() {
			public void run() { list.setSelectedValue("Flute", true); }
		});
		Gui.click(instruments, "Add");
		Gui.click(instruments, "Ok");
		assertEquals(2, score.getNumStaves());
		assertEquals("Flute", score.getStaff(1).getStaffName());
		assertTrue(Gui.shows(screen, "Flute"));

		Gui.pressKey(screen, KeyEvent.VK_U);
		assertEquals(1, score.getNumStaves());
		Gui.pressKey(screen, KeyEvent.VK_I);
		Gui.click(Gui.waitForWindow(InstrumentScreen.class), "Cancel");
		Gui.pressKey(screen, KeyEvent.VK_R);
		assertEquals(2, score.getNumStaves());
		Gui.pressKey(screen, KeyEvent.VK_U);
		assertEquals(1, score.getNumStaves());
	}
}
