/*
 * Swing action whose every firing calls the admin screen's account-dialog up-key handler.
 */
package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Listens for an "up key" press.
 * 
 * 
 */
class AccountDialogNavigateUpAction extends AbstractAction {

  private final AdminScreen adminScreen;

  AccountDialogNavigateUpAction(AdminScreen adminScreen) {
    this.adminScreen = adminScreen;
  }

  /**
   * The event is not read, so every firing makes the same call.
   */
  public void actionPerformed(ActionEvent evt) {
    this.adminScreen.accountDialogUpKeyPressed();
  }
}
