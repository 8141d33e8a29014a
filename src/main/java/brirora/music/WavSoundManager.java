/*
 * Keeps one audio clip in a lazily created shared instance: openFile loads a sound file into a new
 * clip and closes the one before, and play starts whatever clip last loaded.
 */
package brirora.music;

import java.io.File;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

/** Plays a sound file, such as the tutorial's narration, on an audio clip. */
public class WavSoundManager {
	private static WavSoundManager instance;

	private Clip clip;

	public static WavSoundManager instance() {
		if (instance == null) { instance = new WavSoundManager(); }
		return instance;
	}

	public void openFile(File file) {
		if (this.clip != null) this.clip.close();
		this.clip = null;
		Clip newClip = null;
		try {
			newClip = AudioSystem.getClip();
			AudioInputStream stream = AudioSystem.getAudioInputStream(file);
			// The stream is closed whether or not opening works; on any failure the new clip is
			// closed and no clip is kept, so play does nothing.
			try { newClip.open(stream); } finally { stream.close(); }
			this.clip = newClip;
		} catch (Exception e) {
			if (newClip != null) newClip.close();
			System.out.println("Can not play " + file + ": " + e);
		}
	}

	public void play() {
		if (this.clip != null) this.clip.start();
	}
}
