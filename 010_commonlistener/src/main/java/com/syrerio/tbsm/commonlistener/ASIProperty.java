/*
 * Reads a properties file from the working directory and turns its entries into typed settings,
 * filling in defaults for most keys that are absent. It also builds the message and trace log file
 * names and gets the two loggers from ASIRASManager. All of this work happens in the constructor,
 * so once an object exists every getter just returns a stored value. Log files go into a "Logs"
 * directory beside the working directory when that directory exists, and otherwise into relative
 * paths. If the property file is missing or cannot be read, the constructor prints a line and
 * rethrows the exception.
 */
package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.MessageLogger;
import com.ibm.logging.TraceLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Properties;

/**
 * this class handles property reading & initialization of logging objects
 */
public class ASIProperty
{
   // some constants
   private static final String TRUE_STRING = "true";
   private static final String DB_TYPE                   = "SQLORACLEDB2";

   // property file name
   public static final String   DATE_FILE_NAME           = "ASICommonlistener.jar";
   /**
    * Relative name, so the file is looked up in the process's current working directory.
    */
   public static final String   PROPERTY_FILE_NAME       = "ASICommonlistener.properties";
   /**
    * The message log file name. It is used with the Logs directory prefix when that directory
    * exists, and on its own otherwise.
    */
   private static final String  MESSAGE_FILE_NAME        = "ASICommonlistenerMsg..log";

   // property names
   private static final String  TRACE_ADAPTER_ENABLE_PROPERTY = "commonlistener.trace.enable";
   private static final String  TRACE_ADAPTER_LEVEL_PROPERTY  = "commonlistener.trace.level";
   private static final String  TRACE_FILESIZE           = "commonlistener.trace.filesize";
   private static final String  TRACE_FILES              = "commonlistener.trace.files";
   private static final String  DB_OBJECTURL             = "com.syrerio.tbsm.commonlistener.DBManager.ObjectURL";
   private static final String  DB_DRIVER                = "com.syrerio.tbsm.commonlistener.DBManager.Driver";
   private static final String  DB_MULTIRESULTS          = "com.syrerio.tbsm.server.DBManager.multipleresults";
   private static final String  DB_USERID                = "com.syrerio.tbsm.commonlistener.DBManager.userid";
   private static final String  DB_PW                    = "com.syrerio.tbsm.commonlistener.DBManager.password";
   private static final String  DB_MAXCONNECT            = "com.syrerio.tbsm.commonlistener.DBManager.maxconnectioncount";
   private static final String  XML_PARSER               = "com.syrerio.tbsm.commonlistener.XMLParser.value";
   private static final String  XML_ENABLE_VALIDATION    = "commonlistener.xml.validation";
   private static final String  CL_TR_TIMEOUT            = "com.syrerio.tbsm.commonlistener.CL.transactionTimeOut";
   private static final String  CL_PRINTLN               = "com.syrerio.tbsm.commonlistener.CL.println";
   private static final String  CL_DISABLE_EXEC          = "com.syrerio.tbsm.commonlistener.CL.disableCLProcessNextTransactionJob";
   private static final String  CL_SQLSERVER_WAIT        = "com.syrerio.tbsm.commonlistener.CL.sqlserverWait";
   private static final String  CL_DELTA_PREP_MAX        = "com.syrerio.tbsm.commonlistener.CL.deltaPrepStmtMax";
   private static final String  CL_EVENT_PREP_MAX        = "com.syrerio.tbsm.commonlistener.CL.eventPrepStmtMax";
   private static final String  CL_BULK_BATCH_MAX        = "com.syrerio.tbsm.commonlistener.CL.bulkBatchMax";
   private static final String  CL_TR_MAX_THREADS        = "com.syrerio.tbsm.commonlistener.CL.maxtransactionthreads";

   // Defaults
   private static final String TRACE_FILESIZE_DEFAULT         = "1000";
   private static final String TRACE_FILES_DEFAULT            = "2";
   private static final String DB_DRIVER_DEFAULT	      	    = "com.merant.datadirect.jdbc.sqlserver.SQLServerDriver";
   private static final String XML_PARSER_DEFAULT             = "org.apache.xerces.parsers.SAXParser";
   private static final String CL_TR_TIMEOUT_DEFAULT          = "60";
   private static final String CL_PRINTLN_DEFAULT             = "false";
   private static final String CL_DISABLE_EXEC_DEFAULT        = "false";
   private static final String CL_SQLSERVER_WAIT_DEFAULT      = "60";
   private static final String CL_DELTA_PREP_MAX_DEFAULT      = "5";
   private static final String CL_EVENT_PREP_MAX_DEFAULT      = "5";
   private static final String CL_BULK_BATCH_MAX_DEFAULT      = "30";
   private static final String CL_TR_MAX_THREADS_DEFAULT      = "100";


   // local vars
   private String                     messageFileName;
   /**
    * Full path or relative name of the trace log, built once in the constructor from the current
    * time. See the example at the MONTH step.
    */
   private String                     traceFileName;
   private String                     traceLevel;
   private boolean                    traceIsEnabled;
   /**
    * Maximum size of each trace log file. The message logger gets the same value, so one setting
    * controls both loggers' handlers.
    */
   private int                        traceFilesize;
   private int                        traceFiles;
   private String                     dbObjectURL;
   private String                     dbDriver;
   private boolean                    dbMultiResults;
   private String                     dbUserId;
   private String                     dbPassword;
   private String                     xmlParser;
   private boolean                    xmlValidation;
   private int                        clTRTimeout;
   private int                        dbMaxConnect;
   private boolean                    clPrintln;
   private boolean                    clDisableExec;
   private int                        clSQLServerWait;
   private int                        clEventPrepStmtMax;
   private int                        clDeltaPrepStmtMax;
   private int                        clBulkBatchMax;
   private int                        clTRThreadMax;
   /**
    * Shared logger instance from ASIRASManager's per-file-name map, so other holders of the same
    * file name get this same object.
    */
   private TraceLogger                ivTraceLogger;
   private MessageLogger              ivMessageLogger;

   /**
    * Constructor reads the property file and initializes the loggers
    */
   public ASIProperty() throws FileNotFoundException, IOException
   {
      // Only FileNotFoundException and IOException are caught here. A NumberFormatException from a
      // non-numeric integer property passes straight out of the constructor as an unchecked
      // exception.
      try
      {
         // open the property file
         File propertyFile = null;
         Properties props = null;
         propertyFile = new File(PROPERTY_FILE_NAME);
         props = new Properties();
         // FileInputStream throws FileNotFoundException if the file is absent, and the catch near
         // the end reports it.
         FileInputStream fis = new FileInputStream(propertyFile);
         try
         {
            props.load(fis);
         }
         finally
         {
            // Closing in finally releases the stream even when load throws.
            fis.close();
         }
         File filestamp = null;
         StringBuffer traceFileNameBuf = null;
         // The time is read once, so every part of the trace name comes from the same moment. Two
         // objects built in the same minute get the same name and therefore share one trace logger
         // through ASIRASManager.
         Calendar calendar = new GregorianCalendar();
         String tmpDir = null;
         try
         {
             // Takes the parent of user.dir. If user.dir contains no separator, lastIndexOf
             // returns -1 and substring throws, which sends control to the fallback in the catch
             // below.
             tmpDir = System.getProperty("user.dir").substring(0, System.getProperty("user.dir").lastIndexOf(System.getProperty("file.separator")));
             tmpDir = tmpDir + System.getProperty("file.separator") + "Logs";
             // The trace name only gets the directory prefix when Logs really is a directory.
             // Otherwise the deliberate throw sends control to the same fallback as a failed path
             // lookup.
             if ((new File(tmpDir)).isDirectory())
             {
                 traceFileNameBuf = new StringBuffer(tmpDir + System.getProperty("file.separator"));
                 messageFileName = traceFileNameBuf.toString() + MESSAGE_FILE_NAME;
             }
             else
             {
                 throw (new Exception("Invalid Path"));
             }
         }
         catch (Exception e)
         {
              // Fallback: an empty buffer, so the trace name becomes relative to the working
              // directory, just like the bare message file name.
              traceFileNameBuf = new StringBuffer(20);
              messageFileName = MESSAGE_FILE_NAME;
         }
         // Whatever directory prefix the branches above put in the buffer comes first. The prefix
         // plus minute stamp is then added after it.
         traceFileNameBuf.append("CL");
         traceFileNameBuf.append(calendar.get(Calendar.YEAR));
         // Calendar.MONTH counts from zero, hence the +1. Values below 10 get a leading "0" so
         // each field has two digits. For example, index 8 gives "09" and index 10 gives "11". The
         // day, hour and minute blocks below pad the same way.
         if ((calendar.get(Calendar.MONTH) + 1) < 10)
         {
            traceFileNameBuf.append("0");
            traceFileNameBuf.append((calendar.get(Calendar.MONTH) + 1));
         }
         else
         {
            traceFileNameBuf.append((calendar.get(Calendar.MONTH) + 1));
         }
         if (calendar.get(Calendar.DAY_OF_MONTH) < 10)
         {
            traceFileNameBuf.append("0");
            traceFileNameBuf.append(calendar.get(Calendar.DAY_OF_MONTH));
         }
         else
         {
            traceFileNameBuf.append(calendar.get(Calendar.DAY_OF_MONTH));
         }
         // HOUR_OF_DAY is the 0 to 23 clock, so the stamp has no AM or PM ambiguity.
         if (calendar.get(Calendar.HOUR_OF_DAY) < 10)
         {
            traceFileNameBuf.append("0");
            traceFileNameBuf.append(calendar.get(Calendar.HOUR_OF_DAY));
         }
         else
         {
            traceFileNameBuf.append(calendar.get(Calendar.HOUR_OF_DAY));
         }
         if (calendar.get(Calendar.MINUTE) < 10)
         {
            traceFileNameBuf.append("0");
            traceFileNameBuf.append(calendar.get(Calendar.MINUTE));
         }
         else
         {
            traceFileNameBuf.append(calendar.get(Calendar.MINUTE));
         }

         // initialize the tracing variables
         traceLevel = props.getProperty(TRACE_ADAPTER_LEVEL_PROPERTY, ASIRASManager.TRACE_HIGH_STRING);
	 // getProperty returns null for a missing key, and equalsIgnoreCase(null) is false. Tracing is
	 // therefore on only when the value is "true" in any letter case.
	 traceIsEnabled = TRUE_STRING.equalsIgnoreCase(props.getProperty(TRACE_ADAPTER_ENABLE_PROPERTY));
         // Parsed with new Integer, so surrounding spaces or non-digits make the constructor throw
         // NumberFormatException.
         traceFilesize = (new Integer(props.getProperty(TRACE_FILESIZE, TRACE_FILESIZE_DEFAULT))).intValue();
         traceFiles = (new Integer(props.getProperty(TRACE_FILES, TRACE_FILES_DEFAULT))).intValue();
         // The buffer ends up as prefix + "CL" + year + four two-digit fields + "." + ".log".
         traceFileNameBuf.append(".");
         traceFileNameBuf.append(".log");
         traceFileName = traceFileNameBuf.toString();

         // initialize DBManager variables
         dbObjectURL = props.getProperty(DB_OBJECTURL);
         dbDriver = props.getProperty(DB_DRIVER, DB_DRIVER_DEFAULT);
         dbMultiResults = (TRUE_STRING.equalsIgnoreCase(props.getProperty(DB_MULTIRESULTS)));
       	 dbUserId = props.getProperty(DB_USERID);
       	 dbPassword = props.getProperty(DB_PW);
       	 // The default of 5 is written inline here rather than as a named constant.
       	 dbMaxConnect = (new Integer(props.getProperty(DB_MAXCONNECT, "5"))).intValue();

         // initialize the XML parser variable
       	 xmlParser = props.getProperty(XML_PARSER, XML_PARSER_DEFAULT);
       	 // Unlike the trace flag, this passes an explicit "false" default, but the outcome is the
       	 // same: only "true" in any case turns validation on.
       	 xmlValidation = (TRUE_STRING.equalsIgnoreCase(props.getProperty(XML_ENABLE_VALIDATION, "false")));

         // CommonListener property settings
         clTRTimeout = (new Integer(props.getProperty(CL_TR_TIMEOUT, CL_TR_TIMEOUT_DEFAULT))).intValue();
         // This works the other way round from the "true" checks above. Any value except "false"
         // (ignoring case) enables printing, so "no" or "0" give true.
         if (props.getProperty(CL_PRINTLN, CL_PRINTLN_DEFAULT).equalsIgnoreCase("false"))
         {
            clPrintln = false;
         }
         else
         {
            clPrintln = true;
         }
         // The same inverted test: any value other than "false" sets clDisableExec to true.
         if (props.getProperty(CL_DISABLE_EXEC, CL_DISABLE_EXEC_DEFAULT).equalsIgnoreCase("false"))
         {
            clDisableExec = false;
         }
         else
         {
            clDisableExec = true;
         }
         clSQLServerWait = (new Integer(props.getProperty(CL_SQLSERVER_WAIT, CL_SQLSERVER_WAIT_DEFAULT))).intValue();
         clEventPrepStmtMax = (new Integer(props.getProperty(CL_EVENT_PREP_MAX, CL_EVENT_PREP_MAX_DEFAULT))).intValue();
         clDeltaPrepStmtMax = (new Integer(props.getProperty(CL_DELTA_PREP_MAX, CL_DELTA_PREP_MAX_DEFAULT))).intValue();
         clBulkBatchMax = (new Integer(props.getProperty(CL_BULK_BATCH_MAX, CL_BULK_BATCH_MAX_DEFAULT))).intValue();
         clTRThreadMax = (new Integer(props.getProperty(CL_TR_MAX_THREADS, CL_TR_MAX_THREADS_DEFAULT))).intValue();

         // initialize the loggers
         // create the message logger
         ivMessageLogger = ASIRASManager.getMessageLogger(messageFileName, traceFilesize, traceFiles);

         // create the trace logger and set the tracing level
         ivTraceLogger = ASIRASManager.getTraceLogger(traceFileName, traceLevel, traceFilesize, traceFiles);
         // This line applies the configured flag. It also overrides the flag on a logger that was
         // already registered under the same name.
         ivTraceLogger.isLogging = traceIsEnabled;
      }
      catch (FileNotFoundException fex)
      {
         System.out.println("ASIProperty exception: (" + PROPERTY_FILE_NAME + ") " + fex.getMessage());
         throw (fex);
      }
      catch (IOException iex)
      {
         // Covers read errors from load and from close. The exception is rethrown unchanged so the
         // caller can still tell its type.
         System.out.println("ASIProperty exception: (" + PROPERTY_FILE_NAME + ") " + iex.getMessage());
         throw (iex);
      }
   }

   /** getTraceFileName
    *
    * @param none
    *
    * @return String
    */
   public String getTraceFileName()
   {
      // This is the name built at construction, not a path looked up again, so it does not change
      // while the object lives.
      return (traceFileName);
   }

   /** getTraceLevel
    *
    * @param none
    *
    * @return String
    */
   public String getTraceLevel()
   {
      return (traceLevel);
   }

   /** getTraceIsEnabled
    *
    * @param none
    *
    * @return boolean
    */
   public boolean getTraceIsEnabled()
   {
      return (traceIsEnabled);
   }

   /** getDBObjectURL
    *
    * @param none
    *
    * @return String
    */
   public String getDBObjectURL()
   {
      // Null when the property file has no object URL entry, because no default is applied.
      return (dbObjectURL);
   }

   /** getDBDriver
    *
    * @param none
    *
    * @return String
    */
   public String getDBDriver()
   {
      return (dbDriver);
   }

   /** getDBMultiResults
    *
    * @param none
    *
    * @return boolean
    */
   public boolean getDBMultiResults()
   {
      return (dbMultiResults);
   }

   /** getDBUserId
    *
    * @param none
    *
    * @return String
    */
   public String getDBUserId()
   {
      // Null when the key is absent, since no default exists. The same holds for getDBPassword.
      return (dbUserId);
   }

   /** getDBPassword
    *
    * @param none
    *
    * @return String
    */
   public String getDBPassword()
   {
      return (dbPassword);
   }

   /** getDBMaxConnect
    *
    * @param none
    *
    * @return int
    */
   public int getDBMaxConnect()
   {
      return (dbMaxConnect);
   }

   /** getXMLParser
    *
    * @param none
    *
    * @return String
    */
   public String getXMLParser()
   {
      return (xmlParser);
   }

   /** getXMLIsValidate
    *
    * @param none
    *
    * @return boolean
    */
   public boolean getXMLIsValidate()
   {
      return (xmlValidation);
   }

   /** getCLTRTimeout
    *
    * @param none
    *
    * @return int
    */
   public int getCLTRTimeout()
   {
      return (clTRTimeout);
   }

   /** getCLSQLServerWait
    *
    * @param none
    *
    * @return int
    */
   public int getCLSQLServerWait()
   {
      return (clSQLServerWait);
   }

   /** getTraceLogger
    *
    * @param none
    *
    * @return TraceLogger
    */
   public TraceLogger getTraceLogger()
   {
      // Returns the same instance that ASIRASManager stores under traceFileName, so closing it
      // there affects this reference.
      return (ivTraceLogger);
   }

   /** getMessageLogger
    *
    * @param none
    *
    * @return MessageLogger
    */
   public MessageLogger getMessageLogger()
   {
      return (ivMessageLogger);
   }

   /** isPrintln
    *
    * @param none
    *
    * @return boolean
    */
   public boolean isPrintln()
   {
      // True for any configured value other than "false", as set by the inverted test in the
      // constructor.
      return (clPrintln);
   }

   /** getCLEventPrepStmtMax
    *
    * @param none
    *
    * @return int
    */
   public int getCLEventPrepStmtMax()
   {
      return (clEventPrepStmtMax);
   }

   /** getCLDeltaPrepStmtMax
    *
    * @param none
    *
    * @return int
    */
   public int getCLDeltaPrepStmtMax()
   {
      return (clDeltaPrepStmtMax);
   }

   /** getCLBulkBatchMax
    *
    * @param none
    *
    * @return int
    */
   public int getCLBulkBatchMax()
   {
      return (clBulkBatchMax);
   }

   /** getCLTRThreadMax
    *
    * @param none
    *
    * @return int
    */
   public int getCLTRThreadMax()
   {
      return (clTRThreadMax);
   }

   /** isDisableExec
    *
    * @param none
    *
    * @return boolean
    */
   public boolean isDisableExec()
   {
      return (clDisableExec);
   }

   /** toString
    *
    * @param none
    *
    * @return String
    */
   public String toString()
   {
      // Lists the log, database, XML and listener settings. It does not include the user id, the
      // password or the thread maximum.
      String s = "Property settings:\n  Message Filename:          " + messageFileName
               + "\n  Trace Filename:            " + traceFileName
               + "\n  Trace level:               " + traceLevel
               + "\n  Trace enabled:             " + traceIsEnabled
               + "\n  Trace file size:           " + traceFilesize
               + "\n  Number of trace files:     " + traceFiles
               + "\n  DB Object URL:             " + dbObjectURL
               + "\n  DB driver:                 " + dbDriver
               + "\n  DB multiple results:       " + dbMultiResults
               + "\n  DB maximum connections:    " + dbMaxConnect
               + "\n  XML parser:                " + xmlParser
               + "\n  XML validation:            " + xmlValidation
               + "\n  Transaction timeout:       " + clTRTimeout
               + "\n  Print output:              " + clPrintln
               + "\n  Disable auto execution:    " + clDisableExec
               + "\n  SQL Server wait:           " + clSQLServerWait
               + "\n  Event prepared statements: " + clEventPrepStmtMax
               + "\n  Delta prepared statemetns: " + clDeltaPrepStmtMax
               + "\n  Bulk batch statements:     " + clBulkBatchMax;

      return (s);
   }
}
