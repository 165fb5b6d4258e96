/*
 * Keeps one shared, cached copy of the integer version number read through the as_getMetaVerno
 * stored procedure, and reads it again once five minutes have passed since the last good read.
 * getInstance creates the single object lazily. getVersionNumber checks the deadline and calls
 * refresh, which sets the value and the next deadline together. If that automatic refresh fails,
 * the error goes to the default handler and the last known value is returned.
 */
package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMParameterValue;

/**
 * This object wraps a value of meta_verno from the Meta..DatabaseVersion table.
 */

public class DBMetaDatabaseVersion implements TMConstants {

  private static final String
    COPYRIGHT                   = "Licensed Materials - Property of Example Vendor" + "\n" +
                                  "5698-BSM" + "\n" +
                                  "(C)Copyright by Example Vendor, a Sample Holdings Company 2001." + "\n" +
                                  "All Rights Reserved." + "\n" +
                                  "US Government Users Restricted Rights - Use, duplication " + "\n" +
                                  "or disclosure restricted by GSA ADP Schedule Contract with Sample Holdings.";
  private static final String
    CLASS_NAME                  = DBMetaDatabaseVersion.class.getName();

  /**
   * Volatile, so the unlocked first check in getInstance sees a fully constructed object.
   */
  private static volatile DBMetaDatabaseVersion
    fgInstance                  = null;

  /**
   * Stays -1 until the first successful refresh.
   */
  private int
    fVerno                      = -1;

  /**
   * Starting at 0 makes the first getVersionNumber call refresh at once.
   */
  private long
    fNextUpdate                 = 0;

  /**
   * In seconds; refresh multiplies by 1000, so 300 becomes a deadline 300000 ms ahead.
   */
  public static final long
    REFRESH_INTERVAL            = 5 * 60L;                      // 5 minutes


  protected DBMetaDatabaseVersion() {
    super();
  }

  public static DBMetaDatabaseVersion getInstance() {
    if (fgInstance==null) {
      synchronized (CLASS_NAME) {
        // The second check inside the lock stops two racing threads from each creating an
        // instance.
        if (fgInstance==null)
          fgInstance = new DBMetaDatabaseVersion();
      }
    }
    return fgInstance;
  }

  public void refresh()
    throws TMException
  {
    // Load the Meta..DatabaseVersion table value.
    DBStoredProcedure sp = new DBStoredProcedure("{?=call as_getMetaVerno}");
    TMMethodResults results = sp.invokeProcedure(new TMParameterValue[] {
      TMParameterValue.createOutput(java.sql.Types.INTEGER),
      });

    // Check if an error occurred.
    if (results.getError()!=null)
      throw new TMException(results.getError(), "GTM0528E", "Meta..DatabaseVersion");

    Object o = results.getPositionValue(0);
    // A non-Integer result leaves both fVerno and fNextUpdate unchanged, so the next
    // getVersionNumber call tries again.
    if (o instanceof Integer) {
      // Set the new value.
      int oldVerno = fVerno;
      synchronized (this) {
        fVerno = ((Integer) o).intValue();
        long currentTime = System.currentTimeMillis();
        fNextUpdate = currentTime + REFRESH_INTERVAL*1000L;
      }
      // Logs only on a change, for example from the initial -1 to the first value read.
      if (fVerno!=oldVerno && TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_INFORMATION)) {
        StringBuffer sb = new StringBuffer();
        sb.append("Meta..DatabaseVersion verno=").append(fVerno).append(" previous verno=").append(oldVerno);
        Loggers.Trace.text(TMConstants.RAS_INFORMATION, CLASS_NAME, "refresh", sb.toString());
      }
    }
    else if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_WARNING)) {
      StringBuffer sb = new StringBuffer();
      sb.append("Invalid value ").append(String.valueOf(o)).append(" retrieved for verno from Meta..DatabaseVersion");
      Loggers.Trace.text(TMConstants.RAS_WARNING, CLASS_NAME, "refresh", sb.toString());
    }
  }

  public synchronized int getVersionNumber() {
    long currentTime = System.currentTimeMillis();
    if (currentTime>=fNextUpdate) {
      // The timer has expired: get the latest value.
      try {
        refresh();
      }
      catch (TMException e) {
        // A failed refresh does not move fNextUpdate, so each later call queries the database
        // again until one succeeds.
        TMExceptionHandler.getDefaultHandler().handleException(e, null);
      }
    }
    return fVerno;
  }
}
