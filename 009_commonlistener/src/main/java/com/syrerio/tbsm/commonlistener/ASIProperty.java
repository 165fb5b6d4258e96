/*
 * Reads ASICommonlistener.properties from the working directory once, in the constructor, and
 * turns each key into a typed field, using a default when the key is absent. From those values it
 * builds the message and trace loggers through ASIRASManager. Log files go to a Logs directory
 * beside the working directory when one exists, and to the working directory otherwise. The trace
 * file name records the minute the object was built. The getters return values fixed by the
 * constructor, and nothing is reread afterwards.
 */
package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.Gate;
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
 * There are no setters, so one instance is a fixed snapshot of the property file plus the two
 * loggers made from it.
 */
public class ASIProperty
{
   /**
    * Holds either "<parent of user.dir>/Logs/" followed by MESSAGE_FILE_NAME, or MESSAGE_FILE_NAME
    * alone; it always ends in ".log", which toString relies on when it cuts four characters.
    */
   private String messageFileName;
   private String traceFileName;
   private String traceLevel;
   private boolean traceIsEnabled;
   /**
    * The same size and file count go to both the message logger and the trace logger.
    */
   private int traceFilesize;
   private int traceFiles;
   private String dbObjectURL;
   private String dbDriver;
   private boolean dbMultiResults;
   private String dbUserId;
   private String dbPassword;
   private int dbMaxConnect;
   private String xmlParser;
   private boolean xmlValidation;
   private int clTRTimeout;
   private boolean clDisableExec;
   private int clSQLServerWait;
   private int clEventPrepStmtMax;
   private int clDeltaPrepStmtMax;
   private int clBulkBatchMax;
   private int clTRThreadMax;
   private int clTRThreadWindow;
   private boolean clDisableMQe;
   private String clBCPSQLServerFile;
   private String clBCPCLFile;

   private final static String TRUE_STRING = "true";
   private final static String DB_TYPE = "SQLORACLEDB2";

//////////////////////////////////////
//
//	Modifiable property values
//	start here
//

   public final static String DATE_FILE_NAME = "ASICommonlistener.jar";
   /**
    * This is a relative name, so it resolves against the JVM working directory (user.dir).
    */
   public final static String PROPERTY_FILE_NAME = "ASICommonlistener.properties";
   private final static String MESSAGE_FILE_NAME = "ASICommonlistenerMsg..log";
   private final static String TRACE_ADAPTER_ENABLE_PROPERTY = "commonlistener.trace.enable";
   private final static String TRACE_ADAPTER_LEVEL_PROPERTY = "commonlistener.trace.level";
   private final static String TRACE_FILESIZE = "commonlistener.trace.max.file.dim";
   private final static String TRACE_FILES = "commonlistener.trace.max.files.number";
   private final static String DB_OBJECTURL = "com.syrerio.tbsm.commonlistener.DBManager.ObjectURL";
   private final static String DB_DRIVER = "com.syrerio.tbsm.commonlistener.DBManager.Driver";
   private final static String DB_MULTIRESULTS = "com.syrerio.tbsm.server.DBManager.multipleresults";
   private final static String DB_USERID = "com.syrerio.tbsm.commonlistener.DBManager.userid";
   private final static String DB_PW = "com.syrerio.tbsm.commonlistener.DBManager.password";
   private final static String DB_MAXCONNECT = "com.syrerio.tbsm.commonlistener.DBManager.maxconnectioncount";
   private final static String XML_PARSER = "com.syrerio.tbsm.commonlistener.XMLParser.value";
   private final static String XML_ENABLE_VALIDATION = "commonlistener.xml.validation";
   private final static String CL_TR_TIMEOUT = "com.syrerio.tbsm.commonlistener.CL.transactionTimeOut";
   private final static String CL_DISABLE_EXEC = "com.syrerio.tbsm.commonlistener.CL.disableCLProcessNextTransactionJob";
   private final static String CL_SQLSERVER_WAIT = "com.syrerio.tbsm.commonlistener.CL.sqlserverWait";
   private final static String CL_DELTA_PREP_MAX = "com.syrerio.tbsm.commonlistener.CL.deltaPrepStmtMax";
   private final static String CL_EVENT_PREP_MAX = "com.syrerio.tbsm.commonlistener.CL.eventPrepStmtMax";
   private final static String CL_BULK_BATCH_MAX = "com.syrerio.tbsm.commonlistener.CL.bulkBatchMax";
   private final static String CL_TR_MAX_THREADS = "com.syrerio.tbsm.commonlistener.CL.maxtransactionthreads";
   private final static String CL_TR_WIN_THREADS = "com.syrerio.tbsm.commonlistener.CL.maxtransactionthreadswindow";
   private final static String CL_DISABLE_MQE = "com.syrerio.tbsm.commonlistener.CL.disableMQe";
   private final static String CL_BCP_FILE_SQL_SERVER = "com.syrerio.tbsm.commonlistener.CL.sql.server.bcp.file";
   private final static String CL_BCP_FILE_CL = "com.syrerio.tbsm.commonlistener.CL.bcp.file";

   /**
    * Defaults are kept as text because they are passed as the fallback argument of
    * Properties.getProperty and then parsed exactly like a value read from the file.
    */
   private final static String TRACE_FILESIZE_DEFAULT = "1000";
   private final static String TRACE_FILES_DEFAULT = "2";
   private final static String DB_DRIVER_DEFAULT = "com.merant.datadirect.jdbc.sqlserver.SQLServerDriver";
   private final static String XML_PARSER_DEFAULT = "org.apache.xerces.parsers.SAXParser";
   private final static String CL_TR_TIMEOUT_DEFAULT = "60";
   private final static String CL_DISABLE_EXEC_DEFAULT = "false";
   private final static String CL_SQLSERVER_WAIT_DEFAULT = "60";
   private final static String CL_DELTA_PREP_MAX_DEFAULT = "5";
   private final static String CL_EVENT_PREP_MAX_DEFAULT = "5";
   private final static String CL_BULK_BATCH_MAX_DEFAULT = "30";
   private final static String CL_TR_MAX_THREADS_DEFAULT = "250";
   private final static String CL_TR_THREADS_WINDOW_DEFAULT = "25";
   private final static String CL_DISABLE_MQE_DEFAULT = "false";

//
//	Modifiable property values
//	end here
//
//////////////////////////////////////

   private TraceLogger ivTraceLogger;
   private	MessageLogger ivMessageLogger;

/**
 * Loads properties from property file and set them to logging manager
 *
 */
   public ASIProperty() throws FileNotFoundException, IOException
   {
      try
      {
         StringBuffer traceBuffer = null;

         File propertyFile = new File(PROPERTY_FILE_NAME);
         Properties props = new Properties();
         // A missing file throws FileNotFoundException here; it is caught below, printed and
         // rethrown, so no instance is created.
         FileInputStream fis = new FileInputStream(propertyFile);
         try
         {
            props.load(fis);
         }
         finally
         {
            // Closing in finally releases the stream even when load fails on malformed input.
            fis.close();
         }

         // Read once, so every part of the trace name comes from the same instant.
         Calendar cal = new GregorianCalendar();
         try
         {
            // Takes the parent of the working directory, so "/opt/cl/bin" gives "/opt/cl". If
            // user.dir has no separator, lastIndexOf returns -1, substring throws, and the catch
            // below falls back to the working directory.
            String strLogDir = System.getProperty("user.dir").substring(0, System.getProperty("user.dir").lastIndexOf(System.getProperty("file.separator")));

            strLogDir = strLogDir + System.getProperty("file.separator") + "Logs";
            File fDir = new File(strLogDir);
            if (fDir.isDirectory())
            {
            	traceBuffer = new StringBuffer(strLogDir + System.getProperty("file.separator"));
            	messageFileName = traceBuffer.toString() + MESSAGE_FILE_NAME;
            }
            else
            {
            	// With an empty buffer the trace name starts with "CL" and is relative to the
            	// working directory.
            	traceBuffer = new StringBuffer(20);
            	messageFileName = MESSAGE_FILE_NAME;
            }
         }
         catch (Exception ex)
         {
         	// Any failure while working out the log directory, including a null user.dir, gets the
         	// same fallback as a missing Logs directory.
         	traceBuffer = new StringBuffer(20);
         	messageFileName=MESSAGE_FILE_NAME;
         }
         // Appends CL, the year, then two-digit month, day, hour and minute. Calendar.MONTH counts
         // from 0, hence the +1: month index 2 gives 3, which is written as "03". HOUR_OF_DAY
         // writes 3 PM as 15.
         traceBuffer.append("CL");
         traceBuffer.append(cal.get(cal.YEAR));
         if (cal.get(cal.MONTH) + 1 < 10)
         {
            traceBuffer.append("0");
            traceBuffer.append((cal.get(cal.MONTH)) + 1);
         }
         else
         {
            traceBuffer.append(cal.get(cal.MONTH) + 1);
         }
         if (cal.get(cal.DATE) < 10)
         {
            traceBuffer.append("0");
            traceBuffer.append(cal.get(cal.DATE));
         }
         else
         {
            traceBuffer.append(cal.get(cal.DATE));
         }
         if (cal.get(cal.HOUR_OF_DAY) < 10)
         {
            traceBuffer.append("0");
            traceBuffer.append(cal.get(cal.HOUR_OF_DAY));
         }
         else
         {
            traceBuffer.append(cal.get(cal.HOUR_OF_DAY));
         }
         if (cal.get(cal.MINUTE) < 10)
         {
            traceBuffer.append("0");
            traceBuffer.append((cal.get(cal.MINUTE)));
         }
         else
         {
            traceBuffer.append(cal.get(cal.MINUTE));
         }

         traceLevel = props.getProperty(TRACE_ADAPTER_LEVEL_PROPERTY, "high");

         // Boolean(String) is true only for "true" in any letter case. A missing key gives null
         // and so false, as does other text such as "yes".
         traceIsEnabled = new Boolean(props.getProperty(TRACE_ADAPTER_ENABLE_PROPERTY)).booleanValue();

         // A non-numeric value makes the Integer constructor throw NumberFormatException. Neither
         // handler below catches it, so it leaves the constructor; the same holds for every
         // numeric key parsed after this.
         traceFilesize = (new Integer(props.getProperty(TRACE_FILESIZE, TRACE_FILESIZE_DEFAULT)));

         traceFiles = (new Integer(props.getProperty(TRACE_FILES, TRACE_FILES_DEFAULT)));

         // Together with the next append, the name ends in "..log", the same tail as
         // MESSAGE_FILE_NAME: CL, twelve digits, then "..log".
         traceBuffer.append(".");
		traceBuffer.append(".log");

         traceFileName = traceBuffer.toString();

         // These have no default: dbObjectURL, dbUserId and dbPassword stay null when their keys
         // are missing.
         dbObjectURL = props.getProperty(DB_OBJECTURL);

         dbDriver = props.getProperty(DB_DRIVER, DB_DRIVER_DEFAULT);

         dbMultiResults = (new Boolean(props.getProperty(DB_MULTIRESULTS))).booleanValue();

         dbUserId = props.getProperty(DB_USERID);

         dbPassword = props.getProperty(DB_PW);

         dbMaxConnect = (new Integer(props.getProperty(DB_MAXCONNECT, "5"))).intValue();

         xmlParser = props.getProperty(XML_PARSER, XML_PARSER_DEFAULT);
         
         xmlValidation = (new Boolean(props.getProperty(XML_ENABLE_VALIDATION, "false"))).booleanValue();

         clTRTimeout = (new Integer(props.getProperty(CL_TR_TIMEOUT, CL_TR_TIMEOUT_DEFAULT))).intValue();

         // Any value except "false" (ignoring case) sets true, so "no" or an empty value disables
         // execution. This differs from the Boolean parsing above, where only "true" counts.
         if ((props.getProperty(CL_DISABLE_EXEC, CL_DISABLE_EXEC_DEFAULT)).equalsIgnoreCase("false"))
        	 clDisableExec = false;
         else
        	 clDisableExec = true;

         // Same rule as clDisableExec: anything but "false" turns MQe off.
         if ((props.getProperty(CL_DISABLE_MQE, CL_DISABLE_MQE_DEFAULT)).equalsIgnoreCase("false"))
        	 clDisableMQe = false;
         else
        	 clDisableMQe = true;

         clSQLServerWait = (new Integer(props.getProperty(CL_SQLSERVER_WAIT, CL_SQLSERVER_WAIT_DEFAULT))).intValue();

         clEventPrepStmtMax = (new Integer(props.getProperty(CL_EVENT_PREP_MAX, CL_EVENT_PREP_MAX_DEFAULT))).intValue();

         clDeltaPrepStmtMax = (new Integer(props.getProperty(CL_DELTA_PREP_MAX, CL_DELTA_PREP_MAX_DEFAULT))).intValue();

         clBulkBatchMax = (new Integer(props.getProperty(CL_BULK_BATCH_MAX, CL_BULK_BATCH_MAX_DEFAULT))).intValue();

         clTRThreadMax = (new Integer(props.getProperty(CL_TR_MAX_THREADS, CL_TR_MAX_THREADS_DEFAULT))).intValue();
         clTRThreadWindow = (new Integer(props.getProperty(CL_TR_WIN_THREADS, CL_TR_THREADS_WINDOW_DEFAULT))).intValue();

         clBCPSQLServerFile = props.getProperty(CL_BCP_FILE_SQL_SERVER);

         // The CL-side file is read only when the SQL Server file is set, and falls back to that
         // file. Without the SQL Server file the CL file is null even if its key is present, so
         // isBCPEnabled and both BCP getters agree.
         if (clBCPSQLServerFile != null)
         {
            clBCPCLFile = props.getProperty(CL_BCP_FILE_CL);
            if (clBCPCLFile == null)
            	clBCPCLFile = clBCPSQLServerFile;
         }
         else
        	 clBCPCLFile = null;

         // Must run after every file name, size and count above is set, because the loggers are
         // created from those fields. The trace logger is created even when tracing is off; its
         // Gate isLogging flag is then set from traceIsEnabled.
         ivMessageLogger = ASIRASManager.getMessageLogger(messageFileName, traceFilesize, traceFiles);
         ivTraceLogger = ASIRASManager.getTraceLogger(traceFileName, traceLevel, traceFilesize, traceFiles);

         ((Gate) ivTraceLogger).isLogging = traceIsEnabled;

      }
      catch (FileNotFoundException e)
      {
         // FileNotFoundException is a subclass of IOException, so it has to be caught first. Both
         // handlers print the file name and the message to standard output and rethrow the same
         // exception.
         System.out.println("ASIProperty exception: (" + PROPERTY_FILE_NAME + ") " + e.getMessage());
         throw e;
      }
      catch (IOException e)
      {
         System.out.println("ASIProperty exception: (" + PROPERTY_FILE_NAME + ") " + e.getMessage());
         throw e;
      }
   }

   public String getTraceFileName()
   {
      return traceFileName;
   }

   public String getTraceLevel()
   {
      return traceLevel;
   }

   public boolean getTraceIsEnabled()
   {
      return traceIsEnabled;
   }

   public String getDBObjectURL()
   {
      return dbObjectURL;
   }

   public String getDBDriver()
   {
      return dbDriver;
   }

   public boolean getDBMultiResults()
   {
      return dbMultiResults;
   }

   public String getDBUserId()
   {
      return dbUserId;
   }

   public String getDBPassword()
   {
      return dbPassword;
   }

   public int getDBMaxConnect()
   {
      return dbMaxConnect;
   }

   public String getXMLParser()
   {
      return xmlParser;
   }

   public boolean getXMLIsValidate()
   {
	  return xmlValidation;
   }

   public int getCLTRTimeout()
   {
      return clTRTimeout;
   }

   public int getCLSQLServerWait()
   {
      return clSQLServerWait;
   }

   public TraceLogger getTraceLogger()
   {
      return ivTraceLogger;
   }

   public MessageLogger getMessageLogger()
   {
      return ivMessageLogger;
   }

   public int getCLEventPrepStmtMax()
   {
      return clEventPrepStmtMax;
   }

   public int getCLDeltaPrepStmtMax()
   {
      return clDeltaPrepStmtMax;
   }

   public int getCLBulkBatchMax()
   {
      return clBulkBatchMax;
   }

   public int getCLTRThreadMax()
   {
      return clTRThreadMax;
   }

   public int getCLTRThreadMin()
   {
      // Computed on each call as max minus window, which gives 250 - 25 = 225 with the defaults.
      // Nothing ties the two values together, so the result is negative when the window exceeds
      // the max.
      return clTRThreadMax - clTRThreadWindow;
   }

   public boolean isDisableExec()
   {
	   return(clDisableExec);
   }

   public boolean isBCPEnabled()
   {
	  // BCP counts as enabled exactly when the SQL Server BCP file key was present.
	  if (clBCPSQLServerFile != null)
		  return(true);

	  return(false);
   }

   public String getBCPSQLServerFile()
   {
	   return(clBCPSQLServerFile);
   }

   public String getBCPCLFile()
   {
	   return(clBCPCLFile);
   }
   
   public boolean isDisableMQe()
   {
	   return(clDisableMQe);
   }

   public String toString()
   {
      // Both names end in ".log", so cutting four characters drops that suffix and "?.log" is
      // shown in its place. dbUserId and dbPassword are left out of the listing.
      return "Property settings:"
         + "\n  Message Filename:          "
         + messageFileName.substring(0, (messageFileName.length() - 4))
         + "?.log"
         + "\n  Trace Filename:            "
         + traceFileName.substring(0, (traceFileName.length() - 4))
         + "?.log"
         + "\n  Trace level:               "
         + traceLevel
         + "\n  Trace enabled:             "
         + traceIsEnabled
         + "\n  Trace file size:           "
         + traceFilesize 
         + "\n  Number of trace files:     "
         + traceFiles 
         + "\n  DB Object URL:             "
         + dbObjectURL
         + "\n  DB driver:                 "
         + dbDriver
         + "\n  DB multiple results:       "
         + dbMultiResults
         + "\n  DB maximum connections:    "
         + dbMaxConnect  
         + "\n  XML parser:                "
         + xmlParser
         + "\n  XML validation:            "
         + xmlValidation
         + "\n  Max Simultaneous threads:  "
         + clTRThreadMax
         + "\n  Max threads window:        "
         + clTRThreadWindow
         + "\n  Transaction timeout:       "
         + clTRTimeout
         + "\n  Disable auto execution:    "
         + clDisableExec
         + "\n  Disable MQe:               "
         + clDisableMQe
         + "\n  SQL Server wait:           "
         + clSQLServerWait
         + "\n  Event prepared statements: "
         + clEventPrepStmtMax
         + "\n  Delta prepared statemetns: "
         + clDeltaPrepStmtMax
         + "\n  Bulk batch statements:     "
         + clBulkBatchMax
         + "\n  BCP SQL Server file:       "
         + clBCPSQLServerFile
         + "\n  BCP CL machine file:       "
         + clBCPCLFile;
   }
}
