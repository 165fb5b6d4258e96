// Plain stand-in of the hyperbolic tree renderer (outside code not served): the link from a parent
// to a child node; as node data it stands for its child.
package com.inxight.ht;

import java.awt.Image;

public class Link implements NodeData {

    private final Object parent;
    private final StdTreeDataNode child;
    private final LinkData linkData = new LinkData();

    public Link(Object parent, StdTreeDataNode child) {
        this.parent = parent;
        this.child = child;
    }

    public LinkData getLinkData() {
        return linkData;
    }

    public Object getParent() {
        return parent;
    }

    protected StdTreeDataNode child() {
        return child;
    }

    public Object getClientNodeData() {
        return child.getClientNodeData();
    }

    public String getText() {
        return child.getText();
    }

    public void setText(String text) {
        child.setText(text);
    }

    public void setThumbnail(Image thumbnail) {
        child.setThumbnail(thumbnail);
    }
}
