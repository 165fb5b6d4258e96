// Stand-in replacement of the topology viewer's layered properties (outside code not served);
// helper type of this replacement: property maps laid over the defaults, the last layer added
// winning.
package com.syrerio.tv.api;

import com.syrerio.tv.reuse.gen.DataMap;
import java.util.ArrayList;
import java.util.List;

public class TvPropertyLayers {

    private final List layers = new ArrayList();

    public void addLayer(DataMap layer) {
        layers.add(layer);
    }

    /** The map of the topmost layer that defines the key, or null. */
    public DataMap find(String key) {
        for (int i = layers.size() - 1; i >= 0; i--) {
            DataMap layer = (DataMap) layers.get(i);
            if (layer.isDefined(key)) {
                return layer;
            }
        }
        return null;
    }
}
