package brirora.gui.tutorial;

/**
 * The ConcreteTutorialList class is a concrete tutorial list that uses the behaviour of the AbstractTutorialList
 * class.
 *
 */
public class ConcreteTutorialList extends AbstractTutorialList {
}
