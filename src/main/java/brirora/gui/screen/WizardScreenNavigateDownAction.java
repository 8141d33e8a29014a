package brirora.gui.screen;

/**
 * This class handles the Down key on the keyboard. 
 *
 */
class WizardScreenNavigateDownAction extends javax.swing.AbstractAction {
	/**
	 * Holds no state; the wizard screen decides what the down key does.
	 */
	private final WizardScreen wizardScreen;

	WizardScreenNavigateDownAction(WizardScreen screen) {
		wizardScreen = screen;
	}

	public void actionPerformed(java.awt.event.ActionEvent evt) {
		wizardScreen.downKeyPressed();
	}
}
