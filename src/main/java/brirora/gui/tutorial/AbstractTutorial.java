package brirora.gui.tutorial;

import java.util.Vector;

/**
 * The AbstractTutoral implements the common methods that will be used by all Tutorial objects in this application. 
 *
 */
public abstract class AbstractTutorial implements TutorialInterface {

	/**
	 * Ranges from 0 to the number of steps; a value equal to the count means past the last step,
	 * where doCurrentStep throws.
	 */
	private int currentStep;

	private Vector tutorialSteps;

	public AbstractTutorial() {
		super();
		tutorialSteps = new Vector();
	}
	
	/**
	 * Adds a step to the tutorial. 
	 * @param abstractTutorialStep
	 */
	public void addAbstractTutorialStep(AbstractTutorialStep abstractTutorialStep) {
		tutorialSteps.add(abstractTutorialStep);
	}

	/** @see brirora.gui.tutorial.TutorialInterface#dismiss() */
	public void dismiss() {
		// Past-the-end: hasNextStep becomes false and doCurrentStep throws until startSection
		// resets to 0.
		currentStep = tutorialSteps.size();
	}

	/**
	 * @return Returns the currentStep.
	 */
	public int getCurrentStep() {
		return currentStep;
	}
	/** @see brirora.gui.tutorial.TutorialInterface#goToNextStep() */
	public void goToNextStep() {
		if (hasNextStep()) {
			currentStep++;
		} else {
			throw new ArrayIndexOutOfBoundsException("There is no previous step.");
		}
	}
	/** @see brirora.gui.tutorial.TutorialInterface#goToPreviousStep() */
	public void goToPreviousStep() {
		if (hasPreviousStep()) {
			currentStep--;
		} else {
			throw new ArrayIndexOutOfBoundsException("There is no previous step.");
		}
	}
	/** @see brirora.gui.tutorial.TutorialInterface#restartSection() */
	public void restartSection() {
		startSection();
	}
	/** @see brirora.gui.tutorial.TutorialInterface#startSection() */
	public void startSection() {
		currentStep = 0;
	}

	/** @see brirora.gui.tutorial.TutorialInterface#hasNextStep() */
	public boolean hasNextStep() {
		boolean hasNext = false;
		// True on the last step too, so goToNextStep can move to the past-the-end position.
		if (currentStep < tutorialSteps.size()) {
			hasNext = true;
		}
		return hasNext;
	}
	/** @see brirora.gui.tutorial.TutorialInterface#doCurrentStep() */
	public void doCurrentStep() {
		// Also rejects every index when the tutorial has no steps.
		if (currentStep < 0 || currentStep >= tutorialSteps.size())
			throw new ArrayIndexOutOfBoundsException("Invalid tutorial step.");
		AbstractTutorialStep tutorialStep = (AbstractTutorialStep) tutorialSteps.elementAt(currentStep);
		tutorialStep.doStep();
	}

	/** @see brirora.gui.tutorial.TutorialInterface#hasPreviousStep() */
	public boolean hasPreviousStep() {
		boolean hasPrevious = false;
		if (currentStep - 1 >= 0) {
			hasPrevious = true;
		}
		return hasPrevious;
	}

}
