/*
 * Declares the services a frame gives its components. These cover listeners for UI context
 * lifecycle events, looking up services by class, the frame's menu, help menu and toolbar
 * contributions, and requests to present, minimize or close a given UI context.
 */
package com.syrerio.tbsm.ui.wam;

import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;

/**
 * The common interface for the services provided to a workspace's component's by a frame.
 */
public interface IPsFrameServices
{
    /**
     * Callback for a UI context being added, removed, activated or deactivated. It is attached and
     * detached through the add and remove listener methods below.
     */
    public static interface IUIContextListener
    {
        public void contextActivated(IPsUIContext context);
        public void contextAdded(IPsUIContext context);
        public void contextDeactivated(IPsUIContext context);
        public void contextRemoved(IPsUIContext context);
    }

    public void addUIContextListener(IUIContextListener l);

    /**
     * The raw Class key leaves the returned service uncast, so the caller casts it.
     */
    public Object getService(Class serviceClass);
    
    public PsMenuContribution getMenuContribution();
    
    public PsMenuContribution getHelpMenuContribution();

    public PsToolbarContribution getToolbarContribution();

    public boolean isMainFrame();
    
    public boolean isUINonModal(IPsUIContext ui);

    public void notifyDragStateChange(boolean newDragState);

    public void present(IPsUIContext ui);
    
    public void minimize(IPsUIContext ui);
    
    public void removeUIContextListener(IUIContextListener l);

    public void uiCloseRequestedByUser(IPsUIContext ui);

    public void uiMoveRequestedByUser(IPsUIContext ui);

    public void uiPresentRequestedByUser(IPsUIContext ui);

    public void uiCloseWorkspaceRequestedByUser();

}
