package brirora.gui.command;

import brirora.music.Measure;
import brirora.music.MusicEventListenerManager;
import brirora.music.Note;

/**
 * This class represents a command in the observer to delete a note.
 *
 */
public class DeleteNoteCommand extends AbstractCommand {
	
	private Measure measure;
	private Note note;
	
    /**
     * This class represents a command in the observer to delete a note.
     * 
     * @param note the note
     * @param measure the measure containing the note
     */
   public DeleteNoteCommand(Note note, Measure measure){
		
		this.note = note;
		this.measure = measure;
	
	}

	@Override
	protected void doCommand() {
		
		measure.removeNote(note);
		MusicEventListenerManager.instance().fireMeasureEvent(measure);
	
	}

	@Override
	protected void generateCommandDescription() {
	}

	@Override
	protected void undoCommand() {
		
		measure.addNote(note);
		MusicEventListenerManager.instance().fireMeasureEvent(measure);
	
	}
	
	public String toString()
	{
		return "deleting a note";
	}
	
}
