/*
 * Undoable command that inserts one note into a measure at a given offset, while undo removes that
 * same note object; both steps fire a measure event.
 */
package brirora.gui.command;

import brirora.music.Measure;
import brirora.music.MusicEventListenerManager;
import brirora.music.Note;

public class AddNoteCommand extends AbstractCommand {
	private Measure measure;
	private Note note;
	/**
	 * Offset passed to addNoteAt16th.
	 */
	private int locationToAddAt;

	public AddNoteCommand(Note note, int locationToAddAt, Measure measure){
		this.note = note;
		this.locationToAddAt = locationToAddAt;
		this.measure = measure;
	}
	
	protected void doCommand() {
		measure.addNoteAt16th(note, locationToAddAt);
		MusicEventListenerManager.instance().fireMeasureEvent(measure);
	}

	protected void generateCommandDescription() {
		
	}

	protected void undoCommand() {
		measure.removeNote(note);
		MusicEventListenerManager.instance().fireMeasureEvent(measure);
		
	}
	
	public String toString(){
		return "adding a note";
	}
}
