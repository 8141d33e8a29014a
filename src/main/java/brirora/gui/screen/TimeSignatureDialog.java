package brirora.gui.screen;

import brirora.gui.KeyAssignments;
import brirora.gui.buttons.FlashingButton;
import brirora.gui.panel.TimeSignaturePanel;
import brirora.music.Score;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 *  Working dialog for setting up a time signature change.
 */
public class TimeSignatureDialog extends JDialog {

  private Score score;

  /**
   * Holds 0, the int default, until setCurrentMeasure is called.
   */
  private int currentMeasure;

  /**
   * Only stored and forwarded to the panel; nothing else in this class reads it.
   */
  private int lastMeasureInScore;

  private static final int OK_BUTTON = 0;

  private static final int CANCEL_BUTTON = 1;

  /**
   * Remembers which button lights up when the cursor enters the button group. Leaving the group
   * does not reset it.
   */
  private int highlightedButton = OK_BUTTON;

  private static final int TIME_SIGNATURE_GROUP = 0;

  private static final int BUTTON_GROUP = 1;

  /**
   * TIME_SIGNATURE_GROUP sends keys to the panel; BUTTON_GROUP moves between OK and Cancel.
   */
  private int cursorAtGroup = TIME_SIGNATURE_GROUP;

  /**the buttons and the time signature panel*/
  private FlashingButton cancelJButton;

  private FlashingButton okJButton;

  private TimeSignaturePanel timeSignatureJPanel;


  /**
   *  Constructor for the TimeSignatureDialog object
   *
   *@param  frame  the Dialog's owner
   *@param  modal  is the screen modal?
   */
  public TimeSignatureDialog(Frame frame, boolean modal) {
    super(frame, modal);
    // Must run first: the bindings go on the root pane, and the last step calls
    // timeSignatureJPanel, which is created there.
    initComponents();
    //add key bindings for the up, down, left, right, space bar and enter keys.
    InputMap inputMap = this.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    //The up key
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.NAVIGATE_UP, 0, false), "NAVIGATE_UP");
    this.getRootPane().getActionMap().put("NAVIGATE_UP", new TimeSignatureNavigateUpAction(this));
    //The down key
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.NAVIGATE_DOWN, 0, false), "NAVIGATE_DOWN");
    this.getRootPane().getActionMap().put("NAVIGATE_DOWN", new TimeSignatureNavigateDownAction(this));
    //The Right key
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.NAVIGATE_RIGHT, 0, false), "NAVIGATE_RIGHT");
    this.getRootPane().getActionMap().put("NAVIGATE_RIGHT", new TimeSignatureNavigateRightAction(this));
    //The Left key
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.NAVIGATE_LEFT, 0, false), "NAVIGATE_LEFT");
    this.getRootPane().getActionMap().put("NAVIGATE_LEFT", new TimeSignatureNavigateLeftAction(this));
    //The Space Key
    inputMap.put(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_SPACE, 0, false), "SPACE_KEY");
    this.getRootPane().getActionMap().put("SPACE_KEY", new TimeSignatureSpaceKeyAction(this));
    //The enter key
    inputMap.put(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ENTER, 0, false), "ENTER_KEY");
    this.getRootPane().getActionMap().put("ENTER_KEY", new TimeSignatureEnterKeyAction(this));
    //get the screen dimensions and set the window size accordingly
    try {
      Toolkit tk = this.getToolkit();
      Dimension screenSize = tk.getScreenSize();
      // A quarter offset and half size center the dialog; a 1920x1080 screen gives 960x540 at
      // (480, 270).
      this.setLocation(screenSize.width / 4, screenSize.height / 4);
      this.setSize(screenSize.width / 2, screenSize.height / 2);
    }
    catch (HeadlessException he) {
    }
    //set the time signature panel defaults
    timeSignatureJPanel.setHighlightedTimeSigIndex(0);
  }


  /**
   *  This method is called from within the constructor to initialize the form.
   */
  private void initComponents() {
    timeSignatureJPanel = new brirora.gui.panel.TimeSignaturePanel();
    okJButton = new FlashingButton();
    cancelJButton = new FlashingButton();
    getContentPane().setLayout(new GridBagLayout());
    this.setTitle("Time Signature Change Screen");
    this.addWindowListener(new TimeSignatureWindowClosingListener(this));
    GridBagConstraints gridBagConstraints;
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weighty = 1.0;
    // The panel spans both button columns and takes all spare height. There is no inset between it
    // and the buttons.
    getContentPane().add(timeSignatureJPanel, gridBagConstraints);
    // getResource gives null if the gif is not on the classpath, and ImageIcon cannot be built
    // from null.
    okJButton.setIcon(
        new ImageIcon(this.getClass().getResource("/brirora/resources/ButtonIcons32x32/ok_small.gif")));
    okJButton.setText("Ok");
    okJButton.setFont(new Font("Dialog", Font.BOLD, 24));
    okJButton.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
            okJButtonActionPerformed(evt);
          }
        });

    gridBagConstraints = new GridBagConstraints();
    // OK takes the left column and Cancel the right in row 1. Equal weightx splits the width
    // evenly.
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    getContentPane().add(okJButton, gridBagConstraints);
    cancelJButton.setIcon(
        new ImageIcon(this.getClass().getResource("/brirora/resources/ButtonIcons32x32/cancel_small.gif")));
    cancelJButton.setText("Cancel");
    cancelJButton.setFont(new Font("Dialog", Font.BOLD, 24));
    cancelJButton.addActionListener(
        new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
            cancelJButtonActionPerformed(evt);
          }
        });

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    getContentPane().add(cancelJButton, gridBagConstraints);
    // The constructor replaces this packed size with one based on the screen, unless the screen
    // size cannot be read.
    pack();
  }


  /**
   *  Implements the okJButtonActionPerformed action.
   *
   *@param  evt  The ActionEvent that spawned this instance.
   */
  private void okJButtonActionPerformed(ActionEvent evt) {
    // A rejected change leaves the dialog open.
    if (timeSignatureJPanel.acceptTimeSignatureChange()) {
      dispose();
    }
  }


  /**
   *  Implements the cancelJButtonActionPerformed action.
   *
   *@param  evt  The ActionEvent that spawned this instance.
   */
  private void cancelJButtonActionPerformed(ActionEvent evt) {
    dispose();
  }


  /**
   *  Closes the dialog when the windowClosing event is detected.
   *
   *@param  evt  The WindowEvent object that spawned this instance.
   */
  final void closeDialog(WindowEvent evt) {
    // Closing the window ends like Cancel: nothing is accepted.
    setVisible(false);
    dispose();
  }


  /**
   *  Gets the the score associated with this class
   *
   *@return    the score associated with this class
   */
  public Score getScore() {
    return score;
  }


  /**
   *  Sets the the score associated with this class
   *
   *@param  newScore  the Score the dialog is operating upon
   */
  public void setScore(Score newScore) {
    score = newScore;
    // The score is kept here for getScore and in the panel; this setter keeps both in step.
    timeSignatureJPanel.setScore(newScore);
  }


  /**
   *  Gets the currentMeasure attribute of the TimeSignatureDialog object
   *
   *@return    The currentMeasure value
   */
  public int getCurrentMeasure() {
    return this.currentMeasure;
  }


  /**
   *  Sets the currentMeasure attribute of the TimeSignatureDialog object
   *
   *@param  newMeasure  The new currentMeasure value
   */
  public void setCurrentMeasure(int newMeasure) {
    currentMeasure = newMeasure;
    timeSignatureJPanel.setCurrentMeasure(newMeasure);
  }


  /**
   *  Gets the lastMeasureInScore attribute of the TimeSignatureDialog object
   *
   *@return    The lastMeasureInScore value
   */
  public int getLastMeasureInScore() {
    return this.lastMeasureInScore;
  }


  /**
   *  Sets the lastMeasureInScore attribute of the TimeSignatureDialog object
   *
   *@param  newLastMeasure  The new lastMeasureInScore value
   */
  public void setLastMeasureInScore(int newLastMeasure) {
    lastMeasureInScore = newLastMeasure;
    // Stored for the getter and passed on to the panel.
    timeSignatureJPanel.setLastMeasureInScore(newLastMeasure);
  }


  /**
   *  Navigate the screen up one row
   */
  public void navigateUp() {
    // On the top row, up does nothing; it does not wrap to the buttons.
    if (cursorAtGroup == TIME_SIGNATURE_GROUP && !timeSignatureJPanel.navigationIsAtTop()) {
      timeSignatureJPanel.navigateUp();
    }
    else if (cursorAtGroup == BUTTON_GROUP) {
      //cancel any highlighted buttons
      okJButton.setHighlighted(false);
      cancelJButton.setHighlighted(false);
      //highlight the appropriate row
      timeSignatureJPanel.getMeasureSelectJPanel().
          setHighlightedOptionIndex(3);
      // Returns to row 3 of the measure select panel. highlightedButton is left alone, so going
      // down again restores the same button.
      cursorAtGroup = TIME_SIGNATURE_GROUP;
    }
  }


  /**
   *  Navigate the screen down one row
   */
  public void navigateDown() {
    if (cursorAtGroup == TIME_SIGNATURE_GROUP && !timeSignatureJPanel.navigationIsAtBottom()) {
      timeSignatureJPanel.navigateDown();
    }
    else if (cursorAtGroup == TIME_SIGNATURE_GROUP && timeSignatureJPanel.navigationIsAtBottom()) {
      // Reached only from the bottom row of the panel. Index -1 clears the panel's highlight.
      cursorAtGroup = BUTTON_GROUP;
      //cancel any highlighted items from the other panel
      timeSignatureJPanel.getMeasureSelectJPanel().
          setHighlightedOptionIndex(-1);
      if (highlightedButton == OK_BUTTON) {
        okJButton.setHighlighted(true);
        okJButton.requestFocus();
      }
      else {
        cancelJButton.setHighlighted(true);
        // Focus moves to the button, but the root pane bindings still send the keys here.
        cancelJButton.requestFocus();
      }
    }
  }


  /**
   *  Navigate the screen left one unit
   */
  public void navigateLeft() {
    // Left and right only toggle between the buttons, with no wrap.
    if (cursorAtGroup == TIME_SIGNATURE_GROUP) {
      timeSignatureJPanel.navigateLeft();
    }
    else if (cursorAtGroup == BUTTON_GROUP && highlightedButton == CANCEL_BUTTON) {
      highlightedButton = OK_BUTTON;
      cancelJButton.setHighlighted(false);
      okJButton.setHighlighted(true);
      okJButton.requestFocus();
    }
  }


  /**
   *  Navigate the screen right one unit
   */
  public void navigateRight() {
    if (cursorAtGroup == TIME_SIGNATURE_GROUP) {
      timeSignatureJPanel.navigateRight();
    }
    else if (cursorAtGroup == BUTTON_GROUP && highlightedButton == OK_BUTTON) {
      highlightedButton = CANCEL_BUTTON;
      okJButton.setHighlighted(false);
      cancelJButton.setHighlighted(true);
      cancelJButton.requestFocus();
    }
  }


  /**
   *  The space or enter key has been pressed
   */
  final void spaceOrEnterKeyPressed() {
    if (cursorAtGroup == TIME_SIGNATURE_GROUP) {
      timeSignatureJPanel.spaceOrEnterKeyPressed();
    }
    else if (cursorAtGroup == BUTTON_GROUP) {
      // The choice is read from highlightedButton, which only ever holds OK_BUTTON or
      // CANCEL_BUTTON, so in the button group one of them always acts.
      if (highlightedButton == OK_BUTTON) {
        //perform the time signature change and close only if it was accepted
        if (timeSignatureJPanel.acceptTimeSignatureChange()) {
          dispose();
        }
      }
      else if (highlightedButton == CANCEL_BUTTON) {
        dispose();
      }
    }
  }

}
