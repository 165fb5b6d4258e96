package com.syrerio.tbsm.common;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Helper class for translating NLS keystrokes into to non-NLS keystrokes and
 * back.  
 */
public class TMAccelerator {

    /** Maps NLS-enabled strings to Swing keystroke names 
     * and caches the table for subsequent requests. */
    private static Hashtable fgAccelTable = null;
    
    /**
     * Cache of the currently supported modifier keys.
     */
    private static List fgModifierList = null;
    
    /**
     * Constructor is private per best practices for "container" classes
     */
    private TMAccelerator () {throw new Error ("TMAccelerator is just a container for static methods");}
    

    /**
     * Assigns a JMenuItem an accelerator from the resource bundle.  This method will
     * determine if an accelerator should be assigned to the parameter menu item.
     * 
     * @param name Resource bundle key for the non-translated Strg key.
     * @param item JMenuItem to assign the accelerator to.
     */
    public static void assignAccelerator( String name, JMenuItem item ) {
        // Checks that the key exists first, so items with no accelerator entry are left unchanged.
        if (TMServices.getTextBundle().doesKeyExist(name + TMActionConstants.AC_ACCELERATOR)) {
            String accelChars = TMServices.getTextBundle().getText(name + TMActionConstants.AC_ACCELERATOR);
            if (accelChars != null) {
                // The resource text must be in the format produced by encodeAccelerator().
                KeyStroke keyStroke = decodeAccelerator(accelChars);
                TMAssert.notNull( keyStroke );
                item.setAccelerator( keyStroke );
            }
        }
    }
    
    /**
     * Decodes a string produced by encodeAccelerator() into a KeyStroke.
     * @param info encoded accelerator
     * @return the decoded KeyStroke
     */
    public static KeyStroke decodeAccelerator(String info) {
        KeyStroke keyStroke = null;
        int key = 0;
        int mask = 0;
        
        int[] accelModifiers = new int[] { KeyEvent.ALT_MASK, 
                                           KeyEvent.CTRL_MASK, 
                                           KeyEvent.SHIFT_MASK, 
                                           KeyEvent.META_MASK };
        String[] accelStrings = new String[accelModifiers.length]; 
        
        for (int i = 0; i < accelModifiers.length; i++) {
            accelStrings[i] = KeyEvent.getKeyModifiersText(accelModifiers[i]);
            if (info.indexOf((accelStrings[i])) != -1) {
                mask = mask | accelModifiers[i];
            }
        }
                
        // Only the text after the last '+' is read as the key code. With no modifiers,
        // encodeAccelerator produces "+83", which still decodes.
        int lastPlusIndex = info.lastIndexOf('+');
        TMAssert.isTrue(lastPlusIndex > -1, "decodeAccelerator: String [" + info + "] not encoded with encodeAccelerator()");
        String keyCodeStr = info.substring(lastPlusIndex + 1);
        // NumberFormatException if the text after the last '+' is not an integer.
        key = Integer.parseInt(keyCodeStr);
        keyStroke = KeyStroke.getKeyStroke(key, mask);
        
        return keyStroke;
    }
    
    /**
     * Encodes a key code and a modifier mask as "modifiers+keyCode".
     * @param keyCode
     * @param modifiers
     * @return the encoded accelerator
     */
    public static String encodeAccelerator(int keyCode, int modifiers) {
        String value = KeyEvent.getKeyModifiersText(modifiers) + "+" + keyCode;
        return value;
    }
    
    /**
     * Converts a string that has been extracted from an accel resource entry.
     * Searches the string for any accel modifier names that may need translating
     * and returns the string with the modifier translated.
     * 
     * @param translStr The string that is extracted from the accel resource
     * @return The translated string
     */
    public static String convertAccelerator( String translStr )
    {
        StringBuffer buffer = new StringBuffer();
        
        List accelItems = convertTranslations( translStr );
        
        // Extract the modifiers from the list of accel strings
        List accelModifiers = getAcceleratorModifiers( accelItems );
        
        // Run through the modifiers and append them into the string buffer
        for (Iterator ci = accelModifiers.iterator(); ci.hasNext(); ) {
            String modifier = (String) ci.next();
            buffer.append( modifier.toLowerCase() );
            buffer.append( " " );
        }
        
        // Run through the remaining list and append them into the string buffer
        for (Iterator ci = accelItems.iterator(); ci.hasNext(); ) {
            String modifier = (String) ci.next();
            buffer.append( modifier.toUpperCase() );
            buffer.append( " " );
        }
        
        return buffer.toString();
    }
    
    /**
     * Will return a list of strings that have had their translated
     * version converted to the non-translated ones.
     * 
     * @param translStr
     * @return List of Non-translated strings.
     */
    private static List convertTranslations( String translStr ) {
        List keys = new ArrayList();
        
        Hashtable accelTable = getAccelTable();
        StringTokenizer tokens = new StringTokenizer( translStr, "+- " );
        while (tokens.hasMoreTokens()) {
            String token = tokens.nextToken();
            if (accelTable.containsKey( token )) {
                keys.add( accelTable.get( token ) );
            } else keys.add( token );
        }
        return keys;
    }
    
    /**
     * Given a list of accel strings, this will run through them locating the
     * modifiers and pulling them from the list and returning them in their
     * own list.  This guarantees that the modifiers come first in a later
     * buffer of strings.
     * 
     * @param accelItems List of accel strings.  This list is modified and any
     *          modifiers from the list are removed.
     * @return List of modifier names
     */
    private static List getAcceleratorModifiers( List accelItems ) {
        List modifiers = new ArrayList();
        
        
        // Removing through the iterator avoids a ConcurrentModificationException. Duplicate
        // modifiers are kept.
        for (Iterator ci = accelItems.iterator(); ci.hasNext(); ) {
            String modifier = (String) ci.next();
            // Matching is exact and case-sensitive against the names in getModifierList().
            if (getModifierList().contains( modifier )) {
                modifiers.add( modifier );
                ci.remove();
            }
        }
        
        return modifiers;
    }
    
    /**
     * Retrieves a hashtable mapping the translated key stroke names
     * to the non-translated ones.
     * 
     * @return the accelerator translation table
     */
    private static synchronized Hashtable getAccelTable() {
        if (fgAccelTable == null) {
            fgAccelTable = new Hashtable();
            
            fgAccelTable.put( TMServices.getTextBundle().getText( "s2001" ), TMServices.getTextBundle().getText( "s2008" ) );
            fgAccelTable.put( TMServices.getTextBundle().getText( "s2002" ), TMServices.getTextBundle().getText( "s2009" ) );
            fgAccelTable.put( TMServices.getTextBundle().getText( "s2003" ), TMServices.getTextBundle().getText( "s2010" ) );
            fgAccelTable.put( TMServices.getTextBundle().getText( "s2004" ), TMServices.getTextBundle().getText( "s2011" ) );
            fgAccelTable.put( TMServices.getTextBundle().getText( "s2005" ), TMServices.getTextBundle().getText( "s2012" ) );
            fgAccelTable.put( TMServices.getTextBundle().getText( "s2006" ), TMServices.getTextBundle().getText( "s2013" ) );
            fgAccelTable.put( TMServices.getTextBundle().getText( "s2007" ), TMServices.getTextBundle().getText( "s2014" ) );
        }
        
        return fgAccelTable;
    }
    
    /**
     * Returns the cached list of supported modifier names.
     * @return the modifier list
     */
    private static synchronized List getModifierList() {
        if (fgModifierList == null) {
            fgModifierList = new ArrayList();
            // Upper case these, they will be compared against
            // the upper case values
            fgModifierList.add( "ALT" );
            fgModifierList.add( "CONTROL" );
            fgModifierList.add( "SHIFT" );
            fgModifierList.add( "META" );
            fgModifierList.add( "BUTTON1" );
            fgModifierList.add( "BUTTON2" );
        }
        
        return fgModifierList;
    }

}
