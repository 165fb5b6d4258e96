// Plain stand-in of the topology viewer's command environment (outside code not served).
package com.syrerio.tv.api;

import com.syrerio.tv.api.cmd.ATvCmd;
import com.syrerio.tv.api.cmd.TvCmdData;

public interface ITvCmdEnv {

    TvCmdData executeCmd(ATvCmd cmd);
}
