// Plain stand-in of the topology viewer's command data constants (outside code not served);
// the console reads none of its constants.
package com.syrerio.tv.api.cmd;

public interface ITvCmdDataFields {
}
