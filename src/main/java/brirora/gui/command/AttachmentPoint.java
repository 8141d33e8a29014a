package brirora.gui.command;

import java.io.Serializable;

/** A class used for storing information.  Holds information for staffNum, measureNum, and noteNum.
 *
 */
public class AttachmentPoint implements Serializable {
	private int [] array;
	//these are used to name our positions in the private array
	private static final int STAFF_NUM = 0;
	private static final int MEASURE_NUM = 1;
	private static final int NOTE_NUM = 2;
	
	/** Creates a default AttachmentPoint.
	 * 
	 */
	public AttachmentPoint(){
		init(-1, -1, -1);
	}
	
	/** Creates an AttachmentPoint.
	 * @param staffNum staff number to hold information for 
	 * @param measureNum measure number to hold information for 
	 * @param noteNum note number to hold information for
	 */
	public AttachmentPoint(int staffNum, int measureNum, int noteNum){
		init(staffNum, measureNum, noteNum);
	}
	
	private void init(int staffNum, int measureNum, int noteNum){
		array = new int[3];
		array[STAFF_NUM] = staffNum;
		array[MEASURE_NUM] = measureNum;
		array[NOTE_NUM] = noteNum;
	}
	
	// GETTER METHODS --------------------------------------------------------
	
	/** Returns the staff number we hold information for.
	 * @return staff number we hold information for
	 */
	public int getStaffNum()
	{ return array[STAFF_NUM]; }
	
	/** Returns the measure number we hold information for.
	 * @return measure number we hold information for
	 */
	public int getMeasureNum()
	{ return array[MEASURE_NUM]; }
	
	/** Returns the note number we hold information for.
	 * @return note number we hold information for
	 */
	public int getNoteNum()
	{ return array[NOTE_NUM]; }
	
	// SETTER METHODS ---------------------------------------------------------
	
	/** Sets the staff number we hold information for.
	 * @param staffNum staff number
	 */
	public void setStaffNum(int staffNum)
	{ array[STAFF_NUM] = staffNum; }
	
	/** Sets the measure number we hold information for.
	 * @param measureNum measure number
	 */
	public void setMeasureNum(int measureNum)
	{ array[MEASURE_NUM] = measureNum; }
	
	/** Sets the note number we hold information for.
	 * @param noteNum note number
	 */
	public void setNoteNum(int noteNum)
	{ array[NOTE_NUM] = noteNum; }
	
	/** Returns a string representation of the AttachmentPoint.
	 * The format is:
	 * 
	 * AttachmentPoint:
	 * 	Staff: [num]
	 * 	Measure: [num]
	 * 	Note: [num]
	 */
	public String toString(){
		String ret = "AttachmentPoint: ";
		ret = ret + "\n\tStaff: " + getStaffNum();
		ret = ret + "\n\tMeasure: " + getMeasureNum();
		ret = ret + "\n\tNote: " + getNoteNum();
		return ret;
	}
	
	/** Returns whether or not this AttachmentPoint and the passed in one
	 * are equal.
	 * @param point the other point to check
	 * @return true if the other point has the same values
	 */
	public boolean equals(AttachmentPoint point){
		if (getStaffNum() == point.getStaffNum() && getMeasureNum() == point.getMeasureNum()
				&& getNoteNum() == point.getNoteNum()) return true;
		return false;
	}
}
