package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.tbsm.common.Base64Converter;
import com.syrerio.tbsm.common.TMAlertState;
import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMEventPriority;
import com.syrerio.tbsm.common.TMRequestGetStates;
import com.syrerio.tbsm.common.TMRequestThread;
import com.syrerio.tbsm.common.TMRequestThreadUser;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.table.UIResourceTypeTableModel;
import com.syrerio.tbsm.ui.table.UIResourceTypeTableModelExceptions;
import com.syrerio.tbsm.ui.table.UITableState;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.view.UIBaseChooser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.beans.Beans;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class UITableResourceTypeStates extends UIBaseChooser implements TMRequestThreadUser
{
	//						--- Constants ---

	private static final String COPYRIGHT = 
		"\n\nLicensed Materials - Property of Examplesoft"
		+ "\n5724-C51"
		+ "\n(C) Copyright by Examplesoft Inc. 2001, 2003.  All rights reserved."
		+ "\n\nUS Government Users Restricted Rights - Use, duplication, or"
		+ "\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc."
		+ "\n\n";

	//						--- Members ---

	private static final String CLASS_NAME = UITableResourceTypeStates.class.getName();
	private static final int COLUMN_PRIORITY = 4;
	private static final int COLUMN_ALERTSTATE = 5;

	private Collection statesData_ = null;
	private Collection statesComboBoxData_ = null;
	private UilMCSFTable sfTable_ = null;
	private Vector columnHeaders_ = null;
	private Vector editCell_ = null;
	private Vector columnClass_ = null;
	private TMRequestThread requestThread_ = null;
	private int refreshInProgress_ = 0;
	private UIResourceTypeTableModelExceptions tableModel_ = null;
	private String cid_ = null;
	
	private JComboBox alertStateComboBox_, priorityComboBox_, stateComboBox_;

	private boolean haveData = false;
	private String originalTableHeaderValue_ = null;

	private Color selectionBackground_ = null;
	private Color selectionForeground_ = null;

	//						--- Constructors ---

	/**
	 * Default constructor.
	 */
	public UITableResourceTypeStates()
	{
		super("");
		initialize();
	}

	//						--- Public Methods ---

	/**
	 * Called when a request is complete.
	 *
	 * @param	request		Specifies the completed request.
	 */
	public void actionCompleted(TMAsynchRequest request)
	{
		// Runs on the request thread; the cast assumes only TMRequestGetStates requests are queued
		// with this panel as user.
		final TMRequestGetStates req = (TMRequestGetStates)request;
		final Runnable runnable = new Runnable()
        {
			public void run()
			{
				completeRequest(req);
			}
		};

		// Defers the handling to the Swing event thread, since completeRequest changes table
		// models and components.
		SwingUtilities.invokeLater(runnable);
	}

	/**
	 * Handles completion of a TMRequestGetStates on the Swing event thread.
	 *
	 * @param	status		Specifies the status for the completed request.
	 */
	protected void completeRequest(TMRequestGetStates status)
	{
		// On both paths the refresh count is lowered once, matching the single increment in
		// refresh(). On success the data is stored first, so the panel center built on the flag
		// change already sees it.
		if ( !status.hasError() )
		{
			setStatesData(status.getMessages(), status.getStates());
			setRefreshInProgress(false);
		}
		else
		{
			setRefreshInProgress(false);
			UIMessageBox.showExceptionMessage(this, status.getError());
		}
	}

	//						--- Private Methods ---

	/**
	 * Gets the Alert State combo box component.
	 *
	 * @return	The Alert State combo box.
	 */
	private JComboBox getAlertStateComboBox()
	{
		if ( alertStateComboBox_ == null )
		{
			alertStateComboBox_ = new JComboBox();

			TMEnumeration alertStates = TMAlertState.getEnumeration();

			int numberOfAlertStates = alertStates.getNumberOfValues();

			// Alert state values are numbered from 1, and the list is filled highest first; with 3
			// values the items are for 3, 2, 1.
			for ( int i = numberOfAlertStates; i > 0; i-- )
			{
				alertStateComboBox_.addItem(TMAlertState.getStateColorText(i));
			}
		}

		return alertStateComboBox_;
	}

	/**
	 * Gets the ID of the Management Server the table contents is currently associated with.
	 *
	 * @return	Identifies the Management Server.
	 */
	private String getCid()
	{
		return cid_;
	}

	/**
	 * Gets the column header values.
	 *
	 * @return	The column header values.
	 */
	private Vector getColumnHeaders()
	{
		if ( columnHeaders_ == null )
		{
			// Each header is added together with its edit flag and column class, so the three
			// vectors stay aligned by index. Column 3 takes the state editor, 4 the priority and 5
			// the alert state, so the order must match COLUMN_PRIORITY and COLUMN_ALERTSTATE.
			columnHeaders_ = new Vector(6);
			columnHeaders_.add(TMServices.getTextBundle().getText("s1387"));
			getEditCell().add(new Boolean(false));
			getColumnClass().add(String.class);
			
			columnHeaders_.add(TMServices.getTextBundle().getText("s1386"));
			getEditCell().add(new Boolean(true));
			getColumnClass().add(String.class);
			
			columnHeaders_.add(TMServices.getTextBundle().getText("s1390"));
			getEditCell().add(new Boolean(false));
			getColumnClass().add(String.class);

			columnHeaders_.add(TMServices.getTextBundle().getText("s1391"));
			getEditCell().add(new Boolean(true));
			getColumnClass().add(String.class);

			columnHeaders_.add(TMServices.getTextBundle().getText("s1389"));
			getEditCell().add(new Boolean(true));
			getColumnClass().add(String.class);

			columnHeaders_.add(TMServices.getTextBundle().getText("s1385"));
			getEditCell().add(new Boolean(true));
			getColumnClass().add(String.class);
		}

		return columnHeaders_;
	}

	public Vector getEditCell()
	{
		if ( editCell_ == null )
		{
			editCell_ = new Vector(6);
		}

		return editCell_;
	}

	/**
	 * Gets the preferred size for this component.
	 *
	 * @return	The preferred size.
	 */
	public Dimension getPreferredSize()
	{
		if ( Beans.isDesignTime() )
		{
			return super.getPreferredSize();
		}

		// The label only supplies a font for the metrics.
		JLabel l = new JLabel(TMServices.getTextBundle().getText("s1473"));
		FontMetrics fm = getFontMetrics(l.getFont());
		int spacing = fm.getHeight();
		int preferredRows = 6;

		if ( getStatesData() != null )
		{
			preferredRows = Math.max(getStatesData().size(), preferredRows);
		}
		// Rows are held between 6 and 10, plus 3 lines of room; with a font height of 15, 2 rows
		// give 135 pixels and 25 rows give 195.
		int tableHeightPref = (Math.min(preferredRows, 10) + 3) * fm.getHeight();
		int tableWidthPref = (int) super.getPreferredSize().getWidth();

		// Make sure the size is large enough to display buttons / a label in the
		// center of the dialog (or the "... not loaded" message).
		Dimension labelSize = UIBaseChooser.getLabelMinimumSize();
		int height = Math.max(tableHeightPref, labelSize.height);
		int width = Math.max(tableWidthPref, labelSize.width);

		return new Dimension(width, height);
	}
	
	private JComboBox getPriorityComboBox()
	{
		if ( priorityComboBox_ == null )
		{
			priorityComboBox_ = new JComboBox();

			for ( Iterator i = TMEventPriority.getDisplayableValues().iterator(); i.hasNext(); )
				priorityComboBox_.addItem((String)i.next());
		}
		
		return priorityComboBox_;
	}
	
	/**
	 * Gets the request thread.
	 *
	 * @return	The request thread.
	 */
	public synchronized TMRequestThread getRequestThread()
	{
		// Synchronized so that concurrent callers share one request thread.
		if ( requestThread_ == null )
		{
			requestThread_ = new TMRequestThread();
		}

		return requestThread_;
	}

	public UilMCSFTable getSFTable()
	{
		return sfTable_;
	}

	/**
	 * Gets the state combo box component.
	 *
	 * @return	The state combo box.
	 */
	private JComboBox getStateComboBox()
	{
		// Items are loaded only on the first call, so later state combo data does not change this
		// list.
		if ( stateComboBox_ == null )
		{
			stateComboBox_ = new JComboBox();

			// Load the values.
			Vector row;
			
			for ( Iterator i = getStatesComboBoxData().iterator(); i.hasNext(); )
			{
				row = (Vector)i.next();
				// Element 1 of each state row holds the text shown.
				stateComboBox_.addItem((String)row.elementAt(1));
			}
		}

		return stateComboBox_;
	}

	/**
	 * Gets a reference to the state combo box data.
	 *
	 * @return	A reference to the state combo box data.
	 */
	protected synchronized Collection getStatesComboBoxData()
	{
		return statesComboBoxData_;
	}
	
	/**
	 * Gets a reference to the data vector.
	 *
	 * @return	A reference to the data vector.
	 */
	protected synchronized Collection getStatesData()
	{
		return statesData_;
	}

	/**
	 * Gets the table data model.
	 *
	 * @return	The table data model.
	 */
	public UIResourceTypeTableModel getTableModel()
	{
		return tableModel_;
	}

	/**
	 * Initialize the components for this panel.
	 */
	private void initialize()
	{
		JLabel messageBarLabel = new JLabel();
		messageBarLabel.setText(TMServices.getTextBundle().getText("s1388"));

		add(messageBarLabel, BorderLayout.NORTH);
	}

	/**
	 * Whether a refresh is in progress.
	 *
	 * @return	true, if a refresh is in progress, false otherwise.
	 */
	public final synchronized boolean isRefreshInProgress()
	{
		return refreshInProgress_ != 0;
	}

	/**
	 * Refreshes the members available in this panel.
	 *
	 * @param	cid			The management server ID.
	 */
	public void refresh(String cid)
	{
		// The ID is always stored, but while a request is in flight no new one is sent.
		cid_ = cid;

		if ( !isRefreshInProgress() )
		{
			// Set progress and send the request.
			setRefreshInProgress(true);
			TMRequestGetStates gs = new TMRequestGetStates(this, getCid());
			getRequestThread().addRequest(gs);
		}
	}

	/**
	 * Sets the column widths from the preferred widths given by the table model.
	 */
	private void setColumnWidths()
	{
		int headerLength = 0;
		String colText = null;
		for(int i = 0;i< getTableModel().getColumnCount();i++)
		{
				((JTable)getSFTable()).getColumnModel().getColumn(i).setPreferredWidth(
					getTableModel().getColumnPreferredWidth(i, getSFTable()));
		}
	}

	/**
	 * Sets whether this component is enabled.
	 *
	 * @param	b			Indicates if this component is enabled.
	 */
	public void setEnabled(boolean b)
	{
		if ( b != isEnabled() )
		{
			UilMCSFTable table = getSFTable();

			if ( table != null )
			{
				// The enabled selection colors are captured once; when disabled, the selection
				// takes the normal colors and so cannot be seen.
				if ( selectionBackground_ == null )
				{
					selectionBackground_ = ((JTable)table).getSelectionBackground();
				}
				if ( selectionForeground_ == null )
				{
					selectionForeground_ = ((JTable)table).getSelectionForeground();
				}
				((JTable)table).setSelectionBackground(b ? selectionBackground_ : ((Component)table).getBackground());
				((JTable)table).setSelectionForeground(b ? selectionForeground_ : ((Component)table).getForeground());
			}
		}

		// updateActions runs after the superclass call so it reads the new enabled state.
		super.setEnabled(b);
		updateActions();
	}

	/**
	 * Sets whether a refresh is in progress.
	 *
	 * @param	inRefresh		Indicates if a refresh is in progress.
	 */
	public final synchronized void setRefreshInProgress(boolean inRefresh)
	{
		// A counter, so nested refreshes end only when every one has ended; it never drops below
		// zero.
		boolean oldValue = isRefreshInProgress();

		if ( inRefresh )
		{
			refreshInProgress_++;
		}
		else
		{
			refreshInProgress_--;
		}

		if ( refreshInProgress_ < 0 )
		{
			refreshInProgress_ = 0;
		}

		// The panel is updated and the event fired only when the count moves between zero and
		// non-zero, so the new value is always the inverse of the old.
		if ( oldValue != isRefreshInProgress() )
		{
			// Update the panel to reflect the changed refresh state.
			updatePanelCenter();

			getPropertyChangeSupport().firePropertyChange(
				"refreshInProgress",
				new Boolean(oldValue),
				new Boolean(!oldValue));
		}
	}

	/**
	 * Sets the data for the panel.  This method is thread safe.
	 *
	 * @param	data		The data.
	 * @param	statesComboBoxData		The data for the state combo box.
	 */
	protected synchronized void setStatesData(Collection data, Collection statesComboBoxData)
	{
		// haveData becomes true only when a different, non-empty collection arrives.
		haveData = false;

		Vector resourceTypeStates = new Vector();

		Collection currData = getStatesData();
		Vector row;
		
		statesComboBoxData_ = statesComboBoxData;
		
		if ( data != currData )
		{
			statesData_ = data;

			if ( data != null )
			{
				for ( Iterator i = data.iterator(); i.hasNext(); ) 
				{
					// Each row needs at least 7 String elements; element 0 is dropped and elements
					// 1 to 6 become the six columns.
					row = (Vector)i.next();
					Vector v = new Vector(6);
				
					v.add((String)row.elementAt(1));
					v.add((String)row.elementAt(2));
					v.add((String)row.elementAt(3));
					v.add((String)row.elementAt(4));
					v.add((String)row.elementAt(5));
					v.add((String)row.elementAt(6));
				
					resourceTypeStates.add(v);
				}			
			}

			if ( !resourceTypeStates.isEmpty() )
			{
				haveData = true;
				// Arguments are evaluated left to right, so getColumnHeaders fills the edit flags
				// and column classes before they are passed.
				tableModel_ = new UIResourceTypeTableModelExceptions(resourceTypeStates, getStatesData(), getColumnHeaders(),
					TMServices.getServices().getCredentials().isAdministrator(), getEditCell(),
					getColumnClass());
				tableModel_.setPriorityColumn(COLUMN_PRIORITY);
				tableModel_.setAlertStateColumn(COLUMN_ALERTSTATE);
			}
		}

		if ( haveData )
		{
			if ( sfTable_ == null )
			{
				// First load creates the table and places it in the panel; later loads reuse it
				// and only replace the model.
				sfTable_ = new UilMCSFTable(tableModel_, TMServices.getServices().getIntlPreferences());
				setColumnWidths();
				
				((JTable)getSFTable()).setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				
				((JTable)getSFTable()).getColumnModel().getColumn(COLUMN_ALERTSTATE).setCellEditor(new DefaultCellEditor(getAlertStateComboBox()));
				((JTable)getSFTable()).getColumnModel().getColumn(COLUMN_PRIORITY).setCellEditor(new DefaultCellEditor(getPriorityComboBox()));
				((JTable)getSFTable()).getColumnModel().getColumn(3).setCellEditor(new DefaultCellEditor(getStateComboBox()));
				
				updatePanelCenter();
			}
			else
			{
				((JTable)sfTable_).setModel(tableModel_);
				// Widths and editors are applied again after setModel, which may recreate the
				// table columns.
				setColumnWidths();
				
				((JTable)getSFTable()).setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				
				((JTable)getSFTable()).getColumnModel().getColumn(COLUMN_ALERTSTATE).setCellEditor(new DefaultCellEditor(getAlertStateComboBox()));
				((JTable)getSFTable()).getColumnModel().getColumn(COLUMN_PRIORITY).setCellEditor(new DefaultCellEditor(getPriorityComboBox()));
				((JTable)getSFTable()).getColumnModel().getColumn(3).setCellEditor(new DefaultCellEditor(getStateComboBox()));
				
				revalidate();

			}

			// The key is never null, so the saved layout is always restored.
			if ( getTableHeaderKey() != null)
			{
				UIUtil.restoreTableState(sfTable_, getTableHeaderKey());
			}

			// Taken after the restore, so isDataChanged measures changes from the restored layout.
			originalTableHeaderValue_ = getTableHeaderValue();

			updateActions();
		}
		else
		{
			// Update the panel to reflect the new data.
			updatePanelCenter();
		}
	}

	/**
	 * Updates the enablement of components in this panel.
	 */
	private void updateActions()
	{
		boolean enabled = isEnabled();

		if ( getSFTable() != null )
		{
			((JComponent)getSFTable()).setEnabled(enabled);

			// Disable row selection
			((JTable)getSFTable()).setRowSelectionAllowed(false);
		}

	}

	/**
	 * Updates the panel center based on the status tracked by this panel.
	 */
	protected void updatePanelCenter()
	{
		// No data shows the not-loaded message; otherwise the center is rebuilt once, until the
		// refreshed flag is cleared.
		if ( getStatesData() == null )
		{
			// Get the loaded state.
			setPanelCenterNotLoaded(isRefreshInProgress());
		}
		else if ( !isRefreshed() )
		{
			// Update the panel center to display the states data.
			JPanel panelCenter = getPanelCenter();
			panelCenter.removeAll();

			// Add the view for the result.
			if ( haveData )
			{
				panelCenter.add(new JScrollPane(getSFTable()), BorderLayout.CENTER);
			}
			else
			{
				JLabel label = new JLabel(TMServices.getTextBundle().getText("s1396"));
				label.setHorizontalTextPosition(SwingConstants.CENTER);
				label.setVerticalTextPosition(SwingConstants.BOTTOM);
				label.setHorizontalAlignment(SwingConstants.CENTER);

				panelCenter.add(label, BorderLayout.CENTER);
			}
			panelCenter.revalidate();
			// Stops later calls from rebuilding the center again.
			setRefreshed(true);
		}
	}

	/**
	 * Gets the table header key.
	 *
	 * @return	The table header key.
	 */
	private String getTableHeaderKey()
	{
		// The same key is used to restore and to save, giving "embeddedtable_header" + class name
		// + "States".
		StringBuffer buffer = new StringBuffer("embeddedtable" + "_header");
		buffer.append(CLASS_NAME);
		buffer.append("States");

		return buffer.toString();
	}

	/**
	 * Gets the current value of the table header.
	 *
	 * @return	The table header value.
	 */
	private String getTableHeaderValue()
	{
		return Base64Converter.encode(UITableState.toByteArray(sfTable_, true));
	}

	/**
	 * Whether the data has changed.
	 *
	 * @return	true, if the data has changed, false otherwise.
	 */
	protected boolean isDataChanged()
	{
		boolean changed = false;

		// Valid only after a table has been built, since the baseline is set in setStatesData.
		if ( getTableHeaderValue().compareTo(originalTableHeaderValue_) != 0 )
		{
			changed = true;
		}

		return changed;
	}

	/**
	 * Saves the table state.
	 *
	 * @return	Always true.
	 */
	protected boolean saveData()
	{
		boolean saved = true;

		// Save properties
		if ( sfTable_ != null )
		{
			UIUtil.saveTableState(sfTable_, getTableHeaderKey());
		}

		return saved;
	}

	/**
	 * Saves the table state when this panel is closed.
	 */
	public void notifyClosed()
	{
		saveData();
	}

	public Vector getColumnClass()
	{
		if ( columnClass_ == null )
		{
			columnClass_ = new Vector(6);
		}

		return columnClass_;
	}
}
