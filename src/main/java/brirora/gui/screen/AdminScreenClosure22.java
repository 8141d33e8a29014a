package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Listens for a "Space/Enter key" press.
 * 
 * 
 */
class AdminScreenClosure22 extends AbstractAction {

  private final AdminScreen adminScreen;

  AdminScreenClosure22(AdminScreen adminScreen) {
    this.adminScreen = adminScreen;
  }

  public void actionPerformed(ActionEvent evt) {
    this.adminScreen.spaceOrEnterKeyPress();
  }
}
