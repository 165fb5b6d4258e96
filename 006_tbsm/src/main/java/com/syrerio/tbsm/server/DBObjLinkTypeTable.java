package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMObjLinkType;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMServices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * This class implements a cache of the list of link types in the database.
 * The list is loaded on demand and reloaded when the meta database
 * version number changes.
 */
public class DBObjLinkTypeTable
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
        ( selfClass=loadClass( "com.syrerio.tbsm.server.DBObjLinkTypeTable" ) )
            .getName();

    private static DBObjLinkTypeTable fsSingleton = null;

    //
    // Instance variables
    //
    private List fList = null;
    private int fListVerno = 0;

        /**
         * Gets the single instance of this class. If no instance
         * exists yet, then a new one is created.
         *
         * @return current instance of class
         */
    public static DBObjLinkTypeTable getInstance( Locale locale )
    {
        if( null == fsSingleton )
        {
            synchronized( CLASS_NAME )
            {
                if( null == fsSingleton )
                    fsSingleton = new DBObjLinkTypeTable();
            }
        }
        return fsSingleton;
    }

    /**
     * Class constructor.
     */
    protected DBObjLinkTypeTable() { }


    /**
     * Returns the cached list of link types that a user is allowed to
     * insert into the database. Each entry is built from the link type name,
     * the source type CID and destination type CID, the instance and
     * class flags, and the description for the link type.
     */
    protected synchronized List getList()
    {
        checkVersion();
        if( fList == null )
        {
            try
            {
                TMServices ts = TMServices.getServices();
                TMMethodResults r = ts.getDBAccess().invokeProcedure(
                    "{call as_getInsertableLinkTypes}",
                    new TMParameterValue[] {
                        TMParameterValue.createResults() } );
                if( r.getError() != null )
                    throw r.getError();

                List list = new ArrayList();

                Iterator it = r.getResultSet().iterator();
                while( it.hasNext() )
                {
                     TMGenericData gd = (TMGenericData) it.next();
                     list.add( new TMObjLinkType(
                         (String) gd.getValue( "link_type" ),
                         (String) gd.getValue( "src_cid" ),
                         (String) gd.getValue( "dst_cid" ),
                         ((Integer)gd.getValue( "inst_flags" )).intValue(),
                         ((Integer)gd.getValue( "cls_flags" )).intValue(),
                         (String) gd.getValue( "description" )
                     ));
                }

                fList = list;
            }
            catch( Exception e )
            {
                TMExceptionHandler.getDefaultHandler().handleException( e,
                  null );
                return new ArrayList();
            }
        }
        return fList;
    }

    /**
     * Checks for version difference. If there is a difference, then the
     * cache is invalidated.
     */
    protected void checkVersion()
    {
        //
        // Get version information
        //
        int newVerno =
          DBMetaDatabaseVersion.getInstance().getVersionNumber();

        //
        // Reset cache as needed
        //
        if( newVerno != fListVerno )
        {
            fList = null;
            fListVerno = newVerno;
        }
    }

    /**
     * Gets a list of possible child link types for the given class
     * CID.
     *
     * @param cid The class CID to use to locate child link type classes.
     */
    public List getChildTypes( String cid )
    {
        TMObjLinkType search = new TMObjLinkType(
             "", cid, "", 0, 0, ""
           );

        List list = getList();

        Comparator c = new Comparator()
        {
            public int compare( Object t1, Object t2 )
            {
                TMObjLinkType tt1 = (TMObjLinkType) t1;
                TMObjLinkType tt2 = (TMObjLinkType) t2;

                return tt1.getSrcCid().compareTo(tt2.getSrcCid());
            }
        };
        int p = Collections.binarySearch( list, search, c );

        if( p < 0 )
            return new ArrayList();

        int mPos, nPos, size;

        // First go backwards to locate the lowest element
        for(
          mPos=p-1;
          mPos >= 0 && 0 == c.compare( search, list.get( mPos ) );
          mPos--
        );

        //
        // Next go forward to locate the highest element
        //
        for(
          nPos = p + 1, size = list.size();
          nPos < size && 0 == c.compare( search, list.get( nPos ) );
          nPos++
        );
        return new ArrayList( list.subList( mPos+1, nPos ) );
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
