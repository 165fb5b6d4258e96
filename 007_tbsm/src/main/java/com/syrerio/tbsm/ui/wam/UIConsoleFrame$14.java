/*
 * The focus listener that $13 attaches to the current focus owner; on focus loss it queues,
 * through $15, a reset of that attachment on the event thread.
 */
package com.syrerio.tbsm.ui.wam;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;

class UIConsoleFrame$14
		extends FocusAdapter
{
	final UIConsoleFrame$13 windowHandler;

	UIConsoleFrame$14(UIConsoleFrame$13 handler)
	{
		windowHandler = handler;
	}

	public void focusLost(FocusEvent evt)
	{
		windowHandler.debug("focusLost()");
		SwingUtilities.invokeLater(new UIConsoleFrame$15(this));
	}
}
