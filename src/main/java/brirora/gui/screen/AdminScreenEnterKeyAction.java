/*
 * Swing action whose every firing calls the admin screen's main space-or-enter handler.
 */
package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Listens for a "Space/Enter key" press.
 * 
 * 
 */
class AdminScreenEnterKeyAction extends AbstractAction {

  private final AdminScreen adminScreen;

  AdminScreenEnterKeyAction(AdminScreen adminScreen) {
    this.adminScreen = adminScreen;
  }

  /**
   * The event is not read, so every firing makes the same call.
   */
  public void actionPerformed(ActionEvent evt) {
    this.adminScreen.spaceOrEnterKeyPressed();
  }
}
