package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action for when the left arrow key is pressed.
 */
class InstrumentScreenNavigateLeftAction extends AbstractAction{

	/**
	 * Holds no state; the instrument screen decides what the left key does.
	 */
	private final InstrumentScreen screen;

	InstrumentScreenNavigateLeftAction(InstrumentScreen screen) {
		super();
		this.screen = screen;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		screen.leftKeyPressed();
	}
}
