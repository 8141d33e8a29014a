package brirora.music;

/** Told of changes to the music: 0, a measure's notes changed; 1, a measure was switched
 * for another (source is a MeasureSwitchedEvent); 2, the score changed throughout. */
public interface MusicEventListener {
	public void MusicEventOcurred(int eventType, Object source);
}
