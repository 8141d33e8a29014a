/*
 * Stand-in for a sound device: a MIDI output for machines that have none. Java Sound finds it through
 * META-INF/services and falls back to it as the default receiver when no synthesizer can open, so the
 * sequencer plays into it. It prints each message it receives, with the seconds since it was opened.
 * Not part of the program: it is on the class path of the README's start commands and of the tests only.
 */
package sound;

import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Transmitter;
import javax.sound.midi.spi.MidiDeviceProvider;

public class PrintingMidiDeviceProvider extends MidiDeviceProvider {
	private static final MidiDevice.Info INFO = new MidiDevice.Info("Printing MIDI output", "stubs",
			"Prints the MIDI messages it receives", "1.0") {};
	private static final PrintingMidiDevice DEVICE = new PrintingMidiDevice();

	public MidiDevice.Info[] getDeviceInfo() {
		return new MidiDevice.Info[] {INFO};
	}

	public MidiDevice getDevice(MidiDevice.Info info) {
		if (info != INFO) throw new IllegalArgumentException("Unknown device: " + info);
		return DEVICE;
	}

	static class PrintingMidiDevice implements MidiDevice {
		private long openedAt = -1;
		private final List<Receiver> receivers = new ArrayList<Receiver>();

		public Info getDeviceInfo() { return INFO; }

		public synchronized void open() {
			if (openedAt < 0) openedAt = System.nanoTime();
		}

		public synchronized void close() {
			openedAt = -1;
			receivers.clear();
		}

		public synchronized boolean isOpen() { return openedAt >= 0; }

		public synchronized long getMicrosecondPosition() {
			return isOpen() ? (System.nanoTime() - openedAt) / 1000 : -1;
		}

		public int getMaxReceivers() { return -1; }

		public int getMaxTransmitters() { return 0; }

		/** A receiver opens the device, as MidiSystem hands it out without opening. */
		public synchronized Receiver getReceiver() {
			open();
			Receiver receiver = new Receiver() {
				public void send(MidiMessage message, long timeStamp) { print(message); }
				public void close() { receivers.remove(this); }
			};
			receivers.add(receiver);
			return receiver;
		}

		public synchronized List<Receiver> getReceivers() { return new ArrayList<Receiver>(receivers); }

		public Transmitter getTransmitter() throws javax.sound.midi.MidiUnavailableException {
			throw new javax.sound.midi.MidiUnavailableException("An output has no transmitter");
		}

		public List<Transmitter> getTransmitters() { return new ArrayList<Transmitter>(); }

		private void print(MidiMessage message) {
			String text;
			if (message instanceof ShortMessage) {
				ShortMessage m = (ShortMessage) message;
				switch (m.getCommand()) {
				case ShortMessage.NOTE_ON:
					text = "note on  channel " + m.getChannel() + " key " + m.getData1() + " velocity " + m.getData2();
					break;
				case ShortMessage.NOTE_OFF:
					text = "note off channel " + m.getChannel() + " key " + m.getData1() + " velocity " + m.getData2();
					break;
				case ShortMessage.PROGRAM_CHANGE:
					text = "program change channel " + m.getChannel() + " program " + m.getData1();
					break;
				default:
					text = "message " + Integer.toHexString(m.getCommand()) + " channel " + m.getChannel()
							+ " data " + m.getData1() + " " + m.getData2();
				}
			} else {
				text = "message " + Integer.toHexString(message.getStatus()) + ", " + message.getLength() + " bytes";
			}
			System.out.println(String.format("MIDI %8.3f s  %s", getMicrosecondPosition() / 1e6, text));
		}
	}
}
