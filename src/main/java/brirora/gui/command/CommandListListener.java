package brirora.gui.command;

/** A class that should be implemented by any of the gui's classes that should want to update themselves 
 * whenever something in the central CommandList has changed.
 *
 */
public interface CommandListListener {
	public void CommandListUpdated();	
}
