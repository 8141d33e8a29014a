/*
 * Rest adds no behavior of its own; its constructors forward to Note's.
 */
package brirora.music;

public class Rest extends Note
{
	public Rest()
	{
		super();
	}

	public Rest(int midiNumber)
	{
		// Supplies a newly constructed NoteDuration when only a MIDI number is given.
		super(midiNumber, new NoteDuration());
	}

	public Rest(int midiNumber, NoteDuration noteDuration)
	{
		super(midiNumber, noteDuration);
	}
}
