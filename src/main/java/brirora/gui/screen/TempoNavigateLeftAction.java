package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 *  Listens for a Key Left event and notifies the TempoDialog so it can navigate left one unit.
 */
class TempoNavigateLeftAction extends AbstractAction {
  private final TempoDialog owner;


  /**
   *  The Constructor for the TempoNavigateLeftAction object
   *
   *@param  parent  the TempoDialog that instantiated this object
   */
  TempoNavigateLeftAction(TempoDialog parent) {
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
