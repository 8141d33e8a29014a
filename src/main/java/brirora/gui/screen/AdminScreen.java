/*
 * Shows an administrator frame that lists every account name held by an AccountManager and offers
 * add, delete, rename, change-password and view-password operations on the selected entry, plus an
 * Ok button that saves and leaves. Add, rename and change password all reuse one modeless dialog.
 * The operation that opened it is stored in currentOption, and doOkPress dispatches on that value,
 * applies the change through the manager, rebuilds the list and closes the dialog. Keyboard use is
 * driven by input-map bindings on the two root panels, and the highlighted FlashingButton acts as
 * the cursor, so at most one button should be lit at a time. Leaving through doExit writes the
 * account file before the main screen is shown.
 */
package brirora.gui.screen;

import brirora.gui.KeyAssignments;
import brirora.gui.buttons.FlashingButton;
import brirora.gui.controller.AccountManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.Collections;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Frame whose list rows line up index for index with the accounts in the manager, which is what
 * lets index-based lookups such as the password view work.
 */
public class AdminScreen extends JFrame {
    /**
     * Names shown in jList1, where position i holds account.getUserName(i); it is only ever
     * appended to, so every rebuild starts from a new Vector.
     */
    private Vector studentListData;
    /**
     * Scratch reference reused in init, first for the main panel's bindings and then for the
     * dialog panel's bindings.
     */
    private InputMap inputMap;
    private String accountName;
    private String accountPassword;
    /**
     * Screen width is divided by this to place the dialog's left edge, so 4 puts it a quarter of
     * the way across; with half the width as its size, the dialog ends up centred horizontally
     * (1920 wide gives x 480 and width 960).
     */
    private static final int DEFAULT_X_RATIO = 4;
    /**
     * Screen height divisor for the dialog's top edge; on a 1080-pixel screen the top lands at
     * 270.
     */
    private static final int DEFAULT_Y_RATIO = 4;
    /**
     * Holds the accounts; every add, remove, rename and password change goes through it, and
     * doExit writes it out.
     */
    private AccountManager account;
    /**
     * Count read from the manager at the start of each rebuild and used as the loop bound.
     */
    private int numAccounts;
    /**
     * Main-screen button that started the pending operation; doOkPress compares it by identity
     * with flashingButton1 to flashingButton4 to decide whether Ok means add, delete, rename or
     * change password.
     */
    private FlashingButton currentOption;
    /**
     * Row reselected after doOkPress rebuilds the list; paths that set nothing, such as a
     * duplicate name, keep the value from the previous operation.
     */
    private int selectedIndex;
    /**
     * Result of the latest duplicate-name scan in doOkPress: true until some listed name equals
     * the typed name exactly.
     */
    private boolean originalName;

    /** Creates new form AdminScreen */
    public AdminScreen() {
        // Both the list data and the account manager must exist before init, which fills the list
        // from the manager, and initComponents must build the widgets before init configures them.
        studentListData = new Vector();
        account = new AccountManager();
        initComponents();
        init();
    }

    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Builds the reusable account dialog first (name row, password checkbox, password fields,
        // Ok and Cancel), then the main frame: a student list on the left, a column of five
        // operation buttons on the right and an Ok bar beneath both.
        addAccountDialog = new JDialog();
        jPanel6 = new JPanel();
        passwordCheckBox = new JCheckBox();
        passwordPanel = new JPanel();
        passwordLabel = new JLabel();
        jPasswordField1 = new JPasswordField();
        confirmLabel = new JLabel();
        jPasswordField2 = new JPasswordField();
        namePanel = new JPanel();
        nameLabel = new JLabel();
        nameTextField = new JTextField();
        jPanel8 = new JPanel();
        flashingButton8 = new FlashingButton();
        flashingButton9 = new FlashingButton();
        jPanel4 = new JPanel();
        jPanel1 = new JPanel();
        flashingButton7 = new FlashingButton();
        jPanel2 = new JPanel();
        flashingButton1 = new FlashingButton();
        flashingButton2 = new FlashingButton();
        flashingButton3 = new FlashingButton();
        flashingButton4 = new FlashingButton();
        flashingButton5 = new FlashingButton();
        jPanel3 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jList1 = new JList<>();

        addAccountDialog.getContentPane().setLayout(new GridBagLayout());

        addAccountDialog.setTitle("Add Account");
        // Centring on this frame here is superseded in init, which gives the dialog an absolute
        // screen position and size.
        addAccountDialog.setLocationRelativeTo(AdminScreen.this);
        addAccountDialog.setName("Add Account"); // NOI18N
        jPanel6.setLayout(new GridBagLayout());

        jPanel6.setBackground(new Color(182, 197, 209));
        passwordCheckBox.setBackground(new Color(182, 197, 209));
        // Font style 1 is Font.BOLD and 0 is Font.PLAIN throughout this method, all at 24 points.
        passwordCheckBox.setFont(new Font("Dialog", 1, 24)); // NOI18N
        passwordCheckBox.setText("Account Password");
        // The checkbox gates the password fields: its handler enables or clears them through
        // doPasswordBox.
        passwordCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                passwordCheckBoxActionPerformed(evt);
            }
        });

        // Rows in the dialog panel stack as name panel at row 0, checkbox at row 2, password panel
        // at row 3 and button bar at row 4; row 1 holds nothing, so GridBagLayout gives it no
        // height.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        jPanel6.add(passwordCheckBox, gridBagConstraints);

        passwordPanel.setLayout(new GridBagLayout());

        passwordPanel.setBackground(new Color(182, 197, 209));
        passwordPanel.setBorder(new TitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", 1, 24)));
        passwordPanel.setFont(new Font("Dialog", 0, 24));
        passwordLabel.setBackground(new Color(182, 197, 209));
        passwordLabel.setFont(new Font("Dialog", 0, 24));
        passwordLabel.setHorizontalAlignment(SwingConstants.LEFT);
        passwordLabel.setText("Password:");
        passwordLabel.setToolTipText("");
        // The password labels and fields start disabled, matching the unticked checkbox;
        // doPasswordBox keeps them in step afterwards.
        passwordLabel.setEnabled(false);

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = GridBagConstraints.WEST;
        passwordPanel.add(passwordLabel, gridBagConstraints1);

        jPasswordField1.setMinimumSize(new Dimension(100, 20));
        jPasswordField1.setEnabled(false);

        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 0;
        gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints2.weightx = 1.0;
        passwordPanel.add(jPasswordField1, gridBagConstraints2);

        confirmLabel.setBackground(new Color(182, 197, 209));
        confirmLabel.setFont(new Font("Dialog", 0, 24));
        confirmLabel.setText("Confirm Password:");
        confirmLabel.setEnabled(false);

        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 1;
        gridBagConstraints3.anchor = GridBagConstraints.WEST;
        passwordPanel.add(confirmLabel, gridBagConstraints3);

        jPasswordField2.setEnabled(false);

        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.gridx = 1;
        gridBagConstraints4.gridy = 1;
        gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints4.weightx = 1.0;
        passwordPanel.add(jPasswordField2, gridBagConstraints4);

        // Spanning two columns with BOTH fill lets the password panel stretch across the dialog;
        // the insets indent it 20 pixels from the left and hold it 50 from the right.
        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 3;
        gridBagConstraints5.gridwidth = 2;
        gridBagConstraints5.fill = GridBagConstraints.BOTH;
        gridBagConstraints5.weightx = 2.0;
        gridBagConstraints5.insets = new Insets(0, 20, 0, 50);
        jPanel6.add(passwordPanel, gridBagConstraints5);

        namePanel.setLayout(new GridBagLayout());

        namePanel.setBackground(new Color(182, 197, 209));
        nameLabel.setFont(new Font("Dialog", 1, 24)); // NOI18N
        nameLabel.setText("Name:");

        GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
        gridBagConstraints6.gridx = 0;
        gridBagConstraints6.gridy = 0;
        gridBagConstraints6.anchor = GridBagConstraints.WEST;
        namePanel.add(nameLabel, gridBagConstraints6);

        nameTextField.setFont(new Font("Dialog", 0, 24)); // NOI18N

        GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
        gridBagConstraints7.gridx = 1;
        gridBagConstraints7.gridy = 0;
        gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints7.anchor = GridBagConstraints.WEST;
        gridBagConstraints7.weightx = 1.0;
        gridBagConstraints7.insets = new Insets(0, 10, 0, 0);
        namePanel.add(nameTextField, gridBagConstraints7);

        // The name panel sits above everything at row 0 and spans both columns.
        GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
        gridBagConstraints8.gridx = 0;
        gridBagConstraints8.gridy = 0;
        gridBagConstraints8.gridwidth = 2;
        gridBagConstraints8.fill = GridBagConstraints.BOTH;
        gridBagConstraints8.insets = new Insets(0, 5, 0, 50);
        jPanel6.add(namePanel, gridBagConstraints8);

        jPanel8.setLayout(new GridBagLayout());

        jPanel8.setBackground(new Color(182, 197, 209));
        flashingButton8.setBorder(new BevelBorder(BevelBorder.RAISED));
        flashingButton8.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/ok_small.gif"))); // NOI18N
        flashingButton8.setText("Ok");
        flashingButton8.setFont(new Font("Dialog", 1, 24)); // NOI18N
        // Both dialog buttons ask for 210 by 42 pixels so Ok and Cancel come out the same size
        // side by side.
        flashingButton8.setPreferredSize(new Dimension(210, 42));
        flashingButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                flashingButton8ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
        gridBagConstraints9.gridx = 0;
        gridBagConstraints9.gridy = 0;
        gridBagConstraints9.fill = GridBagConstraints.BOTH;
        gridBagConstraints9.anchor = GridBagConstraints.WEST;
        gridBagConstraints9.insets = new Insets(0, 20, 0, 20);
        jPanel8.add(flashingButton8, gridBagConstraints9);

        flashingButton9.setBorder(new BevelBorder(BevelBorder.RAISED));
        flashingButton9.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/cancel_small.gif"))); // NOI18N
        flashingButton9.setText("Cancel");
        flashingButton9.setFont(new Font("Dialog", 1, 24)); // NOI18N
        flashingButton9.setMaximumSize(new Dimension(210, 42));
        flashingButton9.setMinimumSize(new Dimension(210, 42));
        flashingButton9.setPreferredSize(new Dimension(210, 42));
        flashingButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                flashingButton9ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
        gridBagConstraints10.gridx = 1;
        gridBagConstraints10.gridy = 0;
        gridBagConstraints10.fill = GridBagConstraints.BOTH;
        gridBagConstraints10.anchor = GridBagConstraints.EAST;
        gridBagConstraints10.insets = new Insets(0, 20, 0, 20);
        jPanel8.add(flashingButton9, gridBagConstraints10);

        // The Ok and Cancel bar goes at the bottom, row 4, with 20 pixels of space above it.
        GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
        gridBagConstraints11.gridx = 0;
        gridBagConstraints11.gridy = 4;
        gridBagConstraints11.gridwidth = 2;
        gridBagConstraints11.fill = GridBagConstraints.BOTH;
        gridBagConstraints11.insets = new Insets(20, 0, 0, 0);
        jPanel6.add(jPanel8, gridBagConstraints11);

        // The dialog panel takes all spare width and height in the dialog's content pane.
        GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
        gridBagConstraints12.gridx = 0;
        gridBagConstraints12.gridy = 0;
        gridBagConstraints12.fill = GridBagConstraints.BOTH;
        gridBagConstraints12.weightx = 1.0;
        gridBagConstraints12.weighty = 1.0;
        addAccountDialog.getContentPane().add(jPanel6, gridBagConstraints12);

        setTitle("Administrator Options Screen");
        // Closing the window is handled by a separate listener class that is handed this frame.
        addWindowListener(new AdminScreenWindowClosingListener(this));

        jPanel4.setLayout(new GridBagLayout());

        jPanel4.setBackground(new Color(182, 197, 209));
        jPanel1.setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(182, 197, 209));
        flashingButton7.setBorder(new BevelBorder(BevelBorder.RAISED));
        flashingButton7.setIcon(new ImageIcon(getClass().getResource("/brirora/resources/ButtonIcons32x32/ok_small.gif"))); // NOI18N
        flashingButton7.setText("Ok");
        flashingButton7.setFont(new Font("Dialog", 1, 24)); // NOI18N
        flashingButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                flashingButton7ActionPerformed(evt);
            }
        });

        GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
        gridBagConstraints13.gridx = 0;
        gridBagConstraints13.gridy = 0;
        gridBagConstraints13.fill = GridBagConstraints.BOTH;
        gridBagConstraints13.weightx = 0.5;
        gridBagConstraints13.weighty = 0.5;
        gridBagConstraints13.insets = new Insets(5, 5, 5, 5);
        jPanel1.add(flashingButton7, gridBagConstraints13);

        GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
        gridBagConstraints14.gridx = 0;
        gridBagConstraints14.gridy = 1;
        gridBagConstraints14.gridwidth = 2;
        gridBagConstraints14.fill = GridBagConstraints.BOTH;
        // The Ok bar spans both columns of the main panel under the list and the button column;
        // its weighty of 0.1 against the 1.0 of row 0 gives it about one eleventh of any extra
        // height.
        gridBagConstraints14.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints14.weighty = 0.1;
        jPanel4.add(jPanel1, gridBagConstraints14);

        // Zero rows with one column makes a single vertical stack of equal-height cells with
        // 5-pixel gaps, filled in the order the buttons are added: Add, Delete, Rename, Change
        // Password, View Password.
        jPanel2.setLayout(new GridLayout(0, 1, 5, 5));

        jPanel2.setBackground(new Color(182, 197, 209));
        flashingButton1.setBorder(new BevelBorder(BevelBorder.RAISED));
        flashingButton1.setText("Add Account");
        flashingButton1.setFont(new Font("Dialog", 1, 24)); // NOI18N
        flashingButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                flashingButton1ActionPerformed(evt);
            }
        });

        jPanel2.add(flashingButton1);

        flashingButton2.setBorder(new BevelBorder(BevelBorder.RAISED));
        flashingButton2.setText("Delete Account");
        flashingButton2.setFont(new Font("Dialog", 1, 24)); // NOI18N
        flashingButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                flashingButton2ActionPerformed(evt);
            }
        });

        jPanel2.add(flashingButton2);

        flashingButton3.setBorder(new BevelBorder(BevelBorder.RAISED));
        flashingButton3.setText("Rename Account");
        flashingButton3.setFont(new Font("Dialog", 1, 24)); // NOI18N
        flashingButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                flashingButton3ActionPerformed(evt);
            }
        });

        jPanel2.add(flashingButton3);

        flashingButton4.setBorder(new BevelBorder(BevelBorder.RAISED));
        flashingButton4.setText("Change Password");
        flashingButton4.setFont(new Font("Dialog", 1, 24)); // NOI18N
        flashingButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                flashingButton4ActionPerformed(evt);
            }
        });

        jPanel2.add(flashingButton4);

        flashingButton5.setBorder(new BevelBorder(BevelBorder.RAISED));
        flashingButton5.setText("View Password");
        flashingButton5.setFont(new Font("Dialog", 1, 24)); // NOI18N
        flashingButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                flashingButton5ActionPerformed(evt);
            }
        });

        jPanel2.add(flashingButton5);

        // The button column is column 1 of the main panel; against the list's weightx of 1.0 its
        // 0.25 splits extra width four to one, so 500 spare pixels give 400 to the list and 100 to
        // the buttons.
        GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
        gridBagConstraints15.gridx = 1;
        gridBagConstraints15.gridy = 0;
        gridBagConstraints15.fill = GridBagConstraints.BOTH;
        gridBagConstraints15.anchor = GridBagConstraints.EAST;
        gridBagConstraints15.weightx = 0.25;
        gridBagConstraints15.weighty = 0.25;
        gridBagConstraints15.insets = new Insets(30, 0, 30, 5);
        jPanel4.add(jPanel2, gridBagConstraints15);

        jPanel3.setLayout(new GridBagLayout());

        jPanel3.setBackground(new Color(182, 197, 209));
        jPanel3.setBorder(new TitledBorder(null, "Students", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", 1, 24)));
        jScrollPane1.setBackground(new Color(182, 197, 209));
        jList1.setBorder(new EtchedBorder());
        jList1.setFont(new Font("Dialog", 0, 24)); // NOI18N
        jScrollPane1.setViewportView(jList1);

        // The scroll pane fills the titled panel, with 10 pixels of space above and 15 on the
        // other sides.
        GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
        gridBagConstraints16.gridx = 0;
        gridBagConstraints16.gridy = 0;
        gridBagConstraints16.fill = GridBagConstraints.BOTH;
        gridBagConstraints16.weightx = 1.0;
        gridBagConstraints16.weighty = 1.0;
        gridBagConstraints16.insets = new Insets(10, 15, 15, 15);
        jPanel3.add(jScrollPane1, gridBagConstraints16);

        GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
        gridBagConstraints17.gridx = 0;
        gridBagConstraints17.gridy = 0;
        gridBagConstraints17.fill = GridBagConstraints.BOTH;
        gridBagConstraints17.anchor = GridBagConstraints.WEST;
        gridBagConstraints17.weightx = 1.0;
        gridBagConstraints17.weighty = 1.0;
        gridBagConstraints17.insets = new Insets(20, 20, 20, 20);
        jPanel4.add(jPanel3, gridBagConstraints17);

        // The main panel fills the centre of the frame's content pane, which a JFrame lays out
        // with BorderLayout by default.
        getContentPane().add(jPanel4, BorderLayout.CENTER);

        // pack sizes the frame to its preferred size; init then maximizes it.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Mouse clicks on the dialog's Ok end up in doOkPress, the same method the dialog's Space and
     * Enter path reaches.
     */
    private void flashingButton8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_flashingButton8ActionPerformed
        doOkPress();
    }//GEN-LAST:event_flashingButton8ActionPerformed

    private void passwordCheckBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_passwordCheckBoxActionPerformed
        doPasswordBox();
    }//GEN-LAST:event_passwordCheckBoxActionPerformed

    /**
     * Main Ok button: clear any highlight, then save and return to the main screen.
     */
    private void flashingButton7ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_flashingButton7ActionPerformed
        unHighlight();
        doExit();
    }//GEN-LAST:event_flashingButton7ActionPerformed

    private void flashingButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_flashingButton5ActionPerformed
        doViewPassword();
    }//GEN-LAST:event_flashingButton5ActionPerformed

    private void flashingButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_flashingButton4ActionPerformed
        doChangePassword();
    }//GEN-LAST:event_flashingButton4ActionPerformed

    private void flashingButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_flashingButton3ActionPerformed
        doRenameAccount();
    }//GEN-LAST:event_flashingButton3ActionPerformed

    private void flashingButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_flashingButton2ActionPerformed
        doDeleteAccount();
    }//GEN-LAST:event_flashingButton2ActionPerformed

    private void flashingButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_flashingButton1ActionPerformed
        doAddAccount();
    }//GEN-LAST:event_flashingButton1ActionPerformed

    private void flashingButton9ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_flashingButton9ActionPerformed
        doCancelPress();
    }//GEN-LAST:event_flashingButton9ActionPerformed

    /** Exit the Application */
    final void exitForm(WindowEvent evt) {//GEN-FIRST:event_exitForm
        // Ends the whole process with status 0, not just this frame.
        System.exit(0);
    }//GEN-LAST:event_exitForm
    /**
     * Runs after initComponents: sets colours, sizes the dialog, fills the list, selects the first
     * row and installs the keyboard bindings for both panels.
     */
    private void init() {

        // Pale yellow selection marks the list as the active area; rightKeyPressed swaps it for a
        // lavender tone when focus moves to the buttons, and listHighlight restores it.
        jList1.setSelectionBackground(new Color(255, 255, 153));

        this.setExtendedState(JFrame.MAXIMIZED_BOTH);

        try {
            // Places the dialog a quarter of the screen in from each edge and sizes it to half the
            // width and a third of the height; on a 1920 by 1080 screen that is (480, 270) and 960
            // by 360. If the exception occurs, the dialog keeps its earlier geometry.
            Dimension tempDim = addAccountDialog.getToolkit().getScreenSize();
            addAccountDialog.setLocation(tempDim.width / DEFAULT_X_RATIO, tempDim.height / DEFAULT_Y_RATIO);
            addAccountDialog.setSize(tempDim.width / 2, tempDim.height / 3);
        } catch (HeadlessException hEx) {
        }
        // The Vector is still empty from the constructor here, so filling it yields exactly one
        // entry per account.
        populateAccountVector();
        jList1.setListData(studentListData);

        jList1.requestFocus();
        // Starting with row 0 selected gives the operation buttons a selection to act on straight
        // away.
        jList1.setSelectedIndex(0);

        //some input map and action map stuff for key presses and enter press
        inputMap = jPanel4.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes these bindings fire whenever any component
        // inside the main panel has focus, and each action receives this screen so it can reach
        // the package-level key methods below.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0, false), "DOWN_KEY");
        jPanel4.getActionMap().put("DOWN_KEY", new AdminScreenNavigateDownAction(this));
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0, false), "UP_KEY");
        jPanel4.getActionMap().put("UP_KEY", new AdminScreenNavigateUpAction(this));
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0, false), "LEFT_KEY");
        jPanel4.getActionMap().put("LEFT_KEY", new AdminScreenNavigateLeftAction(this));
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0, false), "RIGHT_KEY");
        jPanel4.getActionMap().put("RIGHT_KEY", new AdminScreenNavigateRightAction(this));
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0, false), "SPACE_KEY");
        jPanel4.getActionMap().put("SPACE_KEY", new AdminScreenSpaceKeyAction(this));
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false), "ENTER_KEY");
        jPanel4.getActionMap().put("ENTER_KEY", new AdminScreenEnterKeyAction(this));

        //some input map and action map stuff for key presses and enter press
        inputMap = jPanel6.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // The dialog panel gets its own bindings for the same six keys, tied to the dialog
        // actions; the dialog is a separate window, so the main panel's bindings never receive its
        // key presses.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0, false), "DOWN_KEY");
        jPanel6.getActionMap().put("DOWN_KEY", new AccountDialogNavigateDownAction(this));
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0, false), "UP_KEY");
        jPanel6.getActionMap().put("UP_KEY", new AccountDialogNavigateUpAction(this));
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0, false), "LEFT_KEY");
        jPanel6.getActionMap().put("LEFT_KEY", new AccountDialogNavigateLeftAction(this));
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0, false), "RIGHT_KEY");
        jPanel6.getActionMap().put("RIGHT_KEY", new AccountDialogNavigateRightAction(this));
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0, false), "SPACE_KEY");
        jPanel6.getActionMap().put("SPACE_KEY", new AccountDialogSpaceKeyAction(this));
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false), "ENTER_KEY");
        jPanel6.getActionMap().put("ENTER_KEY", new AccountDialogEnterKeyAction(this));

        //setup traversal keys for components so that tabs don't break stuff
        jPanel4.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        // An empty set is used rather than null, because null would make the panel inherit its
        // parent's traversal keys again; with Tab and Shift-Tab gone, the arrow bindings are the
        // only way to move, so focus and highlight stay matched.
        jPanel4.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        jPanel6.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);
        jPanel6.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, Collections.EMPTY_SET);

        KeyAssignments.stopStealingRight(jList1); //right keys shouldn't do anything to a jList
        KeyAssignments.stopStealingKeys(jScrollPane1);
        KeyAssignments.stopStealingKeys(passwordCheckBox);
    }

    /**
     * Moves the highlight one step down the button column, from Add through View Password and then
     * on to the main Ok. From Ok, or when the list has focus and nothing is lit, it does nothing.
     * In the chain, the first lit button found wins.
     */
    final void downKeyPressed() {
        if (flashingButton1.getIsHighlighted()) {
            keyHighlight(flashingButton1, flashingButton2);
        } else if (flashingButton2.getIsHighlighted()) {
            keyHighlight(flashingButton2, flashingButton3);
        } else if (flashingButton3.getIsHighlighted()) {
            keyHighlight(flashingButton3, flashingButton4);
        } else if (flashingButton4.getIsHighlighted()) {
            keyHighlight(flashingButton4, flashingButton5);
        } else if (flashingButton5.getIsHighlighted()) {
            keyHighlight(flashingButton5, flashingButton7);
        }
    }

    /**
     * Mirror of downKeyPressed: Ok goes back to View Password and so on up to Add, where the key
     * stops.
     */
    final void upKeyPressed() {
        if (flashingButton2.getIsHighlighted()) {
            keyHighlight(flashingButton2, flashingButton1);
        } else if (flashingButton3.getIsHighlighted()) {
            keyHighlight(flashingButton3, flashingButton2);
        } else if (flashingButton4.getIsHighlighted()) {
            keyHighlight(flashingButton4, flashingButton3);
        } else if (flashingButton5.getIsHighlighted()) {
            keyHighlight(flashingButton5, flashingButton4);
        } else if (flashingButton7.getIsHighlighted()) {
            keyHighlight(flashingButton7, flashingButton5);
        }
    }

    /**
     * Left from anywhere drops the button highlight and returns focus to the list, restoring its
     * active selection colour; the list's selected row is kept throughout.
     */
    final void leftKeyPressed() {
        unHighlight();
        jList1.requestFocus();
        listHighlight(jList1);
    }

    /**
     * Right only acts when the list has focus, so pressing it while on a button never lights Add
     * alongside another button.
     */
    final void rightKeyPressed() {
        if (jList1.hasFocus()) {
            flashingButton1.requestFocus();
            flashingButton1.setHighlighted(true);
            jList1.setSelectionBackground(new Color(204, 204, 255));
        }
    }

    /**
     * Space and Enter run the operation of whichever button is lit, the same method its mouse
     * handler reaches; with the list focused and nothing lit, they do nothing.
     */
    final void spaceOrEnterKeyPressed() {
        if (flashingButton1.getIsHighlighted()) {
            doAddAccount();
        } else if (flashingButton2.getIsHighlighted()) {
            doDeleteAccount();
        } else if (flashingButton3.getIsHighlighted()) {
            doRenameAccount();
        } else if (flashingButton4.getIsHighlighted()) {
            doChangePassword();
        } else if (flashingButton5.getIsHighlighted()) {
            doViewPassword();
        } else if (flashingButton7.getIsHighlighted()) {
            doExit();
        }
    }

    /**
     * Walks the dialog from top to bottom: name, then the checkbox (skipped while disabled during
     * a rename), then the two password fields only when the box is ticked, then Ok. In rename
     * mode, for example, Down from the name field jumps straight to Ok. Focus is tested before the
     * key moves it, and the first matching branch wins.
     */
    final void accountDialogDownKeyPressed() {
        if (nameTextField.hasFocus() && passwordCheckBox.isEnabled()) {
            passwordCheckBox.requestFocus();
        } else if (passwordCheckBox.hasFocus() && passwordCheckBox.isSelected()) {
            jPasswordField1.requestFocus();
        } else if (passwordCheckBox.hasFocus() && !passwordCheckBox.isSelected()) {
            flashingButton8.requestFocus();
            flashingButton8.setHighlighted(true);
        } else if (jPasswordField1.hasFocus()) {
            jPasswordField2.requestFocus();
        } else if (jPasswordField2.hasFocus()) {
            flashingButton8.requestFocus();
            flashingButton8.setHighlighted(true);
        } else if (nameTextField.hasFocus() && !passwordCheckBox.isEnabled()) {
            flashingButton8.requestFocus();
            flashingButton8.setHighlighted(true);
        }
    }

    /**
     * Reverse walk. From either Ok or Cancel, Up returns to the second password field when the box
     * is ticked, to the checkbox when it is not, or to the name field when the checkbox is
     * disabled, and it clears the lit button's highlight as that button loses focus.
     */
    final void accountDialogUpKeyPressed() {
        if (passwordCheckBox.hasFocus()) {
            nameTextField.requestFocus();
        } else if (jPasswordField1.hasFocus()) {
            passwordCheckBox.requestFocus();
        } else if (jPasswordField2.hasFocus()) {
            jPasswordField1.requestFocus();
        } //anywhere in the button area, the up arrow can take you here, unless you're canceling with the passwordcheckbox
        else if (flashingButton8.hasFocus() && passwordCheckBox.isSelected() && passwordCheckBox.isEnabled()) {
            jPasswordField2.requestFocus();
            flashingButton8.setHighlighted(false);
        } else if (flashingButton8.hasFocus() && !passwordCheckBox.isSelected() && passwordCheckBox.isEnabled()) {
            passwordCheckBox.requestFocus();
            flashingButton8.setHighlighted(false);
        } else if (flashingButton9.hasFocus() && passwordCheckBox.isSelected() && passwordCheckBox.isEnabled()) {
            jPasswordField2.requestFocus();
            flashingButton9.setHighlighted(false);
        } else if (flashingButton9.hasFocus() && !passwordCheckBox.isSelected() && passwordCheckBox.isEnabled()) {
            passwordCheckBox.requestFocus();
            flashingButton9.setHighlighted(false);
        } else if (flashingButton9.hasFocus() && !passwordCheckBox.isEnabled()) {
            nameTextField.requestFocus();
            flashingButton9.setHighlighted(false);
        } else if (flashingButton8.hasFocus() && !passwordCheckBox.isEnabled()) {
            nameTextField.requestFocus();
            flashingButton8.setHighlighted(false);
        }
    }

    /**
     * Left and Right only swap between Cancel and Ok; keyHighlight moves both highlight and focus,
     * so only one of the pair stays lit.
     */
    final void accountDialogLeftKeyPressed() {
        if (flashingButton9.hasFocus()) { // focus was on Cancel
            keyHighlight(flashingButton9, flashingButton8);
        }
    }

    final void accountDialogRightKeyPressed() {
        if (flashingButton8.hasFocus()) { // focus was on OK
            keyHighlight(flashingButton8, flashingButton9);
        }
    }

    /**
     * On a button, Space or Enter confirms or cancels; on the checkbox, it flips the tick itself
     * and calls doPasswordBox so the password fields follow the new state.
     */
    final void accountDialogSpaceOrEnterKeyPressed() {
        if (flashingButton8.hasFocus()) {
            doOkPress();
        } else if (flashingButton9.hasFocus()) {
            doCancelPress();
        } else if (passwordCheckBox.hasFocus() && !passwordCheckBox.isSelected()) {
            passwordCheckBox.setSelected(true);
            doPasswordBox();
        } else if (passwordCheckBox.hasFocus() && passwordCheckBox.isSelected()) {
            passwordCheckBox.setSelected(false);
            doPasswordBox();
        }
    }

    //we use this method to only highlight one button at a time. we change color of the highlighted button while not highlighting
    //the previous button
    private void keyHighlight(FlashingButton f1, FlashingButton f2) {
        // The old button is cleared first so two buttons are never lit at once; focus follows the
        // new highlight, so the dialog's hasFocus checks and the main screen's highlight checks
        // agree.
        f1.setHighlighted(false);
        f2.setHighlighted(true);
        f2.requestFocus();
    }

    //use this for mouse pressed op
    private void mouseHighlight(FlashingButton f1) {
        // Clears only the first lit button among the six main-screen ones, relying on at most one
        // being lit, then lights and focuses f1.
        if (flashingButton1.getIsHighlighted()) {
            flashingButton1.setHighlighted(false);
        } else if (flashingButton2.getIsHighlighted()) {
            flashingButton2.setHighlighted(false);
        } else if (flashingButton3.getIsHighlighted()) {
            flashingButton3.setHighlighted(false);
        } else if (flashingButton4.getIsHighlighted()) {
            flashingButton4.setHighlighted(false);
        } else if (flashingButton5.getIsHighlighted()) {
            flashingButton5.setHighlighted(false);
        } else if (flashingButton7.getIsHighlighted()) {
            flashingButton7.setHighlighted(false);
        }


        f1.setHighlighted(true);
        f1.requestFocus();
    }

    // reset the JList
    private void setStudentList(JList jl) {
        // Swaps the list that every operation reads its selection from, then clears any button
        // highlight.
        jList1 = jl;
        unHighlight();
    }

    //this is for jLists only. we don't unhighlight the current list until another list is highlighted
    private void listHighlight(JList jl) {
        // Only sets the colour; the matching dimming happens in rightKeyPressed.
        jl.setSelectionBackground(new Color(255, 255, 153));
    }

    private void unHighlight() {
        // Stops at the first lit button in this order across the main screen and the dialog, so it
        // clears exactly one highlight and depends on keyHighlight and the other callers keeping
        // at most one button lit.
        if (flashingButton1.getIsHighlighted()) {
            flashingButton1.setHighlighted(false);
        } else if (flashingButton2.getIsHighlighted()) {
            flashingButton2.setHighlighted(false);
        } else if (flashingButton3.getIsHighlighted()) {
            flashingButton3.setHighlighted(false);
        } else if (flashingButton4.getIsHighlighted()) {
            flashingButton4.setHighlighted(false);
        } else if (flashingButton5.getIsHighlighted()) {
            flashingButton5.setHighlighted(false);
        } else if (flashingButton7.getIsHighlighted()) {
            flashingButton7.setHighlighted(false);
        } else if (flashingButton8.getIsHighlighted()) {
            flashingButton8.setHighlighted(false);
        } else if (flashingButton9.getIsHighlighted()) {
            flashingButton9.setHighlighted(false);
        }
    }

    /**
     * Records add as the pending operation and opens the dialog. The dialog is modeless, so show
     * returns at once; the name field and checkbox are not reset here and keep whatever the
     * previous dialog use left.
     */
    private void doAddAccount() {
        unHighlight();
        nameTextField.requestFocus();
        currentOption = flashingButton1;
        addAccountDialog.show();
    }

    /**
     * Needs a selected row, since toString is called on the selected value. Entries named Guest or
     * Administrator are refused by name. On Yes, the delete runs straight through doOkPress
     * without opening the dialog; either way, Add ends up lit.
     */
    private void doDeleteAccount() {
        unHighlight();
        if (jList1.getSelectedValue().toString().equals("Guest") || jList1.getSelectedValue().toString().equals("Administrator")) {
            MessageDialog.showMessageDialog(this, true, jList1.getSelectedValue().toString() + " account can not be deleted!", "Ok");
            flashingButton1.requestFocus();
            flashingButton1.setHighlighted(true);
        } else {
            if (ConfirmDialog.showConfirmDialog(this, true,
                    "<html>Are you sure you want to delete " + jList1.getSelectedValue().toString() + "'s account?<html>",
                    "Yes",
                    "No")) {
                currentOption = flashingButton2;
                // doOkPress removes the selected name and then selects the row above it, so
                // deleting row 3 leaves row 2 selected.
                doOkPress();
                flashingButton1.setHighlighted(true);
                flashingButton1.requestFocus();
            } else {
                flashingButton1.setHighlighted(true);
                flashingButton1.requestFocus();
            }
            currentOption = flashingButton2;
        }
    }

    private void doRenameAccount() {
        unHighlight();
        if (jList1.getSelectedValue().toString().equals("Guest") || jList1.getSelectedValue().toString().equals("Administrator")) {
            MessageDialog.showMessageDialog(this, true, jList1.getSelectedValue().toString() + " can not be renamed!", "Ok");
            flashingButton1.requestFocus();
            flashingButton1.setHighlighted(true);
        } else {
            jPasswordField1.removeAll();
            jPasswordField2.removeAll();
            // Pre-fills the current name for editing. Unticking the box and calling doPasswordBox
            // clears and disables the password fields, and the checkbox is then disabled so dialog
            // navigation goes straight from name to Ok. doOkPress or doCancelPress enable it
            // again.
            nameTextField.setText(jList1.getSelectedValue().toString());
            passwordCheckBox.setSelected(false);
            doPasswordBox();
            passwordCheckBox.setEnabled(false);
            nameTextField.requestFocus();
            currentOption = flashingButton3;
            addAccountDialog.show();
        }
    }

    private void doChangePassword() {
        unHighlight();
        // Only Guest is refused here, so the Administrator password can be changed.
        if (jList1.getSelectedValue().toString().equals("Guest")) {
            MessageDialog.showMessageDialog(this, true, jList1.getSelectedValue().toString() + " password can not be changed!", "Ok");
            flashingButton1.requestFocus();
            flashingButton1.setHighlighted(true);
        } else {
            jPasswordField1.setText("");
            jPasswordField2.setText("");
            // The name is shown but locked, and the box is ticked so both password fields are
            // open; this combination routes the dialog's keys straight through the passwords.
            // currentOption can be set after show because show on this modeless dialog returns
            // before the user can press Ok.
            nameTextField.setText(jList1.getSelectedValue().toString());
            nameTextField.setEnabled(false);
            passwordCheckBox.setSelected(true);
            doPasswordBox();
            addAccountDialog.show();
            jPasswordField1.requestFocus();
            currentOption = flashingButton4;
        }
    }

    private void doViewPassword() {
        unHighlight();
        // Looks the password up by list index, which matches the manager's index because the list
        // was filled in index order. A null or empty password both count as none, so a password
        // changed to an empty string is reported as absent.
        if (account.getPassword(jList1.getSelectedIndex()) == null || account.getPassword(jList1.getSelectedIndex()).equals("")) {
            MessageDialog.showMessageDialog(this, true, "<html>" + jList1.getSelectedValue().toString() + " does not have a password!<html>", "Ok");
            flashingButton1.setHighlighted(true);
            flashingButton1.requestFocus();
        } else {
            MessageDialog.showMessageDialog(this, true, "<html>" + jList1.getSelectedValue().toString() + "'s password is " + account.getPassword(jList1.getSelectedIndex()) + "<html>", "Ok");
            flashingButton1.setHighlighted(true);
            flashingButton1.requestFocus();
        }
    }

    private void doExit() {
        unHighlight();
        // Changes made on this screen are written out here, before control passes to the main
        // screen.
        account.writeFile();
        ScreenManager.showMainScreen(this);
    }

    private void doPasswordBox() {
        // Ticked: enable both labels and fields. Unticked: wipe both fields first, so unticking
        // discards what was typed, then disable them.
        if (passwordCheckBox.isSelected()) {
            passwordLabel.setEnabled(true);
            confirmLabel.setEnabled(true);
            jPasswordField1.setEnabled(true);
            jPasswordField2.setEnabled(true);
        } else if (!passwordCheckBox.isSelected()) {
            jPasswordField1.setText("");
            jPasswordField2.setText("");
            passwordLabel.setEnabled(false);
            confirmLabel.setEnabled(false);
            jPasswordField1.setEnabled(false);
            jPasswordField2.setEnabled(false);
        }
    }

    /**
     * Undoes the locks that rename and change password put on the checkbox and name field, closes
     * the dialog without touching any account and returns the highlight to Add.
     */
    private void doCancelPress() {
        unHighlight();
        passwordCheckBox.setEnabled(true);
        nameTextField.setEnabled(true);
        addAccountDialog.dispose();
        flashingButton1.requestFocus();
        flashingButton1.setHighlighted(true);
    }

    private void doOkPress() {
        // Enabling the checkbox and name field first resets the dialog for its next use whichever
        // branch runs; the checkbox's ticked state is still read below.
        unHighlight();
        passwordCheckBox.setEnabled(true);
        nameTextField.setEnabled(true);
        // Add and rename need a non-empty name. As with every branch, control still falls through
        // to the rebuild and dispose at the end, so this error also closes the dialog.
        if ((currentOption == flashingButton1 || currentOption == flashingButton3) && nameTextField.getText().length() == 0) {
            MessageDialog.showMessageDialog(this, true, "An account must have a name.", "Ok");
        } else if (currentOption == flashingButton1) {//if we're adding an account
            // Passwords are compared as Strings built from the char arrays. Names are checked
            // against the displayed list with exact, case-sensitive equals, and the scan does not
            // stop at the first match.
            if (passwordCheckBox.isSelected() && (new String(jPasswordField1.getPassword())).equals(new String(jPasswordField2.getPassword()))) {
                originalName = true;
                for (int i = 0; i < studentListData.size(); i++) {
                    if (nameTextField.getText().equals(studentListData.get(i).toString())) {
                        MessageDialog.showMessageDialog(this, true, "There is already an account with this name.", "Ok");
                        originalName = false;
                    }
                }
                if (originalName) {
                    account.addAccount(nameTextField.getText(), new String(jPasswordField1.getPassword()), null);
                    // The new selection is one row below the old one, so row 2 becomes row 3.
                    selectedIndex = jList1.getSelectedIndex() + 1;
                }
            } else if (passwordCheckBox.isSelected() && !(new String(jPasswordField1.getPassword())).equals(new String(jPasswordField2.getPassword()))) {
                MessageDialog.showMessageDialog(this, true, "The passwords did not match.", "Ok");
                flashingButton1.requestFocus();
                flashingButton1.setHighlighted(true);
                selectedIndex = jList1.getSelectedIndex();
            } else {
                // Box unticked: the same duplicate check runs, then the account is added with no
                // password.
                originalName = true;
                for (int i = 0; i < studentListData.size(); i++) {
                    if (nameTextField.getText().equals(studentListData.get(i).toString())) {
                        MessageDialog.showMessageDialog(this, true, "There is already an account with this name.", "Ok");
                        originalName = false;
                    }
                }
                if (originalName) {
                    account.addAccount(nameTextField.getText(), null, null);
                    selectedIndex = jList1.getSelectedIndex() + 1;
                }
            }
        } else if (currentOption == flashingButton2) {//if we're deleting an account
            // Removal is by the selected name, not by index.
            account.removeAccount(jList1.getSelectedValue().toString());
            selectedIndex = jList1.getSelectedIndex() - 1;
        } else if (currentOption == flashingButton3) {//if we're renaming an account
            // The scan includes the account's own current name, so renaming to the unchanged name
            // is reported as a duplicate.
            originalName = true;
            for (int i = 0; i < studentListData.size(); i++) {
                if (nameTextField.getText().equals(studentListData.get(i).toString())) {
                    MessageDialog.showMessageDialog(this, true, "There is already an account with this name.", "Ok");
                    originalName = false;
                }
            }
            // The && short-circuits, so the confirmation only appears when the new name is unique.
            if (originalName && ConfirmDialog.showConfirmDialog(this, true,
                    "<html>If you rename this account you will no"
                    + " longer be able access its saved scores. "
                    + "Are you sure you want to rename this account?<html>",
                    "Yes", "No")) {
                // The old name comes from the list selection and the new name from the text field;
                // the selected row index is kept.
                account.changeAccountName(jList1.getSelectedValue().toString(),
                        nameTextField.getText());
                selectedIndex = jList1.getSelectedIndex();
            }
        } else if (currentOption == flashingButton4) {//if we're changing a password
            // If the user unticked the box with Space, neither branch matches and the password
            // stays as it was. Two empty, matching fields set the password to an empty string.
            if (passwordCheckBox.isSelected() && (new String(jPasswordField1.getPassword())).equals(new String(jPasswordField2.getPassword()))) {
                account.changePassword(jList1.getSelectedValue().toString(), new String(jPasswordField1.getPassword()));
                selectedIndex = jList1.getSelectedIndex();
            } else if (passwordCheckBox.isSelected() && !(new String(jPasswordField1.getPassword())).equals(new String(jPasswordField2.getPassword()))) {
                MessageDialog.showMessageDialog(this, true, "<html>The passwords did not match.<html>" +
                        "<html>Your password will not be changed!<html>", "Ok");
                flashingButton1.requestFocus();
                flashingButton1.setHighlighted(true);
                selectedIndex = jList1.getSelectedIndex();
            }
        }
        // Every path ends here. A fresh Vector is required because populateAccountVector only
        // appends; then the list is refilled, the saved row reselected, the dialog closed and Add
        // lit.
        studentListData = new Vector();
        populateAccountVector();
        jList1.setListData(studentListData);
        jList1.setSelectedIndex(selectedIndex);
        addAccountDialog.dispose();
        flashingButton1.requestFocus();
        flashingButton1.setHighlighted(true);
    }

    private void populateAccountVector() {
        // Appends one name per account index, so position i in the list is account i; callers must
        // start from an empty Vector.
        numAccounts = account.getNumAccounts();
        for (int i = 0; i < numAccounts; i++) {
            studentListData.addElement(account.getUserName(i));
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JDialog addAccountDialog;
    private JLabel confirmLabel;
    /**
     * Add Account button; most operations return the highlight and focus here when they finish.
     */
    private FlashingButton flashingButton1;
    private FlashingButton flashingButton2;
    private FlashingButton flashingButton3;
    private FlashingButton flashingButton4;
    private FlashingButton flashingButton5;
    /**
     * Main Ok button; it ends the down-key chain and leaves the screen.
     */
    private FlashingButton flashingButton7;
    /**
     * Dialog Ok; pressing it runs whichever operation currentOption records.
     */
    private FlashingButton flashingButton8;
    /**
     * Dialog Cancel; closes the dialog without changing any account.
     */
    private FlashingButton flashingButton9;
    /**
     * Account list whose rows follow the manager's index order.
     */
    private JList jList1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    /**
     * Root panel of the frame, carrying the main-screen key bindings.
     */
    private JPanel jPanel4;
    /**
     * Root panel of the dialog, carrying the dialog key bindings.
     */
    private JPanel jPanel6;
    private JPanel jPanel8;
    private JPasswordField jPasswordField1;
    /**
     * Confirmation field, compared as a String with jPasswordField1 before any password is stored.
     */
    private JPasswordField jPasswordField2;
    private JScrollPane jScrollPane1;
    private JLabel nameLabel;
    private JPanel namePanel;
    private JTextField nameTextField;
    /**
     * Ticking it opens the password fields; it is disabled during a rename so navigation skips it.
     */
    private JCheckBox passwordCheckBox;
    private JLabel passwordLabel;
    private JPanel passwordPanel;
    // End of variables declaration//GEN-END:variables
}
