/*
 * Shows a full-screen modal dialog that asks the user to pick a file name to save under, then
 * returns that name to a static caller. getSaveFileName clears the shared static fileName, builds
 * the dialog and calls show, which wires a model, controller and button view into savedScoresPanel
 * and then blocks while the modal dialog is open. setFileName stores the chosen name and disposes
 * the dialog, which releases show. getSaveFileName then returns the stored name, or null if the
 * window was closed without a choice.
 */
package brirora.gui.screen;

import brirora.gui.controller.AbstractController;
import brirora.gui.controller.SimpleSaveController;
import brirora.gui.model.AbstractModel;
import brirora.gui.model.SimpleSaveModel;
import brirora.gui.view.AbstractView;
import brirora.gui.view.ButtonView;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SimpleSaveDialog extends JDialog
{
    private AbstractModel model;
    private AbstractView view;
    private AbstractController controller;
    /**
     * Static so the value outlives the disposed dialog and can be read by the static
     * getSaveFileName; null means no name was chosen.
     */
    private static String fileName = null;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel savedScoresPanel;

    /** Creates new form SimpleSaveDialog */
    public SimpleSaveDialog(Frame parent, boolean modal)
    {
        super(parent, modal);
        initComponents();
        init();
    }

    private void initComponents()
    {

        jPanel2 = new JPanel();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        savedScoresPanel = new JPanel();

        getContentPane().setLayout(new GridBagLayout());

        setTitle("Simple Save");
        setBackground(new Color(182, 197, 209));
        setForeground(new Color(182, 197, 209));
        // Closing the window only disposes the dialog without setting fileName, so getSaveFileName
        // returns null in that case.
        addWindowListener(new WindowAdapter()
        {

            public void windowClosing(WindowEvent evt)
            {
                exitForm(evt);
            }
        });

        jPanel2.setLayout(new GridBagLayout());

        jPanel2.setBackground(new Color(182, 197, 209));
        jPanel1.setLayout(new GridBagLayout());

        jPanel1.setBackground(new Color(182, 197, 209));
        jLabel1.setFont(new Font("Dialog", 1, 36));
        jLabel1.setText("Please Select a File Name to Save As");
        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();

        gridBagConstraints1.anchor = GridBagConstraints.NORTH;
        jPanel1.add(jLabel1, gridBagConstraints1);

        savedScoresPanel.setLayout(new BoxLayout(savedScoresPanel, BoxLayout.X_AXIS));

        savedScoresPanel.setBackground(new Color(182, 197, 209));
        // The view places its components inside this fixed 500 by 500 panel.
        savedScoresPanel.setMinimumSize(new Dimension(500, 500));
        savedScoresPanel.setPreferredSize(new Dimension(500, 500));
        GridBagConstraints gridBagConstraints2 = new GridBagConstraints();

        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 1;
        gridBagConstraints2.weightx = 1.0;
        gridBagConstraints2.weighty = 1.0;
        jPanel1.add(savedScoresPanel, gridBagConstraints2);


        jPanel2.add(jPanel1, new GridBagConstraints());


        GridBagConstraints gridBagConstraints3 = new GridBagConstraints();

        gridBagConstraints3.gridx = 0;
        gridBagConstraints3.gridy = 0;
        gridBagConstraints3.fill = GridBagConstraints.BOTH;
        gridBagConstraints3.weightx = 1.0;
        gridBagConstraints3.weighty = 1.0;
        getContentPane().add(jPanel2, gridBagConstraints3);


        pack();
    }

    /** Exit the dialog */
    final void exitForm(WindowEvent evt) {//GEN-FIRST:event_exitForm
        dispose();
    }//GEN-LAST:event_exitForm

    private void init()
    {
        try
        {
            // Resizes the dialog to cover the whole screen; if a HeadlessException is thrown, it
            // is printed and the dialog keeps the size set by pack().
            Toolkit toolkit = this.getToolkit();
            Dimension d = toolkit.getScreenSize();
            this.setLocation(0, 0);
            this.setSize((int) d.getWidth(), (int) d.getHeight());
        }
        catch(HeadlessException ex)
        {
            ex.printStackTrace();
        }

        // Only the model is created here; the controller and view are built in show.
        model = new SimpleSaveModel();
    }

    public void show()
    {
        // The view needs the controller, so the controller comes first and receives the view
        // afterwards, together with this dialog as its parent.
        controller = new SimpleSaveController(model, savedScoresPanel);
        view = new ButtonView(model, controller, savedScoresPanel);
        controller.setView(view);
        controller.setParent(this);

        // The panel is filled before super.show, because showing a modal dialog blocks until it is
        // disposed.
        view.populateComponent();
        super.show();
    }

    public void setFileName(String fileName)
    {
        // Disposing ends the blocking modal show, so getSaveFileName resumes and reads this value.
        SimpleSaveDialog.fileName = fileName;
        dispose();
    }

    public static String getSaveFileName()
    {
        // Reset so that an earlier result is not returned when the user closes the window without
        // choosing.
        fileName = null;
        SimpleSaveDialog saveDialog = new SimpleSaveDialog(null, true);
        saveDialog.show();
        return fileName;
    }
}
