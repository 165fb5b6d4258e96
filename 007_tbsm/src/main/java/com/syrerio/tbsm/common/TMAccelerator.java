package com.syrerio.tbsm.common;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * This class provides useful accelerator utilties
 * 
 * This is a container for static methods
 */
public class TMAccelerator
{
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5724-C51\n(C) Copyright by Examplesoft Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n\n";

	//Private constructor prevents instantiation of this class
	private TMAccelerator()
	{
		// Throwing here also stops instantiation by reflection.
		throw new java.lang.Error("TMAccelerator is just a container for static methods");
	}
    
	/**
     * Assign an accelerator to a JMenuItem
     */
    public static void assignAccelerator( String strTextKey, JMenuItem mi )
    {
        //Assign Accelerator
        if ( TMServices.getTextBundle().doesKeyExist( strTextKey + TMActionConstants.AC_ACCELERATOR ) )
        {
            // The text key is strTextKey with "Acc" appended, and its value must be in the form
            // written by encodeAccelerator.
            String name = TMServices.getTextBundle().getText( strTextKey + TMActionConstants.AC_ACCELERATOR );
            if ( name != null ) {
                KeyStroke accelerator = TMAccelerator.decodeAccelerator( name );
                // Throws IllegalArgumentException if decodeAccelerator gave no KeyStroke.
                TMAssert.notNull( accelerator );
                mi.setAccelerator( accelerator );
            }
        }
    }
	
    /**
     * Decode the accelerator stored in given string
     */
    static public KeyStroke decodeAccelerator( String acc )
    {
        KeyStroke ks = null;
        int ix = 0;
        int imod = 0;
        
        //Build modifiers
        int[] amod = { InputEvent.ALT_MASK, 
            InputEvent.CTRL_MASK, 
            InputEvent.SHIFT_MASK, 
            InputEvent.META_MASK };
        for ( int i = 0; i < amod.length; i++ )
        {
            // A modifier is set if its locale-dependent text appears anywhere in the string, so
            // decoding needs the locale used for encoding.
            String smod = KeyEvent.getKeyModifiersText( amod[ i ] );
            if ( acc.indexOf( smod ) != -1 ){
			    imod |= amod[ i ];
            }
        }
        
        //Get the keyevent id
        int i = acc.lastIndexOf( '+' );
        // A string without '+' fails here with IllegalArgumentException.
        TMAssert.isTrue( i > -1, "decodeAccelerator: String [" + acc + "] not encoded with encodeAccelerator()" );
        // The key code is the decimal number after the last '+'. For example, "Ctrl+83" in an
        // English locale gives key code 83 with CTRL_MASK. Non-digits throw NumberFormatException.
        int s = Integer.parseInt( acc.substring( i + 1 ) );
        
        return KeyStroke.getKeyStroke(  s, imod );
    }

    
    /**
     * Generate an encoded string containing the given key and modifiers
     */
	static public String encodeAccelerator( int key, int modifiers )
	{
		// Produces "<modifier texts>+<key code>", the form decodeAccelerator parses.
		return KeyEvent.getKeyModifiersText( modifiers ) + "+" + key;
	}
	
    
	/**
	* Convert an accelerator string into modifiers (lower case) followed by keys (upper case).
	*/
	static public String convertAccelerator( String acc )
	{
		StringBuffer rcString = new StringBuffer();
		List alist = convertTranslations( acc );
		// This removes the modifiers from alist, so the second loop sees only the remaining keys.
		// It must run before that loop. For example, "S+SHIFT", with neither token in the accel
		// table, gives "shift S ".
		List mlist = getAcceleratorModifiers( alist );
		
		//Loop thru all mlist elements
		for ( Iterator it = mlist.iterator(); it.hasNext(); )
		{
			String str = (String)it.next();
			rcString.append( str.toLowerCase() );
			rcString.append( " " );
		}
		
		//Loop thru all alist elements
		for ( Iterator it = alist.iterator(); it.hasNext(); )
		{
			String str = (String)it.next();
			rcString.append( str.toUpperCase() );
			rcString.append( " " );
		}
		
		// Each token is followed by a space, so a non-empty result ends with one. Input with no
		// tokens gives "".
		return rcString.toString();
	}

	/**
	 * Convert the translations into known accelerators using the known Accelerator table
	 */
	static private List convertTranslations( String trans )
	{
		List alist = new ArrayList();
		Hashtable table = getAccelTable();
		// '+', '-' and space all separate tokens and are dropped.
		StringTokenizer stoke = new StringTokenizer( trans, "+- " );
		while ( stoke.hasMoreTokens() )
		{
			String token = stoke.nextToken();
			// Tokens in the accel table are replaced by their translation. Others are kept
			// unchanged.
			if ( table.containsKey( token ) )
			{
				alist.add( table.get( token ) );
			}
			else
			{
				alist.add( token );
			}
		}
		return alist;
	}
	
	/**
	 * Extract the modifiers from the given list of accelerator substrings.
	 */
	static private List getAcceleratorModifiers( List alist )
	{
		List modList = new ArrayList();
		for ( Iterator it = alist.iterator(); it.hasNext(); ) 
		{
			String str = (String)it.next();
			// The match is exact and case-sensitive against the upper-case names below, after
			// translation.
			if ( getModifierList().contains( str ) )
			{
				modList.add( str );
				// Removing through the iterator is what lets the list shrink during the loop.
				it.remove();
			}
		}
		return modList;
	}
	
	// The accel table maps accelerator key texts from the text bundle
    // to their translated form
	static private Hashtable fgAccelTable = null;
	static private synchronized Hashtable getAccelTable()
	{
		// Built once, on first use, from the text bundle. Later bundle changes are not picked up.
		if (fgAccelTable == null)
		{
		    fgAccelTable = new Hashtable( );
		    // Hashtable rejects null keys and values, so all of these texts must exist in the
		    // bundle.
		    fgAccelTable.put(TMServices.getTextBundle().getText("s2001"), TMServices.getTextBundle().getText("s2008"));
		    fgAccelTable.put(TMServices.getTextBundle().getText("s2002"), TMServices.getTextBundle().getText("s2009"));
		    fgAccelTable.put(TMServices.getTextBundle().getText("s2003"), TMServices.getTextBundle().getText("s2010"));
		    fgAccelTable.put(TMServices.getTextBundle().getText("s2004"), TMServices.getTextBundle().getText("s2011"));
		    fgAccelTable.put(TMServices.getTextBundle().getText("s2005"), TMServices.getTextBundle().getText("s2012"));
		    fgAccelTable.put(TMServices.getTextBundle().getText("s2006"), TMServices.getTextBundle().getText("s2013"));
		    fgAccelTable.put(TMServices.getTextBundle().getText("s2007"), TMServices.getTextBundle().getText("s2014"));
		}
		return fgAccelTable;
	}

	// The modifier list contains the modifiers
	static private List fgModifierList = null;
	static private synchronized List getModifierList()
	{
		if (fgModifierList == null)
		{
			fgModifierList = new ArrayList();
			fgModifierList.add("ALT"); 
			fgModifierList.add("CONTROL"); 
			fgModifierList.add("SHIFT"); 
			fgModifierList.add("META"); 
			fgModifierList.add("BUTTON1");
			fgModifierList.add("BUTTON2");
		}
		return fgModifierList;
	}

}
