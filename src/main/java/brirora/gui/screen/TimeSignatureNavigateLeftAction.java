package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 *  Listens for a Key Left event and notifies the TimeSignatureDialog so it can navigate left
 *  one unit.
 */
class TimeSignatureNavigateLeftAction extends AbstractAction {
  private final TimeSignatureDialog owner;


  /**
   *  The Constructor for the TimeSignatureNavigateLeftAction object
   *
   *@param  parent  the TimeSignatureDialog that instantiated this object
   */
  TimeSignatureNavigateLeftAction(TimeSignatureDialog parent) {
    owner = parent;
  }


  /**
   *  The actual procedure to be implemented by the Action
   *
   *@param  evt  The ActionEvent instance
   */
  public void actionPerformed(ActionEvent evt) {
    owner.navigateLeft();
  }

}
