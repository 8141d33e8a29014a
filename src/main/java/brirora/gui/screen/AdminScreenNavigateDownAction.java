/*
 * Swing action whose every firing calls the admin screen's main down-key handler.
 */
package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Listens for a "down key" press.
 * 
 * 
 */
class AdminScreenNavigateDownAction extends AbstractAction {
  /**
   * Set once in the constructor; the action keeps no other state.
   */
  private final AdminScreen adminScreen;

  AdminScreenNavigateDownAction(AdminScreen adminScreen) {
    this.adminScreen = adminScreen;
  }

  public void actionPerformed(ActionEvent evt) {
    this.adminScreen.downKeyPressed();
  }
}
