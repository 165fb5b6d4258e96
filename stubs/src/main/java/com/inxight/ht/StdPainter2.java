// Plain stand-in of the hyperbolic tree renderer (outside code not served): painter settings with
// a link style.
package com.inxight.ht;

public class StdPainter2 extends StdPainter {

    private int linkStyle;

    public void setLinkStyle(int style) {
        linkStyle = style;
    }
}
