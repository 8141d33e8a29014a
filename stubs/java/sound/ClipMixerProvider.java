/*
 * Stand-in for a sound device: an audio output for machines that have none. Java Sound finds it through
 * META-INF/services. Its mixer offers a Clip and no other line: opening the clip reads the whole stream,
 * starting it prints what it plays and, after the sound's length, stops it and tells its line listeners.
 * Not part of the program: it is on the class path of the README's start commands and of the tests only.
 */
package sound;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

public class ClipMixerProvider extends MixerProvider {
	private static final Mixer.Info INFO = new Mixer.Info("Printing clip output", "stubs",
			"Prints the clips it plays", "1.0") {};
	private static final Line.Info CLIP_INFO = new DataLine.Info(Clip.class, (AudioFormat) null);
	private static final Mixer MIXER = new ClipMixer();

	public Mixer.Info[] getMixerInfo() {
		return new Mixer.Info[] {INFO};
	}

	public Mixer getMixer(Mixer.Info info) {
		if (info != null && info != INFO) throw new IllegalArgumentException("Unknown mixer: " + info);
		return MIXER;
	}

	/** What lines and mixers have in common: being open, listeners, and no controls. */
	static class BasicLine implements Line {
		private final Line.Info info;
		protected boolean open;
		protected final List<LineListener> listeners = new ArrayList<LineListener>();

		BasicLine(Line.Info info) { this.info = info; }

		public Line.Info getLineInfo() { return info; }
		public void open() throws LineUnavailableException { open = true; }
		public void close() { open = false; }
		public boolean isOpen() { return open; }
		public Control[] getControls() { return new Control[0]; }
		public boolean isControlSupported(Control.Type control) { return false; }
		public Control getControl(Control.Type control) { throw new IllegalArgumentException("No controls"); }
		public void addLineListener(LineListener listener) { listeners.add(listener); }
		public void removeLineListener(LineListener listener) { listeners.remove(listener); }

		protected void tell(LineEvent.Type type, long framePosition) {
			LineEvent event = new LineEvent(this, type, framePosition);
			for (LineListener listener : new ArrayList<LineListener>(listeners)) listener.update(event);
		}
	}

	static class ClipMixer extends BasicLine implements Mixer {
		ClipMixer() { super(new Line.Info(Mixer.class)); }

		public Mixer.Info getMixerInfo() { return INFO; }
		public Line.Info[] getSourceLineInfo() { return new Line.Info[] {CLIP_INFO}; }
		public Line.Info[] getTargetLineInfo() { return new Line.Info[0]; }
		public Line.Info[] getSourceLineInfo(Line.Info info) { return isLineSupported(info) ? getSourceLineInfo() : getTargetLineInfo(); }
		public Line.Info[] getTargetLineInfo(Line.Info info) { return new Line.Info[0]; }
		public boolean isLineSupported(Line.Info info) { return info.getLineClass().isAssignableFrom(Clip.class); }

		public Line getLine(Line.Info info) throws LineUnavailableException {
			if (!isLineSupported(info)) throw new IllegalArgumentException("Only clips: " + info);
			return new PrintingClip();
		}

		public int getMaxLines(Line.Info info) { return isLineSupported(info) ? AudioSystem.NOT_SPECIFIED : 0; }
		public Line[] getSourceLines() { return new Line[0]; }
		public Line[] getTargetLines() { return new Line[0]; }
		public void synchronize(Line[] lines, boolean maintainSync) { throw new IllegalArgumentException("No synchronization"); }
		public void unsynchronize(Line[] lines) { throw new IllegalArgumentException("No synchronization"); }
		public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) { return false; }
	}

	static class PrintingClip extends BasicLine implements Clip {
		private static final Timer TIMER = new Timer("clip", true);
		private AudioFormat format;
		private byte[] data = new byte[0];
		private int frames;
		private int framePosition;
		private long startedAt;
		private TimerTask stopTask;

		PrintingClip() { super(CLIP_INFO); }

		public void open(AudioFormat format, byte[] data, int offset, int bufferSize) throws LineUnavailableException {
			this.format = format;
			this.data = java.util.Arrays.copyOfRange(data, offset, offset + bufferSize);
			this.frames = bufferSize / format.getFrameSize();
			this.framePosition = 0;
			open = true;
			tell(LineEvent.Type.OPEN, 0);
		}

		public void open(AudioInputStream stream) throws LineUnavailableException, IOException {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = stream.read(buffer)) > 0;) bytes.write(buffer, 0, n);
			open(stream.getFormat(), bytes.toByteArray(), 0, bytes.size());
		}

		public synchronized void close() {
			stop();
			open = false;
			tell(LineEvent.Type.CLOSE, framePosition);
		}

		private double seconds(int frameCount) { return frameCount / format.getFrameRate(); }

		public synchronized void start() {
			if (!open || isRunning()) return;
			if (framePosition >= frames) framePosition = 0;
			System.out.println(String.format("Clip playing %s, %d frames, %.3f s", format, frames - framePosition, seconds(frames - framePosition)));
			startedAt = System.nanoTime();
			stopTask = new TimerTask() {
				public void run() { stop(); }
			};
			TIMER.schedule(stopTask, Math.round(seconds(frames - framePosition) * 1000));
			tell(LineEvent.Type.START, framePosition);
		}

		public synchronized void stop() {
			if (!isRunning()) return;
			stopTask.cancel();
			stopTask = null;
			framePosition = getFramePosition();
			tell(LineEvent.Type.STOP, framePosition);
		}

		public synchronized boolean isRunning() { return stopTask != null; }
		public boolean isActive() { return isRunning(); }
		/**
		 * Returns at once, whereas a real Clip's drain blocks until its queued data has played.
		 */
		public void drain() {}
		public void flush() {}
		public AudioFormat getFormat() { return format; }
		public int getBufferSize() { return data.length; }
		public int available() { return 0; }
		public int getFrameLength() { return frames; }
		public long getMicrosecondLength() { return Math.round(seconds(frames) * 1e6); }

		public synchronized int getFramePosition() {
			if (!isRunning()) return framePosition;
			return (int) Math.min(frames, framePosition + (System.nanoTime() - startedAt) / 1e9 * format.getFrameRate());
		}

		public long getLongFramePosition() { return getFramePosition(); }
		public long getMicrosecondPosition() { return Math.round(seconds(getFramePosition()) * 1e6); }
		public float getLevel() { return AudioSystem.NOT_SPECIFIED; }
		public synchronized void setFramePosition(int frames) { framePosition = frames; }
		public void setMicrosecondPosition(long microseconds) { setFramePosition((int) (microseconds / 1e6 * format.getFrameRate())); }
		/**
		 * Ignores the loop points it is given, whereas a real Clip uses them to bound the span
		 * that loop repeats.
		 */
		public void setLoopPoints(int start, int end) {}
		/**
		 * Starts playback once and ignores count, whereas a real Clip repeats its loop span count
		 * more times, or without end for LOOP_CONTINUOUSLY.
		 */
		public void loop(int count) { start(); }
	}
}
