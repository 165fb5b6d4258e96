package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.view.UIEmbeddedView;

/**
 * Tabular view bound to "VMGetCICSPlexAggregation". Its label text comes from the text bundle.
 */
public class UITableCICSPlexAggregation extends UIEmbeddedView {


    private static final String COPYRIGHT =
"\n\nLicensed Materials - Property of Example Software Co.\n" +
"5724-C51\n" +
"(C) Copyright by Example Software Co. 2001, 2003.  All rights reserved.\n\n" +
"US Government Users Restricted Rights - Use, duplication, or\n" +
"disclosure restricted by GSA ADP Schedule Contract with Example Software Co.\n\n";



    /**
     * Tabular CICSPlex aggregation view
     *
     */
    public UITableCICSPlexAggregation() {

        //
        // Set up view
        //
        super("VMGetCICSPlexAggregation");

        //
        // Set up label
        //
        getLabel().setText(TMServices.getTextBundle().getText("s1888"));

    }


    /**
     * Save data for view
     *
     * @return true for success, otherwise false
     */
    protected boolean saveData() {
        // Adds nothing to the inherited save. The result is that of UIEmbeddedView.
        return super.saveData();
    }
}
