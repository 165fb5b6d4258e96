package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMLocaleMap;
import com.syrerio.tbsm.common.TMMethod;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * This class implements a cache of the method table in the database. Its
 * primary purpose is to look up method information by method ID.
 * The cache maps each method ID to its corresponding method.
 */
public class DBMethodTable
  implements TMConstants
{
    //
    // Class variables
    //
    private static final String
        COPYRIGHT = "Licensed Materials - Property of Northwind Labs\n"
                    + "5698-BSM\n"
                    + "(C)Copyright by Northwind Labs, a Contoso Company 2001.\n"
                    + "All Rights Reserved.\n"
                    + "US Government Users Restricted Rights - " +
                        "Use, duplication \n"
                    + "or disclosure restricted by GSA ADP Schedule Contract "
                    + "with Contoso Corp.";

    private static final String CLASS_NAME =
        ( DBMethodTable.selfClass == null
            ? ( selfClass = loadClass( "com.syrerio.tbsm.server.DBMethodTable" ) )
            : DBMethodTable.selfClass ).getName();

    private static TMLocaleMap fgCacheMap = null;

    //
    // Instance variables
    //
    private Map fCache = null;
    private int fCacheVerno = 0;
    private Locale fLocale = null;

        /**
         * Gets the instance of this class for the given locale.
         * There is at most one instance of this class per locale.
         * If no instance exists for this locale, then a new one is created.
         *
         * @return instance of the class for the locale.
         */
    public static synchronized DBMethodTable getInstance( Locale locale )
    {
        if( null == fgCacheMap )
            fgCacheMap = new TMLocaleMap();

        DBMethodTable dbmt =
            ( DBMethodTable )fgCacheMap.get( locale );
        if( dbmt == null )
        {
            dbmt = new DBMethodTable( locale );
            fgCacheMap.put( locale, dbmt );
        } 
        return dbmt;
    }
    /**
     * Class constructor.
     */
    protected DBMethodTable( Locale locale )
    {
      fLocale = locale;
    }

    /**
     * Forces a refresh of the data from the database. The next call to
     * {@link #getMap} will return a map containing methods found in the
     * database.
     *
     * @exception TMException if an error occurs accessing the database
     */
    protected synchronized void refresh()
      throws TMException
    {
        if( TMIsLoggable.isLoggable( Loggers.Trace, TMConstants.RAS_DEBUG1 ) )
            Loggers.Trace.text( TMConstants.RAS_DEBUG1, CLASS_NAME, "refresh",
                "Refreshing DBMethodTable" );

        //
        // Execute the stored procedure to load up the cache
        //
        fCache = new HashMap();
        MethodTableProcedure sp = new MethodTableProcedure( this,
          "{call as_getMethods}", fLocale );
        sp.invokeProcedure( null );

        //
        // Handle SQL exceptions if needed
        //
        if( sp.getLastException() != null )
        {
            throw sp.getLastException();
        }

        //
        // Set cache version number to match meta database version number
        //
        fCacheVerno = DBMetaDatabaseVersion.getInstance().getVersionNumber();
    }

    /**
     * Adds a row of information to the cache. The row contains information
     * for one method. The cached data is keyed by the method ID.
     *
     */
    protected synchronized void addRow( TMMethod row )
    {
        fCache.put( new Integer( row.getMid() ), row );
    }

    /**
     * Returns a map containing method information from the
     * method table in the database. This map is a mapping of
     * {Integer} method ID to {@link com.syrerio.tbsm.common.TMMethod}
     * objects. Each object contains information about one method.
     * The returned map came directly from this object's cache store.
     *
     * @exception TMException if an error occurs loading the data
     */
    protected synchronized Map getMap()
      throws TMException
    {
        if( fCache == null || fCacheVerno !=
          DBMetaDatabaseVersion.getInstance().getVersionNumber() )
            refresh();
        return fCache;
    }

    /**
     * Returns a TMMethod object from this object's cache store.
     * The cache is refreshed first if it is empty or out of date.
     *
     * @exception TMException if an error occurs loading the data
     */
    public TMMethod getMethod( int methodId )
        throws TMException
    {
        return( getMethod( new Integer( methodId ) ) );
    }

    /**
     * Returns a TMMethod object from this object's cache store.
     * The cache is refreshed first if it is empty or out of date.
     *
     * @exception TMException if an error occurs loading the data
     */
    public TMMethod getMethod( Integer mid )
        throws TMException
    {
        return( (TMMethod) getMap().get( mid ) );
    }

    // Cached class lookup used to build CLASS_NAME
    static Class selfClass;
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
