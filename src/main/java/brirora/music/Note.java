/*
 * Holds a MIDI pitch number, a volume that every constructor sets to 127, and a NoteDuration
 * carrying both the note's length and its universal beat position. The length in sixteenths is
 * derived from the duration's beat value, and changing it replaces the duration object while
 * keeping the position.
 */
package brirora.music;

import java.io.Serializable;

public class Note implements Serializable, Cloneable
{
	// data structure for keeping track of how long the note lasts
	private NoteDuration noteDuration;

	private int midiNumber;
	private int volume;

	public Note()
	{
		this.init(60, new NoteDuration());
	}

	public Note(int midiNumber)
	{
		this.init(midiNumber, new NoteDuration());
	}

	public Note(int midiNumber, NoteDuration noteDuration)
	{
		this.init(midiNumber, noteDuration);
	}

	public Object clone() throws CloneNotSupportedException
	{
		Note o = (Note)super.clone();
		// Gives the clone its own duration object, so moving one note's position through
		// getNoteDuration() does not move the other.
		o.noteDuration = (NoteDuration)this.noteDuration.clone();

		return o;
	}

	private void init(int midiNumber, NoteDuration noteDuration)
	{
		this.midiNumber = midiNumber;
		this.noteDuration = noteDuration;
		this.volume = 127;
	}


	public int getNumber16ths()
	{
		// Beat values count 256th notes, so a quarter (64) gives 64/16 = 4; fractional results
		// truncate.
		return (int)(noteDuration.getBeatValue() / NoteDuration.SIXTEENTH_NOTE);
	}

	public int getMidiNumber()
	{
		return midiNumber;
	}

	public int getVolume()
	{
		return volume;
	}


	public void setMidiNumber(int pitchNum)
	{
		midiNumber = pitchNum;
	}

	public void setVolume(int intensity)
	{
		volume = intensity;
	}


	public void setNoteLengthIn16ths(int length16ths, Tempo tempo)
	{
		NoteDuration newNoteDur = new NoteDuration(length16ths * NoteDuration.SIXTEENTH_NOTE, tempo);
		// The position lives on the duration object, so it must be copied before the old one is
		// discarded.
		newNoteDur.setUniversalPosition(noteDuration.getUniversalPosition());
		noteDuration = newNoteDur;
	}

	public NoteDuration getNoteDuration()
	{
		return noteDuration;
	}

	public String toString()
	{
		return "Note:\t MidiNumber: " + midiNumber + "\n\t"
		+ "BeatPosition: " + noteDuration.getUniversalPosition() + "\n\t"
		+ "NumSeconds at 100BPM: "
		+ MusicMath.universalBeatValueToNumSeconds(new Tempo(), noteDuration.getUniversalPosition());
	}
}
