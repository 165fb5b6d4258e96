/*
 * Starts and stops the listener process through static state. main loads ASIProperty, copies its
 * timeout and thread limit into ASIRegistration, and builds one ASISessionInfo. It then constructs
 * and starts the MSDB database thread and constructs the MQe listener, and both receive the same
 * property and session objects. Any failure along the way exits the process with status 1.
 * shutdown uses the same static fields to flag termination through the session's IPC object, stop
 * the MQe listener and wait about three seconds.
 */
package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.Gate;
import com.ibm.logging.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;

/**
 * Title:        Common Listener<p>
 * Description:  Entry point of the Common Listener. It loads the properties, starts the
 *     MSDB JDBC handler thread and creates the MQe listener.
 * <p>
 */

public class ASICommonlistener implements ASICLConstants {

   private static final String                                       COPYRIGHT = "Licensed Materials - Property of Tivoli Systems\n5698-BSM\n(C)Copyright by Tivoli Systems, an IBM Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

   private static final String                                          CLASS_NAME = ASICommonlistener.class.getName();

   /**
    * Static holders that main fills in this order: properties, session info, MSDB handler, MQe
    * listener. shutdown reads these fields directly, so it checks them for null before using them.
    */
   private static ASIProperty                                               sProperty;
   private static ASISessionInfo                                          sSessionInfo;
   private static ASIJDBCHandlerMsdb                                  sJDBCHandlerMsdb;
   private static ASIMQeListener                                          sMQeListener;


/**
 * <code>ASICommonlistener</code> constructor. Resets the shared components.
 */
   public ASICommonlistener() {
      // Creating an instance only clears the four static holders; main does this once, before it
      // fills them.
      sProperty = null;
      sSessionInfo = null;
      sJDBCHandlerMsdb = null;
      sMQeListener = null;
   }

/**
 *
 * @return the listener properties
 */
   private static ASIProperty getProperty() {
      return(sProperty);
   }

   private static ASISessionInfo getSessionInfo() {
      return(sSessionInfo);
   }

   private static ASIJDBCHandlerMsdb getJDBCHandlerMsdb() {
       return(sJDBCHandlerMsdb);
   }
   private static ASIMQeListener getMQeListener() {
       return(sMQeListener);
   }

private static void setProperty(ASIProperty property) {
   sProperty = property;
}

   private static void setSessionInfo(ASISessionInfo sessionInfo) {
      sSessionInfo = sessionInfo;
   }

   private static void setJDBCHandlerMsdb(ASIJDBCHandlerMsdb info2) {
       sJDBCHandlerMsdb = info2;
   }
   private static void setMQeListener(ASIMQeListener info2) {
       sMQeListener = info2;
   }

/**
 * <code>shutdown</code> This method is used to shutdown the Common Listener.
 *
 */
   public static void shutdown() {
      String       methodName = "shutdown";
      int          maxTime = 0;

      Thread       thisThread = Thread.currentThread();

      // Tracing needs sProperty, so the start and completion messages are skipped if the
      // properties were never loaded.
      if (sProperty != null) {
         if (((Gate)sProperty.getTraceLogger()).isLogging)
            ((Logger)sProperty.getTraceLogger()).text(1L, "ASICommonlistener", methodName, "INFO:  shutdown requested");
      }

      // Without session info there is no IPC object to signal, so nothing is stopped and the wait
      // is skipped.
      if (sSessionInfo != null) {
         // pass the request down to the threads.
         try {
           // Sets the shared terminate flag and interrupts the MSDB thread registered in the IPC
           // object. That interrupt makes the thread's run loop close its connection and exit.
           sSessionInfo.getASIIPCInfo().setTerminateRequested();
         } catch(SecurityException excp) {
            // A SecurityException from the interrupt is only traced, and shutdown goes on to stop
            // the MQe listener.
            if (((Gate)sProperty.getTraceLogger()).isLogging)
               ((Logger)sProperty.getTraceLogger()).text(4L, "ASICommonlistener", methodName, "ERROR:  SecurityException setting terminationRequested: " + excp.getMessage());
         }
         
         // This will shutdown the MQeListener thread.
        if (sMQeListener != null)
           sMQeListener.shutdown();

        // Wait 3 seconds to allow transactions to complete.
        for (maxTime = 3; maxTime != 0; maxTime--) {
           // Three one-second sleeps give running work about three seconds. An interrupt only cuts
           // the current second short, and the loop still counts down to zero.
           try {
              thisThread.sleep(1000);
           } catch(InterruptedException excp) {;}
        }
      }

      if (sProperty != null) {
         if (((Gate)sProperty.getTraceLogger()).isLogging)
            ((Logger)sProperty.getTraceLogger()).text(1L, "ASICommonlistener", methodName, "INFO:  shutdown completed");
      }

   }

/**
 * <code>main</code> loads the properties and starts the listener components.
 * The arguments are not used.
 *
 * @param       argv    command line arguments
 */
   public static void main(String[] argv) {
      String                     methodName = "main";
      // Clears any leftover static state before setup; the instance itself is not kept.
      new ASICommonlistener();

      System.out.println(">>> Common Listener initializing");

      try {
         // Loading ASIProperty can throw FileNotFoundException or IOException, which are caught
         // below. Every later step depends on these properties, so either failure ends the
         // process.
         setProperty(new ASIProperty());
         // The timeout and thread maximum are class-wide settings in ASIRegistration, copied from
         // the properties before any listener component exists.
         ASIRegistration.setCLTRTimeout(getProperty().getCLTRTimeout());
         ASIRegistration.setCLTRThreadMax(getProperty().getCLTRThreadMax());

         if (((Gate)getProperty().getTraceLogger()).isLogging) {
            // The build date is the last-modified time of ASICommonlistener.jar in the working
            // directory. If that file is absent, lastModified returns 0 and the date shown is the
            // epoch.
            File jar = new File("ASICommonlistener.jar");
            Date dor = new Date(jar.lastModified());
            ((Logger)getProperty().getTraceLogger()).text(4L, "ASICommonlistener", methodName, "INFO:  Starting Tivoli BSM Common Listener 1.5 built on: " + dor.toString() + "\n" + getProperty().toString());
            ((Logger)getProperty().getMessageLogger()).message(1L, "ASICommonlistener", methodName, "IHS15000I_MSG", dor.toString());
         }

      } catch(FileNotFoundException excp) {
         // Exits with status 1 with no message, because the loggers come from the properties that
         // failed to load.
         System.exit(1);
      } catch(IOException excp) {
         System.exit(1);
      }

      // One session object is shared by the MSDB handler and the MQe listener; its IPC info
      // carries flags between their threads.
      setSessionInfo(new ASISessionInfo());

      try {
         // The constructor connects to the database and can block for minutes while it retries.
         // Only after it returns does start() launch the polling thread. A connection failure
         // reaches this point as ASIException.
         setJDBCHandlerMsdb(new ASIJDBCHandlerMsdb(getProperty(), getSessionInfo()));
         getJDBCHandlerMsdb().start();

      } catch (IllegalThreadStateException excp) {
         // Each startup failure goes to the trace log when tracing is on, otherwise to standard
         // output, and then the process exits with status 1.
         if (((Gate)getProperty().getTraceLogger()).isLogging) {
            File jar = new File("ASICommonlistener.jar");
            ((Logger)getProperty().getTraceLogger()).text (4L, "ASICommonlistener", methodName, "ERROR:  IllegalThreadStateExceptin from ASIJDBCHandlerMsdb: " + excp.getMessage());
         } else {
            System.out.println("IllegalThreadStateException from ASIJDBCHandlerMsdb: " + excp.getMessage());
         }
         System.exit(1);

      } catch (ASIException excp) {
         if (((Gate)getProperty().getTraceLogger()).isLogging) {
            File jar = new File("ASICommonlistener.jar");
            ((Logger)getProperty().getTraceLogger()).text (4L, "ASICommonlistener", methodName, "ERROR:  ASIException from ASIJDBCHandlerMsdb: " + excp.getMessage());
         } else {
            System.out.println("ASIException from ASIJDBCHandlerMsdb: " + excp.getMessage());
         }
         System.exit(1);

      } catch (Exception excp) {
         if (((Gate)getProperty().getTraceLogger()).isLogging) {
            File jar = new File("ASICommonlistener.jar");
            ((Logger)getProperty().getTraceLogger()).text (4L, "ASICommonlistener", methodName, "ERROR:  Exception from ASIJDBCHandlerMsdb: " + excp.getMessage());
         } else {
            System.out.println("Exceptin from ASIJDBCHandlerMsdb: " + excp.getMessage());
         }
         System.exit(1);
      }

      try {
         // Built only after the MSDB thread is started, and handed the same properties and session
         // as that thread.
         setMQeListener(new ASIMQeListener(getProperty(), getSessionInfo()));

      } catch (Exception excp) {
         if (((Gate)getProperty().getTraceLogger()).isLogging) {
            File jar = new File("ASICommonlistener.jar");            
            ((Logger)getProperty().getTraceLogger()).text (4L, "ASICommonlistener", methodName, "ERROR:  Exception from ASIMQeListener: " + excp.getMessage());
         } else
            System.out.println("Exception from ASIMQeListener: " + excp.getMessage());
         System.exit(1);
      }

      // Reaching this point means every component was created. main then returns while the
      // non-daemon MSDB thread keeps the JVM running.
      if (((Gate)getProperty().getTraceLogger()).isLogging) {
         File jar = new File("ASICommonlistener.jar");
         ((Logger)getProperty().getTraceLogger()).text(4L, "ASICommonlistener", methodName, "INFO:  Tivoli BSM Common Listener initialization complete");
      } else
      System.out.println(">>> Common Listener initializated");
   }
}
