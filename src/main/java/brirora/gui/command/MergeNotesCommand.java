package brirora.gui.command;

import brirora.music.Measure;
import brirora.music.MusicEventListenerManager;
import brirora.music.Note;

/**
 * This class represents a command in the observer to merge two notes.
 *
 */
public class MergeNotesCommand extends AbstractCommand {
	

	private Note note1;
	private Note note2;
	private Measure measure;
	
	private int firstNoteLength;
	private int secondNoteLength;
	
    /**
     * This class represents a command in the observer to merge two notes.
     * 
     * @param note1 the first note to combine
     * @param note2 the second note to combine
     * @param measure the measure contain the notes
     */
   public MergeNotesCommand(Note note1, Note note2, Measure measure){
		
		this.note1 = note1;
		this.note2 = note2;
		this.measure = measure;
	
	}

	@Override
	protected void doCommand() {
		
		firstNoteLength = note1.getNumber16ths();
		secondNoteLength = note2.getNumber16ths();
		measure.removeNote(note2);	
		note1.setNoteLengthIn16ths(firstNoteLength + secondNoteLength, measure.getTempo());
		MusicEventListenerManager.instance().fireMeasureEvent(measure);
	
	}

	@Override
	protected void generateCommandDescription() {
	}

	@Override
	protected void undoCommand() {
		
		note1.setNoteLengthIn16ths(firstNoteLength, measure.getTempo());
		measure.addNoteAt16th(note2, measure.getPreviousNumber16thsForNote(note1) + firstNoteLength);
		MusicEventListenerManager.instance().fireMeasureEvent(measure);
	
	}
	
	public String toString()
	{
		return "merging two notes";
	}
}
