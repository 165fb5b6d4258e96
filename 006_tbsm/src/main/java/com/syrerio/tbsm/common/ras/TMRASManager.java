package com.syrerio.tbsm.common.ras;

import com.ibm.logging.AnyMaskFilter;
import com.ibm.logging.FileHandler;
import com.ibm.logging.IFilter;
import com.ibm.logging.IGate;
import com.ibm.logging.IHandler;
import com.ibm.logging.ILogger;
import com.ibm.logging.ILoggerCfg;
import com.ibm.logging.LogException;
import com.ibm.logging.MultiFileHandler;
import com.ibm.logging.mgr.DataStore;
import com.ibm.logging.mgr.IDataStore;
import com.ibm.logging.mgr.IManageable;
import com.ibm.logging.mgr.LogManager;
import com.ibm.logging.mgr.PropertyDataStore;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Logging manager for TBSM.  A singleton which provides access to 
 * message and trace loggers.  A logger with the given 
 * name will be returned if it is already known to the log manager, 
 * otherwise a new one will be created and configured with the 
 * TBSM default handlers.
 */
public class TMRASManager
    implements TMConstants, MessageConstants
{
    private static final String    CLASS_NAME =
        TMRASManager.class.getName();

	private IDataStore fDataStore = null; 
	
    /** RAS manager singleton */
    private static TMRASManager	fgRASManager = null;
    
    /** Set of loggers that have been created */
    private Set fLoggers = null;
    
    /** Flag indicating if server version or client verison of logging should be used */
    private static boolean fgIsServer = false;

    /**
     * Lazily created singleton. The lock is needed so that two first callers cannot build two
     * managers.
     */
    private static final boolean	RAS_DEBUG = false;
    
    /** RAS Logging configuration  */
    private static final String	    kLogConfig = "/com/syrerio/tbsm/common/ras/TMRASManager.properties";
    
    /** RAS handlers used by the client defined in the logging configuration file */
    private static final String[]   kLogHandlers = {     
        "TBSMMultiFileHandler", "TMRemoteLogHandler", "TBSMErrorHandler"
    };
    
    /** RAS handlers used by the server defined in the logging configuration */
    private static final String[]   kServerLogHandlers = {
        "TBSMServerFileHandler", "TBSMErrorHandler"
    };
    
    /** RAS trace settings */
    public static final long   TRACE_NONE = 0;
    public static final long   TRACE_ERROR = 535L;
    public static final long   TRACE_DEBUG = 264727L;
    public static final long   TRACE_ALL = -1;
    
    /**
     * Constructor
     */
    protected TMRASManager()
    {
    }
    
    /**
     * Get the RAS manager instance.
     * @return RAS manager
     */
    public static synchronized TMRASManager getRASManager()
    {
        if (fgRASManager == null) {
            fgRASManager = new TMRASManager();
        }
        return fgRASManager;
    }
    
    /**
     * Set server version or client version of log handlers.
     * @param flag True for server version, false for client
     */
    public static void setServer(boolean flag)
    {
        fgIsServer = flag;
    }
    
    /**
     * Query RAS manager setting for server.
     * @return True for server, otherwise client
     */
    public static boolean isServer()
    {
        return fgIsServer;
    }
    
    /**
     * Return the set of loggers managed by the RAS manager.
     * @return Logger set
     */
    protected synchronized Set getLoggerSet()
    {
        if (fLoggers == null) {
            fLoggers = Collections.synchronizedSet(new HashSet());
        }
        return fLoggers;
    }
    
    /**
     * Generate a message logger.  If an existing logger with the given
     * name is was previously created, return an instance to that logger.
     * Otherwise create a new instance of a message logger. 
     * @param name Name of the logger
     * @param context Application or domain context to see the logger activity
     */
    public ILogger getMessageLogger(String name, String context)
    {
		ILogger logger = null; 	
		
		//	under the VisualAge VM a dummy logger is used
		if ( (System.getProperty("java.vm.name")).indexOf("VisualAge") != -1 ) {
			try {
				logger = (ILogger) Class.forName( "com.syrerio.tbsm.test.DummyLogger" ).newInstance();
			}
			catch (Exception e) {
			}			
		}
		else {
		
			logger = getLogManager().getMessageLogger(name);
		        // The name is recorded so that closeLoggers can find the logger's handlers later.
		        getLoggerSet().add(name);
		        // The first non-null context wins; later calls do not replace a client that is
		        // already set.
		        if (context != null
		            && ((ILoggerCfg)logger).getClient().length() == 0) {
		            ((ILoggerCfg)logger).setClient(context);
		        }
		        // The description and message file are only filled in once the text bundle is
		        // ready. A logger first obtained before that gets them on a later call, while its
		        // description is still empty.
		        if (((IManageable)logger).getDescription().length() == 0 &&
		            TMServices.isTextBundleInitialized())
		        {
		            ((IManageable)logger).setDescription(
		                TMServices.getTextBundle().getText("s601"));
		          
		            /*
		             * when generating a logger, if the message file for that logger is not set we will set it to the value returned by 
		             * TMTextBundle getBundleName method
		             */
		            ((ILoggerCfg)logger).setMessageFile(TMServices.getTextBundle().getBundleName());
		        }
		        // Called on every request, so a logger whose handlers were stopped by closeLoggers
		        // is restarted here.
		        configureLogger(logger);
		}
        return logger;
    }
    
    /**
     * Generate a trace logger.  If an existing logger with the given
     * name is was previously created, return an instance to that logger.
     * Otherwise create a new instance of a trace logger.
     * @param name Name of the logger
     * @param context Application or domain context to see the logger activity
     */
    public ILogger getTraceLogger(String name, String context) 
    {   	
		ILogger logger = null; 	
		
		//	under the VisualAge VM a dummy logger is used
		if ( (System.getProperty("java.vm.name")).indexOf("VisualAge") != -1 ) {
			try {
				logger = (ILogger) Class.forName( "com.syrerio.tbsm.test.DummyLogger" ).newInstance();
			}
			catch (Exception e) {
			}			
		}
		else {
		
	        logger = getLogManager().getTraceLogger(name);
	        getLoggerSet().add(name);
	        if (context != null
	            && ((ILoggerCfg)logger).getClient().length() == 0) {
	            ((ILoggerCfg)logger).setClient(context);
	        }
	        if (((IManageable)logger).getDescription().length() == 0 &&
	            TMServices.isTextBundleInitialized()) {
	            ((IManageable)logger).setDescription(
	                TMServices.getTextBundle().getText("s600"));
	        }
	        
	        configureLogger(logger);
		}
        return logger;
    }
    
    /**
     * Set the tracing level.
     * @param level Trace mask
     */
    public void setTraceMask(long level)
    {
        // Only an AnyMaskFilter registered as TBSMFilter in the configuration is affected; with
        // any other filter, or none, the call does nothing.
        IFilter filter = (IFilter)getLogManager().getObject("TBSMFilter");
        if (filter instanceof AnyMaskFilter) {
            // filter uses the levels as flags in a bit mask
            ((AnyMaskFilter)filter).setMaskValue(level);
        }
    }
    
    /**
     * Set the trace level using the common preference settings.
     * @param preference Preference value for the trace level
     */
    public void setTraceMaskFromPreference(int preference)
    {
        // Preference 1 and any unknown value both map to TRACE_ERROR, so an unknown value reads
        // back as 1 from getTraceMaskAsPreference.
        long level;
        switch (preference) {
            case 0:
                level = TRACE_NONE;
                break;
            case 2:
                level = TRACE_DEBUG;
                break;
            case 3:
                level = TRACE_ALL;
                break;
            case 1:
            default:
                level = TRACE_ERROR;
                break;
        }
        setTraceMask(level);
    }
    
    /**
     * Return the trace level.
     * @return Trace level
     */
    public long getTraceMask()
    {
        // Stays 0, which reads as preference 0, when TBSMFilter is not an AnyMaskFilter.
        long level = 0;
        IFilter filter = (IFilter)getLogManager().getObject("TBSMFilter");
        if (filter instanceof AnyMaskFilter) {
            // filter uses the levels as flags in a bit mask
            level = ((AnyMaskFilter)filter).getMaskValue();
        }
        return level;
    }
    
    /**
     * Return the trace level setting in terms of the preference value.
     * @return Preference value
     */
    public int getTraceMaskAsPreference()
    {
        int preference;
        // Tests run from widest to narrowest and require every bit of a level. TRACE_DEBUG
        // contains all bits of TRACE_ERROR, and TRACE_ALL is -1, so only a mask with every bit set
        // maps to 3.
        long level = getTraceMask();
        if ((level & TRACE_ALL) == TRACE_ALL) {
            preference = 3;
        } else if ((level & TRACE_DEBUG) == TRACE_DEBUG) {
            preference = 2;
        } else if ((level & TRACE_ERROR) == TRACE_ERROR) {
            preference = 1;
        } else {
            preference = 0;
        }
        return preference;
    }
    /**
     * Configure the logger with TBSM handlers.
     * @param logger Logger to configure
     */
    protected void configureLogger(ILogger logger)
    {
        Enumeration handlers = ((ILoggerCfg)logger).getHandlers();
        if (!handlers.hasMoreElements()) {
            // no handlers are already configured, add ones from configuration file
            boolean traceLogger = ((IManageable)logger).getType().equals(
                "traceLogger");
            boolean found = false;
            IHandler handler;
            // Handler names are tried in order, and only the first one that exists in the
            // configuration is attached.
            String[] logTypes = (isServer() ? kServerLogHandlers : kLogHandlers);
            for (int i = 0; !found && i < logTypes.length; i++) {
                try {
                    // A failure on one handler is swallowed and the next name is tried.
                    handler = (IHandler)getLogManager().getObject(logTypes[i]);    
                    if (handler != null) {
                        if ((handler instanceof TMRemoteLogHandler)) {
                            ((TMRemoteLogHandler)handler).setUseMessageLog(!traceLogger);
                        } else {
                            configureFileHandler(handler);
                        }
                        ((ILoggerCfg)logger).addHandler(handler);
                        found = true;
                        if (traceLogger) {
                            // TBSMFilter is looked up by name, as in setTraceMask, so attaching a
                            // trace logger resets the mask to TRACE_ERROR, overriding any level
                            // set earlier.
                            setTraceMask(TRACE_ERROR);
                        }
                    }
                } catch (Exception e) {}
			}
        } else {
            // Only the first existing handler is checked and restarted if closeLoggers stopped it.
            IHandler handler = (IHandler)handlers.nextElement();
            if (!((IGate) handler).isLogging()) {
				handler.start();
				((IGate) handler).setLogging(true); 
			}
        }
    }
    
    /** 
     * Return the log manager for the RAS configuration data.
     * @return Log manager
     */
    protected LogManager getLogManager()
    {
		// The configuration is loaded once. If it cannot be loaded, an empty data store is used so
		// that logging calls still get a LogManager.
		if (fDataStore == null) {
			
			try {
				fDataStore = new PropertyDataStore(kLogConfig);
			} catch (LogException e) {
				//	fall back to an empty data store
				e.printStackTrace();
				fDataStore = new DataStore();
			}
		}
        return LogManager.getManager(fDataStore);
    }
    
    /**
     * Close all the active log handlers.
     */
    public void closeLoggers()
    {
        // Names stay in the set after their handlers are stopped, so a later get*Logger call can
        // restart them through configureLogger.
        Set loggerSet = getLoggerSet();
        Iterator iter;
        synchronized (loggerSet) {
            iter = new HashSet(loggerSet).iterator();
        }
        while (iter.hasNext()) {
            ILoggerCfg logger = (ILoggerCfg)getLogManager().getObject((String)iter.next());
            if (logger != null) {
                Enumeration handlers = logger.getHandlers();
                while (handlers.hasMoreElements()) {
                    IHandler handler = (IHandler)handlers.nextElement();
                    if (((IGate)handler).isLogging()) {
                        handler.stop();
                        ((IGate)handler).setLogging(false);
                    }
                }
            }
        }
    }
    
    /**
     * Return the maximum number of log files to use.  Only applicable
     * when the MultiFileHandler is being used.
     * @return Maximum number of log files, otherwise 0 if not applicable
     */
    public int getMaxTraceFiles()
    {
        int max = 0;
        // The first handler name in each list is the file handler, and the maximum applies only
        // when it is a MultiFileHandler. Otherwise the result is 0.
        IManageable handler = getLogManager().getObject(
            isServer() ? kServerLogHandlers[0] : kLogHandlers[0]);
        if (handler instanceof MultiFileHandler) {
            max = ((MultiFileHandler)handler).getMaxFiles();
        }
        return max;
    }
    
    /**
     * Set the maximum number of log files to use.  Only applicable
     * when the MultiFileHandler is being used.
     * @param max Maximum number of log files
     */
    public void setMaxTraceFiles(int max)
    {
        IManageable handler = getLogManager().getObject(
            isServer() ? kServerLogHandlers[0] : kLogHandlers[0]);
        if (handler instanceof MultiFileHandler) {
            ((MultiFileHandler)handler).setMaxFiles(max);
        }        
    }
    
    /**
     * Ensure the file handler is properly configured.
     * @param handler Log handler to configure
     */
    protected void configureFileHandler(IHandler handler)
    {
        if (handler instanceof FileHandler) {
            FileHandler fhandler = (FileHandler)handler;
            String filePathName = fhandler.getFileName();
            if (filePathName != null) {
                File file = new File(filePathName);
                // canWrite is false for a file that does not exist yet, so such a file is created
                // here. An existing read-only file makes createNewFile return false, and the
                // fallback below is used.
                boolean success = file.canWrite();
                if (!success) {
                    try {
                        success = file.createNewFile();
                    } catch (IOException e) {
                        // ignore
                    }
                }
                if (!success) {
                    String fileName = file.getName();
                    if ((handler instanceof MultiFileHandler)) {
                        // remove number portion of filename
                        int pos = fileName.lastIndexOf("1.");
                        if (pos > 0) {
                            fileName = fileName.substring(0, pos) + fileName.substring(pos + 1);
                        }
                    }
                    // If setting the name throws SecurityException, the handler keeps its original
                    // file name.
                    try {
                        // try using user.home
                        fhandler.setFileName(
                            System.getProperty("user.home") + 
                            File.separator + fileName);
                    } catch (SecurityException e1) {
                        // do nothing
                    }
                }
            }
        }
    }
}
