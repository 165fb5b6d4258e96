/*
 * Holds one client session's connections and settings: the remote or local server handle, database
 * access, credentials, notification client, text bundle, preferences and the user's CRL ids.
 * getServerAccess is the root that getDBAccess, the preference methods and the CRL loaders all go
 * through; it connects lazily and re-logs in with stored credentials. login stores new credentials
 * through setCredentials, and logging out any previous ones clears the cached connections,
 * preferences and CRL ids. setCRLIds then reloads the ids over the new connection. Most state is
 * guarded by the instance lock, while the user list has its own static lock.
 */
package com.syrerio.tbsm.common;

import com.ibm.logging.ILogger;
import com.syrerio.intl.IntlPreferences;
import com.syrerio.intl.IntlPreferencesImpl;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.nls.TMTextBundle;
import com.syrerio.tbsm.common.ras.TMRASManager;

import java.io.IOException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TreeSet;

/**
 * Implementing the two constant interfaces lets the code use names such as RAS_INFORMATION and
 * EMPTY_STRING unqualified.
 */
public class TMCommonServices implements TMConstants, MessageConstants
{

  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5724-C51\n(C) Copyright by Examplesoft Ltd. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";
  
  private static final String CLASS_NAME = TMCommonServices.class.getName();
 
  /**
   * Protected, so instances come only from subclasses or from this package.
   */
  protected TMCommonServices()
  {
  }

  /**
   * Get the interface for accessing the server
   * @return server access interface
   */
  public TMRMIAccess getServerAccess() throws TMException
  {
    // double-checked locking pattern
    if (fServerAccess == null) {
      // Only one thread builds the connection; the second null check skips the work if another
      // thread finished it while this one waited.
      synchronized(this) {
        if (fServerAccess == null) {
          boolean connected = false;
          try {
          // A null host name means no remote server is configured, and the in-process server
          // instance is used below.
          String hostname = getServerHostName();
          if (hostname != null) {
            // RMI requires a security manager so that it can download class files
            if (System.getSecurityManager() == null)
              System.setSecurityManager(new SecurityManager());            
      
            int [] ports = getRegistryPorts();
            // Ports are tried in order until one lookup succeeds; getRegistryPorts never returns
            // an empty array, so the loop runs at least once.
            for (int i=0; i<ports.length && fServerAccess==null; i++)
            {
              // Example: host "srv" and port 1099 give
              // "//srv:1099/com.syrerio.tbsm.common.TMRMIAccess_V2".
              String url = "//" + hostname + ":" + ports[i] + "/com.syrerio.tbsm.common.TMRMIAccess_V2";
              
              try 
              {
                fServerAccess = (TMRMIAccess)Naming.lookup(url);
                if (Loggers.Trace.isLogging())
                  Loggers.Trace.text(RAS_INFORMATION, CLASS_NAME, "getServerAccess()",
                      "Connected to server " + url);
              }
              catch (RemoteException re)
              {
                if (Loggers.Trace.isLogging())
                  Loggers.Trace.text(RAS_WARNING, CLASS_NAME, "getServerAccess()",
                      "Unable to connect to server " + url);

                // A remote failure on an earlier port only moves on to the next one. On the last
                // port it ends the search with GTMJC0511E, so after the loop fServerAccess is set.
                if (i == ports.length-1)
                  throw new TMException(re, "GTMJC0511E", hostname);
              }
              catch (NotBoundException nbe)
              {
                // A missing binding or a malformed URL stops at once instead of trying further
                // ports.
                throw new TMException(nbe, "GTMJC0511E", hostname);
              }
              catch (java.net.MalformedURLException mue)
              {
                throw new TMException(mue, "GTMJC0511E", hostname);
              }
            }
            
            try
            {
              // Stored credentials are re-sent when the server no longer knows them, e.g. after
              // reconnecting; with no stored credentials no login happens here.
              if (getCredentials() != null && !fServerAccess.isLoggedIn(getCredentials()))
              {
                // The new credentials are written to the field directly rather than through
                // setCredentials, so the old session is not logged out; getCredentials reacquires
                // the lock already held here reentrantly.
                fCredentials = fServerAccess.login(getCredentials().getUserid(), getCredentials().getEncodedUserInfo());
                fCredentials.setLocale(getIntlPreferences().getLanguageLocale());
                // If the server reports an error ID this throws, connected stays false, and the
                // finally block drops the handle.
                updateCredentials(fCredentials);
              }
            }
            catch (RemoteException re)
            {
              throw new TMException(re, "GTMJC0511E", hostname);
            }
          }
          else {
            // The local instance gets no login step but still goes through the compatibility
            // check.
            fServerAccess = com.syrerio.tbsm.server.Servers.getInstance();
          }
          
          (new TMBuildID()).checkServerCompatibility();
          connected = true;
          } finally {
            // A connection whose re-login or compatibility check failed is not kept.
            if (!connected)
              fServerAccess = null;
          }
        }
      }
    }
    
    return fServerAccess;
  }

  /**
   * Only the two handles are dropped; the next getServerAccess or getDBAccess call reconnects.
   */
  protected synchronized void clearServerConnections()
  {
    fDBAccess = null;
    fServerAccess = null;
  }

  public synchronized void resetCommunications()
  {
    clearServerConnections();
    // Besides dropping the handles, an existing notification client is told it is reconnecting.
    if (fClient != null)
      fClient.setReconnecting(true);
  }

  public synchronized TMCredentials login(String userid, String encodedUserInfo)
    throws TMException
  {
    Object o = null;
    
    TMCredentials creds;
    try
    {
      // A TMException from getServerAccess passes through unwrapped; only RemoteException is
      // converted below.
      creds = getServerAccess().login(userid, encodedUserInfo);
      creds.setLocale(getIntlPreferences().getLanguageLocale());
      
      // Storing different credentials logs out the previous ones, which also clears the
      // connections and cached preferences. setCRLIds below then reconnects with the new
      // credentials. The credentials are stored only after updateCredentials checks the error ID,
      // so a rejected login leaves the previous ones set.
      updateCredentials(creds);
      setCredentials(creds);
      
      // setCRLIds reports its own errors to the handler, so a failed CRL load does not fail the
      // login.
      setCRLIds();
    }
    catch (RemoteException re)
    {
      // The user id is the substitution for the message.
      throw new TMException(re, "GTMJC0503E", userid);
    }
    
    return creds;
  }

  /**
   * Function updates the credentials and logs the login success
   * 
   * @throws TMException
   */
  private void updateCredentials(TMCredentials creds) throws TMException
  {
    String message = null;
    // A null result is treated as the error GTMJC0519E, with an empty user id as substitution.
    String msgId = creds != null ? creds.getErrorMessageID() : "GTMJC0519E";

    // No error ID means success: GTMJC0502I goes to the message log and, when tracing, a line goes
    // to the trace log.
    if ( msgId == null )
    {
      message = getBundle().getText("GTMJC0502I", creds.getUserid());
      Loggers.Msg.text(TMConstants.RAS_INFORMATION, CLASS_NAME, "login", message);    
      if (Loggers.Trace.isLogging())
        Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "login", 
            "Logged in successfully " + creds.getUserid());
    }
    else
    {
      String[] substitutions = new String[1];
      substitutions[0] = creds != null ? creds.getUserid() : TMConstants.EMPTY_STRING;
      throw new TMException(msgId, substitutions);
    }
  }

  public synchronized TMCredentials getCredentials()
  {
    return fCredentials;
  }

  public synchronized void setCredentials(TMCredentials creds)
  {
    // Storing the first credentials, or credentials equal to the current ones, logs nothing out;
    // only a change triggers logout of the old session.
    if ( fCredentials != null && !fCredentials.equals(creds) )
    {
      logout(fCredentials);
    }
    
    fCredentials = creds;
  }
  
  protected synchronized void logout(TMCredentials creds)
  {
    try
    {
      // The notification client is stopped before the server logout; an exception from either is
      // handled, and the cleanup below still runs.
      if (fClient != null)
      {
        fClient.stop();
      }
      getServerAccess().logout(creds);
    }
    catch (Exception exc)
    {
      TMExceptionHandler.getDefaultHandler().handleException(
        exc, "Error in TMCommonServices.logout");
    }

    fClient = null;
    fPreferences = null;
    fAdminPreferences = null;
    // getCRLIds creates the list if absent, so clear works even before any load. Clearing first
    // also empties the list for callers still holding it.
    getCRLIds().clear();
    crlIDs_ = null;
    // The handles are dropped last, after the server logout has used them.
    clearServerConnections();
  }
  
  public TMDBAccess getDBAccess() throws TMException
  {
    if (fDBAccess == null) {
      synchronized(this) {
        if (fDBAccess == null) {
          try
          {
            // The database access is obtained for the current credentials, which are null before
            // any login.
            fDBAccess = getServerAccess().getDBAccess(getCredentials());
          }
          catch (Exception re)
          {
            // Any failure, including a TMException from connecting, is wrapped as GTMJC0511E with
            // the host name.
            throw new TMException(re, "GTMJC0511E", getServerHostName());
          }
        }
      }
    }
    
    return fDBAccess;
  }

  public synchronized TMNotificationClient getNotificationClient() throws TMException
  {
    if (fClient == null)
    {
      try
      {
        // get the RMI export port from the server
        int exportPort = 0;      
        // The export port comes from a server property; a missing or non-numeric value leaves 0,
        // while e.g. "1234" gives 1234.
        String expPortStr = getServerAccess().getProperty("com.syrerio.tbsm.server.Servers.RMIExportPort");
        if (expPortStr != null)
        {
          try
          {
            exportPort = Integer.parseInt(expPortStr);
          }
          catch (NumberFormatException nfe)
          {} //invalid value specified - use default
        }
      
        // create the notification client
        fClient = new TMNotificationClient(this, exportPort);
      }
      catch (RemoteException re)
      {
        throw new TMException(re, "GTMJC0511E", getServerHostName());
      }
    }
    return fClient;
  }

  public String getServerHostName()
  {
    return fServerHostName;
  }

  public void setServerHostName(String hostname)
  {
    fServerHostName = hostname;
  }

  public String getRegistryPortList()
  {
    return fRegistryPortList;
  }

  public void setRegistryPortList(String portList)
  {
    fRegistryPortList = portList;
  }
  
  public int[] getRegistryPorts()
  {
    // A null or wholly invalid list falls back to the single port 1099, the standard RMI registry
    // port.
    int[] ports = parsePortList(getRegistryPortList());

    if (ports == null)
      ports = new int[] {1099};
      
    return ports;      
  }

  public int getRegistryPort()
  {
    // fPort starts at -1, and any negative value means unset, so the first registry port is used;
    // e.g. the list "2000,2001" gives 2000.
    int port = fPort;
    
    if (port < 0)
      port = getRegistryPorts()[0];
      
    return port;
  }
  
  public void setRegistryPort(int port)
  {
    fPort = port;
  }

  public static int [] parsePortList(String portList)
  {
    if (portList == null)
      portList = TMConstants.EMPTY_STRING;

    // Commas and spaces both separate tokens, e.g. "1099, abc,70000,2099" yields four tokens.
    StringTokenizer st = new StringTokenizer(portList, ", ");
    int[] ports = null;
    int tokenCount = st.countTokens();

    if (tokenCount > 0)
    {
      int [] tempports = new int[tokenCount];
      int portCount = 0;

      while (st.hasMoreElements())
      {
        try
        {
          int num = Integer.parseInt(st.nextToken());

          // Non-numeric tokens and numbers outside 0 to 65535 are skipped; in the example only
          // 1099 and 2099 remain.
          if (num >= 0 && num <= 65535)
          {
            tempports[portCount] = num;
            portCount++;
          }
        }
        catch (NumberFormatException nfe) {} /* ignore invalid tokens */
      }

      // With no valid token the method returns null rather than an empty array; otherwise the
      // array is trimmed to the valid count, here 2.
      if (portCount > 0)
      {
        if (tempports.length == portCount)
        {
          ports = tempports;
        }
        else
        {
          ports = new int[portCount];
          System.arraycopy(tempports, 0, ports, 0, portCount);
        }
      }
    }

    return ports;
  }
  
  public TMTextBundle getBundle()
  {
    // The bundle is created once, from the current international preferences.
    if (fTextBundle == null)
    {
      synchronized(this)
      {
        if (fTextBundle == null)
        {
          fTextBundle = new TMTextBundle(getIntlPreferences());
        }
      }
    }
    
    return fTextBundle;
  }

  public boolean isBundleInitialized()
  {
    return fTextBundle != null;
  }
  
  public static ILogger getMessageLogger(String className, String group)
  {
    return TMRASManager.getRASManager().getMessageLogger(className, group);
  }
  
  public static ILogger getTraceLogger(String className, String group)
  {
    return TMRASManager.getRASManager().getTraceLogger(className, group);
  }
  
  public IntlPreferences getIntlPreferences()
  {
    // A default preferences object is created on first use when none was set.
    if (fIntlPreferences == null)
    {
      fIntlPreferences = new IntlPreferencesImpl();      
    }
    return fIntlPreferences;
  }
  
  public void setIntlPreferences(IntlPreferences prefs)
  {
    fIntlPreferences = prefs;

    // An existing bundle is switched to the new preferences; a bundle created later picks them up
    // through getIntlPreferences.
    synchronized(this)
    {
      if (fTextBundle != null)
        fTextBundle.setIntlPreferences(fIntlPreferences);
    }
  }
  
  public void setLocale(String localeName)
  {
    // Only names with an underscore are used, e.g. "en_us" becomes language "en" and country "US";
    // a name with no underscore changes nothing.
    int pos = localeName.indexOf('_');
    if (pos > -1)
    {
      String lang = localeName.substring(0, pos).toLowerCase();
      String country = localeName.substring(pos + 1).toUpperCase();
      Locale locale = new Locale(lang, country);
      // Besides this object's preferences, the JVM default locale is changed too.
      Locale.setDefault(locale);
      IntlPreferencesImpl ipi = new IntlPreferencesImpl();
      ipi.setLanguageLocale(locale);
      setIntlPreferences(ipi);
    }
  }

  /**
  * Get the preferences
  */
  public synchronized TMPreferences getPreferences() throws TMException
  {
    // Preferences are fetched once per session and reused until logout resets them.
    if (fPreferences == null)
    {
      TMCredentials creds = getCredentials();
      if (creds == null) 
        throw new TMException("GTMJC0531E", TMConstants.EMPTY_STRING);
      
      try
      {
        fPreferences = getServerAccess().getPreferencesManager(creds).getPreferences(creds);
      }
      catch (IOException re)
      {
        // RemoteException is a subclass of IOException, so remote failures are also wrapped here
        // as GTMJC0511E.
        throw new TMException(re, "GTMJC0511E", getServerHostName());
      }
    }
    return fPreferences;
  }

  public synchronized void savePreferences() throws TMException
  {
    TMCredentials creds = getCredentials();
    if (creds == null) 
      throw new TMException("GTMJC0531E", TMConstants.EMPTY_STRING);

    try
    {
      // The cached preferences are not re-read after saving.
      getServerAccess().getPreferencesManager(creds).savePreferences(creds);
    }
    catch (IOException re)
    {
      throw new TMException(re, "GTMJC0511E", getServerHostName());
    }
  }

  public synchronized TMPreferences getAdministratorPreferences() throws TMException
  {
    if (fAdminPreferences == null)
    {
      TMCredentials creds = getCredentials();
      if (creds == null) 
        throw new TMException("GTMJC0531E", TMConstants.EMPTY_STRING);

      try
      {
        fAdminPreferences = getServerAccess().getPreferencesManager(creds).getAdministratorPreferences();
      }
      catch (IOException re)
      {
        throw new TMException(re, "GTMJC0511E", getServerHostName());
      }
    }
    
    return fAdminPreferences;
  }
  
  /**
   * Loads the CRL ids of the current user by executing asisp_getMyCrl,
   * then reads the CRL container id.
   */
  public void setCRLIds()
  {
    try {
      TMParameterValue[] params = 
        new TMParameterValue[] {TMParameterValue.createResults()};
      // The procedure takes one results parameter; an error reported in the results is thrown and
      // reaches the handlers below.
      TMMethodResults mrs = getDBAccess().invokeProcedure(
          "{call asisp_getMyCrl}", params);
      if (mrs.getError() != null)
        throw mrs.getError();
      
      try {
           Iterator it = (mrs.getResultSet()).iterator();
      new ArrayList();
      int id = -1;
      // Each row's id is appended to the existing list, which only logout empties.
      while ( it.hasNext() ) {
        TMGenericData element = (TMGenericData) it.next();
        // A row whose id is missing or not an Integer throws here, ending the loop, and is
        // reported as an unexpected result.
        id = ((Integer)(element.getValue("id"))).intValue();
        getCRLIds().add(new Integer(id));
        
        if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_INFORMATION))
           Loggers.Trace.text(RAS_INFORMATION, CLASS_NAME, "setCRLIds", "CRL id: " + id);
      }
      // The container id is read only after all ids were loaded.
      this.setCRLContainerId(); // read the CRL container id
      } catch (Exception e) {
        TMExceptionHandler.getDefaultHandler().handleException(
            e, "Unexpected result from asisp_getMyCrl");
      }
     } catch (RemoteException tme) {
         TMExceptionHandler.getDefaultHandler().handleException(
            tme, "Remote exception in setCRLIds");
     } catch (TMException tme) {
         TMExceptionHandler.getDefaultHandler().handleException(
            tme, null);
     }
    }
  
  /**
   *  to know what the container id of the CRL.
   */
  private void setCRLContainerId()
  {
    try {
      TMParameterValue[] params = 
        new TMParameterValue[] {TMParameterValue.createResults()};
      TMMethodResults mrs = getDBAccess().invokeProcedure(
          "{call asisp_getCrlContainer}", params);
      if (mrs.getError() != null)
        throw mrs.getError();
      
      try {
           Iterator it = (mrs.getResultSet()).iterator();
      while ( it.hasNext() ) {
        TMGenericData element = (TMGenericData) it.next();
        // With several rows the last id wins; with none, the previous value, initially 0, stays.
        crlContainerID_ = ((Integer)(element.getValue("id"))).intValue();
        }
      } catch (Exception e) {
        TMExceptionHandler.getDefaultHandler().handleException(
            e, "Unexpected result from asisp_getCrlContainer");
      }   
     } catch (RemoteException tme) {
         TMExceptionHandler.getDefaultHandler().handleException(
            tme, "Remote exception in setCRLContainerId");
     } catch (TMException tme) {
         TMExceptionHandler.getDefaultHandler().handleException(
            tme, null);
     }
    }
  
  /**
   * Returns the list of CRL Id's the operator/admin is entitled to see
   */
  public Collection getCRLIds() {
	      // The live list is returned, so callers see later additions and the clear done by
	      // logout.
	      if ( crlIDs_ == null ) crlIDs_ = new ArrayList();
	         return crlIDs_;
	}
  
  /**
   * Returns the id of the CRL Container
   */
  public int getCRLContainerId() { return crlContainerID_; }
  
  public synchronized void saveAdministratorPreferences() throws TMException
  {
    TMCredentials creds = getCredentials();
    if (creds == null) 
      throw new TMException("GTMJC0531E", TMConstants.EMPTY_STRING);

    try
    {
      getServerAccess().getPreferencesManager(creds).saveAdministratorPreferences(creds);
      // Unlike savePreferences, the administrator preferences are re-read after saving, so the
      // cache matches the server.
      fAdminPreferences = getServerAccess().getPreferencesManager(creds).getAdministratorPreferences();      
    }
    catch (IOException re)
    {
      throw new TMException(re, "GTMJC0511E", getServerHostName());
    }
  }

  /**
   * Debugging utility. Dumps the JVM memory to trace.
   */
  public static void logMemoryUsage(String msg)
  {
    if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_INFORMATION))
    {
      // Used memory is total minus free, e.g. free 40 and total 100 give 60; a null message
      // becomes the current time.
      long free = Runtime.getRuntime().freeMemory();
      long total = Runtime.getRuntime().totalMemory();
      
      if (msg == null)
        msg = DateFormat.getTimeInstance(DateFormat.MEDIUM).format(new Date());

      Loggers.Trace.text(RAS_INFORMATION, CLASS_NAME, "logMemoryUsage", 
          "freeMemory=" + free + 
          " totalMemory=" + total + 
          " usedMemory=" + (total-free) + " " + msg);
    }
  }
  
  public synchronized TMDBInfo getDBInfo()
  {
    // Created once on first request and given this object.
    if ( fDBInfo == null )
      fDBInfo = new TMDBInfo(this);
    
    return fDBInfo;
  }

  public String[] getUsers()
  {
    String[] userNames = null;
    Object o = null;
    // The lock is static, so getUsers calls on all instances run one at a time.
    synchronized(USERS_LOCK)
    {
      /* A TreeSet is used so that each user is included only once, in sorted order. */
      try
      {
        Collection tsUsers = null;
        Collection opUsers = null;
        Collection saUsers = null;
        TMMethodResults result = null;
        
        // An error result leaves tsUsers null, so only the workspace operators and administrators
        // are listed.
        result = getDBAccess().
              invokeMethod("GetTM390Users", new TMResourceKey("ENT", 1), null);
        if (result.getError() == null)
        {
          TMParameterValue[] paramVals = result.getResults();
          if (paramVals != null)
          {
            for (int i = 0; i<paramVals.length && tsUsers == null; i++) 
            {
              // Only the first result value that is a Collection (the rows) is used: their user ids.
              if (paramVals[i].getValue() instanceof Collection)
              {
                tsUsers = new ArrayList();
                for (Iterator rows = ((Collection) paramVals[i].getValue()).iterator(); rows.hasNext(); )
                  tsUsers.add(((TMGenericData) rows.next()).getValue("userid"));
              }
            }
          }
        }

        opUsers = getServerAccess().getWorkspaceManager(getCredentials()).getOperators();     
        saUsers = getServerAccess().getWorkspaceManager(getCredentials()).getAdministrators();
     
        // A TreeSet needs mutually comparable elements; mixed types would throw, and the method
        // would return null.
        TreeSet userSet = new TreeSet();

        if (tsUsers != null) userSet.addAll(tsUsers);
        if (opUsers != null) userSet.addAll(opUsers);
        if (saUsers != null) userSet.addAll(saUsers);
      
        userNames = new String[userSet.size()];
        userSet.toArray(userNames);
      }
      catch (Exception exc)
      {
        // A failure from any source returns null, not a partial list.
        userNames = null;
      }
    }
    return userNames;
  }

  private TMTextBundle fTextBundle = null;
  private TMDBAccess fDBAccess = null;
  private TMCredentials fCredentials = null;
  /**
   * Volatile, so the unsynchronized first check in getServerAccess sees a handle written under the
   * lock.
   */
  private volatile TMRMIAccess fServerAccess = null;
  private String fServerHostName = null;
  private String fRegistryPortList = null;
  /**
   * -1 means no explicit port was set; see getRegistryPort.
   */
  private int fPort = -1;
  private IntlPreferences fIntlPreferences = null;
  private TMPreferences fPreferences = null;
  private TMPreferences fAdminPreferences = null;
  private TMNotificationClient fClient = null;
  private TMDBInfo fDBInfo = null;
  private Collection crlIDs_ = null;
  /**
   * Stays 0 until setCRLContainerId finds a row.
   */
  private int crlContainerID_ = 0;
  private static final transient Object USERS_LOCK = new Object(); 
  }
