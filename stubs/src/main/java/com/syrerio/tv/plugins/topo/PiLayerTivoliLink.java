// Plain stand-in of the topology viewer's standard link layer (outside code not served): it draws
// the link from x,y by w,h with its type's line width and dash, in the colour of its resource's
// status, with arrow heads as its "arrow" number says (1 at the end, 2 at the start, 3 both).
package com.syrerio.tv.plugins.topo;

import com.syrerio.tv.api.ATvMetaDataBasedInstance;
import com.syrerio.tv.api.ITvLayerInfo;
import com.syrerio.tv.api.TvConnectionLink;
import com.syrerio.tv.api.TvResType;
import com.syrerio.tv.apputil.TvElementInfo;
import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;

public class PiLayerTivoliLink extends APiLayer {

    public void drawLayer(Graphics2D g, ITvLayerInfo info, int x, int y, int w, int h) {
        if (!layerVisible(info) || !(info instanceof TvElementInfo)) {
            return;
        }
        TvElementInfo element = (TvElementInfo) info;
        TvResType type = element.getResType();
        Stroke stroke = type != null && type.getObject("dash") instanceof Stroke
                ? (Stroke) type.getObject("dash")
                : new BasicStroke(type == null ? 1f : Math.max(1, type.getLineWidth()));
        g.setColor(element.getElement() instanceof TvConnectionLink
                ? java.awt.Color.darkGray : element.getStatusColor());
        Stroke old = g.getStroke();
        g.setStroke(stroke);
        g.drawLine(x, y, x + w, y + h);
        g.setStroke(old);
        long arrow = ((ATvMetaDataBasedInstance) element.getElement()).getNumber("arrow");
        if (arrow == 1L || arrow == 3L) {
            arrowHead(g, x, y, x + w, y + h);
        }
        if (arrow == 2L || arrow == 3L) {
            arrowHead(g, x + w, y + h, x, y);
        }
    }

    private static void arrowHead(Graphics2D g, int x1, int y1, int x2, int y2) {
        double angle = Math.atan2(y2 - y1, x2 - x1);
        double back = 20.0;
        int tipX = (int) (x2 - Math.cos(angle) * back);
        int tipY = (int) (y2 - Math.sin(angle) * back);
        for (int side = -1; side <= 1; side += 2) {
            double a = angle + side * Math.PI / 7;
            g.drawLine(tipX, tipY, (int) (tipX - Math.cos(a) * 9), (int) (tipY - Math.sin(a) * 9));
        }
    }
}
