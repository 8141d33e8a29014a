/*
 * Base for undoable editor commands: subclasses implement do and undo, and toString reports the
 * description.
 */
package brirora.gui.command;

abstract public class AbstractCommand {
	/**
	 * Stays empty unless a subclass fills it.
	 */
	protected String commandDescription = "";
	
	public AbstractCommand(){
	}
	
	protected abstract void doCommand();
	
	protected abstract void undoCommand();

	protected abstract void generateCommandDescription();
	
	public String toString(){
		return commandDescription;
	}
	
}
