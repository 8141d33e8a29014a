package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Listens for a "Space/Enter key" press.
 * 
 * 
 */
class AdminScreenClosure16 extends AbstractAction {

  private final AdminScreen adminScreen;

  AdminScreenClosure16(AdminScreen adminScreen) {
    this.adminScreen = adminScreen;
  }

  public void actionPerformed(ActionEvent evt) {
    this.adminScreen.spaceOrEnterKeyPressed();
  }
}
