/*
 * Shows an About dialog with a bordered picture, three bold text lines and an Ok button stacked in
 * one column on a coloured panel. The constructor builds the widgets and then wires the keyboard.
 * Space or Enter on the panel clicks the button when it has focus. The Ok button and the window's
 * close box both hide and dispose the dialog. showAboutBox is the usual entry point: it opens the
 * dialog modally at half the screen size, centred.
 */
package brirora.gui.screen;

import brirora.gui.buttons.FlashingButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Collections;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;

public class AboutBox extends JDialog {

  /**
   * initComponents must run before init, because init reads jPanel1 and flashingButton1, which
   * stay null until initComponents assigns them.
   */
  public AboutBox(Frame parent, boolean modal) {
    super(parent, modal);
    initComponents();
    init();
  }

  private void initComponents() {//GEN-BEGIN:initComponents
    jPanel1 = new JPanel();
    flashingButton1 = new FlashingButton();
    pictureJLabel = new JLabel();
    jLabel2 = new JLabel();
    jLabel3 = new JLabel();
    jLabel1 = new JLabel();

    getContentPane().setLayout(new GridBagLayout());

    setTitle("About Harmonic Entropy");
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        closeDialog(e);
      }
    });

    jPanel1.setLayout(new GridBagLayout());

    jPanel1.setBackground(new Color(174, 200, 221));
    flashingButton1.setBorder(new BevelBorder(BevelBorder.RAISED));
    flashingButton1.setIcon(new ImageIcon(getClass().getResource(
        "/brirora/resources/ButtonIcons32x32/ok_small.gif")));
    flashingButton1.setText("Ok");
    // Style 1 is Font.BOLD, the same style used by every label below.
    flashingButton1.setFont(new Font("Dialog", 1, 24));
    flashingButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        flashingButton1ActionPerformed(e);
      }
    });

    // The button sits in row 4, under the picture and the three text rows. With fill BOTH and
    // weights of 1 it stretches to take its share of any extra space.
    GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 4;
    gridBagConstraints1.fill = GridBagConstraints.BOTH;
    gridBagConstraints1.weightx = 1.0;
    gridBagConstraints1.weighty = 1.0;
    jPanel1.add(flashingButton1, gridBagConstraints1);

    pictureJLabel.setIcon(new ImageIcon(getClass().getResource(
        "/brirora/resources/images/briroRa.JPG")));
    pictureJLabel.setBorder(new LineBorder(new Color(0, 0, 0)));

    GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
    gridBagConstraints2.gridx = 0;
    gridBagConstraints2.gridy = 0;
    gridBagConstraints2.weightx = 1.0;
    gridBagConstraints2.weighty = 1.0;
    // The picture shares the spare space with the button through its weights, but it has no fill,
    // so it stays at its natural size and is centred in its cell.
    jPanel1.add(pictureJLabel, gridBagConstraints2);

    jLabel2.setFont(new Font("Dialog", 1, 24));
    jLabel2.setText("Written by Alex Rowan, Jamie Cole,");

    GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
    gridBagConstraints3.gridx = 0;
    gridBagConstraints3.gridy = 1;
    // The text rows keep the default weights of 0, so they hold their preferred height while the
    // picture and button absorb any resizing.
    jPanel1.add(jLabel2, gridBagConstraints3);

    jLabel3.setFont(new Font("Dialog", 1, 24));
    jLabel3.setText("Sam Quill, and Robin Hart.");

    GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
    gridBagConstraints4.gridx = 0;
    gridBagConstraints4.gridy = 2;
    jPanel1.add(jLabel3, gridBagConstraints4);

    jLabel1.setFont(new Font("Dialog", 1, 24));
    jLabel1.setText("Version 1.0 Copyright 2004.");

    GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
    gridBagConstraints5.gridx = 0;
    gridBagConstraints5.gridy = 3;
    jPanel1.add(jLabel1, gridBagConstraints5);

    GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
    gridBagConstraints6.gridx = 0;
    gridBagConstraints6.gridy = 0;
    gridBagConstraints6.fill = GridBagConstraints.BOTH;
    gridBagConstraints6.weightx = 1.0;
    gridBagConstraints6.weighty = 1.0;
    // The panel fills the whole content pane, so its background colour shows across the full
    // dialog.
    getContentPane().add(jPanel1, gridBagConstraints6);

    // Packing gives the dialog its preferred size. showAboutBox then replaces that size with one
    // based on the screen.
    pack();
  }//GEN-END:initComponents

  /**
   * Clicking Ok closes the dialog the same way as closeDialog, so both paths release its window
   * resources.
   */
  private void flashingButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_flashingButton1ActionPerformed
    setVisible(false);
    dispose();
  }//GEN-LAST:event_flashingButton1ActionPerformed

  /** Closes the dialog */
  final void closeDialog(WindowEvent evt) {//GEN-FIRST:event_closeDialog
    setVisible(false);
    dispose();
  }//GEN-LAST:event_closeDialog

  /**
   * Initialize.
   */
  private void init() {

    // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes the bindings below fire while the button, a child
    // of the panel, holds focus.
    InputMap im = jPanel1.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    // the flashing button has focus
    flashingButton1.setHighlighted(true);
    flashingButton1.requestFocus();

    // the space key acts as a mouse click
    KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0, false);
    // The last argument, false, binds the key press rather than the release.
    im.put(key, "SPACE_KEY");
    jPanel1.getActionMap().put("SPACE_KEY", new AbstractAction() {
      public void actionPerformed(ActionEvent a) {
        spaceOrEnterKeyPressed();
      }
    });

    // the enter key acts as a mouse click
    KeyStroke key2 = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);
    im.put(key2, "ENTER_KEY");
    jPanel1.getActionMap().put("ENTER_KEY", new AbstractAction() {
      public void actionPerformed(ActionEvent a) {
        spaceOrEnterKeyPressed();
      }
    });

    // Turn off control of focus-traversal
    jPanel1.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
                                  Collections.EMPTY_SET);
    // With no traversal keys in either direction, Tab and Shift-Tab cannot move focus off the
    // button inside the panel.
    jPanel1.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
                                  Collections.EMPTY_SET);
  }

  /**
   * Checks which component has focus, then returns the focused buttons action
   * information to the button using the "click-button" method.
   */
  public void spaceOrEnterKeyPressed() {
    // buttons
    if (flashingButton1.isFocusOwner()) {
      // doClick fires the button's action listener, so Space or Enter closes the dialog just as a
      // mouse click would.
      flashingButton1.doClick();
      return;
    }
  }

  /**
   * Shows the about box centered on the screen.
   */
  public static void showAboutBox(Frame parent) {

    // The dialog is modal, so show returns only after the user closes it.
    AboutBox dialog = new AboutBox(parent, true);
    try {
      Dimension screenSize = dialog.getToolkit().getScreenSize();
      // On a 1280x1024 screen the dialog is placed at (320, 256) and sized 640x512, which leaves a
      // quarter of the screen on each side and so centres it.
      dialog.setLocation(screenSize.width / 4, screenSize.height / 4);
      dialog.setSize((int) (screenSize.width / 2.0),
                     (int) (screenSize.height / 2.0));
    }
    catch (HeadlessException e) {
    }

    dialog.show();
  }

  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JLabel jLabel1;
  private javax.swing.JLabel jLabel2;
  private javax.swing.JLabel jLabel3;
  private javax.swing.JPanel jPanel1;
  /**
   * The button is the only focus target that spaceOrEnterKeyPressed checks.
   */
  private brirora.gui.buttons.FlashingButton flashingButton1;
  private javax.swing.JLabel pictureJLabel;
  // End of variables declaration//GEN-END:variables

}
