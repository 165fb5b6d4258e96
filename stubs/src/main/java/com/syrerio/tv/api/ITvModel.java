// Plain stand-in of the topology viewer's model (outside code not served); helper type of this
// stand-in: the content shown by a viewer.
package com.syrerio.tv.api;

public interface ITvModel {

    TvViewerContentList getModelData();

    void setModelData(TvViewerContentList modelData);
}
