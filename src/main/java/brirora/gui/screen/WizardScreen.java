/*
 * Runs a keyboard-driven, four-tab wizard (introduction, instruments, tempo and time signature,
 * finish) that collects the settings for a new Score and hands the Score to the composition
 * screen. Arrow, Tab, Space and Enter are bound on the outer panel to action objects built with
 * this frame. The package-visible methods downKeyPressed, upKeyPressed, leftKeyPressed,
 * rightKeyPressed, tabKeyPressed and spaceOrEnterKeyPressed decide what a key does from which
 * FlashingButton is highlighted and which component has focus. Mouse clicks highlight the clicked
 * button and then run the same Space/Enter dispatcher, so both input paths share one set of
 * transitions. The constructor must run initComponents before init, because init titles tabs,
 * fills lists and installs bindings on the components built there.
 */
package brirora.gui.screen;

import brirora.gui.KeyAssignments;
import brirora.gui.buttons.FlashingButton;
import brirora.music.DefaultMidiNameConverter;
import brirora.music.InvalidMusicItemException;
import brirora.music.NoteDuration;
import brirora.music.Score;
import brirora.music.Tempo;
import brirora.music.TimeSignature;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.Collections;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JList;
import javax.swing.JSpinner;
import javax.swing.KeyStroke;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

/**
 * A frame whose navigation state lives in two places: the highlight flag on each FlashingButton,
 * and Swing keyboard focus on the lists, the spinner and the radio buttons. Most key methods walk
 * an if/else chain over those flags, so the first matching test wins and the order of branches
 * matters. Two colors carry the visual state. Pale yellow (255, 255, 153) marks where the keyboard
 * is now. The panel's blue-grey (182, 197, 209) or lavender (204, 204, 255) marks a place the
 * keyboard has left.
 */
public class WizardScreen extends javax.swing.JFrame
{
    /**
     * Input map of containerJPanel for the WHEN_ANCESTOR_OF_FOCUSED_COMPONENT condition;
     * setupActionMaps is the only code in this class that assigns or fills it.
     */
    private InputMap inputMap;
    //Variables to be kept in the Screen class.
    private Vector midiInstrumentList = new Vector();
    /**
     * Short instrument names from DefaultMidiNameConverter, shown in jList1. addToList indexes
     * this Vector with jList1's selected row, so its order must match that list's rows.
     * midiInstrumentList above plays the same role for the full names shown in jList3.
     */
    private Vector truncatedMidiInstrumentList = new Vector();
    /**
     * Names chosen for the score, in the order they were added; it backs jList2 and is the Vector
     * passed to score.addStaves on Finish. JList.setListData wraps a Vector without listening to
     * it, so every change here is followed by a new setListData call.
     */
    private Vector scoreInstrumentList = new Vector();
    /**
     * Created empty in init and filled only when Finish is confirmed, then passed to the
     * composition screen.
     */
    private Score score;
    /**
     * The source list the keyboard is working in, either jList1 or jList3. tabKeyPressed and
     * addToList keep it in step with the selected tab of jTabbedPane2, and Left, Up and Cancel
     * send focus back to it.
     */
    private JList currentJList;
    /**
     * Text field inside jSpinner1's default editor, found in init. isValidTempo and getTempo read
     * the tempo from this field's text rather than from the spinner model.
     */
    private JFormattedTextField selectTempoFTF;
    /**
     * Lower and upper tempo bounds. They serve as the spinner model's range and as the clamp in
     * isValidTempo, and they are quoted in the tempo error message.
     */
    private final int MIN_TEMPO = 30;
    private final int MAX_TEMPO = 300;
    /**
     * The spinner arrows change the tempo by one per click.
     */
    private final int SPINNER_STEP_SIZE = 1;
    
    
    /** Creates new form WizardScreen */
    public WizardScreen()
    {
        // initComponents creates every component and init then configures them; swapping these two
        // calls would hit null fields.
        initComponents();
        this.init();
    }
    
    /**
     * Builds the component tree in a fixed order that the rest of the class depends on.
     * jTabbedPane1 gets the introduction, instruments, tempo/time and finish panels at indices 0
     * to 3. jTabbedPane2 gets jList1 then jList3 at indices 0 and 1. setTitleAt in init and every
     * setSelectedIndex call use these positions, so reordering the addTab calls changes
     * navigation. Within each panel, the grid positions of the buttons match the left/right and
     * up/down moves coded in the key methods.
     */
    private void initComponents() //GEN-BEGIN:initComponents
    {
        buttonGroup1 = new javax.swing.ButtonGroup();
        containerJPanel = new javax.swing.JPanel();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        introJPanel = new javax.swing.JPanel();
        jPanel8 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        flashingButton5 = new brirora.gui.buttons.FlashingButton();
        flashingButton6 = new brirora.gui.buttons.FlashingButton();
        instrumentJPanel = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        flashingButton7 = new brirora.gui.buttons.FlashingButton();
        flashingButton3 = new brirora.gui.buttons.FlashingButton();
        flashingButton4 = new brirora.gui.buttons.FlashingButton();
        jPanel4 = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        jPanel6 = new javax.swing.JPanel();
        flashingButton2 = new brirora.gui.buttons.FlashingButton();
        flashingButton1 = new brirora.gui.buttons.FlashingButton();
        jTabbedPane2 = new javax.swing.JTabbedPane();
        jScrollPane1 = new javax.swing.JScrollPane();
        jList1 = new javax.swing.JList();
        jScrollPane2 = new javax.swing.JScrollPane();
        jList3 = new javax.swing.JList();
        jPanel7 = new javax.swing.JPanel();
        jScrollPane3 = new javax.swing.JScrollPane();
        jList2 = new javax.swing.JList();
        jLabel1 = new javax.swing.JLabel();
        jPanel9 = new javax.swing.JPanel();
        jPanel11 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        jRadioButton1 = new javax.swing.JRadioButton();
        jRadioButton2 = new javax.swing.JRadioButton();
        jRadioButton3 = new javax.swing.JRadioButton();
        jRadioButton4 = new javax.swing.JRadioButton();
        jRadioButton5 = new javax.swing.JRadioButton();
        jRadioButton6 = new javax.swing.JRadioButton();
        jRadioButton7 = new javax.swing.JRadioButton();
        jLabel4 = new javax.swing.JLabel();
        jSpinner1 = new javax.swing.JSpinner();
        jPanel1 = new javax.swing.JPanel();
        jLabel9 = new javax.swing.JLabel();
        flashingButton8 = new brirora.gui.buttons.FlashingButton();
        flashingButton10 = new brirora.gui.buttons.FlashingButton();
        flashingButton9 = new brirora.gui.buttons.FlashingButton();
        finishJPanel = new javax.swing.JPanel();
        jPanel13 = new javax.swing.JPanel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        flashingButton11 = new brirora.gui.buttons.FlashingButton();
        flashingButton12 = new brirora.gui.buttons.FlashingButton();
        flashingButton13 = new brirora.gui.buttons.FlashingButton();
        
        setTitle("Wizard Screen");
        // Closing the window is routed to a listener built with this frame.
        addWindowListener(new WizardScreenWindowClosingListener(this));
        
        containerJPanel.setLayout(new java.awt.BorderLayout());
        // This blue-grey is also the "not highlighted" color that the key methods paint back onto
        // radio buttons when focus leaves them.
        containerJPanel.setBackground(new java.awt.Color(182, 197, 209));
        jTabbedPane1.setFont(new java.awt.Font("Dialog", 1, 24));
        introJPanel.setLayout(new java.awt.GridBagLayout());
        introJPanel.setBackground(new java.awt.Color(182, 197, 209));
        jPanel8.setLayout(new java.awt.GridBagLayout());
        jPanel8.setBackground(new java.awt.Color(182, 197, 209));
        jLabel2.setFont(new java.awt.Font("Dialog", 1, 36));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("<html><center>Welcome to the Make a Score Wizard!<html>");
        jLabel2.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        GridBagConstraints gridBagConstraints1;
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        // The heading spans both columns of row 0. Its weighty of 0.2 against 1.0 for the picture
        // row gives it a small share of any extra height.
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weighty = 0.2;
        jPanel8.add(jLabel2, gridBagConstraints1);
        
        jLabel7.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/images/fish_large.gif")));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel8.add(jLabel7, gridBagConstraints1);
        
        jLabel8.setFont(new java.awt.Font("Dialog", 0, 24));
        jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel8.setText("<html>Begin making your score by selecting instruments. Then choose a time signature and tempo. Select the next button to begin making your score.<html>");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        // The text column's weightx of 1.2 against 1.0 for the picture column gives the text
        // slightly more of any extra width; 220 spare pixels split as 100 for the picture and 120
        // for the text.
        gridBagConstraints1.weightx = 1.2;
        gridBagConstraints1.weighty = 1.0;
        jPanel8.add(jLabel8, gridBagConstraints1);
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weighty = 1.0;
        // jPanel8 takes row 0 with weighty 1.0 while Cancel and Next below use 0.05, so nearly all
        // extra height goes to the content: 21 spare pixels split as 20 and 1. The buttons stay a
        // thin strip.
        introJPanel.add(jPanel8, gridBagConstraints1);
        
        flashingButton5.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        flashingButton5.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/cancel_small.gif")));
        flashingButton5.setText("Cancel");
        flashingButton5.setFont(new java.awt.Font("Dialog", 1, 24));
        flashingButton5.setMaximumSize(new java.awt.Dimension(0, 0));
        flashingButton5.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                flashingButton5ActionPerformed(evt);
            }
        });
        
        gridBagConstraints1 = new GridBagConstraints();
        // Cancel sits in column 0, left of Next in column 1. leftKeyPressed and rightKeyPressed
        // move the highlight between exactly these two on this tab.
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 0.05;
        introJPanel.add(flashingButton5, gridBagConstraints1);
        
        flashingButton6.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        flashingButton6.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/forward.gif")));
        flashingButton6.setText("Next");
        flashingButton6.setFont(new java.awt.Font("Dialog", 1, 24));
        flashingButton6.setMaximumSize(new java.awt.Dimension(0, 0));
        flashingButton6.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                flashingButton6ActionPerformed(evt);
            }
        });
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 0.05;
        introJPanel.add(flashingButton6, gridBagConstraints1);
        
        // Index 0 of jTabbedPane1; init gives it the visible title "Introduction".
        jTabbedPane1.addTab("tab1", introJPanel);
        
        instrumentJPanel.setLayout(new java.awt.GridBagLayout());
        instrumentJPanel.setBackground(new java.awt.Color(182, 197, 209));
        jPanel3.setLayout(new java.awt.GridBagLayout());
        jPanel3.setBackground(new java.awt.Color(182, 197, 209));
        flashingButton7.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        flashingButton7.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/cancel_small.gif")));
        flashingButton7.setText("Cancel");
        flashingButton7.setFont(new java.awt.Font("Dialog", 1, 24));
        flashingButton7.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                flashingButton7ActionPerformed(evt);
            }
        });
        
        // This tab's button row is Cancel (7) in column 0, Back (3) in column 1 and Next (4) in
        // column 2. Left and Right walk the highlight along 7, 3 and 4 in that order.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel3.add(flashingButton7, gridBagConstraints1);
        
        flashingButton3.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        flashingButton3.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/backwards.gif")));
        flashingButton3.setText("Back");
        flashingButton3.setFont(new java.awt.Font("Dialog", 1, 24));
        flashingButton3.setMaximumSize(new java.awt.Dimension(148, 42));
        flashingButton3.setMinimumSize(new java.awt.Dimension(148, 42));
        flashingButton3.setPreferredSize(new java.awt.Dimension(148, 42));
        flashingButton3.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                flashingButton3ActionPerformed(evt);
            }
        });
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel3.add(flashingButton3, gridBagConstraints1);
        
        flashingButton4.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        flashingButton4.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/forward.gif")));
        flashingButton4.setText("Next");
        flashingButton4.setFont(new java.awt.Font("Dialog", 1, 24));
        flashingButton4.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                flashingButton4ActionPerformed(evt);
            }
        });
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel3.add(flashingButton4, gridBagConstraints1);
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weighty = 0.05;
        // The button row is row 1 of instrumentJPanel with weighty 0.05, under jPanel4 on row 0
        // with 1.0, so the lists get almost all of the height.
        instrumentJPanel.add(jPanel3, gridBagConstraints1);
        
        jPanel4.setLayout(new java.awt.GridBagLayout());
        jPanel4.setBackground(new java.awt.Color(182, 197, 209));
        jPanel5.setLayout(new java.awt.GridBagLayout());
        jPanel5.setBackground(new java.awt.Color(182, 197, 209));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        // jPanel5 (row 4) and jPanel6 (rows 0 and 1) are empty fillers in the middle column, which
        // leaves Add and Remove in that column's middle rows.
        jPanel4.add(jPanel5, gridBagConstraints1);
        
        jPanel6.setBackground(new java.awt.Color(182, 197, 209));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridheight = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel4.add(jPanel6, gridBagConstraints1);
        
        flashingButton2.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        flashingButton2.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/backwards.gif")));
        flashingButton2.setText("Remove");
        flashingButton2.setFont(new java.awt.Font("Dialog", 1, 24));
        // A zero preferred size hands all of the button's space to GridBagLayout's weights rather
        // than to its text and icon.
        flashingButton2.setPreferredSize(new java.awt.Dimension(0, 0));
        flashingButton2.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                flashingButton2ActionPerformed(evt);
            }
        });
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.5;
        gridBagConstraints1.weighty = 0.5;
        jPanel4.add(flashingButton2, gridBagConstraints1);
        
        flashingButton1.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        flashingButton1.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/forward.gif")));
        flashingButton1.setText("Add");
        flashingButton1.setFont(new java.awt.Font("Dialog", 1, 24));
        flashingButton1.setPreferredSize(new java.awt.Dimension(0, 0));
        flashingButton1.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                flashingButton1ActionPerformed(evt);
            }
        });
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.5;
        gridBagConstraints1.weighty = 0.5;
        // Add (1) is on row 2, above Remove (2) on row 3. downKeyPressed moves Add → Remove →
        // Back, and upKeyPressed reverses that path.
        jPanel4.add(flashingButton1, gridBagConstraints1);
        
        jTabbedPane2.setFont(new java.awt.Font("Dialog", 0, 24));
        jTabbedPane2.setMaximumSize(null);
        jTabbedPane2.setPreferredSize(new java.awt.Dimension(0, 0));
        jList1.setFont(new java.awt.Font("Dialog", 0, 24));
        jList1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(jList1);
        
        // Index 0 of jTabbedPane2 shows the short names in jList1 and index 1 shows the full names
        // in jList3; addToList maps tab 0 to jList1 and tab 1 to jList3.
        jTabbedPane2.addTab("tab3", jScrollPane1);
        
        jList3.setFont(new java.awt.Font("Dialog", 0, 24));
        jList3.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane2.setViewportView(jList3);
        
        jTabbedPane2.addTab("tab4", jScrollPane2);
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridheight = 5;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.7;
        gridBagConstraints1.weighty = 0.75;
        gridBagConstraints1.insets = new java.awt.Insets(0, 5, 5, 5);
        // The source tabs span all five rows of column 0. Column weights are 1.7 here, 0.5 for the
        // button column and 1.5 for the score column, so 370 spare pixels split as 170, 50 and
        // 150.
        jPanel4.add(jTabbedPane2, gridBagConstraints1);
        
        jPanel7.setLayout(new javax.swing.BoxLayout(jPanel7, javax.swing.BoxLayout.X_AXIS));
        jPanel7.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        jScrollPane3.setPreferredSize(new java.awt.Dimension(0, 0));
        jList2.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0)));
        jList2.setFont(new java.awt.Font("Dialog", 0, 24));
        jList2.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jList2.setMaximumSize(new java.awt.Dimension(200, 400));
        // jList2 displays scoreInstrumentList, the instruments chosen so far.
        jScrollPane3.setViewportView(jList2);
        
        jPanel7.add(jScrollPane3);
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.gridheight = 4;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.5;
        gridBagConstraints1.weighty = 0.75;
        gridBagConstraints1.insets = new java.awt.Insets(0, 5, 5, 5);
        // The score list starts at row 1 so that the "Score" heading in row 0 sits above it.
        jPanel4.add(jPanel7, gridBagConstraints1);
        
        jLabel1.setFont(new java.awt.Font("Dialog", 1, 24));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("Score");
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTH;
        jPanel4.add(jLabel1, gridBagConstraints1);
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        instrumentJPanel.add(jPanel4, gridBagConstraints1);
        
        // Index 1, the instruments tab; tabKeyPressed acts only while this index is selected.
        jTabbedPane1.addTab("tab2", instrumentJPanel);
        
        jPanel9.setLayout(new java.awt.GridBagLayout());
        jPanel11.setLayout(new java.awt.GridBagLayout());
        jPanel11.setBackground(new java.awt.Color(182, 197, 209));
        jLabel3.setFont(new java.awt.Font("Dialog", 1, 24));
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("Select a Time Signature   ");
        jLabel3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jLabel3.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints1.weightx = 0.1;
        gridBagConstraints1.weighty = 0.01;
        jPanel11.add(jLabel3, gridBagConstraints1);
        
        jRadioButton1.setBackground(new java.awt.Color(182, 197, 209));
        jRadioButton1.setFont(new java.awt.Font("Dialog", 1, 24));
        // 4/4 starts selected. The seven buttons share buttonGroup1, and through the UI a group
        // member can be switched but not cleared, so getTimeSignature normally finds a selected
        // button.
        jRadioButton1.setSelected(true);
        jRadioButton1.setText("4/4");
        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        // The radio buttons fill rows 1 to 7 of column 2 in the order 4/4, 3/4, 2/4, 3/8, 6/8,
        // 9/8, 12/8. This is the order downKeyPressed and upKeyPressed step through.
        jPanel11.add(jRadioButton1, gridBagConstraints1);
        
        jRadioButton2.setBackground(new java.awt.Color(182, 197, 209));
        jRadioButton2.setFont(new java.awt.Font("Dialog", 1, 24));
        jRadioButton2.setText("3/4");
        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        jPanel11.add(jRadioButton2, gridBagConstraints1);
        
        jRadioButton3.setBackground(new java.awt.Color(182, 197, 209));
        jRadioButton3.setFont(new java.awt.Font("Dialog", 1, 24));
        jRadioButton3.setText("2/4");
        buttonGroup1.add(jRadioButton3);
        jRadioButton3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        jPanel11.add(jRadioButton3, gridBagConstraints1);
        
        jRadioButton4.setBackground(new java.awt.Color(182, 197, 209));
        jRadioButton4.setFont(new java.awt.Font("Dialog", 1, 24));
        jRadioButton4.setText("3/8");
        buttonGroup1.add(jRadioButton4);
        jRadioButton4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        jPanel11.add(jRadioButton4, gridBagConstraints1);
        
        jRadioButton5.setBackground(new java.awt.Color(182, 197, 209));
        jRadioButton5.setFont(new java.awt.Font("Dialog", 1, 24));
        jRadioButton5.setText("6/8");
        buttonGroup1.add(jRadioButton5);
        jRadioButton5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 5;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        jPanel11.add(jRadioButton5, gridBagConstraints1);
        
        jRadioButton6.setBackground(new java.awt.Color(182, 197, 209));
        jRadioButton6.setFont(new java.awt.Font("Dialog", 1, 24));
        jRadioButton6.setText("9/8");
        buttonGroup1.add(jRadioButton6);
        jRadioButton6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 6;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        jPanel11.add(jRadioButton6, gridBagConstraints1);
        
        jRadioButton7.setBackground(new java.awt.Color(182, 197, 209));
        jRadioButton7.setFont(new java.awt.Font("Dialog", 1, 24));
        jRadioButton7.setText("12/8");
        buttonGroup1.add(jRadioButton7);
        jRadioButton7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jRadioButton7.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 7;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        jPanel11.add(jRadioButton7, gridBagConstraints1);
        
        jLabel4.setFont(new java.awt.Font("Dialog", 1, 24));
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel4.setText("Select a Tempo");
        jLabel4.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jLabel4.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTH;
        gridBagConstraints1.weightx = 0.3;
        gridBagConstraints1.weighty = 0.01;
        jPanel11.add(jLabel4, gridBagConstraints1);
        
        jSpinner1.setFont(new java.awt.Font("Dialog", 1, 24));
        jSpinner1.setMinimumSize(new java.awt.Dimension(100, 20));
        jSpinner1.setPreferredSize(new java.awt.Dimension(100, 20));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.VERTICAL;
        gridBagConstraints1.insets = new java.awt.Insets(5, 0, 0, 0);
        // The spinner sits in column 0, row 1. Right from it jumps to the first radio button in
        // column 2, and Left from any radio button returns here. Its model is replaced in init.
        jPanel11.add(jSpinner1, gridBagConstraints1);
        
        jPanel1.setBackground(new java.awt.Color(182, 197, 209));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridheight = 7;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.1;
        // jPanel1 is an empty spacer column between the tempo column and the time-signature
        // column.
        jPanel11.add(jPanel1, gridBagConstraints1);
        
        jLabel9.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel9.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/images/frog_large.gif")));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.gridheight = 7;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weighty = 0.01;
        jPanel11.add(jLabel9, gridBagConstraints1);
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        // gridwidth 3 lets the settings panel stretch across the three buttons below it.
        jPanel9.add(jPanel11, gridBagConstraints1);
        
        flashingButton8.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        flashingButton8.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/backwards.gif")));
        flashingButton8.setText("Back");
        flashingButton8.setFont(new java.awt.Font("Dialog", 1, 24));
        flashingButton8.setMaximumSize(new java.awt.Dimension(0, 0));
        flashingButton8.setMinimumSize(new java.awt.Dimension(0, 0));
        flashingButton8.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                flashingButton8ActionPerformed(evt);
            }
        });
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 0.05;
        // This tab's button row is Cancel (10) in column 0, Back (8) in column 1 and Next (9) in
        // column 2.
        jPanel9.add(flashingButton8, gridBagConstraints1);
        
        flashingButton10.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        flashingButton10.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/cancel_small.gif")));
        flashingButton10.setText("Cancel");
        flashingButton10.setFont(new java.awt.Font("Dialog", 1, 24));
        flashingButton10.setMaximumSize(new java.awt.Dimension(0, 0));
        flashingButton10.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                flashingButton10ActionPerformed(evt);
            }
        });
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 0.05;
        jPanel9.add(flashingButton10, gridBagConstraints1);
        
        flashingButton9.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        flashingButton9.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/forward.gif")));
        flashingButton9.setText("Next");
        flashingButton9.setFont(new java.awt.Font("Dialog", 1, 24));
        flashingButton9.setMaximumSize(new java.awt.Dimension(0, 0));
        flashingButton9.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                flashingButton9ActionPerformed(evt);
            }
        });
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 0.05;
        jPanel9.add(flashingButton9, gridBagConstraints1);
        
        // Index 2, the tempo and time signature tab.
        jTabbedPane1.addTab("tab6", jPanel9);
        
        finishJPanel.setLayout(new java.awt.GridBagLayout());
        finishJPanel.setBackground(new java.awt.Color(182, 197, 209));
        jPanel13.setLayout(new java.awt.GridBagLayout());
        jPanel13.setBackground(new java.awt.Color(182, 197, 209));
        jLabel5.setFont(new java.awt.Font("Dialog", 1, 24));
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("<html>Press finish to create your score!<html>");
        jLabel5.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 0.7;
        jPanel13.add(jLabel5, gridBagConstraints1);
        
        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel6.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/images/finish_large.gif")));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        jPanel13.add(jLabel6, gridBagConstraints1);
        
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel10.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/images/grasshopper_large.gif")));
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridheight = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 0.2;
        jPanel13.add(jLabel10, gridBagConstraints1);
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weighty = 1.0;
        // With no gridx or gridy set, the defaults place jPanel13 in the first row, and gridwidth
        // 3 makes it span the button row beneath.
        finishJPanel.add(jPanel13, gridBagConstraints1);
        
        flashingButton11.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        flashingButton11.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/backwards.gif")));
        flashingButton11.setText("Back");
        flashingButton11.setFont(new java.awt.Font("Dialog", 1, 24));
        flashingButton11.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                flashingButton11ActionPerformed(evt);
            }
        });
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 0.05;
        finishJPanel.add(flashingButton11, gridBagConstraints1);
        
        flashingButton12.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        flashingButton12.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/ok_small.gif")));
        flashingButton12.setText("Finish");
        flashingButton12.setFont(new java.awt.Font("Dialog", 1, 24));
        flashingButton12.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                flashingButton12ActionPerformed(evt);
            }
        });
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 0.05;
        finishJPanel.add(flashingButton12, gridBagConstraints1);
        
        flashingButton13.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
        flashingButton13.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/cancel_small.gif")));
        flashingButton13.setText("Cancel");
        flashingButton13.setFont(new java.awt.Font("Dialog", 1, 24));
        flashingButton13.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                flashingButton13ActionPerformed(evt);
            }
        });
        
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 0.05;
        // The finish row is Cancel (13) in column 0, Back (11) in column 1 and Finish (12) in
        // column 2.
        finishJPanel.add(flashingButton13, gridBagConstraints1);
        
        // Index 3, the last tab.
        jTabbedPane1.addTab("tab5", finishJPanel);
        
        // All four tabs live inside containerJPanel, where setupActionMaps installs the key
        // bindings, so the bindings apply on every tab.
        containerJPanel.add(jTabbedPane1, java.awt.BorderLayout.CENTER);
        
        getContentPane().add(containerJPanel, java.awt.BorderLayout.CENTER);
        
        // pack sizes the frame to its preferred size; init then maximizes it.
        pack();
    }//GEN-END:initComponents
    
    private void flashingButton13ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_flashingButton13ActionPerformed
    {//GEN-HEADEREND:event_flashingButton13ActionPerformed
        // Clears the previously lit button (the first one unHighlight finds), lights this Cancel
        // button and hands over to spaceOrEnterKeyPressed, which picks its branch by the
        // highlighted button. A click therefore does what Enter does with this button lit. The
        // highlight must be set before the dispatcher runs, or the dispatcher would act on the old
        // button.
        unHighlight();
        flashingButton13.setHighlighted(true);
        flashingButton13.requestFocus();
        spaceOrEnterKeyPressed();
    }//GEN-LAST:event_flashingButton13ActionPerformed
    
    private void flashingButton11ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_flashingButton11ActionPerformed
    {//GEN-HEADEREND:event_flashingButton11ActionPerformed
        // The same click pattern is used here; with Back (11) lit, the dispatcher returns to the
        // tempo tab with Next (9) highlighted.
        unHighlight();
        flashingButton11.setHighlighted(true);
        flashingButton11.requestFocus();
        spaceOrEnterKeyPressed();
    }//GEN-LAST:event_flashingButton11ActionPerformed
    
    private void flashingButton12ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_flashingButton12ActionPerformed
    {//GEN-HEADEREND:event_flashingButton12ActionPerformed
         // With Finish (12) lit, the dispatcher builds staves, a measure, the tempo and the time
         // signature, then opens the composition screen.
         unHighlight();
        flashingButton12.setHighlighted(true);
        flashingButton12.requestFocus();
        spaceOrEnterKeyPressed();
    }//GEN-LAST:event_flashingButton12ActionPerformed
    
    private void flashingButton9ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_flashingButton9ActionPerformed
    {//GEN-HEADEREND:event_flashingButton9ActionPerformed
        // With Next (9) lit, the dispatcher checks the tempo and either moves to the finish tab or
        // shows the tempo message.
        unHighlight();
        flashingButton9.setHighlighted(true);
        flashingButton9.requestFocus();
        spaceOrEnterKeyPressed();
    }//GEN-LAST:event_flashingButton9ActionPerformed
    
    private void flashingButton8ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_flashingButton8ActionPerformed
    {//GEN-HEADEREND:event_flashingButton8ActionPerformed
        // With Back (8) lit, the dispatcher returns to the instruments tab with Next (4)
        // highlighted.
        unHighlight();
        flashingButton8.setHighlighted(true);
        flashingButton8.requestFocus();
        spaceOrEnterKeyPressed();
    }//GEN-LAST:event_flashingButton8ActionPerformed
    
    private void flashingButton10ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_flashingButton10ActionPerformed
    {//GEN-HEADEREND:event_flashingButton10ActionPerformed
        // With Cancel (10) lit, the dispatcher calls ScreenManager.showMainScreen.
        unHighlight();
        flashingButton10.setHighlighted(true);
        flashingButton10.requestFocus();
        spaceOrEnterKeyPressed();
    }//GEN-LAST:event_flashingButton10ActionPerformed
    
    private void flashingButton4ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_flashingButton4ActionPerformed
    {//GEN-HEADEREND:event_flashingButton4ActionPerformed
        // With Next (4) lit, the dispatcher moves to the tempo tab only if at least one instrument
        // is chosen; otherwise it shows a message dialog.
        unHighlight();
        flashingButton4.setHighlighted(true);
        flashingButton4.requestFocus();
        spaceOrEnterKeyPressed();
    }//GEN-LAST:event_flashingButton4ActionPerformed
    
    private void flashingButton3ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_flashingButton3ActionPerformed
    {//GEN-HEADEREND:event_flashingButton3ActionPerformed
        // With Back (3) lit, the dispatcher returns to the introduction with Next (6) highlighted.
        unHighlight();
        flashingButton3.setHighlighted(true);
        flashingButton3.requestFocus();
        spaceOrEnterKeyPressed();
    }//GEN-LAST:event_flashingButton3ActionPerformed
    
    private void flashingButton7ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_flashingButton7ActionPerformed
    {//GEN-HEADEREND:event_flashingButton7ActionPerformed
        // With Cancel (7) lit, the dispatcher calls ScreenManager.showMainScreen.
        unHighlight();
        flashingButton7.setHighlighted(true);
        flashingButton7.requestFocus();
        spaceOrEnterKeyPressed();
    }//GEN-LAST:event_flashingButton7ActionPerformed
    
    private void flashingButton2ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_flashingButton2ActionPerformed
    {//GEN-HEADEREND:event_flashingButton2ActionPerformed
        // With Remove (2) lit, the dispatcher runs removeFromList on jList2's selected row.
        unHighlight();
        flashingButton2.setHighlighted(true);
        flashingButton2.requestFocus();
        spaceOrEnterKeyPressed();
    }//GEN-LAST:event_flashingButton2ActionPerformed
    
    private void flashingButton1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_flashingButton1ActionPerformed
    {//GEN-HEADEREND:event_flashingButton1ActionPerformed
        // With Add (1) lit, the dispatcher runs addToList for the current source list's selected
        // row.
        unHighlight();
        flashingButton1.setHighlighted(true);
        flashingButton1.requestFocus();
        spaceOrEnterKeyPressed();
    }//GEN-LAST:event_flashingButton1ActionPerformed
    
    private void flashingButton5ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_flashingButton5ActionPerformed
    {
        // With Cancel (5) lit, the dispatcher calls ScreenManager.showMainScreen.
        unHighlight();
        flashingButton5.setHighlighted(true);
        flashingButton5.requestFocus();
        spaceOrEnterKeyPressed();
    }
    
    private void flashingButton6ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_flashingButton6ActionPerformed
    {
        // With Next (6) lit, the dispatcher opens the instruments tab with the first short name
        // selected.
        unHighlight();
        flashingButton6.setHighlighted(true);
        flashingButton6.requestFocus();
        spaceOrEnterKeyPressed();
    }//GEN-LAST:event_flashingButton6ActionPerformed
    
    /** Exit the Application */
    final void exitForm(java.awt.event.WindowEvent evt)//GEN-FIRST:event_exitForm
    {
        // Ends the whole JVM with status 0, not just this frame.
        System.exit(0);
    }//GEN-LAST:event_exitForm
    
    public void init()
    {
        // The frame is maximized after pack, so it fills the screen whatever size pack chose.
        setExtendedState(MAXIMIZED_BOTH);
        // Gives the tabs their visible titles by index; the indices must match the order of the
        // addTab calls in initComponents.
        jTabbedPane1.setTitleAt(0, "Introduction");
        jTabbedPane1.setTitleAt(1, "Instruments");
        jTabbedPane1.setTitleAt(2, "Tempo and Time");
        jTabbedPane1.setTitleAt(3, "Finish");
        jTabbedPane2.setTitleAt(0, "Instruments");
        jTabbedPane2.setTitleAt(1, "More Instruments");
        // Both name lists come from one converter. jList1 gets the truncated list and jList3 the
        // full list, and addToList later reads the same Vectors by row index.
        DefaultMidiNameConverter converter = new DefaultMidiNameConverter();
        truncatedMidiInstrumentList = converter.getTruncatedMidiInstrumentList();
        midiInstrumentList = converter.getMidiInstrumentList();
        // A fresh empty Score for this wizard; it is filled only on Finish.
        score = new Score();
        // The tempo starts at 100 within 30 to 300, with step 1, so the arrows stop at the bounds.
        // Text typed into the editor is checked separately by isValidTempo.
        SpinnerModel sm = new SpinnerNumberModel(100, MIN_TEMPO, MAX_TEMPO, SPINNER_STEP_SIZE);
        jSpinner1.setModel(sm);
        selectTempoFTF = null;
        // Only a JSpinner.DefaultEditor exposes getTextField. For any other editor type, init
        // throws ClassCastException before it fills the lists or installs any key bindings.
        JComponent tempoEditor = jSpinner1.getEditor();
        if (tempoEditor instanceof JSpinner.DefaultEditor)
        {
            JSpinner.DefaultEditor tempoEditor2 = (JSpinner.DefaultEditor)tempoEditor;
            selectTempoFTF = tempoEditor2.getTextField();
            if (selectTempoFTF != null)
            {
                // With COMMIT, a valid edit reaches the model when focus leaves, but unparseable
                // text stays in the field instead of being reverted. isValidTempo therefore parses
                // the field text itself and repairs it.
                selectTempoFTF.setFocusLostBehavior(JFormattedTextField.COMMIT);
            }
            // setListData wraps each Vector directly, so row i of jList1 is element i of
            // truncatedMidiInstrumentList, and likewise for jList3 and midiInstrumentList;
            // addToList relies on that match.
            jList1.setListData(truncatedMidiInstrumentList);
            jList2.setListData(scoreInstrumentList);
            jList3.setListData(midiInstrumentList);
            // The focus-key changes are made before the bindings are installed; together they let
            // Tab and the arrows reach the panel's actions.
            this.stopStealingKeys();
            this.setupActionMaps();
            // Starting state: Next on the introduction tab is lit and focused, and currentJList is
            // jList1, matching tab 0 of jTabbedPane2.
            flashingButton6.setHighlighted(true);
            flashingButton6.requestFocus();
            currentJList = jList1;
        }
        else
        {
            throw new ClassCastException("Invalid Editor Object.");
        }
    }
    
    /**
     * Clears the Vector that jList2 currently shows, then points scoreInstrumentList at the Vector
     * returned by score.getInstrumentNames() and displays that one.
     */
    private void resetVectors()
    {
        scoreInstrumentList.clear();
        scoreInstrumentList = score.getInstrumentNames();
        jList2.setListData(scoreInstrumentList);
    }
    
    private void stopStealingKeys()
    {
        // Clearing both traversal key sets keeps Tab and Shift+Tab from being used up as focus
        // moves. Components inside the panel that don't set their own sets inherit these empty
        // ones, so Tab can reach the TAB_KEY binding.
        containerJPanel.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        containerJPanel.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        // Covers the components between which the key methods move focus. For the source lists it
        // is Right, the direction that leaves them toward Add. For the score list it is Left, the
        // direction toward Remove.
        KeyAssignments.stopStealingTab(jScrollPane1);
        KeyAssignments.stopStealingTab(jScrollPane2);
        KeyAssignments.stopStealingTab(jScrollPane3);
        KeyAssignments.stopStealingRight(jList1);
        KeyAssignments.stopStealingRight(jList3);
        KeyAssignments.stopStealingLeft(jList2);
        KeyAssignments.stopStealingKeys(jScrollPane1);
        KeyAssignments.stopStealingKeys(jScrollPane2);
        KeyAssignments.stopStealingKeys(jScrollPane3);
        KeyAssignments.stopStealingKeys(jTabbedPane2);
        KeyAssignments.stopStealingKeys(buttonGroup1);
    }
    
    private void setupActionMaps()
    {
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT
        inputMap = containerJPanel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // These bindings fire while focus is anywhere inside containerJPanel, but Swing first
        // offers each key to the focused component's own bindings, which is why stopStealingKeys
        // runs first. The false argument makes each action run on key press rather than release.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0, false), "DOWN_KEY");
        containerJPanel.getActionMap().put("DOWN_KEY", new WizardScreenNavigateDownAction(this));
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0, false), "UP_KEY");
        containerJPanel.getActionMap().put("UP_KEY", new WizardScreenNavigateUpAction(this));
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0, false), "LEFT_KEY");
        containerJPanel.getActionMap().put("LEFT_KEY", new WizardScreenNavigateLeftAction(this));
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0, false), "RIGHT_KEY");
        containerJPanel.getActionMap().put("RIGHT_KEY", new WizardScreenNavigateRightAction(this));
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0, false), "SPACE_KEY");
        // Space and Enter get separate action objects, each built with this frame.
        containerJPanel.getActionMap().put("SPACE_KEY", new WizardScreenSpaceKeyAction(this));
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false), "ENTER_KEY");
        containerJPanel.getActionMap().put("ENTER_KEY", new WizardScreenEnterKeyAction(this));
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0, false), "TAB_KEY");
        // Tab can be bound here like the other keys only because stopStealingKeys cleared its
        // focus-traversal role.
        containerJPanel.getActionMap().put("TAB_KEY", new WizardScreenTabKeyAction(this));
    }
    
    /**
     * Moves down the current column: Add → Remove → Back on the instruments tab, and 4/4 through
     * 12/8 then Next (9) on the tempo tab. Button moves test highlight flags and radio moves test
     * focus; the button tests come first.
     */
    final void downKeyPressed()
    {
        if (flashingButton1.getIsHighlighted())
        {
            keyHighlight(flashingButton1, flashingButton2);
        }
        else if (flashingButton2.getIsHighlighted())
        {
            keyHighlight(flashingButton2, flashingButton3);
        }
        else if (jRadioButton1.hasFocus())
        {
            // Example: with 4/4 focused, Down focuses 3/4, paints 4/4 blue-grey and paints 3/4
            // yellow. The selected time signature does not change; only Space or Enter selects
            // one.
            jRadioButton2.requestFocus();
            jRadioButton1.setBackground(new Color(182, 197, 209));
            jRadioButton2.setBackground(new Color(255, 255, 153));
        }
        else if (jRadioButton2.hasFocus())
        {
            jRadioButton3.requestFocus();
            jRadioButton2.setBackground(new Color(182, 197, 209));
            jRadioButton3.setBackground(new Color(255, 255, 153));
        }
        else if (jRadioButton3.hasFocus())
        {
            jRadioButton4.requestFocus();
            jRadioButton3.setBackground(new Color(182, 197, 209));
            jRadioButton4.setBackground(new Color(255, 255, 153));
        }
        else if (jRadioButton4.hasFocus())
        {
            jRadioButton5.requestFocus();
            jRadioButton4.setBackground(new Color(182, 197, 209));
            jRadioButton5.setBackground(new Color(255, 255, 153));
        }
        else if (jRadioButton5.hasFocus())
        {
            jRadioButton6.requestFocus();
            jRadioButton5.setBackground(new Color(182, 197, 209));
            jRadioButton6.setBackground(new Color(255, 255, 153));
        }
        else if (jRadioButton6.hasFocus())
        {
            jRadioButton7.requestFocus();
            jRadioButton6.setBackground(new Color(182, 197, 209));
            jRadioButton7.setBackground(new Color(255, 255, 153));
        }
        else if (jRadioButton7.hasFocus())
        {
            // From the last radio button, Down leaves the column and lights Next (9) at the bottom
            // of the tab.
            flashingButton9.setHighlighted(true);
            flashingButton9.requestFocus();
            jRadioButton7.setBackground(new Color(182, 197, 209));
        }
    }
    
    /**
     * Reverses downKeyPressed and also leads up out of the button rows. From Next (4) it goes to
     * the score list, from Cancel (7) to the current source list, and from the tempo tab's buttons
     * to the spinner or 12/8. The first radio button has no branch, so Up there does nothing.
     */
    final void upKeyPressed()
    {
        if (flashingButton2.getIsHighlighted())
        {
            keyHighlight(flashingButton2, flashingButton1);
        }
        else if (flashingButton3.getIsHighlighted())
        {
            keyHighlight(flashingButton3, flashingButton2);
        }
        else if (flashingButton4.getIsHighlighted() && !scoreInstrumentList.isEmpty())
        {
            flashingButton4.setHighlighted(false);
            jList2.requestFocus();
            listHighlight(jList2);
        }
        else if (flashingButton4.getIsHighlighted() && scoreInstrumentList.isEmpty())
        {
            keyHighlight(flashingButton4, flashingButton2);
        }
        else if (flashingButton7.getIsHighlighted())
        {
            flashingButton7.setHighlighted(false);
            // Focus returns to whichever source list was last active, with its selection painted
            // yellow.
            currentJList.requestFocus();
            listHighlight(currentJList);
        }
        else if (flashingButton8.getIsHighlighted() || flashingButton10.getIsHighlighted())
        {
            unHighlight();
            jSpinner1.requestFocus();
        }
        else if (flashingButton9.getIsHighlighted())
        {
            unHighlight();
            // Next (9) is below the radio column, so Up enters the column at its last button,
            // 12/8.
            jRadioButton7.requestFocus();
            jRadioButton7.setBackground(new Color(255, 255, 153));
        }
        else if (flashingButton10.getIsHighlighted())
        {
            unHighlight();
            jSpinner1.requestFocus();
        }
        else if (jRadioButton2.hasFocus())
        {
            jRadioButton1.requestFocus();
            jRadioButton2.setBackground(new Color(182, 197, 209));
            jRadioButton1.setBackground(new Color(255, 255, 153));
        }
        else if (jRadioButton3.hasFocus())
        {
            jRadioButton2.requestFocus();
            jRadioButton3.setBackground(new Color(182, 197, 209));
            jRadioButton2.setBackground(new Color(255, 255, 153));
        }
        else if (jRadioButton4.hasFocus())
        {
            jRadioButton3.requestFocus();
            jRadioButton4.setBackground(new Color(182, 197, 209));
            jRadioButton3.setBackground(new Color(255, 255, 153));
        }
        else if (jRadioButton5.hasFocus())
        {
            jRadioButton4.requestFocus();
            jRadioButton5.setBackground(new Color(182, 197, 209));
            jRadioButton4.setBackground(new Color(255, 255, 153));
        }
        else if (jRadioButton6.hasFocus())
        {
            jRadioButton5.requestFocus();
            jRadioButton6.setBackground(new Color(182, 197, 209));
            jRadioButton5.setBackground(new Color(255, 255, 153));
        }
        else if (jRadioButton7.hasFocus())
        {
            jRadioButton6.requestFocus();
            jRadioButton7.setBackground(new Color(182, 197, 209));
            jRadioButton6.setBackground(new Color(255, 255, 153));
        }
    }
    
    /**
     * Acts only on the instruments tab (index 1), where it swaps focus between the two source
     * lists and shows the matching inner tab. Example: with jList1 focused, currentJList becomes
     * jList3 and jTabbedPane2 switches to tab 1. If neither list has focus, currentJList is
     * unchanged and only the selection step below runs.
     */
    final void tabKeyPressed()
    {
        if (jTabbedPane1.getSelectedIndex() == 1)
        {
            if (jList1.hasFocus())
            {
                currentJList = jList3;
                currentJList.requestFocusInWindow();
                listHighlight(currentJList);
                jTabbedPane2.setSelectedIndex(1);
            }
            else if (jList3.hasFocus())
            {
                currentJList = jList1;
                currentJList.requestFocusInWindow();
                listHighlight(currentJList);
                jTabbedPane2.setSelectedIndex(0);
            }
            // Selects the first row when the now-current list has none, so a following Add has a
            // row to copy; without a selection, addToList returns without adding.
            if (currentJList.getSelectedIndex() == -1)
            {
                currentJList.setSelectedIndex(0);
            }
        }
    }
    
    /**
     * The first three tests are separate ifs, and the else-if chain that starts at the jList2 test
     * still runs after them in the same press. Left walks Next → Back → Cancel along each button
     * row. It also moves from the score list to Remove, from Add or Remove back to the current
     * source list, and from any radio button to the spinner.
     */
    final void leftKeyPressed()
    {
        if (flashingButton6.getIsHighlighted())
        {
            flashingButton6.setHighlighted(false);
            flashingButton5.setHighlighted(true);
            flashingButton5.requestFocus();
        }
        if (flashingButton1.getIsHighlighted() || flashingButton2.getIsHighlighted())
        {
            unHighlight();
            // The selected row is saved before focus moves and written back afterwards, so the
            // list is re-entered on the row it left.
            int temp = currentJList.getSelectedIndex();
            currentJList.requestFocus();
            currentJList.setSelectedIndex(temp);
            listHighlight(currentJList);
        }
        if (jList2.hasFocus())
        {
            flashingButton2.requestFocus();
            // Leaving the score list paints its selection lavender and lights Remove, the button
            // to its left.
            jList2.setSelectionBackground(new Color(204, 204, 255));
            flashingButton2.setHighlighted(true);
        }
        else if (flashingButton1.getIsHighlighted() || flashingButton2.getIsHighlighted())
        {
            unHighlight();
            currentJList.requestFocus();
        }
        else if (flashingButton4.getIsHighlighted())
        {
            keyHighlight(flashingButton4, flashingButton3);
        }
        else if (flashingButton3.getIsHighlighted())
        {
            keyHighlight(flashingButton3, flashingButton7);
        }
        else if (flashingButton9.getIsHighlighted())
        {
            keyHighlight(flashingButton9, flashingButton8);
        }
        else if (flashingButton8.getIsHighlighted())
        {
            keyHighlight(flashingButton8, flashingButton10);
        }
        else if (jSpinner1.hasFocus())
        {
            // Left from the spinner only lights Cancel (10); this branch does not request focus
            // for it.
            flashingButton10.setHighlighted(true);
        }
        else if (jRadioButton1.hasFocus())
        {
            // Left from any radio button goes to the spinner and paints that button back to
            // blue-grey.
            jSpinner1.requestFocus();
            jRadioButton1.setBackground(new Color(182, 197, 209));
        }
        else if (jRadioButton2.hasFocus())
        {
            jSpinner1.requestFocus();
            jRadioButton2.setBackground(new Color(182, 197, 209));
        }
        else if (jRadioButton3.hasFocus())
        {
            jSpinner1.requestFocus();
            jRadioButton3.setBackground(new Color(182, 197, 209));
        }
        else if (jRadioButton4.hasFocus())
        {
            jSpinner1.requestFocus();
            jRadioButton4.setBackground(new Color(182, 197, 209));
        }
        else if (jRadioButton5.hasFocus())
        {
            jSpinner1.requestFocus();
            jRadioButton5.setBackground(new Color(182, 197, 209));
        }
        else if (jRadioButton6.hasFocus())
        {
            jSpinner1.requestFocus();
            jRadioButton6.setBackground(new Color(182, 197, 209));
        }
        else if (jRadioButton7.hasFocus())
        {
            jSpinner1.requestFocus();
            jRadioButton7.setBackground(new Color(182, 197, 209));
        }
        else if (flashingButton11.getIsHighlighted())
        {
            // On the finish row, Left moves from Back (11) to Cancel (13) and from Finish (12) to
            // Back (11).
            keyHighlight(flashingButton11, flashingButton13);
        }
        else if(flashingButton12.getIsHighlighted())
        {
            keyHighlight(flashingButton12, flashingButton11);
        }
    }
    
    /**
     * Mirrors leftKeyPressed. Right moves Cancel → Back → Next on each button row, a source list →
     * Add, Add or Remove → the score list when it has entries, and the spinner → 4/4. It is one
     * else-if chain, so each press makes at most one move.
     */
    final void rightKeyPressed()
    {
        if (flashingButton5.getIsHighlighted())
        {
            flashingButton5.setHighlighted(false);
            flashingButton6.setHighlighted(true);
            flashingButton6.requestFocus();
        }
        else if (jList1.hasFocus() || jList3.hasFocus())
        {
            // Leaving a source list paints the selections of both source lists lavender, whichever
            // one had focus, and lights Add.
            flashingButton1.requestFocus();
            jList1.setSelectionBackground(new Color(204, 204, 255));
            jList3.setSelectionBackground(new Color(204, 204, 255));
            flashingButton1.setHighlighted(true);
        }
        else if ((flashingButton1.getIsHighlighted() || flashingButton2.getIsHighlighted()) && !scoreInstrumentList.isEmpty())
        {
            unHighlight();
            jList2.requestFocus();
            listHighlight(jList2);
        }
        else if (flashingButton3.getIsHighlighted())
        {
            keyHighlight(flashingButton3, flashingButton4);
        }
        else if (flashingButton7.getIsHighlighted())
        {
            keyHighlight(flashingButton7, flashingButton3);
        }
        else if (flashingButton10.getIsHighlighted())
        {
            keyHighlight(flashingButton10, flashingButton8);
        }
        else if (flashingButton8.getIsHighlighted())
        {
            keyHighlight(flashingButton8, flashingButton9);
        }
        else if (jSpinner1.hasFocus())
        {
            // Right from the spinner always enters the radio column at 4/4 and paints it yellow,
            // whichever signature is selected.
            jRadioButton1.requestFocus();
            jRadioButton1.setBackground(new Color(255, 255, 153));
        }
        else if(flashingButton13.getIsHighlighted())
        {
            keyHighlight(flashingButton13, flashingButton11);
        }
        else if(flashingButton11.getIsHighlighted())
        {
            keyHighlight(flashingButton11, flashingButton12);
        }
    }
    
    /**
     * Reads the spinner's text, not its model, and clamps it in place. It returns false only for
     * text that does not parse as an int, after resetting both text and model to 100. Out-of-range
     * numbers are rewritten to the nearest bound and still count as valid. Examples: "25" becomes
     * 30 and returns true; "350" becomes 300 and returns true; "abc" becomes 100 and returns
     * false.
     */
    public boolean isValidTempo()
    {
        boolean valid = false;
        String tempoString = selectTempoFTF.getText();
        try
        {
            // Integer.parseInt accepts only an optional sign and digits, so text with spaces or a
            // grouping separator, such as "1,000", counts as not a number. Values up to 300 are
            // shown without a separator, so the spinner's own text always parses.
            int value = Integer.parseInt(tempoString);
            if(value < MIN_TEMPO)
            {
                // Text and model are both set so that the field and the spinner value agree;
                // getTempo parses the text again after this.
                selectTempoFTF.setText(MIN_TEMPO+"");
                jSpinner1.getModel().setValue(new Integer(MIN_TEMPO));
            }
            else if(value > MAX_TEMPO)
            {
                selectTempoFTF.setText(MAX_TEMPO+"");
                jSpinner1.getModel().setValue(new Integer(MAX_TEMPO));
            }
            // Reached for every value that parsed, whether it was clamped or not.
            valid = true;
        }
        catch(NumberFormatException e)
        {
            // A non-number falls back to the starting tempo of 100.
            selectTempoFTF.setText("100");
            jSpinner1.getModel().setValue(new Integer(100));
        }
       return valid;
    }
    
    /**
     * Main dispatcher for Space, Enter and button clicks. It runs two separate if/else chains one
     * after the other. The first handles the introduction's Next and every Cancel button; the
     * second handles the other buttons, the lists and the radio buttons. Inside each chain, the
     * first matching test wins.
     */
    final void spaceOrEnterKeyPressed()
    {
        if (flashingButton6.getIsHighlighted())
        {
            unHighlight();
            // Pre-selects the first short name so Add has a row straight away, lights Remove, then
            // shows the instruments tab.
            jList1.setSelectedIndex(0);
            flashingButton2.setHighlighted(true);
            flashingButton2.requestFocus();
            jTabbedPane1.setSelectedIndex(1);
        }
        else if (flashingButton5.getIsHighlighted() || flashingButton7.getIsHighlighted() || flashingButton10.getIsHighlighted() || flashingButton13.getIsHighlighted())
        {
            // All four Cancel buttons lead here; this frame is passed to ScreenManager.
            ScreenManager.showMainScreen(this);
        }

        if (flashingButton1.getIsHighlighted())
        {
            addToList();
            
        }
        else if (flashingButton2.getIsHighlighted())
        {
            removeFromList();
            
        }
        else if (flashingButton3.getIsHighlighted())
        {
            unHighlight();
            flashingButton6.setHighlighted(true);
            flashingButton6.requestFocus();
            jTabbedPane1.setSelectedIndex(0);
            
        }
        else if (flashingButton4.getIsHighlighted())
        {
            // The instruments step needs at least one chosen instrument. With none, the tab stays
            // open and a modal message is shown.
            if (!scoreInstrumentList.isEmpty())
            {
                unHighlight();
                flashingButton9.setHighlighted(true);
                jTabbedPane1.setSelectedIndex(2);
                // validate lays out the newly shown tab before focus is requested for its Next
                // button.
                jTabbedPane1.validate();
                flashingButton9.requestFocus();
            }
            else
            {
                MessageDialog.showMessageDialog(this, true,"<html>You must choose at least one instrument.<html>", "Ok");
            }
        }
        else if (jList1.hasFocus() || jList3.hasFocus())
        {
            // Space or Enter in a source list adds the selected row, like Add; in the score list
            // it removes the selected row, like Remove.
            addToList();
            
        }
        else if (jList2.hasFocus())
        {
            removeFromList();
            
        }
        else if (flashingButton8.getIsHighlighted())
        {
            unHighlight();
            flashingButton4.setHighlighted(true);
            flashingButton4.requestFocus();
            jTabbedPane1.setSelectedIndex(1);
            
        }
        else if (flashingButton9.getIsHighlighted())
        {
            // isValidTempo clamps out-of-range numbers and returns true, so the message below
            // appears only for text that is not a number, which has already been reset to 100.
            // Example: "500" becomes 300 and the finish tab opens.
            if(isValidTempo())
            {
                unHighlight();
                flashingButton12.setHighlighted(true);
                flashingButton12.requestFocus();
                jTabbedPane1.setSelectedIndex(3);
            }
            else
                MessageDialog.showMessageDialog(this, true,"<html>Only tempos between " + MIN_TEMPO + " and " +MAX_TEMPO + " are allowed.<html>", "Ok");
        }
        else if (flashingButton11.getIsHighlighted())
        {
            unHighlight();
            flashingButton9.setHighlighted(true);
            jTabbedPane1.setSelectedIndex(2);
            jTabbedPane1.validate();
            flashingButton9.requestFocus();
        }
        else if (flashingButton12.getIsHighlighted())
        {    
            // Order matters: staves are made from the chosen names, then a measure is added on
            // every stave. Only then are tempo and time signature applied across measures 0 to
            // getNumMeasuresInScore() - 1; with a single measure that range is 0 to 0. The
            // finished Score goes to the composition screen.
            score.addStaves(scoreInstrumentList);
            score.addMeasureAllStaves();
            // getTempo runs isValidTempo again and returns null only for text that is not a
            // number.
            score.setTempo(getTempo(), 0, score.getNumMeasuresInScore() - 1);
            score.setTimeSignature(getTimeSignature(), 0, score.getNumMeasuresInScore() - 1);
            ScreenManager.showCompositionScreen(this, score);
        }
        else if (jRadioButton1.hasFocus())
        {
            // Space or Enter on a focused radio button selects it and paints it yellow.
            unHighlightRadioButtons();            
            jRadioButton1.setBackground(new Color(255, 255, 153));
            jRadioButton1.setSelected(true);
        }
        else if(jRadioButton2.hasFocus())
        {
            unHighlightRadioButtons(); 
            jRadioButton2.setBackground(new Color(255, 255, 153));
            jRadioButton2.setSelected(true);
        }
        else if(jRadioButton3.hasFocus())
        {
            unHighlightRadioButtons(); 
            jRadioButton3.setBackground(new Color(255, 255, 153));
            jRadioButton3.setSelected(true);
        }
        else if(jRadioButton1.hasFocus())
        {
            unHighlightRadioButtons(); 
            jRadioButton1.setBackground(new Color(255, 255, 153));
            jRadioButton1.setSelected(true);
        }
        else if(jRadioButton4.hasFocus())
        {
            unHighlightRadioButtons(); 
            jRadioButton4.setBackground(new Color(255, 255, 153));
            jRadioButton4.setSelected(true);
        }
        else if(jRadioButton5.hasFocus())
        {
            unHighlightRadioButtons();
            jRadioButton5.setBackground(new Color(255, 255, 153));
            jRadioButton5.setSelected(true);
        }
        else if (jRadioButton6.hasFocus())
        {
            unHighlightRadioButtons(); 
            jRadioButton6.setBackground(new Color(255, 255, 153));
            jRadioButton6.setSelected(true);
        }
        else if (jRadioButton6.hasFocus())
        {
            unHighlightRadioButtons(); 
            jRadioButton6.setBackground(new Color(255, 255, 153));
            jRadioButton6.setSelected(true);
        }
        else if (jRadioButton7.hasFocus())
        {
            unHighlightRadioButtons();
            jRadioButton7.setBackground(new Color(255, 255, 153));
            jRadioButton7.setSelected(true);
        }
    }
    
    private void unHighlightRadioButtons()
    {
        jRadioButton2.setBackground(new Color(182, 197, 209));
    }
    
    /**
     * Builds a quarter-note Tempo from the field text after isValidTempo has clamped it; for
     * example, "25" becomes 30 and yields Tempo(QUARTER_NOTE, 30). Returns null when the text is
     * not a number, though by then the field has been reset to 100.
     */
    public Tempo getTempo()
    {
        Tempo tempo = null;
        
        if(isValidTempo())
        {
            int newVal = Integer.parseInt(selectTempoFTF.getText());
            tempo = new Tempo(NoteDuration.QUARTER_NOTE, newVal);
        }
        return tempo;
    }
    
    /**
     * Maps the selected radio button to numerator and denominator, 4/4 through 12/8 in the
     * column's order. It throws InvalidMusicItemException, with an HTML message, only when no
     * button is selected; the group starts with 4/4 selected.
     */
    public TimeSignature getTimeSignature()
    {
        TimeSignature timeSignature = null;
        if (jRadioButton1.isSelected())
        {
            timeSignature = new TimeSignature(4,4);
        }
        else if (jRadioButton2.isSelected())
        {
            timeSignature = new TimeSignature(3,4);
        }
        else if (jRadioButton3.isSelected())
        {
            timeSignature = new TimeSignature(2,4);
        }
        else if (jRadioButton4.isSelected())
        {
            timeSignature = new TimeSignature(3,8);
        }
        else if (jRadioButton5.isSelected())
        {
            timeSignature = new TimeSignature(6,8);
        }
        else if (jRadioButton6.isSelected())
        {
            timeSignature = new TimeSignature(9,8);
        }
        else if (jRadioButton7.isSelected())
        {
            timeSignature = new TimeSignature(12,8);
        }
        else
        {
            throw new InvalidMusicItemException("<html>Improper Time Signature.<html>");
        }
        
        return timeSignature;
    }
    
    /**
     * Clears the old button's highlight first, then lights the new one and gives it focus.
     */
    private void keyHighlight(FlashingButton currentFlashingButton, FlashingButton newFlashingButton)
    {
        currentFlashingButton.setHighlighted(false);
        newFlashingButton.setHighlighted(true);
        newFlashingButton.requestFocus();
    }
    
    /**
     * A yellow selection background marks the list the keyboard is in; leftKeyPressed and
     * rightKeyPressed switch it to lavender when the keyboard leaves.
     */
    private void listHighlight(JList jList)
    {
        jList.setSelectionBackground(new Color(255, 255, 153));
    }
    
    /**
     * Clears only the first lit button in the order 1 to 13 and then stops, so it gives a clean
     * state only while at most one button is lit.
     */
    private void unHighlight()
    {
        if (flashingButton1.getIsHighlighted())
        {
            flashingButton1.setHighlighted(false);
        }
        else if (flashingButton2.getIsHighlighted())
        {
            flashingButton2.setHighlighted(false);
        }
        else if (flashingButton3.getIsHighlighted())
        {
            flashingButton3.setHighlighted(false);
        }
        else if (flashingButton4.getIsHighlighted())
        {
            flashingButton4.setHighlighted(false);
        }
        else if (flashingButton5.getIsHighlighted())
        {
            flashingButton5.setHighlighted(false);
        }
        else if (flashingButton6.getIsHighlighted())
        {
            flashingButton6.setHighlighted(false);
        }
        else if (flashingButton7.getIsHighlighted())
        {
            flashingButton7.setHighlighted(false);
        }
        else if (flashingButton8.getIsHighlighted())
        {
            flashingButton8.setHighlighted(false);
        }
        else if (flashingButton9.getIsHighlighted())
        {
            flashingButton9.setHighlighted(false);
        }
        else if (flashingButton10.getIsHighlighted())
        {
            flashingButton10.setHighlighted(false);
        }
        else if (flashingButton11.getIsHighlighted())
        {
            flashingButton11.setHighlighted(false);
        }
        else if (flashingButton12.getIsHighlighted())
        {
            flashingButton12.setHighlighted(false);
        }
        else if (flashingButton13.getIsHighlighted())
        {
            flashingButton13.setHighlighted(false);
        }
    }
    
    /**
     * Removes the selected score row and keeps a selection close to it: the row above, or row 0
     * when the first row was removed. Example: with 3 names, removing index 2 leaves 2 names with
     * index 1 selected; removing index 0 selects the new first row. With no selection nothing
     * happens. If the list becomes empty, index 0 is out of range and JList leaves nothing
     * selected.
     */
    private void removeFromList()
    {
        int deleteIndex = jList2.getSelectedIndex();
        if (jList2.getSelectedIndex() != -1)
        {
            scoreInstrumentList.remove(deleteIndex);
            jList2.setListData(scoreInstrumentList);
            if (deleteIndex - 1 != -1)
            {
                jList2.setSelectedIndex(deleteIndex - 1);
            }
            else
            {
                jList2.setSelectedIndex(0);
            }
        }
    }
    /**
     * Appends the selected source name while the score list holds fewer than
     * InstrumentScreen.MAX_NUMBER_INSTRUMENTS entries. currentJList is first re-synced with the
     * inner tab, so a tab switched by mouse is honoured. With no selected row it returns silently.
     * There is no duplicate check, so the same instrument can be added more than once.
     */
    private void addToList()
    {
        if (scoreInstrumentList.size() < InstrumentScreen.MAX_NUMBER_INSTRUMENTS)
        {
            if (jTabbedPane2.getSelectedIndex() == 1)
            {
                currentJList = jList3;
            }
            else if (jTabbedPane2.getSelectedIndex() == 0)
            {
                currentJList = jList1;
            }
            if (currentJList.getSelectedIndex() == -1)
            {
                return;
            }
            if (currentJList == jList1)
            {
                // The source list's row index is also the index into its backing Vector; toString
                // stores the name as a String.
                scoreInstrumentList.addElement(truncatedMidiInstrumentList.elementAt(currentJList.getSelectedIndex()).toString());
                jList2.setListData(scoreInstrumentList);
            }
            else
            {
                scoreInstrumentList.addElement(midiInstrumentList.elementAt(currentJList.getSelectedIndex()).toString());
                jList2.setListData(scoreInstrumentList);
            }
            // After each add, the first score row is selected rather than the row just appended.
            jList2.setSelectedIndex(0);
        }
        else
        {
            // At the limit the add is refused and a modal message is shown.
            MessageDialog.showMessageDialog(this, true,"<html>Cannot have more than 15 instruments.<html>", "Ok");
        }
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private brirora.gui.buttons.FlashingButton flashingButton1;
    /**
     * Button roles by number: 5 Cancel and 6 Next on the introduction. On instruments, 1 Add, 2
     * Remove, 7 Cancel, 3 Back and 4 Next. On tempo and time, 10 Cancel, 8 Back and 9 Next. On the
     * finish tab, 13 Cancel, 11 Back and 12 Finish. The key methods refer to them only by these
     * numbers.
     */
    private brirora.gui.buttons.FlashingButton flashingButton10;
    private brirora.gui.buttons.FlashingButton flashingButton11;
    private brirora.gui.buttons.FlashingButton flashingButton12;
    private brirora.gui.buttons.FlashingButton flashingButton13;
    private brirora.gui.buttons.FlashingButton flashingButton2;
    private brirora.gui.buttons.FlashingButton flashingButton3;
    private brirora.gui.buttons.FlashingButton flashingButton4;
    private brirora.gui.buttons.FlashingButton flashingButton5;
    private brirora.gui.buttons.FlashingButton flashingButton6;
    private brirora.gui.buttons.FlashingButton flashingButton7;
    private brirora.gui.buttons.FlashingButton flashingButton8;
    private brirora.gui.buttons.FlashingButton flashingButton9;
    private javax.swing.JPanel jPanel13;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel9;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel3;
    /**
     * Outer wizard tabs, indices 0 to 3 in the order added in initComponents.
     */
    private javax.swing.JTabbedPane jTabbedPane1;
    /**
     * Inner tabs for the two source lists: index 0 holds jList1 and index 1 holds jList3.
     */
    private javax.swing.JTabbedPane jTabbedPane2;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel9;
    /**
     * Tempo spinner; its model and the text field read by isValidTempo are set up in init.
     */
    private javax.swing.JSpinner jSpinner1;
    private javax.swing.JRadioButton jRadioButton7;
    private javax.swing.JRadioButton jRadioButton6;
    private javax.swing.JRadioButton jRadioButton5;
    private javax.swing.JRadioButton jRadioButton4;
    private javax.swing.JRadioButton jRadioButton3;
    private javax.swing.JRadioButton jRadioButton2;
    /**
     * The seven time-signature buttons, 1 to 7 in the order 4/4, 3/4, 2/4, 3/8, 6/8, 9/8, 12/8.
     */
    private javax.swing.JRadioButton jRadioButton1;
    /**
     * Allows one time signature to be selected at a time.
     */
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JPanel finishJPanel;
    private javax.swing.JPanel instrumentJPanel;
    private javax.swing.JPanel introJPanel;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    /**
     * jList1 shows the short names (inner tab 0), jList2 the instruments chosen for the score, and
     * jList3 the full names (inner tab 1).
     */
    private javax.swing.JList jList1;
    private javax.swing.JList jList2;
    private javax.swing.JList jList3;
    /**
     * Holds all four tabs and owns the key bindings installed by setupActionMaps.
     */
    private javax.swing.JPanel containerJPanel;
    // End of variables declaration//GEN-END:variables
    
}
