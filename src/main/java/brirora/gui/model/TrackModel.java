package brirora.gui.model;

import brirora.music.Measure;

public class TrackModel extends AbstractModel {

	Measure measure = null;

	public TrackModel(Measure measure) {
		this.measure = measure;
	}

	/**
	 * Stores the measure in a location to be displayed in the View.
	 * @param a measure to be displayed by the View 
	 */
	public void setMeasure(Measure measure) { this.measure = measure; }

	/**
	 * Provides a measure to the controller / view
	 * @return the current measure this view is displaying
	 */
	public Measure getMeasure() { return measure; }

}
