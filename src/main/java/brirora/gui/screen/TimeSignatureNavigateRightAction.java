package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 *  Listens for a Key Right event and notifies the TimeSignatureDialog so it can navigate right
 *  one unit.
 */
class TimeSignatureNavigateRightAction extends AbstractAction {
  private final TimeSignatureDialog owner;


  /**
   *  The Constructor for the TimeSignatureNavigateRightAction object
   *
   *@param  parent  the TimeSignatureDialog that instantiated this object
   */
  TimeSignatureNavigateRightAction(TimeSignatureDialog parent) {
    owner = parent;
  }


  /**
   *  The actual procedure to be implemented by the Action
   *
   *@param  evt  The ActionEvent instance
   */
  public void actionPerformed(ActionEvent evt) {
    owner.navigateRight();
  }

}
