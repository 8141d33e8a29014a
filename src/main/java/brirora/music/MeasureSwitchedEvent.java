/*
 * Carries the replaced measure and its replacement to listeners of event type 1.
 */
package brirora.music;

public class MeasureSwitchedEvent {
	public MeasureSwitchedEvent(Measure oldMeasure, Measure newMeasure) {
		this.oldMeasure = oldMeasure;
		this.newMeasure = newMeasure;
	}

	public Measure oldMeasure;
	public Measure newMeasure;
}
