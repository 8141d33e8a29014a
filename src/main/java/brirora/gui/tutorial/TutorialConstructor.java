package brirora.gui.tutorial;

import brirora.gui.buttons.FlashingButton;
import brirora.gui.screen.ScreenManager;
import brirora.gui.screen.TutorialDialogue;

import java.io.File;
import java.util.Collections;
import java.util.Vector;

/**
 * The TutorialConstructor class keeps the names of the available tutorials and builds tutorial lists from
 * tutorial names.
 * 
 */
public class TutorialConstructor {

	private Vector tutorialNames;

	private String welcomeTutorial = "Welcome";

	public TutorialConstructor() {
		super();
		tutorialNames = new Vector();
		constructTutorialNames();
	}

	/**
	 * Fills the sorted list of tutorial names.
	 */
	private void constructTutorialNames() {
		tutorialNames.add("How to create music");
		tutorialNames.add("Learn about music");
		tutorialNames.add("Cut, copy, and paste measures");
		Collections.sort(tutorialNames);
	}

	/**
	 * Returns a TutorialList that starts with the welcome tutorial, followed by the tutorials built from the given
	 * names.
	 */
	public TutorialListInterface getTutorialList(Vector topics) {
		ConcreteTutorialList tutorialList = new ConcreteTutorialList();
		tutorialList.addTutorial(getTutorialFromName(welcomeTutorial));
		for (int i = 0; i < topics.size(); i++) {
			AbstractTutorial currentTutorial = getTutorialFromName((String) topics.elementAt(i));
			if (currentTutorial != null)
				tutorialList.addTutorial(currentTutorial);
		}
		return tutorialList;
	}
	/**
	 * @return Returns the tutorialNames list.
	 */
	public Vector getTutorialNames() {
		return tutorialNames;
	}

	/**
	 * Constructs the tutorial from a given string.
	 * @param name
	 */
	public AbstractTutorial getTutorialFromName(String name) {
		AbstractTutorial tutorial = null;
		if (name.compareTo(welcomeTutorial) == 0) {
			tutorial = createWelcomeTutorial(ScreenManager.getTutorialDialog());
		} else if (name.compareTo((String) tutorialNames.elementAt(0)) == 0) {
		}
		return tutorial;
	}

	public AbstractTutorial createWelcomeTutorial(TutorialDialogue tutorialDialog) {
		ConcreteTutorial tutorial = new ConcreteTutorial();
		ConreteTutorialStep tutorialStep = new ConreteTutorialStep();
		tutorialStep.setText("Welcome tutorial.");
		tutorialStep.setSoundFile(getSoundFile("1-welcome.wav"));
		tutorialStep.setJLabel(tutorialDialog.getTutorialTextJLabel());
		try {
			java.lang.reflect.Field field = tutorialDialog.getClass().getDeclaredField("closeWindowJButton");
			field.setAccessible(true);
			FlashingButton closeWindowJButton = (FlashingButton) field.get(tutorialDialog);
			FlashingButton[] flashingButtons = new FlashingButton[1];
			flashingButtons[0] = closeWindowJButton;
			tutorialStep.setFlashingButton(flashingButtons);
		} catch (Exception e) {
		}
		tutorial.addAbstractTutorialStep(tutorialStep);
		return tutorial;
	}

	private File getSoundFile(String filename) {
		String soundfilePath = "brirora" + File.separatorChar + "resources" + File.separatorChar
				+ "soundfiles" + File.separatorChar + filename;
		return new File(soundfilePath);
	}
}
