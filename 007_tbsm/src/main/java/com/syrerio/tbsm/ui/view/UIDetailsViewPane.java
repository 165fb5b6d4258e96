/*
 * Shows the resources of a view model in one of two layouts: a single table inside a scroll pane,
 * or a vertical split of two child panes when the model names a secondary model and the pane was
 * not built as checked. A split pane keeps no table of its own. It forwards selection, listeners,
 * display and drag calls to its top child, and colour and property calls to both children. A leaf
 * pane turns property-change events from its view content into row changes on its table model. The
 * bottom child is built from the secondary model. When the top child ends a refresh, the parent
 * refreshes the bottom child's content with the same refresh type. A constructor runs init once to
 * build the layout, and close later releases the children, listeners, content and mouse listener.
 */
package com.syrerio.tbsm.ui.view;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMDisplayProperties;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMTreeNodeExpansion;
import com.syrerio.tbsm.common.TMViewContent;
import com.syrerio.tbsm.common.TMViewContentListener;
import com.syrerio.tbsm.common.TMViewModel;
import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.server.model.VMGetEventsNew;
import com.syrerio.tbsm.server.model.VMListCatalogEntries;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.dnd.UIDragHandler;
import com.syrerio.tbsm.ui.dnd.UIDragSource;
import com.syrerio.tbsm.ui.dnd.UIResourceSelection;
import com.syrerio.tbsm.ui.table.UIColumnChange;
import com.syrerio.tbsm.ui.table.UISFTable;
import com.syrerio.tbsm.ui.table.UISFTableListener;
import com.syrerio.tbsm.ui.table.UISFTableSelectionListener;
import com.syrerio.tbsm.ui.table.UITableModel;
import com.syrerio.tbsm.ui.table.UIViewColumn;
import com.syrerio.tbsm.ui.util.UIDefaultDisplayColors;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.util.UISplitPaneDividerListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.SwingPropertyChangeSupport;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * One class serves as both kinds of pane. isSplitPane, not the type, decides which branch each
 * method takes. It listens to its table for selection and row actions, acts as a drag source, and
 * receives view content and preference events through propertyChange.
 */
public class UIDetailsViewPane extends JPanel implements TMConstants,
														   MessageConstants,
														   UISFTableListener,
														   UISFTableSelectionListener,
														   UIDragSource,
														   TMViewContentListener
{
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Software\n5724-C51\n(C) Copyright by Acme Software Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Software Corp.\n\n";

    /**
     * Class name passed as the source on every trace call in this class.
     */
    private static final String CLASS_NAME = UIDetailsViewPane.class.getName();
    
    /**
     * Component now in the CENTER of the BorderLayout: the scroll pane for a table pane, or the
     * split pane. setMainComponent swaps it.
     */
    private JComponent mainComponent_ = null;
    private UIDetailsView detailsView_ = null;
    private UITableModel tableModel_ = null;
    /**
     * Package-visible table. It stays null on a split pane, so split branches must not touch it
     * directly.
     */
    UISFTable table_ = null;
    private UIDragHandler dragHandler_ = null;
    private TMViewModel viewModel_ = null;
    private SwingPropertyChangeSupport changeSupport_ = null;
    /**
     * Non-null only after initSplitPane has run, and isSplitPane tests exactly this field, so it
     * doubles as the layout flag.
     */
    private JSplitPane splitPane_ = null;
    private UIDetailsViewPane topDetailsView_ = null;
    private UIDetailsViewPane bottomDetailsView_ = null;
    /**
     * Selection listeners. Only leaf panes fill this list, because addListener on a split pane
     * forwards to the top child.
     */
    private List listeners_ = new Vector();
    /**
     * Last selection reported by the table. display uses it to reselect the same row after the
     * rows are replaced.
     */
    private List currentSelection_ = null;
    private JScrollPane scrollPane_ = null;
    private MouseListener ml_ = null;
    /**
     * Content owned by a non-top-level pane. Top-level panes ignore this field and read the
     * content from the view container instead.
     */
    private UIViewContent viewContent_ = null;
    /**
     * When true, init always builds a plain table even if the model has a secondary model. Child
     * panes are created checked, so the top child of a split never splits again.
     */
    private boolean checked_ = false;
    private boolean topLevelPane_ = false;
    /**
     * Holds the filter name last generated by updateViewProperties.
     */
    private String propertyName_ = null;
    private UIDetailsViewPane parentDetailsViewPane_ = null;
    /**
     * Last non-null view properties given to a dynamic-column model. rebuildTable reapplies them
     * after the columns are recreated.
     */
    private transient TMViewProperties initialProperties_ = null;

/**
 * Top-level constructor. It is not checked, so init may build a split. A TMException from init is
 * shown in a message box rather than thrown, which leaves the pane without a main component.
 */
public UIDetailsViewPane(UIDetailsView detailsView)
{
    super();
    
    topLevelPane_ = true;
    
    setDetailsView(detailsView);
    setViewModel(detailsView.getViewModel());
	setChecked(false);
    
    try
    {
        init();
    }
    catch(TMException se)
    {
		UIMessageBox.showExceptionMessage(this, se);
    }
}

/**
 * Child constructor used for split halves. It passes its own view model and checked flag, and
 * handles init failures the same way as the top-level constructor.
 */
public UIDetailsViewPane(UIDetailsView detailsView, TMViewModel viewModel, boolean checked)
{
    super();
    
    topLevelPane_ = false;
    
    setDetailsView(detailsView);
    setViewModel(viewModel);
    setChecked(checked);
    
    try
    {
        init();
    }
    catch(TMException se)
    {
		UIMessageBox.showExceptionMessage(this, se);
    }
}


/**
 * On a split pane the listener goes to the top child only, so rows selected in the bottom pane
 * never reach it. A leaf pane subscribes to its table's selection events only when the first
 * listener arrives. A listener already in the list is ignored and only traced.
 */
public void addListener(UIDetailsViewPaneListener listener)
{
    if(isSplitPane())
    {
        getTopDetailsView().addListener(listener);
    }
    else
    {
        if(getListeners().size() == 0)
        {
            getTable().addSelectionListener(this);
        }
        
        if(!getListeners().contains(listener))
        {
            getListeners().add(listener);
        }
        else
        {
            if(((IGate) Loggers.Trace).isLogging())
			{
            	Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "addListener", "Ignored duplicate listener: " + listener + " on " + this);
			}
        }
    }
}

/**
 * Delegates validation to the table. A split pane has no table, so it returns null, the same as a
 * pane that found no error.
 */
public String checkViewProperties(TMViewProperties viewProps, String label)
{
	String errorMsg = null;
    
	if(getTable() != null)
	{
		errorMsg = getTable().checkViewProperties(viewProps, label);
	}

	return errorMsg;
}

/**
 * Children are closed first, then listeners are removed one at a time so that removeListener can
 * drop the table subscription when the list empties.
 */
public void close()
{
    if(getBottomDetailsView() != null)
    {
        getBottomDetailsView().close();
    }
    
    if(getTopDetailsView() != null)
    {
        getTopDetailsView().close();
    }
    
    if(listeners_ != null)
    {
        while(listeners_.size() > 0)
        {
            // Always takes index 0, because each removeListener call shrinks the list, and the
            // loop stops once it is empty.
            removeListener((UIDetailsViewPaneListener)listeners_.get(0));
        }
    }
    
    // The content is read before setViewContent(null). For a top-level pane it comes from the
    // container, and this pane registered on it in initTablePane, so that registration has to be
    // removed here.
    TMViewContent viewContent = getViewContent();
    
    setViewContent(null);
    
    if(isTopLevelPane() && viewContent != null)
    {
        viewContent.removeViewContentListener(this);
    }
    
    if(! isSplitPane())
    {
        try
        {
            // Only table panes registered for this preference in initTablePane. A failure, such as
            // preferences being unavailable, is ignored as it is on registration.
            TMServices.getServices().getPreferences().removePropertyChangeListener("tableview_displaygreenicon", this);
        }
        catch(Exception ex)
        {
            // preferences not available
        }
    }
    
    // Drops the right-click listener added in initTablePane and releases the adapter.
    if(scrollPane_ != null)
    {
        scrollPane_.removeMouseListener(ml_);
    }
    
    ml_ = null;
}

/**
 * Builds the bottom half from the secondary model and hands it the top child. initSplitPane sets
 * the top child before calling this, so getTopDetailsView is non-null here.
 */
private UIDetailsViewPane createDetailsViewListeningPane(TMViewModel viewModel)
{
    UIDetailsViewPane pane = new UIDetailsViewListeningPane(getDetailsView(), viewModel, getTopDetailsView());
    
    pane.setParentDetailsViewPane(this);
	
    return pane;
}

/**
 * The child is created checked, so it always builds a table. It shares the parent's content only
 * when the parent is top-level. The child registers on that content, and its own close, through
 * setViewContent(null), also closes the shared content.
 */
private UIDetailsViewPane createDetailsViewPane(TMViewModel viewModel)
{
    UIDetailsViewPane pane = new UIDetailsViewPane(getDetailsView(), viewModel, true);
    
    pane.setParentDetailsViewPane(this);
    
    if(isTopLevelPane())
    {
        pane.setViewContent(getViewContent());
    }
    
    return pane;
}

/**
 * Saves the table's current selection background in the details view before switching to the
 * unfocused colour, so that enableFocusSelectionColor can restore it. A split pane applies this to
 * both children.
 */
public void disableFocusSelectionColor()
{
    if(!isSplitPane())
    {
        if(getDetailsView() != null && getTable() != null)
        {
            getDetailsView().setCurrentSelectionBackgroundColor(getTable().getSelectionBackground());
            
            getTable().setSelectionBackground(UIDefaultDisplayColors.getUnfocusedSelectionBackgroundColor());
            
            ((Component)getTable()).repaint();
        }
    }
    else
    {
        getTopDetailsView().disableFocusSelectionColor();
        getBottomDetailsView().disableFocusSelectionColor();
    }
}

/**
 * A split pane passes the list to its top child only. A leaf pane replaces all its rows, can
 * rebuild dynamic columns, restores the previous selection and may tell listeners that nothing is
 * selected.
 */
public void display(Collection resourceList)
{
	if(((IGate) Loggers.Trace).isLogging())
	{
		Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "display");
	}

    if(isSplitPane())
    {
    	if(((IGate) Loggers.Trace).isLogging())
		{
			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "display", this + " sending resource list to the top pane");
		}
        topDetailsView_.display(resourceList);
    }
    else
    {
    	if(((IGate) Loggers.Trace).isLogging())
		{
			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "display", this + " displaying list");
		}
    
        if(getTableModel().getRowCount() > 0)
        {
            getTableModel().removeAllRows();
        }
        
        // For dynamic-column models the columns depend on the data, so they are rebuilt before the
        // new rows are added.
        if(getViewModel().isDynamicColumns() == true)
        {
            boolean rebuild = true;
            
            // A catalog-entries model rebuilds only when its content says the columns need a
            // refresh. Every other dynamic model rebuilds on each display.
            if(getViewModel() instanceof VMListCatalogEntries)
            {
                rebuild = getViewContent().isColumnRefreshRequired();
            }
            
            if(rebuild == true)
            {
                rebuildTable();
            }
        }
        
		if(resourceList != null)
		{
			getTableModel().addRows(-1, resourceList);
		}
        
        // Column widths are fitted to the new rows unless the table was restored from a saved
        // workspace, so saved widths stay as they are.
        if(! getTable().isRestoredFromWorkspace())
        {
            getTable().adjustColumnWidths();
        }
        
        // Reselects the stored selection only when the new rows still contain it. The selection
        // goes onto the single row at the index the model reports.
        if(getCurrentSelection() != null
        && getTableModel().contains(getCurrentSelection()))
        {
            int currentIndex = getTableModel().indexOf(getCurrentSelection());
			
            getTable().setRowSelectionInterval(currentIndex, currentIndex);
        }
        
        // A null or empty list sends null to listeners so that dependent views can clear. A
        // non-empty list leaves notification to later selection events from the table.
        if((resourceList == null || resourceList.size() == 0)
        && getListeners().size() > 0)
        {
            notifyListeners(null);
        }
    }
    
    if(((IGate) Loggers.Trace).isLogging())
	{
		Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "display");
	}
}

public void doubleClickAction(TMResource resource)
{
    getDetailsView().doubleClickAction(resource);
}

public void enableFocusSelectionColor()
{
    if(!isSplitPane())
    {
        if(getTable() != null && getDetailsView() != null)
        {
            if(getDetailsView().getCurrentSelectionBackgroundColor() != null)
            {
                getTable().setSelectionBackground(getDetailsView().getCurrentSelectionBackgroundColor());
                
                ((Component)getTable()).repaint();
            }
        }
    }
    else
    {
        getTopDetailsView().enableFocusSelectionColor();
        getBottomDetailsView().enableFocusSelectionColor();
    }
}

/**
 * For a split pane only the top child's resources count.
 */
public Collection getAllResources()
{
    if(isSplitPane())
    {
        return getTopDetailsView().getAllResources();
    }
    else
    {
        return getTable().getAllResources();
    }
}

protected UIDetailsViewPane getBottomDetailsView()
{
    return bottomDetailsView_;
}

/**
 * Scans the columns left to right and stops at the first UIColumnChange, because the loop
 * condition ends once one is found. It returns null when no column is of that type.
 */
private UIColumnChange getChangeColumn()
{
    UIColumnChange changeColumn = null;
    int colCount = getTableModel().getColumnCount();
    for (int i=0; i<colCount && changeColumn==null; i++)
    {
        UIViewColumn viewColumn = getTableModel().getViewColumn(i);
        if(viewColumn instanceof UIColumnChange)
        {
            changeColumn = (UIColumnChange)viewColumn;
        }
    }
    
    return changeColumn;
}

public List getCurrentSelection()
{
    return currentSelection_;
}

public UIDetailsView getDetailsView()
{
    return detailsView_;
}

public Component getDragComponent()
{
    return getTable();
}

public UIDragHandler getDragHandler()
{
    return dragHandler_;
}

/**
 * Exactly one dragged resource gives that resource's own icon. Two or more give the shared
 * "multi_drag" icon. Zero resources, or any failure reading the transfer data, give null, so a
 * drag still proceeds without an image.
 */
public ImageIcon getDragImage(Transferable trans)
{
    Object icon = null;
    
    try
    {
		Vector rsrcList = (Vector)trans.getTransferData(UIResourceSelection.RESOURCE_LIST_FLAVOR);
        int rsrcCount = rsrcList == null ? 0 : rsrcList.size();
        if(rsrcCount == 1)
        {
            TMResource rsrc = (TMResource)rsrcList.get(0);
            if(rsrc != null)
            {
                icon = UIImageLoader.getCIDImageIcon(UIImageLoader.getIconNameWithSizeIndicator(rsrc.getIconName(), 0));
            }
        }
        else if(rsrcCount > 1)
        {
			icon = UIImageLoader.getImageIcon(UIImageLoader.getIconNameWithSizeIndicator("multi_drag", 2));
        }
    }
    catch(Exception ex)
    {
        // no transfer data        
    }
    
    return (ImageIcon)icon;
}

/**
 * A split pane recurses into its top child, which is always a table pane because children are
 * created checked.
 */
public JComponent getFocusableComponent()
{
    JComponent component = null;
    
    if(isSplitPane())
    {
        component = getTopDetailsView().getFocusableComponent();
    }
    else
    {
        component = getTable();
    }
    
    return component;
}

private List getListeners()
{
    return listeners_;
}

private JComponent getMainComponent()
{
    return mainComponent_;
}

public UIDetailsViewPane getParentDetailsViewPane()
{
    return parentDetailsViewPane_;
}

public String getPropertyName()
{
    return propertyName_;
}

public Component getRootComponent()
{
    return getMainComponent();
}

/**
 * A split pane reports the top child's selection only, matching where addListener puts listeners.
 */
public List getSelectedResources()
{
    if(isSplitPane())
    {
        return getTopDetailsView().getSelectedResources();
    }
    else
    {
        return getTable().getSelectedResources();
    }
}

private JSplitPane getSplitPane()
{
    return splitPane_;
}

public UISFTable getTable()
{
    return table_;
}

public UITableModel getTableModel()
{
    return tableModel_;
}

protected UIDetailsViewPane getTopDetailsView()
{
    return topDetailsView_;
}

/**
 * Copies the selection into a new Vector for the transfer. A null selection yields a null
 * transferable.
 */
public Transferable getTransferable(DragGestureEvent event)
{
    UIResourceSelection transferable = null;
    
    List resourceList = getSelectedResources();
    if(resourceList != null)
    {
    	if(((IGate) Loggers.Trace).isLogging())
			{
				Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getTransferable", resourceList.toString());
			}
        
        transferable = new UIResourceSelection(new Vector(resourceList));
    }
    
    return transferable;
}

/**
 * A split pane uses the top child's table directly. This is safe because the top child is always
 * created checked and so always has a table.
 */
public Component getViewComponent()
{
    return isSplitPane() ? getTopDetailsView().getTable() : getTable();
}

/**
 * Top-level panes look the content up on every call, so they follow whatever content the container
 * currently holds.
 */
protected UIViewContent getViewContent()
{
    return isTopLevelPane() ? getDetailsView().getViewContainer().getViewContent() : viewContent_;
}

public TMViewModel getViewModel()
{
    return viewModel_;
}

/**
 * Only non-empty tables are touched. The view scrolls to cell (0,0), clears any selection and
 * selects only the first row.
 */
public void homePosition()
{
	UISFTable table = getTable();
	if(table != null)
	{
		int count = getTable().getRowCount();
		if(count > 0)
		{
			table.scrollRectToVisible(table.getCellRect(0,0,true));
			table.clearSelection();
			table.setRowSelectionInterval(0, 0);
		}
	}
}

/**
 * Sets the layout first so that setMainComponent can place the chosen component in CENTER. A
 * checked pane, or a model without a secondary model name, gets a table; otherwise the pane
 * becomes a split.
 */
private void init()
throws TMException
{
	if(((IGate) Loggers.Trace).isLogging())
	{
		Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "init", this + " init");
	}

    setLayout(new java.awt.BorderLayout());

    if(isChecked())
	{
	    initTablePane();
	}
	else
	{
		if(getViewModel().getSecondaryModelName() == null)
		{
	    	initTablePane();
		}
	    else
	    {
	    	initSplitPane();
		}
	}
	if(((IGate) Loggers.Trace).isLogging())
	{
		Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "init");
	}
}

/**
 * Sets up the keyboard actions like Open, Properties and the Context menu.
 *
 */
private void initKeyboardActions(final JTable table, final UIViewContainer container) 
{
	
	// These actions already exist so remove them
	table.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
	
	// Retrieve an available InputMap & ActionMap from one of the components
	InputMap table_im =  table.getInputMap(JComponent.WHEN_FOCUSED);
	// Both maps come from the table itself, so the bindings apply only while the table has focus.
	ActionMap table_am = table.getActionMap();
	
	// ENTER -- open the resource
	table_im.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),"Open");
	// Enter opens a resource only when exactly one is selected. Zero or several selected rows
	// leave the key with no effect.
	table_am.put("Open", new AbstractAction() {
		public void actionPerformed(ActionEvent ae) {
			List sel_resrc = getSelectedResources();
			if (sel_resrc != null && sel_resrc.size() == 1) {
				TMResource resrc = (TMResource)sel_resrc.get(0);
				container.doOpen(resrc);
			}
		}
	});
	
	// Alt-Enter -- open the properties
	table_im.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.ALT_MASK),"Properties");
	// Alt+Enter follows the same single-selection rule, but opens the properties instead.
	table_am.put("Properties", new AbstractAction() {
		public void actionPerformed(ActionEvent ae) {
			List sel_resrc = getSelectedResources();
			if (sel_resrc != null && sel_resrc.size() == 1) {
				TMResource resrc = (TMResource)sel_resrc.get(0);
				container.doOpenProperties(resrc);
			}
		}
	});
	
	// Shift-F10 -- popup context menu
	AbstractAction popupAction = new AbstractAction() {
		// Places the menu at the centre of the selected cell. For example, a cell at x=100, width
		// 80, y=32, height 16 gives the point (140, 40).
		public void actionPerformed(ActionEvent ae) {
			
			// Discover what the coordinates of our context menu should be relative to
			// the entire table, so first ask for the current cell's rectangle then
			// see if it's currently visible, if it is good calculate middle of this
			// rectangle.
			Rectangle rect = table.getCellRect(table.getSelectedRow(),table.getSelectedColumn(), false);
			int retVal_x;
			int retVal_y;
			if (rect != null) {
				retVal_x = (rect.x + (rect.width)/2);
				retVal_y = (rect.y + (rect.height)/2);
			} else {
				retVal_x = 0;
				retVal_y = 0;
			}
			
			// Now account for the column headers and Y=0 is at the top of the component
			// so we should keep the Y non-negative and in the visible area. X=0 is on
			// the left side so keep it non-negative and in the visible/viewable area.
			Rectangle visibleRect = table.getVisibleRect();
			// Clamps the point into the visible area. For example, with a visible rect at y=200
			// and height 100, a centre y of 40 becomes 200.
			if (retVal_y < visibleRect.y)
				retVal_y = visibleRect.y;
			else if (retVal_y > (visibleRect.y + visibleRect.height))
				retVal_y = (visibleRect.y + visibleRect.height);

			if (retVal_x < visibleRect.x)
				retVal_x = visibleRect.x;
			else if (retVal_x > (visibleRect.x + visibleRect.width))
				retVal_x = (visibleRect.x + visibleRect.width);
			
			// Adds the height of the first header cell to y, moving the point down by the header's
			// height. Continuing the example, a 20-pixel header turns 200 into 220.
			JTableHeader header = table.getTableHeader();
			if (header != null)
			{
				Rectangle headerRect = header.getHeaderRect(0);
				if (headerRect != null)
					retVal_y = (retVal_y + headerRect.height);
			}
			
			// now invoke the context menu
			showPopupMenu(getSelectedResources(), retVal_x, retVal_y);
		}
	};
	
	// Shift+F10 is bound to the same popup logic as a right-click, using the current selection.
	table_im.put(KeyStroke.getKeyStroke(KeyEvent.VK_F10, InputEvent.SHIFT_MASK), "Popup");
	table_am.put("Popup", popupAction);
}

/**
 * Builds the top child before the bottom child, because the bottom child's constructor takes the
 * top child. If fetching the secondary model fails, the top child exists but no split is installed
 * as the main component.
 */
private void initSplitPane()
throws TMException
{
	if(((IGate) Loggers.Trace).isLogging())
	{
		Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "initTablePane", this + " split pane");
	}
	
    splitPane_ = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
    // The split pane's component listener is a UISplitPaneDividerListener created with .5.
    splitPane_.addComponentListener(new UISplitPaneDividerListener(.5));
	
    setTopDetailsView(createDetailsViewPane(getViewModel()));

    try
    {
        // The secondary model is looked up by the name the primary model reports. A
        // RemoteException from that lookup is wrapped below, with the server host name, and the
        // constructor shows it.
        setBottomDetailsView(createDetailsViewListeningPane(TMServices.getServices().getDBAccess().getViewModel(getViewModel().getSecondaryModelName(), null)));
        
        splitPane_.setTopComponent(getTopDetailsView());
        splitPane_.setBottomComponent(getBottomDetailsView());
    }
    catch(RemoteException rex)
    {
        TMException tmex = new TMException(rex, "GTMJC0511E", TMServices.getServices().getServerHostName());
        throw tmex;
    }

    setMainComponent(splitPane_);

	if(((IGate) Loggers.Trace).isLogging())
	{
		Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "initSplitPane");
	}
}

/**
 * Builds the table pane. A top-level pane registers on the container's content here, and close
 * removes that registration.
 */
private void initTablePane()
{
	if(((IGate) Loggers.Trace).isLogging())
	{
		Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "initTablePane", this + " table pane");
	}

	
    if(topLevelPane_)
    {
        getViewContent().addViewContentListener(this);
    }
    
    setTableModel(new UITableModel(getViewModel(), getDetailsView().getViewContainer()));
    setTable(new UISFTable(this, getTableModel()));
    
    try
    {
        // The "showFilterRow" entry is removed from the properties as it is read, so it is taken
        // only once. Only a case-insensitive "true" shows the filter row.
        String fRow = (String)getViewContent().getViewProperties().getProperties().remove("showFilterRow");
        boolean filterRowDisplay = (fRow != null && fRow.equalsIgnoreCase("true")) ? true: false;
        getTable().setShowFilterHeader(filterRowDisplay);
        // Event models always show the filter header, whatever the property says.
        if (this.getViewModel() instanceof VMGetEventsNew) {
        	getTable().setShowFilterHeader(true);
        }
    }
    catch(Exception ex)
    {
        // no parameter
    }
	
	initKeyboardActions(getTable(), getDetailsView().getViewContainer());
	
    try
    {
        TMServices.getServices().getPreferences().addPropertyChangeListener("tableview_displaygreenicon", this);
    }
    catch(Exception ex)
    {
        // preferences not available
    }
    
    scrollPane_ = new JScrollPane(getTable());
    
    // The mouse listener sits on the scroll pane, not the table. A right-click there opens the
    // popup with a null selection.
    ml_ = new MouseAdapter()
        {
			public void mouseClicked(MouseEvent evnt)
			{
				processMouseClicked(evnt);
			}
        };
    
    scrollPane_.addMouseListener(ml_);

    setMainComponent(scrollPane_);
	
	if(((IGate) Loggers.Trace).isLogging())
	{
		Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "initTablePane");
	}
}

private boolean isChecked()
{
	return checked_;
}

/**
 * Drag is allowed only on a leaf pane and only when the drag starts on a row, since rowAtPoint
 * returns -1 elsewhere. The details view then decides from the current selection.
 */
public boolean isDragValid(DragGestureEvent event)
{
    boolean valid = false;
    
    Point origin = event.getDragOrigin();
    if (!isSplitPane() && getTable().rowAtPoint(origin) != -1)
    {
        valid = getDetailsView().isCopyValidForPopupDragSelection(getSelectedResources());
    }
    
    return valid;
}

public boolean isRefreshInProgress()
{
    // returns true if this view is currently being refreshed.

    boolean inProgress = false;
    // With no content the answer is false.
    TMViewContent viewCont = getViewContent();
    
    if (viewCont != null)
    {
        inProgress = viewCont.isRefreshInProgress();
    }
    
    return inProgress;
}

protected boolean isSplitPane()
{
    return getSplitPane() != null;
}
protected boolean isTopLevelPane()
{
    return topLevelPane_;
}

/**
 * Calls each listener in registration order. null is passed through unchanged as the
 * empty-selection signal.
 */
private void notifyListeners(List selectedResources)
{
    if(((IGate) Loggers.Trace).isLogging())
	{
		Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "notifyListeners", "selected resources =" + selectedResources);
	}
    
    Iterator iterator = getListeners().iterator();
    while(iterator.hasNext())
    {
        UIDetailsViewPaneListener listener = (UIDetailsViewPaneListener)iterator.next();
        
        listener.resourceSelected(selectedResources);
    }
}

/**
 * Only the right button acts, and it passes no selection, so the details view decides what to
 * show.
 */
protected void processMouseClicked(MouseEvent mouseEvent)
{
    if(((IGate) Loggers.Trace).isLogging())
	{
		Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "processMouseClicked", mouseEvent.toString());
	}
    
    if(SwingUtilities.isRightMouseButton(mouseEvent))
    {
        showPopupMenu(null, mouseEvent);
    }
}

/**
 * Dispatches on the event's property name. Content events change rows, the refresh flag changes
 * how the table shows updating, and the preference event repaints the table. Any other name is
 * ignored.
 */
public void propertyChange(PropertyChangeEvent propertyChangeEvent)
{
    String propertyName = propertyChangeEvent.getPropertyName();
    
    if(propertyName.equals("resourceList"))
    {
        if(((IGate) Loggers.Trace).isLogging())
		{
			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "propertyChange", this + " propertyChange prop=" + propertyName + " source=" + propertyChangeEvent.getSource());
		}

        // Every resource passes through the change column's init before the full list is
        // displayed.
        Collection resourceList = getViewContent().getResourceList();
		UIColumnChange changeColumn = getChangeColumn();
		if (changeColumn!=null && resourceList!=null)
		{
			for (Iterator it=resourceList.iterator(); it.hasNext();)
			{
				changeColumn.init((TMResource)it.next());
			}			
		}
        display(resourceList);
    }
    else if(propertyName.equals("resourceExpanded"))
    {
        Object newValue = propertyChangeEvent.getNewValue();
        
        if(newValue instanceof TMTreeNodeExpansion)
        {
            TMTreeNodeExpansion expansion = (TMTreeNodeExpansion)newValue;
            
            if(((IGate) Loggers.Trace).isLogging())
			{
				Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "propertyChange", this + " expansion=" + expansion + " source=" + propertyChangeEvent.getSource());
			}

            
            // The expanded children are inserted directly after their parent's row. For example, a
            // parent at row 4 puts its first child at row 5.
            Collection resourceList = expansion.getResourceList();
            if(resourceList != null)
            {
                TMResource resource = expansion.getResource();
                
                int currentIndex = getTableModel().indexOf(resource);
                
                int insertionIndex = currentIndex + 1; 
                
				UIColumnChange changeColumn = getChangeColumn();
				if (changeColumn!=null)
				{
					changeColumn.init(resource);
					for (Iterator it=resourceList.iterator(); it.hasNext();)
					{
						changeColumn.init((TMResource)it.next());
					}
				}
                getTableModel().addRows(insertionIndex, resourceList);
            }
        }
    }
    else if(propertyName.equals("resourceListElement"))
    {
        // The old value is checked first, so an event that carries both values removes the old
        // resource and adds nothing. A removal for a resource not in the table does nothing.
        if(propertyChangeEvent.getOldValue() instanceof TMResource)
        {
            TMResource oldResource = (TMResource)propertyChangeEvent.getOldValue();
            
            if(((IGate) Loggers.Trace).isLogging())
			{
				Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "propertyChange", this + " removing " + oldResource + " source=" + propertyChangeEvent.getSource());
			}

            
            int oldIndex = getTableModel().indexOf(oldResource);
            if(oldIndex >= 0)
            {
                getTableModel().removeRow(oldIndex);
            }
        }
        else if(propertyChangeEvent.getNewValue() instanceof TMResource)
        {
            TMResource newResource = (TMResource)propertyChangeEvent.getNewValue();
            
            if(((IGate) Loggers.Trace).isLogging())
			{
				Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "propertyChange", this + " adding " + newResource + " source=" + propertyChangeEvent.getSource());
			}

            
			UIColumnChange changeColumn = getChangeColumn();
			if (changeColumn!=null)
			{
				changeColumn.init(newResource);
			}
            getTableModel().addRow(newResource);
        }
    }
    else if(propertyName.equals("attributeChanged"))
    {
        if(((IGate) Loggers.Trace).isLogging())
		{
			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "propertyChange", this + " propertyChange prop=" + propertyName + " name=" + propertyChangeEvent.getOldValue() + " value=" + propertyChangeEvent.getNewValue() + " source=" + propertyChangeEvent.getSource());		}

        
        // The event source is the changed resource. Only its own row is updated, after the change
        // column is reinitialised for it.
        int index = getTableModel().indexOf(propertyChangeEvent.getSource());
        if(index >= 0)
        {
            UIColumnChange changeColumn = getChangeColumn();
            if (changeColumn!=null)
            {
                TMResource rowResource = (TMResource)getTableModel().getRow(index);
                if (rowResource!=null)
                {
                    changeColumn.init(rowResource);
                }
            }
            
            getTableModel().fireTableRowsUpdated(index, index);
        }
    }
    else if ("refreshInProgress".equals(propertyName))
    {
    	// Flags the table and fires an update for row 0 so the table redraws with the new state.
    	getTable().setUpdateInProgress(Boolean.TRUE.equals(propertyChangeEvent.getNewValue()));
    	getTableModel().fireTableRowsUpdated(0, 0);
    	
		// When a refresh ends and this pane is its parent's top child, the parent refreshes the
		// bottom half with the same refresh type.
		if (Boolean.FALSE.equals(propertyChangeEvent.getNewValue()))
		{
			TMViewContent viewContent = getViewContent();
			UIDetailsViewPane parentView = getParentDetailsViewPane();
			if (viewContent != null && parentView != null && parentView.getTopDetailsView() == this)
			{
				int refreshType = viewContent.getLastRefreshType();
				getParentDetailsViewPane().refreshSplitPane(refreshType);
			}
		}
    }
    else if ("tableview_displaygreenicon".equals(propertyName))
    {
    	if(! isSplitPane())
		{
    		((Component)getTable()).repaint();
		}
    }
}

/**
 * Removes the columns from the last to the first, so each index still exists when it is read. For
 * example, three columns are removed at indexes 2, 1 and 0. The model's columns are then rebuilt
 * and installed.
 */
private void rebuildTable()
{
    TableColumnModel colModel = getTable().getColumnModel();
    
    for(int i = colModel.getColumnCount(); i > 0; i--)
    {
        colModel.removeColumn(colModel.getColumn(i-1));
    }
    getTableModel().initColumns(getViewModel(), getDetailsView().getViewContainer());
    getTable().setColumnModel(getTableModel().getTableColumnModel());
    
    // With dynamic columns the columns have changed, so the stored view properties
    // are applied again to the new columns.
    if (initialProperties_ != null && getViewModel() != null && getViewModel().isDynamicColumns())
    {
    	// A null argument makes setViewProperties reapply the stored initialProperties_ to the new
    	// columns.
    	setViewProperties(null);
    }
}

/**
 * If the bottom child is itself split, its top child's content is refreshed. The content is
 * refreshed only for refresh types 1 and 2; other types leave the bottom half unchanged.
 */
private void refreshSplitPane(int refreshType)
{
	UIDetailsViewPane detView = getBottomDetailsView();
	if (detView != null && detView.isSplitPane())
	{
		detView = detView.getTopDetailsView();
	}

	TMViewContent bottomViewContent = null;
	if (detView != null && (1 == refreshType || 2 == refreshType))
	{
		bottomViewContent = detView.getViewContent();
		if (bottomViewContent != null)
		{
			if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
			{
				Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "refreshSplitPane", "refreshType=" + refreshType);
			}
			bottomViewContent.refresh(refreshType);	
		}		
	}
}

/**
 * A split pane forwards the removal to its top child. A leaf pane unsubscribes from table
 * selection events once no listeners remain.
 */
public void removeListener(UIDetailsViewPaneListener listener)
{
    if(isSplitPane())
    {
        getTopDetailsView().removeListener(listener);
    }
    else
    {
        getListeners().remove(listener);
        
        if(getListeners().size() == 0)
        {
            getTable().removeSelectionListener(this);
        }
        
    }
}

/**
 * Called by the table once addListener has subscribed this pane. The selection is stored first so
 * that display can restore it, then listeners are told.
 */
public void selectionChanged(List selectedResources)
{
    setCurrentSelection(selectedResources);
    
    notifyListeners(selectedResources);
}

protected void setBottomDetailsView(UIDetailsViewPane bottomDetailsView)
{
    bottomDetailsView_ = bottomDetailsView;
}

private void setChecked(boolean checked)
{
	checked_ = checked;
}

public void setCurrentSelection(List currentSelection)
{
    currentSelection_ = currentSelection;
}

protected void setDetailsView(UIDetailsView detailsView)
{
    detailsView_ = detailsView;
}

/**
 * A handler that is replaced or removed has its drag source cleared, so it no longer points at
 * this pane.
 */
private void setDragHandler(UIDragHandler dragHandler)
{
    if(dragHandler_ != null
    && dragHandler_ != dragHandler)
    {
        dragHandler_.setUiDragSource(null);
    }
    
    dragHandler_ = dragHandler;
}

/**
 * A leaf pane creates a handler only when it has none and supports drag, and clears it when drag
 * is turned off. A split pane applies the setting to both children.
 */
public void setDragSupported(boolean dragSupportState)
{
    if(!isSplitPane())
    {
        if(getTable() != null)
        {
            if(dragSupportState)
            {
                if(getDragHandler() == null)
                {
                    setDragHandler(new UIDragHandler(this));
                }
            }
            else
            {
                if(getDragHandler() != null)
                {
                    setDragHandler(null);
                }
            }
        }
    }
    else
    {
        getTopDetailsView().setDragSupported(dragSupportState);
        getBottomDetailsView().setDragSupported(dragSupportState);
    }
}

/**
 * Removes the previous component first, so only one component ever fills CENTER.
 */
private void setMainComponent(JComponent mainComponent)
{
    if(mainComponent_ != null)
    {
        remove(mainComponent_);
    }
    
    mainComponent_ = mainComponent;
    add(mainComponent_, java.awt.BorderLayout.CENTER);
}

public void setMultipleSelectionMode(boolean multipleSelectionMode)
{
    if(!isSplitPane())
    {
        if(getTable() != null)
        {
            getTable().setMultipleSelectionMode(multipleSelectionMode);
        }
    }
    else
    {
        getTopDetailsView().setMultipleSelectionMode(multipleSelectionMode);
        getBottomDetailsView().setMultipleSelectionMode(multipleSelectionMode);
    }
}

public void setParentDetailsViewPane(UIDetailsViewPane parentDetailsViewPane)
{
    parentDetailsViewPane_ = parentDetailsViewPane;
}

public void setPropertyName(String propertyName)
{
    propertyName_ = propertyName;
}

/**
 * A split pane selects in the top child's table only.
 */
public void setSelectedResources(List selectedResources)
{
    UISFTable table = isSplitPane() ? getTopDetailsView().getTable() : getTable();
    table.setSelectedResources(selectedResources);
}

private void setTable(UISFTable table)
{
    table_ = table;
}

private void setTableModel(UITableModel tableModel)
{
    tableModel_ = tableModel;
}

protected void setTopDetailsView(UIDetailsViewPane topDetailsView)
{
    topDetailsView_ = topDetailsView;
}

/**
 * Does nothing when the same content is passed again. Otherwise this pane unregisters from and
 * closes the previous content, because it owns it, then registers on the new one. null just
 * releases the old content.
 */
protected void setViewContent(UIViewContent viewContent)
{
    if(((IGate) Loggers.Trace).isLogging())
	{
		Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "setViewContent", this + " new viewcontent=" + viewContent);
	}

    
    if(viewContent_ != viewContent)
    {
        if(viewContent_ != null)
        {
            viewContent_.removeViewContentListener(this);
            viewContent_.close();
        }
        
        viewContent_ = viewContent;
        if(viewContent_ != null)
        {
            viewContent_.addViewContentListener(this);
        }
    }
}

private void setViewModel(TMViewModel viewModel)
{
    viewModel_ = viewModel;
}

/**
 * For dynamic-column models a non-null argument is only stored, and a null argument reapplies the
 * stored properties. This lets rebuildTable apply them after the columns change. Non-dynamic
 * models apply the argument at once.
 */
public void setViewProperties(TMViewProperties viewProperties)
{
    // determine whether the view is dynamic so that we can handle the
    // view properties when dynamic is true
    boolean dynamic = false;
    TMViewProperties viewProps = viewProperties;
    if(getViewModel() != null && getViewModel().isDynamicColumns() == true)
    {
        dynamic = true;
        if (viewProperties == null)
        {
            // a null argument reinstates the stored view properties
            viewProps = initialProperties_;
        }
        else
        {
            initialProperties_ = viewProperties;
        }
    }
    else
    {
        dynamic = false;
    }

    if(!isSplitPane())
    {
        if(getTable() != null || dynamic == true)
        {
            int tableCount = getDetailsView().getTableCount();
            // Each application uses a fresh filter name built from the details view's table count;
            // for example, a count of 3 gives "tableFilter3". The count is then updated.
            String filterName = "tableFilter" + Integer.toString(tableCount);
            
            if(dynamic == false || viewProperties == null)
            {
                getTable().setViewProperties(viewProps, filterName);
                getDetailsView().updateTableCount();
            }
        }
    }
    else
    {
        // Children receive the resolved properties, so a null argument passes the stored ones
        // down.
        getTopDetailsView().setViewProperties(viewProps);
        getBottomDetailsView().setViewProperties(viewProps);
    }
}

public void showPopupMenu(List selectedResources, int x, int y)
{
    getDetailsView().showPopupMenu(selectedResources, x, y);
}

public void showPopupMenu(List selectedResources, MouseEvent mouseEvent)
{
    getDetailsView().showPopupMenu(selectedResources, mouseEvent);
}

/**
 * Used in trace messages to tell panes apart by model and hash code.
 */
public String toString()
{
    return "UIDetailsViewPane: " + getViewModel() + " hashcode=" + hashCode();
}

public void updateDisplayProperties()
{
    TMViewContent viewContent = getViewContent();
    
    if(viewContent != null)
    {
        // Uses the display properties of the current content. Nothing changes when there is no
        // content.
        updateDisplayProperties(viewContent.getViewProperties().getDisplayProperties());
    }
}

/**
 * Each colour falls back to its default when the properties give none. The selection background is
 * also saved in the details view, so the focus toggles restore the configured colour. A split pane
 * applies the properties to both children.
 */
public void updateDisplayProperties(TMDisplayProperties displayProps)
{
    if(!isSplitPane())
    {
        if(displayProps != null)
        {
            Color bkgrd = displayProps.getBackgroundColor();
            
            if(bkgrd == null)
            {
                bkgrd = UIDefaultDisplayColors.getBackgroundColor(2);
            }
            if(bkgrd != null)
            {
                getTable().setBackground(bkgrd);
                
                if(scrollPane_ != null)
                {
                    scrollPane_.getViewport().setBackground(bkgrd);
                }
            }
            
            Color fgrd = displayProps.getForegroundColor();
            
            if(fgrd == null)
            {
                fgrd = UIDefaultDisplayColors.getForegroundColor(2);
            }
            if(fgrd != null)
            {
                getTable().setForeground(fgrd);
            }
            
            Color sbkgrd = displayProps.getSelectionBackgroundColor();
            
            if(sbkgrd == null)
            {
                sbkgrd = UIDefaultDisplayColors.getSelectionBackgroundColor(2);
            }
            if(sbkgrd != null)
            {
                getTable().setSelectionBackground(sbkgrd);
                
                getDetailsView().setCurrentSelectionBackgroundColor(sbkgrd);
            }
            
            Color sfgrd = displayProps.getSelectionForegroundColor();
            
            if(sfgrd == null)
            {
                sfgrd = UIDefaultDisplayColors.getSelectionForegroundColor(2);
            }
            if(sfgrd != null)
            {
                getTable().setSelectionForeground(sfgrd);
            }
        }
    }
    else
    {
        getTopDetailsView().updateDisplayProperties(displayProps);
        getBottomDetailsView().updateDisplayProperties(displayProps);
    }
}

/**
 * Like setViewProperties, but always applies the properties and records the generated filter name
 * with setPropertyName.
 */
public void updateViewProperties(TMViewProperties viewProperties)
{
    if(!isSplitPane())
    {
        if(getTable() != null)
        {
            int tableCount = getDetailsView().getTableCount();
            String filterName = "tableFilter" + Integer.toString(tableCount);
            
            getTable().updateViewProperties(viewProperties, filterName);
            getDetailsView().updateTableCount();
            setPropertyName(filterName);
        }
    }
    else
    {
        getTopDetailsView().updateViewProperties(viewProperties);
        getBottomDetailsView().updateViewProperties(viewProperties);
    }
}
}
