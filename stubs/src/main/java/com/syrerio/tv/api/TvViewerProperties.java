// Stand-in replacement of the topology viewer's viewer properties (outside code not served);
// a property map.
package com.syrerio.tv.api;

import com.syrerio.tv.reuse.gen.DataMap;

public class TvViewerProperties extends DataMap {
}
