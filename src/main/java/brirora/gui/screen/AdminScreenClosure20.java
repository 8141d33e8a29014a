package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Listens for a "right key" press.
 * 
 * 
 */
class AdminScreenClosure20 extends AbstractAction {

  private final AdminScreen adminScreen;

  AdminScreenClosure20(AdminScreen adminScreen) {
    this.adminScreen = adminScreen;
  }

  public void actionPerformed(ActionEvent evt) {
    this.adminScreen.rightKeyPress();
  }
}
