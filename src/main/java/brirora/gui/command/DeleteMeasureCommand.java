package brirora.gui.command;

import brirora.music.MusicEventListenerManager;
import brirora.music.Score;

import java.util.Vector;

/**
 * title: DeleteMeasureCommand description: Command Design Pattern: Deletes a measure from the entire score.
 *
 */
public class DeleteMeasureCommand extends AbstractCommand {

	private Vector deletedMeasures;

	private Score score;

	private int measureToRemove;

	public DeleteMeasureCommand() {
		this.score = null;
	}

	/**
	 * setScore and setMeasureToRemove must be called first, because score starts out null.
	 */
	protected void doCommand() {
		// The removed measures are kept so undo can reinsert them at the same index.
		deletedMeasures = score.removeMeasure(measureToRemove);
		MusicEventListenerManager.instance().fireDrasticScoreChangeListener(score);
	}

	protected void generateCommandDescription() {
		// The index is 0-based, so index 0 reads as "measure 1".
		commandDescription = "Removed measure " + (measureToRemove + 1) + " from the entire score.";
	}

	protected void undoCommand() {
		try {
			score.readdChoppedMeasures(deletedMeasures, measureToRemove);
			MusicEventListenerManager.instance().fireDrasticScoreChangeListener(score);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the score that this DeleteMeasureCommand acts on
	 */
	public Score getScore() {
		return this.score;
	}

	/**
	 * Sets the score that this DeleteMeasureCommand acts on
	 */
	public void setScore(Score score) {
		this.score = score;
	}

	/**
	 * Returns the measure index this DeleteMeasureCommand is going to delete from the score
	 */
	public int getMeasureToRemove() {
		return this.measureToRemove;
	}

	/**
	 * Sets the measure index to remove from the score
	 */
	public void setMeasureToRemove(int measureNum) {
		this.measureToRemove = measureNum;
	}

}
