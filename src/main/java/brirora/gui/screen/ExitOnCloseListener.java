/*
 * Window listener that hands each window-closing event to the InstrumentScreen supplied at
 * construction.
 */
package brirora.gui.screen;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ExitOnCloseListener extends WindowAdapter {
    private final InstrumentScreen instrumentScreen;

    ExitOnCloseListener(InstrumentScreen is) {
        this.instrumentScreen = is;
    }


    public void windowClosing(WindowEvent e) {
        // The event is passed on unchanged, so exitForm receives the closing window as its source.
        instrumentScreen.exitForm(e);
    }
}
