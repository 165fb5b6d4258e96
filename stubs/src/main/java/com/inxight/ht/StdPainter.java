// Plain stand-in of the hyperbolic tree renderer (outside code not served): the painter settings
// (colours, styles, spotlighted nodes) that the tree's plain outline painting reads.
package com.inxight.ht;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StdPainter implements Painter {

    private final Map colors = new HashMap();
    private final List spotList = new ArrayList();
    private int styles = 0;
    private int maxChars = 0;
    private int nodeArrangement;
    private int quantityStyle;
    private int textSizeMode;
    private int linkShape;
    private boolean showThumbnails = true;

    /** The colour set for a role ("back", "text", "selection", ...), or the default. */
    public Color getColor(String role, Color def) {
        Color color = (Color) colors.get(role);
        return color == null ? def : color;
    }

    protected void putColor(String role, Color color) {
        colors.put(role, color);
    }

    public void setSpotlightColor(Color color) {
        putColor("spotlight", color);
    }

    public void setHighlightColor(Color color) {
        putColor("highlight", color);
    }

    public void setBackColor(Color color) {
        putColor("back", color);
    }

    public void setRootMarkerColor(Color color) {
        putColor("root", color);
    }

    public void setQuantityColor(Color color) {
        putColor("quantity", color);
    }

    public void setFillColor(Color color) {
        putColor("node", color);
    }

    public void setForeColor(Color color) {
        putColor("text", color);
    }

    public void setLinkColor(Color color) {
        putColor("link", color);
    }

    public void setNodeArrangement(int arrangement) {
        nodeArrangement = arrangement;
    }

    public void setQuantityStyle(int style) {
        quantityStyle = style;
    }

    public void setShowThumbnails(boolean show) {
        showThumbnails = show;
    }

    public boolean getShowThumbnails() {
        return showThumbnails;
    }

    public void setTextSizeMode(int mode) {
        textSizeMode = mode;
    }

    public void setMaxChars(int max) {
        maxChars = max;
    }

    public int getMaxChars() {
        return maxChars;
    }

    /** Sets or clears style bits. */
    public void setStyle(int style, boolean on) {
        styles = on ? styles | style : styles & ~style;
    }

    public boolean getStyle(int style) {
        return (styles & style) == style;
    }

    public void setLinkShape(int shape) {
        linkShape = shape;
    }

    public void addSpotListNode(TreeDataNode node) {
        spotList.add(node);
    }

    public void removeAllSpotListNodes() {
        spotList.clear();
    }

    public boolean isSpotListNode(Object node) {
        return spotList.contains(node);
    }
}
