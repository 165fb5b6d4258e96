/*
 * Manages the application's windows. It owns a main frame manager and any secondary ones, and
 * routes each UI context to one of three places: inline in a frame, a modal UI, or a non-modal
 * dialog. Each kind is tracked in its own collection so that close requests can find it. Present
 * and close calls may come from any thread; off the event thread they re-post themselves to it,
 * and presentAndWait blocks a non-event thread until listeners report the UI closed. Closing the
 * application closes non-modal dialogs, then secondary frames, then the main frame, and fires the
 * requested property change only if no UI vetoed.
 */
package com.syrerio.tbsm.ui.wam;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMNotificationClient;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIDialog;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.IPsWorkAreaManager;
import com.syrerio.tbsm.ui.external.IUIActionInfo;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsMenuInfo;
import com.syrerio.tbsm.ui.indicator.UIServerStatusIndicator;
import com.syrerio.tbsm.ui.menu.UIActions;
import com.syrerio.tbsm.ui.menu.UIMenus;
import com.syrerio.tbsm.ui.util.PsCursorUtils;
import com.syrerio.tbsm.ui.workspace.PsWorkspaceManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JSeparator;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Acts as the frame listener passed to the main frame manager and as the action listener for the
 * window menu, so frame close and sign-off events and Window commands all arrive here.
 */
public class PsWorkAreaManager implements IPsWorkAreaManager, 
                                          IPsWorkAreaManagerAdministration,
                                          PsFrameManager.IListener, 
                                          ActionListener, TMConstants, MessageConstants {
               
    private static final String CLASS_NAME = PsWorkAreaManager.class.getName();    
    
    /**
     * Holds the last value given to setComponentLevelHelpVisible; frame managers receive the value
     * directly rather than reading this field.
     */
    private boolean             isHelpVisible_ = true;
    private PsFrameManager      mainFrameMgr_;
    /**
     * Fires "frameShowing" from start and "exitProperty" or "signOffProperty" from
     * closeApplication. All are fired with null old and new values, which PropertyChangeSupport
     * still delivers because it only suppresses equal non-null values.
     */
    private final PropertyChangeSupport  pcs_ = new PropertyChangeSupport(this);
    /**
     * Created lazily by getFrameManagerList; always reach it through that method, never this
     * field, so it is never seen as null.
     */
    private UIFrameMap          uiFrameMap_ = null;
    /**
     * Guarded by its own monitor for add and remove; internalCloseUI copies it to an array before
     * calling listeners, so a listener such as Presenter may remove itself during the callback.
     */
    private final HashSet       uiListeners_ = new HashSet();
    
    // Modal and non-modal UIs currently up.
    private final HashSet modalUIs_ = new HashSet();      
    /**
     * Non-modal UIs are kept out of the frame map, so removeUIFromFrame sees no frame for them and
     * asks the main frame manager to close them as non-modal.
     */
    private final HashSet nonmodalUIs_ = new HashSet();
    /**
     * Maps each non-modal UI to the dialog returned when it was presented, so the dialog can be
     * disposed on close.
     */
    private final Hashtable nonmodalDialogs_ = new Hashtable();   
    // holds a list of all nonmodal dialogs that are currently up, keyed by title
    private static Hashtable nonModalDialogTable = new Hashtable();    
    
    /**
     * A single reusable handler; sessionLost sets its host name before each run.
     */
    private final SessionLostHandler sessionLostHandler_ = new SessionLostHandler();
    
    private PsMenuContribution windowMenuContribution_;
    private PsMenuInfo windowMenu_ = null;
    private static final int WINDOW_ALL_MENU_COUNT = 3;
        
    private UIMenuManager uiMenuMgr_ = null;
    
    
    /**
     * Order matters here. The main frame manager must exist and be registered before
     * addServerStatusListener, which looks the indicator service up through getMainFrameManager.
     * Any failure, including an Error, is logged, printed, and rethrown as InitializationException
     * carrying the message text.
     */
    public PsWorkAreaManager() throws InitializationException {    
        try {    
             
            uiMenuMgr_ = new UIMenuManager();
            
            // Registers an empty UI set for the main frame so it appears in getFrameManagers even
            // before any UI is presented.
            mainFrameMgr_ = new PsFrameManager(this, this, true);
            getFrameManagerList().add(mainFrameMgr_);
            applyUserPrefFDAStatus();                        
            // Wait cursors are shown on the main frame's glass pane, so the frame must be built
            // before this call.
            PsCursorUtils.init(mainFrameMgr_.getJFrame().getRootPane().getGlassPane());
            addServerStatusListener();
                        
        } catch (Throwable e) {
            if (((IGate) Loggers.Trace).isLogging())
                Loggers.Trace.exception(TMConstants.RAS_ERROR, 
                                        "PsWorkAreaManager", 
                                        "constructor", 
                                        e);
                                        
            System.out.println("PsWorkAreaManager problem in constructor="+e);
            throw new PsWorkAreaManager.InitializationException(this, e.toString());
        }
    }
    
    /**
     * Returns at once; the main frame is shown on a new thread that brackets the showing with the
     * wait cursor. "frameShowing" is fired before show, so listeners run before the frame is
     * visible.
     */
    public void start() {
        // show the main frame on a separate thread
        Thread mainFrameThread = new Thread(new Runnable() {
            public void run() {
                    
                if (((IGate) Loggers.Trace).isLogging())
                     Loggers.Trace.text(TMConstants.RAS_DEBUG1, 
                                        CLASS_NAME, 
                                        "start.run",   
                                        "Starting welcome thread");
                                        
                PsCursorUtils.startWaitIndicator();
                
                pcs_.firePropertyChange("frameShowing", null, null);
                                                                 
                mainFrameMgr_.show();
                                        
                PsCursorUtils.stopWaitIndicator();
            }
        });
        
        mainFrameThread.start(); 
    }
    
    //--------------------------------------------------
    // ActionListener's implementation
    public void actionPerformed(IPsUIContext context, ActionEvent ae) {
        String cmd = ae.getActionCommand();
                        
        System.out.println("PsWorkAreaManager.actionPerformed="+cmd);
        
    }
    
    // The window menu 
    public void actionPerformed(ActionEvent ae) {
        // Handles the four Window menu arrange commands by delegating to the workspace service of
        // the main frame. Any other command raises TMException "GTM0513E", which, like failures
        // from the workspace calls, is shown in a message box with no parent.
        String cmd = ae.getActionCommand();
        
        PsFrameManager mainFrameMgr = this.getMainFrameManager();
        PsWorkspaceManager wm = 
            (PsWorkspaceManager)mainFrameMgr.getService(PsWorkspaceManager.class);
        try {
            if (cmd.equals("s079")) {
                wm.cascadeWindows();
            } else if (cmd.equals("s078")) {
                wm.tileWindows();            	
            } else if (cmd.equals("s080")) {
                wm.minimizeAllWindows();
            } else if (cmd.equals("s081")) {
                wm.maximizeAllWindows();
            } else {
                throw new TMException("GTM0513E");
            }
        } catch (TMException te) {
            UIMessageBox.presentExceptionMessage(null, te);
        }
    }

    //--------------------------------------------------------------
    
    public void addPropertyChangeListener(PropertyChangeListener pl) {
        pcs_.addPropertyChangeListener(pl);
    }
    
    /**
     * Attaches a listener only when the main frame offers a server status indicator; only
     * PROPERTY_STATUS changes are passed on to serverStatusChange.
     */
    private void addServerStatusListener() {
        PsFrameManager mainFrameMgr = this.getMainFrameManager();
        final UIServerStatusIndicator ssi = 
            (UIServerStatusIndicator)mainFrameMgr.getService(UIServerStatusIndicator.class);
        if(ssi != null) {
            ssi.addPropertyChangeListener(new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent pce) {
                    if(UIServerStatusIndicator.PROPERTY_STATUS.equals(pce.getPropertyName())){
                        serverStatusChange(pce);
                    }    
                }
            });
        }
        
    }
    
    public void addUIContextListener(IPsUIContextListener uicl) {
        synchronized (uiListeners_) {
            uiListeners_.add(uicl);
        } 
    }
    
    public void applyUserPrefFDAStatus() {
    }
    
    /**
     * Off the event thread this returns at once and the close happens later on the event thread.
     * Branches are tried in order: modal, non-modal, then framed. A UI not found in any of them is
     * ignored. Closing here passes userRequested false, so the UI cannot veto.
     */
    public void close(final IPsUIContext ui) {
        if (SwingUtilities.isEventDispatchThread()) {
            if (ui==null) {
                System.out.println("PsWorkAreaManager.close()");
            } else if (modalUIs_.contains(ui)) {
                mainFrameMgr_.closeModal(ui);
                modalUIs_.remove(ui);
            } else if (nonmodalUIs_.contains(ui)) {                
                internalCloseUI(ui, false);
                nonmodalUIs_.remove(ui);
                // The dialog's title is the key in the static workspace table, so the entry is
                // dropped before the dialog is disposed.
                Dialog jd = (JDialog)nonmodalDialogs_.remove(ui);
                if (jd != null) {   
                	// remove it from workspace table
                	if(this.getNonModalDialogTable().containsKey(jd.getTitle())) {
                	  this.getNonModalDialogTable().remove(jd.getTitle());
                	}
                    jd.dispose();
                }                
            } else if (getFrameManagerList().contains(ui)) {
                internalCloseUI(ui, false);
            }
        } else {
            new Runnable() {
                {
                    SwingUtilities.invokeLater(this);  // call myself again
                }            
                
                public void run() {
                    close(ui);  // now running in event thread
                }
            };
        }
    }
    
    /**
     * Closes every UI and, only if none vetoed, the main frame. Frame managers are copied to an
     * array first because closing a secondary frame's last UI removes that frame from the live key
     * set. If showDialogs is true, UIs may be asked to confirm and can veto.
     */
    private void closeApplication(boolean showDialogs, String closeApplicationPropertyName) {
        Set mgrs = getFrameManagerList().getFrameManagers();
        PsFrameManager frameMgrs[] = (PsFrameManager[])
                mgrs.toArray(new PsFrameManager[mgrs.size()]);
        
        boolean allClosed = true;
        
        // Non-modal dialogs go first; they are not in the frame map, so closeFrame would not reach
        // them.
        Enumeration nonmodals = nonmodalDialogs_.keys();      
        while(nonmodals.hasMoreElements()) {
            IPsUIContext ui = (IPsUIContext)nonmodals.nextElement();
            close(ui);  // This closes and disposes it
        }
        
        for (int i=0; i<frameMgrs.length; i++) 
            if (frameMgrs[i] != mainFrameMgr_) {  // do it last
                // The call sits left of && so every frame is still closed after an earlier veto.
                // For example, with frames A and B, if A returns false, allClosed becomes false
                // and closeFrame(B) still runs.
                allClosed = closeFrame(frameMgrs[i], showDialogs) && allClosed; 
            }
        
        allClosed = (closeFrame(mainFrameMgr_, showDialogs) && allClosed);         
        
        if (allClosed) {
            mainFrameMgr_.close();          // only when every UI agreed to close
            getFrameManagerList().remove(mainFrameMgr_);
        }
        
        // A null property name, as passed by SessionLostHandler, closes windows without notifying
        // listeners.
        if (allClosed && closeApplicationPropertyName!=null)
            pcs_.firePropertyChange(closeApplicationPropertyName, null, null);
    }
    
    /**
     * Attempts to close every UI of the frame and returns true only if none vetoed. The set is
     * copied first because each successful close removes the UI from it. A veto on one UI does not
     * stop the others, because the call is evaluated before the && test.
     */
    private boolean closeFrame(PsFrameManager pfm, boolean showDialogs) {
        Set uis = getFrameManagerList().get(pfm);
        IPsUIContext ctxs[] = (IPsUIContext[])uis.toArray(new IPsUIContext[uis.size()]);
        
        boolean closed = true;        
        for (int i=0; i<ctxs.length; i++) 
        	closed	= (internalCloseUI(ctxs[i], showDialogs) && closed);
        
        return closed;
    }
    
    /**
     * Only marks the activated UI as the checked entry of the window menu.
     */
    public void contextActivated(IPsUIContext ctx) {
        uiMenuMgr_.createMenuItem(ctx);
    }
    
    //------------------------------------------------------------------
    // IPsFrameManager.IListener implementation
    public void frameClosing(PsFrameManager mgr) {
        if (mgr == mainFrameMgr_ || getFrameManagerList().getFrameManagers().size() == 1) {
            // closing the main frame or the last frame closes the application
            saveUserPrefFDAStatus();
            closeApplication(true, "exitProperty");  // may put up user dialogs  
        } else {
            closeFrame(mgr, true);
        }
    }
    
    /**
     * Sign off from any frame: the whole application closes and TMUI, told by "signOffProperty",
     * shows a new logon window.
     */
    public void frameClosingSignoff(PsFrameManager mgr) {
        saveUserPrefFDAStatus();
        closeApplication(true, "signOffProperty");  // may put up user dialogs
    }

    /**
     * Lazily creates the UI-to-frame map so every caller shares one instance.
     */
    private UIFrameMap getFrameManagerList() {
        if (uiFrameMap_ == null) 
            uiFrameMap_ = new UIFrameMap();
            
        return uiFrameMap_;
    }
    
    /**
     * A UI with no frame mapping, such as a modal or non-modal one, falls back to the main frame
     * manager obtained through the global services, not this instance's field.
     */
    public IPsFrameServices getFrameServices(IPsUIContext ui) {
        PsFrameManager fm = getFrameManagerList().get(ui);
        if (fm == null) 
            fm = TMServices.getServices().getWorkAreaManager().getMainFrameManager();
        
        return fm;
    }
    
    /**
     * Falls back to the main frame's window when the UI is not mapped to a frame.
     */
    public JFrame getJFrame(IPsUIContext ui) {
        JFrame f = null;
        PsFrameManager fm = getFrameManagerList().get(ui);
        
        if (fm != null) 
            f = fm.getJFrame();
        else
            f = getMainFrameManager().getJFrame();
        
        return f;
    }
    
    public PsFrameManager getMainFrameManager() {
        return mainFrameMgr_;
    }
    
    /**
     * Built once and cached. The "s077" action, when present, gets the shared popup listener, so
     * the open UIs are listed each time that menu opens.
     */
    public PsMenuContribution getWindowMenuContribution() {

        if(windowMenuContribution_ == null) {

            UIMenuListener uiml = uiMenuMgr_.getMenuListener();
        	UIActions actions = new UIActions(this);
        	
            IUIActionInfo actionMenuInfo = actions.getAction("s077");
            if (actionMenuInfo != null) {
                actionMenuInfo.setPopupMenuListener(uiml);  // listens on window menu (to add ui items)
            }
        
            // create menuContribution        	        
            windowMenuContribution_ = actions.createMenuContribution(UIMenus.getMenuTree(UIMenus.PSWORKAREAMANAGER));            
        }            
        
        return windowMenuContribution_;
    }
    
    
    /**
     * Returns true when the UI was closed. When userRequested is true, notifyClosing may throw
     * PsCloseVetoException; the UI then stays open with no listeners notified and no mapping
     * changed. Otherwise, in this order, the UI is notified, then context listeners, then the menu
     * check is cleared and the UI is detached from its frame.
     */
    private boolean internalCloseUI(IPsUIContext ui, boolean userRequested) {
        
        boolean canceled = false;
        if (userRequested) {
            try {
                ui.notifyClosing(); // throws a close veto
            } catch (PsCloseVetoException cve) {
                canceled = true;
            } 
        }    
        
        if (!canceled) {
            ui.notifyClosed();
            
            // want to take listeners as of this time only
            IPsUIContextListener uiListeners[] = (IPsUIContextListener[])
                uiListeners_.toArray(new IPsUIContextListener[uiListeners_.size()]);
            
            for (int i=0; i<uiListeners.length; i++) 
                uiListeners[i].uiClosed(ui);            
            
            uiMenuMgr_.removeMenuItem(ui);  // before the mapping changes !            
            removeUIFromFrame(ui);
        } 
        
        return !canceled;
    }

    /**
     * Runs inline on the event thread, because EventQueue.invokeAndWait throws an Error if called
     * from that thread. Otherwise it blocks until the runnable finishes. A RuntimeException or
     * Error from the runnable is rethrown to the caller. An interrupt is printed and the method
     * returns without waiting further.
     */
    private void invokeAndWait(Runnable runnable) {
        if (SwingUtilities.isEventDispatchThread())
            runnable.run();
        else {
            try {
                EventQueue.invokeAndWait(runnable);
            }
            catch(InterruptedException interruptedException) { 
            	System.out.println("invokeAndWait exception="); 
            }
            catch(InvocationTargetException ita) {
                Throwable t = ita.getTargetException();
                if (t instanceof RuntimeException)
                    throw (RuntimeException)t;
                else if (t instanceof Error)
                    throw (Error)t;
            }
        }
    }   
    
    /**
     * An unmapped UI is assigned to the main frame manager. An already mapped UI is presented
     * again in its own frame, which also serves the window menu and uiPresentRequestedByUser to
     * bring a UI forward. In both cases the UI becomes the checked window-menu entry.
     */
    public void present(final IPsUIContext ui) {
        if (SwingUtilities.isEventDispatchThread()) {
            if (ui==null)
                System.out.println("present() got a null ui");
            else if (ui.getJComponent() == null)
                System.out.println("present() got a null jComponent");
            else {
                // Null ui is rejected above because the frame map's Hashtable throws
                // NullPointerException for a null key.
                PsFrameManager fm = getFrameManagerList().get(ui);
                if (fm == null) {                
                    getFrameManagerList().add(ui, mainFrameMgr_); // default frame manager
                    fm =  mainFrameMgr_; 
                    uiMenuMgr_.createMenuItem(ui);
                    fm.present(ui); 
                } else {
                    uiMenuMgr_.createMenuItem(ui);
                    fm.present(ui); 
                }
               
                PsCursorUtils.stopWaitReadyIndicator();
            }
        } else {
            new Runnable() {
                {
                    SwingUtilities.invokeLater(this);  // call myself again
                }            
                
                public void run() {
                    present(ui);  // now running in event thread
                }
            };
        }
    }    
    
    /**
     * Must not run on the event thread: it blocks on Presenter's monitor until the UI closes, and
     * the close would need the event thread. The listener is registered in Presenter's
     * constructor, before start, so a close cannot be missed.
     */
    public void presentAndWait(IPsUIContext ui) {
        if (SwingUtilities.isEventDispatchThread())
            throw new IllegalStateException("would block AWT event thread");
            
        Presenter p = new Presenter(this, ui);
        p.start();
        p.waitUntilClosed();
    }
    
    /**
     * getJFrame already falls back to the main frame, so the second null check only matters if the
     * main frame manager has no window.
     */
    public String presentMessageBox(IPsUIContext ui, String messageText, String titleText, int type) {
        JFrame jf = getJFrame(ui);
        if(jf == null)
            jf = this.getMainFrameManager().getJFrame();   // if null use the main frame manager
             
        return UIMessageBox.showMessage(jf, messageText, titleText, type);
    }
                
    /**
     * Unlike present and presentNonModal, a call from another thread blocks until the event-thread
     * call returns, through invokeAndWait. Null ui or component fails TMAssert. Recording the UI
     * in modalUIs_ is what later routes close and uiCloseRequestedByUser to closeModal.
     */
    public void presentModal(final IPsUIContext ui) {
        if (SwingUtilities.isEventDispatchThread()) {
            TMAssert.notNull(ui, "presentModal ui==null");
            TMAssert.notNull(ui.getJComponent(), "presentModal jcomponent==null");
            modalUIs_.add(ui);
            mainFrameMgr_.presentModal(ui);
        } else {
            new Runnable() {
                {
                    invokeAndWait(this);  // wait for completion
                }            
                
                public void run() {
                    presentModal(ui);  // now running in event thread
                }
            };
        }
    }
    
    /**
     * Records the UI in three places: nonmodalUIs_, nonmodalDialogs_, and the static table. The
     * static table is keyed by the UI's title text, and close removes the entry using the dialog's
     * title. The UI is not added to the frame map.
     */
    public void presentNonModal(final IPsUIContext ui) {
        if (SwingUtilities.isEventDispatchThread()) {
            if (ui==null) 
                System.out.println("presentModal ui==null");
            else if (ui.getJComponent() == null)
                System.out.println("presentModal jcomponent==null");
            else {                            
                uiMenuMgr_.createMenuItem(ui);
                UIDialog d = mainFrameMgr_.presentNonModal(ui);
                nonmodalUIs_.add(ui);
                nonmodalDialogs_.put(ui, d);
                // add it to the workspace table
                nonModalDialogTable.put(ui.getTitleContribution().getText(), d);
            }
        } else {
            new Runnable() {
                {
                    SwingUtilities.invokeLater(this);  // call myself again
                }            
                
                public void run() {
                    presentNonModal(ui);  // now running in event thread
                }
            };
        }
    }
    
    public void removePropertyChangeListener(PropertyChangeListener pl) {
        pcs_.removePropertyChangeListener(pl);
    }
    
    public void removeUIContextListener(IPsUIContextListener uicl) {
        synchronized (uiListeners_) {
            uiListeners_.remove(uicl);
        }     
    }
    
    /**
     * With no frame mapping the UI is treated as non-modal, and the main frame manager reports
     * whether it held it. Otherwise the UI is closed in its frame and unmapped. A secondary frame
     * left with no UIs is closed and removed; the main frame always stays registered.
     */
    private void removeUIFromFrame(IPsUIContext ui) {
        PsFrameManager fm = getFrameManagerList().get(ui);
        if (fm == null) {
            if (mainFrameMgr_.closeNonModal(ui)) 
                uiMenuMgr_.removeMenuItem(ui);  // removeMenuItem after remove
        } else {
            fm.close(ui);
            getFrameManagerList().remove(ui);

            // close a secondary frame once it holds no more UIs
            if (fm != mainFrameMgr_ && getFrameManagerList().get(fm).size() == 0) {
                fm.close();
                getFrameManagerList().remove(fm);
            }
        }
    }
    
    public void saveUserPrefFDAStatus() {
    }
    
    /**
     * The status is read from the notification client; a TMException is treated as status 3, and
     * status 3 resets communications.
     */
    private void serverStatusChange(PropertyChangeEvent pce) {
        int status;
        try {
            status = TMServices.getServices().getNotificationClient().getStatus();
        }
        catch(TMException e){
            status = 3;
        }
        
          if (status == 3)
            TMServices.getServices().resetCommunications();

    }

    /**
     * Blocks the caller until the handler has run on the event thread, unless already on it.
     */
    public void sessionLost(String serverName) {
        sessionLostHandler_.setHostname(serverName);
        invokeAndWait(sessionLostHandler_);
    }    
    
    /**
     * Applies the setting to every registered frame manager, copied to an array first.
     */
    public void setComponentLevelHelpVisible(final boolean isHelpVisible) {
        isHelpVisible_ = isHelpVisible;           
        Set mgrs = getFrameManagerList().getFrameManagers();
        PsFrameManager frameMgrs[] = (PsFrameManager[])
            mgrs.toArray(new PsFrameManager[mgrs.size()]);

        for (int i=0; i<frameMgrs.length; i++) 
            frameMgrs[i].setComponentLevelHelpVisible(isHelpVisible);
    }
    
    /**
     * Entry point for user close actions, which may veto. Modal UIs are closed directly without
     * asking. Non-modal dialogs are disposed only if internalCloseUI returns true. Any other UI
     * goes through internalCloseUI as a framed UI.
     */
    public void uiCloseRequestedByUser(IPsUIContext ui) {
        if (modalUIs_.contains(ui)) {
            mainFrameMgr_.closeModal(ui);
            modalUIs_.remove(ui);
        } else if (nonmodalUIs_.contains(ui)) {
            if (internalCloseUI(ui, true)) { // user may answer yes or cancel
                nonmodalUIs_.remove(ui);
                Dialog jd = (JDialog)nonmodalDialogs_.remove(ui);
                if (jd != null) {
                	// remove it from workspace table
                	if(this.getNonModalDialogTable().containsKey(jd.getTitle())) {
                		this.getNonModalDialogTable().remove(jd.getTitle());
                	}
                   jd.dispose();
                }   
            }
        } else {
            internalCloseUI(ui, true);  // user may answer yes or cancel
        }
    }
    
    public void uiCloseWorkspaceRequestedByUser() {
        System.out.println("PsWorkAreaManager.uiCloseWorkspaceRequestedByUser (shouldn't get here)");
    }
    
    /**
     * Does nothing if the UI is already in the target frame. Otherwise it detaches the UI and then
     * maps and presents it in pfm. Example: a UI that is the only one in secondary frame F, moved
     * to the main frame, makes removeUIFromFrame close and unregister F before the UI is shown in
     * the main frame.
     */
    public void uiMoveRequestedByUser(IPsUIContext ui, PsFrameManager pfm) {
        PsFrameManager fm = getFrameManagerList().get(ui);
        
        if (fm != pfm) {
            removeUIFromFrame(ui);
            getFrameManagerList().add(ui, pfm);
            pfm.present(ui);  
        }
    }  
    
    public void uiPresentRequestedByUser(IPsUIContext ui) {
        present(ui);
    }
    
    public void unregistered() {
    }
    
    //-----------------------------------------------------------------
    // This class maintains the linkage between the UI and frame manager
    // 
    
    private class UIFrameMap  {
        /**
         * Keeps two Hashtables consistent: UI to frame manager, and frame manager to its set of
         * UIs. Hashtable rejects null keys and values, so neither argument may be null.
         */
        public UIFrameMap() {
        }
        
        public void add(IPsUIContext ui, PsFrameManager fm) {
            uiToFrameMap_.put(ui, fm);
            get(fm).add(ui);
        }
        
        /**
         * Registers a frame with an empty UI set without replacing the set of a frame already
         * known.
         */
        public void add(PsFrameManager fm) {
            if (!frameToUISetMap_.containsKey(fm)) 
                frameToUISetMap_.put(fm, new HashSet());
        }
        
        public PsFrameManager get(IPsUIContext ui) {
            return (PsFrameManager)uiToFrameMap_.get(ui);
        }
        
        /**
         * Never returns null; an unknown frame is given a new empty set, which is also stored.
         */
        public Set get(PsFrameManager fm) {
            Set uis = (Set)frameToUISetMap_.get(fm);
            if (uis == null) {
                uis = new HashSet();
                frameToUISetMap_.put(fm, uis);
            } 
            
            return uis;
        }
        
        public void remove(IPsUIContext ui) {
            PsFrameManager fm = get(ui);
            if (fm != null)
                get(fm).remove(ui);
            uiToFrameMap_.remove(ui);
        }
        
        /**
         * Unmaps every UI of the frame and then drops the frame itself.
         */
        public void remove(PsFrameManager fm) {
            Set uis = get(fm);
            if (uis != null) {
                Iterator uiIter = uis.iterator();
                while (uiIter.hasNext()) 
                    uiToFrameMap_.remove(uiIter.next());
            }
            
            frameToUISetMap_.remove(fm);
        }        
        
        /**
         * Returns a live view of the map's keys, so callers that close or move UIs while iterating
         * must copy it first.
         */
        public Set getUIs() {
            return uiToFrameMap_.keySet();
        }
        
        public Set getFrameManagers() {
            return frameToUISetMap_.keySet();
        }
        
        public boolean contains(IPsUIContext ui) {
            return uiToFrameMap_.containsKey(ui);
        }
        
        private Hashtable uiToFrameMap_ = new Hashtable(); 
        private Hashtable frameToUISetMap_ = new Hashtable(); // key=fm val=uis        
    }  
    
    
    /**
     * Carries the manager that failed to initialize together with the failure message.
     */
    public static class InitializationException extends TMException {
        private final PsWorkAreaManager workAreaManager;   
        public InitializationException(PsWorkAreaManager mgr, String name) {
            super(name);
            workAreaManager = mgr;
        }
    } 
    
    /**
     * Thread that presents one UI and lets the calling thread block until that same UI instance,
     * compared by reference, is reported closed.
     */
    private static class Presenter extends Thread implements IPsUIContextListener {
        private final PsWorkAreaManager workAreaManager;
        private final IPsUIContext ui_;
        private boolean stillWaiting_;
        
        public Presenter(PsWorkAreaManager mgr, IPsUIContext ui) {
            workAreaManager = mgr;
            stillWaiting_ = true;
            ui_ = ui;
            mgr.addUIContextListener(this);
        }
        
        /**
         * Running off the event thread, present re-posts itself there and this thread ends at
         * once; waiting happens only in waitUntilClosed.
         */
        public void run() {
            workAreaManager.present(ui_);
        }
        
        public synchronized void uiClosed(IPsUIContext ui) {
            if (ui == ui_) {
                stillWaiting_ = false;
                notifyAll();
            }
        }
        
        /**
         * Loops until uiClosed clears the flag, so spurious wakeups and interrupts, which are
         * swallowed, only resume waiting. The listener is removed after the wait.
         */
        public synchronized void waitUntilClosed() {
            while (stillWaiting_) {
                try {
                    wait();
                } 
                catch (InterruptedException ie) { }
            }
            
            workAreaManager.removeUIContextListener(this);
        }
    }    
    
    /**
     * Builds the numbered list of open UIs at the bottom of the window menu each time it opens,
     * and removes it when the menu hides. Each item's action command is its number, and uis_ maps
     * that number back to the UI.
     */
    private class UIMenuListener implements ActionListener, PopupMenuListener {

        private List menuItems_ = new LinkedList();
        private Map uis_ = new HashMap();  // key integer v=ui

        private IPsUIContext checkedItem_ = null; //  like radio group 
        
        public UIMenuListener() {
        }
    
        // ActionListener implementation
        public void actionPerformed(ActionEvent ae) {
            IPsUIContext ui; 
            try {
                // A command that is not an integer is only traced. A number with no UI recorded
                // for it does nothing.
                Integer index = new Integer(ae.getActionCommand());
                ui = (IPsUIContext)uis_.get(index);
                
                if (((IGate) Loggers.Trace).isLogging())
                    Loggers.Trace.text(TMConstants.RAS_DEBUG1, 
                                       CLASS_NAME+"."+"UIMenuListener", 
                                       "actionPerformed", 
                                       "actionCommand="+ae.getActionCommand()+" ui="+ui);

                if (ui != null) 
                    present(ui);   
                
            } catch (NumberFormatException nfe) {
                if (((IGate) Loggers.Trace).isLogging())
                    Loggers.Trace.text(TMConstants.RAS_ERROR, 
                                       CLASS_NAME+"."+"UIMenuListener",
                                       "actionPerformed", 
                                       "actionCommand wasn't a numbered item ae="+ae);
            }
            
        }

        /**
         * The label comes from text bundle entry "s3258" with the number and the UI's title. Only
         * one UI, the last one activated or presented, shows as selected.
         */
        public JCheckBoxMenuItem createMenuItem(IPsUIContext ui, int index) {
            
            String itemlabel = TMServices.getTextBundle().getText("s3258", 
                                                        				new StringBuffer().append("").append(index).toString(), 
                                                        				ui.getTitleContribution().getText());
        
            JCheckBoxMenuItem item = new JCheckBoxMenuItem(itemlabel);
            item.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0,4,0,0), item.getBorder()));

            item.setActionCommand(String.valueOf(index));
            item.addActionListener(this);
            item.setSelected(checkedItem_==ui);
                
            // Items 1 to 9 get their digit as mnemonic. For example, index 3 gives the char '3',
            // code 51, which equals KeyEvent.VK_3. Items 10 and above get none.
            if (index < 10)
                item.setMnemonic((int)(new StringBuffer().append("").append(index).toString().charAt(0)));
                
            return item;
        }

        public void setCheckedItem(IPsUIContext checkedItem) {
            checkedItem_ = checkedItem;
        }
        
        //
        // PopupMenuListener implementation
        //
        protected void removeItems(PopupMenuEvent pme) {
            Container c = pme.getSource() instanceof JComponent? (JComponent)pme.getSource() :  null;
            int index = 0;
        
            if (c == null) 
                return;

            Iterator menuItemI = menuItems_.iterator();
            
            while (menuItemI.hasNext()) {
                c.remove((Component)menuItemI.next());
                menuItemI.remove();
                uis_.remove(new Integer(index));
            }
        }
        
        public void popupMenuCanceled(PopupMenuEvent pme) {
            removeItems(pme);
        }

        public void popupMenuWillBecomeInvisible(PopupMenuEvent pme) {
            removeItems(pme);
        }

        /**
         * Builds only when nothing from a previous opening remains, so items are not duplicated. A
         * separator is added only if at least one UI exists. Only UIs in the frame map are listed,
         * in the order the Hashtable yields them, numbered from 1.
         */
        public void popupMenuWillBecomeVisible(PopupMenuEvent pme) {
            Iterator uis = getFrameManagerList().getUIs().iterator();

            JComponent jc = pme.getSource() instanceof JComponent? (JComponent)pme.getSource() :  null;
            
            if (menuItems_.isEmpty() && jc != null) {
                if (uis.hasNext()) {
                    JSeparator js = new JSeparator();
                    jc.add(js);
                    menuItems_.add(js);
                }
                
                int index = 1;
                while (uis.hasNext()) {
                    IPsUIContext ui = (IPsUIContext)uis.next();
                    // create the menu item for this ui
                    JCheckBoxMenuItem jmi = createMenuItem(ui, index);
                    jc.add(jmi);
                    menuItems_.add(jmi);
                    uis_.put(new Integer(index), ui);  // help find ui for action listener
                    index++;
                }
                jc.revalidate();
            }
        } 
        
    } 
    
    /**
     * Tracks only which UI is checked in the window menu. Items themselves are built when the
     * popup opens, and removeMenuItem clears the check whatever UI it is given.
     */
    private class  UIMenuManager {
        
        private UIMenuListener listener_ = null;
        
        public UIMenuManager() {
        }
        
        public void createMenuItem(IPsUIContext ui) {
            getMenuListener().setCheckedItem(ui);
        }

        public void removeMenuItem(IPsUIContext ui) {
            getMenuListener().setCheckedItem(null);  // do this when removed
        }
        
        public UIMenuListener getMenuListener() {
            if (listener_ == null)
                listener_ = new UIMenuListener();
            return listener_;
        }  
    } 

    /**
     * Closes every window without confirmation dialogs, so no UI can veto, and fires no property
     * change.
     */
    private final class SessionLostHandler implements Runnable {
        private String hostname_;
        
        public void setHostname(String hostname) {
            hostname_ = hostname;
        }
    
        public void run() {
        	System.out.println("Session Lost");
            closeApplication(false, null);  // no user dialogs, no exit property fired
        }
    };
    
    /**
     * Shared by every manager instance. It holds the open non-modal dialogs, keyed by title, and
     * close paths remove entries using the dialog's title.
     */
    public static Hashtable getNonModalDialogTable() {
    	return nonModalDialogTable;
    }
}
