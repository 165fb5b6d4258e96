/*
 * An embedded view bound to the "VMGetMessages" source through its parent constructor, which only
 * labels itself with localized text.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.view.UIEmbeddedView;

/**
 *  Property sheet message list panel.
 */
public class UITableMessages extends UIEmbeddedView
{
    private static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Sample Vendor\n" +
            "5724-C51\n" +
            "(C) Copyright by Sample Vendor 2001, 2003.  All rights reserved.\n\n" +
            "US Government Users Restricted Rights - Use, duplication, or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

    /**
     *  constructor - defines a panel to display property sheet message list
     *      information
     */
    public UITableMessages()
    {
        super("VMGetMessages");
        // The label text is looked up once, at construction.
        this.getLabel().setText(TMServices.getTextBundle().getText("s1110"));

    }
}
