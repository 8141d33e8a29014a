/*
 * Loads a colon-separated account file into parallel vectors of user names, passwords and image
 * names, edits them in memory, and writes the file back to the same path. Every line read, blank
 * and '#' lines included, is kept in fileLines, and lineNumbers holds each account's position
 * there, so the vectors must change together.
 */
package brirora.gui.controller;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Vector;

public class AccountManager
{
	private Vector fileLines = new Vector();
	private Vector userNames = new Vector();
	private Vector passwords = new Vector();
	private Vector imageNames = new Vector();
	/**
	 * Positions in fileLines, one per account, at the same index as userNames.
	 */
	private Vector lineNumbers = new Vector();


	public AccountManager()
	{
		BufferedReader accountFileReader = null;
		try{
			accountFileReader = new BufferedReader(new FileReader("brirora/resources/LogInOut.class"));
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// If the file cannot be opened, the program exits with status 255.
			System.exit(255);
		}
		String[] parsedLine;
		try{
			String line;
			for (int i=0; (line = accountFileReader.readLine()) != null; i++)
			{
				fileLines.add(line);
				if(line.length()>0 && (line.charAt(0) != '#'))
				{
					lineNumbers.add(new Integer(i));
					// split drops trailing empty fields, so "bob::" gives one part and a null
					// password and image, which writeFile writes back as empty fields.
					parsedLine = line.split(":");
					userNames.addElement(parsedLine[0]);
					if(parsedLine.length>=2)
						passwords.addElement(parsedLine[1]);
					else
						passwords.addElement(null);
					if(parsedLine.length>=3)
						imageNames.addElement(parsedLine[2]);
					else
						imageNames.addElement(null);
				}
			}
			accountFileReader.close();
        }
		catch (Exception e)
		{
			// A read error is only printed, and the lines read before it are kept.
			e.printStackTrace();
		}
	}//ends constructor

	public void changeAccountName(String oldName, String newName)
	{
		// indexOf finds only the first matching name; a missing name gives -1, and remove then
		// throws ArrayIndexOutOfBoundsException.
		int index = userNames.indexOf(oldName);
		userNames.remove(index);
		userNames.add(index,newName);
	}

	public void changePassword(String userName, String password)
	{
		int index = userNames.indexOf(userName);
		passwords.remove(index);
		passwords.add(index,password);
	}

	public void changeImageName(String userName, String imageName)
	{
		int index = userNames.indexOf(userName);
		imageNames.remove(index);
		imageNames.add(index,imageName);
	}

	public void addAccount(String userName, String password, String imageName)
	{
		if (userName == null)
			throw (new NullPointerException());

		userNames.add(userName);
		passwords.add(password);
		imageNames.add(imageName);
		// The new line goes after all existing lines; writeFile replaces the placeholder text.
		lineNumbers.add(new Integer(fileLines.size()));
		fileLines.add("dummy");
	}

	public void removeAccount(String userName)
	{
		int index = userNames.indexOf(userName);
		userNames.remove(index);
		passwords.remove(index);
		imageNames.remove(index);

		int thisLineNum = ((Integer) lineNumbers.elementAt(index)).intValue();
		lineNumbers.remove(index);
		fileLines.remove(thisLineNum);

		//Decrement line numbers that are greater than thisLineNum
		for (int i=0; i<lineNumbers.size(); i++)
		{
			int lineNum = ((Integer) lineNumbers.elementAt(i)).intValue();
			if (lineNum > thisLineNum)
			{
				lineNumbers.remove(i);
				lineNumbers.add(i, new Integer(lineNum-1));
			}
		}
	}

	public int getNumAccounts()
	{
		return userNames.size();
	}

	public String getUserName(int index)
	{
		return (String) userNames.elementAt(index);
	}

	public String getPassword(int index)
	{
		return (String) passwords.elementAt(index);
	}

	public String getImageName(int index)
	{
		return (String) imageNames.elementAt(index);
	}

	public void writeFile()
	{
		BufferedWriter accountFileWriter = null;
		for (int i=0; i<lineNumbers.size(); i++)
		{
			//Reconstruct the account files from user names, passwords, and images
			int lineNum =((Integer) lineNumbers.elementAt(i)).intValue();
			fileLines.remove(lineNum);
			StringBuffer line = new StringBuffer();
			line.append((String) userNames.elementAt(i));
			line.append(":");
			if (passwords.elementAt(i) != null)
				line.append((String) passwords.elementAt(i));
			line.append(":");
			if (imageNames.elementAt(i) != null)
				line.append((String) imageNames.elementAt(i));
			// Null fields stay empty: user "ann" with no password and image "a.png" gives
			// "ann::a.png".
			fileLines.add(lineNum, line.toString());
		}

		try{
			// The whole file is rewritten with CRLF line endings; a write failure exits with
			// status 255.
			accountFileWriter = new BufferedWriter(new FileWriter("brirora/resources/LogInOut.class"));
			for (int i=0; i<fileLines.size(); i++)
			{
				accountFileWriter.write(
					(String) fileLines.elementAt(i)+"\r\n");
			}
			accountFileWriter.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			System.exit(255);
		}
	}//ends writeFile

}
