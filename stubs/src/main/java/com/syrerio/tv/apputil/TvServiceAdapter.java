// Plain stand-in of the topology viewer's service locator (outside code not served): it hands
// out the product, meta data and model data services of the stand-in viewer.
package com.syrerio.tv.apputil;

public final class TvServiceAdapter {

    private static final TvProductService PRODUCT_SERVICE = new TvProductService();
    private static final TvMetaDataService META_DATA_SERVICE = new TvMetaDataService();
    private static final TvModelDataService MODEL_DATA_SERVICE = new TvModelDataService();

    private TvServiceAdapter() {
    }

    public static TvProductService getProductService() {
        return PRODUCT_SERVICE;
    }

    public static TvMetaDataService getMetaDataService() {
        return META_DATA_SERVICE;
    }

    public static TvModelDataService getModelDataService() {
        return MODEL_DATA_SERVICE;
    }
}
