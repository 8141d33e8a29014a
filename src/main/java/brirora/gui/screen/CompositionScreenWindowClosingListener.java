package brirora.gui.screen;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Listener for the window closing. See CompositionScreen.java
 */
class CompositionScreenWindowClosingListener extends WindowAdapter {

  //the screen listened to
  private final CompositionScreen screen;

  CompositionScreenWindowClosingListener(CompositionScreen screen) {
    this.screen = screen;
  }

  /**
   * Only windowClosing is overridden; the screen's exitForm decides what closing does.
   */
  public void windowClosing(WindowEvent evt) {
    screen.exitForm(evt);
  }

}
