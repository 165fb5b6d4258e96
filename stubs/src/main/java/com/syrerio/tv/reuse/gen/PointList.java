// Stand-in replacement of the topology viewer's point list (outside code not served);
// a list of XPoint whose text form is read back by DataFactory.makePointList.
package com.syrerio.tv.reuse.gen;

import java.util.ArrayList;

public class PointList extends ArrayList {
}
