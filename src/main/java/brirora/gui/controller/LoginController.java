package brirora.gui.controller;

import brirora.gui.KeyAssignments;
import brirora.gui.model.LoginModel;
import brirora.gui.screen.LoginScreen;
import brirora.gui.screen.MessageDialog;
import brirora.gui.screen.PasswordBox;
import brirora.gui.screen.ScreenManager;
import brirora.gui.view.ButtonView;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Controller for the LoginModel. Contains methods related to logging a user in.
 *
 */
public class LoginController extends AbstractController{
	
	private String currentUser;
	
	/**
	 * The constructor. Must pass in only a component.
	 * @param comp the container to be controlled
	 */
	public LoginController(Container comp) {
		super(comp);
		init();
	}
	
	/**
	 * Constructor. Must create the model and view first.
	 * @param model a model
	 * @param comp the container to be controlled
	 */
	public LoginController(LoginModel model, Container comp) {
		super(model, comp);
		init();
	}
	
	/**
	 * Initializes all bindings to keystrokes
	 */
	public void init() {
		InputMap inputMap = ((JPanel)component).getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		ActionMap actionMap = ((JPanel)component).getActionMap();
		inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.NAVIGATE_DOWN,0,false),"DOWN_KEY");
		actionMap.put("DOWN_KEY", new AbstractAction(){
			public void actionPerformed(ActionEvent e) {
				downKeyPressed();
			}});
		inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.NAVIGATE_UP,0,false),"UP_KEY");
		actionMap.put("UP_KEY", new AbstractAction(){
			public void actionPerformed(ActionEvent e) {
				upKeyPressed();
			}});
		inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.ACTIVATE,0,false),"SPACE_KEY");
		actionMap.put("SPACE_KEY", new AbstractAction(){
			public void actionPerformed(ActionEvent e) {
				spaceOrEnterKeyPressed();
			}});
		inputMap.put(KeyStroke.getKeyStroke(KeyAssignments.ALT_ACTIVATE,0,false),"ENTER_KEY");
		actionMap.put("ENTER_KEY", new AbstractAction(){
			public void actionPerformed(ActionEvent e) {
				spaceOrEnterKeyPressed();
				
			}});
	}
	
	/**
	 * Tells the view to shift the highlight down
	 */
	public void downKeyPressed() {
		if(((ButtonView)view).getHighlightedButtonIndex()!=model.getNumStrings()-1)
			((ButtonView)view).setHighlightedButtonIndex(((ButtonView)view).getHighlightedButtonIndex()+1);
	}
	
	/**
	 * Tells the view to shift the highlight up
	 */
	public void upKeyPressed() {
		if(((ButtonView)view).getHighlightedButtonIndex()!=0)
			((ButtonView)view).setHighlightedButtonIndex(((ButtonView)view).getHighlightedButtonIndex()-1);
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
	 * Takes the user name and password and attempts to log in this user. Checks
	 * the model to see if the information matches. Shows the main screen if it
	 * does match.
	 * @param user the user name the user supplied
	 * @param pw the password the user supplied
	 * @return true if the user was successfully logged in, false otherwise
	 */
	public boolean loginUser(String user, String pw) {
		boolean canLogin = false;
		for(int i=0; i<model.getNumStrings(); i++) {
			if(((LoginModel)model).getString(i).equals(user) &&
					((LoginModel)model).getPassword(i).equals(pw))
				canLogin = true;
		}

		if(canLogin == false) {
			MessageDialog.showMessageDialog(null,true,
					"Invalid password for " + user, "ok");
			return false;
		}
		currentUser = user;
		((LoginScreen) parent).userLoggedIn(currentUser);
		ScreenManager.showMainScreen(LoginScreen.instance());
		return true;
	}
	
	/**
	 * Logging out; currently does nothing.
	 */
	public void logoutUser() {
		
	}

	/**
	 * Returns a description of the controller
	 * @return a description of the controller
	 */
	public String toString() {
		return "The current user is: " + currentUser;
	}
	
	/**
	 * Handles the button press. 
	 */
	public void actionPerformed(ActionEvent e) {
		int numButton = ((ButtonView)view).getButtonIndex(e.getSource());
		if(numButton == model.getNumImages()-1) System.exit(0);
		if(numButton != -1){
			component.requestFocus();
			((ButtonView)view).setHighlightedButtonIndex(numButton);
			if(((LoginModel)model).getPassword(numButton).length() == 0) {
				loginUser(model.getString(numButton),"");
				return;
			}
			PasswordBox pb = new PasswordBox((LoginScreen)parent, true);
			pb.setController(this);
			pb.setUserName(model.getString(numButton));
			pb.show();
		}
	}
	
}
