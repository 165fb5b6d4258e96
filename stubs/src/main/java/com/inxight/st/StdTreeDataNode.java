// Plain stand-in of the star tree renderer (outside code not served): a tree node; it is a
// hyperbolic tree node too, so that both generations of the console's tree view can use it.
package com.inxight.st;

import java.awt.Color;

public class StdTreeDataNode extends com.inxight.ht.StdTreeDataNode implements MinTreeDataNode {

    public StdTreeDataNode(String text, String link, Color fillColor) {
        super(text, link, fillColor);
    }
}
