package brirora.gui.model;

import brirora.music.Score;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * The model listing the score templates found on disk.
 */
public class TemplateModel 
     extends    AbstractModel {

	Vector templates;

	public TemplateModel() {

		templates = new Vector();

		ImageIcon notesPicture = new ImageIcon("brirora/resources/TemplateIcon.jpg");
		File directory = new File("brirora/resources/Templates/");

		String[] fileNames = directory.list();
		for (int i=0; i<fileNames.length; i++) {
			if (fileNames[i].endsWith(".het")) {
				FileInputStream file = null;
				try {
					// Load the Score off the disk
					file = new FileInputStream("brirora/resources/Templates/" + fileNames[i]);
					ObjectInputStream stream = new ObjectInputStream(file);
					Score score = (Score)stream.readObject();
					templates.add(score);
					stream.close();
					// Format the name and add it to the model
					String title = fileNames[i].substring(0,fileNames[i].length() - 4); 
					strings.add(title);
					// If there is an accompanying cover picture, then use that
					if ((new File("brirora/resources/Templates/" + title + ".jpg")).exists())
						images.add(new ImageIcon("brirora/resources/Templates/" + title + ".jpg"));
					else images.add(notesPicture);
				}
				catch (Exception e) {
					// A template that fails to load adds no entry and is skipped.
					try { file.close(); } catch (Exception closing) { }
					continue;
				}
			}
		}
		strings.add("<html><i>Cancel</i></html>");
		images.add(new ImageIcon("brirora/resources/ButtonIcons64x64/cancel.gif"));
	}

	public Score getTemplate(int index) {

		// The Cancel index, and any index past the last template, gives null.
		if (index >= templates.size()) return null;
		return (Score)templates.elementAt(index);
	}
}
