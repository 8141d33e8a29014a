package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 *  Listens for a Space key event and notifies the TempoDialog so it can take appropriate action.
 */
class TempoSpaceKeyAction extends AbstractAction {
  private final TempoDialog owner;


  /**
   *  The Constructor for the TempoSpaceKeyAction object
   *
   *@param  parent  the TempoDialog that instantiated this object
   */
  TempoSpaceKeyAction(TempoDialog parent) {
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
