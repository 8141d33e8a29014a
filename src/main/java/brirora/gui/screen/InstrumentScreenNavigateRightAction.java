package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action for when the right arrow key is pressed.
 */
class InstrumentScreenNavigateRightAction extends AbstractAction{

	/**
	 * Holds no state; the instrument screen decides what the right key does.
	 */
	private final InstrumentScreen screen;

	InstrumentScreenNavigateRightAction(InstrumentScreen screen) {
		super();
		this.screen = screen;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		screen.rightKeyPressed();
	}
}
