// Plain stand-in of the topology viewer's command TvAnyFind (outside code not served): it leaves
// the elements whose name meets the criteria under "cd.vcl".
package com.syrerio.tv.api.cmd;

public class TvAnyFind extends ATvCmd {

    private final TvNameFindCriteria criteria;

    public TvAnyFind(TvNameFindCriteria criteria) {
        super("graphic");
        this.criteria = criteria;
    }

    public void graphicImpl(TvCmdData cd) {
        cd.set("cd.vcl", viewer(cd).find(criteria));
    }
}
