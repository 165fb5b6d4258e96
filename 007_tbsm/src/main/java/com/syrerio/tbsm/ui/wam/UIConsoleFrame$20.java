/*
 * Forwards the console window's close request to frameListener_.notifyClosing, passing the console
 * frame itself.
 */
package com.syrerio.tbsm.ui.wam;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class UIConsoleFrame$20
		extends WindowAdapter
{
	private final UIConsoleFrame consoleFrame;

	UIConsoleFrame$20(UIConsoleFrame frame)
	{
		consoleFrame = frame;
	}

	public void windowClosing(WindowEvent e)
	{
		consoleFrame.frameListener_.notifyClosing(consoleFrame);
	}
}
