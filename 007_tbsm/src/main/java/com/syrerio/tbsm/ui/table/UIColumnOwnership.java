package com.syrerio.tbsm.ui.table;

import com.syrerio.pfdk.uil.sftable.UilSimpleBooleanFilter;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.view.UIViewContainer;

public class UIColumnOwnership extends UIViewColumn implements TMConstants, MessageConstants {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Software\n5698-BSM\n(C)Copyright by Example Software, an Example Holdings Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Example Holdings Corp.";
	
	private final int DEFAULT_WIDTH = 20;
	
	/**
	 * Require that the column is only a boolean.
	 */
	
	public UIColumnOwnership(TMViewColumn props,UIViewContainer viewContainer) {
	    super(props);
	
	    // The Boolean class pairs with the boolean filter. Display goes through the ownership
	    // renderer, which shows an icon for true.
	    this.setColumnClass(Boolean.class);
	    
		this.setTableCellRenderer(new UIColumnOwnershipCellRenderer(viewContainer));
	 	this.setFilter(new UilSimpleBooleanFilter());
	    this.setPreferredWidth(DEFAULT_WIDTH);
	}
	
	/**
	 * Returns a Boolean on whether or not the resource has an ownership note.
	 * @param res The resource that we're testing.
	 * @return A Boolean set to true or false.
	 */
	 public Object getValue(TMResource res) {
	
	   // Never null, so a resource without an ownership note shows false rather than an empty
	   // cell.
	   return new Boolean(res.getAttributes().hasOwnershipNote());
	}
}
