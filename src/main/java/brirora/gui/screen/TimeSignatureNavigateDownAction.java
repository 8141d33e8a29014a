package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 *  Listens for a Key Down event and notifies the TimeSignatureDialog so it can navigate down
 *  one row.
 */
class TimeSignatureNavigateDownAction extends AbstractAction {
  private final TimeSignatureDialog owner;


  /**
   *  The Constructor for the TimeSignatureNavigateDownAction object
   *
   *@param  parent  the TimeSignatureDialog that instantiated this object
   */
  TimeSignatureNavigateDownAction(TimeSignatureDialog parent) {
    owner = parent;
  }


  /**
   *  The actual procedure to be implemented by the Action
   *
   *@param  evt  The ActionEvent instance
   */
  public void actionPerformed(ActionEvent evt) {
    owner.navigateDown();
  }

}
