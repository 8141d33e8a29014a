package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 *  Listens for a Space key event and notifies the TimeSignatureDialog so it can take
 *  appropriate action.
 */
class TimeSignatureSpaceKeyAction extends AbstractAction {
  private final TimeSignatureDialog owner;


  /**
   *  The Constructor for the TimeSignatureSpaceKeyAction object
   *
   *@param  parent  the TimeSignatureDialog that instantiated this object
   */
  TimeSignatureSpaceKeyAction(TimeSignatureDialog parent) {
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
