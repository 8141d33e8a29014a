/*
 * Swing action that sends every firing to the account dialog's combined space-or-enter handler on
 * the admin screen.
 */
package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Listens for a "Space/Enter key" press.
 * 
 * 
 */
class AccountDialogSpaceKeyAction extends AbstractAction {

  private final AdminScreen adminScreen;

  AccountDialogSpaceKeyAction(AdminScreen adminScreen) {
    this.adminScreen = adminScreen;
  }

  /**
   * The event argument is ignored, so the call is the same whatever key fired it.
   */
  @Override
  public void actionPerformed(ActionEvent e) {
    this.adminScreen.accountDialogSpaceOrEnterKeyPressed();
  }
}
