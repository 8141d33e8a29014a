/*
 * Unchecked exception the iterators throw for unsupported edits, optionally with a message.
 */
package brirora.music.iterators;

public class UnsupportedOperationException extends RuntimeException 
{
	public UnsupportedOperationException() {}
	
	public UnsupportedOperationException(String s) { super(s);	}
}
