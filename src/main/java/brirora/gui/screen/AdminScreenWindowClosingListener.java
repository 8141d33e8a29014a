/*
 * Window adapter that passes the closing event on to the admin screen's exitForm method.
 */
package brirora.gui.screen;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Listens for exit on this window.
 * 
 * 
 */
class AdminScreenWindowClosingListener extends WindowAdapter {
  private final AdminScreen adminScreen;

  AdminScreenWindowClosingListener(AdminScreen adminScreen) {
    this.adminScreen = adminScreen;
  }

  /**
   * Only windowClosing is overridden; other window events keep the adapter's empty defaults.
   */
  public void windowClosing(WindowEvent evt) {
    this.adminScreen.exitForm(evt);
  }
}
