/*
 * Titled, empty frame whose only behaviour is ending the program when its window is closed.
 */
package brirora.gui.screen;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class SimpleSaveScreen extends JFrame
{

    /** Creates new form SimpleSaveScreen */
    public SimpleSaveScreen()
    {
        initComponents();
    }

    private void initComponents()
    {

        setTitle("Simple Save Screen");
        addWindowListener(new WindowAdapter()
        {

            public void windowClosing(WindowEvent evt)
            {
                exitForm(evt);
            }
        });

        pack();
    }

    /** Exit the Application */
    final void exitForm(WindowEvent evt) {//GEN-FIRST:event_exitForm
        // System.exit stops the whole program, not only this frame.
        System.exit(0);
    }//GEN-LAST:event_exitForm
}
