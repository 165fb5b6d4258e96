// Plain stand-in of the topology viewer's standard node layer (outside code not served): it draws
// the node as its resource type's icon in a frame coloured by the resource's status.
package com.syrerio.tv.plugins.topo;

import com.syrerio.tv.api.ITvLayerInfo;
import com.syrerio.tv.apputil.TvElementInfo;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import javax.swing.ImageIcon;

public class PiLayerTivoliNode extends APiLayer {

    public void drawLayer(Graphics2D g, ITvLayerInfo info, int x, int y, int w, int h) {
        if (!layerVisible(info) || !(info instanceof TvElementInfo)) {
            return;
        }
        TvElementInfo element = (TvElementInfo) info;
        g.setColor(Color.white);
        g.fillRect(x, y, w, h);
        ImageIcon icon = element.getIcon();
        if (icon != null && icon.getIconWidth() > 0) {
            g.drawImage(icon.getImage(), x + 2, y + 2, w - 4, h - 4, null);
        }
        g.setColor(element.getStatusColor());
        g.setStroke(new BasicStroke(2f));
        g.drawRect(x, y, w, h);
        g.setStroke(new BasicStroke(1f));
    }
}
