/*
 * Walks the wizard mostly by keyboard, with focus moving by arrow keys as the inline comments
 * trace, and checks the messages for a missing instrument and a bad tempo and the score built on
 * Finish. The key sequences rest on the wizard's layout and focus order, so moving its buttons or
 * lists changes where each arrow lands. The second test checks that Add with nothing selected on
 * the second instrument tab adds nothing.
 */
package brirora.gui.screen;

import static org.junit.Assert.assertEquals;

import brirora.gui.Gui;
import brirora.music.Measure;
import brirora.music.Score;
import brirora.music.TimeSignature;

import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Test;

public class WizardScreenTest {
	@After
	public void tearDown() {
		Gui.disposeAll();
	}

	@Test
	public void finishMakesTheScoreOfTheChosenInstrumentsTempoAndTimeAfterRefusingWhatIsMissing() {
		// The wizard is opened directly with null, without a login.
		ScreenManager.showWizardScreen(null);
		Window wizard = Gui.waitForWindow(WizardScreen.class);
		// by keyboard: Next, then down to Back and right to Next without an instrument
		Gui.typeKeys(KeyEvent.VK_ENTER, KeyEvent.VK_DOWN, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);
		Gui.dismissMessage("You must choose at least one instrument.");
		// up to Remove, left to the list, down to the Violin, add it, right to Add, down to Back, right to Next
		Gui.typeKeys(KeyEvent.VK_UP, KeyEvent.VK_LEFT, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER,
				KeyEvent.VK_RIGHT, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER);
		// up from Next through 12/8, 9/8, 6/8, 3/8, 2/4 to 3/4, and choose it
		Gui.typeKeys(KeyEvent.VK_UP, KeyEvent.VK_UP, KeyEvent.VK_UP, KeyEvent.VK_UP, KeyEvent.VK_UP, KeyEvent.VK_UP, KeyEvent.VK_ENTER);
		Gui.type(wizard, "fast");
		Gui.click(wizard, "Next");
		// Text that is not a number gets the range message; 500 passes Next but is cut to 300, as
		// Back then shows in the first text field.
		Gui.dismissMessage("Only tempos between 30 and 300 are allowed.");
		Gui.type(wizard, "500");
		Gui.click(wizard, "Next");
		Gui.click(wizard, "Back");
		assertEquals("300", ((JTextComponent) Gui.components(wizard, JTextComponent.class).get(0)).getText());
		Gui.type(wizard, "150");
		Gui.click(wizard, "Next");
		Gui.click(wizard, "Finish");

		Score score = ((CompositionScreen) Gui.waitForWindow(CompositionScreen.class)).getModel().getScore();
		assertEquals(1, score.getNumStaves());
		assertEquals("Violin", score.getStaff(0).getStaffName());
		// Every measure of the single staff must carry 3/4 and tempo 150, not only the first.
		for (int i = 0; i < score.getNumMeasuresInScore(); i++) {
			Measure measure = score.getStaff(0).getMeasure(i);
			assertEquals(0, measure.getTimeSig().compareTo(new TimeSignature(3, 4)));
			assertEquals(150.0, measure.getTempo().getNumDurationsPerMinute(), 0);
		}
	}

	@Test
	public void addWithNothingChosenOnTheMoreInstrumentsTabAddsNothing() {
		ScreenManager.showWizardScreen(null);
		Window wizard = Gui.waitForWindow(WizardScreen.class);
		Gui.typeKeys(KeyEvent.VK_ENTER);
		// Takes the second JTabbedPane and selects its second tab; Add with nothing selected there
		// must leave the chosen list, the second JList, empty.
		final JTabbedPane instrumentTabs = (JTabbedPane) Gui.components(wizard, JTabbedPane.class).get(1);
		Gui.now(new Runnable() {
			public void run() { instrumentTabs.setSelectedIndex(1); }
		});
		Gui.click(wizard, "Add");
		JList chosen = (JList) Gui.components(wizard, JList.class).get(1);
		assertEquals(0, chosen.getModel().getSize());
	}
}
