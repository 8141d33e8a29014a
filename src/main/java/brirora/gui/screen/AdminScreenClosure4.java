package brirora.gui.screen;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Listens for exit on this window.
 * 
 * 
 */
class AdminScreenClosure4 extends WindowAdapter {
  private final AdminScreen adminScreen;

  AdminScreenClosure4(AdminScreen adminScreen) {
    this.adminScreen = adminScreen;
  }

  public void windowClosing(WindowEvent evt) {
    this.adminScreen.exitForm(evt);
  }
}
