// Plain stand-in of the topology viewer's dragged content (outside code not served):
// the dragged elements (with their resources) as a content list.
package com.syrerio.tv.api;

import com.syrerio.tv.reuse.dnd.DndTransferable;

public class TvDndTransferable extends DndTransferable {

    private final TvViewerContentList vcl;

    public TvDndTransferable(TvViewerContentList vcl) {
        super(vcl);
        this.vcl = vcl;
    }

    public TvViewerContentList getVCL() {
        return vcl;
    }
}
