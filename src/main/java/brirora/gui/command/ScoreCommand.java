package brirora.gui.command;

import brirora.music.NoteDuration;
import brirora.music.Score;

import java.io.Serializable;

public class ScoreCommand
	extends AbstractCommand
	implements Serializable
{
	public final static int ADD_NOTE = 0;	
	public final static int ADD_MEASURE = 1;			
	public final static int ADD_STAFF = 2;		
	
	/** The action to perform */
	protected int action;	
	/** The added attachment point */
	private AttachmentPoint attachPoint;
	/** The score to perform the action on */
	private Score score;
	
	/** Default Constructor */
	public ScoreCommand(){
		attachPoint = new AttachmentPoint();
		
	}
	
	public ScoreCommand(Score score){
		
		this.score = score;
	}
	
	protected void doCommand(){
		
		switch(action){
		case ADD_NOTE:
			break;
		case ADD_MEASURE:
			break;
		case ADD_STAFF:
			break;
		default:
			throw new
				InvalidCommandException("The action: " + action 
											+ " is not a valid command to perform.");
		}//end switch statement	
	}	
	
	/** Overriddes abstract function in AbstractCommand. */
	protected void undoCommand(){
		
	}
	
	/**
	 * Generate the description of the given command.
	 */
	protected void generateCommandDescription(){
		
		switch(action){
		
		case ADD_NOTE:
			commandDescription = "Add a note to this Attachment Point." + attachPoint;
			break;
		case ADD_MEASURE:
			commandDescription = "Add a measure to this Attachment Point." + attachPoint;
			break;
		case ADD_STAFF:
			commandDescription = "Add a staff to this Attachment Point." + attachPoint;
			break;
		default:
			
		}//end switch statement
	
	}
	

	public void setActionAddNote(AttachmentPoint point, int measureNum, NoteDuration duration){
		
	}
	
}//end ScoreCommand class
