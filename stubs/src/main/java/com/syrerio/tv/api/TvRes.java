// Stand-in replacement of the topology viewer's resource (outside code not served);
// a small working replacement that stores the values it is given.
package com.syrerio.tv.api;

import com.syrerio.tv.reuse.gen.Attributes;
import com.syrerio.tv.reuse.gen.MetaData;
import java.sql.Timestamp;

public class TvRes extends ATvMetaDataBasedInstance {

    public TvRes(MetaData metaData, String tag, String name, String resTypeTag, long status,
            Timestamp time, Attributes attributes) {
        super(metaData, tag);
        setString("name", name);
        setString("ref.type", resTypeTag);
        setNumber("status", status);
        setObject("time", time);
        setObject("att.gen", attributes);
    }

    public String getName() {
        return getString("name");
    }

    public void setName(String name) {
        setString("name", name);
    }

    public String getResTypeRefTag() {
        return getString("ref.type");
    }

    public long getStatus() {
        return getNumber("status");
    }

    public void setStatus(long status) {
        setNumber("status", status);
    }
}
