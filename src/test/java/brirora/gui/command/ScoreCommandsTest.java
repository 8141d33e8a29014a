/*
 * Exercises the undoable score commands on a score in memory: each test makes notes and measure
 * changes through one CommandList, checks where measures and notes now lie in 16ths and universal
 * beats, then undoes and checks that the earlier state returns. Some tests also convert the score
 * to MIDI and read the note-on ticks of its first track.
 */
package brirora.gui.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import brirora.music.InvalidMusicItemException;
import brirora.music.Measure;
import brirora.music.MusicEventListener;
import brirora.music.MusicEventListenerManager;
import brirora.music.Note;
import brirora.music.Rational;
import brirora.music.Score;
import brirora.music.ScoreToMidiConverter;
import brirora.music.Staff;
import brirora.music.Tempo;
import brirora.music.TimeSignature;

import java.util.Vector;

import javax.sound.midi.MidiEvent;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

import org.junit.Before;
import org.junit.Test;

public class ScoreCommandsTest {
	private Score score;
	private CommandList commands;

	@Before
	public void setUp() {
		// Every test starts from a fresh score with one piano staff; after the two added measures
		// it holds three, as the counts asserted after undo show.
		score = new Score();
		Vector instruments = new Vector();
		instruments.add("Acoustic Grand Piano");
		score.addStaves(instruments);
		score.addMeasureAllStaves();
		score.addMeasureAllStaves();
		commands = new CommandList();
	}

	private Measure measure(int number) {
		return score.getStaff(0).getMeasure(number);
	}

	/** Adds a note the way TrackController does. */
	private Note addNote(int measureNumber, int at16th, int length16ths) {
		// The length is set in 16ths at the measure's own tempo, and the command runs through the
		// test's CommandList so undoCommand can take it back.
		Note note = new Note();
		note.setNoteLengthIn16ths(length16ths, measure(measureNumber).getTempo());
		commands.doCommand(new AddNoteCommand(note, at16th, measure(measureNumber)));
		return note;
	}

	/**
	 * Only a status of exactly NOTE_ON, a note-on on channel 0, is kept, so note-ons on other
	 * channels are not counted.
	 */
	private Vector noteOnTicks() {
		Track track = new ScoreToMidiConverter().ScoreToMidiSequence(score).getTracks()[0];
		Vector ticks = new Vector();
		for (int i = 0; i < track.size(); i++) {
			MidiEvent event = track.get(i);
			if (event.getMessage().getStatus() == ShortMessage.NOTE_ON)
				ticks.add(Long.valueOf(event.getTick()));
		}
		return ticks;
	}

	@Test
	public void notesPlacedAt16thsComeBackInTimeOrder() {
		// The later note is added first; ordered insertion must still put the note at 2 before the
		// note at 8, and undo takes back only the last add.
		Note late = addNote(0, 8, 4);
		Note early = addNote(0, 2, 1);
		assertSame(early, measure(0).getNote(0));
		assertEquals(2, measure(0).getPreviousNumber16thsForNote(0));
		assertSame(late, measure(0).getNote(1));
		assertEquals(8, measure(0).getPreviousNumber16thsForNote(1));
		commands.undoCommand();
		assertEquals(1, measure(0).getNumNotes());
	}

	@Test
	public void timeSignatureChangeTakesOutNotesThatNoLongerFitAndUndoPutsThemBack() {
		// In a 4/4 measure of 16 sixteenths these end at 8, 14 and 16; after the change to 3/4,
		// with 12 sixteenths, only the first still fits.
		Note fits = addNote(0, 4, 4);
		Note runsPast = addNote(0, 10, 4);
		Note tooLate = addNote(0, 14, 2);
		Note next = addNote(1, 2, 4);
		TimeSignatureCommand command = new TimeSignatureCommand();
		command.setTimeSignatureChangeParameters(score, new TimeSignature(3, 4), 0, 0);
		commands.doCommand(command);
		assertEquals(1, measure(0).getNumNotes());
		assertSame(fits, measure(0).getNote(0));
		// Measure 1 must move back to where the shortened measure 0 ends, while its note stays 2
		// sixteenths in.
		assertEquals(measure(0).getUniversalBeatPositionEnd(), measure(1).getUniversalBeatPositionBegin(), 1e-9);
		assertEquals(2, measure(1).getPreviousNumber16thsForNote(next));

		// Undo must put both removed notes back at their old 16ths and lengths, in time order
		// after the note that stayed.
		commands.undoCommand();
		assertEquals(3, measure(0).getNumNotes());
		assertSame(runsPast, measure(0).getNote(1));
		assertEquals(10, measure(0).getPreviousNumber16thsForNote(runsPast));
		assertEquals(4, runsPast.getNumber16ths());
		assertSame(tooLate, measure(0).getNote(2));
		assertEquals(14, measure(0).getPreviousNumber16thsForNote(tooLate));
		assertEquals(2, measure(1).getPreviousNumber16thsForNote(next));
	}

	@Test
	public void deletingAMeasureKeepsTheFollowingMeasures() {
		TimeSignatureCommand threeFour = new TimeSignatureCommand();
		threeFour.setTimeSignatureChangeParameters(score, new TimeSignature(3, 4), 0, 0);
		commands.doCommand(threeFour);
		Note note = addNote(1, 12, 4);
		Measure second = measure(1);
		DeleteMeasureCommand delete = new DeleteMeasureCommand();
		delete.setScore(score);
		delete.setMeasureToRemove(0);
		commands.doCommand(delete);

		// The old measure 1 becomes measure 0, starts at 1.0 and keeps its 4/4 and its note 12
		// sixteenths in, with the next measure joined to its end.
		assertSame(second, measure(0));
		assertEquals(0, measure(0).getTimeSig().compareTo(new TimeSignature(4, 4)));
		assertSame(note, measure(0).getNote(0));
		assertEquals(12, measure(0).getPreviousNumber16thsForNote(note));
		assertEquals(1.0, measure(0).getUniversalBeatPositionBegin(), 1e-9);
		assertEquals(measure(0).getUniversalBeatPositionEnd(), measure(1).getUniversalBeatPositionBegin(), 1e-9);

		commands.undoCommand();
		assertEquals(3, score.getNumMeasuresInScore());
		assertSame(second, measure(1));
		assertEquals(measure(0).getUniversalBeatPositionEnd(), second.getUniversalBeatPositionBegin(), 1e-9);
	}

	@Test
	public void tempoChangeOfOneMeasurePlaysItTwiceAsFastAndTheNextStartsWhereItEnds() {
		addNote(0, 8, 4);
		addNote(0, 12, 4);
		addNote(1, 0, 4);
		long before = ((Long) noteOnTicks().elementAt(1)).longValue();

		TempoCommand command = new TempoCommand();
		command.setTempoChangeParameters(score, new Tempo(64, 200), 0, 0);
		commands.doCommand(command);
		Vector after = noteOnTicks();
		// The changed measure plays twice as fast, so the note at 12 sixteenths gets half its
		// tick, within one tick; with notes at ticks a and b, 4 sixteenths apart, measure 1 must
		// start at 2b minus a, where 16 sixteenths end.
		assertEquals(before / 2.0, ((Long) after.elementAt(1)).doubleValue(), 1.0);
		long first = ((Long) after.elementAt(0)).longValue();
		long second = ((Long) after.elementAt(1)).longValue();
		// the measure's last quarter ends where the next measure's first note starts
		assertEquals(2 * second - first, ((Long) after.elementAt(2)).longValue(), 1);
	}

	@Test
	public void anInsertedMeasureTakesTheTempoAndTheNextStartsWhereItEndsAndUndoTellsTheScoresListeners() {
		final Vector events = new Vector();
		MusicEventListenerManager.instance().addDrasticScoreChangeListener(score, new MusicEventListener() {
			public void MusicEventOcurred(int eventType, Object source) {
				events.add(Integer.valueOf(eventType));
			}
		});
		TempoCommand fast = new TempoCommand();
		// The tempo is given for measures 0 to 2, so a measure inserted at 1 lies among fast
		// measures and must take their tempo.
		fast.setTempoChangeParameters(score, new Tempo(64, 200), 0, 2);
		commands.doCommand(fast);
		commands.doCommand(new InsertMeasureCommand(score, 1));
		assertEquals(4, score.getNumMeasuresInScore());
		assertEquals(0, measure(1).getTempo().compareTo(new Tempo(64, 200)));
		assertEquals(measure(1).getUniversalBeatPositionEnd(), measure(2).getUniversalBeatPositionBegin(), 1e-9);
		commands.undoCommand();
		assertEquals(3, score.getNumMeasuresInScore());
		// Type 2 is the change throughout the score described by MusicEventListener.
		assertTrue(events.contains(Integer.valueOf(2)));
	}

	@Test
	public void valuesCompareByWhatTheyAreWorth() {
		Rational sum = new Rational(0, 1);
		// Forty sixteenths make 40/16, which must equal 5/2, so equality goes by value; 3/4 and
		// 6/8 must compare with opposite signs either way round.
		for (int i = 0; i < 40; i++)
			sum = sum.add(new Rational(1, 16));
		assertEquals(new Rational(5, 2), sum);
		Rational threeFour = new Rational(3, 4);
		Rational sixEight = new Rational(6, 8);
		assertEquals(-Integer.signum(threeFour.compareTo(sixEight)), Integer.signum(sixEight.compareTo(threeFour)));
		assertEquals(0, new Tempo(32, 50).compareTo(new Tempo(32, 50)));
	}

	@Test
	public void aScoreHoldsSixteenStavesAndAStaffOnAChannelOfItsOwnPlaysOnIt() {
		Staff staff = score.getStaff(0);
		// With its channel overridden to 9, the staff's one note must appear exactly once as a
		// note-on with status NOTE_ON or 9.
		staff.setOverrideMidiChannel(true);
		staff.setOverriddenMidiChannelNumber(9);
		addNote(0, 0, 4);
		Track track = new ScoreToMidiConverter().ScoreToMidiSequence(score).getTracks()[0];
		int notesOnChannel9 = 0;
		for (int i = 0; i < track.size(); i++)
			if (track.get(i).getMessage().getStatus() == (ShortMessage.NOTE_ON | 9))
				notesOnChannel9++;
		assertEquals(1, notesOnChannel9);

		// The score holds one staff, so sixteen more ask for seventeen; the add must throw and
		// leave sixteen staves.
		Vector instruments = new Vector();
		for (int i = 0; i < 16; i++)
			instruments.add("Acoustic Grand Piano");
		try {
			score.addStaves(instruments);
			fail("a seventeenth staff was added");
		} catch (InvalidMusicItemException e) {
			assertEquals(16, score.getNumStaves());
		}
	}
}
