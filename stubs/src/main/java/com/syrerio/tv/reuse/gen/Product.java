// Stand-in replacement of the topology viewer's product descriptor (outside code not served);
// a property map like DataMap.
package com.syrerio.tv.reuse.gen;

public class Product extends DataMap {
}
