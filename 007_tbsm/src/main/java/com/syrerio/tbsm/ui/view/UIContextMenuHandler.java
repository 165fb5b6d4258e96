/*
 * Builds a view's context menu on demand for the single resource under the cursor. populate
 * appends items after whatever the menu already holds, records where appending started and keeps
 * each PsMenuItemInfo it creates; removeAll strips exactly those appended components and detaches
 * the item infos from their actions. The populated flag makes the two calls alternate: populate
 * does nothing while it is set and removeAll does nothing while it is clear, so each menu showing
 * must be followed by removeAll before the next rebuild.
 */
package com.syrerio.tbsm.ui.view;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.external.IUIActionInfo;
import com.syrerio.tbsm.ui.external.PsMenuItemInfo;
import com.syrerio.tbsm.ui.menu.PsMenuManager;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.MenuElement;

/**
 * Menu handler for the context menu of a <code>UIView</code>.
 */
public class UIContextMenuHandler extends UIDynamicMenuHandler {

    /**
     * Supplies the context resources, the actions looked up by key, the view pane and the context
     * menu manager used while populating.
     */
    private UIView fCurrentView = null;
    /**
     * Passed on to the context menu manager, and decides whether a split-pane details view gets a
     * context resource.
     */
    private boolean fPopupMenu = false;
    /**
     * Non-null only when the view reports exactly one context resource; with none or several it
     * stays null and the menu gets only the disabled placeholder.
     */
    private TMResource fContextResource = null;

    // added menu items
    private int fAddedIndex = 0;
    /**
     * Item infos created during the current population, kept so removeAll can detach them; built
     * lazily by getMenuItemInfoList.
     */
    private java.util.ArrayList fMenuItemInfoList = null;

    /**
     * Creates a menu handler for the UIView's context menu.
     */
    public UIContextMenuHandler(UIView pCurrentView, boolean pPopupMenu) {
        super();

        fCurrentView = pCurrentView;
        fPopupMenu = pPopupMenu;
    }

    /*
     * Fills the menu with the items for the current context resource.
     */
    protected void populate(Object element) {
        final String LMETHOD_NAME = "populate";
        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, LMETHOD_NAME);
        }

        if (!fMenuPopulated) {
            if (element instanceof MenuElement) {
                List resources = fCurrentView.getContextResources();
                if ((resources != null) && (resources.size() == 1)) {
                    fContextResource = (TMResource)resources.get(0);
                } else {
                    fContextResource = null;
                }

                // in the split pane case, only the popup menu gets a context resource
                if (!isPopupMenu() && (fCurrentView.getViewPane() instanceof UIDetailsView) &&
                    ((UIDetailsView)fCurrentView.getViewPane()).getDetailsViewPane().isSplitPane()) {
                    // In a split-pane details view only the popup variant acts on the resource, so
                    // the other menu falls through to the empty-menu placeholder.
                    fContextResource = null;
                }

                if (((IGate) Loggers.Trace).isLogging()) {
                    Loggers.Trace.entry(TMConstants.RAS_DEBUG1, CLASS_NAME, LMETHOD_NAME, "resource cid=" + ((fContextResource != null) ? fContextResource.getCid() : "") + " id=" + (String.valueOf(((fContextResource != null) ? fContextResource.getId() : 0))));
                }

                // Count taken before anything is appended, e.g. a menu with 3 fixed items gives 3,
                // and removeAll later deletes only from index 3 upward.
                fAddedIndex = ((JComponent)element).getComponentCount();

                if (fContextResource != null) {
                    IUIActionInfo actionInfo = null;
                    PsMenuItemInfo menuItemInfo = null;

                    // Resources whose cid is NOTE get two hard-coded actions; every other resource
                    // is filled by the context menu manager.
                    if (fContextResource.getCid().equals("NOTE")) {

                        actionInfo = fCurrentView.getAction("s027");

                        if (actionInfo != null) {

                            menuItemInfo = new PsMenuItemInfo(actionInfo);
                            getMenuItemInfoList().add(menuItemInfo);

                            // verify that we should enable this action or not
                            String problemId = fContextResource.getAttributes().getString("_ProblemID");
                            // Enabled only when the resource has a non-empty _ProblemID attribute;
                            // a missing or empty value leaves the item disabled.
                            if ((problemId != null) && !(problemId.equals(""))) {
                                menuItemInfo.setEnabled(true);
                            } else {
                                menuItemInfo.setEnabled(false);
                            }
                            ((JComponent)element).add(menuItemInfo.makeJMenuItem());
                            ((JComponent)element).add(new JSeparator());
                        }

                        // Looked up regardless of whether the first action existed, so either item
                        // can appear alone.
                        actionInfo = fCurrentView.getAction("s023");

                        // -- check if we have a valid action
                        if (actionInfo != null) {
                            menuItemInfo = new PsMenuItemInfo(actionInfo);
                            getMenuItemInfoList().add(menuItemInfo);
                            ((JComponent)element).add(menuItemInfo.makeJMenuItem());
                        }
                    } else {
                        fCurrentView.getContextMenuManager().populateMenu(((MenuElement)element), fContextResource, isPopupMenu(), fCurrentView);
                    }
                }

                // if the menu is empty, then add a disabled item
                if (((JComponent)element).getComponentCount() == 0) {
                    // Reached only when the menu holds no components at all, including any that
                    // were there before populating.
                    JMenuItem jmi = new JMenuItem(TMServices.getTextBundle().getText("s110"));
                    jmi.setEnabled(false);
                    ((JComponent)element).add(jmi);
                }

                PsMenuManager.justifyMenu(((MenuElement)element));

                // finally, revalidate this menu in case it has already been displayed
                ((JComponent)element).revalidate();
            }

            // Set even when the element is not a MenuElement, so repeated calls stay no-ops until
            // removeAll runs.
            fMenuPopulated = true;
        }

        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, LMETHOD_NAME);
        }
    }

    /*
     * Removes the menu items that were added by populate.
     */
    protected void removeAll(Object element) {
        final String LMETHOD_NAME = "removeAll";
        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, LMETHOD_NAME);
        }

        if (fMenuPopulated) {
            if (element instanceof Container) {
                Container container = (Container)element;

                // An index of 0 means nothing preceded the appended items, so the whole container
                // is cleared. Otherwise removal runs from the end down, e.g. 5 components with
                // index 3 removes 4 then 3, so earlier removals never shift the indices still to
                // be removed.
                if (fAddedIndex != 0) {
                    // remove the components that were appended
                    for (int i = (container.getComponentCount() - 1); i >= fAddedIndex; i--) {
                        container.remove(i);
                    }
                } else {
                    // remove all components
                    container.removeAll();
                }
            }

            // remove property change listener from each element that was added
            for (int i = getMenuItemInfoList().size() - 1; i >= 0; i--) {
                PsMenuItemInfo menuItemInfo = (PsMenuItemInfo)getMenuItemInfoList().get(i);
                if ((menuItemInfo != null) && (menuItemInfo.getUIActionInfo() != null)) {
                    // Detaches each discarded item info from its action's property change
                    // listeners before the list is cleared.
                    menuItemInfo.getUIActionInfo().removePropertyChangeListener(menuItemInfo);
                }
            }

            // reset list
            getMenuItemInfoList().clear();

            // Clearing the flag lets the next populate rebuild the menu from the current context.
            fMenuPopulated = false;
        }

        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, LMETHOD_NAME);
        }
    }

    public final boolean isPopupMenu() {
        return fPopupMenu;
    }

    private ArrayList getMenuItemInfoList() {
        if (fMenuItemInfoList == null)
            fMenuItemInfoList = new ArrayList();

        return fMenuItemInfoList;
    }
}
