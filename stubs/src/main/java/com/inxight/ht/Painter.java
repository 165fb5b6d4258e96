// Plain stand-in of the hyperbolic tree renderer (outside code not served): a node painter.
package com.inxight.ht;

public interface Painter {
}
