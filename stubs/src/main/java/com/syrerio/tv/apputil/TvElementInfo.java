// Plain stand-in of the topology viewer's element description (outside code not served); helper
// type of this stand-in: one node, link or connection link of a TvPlainViewer, as handed to
// tool-tip callbacks, the name plug-in and the layer plug-ins.
package com.syrerio.tv.apputil;

import com.syrerio.tv.api.ATvMetaDataBasedInstance;
import com.syrerio.tv.api.ITvDisplayableElementInfo;
import com.syrerio.tv.api.ITvLayerInfo;
import com.syrerio.tv.api.TvConnectionLink;
import com.syrerio.tv.api.TvLinkForRes;
import com.syrerio.tv.api.TvNodeForRes;
import com.syrerio.tv.api.TvRes;
import com.syrerio.tv.api.TvResType;
import java.awt.Color;
import javax.swing.ImageIcon;

public class TvElementInfo implements ITvDisplayableElementInfo, ITvLayerInfo {

    private final TvPlainViewer viewer;
    private final ATvMetaDataBasedInstance element;

    public TvElementInfo(TvPlainViewer viewer, ATvMetaDataBasedInstance element) {
        this.viewer = viewer;
        this.element = element;
    }

    public Object getElement() {
        return element;
    }

    public int getType() {
        if (element instanceof TvNodeForRes) {
            return TYPE_NODE;
        }
        return element instanceof TvLinkForRes ? TYPE_LINK : TYPE_CONNECTION;
    }

    public Object getRes() {
        return viewer.resOf(element);
    }

    public String getName() {
        if (element instanceof TvConnectionLink) {
            return ((TvConnectionLink) element).getName();
        }
        TvRes res = viewer.resOf(element);
        return res == null ? element.getTag() : res.getName();
    }

    public ITvDisplayableElementInfo getDEI() {
        return this;
    }

    public int getZoomLevel() {
        return (int) Math.round(viewer.getZoom() * 100.0);
    }

    public int getZoomedWidth(int width) {
        return (int) Math.round(width * viewer.getZoom());
    }

    public int getZoomedHeight(int height) {
        return (int) Math.round(height * viewer.getZoom());
    }

    public boolean isSelected() {
        return viewer.isSelected(element);
    }

    /** The type of the element's resource (or of the connection link). */
    public TvResType getResType() {
        String typeTag = element instanceof TvConnectionLink
                ? element.getString("ref.type") : null;
        TvRes res = viewer.resOf(element);
        if (res != null) {
            typeTag = res.getResTypeRefTag();
        }
        return viewer.resTypeOf(typeTag);
    }

    /** The colour of the resource's status. */
    public Color getStatusColor() {
        TvRes res = viewer.resOf(element);
        return res == null ? Color.gray : TvModelDataService.statusColor(res.getStatus());
    }

    /** The icon of the resource's type, from the application support; null if none. */
    public ImageIcon getIcon() {
        TvRes res = viewer.resOf(element);
        return res == null ? null : viewer.iconOf(res.getResTypeRefTag());
    }
}
