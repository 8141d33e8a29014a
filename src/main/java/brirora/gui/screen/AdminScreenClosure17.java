package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Listens for a "down key" press.
 * 
 * 
 */
class AdminScreenClosure17 extends AbstractAction {

  private final AdminScreen adminScreen;

  AdminScreenClosure17(AdminScreen adminScreen) {
    this.adminScreen = adminScreen;
  }

  public void actionPerformed(ActionEvent evt) {
    this.adminScreen.downKeyPress();
  }
}
