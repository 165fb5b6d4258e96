// Plain stand-in of the hyperbolic tree renderer (outside code not served): a tree node.
package com.inxight.ht;

public interface TreeDataNode {
}
