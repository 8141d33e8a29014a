/*
 * A confirmation dialog that shows an icon, a message label and two flashing buttons, and reports
 * the choice through a shared static flag. showConfirmDialog runs the five-argument constructor,
 * which calls initComponents, then init for the key bindings, then sets the three texts. It then
 * places the dialog relative to the screen size, shows it and returns the flag. The Ok handler
 * sets the flag to true, while the Cancel handler and the window-close handler set it to false,
 * and each one hides and disposes the dialog. The result reflects this dialog's choice only when
 * modal is true, because only then does show block until one of those handlers runs.
 */
package brirora.gui.screen;

import java.awt.KeyboardFocusManager;
import java.util.Collections;

/**
 * a dialog with a message and Ok and Cancel buttons
 * The ConfirmDialog can be shown in one step by calling
 * the static method showConfirmDialog
 */
public class ConfirmDialog extends javax.swing.JDialog {
    /**
     * Shared by every instance and written by whichever handler ran last; showConfirmDialog reads
     * it right after show returns, so concurrent dialogs would overwrite each other's answer.
     */
    private  static boolean isOk = false;
    /**
     * Divisor applied to the screen width and height to get the dialog's top-left corner; on a
     * 1920x1080 screen the dialog is placed at (480, 270).
     */
    private static final int DEFAULT_X_RATIO = 4;
    private static final int DEFAULT_Y_RATIO = 4;
    /** Creates new form ConfirmDialog */
    public ConfirmDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }
    /**
     *Creates the dialog and sets the appropriate values
     */
    public ConfirmDialog(java.awt.Frame parent, boolean modal, String dialogText, String okText, String cancelText) {
        super(parent, modal);
        initComponents();
        // Must follow initComponents, because init reads jPanel3 and flashingButton1, which are
        // null until that method creates them.
        this.init();
        setDialog(dialogText);
        setOkButton(okText);
        setCancelButton(cancelText);
    }
    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        jPanel3 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        flashingButton1 = new brirora.gui.buttons.FlashingButton();
        flashingButton2 = new brirora.gui.buttons.FlashingButton();
        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        // The layout nests three panels: jPanel3 fills the content pane, jPanel2 (icon and
        // message) takes row 0 and jPanel1 (the buttons) takes row 1.
        getContentPane().setLayout(new java.awt.GridBagLayout());

        setTitle("Confirm");
        setForeground(java.awt.Color.lightGray);
        // Closing the window through its frame counts as Cancel, because closeDialog clears the
        // flag before disposing.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jPanel3.setLayout(new java.awt.GridBagLayout());

        jPanel3.setBackground(new java.awt.Color(182, 197, 209));
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jPanel1.setBackground(new java.awt.Color(182, 197, 209));
        jPanel1.setPreferredSize(new java.awt.Dimension(100, 60));
        flashingButton1.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        flashingButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/ok_small.gif")));
        flashingButton1.setText("Ok");
        flashingButton1.setFont(new java.awt.Font("Dialog", 1, 24));
        flashingButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                flashingButton1ActionPerformed(evt);
            }
        });

        // The Ok button goes in column 0 and Cancel in column 1; both have weightx 1.0, so they
        // split the row's width equally.
        java.awt.GridBagConstraints gridBagConstraints1;
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(flashingButton1, gridBagConstraints1);

        flashingButton2.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        flashingButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/cancel_small.gif")));
        flashingButton2.setText("Cancel");
        flashingButton2.setFont(new java.awt.Font("Dialog", 1, 24));
        flashingButton2.setPreferredSize(new java.awt.Dimension(101, 42));
        flashingButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                flashingButton2ActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints2;
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        gridBagConstraints2.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel1.add(flashingButton2, gridBagConstraints2);

        java.awt.GridBagConstraints gridBagConstraints;
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        // The message row has weighty 1.0 and this row has 0.2, so of any extra height the message
        // row gets 1.0/1.2, about 83%, and the buttons get the rest.
        gridBagConstraints.weighty = 0.2;
        jPanel3.add(jPanel1, gridBagConstraints);

        jPanel2.setLayout(new java.awt.GridBagLayout());

        jPanel2.setBackground(new java.awt.Color(182, 197, 209));
        jPanel2.setFont(new java.awt.Font("Dialog", 0, 24));
        jPanel2.setMinimumSize(new java.awt.Dimension(249, 42));
        jPanel2.setPreferredSize(new java.awt.Dimension(600, 200));
        jLabel1.setBackground(new java.awt.Color(182, 197, 209));
        jLabel1.setFont(new java.awt.Font("Dialog", 0, 24));

        java.awt.GridBagConstraints gridBagConstraints5;
        gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 1;
        gridBagConstraints5.gridy = 0;
        gridBagConstraints5.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints5.weightx = 1.0;
        gridBagConstraints5.weighty = 1.0;
        // The message label goes in column 1 with all the weight, so it takes the width left over
        // after the icon in column 0.
        jPanel2.add(jLabel1, gridBagConstraints5);

        jLabel2.setBackground(new java.awt.Color(182, 197, 209));
        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/images/Stop_man.gif")));

        java.awt.GridBagConstraints gridBagConstraints6;
        gridBagConstraints6 = new java.awt.GridBagConstraints();
        gridBagConstraints6.gridx = 0;
        gridBagConstraints6.gridy = 0;
        gridBagConstraints6.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints6.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints6.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel2.add(jLabel2, gridBagConstraints6);

        java.awt.GridBagConstraints gridBagConstraints3;
        gridBagConstraints3 = new java.awt.GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 0;
        gridBagConstraints3.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints3.weightx = 1.0;
        gridBagConstraints3.weighty = 1.0;
        jPanel3.add(jPanel2, gridBagConstraints3);

        java.awt.GridBagConstraints gridBagConstraints4;
        gridBagConstraints4 = new java.awt.GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 0;
        gridBagConstraints4.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints4.weightx = 1.0;
        gridBagConstraints4.weighty = 1.0;
        getContentPane().add(jPanel3, gridBagConstraints4);

        // Sizes the dialog from the preferred sizes, mainly the 600x200 message panel and the
        // 100x60 button panel.
        pack();
    }
    // </editor-fold>//GEN-END:initComponents

    private void flashingButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_flashingButton2ActionPerformed
        // Cancel: the flag is cleared before dispose, so a blocked show call sees false on return.
        flashingButton1.setHighlighted(false);
        flashingButton2.setHighlighted(true);
        setVisible(false);
        isOk = false;
        dispose();

}//GEN-LAST:event_flashingButton2ActionPerformed

    private void flashingButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_flashingButton1ActionPerformed
        flashingButton2.setHighlighted(false);
        flashingButton1.setHighlighted(true);
        
        // Set before the dialog is hidden, because hiding a modal dialog releases the show call
        // that then reads this flag.
        isOk = true;
        
        
        setVisible(false);
        dispose();

}//GEN-LAST:event_flashingButton1ActionPerformed
    
    /** Closes the dialog */
    final void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
        isOk = false;
        setVisible(false);
        dispose();
}//GEN-LAST:event_closeDialog
    
    private void init()
    {
        // With WHEN_ANCESTOR_OF_FOCUSED_COMPONENT these bindings fire whenever any component
        // inside jPanel3, such as either button, has keyboard focus.
        javax.swing.InputMap inputMap = jPanel3.getInputMap(javax.swing.JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // Ok starts highlighted, but the highlight alone does not give it focus, and
        // spaceOrEnterKeyPressed acts only on the focus owner.
        flashingButton1.setHighlighted(true);
        /*we start of focusing on the ok button and must reroute the
         *keyEvents so they are triggered while the buttons are focused
         *(isFocusOwner())
         */
        inputMap.put(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_LEFT, 0, false), "LEFT_KEY");
        // The action-map key must match the input-map name exactly, or the stroke is caught but
        // does nothing.
        this.jPanel3.getActionMap().put("LEFT_KEY",new javax.swing.AbstractAction()
                               {
                                   public void actionPerformed(java.awt.event.ActionEvent evt)
                                   {
                                      leftKeyPressed();
                                   }
                               }
                              ) ;
        
        inputMap.put(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_RIGHT, 0, false), "RIGHT_KEY");
        this.jPanel3.getActionMap().put("RIGHT_KEY",new javax.swing.AbstractAction()
                               {
                                   public void actionPerformed(java.awt.event.ActionEvent evt)
                                   {
                                      rightKeyPressed();
                                   }
                               }
                              ) ;
        // Space and Enter share one handler, so both keys activate whichever button currently owns
        // focus.
        inputMap.put(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_SPACE, 0, false), "SPACE_KEY");
         this.jPanel3.getActionMap().put("SPACE_KEY",new javax.swing.AbstractAction()
                               {
                                   public void actionPerformed(java.awt.event.ActionEvent evt)
                                   {
                                      spaceOrEnterKeyPressed();
                                   }
                               }
                              ) ;
         inputMap.put(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ENTER, 0, false), "ENTER_KEY");
         this.jPanel3.getActionMap().put("ENTER_KEY",new javax.swing.AbstractAction()
                               {
                                   public void actionPerformed(java.awt.event.ActionEvent evt)
                                   {
                                      spaceOrEnterKeyPressed();
                                   }
                               }
                              ) ;
        
        /*Disabling traversal keys means that the only keys
          that will have any use are left, right, enter and space
		 */
         jPanel3.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
         // With both traversal sets empty, Tab and Shift-Tab no longer move focus inside jPanel3,
         // so the arrow keys are the only way to switch buttons.
         jPanel3.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        
    }
    
    /**
     * Selects Ok. Both the highlight and the focus are moved so that the visual state and the
     * Space/Enter target stay the same; pressing it again when Ok is already selected just repeats
     * the same state.
     */
    public void leftKeyPressed()
    {
        flashingButton2.setHighlighted(false);
        flashingButton1.setHighlighted(true);
        flashingButton1.requestFocus();
        
        
    }
    
    /**
     * Selects Cancel, the mirror of leftKeyPressed.
     */
    public void rightKeyPressed()
    {
        flashingButton1.setHighlighted(false);
        flashingButton2.setHighlighted(true);
        flashingButton2.requestFocus();
    }
    
    public void spaceOrEnterKeyPressed()
    {
        // Chooses by focus owner, not by highlight; if neither button has focus, for example right
        // after opening with the Ok highlight set but focus elsewhere, the key press does nothing.
        if(flashingButton1.isFocusOwner())
        {
            // doClick fires the button's action listeners, so the result is the same as a mouse
            // click: the flag is set and the dialog is disposed.
            flashingButton1.doClick();
        }
        else if(flashingButton2.isFocusOwner())
        {
            flashingButton2.doClick();
        }
    }
    /**
     * set the text of the dialog
     */
    private void setDialog(String text)
    {
        this.jLabel1.setText(text);
    }
    /**
     * set the text of the ok button
     */
    private void setOkButton(String text)
    {
        flashingButton1.setText(text);
    }
    /**
     * set the text of the cancel button
     */
    private void setCancelButton(String text)
    {
        flashingButton2.setText(text);
    }
    /**
     * Convenience method for creating and showing a ConfirmDialog calls the constructor
     * @param parent the parent
     * @param modal if the dialog is modal or not, 
     * @return true if Ok button pressed, false if otherwise
     */
    public static boolean showConfirmDialog(java.awt.Frame parent, boolean modal, String dialogText, String okText,
                                      String cancelText )
    {
        // The dialog is fully built, with bindings and texts, before it is positioned or shown.
        ConfirmDialog dialog = new ConfirmDialog(parent, modal,dialogText, okText, cancelText );
        try
        {
            // getScreenSize throws HeadlessException when no display is available; the exception
            // is printed and the dialog keeps its default location.
            java.awt.Dimension d = dialog.getToolkit().getScreenSize();
            dialog.setLocation(d.width / DEFAULT_X_RATIO, d.height / DEFAULT_Y_RATIO);
        }
        catch (java.awt.HeadlessException e)
        {
           e.printStackTrace();
        }

        // For a modal dialog this call blocks until a handler hides it; for a non-modal one it
        // returns at once, before any choice is made.
        dialog.show();
        // Reads the shared static flag rather than any state of this dialog instance.
        return isOk;
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private brirora.gui.buttons.FlashingButton flashingButton1;
    /**
     * The Cancel button, in column 1; flashingButton1, just above, is the Ok button in column 0.
     */
    private brirora.gui.buttons.FlashingButton flashingButton2;
    /**
     * Holds the message text set by setDialog.
     */
    private javax.swing.JLabel jLabel1;
    /**
     * Shows only the fixed stop image and has no text.
     */
    private javax.swing.JLabel jLabel2;
    /**
     * The button row, placed in row 1 of jPanel3.
     */
    private javax.swing.JPanel jPanel1;
    /**
     * The icon-and-message row, placed in row 0 of jPanel3.
     */
    private javax.swing.JPanel jPanel2;
    /**
     * The root panel, holding both rows as well as the arrow, Space and Enter key bindings.
     */
    private javax.swing.JPanel jPanel3;
    
    // End of variables declaration//GEN-END:variables
    
}
