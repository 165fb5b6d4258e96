package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.view.UIEmbeddedView;

/**
 *  Property sheet summary notes list panel.
 */
public class UITableNotes extends UIEmbeddedView
{
    private static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Sample Vendor\n" +
            "5724-C51\n" +
            "(C) Copyright by Sample Vendor 2001, 2003.  All rights reserved.\n\n" +
            "US Government Users Restricted Rights - Use, duplication, or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

    /**
     *  constructor - defines a panel to display properties of summary
     *      notes for property sheet
     */
    public UITableNotes()
    {
        // The parent is given the summary notes request name. The label comes from the text
        // bundle.
        super("VMGetSummaryNotes");
        this.getLabel().setText(TMServices.getTextBundle().getText("s1109"));

    }


    /**
     *  save modified data
     *
     *  @return  success - true, failure - false
     *
     */
    protected boolean saveData()
    {
        // Delegates unchanged to the parent and returns its success flag.
        return super.saveData();
    }
}
