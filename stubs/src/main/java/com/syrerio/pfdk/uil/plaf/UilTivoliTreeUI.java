/*
 * Stand-in replacement of com.syrerio.pfdk.uil.plaf.UilTivoliTreeUI (outside code not served); only
 * the members the console uses.
 */
package com.syrerio.pfdk.uil.plaf;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalTreeUI;
import javax.swing.tree.TreePath;

/**
 * Tree delegate that hands left clicks to two hooks. A single click keeps the Swing behaviour (a
 * click on the expand control only expands or collapses); a double click expands or collapses the
 * node clicked. Subclasses change either by overriding the hooks.
 */
public class UilTivoliTreeUI extends MetalTreeUI
{
    private MouseListener clickHandler_ = null;

    public UilTivoliTreeUI()
    {
        super();
    }

    public static ComponentUI createUI(JComponent component)
    {
        return new UilTivoliTreeUI();
    }

    protected void installListeners()
    {
        super.installListeners();
        clickHandler_ = new MouseAdapter()
        {
            public void mousePressed(MouseEvent e)
            {
                if (!tree.isEnabled() || !SwingUtilities.isLeftMouseButton(e))
                    return;
                TreePath path = getClosestPathForLocation(tree, e.getX(), e.getY());
                if (path == null)
                    return;
                boolean toggleClicked = isLocationInExpandControl(path, e.getX(), e.getY());
                if (e.getClickCount() == 1)
                    handleLeftMouseSingleClick(path, e, toggleClicked);
                else if (e.getClickCount() == 2)
                    handleLeftMouseDoubleClick(path, e, toggleClicked);
            }
        };
        tree.addMouseListener(clickHandler_);
    }

    protected void uninstallListeners()
    {
        if (clickHandler_ != null)
            tree.removeMouseListener(clickHandler_);
        clickHandler_ = null;
        super.uninstallListeners();
    }

    /**
     * Double clicks are handed to handleLeftMouseDoubleClick instead.
     */
    protected boolean isToggleEvent(MouseEvent event)
    {
        return false;
    }

    /**
     * A left single click on the given path; toggleClicked tells whether it hit the expand control.
     */
    protected void handleLeftMouseSingleClick(TreePath path, MouseEvent event, boolean toggleClicked)
    {
    }

    /**
     * A left double click on the given path: expands or collapses it, unless the click hit the
     * expand control (the first click did that already).
     */
    protected void handleLeftMouseDoubleClick(TreePath path, MouseEvent event, boolean toggleClicked)
    {
        if (!toggleClicked)
            toggleExpandState(path);
    }
}
