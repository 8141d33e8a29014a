/*
 * Undoable command that appends a measure to every staff of a score. The first do adds the
 * measures and gives each one the tempo and time signature of its staff's previous measure. Undo
 * removes the last measure and keeps what it removed, so a later redo puts those back instead of
 * making fresh ones.
 */
package brirora.gui.command;

import brirora.music.MusicEventListenerManager;
import brirora.music.Score;
import brirora.music.Staff;
import brirora.music.Tempo;
import brirora.music.TimeSignature;

import java.util.Vector;

public class AddMeasureCommand extends AbstractCommand {
	Score score;
	private Vector deletedMeasures;
	private boolean hasBeenDoneOnce;

	public AddMeasureCommand(Score score){
		this.deletedMeasures = new Vector();
		hasBeenDoneOnce = false;
		this.score = score;
	}
	
	protected void doCommand() {
		// Only the first call builds new measures; later calls are redos after an undo.
		if (!hasBeenDoneOnce){
			hasBeenDoneOnce = true;
			score.addMeasureAllStaves();
			// set the tempo and time signature to that of the previous measure
			for (int i = 0; i < score.getNumStaves(); i++){
				try {
					Staff s = score.getStaff(i);
					// The new measure sits at index count−1, and its settings come from clones of
					// those at count−2.
					score.getStaff(i).getMeasure(s.getNumMeasures() - 1).setTempo((Tempo)s.getMeasure(s.getNumMeasures() - 2).getTempo().clone());
					score.getStaff(i).getMeasure(s.getNumMeasures() - 1).setTimeSig((TimeSignature)s.getMeasure(s.getNumMeasures() - 2).getTimeSig().clone());
				} catch (Exception e){e.printStackTrace(); }
			}
		} else {
			try {
				// Puts the measures saved by undo back at the end of the score, then empties the
				// store; any exception here is silently ignored.
				score.readdChoppedMeasures(deletedMeasures, score.getNumMeasuresInScore());
				deletedMeasures.clear();
			} catch (Exception e){ }
			MusicEventListenerManager.instance().fireDrasticScoreChangeListener(score);
		}		
	}

	protected void generateCommandDescription() {
		
	}

	protected void undoCommand() {
		deletedMeasures = score.removeMeasure(score.getNumMeasuresInScore() - 1);
		MusicEventListenerManager.instance().fireDrasticScoreChangeListener(score);
	}
	
	public String toString(){
		return "adding a measure";
	}
}
