/*
 * Each test builds a two-measure score, quarters at 60, 62 and 64 in measure 0 and one at 67
 * starting measure 1, opens it on a composition screen, presses playback keys and compares the
 * keys heard so far with the order expected.
 */
package brirora.gui.controller;

import static org.junit.Assert.assertEquals;

import brirora.gui.Gui;
import brirora.gui.KeyAssignments;
import brirora.gui.command.AddNoteCommand;
import brirora.gui.command.CommandList;
import brirora.gui.screen.CompositionScreen;
import brirora.gui.screen.ScreenManager;
import brirora.music.Measure;
import brirora.music.Note;
import brirora.music.Score;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Playback through the composition screen's keys, heard on the MIDI output stand-in, which prints what it plays. */
public class CompositionControllerTest {
	/**
	 * The velocity must begin with a nonzero digit, so a note-on of velocity 0, which ends a note,
	 * is not counted as a key played.
	 */
	private static final Pattern NOTE_ON = Pattern.compile("note on  channel \\d+ key (\\d+) velocity [1-9]");
	private ByteArrayOutputStream played;
	private CompositionScreen screen;

	@Before
	public void setUp() {
		played = Gui.recordOutput();
		Score score = ScreenManager.createDefaultScore();
		score.addMeasureAllStaves();
		addQuarter(score.getStaff(0).getMeasure(0), 0, 60);
		addQuarter(score.getStaff(0).getMeasure(0), 4, 62);
		addQuarter(score.getStaff(0).getMeasure(0), 8, 64);
		addQuarter(score.getStaff(0).getMeasure(1), 0, 67);
		screen = new CompositionScreen(score);
		screen.show();
	}

	@After
	public void tearDown() {
		// Stopping before the windows are disposed keeps playback from running on into the next
		// test's recorded output.
		Gui.pressKey(screen, KeyAssignments.STOP);
		Gui.disposeAll();
		Gui.stopRecordingOutput();
	}

	private static void addQuarter(Measure measure, int at16th, int key) {
		Note note = new Note(key);
		note.setNoteLengthIn16ths(4, measure.getTempo());
		CommandList.instance().doCommand(new AddNoteCommand(note, at16th, measure));
	}

	/** The keys of the notes played so far, in order. */
	private synchronized List<Integer> keysPlayed() {
		List<Integer> keys = new ArrayList<Integer>();
		Matcher m = NOTE_ON.matcher(played.toString());
		while (m.find()) keys.add(Integer.valueOf(m.group(1)));
		return keys;
	}

	/**
	 * Waits until at least as many notes have played as expected, then requires the whole list to
	 * match, so a note too many or out of order fails.
	 */
	private void waitForKeys(final Integer... keys) {
		Gui.waitFor(new Callable() {
			public Object call() { return keysPlayed().size() >= keys.length; }
		}, keys.length + " notes");
		assertEquals(java.util.Arrays.asList(keys), keysPlayed());
	}

	@Test
	public void playPlaysTheScoreInOrder() {
		Gui.pressKey(screen, KeyAssignments.PLAY);
		waitForKeys(60, 62, 64, 67);
	}

	@Test
	public void pauseThenPlayGoesOnFromWhereItStoppedAndPlayAfterTheEndStartsAgain() throws Exception {
		// a pause with nothing playing leaves nothing to go on with
		Gui.pressKey(screen, KeyAssignments.PAUSE);
		Gui.pressKey(screen, KeyAssignments.PLAY);
		waitForKeys(60, 62);
		Gui.pressKey(screen, KeyAssignments.PAUSE);
		// A second with nothing new while paused shows playback really stopped after two notes.
		Thread.sleep(1000);
		assertEquals(2, keysPlayed().size());
		Gui.pressKey(screen, KeyAssignments.PLAY);
		waitForKeys(60, 62, 64, 67);
		// Play after the score has ended starts it again from the first note.
		Gui.pressKey(screen, KeyAssignments.PLAY);
		waitForKeys(60, 62, 64, 67, 60);
	}

	@Test
	public void stopThenPlayStartsFromTheBeginning() {
		Gui.pressKey(screen, KeyAssignments.PLAY);
		waitForKeys(60, 62);
		Gui.pressKey(screen, KeyAssignments.STOP);
		// After Stop, Play begins from the first note again, so 60 and 62 are heard twice.
		Gui.pressKey(screen, KeyAssignments.PLAY);
		waitForKeys(60, 62, 60, 62, 64, 67);
	}

	@Test
	public void playMeasurePlaysTheShownMeasureAlone() throws Exception {
		// Next Measure shows measure 1, so only its 67 may sound, and nothing may follow within a
		// second.
		Gui.pressKey(screen, KeyAssignments.NEXT_MEASURE);
		Gui.pressKey(screen, KeyAssignments.PLAY_MEASURE);
		waitForKeys(67);
		Thread.sleep(1000);
		assertEquals(1, keysPlayed().size());
	}
}
