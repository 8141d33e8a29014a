/*
 * A FlashingButton with a grey background whose icon shows its state (OFF, ON or HALF) and, for ON
 * and HALF, a volume level. It can also hold a Note.
 */
package brirora.gui.buttons;

import brirora.music.Note;

import java.awt.Color;

import javax.swing.ImageIcon;

public class TrackButton extends FlashingButton {
	Note associatedNote;
	
	public static int OFF = 0;
	public static int ON = 1;
	public static int HALF = 2;
	private int state;
	
	private int volume;
	
	public TrackButton(){
		super();
		setBackground(new Color(204, 204, 204));
		setState(OFF);
		volume = 0;
		associatedNote = null;
	}
	
	public void setState(int state){
		if ((state < 0) || (state > 3)) throw new IndexOutOfBoundsException();
		this.state = state;
		updateIcon();
	}
	
	public int getState(){
		return this.state;
	}
	
	public void setVolume(int volume){
		if ((volume < 0) || (volume > 127)) throw new IndexOutOfBoundsException();
		this.volume = volume;
		updateIcon();
	}
	
	public void setAssociatedNote(Note note){
		associatedNote = note;
	}
	
	public Note getAssociatedNote(){
		return associatedNote;
	}
	
	private void updateIcon(){
		if (state == OFF){
			setIcon(new ImageIcon("brirora/resources/NoteImages/off.gif"));
		}
		if (state == ON){
			// A volume of 0 to 127 divided by 16 gives a level from 0 to 7, so volume 100 selects
			// on_6.gif. The path is relative, so ImageIcon resolves it against the working
			// directory.
			setIcon(new ImageIcon("brirora/resources/NoteImages/" + "on_" + volume / 16 + ".gif"));
		}
		if (state == HALF){
			setIcon(new ImageIcon("brirora/resources/NoteImages/" + "half_" + volume / 16 + ".gif"));
		}
	}

}
