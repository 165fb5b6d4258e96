/*
 * Fetches the launch table by calling the as_getLaunchTable stored procedure through the shared
 * database-access service. Each returned record becomes one LALaunchTargetDef, and the collected
 * list is wrapped in an LALaunchTable. getLaunchTable is static and keeps no state, so the
 * no-argument constructor does nothing. A TMException raised in the call is turned into an
 * IOException that carries its localized message.
 */
package com.syrerio.tbsm.common;

import com.syrerio.tbsm.launcher.LALaunchTable;
import com.syrerio.tbsm.launcher.LALaunchTargetDef;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class TMLaunchTable implements TMConstants
{


    private static final String  CLASS_NAME = TMLaunchTable.class.getName();


    public TMLaunchTable()    { super(); }

    /**
     *  Returns the launch table read from the server, built from
     *  LALaunchTargetDef objects, or throws an exception.
     *
     *  @return     The launch table
     *
     *  @exception  java.io.IOException
     */
    public static LALaunchTable getLaunchTable() throws java.io.IOException
    {
        try {
            // Get the resultset from the database
            Iterator it = null;
            // A single results parameter asks the procedure to hand back its rows, which are read
            // later through getResultSet.
            TMParameterValue pv[] = { TMParameterValue.createResults() };
            TMMethodResults results = TMServices.getServices( ).
                                                 getDBAccess( ).
                                                 invokeProcedure
                                                   (
                                                    "{call as_getLaunchTable()}",
                                                    pv
                                                   );
            // The reported error is checked before the result set is touched, so a failed call
            // never reaches the iterator.
            if( results.getError() != null )
                throw results.getError();
            it = results.getResultSet().iterator();

            // Marshal into a collection
            Collection v = new ArrayList();
            while( it.hasNext() ) {
                // Each row is a TMGenericData keyed by column name. The casts require text columns
                // to hold String and numeric columns to hold Integer, otherwise a
                // ClassCastException escapes.
                TMGenericData rec = (TMGenericData)it.next();
                LALaunchTargetDef l = new LALaunchTargetDef();
                l.setName        ( (String) rec.getValue("RDM_NAME"   ) );
                l.setPlatform    ( (String) rec.getValue("PLATFORM"   ) );
                l.setLauncherType( (String) rec.getValue("PROTOCOL"   ) );
                // A null column value passes through the Integer cast unchanged and is handed to
                // the setter as null.
                l.setMinPort     ( (Integer)rec.getValue("MIN_PORT"   ) );
                l.setMaxPort     ( (Integer)rec.getValue("MAX_PORT"   ) );
                l.setWaitTime    ( (Integer)rec.getValue("WAIT_TIME"  ) );
                l.setRetryCount  ( (Integer)rec.getValue("RETRY_COUNT") );
                l.setProgramName ( (String) rec.getValue("PROGRAM_NAME") );
                l.setProgramArgs( (String) rec.getValue("PROGRAM_DATA") );

                v.add(l);
            }

            return new LALaunchTable(v);
        } catch( TMException e ) {
            // Only the localized message is kept; the original TMException is not attached as the
            // cause.
            throw new java.io.IOException( e.getLocalizedMessage() );
        }
    }
}
