package brirora.gui.screen;

/**
 * This class handles the Down key on the keyboard. 
 *
 */
class WizardScreenClosure15 extends javax.swing.AbstractAction {
	private final WizardScreen wizardScreen;

	WizardScreenClosure15(WizardScreen screen) {
		wizardScreen = screen;
	}

	public void actionPerformed(java.awt.event.ActionEvent evt) {
		wizardScreen.downKeyPressed();
	}
}
