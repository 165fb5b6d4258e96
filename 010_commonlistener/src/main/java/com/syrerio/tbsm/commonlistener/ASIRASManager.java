package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.AnyMaskFilter;
import com.ibm.logging.FileHandler;
import com.ibm.logging.Handler;
import com.ibm.logging.IRecordType;
import com.ibm.logging.MessageLogger;
import com.ibm.logging.MultiFileHandler;
import com.ibm.logging.TraceLogger;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Keeps one logger per log file name and configures its file handler
 * and mask filter.
 */
public final class ASIRASManager implements IRecordType
{
   // some constants
   private static final String TRUE_STRING = "true";
   private static final String TRACE_FILENAME_PROPERTY   = "trace.filename";
   private static final String TRACE_DEFAULT_FILENAME    = "trace.log";

   // trace level strings
   public static final String TRACE_LOW_STRING    = "low";
   public static final String TRACE_MEDIUM_STRING = "medium";
   public static final String TRACE_HIGH_STRING   = "high";
   public static final String TRACE_FULL_STRING   = "full";  // overrides the other level settings

   // trace message levels
   public static final long   TRACE_LEVEL_LOW       = 526L;
   public static final long   TRACE_LEVEL_MEDIUM    = 6671L;
   public static final long   TRACE_LEVEL_HIGH      = 7055L;

   // constants
   private static final int NUM_START_ELEMENTS = 10;        // initial capacity of the logger map

   // global vars
   private static Hashtable loggerMap = new Hashtable(NUM_START_ELEMENTS);


   /**
    * Private constructor
    */
   private ASIRASManager()
   {
   }

   /**
    * Returns the singleton for the specified log file.
    *
    * @param fname the name of the logfile to which the logger will be connected (if new)
    *
    * @return messageLogger instantiated messageLogger object
    */
   final public static MessageLogger getMessageLogger(String fname, int fileSize, int numFiles)
   {
      // local vars
      MessageLogger messageLogger = (MessageLogger)loggerMap.get(fname);

      // One Hashtable holds both message and trace loggers, keyed by file name. The first call
      // fixes the handler size and count; later calls return the cached logger unchanged.
      if (messageLogger == null)
      {
          messageLogger = new MessageLogger();
          messageLogger.addHandler(createMultiFileHandler(fname, fileSize, numFiles));
          // All filters are removed first, so only the mask added below applies.
          messageLogger.removeAllFilters();
          AnyMaskFilter filter = new AnyMaskFilter();
          filter.setMaskValue(15);
          messageLogger.addFilter(filter);
          // The message catalogue name is fixed, whatever fname is.
          messageLogger.setMessageFile("ASICommonlistenerMsgs");
          loggerMap.put(fname, messageLogger);
          messageLogger.setLogging(true);
      }

      return messageLogger;
   }

   /**
    * Stops logging and closes the handlers of the message logger for the specified log file.
    *
    * @param fname the name of the logfile to which the logger is connected
    *
    * @throws Exception if no logger exists for the file
    */
   final public static void closeMessageLogger(String fname) throws Exception
   {
      // local vars
      MessageLogger messageLogger = (MessageLogger)loggerMap.get(fname);

      // A closed logger is removed from loggerMap, so a later get for the same name creates a
      // new one.
      if (messageLogger != null)
      {
         messageLogger.setLogging(false);
         for (Enumeration e = messageLogger.getHandlers();e.hasMoreElements();)
         {
            Handler handler = (Handler)e.nextElement();
            handler.stop();
            handler.closeDevice();
         }
         loggerMap.remove(fname);
      }
      else throw (new Exception("no message logger for filename " + fname));
   }

   /**
    * Stops logging and closes the handlers of the trace logger for the specified log file.
    *
    * @param fname the name of the logfile to which the logger is connected
    *
    * @throws Exception if no logger exists for the file
    */
   final public static void closeTraceLogger(String fname) throws Exception
   {
      // local vars
      TraceLogger traceLogger = (TraceLogger)loggerMap.get(fname);

      if (traceLogger != null)
      {
         traceLogger.setLogging(false);
         for (Enumeration e = traceLogger.getHandlers();e.hasMoreElements();)
         {
            Handler handler = (Handler)e.nextElement();
            handler.stop();
            handler.closeDevice();
         }
         loggerMap.remove(fname);
      }
      else throw (new Exception("no trace logger for filename " + fname));
   }

   /**
    * Returns the singleton for the specified log file.
    *
    * @param fname the name of the logfile to which the logger will be connected (if new)
    *
    * @return traceLogger instantiated traceLogger object, with logging disabled if new
    */
   final public static TraceLogger getTraceLogger(String fname, String level, int fileSize, int numFiles)
   {
      // local vars
      TraceLogger traceLogger = (TraceLogger)loggerMap.get(fname);

      // If fname already maps to a MessageLogger, this cast throws ClassCastException.
      if (traceLogger == null)
      {
          traceLogger = new TraceLogger();
          traceLogger.addHandler(createMultiFileHandler(fname, fileSize, numFiles));
          traceLogger.removeAllFilters();
          // "full" adds no filter, so no record type is masked out. "medium" and "high" pick their
          // masks, and any other value, including null, falls back to the low mask.
          if (!TRACE_FULL_STRING.equalsIgnoreCase(level))
          {
             long longLevel = 0;
             if (TRACE_MEDIUM_STRING.equalsIgnoreCase(level))
                longLevel = TRACE_LEVEL_MEDIUM;
             else if (TRACE_HIGH_STRING.equalsIgnoreCase(level))
                longLevel = TRACE_LEVEL_HIGH;
             else
                longLevel = TRACE_LEVEL_LOW;
             AnyMaskFilter filter = new AnyMaskFilter();
             filter.setMaskValue(longLevel);
             traceLogger.addFilter(filter);
          }
          loggerMap.put(fname, traceLogger);
          // Only a new logger starts disabled; the caller has to switch it on. A cached logger
          // keeps its current state.
          traceLogger.isLogging = false;
      }

      return traceLogger;
   }

   /**
    * Creates a new filehandler
    *
    * @param fileName name of the file to which to direct the handler.
    *
    * @return aFileHandler
    */
   private static final FileHandler createFileHandler(String fileName)
   {
      FileHandler lT_FH = new FileHandler("Trace file handler");
      lT_FH.setFileName(fileName);
      return lT_FH;
   }

   /**
    * Creates a new multi file handler
    *
    * @param fileName name of the file to which to direct the handler.
    *
    * @return aMultiFileHandler
    */
   private static final MultiFileHandler createMultiFileHandler(String fileName, int fileSize, int numFiles)
   {
      MultiFileHandler lMFH = new MultiFileHandler();
      lMFH.setFileName(fileName);
      // The count and size are passed through unchecked from the caller's values.
      lMFH.setMaxFiles(numFiles);
      lMFH.setMaxFileSize(fileSize);
      return lMFH;
   }

   /**
    * Closes the handlers of all registered loggers and stops their logging.
    */
   public static final void stop()
   {
      // Keys come from the map itself, so each name has a logger. A failing close is printed and
      // the loop goes on to the remaining loggers.
      Enumeration e = loggerMap.keys();
      while (e.hasMoreElements())
      {
         String fname = (String)e.nextElement();
         try
         {
            if (loggerMap.get(fname) instanceof MessageLogger)
               ASIRASManager.closeMessageLogger(fname);
            else
               ASIRASManager.closeTraceLogger(fname);
         }
         catch (Exception ex)
         {
            System.err.println("ERROR: " + ex);
         }
      }
   }
}
