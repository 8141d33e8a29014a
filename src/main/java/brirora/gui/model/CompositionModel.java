package brirora.gui.model;

import brirora.gui.screen.CompositionScreen;
import brirora.music.Score;

/**
 * The Model for the CompositionScreen class.
 */
public class CompositionModel 
     extends    AbstractModel {

	/**
	 * Which measure is currently being displayed.
	 */
	private int measureNumber;
	/**
	 * The score that the composition screen is displaying.  All
	 * elements on the staff come from this object.
	 */
    private Score score;
    /**
	 * Which staff is active ?  When the user performs an edit to
	 * the score, this determines which staff that edit is performed
	 * on.
	 */
	private int activeStaff = 0;
	/**
	 * Indicates a sixteenth note.
	 */
	public static final int SIXTEENTH_NOTE = 1;
	/**
	 * Indicates a eighth note.
	 */
	public static final int EIGHTH_NOTE = 2;
	/**
	 * Indicates a quarter note.
	 */
	public static final int QUARTER_NOTE = 4;
	/**
	 * Indicates a half note
	 */
	public static final int HALF_NOTE = 8;
	/**
	 * Indicates a whole note
	 */
	public static final int WHOLE_NOTE = 16;
	/**
	 * Indicates how long notes should default to when added to the
	 * score.
	 */
	private int defaultNoteLength;

	/**
	 * Sets the current  measure number being viewed by the view
	 * @param The new measure number desired
	 */
	public void setMeasureNumber(int n) { 
		
		// The valid range comes from staff 0's measure count. An out-of-range n is ignored with no
		// notification. The score must be set first, and parent must be a CompositionScreen.
		if (n < 0 || n >= this.score.getStaff(0).getNumMeasures()) return;
		// The field is stored before the screen is told, so a listener that calls getMeasureNumber
		// sees the new value.
		this.measureNumber = n; 
		((CompositionScreen)parent).displayedMeasureChanged(n);
	}
	/**
	 * Returns the current measure number desired for this view.
	 * @return The current measure number being displayed by the view
	 */
	public int getMeasureNumber() { return measureNumber; }

	/**
	 * Sets the score that the composition screen is editing
	 * @param the score that the composition screen is editing
	 */
	public void setScore(Score score) { this.score = score; }

	/**
	 * Returns the score being edited by the composition screen
	 * @return the score that the composition screen is editing
	 */
	public Score getScore() { return score; }

	/**
	 * Sets the active TrackView staff
	 * @param the index of the view to make active
	 */
	public void setActiveTrackPanelIndex(int index) { 
	
		// No range check. TrackController passes this index straight to getStaff when playing a
		// new note.
		this.activeStaff = index; 
	}

	/**
	 * Gets the active TrackView staff
	 * @return the index of the active TrackView staff
	 */
	public int getActiveTrackPanelIndex() { return this.activeStaff; }

	/**
	 * Sets the default note length for this screen.
	 * @param int the note length in 16ths
	 */
	public void setDefaultNoteLength(int length) {

		// Length is in 16ths, for example QUARTER_NOTE is 4. TrackController shortens it so a new
		// note fits the measure.
		this.defaultNoteLength = length;
	}

	/**
	 * Returns the default note length for this screen.
	 * @return int the note length in 16ths
	 */
	public int getDefaultNoteLength() {

		return this.defaultNoteLength;
	}
}
