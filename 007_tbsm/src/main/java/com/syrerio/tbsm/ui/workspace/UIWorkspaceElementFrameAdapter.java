/*
 * Passes activation of a Swing internal frame to its owning workspace element's frame manager,
 * along with that element's context, and ignores iconifying.
 */
package com.syrerio.tbsm.ui.workspace;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

final class UIWorkspaceElementFrameAdapter extends InternalFrameAdapter
{
    private final UIWorkspaceElement owner;

    UIWorkspaceElementFrameAdapter(UIWorkspaceElement workspaceElement)
    {
        owner = workspaceElement;
    }

    /**
     * Swing calls this each time the frame becomes active, for whatever reason, so the manager is
     * notified on every activation.
     */
    public void internalFrameActivated(InternalFrameEvent event)
    {
        owner.frameManager_.uiPresentRequestedByUser(owner.context_);
    }

    public void internalFrameIconified(InternalFrameEvent event)
    {
       // nothing to do when minimized.
    }
}//  end UIWorkspaceElementFrameAdapter
