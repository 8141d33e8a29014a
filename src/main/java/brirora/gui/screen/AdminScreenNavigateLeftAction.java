/*
 * Swing action whose every firing calls the admin screen's main left-key handler.
 */
package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Listens for a "left key" press.
 * 
 * 
 */
class AdminScreenNavigateLeftAction extends AbstractAction {
  private final AdminScreen adminScreen;

  AdminScreenNavigateLeftAction(AdminScreen adminScreen) {
    this.adminScreen = adminScreen;
  }

  /**
   * The event is not read, so every firing makes the same call.
   */
  public void actionPerformed(ActionEvent evt) {
    this.adminScreen.leftKeyPressed();
  }
}
