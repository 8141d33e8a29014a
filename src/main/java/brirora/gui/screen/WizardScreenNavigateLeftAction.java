package brirora.gui.screen;

/**
 * This class handles the Left key on the keyboard.
 *
 */
class WizardScreenNavigateLeftAction extends javax.swing.AbstractAction {
	/**
	 * Holds no state; the wizard screen decides what the left key does.
	 */
	private final WizardScreen wizardScreen;

	WizardScreenNavigateLeftAction(WizardScreen screen) {
		wizardScreen = screen;
	}

	public void actionPerformed(java.awt.event.ActionEvent evt) {
		wizardScreen.leftKeyPressed();
	}
}
