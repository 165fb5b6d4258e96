package com.syrerio.tbsm.ui;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMBuildID;
import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMCredentials;
import com.syrerio.tbsm.common.TMDatabaseIconCache;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.ras.TMRASManager;
import com.syrerio.tbsm.ui.dialogs.UILogonFrame;
import com.syrerio.tbsm.ui.dialogs.UILogonListener;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.dialogs.UISplashScreen;
import com.syrerio.tbsm.ui.dialogs.UITimeZone;
import com.syrerio.tbsm.ui.launch.UILaunchInListener;
import com.syrerio.tbsm.ui.util.plaf.UITBSMLookAndFeel;
import com.syrerio.tbsm.ui.wam.PsWorkAreaManager;

import java.awt.Container;
import java.awt.Graphics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;

/**
 * This is the main class for the BSM UI, run either as an applet or as an application. It registers itself
 * with the TMServices singleton, shows the splash screen and the logon frame, displays the status and
 * starts the console after logon.
 */
public class TMUI extends JApplet 
                  implements TMConstants, MessageConstants, PropertyChangeListener , UILogonListener, UISplashScreen.IListener
{
    private static final String COPYRIGHT = 
    "\n\nLicensed Materials - Property of Example Vendor\n"
    + "0000-X00\n"
    + "(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\n"
    + "US Government Users Restricted Rights - Use, duplication, or\n"
    + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    private static final String CLASS_NAME = TMUI.class.getName();
        
    private static final boolean CLASS_DEBUG = false;
    private boolean fIsApplet = true;
    private String fStatusText = "";  // default status for UI.

    private UILogonFrame fLogonFrame = null;

    // number of times init() has run; on a restart the loggers are recreated
    private static int fsRestartCount = 0;
    
    // the workAreaManager owned by this TMUI
    private PsWorkAreaManager wam_ = null;
    
    /**
     * The splash screen displayed when the applet start method is called.
     */
    private static UISplashScreen splashScreen_ = null;

    // setting tooltips to dismiss after 15 seconds
    private static final int TOOLTIP_DISMISS_DELAY = 15000;

    // constant string for the small base product icon
    public static final String PRODUCT_ICON_TINY = "tbsm_t.gif";

    /**
     * Default registry port list, used when no port argument is given.
     */
    public static final String CLIENT_RMIREGISTRYPORT = "1099,2099,3099,4099";

    // logger names used for this package
    private static final String MSG_LOGGER_NAME = "TBSMWebMessage";

    private static final String TRACE_LOGGER_NAME = "TBSMWebTrace";
    
    /**
     * Called when the splash screen has closed to let TMUI know that
     * at this point to start the login stuff.
     */
    public void splashScreenClosed()
    {
         // Order matters: the look and feel is set before startLogon() so the new logon frame is
         // built with it.
         setStatusText(TMServices.getTextBundle().getText("s803"));
         // Instantiates the appropriate look-n-feel
         initPLAF();

         startLogon();
         // Cleared after the logon frame exists, so a later logonReady() finds no splash screen
         // and does nothing.
         splashScreen_ = null;
         return;
    }

    /**     
     * Constructor.
     * Assume applet if constructed without args.
     */
    public TMUI() 
    {
        // A no-arg construction is taken to be an applet.
        this(true);
    }

    /**
     * Constructor. Sets desired execution mode, applet or application.
     * 
     * @param isApplet if true, runs as applet;
     *                 if false, runs as application
     */
    public TMUI(boolean isApplet) 
    {
        super();
        fIsApplet = isApplet;
    
        // Registers with the TMServices singleton; constructing another TMUI replaces this one as
        // the registered UI.
        TMServices.getServices().setApplet(fIsApplet);
        TMServices.getServices().setUI(this);
    }

    /**
     * Clean up everything associated with this UI.
     */
    public void destroy() 
    {
        // Trace is checked through IGate before each call so no trace text is built while tracing
        // is off.
        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "destroy");
        }

        // disconnect this from the global services
        TMServices.getServices().setUI(null); 

        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "destroy"); 
        }
        // Loggers are closed only after the exit trace, so that record is still written.
        TMRASManager.getRASManager().closeLoggers();

        dumpThreads();
        // Only the application ends the JVM; an applet is left to its container.
        if (!isApplet()) {
            System.exit(0);
        }
    } 

    /**
     * Thread dump hook; does nothing.
     */
    private void dumpThreads()
    {
    }

    
    /**
     * @return the current status text
     */
    public String getStatusText() {
        return fStatusText;
    } 

    /**
     * Accessor for the WorkAreaManager owned by this instance of TMUI.
     *
     * @return  PsWorkAreaManager the work area manager, or null if the console has not been started
     */
    public PsWorkAreaManager getWorkAreaManager() {
        return wam_;
    }// end getWorkAreaManager(...)

    

    /**
     * Initialize the applet.
     */
    public void init() 
    {
        super.init();

        dumpThreads();

        processArgs(null);

        // fsRestartCount is static, so it counts init() calls for the whole class. On the first
        // call it is 0, and the loggers already created by Loggers' static block are used.
        if (fsRestartCount > 0) {
            // this was not the first time TMUI was initialized
            // recreate the loggers
            String host = null;
            try {
                host = InetAddress.getLocalHost().toString();
            }
            catch (UnknownHostException x) {
                // don't worry about capturing the real failure here
            }
            TMCommonServices.getMessageLogger(MSG_LOGGER_NAME, host);
            // create the trace logger
            TMCommonServices.getTraceLogger(TRACE_LOGGER_NAME, host);
            if (((IGate) Loggers.Trace).isLogging()) {
                Loggers.Trace.text(TMConstants.RAS_INFORMATION, CLASS_NAME, "init", 
                                   "restarted client restartCount=" + fsRestartCount);
            }
        }

        // Incremented after the check, so the first init() sees 0 and the second sees 1.
        fsRestartCount++;

        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "init");
        }

        if (isApplet())
        {
            // An applet talks to the host it was loaded from; a host argument is honoured only in
            // application mode.
            TMServices.getServices().setServerHostName(getCodeBase().getHost());
            setStatusText(TMServices.getTextBundle().getText("s803"));
        }

        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "init");
        }
    }

    /**
     * Instantiates the appropriate look-n-feel.
     *
     */
    private void initPLAF() {
        String plaf = null;
        ToolTipManager.sharedInstance().setDismissDelay(TOOLTIP_DISMISS_DELAY);

        // With no plaf argument, or no installed look and feel matching it, UITBSMLookAndFeel is
        // used.
        if (TMUIArgs.plaf.isAssigned())
        {
            String plafName = TMUIArgs.plaf.getValue();
            
            if (plafName != null) {
                plafName = plafName.trim().toUpperCase();
            }

            // now build a list of all PLAFs currently set in UIManager
            UIManager.LookAndFeelInfo[] plafs = UIManager.getInstalledLookAndFeels();
            
            // a real simple way to match up plaf names
            for (int i=0; i < plafs.length; i++) {
                // Case-insensitive substring match on the installed names, and the first hit wins.
                // For example "metal" matches "Metal". An empty value matches the first installed
                // entry.
                if (plafs[i].getName().trim().toUpperCase().indexOf(plafName) >= 0) {
                    plaf = plafs[i].getClassName();
                    break;
                }
            }
        }

        if (plaf != null) {
            try {
                UIManager.setLookAndFeel(plaf);
            }
            catch (Exception x) {
                TMExceptionHandler.getDefaultHandler().handleException(x, "TMUI(isApplet) setLookAndFeel");
            }
        }
        else {
            try {
                UIManager.setLookAndFeel(new UITBSMLookAndFeel());
            }
            catch (Exception x) {
                TMExceptionHandler.getDefaultHandler().handleException(x, "TMUI(isApplet) setLookAndFeel");
            }
        }
    }

    /**
     * @return true if running as an applet
     */
    public boolean isApplet() 
    {
        return fIsApplet;
    } 
    
    /**
     * @return true if credentials are set
     */
    public static boolean isLoggedOn() 
    {
        // Logged on means credentials are present; stop() sets them to null.
        return TMServices.getServices().getCredentials() != null;
    } 
    
    /**
     * Called when the logon is canceled; stops and destroys the UI.
     */
    public void logonCanceled()
    {
        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.entry(TMConstants.RAS_DEBUG1, CLASS_NAME, "logonCanceled");
        }

        // stop() runs before destroy() so preferences are saved while credentials still exist.
        stop();
        destroy();
    } 
    
    /**
     * Called when the logon has completed; starts the console.
     */
    public void logonCompleted(TMCredentials operator)
    {
        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.entry(TMConstants.RAS_DEBUG1, CLASS_NAME, "logonCompleted");
        }

        // allow an operator to start the client
        if (TMUIArgs.operator.isAssigned()) {
            // The operator argument forces the operator role whatever the logon returned.
            operator.setRole(TMCredentials.TBSM_OPERATOR);
        }

        // don't set TRACE level using preferences if -all or -debug
        // was set as a command line argument
        if (!(TMUIArgs.all.isAssigned() || TMUIArgs.debug.isAssigned())) {
            // Tracing from the stored preference applies only when neither -all nor -debug was
            // given. A missing preference gives "1", and a non-numeric one falls back to 1.
            int traceMask = 1;
            try {
                String maskString = TMServices.getPreference("trace_enabled", String.valueOf(traceMask));
                traceMask = Integer.parseInt(maskString);
            }
            catch (NumberFormatException x) {
                // ignore this exception and set TRACE log level to basic (1);
                traceMask = 1;
            }
            TMRASManager.getRASManager().setTraceMaskFromPreference(traceMask);
        }
        
        if (isApplet()) {
            Container container = getContentPane();

            if (((IGate) Loggers.Trace).isLogging()) {
                Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "start", 
                    "applet size=" + getSize().toString());
            }

            // since this is an applet, add a button to the content pane
            // so that the user has something to look at while the console loads
            JButton placeholderButton = new JButton("What should go here?");
            // Placeholder so the applet area is not empty while the console loads; stop() removes
            // it.
            container.add(placeholderButton);

            if (((IGate) Loggers.Trace).isLogging()) {
                Loggers.Trace.text(TMConstants.RAS_DEBUG2, CLASS_NAME, "start", 
                    "panel displayed"); 
			 }

            // Validate after adding the component so the layout includes it before repainting.
            container.validate();
            repaint();
        }
        
        // The icon cache listener must be registered before startConsole() creates the console.
        startConsoleIconCache();
        
        // create the console after startConsoleIconCache() was called
        startConsole();
        
        // start listening for launch-in requests
        startLaunchInListener();
    } 

    /**
     * This is called when the login frame has displayed so that the splash screen can go down.
     */
    public void logonReady()
    {
        // At this point the login panel has shown up. So now we can close the splash
        // screen.
        if (splashScreen_ != null)
        {
            splashScreen_.setVisible(false);
        }
    }

    /**
     * Runs the UI as a standalone application.
     */
    public static void main(String[] args) 
    {
        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "main");
        }

        // The UI is built on the event dispatch thread. main() returns, and traces its exit,
        // before run() executes.
        SwingUtilities.invokeLater (new Runnable() {
            public void run() {
                if (((IGate) Loggers.Trace).isLogging()) {
                    Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "run");
                }
                
                TMServices.configureJavaSecurity();
        
                // false selects application mode, in which destroy() calls System.exit.
                TMUI tmui = new TMUI(false);

                try {
                    tmui.processArgs(args);
                    tmui.start();
                }
                catch (Exception x) {
                    // On a failed start the UI is torn down; in application mode destroy() ends
                    // the JVM.
                    TMExceptionHandler.getDefaultHandler().handleException(x, "TMUI.main");
                    tmui.stop();
                    tmui.destroy();
                }
            }
        });

        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "main");
        }
    }

    
    /**
     * @param g the graphics context
     */
    public void paint(Graphics g) 
    {
        super.paint(g);
        showStatus(getStatusText());
    }

    
    /**
     * Process command line arguments.
     *
     * @param args command line arguments
     */
    private void processArgs(String[] args) 
    {
        try
        {
            if (isApplet())
            {
                // An applet passes itself as the argument source; the application passes the
                // command-line array.
                TMUIArgs.processArgs(this);
            }
            else
            {
                TMUIArgs.processArgs(args);
            }
            // prompt user for usage if needed
            TMUIArgs.checkForUsage();
    
            // override default file extension when set via cmd line args
            if (TMUIArgs.logXML.isAssigned() && TMUIArgs.logXML.getValue()) {
                // If both logXML and logText are set, logText is applied last, so "text" wins.
                TMRASManager.getRASManager().setLogFileFormat("xml");
            }
    
            // override default file extension when set via cmd line args
            if (TMUIArgs.logText.isAssigned() && TMUIArgs.logText.getValue()) {
                TMRASManager.getRASManager().setLogFileFormat("text");
            }

            // override default tracing when set via cmd line args
            if (TMUIArgs.all.getValue()) {
                // If both -all and -debug are given, -debug is applied last and the preference ends at
                // WS_TRACE_DEBUG, not WS_TRACE_DEBUGALL.
                TMRASManager.getRASManager().setTraceMaskFromPreference( TMPreferences.WS_TRACE_DEBUGALL );
                TMServices.setDebugDisplay(true);
            }
            if (TMUIArgs.debug.getValue()) {
                TMRASManager.getRASManager().setTraceMaskFromPreference( TMPreferences.WS_TRACE_DEBUG );
                TMServices.setDebugDisplay(true);
            }
    
            // Only an application with a non-empty host argument overrides the server host.
            if ((!isApplet()) && (TMUIArgs.host.getValue().length() > 0))
            {
                TMServices.getServices().setServerHostName(TMUIArgs.host.getValue());
            }
    
            if (TMUIArgs.port.isAssigned())
            {
                TMServices.getServices().setRegistryPortList(TMUIArgs.port.getValue());
            }
            else
            {
                TMServices.getServices().setRegistryPortList(CLIENT_RMIREGISTRYPORT);
            }
    
            if (TMUIArgs.clientHost.isAssigned())
            {
                // java.rmi.server.hostname sets the host name that RMI objects exported by this
                // client advertise to the server.
                System.setProperty("java.rmi.server.hostname",TMUIArgs.clientHost.getValue());
            }
    
            if (TMUIArgs.locale.getValue().length() > 0)
            {
                TMServices.getServices().setLocale(TMUIArgs.locale.getValue());
            }

            if (TMUIArgs.version.getValue())
            {
                TMBuildID buildID = new TMBuildID();
                System.out.println(TMServices.getTextBundle().getText("s301")
                   + "    Version 2.1    BuildID=" + buildID.getBuildID());

                // Printing the version ends an application with status 0; an applet keeps running.
                if (!isApplet())
                {
                    System.exit(0);
                }
            }
        }
        catch (Exception x)
        {
            // Any exception while parsing arguments prints the usage text; an application then
            // exits with status 1.
            System.out.println(EOL + x.toString() + EOL);
            TMUIArgs.provideUsage();
            
            if (!isApplet()) {
                System.exit(1);
            }
        }

        return;   
    }

    /**
     * @param pce the property change event
     */
    public void propertyChange(java.beans.PropertyChangeEvent pce) {
        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME,
                    "propertyChange", "propertyName=" + pce.getPropertyName());
        }

        if ("exitProperty".equals(pce.getPropertyName())) {
             // exit the program in all cases, even in an applet
             stop();
             destroy();
        }
        else if ("signOffProperty".equals(pce.getPropertyName())) {
             // stop() clears the credentials and drops the work area manager, so the next logon
             // starts a fresh console.
             stop();

 			 // show the logon screen later on the event dispatch thread
 			 Runnable r = new Runnable() {
			 	public void run() {
					startLogon();
			 	}
			 };
			 // Deferred with invokeLater so the logon frame is created after the current property
			 // change has been handled.
			 SwingUtilities.invokeLater(r);
        }
        else if ("frameShowing".equals(pce.getPropertyName())) {
    		// close login window once the console frame is showing
    		if (fLogonFrame != null)   {
	    		// Cleared after closing, so a repeated frameShowing event does not close the frame
	    		// twice.
	    		fLogonFrame.closeWindow();
                fLogonFrame = null;
    		}
        }
    }
    
    
    /**
     * Sets the status text; null is treated as an empty string.
     */
    public void setStatusText(String status) 
    {
        // A null status is stored and shown as an empty string.
        if (status == null) {
            fStatusText = "";
        }
        else {
            fStatusText = status;
        }
        showStatus(fStatusText);
    } 

    
    /**
     * Shows the status only when running as an applet.
     */
    public void showStatus(String status) 
    {
        // Only an applet has a browser status line to write to; in application mode the text is
        // kept but not shown.
        if (isApplet()) {
            super.showStatus(status);
        }
    } 

    /**
     * Logs the start and puts up the splash screen.
     */
    public void start() 
    {
        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "start");
            Loggers.Trace.text(TMConstants.RAS_INFORMATION, CLASS_NAME, "start",
                TMServices.getTextBundle().getText("s350"));
        }

        Loggers.Msg.text( TMConstants.RAS_INFORMATION, CLASS_NAME, "start",
            TMServices.getTextBundle().getText("s350"));

		// put up the splash screen. After which TMUI will start the login stuff.
        splashScreen_ = new UISplashScreen(this);
        splashScreen_.setVisible(true);
        
        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "start");
        }
    } // start()

    
    /**
     * Start the console to display work areas.
     */
    private void startConsole()
    {
        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "startConsole");
        }

        try {
            // The existing manager is reused if present; stop() nulls it, so every logon after a
            // sign-off builds a new one.
            if (wam_ == null) {

                wam_ = new PsWorkAreaManager();
                // reference workarea manager in TMServices
                TMServices.getServices().setWorkAreaManager(wam_);
                // Makes this TMUI receive the exitProperty, signOffProperty and frameShowing
                // events handled in propertyChange().
                wam_.addPropertyChangeListener(this);
                
            }

            wam_.start();
            
            initializeConsoleAfterLogon();
        }
        catch( PsWorkAreaManager.InitializationException x )
        {
            TMExceptionHandler.getDefaultHandler().handleException(x, "Error instantiating PsWorkAreaManager");
            if (((IGate) Loggers.Trace).isLogging()) {
                Loggers.Trace.text(TMConstants.RAS_ERROR, CLASS_NAME, "startConsole",
                    "Check that TBSM database is running and that the " +
                    "BSM Console Server service on " +
                    TMServices.getServices().getServerHostName() +
                    " can communicate with it.");
            }
            // The error box is parented to the logon frame, which is still open at this point.
            // Afterwards logonCanceled() stops and destroys the UI.
            UIMessageBox.showMessage(fLogonFrame, "GTMJC0511E", TMServices.getTextBundle().getText("GTMJC0511E", TMServices.getServices().getServerHostName()), 0);
            
            logonCanceled();
        }

        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "startConsole");
        }
    } // startConsole()

    
    /**
     * Starts the LaunchIn listener in its own thread.
     */
    private void startLaunchInListener(){
       try{
            // Failures to start the listener are only traced; logon completes regardless.
            Thread launchInListen = new Thread(new UILaunchInListener());
            launchInListen.setName("LaunchInListener");
            launchInListen.start();
            if (((IGate) Loggers.Trace).isLogging()) {
                Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME,
                        "startLaunchInListener", "LaunchInListener started");
            }
        }catch(Exception ex){
            //log error and continue
            if (((IGate) Loggers.Trace).isLogging()) {
                Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME,
                        "startLaunchInListener", ex.getMessage());
            }
        }
    }// end startLaunchInListener(...)
    

    /**
     * Creates the logon frame.
     */
    protected void startLogon() 
    {
        // Each call creates a new frame, and that frame calls back through UILogonListener.
        fLogonFrame = new UILogonFrame(this);
    } // startLogon()

    
    /**
     * Saves preferences, resets communications and releases the work area manager.
     */
    public void stop()
    {
        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "stop");
        }

        final TMServices myServices = TMServices.getServices();

        // save preferences when logged on
        if (isLoggedOn())
        {
            try {
                // A failure to save is reported and the rest of stop() still runs.
                myServices.savePreferences();
            }
            catch (Exception x) {
                TMExceptionHandler.getDefaultHandler().handleException(x, "error saving preferences");
            }
        }

        if (isApplet())
        {
            // Removes the placeholder button added in logonCompleted().
            getContentPane().removeAll();
        }
        
		myServices.setCredentials(null);

        myServices.resetCommunications();
        
        if (wam_ != null)
        {
            // Deregistered first so the discarded manager can no longer call back into this TMUI.
            wam_.removePropertyChangeListener(this);
        }
        wam_ = null;
        
        myServices.setWorkAreaManager(null);
        
        Loggers.Msg.text( TMConstants.RAS_INFORMATION, CLASS_NAME, "stop",
            TMServices.getTextBundle().getText("s351"));

        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.text(TMConstants.RAS_INFORMATION, CLASS_NAME, "stop",
            TMServices.getTextBundle().getText("s351"));
            Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "stop");
        }
    } // stop()
    
    /**
     * Registers the icon cache notification listener.
     */
    private void startConsoleIconCache()
    {
        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "startConsoleIconCache");
        }
        
        TMDatabaseIconCache.addNotificationListener();

        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "startConsoleIconCache");
        }
    } // startConsoleIconCache()
    
    /**
     * Establishes the console time zone after logon.
     */
    private void initializeConsoleAfterLogon() {
        UITimeZone.establishConsoleTimezone();
    }
}
