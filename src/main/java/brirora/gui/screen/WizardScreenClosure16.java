package brirora.gui.screen;

/**
 * This class handles the Up key on the keyboard.
 *
 */
class WizardScreenClosure16 extends javax.swing.AbstractAction {
	private final WizardScreen wizardScreen;

	WizardScreenClosure16(WizardScreen screen) {
		wizardScreen = screen;
	}

	public void actionPerformed(java.awt.event.ActionEvent evt) {
		wizardScreen.upKeyPressed();
	}
}
