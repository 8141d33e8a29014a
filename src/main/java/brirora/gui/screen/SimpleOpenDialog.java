/*
 * Modal dialog that lets the user pick one saved score and hands it back to the caller.
 * getOpenScore builds the dialog and calls the overridden show. If the SimpleOpenModel reports
 * entries, show wires a controller and a ButtonView onto the left panel and the right list, then
 * blocks while the dialog is open. Otherwise it returns to the main screen without ever opening
 * the dialog. A choice comes back through setScore, which stores the score and closes the dialog
 * so the blocking call returns.
 */
package brirora.gui.screen;

import brirora.gui.controller.AbstractController;
import brirora.gui.controller.SimpleOpenController;
import brirora.gui.model.AbstractModel;
import brirora.gui.model.SimpleOpenModel;
import brirora.gui.view.AbstractView;
import brirora.gui.view.ButtonView;
import brirora.music.Score;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;

public class SimpleOpenDialog extends JDialog
{
    private AbstractModel model;
    private AbstractView view;
    private AbstractController controller;
    private Score score;
    private JList instrumentList;
    private JList instrumentList1;
    private JScrollPane jScrollPane1;
    private JPanel savedScoresPanel;

    /** Creates new form SimpleOpenDialog */
    public SimpleOpenDialog(Frame parent, boolean modal)
    {
        super(parent, modal);
        initComponents();
        init();
    }

    private void initComponents()
    {
        savedScoresPanel = new JPanel();
        instrumentList1 = new JList();
        jScrollPane1 = new JScrollPane();
        instrumentList = new JList();
        // Zero rows lets the rows grow as needed, so with two columns the panel and the scroll
        // pane sit side by side as equal halves.
        getContentPane().setLayout(new GridLayout(0, 2));
        addWindowListener(new WindowAdapter()
        {

            public void windowClosing(WindowEvent evt)
            {
                closeDialog(evt);
            }
        });

        // With a null layout, this panel shows each child only at the bounds set on it.
        savedScoresPanel.setLayout(null);

        savedScoresPanel.setBackground(new Color(182, 197, 209));
        instrumentList1.setFont(new Font("MS Sans Serif", 0, 36));
        savedScoresPanel.add(instrumentList1);

        instrumentList1.setBounds(0, 0, 0, 0);

        getContentPane().add(savedScoresPanel);

        jScrollPane1.setBackground(new Color(182, 197, 209));
        jScrollPane1.setViewportBorder(new EtchedBorder());
        jScrollPane1.setMaximumSize(null);
        instrumentList.setFont(new Font("MS Sans Serif", 0, 36));
        jScrollPane1.setViewportView(instrumentList);

        getContentPane().add(jScrollPane1);

        pack();
    }

    /** Closes the dialog */
    final void closeDialog(WindowEvent evt) {//GEN-FIRST:event_closeDialog
        // Closing the window this way leaves score unset, so getOpenScore returns null.
        setVisible(false);
        dispose();
    }//GEN-LAST:event_closeDialog

    public void setScore(Score score)
    {
        // The score must be stored before dispose: dispose ends the modal show, and getOpenScore
        // reads this field right after it.
        this.score = score;
        dispose();
    }

    /**
     * Blocks until the dialog closes. It returns null when the window is closed without a choice,
     * or when the model has no entries, because show then never opens the dialog.
     */
    public static Score getOpenScore()
    {
        SimpleOpenDialog openScreen = new SimpleOpenDialog(null, true);
        openScreen.show();
        return openScreen.score;
    }

    private void init()
    {
        try
        {
            // Stretches the dialog over the whole screen from the top left corner; for example, a
            // 1920x1080 screen gives a 1920x1080 dialog. Without a display the exception is
            // printed and the packed size stays.
            Toolkit toolkit = this.getToolkit();
            Dimension d = toolkit.getScreenSize();
            this.setLocation(0, 0);
            this.setSize((int) d.getWidth(), (int) d.getHeight());
        }
        catch(HeadlessException ex)
        {
            ex.printStackTrace();
        }
        instrumentList.setSelectionBackground(new Color(255, 255, 153));

        model = new SimpleOpenModel();
    }

    public void show()
    {
        // The controller and view are rebuilt on each call. The controller gets its view and this
        // dialog as parent before populateComponent fills the panel, and the instrument list is
        // attached last.
        if(model.getNumStrings() != 0)
        {
            controller = new SimpleOpenController(model, savedScoresPanel);
            view = new ButtonView(model, controller, savedScoresPanel);
            controller.setView(view);
            controller.setParent(this);

            view.populateComponent();
            ((SimpleOpenController) controller).setInstrumentList(instrumentList);
            super.show();
        }
        else
        {
            // The main screen is requested before the message, and super.show is never reached on
            // this branch.
            ScreenManager.showMainScreen(this);
            MessageDialog.showMessageDialog(null, true, "<html>There are no saved scores for this account.  "
                + "Returning to the main screen</html>", "Ok");
        }
    }
}
