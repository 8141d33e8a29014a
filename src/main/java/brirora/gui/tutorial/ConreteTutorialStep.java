package brirora.gui.tutorial;

import brirora.gui.buttons.FlashingButton;
import brirora.music.WavSoundManager;

import java.io.File;

import javax.swing.JLabel;

/**
 * Tutorial step for the tutorial.
 *
 */
public class ConreteTutorialStep extends AbstractTutorialStep {
	private FlashingButton[] flashingButton;

	private File soundFile ;

	private String text ;

	private WavSoundManager wavSoundManager;

	private JLabel jLabel;

	public ConreteTutorialStep() {
		super();
		flashingButton = null;
		soundFile = null;
		text = null;
		wavSoundManager = WavSoundManager.instance();
	}

	/** @see brirora.gui.tutorial.AbstractTutorialStep#doStep() */
	public void doStep() {
		if (flashingButton != null) {
			for (int i = 0; i < flashingButton.length; i++) {
				flashingButton[i].flash(FlashingButton.PATTERN_SLOW_FLASH, 100);
			}
		}
		if (soundFile != null) {
			wavSoundManager.openFile(soundFile);
			wavSoundManager.play();
		}
		if (jLabel != null && text != null) {
			jLabel.setText(text);
		}
	}
	/**
	 * @return Returns the soundFile.
	 */
	public File getSoundFile() {
		return soundFile;
	}
	/**
	 * @param soundFile The soundFile to set.
	 */
	public void setSoundFile(File soundFile) {
		this.soundFile = soundFile;
	}
	/**
	 * @return Returns the text.
	 */
	public String getText() {
		return text;
	}
	/**
	 * @param text The text to set.
	 */
	public void setText(String text) {
		this.text = text;
	}
	/**
	 * @return Returns the flashingButton.
	 */
	public FlashingButton[] getFlashingButton() {
		return flashingButton;
	}
	/**
	 * @param flashingButton The flashingButton to set.
	 */
	public void setFlashingButton(FlashingButton[] flashingButton) {
		this.flashingButton = flashingButton;
	}
	/**
	 * @return Returns the jLabel.
	 */
	public JLabel getJLabel() {
		return jLabel;
	}
	/**
	 * @param label The jLabel to set.
	 */
	public void setJLabel(JLabel label) {
		jLabel = label;
	}
}
