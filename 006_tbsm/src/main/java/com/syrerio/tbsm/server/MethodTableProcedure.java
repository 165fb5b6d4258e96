package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.DBQueryRow;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMMethod;

import java.util.Collection;
import java.util.Locale;

/**
 * Defines a stored procedure used to retrieve information from the method table.
 * This stored procedure is used by {@link DBMethodTable#refresh}.
 */
class MethodTableProcedure extends DBStoredProcedure
{
    private DBMethodTable owner;

    MethodTableProcedure ( DBMethodTable owner, String sqlToInvoke, 
      Locale locale )
    {
        super( sqlToInvoke, locale );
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
            owner.addRow( (TMMethod) row );
        }
        catch( java.lang.ClassCastException cce )
        {
            TMExceptionHandler.getDefaultHandler().handleException( cce,
              "DBMethodTable.addRowToCollection" );
        }
    }

    public DBQueryRow createRowObject()
    {
        return( new TMMethod() );
    }
}
