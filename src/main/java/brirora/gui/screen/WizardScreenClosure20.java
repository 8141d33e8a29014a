package brirora.gui.screen;

/**
 *This class handles the secondary space or enter keys for button presses.  
 *
 */
class WizardScreenClosure20 extends javax.swing.AbstractAction {
	private final WizardScreen wizardScreen;

	WizardScreenClosure20(WizardScreen screen) {
		wizardScreen = screen;
	}

	public void actionPerformed(java.awt.event.ActionEvent evt) {
		wizardScreen.spaceOrEnterKeyPressed();
	}
}
