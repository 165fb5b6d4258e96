// Stand-in replacement of the topology viewer's collections (outside code not served); helper type
// of this replacement: an element that TaggedList.find can look up by its tag.
package com.syrerio.tv.reuse.coll;

public interface ITagged {

    String getTag();
}
