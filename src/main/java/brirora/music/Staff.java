/*
 * Keeps a staff's ordered measures, its instrument number and an optional MIDI channel override
 * that the MIDI converter reads. Measures are chained on a universal beat line: the first begins
 * at 1.0 and each later one begins where its predecessor ends. Methods that insert, remove or
 * retime measures reset begin positions from the affected index onward. Measure order and these
 * positions therefore stay in step only when changes go through these methods.
 */
package brirora.music;

import brirora.music.iterators.ConcreteListIterator;

import java.io.Serializable;
import java.util.ListIterator;
import java.util.Vector;

public class Staff implements Serializable, Comparable {
	public Staff() {
		this.init();
	}
	
	public void addMeasure() {
		addMeasure(this.measures.size());
	}
	
	/**
	 * A position equal to the size appends; any other out-of-range position throws. The new
	 * measure takes its time values from its predecessor, and then the loop resets each following
	 * begin to the previous end, leaving index 0 at 1.0.
	 */
	public void addMeasure(int position) {
		if(position >= 0 && position <= this.measures.size()) {
			Measure tempMeasure = new Measure();
			this.setMeasureTimeValues(position, tempMeasure);
			this.measures.add(position, tempMeasure);
			for(int i = position; i < measures.size(); i++) {
				tempMeasure = (Measure)this.measures.elementAt(i);
				if(i != 0) tempMeasure.setUniversalBeatPositionBegin(((Measure)this.measures.elementAt(i-1)).getUniversalBeatPositionEnd());
			}
		}
		else {
			throw new ArrayIndexOutOfBoundsException("Invalid Measure Number");
		}
	}

	/**
	 * Stores a clone and appends it, so it begins at 1.0 on an empty staff or otherwise at the
	 * last measure's end.
	 */
	public void addMeasure(Measure measure) {
		Measure tempMeasure = null;
		
		try {
			tempMeasure = (Measure)measure.clone();
		} catch (CloneNotSupportedException e) {}

		if(this.measures.isEmpty()) tempMeasure.setUniversalBeatPositionBegin(1.0);
		else tempMeasure.setUniversalBeatPositionBegin(((Measure)this.measures.lastElement()).getUniversalBeatPositionEnd());
		if(tempMeasure != null) this.measures.add(tempMeasure);
	}
	
	/**
	 * Inserts m itself rather than a clone and rechains begins from pos; a null m is ignored, and
	 * Vector.add throws for a pos outside 0..size.
	 */
	public void addMeasure(Measure m, int pos) {	
		if (m != null) {
			this.measures.add(pos,m);
			this.recalculateMeasurePositions(pos);
		}
	}
	
	public Measure getMeasure(int pos) {
		if(pos >= 0 && pos <= this.measures.size()	)	{
			return (Measure)this.measures.elementAt(pos);
		}
		else {
			throw new ArrayIndexOutOfBoundsException("Invalid Staff Number.");
		}
	}

	public int getNumMeasures() {
		return this.measures.size();
	}	
	
	private void init() {
		this.measures = new Vector();
		this.overrideMidiChannel = false;
		this.overriddenMidiChannelNumber = 0;
		this.instrumentNumber = 0;
		this.staffName = "";
	}
	
	/**
	 * Rechaining from pos makes the measure that moves into pos begin where the removed measure's
	 * predecessor ended.
	 */
	public Measure removeMeasure(int pos) {
		Measure m = null;
		if(pos >= 0 && pos <= this.measures.size()) {
			m = (Measure)this.measures.remove(pos);
			this.recalculateMeasurePositions(pos);
		}
		else {
			throw new ArrayIndexOutOfBoundsException("Invalid Measure Number");
		}
		return m;
	}
	
	public ListIterator getMeasureIterator() {
		ConcreteListIterator listIterator = new ConcreteListIterator(this.measures);
		return listIterator;
	}
	
	/**
	 * The first measure gets begin 1.0 and a default 4/4 signature. A later one reuses its
	 * predecessor's signature and begins after the predecessor's beat count, for example 1.0 + 256
	 * = 257.0 after a 4/4 measure at 1.0; addMeasure then overwrites that begin with the
	 * predecessor's end. The end is the begin plus the signature's beat count, converted to
	 * universal beats with a default Tempo.
	 */
	private void setMeasureTimeValues(int position, Measure measureToSet) {
		Measure previousMeasure = null;
		TimeSignature timeSig = null;
		if(position == 0) {
			measureToSet.setUniversalBeatPositionBegin(1.0);
			measureToSet.setTimeSig(new TimeSignature());
		}
		else {
			previousMeasure = (Measure)this.measures.elementAt(position-1);
			timeSig = previousMeasure.getTimeSig();
			measureToSet.setTimeSig(timeSig);
			measureToSet.setUniversalBeatPositionBegin(previousMeasure.getUniversalBeatPositionBegin() + timeSig.getMaxAllowableBeatsInMeasure());
		}
		timeSig = measureToSet.getTimeSig();
		Tempo tempTempo = new Tempo();
		double universalBeatValue = MusicMath.beatValueToUniversalBeatValue(tempTempo, timeSig.getMaxAllowableBeatsInMeasure());
		measureToSet.setUniversalBeatPositionEnd(measureToSet.getUniversalBeatPositionBegin() + universalBeatValue);
	}
	
	/**
	 * Index 0 is pinned to 1 and each other measure takes its predecessor's end; working forward
	 * means each predecessor is already placed.
	 */
	private void recalculateMeasurePositions(int position) {
		Measure currentMeasure = null;
		Measure previousMeasure = null;
	
		for (int i = position ; i < this.measures.size() ; i++) {
			currentMeasure = getMeasure(i);	
			if(i == 0) currentMeasure.setUniversalBeatPositionBegin(1);
			else {
				previousMeasure = (Measure)this.measures.elementAt(i-1);
				currentMeasure.setUniversalBeatPositionBegin(previousMeasure.getUniversalBeatPositionEnd());
			}
		}
	}
	
	public void emptyMeasures() {
		this.measures.clear();
	}
	
	public int getOverriddenMidiChannelNumber() {
		return this.overriddenMidiChannelNumber;
	}

	public void setOverriddenMidiChannelNumber(int overriddenMidiChannelNumber) {
		this.overriddenMidiChannelNumber = overriddenMidiChannelNumber;
	}

	public boolean isOverrideMidiChannel() {
		return this.overrideMidiChannel;
	}

	public void setOverrideMidiChannel(boolean overrideMidiChannel) {
		this.overrideMidiChannel = overrideMidiChannel;
	}

	public int getInstrumentNumber() {
		return this.instrumentNumber;
	}

	public void setInstrumentNumber(int instrument) {
		this.instrumentNumber = instrument;
	}
	
	public String getStaffName() {
		return this.staffName;
	}

	public void setStaffName(String staffName) {
		this.staffName = staffName;
		// Naming a staff also replaces its instrument number from the name converter, so call
		// setInstrumentNumber afterwards to keep a chosen instrument.
		this.instrumentNumber = new DefaultMidiNameConverter().getMidiNumber(this.staffName);
	}

	/**
	 * Applies inTempo to measures firstMeasure through lastMeasure inclusive and rechains their
	 * begins. The second loop carries the chain through the rest of the staff so later measures
	 * follow the new ends. Throws if firstMeasure is negative or lastMeasure is at or past the
	 * size.
	 */
	public void setTempo(Tempo inTempo, int firstMeasure, int lastMeasure) {
		if(firstMeasure >= 0 && lastMeasure < this.measures.size()) {
			Measure result = null;
			for(int i = firstMeasure; i <= lastMeasure; i++) {
				result = (Measure)this.measures.elementAt(i);
				
				if(i != 0) 
					result.setUniversalBeatPositionBegin(((Measure)this.measures.elementAt(i-1)).getUniversalBeatPositionEnd());
				result.setTempo(inTempo);
				
			}
			for(int i = lastMeasure + 1; i < measures.size(); i++) {
				result = (Measure)this.measures.elementAt(i);
				if(i != 0) result.setUniversalBeatPositionBegin(((Measure)this.measures.elementAt(i-1)).getUniversalBeatPositionEnd());
			}
		}
		else {
			throw new ArrayIndexOutOfBoundsException("Invalid Measure numbers for tempo change.");
		}
	}

	/**
	 * Works like setTempo but sets the signature, returning a Vector of what each
	 * Measure.setTimeSig call returned, one entry per measure in range, in order.
	 */
	public Vector setTimeSignature(TimeSignature timeSig, int firstMeasure, int lastMeasure) {
		Vector beatsPerMeasure = new Vector();
		if(firstMeasure >= 0 && lastMeasure < this.measures.size()) {
			Measure result = null;
			for(int i = firstMeasure; i <= lastMeasure; i++) {
				result = (Measure)this.measures.elementAt(i);
				beatsPerMeasure.add(result.setTimeSig(timeSig));
				if(i != 0) 
					result.setUniversalBeatPositionBegin(((Measure)this.measures.elementAt(i-1)).getUniversalBeatPositionEnd());
			}
			for(int i = lastMeasure + 1; i < measures.size(); i++) {
				result = (Measure)this.measures.elementAt(i);
				if(i != 0) result.setUniversalBeatPositionBegin(((Measure)this.measures.elementAt(i-1)).getUniversalBeatPositionEnd());
			}
			return beatsPerMeasure;
		}
		else {
			throw new ArrayIndexOutOfBoundsException("Invalid Measure numbers for tempo change.");
		}
	}
	
	/**
	 * Puts m2 in m1's slot after requiring equal signatures. It gives m2 m1's tempo when the two
	 * differ and begins m2 at 1 or at the previous measure's end. The tempo is copied before the
	 * membership check, so m2 is changed even when the exception follows. Begins of later measures
	 * are left as they are.
	 */
	public Measure swapMeasures(Measure m1, Measure m2) throws InvalidMusicItemException {
		if(m1.getTimeSig().compareTo(m2.getTimeSig()) != 0)
			throw new InvalidMusicItemException("Time Signatures must be the same to copy this measure.");
		if(m1.getTempo().compareTo(m2.getTempo()) != 0)
			m2.setTempo(m1.getTempo());
		int measureNum = this.measures.indexOf(m1);
		if(measureNum == -1) throw new InvalidMusicItemException("Measure1 does not exist in this staff.");
		Measure previousMeasure = null;
		if (measureNum == 0)
			m2.setUniversalBeatPositionBegin(1);
		else 
		{
			previousMeasure = this.getMeasure(measureNum - 1);
			m2.setUniversalBeatPositionBegin(previousMeasure.getUniversalBeatPositionEnd());
		}
		
		this.measures.setElementAt(m2, measureNum);
		return m2;
	}
		
	/**
	 * Returns 0 only when the measure counts are equal and every pair compares to 0, otherwise 1
	 * and never -1, so it tests equality rather than ordering.
	 */
	public int compareTo(Object staff) {
		if(staff instanceof Staff) {
			Staff staff2 = (Staff)staff;
			if(staff2.getNumMeasures() == this.getNumMeasures()) {
				ListIterator m1Iter = staff2.getMeasureIterator();
				ListIterator m2Iter = this.getMeasureIterator();
				while(m1Iter.hasNext() && m2Iter.hasNext()) {
					if(((Measure)m1Iter.next()).compareTo(m2Iter.next()) != 0) {
						return 1;
					}
				}
				return 0;
			}
			else {
				return 1;
			}
		}
		else {
			throw new ClassCastException("Trying to compare a Staff to an unknown object.");
		}
	}	
	
	private boolean overrideMidiChannel;
	private int overriddenMidiChannelNumber;
	private int instrumentNumber;
	private Vector measures;
	private String staffName;
	
	public static final double MAX_MEASURE_TIME_DISCREPANCY = 1e-8;
}
