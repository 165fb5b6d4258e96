/*
 * Builds a query over one class's "_C" table limited to rows whose deleted flag is 0, and reads a
 * single row by id as a TMInstance; the constructor fixes the statement, getRow passes an extra id
 * condition to queryRow, and createRowObject gives the row type.
 */
package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.DBQueryRow;
import com.syrerio.tbsm.common.TMInstance;

/**
* Implements the SQL statement necessary to get instance information.
 */
public class DBObjectInstanceTable extends DBStatement
{
    private static final String
        COPYRIGHT = "Licensed Materials - Property of Northwind Labs\n"
                    + "5698-BSM\n"
                    + "(C)Copyright by Northwind Labs, a Contoso Company 2001.\n"
                    + "All Rights Reserved.\n"
                    + "US Government Users Restricted Rights - " +
                        "Use, duplication \n"
                    + "or disclosure restricted by GSA ADP Schedule Contract "
                    + "with Contoso Corp.";

    public DBObjectInstanceTable( String cid )
    {
        super();
        // The cid becomes part of the table name, so cid "X" queries table X_C.
        String sql = "select * from " + cid + "_C WHERE deleted = 0";
        setStatement( sql );
    }

    //
    // ===========================================================
    //
    public TMInstance getRow( String id )
    {
        // The condition starts with "and" because the statement already has a WHERE clause; id
        // "42" adds "and id=42".
        return (TMInstance)queryRow("and id=" + id);
    }

    //
    // ===========================================================
    //
    public DBQueryRow createRowObject()
    {
        return new TMInstance();
    }

}
