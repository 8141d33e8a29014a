/*
 * Undoable command that empties a measure, first recording each note with its sixteenth offset so
 * that undo can add them back at the same offsets.
 */
package brirora.gui.command;

import brirora.music.Measure;
import brirora.music.MusicEventListenerManager;
import brirora.music.Note;

import java.util.Vector;

public class ClearMeasureCommand extends AbstractCommand {
	Measure measure;
	Vector notes, notePositions;
	
	public ClearMeasureCommand(Measure measure){
		this.measure = measure;
	}
	
	protected void doCommand() {
		notes = new Vector();
		notePositions = new Vector();
		// keep a list of notes and their position
		for (int i = 0; i < measure.getNumNotes(); i++){
			notes.add(measure.getNote(i));
			// The offset is the count of sixteenths before note i, taken before any removal can
			// shift the indices.
			notePositions.add(new Integer(measure.getPreviousNumber16thsForNote(i)));
		}
		
		while (measure.getNumNotes() > 0){
			measure.removeNote(measure.getNote(0));
		}
		MusicEventListenerManager.instance().fireMeasureEvent(measure);		
	}

	protected void generateCommandDescription() {
		
	}

	protected void undoCommand() {
		// Adds the notes back in their original order using the saved offsets.
		for (int i = 0; i < notes.size(); i++){
			measure.addNoteAt16th((Note) notes.elementAt(i), ((Integer) notePositions.elementAt(i)).intValue());			
		}
		MusicEventListenerManager.instance().fireMeasureEvent(measure);
	}
	
	public String toString(){
		return "clearing a measure";
	}

}
