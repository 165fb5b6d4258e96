/*
 * Mouse-motion listener for a split-pane divider. On every move it replaces the divider's standard
 * horizontal cursor with the divider's own cursor, and it ignores drags.
 */
package com.syrerio.tbsm.ui.wam;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

final class DividerMouseMotionListener implements MouseMotionListener {

    private final UIConsoleFrame.MyBasicSplitPaneDivider divider;

    DividerMouseMotionListener( final UIConsoleFrame.MyBasicSplitPaneDivider divider ) {
        this.divider = divider;
    }

    public void mouseDragged( final MouseEvent e ) {
    }

    public void mouseMoved( final MouseEvent e ) {
        // swap the standard horizontal cursor for the divider's own one
        if( this.divider.getCursor() == this.divider.horizontalCursor_ ) {
            this.divider.setCursor( this.divider.myHorizontalCursor_ );
        }
    }
}
