// Plain stand-in of the hyperbolic tree renderer (outside code not served): a tree model.
package com.inxight.ht;

public interface TreeDataModel {
}
