// Plain stand-in of the topology viewer's callback adapter (outside code not served): callbacks
// that do nothing, and the viewer they belong to. TvViewerCallbacksAdapter extends it, since the
// console hands its TvViewerCallbacksAdapter subclass to setViewer through this type.
package com.syrerio.tv.apputil;

import com.syrerio.tv.api.ITvDisplayableElementInfo;
import com.syrerio.tv.api.ITvDoneWithInstance;
import com.syrerio.tv.api.ITvViewer;
import com.syrerio.tv.api.TvDndTransferable;
import com.syrerio.tv.api.TvViewerContentList;
import com.syrerio.tv.reuse.dnd.ADndDragSource;
import java.awt.event.MouseEvent;

public class TvNullViewerCallbacksAdapter implements ITvDoneWithInstance {

    private ITvViewer viewer;

    public void setViewer(ITvViewer viewer) {
        this.viewer = viewer;
    }

    public ITvViewer getViewer() {
        return viewer;
    }

    /** The operator asked for the context menu of the selection. */
    public void contextMenuRequested(TvViewerContentList vcl, MouseEvent event) {
    }

    /** The operator double-clicked the selection. */
    public void defaultActionRequested(TvViewerContentList vcl, MouseEvent event) {
    }

    /** The viewer shows its content for the first time. */
    public void uiInitialDisplay() {
    }

    /** The operator changed the selection. */
    public void uiSelectionChanged(TvViewerContentList vcl) {
    }

    /** The operator resized the viewer. */
    public void uiResizedByOperator() {
    }

    /** The tool tip of an element, or null for none. */
    public String uiTooltipRequested(ITvDisplayableElementInfo info) {
        return info.getName();
    }

    /** What to drag for the selection, or null to refuse the drag. */
    public ADndDragSource.TransferData dndDragRequested(TvDndTransferable data) {
        return null;
    }

    public void close() {
    }

    public void doneWithInstance() {
        viewer = null;
    }
}
