/*
 * Gives an AbstractButton a flat look that turns raised while the pointer is over it and lowered
 * while it is pressed. The constructor strips the button's border and registers the same instance
 * for both action and mouse events. Each handler then picks one of three shared borders from the
 * button's enabled state, its model's pressed state and the mouseOver_ flag. Enter and exit keep
 * that flag current, and release reads it to choose between raised and flat.
 */
package com.syrerio.tbsm.ui.util;

import java.awt.AWTEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class UIButtonModifierRollover
	implements ActionListener, MouseListener
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Labs\n5698-BSM\n(C)Copyright by Northwind Labs, a Contoso Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Contoso Corp.";

	private static final String CLASS_NAME = com.syrerio.tbsm.ui.util.UIButtonModifierRollover.class.getName();

	/**
	 * Set by mouseEntered and cleared by mouseExited; mouseReleased reads it to tell whether the
	 * press ended over the button. There is one flag per listener instance.
	 */
	private boolean mouseOver_ = false;

	public static final Border borderButton_ = BorderFactory.createRaisedBevelBorder();
	/**
	 * Insets of 2 on every side match the bevel borders, so switching between the three borders
	 * does not resize the button or shift its contents.
	 */
	public static final Border borderNone_ = new EmptyBorder(2, 2, 2, 2);
	public static final Border borderPressed_ = BorderFactory.createLoweredBevelBorder();

	private UIButtonModifierRollover()
	{
		super();
	}

	
	/**
	 * Constructor for UIButtonModifierRollover.
	 */
	public UIButtonModifierRollover(AbstractButton button)
	{
		super();
		
		// The button starts flat, the same as borderNone_, until the pointer first enters it.
		button.setBorder(new EmptyBorder(2,2,2,2));
		button.addActionListener(this);
		button.addMouseListener(this);
	}

	/**
	 * 
	 *  (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent event)
	{	
		if (!(event.getSource() instanceof AbstractButton))
			return;
		
		AbstractButton button = (AbstractButton) event.getSource();
		
		// A completed action flattens the button, even if the pointer is still over it, until the
		// next enter event.
		button.setBorder (borderNone_);
	}
	
	private AbstractButton getButton(AWTEvent e)
	{
		// Callers treat null as a signal to ignore the event.
		if (!(e.getSource() instanceof AbstractButton))
			return null;
	
		return (AbstractButton) e.getSource();
	}
	
	/**
	 * 
	 *  (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */	
	public void mouseClicked(MouseEvent e)
	{
		// Do nothing
	}

	/**
	 * 
	 *  (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	public void mouseEntered(MouseEvent e)
	{
		// The flag is set before the source check, so it is updated even when the source is not a
		// button.
		mouseOver_ = true;		
		AbstractButton button = getButton(e);
		if (button == null)
			return;

		if (button.isEnabled())
		{
			// If the pointer left while the button was held and comes back before release, the
			// model is still pressed, so the lowered border is restored.
			Border border = button.getModel().isPressed() ? borderPressed_ : borderButton_;
			button.setBorder (border);
		}
		else
		{
			button.setBorder (borderNone_);
		}		
	}

	/**
	 * 
	 *  (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	public void mouseExited(MouseEvent e)
	{
		mouseOver_ = false;
		JComponent button = getButton(e);
		if (button == null)
			return;
			
		button.setBorder (borderNone_);
	}

	/**
	 * Does nothing; mouse moves are not tracked.
	 */
	public void mouseMoved(MouseEvent e)
	{
	}

	/**
	 * 
	 *  (non-Javadoc)
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	public void mousePressed(MouseEvent e)
	{
		AbstractButton button = getButton(e);
		if (button == null)
			return;

		// Disabled buttons stay flat on press.
		if (button.isEnabled())
			button.setBorder (borderPressed_);	
		else
			button.setBorder (borderNone_);
	}

	/**
	 * 
	 *  (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	public void mouseReleased(MouseEvent e)
	{
		AbstractButton button = getButton(e);
		if (button == null)
			return;

		// Example: press, drag out (exit clears the flag), then release: the button goes flat
		// instead of raised.
		if (button.isEnabled() && mouseOver_)
			button.setBorder (borderButton_);
		else
			button.setBorder (borderNone_);
	}
	/**
	 * Loads a class by name.
	 * @return java.lang.Class
	 * @param _className java.lang.String
	 */
	 static Class loadClass( String _className ) {
		// A missing class becomes a NoClassDefFoundError, so callers need not handle a checked
		// exception.
		try {
			return Class.forName( _className );
		} catch( ClassNotFoundException e ) {
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}
}
