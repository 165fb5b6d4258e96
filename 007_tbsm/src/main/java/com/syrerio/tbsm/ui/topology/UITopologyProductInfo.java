package com.syrerio.tbsm.ui.topology;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tv.reuse.gen.Product;

/** 
	Provides product name, acronym and VRM information.
	
**/

public class UITopologyProductInfo extends Product implements TMConstants, MessageConstants {

	private static final String COPYRIGHT =
		"\n\n" + 
		"Licensed Materials - Property of Example Co." + "\n" +
		"5724-C51" + "\n" +
		"(C) Copyright by Example Co. 2001, 2003.  All rights reserved." + "\n\n" +
		"US Government Users Restricted Rights - Use, duplication, or" + "\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Co." + "\n\n";
	
	private static final String CLASS_NAME = UITopologyProductInfo.class.getName();

	/**
	 * Performs the needed initialization.
	 */
	public UITopologyProductInfo() {
		
		// Product acronym, name, and VRM string are static
		setString("product.name", "TBSM Console");
		setString("product.acronym", "TBSM");
		setString("vrm", "2.1.1");

	}
}
