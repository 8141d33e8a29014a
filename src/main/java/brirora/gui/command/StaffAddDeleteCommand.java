package brirora.gui.command;

import brirora.music.MusicEventListenerManager;
import brirora.music.Score;
import brirora.music.Staff;

import java.util.Vector;

/**
 * StaffAddDelete extends AbstractCommand. Represents a command in the observer for adding and deleting staves in the score. 
 */

public class StaffAddDeleteCommand
	extends AbstractCommand
{
	/** the indexes of the instruments to be deleted */
	private Vector deletedInstrumentIndexes = null;
	/** the names of the instruments to be added */
	private Vector instrumentNames = null;
	/** vector of instruments that were removed from the score. Used in undo */
	private Vector removedStaves = null;
	/** the score */
	private Score score = null;
	/** vector of instruments that were previousy removed from the score but need to be added back in (used in redo) */
	private Vector undoneStaves  = null;
	
	private boolean operationWasUndone = false;
	
	public StaffAddDeleteCommand(){
		
		super();
		
		undoneStaves = new Vector();
		
		operationWasUndone = false;
	}
	
	/**
	 * Generate the description of the given command.
	 */
	protected void generateCommandDescription(){
		if(instrumentNames != null && deletedInstrumentIndexes != null){
			commandDescription = "Added " + instrumentNames.size() + " instruments and deleted " + deletedInstrumentIndexes.size() + " instruments.";
		}
		else{
			commandDescription = "Add/Delete some staves.";
		}
	}

	/**
	 * Overriddes abstract function in AbstractCommand. Deletes and adds the staves in the score.
	 */
	protected void doCommand(){
		if(score != null){
    		//delete staves
    		if(deletedInstrumentIndexes != null && !deletedInstrumentIndexes.isEmpty()){
	    		this.removedStaves = score.deleteStaves(deletedInstrumentIndexes);
    		}
    		//add staves
    		if(!operationWasUndone){ //add staves the first time the command is executed
    			if(instrumentNames != null && !instrumentNames.isEmpty()){
		    		score.addStaves(instrumentNames);
    			}
    		}
    		else{//readd staves the following times
    			for(int i = undoneStaves.size() - 1; i > -1; i--){
    				Staff currentStaff = (Staff) undoneStaves.elementAt(i);
    				score.addStaff(currentStaff);
    			}//end for
    			undoneStaves.clear();
    		}
    		MusicEventListenerManager.instance().fireDrasticScoreChangeListener(score);
		}
		else{
			throw new NullPointerException("Score Object is null.");
		}
	}
	
	protected void undoCommand(){
		operationWasUndone = true;
		if(score != null){
    		//remove the instruments that were added
    		if(instrumentNames != null){
    			for(int i = 0; i < instrumentNames.size(); i++){
    				Staff lastAddedTemp = score.deleteLastStaff();
    				undoneStaves.add(lastAddedTemp);//remember the instruments removed
    			}
    		}
    		//re-add the previously deleted instruments
    		if(this.deletedInstrumentIndexes != null &&
    				this.removedStaves != null &&
    				deletedInstrumentIndexes.size() == removedStaves.size()){
    			for(int i = 0; i < deletedInstrumentIndexes.size(); i++){
    				Staff currentStaff = (Staff) removedStaves.elementAt(i);
    				int deletedIndex = ((Integer) deletedInstrumentIndexes.elementAt(i)).intValue();
    				score.addStaff(currentStaff, deletedIndex);
    			}
    			removedStaves.clear();
    		}
    		MusicEventListenerManager.instance().fireDrasticScoreChangeListener(score);
    	}
		else{
			throw new NullPointerException("Score Object is null.");
		}
			
	}

	/** @return Returns the instruments to be deleted. */
	public Vector getDeletedInstrumentIndexes() { return deletedInstrumentIndexes; }

	/** @param deletedInstrumentIndexes The instruments to be deleted to set. */
	public void setDeletedInstrumentIndexes(Vector deletedInstrumentIndexes) { this.deletedInstrumentIndexes = deletedInstrumentIndexes; }

	/** @return Returns the instruments to be added. */
	public Vector getInstrumentNames() { return instrumentNames; }

	/** @param instrumentNames The instruments to be added to set. */
	public void setInstrumentNames(Vector instrumentNames) { this.instrumentNames = instrumentNames; }

	/** @return Returns the score. */
	public Score getScore() { return score; }

	/** @param score The score to set. */
	public void setScore(Score score) { this.score = score; }
	
}
