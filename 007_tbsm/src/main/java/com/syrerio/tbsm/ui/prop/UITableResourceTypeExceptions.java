package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.tbsm.common.Base64Converter;
import com.syrerio.tbsm.common.TMAlertState;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMEventPriority;
import com.syrerio.tbsm.common.TMRequestGetExceptions;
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
import java.util.Objects;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Table showing the resource type exceptions
 */
public class UITableResourceTypeExceptions extends UIBaseChooser implements
        TMRequestThreadUser {
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n(C) Copyright by Example Corp.  All rights reserved.\n\n";

    private static final String CLASS_NAME = UITableResourceTypeExceptions.class
            .getName();

    private static final String parseALRS = "ALRS-";

    /** The default priority cid used when converting priority attributes */
    public static final String exceptionsPriorityCid = "PRI6";

    /** The columns numbers */
    private static final int COLUMN_PRIORITY = 3;

    private static final int COLUMN_ALERTSTATE = 4;

    /** A collection of exception rows, each one a Vector */
    private Collection exceptionsData_ = null;

    /** Our Table */
    private UilMCSFTable sfTable_ = null;

    /** The column headers */
    private Vector columnHeaders_ = null;

    /** The per-column editable flags for our table */
    private Vector editCell_ = null;

    private Vector columnClass_ = null;

    /** The request service thread */
    private TMRequestThread requestThread_ = null;

    /** Number of requests for data */
    private int refreshInProgress_ = 0;

    /** The table model for active table */
    private UIResourceTypeTableModelExceptions tableModel_ = null;

    /** Our type cid */
    private String cid_ = null;

    /**
     * The comboBox cell editor for use in the column with type alert_state
     */
    private JComboBox alertStateComboBox_ = null;

    /*
     * The comboBox cell editor for use in the column with type priority
     */
    private JComboBox priorityComboBox_ = null;

    private boolean haveData = false;

    /** Table's selection background -- for enabled/disabled determination */
    private Color selectionBackground_ = null;

    /** Table's selection foreground -- for enabled/disabled determination */
    private Color selectionForeground_ = null;

    /**
     * Basic constructor
     */
    public UITableResourceTypeExceptions() {
        super("");
        initialize();
    }

    /**
     * Completes the request on the Swing event thread
     */
    public void actionCompleted(final TMAsynchRequest request) {
        // The cast requires every request passed here to be a TMRequestGetExceptions. The request
        // thread calls this, so Swing work is handed to the event thread.
        final TMRequestGetExceptions req = (TMRequestGetExceptions) request;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                completeRequest(req);
            }
        });
    }

    /**
     * completeRequest. This is done in its own method instead of inline, so
     * that it can be done asynchronously.
     * 
     * @param exceptions
     */
    protected void completeRequest(TMRequestGetExceptions exceptions) {
        // A result for a type other than the current one is dropped and the current type is queued.
        if (!Objects.equals(cid_, exceptions.getCid())) {
            getRequestThread().addRequest(new TMRequestGetExceptions(this, getCid()));
            return;
        }
        // The counter is decremented on both paths. On success the data is stored first, so the
        // panel center is rebuilt from the new data.
        if (!exceptions.hasError()) {
            setExceptionsData(exceptions
                    .getExceptions());
            setRefreshInProgress(false);
        } else {
            // The counter is decremented before the message box is shown, so the loading panel is
            // replaced before the dialog opens.
            setRefreshInProgress(false);
            UIMessageBox.showExceptionMessage(this, exceptions.getError());
        }
    }

    /**
     * createAlertStateComboBox, Sets up the Combo box and the ui objects and
     * values used in it.
     * 
     * @return Alertstate JComboxBox
     */
    private JComboBox getAlertStateComboBox() {
        if (alertStateComboBox_ == null) {
            alertStateComboBox_ = new JComboBox();
            int numval = TMAlertState.getEnumeration().getNumberOfValues();
            // Items are added from the highest value down to 1, and value 0 is not offered.
            // Example: 3 values give the texts for 3, 2, 1.
            for (int cnt1 = numval; cnt1 > 0; cnt1--)
                alertStateComboBox_.addItem(TMAlertState
                        .getStateColorText(cnt1));
        }
        return alertStateComboBox_;
    }

    private String getCid() {
        return cid_;
    }

    /**
     * Gets the Column Headers attribute of this object
     * 
     * @return The ColumnHeaders value
     */
    private Vector getColumnHeaders() {
        // Filling the headers also fills the edit flags and column classes. The three vectors must
        // stay index-aligned, one entry per column, and they are filled only once because this
        // runs only while the headers are null.
        if (columnHeaders_ == null) {
            columnHeaders_ = new Vector(5);

            // 0 column
            columnHeaders_.add(TMServices.getTextBundle().getText("s1371"));
            getEditCell().add(new Boolean(false));
            getColumnClass().add(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);

            // 1 column
            columnHeaders_.add(TMServices.getTextBundle().getText("s1374"));
            getEditCell().add(new Boolean(false));
            getColumnClass().add(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);

            // 2 column
            columnHeaders_.add(TMServices.getTextBundle().getText("s1372"));
            // Columns 2 to 4 are editable. Columns 3 and 4 get the priority and alert state combo
            // editors.
            getEditCell().add(new Boolean(true));
            getColumnClass().add(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);

            // 3 column priority combobox
            columnHeaders_.add(TMServices.getTextBundle().getText("s1375"));
            getEditCell().add(new Boolean(true));
            getColumnClass().add(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);

            // 4 column alert state combobox
            columnHeaders_.add(TMServices.getTextBundle().getText("s1370"));
            getEditCell().add(new Boolean(true));
            getColumnClass().add(stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass);
        }
        return columnHeaders_;
    }

    public Vector getEditCell() {
        if (editCell_ == null) {
            editCell_ = new Vector(5);
        }
        return editCell_;
    }

    protected synchronized Collection getExceptionsData() {
        return exceptionsData_;
    }

    /**
     * Gets the preferredSize attribute of this object
     * 
     * @return The preferredSize value
     */
    public Dimension getPreferredSize() {
        if (Beans.isDesignTime()) {
            return super.getPreferredSize();
        }
        int height = 0;
        int width = 0;

        int rows = 6;
        FontMetrics fm = null;
        JLabel label = new JLabel(TMServices.getTextBundle().getText("s1473"));

        fm = getFontMetrics(label.getFont());
        fm.getHeight();

        if (getExceptionsData() != null) {
            rows = Math.max(getExceptionsData().size(), rows);
        }

        // At least 6 rows and at most 10 are counted, plus 3 lines for the header and labels.
        // Example: 20 rows at a 16 pixel font height give (10+3)*16 = 208.
        height = (Math.min(rows, 10) + 3) * fm.getHeight();

        width = (int) super.getPreferredSize().getWidth();

        Dimension dim = UIBaseChooser.getLabelMinimumSize();
        // The size never drops below the chooser's label minimum.
        height = Math.max(height, dim.height);
        width = Math.max(width, dim.width);
        return new Dimension(width, height);
    }

    /**
     * Sets up the priority Combo box and the values used in it.
     * 
     * @return Priority JComboxBox
     */
    private JComboBox getPriorityComboBox() {
        if (priorityComboBox_ == null) {
            priorityComboBox_ = new JComboBox();
            Iterator i = TMEventPriority.getDisplayableValues().iterator();
            while (i.hasNext())
                priorityComboBox_.addItem((String) i.next());

        }
        return priorityComboBox_;
    }

    /**
     * Gets the requestThread attribute of this object
     * 
     * @return The requestThread value
     */
    public synchronized TMRequestThread getRequestThread() {
        // Synchronized so concurrent callers share a single request thread.
        if (requestThread_ == null) {
            requestThread_ = new TMRequestThread();
        }
        return requestThread_;
    }

    /**
     * Gets the SFTable attribute of this object
     * 
     * @return The SFTable value
     */
    public UilMCSFTable getSFTable() {
        return sfTable_;
    }

    /**
     * Gets the TableModel attribute of this object
     * 
     * @return The TableModel value
     */
    public UIResourceTypeTableModel getTableModel() {
        return tableModel_;
    }

    /**
     * Initializes the Panel.
     */
    private void initialize() {
        JLabel label0 = new JLabel();
        String tempString0 = TMServices.getTextBundle().getText("s1373");

        label0.setText(tempString0);
        this.add(label0, BorderLayout.NORTH);
    }

    /**
     * @return true if this model thinks a request thread is in progress
     */
    public final synchronized boolean isRefreshInProgress() {
        return this.refreshInProgress_ != 0;
    }

    public void refresh(String cid) {
        cid_ = cid;

        // Only one request is queued at a time. A call made while one is pending records the cid
        // and the pending request's completion queues it.
        if (!isRefreshInProgress()) {
            setRefreshInProgress(true);

            TMRequestGetExceptions e = new TMRequestGetExceptions(this, getCid());

            getRequestThread().addRequest(e);
        }

    }

    /**
     * Sets each column's preferred width from the table model.
     */
    private void setColumnWidths() {
        int column = 0;

        for (; column < getTableModel().getColumnCount(); column++) {
            ((JTable) getSFTable()).getColumnModel().getColumn(column)
                    .setPreferredWidth(
                            getTableModel().getColumnPreferredWidth(column,
                                    getSFTable()));
        }
    }

    /**
     * Adjusts the table's selection colors to reflect the enabled state.
     * 
     * @param b
     *            The new Enabled value
     */
    public void setEnabled(boolean b) {
        if (b != isEnabled()) {
            UilMCSFTable table = getSFTable();
            if (table != null) {
                // The original selection colors are captured once, before they are first
                // overridden, so re-enabling restores them.
                if (selectionBackground_ == null) {
                    selectionBackground_ = ((JTable) table)
                            .getSelectionBackground();
                }
                if (selectionForeground_ == null) {
                    selectionForeground_ = ((JTable) table)
                            .getSelectionForeground();
                }

                ((JTable) table)
                        .setSelectionBackground(b ? selectionBackground_
                                : ((Component) table).getBackground());
                ((JTable) table)
                        .setSelectionForeground(b ? selectionForeground_
                                : ((Component) table).getForeground());
            }
        }

        // Make sure field enabled
        super.setEnabled(b);

        // Update Enable/Disable
        updateActions();
    }

    /**
     * Setter for instance attribute
     * 
     * @param v
     *            The new ExceptionsData value
     */
    protected synchronized void setExceptionsData(Collection v) {
        // haveData is reset on every call. It becomes true only when this call builds a non-empty
        // row set.
        haveData = false;
        Vector returnVector = new Vector();
        // Passing the collection already held skips the conversion and keeps the current model.
        if (v != getExceptionsData()) {
            exceptionsData_ = v;
            Vector rowValues = null;
            // Convert Exception Data object to the "tabular" data for the
            // table
            if (v != null) {
                Iterator iter = v.iterator();
                while (iter.hasNext()) {
                    // Each raw row must be a Vector with at least six elements. Elements 1 to 5
                    // fill table columns 0 to 4, and element 0 is not shown.
                    Vector rv = (Vector) iter.next();
                    rowValues = new Vector(5);
                    rowValues.add((String) rv.elementAt(1));
                    rowValues.add((String) rv.elementAt(2));
                    rowValues.add((String) rv.elementAt(3));
                    rowValues
                            .add(TMEventPriority
                                    .getDisplayablePriorityFromPriorityAttribute(
                                            (String) rv.elementAt(4),
                                            exceptionsPriorityCid));
                    rowValues.add(TMAlertState
                            .getStateColorTextFromAlertStateAttribute((String) rv
                                    .elementAt(5)));
                    returnVector.add(rowValues);
                }

            }
            // An empty or null collection keeps the previous model and leads to the "no data"
            // label below.
            if (!returnVector.isEmpty()) {
                haveData = true;
                tableModel_ = new UIResourceTypeTableModelExceptions(returnVector,
                        getExceptionsData(), getColumnHeaders(),
                        TMServices.getServices().getCredentials()
                                .isAdministrator(), getEditCell(),
                        getColumnClass());
                // These indices must match the combo box columns set up in getColumnHeaders.
                tableModel_.setPriorityColumn(COLUMN_PRIORITY);
                tableModel_.setAlertStateColumn(COLUMN_ALERTSTATE);
            }
        }

        if (haveData) {

            // The first build creates the table and puts it in the panel. Later builds swap the
            // model into the same table.
            if (sfTable_ == null) {
                // Table is being constructed for the first time
                sfTable_ = new UilMCSFTable(tableModel_, TMServices
                        .getServices().getIntlPreferences());
                setColumnWidths();
                ((JTable) getSFTable())
                        .setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

                // create a table comboBox cell editor for use in the column
                // with type alert_state
                ((JTable) getSFTable())
                        .getColumnModel()
                        .getColumn(COLUMN_ALERTSTATE)
                        .setCellEditor(
                                new DefaultCellEditor(getAlertStateComboBox()));

                ((JTable) getSFTable())
                        .getColumnModel()
                        .getColumn(COLUMN_PRIORITY)
                        .setCellEditor(
                                new DefaultCellEditor(getPriorityComboBox()));

                updatePanelCenter();
            } else {
                // Table is being reconstructed
                ((JTable) sfTable_).setModel(tableModel_);
                // Widths and cell editors are applied again after setModel because the columns may
                // be rebuilt from the new model.
                setColumnWidths();
                ((JTable) getSFTable())
                        .setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

                // create a table comboBox cell editor for use in the column
                // with type alert_state
                ((JTable) getSFTable())
                        .getColumnModel()
                        .getColumn(COLUMN_ALERTSTATE)
                        .setCellEditor(
                                new DefaultCellEditor(getAlertStateComboBox()));

                ((JTable) getSFTable())
                        .getColumnModel()
                        .getColumn(COLUMN_PRIORITY)
                        .setCellEditor(
                                new DefaultCellEditor(getPriorityComboBox()));

                revalidate();
            }

            // Restore the table's persisted data
            if (getTableHeaderKey() != null) {
                // The key is never null, so the saved column layout is always restored after a
                // build.
                UIUtil.restoreTableState(sfTable_, getTableHeaderKey());
            }

            // Update "Enabled" state of actions
            updateActions();
        } else {
            // If no exception data or exception data is empty then drop
            // through to here
            updatePanelCenter();
        }

    }

    /**
     * setRefreshInProgress, Sets the refreshInProgress attribute of this
     * object
     * 
     * @param progress
     *            The new RefreshInProgress value
     */
    public final synchronized void setRefreshInProgress(boolean progress) {
        // The counter lets overlapping refreshes nest; panel updates and the property event fire
        // only when it moves between zero and non-zero. Example: 0→1 fires with old false, new
        // true; 1→2 fires nothing.
        boolean changed = isRefreshInProgress();

        if (progress) {
            refreshInProgress_++;
        } else {
            refreshInProgress_--;
        }

        // A decrement with no matching increment would go negative, so it is clamped and the next
        // increment still reads as a change.
        if (refreshInProgress_ < 0) {
            refreshInProgress_ = 0;
        }

        if (changed != isRefreshInProgress()) {
            updatePanelCenter();

            // Notify that the readonly property has changed
            getPropertyChangeSupport().firePropertyChange(
                    "refreshInProgress", new Boolean(changed),
                    new Boolean(!changed));
        }
    }

    /**
     * Turns the table on/off according to the enabled state.
     */
    private void updateActions() {
        boolean selection;

        selection = isEnabled();

        if (getSFTable() != null) {
            // Always enable/disable scrollable table
            ((JComponent) getSFTable()).setEnabled(selection);

            // Row selection is never allowed
            ((JTable) getSFTable()).setRowSelectionAllowed(false);
        }
    }

    protected void updatePanelCenter() {
        // With no data yet, the loading panel reflects whether a request is pending.
        if (getExceptionsData() == null) {
            // Loading...
            setPanelCenterNotLoaded(isRefreshInProgress());
        } else if (!isRefreshed()) {
            JPanel p = getPanelCenter();
            p.removeAll();
            if (haveData) {
                p.add(new JScrollPane(getSFTable()), BorderLayout.CENTER);
            } else {
                JLabel label = new JLabel(TMServices.getTextBundle().getText(
                        "s1395"));
                label.setHorizontalTextPosition(JLabel.CENTER);
                label.setVerticalTextPosition(JLabel.BOTTOM);
                label.setHorizontalAlignment(JLabel.CENTER);
                p.add(label, BorderLayout.CENTER);
            }
            p.revalidate();
            setRefreshed(true);
        }
    }

    /**
     * Returns a string for use as the 'key' for our table header
     */
    private String getTableHeaderKey() {
        // The same key is used to restore and save the column layout, so it must not change
        // between runs.
        StringBuffer k = new StringBuffer("embeddedtable_header");
        k.append(CLASS_NAME);
        k.append("Exceptions");
        return k.toString();
    }

    /**
     * getTableHeaderValue
     */
    private String getTableHeaderValue() {
        // Create the persistent data
        byte[] data = null;

        data = UITableState.toByteArray(sfTable_, true);

        return Base64Converter.encode(data);
    }

    /**
     * Save data for live display
     * 
     * @return true
     */
    protected boolean saveData() {
        // The layout is saved only once a table exists. Before the first data arrives there is
        // nothing to save.
        if (sfTable_ != null) {
            // Get the header state (column positions & widths)
            UIUtil.saveTableState(sfTable_, getTableHeaderKey());
        }

        return true;
    }

    /**
     * Closing the UI, so save out any persistent data
     */
    public void notifyClosed() {
        saveData();
    }

    public Vector getColumnClass() {
        if (columnClass_ == null) {
            columnClass_ = new Vector(5);
        }
        return columnClass_;
    }

    /**
     * Lazily cached String class used for every column's class entry.
     */
    static Class stringClass;

    /* Bridge method for Class.forName. */
    static Class classForName(String className) {
        // Turns the checked ClassNotFoundException into an unchecked error, so callers need no try
        // block.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

} // end UITableResourceTypeExceptions
