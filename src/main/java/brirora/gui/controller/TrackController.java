package brirora.gui.controller;

import brirora.gui.buttons.TrackButton;
import brirora.gui.command.AddNoteCommand;
import brirora.gui.command.CommandList;
import brirora.gui.command.DeleteBackOfNoteCommand;
import brirora.gui.command.DeleteFrontOfNoteCommand;
import brirora.gui.command.DeleteNoteCommand;
import brirora.gui.command.MergeNotesCommand;
import brirora.gui.command.SplitNoteCommand;
import brirora.gui.model.CompositionModel;
import brirora.gui.model.TrackModel;
import brirora.gui.panel.TrackPanel;
import brirora.gui.view.TrackView;
import brirora.music.MidiSoundManager;
import brirora.music.Note;
import brirora.music.Staff;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * The controller part of the TrackPanel MVC.  This panel displays the
 * selection buttons for each track on the staff.  The TrackController
 * receives input mainly through the actionPerformed(ActionEvent e)
 * method.  The controller also responds to scroll bar adjustments and
 * right clicks on track buttons.
 */
public class TrackController extends AbstractController
							 implements AdjustmentListener {

	// Instance variables
	/**
	 * Which volume setting is currently being used when the user
	 * creates a new note ?
	 */
	private int defaultNoteVolume;
	/**
	 * The maximum amount of pitches allowable x MIDI Numbers.
	 */
	private static int numPitches = 128;

	// Constructors
	/**
	 * Constructs a TrackController, and sets the component of the
	 * controller to the specified parent container.
	 * @param the Container that owns this controller
	 */
	public TrackController(Container parent) {

		super(parent);
		init();
	}

	/**
	 * Constructs a TrackController with the given model, and sets
	 * the component of the controller to the specified parent
	 * container.
	 * @param the model for this controller to control
	 * @param the Container that owns this controller
	 */
	public TrackController(TrackModel model, Container parent) {

		super(model, parent);
		init();
	}

	// Getters and Setters
	/**
	 * Returns the component of this controller -- the parent
	 * container.
	 * @return the parent container
	 */
	public Component getComponent() { return component; }

	/**
	 * Sets the component of this controller -- the parent
	 * container.
	 * @param the new parent container
	 */
	public void setComponent(Container parent) {

		this.component = parent;
	}

	// Initialization
	/*
	 * Initializes all data for this class.
	 */
	private void init() {

		// Starts at 127, the highest MIDI velocity. volumeUp and volumeDown overwrite it, so each
		// new note takes the volume the user last set.
		defaultNoteVolume = 127;
	}

	// Cursor movement commands
	/**
	 * Shift the current cursor down one row.
	 */
	public void navigateDown() {
		
		int x = ((TrackView)view).getCursorX();
		int y = ((TrackView)view).getCursorY()
			  + 1;
		// Cursor rows run from 0 to getMaxCursorY inclusive. A move that would leave that range is
		// dropped and the cursor stays put.
		if (y <= ((TrackView)view).getMaxCursorY())
			 ((TrackView)view).setCursorPos(x,y,true);
	}

	/**
	 * Shift the current cursor up one row.
	 */
	public void navigateUp() {
		
		int x = ((TrackView)view).getCursorX();
		int y = ((TrackView)view).getCursorY()
			  - 1;
		if (y >= 0)
			 ((TrackView)view).setCursorPos(x,y,true);
	}

	/**
	 * Shift the current cursor left one column.
	 */
	public void navigateLeft() {
		
		int x = ((TrackView)view).getCursorX()
			  - 1;
		int y = ((TrackView)view).getCursorY();
		if (x >= 0)
			 ((TrackView)view).setCursorPos(x,y,true);
	}

	/**
	 * Shifts the current cursor right one column.
	 */
	public void navigateRight() {
		
		int x = ((TrackView)view).getCursorX()
			  + 1;
		int y = ((TrackView)view).getCursorY();
		if (x <= ((TrackView)view).getMaxCursorX())
			 ((TrackView)view).setCursorPos(x,y,true);
	}

	/**
	 * This method is called when the user tries to mimic a "click"
	 * on the TrackButton that currently has the focus.  When an 
	 * actual click is performed, an ActionEvent is fired, and the
	 * method actionPerformed(ActionEvent) takes care of the task.  
	 * Basically all this method does is get the button that is
	 * currently active, and calls doClick() on it.
	 */
	public void activateComponent() {
		
		((TrackView)view).getCurrentlyHighlightedButton().doClick();
	}

	// Note editing commands
	/**
	 * Raises the volume of the note that the cursor is currently over.
	 *
	 */
	public void volumeUp() {
		
		Note note = ((TrackView)view)
				   .getButtonAt(((TrackView)view).getCursorX(),
						         ((TrackView)view).getCursorY())
					      .getAssociatedNote();
		if (note == null) return;
		// Volume moves in steps of 16. A step that would reach 128 or more is refused outright
		// rather than clamped, so a note at 120 stays at 120.
		int volume = note.getVolume()
					 + 16;
		if (volume >= 128) return;
		defaultNoteVolume = volume;
		note.setVolume(volume);
		// The note's buttons start at column getPreviousNumber16thsForNote(note) and span
		// getNumber16ths columns. A note starting at 4 that lasts 3 repaints columns 4, 5 and 6 in
		// the cursor row.
		for (int i=0; i<note.getNumber16ths(); i++) {
			((TrackView)view).getButtonAt(
				i + ((TrackModel)model).getMeasure()
						               .getPreviousNumber16thsForNote(note),
				((TrackView)view).getCursorY()
			).setVolume(volume);
		}
	}
	/**
	 * Lowers the volume of the note that the cursor is currently over.
	 * 
	 */
	public void volumeDown() {
		
		Note note = ((TrackView)view)
				   .getButtonAt(((TrackView)view).getCursorX(),
						         ((TrackView)view).getCursorY())
					      .getAssociatedNote();
		if (note == null) return;
		int volume = note.getVolume()
					 - 16;
		// A step below 0 is refused, so a note at 10 keeps 10 and the default volume is left
		// unchanged.
		if (volume < 0) return;
		defaultNoteVolume = volume;
		note.setVolume(volume);
		for (int i=0; i<note.getNumber16ths(); i++) {
			((TrackView)view).getButtonAt(
				i + ((TrackModel)model).getMeasure()
						               .getPreviousNumber16thsForNote(note),
				((TrackView)view).getCursorY()
			).setVolume(volume);
		}
	}
	/**
	 * Deletes the note enclosed by the cursor.
	 * 
	 */
	public void deleteNote() {
		
		Note note = ((TrackView)view)
				   .getButtonAt(((TrackView)view).getCursorX(),
						         ((TrackView)view).getCursorY())
					      .getAssociatedNote();
		// An empty cell has no note, so nothing is deleted.
		if (note != null)
			CommandList.instance().doCommand(
				new DeleteNoteCommand(note, 
									  ((TrackModel)model)
									     .getMeasure()
				)
			);
	}

	// ActionEvent(s)
	/**
	 * This method catches events detected by TrackButton elements.
	 * We have to go through these buttons to figure out
	 * exactly which coords the buttons actually represent.  This is
	 * the main method that other controller classes will call to 
	 * simulate a left mouse button click.
	 * @param an ActionEvent containing the information about the click
	 */
	public void actionPerformed(ActionEvent e) {
		/*
		 * We need to handle the + / - notes panel button before we
		 * do anything else.
		 */
		if (((TrackView)view).objectIsPlusMinusButton(e.getSource())) {
			if (((TrackView)view).getShowNotesPanel())
				((TrackView)view).setShowNotesPanel(false);
			else
				((TrackView)view).setShowNotesPanel(true);
		}
		/*
		 * All clicks handled below are on actual track buttons, each of
		 * which have lots of little helper methods to help us decide
		 * exactly what to do.
		 */
		Point p = ((TrackView)view).getButtonLocation(e.getSource());
		// p is null when the event source is not a track button. Then nothing below runs.
		if (p != null) {
			((TrackView)view).setCursorPos(p.x,p.y,false);
			// The active staff must be this panel before editing, because the instrument lookup
			// below reads getActiveTrackPanelIndex.
			stealFocus();
			Note note = ((TrackView)view).getButtonAt(p.x,p.y)
												  .getAssociatedNote();
			TrackButton button = ((TrackView)view).getButtonAt(p.x, p.y);
			// An empty cell starts a new note of the default length in 16ths, taken from the
			// owning composition model.
			if (button.getState() == TrackButton.OFF) {
				int length = ((TrackPanel)parent).getOwner()
												 .getModel()
												 .getDefaultNoteLength();
				// Shorten the new note so it stops at the measure end or the next note
				for (int i=1; i<length; i++) {
					// The length is cut to the first column past the measure end or already in
					// use; setting length = i also ends the loop. With a 16-column measure, a
					// default of 4 and a click at column 14, i = 2 hits 16 and the note gets
					// length 2.
					if (i + p.x >= ((TrackModel)model).getMeasure()
												   .getNumber16thsInTimeSignature() ||
						((TrackView)view).getButtonAt(p.x+i, p.y).getState() != 
											   TrackButton.OFF)
						length = i;
				}
				// The pitch comes from the cursor row, which was just set to p.y.
				note = new Note();
				note.setMidiNumber(((TrackView)view).cursorYToMidiNumber(
									  ((TrackView)view).getCursorY()));
				note.setVolume(defaultNoteVolume);
				note.setNoteLengthIn16ths(length, 
										  ((TrackModel)model).getMeasure()
									   				     .getTempo());
				CommandList.instance().doCommand(
					new AddNoteCommand(note,p.x,((TrackModel)model).getMeasure())
				);
				
				CompositionModel model = ((TrackPanel)parent).getOwner()
															.getModel();
				int index = model.getActiveTrackPanelIndex();
				Staff staff = model.getScore().getStaff(index);
				// The new pitch is played once with the active staff's instrument as audible
				// feedback.
				MidiSoundManager.instance().playSingleNoteWithInstrument(
					note.getMidiNumber(), staff.getInstrumentNumber()
				);
			}
			else if (button.getState() == TrackButton.ON) {
				// If the cell to the left holds a note, clicking merges that note with this one.
				// The p.x != 0 test keeps the lookup from reaching column -1. Otherwise the front
				// is trimmed, and a note only one 16th long is deleted instead.
				if (p.x != 0 && ((TrackView)view).getButtonAt(p.x - 1, p.y).getAssociatedNote() != null)
						CommandList.instance().doCommand(
							new MergeNotesCommand(((TrackView)view).getButtonAt(p.x -1, p.y).getAssociatedNote(), note, ((TrackModel)model).getMeasure())
						);
				else if (note.getNumber16ths() != 1)
					CommandList.instance().doCommand(
						new DeleteFrontOfNoteCommand(note,
					                                 ((TrackModel)model).getMeasure())
					);
				else
					CommandList.instance().doCommand(
						new DeleteNoteCommand(note, 
											  ((TrackModel)model)
											     .getMeasure()
						)
					);
			}
			else if (button.getState() == TrackButton.HALF) {
				
				// In the last column, or when the next cell belongs to a different note or none,
				// the back of the note is trimmed. Otherwise the note is split at p.x minus its
				// start; a note starting at 4 clicked at 6 splits at offset 2.
				if (p.x == ((TrackModel)model).getMeasure().getNumber16thsInTimeSignature() - 1 || 
					((TrackView)view).getButtonAt(p.x + 1, p.y).getAssociatedNote() != button.getAssociatedNote())
					CommandList.instance().doCommand(
						new DeleteBackOfNoteCommand(note,
					                                 ((TrackModel)model).getMeasure())
					);
					else CommandList.instance().doCommand(
						new SplitNoteCommand(note,p.x -((TrackModel)model).getMeasure().getPreviousNumber16thsForNote(note), ((TrackModel)model).getMeasure())
					);
					
				
			}
		}
	}

	/**
	 * Handles the case where the user right-clicks a TrackButton.
	 * @param the TrackButton that was clicked
	 */
	public void trackButtonRightClicked(TrackButton button) {
		
		// A right click only moves the cursor and activates this panel. No note is changed.
		Point p = ((TrackView)view).getButtonLocation(button);
		((TrackView)view).setCursorPos(p.x,p.y,false);
		((TrackView)view).setIsActive(true);
		stealFocus();
	}

	/**
	 * This method forces the container to use this TrackPanel.
	 */
	private void stealFocus() {

		((TrackPanel)parent).getOwner()
							.getController()
							.changeActiveStaff(
								((TrackPanel)parent).getOwner()
													.getView()
													.getIndexOfTrackPanel(((TrackPanel)parent))
							);
	}

	// AdjustmentEvent(s)
	/**
	 * Handles the case where the user drags the JScrollBar to scroll
	 * the TrackPanel backward and forward.
	 */
	public void adjustmentValueChanged(AdjustmentEvent e) {

		// The scrollTo(int) method of the TrackView class takes care of this.
		((TrackView)view).scrollTo(((TrackView)view).getNotePanelScrollBar().getValue());
	}
}
