/*
 * Prompts for a password and passes it to a LoginController when Ok is pressed. The constructor
 * builds the layout, sizes the dialog to a share of the screen, and binds Escape and the
 * KeyAssignments navigation keys on the root pane. highlightedComponent records which of the
 * password field, Ok button or Cancel button is current; the navigate methods move it and its
 * highlight, and activateComponent clicks the current button. setUserName and setController must
 * be called before the user presses Ok, since okButtonActionPerformed uses both fields.
 */
package brirora.gui.screen;

import brirora.gui.KeyAssignments;
import brirora.gui.buttons.FlashingButton;
import brirora.gui.controller.LoginController;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.KeyStroke;

public class PasswordBox extends javax.swing.JDialog {
    
    /** Creates new form PasswordBox */
    public PasswordBox(java.awt.Frame parent, boolean modal) {
        super(parent,modal);
        initComponents();
        try {
            Dimension d = getToolkit().getScreenSize();
            // On a 1920x1080 screen the dialog is placed at (640, 360) and sized 640x270,
            // replacing the size pack chose in initComponents.
            setLocation(d.width/3, d.height/3);
            setSize(d.width/3, d.height/4);
        }
        catch(HeadlessException e) {
            //nothing happens, if this is trying to run headless
        }
        
        getContentPane().setBackground(new Color(182, 197, 209));
        String cancelActionKey = "CANCEL_ACTION_KEY";
        
        // Escape fires on key press and runs the same path as the Cancel button.
        KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
        
        // The root pane's ancestor-of-focused map makes these bindings active wherever focus sits
        // in the dialog.
        InputMap inputMap = getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        ActionMap actionMap = getRootPane().getActionMap();
        inputMap.put(keyStroke, cancelActionKey);
        actionMap.put(cancelActionKey, new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                cancelButtonActionPerformed(e);
            }
        });
        
        // Navigate up
        inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.NAVIGATE_UP, 0, false), "NAVIGATE_UP");
        actionMap.put("NAVIGATE_UP", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                navigateUp();
            }
        });
        
        // Navigate down
        inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.NAVIGATE_DOWN, 0, false), "NAVIGATE_DOWN");
        actionMap.put("NAVIGATE_DOWN", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                navigateDown();
            }
        });
        
        // Navigate left
        inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.NAVIGATE_LEFT, 0, false), "NAVIGATE_LEFT");
        actionMap.put("NAVIGATE_LEFT", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                navigateLeft();
            }
        });
        
        // Navigate right
        inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.NAVIGATE_RIGHT, 0, false), "NAVIGATE_RIGHT");
        actionMap.put("NAVIGATE_RIGHT", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                navigateRight();
            }
        });
        
        // Alternate activation
        inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.ALT_ACTIVATE, 0, false), "ALT_ACTIVATE");
        actionMap.put("ALT_ACTIVATE", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                activateComponent();
            }
        });
        
        // Navigation starts on the password field, so activating right away clicks Ok, because
        // activateComponent treats every case except Cancel as Ok.
        highlightedComponent = passwordField;
    }
    
    private void initComponents() {
        passwordField = new JPasswordField();
        okButton = new FlashingButton();
        cancelButton = new FlashingButton();
        jLabel1 = new JLabel();
        
        getContentPane().setLayout(new java.awt.GridBagLayout());
        
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });
        
        // Ten columns sets the field's preferred width; it is widened further by fill and weightx.
        passwordField.setColumns(10);
        passwordField.setFont(new java.awt.Font("Dialog", 0, 24));
        
        java.awt.GridBagConstraints gridBagConstraints1;
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        // Spanning two columns keeps the field as wide as the Ok and Cancel buttons together.
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints1.weightx = 1.0;
        getContentPane().add(passwordField, gridBagConstraints1);
        
        okButton.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        okButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/ok_small.gif")));
        okButton.setText("Ok");
        okButton.setFont(new java.awt.Font("Dialog", 1, 24));
        // Null sizes make the buttons use the sizes their UI computes from icon, text and font.
        okButton.setMinimumSize(null);
        okButton.setPreferredSize(null);
        okButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okButtonActionPerformed(evt);
            }
        });
        
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        // The label and field rows have weighty 0, so this button row, the only one with weight,
        // receives all extra vertical space.
        gridBagConstraints1.weighty = 0.05;
        getContentPane().add(okButton, gridBagConstraints1);
        
        cancelButton.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/cancel_small.gif")));
        cancelButton.setText("Cancel");
        cancelButton.setFont(new java.awt.Font("Dialog", 1, 24));
        cancelButton.setMinimumSize(null);
        cancelButton.setPreferredSize(null);
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });
        
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 0.05;
        getContentPane().add(cancelButton, gridBagConstraints1);
        
        jLabel1.setFont(new java.awt.Font("Dialog", 1, 24));
        jLabel1.setText("Enter your password:");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.insets = new java.awt.Insets(10, 10, 10, 10);
        gridBagConstraints1.weightx = 1.0;
        getContentPane().add(jLabel1, gridBagConstraints1);
        
        pack();
    }
    
    final void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Cancel only closes; the controller is not called.
        closeDialog(null);
    }
    
    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // getPassword returns a char array, turned into a String here; the dialog closes after
        // loginUser returns, whatever the login result.
        controller.loginUser(userName, new String(passwordField.getPassword()));
        closeDialog(null);
    }
    
    /** Closes the dialog */
    final void closeDialog(java.awt.event.WindowEvent evt) {
        setVisible(false);
        dispose();
    }
    
    /**
     * Package-visible state filled by the setters; controller is null until setController is
     * called.
     */
    String userName;
    LoginController controller;
    
    JComponent highlightedComponent;
    private JPasswordField passwordField;
    private JLabel jLabel1;
    private FlashingButton okButton;
    private FlashingButton cancelButton;
    
    public void setUserName(String userName) {
        this.userName = userName;
    }
    
    public void setController(LoginController controller) {
        this.controller = controller;
    }
    
    final void navigateUp() {
        // Up always goes back to the field from either button and removes both highlights, since
        // the field has no highlight of its own.
        highlightedComponent = passwordField;
        cancelButton.setHighlighted(false);
        okButton.setHighlighted(false);
        passwordField.requestFocus();
    }
    
    final void navigateDown() {
        // Down moves only from the password field to Ok; from either button it does nothing.
        if(highlightedComponent != passwordField) {
            return;
        }
        highlightedComponent = okButton;
        okButton.setHighlighted(true);
        okButton.requestFocus();
    }
    
    final void navigateLeft() {
        // Left moves only from Cancel to Ok.
        if(highlightedComponent != cancelButton) {
            return;
        }
        cancelButton.setHighlighted(false);
        
        highlightedComponent = okButton;
        okButton.setHighlighted(true);
        okButton.requestFocus();
    }
    
    final void activateComponent() {
        // Cancel is clicked only when it is current; with the password field or Ok current, Ok is
        // clicked and the login is submitted.
        if(highlightedComponent == cancelButton) {
            cancelButton.doClick();
        }
        else {
            okButton.doClick();
        }
    }
    
    final void navigateRight() {
        // Right moves only from Ok to Cancel, so reaching Cancel takes Down then Right.
        if(highlightedComponent != okButton) {
            return;
        }
        
        okButton.setHighlighted(false);
        
        highlightedComponent = cancelButton;
        cancelButton.setHighlighted(true);
        cancelButton.requestFocus();
    }
}
