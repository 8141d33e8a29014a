/*
 * Command that puts a clone of its measure on the shared clipboard; undo does nothing, since
 * copying leaves the score unchanged.
 */
package brirora.gui.command;

import brirora.gui.Clipboard;
import brirora.music.Measure;

public class CopyMeasureCommand extends AbstractCommand {
	private Measure measure;
	
	public CopyMeasureCommand(Measure measure){
		this.measure = measure;
	}
	
	protected void doCommand() {
		Clipboard.instance().setMeasure(measure);		
	}

	protected void generateCommandDescription() {	
	}

	protected void undoCommand() {
	}
	
	public String toString(){
		return "copy measure";
	}
}
