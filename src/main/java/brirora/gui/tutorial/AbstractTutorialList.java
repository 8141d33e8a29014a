/*
 * Keeps an ordered list of tutorials plus a cursor index into it, so callers can step forward and
 * back, jump to the start or past the end, and read the tutorial at the cursor. Adding and
 * clearing change only the list, while navigation changes only the cursor; stepping out of range
 * throws ArrayIndexOutOfBoundsException.
 */
package brirora.gui.tutorial;

import java.util.Vector;

/**
 * This AbstractTutorialList implements the commong methods that will be used by all TutorialList objects in this
 * application.
 *
 */
public class AbstractTutorialList implements TutorialListInterface {

	/**
	 * Holds AbstractTutorial entries in insertion order; reads cast them back.
	 */
	public Vector tutorials;

	/**
	 * Index 0 is the first tutorial; tutorials.size() means past the end.
	 */
	public int currentTutorial;

	public AbstractTutorialList() {
		super();
		currentTutorial = 0;
		tutorials = new Vector();
	}

	/** @see brirora.gui.tutorial.TutorialListInterface#addTutorial(brirora.gui.tutorial.AbstractTutorial) */
	public void addTutorial(AbstractTutorial abstractTutorial) {
		tutorials.add(abstractTutorial);
	}
	/** @see brirora.gui.tutorial.TutorialListInterface#clearTutorialList() */
	public void clearTutorialList() {
		// The cursor is left as it was.
		tutorials.clear();
	}
	/** @see brirora.gui.tutorial.TutorialListInterface#dismissAllTutorials() */
	public void dismissAllTutorials() {
		// Moving the cursor to size() makes hasNextTutorial false.
		currentTutorial = tutorials.size();
	}
	
	/**
	 * @see brirora.gui.tutorial.TutorialListInterface#getNextTutorial()
	 */
	public AbstractTutorial getNextTutorial() {
		// Reads at the cursor without advancing; when the cursor equals size(), elementAt throws.
		return (AbstractTutorial) tutorials.elementAt(currentTutorial);
	}
	/**
	 * @see brirora.gui.tutorial.TutorialListInterface#gotoNextTutorial()
	 */
	public void gotoNextTutorial() {
		if (hasNextTutorial()) {
			currentTutorial++;
		} else {
			throw new ArrayIndexOutOfBoundsException("There is no more tutorials.");
		}
	}
	/** @see brirora.gui.tutorial.TutorialListInterface#gotoPreviousTutorial() */
	public void gotoPreviousTutorial() {
		if (hasPreviousTutorial()) {
			currentTutorial--;
		} else {
			throw new ArrayIndexOutOfBoundsException("There is no previous tutorials.");
		}
	}

	/** @see brirora.gui.tutorial.TutorialListInterface#hasNextTutorial() */
	public boolean hasNextTutorial() {
		boolean hasNext = false;
		// With 3 tutorials this is true for cursor 0, 1 and 2, so gotoNextTutorial can reach 3.
		if (currentTutorial < tutorials.size()) {
			hasNext = true;
		}
		return hasNext;
	}

	/** @see brirora.gui.tutorial.TutorialListInterface#hasPreviousTutorial() */
	public boolean hasPreviousTutorial() {
		boolean hasPrevious = false;
		if (currentTutorial - 1 >= 0) {
			hasPrevious = true;
		}
		return hasPrevious;
	}

	/** @see brirora.gui.tutorial.TutorialListInterface#restartTutorial() */
	public void restartTutorial() {
		startTutorial();
	}
	/** @see brirora.gui.tutorial.TutorialListInterface#startTutorial() */
	public void startTutorial() {
		currentTutorial = 0;
	}
}
