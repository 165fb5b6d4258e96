/*
 * Mouse listener that lets the user drag a PsMainDisplayDivider to resize its pane, and that shows
 * a custom split cursor while the pointer hovers over it. A press records the pointer x as offset_
 * and sets adjusting_. Each drag, and the release, passes the x distance from that offset to the
 * divider and revalidates it. While adjusting_ is set, enter and exit events leave the cursor
 * alone.
 */
package com.syrerio.tbsm.ui.wam;

import com.syrerio.tbsm.ui.util.UIImageLoader;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.event.MouseInputAdapter;

class PsMainDisplayDivider$1 extends MouseInputAdapter {

    /**
     * Pointer x at press time, in the event source's coordinates, subtracted from every later x.
     */
    private int offset_;
    /**
     * Cursor saved by replaceCursor; null means the split cursor is not installed, so repeated
     * replace or reset calls do not stack.
     */
    private Cursor origCursor_;
    private Cursor dividerCursor_;
    private boolean adjusting_;
    
    {
        adjusting_ = false;
        ImageIcon splitIcon = 
            UIImageLoader.getImageIcon("splitcursor.gif");
        // Hotspot at the icon centre; for example, a 16x16 image gives Point(8, 8).
        dividerCursor_ = Toolkit.getDefaultToolkit(
                ).createCustomCursor(splitIcon.getImage(), 
                        new Point(splitIcon.getIconWidth() / 2,
                                splitIcon.getIconHeight() / 2),
                                        "divider");
    }

    public void mouseEntered(MouseEvent e) {
        if(!isAdjusting())
          replaceCursor(e.getComponent());
    }

    public void mouseMoved(MouseEvent e) {
    }
    
    public void mouseExited(MouseEvent e) {
        if(!isAdjusting())
            resetCursor(e.getComponent());
    }

    public void mousePressed(MouseEvent e) {
        adjusting_ = true;
        // The original cursor is restored at press, so the split cursor is not shown during the
        // drag.
        resetCursor(e.getComponent());
        offset_ = e.getX();
    }

    public void mouseReleased(MouseEvent e) {
        if(isAdjusting()) {
            updatePosition(e);
            resetCursor(e.getComponent());
        }
        // Cleared even without a prior press, so a stray release still leaves the flag false.
        adjusting_ = false;
    }

    public void mouseDragged(MouseEvent e) {
        if(isAdjusting())
            updatePosition(e);
    }
    
    public boolean isAdjusting() {
        return adjusting_;
    }

    private void updatePosition(MouseEvent e) {
        // Example: pressed at x=5 and dragged to x=25 passes 20, while a leftward drag passes a
        // negative value.
        divider.adjustPreferredPaneWidth(e.getX() - offset_);
        divider.revalidate();
    }

    private void replaceCursor(Component comp) {
        if(origCursor_ == null) {
            origCursor_ = comp.getCursor();
            comp.setCursor(dividerCursor_);
        }
    }

    private void resetCursor(Component comp) {
        if(origCursor_ != null) {
            comp.setCursor(origCursor_);
            origCursor_ = null;
        }
    }

    private final PsMainDisplayDivider divider;

    PsMainDisplayDivider$1(PsMainDisplayDivider divider)
    {
        this.divider = divider;
    }
}
