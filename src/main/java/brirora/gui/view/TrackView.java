/*
 * Shows one track's measure as a Swing grid of buttons. A summary row has one button per 16th
 * note, and an expandable notes panel shows twelve pitch rows at a time, with pitch labels and a
 * vertical scroll bar. populateComponent builds the layout from the measure's time signature,
 * setShowNotesPanel adds or removes the pitch grid, and refreshTrackButtons paints each non-rest
 * note as an ON cell at its onset followed by HALF cells for its remaining 16ths. A cursor is kept
 * as a column and an inverted pitch row (row 0 is MIDI 127), and updateCurrentlyHighlightedButton
 * maps it to the button to highlight and focus. Clicks and scroll bar moves go to the controller,
 * and music events trigger a repaint.
 */
package brirora.gui.view;

import brirora.gui.buttons.FlashingButton;
import brirora.gui.buttons.TrackButton;
import brirora.gui.controller.AbstractController;
import brirora.gui.controller.TrackController;
import brirora.gui.model.AbstractModel;
import brirora.gui.model.TrackModel;
import brirora.gui.panel.TrackPanel;
import brirora.music.Measure;
import brirora.music.MusicEventListener;
import brirora.music.Note;
import brirora.music.Rest;
import brirora.music.TimeSignature;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;

public class TrackView extends AbstractView implements MusicEventListener {

	private static final Dimension preferredButtonSize = new Dimension(38,24);
	
	/**
	 * Must be set through setParent before populateComponent, because showing the notes panel and
	 * highlighting a grid button both dereference it.
	 */
	private TrackPanel parent;
	
	/**
	 * Background given to the buttons of every odd-numbered beat, so neighbouring beats alternate
	 * in shade.
	 */
	private Color alternateColor=new Color(204,204,255);
	/**
	 * Covers MIDI numbers 0 to 127, so cursor rows also run from 0 to 127.
	 */
	private static int numPitches=128;
	/**
	 * Pitch names indexed by MIDI number modulo 12.
	 */
	private static String[] pitches={"C","C#","D","D#","E","F","F#","G","G#","A","A#","B"};
	/**
	 * Cursor row shown in the top grid row; grid row r holds cursor row firstVisibleRow+r.
	 */
	private int firstVisibleRow;
	private static int numVisibleRows=12;
	private TrackButton[] trackSummaryButton; // summary row, one button per
													// 16th of the measure
													
	private TrackButton trackButton[][]; // 2D grid of trackButtons, showing each
									// note individually
	private JLabel[] pitchLabel;
	private JScrollBar notePanelScrollBar;
	
	/**
	 * Column of the cursor, counted in 16ths from the start of the measure.
	 */
	private int cursorX=0;
	/**
	 * Inverted pitch row: 0 is MIDI 127 and 127 is MIDI 0.
	 */
	private int cursorY=0;
	
	/**
	 * Number of 16ths in the measure, which is also the number of columns in both the summary row
	 * and the grid.
	 */
	private int trackWidth;
	
	private boolean isActive=false;
	private boolean showNotesPanel=false;
	
	/**
	 * Toggles the notes panel and shows "-" while it is open and "+" while it is closed.
	 */
	private FlashingButton plusMinusButton;
	/**
	 * Null when the cursor row lies outside the visible window.
	 */
	private FlashingButton currentlyHighlightedButton;
	

	/**
	 * Null until the first full build; the cached value lets populateComponent skip rebuilding
	 * when the time signature is unchanged.
	 */
	private TimeSignature timeSig;
	
	
	/**
	 * init has no body, so each constructor only delegates to AbstractView; no buttons exist until
	 * populateComponent runs.
	 */
	public TrackView(AbstractModel model) {
		super(model);
		init();
	}
	public TrackView(AbstractModel model, Container component) {
		super(model, component);
		init();
	}
	public TrackView(AbstractModel model, AbstractController controller, Container component) {
		super(model, controller, component);
		init();
	}
	private void init(){
	
	}

	
	public void setParent(TrackPanel newParent){
		parent=newParent;
	}
	
	
	public void populateComponent() {
		
		// don't repopulate if the time signature hasn't changed.
		if(timeSig!=null && (((TrackModel)model).getMeasure().getTimeSig().compareTo(timeSig)==0)){
			// A full build has already happened here, so the button arrays exist and only their
			// states need repainting.
			refreshTrackButtons();
			return;
		}
		
		boolean localIsActive=isActive;
		boolean localShowNotesPanel=showNotesPanel;
		// Forces showNotesPanel to false so that the later setShowNotesPanel(true) is not skipped
		// by its unchanged-state check.
		setShowNotesPanel(false);
	
			
		GridBagConstraints gridBagConstraints;
		
		component.removeAll();
		
		timeSig=((TrackModel)model).getMeasure().getTimeSig();
		
		this.component.setLayout(new GridBagLayout());
		
		plusMinusButton=new FlashingButton();
		plusMinusButton.setText("+");
		plusMinusButton.setFont(new Font("Dialog", Font.BOLD, 24));
		plusMinusButton.addActionListener(controller);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		
		
		// Worked example: 3/4 gives 16/4 = 4 sixteenths per beat and a width of 12, and 6/8 gives
		// 2 per beat and also a width of 12.
		int beats16ths=16/timeSig.getTimeSignature().getDenominator();
		
		trackWidth=timeSig.getTimeSignature().getNumerator()*beats16ths;
		
		// set up trackSummaryPanel
		trackSummaryButton=new TrackButton[trackWidth];
		
		this.component.add(plusMinusButton, gridBagConstraints);
		
		TrackButton newButton;
		
		int beat;
		
		// The outer loop walks beats and the inner loop walks 16ths, so the shading follows beats.
		// Column 0 is left for the plus/minus button, which is why gridx is shifted by one.
		for(int i=0;i<timeSig.getTimeSignature().getNumerator();i++){
			for(int j=0;j<beats16ths;j++){
				beat=i;
				newButton=new TrackButton();
				if(beat%2==1){
					newButton.setBackground(alternateColor);
				}
				newButton.setMinimumSize(new Dimension(0,0));
				newButton.setPreferredSize(preferredButtonSize);
				gridBagConstraints = new GridBagConstraints();
				gridBagConstraints.gridx = i*beats16ths+j+1;
				gridBagConstraints.gridy = 0;
				gridBagConstraints.fill = GridBagConstraints.BOTH;
				gridBagConstraints.weightx = 1.0;
				gridBagConstraints.weighty = 1.0;
				this.component.add(newButton, gridBagConstraints);
				trackSummaryButton[i*beats16ths+j]=newButton;
			
			}
		}
		
		// set up trackPanel
		trackButton = new TrackButton[trackWidth][numVisibleRows];
		pitchLabel=new JLabel[numVisibleRows];
		
		for(int i=0;i<numVisibleRows;i++){
			pitchLabel[i]=new JLabel("er");
			pitchLabel[i].setHorizontalAlignment(SwingConstants.CENTER);
			
			for(int j=0;j<timeSig.getTimeSignature().getNumerator();j++){
				
				for(int k=0;k<beats16ths;k++){
					beat=j;
					newButton=new TrackButton();
					if(beat%2==1){
						newButton.setBackground(alternateColor);
					}
					newButton.setMinimumSize(new Dimension(0,0));
					newButton.setPreferredSize(preferredButtonSize);
					newButton.setFocusTraversalKeysEnabled(false);
					// Grid buttons are only created here and are added to the layout later by
					// setShowNotesPanel. setFocusTraversalKeysEnabled(false) keeps Tab presses
					// from moving focus away from the button.
					trackButton[j*beats16ths+k][i]=newButton;
					trackButton[j*beats16ths+k][i].addActionListener(controller);
					trackButton[j*beats16ths+k][i].addMouseListener(new TrackButtonMouseAdapter(this,trackButton[j*beats16ths+k][i]));
				}
			}
		}
		
	
		
		// Extent is 12 and maximum is 128+6 = 134, so the largest reachable value is 122.
		notePanelScrollBar= new JScrollBar(JScrollBar.VERTICAL,0,numVisibleRows,0,numPitches+numVisibleRows/2);
		notePanelScrollBar.addAdjustmentListener((TrackController)controller);
		
		cursorX=0;
		// MIDI 60 gives cursor row 127-60 = 67.
		cursorY=midiNumberToCursorY(60);
		
		getNotePanelScrollBar().setValue(midiNumberToCursorY(60));
		
		setIsActive(localIsActive);
		setShowNotesPanel(true);
		// Opening the panel first lays out the new grid and repaints the buttons; the saved state
		// is then restored, which closes the panel again if it was closed.
		setShowNotesPanel(localShowNotesPanel);
		
	}

	public int getCursorX() {
		return cursorX;
	}

	public int getCursorY() {
		return cursorY;
	}
	
	public void setCursorPos(int x, int y, boolean tellScrollBar){
		cursorX=x;
		cursorY=y;
		if(tellScrollBar){
			// setValue notifies the controller's adjustment listener when the value changes.
			notePanelScrollBar.setValue(cursorY);
		}
		updateCurrentlyHighlightedButton();
	}
	
	public int getMaxCursorX(){
		return trackWidth-1;
	}
	
	public int getMaxCursorY(){
		return numPitches-1;
	}
	
	/**
	 * Clears the previous highlight before choosing a new one. When the view is inactive it stops
	 * there, so nothing stays highlighted.
	 */
	public void updateCurrentlyHighlightedButton(){
		
		if(currentlyHighlightedButton!=null){
			currentlyHighlightedButton.setHighlighted(false);
		}
		
		if(!isActive){
			return;
		}
		
		
		if(!showNotesPanel){
			plusMinusButton.setHighlighted(true);
			currentlyHighlightedButton=plusMinusButton;
		} else if(cursorY-firstVisibleRow<0 || cursorY-firstVisibleRow>=numVisibleRows){
			currentlyHighlightedButton=null;
		} else {
			currentlyHighlightedButton=trackButton[cursorX][cursorY-firstVisibleRow];
			currentlyHighlightedButton.setHighlighted(true);
			parent.getOwner().getView().scrollToVisible(currentlyHighlightedButton);
		}
		
		if(currentlyHighlightedButton!=null){
			currentlyHighlightedButton.requestFocus();
		}
	}
	
	/**
	 * Centres row y in the window, with the top row clamped at 0 and 127. Example: y=67 gives
	 * firstVisibleRow 61; row 61 is MIDI 66, labelled "F# 5", and row 67 is MIDI 60, labelled "C
	 * 5". The labels are always rewritten, but buttons are repainted only when the window actually
	 * moved.
	 */
	public void scrollTo(int y){
		int oldFirstVisibleRow=firstVisibleRow;
		firstVisibleRow=y-numVisibleRows/2;
		if(firstVisibleRow<0){
			firstVisibleRow=0;
		} else if(firstVisibleRow>numPitches-1){
			firstVisibleRow=numPitches-1;
		}
		for(int i=firstVisibleRow;i<numVisibleRows+firstVisibleRow;i++){
			pitchLabel[i-firstVisibleRow].setText(pitches[this.cursorYToMidiNumber(i)%12]+" "+(cursorYToMidiNumber(i)/12));
		}
		if(oldFirstVisibleRow!=firstVisibleRow){
			refreshTrackButtons();
			updateCurrentlyHighlightedButton();
		}
	}
	
	/**
	 * Linear search over the grid. It returns (column, absolute cursor row), or null for any
	 * object that is not a grid button, such as a summary button.
	 */
	public Point getButtonLocation(Object object){
		for(int i=0;i<trackWidth;i++){
			for(int j=0;j<numVisibleRows;j++){
				if(trackButton[i][j]==object){
					return new Point(i,j+firstVisibleRow);
				}
			}
		}
		return null;
	}
	
	/**
	 * y is an absolute cursor row and must lie in the visible window, otherwise the array index is
	 * out of bounds.
	 */
	public TrackButton getButtonAt(int x, int y){
		return trackButton[x][y-firstVisibleRow];
	}
	
	public boolean objectIsPlusMinusButton(Object object){
		return object==plusMinusButton;
	}
	/**
	 * Does nothing if the state is unchanged. Hiding removes the labels, grid and scroll bar;
	 * showing lays out labels in column 0 and buttons in columns 1 to trackWidth, on rows 1 to 12
	 * below the summary row.
	 */
	public void setShowNotesPanel(boolean show){
		
		if(showNotesPanel==show){
			return;
		}
		
		showNotesPanel=show;
		
		
		if(!showNotesPanel){
			for(int i=0;i<numVisibleRows;i++){
				component.remove(pitchLabel[i]);
				for(int j=0;j<trackWidth;j++){
					component.remove(trackButton[j][i]);
				}
			}
			component.remove(notePanelScrollBar);
			
			plusMinusButton.setText("+");
			plusMinusButton.requestFocus();
			updateCurrentlyHighlightedButton();
		} else {
			
			
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			
			for(int i=0;i<numVisibleRows;i++){
				gridBagConstraints = new GridBagConstraints();
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = i+1;
				gridBagConstraints.fill = GridBagConstraints.BOTH;
				gridBagConstraints.weightx = 1.0;
				gridBagConstraints.weighty = 1.0;
				this.component.add(pitchLabel[i], gridBagConstraints);
				for(int j=0;j<trackWidth;j++){
					
					gridBagConstraints = new GridBagConstraints();
					gridBagConstraints.gridx = j+1;
					gridBagConstraints.gridy = i+1;
					gridBagConstraints.fill = GridBagConstraints.BOTH;
					gridBagConstraints.weightx = 1.0;
					gridBagConstraints.weighty = 1.0;
					this.component.add(trackButton[j][i], gridBagConstraints);
					
				}
			}
			gridBagConstraints = new GridBagConstraints();
			// The scroll bar sits right of the last note column and spans all 12 pitch rows.
			gridBagConstraints.gridx = trackWidth+1;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.gridheight = numVisibleRows;
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 1.0;
			this.component.add(notePanelScrollBar, gridBagConstraints);
			
			
			plusMinusButton.setText("-");
			
			refreshTrackButtons();
		}
		
		
		
		if(this.parent.getOwner() != null) {
			this.parent.getOwner().getView().scrollToVisible(this.parent);
		}
		
	}
	
	public boolean getShowNotesPanel(){
		return showNotesPanel;
	}
	
	public JButton getCurrentlyHighlightedButton(){
		return currentlyHighlightedButton;
	}
	
	
	public void setIsActive(boolean active){
		isActive=active;
		// Both branches do the same thing; becoming inactive only clears the existing highlight,
		// because updateCurrentlyHighlightedButton returns early.
		if(isActive){
			updateCurrentlyHighlightedButton();
		} else {

			updateCurrentlyHighlightedButton();
			
		}
	}
	
	public JScrollBar getNotePanelScrollBar(){
		return notePanelScrollBar;
	}
	
	/**
	 * Self-inverse mapping: row 0 gives 127, and row 67 gives 60.
	 */
	public int cursorYToMidiNumber(int cursorY){
		return numPitches-cursorY-1;
	}
	
	public int midiNumberToCursorY(int midiNumber){
		return numPitches-midiNumber-1;
	}
	
	
	/**
	 * Every event type leads to the same full repaint.
	 */
	public void MusicEventOcurred(int eventType,Object source){
		
		refreshTrackButtons();
		
	}
	
	/**
	 * Resets every cell to OFF and drops the grid buttons' notes before repainting, so removed
	 * notes leave no trace. beats16ths is recomputed from the measure's current time signature
	 * rather than the cached one.
	 */
	private void refreshTrackButtons(){
		for(int i=0;i<trackWidth;i++){
			
			trackSummaryButton[i].setState(TrackButton.OFF);
			for(int j=0;j<numVisibleRows;j++){
				trackButton[i][j].setState(TrackButton.OFF);
				trackButton[i][j].setAssociatedNote(null);
			}
		}
		
		Measure measure=((TrackModel)model).getMeasure();
		
		TimeSignature ts=measure.getTimeSig();
		
		int timeNumerator=ts.getTimeSignature().getNumerator();
		int timeDenominator=ts.getTimeSignature().getDenominator();
		
		int beats16ths=16/timeDenominator;
		
		Note note;
		
		int midiNumber;
		for(int i=0;i<measure.getNumNotes();i++){
			
			note=measure.getNote(i);
			midiNumber=note.getMidiNumber();
			
			// Rests and notes starting at or after the measure's end are skipped. Where notes
			// overlap, a later note overwrites the state and volume of an earlier one.
			if(measure.getPreviousNumber16thsForNote(i)<timeNumerator*beats16ths && !(note instanceof Rest) ){
				
				trackSummaryButton[measure.getPreviousNumber16thsForNote(i)].setState(TrackButton.ON);
				trackSummaryButton[measure.getPreviousNumber16thsForNote(i)].setVolume(note.getVolume());
				// Example: a note starting at 16th 4 and lasting 3 becomes ON at 4 and HALF at 5
				// and 6. In 4/4, a note starting at 14 and lasting 4 keeps only 14 and 15; the
				// rest is clipped at the end of the measure.
				for(int j=measure.getPreviousNumber16thsForNote(i)+1;j<measure.getPreviousNumber16thsForNote(i)+note.getNumber16ths();j++){
					if(j<timeNumerator*beats16ths){
						trackSummaryButton[j].setState(TrackButton.HALF);
						trackSummaryButton[j].setVolume(note.getVolume());
					}
				}
				
				
				// The grid is painted only when the note's pitch row lies in the visible window;
				// the summary row is painted regardless.
				if(midiNumberToCursorY(midiNumber)>=firstVisibleRow && midiNumberToCursorY(midiNumber)<firstVisibleRow+numVisibleRows){
					trackButton[measure.getPreviousNumber16thsForNote(i)][midiNumberToCursorY(midiNumber)-firstVisibleRow].setState(TrackButton.ON);
					trackButton[measure.getPreviousNumber16thsForNote(i)][midiNumberToCursorY(midiNumber)-firstVisibleRow].setVolume(note.getVolume());
					trackButton[measure.getPreviousNumber16thsForNote(i)][midiNumberToCursorY(midiNumber)-firstVisibleRow].setAssociatedNote(note);
					for(int j=measure.getPreviousNumber16thsForNote(i)+1;j<measure.getPreviousNumber16thsForNote(i)+note.getNumber16ths();j++){
						if(j<timeNumerator*beats16ths){
							trackButton[j][midiNumberToCursorY(midiNumber)-firstVisibleRow].setState(TrackButton.HALF);
							trackButton[j][midiNumberToCursorY(midiNumber)-firstVisibleRow].setVolume(note.getVolume());
							trackButton[j][midiNumberToCursorY(midiNumber)-firstVisibleRow].setAssociatedNote(note);
							
						}
					}
					
				}
				
			}
			
			
		}
	
		updateCurrentlyHighlightedButton();
		
	}
	
	
	
	
	/**
	 * Right clicks (BUTTON3) are forwarded to the controller with the clicked button; left clicks
	 * reach the controller through the action listener.
	 */
	private static class TrackButtonMouseAdapter extends MouseAdapter {
		
		TrackButton button;
		private final TrackView trackView;
		
		public TrackButtonMouseAdapter(TrackView trackView, TrackButton button){
			this.trackView = trackView;
			this.button=button;
		}
		
		public void mouseClicked(MouseEvent e){
			if(e.getButton()==MouseEvent.BUTTON3){
				((TrackController)(trackView.controller)).trackButtonRightClicked(button);
			}
		}
		
	}
	
	
}
