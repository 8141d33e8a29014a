package brirora.gui.tutorial;

/**
 * This interface defines the common methods that can be called on a tutorial list. A tutorial list is a list of
 * Tutorial objects about a particular topic to be taught to a user.
 * 
 */
public interface TutorialListInterface {

	/**
	 * Adds a tuorial to the list of tutorials to use.
	 * @param tutorial
	 */
	public void addTutorial(AbstractTutorial tutorial);

	/**
	 * removes all tutorials from the tutorial object.
	 */
	public void clearTutorialList();

	/**
	 * Dismisses all tutorials on this object.
	 */
	public void dismissAllTutorials();
	/**
	 * Goes to the next tutorial, if such a tutorial exists.
	 */
	public void gotoNextTutorial();

	/**
	 * Goes to the previous tutorial, if such a tutorial exists.
	 */
	public void gotoPreviousTutorial();
	/**
	 * Returns true if the list has another tutorial, false otherwise.
	 */
	public boolean hasNextTutorial();

	/**
	 * Returns true if the list has a previous tutorial, false otherwise.
	 */
	public boolean hasPreviousTutorial();
	
	/**
	 * @return Returns the current tutorial.
	 */
	public AbstractTutorial getNextTutorial();
	/**
	 * Restarts the tutorial list.
	 */
	public void restartTutorial();

	/**
	 * Starts the tutorial list.
	 */
	public void startTutorial();
}
