// Stand-in replacement of the topology viewer's meta data (outside code not served);
// a small working replacement: a tagged list of field descriptors.
package com.syrerio.tv.reuse.gen;

import com.syrerio.tv.reuse.coll.ITagged;
import com.syrerio.tv.reuse.coll.TaggedList;

public class MetaData extends TaggedList {

    public MetaData(String tag) {
        super(tag);
    }

    /** A field descriptor; its properties (for example "min.n") are kept in the map. */
    public static class AField extends DataMap implements ITagged {

        public AField(String tag) {
            setString("tag", tag);
        }

        public String getTag() {
            return getString("tag");
        }
    }

    /** A field holding an object value. */
    public static class OBJ extends AField {

        public OBJ(String tag) {
            super(tag);
        }
    }

    /** A field holding a text value. */
    public static class STR extends AField {

        public STR(String tag) {
            super(tag);
        }
    }

    /** A field holding a number value. */
    public static class NUM extends AField {

        public NUM(String tag) {
            super(tag);
        }
    }
}
