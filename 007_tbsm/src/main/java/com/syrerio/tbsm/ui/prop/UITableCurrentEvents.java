/*
 * A table view for the current events of a resource, created with the view id "VMGetEventsNew" and
 * labelled from text bundle key "s1113". initData stores the resource that take-ownership later
 * acts on. On a right click, showPopupMenu builds a menu through getPopupMenu and shows it at the
 * cursor. The menu offers Take Ownership and View Properties, and both hand their work to
 * UIEventMenuHelper. initData should run before a popup is built, or the owning resource is still
 * null.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.event.UIEventMenuHelper;
import com.syrerio.tbsm.ui.external.IUIActionInfo;
import com.syrerio.tbsm.ui.external.PsMenuItemInfo;
import com.syrerio.tbsm.ui.menu.UIActions;
import com.syrerio.tbsm.ui.util.PsCursorUtils;
import com.syrerio.tbsm.ui.view.UIDetailsView;
import com.syrerio.tbsm.ui.view.UIEmbeddedView;
import com.syrerio.tbsm.ui.view.UIViewPane;

import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * Current event list table view.
 *
 */
public class UITableCurrentEvents extends UIEmbeddedView {


    private static final String COPYRIGHT =
"\n\nLicensed Materials - Property of Example Software Co.\n" +
"5724-C51\n" +
"(C) Copyright by Example Software Co. 2001, 2003.  All rights reserved.\n\n" +
"US Government Users Restricted Rights - Use, duplication, or\n" +
"disclosure restricted by GSA ADP Schedule Contract with Example Software Co.\n\n";
    private static final String CLASS_NAME = UITableCurrentEvents.class.getName();


    private String pageName_ = null;
    /**
     * Holds the resource given to initData. It is used both to decide whether Take Ownership is
     * enabled and as the parent passed to it, and it is null until initData runs.
     */
    private transient TMResource resource_ = null;


    /**
     * Tabular current events view
     *
     */
    public UITableCurrentEvents() {

        //
        // Set up view
        //
        super("VMGetEventsNew");

        //
        // Set up label
        //
        getLabel().setText(TMServices.getTextBundle().getText("s1113"));

    }


    /**
     * open - opens the properties for the given event
     *
     * @param res the resource on which to perform the operation
     */
    public void doOpen(TMResource res) {
        if (Loggers.Trace.isLogging()) {
            Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "doOpen", "res=" + res);
        }
        doOpenProperties(res);
        if (Loggers.Trace.isLogging()) {
            Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "doOpen");
        }
    } // end doOpen 


    /**
     * doOpenProperties
     *
     * @param event
     */
    public void doOpenProperties(TMResource event) {
        // Stays null when the pane is not a UIDetailsView or reports no resources, and the helper
        // then receives null in place of the event list.
        Object[] events = null;
        UIViewPane viewPane = getViewContainer().getViewPane();
        if (viewPane != null && viewPane instanceof UIDetailsView) {
            Collection eventResources = ((UIDetailsView)viewPane).getAllResources();
            if (eventResources != null) {
                // Passes every row of the details view as an array, so the helper gets the whole
                // event list alongside the chosen event.
                events = eventResources.toArray();
            }
        }

        UIEventMenuHelper.doOpenProperties(event, events);
    } // end doOpenProperties


    /**
     * Initialize data for view
     *
     * @param res Resource on which data will be initialized
     */
    public void initData(TMResource res) {
        // Stored here so that popup menus built later can pass it to the take-ownership helpers.
        resource_ = res;
        super.initData(res);
    }


    /**
     * Initiate take ownership operation
     */
    public void initiateTakeOwnership(TMResource parent, TMResource event) {
        UIEventMenuHelper.initiateTakeOwnership(parent, event);
    }


    /**
     * Save data for view
     *
     */
    protected boolean saveData() {
        return super.saveData();
    }


    /**
     * getPopupMenu
     *
     * @param tmResources list of selected TMResources
     *
     * @return JPopupMenu
     */
    public javax.swing.JPopupMenu getPopupMenu(List tmResources) {
        TMResource parent = null;
        // An event is picked only when exactly one row is selected. A null, empty or multiple
        // selection leaves it null, yet both menu items are still built.
        if (tmResources != null && tmResources.size() == 1) {
            parent = (TMResource)tmResources.get(0);
        }
        // A final copy so that the anonymous listeners below can capture it.
        final TMResource event = parent;
        JPopupMenu popup = new javax.swing.JPopupMenu();
        IUIActionInfo menuInfo = null;

        String actionId = "";

        actionId = "s099"; // Take Ownership action
        menuInfo = new UIActions().getAction(actionId);
        if (menuInfo != null) {
            // Enablement comes from the helper, judged on the stored resource and the event with
            // the attribute names "_AlertState" and "_Priority".
            boolean enabled = UIEventMenuHelper.ownershipEnabled(resource_, event,
                                                                 "_AlertState",
                                                                 "_Priority");
            menuInfo.setEnabled(enabled);
            PsMenuItemInfo menuItem = new PsMenuItemInfo(menuInfo);
            popup.add((java.awt.Component)menuItem.makeJMenuItem());
            // The listener is attached only when the item is enabled, so a disabled Take Ownership
            // item carries no action.
            if (enabled) {
                menuItem.addActionListener(
                    new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            // Reads resource_ when the item is clicked, not when the menu is
                            // built.
                            initiateTakeOwnership(resource_, event);
                        } // end actionPerformed
                    }   
                );  
            }
        }

        actionId = "s150"; // View Properties action
        menuInfo = new UIActions().getAction(actionId);
        if (menuInfo != null) {
            PsMenuItemInfo menuItem = new PsMenuItemInfo(menuInfo);
            popup.add((java.awt.Component)menuItem.makeJMenuItem());
            // The event is captured when the menu is built, so the properties opened are those of
            // the row selected at right-click time.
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

        // The wait cursor stays on while the menu is built and shown.
        PsCursorUtils.startWaitIndicator();

        javax.swing.JPopupMenu popup = getPopupMenu(tmResources);

        // Converts the click point from the source component into the view component's
        // coordinates. This lets the popup be shown at the cursor over that component.
        MouseEvent newEvent = SwingUtilities.convertMouseEvent(e.getComponent(), e, this.getViewContainer().getViewPane().getViewComponent());

        popup.setBounds(1,1,20,20);
        popup.show(this.getViewContainer().getViewPane().getViewComponent(), newEvent.getX(), newEvent.getY());

        PsCursorUtils.stopWaitIndicator();
    }
} // end UITableCurrentEvents
