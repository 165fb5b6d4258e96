package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.topology.ITopologyConstants;
import com.syrerio.tbsm.ui.view.UIHyperViewPainter;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * This class encapsulates the default settings for foreground and background
 * colors of different event display areas, such as the map view, event
 * console, etc.
 * 
 *************************************************************************** */
public class UIDefaultDisplayColors implements MessageConstants, TMConstants {
    private static final String COPYRIGHT =

        "\n\nLicensed Materials - Property of Acme Software Inc.\n5724-C51\n"
            + "(C) Copyright by Acme Software Inc. 2001, 2003.  All rights reserved.\n\n"
            + "US Government Users Restricted Rights - Use, duplication, or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Acme Software Inc.\n\n";

    private static final String CLASS_NAME = UIDefaultDisplayColors.class.getName();

      /***************************************************************************
    * Constructor
    ***************************************************************************** */
    public UIDefaultDisplayColors()
    {
        super();
    }
	/**
	 * Return the default background color for specified objectType.
     *<p>
     * 
     * The color is obtained from the current look and feel or from the
     * view defaults.
     *<p>
     * 
     * @param      objectType display object type (1 to 4)
     * @return java.awt.Color, or null for an unknown objectType
	 */
	public static java.awt.Color getBackgroundColor(int objectType) {

		// Types 1 and 2 share the tree background, and types 3 and 4 use their view defaults. Any
		// other value returns null, so callers must supply their own default.
		Color returnValue = null;
		switch (objectType) {
			case 1 :
				// Copying through getRGB gives a plain opaque Color rather than the look and
				// feel's own instance, so Swing's updateUI does not replace it on a look and feel
				// change. A look and feel without Tree.textBackground makes this throw
				// NullPointerException.
				returnValue = new Color(UIManager.getColor("Tree.textBackground").getRGB());
				break;
			case 2 :
				returnValue = new Color(UIManager.getColor("Tree.textBackground").getRGB());
				break;
			case 3 :
				returnValue = UIHyperViewPainter.BACKGROUND_COLOR;			
				break;
			case 4 :
				returnValue = ITopologyConstants.TOPOLOGY_DEFAULT_BACKGROUND_COLOR;
				break;
			default :
				;
		}
		return returnValue;
	}

	/**
	 * Return the default foreground color for specified objectType.
     * The color is obtained from the current look and feel or from the
     * view defaults.
     *<p>
     * 
     * @param      objectType display object type (1 to 4)
     * @return java.awt.Color, or null for an unknown objectType
	 */
	public static java.awt.Color getForegroundColor(int objectType){

		Color returnValue = null;

		switch (objectType) {
			case 1 :
				returnValue = new Color(UIManager.getColor("Tree.textForeground").getRGB());
				break;
			case 2 :
				returnValue = new Color(UIManager.getColor("Tree.textForeground").getRGB());
				break;
			case 3 :
				returnValue = UIHyperViewPainter.TEXT_COLOR;
				break;
			case 4 :
				returnValue = ITopologyConstants.TOPOLOGY_DEFAULT_FOREGROUND_COLOR;
				break;
			default :
				;
		}
	
		return returnValue;
	}
	
	/**
	 * Return the default selection background color for specified objectType.
     * The color is obtained from the current look and feel or from the
     * view defaults.
     *<p>
     * 
     * @param      objectType display object type (1 to 4)
     * @return java.awt.Color, or null for an unknown objectType
	 */
    public static Color getSelectionBackgroundColor(int objectType)
    {
        Color returnValue = null;

		switch (objectType) {
			case 1 :
				returnValue =
					new Color(UIManager.getColor("Tree.selectionBackground").getRGB());
				break;
			case 2 :
				// Type 2 takes its selection colors from the table keys, while its normal colors
				// come from the tree keys.
				returnValue =
					new Color(UIManager.getColor("Table.selectionBackground").getRGB());
				break;
				
			case 3		:
				returnValue = UIHyperViewPainter.SELECTION_COLOR;
				break;
				
			case 4		:
				returnValue = ITopologyConstants.TOPOLOGY_DEFAULT_SELECTION_BACKGROUND_COLOR ;
				break;
							
			default 			:
				;
		}
		return returnValue;
    }
    
    /**
	 * Return the default selection foreground color for specified objectType.
     * The color is obtained from the current look and feel or from the
     * view defaults.
     *<p>
     * 
     * @param      objectType display object type (1 to 4)
     * @return java.awt.Color, or null for an unknown objectType
	 */
    public static Color getSelectionForegroundColor(int objectType)
    {
        Color returnValue = null;

		switch (objectType) {
			case 1 :
				returnValue =
					new Color(UIManager.getColor("Tree.selectionForeground").getRGB());
				break;
			case 2 :
				returnValue =
					new Color(UIManager.getColor("Table.selectionForeground").getRGB());
				break;
				
			case 3		:
				// Type 3 draws selected text in its normal text color.
				returnValue = UIHyperViewPainter.TEXT_COLOR;
				break;
				
			case 4		:
				returnValue = ITopologyConstants.TOPOLOGY_DEFAULT_SELECTION_FOREGROUND_COLOR;
				break;
							
			default 			:
				;
		}
		return returnValue;
	}    
    
    /**
     * Return the default background color for use in showing unfocused selection.
     */
    public static Color getUnfocusedSelectionBackgroundColor()
    {
        Color returnValue = null;
        try {
            
            // Lighten the inactive title color up a little bit (gray of 115% of its green value)
            int newRGBValue = (int) (UIManager.getColor("InternalFrame.inactiveTitleForeground").getGreen() * 1.15);
            // Green 100 gives gray (115,115,115). Green 223 or more gives 256 or more, which Color
            // rejects with IllegalArgumentException; that case is handled below.
            returnValue = new Color( newRGBValue, newRGBValue, newRGBValue);
        } catch (Exception e) {
            // out of range or missing color: use the unmodified color below
            returnValue = null;
        }

        // Reached after any exception, including a missing key. In that case this lookup also
        // returns null, and so does the method.
        if (returnValue == null)
            returnValue = UIManager.getColor("InternalFrame.inactiveTitleForeground");

        return (returnValue);
    }

}
