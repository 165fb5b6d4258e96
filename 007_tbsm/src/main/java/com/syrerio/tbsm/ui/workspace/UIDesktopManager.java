package com.syrerio.tbsm.ui.workspace;

import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.Container;
import java.beans.PropertyVetoException;

import javax.swing.DefaultDesktopManager;
import javax.swing.JInternalFrame;

/**
 * Desktop manager that removes iconified frames from their
 * parent and adds them back on deiconification.
 */
public class UIDesktopManager extends DefaultDesktopManager implements MessageConstants {

	/**
	 * Container from the most recent iconifyFrame, shared by all frames. deiconifyFrame requires a
	 * prior iconify, since this stays null until then.
	 */
	Container parent_ = null;
	

	public UIDesktopManager()	{
	}
	
	
    public void deiconifyFrame(JInternalFrame f) {
        // Stored bounds are kept for a maximized frame so it can later restore its size.
        if (getPreviousBounds(f) != null) {
        	if (!f.isMaximum()) {
        		setPreviousBounds(f, null);
        	}
        }
        boolean found = false;
        // Re-adds the frame only if it is not already a child, so it is never added twice.
        for (int i=0; !found && i<parent_.getComponentCount(); i++) {
        	if (parent_.getComponent(i) == f) {
       			found = true;
       		}
       	}
       	if (!found)
        	parent_.add(f);
        try {
        	f.setSelected(true);
        } catch (PropertyVetoException e2) { }
    }	

    /**
     * Removes the frame from its parent.
     */
    public void iconifyFrame(JInternalFrame f) {

        Container c = f.getParent();

        // Bounds already stored, for example while maximized, are kept.
        if (getPreviousBounds(f) == null) {
            setPreviousBounds(f, f.getBounds());
        }

        // Marked as the JDK's own manager does, else the frame's UI iconifies it again on removal.
        f.putClientProperty("wasIconOnce", Boolean.TRUE);
        c.remove(f);
        // Repaints the vacated area left by removing the frame.
        c.repaint(f.getX(), f.getY(), f.getWidth(), f.getHeight());
        parent_ = c;
        try {
        	f.setSelected(false);
        } catch (PropertyVetoException e2) {}
        
    } 	
} // UIDesktopManager
