package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.Font;
import java.util.HashMap;

import javax.swing.JMenuItem;

/**
 *  loads a text font.
 */
public class UIFontLoader implements MessageConstants
{

	private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

	/**
	 * Defines a largest size font.
	 */
	public static final int FONT_SIZE_LARGEST = 0;

	/**
	 * Defines a large size font.
	 */
	public static final int FONT_SIZE_LARGE = 1;

	/**
	 * Defines a medium size font.
	 */
	public static final int FONT_SIZE_MEDIUM = 2;

	/**
	 * Defines a small size font.
	 */
	public static final int FONT_SIZE_SMALL = 3;

	/**
	 * Defines a smallest size font.
	 */
	public static final int FONT_SIZE_TINY = 4;

	/**
	 * Defines the default font size.
	 */
	public static final int FONT_SIZE_DEFAULT = FONT_SIZE_MEDIUM;

	//Stores the fonts.
	private static HashMap fonts_ = new HashMap();

//  ***********************
//  Public methods.
//  ***********************

	//Assign Font sizes.
	public static void assignFontSize(String textKey, JMenuItem component)
	{
		//Get the font size.
		int fontSize = extractFontSize(textKey);

		//Is the font size valid?
		if (fontSize > -1)
		{
			//Set the font size.
			UIUtil.setFontSize(component, fontSize);
		}
	}

//  ***********************
//  Local methods.
//  ***********************

	//Private constructor.
	private UIFontLoader()
	{
	}
	
	/**
	*  Creates a font key.
	*/
	private static String createFontKey(String fontName, int style, int size)
	{
		//Create the selected font key.
		String key = new StringBuffer()
		.append(fontName)
		.append(";")
		.append(style)
		.append(";")
		.append(size).toString();

		//return the font key.
		return ( key );
	}

	//Extract the font size.
	public static int extractFontSize(String textKey)
	{
		//Set the return value.
		int size = -1;

		//Does the key exist?
		if ( TMServices.getTextBundle().doesKeyExist( textKey + "FontSize" ) )
		{
			//Get the font size.
			String fontSize = TMServices.getTextBundle().getText( textKey + "FontSize" );

			//Is the font size valid?
			if (fontSize != null)
			{
				//Set the size.
				size = Integer.parseInt(fontSize);
			}
		}

		//return the size.
		return ( size );
	}
	
	/**
	*  Returns the font.
	*/
	public static Font getFont(String fontName, int style, int size)
	{
		//Stores the font.
		Font selFont = null;

		//Set the selected font key.
		String fontKey = createFontKey(fontName, style, size);

		//Get the font.
		selFont = ( Font ) fonts_.get(fontKey);

		//Does the font exist?
		if (selFont == null)
		{
			//Build the font.
			selFont = new Font(fontName, style, size);
			
			//Verify non null.
			TMAssert.notNull(selFont);

			//Add the font to the collection.
			fonts_.put(fontKey, selFont);
		}

		//return the font.
		return ( selFont );
	}
	
	//Return the font from a size index.
	public static Font getFontFromIndex(String fontName, int style, int sizeIndex)
	{
		// The index is turned into a point size through the text bundle, and the font then comes
		// from the cache keyed as name;style;size. For example, a bold 12-point Dialog font is
		// keyed "Dialog;1;12". If the bundle has no size entry, -1 is passed on to getFont.
		return ( getFont( fontName, style, getFontSizeFromIndex(sizeIndex) ) );
	}

	//Return the font size from an index.
	public static int getFontSizeFromIndex(int index)
	{
		//Set the return value.
		int size = -1;

		//Get the text key.
		String key = null;

		//Determine the text key.
		switch(index)
		{
			// Indexes 0 to 4 follow FONT_SIZE_LARGEST to FONT_SIZE_TINY. Each maps to a bundle
			// key, and the size is read from that key plus "FontSize"; for example, index 2 reads
			// "s073FontSize". A value that is not an integer makes Integer.parseInt throw
			// NumberFormatException.
			case FONT_SIZE_LARGEST:
			{
				key = "s071";
				break;
			}
			
			case FONT_SIZE_LARGE:
			{
				key = "s072";
				break;
			}
			
			case FONT_SIZE_MEDIUM:
			{
				key = "s073";
				break;
			}
			
			case FONT_SIZE_SMALL:
			{
				key = "s074";
				break;
			}
			
			case FONT_SIZE_TINY:
			{
				key = "s075";
				break;
			}

			default:
			{
				// Any other index throws, whereas a missing bundle entry yields -1.
				throw new IllegalArgumentException( "getFontSizeFromIndex index out of range: "
					+ index );
			}
		}

		//Get the size.
		size = extractFontSize(key);

		//return the size.
		return ( size );
	}
}
