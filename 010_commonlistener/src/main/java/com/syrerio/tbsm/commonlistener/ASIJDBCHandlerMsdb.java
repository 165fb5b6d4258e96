/*
 * Holds one database connection to the MSDB and runs a stored procedure on request from its own
 * thread. The constructor opens the connection, retrying on error code 0, and prepares the call to
 * cl_processNextTrans. start() must follow, so that run() registers this thread in the shared
 * ASIIPCInfo. Other threads then signal it through that IPC object. Setting the job flag
 * interrupts the thread, which runs the procedure once through callCLTest. A terminate request
 * interrupts it to close the statement and connection and leave the loop.
 */
package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.Gate;
import com.ibm.logging.Logger;
import com.ibm.logging.TraceLogger;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Class used to handle the Database interface to the MSDB.
 *
 */
public class ASIJDBCHandlerMsdb extends Thread {

    /**
     * Static, so all instances share it, and each constructor call replaces it with the trace
     * logger from the properties passed in.
     */
    protected static TraceLogger ivTraceLogger;
    
   private final static int                                 JDBC_SQL_DEADLOCK=1205;

   /**
    * The connection and the prepared call are opened in the constructor and used by the run loop;
    * close() releases both.
    */
   private Connection                                        jdbcCon;
   private CallableStatement                    jdbcExecProcessNextTransactionJob;
   /**
    * Shared with the listener; run() reaches the IPC flags through it.
    */
   private ASISessionInfo                                           sessionInfo;
   private ASIProperty                                                    props;
/**
 * Constructor
 * <p>
 */
    
   public ASIJDBCHandlerMsdb(ASIProperty props, ASISessionInfo sessionInfo) throws ASIException {
        ivTraceLogger = props.getTraceLogger();
    
       if(((Gate)ivTraceLogger).isLogging) {
           ((Logger)ivTraceLogger).entry(16384L, this, "ASIJDBCHandlerMsdb");
       }
       System.out.println("Starting msdb connection");
       this.sessionInfo = sessionInfo;
      this.props = props;

      if (((Gate)ivTraceLogger).isLogging)
         ((Logger)ivTraceLogger).text(1L, this, "ASIJDBCHandlerMsdb", "INFO: \n" + "\tURL: " + props.getDBObjectURL() + "\n" + "\tID: " + props.getDBUserId() + "\n" + "\tDriver: " + props.getDBDriver() + "\n" + "\tmax: " + props.getDBMaxConnect());
       // The console copy shows a masked password, and the trace line above omits the password
       // entirely.
       System.out.println("JDBC Properties\n" + "URL: " + props.getDBObjectURL() + 
                          "\nID: " + 
                          props.getDBUserId() + 
                          "\npw: " + 
                          "********" + 
                          "\nDriver: " + 
                          props.getDBDriver() + 
                          "\nmax: " + 
                          props.getDBMaxConnect());
      Thread thisThread = Thread.currentThread();
      int retrycount;
      String connectionString;
      boolean firsttime;
      
      retrycount = 0;
      firsttime = true;
      // Builds a single connection string by appending the user and password to the configured URL
      // as ;key=value pairs.
      connectionString = props.getDBObjectURL() + ";user=" + props.getDBUserId() + ";password=" + props.getDBPassword();
      
      // getCLSQLServerWait is both the attempt limit and, at one minute per retry, the wait in
      // minutes. With a value of 3, the first two failures each sleep a minute, and the third
      // raises the count to 3 and throws. A value of 0 or less makes no attempt at all.
      while (retrycount < props.getCLSQLServerWait()) {
	      try {
		  // Loads the configured driver class so DriverManager can find it. A missing class is
		  // thrown at once and not retried.
		  Class.forName(props.getDBDriver());
                  jdbcCon = DriverManager.getConnection(connectionString);
		  System.out.println("JDBC 2: connect successful");
                  jdbcExecProcessNextTransactionJob = jdbcCon.prepareCall("exec cl_processNextTrans");
		  // On success the counter is forced to the limit, which ends the loop without another
		  // attempt.
		  retrycount = props.getCLSQLServerWait();

	      } catch (ClassNotFoundException excp) {
                  if (((Gate)ivTraceLogger).isLogging) {
                      ((Logger)ivTraceLogger).text(4L, this, "ASIJDBCHandlerMsdb", "ERROR:  ClassNotFoundexception: " + excp.getMessage());
                  }
                  throw(new ASIException(excp.getMessage()));

	      } catch (SQLException excp) {
                 // A connection left open by the failed attempt is closed and cleared before the
                 // next try; errors from that close are ignored.
                 if (jdbcCon != null) {
                    try {
                       jdbcCon.close();
                    } catch (SQLException excpc) {
                    }
                    jdbcCon = null;
                 }
                 
                 // error code 0: retry once a minute until the configured wait is used up.
                 if (excp.getErrorCode() == 0) {
                  
                  // first time only.
                    if (firsttime) {
                       if (((Gate)ivTraceLogger).isLogging) {
                           ((Logger)ivTraceLogger).text(4L, this, "ASIJDBCHandlerMsdb", "INFO:  JDBC connection: error code: " + excp.getErrorCode() + "\n" + excp.getMessage() + "\nRetry for " + props.getCLSQLServerWait() + " minutes.");
                       }

                       firsttime = false;
                    }
                    // Counts this failed attempt. The check below throws once the count reaches
                    // the limit, instead of sleeping again.
                    retrycount++;

		              if (retrycount >= props.getCLSQLServerWait()) {
                  		  if (((Gate)ivTraceLogger).isLogging) {
                        ((Logger)ivTraceLogger).text(4L, this, "ASIJDBCHandlerMsdb", "ERROR:  JDBC connection: error code: " + excp.getErrorCode() + "\n" + excp.getMessage());
                     }
			      
                     throw(new ASIException(excp.getMessage()));
		     
		              }
		              try {
		                  // Waits one minute before the next attempt. An interrupt ends the wait
		                  // early and the retry goes ahead at once.
		                  thisThread.sleep(60000);
    		        } catch(InterruptedException excpi) {
				   System.out.println("Interrupted exception in ASIJDBCHandlerMsdb");
                    }

                    } else {
                        // Any error code other than 0 is not retried. It is traced, reported
                        // through the message logger with its code and text, and thrown as
                        // ASIException.
                        if (((Gate)ivTraceLogger).isLogging) {
                         ((Logger)ivTraceLogger).text(4L, this, "ASIJDBCHandlerMsdb", "ERROR:  JDBC connection: error code: " + excp.getErrorCode() + "\n" + excp.getMessage());
                        }
                        ((Logger)props.getMessageLogger()).message(4L, this, "ASIJDBCHandlerMsdb", "IHS15002E_MSG", new Integer(excp.getErrorCode()), excp.getMessage());

                      throw(new ASIException(excp.getMessage()));
                    }

	    }
      }

      if (((Gate)ivTraceLogger).isLogging) {
         ((Logger)ivTraceLogger).exit(16384L, this, "ASIJDBCHandlerMsdb.<init>");
      }
   }


/**
 * <code>run</code> Standard thread procedure. Wakes every 10 seconds or when interrupted,
 * then runs the next transaction job or shuts down as requested.
 */

   public void run() {

       boolean terminateRequested = false;
       
       // Registers the running thread so ASIIPCInfo can interrupt it, and counts the thread as
       // active; the count is decremented when run exits.
       sessionInfo.getASIIPCInfo().setJDBCMsdbThread(Thread.currentThread());
       sessionInfo.getASIIPCInfo().updateThreadCount(1);


       // loop until we're told to terminate.
       while(terminateRequested == false) {
           // suspend the thread until signalled.
           try {
               // The sleep serves as the wait for a signal. An interrupt from ASIIPCInfo cuts it
               // short; otherwise it ends after 10 seconds and no work is done.
               Thread.sleep(10000);

           } catch(InterruptedException excp) {
               // must use this to set interrupted state
               Thread.currentThread().interrupt();
           }

           // A plain 10-second timeout never runs a job. A pending job runs first, and a
           // termination request is then checked on the same interrupt.
           if(isInterrupted() == true) {
               // isInterrupted() reads this thread's flag without clearing it. The static
               // interrupted() then clears it, so the next sleep is not cut short at once.
               Thread.currentThread().interrupted();

               // Check to see if the ProcessNextTransactionJob should be started
               if (sessionInfo.getASIIPCInfo().isStartProcessNextTransactionJob() == true)
               {
                  // The request flag is reset before the call. A request arriving during the
                  // call sets it again and causes another run.
               	  sessionInfo.getASIIPCInfo().setStartProcessNextTransactionJob(false);
                  // Runs the prepared procedure on this thread. SQL errors are handled inside the
                  // call and never end the loop.
                  callCLTest();
               }
               {
               	   // A shutdown has been requested.
                   if(sessionInfo.getASIIPCInfo().isTerminateRequested() == true)
                   {
                       if (((Gate)ivTraceLogger).isLogging) {
                           ((Logger)ivTraceLogger).text (1L, this, "run", "INFO: msdb connection requested to shutdown");
                       }
                       // Closes the statement and connection on this thread before the loop ends;
                       // the thread count is then decremented after the loop.
                       close();
                       terminateRequested = true;
                   }
               }
           }
       }
       sessionInfo.getASIIPCInfo().updateThreadCount(-1);
   }

/**
 * <code>close</code> closes the prepared statement and the database connection.
 *
*/
   public void close() {
      if (((Gate)ivTraceLogger).isLogging)
         ((Logger)ivTraceLogger).entry(16384L, this, "close");
      try {
        // The statement is closed before its connection. A SQLException from either close is
        // traced and not rethrown.
        jdbcExecProcessNextTransactionJob.close();
        jdbcCon.close();
     } catch (SQLException excp) {
        if (((Gate)ivTraceLogger).isLogging) {
          ((Logger)ivTraceLogger).text(4L, this, "ASIJDBCHandler", "ERROR:  close errorcode(" + excp.getErrorCode() + ")\n" + excp.getMessage());
        }
     }
      if (((Gate)ivTraceLogger).isLogging) {
          ((Logger)ivTraceLogger).exit(16384L, this, "close");
      }
   }


/**
 * <code>runCLProcessNextTransactionJob</code> executes the MSDB procedure <code>cl_processNextTrans</code>.
 * The number of rows affected by the update is returned.
 *
 * @return      number of rows affected by execution; 0 if execution is disabled; -1 if exception
 */
   private int runCLProcessNextTransactionJob() {
      int   rc;

      if (((Gate)ivTraceLogger).isLogging) {
         ((Logger)ivTraceLogger).entry(16384L, this, "runCLProcessNextTransactionJob");
      }

      // rc stays -1 only if executeUpdate throws. When the properties disable execution, the call
      // is skipped and 0 is returned.
      rc = -1;
      try
      {
         if(props.isDisableExec() == false)
         {
            // executeUpdate on the prepared call returns the update count reported for the
            // procedure.
            rc = jdbcExecProcessNextTransactionJob.executeUpdate();

            if (((Gate)ivTraceLogger).isLogging)
               ((Logger)ivTraceLogger).text( 1L, this, "runCLProcessNextTransactionJob", "INFO: execProcessNextTransactionJob rc: " + rc);
         }
         else
            rc = 0;

      } catch (SQLException excp) {
         if (((Gate)ivTraceLogger).isLogging) {
            ((Logger)ivTraceLogger).text(4L, this, "runCLProcessNextTransactionJob", "ERROR:  exec CLProcessNextTransactionJob SQLexception error code " + excp.getErrorCode() + "\n" + excp.getMessage());
         }
      }

      if (((Gate)ivTraceLogger).isLogging) {
           ((Logger)ivTraceLogger).exit(16384L, this, "runCLProcessNextTransactionJob");
      }
      return(rc);
   }
   
   
/**
 * <code>callCLTest</code> executes <code>cl_processNextTrans</code> and prints the result.
 * Error code 22022 is only logged as information.
 *
 * @return      number of rows affected by execution; 0 if execution is disabled; -1 if exception
 */
   private int callCLTest() {
      int   rc;

      if (((Gate)ivTraceLogger).isLogging) {
         ((Logger)ivTraceLogger).entry(16384L, this, "runCLProcessNextTransactionJob");
      }

      // Same flow as runCLProcessNextTransactionJob, plus console output of the count. Its trace
      // entries use that other method's name.
      rc = -1;
      try
      {
          if(props.isDisableExec() == false)
          {
            rc = jdbcExecProcessNextTransactionJob.executeUpdate();
            System.out.println("executeUpdate rc: " + rc);

            if (((Gate)ivTraceLogger).isLogging)
               ((Logger)ivTraceLogger).text( 1L, this, "runCLProcessNextTransactionJob", "INFO: execProcessNextTransactionJob rc: " + rc);
         }
         else
            rc = 0;

      } catch (SQLException excp) {
           // Whether or not the error code is 22022, rc stays -1. Codes other than 22022 are also
           // traced at level 4 and printed to the console.
           if (excp.getErrorCode() ==  22022) {
               if (((Gate)ivTraceLogger).isLogging) {
                   ((Logger)ivTraceLogger).text(1L, this, "runCLProcessNextTransactionJob", "INFO:  exec clProcessNextTrans SQLException: errorcode(" + excp.getErrorCode() + ")\n" + excp.getMessage());
               }
           } else {
               if (((Gate)ivTraceLogger).isLogging) {
                   ((Logger)ivTraceLogger).text(4L, this, "runCLProcessNextTransactionJob", "ERROR:  exec clProcessNextTrans SQLException error code " + excp.getErrorCode() + "\n" + excp.getMessage());
               }
               System.out.println("cl_test exception: " + excp.getMessage());
           }
      }

      if (((Gate)ivTraceLogger).isLogging) {
           ((Logger)ivTraceLogger).exit(16384L, this, "runCLProcessNextTransactionJob");
      }
      return(rc);
   }
   
}
