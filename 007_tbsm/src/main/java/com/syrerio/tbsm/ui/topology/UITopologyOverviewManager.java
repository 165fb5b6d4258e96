package com.syrerio.tbsm.ui.topology;

import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIDialog;
import com.syrerio.tbsm.ui.dialogs.UITopologyOverviewDialog;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.view.UITopologyView;
import com.syrerio.tbsm.ui.view.UIView;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;
import com.syrerio.tbsm.ui.wam.PsWorkAreaManager;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

/**
 * This class manages view (and tab) interaction with the topology overview window.
 * These interactions include activating and deactivating the overview window.
 */

public class UITopologyOverviewManager implements IPsFrameServices.IUIContextListener, MessageConstants, PropertyChangeListener, WindowListener { 
    
	private static final String COPYRIGHT =
		"\n\n" + 
		"Licensed Materials - Property of Example Co." + "\n" +
		"5724-C51" + "\n" +
		"(C) Copyright by Example Co. 2001, 2003.  All rights reserved." + "\n\n" +
		"US Government Users Restricted Rights - Use, duplication, or" + "\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Co." + "\n\n";
	
    private UIDialog dialog_ = null;
    private UITopologyOverviewDialog overview_ = null;
        
    private IPsFrameServices frameManager_ = null;    
    private IPsUIContext activeUI_ = null;
    
    private boolean overviewPresented_ = false;
    private boolean ignorePreference_ = false;
    private boolean overviewPreference_ = false;
    private boolean overviewActionState_ = false;
    private boolean ignoreContextEvent_ = false;
            
    private int activeContexts_ = 0;
    
    private TMPreferences prefs_ = null;
            
    /**
     * Creates the overview manager.
     */
    public UITopologyOverviewManager(UITopologyOverviewDialog overview, IPsFrameServices frameManager) {
            
        // Validate assumptions
        TMAssert.notNull(overview, "Overview is null");
        TMAssert.notNull(frameManager, "Frame manager is null");
            
            
        // setOverviewActionState runs here, before frameManager_ and overview_ are assigned. It
        // uses only prefs_ and the application manager's view list.
        try {
            
            prefs_ = TMServices.getServices().getPreferences();
            
            // Boolean parsing is true only for "true", ignoring case. Any other stored text turns
            // the action off.
            setOverviewActionState(
				new Boolean(
					prefs_.getPreference(
						"show_navigation", 
						TMPreferences.WS_TOPO_SHOW_NAVIGATION_DEFAULT)));

            // The listener is registered after the initial state is written, so a change event
            // from that write cannot reach propertyChange.
            prefs_.addPropertyChangeListener(this);
        } catch (TMException e) {

        }

        frameManager_ = frameManager;            

        // Listen for UI context changes
        frameManager_.addUIContextListener(this);
            
        overview_ = overview;    
                    
    }
            
    /**
     * Shows the overview for the active UI context if it is a topology view,
     * otherwise hides the overview.
     */
    public void updateOverviewForActiveUIContext() {
            
        // View type 4 is a topology view
        if (activeUI_ instanceof UIView && ((UIView)activeUI_).getViewType() == TMConstants.VIEWTYPE_TOPOLOGY) {
                        
            // Block preference to show over view
            ignorePreference_ = true;
                            
            // Cast Display Service to the correct interface                
            UITopologyView view = (UITopologyView)((UIView)activeUI_).getViewPane();
            
            // An unchecked action leaves the overview as it is; it is not hidden here.
            if (isOverviewActionChecked()) {
			
				// Nothing in this class clears ignorePreference_. After the first topology view
				// activates, propertyChange no longer applies show_navigation changes.
				activateOverview(view, activeUI_);   	

				((UIView)activeUI_).show();
 
            }
            
                       
        } else {
            
            deactivateOverview();
        }
            
    }
    
    /**
     * Activate the overview of the given topology view.
     * Present the overview window for the first time,
     * then reuse it for all subsequent activations.
     */
    public void activateOverview(UITopologyView view, IPsUIContext UIContext) {
            
        // Update the overview title
        updateTitle();          
        
        // Remove the current overview (if any) and replace it with the new one.
        overview_.removeContent();
        overview_.setContent(view.getOverviewContribution());
                    
        // The dialog is presented once and then reused. It is presented again only after it has
        // closed. presentNonModal must register it under overview_'s identifier before the lookup.
        if (dialog_ == null || dialog_.isClosed()) {
			
            TMServices.getServices().getWorkAreaManager().presentNonModal(overview_);            
		    dialog_ = (UIDialog)PsWorkAreaManager.getNonModalDialogTable().get(overview_.getIdentifier());
            // The listener is attached to each newly presented dialog so that windowClosed can
            // turn the action off.
            dialog_.addWindowListener(this);                                	            
			overviewPresented_ = true;
                            
        }
    
		// Properly size the dialog when the overview switches between tabs
        dialog_.pack();
            
        if (!dialog_.isShowing()) {
            dialog_.show();
        }
	    
    }

    /**
     * If the overview window has been presented,
     * blank and hide it.
     */
    public void deactivateOverview() {
            
        // overviewPresented_ guards against dialog_ being null. It is never reset, so after a
        // close the old dialog is hidden again, which does no harm.
        if (overviewPresented_) {
		
			// Blank the overview
			overview_.removeContent();
		    
		    if (dialog_.getHelpAreaManager() != null) {
				dialog_.getHelpAreaManager().closeHelp();
			}

		    dialog_.hide();	    
		} 
		
    }
    
    /**
     * Sets the overview action's state and shows or hides the overview
     * accordingly.
     */
    public void setOverviewState(boolean state) {
		setOverviewActionState(state);
            
		if (state) {

			updateOverviewForActiveUIContext();        
            
		} else {

			deactivateOverview();
                
		}
    }
    
    /**
     * Sets the overview action's state, stores it as a preference and
     * updates the overview action in each view window.
     * @param state boolean
     */
    public void setOverviewActionState(boolean state) {
        
		UITopologyView viewPane = null;
		Iterator iterator = UITopologyApplicationManager.getApplicationManager().getViewList().iterator();
	
            overviewActionState_ = state;
            
            // The state is stored as "true" or "false" under the same key the constructor and
            // propertyChange read.
            prefs_.setPreference("show_navigation", "" + overviewActionState_);

		while (iterator.hasNext()) {
	
			// Get view window
			viewPane = (UITopologyView)iterator.next();
		
			// Update the overview action
			if (viewPane.getAction("s4005").isChecked() != state) {
				viewPane.getAction("s4005").setChecked(state);		
			}
        
		}    
	}

    
    /**
     * Return the overview action's state.
     * @return boolean
     */
    public boolean isOverviewActionChecked() {
        return overviewActionState_;
    }    
    
	/**
	 * Updates the title of the overview window.
	 */	
    public void updateTitle() { 

        String newText = null;
        String rootName = null;                
		
		// The title is updated only for UIView contexts; any other context leaves the previous
		// title.
		if (activeUI_ instanceof UIView) {
		    		    
			// Get the root TMResource reference
			TMResource root = ((UIView)activeUI_).getRootResource();
			
			// If root not null, get the root name
			if (root != null) {    
		      rootName = root.getName();            
			} else {
				// A missing root gives an empty name, so the title key and label patterns still
				// receive a string.
				rootName = "";
			}
            
			//	If root name is the same as the Business Service Console (BUSC),
			// then get the localized BUSC name and bypass the following logic				
			if (rootName.equals("BUSC")) {
				rootName = TMServices.getTextBundle().getText("s703"); 
            } else {
			    
				// Check if a titlekey is mapped to this view
				String keyText = ((UIView)activeUI_).getViewProperties().getTitleKey();
			            
				if (keyText != null) {
					rootName = TMServices.getTextBundle().getText(keyText, rootName);
				} else {
					// Check if the view has an associated action label
					String labelText = ((UIView)activeUI_).getViewModel().getLabelText();
					if (labelText != null) {
						rootName = TMServices.getTextBundle().getText("s1743", labelText, rootName);
					} 
				}			
            }
            
			// Get the full overview name
            newText = TMServices.getTextBundle().getText("s1743", rootName, TMServices.getTextBundle().getText("s4100"));
                
            overview_.getTitleContribution().setText(newText);
			
		} 
        
    }
    
    
    /**
     *	Called when a display service is added.
     */
    public void contextAdded(IPsUIContext UIContext) {
        
        TMAssert.notNull(UIContext, "Display context is null");
        // This counts open contexts; contextRemoved hides the overview when the count returns to
        // zero.
        activeContexts_++;
        
    }
            
    
    /**
     * Called when a display service is activated.
     */
    public void contextActivated(IPsUIContext UIContext) {
        
        TMAssert.notNull(UIContext, "Display context is null");            
        
        // Reactivating the current context is ignored, so the overview is not rebuilt for it.
        if (UIContext != activeUI_) {
        
            activeUI_ = UIContext;
                
            updateOverviewForActiveUIContext();
                
        }
        
    }
            
            
    /**
     * Called when a contents service is deactivated.
     */
    public void contextDeactivated(IPsUIContext UIContext) {
    
        TMAssert.notNull(UIContext, "Display context is null");
                
    }

    /**
     * Called when a contents service is removed.
     */
    public void contextRemoved(IPsUIContext UIContext) {
        
        TMAssert.notNull(UIContext, "Display context is null");                    
        activeContexts_--;
                
        if (activeContexts_ == 0) {
                    
            // The overview is hidden before the active context is cleared, while it still shows
            // that context's content.
            deactivateOverview();
                
        }
                
        if (UIContext == activeUI_) {
        
            // Clearing this means the next activation of any context, even the same one, passes
            // the check in contextActivated.
            activeUI_ = null;
                
        }
        
    }
        
    /**
     * Listen for changes to the overview preference.
     */
    public void propertyChange(PropertyChangeEvent event) {
            
        Iterator iterator = UITopologyApplicationManager.getApplicationManager().getViewList().iterator();
            
        String property = event.getPropertyName();                
            
        // If the navigation preference changed and it is not blocked, then reset overview            
        if (!ignorePreference_) {
        
            if (property.equals("show_navigation")) {
                // The new value is expected to be a String. Anything other than "true", ignoring
                // case, turns the action off.
                setOverviewActionState(new Boolean((String)event.getNewValue()).booleanValue());
            }
			
        }            
                
    }
    
    /**
     * Called when the window is being activated.
     */
    public void windowActivated(WindowEvent event){

    }
        
    /**
     * Called when the window is being deactivated.
     */
    public void windowDeactivated(WindowEvent event){

    }
        
    /**
     * Called when the window is being iconified.
     */
    public void windowIconified(WindowEvent event){

    }
        
    /**
     * Called when the window is being de-iconified.
     */
    public void windowDeiconified(WindowEvent event){

    }
        
    /**
     * Called when the window state is opened.
     */
    public void windowOpened(WindowEvent event){

    }
        
    /**
     * Called when the window state is closing.
     */
        public void windowClosing(WindowEvent event){

    }
        
    /**
     * Called when the window state is closed.
     */
    public void windowClosed(WindowEvent event){

        // A user closing the overview unchecks the action in every view and stores false. The next
        // activation presents a new dialog because isClosed is true.
        setOverviewActionState(false);
            
    }
            
}
