/*
 * Console picture that reports its preferred size as its minimum size.
 */
package com.syrerio.tbsm.ui.wam;

import java.awt.Dimension;

import javax.swing.ImageIcon;

class MinSizePicture extends UIConsoleFrame.Picture {
	
	private final UIConsoleFrame console;
	
	MinSizePicture(UIConsoleFrame c, ImageIcon anImage, boolean tracking) {
		// Picture is an inner class of the console, so c must qualify the superclass constructor
		// call.
		c.super(anImage, tracking);
		this.console = c;
		}
	
	public Dimension getMinimumSize() {
		return this.getPreferredSize();
		}

	}
