/*
 * Shows red and yellow alert thresholds (high, medium, low) for a set of resource types in an
 * editable table that is loaded in the background. refresh stores the resource types and event
 * type, drops the old table and queues a TMRequestGetThresholds on a lazily created
 * TMRequestThread. The reply comes back through actionCompleted, which moves it onto the Swing
 * event thread. completeRequest then either re-queues, when another refresh arrived meanwhile, or
 * hands the rows to setThresholdData. That method builds seven-column rows, fills thresholdsCache_
 * by cid, and creates the model and table. updatePanelCenter shows the table, a no-rows label or
 * the not-loaded state.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.tbsm.common.Base64Converter;
import com.syrerio.tbsm.common.TMAlertState;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMMetaObjectClass;
import com.syrerio.tbsm.common.TMRequestGetThresholds;
import com.syrerio.tbsm.common.TMRequestThread;
import com.syrerio.tbsm.common.TMRequestThreadUser;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.table.UIResourceTypeTableModel;
import com.syrerio.tbsm.ui.table.UISFTableHeaderRenderer;
import com.syrerio.tbsm.ui.table.UITableState;
import com.syrerio.tbsm.ui.table.UIThresholdCellEditor;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.util.UISpinButton;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.view.UIBaseChooser;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.TableCellRenderer;

public class UITableResourceTypeThresholds extends UIBaseChooser implements TMRequestThreadUser {

	private static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of Acme\n" +
		"5724-C51\n" +
		"(C) Copyright by Acme Ltd. 2001, 2003.  All rights reserved.\n\n" +
		"US Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";

	private static final String CLASS_NAME =
		UITableResourceTypeThresholds.class.getName();
	/**
	 * Raw rows from the last reply; each element is a Vector holding a TMMetaObjectClass at index
	 * 0 and threshold objects at 1 and 2. Null means nothing loaded yet, which updatePanelCenter
	 * checks.
	 */
	private Collection thresholdData_ = null;
	private UilMCSFTable sfTable_ = null;
	private Vector columnHeaders_ = null;
	private Vector editCell_ = null;
	private Vector columnClass_ = null;
	private TMRequestThread requestThread_ = null;
	/**
	 * Count of outstanding requests, never below zero; any non-zero value means a refresh is in
	 * progress.
	 */
	private int refreshInProgress_ = 0;
	/**
	 * Set when refresh is called while a request is still out; completeRequest then discards that
	 * reply and queues a new request.
	 */
	private boolean refreshPending_ = false;
	private UIResourceTypeTableModel tableModel_ = null;
	private Vector resourceTypes_ = null;
	/**
	 * 1 selects the "Exceptions" table-state key in getTableHeaderKey; any other value selects
	 * "ChildEvents".
	 */
	private int eventType_ = 1;
	private UISpinButton spinButton_ = null;
	private UIThresholdCellEditor thresholdEditor_ = null;
	/**
	 * True only after setThresholdData has built at least one row.
	 */
	private boolean haveData = false;
	private ImageIcon redAlertIcon_ = null;
	private ImageIcon yellowAlertIcon_ = null;
	/**
	 * Maps cid to UIResourceTypeThresholdsData. It is passed to every request, and
	 * setThresholdData only adds cids not already present, so an existing entry is never replaced.
	 */
	private HashMap thresholdsCache_ = new HashMap();
	/**
	 * Upper bound of the spin button used to edit threshold cells; the lower bound is 0.
	 */
	private static final int MAX_THRESHOLD = 32767;
	// Default table viewport size
	private static final int PREFERRED_VIEWPORT_WIDTH = 720;
	private static final int PREFERRED_VIEWPORT_HEIGHT = 275;
    public static final String PROPERTY_SELECTED_RESOURCETYPE = "selected_resourcetype";
	private Color selectionBackground_ = null;
	private Color selectionForeground_ = null;

public UITableResourceTypeThresholds() {
    super("");
}
public UITableResourceTypeThresholds(String key) {
    super("");
    initialize(key);
}
/**
 * Runs on the request thread. The cast assumes this class only queues TMRequestGetThresholds, and
 * invokeLater keeps all table and panel changes on the event thread.
 */
public void actionCompleted(TMAsynchRequest req) {

    final TMRequestGetThresholds request = (TMRequestGetThresholds) req;

    SwingUtilities.invokeLater(new Runnable() {
        public void run() {
            completeRequest(request);
        }
    });
}
public void actionPerformed(ActionEvent e) {
}
/**
 * In the pending branch the in-progress count is not decremented, so the panel stays "in progress"
 * until the follow-up reply. On error, thresholdData_ stays null because refresh cleared it, so
 * updatePanelCenter shows the not-loaded state before the message box.
 */
protected void completeRequest(TMRequestGetThresholds tmrequestgetthresholds) {
    if (refreshPending_) {
        // The selection changed while this reply was pending; fetch again for the current one.
        refreshPending_ = false;
        TMRequestGetThresholds request = new TMRequestGetThresholds(this,
            getResourceTypes(), getEventType(), getThresholdsCache());
        getRequestThread().addRequest(request);
        return;
    }
    if (!tmrequestgetthresholds.hasError()) {

        setThresholdData(tmrequestgetthresholds.getThresholds());
        setRefreshInProgress(false);

    } else {
        setRefreshInProgress(false);
        UIMessageBox.showExceptionMessage(this, tmrequestgetthresholds.getError());
    }
}
/**
 * Builds the seven headers once and, in the same pass, appends the editable flag and column class
 * to their parallel vectors, so index i in all three describes column i. Column 0 is a read-only
 * String; columns 1 to 6 are editable Integers. getEditCell and getColumnClass are empty until
 * this has run.
 */
private Vector getColumnHeaders() {

    if (columnHeaders_ == null) {
        columnHeaders_ = new Vector(7);
        
        columnHeaders_.add(TMServices.getTextBundle().getText("s1365"));
        getEditCell().add(new Boolean(false));
        getColumnClass().add(java.lang.String.class);
        
        columnHeaders_.add(TMServices.getTextBundle().getText("s1362") + " ");
        getEditCell().add(new Boolean(true));
        getColumnClass().add(java.lang.Integer.class);
        
        columnHeaders_.add(TMServices.getTextBundle().getText("s1364") + " ");
        getEditCell().add(new Boolean(true));
        getColumnClass().add(java.lang.Integer.class);

        columnHeaders_.add(TMServices.getTextBundle().getText("s1363") + " ");
        getEditCell().add(new Boolean(true));
        getColumnClass().add(java.lang.Integer.class);

        columnHeaders_.add(TMServices.getTextBundle().getText("s1366"));
        getEditCell().add(new Boolean(true));
        getColumnClass().add(java.lang.Integer.class);

        columnHeaders_.add(TMServices.getTextBundle().getText("s1368"));
        getEditCell().add(new Boolean(true));
        getColumnClass().add(java.lang.Integer.class);

        columnHeaders_.add(TMServices.getTextBundle().getText("s1367"));
        getEditCell().add(new Boolean(true));
        getColumnClass().add(java.lang.Integer.class);

    }

    return(columnHeaders_);
}
public Vector getEditCell() {

    if (editCell_ == null) {
        editCell_ = new Vector(7);
    }
    return(editCell_);
}
private int getEventType() {
    return(eventType_);
}
/**
 * Height is the row count clamped to 6..10, plus three extra rows, times the label font's line
 * height. For example, 4 rows gives (6+3)*h and 25 rows gives (10+3)*h. Neither width nor height
 * goes below the chooser's minimum label size.
 */
public Dimension getPreferredSize() {

    if (Beans.isDesignTime()) {
        return(super.getPreferredSize());
    } else {
        FontMetrics fm = getFontMetrics(new JLabel(TMServices.getTextBundle().getText("s1473")).getFont());
        int maxWidth = (int)super.getPreferredSize().getWidth();
        int maxHeight = 6;

        if (getThresholdData() != null)
            maxHeight = Math.max(getThresholdData().size(), 6);

        int attsHeight = Math.min(maxHeight, 10); // max of 10 threshold rows
        int filterHeight = (attsHeight + 3) * fm.getHeight(); // plus three extra rows

        Dimension minimumLabel = UIBaseChooser.getLabelMinimumSize();
        int preferredHeight = Math.max(filterHeight, minimumLabel.height);
        int preferredWidth = Math.max(maxWidth, minimumLabel.width);

        return(new Dimension(preferredWidth, preferredHeight));
    }
}
/**
 * Synchronized, so the single request thread is created once even if refresh and completeRequest
 * race.
 */
public synchronized TMRequestThread getRequestThread() {

    if (requestThread_ == null) {
        requestThread_ = new TMRequestThread();
    }
    return(requestThread_);
}
private Vector getResourceTypes() {
    return(resourceTypes_);
}
/**
 * Not used; always returns null.
 */
private DefaultListSelectionModel getSelectionModel() {

    DefaultListSelectionModel myModel = null;
    return(myModel);
}
public UilMCSFTable getSFTable() {
    return(sfTable_);
}
/**
 * One spin button, limited to 0..MAX_THRESHOLD, shared by the threshold cell editor.
 */
private UISpinButton getSpinButton() {

    if (spinButton_ == null) {

        spinButton_ = new UISpinButton();
        spinButton_.setMax(MAX_THRESHOLD);
        spinButton_.setMin(0);
    }
    return(spinButton_);
}
public UIResourceTypeTableModel getTableModel() {
    return(tableModel_);
}
protected synchronized Collection getThresholdData() {
    return(thresholdData_);
}
private UIThresholdCellEditor getThresholdEditor() {

    if (thresholdEditor_ == null) {
        thresholdEditor_ = new UIThresholdCellEditor(getSpinButton());
    }
    return(thresholdEditor_);
}
private void initialize(String key) {

    // Add a label on the dialog
    JLabel label = new JLabel();
    label.setText(TMServices.getTextBundle().getText(key));
    add(label, BorderLayout.NORTH);
}
public final synchronized boolean isRefreshInProgress() {
    return(refreshInProgress_ != 0);
}
/**
 * Clears data, model and table and marks the panel not refreshed, so the next updatePanelCenter
 * rebuilds it. Only one request is kept in flight. A later call just records refreshPending_, and
 * because the follow-up request reads resourceTypes_ and eventType_, the most recent arguments
 * win.
 */
public void refresh(Vector resourceTypes, int eventType) {

    resourceTypes_ = resourceTypes;
    eventType_ = eventType;

    setRefreshed(false);
    haveData = false;
    thresholdData_ = null;
    tableModel_ = null;
    sfTable_ = null;

    if (!isRefreshInProgress()) {

        setRefreshInProgress(true);

        TMRequestGetThresholds request = new TMRequestGetThresholds(this,
            getResourceTypes(), getEventType(), getThresholdsCache());

        getRequestThread().addRequest(request);
    } else {
        refreshPending_ = true;
    }
}
/**
 * Needs both the table model and sfTable_ to be set; it is only called after setThresholdData has
 * created them.
 */
private void setColumnWidths() {

    for (int i = 0; i < getTableModel().getColumnCount(); i++) {
        ((JTable)getSFTable()).getColumnModel().getColumn(i).setPreferredWidth(getTableModel().getColumnPreferredWidth(i, getSFTable()));
    }
}
/**
 * A disabled table hides its selection by painting selected cells in the normal colours. The
 * original selection colours are captured the first time a table is present, so enabling can
 * restore them.
 */
public void setEnabled(boolean enabled) {

    if (enabled != isEnabled()) {

        UilMCSFTable table = getSFTable();
        if (table != null) {

            if (selectionBackground_ == null) {
                selectionBackground_ = ((JTable)table).getSelectionBackground();
            }

            if (selectionForeground_ == null) {
                selectionForeground_ = ((JTable)table).getSelectionForeground();
            }

            ((JTable)table).setSelectionBackground(enabled ? selectionBackground_ : table.getBackground());
            ((JTable)table).setSelectionForeground(enabled ? selectionForeground_ : table.getForeground());
        }
    }

    super.setEnabled(enabled);
    updateActions();
}
/**
 * Works as a counter: true, true gives 2; one false gives 1 and fires no event; a second false
 * gives 0 and fires old=true, new=false. Extra falses are clamped at 0 and fire nothing.
 */
public final synchronized void setRefreshInProgress(boolean val) {

    boolean oldValue = isRefreshInProgress();

    if (val) {
        refreshInProgress_++;
    } else {
        refreshInProgress_--;
    }

    if (refreshInProgress_ < 0) {
        refreshInProgress_ = 0;
    }

    if (oldValue != isRefreshInProgress()) {
        updatePanelCenter();
        // The event fires only when the state flipped, so !oldValue is the new value.
        getPropertyChangeSupport().firePropertyChange("refreshInProgress", 
            new Boolean(oldValue), new Boolean(!oldValue));
    }
}
/**
 * Element 1 of each row is either a TMResource holding red values, with yellow in element 2, or a
 * UIResourceTypeThresholdsData holding all six values. Any value not supplied stays -1 in the row.
 */
protected synchronized void setThresholdData(Collection data) {

    haveData = false;
    Iterator iter;
    TMMetaObjectClass metaClass = null;
    Vector newRow = null;
    Vector newData = new Vector();
    Vector rowKeys = new Vector();
    UIResourceTypeThresholdsData typeThresholds = null;
    String cid = null;
    Object thresholds = null;
    Vector dataRow;

    thresholdData_ = data;

    if (data != null) {
        // Indices
        //
        // 0 Red High
        // 1 Red Medium
        // 2 Red Low
        // 3 Yellow High
        // 4 Yellow Medium
        // 5 Yellow Low
        int rowData[] = {-1, -1, -1, -1, -1, -1};

        iter = data.iterator();
        while (iter.hasNext()) {

            TMResource yellow = null;
            dataRow = (Vector)iter.next();
            metaClass = (TMMetaObjectClass)dataRow.elementAt(0);
            cid = metaClass.getCid();

            thresholds = dataRow.elementAt(1);

            if (thresholds != null) {

                // Raw resources: red values come from element 1 and yellow from element 2 only if
                // that is also a TMResource. If yellow is absent, its three values stay -1 and
                // null is cached for it.
                if (thresholds instanceof TMResource) {

                    TMResource red = (TMResource)thresholds;
                    rowData[0] = red.getAttributes().getInt("_High");
                    rowData[1] = red.getAttributes().getInt("_Medium");
                    rowData[2] = red.getAttributes().getInt("_Low");

                    thresholds = dataRow.elementAt(2);

                    if (thresholds instanceof TMResource) {

                        yellow = (TMResource)thresholds;
                        rowData[3] = yellow.getAttributes().getInt("_High");
                        rowData[4] = yellow.getAttributes().getInt("_Medium");
                        rowData[5] = yellow.getAttributes().getInt("_Low");
                    }

                    // The first values seen for a cid are cached; later replies for the same cid
                    // leave the entry unchanged.
                    if (!getThresholdsCache().containsKey(cid)) {

                        typeThresholds = new UIResourceTypeThresholdsData(red, yellow,
                            rowData[0], rowData[1], rowData[2],
                            rowData[3], rowData[4], rowData[5]);
                        getThresholdsCache().put(cid, typeThresholds);
                    }

                } else if (thresholds instanceof UIResourceTypeThresholdsData) {

                    // Already-built threshold data supplies all six values, element 2 is not read,
                    // and nothing is added to the cache.
                    typeThresholds = (UIResourceTypeThresholdsData)thresholds;
                    rowData[0] = typeThresholds.getRedHigh();
                    rowData[1] = typeThresholds.getRedMedium();
                    rowData[2] = typeThresholds.getRedLow();
                    rowData[3] = typeThresholds.getYellowHigh();
                    rowData[4] = typeThresholds.getYellowMedium();
                    rowData[5] = typeThresholds.getYellowLow();
                }
            }

            newRow = new Vector(7);

            newRow.add(metaClass.getLabelForProperties());

            // Copy the values and reset them to -1 for the next row
            for (int i = 0; i < rowData.length; i++) {
                newRow.add(new Integer(rowData[i]));
                rowData[i] = -1;
            }

            newData.add(newRow);
            // rowKeys runs parallel to newData, giving the cid for each table row.
            rowKeys.add(cid);
        }
    }

    // With no rows, tableModel_ and sfTable_ remain null and the panel shows the no-rows label.
    if (!newData.isEmpty()) {

        haveData = true;

        // The column headers were set once in getColumnHeaders(),
        // same for the edit cell and column class
        tableModel_ = new UIResourceTypeTableModel(newData,
            rowKeys,
            getColumnHeaders(),
            TMServices.getServices().getCredentials().isAdministrator(),
            getEditCell(),
            getColumnClass());
    }

    if (haveData) {

        sfTable_ = new UilMCSFTable(tableModel_, TMServices.getServices().getIntlPreferences());
        TableCellRenderer headerRenderer = null;
        ImageIcon image = getRedAlertIcon();
        // Columns 1 to 3 get the red icon and 4 to 6 the yellow one. Each header renderer wraps
        // the column's own renderer, or the table's default when the column has none.
        for (int i = 1; i < 4; i++) {

            // Set the column image
            headerRenderer = ((JTable)getSFTable()).getColumnModel().getColumn(i).getHeaderRenderer();

            if (headerRenderer == null) {
                headerRenderer = ((JTable)getSFTable()).getTableHeader().getDefaultRenderer();
            }

            UISFTableHeaderRenderer customRenderer =
                new UISFTableHeaderRenderer(headerRenderer, image);
            ((JTable)getSFTable()).getColumnModel().getColumn(i).setHeaderRenderer(customRenderer);
        }

        image = getYellowAlertIcon();
        for (int i = 4; i < 7; i++) {

            // Set the column image
            headerRenderer = ((JTable)getSFTable()).getColumnModel().getColumn(i).getHeaderRenderer();

            if (headerRenderer == null) {
                headerRenderer = ((JTable)getSFTable()).getTableHeader().getDefaultRenderer();
            }

            UISFTableHeaderRenderer customRenderer =
                new UISFTableHeaderRenderer(headerRenderer, image);
            ((JTable)getSFTable()).getColumnModel().getColumn(i).setHeaderRenderer(customRenderer);
        }

        

        // Widths come from the model per column; AUTO_RESIZE_OFF below keeps them from being
        // squeezed into the viewport.
        setColumnWidths();

        ((JTable)getSFTable()).setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // Set preferred size of table viewport
        ((JTable)getSFTable()).setPreferredScrollableViewportSize(
            new Dimension(PREFERRED_VIEWPORT_WIDTH, PREFERRED_VIEWPORT_HEIGHT));

        // Set default editor for Integers - used for spin button cells in table
        ((JTable)sfTable_).setDefaultEditor(java.lang.Integer.class, getThresholdEditor());

        // Reapplies any saved column layout stored under the key for the current event type.
        if (getTableHeaderKey() != null) {
            UIUtil.restoreTableState(sfTable_, getTableHeaderKey());
        }

        updatePanelCenter();
        revalidate();
        updateActions();

    } else {
        updatePanelCenter();
    }
}
/**
 * Does nothing until a table with data exists; row selection is switched off whenever it runs.
 */
private void updateActions() {

    if (haveData && (getSFTable() != null)) {

        ((JComponent)getSFTable()).setEnabled(isEnabled());
        ((JTable)getSFTable()).setRowSelectionAllowed(false);
    }
}
/**
 * Chooses one of three states: no data yet, a table, or a no-rows label. The isRefreshed flag
 * stops repeated calls from rebuilding the panel; refresh clears it.
 */
protected void updatePanelCenter() {

    if (getThresholdData() == null) {
       // Still pending?
       setPanelCenterNotLoaded(isRefreshInProgress());
    } else if (!isRefreshed()) {
       // If we have a data table, show it.
       JPanel panelCenter = getPanelCenter();
       panelCenter.removeAll();
       if (haveData) {
          panelCenter.add(new JScrollPane(getSFTable()), BorderLayout.CENTER);
       } else {
          // No rows to show
          JLabel label = new JLabel(TMServices.getTextBundle().getText("s1395"));
          label.setHorizontalTextPosition(SwingConstants.CENTER);
          label.setVerticalTextPosition(SwingConstants.BOTTOM);
          label.setHorizontalAlignment(SwingConstants.CENTER);
          panelCenter.add(label, BorderLayout.CENTER);
       }
       panelCenter.revalidate();
       setRefreshed(true);
    }
}
public void valueChanged(ListSelectionEvent e) {
}
/**
 * Loaded on first use and reused for every red header renderer.
 */
private ImageIcon getRedAlertIcon() {

    if (redAlertIcon_ == null) {

        redAlertIcon_ = UIImageLoader.getImageIcon(
            TMAlertState.getStateIconName(3, 0));
    }

    return(redAlertIcon_);
}
private ImageIcon getYellowAlertIcon() {

    if (yellowAlertIcon_ == null) {

        yellowAlertIcon_ = UIImageLoader.getImageIcon(
            TMAlertState.getStateIconName(2, 0));
    }

    return(yellowAlertIcon_);
}
/**
 * Returns the thresholds cache.
 * @return the Map containing the data.
 */
public HashMap getThresholdsCache() {
    return thresholdsCache_;
}
/**
 * Example for event type 1: "embeddedtable_header" followed by the class name and "Exceptions".
 * Each event type therefore saves and restores its own column layout.
 */
private String getTableHeaderKey() {

    StringBuffer tableKey = new StringBuffer("embeddedtable_header");
    tableKey.append(CLASS_NAME);

    if (getEventType() == 1) {
        tableKey.append("Exceptions");
    } else {
        tableKey.append("ChildEvents");
    }

    return(tableKey.toString());
}
/**
 * Serialises the current table state to bytes and Base64-encodes them; this needs sfTable_ to be
 * set.
 */
private String getTableHeaderValue() {
    return(Base64Converter.encode(UITableState.toByteArray(sfTable_, true)));
}
/**
 * Always returns true; saves the column layout only when a table has been built.
 */
protected boolean saveEventTypeHeaderData() {

    boolean success = true;

    if (sfTable_ != null) {
        UIUtil.saveTableState(sfTable_, getTableHeaderKey());
    }

    return(success);
}
/**
 * Filled in step with the headers by getColumnHeaders.
 */
public Vector getColumnClass() {

    if (columnClass_ == null) {
        columnClass_ = new Vector(7);
    }
    return(columnClass_);
}
}
