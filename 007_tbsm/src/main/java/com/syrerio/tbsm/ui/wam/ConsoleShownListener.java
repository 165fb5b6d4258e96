/*
 * Reacts each time the console frame becomes visible. On Linux it nudges the component to the size
 * last recorded by SizeRecordingShowAwareFrame. On every platform it then raises the last shown
 * message window above it.
 */
package com.syrerio.tbsm.ui.wam;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ConsoleShownListener
		extends ComponentAdapter
{
	private final UIConsoleFrame consoleFrame;

	ConsoleShownListener(UIConsoleFrame frame)
	{
		consoleFrame = frame;
	}

	public void componentShown(ComponentEvent event)
	{
		if (System.getProperty("os.name").indexOf("Linux") >= 0)
		{
			event.getComponent().getSize();
			if (consoleFrame.realFrameSize_ != null)
			{
				int height = consoleFrame.realFrameSize_.height;
				// Going one pixel taller and then back forces a real size change, which setting
				// the same recorded size alone would not be.
				event.getComponent().setSize(
						consoleFrame.realFrameSize_.width,
						height + 1);
				event.getComponent().setSize(
						consoleFrame.realFrameSize_.width,
						height);
				// The listener is removed only once a recorded size existed, so later shows skip
				// the nudge.
				event.getComponent().removeComponentListener(this);
			}
		}
		if (UIConsoleFrame.getLastMessageShown() != null) UIConsoleFrame
				.getLastMessageShown()
				.toFront();
	}
}
