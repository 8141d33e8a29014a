package brirora.gui.screen;

/**
 * This class handles the Up key on the keyboard.
 *
 */
class WizardScreenNavigateUpAction extends javax.swing.AbstractAction {
	/**
	 * Holds no state; the wizard screen decides what up does.
	 */
	private final WizardScreen wizardScreen;

	WizardScreenNavigateUpAction(WizardScreen screen) {
		wizardScreen = screen;
	}

	public void actionPerformed(java.awt.event.ActionEvent evt) {
		wizardScreen.upKeyPressed();
	}
}
