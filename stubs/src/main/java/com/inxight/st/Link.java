// Plain stand-in of the star tree renderer (outside code not served): the link from a parent
// to a child node. The hyperbolic tree stand-in creates its links of this class, so that both
// generations of the console's tree view can use them.
package com.inxight.st;

import com.inxight.ht.StdTreeDataNode;

public class Link extends com.inxight.ht.Link {

    public Link(Object parent, StdTreeDataNode child) {
        super(parent, child);
    }

    public Object getLinkChild() {
        return child();
    }
}
