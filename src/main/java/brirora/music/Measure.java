package brirora.music;

import brirora.music.iterators.ConcreteListIterator;

import java.io.Serializable;
import java.util.ListIterator;
import java.util.Vector;

/** A measure of one staff: its time signature, its tempo, where it lies in universal beats,
 * and its notes, kept in time order. */
public class Measure implements Serializable, Cloneable, Comparable {
	public Measure() {
		this.init();
	}

	private void init() {
		this.notes = new Vector();
		this.timeSig = new TimeSignature();
		this.tempo = new Tempo();
		this.universalBeatPositionBegin = 1.0;
		this.calculateUniversalBeatPositionEnd();
	}

	public Object clone() throws CloneNotSupportedException {
		Measure m = (Measure)super.clone();
		m.timeSig = (TimeSignature)this.timeSig.clone();
		m.tempo = (Tempo)this.tempo.clone();
		m.notes = new Vector();
		for(int i = 0; i < this.notes.size(); i++)
			m.notes.add(((Note)this.notes.elementAt(i)).clone());
		return m;
	}

	public TimeSignature getTimeSig() {
		return this.timeSig;
	}

	/** Sets the time signature and takes out the notes that end past the new end.
	 * @return A Vector of the notes taken out. */
	public Vector setTimeSig(TimeSignature timeSig) {
		this.timeSig = timeSig;
		this.calculateUniversalBeatPositionEnd();
		Vector removedNotes = new Vector();
		for(int i = this.notes.size() - 1; i >= 0; i--) {
			if(this.getPreviousNumber16thsForNote(i) + this.getNote(i).getNumber16ths() > this.getNumber16thsInTimeSignature())
				removedNotes.add(0, this.notes.remove(i));
		}
		return removedNotes;
	}

	public Tempo getTempo() {
		return this.tempo;
	}

	/** Sets the tempo; notes keep their start and length in 16ths. */
	public void setTempo(Tempo tempo) {
		int[] number16ths = new int[this.notes.size()];
		for(int i = 0; i < number16ths.length; i++)
			number16ths[i] = this.getPreviousNumber16thsForNote(i);
		this.tempo = tempo;
		for(int i = 0; i < number16ths.length; i++) {
			Note note = this.getNote(i);
			note.getNoteDuration().setTempo(tempo);
			note.getNoteDuration().setUniversalPosition(this.universalPosition16th(number16ths[i]));
		}
		this.calculateUniversalBeatPositionEnd();
	}

	public double getUniversalBeatPositionBegin() {
		return this.universalBeatPositionBegin;
	}

	public double getUniversalBeatPositionEnd() {
		return this.universalBeatPositionEnd;
	}

	/** Moves the whole measure, its end and its notes, to begin at the given position. */
	public void setUniversalBeatPositionBegin(double universalBeatPositionBegin) {
		double shift = universalBeatPositionBegin - this.universalBeatPositionBegin;
		this.universalBeatPositionBegin = universalBeatPositionBegin;
		this.universalBeatPositionEnd += shift;
		for(int i = 0; i < this.notes.size(); i++) {
			NoteDuration duration = this.getNote(i).getNoteDuration();
			duration.setUniversalPosition(duration.getUniversalPosition() + shift);
		}
	}

	public void setUniversalBeatPositionEnd(double universalBeatPositionEnd) {
		this.universalBeatPositionEnd = universalBeatPositionEnd;
	}

	public int getNumber16thsInTimeSignature() {
		return (int)(this.timeSig.getMaxAllowableBeatsInMeasure() / NoteDuration.SIXTEENTH_NOTE);
	}

	/** Places the note at the given 16th of this measure. */
	public void addNoteAt16th(Note note, int number16ths) {
		note.getNoteDuration().setUniversalPosition(this.universalPosition16th(number16ths));
		this.addNoteDoNotChangeNote(note);
	}

	public void moveNoteTo16th(Note note, int number16ths) {
		this.removeNote(note);
		this.addNoteAt16th(note, number16ths);
	}

	/** Adds a note that still holds its place in this measure. */
	public void addNote(Note note) {
		this.addNoteDoNotChangeNote(note);
	}

	/** Adds the note in time order at the position it holds. */
	public void addNoteDoNotChangeNote(Note note) {
		int i = 0;
		while(i < this.notes.size() && this.getNote(i).getNoteDuration().getUniversalPosition() <= note.getNoteDuration().getUniversalPosition())
			i++;
		this.notes.add(i, note);
	}

	public void removeNote(Note note) {
		this.notes.remove(note);
	}

	public void clearNotes() {
		this.notes.clear();
	}

	public int getNumNotes() {
		return this.notes.size();
	}

	public Note getNote(int index) {
		return (Note)this.notes.elementAt(index);
	}

	public ListIterator getNoteIterator() {
		return new ConcreteListIterator(this.notes);
	}

	/** @return where the note starts, in 16ths from the start of this measure. */
	public int getPreviousNumber16thsForNote(Note note) {
		return (int)Math.round((note.getNoteDuration().getUniversalPosition() - this.universalBeatPositionBegin)
				/ MusicMath.beatValueToUniversalBeatValue(this.tempo, NoteDuration.SIXTEENTH_NOTE));
	}

	public int getPreviousNumber16thsForNote(int index) {
		return this.getPreviousNumber16thsForNote(this.getNote(index));
	}

	/** Two measures compare equal when their time signatures and tempos do. */
	public int compareTo(Object obj) {
		if(obj instanceof Measure) {
			Measure measure = (Measure)obj;
			int result = this.timeSig.compareTo(measure.getTimeSig());
			return result != 0 ? result : this.tempo.compareTo(measure.getTempo());
		}
		else {
			throw new ClassCastException("Trying to compare a Measure to an unknown object.");
		}
	}

	private double universalPosition16th(int number16ths) {
		return this.universalBeatPositionBegin + MusicMath.beatValueToUniversalBeatValue(this.tempo, number16ths * NoteDuration.SIXTEENTH_NOTE);
	}

	private void calculateUniversalBeatPositionEnd() {
		this.universalBeatPositionEnd = this.universalBeatPositionBegin + MusicMath.beatValueToUniversalBeatValue(this.tempo, this.timeSig.getMaxAllowableBeatsInMeasure());
	}

	private Vector notes;
	private TimeSignature timeSig;
	private Tempo tempo;
	private double universalBeatPositionBegin;
	private double universalBeatPositionEnd;
}
