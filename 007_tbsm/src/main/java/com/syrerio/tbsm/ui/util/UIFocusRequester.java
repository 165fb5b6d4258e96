package com.syrerio.tbsm.ui.util;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
*  A thread that sets the focus to a component.
*/
public class UIFocusRequester extends Thread
{

	private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

	/**
	*  Stores the component.
	*/
	private JComponent component_ = null;

	/**
	*  Stores the count.
	*/
	private int count_ = 0;

//  ***********************
//  Local methods.
//  ***********************

	/**
	*  run.
	*/
	public void run()
	{
		//Get the component.
		final JComponent component = getComponent();

		//Is the component not null?
		if (component != null)
		{
			//Retry while the component has no focus.
			while ( !component.hasFocus() && count_ < 1 )
			{
				//Trap error.
				try
				{
					//Sleep the thread.
					Thread.sleep(500);

					//Increment the count.
					count_++;
				}
				catch (Exception e)
				{
					//Do nothing.
				}

				//Set the focus.
				SwingUtilities.invokeLater
				(
					new Runnable()
					{
						// Focus is requested on the event dispatch thread, while the loop runs on
						// this thread. Because count_ ends the loop at 1, normally one request is
						// queued, about 500 ms after the thread starts, and only if the component
						// had no focus when checked. An interrupted sleep still queues a request
						// but leaves count_ unchanged, so the loop runs again. The caret of a text
						// field is made visible after the request.
						public void run()
						{
							//Request the component as the focus owner.
							component.requestFocus();

							//Is the component a JTextField?
							if (component instanceof JTextField)
							{
								//Turn the component text caret on.
								(
									( ( JTextField ) component ).getCaret()
								)
								.setVisible(true);
							}
						}
					}
				);
			}
			
			//Free the memory.
			setComponent(null);
		}
	}

	/**
	 *  Sets the focus on a component.
	 *  @param uiComponent the component.
	 */
	public static void setFocus(JComponent uiComponent)
	{
		//Get the UI component.
		JComponent component = uiComponent;

		//Create the focus requester thread.
		UIFocusRequester focusRequester = new UIFocusRequester();

		//Are we dealing with a UILabeledComponent?
		if (component instanceof UILabeledComponent)
		{
			//Get the UI labeled component.
			UILabeledComponent uiLabeled = ( UILabeledComponent ) component;

			//Is the managed component a JComponent?
			if ( uiLabeled.getManagedComponent() instanceof JComponent )
			{
				//Convert the managed component to JComponent.
				component = ( JComponent ) uiLabeled.getManagedComponent();
			}
		}

		//Set the component.
		focusRequester.setComponent(component);

		//Start the focus requester thread.
		focusRequester.start();
	}

	/**
	 *  Sets the component.
	 */
	private void setComponent(JComponent component)
	{
		//Set the component.
		component_ = component;
	}

	/**
	 *  Returns the component.
	 */
	private JComponent getComponent()
	{
		//return the component.
		return ( component_ );
	}
}
