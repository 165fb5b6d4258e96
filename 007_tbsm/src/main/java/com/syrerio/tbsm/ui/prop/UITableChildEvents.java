package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.event.UIEventMenuHelper;
import com.syrerio.tbsm.ui.external.IUIActionInfo;
import com.syrerio.tbsm.ui.external.PsMenuItemInfo;
import com.syrerio.tbsm.ui.menu.UIActions;
import com.syrerio.tbsm.ui.util.PsCursorUtils;
import com.syrerio.tbsm.ui.view.UIEmbeddedView;

import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * Child events table view
 *
 */
public class UITableChildEvents extends UIEmbeddedView {


    private static final String COPYRIGHT =
"\n\nLicensed Materials - Property of Example Software Co.\n" +
"5724-C51\n" +
"(C) Copyright by Example Software Co. 2001, 2003.  All rights reserved.\n\n" +
"US Government Users Restricted Rights - Use, duplication, or\n" +
"disclosure restricted by GSA ADP Schedule Contract with Example Software Co.\n\n";
    private static final String CLASS_NAME = UITableChildEvents.class.getName();



    private transient TMResource resource_ = null;
    private String pageName_ = null;



    /**
     * UITableChildEvents
     *
     */
    public UITableChildEvents() {

        //
        // Set up view
        //
        super("VMFindChildEvents");

        //
        // Set up label
        //
        getLabel().setText(TMServices.getTextBundle().getText("s1112"));

    }



    /**
     * open - opens the properties for the event corresponding to this child
     *
     * @param res the resource on which to perform the operation
     */
    public void doOpen(TMResource res) {
        if (Loggers.Trace.isLogging()) {
            Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "doOpen", "res=" + res);
        }
        // Opening a row shows the properties of the child resource the event points to, not of the
        // event row itself.
        doOpenProperties(res);
        if (Loggers.Trace.isLogging()) {
            Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "doOpen");
        }
    } // end doOpen 



    /**
     * doOpenProperties
     *
     * @param parent
     */
    public void doOpenProperties(TMResource parent) {
        // The argument is null when the child resource cannot be built from the event's
        // attributes.
        UIEventMenuHelper.doOpenProperties(getResourceForEvent(parent));
    } // end doOpenProperties



    /**
     * Gets the child resource for this event
     *
     * @return the child resource for this event
     */
    private TMResource getResourceForEvent(TMResource parent) {
        TMResource res = null;

        // The child is identified by the event's "_ChildCID" and "_ChildID" attributes. Any
        // exception, including a null parent or a missing attribute, gives null instead of
        // propagating.
        try {
            TMAttributes attributes = parent.getAttributes();
            String cid = attributes.getString("_ChildCID");
            int idx = attributes.getInt("_ChildID");
            res = new TMResource(idx, cid);
        }
        catch (Exception e) {
            res = null;
        }

        return res;
    }



    /**
     * Initialize data for view
     *
     * @param res Resource on which data will be initialized
     */
    public void initData(TMResource res) {
        // Kept here in addition to being passed to the inherited initialization.
        resource_ = res;
        super.initData(res);
    }



    /**
     * Save data for view
     *
     * @return true for success, false otherwise
     */
    protected boolean saveData() {
        return super.saveData();
    } // end saveData


    /**
     * getPopupMenu
     *
     * @param tmResources list of selected TMResources
     *
     * @return JPopupMenu
     */
    public javax.swing.JPopupMenu getPopupMenu(List tmResources) {
        TMResource parent = null;
        // Only a selection of exactly one resource gives a target. With a null, empty or multiple
        // selection the menu is still built, and its action receives null.
        if (tmResources != null && tmResources.size() == 1) {
            parent = (TMResource)tmResources.get(0);
        }
        // A final copy is needed so the anonymous listener can capture it.
        final TMResource event = parent;
        JPopupMenu popup = new javax.swing.JPopupMenu();
        IUIActionInfo menuInfo = null;

        String actionId = "";

        actionId = "s098"; // View Properties action
        menuInfo = new UIActions().getAction(actionId);
        // If the action is not found, the popup is returned empty.
        if (menuInfo != null) {
            PsMenuItemInfo menuItem = new PsMenuItemInfo(menuInfo);
            popup.add((java.awt.Component)menuItem.makeJMenuItem());
            menuItem.addActionListener(
                new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent e) {
                        doOpenProperties(event);
                    } // end actionPerformed
                }  
            );  
        }

        return popup;
    } // end getPopupMenu


    /**
     * showPopupMenu
     *
     * @param tmResources
     */
    public void showPopupMenu(List tmResources, MouseEvent e) {

        // The wait cursor brackets building and showing the popup, which creates actions and may
        // take time.
        PsCursorUtils.startWaitIndicator();

        javax.swing.JPopupMenu popup = getPopupMenu(tmResources);

        // The mouse position is converted from the source component into the view component,
        // because the popup is shown relative to that component.
        MouseEvent newEvent = SwingUtilities.convertMouseEvent(e.getComponent(), e, this.getViewContainer().getViewPane().getViewComponent());

        popup.setBounds(1,1,20,20);
        popup.show(this.getViewContainer().getViewPane().getViewComponent(), newEvent.getX(), newEvent.getY());

        PsCursorUtils.stopWaitIndicator();
    }
}
