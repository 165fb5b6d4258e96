// Stand-in replacement of the topology viewer's resource update (outside code not served);
// a small working replacement: the new name and status of one resource, applied by the viewer.
package com.syrerio.tv.api;

public class TvResUpdate extends ATvMetaDataBasedInstance {

    public TvResUpdate(TvRes res) {
        super(res.getMetaData(), res.getTag());
    }

    public void setName(String name) {
        setString("name", name);
    }

    public void setStatus(long status) {
        setNumber("status", status);
    }
}
