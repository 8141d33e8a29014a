package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action for when the down arrow key is pressed.
 */
class InstrumentScreenNavigateDownAction extends AbstractAction{

	/**
	 * Holds no state; the instrument screen decides what the down key does.
	 */
	private final InstrumentScreen screen;

	InstrumentScreenNavigateDownAction(InstrumentScreen screen) {
		super();
		this.screen = screen;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		screen.downKeyPressed();
	}
}
