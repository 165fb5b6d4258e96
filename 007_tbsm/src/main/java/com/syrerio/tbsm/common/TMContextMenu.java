package com.syrerio.tbsm.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class contains information about a context menu.
 *  
 *  
 */
public class TMContextMenu implements TMConstants, Serializable {

    private final static String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    private final static String CLASS_NAME =
        TMContextMenu.class.getName();

    static final long serialVersionUID = -8200212760219021331L;

    /**
     * Version number of this context menu data.
     */
    private Integer fVersionNo = new Integer(0);

    /**
     * The key of the resource for which this context menu is opened
     */
    private String fResourceKey = null;

    /**
     * The ids of the menu items that belong to this context menu
     */
    private List fItems = null;

    /**
     * Constructs a <code>TMContextMenu</code> for a resource
     * @param resourceKey resource for which this context menu is opened
     * 
     */
    public TMContextMenu(TMResourceKey resourceKey) {
        // Only the string form of the key is kept, so a null key throws NullPointerException here.
        fResourceKey = resourceKey.toString();
    }

    /**
     * Gets the resource key
     * 
     * @return the key of the resource for which this context menu is opened
     */
    public String getKey() {
        return fResourceKey;
    }

    /**
     * Gets the ids of the menu items that belong to this context menu
     * 
     * @return the ids of the menu items that belong to this context menu
     */
    public List getItemIds() {
        // The list is created on first use, and the live field is returned, so callers add item
        // ids through the returned list.
        if (fItems == null) {
            fItems = new ArrayList();
        }
        return fItems;
    }

    /**
     * sets the version of the menu items that belong to this context menu
     * 
     * @param versionNo the version of the menu items that belong to this context menu
     */
    public void setVersion(Integer versionNo) {
        fVersionNo = versionNo;
    }

    /**
     * Gets the version of the menu items 
     * 
     * @return the version of the menu items that belong to this context menu
     */
    public Integer getVersion() {
        return fVersionNo;
    }

    /**
     * Returns a string representation of the object.
     * 
     * @return a string version of the context menu
     * 
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("TMContextMenu VersionNo: ").append(fVersionNo).append(
            " ResourceKey:").append(fResourceKey).append(" Items:");
        // This does not create the list, so an empty menu ends with "Items:" and nothing after it.
        if (fItems != null) {
            Iterator iter = fItems.iterator();
            while (iter.hasNext()) {
                buffer.append(" ").append(iter.next());
            }
        }
        return buffer.toString();
    }

}
