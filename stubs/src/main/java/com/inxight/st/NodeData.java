// Plain stand-in of the star tree renderer (outside code not served): the painted data of a
// node, standing for the node.
package com.inxight.st;

import java.awt.Image;

public class NodeData implements com.inxight.ht.NodeData {

    private final com.inxight.ht.NodeData node;

    public NodeData(com.inxight.ht.NodeData node) {
        this.node = node;
    }

    public Object getClientNodeData() {
        return node.getClientNodeData();
    }

    public String getText() {
        return node.getText();
    }

    public void setText(String text) {
        node.setText(text);
    }

    public void setThumbnail(Image thumbnail) {
        node.setThumbnail(thumbnail);
    }
}
