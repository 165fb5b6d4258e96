/*
 * Passes the frame's window-closing event to the console's frame listener, handing over the
 * console itself.
 */
package com.syrerio.tbsm.ui.wam;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class FrameCloseListener extends WindowAdapter {

	private final UIConsoleFrame console;
	
	FrameCloseListener(UIConsoleFrame c) {
		this.console = c;
		}

	public void windowClosing(WindowEvent e) {
		this.console.frameListener_.notifyClosing(this.console);
		}
	
	}
