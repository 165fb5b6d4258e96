// Plain stand-in of the topology viewer's layer drawing context (outside code not served).
package com.syrerio.tv.api;

public interface ITvLayerInfo {

    ITvDisplayableElementInfo getDEI();

    /** The zoom in percent. */
    int getZoomLevel();

    int getZoomedWidth(int width);

    int getZoomedHeight(int height);
}
