/*
 * Forwards a Tab key press, bound as a Swing action, to the wizard screen's tab handler.
 */
package brirora.gui.screen;

/**
 * This class handles the tab key.
 *
 */
class WizardScreenTabKeyAction extends javax.swing.AbstractAction {
	private final WizardScreen wizardScreen;

	WizardScreenTabKeyAction(WizardScreen screen) {
		wizardScreen = screen;
	}

	public void actionPerformed(java.awt.event.ActionEvent evt) {
		wizardScreen.tabKeyPressed();
	}
}
