// Plain stand-in of the topology viewer's application support interface (outside code not
// served); the console implements it (UITopologyApplicationSupport). Only the member the
// stand-in viewer calls is declared.
package com.syrerio.tv.api;

import javax.swing.ImageIcon;

public interface ITvAppSupport {

    /** The icon of a resource type. */
    ImageIcon getResourceIcon(String resourceCID);
}
