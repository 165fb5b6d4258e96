package com.syrerio.tbsm.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Helpers for selecting the root and child resources of a collection.
 */
public class TMResourceList implements TMConstants, TMViewColumnNames {

	  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";


	/**
	 * The root node in a collection is at generation 0
	 * @param col Collection of TMResources
	 * @param bRemove Whether to remove the root elements from the collection
	 * @return List of the root elements of the collection (often just one element)
	 */
	public static Collection getRoot(Collection col, boolean bRemove) 
	{
		// Every generation-0 resource is returned, in iteration order. With bRemove the
		// collection's iterator must support remove.
		Collection root = new ArrayList();
		for (Iterator it = col.iterator(); it.hasNext(); )
		{
			TMResource res = (TMResource) it.next();
			if (res.getAttributes().getInt("generation") == 0)
			{
				root.add(res);
				if (bRemove) // Optional remove
				  	it.remove();
			}
		}
		
		return root;
	}

	/**
	 * Children are one generation below the parent and have a nodeID starting with the parent's nodeID
	 * @param col Collection of TMResources
	 * @param parent The parent resource
	 * @param bRemove Whether to remove the children from the collection
	 * @return List of the child elements of the parent
	 */
	public static Collection getChildren(Collection col, TMResource parent, boolean bRemove) 
	{
		Collection children = new ArrayList();
		int parGen = parent.getAttributes().getInt("generation");
		String parNodeID = parent.getAttributes().getNodeID();
		for (Iterator it = col.iterator(); it.hasNext(); )
		{
			TMResource child = (TMResource) it.next();
			// A child must be exactly one generation below the parent and its node ID must start
			// with the parent's. For example, parent "00001" at generation 0 matches "00001.00003"
			// at generation 1.
			if (child.getAttributes().getInt("generation") == parGen+1)
			{
				if (child.getAttributes().getNodeID().startsWith(parNodeID))
				{
					children.add(child);
					if (bRemove) // Optional remove
					  	it.remove();
				}
			}
		}
		
		return children;
	}

}
