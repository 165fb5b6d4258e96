/*
 * An embedded view that runs the "VMGetScheduledTasks" request. Whatever labelKey is given, its
 * label then shows the bundle text for "s1801".
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.view.UIEmbeddedView;

public class UITableTasks extends UIEmbeddedView {

	private static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of Acme\n" +
		"5724-C51\n" +
		"(C) Copyright by Acme Ltd. 2001, 2003.  All rights reserved.\n\n" +
		"US Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";

public UITableTasks(String labelKey) {

   super("VMGetScheduledTasks", labelKey);
   getLabel().setText(TMServices.getTextBundle().getText("s1801"));
}
/**
 * Adds nothing to the superclass save; its result is returned as is.
 */
protected boolean saveData() 
{
    return super.saveData();
}
}
