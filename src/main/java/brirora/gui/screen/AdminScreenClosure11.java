package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Listens for a "down key" press.
 * 
 * 
 */
class AdminScreenClosure11 extends AbstractAction {
  private final AdminScreen adminScreen;

  AdminScreenClosure11(AdminScreen adminScreen) {
    this.adminScreen = adminScreen;
  }

  public void actionPerformed(ActionEvent evt) {
    this.adminScreen.downKeyPressed();
  }
}
