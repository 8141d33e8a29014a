package brirora.gui.tutorial;

/**
 * This interface defines the common methods that can be called on a tutorial. The Tutorial object is used
 * to steps a user through a tutorial and logically separate each step.
 *
 */
public interface TutorialInterface {

	/**
	 * Adds a tutorial step to the list of step.
	 * @param step
	 */
	public void addAbstractTutorialStep(AbstractTutorialStep step);

	/**
	 * Returns true if the tuorial has another step to view, false otherwise.
	 */
	public boolean hasNextStep();

	/**
	 * Returns true if the tuorial has a previous step, false otherwise.
	 */
	public boolean hasPreviousStep();

	/**
	 * Performs the current step
	 */
	public void doCurrentStep();

	/**
	 * Moves to the next step, if such a step exists.
	 */
	public void goToNextStep();


	/**
	 * @return Returns the current step.
	 */
	public int getCurrentStep() ;
	
	/**
	 * Moves to the previous step, if such a step exists.
	 */
	public void goToPreviousStep();

	/**
	 * Dismisses this tutorial.
	 */
	public void dismiss();

	/**
	 * Restarts this section.
	 */
	public void restartSection();

	/**
	 * Starts this section.
	 */
	public void startSection();
}
