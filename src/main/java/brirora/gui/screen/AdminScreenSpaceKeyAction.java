/*
 * Swing action that sends every firing to the admin screen's main space-or-enter handler.
 */
package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Listens for a "Space/Enter key" press.
 * 
 * 
 */
class AdminScreenSpaceKeyAction extends AbstractAction {

  private final AdminScreen adminScreen;

  AdminScreenSpaceKeyAction(AdminScreen adminScreen) {
    this.adminScreen = adminScreen;
  }

  /**
   * The event is not read, so every firing makes the same call.
   */
  public void actionPerformed(ActionEvent evt) {
    this.adminScreen.spaceOrEnterKeyPressed();
  }
}
