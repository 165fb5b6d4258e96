package com.syrerio.tbsm.ui.view;

import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewModel;
import com.syrerio.tbsm.ui.util.PsCursorUtils;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * This class provides the default implementation of the <code>UIViewContainer</code> interface.
 */
public class UIBasicViewContainer
    implements UIViewContainer {

    /**
     * The view content
     */
    private UIViewContent fViewContent = null;

    /**
     * The view pane
     */
    private UIViewPane fViewPane = null;

    /**
     * Creates the view container for a specified view content.
     *
     * @param   viewContent		the view content
     */
    public UIBasicViewContainer(UIViewContent viewContent) {
        fViewContent = viewContent;
    }

    /**
     * Set the view pane.
     * @param   view_pane The view pane
     */
    public void setViewPane(UIViewPane view_pane) {
        fViewPane = view_pane;
    }

    /**
     * Return the view pane.
     * @return   the view pane
     */
    public UIViewPane getViewPane() {
        return fViewPane;
    }

    /*
     * @see UIViewContainer#getViewModel()
     */
    public TMViewModel getViewModel() {
        // Throws NullPointerException if the container was built with null content.
        return getViewContent().getViewModel();
    }

    /*
     * @see UIViewContainer#getViewContent()
     */
    public UIViewContent getViewContent() {
        return fViewContent;
    }

    /*
     * (non-Javadoc)
     * @see com.syrerio.tbsm.ui.view.UIViewContainer#close()
     */
    public void close() {
        // close the view content and its resources
        if (getViewContent() != null) {
            // The content is closed first; the pane reference is dropped afterwards in every case,
            // even with no content.
            getViewContent().close();
        }

        // close the view pane
        setViewPane(null);
    }

    /*
     * @see UIViewContainer#doOpen(TMResource)
     */
    public void doOpen(TMResource resource) {
    }

    /*
     * @see UIViewContainer#doOpenProperties(TMResource)
     */
    public void doOpenProperties(TMResource resource) {
    }

    /*
     * @see UIViewContainer#getPopupMenu(java.util.List)
     */
    public JPopupMenu getPopupMenu(List resources) {
        // The default container offers no context menu; subclasses supply one.
        return null;
    }

    /*
     * @see UIViewContainer#showPopupMenu(java.util.List, MouseEvent)
     */
    public void showPopupMenu(List resources, MouseEvent e) {
    }

    /*
     * @see UIViewContainer#showPopupMenu( javax.swing.JPopupMenu, MouseEvent)
     */
    public void showPopupMenu(JPopupMenu menu, MouseEvent e) {
    }

    /*
     * @see UIViewContainer#showPopupMenu(java.util.List, int, int)
     */
    public void showPopupMenu(List resources, int x, int y) {
    }

    /*
     * @see UIViewContainer#showPopupMenu(JPopupMenu, int, int)
     */
    public void showPopupMenu(JPopupMenu menu, int x, int y) {
        // Paired with stopWaitIndicator() at the end of this method.
        PsCursorUtils.startWaitIndicator();

        menu.setBounds(1,1,20,20);

        // usable screen size, keeping some room at the bottom
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        int screenWidth = screenSize.width;
        // 45 pixels are kept free at the bottom; for example, on a 1024x768 screen the menu must
        // end by y 723.
        int screenHeight = screenSize.height-45;

        // show the menu as is
        menu.show(getViewPane().getViewComponent(), x, y);

        // now get the actual menu bounds
        Dimension menuSize = menu.getPreferredSize();

        // The first show() realizes the menu so its preferred size is known. The point is then
        // moved to screen coordinates for clamping; with no view component, x and y are used as
        // given.
        Point menuPos = new Point(x, y);
        if (getViewPane().getViewComponent() != null)
            SwingUtilities.convertPointToScreen(menuPos, getViewPane().getViewComponent());

        // Example: x 900, menu width 200, screen width 1024, so x becomes 824.
        if (menuPos.x + menuSize.width > screenWidth) {
            menuPos.x = screenWidth - menuSize.width;
        }

        if (menuPos.y + menuSize.height > screenHeight) {
            // A menu taller than the usable height gets a negative y here.
            menuPos.y = screenHeight - menuSize.height;
        }

        // reset the location by converting back to source component
        if (getViewPane().getViewComponent() != null)
            SwingUtilities.convertPointFromScreen(menuPos, getViewPane().getViewComponent());

        // Shown a second time at the clamped point, now back in component coordinates.
        menu.show(getViewPane().getViewComponent(), menuPos.x, menuPos.y);

        PsCursorUtils.stopWaitIndicator();
    }
}
