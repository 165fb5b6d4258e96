package com.syrerio.tbsm.ui.workspace;

import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.indicator.UIStatusArea;

/**
 * The status strip at the bottom of a workspace element: shows the status contribution of the
 * element's context (text, working or progress indicator) until uninitialize() is called.
 */
public class UIWorkspaceElementStatusArea extends UIStatusArea
{
    private PsStatusContribution contribution_ = null;

    public UIWorkspaceElementStatusArea(IPsUIContext ctx)
    {
        super();
        contribution_ = ctx.getStatusContribution();
        if (contribution_ != null) {
            addIndicator(contribution_);
        }
    }

    public void uninitialize()
    {
        if (contribution_ != null) {
            removeIndicator(contribution_);
            contribution_ = null;
        }
    }
}
