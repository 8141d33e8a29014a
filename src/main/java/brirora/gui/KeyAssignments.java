/*
 * Holds the key codes the editor's actions respond to as public static int fields, plus helpers
 * that shadow Swing's own bindings for some keys. Each stopStealing method puts a modifier-free
 * key press into a component's input maps, bound to the name "none". The component's inherited
 * binding for that press then no longer runs, and the key can be handled elsewhere.
 */
package brirora.gui;

import java.awt.event.KeyEvent;
import java.util.Enumeration;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

public class KeyAssignments {
	/**
	 * Values are virtual key codes from KeyEvent with no modifiers stored. The fields are not
	 * final, so any code can reassign a key at run time.
	 */
	public static int NEW_FILE = KeyEvent.VK_N, OPEN_FILE = KeyEvent.VK_O, SAVE_FILE = KeyEvent.VK_S, CUT = KeyEvent.VK_X, COPY = KeyEvent.VK_C, PASTE = KeyEvent.VK_V;
	
	public static int ADD_MEASURE = KeyEvent.VK_A, DELETE_MEASURE = KeyEvent.VK_D, CLEAR_MEASURE = KeyEvent.VK_B, INSERT_MEASURE = KeyEvent.VK_M;
	
	public static int PAUSE = KeyEvent.VK_F5, STOP = KeyEvent.VK_F6, PLAY_MEASURE = KeyEvent.VK_F7, PLAY = KeyEvent.VK_F8;
	
	public static int HELP = KeyEvent.VK_F1, KEY_HELP = KeyEvent.VK_F2; 
	
	public static int EXIT = KeyEvent.VK_ESCAPE;
	
	public static int NEXT_MEASURE = KeyEvent.VK_L, PREVIOUS_MEASURE = KeyEvent.VK_K;
	
	public static int NAVIGATE_UP = KeyEvent.VK_UP, NAVIGATE_DOWN = KeyEvent.VK_DOWN, NAVIGATE_LEFT = KeyEvent.VK_LEFT, NAVIGATE_RIGHT = KeyEvent.VK_RIGHT;
	
	public static int SIXTEENTH_NOTE = KeyEvent.VK_1, EIGHTH_NOTE = KeyEvent.VK_2, QUARTER_NOTE = KeyEvent.VK_3, HALF_NOTE = KeyEvent.VK_4, WHOLE_NOTE = KeyEvent.VK_5; 
	
	public static int STAFF_UP = KeyEvent.VK_PAGE_UP, STAFF_DOWN = KeyEvent.VK_PAGE_DOWN;
	
	public static int ACTIVATE = KeyEvent.VK_SPACE, ALT_ACTIVATE = KeyEvent.VK_ENTER;
	
	public static int VOLUME_UP = KeyEvent.VK_EQUALS, VOLUME_DOWN = KeyEvent.VK_MINUS; 
	
	public static int DELETE_NOTE = KeyEvent.VK_DELETE; 
	
	public static int ROLL_UP_TRACK = KeyEvent.VK_BACK_SPACE;
	
	public static int CHANGE_TEMPO = KeyEvent.VK_E, CHANGE_TIME_SIGNATURE = KeyEvent.VK_T;
	
	public static int UNDO = KeyEvent.VK_U, REDO = KeyEvent.VK_R;
	
	public static int CHANGE_INSTRUMENTS = KeyEvent.VK_I;
	
	/**
	 * These are the keys masked by stopStealingKeys: the four arrows plus Page Up and Page Down.
	 * This is a separate list, so rebinding NAVIGATE_* or STAFF_* above does not change which keys
	 * are masked.
	 */
	private static int[] navigationKeys = { KeyEvent.VK_DOWN, KeyEvent.VK_UP, KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_PAGE_UP,
							KeyEvent.VK_PAGE_DOWN};
	
	public static void stopStealingKeys(JComponent component){
		for (int i = 0; i < navigationKeys.length; i++){
			// WHEN_ANCESTOR_OF_FOCUSED_COMPONENT covers presses while a child has focus, and
			// WHEN_FOCUSED covers those while the component itself does. Both maps are set so the
			// key is masked in either case. The stroke has no modifiers and fires on press, so
			// Shift+Up, for example, is left alone.
			component.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(navigationKeys[i], 0, false), "none");
			component.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(navigationKeys[i], 0, false), "none");
		}
	}
	
	public static void stopStealingKeys(ButtonGroup group){
		// Every button in a ButtonGroup is an AbstractButton, which is a JComponent, so this cast
		// holds for each element.
		for (Enumeration e = group.getElements(); e.hasMoreElements();) stopStealingKeys((JComponent) e.nextElement());
	}
	
	public static void stopStealingRight(JComponent component){
		component.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0, false), "none");
		component.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0, false), "none");
	}
	
	public static void stopStealingLeft(JComponent component){
		component.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0, false), "none");
		component.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0, false), "none");
	}
	
	public static void stopStealingTab(JComponent component){
		component.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0, false), "none");
		component.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0, false), "none");
	}
}
