/*
 * Holds a resource together with a descendant depth, both fixed at construction, plus a resource
 * list that callers fill in later through setResourceList. toString joins the resource key and the
 * depth into one comma-separated string.
 */
package com.syrerio.tbsm.common;

import java.util.Collection;

/**
 * An evaluation of the contents and descendents of a TMResource.
 * <p>
 */
public class TMTreeNodeExpansion implements TMConstants
{
	private static final String COPYRIGHT =
		  "\n\nLicensed Materials - Property of Example Corp.\n" +
		  "5724-C51\n" +
		  "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
		  "US Government Users Restricted Rights - Use, duplication, or\n" +
		  "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    
	private static final String CLASS_NAME = TMTreeNodeExpansion.class.getName();
	TMResource fResource = null;
	int fDepth = 0;
	/**
	 * Stays null until setResourceList is called, and the reference passed in is stored as given.
	 */
	Collection fResourceList = null;

	public TMTreeNodeExpansion(TMResource resource, int descendantDepth)
	{
		this.fResource = resource;
		this.fDepth = descendantDepth;
	}
	public final TMResource getResource() { return fResource; }
	/** The resource list, or null if none has been set yet. */
	public final Collection getResourceList() { return fResourceList; }
	public void setResourceList(Collection c) { fResourceList = c; }
	public final int getDepth() { return fDepth; }
	public String toString()
	{
		String resourceKey;
		// Any exception from reading the key, including a null resource, falls back to a fixed
		// placeholder so toString still returns a string; key "42" at depth 3 gives "42,3".
		try { resourceKey = fResource.getKey().toString(); }
		catch (Exception e) { resourceKey = "0000000000"; }
		return resourceKey + "," + String.valueOf(getDepth());
	}
}
