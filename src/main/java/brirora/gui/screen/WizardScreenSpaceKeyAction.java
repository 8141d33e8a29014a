package brirora.gui.screen;

/**
 * This class handles the space or enter keys for button presses. 
 *
 */
class WizardScreenSpaceKeyAction extends javax.swing.AbstractAction {
	private final WizardScreen wizardScreen;

	WizardScreenSpaceKeyAction(WizardScreen screen) {
		wizardScreen = screen;
	}

	public void actionPerformed(java.awt.event.ActionEvent evt) {
		// Same handler as WizardScreenEnterKeyAction, so Space and Enter act alike.
		wizardScreen.spaceOrEnterKeyPressed();
	}
}
