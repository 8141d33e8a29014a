package brirora.gui.screen;

import static org.junit.Assert.assertTrue;

import brirora.gui.Gui;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AdminScreenTest {
	private final File accounts = new File("brirora/resources/LogInOut.class");
	private byte[] accountsBefore;
	private AdminScreen screen;

	@Before
	public void setUp() throws Exception {
		accountsBefore = Files.readAllBytes(accounts.toPath());
		screen = new AdminScreen();
		screen.show();
	}

	@After
	public void tearDown() throws Exception {
		Gui.disposeAll();
		Files.write(accounts.toPath(), accountsBefore);
	}

	private void select(final String name) {
		final JList list = (JList) Gui.components(screen, JList.class).get(0);
		Gui.now(new Runnable() {
			public void run() { list.setSelectedValue(name, true); }
		});
	}

	private void addAccount(String name) {
		Gui.click(screen, "Add Account");
		Window dialog = Gui.waitForWindow(javax.swing.JDialog.class);
		Gui.type(dialog, 2, name);
		Gui.click(dialog, "Ok");
	}

	@Test
	public void anAccountWithoutPasswordCanHaveItsPasswordViewed() {
		addAccount("Kid");
		select("Kid");
		Gui.click(screen, "View Password");
		Window message = Gui.waitForWindow(MessageDialog.class);
		assertTrue(Gui.shows(message, "Kid does not have a password!"));
		Gui.click(message, "Ok");
	}
}
