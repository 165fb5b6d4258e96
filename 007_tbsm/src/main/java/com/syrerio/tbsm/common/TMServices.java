/*
 * Shared client-side services object, created lazily by getServices with double-checked locking on
 * a volatile field. Credentials, preferences, users and the text bundle come from
 * TMCommonServices. To this it adds the applet, the applet flag, the work area manager and a
 * console identifier fixed on first use. Workspace lists are filtered through a new
 * TMSecurityAuthenticator for each workspace. showDocument opens a URL through the applet context
 * when it can. Otherwise it uses the Windows registered handler, or a user-configured browser run
 * on a TMRequestThread by the inner TMLaunchBrowserRequest. That request reports failures in
 * dialogs posted to the Swing event thread, and the thread reports completion back through
 * actionCompleted.
 */
package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.TMTextBundle;
import com.syrerio.tbsm.launcher.LAOSContext;
import com.syrerio.tbsm.launcher.util.LAExecResults;
import com.syrerio.tbsm.launcher.util.LAExecutor;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.util.UIUsers;
import com.syrerio.tbsm.ui.wam.PsWorkAreaManager;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.SwingUtilities;

public class TMServices
  extends TMCommonServices
  implements TMRequestThreadUser
{

/** Copyright notice **/
private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5724-C51\n(C) Copyright by Acme Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";


/** Get the class name */
  private static final String CLASS_NAME = TMServices.class.getName();

  /**
   * Must stay volatile so the unlocked null check in getServices never sees a partly built
   * instance.
   */
  private static volatile TMServices fgServices = null;
  /**
   * Static, so the debug display flag is process-wide rather than tied to the singleton.
   */
  private static boolean fgDebugDisplay = false;

  /**
   * Null when no applet is attached. setUI(null) also drops server connections and the image URL.
   */
  private Applet fUI = null;
  private boolean fIsApplet = false;
  private URL fImageURL = null;
  private PsWorkAreaManager wam_ = null;

  /**
   * Constructor for TMServices.
   */
  protected TMServices()
  {
    super();

    // Gather and log current JVM properties
    if (Loggers.Trace.isLogging()) {
      // The defaults survive only if a SecurityException stops the reads. Reads after the failing
      // one keep "n/a", and a property the JVM does not define is logged as null.
      String javaFullVersion = "n/a";
      String javaClassPath   = "n/a";
      String javaLibraryPath = "n/a";
      String userLanguage    = "n/a";
      String userRegion      = "n/a";

      try {
        javaFullVersion = System.getProperty("java.fullversion");
        javaClassPath   = System.getProperty("java.class.path");
        javaLibraryPath = System.getProperty("java.library.path");
        userLanguage    = System.getProperty("user.language");
        userRegion      = System.getProperty("user.region");
      } catch (SecurityException e) {
        // Don't allow a failure of this to prevent startup
      };

      Loggers.Trace.text(
        0x00000001L,
        CLASS_NAME,
        "TMServices",
        "java.fullversion=" + javaFullVersion +
        "\n  java.class.path=" + javaClassPath +
        "\n  java.library.path=" + javaLibraryPath +
        "\n  user.language=" + userLanguage +
        " user.region=" + userRegion);
    }
  }

  /**
   * Utility
   * - used to get access to the single shared TMServices object
   *
   */
  public static TMServices getServices()
  {
    if ( fgServices == null )
    {
      synchronized(CLASS_NAME)
      {
        // The second check inside the lock stops two threads that both saw null from each building
        // an instance.
        if ( fgServices == null )
        {
          fgServices = new TMServices();
        }
      }
    }

    return fgServices;
  }

  private String fConsoleIdentifier = null;
  public synchronized String getConsoleIdentifier()
  {
    if ( fConsoleIdentifier == null )
    {
      // The time in milliseconds of the first call becomes the identifier for the rest of the
      // instance's life. Because the method is synchronized, concurrent first callers get the same
      // value.
      fConsoleIdentifier = String.valueOf(System.currentTimeMillis());
    }
    return fConsoleIdentifier;
  }

  /**
   * @see com.syrerio.tbsm.common.TMCommonServices#resetCommunications()
   */
  public synchronized void resetCommunications()
  {
    super.resetCommunications();
    // Runs after the inherited reset, so the workspace manager is also reset whenever
    // communications are.
    TMWorkspace.resetWorkspaceManager();
  }

  /**
   * Sets the Applet.
   *
   * @param applet The Applet to set
   */
  public void setUI(Applet applet)
  {
    fUI = applet;
    if ( fUI == null )
    {
      clearServerConnections();
      fImageURL = null;
    }
  }

  /**
   * @return The Applet
   */
  public Applet getUI()
  {
    return fUI;
  }

  /**
   * @param b whether running as an applet
   */
  public void setApplet(boolean b)
  {
    fIsApplet = b;
  }

  /**
   * @return The fIsApplet
   */
  public boolean isApplet()
  {
    return fIsApplet;
  }

  /**
   * @return The text bundle
   */
  public static TMTextBundle getTextBundle()
  {
    // Static shortcut that delegates to the singleton, so calling it creates the singleton if
    // needed.
    return getServices().getBundle();
  }

  /**
   * @return whether the text bundle is initialized
   */
  public static boolean isTextBundleInitialized()
  {
    return getServices().isBundleInitialized();
  }

  /**
   * Get the image prefix, used to get images for running in browsers
   */
  private static final String kImagePrefix = "images/";
  public static String getImagePrefix()
  {
    return kImagePrefix;
  }

  /**
   * launchRegisteredApplication
   *  - uses the registered application for the type of file you are launching
   *
   */
  public void launchRegisteredApplication(String fileName)
                                          throws TMException
  {
    try
    {
      // Hands the name to the Windows shell handler so the application registered for it opens it.
      // exec starts the process without waiting for it.
      Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + fileName);
    }
    catch ( IOException e )
    {
      // A failure to start the process, such as the command not existing on the platform, is
      // wrapped in a TMException.
      throw new TMException(e, null);
    }
  }

  /**
   * getSecurityAuthenticator
   * - return new TMSecurityAuthenticator
   *
   *
   */
  public TMSecurityAuthenticator getSecurityAuthenticator()
  {
    // A new authenticator per call. getWorkspacesForUser makes one for each workspace it checks.
    return new TMSecurityAuthenticator();
  }

  /**
   * Returns the user's preference for the given key, or the default value
   * when no one is logged on or the preferences cannot be read.
   *
   */
  public static String getPreference(String key, String defaultValue)
  {
    String preference = defaultValue;
    try {

      TMCommonServices services = getServices();

      // need to get login information...
      if ( services.getCredentials() != null )
        preference = services.getPreferences().getPreference(key, defaultValue);
    }
    catch (TMException e) {
      // fall back to the default value
    }
    return preference;
  }
  private String getWorkspaceFilename(String name)
  {
    StringBuffer sb = new StringBuffer();
    // For example, "ops" becomes "ops.ws".
    sb.append(name).append(".ws");

    return sb.toString();
  }
  public PsWorkAreaManager getWorkAreaManager() { return wam_; }
  public void setWorkAreaManager(PsWorkAreaManager wam) { wam_ = wam; }

  public List getWorkspacesForUser() throws TMException
  {
    // Uses the current credentials. When these are null, every workspace is refused and the list
    // comes back empty.
    return getWorkspacesForUser(getCredentials());
  }

  public List getWorkspacesForUser(TMCredentials creds) throws TMException
  {
    List workspaces = new ArrayList();

    try {
       Map list_workspaces =
          TMWorkspace.getWorkspaceManager().getWorkspaces();
       TMWorkspace workspace;
       // Workspaces are added in the map's own iteration order.
       Iterator iter = list_workspaces.values().iterator();

       while (iter.hasNext()) {
          workspace = (TMWorkspace)iter.next();
          if (getSecurityAuthenticator().
            authenticateWorkspace(workspace,creds))
          {
             workspaces.add(workspace);
          }
       }//while
    } catch (RemoteException ex) {
      // After a RemoteException the workspaces already accepted are still returned, so the list
      // may be partial.
      TMExceptionHandler teh = TMExceptionHandler.getDefaultHandler();
      teh.handleException(ex, "Unable to retrieve workspace names");
    }

    return workspaces;

  }


  /**
   * Only sets up the java security policy and a "SecurityManager" for the JVM,
   * if neither has been established yet.
   */
  public static void configureJavaSecurity()
  {
    // Does nothing once any security manager is installed, so repeated calls are harmless.
    if(System.getSecurityManager() == null){
      // If a java.security.policy file has not been specified on the command line,
      // then use the bundled one.
      String securityPolicy = "java.security.policy";
      // A policy given on the command line takes precedence. Otherwise the policy resource next to
      // this class is used, found through the class loader.
      if(null == System.getProperty(securityPolicy)){
        URL securityPolicyURL = TMServices.class.getResource("security.policy");
        if(securityPolicyURL != null){
          System.setProperty(securityPolicy, securityPolicyURL.toExternalForm());
        } else {
	  // If the resource is missing, the security manager below is still installed, using whatever
	  // policy the JVM falls back to.
	  if (Loggers.Trace.isLogging())
            Loggers.Trace.text(
              0x00000002L,
              CLASS_NAME,
              "configureJavaSecurity",
              "Unable to locate security.policy");
        }
      }
      // Now set a default "SecurityManager", if one has not yet been set.
      System.setSecurityManager(new SecurityManager());
    }
  }

  /**
   * Shows the document in the browser chosen in the user's preferences
   * (browser selection and custom browser path).
   */
  public void showDocument(URL url, String target, Component c) throws TMException
  {

    if (Loggers.Trace.isLogging()) {
      Loggers.Trace.entry(
        0x00000080L,
        CLASS_NAME,
        "showDocument",
        "url=[" + url + "]");
    }

    TMPreferences preferences = TMServices.getServices().getPreferences();

    // get user's chosen browser type to use for selecting launcher
    int browserSelection =
      Integer.parseInt(preferences.getPreference("browser_selection", "0"));
    // get user's chosen browser file (app or executable) location & filename
    String customPath = preferences.getPreference("custom_path", "");

    showDocument(url, target, browserSelection, customPath, c );

    // Everything OK
    if (Loggers.Trace.isLogging()) {
      Loggers.Trace.exit(
        0x00000100L,
        CLASS_NAME,
        "showDocument");
    }

  }

  public void showDocument(URL url, String target, int browserSelection,
                           String customPath, Component c ) throws TMException
  {
    boolean success = false;

    if (Loggers.Trace.isLogging())
    {
      StringBuffer lArgStr = new StringBuffer("");
      lArgStr.append("url= ");
      lArgStr.append(url.toString());
      lArgStr.append(" ");
      lArgStr.append(", browserSelection= ");
      lArgStr.append(Integer.toString(browserSelection));
      lArgStr.append(" , customPath= ");
      // A blank custom path is logged as two quote marks, so it can be told apart from null in the
      // trace.
      if (customPath != null) {
        if ( customPath.trim().length() == 0 ) {
           lArgStr.append("\"\"");
        } else {
          lArgStr.append(customPath);
        }
      } else {
        lArgStr.append("null");
      }
      Loggers.Trace.entry(
        0x00000080L,
        CLASS_NAME,
        "showDocument",
        lArgStr.toString());
    }

    // The applet route runs only when the applet flag is set, an applet is attached and it has a
    // context. In any other case success stays false and browserSelection decides.
    if (isApplet())
    {
      Applet app = getUI();

      if (app != null)
      {
        AppletContext appContext = app.getAppletContext();

        if (appContext != null)
        {
          appContext.showDocument(url,target); // use applet API & return, happiness
          success = true;
        }
      }
    }

    if (!success)
      switch (browserSelection)
      {
        case TMPreferences.WS_BROWSER_SELECTION_SYSTEM_DEFAULT:   // registered application
          // The whole URL text is handed to the registered handler, as launchRegisteredApplication
          // does with a file name.
          launchRegisteredApplication(url.toString());
          break;
        case TMPreferences.WS_BROWSER_SELECTION_CUSTOM:  // Custom
        {
          TMAsynchRequest asyncRequest = null;
          String[] cmdArray = null;

          // The configured path is checked with File.exists() below, both to build the Windows
          // command and to decide whether anything runs.
          File file = new File(customPath);

          LAOSContext oscontext = new LAOSContext();
          StringBuffer sbURL = new StringBuffer("\"");
          sbURL.append(url.toString()).append("\"");

          // On UNIX the command is just the configured program followed by the quoted URL.
          if (oscontext.isUNIX())
          {
            cmdArray = new String[2];
            cmdArray[0] = customPath;
            cmdArray[1] = sbURL.toString();
          }
          else if (file.exists())  // Windows style
          {
            // For "C:\b\br.exe" this gives cmd /c start /D "C:\b" br.exe "url", starting the
            // program from its own folder.
            if (!oscontext.isWinCommand())
            {
              String path = getPath(customPath);
              String program = getProgram(customPath);

              StringBuffer sbPath = new StringBuffer("\"");
              sbPath.append(path).append("\"");

              cmdArray = new String[7];
              cmdArray[0] = "cmd";
              cmdArray[1] = "/c";
              cmdArray[2] = "start";
              cmdArray[3] = "/D";
              cmdArray[4] = sbPath.toString();
              cmdArray[5] = program;
              cmdArray[6] = sbURL.toString();
            }
            else
            {
              // The other Windows branch passes the quoted full path to command /c start.
              cmdArray = new String[5];
              StringBuffer sbCustom = new StringBuffer("\"");
              sbCustom.append(customPath).append("\"");
              cmdArray[0] = "command";
              cmdArray[1] = "/c";
              cmdArray[2] = "start";
              cmdArray[3] = sbCustom.toString();
              cmdArray[4] = sbURL.toString();
            }
          }

          // Built even when nothing will run, so that its showErrorMessage can report a missing
          // file.
          asyncRequest = new TMLaunchBrowserRequest(this, cmdArray, c);

          // Only run the browser when the configured file exists,
          // otherwise report the problem to the user

          if (file.exists())
          {
            if (Loggers.Trace.isLogging()) {
              Loggers.Trace.text(
              TMConstants.RAS_DEBUG1,
              CLASS_NAME,
              "showDocument",
              "Specifed browser file existed, so attempting to execute.");
            }
            // A new request thread is made for each launch, so one browser start does not wait for
            // another. Completion is reported to this object as the thread user.
            TMRequestThread asyncControl = new TMRequestThread();
            asyncControl.addRequest(asyncRequest);
          }
          else
          {
            if (Loggers.Trace.isLogging()) {
              Loggers.Trace.text(
              TMConstants.RAS_DEBUG1,
              CLASS_NAME,
              "showDocument",
              "Specifed browser file did not exist, so bypassing execution attempt.");
            }
            ((TMLaunchBrowserRequest)asyncRequest).
              showErrorMessage(TMServices.getTextBundle().getText("s1048"));
          }

          break;
        }
        // Other selection values do nothing and show no message.
        default:
          break;
      }

    if (Loggers.Trace.isLogging()) {
      Loggers.Trace.exit(
        0x00000100L,
        CLASS_NAME,
        "showDocument");
    }

  }

  /**
   * set the debug display flag
   *
   */
  public static void setDebugDisplay(boolean debug)
  {
    fgDebugDisplay = debug;
  }

  /**
   * @return the debug display flag
   *
   */
  public static boolean isDebugDisplay()
  {
    return fgDebugDisplay;
  }

  /**
   * Callback from the request thread; it only traces the completion.
   */
  public void actionCompleted(TMAsynchRequest request)
  {
    if (Loggers.Trace.isLogging()) {
      Loggers.Trace.text(
        TMConstants.RAS_DEBUG1,
        CLASS_NAME,
        "actionCompleted",
        "Request completed for browser launch via TMLaunchBrowserRequest.");
    }
  }

  public ComboBoxModel getUsersComboBoxModel() {
    // A null user list becomes empty, so the model is always built. The array is sorted in place
    // with UIUsers.Comparator before being wrapped.
    String[] users = this.getUsers();
    if (users == null)
      users = new String[0];

    Arrays.sort(users, new UIUsers.Comparator());

    return new DefaultComboBoxModel(users);
  }

  /**
   * An inner (non-static) class, so it can reach getWorkAreaManager and getTextBundle of the
   * services object.
   */
  private class TMLaunchBrowserRequest extends TMAsynchRequest
  {
    public TMRequestThreadUser threadUser_ = null;
    public String[] cmdArray_ = null;
    private String cmdString_ = null;
    private Component component_ = null;

    public TMLaunchBrowserRequest(TMRequestThreadUser threadUser,
      String[] cmdIn, Component component)
    {
      super(threadUser);

      threadUser_ = threadUser;
      cmdArray_ = cmdIn;
      component_ = component;

      // Compose command string for message writing
      String cmdString = "";
      // Joins the arguments with spaces for messages. For {"cmd","/c"} this gives "cmd /c", and a
      // null array gives "".
      if (cmdIn != null)
      {
        for (int i=0; i < Array.getLength(cmdIn); i++)
        {
          cmdString += cmdIn[i];
          cmdString += " ";
        }
      }
      cmdString_ = cmdString.trim();
    }

    public void action()
    {
      Process ps = null;
      try
      {
        if (Loggers.Trace.isLogging()) {
          Loggers.Trace.text(
            TMConstants.RAS_DEBUG1,
            CLASS_NAME,
            "TMLaunchBrowserRequest.action",
            "Exec'ing the browser.");
          }

        // LAExecutor.execute runs the argument array and returns its exit code and output. A
        // non-zero exit code is treated as failure.
        LAExecResults results = LAExecutor.execute(cmdArray_);

        if (results.getRC() != 0)
        {
          if (Loggers.Trace.isLogging()) {
            Loggers.Trace.text(
              TMConstants.RAS_DEBUG1,
              CLASS_NAME,
              "showDocument",
              "Browser invocation failed.");
              Loggers.Trace.text(
                TMConstants.RAS_DEBUG1,
                CLASS_NAME,
                "showDocument",
                "rc =[" + results.getRC() + "]");
              Loggers.Trace.text(
                TMConstants.RAS_DEBUG1,
                CLASS_NAME,
                "showDocument",
                "err=[" + results.getStandardError() + "]");
              Loggers.Trace.text(
                TMConstants.RAS_DEBUG1,
                CLASS_NAME,
                "showDocument",
                "out=[" + results.getStandardOut() + "]");
             }
          // The joined command text fills the message so the user can see what was run.
          showErrorMessage("GTMJC0571E", getTextBundle().getText("GTMJC0571E", cmdString_));
        }
      }
      catch (IOException ex)
      {
        // A start failure is shown to the user and also passed to the default handler.
        showErrorMessage("GTMJC0571E", getTextBundle().getText("GTMJC0571E", cmdString_));
        TMExceptionHandler teh = TMExceptionHandler.getDefaultHandler();
        teh.handleException(ex, getTextBundle().getText("GTMJC0571E", cmdString_));
      }
      finally
      {
        try
        {
          if ( ps != null ) { // Process can be null if exception occurs
            if (Loggers.Trace.isLogging()) {
              Loggers.Trace.text(
                TMConstants.RAS_DEBUG1,
                CLASS_NAME,
                "TMLaunchBrowserRequest.action",
                "Exception, so cleaning up.");
            }
            ps.getInputStream().close();
            ps.getOutputStream().close();
            ps.getErrorStream().close();
            ps.destroy();
            ps = null;
          }
        }
        catch (Exception e)
        {
          // At least we tried
          ps = null;
        }
      }
    }

    public void showErrorMessage(String text)
    {
      showErrorMessage(null, text);
    }

    /**
     * invokeLater builds the dialog on the event thread while the calling thread carries on. With
     * no component, the parent is the main frame from the work area manager, so setWorkAreaManager
     * must have been called before then.
     */
    public void showErrorMessage(final String msgID, final String text)
    {
      // Show messages via event-dispatch thread while calling thread proceeds

      SwingUtilities.invokeLater(
        new Runnable() {
        public void run()
        {
          UIMessageBox.showMessage(
            (component_ != null) ? component_ : getWorkAreaManager().
              getMainFrameManager().getJFrame(),
            msgID,
            text,
            0);
        }
      });
    }
  }  // private class TMLaunchBrowserRequest

  public boolean isCurrentUser(String userRole)
  {
    boolean isCurrent = false;

    try {
      String user1, user2;
      int index;

      user1 = TMServices.getServices().getCredentials().getUserid();
      if (user1.equalsIgnoreCase(userRole))
        isCurrent = true;
      else
      {
        index = userRole.indexOf('\\');
        if (index >= 0)
        {
          user2 = userRole.substring(index+1);
          if (user1.equalsIgnoreCase(user2))
            isCurrent = true;
        }
      }

    } catch (Exception ex) {
      isCurrent = false;
    }

    return isCurrent;
  }

  public void selectCurrentUser(ComboBoxModel cboUsers)
  {
    try
    {
      String selectedUser = null;
      int upperMax = cboUsers.getSize();
      // The first matching entry is selected. With no match the model's selection is left as it
      // was.
      for (int i = 0; i < upperMax; i++)
      {
        String userRole = (String)cboUsers.getElementAt(i);
        if (isCurrentUser(userRole))
        {
          selectedUser = userRole;
          break;
        }
      }

      if (selectedUser != null)
      {
        cboUsers.setSelectedItem(selectedUser);
      }
    }
    catch(Exception e)
    {
      // Don't set unlisted selected item
    }
  }

  private String getPath(String fileName)
  {
    String result = "";
    int index = 0;

    // Splits at the last backslash, or else the last slash.
    if ((index = fileName.lastIndexOf('\\')) < 0)
      index = fileName.lastIndexOf('/');

    // Index 0 is also rejected, so "C:\b\br.exe" gives "C:\b", while "br.exe" and "/br" both give
    // "".
    if (index > 0)
      result = fileName.substring(0, index);

    return result;
  } // getPath(String)

  private String getProgram(String fileName)
  {
    String result = fileName;
    int index = 0;

    // Text after the last backslash, or else the last slash; a bare name like "br.exe" is returned whole.
    if ((index = fileName.lastIndexOf('\\')) < 0)
      index = fileName.lastIndexOf('/');

    if (index >= 0)
      result = fileName.substring(index + 1);

    return result;
  } // getProgram(String)

  /**
   * Default Banner stuff
   */
  public final static String BANNER_DIRECTORY = "banner";
  /**
   * Default banner base names, one per role. The directory and the extension are kept in separate
   * constants.
   */
  public final static String BANNER_DEFAULT_OPER = "TBSMBannerOperator";
  public final static String BANNER_DEFAULT_RESTRICTED_OPER = "TBSMBannerRestrictedOperator";
  public final static String BANNER_DEFAULT_ADMIN = "TBSMBannerAdministrator";
  public final static String BANNER_DEFAULT_SUPER_ADMIN = "TBSMBannerSuperAdministrator";
  public final static String BANNER_DEFAULT_EXTENSION = ".html";

  /**
   * Welcome page defaults follow the same pattern as the banners, one per role with their own
   * extension.
   */
  public final static String WELCOME_DEFAULT_OPER = "TBSMWelcomeOperator";
  public final static String WELCOME_DEFAULT_RESTRICTED_OPER = "TBSMWelcomeRestrictedOperator";
  public final static String WELCOME_DEFAULT_ADMIN = "TBSMWelcomeAdministrator";
  public final static String WELCOME_DEFAULT_SUPER_ADMIN = "TBSMWelcomeSuperAdministrator";
  public final static String WELCOME_DEFAULT_EXTENSION = ".html";
}
