// Plain stand-in of the topology viewer's drawing layer plug-in base (outside code not served):
// a layer draws over one node or link; its parameters (for example "lower=0.5d;upper=-1") bound
// the zoom factors at which it is visible, -1 meaning no bound.
package com.syrerio.tv.plugins.topo;

import com.syrerio.tv.api.ITvLayerInfo;
import java.awt.Graphics2D;
import java.util.HashMap;
import java.util.Map;

public abstract class APiLayer {

    private final Map parameters = new HashMap();

    public APiLayer() {
    }

    /** Reads "name=value;..." parameters; a value may be quoted. */
    public void setParameters(String text) {
        parameters.clear();
        StringBuffer part = new StringBuffer();
        boolean quoted = false;
        for (int i = 0; i <= text.length(); i++) {
            char c = i < text.length() ? text.charAt(i) : ';';
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ';' && !quoted) {
                int eq = part.indexOf("=");
                if (eq > 0) {
                    parameters.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                }
                part.setLength(0);
            } else {
                part.append(c);
            }
        }
    }

    public String getParameter(String name) {
        return (String) parameters.get(name);
    }

    private double bound(String name) {
        String value = getParameter(name);
        return value == null ? -1.0 : Double.parseDouble(value);
    }

    /** True when the zoom lies within the layer's lower and upper bounds. */
    public boolean layerVisible(ITvLayerInfo info) {
        double zoom = info.getZoomLevel() / 100.0;
        double lower = bound("lower");
        double upper = bound("upper");
        return (lower == -1.0 || zoom >= lower) && (upper == -1.0 || zoom <= upper);
    }

    /** Draws the layer for the element of info in the area x, y, w, h (for a link: from x,y by w,h). */
    public void drawLayer(Graphics2D g, ITvLayerInfo info, int x, int y, int w, int h) {
    }
}
