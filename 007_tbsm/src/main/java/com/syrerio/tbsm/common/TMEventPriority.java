package com.syrerio.tbsm.common;

import java.util.Collection;
import java.util.Iterator;

/**
 * <code>TMEventPriority</code> provides event priority administration
 * information to clients.  This class is used
 * anytime the priority of an event is translated into a displayable
 * value.
 */
public class TMEventPriority implements TMConstants
{
    //******************************************************************************
    // Constants
    //******************************************************************************

    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Acme Software\n5724-C51\n" +
        "(C) Copyright by Acme Software Inc. 2001, 2003.  All rights reserved.\n\n" +
        "US Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Software Inc.\n\n";

    //******************************************************************************
    // Static variables
    //******************************************************************************

    // Cached TMEnumeration object for event priorities.

    private static TMEnumeration fEnumeration = null;

    //******************************************************************************
    // Public methods
    //******************************************************************************

    /**
     * getEnumeration.
     *
     * This method retrieves the TMEnumeration instance for EventPriority from
     * the database
     *
     * @return TMEnumeration
     */
    public static TMEnumeration getEnumeration()
    {
        // Lazy and not synchronized. A null result is not kept, so a missing "EventPriority"
        // enumeration is looked up again on the next call. If two threads make the first call at
        // once, both fetch, but the second gets the instance TMEnumeration has already cached.
        if ( fEnumeration == null )
        {
            fEnumeration = TMEnumeration.getEnumeration("EventPriority");
        }

        return fEnumeration;
    }

    /**
     * getDisplayablePriority.
     *
     * This method retrieves the label for an event priority.
     *
     * @param priorityValue - int
     * @return String
     */
    public static String getDisplayablePriority( int priorityValue )
    {
        // The enumeration must exist; if getEnumeration returns null, this throws
        // NullPointerException. An unknown value gives an empty string.
        return getEnumeration().getLabel(priorityValue);
    }

    /**
     * getDisplayablePriority.
     *
     * This method retrieves the label for an event priority. Overloaded to handle Integer objects or primitives.
     *
     * @param priority - Integer
     * @return String
     */
    public static String getDisplayablePriority( Integer priority )
    {
        // The Integer is unboxed to call getLabel(int), so a null priority throws
        // NullPointerException.
        return getEnumeration().getLabel(priority);
    }

    /**
     * getDisplayableValues.
     *
     * This method returns a collection of all possible event priority labels.
     *
     * @return Collection
     */
    public static Collection getDisplayableValues()
    {
        return getEnumeration().getLabels();
    }

    /**
     * getDisplayablePriorityFromPriorityAttribute
     */
    public static String getDisplayablePriorityFromPriorityAttribute(final String attrString, final String valueId)
    {
        // -1 from getID means the value id or its closing "/" was not found, so priority 0 is used
        // instead.
        int id = getID(attrString, valueId);

        // if the priority was not in the attribute string, then default to 0

        if ( id == -1 )
        {
            id = 0;
        }

        return getDisplayablePriority(id);
    }

    /**
     * getID
     */
    private static int getID(final String attrString, final String valueId)
    {
        int id = -1;

        // The number starts five characters after the start of valueId, whatever valueId's length,
        // and ends at the next "/". Example: "xID=0003/y" with valueId "ID" gives indexOf 1, start
        // 6 and end 8. substring(6, 8) is "03", parsed as 3. Non-digit text there throws
        // NumberFormatException.
        int indexOf = attrString.indexOf(valueId);

        if ( indexOf >= 0 &&
             indexOf + 5 < attrString.length() )
        {
            int indexOfEnd = attrString.indexOf("/", indexOf + 5);

            if ( indexOfEnd > 0 )
            {
                id = Integer.parseInt( attrString.substring(indexOf + 5, indexOfEnd) );
            }
        }

        return id;
    }

    /**
     * getPriorityFromPriorityText
     */
    public static Integer getPriorityFromPriorityText( String aPriority )
    {
        boolean found = false;
        Integer aValue = new Integer( -1 );

        // Values come in ascending order, and the first whose label equals aPriority wins.
        // aPriority must be non-null.
        for ( Iterator i = getEnumeration().getValues().iterator();
              i.hasNext() && ! found; )
        {
            aValue = ( Integer ) i.next();

            // try to translate the Integer value into a displayable priority name

            if ( aPriority.equals(getDisplayablePriority(aValue)) )
            {
                found = true;
            }
        }

        // Unknown text yields -1

        if ( ! found )
        {
            aValue = new Integer( -1 );
        }

        return aValue;
    }

    /**
     * replaceIDInPriorityAttribute
     */
    public static String replaceIDInPriorityAttribute( final String attrString, final String valueId, final String displayablePriority )
    {
        boolean found = false;

        String returnString = attrString;

        // -1 means the text matched no label, and the attribute is returned unchanged.
        Integer aPriority = getPriorityFromPriorityText( displayablePriority );

        // Only attempt to replace if found

        if ( aPriority.intValue() != -1 )
        {
            int indexOf = attrString.indexOf(valueId);

            String beginString = null;
            String endString = null;

            // Uses the same offsets as getID: the text from indexOf + 5 up to the next "/" is
            // replaced.
            if ( indexOf >= 0 &&
                 indexOf + 5 < attrString.length() )
            {

                int indexOfEnd = attrString.indexOf("/", indexOf + 5);

                if ( indexOfEnd > 0 )
                {
                    // get the attribute part before the value id

                    beginString = attrString.substring(0, indexOf + 5);

                    // get the attribute part after the value id

                    endString = attrString.substring(indexOfEnd);

                    // modify the attribute

                    StringBuffer buf = new StringBuffer();

                    // Appends the Integer in decimal form. Example: "xID=0003/y" with priority 12
                    // keeps "xID=00" and "/y", giving "xID=0012/y".
                    buf.append( beginString ).append( aPriority );

                    buf.append( endString );

                    // update the return string

                    returnString = buf.toString();
                }
            }
        }

        return returnString;
    }
}
