/*
 * Builds and runs the main editing window for a score: a Swing frame whose toolbar buttons, menu
 * items and key bindings share one set of Action objects, so each control and its key run the same
 * code. Construction first runs the field initializers that create those actions, then
 * initComponents lays out the widgets, then init builds a model, controller and view around the
 * score and registers key bindings and listeners. Edits that change the score are wrapped in
 * command objects and run through the shared CommandList, and the frame listens back to that list
 * to keep its undo and redo controls current. Playback and measure navigation go to the
 * controller, and a score-wide change event makes the frame clamp the current measure and rebuild
 * the view.
 */
package brirora.gui.screen;

import brirora.gui.Clipboard;
import brirora.gui.KeyAssignments;
import brirora.gui.command.AddMeasureCommand;
import brirora.gui.command.ClearMeasureCommand;
import brirora.gui.command.CommandList;
import brirora.gui.command.CommandListListener;
import brirora.gui.command.CopyMeasureCommand;
import brirora.gui.command.CutMeasureCommand;
import brirora.gui.command.DeleteMeasureCommand;
import brirora.gui.command.InsertMeasureCommand;
import brirora.gui.command.PasteMeasureCommand;
import brirora.gui.controller.CompositionController;
import brirora.gui.model.CompositionModel;
import brirora.gui.view.CompositionView;
import brirora.music.Measure;
import brirora.music.MusicEventListener;
import brirora.music.MusicEventListenerManager;
import brirora.music.Score;
import brirora.music.Staff;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * Main composition frame. It is the CommandList listener that refreshes the undo and redo
 * controls, and the music event listener for its own score. Its score, model, view, controller and
 * actions belong to each instance, while CommandList, Clipboard and MusicEventListenerManager are
 * reached through their shared instance() accessors.
 */
public class CompositionScreen extends JFrame implements CommandListListener, MusicEventListener {

  /**
   * Model, view and controller are created in init, not by field initializers. The action classes
   * read these fields only when they fire, so an action that uses them must not run before init
   * has assigned them.
   */
  private CompositionModel model;
  private CompositionView view;
  private CompositionController controller;
  /**
   * The score being edited. Either constructor sets it before initComponents and init run. The
   * measure actions read this field when they fire rather than capturing it when they are built.
   */
  private Score score;
  /**
   * Built as a field initializer, so it exists before the constructor body runs. It only receives
   * the score in init, and ChangeInstrumentsAction shows this same instance each time.
   */
  InstrumentScreen instrumentScreen = new InstrumentScreen();



  /**
   * Creates new form CompositionScreen
   */
  public CompositionScreen() {
    // Starts an empty editor on a freshly created Score. The assignment has to come before init,
    // which reads score to set up the model, the view, the instrument screen and the event
    // subscription.
    score = new Score();

    initComponents();
    init();
  }

  /**
   * Opens the editor on a given score. init calls methods on score with no null check, so callers
   * are expected to pass a real Score.
   */
  public CompositionScreen(Score score) {
    this.score = score;

    initComponents();
    init();
  }

  /**
   * This method is called from within the constructor to initialize the form.
   */
  private void initComponents() {
    // Every widget is created first and only then configured. The setAction calls further down can
    // use the action fields because Java has already run all field initializers before any
    // constructor body. The content pane keeps JFrame's default BorderLayout: track panels in
    // CENTER, measure navigation in SOUTH, the horizontal toolbars in NORTH and the vertical
    // toolbars in WEST.
    trackPanelContainer = new javax.swing.JPanel();
    measureNavigationPanel = new javax.swing.JPanel();
    previousMeasureButton = new javax.swing.JButton();
    goToMeasureButton = new javax.swing.JButton();
    nextMeasureButton = new javax.swing.JButton();
    toolbarsPanel = new javax.swing.JPanel();
    fileOperationsToolbar = new javax.swing.JToolBar();
    newScoreButton = new javax.swing.JButton();
    openScoreButton = new javax.swing.JButton();
    saveScoreButton = new javax.swing.JButton();
    clipboardToolbar = new javax.swing.JToolBar();
    cutButton = new javax.swing.JButton();
    copyButton = new javax.swing.JButton();
    pasteButton = new javax.swing.JButton();
    undoRedoToolbar = new javax.swing.JToolBar();
    undoButton = new javax.swing.JButton();
    redoButton = new javax.swing.JButton();
    playbackControlsToolbar = new javax.swing.JToolBar();
    pauseButton = new javax.swing.JButton();
    stopButton = new javax.swing.JButton();
    playMeasureButton = new javax.swing.JButton();
    playButton = new javax.swing.JButton();
    programOperationsToolbar = new javax.swing.JToolBar();
    helpButton = new javax.swing.JButton();
    exitButton = new javax.swing.JButton();
    sideToolbarPanel = new javax.swing.JPanel();
    noteTypesToolbar = new javax.swing.JToolBar();
    sixteenthNoteButton = new brirora.gui.buttons.FlashingButton();
    eighthNoteButton = new brirora.gui.buttons.FlashingButton();
    quarterNoteButton = new brirora.gui.buttons.FlashingButton();
    halfNoteButton = new brirora.gui.buttons.FlashingButton();
    wholeNoteButton = new brirora.gui.buttons.FlashingButton();
    measureOperationsToolbar = new javax.swing.JToolBar();
    addMeasureButton = new javax.swing.JButton();
    insertMeasureButton = new javax.swing.JButton();
    deleteMeasureButton = new javax.swing.JButton();
    clearMeasureButton = new javax.swing.JButton();
    tempoToolbar = new javax.swing.JToolBar();
    changeTempoButton = new javax.swing.JButton();
    changeTimeSignatureButton = new javax.swing.JButton();
    instrumentToolbar = new javax.swing.JToolBar();
    changeInstrumentsButton = new javax.swing.JButton();
    jMenuBar1 = new javax.swing.JMenuBar();
    fileMenu = new javax.swing.JMenu();
    newMenuItem = new javax.swing.JMenuItem();
    simpleOpenMenuItem = new javax.swing.JMenuItem();
    simpleSaveMenuItem = new javax.swing.JMenuItem();
    exitMenuItem = new javax.swing.JMenuItem();
    editMenu = new javax.swing.JMenu();
    undoMenuItem = new javax.swing.JMenuItem();
    redoMenuItem = new javax.swing.JMenuItem();
    jSeparator1 = new javax.swing.JSeparator();
    cutMenuItem = new javax.swing.JMenuItem();
    copyMenuItem = new javax.swing.JMenuItem();
    pasteMenuItem = new javax.swing.JMenuItem();
    playbackMenu = new javax.swing.JMenu();
    pauseMenuItem = new javax.swing.JMenuItem();
    stopMenuItem = new javax.swing.JMenuItem();
    playMeasureMenuItem = new javax.swing.JMenuItem();
    playMenuItem = new javax.swing.JMenuItem();
    noteMenu = new javax.swing.JMenu();
    sixteenthMenuItem = new javax.swing.JMenuItem();
    eighthMenuItem = new javax.swing.JMenuItem();
    quarterMenuItem = new javax.swing.JMenuItem();
    halfMenuItem = new javax.swing.JMenuItem();
    wholeMenuItem = new javax.swing.JMenuItem();
    measureMenu = new javax.swing.JMenu();
    addMeasureMenuItem = new javax.swing.JMenuItem();
    insertMeasureMenuItem = new javax.swing.JMenuItem();
    deleteMeasureMenuItem = new javax.swing.JMenuItem();
    clearMeasureMenuItem = new javax.swing.JMenuItem();
    jSeparator3 = new javax.swing.JSeparator();
    changeTempoMenuItem = new javax.swing.JMenuItem();
    changeTimeSignatureMenuItem = new javax.swing.JMenuItem();
    jSeparator4 = new javax.swing.JSeparator();
    addDeleteInstrumentsMenuItem = new javax.swing.JMenuItem();
    helpMenu = new javax.swing.JMenu();
    helpMenuItem = new javax.swing.JMenuItem();
    keyHelpMenuItem = new javax.swing.JMenuItem();
    jSeparator2 = new javax.swing.JSeparator();
    aboutMenuItem = new javax.swing.JMenuItem();

    setTitle("Harmonic Entropy");
    setBackground(new java.awt.Color(182, 197, 209));
    // Window-close handling is passed to a separate listener object that is given this frame.
    addWindowListener(new CompositionScreenWindowClosingListener(this));
    // X_AXIS lays out whatever is added to this container side by side, from left to right.
    trackPanelContainer.setLayout(new javax.swing.BoxLayout(trackPanelContainer, javax.swing.BoxLayout.X_AXIS));

    trackPanelContainer.setBackground(new java.awt.Color(174, 200, 221));
    // BorderLayout gives CENTER all the space left over by the NORTH, SOUTH and WEST parts, so the
    // track panel area grows and shrinks with the window.
    getContentPane().add(trackPanelContainer, java.awt.BorderLayout.CENTER);

    // A GridLayout of one row and zero columns lets any number of components share the row in
    // equal-width cells, so the three navigation buttons each take a third of the width.
    measureNavigationPanel.setLayout(new java.awt.GridLayout(1, 0));

    // setAction has to come before the font, icon and tooltip calls. Swing's setAction copies the
    // action's own properties onto the button and would overwrite values set earlier. These
    // actions carry no name or icon, so the values set after it are the ones that stay.
    previousMeasureButton.setAction(this.previousMeasureAction);
    // Style 1 is Font.BOLD. The toolbar buttons below use style 0, which is Font.PLAIN.
    previousMeasureButton.setFont(new java.awt.Font("Dialog", 1, 24));
    previousMeasureButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/backwards.gif")));
    previousMeasureButton.setToolTipText("Go to the previous measure (K)");
    measureNavigationPanel.add(previousMeasureButton);

    // This button has no action. Its placeholder text stays until displayedMeasureChanged writes
    // the one-based number of the shown measure.
    goToMeasureButton.setFont(new java.awt.Font("Dialog", 1, 24));
    goToMeasureButton.setText("jButton1");
    measureNavigationPanel.add(goToMeasureButton);

    nextMeasureButton.setAction(this.nextMeasureAction);
    nextMeasureButton.setFont(new java.awt.Font("Dialog", 1, 24));
    nextMeasureButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/forward.gif")));
    nextMeasureButton.setToolTipText("Go to the next measure (L)");
    // LEADING places any text of this button before its icon.
    nextMeasureButton.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
    measureNavigationPanel.add(nextMeasureButton);

    getContentPane().add(measureNavigationPanel, java.awt.BorderLayout.SOUTH);

    // FlowLayout.LEFT packs the five toolbars from the left edge and wraps them onto another row
    // when the window is narrower than their total width.
    toolbarsPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

    toolbarsPanel.setBackground(new java.awt.Color(140, 159, 176));
    fileOperationsToolbar.setBackground(new java.awt.Color(174, 200, 221));
    fileOperationsToolbar.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
    newScoreButton.setAction(this.newScoreAction);
    newScoreButton.setBackground(new java.awt.Color(223, 244, 223));
    newScoreButton.setFont(new java.awt.Font("MS Sans Serif", 0, 24));
    newScoreButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/new.gif")));
    // The key letters in these tooltips are typed by hand, apart from the KeyAssignments constants
    // that init actually binds. Changing a key therefore means editing both places.
    newScoreButton.setToolTipText("New score (N)");
    fileOperationsToolbar.add(newScoreButton);

    openScoreButton.setAction(this.simpleOpenAction);
    openScoreButton.setBackground(new java.awt.Color(223, 244, 223));
    openScoreButton.setFont(new java.awt.Font("MS Sans Serif", 0, 24));
    openScoreButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/open.gif")));
    openScoreButton.setToolTipText("Open a Saved Score (O)");
    fileOperationsToolbar.add(openScoreButton);

    saveScoreButton.setAction(this.simpleSaveScoreAction);
    saveScoreButton.setBackground(new java.awt.Color(223, 244, 223));
    saveScoreButton.setFont(new java.awt.Font("MS Sans Serif", 0, 24));
    saveScoreButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/save.gif")));
    saveScoreButton.setToolTipText("Save Score to File (S)");
    fileOperationsToolbar.add(saveScoreButton);

    toolbarsPanel.add(fileOperationsToolbar);

    clipboardToolbar.setBackground(new java.awt.Color(174, 200, 221));
    clipboardToolbar.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
    cutButton.setAction(this.cutMeasureAction);
    cutButton.setBackground(new java.awt.Color(223, 244, 223));
    cutButton.setFont(new java.awt.Font("MS Sans Serif", 0, 24));
    cutButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/cut.gif")));
    cutButton.setToolTipText("Cut (X)");
    clipboardToolbar.add(cutButton);

    copyButton.setAction(this.copyMeasureAction);
    copyButton.setBackground(new java.awt.Color(223, 244, 223));
    copyButton.setFont(new java.awt.Font("MS Sans Serif", 0, 24));
    copyButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/copy.gif")));
    copyButton.setToolTipText("Copy (C)");
    clipboardToolbar.add(copyButton);

    pasteButton.setAction(this.pasteMeasureAction);
    pasteButton.setBackground(new java.awt.Color(223, 244, 223));
    pasteButton.setFont(new java.awt.Font("MS Sans Serif", 0, 24));
    pasteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/paste.gif")));
    pasteButton.setToolTipText("Paste (V)");
    clipboardToolbar.add(pasteButton);

    toolbarsPanel.add(clipboardToolbar);

    undoRedoToolbar.setBackground(new java.awt.Color(174, 200, 221));
    undoRedoToolbar.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
    // Undo and redo get no tooltip here. CommandListUpdated writes it, naming the command that
    // would be undone or redone.
    undoButton.setAction(this.undoAction);
    undoButton.setBackground(new java.awt.Color(223, 244, 223));
    undoButton.setFont(new java.awt.Font("MS Sans Serif", 0, 24));
    undoButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/undo.gif")));
    undoRedoToolbar.add(undoButton);

    redoButton.setAction(this.redoAction);
    redoButton.setBackground(new java.awt.Color(223, 244, 223));
    redoButton.setFont(new java.awt.Font("MS Sans Serif", 0, 24));
    redoButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/redo.gif")));
    undoRedoToolbar.add(redoButton);

    toolbarsPanel.add(undoRedoToolbar);

    playbackControlsToolbar.setBackground(new java.awt.Color(174, 200, 221));
    playbackControlsToolbar.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
    pauseButton.setAction(this.pauseAction);
    pauseButton.setBackground(new java.awt.Color(223, 244, 223));
    pauseButton.setFont(new java.awt.Font("MS Sans Serif", 0, 24));
    pauseButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/pause.gif")));
    pauseButton.setToolTipText("Pause (F5)");
    playbackControlsToolbar.add(pauseButton);

    stopButton.setAction(this.stopAction);
    stopButton.setBackground(new java.awt.Color(223, 244, 223));
    stopButton.setFont(new java.awt.Font("MS Sans Serif", 0, 24));
    stopButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/stop.gif")));
    stopButton.setToolTipText("Stop (F6)");
    playbackControlsToolbar.add(stopButton);

    playMeasureButton.setAction(this.playMeasureAction);
    playMeasureButton.setBackground(new java.awt.Color(223, 244, 223));
    playMeasureButton.setFont(new java.awt.Font("MS Sans Serif", 0, 24));
    playMeasureButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/PlayMeasure.gif")));
    playMeasureButton.setToolTipText("Play Measure (F7)");
    playbackControlsToolbar.add(playMeasureButton);

    playButton.setAction(this.playAction);
    playButton.setBackground(new java.awt.Color(223, 244, 223));
    playButton.setFont(new java.awt.Font("MS Sans Serif", 0, 24));
    playButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/play.gif")));
    playButton.setToolTipText("Play (F8)");
    playbackControlsToolbar.add(playButton);

    toolbarsPanel.add(playbackControlsToolbar);

    programOperationsToolbar.setBackground(new java.awt.Color(174, 200, 221));
    programOperationsToolbar.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
    helpButton.setAction(this.showHelpAction);
    helpButton.setBackground(new java.awt.Color(223, 244, 223));
    helpButton.setFont(new java.awt.Font("MS Sans Serif", 0, 24));
    helpButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/help.gif")));
    helpButton.setToolTipText("Help (F1)");
    programOperationsToolbar.add(helpButton);

    exitButton.setAction(this.exitAction);
    exitButton.setBackground(new java.awt.Color(223, 244, 223));
    exitButton.setFont(new java.awt.Font("MS Sans Serif", 0, 24));
    exitButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/exit.gif")));
    exitButton.setToolTipText("Exit to Main Screen (Esc)");
    programOperationsToolbar.add(exitButton);

    toolbarsPanel.add(programOperationsToolbar);

    getContentPane().add(toolbarsPanel, java.awt.BorderLayout.NORTH);

    sideToolbarPanel.setBackground(new java.awt.Color(140, 159, 176));
    sideToolbarPanel.setAlignmentX(0.0F);
    // BorderLayout uses only the preferred width of a WEST component and stretches its height to
    // fill the frame, so the 58 keeps the side column narrow while the height mostly matters to
    // pack.
    sideToolbarPanel.setPreferredSize(new java.awt.Dimension(58, 558));
    noteTypesToolbar.setBackground(new java.awt.Color(174, 200, 221));
    noteTypesToolbar.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
    // VERTICAL stacks the toolbar's buttons in a column so it fits the narrow side panel. The
    // other three side toolbars are set up the same way.
    noteTypesToolbar.setOrientation(javax.swing.JToolBar.VERTICAL);
    // The five note buttons are FlashingButtons because SetNoteLengthAction calls setHighlighted
    // on them to mark the selected length. Unlike the other buttons, they get no font.
    sixteenthNoteButton.setAction(this.sixteenthNoteAction);
    sixteenthNoteButton.setBackground(new java.awt.Color(223, 244, 223));
    sixteenthNoteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/SixteenthNote.gif")));
    sixteenthNoteButton.setToolTipText("Sixteenth Note (1)");
    noteTypesToolbar.add(sixteenthNoteButton);

    eighthNoteButton.setAction(this.eighthNoteAction);
    eighthNoteButton.setBackground(new java.awt.Color(223, 244, 223));
    eighthNoteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/EigthNote.gif")));
    eighthNoteButton.setToolTipText("Eight Note (2)");
    noteTypesToolbar.add(eighthNoteButton);

    quarterNoteButton.setAction(this.quarterNoteAction);
    quarterNoteButton.setBackground(new java.awt.Color(223, 244, 223));
    quarterNoteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/QuarterNote.gif")));
    quarterNoteButton.setToolTipText("Quarter Note (3)");
    noteTypesToolbar.add(quarterNoteButton);

    halfNoteButton.setAction(this.halfNoteAction);
    halfNoteButton.setBackground(new java.awt.Color(223, 244, 223));
    halfNoteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/HalfNote.gif")));
    halfNoteButton.setToolTipText("Half Note (4)");
    noteTypesToolbar.add(halfNoteButton);

    wholeNoteButton.setAction(this.wholeNoteAction);
    wholeNoteButton.setBackground(new java.awt.Color(223, 244, 223));
    wholeNoteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/WholeNote.gif")));
    wholeNoteButton.setToolTipText("Whole Note (5)");
    noteTypesToolbar.add(wholeNoteButton);

    sideToolbarPanel.add(noteTypesToolbar);

    measureOperationsToolbar.setBackground(new java.awt.Color(174, 200, 221));
    measureOperationsToolbar.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
    measureOperationsToolbar.setOrientation(javax.swing.JToolBar.VERTICAL);
    addMeasureButton.setAction(this.addMeasureAction);
    addMeasureButton.setBackground(new java.awt.Color(223, 244, 223));
    addMeasureButton.setFont(new java.awt.Font("MS Sans Serif", 0, 24));
    addMeasureButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/addMeasure.gif")));
    addMeasureButton.setToolTipText("Add a measure to the end of a score (A)");
    measureOperationsToolbar.add(addMeasureButton);

    insertMeasureButton.setAction(this.insertMeasureAction);
    insertMeasureButton.setBackground(new java.awt.Color(223, 244, 223));
    insertMeasureButton.setFont(new java.awt.Font("MS Sans Serif", 0, 24));
    insertMeasureButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/InsertMeasure.gif")));
    insertMeasureButton.setToolTipText("Insert Measure (M)");
    measureOperationsToolbar.add(insertMeasureButton);

    deleteMeasureButton.setAction(this.deleteMeasureAction);
    deleteMeasureButton.setBackground(new java.awt.Color(223, 244, 223));
    deleteMeasureButton.setFont(new java.awt.Font("MS Sans Serif", 0, 24));
    deleteMeasureButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/deleteMeasure.gif")));
    deleteMeasureButton.setToolTipText("Delete Measure (D)");
    measureOperationsToolbar.add(deleteMeasureButton);

    clearMeasureButton.setAction(this.clearMeasureAction);
    clearMeasureButton.setBackground(new java.awt.Color(223, 244, 223));
    clearMeasureButton.setFont(new java.awt.Font("MS Sans Serif", 0, 24));
    clearMeasureButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/ClearMeasure.gif")));
    clearMeasureButton.setToolTipText("Clear Measure (B)");
    measureOperationsToolbar.add(clearMeasureButton);

    sideToolbarPanel.add(measureOperationsToolbar);

    tempoToolbar.setBackground(new java.awt.Color(174, 200, 221));
    tempoToolbar.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
    tempoToolbar.setOrientation(javax.swing.JToolBar.VERTICAL);
    changeTempoButton.setAction(this.changeTempoAction);
    changeTempoButton.setBackground(new java.awt.Color(223, 244, 223));
    changeTempoButton.setFont(new java.awt.Font("MS Sans Serif", 0, 24));
    changeTempoButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/metronome.gif")));
    changeTempoButton.setToolTipText("Change tempo (E)");
    tempoToolbar.add(changeTempoButton);

    changeTimeSignatureButton.setAction(this.changeTimeSignatureAction);
    changeTimeSignatureButton.setBackground(new java.awt.Color(223, 244, 223));
    changeTimeSignatureButton.setFont(new java.awt.Font("MS Sans Serif", 0, 24));
    changeTimeSignatureButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/TimeSignatures/4_4.gif")));
    changeTimeSignatureButton.setToolTipText("Change Time Signature (T)");
    tempoToolbar.add(changeTimeSignatureButton);

    sideToolbarPanel.add(tempoToolbar);

    instrumentToolbar.setBackground(new java.awt.Color(174, 200, 221));
    instrumentToolbar.setBorder(new javax.swing.border.BevelBorder(javax.swing.border.BevelBorder.RAISED));
    instrumentToolbar.setOrientation(javax.swing.JToolBar.VERTICAL);
    changeInstrumentsButton.setAction(this.changeInstrumentsAction);
    changeInstrumentsButton.setBackground(new java.awt.Color(223, 244, 223));
    changeInstrumentsButton.setFont(new java.awt.Font("MS Sans Serif", 0, 24));
    changeInstrumentsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/ChangeInstruments.gif")));
    changeInstrumentsButton.setToolTipText("Add or Delete Instruments (I)");
    instrumentToolbar.add(changeInstrumentsButton);

    sideToolbarPanel.add(instrumentToolbar);

    getContentPane().add(sideToolbarPanel, java.awt.BorderLayout.WEST);

    // The menu items below reuse the same action objects as the toolbar buttons. Swing buttons and
    // menu items follow their action's enabled flag, so when CommandListUpdated enables or
    // disables undo or redo, both controls change at once.
    fileMenu.setMnemonic('f');
    fileMenu.setText("File");
    fileMenu.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(java.awt.event.ActionEvent evt) {
        fileMenuActionPerformed(evt);
      }
    });

    newMenuItem.setAction(this.newScoreAction);
    newMenuItem.setMnemonic('n');
    // setText follows setAction for the same reason as on the buttons: setAction sets the text
    // from the action's name, which is empty here, and would wipe a label set before it.
    newMenuItem.setText("New");
    fileMenu.add(newMenuItem);

    simpleOpenMenuItem.setAction(this.simpleOpenAction);
    simpleOpenMenuItem.setMnemonic('o');
    simpleOpenMenuItem.setText("Simple Open");
    fileMenu.add(simpleOpenMenuItem);

    simpleSaveMenuItem.setAction(this.simpleSaveScoreAction);
    simpleSaveMenuItem.setMnemonic('s');
    simpleSaveMenuItem.setText("Simple Save");
    fileMenu.add(simpleSaveMenuItem);

    exitMenuItem.setAction(this.exitAction);
    exitMenuItem.setMnemonic('x');
    exitMenuItem.setText("Exit");
    fileMenu.add(exitMenuItem);

    jMenuBar1.add(fileMenu);

    editMenu.setMnemonic('e');
    editMenu.setText("Edit");
    undoMenuItem.setAction(this.undoAction);
    undoMenuItem.setMnemonic('u');
    undoMenuItem.setText("Undo");
    editMenu.add(undoMenuItem);

    redoMenuItem.setAction(this.redoAction);
    redoMenuItem.setMnemonic('r');
    redoMenuItem.setText("Redo");
    editMenu.add(redoMenuItem);

    editMenu.add(jSeparator1);

    cutMenuItem.setAction(this.cutMeasureAction);
    cutMenuItem.setMnemonic('c');
    cutMenuItem.setText("Cut");
    editMenu.add(cutMenuItem);

    copyMenuItem.setAction(this.copyMeasureAction);
    copyMenuItem.setMnemonic('o');
    copyMenuItem.setText("Copy");
    editMenu.add(copyMenuItem);

    pasteMenuItem.setAction(this.pasteMeasureAction);
    pasteMenuItem.setMnemonic('p');
    pasteMenuItem.setText("Paste");
    editMenu.add(pasteMenuItem);

    jMenuBar1.add(editMenu);

    playbackMenu.setMnemonic('p');
    playbackMenu.setText("Playback");
    pauseMenuItem.setAction(this.pauseAction);
    pauseMenuItem.setMnemonic('p');
    pauseMenuItem.setText("Pause");
    playbackMenu.add(pauseMenuItem);

    stopMenuItem.setAction(this.stopAction);
    stopMenuItem.setMnemonic('s');
    stopMenuItem.setText("Stop");
    playbackMenu.add(stopMenuItem);

    playMeasureMenuItem.setAction(this.playMeasureAction);
    playMeasureMenuItem.setMnemonic('m');
    playMeasureMenuItem.setText("Play Measure");
    playbackMenu.add(playMeasureMenuItem);

    playMenuItem.setAction(this.playAction);
    playMenuItem.setMnemonic('p');
    playMenuItem.setText("Play");
    playbackMenu.add(playMenuItem);

    jMenuBar1.add(playbackMenu);

    noteMenu.setMnemonic('n');
    noteMenu.setText("Note");
    sixteenthMenuItem.setAction(this.sixteenthNoteAction);
    sixteenthMenuItem.setMnemonic('s');
    sixteenthMenuItem.setText("Sixteenth Note");
    noteMenu.add(sixteenthMenuItem);

    eighthMenuItem.setAction(this.eighthNoteAction);
    eighthMenuItem.setMnemonic('e');
    eighthMenuItem.setText("Eighth Note");
    noteMenu.add(eighthMenuItem);

    quarterMenuItem.setAction(this.quarterNoteAction);
    quarterMenuItem.setMnemonic('q');
    quarterMenuItem.setText("Quarter Note");
    noteMenu.add(quarterMenuItem);

    halfMenuItem.setAction(this.halfNoteAction);
    halfMenuItem.setMnemonic('h');
    halfMenuItem.setText("Half Note");
    noteMenu.add(halfMenuItem);

    wholeMenuItem.setAction(this.wholeNoteAction);
    wholeMenuItem.setMnemonic('w');
    wholeMenuItem.setText("Whole Note");
    noteMenu.add(wholeMenuItem);

    jMenuBar1.add(noteMenu);

    // This menu, titled Staff, holds the measure items, the tempo and time signature items and the
    // instrument item, split into groups by two separators.
    measureMenu.setMnemonic('s');
    measureMenu.setText("Staff");
    addMeasureMenuItem.setAction(this.addMeasureAction);
    addMeasureMenuItem.setMnemonic('a');
    addMeasureMenuItem.setText("Add a Measure");
    measureMenu.add(addMeasureMenuItem);

    insertMeasureMenuItem.setAction(this.insertMeasureAction);
    insertMeasureMenuItem.setMnemonic('i');
    insertMeasureMenuItem.setText("Insert a Measure");
    measureMenu.add(insertMeasureMenuItem);

    deleteMeasureMenuItem.setAction(this.deleteMeasureAction);
    deleteMeasureMenuItem.setMnemonic('d');
    deleteMeasureMenuItem.setText("Delete a Measure");
    measureMenu.add(deleteMeasureMenuItem);

    clearMeasureMenuItem.setAction(this.clearMeasureAction);
    clearMeasureMenuItem.setMnemonic('c');
    clearMeasureMenuItem.setText("Clear a Measure");
    measureMenu.add(clearMeasureMenuItem);

    measureMenu.add(jSeparator3);

    changeTempoMenuItem.setAction(this.changeTempoAction);
    changeTempoMenuItem.setMnemonic('t');
    changeTempoMenuItem.setText("Change the Tempo");
    measureMenu.add(changeTempoMenuItem);

    changeTimeSignatureMenuItem.setAction(this.changeTimeSignatureAction);
    changeTimeSignatureMenuItem.setMnemonic('s');
    changeTimeSignatureMenuItem.setText("Change the Time Signature");
    measureMenu.add(changeTimeSignatureMenuItem);

    measureMenu.add(jSeparator4);

    addDeleteInstrumentsMenuItem.setAction(this.changeInstrumentsAction);
    addDeleteInstrumentsMenuItem.setMnemonic('i');
    addDeleteInstrumentsMenuItem.setText("Add or Delete Instruments");
    measureMenu.add(addDeleteInstrumentsMenuItem);

    jMenuBar1.add(measureMenu);

    helpMenu.setMnemonic('h');
    helpMenu.setText("Help");
    helpMenu.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    helpMenuItem.setAction(this.showHelpAction);
    helpMenuItem.setMnemonic('h');
    helpMenuItem.setText("Help");
    helpMenu.add(helpMenuItem);

    // Key Help has no mnemonic, unlike the other items in this menu.
    keyHelpMenuItem.setAction(this.showKeyHelpAction);
    keyHelpMenuItem.setText("Key Help");
    helpMenu.add(keyHelpMenuItem);

    helpMenu.add(jSeparator2);

    aboutMenuItem.setAction(this.showAboutBoxAction);
    aboutMenuItem.setMnemonic('a');
    aboutMenuItem.setText("About");
    helpMenu.add(aboutMenuItem);

    jMenuBar1.add(helpMenu);

    setJMenuBar(jMenuBar1);

    // pack sizes the frame to its components' preferred sizes before init maximizes it.
    pack();
  }

  private void fileMenuActionPerformed(java.awt.event.ActionEvent evt) {
  }

  /**
   * Exit the Application
   */
  final void exitForm(java.awt.event.WindowEvent evt) {
    // System.exit ends the whole JVM with status 0, so every window of the program closes, not
    // only this frame.
    System.exit(0);
  }

  /**
   * Widget fields, each assigned once in initComponents. SetNoteLengthAction, CommandListUpdated
   * and displayedMeasureChanged keep using several of them after construction.
   */
  private javax.swing.JMenuItem aboutMenuItem;
  private javax.swing.JMenuItem addDeleteInstrumentsMenuItem;
  private javax.swing.JButton addMeasureButton;
  private javax.swing.JMenuItem addMeasureMenuItem;
  private javax.swing.JButton changeInstrumentsButton;
  private javax.swing.JButton changeTempoButton;
  private javax.swing.JMenuItem changeTempoMenuItem;
  private javax.swing.JButton changeTimeSignatureButton;
  private javax.swing.JMenuItem changeTimeSignatureMenuItem;
  private javax.swing.JButton clearMeasureButton;
  private javax.swing.JMenuItem clearMeasureMenuItem;
  private javax.swing.JToolBar clipboardToolbar;
  private javax.swing.JButton copyButton;
  private javax.swing.JMenuItem copyMenuItem;
  private javax.swing.JButton cutButton;
  private javax.swing.JMenuItem cutMenuItem;
  private javax.swing.JButton deleteMeasureButton;
  private javax.swing.JMenuItem deleteMeasureMenuItem;
  private javax.swing.JMenu editMenu;
  private javax.swing.JMenuItem eighthMenuItem;
  private brirora.gui.buttons.FlashingButton eighthNoteButton;
  private javax.swing.JButton exitButton;
  private javax.swing.JMenuItem exitMenuItem;
  private javax.swing.JMenu fileMenu;
  private javax.swing.JToolBar fileOperationsToolbar;
  private javax.swing.JButton goToMeasureButton;
  private javax.swing.JMenuItem halfMenuItem;
  private brirora.gui.buttons.FlashingButton halfNoteButton;
  private javax.swing.JButton helpButton;
  private javax.swing.JMenu helpMenu;
  private javax.swing.JMenuItem helpMenuItem;
  private javax.swing.JButton insertMeasureButton;
  private javax.swing.JMenuItem insertMeasureMenuItem;
  private javax.swing.JToolBar instrumentToolbar;
  private javax.swing.JMenuBar jMenuBar1;
  private javax.swing.JSeparator jSeparator1;
  private javax.swing.JSeparator jSeparator2;
  private javax.swing.JSeparator jSeparator3;
  private javax.swing.JSeparator jSeparator4;
  private javax.swing.JMenuItem keyHelpMenuItem;
  private javax.swing.JMenu measureMenu;
  private javax.swing.JPanel measureNavigationPanel;
  private javax.swing.JToolBar measureOperationsToolbar;
  private javax.swing.JMenuItem newMenuItem;
  private javax.swing.JButton newScoreButton;
  private javax.swing.JButton nextMeasureButton;
  private javax.swing.JMenu noteMenu;
  private javax.swing.JToolBar noteTypesToolbar;
  private javax.swing.JButton openScoreButton;
  private javax.swing.JButton pasteButton;
  private javax.swing.JMenuItem pasteMenuItem;
  private javax.swing.JButton pauseButton;
  private javax.swing.JMenuItem pauseMenuItem;
  private javax.swing.JButton playButton;
  private javax.swing.JButton playMeasureButton;
  private javax.swing.JMenuItem playMeasureMenuItem;
  private javax.swing.JMenuItem playMenuItem;
  private javax.swing.JToolBar playbackControlsToolbar;
  private javax.swing.JMenu playbackMenu;
  private javax.swing.JButton previousMeasureButton;
  private javax.swing.JToolBar programOperationsToolbar;
  private javax.swing.JMenuItem quarterMenuItem;
  private brirora.gui.buttons.FlashingButton quarterNoteButton;
  private javax.swing.JButton redoButton;
  private javax.swing.JMenuItem redoMenuItem;
  private javax.swing.JButton saveScoreButton;
  private javax.swing.JPanel sideToolbarPanel;
  private javax.swing.JMenuItem simpleOpenMenuItem;
  private javax.swing.JMenuItem simpleSaveMenuItem;
  private javax.swing.JMenuItem sixteenthMenuItem;
  private brirora.gui.buttons.FlashingButton sixteenthNoteButton;
  private javax.swing.JButton stopButton;
  private javax.swing.JMenuItem stopMenuItem;
  private javax.swing.JToolBar tempoToolbar;
  private javax.swing.JPanel toolbarsPanel;
  private javax.swing.JPanel trackPanelContainer;
  private javax.swing.JButton undoButton;
  private javax.swing.JMenuItem undoMenuItem;
  private javax.swing.JToolBar undoRedoToolbar;
  private javax.swing.JMenuItem wholeMenuItem;
  private brirora.gui.buttons.FlashingButton wholeNoteButton;

  /**
   * The steps run in dependency order: model, controller and view are built and linked, the score
   * is handed over, the view is populated and a track panel is activated. Key bindings and
   * listeners come last, once every object they reach exists.
   */
  private void init() {
    // Maximizing comes after pack in initComponents, so the packed size is the frame's normal,
    // non-maximized size.
    this.setExtendedState(JFrame.MAXIMIZED_BOTH);

    model = new CompositionModel();
    // The controller and the view receive the same container created in initComponents.
    controller = new CompositionController(model, this.trackPanelContainer);
    view = new CompositionView(model, controller, this.trackPanelContainer);
    // The controller is built before the view exists, so it only gets its view reference here.
    // Controller calls that need the view are valid only after this line.
    controller.setView(view);

    // Each of the three parts is given this frame as its parent before it is asked to work on the
    // score.
    model.setParent(this);
    controller.setParent(this);
    view.setParent(this);


    // The score is set first, so the measure index chosen next and the populated view both refer
    // to this score.
    model.setScore(score);

    // Measure 0 is chosen only when a first staff exists and holds at least one measure. For an
    // empty score the model keeps whatever measure number it starts with.
    if (score.getNumStaves() != 0) {
      if (score.getStaff(0).getNumMeasures() != 0) {
        model.setMeasureNumber(0);
      }
    }

    // Builds the view's components now that the model holds the score. The track panel fetched
    // just below comes from the view after this call.
    view.populateComponent();

    // With at least one staff, track panel 0 becomes active. getHighlightedStaff uses the same
    // index as the staff index, so panel i is treated as showing staff i.
    if (score.getNumStaves() != 0) {
      model.setActiveTrackPanelIndex(0);
      view.getTrackPanelAt(0).setIsActive(true);
    }

    // Hands the score to the instrument screen built earlier, so ChangeInstrumentsAction shows the
    // instruments of this score.
    instrumentScreen.setCurrentScore(score);

    // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT on the root pane makes each key work while focus is
    // anywhere inside this frame. Each binding takes two steps: the input map maps a KeyStroke to
    // a name, and the action map maps that name to the shared action.
    InputMap inputMap = getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    // getKeyStroke(code, 0, false) means the plain key with no modifier, triggered on press rather
    // than release. For example, pressing the PREVIOUS_MEASURE key runs previousMeasureAction, the
    // same action as the backwards button.
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.PREVIOUS_MEASURE, 0, false), "PREVIOUS_MEASURE_ACTION");
    // The name strings only have to match between the input map and the action map entries. The
    // user never sees them.
    getRootPane().getActionMap().put("PREVIOUS_MEASURE_ACTION", previousMeasureAction);

    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.NEXT_MEASURE, 0, false), "NEXT_MEASURE_ACTION");
    getRootPane().getActionMap().put("NEXT_MEASURE_ACTION", nextMeasureAction);

    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.NEW_FILE, 0, false), "NEW_FILE_ACTION");
    getRootPane().getActionMap().put("NEW_FILE_ACTION", newScoreAction);
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.OPEN_FILE, 0, false), "OPEN_FILE_ACTION");
    getRootPane().getActionMap().put("OPEN_FILE_ACTION", simpleOpenAction);
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.SAVE_FILE, 0, false), "SAVE_FILE_ACTION");
    getRootPane().getActionMap().put("SAVE_FILE_ACTION", simpleSaveScoreAction);

    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.CUT, 0, false), "CUT_ACTION");
    getRootPane().getActionMap().put("CUT_ACTION", cutMeasureAction);
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.COPY, 0, false), "COPY_ACTION");
    getRootPane().getActionMap().put("COPY_ACTION", copyMeasureAction);
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.PASTE, 0, false), "PASTE_ACTION");
    getRootPane().getActionMap().put("PASTE_ACTION", pasteMeasureAction);

    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.UNDO, 0, false), "UNDO_ACTION");
    getRootPane().getActionMap().put("UNDO_ACTION", undoAction);
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.REDO, 0, false), "REDO_ACTION");
    getRootPane().getActionMap().put("REDO_ACTION", redoAction);

    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.PAUSE, 0, false), "PAUSE_ACTION");
    getRootPane().getActionMap().put("PAUSE_ACTION", pauseAction);
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.STOP, 0, false), "STOP_ACTION");
    getRootPane().getActionMap().put("STOP_ACTION", stopAction);
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.PLAY, 0, false), "PLAY_ACTION");
    getRootPane().getActionMap().put("PLAY_ACTION", playAction);
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.PLAY_MEASURE, 0, false), "PLAY_MEASURE_ACTION");
    getRootPane().getActionMap().put("PLAY_MEASURE_ACTION", playMeasureAction);

    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.EXIT, 0, false), "EXIT_ACTION");
    getRootPane().getActionMap().put("EXIT_ACTION", exitAction);

    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.SIXTEENTH_NOTE, 0, false), "SIXTEENTH_ACTION");
    getRootPane().getActionMap().put("SIXTEENTH_ACTION", sixteenthNoteAction);
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.EIGHTH_NOTE, 0, false), "EIGHTH_ACTION");
    getRootPane().getActionMap().put("EIGHTH_ACTION", eighthNoteAction);
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.QUARTER_NOTE, 0, false), "QUARTER_ACTION");
    getRootPane().getActionMap().put("QUARTER_ACTION", quarterNoteAction);
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.HALF_NOTE, 0, false), "HALF_ACTION");
    getRootPane().getActionMap().put("HALF_ACTION", halfNoteAction);
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.WHOLE_NOTE, 0, false), "WHOLE_ACTION");
    getRootPane().getActionMap().put("WHOLE_ACTION", wholeNoteAction);

    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.ADD_MEASURE, 0, false), "ADD_MEASURE_ACTION");
    getRootPane().getActionMap().put("ADD_MEASURE_ACTION", addMeasureAction);
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.INSERT_MEASURE, 0, false), "INSERT_MEASURE_ACTION");
    getRootPane().getActionMap().put("INSERT_MEASURE_ACTION", insertMeasureAction);
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.DELETE_MEASURE, 0, false), "DELETE_MEASURE_ACTION");
    getRootPane().getActionMap().put("DELETE_MEASURE_ACTION", deleteMeasureAction);
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.CLEAR_MEASURE, 0, false), "CLEAR_MEASURE_ACTION");
    getRootPane().getActionMap().put("CLEAR_MEASURE_ACTION", clearMeasureAction);
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.CHANGE_TEMPO, 0, false), "CHANGE_TEMPO_ACTION");
    getRootPane().getActionMap().put("CHANGE_TEMPO_ACTION", changeTempoAction);
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.CHANGE_TIME_SIGNATURE, 0, false), "CHANGE_TIME_SIGNATURE_ACTION");
    getRootPane().getActionMap().put("CHANGE_TIME_SIGNATURE_ACTION", changeTimeSignatureAction);
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.CHANGE_INSTRUMENTS, 0, false), "CHANGE_INSTRUMENTS_ACTION");
    getRootPane().getActionMap().put("CHANGE_INSTRUMENTS_ACTION", changeInstrumentsAction);

    // Help and key help are bound to keys, but the about box is reachable only from its menu item,
    // and goToMeasureButton has no key at all.
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.HELP, 0, false), "SHOW_HELP_ACTION");
    getRootPane().getActionMap().put("SHOW_HELP_ACTION", showHelpAction);
    inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.KEY_HELP, 0, false), "SHOW_KEY_HELP_ACTION");
    getRootPane().getActionMap().put("SHOW_KEY_HELP_ACTION", showKeyHelpAction);


    // Called for each of the nine toolbars created in initComponents. The navigation panel and the
    // menu bar are not passed.
    KeyAssignments.stopStealingKeys(this.fileOperationsToolbar);
    KeyAssignments.stopStealingKeys(this.clipboardToolbar);
    KeyAssignments.stopStealingKeys(this.measureOperationsToolbar);
    KeyAssignments.stopStealingKeys(this.playbackControlsToolbar);
    KeyAssignments.stopStealingKeys(this.programOperationsToolbar);
    KeyAssignments.stopStealingKeys(this.undoRedoToolbar);
    KeyAssignments.stopStealingKeys(this.noteTypesToolbar);
    KeyAssignments.stopStealingKeys(this.tempoToolbar);
    KeyAssignments.stopStealingKeys(this.instrumentToolbar);

    // Registering with the shared command list lets every later do, undo or redo refresh the undo
    // and redo controls. The direct call right after sets them for the list's current contents
    // instead of waiting for the first change.
    CommandList.instance().addCommandListListener(this);
    this.CommandListUpdated();


    // Selects the quarter note as the starting length by running its action directly.
    // SetNoteLengthAction never reads the event, so null is accepted. This must stay after the
    // model is created, because the action writes the length into it.
    this.quarterNoteAction.actionPerformed(null);

    // Subscribes to events for this score only. MusicEventOcurred handles them by clamping the
    // measure number and rebuilding the view.
    MusicEventListenerManager.instance().addDrasticScoreChangeListener(score, this);
  }

  public CompositionController getController() {
    // Returns the controller built in init, the same instance the playback and navigation actions
    // call.
    return this.controller;
  }

  public CompositionModel getModel() {
    return this.model;
  }

  public CompositionView getView() {
    return view;
  }

  //<editor-fold defaultstate="collapsed" desc="File Actions">
  public class NewScoreAction extends AbstractAction {

    NewScoreAction(CompositionScreen screen) {
      // The stored screen is the enclosing instance. It serves as the parent of the confirmation
      // dialog and is passed to ScreenManager.
      this.screen = screen;
    }
    CompositionScreen screen;

    public void actionPerformed(ActionEvent actionEvent) {
      // Nothing changes unless the user picks Yes in the modal dialog. On Yes,
      // ScreenManager.showCompositionScreen receives this screen and a null score.
      boolean userSaysOk = ConfirmDialog.showConfirmDialog(screen, true, "<html>Are you sure you want to create a blank score?" +
        "  You will lose all unsaved music.</html>", "Yes", "No");
      if (userSaysOk) {
        ScreenManager.showCompositionScreen(screen, null);
      }



    }
  }

  /**
   * Saves the score to a path from SimpleSaveDialog without asking for confirmation. A null path
   * ends the action with nothing written.
   */
  public class SimpleSaveScoreAction extends AbstractAction {

    SimpleSaveScoreAction(CompositionScreen screen) {
      this.screen = screen;
    }
    CompositionScreen screen;

    public void actionPerformed(ActionEvent actionEvent) {
      String file = SimpleSaveDialog.getSaveFileName();

      if (file != null) {
        // The folder is everything before the last '/', so the path is expected to use forward
        // slashes. For example, a/b/tune gives the folder a/b.
        String folder = file.substring(0, file.lastIndexOf('/'));

        // Missing parent folders are created before the save, so a path into a directory that does
        // not exist yet can still be written. The result of mkdirs is not checked.
        if (!(new File(folder)).exists()) {
          (new File(folder)).mkdirs();
        }

        // The boolean from saveScore decides the outcome: false brings up the error dialog, and
        // true ends the action silently.
        if (!screen.score.saveScore(new File(file))) {
          MessageDialog.showMessageDialog(screen, true, "<html>The score could not be saved.</html>", "Ok");
        }
      }
    }
  }

  /**
   * After confirmation, loads a score through SimpleOpenDialog and asks ScreenManager to show a
   * screen for it.
   */
  public class SimpleOpenAction extends AbstractAction {

    SimpleOpenAction(CompositionScreen screen) {
      this.screen = screen;
    }
    CompositionScreen screen;

    public void actionPerformed(ActionEvent actionEvent) {
      boolean userSaysOk = ConfirmDialog.showConfirmDialog(screen,  true, "<html>Are you sure you want to open a saved score?" +
        "  You will lose all unsaved music.</html>", "Yes", "No");
      if (userSaysOk) {
        // A null result from the dialog takes the other ScreenManager path,
        // showCompositionScreenNoMainScreen, instead of passing a null score on.
        Score s = SimpleOpenDialog.getOpenScore();

        if (s != null) {
          ScreenManager.showCompositionScreen(screen, s);
        } else {
          ScreenManager.showCompositionScreenNoMainScreen();
        }
      }
    }
  }
  //</editor-fold>

  //<editor-fold defaultstate="collapsed" desc="Edit Actions">
  public class CutMeasureAction extends AbstractAction {

    public CutMeasureAction() {
    }

    public void actionPerformed(ActionEvent evt) {
      // The measure is looked up when the action fires, from the active track panel and the
      // current measure number. It is then run as a command through CommandList, the same list
      // whose undo and redo this screen offers.
      CutMeasureCommand command = new CutMeasureCommand(getHighlightedMeasure());
      CommandList.instance().doCommand(command);
    }
  }

  public class CopyMeasureAction extends AbstractAction {

    public CopyMeasureAction() {
    }

    public void actionPerformed(ActionEvent evt) {
      // Copy also goes through CommandList as a command, rather than this action writing to
      // Clipboard itself.
      CopyMeasureCommand command = new CopyMeasureCommand(getHighlightedMeasure());
      CommandList.instance().doCommand(command);
    }
  }

  public class PasteMeasureAction extends AbstractAction {

    /**
     * The stored screen is the same object as the enclosing instance, so screen.model and model
     * name the same field.
     */
    PasteMeasureAction(CompositionScreen screen) {
      this.screen = screen;
    }
    CompositionScreen screen;

    public void actionPerformed(ActionEvent evt) {
      // The test short-circuits: with an empty clipboard the time signatures are never compared
      // and the paste command is still issued. Otherwise compareTo compares the selected measure's
      // time signature with the clipboard's, and any nonzero result, such as a 3/4 measure against
      // a 4/4 clipboard, shows the message instead of pasting.
      if (Clipboard.instance().getMeasure() != null && screen.getHighlightedStaff().getMeasure(screen.model.getMeasureNumber()).getTimeSig().compareTo(Clipboard.instance().getMeasure().getTimeSig()) != 0) {
        MessageDialog.showMessageDialog(screen, true, "<html>You can not paste here.  The measure on the clipboard has a different time signature than the selected measure.</html>",
          "Ok");
      } else {
        // The command receives the active staff and the current measure index, not a Measure
        // object.
        PasteMeasureCommand command = new PasteMeasureCommand(screen.getHighlightedStaff(), screen.model.getMeasureNumber());
        CommandList.instance().doCommand(command);
      }
    }
  }
  //</editor-fold>

  public class PauseAction extends AbstractAction {

    public PauseAction() {
    }

    public void actionPerformed(ActionEvent actionEvent) {
      // Playback calls go straight to the controller and are never run through CommandList, so
      // they leave undo and redo untouched.
      controller.pauseScore();
    }
  }

  public class UndoAction extends AbstractAction {

    public UndoAction() {
    }

    public void actionPerformed(ActionEvent actionEvent) {
      // Undo and redo keep no state of their own. CommandListUpdated sets their enabled flag from
      // canUndo and canRedo.
      CommandList.instance().undoCommand();
    }
  }

  public class RedoAction extends AbstractAction {

    public RedoAction() {
    }

    public void actionPerformed(ActionEvent actionEvent) {
      CommandList.instance().redoCommand();
    }
  }

  public class AddMeasureAction extends AbstractAction {

    public AddMeasureAction() {
    }

    public void actionPerformed(ActionEvent actionEvent) {
      // The command receives only the score and no position, so AddMeasureCommand alone decides
      // where the new measure goes.
      AddMeasureCommand command = new AddMeasureCommand(score);
      CommandList.instance().doCommand(command);
    }
  }

  public class InsertMeasureAction extends AbstractAction {

    public InsertMeasureAction() {
    }

    public void actionPerformed(ActionEvent actionEvent) {
      // Unlike AddMeasureAction, this passes the current measure number as the position.
      InsertMeasureCommand command = new InsertMeasureCommand(score, model.getMeasureNumber());
      CommandList.instance().doCommand(command);
    }
  }

  public class ClearMeasureAction extends AbstractAction {

    public ClearMeasureAction() {
    }

    public void actionPerformed(ActionEvent actionEvent) {
      // Takes the measure from the active track panel's own model, instead of looking it up in the
      // score the way getHighlightedMeasure does.
      ClearMeasureCommand command = new ClearMeasureCommand(view.getTrackPanelAt(model.getActiveTrackPanelIndex()).getModel().getMeasure());
      CommandList.instance().doCommand(command);
    }
  }

  public class DeleteMeasureAction extends AbstractAction {

    public DeleteMeasureAction() {
    }

    public void actionPerformed(ActionEvent actionEvent) {
      // Without a score the action does nothing. With a single measure the next check also
      // returns, so the key does nothing and no message is shown.
      if (score == null) {
        return;
      }

      // the last remaining measure is never deleted
      if (score.getNumMeasuresInScore() == 1) {
        return;
      }
      // The command is set up through setters, score first and then the index of the measure being
      // viewed, before CommandList runs it.
      DeleteMeasureCommand deleteMeasureCommand = new DeleteMeasureCommand();
      deleteMeasureCommand.setScore(score);
      deleteMeasureCommand.setMeasureToRemove(model.getMeasureNumber());
      CommandList.instance().doCommand(deleteMeasureCommand);
    }
  }

  public class ChangeTempoAction extends AbstractAction {

    ChangeTempoAction(CompositionScreen screen) {
      this.screen = screen;
    }
    CompositionScreen screen;

    public void actionPerformed(ActionEvent actionEvent) {
      // The dialog is modal, and its score and measure are set before show. For a modal dialog,
      // show blocks until the dialog closes, so values set after it would come too late.
      TempoDialog dialog = new TempoDialog(screen, true);
      // The score is read from the model, which init set to the same object as the score field.
      dialog.setScore(screen.model.getScore());
      dialog.setCurrentMeasure(screen.model.getMeasureNumber());
      dialog.show();
    }
  }

  public class ChangeTimeSignatureAction extends AbstractAction {

    ChangeTimeSignatureAction(CompositionScreen screen) {
      this.screen = screen;
    }
    CompositionScreen screen;

    public void actionPerformed(ActionEvent actionEvent) {
      // Built like the tempo dialog: modal, given the score and current measure, then shown.
      TimeSignatureDialog dialog = new TimeSignatureDialog(screen, true);
      dialog.setScore(screen.model.getScore());
      dialog.setCurrentMeasure(screen.model.getMeasureNumber());

      dialog.show();
    }
  }

  public class StopAction extends AbstractAction {

    public StopAction() {
    }

    public void actionPerformed(ActionEvent actionEvent) {
      // Like pause, stop and play only delegate to the controller and hold no state here.
      controller.stopScore();
    }
  }

  public class PlayAction extends AbstractAction {

    public PlayAction() {
    }

    public void actionPerformed(ActionEvent actionEvent) {
      controller.playScore();
    }
  }

  public class PlayMeasureAction extends AbstractAction {

    public PlayMeasureAction() {
    }

    public void actionPerformed(ActionEvent actionEvent) {
      controller.playMeasure();
    }
  }

  /**
   * Asks for confirmation, then hands this screen to ScreenManager.showMainScreen. Unlike
   * exitForm, it does not call System.exit itself.
   */
  public class ExitAction extends AbstractAction {
    CompositionScreen screen;

    ExitAction(CompositionScreen screen) {
      this.screen = screen;
    }

    public void actionPerformed(ActionEvent actionEvent) {
      boolean userSaysOk = ConfirmDialog.showConfirmDialog(screen, true, "<html>Are you sure you want to exit to the main screen?" +
        "  You will lose all unsaved music.</html>", "Yes", "No");
      if (userSaysOk) {
        ScreenManager.showMainScreen(screen);
      }
    }
  }

  //<editor-fold defaultstate="collapsed" desc="Instrument Actions">
  public class ChangeInstrumentsAction extends AbstractAction {

    public ChangeInstrumentsAction() {
    }

    public void actionPerformed(ActionEvent actionEvent) {
      // Shows the single InstrumentScreen created with this frame. Its score was set in init.
      instrumentScreen.show();
    }
  }
  //</editor-fold>

  //<editor-fold defaultstate="collapsed" desc="View Actions">
  public class NextMeasureAction extends AbstractAction {

    public NextMeasureAction() {
    }

    public void actionPerformed(ActionEvent evt) {
      // Navigation only asks the controller to move. The measure label is updated separately,
      // through displayedMeasureChanged.
      controller.goToNextMeasure();
        }
  }

  public class PreviousMeasureAction extends AbstractAction {

    public PreviousMeasureAction() {
    }

    public void actionPerformed(ActionEvent evt) {
      controller.goToPreviousMeasure();
    }
  }
  //</editor-fold>

  //<editor-fold defaultstate="collapsed" desc="Help Actions">
  public class ShowAboutBoxAction extends AbstractAction {

    public ShowAboutBoxAction() {
    }

    public void actionPerformed(ActionEvent evt) {
      AboutBox.showAboutBox(null);
    }
  }

  public class ShowKeyHelpAction extends AbstractAction {

    public ShowKeyHelpAction() {
    }

    public void actionPerformed(ActionEvent evt) {
      (new KeyHelp(null,true)).show();
    }
  }

  public class ShowHelpAction extends AbstractAction {

    public ShowHelpAction() {
    }

    public void actionPerformed(ActionEvent evt) {
      // Help opens through ScreenManager rather than in a dialog owned by this frame.
      ScreenManager.showHelpScreen();
    }
  }
  //</editor-fold>

  //<editor-fold defaultstate="collapsed" desc="Change Note Length Actions">
  public class SetNoteLengthAction extends AbstractAction {
    /**
     * One class serves all five note lengths. Each instance holds the CompositionModel constant it
     * was built with.
     */
    public SetNoteLengthAction(int noteLength) {
      this.noteLength = noteLength;
    }

    /**
     * The length constant this instance stores in the model each time it fires.
     */
    int noteLength;

    public void actionPerformed(ActionEvent evt) {
      // All five highlights are cleared before one is set, so exactly one button stays lit for a
      // known length. For example, eighthNoteAction clears all five, stores EIGHTH_NOTE and lights
      // only eighthNoteButton. A value matching no case still reaches the model but leaves every
      // button dark.
      sixteenthNoteButton.setHighlighted(false);
      eighthNoteButton.setHighlighted(false);
      quarterNoteButton.setHighlighted(false);
      halfNoteButton.setHighlighted(false);
      wholeNoteButton.setHighlighted(false);

      // The model is updated before the switch, so the stored length never depends on which case
      // matches.
      model.setDefaultNoteLength(noteLength);
      
      // note lengths are counted in sixteenths
      switch (noteLength) {
        case CompositionModel.SIXTEENTH_NOTE:
          sixteenthNoteButton.setHighlighted(true);
          break;

        case CompositionModel.EIGHTH_NOTE:
          eighthNoteButton.setHighlighted(true);
          break;

        case CompositionModel.QUARTER_NOTE:
          quarterNoteButton.setHighlighted(true);
          break;

        case CompositionModel.HALF_NOTE:
          halfNoteButton.setHighlighted(true);
          break;

        case CompositionModel.WHOLE_NOTE:
          wholeNoteButton.setHighlighted(true);
          break;

      }
    }
  }
  //</editor-fold>

  private Staff getHighlightedStaff() {
    // The active track panel index doubles as the staff index: with panel 2 active, staff 2 of the
    // score is returned.
    return this.score.getStaff(this.model.getActiveTrackPanelIndex());
  }

  private Measure getHighlightedMeasure() {
    // Combines the active staff with the model's current measure number. With staff 1 and measure
    // number 4, this returns measure 4 of staff 1, which the navigation label shows as Measure 5.
    return this.getHighlightedStaff().getMeasure(this.model.getMeasureNumber());
  }

  public void goToMeasure(int measureNumber) {
  }

  public void displayedMeasureChanged(int measure) {
    // The model counts measures from zero and the label counts from one, so measure 0 shows as
    // Measure 1.
    this.goToMeasureButton.setText("Measure " + (measure + 1));
  }

  /**
   * Called by CommandList after changes, and once directly from init. Each side starts with a
   * Nothing to text and switches to the command's description only when that step is possible, for
   * example Undo followed by getUndoDescription().
   */
  public void CommandListUpdated() {
    String r = "Nothing to redo";
    if (CommandList.instance().canRedo()) {
      this.redoAction.setEnabled(true);
      r = "Redo " + CommandList.instance().getRedoDescription();
    } else {
      this.redoAction.setEnabled(false);
    }

    String u = "Nothing to undo";
    if (CommandList.instance().canUndo()) {
      this.undoAction.setEnabled(true);
      u = "Undo " + CommandList.instance().getUndoDescription();
    } else {
      this.undoAction.setEnabled(false);
    }

    // The same text goes to the button's tooltip and to the menu item's label. The buttons
    // themselves show only their icon.
    this.undoButton.setToolTipText(u);
    this.undoMenuItem.setText(u);
    this.redoButton.setToolTipText(r);
    this.redoMenuItem.setText(r);
  }

  /**
   * Only event ID 2 is handled. Any other ID passes through the switch with no effect.
   */
  public void MusicEventOcurred(int eventID, Object o) {
    switch (eventID) {
      // total score change
      case 2:
        // If the shown measure index is now past the end of the score, it is pulled back to the
        // last measure. For example, viewing index 7 of a score cut to 5 measures moves to index
        // 4, while an index still in range is kept.
        if (this.model.getMeasureNumber() >= this.model.getScore().getNumMeasuresInScore()) {
          this.model.setMeasureNumber(this.model.getScore().getNumMeasuresInScore() - 1);
        }
        // The view is rebuilt whether or not the index moved, so it matches the changed score.
        this.view.populateComponent();
        break;
    }
  }
  /**
   * These initializers sit at the end of the class, but Java runs every instance field initializer
   * in textual order before the constructor body. So all actions already exist when initComponents
   * hands them to buttons and menus. Each button, its menu item and its key binding share one
   * instance, and therefore one enabled state.
   */
  private NewScoreAction newScoreAction = new NewScoreAction(this);
  private SimpleSaveScoreAction simpleSaveScoreAction = new SimpleSaveScoreAction(this);
  private SimpleOpenAction simpleOpenAction = new SimpleOpenAction(this);
  private CutMeasureAction cutMeasureAction = new CutMeasureAction();
  private CopyMeasureAction copyMeasureAction = new CopyMeasureAction();
  private PasteMeasureAction pasteMeasureAction = new PasteMeasureAction(this);
  private UndoAction undoAction = new UndoAction();
  private RedoAction redoAction = new RedoAction();
  private AddMeasureAction addMeasureAction = new AddMeasureAction();
  private InsertMeasureAction insertMeasureAction = new InsertMeasureAction();
  private ClearMeasureAction clearMeasureAction = new ClearMeasureAction();
  private DeleteMeasureAction deleteMeasureAction = new DeleteMeasureAction();
  private ChangeTempoAction changeTempoAction = new ChangeTempoAction(this);
  private ChangeTimeSignatureAction changeTimeSignatureAction = new ChangeTimeSignatureAction(this);
  private PauseAction pauseAction = new PauseAction();
  private StopAction stopAction = new StopAction();
  private PlayAction playAction = new PlayAction();
  private PlayMeasureAction playMeasureAction = new PlayMeasureAction();
  private ExitAction exitAction = new ExitAction(this);
  private ShowHelpAction showHelpAction = new ShowHelpAction();
  private ShowAboutBoxAction showAboutBoxAction = new ShowAboutBoxAction();
  private ShowKeyHelpAction showKeyHelpAction = new ShowKeyHelpAction();
  /**
   * The five note-length actions differ only in the CompositionModel constant each one carries.
   */
  private SetNoteLengthAction sixteenthNoteAction = new SetNoteLengthAction(CompositionModel.SIXTEENTH_NOTE);
  private SetNoteLengthAction eighthNoteAction = new SetNoteLengthAction(CompositionModel.EIGHTH_NOTE);
  private SetNoteLengthAction quarterNoteAction = new SetNoteLengthAction(CompositionModel.QUARTER_NOTE);
  private SetNoteLengthAction halfNoteAction = new SetNoteLengthAction(CompositionModel.HALF_NOTE);
  private SetNoteLengthAction wholeNoteAction = new SetNoteLengthAction(CompositionModel.WHOLE_NOTE);
  private ChangeInstrumentsAction changeInstrumentsAction = new ChangeInstrumentsAction();
  private NextMeasureAction nextMeasureAction = new NextMeasureAction();
  private PreviousMeasureAction previousMeasureAction = new PreviousMeasureAction();
}
