// Plain stand-in of the topology viewer's viewer interface (outside code not served).
package com.syrerio.tv.api;

import com.syrerio.tv.api.cmd.ATvCmd;
import com.syrerio.tv.api.cmd.TvCmdData;
import javax.swing.JComponent;

public interface ITvViewer {

    TvCmdData executeCmd(ATvCmd cmd);

    JComponent getGuiComponent();

    void realizeGuiComponent();

    ITvModel getModel();
}
