package com.syrerio.tbsm.ui.workspace;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMCredentials;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMFeature;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMMenuItem;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewContent;
import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.common.TMWorkspace;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.topology.UITopologyApplicationManager;
import com.syrerio.tbsm.ui.view.UICommonView;
import com.syrerio.tbsm.ui.view.UIHyperView;
import com.syrerio.tbsm.ui.view.UIOpenSelections;
import com.syrerio.tbsm.ui.view.UIRestorableView;
import com.syrerio.tbsm.ui.view.UITreeView;
import com.syrerio.tbsm.ui.view.UIView;
import com.syrerio.tbsm.ui.view.UIViewPane;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;
import com.syrerio.tbsm.ui.wam.PsFrameManager;
import com.syrerio.tbsm.ui.wam.PsTitledConsolePane;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * The workspace manager is used to manage a workspace and its work area.
 * It is responsible for managing the workspace state. This object listens to the IPsFrameService
 * to determine when UIs are created and destroyed. 
 * 
 */
public class PsWorkspaceManager implements IPsFrameServices.IUIContextListener, PsWorkspaceArea.IListener, TMConstants, MessageConstants
{	
//---------------------------------------------------------------------------

/** Copyright notice.
 */
private static final String COPYRIGHT =
	  "\n\nLicensed Materials - Property of Example Vendor"
	+ "\n5724-C51"
	+ "\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved."
	+ "\n\nUS Government Users Restricted Rights - Use, duplication, or"
	+ "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor."
	+ "\n\n";
	
/** The name of the class.
 */
private static final String CLASS_NAME = PsWorkspaceManager.class.getName();

/** Requests that a new workspace be created.
 */
public static final String PROPERTY_WORKSPACE_NEW = "workspace_new";

/** Indicates that the workspace has changed
 */
public static final String PROPERTY_WORKSPACE_CHANGED = PROPERTY_WORKSPACE_NEW;

/** Indicates that a workspace has been saved.
 */
public static final String PROPERTY_WORKSPACE_SAVED = "workspace_saved";

/** ViewModel class name suffix for topology View.
 */
public static final String VIEWMODEL_NAMESUFFIX_TOPOLOGYVIEW = ".VMGetTopologyView";

//---------------------------------------------------------------------------

// Supports the dispatching of property change events.
private final PropertyChangeSupport pcs_ = new PropertyChangeSupport(this);

// The work area used to layout the workspace.
private final PsWorkspaceArea workspaceArea_;

// The services of the main console frame.
private final IPsFrameServices frameSvcs_;

// All of the UIs that can be preserved in a workspace.  At creation, this will 
// be empty if no UIs are created.
private List restorableViews_ = null;

//the workspace data of this manager
private TMWorkspace workspace_ = null;

//---------------------------------------------------------------------------

/**
 * Establishes the manager ready to listen for and dispatch UI events.
 * 
 * @param interiorPane - the content pane to be managed.
 * @param frameSvcs - an instance of the console framework with access to services.
 	 */
public PsWorkspaceManager(PsTitledConsolePane interiorPane, IPsFrameServices frameSvcs)
{
	frameSvcs_ = frameSvcs;

	// add ourselves as a context listener
	frameSvcs_.addUIContextListener(this);	
	// The work area is told whether this manager serves the main frame, and it reports back to
	// this manager as its listener.
	workspaceArea_ = new PsWorkspaceArea(interiorPane, this, frameSvcs_.isMainFrame());
}

/**
 * Set the welcome screen visible and all of the views invisible.
 */
public void showWelcome() 
{
	workspaceArea_.showWelcome();
}

/**
 * Adds a listener for any property changes.
 * 
 * @param listener - The property change listener to be added.
 */
public void addPropertyChangeListener(PropertyChangeListener listener)
{
	pcs_.addPropertyChangeListener(listener);
}

/**
 * Static utility to build a display name for a workspace
 * @param workspace
 * @return string to display to user
 */
public static String buildDisplayableWorkspaceName(TMWorkspace workspace)
{
	String displayName = null;
	
	// A missing or empty name still goes through the s1721 text, with an empty argument.
	if (workspace==null || workspace.getName()==null || workspace.getName().length()==0)
		displayName = TMServices.getTextBundle().getText("s1721","");
	else
		displayName = TMServices.getTextBundle().getText("s1721",workspace.getName());
		
	return displayName;
}

/**
 * Moves all the views to a cascaded layout.
 */
public void cascadeWindows() 
{
	workspaceArea_.cascadeWindows();
}

/**
 * Close this workspace only.  Note that this does not perform any cleanup on
 * the views.  The call can be cancelled by the user when prompted.
 */
public void closeWorkspace() 
{
	if( Loggers.Trace.isLogging() )
		Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "closeWorkspace");
	
	// This works on a copy of the list, so closing views cannot disturb the loop if the list
	// changes meanwhile.
	Object [] views = getRestorableViews().toArray();
	if( (views != null) && (views.length > 0) )
	{
		// Without a prompt, just close.
		int ret = 1;
		// The starting value 1 means "close without saving". When operators may not save
		// workspaces and the user is an operator, there is no prompt and the views simply close.
		boolean promptUser = true;
		
		// check if admin restricted saving workspace by adding extra security for operators.
		if (TMFeature.isPreventSaveWorkspaceForOperatorsEnabled() && TMServices.getServices().getCredentials().isOperator(true))
			promptUser = false;
		
		if (promptUser)
		{
			// The frame services must be a PsFrameManager here, because the dialog needs its
			// JFrame as parent.
			ret = UIMessageBox.showCloseWorkspaceWarningMessage(((PsFrameManager)frameSvcs_).getJFrame());
		}
		
		// save workspace before closing, and keep the views if the save did not complete
		if ( ret == 0 && !saveWorkspace() )
			ret = 2;
		// 2 means cancel, 0 means save first
		if( ret != 2 )
		{
						
			// Need to close internal views.
			for( int i = 0; i < views.length; i++ )
			{
				// The views are closed but not disposed. Afterwards the current workspace is
				// replaced by an unnamed one, which fires PROPERTY_WORKSPACE_CHANGED.
				Object obj = views[i];
				if( obj instanceof UIRestorableView )
					((UIRestorableView) obj).close(); // do not dispose 
			}

			setWorkspace(new TMWorkspace(null));
		}
	}
	else
	{
		// no UI, then disable CloseWorkspace action
		workspaceArea_.showCloseButton(false);

		//destroy workspace but with no save confirmation, because there is none open
		setWorkspace(new TMWorkspace(null));
		
		// transfer focus to Navigation Tree so that Open Selections will be enabled.
		PsFrameManager frameManager = TMServices.getServices().getWorkAreaManager().getMainFrameManager();
		// With no views open, focus goes back to the navigation tree, but only if it is visible,
		// so that Open Selections is enabled again.
		if (frameManager.getUIConsoleFrame().getNavigationAreaPane().isVisible())
			frameManager.getUIConsoleFrame().getNavigationAreaPane().setFocusShown(true); 	// transfer focus to NavArea	
	}

	if( Loggers.Trace.isLogging() )
		Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "closeWorkspace");
}

/**
 * The callback given when a workspace element represented by an UI context gains 
 * the user focus.  This implementation ensure the element is at the front of the work area and 
 * is no longer minimized.  
 * 
 * @param context - the context active window associated with the context that gained 
 * 		the user focus.
 */
public void contextActivated(IPsUIContext context)
{
	workspaceArea_.makeCurrent(context);	

	// ensure color scheme on the just activated view is correct
	UIWorkspaceElement element = getWorkspaceElement(context);
	// The focus color is restored only for a visible, selected element, and it goes on whichever
	// view getCurrentFocusedView finds first.
	if (element.isSelected() && element.isVisible())
	{
		UIView view = getCurrentFocusedView();
		if (view!=null)
			enableFocusSelectionColor(view);
	}
}

/**
 * The callback notified when an UI is added to the frames work area.
 * 
 * @param context - the context active window associated with the context that was added
 * to the work area. 
 */
public void contextAdded(IPsUIContext context)
{
	UIWorkspaceElement element = new UIWorkspaceElement(context, frameSvcs_);
	// Only add restorable UIs to the workspace for a level.  Other
	// UIs can be added, but they are not part of any named workspace.
	if( context instanceof UIRestorableView )
	{
		// Make sure the element has the correct size.
		UIRestorableView view = (UIRestorableView) context;
		TMViewProperties props = view.getViewProperties();
		
		// size
		Dimension size = props.getSize();
		// Stored size and location win. Without them, the work area supplies its preferred values.
		if( size != null)
			element.setSize(size); 		
		else	
			element.setSize(workspaceArea_.getPreferredWorkspaceElementSize()); 
		
		// location
		Point point = props.getLocation();
		if (point!=null)
			element.setLocation(point); 	
		else if (getWorkspace()!=null)
			element.setLocation(workspaceArea_.getPreferredWorkspaceElementLocation());
		
		// Add the frame
		workspaceArea_.addWorkspaceElement(element);
		
		// Set the minimize (1) or maximized (2) state if appropriate
		int state = props.getWindowState();
		// State 1 iconifies and state 2 maximizes, the coding written by saveWorkspace. This
		// happens after the element is added. A veto leaves the element in its normal state.
		try {
			switch( state )
			{
				case 1:
					element.setIcon(true);
					break;
				case 2:
					element.setMaximum(true);
					break;
				default:
					break;
			}	 
		}
		catch( PropertyVetoException ignore ){}
	}
	else // only maximize non restorable elements
	{
		// Non-restorable UIs are always shown maximized. They never enter the restorable list, so
		// they are never saved with a workspace.
		workspaceArea_.addWorkspaceElement(element);
		
		try {
			element.setMaximum(true);
		}
		catch( PropertyVetoException ignore) {}
	}
}

/**
 * The callback notifying that some context associated win the work area no longer has
 * the user focus.  This implementation turns off the focus selection color of the matching
 * view and deselects its element.
 * 
 * @param context - the context active window associated with the context that is being 
 * 		deactivated.
 */
public void contextDeactivated(IPsUIContext context)
{
	UIWorkspaceElement element = getWorkspaceElement(context);
	// An invisible element means its window has already closed, so there is nothing to deselect.
	if (element.isVisible())	// last window may already be closed
	{
		UIRestorableView view = null;
		// if the view associated with this element is not found in the UI List,
		// then do nothing
		Iterator i = getRestorableViews().iterator();
		while (i.hasNext())
		{
			view = (UIRestorableView)i.next();
			UIWorkspaceElement workspaceElement= getWorkspaceElement(view);
			if (workspaceElement.equals(element))
			{	
				try 
				{
					if (view!=null)
					{
						UIView uiView = (UIView)view;
						if (uiView!=null)
						{
							disableFocusSelectionColor(uiView);
							// If the deselect is vetoed, the color is already off but the element
							// stays selected.
							element.setSelected(false);
						}
					}
					break;
				} 
				catch (PropertyVetoException e) { }
			}
		}
	}
}

/**
  * The callback notified when a UI is removed from the frames work area.
  * 
  * @param context - the context active window associated with the context that was removed
  * from the work area. 
  */
public void contextRemoved(IPsUIContext context)
{
	if (Loggers.Trace.isLogging())
		Loggers.Trace.entry(263296L, CLASS_NAME, "contextRemoved", "ui=" + context);

	if( context != null )
		workspaceArea_.removeContext(context);
	
	//if this is a view, then clean-up the UI view registry
	Object [] objs = getRestorableViews().toArray();
	boolean notFound = true;
	// The search uses identity, so only this exact view is closed, without being disposed. The
	// close button is hidden once no restorable views remain.
	for( int i = 0; ((i < objs.length) && notFound); i++ )
	{
		// A view that has been closed should be removed from the workspace.
		Object obj = objs[i];
		if(obj == context)
		{
			((UIRestorableView) obj).close(); // do not dispose at this point
			notFound = false;
		}
	}
	getRestorableViews().remove(context);
	
	//if no more UI, then disable CloseWorkspace action
	if (getRestorableViews().size()==0)
		workspaceArea_.showCloseButton(false);

	if( Loggers.Trace.isLogging() )
		Loggers.Trace.exit(263424L, CLASS_NAME, "contextRemoved");
}

/**
 * Tracks non-modal views that are contained within the work area.  These are a superset
 * of views that are saved to a workspace.
 * @return List of UIRestorableView
 */
protected List /*of UIRestorableView*/ getRestorableViews()
{
	// The list is created lazily and this method never returns null.
	if( restorableViews_ == null )
		restorableViews_ = new ArrayList();
	
	return restorableViews_;
}

/**
 * Notify all the open views to update their Debug Mode.
 */
public void updateDebugMode() 
{
	List /*<UIRestorableView>*/ views = getRestorableViews();
	Iterator it = views.iterator();
	while (it.hasNext())
	{
		UIRestorableView view = (UIRestorableView) it.next();
		view.updateDebugMode();
	}		
}

/**
 * @return the workspace data for this manager.
 */
public TMWorkspace getWorkspace() 
{
	// The manager never hands out a null workspace. Before any is set, this is an unnamed empty
	// one.
	if( workspace_ == null )
		workspace_ = new TMWorkspace(null);

	return workspace_;
}

/** 
 * Obtain the runtime information associated with the workspace.
 * @param context - The user interface context to be queried.
 * @return the graphical information that is keyed by the context.
 */
public UIWorkspaceElement getWorkspaceElement(IPsUIContext context)
{
	return workspaceArea_.getWorkspaceElement(context);
}

/**
 * Checks to see if a workspace exists in the TDS
 * @param wsName the name of the workspace to check
 * @return boolean true if workspace exists, false if it doesn't. 
 */
public static boolean isWorkspaceExists(String wsName)
{
	boolean exists = false;
	try
	{
		// Any failure is reported and treated as "does not exist", so callers fall back to the
		// welcome screen.
		exists = TMServices.getServices().getServerAccess().getWorkspaceManager(TMServices.getServices().getCredentials()).doesWorkspaceExist(wsName);
	}
	catch (Exception e)
	{
		TMExceptionHandler.getDefaultHandler().handleException(e, "Error checking for workspaces");
	}
	return exists;
}

/**
 * Forwards a drag state change to the frame services.
 */
public void notifyDragStateChange(boolean dragging)
{
	frameSvcs_.notifyDragStateChange(dragging);
}

/**
 * @param name workspace to check
 * @return true if specified workspace is the default workspace for the logged in user
 */
private boolean isDefaultWorkspace(String name)
{
	UIOpenSelections openSelections = new UIOpenSelections();
	boolean isDefaultWS = false;
	// This is true only when auto-open is on, a workspace is selected, and its stored full name
	// equals the given name exactly.
	if( openSelections.isOpenBypass() ) 
		if(openSelections.isOpenWorkspace() && openSelections.getWorkspaceName() != null) 
			if(openSelections.getWorkspaceName().equals(name)) 
				isDefaultWS = true;	

	return isDefaultWS;
}

/**
 * Opens default workspace for the logged in user if workspace exists, if not then
 * shows the welcome screen
 */
public void openDefaultWorkspace()
{
	UIOpenSelections openSelections = new UIOpenSelections();
	
	// Auto opened workspaces are referred to by their fullName.
	if( openSelections.isOpenBypass() && openSelections.getWorkspaceName() != null )
	{
		if(isWorkspaceExists(openSelections.getWorkspaceName()))
		{
			try
			{
				// This forces the workspace branch of openSelection, whatever else the stored
				// selection holds.
				openSelections.setOpenWorkspace(); // Set the Open Selections to Open Workspace
				openSelection(openSelections); // open default workspace
			}
			catch (TMException x)
			{
				TMExceptionHandler.getDefaultHandler().handleException(x, "openSelection failed");
			}				
		}
		else
		{
			showWelcome();
			// The missing workspace is named by the part taken from its full name, and the welcome
			// screen stays visible.
			UIMessageBox.showMessage(((PsFrameManager)frameSvcs_).getJFrame(), "GTMJC0562E", TMServices.getTextBundle().getText("GTMJC0562E", TMWorkspace.extractWorkspaceFromFullName(openSelections.getWorkspaceName())), 0);
		}
	}
	else
		showWelcome();
}

/**
 * opens selection from Open Selections dialog
 * @param openSelections - contains selection information
 */
public void openSelection(UIOpenSelections openSelections) throws TMException
{
	if( Loggers.Trace.isLogging() )
		Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "openSelection");

	// check for workspace selection first
	if(openSelections.isOpenWorkspace())
	{
		// check if closing the current workspace first
		if(openSelections.isCloseExistingWorkspace())
		{
			// Opening goes ahead even if the user cancels the close prompt, and any views still
			// open stay in the work area.
			closeWorkspace();
		}
		String workspaceName = openSelections.getWorkspaceName();
		TMWorkspace workspace = null;
		
		try
		{
			workspace = TMWorkspace.getWorkspaceManager().getWorkspace(workspaceName, TMServices.getServices().getCredentials());
		}
		catch(RemoteException re)
		{
			// A remote failure is turned into a TMException that names the server host.
			throw new TMException(re, "GTMJC0511E", TMServices.getServices().getServerHostName());
		}

		// open workspace
		setWorkspace(workspace);
	}
	else if(openSelections.isOpenLOB())
	{
		TMResourceKey res = new TMResourceKey(openSelections.getLOBID());
		openView(new TMResource(res.getId(), res.getCid()), 1, TMViewContent.getDefaultTreeViewModel());
	}
	else if(openSelections.isOpenPhysical())
	{
		openView(TMResource.getBUSCRoot(), 1, TMViewContent.getDefaultTreeViewModel());
	}
	
	if( Loggers.Trace.isLogging() )
		Loggers.Trace.exit(TMConstants.RAS_EXIT,  CLASS_NAME, "openSelection");
}

/** 
 * Opens/shows a view and adds it to the workspace being managed.
 * A view of the specified type can be visible at a time (for a specific resource).  Also, only one 
 * instance of that view is allowed on screen at a time.  If the view type and resource exist on 
 * screen, then the existing view will be shown and moved to the front.<p>
 * 
 * The method will wrap any resulting error in a TMException so it is easily handled. 
 * 
 * @param resource - the root resource of the view. A null indicates to use the
 * 			line of business root element.
 * @param type - the view type to display as defined by the view properties.
 * @param viewModel - the view class to use.
 * @return The view object contained by the UI Container.  This may return null if the UI
 * has not been successfully opened.
 */
public UIRestorableView openView(TMResource resource, int type, String viewModel) throws TMException
{
	// A null resource means the line-of-business root. The type is then forced to 1, whatever the
	// caller passed.
	if( resource == null ) 
	{
		resource = TMResource.getLOBCRoot();
		type = 1;
	}
	
	TMViewProperties props = new TMViewProperties(resource);
	props.setType(type);
	props.setViewClass(viewModel);
	return openView(props);
}

/**
 * Opens a view as described in the view properties.  If the view was previously opened,
 * then it will be shown again.  Otherwise, a new view is created.	
 * 
 * @param properties - the view properties that describe the view.
 * @return The view object contained by the UI Container.  This may return null if the UI
 * has not been successfully opened.
 */
public UIRestorableView openView(TMViewProperties properties) throws TMException
{
	if( Loggers.Trace.isLogging() )
		Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "openView", properties);
	
	TMResource resource = properties.getResource();
	int viewType = properties.getType();
	String viewModel = properties.getViewModel().getName();
	
	// in case auto titling, need to correctly auto title the TopologyView
	boolean isTopologyViewModel = viewModel.endsWith(VIEWMODEL_NAMESUFFIX_TOPOLOGYVIEW);
	int paramIndex = 0;
	String paramValue = null;
	if (isTopologyViewModel)
	{
		paramIndex = properties.getViewModel().getParameterIndex("ViewType");
		paramValue = properties.getParameter(paramIndex);
		
		String titleKey = UITopologyApplicationManager.getViewTitleKey(paramValue);
		if (titleKey!=null)
			properties.setTitleKey(titleKey);
	}

	UIRestorableView showView = null;

	//Search thru restorable view's to see if the view is already opened.
	//If it is, then just show it so it comes to the front and is not minimized.  Otherwise, 
	//create a brand new view container.
	Iterator itr = getRestorableViews().iterator();	
	
	// An open view is reused only when its resource, type and view model name all match. For a
	// topology model, its ViewType parameter must match as well. The loop stops at the first
	// match, so at most one view per combination is brought to the front.
	while ((showView==null)&&(itr.hasNext()))
	{
		try 
		{
			UIRestorableView view = (UIRestorableView)itr.next();
			TMViewProperties tmp = view.getViewProperties();
			if ((tmp.getResource().equals(resource)) && (tmp.getType() == viewType) && 
					(tmp.getViewModel().getName().equals(viewModel)))
			{
				// if a topology view, compare the parameters
				if (isTopologyViewModel)
				{
					String pValue = tmp.getParameter(paramIndex);
					if (pValue.equals(paramValue))
					{
						// topology view found
						showView = view;
					}
				}
				else
					showView = view;
			}
		} 
		catch( ClassCastException ex ) { TMExceptionHandler.getDefaultHandler().handleException(ex, "Invalid task list");}
	}	
	
	boolean newUI = false;
	if (showView==null)	
	{
		// check to see if topology view allowed
		boolean allowedToOpenThisViewModel = true;
		if (isTopologyViewModel)
		{
			UITopologyApplicationManager manager = UITopologyApplicationManager.getApplicationManager();
			if (!manager.isPlatformSupported())
			{
				allowedToOpenThisViewModel = false;
				if( Loggers.Trace.isLogging() )
					Loggers.Trace.text(TMConstants.RAS_ERROR, CLASS_NAME, "openView", "platform doesn't support topology");

				String name = resource.getName();
				// If the resource has no usable name, the message identifies it by cid and id
				// instead.
				if (name==null||name.trim().equals(""))
				{
					name = "cid: "+resource.getCid()+" id: "+resource.getId();
				}
				UIMessageBox.showMessage(((PsFrameManager)frameSvcs_).getJFrame(), "GTMJC0600E", TMServices.getTextBundle().getText("GTMJC0600E", name), 0);					
			}
			else if (!manager.isLayoutSupported())
			{
				allowedToOpenThisViewModel = false;
				
				if( Loggers.Trace.isLogging() )
					Loggers.Trace.text(TMConstants.RAS_ERROR, CLASS_NAME, "openView", "layout is not supported");
				
				String name = resource.getName();
				if (name==null||name.trim().equals(""))
				{
					name = "cid: "+resource.getCid()+" id: "+resource.getId();
				}
				UIMessageBox.showMessage(((PsFrameManager)frameSvcs_).getJFrame(), "GTMJC0601E", TMServices.getTextBundle().getText("GTMJC0601E", name), 0);					
			}
		}
		
		if (allowedToOpenThisViewModel)
		{
			newUI = true;
			showView = new UIView(properties, TMServices.getServices().getWorkAreaManager());
		}
	}	

	// make sure the view is still available.  If not, perhaps the user canceled issuing a warning
	// if still there, then show it
	if( showView != null )
	{				
		// show the view (this must be done in the same thread as all other GUI updates)
		// if a new view was created.  If a restore, then that method takes care
		// of it.
		SwingUtilities.invokeLater(new RunShow(showView, newUI));
		
		// enable CloseWorkspace action
		workspaceArea_.showCloseButton(true);
	}

	if( Loggers.Trace.isLogging() )
		Loggers.Trace.exit(TMConstants.RAS_EXIT,  CLASS_NAME, "openView");
	
	return showView;
}

/** 
 * Opens the workspace
 */
private void openWorkspace() 
{
	if( Loggers.Trace.isLogging() )
		Loggers.Trace.entry( TMConstants.RAS_ENTRY, CLASS_NAME, "openWorkspace ws=" + getWorkspace().getName());	
	
	try
	{
		for(ListIterator ws = getWorkspace().listIterator(); ws.hasNext();)
		{
			TMViewProperties props = (TMViewProperties) ws.next();
	
			// The first TMException ends the loop, so later views are not opened. The error is
			// shown with no parent frame.
			if( Loggers.Trace.isLogging() )
				Loggers.Trace.text( TMConstants.RAS_DEBUG1, CLASS_NAME, "open", "opening: " + props.toString());
			
			openView(props);
		}
	}
	catch( TMException ex )
	{
		UIMessageBox.showExceptionMessage(null, ex );
	}
	
	if( Loggers.Trace.isLogging() )
		Loggers.Trace.exit( TMConstants.RAS_EXIT,  CLASS_NAME, "openWorkspace");
}

/**
 * Removes a listener of any property changes.
 * 
 * @param listener - A property change listener to be removed.  This property listener must
 * 			have been added to this instance.
 */
public void removePropertyChangeListener(PropertyChangeListener listener)
{
	pcs_.removePropertyChangeListener(listener);
}

/**
 * Save the workspace.  If it is a modification of an existing named workspace, then used the 
 * same user list.  If it is a new workspace, then prompt the user for the name.  Also, allow
 * the user to change the list of operators who may access the workspace
 * @return whether the workspace was saved to the server
 */
public boolean saveWorkspace() 
{
	boolean saved = false;
	// open the save dialog box to get the user to input required information
	TMCredentials credentials = TMServices.getServices().getCredentials();
	Collection /*of TMUser*/ users = null;
	String name = null;
	boolean autoOpen = false;
	// first check that there is any work to save
	if (getRestorableViews().size() > 0)
	{
		// if it is a modification of an existing workspace
		if (getWorkspace().isNamed())
		{
			// if an Administrator is saving the workspace, then the owner will not be checked
			if (credentials.isAdministrator())
			{
				// Use the current user list
				users = getWorkspace().getUsers();
				// use the workspace name.  Administrator changes users with Manage Workspaces dialog.
				name = getWorkspace().getName();
				// if this is the default workspace, then check if it is an auto open workspace
				if ( isDefaultWorkspace(getWorkspace().getFullName()))
					autoOpen = true;
			}
			// if an Operator is saving the workspace, then check if this is their workspace.
			else if (getWorkspace().getOwner().equals(credentials.getUserid()))
			{
				// Use the current user list
				users = getWorkspace().getUsers();
				// use the workspace name.  Operator changes users with Manage Workspaces dialog.
				name = getWorkspace().getName();
				// if this is the default workspace, then check if it is an auto open workspace
				if ( isDefaultWorkspace(getWorkspace().getFullName()))
					autoOpen = true;
			}
			// if an Operator is saving a workspace that is not theirs, then call SaveWorkspaceAs()
			else
			{
				// A workspace owned by another operator is never overwritten. A "Yes" (0) saves a
				// copy under the s317 default name, while name stays null so the save below is
				// skipped.
				int ret = UIMessageBox.showConfirmMessageYesNo(((PsFrameManager)frameSvcs_).getJFrame(), "GTMJC0561D", TMServices.getTextBundle().getText("GTMJC0561D", getWorkspace().getName()));
				
				if(ret == 0)
					saved = saveWorkspaceAs(TMServices.getTextBundle().getText("s317", getWorkspace().getName()));	
			}
		}
		else
		{
			UISaveWorkspaceAsDialog dialog = new UISaveWorkspaceAsDialog(frameSvcs_, getWorkspace(), 1);
			// present the dialog to the user to get a name from the user
			TMServices.getServices().getWorkAreaManager().presentModal(dialog);
			// A null name means the user cancelled the dialog. In that case the owner and full
			// name are left unchanged and nothing is saved.
			name = dialog.getNewWorkspaceName();
			users = dialog.getNewSelectedUserList();	
			autoOpen = dialog.isAutoOpenSelected();
			
			if ( name != null )
			{
				// Check if operator owns this workspace and set the owner
				if (credentials.isAdministrator())
					getWorkspace().setOwner(TMCredentials.TBSM_ADMINISTRATOR);
				else
					getWorkspace().setOwner(credentials.getUserid());
				
				// set the fullname
				getWorkspace().setFullName(TMWorkspace.buildFullName(credentials, name));
			}
		}		
		
		// If the user has chosen a name and selected users, then perform the save operation
		// User cancel
		if (name != null)
		{
			getWorkspace().setName(name);
			
			// set the fullname with the owner from the original workspace
			getWorkspace().setFullName(TMWorkspace.buildFullName(TMWorkspace.extractOwnerFromFullName(getWorkspace().getFullName()), name));

			// Set the last updated by user.
			getWorkspace().setLastUpdatedBy(credentials.getUserid());
			
			// save the workspace to the TBSM_Database
			saved = saveWorkspace(users, autoOpen);
		}
	}
	else
	{
		//issue message that there is nothing to save
		UIMessageBox.showMessage(((PsFrameManager)frameSvcs_).getJFrame(), "GTMJC0560E", TMServices.getTextBundle().getText("GTMJC0560E"), 0);					
	}
	return saved;
}

/**
 * if admin show dialog, saves with user provided name and user list
 * if operator, show dialog, saves with user provided name and empty user list
 */
public void saveWorkspaceAs()
{
	saveWorkspaceAs(getWorkspace().getName());
}

/**
 * open the save as dialog box to get the user to input required information
 * @return whether the workspace was saved to the server
 */
public boolean saveWorkspaceAs(String defaultWorkspaceName)
{
	boolean saved = false;
	TMCredentials credentials = TMServices.getServices().getCredentials();
	String name = null;
	Collection /*of TMUser*/ users = null;
	boolean autoOpen = false;

	// first check that there is any work to save
	if (getRestorableViews().size() > 0)
	{
		// Mode 0 is the "save as" form of the dialog, while saveWorkspace uses mode 1. The owner
		// and full name are taken from the saving user, so the copy belongs to whoever saves it.
		UISaveWorkspaceAsDialog dialog = new UISaveWorkspaceAsDialog(frameSvcs_, getWorkspace(), 0, defaultWorkspaceName);
		// present the dialog to the user to get a name from the user
		TMServices.getServices().getWorkAreaManager().presentModal(dialog);
		name = dialog.getNewWorkspaceName();
		users = dialog.getNewSelectedUserList();
		autoOpen = dialog.isAutoOpenSelected();
		
		// if the user gives a name and selects users, then perform the save
		// User cancel		
		if (name != null)
		{
			getWorkspace().setName(name);
			// set the fullname
			getWorkspace().setFullName(TMWorkspace.buildFullName(credentials, name));
			
			// Check if operator or admin owns this workspace and set the owner
			if (credentials.isAdministrator())
				getWorkspace().setOwner(TMCredentials.TBSM_ADMINISTRATOR);
			else
				getWorkspace().setOwner(credentials.getUserid());
			
			// Set the last updated by user.
			getWorkspace().setLastUpdatedBy(credentials.getUserid());
			
			// save the workspace to the TBSM_Database
			saved = saveWorkspace(users, autoOpen);
			
			updateAutoOpenPreferences(getWorkspace(), name, autoOpen);
		}
	}
	else
	{
		//issue message that there is nothing to save
		UIMessageBox.showMessage(((PsFrameManager)frameSvcs_).getJFrame(), "GTMJC0560E", TMServices.getTextBundle().getText("GTMJC0560E"), 0);					
	}	
	return saved;
}

/**
 * Sets component level help visibility 
 */
public void setComponentLevelHelpVisible(boolean isVisible)
{
	workspaceArea_.setComponentLevelHelpVisible(isVisible);
}


/** 
 * Sets the workspace, and opens it
 * @param workspace - the workspace to set.  This cannot be null
 */
public void setWorkspace(TMWorkspace workspace) 
{
	workspace_ = workspace;
	// The old value is passed as null, so PropertyChangeSupport never suppresses the event, even
	// when the same workspace is set again. Listeners registered for "workspace_new" get this
	// event too, since both names share one value.
	pcs_.firePropertyChange(PROPERTY_WORKSPACE_CHANGED, null, workspace_);
	
	try
	{	
		// Existing views are not closed here. Each stored view goes through openView, so a
		// matching view that is already open is brought to the front instead of being duplicated.
		for(ListIterator ws = getWorkspace().listIterator(); ws.hasNext();)
		{
			TMViewProperties props = (TMViewProperties) ws.next();
	
			if( Loggers.Trace.isLogging() )
				Loggers.Trace.text( TMConstants.RAS_DEBUG1, CLASS_NAME, "open", "opening: " + props.toString());
			
			openView(props);
		}
		
		// This warning is only reached if every view opened. A TMException stops the loop, skips
		// the warning, and is shown to the user instead.
		if (!workspace_.isUsesUITableState())
		{
			// the UI table state scheme has not yet been used in this workspace;
			// warn the user that the workspace needs migration
			try
			{
				// The frame and text are looked up now, and the modal message is queued on the
				// event thread. The current caller therefore does not block inside a dialog.
				final JFrame mainFrame = TMServices.getServices().getWorkAreaManager().getMainFrameManager().getJFrame();
				// don't lock up the thread in modal dialog, just do it after thread processing is done
				TMServices.getServices();
				final String msg = TMServices.getTextBundle().getText("GTMJC0701W");
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						UIMessageBox.showMessage((Component) mainFrame, "GTMJC0701W", msg, 2);
					}
				});
			}
			catch (Exception e)
			{
				TMExceptionHandler.getDefaultHandler().handleException(e, "Couldn't warn user about need for workspace migration.");
			}

		}
	}
	catch( TMException ex )
	{
		UIMessageBox.showExceptionMessage(null, ex );
	}
}

/**
 * Arranges all the windows into a grid format.
 */
public void tileWindows()
{
	workspaceArea_.tileWindows();
}

/**
 * Close this workspace only.  Note that this does not perform any cleanup on
 * the views.  The call can be cancelled by the user when prompted.
 */
public void uiCloseWorkspaceRequestedByUser() 
{
	if( Loggers.Trace.isLogging() )
		Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "uiCloseWorkspaceRequestedByUser");

	closeWorkspace();
	
	if( Loggers.Trace.isLogging() )
		Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "uiCloseWorkspaceRequestedByUser");
}

/**
 * Saves the workspace to the TDS with the name and list of selected users
 * provided.  Used by SaveWorkspace and SaveWorkspaceAs.
 * @param users, the list of users selected for this workspace
 * @param autoOpen, whether this is to be an auto open workspace
 * @return boolean, true if workspace is saved to the TDS
 */
public boolean saveWorkspace(Collection users, boolean autoOpen)
{
	if( Loggers.Trace.isLogging() )
		Loggers.Trace.entry( TMConstants.RAS_ENTRY, CLASS_NAME, "saveWorkspace");
	
	boolean ret = false;

	TMWorkspace workspace = getWorkspace();
	if( workspace.isSavable() )
	{
		// Clean out the old workspace.
		workspace.removeAll(); 
		
		for( Iterator entry = getRestorableViews().iterator(); entry.hasNext();)
		{
			Object obj = entry.next();
			if( obj instanceof UIRestorableView )
			{
				UIRestorableView view = (UIRestorableView) obj;
				// Each view refreshes its own properties before its location, size and state are
				// copied from its work-area element. This way the saved values reflect what is on
				// screen.
				view.updateViewProperties();
				
				UIWorkspaceElement wsInfo = getWorkspaceElement(view);
				TMViewProperties props = view.getViewProperties();
				props.setLocation(wsInfo.getLocation());
				props.setSize(wsInfo.getSize());
				// 1 = iconified, 2 = maximized, 0 = normal
				int state;
				// The window state is stored as 1 = iconified, 2 = maximized, 0 = normal, which is
				// the same coding contextAdded reads back. Iconified is tested first, so a window
				// that is both maximized and iconified is saved as 1.
				if(wsInfo.isIcon())
					state = 1;
				else if(wsInfo.isMaximum())
					state = 2;
				else
					state = 0;
				
				props.setWindowState(state);
	
				workspace.add(props);

				if(Loggers.Trace.isLogging())
					Loggers.Trace.text( TMConstants.RAS_DEBUG1, CLASS_NAME, "saveWorkspace", "saving: " + view.getViewProperties().toString());
			}
		}

		// Ask the server to update the stored workspace based on this provided workspace.  If this
		// is a named workspace (name set), then it will be replaced.  Otherwise, it will be added.
		try 
		{
			ret = TMWorkspace.getWorkspaceManager().saveWorkspace(workspace, 
											TMServices.getServices().getCredentials(),
											users);		

			// auto open workspace
			updateAutoOpenPreferences(workspace, workspace.getFullName(), autoOpen);

			// Fire off an event to anyone interested that the workspace has been saved.
			pcs_.firePropertyChange(PROPERTY_WORKSPACE_SAVED, null, workspace);
		} 
		catch (RemoteException e) 
		{
			String[] args = { workspace.getName() };
			TMExceptionHandler.getDefaultHandler().handleException( new TMException(e, "GTMJC0508E", args), null);
		}
		catch (TMException e)
		{
			TMExceptionHandler.getDefaultHandler().handleException( e, null);
		}
		
		// if the workspace was not successfully saved, then give an error message.
		if(!ret)
		{
			UIMessageBox.showExceptionMessage(((PsFrameManager)frameSvcs_).getJFrame(), new TMException("GTMJC0508E", new String[] {workspace.getName()}));
		}
	}
	else	// workspace not savable
	{
		//log error
		String[] args = { workspace.getName() };
		TMExceptionHandler.getDefaultHandler().handleException( new TMException("GTMJC0512E", args), null);
	}
	
	if( Loggers.Trace.isLogging() )
		Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "saveWorkspace");
	
	return ret;
}

/**
 * if the workspace is an auto open workspace, indicate in the Open Selections dialog that the
 * workspace is an auto open workspace.  if the workspace was an auto open workspace, but it was
 * not modified to be an auto open workspace, then remove the auto open workspace information from 
 * the Open Selections file when it is saved
 * @param workspace
 * @param oldFullname the fullname that may need to be changed
 * @param autoOpen - if this is to be an auto open workspace
 */
private void updateAutoOpenPreferences(TMWorkspace workspace, String oldFullname, boolean autoOpen)
{
	UIOpenSelections openSelections = new UIOpenSelections();
	// The auto-open flag is always overwritten with autoOpen. If autoOpen is false, the stored
	// name is kept and is only rewritten if it pointed at oldFullname. An auto-open entry
	// therefore follows a renamed workspace.
	openSelections.setOpenBypass(autoOpen);
	
	// if it is to be an auto open workspace, then set it up as such
	if (autoOpen)
	{
		openSelections.setWorkspaceName(workspace.getFullName());
	}
	else
	{
		// if the ws was an auto open workspace and it was edited (the fullname changed), update the
		// fullname of the workspace in the Open Selections dialog.
		if (openSelections.getWorkspaceName()!=null && openSelections.getWorkspaceName().equals(oldFullname))
		{
			openSelections.setWorkspaceName(workspace.getFullName());
		}
		
	}
	
	try
	{
		// A failure to store the preferences is reported but not passed on, so saving the
		// workspace still counts as done.
		openSelections.saveToPreferences(true);
	}
	catch (TMException x)
	{
		TMExceptionHandler.getDefaultHandler().handleException(x, "Error saving preferences to file" + openSelections);
	}
}

/**
 * Updates a workspace information. This does not perform an open on the updated workspace.
 * This should be used when performing updates to a workspace that is not currently opened.
 * 
 * @param workspace - the workspace that will be updated.
 * @param credentials - the credentials of the modifying user.
 * @param name - the name of the workspace.
 * @param users - the list of operators who will get a copy of the workspace
 * @return boolean true iff the workspace successfully updated
 */
public boolean updateWorkspace(TMWorkspace workspace, TMCredentials credentials, String name, Collection users, boolean autoOpen)
{
	boolean success = false;
	String oldFullname = workspace.getFullName();
	boolean isOpenWorkspace = oldFullname.equals(getWorkspace().getFullName());
	
	try {
		TMServices.getServices().getServerAccess().getWorkspaceManager(credentials).editWorkspace(workspace, credentials, name, users);
		
		// update this object if it is the workspace that was modified.
		if (isOpenWorkspace)
		{
			getWorkspace().setName(name);
			// set the fullname
			getWorkspace().setFullName(TMWorkspace.buildFullName(TMWorkspace.extractOwnerFromFullName(oldFullname), name));
			getWorkspace().setLastUpdatedBy(credentials.getUserid());
			getWorkspace().setUsers(users);
		
			pcs_.firePropertyChange(PROPERTY_WORKSPACE_SAVED, null, getWorkspace());
			updateAutoOpenPreferences( getWorkspace(), oldFullname, autoOpen );
		}
		else
		{
			TMWorkspace edited = new TMWorkspace(name);
			edited.setFullName(TMWorkspace.buildFullName(TMWorkspace.extractOwnerFromFullName(oldFullname), name));
			updateAutoOpenPreferences( edited, oldFullname, autoOpen );
		}
		
		// The result is true only when the server edit and the local updates ran without an
		// exception.
		success = true;		
	}
	catch (RemoteException e) {
		TMExceptionHandler.getDefaultHandler().handleException(e, null);
	} catch (IOException e) {
		TMExceptionHandler.getDefaultHandler().handleException(e, null);
	} catch (TMException e) {
		TMExceptionHandler.getDefaultHandler().handleException(e, null);
	}
	
	return success;
}

/**
 * Maximize all the windows in the work area.		
 */
public void maximizeAllWindows()
{
	workspaceArea_.maximizeAllWindows(getRestorableViews());
}

/**
 * Minimize all the windows in the work area.		
 */
public void minimizeAllWindows()
{
	workspaceArea_.minimizeAllWindows();
}

/**
 * Notification of focus in the active window.		
 * @param acquired state of focus acquired or lost.
 */
public void focusAcquired( boolean acquired )
{
	workspaceArea_.focusAcquired( acquired );
}

/**
 * Generically obtain the user interface portion currently selected.
 * 
 * @return The frame container for the current user interface, or null if the UI frame
 * element could not be determined.
 */
public UIView getCurrentFocusedView()
{
	Iterator i = null;
	UIView view = null;
	
	// locate the currently selected view in the electable list
	i = getRestorableViews().iterator();
	
	// If no current selection exists, then return null.
	while ((view==null)&&(i.hasNext()))
	{
		UIRestorableView tmpView = (UIRestorableView)i.next();
		// The first selected element in list order wins. If none is selected, this returns null.
		if (getWorkspaceElement(tmpView).isSelected())
		{
			view = (UIView)tmpView;
			break;
		}
	}
	
	return view;
}

/**
 * Opens a new view of the single resource selected in the given view.
 * 
 * @param view the view to take the selection from, null to use current focused view
 */
public void openNewView(UIView view)
{	
	if(view == null)
		view = getCurrentFocusedView();
	if (view!=null)
	{
		UICommonView viewPane = (UICommonView)view.getViewPane();
		// A new view is opened only when exactly one resource is selected. A null selection list
		// or several selected resources do nothing.
		if (viewPane.getSelectedResources()!=null && viewPane.getSelectedResources().size()==1)
		{
			TMResource resource = (TMResource)viewPane.getSelectedResources().get(0);
			view.doOpen(resource);
		}		
	}
}

/**
 * collapse Branch on Tree or Hyper View
 * @param view the view to operate on, null to use current focused view
 */
public void collapsedAll(UIView view)
{
	if (view==null)
	{
		view = getCurrentFocusedView();
	}
	if (view!=null)
	{
		UICommonView viewPane = (UICommonView)view.getViewPane();
		if (viewPane instanceof UITreeView)
		{
			((UITreeView)viewPane).collapseBranch();
		}
		else if (viewPane instanceof UIHyperView)
		{
			((UIHyperView)viewPane).collapseBranch();
		}
	}
}

/**
 * expand Branch on Tree or Hyper View
 * @param view the view to operate on, null to use current focused view
 */
public void expandAll(UIView view)
{
	if (view==null)
	{
		view = getCurrentFocusedView();
	}
	if (view!=null)
	{
		UICommonView viewPane = (UICommonView)view.getViewPane();
		if (viewPane instanceof UITreeView)
		{
			((UITreeView)viewPane).expandBranch();
		}
		else if (viewPane instanceof UIHyperView)
		{
			((UIHyperView)viewPane).expandBranch();
		}
	}
}

/**
 * Provides the user with an opportunity to view a BusinessImpact view for the current object.
 * @param view UIView to get the selected resource from, if null will use the currently focused view
 */
public void openBusinessImpactView(UIView view)
{
	// Show the BI view for this object
	if(view == null)
		view = getCurrentFocusedView();
	if (view!=null)
	{
		UIViewPane viewPane = (UICommonView)view.getViewPane();
		if (viewPane.getSelectedResources().size()==1)
		{
			TMResource selectedResource = (TMResource)viewPane.getSelectedResources().get(0);
			
			try 
			{				
				// BIView not allowed on root elements
				if(!selectedResource.equals(TMResource.getBUSCRoot()) &&
						!selectedResource.equals(TMResource.getLOBCRoot()))
				{	
					TMMenuItem theBusinessImpactMenuItem = null;
					Iterator it = TMServices.getServices().getDBAccess().getMenuItems().iterator();
					while (it.hasNext() && theBusinessImpactMenuItem==null)
					{
						TMMenuItem item = (TMMenuItem)it.next();
						if (item.getName().equals("BusinessImpact"))
							theBusinessImpactMenuItem = item;
					}
					
					if (theBusinessImpactMenuItem!=null)
					{
						if (TMIsLoggable.isLoggable(Loggers.Trace,TMConstants.RAS_DEBUG1))
							Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "openBusinessImpactView", "Selected resource"+selectedResource+" Menu item"+theBusinessImpactMenuItem);
						
						//this method does the open for us (opens a standard view)	
						view.performMethodInView(selectedResource, theBusinessImpactMenuItem);
					}
				}
			}			
			catch (TMException e)
			{
				TMExceptionHandler.getDefaultHandler().handleException(e, "Problem opening Business Impact view");
			}
			catch (RemoteException e)
			{
				TMExceptionHandler.getDefaultHandler().handleException(e, "Problem opening Business Impact view");
			}
		}	
	}
}

/**
 * Query current focus view to turn off selection color
 * @param view UIView to disable focus selection color, if null will use the currently focused view
 */
public void disableFocusSelectionColor(UIView view)
{
	if(view == null)
		view = getCurrentFocusedView();
	if (view!=null)
	{
		UICommonView viewPane = (UICommonView) view.getViewPane();
		viewPane.disableFocusSelectionColor();
		
		try
		{
			// Any exception from the event view is ignored, so the pane's color change and the
			// repaint still happen.
			view.getEventView().disableFocusSelectionColor();
		}
		catch (Exception x){}

		if (view.getJComponent()!=null)
			view.getJComponent().repaint();
	}
}

/**
 * Query current focus view to turn on selection color
 * @param view UIView to enable focus selection color, if null will use the currently focused view
 */
public void enableFocusSelectionColor(UIView view)
{
	if(view == null)
		view = getCurrentFocusedView();
	if (view!=null)
	{
		UICommonView viewPane = (UICommonView) view.getViewPane();
		viewPane.enableFocusSelectionColor();
		
		try
		{	
			// Any exception from the event view is ignored, so the pane's color change and the
			// repaint still happen.
			view.getEventView().enableFocusSelectionColor();
		}
		catch (Exception x){}

		if (view.getJComponent()!=null)
			view.getJComponent().repaint();
	}
}

private class RunShow implements Runnable
{
	private UIRestorableView fView = null;
	private boolean fDelayAdd = false;
	
	/**
	 * This constructor never adds the view to the restorable list.
	 */
	public RunShow(UIRestorableView view)
	{
		fView = view;
	}
	
	public RunShow(UIRestorableView view, boolean delayAdd)
	{
		fView = view;
		fDelayAdd = delayAdd;
	}
	
	public void run()
	{
		fView.show();	
		// A new view joins the restorable list only here, on the event thread, after it is shown.
		// Until then the duplicate search in openView cannot find it, and saveWorkspace will not
		// store it. A reused view (delayAdd false) is already in the list and is not added again.
		if (fDelayAdd)
			// add view as a restorable view
			getRestorableViews().add(fView);
	}
}

/**
 * Loads a class by name, turning a missing class into a NoClassDefFoundError.
 * 
 * @param tag - the fully qualified class name.
 * @return the loaded class.
 */
static Class loadClass(String tag)
{
	try 
	{
		return Class.forName(tag);
	} 
	catch( ClassNotFoundException ex )
	{
		// This turns the checked exception into an error, so callers do not have to declare or
		// catch it.
		throw new NoClassDefFoundError(ex.getMessage());
	}			
}

}
