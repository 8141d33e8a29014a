/*
 * Collects pending instrument edits for a score and applies them as one StaffAddDeleteCommand
 * through the shared CommandList. Existing staves are tracked by their original indexes in
 * potentialStaffDeleteList, so deletions record indexes into the score as it was, while new names
 * gather in instrumentAddList.
 */
package brirora.gui.controller;

import brirora.gui.command.CommandList;
import brirora.gui.command.StaffAddDeleteCommand;
import brirora.music.Score;

import java.util.Collections;
import java.util.Vector;

public class InstrumentController 
{
	private Vector instrumentAddList = new Vector();
	private Vector instrumentList = new Vector();
	private Vector instrumentDeleteList = new Vector();
	/**
	 * Original staff indexes still present; position i here matches position i of instrumentList
	 * for existing staves.
	 */
	private Vector potentialStaffDeleteList = new Vector();
	private CommandList commandList = CommandList.instance();
	private Score currentScore;
	private Vector staffInstrumentList;

	public InstrumentController(Score score)
	{
		currentScore = score;
		setInstrumentList(currentScore.getInstrumentNames());
	}


	public Vector getInstrumentDeleteList() {
		return instrumentDeleteList;
	}


	public void setInstrumentDeleteList(Vector instrumentDeleteList) {
		this.instrumentDeleteList = instrumentDeleteList;
	}


	public Vector getInstrumentList() {
		return instrumentList;
	}


	public void setInstrumentList(Vector instrumentList) {
		resetVectors();
		// The passed Vector itself is kept, so deletions change that same object; pending adds and
		// deletes are discarded first.
		this.instrumentList = instrumentList;
		potentialStaffDeleteList.clear();
		for (int i = 0; i < instrumentList.size(); i++) {
			potentialStaffDeleteList.add(new Integer(i));
		}
		try{
			staffInstrumentList = (Vector)instrumentList.clone();
		} catch(Exception e){}
	}

	public void addInstrument(String instrumentName)
	{
		instrumentAddList.addElement(instrumentName);
	}
		
	public void deleteInstrument(int i)
	{
		if(i < potentialStaffDeleteList.size())
		{
			// With staves 0, 1 and 2, deleting position 0 twice records 0 and then 1, the original
			// indexes.
			instrumentDeleteList.addElement(potentialStaffDeleteList.remove(i));
			instrumentList.removeElementAt(i);
			staffInstrumentList.removeElementAt(i);
		}
		else
		{
			//indexes past the existing staves refer to newly added instruments
			instrumentAddList.removeElementAt(i - potentialStaffDeleteList.size());
			instrumentList.removeElementAt(i);
		}
		
	}

	public void addChangesToScore()
	{
		//sort the deleted staff indexes in ascending order
		Collections.sort(instrumentDeleteList);
		// The sorted delete indexes, the added names and the score go into a single command passed
		// once to doCommand.
		StaffAddDeleteCommand staffAddDeleteCommand = new StaffAddDeleteCommand();
		staffAddDeleteCommand.setDeletedInstrumentIndexes(instrumentDeleteList);
		staffAddDeleteCommand.setInstrumentNames(instrumentAddList);
		staffAddDeleteCommand.setScore(currentScore);
		commandList.doCommand(staffAddDeleteCommand);
		
	}


	private void resetVectors()
	{
		instrumentAddList = new Vector();
		instrumentDeleteList = new Vector();
	}

	public Score getCurrentScore() {
		return currentScore;
	}


	public void setCurrentScore(Score currentScore) {
		this.currentScore = currentScore;
		setInstrumentList(currentScore.getInstrumentNames());
	}

}//ends class
