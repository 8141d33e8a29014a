package brirora.gui.tutorial;

/**
 * The base class for a tutorial step.
 *
 */
public abstract class AbstractTutorialStep {

	/**
	 * Actually performs the tutorial step,
	 */
	public abstract void doStep();
}
