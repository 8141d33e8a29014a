package brirora.gui.screen;

/**
 * This class handles shutting down the wizard properly. 
 *
 */
class WizardScreenWindowClosingListener extends java.awt.event.WindowAdapter {
	private final WizardScreen wizardScreen;

	WizardScreenWindowClosingListener(WizardScreen wizardScreen) {
		this.wizardScreen = wizardScreen;
	}

	/*
	 * @see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
	 */
	public void windowClosing(java.awt.event.WindowEvent evt) {
		wizardScreen.exitForm(evt);
	}
}
