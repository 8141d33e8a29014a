package brirora.music;

import brirora.gui.command.AttachmentPoint;
import brirora.music.iterators.ConcreteListIterator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InvalidObjectException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ListIterator;
import java.util.Vector;

/** Provides an interface to access the lowest level of the musical data structure represented by
 * Vector of staves.
 * */
public class Score implements Serializable
{
	private static final long serialVersionUID = -4153196045474925071L;    // the saved scores' own
	private Vector staves;
	private static int MAX_NUMBER_STAVES = 16;      // maximum number of staves supported by the MIDI system
	private static int PERCUSSION_TRACK 	= 10;        // track on which percussion is played by the midi

	/** Constructs a Score object */
    public Score()
    {
        super();
        init();
    }


    /** Adds a measure to all the staves in the staves vector
     * */
    public void addMeasureAllStaves()
    {
    	for(int i = 0; i < staves.size(); i++)
    	{
    		Staff tempRef = (Staff) staves.elementAt(i);
    		tempRef.addMeasure();
    	}
    }


    /** Adds a measure at a specified measure index to every staff
     * */
    public void addMeasure(int pos)
    {
    	for(int i = 0; i < staves.size(); i++)
    	{
    		Staff tempRef = (Staff) staves.elementAt(i);
    		tempRef.addMeasure(pos);
    	}
    }


    /** Adds a new staff for every instrument name to the end of the staff list.
     * @param instrumentNames A Vector of instrument name Strings.
     * */
    public void addStaves(Vector instrumentNames)
    {
    	// get the selected instruments from the vector
    	DefaultMidiNameConverter mapper = new DefaultMidiNameConverter();
    	String instrument;
    	for (int i = 0; i < instrumentNames.size(); i++)
    	{
    		instrument = (String) instrumentNames.elementAt(i);

    		// check to make sure we aren't getting too many instruments
    		if (staves.size() < MAX_NUMBER_STAVES)
    		{
    			// initialize the new staff object
        		Staff staff = new Staff();
        		// Percussion staves are pinned to channel PERCUSSION_TRACK instead of the channel
        		// they would otherwise get.
        		if (mapper.isPercussionTrack(instrument))
        		{
        			// if the instrument is a percussion track, set the midi channel manually
        			// so that it will use the correct channel
        			staff.setOverrideMidiChannel(true);
        			staff.setOverriddenMidiChannelNumber(PERCUSSION_TRACK);
        		}
        		staff.setStaffName(instrument);


        		// copy the measures of the first staff, without their notes,
        		// to the newly created staff
        		ListIterator staffCopy;
        		// Copying staff 0's measures gives the new staff the same measure count and
        		// per-measure settings. Without this, addStaff's compareTo check against staff 0
        		// would reject later staves.
        		if (!(staves.isEmpty()))
        		{
        			Staff currentStaff = (Staff) staves.elementAt(0);
        			staffCopy = currentStaff.getMeasureIterator();
        			while(staffCopy.hasNext())
        			{
        				Measure newMeas = null;
        				try
        				{
        					newMeas = (Measure) (((Measure)staffCopy.next()).clone());
        				}
        				catch (Exception e)
        				{

        				}
        				// A measure whose clone throws is not added to the new staff.
        				if (newMeas != null)
        				{
        					newMeas.clearNotes();
            				staff.addMeasure(newMeas);
        				}


        			}
        		}
        		else
        		{
        			// The very first staff starts with a single empty measure.
        			staff.addMeasure();
        		}

        		// add the staff to the score
        		staves.add(staff);
    		}
    		else
    		{
    			throw new InvalidMusicItemException("MIDI system does not support more than " + MAX_NUMBER_STAVES + " staves.");
    		}

    	}
	}





    /** Adds one empty staff to the end of the staff list. */
    public void addStaff() {
    	Staff newStaff = new Staff();
		staves.add(newStaff);

	}


	/** Adds the given staff object to the given score at a given position
     * @param newStaff The staff to be added
     * @param staffNumber An integer representing where to place the new staff in the score.
     * 0 is the top.  The staff is placed at the given integer and the index number then
     * becomes staffNumber + 1.
     *
     * @throws InvalidMusicItemException if the staff added is incompatible with the
     * existing staff.
     * */
    public void addStaff(Staff newStaff, int staffNumber)
    {
    	Staff exampleStaff;

    	// first add the staff to the list.
    	if(staves.isEmpty() == true)
    	{
    		staves.add(newStaff);
    	}
    	else
    	{
    		exampleStaff = (Staff) staves.elementAt(0);

    		// Compatibility is judged only against staff 0, using Staff.compareTo.
    		if(newStaff.compareTo(exampleStaff) == 0)
    		{
    			staves.add(staffNumber, newStaff);
    		}
    		else
    		{
    			throw new InvalidMusicItemException("Staff object incompatible with" +
    			" the current score.");
    		}
    	}
    }


    /** Adds the given staff object to the given score at the end of the staff list.
     * @param newStaff The staff to be added to the score.
     *
     * @throws InvalidMusicItemException if the given staff object is incompatible with the rest
     * of the score in terms of num measures.
     * */
    public void addStaff(Staff newStaff)
    {
    	Staff exampleStaff;

    	// first add the staff to the list.
    	if(staves.isEmpty() == true)
    	{
    		staves.add(newStaff);
    	}
    	else
    	{
    		exampleStaff = (Staff) staves.elementAt(0);

    		if(newStaff.compareTo(exampleStaff) == 0)
    		{
    			staves.add(newStaff);
    		}
    		else
    		{
    			throw new InvalidMusicItemException("Staff object incompatible with" +
    			" the current score.");
    		}
    	}
    }


    /** Checks the measure ranges to see if a given query can be executed on them.
     *
     * @param startMeasure The beginning of the region.
     * @param endMeasure The end of the region.
     * @return true if the region is valid, false otherwise.
     * */
    private boolean checkMeasureRanges(int startMeasure, int endMeasure)
    {
    	// Only staff 0's measure count is used, so at least one staff must exist. startMeasure is
    	// not checked against endMeasure. A reversed range passes and yields an empty result.
    	Staff staff00 = (Staff) staves.elementAt(0);

    	if(startMeasure < 0 || endMeasure >= staff00.getNumMeasures())
    	{
    		return false;
    	}
    	else
    	{
    		return true;
    	}
    }

    /** Given a list of staffPositions, this method deletes those staves from the score
     * @param staffPositions A vector of integers indicating the positions of the staves
     * to be selected.
     * @returns A vector containing the deleted instruments.
     * */
    public Vector deleteStaves(Vector staffPositions)
    {
    	// Positions are indices into the score as it was before any removal, and they must be
    	// strictly ascending. Each earlier removal shifts later staves up by one, which offset
    	// undoes. For example, positions 1 and 3 remove index 1, then index 2.
    	int offset = 0, lastDeletedStaffIndex = -1;
    	int current;
    	Vector deletedStaves = new Vector();

    	for (int i = 0; i < staffPositions.size(); i++)
    	{
    		current = ((Integer)staffPositions.elementAt(i)).intValue();
    		if ((current - offset < 0) || (current <= lastDeletedStaffIndex))
    		{
    			throw new ArrayIndexOutOfBoundsException("Invalid staff position: " +
    			(current-offset) + " or instrument indeces out of order.");
    		}
    		else
    		{
    			// Staves removed before an invalid position is reached stay removed when the
    			// exception is thrown.
    			deletedStaves.add(staves.remove(current - offset));
    			lastDeletedStaffIndex = current;
    		}

    		offset++;
    	}

    	return deletedStaves;
    }


    public Staff deleteLastStaff()
    {
    	// Throws if the score has no staves.
    	return (Staff)staves.remove(staves.size()-1);
    }


	private void init()
	{
	    staves = new Vector();
	}


	/** Returns a handle to the staff at the given number
	 * @param staffNumber The number of the staff.  Starts at top at 0 goes down.
	 * The top staff is therefore staff 0, below that is staff 1, etc.  To access
	 * the lowest staff pass in score.getNumStaves() - 1. <BR>
	 * <B>Note</B>: Internal access to staves list is done from 0 --> n - 1.
	 * There is no passing in -1 for the lowest instrument.
	 *
	 */
	public Staff getStaff(int staffNumber)
	{
		if (staffNumber < 0 || staffNumber > staves.size())
		{
			throw new ArrayIndexOutOfBoundsException("Invalid Staff Number.");
		}
		else
		{
			return (Staff)staves.elementAt(staffNumber);
		}
	}



	    /** Returns the number of staves */
	    public int getNumStaves()
	    {
	    	return staves.size();
	    }


	    /** Returns a list of all instrument names */
	    public Vector getInstrumentNames()
	    {
	    	String name;
	    	Vector namesOnly = new Vector();
	    	for (int i = 0; i < staves.size(); i++)
	    	{
	    		name = getStaff(i).getStaffName();
	    		namesOnly.add(name);
	    	}

	    	return namesOnly;
	    }

	    /** Removes the staff at a given position.  "last Staff" refers to the bottommost staff
	     * @param staffPosition The position of the staff specified by a current integer.
	     * For getting the last instrument pass in getNumStaves() - 1.  The instrument
	     * at the top position is always 0.*/
	    public void removeStaff(int staffPosition)
	    {
	    	staves.remove(staffPosition);
	    }



	    /** This method deletes the measure at given position
	     * @param pos int representing the measure's location.  Starts from 0, the measure at position 0
	     * is the first measure.
	     * @returns A vector containing the deleted measure from every instrument.
	     * */
	    public Vector removeMeasure(int pos)
	    {
	    	Vector deletedMeasures = new Vector();
	    	// remove each measure from every instrument;
	    	for(int i = 0; i < this.getNumStaves(); i++)
	    	{
	    		// The result holds one measure per staff, in staff index order.
	    		deletedMeasures.add(this.getStaff(i).removeMeasure(pos));
	    	}

	    	return deletedMeasures;
	    }



	    /** Serializes the score object to the given file.
	     * @return true if the score was saved, false otherwise. */
	    public boolean saveScore(File fileToBeSaved)
	    {
	    	FileOutputStream fileOut = null;
	    	try
	    	{
	    		// If the stream cannot be opened, fileOut stays null. The close in the catch then
	    		// throws, and that exception is swallowed.
	    		fileOut = new FileOutputStream(fileToBeSaved);
	    		ObjectOutputStream objOut = new ObjectOutputStream(fileOut);

	    		objOut.writeObject(this);
	    		objOut.flush();
	    		// The stream is closed here only on success. On failure it is closed in the catch.
	    		objOut.close();
	    		return true;
	    	}
	    	catch(Exception e)
	    	{
	    		e.printStackTrace();
	    		try { fileOut.close(); } catch(Exception closing) { }
	    		return false;
	    	}
	    }



		public int getNumMeasuresInScore()
		{
			int numMeasuresInAllStaves = 0;

			if(staves.isEmpty())
			{
				// do nothing
			}
			else
			{
				Staff zeroStaff = (Staff)staves.elementAt(0);
				numMeasuresInAllStaves = zeroStaff.getNumMeasures();
			}


			return numMeasuresInAllStaves;
		}

		/** Returns the level 1 iterator, which can be used to essentially iterate one staff
		 * at a time
		 * @return A ListIterator object, which iterates over the set of staves
		 * */
		public ListIterator getStaffIterator()
		{
			ListIterator iter;
			iter = new ConcreteListIterator(staves);

			return iter;
		}

		/** Empties the staves objects from the score. */
		public void emptyStaves()
		{
			staves.clear();
		}



		/** Gets a vector containing all the tempos in the given region.
		 *
		 * @param startMeasure The first measure in the region.
		 * @param endMeasure The last measure in the region.
		 * @return A Vector containing an Object[] that contains an AttachmentPoint
		 * and the Tempo.
		 */
		public Vector getTemposInRange(int startMeasure, int endMeasure)
		{
			Staff staff00;
			Vector tempos = new Vector();

	    	// Tempos are read from staff 0 only. setTempo writes the same tempo to the same range
	    	// of every staff.
	    	staff00 = (Staff) staves.elementAt(0);
			if (checkMeasureRanges(startMeasure, endMeasure))
			{
				// add tempos from the first to last measures
				for(int i = startMeasure; i <= endMeasure; i++)
				{
					Measure measure = staff00.getMeasure(i);
					AttachmentPoint point = new AttachmentPoint(0, i, -1);
					Tempo temp = measure.getTempo();
					Object[] packedTempo = new Object[2];

					// store the data values in the packed object.
					packedTempo[0] = point;
					packedTempo[1] = temp;

					// add the object to the vector
					tempos.add(packedTempo);
				}
			}
			else
			{
				throw new ArrayIndexOutOfBoundsException("Invalid measure region.");
			}

			return tempos;
		}


		/** Gets a vector containing all the time signatures in the given region.
		 *
		 * @param startMeasure The first measure in the region.
		 * @param endMeasure The last measure in the region.
		 * @return A Vector containing an Object[] that contains an AttachmentPoint
		 * and the TimeSignature.
		 */
		public Vector getTimeSignaturesInRange(int startMeasure, int endMeasure)
		{
			Staff staff00;
			Vector timeSigs = new Vector();

	    	// Time signatures are read from staff 0 only. setTimeSignature applies the same change
	    	// to every staff.
	    	staff00 = (Staff) staves.elementAt(0);
			if (checkMeasureRanges(startMeasure, endMeasure))
			{
				// add time signatures from the first to last measures
				for(int i = startMeasure; i <= endMeasure; i++)
				{
					Measure measure = staff00.getMeasure(i);
					AttachmentPoint point = new AttachmentPoint(0, i, -1);
					TimeSignature timeSig = measure.getTimeSig();
					Object[] packedTimeSig = new Object[2];

					// store the data values in the packed object.
					packedTimeSig[0] = point;
					packedTimeSig[1] = timeSig;

					// add the object to the vector
					timeSigs.add(packedTimeSig);
				}
			}
			else
			{
				throw new ArrayIndexOutOfBoundsException("Invalid measure region.");
			}

			return timeSigs;
		}

		/** Sets the tempo of the given measure range in every staff
		 * */
		public void setTempo(Tempo newTempo, int startMeas, int endMeas)
		{
			Staff currentStaff;
			ListIterator staffIter = getStaffIterator();

			while(staffIter.hasNext())
			{
				currentStaff = (Staff) staffIter.next();
				currentStaff.setTempo(newTempo, startMeas, endMeas);
			}
		}


		/** Sets the time signature for each staff and returns a vector containing all the old
		 * time signatures
		 * @param newTimeSig
		 * @return A Vector containing a vector of time signatures changed, one for each staff
		 * */
		public Vector setTimeSignature(TimeSignature newTimeSig, int startMeas,
				int endMeas)
		{
			Vector oldTimeSigs = new Vector();
			Staff currentStaff;
			ListIterator staffIter = getStaffIterator();

			while (staffIter.hasNext())
			{
				currentStaff = (Staff) staffIter.next();
				oldTimeSigs.add(currentStaff.setTimeSignature(newTimeSig, startMeas, endMeas));
			}

			return oldTimeSigs;
		}


		/** Readd all the chopped notes back into the score (used for undo)
		 *
		 * @param choppedNotes A 3D Vector of notes.  The first element is staff level,
		 * the second level is measure level, and the third level is note level.
		 *  @param indexOffset An integer stating the measure at which to start re-adding
		 * notes in every staff.
		 * @throws InvalidObjectException if the vector does not match the number of staves.
		 */
		public void readdChoppedNotes(Vector choppedNotes, int indexOffset)
			throws InvalidObjectException
		{
			Vector staffLevelVector, measureLevelVector;
			Measure currentMeasure;
			Staff currentStaff;
			Note note;

			// There must be exactly one entry per staff, and entry i is re-added to staff i.
			if (choppedNotes.size() != staves.size())
			{
				throw new InvalidObjectException("ChoppedNotes vector does not match number of " +
				"staves.");
			}
			else
			{
				for (int i = 0; i < choppedNotes.size(); i++)
				{
					// iterate over staves
					currentStaff = getStaff(i);
					staffLevelVector = (Vector) choppedNotes.elementAt(i);
					for (int j = 0; j < staffLevelVector.size(); j++)
					{
						// iterate over measures
						currentMeasure = currentStaff.getMeasure(indexOffset+j);
						measureLevelVector = (Vector) staffLevelVector.elementAt(j);
						for (int k = 0; k < measureLevelVector.size(); k++)
						{
							note = (Note) measureLevelVector.elementAt(k);
							// The notes are handed back exactly as stored.
							currentMeasure.addNoteDoNotChangeNote(note);
						}
					}
				}
			}
		}


		/** Re-adds chopped measures back to every staff.
		 *
		 * @param choppedMeasures Contains a Vector of Measure, each Measure is an appropriately
		 * chopped measure for the staff at that index.
		 */
		public void readdChoppedMeasures(Vector choppedMeasures, int indexOffset)
			throws InvalidObjectException
		{
			Staff currentStaff;
			Measure choppedMeasure;

			// There must be exactly one measure per staff. Each staff gets its own measure
			// inserted at the same indexOffset.
			if (choppedMeasures.size() != staves.size())
			{
				throw new InvalidObjectException("ChoppedNotes vector does not match number of " +
				"staves.");
			}
			else
			{
				for (int i = 0; i < choppedMeasures.size(); i++)
				{
					// iterate over staves
					currentStaff = getStaff(i);
					choppedMeasure = (Measure) choppedMeasures.elementAt(i);
					currentStaff.addMeasure(choppedMeasure, indexOffset);
					}
				}
			}
}
