package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 *  Listens for an Enter key event and notifies the TempoDialog so it can take appropriate action.
 */
class TempoEnterKeyAction extends AbstractAction {
  private final TempoDialog owner;


  /**
   *  The Constructor for the TempoEnterKeyAction object
   *
   *@param  parent  the TempoDialog that instantiated this object
   */
  TempoEnterKeyAction(TempoDialog parent) {
    owner = parent;
  }


  /**
   *  The actual procedure to be implemented by the Action
   *
   *@param  evt  The ActionEvent instance
   */
  public void actionPerformed(ActionEvent evt) {
    owner.spaceOrEnterKeyPressed();
  }

}
