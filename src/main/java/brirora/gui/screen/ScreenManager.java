/*
 * Starts the application and switches between its windows. Each screen is cached in a static field
 * and created lazily; a show method hides the calling window, builds the target if its field is
 * null, and shows it. The composition screen is rebuilt on every showCompositionScreen call, while
 * the tutorial methods reuse whatever composition screen already exists. logoutUser drops every
 * cached screen, so screens built afterwards reflect the next login, for example the admin flag of
 * the main screen.
 */
package brirora.gui.screen;

import brirora.gui.tutorial.TutorialListInterface;
import brirora.music.Score;

import java.awt.Window;
import java.io.File;
import java.util.Vector;

import javax.swing.JFrame;

public class ScreenManager {
    private static LoginScreen loginScreen = null;
    
    private static MainScreen mainScreen = null;
    private static CompositionScreen compositionScreen = null;
    private static WizardScreen wizardScreen = null;
    private static TemplateScreen templateScreen = null;
    private static TutorialDialogue tutorialDialogue = null;
    private static InstrumentScreen instrumentScreen = null;
    private static AdminScreen adminScreen = null;
    private static SimpleSaveDialog simpleSaveDialog = null;
    private static ChooseTutorialScreen chooseTutorialScreen = null;
    
    public static void main(String[] args) {
        // The path is relative to the working directory, and mkdir creates only the last folder,
        // so brirora/resources must already exist for it to succeed.
        if(!new File("brirora/resources/SavedScores/").exists())
            new File("brirora/resources/SavedScores/").mkdir();
        loginScreen = LoginScreen.instance();
        loginScreen.show();    
    }
    
    public static void showHelpScreen() {
        try {
            String user_manual_filename = "brirora"+File.separatorChar+"resources"+File.separatorChar+"userManual.html";
            // cmd /C start asks the Windows command interpreter to open the manual with its
            // associated program; where cmd cannot be run, exec throws and the exception is only
            // printed.
            Runtime.getRuntime().exec("cmd /C start "+user_manual_filename);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    public static void showMainScreen(Window t) {
        if(t != null) {
            t.hide();
        }
        // The main screen needs the login screen to know whether the user is an admin, so without
        // one the user is sent back to log in.
        if(loginScreen == null) {
            showLoginScreen(null);
            return;
        }
        if(mainScreen == null) {
            // The admin flag is read only when the main screen is first created and is reused
            // until logoutUser clears it.
            boolean isAdmin = loginScreen.isAdmin();
            mainScreen = new MainScreen(isAdmin);
        }
        mainScreen.show();
    }
    
    public static void showChooseTutorialScreen(JFrame t) {
        if(t != null) {
            t.hide();
        }
        if(chooseTutorialScreen == null) {
            chooseTutorialScreen = new ChooseTutorialScreen();
        }
        chooseTutorialScreen.show();
        
    }
    
    public static void showCompositionScreen(Window t, Score score) {
        if(t != null) {
            t.hide();
        }
        // A new composition screen is built on each call; a null score gives the default score,
        // which has one piano staff.
        if(score != null) {
            compositionScreen = new CompositionScreen(score);
        }
        else {
            compositionScreen = new CompositionScreen(createDefaultScore());
        }
        compositionScreen.show();
    }
    
    public static void showTemplateScreen(Window t) {
        if(t != null) {
            t.hide();
        }
        if(templateScreen == null) {
            templateScreen = new TemplateScreen();
        }
        templateScreen.show();
    }
    
    public static void showLoginScreen(JFrame t) {
        if(t != null) {
            t.hide();
        }
        // Showing the login screen logs the user out first, discarding every cached screen.
        logoutUser();
        if(loginScreen == null) {
            loginScreen = LoginScreen.instance();
        }
        loginScreen.show();
    }
    
    public static Score createDefaultScore() {
        Score tempScore = new Score();
        Vector instrumentList = new Vector();
        instrumentList.add("Acoustic Grand Piano");
        tempScore.addStaves(instrumentList);
        return tempScore;
    }
    
    public static Score createTutorialScore() {
        Score tempScore = new Score();
        Vector instrumentList = new Vector();
        instrumentList.add("Acoustic Grand Piano");
        instrumentList.add("Steel Drums");
        tempScore.addStaves(instrumentList);
        // The tutorial score has two staves, piano and steel drums, with one measure added to
        // each.
        tempScore.addMeasureAllStaves();
        return tempScore;
    }
    
    public static void showTutorialDialogue(JFrame parent, TutorialListInterface list) {
        if (parent != null) {
            parent.hide();
        }
        if (tutorialDialogue == null)  {
            tutorialDialogue = new TutorialDialogue(null, false);
        }
        // An existing composition screen, possibly holding the user's own score, is reused for the
        // tutorial; only when none exists is a tutorial score built.
        if (compositionScreen == null) {
            compositionScreen = new CompositionScreen(createTutorialScore());
        }
        tutorialDialogue.setCompositionScreen(compositionScreen);
        tutorialDialogue.setTutorialListInterface(list);
        tutorialDialogue.show();
    }
    
    /**
     * Does the same setup as showTutorialDialogue but neither hides a window, sets the tutorial
     * list nor shows the dialogue.
     */
    public static TutorialDialogue getTutorialDialog() {
        if (tutorialDialogue == null)
            tutorialDialogue = new TutorialDialogue(null, false);
        if (compositionScreen == null) {
            compositionScreen = new CompositionScreen(createTutorialScore());
        }
        tutorialDialogue.setCompositionScreen(compositionScreen);
        return tutorialDialogue;
    }
    
    public static void showCompositionScreenNoMainScreen() {
        // Does nothing when no composition screen has been built yet.
        if (compositionScreen != null) {
            if (mainScreen != null)
                mainScreen.hide();
            compositionScreen.show();
        }
    }
    
    public static void showWizardScreen(Window t) {
        if(t != null) {
            t.hide();
        }
        if(instrumentScreen == null) {
            wizardScreen = new WizardScreen();
        }
        wizardScreen.show();
    }
    
    public static void showAdminScreen(Window t) {
        if(t != null) {
            t.hide();
        }
        if(adminScreen == null) {
            adminScreen = new AdminScreen();
        }
        adminScreen.show();
    }
    
    public static void logoutUser() {
        // Only the references are dropped here; the windows are neither hidden nor disposed, so
        // callers hide the current window themselves, as the show methods do before calling this.
        LoginScreen.logoutUser();
        loginScreen = null;
        mainScreen = null;
        compositionScreen = null;
        wizardScreen = null;
        templateScreen = null;
        tutorialDialogue = null;
        instrumentScreen = null;
        adminScreen = null;
        simpleSaveDialog = null;
        chooseTutorialScreen = null;
    }
}
