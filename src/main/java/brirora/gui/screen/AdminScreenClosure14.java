package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Listens for a "right key" press.
 * 
 * 
 */
class AdminScreenClosure14 extends AbstractAction {
  private final AdminScreen adminScreen;

  AdminScreenClosure14(AdminScreen adminScreen) {
    this.adminScreen = adminScreen;
  }

  public void actionPerformed(ActionEvent evt) {
    this.adminScreen.rightKeyPressed();
  }
}
