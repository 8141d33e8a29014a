package brirora.music;

import java.io.Serializable;

/** Data structure designed to solve following problem resulting from abstracting note durations
 * into beats.  There are at least 30 cases that have to be considered:
 * Note durations can be:
 * <ul>
 * <li>Dotted Tuplets (one or two dots at the bottom, the top, or both.  Triplets are considered
 * in this data structure as the combination of top 3, bottom 2. For e.g. top 3 and bottom 4 tuplet
 * is handled by this data structure.) -- 15 cases
 * <li>Dotted Notes (one or two dots per note) -- 8 cases
 * <li>Tuplets without dots -- 1 case
 * <li>Regular notes -- 6 cases
 * </ul>
 * All of these cases are handled in the inner data structure, fields specify exactly what note duration
 * to use, which kind of dot(s) to use, as well as if the duration is a tuplet or not.
 * */
public class NoteDuration implements Cloneable, Serializable
{
	// data structure specific to tuplets:
	// the beat value of a tuplet note is the bottom duration times the bottom number
	// (including the bottom dots), divided by the top number
	private boolean isTuplet;
	private int tupletNumberTop;
	private int tupletNumberTopSolidDots;
	private int tupletNumberTopHollowDots;
	private int tupletDurationTop;
	private int tupletNumberBottom;
	private int tupletNumberBottomSolidDots;
	private int tupletNumberBottomHollowDots;
	private int tupletDurationBottom;

	// data structure specific to all notes:
	private double beatValue;

	private int nonTupletNoteValue;
	private int nonTupletNumSolidDots;
	private int nonTupletNumHollowDots;

	private double durationInSeconds;

	// variables specifying numNotesPerBeat for quick use to enable ease of
	// converting values in duration data structure:
	public static final int TWO_FIFTY_SIXTH_NOTE = 1;          // 1 256-note per beat
	public static final int ONE_TWENTY_EIGHTH_NOTE = 2;		  // 2 256-notes per beat
	public static final int SIXTY_FOURTH_NOTE = 4;             // 4 256-notes per beat
	public static final int THIRTY_SECOND_NOTE = 8;			  // 8 256-notes per beat
	public static final int SIXTEENTH_NOTE = 16;               // 16 256-notes per beat
	public static final int EIGHTH_NOTE = 32;				  // 32 256-notes per beat
	public static final int QUARTER_NOTE = 64;                 // similar interpretation as above ...
	public static final int HALF_NOTE = 128;
	public static final int WHOLE_NOTE = 256;
	public static final int BREVE = 512;
	public static final int DOUBLE_BREVE = 1024;
	public static final Tempo universalTempo = new Tempo();    // to be used exclusively for universal time measurement
	public static final int universalBeatDuration = QUARTER_NOTE;
	public static final int universalBeat = 1;
	// beat position
	private double universalBeatValue;
	private double universalPosition;


	public NoteDuration()
	{
		init(QUARTER_NOTE, new Tempo(), 0, 0);
	}

	public NoteDuration(int noteValue, Tempo defaultTempo)
	{
		init(noteValue, defaultTempo, 0, 0);
	}

	public NoteDuration(int noteValue, Tempo defaultTempo, int numSolidDots, int numHollowDots)
	{
		init(noteValue, defaultTempo, numSolidDots, numHollowDots);
	}

	public NoteDuration(int tupletDurationTop, int tupletNumberTop, int tupletDurationBottom, int tupletNumberBottom, Tempo defaultTempo)
	{
		init(tupletDurationTop, tupletNumberTop, tupletDurationBottom, tupletNumberBottom, defaultTempo, 0, 0, 0, 0);
	}

	public NoteDuration(int tupletDurationTop, int tupletNumberTop, int tupletDurationBottom,
			int tupletNumberBottom, Tempo defaultTempo, int tupletNumberTopSolidDots,
			int tupletNumberTopHollowDots, int tupletNumberBottomSolidDots, int tupletNumberBottomHollowDots)
	{
		init(tupletDurationTop, tupletNumberTop, tupletDurationBottom, tupletNumberBottom,
				defaultTempo, tupletNumberTopSolidDots, tupletNumberTopHollowDots, tupletNumberBottomSolidDots, tupletNumberBottomHollowDots);
	}

	/** Returns beat value.  Includes logic for dots */
	public double calculateBeatValueWithDots(double beatValue, int numSolidDots, int numHollowDots)
	{
		// a solid dot adds half of the base value, a hollow dot adds a quarter
		double dot = beatValue/2.0;
		double doubleDot = beatValue/4.0;

		for (int i=0; i<numSolidDots; i++)
		{
			beatValue += dot/Math.pow(2, i);
		}

		for (int i=0; i<numHollowDots; i++)
		{
			beatValue += doubleDot/Math.pow(4, i);
		}

		return beatValue;
	}

	/** Recalculates the beat value and the universal beat value for the given tempo.
	 * @param defaultTempo*/
	public void calculateBeatValue(Tempo defaultTempo)
	{
		// check to see if we need to scale the base BPM of this object.
		// to quarter = so that universal beat values are the same for every
		// note but this duration information is not lost
		Tempo newTempo;
		if (defaultTempo.getNoteDuration() != NoteDuration.QUARTER_NOTE)
		{
			newTempo = defaultTempo.getTempoAsQuarterEquals();
		}
		else
		{
			newTempo = defaultTempo;
		}

		if (isTuplet)
		{
			calculateBeatValueTriplet();
		}
		else
		{
			beatValue = calculateBeatValueWithDots(nonTupletNoteValue, nonTupletNumSolidDots, nonTupletNumHollowDots);
		}

		// update the universal beat value
		universalBeatValue = MusicMath.beatValueToUniversalBeatValue(newTempo, beatValue);
	}

	/** Encodes algorithm for computing a triplet beat value from
	 * its component data */
	private void calculateBeatValueTriplet()
	{
		beatValue = calculateBeatValueWithDots(tupletNumberBottom*tupletDurationBottom,
				tupletNumberBottomSolidDots, tupletNumberBottomHollowDots)
				/ tupletNumberTop;
	}


	public Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}

	public double getBeatValue()
	{
		return beatValue;
	}

	public boolean getIsTuplet()
	{
		return isTuplet;
	}

	public int getNonTupletNoteValue()
	{
		return nonTupletNoteValue;
	}


	public int getNonTupletNumSolidDots()
	{
		return nonTupletNumSolidDots;
	}

	public int getNonTupletNumHollowDots()
	{
		return nonTupletNumHollowDots;
	}

	public int getTupletNumberTop()
	{
		return tupletNumberTop;
	}

	public int getTupletNumberTopSolidDots()
	{
		return tupletNumberTopSolidDots;
	}

	public int getTupletNumberTopHollowDots()
	{
		return tupletNumberTopHollowDots;
	}

	public int getTupletDurationTop()
	{
		return tupletDurationTop;
	}

	public int getTupletNumberBottom()
	{
		return tupletNumberBottom;
	}

	public int getTupletNumberBottomSolidDots()
	{
		return tupletNumberBottomSolidDots;
	}

	public int getTupletNumberBottomHollowDots()
	{
		return tupletNumberBottomHollowDots;
	}

	public int getTupletDurationBottom()
	{
		return tupletDurationBottom;
	}

	public double getUniversalPosition()
	{
		return universalPosition;
	}

	public double getUniversalBeatValue()
	{
		return universalBeatValue;
	}

	private void init(int noteValue, Tempo defaultTempo, int numSolidDots, int numHollowDots)
	{
		nonTupletNoteValue = noteValue;
		isTuplet = false;
		nonTupletNumSolidDots = numSolidDots;
		nonTupletNumHollowDots = numHollowDots;

		calculateBeatValue(defaultTempo);
	}

	private void init(int tupletDurationTop, int tupletNumberTop, int tupletDurationBottom,
			int tupletNumberBottom, Tempo defaultTempo, int tupletNumberTopSolidDots, int tupletNumberTopHollowDots,
			int tupletNumberBottomSolidDots, int tupletNumberBottomHollowDots)
	{
		isTuplet = true;
		this.tupletNumberTop 		= tupletNumberTop;
		this.tupletDurationTop 	= tupletDurationTop;
		this.tupletNumberBottom 	= tupletNumberBottom;
		this.tupletDurationBottom 	= tupletDurationBottom;
		this.tupletNumberTopSolidDots = tupletNumberTopSolidDots;
		this.tupletNumberTopHollowDots = tupletNumberTopHollowDots;
		this.tupletNumberBottomSolidDots = tupletNumberBottomSolidDots;
		this.tupletNumberBottomHollowDots = tupletNumberBottomHollowDots;

		calculateBeatValue(defaultTempo);
	}

	public void setUniversalPosition(double beatPosition)
	{
		this.universalPosition = beatPosition;
	}

	public void setTempo(Tempo newTempo)
	{
		calculateBeatValue(newTempo);
	}

	public String toString()
	{
		if (isTuplet)
		{
			return "tuplet. Duration: " + beatValue + "\n\t"
			+ " UniversalDur: "         + universalBeatValue + "\n\t"
			+ "UniversalPositon: "      + universalPosition;
		}
		else
		{
			return "non-tuplet. Duration: " + beatValue + "\n\t"
			+ "UniversalDur: "           + universalBeatValue + "\n\t"
			+ "UniversalPositon: "       + universalPosition;
		}
	}
}
