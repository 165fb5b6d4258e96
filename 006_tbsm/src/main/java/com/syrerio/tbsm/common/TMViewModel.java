package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TMViewModel implements Serializable, TMConstants, MessageConstants, TMViewColumnNames, TMViewColumnFlags {

	// ----------------------------------------------------------------------
	// PRIVATE FIELDS
	// ----------------------------------------------------------------------
	private static final String COPYRIGHT =
			"Licensed Materials - Property of Example Corp" + "\n" +
			"5698-BSM" + "\n" +
			"(C)Copyright by Example Corp 2001." + "\n" +
			"All Rights Reserved." + "\n" +
			"US Government Users Restricted Rights - Use, duplication " + "\n" +
			"or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	@SuppressWarnings({"PointlessBooleanExpression", "ConstantConditions"})
	private static final String CLASS_NAME = TMViewModel.class.getName();

	/** streams version number */
	static final long serialVersionUID = 6108167607695479698L;

	private String fName = null;
	private List fColumns = null;
	/**
	 * Keyed by SQL name. A column with a localized alternate name enters only under its resolved
	 * name, once resolveLocalizedAlternateNames finds one.
	 */
	private Map fColumnMap = null; // map of column by name
	private String fMethodName = null;
	private int fDefaultViewType = 2;
	private Object[] fDefaultParameters = null;
	// indicates the view types supported by the view model.
	private BitSet fSupportedViewTypes = new BitSet(4);
	// indicates the name of the secondary view that is related to this view.
	private String fSecondaryModelName = null;
	// indicates the key of the view model's title
	private String fTitleKey = null;

	private int fFlags = 0;

	private boolean fHasLocalizedAlternateNames = false;

	// store the locale used with this object, but don't save it during serialization
	private transient Locale fLocale = null;

	// constants for fFlags
	public static final int NODES_EXPANDABLE = 0x1;
	public static final int NODES_PARENT_CHILD = 0x2;
	public static final int NCHILD_RELIABLE = 0x4;
    /**
     * Each flag is a distinct bit; combine them with | before calling setFlags.
     */
    public static final int COLUMNS_DYNAMIC = 0x8;
    public static final int FILTER_ENABLED = 0x10;          // Is filtering enabled?
	public static final int FILTER_PANEL_ENABLED = 0x20;    // Is the automatic filter panel enabled?
	public static final int FILTER_UILFILTER_ENABLED = 0x40;    // Is UILFILTER filtering enabled?

	//*******************************************************************************************
	// Filter column names.
	//*******************************************************************************************
	public static final String FILTER_COLUMN_FIELDNAME			= "fieldName";
	public static final String FILTER_COLUMN_INITIALVALUE		= "initialValue";
	public static final String FILTER_COLUMN_VALUETYPE			= "valueType";
	public static final String FILTER_VALUETYPE_CHAR			= "CHAR";
	public static final String FILTER_COLUMN_LABEL				= "label";
	public static final String FILTER_COLUMN_UILNUMBER			= "uilNumber";
	public static final String FILTER_COLUMN_MULTIPATTERNSLOT	= "multiPatternSlot";


	// ----------------------------------------------------------------------
	// CONSTRUCTORS
	// ----------------------------------------------------------------------
	public TMViewModel() {
		if (((IGate) Loggers.Trace).isLogging()) {
			Loggers.Trace.text(2048L, CLASS_NAME, "TMViewModel", "TMViewModel null");
		}
	}

	public TMViewModel(String name) {
		setName(name);
		if (((IGate) Loggers.Trace).isLogging()) {
			Loggers.Trace.text(2048L, CLASS_NAME, "TMViewModel", "TMViewModel " + name);
		}
	}

	// ----------------------------------------------------------------------
	// PUBLIC METHODS
	// ----------------------------------------------------------------------

	public String getName() {
		return fName;
	}

	public void setName(String name) {
		fName = name;
	}

	public String getTitleKey() {
		return fTitleKey;
	}

	public void setTitleKey(String titleKey) {
		fTitleKey = titleKey;
	}

	/**
	 * Returns the list of View Columns associated with this View Model.
	 *
	 * @return the list of View Columns associated with this View Model.
	 */
	public List getColumns() {
		if (fColumns == null) {
			fColumns = new ArrayList<TMViewColumn>();
		}

		return fColumns;
	}

	/**
	 * Out-of-range indexes return null instead of throwing.
	 */
	public TMViewColumn getColumn(int index) {
		TMViewColumn res = null;
		try {
			res = (TMViewColumn) getColumns().get(index);
		} catch (IndexOutOfBoundsException e) {
			// ignore
		}

		return res;
	}

	public TMViewColumn getColumn(String columnName) {
		return (TMViewColumn)getColumnMap().get(columnName);
	}

	public Map getColumnMap() {
		if (fColumnMap == null) {
			fColumnMap = new HashMap();
		}
		return fColumnMap;
	}

	/**
	 * Add a new column to this model.
	 *
	 * @param column the TMViewColumn to be added.
	 */
	public void addColumn(TMViewColumn column) {
		// A second column with the same SQL name replaces the map entry while the list keeps both.
		getColumns().add(column);
		if (column.hasLocalizedAlternateName()) {
			// Column names will be resolved to the alternate String
			// later on.
			setLocalizedAlternateNames(true);
		} else {
			getColumnMap().put(column.getSQLName(), column);
		}
	}

	/**
	 * Add a new column to this model at the specified index.
	 *
	 * @param index the index where the column should be added.
	 * @param column the TMViewColumn to be added.
	 */
	public void addColumn(int index, TMViewColumn column) {
		getColumns().add(index, column);
		if (column.hasLocalizedAlternateName()) {
			// Column names will be resolved to the alternate String
			// later on.
			setLocalizedAlternateNames(true);
		} else {
			getColumnMap().put(column.getSQLName(), column);
		}
	}

	/**
	 * Remove the specified column from this model.
	 *
	 * @param column the TMViewColumn to be removed.
	 */
	public void removeColumn(TMViewColumn column) {
		getColumns().remove(column);
		getColumnMap().values().removeAll(Collections.singleton(column));
	}

	/**
	 * Remove the column at the specified index from this model.
	 *
	 * @param index the index of the column to be removed.
	 */
	public void removeColumn(int index) {
		// List.remove throws IndexOutOfBoundsException for a bad index. The null check covers a
		// null element.
		TMViewColumn column = (TMViewColumn) getColumns().remove(index);
		if (column != null) {
			getColumnMap().values().removeAll(Collections.singleton(column));
		}
	}

	/**
	 * Indicates whether this model contains dynamic columns.
	 *
	 * @return <code>true</code> if this model contains dynamic columns
	 *		   <code>false</code> otherwise.
	 */
	public boolean isDynamicColumns() {
		return (getFlags() & COLUMNS_DYNAMIC) != 0;
	}

	/**
	 * Remove all columns from this model.  This will remove mandatory columns as well.
	 * Therefore this method should be used with caution.
	 */
	public void removeAllColumns() {
		getColumns().clear();
		getColumnMap().clear();
	}

	/**
	 * Only the COLUMNS_DYNAMIC bit changes; other flags are preserved.
	 */
	protected void setDynamicColumns(boolean dynamicColumns) {
		if (dynamicColumns) {
			setFlags(getFlags() | COLUMNS_DYNAMIC);
		} else {
			setFlags(getFlags() & ~(COLUMNS_DYNAMIC));
		}
	}

	/**
	 * Returns the name of the method associated with this View Model.
	 *
	 * @return the name of the method associated with this View Model.
	 */
	public String getMethodName() {
		return fMethodName;
	}

	/**
	 * Set the name of the method that returns data for this View Model.
	 */
	public void setMethodName(String methodName) {
		fMethodName = methodName;
	}

	/**
	 * Get the default view type used with this View Model.
	 */
	public int getDefaultViewType() {
		return this.fDefaultViewType;
	}

	/**
	 * Set the default view type used with this View Model.
	 *
	 * @param defaultViewType
	 */
	public void setDefaultViewType(int defaultViewType) {
		fDefaultViewType = defaultViewType;
	}

	/**
	 * Check whether the View Type is supported.
	 */
	public boolean isViewTypeSupported(int viewType) {
		// BitSet.size() is the allocated bit count (at least 64 here), not the 4 passed to the
		// constructor. So this check only rejects negative and very large values; unset bits
		// return false anyway.
		if ((viewType >= 0) && (viewType < fSupportedViewTypes.size())) {
			return fSupportedViewTypes.get(viewType);
		} else {
			return false;
		}
	}

	/**
	 * Set whether the View Type is supported.
	 */
	public void setViewTypeSupported(int viewType, boolean supported) {
		// Zero and negative types are ignored, so isViewTypeSupported(0) returns false.
		if (viewType > 0) {    // view type 0 is never stored
			if (supported) {
				fSupportedViewTypes.set(viewType);
			} else {
				fSupportedViewTypes.clear(viewType);
			}
		}
	}

	/**
	 * Returns a copy of the default parameters to be passed to the database for this View Model
	 * or an empty array if no parameter values for this view model are specified.
	 */
	public Object[] getDefaultParameters() {
		// Shallow copy: callers such as getParametersFromFilter may overwrite slots without
		// touching the defaults, but the element objects are shared. Never returns null.
		Object[] dest;

		if (fDefaultParameters == null) {
			dest = new Object[0];
		} else {
			dest = new Object[fDefaultParameters.length];
			System.arraycopy(fDefaultParameters, 0, dest, 0, fDefaultParameters.length);
		}

		return dest;
	}

	/**
	 * Sets the default parameters to be passed to the database.
	 */
	public void setDefaultParameters(Object[] parameters) {
		// The array is kept by reference, so later changes by the caller show up in every copy
		// returned afterwards.
		fDefaultParameters = parameters;
	}

	/**
	 * Returns the name of the secondary model related to this view model.
	 *
	 * @return secondary model name
	 */
	public String getSecondaryModelName() {
		return fSecondaryModelName;
	}

	/**
	 * Sets the name of the secondary model related to this view model.
	 *
	 * @param secondaryModelName
	 */
	public void setSecondaryModelName(String secondaryModelName) {
		fSecondaryModelName = secondaryModelName;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer("TMViewModel: ");
		buf.append(getName());
		return buf.toString();
	}

	public int getFlags() {
		return fFlags;
	}

	/**
	 * Sets information about the properties of this view model.  This information includes
	 * things like whether children can be expanded, whether the child is a parent or a sibling
	 * of its peers, whether the number of children is reliable.  Flags may be or'ed
	 * together.  Valid flags include NODES_EXPANDABLE, NODES_PARENT_CHILD, and NCHILD_RELIABLE.
	 *
	 * @param flags the information for this view model
	 */
	public void setFlags(int flags) {
		fFlags = flags;
	}

	/**
	 * Sets the locale to be used with this object.
	 *
	 * @param locale the locale to be used with this object.
	 */
	public void setLocale(Locale locale) {
		// fLocale is transient, so it is null after deserialization until set again.
		fLocale = locale;
	}

	/**
	 * Retrieves the locale used with this object.
	 *
	 * @return the locale used with this object.
	 */
	public Locale getLocale() {
		return fLocale;
	}

	/**
	 * Equality is by name only. A model with a null name is never equal to anything, not even
	 * itself.
	 */
	public boolean equals(Object obj) {
		boolean rc = false;

		if (obj instanceof TMViewModel) {
			String myName = getName();
			if (myName != null) {
				if (myName.equals(((TMViewModel) obj).getName())) {
					rc = true;
				}
			}
		}
		return rc;
	}

	public int hashCode() {
		String myName = getName();
		return (myName == null) ? 0 : myName.hashCode();
	}

	/**
	 * Calls the view's method and returns the results as TMParameterValue objects.
	 *
	 * @param viewKey
	 * @param params if null then fDefaultParameters are used.
	 * @return	   a TMMethodResults object containing the results returned by the View's method.
	 * @throws TMException
	 */
	public TMMethodResults doQuery(TMResourceKey viewKey, Object[] params) throws TMException {

		TMMethodResults outputs;
		Collection results = null;

		if (params == null) {
			// substitute defaults
			params = getDefaultParameters();
		}

		try {
			// Dynamic columns are hidden before the call. If the call reports an error or returns
			// no TMViewModel, they stay hidden.
			resetDynamicColumns();
			outputs = TMServices.getServices().getDBAccess().invokeViewMethod(getMethodName(), viewKey, params, this);
		} catch (IOException e) {
			// Can't do anything if we can't get through to the server
			throw new TMException(e, "GTM0511E", TMServices.getServices().getServerHostName());
		}

		// An error is only traced. The caller still receives outputs and must check getError
		// itself.
		if (outputs.getError() != null) {
			// Log but don't throw
			if (((IGate) Loggers.Trace).isLogging()) {
				Loggers.Trace.exception(512L, CLASS_NAME, "doQuery", outputs.getError());
			}
		} else {
			results = outputs.getResultSet();
			updateDynamicColumns(outputs);
		}

		// results feeds only the trace dump below; the returned outputs is unchanged.
		if (results == null) {
			results = new ArrayList();
			if (((IGate) Loggers.Trace).isLogging()) {
				Loggers.Trace.text(2L, CLASS_NAME, "doQuery", getMethodName() + " did not return any results");
			}
		}

		int i = 0;
		Iterator it = results.iterator();
		StringBuffer buf = new StringBuffer("Results:\n");
		while (it.hasNext()) {
			i++;
			buf.append(i).append(") ");
			buf.append(it.next());
			buf.append("\n");
		}
		Loggers.Trace.text(263168L, CLASS_NAME, "doQuery", buf.toString());

		return outputs;
	}

	public boolean isFilterEnabled() {
		return (getFlags() & FILTER_ENABLED) != 0;
	}

	public boolean isFilterPanelEnabled() {
    	return (getFlags() & FILTER_PANEL_ENABLED) != 0;
	}

    public boolean isUILFilterEnabled() {
        return (getFlags() & FILTER_UILFILTER_ENABLED) != 0;
    }

	public Object[] getParametersFromFilter(TMViewFilter filter) {
		// Convert the filter values into an Object[] of parameters.
		// Note: The parameters are assumed to be sorted in order.
		Object[] parms = getDefaultParameters();
		// parms is never null here, so a null filter just returns a copy of the defaults.
		if (parms != null && filter != null) {
			Iterator iter = filter.getFilters().iterator();
			// Filters match parameters by position. Extra filters are ignored, and parameters
			// without a filter keep their default. Example: defaults {"a", 5} with filters [CHAR
			// "x", other "7"] give {"x", 7}.
			for (int i = 0; iter.hasNext() && i < parms.length; i++) {
				TMGenericData filterProps = (TMGenericData)iter.next();

				String valueType = (String)filterProps.getValue(FILTER_COLUMN_VALUETYPE);
				Object initialValue = filterProps.getValue(FILTER_COLUMN_INITIALVALUE);
				// If initialValue is a blank string, then convert it to a null value as
				// blank strings are used to flag parameters that have not been set.
				if (initialValue instanceof String && ((String)initialValue).length() == 0) {
					// An empty initial value means unset, so the default stays in that slot.
					initialValue = null;
				}

				// Change the data based on the valueType specified.
				if (initialValue != null) {
					// Any valueType other than CHAR, including null, is parsed as an Integer. A
					// non-numeric value throws NumberFormatException.
					if (FILTER_VALUETYPE_CHAR.equals(valueType)) {
						parms[i] = initialValue;
					} else {
						// Assume numeric for all other values.
						parms[i] = initialValue instanceof Integer ? initialValue : new Integer(initialValue.toString()) ;
					}
				}
			}

			if (TMIsLoggable.isLoggable(Loggers.Trace, 263168L)) {
				StringBuffer msg = new StringBuffer("parms ");
				for (int i = 0; i < parms.length; i++) {
					if (i > 0) {
						msg.append(",");
					}
					msg.append(parms[i]);
				}
				Loggers.Trace.text(263168L, CLASS_NAME, "getParametersFromFilter", msg.toString());
			}
		}

		return parms;
	}

	/**
	 * Returns the filter parameters for the given resource.
	 * @param context the resource
	 * @return null
	 * @throws TMException
	 */
	public TMViewFilter getFilterParameters(TMResource context) throws TMException {
		return null;
	}


	/**
	 * Resets all columns defined as dynamic columns to hidden (default).
	 */
	protected void resetDynamicColumns() {
		if (isDynamicColumns()) {
			if (((IGate) Loggers.Trace).isLogging()) {
				Loggers.Trace.text(263168L, CLASS_NAME,
							  "resetDynamicColumns", getName() + " resetting dynamic columns");
			}

			// Per this method's purpose, bit 0x800 marks a dynamic column and OR-ing in 0x1 hides
			// it. Other flag bits are kept.
			Iterator it = getColumns().iterator();
			while (it.hasNext()) {
				TMViewColumn modelCol = (TMViewColumn) it.next();
				long modelColFlags = modelCol.getFlags();
				if ((modelColFlags & 0x800L) != 0) {
					modelCol.setFlags(modelColFlags | 1L);
				}
			}
		}
	}

	/**
	 * Updates the flags of dynamic columns from the view model returned by the method.
	 */
	protected void updateDynamicColumns(TMMethodResults outputs) {
		if (isDynamicColumns()) {

			TMViewModel updateModel = null;
			TMParameterValue[] values = outputs.getResults();

			// First look for the TMViewModel object as the last output returned by the
			// named method.
			if ((values != null) && (values.length > 0) && (values[values.length - 1] != null)) {
				try {
					updateModel = (TMViewModel) values[values.length - 1].getValue();
				} catch (ClassCastException e) {
					// the last output is not a TMViewModel.
				}
			}

			if (updateModel != null) {
				if (((IGate) Loggers.Trace).isLogging()) {
					Loggers.Trace.text(263168L, CLASS_NAME,
								  "updateDynamicColumns", getName() + " updating dynamic columns");
				}

				// Iterate through the columns returned by the named method
				Iterator it = updateModel.getColumns().iterator();
				while (it.hasNext()) {
					TMViewColumn updateCol = (TMViewColumn) it.next();
					// Only dynamic columns that the returned model leaves visible are copied. The
					// rest stay hidden from resetDynamicColumns.
					long updateColFlags = updateCol.getFlags();
					// Ignore columns that are static or that should be hidden
					if (((updateColFlags & 0x800L) != 0) && !updateCol.isHidden()) {
						// Looked up through the column map, so a localized column is found only if
						// its resolved name equals this SQL name.
						TMViewColumn modelCol = getColumn(updateCol.getSQLName());
						// The whole flag word replaces the local one, not just the hidden bit.
						if (modelCol != null) {
							// copy the column flags
							modelCol.setFlags(updateColFlags);
						}
					}
				}
			} else {
				if (((IGate) Loggers.Trace).isLogging()) {
					Loggers.Trace.text(2L, CLASS_NAME,
								  "updateDynamicColumns", getName() + " TMViewModel not found in outputs.");
				}
			}
		}
	}

	protected void setLocalizedAlternateNames(boolean hasAlternateNames) {
		fHasLocalizedAlternateNames = hasAlternateNames;
	}

	public boolean hasLocalizedAlternateNames() {
		return fHasLocalizedAlternateNames;
	}

	/**
	 * resolveLocalizedAlternateNames
	 * Depending on the locale, the view column name might need to be resolved to
	 * an alternate column name.
	 */
	public void resolveLocalizedAlternateNames(TMStringLookup stringLookup) {
		// Is it necessary to look for the alternate column names
		// with this view model?
		if (hasLocalizedAlternateNames()) {
			// The bundle name and SQL name form the lookup key, and a null result leaves the
			// column out of the map. Earlier entries are never removed, so after another lookup,
			// for example under a new locale, old names still resolve.
			Iterator it = getColumns().iterator();
			while (it.hasNext()) {
				TMViewColumn column = (TMViewColumn) it.next();
				if (column.hasLocalizedAlternateName()) {
					// Try to resolve the alternate name of this column
					String colName = stringLookup.getString(column.getAlternateBundleName(), column.getSQLName());
					if (colName != null) {
						getColumnMap().put(colName, column);
					}
				}
			}
		}
	}


} // End class TMViewModel
