// Stand-in replacement of the topology viewer's point value (outside code not served);
// a small working replacement whose text form "x=1;y=2" is read back by DataFactory.makePoint.
package com.syrerio.tv.reuse.gen;

import java.awt.Point;

public class XPoint extends Point {

    public XPoint(int x, int y) {
        super(x, y);
    }

    public XPoint(Point point) {
        super(point);
    }

    public String toString() {
        return "x=" + x + ";y=" + y;
    }
}
