package com.syrerio.tbsm.ui.table;

import com.syrerio.pfdk.uil.mcsftable.IUilMCSFTableFilter;
import com.syrerio.pfdk.uil.mcsftable.UilDefaultMCSFTableBooleanFilter;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTableColumn;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewFilterCondition;
import com.syrerio.tbsm.ui.util.UIAlertStateFilter;
import com.syrerio.tbsm.ui.util.UIPriorityFilter;

import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;

/**
 * This is the extended TableColumn used in TBSM.
 */

public class UIViewColumn extends UilMCSFTableColumn implements TMConstants {

    // Constants
    /** Copyright */
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5724-C51\n"
            + "(C) Copyright by Examplesoft 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted"
            + " Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract"
            + " with Examplesoft.\n\n";

    /** A pointer to the full class name. */
    private static final String CLASS_NAME = (UIViewColumn.uiViewColumnClass == null ? (UIViewColumn.uiViewColumnClass = loadClass("com.syrerio.tbsm.ui.table.UIViewColumn")) : UIViewColumn.uiViewColumnClass).getName();

    // Instance Variables
    /** The default column width. */
    private final int DEFAULT_WIDTH = 70;

    /** The TBSM ViewColumn. */
    private TMViewColumn tmViewColumn_ = null;

    /** The java.lang.Class of the contents. */
    private Class columnClass_ = null;

    /**
     * This column is a running total instead of a total per second.
     */
    private boolean runningTotal_ = false;

    /** This is used to show the widest cell. */
    private boolean showWidestCell_ = false;

    /** The initial column width. */
    private int initialWidth_ = -1;

    /** The TreeCellRenderer. */
    private TreeCellRenderer treeCellRenderer_ = null;

    /** The TreeCellEditor. */
    private TreeCellEditor treeCellEditor_ = null;

    /** A pointer to the java.lang.Class associated with the name UIViewColumn. */
    static Class uiViewColumnClass;

    /**
     * @param tmViewColumn
     *            The TBSM ViewColumn
     */
    public UIViewColumn(TMViewColumn tmViewColumn) {
        // The model index passed to the base class is always 0, whatever position the column takes
        // in the table.
        super(0);

        // The view column is not checked for null, but getColumnName, getColumnClass and getValue
        // all use it without a check.
        tmViewColumn_ = tmViewColumn;
    }

    /**
     * @return TMViewColumn
     */
    public final TMViewColumn getTMViewColumn() {
        return tmViewColumn_;
    }

    /**
     * @see javax.swing.table.TableColumn#getColumnName()
     */
    public String getColumnName() {
        return tmViewColumn_.getLabel();
    }

    /**
     * @see javax.swing.table.TableColumn#getHeaderValue()
     */
    public Object getHeaderValue() {
        // A header value set explicitly takes precedence; otherwise the view column label is
        // shown.
        Object value = super.getHeaderValue();
        if (value != null) {
            return value;
        }

        return getColumnName();
    }

    /**
     * Returns the java.lang.Class of the contents.
     * 
     * @return Class
     */
    public Class getColumnClass() {
        // A class set through setColumnClass overrides the view column's class; setting null
        // restores the view column's class.
        if (columnClass_ != null) {
            return columnClass_;
        }

        return tmViewColumn_.getColumnClass();
    }

    /**
     * @param columnClass
     *            The java.lang.Class of the contents.
     */
    public final void setColumnClass(Class columnClass) {
        columnClass_ = columnClass;
    }

    /**
     * Sets the initial width of the column and uses it as the preferred width.
     * 
     * @param initialWidth
     *            The initial width of the column
     */
    public void setInitialWidth(int initialWidth) {
        // The value is kept separately from the preferred width, so getInitialWidth still returns
        // it after a resize; -1 means it was never set.
        initialWidth_ = initialWidth;
        setPreferredWidth(initialWidth_);
    }

    /**
     * @return int The initial width of the column
     */
    public int getInitialWidth() {
        return initialWidth_;
    }

    /**
     * @return boolean true if this column is a running total, instead of something/second
     */
    public final boolean isRunningTotal() {
        return runningTotal_;
    }

    /**
     * @param runningTotal
     *            true if this column is a running total, instead of something/second
     */
    public final void setRunningTotal(boolean runningTotal) {
        runningTotal_ = runningTotal;
    }

    /**
     * @return true if this column should show the widest cell
     */
    public final boolean isShowWidestCell() {
        return showWidestCell_;
    }

    /**
     * @param showWidestCell
     *            true if this column should show the widest cell
     */
    public final void setShowWidestCell(boolean showWidestCell) {
        showWidestCell_ = showWidestCell;
    }

    /**
     * @return TreeCellRenderer
     */
    public final TreeCellRenderer getTreeCellRenderer() {
        return treeCellRenderer_;
    }

    /**
     * @param cellRenderer
     *            The TreeCellRenderer of this column.
     */
    public final void setTreeCellRenderer(TreeCellRenderer cellRenderer) {
        treeCellRenderer_ = cellRenderer;
    }

    /**
     * @return TreeCellEditor
     */
    public final TreeCellEditor getTreeCellEditor() {
        return treeCellEditor_;
    }

    /**
     * @param cellEditor
     *            The TreeCellEditor of this column.
     */
    public final void setTreeCellEditor(TreeCellEditor cellEditor) {
        treeCellEditor_ = cellEditor;
    }

    /**
     * Returns the value of this cell.
     * 
     * @param event
     *            The resource containing attribute values
     * @return Object
     */
    public Object getValue(TMResource event) {
        // Attributes are looked up by the view column name, not by its SQL name or label.
        return event.getAttributes().getValue(getTMViewColumn().getName());
    }

    /**
     * Updates the table condition with the value the user entered in the filter.
     * 
     * @param condition
     *            A row in the table WHERE clause that will be updated.
     */
    public void updateConditionValue(TMViewFilterCondition condition) {
        // With no filter, or an inactive one, the condition keeps its current parameter value.
        IUilMCSFTableFilter filter = getFilter();
        if (filter == null || !filter.isActive()) {
            return;
        }

        Object value = null;
        if (filter instanceof UISQLFilter) {
            value = ((UISQLFilter) filter).getSQLValue();
        }
        else if (filter instanceof UISQLMultiStringFilter) {
            String[] values = (String[]) filter.getObjectValue();
            // Each condition carries its own index into the filter's values; a null array or an
            // index outside 0..length-1 leaves the value null, so the condition is not changed.
            int multiValueIndex = condition.getMultiValueIndex();
            if (values != null && multiValueIndex >= 0 && multiValueIndex < values.length) {
                value = values[multiValueIndex];
            }
        }
        else if (filter instanceof UIAlertStateSFFilter) {
            // The alert state filter supplies its lower bound (getMin), while the priority filter
            // below supplies its upper bound (getMax).
            UIAlertStateFilter asFilter = ((UIAlertStateSFFilter) filter).getAlertStateFilterFromSelectedIndex();
            value = new Integer(asFilter.getMin());
            // The guard means the trace string is only built when this trace level is enabled.
            if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
                Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "updateConditionValue", "value=" + value + " filter="
                        + asFilter);
            }
        }
        else if (filter instanceof UIPrioritySFFilter) {
            UIPriorityFilter pFilter = (UIPriorityFilter) filter.getObjectValue();
            value = new Integer(pFilter.getMax());
            if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
                Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "updateConditionValue", "value=" + value + " filter="
                        + pFilter);
            }
        }
        else if (filter instanceof UilDefaultMCSFTableBooleanFilter || filter instanceof UIBooleanFilter) {
            // Boolean filters are stored as 1 or 0; a null or any non-TRUE value becomes 0.
            value = new Integer(Boolean.TRUE.equals(filter.getObjectValue()) ? 1 : 0);
        }
        else {
            value = filter.getObjectValue();
        }

        // A null value never clears a condition; the previous parameter value stays.
        if (value != null) {
            condition.setParameterValue(value);
        }
    }

    /**
     * @return String the column name
     */
    public String getColumnIdentifier() {
        // The identifier is the SQL name, which can differ from both the label and the attribute
        // name.
        return getTMViewColumn().getSQLName();
    }

    /**
     * Loads a class, turning a ClassNotFoundException into a NoClassDefFoundError.
     * 
     * @param className
     *            The class name to load.
     * @return Class The loaded class.
     */
    static Class loadClass(String className) {
        // The checked exception is turned into an Error so the call can be used inside a static
        // field initializer.
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
