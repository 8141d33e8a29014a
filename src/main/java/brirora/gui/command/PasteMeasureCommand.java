package brirora.gui.command;

import brirora.gui.Clipboard;
import brirora.music.Measure;
import brirora.music.MusicEventListenerManager;
import brirora.music.Staff;

/**
 * This class represents a command in the observer to paste a measure to the score.
 *
 */
public class PasteMeasureCommand extends AbstractCommand{
	
	private Staff staff;
	private int measureIndex;
	Measure oldMeasure = null;
	Measure pastedMeasure = null;
	Measure measureToPaste = null;

    /**
     * This class represents a command in the observer to paste a measure to the score.
     * 
     * @param staff the staff to paste to
     * @param measureIndex the measure index
     */
	public PasteMeasureCommand(Staff staff, int measureIndex){
		
		this.staff = staff;
		this.measureIndex = measureIndex;
		
		//Get the measure in the clipboard at creation
		try
		{
			measureToPaste = (Measure)Clipboard.instance().getMeasure().clone();
		}
		catch(Exception e)
		{	
			
		}
	}

	@Override
	protected void doCommand() {
		
		//If the clipboard hasn't been filled then don't do anything
		if (measureToPaste == null)
		{
			return;
		}
		oldMeasure = staff.getMeasure(measureIndex);
		pastedMeasure = staff.swapMeasures(oldMeasure, measureToPaste);
		
		MusicEventListenerManager.instance().fireMeasureSwitchedEvent(oldMeasure, pastedMeasure);		
	}

	@Override
	protected void generateCommandDescription() {
		
	}

	@Override
	protected void undoCommand() {
		
		//If the clipboard hasn't been filled then don't do anything
		if (measureToPaste == null)
		{
			return;
		}
		
		staff.swapMeasures(pastedMeasure, oldMeasure);
		
		MusicEventListenerManager.instance().fireMeasureSwitchedEvent(pastedMeasure, oldMeasure);		
	
	}
	
	public String toString()
	{
		return "pasting a measure";
	}
}
