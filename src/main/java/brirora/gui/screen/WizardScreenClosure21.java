package brirora.gui.screen;

/**
 * This class handles the tab key.
 *
 */
class WizardScreenClosure21 extends javax.swing.AbstractAction {
	private final WizardScreen wizardScreen;

	WizardScreenClosure21(WizardScreen screen) {
		wizardScreen = screen;
	}

	public void actionPerformed(java.awt.event.ActionEvent evt) {
		wizardScreen.tabKeyPressed();
	}
}
