package com.syrerio.tbsm.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * TMContextMenu holds the context menu item ids for a resource.
 */
public class TMContextMenu implements TMConstants, Serializable {

    private static final String COPYRIGHT =
            TBSM_COPYRIGHT;

    private static final String CLASS_NAME = TMContextMenu.class.getName();

	final static long serialVersionUID	= -8200212760219021331L;

    /**
     * The version starts at 0. setVersion accepts null, so getVersion may return null.
     */
    private Integer fVersionNo	   = new Integer(0);
    private String fResourceKey	   = null;
    /**
     * Any object may be stored. For the menu to serialize, every item must itself be serializable.
     */
    private List    fItems         = null;

    /**
     * Construct a new context menu object for a resource
     * @see TMResourceKey
     * @param aResourceKey identifies the context object
     */
    public TMContextMenu(TMResourceKey aResourceKey) {
        // Only the string form of the key is kept. A null key throws NullPointerException here.
        fResourceKey = aResourceKey.toString();
    }

    /**
     * Return the resource key associated with this context menu.
     * @return the resource key
     * @see TMResourceKey
     */
    public String getKey() {
        return fResourceKey;
    }

    /**
     * Return the list of item ids of this context menu, created on first use.
     * @return Returns a List of item ids
     */
    public List getItemIds() {
        // The list is created on first request and returned live, so callers add item ids directly
        // to it.
        if (fItems == null) {
            fItems = new ArrayList();
        }
        return fItems;
    }

    /**
     * Set the version number associated with this context menu.
     * @param aVersion the version number
     */
    public void setVersion (Integer aVersion) {
        fVersionNo = aVersion;
    }

    /**
     * Get the version number associated with this context menu.
     * @return the version number
     */
    public Integer getVersion() {
        return fVersionNo;
    }

    /**
     * Prepare a string buffer with all class contents.
     * @return String
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("TMContextMenu VersionNo: ").append(fVersionNo);
        sb.append(" ResourceKey:").append(fResourceKey);
        sb.append(" Items:");
        // If the items were never requested, nothing follows "Items:".
        if (fItems != null) {
			for (Iterator dataIt = fItems.iterator(); dataIt.hasNext(); ) {
            	Object data = dataIt.next();
				sb.append(" ").append(data);
			}
        }
        return sb.toString();
    }

}
