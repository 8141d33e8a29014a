package brirora.gui.panel;

import brirora.gui.controller.TrackController;
import brirora.gui.model.TrackModel;
import brirora.gui.screen.CompositionScreen;
import brirora.gui.view.TrackView;
import brirora.music.Measure;
import brirora.music.MeasureSwitchedEvent;
import brirora.music.MusicEventListener;
import brirora.music.MusicEventListenerManager;

import java.awt.Color;

import javax.swing.JPanel;

/**
 * TrackPanel controls and configures a track GUI.
 * 
 */
public class TrackPanel extends JPanel implements
    MusicEventListener {

  // members
  private TrackModel model;
  private TrackView view;
  private TrackController controller;
  private CompositionScreen owner = null;
  private Measure measure = null;

  /**
   * Creates a new TrackPanel.
   */
  public TrackPanel() {
    // note: you need to call setMeasure before using the track!
    // style
    //
    this.setBackground(new Color(182, 197, 209));
  }

  private void init() {
  }

  /**
   * Sets the measure used with this TrackPanel. Usually only called when when
   * initialized, but can be used to switch the track to using a different
   * measure.
   * 
   */
  public void setMeasure(Measure measure) {
    if (model != null) {
      MusicEventListenerManager.instance().removeMeasureEventListener(
          model.getMeasure(), view);
      MusicEventListenerManager.instance()
          .removeMeasureSwitchedEventListener(model.getMeasure(), this);

      // The old listeners must be removed before this call, because removal is keyed on
      // model.getMeasure(), which returns the new measure afterwards.
      model.setMeasure(measure);
      view.populateComponent();
    }
    else {
      this.model = new TrackModel(measure);
      this.controller = new TrackController(model, this);
      this.view = new TrackView(model, controller, this);
      this.view.setParent(this);

      // The controller is built before the view exists, so the view is handed to it here to close
      // the cycle.
      controller.setView(view);
      controller.setParent(this);

      view.populateComponent();
    }

    // Both branches end by registering on the new measure, so the panel only listens to the
    // measure it currently shows.
    MusicEventListenerManager.instance()
        .addMeasureListener(measure, view);
    MusicEventListenerManager.instance().addMeasureSwitchedListener(measure,
                                                           this);
  }

  /**
   * Removes this panel's listeners from the current measure.
   */
  public void cleanUp() {
    // setMeasure must have been called first; otherwise model is null and this throws.
    MusicEventListenerManager.instance().removeMeasureEventListener(
        model.getMeasure(), view);
    MusicEventListenerManager.instance()
        .removeMeasureSwitchedEventListener(model.getMeasure(), this);
  }

  /**
   * Returns the controller of this panel.
   * 
   * @return the track controller controlling this panels logic.
   */
  public TrackController getController() {
    return this.controller;
  }

  /**
   * Gets the attached model of this panel.
   * 
   * @return the track model of this panel.
   */
  public TrackModel getModel() {
    return this.model;
  }

  /**
   * When this panel is active, it means the measure is in the "current" measure
   * set.
   */
  public void setIsActive(boolean isActive) {
    // This needs setMeasure to have run first, since view is null until then.
    view.setIsActive(isActive);
  }

  /**
   * Shows or hides the notes panel of this track.
   * 
   * @param add
   *          true if the notes panel is shown.
   */
  public void setShowNotesPanel(boolean add) {
    this.view.setShowNotesPanel(add);
  }

  /**
   * Sets the object that "owns" this track (so we can update the piece
   * regardless of how it changes). Null before it's set.
   * 
   * @param owner
   *          The owner that "owns" this track, usually a CompositionScreen.
   */
  public void setOwner(CompositionScreen owner) {
    this.owner = owner;
  }

  /**
   * Gets the associated owner of this track. Null before setOwner is explicitly
   * called.
   * 
   * @return The "owner" object, something usually like a composition screen.
   */
  public CompositionScreen getOwner() {
    return this.owner;
  }

public void MusicEventOcurred(int eventType, Object event){
	switch(eventType){
	case 1:
		// Type 1 is handled as a measure switch, and the event must be a MeasureSwitchedEvent.
		// Rebinding through setMeasure also unregisters from the old measure. Other types are
		// ignored.
		this.setMeasure(((MeasureSwitchedEvent)event).newMeasure);
	}
}

}
