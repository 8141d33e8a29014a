/*
 * Represents a tempo as a beat note duration and how many of those play per minute, defaulting to
 * a quarter note at UNIVERSAL_NUM_DURATIONS_PER_MINUTE. Comparisons first normalise both tempos to
 * quarter notes per minute, so tempos written against different beat units can still be ordered.
 */
package brirora.music;

import java.io.Serializable;

public class Tempo implements Serializable, Comparable, Cloneable {
	public Tempo() {
		init(NoteDuration.QUARTER_NOTE, UNIVERSAL_NUM_DURATIONS_PER_MINUTE );
	}
	
	public Tempo(int inNoteDuration, double numDurationsPerMinute) {
		init(inNoteDuration, numDurationsPerMinute);
	}
	
	private void init(int inNoteDuration, double inNumDurationsPerMinute) {
		this.noteDuration = inNoteDuration;
		this.numDurationsPerMinute = inNumDurationsPerMinute;
	}
	
	public int getNoteDuration() {
		return this.noteDuration;
	}
	
	public double getNumDurationsPerMinute() {
		return this.numDurationsPerMinute;
	}
	
	public Tempo getTempoAsQuarterEquals(){
		// This is integer division: the factor is exact only when noteDuration divides
		// QUARTER_NOTE, and a noteDuration of 0 throws ArithmeticException.
		int durationsPerQuarter = NoteDuration.QUARTER_NOTE/this.noteDuration;
		double inNumDurationsPerMinute = this.numDurationsPerMinute * durationsPerQuarter;
		return new Tempo(NoteDuration.QUARTER_NOTE, inNumDurationsPerMinute);
	}
	
	public int getInWhichMeasure() { return inWhichMeasure; }

	public void setInWhichMeasure(int val) { inWhichMeasure = val; }
	
	public int compareTo(Object inObj) {
		if (inObj instanceof Tempo) {
			Tempo inTempo = ((Tempo) inObj).getTempoAsQuarterEquals();
			Tempo thisTempo = this.getTempoAsQuarterEquals();
			// Uses exact double equality, so rates that differ only by rounding still order as -1
			// or 1.
			if(thisTempo.numDurationsPerMinute == inTempo.numDurationsPerMinute) {
				return 0;
			} else if(thisTempo.numDurationsPerMinute < inTempo.numDurationsPerMinute) {
				return -1;
			} else {
				return 1;
			}
		} else {
			throw new ClassCastException("Trying to compare a time to an unknown object.");
		}
	}
	
	public String toString() {
		return "" + this.numDurationsPerMinute;
	}
	
	/**
	 * Object.clone is enough here because every field is primitive, so the copy shares nothing
	 * with this one.
	 */
	public Object clone() throws CloneNotSupportedException {
	    return super.clone();  
	} 
	
	/* beat note duration and how many of them are played per minute */
	private int noteDuration;
	private double numDurationsPerMinute;
	
	
	/* Position within score for when to play beat  */
	private boolean isAtMeasureBeginning;
	private int measurePosition;
	private int inWhichMeasure;
	
	/* default number of durations per minute */
	public static int UNIVERSAL_NUM_DURATIONS_PER_MINUTE = 100;
}
