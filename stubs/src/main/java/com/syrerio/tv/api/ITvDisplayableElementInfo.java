// Plain stand-in of the topology viewer's element description (outside code not served):
// the element under the mouse, handed to tool-tip callbacks and layer plug-ins.
package com.syrerio.tv.api;

public interface ITvDisplayableElementInfo {

    /** getType() of a node. */
    int TYPE_NODE = 100;
    /** getType() of a link for a resource. */
    int TYPE_LINK = 200;
    /** getType() of a connection link. */
    int TYPE_CONNECTION = 201;

    Object getElement();

    String getName();

    int getType();

    /** The resource the element stands for (null for a connection link). */
    Object getRes();
}
