/*
 * A modal Swing dialog that shows the application's keyboard shortcuts as a large title, an image,
 * three bordered columns of labels and an Ok button. The constructor calls initComponents to build
 * and pack the whole layout, then colors the content pane, gives the Ok button focus and
 * highlight, and binds Space and Enter on the outer panel at window level. The Ok button, Space,
 * Enter and the window's close box all end in dispose, so the dialog keeps no state once closed.
 * The shortcut texts are fixed strings set here; nothing in this class reads a real key binding.
 */
package brirora.gui.screen;

import brirora.gui.buttons.FlashingButton;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

/**
 * This is a display of all the keyboard shortcuts available to the user.
 */
public class KeyHelp extends JDialog {
    /**
     * Window-level input map of jPanel1, kept only so the constructor can register the Space and
     * Enter key strokes on it.
     */
    private InputMap inputMap;
    /**
     * The Ok button spanning the bottom row; it gets initial focus and highlight, and its action
     * closes the dialog through spaceOrEnterKeyPressed.
     */
    private FlashingButton flashingButton1;
    /**
     * Bold title label spanning all three columns at the top of jPanel1.
     */
    private JLabel jLabel1;
    /**
     * jLabel2 to jLabel11 fill the left column panel jPanel2, jLabel12 to jLabel21 the middle
     * panel jPanel3, jLabel22 to jLabel32 the right panel jPanel4, and jLabel33 holds the image;
     * field order does not match screen order.
     */
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    /**
     * Outer panel holding the title, image, three column panels and button; it is the only child
     * of the content pane and owns the Space and Enter bindings.
     */
    private JPanel jPanel1;
    /**
     * Left column panel, with an etched border, for file, edit and transport shortcuts.
     */
    private JPanel jPanel2;
    /**
     * Middle column panel for playback, help, exit and note-length shortcuts.
     */
    private JPanel jPanel3;
    /**
     * Right column panel for measure, tempo, instrument, volume and track shortcuts.
     */
    private JPanel jPanel4;

    /**
     * Constructs the key help dialog.
     * @param parent The application.
     * @param modal Whether or not this is a modal dialog.
     */
    public KeyHelp (Frame parent, boolean modal) {
        // The dialog is modal after construction whatever this flag says, because initComponents
        // calls setModal(true) after this call.
        super(parent, modal);
        // Must run before the lines below, which dereference flashingButton1 and jPanel1; both are
        // null until initComponents creates them.
        initComponents();
        // Same RGB as the panels, so any content-pane area not covered by jPanel1 blends with it.
        getContentPane().setBackground(new Color(174, 200, 221));
        flashingButton1.requestFocus();
        flashingButton1.setHighlighted(true);
        // WHEN_IN_FOCUSED_WINDOW makes these bindings fire while any component in this dialog has
        // focus, not only when jPanel1 itself does, so Space or Enter can close the dialog without
        // first focusing the panel.
        inputMap = jPanel1.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
        // No modifiers and onKeyRelease false, so the binding fires on key press; the action key
        // string must match the ActionMap key below exactly or the stroke does nothing.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0, false), "SPACE_KEY");
        // The anonymous action only delegates, so the closing logic stays in one method shared
        // with the button and the Enter key.
        jPanel1.getActionMap().put("SPACE_KEY", new AbstractAction() {
            public void actionPerformed(ActionEvent ae) {
                spaceOrEnterKeyPressed();
            }
        });
        // Enter gets its own key string but the same handler, so Space and Enter behave
        // identically.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false), "ENTER_KEY");
        jPanel1.getActionMap().put("ENTER_KEY", new AbstractAction() {
            public void actionPerformed(ActionEvent ae) {
                spaceOrEnterKeyPressed();
            }
        });
    }

    /**
     * Initializes the messy details of the dialog.
     */
    private void initComponents() {
        // Creates every component before any is configured; the order of these new calls does not
        // affect the layout, since each position comes from the gridx and gridy set below.
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        flashingButton1 = new FlashingButton();
        jPanel2 = new JPanel();
        jLabel11 = new JLabel();
        jLabel10 = new JLabel();
        jLabel9 = new JLabel();
        jLabel7 = new JLabel();
        jLabel6 = new JLabel();
        jLabel8 = new JLabel();
        jLabel5 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jPanel3 = new JPanel();
        jLabel19 = new JLabel();
        jLabel18 = new JLabel();
        jLabel14 = new JLabel();
        jLabel17 = new JLabel();
        jLabel16 = new JLabel();
        jLabel13 = new JLabel();
        jLabel12 = new JLabel();
        jLabel15 = new JLabel();
        jLabel20 = new JLabel();
        jLabel21 = new JLabel();
        jPanel4 = new JPanel();
        jLabel22 = new JLabel();
        jLabel23 = new JLabel();
        jLabel24 = new JLabel();
        jLabel25 = new JLabel();
        jLabel26 = new JLabel();
        jLabel27 = new JLabel();
        jLabel28 = new JLabel();
        jLabel29 = new JLabel();
        jLabel32 = new JLabel();
        jLabel31 = new JLabel();
        jLabel30 = new JLabel();
        jLabel33 = new JLabel();

        // The content pane holds only jPanel1, added at the end with constraints that let it fill
        // the dialog.
        getContentPane().setLayout(new GridBagLayout());

        setTitle("Key Assignment Helper");
        // Colors the dialog itself; the content pane and panels are colored separately, with the
        // same RGB.
        setBackground(new Color(174, 200, 221));
        setModal(true);
        // Routes the window's close box to closeDialog, so closing the window both hides and
        // disposes the dialog.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                closeDialog(evt);
            }
        });

        // jPanel1's grid: row 0 is the title across three columns, row 1 the image in column 1,
        // row 2 the three column panels at x 0, 1 and 2, and row 12 the Ok button across all
        // three; empty rows 3 to 11 hold no component and take no height.
        jPanel1.setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(174, 200, 221));
        jLabel1.setFont(new Font("Dialog", Font.BOLD, 36));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Shortcut Keys for All Keyboard Functions");
        // gridwidth 3 centers the title over all three columns; the 10-pixel insets keep it off
        // the panel edges, and weighty 1.0 gives its row a full share of extra height.
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new Insets(10, 10, 10, 10);
        jPanel1.add(jLabel1, gridBagConstraints1);

        // The leading slash makes the path absolute on the classpath rather than relative to this
        // package; if the gif is missing, getResource returns null and building the ImageIcon
        // fails, so the dialog cannot be constructed.
        flashingButton1.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/ok_small.gif")));
        flashingButton1.setText("Ok");
        flashingButton1.setFont(new Font("Dialog", Font.BOLD, 24));
        // Clicking Ok goes through flashingButton1ActionPerformed to the same
        // spaceOrEnterKeyPressed used by the keys.
        flashingButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                flashingButton1ActionPerformed(evt);
            }
        });

        // weighty 0.3 against 1.0 for the title, image and column rows gives the button row less
        // of any extra height; with 33 extra pixels shared by weights 1.0, 1.0, 1.0 and 0.3, the
        // button row gets about 3 and each other row about 10.
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 12;
        gridBagConstraints2.gridwidth = 3;
        gridBagConstraints2.fill = GridBagConstraints.BOTH;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 0.3;
        jPanel1.add(flashingButton1, gridBagConstraints2);

        // jPanel2 lays out its labels in rows 1 to 10 of column 0: New File, Open, Save, Cut,
        // Copy, Paste, Undo, Redo, Pause, Stop.
        jPanel2.setLayout(new GridBagLayout());

        jPanel2.setBackground(new Color(174, 200, 221));
        jPanel2.setBorder(new EtchedBorder());
        // Every shortcut label follows this pattern: plain 24-point font, fill BOTH with weights
        // 1.0 so it stretches to its cell, and LEFT alignment so the text sits at the left edge of
        // that stretched cell.
        jLabel11.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel11.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel11.setText("Stop: F6");
        // Although jLabel11 is added first, its gridy of 10 places it at the bottom of the column;
        // screen order follows gridy, not add order.
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 10;
        gridBagConstraints3.fill = GridBagConstraints.BOTH;
        gridBagConstraints3.weightx = 1.0;
        gridBagConstraints3.weighty = 1.0;
        jPanel2.add(jLabel11, gridBagConstraints3);

        jLabel10.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel10.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel10.setText("Pause: F5");
        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 0;
        gridBagConstraints4.gridy = 9;
        gridBagConstraints4.fill = GridBagConstraints.BOTH;
        gridBagConstraints4.weightx = 1.0;
        gridBagConstraints4.weighty = 1.0;
        jPanel2.add(jLabel10, gridBagConstraints4);

        jLabel9.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel9.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel9.setText("Redo: R");
        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 8;
        gridBagConstraints5.fill = GridBagConstraints.BOTH;
        gridBagConstraints5.weightx = 1.0;
        gridBagConstraints5.weighty = 1.0;
        jPanel2.add(jLabel9, gridBagConstraints5);

        jLabel7.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel7.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel7.setText("Paste: V");
        GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
        gridBagConstraints6.gridx = 0;
        gridBagConstraints6.gridy = 6;
        gridBagConstraints6.fill = GridBagConstraints.BOTH;
        gridBagConstraints6.weightx = 1.0;
        gridBagConstraints6.weighty = 1.0;
        jPanel2.add(jLabel7, gridBagConstraints6);

        jLabel6.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel6.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel6.setText("Copy: C");
        GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
        gridBagConstraints7.gridx = 0;
        gridBagConstraints7.gridy = 5;
        gridBagConstraints7.fill = GridBagConstraints.BOTH;
        gridBagConstraints7.weightx = 1.0;
        gridBagConstraints7.weighty = 1.0;
        jPanel2.add(jLabel6, gridBagConstraints7);

        jLabel8.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel8.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel8.setText("Undo: U");
        GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
        gridBagConstraints8.gridx = 0;
        gridBagConstraints8.gridy = 7;
        gridBagConstraints8.fill = GridBagConstraints.BOTH;
        gridBagConstraints8.weightx = 1.0;
        gridBagConstraints8.weighty = 1.0;
        jPanel2.add(jLabel8, gridBagConstraints8);

        jLabel5.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel5.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel5.setText("Cut: X");
        GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
        gridBagConstraints9.gridx = 0;
        gridBagConstraints9.gridy = 4;
        gridBagConstraints9.fill = GridBagConstraints.BOTH;
        gridBagConstraints9.weightx = 1.0;
        gridBagConstraints9.weighty = 1.0;
        jPanel2.add(jLabel5, gridBagConstraints9);

        jLabel2.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel2.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel2.setText("New File: N");
        GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
        gridBagConstraints10.gridx = 0;
        gridBagConstraints10.gridy = 1;
        gridBagConstraints10.fill = GridBagConstraints.BOTH;
        gridBagConstraints10.weightx = 1.0;
        gridBagConstraints10.weighty = 1.0;
        jPanel2.add(jLabel2, gridBagConstraints10);

        jLabel3.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel3.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel3.setText("Open a saved score: O");
        GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
        gridBagConstraints11.gridx = 0;
        gridBagConstraints11.gridy = 2;
        gridBagConstraints11.fill = GridBagConstraints.BOTH;
        gridBagConstraints11.weightx = 1.0;
        gridBagConstraints11.weighty = 1.0;
        jPanel2.add(jLabel3, gridBagConstraints11);

        jLabel4.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel4.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel4.setText("Save a score: S");
        GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
        gridBagConstraints12.gridx = 0;
        gridBagConstraints12.gridy = 3;
        gridBagConstraints12.fill = GridBagConstraints.BOTH;
        gridBagConstraints12.weightx = 1.0;
        gridBagConstraints12.weighty = 1.0;
        jPanel2.add(jLabel4, gridBagConstraints12);

        // Places the left column in row 2, column 0 of jPanel1, beside the other two column
        // panels.
        GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
        gridBagConstraints13.gridx = 0;
        gridBagConstraints13.gridy = 2;
        gridBagConstraints13.fill = GridBagConstraints.BOTH;
        gridBagConstraints13.weightx = 1.0;
        gridBagConstraints13.weighty = 1.0;
        jPanel1.add(jPanel2, gridBagConstraints13);

        // jPanel3 uses column 1 internally; column 0 of this panel is empty and takes no width, so
        // the labels still sit at its left edge, and this index does not line up with jPanel1's
        // columns.
        jPanel3.setLayout(new GridBagLayout());

        jPanel3.setBackground(new Color(174, 200, 221));
        jPanel3.setBorder(new EtchedBorder());
        // Rows in jPanel3 run Play Measure, Play Score, Help, Key Help, Exit, then the note
        // lengths from sixteenth at 1 to whole at 5 in rows 6 to 10.
        jLabel19.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel19.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel19.setText("Quarter note: 3");
        GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
        gridBagConstraints14.gridx = 1;
        gridBagConstraints14.gridy = 8;
        gridBagConstraints14.fill = GridBagConstraints.BOTH;
        gridBagConstraints14.weightx = 1.0;
        gridBagConstraints14.weighty = 1.0;
        jPanel3.add(jLabel19, gridBagConstraints14);

        jLabel18.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel18.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel18.setText("Eighth note: 2");
        GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
        gridBagConstraints15.gridx = 1;
        gridBagConstraints15.gridy = 7;
        gridBagConstraints15.fill = GridBagConstraints.BOTH;
        gridBagConstraints15.weightx = 1.0;
        gridBagConstraints15.weighty = 1.0;
        jPanel3.add(jLabel18, gridBagConstraints15);

        jLabel14.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel14.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel14.setText("Help F1");
        GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
        gridBagConstraints16.gridx = 1;
        gridBagConstraints16.gridy = 3;
        gridBagConstraints16.fill = GridBagConstraints.BOTH;
        gridBagConstraints16.weightx = 1.0;
        gridBagConstraints16.weighty = 1.0;
        jPanel3.add(jLabel14, gridBagConstraints16);

        jLabel17.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel17.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel17.setText("Sixteenth note: 1");
        GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
        gridBagConstraints17.gridx = 1;
        gridBagConstraints17.gridy = 6;
        gridBagConstraints17.fill = GridBagConstraints.BOTH;
        gridBagConstraints17.weightx = 1.0;
        gridBagConstraints17.weighty = 1.0;
        jPanel3.add(jLabel17, gridBagConstraints17);

        jLabel16.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel16.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel16.setText("Exit: Esc");
        GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
        gridBagConstraints18.gridx = 1;
        gridBagConstraints18.gridy = 5;
        gridBagConstraints18.fill = GridBagConstraints.BOTH;
        gridBagConstraints18.weightx = 1.0;
        gridBagConstraints18.weighty = 1.0;
        jPanel3.add(jLabel16, gridBagConstraints18);

        jLabel13.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel13.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel13.setText("Play Score: F8");
        GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
        gridBagConstraints19.gridx = 1;
        gridBagConstraints19.gridy = 2;
        gridBagConstraints19.fill = GridBagConstraints.BOTH;
        gridBagConstraints19.weightx = 1.0;
        gridBagConstraints19.weighty = 1.0;
        jPanel3.add(jLabel13, gridBagConstraints19);

        jLabel12.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel12.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel12.setText("Play Measure: F7");
        GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
        gridBagConstraints20.gridx = 1;
        gridBagConstraints20.gridy = 1;
        gridBagConstraints20.fill = GridBagConstraints.BOTH;
        gridBagConstraints20.weightx = 1.0;
        gridBagConstraints20.weighty = 1.0;
        jPanel3.add(jLabel12, gridBagConstraints20);

        jLabel15.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel15.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel15.setText("Key Help: F2");
        GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
        gridBagConstraints21.gridx = 1;
        gridBagConstraints21.gridy = 4;
        gridBagConstraints21.fill = GridBagConstraints.BOTH;
        gridBagConstraints21.weightx = 1.0;
        gridBagConstraints21.weighty = 1.0;
        jPanel3.add(jLabel15, gridBagConstraints21);

        jLabel20.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel20.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel20.setText("Half note: 4");
        GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
        gridBagConstraints22.gridx = 1;
        gridBagConstraints22.gridy = 9;
        gridBagConstraints22.fill = GridBagConstraints.BOTH;
        gridBagConstraints22.weightx = 1.0;
        gridBagConstraints22.weighty = 1.0;
        jPanel3.add(jLabel20, gridBagConstraints22);

        jLabel21.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel21.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel21.setText("Whole note: 5");
        GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
        gridBagConstraints23.gridx = 1;
        gridBagConstraints23.gridy = 10;
        gridBagConstraints23.fill = GridBagConstraints.BOTH;
        gridBagConstraints23.weightx = 1.0;
        gridBagConstraints23.weighty = 1.0;
        jPanel3.add(jLabel21, gridBagConstraints23);

        // Places the middle column at row 2, column 1 of jPanel1, directly below the image at row
        // 1.
        GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
        gridBagConstraints24.gridx = 1;
        gridBagConstraints24.gridy = 2;
        gridBagConstraints24.fill = GridBagConstraints.BOTH;
        gridBagConstraints24.weightx = 1.0;
        gridBagConstraints24.weighty = 1.0;
        jPanel1.add(jPanel3, gridBagConstraints24);

        // jPanel4 has eleven label rows against ten in the other columns; since all three panels
        // share row 2 of jPanel1 and fill it, their rows stretch to a common panel height and
        // shorter columns get slightly taller rows.
        jPanel4.setLayout(new GridBagLayout());

        jPanel4.setBackground(new Color(174, 200, 221));
        jPanel4.setBorder(new EtchedBorder());
        jLabel22.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel22.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel22.setText("Add a measure: A");
        GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
        gridBagConstraints25.gridx = 2;
        gridBagConstraints25.gridy = 1;
        gridBagConstraints25.fill = GridBagConstraints.BOTH;
        gridBagConstraints25.weightx = 1.0;
        gridBagConstraints25.weighty = 1.0;
        jPanel4.add(jLabel22, gridBagConstraints25);

        jLabel23.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel23.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel23.setText("Delete a measure: D");
        GridBagConstraints gridBagConstraints26 = new GridBagConstraints();
        gridBagConstraints26.gridx = 2;
        gridBagConstraints26.gridy = 2;
        gridBagConstraints26.fill = GridBagConstraints.BOTH;
        gridBagConstraints26.weightx = 1.0;
        gridBagConstraints26.weighty = 1.0;
        jPanel4.add(jLabel23, gridBagConstraints26);

        jLabel24.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel24.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel24.setText("Clear a measure: B");
        GridBagConstraints gridBagConstraints27 = new GridBagConstraints();
        gridBagConstraints27.gridx = 2;
        gridBagConstraints27.gridy = 3;
        gridBagConstraints27.fill = GridBagConstraints.BOTH;
        gridBagConstraints27.weightx = 1.0;
        gridBagConstraints27.weighty = 1.0;
        jPanel4.add(jLabel24, gridBagConstraints27);

        jLabel25.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel25.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel25.setText("Change tempo: E");
        GridBagConstraints gridBagConstraints28 = new GridBagConstraints();
        gridBagConstraints28.gridx = 2;
        gridBagConstraints28.gridy = 4;
        gridBagConstraints28.fill = GridBagConstraints.BOTH;
        gridBagConstraints28.weightx = 1.0;
        gridBagConstraints28.weighty = 1.0;
        jPanel4.add(jLabel25, gridBagConstraints28);

        jLabel26.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel26.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel26.setText("Add/Delete instruments: I");
        GridBagConstraints gridBagConstraints29 = new GridBagConstraints();
        gridBagConstraints29.gridx = 2;
        gridBagConstraints29.gridy = 5;
        gridBagConstraints29.fill = GridBagConstraints.BOTH;
        gridBagConstraints29.weightx = 1.0;
        gridBagConstraints29.weighty = 1.0;
        jPanel4.add(jLabel26, gridBagConstraints29);

        jLabel27.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel27.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel27.setText("Goto next measure: L");
        GridBagConstraints gridBagConstraints30 = new GridBagConstraints();
        gridBagConstraints30.gridx = 2;
        gridBagConstraints30.gridy = 6;
        gridBagConstraints30.fill = GridBagConstraints.BOTH;
        gridBagConstraints30.weightx = 1.0;
        gridBagConstraints30.weighty = 1.0;
        jPanel4.add(jLabel27, gridBagConstraints30);

        jLabel28.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel28.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel28.setText("Goto previous measure: K");
        GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
        gridBagConstraints31.gridx = 2;
        gridBagConstraints31.gridy = 7;
        gridBagConstraints31.fill = GridBagConstraints.BOTH;
        gridBagConstraints31.weightx = 1.0;
        gridBagConstraints31.weighty = 1.0;
        jPanel4.add(jLabel28, gridBagConstraints31);

        jLabel29.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel29.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel29.setText("Increase volume: +");
        GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
        gridBagConstraints32.gridx = 2;
        gridBagConstraints32.gridy = 8;
        gridBagConstraints32.fill = GridBagConstraints.BOTH;
        gridBagConstraints32.weightx = 1.0;
        gridBagConstraints32.weighty = 1.0;
        jPanel4.add(jLabel29, gridBagConstraints32);

        // Added before jLabel31, but its gridy of 11 puts Pg Dn below Pg Up at row 10.
        jLabel32.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel32.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel32.setText("Goto track below: Pg Dn");
        GridBagConstraints gridBagConstraints33 = new GridBagConstraints();
        gridBagConstraints33.gridx = 2;
        gridBagConstraints33.gridy = 11;
        gridBagConstraints33.fill = GridBagConstraints.BOTH;
        gridBagConstraints33.weightx = 1.0;
        gridBagConstraints33.weighty = 1.0;
        jPanel4.add(jLabel32, gridBagConstraints33);

        jLabel31.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel31.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel31.setText("Goto track above: Pg Up");
        GridBagConstraints gridBagConstraints34 = new GridBagConstraints();
        gridBagConstraints34.gridx = 2;
        gridBagConstraints34.gridy = 10;
        gridBagConstraints34.fill = GridBagConstraints.BOTH;
        gridBagConstraints34.weightx = 1.0;
        gridBagConstraints34.weighty = 1.0;
        jPanel4.add(jLabel31, gridBagConstraints34);

        jLabel30.setFont(new Font("Dialog", Font.PLAIN, 24));
        jLabel30.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel30.setText("Decrease volume: -");
        GridBagConstraints gridBagConstraints35 = new GridBagConstraints();
        gridBagConstraints35.gridx = 2;
        gridBagConstraints35.gridy = 9;
        gridBagConstraints35.fill = GridBagConstraints.BOTH;
        gridBagConstraints35.weightx = 1.0;
        gridBagConstraints35.weighty = 1.0;
        jPanel4.add(jLabel30, gridBagConstraints35);

        // Places the right column at row 2, column 2 of jPanel1.
        GridBagConstraints gridBagConstraints36 = new GridBagConstraints();
        gridBagConstraints36.gridx = 2;
        gridBagConstraints36.gridy = 2;
        gridBagConstraints36.fill = GridBagConstraints.BOTH;
        gridBagConstraints36.weightx = 1.0;
        gridBagConstraints36.weighty = 1.0;
        jPanel1.add(jPanel4, gridBagConstraints36);

        // Image-only label with no text, loaded from the classpath the same way as the button
        // icon, so a missing file likewise stops construction.
        jLabel33.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/images/typing_cat.gif")));
        // Row 1, column 1 puts the image above the middle column; VERTICAL fill with the default
        // center anchor keeps it horizontally centered rather than stretched across the cell.
        GridBagConstraints gridBagConstraints37 = new GridBagConstraints();
        gridBagConstraints37.gridx = 1;
        gridBagConstraints37.gridy = 1;
        gridBagConstraints37.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints37.weightx = 1.0;
        gridBagConstraints37.weighty = 1.0;
        jPanel1.add(jLabel33, gridBagConstraints37);

        // gridx and gridy stay at their RELATIVE defaults since jPanel1 is the content pane's only
        // child; fill BOTH with weights 1.0 lets it grow when the dialog is resized.
        GridBagConstraints gridBagConstraints38 = new GridBagConstraints();
        gridBagConstraints38.fill = GridBagConstraints.BOTH;
        gridBagConstraints38.weightx = 1.0;
        gridBagConstraints38.weighty = 1.0;
        getContentPane().add(jPanel1, gridBagConstraints38);

        // Sizes the dialog to its components' preferred sizes, so it has to come after every add;
        // the constructor's later steps change colors, focus and bindings but not sizes.
        pack();
    }

    /**
     * The listener for "ok" button action events.
     */
    private void flashingButton1ActionPerformed(ActionEvent evt) {
        // The event is not used; delegating keeps the button, Space and Enter on the same close
        // path.
        spaceOrEnterKeyPressed();
    }

    /**
     * Hides and disposes the dialog when its window is closed.
     */
    final void closeDialog(WindowEvent evt) {
        // Called only from the windowClosing listener; hiding first and then disposing releases
        // the window's native resources, and a caller blocked on showing this modal dialog resumes
        // once it is hidden.
        setVisible(false);
        dispose();
    }

    /**
     * Closes the dialog window.
     */
    final void spaceOrEnterKeyPressed() {
        // dispose alone also hides the window, so closing by the button or a key ends in the same
        // state as closing by the close box.
        dispose();
    }
}
