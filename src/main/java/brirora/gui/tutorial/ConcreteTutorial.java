package brirora.gui.tutorial;

/**
 * The ConcreteTutorial class is a concrete tutorial that uses the behaviour of the AbstractTutorial class.
 *
 */
public class ConcreteTutorial extends AbstractTutorial {
}
