package brirora.gui.controller;

import brirora.gui.model.AbstractModel;
import brirora.gui.model.SimpleSaveModel;
import brirora.gui.screen.ConfirmDialog;
import brirora.gui.screen.FileBox;
import brirora.gui.screen.LoginScreen;
import brirora.gui.screen.SimpleSaveDialog;
import brirora.gui.view.ButtonView;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Controller of the SimpleSaveModel. Contains methods that involve saving a file.
 *
 */
public class SimpleSaveController extends AbstractController {
	
	/**
	 * The constructor.
	 * @param comp the view to be controlled
	 */
	public SimpleSaveController(Container comp) {
		super(comp);
		// init casts component to JPanel, so only a JPanel can be controlled.
		init();
	}
	
	/**
	 * The constructor.
	 * @param model a model
	 * @param comp the view to be controlled
	 */
	public SimpleSaveController(AbstractModel model, Container comp) {
		super(model, comp);
		init();
	}
	
	/**
	 * Initializes all bindings to keystrokes
	 */
	public void init() {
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
		int numButton = ((ButtonView)(view)).getButtonIndex(e.getSource());
		if(numButton != -1){
			component.requestFocus();
			setHighlightedButtonIndex(numButton);
			// The last button clears the file name. Button 0 asks for a new name. Every other
			// button saves under that button's own label.
			if(numButton == ((SimpleSaveModel)model).getNumStrings()-1)
				((SimpleSaveDialog)parent).setFileName(null);
			else if(numButton == 0) {
				String name = FileBox.getFileName();
				// A null name from FileBox leaves the file name unset.
				if(name!=null){
					saveFile(name);
					return;
				}
			}
			else
				saveFile(((SimpleSaveModel)model).getString(numButton));
		}
	}
	
	/**
	 * Builds the path of the file in the logged-in user's folder and passes it
	 * to the dialog, asking first whether an existing file may be overwritten.
	 * @param name the name under which the file will be saved
	 */
	private void saveFile(String name) {
		// This path is relative to the working directory, with one folder for each logged-in user.
		String location = "brirora/resources/SavedScores/" + LoginScreen.instance().getLoggedInUsersName() + "/";
		File check = new File(location + name + ".hes");
		// A name that leads outside the user's folder, such as "../x", is dropped without setting
		// a file name.
		if(!isInsideFolder(new File(location), check)) return;
		// Answering "No" to the overwrite question leaves the file name unset.
		if(check.exists()&& !ConfirmDialog.showConfirmDialog(null,true,"<html>Do you want to save over the file named " + name + "?</html>","Yes","No")) return;
		((SimpleSaveDialog)parent).setFileName(location + name + ".hes");
	}
	
	/**
	 * Tells whether a file lies within the given folder.
	 * @param folder the folder
	 * @param file the file to check
	 * @return true if the file is located inside the folder
	 */
	private static boolean isInsideFolder(File folder, File file) {
		try {
			// Canonical paths resolve ".." and symbolic links before the paths are compared.
			String base = folder.getCanonicalPath();
			// The trailing separator stops a prefix match on a sibling folder. For example, base
			// ".../al" would match ".../alice/a.hes", but ".../al/" does not.
			if(!base.endsWith(File.separator)) base = base + File.separator;
			return file.getCanonicalPath().startsWith(base);
		} catch(IOException e) {
			// A path that cannot be resolved counts as outside the folder, so the save is refused.
			return false;
		}
	}
	
	/**
	 * Highlights the button at the given index.
	 * @param i the index of the button to highlight
	 */
	private void setHighlightedButtonIndex(int i) {
		((ButtonView)view).setHighlightedButtonIndex(i);
	}
	
}
