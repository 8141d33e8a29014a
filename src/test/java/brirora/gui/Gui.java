package brirora.gui;

import static org.junit.Assert.fail;

import brirora.gui.screen.LoginScreen;
import brirora.gui.screen.MainScreen;
import brirora.gui.screen.MessageDialog;
import brirora.gui.screen.ScreenManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/** Drives the program's windows from a test: modal dialogs block their caller, so actions run later on the
 * event thread while the test waits for what they show. */
public class Gui {
	/**
	 * Upper bound for every waitFor, and so for every wait for a window, focus or played note.
	 */
	private static final long TIMEOUT_MILLIS = 15000;
	private static Throwable thrown;

	static {
		// Exceptions thrown on the event thread are kept here so the next idle() fails the test
		// with them rather than only printing them.
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread thread, Throwable e) {
				e.printStackTrace();
				thrown = e;
			}
		});
	}

	/** Runs the action on the event thread and waits for it (it must not open a modal dialog). */
	public static void now(Runnable action) {
		try {
			// Throws an Error if called on the event thread itself, so tests call this from their
			// own thread.
			SwingUtilities.invokeAndWait(action);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Presses a key bound on the window's root pane. */
	public static void pressKey(RootPaneContainer window, int keyCode) {
		final JComponent root = window.getRootPane();
		// Only a binding for the bare key press in the root pane's ancestor map is found; keys
		// with modifiers or bound elsewhere are not.
		Object name = root.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).get(KeyStroke.getKeyStroke(keyCode, 0, false));
		final javax.swing.Action action = root.getActionMap().get(name);
		if (action == null) fail("no action bound to key " + keyCode);
		// Queued rather than run and waited for, so an action that opens a modal dialog does not
		// block the test; idle() then returns once the dialog's loop is handling events.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() { action.actionPerformed(new ActionEvent(root, ActionEvent.ACTION_PERFORMED, null)); }
		});
		idle();
	}

	/** Clicks the button that shows the given text. */
	public static void click(Container container, String text) {
		click((AbstractButton) find(container, AbstractButton.class, text));
	}

	public static void click(final AbstractButton button) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() { button.doClick(); }
		});
		idle();
	}

	public static void type(Container container, String text) {
		type(container, 0, text);
	}

	/** Types into the text field at the given index among those showing. */
	public static void type(Container container, int index, final String text) {
		// The index counts showing text components in the depth-first order of components().
		final JTextComponent field = (JTextComponent) components(container, JTextComponent.class).get(index);
		now(new Runnable() {
			public void run() { field.setText(text); }
		});
	}

	/** Waits for the event thread to handle what was queued (a modal dialog's loop handles it too); fails if that threw. */
	public static void idle() {
		// Once this empty task runs, everything queued before it has run or is waiting inside a
		// modal dialog's loop.
		now(new Runnable() { public void run() {} });
		Throwable e = thrown;
		// Cleared before throwing, so one failure is reported once and not again by later calls.
		thrown = null;
		if (e != null) throw new AssertionError("the event thread threw", e);
	}

	/** Sends a key to the component as if it had the focus. */
	public static void key(final Component target, final int keyCode) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				long now = System.currentTimeMillis();
				// Press and release share a timestamp and carry no character, so no KEY_TYPED
				// event is sent.
				target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_PRESSED, now, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
				target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_RELEASED, now, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
			}
		});
		idle();
	}

	/** Types the keys one after another into whatever has the keyboard focus, as a user does. */
	public static void typeKeys(int... keyCodes) {
		for (int keyCode : keyCodes) {
			// Focus moves asynchronously after a window opens or a key is handled, so each key
			// waits for an owner.
			Component owner = (Component) waitFor(new Callable() {
				public Object call() { return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner(); }
			}, "a component with the focus");
			key(owner, keyCode);
			idle();
		}
	}

	/** Types the text into the text field that has the keyboard focus. */
	public static void typeText(final String text) {
		final JTextComponent field = (JTextComponent) waitFor(new Callable() {
			public Object call() {
				Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
				return owner instanceof JTextComponent ? owner : null;
			}
		}, "a text field with the focus");
		now(new Runnable() {
			public void run() { field.setText(text); }
		});
	}

	/** Whether a label or a button of the container shows the text. */
	public static boolean shows(Container container, String text) {
		for (Component c : components(container, JComponent.class))
			if (text.equals(textOf(c))) return true;
		return false;
	}

	private static final PrintStream CONSOLE = System.out;

	/** Records what the program prints from now on (the stand-in devices print what they play), still printing it. */
	public static ByteArrayOutputStream recordOutput() {
		ByteArrayOutputStream recorded = new ByteArrayOutputStream();
		System.setOut(new PrintStream(recorded, true) {
			// Only println(String) is echoed to the console; other print calls are recorded but
			// not shown.
			public void println(String line) { super.println(line); CONSOLE.println(line); }
		});
		return recorded;
	}

	public static void stopRecordingOutput() {
		System.setOut(CONSOLE);
	}

	/** Waits for the message dialog, checks what it says and closes it with its button. */
	public static void dismissMessage(String text) {
		Window message = waitForWindow(MessageDialog.class);
		if (!shows(message, text)) fail("the message does not say: " + text);
		// Closes the dialog with its first showing button, whatever that button says.
		click((AbstractButton) components(message, AbstractButton.class).get(0));
	}

	/** Starts the program and logs in as Guest, as a user does. */
	public static MainScreen logInAsGuest() {
		ScreenManager.main(new String[0]);
		click(LoginScreen.instance(), "Guest");
		return (MainScreen) waitForWindow(MainScreen.class);
	}

	/** Waits for a showing window of the given type, other than those given. */
	public static Window waitForWindow(final Class type, final Window... others) {
		return (Window) waitFor(new Callable() {
			public Object call() {
				Window[] windows = Window.getWindows();
				// Scans from the end, so a later entry of Window.getWindows wins over an earlier
				// one.
				for (int i = windows.length - 1; i >= 0; i--) {
					boolean other = false;
					// The excluded windows let a caller wait for a second window of a type it
					// already holds.
					for (Window w : others) other |= w == windows[i];
					if (!other && windows[i].isShowing() && type.isInstance(windows[i])) return windows[i];
				}
				return null;
			}
		}, type.getSimpleName());
	}

	public static boolean isShowing(Class type) {
		for (Window window : Window.getWindows())
			if (window.isShowing() && type.isInstance(window)) return true;
		return false;
	}

	/** Waits until the condition gives a value other than null or false. */
	public static Object waitFor(Callable condition, String what) {
		long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
		try {
			while (System.currentTimeMillis() < end) {
				// idle() first, so each check sees the state after queued events and an
				// event-thread failure ends the wait at once.
				idle();
				Object result = condition.call();
				// Boolean.FALSE counts as not yet, so a condition may return either a boolean or
				// an object.
				if (result != null && !Boolean.FALSE.equals(result)) return result;
				Thread.sleep(50);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// fail throws, so this return is never reached.
		fail("timed out waiting for " + what);
		return null;
	}

	public static void disposeAll() {
		now(new Runnable() {
			public void run() {
				for (Window window : Window.getWindows()) window.dispose();
			}
		});
	}

	private static Component find(Container container, Class type, String text) {
		for (Component c : components(container, type))
			if (text.equals(textOf(c))) return c;
		fail("no " + type.getSimpleName() + " showing " + text);
		return null;
	}

	/** The showing components of the given type, in the order they were added. */
	public static List<Component> components(Container container, Class type) {
		List<Component> found = new ArrayList<Component>();
		for (Component c : container.getComponents()) {
			// A component inside a hidden container is not showing, so whole hidden panels drop
			// out even though they are walked.
			if (type.isInstance(c) && c.isShowing()) found.add(c);
			if (c instanceof Container) found.addAll(components((Container) c, type));
		}
		return found;
	}

	private static String textOf(Component c) {
		String text = c instanceof AbstractButton ? ((AbstractButton) c).getText() : c instanceof JLabel ? ((JLabel) c).getText() : null;
		// Tags are stripped so HTML text matches its plain words: "<html><b>Guest</b></html>"
		// gives "Guest".
		return text == null ? null : text.replaceAll("<[^>]*>", "");
	}
}
