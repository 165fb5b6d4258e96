// Stand-in replacement of the topology viewer's resource type (outside code not served);
// a small working replacement that stores the values it is given.
package com.syrerio.tv.api;

import com.syrerio.tv.reuse.gen.Attributes;
import com.syrerio.tv.reuse.gen.MetaData;

public class TvResType extends ATvMetaDataBasedInstance {

    public TvResType(MetaData metaData, String tag, String largeIcon, String smallIcon,
            Attributes attributes, String name) {
        super(metaData, tag);
        setString("icon.large", largeIcon);
        setString("icon.small", smallIcon);
        setObject("att.gen", attributes);
        setString("name", name);
        setNumber("line.width", 1L);
    }

    public int getLineWidth() {
        return (int) getNumber("line.width");
    }
}
