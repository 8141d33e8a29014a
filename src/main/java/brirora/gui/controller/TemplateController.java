package brirora.gui.controller;

import brirora.gui.model.AbstractModel;
import brirora.gui.model.TemplateModel;
import brirora.gui.screen.ScreenManager;
import brirora.gui.screen.TemplateScreen;
import brirora.gui.view.ButtonView;
import brirora.music.MidiSoundManager;
import brirora.music.Score;
import brirora.music.ScoreToMidiConverter;
import brirora.music.Staff;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ListIterator;
import java.util.Vector;

import javax.sound.midi.Sequence;
import javax.swing.AbstractAction;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Controller of the TemplateModel. Contains methods related to the templates.
 *
 */
public class TemplateController extends AbstractController {
	
	private JList instrumentList;
	private Vector instrumentListData = new Vector();
	private MidiSoundManager midiSound;
	
	/**
	 * The constructor.
	 * @param comp the view to be controlled
	 */
	public TemplateController(Container comp) {
		super(comp);
		init();
	}
	
	/**
	 * The constructor.
	 * @param model a model
	 * @param comp the view to be controlled
	 */
	public TemplateController(AbstractModel model, Container comp) {
		super(model, comp);
		init();
	}
	
	/**
	 * Initializes all bindings to keystrokes
	 */
	public void init() {
		midiSound = MidiSoundManager.instance();
		InputMap inputMap = ((JPanel)component).getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN,0,false),"DOWN_KEY");
		((JPanel)component).getActionMap().put("DOWN_KEY", new AbstractAction(){
			public void actionPerformed(ActionEvent e) {
				downKeyPressed();
			}});
		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP,0,false),"UP_KEY");
		((JPanel)component).getActionMap().put("UP_KEY", new AbstractAction(){
			public void actionPerformed(ActionEvent e) {
				upKeyPressed();
			}});
		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE,0,false),"SPACE_KEY");
		((JPanel)component).getActionMap().put("SPACE_KEY", new AbstractAction(){
			public void actionPerformed(ActionEvent e) {
				spaceOrEnterKeyPressed();
			}});
		inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0,false),"ENTER_KEY");
		((JPanel)component).getActionMap().put("ENTER_KEY", new AbstractAction(){
			public void actionPerformed(ActionEvent e) {
				spaceOrEnterKeyPressed();
				
			}});
	}
	
	/**
	 * Tells the view to shift the highlight down
	 */
	public void downKeyPressed() {
		if(((ButtonView)view).getHighlightedButtonIndex()!=model.getNumStrings()-1)
			setHighlightedButtonIndex(((ButtonView)view).getHighlightedButtonIndex()+1);
	}
	
	/**
	 * Tells the view to shift the highlight up
	 */
	public void upKeyPressed() {
		if(((ButtonView)view).getHighlightedButtonIndex()!=0)
			setHighlightedButtonIndex(((ButtonView)view).getHighlightedButtonIndex()-1);
	}
	
	/**
	 * Tells the view to act as if the highlighted button had been pressed
	 */
	public void spaceOrEnterKeyPressed() {
		((ButtonView)view).getHighlightedButton().doClick();
	}
	
	/**
	 * Sets which component this controller controls. Set to the view.
	 * @param comp the component to be controlled
	 */
	public void setComponent(Container comp) {
		component = comp;
	}
	
	/**
	 * Returns the view this controller controls
	 * @return the component being controlled
	 */
	public Component getComponent() {
		return component;
	}
	
	/**
	 * Handles the button press. 
	 */
	public void actionPerformed(ActionEvent e) {
		int numButton = ((ButtonView)view).getButtonIndex(e.getSource());
		if(numButton != -1) {
			component.requestFocus();
			setHighlightedButtonIndex(numButton);
			if(((ButtonView)view).getHighlightedButtonIndex() == ((TemplateModel)model).getNumStrings()-1)
				ScreenManager.showMainScreen((TemplateScreen)parent);
			else
				((TemplateScreen)parent).openTemplate(((TemplateModel)model).getTemplate(numButton));
		}
	}
	
	/**
	 * Highlights the button at the given index, lists the staves of its template
	 * and plays that template.
	 * @param i the index of the button to highlight
	 */
	private void setHighlightedButtonIndex(int i) {
		instrumentListData.clear();
		Score thisScore = ((TemplateModel)model).getTemplate(i);
		if(thisScore!=null){
			ListIterator iterator = thisScore.getStaffIterator();
			while(iterator.hasNext()) {
				Staff staffTemp = (Staff) iterator.next();
				instrumentListData.add(staffTemp.getStaffName());
			}
			instrumentList.setListData(instrumentListData);
			ScoreToMidiConverter converter = new ScoreToMidiConverter();
			Sequence midiSequence = converter.ScoreToMidiSequence(thisScore);
			midiSound.setSequence(midiSequence);
			midiSound.play();
		}
		else {
			instrumentList.setListData(new Vector());
		}
		
		((ButtonView)view).setHighlightedButtonIndex(i);
	}
	
	/**
	 * Sets the instrument list component.
	 * @param list the list
	 */
	public void setInstrumentList(JList list) {
		instrumentList = list;
		setHighlightedButtonIndex(0);
	}
	
}
