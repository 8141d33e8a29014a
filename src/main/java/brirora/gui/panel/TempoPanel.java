/*
 * Swing panel where the user picks a tempo with a spinner bounded to 30–300 and a measure range
 * with a MeasureSelectPanel, then applies the choice to a Score by running a TempoCommand through
 * the shared CommandList. setScore and setCurrentMeasure reload the spinner from the tempo stored
 * on the current measure of staff 0. acceptTempoChange first checks the spinner text, then the
 * score and current measure, and only then builds the command for the selected range option. A
 * cursor-group field records whether keyboard navigation is in the tempo area or the measure area;
 * the navigate methods switch between the two and otherwise delegate to the MeasureSelectPanel.
 */
package brirora.gui.panel;

import brirora.gui.command.CommandList;
import brirora.gui.command.TempoCommand;
import brirora.gui.screen.ConfirmDialog;
import brirora.music.NoteDuration;
import brirora.music.Score;
import brirora.music.Tempo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * <p>Title: TempoPanel.java
 * </p>
 * <p>Description: Panel for choosing a tempo and the measures it applies to.
 * </p>
 */

public class TempoPanel
    extends JPanel {
  /**
   * Zero-based index of the measure being edited; acceptTempoChange rejects it unless it lies in 0
   * to getNumMeasuresInScore() - 1.
   */
  private int currentMeasure;
  /**
   * Zero-based index of the last measure, kept in step with the measure panel by
   * setLastMeasureInScore.
   */
  private int lastMeasureInScore;
  /**
   * Text field of the spinner's editor, looked up again on every init call; getTempo and
   * isValidTempo read the tempo from its text rather than from the spinner model.
   */
  private JFormattedTextField selectTempoFTF;
  private final int MIN_TEMPO = 30;
  private final int MAX_TEMPO = 300;
  private final int SPINNER_STEP_SIZE = 1;
  private Score score;
  public static final int TEMPO_GROUP = 0;
  public static final int MEASURE_GROUP = 1;
  /**
   * Keyboard cursor area, either TEMPO_GROUP or MEASURE_GROUP; it starts in the tempo area.
   */
  private int cursorAtGroup = TEMPO_GROUP;

  private JLabel jLabel1;
  private JPanel jPanel1;
  private JPanel jPanel2;
  private JPanel jPanel3;
  private MeasureSelectPanel measureSelectJPanel;
  private JSpinner selectTempoJSpinner;

  /**
   * Builds the widgets first so that init has a spinner whose model it can replace, then starts
   * the spinner at 100.
   */
  public TempoPanel() {
    initComponents();

    init(100);
  }

  private void initComponents() { //GEN-BEGIN:initComponents
    jPanel2 = new JPanel();
    jPanel3 = new JPanel();
    jLabel1 = new JLabel();
    selectTempoJSpinner = new JSpinner();
    jPanel1 = new JPanel();
    measureSelectJPanel = new MeasureSelectPanel();

    setLayout(new BorderLayout());

    setBackground(new Color(182, 197, 209));
    jPanel2.setLayout(new BorderLayout());

    jPanel2.setBackground(new Color(182, 197, 209));
    jPanel3.setBackground(new Color(182, 197, 209));
    // Style 1 is Font.BOLD.
    jLabel1.setFont(new Font("Dialog", 1, 24));
    jLabel1.setText("Select a tempo:");
    jPanel3.add(jLabel1);

    selectTempoJSpinner.setFont(new Font("Dialog", 1, 24));
    selectTempoJSpinner.setPreferredSize(new Dimension(60, 20));
    jPanel3.add(selectTempoJSpinner);

    jPanel2.add(jPanel3, BorderLayout.CENTER);

    add(jPanel2, BorderLayout.CENTER);

    jPanel1.setLayout(new BorderLayout());

    jPanel1.setBackground(new Color(182, 197, 209));
    jPanel1.add(measureSelectJPanel, BorderLayout.CENTER);

    // The tempo spinner fills the centre and the measure options sit below it.
    add(jPanel1, BorderLayout.SOUTH);

  } //GEN-END:initComponents

  /**
   * Installs a fresh model starting at startValue; SpinnerNumberModel throws
   * IllegalArgumentException if startValue is outside 30–300, so an out-of-range value leaves the
   * previous model in place.
   */
  public void init(int startValue) {
    SpinnerNumberModel spinnerModel =  new SpinnerNumberModel(startValue,
                                                              MIN_TEMPO, MAX_TEMPO,
                                                              SPINNER_STEP_SIZE);
    selectTempoJSpinner.setModel(spinnerModel);
    selectTempoFTF = null;
    JComponent editor = selectTempoJSpinner.getEditor();
    if (editor instanceof JSpinner.DefaultEditor) {
      selectTempoFTF =
          ( (JSpinner.DefaultEditor) editor).getTextField();
      if (selectTempoFTF != null) {
        // Commits typed text to the spinner model when focus leaves the field.
        selectTempoFTF.setFocusLostBehavior(JFormattedTextField.COMMIT);
      }
    }
    else {
      // Only a DefaultEditor exposes the text field that the tempo is read from, so any other
      // editor is rejected.
      throw new ClassCastException("Invalid Editor Object.");
    }
  }

  public int getBeginMeasure() {
    return measureSelectJPanel.getBeginMeasure();
  }

  public int getEndMeasure() {
    return measureSelectJPanel.getEndMeasure();
  }

  public int getCurrentMeasure() {
    return currentMeasure;
  }

  public void setCurrentMeasure(int cm) {
    currentMeasure = cm;
	// Any failure here, such as a null score, a missing staff, measure or tempo, or a stored tempo
	// outside the spinner range, is ignored and the spinner keeps its old value.
	try{	
    this.init(
        (int) score.getStaff(0).getMeasure(currentMeasure).getTempo().
        getNumDurationsPerMinute());
	} catch (Exception e){}
  }

  /**
   * Returns a quarter-note tempo, or null when the text is not a number. isValidTempo may clamp
   * the text first, so a typed 400 is reparsed as 300.
   */
  public Tempo getTempo() {
    Tempo newTempo = null;
    int value = -1;
    if (isValidTempo()) {
      value = Integer.parseInt(selectTempoFTF.getText());
      newTempo = new Tempo(NoteDuration.QUARTER_NOTE, value);
    }
    return newTempo;
  }

  /**
   * Out-of-range numbers are clamped to the nearest bound in both the field and the model and
   * still count as valid; for example "12" becomes 30 and the result is true. Text that is not a
   * number is reset to 100 and the result is false.
   */
  public boolean isValidTempo() {
    boolean isCorrect = false;
    String text = selectTempoFTF.getText();
    try {
      int val = Integer.parseInt(text);
      if (val < MIN_TEMPO) {
        selectTempoFTF.setText("" + MIN_TEMPO);
        selectTempoJSpinner.getModel().setValue(new Integer(MIN_TEMPO));
      }
      else if (val > MAX_TEMPO) {
        selectTempoFTF.setText("" + MAX_TEMPO);
        selectTempoJSpinner.getModel().setValue(new Integer(MAX_TEMPO));
      }
      isCorrect = true;
    }
    catch (NumberFormatException nfe) {
      selectTempoFTF.setText("" + 100);
      selectTempoJSpinner.getModel().setValue(new Integer(100));
      isCorrect = false;
    }
    return isCorrect;
  }

  public MeasureSelectPanel getMeasureSelectJPanel() {
    return measureSelectJPanel;
  }

  public int getLastMeasureInScore() {
    return lastMeasureInScore;
  }

  public void setLastMeasureInScore(int lmis) {
    lastMeasureInScore = lmis;
    measureSelectJPanel.setLastMeasureInScore(lastMeasureInScore);
  }

  public Score getScore() {
    return score;
  }

  public void setScore(Score s) {
    score = s;
    // s must not be null, because this call runs outside the try; a score of 16 measures gives a
    // last index of 15.
    setLastMeasureInScore(s.getNumMeasuresInScore() - 1);
	try{
    this.init(
        (int) score.getStaff(0).getMeasure(currentMeasure).getTempo().
        getNumDurationsPerMinute());
	} catch (Exception e){}
  }

  /**
   * Returns true only when a TempoCommand was executed. Each failure shows a modal dialog and
   * returns false, leaving the score unchanged.
   */
  public boolean acceptTempoChange() {
    MeasureSelectPanel msp = getMeasureSelectJPanel();
    TempoCommand com = new TempoCommand();
    //invalid tempo
    if (!isValidTempo()) {
      ConfirmDialog.showConfirmDialog(new JFrame(), true,
                                      "<HTML><p>The tempo you have chosen </p>" +
                                      "<p>is invalid, try again.</p></HTML>",
                                      "Ok", "Cancel");
      return false;
    }
    //invalid measure number and/or no score
    else if ( (score == null) ||
             (currentMeasure < 0) ||
             (currentMeasure >= score.getNumMeasuresInScore())) {
      ConfirmDialog.showConfirmDialog(new JFrame(), true,
                                      "<HTML><p>The tempo you have chosen </p>" +
                                      "<p>is invalid, try again.</p></HTML>",
                                      "Ok", "Cancel");
      return false;
    }
    else {
      // The options are tested in a fixed order and the first one that is set decides the range.
      CommandList cl = CommandList.instance();
      //change current measure only
      if (msp.isChangeCurrentMeasure()) {
        // Current measure alone, e.g. measure 4 gives the range 4..4.
        com.setTempoChangeParameters(score, getTempo(), currentMeasure,
                                     currentMeasure);
        cl.doCommand(com);
        return true;
      }
      //change to end
      else if (msp.isChangeCurrentMeasureAndOn()) {
        // From the current measure to the last index, e.g. measure 4 of 16 gives 4..15.
        com.setTempoChangeParameters(score, getTempo(), currentMeasure,
                                     score.getNumMeasuresInScore() - 1);
        cl.doCommand(com);
        return true;
      }
      //change all
      else if (msp.isChangeEntireScore()) {
        com.setTempoChangeParameters(score, getTempo(), 0,
                                     score.getNumMeasuresInScore() - 1);
        cl.doCommand(com);
        return true;
      }
      //custom option
      else if (msp.isChangeCurrentMeasureRange()) {
        // The custom range comes from the panel's begin and end fields, which it validates itself.
        if (msp.isValidInput()) {
          com.setTempoChangeParameters(score, getTempo(),
                                       msp.getBeginMeasure(), msp.getEndMeasure());
          cl.doCommand(com);
          return true;
        }
        else {
          ConfirmDialog.showConfirmDialog(new JFrame(), true,
                                          "<HTML><p>The measures you have chosen </p>" +
                                          "<p>are invalid, try again.</p></HTML>",
                                          "Ok", "Cancel");
          return false;
        }
      }
      else {
        // Reached only if none of the four range options is selected.
        throw new RuntimeException(
            "Invalid user option in MeasureSelectPanel.");
      }
    }

  }

  /**
   * @return Returns the tempo spinner
   */
  public JSpinner getSelectTempoJSpinner() {
    return selectTempoJSpinner;
  }

  /**
   * Moves the highlight up only within the measure area; leaving that area for the tempo area is
   * handled by navigateLeft.
   */
  public void navigateUp() {
    if ( (cursorAtGroup == MEASURE_GROUP)) { //in Measure Area
      if(! measureSelectJPanel.navigationIsAtTop()){
        measureSelectJPanel.
            setHighlightedOptionIndex(measureSelectJPanel.
                                      getHighlightedOptionIndex() - 1);
      } 
    }
  }

  public void navigateDown() {
    if ( (cursorAtGroup == TEMPO_GROUP)) { //in Tempo Area
      cursorAtGroup = MEASURE_GROUP;
      // Entering the measure area always highlights the first option, index 0.
      measureSelectJPanel.setHighlightedOptionIndex(0);
    }
    else if ( (cursorAtGroup == MEASURE_GROUP)) { //in Measure Area
      if(! measureSelectJPanel.navigationIsAtBottom()){
        measureSelectJPanel.
            setHighlightedOptionIndex(measureSelectJPanel.
                                      getHighlightedOptionIndex() + 1);
      } 
    }
  }

  public void navigateRight() {
    if ( (cursorAtGroup == TEMPO_GROUP)) { //in Tempo Area
      cursorAtGroup = MEASURE_GROUP;
      measureSelectJPanel.setHighlightedOptionIndex(0);
    }
    else if ( (cursorAtGroup == MEASURE_GROUP)) { //in Measure Area
      measureSelectJPanel.navigateRight();
    }
  }

  /**
   * At the top of the measure area this returns to the tempo group, clears the highlight with -1
   * and focuses the spinner.
   */
  public void navigateLeft() {
    if ( (cursorAtGroup == MEASURE_GROUP)) { //in Measure Area
      if (measureSelectJPanel.navigationIsAtTop()) {
        cursorAtGroup = TEMPO_GROUP;
        measureSelectJPanel.setHighlightedOptionIndex( -1);
        selectTempoJSpinner.requestFocus();
      }
    }
    // After a switch the group is TEMPO_GROUP, so this block is skipped and one call never both
    // switches area and moves.
    if ( (cursorAtGroup == MEASURE_GROUP)) { //in Measure Area
      if(! measureSelectJPanel.navigationIsAtTop()){
        measureSelectJPanel.navigateLeft();  
      }      
    }
  }

  public boolean navigationIsAtBottom() {
    return ( (cursorAtGroup == MEASURE_GROUP) &&
            measureSelectJPanel.navigationIsAtBottom());
  }

  /**
   * Counts as the top whenever the cursor is in the tempo area, whatever the measure panel shows.
   */
  public boolean navigationIsAtTop() {
    return (cursorAtGroup == TEMPO_GROUP);
  }

  /**
   * Sets the group directly, without changing the highlight or focus and without checking c
   * against the two group constants.
   */
  public void overrideCurrentGroup(int c) {
    cursorAtGroup = c;
  }

  public void spaceOrEnterKeyPressed() {
    measureSelectJPanel.spaceOrEnterKeyPressed();
  }
}
