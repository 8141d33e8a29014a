/*
 * Opens the template chooser from a guest's main screen, checks the highlighted template's
 * instrument list and that it plays, then opens the Piano and Flute template twice. A note is
 * added to the first copy and the screen is left with Escape and Yes. The second opening must show
 * the note count the template first had, so the added note is not kept in the template.
 */
package brirora.gui.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import brirora.gui.Gui;
import brirora.gui.command.AddNoteCommand;
import brirora.gui.command.CommandList;
import brirora.music.Measure;
import brirora.music.Note;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;

import javax.swing.JList;

import org.junit.After;
import org.junit.Test;

public class TemplateScreenTest {
	@After
	public void tearDown() {
		Gui.disposeAll();
		// Recording is stopped in tearDown so a failing test does not leave output captured for
		// the next one.
		Gui.stopRecordingOutput();
	}

	private Window openTemplates(Window mainScreen) {
		Gui.click(mainScreen, "Open a Template");
		return Gui.waitForWindow(TemplateScreen.class);
	}

	private CompositionScreen choose(Window templates) {
		Gui.click(templates, "Piano and Flute");
		return (CompositionScreen) Gui.waitForWindow(CompositionScreen.class);
	}

	@Test
	public void aHighlightedTemplateListsItsInstrumentsAndPlaysAndChoosingOpensItUnchanged() {
		Window mainScreen = Gui.logInAsGuest();
		// Recording starts before the chooser opens; the MIDI output in the sound package prints
		// "note on" lines to standard output, which is how playback is seen.
		final ByteArrayOutputStream played = Gui.recordOutput();
		Window templates = openTemplates(mainScreen);
		JList instruments = (JList) Gui.components(templates, JList.class).get(0);
		assertEquals("Acoustic Grand Piano", instruments.getModel().getElementAt(0));
		assertEquals("Flute", instruments.getModel().getElementAt(1));
		Gui.waitFor(new Callable() {
			public Object call() { return played.toString().contains("note on"); }
		}, "the template to play");
		Gui.click(templates, "Cancel");
		Gui.waitForWindow(MainScreen.class);

		CompositionScreen screen = choose(openTemplates(mainScreen));
		Measure measure = screen.getModel().getScore().getStaff(0).getMeasure(0);
		int notes = measure.getNumNotes();
		assertEquals(2, screen.getModel().getScore().getNumStaves());
		assertTrue(notes > 0);
		// The note is added through the command list directly, after the count was taken; Escape
		// and Yes then close the screen before the template is opened again.
		CommandList.instance().doCommand(new AddNoteCommand(new Note(72), 15, measure));
		Gui.pressKey(screen, KeyEvent.VK_ESCAPE);
		Gui.click(Gui.waitForWindow(ConfirmDialog.class), "Yes");

		screen = choose(openTemplates(mainScreen));
		assertEquals(notes, screen.getModel().getScore().getStaff(0).getMeasure(0).getNumNotes());
	}
}
