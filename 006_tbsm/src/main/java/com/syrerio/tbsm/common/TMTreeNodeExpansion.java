package com.syrerio.tbsm.common;

import java.util.Collection;

/**
 * This class is used to expand resources in TreeNodes.
 * It keeps track of the expansion depth and resource
 */
public class TMTreeNodeExpansion implements TMConstants {
	private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Software\n" + "5698-BSM\n"
			+ "(C)Copyright by Northwind Software, a Contoso Holdings Company 2001.\n" + "All Rights Reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication \n"
			+ "or disclosure restricted by GSA ADP Schedule Contract with Contoso Holdings.";
	private static final String CLASS_NAME = TMTreeNodeExpansion.class.getName();

	TMResource fResource = null;
	int fDepth = 0;
	Collection fResourceList = null;

	/**
	 * Constructor for TMTreeNodeExpansion.
	 * @param resource
	 * @param aDepth
	 */
	public TMTreeNodeExpansion(TMResource resource, int aDepth) {
		super();
		fResource = resource;
		fDepth = aDepth;
	}
	
	/**
	 * Returns the Resource.
	 * @return TMResource
	 */
	public final TMResource getResource() {
		return fResource;
	}
	
	/**
	 * Returns the Resource List.
	 * @return List of Members of the Resource
	 */
	public final Collection getResourceList() {
		return fResourceList;
	}

	/**
	 * Sets the Resource List
	 * @param list List of Object
	 */
	public void setResourceList(Collection list) {
		fResourceList = list;
	}
	
	/**
	 * Returns the Expansion Depth
	 * @return int
	 */
	public final int getDepth() {
		return fDepth;
	}

	/**
	 * Returns a String decription of instance
	 * @return String
	 */
	public String toString() {
		String key = null;
		try {
			// Any failure, including a null resource or a null key, falls back to a fixed
			// placeholder key string.
			key = fResource.getKey().toString();
		} catch (Exception e) {
			key = "0000000000";
		}
		// For example, depth 2 gives "<key>,2".
		return key + "," + String.valueOf(getDepth());
	}
}
