/*
 * A Swing panel that lets the user choose which measures a change applies to: only the current
 * measure, every measure from the current one on, the entire score, or a range typed into two
 * spinners. The radio button listeners and spaceOrEnterKeyPressed enable the spinners only for the
 * range choice. setLastMeasureInScore must run before the range is read, because it builds the
 * spinner models and fetches the text fields that isValidInput parses. getBeginMeasure and
 * getEndMeasure clamp the typed values and turn the 1-based display numbers into 0-based indexes.
 * The navigate methods move a yellow highlight through the four options by index, and they step
 * into the spinners when the range option is selected and reached.
 */
package brirora.gui.panel;

import brirora.gui.KeyAssignments;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

/**
 * The panel's state is read by its caller through the is and get methods; the panel itself does
 * not change the score.
 */
public class MeasureSelectPanel extends JPanel {
    /**
     * Only stored and returned here; setCurrentMeasure is the one writer.
     */
    private int currentMeasure;
    /**
     * Holds the last 0-based value read from the spinner, so when input is invalid the getter
     * returns the previous value.
     */
    private int beginMeasure;
    private int endMeasure;
    /**
     * 0-based index of the score's last measure; the spinners show 1-based numbers, so a
     * 32-measure score has 31 here and spinners that run 1..32.
     */
    private int lastMeasureInScore;

    // Form Navigation
    private int highlightedOptionIndex = 0;    // value = 0..3, or -1 when a spinner has focus;
							       // 0 = changeCurrentJRadioButton    
    							       // 1 = changeCurrentOnJRadioButton 
							       // 2 = changeEntireScoreJRadioButton
							       // 3 = changeMeasureRangeJRadioButton

    private static final int NO_SPINNER = 0;
    /**
     * Tracks which spinner keyboard navigation has entered; it is NO_SPINNER whenever an option
     * index is highlighted.
     */
    private static final int SPINNER_1 = 1;
    private static final int SPINNER_2 = 2;
    private int selectedJSpinner = NO_SPINNER;

    /**
     * These are the text parts of the spinner editors; they stay null until setLastMeasureInScore
     * fetches them.
     */
    private JFormattedTextField beginMeasureFTF = null;
    private JFormattedTextField endMeasureFTF = null;

    private JSpinner beginMeasureJSpinner;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JRadioButton changeCurrentJRadioButton;
    private javax.swing.JRadioButton changeCurrentOnJRadioButton;
    private javax.swing.JRadioButton changeEntireScoreJRadioButton;
    private javax.swing.JRadioButton changeMeasureRangeJRadioButton;
    private JSpinner endMeasureJSpinner;

    /**
     * initComponents must run first so that buttonGroup1 exists when it is passed to
     * stopStealingKeys.
     */
    public MeasureSelectPanel() {
        initComponents();
        KeyAssignments.stopStealingKeys(buttonGroup1);
        init();
    }

    private void initComponents() {
        // The ButtonGroup keeps the four radio buttons mutually exclusive.
        buttonGroup1 = new javax.swing.ButtonGroup();
        changeCurrentJRadioButton = new javax.swing.JRadioButton();
        changeEntireScoreJRadioButton = new javax.swing.JRadioButton();
        changeCurrentOnJRadioButton = new javax.swing.JRadioButton();
        changeMeasureRangeJRadioButton = new javax.swing.JRadioButton();
        endMeasureJSpinner = new JSpinner();
        beginMeasureJSpinner = new JSpinner();

        // Grid rows 0..3 hold the radio buttons across both columns, and row 4 holds the begin
        // spinner in column 0 and the end spinner in column 1; gridy, not the order of the add
        // calls, sets the position.
        setLayout(new java.awt.GridBagLayout());

        setBackground(new java.awt.Color(182, 197, 209));
        changeCurrentJRadioButton.setBackground(new java.awt.Color(182, 197, 209));
        changeCurrentJRadioButton.setFont(new java.awt.Font("Dialog", 1, 24));
        changeCurrentJRadioButton.setText("Change only the current measure");
        buttonGroup1.add(changeCurrentJRadioButton);
        changeCurrentJRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                changeCurrentJRadioButtonActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        add(changeCurrentJRadioButton, gridBagConstraints1);

        changeEntireScoreJRadioButton.setBackground(new java.awt.Color(182, 197, 209));
        changeEntireScoreJRadioButton.setFont(new java.awt.Font("Dialog", 1, 24));
        // Entire score is the default choice, which is why both spinners start disabled below.
        changeEntireScoreJRadioButton.setSelected(true);
        changeEntireScoreJRadioButton.setText("Change entire score");
        buttonGroup1.add(changeEntireScoreJRadioButton);
        changeEntireScoreJRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                changeEntireScoreJRadioButtonActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 2;
        gridBagConstraints3.gridwidth = 2;
        gridBagConstraints3.fill = java.awt.GridBagConstraints.BOTH;
        add(changeEntireScoreJRadioButton, gridBagConstraints3);

        changeCurrentOnJRadioButton.setBackground(new java.awt.Color(182, 197, 209));
        changeCurrentOnJRadioButton.setFont(new java.awt.Font("Dialog", 1, 24));
        changeCurrentOnJRadioButton.setText("Change every measure from here on");
        buttonGroup1.add(changeCurrentOnJRadioButton);
        changeCurrentOnJRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                changeCurrentOnJRadioButtonActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.gridwidth = 2;
        gridBagConstraints2.fill = java.awt.GridBagConstraints.BOTH;
        add(changeCurrentOnJRadioButton, gridBagConstraints2);

        changeMeasureRangeJRadioButton.setBackground(new java.awt.Color(182, 197, 209));
        changeMeasureRangeJRadioButton.setFont(new java.awt.Font("Dialog", 1, 24));
        changeMeasureRangeJRadioButton.setText("Change a range of measures");
        buttonGroup1.add(changeMeasureRangeJRadioButton);
        changeMeasureRangeJRadioButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                changeMeasureRangeJRadioButtonActionPerformed(evt);
            }
        });

        java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 3;
        gridBagConstraints4.gridwidth = 2;
        gridBagConstraints4.fill = java.awt.GridBagConstraints.BOTH;
        add(changeMeasureRangeJRadioButton, gridBagConstraints4);

        endMeasureJSpinner.setBackground(new java.awt.Color(182, 197, 209));
        endMeasureJSpinner.setFont(new java.awt.Font("Dialog", 1, 24));
        endMeasureJSpinner.setMinimumSize(new java.awt.Dimension(50, 50));
        endMeasureJSpinner.setPreferredSize(new java.awt.Dimension(60, 20));
        // The spinner stays disabled until the range option is chosen, either by mouse or through
        // spaceOrEnterKeyPressed.
        endMeasureJSpinner.setEnabled(false);
        java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 1;
        gridBagConstraints5.gridy = 4;
        gridBagConstraints5.weightx = 1.0;
        add(endMeasureJSpinner, gridBagConstraints5);

        beginMeasureJSpinner.setBackground(new java.awt.Color(182, 197, 209));
        beginMeasureJSpinner.setFont(new java.awt.Font("Dialog", 1, 24));
        beginMeasureJSpinner.setPreferredSize(new java.awt.Dimension(60, 20));
	beginMeasureJSpinner.setEnabled(false);
        java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
        gridBagConstraints6.gridx = 0;
        gridBagConstraints6.gridy = 4;
        gridBagConstraints6.weightx = 1.0;
        add(beginMeasureJSpinner, gridBagConstraints6);
    }

    /**
     * Of the four listeners, only the range option enables the spinners; every other choice
     * disables them.
     */
    private void changeEntireScoreJRadioButtonActionPerformed(ActionEvent evt) {
        beginMeasureJSpinner.setEnabled(false);
        endMeasureJSpinner.setEnabled(false);
    }

    private void changeMeasureRangeJRadioButtonActionPerformed(ActionEvent evt) {

        beginMeasureJSpinner.setEnabled(true);
        endMeasureJSpinner.setEnabled(true);
    }

    private void changeCurrentOnJRadioButtonActionPerformed(ActionEvent evt) {
        beginMeasureJSpinner.setEnabled(false);
        endMeasureJSpinner.setEnabled(false);
    }

    private void changeCurrentJRadioButtonActionPerformed(ActionEvent evt) {
        beginMeasureJSpinner.setEnabled(false);
        endMeasureJSpinner.setEnabled(false);
    }

    /**
     * Resets every measure value to 0; the spinners get usable bounds only from
     * setLastMeasureInScore.
     */
    private void init() {
        currentMeasure = 0;
        beginMeasure = 0;
        endMeasure = 0;
        lastMeasureInScore = 0;
    }

    public int getCurrentMeasure() {
        return currentMeasure;
    }

    public boolean isChangeCurrentMeasure() {
        return changeCurrentJRadioButton.isSelected();
    }

    public boolean isChangeCurrentMeasureAndOn() {
        return changeCurrentOnJRadioButton.isSelected();
    }

    public boolean isChangeCurrentMeasureRange() {
        return changeMeasureRangeJRadioButton.isSelected();
    }

    public boolean isChangeEntireScore() {
        return changeEntireScoreJRadioButton.isSelected();
    }

    public void setCurrentMeasure(int currentMeasure) {
        this.currentMeasure = currentMeasure;
    }

    public int getBeginMeasure() {
	// isValidInput may first clamp and write the value back into the model, and the model value is
	// then read and made 0-based, so a spinner showing 5 yields 4.
	if(isValidInput()){
            beginMeasure = ((Integer)beginMeasureJSpinner.getModel().getValue()).intValue();
            beginMeasure--;
	}
        return beginMeasure;
    }

    public int getEndMeasure() {
	if(isValidInput()) {
           // Same steps as getBeginMeasure: a spinner showing 12 yields 11, and invalid text
           // leaves the previous endMeasure.
           endMeasure = ((Integer)(endMeasureJSpinner.getModel().getValue())).intValue();
           endMeasure--;
	}
        return endMeasure;
    } 

    // make sure the entries in the begin and end spinners are valid
    // i.e. that 0 < begin, end <= lastMeasureInScore + 1
    // If this is not true then clamp them to the nearest bound
    public boolean isValidInput() {
        // Both texts are parsed first, so a bad value in either spinner fails the whole check.
        // Example with lastMeasureInScore 9: begin "12" becomes 10 and end "0" becomes 1. With
        // begin "7" and end "3", both are in bounds, so end is raised to 7. The order check
        // compares against the parsed beginValue, not a clamped one, and it runs only when end
        // passed both bound checks.
        boolean valid = false;
        String beginText = beginMeasureFTF.getText();
        String endText = endMeasureFTF.getText();

        try {
            int beginValue = Integer.parseInt(beginText);
            int endValue = Integer.parseInt(endText);

            // clamp values to the measure bounds
            if (beginValue - 1 < 0) {
                beginMeasureFTF.setText("1");
                beginMeasureJSpinner.getModel().setValue(new Integer(1));
            }
            else if (beginValue - 1 > lastMeasureInScore) {
                beginMeasureFTF.setText("" + (lastMeasureInScore + 1));
                beginMeasureJSpinner.getModel().setValue(new Integer(lastMeasureInScore + 1));
            }

            if (endValue - 1 < 0) {
                endMeasureFTF.setText("1");
                endMeasureJSpinner.getModel().setValue(new Integer(1));
            }
            else if (endValue - 1 > lastMeasureInScore) {
                endMeasureFTF.setText("" + (lastMeasureInScore + 1));
                endMeasureJSpinner.getModel().setValue(new Integer(lastMeasureInScore + 1));
            }

            // end must not precede begin
            else if (endValue - 1 < beginValue - 1) {
                endMeasureFTF.setText("" + beginValue);
                endMeasureJSpinner.getModel().setValue(new Integer(beginValue));
            }

            // Clamped input still counts as valid, because the values were corrected in place.
            valid = true;        // set valid so that we can return it
        }    //end try

        catch (NumberFormatException nfe) {

            // clear them
            beginMeasureFTF.setText("0");
            // Text that is not a number, such as an empty field, ends up here; the models are not
            // touched, so the getters keep their earlier values.
            endMeasureFTF.setText("0");
        }

        // Returns false only when a text fails to parse.
        return valid;
    }

    public int getLastMeasureInScore() {
        return lastMeasureInScore;
    }

    public void setLastMeasureInScore(int lastMeasureInScore) {
        this.lastMeasureInScore = lastMeasureInScore;
	
        // Both models start at 1, with a minimum of 1, a maximum of lastMeasureInScore + 1 and a
        // step of 1, so any earlier spinner values are discarded.
        SpinnerModel beginModel = new SpinnerNumberModel(1, 1, lastMeasureInScore+1, 1);
        SpinnerModel endModel = new SpinnerNumberModel(1, 1, lastMeasureInScore+1, 1);
        beginMeasureJSpinner.setModel(beginModel);
        endMeasureJSpinner.setModel(endModel);

	// get refs to the 'text field' part of the spinners
        beginMeasureFTF = null;
        endMeasureFTF = null;

        // Setting a new model makes JSpinner replace a default editor, which is why the text
        // fields are fetched again after setModel.
        JComponent beginEditor = beginMeasureJSpinner.getEditor();
        JComponent endEditor = endMeasureJSpinner.getEditor();
        if (beginEditor instanceof JSpinner.DefaultEditor && endEditor instanceof JSpinner.DefaultEditor) {
            beginMeasureFTF = ((JSpinner.DefaultEditor) beginEditor).getTextField();
            endMeasureFTF = ((JSpinner.DefaultEditor) endEditor).getTextField();

            // set focusLostBehavior
            if (beginMeasureFTF != null && endMeasureFTF != null) {
                // COMMIT pushes valid text into the model when focus leaves the field, so a typed
                // value reaches getValue without pressing Enter.
                beginMeasureFTF.setFocusLostBehavior(JFormattedTextField.COMMIT);
                endMeasureFTF.setFocusLostBehavior(JFormattedTextField.COMMIT);
            }
        }
	else {
	    // Thrown when either editor is not a DefaultEditor; both text field references then stay
	    // null.
	    throw new ClassCastException("Invalid Editor Object.");
	}
    }

    // navigate items
    public void navigateDown() {
	// jump from last to first
        setHighlightedOptionIndex((getHighlightedOptionIndex()+1) % 4);
    }

    /**
     * Adding 3 modulo 4 steps back one place with wrap-around: 0 goes to 3 and 2 goes to 1.
     * navigateDown adds 1 instead, so 3 goes to 0. When a spinner has focus the index is -1, and
     * these steps give 2 going up and 0 going down.
     */
    public void navigateUp() {
	// jump from first to last
        setHighlightedOptionIndex((getHighlightedOptionIndex()+3) % 4);
    }


    // jump back and forth between the 2 spinner fields if at the bottom spinner selection radio button
    public void navigateLeft() {
        // Acts only while option 3 is highlighted or a spinner is entered, and only if the range
        // option is selected. At NO_SPINNER it does nothing.
        if (navigationIsAtBottom() && changeMeasureRangeJRadioButton.isSelected()) {
            // jump back and forth between the 2 spinner fields if at the bottom spinner selection radio button
            if (selectedJSpinner == SPINNER_2) {
                // highlightedOptionIndex stays -1 here, so navigationIsAtBottom remains true
                // through selectedJSpinner.
                selectedJSpinner = SPINNER_1;
                // focus on 1st spinner
                beginMeasureJSpinner.requestFocus();
            }
            else if (selectedJSpinner == SPINNER_1) {
                // setHighlightedOptionIndex(3) would also reset selectedJSpinner and the begin
                // spinner's background.
                selectedJSpinner = NO_SPINNER;
                // return focus to radio
                setHighlightedOptionIndex(3);
            }
        }
    }
    /**
     * Moves from option 3 into the begin spinner and then into the end spinner; at SPINNER_2 it
     * does nothing.
     */
    public void navigateRight() {
        // jump back and forth between the 2 spinner fields if at the bottom spinner selection radio button
        if (navigationIsAtBottom() && changeMeasureRangeJRadioButton.isSelected()) {
            if (selectedJSpinner == NO_SPINNER) {
                // selectedJSpinner is set before the index becomes -1, and an index of -1 does not
                // reset it, so the spinner state survives.
                selectedJSpinner = SPINNER_1;
                // An index of -1 removes the yellow highlight from option 3 without highlighting
                // another option.
                setHighlightedOptionIndex(-1);
                // focus on 1st spinner
                beginMeasureJSpinner.requestFocus();
                beginMeasureJSpinner.setBackground(new Color(255, 0, 0));
            }
            else if (selectedJSpinner == SPINNER_1) {
                selectedJSpinner = SPINNER_2;
                // focus on 2nd spinner
                endMeasureJSpinner.requestFocus();
            }

        }
    }

    /**
     * The old option is unhighlighted first; an old index of -1 is skipped because no button
     * matches it. A new index other than -1 clears the spinner state and then highlights and
     * focuses that option.
     */
    public void setHighlightedOptionIndex(int index) {
	if (highlightedOptionIndex != -1) {
		setHighlightOption(highlightedOptionIndex, false);
	}
	highlightedOptionIndex = index;
	if (highlightedOptionIndex != -1) {
		// an option is highlighted: no spinner is selected any longer
		selectedJSpinner = NO_SPINNER;
		beginMeasureJSpinner.setBackground(getBackground());
        	setHighlightOption(highlightedOptionIndex, true);
	}
    }

    /**
     * An entered spinner counts as the bottom, so the left and right moves keep working inside the
     * spinners.
     */
    public boolean navigationIsAtBottom() {
	return (highlightedOptionIndex ==3) || (selectedJSpinner != NO_SPINNER);
    }

    public boolean navigationIsAtTop() {
	return (highlightedOptionIndex == 0);
    }

    public int getHighlightedOptionIndex() {
        return highlightedOptionIndex;
    }

    /**
     * The parameter shadows the field of the same name. The switch maps 0..3 to the buttons in
     * on-screen order, and the chosen button also takes focus.
     */
    public void setHighlightOption(int highlightedOptionIndex, boolean highlighted){
	
	Color backgroundColor = null;
	if (highlighted)
		backgroundColor = new Color(255, 255, 153);
	else
		backgroundColor = getBackground();

	JRadioButton	selectedButton = null;

	switch (highlightedOptionIndex) {
		case 0:	selectedButton = changeCurrentJRadioButton;
			break;

		case 1: selectedButton = changeCurrentOnJRadioButton;
			break;

		case 2: selectedButton = changeEntireScoreJRadioButton;
			break;

		case 3: selectedButton = changeMeasureRangeJRadioButton;
			break;

		default: break;
	}
	selectedButton.setBackground(backgroundColor);
        selectedButton.requestFocus();
    }


    /*
     * Select the radio button that is highlighted
     */
    public void spaceOrEnterKeyPressed() {

	// setSelected fires no ActionEvent, so the spinners are enabled or disabled here directly, the
	// same way the listeners do.
	JRadioButton selectedRadioButton = null;

	switch (highlightedOptionIndex) {
		case 0: selectedRadioButton = changeCurrentJRadioButton;
			beginMeasureJSpinner.setEnabled(false);
			endMeasureJSpinner.setEnabled(false);
			break;

		case 1: selectedRadioButton = changeCurrentOnJRadioButton;
			beginMeasureJSpinner.setEnabled(false);
			endMeasureJSpinner.setEnabled(false);
			break;

		case 2: selectedRadioButton = changeEntireScoreJRadioButton;
			beginMeasureJSpinner.setEnabled(false);
			endMeasureJSpinner.setEnabled(false);
			break;

		case 3: selectedRadioButton = changeMeasureRangeJRadioButton;
			beginMeasureJSpinner.setEnabled(true);
			endMeasureJSpinner.setEnabled(true);
			break;
	}

	// Stays null when the index is -1, that is while a spinner is entered, so Enter then selects
	// nothing.
	if (selectedRadioButton != null) {
		selectedRadioButton.setSelected(true);	
	}
    }
}
