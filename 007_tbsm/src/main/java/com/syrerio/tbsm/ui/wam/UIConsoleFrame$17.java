/*
 * Runnable queued on window activation; it reruns resetFocusListener to attach the listener and
 * highlight focus.
 */
package com.syrerio.tbsm.ui.wam;

class UIConsoleFrame$17
		implements Runnable
{
	private final UIConsoleFrame$13 windowHandler;

	UIConsoleFrame$17(UIConsoleFrame$13 handler)
	{
		windowHandler = handler;
	}

	public void run()
	{
		windowHandler.resetFocusListener();
	}
}
