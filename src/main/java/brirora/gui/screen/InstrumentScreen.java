/*
 * Lets the user build a score's instrument list with mouse or keyboard: two tabbed source lists on
 * the left, a score list on the right, Add and Remove buttons between them, and Ok and Cancel
 * below. The source lists are filled once in init, from DefaultMidiNameConverter and from a text
 * file. The score list is a Vector taken from the Score and handed to InstrumentController, so
 * this screen, the controller and jList2 all refer to that same Vector. Add and Remove go through
 * the controller, and only Ok calls addChangesToScore before the frame is disposed, while show()
 * reloads the score list each time the frame appears. Arrow, Tab, Space and Enter are bound on the
 * outer panel and routed to the KeyPressed methods, which move one highlighted button or a list's
 * focus around the screen and keep currentJList on the source list in use.
 */
package brirora.gui.screen;

import brirora.gui.KeyAssignments;
import brirora.gui.buttons.FlashingButton;
import brirora.gui.controller.InstrumentController;
import brirora.music.DefaultMidiNameConverter;
import brirora.music.Score;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Collections;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;

public class InstrumentScreen extends JFrame{


    /**
     * Key map of jPanel2 for WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so the bindings fire while any
     * component inside the panel has focus.
     */
    private InputMap inputMap;
    /**
     * Source list that Add reads from and that focus returns to from the buttons. It starts as
     * jList1, is set from the selected tab in addToList, and is toggled in tabKeyPressed.
     */
    private JList currentJList;
    /**
     * Cap checked in addToList: a score with 14 names may take one more, while one with 15 gets
     * the message dialog instead.
     */
    public static final int MAX_NUMBER_INSTRUMENTS = 15;


    /**
     * Widgets are built before init runs, because init sets tab titles, list data and key bindings
     * on the components created here.
     */
    public InstrumentScreen(){
        initComponents();
        init();
    }

    /**
     * jPanel2 becomes the content: jPanel3 fills row 0 and the Ok/Cancel bar jPanel1 sits in row
     * 1. In jPanel3, column 0 holds the tabbed source lists over rows 0 to 4, and column 1 stacks
     * empty jPanel5 (rows 0 and 1), Add (row 2), Remove (row 3) and empty jPanel4 (row 4). Column
     * 2 puts the Score label over jPanel6, which holds jList2.
     */
    private void initComponents() {
        jPanel2 = new JPanel();
        jPanel1 = new JPanel();
        flashingButton3 = new FlashingButton();
        flashingButton4 = new FlashingButton();
        jPanel3 = new JPanel();
        jPanel4 = new JPanel();
        jPanel5 = new JPanel();
        flashingButton2 = new FlashingButton();
        flashingButton1 = new FlashingButton();
        jTabbedPane1 = new JTabbedPane();
        jScrollPane1 = new JScrollPane();
        jList1 = new JList<>();
        jScrollPane2 = new JScrollPane();
        jList3 = new JList<>();
        jPanel6 = new JPanel();
        jScrollPane3 = new JScrollPane();
        jList2 = new JList<>();
        jLabel1 = new JLabel();

        getContentPane().setLayout(new GridBagLayout());

        setTitle("Add or Delete an Instrument Screen");
        addWindowListener(new ExitOnCloseListener(this));

        jPanel2.setLayout(new GridBagLayout());

        jPanel2.setBackground(new Color(182, 197, 209));
        jPanel1.setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(182, 197, 209));
        flashingButton3.setBorder(new BevelBorder(BevelBorder.RAISED));
        flashingButton3.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/ok_small.gif")));
        flashingButton3.setText("Ok");
        flashingButton3.setFont(new Font("Dialog", Font.BOLD, 24));
        flashingButton3.setMaximumSize(new Dimension(148, 42));
        flashingButton3.setMinimumSize(new Dimension(148, 42));
        flashingButton3.setPreferredSize(new Dimension(148, 42));
        // Each button's listener goes through a handler that clears the current highlight first,
        // so a mouse click leaves the same single-highlight state that the arrow-key methods read.
        flashingButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                flashingButton3ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
        jPanel1.add(flashingButton3, gridBagConstraints1);

        flashingButton4.setBorder(new BevelBorder(BevelBorder.RAISED));
        flashingButton4.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/cancel_small.gif")));
        flashingButton4.setText("Cancel");
        flashingButton4.setFont(new Font("Dialog", Font.BOLD, 24));
        flashingButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                flashingButton4ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = GridBagConstraints.BOTH;
        gridBagConstraints2.anchor = GridBagConstraints.EAST;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        gridBagConstraints2.insets = new Insets(5, 5, 5, 5);
        jPanel1.add(flashingButton4, gridBagConstraints2);

        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 1;
        gridBagConstraints3.fill = GridBagConstraints.BOTH;
        // The small weighty keeps the button bar short: of any extra height, jPanel3 with weight
        // 1.0 gets about 95% and this row about 5%.
        gridBagConstraints3.weighty = 0.05;
        jPanel2.add(jPanel1, gridBagConstraints3);

        jPanel3.setLayout(new GridBagLayout());

        jPanel3.setBackground(new Color(182, 197, 209));
        jPanel4.setLayout(new GridBagLayout());

        jPanel4.setBackground(new Color(182, 197, 209));
        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 1;
        gridBagConstraints4.gridy = 4;
        gridBagConstraints4.fill = GridBagConstraints.BOTH;
        gridBagConstraints4.weightx = 1.0;
        gridBagConstraints4.weighty = 1.0;
        jPanel3.add(jPanel4, gridBagConstraints4);

        jPanel5.setBackground(new Color(182, 197, 209));
        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 1;
        gridBagConstraints5.gridy = 0;
        gridBagConstraints5.gridheight = 2;
        gridBagConstraints5.fill = GridBagConstraints.BOTH;
        gridBagConstraints5.weightx = 1.0;
        gridBagConstraints5.weighty = 1.0;
        jPanel3.add(jPanel5, gridBagConstraints5);

        flashingButton2.setBorder(new BevelBorder(BevelBorder.RAISED));
        flashingButton2.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/backwards.gif")));
        flashingButton2.setText("Remove");
        flashingButton2.setFont(new Font("Dialog", Font.BOLD, 24));
        // A zero preferred size combined with fill BOTH leaves the button's size to the grid
        // weights rather than to its text and icon. The tabbed pane and jScrollPane3 are set up
        // the same way.
        flashingButton2.setPreferredSize(new Dimension(0, 0));
        flashingButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                flashingButton2ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
        gridBagConstraints6.gridx = 1;
        gridBagConstraints6.gridy = 3;
        gridBagConstraints6.fill = GridBagConstraints.BOTH;
        gridBagConstraints6.weightx = 0.5;
        gridBagConstraints6.weighty = 0.5;
        gridBagConstraints6.insets = new Insets(5, 5, 5, 5);
        jPanel3.add(flashingButton2, gridBagConstraints6);

        flashingButton1.setBorder(new BevelBorder(BevelBorder.RAISED));
        flashingButton1.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/forward.gif")));
        flashingButton1.setText("Add");
        flashingButton1.setFont(new Font("Dialog", Font.BOLD, 24));
        flashingButton1.setPreferredSize(new Dimension(0, 0));
        flashingButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                flashingButton1ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
        gridBagConstraints7.gridx = 1;
        gridBagConstraints7.gridy = 2;
        gridBagConstraints7.fill = GridBagConstraints.BOTH;
        gridBagConstraints7.weightx = 0.5;
        gridBagConstraints7.weighty = 0.5;
        gridBagConstraints7.insets = new Insets(5, 5, 5, 5);
        jPanel3.add(flashingButton1, gridBagConstraints7);

        jTabbedPane1.setFont(new Font("Dialog", Font.BOLD, 24));
        jTabbedPane1.setMaximumSize(null);
        jTabbedPane1.setPreferredSize(new Dimension(0, 0));
        jList1.setFont(new Font("Dialog", Font.PLAIN, 24));
        jList1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(jList1);

        // These titles are replaced in init. Throughout the class, tab index 0 pairs with jList1
        // and index 1 with jList3.
        jTabbedPane1.addTab("tab3", jScrollPane1);

        jList3.setFont(new Font("Dialog", Font.PLAIN, 24));
        jList3.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jScrollPane2.setViewportView(jList3);

        jTabbedPane1.addTab("tab4", jScrollPane2);

        GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
        gridBagConstraints8.gridx = 0;
        gridBagConstraints8.gridy = 0;
        gridBagConstraints8.gridheight = 5;
        gridBagConstraints8.fill = GridBagConstraints.BOTH;
        gridBagConstraints8.weightx = 1.7;
        gridBagConstraints8.weighty = 0.75;
        gridBagConstraints8.insets = new Insets(0, 5, 5, 5);
        jPanel3.add(jTabbedPane1, gridBagConstraints8);

        jPanel6.setLayout(new BoxLayout(jPanel6, BoxLayout.X_AXIS));

        jPanel6.setBackground(new Color(182, 197, 209));
        jPanel6.setBorder(new BevelBorder(BevelBorder.RAISED));
        jScrollPane3.setPreferredSize(new Dimension(0, 0));
        jList2.setBorder(new LineBorder(new Color(0, 0, 0)));
        jList2.setFont(new Font("Dialog", Font.PLAIN, 24));
        jList2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jList2.setMaximumSize(new Dimension(200, 400));
        jScrollPane3.setViewportView(jList2);

        jPanel6.add(jScrollPane3);

        GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
        gridBagConstraints9.gridx = 2;
        gridBagConstraints9.gridy = 1;
        gridBagConstraints9.gridheight = 4;
        gridBagConstraints9.fill = GridBagConstraints.BOTH;
        gridBagConstraints9.weightx = 1.5;
        gridBagConstraints9.weighty = 0.75;
        gridBagConstraints9.insets = new Insets(0, 5, 5, 5);
        jPanel3.add(jPanel6, gridBagConstraints9);

        jLabel1.setBackground(new Color(182, 197, 209));
        jLabel1.setFont(new Font("Dialog", Font.BOLD, 24));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Score");
        GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
        gridBagConstraints10.gridx = 2;
        gridBagConstraints10.gridy = 0;
        gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints10.anchor = GridBagConstraints.NORTH;
        jPanel3.add(jLabel1, gridBagConstraints10);

        GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
        gridBagConstraints11.gridx = 0;
        gridBagConstraints11.gridy = 0;
        gridBagConstraints11.fill = GridBagConstraints.BOTH;
        gridBagConstraints11.weightx = 1.0;
        gridBagConstraints11.weighty = 1.0;
        jPanel2.add(jPanel3, gridBagConstraints11);

        GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
        gridBagConstraints12.gridx = 0;
        gridBagConstraints12.gridy = 0;
        gridBagConstraints12.fill = GridBagConstraints.BOTH;
        gridBagConstraints12.weightx = 1.0;
        gridBagConstraints12.weighty = 1.0;
        getContentPane().add(jPanel2, gridBagConstraints12);

        // pack sizes the frame to its preferred sizes, and init later maximizes it.
        pack();
    }

    /**
     * The four click handlers follow the same steps: clear whichever button is highlighted,
     * highlight the clicked one, then run the action that spaceOrEnterKeyPressed runs for that
     * button.
     */
    private void flashingButton2ActionPerformed(ActionEvent evt) {
        unHighlight();
        flashingButton2.setHighlighted(true);
        removeFromList();
    }

    private void flashingButton1ActionPerformed(ActionEvent evt) {
        unHighlight();
        flashingButton1.setHighlighted(true);
        addToList();
    }

    private void flashingButton3ActionPerformed(ActionEvent evt) {
        unHighlight();
        flashingButton3.setHighlighted(true);
        doOk();
    }

    private void flashingButton4ActionPerformed(ActionEvent evt) {
        unHighlight();
        flashingButton4.setHighlighted(true);
        doCancel();
    }

    //called when the window is closed in order to halt the program
    final void exitForm(WindowEvent evt) {
        System.exit(0);
    }

    /**
     * Add (1), Remove (2), Ok (3) and Cancel (4). The keyboard methods read their highlighted
     * flags to know where the cursor is.
     */
    private FlashingButton flashingButton1;
    private FlashingButton flashingButton2;
    private FlashingButton flashingButton3;
    private FlashingButton flashingButton4;
    private JLabel jLabel1;
    /**
     * jList1 and jList3 are the source lists on tabs 0 and 1, and jList2 shows the score's
     * instruments.
     */
    private JList jList1;
    private JList jList2;
    private JList jList3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JTabbedPane jTabbedPane1;


    /**
     * Names shown in jList1. init replaces this Vector with the truncated list from
     * DefaultMidiNameConverter.
     */
    private Vector instrumentListData = new Vector();
    /**
     * Score's instrument names, shown in jList2. Every assignment in this class is followed by
     * setInstrumentList, so the controller is given the same Vector object this screen holds.
     */
    private Vector scoreInstrumentList = new Vector();
    /**
     * Lines kept from midi-instruments.txt, shown in jList3 on the second tab.
     */
    private Vector midiInstrumentList = new Vector();
    private InstrumentController instrumentController;
    /**
     * Starts as a new Score, so init has a score to read before setCurrentScore supplies another.
     */
    private Score currentScore = new Score();


    private void init() {
        // The controller is bound to the initial score here, and setCurrentScore later rebinds it.
        instrumentController = new InstrumentController(currentScore);
        scoreInstrumentList = currentScore.getInstrumentNames();
        // This selection color marks the list holding the keyboard cursor. listHighlight sets the
        // same value, and the left and right keys switch a list to a paler color when a button
        // takes over.
        jList1.setSelectionBackground(new Color(255, 255, 153));

        instrumentController.setInstrumentList(scoreInstrumentList);
        setExtendedState(Frame.MAXIMIZED_BOTH);

        jTabbedPane1.setTitleAt(0, "Instruments");
        jTabbedPane1.setTitleAt(1, "More Instruments");

        instrumentListData = new DefaultMidiNameConverter().getTruncatedMidiInstrumentList();

        // The file is read before the list data is set, so jList3 starts with its entries.
        createMidiInstrumentList();
        jList1.setListData(instrumentListData);
        jList2.setListData(scoreInstrumentList);
        jList3.setListData(midiInstrumentList);
        // Focus starts on jList1 with the first entry of each list selected. On an empty list,
        // setSelectedIndex(0) selects nothing.
        jList1.requestFocus();
        jList1.setSelectedIndex(0);
        jList3.setSelectedIndex(0);
        currentJList = jList1;
        jList2.setSelectedIndex(0);

        // Each binding maps a key with no modifiers, on press, to an action name. The panel's
        // action map ties that name to an action object that receives this screen.
        inputMap = jPanel2.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0, false), "DOWN_KEY");
        jPanel2.getActionMap().put("DOWN_KEY", new InstrumentScreenNavigateDownAction(this));

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0, false), "UP_KEY");
        jPanel2.getActionMap().put("UP_KEY", new InstrumentScreenNavigateUpAction(this));

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0, false), "LEFT_KEY");
        jPanel2.getActionMap().put("LEFT_KEY", new InstrumentScreenNavigateLeftAction(this));

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0, false), "RIGHT_KEY");
        jPanel2.getActionMap().put("RIGHT_KEY", new InstrumentScreenNavigateRightAction(this));

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0, false), "SPACE_KEY");
        jPanel2.getActionMap().put("SPACE_KEY", new SpaceKeyAction(this));

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false), "ENTER_KEY");
        jPanel2.getActionMap().put("ENTER_KEY", new EnterKeyAction(this));

        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0, false), "TAB_KEY");
        jPanel2.getActionMap().put("TAB_KEY", new InstrumentScreenTabKeyAction(this));

        // Emptying the focus traversal keys stops Tab from moving focus, so the TAB_KEY binding
        // receives it.
        jPanel2.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        jPanel2.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        KeyAssignments.stopStealingRight(jList1);
        KeyAssignments.stopStealingLeft(jList2);
        KeyAssignments.stopStealingRight(jList3);
        // stopStealingTab maps Tab to "none" on the two scroll panes and the tabbed pane, so their
        // own Tab handling does not take the key before the panel does.
        stopStealingTab(jScrollPane1);
        stopStealingTab(jScrollPane2);
        stopStealingTab(jTabbedPane1);
        KeyAssignments.stopStealingKeys(jScrollPane1);
        KeyAssignments.stopStealingKeys(jScrollPane2);
        KeyAssignments.stopStealingKeys(jScrollPane3);

    }


    //ADDTOLIST
    //if condition: allows max 15 instruments
    //if else: used for strings from jList3 and jList1
    private void addToList() {//start addToList()

        // The cap is tested before anything is read, so at 15 names no list is consulted.
        if (scoreInstrumentList.size() < MAX_NUMBER_INSTRUMENTS) {
            // The tab decides both the list and the Vector: index 0 uses jList1 with
            // instrumentListData, and index 1 uses jList3 with midiInstrumentList. For example,
            // with tab 1 showing and row 4 selected, element 4 of midiInstrumentList is appended.
            if (jTabbedPane1.getSelectedIndex() == 1) {
                currentJList = jList3;
            } else if (jTabbedPane1.getSelectedIndex() == 0) {
                currentJList = jList1;
            }
            // No selection gives index -1, which elementAt would reject, so nothing is added.
            if (currentJList.getSelectedIndex() == -1) {
                return;
            }
            if (currentJList == jList1) {
                // The name goes into the local Vector and to the controller. jList2 is then given
                // the Vector again so it shows the new entry.
                scoreInstrumentList.addElement(instrumentListData.elementAt(currentJList.getSelectedIndex()).toString());
                instrumentController.addInstrument(instrumentListData.elementAt(currentJList.getSelectedIndex()).toString());
                jList2.setListData(scoreInstrumentList);
            } else {
                scoreInstrumentList.addElement(midiInstrumentList.elementAt(currentJList.getSelectedIndex()).toString());
                instrumentController.addInstrument(midiInstrumentList.elementAt(currentJList.getSelectedIndex()).toString());
                jList2.setListData(scoreInstrumentList);
            }//end else
            // Selection returns to the first score entry, not to the new one at the end.
            jList2.setSelectedIndex(0);

        } else {
            MessageDialog.showMessageDialog(this, true, "<html>Cannot have more than 15 instruments.<html>", "Ok");
        }//end else
    }//end addToList()


    //START REMOVEFROMLIST()
    private void removeFromList() {//start removeFromList()
        // The index is saved before deletion so the selection can move to the entry above.
        // Removing index 3 selects 2, and removing index 0 selects the new first entry, or nothing
        // if the list is now empty.
        int selectedIndex = jList2.getSelectedIndex();
        if (jList2.getSelectedIndex() != -1) {
            // Only the controller is told to delete. jList2 is then refilled from
            // scoreInstrumentList, the Vector passed to the controller through setInstrumentList.
            instrumentController.deleteInstrument(jList2.getSelectedIndex());
            jList2.setListData(scoreInstrumentList);
            if (selectedIndex - 1 != -1) {
                jList2.setSelectedIndex(selectedIndex - 1);
            } else {
                jList2.setSelectedIndex(0);
            }
        }
    }//end removeFromList()

    private void doOk() {
        // Pushes the controller's changes into the score before closing. doCancel skips this call,
        // and the next show() rebuilds jList2 from the score.
        instrumentController.addChangesToScore();
        this.dispose();
    }

    private void doCancel() {
        this.dispose();
    }

    /**
     * Up key: Remove goes to Add, Ok goes back to the source list in currentJList, and Cancel goes
     * to the score list, or to Remove when the score list is empty. In any other state this method
     * does nothing.
     */
    final void upKeyPressed() {

        if (flashingButton2.getIsHighlighted()) {
            keyHighlight(flashingButton2, flashingButton1);
        } else if (flashingButton3.getIsHighlighted()) {
            flashingButton3.setHighlighted(false);
            currentJList.requestFocus();
            listHighlight(currentJList);
        } else if ((flashingButton4.getIsHighlighted()) && (!scoreInstrumentList.isEmpty())) {
            flashingButton4.setHighlighted(false);
            jList2.requestFocus();
            listHighlight(jList2);
        } else if ((flashingButton4.getIsHighlighted()) && (scoreInstrumentList.isEmpty())) {
            keyHighlight(flashingButton4, flashingButton2);
        }

    }//end up key

    /**
     * Down walks Add, Remove, Ok. From Ok, Cancel or a list, this method does nothing.
     */
    final void downKeyPressed() {
        if (flashingButton1.getIsHighlighted()) {
            keyHighlight(flashingButton1, flashingButton2);
        } else if (flashingButton2.getIsHighlighted()) {
            keyHighlight(flashingButton2, flashingButton3);
        }
    }//end down key

    /**
     * Left key: the score list goes to Remove, Add or Remove goes back to the current source list,
     * and Cancel goes to Ok.
     */
    final void leftKeyPressed() {
        if (jList2.hasFocus()) {
            flashingButton2.requestFocus();
            flashingButton2.setHighlighted(true);
            // The paler selection color marks that the cursor has left the score list for a
            // button.
            jList2.setSelectionBackground(new Color(204, 204, 255));
        } else if (flashingButton1.getIsHighlighted() || flashingButton2.getIsHighlighted()) {
            unHighlight();
            currentJList.requestFocus();
            listHighlight(currentJList);
        } else if (flashingButton4.getIsHighlighted()) {
            keyHighlight(flashingButton4, flashingButton3);
        }
    }

    /**
     * Right key: a source list goes to Add and both source lists are dimmed. Add or Remove crosses
     * to the score list only when it has entries, and Ok goes to Cancel.
     */
    final void rightKeyPressed() {
        if (jList1.hasFocus() || jList3.hasFocus()) {
            flashingButton1.requestFocus();
            flashingButton1.setHighlighted(true);
            jList1.setSelectionBackground(new Color(204, 204, 255));
            jList3.setSelectionBackground(new Color(204, 204, 255));
        } else if (((flashingButton1.getIsHighlighted()) || flashingButton2.getIsHighlighted()) && (!scoreInstrumentList.isEmpty())) {
            unHighlight();
            jList2.requestFocus();
            listHighlight(jList2);
        } else if (flashingButton3.getIsHighlighted()) {
            keyHighlight(flashingButton3, flashingButton4);
        }
    }

    /**
     * Buttons are checked before list focus, so a highlighted button decides the action. Space on
     * Add or on a focused source list adds, while Space on Remove or on the focused score list
     * removes.
     */
    final void spaceOrEnterKeyPressed() {
        if (flashingButton1.getIsHighlighted()) {
            addToList();
        } else if (flashingButton2.getIsHighlighted()) {
            removeFromList();
        } else if (flashingButton3.getIsHighlighted()) {
            doOk();
        } else if (flashingButton4.getIsHighlighted()) {
            doCancel();
        } else if (jList1.hasFocus() || jList3.hasFocus()) {
            addToList();
        } else if (jList2.hasFocus()) {
            removeFromList();


        }

    }


    /**
     * Tab only toggles between the two source lists. It switches both currentJList and the visible
     * tab, so addToList reads the list the user sees. With focus anywhere else it does nothing.
     */
    final void tabKeyPressed() {
        if (jList1.hasFocus()) {
            currentJList = jList3;
            currentJList.requestFocusInWindow();
            listHighlight(currentJList);
            jTabbedPane1.setSelectedIndex(1);
        } else if (jList3.hasFocus()) {
            currentJList = jList1;
            currentJList.requestFocusInWindow();
            listHighlight(currentJList);
            jTabbedPane1.setSelectedIndex(0);
        }


    }


    /**
     * The old button is cleared before the new one is highlighted and focused, keeping a single
     * highlight.
     */
    private void keyHighlight(FlashingButton currentButton, FlashingButton newButton) {
        currentButton.setHighlighted(false);
        newButton.setHighlighted(true);
        newButton.requestFocus();
    }

    /**
     * Marks a list as holding the cursor through its selection color only. Callers request focus
     * separately.
     */
    private void listHighlight(JList list) {
        list.setSelectionBackground(new Color(255, 255, 153));
    }

    /**
     * Clears the first highlighted button found, then highlights and focuses the given one.
     */
    private void mouseHighlight(FlashingButton currentButton) {

        if (flashingButton1.getIsHighlighted()) {
            flashingButton1.setHighlighted(false);
        } else if (flashingButton2.getIsHighlighted()) {
            flashingButton2.setHighlighted(false);
        } else if (flashingButton3.getIsHighlighted()) {
            flashingButton3.setHighlighted(false);
        } else if (flashingButton4.getIsHighlighted()) {
            flashingButton4.setHighlighted(false);
        }

        currentButton.setHighlighted(true);
        currentButton.requestFocus();

    }

    /**
     * Checks Add, Remove, Ok, Cancel in that order and clears only the first highlighted one, so
     * it relies on at most one button being highlighted at a time.
     */
    private void unHighlight() {
        if (flashingButton1.getIsHighlighted()) {
            flashingButton1.setHighlighted(false);
        } else if (flashingButton2.getIsHighlighted()) {
            flashingButton2.setHighlighted(false);
        } else if (flashingButton3.getIsHighlighted()) {
            flashingButton3.setHighlighted(false);
        } else if (flashingButton4.getIsHighlighted()) {
            flashingButton4.setHighlighted(false);
        }
    }

    /**
     * Tab is mapped to an action name with no action, in both the focused and the ancestor maps.
     * The component then ignores Tab, leaving it to the panel's TAB_KEY binding.
     */
    private static void stopStealingTab(JComponent c) {
        KeyStroke tab = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0, false);
        c.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(tab, "none");
        c.getInputMap(JComponent.WHEN_FOCUSED).put(tab, "none");
    }

    public Score getCurrentScore() {
        return this.currentScore;
    }

    /**
     * Swaps in a new score, points the controller at it and reloads jList2 from it.
     * instrumentController is created in the constructor, so it exists by the time this can be
     * called.
     */
    public void setCurrentScore(Score score) {
        this.currentScore = score;
        instrumentController.setCurrentScore(score);
        resetVectors();
    }


    /**
     * Component.setVisible(true) also reaches this override. Each time the frame appears it clears
     * the button highlight, focuses jList1 and rebuilds the score list from currentScore.
     */
    public void show() {
        super.show();
        unHighlight();
        jList1.requestFocus();
        //reload the score's instruments into the list
        resetVectors();
    }

    /**
     * Empties the current Vector, then takes the score's names and hands that Vector to both the
     * controller and jList2, so all three again refer to one object. Selection goes to the first
     * name, or to none when the list is empty.
     */
    private void resetVectors() {
        scoreInstrumentList.clear();
        scoreInstrumentList = currentScore.getInstrumentNames();
        instrumentController.setInstrumentList(scoreInstrumentList);
        jList2.setListData(scoreInstrumentList);
        jList2.setSelectedIndex(0);
    }

    /**
     * The path is relative to the process's working directory, not to the classpath used for the
     * button icons.
     */
    private void createMidiInstrumentList() {
        BufferedReader in = null;
        String s =null;
        File file =null;
        try {
            s = "brirora" + File.separatorChar + "resources" + File.separatorChar + "midi-instruments.txt";
            file = new File(s);
            in = new BufferedReader(new FileReader(file));
        } catch (Exception exception) {
            // If opening fails, the dialog is shown and in stays null. The readLine below then
            // throws, the second catch absorbs it, and jList3 stays empty.
            ConfirmDialog.showConfirmDialog(null, true, "<html>Can not find midi-instruments.txt!<html>", "Ok", "Cancel");
        }
        try {
            String itemRead = "";
            while ((itemRead = in.readLine()) != null) {//start while
                // Blank lines and lines whose first character is '0' or '1' are skipped. A line
                // starting with '1' is dropped, while one starting with a letter is kept. The
                // length test comes first, so charAt(0) never runs on an empty line.
                if ((itemRead.length() == 0) || (itemRead.charAt(0) == '0') || itemRead.charAt(0) == '1') {
                    //dont add
                } else {
                    midiInstrumentList.add(itemRead);
                }
            }
            // An exception while reading ends the loop and keeps the lines already added. close is
            // not reached in that case.
            in.close();
        } catch (Exception exception) {
            //do nothing
        }
    }
}
