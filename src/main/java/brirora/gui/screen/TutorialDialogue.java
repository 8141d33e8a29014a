/*
 * Shows tutorial text in a dialog docked to the right quarter of the screen while the composition
 * screen fills the left three quarters. The composition screen and tutorial list must both be set
 * before show(), which lays out the two windows and then starts the list and performs the current
 * tutorial's current step. The close button and the window's close box both go through
 * closeWindow(), which hides and disposes the dialog and maximizes the composition screen again.
 */
package brirora.gui.screen;

import brirora.gui.buttons.FlashingButton;
import brirora.gui.tutorial.TutorialListInterface;

import java.awt.Frame;

import javax.swing.JLabel;

/**
 * Dialog that shows the tutorial text beside the composition screen.
 *
 */
public class TutorialDialogue extends javax.swing.JDialog {

	/**
	 * Sized by show() and maximized by closeWindow() without a null check, so it must be set
	 * before either runs.
	 */
	private CompositionScreen compositionScreen;
	
	/**
	 * Dereferenced by show() without a null check, so it must be set before the dialog is shown.
	 */
	private TutorialListInterface tutorialListInterface;

	/**
	 * Read by this exact field name through reflection when the welcome tutorial is built, so
	 * renaming it silently stops that step from flashing the button.
	 */
	private FlashingButton closeWindowJButton;

	private javax.swing.JLabel jLabel1;

	private javax.swing.JLabel jLabel2;

	private javax.swing.JLabel tutorialTextJLabel;

	/** Creates new form TutorialDialogue */
	public TutorialDialogue(java.awt.Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {
		jLabel1 = new javax.swing.JLabel();
		jLabel2 = new javax.swing.JLabel();
		closeWindowJButton = new FlashingButton();
		tutorialTextJLabel = new javax.swing.JLabel();

		// One column: title at row 0, image over rows 1 to 4, tutorial text over rows 6 to 9 and
		// the close button at row 11; rows 5 and 10 hold nothing.
		getContentPane().setLayout(new java.awt.GridBagLayout());
		java.awt.GridBagConstraints gridBagConstraints2;

		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent evt) {
				closeDialog(evt);
			}
		});

		jLabel1.setFont(new java.awt.Font("Dialog", 1, 24));
		jLabel1.setText("The tutorial window");
		gridBagConstraints2 = new java.awt.GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 0;
		gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints2.weightx = 1.0;
		getContentPane().add(jLabel1, gridBagConstraints2);

		jLabel2.setFont(new java.awt.Font("Dialog", 1, 24));
		jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/images/turtle.gif")));
		gridBagConstraints2 = new java.awt.GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 1;
		gridBagConstraints2.gridheight = 4;
		gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints2.weightx = 1.0;
		gridBagConstraints2.weighty = 1.0;
		getContentPane().add(jLabel2, gridBagConstraints2);

		closeWindowJButton.setText("Close Window");
		closeWindowJButton.setFont(new java.awt.Font("Dialog", 1, 24));
		closeWindowJButton.setMinimumSize(null);
		closeWindowJButton.setPreferredSize(null);
		closeWindowJButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				closeWindowJButtonActionPerformed(evt);
			}
		});

		gridBagConstraints2 = new java.awt.GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 11;
		gridBagConstraints2.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints2.weightx = 1.0;
		// The small vertical weight leaves nearly all extra height to the image and text cells,
		// which carry weight 1.0.
		gridBagConstraints2.weighty = 0.05;
		getContentPane().add(closeWindowJButton, gridBagConstraints2);

		tutorialTextJLabel.setFont(new java.awt.Font("Dialog", 1, 24));
		tutorialTextJLabel.setText("Default Tutorial");
		tutorialTextJLabel.setMaximumSize(new java.awt.Dimension(400, 32));
		tutorialTextJLabel.setMinimumSize(null);
		tutorialTextJLabel.setPreferredSize(null);
		gridBagConstraints2 = new java.awt.GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 6;
		gridBagConstraints2.gridheight = 4;
		gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints2.weightx = 1.0;
		gridBagConstraints2.weighty = 1.0;
		getContentPane().add(tutorialTextJLabel, gridBagConstraints2);

		pack();
	}

	private void closeWindowJButtonActionPerformed(java.awt.event.ActionEvent evt) {
		closeWindow();
	}

	/** Closes the dialog */
	final void closeDialog(java.awt.event.WindowEvent evt) {
		closeWindow();
	}

	/**
	 * @return Returns the compositionScreen.
	 */
	public CompositionScreen getCompositionScreen() {
		return compositionScreen;
	}
	/**
	 * @param compositionScreen The compositionScreen to set.
	 */
	public void setCompositionScreen(CompositionScreen compositionScreen) {
		this.compositionScreen = compositionScreen;
	}
	
	/**
	 * @return Returns the tutorialList.
	 */
	public TutorialListInterface getTutorialListInterface() {
		return tutorialListInterface;
	}
	/**
	 * @param tutorialList The tutorialList to set.
	 */
	public void setTutorialListInterface(TutorialListInterface tutorialList) {
		this.tutorialListInterface = tutorialList;
	}

	/** Shows the dialog beside the composition screen and starts the tutorial list. */
	public void show() {
		super.show();
		compositionScreen.show();
		try {
			java.awt.Dimension screenSize = getToolkit().getScreenSize();
			// Leaving any maximized state first lets the explicit size below take effect.
			compositionScreen.setExtendedState(Frame.NORMAL);
			// Example with a 1024-pixel-wide screen: the composition screen gets width 769,
			// covering x 0 to 768, and the dialog starts at x 767 with width 256, so the two
			// windows overlap by two pixels and leave no gap.
			compositionScreen.setSize(screenSize.width * 3 / 4 + 1, screenSize.height);
			setLocation(screenSize.width * 3 / 4 - 1, 0);
			setSize(screenSize.width * 1 / 4, screenSize.height);
		} catch (java.awt.HeadlessException e) {
			// In a headless environment only the trace is printed; the tutorial still starts
			// below.
			e.printStackTrace();
		}
		invalidate();
		// Must run before getNextTutorial(), which returns the current tutorial whose current step
		// is then performed.
		tutorialListInterface.startTutorial();
		tutorialListInterface.getNextTutorial().doCurrentStep();
	}

	/**
	 * Closes this window.
	 */
	public void closeWindow() {
		setVisible(false);
		try {
			// Gives the composition screen the full screen again once the dialog no longer takes
			// the right quarter.
			compositionScreen.setExtendedState(Frame.MAXIMIZED_BOTH);
			compositionScreen.invalidate();
		} catch (java.awt.HeadlessException e) {
		}
		dispose();
	}

	/**
	 * @return Returns the tutorialTextJLabel.
	 */
	public JLabel getTutorialTextJLabel() {
		return tutorialTextJLabel;
	}
}
