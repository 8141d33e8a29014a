package brirora.gui.command;

public class InvalidCommandException
	extends RuntimeException
{
	/**
	 * Constructs an InvalidCommandException with no detail message.
	 */
	public InvalidCommandException() {}
	
	/**
	 * Constructs an InvalidCommandException with
	 * the specified detail message.
	 */
	public InvalidCommandException(String s)
	{
		super(s);
	}
}
