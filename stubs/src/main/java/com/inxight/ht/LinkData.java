// Plain stand-in of the hyperbolic tree renderer (outside code not served): what is painted for a link.
package com.inxight.ht;

public class LinkData {
}
