/*
 * Full-screen frame that lists saved scores for opening. show checks the SimpleOpenModel that init
 * creates once. With entries, it wires a SimpleOpenController and a ButtonView onto the left panel
 * and the right list, then shows the frame; otherwise it switches to the main screen and shows a
 * message. openScore passes a chosen score on to the composition screen through ScreenManager.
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
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;

public class SimpleOpenScreen extends JFrame
{
    private AbstractModel model;
    private AbstractView view;
    private AbstractController controller;
    private JList instrumentList;
    private JScrollPane jScrollPane1;
    private JPanel savedScoresPanel;

    /** Creates new form SimpleOpenScreen */
    public SimpleOpenScreen()
    {
        initComponents();
        init();
    }

    private void initComponents()
    {

        savedScoresPanel = new JPanel();
        jScrollPane1 = new JScrollPane();
        instrumentList = new JList();

        // One row and two columns: the saved-scores panel on the left, the scroll pane with the
        // instrument list on the right.
        getContentPane().setLayout(new GridLayout(1, 2));

        setTitle("Simple Open");
        setBackground(new Color(182, 197, 209));
        addWindowListener(new WindowAdapter()
        {

            public void windowClosing(WindowEvent evt)
            {
                exitForm(evt);
            }
        });

        // With a null layout, children of this panel appear only at the bounds set on them.
        savedScoresPanel.setLayout(null);

        savedScoresPanel.setBackground(new Color(182, 197, 209));
        getContentPane().add(savedScoresPanel);


        jScrollPane1.setBackground(new Color(182, 197, 209));
        jScrollPane1.setViewportBorder(new EtchedBorder());
        jScrollPane1.setMaximumSize(null);
        instrumentList.setFont(new Font("MS Sans Serif", 0, 36));
        jScrollPane1.setViewportView(instrumentList);

        getContentPane().add(jScrollPane1);

        pack();
    }

    /** Exit the Application */
    final void exitForm(WindowEvent evt) {//GEN-FIRST:event_exitForm
        // Closing this window ends the whole program, not just this screen.
        System.exit(0);
    }//GEN-LAST:event_exitForm

    private void init()
    {
        this.setExtendedState(MAXIMIZED_BOTH);
        instrumentList.setSelectionBackground(new Color(255, 255, 153));

        // Built once per frame, so every later show call checks the same model instance.
        model = new SimpleOpenModel();
    }

    public void show()
    {
        if(model.getNumStrings() != 0)
        {
            controller = new SimpleOpenController(model, savedScoresPanel);
            view = new ButtonView(model, controller, savedScoresPanel);
            // The controller gets its view and its parent frame before the view populates the
            // panel; the instrument list is attached last.
            controller.setView(view);
            controller.setParent(this);

            view.populateComponent();
            ((SimpleOpenController) controller).setInstrumentList(instrumentList);
            super.show();
        }
        else
        {
            // This branch never calls the frame's own show; it hands control back to the main
            // screen and then tells the user why.
            ScreenManager.showMainScreen(this);
            MessageDialog.showMessageDialog(this, true, "<html>There are no saved scores for this account.  "
                + "Returning to the main screen</html>", "Ok");
        }
    }

    public void openScore(Score score)
    {
        ScreenManager.showCompositionScreen(this, score);
    }
}
