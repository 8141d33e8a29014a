package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 *  Listens for a Key Down event and notifies the TempoDialog so it can navigate down one row.
 */
class TempoNavigateDownAction extends AbstractAction {
  private final TempoDialog owner;


  /**
   *  The Constructor for the TempoNavigateDownAction object
   *
   *@param  parent  the TempoDialog that instantiated this object
   */
  TempoNavigateDownAction(TempoDialog parent) {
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
