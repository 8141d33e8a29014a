/*
 * An unchecked exception that carries only a message.
 */
package brirora.music;

public class InvalidMusicItemException extends RuntimeException {
	public InvalidMusicItemException(String s) { super(s);	}
}
