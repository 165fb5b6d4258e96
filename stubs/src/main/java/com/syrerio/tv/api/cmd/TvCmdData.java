// Stand-in replacement of the topology viewer's command data (outside code not served): the
// values commands leave for each other and for the caller ("cd.vcl", "cd.graphic.zoom", ...).
package com.syrerio.tv.api.cmd;

import com.syrerio.tv.api.ITvCmdEnv;
import com.syrerio.tv.reuse.gen.SimpleData;

public class TvCmdData extends SimpleData {

    private final ITvCmdEnv viewer;
    private long rc = 0L;

    public TvCmdData(ITvCmdEnv viewer) {
        this.viewer = viewer;
    }

    public ITvCmdEnv getViewer() {
        return viewer;
    }

    public void set(String key, Object value) {
        put(key, value);
    }

    public long getRC() {
        return rc;
    }

    public void setRC(long rc) {
        this.rc = rc;
    }
}
