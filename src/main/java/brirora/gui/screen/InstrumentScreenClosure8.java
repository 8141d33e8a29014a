package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action for when the left arrow key is pressed.
 */
class InstrumentScreenClosure8 extends AbstractAction{

	private final InstrumentScreen screen;

	InstrumentScreenClosure8(InstrumentScreen screen) {
		super();
		this.screen = screen;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		screen.leftKeyPressed();
	}
}
