package brirora.gui.screen;

import brirora.gui.controller.LoginController;
import brirora.gui.model.LoginModel;
import brirora.gui.view.ButtonView;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 *
 * This frame is the startup screen for the program.
 *
 */
public class LoginScreen extends JFrame {

    /**
     * The instance of the LoginModel class to handle using event to change
     * the data.
     */
    private LoginModel model;
    /**
     * The instance of the ButtonView class to handle user actions.
     */
    private ButtonView view;
    /**
     * The instance of the LoginController class to handle user actions.
     */
    private LoginController controller;
    /**
     * A string to store the user name of the logged in user.
     */
    private static String userName;
    /**
     * Only one instance of the login screen may be retrieved from the
     * program, this may be called at any time.
     */
    private static LoginScreen loginScreen;
    // saves the panel in which all the login buttons are contained
    private JPanel accountList;
    // Swings buttons, labels and panels
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel2;

    /**
     * Creates new form
     * Sets the window to maximise on startup.
     */
    private LoginScreen() {
        initComponents();
        // This must run after initComponents, because it hands accountList to the controller and
        // view.
        init();
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {// GEN-BEGIN:initComponents
        jButton2 = new JButton();
        jPanel2 = new JPanel();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        accountList = new JPanel();
        jLabel2 = new JLabel();

        jButton2.setText("jButton2");

        getContentPane().setLayout(new GridBagLayout());

        setTitle("Harmonic Entropy");
        setBackground(new Color(204, 204, 255));
        setForeground(new Color(204, 204, 255));
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

        jPanel2.setLayout(new GridBagLayout());

        jPanel2.setBackground(new Color(182, 197, 209));
        jPanel1.setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(182, 197, 209));
        // Style 1 is Font.BOLD.
        jLabel1.setFont(new Font("Dialog", 1, 36));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        // HTML text lets the label wrap and centre long text.
        jLabel1.setText("<html><center>Welcome to Harmonic Entropy<html>");
        jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.gridwidth = 3;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = GridBagConstraints.NORTH;
        jPanel1.add(jLabel1, gridBagConstraints1);

        // Account buttons are laid out in a single horizontal row.
        accountList.setLayout(new BoxLayout(accountList, BoxLayout.X_AXIS));

        // A 500 by 500 minimum and preferred size keeps the account area at that size even when it
        // is empty.
        accountList.setMinimumSize(new Dimension(500, 500));
        accountList.setPreferredSize(new Dimension(500, 500));
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
        gridBagConstraints2.gridx = 1;
        gridBagConstraints2.gridy = 2;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        jPanel1.add(accountList, gridBagConstraints2);

        jLabel2.setFont(new Font("Dialog", 1, 36));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("<html><center>Please Select an Account to Log On To<html>");
        jLabel2.setVerticalAlignment(SwingConstants.BOTTOM);
        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 1;
        gridBagConstraints3.gridwidth = 3;
        gridBagConstraints3.fill = GridBagConstraints.BOTH;
        jPanel1.add(jLabel2, gridBagConstraints3);

        GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
        gridBagConstraints4.fill = GridBagConstraints.BOTH;
        gridBagConstraints4.weightx = 1.0;
        gridBagConstraints4.weighty = 1.0;
        jPanel2.add(jPanel1, gridBagConstraints4);

        GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
        gridBagConstraints5.gridx = 0;
        gridBagConstraints5.gridy = 0;
        gridBagConstraints5.fill = GridBagConstraints.BOTH;
        gridBagConstraints5.weightx = 1.0;
        gridBagConstraints5.weighty = 1.0;
        getContentPane().add(jPanel2, gridBagConstraints5);

        // pack sizes the frame to its preferred size. The maximize in init runs afterwards and
        // takes over the window size.
        pack();
    }// GEN-END:initComponents

    /**
     * Upon form close exit the entire program with an exit status of 0.
     */
    final void exitForm(WindowEvent evt) {// GEN-FIRST:event_exitForm
        // This ends the whole JVM, not just this window.
        System.exit(0);
    }// GEN-LAST:event_exitForm

    /**
     * Initialize the various classes required at login, the frame should
     * be fully maximized.
     */
    private void init() {
        // maximize the window in both directions
        setExtendedState(JFrame.MAXIMIZED_BOTH);
        model = new LoginModel();
        // The controller and view reference each other. The controller is built first, and setView
        // supplies the view once it exists.
        controller = new LoginController(model, accountList);
        view = new ButtonView(model,controller, accountList);
        controller.setView(view);
        controller.setParent(this);
        // Buttons are populated last, so the controller already has both its view and its parent
        // frame by then.
        view.populateComponent();
    }

    /**
     * Gets or initialises the login screen.
     * Note there should only be one instance of this class accessible from
     * the program at any given time, if the frame does not exist call here to
     * create a new frame, if it does exist 
     * then this call will return that frame.
     *
     * @return The frame for the login screen.
     */
    public static LoginScreen instance() {
        // The frame is created lazily on the first call. Every later call returns the same frame
        // until logoutUser clears it.
        if (loginScreen == null) {
            loginScreen = new LoginScreen();
        }
        return loginScreen;
    }

    /**
     * Logs out a user, the next call to instance will create a new frame as
     * the instance is null after logging out a user.
     */
    public static void logoutUser() {
        // Only the reference is cleared. The old frame is not hidden or disposed here, and
        // userName keeps its last value.
        loginScreen = null;
    }

    /**
     * Sets the name of the logged in user, this can be retrieved later
     * by others in the program.
     * 
     * @param userName The name of the user to be logged in
     */
    public void userLoggedIn(String userName) {
        // The name is stored in a static field, so it is shared by every frame and outlives
        // logoutUser and any new instance.
        LoginScreen.userName = userName;
    }

    /**
     * Shows the login screen.
     */
    public void show() {
        super.show();
    }

    /**
     * Checks if the user is an administrator user.
     *
     * @return True if the user is an administrator.
     */
    public boolean isAdmin() {
        // userName is static and stays null until userLoggedIn is called, so calling this first
        // throws a NullPointerException. The match is exact and case-sensitive.
        return userName.equals("Administrator");
    }

    /**
     * Gets the name of the user that is logged in.
     *
     * @return A string as the name of the user.
     */
    public String getLoggedInUsersName() {
        return userName;
    }
}
