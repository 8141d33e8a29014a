/*
 * A modal dialog that asks for a file name in a text field and returns it through the static
 * getFileName, or null when the user cancels. Clicks, Escape, closing the window and keyboard
 * navigation all end in the Ok or Cancel handlers. The field highlightedComponent holds one of
 * three places: the text field, the Ok button or the Cancel button. The navigate methods move it
 * around a fixed layout, with the field above a row that has Ok on the left and Cancel on the
 * right. Cancel empties the field before the dialog closes, so an empty field after show returns
 * means no name.
 */
package brirora.gui.screen;

import brirora.gui.controller.LoginController;

/**
 * opens a dialog with a TextField and Ok, Cancel buttons to get a user to enter a file name for saving.
 */

public class FileBox extends javax.swing.JDialog 
{
    String userName;
	/**
	 * Holds fileNameField, okButton or cancelButton; the navigate methods move it and
	 * activateComponent reads it, and the constructor starts it on the field.
	 */
	javax.swing.JComponent highlightedComponent;
	LoginController controller; 
    /** Creates new form FileBox */
    public FileBox(java.awt.Frame parent, boolean modal) 
    {
        super(parent, modal);
        // Must run before the bindings below and before the last constructor line, which reads
        // fileNameField and would get null without it.
        initComponents();
		/*Pressing escape should be the same as pressing cancel.*/
		String cancelActionKey = "CANCEL_ACTION_KEY";
		// With this mode the root pane bindings fire while any child has focus, for example while
		// the user types in the text field.
		int mode = javax.swing.JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT;
		javax.swing.KeyStroke stroke = javax.swing.KeyStroke.
					   getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE,0, false);
        javax.swing.InputMap inputMap = getRootPane().getInputMap(mode);
        javax.swing.ActionMap actionMap = getRootPane().getActionMap();
        // The same key string has to go into both maps, since it is what ties the keystroke to its
        // action.
        inputMap.put(stroke, cancelActionKey);
        actionMap.put(cancelActionKey,
				new javax.swing.AbstractAction()
				{
					public void actionPerformed(java.awt.event.ActionEvent event)
					{
						// Escape runs the Cancel handler, so the field is emptied and getFileName
						// returns null.
						cancelButtonActionPerformed(event);
					}
				});

		// Each navigation key comes from KeyAssignments and is bound with no modifiers, on key
		// press.
		inputMap.put(javax.swing.KeyStroke.getKeyStroke(brirora.gui.KeyAssignments.NAVIGATE_UP, 0, false),"NAVIGATE_UP");
		actionMap.put("NAVIGATE_UP", new javax.swing.AbstractAction()
				{														  public void actionPerformed(java.awt.event.ActionEvent event)
				{
					navigateUp();
				}
				});
		inputMap.put(javax.swing.KeyStroke.getKeyStroke(brirora.gui.KeyAssignments.NAVIGATE_DOWN, 0, false),"NAVIGATE_DOWN");
		actionMap.put("NAVIGATE_DOWN",new javax.swing.AbstractAction()
				{
					public void actionPerformed(java.awt.event.ActionEvent event)
					{
						navigateDown();
					}
				});

		inputMap.put(javax.swing.KeyStroke.getKeyStroke(brirora.gui.KeyAssignments.NAVIGATE_LEFT, 0, false),"NAVIGATE_LEFT");
		actionMap.put("NAVIGATE_LEFT",new javax.swing.AbstractAction()
				{
					public void actionPerformed(java.awt.event.ActionEvent event)
					{
						navigateLeft();
					}
				});
		inputMap.put(javax.swing.KeyStroke.getKeyStroke(brirora.gui.KeyAssignments.NAVIGATE_RIGHT, 0, false),"NAVIGATE_RIGHT");
		actionMap.put("NAVIGATE_RIGHT",new javax.swing.AbstractAction()
				{
					public void actionPerformed(java.awt.event.ActionEvent event)
					{
						navigateRight();
					}
				});

		// Clicks whichever button is highlighted; if the text field is highlighted, it clicks Ok.
		inputMap.put(javax.swing.KeyStroke.getKeyStroke(brirora.gui.KeyAssignments.ALT_ACTIVATE, 0, false),"ALT_ACTIVATE");
		actionMap.put("ALT_ACTIVATE",new javax.swing.AbstractAction()
				{
					public void actionPerformed(java.awt.event.ActionEvent event)
					{
						activateComponent();
					}
				});
		// Starts on the field, so the first down move goes to Ok and an early activate clicks Ok.
		this.highlightedComponent = this.fileNameField;

    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        java.awt.GridBagConstraints gridBagConstraints;

        jPanel1 = new javax.swing.JPanel();
        buttonPanel = new javax.swing.JPanel();
        okButton = new brirora.gui.buttons.FlashingButton();
        cancelButton = new brirora.gui.buttons.FlashingButton();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        fileNameField = new javax.swing.JTextField();

        getContentPane().setLayout(new java.awt.GridBagLayout());

        setTitle("Enter File Name");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                // Closing the window from its frame counts as Cancel; passing null is harmless
                // because that handler ignores its argument.
                cancelButtonActionPerformed(null);
            }
        });

        jPanel1.setLayout(new java.awt.GridBagLayout());

        jPanel1.setBackground(new java.awt.Color(182, 197, 209));
        jPanel1.setPreferredSize(new java.awt.Dimension(300, 200));
        buttonPanel.setLayout(new java.awt.GridBagLayout());

        okButton.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        okButton.setText("Ok");
        okButton.setFont(new java.awt.Font("Dialog", 1, 24));
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        buttonPanel.add(okButton, gridBagConstraints);

        cancelButton.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        cancelButton.setText("Cancel");
        cancelButton.setFont(new java.awt.Font("Dialog", 1, 24));
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        buttonPanel.add(cancelButton, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel1.add(buttonPanel, gridBagConstraints);

        jLabel1.setFont(new java.awt.Font("Dialog", 1, 24));
        jLabel1.setText("<html>Enter a file name<html>");

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel1.add(jLabel1, gridBagConstraints);

        jLabel2.setFont(new java.awt.Font("Dialog", 1, 24));
        // This suffix is only a label next to the field; getFileName returns the field text
        // without it.
        jLabel2.setText(".hes");

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(10, 0, 10, 10);
        jPanel1.add(jLabel2, gridBagConstraints);

        fileNameField.setFont(new java.awt.Font("Dialog", 0, 24));

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 0);
        jPanel1.add(fileNameField, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        getContentPane().add(jPanel1, gridBagConstraints);

        pack();
    }//GEN-END:initComponents

    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_okButtonActionPerformed
        // Only an empty string is refused, so spaces pass: a field holding "  " has length 2 and
        // closes the dialog.
        if(fileNameField.getText().length() ==0)
        {
            // The file dialog stays open behind the message, so the user can type a name and press
            // Ok again.
            MessageDialog.showMessageDialog(null, true,"You must enter a file name", "Ok");
        }
        else
        {
			 // The text is left in the field because getFileName reads it after show returns.
			 closeDialog(null);
        }
    }//GEN-LAST:event_okButtonActionPerformed
    
    final void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cancelButtonActionPerformed
        // Emptied before closing, so the field is already empty when the blocked show call
        // returns; getFileName then sees length 0 and returns null.
        fileNameField.setText(null); 
        closeDialog(null);
    }//GEN-LAST:event_cancelButtonActionPerformed
    
    /** Closes the dialog */
    final void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
        // Hiding the dialog ends the blocking of a modal show; dispose then releases its native
        // window, while the Java objects such as the field remain readable.
        setVisible(false);
        dispose();
    }//GEN-LAST:event_closeDialog
    
    public void setUserName(String name)
    {
        userName = name;
    }
    
    public void setController(LoginController controller)
    {
        this.controller = controller;
    }

    final void navigateUp()
	{ /*the only component above the ok/cancel buttons is the
	   *file name field, so go to that field.
	   */
		this.highlightedComponent = this.fileNameField;
		// Both buttons are cleared because the move can start from either one.
		this.cancelButton.setHighlighted(false);
		this.okButton.setHighlighted(false);
		this.fileNameField.requestFocus();
	}

	final void navigateDown()
	{
		// Up and down only switch between the field and the button row, so down from a button does
		// nothing.
		if(this.highlightedComponent != this.fileNameField)
		{ // we must already be on ok-cancel button
			return;
		}
		this.highlightedComponent = this.okButton;
		// Down always lands on Ok; the path to Cancel is down and then right.
		this.okButton.setHighlighted(true);
		this.okButton.requestFocus();
	}

	final void navigateRight()
	{
		if(this.highlightedComponent != this.okButton)
		{ // only the ok button has a component to its right
			return;
		}
		this.okButton.setHighlighted(false);
		this.highlightedComponent = this.cancelButton;
		this.cancelButton.setHighlighted(true);
		this.cancelButton.requestFocus();
	}

	final void activateComponent()
	{
		// Any highlight other than Cancel, including the text field, clicks Ok, and doClick runs
		// the same listener as a mouse click, so the empty-name check still applies.
		if(this.highlightedComponent == this.cancelButton)
		{
			cancelButton.doClick();
		}
		else
		{
			okButton.doClick();
		}
	}

	final void navigateLeft()
	{
		// Left only moves from Cancel to Ok; on Ok or on the field it does nothing.
		if(this.highlightedComponent != this.cancelButton)
		{ // only the cancel button has a component to its left
			return;
		}
		this.cancelButton.setHighlighted(false);
		this.highlightedComponent = this.okButton;
		this.okButton.setHighlighted(true);
		this.okButton.requestFocus();
	}
	/**
	 * shows the dialog and returns the user entered String
	 * or null if no file name was entered or Cancel was pressed
    */
    public static String getFileName()
    {
        // No owner frame is given, and modal is true, so the show call below blocks.
        FileBox fb = new FileBox(null, true);
        // Returns only after the dialog has been hidden by Ok with a non-empty name, by Cancel, by
        // Escape or by closing the window.
        fb.show();
        // Cancel and every path that goes through it leave the field empty, so each of them ends
        // here with null.
        if(fb.fileNameField.getText().length() ==0)
        {
            return null;
        }
        else
        {
            // The name is returned exactly as typed: untrimmed and without the suffix shown in the
            // label.
            return fb.fileNameField.getText();
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel buttonPanel;
    private brirora.gui.buttons.FlashingButton cancelButton;
    private javax.swing.JTextField fileNameField;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private brirora.gui.buttons.FlashingButton okButton;
    // End of variables declaration//GEN-END:variables
    
}
