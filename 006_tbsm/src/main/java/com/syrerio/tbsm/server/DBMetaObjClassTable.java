package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.DBQueryRow;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMMetaObjectClass;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMObjectClassTable;
import com.syrerio.tbsm.common.TMConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

/**
 * Object class table backed by the database. Every lookup first reads the meta version number.
 * When the cache's checkVersion returns true, all classes are reloaded from as_getObjClasses.
 */
public class DBMetaObjClassTable extends TMObjectClassTable {

  private static final String
    COPYRIGHT               = "Licensed Materials - Property of Example Vendor" + "\n" +
                              "5698-BSM" + "\n" +
                              "(C)Copyright by Example Vendor, a Sample Holdings Company 2001." + "\n" +
                              "All Rights Reserved." + "\n" +
                              "US Government Users Restricted Rights - Use, duplication " + "\n" +
                              "or disclosure restricted by GSA ADP Schedule Contract with Sample Holdings.";
  private static final String
    CLASS_NAME              = DBMetaObjClassTable.class.getName();

  //
  // Constructor.
  //
  public DBMetaObjClassTable() {
    // Log a message indicating that an instance was created.
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
      StringBuffer sb = new StringBuffer();
      sb.append("created ").append(CLASS_NAME);
      Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "constructor", sb.toString());
    }
  }

  /**
   * Returns an instance of a class, given the class id. The instance is cached for later use.
   */
  public synchronized TMMetaObjectClass getObjectClass(String cid) throws TMException {
    // The reload runs inside the same lock as the lookup and addRow, so a reader never sees a
    // reload half done.
    synchronizeWithDBMS();
    return getCache().getRow(cid);
  }

  /**
   * Returns an instance of a class, given the class number. The instance is cached for later use.
   */
  public synchronized TMMetaObjectClass getObjectClass(int cno) throws TMException {
    synchronizeWithDBMS();
    return getCache().getRow(cno);
  }

  /**
   * @return Returns a collection with all the instances of the object classes.
   * @throws TMException
   */
  public synchronized Collection getObjectClasses()
    throws TMException
  {
    synchronizeWithDBMS();
    // Build a list of all the classes.
    Collection rows = getCache().getAllRows();
    // A copy, so callers can change the returned list without touching the cache.
    return new ArrayList(rows);
  }

  protected synchronized void addRow(DBMetaObjClassRow row) {
    getCache().addRow(row);
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
      StringBuffer sb = new StringBuffer();
      sb.append("Added class cid=").append(row.getCid()).append(" cno=").append(String.valueOf(row.getCno()));
      Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "addRow", sb.toString());
    }
  }

  //
  // Synchronize the cached data with what is stored in the database.
  //
  protected void synchronizeWithDBMS() throws TMException {
    // Check if we need to refresh the data.
    if (getCache().checkVersion(DBMetaDatabaseVersion.getInstance().getVersionNumber())) {
      // No parameters are passed. Rows reach the table through addRowToCollection, not through a
      // result collection.
      TMMethodResults results = new ObjClassStatement(this, getLocale()).invokeProcedure(null);
      // A failed load puts the cache back to its first, empty state, so the next lookup loads again.
      if (results.getError()!=null) {
        getCache().checkVersion(0);
        throw results.getError();
      }
    }
  }

  /**
   * This inner class invokes the as_getObjClasses stored procedure and adds each returned row to the table.
   */
  static class ObjClassStatement extends DBStoredProcedure {

    private final DBMetaObjClassTable
      table;

    public ObjClassStatement(DBMetaObjClassTable table, Locale locale) {
      // Call the constructor of the superclass, specifying the name of the stored procedure to be invoked.
      super("{call as_getObjClasses}", locale);
      this.table = table;
    }

    /**
     * Rows go straight into the table, and the collection argument is left untouched. A row of
     * another type is reported to the default handler and skipped.
     */
    public void addRowToCollection(DBQueryRow row, Collection collection) {
      try {
        DBMetaObjClassRow instance = (DBMetaObjClassRow) row;
        table.addRow(instance);
      }
      catch (ClassCastException e) {
        TMExceptionHandler.getDefaultHandler().handleException(e, "DBMetaObjClassTable.addRowToCollection");
      }
    }

    public DBQueryRow createRowObject() {
      // Each row gets the procedure's locale.
      return new DBMetaObjClassRow(getLocale());
    }

  }

}
