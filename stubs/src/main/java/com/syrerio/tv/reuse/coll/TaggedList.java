// Stand-in replacement of the topology viewer's tagged list (outside code not served);
// a small working replacement: an ArrayList whose elements are found by their tag.
package com.syrerio.tv.reuse.coll;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class TaggedList extends ArrayList implements ITagged {

    private final String tag;

    public TaggedList() {
        this(null);
    }

    public TaggedList(String tag) {
        this.tag = tag;
    }

    /** The tag of this list itself. */
    public String getTag() {
        return tag;
    }

    /** The first element whose tag equals the given tag, or null. */
    public Object find(String elementTag) {
        if (elementTag == null) {
            return null;
        }
        for (Iterator it = iterator(); it.hasNext();) {
            Object element = it.next();
            if (element instanceof ITagged && elementTag.equals(((ITagged) element).getTag())) {
                return element;
            }
        }
        return null;
    }

    /** Adds all elements of the given collection. */
    public void addElems(Collection elements) {
        addAll(elements);
    }
}
