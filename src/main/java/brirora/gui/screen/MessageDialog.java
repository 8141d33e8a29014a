/*
 * Shows a message or error in a dialog with a stop icon on the left and one large button below.
 * The static showMessageDialog and showAboutBox build the dialog, place it relative to the screen
 * size and show it. The four-argument constructor runs initComponents first, because init,
 * setDialog and setOkButton all use the components it creates. Pressing the button, or Space or
 * Enter while it has focus, hides and disposes the dialog; closing the window from the title bar
 * goes through closeDialog.
 */
package brirora.gui.screen;

import brirora.gui.buttons.FlashingButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Collections;

import javax.swing.AbstractAction;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * A dialog box for errors and messages.
 * 
 */
public class MessageDialog extends javax.swing.JDialog {
    private static boolean isOk = false;
    
    /**
     * Divisors of the screen size used to position and size the dialog.
     */
    private static final int DEFAULT_X_RATIO = 4;
    private static final int DEFAULT_Y_RATIO = 4;

    /**
     * flashingButton1 is the only button; jPanel3 is the outer panel holding jPanel2 (icon and
     * message) above jPanel1 (button), and jPanel3 also carries the keyboard bindings that init
     * adds.
     */
    private FlashingButton flashingButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    
    /**
     * Builds the dialog layout only, without message, button text or key bindings.
     */
    public MessageDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }
    
    /**
     * A Dialog will be shown with the givin message
     * displayed in the dialog and the okText being
     * displayed on the ok button.
     */
    public MessageDialog(java.awt.Frame parent, boolean modal, String dialog, String okText) {
        super(parent, modal);
        initComponents();
        // These calls must follow initComponents, since every component they touch is created
        // there and would otherwise be null.
        init();
        setDialog(dialog);
        setOkButton(okText);
    }
    
    /**
     * initialize the layout of the frame.
     */
    private void initComponents() {
        jPanel3 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        flashingButton1 = new FlashingButton();
        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        getContentPane().setLayout(new java.awt.GridBagLayout());

        setTitle("Message");
        setForeground(Color.lightGray);
        // Closing from the title bar is routed through closeDialog, so the window is disposed
        // rather than only hidden.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                closeDialog(evt);
            }
        });

        jPanel3.setLayout(new java.awt.GridBagLayout());

        jPanel3.setBackground(new Color(182, 197, 209));
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jPanel1.setBackground(new Color(182, 197, 209));
        jPanel1.setPreferredSize(new Dimension(100, 42));
        flashingButton1.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        // getResource returns null when the image is missing from the classpath, and ImageIcon
        // then fails on the null URL, so the dialog cannot be built without this file.
        flashingButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/ok_small.gif")));
        flashingButton1.setText("Ok");
        // Style 1 is Font.BOLD, at 24 points.
        flashingButton1.setFont(new java.awt.Font("Dialog", 1, 24));
        flashingButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                flashingButton1ActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints1;
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel1.add(flashingButton1, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        // Extra vertical space is split by row weight, 1.0 for the message row against 0.2 here;
        // with 120 extra pixels the message gets 100 and the button row 20.
        gridBagConstraints1.weighty = 0.2;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 5);
        jPanel3.add(jPanel1, gridBagConstraints1);

        jPanel2.setLayout(new java.awt.GridBagLayout());

        jPanel2.setBackground(new Color(182, 197, 209));
        jPanel2.setFont(new java.awt.Font("Dialog", 0, 24));
        jPanel2.setMinimumSize(new java.awt.Dimension(249, 42));
        jPanel2.setPreferredSize(new java.awt.Dimension(600, 200));
        jLabel1.setBackground(new Color(182, 197, 209));
        jLabel1.setFont(new java.awt.Font("Dialog", 0, 24));

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        // Column 1 places the message to the right of the icon, which sits in column 0 of the same
        // panel.
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel2.add(jLabel1, gridBagConstraints1);

        jLabel2.setBackground(new Color(182, 197, 209));
        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/images/Stop_man.gif")));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(10, 10, 10, 10);
        jPanel2.add(jLabel2, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel3.add(jPanel2, gridBagConstraints1);

        java.awt.GridBagConstraints gridBagConstraints2;
        gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        getContentPane().add(jPanel3, gridBagConstraints2);

        // pack sizes the dialog to its components' preferred sizes; showAboutBox later overrides
        // this with an explicit size.
        pack();
    }
    
    private void flashingButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        this.setVisible(false);
        this.dispose();
    }

    /** Closes the dialog */
    final void closeDialog(java.awt.event.WindowEvent evt) {
        isOk = false;
        setVisible(false);
        dispose();
    }
    
    /**
     * Highlights the ok button and binds the space and enter keys to it.
     */
    private void init() {
        
        // Bindings in this map fire while focus is anywhere inside jPanel3, such as on the button,
        // not only when jPanel3 itself has focus.
        InputMap inputMap = jPanel3.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        flashingButton1.setHighlighted(true);
        // Passing false for onKeyRelease makes the action fire on key press.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0, false), "SPACE_KEY");
        jPanel3.getActionMap().put("SPACE_KEY", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                spaceOrEnterKeyPressed();
            }
        });
        
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false), "ENTER_KEY");
        jPanel3.getActionMap().put("ENTER_KEY", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                spaceOrEnterKeyPressed();
            }
        });
        // Empty traversal key sets stop Tab and Shift-Tab from moving focus within jPanel3, and
        // the button inherits them, so focus stays on it.
        jPanel3.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        jPanel3.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
    }
    
    /**
     * This method clicks the button if it is focused.
     */
    public void spaceOrEnterKeyPressed() {
        // When the button is not the focus owner the key is ignored; doClick runs the same
        // listener as a mouse click, which disposes the dialog.
        if (flashingButton1.isFocusOwner()) {
            flashingButton1.doClick();
        }
    }
    
    /**
     * string message to display.
     */
    private void setDialog(String dialog) {
        jLabel1.setText(dialog);
    }
    
    /**
     * set button text.
     */
    private void setOkButton(String okText) {
        flashingButton1.setText(okText);
    }
    
    /**
     * Shows a message dialog with the given message and button text.
     */
    public static void showMessageDialog(java.awt.Frame parent, boolean modal, String dialog, String okText) {
        MessageDialog messageDialog = new MessageDialog(parent, modal, dialog, okText);
	try {
		// getScreenSize throws HeadlessException when no display exists; it is caught and the
		// dialog keeps the location it already had.
		Dimension d = messageDialog.getToolkit().getScreenSize();
		// The top-left corner goes to a quarter of each screen dimension, e.g. (480, 270) on a
		// 1920x1080 screen.
		messageDialog.setLocation(d.width/DEFAULT_X_RATIO, d.height/DEFAULT_Y_RATIO);
	}
	catch(HeadlessException e) {
		//if the system is running headless, just do nothing.
	}
        // show is the older form of setVisible(true); for a modal dialog this call blocks until
        // the dialog is disposed.
        messageDialog.show();
    }
    
    /**
     * Displays the about box to the user.
     */
    public static void showAboutBox(java.awt.Frame parent) {
        // The about box is always modal and uses fixed text.
        MessageDialog messageDialog = new MessageDialog(parent, true, "Harmonic Entropy was written by Dana Example, Lee Sample, Kim Placeholder, and Pat Specimen. 2004", "Ok");
        try {
            Dimension d = messageDialog.getToolkit().getScreenSize();
            messageDialog.setLocation(d.width/4, d.height/4);
            // This replaces the packed size with a quarter of the screen, so on 1920x1080 the box
            // is 480x270 at (480, 270).
            messageDialog.setSize(d.width/DEFAULT_X_RATIO, d.height/DEFAULT_Y_RATIO);
        }
        catch(HeadlessException e) {
            //nothing happens, if this is trying to run headless
        }
        messageDialog.show();
    }
}
