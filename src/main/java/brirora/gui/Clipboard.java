/*
 * Holds one lazily created, shared clipboard measure; setMeasure stores a clone of the given
 * measure rather than the measure itself.
 */
package brirora.gui;

import brirora.music.Measure;

public class Clipboard {
	private static Clipboard clipboard;
	private Measure measure;
	
	private Clipboard(){
		measure = null;
	}
	
	public static Clipboard instance(){
		if (clipboard == null){
			clipboard = new Clipboard();
			return clipboard;
		}
		return clipboard;
		
	}
	
	public void setMeasure(Measure m){
		try {
			// If cloning fails, the trace is printed and the earlier clipboard contents stay.
			measure = (Measure) m.clone();
		} catch (Exception e){
			e.printStackTrace();
		}
		
	}
	
	public Measure getMeasure(){
		return measure;
	}
	

}
