package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.DBQueryRow;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMLocaleMap;
import com.syrerio.tbsm.common.TMObjAttr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * This class implements a cache of the obj_attr table.
 */
public class DBObjAttrTable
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
        ( DBObjAttrTable.selfClass == null
            ? ( selfClass=loadClass( "com.syrerio.tbsm.server.DBObjAttrTable" ) )
            : DBObjAttrTable.selfClass ).getName();

    private static TMLocaleMap fgCacheMap = null;

    //
    // Instance variables
    //
    private List fCache = null;
    private int fCacheVerno = 0;
    private Locale fLocale = null;

        /**
         * Gets the instance of this class for the given locale.
         * There is at most one instance of this class per locale.
         * If no instance exists for this locale, then a new one is created.
         *
         * @return instance of the class for the locale.
         */
    public static synchronized DBObjAttrTable getInstance( Locale locale )
    {
        if( null == fgCacheMap )
            fgCacheMap = new TMLocaleMap();

        DBObjAttrTable dbot =
            ( DBObjAttrTable )fgCacheMap.get( locale );
        if( dbot == null )
        {
            dbot = new DBObjAttrTable( locale );
            fgCacheMap.put( locale, dbot );
        } 
        return dbot;
    }

    /**
     * Class constructor.
     */
    protected DBObjAttrTable( Locale locale )
    {
      fLocale = locale;
    }

    /**
     * Forces a refresh of the data from the database. The next call to
     * {@link #getList} will return a list containing all attributes found in the
     * database.
     *
     * @exception TMException if an error occurs accessing the database
     */
    protected synchronized void refresh()
      throws TMException
    {
        //
        // Execute the stored procedure to load up the cache
        //
        fCache = new ArrayList();
        ObjAttrStatement dbs = new ObjAttrStatement( this, fLocale );
        dbs.execute();

        if( dbs.getLastException() != null )
        {
            throw dbs.getLastException();
        }

        //
        // Set cache version number to match meta database version number
        //
        fCacheVerno = DBMetaDatabaseVersion.getInstance().getVersionNumber();
    }

    /**
     * Adds a row of information to the cache. The row contains information
     * for one attribute.
     *
     */
    protected synchronized void addRow( TMObjAttr row )
    {
        fCache.add( row );
    }

    /**
     * Returns a list containing attribute information from the
     * object attributes tables in the database. This list contains
     * {@link TMObjAttr} objects. 
     * The returned list came directly from this object's cache store.
     *
     * @exception TMException if an error occurs loading the data
     */
    protected synchronized List getList()
      throws TMException
    {
        if( fCache == null || fCacheVerno !=
          DBMetaDatabaseVersion.getInstance().getVersionNumber() )
            refresh();
        return fCache;
    }

    static class ObjAttrStatement extends DBStoredProcedure
    {
         private DBObjAttrTable owner;

         public ObjAttrStatement ( DBObjAttrTable owner, Locale locale )
         {
            super( "{call as_getObjAttrByName}", locale );
            this.owner = owner;
         }

         public void addRowToCollection( DBQueryRow row, Collection c )
         {
             //
             // Attempt to add to this object's class type.
             // Cast failures are reported through the default exception handler.
             //
             try
             {
                 owner.addRow( (TMObjAttr) row );
             }
             catch( java.lang.ClassCastException cce )
             {
                 TMExceptionHandler.getDefaultHandler().handleException( cce,
                   "DBObjAttrTable.addRowToCollection" );
             }
         }

         public DBQueryRow createRowObject()
         {
             return( new TMObjAttr() );
         }
    }
    /**
     * Retrieves attribute information from the object attributes table in
     * the database. This list contains {@link TMObjAttr} objects.
     * If no clause or the default ordering clause is given, the cached
     * list itself is returned; otherwise a new query is run.
     *
     * @param optionalWhereClause An SQL WHERE clause that will be used as
     * additional SQL code at the end of the statement retrieving the data.
     *
     * @exception TMException if an error occurs loading the data
     */
    public List getList( String optionalWhereClause )
      throws TMException
    {
        //
        // Get only that information that is
        // within the scope of optionalWhereClause
        //
        if( optionalWhereClause == null
          || optionalWhereClause.equals( "order by name,cid" ) )
        {
            return getList();
        }
        else
        {
            String sql = BASE_SQL + optionalWhereClause;
            DBStatement dbs = new ObjAttrQuery( this, sql, fLocale );
            dbs.setRowObjectClass( (tmObjAttrClass == null ? (tmObjAttrClass=loadClass( "com.syrerio.tbsm.common.TMObjAttr" )) : tmObjAttrClass) );
            Collection c = dbs.query( null );

            if( dbs.getLastException() != null ) 
                throw dbs.getLastException();
            return( (List) c );
        }
    }

    //
    // Class data
    //
    private static final String BASE_SQL =
        "SELECT  cid, aid, name, atype, length, description, label, arule, adefault,  flags, gui_id, CAST(label_order AS FLOAT) AS label_order  FROM obj_attr ";

    // Cached class lookups
    static Class selfClass;
    static Class tmObjAttrClass;
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
