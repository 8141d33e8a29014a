package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action for when the up arrow key is pressed.
 */
class InstrumentScreenNavigateUpAction extends AbstractAction{

	/**
	 * Holds no state; the instrument screen decides what the up key does.
	 */
	private final InstrumentScreen screen;

	InstrumentScreenNavigateUpAction(InstrumentScreen screen) {
		super();
		this.screen = screen;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		screen.upKeyPressed();
	}
}
