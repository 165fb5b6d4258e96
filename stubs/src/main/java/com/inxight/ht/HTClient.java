// Plain stand-in of the hyperbolic tree renderer (outside code not served): the client the tree
// asks for the data of each node it paints and tells of node activations.
package com.inxight.ht;

import java.awt.Graphics;

public interface HTClient {

    /** The data to paint for a node (its text and thumbnail). */
    NodeData getNodeData(Object node, Graphics g);

    /** The operator activated (double-clicked) a node. */
    void executeNode(Object node);

    /** The operator opened a node whose children are not loaded yet. */
    void loadSurrogateNode(Object node);
}
