package brirora.gui.model;

import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Base for list-style models. In the subclasses shown, strings and images are filled in step, so
 * index i of each describes the same entry.
 */
public abstract class AbstractModel {

	/**
	 * Number of elements to be represented by the view.
	 */
	protected int numItems;
	/**
	 * The string list, for loading by a View as labels.  This comes in
	 * handy for any layout which has currently selectable option lists
	 * associated with it.
	 */
	protected Vector strings;
	/**
	 * The image list, for loading by a View as Icons.  This comes in
	 * handy for any layout which has currently selectable option lists
	 * associated with it.
	 */
	protected Vector images;
	/**
	 * The object that uses this model
	 */
	protected Object parent;

	public AbstractModel() {
		
		strings = new Vector();
		images = new Vector();
	}

	public void setParent(Object o) { this.parent = o; }

	public void addImage(ImageIcon i) { }
	public void addString(String s) { }
	/**
	 * elementAt throws ArrayIndexOutOfBoundsException for an index outside 0 to size-1.
	 */
	public ImageIcon getImage(int index) throws ArrayIndexOutOfBoundsException {
		return (ImageIcon)images.elementAt(index);
	}
	public String getString(int index) throws ArrayIndexOutOfBoundsException {
		return (String)strings.elementAt(index);
	}
	public void emptyImages() {
	
		images.clear();
	}
	public void emptyStrings() { }
	public int getNumImages() { return images.size(); }
	public int getNumStrings() { return strings.size(); }

	public void setImage(ImageIcon i, int index) throws ArrayIndexOutOfBoundsException { }
	public void setString(String s, int index) throws ArrayIndexOutOfBoundsException { }

	/**
	 * Returns the model's own Vector, so changes made by a caller change the model.
	 */
	public Vector getStrings() { return strings; }
}
