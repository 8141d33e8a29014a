package brirora.gui.screen;

/**
 *This class handles the secondary space or enter keys for button presses.  
 *
 */
class WizardScreenEnterKeyAction extends javax.swing.AbstractAction {
	private final WizardScreen wizardScreen;

	WizardScreenEnterKeyAction(WizardScreen screen) {
		wizardScreen = screen;
	}

	public void actionPerformed(java.awt.event.ActionEvent evt) {
		// Same handler as WizardScreenSpaceKeyAction, so Enter and Space act alike.
		wizardScreen.spaceOrEnterKeyPressed();
	}
}
