package brirora.gui.command;

import brirora.music.Score;
import brirora.music.Tempo;

import java.util.Vector;

/**
 * TempoCommand extends AbstractCommand. Represents a command in the observer for changing the tempo of all happenings in the selection made.
 */

public class TempoCommand 
	extends AbstractCommand
	{
	
	private Score score;
	private Tempo tempo;
	private int beginMeasure;
	private int endMeasure;
	private Vector attachmentPointTempos;//backup

	
	/**
	 * Creates a new command where happenings in a selected region will be changed to a specific tempo.
	 */
	
	public TempoCommand(){	}
	
	/**
	 * Generate the description of the given command.
	 */
	protected void generateCommandDescription(){
		commandDescription = "A new tempo " + tempo + "," + " was placed from measures " + (beginMeasure + 1) + " to " + (endMeasure + 1) + ".";
	}
	
	/**
	 * Overrides abstract function in AbstractCommand. Saves the old tempos
	 * and changes the tempo to the new tempo in the selected region.
	 */
	protected void doCommand(){
		/**
		 * Save the old tempo, setting it to the new tempo happens later*/
		attachmentPointTempos = score.getTemposInRange(beginMeasure, endMeasure);
		score.setTempo(tempo, beginMeasure, endMeasure);
	}

	
	/** Overridden to do undo tempo command. */
	protected void undoCommand(){
		Object[] currentAttachPointTempoObj; 
		AttachmentPoint currentPoint;
		Tempo oldTempo;
		for(int i = 0; i < attachmentPointTempos.size(); i++){
			currentAttachPointTempoObj = (Object[]) attachmentPointTempos.elementAt(i);
			currentPoint = (AttachmentPoint) currentAttachPointTempoObj[0];//get the attachmentPoint object
			oldTempo = (Tempo) currentAttachPointTempoObj[1];//get the attachmentPoint's old tempo
			score.setTempo(oldTempo, currentPoint.getMeasureNum(), currentPoint.getMeasureNum());
		}
	}
	
	/** 
	 * Set the new tempo to place in the selected region, along with the first and last measure numbers the tempo will span.
	 * @param score The score. What will be changed. 
	 * @param tempo The new tempo to place in the selected region
	 * @param beginMeasure The starting measure number to put the tempo
	 * @param endMeasure The ending measure number to put the tempo
	 * @exception ArrayIndexOutOfBoundsException if the score's measure bounds are exceeded.
	 */
	public void setTempoChangeParameters(Score score, Tempo tempo, int beginMeasure, int endMeasure) throws ArrayIndexOutOfBoundsException{
		this.score = score;
		this.tempo = tempo;
		if(beginMeasure >= 0 && endMeasure < this.score.getStaff(0).getNumMeasures()){
			this.beginMeasure = beginMeasure;
			this.endMeasure = endMeasure;
		}
		else{
			throw new ArrayIndexOutOfBoundsException("Invalid Measure number.");
		}
	}
	
}
