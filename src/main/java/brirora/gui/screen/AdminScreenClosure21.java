package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Listens for a "Space/Enter key" press.
 * 
 * 
 */
class AdminScreenClosure21 extends AbstractAction {

  private final AdminScreen adminScreen;

  AdminScreenClosure21(AdminScreen adminScreen) {
    this.adminScreen = adminScreen;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    this.adminScreen.spaceOrEnterKeyPress();
  }
}
