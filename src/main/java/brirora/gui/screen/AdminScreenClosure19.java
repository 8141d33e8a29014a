package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Listens for a "left key" press.
 * 
 * 
 */
class AdminScreenClosure19 extends AbstractAction {

  private final AdminScreen adminScreen;

  AdminScreenClosure19(AdminScreen adminScreen) {
    this.adminScreen = adminScreen;
  }

  public void actionPerformed(ActionEvent evt) {
    this.adminScreen.leftKeyPress();
  }
}
