// Plain stand-in of the hyperbolic tree renderer (outside code not served): a tree node holding
// its text, client data, children, colours, thumbnail and tool tip.
package com.inxight.ht;

import java.awt.Color;
import java.awt.Image;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class StdTreeDataNode implements TreeDataNode, NodeData {

    private String text;
    private final String link;
    private Color fillColor;
    private Color linkColor;
    private Image thumbnail;
    private String tooltipText;
    private Object clientNodeData;
    private Integer childCountEst;
    private boolean surrogate = false;
    private Link parentLink;
    private final List children = new ArrayList();

    public StdTreeDataNode(String text, String link, Color fillColor) {
        this.text = text;
        this.link = link;
        this.fillColor = fillColor;
    }

    public Enumeration children() {
        return Collections.enumeration(new ArrayList(children));
    }

    public Object getChildAt(int index) {
        return children.get(index);
    }

    public int getChildCount() {
        return children.size();
    }

    public boolean isLeaf() {
        return children.isEmpty() && !surrogate;
    }

    public Link getParentLink() {
        return parentLink;
    }

    void attach(StdTreeDataNode child, Link childLink, int index) {
        children.add(Math.max(0, Math.min(index, children.size())), child);
        child.parentLink = childLink;
    }

    void detach(StdTreeDataNode child) {
        children.remove(child);
        child.parentLink = null;
    }

    public NodeData getNodeData() {
        return this;
    }

    public Object getClientNodeData() {
        return clientNodeData;
    }

    public Object getNodeClientData() {
        return clientNodeData;
    }

    public void setClientNodeData(Object data) {
        clientNodeData = data;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLink() {
        return link;
    }

    public Color getFillColor() {
        return fillColor;
    }

    public void setFillColor(Color color) {
        fillColor = color;
    }

    public Color getLinkColor() {
        return linkColor;
    }

    public void setLinkColor(Color color) {
        linkColor = color;
    }

    public Image getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Image thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTooltipText() {
        return tooltipText;
    }

    public void setTooltipText(String text) {
        tooltipText = text;
    }

    public void setChildCountEst(Integer count) {
        childCountEst = count;
    }

    public Integer getChildCountEst() {
        return childCountEst;
    }

    /** True while the node's children are not loaded (see StdTreeDataModel.addSurrogateNode). */
    public boolean isSurrogate() {
        return surrogate;
    }

    void setSurrogate(boolean surrogate) {
        this.surrogate = surrogate;
    }

    public void clearSurrogateData() {
        surrogate = false;
        childCountEst = null;
    }

    public String toString() {
        return text;
    }
}
