package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.DBQueryRow;
import com.syrerio.tbsm.common.TMGenericData;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * Class for descriptive data.
 *
 */
public class DBRow extends TMGenericData implements DBQueryRow
{
  private static final String COPYRIGHT = "Licensed Materials - Property of Acme Software\n5698-BSM\n(C)Copyright by Acme Software, an Acme Holdings Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

  static final long serialVersionUID = 932192587128081501L;
  /**
   * Constructor for DBRow.
   */
  public DBRow()
  {
     super();
  } // end-constructor


  /**
   * Builds a DBRow object from data within a result set.
   * <P>
   * preconditions : none.
   * <P>
   * postconditions: all object members set.
   *
   * @param aResultSet Containing information used to build the DBRow.
   * @exception java.sql.SQLException If error occurs processing data
   */
  public void setValues(ResultSet aResultSet)
    throws SQLException
  {
    int i, colsInResultSet;
    Object val;

    ResultSetMetaData rsmd = aResultSet.getMetaData();
    colsInResultSet = rsmd.getColumnCount();
    // JDBC columns are numbered from 1, so the loop runs to the column count inclusive.
    for ( i = 1; i <= colsInResultSet; i++ )
    {
      // NVARCHAR columns are read with getString so they are treated as Strings and trimmed below.
      if (rsmd.getColumnType(i) == java.sql.Types.NVARCHAR)
        val = aResultSet.getString(i);
      else
        val = aResultSet.getObject (i);
      // SQL NULL columns add no entry, so a missing name stands for NULL.
      if ( val != null )
      {
        String columnName = rsmd.getColumnName(i);
        if (val instanceof String)
        {
          // Trimming strips padding, e.g. a CHAR value "abc   " is stored as "abc".
          this.addValue(columnName, ((String) val).trim() );
        }
        else
        {
          this.addValue(columnName, val );
        }
      }
    }

  }// end-method

} // end-class
