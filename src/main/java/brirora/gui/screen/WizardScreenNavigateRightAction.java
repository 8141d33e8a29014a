package brirora.gui.screen;

/**
 * This class handles the Right key on the keyboard. 
 *
 */
class WizardScreenNavigateRightAction extends javax.swing.AbstractAction {
	/**
	 * Holds no state; the wizard screen decides what the right key does.
	 */
	private final WizardScreen wizardScreen;

	WizardScreenNavigateRightAction(WizardScreen screen) {
		wizardScreen = screen;
	}

	public void actionPerformed(java.awt.event.ActionEvent evt) {
		wizardScreen.rightKeyPressed();
	}
}
