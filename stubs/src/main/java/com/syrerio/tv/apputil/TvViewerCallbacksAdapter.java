// Plain stand-in of the topology viewer's callback adapter (outside code not served): the base
// of the console's callbacks; all callbacks are those of TvNullViewerCallbacksAdapter.
package com.syrerio.tv.apputil;

public class TvViewerCallbacksAdapter extends TvNullViewerCallbacksAdapter {
}
