/*
 * Runnable queued by $14 on focus loss that reruns the window handler's resetFocusListener.
 */
package com.syrerio.tbsm.ui.wam;

class UIConsoleFrame$15
		implements Runnable
{
	private final UIConsoleFrame$14 focusHandler;

	UIConsoleFrame$15(UIConsoleFrame$14 handler)
	{
		focusHandler = handler;
	}

	public void run()
	{
		focusHandler.windowHandler.resetFocusListener();
	}
}
