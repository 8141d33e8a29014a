package brirora.gui.screen;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 *  Listens for a Key Up event and notifies the TempoDialog so it can navigate up one row.
 */
class TempoNavigateUpAction extends AbstractAction {
  private final TempoDialog owner;


  /**
   *  The Constructor for the TempoNavigateUpAction object
   *
   *@param  parent  the TempoDialog that instantiated this object
   */
  TempoNavigateUpAction(TempoDialog parent) {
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
