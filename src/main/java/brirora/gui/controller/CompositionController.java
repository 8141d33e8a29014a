/*
 * Drives MIDI playback, measure navigation and keyboard input for a composition screen, reading
 * the score and cursor state from the model and redrawing through the view. Playback shares the
 * MidiSoundManager instance with two flags: isPaused lets playScore restart the loaded sequence
 * without rebuilding it, and regenerateMidi forces a rebuild after a single measure was played.
 * setParent must be given a JFrame; it binds keys on its root pane so that most keys are forwarded
 * to the controller of the active track panel, while the staff keys change which panel is active.
 */
package brirora.gui.controller;

import brirora.gui.KeyAssignments;
import brirora.gui.model.CompositionModel;
import brirora.gui.view.CompositionView;
import brirora.music.MidiSoundManager;
import brirora.music.Score;
import brirora.music.ScoreToMidiConverter;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.sound.midi.Sequence;
import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

public class CompositionController extends AbstractController
{
	private MidiSoundManager midiSound = MidiSoundManager.instance();
	private ScoreToMidiConverter scoreToMidiConverter = new ScoreToMidiConverter();

	/**
	 * True after a pause that stopped playing music; cleared by stopScore and by every playScore.
	 */
	private boolean isPaused = false;
	/**
	 * Set when a single-measure sequence is loaded, so the next playScore builds the whole score
	 * again instead of replaying that measure.
	 */
	private boolean regenerateMidi = false;

	public CompositionController(Container containerparam)
	{
		super(containerparam);
		init();
	}

	public CompositionController(CompositionModel model, Container containerparam)
	{
		super(model, containerparam);
		init();
	}

	public void setComponent(Container containerparam)
	{
		component = containerparam;
	}

	public Component getComponent()
	{
		return component;
	}

	public void pauseScore()
	{
		// Once paused, the flag stays set even if a later pause finds nothing playing.
		isPaused = isPaused || midiSound.isPlaying();
		midiSound.stop();
	}

	public void stopScore()
	{
		midiSound.stop();
		isPaused = false;
	}

	public void playScore()
	{
		// play is called on the sequence already loaded only after a pause with no measure preview
		// in between; otherwise the whole score is converted again.
		if(isPaused && !regenerateMidi)
		{
			midiSound.play();
			isPaused = false;
		}
		else
		{
			Sequence newSequence = scoreToMidiConverter.ScoreToMidiSequence(((CompositionModel)model).getScore());
			midiSound.setSequence(newSequence);
			midiSound.play();
			isPaused = false;
			regenerateMidi = false;
		}
	}

	public void playMeasure()
	{
		regenerateMidi = true;
		// Converts only the model's current measure.
		Sequence newSequence = scoreToMidiConverter.MeasureToMidiSequence(((CompositionModel)model).getScore(), ((CompositionModel)model).getMeasureNumber());
		midiSound.setSequence(newSequence);
		midiSound.play();
	}	

	public void goToNextMeasure()
	{
		goToMeasure(((CompositionModel)model).getMeasureNumber()+1);
	}

	public void goToPreviousMeasure()
	{
		goToMeasure(((CompositionModel)model).getMeasureNumber()-1);
	}

	public void goToMeasure(int measureNum)
	{
		// Read before the model is updated, since the old measure's time signature is compared
		// with the new one below.
		int currentMeasureNumber = ((CompositionModel)model).getMeasureNumber();
		Score score = ((CompositionModel)model).getScore();
		if(score == null || score.getNumStaves() == 0)
		{
			return;
		}

		// Staff 0's measure count bounds the range: with 8 measures only 0 to 7 is accepted, so
		// moving past either end does nothing.
		if(measureNum >= 0 && measureNum < score.getStaff(0).getNumMeasures())
		{
			((CompositionModel)model).setMeasureNumber(measureNum);
		}
		else
		{
			return;
		}
		// A matching time signature needs only a panel refresh; a different one rebuilds the
		// view's components.
		if(score.getStaff(0).getMeasure(currentMeasureNumber).getTimeSig().getTimeSignature().
		   equals(score.getStaff(0).getMeasure(measureNum).getTimeSig().getTimeSignature()))
		{
			((CompositionView)view).refreshTrackPanels();
		}
		else
		{
			((CompositionView)view).populateComponent();
		}				
	}

	public void init()
	{
	
	}

	public void setParent(Object obj)
	{
		parent = obj;
		// WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes these keys work while focus is anywhere inside
		// the frame; each keystroke, with no modifiers, fires on press and is mapped by name to an
		// action in the ActionMap.
		InputMap im = ((JFrame)parent).getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		ActionMap am = ((JFrame)parent).getRootPane().getActionMap();


			///START NAVIGATION///
		im.put(KeyStroke.getKeyStroke(KeyAssignments.NAVIGATE_DOWN, 0, false), "DOWN_KEY");
		// Each action looks up the active track panel when the key is pressed, so it follows
		// changes made by staffUp and staffDown.
		am.put("DOWN_KEY", new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				((CompositionView)view).getTrackPanelAt(((CompositionModel)model).getActiveTrackPanelIndex()).getController().navigateDown();
			}
		});
		im.put(KeyStroke.getKeyStroke(KeyAssignments.NAVIGATE_UP, 0, false), "UP_KEY");
		am.put("UP_KEY", new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				((CompositionView)view).getTrackPanelAt(((CompositionModel)model).getActiveTrackPanelIndex()).getController().navigateUp();
			}
		});
		im.put(KeyStroke.getKeyStroke(KeyAssignments.NAVIGATE_LEFT, 0, false), "LEFT_KEY");
		am.put("LEFT_KEY", new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				((CompositionView)view).getTrackPanelAt(((CompositionModel)model).getActiveTrackPanelIndex()).getController().navigateLeft();
			}
		});
		im.put(KeyStroke.getKeyStroke(KeyAssignments.NAVIGATE_RIGHT, 0, false), "RIGHT_KEY");
		am.put("RIGHT_KEY", new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				((CompositionView)view).getTrackPanelAt(((CompositionModel)model).getActiveTrackPanelIndex()).getController().navigateRight();
			}
		});
			///END NAVIGATION///
		
		im.put(KeyStroke.getKeyStroke(KeyAssignments.ACTIVATE, 0, false), "SPACE_KEY");
		am.put("SPACE_KEY", new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				((CompositionView)view).getTrackPanelAt(((CompositionModel)model).getActiveTrackPanelIndex()).getController().activateComponent();
			}
		});
		// Both activation keys run the same controller call.
		im.put(KeyStroke.getKeyStroke(KeyAssignments.ALT_ACTIVATE, 0, false), "ENTER_KEY");
		am.put("ENTER_KEY", new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				((CompositionView)view).getTrackPanelAt(((CompositionModel)model).getActiveTrackPanelIndex()).getController().activateComponent();
			}
		});

		im.put(KeyStroke.getKeyStroke(KeyAssignments.VOLUME_UP, 0, false), "VOLUME_UP");
		am.put("VOLUME_UP", new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				((CompositionView)view).getTrackPanelAt(((CompositionModel)model).getActiveTrackPanelIndex()).getController().volumeUp();
			}
		});

		im.put(KeyStroke.getKeyStroke(KeyAssignments.VOLUME_DOWN, 0, false), "VOLUME_DOWN");
		am.put("VOLUME_DOWN", new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				((CompositionView)view).getTrackPanelAt(((CompositionModel)model).getActiveTrackPanelIndex()).getController().volumeDown();
			}
		});

		im.put(KeyStroke.getKeyStroke(KeyAssignments.DELETE_NOTE, 0, false), "DELETE_NOTE");
		am.put("DELETE_NOTE", new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				((CompositionView)view).getTrackPanelAt(((CompositionModel)model).getActiveTrackPanelIndex()).getController().deleteNote();
			}
		});
		im.put(KeyStroke.getKeyStroke(KeyAssignments.STAFF_UP, 0, false), "STAFF_UP");
		am.put("STAFF_UP", new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				staffUp();
			}
		});
		im.put(KeyStroke.getKeyStroke(KeyAssignments.STAFF_DOWN, 0, false), "STAFF_DOWN");
		am.put("STAFF_DOWN", new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				staffDown();
			}
		});

		// Hides the notes panel of the active track only.
		im.put(KeyStroke.getKeyStroke(KeyAssignments.ROLL_UP_TRACK, 0, false), "ROLL_UP_TRACK");
		am.put("ROLL_UP_TRACK", new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				((CompositionView)view).getTrackPanelAt(((CompositionModel)model).getActiveTrackPanelIndex()).setShowNotesPanel(false);
			}
		});
	}// end setParent

	public void staffDown()
	{
		changeActiveStaff(((CompositionModel)model).getActiveTrackPanelIndex() + 1);
	}


	public void staffUp()
	{
		changeActiveStaff(((CompositionModel)model).getActiveTrackPanelIndex() - 1);
	}

	public void changeActiveStaff(int staffNum)
	{
		// Indexes outside 0 to the staff count minus one are ignored, so staffUp on the first
		// staff does nothing.
		if(staffNum < 0 | staffNum >= ((CompositionModel)model).getScore().getNumStaves())
		{
			return;
		}
		// The old index is read before the model changes, so its panel can be marked inactive
		// before the new one is activated and scrolled into view.
		int oldStaffNum = ((CompositionModel)model).getActiveTrackPanelIndex();
		((CompositionModel)model).setActiveTrackPanelIndex(staffNum);
		((CompositionView)view).getTrackPanelAt(oldStaffNum).setIsActive(false);
		((CompositionView)view).getTrackPanelAt(staffNum).setIsActive(true);
		((CompositionView)view).scrollToVisible(((CompositionView)view).getTrackPanelAt(staffNum));
	}

}// ends class
