package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.DBQueryRow;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMContextMenu;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResourceKey;

import java.rmi.RemoteException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Data access for context menus and menu items. The last menu version seen is held in a static
 * field. It is shared by every instance, whatever their locale.
 */
public class DBMenuItems implements TMConstants {

  private static final String
    COPYRIGHT               = "Licensed Materials - Property of Example Vendor" + "\n" +
                              "5698-BSM" + "\n" +
                              "(C)Copyright by Example Vendor, a Sample Holdings Company 2001." + "\n" +
                              "All Rights Reserved." + "\n" +
                              "US Government Users Restricted Rights - Use, duplication " + "\n" +
                              "or disclosure restricted by GSA ADP Schedule Contract with Sample Holdings.";
  private static final String
    CLASS_NAME              = DBMenuItems.class.getName();

  private static Integer
    fVersion                = null;

  private Locale
    fLocale                 = null;

  /**
   * Constructs a data access object that will use a specific locale for messages etc.
   * @param locale The locale to be used for data access.
   */
  public DBMenuItems(Locale locale) {
    fLocale = locale;
  }

  /**
   * A null version is ignored, so a failed version parse never clears the shared value.
   */
  public static synchronized void setVersion(Integer version) {
    if (version!=null && !isVersionCurrent(version)) {
      fVersion = version;
      if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
        StringBuffer msg = new StringBuffer();
        msg.append("Menu version=").append(fVersion.toString());
        Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "setVersion", msg.toString());
      }
    }
  }

  public static synchronized boolean isVersionCurrent(Integer version) {
    return (fVersion!=null && fVersion.equals(version));
  }

  /**
   * Returns the context menu for a resource, or null if the given version is current.
   * @throws RemoteException
   */
  public TMContextMenu getContextMenu(TMResourceKey key, Integer version)
    throws RemoteException
  {
    // A null version becomes 0. A version equal to the shared one returns null without a database
    // call, meaning the caller's menu is still current.
    if (version==null)
      version = new Integer(0);
    else if (isVersionCurrent(version))
      return null;

    TMContextMenu ret = null;
    // Create a stored procedure to invoke
    DBStoredProcedure statement = new DBStoredProcedure("{?=call _GetMenuItems (?,?,?,?,?)}", fLocale) {
      public DBQueryRow createRowObject() {
        return new DBContextItem();
      }
    };

    String cid = null;
    try {
      cid = key.getCid();
    }
    catch (TMException e) {
      throw e.getRemoteException();
    }
    // Positions are zero-based: 0 is the return value and 3 is the version, which is sent in and
    // read back. The version is prefixed with "000", so 7 is sent as "0007".
    TMMethodResults results = statement.invokeProcedure(new TMParameterValue[]{
      TMParameterValue.createOutput(java.sql.Types.VARCHAR),
      TMParameterValue.createInput(cid),
      TMParameterValue.createInput(new Integer(key.getId())),
      TMParameterValue.createInputOutput("000"+String.valueOf(version),java.sql.Types.VARCHAR),
      TMParameterValue.createInput(new Integer(0)),
      TMParameterValue.createInput("002.001.003.000"),
      TMParameterValue.createResults()
    });
    // Chack if an error occurred
    if (results.getError()!=null) {
      // Log error and throw it to the caller
      if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXCEPTION)) {
        Loggers.Trace.exception(TMConstants.RAS_EXCEPTION, CLASS_NAME, "getContextMenu", results.getError());
      }
      throw results.getError().getRemoteException();
    }
    else {
      // Get the menu version
      Integer ver = null;
      Collection items = results.getResultSet();
      try {
        // The returned version is trimmed before parsing. If it is not numeric, ver stays null.
        ver = new Integer(String.valueOf(results.getPositionValue(3)).trim());
      }
      catch(NumberFormatException e) {}
      // No menu is built when there is no result set or when the database returns the version the
      // caller sent. A null ver still builds a menu, but setVersion ignores it.
      if (items!=null && !version.equals(ver)) {
        ret = new TMContextMenu(key);
        ret.setVersion(ver);
        setVersion(ver);
        List menuItems=ret.getItemIds();
        for (Iterator itr=items.iterator(); itr.hasNext(); ) {
          DBContextItem contextItem = (DBContextItem) itr.next();
          menuItems.add(contextItem.getId());
        }
      }
    }
    return ret;
  }

  // Use the DBStoredProcedure class to call the as_getMenuItems
  // stored procedure.  We override the createRowObject() method
  // so that we return a DBMenuItem row object for each returned row.
  public List getMenuItems() {
    // getCollection is overridden to return an ArrayList, so the cast of the result set to List
    // below holds.
    DBStoredProcedure statement = new DBStoredProcedure("{call as_getMenuItems}", fLocale) {
      public DBQueryRow createRowObject() {
        return new DBMenuItem();
      }

      protected Collection getCollection() {
        return new ArrayList();
      }
    };
    TMMethodResults results = statement.invokeProcedure(new TMParameterValue[]{TMParameterValue.createResults()});
    return (List)results.getResultSet();
  }

  /**
   * One row of _GetMenuItems. Only the fourth column, the menu item id, is kept.
   */
  class DBContextItem implements DBQueryRow {

    private Integer
      fValue                = null;

    public DBContextItem() {
      super();
    }

    /**
     * This callback method in implemented in order to implement the DBQueryRow interface.
     */
    public void setValues(ResultSet rs)
      throws SQLException
    {
      // Column 4 must come back as an Integer, or this cast throws ClassCastException.
      fValue = (Integer) rs.getObject(4);
    }

    /**
     * @return Returns the menu item id.
     */
    public Integer getId() {
      return fValue;
    }

    public String toString() {
      return String.valueOf(fValue);
    }
  }
}
