// Plain stand-in of the star tree renderer (outside code not served): the least a tree model
// offers: the painted data of a node.
package com.inxight.st;

public class MinTreeDataModel {

    public NodeData getNodeData(Object node) {
        return new NodeData((com.inxight.ht.NodeData) node);
    }
}
