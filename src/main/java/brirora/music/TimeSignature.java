/*
 * Validates and stores a time signature as a Rational and derives the length of a full measure in
 * units of 1/MAX_ALLOWABLE_DENOMINATOR of a whole note. Every constructor and setTimeSignature
 * recompute that length. checkTimeSignatureRatio also records the digit counts of numerator and
 * denominator. Ordering and equality defer to Rational.compareTo.
 */
package brirora.music;

import java.io.Serializable;

public class TimeSignature implements Serializable, Comparable, Cloneable {
	
	public TimeSignature() {
		this.timeSignature = new Rational(4,4);
		this.init();
	}
	
	public TimeSignature(int numerator, int denom) {
		Rational timeSignature = new Rational(numerator, denom);
		if(this.checkTimeSignatureRatio(timeSignature))
			this.timeSignature = timeSignature;	
		this.init();
	}
	
	public TimeSignature(Rational timeSignature) {
		if(this.checkTimeSignatureRatio(timeSignature))
			this.timeSignature = timeSignature;
		this.init();
	}
	
	/**
	 * The result is exact in integers because accepted denominators are powers of two up to 256:
	 * 3/8 gives (256/8)*3 = 96, and 4/4 gives 256.
	 */
	private void calculateMaxAllowableBeatsInMeasure() {
		this.maxAllowableBeatsInMeasure =  (MAX_ALLOWABLE_DENOMINATOR/this.timeSignature.getDenominator())*this.timeSignature.getNumerator();
	}
	
	/**
	 * Accepts 0/0 as a reset with zero digit counts, numerators from 1 to 256, and power-of-two
	 * denominators from 1 to 256. Digit counts are written as a side effect, including the
	 * numerator's count when the denominator is then rejected.
	 */
	private boolean checkTimeSignatureRatio(Rational timeSignature) {
		
		// possible options for reseting time signature
		if(timeSignature.getNumerator() == 0 && timeSignature.getDenominator() == 0) {
			this.numNumeratorDigits = 0;
			this.numDenominatorDigits = 0;
			return true;
		}
		
		// verify correct time signature
		int numerator = timeSignature.getNumerator();
		if(numerator > 256 || numerator < 1)	return false;
		else if(numerator >= 1 && numerator < 10) this.numNumeratorDigits = 1;
		else if(numerator >= 10 && numerator < 100) this.numNumeratorDigits = 2;
		else if(numerator >= 100 && numerator <= 256) this.numNumeratorDigits = 3;
		int denominator = timeSignature.getDenominator();
		if(denominator != 1 && denominator != 2 && denominator != 4 && denominator != 8) {
			if(denominator != 16 && denominator != 32 && denominator != 64) {
				if(denominator == 128 || denominator == 256) this.numDenominatorDigits = 3;
				else return false;
			} else this.numDenominatorDigits = 2;
		} else {
			this.numDenominatorDigits = 1;
		}
		return true;
	}
	
	public Rational getTimeSignature() {
		return this.timeSignature;
	}
	
	public double getMaxAllowableBeatsInMeasure() {
		return this.maxAllowableBeatsInMeasure;
	}
	
	public int getInWhichMeasure() { return inWhichMeasure; }

	private void init() {
		this.calculateMaxAllowableBeatsInMeasure();
	}
	
	public String toString() {
		return this.timeSignature.toString();
	}
	
	public void setInWhichMeasure(int val) { inWhichMeasure = val; }
	
	/**
	 * Skips checkTimeSignatureRatio, so the digit counts are not updated, but the measure length
	 * is.
	 */
	public void setTimeSignature(Rational timeSignature) {
		this.timeSignature = timeSignature;
		this.calculateMaxAllowableBeatsInMeasure();
	}
	
	public int compareTo(Object obj) {
		if(obj instanceof TimeSignature) {
			Rational rat2 = ((TimeSignature)obj).getTimeSignature();
			return this.timeSignature.compareTo(rat2);
		}
		else {
			throw new ClassCastException("Trying to compare a time to an unknown object.");
		}
	}
	
	public Object clone() throws CloneNotSupportedException {
	    TimeSignature rn = (TimeSignature) super.clone();
		// The copy gets its own Rational from Rational.clone() instead of sharing this one's.
		rn.timeSignature = (Rational)this.timeSignature.clone();
		return rn;
	} 
	
	private Rational timeSignature;
	
	/* Maximum Allowable Beats in Measure */
	private double maxAllowableBeatsInMeasure;
	
	/* Position within score for when to play beat  */
	private boolean isAtMeasureBeginning;
	private int measurePosition;
	private int inWhichMeasure;
	
	/* digit counts of numerator and denominator */
	private int numNumeratorDigits;
	private int numDenominatorDigits;
	
	/* Max allowable value for denominator of time signature */
	public static final int MAX_ALLOWABLE_DENOMINATOR = 256;
	
}
