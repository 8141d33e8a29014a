package brirora.gui.model;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * The Model for the LoginScreen class.
 */
public class LoginModel
     extends  AbstractModel {

	/**
	 * This is the vector that is filled with passwords from the
	 * LogInOut.class file located in resources.
	 */
	private Vector passwords;

	/**
	 * Builds parallel lists in which entry i of strings, passwords and images is the same user.
	 * The final Exit entry has no password.
	 */
	public LoginModel() {

		passwords = new Vector();

		// Load the names, passwords, and avatars of all registered users
		BufferedReader in = null;
		String line = null;

		/*
		 * Open up the LogInOut.class file which should exist in the 
		 * brirora/resources directory.  File attributes should
		 * be in the following format, w/ colons seperating them:
		 * 
		 * FullNameOfUser:Password:AvatarFileNumber
		 * 
		 * AvatarFileNumber should refer to a picture file accessible from
		 * the "LoginImages" directory in the resources directory of 
		 * the installation of BriroRa.  "0" should correspond to
		 * "0.jpg," "1" to "1.jpg," and so on.
		 * 
		 */
		try {
			in = new BufferedReader(
				new FileReader("brirora/resources/LogInOut.class")
			);
		}
		catch (Exception e) {
			e.printStackTrace();
			// A missing or unreadable file ends the whole program with exit status 255.
			System.exit(255);
		}
		
		String fields[];
		try {
			while ((line = in.readLine()) != null) {
				// Empty lines and lines starting with '#' are skipped.
				if (line.length() == 0 ||
					line.charAt(0) == '#')
					continue;
				// "A:b:3" gives name A, password b and image 3.jpg. Missing fields default to an
				// empty password and 0.jpg, and split drops trailing empty fields, so "A::" counts
				// as one field.
				fields = line.split(":");
				strings.addElement(fields[0]);
				if (fields.length >= 2) 
					passwords.addElement(fields[1]);
				else passwords.addElement("");
				if (fields.length >= 3) {
					ImageIcon img = new ImageIcon("brirora/resources/LoginImages/" + fields[2] + ".jpg");
					images.addElement(img);
				}
				else {
					ImageIcon img = new ImageIcon("brirora/resources/LoginImages/0.jpg");
					images.addElement(img);
				}
			}
			in.close();
		}
		catch (Exception e) {
			e.printStackTrace();
			System.exit(255);
		}
		// Exit is added after every user, so its index equals the number of users.
		strings.add("Exit the program");
		images.add(new ImageIcon("brirora/resources/ButtonIcons64x64/exit.gif"));
	}

	/**
	 * @return String
	 * @param i  
	 */
	public String getPassword(int i) { return(String)passwords.elementAt(i); }
}
