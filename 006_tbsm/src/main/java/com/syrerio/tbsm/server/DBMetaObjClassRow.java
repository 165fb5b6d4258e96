package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.DBQueryRow;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMIcon;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMMetaObjectClass;
import com.syrerio.tbsm.common.TMMethod;
import com.syrerio.tbsm.common.TMMethodParameter;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMObjectClassTable;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMConstants;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * This object represents an object class row read from the database.
 */

public class DBMetaObjClassRow extends TMMetaObjectClass implements DBQueryRow {

  private static final String
    COPYRIGHT               = "Licensed Materials - Property of Example Vendor" + "\n" +
                              "5698-BSM" + "\n" +
                              "(C)Copyright by Example Vendor, a Sample Holdings Company 2001." + "\n" +
                              "All Rights Reserved." + "\n" +
                              "US Government Users Restricted Rights - Use, duplication " + "\n" +
                              "or disclosure restricted by GSA ADP Schedule Contract with Sample Holdings.";
  private static final String
    CLASS_NAME              = DBMetaObjClassRow.class.getName();

  // Locale to use for messages etc.
  private transient Locale
    fLocale             = null;

  /**
   * This locale is passed to every stored procedure this row invokes.
   */
  public DBMetaObjClassRow(Locale locale) {
    fLocale = locale;
  }

  private Locale getLocale() {
    return fLocale;
  }

  /**
   * This callback method is implemented in order to implement the DBQueryRow interface.
   * @see DBQueryRow#setValues
   */
  public void setValues(ResultSet rs) throws SQLException {
    //Get each column for object
    setCid(rs.getString("cid").trim());
    setCno(rs.getInt("cno"));
    // cid and cname are trimmed, so a null in either column throws NullPointerException.
    // description and label are stored as read.
    setCname(rs.getString("cname").trim());
    setDescription(rs.getString("description"));
    setNattr(rs.getInt("nattr"));
    setLabel(rs.getString("label"));
    setFlags(rs.getInt("flags"));
  }

  public String getInstanceTableName() {
    StringBuffer sb = new StringBuffer();
    // For cname "Server" the instance table name is "Server_C".
    sb.append(getCname()).append("_C");
    return sb.toString();
  }

  /**
   * Loaded on the first successful call, then served from fMethods. It is synchronized so concurrent
   * callers share one load. Methods unknown to the method table are left out.
   */
  public synchronized Map getMethods()
    throws TMException
  {
    if (fMethods==null) {
      HashMap methods = new HashMap();
      // Call stored procedure
      DBStoredProcedure sp = new DBStoredProcedure("{call as_getMethodsForCID(?)}", getLocale());
      TMMethodResults results = sp.invokeProcedure(new TMParameterValue[]{TMParameterValue.createInput(getCid()), TMParameterValue.createResults()});
      if (results.getError()!=null)
        throw results.getError();
      // Get the list of methods which are available to this object
      Collection rows = results.getResultSet();
      // Create objects for each row returned
      for (Iterator itr = rows.iterator(); itr.hasNext(); ) {
        DBRow static_row = (DBRow)itr.next();
        // Construct an instance of this static method using the data just read.
        TMMethod sm = buildMethod(static_row);
        // If we have a valid TMMethod object then add it to the local cache
        // Hold the manes of all methods that were loaded
        if (sm != null) {
          // Keyed by method name, so a later row with the same name replaces the earlier one.
          methods.put(sm.getMname(), sm);
        }
      }
      fMethods = methods;
      // DEBUG
      if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
        Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getMethods", getFormattedMethodList());
      }
    }
    return fMethods;
  }

  /**
   * This method builds a method object from a given method row.
   */
  protected TMMethod buildMethod(DBRow emd) throws TMException {
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY)) {
      Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "buildMethod", emd);
    }

    // retrieve the method id
    Integer midObj = (Integer)emd.getValue("mid");
    // mid must be present; a null value throws NullPointerException here.
    int mid = midObj.intValue();

    // get the instance of the current TMMethod object
    TMMethod pMethod = DBMethodTable.getInstance(getLocale()).getMethod(midObj);
    if (pMethod!=null) {
      if (!pMethod.isParameterListValid()) {
        // Invoke stored procedure
        DBStoredProcedure sp = new DBStoredProcedure("{call as_getMethodParam(?)}", getLocale());
        // Each result row is built as a TMMethodParameter.
        sp.setRowObjectClass(com.syrerio.tbsm.common.TMMethodParameter.class);
        TMMethodResults results = sp.invokeProcedure(new TMParameterValue[]{TMParameterValue.createInput(midObj), TMParameterValue.createResults()});
        if (results.getError()!=null)
          throw results.getError();
        // Get the collection of method parameters
        Collection rows = results.getResultSet();
        // create objects for each row returned
        for (Iterator itr = rows.iterator(); itr.hasNext(); ) {
          TMMethodParameter smp = (TMMethodParameter)itr.next();
          // create work around for bug in method param for GetBatchCycles
          if (mid==5 && smp.getPid()>2) {
            Loggers.Trace.text(TMConstants.RAS_WARNING, CLASS_NAME, "buildMethod", "Hack to workaround error in method_param for GetBatchCycles");
            if (smp.getPid()==3) {
              int flags = smp.getFlags();
              flags &= ~1;
              smp.setFlags(flags);
              pMethod.addParameter(smp);
            }
            continue;
          }
          pMethod.addParameter(smp);
        }
        // Marked valid so later classes skip the as_getMethodParam query.
        pMethod.setParameterListValid(true);
      }
      int flags = ((Integer)emd.getValue("flags")).intValue();
      // When bit 1 of the class-level flags is set, the flags go on a copy, so the shared method
      // in the method table is not changed.
      if ((flags & 1)!=0) {
        pMethod = (TMMethod) pMethod.clone();
        pMethod.setObjFlags(flags);
      }
    }
    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT)) {
      Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "buildMethod");
    }
    // Null when the method table has no entry for mid.
    return pMethod;
  }

  public synchronized Collection getBaseClass()
    throws TMException
  {
    if (fBaseClass==null) {
      ArrayList baseClass = new ArrayList();
      // The class "BASE" has no base classes and keeps an empty list. The list is cached either
      // way.
      if (!getCid().equals("BASE")) {
        // Invoke stored procedure
        DBStoredProcedure sp = new DBStoredProcedure("{call as_getBaseCID(?)}", getLocale());
        TMMethodResults results = sp.invokeProcedure(new TMParameterValue[]{TMParameterValue.createInput(getCid()), TMParameterValue.createResults()});
        if (results.getError()!=null)
          throw results.getError();
        // Add an instance of the corresponding class (from the object class table) to the cache.
        Collection rows = results.getResultSet();
        for (Iterator itr=rows.iterator(); itr.hasNext(); ) {
          DBRow row = (DBRow) itr.next();
          // Each base_cid is resolved through the shared object class table.
          baseClass.add(TMObjectClassTable.getInstance().getObjectClass((String)row.getValue("base_cid")));
        }
      }
      fBaseClass = baseClass;
    }
    return fBaseClass;
  }

  /**
   * Resolves the icon name of the object class from the database, falling back to a name
   * derived from the class id when no icon row is found.
   * @return The name of the graphic file that contains the desired representation for the object class.
   */
  protected String resolveIconName() {
    String iconName = null;
    int flags = getFlags();
    // Abstract and lightweight classes get no icon name and return null.
    if ((flags&(FLAG_ABSTRACT|FLAG_LIGHTWEIGHT))==0) {
      StringBuffer sb = new StringBuffer();
      // sb holds a join fragment, e.g. ", Server_S s" for cname "Server". It is reused for the
      // fallback name below.
      sb.append(", ");
      sb.append(getCname());
      sb.append("_S s");

      // Create a blob query...
      DBStoredProcedure sp = new DBStoredProcedure("{call asisp_joinedviewBLOB(?,?,?)}", getLocale()) {
        public DBQueryRow createRowObject() {
          return new DBIconRow();
        }
      };

      StringBuffer icon_col = new StringBuffer();
      icon_col.append("s._LargeIconName");
      // Gives "s._LargeIconName NOT LIKE '#%' AND s._LargeIconName=v.id". Names starting with '#'
      // are excluded, and the rest are joined to v.id.
      icon_col.append(" NOT LIKE '#%' AND ").append("s._LargeIconName").append("=v.id");

      TMMethodResults results = sp.invokeProcedure(new TMParameterValue[]{TMParameterValue.createInput(null), TMParameterValue.createInput(sb.toString()), TMParameterValue.createInput(icon_col.toString()), TMParameterValue.createResults()});
      if (results.getError()==null) {
        Iterator itr=results.getResultSet().iterator();
        if (itr.hasNext()) {
          DBIconRow iconRow = (DBIconRow) itr.next();
          iconName = iconRow.getName();
          // Cached so getIcon can find the icon by name.
          iconRow.addToCache();
        }
        else {
          // With no icon row, the name is built from the cid, e.g. "ABC" gives "cid_abc.gif". If
          // the query fails, null is returned.
          sb.setLength(0);
          sb.append("cid_").append(getCid().toLowerCase()).append(".gif");
          iconName = sb.toString();
        }
      }
    }
    return iconName;
  }

  /**
   * Returns the icon of this object class from the icon cache, or null if there is no icon name.
   */
  public TMIcon getIcon() {
    TMIcon ret = null;
    String imgName = getIconName();
    if (imgName!=null)
      ret = DBIconRow.getCachedTMIcon(imgName);
    return ret;
  }
}
