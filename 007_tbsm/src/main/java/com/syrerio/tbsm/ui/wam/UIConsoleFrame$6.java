/*
 * A Picture whose minimum size is its preferred size, so layouts cannot shrink it below that.
 */
package com.syrerio.tbsm.ui.wam;

import java.awt.Dimension;

import javax.swing.ImageIcon;

class UIConsoleFrame$6
		extends UIConsoleFrame.Picture
{
	private final UIConsoleFrame consoleFrame;

	UIConsoleFrame$6(UIConsoleFrame frame, ImageIcon icon, boolean flag)
	{
		// Picture is an inner class, so its constructor call needs the enclosing frame as
		// qualifier.
		frame.super(icon, flag);
		consoleFrame = frame;
	}

	public Dimension getMinimumSize()
	{
		return getPreferredSize();
	}
}
