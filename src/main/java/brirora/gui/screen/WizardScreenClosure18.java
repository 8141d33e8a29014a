package brirora.gui.screen;

/**
 * This class handles the Right key on the keyboard. 
 *
 */
class WizardScreenClosure18 extends javax.swing.AbstractAction {
	private final WizardScreen wizardScreen;

	WizardScreenClosure18(WizardScreen screen) {
		wizardScreen = screen;
	}

	public void actionPerformed(java.awt.event.ActionEvent evt) {
		wizardScreen.rightKeyPressed();
	}
}
