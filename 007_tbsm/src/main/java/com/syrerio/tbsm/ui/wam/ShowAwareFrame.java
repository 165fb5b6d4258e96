package com.syrerio.tbsm.ui.wam;

import javax.swing.JFrame;

/**
 *  Applies the user's stored area sizes to the console the first time
 *  the console is shown.
 */
class ShowAwareFrame extends JFrame {
	private final UIConsoleFrame console;
	
	ShowAwareFrame(UIConsoleFrame c) {
		this.console = c;
		}
		
	public void show() {
		super.show();
		// Runs after super.show(), so stored sizes apply to a displayed frame. Clearing the flag
		// makes later show() calls skip this.
		if (this.console.initialShow_) {
			this.console.applyUserPrefAreaSize();
			this.console.indicatorSplit.setDividerLocation(this.console.applyUserPrefInfoAreaSize());
			this.console.initialShow_ = false;
			}
		}
	
	}
