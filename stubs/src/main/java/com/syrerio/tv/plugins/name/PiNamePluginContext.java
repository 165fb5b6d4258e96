// Plain stand-in of the topology viewer's name plug-in context (outside code not served): the
// element whose name is being shown.
package com.syrerio.tv.plugins.name;

import com.syrerio.tv.api.ITvDisplayableElementInfo;

public class PiNamePluginContext {

    public ITvDisplayableElementInfo ivDEI;
}
