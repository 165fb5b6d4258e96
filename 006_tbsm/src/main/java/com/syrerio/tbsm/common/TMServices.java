package com.syrerio.tbsm.common;

import com.ibm.logging.ILogger;
import com.syrerio.intl.IntlPreferences;
import com.syrerio.intl.IntlPreferencesImpl;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.nls.TMTextBundle;
import com.syrerio.tbsm.common.ras.TMRASManager;
import com.syrerio.tbsm.launcher.util.LAExecResults;
import com.syrerio.tbsm.launcher.util.LAExecutor;
import com.syrerio.tbsm.server.Servers;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.wam.PsWorkAreaManager;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeSet;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.SwingUtilities;

/**
 *  <p>
 *  <b>Title: </b>TMServices
 *  <br><br>
 *  <b>Description: </b>TMServices is a singleton-type class that provides
 *  access to the remote database and notification API.  It serves as
 *  a container class for global resources, such as:<br><br>
 *  <UL>
 *  <LI>The remote database connection (<code>fDBAccess</code>).
 *  <LI>The hostname of the TMAS server (<code>fServerHostName</code>).
 *  <LI>The port that the TMAS server is talking to (<code>fPort</code>).<br><br>
 *  </UL>
 *
 */
public class TMServices implements TMConstants, MessageConstants, TMRequestThreadUser {
	private static final String CLASS_NAME = TMServices.class.getName();

	private static TMTextBundle fgTextBundle = null;
	private static volatile TMServices fgServices = null;
	private static boolean fgDebugDisplay = false;

	private Applet fUI = null;

	private boolean fIsApplet = false;
	private TMDBAccess fDBAccess = null;
	private URL fImageURL = null;
	private TMCredentials fCredentials = null;
	private TMRMIAccess fServerAccess = null;
	private String fServerHostName = null;
	private String fRegistryPortList = null;
	private int fPort = -1;

	private IntlPreferences fIntlPreferences = null;
	private TMPreferences fPreferences = null;
	private PsWorkAreaManager wam_ = null;

	/**
	 * Path used as prefix for forming image URLs in the UI.
	 * In applet mode, this path is relative to the applet's document base.
	 */
	private static final String kImagePrefix = "images/";

	public static final String BANNER_DIRECTORY = "banner";
	public static final String BANNER_DEFAULT_OPER = "TBSMBannerOperator";
	public static final String BANNER_DEFAULT_ADMIN = "TBSMBannerAdministrator";
	public static final String BANNER_DEFAULT_EXTENSION = ".html";

	public static final String WELCOME_DEFAULT_OPER = "TBSMWelcomeOperator";
	public static final String WELCOME_DEFAULT_ADMIN = "TBSMWelcomeAdministrator";
	public static final String WELCOME_DEFAULT_EXTENSION = ".html";

	/**
	 *  Default constructor - logs the Java version, classpath, library path,
	 *  language and region.
	 */
	protected TMServices() {
		if(Loggers.Trace.isLogging()) {
			String JSA;
	        String classpath, library, language, region;
	        JSA = classpath = library = language = region = "n/a";
	        try {
	          JSA = System.getProperty("java.fullversion");
	          classpath = System.getProperty("java.class.path");
	          library = System.getProperty("java.library.path");
	          language = System.getProperty("user.language");
	          region = System.getProperty("user.region");

	        } catch (SecurityException e) { ; }
			Loggers.Trace.text(1L,CLASS_NAME,"TMServices","java.fullversion="+JSA+
					"\n  java.class.path="+classpath+
					"\n  java.library.path="+library+
					"\n  user.language="+language+" user.region="+region);
		}
	}

	/**
	 *  Retrieve the instance of TMServices.
	 *
	 *  @return the TMServices singleton instance
	 */
	public static TMServices getServices() {
		// Double-checked creation of the singleton.
		if (fgServices == null) {
			synchronized (CLASS_NAME) {
				if (fgServices == null) {
					fgServices = new TMServices();
				}
			}
		}
		return fgServices;
	}

	/**
	 *  Retrieve an instantiated TMRMIAccess from the registry remote
	 *  object server on the machine specified by the server hostname.
	 *  If the cache of the server is already instantiated, return a
	 *  reference to it.
	 *
	 *  @return a reference to the instance of the TMRMIAccess interface.
	 */
	public synchronized TMRMIAccess getServerAccess() throws TMException {
		if (fServerAccess == null) {
			synchronized (this) {
				if (fServerAccess == null) {
					String lServerHostname = getServerHostName();
					if (lServerHostname == null) {
						// No server host configured; use the local server instance.
						fServerAccess = Servers.getInstance();
					} else {
						if (System.getSecurityManager() == null) {
							System.setSecurityManager(new SecurityManager());
						}
						int[] ports = getRegistryPorts();
						for (int i = 0; i < ports.length && fServerAccess == null; i++) {
							String lServer = "//" + lServerHostname + ":" + ports[i] + "/" + TMRMIAccess.class.getName();
							try {
								fServerAccess = (TMRMIAccess) Naming.lookup(lServer);
								if (Loggers.Trace.isLogging()) {
									Loggers.Trace.text(1L, CLASS_NAME, "getServerAccess()", "Connected to server "+lServer);
								}
							} catch (RemoteException e) {
								if (Loggers.Trace.isLogging()) {
									Loggers.Trace.text(2L, CLASS_NAME, "getServerAccess()", "Unable to connect to server " + lServer);
								}
								if (i == ports.length - 1) {
									throw new TMException(e, "GTM0511E", lServerHostname);
								}
							} catch (NotBoundException e) {
								throw new TMException(e, "GTM0511E", lServerHostname);
							} catch (MalformedURLException e) {
								throw new TMException(e, "GTM0511E", lServerHostname);
							}
						}
						if (getCredentials() != null) {
							try {
								fCredentials = fServerAccess.login(getCredentials().getUserid(), getCredentials().getEncodedUserInfo());
								fCredentials.setLocale(getIntlPreferences().getLanguageLocale());
								// Update the credentials.
								updateCredentials(fCredentials);
							} catch(RemoteException e) {
								fServerAccess = null;
								throw new TMException(e, "GTM0511E", lServerHostname);
							} catch(TMException e) {
								fServerAccess = null;
								throw e;
							}
						}
					}
					// Check that the server is compatible with this build.
					TMBuildID checker = new TMBuildID();
					checker.checkServerCompatibility();
				}
			}
		}
		return fServerAccess;
	}

	/**
	 * Reset the communications by nulling out - DBAccess and ServerAccess.
	 */
	public synchronized void resetCommunications() {
		fDBAccess = null;
		fServerAccess = null;
		TMWorkspace.resetWorkspaceManager();

		// Reset the notification client's communications.
		TMNotificationClient.resetCommunications();
	}

	/**
	 *  Perform a login request for the specified userid and password.
	 *
	 *  @return the network credentials for the user
	 */
	public synchronized TMCredentials login(String auserid, String aPassword) throws TMException {
		TMCredentials thisCredentials = null;
		try {
			thisCredentials = getServerAccess().login(auserid, aPassword);
			thisCredentials.setLocale(getIntlPreferences().getLanguageLocale());
			// Update the credentials.
			updateCredentials(thisCredentials);
			getServices().setCredentials(thisCredentials);
		} catch(RemoteException e) {
			throw new TMException(e, "GTM0503E", auserid);
		} catch (IOException e) {
			throw new TMException(e, "GTM0519E");
		}

		return thisCredentials;
	}

	private void updateCredentials(TMCredentials credentials) throws TMException{
		int retCode = 0;  //defaults to 0
		int token = 120008;
		try {
			token = new Integer(credentials.getToken()).intValue();
		} catch (Exception e) {
			token = 120008;
		}
		retCode = token;
		if (retCode < 0) {
			// Log the successful login message.
			String msg = getTextBundle().getText("GTM0502I", credentials.getUserid());
			Loggers.Msg.text(1L,CLASS_NAME,"login",msg);
			String role = null;
			if (retCode == -1) {
				role = TMSecurityAuthenticator.TBSM_ADMINISTRATOR;
			} else if (retCode == -2) {
				role = TMSecurityAuthenticator.TBSM_OPERATOR;
			}
			credentials.setRole(role);
			if (retCode < 0) {
				if (Loggers.Trace.isLogging()) Loggers.Trace.text(263168L,CLASS_NAME,"login","Logged in successfully "+credentials.getUserid());
			}
		} else {
			if (Loggers.Trace.isLogging()) Loggers.Trace.text(263168L,CLASS_NAME,"login","Login failed;  return code is "+new Integer(retCode).toString());
			String messageID = "GTM0519E";
			String[] userInfo = {
				(credentials != null) ? credentials.getUserid()
									  : ""};

			switch (retCode) {
				case 120000: {
					messageID = "GTM0549E";
					break;
				}

				case 120001: {
					messageID = "GTM0550E";
					break;
				}

				case 120002: {
					messageID = "GTM0541E";
					break;
				}

				case 120003: {
					messageID = "GTM0542E";
					break;
				}

				case 120004: {
					messageID = "GTM0543E";
					break;
				}

				case 120005: {
					messageID = "GTM0544E";
					break;
				}

				case 120006: {
					messageID = "GTM0545E";
					break;
				}

				case 120007: {
					messageID = "GTM0546E";
					break;
				}

				case 120008: {
					messageID = "GTM0547E";
					break;
				}

				case 120009: {
					messageID = "GTM0548E";
					break;
				}

				default: {
					messageID = "GTM0519E";
					break;
				}
			}
			throw new TMException(messageID, userInfo);
		}
	}

	/**
	 *  Retreive the user's current credentials.
	 *
	 * @return the user's current credentials.
	 */
	public synchronized TMCredentials getCredentials() {
		return fCredentials;
	}

	/**
	 *  Set the current user credentials.
	 *
	 * @param  aCredentials
	 */
	public synchronized void setCredentials(TMCredentials aCredentials) {
		if ((fCredentials != null) && (fCredentials.equals(aCredentials) == false) ) {
			// Logout, since not logged out already (i.e.not null)
			// and credentials are different.
			logout(fCredentials);
		}
		fCredentials = aCredentials;
	}

	/**
	 *  Logout the user.  Cleans up their session with the server.
	 */
	public synchronized void logout(TMCredentials aCreds) {
		try {
			// Stop notification client.
			TMNotificationClient.getInstance().stop();

			// Log out of the server.
			getServerAccess().logout(aCreds);
			fPreferences = null;
		} catch (Exception e) {
			TMExceptionHandler.getDefaultHandler().handleException(e, "Error in TMServices.logout");
		}
	}

	/**
	 *  Retrieve the remote TMAS database access from the server and return
	 *  a reference to it.  If it is already instantiated, return a
	 *  reference to it.
	 *
	 *  @return a reference to the database access.
	 */
	public TMDBAccess getDBAccess() throws TMException {
		if (fDBAccess == null) {
			synchronized (this) {
				if (fDBAccess == null) {
					try {
						fDBAccess = getServerAccess().getDBAccess(getCredentials());
					} catch(Exception e) {
						throw new TMException(e,"GTM0511E",getServerHostName());
					}
				}
			}
		}

		return fDBAccess;
	}

	/**
	 *  Set the user interface applet.
	 *
	 *  @param  anApplet    the instance of TMMainApplet using TMServices.
	 */
	public void setUI(Applet anApplet) {
		fUI = anApplet;
		if (fUI == null) {
			fDBAccess = null;
			fImageURL = null;
		}
	}

	/**
	 *  Retrieve the user interface applet
	 *
	 *  @return the instance of TMMainApplet using TMServices
	 */
	public Applet getUI() {
		return fUI;
	}

	/**
	 *  Set whether the UI is TMMainApplet, or whether the UI is
	 *  running as an application instead.
	 *
	 *  @param  anApplet    true if the parent applet is TMMainApplet, false
	 *                      if the UI is running as an application instead.
	 */
	public void setApplet(boolean anApplet) {
		fIsApplet = anApplet;
	}

	/**
	 *  Determine whether the parent UI is running as an applet of TMMainApplet.
	 *
	 *  @return     true if the UI is within the TMMainApplet, false otherwise.
	 */
	public boolean isApplet() {
		return fIsApplet;
	}

	/**
	 * Retrieve the TMAS server's hostname in String form.
	 *
	 * @return the name of the TMAS Server.
	 */
	public String getServerHostName() {
		return fServerHostName;
	}

	/**
	 *  Set the TMAS server's hostname in String form.
	 *
	 * @param  aHostname        the TMAS server's hostname in String form.
	 */
	public void setServerHostName(String aHostname) {
		fServerHostName = aHostname;
	}

	/**
	 * Retrieve the list of remote TMAS server's registry ports in String form.
	 *
	 * @return the list of ports the TMAS Server registry is listening on.
	 */
	public String getRegistryPortList() {
		return fRegistryPortList;
	}

	/**
	 *  Set the list remote TMAS server's registry ports in String form.
	 *
	 * @param  aPortList        the list of ports the TMAS Server registry is listening on.
	 */
	public void setRegistryPortList(String aPortList) {
		fRegistryPortList = aPortList;
	}

	/**
	 * Retrieve the list of remote TMAS server's registry ports in an int array.
	 *
	 * @return the list of ports the TMAS Server registry is listening on.
	 */
	public int[] getRegistryPorts() {
		// Get port list.
		int[] ports = parsePortList(getRegistryPortList());

		// If non have been specified use 1099 by default.
		if (ports == null) {
			ports = new int[1];
			ports[0] = 1099;
		}

		return ports;
	}

	/**
	 * Retrieve the initial TMAS server's registry port.
	 *
	 * @return the port TMAS Server registry is listening on.
	 */
	public int getRegistryPort() {
		int port = fPort;
		// If a port has not been selected, choose then first one in the list.
		if (port < 0) {
			port = getRegistryPorts()[0];
		}
		return port;
	}

	/**
	 *  Set the TMAS server's port that we connect to to obtain the
	 *  callback interface from.
	 *
	 * @param  aPort    the TMAS server's RMI callback port.
	 */
	public void setRegistryPort(int aPort) {
		fPort = aPort;
	}
	/**
	 * This static method parses a list port.
	 * @param aList a list of ports delimited by ' ' or ','
	 * @return the array of integers converted from the list.
	 */
	public static int[] parsePortList(String aList) {
		int[] ports = null;
		String list = (aList != null) ? aList : "";
		StringTokenizer tokenizer = new StringTokenizer(list, ", ");
		int tokenCount = tokenizer.countTokens();
		int[] tempPorts = new int[tokenCount];
		if (tokenCount > 0) {
			tokenCount = 0;
			while (tokenizer.hasMoreElements()) {
				try {
					int port = Integer.parseInt(tokenizer.nextToken());
					if (port >= 0 && port <= 65565) {
						tempPorts[tokenCount] = port;
						tokenCount++;
					}
				} catch (NumberFormatException e) {
					// Ignore tokens that are not numeric.
				}
			}
		}
		// Copy tempPorts to ports.
		if (tokenCount > 0) {
			if (tempPorts.length == tokenCount) {
				ports = tempPorts;
			} else {
				ports = new int[tokenCount];
				System.arraycopy(tempPorts, 0, ports, 0, tokenCount);
			}
		}
		return ports;
	}

	/**
	 *  Retrieve the text bundle for TMServices used to read panel labels and
	 *  messages from a text-file table.
	 *
	 *  @return the assigned TMTextBundle used for retrieving text labels and
	 *          messages.
	 */
	public static TMTextBundle getTextBundle() {
		// Double-checked creation of the text bundle.
		if (fgTextBundle == null) {
			synchronized (CLASS_NAME) {
				if (fgTextBundle == null) {
					fgTextBundle = new TMTextBundle();
				}
			}
		}
		return fgTextBundle;
	}

	/**
	 * Used to obtain whether the text bundle has been instantiated.
	 * @return <code>true</code> if the TextBundle has been instantiated.
	 */
	public static boolean isTextBundleInitialized() {
		return fgTextBundle != null;
	}

	/**
	 * Retrieve the prefix used to construct images in relative URL form.
	 */
	public static String getImagePrefix() {
		return kImagePrefix;
	}

	/**
	 *  Retrieve the URL base for the parent applet.  In applet mode this is the
	 *  applet's document base; otherwise it is null unless already set.
	 *
	 *  @return the base URL for images.
	 */
	public URL getImageURL() {
		if ((fImageURL == null) && (isApplet())) {
			fImageURL = getUI().getDocumentBase();
		}
		return fImageURL;
	}
	/**
	 * Called to get the message logger for the specified component/subcomponent.
	 * @param requestorID The name of the requestor (component) calling for the ILogger.
	 * @param group The subcomponent calling for the ILogger.
	 * @see TMRASManager#getMessageLogger(String, String)
	 */
	public static ILogger getMessageLogger(String requestorID, String group) {
		return TMRASManager.getRASManager().getMessageLogger(requestorID, group);
	}
	/**
	 * Called to get the trace logger for the specified component/subcomponent.
	 * @param requestorID The name of the requestor (component) calling for the ILogger.
	 * @param group The subcomponent calling for the ILogger.
	 * @see TMRASManager#getTraceLogger(String, String)
	 */
	public static ILogger getTraceLogger(String requestorID, String group) {
		return TMRASManager.getRASManager().getTraceLogger(requestorID, group);
	}

	/**
	 *  Starts a registered application with the specified parameter.
	 */
	public void launchRegisteredApplication(String aWorkspacePath) throws TMException {
		try {
			Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler "+aWorkspacePath);
		} catch(IOException e) {
			throw new TMException(e, null);
		}
	}
	/**
	 *  Retrieve the security authenticator that will determine whether panels
	 *  will be displayed or not.  Subclasses can implement their own authenticators.
	 *
	 *  @return the TMSecurityAuthenticator used to authorize panels.
	 */
	public TMSecurityAuthenticator getSecurityAuthenticator() {
		return new TMSecurityAuthenticator();
	}

	/**
	 *  Retrieve the IntlPreferences that will be used to format dates/
	 *  times and various other fields.
	 *
	 *  @return the IntlPreferences used for all intl data.
	 */
	public IntlPreferences getIntlPreferences() {
		if (fIntlPreferences == null) {
			fIntlPreferences = new IntlPreferencesImpl();
		}
		return fIntlPreferences;
	}

	/**
	 *  Set the IntlPreferences that will be used to format dates/
	 *  times and various other fields.
	 *
	 * @param  anIntlPrefs      the IntlPreferences to assign.
	 */
	public void setIntlPreferences(IntlPreferences anIntlPrefs) {
		fIntlPreferences = anIntlPrefs;
	}

	/**
	 *  Set the default locale and the IntlPreferences from a locale string.
	 *
	 * @param  aLang            a String indicating the locale. It should
     *							have the format ll_CC, where ll is the 2-letter ISO language
     *              			code and CC is the two-letter ISO country code.
	 */
	public void setLocale(String aLang) {
		int index = aLang.indexOf('_');
		if (index > -1) {
			String lLanguage = aLang.substring(0, index).toLowerCase();
			String lCountry = aLang.substring(index + 1).toUpperCase();
			Locale thisLang = new Locale(lLanguage, lCountry);
			Locale.setDefault(thisLang);
			IntlPreferencesImpl localeImpl = new IntlPreferencesImpl();
			localeImpl.setLanguageLocale(thisLang);
			setIntlPreferences(localeImpl);
		}
	}

	private String getWorkspaceFilename(String aWorkspaceName) {
		String file = aWorkspaceName + ".ws";
		return file;
	}

	/**
	 * Return the preferences for the login.
	 * @return a TMPreferences instance containing the preferences
	 */
	public synchronized TMPreferences getPreferences() throws TMException {
		if (fPreferences == null) {
			TMCredentials lCredentials = getCredentials();
			if (lCredentials == null) {
				throw new TMException("GTM0531E","");
			}
			try {
				TMPreferencesManager managerInstance = getServerAccess().getPreferencesManager(lCredentials);
				fPreferences = managerInstance.getPreferences(lCredentials);
			} catch (IOException e) {
				throw new TMException(e, "GTM0511E", getServices().getServerHostName());
			}
		}
		return fPreferences;
	}

	/**
	 * Commit the preferences using the server.
	 */
	public synchronized void savePreferences() throws TMException {
		TMCredentials lCredentials = getCredentials();
		if (lCredentials == null) {
			throw new TMException("GTM0531E","");
		}
		try {
			TMPreferencesManager managerInstance = getServerAccess().getPreferencesManager(lCredentials);
			managerInstance.savePreferences(lCredentials);
		} catch (IOException e) {
			throw new TMException(e, "GTM0511E", getServices().getServerHostName());
		}
	}

	/**
	 * Wrapper for getPreferences().getPreference() that swallows any exception, returning the default in its place (ie, if there is a network failure, we'll still get the default).
	 * @param name the name of the preference.
	 * @param defower the default to return.
	 * @return the preference value, or the default.
	 */
	static public String getPreference(String name, String defower) {
		String pref = defower;
		try {
			TMServices services = TMServices.getServices();
			if (services.getCredentials() != null) {
				pref = services.getPreferences().getPreference(name, defower);
			}
		} catch (TMException ignore) {

		}
		return pref;
	}

	public PsWorkAreaManager getWorkAreaManager () {
		return wam_;
	}

	public void setWorkAreaManager ( PsWorkAreaManager wam ) {
		wam_ = wam;
	}

	public List getWorkspacesForUser() throws TMException {
		return getWorkspacesForUser(getCredentials());
	}

	public List getWorkspacesForUser(TMCredentials aCred) throws TMException {
		List workspaceNames = new ArrayList();
		try {
			Map amap = TMWorkspace.getWorkspaceManager().getWorkspaces();
			Iterator iter = amap.values().iterator();

			while (iter.hasNext()) {
				TMWorkspace workspace = (TMWorkspace)iter.next();
				if (getSecurityAuthenticator().authenticateWorkspace(workspace, aCred)) {
					workspaceNames.add(workspace);
				}
			}
		} catch (RemoteException e) {
			TMExceptionHandler.getDefaultHandler().handleException(e, "Unable to retrieve workspace names");
		}
		return workspaceNames;
	}

	/**
	  * Configure Java security if it is not already set.
	  */
	public static void configureJavaSecurity() {
		if (System.getSecurityManager() == null) {
			if (null == System.getProperty("java.security.policy")) {
				URL url = TMServices.class.getResource("security.policy");
				if (url != null) {
					// Use the security policy packaged with this class.
					System.setProperty("java.security.policy", url.toExternalForm());
				} else {
					// The default security policy from the JRE will be in place.
					if (Loggers.Trace.isLogging()) {
						Loggers.Trace.text(2L,CLASS_NAME,"configureJavaSecurity","Unable to locate security.policy");
					}
				}
			}
			System.setSecurityManager(new SecurityManager());
		}
	}

	/**
	 * Asynchronous request that launches a browser with the given command line.
	 */
	private class TMLaunchBrowserRequest extends TMAsynchRequest {
		public TMRequestThreadUser threadUser_ = null;
		public String[] cmdArray_ = null;
		private String cmdString_ = null;
		private Component component_ = null;

		public TMLaunchBrowserRequest(TMRequestThreadUser user, String[] cmdArray, Component  component) {
			super(user);
			threadUser_ = user;
			cmdArray_ = cmdArray;
			component_ = component;
			String tempCmdString = "";
			for (int i=0;i<Array.getLength(cmdArray);i++) {
				tempCmdString += cmdArray[i];
				tempCmdString += " ";
			}
			cmdString_ = tempCmdString.trim();
		}
		public void action() {
			Process fProc = null;
			try {
				if (Loggers.Trace.isLogging()) Loggers.Trace.text(263168L,CLASS_NAME,"TMLaunchBrowserRequest.action","Exec'ing the browser.");
				LAExecResults result = LAExecutor.execute(cmdArray_);
				int rc = result.getRC();
				if (rc != 0) {
					if (Loggers.Trace.isLogging()) {
						Loggers.Trace.text(263168L,CLASS_NAME,"showDocument","Browser invocation failed.");
						Loggers.Trace.text(263168L,CLASS_NAME,"showDocument","rc =["+rc+"]");
						Loggers.Trace.text(263168L,CLASS_NAME,"showDocument","err=["+result.getStandardError()+"]");
						Loggers.Trace.text(263168L,CLASS_NAME,"showDocument","out=["+result.getStandardOut()+"]");
					}
					showErrorMessage(getTextBundle().getText("GTM0571E",cmdString_));
				}
			} catch (IOException e) {
				showErrorMessage(getTextBundle().getText("GTM0571E",cmdString_));
				TMExceptionHandler.getDefaultHandler().handleException( e, getTextBundle().getText("GTM0571E",cmdString_));
				try {
					if (fProc != null) {
						if (Loggers.Trace.isLogging()) Loggers.Trace.text(263168L,CLASS_NAME,"TMLaunchBrowserRequest.action","Exception, so cleaning up.");
						fProc.getInputStream().close();
						fProc.getOutputStream().close();
						fProc.getErrorStream().close();
						fProc.destroy();
						fProc = null;
					}
				} catch (Exception ignore) {	}
			}
		}
		public void showErrorMessage(final String msg) {
			// Show the dialog on the event dispatch thread.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					UIMessageBox.showMessage(( (component_ != null) ? (Component)component_ : (Component)TMServices.this.getWorkAreaManager().getMainFrameManager().getJFrame()), msg, 0);
				}
			});
		}
	}

	/**
     *	Show the specified document, either through the applet context or by
     *	launching a browser according to the user's preferences.
     *
     *  @param  aURL URL of document to open.
     *  @param  aWindowType Type of window "_self" or "_blank".
     *  @param  aComponent The containing component
     *
     */
	public void showDocument(URL aURL, String aWindowType, Component aComponent) throws TMException {
		boolean handled = false;
		if (Loggers.Trace.isLogging()) Loggers.Trace.entry(128L,CLASS_NAME,"showDocument","url=["+aURL+"]");
		if (isApplet()) {
			Applet parent = getUI();
			if (parent != null) {
				AppletContext context = parent.getAppletContext();
				if (context != null) {
					context.showDocument(aURL, aWindowType);
					handled = true;
				}
			}
		}
		if (!handled) {
			TMPreferences prefs = TMServices.getServices().getPreferences();
			switch (Integer.parseInt(prefs.getPreference("browser_selection","0"))) {
				case 0:	{
						launchRegisteredApplication(aURL.toString());
						break;
					}
				case 1:	{
					// Build the command line for the custom browser.
					String fName = prefs.getPreference("custom_path","");
					String[] cmdArray = null;
					String fOSName = System.getProperty("os.name").toUpperCase();
					if (fOSName.equals("WINDOWS 95") || fOSName.equals("WINDOWS 98") || fOSName.equals("WINDOWS ME")) {
						// Windows 95/98/Me: use "command.com".
						cmdArray = new String[5];
						cmdArray[0] = "command.com";
						cmdArray[1] = "/c";
						cmdArray[2] = "start";
						cmdArray[3] = fName;
						cmdArray[4] = aURL.toString();
					} else if (fOSName.indexOf("WINDOWS") != -1) {
						// Other Windows versions: use "cmd".
						cmdArray = new String[5];
						cmdArray[0] = "cmd";
						cmdArray[1] = "/c";
						cmdArray[2] = "start";
						cmdArray[3] = fName;
						cmdArray[4] = aURL.toString().replaceAll("([&|<>^])", "^$1");
					} else {
						// Other platforms: execute the browser directly.
						cmdArray = new String[2];
						cmdArray[0] = fName;
						cmdArray[1] = aURL.toString();
					}
					if (Loggers.Trace.isLogging()) {
						String tempCmdString = "";
						for (int i=0;i<Array.getLength(cmdArray);i++) {
							tempCmdString += cmdArray[i];
							tempCmdString += " ";
						}
						Loggers.Trace.text(263168L,CLASS_NAME,"showDocument","cmd=["+tempCmdString.trim()+"]");
					}

					TMLaunchBrowserRequest k = new TMLaunchBrowserRequest(this,cmdArray,aComponent);

					// Run the request on the request thread.
					if (new File(fName).exists()) {
						if (Loggers.Trace.isLogging()) Loggers.Trace.text(263168L,CLASS_NAME,"showDocument","Specifed browser file existed, so attempting to execute.");
						getRequestThread().addRequest(k);
					} else {
						if (Loggers.Trace.isLogging()) Loggers.Trace.text(263168L,CLASS_NAME,"showDocument","Specifed browser file did not exist, so bypassing execution attempt.");
						k.showErrorMessage(getTextBundle().getText("s1040"));
					}
					break;
				}
			}
		}
		if (Loggers.Trace.isLogging()) Loggers.Trace.exit(256L,CLASS_NAME,"showDocument");
	}

	public static void setDebugDisplay(boolean b) {
		fgDebugDisplay = b;
	}

	public static boolean isDebugDisplay() {
		return fgDebugDisplay;
	}

	public static void logMemoryUsage(String text) {
		if (TMIsLoggable.isLoggable(Loggers.Trace, 1L)) {
			long freeMemory = Runtime.getRuntime().freeMemory();
			long totalMemory = Runtime.getRuntime().totalMemory();
			if (text == null) {
				text = DateFormat.getTimeInstance(DateFormat.MEDIUM).format( new Date());
			}
			Loggers.Trace.text(1L,CLASS_NAME,"logMemoryUsage","freeMemory="+freeMemory+" totalMemory="+totalMemory+" usedMemory="+(totalMemory-freeMemory)+" "+text);
		}
	}

	public void actionCompleted(TMAsynchRequest ar) {
		if (Loggers.Trace.isLogging()) Loggers.Trace.text(263168L, CLASS_NAME, "actionCompleted", "Request completed for browser launch via TMLaunchBrowserRequest.");
	}
	//
    // Used to serialize asynchronous requests.
    //
    private TMRequestThread requestThread_ = null;
    //
    // Synchronization for request thread.
    //
    public synchronized TMRequestThread getRequestThread() {
        if (requestThread_ == null) {
            requestThread_ = new TMRequestThread();
        }
        return requestThread_;
    }
	/**
	 * Obtain the list of users defined to TBSM, combining the results of
	 * GetTM390Users with the workspace manager's operators and administrators.
	 */
	private static final transient Object USERS_LOCK = new Object();
	public String[] getUsers() {
		String[] names = null;
		synchronized ( USERS_LOCK ) {
			try {
					Collection names1 = null;		// GetTM390Users results
					Collection names2 = null;		// wsm.getOperators()
					Collection names3 = null;	// wsm.getAdministrators()

					TMDBAccess da = getDBAccess();
					// Invoke the GetTM390Users method.
					TMResourceKey tRK = new TMResourceKey("ENT", 1);
					TMMethodResults results = da.invokeMethod("GetTM390Users", tRK, null);
					if (results.getError() == null) {
						TMParameterValue[] problems = results.getResults();
						if (problems != null) {
							for (int i = 0; i < problems.length && names1 == null; i++) {
								if (problems[i] instanceof Collection) {
									names1 = (Collection)problems[i];
								}
							}
						}
					}

					names2 = getServerAccess().getWorkspaceManager(getCredentials()).getOperators();
					names3 = getServerAccess().getWorkspaceManager(getCredentials()).getAdministrators();

					TreeSet namesTree = new TreeSet();
					if (names1 != null) {
						namesTree.addAll(names1);
					}
					if (names2 != null) {
						namesTree.addAll(names2);
					}
					if (names3 != null) {
						namesTree.addAll(names3);
					}
					names = new String[namesTree.size()];
					namesTree.toArray(names);
			} catch (Exception e) {
				TMExceptionHandler.getDefaultHandler().handleException(e, "Unable to retrieve user names");
				names = null;
			}
		}
		return names;
	}

	public ComboBoxModel getUsersComboBoxModel() {
		String[] users = getUsers();
		return new DefaultComboBoxModel((users != null) ? users : new String[0]);
	}


	/**
	 * Used to test whether the user is the same as the current user.
	 * @param userName is the userName which is tested to detect if the user is "me".
	 * @return <code>true</code> if <code>userNname</code> is the current user.
	 */
	public boolean isCurrentUser(String userName) {
		boolean isCurrent = false;
		try {
			String me = TMServices.getServices().getCredentials().getUserid();
			if ( me.equalsIgnoreCase(userName)) {
				isCurrent = true;
			} else {
				int slash = userName.indexOf('\\');
				if (slash >= 0 && me.equalsIgnoreCase(userName.substring(slash+1))) {
					isCurrent = true;
				}
			}
		} catch (Exception aaarg) {
			isCurrent = false;
		}
		return isCurrent;
	}

	public void selectCurrentUser(ComboBoxModel model) {
		try {
			String me = null;
			for (int i = 0, size = model.getSize(); i < size; i++) {
				String user = (String)model.getElementAt(i);
				if (isCurrentUser(user)) {
					me = user;
					break;
				}
			}
			if (me != null) {
				model.setSelectedItem(me);
			}
		} catch (Exception aaarg) {
			// Leave the selection unchanged.
		}
	}
}
