package com.syrerio.tbsm.ui.wam;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * On mouse move, swaps the divider's horizontalCursor_ for myHorizontalCursor_, compared by
 * reference. Any other cursor is left alone.
 */
class DividerCursorListener implements MouseMotionListener {

	// replace the default horizontal cursor with the divider's own cursor
	// when the mouse is moved
	final private UIConsoleFrame.MyBasicSplitPaneDivider divider;
	
	DividerCursorListener(UIConsoleFrame.MyBasicSplitPaneDivider divider) {
		this.divider = divider;
		}

	public void mouseDragged(MouseEvent evt) {
		// NOP
		}

	public void mouseMoved(MouseEvent evt) {
		if (divider.getCursor() == divider.horizontalCursor_) {
			divider.setCursor( divider.myHorizontalCursor_ );
			}
		}
	}
