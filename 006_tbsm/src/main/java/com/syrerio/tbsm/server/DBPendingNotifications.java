package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.DBQueryRow;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMMethodResults;
import com.syrerio.tbsm.common.TMNotificationEvent;
import com.syrerio.tbsm.common.TMNotificationLinkChanged;
import com.syrerio.tbsm.common.TMNotificationObjAttrInvalidated;
import com.syrerio.tbsm.common.TMNotificationObjAttrUpdated;
import com.syrerio.tbsm.common.TMNotificationObjectCreated;
import com.syrerio.tbsm.common.TMNotificationObjectDeleted;
import com.syrerio.tbsm.common.TMNotificationObjectMoved;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMServices;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

/**
 * Module startup class for the pending notifications processing.  The start
 * method creates a new thread and calls the processNotifications method.
 * This method polls the database for pending notifications, fires them to the
 * NotificationServer, and waits again.
 */
public class DBPendingNotifications implements TMConstants {

   private static final String COPYRIGHT =
   "Licensed Materials - Property of Example Software\n" +
   "5698-BSM\n" +
   "(C)Copyright by Example Software, an ExampleCo Company 2001.\n" +
   "All Rights Reserved.\n" +
   "US Government Users Restricted Rights - Use, duplication \n" +
   "or disclosure restricted by GSA ADP Schedule Contract with ExampleCo.";

   /**
    * Class name
    */
   private static final String CLASS_NAME = DBPendingNotifications.class.getName();

   /**
    * Flag used for debugging this class only.  This should be set to true only during development
    * when you need more verbose debug messages.  It helps eliminate trace for other classes.
    * It should ALWAYS be set to FALSE for smipping builds.
    */
      private static final boolean CLASS_DEBUG = false;

   /**
    * Singleton instance of this object
    */
   private static DBPendingNotifications fgInstance = null;

   /**
    * The number of the last notification event processed.  Passed to the
    * query that reads the next pending notifications.
    */
   private int fLastEventNo = 0;

   /**
    * The number of seconds to wait before going out and looking for a new
    * notification event.  The interval is read from the server properties.
    */
   private int fPollInterval = -1;

   /**
    * Reference to the statement that is currently running in this class.
    * If the query times out, this reference is used to get access to the
    * log buffer for this statement.
    */
   private DBStatement fDebugUseOnly = null;

   /**
    * Database thread id
    */
   private int fDBThreadID = 0;

   /**
    * The number of loop iterations before we log memory use
    */
   private int fMemoryLogIterations = 0;

   /**
    * The property name (without class name) for the poll interval in
    * the server properties
    */
   private static final String POLL_INTERVAL_KEY = ".updateInterval";

   /**
    * The default poll interval if it can't be read from the server properties
    */
   private static final int POLL_INTERVAL = 10;

   /**
    * The number of seconds between memory use logging
    */
   private static final int MEMORY_USE_LOG_INTERVAL = 300;

   protected DBPendingNotifications()
   {
   }

   /**
    * Start processing notifications in a new daemon thread.
    */
   public static synchronized void start()
   {
      if (fgInstance == null) {

         fgInstance = new DBPendingNotifications();
         final DBPendingNotifications instance = fgInstance;

         // Create new thread to wait for and process notifications.

         Thread notificationThread = new Thread(new Runnable()
         {
            public void run()
            {
               instance.processNotifications();
            }
         });
         notificationThread.setName("PendingNotifications");
         notificationThread.setDaemon(true);
         notificationThread.start();
      }

   }

   /**
    * Stop processing notifications.  The waitForEvent method will return
    * and the main loop ends when the fgInstance object is null.
    */
   public static synchronized void stop()
   {
      if (fgInstance != null) {
         // Set the Notification static instance value to 'null' to indicate that we
         // are no longer running.
         synchronized (fgInstance) {
            fgInstance.notifyAll();
            fgInstance = null;
         }
      }
   }

   /**
    * Reads the poll interval and retrieves the last pending notification
    * to start from.
    */
   protected void initialize()
   {
      Servers servers = Servers.getInstance();
      String key = CLASS_NAME + POLL_INTERVAL_KEY;
      String str_interval = Servers.getServerProperty(key);
      try {
         fPollInterval = Integer.parseInt(str_interval);
      } catch (NumberFormatException e) { }
      if (fPollInterval < 1) {
         fPollInterval = POLL_INTERVAL;
      }

      DBStoredProcedure proc = new DBStoredProcedure("{call as_getLastPendingNotification}") {
         public DBQueryRow createRowObject()
               {
                  return new PendingNotification();
               }
      };

         PendingNotification pn = null;
         TMParameterValue parm = TMParameterValue.createResults();
         TMParameterValue[] parms = {parm};
         TMMethodResults results = proc.invokeProcedure(parms);
         if (results.getError() == null) {
            Collection notifications = results.getResultSet();
            Iterator iter = notifications.iterator();
            if (iter.hasNext()) {
               pn = (PendingNotification) iter.next();
            }
         }

         // Initialize the last notification
         if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "initialize", "Last element: " + pn);
         }
         if (pn != null) {
            setLastEventNo(pn.eventno);
         }

      // Determine the log iterations for memory use
         if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
            fMemoryLogIterations = ((60 + fPollInterval - 1) / fPollInterval);
         } else {
            fMemoryLogIterations = ((MEMORY_USE_LOG_INTERVAL + fPollInterval - 1) / fPollInterval);
         }
   }

   /**
    * Main loop - wait for the poll interval, then read the unprocessed notifications
    * from the database.  Fire each to the notification server and return to a wait
    * state.  Continue until fgInstance no longer refers to this object, indicating
    * that 'stop' has been called.
    */
   protected void processNotifications()
   {
      initialize();
      long timeout = DBManager.getInstance().getActiveTimeout();
      int iterations = fMemoryLogIterations;

      do {

         // log memory use every fMemoryLogIterations polls
         if (++iterations >= fMemoryLogIterations) {
            TMServices.logMemoryUsage(null);
            iterations = 0;
         }

         if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "processNotifications", "waiting for notifications");
         }

         waitForEvent();

         if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "processNotifications", "checking for pending notifications");
         }

         try {
            final int dbThreadID = getDBThreadID();
            Thread runThread = new Thread(new Runnable()
            {
               // New thread required to run timed sql statements
               // Timeout could happen!
               public void run()
                     {
                        processNotification(dbThreadID);
                     }
            }, "ProcessPendingNotifications" + dbThreadID);

            runThread.setDaemon(true);
            runThread.start();

            runThread.join(timeout);
            if (runThread.isAlive()) {
               String logBuffer = "\nstatement LogBuffer not available";
               if (fDebugUseOnly != null && fDebugUseOnly.fLogBuffer != null) {
                  logBuffer = fDebugUseOnly.fLogBuffer.toString();
               }
               if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_WARNING)) {
                  Loggers.Trace.text(TMConstants.RAS_WARNING, CLASS_NAME, "processNotifications", "Timeout on ProcessPendingNotifications thread id=" + dbThreadID + " " + logBuffer);
               }
            }
            setDBThreadID(dbThreadID + 1);
         } catch(Throwable t) {
            TMExceptionHandler.getDefaultHandler().handleException(t, "Error in processNotifications loop");
         }

      } while (isCurrentInstance());

   }

   private boolean isCurrentInstance()
   {
      synchronized (DBPendingNotifications.class) {
         return fgInstance == this;
      }
   }

   private synchronized int getDBThreadID()
   {
      return fDBThreadID;
   }

   private synchronized void setDBThreadID(int id)
   {
      fDBThreadID = id;
   }

   /**
    * Query the unprocessed notifications from the database and fire
    * the events to the Notification Server.  Returns true if at least
    * one notification was fired.
    */
   protected boolean processNotification(int dbThreadID)
   {
      boolean sent = false;
      PendingNotification pn;

      DBPreparedStatement notificationQuery = new DBStoredProcedure("{call asisp_nextpendingnotification(?,?)}") {
         public DBQueryRow createRowObject()
      {
               return new PendingNotification();
      }
   };

      fDebugUseOnly = notificationQuery;  // For debugging the database only.
      notificationQuery.setParameters(new TMParameterValue[] {
         TMParameterValue.createInput(new Integer(getLastEventNo())),
         TMParameterValue.createInput(new Integer(1000)),
         TMParameterValue.createResults()});

      Collection notifications = notificationQuery.execute();
      fDebugUseOnly = null;  // For debugging the database only.

      if (notifications != null) {
         Iterator iter = notifications.iterator();
         // if getDBThreadID() != dbThreadID, this thread took too long to respond and has timed out.
         while(iter.hasNext() && getDBThreadID() == dbThreadID) {
            pn = (PendingNotification) iter.next();
            if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
               Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "processNotification", String.valueOf(pn));
            }

            setLastEventNo(pn.eventno);
            sent = true;

            TMNotificationEvent n = createNotificationEvent(pn);
            NotificationServer.getInstance().fireNotificationEvent(n);
         }
      }

      return sent;
   }

   /**
    * Blocks on a simple 'wait' for pollInterval seconds, or until the stop
    * method wakes it up.
    */
   protected synchronized void waitForEvent()
   {
      try {
         wait(fPollInterval * 1000);
      } catch(InterruptedException ignore) {
      }
   }

   // Row object for a pending notification query
   class PendingNotification implements DBQueryRow {
      public int eventno;
      public int type;
      public String fields;
      public String detail;

      public PendingNotification()
      {
      }

      public void setValues(ResultSet rs) throws SQLException
      {
         eventno = rs.getInt(1);
         type = rs.getInt(2);
         fields = rs.getString(3);
         detail = rs.getString(4);
      }

      public String toString()
      {
         return "PendingNotification eventno:" + eventno + " type:" + type + " fields:" + fields + " detail:" + detail;
      }
   }


   /**
    * Returns the last notification event number processed from the database
    */
   protected int getLastEventNo()
   {
      return fLastEventNo;
   }

   /**
    * Sets the last notification event number processed - to be called after
    * each notification has been fired
    */
   protected void setLastEventNo(int lastID)
   {
      fLastEventNo = lastID;
   }

   /**
    * Create an event object from the information passed from the database
    */
   protected TMNotificationEvent createNotificationEvent(PendingNotification pn)
   {
      TMNotificationEvent nevent;

      try {
         // Subclass based on type
         switch (pn.type) {
            case TMNotificationEvent.NE_ObjectCreated:
               nevent = new TMNotificationObjectCreated(pn.fields, pn.detail);
               break;
            case TMNotificationEvent.NE_ObjectDeleted:
               nevent = new TMNotificationObjectDeleted(pn.fields, pn.detail);
               break;
            case TMNotificationEvent.NE_ObjectMoved:
               nevent = new TMNotificationObjectMoved(pn.fields, pn.detail);
               break;
            case TMNotificationEvent.NE_LinkCreated:
            case TMNotificationEvent.NE_LinkDeleted:
               nevent = new TMNotificationLinkChanged(pn.type, pn.fields, pn.detail);
               break;
            case TMNotificationEvent.NE_ObjAttrUpdated:
               nevent = new TMNotificationObjAttrUpdated(pn.fields, pn.detail);
               break;
            case TMNotificationEvent.NE_ObjAttrInvalidated:
               nevent = new TMNotificationObjAttrInvalidated(pn.fields, pn.detail);
               break;
            default:
               nevent = new TMNotificationEvent(pn.type, pn.fields, pn.detail);
               break;
         }
      } catch (TMException e) {
         // Default to base event if problem in subclass
         nevent = new TMNotificationEvent(pn.type, pn.fields, pn.detail);
      }
      nevent.setEventNo(pn.eventno);
      return nevent;
   }
}
