// Stand-in replacement of the topology viewer's colour value (outside code not served).
package com.syrerio.tv.reuse.gen;

import java.awt.Color;

public class XColor extends Color {

    public XColor(Color color) {
        super(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
    }
}
