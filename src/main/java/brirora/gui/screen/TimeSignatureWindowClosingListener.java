package brirora.gui.screen;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 *  Listens for a WindowCloseEvent and notifies the TimeSignatureDialog so it can exit properly.
 */
class TimeSignatureWindowClosingListener extends WindowAdapter {

  private final TimeSignatureDialog owner;


  /**
   *  The Constructor for the TimeSignatureWindowClosingListener object
   *
   *@param  parent  the TimeSignatureDialog that instantiated this object
   */
  TimeSignatureWindowClosingListener(TimeSignatureDialog parent) {
    owner = parent;
  }


  /**
   *  Closes the TimeSignatureDialog when the user attempts to close its window.
   *
   *@param  evt  Event information about the closing of the screen.
   */
  public void windowClosing(WindowEvent evt) {
    owner.closeDialog(evt);
  }

}
