// Plain stand-in of the star tree renderer (outside code not served): the least a tree node
// offers.
package com.inxight.st;

public interface MinTreeDataNode {

    Object getNodeClientData();

    boolean isLeaf();
}
