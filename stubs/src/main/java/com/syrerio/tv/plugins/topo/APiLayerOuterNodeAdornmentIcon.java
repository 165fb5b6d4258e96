// Plain stand-in of the topology viewer's adornment layer base (outside code not served): it
// draws the image the subclass gives at the node corner named by the "position" parameter
// ("at=se", "at=sw", "at=ne" or "at=nw").
package com.syrerio.tv.plugins.topo;

import com.syrerio.tv.api.ITvLayerInfo;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;

public abstract class APiLayerOuterNodeAdornmentIcon extends APiLayer {

    public APiLayerOuterNodeAdornmentIcon() {
    }

    public Image getAdornmentImage(ITvLayerInfo info) {
        return null;
    }

    public Dimension getSizeOfAdornment(ITvLayerInfo info) {
        return null;
    }

    public void drawLayer(Graphics2D g, ITvLayerInfo info, int x, int y, int w, int h) {
        if (!layerVisible(info)) {
            return;
        }
        Image image = getAdornmentImage(info);
        if (image == null) {
            return;
        }
        Dimension size = getSizeOfAdornment(info);
        if (size == null) {
            size = new Dimension(Math.max(image.getWidth(null), 0), Math.max(image.getHeight(null), 0));
        }
        String position = getParameter("position");
        boolean west = position != null && position.endsWith("w");
        boolean north = position != null && position.indexOf("=n") >= 0;
        int ax = west ? x - size.width / 2 : x + w - size.width / 2;
        int ay = north ? y - size.height / 2 : y + h - size.height / 2;
        g.drawImage(image, ax, ay, size.width, size.height, null);
    }
}
