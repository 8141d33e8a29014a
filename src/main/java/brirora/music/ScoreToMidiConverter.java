/*
 * Renders a Score as a javax.sound.midi Sequence, either whole or for one measure. Both entry
 * points create an empty PPQ sequence and one track per staff. They then walk the staves in order,
 * using each staff's index as its track and, unless the staff overrides it, as its channel. Each
 * track gets a tick-0 program change, then a NOTE_ON/NOTE_OFF pair for each note that is not a
 * rest. Notes are timed by converting universal beat positions to seconds with the measure's
 * tempo, and then to ticks.
 */
package brirora.music;

import java.util.ListIterator;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Synthesizer;
import javax.sound.midi.Track;

public class ScoreToMidiConverter {
	/**
	 * Ticks per quarter note for every sequence built here; the seconds-to-ticks scaling in
	 * addNoteToSequence also depends on it.
	 */
	private int quarterNoteResolution = 1024;
	
	/**
	 * A negative tick, or a pitch, volume or channel that setMessage rejects as outside MIDI's
	 * ranges, is caught and printed, so that note is dropped and the caller carries on.
	 */
	private void addNoteToSequence(int trackIndex, int channel, Sequence sequence, Note note, Tempo tempo) {
		ShortMessage noteOnMessage = new ShortMessage();
		ShortMessage noteOffMessage = new ShortMessage();
		Track track = sequence.getTracks()[trackIndex];
		
		try {
			noteOnMessage.setMessage(ShortMessage.NOTE_ON, channel, note.getMidiNumber(), note.getVolume());
			// Positions start at 1.0, so subtracting 1 puts a staff's first beat at tick 0. With
			// no tempo meta-event, players use MIDI's default of 120 quarters per minute, where
			// 1024 ticks per quarter make 2048 ticks per second; for example, 0.6 s becomes
			// round(1228.8) = 1229 ticks.
			double eventTick = MusicMath.universalBeatValueToNumSeconds(tempo, 
					note.getNoteDuration().getUniversalPosition()-1) * this.quarterNoteResolution * 2; //seconds scaled to ticks at twice the resolution
			MidiEvent noteOnEvent = new MidiEvent(noteOnMessage, Math.round(eventTick));
			noteOffMessage.setMessage(ShortMessage.NOTE_OFF, channel, note.getMidiNumber(), note.getVolume());
			// The off tick marks the note's end, its position plus its universal beat value, on
			// the same scale as the on tick.
			double noteOffTick = MusicMath.universalBeatValueToNumSeconds(tempo, 
					note.getNoteDuration().getUniversalPosition()+note.getNoteDuration().getUniversalBeatValue()-1) * this.quarterNoteResolution * 2; //seconds scaled to ticks at twice the resolution
			MidiEvent noteOffEvent = new MidiEvent(noteOffMessage, Math.round(noteOffTick));
			// This check runs before either event is added, so a negative tick never leaves a lone
			// NOTE_ON in the track.
			if(eventTick < 0 || noteOffTick < 0)	throw new InvalidMidiDataException("MIDI tick values are less than 0.");
			track.add(noteOnEvent);
			track.add(noteOffEvent);
		} catch (InvalidMidiDataException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Tracks are created up front because staffToTrack and addNoteToSequence fetch theirs by index
	 * from sequence.getTracks().
	 */
	public Sequence ScoreToMidiSequence(Score score) {
		Sequence sequence = this.createEmptySequence(); //to be returned at end
		ListIterator scoreIterator = score.getStaffIterator();
		Staff currentStaff = null;
		
		if(score.getNumStaves() > this.maxAllowedTracks)	throw new brirora.music.iterators.UnsupportedOperationException("Only 16 MIDI channels are allowed.");
		for(int i = 0; i < score.getNumStaves(); i++)	sequence.createTrack();
		int currentTrackIndex = 0;
		while(scoreIterator.hasNext()) {
			currentStaff = (Staff)scoreIterator.next();
			// The counter is passed as the channel argument; staffToTrack keeps it as the track
			// index even when the staff overrides its channel.
			this.staffToTrack(currentStaff, currentTrackIndex, sequence);	
			currentTrackIndex++;
			if(currentTrackIndex > this.maxAllowedTracks)	throw new brirora.music.iterators.UnsupportedOperationException("Only 16 MIDI channels are allowed.");
		}
		return sequence;
	}
	
	/**
	 * Every staff must have measure measureNum, since each one is asked for it, and notes are
	 * shifted so that this measure starts at tick 0.
	 */
	public Sequence MeasureToMidiSequence(Score score, int measureNum) {
		Sequence sequence = this.createEmptySequence(); //to be returned at end
		ListIterator scoreIterator = score.getStaffIterator();
		Staff currentStaff = null;
		
		if(score.getNumStaves() > this.maxAllowedTracks)	throw new brirora.music.iterators.UnsupportedOperationException("Only 16 MIDI channels are allowed.");
		for(int i = 0; i < score.getNumStaves(); i++)	sequence.createTrack();
		int currentTrackIndex = 0;
		while(scoreIterator.hasNext()) {
			currentStaff = (Staff)scoreIterator.next();
			this.measureToTrack(currentStaff, currentTrackIndex, measureNum, sequence);	
			currentTrackIndex++;
			if(currentTrackIndex > this.maxAllowedTracks)	throw new brirora.music.iterators.UnsupportedOperationException("Only 16 MIDI channels are allowed.");
		}		
		return sequence;	
	}
	
	/**
	 * Uses PPQ timing at the class resolution with no tracks; on failure a message is printed and
	 * null is returned.
	 */
	private Sequence createEmptySequence() {
		Sequence sequence = null;
		
		try {
			sequence = new Sequence(Sequence.PPQ, this.quarterNoteResolution, 0);
		} catch (InvalidMidiDataException e) {
			System.out.println("Sequence could not be created");
			e.printStackTrace();
		}
		return sequence;
	}
	
	/**
	 * The tick-0 PROGRAM_CHANGE selects the instrument before any note on that channel. Any
	 * exception, including one while obtaining the synthesizer, is caught and printed, and the
	 * track then gets no program change.
	 */
	private void setProgramNumber(Staff staff, int trackIndex, int channel, Sequence sequence) {
		try //java complains if this doesn't exist
		{
			Synthesizer synth = MidiSystem.getSynthesizer();
			synth.getChannels();
			Track track = sequence.getTracks()[trackIndex];
			ShortMessage sm = new ShortMessage();
			sm.setMessage(ShortMessage.PROGRAM_CHANGE, channel, staff.getInstrumentNumber(), 0);
			track.add(new MidiEvent(sm, 0));
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private void staffToTrack(Staff staff,int channel,Sequence sequence) {
		ListIterator staffIterator = staff.getMeasureIterator();
		Measure currentMeasure = null;
		Note currentNote = null;
		Tempo tempo = null;
		int trackIndex = channel;
		// The override changes only the channel written into messages; trackIndex still picks the
		// track.
		if(staff.isOverrideMidiChannel() == true)	channel = staff.getOverriddenMidiChannelNumber();
		setProgramNumber(staff, trackIndex, channel, sequence);//this sets up the instrument to be played in this channel
		
		while(staffIterator.hasNext()) {
			currentMeasure = (Measure)staffIterator.next(); //add all notes in each measure
			ListIterator measureIterator = currentMeasure.getNoteIterator();
			// Tempo is read per measure, so each measure's notes are timed with their own
			// measure's tempo.
			tempo = currentMeasure.getTempo();
		
			while(measureIterator.hasNext()) {
				currentNote = (Note)measureIterator.next();
				if(currentNote instanceof Rest)	continue; //ignore rests
				this.addNoteToSequence(trackIndex, channel, sequence, currentNote, tempo);
			}		
		}
	}
	
	private void measureToTrack(Staff staff, int channel, int measureNum, Sequence sequence) {
		ListIterator measureIterator = null;
		Measure currentMeasure = null;
		Note currentNote = null;
		Note clonedNote = null;
		Tempo tempo = null;
		currentMeasure = staff.getMeasure(measureNum);
		measureIterator = currentMeasure.getNoteIterator();
		tempo = currentMeasure.getTempo();
		int trackIndex = channel;
		if(staff.isOverrideMidiChannel() == true)	channel = staff.getOverriddenMidiChannelNumber();
		setProgramNumber(staff, trackIndex, channel, sequence);//this sets up the instrument to be played in this channel
		
		while(measureIterator.hasNext()) {
			currentNote = (Note)measureIterator.next();
			clonedNote = null;
			try {
				// The position is rewritten on the clone, not on currentNote.
				clonedNote = (Note)currentNote.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			if(clonedNote instanceof Rest)	continue;
			// Rebases the note onto the measure, so the measure's start maps to position 1 and
			// hence tick 0; a note at 10.5 in a measure beginning at 9.0 becomes 10.5 - 9.0 + 1 =
			// 2.5.
			clonedNote.getNoteDuration().setUniversalPosition(clonedNote.getNoteDuration().getUniversalPosition()-currentMeasure.getUniversalBeatPositionBegin()+1);
			this.addNoteToSequence(trackIndex, channel, sequence, clonedNote, tempo);
		}
	}
	
	
	/**
	 * Equals MIDI's 16 channels; both entry points check the staff count against it.
	 */
	private int maxAllowedTracks = 16;
}
