/*
 * Turns one result-set row into this resource's attributes, using the view model given at
 * construction to decide which columns are kept and under what names. setValues reads each column,
 * converts or trims string values to suit the model column, stores them in a fresh TMAttributes,
 * and then takes the id and cid from those attributes. When the model uses dynamic columns, any
 * dynamic model column present in the row is made visible by clearing its hidden flag on the
 * shared model column.
 */
package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.DBQueryRow;
import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;
import com.syrerio.tbsm.common.TMConstants;

import java.sql.SQLException;

/**
 * Class for a resource instantiated from data acquired from the database.
 *
 */
 class DBResource extends TMResource implements DBQueryRow
 {
  private static final String COPYRIGHT = "Licensed Materials - Property of Acme Software\n5698-BSM\n(C)Copyright by Acme Software, an Acme Holdings Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";
  private static final boolean CLASS_DEBUG = false;
  private static final String CLASS_NAME =
    DBResource.class.getName();

  static final long serialVersionUID = -2943028896214212098L;

    /**
     * Transient, so Java serialization skips it and a deserialized instance holds null here;
     * setValues needs it set.
     */
    private transient TMViewModel fModel = null;

  /**
   * Constructor for DBResource.
   */
    public DBResource(TMViewModel model)
    {
      this.fModel = model;
    } // end-constructor

  /**
   * Builds a DBResource object from data within a result set.
   * <P>
   * 
   * preconditions : none.
   * <P>
   * 
   * postconditions: all object members set.
   * 
   * @param aResultSet Containing information used to build the DBResource.
   * @exception java.sql.SQLException If error occurs processing data
   */
  public void setValues(java.sql.ResultSet aResultSet)
    throws SQLException
  {
    int i, colsInResultSet;
    Object val;
    TMViewModel model = fModel;
    // Read once per row; it decides whether null values still trigger a model lookup for the
    // unhide step below.
    boolean addDynamicCol = model.isDynamicColumns();

    TMAttributes attributes = new TMAttributes();

    java.sql.ResultSetMetaData rsmd = aResultSet.getMetaData();
    colsInResultSet = rsmd.getColumnCount();
    for ( i = 1; i <= colsInResultSet; i++ )
    {
      // NVARCHAR columns are read with getString so they arrive as String and get trimmed below.
      if (rsmd.getColumnType(i) == java.sql.Types.NVARCHAR)
        val = aResultSet.getString(i);
      else
        val = aResultSet.getObject (i);
        TMViewColumn col = null;
        if (val == null)
        {
        // A null value adds no attribute, but its column is still looked up so a dynamic column
        // can be unhidden.
        if (addDynamicCol)
          col = model.getColumn(rsmd.getColumnName(i));
        }
        else
        {
          String columnName = rsmd.getColumnName(i);

          col = model.getColumn (columnName);
          if (col != null)
          {
            if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG3))
              Loggers.Trace.text(TMConstants.RAS_DEBUG3, CLASS_NAME, "setValues",
                col.toString()+" value: "+String.valueOf(val)+" valuetype: "+val.getClass().getName());

            if (val instanceof String)
            {
              Object objValue = null;
              // For an INTEGER_CLASS column the text is parsed, so "42" becomes Integer 42. " 42 "
              // or "4a" makes the constructor throw, and the trimmed text ("42" or "4a") is stored
              // as a String instead.
              if (col.getColumnClass().equals(TMViewColumn.INTEGER_CLASS))
              {
                try
                {
                  Integer column = new Integer((String)val);
                  objValue = attributes.setValue( col.getName(), column );
                }
                catch (NumberFormatException e)
                {
                  objValue = attributes.setValue( col.getName(), ((String) val).trim() );
                }
              }
              else
              {
                objValue = attributes.setValue( col.getName(), ((String) val).trim() );
              }

              // For the cid column, when setValue returns non-null, the trimmed text goes under
              // _LinkedCID and cid is set again to the returned object.
              if(objValue != null)
                if(col.getName().equals("cid"))
                {
                  attributes.setValue( "_LinkedCID", ((String) val).trim() );
                  attributes.setValue( "cid", objValue );
                }
            }
            else
            {
              // Non-string values such as numbers or timestamps are stored unchanged under the
              // model column's name.
              attributes.setValue( col.getName(), val );
            }
          }                            // column found in model?
          else
          {
            // Columns the model does not know are dropped; only their name is traced, hex-encoded.
            if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG2))
              Loggers.Trace.text(TMConstants.RAS_DEBUG2,
                CLASS_NAME, "setValues",
                  "LOCALIZEDDEBUG Column not in model columnName="+
                  DBLocalizedString.stringToHexString(columnName));
          }
        }                             // column val in result set?

        // Runs for every column found in the model, including those whose value was NULL.
        if (addDynamicCol && col != null)
        {
          int flags = col.getFlags();
          // a displayable dynamic column drops flag bit 1
          if ((flags & TMViewColumn.COLUMN_DYNAMIC) != 0)
          {
            // This changes the model's column object, so the cleared hidden flag affects every
            // user of this view model.
            col.setFlags(flags & ~TMViewColumn.COLUMN_HIDDEN);
            if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG3))
              Loggers.Trace.text(TMConstants.RAS_DEBUG1,
                CLASS_NAME,"setValues",
                  col.toString()+" is displayable dynamic column");
          }
        }
      }
      // The id comes from the collected attributes, and cid is read back with a String cast.
      this.setId(attributes.getId());
      this.setCid((String) attributes.getValue("cid"));
      this.setAttributes(attributes);
    }// end-method
 } // end-class
