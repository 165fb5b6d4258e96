package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.io.Serializable;
import java.sql.Types;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * An enumeration represents a list of values and their associated labels.
 */
public class TMEnumeration implements Serializable, TMConstants, MessageConstants
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Labs\n5698-BSM\n(C)Copyright by Northwind Labs, a Contoso subsidiary 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Contoso Group.";

    private static final String CLASS_NAME = TMEnumeration.class.getName();

    /**
     * Fixed so that serialized enumerations, together with their EnumerationValue entries, stay
     * readable when this class is rebuilt.
     */
    static final long serialVersionUID = 1707676663939238897L;

    private String fName = null;
    private int fEid = 0;
    private SortedMap fMap = null;

    /**
     * Shared by every caller and keyed by enumeration name. The shown code never removes an entry,
     * so a cached enumeration stays for the life of the class.
     */
    private static  Map fsCacheMap = null;
    /**
     * Maps an eid (as Integer) to its enumeration name, so getEnumeration(int) can reach the name
     * cache without a database call.
     */
    private static  Map fsEidMap = null;

    /**
     * Creates an enumeration with the given name and eid.
     * @param name the enumeration name
     * @param eid the enumeration eid
     */
    public TMEnumeration( String name, int eid )
    {
        super();
        fName = name;
        fEid = eid;
        if (((IGate)Loggers.Trace).isLogging())
            Loggers.Trace.text(2048L, CLASS_NAME,
                    "TMEnumeration", "TMEnumeration: " + fName);
    }

    /**
     * Retrieve the enumeration with the given name.
     * The results of any query are cached for future calls.
     * @param name the enumeration name
     * @return the Enumeration retrieved or null if not found
     */
    static public synchronized TMEnumeration getEnumeration( String name )
    {
        // A name that was not found is stored as null below. Because get cannot tell that from an
        // absent key, such a name is queried again on every call.
        TMEnumeration enumeration = (TMEnumeration)getCacheMap().get(name);
        if (enumeration == null)
        {
            try {
                // On an exception nothing is cached, the default handler logs it and null is
                // returned, so the next call tries the database again.
                enumeration = TMServices.getServices().getDBAccess().getEnumeration(name);
                getCacheMap().put(name,enumeration);
                if (enumeration != null)
                {
                    // This map is filled here and in getEnumeration(int) only.
                    getEidMap().put(new Integer(enumeration.getEid()),name);
                    if (((IGate)Loggers.Trace).isLogging())
                        Loggers.Trace.text(263168L, CLASS_NAME,
                                "getEnumeration", "TMEnumeration: cached " + String.valueOf(enumeration));
                }
                else
                {
                    if (((IGate)Loggers.Trace).isLogging())
                        Loggers.Trace.text(263168L, CLASS_NAME,
                                "getEnumeration", "TMEnumeration: enumeration not found - " + name);
                }
            } catch (Exception e)
            {
                TMExceptionHandler.getDefaultHandler()
                	.handleException(e, "Error in TMEnumeration.getEnumeration");
            }
        }
        return enumeration;
    }

    /**
     * Retrieve the enumeration with the given eid, looking up its name
     * in the database if it is not yet known.
     * @param eid the enumeration eid
     * @return the Enumeration retrieved or null if not found
     */
    static public synchronized TMEnumeration getEnumeration( int eid )
    {
        // Holds the class lock. The nested call to getEnumeration(String) takes the same lock,
        // which is reentrant.
        String name = (String)getEidMap().get(new Integer(eid));
        if (name == null)
        {
            try {
                TMParameterValue params[] =
                    new TMParameterValue[ 2 ];
                params[0] =
                    TMParameterValue.createInput( new Integer( eid ) );
                params[1] =
                    TMParameterValue.createOutput( Types.VARCHAR );

                // Index 1 matches params[1], the VARCHAR output that carries the name.
                name = (String)TMServices.getServices().getDBAccess()
                    .invokeProcedure( "{call as_getEnumerationName(?,?)}", params ).getPositionValue( 1 );
                if (name == null )
                {
                    getEidMap().put(new Integer(eid),name);
                }
            } catch (Exception e)
            {
                TMExceptionHandler.getDefaultHandler()
                	.handleException(e, "Error in TMEnumeration.getEnumeration");
                // Database errors go to the exception handler and are traced, and the result is
                // null.
                if (((IGate)Loggers.Trace).isLogging())
                    Loggers.Trace.text(263168L, CLASS_NAME,
                            "getEnumeration", "TMEnumeration: enumeration not found - eid=" + eid);
            }
        }
        TMEnumeration enumeration = null;
        if (name != null)
            enumeration = getEnumeration( name );
        return enumeration;
    }

    /**
     * Created lazily. The shown callers reach it only while holding the class lock.
     */
    static protected Map getCacheMap ()
    {
        if (fsCacheMap == null) fsCacheMap = new HashMap();
        return fsCacheMap;
    }

    static protected Map getEidMap ()
    {
        if (fsEidMap == null) fsEidMap = new HashMap();
        return fsEidMap;
    }

    /**
     * Return the name of the enumeration.
     *
     * @return the name of the enumeration
     */
    public java.lang.String getName()
    {
        return fName;
    }

    /**
     * Return the eid of the enumeration.
     *
     * @return the eid of the enumeration
     */
    public int getEid()
    {
        return fEid;
    }

    /**
     * Return the collection of enumeration values.
     *
     * @return a collection of the Integer values
     */
    public java.util.Collection getValues()
    {
        return getMap().keySet();
    }

    /**
     * Get the number of enumeration values.
     *
     * @return     the number of enumeration values
     */
    public int getNumberOfValues()
    {
        return getMap().size();
    }

    /**
     * Return a collection of labels.
     *
     * @return   a collection of labels
     */
    public java.util.Collection getLabels()
    {
        // Labels come back in ascending value order because the map is a TreeMap. Null entries are
        // skipped.
        Collection labels = new LinkedList();
        Iterator it = getMap().values().iterator();
        while ( it.hasNext() )
        {
            EnumerationValue ev = (EnumerationValue)it.next();
            if ( ev != null )
            {
                labels.add( ev.label );
            }
        }
        return labels;
    }

    /**
     * Return the label for the specified value.
     *
     * @param value     the value for which the label is desired
     * @return          the associated label or an empty string
     */
    public String getLabel( int value )
    {
        EnumerationValue ev =
            (EnumerationValue)getMap().get( new Integer( value ) );

        if ( ev != null )
        {
            return ev.label;
        }

        // or if no match, return the empty string
        return( "" );
    }

    /**
     * Get the description for the specified value.
     *
     * @param value the value for which the description is desired
     * @return      the associated description or an empty string
     */
    public String getDescription( int value )
    {
        EnumerationValue ev =
            (EnumerationValue)getMap().get( new Integer( value ) );

        if ( ev != null )
        {
            return ev.description;
        }

        // or if no match, return the empty string
        return( "" );
    }

    /**
     * Get the name for the specified value.
     *
     * @param value     the value for which the name is desired
     * @return          the associated name or an empty string
     */
    public String getValueName( int value )
    {
        EnumerationValue ev =
            (EnumerationValue)getMap().get( new Integer( value ) );

        // if no match for the value provided return empty string
        if ( ev != null )
        {
            // match found, return the name string
            return ev.name;
        }

        return( "" );
    }

    /**
     * Get the integer value for the specified name.
     *
     * @param name      the name for which the value(integer) is desired
     * @return          the associated number or -1
     */
    public int getNameValue( String name )
    {
        // The loop ends at the first name match whose value is not negative. A -1 result also
        // means no match, so it cannot be told apart from a stored value of -1. A null name throws
        // NullPointerException once the map has an entry.
        int nameval = -1;

        Iterator iterator = getMap().values().iterator();
        while ( (iterator.hasNext()) && (nameval < 0) )
        {
            EnumerationValue ev = (EnumerationValue)iterator.next();
            if ( (ev != null) &&
                 (name.equals( ev.name )) )
            {
                // match found, return the value
                nameval = ev.value;
            }
        }
        return( nameval );
    }

    /**
     * Get the user data for the specified value.
     *
     * @param value     the value for which the user data is desired
     * @return          the associated userdata or a null
     */
    public String getUserData( int value )
    {
        EnumerationValue ev =
            (EnumerationValue)getMap().get( new Integer( value ));

        // if no match for the value provided return null.
        if ( ev != null )
        {
            // match found, return the userdata string
            return ev.userdata;
        }

        // if no match, return null
        return( null );
    }

    /**
     * Get the map for the Enumeration.
     * A new instance is created if the member variable is not set.
     *
     * @return     the map
     */
    protected java.util.SortedMap getMap()
    {
        // Keys are Integer values, so a TreeMap keeps getValues, getLabels and toString in
        // ascending numeric order.
        if ( fMap == null )
        {
            fMap = new TreeMap();
        }
        return fMap;
    }

    /**
     * Add value to the map.
     *
     * @param value        the enumeration value
     * @param name         the name of the value
     * @param label        the label string
     * @param description  the long description for the value
     * @param userdata     any user data defined for the value
     */
    public void addValue( Integer value, String name, String label,
                         String description, String userdata )
    {
        // The Integer is unboxed for the entry, so a null value throws NullPointerException.
        // Adding an existing value replaces its entry.
        EnumerationValue enumValue =
            new EnumerationValue( value, name, label, description, userdata );

        getMap().put( value, enumValue );
    }

    /**
     * Remove a value from the map.
     *
     * @param value     the value to be removed
     */
    public void removeValue( Integer value )
    {
        getMap().remove( value );
    }

    /**
     * Convert to String.
     * @return String the representation.
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append( "TMEnumeration:" )
              .append( " name:" ).append( getName() )
              .append( " eid:" ).append( getEid() );

        for(Iterator localIterator = getMap().values().iterator(); localIterator.hasNext();)
        {
            EnumerationValue enumValue = (EnumerationValue)localIterator.next();
            buffer.append( "\n  " )
                  .append( " value:" ).append( enumValue.value )
                  .append( " name:" ).append( enumValue.name )
                  .append( " label:" ).append( enumValue.label )
                  .append( " description:" ).append( enumValue.description )
                  .append( " userdata:" ).append( enumValue.userdata );
        }
        return buffer.toString();
    }

    /**
     * An inner class used to hold enumeration data.
     */
    class EnumerationValue
        implements Serializable
    {
        /**
         * As a non-static inner class, each entry refers to its enclosing TMEnumeration, which is
         * written out with it when serialized.
         */
        static final long serialVersionUID = 4982280234878730311L;
        /**
         * Enumeration value.
         */
        public int value = 0;
        /**
         * Enumeration name.
         */
        public String name = null;
        /**
         * Enumeration label.
         */
        public String label = null;
        /**
         * Enumeration description.
         */
        public String description = null;
        /**
         * Enumeration userdata.
         */
        public String userdata = null;
        /**
         * the constructor. Creates an EnumerationValue with the provided data.
         * @param argValue the value.
         * @param argName the name of the value.
         * @param argLabel the label for display.
         * @param argDesc the description of the value.
         * @param argUserData user placed data.
         */
        public EnumerationValue(
                int argValue, String argName, String argLabel,
                String argDesc, String argUserData )
        {
            super();
            value = argValue;
            name = argName;
            label = argLabel;
            description = argDesc;
            userdata = argUserData;
        }
    }
}
