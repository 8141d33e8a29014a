package brirora.gui.screen;

/**
 * This class handles the Left key on the keyboard.
 *
 */
class WizardScreenClosure17 extends javax.swing.AbstractAction {
	private final WizardScreen wizardScreen;

	WizardScreenClosure17(WizardScreen screen) {
		wizardScreen = screen;
	}

	public void actionPerformed(java.awt.event.ActionEvent evt) {
		wizardScreen.leftKeyPressed();
	}
}
