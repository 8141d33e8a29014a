/*
 * Translates between General MIDI instrument names and program numbers using one fixed name array,
 * where a name's index is its program number. The lists it hands out are built from that array,
 * either whole or through a table of chosen indices. Every method is a stateless lookup over
 * static data.
 */
package brirora.music;

import java.util.Arrays;
import java.util.Vector;

/** Maps instrument names to MIDI program numbers: the 128 General MIDI programs, in program order. */
public class DefaultMidiNameConverter {
	public int getMidiNumber(String instrumentName) {
		// Matches exactly and case-sensitively. A name not in the array, or null, gives -1, so
		// callers must check the result before using it as a program number.
		return Arrays.asList(MIDI_INSTRUMENT_NAMES).indexOf(instrumentName);
	}

	public Vector getMidiInstrumentList() {
		// Copies the names into a new Vector on each call, so a caller that edits the list leaves
		// the shared array untouched.
		return new Vector(Arrays.asList(MIDI_INSTRUMENT_NAMES));
	}

	/** @return a few common instruments. */
	public Vector getTruncatedMidiInstrumentList() {
		Vector result = new Vector();
		// Uses each entry of TRUNCATED_MIDI_NUMBERS as an index into the name array and keeps the
		// table's order: 0 gives Acoustic Grand Piano, 13 Xylophone and 114 Steel Drums.
		for(int i = 0; i < TRUNCATED_MIDI_NUMBERS.length; i++)
			result.add(MIDI_INSTRUMENT_NAMES[TRUNCATED_MIDI_NUMBERS[i]]);
		return result;
	}

	/** General MIDI keeps its percussion kits on a channel of their own, not among the programs
	 * that these lists offer, so no listed instrument is a percussion track. */
	public boolean isPercussionTrack(String instrumentName) {
		// Holds for every argument, including unknown names and null.
		return false;
	}

	/**
	 * Each value must lie in 0..127, or the loop in getTruncatedMidiInstrumentList throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final int[] TRUNCATED_MIDI_NUMBERS = {0, 13, 24, 40, 42, 56, 71, 73, 114};

	private static final String[] MIDI_INSTRUMENT_NAMES = {
		"Acoustic Grand Piano", "Bright Acoustic Piano", "Electric Grand Piano", "Honky-tonk Piano",
		"Electric Piano 1", "Electric Piano 2", "Harpsichord", "Clavinet",
		"Celesta", "Glockenspiel", "Music Box", "Vibraphone",
		"Marimba", "Xylophone", "Tubular Bells", "Dulcimer",
		"Drawbar Organ", "Percussive Organ", "Rock Organ", "Church Organ",
		"Reed Organ", "Accordion", "Harmonica", "Tango Accordion",
		"Acoustic Guitar (nylon)", "Acoustic Guitar (steel)", "Electric Guitar (jazz)", "Electric Guitar (clean)",
		"Electric Guitar (muted)", "Overdriven Guitar", "Distortion Guitar", "Guitar Harmonics",
		"Acoustic Bass", "Electric Bass (finger)", "Electric Bass (pick)", "Fretless Bass",
		"Slap Bass 1", "Slap Bass 2", "Synth Bass 1", "Synth Bass 2",
		"Violin", "Viola", "Cello", "Contrabass",
		"Tremolo Strings", "Pizzicato Strings", "Orchestral Harp", "Timpani",
		"String Ensemble 1", "String Ensemble 2", "Synth Strings 1", "Synth Strings 2",
		"Choir Aahs", "Voice Oohs", "Synth Choir", "Orchestra Hit",
		"Trumpet", "Trombone", "Tuba", "Muted Trumpet",
		"French Horn", "Brass Section", "Synth Brass 1", "Synth Brass 2",
		"Soprano Sax", "Alto Sax", "Tenor Sax", "Baritone Sax",
		"Oboe", "English Horn", "Bassoon", "Clarinet",
		"Piccolo", "Flute", "Recorder", "Pan Flute",
		"Blown Bottle", "Shakuhachi", "Whistle", "Ocarina",
		"Lead 1 (square)", "Lead 2 (sawtooth)", "Lead 3 (calliope)", "Lead 4 (chiff)",
		"Lead 5 (charang)", "Lead 6 (voice)", "Lead 7 (fifths)", "Lead 8 (bass + lead)",
		"Pad 1 (new age)", "Pad 2 (warm)", "Pad 3 (polysynth)", "Pad 4 (choir)",
		"Pad 5 (bowed)", "Pad 6 (metallic)", "Pad 7 (halo)", "Pad 8 (sweep)",
		"FX 1 (rain)", "FX 2 (soundtrack)", "FX 3 (crystal)", "FX 4 (atmosphere)",
		"FX 5 (brightness)", "FX 6 (goblins)", "FX 7 (echoes)", "FX 8 (sci-fi)",
		"Sitar", "Banjo", "Shamisen", "Koto",
		"Kalimba", "Bag pipe", "Fiddle", "Shanai",
		"Tinkle Bell", "Agogo", "Steel Drums", "Woodblock",
		"Taiko Drum", "Melodic Tom", "Synth Drum", "Reverse Cymbal",
		"Guitar Fret Noise", "Breath Noise", "Seashore", "Bird Tweet",
		"Telephone Ring", "Helicopter", "Applause", "Gunshot"
	};
}
