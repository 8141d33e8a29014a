/*
 * Base for AWT controllers: it holds a model, view, container and parent, and gives empty action
 * and key handlers so subclasses override only the events they use, while each subclass must
 * supply getComponent and setComponent.
 */
package brirora.gui.controller;

import brirora.gui.model.AbstractModel;
import brirora.gui.view.AbstractView;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

public abstract class AbstractController implements ActionListener, KeyListener
{
	protected AbstractModel model;
	protected AbstractView view;

	protected Container component;
	protected Object parent;

    /**
     * Model stays null with this constructor, and view and parent stay null until setView and
     * setParent are called.
     */
    public AbstractController(Container container)
    {
        component = container;
    }

	public AbstractController(AbstractModel model, Container container)
	{
		this.model = model;
		this.component = container;
	}

	/**
	 * Empty so that registering a controller as a listener does nothing until a subclass overrides
	 * the handler.
	 */
	public void actionPerformed(ActionEvent e)
	{
	}

	public void keyPressed(KeyEvent e)
	{
	}


	public void keyTyped(KeyEvent e)
	{		
	}
	public void keyReleased(KeyEvent e)
	{		
	}

	public void mouseClicked(MouseEvent e)
	{
	}


	public abstract void setComponent(Container container);
	public abstract Component getComponent();

	public void setView (AbstractView view)
	{
		this.view = view;
	}

	public void setParent(Object obj)
	{
		parent = obj;
	}


}// ends class
