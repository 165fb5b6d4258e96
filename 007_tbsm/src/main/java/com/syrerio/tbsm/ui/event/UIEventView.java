package com.syrerio.tbsm.ui.event;

import com.syrerio.pfdk.uil.mcsftable.IUilMCSFTableFilter;
import com.syrerio.pfdk.uil.mcsftable.UilDefaultMCSFTableBooleanFilter;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTableColumn;
import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMAutomationState;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMEventPriority;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMMetaObjectClass;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewContentListener;
import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.table.UICIDSFFilter;
import com.syrerio.tbsm.ui.table.UIDateTimeSFFilter;
import com.syrerio.tbsm.ui.table.UIDateTimeSpec;
import com.syrerio.tbsm.ui.table.UIEventAlertStateSFFilter;
import com.syrerio.tbsm.ui.table.UIEventPrioritySFFilter;
import com.syrerio.tbsm.ui.table.UISFTable;
import com.syrerio.tbsm.ui.table.UISQLStringFilter;
import com.syrerio.tbsm.ui.table.UITableModel;
import com.syrerio.tbsm.ui.table.UIViewColumn;
import com.syrerio.tbsm.ui.util.UIAlertStateFilter;
import com.syrerio.tbsm.ui.util.UIEventPriorityFilter;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;
import com.syrerio.tbsm.ui.util.UITiledIcon;
import com.syrerio.tbsm.ui.view.UIBasicViewContainer;
import com.syrerio.tbsm.ui.view.UIOwnershipPreferences;
import com.syrerio.tbsm.ui.view.UIPane;
import com.syrerio.tbsm.ui.view.UIView;
import com.syrerio.tbsm.ui.view.UIViewContainer;
import com.syrerio.tbsm.ui.view.UIViewPane;
import com.syrerio.tbsm.ui.wam.PsFrameManager;
import com.syrerio.tbsm.ui.wam.PsWorkAreaManager;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.SwingPropertyChangeSupport;

/**
 * Panel that shows the events of a resource, with a title summary and an
 * event table.
 * 
 * @see TMServices
 * @see TMViewProperties
 * @see UIBasicViewContainer
 * @see UIEventsView
 */
public final class UIEventView extends JPanel implements TMConstants,
		MessageConstants, UIPane, TMViewContentListener {
	/**
	 * copyright.
	 */
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n" +
			"(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - " +
			"Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	/**
	 * CLASS_NAME.
	 */
	private static final String CLASS_NAME = UIEventView.class.getName();
	/**
	 * the event summary for the title panel To the left of the title.
	 */
	private UILabeledTitlePanel summary_ = null;
	/**
	 * place holder label.
	 */
	private JLabel fPlaceHolderLabel = null;
	/**
	 * view containter view pane.
	 */
	private UIBasicViewContainer fViewContainer = null;
	/**
	 * view model name.
	 */
	private String fViewModelName = "VMEventView";
	/**
	 * data component.
	 */
	private Component fDataComponent = null;
	/**
	 * grid bag constraint.
	 */
	private GridBagConstraints fGBC = null;
	/**
	 * tm resources.
	 */
	private TMResource resource_ = null;
	/**
	 * anchor tm resources.
	 */
	private TMResource anchorResource_ = null;
	/**
	 * the icon to view for the title panel.
	 */
	private JLabel icon_ = new JLabel();
	/**
	 * view properties for the view content.
	 */
	private TMViewProperties viewProperties_ = null;
	/**
	 * view properties for the events table.
	 */
	private TMViewProperties eventViewProperties_ = null;
	/**
	 * the base property for the event view table.
	 */
	public static final String VIEWPROPERTY = "eventview";
	/**
	 * boolean of snoozing status.
	 */
	private boolean snoozing_ = true;
	/**
	 * true means the resource has changed since the last refresh.
	 */
	private boolean resourceChanged_ = false;
	/**
	 * The maximum number of rows requested.
	 */
	protected static final int MAXROWS = 2000;
	/**
	 * The key for the row counts property.
	 */
	protected static final String PROPERTY_COUNTS = "PROPERTY_COUNTS";
	/**
	 * parameter of the cid parameter of the model.
	 */
	protected static final int PARM_CID = 0;
	/**
	 * parameter of the IID parameter of the model.
	 */
	protected static final int PARM_IID = 1;
	/**
	 * parameter of the filters parameter of the model.
	 */
	protected static final int PARM_FILTERS = 2;
	/**
	 * parameter of the sorts parameter of the model.
	 */
	protected static final int PARM_SORTS = 3;
	/**
	 * parameter of the maxrows parameter of the model.
	 */
	protected static final int PARM_MAXROWS = 4;
	/**
	 * parameter of the getChildren parameter of the model.
	 */
	protected static final int PARM_GETCHILDREN = 5;
	/**
	 * parameter of the direction parameter of the model.
	 */
	protected static final int PARM_DIRECTION = 6;
	/**
	 * parameter of the last message parameter of the model.
	 */
	protected static final int PARM_LAST_MESSAGE = 7;
	/**
	 * parameter of the last exception parameter of the model.
	 */
	protected static final int PARM_LAST_EXCEPTION = 8;
	/**
	 * parameter of the number of events parameter of the model.
	 */
	protected static final int PARM_NUMEVENTS = 9;
	/**
	 * parameter of the number of events parameter of the model.
	 */
	protected static final int PARM_NUMEVENTS_RESOURCE = 10;
	/**
	 * parameter of the force fresh parameter of the model.
	 */
	protected static final int PARM_FORCE_REFRESH = 11;
	/**
	 * Field fPropertyChangeSupport. property change notification to the view
	 * content listeners
	 */
	private PropertyChangeSupport fPropertyChangeSupport = null;
	/**
	 * boolean of initial refresh status.
	 */
	private transient boolean initialRefresh = true;
	/**
	 * boolean of force refresh.
	 */
	private transient boolean forceRefresh_ = false;
	/**
	 * previous help ID.
	 */
	private static String prevHelpID = null;
	/**
	 * showing the successful results.
	 */
	public static final String SHOW_SUCCESSFUL_RESULTS = ".showSuccessfulResults";

	/**
	 * Constructor for EventView
	 * 
	 * @param root_ - tm resource.
	 */
	public UIEventView(TMResource root_) {
		// snoozing_ starts true, so setResource stores the resource without calling wakeup.
		// initialize needs resource_ already set to build viewProperties_.
		setResource(root_);
		anchorResource_ = root_;
		initialize();
	}

	/**
	 * add View content listener.
	 * 
	 * @param viewContentListener
	 */
	public void addViewContentListener(TMViewContentListener viewContentListener) {
		PropertyChangeSupport pcs = getPropertyChangeSupport();
		// The listener is registered once per name in ALL_PROPERTIES, so it hears only those
		// properties. removeViewContentListener mirrors this loop.
		for (int i = 0; i < TMViewContentListener.ALL_PROPERTIES.length; i++) {
			pcs.addPropertyChangeListener(
							TMViewContentListener.ALL_PROPERTIES[i],
							viewContentListener);
		}
	}

	/**
	 * Tells the gui to "clear" all the events.
	 * 
	 */
	private void clearEvents() {
		// Counts are reset to -1, -1, -1 and 0. The list is replaced with an empty one while the
		// table is flagged as updating. Failures are ignored, for example before initData has
		// built the container.
		try {
			UIEventViewContent vc = (UIEventViewContent) getViewContainer()
					.getViewContent();
			vc.notifyCounts(new Integer(-1), new Integer(-1),
					new Integer(-1), new Integer(0));
			((UISFTable) getEventTable()).setUpdateInProgress(true);
			vc.setResourceList(new ArrayList<>());
			((UISFTable) getEventTable()).setUpdateInProgress(false);
		} catch (Exception e) {
		}
	}

	/**
	 * closes the GUI component and clean up.
	 */
	public void close() {
		// The pane is closed and this view is unregistered as a listener before the container is
		// dropped. After close, resource_ and icon_ are null, so methods that use them will fail.
		if (getViewContainer() != null) {
			if (getViewContainer().getViewPane() != null)
				getViewContainer().getViewPane().close();
			getViewContainer().setViewPane(null);
			getViewContainer().getViewContent().removeViewContentListener(this);
			setViewContainer(null);
		}
		removeAll();
		summary_ = null;
		fPlaceHolderLabel = null;
		fViewContainer = null;
		fViewModelName = "VMEventView";
		fDataComponent = null;
		fGBC = null;
		resource_ = null;
		icon_ = null;
		viewProperties_ = null;
		eventViewProperties_ = null;
	}

	/**
	 * This method initializes gridBagConstraints.
	 * 
	 * @return java.awt.GridBagConstraints.
	 */
	private GridBagConstraints createGridBagConstraints() {
		// The template is built once, and a clone is returned so callers can change fields without
		// affecting the next caller. The insets leave half the spacer height below each cell and
		// the full spacer width to its right.
		if (fGBC == null) {
			fGBC = new GridBagConstraints();
			fGBC.gridx = GridBagConstraints.RELATIVE;
			fGBC.gridy = GridBagConstraints.RELATIVE;
			fGBC.gridwidth = 1;
			fGBC.gridheight = 1;
			fGBC.weightx = 0.0D;
			fGBC.weighty = 0.0D;
			fGBC.fill = GridBagConstraints.BOTH;
			fGBC.anchor = GridBagConstraints.NORTHWEST;
			fGBC.ipadx = 0;
			fGBC.ipady = 0;
			Dimension spacer = new UIGuiGridSpacer().getMinimumSize();
			fGBC.insets = new Insets(0, 0, spacer.height / 2, spacer.width);
		}
		return (GridBagConstraints) fGBC.clone();
	}

	/**
	 * creates the view pane of this GUI component.
	 * 
	 * @param viewContainer
	 * @return UIViewPane
	 */
	public UIViewPane createViewPane(UIViewContainer viewContainer) {
		return new UIEventsView(viewContainer);
	}

	/**
	 * get the corresponding column for a specific column name.
	 * 
	 * @param columnName
	 * @return a column
	 */
	private static String getColumnFor(String columnName) {
		// Maps display-only columns to the stored column behind them, ignoring case. Every other
		// name is returned unchanged. Both sort and filter strings go through this mapping.
		String column = columnName;
		if (columnName.equalsIgnoreCase("evt_alertstatestr")) //$NON-NLS-1$
			column = "evt_alertstate"; //$NON-NLS-1$
		else if (columnName.equalsIgnoreCase("_DATE")) //$NON-NLS-1$
			column = "evt_datetime"; //$NON-NLS-1$
		else if (columnName.equalsIgnoreCase("evt_prioritystr")) //$NON-NLS-1$
			column = "evt_priority"; //$NON-NLS-1$
		return column;
	}

	/**
	 * get the gui component that holds the event list.
	 * 
	 * @return the event gui component
	 */
	private UIEventTable getEventTable() {
		UIEventTable eventTable = null;
		try {
			eventTable = (UIEventTable) ((UIEventsView) getViewContainer()
					.getViewPane()).getEventsViewPane().getTable();
		} catch (Exception e) {
			eventTable = null;
		}

		return eventTable;
	}

	/**
	 * get event view properties.
	 * 
	 * @return event view properties
	 */
	public TMViewProperties getEventViewProperties() {
		return eventViewProperties_;
	}

	/**
	 * get the filter string.
	 * 
	 * @return filter string
	 */
	private String getFilterString() {
		String test = null;
		try {
			UIEventTable refTable = getEventTable();
			UITableModel model = ((UIEventTableModel) ((UISFTable) refTable)
					.getTableModel());
			StringBuffer filterString = new StringBuffer();
			int ncols = refTable.getColumnCount();

			// Indexes are converted to model order because columns can be reordered on screen.
			// Each condition is followed by '&', so a non-null result always ends in '&'. If there
			// are no active filters, or the table does not exist yet, the result is null.
			for (int i = 0; i < ncols; i++) {
				IUilMCSFTableFilter filter = ((UilMCSFTable) refTable)
						.getFilterForColumn(i);
				String sqlName = model.getViewColumn(
						refTable.convertColumnIndexToModel(i))
						.getTMViewColumn().getSQLName();
				String sqlString = getSQLforFilter(sqlName, filter);

				if (sqlString != null) {
					filterString.append(sqlString);
					filterString.append('&');
				}
			}
			test = (filterString.length() == 0) ? null : filterString
					.toString();
		} catch (Exception e) {
			test = null;
		}

		return test;
	}

	/**
	 * This method initializes placeholder label.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getPlaceHolderLabel() {
		if (fPlaceHolderLabel == null) {
			fPlaceHolderLabel = new JLabel();
			fPlaceHolderLabel.setText(""); //$NON-NLS-1$
			fPlaceHolderLabel.setHorizontalAlignment(SwingConstants.CENTER);
			// A preferred height of 100 keeps the data row sized before the real table replaces
			// the label.
			Dimension dim = new Dimension(10, 100);
			fPlaceHolderLabel.setPreferredSize(dim);
		}
		return fPlaceHolderLabel;
	}

	/**
	 * property change support.
	 * 
	 * @return property change support
	 */
	protected PropertyChangeSupport getPropertyChangeSupport() {
		// Created lazily, with this view as the event source.
		if (fPropertyChangeSupport == null)
			fPropertyChangeSupport = new SwingPropertyChangeSupport(this);
		return fPropertyChangeSupport;
	}

	/**
	 * get the sort string
	 * 
	 * @return sort string
	 */
	private String getSortString() {
		String test = null;
		try {
			UIEventTable refTable = getEventTable();
			int[] colArray = ((UilMCSFTable) refTable).getSortedColumns();
			StringBuffer sortString = null;
			if (colArray.length > 0) {
				sortString = new StringBuffer();
				// Keys follow the order of getSortedColumns and are comma separated, for example
				// "evt_priority DESC,evt_datetime". The result is null when nothing is sorted or
				// the table cannot be reached.
				for (int i = 0; i < colArray.length; i++) {
					UIEventTableModel model = (UIEventTableModel) ((UISFTable) refTable)
							.getTableModel();
					int index = refTable.convertColumnIndexToModel(colArray[i]);
					UIViewColumn column = model.getViewColumn(index);
					String sqlName = column.getTMViewColumn().getSQLName();
					sortString.append(getColumnFor(sqlName));

					if (!((UilMCSFTableColumn) column).isSortedAscending())
						sortString.append(" DESC");
					if (i < colArray.length - 1)
						sortString.append(',');
				}

				test = (sortString.length() > 0) ? sortString.toString() : null;
				return test;
			}
		} catch (Exception e) {
			test = null;
		}

		return test;
	}

	/**
	 * get the SQL strings for a specific filter string.
	 * 
	 * @param columnName
	 * @param filter
	 * @return the SQL strings
	 */
	private static String getSQLforFilter(String columnName,
			IUilMCSFTableFilter filter) {
		String columnFor = UIEventView.getColumnFor(columnName);
		String test = null;
		try {
			if ((filter == null) || !filter.isActive())
				return null;
			StringBuffer filterString = new StringBuffer();
			// A CID filter adds a condition only on the obj_cid column. On any other column the
			// buffer stays empty and the result is null.
			if (filter instanceof UICIDSFFilter) {
				try {
					UICIDSFFilter cidFilter = (UICIDSFFilter) filter;
					boolean flag = columnFor.equals("obj_cid"); //$NON-NLS-1$
					if (flag) {
						String cid = ((TMMetaObjectClass) cidFilter
								.getObjectValue()).getCid();
						filterString.append(columnFor);
						filterString.append("='"); //$NON-NLS-1$
						filterString.append(cid);
						filterString.append('\'');
					}
				} catch (Exception e) {
				}
			} else if (filter instanceof UIEventAlertStateSFFilter) {
				UIAlertStateFilter alertStateFilter = ((UIEventAlertStateSFFilter) filter)
						.getAlertStateFilterFromSelectedIndex();
				// Only states 1 to 3 are tested. The matched states collapse to one min..max
				// range, so matching 1 and 3 gives "evt_alertstate>=1&evt_alertstate<=3", which
				// also admits 2. If nothing matches, min and max stay 0, no condition is built,
				// and the method returns null.
				int min = 0;
				int max = 0;
				for (int i = 1; i <= 3; i++) {
					if (alertStateFilter.isMatch(i)) {
						if (min == 0)
							min = i;
						if (max < i)
							max = i;
					}
				}
				if (min > 0) {
					filterString.append(columnFor);
					filterString.append(">=");
					filterString.append(min);
				}
				if (max > 0) {
					filterString.append('&');
					filterString.append(columnFor);
					filterString.append("<=");
					filterString.append(max);
				}
			} else if (filter instanceof UIDateTimeSFFilter) {
				UIDateTimeSpec spec = (UIDateTimeSpec) ((UIDateTimeSFFilter) filter)
						.getObjectValue();
				if (spec != null)
					filterString.append(spec.getSQL(columnFor));
			} else if (filter instanceof UilDefaultMCSFTableBooleanFilter) {
				// On the note_id column, FALSE gives "note_id = 0", and TRUE or null gives
				// "note_id <> 0". If the value cannot be read, the buffer is cleared so no
				// half-built condition is returned.
				if (columnFor.equals("note_id")) {
					try {
						Boolean value = (Boolean) ((UilDefaultMCSFTableBooleanFilter) filter)
								.getObjectValue();
						filterString.append(columnFor);
						if ((value != null) && value.equals(Boolean.FALSE))
							filterString.append(" = 0");
						else
							filterString.append(" <> 0");
					} catch (Exception e) {
						filterString.setLength(0);
					}
				}
			} else if (filter instanceof UIEventPrioritySFFilter) {
				UIEventPriorityFilter eventFilter = (UIEventPriorityFilter) ((UIEventPrioritySFFilter) filter)
						.getObjectValue();
				// Same range collapse as the alert states, over the priority enumeration. Matching
				// 2 and 4 gives "evt_priority>=2&evt_priority<=4". The two bounds are joined by
				// '&', the same separator getFilterString puts between columns.
				int min = 0;
				int max = 0;
				for (Integer priority : (Collection<Integer>) TMEventPriority.getEnumeration().getValues()) {
					int value = priority;
					if (eventFilter.isMatch(value)) {
						if (min == 0)
							min = value;
						if (max < value)
							max = value;
					}
				}

				if (min > 0) {
					filterString.append(columnFor);
					filterString.append(">=");
					filterString.append(min);
				}
				if (max > 0) {
					filterString.append('&');
					filterString.append(columnFor);
					filterString.append("<=");
					filterString.append(max);
				}
			} else if (filter instanceof UISQLStringFilter) {
				UISQLStringFilter stringFilter = (UISQLStringFilter) filter;
				filterString.append(columnFor);
				filterString.append(' ');
				// Operators: 0 contains, 1 starts with, 2 ends with, 3 exact, 4 does not contain.
				// Case 3 does not fold case; it only doubles quotes and '&'. Any other operator leaves
				// just "column " in the buffer.
				switch (stringFilter.getOperator()) {
				case UISQLStringFilter.CONTAINS:
					filterString.append("LIKE '%");
					filterString.append(getSQLString((String) stringFilter
							.getObjectValue()));
					filterString.append("%'");
					break;

				case UISQLStringFilter.PREFIX:
					filterString.append("LIKE '");
					filterString.append(getSQLString((String) stringFilter
							.getObjectValue()));
					filterString.append("%'");
					break;

				case UISQLStringFilter.SUFFIX:
					filterString.append("LIKE '%");
					filterString.append(getSQLString((String) stringFilter
							.getObjectValue()));
					filterString.append("'");
					break;

				case UISQLStringFilter.PATTERN:
					filterString.append("LIKE '");
					String exact = (String) stringFilter.getObjectValue();
					// quotes are doubled so the value stays inside the literal, and '&' is
					// doubled because getFilterString uses it to separate conditions
					filterString.append(exact == null ? null : exact.replace("'", "''").replace("&", "&&"));
					filterString.append("'");
					break;

				case UISQLStringFilter.NOT_CONTAINS:
					filterString.append("NOT LIKE '%");
					filterString.append(getSQLString((String) stringFilter
							.getObjectValue()));
					filterString.append("%'");
					break;
				}
			}
			test = (filterString.length() == 0) ? null : filterString.toString();
		} catch (Exception e) {
			test = null;
		}

		return test;
	}

	/**
	 * get the SQL string for a specific string.
	 * 
	 * @param input
	 * @return the SQL string
	 */
	public static String getSQLString(String input) {
		// Each letter becomes a bracket pair of its upper and lower case, so the LIKE pattern
		// matches either case. '&' is doubled because getFilterString uses it to separate
		// conditions, and a quote is doubled so it stays inside the SQL literal. For example,
		// "a'B&" becomes "[Aa]''[Bb]&&". A null input gives null.
		String test = null;
		if (input != null) {
			StringBuffer strbuf = new StringBuffer();
			int strLength = input.length();
			for (int i = 0; i < strLength; i++) {
				char c = input.charAt(i);
				if (Character.isLetter(c)) {
					strbuf.append('[');
					strbuf.append(Character.toUpperCase(c));
					strbuf.append(Character.toLowerCase(c));
					strbuf.append(']');
				} else {
					strbuf.append(c);
					if (c == '&' || c == '\'')
						strbuf.append(c);
				}
			}
			test = strbuf.toString();
		}
		return test;
	}

	/**
	 * get the summary component
	 * 
	 * @return the summary component
	 */
	public final Component getSummary() {
		if (summary_ == null) {
			summary_ = new UILabeledTitlePanel();
			summary_.setTitle(getTitle());
		}
		return summary_;
	}

	/**
	 * gets the title string for the Event view panel.
	 * 
	 * @return the title string for the event view panel
	 */
	private String getTitle() {
		String resourceName = null;
		try {
			if (resource_ != null)
				resource_.getAttributes().refresh();
			resourceName = resource_ != null ? resource_.getDisplayNameLong()
					: ""; //$NON-NLS-1$
		} catch (Exception e) {
			resourceName = null;
		}
		return TMServices.getTextBundle().getText("S2501", resourceName);
	}

	/**
	 * get View container.
	 * 
	 * @return view container
	 */
	public final UIBasicViewContainer getViewContainer() {
		return fViewContainer;
	}

	/**
	 * Returns the view model name.
	 * 
	 * @return the view model name
	 */
	public final String getViewModelName() {
		return fViewModelName;
	}

	/**
	 * This method creates the view container and its view pane.
	 * 
	 * @param tmResources -
	 *            tm resource.
	 */
	private void initData(TMResource tmResources) {
		boolean test = getViewModelName() != null && tmResources != null;
		TMAssert.isTrue(test, "getViewModelName and tmResource must be non-null");
		if (test) {
			try {
				// The container and pane are built only once. Later calls do nothing. Registering
				// as a listener lets propertyChange receive refreshInProgress. The table
				// properties are applied only after the pane exists, because getEventTable reaches
				// the table through the pane.
				if (getViewContainer() == null) {
					UIEventViewContent newVC = new UIEventViewContent(viewProperties_);
					newVC.addViewContentListener(this);
					UIBasicViewContainer container = new UIEventViewContainer(newVC);
					setViewContainer(container);
					UIViewPane vp = createViewPane(container);
					container.setViewPane(vp);
					setDataComponent(vp.getRootComponent());
					((UISFTable) getEventTable()).setViewProperties(
							getEventViewProperties(), 
							UIEventView.VIEWPROPERTY);
				}
			} catch (TMException e) {
				UIMessageBox.showExceptionMessage(this, e);
			}
		}
	}

	/**
	 * This method initializes the event view {@link TMViewProperties}
	 */
	private void initialize() {
		// If building the properties fails, viewProperties_ stays null. Auto refresh is set to
		// value 500 (5 * 100) with unit 0.
		try {
			viewProperties_ = new TMViewProperties(resource_, getViewModelName(), null);
			viewProperties_.setAutoRefreshEnabled(true);
			viewProperties_.setAutoRefreshUnit(0);
			viewProperties_.setAutoRefreshValue(5 * 100);
		} catch (TMException e) {
			// do nothing, we will just not have a v-p
		}

		if (viewProperties_ != null)
			initParms();
		setLayout(new GridBagLayout());
		GridBagConstraints gbc = createGridBagConstraints();
		add(icon_, gbc);
		add(getSummary(), gbc);
		setDataComponent(getPlaceHolderLabel());
	}

	/**
	 * init parameters.
	 */
	private void initParms() {
		// The PARM_* constants are slot indexes into viewProperties_. Each slot is reset to its
		// starting value here.
		updateParm(PARM_CID, null);
		updateParm(PARM_IID, null);
		updateParm(PARM_FILTERS, null);
		updateParm(PARM_SORTS, null);
		// MAXROWS is sent as the text "2000".
		updateParm(PARM_MAXROWS, (new Integer(MAXROWS)).toString());
		updateParm(PARM_GETCHILDREN, "1"); //$NON-NLS-1$
		updateParm(PARM_DIRECTION, "1"); //$NON-NLS-1$
		updateParm(PARM_LAST_EXCEPTION, "0");
		updateParm(PARM_LAST_MESSAGE, "0");
		updateParm(PARM_FORCE_REFRESH, forceRefresh_ ? "1" : "0");
	}

	/**
	 * is active state or not.
	 * 
	 * @return active state or not
	 */
	public boolean isActive() {
		// Views start snoozing, so this returns false until wakeup runs.
		return !snoozing_;
	}

	/**
	 * gets whether the view is relevant to the specified type of resources.
	 * 
	 * @param resource_
	 * @param viewModelName
	 * @return true if the view is relevant to the specified type of resources
	 */
	private static boolean isRelevant(TMResource resource_, String viewModelName) {
		boolean test = false;
		try {
			String cid = resource_.getCid();
			// When the system property EventsOnLOBOnly is set to any value, only resources whose
			// cid starts with "LOB" qualify. A null resource, cid or model name throws here and
			// yields false.
			boolean showEventsonlyOnLOB = System.getProperty("EventsOnLOBOnly") != null;
			if (!showEventsonlyOnLOB || cid.startsWith("LOB")) {
				// every non-null view model name counts as relevant
				test = viewModelName.equals("com.syrerio.tbsm.server.model.VMGetDescendents")
						|| viewModelName
								.equals("com.syrerio.tbsm.server.model.VMGetManagedObjects")
						|| viewModelName
								.equals("com.syrerio.tbsm.server.model.VMGetDependencies")
						|| true;
			}
		} catch (Exception e) {
			test = false;
		}

		return test;
	}

	/**
	 * gets whether the view is relevant to the specified type of resources.
	 * 
	 * @param view
	 * @return true if this view is relevant to the specified type of the view
	 */
	public static boolean isRelevant(UIView view) {
		boolean test = false;
		try {
			String viewModelName = view.getViewModel().getName();
			test = isRelevant(view.getRootResource(), viewModelName);
			// The help ID of the last relevant view is kept so that snooze can restore it.
			UIEventView.prevHelpID = view.getHelpContribution()
					.getCurrentHelpID();
		} catch (Exception e) {
			test = false;
		}

		return test;
	}

	/**
	 * gets whether the event view is relevant to the specified type of
	 * resources
	 * 
	 * @return always false
	 */
	public static boolean isRelevant(String v) {
		return false;
	}

	/**
	 * propertyChange
	 * 
	 * @param evt
	 *            PropertyChangeEvent
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		// Only refreshInProgress is relayed to this view's listeners. Any new value other than
		// FALSE, including null, is sent on as true.
		String propertyName = evt.getPropertyName();
		if (propertyName.equals("refreshInProgress")) {
			if (Boolean.FALSE.equals(evt.getNewValue()))
				getPropertyChangeSupport().firePropertyChange(
						"refreshInProgress", new Boolean(true),
						new Boolean(false));
			else
				getPropertyChangeSupport().firePropertyChange(
						"refreshInProgress", new Boolean(false),
						new Boolean(true));
		}
	}

	/**
	 * refresh.
	 * 
	 * @param type
	 */
	public void refresh(int type) {
		// Refresh requests are ignored while snoozing. Type 1 sets the force flag for the next
		// query.
		if (!snoozing_) {
			if (1 == type)
				setForceRefresh(true);
			updateResource();
			refresh_();
		}
	}
	
	/**
	 * refresh.
	 */
	private void refresh_() {
		// Until initialRefresh is cleared, this only empties the table and sends no query. After
		// that, the events are cleared only when the resource changed. Filters, sorts and the
		// force flag are pushed before refresh(1), and the force flag is reset afterwards, so it
		// covers exactly one query.
		if (!initialRefresh) {
			if (false || resourceChanged_)
				clearEvents();
			updateParms();
			getViewContainer().getViewContent().refresh(1);
			setForceRefresh(false);
		} else
			clearEvents();
	}

	/**
	 * remove view content listener.
	 * 
	 * @param viewContentListener
	 */
	public void removeViewContentListener(
			TMViewContentListener viewContentListener) {
		PropertyChangeSupport pcs = getPropertyChangeSupport();
		for (int i = 0; i < TMViewContentListener.ALL_PROPERTIES.length; i++) {
			pcs.removePropertyChangeListener(
							TMViewContentListener.ALL_PROPERTIES[i],
							viewContentListener);
		}
	}

	/**
	 * set data component.
	 * 
	 * @param component
	 */
	private void setDataComponent(Component component) {
		if (component == null)
			component = getPlaceHolderLabel();
		if (fDataComponent != component) {
			if (fDataComponent != null)
				remove(fDataComponent);
			// The data component sits in row 1 and spans both columns under the icon and summary.
			// It takes all the extra space. Passing null shows the placeholder, and passing the
			// current component again does nothing.
			GridBagConstraints gbc = createGridBagConstraints();
			gbc.gridx = 0;
			gbc.gridy = 1;
			gbc.gridwidth = 2;
			gbc.weightx = 1.0D;
			gbc.weighty = 1.0D;
			add(component, gbc);
			fDataComponent = component;
			validate();
		}
	}

	/**
	 * set event tab view properties.
	 * 
	 * @param eventProperties_
	 */
	public void setEventViewProperties(TMViewProperties eventProperties_) {
		this.eventViewProperties_ = eventProperties_;
		// With no saved "eventview" property, the view starts in initial-refresh mode. It is also
		// marked as changed, so the next wakeup rebuilds the parameters.
		initialRefresh = this.eventViewProperties_ == null
				|| this.eventViewProperties_.getProperties().getProperty(UIEventView.VIEWPROPERTY) == null;
		resourceChanged_ = initialRefresh;
	}

	/**
	 * set the force refresh.
	 * 
	 * @param forceRefresh_
	 */
	public void setForceRefresh(boolean forceRefresh_) {
		this.forceRefresh_ = forceRefresh_;
	}

	/**
	 * set location.
	 * 
	 * @param x
	 * @param y
	 */
	public void setLocation(int x, int y) {
		super.setLocation(x, y);
	}

	/**
	 * set the location.
	 * 
	 * @param p
	 */
	public void setLocation(Point p) {
		super.setLocation(p);
	}

	/**
	 * Set the resource to be displayed.
	 * 
	 * @param root_ -
	 *            tm resource.
	 */
	public void setResource(TMResource root_) {
		// Changes only when the new resource differs by equals, including a change to or from
		// null. The same resource is a no-op. wakeup runs only if the view is already awake; while
		// snoozing, the change waits for the next wakeup.
		boolean test = this.resource_ == null && root_ != null
				|| this.resource_ != null && root_ == null
				|| this.resource_ != null && !this.resource_.equals(root_);
		if (test) {
			this.resource_ = root_;
			resourceChanged_ = true;
			if (!snoozing_)
				wakeup();
		}
	}

	/**
	 * Set the size
	 * 
	 * @param width
	 * @param height
	 */
	public void setSize(int width, int height) {
		super.setSize(width, height);
	}

	/**
	 * Set the size
	 * 
	 * @param d
	 */
	public void setSize(Dimension d) {
		super.setSize(d);
	}

	/**
	 * set view container.
	 * 
	 * @param fViewContainer
	 */
	protected final void setViewContainer(UIBasicViewContainer fViewContainer) {
		this.fViewContainer = fViewContainer;
	}

	/**
	 * Sets the TMView model name.
	 * 
	 * @param fViewModelName
	 */
	public final void setViewModelName(String fViewModelName) {
		this.fViewModelName = fViewModelName;
	}

	/**
	 * Set the visiblity
	 * 
	 * @param visible_
	 */
	public void setVisible(boolean visible_) {
		super.setVisible(visible_);
	}

	/**
	 * snooze.
	 */
	public void snooze() {
		// Marking the resource as changed makes the next wakeup reload every parameter and clear
		// the old events. The help ID saved by isRelevant(UIView) is put back on the console,
		// either shown directly or set as the current ID.
		snoozing_ = true;
		resourceChanged_ = true;
		setForceRefresh(false);
		clearEvents();
		try {
			getViewContainer().getViewContent().setRefreshInProgress(false);
		} catch (Exception e) {
		}

		PsWorkAreaManager WAM = TMServices.getServices().getWorkAreaManager();
		if (WAM != null) {
			PsFrameManager fm = WAM.getMainFrameManager();
			if (fm.getUIConsoleFrame().isHelpDisplayed()) {
				fm.getUIConsoleFrame().showHelp(prevHelpID);
			} else {
				fm.getUIConsoleFrame().getCurrentHelpContribution()
						.setCurrentHelpID(prevHelpID);
			}
		}
	}

	/**
	 * update a parameter.
	 * 
	 * @param parmIndex
	 * @param parmValue
	 */
	private void updateParm(int parmIndex, String parmValue) {
		// null is stored as an empty string, so every parameter slot always holds a String.
		String value = (parmValue == null) ? "" : parmValue;
		viewProperties_.setParameter(parmIndex, value);
	}

	/**
	 * update the filter, sort and force refresh parameters.
	 * 
	 */
	private void updateParms() {
		updateParm(PARM_FILTERS, getFilterString());
		updateParm(PARM_SORTS, getSortString());
		updateParm(PARM_FORCE_REFRESH, forceRefresh_ ? "1" : "0");
	}

	/**
	 * update a resource.
	 */
	public void updateResource() {
		String cid = resource_ == null ? null : resource_.getCid();
		// The id is sent as its decimal text. Size indicator 1 selects the icon variant used for
		// the title. summary_ must already exist, which initialize guarantees.
		String id = resource_ == null ? null : ((new Integer(resource_.getId()))
				.toString());
		updateParm(PARM_CID, cid);
		updateParm(PARM_IID, id);
		summary_.setTitle(getTitle());
		((Component) summary_).repaint();
		if (resource_ != null) {
			String url = UIImageLoader.getIconNameWithSizeIndicator(resource_
					.getIconName(), 1);
			icon_.setIcon(new UITiledIcon(UIImageLoader.getCIDImageIcon(url),
					resource_.getAttributes().getState(), resource_.getAttributes()
							.hasOwnershipNote(), TMAutomationState
							.isAllEventsOwned(resource_, false), resource_.getAttributes()
							.isReferentDeleted()));
		}
	}

	/**
	 * Update the view properties.
	 * 
	 * @param view -
	 *            UIView.
	 * @param vp -
	 *            view properties.
	 */
	public void updateViewProperties(UIView view, TMViewProperties vp) {
		try {
			// Table properties are applied only for a relevant view. Any failure, such as the
			// table not being built yet, is ignored.
			if (UIEventView.isRelevant(view)) {
				((UISFTable) getEventTable()).updateViewProperties(vp, VIEWPROPERTY);
				UIEventView.prevHelpID = view.getHelpContribution()
						.getCurrentHelpID();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * wakeup.
	 */
	public void wakeup() {
		snoozing_ = false;
		UIOwnershipPreferences.getOwnershipPreferences().refresh();
		// initParms and updateResource fill viewProperties_ before initData builds the content
		// from it. resourceChanged_ is reset only after refresh_ has cleared the old events.
		if (resourceChanged_) {
			initParms();
			updateResource();
			initData(resource_);
			refresh_();
			resourceChanged_ = false;
		} else
			initData(resource_);
		// The prompt is shown once. Clearing initialRefresh first lets the refresh(2) that follows
		// a reply of 0 actually query, through refresh_. Type 2 does not set the force flag.
		if (initialRefresh && UIEventView.isRelevant(anchorResource_, getViewModelName())) {
			initialRefresh = false;
			TMServices.getTextBundle().getText("GTMJC0586I");
			int reply = UIMessageBox.showUseDefaultEventViewFiltersMessage(this);
			if (reply == 0)
				refresh(2);
		}
	}

	/**
	 * Disable the focus table selection.
	 */
	public void disableFocusSelectionColor() {
		try {
			((UIEventsView) getViewContainer().getViewPane())
					.getEventsViewPane().disableFocusSelectionColor();
		} catch (Exception e) {
		}
	}

	/**
	 * Enable the focus table selection.
	 */
	public void enableFocusSelectionColor() {
		try {
			((UIEventsView) getViewContainer().getViewPane())
					.getEventsViewPane().enableFocusSelectionColor();
		} catch (Exception e) {
		}
	}
}
