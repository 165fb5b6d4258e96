/*
 * Adds a UIResource and an integer tool-tip type to an image component, and returns both through
 * the UIWithToolTips getters. Each public constructor hands the image arguments, if any, to the
 * matching UIGuiScaledImage constructor and then stores the two values. The resource can be
 * replaced later, but the tool-tip type is fixed once the object is built. toString adds both
 * values to the superclass text for debugging.
 */
package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMLaunchConstants;
import com.syrerio.tbsm.ui.view.UIResource;
import com.syrerio.tbsm.ui.view.UIWithToolTips;

import javax.swing.ImageIcon;

/**
 *  The base class for anything that needs a tooltip from a UIResource and supports 
 *  displaying a scaled ImageIcon. 
 */
public class UIGuiImageWithToolTip extends UIGuiScaledImage implements UIWithToolTips, TMLaunchConstants {

	private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

    private static final String CLASS_NAME = UIGuiImageWithToolTip.class.getName();
    /**
     * May be null; toString prints it as "null" in that case.
     */
    private UIResource      uiresource_ = null;
    /**
     * No setter exists, so only a constructor sets this value.
     */
    private int             toolTipType_ = 0;
    
    /**
     * Private, so the only path to a no-image object is the resource-and-type constructor, which
     * goes through the superclass no-argument constructor.
     */
    private UIGuiImageWithToolTip() {
    }

    public UIGuiImageWithToolTip( UIResource uiresource, int toolTipType )
        {
            this();
            uiresource_ = uiresource;
            toolTipType_ = toolTipType;
        }
    
    public UIGuiImageWithToolTip( ImageIcon image, UIResource uiresource, int toolTipType ) {
        super( image );
        uiresource_ = uiresource;
        toolTipType_ = toolTipType;
    }
    
    public UIGuiImageWithToolTip( ImageIcon image, ImageIcon selectedImage, UIResource uiresource, int toolTipType ) {
        super( image, selectedImage );
        uiresource_ = uiresource;
        toolTipType_ = toolTipType;
    }
    
    public UIGuiImageWithToolTip( ImageIcon image, boolean isDisabled, UIResource uiresource, int toolTipType ) {
        super( image, isDisabled );
        uiresource_ = uiresource;
        toolTipType_ = toolTipType;
    }
        
    
    /////////////////////////////////////////////////////////////////////////////
    //  PUBLIC METHODS
    /////////////////////////////////////////////////////////////////////////////
    
    
    /*
     * (non-Javadoc)
     * @see com.syrerio.tbsm.ui.view.UIWithToolTips#getToolTipType()
     */
    public int getToolTipType() {
        return toolTipType_;
    }      
    
    /*
     * (non-Javadoc)
     * @see com.syrerio.tbsm.ui.view.UIWithToolTips#getUIResource()
     */
    public UIResource getUIResource() {
        return uiresource_;
    }
  
    /*
     * (non-Javadoc)
     * @see com.syrerio.tbsm.ui.view.UIWithToolTips#setUIResource()
     */
    public void setUIResource( UIResource resource ) {
        uiresource_ = resource;
    }    
    
    //////////////////////////////////////////////////////////////////////////////
    // UTILITY
    //////////////////////////////////////////////////////////////////////////////
    public String toString() {
        // Each value sits on its own new line and is wrapped in double quotes; a tool-tip type of
        // 3 shows as toolTipType = "3".
        StringBuffer buff = new StringBuffer();
            
        buff.append("\n");
        buff.append(super.toString());
        
        buff.append("\n uiresource = ");
        buff.append('"');
        if (getUIResource() != null)
            buff.append(getUIResource().toString());
        else
            buff.append("null");
        buff.append('"');

        buff.append("\n toolTipType = \"");
        buff.append(Integer.toString(getToolTipType()));
        buff.append('"');
        
        return buff.toString();
    }
    
}
