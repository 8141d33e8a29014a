/*
 * Builds the save screen's option list for the logged-in user, in order: a file-name prompt, the
 * titles of that user's saved ".hes" files, five numbered default slots, and Cancel last. Every
 * string gets an image at the same index.
 */
package brirora.gui.model;

import brirora.gui.screen.LoginScreen;

import java.io.File;

import javax.swing.ImageIcon;

public class SimpleSaveModel extends AbstractModel {

	public static final int NUM_DEFAULT_SLOTS = 5;

	public SimpleSaveModel() {

		String directoryString = "brirora/resources/SavedScores/"
										   + LoginScreen.instance().getLoggedInUsersName() + "/";
		ImageIcon notesPicture = new ImageIcon("brirora/resources/ButtonIcons64x64/note.gif");
		strings.add("<html><i>Type a file name</i></html>");
		images.add(notesPicture);
		
		File directory = new File(directoryString);
		String[] fileNames = directory.list();
		// list() returns null when the folder is missing or unreadable, leaving only the fixed
		// entries.
		if (fileNames != null)
		{
			for (int i=0; i<fileNames.length; i++) {
				// Default-slot files are skipped here because the loop below always adds those
				// slots.
				if (fileNames[i].endsWith(".hes") && !fileNames[i].startsWith("Saved Score #")) {
					// Format the name, and add it into the model
					String title = fileNames[i].substring(0,fileNames[i].length() - 4); 
					strings.add(title);
					images.add(notesPicture);
				}
			}
		}

		for (int i=0; i<NUM_DEFAULT_SLOTS; i++) {
			strings.add("Saved Score #" + (i+1));
			images.add(notesPicture);
		}
		strings.add("<html><i>Cancel</i></html>");
		images.add(new ImageIcon("brirora/resources/ButtonIcons64x64/cancel.gif"));
	}
}
