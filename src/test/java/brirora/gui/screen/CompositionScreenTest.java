/*
 * Exercises the composition screen's keys, menus and dialogs on a fresh default score, reading
 * back both the score model and the note grid. Each test builds its own score and screen in setUp,
 * so key presses start from the screen's initial cursor and an empty first measure. Grid
 * expectations are strings built by shownRow from the TrackButton states of the first staff's
 * current measure, while note counts, volumes, tempos and time signatures are read straight from
 * the score. tearDown disposes every window.
 */
package brirora.gui.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import brirora.gui.Clipboard;
import brirora.gui.Gui;
import brirora.gui.buttons.TrackButton;
import brirora.gui.command.CommandList;
import brirora.gui.command.TimeSignatureCommand;
import brirora.music.Measure;
import brirora.music.Score;
import brirora.music.TimeSignature;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The composition screen's keys, menus and dialogs, and what its note grid shows. */
public class CompositionScreenTest {
	private Score score;
	private CompositionScreen screen;

	@Before
	public void setUp() {
		score = ScreenManager.createDefaultScore();
		screen = new CompositionScreen(score);
		screen.show();
	}

	@After
	public void tearDown() {
		Gui.disposeAll();
	}

	/**
	 * Reads from staff 0 only; measure(0) is the first measure.
	 */
	private Measure measure(int number) {
		return score.getStaff(0).getMeasure(number);
	}

	/**
	 * Sends each key code to the screen in turn, so a call reads as the key sequence a user would
	 * type.
	 */
	private void press(int... keyCodes) {
		for (int keyCode : keyCodes) Gui.pressKey(screen, keyCode);
	}

	/** The summary row of the first staff's shown measure: '.' off, 'O' a note's first 16th, '-' a held 16th. */
	private String shownRow() {
		// Only the first getNumber16thsInTimeSignature buttons are read: 16 in 4/4, so rows have
		// 16 characters, and 12 after a change to 3/4.
		List<Component> buttons = Gui.components(screen.getView().getTrackPanelAt(0), TrackButton.class);
		StringBuilder row = new StringBuilder();
		// A state of 0, 1 or 2 indexes '.', 'O' or '-' in the string.
		for (int i = 0; i < measure(screen.getModel().getMeasureNumber()).getNumber16thsInTimeSignature(); i++)
			row.append(".O-".charAt(((TrackButton) buttons.get(i)).getState()));
		return row.toString();
	}

	@Test
	public void theNoteGridAddsMergesShortensSplitsAndDeletesNotes() {
		// The rows trace each press: two spaces give a four-16th note at the first cell, a third
		// space makes it start one cell later, and the later spaces split, merge and shorten notes
		// as each expected row shows, until one note of MIDI number 60 remains.
		press(KeyEvent.VK_SPACE, KeyEvent.VK_SPACE);
		assertEquals("O---............", shownRow());
		press(KeyEvent.VK_SPACE);
		assertEquals(".O--............", shownRow());
		press(KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_SPACE);
		assertEquals(".O.O............", shownRow());
		press(KeyEvent.VK_SPACE);
		assertEquals(".OOO............", shownRow());
		press(KeyEvent.VK_SPACE);
		assertEquals(".O-O............", shownRow());
		press(KeyEvent.VK_RIGHT, KeyEvent.VK_DELETE);
		assertEquals(".O-.............", shownRow());
		press(KeyEvent.VK_LEFT, KeyEvent.VK_SPACE);
		assertEquals(".O..............", shownRow());
		assertEquals(1, measure(0).getNumNotes());
		assertEquals(60, measure(0).getNote(0).getMidiNumber());

		// Two minuses then one equals take the volume to 95 and then 111, so one equals adds 16.
		press(KeyEvent.VK_LEFT, KeyEvent.VK_MINUS, KeyEvent.VK_MINUS);
		assertEquals(95, measure(0).getNote(0).getVolume());
		press(KeyEvent.VK_EQUALS);
		assertEquals(111, measure(0).getNote(0).getVolume());
	}

	@Test
	public void noteLengthKeysSetTheLengthOfNewNotesShortenedToFit() {
		// Key 2 gives new notes two cells, as in the first row; key 5 at cell 4 gives a note that
		// is cut to the twelve cells left, so it ends at the measure's last cell.
		press(KeyEvent.VK_2, KeyEvent.VK_SPACE, KeyEvent.VK_SPACE);
		press(KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_5, KeyEvent.VK_SPACE);
		assertEquals("O-..O-----------", shownRow());
		// After up and left, key 1 and space add the note the measure holds second, one 16th long.
		press(KeyEvent.VK_UP, KeyEvent.VK_LEFT, KeyEvent.VK_1, KeyEvent.VK_SPACE);
		assertEquals(1, measure(0).getNote(1).getNumber16ths());
	}

	@Test
	public void measureKeysAddMoveInsertDeleteAndClear() {
		// Notes go into measure 1 before A adds a second measure, so L and K can be told apart by
		// the rows and by the measure label.
		press(KeyEvent.VK_SPACE, KeyEvent.VK_SPACE, KeyEvent.VK_A);
		assertEquals(2, score.getNumMeasuresInScore());
		press(KeyEvent.VK_L);
		assertTrue(Gui.shows(screen, "Measure 2"));
		assertEquals("................", shownRow());
		press(KeyEvent.VK_K);
		assertTrue(Gui.shows(screen, "Measure 1"));
		assertEquals("O---............", shownRow());

		// M adds an empty measure that is then shown, and D removes it so the note-filled measure
		// shows again; B empties that measure but keeps it, and two more D presses on two measures
		// leave one.
		press(KeyEvent.VK_M);
		assertEquals(3, score.getNumMeasuresInScore());
		assertEquals("................", shownRow());
		press(KeyEvent.VK_D);
		assertEquals(2, score.getNumMeasuresInScore());
		assertEquals("O---............", shownRow());
		press(KeyEvent.VK_B);
		assertEquals("................", shownRow());
		assertEquals(0, measure(0).getNumNotes());
		press(KeyEvent.VK_D, KeyEvent.VK_D);
		assertEquals(1, score.getNumMeasuresInScore());
	}

	@Test
	public void cutCopyAndPasteAMeasureButNotOntoAnotherTimeSignature() throws Exception {
		// The clipboard is one shared instance, so a measure left there by an earlier test would
		// make the first paste fill measure 1; reflection clears its private measure field before
		// that paste.
		Field clipboardMeasure = Clipboard.class.getDeclaredField("measure");
		clipboardMeasure.setAccessible(true);
		clipboardMeasure.set(Clipboard.instance(), null);
		press(KeyEvent.VK_V);
		assertEquals(0, measure(0).getNumNotes());

		// C copies measure 1, L moves to the new measure 2 and V pastes, so both hold the note; K
		// and X then cut measure 1, leaving it empty.
		press(KeyEvent.VK_SPACE, KeyEvent.VK_SPACE, KeyEvent.VK_A, KeyEvent.VK_C, KeyEvent.VK_L, KeyEvent.VK_V);
		assertEquals("O---............", shownRow());
		assertEquals(1, measure(1).getNumNotes());
		press(KeyEvent.VK_K, KeyEvent.VK_X);
		assertEquals("................", shownRow());
		assertEquals(0, measure(0).getNumNotes());

		// The time signature is changed through the command list directly; after it, pasting the
		// 4/4 clipboard measure onto measure 2 must raise the refusal message and leave measure 2
		// with its one note.
		TimeSignatureCommand threeFour = new TimeSignatureCommand();
		threeFour.setTimeSignatureChangeParameters(score, new TimeSignature(3, 4), 1, 1);
		CommandList.instance().doCommand(threeFour);
		press(KeyEvent.VK_L, KeyEvent.VK_V);
		Gui.dismissMessage("You can not paste here.  The measure on the clipboard has a different time signature than the selected measure.");
		assertEquals(1, measure(1).getNumNotes());
	}

	@Test
	public void undoAndRedoSayWhatTheyUndoAndRedo() {
		press(KeyEvent.VK_SPACE, KeyEvent.VK_SPACE);
		// Items 0 and 1 of menu 1 carry the undo and redo labels, which name the last command or
		// say there is nothing.
		assertEquals("Undo adding a note", screen.getJMenuBar().getMenu(1).getItem(0).getText());
		assertEquals("Nothing to redo", screen.getJMenuBar().getMenu(1).getItem(1).getText());
		press(KeyEvent.VK_U);
		assertEquals("................", shownRow());
		assertEquals("Redo adding a note", screen.getJMenuBar().getMenu(1).getItem(1).getText());
		press(KeyEvent.VK_R);
		assertEquals("O---............", shownRow());
		press(KeyEvent.VK_A, KeyEvent.VK_L, KeyEvent.VK_D);
		// Deleting measure 2 with D puts its own description after "Undo " in the label.
		assertEquals("Undo Removed measure 2 from the entire score.", screen.getJMenuBar().getMenu(1).getItem(0).getText());
	}

	@Test
	public void theTempoDialogKeepsTheTempoInRangeAndRefusesNonsense() {
		// E opens the tempo dialog; 150 is kept, 500 is cut to 300, and text that is not a number
		// brings a ConfirmDialog and keeps the dialog open, so the tempo is still 300 after
		// Cancel.
		press(KeyEvent.VK_E);
		Window dialog = Gui.waitForWindow(TempoDialog.class);
		Gui.type(dialog, "150");
		Gui.click(dialog, "Ok");
		assertEquals(150.0, measure(0).getTempo().getNumDurationsPerMinute(), 0);

		press(KeyEvent.VK_E);
		dialog = Gui.waitForWindow(TempoDialog.class);
		Gui.type(dialog, "500");
		Gui.click(dialog, "Ok");
		assertEquals(300.0, measure(0).getTempo().getNumDurationsPerMinute(), 0);

		press(KeyEvent.VK_E);
		dialog = Gui.waitForWindow(TempoDialog.class);
		Gui.type(dialog, "fast");
		Gui.click(dialog, "Ok");
		Gui.click(Gui.waitForWindow(ConfirmDialog.class), "Ok");
		assertTrue(dialog.isShowing());
		Gui.click(dialog, "Cancel");
		assertEquals(300.0, measure(0).getTempo().getNumDurationsPerMinute(), 0);
	}

	@Test
	public void theTimeSignatureDialogChangesTheCurrentMeasureByKeyboard() {
		// A adds a second measure; two spaces put a note at cell 0 and, after twelve rights, two
		// more at cell 12, so the 4/4 row reads O---........O---.
		press(KeyEvent.VK_A, KeyEvent.VK_SPACE, KeyEvent.VK_SPACE);
		press(KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT,
				KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_SPACE);
		press(KeyEvent.VK_T);
		Window dialog = Gui.waitForWindow(TimeSignatureDialog.class);
		// right twice to 3/4, down to the measure choices, "only the current measure", down to Ok
		Gui.typeKeys(KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN,
				KeyEvent.VK_ENTER, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
		assertTrue(!dialog.isShowing());
		assertEquals(0, measure(0).getTimeSig().compareTo(new TimeSignature(3, 4)));
		assertEquals(0, measure(1).getTimeSig().compareTo(new TimeSignature(4, 4)));
		// A 3/4 measure has only 12 cells, so the note at cell 12 is not shown; undo brings back
		// 4/4 and the row shows it again.
		assertEquals("O---........", shownRow());
		press(KeyEvent.VK_U);
		assertEquals("O---........O---", shownRow());

		// a range that is not a number is refused, and the dialog stays open to mend it
		press(KeyEvent.VK_T);
		dialog = Gui.waitForWindow(TimeSignatureDialog.class);
		Gui.type(dialog, "first");
		Gui.typeKeys(KeyEvent.VK_RIGHT, KeyEvent.VK_RIGHT, KeyEvent.VK_ENTER, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN,
				KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER);
		// Ok on the ConfirmDialog only dismisses the warning; the time signature dialog is
		// expected to stay open.
		Gui.click(Gui.waitForWindow(ConfirmDialog.class), "Ok");
		assertTrue(dialog.isShowing());
	}

	@Test
	public void helpKeysOpenTheManualTheKeyHelpAndTheAboutBox() {
		// The file is deleted first, so its reappearance shows this F1 press wrote it rather than
		// an earlier run.
		final File opened = new File("userManual.html");
		opened.delete();
		press(KeyEvent.VK_F1);
		Gui.waitFor(new Callable() {
			public Object call() { return opened.exists(); }
		}, "the manual handed to the browser");
		press(KeyEvent.VK_F2);
		Gui.click(Gui.waitForWindow(KeyHelp.class), "Ok");
		// The about box is reached through item 3 of menu 5, not by a key.
		Gui.click(screen.getJMenuBar().getMenu(5).getItem(3));
		Gui.click(Gui.waitForWindow(AboutBox.class), "Ok");
	}
}
