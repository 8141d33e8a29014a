/*
 * A JButton that toggles its background between a normal and a highlighting colour on a background
 * thread. flash stores a pattern and a toggle count in shared fields and starts a thread that runs
 * run. run flips the highlight and sleeps until the count is reached or stopFlashing zeroes it.
 * setHighlighted(false) restores the normal colour.
 */
package brirora.gui.buttons;

import java.awt.Color;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JButton;

public class FlashingButton extends JButton implements Runnable {
	public static int PATTERN_SLOW_FLASH = 1;
	public static int PATTERN_FAST_FLASH = 2;
	public static Color DEFAULT_HIGHLIGHTING_COLOR = new Color(255, 255, 153);

	private Thread flashThread;
	private int currentFlashPattern;
	private int flashesToDo, flashesDone;
	boolean threadRunning; 
	private boolean isHighlighted;
	
	private Color highlightingColor = DEFAULT_HIGHLIGHTING_COLOR;
	private Color normalColor;
	
	public FlashingButton(){
		super();
		myInit();
	}

	public FlashingButton(AbstractAction a){
		super(a);
		myInit();
	}

	public FlashingButton(Icon icon){
		super(icon);
		myInit();
	}

	public FlashingButton(String message){
		super(message);
		myInit();
	}

	public FlashingButton(String message,Icon icon){
		super(message,icon);
		myInit();
	}

	private void myInit(){
	  	normalColor = new Color(149, 168, 195);
		setBackground(normalColor);
		// Both counts are still zero here, so run's loop condition is false and this first thread
		// ends at once.
		flashThread = new Thread(this);
		flashThread.start();
	}

	/**
	 * Overridden so a colour set from outside becomes the one restored after a highlight.
	 * setHighlighted calls super.setBackground, so highlighting never overwrites it.
	 */
	public void setBackground(Color c){
		normalColor = c;
		super.setBackground(c);
	}

	public boolean setHighlighted(boolean highlighted){
		boolean previousStatus = isHighlighted;
		if (highlighted){
			super.setBackground(highlightingColor);
			isHighlighted = true;
		} else {
			super.setBackground(normalColor);
			isHighlighted = false;
		}
		return previousStatus;
	}

	public boolean getIsHighlighted(){
		return isHighlighted;
	}

	public Color setHighlightingColor(Color c){
		highlightingColor = c;
		return null;
	}

	public void flash(int pattern,int flashes) {
		currentFlashPattern = pattern;
		flashesDone = 0;
		// One flash is two toggles, on then off. For example, flash(PATTERN_SLOW_FLASH, 3) asks
		// for 6 toggles of 250 ms each.
		flashesToDo = flashes * 2;
		flashThread = new Thread(this);
		flashThread.start();
	}

	public void flash(int pattern) {
		currentFlashPattern = pattern;
		flashesDone = 0;
		// -1 makes run loop until stopFlashing sets the count to zero.
		flashesToDo = -1;
		flashThread = new Thread(this);
		flashThread.start();
	}

	public void stopFlashing(){
		if ((flashesDone >= flashesToDo) && (flashesToDo != -1)){ return; }
		flashesToDo = 0;
		// An odd number of toggles leaves the button inverted from where it began, so one more
		// toggle restores it.
		if (flashesDone % 2 == 1){
			if (isHighlighted){
				setHighlighted(false);
			} else {
				setHighlighted(true);
			}
		}
		// This wakes the sleeping thread; run swallows the exception and re-checks the now-zero
		// count.
		flashThread.interrupt();
	}
	
	public String toString(){
		return getText();
	}
	
	public void run(){
		// A second thread started while one is looping returns here. The running loop reads the
		// fields that flash just reset, so it carries on with the new request.
		if (threadRunning){ return; }
		threadRunning = true;
		while ((flashesDone < flashesToDo) || (flashesToDo == -1)){
			if (isHighlighted){
				setHighlighted(false);
			} else {
				setHighlighted(true);
			}
			flashesDone++;
			try {
				if (currentFlashPattern == PATTERN_FAST_FLASH){
					// Thread.sleep is static and pauses the current flashing thread. Any pattern
					// other than the two constants skips the pause.
					flashThread.sleep(100);
				} else if (currentFlashPattern == PATTERN_SLOW_FLASH){
					flashThread.sleep(250);
				}
			} catch (java.lang.InterruptedException e){}
		}
		threadRunning = false;
	}

}
