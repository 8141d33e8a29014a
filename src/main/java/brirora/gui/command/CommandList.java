package brirora.gui.command;

import java.util.Vector;

/**
 * Undo/redo history. Entries 0..lastDoneCommand are done, and entries after it are undone and can
 * be redone. -1 means nothing is done.
 */
public class CommandList {
	private static CommandList instance;
	
	private Vector commandList;
	private int lastDoneCommand;
	
	private Vector commandListListeners;
	
	public CommandList(){
		commandListListeners = new Vector();
		commandList = new Vector();
		lastDoneCommand = -1;
	}
	
	/** Does a new command.  This also deletes all the previously done commands that were undone.
	 * @param c the command to do
	 */
	public void doCommand(AbstractCommand c){
		// A new command discards the undone branch, so it can no longer be redone.
		if (lastDoneCommand != commandList.size() - 1){
			// delete all commands after our current position
			for (int i = commandList.size() - 1; i > lastDoneCommand; i--){
				commandList.remove(i);
			}
		}
		// The command is recorded as done before it runs, so if doCommand throws it still sits in
		// the list as the last done command.
		commandList.add(c);
		lastDoneCommand = commandList.size() - 1;
		c.doCommand();
		fireCommandListEvent();
	}
	
	/** Undoes one command
	 */
	public void undoCommand(){
		if (canUndo()){
			((AbstractCommand) commandList.elementAt(lastDoneCommand)).undoCommand();
			// The index moves only after undoCommand returns, so a throwing undo leaves the
			// command counted as done.
			lastDoneCommand--;
			fireCommandListEvent();
		}
	}
	
	/** Undoes the number of commands given by the passed in value.
	 * @param numCommandsToUndo the number of commands to undo
	 */
	public void undoCommands(int numCommandsToUndo){
		// Requests beyond the available undos are ignored, because undoCommand does nothing once
		// canUndo is false.
		for (int i = 0; i < numCommandsToUndo; i++){
			undoCommand();
		}
	}
	
	/** Redoes one command. 
	 */
	public void redoCommand(){
		if (canRedo()){
			((AbstractCommand) commandList.elementAt(lastDoneCommand + 1)).doCommand();
			lastDoneCommand++;
			fireCommandListEvent();
		}
	}
	
	/** Redoes the number of commands given by the passed in value.
	 * @param numCommandsToRedo the number of commands to redo
	 */
	public void redoCommands(int numCommandsToRedo){
		for (int i = 0; i < numCommandsToRedo; i++){
			redoCommand();
		}
	}
	
	/** Returns a list of all possible undo descriptions (including strings and toString's).
	 * @return a list of all possible undo descriptions
	 */
	public Vector generateUndoDescriptions(){
		Vector ret = new Vector();
		
		// Oldest first, so the next command to undo is the last element.
		for (int i = 0; i <= lastDoneCommand; i++){
			((AbstractCommand) commandList.elementAt(i)).generateCommandDescription();
			ret.add(((AbstractCommand) commandList.elementAt(i)).toString());
		}
		
		return ret;		
	}
	
	public String getUndoDescription(){
		if (canUndo()){
			((AbstractCommand) commandList.elementAt(lastDoneCommand)).generateCommandDescription();
			return ((AbstractCommand) commandList.elementAt(lastDoneCommand)).toString();
		} else {
			return null;
		}
	}
	
	/** Returns a list of all possible redo descriptions (including strings and toString's).
	 * @return a list of all possible redo descriptions
	 */
	public Vector generateRedoDescriptions(){
		Vector ret = new Vector();
		
		// Ordered starting from the next command that redo would run.
		for (int i = lastDoneCommand+1; i < commandList.size(); i++){
			((AbstractCommand) commandList.elementAt(i)).generateCommandDescription();
			ret.add(((AbstractCommand) commandList.elementAt(i)).toString());
		}
		
		return ret;		
	}
	
	public String getRedoDescription(){
		if (canRedo()){
			((AbstractCommand) commandList.elementAt(lastDoneCommand + 1)).generateCommandDescription();
			return ((AbstractCommand) commandList.elementAt(lastDoneCommand + 1)).toString();
		} else {
			return null;
		}
	}
	
	/** Returns true if a redo is possible, false otherwise.
	 * @return true if a redo is possible.
	 */
	public boolean canRedo(){
		if (lastDoneCommand == commandList.size()-1){
			return false;
		} else {
			return true;
		}
	}
	
	/** Returns true if an undo is possible.
	 * @return true if an undo is possible
	 */
	public boolean canUndo(){
		if (lastDoneCommand == -1){
			return false;
		} else {
			return true;
		}
	}	
	
	public void addCommandListListener(CommandListListener listener){
		commandListListeners.add(listener);
	}
	
	public void removeCommandListListener(CommandListListener listener){
		commandListListeners.remove(listener);		
	}
	
	private void fireCommandListEvent(){
		// Listeners are called in registration order after every change.
		for (int i = 0; i < commandListListeners.size(); i++){
			((CommandListListener) commandListListeners.elementAt(i)).CommandListUpdated();
		}
	}
	
	/**
	 * Lazily created shared instance, not synchronized. The public constructor still allows
	 * separate lists.
	 */
	public static CommandList instance(){
		if (instance == null){ instance = new CommandList(); }
		return instance;
	}
}
