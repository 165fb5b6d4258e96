// Plain stand-in of the topology viewer's product service (outside code not served); helper type
// of this stand-in: registers an application and hands back the stand-in application.
package com.syrerio.tv.apputil;

import com.syrerio.tv.api.ITvApp;
import com.syrerio.tv.api.ITvAppSupport;
import com.syrerio.tv.api.TvListOfInstanceLists;
import com.syrerio.tv.reuse.gen.MetaDataList;
import com.syrerio.tv.reuse.gen.Product;

public class TvProductService {

    public ITvApp registerApplication(Product product, ITvAppSupport support,
            MetaDataList metaDataList, TvListOfInstanceLists instanceLists) {
        return new TvPlainApp(product, support, metaDataList, instanceLists);
    }
}
