package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action for when the tab key is pressed.
 */
class InstrumentScreenTabKeyAction extends AbstractAction{

	/**
	 * Holds no state; the instrument screen decides what the tab key does.
	 */
	private final InstrumentScreen screen;

	InstrumentScreenTabKeyAction(InstrumentScreen screen) {
		super();
		this.screen = screen;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		screen.tabKeyPressed();
	}
}
