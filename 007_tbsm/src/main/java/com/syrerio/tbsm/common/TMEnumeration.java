package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * <code>TMEnumeration</code> makes the enumerated values
 * stored in the database available to client applications.
 * This class maintains a local cache of enumeration values
 * so that it does not have to hit the database every time
 * someone requests enumeration information.  The data
 * structure is then exposed through a number of accessor methods
 * that are used by clients.
 */
public class TMEnumeration
    implements Serializable, TMConstants, MessageConstants
{
    //******************************************************************************
    // Constants
    //******************************************************************************

    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Acme Software\n5724-C51\n" +
        "(C) Copyright by Acme Software Inc. 2001, 2003.  All rights reserved.\n\n" +
        "US Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Software Inc.\n\n";

    /**
     * Passed as the source class on trace calls.
     */
    private static final String CLASS_NAME = TMEnumeration.class.getName();

    /**
     * Fixed so that instances serialized earlier still deserialize after a recompile. Changing it
     * makes old serialized forms unreadable.
     */
    static final long serialVersionUID = 1707676663939238897L;

    //******************************************************************************
    // Static variables
    //******************************************************************************

    // Map to provide a local cache of TMEnumeration objects.  It is indexed by
    // enumeration name

    private static Map fsCacheMap = null;

    // Map to convert enumeration eids used by the server into enumeration names.

    private static Map fsEidMap = null;

    //******************************************************************************
    // Member variables
    //******************************************************************************

    // Name of the enumeration represented by this object

    private String fName = null;

    // EID of the enumeration represented by this object

    private int fEid = 0;

    // Map to store EnumerationValue objects

    private SortedMap fMap = null;

    //******************************************************************************
    // Constructors and related methods
    //******************************************************************************

    /**
     * Constructor. Constructs an empty TMEnumeration. with this name.
     */
    public TMEnumeration( String aName, int anEID )
    {
        fName = aName;

        fEid = anEID;

        // Logging

        if ( ((IGate) Loggers.Trace).isLogging() )
        {
            Loggers.Trace.text( RAS_CREATE, CLASS_NAME, "TMEnumeration",
                                "TMEnumeration: " + fName );
        }
    }

    /**
     * getEnumeration.  Factory method used by outside world to get an instance of
     * this class.  Will check local cache for enumeration.  If it has it, then it
     * will return it.  If it does not have it, it will get it from the database,
     * add it to the local cache and return it.
     */
    public static synchronized TMEnumeration getEnumeration( String aName )
    {
        // Synchronized on the class, which also guards the lazily created static maps. On a miss
        // the database is queried and the result is stored even when it is null. get cannot tell a
        // stored null from a missing key, so an unknown name is looked up again on every call.
        TMEnumeration returnEnumeration = null;

        // Look in cache

        returnEnumeration = ( TMEnumeration ) getCacheMap().get(aName);

        // Was it in cache?

        if ( returnEnumeration == null )
        {
            try
            {
                // Get from database

                returnEnumeration = TMServices.getServices().getDBAccess().getEnumeration(aName);

                // Cache it

                getCacheMap().put( aName, returnEnumeration );

                if ( returnEnumeration != null )
                {
                    // Records eid to name so that getEnumeration(int) can answer from the cache
                    // without calling the procedure.
                    getEidMap().put( new Integer(returnEnumeration.getEid()), aName );

                    // Logging

                    if ( ((IGate) Loggers.Trace).isLogging() )
                    {
                        Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME, "getEnumeration",
                                            "TMEnumeration: cached " + returnEnumeration );
                    }
                }
                else
                {
                    // Logging

                    if ( ((IGate) Loggers.Trace).isLogging() )
                    {
                        Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME, "getEnumeration",
                                            "TMEnumeration: enumeration not found - " + aName );
                    }
                }
            }
            catch( Exception e )
            {
                // Exceptions go to the default handler and are not rethrown. The method then
                // returns whatever was fetched, or null if the fetch itself failed.
                TMExceptionHandler.getDefaultHandler().handleException( e, "Error in TMEnumeration.getEnumeration" );
            }
        }

        return returnEnumeration;
    }

    /**
     * getEnumeration.  Alternative to the other, fetching by EID.
     */
    public static synchronized TMEnumeration getEnumeration( int anEid )
    {
        // Local parameters

        String enumName = null;
        TMEnumeration returnEnum = null;

        // Look in cache

        enumName = ( String ) getEidMap().get(new Integer(anEid));

        // Was it in cache?

        if ( enumName == null )
        {
            try
            {
                // Get from database

                TMParameterValue[] parmList = new TMParameterValue[2];

                // Position 0 carries the eid in; position 1 is the VARCHAR output, read back
                // through getPositionValue(1).
                parmList[0] = TMParameterValue.createInput( new Integer(anEid) );
                parmList[1] = TMParameterValue.createOutput( java.sql.Types.VARCHAR );

                enumName = (String) TMServices.getServices().getDBAccess()
                    .invokeProcedure( "{call as_getEnumerationName(?,?)}", parmList ).getPositionValue( 1 );

                if ( enumName == null )
                {
                    // Cache it

                    getEidMap().put( new Integer(anEid), enumName );
                }
            }
            catch( Exception e )
            {
                TMExceptionHandler.getDefaultHandler().handleException( e, "Error in TMEnumeration.getEnumeration" );

                // Logging

                if ( ((IGate) Loggers.Trace).isLogging() )
                {
                    // Failures here go to the default handler and are traced, and the method then returns null.
                    Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME, "getEnumeration",
                                        "TMEnumeration: enumeration not found - eid=" + anEid );
                }
            }
        }

        if ( enumName != null )
        {
            // Calls the synchronized name-based factory while already holding the same class lock;
            // Java monitors are reentrant, so this does not block.
            returnEnum = getEnumeration( enumName );
        }

        return returnEnum;
    }

    /**
     * getCacheMap
     */
    protected static Map getCacheMap()
    {
        // Not synchronized itself; within this class it is reached only from the static
        // synchronized factories.
        if ( fsCacheMap == null )
        {
            fsCacheMap = new HashMap();
        }

        return fsCacheMap;
    }

    /**
     * getEidMap
     */
    protected static Map getEidMap()
    {
        if ( fsEidMap == null )
        {
            fsEidMap = new HashMap();
        }

        return fsEidMap;
    }

    //******************************************************************************
    // public methods
    //******************************************************************************

    /**
     * getName.
     */
    public String getName()
    {
        return fName;
    }

    /**
     * getEid.
     */
    public int getEid()
    {
        return fEid;
    }

    /**
     * Return the collection of values.
     *
     * @return Collection whose items are Integer values of members of this enum.
     */

    public Collection getValues()
    {
        // Return keys of the map

        return getMap().keySet();
    }

    /**
     * getNumberOfValues
     */
    public int getNumberOfValues()
    {
        return getMap().size();
    }

    /**
     * Returns the collection of labels.
     *
     * @return Collection whose items are String values of labels of members of this enum.
     */
    public Collection getLabels()
    {
        // Builds a new list, so callers may change it without touching the enumeration. Labels
        // come in ascending value order because the backing map is a TreeMap, and null entries are
        // skipped.
        Collection c = new LinkedList();

        Collection valueCollection = getMap().values();

        for( Iterator iter = valueCollection.iterator();
             iter.hasNext(); )
        {
            EnumerationValue enumVal = (EnumerationValue)iter.next();

            if ( enumVal != null )
            {
                c.add( enumVal.label );
            }
        }

        return c;
    }

    /**
     * Returns the label associated with the value. Returns an empty String if the map does not
     * have an entry for the value.
     *
     * @param value - int
     * @return String
     */
    public String getLabel( int value )
    {
        String label = "";

        // The int is boxed to match the Integer keys. TreeMap compares keys by value, so any equal
        // Integer finds the entry.
        EnumerationValue enumVal = (EnumerationValue)getMap().get( new Integer(value) );
        if ( enumVal != null )
        {
            label = enumVal.label;
        }

        return label;
    }

    /**
     * Returns the value associated with the label. Returns -1 if the label is null
     * or the map does not have an entry for the label.
     *
     * @param String label
     * @return int value
     */
    public int getValueWithLabel( String label )
    {
        // -1 is returned for a null label or when nothing matches. The scan runs in ascending
        // value order and stops once value is non-negative, so among duplicate labels the lowest
        // non-negative value wins.
        int value = -1;

        if ( label != null )
        {
            // search through all values until the label is found.

            Iterator iter = getMap().entrySet().iterator();
            while( iter.hasNext()  &&
                   value < 0 )
            {
                Map.Entry ent = (Map.Entry)iter.next();

                // instanceof is false for null, so null entries are skipped without a separate
                // check.
                if ( ent.getValue() instanceof EnumerationValue )
                {
                    EnumerationValue anEnumVal = (EnumerationValue)ent.getValue();

                    if ( label.equals( anEnumVal.label ) )
                    {
                        value = anEnumVal.value;
                    }
                }
            }
        }

        return value;
    }

    /**
     * Returns the description associated with the value. Returns an empty String if the map does not
     * have an entry for the value.
     *
     * @param value - int
     * @return String
     */
    public String getDescription( int value )
    {
        String desc = "";

        EnumerationValue enumVal = (EnumerationValue)getMap().get( new Integer(value) );
        if ( enumVal != null )
        {
            desc = enumVal.description;
        }

        return desc;
    }

    /**
     * Returns the String name associated with the value. Returns an empty String if the map does not
     * have an entry for the value.
     *
     * @param value - int
     * @return String
     */
    public String getValueName( int value )
    {
        String name = "";

        EnumerationValue enumVal = (EnumerationValue)getMap().get( new Integer(value) );

        if ( enumVal != null )
        {
            name = enumVal.name;
        }

        return name;
    }

    /**
     * Returns the value associated with the String name. Returns -1 if the map does not
     * have an entry for the name.
     *
     * @param aName - String
     * @return int
     */
    public int getNameValue( String aName )
    {
        // aName must be non-null whenever the map has entries, because aName.equals is called on
        // it. -1 means no match.
        int value = -1;

        Iterator iter = getMap().values().iterator();
        while( iter.hasNext()  &&
               value < 0 )
        {
            EnumerationValue anEnumVal = (EnumerationValue)iter.next();

            if ( ( anEnumVal != null ) &&
                 ( aName.equals( anEnumVal.name ) ) )
            {
                value = anEnumVal.value;
            }
        }

        return value;
    }

    /**
     * getUserData
     */
    public String getUserData(int aValue)
    {
        // Unlike label, description and name, a missing value yields null here, not an empty
        // string.
        String returnVal = null;

        EnumerationValue enumVal = (EnumerationValue)getMap().get( new Integer(aValue) );

        if ( enumVal != null )
        {
            returnVal = enumVal.userdata;
        }

        return returnVal;
    }

    /**
     * getMap
     */
    protected SortedMap getMap()
    {
        // Keys must be mutually comparable Integers. Sorting by key gives getValues and getLabels
        // their ascending order.
        if ( fMap == null )
        {
            fMap = new TreeMap();
        }

        return fMap;
    }

    /**
     * addValue.
     */
    public void addValue( Integer aValue, String aName, String aLabel, String aDescription, String aUserData )
    {
        // aValue must be non-null. Adding a value that already exists replaces its entry.
        EnumerationValue enumVal = new EnumerationValue( aValue.intValue(), aName, aLabel, aDescription, aUserData );

        getMap().put( aValue, enumVal );
    }

    /**
     * removeValue
     */
    public void removeValue( Integer aValue )
    {
        // Remove value from map

        getMap().remove( aValue );
    }

    /**
     * Returns a String description of this enumeration.
     */

    public String toString()
    {
        StringBuffer buf = new StringBuffer();

        buf.append( "TMEnumeration:" )
            .append( " name:" ).append( getName() )
            .append( " eid:" ).append( getEid() );

        Collection valueCollection = getMap().values();

        for( Iterator iter = valueCollection.iterator();
             iter.hasNext(); )
        {
            // addValue only ever stores non-null entries, so ev is not checked here.
            EnumerationValue ev = (EnumerationValue)iter.next();
            buf.append( "\n  " )
                .append( " value:" ).append( ev.value )
                .append( " name:" ).append( ev.name )
                .append( " label:" ).append( ev.label )
                .append( " description:" ).append( ev.description )
                .append( " userdata:" ).append( ev.userdata );
        }

        return buf.toString();
    }

    /**
     * This inner class encapsulates the information about enumerated values
     */
    class EnumerationValue
        implements Serializable
    {
        /**
         * EnumerationValue is a non-static inner class, so each instance holds its enclosing
         * TMEnumeration, and serializing it also serializes that outer object. The UID is fixed
         * for the same compatibility reason as the outer class.
         */
        static final long serialVersionUID = 4982280234878730311L;

        public int value = 0;
        public String name = null;
        public String label = null;
        public String description = null;
        public String userdata = null;

        public EnumerationValue( int aValue, String aName, String aLabel, String aDesc, String aUserData )
        {
            value = aValue;
            name = aName;
            label = aLabel;
            description = aDesc;
            userdata = aUserData;
        }
    }

    // Resolves a class by name

    static Class classForName( String class_name )
    {
        try
        {
            // Wraps ClassNotFoundException in NoClassDefFoundError, the same way as in
            // TMDisplayProperties.
            return Class.forName(class_name);
        }
        catch( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
}
