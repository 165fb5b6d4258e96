// Plain stand-in of the topology viewer's application (outside code not served): it keeps the
// registered product, support, meta data and instance lists, the property layers, and creates
// stand-in viewers.
package com.syrerio.tv.apputil;

import com.syrerio.tv.api.ITvApp;
import com.syrerio.tv.api.ITvAppSupport;
import com.syrerio.tv.api.ITvCmdEnv;
import com.syrerio.tv.api.ITvViewer;
import com.syrerio.tv.api.TvListOfInstanceLists;
import com.syrerio.tv.api.TvPropertyLayers;
import com.syrerio.tv.api.TvResTypeList;
import com.syrerio.tv.api.TvViewerProperties;
import com.syrerio.tv.api.cmd.ATvCmd;
import com.syrerio.tv.api.cmd.TvCmdData;
import com.syrerio.tv.reuse.gen.MetaDataList;
import com.syrerio.tv.reuse.gen.Product;

public class TvPlainApp implements ITvApp, ITvCmdEnv {

    private final Product product;
    private final ITvAppSupport support;
    private final MetaDataList metaDataList;
    private final TvListOfInstanceLists instanceLists;
    private final TvPropertyLayers appProperties = new TvPropertyLayers();
    private final TvPropertyLayers viewerProperties = new TvPropertyLayers();

    public TvPlainApp(Product product, ITvAppSupport support, MetaDataList metaDataList,
            TvListOfInstanceLists instanceLists) {
        this.product = product;
        this.support = support;
        this.metaDataList = metaDataList;
        this.instanceLists = instanceLists;
        if (instanceLists.findList("list.restype") == null) {
            instanceLists.add(new TvResTypeList());
        }
    }

    public ITvViewer createViewer(TvViewerCallbacksAdapter callbacks, TvViewerProperties properties) {
        return new TvPlainViewer(this, callbacks, properties);
    }

    public TvResTypeList getResTypeList() {
        return (TvResTypeList) instanceLists.findList("list.restype");
    }

    public TvPropertyLayers getAppProperties() {
        return appProperties;
    }

    public TvPropertyLayers getViewerProperties() {
        return viewerProperties;
    }

    public ITvAppSupport getSupport() {
        return support;
    }

    public Product getProduct() {
        return product;
    }

    public MetaDataList getMetaDataList() {
        return metaDataList;
    }

    public TvCmdData executeCmd(ATvCmd cmd) {
        TvCmdData cd = new TvCmdData(this);
        cmd.graphicImpl(cd);
        return cd;
    }
}
