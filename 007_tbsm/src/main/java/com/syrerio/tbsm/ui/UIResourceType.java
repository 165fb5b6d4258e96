package com.syrerio.tbsm.ui;

import com.syrerio.tbsm.common.TMConstants;

/**
 * An object that represents a ResourceType and it's icon.
 */
public class UIResourceType implements TMConstants
{
    // Copyright notice
    private static final String COPYRIGHT = 
        "Licensed Materials - Property of Acme Software\n" +
        "5698-BSM\n" +
        "(C)Copyright by Acme Software, a Globex Company 2001.\n" +
        "All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication \n" +
        "or disclosure restricted by GSA ADP Schedule Contract with Globex Inc.";

    /**
     * Both fields hold whatever the constructor or setters receive, including null.
     */
    private String iconName_ = null;
    private String label_ = null;
 

    /**
     * Creates a resource type with the given label and icon name.
     */
    public UIResourceType(String label, String iconName)
    {
        super();

        // The setters are final, so calling them from the constructor cannot reach a subclass
        // override.
        setLabel(label);
        setIconName(iconName);
    }
    /**
     * @return the label
     */
    public final String getLabel()
    {
        return label_;
    }
    /**
     * @return the icon name
     */
    public final String getIconName()
    {
        return iconName_;
    }
     
    /**
     * @param newLabel the label
     */
    public final void setLabel(String newLabel)
    {
        label_ = newLabel;
    }
    /**
     * @param newIconName the icon name
     */
    public final void setIconName(String newIconName)
    {
        iconName_ = newIconName;
    }
    /**
     * Returns the label
     */
    public final String toString()
    {
        // Returns null when the label is null.
        return getLabel();
    }
}
