/*
 * A JFrame that copies every size given to setSize(int,int) into the console frame's
 * realFrameSize_, and on its first show applies the user's preferred area sizes and divider
 * location.
 */
package com.syrerio.tbsm.ui.wam;

import java.awt.Dimension;

import javax.swing.JFrame;

class SizeRecordingShowAwareFrame
		extends JFrame
{
	private final UIConsoleFrame consoleFrame;

	SizeRecordingShowAwareFrame(UIConsoleFrame frame)
	{
		consoleFrame = frame;
	}

	public void show()
	{
		super.show();
		if (consoleFrame.initialShow_)
		{
			consoleFrame.applyUserPrefAreaSize();
			consoleFrame.indicatorSplit
					.setDividerLocation(consoleFrame.applyUserPrefInfoAreaSize());
			// Cleared so the preferences are applied only on the first show.
			consoleFrame.initialShow_ = false;
		}
	}

	public void setSize(int width, int height)
	{
		consoleFrame.realFrameSize_ = new Dimension(width, height);
		super.setSize(width, height);
	}
}
