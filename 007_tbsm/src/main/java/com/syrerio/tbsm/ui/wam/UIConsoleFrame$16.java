/*
 * Runnable queued on window deactivation; it reruns resetFocusListener to drop the focus
 * highlight.
 */
package com.syrerio.tbsm.ui.wam;

class UIConsoleFrame$16
		implements Runnable
{
	private final UIConsoleFrame$13 windowHandler;

	UIConsoleFrame$16(UIConsoleFrame$13 handler)
	{
		windowHandler = handler;
	}

	public void run()
	{
		windowHandler.resetFocusListener();
	}
}
