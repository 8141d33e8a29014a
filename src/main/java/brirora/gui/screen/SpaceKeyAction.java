/*
 * Swing action that, when fired, calls the space-or-enter handler of the InstrumentScreen supplied
 * at construction.
 */
package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class SpaceKeyAction extends AbstractAction {
    private final InstrumentScreen instrumentScreen;

    SpaceKeyAction(InstrumentScreen is) {
        this.instrumentScreen = is;
    }

    public void actionPerformed(ActionEvent e) {
        // EnterKeyAction calls this same method, so both actions behave identically.
        instrumentScreen.spaceOrEnterKeyPressed();
    }
}
