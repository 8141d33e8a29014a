/*
 * Shows seven time signatures as radio buttons with icon labels, plus a MeasureSelectPanel that
 * chooses which measures to change, and applies the choice to a Score by running a
 * TimeSignatureCommand through the shared CommandList. Keyboard handling keeps a cursor in one of
 * two groups. In the time-signature group, highlightedTimeSigIndex picks a button and
 * setHighlightedTimeSigIndex repaints it. In the measure group, each key is passed on to the
 * MeasureSelectPanel. setScore must run with a non-null score before acceptTimeSignatureChange can
 * succeed, since it fills in the measure count that the range checks and the MeasureSelectPanel
 * rely on.
 */
package brirora.gui.panel;

import brirora.gui.KeyAssignments;
import brirora.gui.command.CommandList;
import brirora.gui.command.TimeSignatureCommand;
import brirora.gui.screen.ConfirmDialog;
import brirora.music.InvalidMusicItemException;
import brirora.music.Score;
import brirora.music.TimeSignature;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

/**
 * Highlight indexes run 0 to 6 as 4/4, 2/4, 3/4 in the top row, then 3/8, 6/8, 9/8, 12/8 in the
 * bottom row. The same order is used by setHighlightRadioButton and spaceOrEnterKeyPressed, and
 * the up/down arithmetic in the navigate methods depends on the top row holding exactly three
 * entries.
 */
public class TimeSignaturePanel extends JPanel
{
    /** The score whose time signature is edited. */
    private Score score;

    /** The measure the edit starts from. */
    private int currentMeasure;

    /** Last measure index in score. */
    private int lastMeasureInScore;

    /** 
     * Keeps track of which icon command button is currently highlighted. 
     * -1 indicates none is highlighted.
     */
    private int highlightedTimeSigIndex = -1;
    /** Used to remember old highlighted index while in the options lists. */
    private int oldHighlightedTimeSigIndex = -1;

    /** 
     * Used in navigation; either the TimeSignature button group or the MeasureSelectPanel
     * button group is active.  
     */
    private static final int TIME_SIGNATURE_GROUP = 0;
    /**
     * The cursor enters this group only through navigateDown from the bottom row of time
     * signatures. It leaves only through navigateUp from the MeasureSelectPanel's top option.
     */
    private static final int MEASURE_GROUP = 1;
    /** Determines which group, either TIME_SIGNATURE_GROUP or MEASURE_GROUP. */
    private int cursorAtGroup = TIME_SIGNATURE_GROUP;

    /**
     * All seven buttons join buttonGroup1, so selecting one deselects the others, and
     * getTimeSignature reads whichever one is selected.
     */
    private JRadioButton timeSig12a8JRadioButton;
    private JRadioButton timeSig2a4JRadioButton;
    private JRadioButton timeSig3a4JRadioButton;
    private JRadioButton timeSig3a8JRadioButton;
    private JRadioButton timeSig4a4JRadioButton;
    private JRadioButton timeSig6a8JRadioButton;
    private JRadioButton timeSig9a8JRadioButton;
    private javax.swing.ButtonGroup buttonGroup1;
    /**
     * Sits in grid row 2 under both rows of signatures and receives the last measure index through
     * setLastMeasureInScore.
     */
    private MeasureSelectPanel measureSelectJPanel;

    /**
     * Each label holds the icon for the button at its left; setHighlightRadioButton recolours a
     * button and its label together.
     */
    private javax.swing.JLabel timeSig12a8Label;
    private javax.swing.JLabel timeSig2a4Label;
    private javax.swing.JLabel timeSig3a4Label;
    private javax.swing.JLabel timeSig3a8Label;
    private javax.swing.JLabel timeSig4a4Label;
    private javax.swing.JLabel timeSig6a8Label;
    private javax.swing.JLabel timeSig9a8Label;

    public TimeSignaturePanel()
    {
        // Builds and lays out every component first, because the next two calls use buttonGroup1
        // and the buttons that initComponents creates.
        initComponents();
        KeyAssignments.stopStealingKeys(buttonGroup1);
        // The field already starts at -1, so this call repaints nothing and only confirms that no
        // signature is highlighted at first.
        setHighlightedTimeSigIndex(-1);
    }

    /** 
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        // Each radio button goes in an even grid column and its icon label in the odd column just
        // after it. The top row holds three pairs, the bottom row four, and row 2 holds the
        // measure panel across all eight columns.
        buttonGroup1 = new ButtonGroup();
        timeSig4a4JRadioButton = new JRadioButton();
        timeSig3a4JRadioButton = new JRadioButton();
        timeSig12a8JRadioButton = new JRadioButton();
        timeSig9a8JRadioButton = new JRadioButton();
        timeSig6a8JRadioButton = new JRadioButton();
        timeSig3a8JRadioButton = new JRadioButton();
        timeSig2a4JRadioButton = new JRadioButton();
        timeSig4a4Label = new javax.swing.JLabel();
        timeSig2a4Label = new javax.swing.JLabel();
        timeSig3a4Label = new javax.swing.JLabel();
        timeSig6a8Label = new javax.swing.JLabel();
        timeSig3a8Label = new javax.swing.JLabel();
        timeSig12a8Label = new javax.swing.JLabel();
        timeSig9a8Label = new javax.swing.JLabel();
        measureSelectJPanel = new MeasureSelectPanel();

        setLayout(new GridBagLayout());
        // This background colour is repeated on every button and label. setHighlightRadioButton
        // removes a highlight by painting getBackground() of this panel, so the colours must stay
        // equal or un-highlighted items will not match the panel.
        setBackground(new Color(182, 197, 209));
        // Font style 0 is Font.PLAIN; the labels below use 1, which is Font.BOLD.
        setFont(new Font("Dialog", 0, 24));
        timeSig4a4JRadioButton.setBackground(new Color(182, 197, 209));
        // Starting with 4/4 selected means getTimeSignature finds a selected button even before
        // the user chooses one.
        timeSig4a4JRadioButton.setSelected(true);
        buttonGroup1.add(timeSig4a4JRadioButton);
        timeSig4a4JRadioButton.setHorizontalAlignment(SwingConstants.TRAILING);
        GridBagConstraints gridBagConstraints;
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // Only top-row cells get a 10-pixel top inset, which adds space above the first row and
        // none between the two rows.
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        add(timeSig4a4JRadioButton, gridBagConstraints);

        timeSig3a4JRadioButton.setBackground(new Color(182, 197, 209));
        buttonGroup1.add(timeSig3a4JRadioButton);
        timeSig3a4JRadioButton.setHorizontalAlignment(SwingConstants.TRAILING);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        add(timeSig3a4JRadioButton, gridBagConstraints);

        timeSig12a8JRadioButton.setBackground(new Color(182, 197, 209));
        buttonGroup1.add(timeSig12a8JRadioButton);
        timeSig12a8JRadioButton.setHorizontalAlignment(SwingConstants.TRAILING);
        // 12/8 is the only signature in columns 6 and 7, so the top row leaves those cells empty,
        // and navigateUp sends index 6 to index 2.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 6;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(timeSig12a8JRadioButton, gridBagConstraints);

        timeSig9a8JRadioButton.setBackground(new Color(182, 197, 209));
        buttonGroup1.add(timeSig9a8JRadioButton);
        timeSig9a8JRadioButton.setHorizontalAlignment(SwingConstants.TRAILING);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(timeSig9a8JRadioButton, gridBagConstraints);

        timeSig6a8JRadioButton.setBackground(new Color(182, 197, 209));
        buttonGroup1.add(timeSig6a8JRadioButton);
        timeSig6a8JRadioButton.setHorizontalAlignment(SwingConstants.TRAILING);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(timeSig6a8JRadioButton, gridBagConstraints);

        timeSig3a8JRadioButton.setBackground(new Color(182, 197, 209));
        buttonGroup1.add(timeSig3a8JRadioButton);
        timeSig3a8JRadioButton.setHorizontalAlignment(SwingConstants.TRAILING);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(timeSig3a8JRadioButton, gridBagConstraints);

        timeSig2a4JRadioButton.setBackground(new Color(182, 197, 209));
        buttonGroup1.add(timeSig2a4JRadioButton);
        timeSig2a4JRadioButton.setHorizontalAlignment(SwingConstants.TRAILING);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        add(timeSig2a4JRadioButton, gridBagConstraints);

        timeSig4a4Label.setBackground(new Color(182, 197, 209));
        timeSig4a4Label.setFont(new Font("Dialog", 1, 24));
        // The icon is loaded from the classpath relative to the resources folder, so the gif must
        // be packaged with the classes.
        timeSig4a4Label.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/TimeSignatures/4_4.gif")));
        timeSig4a4Label.setLabelFor(timeSig4a4JRadioButton);
        timeSig4a4Label.setHorizontalTextPosition(SwingConstants.LEADING);
        // An opaque label paints its own background, which is what makes the highlight colour from
        // setHighlightRadioButton show behind the icon.
        timeSig4a4Label.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        add(timeSig4a4Label, gridBagConstraints);

        timeSig2a4Label.setBackground(new Color(182, 197, 209));
        timeSig2a4Label.setFont(new Font("Dialog", 1, 24));
        timeSig2a4Label.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/TimeSignatures/2_4.gif")));
        timeSig2a4Label.setLabelFor(timeSig2a4JRadioButton);
        timeSig2a4Label.setHorizontalTextPosition(SwingConstants.LEADING);
        timeSig2a4Label.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        add(timeSig2a4Label, gridBagConstraints);

        timeSig3a4Label.setBackground(new Color(182, 197, 209));
        timeSig3a4Label.setFont(new Font("Dialog", 1, 24));
        timeSig3a4Label.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/TimeSignatures/3_4.gif")));
        timeSig3a4Label.setLabelFor(timeSig3a4JRadioButton);
        timeSig3a4Label.setHorizontalTextPosition(SwingConstants.LEADING);
        timeSig3a4Label.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        add(timeSig3a4Label, gridBagConstraints);

        timeSig6a8Label.setBackground(new Color(182, 197, 209));
        timeSig6a8Label.setFont(new Font("Dialog", 1, 24));
        timeSig6a8Label.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/TimeSignatures/6_8.gif")));
        timeSig6a8Label.setLabelFor(timeSig6a8JRadioButton);
        timeSig6a8Label.setHorizontalTextPosition(SwingConstants.LEADING);
        timeSig6a8Label.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(timeSig6a8Label, gridBagConstraints);

        timeSig3a8Label.setBackground(new Color(182, 197, 209));
        timeSig3a8Label.setFont(new Font("Dialog", 1, 24));
        timeSig3a8Label.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/TimeSignatures/3_8.gif")));
        timeSig3a8Label.setLabelFor(timeSig3a8JRadioButton);
        timeSig3a8Label.setHorizontalTextPosition(SwingConstants.LEADING);
        timeSig3a8Label.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(timeSig3a8Label, gridBagConstraints);

        timeSig12a8Label.setBackground(new Color(182, 197, 209));
        timeSig12a8Label.setFont(new Font("Dialog", 1, 24));
        timeSig12a8Label.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/TimeSignatures/12_8.gif")));
        timeSig12a8Label.setLabelFor(timeSig12a8JRadioButton);
        timeSig12a8Label.setHorizontalTextPosition(SwingConstants.LEADING);
        timeSig12a8Label.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 7;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(timeSig12a8Label, gridBagConstraints);

        timeSig9a8Label.setBackground(new Color(182, 197, 209));
        timeSig9a8Label.setFont(new Font("Dialog", 1, 24));
        timeSig9a8Label.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/TimeSignatures/9_8.gif")));
        timeSig9a8Label.setLabelFor(timeSig9a8JRadioButton);
        timeSig9a8Label.setHorizontalTextPosition(SwingConstants.LEADING);
        timeSig9a8Label.setOpaque(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(timeSig9a8Label, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // A gridwidth of 8 spans both button and label columns of all four bottom-row pairs.
        gridBagConstraints.gridwidth = 8;
        add(measureSelectJPanel, gridBagConstraints);

    }

    /**
     * Check current score and current user settings for measure select, and
     * perform the appropriate edit through the command list.
     * 
     * @return  true if the edit was performed, false if the input was invalid
     *          and the user was told so.
     */
    public boolean acceptTimeSignatureChange()
    {
        // The MeasureSelectPanel's mode flags are tested in a fixed order and the first true one
        // wins. Any mode outside the four handled ones throws a RuntimeException and does not
        // return false.
        MeasureSelectPanel msp = getMeasureSelectJPanel();

        TimeSignatureCommand tsc = new TimeSignatureCommand();
        // The range check relies on score.getNumMeasuresInScore(). With no score set, or a current
        // measure outside 0 to count-1, the else branch shows an error dialog and returns false.
        if (score != null && currentMeasure >= 0
                    && currentMeasure < score.getNumMeasuresInScore())
        {
            // Running the command through the shared CommandList rather than applying it to the
            // score directly is what lets the list manage the edit.
            CommandList cl = CommandList.instance();
            // The last two arguments are the first and last measure to change, both inclusive.
            // Here they are the same measure, so only the current measure changes.
            if (msp.isChangeCurrentMeasure())
            {
                tsc.setTimeSignatureChangeParameters(score, getTimeSignature(), currentMeasure, currentMeasure);
                cl.doCommand(tsc);
                return true;
            }
            else if (msp.isChangeCurrentMeasureAndOn())
            {
                // An example with 10 measures and currentMeasure 3: the range is 3 to 9, that is
                // from the current measure to the last index.
                tsc.setTimeSignatureChangeParameters(score, getTimeSignature(), currentMeasure, score.getNumMeasuresInScore()-1);
                cl.doCommand(tsc);
                return true;
            }
            else if (msp.isChangeEntireScore())
            {
                // An example with 10 measures: the range is 0 to 9, covering the whole score
                // whatever the current measure is.
                tsc.setTimeSignatureChangeParameters(score, getTimeSignature(), 0, score.getNumMeasuresInScore()-1);
                cl.doCommand(tsc);
                return true;
            }
            else if (msp.isChangeCurrentMeasureRange())
            {
                // For a user-typed range, the begin and end measures are used only after the
                // MeasureSelectPanel reports them valid. Otherwise the user is told and nothing is
                // edited.
                if (msp.isValidInput())
                {
                    tsc.setTimeSignatureChangeParameters(score, getTimeSignature(),
                            msp.getBeginMeasure(), msp.getEndMeasure());
                    cl.doCommand(tsc);
                    return true;
                }
                else
                {
                    // The dialog's answer is not read; whichever button is pressed, the method
                    // returns false and the panel keeps its state so the user can correct the
                    // range.
                    ConfirmDialog.showConfirmDialog(new JFrame(), true, 
                        "<HTML><p>The measures you have chosen " +
                                    "</p><p>are invalid, try again.</p></HTML>", "Ok", "Cancel");
                    return false;
                }
            }
            else 
                throw new RuntimeException("Invalid user option in MeasureSelectPanel.");
        }
        else
                ConfirmDialog.showConfirmDialog(new JFrame(), true, 
                        "<HTML><p>The Time Signature you have chosen " +
                        "</p><p>is invalid, try again.</p></HTML>", "Ok", "Cancel");
        // Reached only after the score/measure check fails and its dialog has been shown.
        return false;

    }

    /**
     * @return Returns the score.
     */
    public Score getScore()
    {
        return score;
    }

    /**
     * Maps the selected radio button to a new TimeSignature of beats over beat unit, for example
     * 6/8 becomes new TimeSignature(6, 8). It throws InvalidMusicItemException if no button in the
     * group is selected.
     */
    public TimeSignature getTimeSignature()
    {
        TimeSignature ts = null;
        // The order of these tests does not matter for the result, because the button group allows
        // at most one selected button.
        if (timeSig4a4JRadioButton.isSelected())
        {
            ts = new TimeSignature(4, 4);
        }
        else if (timeSig3a4JRadioButton.isSelected())
        {
            ts = new TimeSignature(3, 4);
        }
        else if (timeSig2a4JRadioButton.isSelected())
        {
            ts = new TimeSignature(2, 4);
        }
        else if (timeSig3a8JRadioButton.isSelected())
        {
            ts = new TimeSignature(3, 8);
        }
        else if (timeSig6a8JRadioButton.isSelected())
        {
            ts = new TimeSignature(6, 8);
        }
        else if (timeSig9a8JRadioButton.isSelected())
        {
            ts = new TimeSignature(9, 8);
        }
        else if (timeSig12a8JRadioButton.isSelected())
        {
            ts = new TimeSignature(12, 8);
        }
        else
            throw new InvalidMusicItemException("Improper Time Signature.");
        return ts;
    }

    public MeasureSelectPanel getMeasureSelectJPanel()
    {
        return measureSelectJPanel;
    }

    /**
     * @param score The score to set.
     */
    public void setScore(Score score)
    {
        // The score must not be null, because the next line calls getNumMeasuresInScore on it.
        this.score = score;
        // Indexes are zero-based, so a score of 8 measures gives a last index of 7, which is then
        // passed on to the MeasureSelectPanel.
        setLastMeasureInScore(score.getNumMeasuresInScore()-1);
        try
        {
            score.getStaff(0).getMeasure(currentMeasure).getTempo();
        } catch (Exception ex)
        {
        }
    }

    /**
     * @return Returns the currentMeasure.
     */
    public int getCurrentMeasure()
    {
        return currentMeasure;
    }


    /**
     * @param currentMeasure The currentMeasure to set.
     */
    public void setCurrentMeasure(int currentMeasure)
    {
        // No range check is made here; acceptTimeSignatureChange checks the value against the
        // score's measure count when the edit is applied.
        this.currentMeasure = currentMeasure;
        try
        {
            score.getStaff(0).getMeasure(currentMeasure).getTempo();
        } catch (Exception ex)
        {
        }
    }

    public int getLastMeasureInScore()
    {
        return lastMeasureInScore;
    }

    /**
     * The value is stored here and also pushed to the MeasureSelectPanel, so both hold the same
     * last index for validating a typed range.
     */
    public void setLastMeasureInScore(int lastMeasureInScore)
    {
        this.lastMeasureInScore = lastMeasureInScore;
        measureSelectJPanel.setLastMeasureInScore(lastMeasureInScore);
    }

    /**
     * Moves the highlight up: from the bottom row of time signatures to the top row,
     * within the MeasureSelectPanel options, or from the top of those options back
     * to the previously highlighted time signature.
     */
    public void navigateUp()
    {
        // Only bottom-row indexes 3 to 6 move up. With the cursor in the top row, or nothing
        // highlighted, an up key in this group does nothing.
        if (cursorAtGroup == TIME_SIGNATURE_GROUP && highlightedTimeSigIndex >= 3)
        {
            // 12/8 has no signature above it in the grid, so it jumps to 3/4, the rightmost
            // top-row entry; the others subtract 3, for example 5 (9/8) becomes 2 (3/4).
            if (highlightedTimeSigIndex == 6)
                setHighlightedTimeSigIndex(2);
            else
                setHighlightedTimeSigIndex(highlightedTimeSigIndex-3);
        }
        /*
         * For the inner group, which is done with MeasureSelectPanel --
         * navigate within inner group unless we are crossing back to outer group.
         */
        else if (cursorAtGroup == MEASURE_GROUP &&
                !measureSelectJPanel.navigationIsAtTop())
        {
            // This steps up one option inside the MeasureSelectPanel while it is not yet at its
            // top option.
            measureSelectJPanel.setHighlightedOptionIndex(measureSelectJPanel.getHighlightedOptionIndex()-1);
        }
        else if (cursorAtGroup == MEASURE_GROUP &&
                measureSelectJPanel.navigationIsAtTop())
        {
            // Crossing back to the signatures clears the option highlight and restores the
            // signature that was highlighted when the cursor went down, as saved by navigateDown.
            cursorAtGroup = TIME_SIGNATURE_GROUP;
            measureSelectJPanel.setHighlightedOptionIndex(-1);
            setHighlightedTimeSigIndex(oldHighlightedTimeSigIndex);
        }
    }

    /**
     * Moves the highlight down: top row to bottom row, bottom row into the MeasureSelectPanel
     * options, or down one option there. At the last option it does nothing.
     */
    public void navigateDown()
    {
        if (cursorAtGroup == TIME_SIGNATURE_GROUP)
        {
            // This adds 3 to reach the entry below, for example 1 (2/4) becomes 4 (6/8). With
            // nothing highlighted the index is -1, so this highlights index 2 (3/4).
            if (highlightedTimeSigIndex < 3)
                setHighlightedTimeSigIndex(highlightedTimeSigIndex+3);
            else
            {
                // The order matters: the current index is saved before
                // setHighlightedTimeSigIndex(-1) clears it, so navigateUp can later restore it.
                cursorAtGroup = MEASURE_GROUP;
                oldHighlightedTimeSigIndex = highlightedTimeSigIndex;
                setHighlightedTimeSigIndex(-1);
                measureSelectJPanel.setHighlightedOptionIndex(0);
            }
        }
        /*
         * For the inner group, which is done with MeasureSelectPanel --
         * navigate within inner group.
         */
        else if (cursorAtGroup == MEASURE_GROUP &&
                !measureSelectJPanel.navigationIsAtBottom())
        {
            // This steps down one option inside the MeasureSelectPanel while it is not at its
            // bottom option.
            measureSelectJPanel.setHighlightedOptionIndex(measureSelectJPanel.getHighlightedOptionIndex()+1);
        }
    }

    /**
     * In the signature group the highlight moves one step along all seven entries and wraps, so 6
     * (12/8) goes to 0 (4/4) and -1 goes to 0. In the measure group the key is passed on to the
     * MeasureSelectPanel.
     */
    public void navigateRight()
    {
        if (cursorAtGroup == TIME_SIGNATURE_GROUP)
            setHighlightedTimeSigIndex((getHighlightedTimeSigIndex() + 1) % 7);
        else if (cursorAtGroup == MEASURE_GROUP)
        {
            measureSelectJPanel.navigateRight();
        }
    }

    /**
     * Adding 6 modulo 7 steps back by one without a negative result, so 0 (4/4) wraps to 6 (12/8)
     * and -1 goes to 5 (9/8). In the measure group the key is passed on to the MeasureSelectPanel.
     */
    public void navigateLeft()
    {
        if (cursorAtGroup == TIME_SIGNATURE_GROUP)
            setHighlightedTimeSigIndex((getHighlightedTimeSigIndex() + 6) % 7);
        else if (cursorAtGroup == MEASURE_GROUP)
        {
            measureSelectJPanel.navigateLeft();
        }
    }
    
    /**
     * @return true if the cursor is at the last option of the MeasureSelectPanel.
     */
    public boolean navigationIsAtBottom()
    {
        // This is false whenever the cursor is among the time signatures, even when the bottom row
        // is highlighted.
        return cursorAtGroup == MEASURE_GROUP && measureSelectJPanel.navigationIsAtBottom();
    }

    /**
     * @return true if the cursor is in the top row of time signatures.
     */
    public boolean navigationIsAtTop()
    {
        // With nothing highlighted the index is -1, which is less than 3, so this also counts as
        // being at the top.
        return cursorAtGroup == TIME_SIGNATURE_GROUP && highlightedTimeSigIndex < 3;
    }

    /**
     * Highlight the time signature button at the given index, removing the highlight
     * from the previous one; -1 highlights none.
     */
    public void setHighlightedTimeSigIndex(int index)
    {
        // The old index is un-highlighted before the field changes, so at most one button and
        // label carry the highlight colour.
        if (highlightedTimeSigIndex != -1)
            setHighlightRadioButton(highlightedTimeSigIndex, false); 
        // The index must be -1 or 0 to 6, because setHighlightRadioButton has no case for other
        // values.
        highlightedTimeSigIndex = index;
        if (highlightedTimeSigIndex != -1)
            setHighlightRadioButton(highlightedTimeSigIndex, true);
    }

    /**
     * @return Returns highlightedTimeSigIndex.
     */
    public int getHighlightedTimeSigIndex()
    {
        return highlightedTimeSigIndex;
    }

    /**
     * Paints one signature's button and label in the highlight colour, or back in the panel
     * background. The index must be 0 to 6; any other value leaves rb null, and the setBackground
     * call below throws a NullPointerException.
     */
    public void setHighlightRadioButton(int index, boolean isHighlight)
    {
        Color c = null;
        if (isHighlight)
            c = new Color(255, 255, 153);
        else
            c = getBackground();
        JRadioButton rb = null;
        JLabel label = null;
        // Index order follows the grid layout row by row, as listed in the class comment, not the
        // order in which getTimeSignature tests the buttons.
        switch (index)
        {
            case 0:
                rb = timeSig4a4JRadioButton;
                label = timeSig4a4Label;
                break;
            case 1:
                rb = timeSig2a4JRadioButton;
                label = timeSig2a4Label;
                break;
            case 2:
                rb = timeSig3a4JRadioButton;
                label = timeSig3a4Label;
                break;
            case 3:
                rb = timeSig3a8JRadioButton;
                label = timeSig3a8Label;
                break;
            case 4:
                rb = timeSig6a8JRadioButton;
                label = timeSig6a8Label;
                break;
            case 5:
                rb = timeSig9a8JRadioButton;
                label = timeSig9a8Label;
                break;
            case 6:
                rb = timeSig12a8JRadioButton;
                label = timeSig12a8Label;
                break;
        }
        rb.setBackground(c);
        // Focus follows the highlight, including when un-highlighting, so the button that was last
        // repainted ends up holding focus.
        rb.requestFocus();
        label.setBackground(c);

    }

    /**
     * Handle space or enter key pressed: selects the highlighted time signature
     * radio button, or passes the key on to the MeasureSelectPanel.
     */
    public void spaceOrEnterKeyPressed()
    {
        // In the signature group the highlighted index decides which button becomes selected. With
        // -1, nothing matches, no button is chosen, and the current selection stays as it is.
        int buttonSelectIndex = highlightedTimeSigIndex;
        JRadioButton radioButtonSelect = null;
        if (cursorAtGroup == TIME_SIGNATURE_GROUP)
        {
            switch (buttonSelectIndex)
            {
                case 0:
                    radioButtonSelect = timeSig4a4JRadioButton;
                     break;
                case 1:
                    radioButtonSelect = timeSig2a4JRadioButton;
                    break;
                case 2:
                    radioButtonSelect = timeSig3a4JRadioButton;
                    break;
                case 3:
                    radioButtonSelect = timeSig3a8JRadioButton;
                    break;
                case 4:
                    radioButtonSelect = timeSig6a8JRadioButton;
                    break;
                case 5:
                    radioButtonSelect = timeSig9a8JRadioButton;
                    break;
                case 6:
                    radioButtonSelect = timeSig12a8JRadioButton;
                    break;
            }
            // Selecting a button through its ButtonGroup deselects the previous one, and that
            // change decides what getTimeSignature returns.
            if (radioButtonSelect != null)
                radioButtonSelect.setSelected(true);
        }
        /*
         * For the inner group, which is done with MeasureSelectPanel --
         * Let it determine what to do.
         */
        else if (cursorAtGroup == MEASURE_GROUP)
        {
            // In the measure group the MeasureSelectPanel decides what the key means for its own
            // options.
            measureSelectJPanel.spaceOrEnterKeyPressed();
        }

    }


    
}
