package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 *  Listens for a Key Up event and notifies the TimeSignatureDialog so it can navigate up one row.
 */
class TimeSignatureNavigateUpAction extends AbstractAction {
  private final TimeSignatureDialog owner;


  /**
   *  The Constructor for the TimeSignatureNavigateUpAction object
   *
   *@param  parent  the TimeSignatureDialog that instantiated this object
   */
  TimeSignatureNavigateUpAction(TimeSignatureDialog parent) {
    owner = parent;
  }


  /**
   *  The actual procedure to be implemented by the Action
   *
   *@param  evt  The ActionEvent instance
   */
  public void actionPerformed(ActionEvent evt) {
    owner.navigateUp();
  }

}
