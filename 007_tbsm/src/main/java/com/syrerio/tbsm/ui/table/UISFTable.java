package com.syrerio.tbsm.ui.table;

import com.ibm.logging.IGate;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTableStatusBorder;
import com.syrerio.tbsm.common.Base64Converter;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMFeature;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.view.UIDetailsViewPane;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.MouseInputAdapter;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

/**
 * The UISFTable is wrapper class over the UilMCSFTable. This table manages
 * all the functions necessary to work within BSM.
 * @see UISFTableListener
 */
public class UISFTable
	extends UilMCSFTable
	implements TMConstants, MessageConstants
{
	private static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n"
			+ "(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\n"
			+ "US Government Users Restricted Rights - Use, duplication, or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor\n\n";

	private static final String CLASS_NAME =
		UISFTable.class.getName();

	/**
	 * Initial scrollable viewport in pixels: 720 wide by 275 high.
	 */
	private static final int PREFERRED_VIEWPORT_WIDTH = 720;
	private static final int PREFERRED_VIEWPORT_HEIGHT = 275;

	private UISFTableListener listener_ = null;
	private List selectionListener_ = null;
	private UIDetailsViewPane viewPane_ = null;
	/**
	 * Holds the requested SF state. setUpdateInProgress switches SF off for a while without losing
	 * this value.
	 */
	private boolean sfEnabled_ = true;
	/**
	 * Holds Integer view-row indexes picked by plain or ctrl clicks. A single left click on
	 * release empties it.
	 */
	private ArrayList selectedList_	= null;				// keeps track of "selected" rows 

	private boolean restoredFromWorkspace_ = false;
	
	/**
	 * UISFTable constructor
	 * @param listener UISFTableListener
	 * @param tableModel UITableModel
	 */
	public UISFTable(UISFTableListener listener, UITableModel tableModel)
	{
		super(
			tableModel,
			tableModel.getTableColumnModel(),
			TMServices.getServices().getIntlPreferences());

		listener_ = listener;
		sfEnabled_ = super.isSFEnabled();

		// The table starts in single selection mode.
		setMultipleSelectionMode(false);
		// don't let the table automatically resize columns
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		setPreferredScrollableViewportSize(new Dimension(PREFERRED_VIEWPORT_WIDTH, PREFERRED_VIEWPORT_HEIGHT));

		// size the rows to fit the alert state icon
		adjustRowHeight();

		// Both press and release go to processMouseClicked. The popup trigger is checked on
		// release too, because platforms differ on which event carries it.
		addMouseListener (new MouseInputAdapter()
							{
								/**
								 * Invoked when a mouse button has been pressed on a component.
								 */
								public void mousePressed(final MouseEvent evt)
								{
									super.mousePressed(evt);
									UISFTable.this.processMouseClicked (evt);	
								}

								/**
								 * Invoked when a mouse button has been released on a component.
								 */
								public void mouseReleased(final MouseEvent evt)
								{
									super.mouseReleased(evt);
				
									// a plain left click resets the tracked selection before it is processed
									if (evt.getClickCount() == 1 && !evt.isShiftDown() && !evt.isControlDown() && SwingUtilities.isLeftMouseButton(evt))
									{
										// Clearing before processing makes the clicked row look
										// unselected, so processMouseClicked selects it again and
										// it becomes the only tracked row.
										getSelectedList().clear();
										clearSelection();
										processMouseClicked (evt);	
									}
									else if(evt.isPopupTrigger())
									{
										processMouseClicked (evt);	
									}
								}
							} );
	}

	/**
	 * @param resource TMResource
	 */
	public void addSelectedResource(TMResource resource)
	{
		// Linear scan using equals; only the first matching row is used. A null or absent resource
		// leaves the selection unchanged. Unlike setSelectedResource, this adds to the selection.
		if(resource != null)
		{
			int lastindex = -1;
			for(int index = 0, max = getRowCount();(index < max) && (lastindex < 0);index++)
				if(resource.equals(getResourceFromRow(index)))
					lastindex = index;
			if(lastindex >= 0){
				addRowSelectionInterval(lastindex, lastindex);
			}
		}
	}

	/**
	 * adds a selection listener.
	 * @param listener UISFTableSelectionListener
	 */
	public void addSelectionListener(UISFTableSelectionListener listener)
	{
		getSelectionListener().add(listener);
	}

	/**
	 * set the column sizes based on the UIViewColumn specifications
	 */
	public void adjustColumnWidths()
	{
		UITableModel model = getTableModel();
		
		if(model != null)
		{
			int numCols = model.getColumnCount();		
			for (int index = 0; index < numCols; index ++)
			{							
				UIViewColumn column = model.getViewColumn (index);
				// Only columns flagged to show the widest cell are measured; the others keep their
				// width.
				if(column != null && column.isShowWidestCell())
						column.setPreferredWidth(model.getColumnPreferredWidth(index, this));				
			}
			sizeColumnsToFit(model.getColumnCount() - 1);
		}			
	}

	/**
	 * Automatically sets the height of the rows, based on the height of the alert state image
	 */ 
	private void adjustRowHeight ()
	{
		// For example, a 16-pixel icon gives rows 19 pixels high.
		ImageIcon alertImage = com.syrerio.intl.IntlUtilities.getImageIcon("images/alert_green_t.gif");	
		int height = alertImage.getIconHeight();
		setRowHeight(height + 3);		// leave a small margin around the icon
	}

	/**
	 * @see javax.swing.JTable
	 * overridden to keep a row selected while it is tracked in the selected list
	 */
	public void changeSelection(int row, int column, boolean toggle, boolean extend)
	{
		// If the list of selected rows contains the row and neither toggle nor extend is requested,
		// keep the row selected instead of changing the selection.

		if ((getSelectedList().contains(new Integer(row)) && (toggle == false) && (extend == false)))
			addRowSelectionInterval(row, row);
		else
		super.changeSelection(row, column, toggle, extend);
	}

	/**
	* Saves a byte array of the table state in the viewProperties.
	*
	* @param properties the TMViewProperties
	* @param identifier the column identifier
	* @return the string for the properties
	*/
	public String checkViewProperties (TMViewProperties properties, String identifier)
	{
		// The state is stored as Base64 because properties hold strings; setTableState decodes the
		// same form. The encoded text is also returned.
		byte [] data = UITableState.toByteArray (this, true);
		String value = Base64Converter.encode (data);
		
		properties.getProperties().setProperty(identifier, value);
		return value;
	}
	
	/**
	* instructs the Column Header at the specified model column to redisplay itself
	*/
	private void forceColumnHeaderRedisplay(int myModelColumn)
	{
	// The identifier maps the model column to its current view position, so reordered columns get
	// the right header.
	if (getTableModel() != null && getColumnModel() != null && myModelColumn < getColumnModel().getColumnCount())
	{
		try
		{
			String columnID = getTableModel().getViewColumn(myModelColumn).getColumnIdentifier();
			int viewColumn = getColumnModel().getColumnIndex(columnID);
			getColumnModel().getColumn(viewColumn).setHeaderValue(getTableModel().getColumnName(myModelColumn));
		}
		catch (IllegalArgumentException e)			
		{	// We had a problem looking up the column identifier; there is not much that we can do
			// about this, so the exception is consumed
		}
	}
	}	
	
	/**
	 * @return java.util.Collection
	 */
	public java.util.Collection getAllResources()
	{
		// In view order, with one entry per row; a null model row gives a null entry.
		java.util.Collection r = new ArrayList();
		for(int index = 0, max = getRowCount();index < max;index++)
			r.add(getResourceFromRow(index));
		return r;
	}

	/**
	 * @param index int
	 * @return TMResource
	 */
	public TMResource getResourceFromRow(int index)
	{
		TMResource resource = null;

		 // A negative index, such as -1 from rowAtPoint or an empty selection, gives null.
		 if(index > -1)
		 {
			 // map the view row to the model row, so sorting is taken into account
    		int rowIndex = getOriginalRowIndex(index);
			 resource = (TMResource)getTableModel().getRow(rowIndex);
		 }

		 return resource;
	}

	/**
	 * @return ArrayList
	 */
	public ArrayList getSelectedList()
	{
		// Created on first use, so this getter never returns null.
		if(selectedList_ == null)
			selectedList_ = new ArrayList();
			
		return selectedList_;
	}
	
	/** 
	 * @return List
	 */
	public List getSelectedResources()
	{
		List r = new ArrayList();
		// In view order; empty when nothing is selected.
		int [] selectedRows = getSelectedRows();
		for(int index = 0;index < selectedRows.length;index++)
			r.add(getResourceFromRow(selectedRows[index]));
		return r;
	}

	/** 
	 * @return List
	 */
	public List getSelectionListener()
	{
		if(selectionListener_ == null)
			selectionListener_ = new ArrayList();
		return selectionListener_;
	}

	/**
	 * @return UISFTableListener
	 */
	public UISFTableListener getTableListener()
	{
		return listener_;
	}

	/**
	 * Returns the table's model.
	 * @return UITableModel
	 */
	public UITableModel getTableModel()
	{
		// Null for any other model type; callers here check for it before use.
		TableModel m = getModel();
		if (m instanceof UITableModel)
			return (UITableModel)m;
		else
			return null;
	}

	/**
	 * notifies the selection listeners.
	 * @param resources List
	 */
	public void notifySelectionListener(List resources)
	{
		// Listeners are called in the order they were added. A listener added twice is called
		// twice.
		for(Iterator iterator = getSelectionListener().iterator();iterator.hasNext();)
			((UISFTableSelectionListener)iterator.next()).selectionChanged(resources);
	}

	/**
	 * overridden to paint an alternate status border when a table refresh is in progress.
	 * @param border com.syrerio.pfdk.uil.mcsftable.UilMCSFTableStatusBorder
	 */
	protected void paintStatusBorder(UilMCSFTableStatusBorder border)
	{
		// Needs a non-null listener from the constructor.
		if (getTableListener().isRefreshInProgress())
		{
			border.setTitle(TMServices.getTextBundle().getText("s800"));
		}
		else
			super.paintStatusBorder(border);
	}

	/**
	 * handles selection, popup menu and double click for a mouse event
	 * @param event MouseEvent
	 */
	protected void processMouseClicked(MouseEvent event)
	{
		TMResource resource = null;

		if(((IGate) Loggers.Trace).isLogging())
			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "processMouseClicked", event.toString());

		// rowAtPoint returns -1 below the last row.
		int index = rowAtPoint(new Point(event.getX(), event.getY()));
		Integer rowIndex = new Integer(index);			// rowIndex is an integer wrapper for index

		if (index != -1)
		{
		if ((resource = getResourceFromRow(index)) != null)
		{		
			// Ctrl-click on a tracked row leaves the list alone. A plain click on an untracked row
			// makes it the only entry. Ctrl-click on an untracked row adds it.
			if(this.getSelectionModel().getSelectionMode() == ListSelectionModel.MULTIPLE_INTERVAL_SELECTION)
			{		
				// let's get the ctrl options out of our way.
				if(SwingUtilities.isLeftMouseButton(event) && event.getClickCount() == 1 && event.isControlDown() && getSelectedList().contains(rowIndex) == true)
				{
					//don't clear the selectedList if you are control-clicking on a selected row
				} 
				else if(SwingUtilities.isLeftMouseButton(event) && event.getClickCount() == 1 && event.isControlDown() == false && event.isShiftDown() == false && getSelectedList().contains(rowIndex) == false)
				{
					if (isRowSelected(index) == false)	
						setSelectedResource(resource);							// update the actual selection for anyone waiting

					getSelectedList().clear();
					getSelectedList().add(rowIndex);
				} 
				else if(SwingUtilities.isLeftMouseButton(event) && event.getClickCount() == 1 && event.isControlDown() && getSelectedList() != null && getSelectedList().contains(rowIndex) == false)
				{
						getSelectedList().add(rowIndex);	
				}
			}
			else		// not in multiple selection mode 
			{
				if(SwingUtilities.isLeftMouseButton(event) && event.getClickCount() == 1 && isRowSelected(index) == false)
					setSelectedResource(resource);	
			}

			// Now we have set things from a selection perspective

			if(event.isPopupTrigger())
			{
				// With the feature off, right-clicking an unselected row moves the selection there
				// first. With it on, the selection is kept and the popup gets only the clicked
				// row.
				if(TMFeature.isRestoreSelectionAfterRightClickEnabled() == false)
				{
					if (isRowSelected(index) == false)
						setSelectedResource(resource);
					getTableListener().showPopupMenu(getSelectedResources(), event);	// selectList from table
				}
				else	
				{
					List selectionList = getSelectedResources();

					if(isRowSelected(index) == false)
					{
						// the clicked row is not selected, so pass only the clicked row
						// to the popup menu
						selectionList = new ArrayList();		// override default selectionList 
						selectionList.add(resource);
					}

					getTableListener().showPopupMenu(selectionList, event);
				}
			}						
			else
			{
				// A double click acts only when it is not a popup trigger and is made with the
				// left button.
				if(event.getClickCount() == 2)
				{
					if (SwingUtilities.isLeftMouseButton(event))
						getTableListener().doubleClickAction(resource);
				}
			}
		}
		}
		else			// we are not on a row, not touching the selection
		{
			// A right click off the rows opens the popup with a null list.
			if(event.isPopupTrigger())
				getTableListener().showPopupMenu(null, event);
		}
	}

	/**
	 * removes a selection listener.
	 * @param listener UISFTableSelectionListener
	 */
	public void removeSelectionListener(UISFTableSelectionListener listener)
	{
		getSelectionListener().remove(listener);
	}

	/**
	 * Sets the selection mode 
	 */
	public void setMultipleSelectionMode(boolean set)
	{
		if(set)
			setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		else
			setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	/**
	 * selects a given resource.
	 * @param resource TMResource
	 */
	public void setSelectedResource(TMResource resource)
	{
		if(resource != null)
		{
			int lastindex = -1;
			// Replaces the selection with the first matching row and scrolls its first cell into
			// view. A null resource clears the selection.
			for(int index = 0, max = getRowCount();(index < max) && (lastindex < 0);index++)
				if(resource.equals(getResourceFromRow(index)))
					lastindex = index;
			if(lastindex >= 0){
				setRowSelectionInterval(lastindex, lastindex);
				scrollRectToVisible(getCellRect(lastindex,0,true));				
			}
		}
		else
			clearSelection();
	}

	/**
	 * @param resources java.util.List
	 */
	public void setSelectedResources(java.util.List resources)
	{
		// The list must be non-null and hold only TMResource. Entries with no matching row are
		// skipped.
		clearSelection();
		for(Iterator iterator = resources.iterator();iterator.hasNext();)
			addSelectedResource((TMResource)iterator.next());
	}

	/**
	 * @param set boolean
	 */
	public void setSFEnabled(boolean set)
	{
		// Kept as well as passed on, so that the end of an update restores it.
		sfEnabled_ = set;
		super.setSFEnabled(set);
	}

	/**
	 * @param data String
	 */
	private void setTableState(String data) 
	{
		byte [] byteData = Base64Converter.decode(data);		
		UITableState.restore (this, byteData);		
	}

	public void setUpdateInProgress(boolean flag)
	{
		// For example, with SF enabled, an update sets it off and the end of the update sets it
		// on. With SF disabled, it stays off either way. Only real changes reach the superclass.
		boolean sfNewValue = sfEnabled_ && ! flag;			
		if (sfNewValue != isSFEnabled())
		{
			super.setSFEnabled(sfNewValue);
			if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
				Loggers.Trace.text (TMConstants.RAS_DEBUG1, CLASS_NAME, "setUpdateInProgress", "set SFEnabled to " + sfNewValue);
		}
	}

	/**
	 * Load the table state from the saved property and apply it the table (column order,width,sort,alert state order).
	 */
	public void setViewProperties (final TMViewProperties properties, final String identifier)
	{
		java.util.Properties props = properties.getProperties();
		String myProperty = props.getProperty(identifier);
		if(myProperty != null)
		{
			try
			{
				if(((IGate) Loggers.Trace).isLogging())
					Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "setViewProperties", identifier, myProperty);

				setTableState(myProperty);

				// Set only after decoding and restoring succeed. Any exception is logged and the
				// table keeps its current state.
				setRestoredFromWorkspace(true);
			}
			catch(Exception e)
			{
				if (((IGate) Loggers.Trace).isLogging())
					Loggers.Trace.text(TMConstants.RAS_ERROR, CLASS_NAME, "setViewProperties", "Unable to restore table filter properties from " + identifier + ".  Error info:" + e);
			}
		}
	}

	public void setRestoredFromWorkspace (boolean value)
	{
		restoredFromWorkspace_ = value;
	}  
	
	public boolean isRestoredFromWorkspace ()
	{
		return restoredFromWorkspace_;
	}
	
	/**
	 * This TableModelEvent receiver is used to redisplay the column header of column that have been flagged as running total columns.
	 */
	public void tableChanged (TableModelEvent event)
	{
		super.tableChanged(event);
		int column = event.getColumn();			// "column" can be ALL_COLUMNS (-1)
		
		UITableModel mainTableModel = getTableModel();
		if (mainTableModel != null)				
		{
			// Header text comes from the model's getColumnName, so each running-total header is
			// refreshed to show new totals.
			if (column == TableModelEvent.ALL_COLUMNS)		// definitely redisplay a running total column
			{
				for (int x = 0; x < mainTableModel.getColumnCount(); x++)
				{				
					if (mainTableModel.isRunningTotal(x))				// check if this is a running total column
						forceColumnHeaderRedisplay(x);		// redisplay this column because of the ALL_COLUMNS event        
				}
			}
			else if (column != TableModelEvent.ALL_COLUMNS)		// not updating all columns...        
			{
				if (mainTableModel.isRunningTotal(column))		// see if we need to redisplay column
					forceColumnHeaderRedisplay(column);
			}  
		}
	}

	/**
	* Updates the viewProperties to include the entry of a byte array of a copy of the table state parameters
	*
	* @param properties the TMViewProperties
	* @param identifier the column identifier
	*/
	public void updateViewProperties (TMViewProperties properties, String identifier)
	{		
		// Written in the same Base64 form that setViewProperties reads back.
		byte [] data = UITableState.save(this);
		String value = Base64Converter.encode (data);
		properties.getProperties().setProperty(identifier, value);

		if(((IGate) Loggers.Trace).isLogging())
			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "Saving a table filter", identifier, value);
	}  			

	/**
	 * notifies the selection listeners of the selected resources.
	 * @param event javax.swing.event.ListSelectionEvent
	 * 
	 */
	public void valueChanged(ListSelectionEvent event)
	{
		super.valueChanged(event);
				
		// Fires on every selection event, including those sent while the selection is still
		// adjusting.
		notifySelectionListener(getSelectedResources());
	}
}
