/*
 * Wraps one LogManager, built lazily from a properties resource, and hands out message and trace
 * loggers that it configures as they are fetched. getMessageLogger and getTraceLogger fill in
 * empty client and description values, then configureLogger sets the component name. For a logger
 * with no handlers, configureLogger attaches the first available handler from a client or server
 * list, and file handlers are prepared by configureFileHandler. Trace level is changed by copying
 * a stored mask string onto the filter config of each trace logger. The static server flag and log
 * file name are shared by all calls and are only read when handlers are configured, so they need
 * to be set before loggers are requested.
 */
package com.syrerio.tbsm.common.ras;

import com.ibm.logging.AnyMaskFilter;
import com.ibm.logging.FileHandler;
import com.ibm.logging.Handler;
import com.ibm.logging.IFilter;
import com.ibm.logging.IFormatter;
import com.ibm.logging.IGate;
import com.ibm.logging.IHandler;
import com.ibm.logging.ILogObject;
import com.ibm.logging.ILogger;
import com.ibm.logging.ILoggerCfg;
import com.ibm.logging.LogException;
import com.ibm.logging.LogRecord;
import com.ibm.logging.MaskFilter;
import com.ibm.logging.MultiFileHandler;
import com.ibm.logging.mgr.BaseGroup;
import com.ibm.logging.mgr.Config;
import com.ibm.logging.mgr.DataStore;
import com.ibm.logging.mgr.Group;
import com.ibm.logging.mgr.IDataStore;
import com.ibm.logging.mgr.IManageable;
import com.ibm.logging.mgr.LogManager;
import com.ibm.logging.mgr.PropertyDataStore;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Provides access to the loggers, handlers, filters and formatters configured
 * in the TMRASManager.properties file.
 */
public class TMRASManager implements TMConstants, MessageConstants {

    /**
     * The COPYRIGHT notice.
     */
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor Inc. 2001, 2003."
                                            + "  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\n"
                                            + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

    /**
     * Cached reference to this class, loaded on first use.
     */
    static Class cachedClass;

    /**
     * The CLASS_NAME stores the name of this class.
     */
    private static final String CLASS_NAME = ( cachedClass != null ? cachedClass
                                                                  : (cachedClass = loadClass("com.syrerio.tbsm.common.ras.TMRASManager")) ).getName();

    /**
     * Created once by getLogManager and then reused, so every call works against the same
     * configuration data.
     */
    private IDataStore fDataStore = null;

    /**
     * Singleton instance, created on demand inside the synchronized getRASManager.
     */
    private static TMRASManager fgRASManager = null;

    /**
     * Formatter added to file handlers and trace handlers; it stays null until setLogFileFormat is
     * given a recognised format.
     */
    private IFormatter fFormatter = null;

    /**
     * Chooses both the component name and which handler list configureLogger tries.
     */
    private static boolean fgIsServer = false;

    private static final boolean RAS_DEBUG = false;

    /**
     * When set, this name overrides the file name of each file handler configured afterwards.
     */
    private static String fgLogFileName = null;

    /**
     * Absolute classpath resource name handed to PropertyDataStore.
     */
    private static final String kLogConfig = "/com/syrerio/tbsm/common/ras/TMRASManager.properties";

    /**
     * Tried in this order for client loggers, and only the first handler that resolves is
     * attached. Entry 0 is also treated as the trace file handler by the max-files methods.
     */
    private static final String[] kLogHandlers = { "TBSMMultiFileHandler", "TMRemoteLogHandler", "TBSMErrorHandler" };

    /**
     * Server counterpart of kLogHandlers; it has no remote handler.
     */
    private static final String[] kServerLogHandlers = { "TBSMServerFileHandler", "TBSMErrorHandler" };

    private static final String TBSM_XML_FORMATTER = "TMXMLFormatter";

    private static final String TBSM_TRACE_FORMATTER = "TMTraceFormatter";

    private static final String TBSM_FILTER = "TBSMFilter";
	
	/**
	 * Masks for the four preference levels. configureTBSMFilter stores them as strings under the
	 * KEY_ constants, and getTraceMaskAsPreference tests against them.
	 */
	public static final long TRACE_NONE = 0L;

    public static final long TRACE_ERROR = 535L;

    public static final long TRACE_DEBUG = 264727L;

    /**
     * All 64 bits are set, so this matches only a mask that has every bit on.
     */
    public static final long TRACE_ALL = -1L;

	/**
	 * Property keys on a filter config, each holding the mask string for one level.
	 * setTraceMaskFromPreference copies the chosen one onto the "mask" property.
	 */
	public static final String KEY_TRACE_NONE = "mask.NONE";
	
    public static final String KEY_TRACE_ERROR = "mask.ERROR";

    public static final String KEY_TRACE_DEBUG = "mask.DEBUG";

    public static final String KEY_TRACE_ALL = "mask.ALL";

    /**
     * Written as the component of every logger configured while the server flag is set.
     */
    public static final String COMPONENT_NAME_SERVER = "Console Server";

    public static final String COMPONENT_NAME_CLIENT = "Java Console";

    /**
     * Values accepted by setLogFileFormat; any other string leaves the formatter unchanged.
     */
    public static final String TRACE_FORMAT_TEXT = "text";

    public static final String TRACE_FORMAT_XML = "xml";

    /**
     * Obtain a reference to the singleton instance of the TMRASManager.
     * 
     * @return TMRASManager The singleton instance.
     */
    public static synchronized TMRASManager getRASManager() {
        // The method is synchronized, so concurrent first callers cannot create two instances.
        if (fgRASManager == null) {
            fgRASManager = new TMRASManager();
        }
        return fgRASManager;
    }

    /**
     * Protected constructor enforces the singleton. All access via getRASManager()
     */
    protected TMRASManager() {
    }

    public static void setServer(boolean isServer) {
        // Read on each configureLogger call, so it affects the component of loggers fetched
        // afterwards. Handlers that are already attached are not replaced.
        fgIsServer = isServer;
    }

    public static boolean isServer() {
        return fgIsServer;
    }

    public static void setLogFileName(String logFileName) {
        // Only file handlers configured later pick this up; handlers already configured keep their
        // current file.
        fgLogFileName = logFileName;
    }

    // --------------------------------------------------------------------------
    // Protected methods reference the data store configuration
    // --------------------------------------------------------------------------

    /**
     * Get the list of all logger configs in the root group and all sub groups
     * 
     * @return a collection of <code>Config</code> objects containing the tivoli logger definitions.
     */
    protected Collection getLoggerList() {
        // Collects configs whose objectType is one of the three logger kinds. It looks first in
        // the base group, then in each group returned by getGroups, and order follows the
        // enumerations.
        List list = new LinkedList();
        BaseGroup loggers = getLogManager().getBaseGroup();
        Enumeration configs = ( (Group) loggers).getConfigs();
        while (configs.hasMoreElements()) {
            Config cfg = (Config) configs.nextElement();
            String type = cfg.getProperty("objectType");
            // Configs of other types, such as handlers, filters and formatters, are skipped.
            if ("logger".equals(type) || "messageLogger".equals(type)
                || "traceLogger".equals(type)) {
                list.add(cfg);
            }
        }
        Enumeration groups = loggers.getGroups();
        while (groups.hasMoreElements()) {
            configs = ( (Group) groups.nextElement()).getConfigs();
            while (configs.hasMoreElements()) {
                Config cfg = (Config) configs.nextElement();
                String type = cfg.getProperty("objectType");
                if ("logger".equals(type) || "messageLogger".equals(type)
                    || "traceLogger".equals(type)) {
                    list.add(cfg);
                }
            }
        }
        return list;
    }

    /**
     * Resolves the filterNames property of each trace logger as a single config name. It looks in
     * the base group first, then in each subgroup, and the first match wins. Names that resolve to
     * nothing are dropped, and a filter shared by two trace loggers appears twice.
     */
    protected Collection getTraceFilterList() {
        List list = new LinkedList();
        Iterator loggers = getLoggerList().iterator();
        while (loggers.hasNext()) {
            Config cfg = (Config) loggers.next();
            String type = cfg.getProperty("objectType");
            if ("traceLogger".equals(type)) {
                String name = cfg.getProperty("filterNames");
                if (name != null) {
                    Config filter = ( (Group) getLogManager().getBaseGroup()).getConfig(name);
                    if (filter == null) {
                        Enumeration groups = getLogManager().getBaseGroup().getGroups();
                        while (filter == null && groups.hasMoreElements()) {
                            filter = ( (Group) groups.nextElement()).getConfig(name);
                        }
                    }
                    if (filter != null) {
                        list.add(filter);
                    }
                }
            }
        }
        return list;
    }

    // --------------------------------------------------------------------------
    // Methods used to obtain/configure new loggers 
    // --------------------------------------------------------------------------

    public ILogger getMessageLogger(String component, String client) {
        ILogger logger = null;
        String vm = System.getProperty("java.vm.name");
        if (vm.indexOf("VisualAge") != -1) {
            // A dummy logger gets rid of the class resolution errors when
            // running in VisualAge.
            try {
                logger = (ILogger) Class.forName("com.syrerio.tbsm.test.DummyLogger").newInstance();
            } catch (Exception ex) {
            }
        } else {
            // Client is set only when the logger has none, and description plus message file only
            // when the description is empty and the text bundle is ready. Values already present
            // are kept.
            logger = getLogManager().getMessageLogger(component);
            if (client != null && ( (ILoggerCfg) logger ).getClient().length() == 0) {
                ( (ILoggerCfg) logger ).setClient(client);
            }
            if ( ( (IManageable) logger ).getDescription().length() == 0 && TMServices.isTextBundleInitialized()) {
                ( (IManageable) logger ).setDescription(TMServices.getTextBundle().getText("s601"));
                ( (ILoggerCfg) logger ).setMessageFile(TMServices.getTextBundle().getBundleName());
            }
            // Runs on every fetch, so a logger whose handler was stopped by closeLoggers is
            // restarted here.
            configureLogger(logger);
        }
        return logger;
    }

    public ILogger getTraceLogger(String component, String client) {
        ILogger logger = null;
        String vm = System.getProperty("java.vm.name");
        if (vm.indexOf("VisualAge") != -1) {
            // A dummy logger gets rid of the class resolution errors when
            // running in VisualAge.
            try {
                logger = (ILogger) Class.forName("com.syrerio.tbsm.test.DummyLogger").newInstance();
            } catch (Exception ex) {
            }
        } else {
            // Same flow as getMessageLogger, except that no message file is assigned.
            logger = getLogManager().getTraceLogger(component);
            if (client != null && ( (ILoggerCfg) logger ).getClient().length() == 0) {
                ( (ILoggerCfg) logger ).setClient(client);
            }
            if ( ( (IManageable) logger ).getDescription().length() == 0 && TMServices.isTextBundleInitialized()) {
                ( (IManageable) logger ).setDescription(TMServices.getTextBundle().getText("s600"));
            }
            configureLogger(logger);
        }
        return logger;
    }

    // --------------------------------------------------------------------------
    // Methods used to manage trace logging
    // --------------------------------------------------------------------------

    public void setTraceMask(long mask) {
        // Acts only on the filter registered as TBSMFilter and only when it is an AnyMaskFilter;
        // otherwise the call does nothing.
        IFilter filter = (IFilter) getLogManager().getObject(TBSM_FILTER);
        if (filter instanceof AnyMaskFilter) {
            ( (AnyMaskFilter) filter).setMaskValue(mask);
        }
    }

    /**
     * Preference values: 0 = none, 1 = error, 2 = debug, 3 = all.
     */
    public void setTraceMaskFromPreference(int value) {
    	// Unrecognised preference values fall into the default branch and select the error mask.
    	// The position of the NONE case after default does not change the mapping.
    	String key = null;
        switch (value) {
            case TMPreferences.WS_TRACE_DEBUGALL:
                key = KEY_TRACE_ALL;
				break;
            case TMPreferences.WS_TRACE_DEBUG:
            	key = KEY_TRACE_DEBUG;
				break;
            case TMPreferences.WS_TRACE_ERROR:
            default:
            	key = KEY_TRACE_ERROR;
				break;
            case TMPreferences.WS_TRACE_NONE:
            	key = KEY_TRACE_NONE;
            	break;
        }
        // For each trace filter, the mask string stored under the chosen key is written both to
        // the config's "mask" property and to the live MaskFilter. A filter that lacks the key is
        // left unchanged.
        Iterator iter = getTraceFilterList().iterator();
        while (iter.hasNext()) {
            Config config = (Config) iter.next();
            if (config != null) {
	            String maskString = config.getProperty(key);
	            if (maskString != null) {
	                config.setProperty("mask", maskString);
	                ILogObject obj = (IFilter) config.getObject();
	                if (obj instanceof MaskFilter) {
	                    ((MaskFilter) obj).setMaskValue(obj.maskLongValue(maskString));
	                }
	            }
            }
        }
    }

    public long getTraceMask() {
        // Returns 0 when TBSMFilter is missing or is not an AnyMaskFilter.
        long maskValue = 0L;
        IFilter filter = (IFilter) getLogManager().getObject(TBSM_FILTER);
        if (filter instanceof AnyMaskFilter) {
            maskValue = ( (AnyMaskFilter) filter).getMaskValue();
        }
        return maskValue;
    }

    public int getTraceMaskAsPreference() {
    	int result = 0;
    	long maskValue = getTraceMask();
    	// Checks whether every bit of a level is present, highest level first. For example, a mask
    	// equal to TRACE_DEBUG fails the ALL test because it is not -1, then passes the DEBUG test
    	// and gives 2. A mask of 0 gives 0.
    	if ((maskValue & TRACE_ALL) == TRACE_ALL) {
    		result = 3;
    	} else if ((maskValue & TRACE_DEBUG) == TRACE_DEBUG) {
    		result = 2;
    	} else if ((maskValue & TRACE_ERROR) == TRACE_ERROR) {
    		result = 1;
    	}
    	return result;
    }

    // --------------------------------------------------------------------------
    // Protected methods used for internal support
    // --------------------------------------------------------------------------

    /**
     * Configures the provided logger to make sure it is properly initialized.
     * This method should be called on every logger provided by this class.
     * <p>
     * The following elements are configured:
     * <ul>
     * <li> Component
     * <li> Handler
     * <li> Formatter
     * </ul>
     * 
     * @param logger
     *            The logger to configure.
     */
    protected void configureLogger(ILogger logger) {
        // The component is overwritten on every call, regardless of any value stored in the
        // config.
        if (isServer()) {
            ((ILoggerCfg) logger).setComponent(COMPONENT_NAME_SERVER);
        } else {
            ((ILoggerCfg) logger).setComponent(COMPONENT_NAME_CLIENT);
        }
        Enumeration handlers = ( (ILoggerCfg) logger).getHandlers();
        // Only a logger with no handlers gets one assigned; otherwise just its first handler is
        // checked and restarted.
        if (!handlers.hasMoreElements()) {
            String type = ( (IManageable) logger).getType();
            boolean isTrace = "traceLogger".equals(type);
            boolean found = false;
            int index = 0;
            // Example: on a client, if looking up TBSMMultiFileHandler returns null or throws, the
            // loop moves on to TMRemoteLogHandler. The loop stops at the first handler that
            // resolves.
            String[] logHandlers = isServer() ? kServerLogHandlers : kLogHandlers;
            IHandler handler = null;
            while (!found && index < logHandlers.length) {
                try {
                    handler = (IHandler) getLogManager().getObject(logHandlers[index]);
                    if (handler != null) {
                        // The remote handler sends trace loggers to the trace log and all other
                        // loggers to the message log.
                        if (handler instanceof TMRemoteLogHandler) {
                            ( (TMRemoteLogHandler) handler).setUseMessageLog(!isTrace);
                        } else {
                            configureFileHandler(handler);
                        }
                        ( (ILoggerCfg) logger).addHandler(handler);
                        found = true;
                        if (isTrace) {
                            // Each newly wired trace logger resets the trace filters to the error
                            // level.
                            setTraceMaskFromPreference(TMPreferences.WS_TRACE_ERROR);
                        }
                    }
                } catch (Exception ex) {
                }
                ++index;
            }
            if (found) {
                // Records the chosen handler as the handlerNames of every logger config of the
                // same type, which setLogFileFormat later reads.
                configureDefaultHandler(handler, ( (IManageable) logger).getType());
            }
        } else {
            // Handlers stopped by closeLoggers are restarted here. Only the first handler is
            // examined.
            IHandler handler = (IHandler) handlers.nextElement();
            if (!( (IGate) handler).isLogging()) {
                handler.start();
                ( (IGate) handler).setLogging(true);
            }
        }
    }

    /**
     * Configure a file handler; falls back to the user's home directory if the
     * configured file cannot be written.
     */
    protected void configureFileHandler(IHandler handler) {
        // Handlers that are not FileHandlers are left untouched, including getting no formatter.
        if (handler instanceof FileHandler) {
            FileHandler fh = (FileHandler) handler;
            if (fgLogFileName != null) {
                fh.setFileName(fgLogFileName);
            }
            String fileName = fh.getFileName();
            if (fileName != null) {
                File logFile = new File(fileName);
                // A missing file reports false for canWrite, so creating it is tried next.
                // createNewFile returns false when the file already exists, which keeps the
                // fallback.
                boolean canWrite = logFile.canWrite();
                if (!canWrite) {
                    try {
                        canWrite = logFile.createNewFile();
                    } catch (IOException ex) {
                    }
                }
                if (!canWrite) {
                    String name = logFile.getName();
                    if (handler instanceof MultiFileHandler) {
                        // Removes the "1." at its last position from a multi-file name. Example:
                        // "trace1.log" has index 5, giving "trace" + ".log" = "trace.log" in the
                        // user's home directory.
                        int index = name.lastIndexOf("1.");
                        if (index > 0) {
                            name = name.substring(0, index) + name.substring(index + 1);
                        }
                    }
                    try {
                        // If reading user.home throws SecurityException, the handler keeps its
                        // original file name.
                        name = System.getProperty("user.home") + File.separator + name;
                        fh.setFileName(name);
                    } catch (SecurityException se) {
                    }
                }
            }
            ( (Handler) fh).addFormatter(getLogFileFormatter());
        }
    }

    /**
     * Configure a default handler
     */
    protected void configureDefaultHandler(IHandler handler, String loggerType) {
        // A null handler or type does nothing, so a logger with no resolvable type is skipped.
        if (handler == null || loggerType == null) {
            return;
        }
        Iterator iter = getLoggerList().iterator();
        while (iter.hasNext()) {
            Config cfg = (Config) iter.next();
            if (loggerType.equals(cfg.getProperty("objectType"))) {
                // Overwrites any handler name already present for every logger config of this
                // type.
                cfg.setProperty("handlerNames", ( (IManageable) handler).getName());
            }
        }
    }

    /**
     * Configure the TBSM filter
     */
    protected void configureTBSMFilter(Config filter) {
        // The key strings written here are the ones setTraceMaskFromPreference reads. A filter
        // without them is skipped there.
        if (filter != null) {
            LogRecord rec = new LogRecord();
            filter.setProperty(KEY_TRACE_NONE, rec.maskToString(TRACE_NONE));
            filter.setProperty(KEY_TRACE_ERROR, rec.maskToString(TRACE_ERROR));
            filter.setProperty(KEY_TRACE_DEBUG, rec.maskToString(TRACE_DEBUG));
            filter.setProperty(KEY_TRACE_ALL, rec.maskToString(TRACE_ALL));
        }
    }

    /**
     * Provide the log manager used for accessing or updating all logging configuration
     * 
     * @return The LogManager for accessing or updating logging configuration
     */
    protected LogManager getLogManager() {
        boolean fromDefault = false;
        // The first call loads the properties resource. If that fails, the stack trace is printed
        // and an empty DataStore is used instead, so later lookups may return null.
        if (fDataStore == null) {
            try {
                fDataStore = new PropertyDataStore(kLogConfig);
            } catch (LogException e) {
                e.printStackTrace();
                fDataStore = new DataStore();
            }
            // The TBSM filter keys are seeded only on the call that created the data store, not on
            // later ones.
            fromDefault = true;
        }
        LogManager logManager = LogManager.getManager(fDataStore);
        if (fromDefault) {
            // Looked up in the base group only; a filter defined in a subgroup gets no mask keys.
            Config filter = ( (Group) logManager.getBaseGroup()).getConfig(TBSM_FILTER);
            configureTBSMFilter(filter);
        }
        return logManager;
    }

    // --------------------------------------------------------------------------
    // Public methods used for managing log files
    // --------------------------------------------------------------------------

    public void closeLoggers() {
        Iterator iter = getLoggerList().iterator();
        while (iter.hasNext()) {
            Config cfg = (Config) iter.next();
            // Only configs with a positive in-use count are visited, and each of their handlers
            // that is logging is stopped and marked as not logging.
            if (cfg.getInUseCount() > 0) {
                ILoggerCfg logger = (ILogger) cfg.getObject();
                if (logger != null) {
                    Enumeration handlers = logger.getHandlers();
                    while (handlers.hasMoreElements()) {
                        IHandler handler = (IHandler) handlers.nextElement();
                        if ( ( (IGate) handler).isLogging()) {
                            handler.stop();
                            ( (IGate) handler).setLogging(false);
                        }
                    }
                }
            }
        }
    }

    public int getMaxTraceFiles() {
        int maxFiles = 0;
        // Entry 0 of the current handler list is treated as the trace file handler. The result is
        // 0 if that handler is not a MultiFileHandler.
        IManageable traceLogHandler = getLogManager().getObject(isServer() ? kServerLogHandlers[0] : kLogHandlers[0]);
        if (traceLogHandler instanceof MultiFileHandler) {
            maxFiles = ( (MultiFileHandler) traceLogHandler).getMaxFiles();
        }
        return maxFiles;
    }
    
    public void setMaxTraceFiles(int numTraceFiles) {
        // Does nothing when entry 0 of the handler list is not a MultiFileHandler.
        IManageable traceLogHandler = getLogManager().getObject(isServer() ? kServerLogHandlers[0] : kLogHandlers[0]);
        if (traceLogHandler instanceof MultiFileHandler) {
            ((MultiFileHandler)traceLogHandler).setMaxFiles(numTraceFiles);
        }
    }
    
    public synchronized void setLogFileFormat(String format) {
        IManageable formatter = null;
        // Any format other than "xml" or "text", including null, leaves the current formatter and
        // handlers as they are.
        if (TRACE_FORMAT_XML.equals(format)) {
            formatter = getLogManager().getObject(TBSM_XML_FORMATTER);
        } else if (TRACE_FORMAT_TEXT.equals(format)) {
            formatter = getLogManager().getObject(TBSM_TRACE_FORMATTER);
        }
        if (formatter instanceof IFormatter) {
            fFormatter = (IFormatter) formatter;
            // Gathers the handlerNames of all trace logger configs, which configureDefaultHandler
            // may have rewritten. Each name is then treated as one config in the base group.
            List traceHandlerNames = new LinkedList();
            Iterator iter = getLoggerList().iterator();
            while (iter.hasNext()) {
                Config cfg = (Config) iter.next();
                if ("traceLogger".equals(cfg.getProperty("objectType"))) {
                    String name = cfg.getProperty("handlerNames");
                    if (name != null) {
                        traceHandlerNames.add(name);
                    }
                }
            }
            iter = traceHandlerNames.iterator();
            while (iter.hasNext()) {
                Config cfg = ( (Group) getLogManager().getBaseGroup()).getConfig(String.valueOf(iter.next()));
                if (cfg != null) {
                    // Updates both the stored formatterNames property and, when the handler object
                    // exists, the live handler.
                    cfg.setProperty("formatterNames", ( (IManageable) getLogFileFormatter()).getName());
                    IHandler handler = (IHandler) cfg.getObject();
                    if (handler != null) {
                        handler.addFormatter(getLogFileFormatter());
                    }
                }
            }
        }
    }
    
    /**
     * Synchronized together with setLogFileFormat, so readers see the formatter that was last
     * assigned.
     */
    protected synchronized IFormatter getLogFileFormatter() {
        return fFormatter;
    }

    /**
     * Returns the named class.
     */
    static Class loadClass(String name) {
        // Turns a checked ClassNotFoundException into NoClassDefFoundError so that it can be used
        // in the static initializer of CLASS_NAME.
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
