// Plain stand-in of the star tree renderer (outside code not served): the painter settings
// and drawing hooks the tree's plain outline painting uses: shouldPaintNode decides whether a
// node is painted and doLine/doArc draw the connector to it.
package com.inxight.st;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

public class StdPainter2 extends com.inxight.ht.StdPainter2 {

    private final SPClient client;
    private Graphics graphics;
    private Font font;
    private Image backgroundImage;
    private int backgroundImageLocation;
    private int backgroundStyle;

    public StdPainter2(SPClient client) {
        this.client = client;
    }

    /** The graphics doLine and doArc draw on while the tree is painted. */
    public void setGraphics(Graphics graphics) {
        this.graphics = graphics;
    }

    public void setBackgroundColor(java.awt.Color color) {
        putColor("back", color);
    }

    public void setCueBackgroundColor(java.awt.Color color) {
        putColor("cueBack", color);
    }

    public void setCueColor(java.awt.Color color) {
        putColor("cue", color);
    }

    public void setNodeColor(java.awt.Color color) {
        putColor("node", color);
    }

    public void setRootNodeColor(java.awt.Color color) {
        putColor("root", color);
    }

    public void setSelectionColor(java.awt.Color color) {
        putColor("selection", color);
    }

    public void setTextColor(java.awt.Color color) {
        putColor("text", color);
    }

    public void setBackgroundImage(Image image) {
        backgroundImage = image;
    }

    public void setBackgroundImageLocation(int location) {
        backgroundImageLocation = location;
    }

    public void setBackgroundStyle(int style) {
        backgroundStyle = style;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public Font getFont() {
        return font;
    }

    /** Draws the connector from a node to its child. */
    public void doLine(int x1, int y1, int x2, int y2, Link link, int depth) {
        if (graphics != null) {
            graphics.setColor(getColor("link", java.awt.Color.black));
            graphics.drawLine(x1, y1, x2, y2);
        }
    }

    /** Draws a curved connector; the plain outline draws it as two straight lines. */
    public void doArc(int x1, int y1, int cx, int cy, int x2, int y2, Link link, int depth) {
        doLine(x1, y1, cx, cy, link, depth);
        doLine(cx, cy, x2, y2, link, depth);
    }

    /** Whether the child of the link is painted. */
    public boolean shouldPaintNode(Link link, int depth) {
        return true;
    }
}
