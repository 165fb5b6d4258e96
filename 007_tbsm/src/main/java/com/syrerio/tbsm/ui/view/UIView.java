package com.syrerio.tbsm.ui.view;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMFeature;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMMenuItem;
import com.syrerio.tbsm.common.TMMetaObjectClass;
import com.syrerio.tbsm.common.TMMethod;
import com.syrerio.tbsm.common.TMObjectClassTable;
import com.syrerio.tbsm.common.TMRequestThread;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMTaskManager;
import com.syrerio.tbsm.common.TMViewColumnNames;
import com.syrerio.tbsm.common.TMViewContentListener;
import com.syrerio.tbsm.common.TMViewFilter;
import com.syrerio.tbsm.common.TMViewModel;
import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIDialog;
import com.syrerio.tbsm.ui.dialogs.UIDisplayPropertiesDialog;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.dialogs.UINewObjectDialog;
import com.syrerio.tbsm.ui.dialogs.UIReclassifyMADR;
import com.syrerio.tbsm.ui.event.UIEventView;
import com.syrerio.tbsm.ui.external.IPsWorkAreaManager;
import com.syrerio.tbsm.ui.external.IUIActionInfo;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsInfoContribution;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsMenuItemInfo;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.external.PsTaskButtonContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.external.PsToolbarItemInfo;
import com.syrerio.tbsm.ui.launch.UILaunchManagerUser;
import com.syrerio.tbsm.ui.menu.UIActions;
import com.syrerio.tbsm.ui.menu.UIMenus;
import com.syrerio.tbsm.ui.problem.ProblemChangeConstants;
import com.syrerio.tbsm.ui.problem.UIProblemChangeManager;
import com.syrerio.tbsm.ui.prop.UIPropertiesDialog;
import com.syrerio.tbsm.ui.prop.UIRefreshPropertiesDialog;
import com.syrerio.tbsm.ui.topology.UITopologyViewContent;
import com.syrerio.tbsm.ui.util.PsCursorUtils;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UIExpandablePanel;
import com.syrerio.tbsm.ui.util.UIFilterPanel;
import com.syrerio.tbsm.ui.util.UIFocusRequester;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;
import com.syrerio.tbsm.ui.wam.PsFrameManager;
import com.syrerio.tbsm.ui.wam.PsWorkAreaManager;
import com.syrerio.tbsm.ui.workspace.PsWorkspaceManager;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeSupport;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.SwingPropertyChangeSupport;

/**
 * Encapsulates a view of TBSM resources. A given instance should
 * contain the state information specific to that view.
 */
public class UIView 
	implements UIRestorableView, UIViewContainer, TMConstants, MessageConstants, java.awt.event.ActionListener, TMViewContentListener,
               UIViewSelectionListener, TMViewColumnNames
{

	// Class name
	private static final String CLASS_NAME = ( UIView.class ).getName ();

	// Actions performed by this view or its panes
	private UIActions fActions = null;
	// Container for all panes
	private UIPaneMgr fContent = null;	
	// The currently active view pane
	private UIViewPane fViewPane = null;
	// Map of Strings to the pane responsible for displaying a particular view type
	private Map fViewPanes = null;
	// The "select" resources for context menu actions
	private List fContextResources = null;
	// View properties
	private TMViewProperties fViewProperties = null;
	// View details
	private boolean fInitialized = false;
	// Context menu manager
	private UIContextMenuManager fContextMenuManager = null;
	// Default property change support
	private PropertyChangeSupport fPropertyChangeSupport = null;
	// UIViewContent handles all data access
	private UIViewContent fViewContent = null;
	// Default size
	private static final int kDefaultWidth = 600;
	private static final int kDefaultHeight = 600;
	// Refresh requested flag
	private boolean fRefreshRequested = false;
	// TitleContribution
	private PsTitleContribution fTitleContribution = null;
	// Info contribution
	private PsInfoContribution fInfoContribution = null;
	// MenuContribution
	private PsMenuContribution fMenuContribution = null;
	// PopupMenu contribution
	private PsMenuContribution fPopupMenuContribution = null;
	// Base menu contribution
	private PsMenuContribution fBaseMenuContribution = null;
	// Base Popup menu contribution
	private PsMenuContribution fBasePopupMenuContribution = null;
	// ToolbarContribution
	private PsToolbarContribution fToolbarContribution = null;
	// Base toolbar contribution
	private PsToolbarContribution fBaseToolbarContribution = null;
	// Work area class
	private PsWorkAreaManager fWam = null;
	// Status control
	private PsStatusContribution fStatusContribution = null;
	// Filter panel (specified via the view model)
	private UIFilterPanel fFilterPanel = null;
	// First time the view was opened, the first pane should be shown in the home position
	private boolean firstTimeOpened_ = true;
	// autorefresh timers
	private Timer autoRefreshTimer_ = null;
	private Timer autoEventRefreshTimer_ = null;
	// Last time refreshed
	private Date dateRefreshed_ = null;
	// Event viewer
	private UIEventView eventView_ = null;
	
	// Right mouse clicked mouse event
	private MouseEvent rightMBClickedMouseEvent = null;
	// Help content contribution
	public PsHelpContribution helpContribution_;
	
	// Busy during refresh
	private int refreshCounter_ = 0;

	// Suppress a message if refresh is set to default and UILFilter present
	private transient String suppressInitialRefresh_ = null;
	
    /**
     * Creates a new UIView object.
     */
    public UIView()
    {
        if ( ( ( IGate )Loggers.Trace ).isLogging() )
        {
            // The view content is not created yet, so toString() reports null content here.
            Loggers.Trace.text( TMConstants.RAS_CREATE, CLASS_NAME, "UIView", toString() );
        }
    }


    /**
     * Creates a new UIView object.
     * @notThreadSafe
     */
    public UIView( TMViewProperties properties, PsWorkAreaManager wam )
    {
    	this();
    	fWam = wam;
    	setViewProperties( properties );
    	
    	try
    	{
    		TMViewModel vm = properties.getViewModel();
    		// The UIL filter forces the filter row on. It also arms a one-time message, and
    		// initialize() then skips the automatic first refresh.
    		if ( vm.isUILFilterEnabled() )
    		{
    			properties.getProperties().setProperty( "showFilterRow", "true" );
    			suppressInitialRefresh_ = "GTMJC9104I";
    		}
    	}
    	catch ( TMException e )
    	{
    		// If the view model cannot be read, construction still completes, without the filter
    		// row or the message.
    		TMExceptionHandler.getDefaultHandler().handleException(e, "Error retrieving view model from view properties");
    	}
    }
    
	
    /**
     * Handles lazy initialization for this view.
     */
    protected void initialize() throws TMException
    {
    	// Initialization runs once. fInitialized is set only after every step succeeds, so a step
    	// that throws causes the whole sequence to repeat on the next call.
    	if( fInitialized == false )
    	{
            TMAssert.notNull( getViewProperties() );
            
            // The view content must exist first. getViewModel(), getRootResource() and
            // getResourceList() all delegate to it, and the event view below is built from the
            // root resource.
            fViewContent = createViewContent( getViewProperties() );
            fViewContent.addViewContentListener(this);

            // Enable the event view action only when the event view is relevant
            getAction( "S2500" ).setEnabled( UIEventView.isRelevant( this ) );
            getContentPane().addPane( 1, getEventView(), getAction( "S2500" ) );

            // A type of 0 or less means the properties name no type, so the model default is used.
            // A resulting type of 0 leaves the view without a pane, because setViewType() treats 0
            // as the current type when no pane exists.
            int type = getViewProperties().getType();
            if ( type <= 0 )
            {
            	type = getViewModel().getDefaultViewType();
            }
            setViewType( type );
            
            // The context menu manager is created here. From now on, setContextResources() can
            // prefetch menus for each selection.
            getContextMenuManager();

            // With the UIL filter enabled, the first refresh is skipped. show() displays the
            // suppressInitialRefresh_ message instead.
            if (!getViewModel().isUILFilterEnabled()) {
                refresh();
            }
            
            // The timers and refresh tooltip are set after setViewType() has filled the toolbar
            // contribution. updateRefreshTooltipText() needs the toolbar's "s022" item to exist.
            processAutoRefreshSettings();
            
            fInitialized = true;
        }
    }
    
    
    /**
     * Creates the view content class matching the view type
     */
    private UIViewContent createViewContent( TMViewProperties props ) throws TMException
    {
		final UIViewContent vc;
		
		// This uses the same default-type rule as initialize(). Type 4 needs the topology content,
		// to match the topology pane that setViewType() creates for type 4.
		int type = props.getType();
		if ( type <= 0 )
		{
			type = props.getViewModel().getDefaultViewType();
		}
		
		switch ( type )
		{
			case TMConstants.VIEWTYPE_TOPOLOGY:
				vc = new UITopologyViewContent( props );
				break;
			default:
				vc = new UIViewContent( props );
		}
		
		return vc;
    }


    /**
     * Get view model
     * @return TMViewModel The view model for this view.
     */
    public TMViewModel getViewModel()
    {
    	// This works only after initialize() has created the view content; before then
    	// fViewContent is null.
    	return getViewContent().getViewModel();
    }


    /**
     * Get the resource list
     * @return Collection The list of resources for this view.
     */
    public Collection getResourceList()
    {
    	return getViewContent().getResourceList();
    }


    /**
     * Set view properties.
     * @notThreadSafe
	 * @param properties The view properties.
     */
    public void setViewProperties( TMViewProperties properties )
    {
    	fViewProperties = properties;
    }


    /**
     * Return a collection of properties that are usable to restart this
     * view in the future.
     * @return the view properties
     */
    public TMViewProperties getViewProperties()
    {
        return fViewProperties;
    }


    /**
     * Ensures that the view properties are up-to-date.
     * @notThreadSafe
     */
    public void updateViewProperties()
    {
    	TMViewProperties properties = getViewProperties();
    	if ( properties != null )
    	{
            properties.setViewClass( getViewModel().getName() );        
    	    properties.setType( getViewType() );
            
            UIViewPane pane = getViewPane();
            if ( pane != null )
            {
                pane.updateViewProperties( properties );
            }
            getContentPane().updateViewProperties( this, properties );       
            getEventView().updateViewProperties( this, properties );
    	}
    }


    /**
     * Display a view's information: resource, view model, etc.
     */
    public void show()
    {
        try
        {
    		initialize();
        	TMServices.getServices().getWorkAreaManager().present( this );
            
            // The message is queued after the view is presented and shown on the event thread. The
            // key is cleared after display, so it appears once per view.
            if ( suppressInitialRefresh_ != null )
            {
            	final String msg = TMServices.getTextBundle().getText( suppressInitialRefresh_ );
            	final JFrame view = getWorkAreaManager().getJFrame( this );
                SwingUtilities.invokeLater(new Runnable() {
					
					public void run() {
		                UIMessageBox.showOptionalMessage( view, suppressInitialRefresh_, msg, 1 );
		               	suppressInitialRefresh_ = null;
					}
				});
            }
        }
        catch ( TMException e )
        {
            // If initialization or presentation fails, the error is shown and the view is closed.
            UIMessageBox.presentExceptionMessage( this, e );
            close();
        }
    }


	/**
	 * Get ViewContent
	 * @return UIViewContent The view content
	 */
    public UIViewContent getViewContent()
    {
        return fViewContent;
    }


    /**
     * Gets the resource used by the view to construct its root
     * @return TMResource The resource used by the view to construct its root
     */
    public TMResource getRootResource()
    {
        return getViewContent().getRootResource();
    }


    /**
     * Set the view type
     * @notThreadSafe
     * @param type the view type to show
     */
    public void setViewType( int type )
    {
        // The old pane is captured before switching so its selection can be carried over to the
        // new one.
        UIViewPane oldPane = getViewPane();

        if ( type != getViewType() )
        {
        	// Panes are cached per type under the type's string, for example "2". Switching back
        	// to a type reuses its pane, and the resource list is not redisplayed on it.
        	if ( fViewPanes == null )
        	{
        		fViewPanes = new HashMap( 3 );
        	}
    		String key = String.valueOf( type );
    		UIViewPane paneToShow = ( UIViewPane )fViewPanes.get( key );

			// Lazy creation
        	if ( paneToShow == null )
        	{
        		// Make sure type is supported
        		if ( getViewModel().isViewTypeSupported( type ) )
        		{
        			// Ensure that the GUI and the role agree about what the type is.
        			getViewProperties().setType( type );

        			switch ( type )
        			{
        				case TMConstants.VIEWTYPE_TREE:
        					paneToShow = new UITreeView( this );
        					break;

        				case TMConstants.VIEWTYPE_DETAILS:
        					paneToShow = new UIDetailsView( this, getViewProperties() );
        					break;

        				case TMConstants.VIEWTYPE_HYPER:
        					paneToShow = new UIHyperView( this, getViewProperties() );
        					break;

        				case TMConstants.VIEWTYPE_TOPOLOGY:
        					paneToShow = new UITopologyView( this, getViewProperties() );
        					break;
        			}
        		}

        		if ( paneToShow == null )
        		{
        			// A type the model rejects, or one outside 1 to 4, leaves nothing cached. For
        			// a supported type, the properties type has already been changed.
        			throw new IllegalArgumentException( "Unsupported view type " + String.valueOf( type ) );
        		}

        		// A new pane is filled only if the resource list has already been loaded;
        		// otherwise it starts empty.
        		if ( getResourceList() != null )
        		{
        			paneToShow.display( getResourceList() );
        		}
        		fViewPanes.put( key, paneToShow );
        	}
        	else
        	{
        		// The creation path sets the properties type above; a cached pane needs the same
        		// update here.
        		getViewProperties().setType( type );
        	}

        	setViewPane( paneToShow );
        	
        	if ( oldPane != null )
        	{
        		try
        		{
        			// Carry the selection over to the new pane; failures are ignored
        			getViewPane().setSelectedResources( oldPane.getSelectedResources() );
        		}
        		catch ( Exception e ) {}
        	}
            // Menus and toolbar are rebuilt from the base items plus the new pane's items, so
            // items from the previous pane do not remain.
            getMenuContribution().set( getBaseMenuContribution() );
            getMenuContribution().add( paneToShow.getMenuContribution() );
            getToolbarContribution().set( getBaseToolbarContribution() );
            getToolbarContribution().add( paneToShow.getToolbarContribution() );
			UIFocusRequester.setFocus( paneToShow.getFocusableComponent() );
		}
    }
    
	
    /**
     * Get the view type for this view
     * @return int The current view type
     */
    public int getViewType()
    {
        if ( getViewPane() == null )
        {
        	// 0 stands for "no pane yet". setViewType() relies on this so that its first call
        	// always creates a pane.
        	return 0;
        }
    	else
    	{
    		return getViewPane().getViewType();
    	}
    }


    /**
     * Set the active view pane for this view
     * @param viewPane
     */
	protected void setViewPane( UIViewPane viewPane )
	{
    	// The selection listener moves from the old pane to the new one, so only the active pane
    	// reports selections. viewPane must not be null.
    	if ( fViewPane != null )
    	{
    		fViewPane.removeViewSelectionListener( this );
    	}
		fViewPane = viewPane;
		fViewPane.addViewSelectionListener( this );

		setContextResources( fViewPane.getSelectedResources() );

        // The filter panel is created once and shared by every pane. Each switch wraps it with the
        // new pane's root component in a fresh expandable panel.
        if ( getViewModel().isFilterPanelEnabled() )
        {
        	if ( getFilterPanel() == null )
            {
            	setFilterPanel( new UIFilterPanel( getViewProperties(), this ) );
            }
            UIExpandablePanel filterExpandablePanel = new UIExpandablePanel(getFilterPanel(), fViewPane.getRootComponent());
            // Slot 0 holds the main pane; initialize() puts the event view in slot 1.
            getContentPane().addPane( 0, filterExpandablePanel );
        }
        else
        {
    		getContentPane().addPane( 0, fViewPane.getRootComponent() );
        }
    	
    	updateTitle();

    	getContentPane().validate();
    	getContentPane().repaint();
	}


    /**
     * Get the active view pane for this view
     * @return View pane
     */
	public UIViewPane getViewPane()
	{
		return fViewPane;
	}


    /**
     * Updates the title for this container
     */
    protected void updateTitle()
    {
        TMResource rootResource = getRootResource();
        String title = rootResource != null ? rootResource.getName() : "";

        // A root named "BUSC" gets text "s703". Otherwise the title key, or failing that the model
        // label, is formatted around the root name.
        if (title.equals("BUSC"))
        {
            title = TMServices.getTextBundle().getText( "s703" );
        }
        else
        {
        	String titleKey = getViewProperties().getTitleKey();
        	if ( titleKey != null )
        	{
                title = TMServices.getTextBundle().getText( titleKey, title );
			}
			else
			{
                String labelText = getViewModel().getLabelText();
				if ( labelText != null )
				{
		            title = TMServices.getTextBundle().getText( "s1743", title, labelText );
				}
			}
        }

        // The debug decoration is applied last, so it covers every title form.
        title = UIUtil.buildDebugTitle( title );

        getTitleContribution().setText( title );
    }
	

    /**
     * Ensure that titles reflect current debug setting
     */
    public void updateDebugMode()
	{
		updateTitle();
		// This requires an active pane.
		getViewPane().updateViewDisplay();
	}


    /**
     * Answer the context menu manager for this view
     * @return Context menu manager for this view
     */
	public UIContextMenuManager getContextMenuManager()
	{
		if ( fContextMenuManager == null )
		{
			fContextMenuManager = new UIContextMenuManager();
			// Menu commands from the context menu manager arrive in actionPerformed().
			fContextMenuManager.setActionListener( this );
		}
		
		return fContextMenuManager;
	}


    /**
     * Refresh the current view.
     * Returns immediately.
     */
    public void refresh()
    {
        if ( ( ( IGate )Loggers.Trace ).isLogging() )
        {
            Loggers.Trace.text( TMConstants.RAS_DEBUG1, CLASS_NAME, "refresh", "UIView.refresh()" );
        }
        
        // Mark this refresh as requested by the user
        fRefreshRequested = true;
        
        // Filter values are pushed before the server request so the request uses the current
        // filter.
        updateViewParameters();
        
        // Do the server-side action
        getViewContent().refresh( 1 );
        
        // Refresh event view for this resource
        getEventView().refresh( 1 );
    }


    /**                               
     * Get the actions for this view panel
     * @return All actions for this view (not thread safe)
     */
    public UIActions getActions()
    {
        if ( fActions == null )
        {
        	// Custom actions are read from the view properties once. Later property changes do not
        	// rebuild the actions.
        	Properties customActions = getViewProperties() != null ? getViewProperties().getProperties() : null;
        	fActions = new UIActions( this, customActions );
        }

        return fActions;
    }
    
    
    /**
     * Return the action designated by the given ID
     * @param id The unique ID for an action
     */
    public IUIActionInfo getAction( String id )
    {
    	return getActions().getAction( id );
    }

	
    /**
     * Handles actions like those on the menu or on mouse clicks.
     * Since some of this view's menu items may be edited by the user,
     * unhandled action commands are processed by performContextAction().
     */
    public void actionPerformed(java.awt.event.ActionEvent evt)
    {
        String actionCommand = evt.getActionCommand();
       
		if ( ( ( IGate )Loggers.Trace ).isLogging() )
		{
			Loggers.Trace.entry( 263296L, CLASS_NAME, "actionPerformed", "actionCommand: "+ actionCommand);
		}

    	try
    	{
			// Fixed commands are matched first; anything else goes to performContextAction(). A
			// command that nothing handles raises "GTMJC0513E", which is shown to the user.
			if (actionCommand.equals( "s022" ) )
			{
	            // command from menu or toolbar
				refresh();
			}
			else if (actionCommand.equals( "s076" ) )
			{
	            // command from menu or toolbar
				doOpenRefreshProperties();
			}
			else if (actionCommand.equals( "s027" ) )
			{
	            // command from menu or toolbar
				List path = getContextResources();
				if( path != null )
				{
					// The problem dialog opens only for exactly one context resource; any other
					// count does nothing.
					if( path.size() == 1 )
					{
                        TMResource ticketRes = (TMResource)path.get(0);
                        // Attributes are refreshed before the creator IDs are read. The dialog
                        // opens on the creator resource, not on the selected one.
                        ticketRes.getAttributes().refresh();
						String objCid = ticketRes.getAttributes().getString( "_CreatorCID" );
						int objId = ticketRes.getAttributes().getInt( "_CreatorObjID" );
						String problemId = ticketRes.getAttributes().getString( "_ProblemID" );

						UIProblemChangeManager.showProblemPropertiesDialog( new TMResource( objId,objCid ),
							this,problemId,"s2810" );
					}
				}
			} 
			else if ( performContextAction( actionCommand ) == false)
			{
				throw new TMException( "GTMJC0513E" );
			}
        }
        catch ( TMException e )
        {
        	// Only TMException is caught here; other exceptions skip the exit trace.
        	UIMessageBox.presentExceptionMessage( this, e );
		}
		
		if ( ( ( IGate )Loggers.Trace ).isLogging() )
		{
			Loggers.Trace.exit( TMConstants.RAS_EXIT, CLASS_NAME, "actionPerformed" );
		}
    }


    /**
     * Process action commands that pertain to this view's popup menu
     * @param actionCommand
     */
	protected boolean performContextAction( String actionCommand ) throws TMException
	{
		boolean actionPerformed = false;
        TMResource resource = null;
        
        List contextResources = getContextResources();
        
        // Context actions need exactly one context resource; otherwise false is returned and the
        // caller reports an unhandled command.
        if ( contextResources != null && contextResources.size() == 1 )
        {
        	resource = ( TMResource )contextResources.get( 0 );
        }
        
        if ( resource != null )
        {
        	// Determine if this is an indexed menu item
            String menuItemIndex = actionCommand;
            int index = -1;
            
            try
            {
            	// A numeric command is an index into the context menu manager's TM menu items. Any
            	// other command, or a negative number, takes the named-command branch.
            	index = Integer.parseInt( menuItemIndex );
            }
            catch ( NumberFormatException e ) {}
            
            if ( index >= 0 )
            {
                TMMenuItem tmMenuItem = getContextMenuManager().getTMMenuItem( index );
                
            	if ( tmMenuItem != null )
                {
            		// First check flags for document and operational task 
            		// elements
                	
                	if ( tmMenuItem.isShowDocument() )
                	{
                		actionPerformed = showDocument( resource, tmMenuItem );
                	}
                	else if ( tmMenuItem.isOperationalTask() )
                	{
                		actionPerformed = showTaskSettings( resource, tmMenuItem );
                	}
                	else if ( tmMenuItem.isTMMethod() )
                	{
                		actionPerformed = performMethod( resource, tmMenuItem );
                	}
                	else if ( tmMenuItem.isTMMethodInView() )
                	{
                		actionPerformed =
                				performMethodInView( resource, tmMenuItem );
                	}
                	else if ( tmMenuItem.isDialog() )
					{
						actionPerformed = showContextDialog(resource, tmMenuItem);
					}
					else if ( tmMenuItem.isClientAction() )
					{
						actionPerformed = performClientAction( resource, tmMenuItem );
					}
                	else if ( tmMenuItem.isLaunch() )
                  {
                        actionPerformed = initiateLaunchOut( resource, tmMenuItem );
                  }

                	if ( !actionPerformed )
					{
						if ( TMIsLoggable.isLoggable( Loggers.Trace, TMConstants.RAS_ERROR ) )
						{
							Loggers.Trace.text( TMConstants.RAS_ERROR, CLASS_NAME, "performContextAction",
								"Unable to perform action from MenuItem table menuItem=" + tmMenuItem );
						}
					}
            	}
            }
            else
            {
            	if ( actionCommand.equals( "s023" ) )
				{
                    this.doOpenProperties( resource );
					actionPerformed = true;	
				}
				
				// The object type follows the first '-', so "AddChildObjTypes-ABC" creates type
				// "ABC". Without a '-', nothing is done.
				if ( actionCommand.startsWith( "AddChildObjTypes" ) )
                {
					int pos = actionCommand.indexOf( '-' );
					if ( pos > -1 )
					{
						String objectType = actionCommand.substring(pos+1);
						actionPerformed = performMenuCreateAction(
							resource,objectType );
					}
				}
            }
        }

        
        return actionPerformed;
	}
	
	
	/**
	 * Show the document specified by this menu item
	 * @param resource
	 * @param an_item
	 * @return true if a document was shown
	 * @throws TMException
	 */
	protected boolean showDocument( TMResource resource, TMMenuItem an_item )
		throws TMException
	{
		boolean actionPerformed = false;
		URL url = null;
		TMResource launchOnResource = null;
		
		// "History" items use the resource itself; all other items use its physical resource. With
		// no physical resource, false is returned.
		if ( !an_item.getName().equals( "History" ) )
		{
			launchOnResource = resource.getPhysicalResource();
		}
		else
		{
			launchOnResource = resource;
		}
		
		if ( launchOnResource != null )
		{
			try
			{
				String urlString =
					an_item.processLaunchControlId( an_item.getControlId(), launchOnResource );
				
				// If the address is null, don't attempt to show the URL
				if ( urlString != null && !urlString.equals( "" ) )
				{
					url = new URL( urlString );

					// The document opens in a "_blank" target, parented to the pane's root
					// component when a pane exists.
					TMServices.getServices().showDocument( url, "_blank",
						getViewPane() != null ? getViewPane().getRootComponent() : null );
					actionPerformed = true;
				}
			}
			catch ( TMException e )
			{
				// Lookup, remote and URL-format failures are all reported as "GTMJC0514E" with the
				// cause attached.
				throw new TMException( e, "GTMJC0514E" );
			}
			catch ( RemoteException e )
			{
				throw new TMException( e, "GTMJC0514E" );
			}
			catch ( MalformedURLException e )
			{
				throw new TMException( e, "GTMJC0514E" );
			}
		}
		
		return actionPerformed;
	}
	
	
	/**
	 * Perform the TMMethod specified by this menu item
	 * @param resource
	 * @param an_item
	 * @return boolean True if performed OK
	 * @throws TMException
	 */
	protected boolean performMethod( TMResource resource,
		TMMenuItem an_item )
		throws TMException
	{
		return performMethod( resource, an_item, null );
	}
	
	
	/**
	 * Perform a TMMethod
	 * @param resource
	 * @param an_item
	 * @param parameters
	 * @return always true
	 * @throws TMException
	 */
	protected boolean performMethod( TMResource resource,
		TMMenuItem an_item, Object[] parameters )
		throws TMException
	{
		// For example, "_Foo" becomes "Foo".
		String controlId = an_item.getControlId();

		// Strip a leading underscore from the method name
		if ( controlId.startsWith( "_" ) )
		{
			controlId = controlId.substring( 1 );
		}
		
		// The request is queued on a new request thread, so this returns before the method runs.
		// It returns true whatever the outcome.
		UIRunMethodRequest request = new UIRunMethodRequest( this, resource, controlId, parameters );
	    TMRequestThread requestThread = new TMRequestThread();
	    requestThread.addRequest( request );
        
        return true;
	}
	
	
	/**
	 * Perform the named TMMethod from a view model
	 * @param resource The resource to perform the view model on
	 * @param an_item The TMMenuItem that holds the method to call.
	 * @throws TMException
	 */
	public boolean performMethodInView( TMResource resource,
		TMMenuItem an_item )
		throws TMException
	{
		boolean methodPerformed = false;
		String[] controlChunks = an_item.getTokenizedControlId();
		
		// The first token names the view model, with "VM" prepended after dropping one leading
		// underscore; for example "_GetChildList" becomes "VMGetChildList". An empty token array
		// returns false.
		if ( controlChunks.length > 0 )
		{
			// The control ID may have a leading '_', which is dropped; the
			// view model ID is the control ID prefixed with 'VM'.
			String viewModelId;
			if ( controlChunks[0].startsWith( "_" ) )
			{
				// remove the leading underscore and prepend "VM"
				viewModelId = "VM" + controlChunks[0].substring(1);
			}
			else
			{
				// just prepend "VM"
				viewModelId = "VM" + controlChunks[0];
			}

			TMViewProperties properties =
				new TMViewProperties( resource, viewModelId,
					getViewProperties() );

			if ( controlChunks.length > 1 )
			{
				// The remaining tokens go to the target model to compute parameters. A null result
				// leaves that index unset, so the other indexes keep their positions.
				Object[] viewModelParms = properties.getViewModel().getUpdatedParameters( controlChunks );
				
				// Parameters may be null; those are skipped.
				for ( int i = 0; i < viewModelParms.length; i++ )
				{
					if ( viewModelParms[i] != null )
					{
						properties.setParameter( i, viewModelParms[i].toString() );
					}
				}
			}
			
			// Set type, if specified
			if ( ( an_item.getFlags() & 0x800 ) != 0 )
			{
				properties.setType( 3 );
			}
			else if ( viewModelId.equals( "VMGetTopologyView" ) )
			{
				properties.setType( 4 );
			}
			
			// The model's predefined filter values are stored before the view opens.
			applyPredefinedViewFilter( resource, properties );
			
			getWorkspaceManager().openView( properties );
			methodPerformed = true;
		}
		
		return methodPerformed;
	}

	/**
	 * Display the task settings dialog for this TMMenuItem
	 * @param resource
	 * @param an_item
	 * @throws TMException
	 */
	protected boolean showTaskSettings( TMResource resource,
		TMMenuItem an_item )
			throws TMException
	{
		// The settings dialog always opens, so this always returns true.
		boolean menuPerformed = true;
		String methodName = null;
		
		TMObjectClassTable objClsTbl =
			TMObjectClassTable.getInstance(); 
			
		TMMetaObjectClass objCls = 
			objClsTbl.getObjectClass( 
			resource.getCid() );
			
		List menuMethods = null;
		TMMethod contextMethod = null;
		ArrayList selectedMethods = new ArrayList();
		
		// Get peer TMMenuItems for this context menu item
		menuMethods =
			getContextMenuManager().getPeerTMMenuItems( an_item );
		contextMethod =
			objCls.getMethod( an_item.getControlId() );
		
		// Is user an operator
		boolean isOperator =
			TMServices.getServices().getCredentials().isOperator( true );
		
		// Peer items with a null control ID, or a method unknown to the object class, are skipped.
		// Operators get only the items marked valid for operators.
		for (int methodIndex = 0; methodIndex < menuMethods.size();
			methodIndex++)
		{
			TMMenuItem theItem =
				( TMMenuItem )menuMethods.get(methodIndex);
			methodName = theItem.getControlId();
			
			// If the control ID is null, just loop around to the next item
			if ( methodName != null )
			{
				TMMethod theMethod = objCls.getMethod( methodName );

				if ( isOperator && theMethod != null )
				{
					// Return menu items for methods available to operators
					if ( theItem.isOperationalTaskValidForOperator() )
					{
						selectedMethods.add( theMethod );
					}
				}
				else
				{
					// return all other valid menu items
					if ( theMethod != null )
					{
						selectedMethods.add( theMethod );
					}
				}
			}
		}

		TMTaskManager.showTaskSettingsDialog( contextMethod,
			selectedMethods, resource );
		
		return menuPerformed;
	}
	
	
	/**
	 * Perform an action that is coded to a client-side
	 * method.
	 * @param resource
	 * @param an_item
	 */
	protected boolean performClientAction( TMResource resource, TMMenuItem an_item )
	    throws TMException
	{
		// A null control ID is not handled. Any control ID not matched below falls back to opening
		// a view through performMethodInView().
		boolean processed = true;
		
		String controlId = an_item.getControlId();
		
		if ( controlId == null )
		{
			processed = false;
		}
		else if ( controlId.equals( "OnProperties" ) )
		{
			doOpenProperties( resource );
		}
		else if ( controlId.equals( "OnRefresh" ) )
		{
			refresh();
		}
		else if ( controlId.equals( "OnDeleteObject" ) )
		{
			confirmDeleteResource( resource, ( getViewPane() != null ?
				getViewPane().getParentResource( resource ) : null ) );
		}
		else if ( controlId.equals( "OnDeleteMADR" ) )
		{
			confirmDeleteMADR( resource );
		}
		else if ( controlId.substring(0,Math.max(0,controlId.length()-2)).equals(
              "PriorityID") )
		{
			// This matches any ID whose text, minus its last two characters, is "PriorityID"; for
			// example "PriorityID_3". Math.max keeps IDs shorter than two characters from failing
			// the substring call.
			doPriorityID( resource,controlId );
    }
        else if (controlId.equals("registerFile"))
        {

            doRegisterFile(resource);
        }
        else if (controlId.equals("unregisterFile"))
        {

            doUnregisterFile(resource);
        }
        else if (controlId.equals("registerTran"))
        {
          doRegisterTran(resource);
        }
        else if (controlId.equals("unregisterTran"))
        {
          doUnregisterTran(resource);
        }
		else if ( controlId.equals( "SWIMNoteSummary.ctlSWIMNoteSummary" ))
		{
			TMViewProperties properties =
				new TMViewProperties( resource, "VMGetSummaryNotes",
					getViewProperties() );

			getWorkspaceManager().openView( properties );
		}	
		else
		{
			processed = performMethodInView( resource, an_item );
		}

		return processed;
	}
	
	
	/**
	 * Delegates the display of dialog if requested
	 * @param resource
	 * @param anItem
	 */
	protected boolean showContextDialog( TMResource resource, TMMenuItem anItem )
	    throws TMException
	{
		boolean isProcessed = true;
        anItem.getControlId();
        String[] controlIDSubsets = anItem.getTokenizedControlId();

		// The first token selects the dialog and an optional second token qualifies it. An empty
		// token list or an unknown first token returns false.
		if ( controlIDSubsets.length == 0 )
		{
			isProcessed = false;
		}
		// Note Editor
		else if ( controlIDSubsets[0].equals( "Notes.NoteEditor" ) )
		{
			// Modal dialogs from menu items MUST have the workarea manager as
			// the parent.  Do not pass the current frame.
			boolean editingOwnership = false;
			// "Ownership" as the second token opens the editor for ownership. Any second token is
			// also offered as a note type, and a null conversion leaves the default selection.
			if ( controlIDSubsets.length > 1 && controlIDSubsets[1].equals( "Ownership" ) )
			{
				editingOwnership = true;
			}
			UINoteEditorPanel noteEditorPanel = null;
			PsFrameManager fmgr =
				((PsWorkAreaManager)getWorkAreaManager()).getMainFrameManager();
			noteEditorPanel = new UINoteEditorPanel( fmgr, resource, null, editingOwnership );
			
			if ( controlIDSubsets.length > 1 )
			{
				String typeString = noteEditorPanel.convertNoteTypeSelection( controlIDSubsets[1] );
				
				if ( typeString != null )
				{
					noteEditorPanel.setNoteTypeSelection( typeString );
				}
			}
						
			getWorkAreaManager().presentModal( noteEditorPanel );
		}
	
        else if (controlIDSubsets[0].equals("TSD390Problem.TSD390ProblemTicket"))
        {
            // Any second token other than "View", or none at all, opens mode 1.
            if (controlIDSubsets.length > 1
                && controlIDSubsets[1].equals("View"))
                UIProblemChangeManager.showDialog(resource, ProblemChangeConstants.PROBLEM_FIND);
            else
                UIProblemChangeManager.showDialog(resource, ProblemChangeConstants.PROBLEM_CREATE);
        }
		
        // Show change and problem ticket dialogs
        else if (controlIDSubsets[0].equals("TSDProblem.TSDProblemTicket"))
        {
            UIProblemChangeManager.showDialog(resource, ProblemChangeConstants.PROBLEM_CREATE);
        }
        else if (controlIDSubsets[0].equals("TSDFind.TSDFindTicket"))
        {
            UIProblemChangeManager.showDialog(resource, ProblemChangeConstants.PROBLEM_FIND);
        }
        else if (controlIDSubsets[0].equals("TBSMProblem.ctlTBSMProblem"))
        {
            // These two ticket kinds need "View" or "Insert" as the second token. Anything else is
            // not handled.
            if (controlIDSubsets.length > 1 )
            {
            	if ( controlIDSubsets[1].equals( "View" ) )
            	{
    				UIProblemChangeManager.showDialog( resource, 2 );
            	}
            	else if ( controlIDSubsets[1].equals( "Insert" ) )
            	{
    				UIProblemChangeManager.showDialog( resource, 1 );
            	}
            	else
            	{
            		isProcessed = false;
            	}
            }
            else
            {
            	isProcessed = false;
            }
        }
        else if (controlIDSubsets[0].equals("TBSMChange.ctlTBSMChange"))
        {
            if ( controlIDSubsets.length > 1 )
            {
            	if ( controlIDSubsets[1].equals( "View" ) )
            	{
    				UIProblemChangeManager.showDialog( resource, 6 );
            	}
            	else if ( controlIDSubsets[1].equals( "Insert" ) )
            	{
    				UIProblemChangeManager.showDialog( resource, 4 );
            	}
            	else
            	{
            		isProcessed = false;
            	}
            }
            else
            {
            	isProcessed = false;
            }
        }
        
        // Reclassify a monitor
        else if (controlIDSubsets[0].equals("ReclassifyMADR"))
        {
            performReclassifyMADR(resource);
        }
		else
		{
			isProcessed = false;
		}
		
		return isProcessed;
	}


    /**
     * Called by the UIViewContent when the contents change.
     */
    public void propertyChange(PropertyChangeEvent anEvent)
    {
        String propName = anEvent.getPropertyName();

        // This view listens to both the view content and the event view, so these property names
        // may come from either source.
        if (propName.equals("selected_resource"))
        {
            // Get selected resources.
            List selectedResources = (List)anEvent.getNewValue();

            // Maintain pointer to selected resources
            setContextResources(selectedResources);

            int selNumber = selectedResources == null ? 0 : selectedResources.size();
            
            if ( selNumber == 1 )
            {
                boolean configureEventView = true;
                // With the feature enabled, a pane that holds right-click context selections
                // leaves the event view on its previous resource.
                if ( TMFeature.isRestoreSelectionAfterRightClickEnabled() )
                {
                    UIViewPane vp = getViewPane();
                    if ( vp instanceof UICommonView )
                    {
                        if ( ( ( UICommonView )vp ).hasContextSelectedResources() )
                        {
                            configureEventView = false;
                        }
                    }
                }
            	
                if ( configureEventView )
                {
                    TMResource selectedResource = ( TMResource )selectedResources.get( 0 );
                    
                    if ( selectedResource != null )
                    {
                        getEventView().setResource( selectedResource );
                    }
                    else if ( anEvent.getOldValue() == null )
                    {
                        // A null single selection shows the root in the event view only when there
                        // was no previous selection value.
                        getEventView().setResource( getRootResource() );
                    }
                }
            }
            else if ( selNumber == 0 )
        	{
                // An empty selection resets the event view to the root only when the feature is on
                // and the topology pane is active.
                if ( TMFeature.isDefaultRootResourceInEventView() )
                {
					// only on topology view
                	if ( getViewType() == TMConstants.VIEWTYPE_TOPOLOGY )
                	{
	                    getEventView().setResource( getRootResource() );
                	}
                }
        	}
        }
        else if (propName.equals("rootName"))
        {
            updateTitle();
            TMResource root = getRootResource();
            if ( root != null )
            {
                TMAttributes attrs = root.getAttributes();
                // A root flagged deleted or not found produces a warning carrying its class ID and
                // ID. The view then closes.
                if ( attrs.getInt("deleted") != 0 || attrs.getValue("$RESOURCE_NOT_FOUND$") != null )
                {
                    String[] p = { root.getCid(), String.valueOf( root.getId() )} ;
                    UIMessageBox.presentExceptionMessage( this, new TMException( "GTMJC0570W", p ) );
                    // The close is deferred with invokeLater so this listener callback finishes
                    // before close() detaches the listeners.
                    SwingUtilities.invokeLater( new Runnable() {
                        public void run()
                        {
                            close();
                        }
                    });
                }
            }
        }
        else if ( propName.equals( "refreshInProgress" ) )
        {
        	// Tracks the number of refresh request to this view (includes events)
        	if ( Boolean.FALSE.equals( anEvent.getNewValue() ) )
        	{
        		// Don't set to false unless counter is 0
        		refreshCounter_--;
				// The counter tracks refresh requests from both the view content and the event
				// view. The status bar is stopped only when every outstanding refresh has ended.
				// It is clamped at 0, so an end event with no matching start cannot drive it
				// negative.
				if ( refreshCounter_ <= 0 )
				{
					refreshCounter_ = 0;
					
					String title = null;
					String key = "s801";
					
					// When the data was truncated, the status shows the resource count and an
					// optional message, and the refresh date is not updated. Only a complete load
					// stamps dateRefreshed_ and the tooltip.
					if ( getViewContent().getDataTruncated() > 0 )
					{
						String numResources = Integer.toString( getViewContent().getResourceList().size() );
						key = "s802";
						title = TMServices.getTextBundle().getText( key, numResources );
	    
						String textString = TMServices.getTextBundle().getText(
							"GTMJC9103I",
							numResources );
						UIMessageBox.showOptionalMessage( getWorkAreaManager().getJFrame(this), "GTMJC9103I", textString, 2 );
					}
					else
					{
						setDateRefreshed( new Date( System.currentTimeMillis() ) );
						
						title =
							TMServices.getTextBundle().getText(
							key, "", getTitleContribution().getText() );
					}
					getStatusContribution().stop( title );
	    
	                // The first completed refresh moves the pane to its home position, once per
	                // view.
	                if (firstTimeOpened_)
	                {
	                    getViewPane().homePosition();
	                    firstTimeOpened_ = false;
	                }
        
	                // Give the focus to the view pane if this view has the focus
	                try
				    {
						// Focus moves to the pane only when this view is the workspace's focused
						// view. Any failure here is ignored.
						if ( ( getWorkspaceManager() != null ) &&
							 ( this == getWorkspaceManager().getCurrentFocusedView() ) )
						{
			                UIFocusRequester.setFocus( getViewPane().getFocusableComponent() );
			            }
				    }
				    catch ( Exception e ) {}
				}
        	}
        	else
        	{
        		// Every "refreshInProgress" start raises the count, whichever of the two listened
        		// objects sent it. The status text is "s800" for a user-requested refresh and
        		// "s807" otherwise, such as a timer refresh.
        		refreshCounter_++;
				String key = fRefreshRequested ? "s800" : "s807";
				getStatusContribution().start(
						TMServices.getTextBundle().getText( key, "", getTitleContribution().getText() ) );
        	}
        	
        	// Reset refresh request
        	if ( Boolean.FALSE.equals( anEvent.getNewValue() ) &&
        		 fRefreshRequested )
        	{
        		fRefreshRequested  = false;
        	}
        }
        else if ( propName.equals( "exceptionOccurred" ) )
        {
        	UIMessageBox.presentExceptionMessage( this, ( Throwable )anEvent.getNewValue() );
        }
    }

    /**
     * Common code for initializing and accessing the property change support.
     * @return PropertyChangeSupport object containing registered listeners
     */
    protected PropertyChangeSupport getPropertyChangeSupport()
    {
        // The support object is created on first use.
        if (fPropertyChangeSupport == null)
        {
            fPropertyChangeSupport = new SwingPropertyChangeSupport(this);
        }
        return (fPropertyChangeSupport);
    }


    /**
     * Add a property change listener to UIView.
     */
    public void addPropertyChangeListener(java.beans.PropertyChangeListener p1)
    {
        getPropertyChangeSupport().addPropertyChangeListener(p1);
    }


    /**
     * Add a property change listener to UIView for a specific property.
     */
    public void addPropertyChangeListener( String aPropertyName, java.beans.PropertyChangeListener p1)
    {
        getPropertyChangeSupport().addPropertyChangeListener(aPropertyName, p1);
    }


    /**
     * Remove a property change listener from UIView.
     */
    public void removePropertyChangeListener(java.beans.PropertyChangeListener p1)
    {
        getPropertyChangeSupport().removePropertyChangeListener(p1);
    }


    /**
     * Remove a property change listener from UIView for a specific property.
     */
    public void removePropertyChangeListener( String aPropertyName, java.beans.PropertyChangeListener p1)
    {
        getPropertyChangeSupport().removePropertyChangeListener(aPropertyName, p1);
    }


    /**
     * Answer a string describing information about this view.
     * Primarily intended for debugging purposes.
     */
    public String toString()
    {
        // The constructor's trace calls this before the view content exists.
        return "UIView: " + getViewContent();
    }


    /**
     * Toggle the debug mode
     */
    public void toggleDebug()
    {
    	TMServices.setDebugDisplay( !TMServices.isDebugDisplay() );

        updateTitle();
    }
    
    
    /**
     * Present a confirmation dialog to the user for deleting a
     * non-MADR resource from a view.
     * @param resource
     * @param parent Parent resource for this delete - may be null.
     * @throws TMException
     */
    public void confirmDeleteResource( TMResource resource, TMResource parent ) throws TMException
    {
        String textKey;
        String text;
        boolean lobFlag = resource.isLOB();
        String clsName = "";
        String pathName = "";
        
        if( lobFlag )
        {
        	// The message depends on whether the parent is an LOB container.
        	// If no parent was given, it is looked up.
        	TMResource parentResource = parent;
        	String parentDisplayName = "";
        	// Assume NOT an LOB container
        	boolean bLobContainer = false;
        	
            try
            {
            	// With no parent given, it is looked up. Lookup failures are ignored, which gives
            	// the non-"LOBC" message with an empty parent name.
            	if ( parentResource == null )
                {
                    final TMResourceKey tmParentResource =
                        TMServices.getServices().getDBAccess().getParent( resource.getCid(), resource.getId() );
                    parentResource = new TMResource( tmParentResource.getId(), tmParentResource.getCid() );
                }
                if ( parentResource != null )
                {
                	bLobContainer = parentResource.getCid().equals( "LOBC" );
                    parentResource.getAttributes().refresh();
                    parentDisplayName = parentResource.getDisplayNameLong();
                }
            }
            catch ( RemoteException e ) {}
            catch ( TMException e) {}
            
        	// There are three messages: a LOB under an "LOBC" parent, a LOB under another parent
        	// with that parent's name, and a non-LOB resource.
        	if( bLobContainer )
        	{
        		// This object is in an LOB container
                textKey = "GTMJC0539W";
                text = TMServices.getTextBundle().getText( textKey, resource.getDisplayNameLong() );
        	}
        	else
        	{
        		// This object is in a non-LOB container
                textKey = "GTMJC0532W";
                text = TMServices.getTextBundle().getText( textKey, resource.getDisplayNameLong(), parentDisplayName );
        	}
        }
        else
        {
        	// This object is not an LOB
            textKey = "GTMJC0573W";
            text =  TMServices.getTextBundle().getText( textKey, resource.getDisplayNameLong() );
        }
        

        int answer = UIMessageBox.showConfirmMessageYesNo( getWorkAreaManager().getJFrame(this), textKey, text );
        switch ( answer )
        {
        	case 0: 
                // Answer 0 confirms. A non-LOB resource needs a second, optional confirmation.
                if( lobFlag == false ) // Business System resource then display addition QUESTION
                {
                    // Issue an additional QUESTION
                    text = TMServices.getTextBundle().getText( "GTMJC9106W", resource.getDisplayNameLong() ); 
                    String yesString = UIMessageBox.showOptionalMessageYesNo( getWorkAreaManager().getJFrame(this), "GTMJC9106W", text, 2 );
                    
                    // A null result, or one equal to the "s107" or "s192" text, proceeds with the
                    // delete.
                    if ( yesString == null || yesString.equals( TMServices.getTextBundle().getNLSText("s107") ) || yesString.equals( TMServices.getTextBundle().getNLSText("s192") ) )
                    {
                        // The parent argument as given is passed on, not the parent looked up
                        // above.
                        getViewContent().deleteObject( resource, parent );
                    }
                }
                else
                {
                    getViewContent().deleteObject( resource, parent );
                }
                break;
        }
    }
    
	
    /**
     * Launch a dialog that allows the user to enter the desired properties and create a new resource.
     * @param resource
     * @param type
     * @throws TMException
     */
    private void insertObject( TMResource resource,String type ) throws TMException
    {
        // The dialog is modal and uses this view's frame services.
        IPsFrameServices fs = ( ( PsWorkAreaManager )getWorkAreaManager() ).getFrameServices( this );
        UINewObjectDialog dlg = new UINewObjectDialog( fs, this );
        dlg.initData( resource,type );
        
        TMServices.getServices().getWorkAreaManager().presentModal( dlg );
    }
	
    protected boolean performMenuCreateAction( TMResource resource,
		String type )
		throws TMException
	{
		// This always returns true once the dialog has been presented.
		boolean methodPerformed = true;

		insertObject( resource,type );
		
		return methodPerformed;
	}
	
	
    /**
     * Releases the listeners, panes and contributions held by this view.
     */
    public void close()
    {
		if ( ( ( IGate )Loggers.Trace ).isLogging() )
		{
			Loggers.Trace.entry( 263296L, CLASS_NAME, "close",
				"UIView=" + this );
		}

		((PsWorkAreaManager)getWorkAreaManager()).getMainFrameManager().uiCloseRequestedByUser( this );

		if ( fViewPane != null )
    	{
    		fViewPane.removeViewSelectionListener( this );
    	}
    	if ( fViewPanes != null )
    	{
    		Iterator iter = fViewPanes.values().iterator();
    		while ( iter.hasNext() )
    		{
    			UIViewPane pane = ( UIViewPane )iter.next();
    			pane.close();
    		}
    	}
        if ( eventView_ != null )
        {
            eventView_.removeViewContentListener( this );
            eventView_.close();
            eventView_ = null;
        }
		if ( fViewContent != null )
		{
			fViewContent.removeViewContentListener( this );
		}
        if ( fActions != null )
        {
            fActions.setActionListener( null );
        }
        if ( fContextMenuManager != null )
        {
        	fContextMenuManager.setActionListener( null );
        }
        if ( fMenuContribution != null )
        {
           fMenuContribution.setPopupMenuListener( null );
           fMenuContribution.removeAll();
           fMenuContribution = null;
        }
		if ( fPopupMenuContribution != null )
		{
			fPopupMenuContribution.setPopupMenuListener( null );
			fPopupMenuContribution.removeAll();
			fPopupMenuContribution = null;
		}
		if ( fBaseMenuContribution != null )
		{
			fBaseMenuContribution.setPopupMenuListener( null );
			fBaseMenuContribution.removeAll();
			fBaseMenuContribution = null;
		}
		if ( fBasePopupMenuContribution != null )
		{
			fBasePopupMenuContribution.setPopupMenuListener( null );
			fBasePopupMenuContribution.removeAll();
			fBasePopupMenuContribution = null;
		}
		if ( fToolbarContribution != null )
		{
			fToolbarContribution.removeAll();
			fToolbarContribution = null;
		}
        if ( fContent != null )
        {
            // Remove all pane references
            fContent.removeAll();
            fContent = null;
        }
        eventView_ = null;
        fViewPane = null;
        if ( fViewPanes != null )
        {
            fViewPanes.clear();
        }
        // The lazy getters recreate their objects if called after close. The refresh timers are
        // stopped in notifyClosed(), not here.
        fViewContent = null;
        fActions = null;
        fStatusContribution = null;
        
		if ( ( ( IGate )Loggers.Trace ).isLogging() )
		{
			Loggers.Trace.exit( 263424L, CLASS_NAME, "close" );
		}
    }

	
    /**
     * Display help
     */
    public PsHelpContribution getHelpContribution()
    {
		if ( helpContribution_ == null )
        {
			// The help object is created once; its current ID is recomputed on every call.
			helpContribution_ = new PsHelpContribution( "tbs_win_" + CLASS_NAME );
        }

		// If the event view is active, use the event viewer help ID
		if ( getEventView().isActive() )
		{
			// An active event view overrides the model's help ID.
			helpContribution_.setCurrentHelpID( "tbs_win_UIGetEventViewerEvents" );
		}
		else
		{
			// Tweak for BUSC standard content
    		if ( !getRootResource().isLOB() &&
    			 UIDialog.parseClassName( getViewModel().getName() ).equals( "VMGetChildList" ) )
    		{
				helpContribution_.setCurrentHelpID( "tbs_win_" + getViewModel().getName() + "-BUSC" );
    		}
			else
			{
				helpContribution_.setCurrentHelpID( "tbs_win_" + getViewModel().getName() );
			}
		}

		if ( TMServices.isDebugDisplay() )
		{
			System.out.println( "Name for help file: " + helpContribution_.getCurrentHelpID() );
		}
		return helpContribution_;
    }


    /**
     * Returns the container's current info.
     * Never returns null.
     * @return PsInfoContribution
     */
    public PsInfoContribution getInfoContribution()
    {
        if ( fInfoContribution == null )
        {
            fInfoContribution = new PsInfoContribution( "." );
        }
        return fInfoContribution;
    }


    /**
     * Returns the container's current UI.
     * Never returns null.
     * @return the content pane
     */
    public javax.swing.JComponent getJComponent()
    {
        return getContentPane();
    }


    /**
     * Returns the container's current menu contribution.
     * Never returns null.
     * @return PsMenuContribution
     */
    public PsMenuContribution getMenuContribution()
    {
        if ( fMenuContribution == null )
        {
            fMenuContribution = new PsMenuContribution();
        }
        return fMenuContribution;
    }
    
    public PsMenuContribution getBaseMenuContribution()
	{
		if ( fBaseMenuContribution == null )
		{
			// Built once from the UIVIEW tree. Its handler is constructed with false, while the
			// popup variant passes true.
			fBaseMenuContribution =
				getActions().createMenuContribution(
				UIMenus.getMenuTree( UIMenus.UIVIEW ) );
			fBaseMenuContribution.setPopupMenuListener( new UIContextMenuHandler( this, false ) );
		}
		
		return fBaseMenuContribution;
	}

    /**
     * Returns the container's current toolbar contribution.
     * Never returns null.
     * @return PsToolbarContribution
     */
    public PsToolbarContribution getToolbarContribution()
    {
        if ( fToolbarContribution == null )
        {
            fToolbarContribution = new PsToolbarContribution();
        }
        return fToolbarContribution;
    }
    
    public PsToolbarContribution getBaseToolbarContribution()
	{
		if ( fBaseToolbarContribution == null )
		{
			fBaseToolbarContribution =
				getActions().createToolbarContribution(
				UIMenus.UIVIEW_TOOLBAR );
		}
		
		return fBaseToolbarContribution;
	}

    /**
     * Returns the container's current Status contribution.
     * Never returns null.
     * @return PsStatusContribution
     */
    public PsStatusContribution getStatusContribution()
    {
        if ( fStatusContribution == null )
        {
            fStatusContribution = new PsStatusContribution( "Style Working", "Working" );
        }
        return fStatusContribution;
    }


    /**
     * Returns the container's current task button contribution.
     * This view has none, so null is returned.
     *
     * @return null
     */
    public PsTaskButtonContribution getTaskButtonContribution()
    {
        return null;
    }


    /**
     * Returns the container's current title contribution.
     * Never returns null.
     *
     * @return PsTitleContribution
     */
    public PsTitleContribution getTitleContribution()
    {
        if ( fTitleContribution == null )
        {
            fTitleContribution = new PsTitleContribution( "." );
        }
        return fTitleContribution;
    }


    /**
     * Returns the work area manager for this view; if none has been set,
     * the global work area manager is used.
     * @return IPsWorkAreaManager
     */
    public IPsWorkAreaManager getWorkAreaManager()
    {
        if ( fWam == null )
        {
        	// With no work area manager set, the global one is used and kept.
        	fWam = TMServices.getServices().getWorkAreaManager();
        }
    	return fWam;
    }


    /**
     * Returns true if this container requires that its view be resized
     * to completely fill its frame, false otherwise.
     * @return boolean
     */
    public boolean isSelfScrolling()
    {
        return true;
    }


	/**
	 * Notify a container that it has been closed
	 */
    public void notifyClosed()
    {
		if ( getViewContent() != null )
		{
            // Both timers stop so they no longer refresh content that is being closed.
            getViewContent().close();
        }

        if (autoRefreshTimer_ != null) {
            autoRefreshTimer_.stop();
            autoRefreshTimer_ = null;
        }
        if (autoEventRefreshTimer_ != null) {
            autoEventRefreshTimer_.stop();
            autoEventRefreshTimer_ = null;
        }
    }


    /**
     * Called prior to closing this view.  This view never vetoes the close.
     * @exception PsCloseVetoException
     */
    public void notifyClosing() throws PsCloseVetoException
    {
    }


	/**
	 * Initiate a launch outbound operation to a URL
	 */
	protected boolean initiateLaunchOut( TMResource resource, TMMenuItem an_item )
	{
		// This always returns true; it does not wait for the launch result.
		boolean started = true;
		UILaunchManagerUser lHand = new UILaunchManagerUser();
		lHand.startRequest( an_item, resource,
		 getWorkAreaManager().getJFrame(this) );
		
		return started;
	}
	
	
	/**
	 * Return the workspace manager
	 * @return the workspace manager service of the main frame
	 */
	private PsWorkspaceManager getWorkspaceManager()
	{
		// This always goes through the global work area manager, not fWam.
		return ( PsWorkspaceManager )TMServices.getServices().getWorkAreaManager().getMainFrameManager().getService( PsWorkspaceManager.class );
	}

	
    /**
     * Return the Master Pane
     * @return the pane manager holding all panes
     */
    public UIPaneMgr getContentPane()
    {
        if ( fContent == null )
        {
			fContent = new UIPaneMgr( getViewProperties() );
        }
        return fContent;
    }


    /**
     * Return the event viewer for this view
     */
    public UIEventView getEventView()
    {
        if ( eventView_ == null )
        {
            // The event view is built on the root resource at first use, so it needs the view
            // content to exist.
            eventView_ = new UIEventView( getRootResource() );
            eventView_.setEventViewProperties( getViewProperties() );
            eventView_.addViewContentListener( this );
        }
        return eventView_;
    }

    /**
     * @return Returns the fFilterPanel.
     */
    public UIFilterPanel getFilterPanel()
    {
        return fFilterPanel;
    }

	/**
	 * Set the predefined value of the filter parameters
	 * @param modelRoot
	 * @param properties
	 * @throws TMException
	 */
	private void applyPredefinedViewFilter( TMResource modelRoot, TMViewProperties properties ) throws TMException
	{
		TMViewModel vm = properties.getViewModel();
	    if ( vm != null )
	    {
	    	TMViewFilter viewFilter = vm.getFilterParameters( modelRoot );
	    	if ( viewFilter != null )
	    	{
	    		properties.setFilterValue( viewFilter );
	    	}
	    }
	}

	/**
	 * @param filterPanel The filterPanel to set.
	 */
	public void setFilterPanel( UIFilterPanel filterPanel )
	{
		fFilterPanel = filterPanel;
	}
	
	public void doOpen( TMResource resource )
	{
        if ( ( ( IGate )Loggers.Trace ).isLogging() )
        {
            Loggers.Trace.entry( TMConstants.RAS_ENTRY, CLASS_NAME, "doOpen", resource );
        }

        // Notes are opened in their properties editor
        if( resource.getCid().equals( "NOTE" ) )
        {
            doOpenProperties( resource );
        }
        else
        {
            UIOpenSelections sels = new UIOpenSelections();
            sels.setOpenLOB();
            
            try
            {
                sels.setLOBID( resource.getKey().toString() );
                PsWorkspaceManager wsm = ((PsWorkspaceManager)TMServices.getServices().getWorkAreaManager().getMainFrameManager().getService( PsWorkspaceManager.class ) );
                wsm.openSelection( sels );
            }
            catch( TMException excp )
            {
                TMExceptionHandler.getDefaultHandler().handleException( excp, "doOpen" );
            }
        }
  
        if ( ( ( IGate )Loggers.Trace ).isLogging() )
        {
            Loggers.Trace.entry( TMConstants.RAS_EXIT, CLASS_NAME, "doOpen", resource );
        }
	}

	public void doOpenProperties( TMResource resource )
	{
        if ( ( ( IGate )Loggers.Trace ).isLogging() )
        {
            Loggers.Trace.entry( TMConstants.RAS_ENTRY, CLASS_NAME, "doOpenProperties", resource );
        }

		// Resources of class "BUSC" open no properties dialog.
		if ( !resource.getCid().equals( "BUSC" ) )
        {
            if ( resource.getCid().equals( "NOTE" ) )
            {
                try
                {
                    PsCursorUtils.startWaitIndicator();
                    UINoteEditorPanel noteEditorPanel = null;
                    PsFrameManager fmgr =
                        ((PsWorkAreaManager)getWorkAreaManager()).getMainFrameManager();

                    noteEditorPanel = new UINoteEditorPanel( fmgr, resource );
                    // The wait cursor stops before the modal editor appears, and also when
                    // construction fails.
                    PsCursorUtils.stopWaitIndicator();
                    getWorkAreaManager().presentModal( noteEditorPanel );
                }
                catch ( TMException e )
                {
                    PsCursorUtils.stopWaitIndicator();
                    UIMessageBox.presentExceptionMessage( this, e );
                }
            }
            else
            {
                UIPropertiesDialog dlg   = null;
                
                PsCursorUtils.startWaitIndicator();
                try
                {
                    PsFrameManager fmgr =
                        ((PsWorkAreaManager)getWorkAreaManager()).getMainFrameManager();

                    dlg = new UIPropertiesDialog( fmgr );
                    dlg.initData( resource  );
                }
                catch( TMException e )
                {
                    UIMessageBox.presentExceptionMessage( this, e );
             	    dlg = null;
               }
            	PsCursorUtils.stopWaitIndicator();
            	if ( dlg != null )
            	{
                    // The properties dialog is non-modal and is presented only if it was built
                    // without error.
                    getWorkAreaManager().presentNonModal( dlg );
				}
            }
        }
  
        if ( ( ( IGate )Loggers.Trace ).isLogging() )
        {
            Loggers.Trace.entry( TMConstants.RAS_EXIT, CLASS_NAME, "doOpenProperties", resource );
        }
	}

    /**
     * Handle autorefresh
     */
    protected void doOpenRefreshProperties()
    {
    	PsWorkAreaManager wa =
    		TMServices.getServices().getWorkAreaManager();
    	PsFrameManager mainFrame = wa.getMainFrameManager();
    	UIRefreshPropertiesDialog dlg =
    		new UIRefreshPropertiesDialog( mainFrame, this );

    	// The modal call returns after the dialog closes, and the new settings are applied then.
    	getWorkAreaManager().presentModal( dlg );

		// Commit the changes
		processAutoRefreshSettings();
    }


    /**
     * Gets the value of the date refreshed property.
     * 
     * @return The value of the date refreshed.
     */
    protected Date getDateRefreshed()
    {
        return dateRefreshed_;
    }


    /**
     * Sets up the auto refresh timers and the refresh tooltip text.
     */
    private void processAutoRefreshSettings()
    {
		// Deactivate the refresh action
		getAction( "s022" ).setActive( false );
        TMViewProperties properties = getViewProperties();
        
        // The timers are stopped before reconfiguring. A disabled refresh leaves its timer stopped
        // but keeps it for reuse.
        if (autoRefreshTimer_ != null) {
        	autoRefreshTimer_.stop();
        }

        if (properties.isAutoRefreshEnabled()) {
            int delay = 0;
            int refreshValue = properties.getAutoRefreshValue();
            int units = properties.getAutoRefreshUnit();
            
            // 0 = hours, 1 = minutes, 2 = seconds
            switch(units) {
                // Examples: 2 hours gives 2 * 1000 * 60 * 60 = 7,200,000 ms, and 5 minutes gives
                // 300,000 ms. Any other unit leaves the delay at 0 ms.
                case 0:
                    delay = (refreshValue * 1000) *60 *60;
                break;
                case 1:
                    delay = (refreshValue * 1000) *60;
                break;
                case 2:
                    delay = refreshValue * 1000;
                break;
            }
    
            // The first use creates and starts a timer. Later calls reset both the delay and the
            // initial delay before restarting, so the next pop waits the full new period.
            if (autoRefreshTimer_ == null) {
                autoRefreshTimer_ = new Timer(delay, new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        if ( TMIsLoggable.isLoggable( Loggers.Trace, TMConstants.RAS_DEBUG1 ) )
                        {
                            Loggers.Trace.text( TMConstants.RAS_DEBUG1, CLASS_NAME, "processAutoRefreshSettings", "Main view refresh timer popped" );
                        }
                        updateViewParameters();
                        // Timer refreshes pass 2 where the user path passes 1, and they leave
                        // fRefreshRequested unset.
                        getViewContent().refresh( 2 );
                    }
                });
                autoRefreshTimer_.start();
            } else {
                autoRefreshTimer_.setDelay(delay);
                autoRefreshTimer_.setInitialDelay(delay);
                autoRefreshTimer_.restart();
            }
        }
        
        if (autoEventRefreshTimer_ != null) {
            autoEventRefreshTimer_.stop();
        }
    
        if (properties.isEventAutoRefreshEnabled()) {
            int refreshValue = properties.getEventAutoRefreshValue();
            int units = properties.getEventAutoRefreshUnit();
            int delay = 0;
            
            // The same unit rule applies. This timer refreshes only the event view.
            switch(units) {
                case 0:
                    delay = (refreshValue * 1000) *60 *60;
                break;
                case 1:
                    delay = (refreshValue * 1000) *60;
                break;
                case 2:
                    delay = refreshValue * 1000;
                break;
            }
        
            if (autoEventRefreshTimer_ == null) {
                autoEventRefreshTimer_ = new Timer(delay, new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        if ( TMIsLoggable.isLoggable( Loggers.Trace, TMConstants.RAS_DEBUG1 ) )
                        {
                            Loggers.Trace.text( TMConstants.RAS_DEBUG1, CLASS_NAME, "processAutoRefreshSettings", "Event view refresh timer popped" );
                        }
                        getEventView().refresh( 2 );
                    }
                });
                autoEventRefreshTimer_.start();
            } else {
                autoEventRefreshTimer_.setDelay(delay);
                autoEventRefreshTimer_.setInitialDelay(delay);
                autoEventRefreshTimer_.restart();
            }
        }

		if ( properties.isAutoRefreshEnabled() || properties.isEventAutoRefreshEnabled() )
		{
			// Activate the toolbar refresh item while auto refresh is on
			PsMenuItemInfo refreshInfo = getToolbarContribution().getToolbarItemInfoForAction(
				"s022" );
			// The toolbar's refresh item is made active while either auto refresh is on. A
			// synthetic property change makes the menu contribution pick up the item change.
			if ( refreshInfo != null )
			{
				refreshInfo.setActive( true );
				getMenuContribution().propertyChange(
					new PropertyChangeEvent( this, "Menu or toolbar item changed", null, null ) );
			}
		}
        
        updateRefreshTooltipText();
    }


    /**
     * Sets the value of the date refreshed property.
     * 
     * @param dateRefreshed The value of the date refreshed.
     */
    protected void setDateRefreshed( Date dateRefreshed )
    {
        dateRefreshed_ = dateRefreshed;
        // Every new refresh date rebuilds the tooltip.
        updateRefreshTooltipText();
    }
    
    private void updateRefreshTooltipText()
    {
        TMViewProperties viewProperties = getViewProperties();

        PsToolbarItemInfo refreshToolbarItem = 
            getToolbarContribution().getToolbarItemInfoForAction( "s022" );
        String lastRefreshText = null;

		// "s3257" is used before any complete refresh. Each auto-refresh part is "s3256" with
		// value and unit, or "s3255" when off, and all three parts are joined through "s3254".
		if ( getDateRefreshed() == null )
		{
			lastRefreshText = TMServices.getTextBundle().getText( "s3257" );
		}
		else
		{
			lastRefreshText = UIUtil.getFormattedTime( getDateRefreshed() );
		}

        String tooltipText = "";
        
		String autoRefreshText = null;
		String eventAutoRefreshText = null;
        // First create text for view refresh parameters, then for event refresh parameters
		if ( viewProperties.isAutoRefreshEnabled() )
		{
		    autoRefreshText = 
                TMServices.getTextBundle().getText( 
                    "s3256", 
                    viewProperties.getAutoRefreshValue()+"", 
                    viewProperties.getAutoRefreshUnitString() 
                );
		}
		else
		{
			autoRefreshText =
				TMServices.getTextBundle().getText( 
                    "s3255" );
		}

        if (viewProperties.isEventAutoRefreshEnabled()) {
            eventAutoRefreshText =
                TMServices.getTextBundle().getText( 
                    "s3256",
                    viewProperties.getEventAutoRefreshValue() + "",
                    viewProperties.getEventAutoRefreshUnitString() );
        } else {
            eventAutoRefreshText =
                TMServices.getTextBundle().getText(
            "s3255");
        }

        tooltipText = 
            TMServices.getTextBundle().getText( 
                "s3254",
                lastRefreshText, autoRefreshText, eventAutoRefreshText);

        // This requires the toolbar contribution to contain the "s022" item.
        refreshToolbarItem.setTooltipText( tooltipText );
    }
    
    private void updateViewParameters()
    {
        try
        {
            TMViewModel vm = getViewModel();
            
            // Only UIL-filtered views pull filter values. They go to the pane and to the view
            // properties, which are what a restart of the view uses.
            if ( vm.isUILFilterEnabled() )
            {
                TMViewFilter vf = vm.getFilterParameters( null );
                if( vf != null )
                {
                    getViewPane().updateFilterValues( vf );
                    getViewProperties().setFilterValue( vf );
                    
                }
            }
        }
        catch ( TMException e )
        {
            // A failure is reported and the refresh still proceeds.
            TMExceptionHandler teh = TMExceptionHandler.getDefaultHandler();
            teh.handleException( e, null );
        }
    }


	/**
	 * Returns the container's current default button for a modal dialog.
	 * Return null if this is not one of your cases
	 * @return the UITaskButton that should be the default button, or null if none
	 */
	public JButton getDefaultButton()
	{
		return null;
	}

	/**
	 * Return component that should receive the focus.
	 * @return JComponent to receive focus, null here.
	 */
	public JComponent getFirstFocusableComponent()
	{
		return null;
	}


	/**
	 * Set the workarea manager for this view
	 * @param wam the work area manager
	 */
	public void setWorkAreaManager( PsWorkAreaManager wam )
	{
		fWam = wam;
	}

	/**
	 * Throw up a confirmation dialog for deleting a monitor
	 * @param resource
	 * @throws TMException
	 */
	void confirmDeleteMADR( TMResource resource ) throws TMException
	{
		resource.getCid().toUpperCase();
		// This requires the details pane to be active.
		Collection sResources = ((UIDetailsView)getViewPane()).getSelectedResources();
		String textKey;
		String text;
		
		// Several selected resources get a generic message; a single one is named.
		if ( sResources.size() > 1 )
		{
			textKey = "GTMJC0581W";
			text = TMServices.getTextBundle().getText( textKey );
		}
		else
		{
			textKey = "GTMJC0580W";
			text = TMServices.getTextBundle().getText( textKey, resource.getName() );
		}
		
		switch ( UIMessageBox.showConfirmMessageYesNo( getWorkAreaManager().getJFrame(this), textKey, text ) )
		{
			case 0:
				if ( !sResources.isEmpty() )
				{
				    
				    Iterator iter = sResources.iterator();
                    try
                    {
                        while ( iter.hasNext() )
                        {
    						// The parent is taken from the resource attributes, if known
                        
    					    TMResource nextSelected = (TMResource)iter.next();
    					    
    						// A parent is passed only when both "_ParentCID" is non-empty and
    						// "_ParentID" is non-zero; otherwise it is null.
    						int parentID = nextSelected.getAttributes().getInt( "_ParentID" );
                        	String parentCID = nextSelected.getAttributes().getString( "_ParentCID" );
    
    					    TMResource parent = ( !"".equals(parentCID) && parentID != 0 )		
    																	? new TMResource(parentID,parentCID) 
    																	: null;
    		
    						getViewContent().deleteObject( nextSelected, parent );
    				    }
				    }
				    catch( NoSuchElementException excp )
				    {
                        // If resource is not valid then log message
                        StringBuffer msg = new StringBuffer();
                        msg.append( "\n" );
                        msg.append( sResources.toString() );
                        // The selection is logged, and any remaining deletions are skipped.
                        TMExceptionHandler.getDefaultHandler().handleException( excp, msg.toString() );
				    }
				}
				else
				{
					// With an empty selection, only the given resource is deleted, with no parent.
					getViewContent().deleteObject( resource, null );
				}
				break;
		}
	}
	
    /**
     * Creates the MadrReclassifyDialog with given data for Monitor and DiscoveredResource.
     * 
     */
    public void performReclassifyMADR( TMResource madrResource )
    {
		UIReclassifyMADR md = null;
        IPsFrameServices fs = ( ( PsWorkAreaManager )getWorkAreaManager() ).getFrameServices( this );
        
		try
		{
		    md = new UIReclassifyMADR( fs, this, madrResource );
		}
		catch( Exception e )
		{
		    // If the dialog cannot be built, the error is shown and no dialog is presented.
		    UIMessageBox.showExceptionMessage( getViewPane().getViewComponent(), e );
		}
		
		if ( md != null )
		{
			getWorkAreaManager().presentModal( md );
		}
    }	
    
  private void doPriorityID( TMResource resource,String cmd )
  {
    // Only the last character is the priority; "PriorityID_3" stores 3. A non-digit is logged and
    // nothing is stored.
    String idString = cmd.substring( cmd.length() - 1 );

    // Without a physical resource, nothing is changed.
    TMResource physicalResource = resource.getPhysicalResource();
    if ( physicalResource != null )
    {
      try
      {
        Integer id = new Integer( Integer.parseInt( idString ) );
        physicalResource.getAttributes().setValuePersistent(
          "_PriorityID",id );
      }
      catch ( NumberFormatException excp )
      {
        StringBuffer msg = new StringBuffer( "\nIn doPriorityID cmd is " );
        msg.append( cmd );
        TMExceptionHandler.getDefaultHandler().handleException( excp,msg.toString() );
      }
      catch ( TMException excp )
      {
        TMExceptionHandler.getDefaultHandler().handleException( excp,null );
      }
    }
  }

      public static void doRegisterFile(TMResource _resource)
      {
        TMResource physicalResource = _resource.getPhysicalResource();
        if (physicalResource!=null)
        {
            TMAttributes attributes = physicalResource.getAttributes();
            try
            {
              // Only "_DISCOVERY_IND" is written through setValuePersistent. "RegistrationStatus"
              // uses setValue.
              attributes.setValuePersistent("_DISCOVERY_IND","MON");
              attributes.setValue("RegistrationStatus","Registered");
            }
            catch (TMException excp)
            {
                TMExceptionHandler.getDefaultHandler().handleException(excp,null);
            }
        }
      }

      public static void doUnregisterFile(TMResource _resource)
      {
        TMResource physicalResource = _resource.getPhysicalResource();
        if (physicalResource!=null)
        {
            TMAttributes attributes = physicalResource.getAttributes();
            try
            {
              attributes.setValuePersistent("_DISCOVERY_IND","AUTO");
              attributes.setValue("RegistrationStatus","Unregistered");
            }
            catch (TMException excp)
            {
                TMExceptionHandler.getDefaultHandler().handleException(excp,null);
            }
        }
      }

    public static void doRegisterTran(TMResource _resource)
    {
      TMResource physicalResource = _resource.getPhysicalResource();
      if (physicalResource != null)
      {
        TMAttributes attributes = physicalResource.getAttributes();
        try
        {
          // doRegisterTran writes 1 and doUnregisterTran writes 0, each on the physical resource
          // only.
          attributes.setValuePersistent("_RegStatus",
            new Integer(1));
        }
        catch (TMException excp)
        {
          TMExceptionHandler.getDefaultHandler().handleException(excp, null);
        }
      }
    }

    public static void doUnregisterTran(TMResource _resource)
    {
      TMResource physicalResource = _resource.getPhysicalResource();
      if (physicalResource != null)
      {
        TMAttributes attributes = physicalResource.getAttributes();
        try
        {
          attributes.setValuePersistent("_RegStatus",
            new Integer(0));
        }
        catch (TMException excp)
        {
          TMExceptionHandler.getDefaultHandler().handleException(excp, null);
        }
      }
    }
	/**
	 * Display the UIDisplayPropertiesDialog
	 */
	public void doShowDisplayProperties()
	{
    	UIDisplayPropertiesDialog displayPropertiesDialog =
    	    new UIDisplayPropertiesDialog( 
        		((PsWorkAreaManager)getWorkAreaManager()).getFrameServices( this ),
                this );
    	displayPropertiesDialog.initData( getViewProperties() );
    	TMServices.getServices().getWorkAreaManager().presentModal( displayPropertiesDialog );
	}

	/**
	 * Get the context resources - may be null
	 * @return List
	 */
	protected List getContextResources()
	{
		return fContextResources;
	}
	
	
	/**
	 * Get the popup menu contributed by the current view pane
	 * @param selectedResources
	 */
	public JPopupMenu getPopupMenu( List selectedResources )
	{
		// The context resources are updated first so the menu actions act on this selection.
		setContextResources( selectedResources );
		
		// The popup contributions are built once and refilled on each call.
		if ( fPopupMenuContribution == null )
		{
			fPopupMenuContribution = new PsMenuContribution();
			fBasePopupMenuContribution =
				getActions().createMenuContribution(
				UIMenus.getMenuTree( UIMenus.UIVIEW_POPUP ) );
			fBasePopupMenuContribution.setPopupMenuListener( new UIContextMenuHandler( this, true ) );
		}

		// Get contributions, but only one if single selection
		fPopupMenuContribution.set(
			( selectedResources != null && selectedResources.size() == 1 ?
				fBasePopupMenuContribution : null ) );
		fPopupMenuContribution.add(
				getViewPane().getPopupMenuContribution( selectedResources ) );

		// Force the contribution to be considered activated
		fPopupMenuContribution.setActivated( true );

		return fPopupMenuContribution.getPopupMenu();
	}


	/**
	 * Set the list of selected resources for a popup menu
	 * @param selectedResources List can be null
	 */
	protected void setContextResources( List selectedResources )
	{
		fContextResources = selectedResources;
		if ( ( ( IGate )Loggers.Trace ).isLogging() )
		{
			Loggers.Trace.text( TMConstants.RAS_DEBUG1, CLASS_NAME, "setContextResource",
				"contextResources: " +
				(fContextResources == null ? "null" : fContextResources.toString() ) );
		}
		if ( fContextMenuManager != null && TMFeature.isPrefetchContextMenusEnabled() )
		{
			fContextMenuManager.prefetchTMContextMenu( fContextResources );
		}
	}
	
	
	/**
	 * Show popup menu for the given selection list at the location of a mouse click.
	 * @param selection The current selection list MUST NOT be null.
     * @param evt the mouse click that triggered this popup menu
	 */
	public void showPopupMenu( List selection, java.awt.event.MouseEvent evt )
	{
	    // The click is kept so actions can read where the menu was requested.
	    setRightMBClickedMouseEvent( evt );
	    
		javax.swing.JPopupMenu menu = getPopupMenu( selection );

		showPopupMenu( menu, evt );
	}
	
	/**
	 * Show the popup menu at the location of a mouse click.
	 * @param evt the mouse click that triggered this popup menu
	 * @param menu the popup menu to show
	 */
	public void showPopupMenu( javax.swing.JPopupMenu menu, java.awt.event.MouseEvent evt )
	{		
       	// Adjust the location by the new componentRoot
       	java.awt.event.MouseEvent evt2 = SwingUtilities.convertMouseEvent( evt.getComponent(), evt, getContentPane() );
		showPopupMenu( menu, evt2.getX(), evt2.getY() );
	}

	
	/**
	 * Show popup menu for the given selection list.
	 * @param selection The current selection list MUST NOT be null.
	 */
	public void showPopupMenu( List selection, int x, int y )
	{
		// Callers with only coordinates get a synthesized click event, marked as a popup trigger,
		// at that point.
		setRightMBClickedMouseEvent( new MouseEvent( getJComponent(), MouseEvent.MOUSE_CLICKED,
		    System.currentTimeMillis(), 0, x, y, 1, true ) );
	    
		javax.swing.JPopupMenu menu = getPopupMenu( selection );
		
		showPopupMenu( menu, x, y );
		
	}
	public void showPopupMenu( javax.swing.JPopupMenu menu, int x, int y)
	{
		PsCursorUtils.startWaitIndicator();
		menu.setBounds(1,1,20,20);
		
		int maxWidth  = Toolkit.getDefaultToolkit().getScreenSize().width;
		
		// leave some room at the bottom of the screen
		int maxHeight = Toolkit.getDefaultToolkit().getScreenSize().height - 45;

        // The menu is shown once so its real preferred size is known, then moved fully onto the
        // screen.
        menu.show( getContentPane(),x,y );
        Dimension size = menu.getPreferredSize();
		Point newPoint = new Point( x,y );
		if ( getContentPane() != null )
		{
	        SwingUtilities.convertPointToScreen( newPoint, getContentPane() );
		}
		
		// Example: on a 1280-pixel-wide screen, a 150-pixel menu at screen x 1200 moves to x 1130.
		// The height limit keeps 45 pixels free at the bottom.
		int nextXFarRight = newPoint.x + size.width;
		int nextYFarDown = newPoint.y + size.height;
		// adjust x if necessary to move the popup onto the screen
		if ( nextXFarRight > maxWidth )
		{
			newPoint.x = maxWidth - size.width; 
		}

		if ( nextYFarDown > maxHeight )
		{
			newPoint.y = maxHeight - size.height;
		}

		if ( getContentPane() != null )
		{
	        SwingUtilities.convertPointFromScreen( newPoint, getContentPane() );
		}

        menu.show( getContentPane(), newPoint.x, newPoint.y );
		PsCursorUtils.stopWaitIndicator();
	}
	

    /**
     * Set the current MouseEvent.
     * @param evt MouseEvent name
     */
    private void setRightMBClickedMouseEvent( MouseEvent evt )
    {
        rightMBClickedMouseEvent = evt;
    }


    /**
     * Get the current MouseEvent.
     * @return MouseEvent name
     */
    public MouseEvent getRightMBClickedMouseEvent()
    {
        return rightMBClickedMouseEvent;
    }

	/**
	 * Returns the container's current button panel, if it has one.
	 * @return UIButtonPanel reference to a button panel, if the container has one.
	 * Otherwise, return null
	 */
	public UIButtonPanel getUIButtonPanel()
	{
		return null;
	}

	/**
	 * Returns a String that uniquely identifies this container to the user, if there is one
	 * @return String The title of this view frame
	 * @see UIViewContainer#getIdentifier()
	 */
	public String getIdentifier()
	{
		// This is the title text, including any debug decoration.
		return  getTitleContribution().getText();
	}
    
}
