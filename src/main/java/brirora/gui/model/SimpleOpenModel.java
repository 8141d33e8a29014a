package brirora.gui.model;

import brirora.gui.screen.LoginScreen;
import brirora.music.Score;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * @variable scores contains all the scores loaded off disk
 */
public class SimpleOpenModel extends AbstractModel {

	Vector scores;

	public SimpleOpenModel() {

		scores = new Vector();

		String directoryString = "brirora/resources/SavedScores/"
										   + LoginScreen.instance().getLoggedInUsersName() + "/";
		ImageIcon notesPicture = new ImageIcon("brirora/resources/ButtonIcons64x64/note.gif");
		File directory = new File(directoryString);

		// list returns null when the path is not a readable directory. The model is then left with
		// no entries, not even Cancel.
		String[] fileNames = directory.list();
		// If the directory can't be listed, then fileNames == null below
		if (fileNames == null) return;
		
		for (int i=0; i<fileNames.length; i++) {
			if (fileNames[i].endsWith(".hes")) {
				FileInputStream file = null;
				try {
					// Load the Score off the disk
					file = new FileInputStream(directoryString + fileNames[i]);
					ObjectInputStream stream = new ObjectInputStream(file);
					Score score = (Score)stream.readObject();
					// A file that cannot be opened or deserialized adds no entry and is skipped.
					scores.add(score);
					stream.close();
					// Format the name and add it to the model
					String title = fileNames[i].substring(0,fileNames[i].length() - 4); 
					strings.add(title);
					images.add(notesPicture);
				}
				catch (Exception e) {
					try { file.close(); } catch (Exception closing) { }
					continue;
				}
			}
		}
		// Cancel comes last at index scores.size(), for which getScore returns null.
		strings.add("<html><i>Cancel</i></html>");
		images.add(new ImageIcon("brirora/resources/ButtonIcons64x64/cancel.gif"));
	}

	/**
	 * Returns the score associated with the given index
	 * @param the index of the score to return
	 * @return the score, if it exists, otherwise null
	 */
	public Score getScore(int index) {

		// Any index at or past the number of scores, such as Cancel's, gives null. A negative
		// index throws.
		if (index >= scores.size()) return null;
		return (Score)scores.elementAt(index);
	}
}
