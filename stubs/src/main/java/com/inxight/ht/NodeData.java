// Plain stand-in of the hyperbolic tree renderer (outside code not served): what is painted for a node.
package com.inxight.ht;

import java.awt.Image;

public interface NodeData {

    Object getClientNodeData();

    String getText();

    void setText(String text);

    void setThumbnail(Image thumbnail);
}
