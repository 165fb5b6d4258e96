package com.syrerio.tbsm.ui.wam;

import com.syrerio.pfdk.uil.util.UilWindowUtils;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMTaskManager;
import com.syrerio.tbsm.common.TMWorkspace;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.banner.UIBannerAreaManager;
import com.syrerio.tbsm.ui.dialogs.UIAboutPanel;
import com.syrerio.tbsm.ui.dialogs.UIDialog;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.dialogs.UINewObjectDialog;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.IUIActionInfo;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.help.PsHelpAreaManager;
import com.syrerio.tbsm.ui.help.PsHelpService;
import com.syrerio.tbsm.ui.icons.UIIconManagementDialog;
import com.syrerio.tbsm.ui.indicator.UIInfoAreaManager;
import com.syrerio.tbsm.ui.indicator.UIServerStatusIndicator;
import com.syrerio.tbsm.ui.indicator.UIServerStatusMessageBox;
import com.syrerio.tbsm.ui.indicator.UIStatusAreaManager;
import com.syrerio.tbsm.ui.indicator.UISuperStatusAreaManager;
import com.syrerio.tbsm.ui.menu.PsMenuManager;
import com.syrerio.tbsm.ui.menu.PsToolbarManager;
import com.syrerio.tbsm.ui.menu.UIActions;
import com.syrerio.tbsm.ui.menu.UIMenus;
import com.syrerio.tbsm.ui.prop.UIAdminPreferencesDialog;
import com.syrerio.tbsm.ui.prop.UIPreferencesDialog;
import com.syrerio.tbsm.ui.prop.UIResourceTypeDialog;
import com.syrerio.tbsm.ui.topology.UITopologyOverviewManager;
import com.syrerio.tbsm.ui.util.PsCursorUtils;
import com.syrerio.tbsm.ui.util.UIWindowCoordinatesPreference;
import com.syrerio.tbsm.ui.view.UIOpenSelections;
import com.syrerio.tbsm.ui.viewbar.PsViewbarManager;
import com.syrerio.tbsm.ui.workspace.PsWorkspaceManager;
import com.syrerio.tbsm.ui.workspace.UIOpenWorkspaceDialog;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedList;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * A Portfolio Services frame manager.  The frame manager manages the creation
 * of all aspects of the console frame.  For each frame, an instance
 * of this special purpose class is created.  A Portfolio Services "window"
 * manager could be used to manage multi-frame windows, but this class serves a
 * similar function.  This object also manages the interaction between the
 * various user interface services that it creates and it provides the services
 * that other UI elements will need (via the IPsFrameServices interface).  When
 * an instance of this class is created, a new console frame will appear.
 * This object is not initially visible.  When it is made visible, its state
 * is restored from the current workspace definition.  This class is aware of
 * and makes use of persistent workspaces.
 */
public class PsFrameManager
  implements UIConsoleFrame.IListener,
             IPsFrameServices,
             ActionListener,
             TMConstants,
             MessageConstants
{
   /**
    * An array of UI context flags.
    */
   private static final String[] eventTypeStr_ = {"added", "removed", "activated", "deactivated"};

   /**
    * Context added flag.
    */
   private static final int UI_ADDED = 0;

   /**
    * Context removed flag.
    */
   private static final int UI_REMOVED = 1;

   /**
    * Context activated flag.
    */
   private static final int UI_ACTIVATED = 2;

   /**
    * Context deactivated flag.
    */
   private static final int UI_DEACTIVATED = 3;

   /**
    * Present request type.
    */
   private static final int PRESENT_REQ_TYPE = 0;

   /**
    * Close request type.
    */
   private static final int CLOSE_REQ_TYPE = 1;

   /*
    * Minimize request type.
    */
   private static final int MINIMIZE_REQ_TYPE = 2;

   /**
    * Banner area manager class.
    */
   static Class bannerAreaManagerClass;

   /**
    * Command used to activate the business system view.
    */
   private static final String BUSINESS_SYSTEM_CMD = "s0450";

   /**
    * PsFrameManager class.
    */
   private static Class ownClass;

   /**
    * Flag indicating whether help is to be displayed.
    */
   private static boolean isHelpVisible_ = true;

   /**
    * Class name
    */
   private static final String CLASS_NAME = (ownClass != null ? ownClass : (ownClass = loadClass("com.syrerio.tbsm.ui.wam.PsFrameManager"))).getName();

   /**
    * Super status view area manager class.
    */
   static Class superStatusAreaManagerClass;

   /**
    * Toolbar manager class.
    */
   static Class toolbarManagerClass;

   /**
    * Workspace manager class.
    */
   static Class workspaceManagerClass;

   /**
    * Main frame flag.
    */
   private final boolean isMainFrame_;

   /**
    * The listener for the frame manager.
    */
   final IListener fmListener_;

   /**
    * Portfolio Services console frame.
    */
   private final UIConsoleFrame frame_;

   /**
    * The viewbar manager.
    */
   PsViewbarManager viewbar_;

   /**
    * The UI server status indicator.
    */
   private UIServerStatusIndicator serverStatusIndicator_ = null;

   /**
    * The operation results monitor.
    */
   private UIServerStatusMessageBox serverStatusDialog_ = null;


   /**
    * Map to hold the services created by the console frame manager.
    */
   private final HashMap servicesMap_;

/**
 * Create a frame manager.
 */
public PsFrameManager(IListener listener, PsWorkAreaManager wam, boolean isLOBMainFrameManager)
{
   // Null size and location leave the geometry to the saved coordinates or the defaults.
   this(listener, wam, isLOBMainFrameManager, null, null);
}

/**
 * Create a frame manager.
 */
public PsFrameManager(IListener listener, PsWorkAreaManager wam, boolean isLOBMainFrameManager, final Dimension size, final Point location)
{
   // The collections are created before the console frame and the services, which all receive this
   // manager while they are built. Any call back into it during their construction finds them
   // ready.
   servicesMap_ = new HashMap();
   /*
    * Register UI listeners.
    */
   uiListeners_ = new ArrayList();
   /*
    * Create the user interface objects, initialize any local data, and create
    * services
    */
   uis_ = new ArrayList();
   nonmodaluis_ = new HashSet();
   requestQueue_ = new LinkedList();
   /*
    * The frame manager is the main panel manager for UI events.
    */
   fmListener_ = listener;
   isMainFrame_ = isLOBMainFrameManager;
   wam_ = wam;
   // The frame must exist before initializeServices, which takes every area it manages from it.
   frame_ = new UIConsoleFrame(this, this, isLOBMainFrameManager);
   // Services must be registered before the code below, which looks up the toolbar and workspace
   // managers by class.
   initializeServices(frame_, isLOBMainFrameManager);

   final JFrame frame = frame_.getJFrame();
   frame.addWindowListener(new java.awt.event.WindowAdapter(){
      // Runs on every activation of this frame, so find is re-enabled whenever the user returns to
      // it.
      public void windowActivated(java.awt.event.WindowEvent event)
      {
         ((PsToolbarManager)getService(toolbarManagerClass != null ? toolbarManagerClass : (toolbarManagerClass = loadClass("com.syrerio.tbsm.ui.menu.PsToolbarManager")))).setFindEnabled(true);
      }
   });
   /*
    * Default window size.
    */
   if (size == null)
   {
      /*
       * Default window size.
       */
      frame.pack();
      // Only reached when no size is passed. The saved window coordinates are tried first; if
      // restoring fails for any reason, the frame falls back to 950 by 700, centered unless a
      // location was passed. A passed location is used only on this fallback path; when a size is
      // given it is ignored.
      try
      {
         UIWindowCoordinatesPreference.restoreWindow(frame, UIConsoleFrame.CLASS_NAME);
      } // end try
      catch (Exception eignore)
      {
         frame.setSize(new Dimension(950, 700));
         if (location == null)
            UilWindowUtils.centerOnScreen(frame);
         else
            frame.setLocation(location);
      } // end catch
   } // end if
   else
      frame.setSize(size);
   /*
    * Build the workspace title.
    */
   final PsWorkspaceManager manager = (PsWorkspaceManager)getService(workspaceManagerClass != null ? workspaceManagerClass : (workspaceManagerClass = loadClass("com.syrerio.tbsm.ui.workspace.PsWorkspaceManager")));
   manager.addPropertyChangeListener(new PropertyChangeListener()
      {
         public void propertyChange(PropertyChangeEvent event)
         {
            // The title is rebuilt whenever a workspace is created or saved.
            if (event.getPropertyName().equals("workspace_new")
               || event.getPropertyName().equals("workspace_saved")
               || event.getPropertyName().equals("workspace_new"))
               updateWorkspaceTitle();
         } // end propertyChange
      });
   // Sets the title once now; later changes arrive through the listener above.
   updateWorkspaceTitle();
} // end PsFrameManager constructor

/**
 * Implementation of ActionListener interface.
 * @param event Event to handle.
 */
public void actionPerformed(ActionEvent event)
{
   String actionCommand = event.getActionCommand();
   // Only the toggle commands use the action; the new visibility is taken from its checked state.
   IUIActionInfo action = getAction(actionCommand);

   final PsWorkspaceManager wm = (PsWorkspaceManager)getService(workspaceManagerClass != null ? workspaceManagerClass : (workspaceManagerClass = loadClass("com.syrerio.tbsm.ui.workspace.PsWorkspaceManager")));
   
   try
   {
      // Each command code is matched by exact string. A code not listed raises TMException, which
      // the catch below reports to the user.
      if (actionCommand.equals("s052"))
         UIAboutPanel.showAboutDialog(getJFrame());
      else if (actionCommand.equals("s009"))
      {
         final PsWorkAreaManager wam = TMServices.getServices().getWorkAreaManager();
         wam.frameClosing(this);
      } // end else if
      else if (actionCommand.equals("s005"))
         TMServices.getServices().getWorkAreaManager().frameClosingSignoff(this);
      else if (actionCommand.equals("s049"))
         displayPreferencesDialog();
      else if (actionCommand.equals("s007"))
         wm.saveWorkspaceAs();
      else if (actionCommand.equals("s006"))
         wm.saveWorkspace();
      else if (actionCommand.equals("s065"))
         TMTaskManager.getInstance().showTaskMonitor();
      else if (actionCommand.equals("s008"))
         wm.uiCloseWorkspaceRequestedByUser();
      else if (actionCommand.equals("s004"))
         wm.openSelection(new UIOpenSelections("p"));
      else if (actionCommand.equals("s003"))
         TMServices.getServices().getWorkAreaManager().presentModal(new UIOpenWorkspaceDialog(this));
      else if (actionCommand.equals("s002"))
         showNewLOBDialog();
      else if (actionCommand.equals("s048"))
         setBannerVisible(action.isChecked());
      else if (actionCommand.equals("s045"))
         setToolbarVisible(action.isChecked());
      else if (actionCommand.equals("s046"))
         setSuperStatusAreaVisible(action.isChecked());
      else if (actionCommand.equals(BUSINESS_SYSTEM_CMD))
         setBusinessSystemsVisible(action.isChecked());
      else if (actionCommand.equals("s051"))
         frame_.showHelpView("Index");
      /*
        For Help contextual help access.
        Check if another File->Help command has already been processed.
        If so, close the component-level help at this point.
      */
      else if (actionCommand.equals("s8000"))
         if (frame_.isHelpDisplayed())
            frame_.closeHelp();
         else
            frame_.showHelp("tbs_win_UIConsoleFrame");
      else if (actionCommand.equals("s8002"))
        frame_.showHelpView("TOC");
      else if (actionCommand.equals("s8003"))
        frame_.showHelpView("MessageIndex");
      else if (actionCommand.equals("s8001"))
        frame_.showHelpView("Search");
      else if (actionCommand.equals("s8004"))
         frame_.showHelp("tbs_ovw_keyshelp");
      else if (actionCommand.equals("s160"))
         frame_.showHelp("tbs_ovw_faqs");
      else if (actionCommand.equals("s019"))
         openResourceTypesDialog(null);
      else if (actionCommand.equals("s091"))
         displayAdministratorPreferencesDialog();
      else if (actionCommand.equals("s092"))
         displayImageManagerDialog();
      else
         throw new TMException("GTMJC0513E");
   } // end try
   catch (TMException exception)
   {
      // Only TMException is caught here; it is shown against this frame.
      UIMessageBox.showExceptionMessage(getJFrame(), exception);
   } // end catch
} // end actionPerformed

/**
 * Add event to UI context listeners.
 * @param listener Context listener
 */
public void addUIContextListener(IUIContextListener listener)
{
   uiListeners_.add(listener);
} // end addUIContextListener

/**
 * Close the current frame.
 */
public void close()
{
   if (Loggers.Trace.isLogging())
      Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "close");
   // Coordinates are saved under the same key the constructor restores from, before the frame is
   // closed.
   UIWindowCoordinatesPreference.saveWindow(getJFrame(), UIConsoleFrame.CLASS_NAME, true);
   frame_.close();
   if (Loggers.Trace.isLogging())
      Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "close");
} // end close

/**
 * Close the indicated context.
 * @param context Context to close
 */
public void close(IPsUIContext context)
{
   postRequest(new Request(CLOSE_REQ_TYPE, context));
} // end close

/**
 * Minimize the indicated context.
 * @param context Context to minimize.
 */
public void minimize(IPsUIContext context)
{
   postRequest(new Request(MINIMIZE_REQ_TYPE, context));
} // end minimize

/**
 * Close the current workspace.
 */
public void closeCurrentWorkspace()
{
   System.out.println("closeCurrentWorkspace not yet implemented");
} // end closeCurrentWorkspace

/**
 * Close modal dialog associated with the context.
 * @param context Associated context
 */
public void closeModal(IPsUIContext context) {
   // When the component is not inside a window nothing happens. Only a modal dialog is hidden, and
   // it is hidden rather than disposed.
   Component win = SwingUtilities.windowForComponent(context.
      getJComponent());
   if (win != null) {
      /*
       * Only a modal dialog is hidden.
       */
      if ((win instanceof Dialog) && ((Dialog)win).isModal())
         win.setVisible(false);
   } 
} // end closeModal

/**
 * Close non-modal dialog attached to context.
 * @param context Context
 * @return True if removal successful.
 */
public boolean closeNonModal(IPsUIContext context)
{
   /*
    * The context will be removed from the non-modal list and the viewbar.
    */
   if (nonmodaluis_.contains(context))
   {
      // Returns false and changes nothing when the context is not registered as non-modal.
      // Otherwise its window is disposed and the viewbar is told of deactivation before removal.
      nonmodaluis_.remove(context);
      Window win = SwingUtilities.windowForComponent(context.getJComponent());
      if (win != null)
         win.dispose();
      viewbar_.contextDeactivated(context);
      viewbar_.contextRemoved(context);
      return true;
   } // end if
   /*
    * Did not remove the context.
    */
   return false;
} // end closeNonModal

/**
 * Display admin user preferences dialog.
 */
private void displayAdministratorPreferencesDialog()
{
   UIAdminPreferencesDialog dialog = new UIAdminPreferencesDialog(this);
   final PsWorkAreaManager wam = TMServices.getServices().getWorkAreaManager();
   wam.presentModal(dialog);
} // end displayAdministratorPreferencesDialog

/**
 * Display user preferences dialog.
 */
private void displayPreferencesDialog()
{
   UIPreferencesDialog dialog = new UIPreferencesDialog(this);
   final PsWorkAreaManager wam = TMServices.getServices().getWorkAreaManager();
   wam.presentModal(dialog);
} // end displayPreferencesDialog

/**
 * Get action object instance for action ID.
 * @param cmd ID of action
 * @return An action object.
 */
public IUIActionInfo getAction(String cmd)
{
   return getActions().getAction(cmd);
} // end getAction

/**
 * Get the actions for the frame.
 * @return Actions for frames
 */
protected UIActions getActions()
{
   // Built on first use and kept. The menu and toolbar contributions below are created from it
   // once and cached.
   if (actions_ == null)
      actions_ = new UIActions(this);
   return actions_;
} // end getActions

/**
 * Dynamically build the Help menu.
 * @return A PsMenuContribution for the Help menu.
 */
public PsMenuContribution getHelpMenuContribution()
{
   if (helpMenuContribution_ == null)
   {
      helpMenuContribution_ = getActions().createMenuContribution(UIMenus.getMenuTree(UIMenus.PSFRAMEMANAGER_HELP));
   } // end if
   return helpMenuContribution_;
} // end getHelpMenuContribution

/**
 * Returns the actual JFrame.
 *
 * @return the actual JFrame
 */
public JFrame getJFrame()
{
   return frame_.getJFrame();
} // end getJFrame

/**
 * Dynamically build the frame manager's menu.
 * @return A PsMenuContribution for the manager
 */
public PsMenuContribution getMenuContribution()
{
   if (menuContribution_ == null)
      menuContribution_ = getActions().createMenuContribution(UIMenus.getMenuTree(UIMenus.PSFRAMEMANAGER));
   return menuContribution_;
} // end getMenuContribution

/**
 * Get the server status consolidated dialog
 * @return The status consolidated dialog
 */
public UIServerStatusMessageBox getServerStatusDialog()
{
   if (serverStatusDialog_ == null)
      serverStatusDialog_ = new UIServerStatusMessageBox(this);
   return serverStatusDialog_;
}

/**
 * Returns the server status indicator.
 *
 * @return The server status indicator.  The server status indicator is
 * used to provide visual indication of the current state of the connection
 * to the server.
 */
private UIServerStatusIndicator getServerStatusIndicator()
{
    if (serverStatusIndicator_ == null)
        serverStatusIndicator_ = new UIServerStatusIndicator();
    return serverStatusIndicator_;
} // end getServerStatusIndicator

/**
 * Get the service corresponding with the indicated class.
 * @param cls Class of interest
 * @return Service object of class
 */
public Object getService(Class cls)
{
   // Services are keyed by the exact runtime class of the instance registered in
   // initializeServices. A lookup succeeds only with that class, and an unregistered class yields
   // null.
   return servicesMap_.get(cls);
} // end getService

/**
 * Return the size of the frame.
 * @return The size of the frame
 */
public Dimension getSize()
{
   return frame_.getJFrame().getSize();
} // end getSize

/**
 * Dynamically build the frame manager's toolbar.
 * @return A PsToolbarContribution for the manager
 */
public PsToolbarContribution getToolbarContribution()
{
   if (toolbarContribution_ == null)
      toolbarContribution_ = getActions().createToolbarContribution(UIMenus.PSFRAMEMANAGER_TOOLBAR);
   return toolbarContribution_;
} // end getToolbarContribution

/**
 * Return the console frame.
 * @return Console frame
 */
public final UIConsoleFrame getUIConsoleFrame()
{
   return frame_;
} // end getUIConsoleFrame

/**
 * Create all aspects of the console frame.
 * @param frame Console frame
 * @param isLOBMainFrame Main frame flag
 */
private void initializeServices(UIConsoleFrame frame, boolean isLOBMainFrame)
{
   PsHelpAreaManager helpAreaManager = new PsHelpAreaManager(frame.getHelpPane(), frame, this, PsHelpService.getDefaultHelpSet());
   servicesMap_.put(helpAreaManager.getClass(), helpAreaManager);

   // The indicator and status dialog come from their lazy getters, so the registered services are
   // the same instances those getters return later.
   UIServerStatusIndicator ssIndicator = getServerStatusIndicator();
   servicesMap_.put(ssIndicator.getClass(), ssIndicator);

   UIInfoAreaManager infoAreaManager = new UIInfoAreaManager(frame.getInfoArea(), this);
   servicesMap_.put(infoAreaManager.getClass(), infoAreaManager);

   UIStatusAreaManager statusAreaManager =new UIStatusAreaManager(frame.getStatusArea(), this);
   servicesMap_.put(statusAreaManager.getClass(), statusAreaManager);

   UISuperStatusAreaManager superManager = new UISuperStatusAreaManager(frame.getSuperStatusAreaHolder(), frame.getSuperStatusArea(), this);
   servicesMap_.put(superManager.getClass(), superManager);

   /*
    * Show the consolidated server status dialog
    */
   UIServerStatusMessageBox statusDialog = getServerStatusDialog();
   servicesMap_.put(statusDialog.getClass(), statusDialog);

   // Only the main frame gets a banner area manager. isBannerVisible and setBannerVisible depend
   // on it being registered.
   if (isLOBMainFrame)
   {
      UIBannerAreaManager bannerAreaManager = new UIBannerAreaManager(frame.getBannerArea(), this);
      servicesMap_.put(bannerAreaManager.getClass(), bannerAreaManager);
   } // end if

   viewbar_ = new PsViewbarManager(frame.getViewbar(), this);
   servicesMap_.put(viewbar_.getClass(), viewbar_);

   PsMenuManager menu = new PsMenuManager(frame.getMenubar(), this, wam_);
   servicesMap_.put(menu.getClass(), menu);

   PsToolbarManager toolbar = new PsToolbarManager(frame.getToolbar(), this);
   servicesMap_.put(toolbar.getClass(), toolbar);

   UINavigationAreaManager navigationAreaManager = new UINavigationAreaManager(frame.getNavigationArea(), this);
   servicesMap_.put(navigationAreaManager.getClass(), navigationAreaManager);

   PsWorkspaceManager workspaceManager = new PsWorkspaceManager(frame.getWorkspacePane(), this);
   // Each new frame takes the current shared help setting.
   workspaceManager.setComponentLevelHelpVisible(isHelpVisible_);
   servicesMap_.put(workspaceManager.getClass(), workspaceManager);

   UITopologyOverviewManager topologyOverviewManager = new UITopologyOverviewManager(frame.getTopologyOverviewWindow(), this);
   servicesMap_.put(topologyOverviewManager.getClass(), topologyOverviewManager);

   /* create find dialog */
   UIFindDialogManager findDialogManager = new UIFindDialogManager(frame.getFindDialog(), this);
   servicesMap_.put(findDialogManager.getClass(), findDialogManager);
} // end initializeServices

/**
 * Return banner view visiblity status.
 * @return "True" if the banner view is visible
 */
public boolean isBannerVisible()
{
   // On a frame that is not the main frame no banner manager is registered, so this lookup yields
   // null.
   return ((UIBannerAreaManager)getService(bannerAreaManagerClass != null ? bannerAreaManagerClass : (bannerAreaManagerClass = loadClass("com.syrerio.tbsm.ui.banner.UIBannerAreaManager")))).isBannerVisible();
} // end isBannerVisible

/**
 * Return whether this is the main (LOB) console frame.
 * @return "True" if this is the main frame
 */
public boolean isMainFrame()
{
   return isMainFrame_;
} // end isMainFrame

/**
 * @return Returns the superStatusAreaVisible flag.
 */
public boolean isSuperStatusAreaVisible()
{
   return ((UISuperStatusAreaManager)getService(superStatusAreaManagerClass != null ? superStatusAreaManagerClass : (superStatusAreaManagerClass = loadClass("com.syrerio.tbsm.ui.indicator.UISuperStatusAreaManager")))).isSuperStatusAreaVisible();
} // end isSuperStatusAreaVisible

/**
 * Return toolbar view visiblity status.
 * @return "True" if the toolbar view is visible
 */
public boolean isToolbarVisible()
{
   return ((PsToolbarManager)getService(toolbarManagerClass != null ? toolbarManagerClass : (toolbarManagerClass = loadClass("com.syrerio.tbsm.ui.menu.PsToolbarManager")))).isToolbarVisible();
} // end isToolbarVisible

/**
 * Returns true if the indicated context is non-modal.
 * @param ui Context of interest
 * @return "True" if non-modal
 */
public boolean isUINonModal(IPsUIContext ui)
{
   return nonmodaluis_.contains(ui);
} // end isUINonModal

/**
 * This is the console frame close callback.
 * @param uiframe Console frame
 */
public void notifyClosing(UIConsoleFrame uiframe)
{
   fmListener_.frameClosing(this);
} // end notifyClosing

/**
 * Pass on notification of drag state to the console frame.
 * @param start The drag state
 */
public void notifyDragStateChange(boolean start)
{
   frame_.notifyDragStateChange(start);
} // end notifyDragStateChange

/**
 * Notify the UI context listeners of a context event.
 * @param eventType Integer representing the event (such as added, removed)
 * @param ui Context
 */
private void notifyFrameServices(int eventType, IPsUIContext ui)
{
   /*
    * Announce the addition or removal of a UI component to the UI context
    * listeners.
    */
   final int size = uiListeners_.size();
   // The listener count is read once, so a listener added while events are being delivered does
   // not get the current event. Event types other than the four UI_ values are ignored.
   for (int i = 0; i < size; ++i)
   {
      final IUIContextListener listener = (IUIContextListener)uiListeners_.get(i);
      switch (eventType)
      {
         case UI_ADDED :
            listener.contextAdded(ui);
            break;
         case UI_REMOVED :
            listener.contextRemoved(ui);
            break;
         case UI_ACTIVATED :
            listener.contextActivated(ui);
            break;
         case UI_DEACTIVATED :
            listener.contextDeactivated(ui);
            break;
      } // end switch
   } // end for
} // end notifyFrameServices

/**
 * Open the resource types dialog.
 * @param defaultCID Default class ID for New Resource
 */
public static void openResourceTypesDialog(String defaultCID)
{
   if (Loggers.Trace.isLogging())
      Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "openResourceTypesDialog",
         new StringBuffer().append("defaultCID=").append(defaultCID).toString());
   PsWorkAreaManager wam = TMServices.getServices().getWorkAreaManager();
   // The dialog is owned by the main frame manager, whichever frame opened it. The method is
   // static, so callers need no frame manager.
   wam.presentModal(new UIResourceTypeDialog(wam.getMainFrameManager(), defaultCID));
   if (Loggers.Trace.isLogging())
      Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "openResourceTypesDialog");
} // end openResourceTypesDialog

/**
 * The console frame is so complex, this is a central point of request
 * processing.  Within this class, all the presentations, closings, etc., should
 * be funneled through this central point via the request queue.
 * @param request A request to post
 */
private void postRequest(Request request)
{
   // Requests enter at the head and leave at the tail, so they are handled oldest first. The loop
   // runs only when this call made the queue non-empty, and each request is taken off the queue
   // before it is processed.
   requestQueue_.addFirst(request);
   if (requestQueue_.size() == 1)
      do
         processRequest((Request)requestQueue_.removeLast());
      while (requestQueue_.size() > 0);
} // end postRequest

/**
 * Present the indicated context.
 * @param ui Context to present
 */
public void present(IPsUIContext ui)
{
   // The wait cursor covers the synchronous processing of the request.
   PsCursorUtils.startWaitIndicator();
   postRequest(new Request(PRESENT_REQ_TYPE, ui));
   // Counts present calls, not contexts; it grows even when the context was already shown.
   presentNum++;
   PsCursorUtils.stopWaitIndicator();
} // end present

/**
 * Present the indicated context.
 * @param ui Context to present
 */
public void presentModal(IPsUIContext ui)
{
   PsModalDialog.show(ui, frame_.getJFrame(), isHelpVisible_);
} // end presentModal

/**
 * Present the indicated context.
 * @param ui Context to present
 * @return A UIDialog
 */
public UIDialog presentNonModal(IPsUIContext ui)
{
   return PsNonModalDialog.show(ui, frame_.getJFrame(), isHelpVisible_);
} // end presentNonModal

/**
 * Process the indicated request.
 * @param request Request to be processed
 */
private void processRequest(Request request)
{
   final IPsUIContext ui = request.getUI();
   switch (request.getType())
   {
      case PRESENT_REQ_TYPE :
         // A non-modal context is brought to the front rather than added to uis_. If it has no
         // window, nothing happens, including the viewbar update.
         if (nonmodaluis_.contains(ui))
         {
            final Window win = SwingUtilities.windowForComponent(ui.getJComponent());
            if (win != null)
            {
               win.toFront();
               win.requestFocus();
               viewbar_.contextActivated(ui);
            } // end if
         } // end if
         else
         {
            if (!uis_.contains(ui))
            {
               uis_.add(ui);
               notifyFrameServices(UI_ADDED, ui);
            } // end if
            // When activation moves, the old context is deactivated before the new one is
            // activated, so listeners never see two active contexts at once.
            if (activeUI_ != ui)
            {
               if (activeUI_ != null)
                  notifyFrameServices(UI_DEACTIVATED, activeUI_);
               activeUI_ = ui;
               notifyFrameServices(UI_ACTIVATED, ui);
            } // end if
            else
            {
               // Presenting the context that is already active does nothing unless its workspace
               // element is iconified. In that case listeners get a deactivate followed by an
               // activate, so they treat it as newly brought up.
               final PsWorkspaceManager workspaceManager = (PsWorkspaceManager)getService(workspaceManagerClass != null ? workspaceManagerClass : (workspaceManagerClass = loadClass("com.syrerio.tbsm.ui.workspace.PsWorkspaceManager")));
               if (workspaceManager.getWorkspaceElement(ui).isIcon())
               {
                  notifyFrameServices(UI_DEACTIVATED, ui);
                  notifyFrameServices(UI_ACTIVATED, ui);
               } // end if
            } // end else
            // Focus returns to the console frame after any present of a context in uis_.
            frame_.getJFrame().requestFocus();
         } // end else if
         break;
      case CLOSE_REQ_TYPE :
         if (nonmodaluis_.contains(ui))
            closeNonModal(ui);
         else
         {
            if (uis_.contains(ui))
            {
               // activeUI_ is cleared before the deactivate event, and the context leaves uis_
               // before the removed event. Listeners that query this manager during those events
               // no longer find it active or listed. A close for a context in neither collection
               // changes nothing.
               if (ui == activeUI_)
               {
                  activeUI_ = null;
                  notifyFrameServices(UI_DEACTIVATED, ui);
               } // end if
               uis_.remove(ui);
               notifyFrameServices(UI_REMOVED, ui);
            } // end if
         } // end else
         if (nonmodaluis_.isEmpty() && uis_.isEmpty())
         {} // end if
         break;
      case MINIMIZE_REQ_TYPE :
         // Minimizing is handed to the viewbar whichever collection holds the context.
         viewbar_.minimizeContext(ui);
         break;
   } // end switch
} // end processRequest

/**
 * Remove the indicated UI context listener.
 * @param listener UI listener to be removed
 */
public void removeUIContextListener(IUIContextListener listener)
{
   uiListeners_.remove(listener);
} // end removeUIContextListener

/**
 * Set visibility of banner view.
 * @param isVisible Visibily status
 */
public void setBannerVisible(boolean isVisible)
{
   ((UIBannerAreaManager)getService(bannerAreaManagerClass != null ? bannerAreaManagerClass : (bannerAreaManagerClass = loadClass("com.syrerio.tbsm.ui.banner.UIBannerAreaManager")))).setBannerVisible(isVisible);
} // end setBannerVisible

/**
 * Called when the Business System view is enabled or disabled.
 * @param isVisible Flag indicating view visibility
 */
public void setBusinessSystemsVisible(boolean isVisible)
{
   // Always acts on the main frame, whichever frame received the command.
   PsFrameManager mainFrameManager = TMServices.getServices().getWorkAreaManager().getMainFrameManager();
   mainFrameManager.getUIConsoleFrame().getNavigationAreaPane().setVisible(isVisible);
   // Hiding records the current splitter position in the shared static field, so showing the pane
   // again restores it.
   if (isVisible)
      mainFrameManager.getUIConsoleFrame().getMainDisplayArea().setSplitterPosition(UIConsoleFrame.PREF_PORTFOLIO_WORKING_WIDTH);
   else
      UIConsoleFrame.PREF_PORTFOLIO_WORKING_WIDTH = (mainFrameManager.getUIConsoleFrame().getMainDisplayArea()).getSplitterPosition();
   try
   {
      // Stored as the text "true" or "false". A save failure goes to the default handler; the
      // visibility change already made stays in effect.
      TMServices.getServices().getPreferences().setPreference("open_lob_window", new Boolean(isVisible).toString());
   } // end try
   catch (TMException exception)
   {
      TMExceptionHandler.getDefaultHandler().handleException(exception, "error saving preferences: WS_OPEN_LOB_WINDOW");
   } // end catch
} // end setBusinessSystemsVisible

/**
 * Set the status of the visible help flag.
 */
public void setComponentLevelHelpVisible(boolean visible)
{
   // The flag is static, so it covers every frame and every modal or non-modal dialog presented
   // later. Only this frame's workspace manager is told now.
   isHelpVisible_ = visible;
   PsWorkspaceManager manager = (PsWorkspaceManager)getService(workspaceManagerClass != null ? workspaceManagerClass : (workspaceManagerClass = loadClass("com.syrerio.tbsm.ui.workspace.PsWorkspaceManager")));
   manager.setComponentLevelHelpVisible(visible);
} // end setComponentLevelHelpVisible

/**
 * Set visibility of super status view.
 * @param isVisible Visibily status
 */
public void setSuperStatusAreaVisible(boolean isVisible)
{
   ((UISuperStatusAreaManager)getService(superStatusAreaManagerClass != null ? superStatusAreaManagerClass : (superStatusAreaManagerClass = loadClass("com.syrerio.tbsm.ui.indicator.UISuperStatusAreaManager")))).setSuperStatusAreaVisible(isVisible);
} // end setSuperStatusAreaVisible

/**
 * Set visibility of the toolbar.
 * @param isVisible Visibily status
 */
public void setToolbarVisible(boolean isVisible)
{
   ((PsToolbarManager)getService(toolbarManagerClass != null ? toolbarManagerClass : (toolbarManagerClass = loadClass("com.syrerio.tbsm.ui.menu.PsToolbarManager")))).setToolbarVisible(isVisible);
} // end setToolbarVisible

/**
 * Make the frame visible and restore the workspace.
 */
public void show()
{
   // The frame is shown before the default workspace is opened into it.
   if (frame_ != null)
      frame_.getJFrame().show();
   PsWorkspaceManager manager = (PsWorkspaceManager)getService(workspaceManagerClass != null ? workspaceManagerClass : (workspaceManagerClass = loadClass("com.syrerio.tbsm.ui.workspace.PsWorkspaceManager")));
   manager.openDefaultWorkspace();
} // end show

/**
 * Display the New ... LOB.
 */
private void showNewLOBDialog() throws TMException
{
   TMResource resource = TMResource.getLOBCRoot();
   UINewObjectDialog dialog = new UINewObjectDialog(this, null);
   dialog.initData(resource, "LOB");
   TMServices.getServices().getWorkAreaManager().presentModal(dialog);
} // end showNewLOBDialog

/**
 * Activate the next view in the list.
 */
public void switchToNextTask()
{
   final int size = uis_.size();
   int idx = -1;

   if (activeUI_ != null)
      idx = uis_.indexOf(activeUI_);
   int nextidx = 0;
   // Wraps past the end. With three contexts and the third active, idx is 2 and 3 is not below 3,
   // so the first is presented. With no active context idx stays -1 and the first is chosen. With
   // an empty list, or one context that is already active, nothing is presented.
   if (idx + 1 < size)
      nextidx = idx + 1;
   if (nextidx != idx && nextidx < size)
      present((IPsUIContext)uis_.get(nextidx));
} // end switchToNextTask

/**
 * Activate the previous view in the list.
 */
public void switchToPreviousTask()
{
   final int size = uis_.size();
   int idx = -1;

   if (activeUI_ != null)
      idx = uis_.indexOf(activeUI_);
   // Wraps before the start. With three contexts and the first active, previdx becomes -1 and then
   // 2. With no active context the last is chosen. With an empty list previdx ends at -1, equal to
   // idx, so nothing is presented; a single active context is likewise left alone.
   int previdx = idx - 1;
   if (previdx < 0)
      previdx = size - 1;
   if (previdx != idx && previdx < size)
      present((IPsUIContext)uis_.get(previdx));
} // end switchToPreviousTask

/**
 * This is a UI context (such as a view) callback.  This is invoked in response
 * to a user having invoked the close command in some context (the context
 * could be a view or could be a dialog, the context will return true if it
 * can be closed.).
 * @param ui Context which has requested to close
 */
public void uiCloseRequestedByUser(IPsUIContext ui)
{
   fmListener_.uiCloseRequestedByUser(ui);
} // end uiCloseRequestedByUser

/**
 * This is the console frame close workspace callback.
 */
public void uiCloseWorkspaceRequestedByUser()
{
   fmListener_.uiCloseWorkspaceRequestedByUser();
} // end uiCloseWorkspaceRequestedByUser

/**
 * This is a UI context (such as a view) callback.  This is invoked in response
 * to a user having invoked the move command in some context (the context
 * could be a view or could be a dialog, the context will return true if it
 * can be moved. )
 * @param ui Context which has requested to be moved
 */
public void uiMoveRequestedByUser(IPsUIContext ui)
{
   fmListener_.uiMoveRequestedByUser(ui,this);
} // end uiMoveRequestedByUser

/**
 * This is a UI context (such as a view) callback.  This is invoked in response
 * to a user having invoked the set focused command in some context (the context
 * could be a view or could be a dialog, the context will return true if it
 * can brought to the front.)
 * @param ui Context which has requested to be presented
 */
public void uiPresentRequestedByUser(IPsUIContext ui)
{
   fmListener_.uiPresentRequestedByUser(ui);
} // end uiPresentRequestedByUser

/**
 * This method is called when a pane is activated within the console frame.
 * If the new pane is the workspace pane, the active context is notified as
 * activated; otherwise it is notified as deactivated.
 *
 * @param p The new PsTitledConsolePane that was activated.
 * @param type Type of the pane.
 */
public void updateFocusedPane(PsTitledConsolePane p, String type)
{
   if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
     Loggers.Trace.text(TMConstants.RAS_DEBUG1, "com.syrerio.tbsm.ui.wam.PsFrameManager", "updateFocusedPane", "updateFocusedPane paneType=" + type + " pane=" + p);

   if (activeUI_ != null)
   {
      // A pane change does not alter activeUI_. Listeners are only told whether the active context
      // gains or loses focus along with the workspace pane.
      notifyFrameServices("WORKSPACE_PANE".equals(type) ? UI_ACTIVATED : UI_DEACTIVATED, activeUI_);
   } // end if
} // end updateFocusedPane

/**
 * Update the workspace title.
 */
private void updateWorkspaceTitle()
{
   // Needs the workspace manager already registered; the constructor calls this only after
   // initializeServices.
   final PsWorkspaceManager manager = (PsWorkspaceManager)getService(workspaceManagerClass != null ? workspaceManagerClass : (workspaceManagerClass = loadClass("com.syrerio.tbsm.ui.workspace.PsWorkspaceManager")));
   final TMWorkspace ws = manager.getWorkspace();
   frame_.getWorkspacePane().setTitle(PsWorkspaceManager.buildDisplayableWorkspaceName(ws));
} // end updateWorkspaceTitle

/**
 * Display the image manager dialog.
 */
private void displayImageManagerDialog()
{
   UIIconManagementDialog dialog = new UIIconManagementDialog(this);
   final PsWorkAreaManager wam = TMServices.getServices().getWorkAreaManager();
   wam.presentModal(dialog);
} // end displayImageManagerDialog

/**
 * Load the named class, failing with NoClassDefFoundError if it is missing.
 * @param name Fully qualified class name
 * @return The loaded class
 */
static Class loadClass(String name)
{
   try
   {
      // Used in field initializers and inline lookups. A missing class becomes
      // NoClassDefFoundError, an unchecked error, instead of a checked exception.
      return Class.forName(name);
   } // end try
   catch (ClassNotFoundException exception)
   {
      throw new NoClassDefFoundError(exception.getMessage());
   } // end catch
} // end loadClass

/**
 * Actions for this frame.
 */
private UIActions actions_ = null;

/**
 * Help menu used by this frame.
 */
private PsMenuContribution helpMenuContribution_ = null;

/**
 * Menu contribution for this frame manager.
 */
private PsMenuContribution menuContribution_ = null;

/**
 * Toolbar contribution for this manager.
 */
private PsToolbarContribution toolbarContribution_ = null;

/**
 * The work area manager.
 */
private PsWorkAreaManager wam_ = null;


/**
 * Modal UI handler places all active contexts in this list.
 */
private final ArrayList uis_;

/**
 * Modal UI handler places all non-modal, active contexts in this list.
 */
private final HashSet nonmodaluis_;

/**
 * UI context listeners registered with the frame.
 */
private final ArrayList uiListeners_;

/**
 * Number of present requests.
 */
private int presentNum = 0;

/**
 * Active modal UI description.
 */
IPsUIContext activeUI_ = null;

/**
 * Modal UI handler places requests in this list.
 */
private final LinkedList requestQueue_;

private Hashtable nonModalDialogs_ = new Hashtable();


/**
 * Class for frame requests (present, close, minimize).
 */
private class Request
{
   /**
    * Type of the request.
    */
   private final int type_;

   /**
    * The UI context for the request.
    */
   private final IPsUIContext ui_;

   /**
    * Request constructor - used to request an operation on a specific UI context.
    * @param type Request type
    * @param ui The UI Context
    */
   public Request(int type, IPsUIContext ui)
   {
      super();
      type_ = type;
      ui_ = ui;
   } // end Request

   /**
    * Get the request type.
    * @return Request type
    */
   public int getType()
   {
      return type_;
   } // end getType

   /**
    * Get the UI context for the request.
    * @return UI context for the request
    */
   public IPsUIContext getUI()
   {
      return ui_;
   } // end getUI

   /**
    * Convert Request to a string.
    * @return String representation of Request object
    * @see java.lang.Object#toString()
    */
   public String toString()
   {
      String requestType = null;

      if (type_ == PRESENT_REQ_TYPE)
         requestType = "present";
      else if (type_ == CLOSE_REQ_TYPE)
         requestType = "close";
      else if (type_ == MINIMIZE_REQ_TYPE)
         requestType = "minimize";
      // An unrecognised type shows as "null" in the text.
      return new StringBuffer().append("'").append(requestType).append("' on '").append(ui_.getTitleContribution().getText()).append("'").toString();
   } // end toString

} // end Request


/**
 * This interface must be implemented and registered with the frame manager
 * in order to receive event notification about the UI.
 */
public static interface IListener
{
   /**
    * Notify when the application is closing.
    *
    * @param manager Frame manager for the panel.
    */
   void frameClosing(PsFrameManager manager);

   /**
    * Notify when a context requests that it be closed.
    *
    * @param ui Context that has requested to close
    */
   void uiCloseRequestedByUser(IPsUIContext ui);

   /**
    * Notify when the current workspace is closed.
    */
   void uiCloseWorkspaceRequestedByUser();

   /**
    * Notify when a context requests that it be moved.
    *
    * @param ui Context that has requested to be moved
    * @param pfm Frame manager the request came from
    */
   void uiMoveRequestedByUser(IPsUIContext ui, PsFrameManager pfm);

   /**
    * Notify when a context requests that it be presented.
    *
    * @param ui Context that has opened
    */
   void uiPresentRequestedByUser(IPsUIContext ui);

   /**
    * Notify when a context requests that it be activated.
    *
    * @param ui Context that has requested to be activated
    */
   void contextActivated(IPsUIContext ui);
} // end IListener

} // end PsFrameManager
