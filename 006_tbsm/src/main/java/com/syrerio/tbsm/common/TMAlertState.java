package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.nls.TMTextBundle;
import com.syrerio.tbsm.ui.TMUI;
import com.syrerio.tbsm.ui.util.UIImageLoader;

import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;

/**
 *
 *  State of a service instance or an alert record.<br/>
 *  Methods to support coloring of alert states.
 *
 *
 */
public class TMAlertState implements TMConstants, MessageConstants {

    /** Copyright marker */
    private static final String COPYRIGHT 
        = "Licensed Materials - Property of Tivoli Systems\n"
        + "5698-BSM\n"
        + "(C)Copyright by Tivoli Systems, an IBM Company 2001.\n"
        + "All Rights Reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication \n"
        + "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Used as the class name in trace records.
     */
    private static final String CLASS_NAME = TMAlertState.class.getName();

    /** Most severe condition */
    public static final int ALERT_STATE_RED = 3;

    /** Condition is not quite severe as red, but more severe than green */
    public static final int ALERT_STATE_YELLOW = 2;

    /** Condition is not severe as yellow or red */
    public static final int ALERT_STATE_GREEN = 1;

    /** 
     * Normal state is green (same value, ALERT_STATE_GREEN)
     */
    public static final int ALERT_STATE_NORMAL = ALERT_STATE_GREEN;

    /** Maximum alert state */
    public static final int MAX_ALERT_STATE = ALERT_STATE_RED;

    /** Icon base file name for red state alert */
    private static final String ICON_BASE_NAME_ALERT_RED = "alert_red";

    /** Icon base file name for yellow state alert */
    private static final String ICON_BASE_NAME_ALERT_YELLOW = "alert_yellow";

    /** Icon base file name for green state alert */
    private static final String ICON_BASE_NAME_ALERT_GREEN = "alert_green";

    /**
     * getID and replaceIDInAlertStateAttribute read the number starting 5 characters after this
     * 4-character key. One character after "ALRS" is skipped, e.g. "ALRS:3/1" gives 3.
     */
    private static final String ALRS = "ALRS";

    private static TMEnumeration fEnumeration = null;    

    private static SortedMap fColorTable = null;

    private static SortedMap fColorTextTable = null;

    private static SortedMap[] fIconTableArray = null;

    private static SortedMap fTiledIconTable = null;

    /**
     *  Returns the TMEnumeration object containing all of the alert states.
     *  When in a logged on state, it will retrieve it by type.  When in
     *  a non-logged on state, it will create one using some hardcoded values.
     *  The only assumption is the alert state IDs (1, 2, 3) are not going to
     *  be different.
     * @return TMEnumeration object.
     */
    public static TMEnumeration getEnumeration() {
        if (( fEnumeration == null ) ) {
            if (TMUI.isLoggedOn() == true) {
                fEnumeration = TMEnumeration.getEnumeration( "AlertState" );
            } else {
                fEnumeration = new TMEnumeration( "AlertState", 777 );
                fEnumeration.addValue( new Integer( ALERT_STATE_RED ), "Red", "Red", "Red", null );
                fEnumeration.addValue( new Integer( ALERT_STATE_YELLOW ), "Yellow", "Yellow", "Yellow", null );
                fEnumeration.addValue( new Integer( ALERT_STATE_GREEN ), "Green", "Green", "Green", null );
                // Unknown (0) has no branch in initializeTables, so it gets the green icon, color
                // and text.
                fEnumeration.addValue( new Integer( 0 ), "Unknown", "Unknown", "Unknown", null );
            }
        }

        return fEnumeration;
    }

    /**
     * Retrieve the map of the colors.  The
     * key in the map is an Integer which corresponds to the
     * alert state ID.
     * @return SortedMap
     */
    protected static SortedMap getColorTable() {
        if (fColorTable == null) initializeTables();
        return fColorTable;
    }

    /**
     * Retrieve the map of the color texts.  The
     * key in the map is an Integer which corresponds to the
     * alert state ID.
     * @return SortedMap
     */
    protected static SortedMap getColorTextTable() {
        if (fColorTextTable == null) initializeTables();
        return fColorTextTable;
    }


    /**
     * Retrieve the map of the icons.
     * The key in the map is an Integer which corresponds
     * to the alert state ID.  The value stored in the map
     * corresponds to the file name where the image is located.
     *
     * @return SortedMap
     */
    protected static SortedMap getIconTable(int iconSizeIndex) {
        TMAssert.isValidIconSize(iconSizeIndex);
        if (fIconTableArray == null) initializeTables();
        return fIconTableArray[iconSizeIndex];
    }

    /**
     * Retrieve the map of the tiled icons.
     * The key in the map is an Integer which corresponds
     * to the alert state ID.  The value stored in the map
     * corresponds to the file name where the image is located.
     *
     * @return SortedMap
     */
    protected static SortedMap getTiledIconTable() {
        if (fTiledIconTable == null) initializeTables();
        return fTiledIconTable;
    }

    /**
     * Protected method to load the alert state data into the
     * internal mappings that are maintained in this class.
     *
     */
    protected static void initializeTables()  {
        fTiledIconTable = new java.util.TreeMap();
        // There is one icon map per size index, so getIconTable(i) needs i within
        // ICON_SIZE_INDICATORS.
        fIconTableArray = new java.util.TreeMap[UIImageLoader.ICON_SIZE_INDICATORS.length];
        for (int i = 0; i < fIconTableArray.length; ++i)
            fIconTableArray[i] = new java.util.TreeMap();

        fColorTable = new java.util.TreeMap();
        fColorTextTable = new java.util.TreeMap();

        java.util.Iterator iter = getEnumeration().getValues().iterator();
        TMTextBundle textBundle = TMServices.getTextBundle();

        while (iter.hasNext()) {
            Integer state = (Integer) iter.next();
            if (ALERT_STATE_RED == state.intValue()) {
                // Tiled icons are named base + "_t.gif". Sized icons are named base + size
                // indicator + ".gif".
                fTiledIconTable.put( state, ICON_BASE_NAME_ALERT_RED + "_t.gif");
                for (int i=0; i < UIImageLoader.ICON_SIZE_INDICATORS.length; ++i)
                    fIconTableArray[i].put(state, ICON_BASE_NAME_ALERT_RED + UIImageLoader.getIconSizeIndicator(i) + ".gif");
                fColorTable.put( state, java.awt.Color.red );
                fColorTextTable.put( state, textBundle.getText("s405") );
            }
            else if (ALERT_STATE_YELLOW == state.intValue()) {
                fTiledIconTable.put( state, ICON_BASE_NAME_ALERT_YELLOW + "_t.gif");
                for (int i=0; i < UIImageLoader.ICON_SIZE_INDICATORS.length; ++i)
                    fIconTableArray[i].put(state, ICON_BASE_NAME_ALERT_YELLOW + UIImageLoader.getIconSizeIndicator(i) + ".gif");
                fColorTable.put( state, java.awt.Color.yellow );
                fColorTextTable.put( state, textBundle.getText("s404") );
            }

            else {
                fTiledIconTable.put( state, ICON_BASE_NAME_ALERT_GREEN + "_t.gif");
                for (int i=0; i < UIImageLoader.ICON_SIZE_INDICATORS.length; ++i)
                    fIconTableArray[i].put(state, ICON_BASE_NAME_ALERT_GREEN + UIImageLoader.getIconSizeIndicator(i) + ".gif");
                fColorTable.put( state, java.awt.Color.green );
                fColorTextTable.put( state, textBundle.getText("s403") );
            }
        }
    }


    /**
     * Retrieve the state color value to be associated with the
     * given state.
     *
     * @param stateID Integer identifiying the state to
     *                      be converted to a color
     * @return java.awt.Color
     */
    public static java.awt.Color getStateColor(int stateID) {
        return getStateColor(new Integer(stateID));
    }

    /**
     * Retrieve the state color value to be associated with the
     * given state.
     *
     * @param stateID Integer identifiying the state to
     *                      be converted to a color
     * @return java.awt.Color
     */
    public static java.awt.Color getStateColor(Integer stateID) {
        return (java.awt.Color) getColorTable().get( stateID );
    }

    public static String getStateColorText(int stateID){
        return getStateColorText( new Integer( stateID ) );
    }

    public static String getStateColorText(Integer stateID) {
        return (String) getColorTextTable().get( stateID );
    }
    
    
    /**
     * Inverse version of getStateColorText( Integer stateID ) . Accepts a color text, and returns an
     * Integer representing stateID (such as 3).
     *
     * @param colorText String Text to use to uniquely retrieve the stateID.
     * @return Integer the Integer reqpresentation of the stateID that we're requesting based on a color text
     *         string. Returns null if there is no associated stateID to the color text.
     */
    public static Integer getStateFromColorText( String colorText ) {
        Integer value = null;
        
        for (Iterator ei = getColorTextTable().entrySet().iterator(); ei.hasNext();) {
            Map.Entry entry = (Map.Entry) ei.next();
            // The instanceof tests also skip null values and keys.
            if (( entry.getValue() instanceof String ) && ( entry.getValue().equals( colorText ) ) && ( entry.getKey() instanceof Integer )) {
                value = (Integer) entry.getKey();
                if (value.intValue() != 0) break;
            }
        }
        
        return value;
    }


    /**
     * Retrieve the defined tiled icon for this particular state.
     *
     * @param state int identifying the state to be converted
     *                  to an tiled icon String
     * @return String
     */
    public static String getTiledStateIconName(int state) {
        String iconName = (String) getTiledIconTable().get( new Integer( state ) );

        if (iconName == null) {
            if (TMIsLoggable.isLoggable( Loggers.Trace, 2 )) {
                Loggers.Trace.text( 2, CLASS_NAME, "getTiledStateIconName",
                                    "given state ("+state+") is not valid!");
            }
        }
        return iconName;
    }


    /**
     * Retrieve the defined icon for this particular state.
     *
     * @param state Integer value identifying the state to be
     *                      converted to an icon String
     * @return String
     */
    public static String getStateIconName(int state, int iconSize) {
        return getStateIconName( new Integer( state ), iconSize );
    }


    /**
     * Retrieve the defined icon for this particular state.
     *
     * @param state Integer value identifying the state to be
     *                      converted to an icon String
     * @return String
     */
    public static String getStateIconName(Integer state, int reqdIconSize) {
        TMAssert.isValidIconSize(reqdIconSize);
        String iconName = (String) getIconTable(reqdIconSize).get(state);

        if (iconName == null) {
            if (TMIsLoggable.isLoggable( Loggers.Trace, 2 )) {
                Loggers.Trace.text( 2, CLASS_NAME, "getStateIconName",
                                    "No icon name found for state (" + state + ").  Using default");
            }
            // Falls back to the normal (green) icon of the same size, so the result is non-null as
            // long as the normal state is in the enumeration.
            iconName = (String) getIconTable(reqdIconSize).get( new Integer( ALERT_STATE_NORMAL ) );
        }
        return iconName;
    }


    /**
     * Retrieve the color values (java.awt.Color) that are to
     * be displayed to an end-user.
     *
     * @return Collection containing a listing of the
     *                       colors that are to be displayed to
     *                       the end-user
     */
    public static java.util.Collection getDisplayableColorValues() {
        return getColorTable().values();
    }

    /**
     * Retrieve the icon Strings that are to
     * be displayed to an end-user.
     *
     * @return Collection containing a listing of the
     *                       icon file names that are to be displayed to
     *                       the end-user
     */
    public static java.util.Collection getDisplayableIconValues(int reqdIconSize) {
        TMAssert.isValidIconSize(reqdIconSize);
        return getIconTable(reqdIconSize).values();
    }

    /**
     * Extract the number that is after ALRS. Should be
     * something that looks like: ALRS<RED|YELLOW|GREEN>/1
     *
     * @param alrs String containing information about
     *                     current and previous state
     *
     * @param key The text to find in the alrs string, such as ALRS.
     * @return int
     */
    private static int getID(String alrs, String key) {
        int id = -1;

        int index = alrs.indexOf(key);
        // Requires at least one character beyond the skipped one. The slash search starts there,
        // so any slash found is past index+5.
        if ((index >= 0) && (index+5 < alrs.length())) {
            int slashIndex = alrs.indexOf("/", index+5);

            if (slashIndex > 0) {
                // NumberFormatException if the text between index+5 and the slash is not an
                // integer.
                id = Integer.parseInt( alrs.substring( index+5, slashIndex) );
            }
        }
        return id;
    }



    /*
     * Examine the alert state attribute.  The state can actually be red, yellow, or green.
     * This method only returns the currentState that has been set, not the previous
     * one.
     *
     * @param alrs Alert state attribute
     * @return String
     */
    public static String getStateColorTextFromAlertStateAttribute( String alrs ) {
        int currentID = getID( alrs, ALRS );

        if (currentID == -1) {
            currentID = TMAlertState.ALERT_STATE_NORMAL;
        }
        return getStateColorText( currentID );
    }

    /**
     * Examine the alert state attribute.  The state can actually be red, yellow, or green.
     * When we replace the id, we replace only the currentState that has been set, not the
     * previous one.
     *
     * @param alrs Alert state attribute
     * @param colorText the String representation of the new colour
     * @return String substituted with the new String id.
     */
    public static String replaceIDInAlertStateAttribute( String alrs, String colorText ) {
        String newAlrs = alrs;

        // 1. Unpack the colorText to its id.
        Integer id = getStateFromColorText( colorText );

        // 2. Need to pack the currentState and reassemble the attribute
        //    with the new value
        int index = alrs.indexOf( TMAlertState.ALRS );
        if ((index >= 0) && (index+5 < alrs.length())) {
            int slashIndex = alrs.indexOf( "/", index+5 );

            // Example: "ALRS:3/1" with id 1 gives "ALRS:1/1". Only the text up to the first slash
            // is replaced; the rest is kept.
            if ((slashIndex > 0) && (id != null)) {
                String firstPart = alrs.substring(0, index+5);
                String chunk = firstPart + id;
                newAlrs = chunk + alrs.substring( slashIndex );
            }
        }
        // 3. return the new string or the original on an error.
        return newAlrs;
    }

}  // end class
