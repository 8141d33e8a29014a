/*
 * Undoable command that shortens a note by one sixteenth, and its undo lengthens the note by one
 * again, each time passing the measure's tempo and firing a measure event.
 */
package brirora.gui.command;

import brirora.music.Measure;
import brirora.music.MusicEventListenerManager;
import brirora.music.Note;

public class DeleteBackOfNoteCommand extends AbstractCommand {
	private Note note;
	private Measure measure;

	public DeleteBackOfNoteCommand(Note note, Measure measure){
		this.note = note;
		this.measure = measure;
	}
	
	protected void doCommand() {
		// For example, a note of 4 sixteenths is set to 3, and undo sets it back to 4.
		note.setNoteLengthIn16ths(note.getNumber16ths()-1, measure.getTempo());
		MusicEventListenerManager.instance().fireMeasureEvent(measure);
	}

	protected void generateCommandDescription() {
		
	}

	protected void undoCommand() {
		note.setNoteLengthIn16ths(note.getNumber16ths()+1, measure.getTempo());
		MusicEventListenerManager.instance().fireMeasureEvent(measure);
	}
	
	public String toString(){
		return "shortening a note";
	}
}
