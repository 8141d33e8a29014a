package brirora.gui.screen;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 *  Listens for a WindowCloseEvent and notifies the TempoDialog so it can exit properly.
 */
class TempoWindowClosingListener extends WindowAdapter {

  private final TempoDialog owner;


  /**
   *  The Constructor for the TempoWindowClosingListener object
   *
   *@param  parent  the TempoDialog that instantiated this object
   */
  TempoWindowClosingListener(TempoDialog parent) {
    owner = parent;
  }


  /**
   *  Closes the TempoDialog when the user attempts to close its window.
   *
   *@param  evt  Event information about the closing of the screen.
   */
  public void windowClosing(WindowEvent evt) {
    owner.exitForm(evt);
  }

}
