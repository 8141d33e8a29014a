package brirora.gui.command;

import brirora.music.Measure;
import brirora.music.MusicEventListenerManager;
import brirora.music.Score;
import brirora.music.Tempo;
import brirora.music.TimeSignature;

/**
 * This class represents a command in the observer to insert a measure into the score.
 *
 */
public class InsertMeasureCommand extends AbstractCommand{
	
	Score score;
	int measureNum;

    /**
     * This class represents a command in the observer to insert a measure into the score.
     * 
     * @param score the score
     * @param measureNum the measure index to insert the new measure at
     */
	public InsertMeasureCommand(Score score, int measureNum){
		
		this.score = score;
		this.measureNum = measureNum;		
	
	}

	@Override
	protected void doCommand() {
		
		//Insert the new measure at the given index in each staff
		for (int i = 0; i < score.getNumStaves(); i++)
		{
			Measure measure = score.getStaff(i).getMeasure(measureNum);

			score.getStaff(i).addMeasure(measureNum);
		
			//The new measure gets the time signature/tempo of the measure it displaced
			try
			{
				score.getStaff(i).getMeasure(measureNum).setTimeSig((TimeSignature)measure.getTimeSig().clone());
				score.getStaff(i).setTempo((Tempo)measure.getTempo().clone(), measureNum, measureNum);

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			MusicEventListenerManager.instance().fireMeasureSwitchedEvent(measure, score.getStaff(i).getMeasure(measureNum));		
		}
		
	}

	@Override
	protected void generateCommandDescription() {
	
	}

	@Override
	protected void undoCommand() {
		
		for (int i = 0; i < score.getNumStaves(); i++)
		{
			score.getStaff(i).removeMeasure(measureNum);
		}		
		MusicEventListenerManager.instance().fireDrasticScoreChangeListener(score);
	}	
	
	public String toString()
	{
		return "inserting a measure";
	}
}
