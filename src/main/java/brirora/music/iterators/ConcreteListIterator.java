/*
 * Read-only cursor over a List: next returns the element at the cursor and advances it, previous
 * steps back first and then returns, and all three editing operations throw.
 */
package brirora.music.iterators;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public class ConcreteListIterator implements ListIterator
{
	protected List objects;
	/**
	 * Index that next() reads; the cursor sits between elements, so it runs from 0 to the list
	 * size.
	 */
	protected int currentObject;
	
	public ConcreteListIterator(List list) 
	{
		init(list);
	}
	
	private void init(List objects)
	{
	   this.objects = objects;
	   currentObject = 0;
	}
	
	public void add(Object o) 
	{
    	throw new UnsupportedOperationException("Adding in this iterator not allowed."); 
	}

	public boolean hasNext()
	{
		// With three elements, three next calls leave the cursor at 3, and 4 <= 3 fails.
		if(currentObject + 1 <= objects.size() && currentObject + 1>=0)
		{
			return true;
		} else {
			return false;
		}
	}

	public boolean hasPrevious() 
	{
		// Holds once the cursor is at least 1, i.e. after a next call.
		if(currentObject -1 <= objects.size() && currentObject -1>=0)
		{
			return true;
		} else {
			return false;
		}
	}

	public Object next()
	{
		if(hasNext())
		{
			Object o = objects.get(currentObject);
			currentObject++;
			return o;
		} else {
			throw new NoSuchElementException();
		}
	}

	public int nextIndex() 
	{
		return currentObject;
	}

	public Object previous()
	{
		if(hasPrevious())
		{
			// Stepping back first makes previous return the element the last next returned.
			currentObject--;
			return objects.get(currentObject);

		} else {
			throw new NoSuchElementException();
		}
	}

	public int previousIndex() 
	{
		return currentObject-1;
	}

	public void remove() 
	{
    	throw new UnsupportedOperationException("Adding in this iterator not allowed."); 
	}

	public void set(Object o)
	{
    	throw new UnsupportedOperationException("Adding in this iterator not allowed."); 
	}

}
