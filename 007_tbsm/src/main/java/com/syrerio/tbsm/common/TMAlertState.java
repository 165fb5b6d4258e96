package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.nls.TMTextBundle;
import com.syrerio.tbsm.ui.TMUI;
import com.syrerio.tbsm.ui.util.UIImageLoader;

import java.awt.Color;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * This class is more than just an enumeration of alert states.  It
 * also knows about icons associated with the alert states and colors
 * representing the alert states.  Multiple versions of an icon are
 * stored in a TreeMap (alertState, iconFileName).  The alert states
 * available are defined in a TMEnumeration().
 */

public class TMAlertState implements TMConstants, MessageConstants {

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5724-C51\n(C) Copyright by Examplesoft Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n\n";

    /**
    * The usual stuff to get class name into the trace/log
    */
    final private static String CLASS_NAME = TMAlertState.class.getName();

    /**
    * Alert state enumeration values. The higher the value, the worse
    * the alert state
    */
    public static final int ALERT_STATE_RED = 3;
    public static final int ALERT_STATE_YELLOW = 2;
    public static final int ALERT_STATE_GREEN = 1;
    /**
     * GREEN and NORMAL share the value 1 and cannot be told apart.
     */
    public static final int ALERT_STATE_NORMAL = 1;

    /**
     * States are ordered by value, and a higher value is worse.
     */
    public static final int MAX_ALERT_STATE = ALERT_STATE_RED;

    /**
    * Base names of the alert state icons.
    */
    private static final String ICON_BASE_NAME_ALERT_RED = "alert_red";
    private static final String ICON_BASE_NAME_ALERT_YELLOW = "alert_yellow";
    private static final String ICON_BASE_NAME_ALERT_GREEN = "alert_green";

    /**
    * This is the key letters used to find the alert state substring
    * attached to an alert.
    */
    private static final String ALRS = "ALRS";

    /**
    * Enumeration for Alert States.
    * value = Integer, label = state, shortDescr = stateColorText, 
    * longDescr = stateLongDescr
    */
    private static TMEnumeration fEnumeration = null;

    /**
    * Tables mapping alert state to colors, color text and icon names
    */
    private static SortedMap fColorTable = null;
    private static SortedMap fColorContrastTable = null;
    private static SortedMap fColorTextTable = null;
    private static SortedMap[] fIconTableArray = null;
    private static SortedMap fTiledIconTable = null;
 
    public static TMEnumeration getEnumeration() {
   	// Cached on first call, so the logged-on state at that moment decides the source for the rest
   	// of the run. This is not synchronized.
   	if (fEnumeration == null) {
		if (TMUI.isLoggedOn()) {
		 	 fEnumeration = TMEnumeration.getEnumeration("AlertState");
		} else {
        	        // Without a logon, a fixed list is used. It includes state 0, labeled
        	        // "Unknown".
        	        fEnumeration = new TMEnumeration("AlertState", 777);
        	        fEnumeration.addValue(new Integer(ALERT_STATE_RED), "Red",     "Red", "Red", null);
        	        fEnumeration.addValue(new Integer(ALERT_STATE_YELLOW), "Yellow",  "Yellow", "Yellow", null);
        	        fEnumeration.addValue(new Integer(ALERT_STATE_GREEN), "Green",   "Green", "Green", null);
        	        fEnumeration.addValue(new Integer(0), "Unknown", "Unknown", "Unknown", null);
		}
        }
        return fEnumeration;
    }

    /**
    * Accessor to color table
    */
    protected static SortedMap getColorTable () {
        // Any one table being null rebuilds all of them.
        if (fColorTable == null)
            initializeTables();

        return fColorTable;
    }

    /**
    * Accessor to string color table 
    */
    protected static SortedMap getColorTextTable() {
    	if (fColorTextTable == null)
		initializeTables();

    	return fColorTextTable;
    }

    /**
    * Accessor to icon table
    * @param   iconSize index into the ICON_SIZE_INDICATORS array
    * @return  Reference to internal TreeMap {alertState, iconFileName}
    */
    protected static SortedMap getIconTable (int iconSize) {
        // Checked before the lazy build, so a bad size fails even when the tables are already
        // built.
        TMAssert.isValidIconSize(iconSize);

        if (fIconTableArray == null)
            initializeTables();

        return fIconTableArray[iconSize];
    }

    /**
    * Accessor to tiled icon table
    * @return  Reference to internal TreeMap {alertState, iconFileName}
    */
    protected static SortedMap getTiledIconTable() {
        if (fTiledIconTable == null)
            initializeTables();

        return fTiledIconTable;
    }

    /**
    * Create the icon, color and color text tables for every alert state
    * of the enumeration, one icon table per icon size.
    */
    protected static void initializeTables() {

        // Replaces every table, even ones already built.
        Integer key;

        /* Used for tiled icons */
        fTiledIconTable = new TreeMap();

        /* iconTypes supported by TBSM images */
            fIconTableArray = new TreeMap[UIImageLoader.ICON_SIZE_INDICATORS.length];

            // One icon table per entry of ICON_SIZE_INDICATORS, in the same order, so iconSize
            // indexes both.
            for (int i = 0; i < fIconTableArray.length; i++)
                fIconTableArray[i] = new TreeMap();

        /* color tables */
        fColorTable = new TreeMap();
        fColorContrastTable = new TreeMap();

	/* color text table management */
        fColorTextTable = new TreeMap();

        Iterator keys = getEnumeration().getValues().iterator();
	TMTextBundle tb = TMServices.getTextBundle();
        while (keys.hasNext()) {
            key = (Integer)keys.next();
	    
            if (ALERT_STATE_RED == key.intValue()) {

                // Tiled icon, then one icon per size
                fTiledIconTable.put(key, ICON_BASE_NAME_ALERT_RED + "_t.gif");
                for (int i = 0; i < UIImageLoader.ICON_SIZE_INDICATORS.length; i++) 
                        fIconTableArray[i].put(key, ICON_BASE_NAME_ALERT_RED + 
                        UIImageLoader.getIconSizeIndicator(i) + ".gif");

                fColorTable.put(key, Color.red);
                // White is the readable text color on red. Yellow and green take black.
                fColorContrastTable.put(key, Color.white);
                fColorTextTable.put(key, tb.getText("s405"));

            } else if (ALERT_STATE_YELLOW== key.intValue()) {

                // Tiled icon, then one icon per size
                fTiledIconTable.put(key, ICON_BASE_NAME_ALERT_YELLOW + "_t.gif");
                for (int i = 0; i < UIImageLoader.ICON_SIZE_INDICATORS.length; i++) 
                        fIconTableArray[i].put(key, ICON_BASE_NAME_ALERT_YELLOW + 
                        UIImageLoader.getIconSizeIndicator(i) + ".gif");

                fColorTable.put(key, Color.yellow);
                fColorContrastTable.put(key, Color.black);
                fColorTextTable.put(key, tb.getText("s404"));

            } else {

                // Tiled icon, then one icon per size
                fTiledIconTable.put(key, ICON_BASE_NAME_ALERT_GREEN + "_t.gif");
                for (int i = 0; i < UIImageLoader.ICON_SIZE_INDICATORS.length; i++)
                        fIconTableArray[i].put(key, ICON_BASE_NAME_ALERT_GREEN + 
                        UIImageLoader.getIconSizeIndicator(i) + ".gif");

                fColorTable.put(key, Color.green);
                fColorContrastTable.put(key, Color.black);
                fColorTextTable.put(key, tb.getText("s403"));
            }
        }
    }

    /**
    * Returns a Color corresponding to an alert state as defined
    * in the TMAlertState enumeration
    * @param alertState an alert state (Integer).
    */
    public static Color getStateColor(int alertState) {
        return getStateColor(new Integer(alertState));
    }

    /**
    * Returns a Color corresponding to an alert state from the
    * TMAlertState enumeration
    * @param alertState an alert state (Integer).
    */
    public static Color getStateColor(Integer alertState) {
        // Gives null for a state not in the enumeration.
        return (Color)getColorTable().get(alertState);
    }

    /**
    * This method finds the localized alert state string
    * for the given state int value.
    */
     public static String getStateColorText(int alertState) {
        return getStateColorText(new Integer(alertState));
    }

    /**
    * This method finds the localized alert state string
    * for the given state integer.
    * @param alertState an alert state (Integer).
    */
    public static String getStateColorText(Integer alertState) {

        return (String) getColorTextTable().get(alertState);
    }

   /**
    * this method finds the specific alert state value (ie ordinal value coded in enum) 
    *  based on the locale specific translation
    * @param colorText localized color word
    */
    public static Integer getStateFromColorText (String colorText) {

	Integer alertState = null;

	// Entries come in ascending state order and the first match other than 0 wins. When the
	// enumeration holds 0, the green text is stored under both 0 and 1, so that text maps to 1.
	// Gives null if no text matches.
	Iterator rowIter = getColorTextTable().entrySet().iterator();
		while (rowIter.hasNext()) {
			Map.Entry row = (Map.Entry) rowIter.next();
			if ((row.getValue() instanceof String) && (row.getValue().equals(colorText))
				 && row.getKey() instanceof Integer) {
				alertState = (Integer) row.getKey();
				if (alertState.intValue() != 0)
					break;
			}
		}    	
		return alertState;
	}



    /**
    * Returns the tiled icon file name for the given alert state.
    * @param alertState the alertState value (Integer)
    * @return the file name if successful, null otherwise
    */
    public static String getTiledStateIconName(int alertState) {

        String fileName = (String)getTiledIconTable().get(new Integer(alertState));
        // An unknown state gives null and is only traced at level 2.
        if (fileName == null && TMIsLoggable.isLoggable(Loggers.Trace, RAS_WARNING)) {
            String text = "given state (" + alertState + ") is not valid!";
            Loggers.Trace.text(RAS_WARNING, CLASS_NAME, "getTiledStateIconName",text);
        }

        return fileName;
    }


    /**
    * Returns icon file name for the given alert state.
    * @param alertState the alertState (Integer or int)
    * @param iconSize the index to be used to get the correct iconTable from the array
    *        must be a valid index into ICON_SIZE_INDICATORS
    * @return the file name; the normal state's icon if the state has none
    */
    public static String getStateIconName(int alertState, int iconSize) {
        return getStateIconName(new Integer(alertState), iconSize);
    }

    /**
    * Returns icon file name for the given alert state.
    * @param alertState the alertState (Integer or int)
    * @param iconSize the index to be used to get the correct iconTable from the array
    *        must be a valid index into ICON_SIZE_INDICATORS
    * @return the file name; the normal state's icon if the state has none
    */
    public static String getStateIconName(Integer alertState, int iconSize) {

        TMAssert.isValidIconSize(iconSize);

        String fileName = (String)getIconTable(iconSize).get(alertState);

        if (fileName == null) {
            if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_WARNING))
            {
                String text = "No icon name found for state ("
                     + alertState + ").  Using default";
                    Loggers.Trace.text(RAS_WARNING, CLASS_NAME, "getStateIconName", text);
            }
            // Falls back to the icon of state 1 (normal/green).
            fileName = (String)getIconTable(iconSize).get(new Integer(ALERT_STATE_NORMAL));
        }

        return fileName;
    }

    /**
    * Returns a collection containing valid Color values for all defined alert states.
    * This method should be used for DI's and maps when the actual
    * alert state is relatively useless (e.g. a default state is being chosen).
    */
    public static Collection getDisplayableColorValues() {
        return getColorTable().values();
    }

    /**
    * Returns a collection containing valid icon filenames for all defined alert states.
    * This method should be used for DI's and maps when the actual
    * alert state is relatively useless (e.g. a default state is being chosen).

    * @param iconSize index into the ICON_SIZE_INDICATORS array
    */
    public static Collection getDisplayableIconValues(int iconSize) {
        TMAssert.isValidIconSize(iconSize);
        return getIconTable(iconSize).values();
    }

    // Utility method to extract the integer that follows the given key letters,
    // up to the next "/"; -1 if there is none
    private static int getID(String alert_state, String id) {
            // Offsets use ALRS.length(), so this only works for key letters of the same length as
            // ALRS. One separator character after the key letters is skipped. For example,
            // "ALRS=3/x" gives idx 0, start 5, idx2 6 and state 3.
            int key = -1;
            // find the index where the id key letters start in the hash string
            int idx = alert_state.indexOf(id);

            // At least one character must follow the separator.
            if (idx >= 0 && idx + ALRS.length() + 1 < alert_state.length())
            {

                    // next step is to go forward and find the marker "/", which
                    // tells us the end of the alert/id (ie. end of the integer)
                    int idx2 = alert_state.indexOf("/", idx + ALRS.length() + 1);

                    if (idx2 > 0)
                            // we found the "/" mark, so do a substring LIMITED
                            // by the idx and idx2 values, and remember state

                            key = Integer.parseInt(alert_state.substring(idx + ALRS.length() + 1, idx2));
            }

            return key; 
    }


    /**
    * This is a handy method for extracting a state substring from an alert state attribute 
    */
    public static String getStateColorTextFromAlertStateAttribute(String alert_state_attr) {

        int state = getID(alert_state_attr, ALRS);

        // An attribute without a state counts as normal.
        if (state == -1)
            state = ALERT_STATE_NORMAL;

	String localeText;
        // State 0 takes its label from the EventAlertState enumeration, not from the color text
        // table.
        if (state == 0) {
                // state 0 takes its label from the EventAlertState enumeration
                localeText = TMEnumeration.getEnumeration("EventAlertState").getLabel(0);
        } else {
               // A state with no color text gives null.
               localeText = TMAlertState.getStateColorText(state);
	}	      
        return localeText;
    }

    /**
    * This is a handy method for replacing the state substring with another state
    * in an alert state attribute
    */
    public static String replaceIDInAlertStateAttribute(String alertStateAttr, String localeText) {

        int idx2;
        String ret = alertStateAttr;

	// If no color text matches, this is null and the attribute is returned unchanged.
	Integer localeValue = getStateFromColorText(localeText);
        // find the index where the alert/state key letters start in the hash string
        int idx = alertStateAttr.indexOf(ALRS);

        // The attribute is returned unchanged when the key letters or the "/" after them are
        // missing.
        if (idx >= 0 && idx + ALRS.length() + 1 < alertStateAttr.length()) {
            // next step is to go forward and find the marker "/", which
            // tells us the end of the alert/state (ie. end of the integer)
            idx2 = alertStateAttr.indexOf("/", idx + ALRS.length() + 1);

            if (idx2 > 0) {
                // Characters up to and including the key letters and their separator
                String pre = alertStateAttr.substring(0, idx + ALRS.length() + 1);

                // we found the "/" mark, so append pre, state, and post
		// it it's unknown insert special state value of 0.
		if (0 == localeText.compareTo (TMEnumeration.getEnumeration("EventAlertState").getLabel(0)))
			localeValue = new Integer(0);

                String preAndState = pre + localeValue;
                // For example, "ALRS=1/rest" with the red text becomes "ALRS=3/rest".
                if (localeValue != null)
                    ret = preAndState + alertStateAttr.substring(idx2);
            }
        }
        return ret;
    }

    /**
    * Accessor to color contrast table
    */
    protected static SortedMap getColorContrastTable() {
        if (fColorContrastTable == null)
            initializeTables();

        return fColorContrastTable;
    }


    public static Color getStateColorContrast(int alertState) {
        return getStateColorContrast(new Integer(alertState));
    }
    
    public static Color getStateColorContrast (Integer alertState)
    {
        return (Color) getColorContrastTable ().get (alertState);
    }

}
