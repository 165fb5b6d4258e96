package com.syrerio.tbsm.common;

/**
 * Utility for setting the values in a database query row
 */
public interface DBQueryRow
{
  /**
   * Implementations copy column values from the result set; any SQLException goes to the caller.
   */
  public void setValues(java.sql.ResultSet rs) throws java.sql.SQLException;
}
