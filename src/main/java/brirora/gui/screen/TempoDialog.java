package brirora.gui.screen;

import brirora.gui.KeyAssignments;
import brirora.gui.buttons.FlashingButton;
import brirora.gui.panel.TempoPanel;
import brirora.music.Score;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;

/**
 *  Dialog for setting up a tempo change.
 */
public class TempoDialog extends JDialog {

  private Score score;

  /**
   * Stays -1 from init() until setCurrentMeasure is called. init() runs last in every constructor,
   * so no constructor leaves another value here.
   */
  private int currentMeasure;

  private static final int OK_BUTTON = 0;

  private static final int CANCEL_BUTTON = 1;

  /**
   * Remembers which button lights up when the cursor enters the button group. Leaving the group
   * does not reset it.
   */
  private int highlightedButton = OK_BUTTON;

  private static final int TEMPO_GROUP = 0;

  private static final int BUTTON_GROUP = 1;

  /**
   * Decides who gets the arrow, space and enter keys: TEMPO_GROUP passes them to the tempo panel,
   * BUTTON_GROUP moves between OK and Cancel.
   */
  private int cursorAtGroup = TEMPO_GROUP;

  //the buttons and the tempo panel
  private FlashingButton cancelJButton;
  private FlashingButton okJButton;
  private TempoPanel tempoJPanel;


  /**
   *  Constructor for the TempoDialog object
   */
  public TempoDialog() {
    initComponents();
    init();
  }


  /**
   *  Constructor for the TempoDialog object
   *
   *@param  frame  the Frame that owns this dialog
   *@param  modal  true if the dialog is to be modal,
   *               false otherwise
   */
  public TempoDialog(Frame frame, boolean modal) {
    super(frame, modal);
    initComponents();
    init();
  }


  /**
   *  Constructor for the TempoDialog object
   *
   *@param  frame  the Frame that owns this dialog
   *@param  modal  true if the dialog is to be modal,
   *               false otherwise
   *@param  score  the Score the dialog is operating upon
   */
  public TempoDialog(Frame frame, boolean modal, Score score) {
    super(frame, modal);
    initComponents();
    // Must follow initComponents(), because setScore forwards to tempoJPanel, which is created
    // there.
    setScore(score);
    init();
  }


  private void initComponents() {
    tempoJPanel = new TempoPanel();
    cancelJButton = new FlashingButton();
    okJButton = new FlashingButton();
    GridBagConstraints gridBagConstraints;
    getContentPane().setLayout(new GridBagLayout());
    this.setTitle("Tempo Change Screen");
    this.addWindowListener(new TempoWindowClosingListener(this));
    gridBagConstraints = new GridBagConstraints();
    // The panel spans both button columns and takes all spare height. The 10 pixel bottom inset
    // separates it from the buttons.
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weighty = 1.0;
    gridBagConstraints.insets = new Insets(0, 0, 10, 0);
    getContentPane().add(tempoJPanel, gridBagConstraints);
    cancelJButton.setBorder(new BevelBorder(BevelBorder.RAISED));
    // getResource gives null if the gif is not on the classpath, and ImageIcon cannot be built
    // from null, so the dialog needs these icons.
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
    // Cancel sits in the right column of the row under the panel. gridx is explicit, so the order
    // of the add calls does not change the layout.
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.weightx = 1.0;
    getContentPane().add(cancelJButton, gridBagConstraints);
    okJButton.setBorder(new BevelBorder(BevelBorder.RAISED));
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
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    // Equal weightx gives OK and Cancel equal halves of the width.
    gridBagConstraints.weightx = 1.0;
    getContentPane().add(okJButton, gridBagConstraints);
    // init() replaces this packed size with one based on the screen. It stays only if the screen
    // size cannot be read.
    pack();
  }


  /**
   * A rejected change leaves the dialog open.
   */
  private void okJButtonActionPerformed(ActionEvent evt) {
    //only close if the tempo change was accepted
    if (tempoJPanel.acceptTempoChange()) {
      dispose();
    }
  }


  private void cancelJButtonActionPerformed(ActionEvent evt) {
    dispose();
  }


  /**
   *  Closes the dialog
   *
   *@param  evt  the WindowEvent instance that spawned this event
   */
  final void exitForm(WindowEvent evt) {
    // Closing the window ends like Cancel: nothing is accepted.
    dispose();
  }


  /**
   *  The set up method for this class...called from contructors.
   */
  public void init() {
    currentMeasure = -1;
    this.getContentPane().setBackground(new Color(182, 197, 209));
    // Bound on the root pane with WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so the keys work whichever
    // child holds focus, including a button after requestFocus. Each action name must match its
    // input map entry.
    InputMap inputMap = this.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    //The up key
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.NAVIGATE_UP, 0, false), "NAVIGATE_UP");
    this.getRootPane().getActionMap().put("NAVIGATE_UP", new TempoNavigateUpAction(this));
    //The down key
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.NAVIGATE_DOWN, 0, false), "NAVIGATE_DOWN");
    this.getRootPane().getActionMap().put("NAVIGATE_DOWN", new TempoNavigateDownAction(this));
    //The Right key
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.NAVIGATE_RIGHT, 0, false), "NAVIGATE_RIGHT");
    this.getRootPane().getActionMap().put("NAVIGATE_RIGHT", new TempoNavigateRightAction(this));
    //The Left key
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.NAVIGATE_LEFT, 0, false), "NAVIGATE_LEFT");
    this.getRootPane().getActionMap().put("NAVIGATE_LEFT", new TempoNavigateLeftAction(this));
    //The Space Key
    inputMap.put(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_SPACE, 0, false), "SPACE_KEY");
    this.getRootPane().getActionMap().put("SPACE_KEY", new TempoSpaceKeyAction(this));
    //The Enter Key
    inputMap.put(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ENTER, 0, false), "ENTER_KEY");
    this.getRootPane().getActionMap().put("ENTER_KEY", new TempoEnterKeyAction(this));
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
  }


  /**
   *  Sets up the initial highlighting and shows the dialog
   */
  public void show() {
    //set highlighted option index for the measure select panel.
    tempoJPanel.getMeasureSelectJPanel().
        setHighlightedOptionIndex(2);
    // Runs on every showing, and setVisible(true) also reaches this override. cursorAtGroup and
    // highlightedButton are not reset, so a reopened dialog keeps the group it closed in.
    tempoJPanel.overrideCurrentGroup(TempoPanel.MEASURE_GROUP);

    // For a modal dialog this call returns only after dispose, so the highlighting must be set
    // before it.
    super.show();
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
    tempoJPanel.setScore(newScore);
  }


  /**
   *  Gets the currentMeasure attribute of the TempoDialog object
   *
   *@return    The currentMeasure value
   */
  public int getCurrentMeasure() {
    return this.currentMeasure;
  }


  /**
   *  Sets the currentMeasure attribute of the TempoDialog object
   *
   *@param  newMeasure  The new currentMeasure value
   */
  public void setCurrentMeasure(int newMeasure) {
    currentMeasure = newMeasure;
    // The panel keeps its own copy, which the -1 set by init() does not reach.
    tempoJPanel.setCurrentMeasure(newMeasure);
  }


  /**
   *  Navigate the screen up one row
   */
  public void navigateUp() {
    // On the top row, up does nothing; it does not wrap to the buttons.
    if (cursorAtGroup == TEMPO_GROUP && !tempoJPanel.navigationIsAtTop()) {
      tempoJPanel.navigateUp();
    }
    else if (cursorAtGroup == BUTTON_GROUP) {
      //cancel any highlighted buttons
      okJButton.setHighlighted(false);
      cancelJButton.setHighlighted(false);
      //highlight the appropriate row 
      tempoJPanel.getMeasureSelectJPanel().
          setHighlightedOptionIndex(3);
      // Returns to row 3 of the measure select panel. highlightedButton is left alone, so going
      // down again restores the same button.
      cursorAtGroup = TEMPO_GROUP;
    }
  }


  /**
   *  Navigate the screen down one row
   */
  public void navigateDown() {
    if (cursorAtGroup == TEMPO_GROUP && !tempoJPanel.navigationIsAtBottom()) {
      tempoJPanel.navigateDown();
    }
    else if (cursorAtGroup == TEMPO_GROUP && tempoJPanel.navigationIsAtBottom()) {
      // Reached only from the bottom row of the tempo panel. Index -1 clears the panel's
      // highlight.
      cursorAtGroup = BUTTON_GROUP;
      //cancel any highlighted items from the other panel
      tempoJPanel.getMeasureSelectJPanel().
          setHighlightedOptionIndex(-1);
      if (highlightedButton == OK_BUTTON) {
        okJButton.setHighlighted(true);
        // Focus moves to the button, but the root pane bindings still send the keys to this
        // dialog.
        okJButton.requestFocus();
      }
      else {
        cancelJButton.setHighlighted(true);
        cancelJButton.requestFocus();
      }
    }
  }


  /**
   *  Navigate the screen left one unit
   */
  public void navigateLeft() {
    // Left and right only toggle between the two buttons, with no wrap: left on OK and right on
    // Cancel do nothing.
    if (cursorAtGroup == TEMPO_GROUP) {
      tempoJPanel.navigateLeft();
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
    if (cursorAtGroup == TEMPO_GROUP) {
      tempoJPanel.navigateRight();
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
    // The choice is read from the buttons' own highlight flags, not highlightedButton. If neither
    // is highlighted, the key does nothing.
    if (cursorAtGroup == TEMPO_GROUP) {
      tempoJPanel.spaceOrEnterKeyPressed();
    }
    else if (cursorAtGroup == BUTTON_GROUP) {
      if (okJButton.getIsHighlighted()) {
        //perform the tempo change and close only if it was accepted
        if (tempoJPanel.acceptTempoChange()) {
          dispose();
        }
      }
      else if (cancelJButton.getIsHighlighted()) {
        dispose();
      }
    }
  }

}
