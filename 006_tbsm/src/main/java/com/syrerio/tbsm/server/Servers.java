package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.TMBuildID;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMCredentials;
import com.syrerio.tbsm.common.TMDBAccess;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMNotificationEvent;
import com.syrerio.tbsm.common.TMPreferencesManager;
import com.syrerio.tbsm.common.TMRMIAccess;
import com.syrerio.tbsm.common.TMRemoteNotificationListener;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMWinNativeMethods;
import com.syrerio.tbsm.common.TMWorkspaceManager;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.ras.TMRASManager;
import com.syrerio.tbsm.common.ras.TMRemoteLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Server side access point to RMI interface method implementations
 */
public class Servers
extends UnicastRemoteObject
implements TMRMIAccess, TMConstants, MessageConstants {
    /** Copyright string */
    private final static String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5698-BSM\n(C)Copyright by Example Vendor, a Sample Group Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Sample Group Corp.";
    /** Tracing class name */
    private static final String CLASS_NAME = Servers.class.getName();

    /** Server properties file name */
    private static final String SERVERS_PROPERTIES =
            "Servers.properties";
    /** Property key suffix for configuration URL */
    private static final String CONFIG_KEY =
            ".configURL";
    /** Property key suffix for default configuration URL */
    private static final String DEFAULT_CONFIG_KEY =
            ".defaultConfigURL";
    /** Property key suffix for server trace level */
    private static final String TRACELEVEL_KEY =
            ".traceLevel";
    /** Property key suffix for maximum number of trace files */
    private static final String TRACEFILES_KEY =
            ".maxTraceFiles";
    /** Property key suffix for RMI registry host */
    private static final String RMIREGISTRYHOST_KEY =
            ".RMIRegistryHost";
    /** Property key suffix for RMI registry port */
    private static final String RMIREGISTRYPORT_KEY =
            ".RMIRegistryPort";
    /** Property key suffix for RMI export port */
    private static final String RMIEXPORTPORT_KEY =
            ".RMIExportPort";
    /** Property key suffix for API tracing */
    private static final String APITRACE_KEY =
            ".APITrace";
    /** Property key suffix for database tracing */
    private static final String DATABASETRACE_KEY =
            ".DatabaseTrace";
    /** Name of the server jar file */
    private final static String SERVER_JAR_NAME = "tbsmdb.jar";
    /** Singleton instance of this class */
    private static Servers fgInstance = null;
    /** Mask for API tracing */
    private static long fgAPITraceMask = 0;
    /** Server properties */
    private Properties fServerProperties = null;
    /** Indicates whether server is properly initialized */
    private boolean fIsInitialized = false;
    /** Next sequence number for login */
    private static int fSeqNo = 1;
    /** Active users */
    private Set fActiveUsers = null;
    /** Port number for remote export */
    private int fRMIExportPort = -1;
    /** Server and minimum client buildID info */
    private TMBuildID fBuildID = null;
    /** Minimum required client build ID */
    public static final String REQUIRED_CLIENT_BUILD_ID = "200110192100";

    /**
     * Main program
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        // Run RAS in server mode
        TMRASManager.setServer(true);
        // Configure URL of the server jar file for RMI
        configureRMICodebase();
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY))
            Loggers.Trace.entry(TMConstants.RAS_ENTRY,
                    CLASS_NAME, "main", args);
        try {
            // Process the arguments passed to this class
            processArgs(args);
            // Get an instance and intialize
            Servers.getInstance().initializeServer();
        } catch (TMException e) {
            System.exit(1);
        }
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT))
            Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "main");
    }

    /**
     * Get the arguments passed to the server
     * @param args java.lang.String[] array of arguments
     */
    private static void processArgs(String[] args)
      throws TMException {
        try {
            ServersArgs.processArgs(args);
            ServersArgs.checkForUsage();

            // Get the tracelevel, None, Error, Debug, or All
            String traceLevel = getServerProperty(CLASS_NAME + TRACELEVEL_KEY);

            // Check command-line options
            if (ServersArgs.none.getValue())
                traceLevel = "none";
            if (ServersArgs.error.getValue())
                traceLevel = "error";
            if (ServersArgs.debug.getValue())
                traceLevel = "debug";
            if (ServersArgs.all.getValue())
                traceLevel = "all";

            // Set the trace mask according the level specified
            if (traceLevel != null) {
                long mask = 535L;
                if (traceLevel.equals("none"))
                    mask = 0;
                else if (traceLevel.equals("debug"))
                    mask = 264727L;
                else if (traceLevel.equals("all"))
                    mask = -1; // All the bits on
                TMRASManager.getRASManager().setTraceMask(mask);
            }
        } catch (Exception e) {
           ServersArgs.provideUsage();
           throw new TMException(e, "GTM0505E");
        }
    }

    /**
     * Constructor
     */
    protected Servers()
    throws RemoteException {
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_CREATE))
            Loggers.Trace.text(TMConstants.RAS_CREATE, CLASS_NAME,
                    "Servers", "");
    }

    /**
     * Create or return the singleton instance
     * @return the instance
     */
    public static synchronized Servers getInstance() {
    	if (fgInstance == null) {
    	    try {
    	        fgInstance = new Servers();
    	    } catch (RemoteException e) {
              // Write to message log and exit
              TMExceptionHandler.getDefaultHandler().handleException(
                  new TMException("GTM0505E"), null);
              System.exit(1);
          }
    	}
    	return fgInstance;
    }

    /**
     * Get (and create if necessary) the server properties
     * @return the properties
     */
    public synchronized Properties getServerProperties() {
        if (fServerProperties == null) {
            // Read default properties first
            Properties defaultProperties = new Properties(
                System.getProperties());
            InputStream defaultIn = null;
            try {
                defaultIn = Servers.class
                        .getResourceAsStream(SERVERS_PROPERTIES);
                defaultProperties.load(defaultIn);
            } catch (IOException e) {
                /* ignored */
            } finally {
                if (defaultIn != null)
                    try { defaultIn.close(); } catch (IOException e) { /* ignored */ }
            }
            
            fServerProperties = new Properties(defaultProperties);
            
            String url = fServerProperties.getProperty(CLASS_NAME + CONFIG_KEY);
            if (url == null)
                url = fServerProperties.getProperty(CLASS_NAME + DEFAULT_CONFIG_KEY);
            
            InputStream configIn = null;
            try {
                java.net.URL configURL = new java.net.URL(url);
                configIn = configURL.openConnection().getInputStream();
                fServerProperties.load(configIn);
                
                if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_INFORMATION))
                    Loggers.Trace.text(1,
                                       CLASS_NAME,
                                       "getServerProperties",
                                       "Loaded " + url);
            }
            catch (Exception e) {
                if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_WARNING))
                    Loggers.Trace.text(2, CLASS_NAME,
                            "getServerProperties",
                            "Unable to load " + url);
            } finally {
                if (configIn != null)
                    try { configIn.close(); } catch (IOException e) { /* ignored */ }
            }
                
            if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_INFORMATION)) {
                StringWriter strWriter = new StringWriter();
                PrintWriter wrt = new PrintWriter(strWriter);
                for (Enumeration e = fServerProperties.propertyNames();
                    e.hasMoreElements(); )
                {
                    String key = e.nextElement().toString();
                    wrt.println(key + "=" + fServerProperties.getProperty(key));
                }
                wrt.close();
                Loggers.Trace.text(1, CLASS_NAME,
                                       "getServerProperties",
                                       strWriter.toString());
            }
        }
        return fServerProperties;
    }

    /**
     * Get a property value from the server properties
     * @param key java.lang.String property key
     * @return java.lang.String value
     */
    public static synchronized String getServerProperty(String key) {
    	return getInstance().getServerProperties().getProperty(key);
    }

    /**
     * Set a property value in the server properties
     * @param key java.lang.String property key
     * @param value java.lang.String property value
     */
    public static synchronized void setServerProperty(String key,
        String value) {
    	getInstance().getServerProperties().setProperty(key, value);
    }

    /**
     * Initialize the server
     */
    public synchronized void initializeServer()
    throws TMException {
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY))
            Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "initializeServer");

        if (fIsInitialized == false) {
            // Add security manager if not currently running under one
            TMServices.configureJavaSecurity();

            // obtain reference to services
            TMServices aServices = TMServices.getServices();

            // Set RMI registry port if not already set
            if (aServices.getRegistryPortList() == null)
                aServices.setRegistryPortList(getProperty(CLASS_NAME + RMIREGISTRYPORT_KEY));
            
            String serverAddress = "";
            try {
            	// Export this class
                getBuildID();
                int exportPort = getRMIExportPort();
                if(exportPort != 0) {
                    UnicastRemoteObject.unexportObject(Servers.this, true);
                    UnicastRemoteObject.exportObject(Servers.this, exportPort);
                }

                locateRegistry();

                // Check if server is already running - if so throw exception
                checkAlreadyRunning();
                
            	serverAddress = "//" +
                    getRegistryHost() + ':' +
                    aServices.getRegistryPort() + '/' +
                    TMRMIAccess.kServerName;

                Naming.rebind(serverAddress, Servers.getInstance());

                // Native methods must report success before the server identity is set up
                if (TMWinNativeMethods.methodC() != 0)
                    throw new TMException("GTM0504E", "SERVER");
                TMCredentials serverUserid = new TMCredentials("SERVER");
                serverUserid.setEncodedUserInfo("SERVER");
                serverUserid.setToken("0");
                aServices.setCredentials(serverUserid);
                getActiveUsers().add(serverUserid);
                configureTraceOptions();
                Loggers.Msg.text(1, CLASS_NAME, "initializeServer",
                    TMServices.getTextBundle().getText("GTM0501I", 
                        serverAddress));
                fIsInitialized = true;
            } catch (java.io.IOException e) {
                throw new TMException(e, "GTM0500E", serverAddress);
            }
        }
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT))
            Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "initializeServer");
    }

    /**
     * Login user (apply registered user validation function)
     * @param userid java.lang.String user id
     * @param password java.lang.String password
     * @return TMCredentials credentials for user
     */
    public synchronized TMCredentials login(String userid,
                                            String password)
    throws RemoteException {
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | getAPITraceMask()))
            Loggers.Trace.entry(TMConstants.RAS_ENTRY | getAPITraceMask(), CLASS_NAME,
                "login", userid);

        TMCredentials credentials = loginImpl(userid, password);
        if(credentials==null)
            throw new TMException("GTM0503E", userid).getRemoteException();
        else {

            // Log the result
            String msgNo;
            try {
                msgNo = (Integer.parseInt(credentials.getToken()) < 0) ?
                    "GTM0529E" : "GTM0503E";
            } catch (Exception e) {
               msgNo = "GTM0503E";
            }
            // Get this particular message
            String text = TMServices.getTextBundle().getText(msgNo, userid);
            Loggers.Msg.text(1, CLASS_NAME, "validateCredentials", text);
            if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_INFORMATION))
                Loggers.Trace.text(1, CLASS_NAME, "login", text);
        }
        
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | getAPITraceMask()))
            Loggers.Trace.exit(TMConstants.RAS_EXIT | getAPITraceMask(), CLASS_NAME,
                "login");
        return credentials;
    }

    /**
     * Logout user (remove from the active users)
     * @param credentials TMCredentials credentials for user
     * @return boolean true if logout was performed
     */
    public synchronized boolean logout(TMCredentials credentials)
    throws RemoteException {
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | getAPITraceMask()))
            Loggers.Trace.entry(TMConstants.RAS_ENTRY | getAPITraceMask(), CLASS_NAME,
                "logout", credentials);
        // Indicates whether the user was among the active users
        boolean isLoggedIn = false;

        if (credentials != null) {
            if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_INFORMATION))
                Loggers.Trace.text(1, CLASS_NAME, "logout",
                    "logout " + credentials);
            String text = TMServices.getTextBundle().
                getText("GTM0530E", credentials.getUserid());
            Loggers.Msg.text(1, CLASS_NAME, "logout", text);

            isLoggedIn = getActiveUsers().remove(credentials);
            // Invalidate the credentials
            credentials.setToken(null);
        }

        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | getAPITraceMask()))
            Loggers.Trace.exit(TMConstants.RAS_EXIT | getAPITraceMask(), CLASS_NAME,
                "logout");
        return isLoggedIn;
    }

    /**
     * Indicates whether current user is logged in
     * @param credentials TMCredentials credentials for user
     * @return boolean true if user is logged in
     */
    public synchronized boolean isLoggedIn(TMCredentials credentials)
      throws RemoteException {
        return getActiveUsers().contains(credentials);
    }

    /**
     * Apply current implementation of userid/password validation
     * @param userid java.lang.String user id
     * @param password java.lang.String password
     * @return TMCredentials credentials for user
     */
    private synchronized TMCredentials loginImpl(String userid,
                                                 String password) {
        TMCredentials credentials = new TMCredentials(userid);
        int token = TMWinNativeMethods.methodA(userid, password);
        credentials.setToken(String.valueOf(token));
        if (token < 0) {
            // Store next sequence number with credentials
            fSeqNo++;
            credentials.setSeqNo(fSeqNo);
            credentials.setEncodedUserInfo(password);
            getActiveUsers().add(credentials);
        }
        return credentials;
    }

    /**
     * Obtain the set of currently active users
     * @return java.util.Set set of active users
     */
    private synchronized Set getActiveUsers() {
        if (fActiveUsers == null)
            fActiveUsers = new HashSet();
        return fActiveUsers;
    }

    /**
     * Gets an instance of DBAccess
     */
    public TMDBAccess getDBAccess(TMCredentials credentials)
      throws RemoteException {
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | getAPITraceMask()))
            Loggers.Trace.entry(TMConstants.RAS_ENTRY | getAPITraceMask(), CLASS_NAME,
                "getDBAccess", credentials);

        DBAccessServer dbAccess = null;
        try {
            // Validate the credentials information passed
            if (isLoggedIn(credentials) == false)
                throw new TMException("GTM0504E",
                    credentials != null ? credentials.getUserid() : "null");

            // Returned instance is obtained according to locale
            dbAccess = DBAccessServer.getInstance(credentials.getLocale());
        } catch (TMException e) {
            throw e.getRemoteException();
        }

        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | getAPITraceMask()))
            Loggers.Trace.exit(TMConstants.RAS_EXIT | getAPITraceMask(), CLASS_NAME,
                "getDBAccess");
        return dbAccess;
    }

    /**
     * Get an instance of TMRemoteLog
     */
    public TMRemoteLog getRemoteLog(TMCredentials credentials)
      throws RemoteException {
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | getAPITraceMask()))
            Loggers.Trace.entry(TMConstants.RAS_ENTRY | getAPITraceMask(), CLASS_NAME,
                "getRemoteLog", credentials);

        RemoteLogServer remLog = null;

        remLog = RemoteLogServer.getInstance();

        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | getAPITraceMask()))
            Loggers.Trace.exit(TMConstants.RAS_EXIT | getAPITraceMask(), CLASS_NAME,
                "getRemoteLog");
        return remLog;
    }

    /**
     * Get an instance of TMWorkspaceManager
     */
    public TMWorkspaceManager getWorkspaceManager(TMCredentials credentials)
      throws IOException {
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | getAPITraceMask()))
            Loggers.Trace.entry(TMConstants.RAS_ENTRY | getAPITraceMask(), CLASS_NAME,
                "getWorkspaceManager", credentials);

        WorkspaceServer wm = null;
        try {
            // Validate the credentials information passed
            if (isLoggedIn(credentials) == false)
                throw new TMException("GTM0504E",
                    credentials != null ? credentials.getUserid() : "null");

            wm = WorkspaceServer.getInstance();
        } catch (TMException e) {
            throw e.getRemoteException();
        }

        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | getAPITraceMask()))
            Loggers.Trace.exit(TMConstants.RAS_EXIT | getAPITraceMask(), CLASS_NAME,
                "getWorkspaceManager");
        return wm;
    }

    /**
     * Get an instance of TMPreferencesManager
     */
    public TMPreferencesManager getPreferencesManager(TMCredentials credentials)
      throws IOException {
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY | getAPITraceMask()))
            Loggers.Trace.entry(TMConstants.RAS_ENTRY | getAPITraceMask(), CLASS_NAME,
                "getPreferences", credentials);

        PreferencesServer prefMgr = null;

        try {
            if (isLoggedIn(credentials) == false)
                throw new TMException("GTM0504E",
                    credentials != null ? credentials.getUserid() : "null");

            prefMgr = PreferencesServer.getInstance();
        } catch (TMException e) {
            throw e.getRemoteException();
        }

        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT | getAPITraceMask()))
            Loggers.Trace.exit(TMConstants.RAS_EXIT | getAPITraceMask(), CLASS_NAME,
                "getPreferences");
        return prefMgr;
    }

    /**
     * Gets a configuration property value
     */
    public String getProperty(String name) {
        String property = getServerProperties().getProperty(name);
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG2 | getAPITraceMask()))
            Loggers.Trace.text(TMConstants.RAS_DEBUG2 | getAPITraceMask(), CLASS_NAME,
                "getProperty", "server property: " + name + "=" + property);
        return property;
    }

    /**
     * Adds a notification listener
     */
    public void addNotificationListener(TMRemoteNotificationListener listener)
      throws RemoteException {
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1 | getAPITraceMask()))
            Loggers.Trace.text(TMConstants.RAS_DEBUG1 | getAPITraceMask(), CLASS_NAME,
                "addNotificationListener", "listener: " + listener);
        NotificationServer.getInstance().addNotificationListener(listener);
    }

    /**
     * Adds a notification listener of a logged-in user
     */
    public void addNotificationListener(TMRemoteNotificationListener listener,
        TMCredentials credentials)
      throws RemoteException {
        if (isLoggedIn(credentials) == false)
            throw new TMException("GTM0504E",
                credentials != null ? credentials.getUserid() : "null").getRemoteException();
        addNotificationListener(listener);
    }

    /**
     * Returns the events kept for a passive listener (null if none)
     */
    public TMNotificationEvent getEvents(TMRemoteNotificationListener listener)
      throws RemoteException {
        return NotificationServer.getInstance().getEvents(listener);
    }

    /**
     * Makes a listener passive: it fetches its events every interval seconds
     */
    public void setPassiveListenerInterval(TMRemoteNotificationListener listener,
        int interval) throws RemoteException {
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1 | getAPITraceMask()))
            Loggers.Trace.text(TMConstants.RAS_DEBUG1 | getAPITraceMask(), CLASS_NAME,
                "setPassiveListenerInterval", "listener: " + listener + " interval: " + interval);
        NotificationServer.getInstance().setPassiveListenerInterval(listener, interval);
    }

    /**
     * Removes a notification listener
     */
    public void removeNotificationListener(TMRemoteNotificationListener
        listener)
      throws RemoteException {
        Loggers.Trace.text(TMConstants.RAS_DEBUG1 | getAPITraceMask(), CLASS_NAME,
            "removeNotificationListener", "listener: " + listener);
        NotificationServer.getInstance().removeNotificationListener(listener);
    }

    /**
     * Get last notification sequence number for the specified listener
     */
    public int getLastNotificationEventNo(TMRemoteNotificationListener
        listener) throws RemoteException {
        int eventNo = NotificationServer.getInstance().
            getLastEventNo(listener);
        Loggers.Trace.text(TMConstants.RAS_DEBUG1 | getAPITraceMask(), CLASS_NAME,
            "getLastNotificationEventNo", "lastEventNo: " +
                eventNo + " listener: " + listener);
        return eventNo;
    }

    /**
     * Get server buildID
     * @return the TMBuildID object associated with the client and server
     * @exception RemoteException thrown if the build ID cannot be created
     */
    public synchronized TMBuildID getBuildID()
      throws RemoteException {
        if (fBuildID == null) {
            try {
                fBuildID = new TMBuildID(REQUIRED_CLIENT_BUILD_ID); 
                if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_INFORMATION))
                    Loggers.Trace.text(1, CLASS_NAME, "getBuildID",
                        "server BuildID=" + fBuildID.getServerBuildID() +
                            " minimum client BuildID=" +
                            fBuildID.getRequiredClientBuildID());
            } catch (TMException e) {
                throw e.getRemoteException();
            }
        }
        return fBuildID;
    }

    /**
     * Get RMI export port from server property
     * @return the port number (0 = default port)
     */
    public int getRMIExportPort() {
        if (fRMIExportPort < 0) {
            int port = 0;

            // Get from server properties
            String portStr = getProperty(CLASS_NAME + RMIEXPORTPORT_KEY);
            if (portStr != null) {
                try {
                    port = Integer.parseInt(portStr);
                } catch (NumberFormatException e) {}
            }

            fRMIExportPort = port;
        }
        return fRMIExportPort;
    }

    /**
     * Set the database trace mode for server
     */
    public void setDatabaseTraceEnabled(boolean enable)
      throws RemoteException {

        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1 | getAPITraceMask()))
            Loggers.Trace.text(TMConstants.RAS_DEBUG1 | getAPITraceMask(), CLASS_NAME,
                "setDatabaseTraceEnabled", " enable: " + enable);
        // Causes entry to be traced in DBStatement
        DBStatement.setDatabaseTraceMask(enable ? 16L : 0L);
    }

    /**
     * Get the database trace mode
     */
    public boolean isDatabaseTraceEnabled()
      throws RemoteException {
        return DBStatement.getDatabaseTraceMask() != 0;
    }

    /**
     * Set the API trace mode for server
     */
    public void setAPITraceEnabled(boolean enable)
      throws RemoteException {
        if (TMIsLoggable.isLoggable(Loggers.Trace, getAPITraceMask()))
            Loggers.Trace.text(getAPITraceMask(), CLASS_NAME,
                "setAPITraceEnabled", " enable: " + enable);

        // Set the trace mask
        setAPITraceMask(enable ? 16L : 0L);

        // Cause entry to be traced in Servers
        if (TMIsLoggable.isLoggable(Loggers.Trace, getAPITraceMask()))
            Loggers.Trace.text(getAPITraceMask(), CLASS_NAME,
                "setAPITraceEnabled", " enable: " + enable);
    }

    /**
     * Get the API trace mode
     */
    public boolean isAPITraceEnabled()
      throws RemoteException {
        return getAPITraceMask() != 0;
    }

    /**
     * Get the server trace level as a preference value
     */
    public int getTraceMaskAsPreference() throws RemoteException {
        return TMRASManager.getRASManager().getTraceMaskAsPreference();
    }

    /**
     * Set the server trace level from a preference value
     */
    public void setTraceMaskFromPreference(int traceMask) throws RemoteException {
        TMRASManager.getRASManager().setTraceMaskFromPreference(traceMask);
    }

    /**
     * Get the maximum number of trace files
     */
    public int getMaxTraceFiles() throws RemoteException {
        return TMRASManager.getRASManager().getMaxTraceFiles();
    }

    /**
     * Set the maximum number of trace files
     */
    public void setMaxTraceFiles(int maxTraceFiles) throws RemoteException {
        TMRASManager.getRASManager().setMaxTraceFiles(maxTraceFiles);
    }

    /**
     * Get the server statistics: number of users, database and build
     */
    public TMGenericData getServerStatistics(TMCredentials credentials)
      throws RemoteException {
        TMGenericData statistics = new TMGenericData();
        try {
            if (isLoggedIn(credentials) == false)
                throw new TMException("GTM0504E",
                    credentials != null ? credentials.getUserid() : "null");
            statistics.setValue(DBUserManager.class.getName() + ".NumberUsers",
                new Integer(getActiveUsers().size()));
            DBManager.getInstance().addStatistics(statistics);
            statistics.setValue(CLASS_NAME + ".BuildID", getBuildID().getServerBuildID());
        } catch (TMException e) {
            throw e.getRemoteException();
        }
        return statistics;
    }

    /**
     * Get the mask for API tracing
     * @return the mask
     */
    public static long getAPITraceMask() {
        return fgAPITraceMask;
    }

    /**
     * Sets the server API trace mask
     * @param apiTraceMask the new mask
     */
    protected static void setAPITraceMask(long apiTraceMask) {
        fgAPITraceMask = apiTraceMask;
    }

    /**
     * Get host name of RMI registry 
     * @returns String host name of registry
     */
    private String getRegistryHost() {
        // Try to obtain host from server configuration
        String host = getProperty(CLASS_NAME + RMIREGISTRYHOST_KEY);
        if (host == null) {
            // If nothing defined in server configuration
            // use localhost
            host = "localhost";
        }
        return host;
    }

    /**
     * Find/create the RMI registry
     */
    private void locateRegistry()
      throws RemoteException {
        String host = getRegistryHost();
        int[] registryPorts = TMServices.getServices().getRegistryPorts();
        int reg_port = -1;
        
        // Attempt to lookup the registry on each port specified
        for (int i = 0; i < registryPorts.length && reg_port < 0; i++) {
            try {
                LocateRegistry.getRegistry(host, registryPorts[i]).lookup("dummy");
            } catch (NotBoundException e) {
                // Causes loop to exit
                reg_port = registryPorts[i];
            } catch (java.rmi.RemoteException e) {
                if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_WARNING))
                    Loggers.Trace.text(TMConstants.RAS_WARNING, CLASS_NAME,
                        "locateRegistry", "Unable to locate registry on " +
                            host + ":" + registryPorts[i] +
                            " reason:" + e.getMessage());
          }
        }
        if (reg_port < 0) {
            for (int i = 0; i < registryPorts.length && reg_port < 0; i++) {
                // If didn't find one, create it
                try {
                    LocateRegistry.createRegistry(registryPorts[i]);
                    reg_port = registryPorts[i];
                } catch (java.rmi.RemoteException e) {
                    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_WARNING))
                        Loggers.Trace.text(TMConstants.RAS_WARNING, CLASS_NAME,
                            "locateRegistry",
                            "Unable to create registry on localhost:" + registryPorts[i] +
                            " reason:" + e.getMessage());
                    if (i == registryPorts.length - 1) {
                    	// Reached the last port value specified
                        throw e; // rethrow exception;
                    }
                }
            }
            if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_INFORMATION))
                Loggers.Trace.text(TMConstants.RAS_INFORMATION, CLASS_NAME,
                    "lookupRegistry", "Created RMI registry on port " +
                        reg_port);
        } else {         
            // Found it
            if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_INFORMATION))
                Loggers.Trace.text(TMConstants.RAS_INFORMATION, CLASS_NAME,
                    "lookupRegistry", "Found existing RMI registry on port " +
                        reg_port);
        }
        // Store it with services object so all subsequent references will get same object
        TMServices.getServices().setRegistryPort(reg_port);
    }

    /**
     * To check if Servers instance is already running
     */
    private void checkAlreadyRunning()
    throws TMException {
        String address = "//" +
            getRegistryHost() + ':' + 
            TMServices.getServices().getRegistryPort() + '/' +
            TMRMIAccess.kServerName;
        try {
            TMRMIAccess serverInstance = (com.syrerio.tbsm.common.TMRMIAccess)
                Naming.lookup(address);
            if (serverInstance != null) {
                // Server is already active - don't allow another one to start
                serverInstance.getProperty(CLASS_NAME + TRACELEVEL_KEY);
                throw new TMException("GTM0524W", address);
            }
        } catch (java.io.IOException e) { /* ok */
          } catch (java.rmi.NotBoundException e) { /* ok */
        }
    }

    /**
     * Dump the environment information for tracing
     */
    private static void dumpEnvironment() {
        String[] cmd = new String[3];
        cmd[0] = "cmd";
        cmd[1] = "/c";
        cmd[2] = "dumpEnv.bat";
        try {
            Runtime.getRuntime().exec(cmd);
        } catch (java.io.IOException e) {}
    }

    /**
     * Configure the URL which points at the tbsmdb.jar
     * used as the RMI codebase
     */
    private static void configureRMICodebase() {
        String basePath = System.getProperty("short.user.dir");
        if(basePath==null)
            basePath = System.getProperty("user.dir");
        
        if (basePath.indexOf(" ") >= 0) {
            Loggers.Trace.text(2, CLASS_NAME, "configureRMICodebase",
            	"Working directory contains spaces in name...RMI may fail.  Directory:" +
                basePath);
        }

        // Set the URL
        System.setProperty("java.rmi.server.codebase",
            ("file:///" + basePath + "/" +
            SERVER_JAR_NAME).replace('\\', '/'));
    }

    
    /**
     * Configures server trace options from property values
     */
    protected void configureTraceOptions()
      throws RemoteException {
      	// Configure database trace option based upon property value
        setDatabaseTraceEnabled(new Boolean(getProperty(CLASS_NAME + DATABASETRACE_KEY)));
        // Configure APITrace option based upon property value
        setAPITraceEnabled(new Boolean(getProperty(CLASS_NAME + APITRACE_KEY)));
        // Configure maximum number of trace files
        String maxTraceFiles = getProperty(CLASS_NAME + TRACEFILES_KEY);
        if (maxTraceFiles != null) {
            try {
            	int maxVal = Integer.parseInt(maxTraceFiles);
                // Only values above 3 are applied
                if (maxVal > 3)
                	TMRASManager.getRASManager().setMaxTraceFiles(maxVal);
            } catch (NumberFormatException e) {
            	// Invalid string value found in property - ignore
            }
        }
    }

    /**
     * Loads a class by name, reporting a missing class as
     * NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
}
