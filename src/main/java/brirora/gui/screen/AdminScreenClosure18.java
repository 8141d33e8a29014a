package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Listens for an "up key" press.
 * 
 * 
 */
class AdminScreenClosure18 extends AbstractAction {

  private final AdminScreen adminScreen;

  AdminScreenClosure18(AdminScreen adminScreen) {
    this.adminScreen = adminScreen;
  }

  public void actionPerformed(ActionEvent evt) {
    this.adminScreen.upKeyPress();
  }
}
