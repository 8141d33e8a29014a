package brirora.gui.command;

import brirora.music.Measure;
import brirora.music.MusicEventListenerManager;
import brirora.music.Note;

/**
 * This class represents a command in the observer to split a note.
 *
 */
public class SplitNoteCommand extends AbstractCommand {

	private Measure measure;
	private Note note;
	private int locationToSplitAt;
	private int noteLength;
	private Note newNote;
	
    /**
     * This class represents a command in the observer to split a note.
     * 
     * @param note the note to split
     * @param locationToSplitAt the number of 16ths into the note to split
     * @param measure the measure containing the note
     */
   public SplitNoteCommand(Note note, int locationToSplitAt, Measure measure){
		
		this.note = note;
		this.locationToSplitAt = locationToSplitAt;
		this.measure = measure;
		
		noteLength = this.note.getNumber16ths();
		
		newNote = new Note();		

		newNote.setMidiNumber(this.note.getMidiNumber());
		newNote.setVolume(this.note.getVolume());
		
		newNote.setNoteLengthIn16ths(noteLength - this.locationToSplitAt - 1, this.measure.getTempo());
	}

	@Override
	protected void doCommand() {
		
		note.setNoteLengthIn16ths(locationToSplitAt, measure.getTempo());
		
		measure.addNoteAt16th(newNote, measure.getPreviousNumber16thsForNote(note) + locationToSplitAt + 1);
		MusicEventListenerManager.instance().fireMeasureEvent(measure);
	
	}

	@Override
	protected void generateCommandDescription() {
	}

	@Override
	protected void undoCommand() {
		
		measure.removeNote(newNote);
		note.setNoteLengthIn16ths(noteLength, measure.getTempo());
		MusicEventListenerManager.instance().fireMeasureEvent(measure);
	
	}
	
	public String toString()
	{
		return "splitting a note";
	}
}
