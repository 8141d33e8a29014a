package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 *  Listens for a Key Right event and notifies the TempoDialog so it can navigate right one unit.
 */
class TempoNavigateRightAction extends AbstractAction {
  private final TempoDialog owner;


  /**
   *  The Constructor for the TempoNavigateRightAction object
   *
   *@param  parent  the TempoDialog that instantiated this object
   */
  TempoNavigateRightAction(TempoDialog parent) {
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
