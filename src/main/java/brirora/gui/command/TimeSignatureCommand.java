package brirora.gui.command;

import brirora.music.MusicEventListenerManager;
import brirora.music.Score;
import brirora.music.TimeSignature;

import java.util.Vector;

/**
 * TimeSignatureCommand extends AbstractCommand. Represents a command in the observer for changing the time signature of all happenings in the selection made.
 */

public class TimeSignatureCommand 
	extends AbstractCommand
	{
	
	private Score score;
	private TimeSignature timeSig;
	private int beginMeasure;
	private int endMeasure;
	private Vector attachmentPointTimeSigs;//backup of AttachmentPoint Objects and their old time signatures
	/** removed notes from the last time sig command */
	private Vector removedNotes;
	
	/**
	 * Creates a new command where all the happenings in a selected region will be changed to a specific time signature.
	 */
	
	public TimeSignatureCommand(){	}
	
	/**
	 * Generate the description of the given command.
	 */
	protected void generateCommandDescription(){
		commandDescription = "A new TimeSignature " + timeSig + "," + " was placed from measures " + (beginMeasure + 1) + " to " + (endMeasure + 1) + ".";
	}
	
	/**
	 * Overriddes abstract function in AbstractCommand. Saves the old time signatures
	 * and changes the time signatures to the new time signature in the selected region.
	 */
	protected void doCommand(){
		/** Save the old time signatures. */
		attachmentPointTimeSigs = score.getTimeSignaturesInRange(beginMeasure, endMeasure);
		/** Changing time signature requires that the notes be moved around and distributed among measures. */
		removedNotes = score.setTimeSignature(timeSig, beginMeasure, endMeasure);
		MusicEventListenerManager.instance().fireDrasticScoreChangeListener(score);
	}

	/** Undoes the time signature command. */
	protected void undoCommand(){
		Object[] currentAttachPointTimeSigObj; 
		AttachmentPoint currentPoint;
		TimeSignature oldTimeSig;
		for(int i = 0; i < attachmentPointTimeSigs.size(); i++){
			currentAttachPointTimeSigObj = (Object[]) attachmentPointTimeSigs.elementAt(i);
			currentPoint = (AttachmentPoint) currentAttachPointTimeSigObj[0];//get the attachmentPoint object
			oldTimeSig = (TimeSignature) currentAttachPointTimeSigObj[1];//get the attachmentPoint's old TimeSignature
			score.setTimeSignature(oldTimeSig, currentPoint.getMeasureNum(), currentPoint.getMeasureNum());
		}
		//now reset the notes back to the original positions
		try{
			score.readdChoppedNotes(removedNotes, this.beginMeasure);
			removedNotes.clear();
		}
		catch(Exception e){ e.printStackTrace(); }
		MusicEventListenerManager.instance().fireDrasticScoreChangeListener(score);//to reset the entire score
	}
	
	/** 
	 * Set the new time signature to place in the selected region, along with the first and last measure numbers the time signature will span.
	 * @param score The score. What will be changed. 
	 * @param timeSig The new time signature to place in the selected region
	 * @param beginMeasure The starting measure number to put the time signature
	 * @param endMeasure The ending measure number to put the time signature
	 * @exception ArrayIndexOutOfBoundsException if the score's measure bounds are exceeded.
	 */
	public void setTimeSignatureChangeParameters(Score score, TimeSignature timeSig, int beginMeasure, int endMeasure) throws ArrayIndexOutOfBoundsException{
		this.score = score;
		this.timeSig = timeSig;
		if(beginMeasure >= 0 && endMeasure < this.score.getStaff(0).getNumMeasures()){
			this.beginMeasure = beginMeasure;
			this.endMeasure = endMeasure;
		}
		else{
			throw new ArrayIndexOutOfBoundsException("Invalid Measure number.");
		}
	}
	
}
