// Plain stand-in of the topology viewer's line style factory (outside code not served).
package com.syrerio.tv.api;

import java.awt.BasicStroke;
import java.awt.Stroke;

public final class TvDashLineFactory {

    private TvDashLineFactory() {
    }

    public static Stroke getDottedLine() {
        return new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f,
                new float[] {2.0f, 2.0f}, 0.0f);
    }
}
