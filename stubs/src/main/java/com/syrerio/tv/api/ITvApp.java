// Plain stand-in of the topology viewer's application interface (outside code not served).
package com.syrerio.tv.api;

import com.syrerio.tv.apputil.TvViewerCallbacksAdapter;

public interface ITvApp {

    ITvViewer createViewer(TvViewerCallbacksAdapter callbacks, TvViewerProperties properties);

    TvResTypeList getResTypeList();

    TvPropertyLayers getAppProperties();

    TvPropertyLayers getViewerProperties();
}
