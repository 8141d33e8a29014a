/*
 * Keeps three separate listener registries: one for note changes in a measure, one for a measure
 * being replaced, and one for whole-score changes. Each is fired with the event type number that
 * MusicEventListener describes. Every add, remove and fire goes through getListeners, which
 * creates an empty list for an unseen key, so lookups never meet null. One shared instance is
 * reached through instance().
 */
package brirora.music;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Vector;

/** Keeps the listeners of each measure and score, by identity, and tells them of changes. */
public class MusicEventListenerManager {
	private static MusicEventListenerManager instance;

	/**
	 * Keys are compared with ==, so each Measure or Score object gets its own list whatever its
	 * equals says.
	 */
	private Map measureListeners = new IdentityHashMap();
	private Map measureSwitchedListeners = new IdentityHashMap();
	private Map drasticScoreChangeListeners = new IdentityHashMap();

	public static MusicEventListenerManager instance() {
		if (instance == null) { instance = new MusicEventListenerManager(); }
		return instance;
	}

	public void addMeasureListener(Measure measure, MusicEventListener listener) {
		this.getListeners(this.measureListeners, measure).add(listener);
	}

	public void removeMeasureEventListener(Measure measure, MusicEventListener listener) {
		this.getListeners(this.measureListeners, measure).remove(listener);
	}

	public void addMeasureSwitchedListener(Measure measure, MusicEventListener listener) {
		this.getListeners(this.measureSwitchedListeners, measure).add(listener);
	}

	public void removeMeasureSwitchedEventListener(Measure measure, MusicEventListener listener) {
		this.getListeners(this.measureSwitchedListeners, measure).remove(listener);
	}

	public void addDrasticScoreChangeListener(Score score, MusicEventListener listener) {
		this.getListeners(this.drasticScoreChangeListeners, score).add(listener);
	}

	public void fireMeasureEvent(Measure measure) {
		this.fire(this.measureListeners, measure, 0, measure);
	}

	public void fireMeasureSwitchedEvent(Measure oldMeasure, Measure newMeasure) {
		// Listeners are looked up under the old measure, so they must have registered on the
		// measure being replaced.
		this.fire(this.measureSwitchedListeners, oldMeasure, 1, new MeasureSwitchedEvent(oldMeasure, newMeasure));
	}

	public void fireDrasticScoreChangeListener(Score score) {
		this.fire(this.drasticScoreChangeListeners, score, 2, score);
	}

	/**
	 * A Vector allows repeats: a listener added twice is told twice, and one remove takes out one
	 * copy. Removing or firing on a key never seen still stores an empty list for it.
	 */
	private Vector getListeners(Map listeners, Object key) {
		Vector result = (Vector)listeners.get(key);
		if(result == null) {
			result = new Vector();
			listeners.put(key, result);
		}
		return result;
	}

	/* tells a copy of the list, as a listener that is told may re-register itself */
	private void fire(Map listeners, Object key, int eventType, Object source) {
		Vector toTell = new Vector(this.getListeners(listeners, key));
		for(int i = 0; i < toTell.size(); i++)
			((MusicEventListener)toTell.elementAt(i)).MusicEventOcurred(eventType, source);
	}
}
