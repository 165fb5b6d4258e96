// Stand-in replacement of the topology viewer's meta data service (outside code not served);
// helper type of this replacement: the standard meta data, one tagged list of fields per list kind.
package com.syrerio.tv.apputil;

import com.syrerio.tv.reuse.gen.MetaData;
import com.syrerio.tv.reuse.gen.MetaDataList;

public class TvMetaDataService {

    public MetaDataList listOfStandardMetaData(boolean withUpdates) {
        MetaDataList list = new MetaDataList();
        list.add(standardResMetaData(withUpdates));
        list.add(standardResTypeMetaData());
        if (withUpdates) {
            list.add(standardResUpdateMetaData(withUpdates));
        }
        list.add(standardStatusMetaData(withUpdates));
        return list;
    }

    public MetaData standardResMetaData(boolean withUpdates) {
        MetaData metaData = new MetaData("list.res");
        metaData.add(new MetaData.STR("tag"));
        MetaData.STR name = new MetaData.STR("name");
        name.setNumber("min.n", 1L);
        metaData.add(name);
        metaData.add(new MetaData.STR("ref.type"));
        metaData.add(new MetaData.NUM("status"));
        metaData.add(new MetaData.OBJ("time"));
        metaData.add(new MetaData.OBJ("att.gen"));
        return metaData;
    }

    public MetaData standardResTypeMetaData() {
        MetaData metaData = new MetaData("list.restype");
        metaData.add(new MetaData.STR("tag"));
        metaData.add(new MetaData.STR("name"));
        metaData.add(new MetaData.STR("icon.large"));
        metaData.add(new MetaData.STR("icon.small"));
        metaData.add(new MetaData.NUM("line.width"));
        metaData.add(new MetaData.OBJ("att.gen"));
        return metaData;
    }

    public MetaData standardResUpdateMetaData(boolean withUpdates) {
        MetaData metaData = new MetaData("list.update");
        metaData.add(new MetaData.STR("tag"));
        metaData.add(new MetaData.STR("name"));
        metaData.add(new MetaData.NUM("status"));
        return metaData;
    }

    public MetaData standardStatusMetaData(boolean withUpdates) {
        MetaData metaData = new MetaData("list.status");
        metaData.add(new MetaData.STR("tag"));
        metaData.add(new MetaData.OBJ("color"));
        return metaData;
    }
}
