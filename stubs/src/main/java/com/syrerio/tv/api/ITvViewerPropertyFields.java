// Plain stand-in of the topology viewer's viewer property constants (outside code not served).
package com.syrerio.tv.api;

public interface ITvViewerPropertyFields {

    /** Value of "dnd.drag.actions": dragged elements are copied. */
    String DND_COPY = "copy";

    /** Drop actions accepted by a drop target: copy, link or move. */
    int DND_COPY_LINK_MOVE = 3;
}
