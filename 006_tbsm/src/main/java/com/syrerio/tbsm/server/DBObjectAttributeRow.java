package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.DBQueryRow;
import com.syrerio.tbsm.common.TMAttributes;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Map;

/**
 * Implements result set based filling of TMAttributes.
 * Also provides a starting column setting. This is the point at which data will
 * begin being picked from the data fed to it in setValues.
 */
class DBObjectAttributeRow extends TMAttributes implements DBQueryRow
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

    //
    // Instance variables
    //
    private int fStartColumn = 1;

    /**
     * Class constructor.
     */
     public DBObjectAttributeRow()
     {
         super();
     }


     /**
      * Sets the values of this object. Row information is gathered from
      * the particular row specified in the result set. The row of information
      * is based on the starting column number. This enables some data to be
      * skipped at the beginning of a row.
      */
     public void setValues( ResultSet rs )
       throws SQLException
     {
         ResultSetMetaData m = rs.getMetaData();

         //
         // Gather information for each column
         //
         for(int i = getStartingColumnNumber(), n = m.getColumnCount();
           i <= n; i++)
         {
             Object o = rs.getObject( i );
             if( null != o )
             {
                 String name = m.getColumnName( i );
                 if(o instanceof String)
                 {
                     //
                     // Trim surrounding spaces from any strings
                     //
                     addValue(name,((String)o).trim());
                 }
                 else
                 {
                     addValue(name,o);
                 }
             }
         }

         //
         // The nchild column is not kept as an attribute
         //
         Map nameMap = getNameMap();
         nameMap.remove( "nchild" );
     }

     /**
      * Sets the starting column number for the data in the result set
      * feeding this object. This column number is where reading should begin
      * from the result set.
      */
     public void setStartingColumnNumber( int columnNumber )
     {
         fStartColumn = columnNumber;
     }

     /**
      * Returns the starting column number for the data in the result set
      * feeding this object. This column number is where reading should begin
      * from the result set.
      */
     public int getStartingColumnNumber()
     {
         return fStartColumn;
     }
}
