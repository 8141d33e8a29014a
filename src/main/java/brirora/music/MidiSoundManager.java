package brirora.music;

import java.util.Timer;
import java.util.TimerTask;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.Receiver;
import javax.sound.midi.Sequence;
import javax.sound.midi.Sequencer;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Transmitter;

/** Plays sequences, and single notes, on the default MIDI sequencer and its output. */
public class MidiSoundManager {
	private static MidiSoundManager instance;

	private Sequencer sequencer;
	private Receiver receiver;
	private String unavailableReason;
	private Timer noteOffTimer = new Timer(true);

	/* channel for single notes, apart from the channels of the staves */
	private static final int SINGLE_NOTE_CHANNEL = 15;

	private MidiSoundManager() {
		try {
			this.sequencer = MidiSystem.getSequencer();
			this.sequencer.open();
			this.receiver = ((Transmitter)this.sequencer.getTransmitters().get(0)).getReceiver();
		} catch (Exception e) {
			this.sequencer = null;
			this.unavailableReason = e.toString();
		}
	}

	public static MidiSoundManager instance() {
		if (instance == null) { instance = new MidiSoundManager(); }
		return instance;
	}

	private boolean isAvailable() {
		if (this.sequencer == null)
			System.out.println("No MIDI output: " + this.unavailableReason);
		return this.sequencer != null;
	}

	/** Sets the sequence to play, from its beginning. */
	public void setSequence(Sequence sequence) {
		if (!this.isAvailable()) return;
		try {
			this.sequencer.stop();
			this.sequencer.setSequence(sequence);
			this.sequencer.setTickPosition(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Plays the sequence from where it stopped. */
	public void play() {
		if (!this.isAvailable() || this.sequencer.getSequence() == null) return;
		this.sequencer.start();
	}

	public boolean isPlaying() {
		return this.sequencer != null && this.sequencer.isRunning();
	}

	public void stop() {
		if (!this.isAvailable() || !this.sequencer.isRunning()) return;
		this.sequencer.stop();
	}

	/** Sounds one note with the given instrument; it stops by itself after a quarter note at the universal tempo. */
	public void playSingleNoteWithInstrument(int midiNumber, int instrument) {
		if (!this.isAvailable()) return;
		try {
			ShortMessage programChange = new ShortMessage();
			programChange.setMessage(ShortMessage.PROGRAM_CHANGE, SINGLE_NOTE_CHANNEL, instrument, 0);
			final ShortMessage noteOn = new ShortMessage();
			noteOn.setMessage(ShortMessage.NOTE_ON, SINGLE_NOTE_CHANNEL, midiNumber, 127);
			final ShortMessage noteOff = new ShortMessage();
			noteOff.setMessage(ShortMessage.NOTE_OFF, SINGLE_NOTE_CHANNEL, midiNumber, 0);
			this.receiver.send(programChange, -1);
			this.receiver.send(noteOn, -1);
			long length = Math.round(1000 * MusicMath.universalBeatValueToNumSeconds(NoteDuration.universalTempo, NoteDuration.QUARTER_NOTE));
			this.noteOffTimer.schedule(new TimerTask() {
				public void run() { receiver.send(noteOff, -1); }
			}, length);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
