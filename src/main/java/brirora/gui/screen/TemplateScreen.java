/*
 * Full-screen frame that offers templates to start a composition from. Each show call builds a
 * fresh TemplateModel. If it has entries, a TemplateController and a ButtonView are wired onto the
 * template panel beside the instrument list and the frame appears; otherwise a message is shown
 * before returning to the main screen. openTemplate passes the chosen score on to the composition
 * screen.
 */
package brirora.gui.screen;

import brirora.gui.controller.AbstractController;
import brirora.gui.controller.TemplateController;
import brirora.gui.model.AbstractModel;
import brirora.gui.model.TemplateModel;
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

public class TemplateScreen extends JFrame
{
    private AbstractModel model;
    private AbstractView view;
    private AbstractController controller;
    private JList instrumentList;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JPanel templatePanel;

    /** Creates new form TemplateScreen */
    public TemplateScreen()
    {
        initComponents();
        init();
    }

    private void initComponents()
    {

        jPanel1 = new JPanel();
        templatePanel = new JPanel();
        jScrollPane1 = new JScrollPane();
        instrumentList = new JList();

        // GridLayout(1, 0) keeps one row and adds a column for each component. The content pane
        // holds only jPanel1, and jPanel1 splits into the template panel and the scroll pane as
        // two equal columns.
        getContentPane().setLayout(new GridLayout(1, 0));

        setTitle("Template Screen");
        setBackground(new Color(182, 197, 209));
        addWindowListener(new WindowAdapter()
        {

            public void windowClosing(WindowEvent evt)
            {
                exitForm(evt);
            }
        });

        jPanel1.setLayout(new GridLayout(1, 0));

        jPanel1.setBackground(new Color(182, 197, 209));
        // With a null layout, the template panel shows its children only at the bounds set on
        // them.
        templatePanel.setLayout(null);

        templatePanel.setBackground(new Color(182, 197, 209));
        jPanel1.add(templatePanel);


        jScrollPane1.setBackground(new Color(182, 197, 209));
        jScrollPane1.setViewportBorder(new EtchedBorder());
        jScrollPane1.setMaximumSize(null);
        instrumentList.setFont(new Font("MS Sans Serif", 0, 36));
        jScrollPane1.setViewportView(instrumentList);

        jPanel1.add(jScrollPane1);


        getContentPane().add(jPanel1);


        pack();
    }

    /** Exit the Application */
    final void exitForm(WindowEvent evt) {//GEN-FIRST:event_exitForm
        // Closing the window ends the whole program.
        System.exit(0);
    }//GEN-LAST:event_exitForm

    private void init()
    {
        this.setExtendedState(MAXIMIZED_BOTH);
    }

    public void show()
    {
        // A new model is created on every call, unlike the open screens, so each show checks a new
        // model instance.
        model = new TemplateModel();
        if(model.getNumStrings() != 0)
        {
            // The background is set only on the branch that actually shows the frame.
            this.getContentPane().setBackground(new Color(182, 197, 209));
            controller = new TemplateController(model, templatePanel);
            view = new ButtonView(model, controller, templatePanel);
            controller.setView(view);
            controller.setParent(this);

            view.populateComponent();
            ((TemplateController) controller).setInstrumentList(instrumentList);
            super.show();
        }
        else
        {
            // Here the message comes first and the main screen second, the reverse of the order
            // used by the open screens.
            MessageDialog.showMessageDialog(this, true, "There are no templates defined.", "Ok");
            ScreenManager.showMainScreen(this);
        }
    }

    public void openTemplate(Score score)
    {
        // The template's score goes to the composition screen with this frame as the one being
        // left.
        ScreenManager.showCompositionScreen(this, score);
    }
}
