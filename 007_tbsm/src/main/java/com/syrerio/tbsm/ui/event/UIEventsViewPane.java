/*
 * Shows event resources in a filterable table inside a scroll pane and keeps the rows in step with
 * the view content by listening for its property change events. Construction registers the pane as
 * a content listener and builds the table model and table; close() unregisters it and drops its
 * references. Content events replace every row, insert rows below an expanded resource, add or
 * remove one row, update row counts or toggle the update indicator. Table selection is stored as
 * the current selection and passed on to detail listeners. Right-clicks are routed by the column
 * under the pointer to a problem menu, a filtered resource menu or the view's own menu.
 */
package com.syrerio.tbsm.ui.event;

import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMFeature;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMTreeNodeExpansion;
import com.syrerio.tbsm.common.TMViewContent;
import com.syrerio.tbsm.common.TMViewContentListener;
import com.syrerio.tbsm.common.TMViewModel;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.problem.UIProblemChangeManager;
import com.syrerio.tbsm.ui.table.UISFTable;
import com.syrerio.tbsm.ui.table.UISFTableListener;
import com.syrerio.tbsm.ui.table.UISFTableSelectionListener;
import com.syrerio.tbsm.ui.table.UIViewColumn;
import com.syrerio.tbsm.ui.util.PsCursorUtils;
import com.syrerio.tbsm.ui.util.UIDefaultDisplayColors;
import com.syrerio.tbsm.ui.view.UIDetailsViewPaneListener;
import com.syrerio.tbsm.ui.view.UIView;
import com.syrerio.tbsm.ui.workspace.PsWorkspaceManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.SwingPropertyChangeSupport;
import javax.swing.table.TableColumnModel;

/**
 * As a content listener it reacts to property changes; as a table listener it receives double
 * clicks, selection changes and popup requests.
 */
public class UIEventsViewPane extends JPanel
        implements TMConstants, MessageConstants, UISFTableListener, UISFTableSelectionListener, TMViewContentListener
{
    
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n5724-C51\n(C) Copyright by Northwind Ltd. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.\n\n";
    
    /**
     * Used as the source name in every trace call of this class.
     */
    private static final String CLASS_NAME = UIEventsViewPane.class.getName();
    private JComponent mainComponent_ = null;
    private UIEventsView eventsView_ = null;
    private UIEventTableModel tableModel_ = null;
    private UISFTable table_ = null;
    private TMViewModel viewModel_ = null;
    private SwingPropertyChangeSupport changeSupport_ = null;
    private UIEventsViewPane eventsViewPane_ = null;
    /**
     * Detail listeners in registration order; a Vector accepts duplicates, so a listener added
     * twice is notified twice.
     */
    private List listeners_ = new Vector();
    /**
     * The list last received from the table through selectionChanged; display uses it to select
     * that row again after reloading.
     */
    private List currentSelection_ = null;
    private JScrollPane scrollPane_ = null;
    /**
     * Comes from the constructor argument: the one-argument constructor passes false,
     * createEventsViewPane passes true.
     */
    private boolean checked_ = false;
    /**
     * Becomes true after the first automatic column width adjustment, so widths are computed at
     * most once per pane.
     */
    private boolean viewerAlreadyOpen_ = false;
    
    /**
     * Appends the resource as the last row; display calls it once for each resource, so rows keep
     * the collection's iteration order.
     */
    private void buildResourceData(TMResource resource)
    {
        if (Loggers.Trace.isLogging())
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "buildResourceData:",
                    resource.getName());
        getTableModel().addRow(resource);
    }
    
    private UIEventsViewPane createEventsViewPane(TMViewModel viewModel)
    {
        return new UIEventsViewPane(getEventsView(), viewModel, true);
    }
    
    /**
     * Rebuilds the table from scratch: clears all rows, rebuilds the columns when the view model
     * has dynamic columns, then appends each resource. A null collection leaves the table empty.
     */
    public void display(Collection resources)
    {
        if (Loggers.Trace.isLogging())
            Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "display");
        if (getTableModel().getRowCount() > 0)
            getTableModel().removeAllRows();
        if (getViewModel().isDynamicColumns())
            rebuildTable();
        if (resources != null)
        {
            TMResource resource;
            // The update clause calls buildResourceData after each assignment, so every element is
            // added, including the last one.
            for (Iterator iterator = resources.iterator(); iterator.hasNext(); buildResourceData(resource))
                resource = (TMResource) iterator.next();
            
        }
        // Column widths are fitted to the content only on the first display and only when the
        // table was not restored from the workspace, which keeps saved widths.
        if (!getTable().isRestoredFromWorkspace() && !viewerAlreadyOpen_)
        {
            getTable().adjustColumnWidths();
            viewerAlreadyOpen_ = true;
        }
        // Selects the stored selection again only when the model still holds it, so a display that
        // drops the selected item leaves nothing selected.
        if (getCurrentSelection() != null && getTableModel().contains(getCurrentSelection()))
        {
            int item = getTableModel().indexOf(getCurrentSelection());
            ((JTable) getTable()).setRowSelectionInterval(item, item);
        }
        if (Loggers.Trace.isLogging())
            Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "display");
    }
    
    public void doubleClickAction(TMResource resource)
    {
        getEventsView().doubleClickAction(resource);
    }
    
    /**
     * Reports false when the container has no view content.
     */
    public boolean isRefreshInProgress()
    {
        TMViewContent viewContent = getEventsView().getViewContainer().getViewContent();
        return viewContent == null ? false : viewContent.isRefreshInProgress();
    }
    
    /**
     * Uses the view's own view model and an unchecked state.
     */
    public UIEventsViewPane(UIEventsView eventsView)
    {
        this(eventsView, eventsView.getViewModel(), false);
    }
    
    /**
     * The fields must be set before init, because initTablePane reads the events view and view
     * model. A TMException is shown in a message box instead of being thrown, so the constructor
     * still returns a pane.
     */
    public UIEventsViewPane(UIEventsView eventsView, TMViewModel viewModel, boolean checked)
    {
        setEventsView(eventsView);
        setViewModel(viewModel);
        setChecked(checked);
        try
        {
            init();
        }
        catch(TMException e)
        {
            UIMessageBox.showExceptionMessage(this, e);
        }
    }
    
    /**
     * The pane subscribes to table selection only when the first listener arrives, so it receives
     * each selection change once whatever the number of listeners.
     */
    public void addListener(UIDetailsViewPaneListener listener)
    {
        if (getListeners().size() == 0)
            getTable().addSelectionListener(this);
        getListeners().add(listener);
    }
    
    public UIEventsView getEventsView()
    {
        return eventsView_;
    }
    
    private List getListeners()
    {
        return listeners_;
    }
    
    private JComponent getMainComponent()
    {
        return mainComponent_;
    }
    
    /**
     * The root is the scroll pane set by initTablePane, not the table.
     */
    public Component getRootComponent()
    {
        return getMainComponent();
    }
    
    public UISFTable getTable()
    {
        return table_;
    }
    
    public Component getViewComponent()
    {
        return getTable();
    }
    
    public TMViewModel getViewModel()
    {
        return viewModel_;
    }
    
    /**
     * Scrolls cell (0,0) into view and selects only the first row. On an empty table JTable
     * rejects row 0 and throws IllegalArgumentException.
     */
    public void homePosition()
    {
        Rectangle cellRect = ((JTable) getTable()).getCellRect(0, 0, true);
        ((JComponent) getTable()).scrollRectToVisible(cellRect);
        ((JTable) getTable()).clearSelection();
        ((JTable) getTable()).setRowSelectionInterval(0, 0);
    }
    
    /**
     * BorderLayout must be set before initTablePane, because setMainComponent adds the scroll pane
     * with the "Center" constraint.
     */
    private void init()
            throws TMException
    {
        if (Loggers.Trace.isLogging())
            Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "init");
        if (Loggers.Trace.isLogging())
            Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "");
        setLayout(new BorderLayout());
        initTablePane();
        if (Loggers.Trace.isLogging())
            Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "init");
    }
    
    /**
     * Registers for content events before it creates the model, so the table is built from the
     * container's current state.
     */
    private void initTablePane()
    {
        if (Loggers.Trace.isLogging())
            Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "initTablePane", getViewModel().getName());
        getEventsView().getViewContainer().getViewContent().addViewContentListener(this);
        setTableModel(new UIEventTableModel(getViewModel(), getEventsView().getViewContainer()));
        setTable(new UIEventTable(this, getTableModel()));
        // A failure to turn on the filter header is ignored; the table is then shown without it.
        try
        {
            ((UilMCSFTable) getTable()).setShowFilterHeader(true);
        }
        catch(Exception exception)
        {
        }
        // The table goes into a scroll pane, so column headers and scrolling come from
        // JScrollPane.
        scrollPane_ = new JScrollPane(getTable());
        setMainComponent(scrollPane_);
        if (Loggers.Trace.isLogging())
            Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "initTablePane");
    }
    
    private boolean isChecked()
    {
        return checked_;
    }
    
    /**
     * Dispatches on the property name. Each branch changes the table model in place, except
     * "resourceList", which reloads everything through display.
     */
    public void propertyChange(PropertyChangeEvent changeEvent)
    {
        String property = changeEvent.getPropertyName();
        if (Loggers.Trace.isLogging())
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "propertyChange",
                    new StringBuffer().append("propertyChange prop=").append(property).append(" source=")
                    .append(changeEvent.getSource()).toString());
        if (property.equals("resourceList"))
        {
            // The full list is read again from the view content rather than taken from the event
            // value.
            display(getEventsView().getViewContainer().getViewContent().getResourceList());
        }
        else if (property.equals("resourceExpanded"))
        {
            Object newValue = changeEvent.getNewValue();
            if (newValue instanceof TMTreeNodeExpansion)
            {
                TMTreeNodeExpansion expansion = (TMTreeNodeExpansion) newValue;
                Collection collection = expansion.getResourceList();
                if (collection != null)
                {
                    TMResource resource = expansion.getResource();
                    // Expanded children go directly under their parent: a parent at row 4 gives
                    // insert index 5. If indexOf reports -1 for a parent that is not in the table,
                    // the children go to the top.
                    int insertIndex = getTableModel().indexOf(resource) + 1;
                    getTableModel().addRows(insertIndex, collection);
                }
            }
        }
        else
            if (property.equals("resourceListElement"))
            {
                // The old value is checked first, so an event that carries a resource in both
                // values is handled as a removal.
                if (changeEvent.getOldValue() instanceof TMResource)
                {
                    TMResource removedResource = (TMResource) changeEvent.getOldValue();
                    int removeIndex = getTableModel().indexOf(removedResource);
                    // A removal for a resource that is not in the table is ignored.
                    if (removeIndex >= 0)
                        getTableModel().removeRow(removeIndex);
                }
                else
                    if (changeEvent.getNewValue() instanceof TMResource)
                    {
                        TMResource addedResource = (TMResource) changeEvent.getNewValue();
                        // New resources are appended at the end, not sorted into place.
                        getTableModel().addRow(addedResource);
                    }
            }
            else
                if (property.equals("attributeChanged"))
                {
                    // For "PROPERTY_COUNTS" the new value is an Integer array: element 0 is the
                    // resource row count, 1 the total rows and 3 the duplicate count. A bad cast,
                    // short array or null element is swallowed and the old counts stay.
                    if (changeEvent.getOldValue() != null && changeEvent.getOldValue().equals("PROPERTY_COUNTS"))
                    {
                        try
                        {
                            Integer newValues[] = (Integer[]) changeEvent.getNewValue();
                            int numRows = newValues[0].intValue();
                            int totalRows = newValues[1].intValue();
                            newValues[2].intValue();
                            int dupCount = newValues[3].intValue();
                            UIEventTableModel tableModel = getTableModel();
                            tableModel.setTotalRowsResource(numRows);
                            tableModel.setTotalRows(totalRows);
                            tableModel.setDupes(dupCount);
                        }
                        catch(Exception exception1)
                        {
                        }
                    }
                    else
                    {
                        // For other attribute changes the event source is the changed resource, so
                        // only its row is repainted, if it is shown.
                        int index = getTableModel().indexOf(changeEvent.getSource());
                        if (index >= 0)
                            getTableModel().fireTableRowsUpdated(index, index);
                    }
                }
                else
                    if ("refreshInProgress".equals(property))
                    {
                        // A null or non-Boolean value counts as false. Firing an update for row 0
                        // makes the table repaint with the new indicator state.
                        boolean inProgress = Boolean.TRUE.equals(changeEvent.getNewValue());
                        getTable().setUpdateInProgress(inProgress);
                        getTableModel().fireTableRowsUpdated(0, 0);
                    }
                    else
                        if ("exceptionOccurred".equals(property) && TMFeature.isErrorMessageDialogInEventViewEnabled())
                        {
                            UIMessageBox.showExceptionMessage(TMServices.getServices().getWorkAreaManager().getMainFrameManager().getJFrame(), (Throwable) changeEvent.getNewValue());
                        }
    }
    
    /**
     * Columns are removed from the last to the first, so index numbering never shifts under the
     * loop. The model then builds new columns and the table adopts its column model.
     */
    private void rebuildTable()
    {
        TableColumnModel tableColumnModel = ((JTable) getTable()).getColumnModel();
        for (int numColumns = tableColumnModel.getColumnCount(); numColumns > 0; numColumns--)
            tableColumnModel.removeColumn(tableColumnModel.getColumn(numColumns - 1));
        
        getTableModel().initColumns(getViewModel(), getEventsView().getViewContainer());
        ((UilMCSFTable) getTable()).setColumnModel(getTableModel().getTableColumnModel());
    }
    
    private void refresh()
    {
    }
    
    /**
     * The table subscription is dropped when the last listener goes, matching addListener.
     */
    public void removeListener(UIDetailsViewPaneListener detailsViewPaneListener)
    {
        getListeners().remove(detailsViewPaneListener);
        if (getListeners().size() == 0)
            getTable().removeSelectionListener(this);
    }
    
    private void setChecked(boolean checked)
    {
        checked_ = checked;
    }
    
    protected void setEventsView(UIEventsView eventsView)
    {
        eventsView_ = eventsView;
    }
    
    /**
     * Any previous component is removed first, so the center area of the BorderLayout holds only
     * one child.
     */
    private void setMainComponent(JComponent mainComponent)
    {
        if (mainComponent_ != null)
            remove(mainComponent_);
        mainComponent_ = mainComponent;
        add(mainComponent_, "Center");
    }
    
    public void setMultipleSelectionMode(boolean multipleSelection)
    {
        getTable().setMultipleSelectionMode(multipleSelection);
    }
    
    private void setTable(UISFTable table)
    {
        table_ = table;
    }
    
    private void setViewModel(TMViewModel viewModel)
    {
        viewModel_ = viewModel;
    }
    
    public UIEventTableModel getTableModel()
    {
        return tableModel_;
    }
    
    private void setTableModel(UIEventTableModel tableModel)
    {
        tableModel_ = tableModel;
    }
    
    /**
     * Must run while eventsView_ is still set, since the content is reached through it. After
     * close the getters return null and the listener list is empty.
     */
    public void close()
    {
        getEventsView().getViewContainer().getViewContent().removeViewContentListener(this);
        mainComponent_ = null;
        eventsView_ = null;
        tableModel_ = null;
        table_ = null;
        viewModel_ = null;
        changeSupport_ = null;
        eventsViewPane_ = null;
        listeners_ = new Vector();
        currentSelection_ = null;
        scrollPane_ = null;
    }
    
    public List getSelectedResources()
    {
        return getTable().getSelectedResources();
    }
    
    public void setSelectedResources(List selectedResources)
    {
        getTable().setSelectedResources(selectedResources);
    }
    
    /**
     * The SQL name of the column under the pointer picks the menu: "_ProblemID" gives the problem
     * menu, "obj_cid" or "resource" gives the resource menu when that feature is on, and anything
     * else gives the view's default menu.
     */
    public void showPopupMenu(final List selectedResources, final MouseEvent mouseEvent)
    {
        boolean isProblemCol = false;
        boolean isResourceCol = false;
        try
        {
            UISFTable table = getTable();
            String columnName = ((UIViewColumn) ((UilMCSFTable) table).getMCSFTableColumn(((JTable) table).columnAtPoint(mouseEvent.getPoint()))).getTMViewColumn().getSQLName();
            isProblemCol = "_ProblemID".equals(columnName);
            if (TMFeature.isResourceContextMenuInEventViewEnabled())
            {
                isResourceCol = "obj_cid".equals(columnName) || "resource".equals(columnName);
            }
        }
        catch(Exception exception)
        {
            // If the column cannot be resolved, for example a point outside any column, the
            // default menu is used.
            isProblemCol = false;
        }
        if (isProblemCol)
            showProblemTicketMenu(selectedResources, mouseEvent);
        else
            if(isResourceCol)
                showResourceMenu(selectedResources, mouseEvent);
            else
                getEventsView().showPopupMenu(selectedResources, mouseEvent);
    }
    
    /**
     * A wait cursor runs for the whole operation; the finally block always stops it, even on
     * failure.
     */
    private void showResourceMenu(List selectedResources, MouseEvent mouseEvent)
    {
        PsCursorUtils.startWaitIndicator();
        try
        {
            // Map the selected events to their distinct resources
            List resources = new ArrayList(selectedResources.size());
            // Several events may map to one resource. contains() keeps each distinct resource
            // once, so its attributes are refreshed only once.
            for(Iterator iter = selectedResources.iterator(); iter.hasNext();)
            {
                TMResource resource = UIEventMenuHelper.getResourceForEvent((TMResource) iter.next());
                if(!resources.contains(resource))
                {
                    resource.getAttributes().refresh();
                    resources.add(resource);
                }
            }
            // The menu comes from the focused workspace view for the mapped resources. It is shown
            // at that view's content-pane origin, then filtered and handed to the events view to
            // show at the mouse event.
            UIView focusedView = ((PsWorkspaceManager)TMServices.getServices().getWorkAreaManager().getMainFrameManager().getService(PsWorkspaceManager.class)).getCurrentFocusedView();
            JPopupMenu popupMenu = focusedView.getPopupMenu(resources);
            popupMenu.show(focusedView.getContentPane(), 0, 0);
            sanitizeResourceMenu(popupMenu);
            // If filtering leaves the menu empty, an information message is posted with
            // invokeLater instead of showing an empty popup.
            if(popupMenu.getComponents().length > 0)
                getEventsView().showPopupMenu(resources, mouseEvent, popupMenu);
            else
                SwingUtilities.invokeLater(new Runnable() {

                    public void run()
                    {
                        UIMessageBox.showOptionalMessage(TMServices.getServices().getWorkAreaManager().getMainFrameManager().getJFrame(), "GTMJC9191I", TMServices.getTextBundle().getText("GTMJC9191I"), 1);
                    }

                });
        }
        catch (Exception ex) {
            UIMessageBox.showExceptionMessage(this, ex);
        }
        finally
        {
            PsCursorUtils.stopWaitIndicator();
        }
    }
    
    /**
     * Action commands of items that sanitizeResourceMenu removes from the resource menu.
     */
    private static final List badResourceMenuItems_ = Arrays.asList(new String[]{
        "s010", "s011", "s015", "s017", "s085", "s086"
    });

    /**
     * The first pass removes items whose action command is in the list and clears the accelerator
     * of each remaining plain item; submenus keep theirs.
     */
    private static void sanitizeResourceMenu(JPopupMenu menu)
    {
        Component components[] = menu.getComponents();
        for (int i = 0; i < components.length; i++)
        {
            Component comp = components[i];
            if (!(comp instanceof JMenuItem))
                continue;
            JMenuItem mi = (JMenuItem) comp;
            String actionCommand = mi.getActionCommand();
            if (badResourceMenuItems_.contains(actionCommand))
                menu.remove(mi);
            else if (!(mi instanceof JMenu))
                mi.setAccelerator(null);
        }
        // Drop leading, trailing and consecutive separators
        components = menu.getComponents();
        // Tracks whether the previous snapshot entry was a separator. It becomes true even when
        // that separator was removed, so in a run of separators only the first can stay.
        boolean seenLastSeparator = false;
        for (int i = 0; i < components.length; i++)
        {
            Component component = components[i];
            if (component instanceof JPopupMenu.Separator)
            {
                // Indexes refer to the snapshot taken after the first pass. Example: [A, sep, sep,
                // B, sep] loses the second separator because one came just before it, and the last
                // because it is the final entry, which leaves [A, sep, B].
                boolean toBeRemoved = i == 0 || i == components.length - 1 || seenLastSeparator;
                if (toBeRemoved)
                    menu.remove(component);
                seenLastSeparator = true;
            }
            else
            {
                seenLastSeparator = false;
            }
        }
        // Packs the menu so its size matches the remaining items.
        menu.pack();
    }
    
    /**
     * Example: problem IDs "P1","P1" give P1; "P1","P2" give none; any empty ID gives none. The
     * resource for the dialog comes from the first event that set the ID. An empty selection
     * leaves the ID null and shows the message.
     */
    private void showProblemTicketMenu(List selectedResources, MouseEvent mouseEvent)
    {
        // The menu is offered only when all selected events share one non-empty problem ID
        String problemID = null;
        TMResource firstResource = null;
        try
        {
            for(Iterator iterator = selectedResources.iterator(); iterator.hasNext();)
            {
                TMResource resource = (TMResource)iterator.next();
                String pid = resource.getAttributes().getString("_ProblemID");
                if("".equals(pid))
                {
                    problemID = null;
                    break;
                }
                if(problemID == null)
                {
                    problemID = pid;
                    firstResource = UIEventMenuHelper.getResourceForEvent(resource);
                    continue;
                }
                if(!problemID.equals(pid))
                {
                    problemID = null;
                    break;
                }
            }

        }
        catch(Exception exception)
        {
            // Any failure while reading attributes is treated as having no shared problem ID.
            problemID = null;
        }
        if(problemID != null && problemID.length() > 0)
        {
            final String actualProblemTicketID = problemID;
            final TMResource actualResource = firstResource;
            JPopupMenu popupMenu = new JPopupMenu();
            // A single item opens the problem properties dialog for the shared ID against the
            // focused view; a TMException there is shown in a message box.
            JMenuItem menuItem = new JMenuItem(TMServices.getTextBundle().getText("s2852"));
            popupMenu.add(menuItem);
            menuItem.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e)
                {
                    try
                    {
                        PsWorkspaceManager wsmgr = (PsWorkspaceManager)TMServices.getServices().getWorkAreaManager().getMainFrameManager().getService(PsWorkspaceManager.class);
                        UIProblemChangeManager.showProblemPropertiesDialog(actualResource, wsmgr.getCurrentFocusedView(), actualProblemTicketID, "s2810");
                    }
                    catch(TMException tMException)
                    {
                        UIMessageBox.showExceptionMessage(UIEventsViewPane.this, tMException);
                    }
                }
            });
            getEventsView().showPopupMenu(selectedResources, mouseEvent, popupMenu);
        }
        else
        {
            // The information message is posted with invokeLater, so it appears after the popup
            // handling returns.
            SwingUtilities.invokeLater(new Runnable() {

                public void run()
                {
                    UIMessageBox.showOptionalMessage(TMServices.getServices().getWorkAreaManager().getMainFrameManager().getJFrame(), "GTMJC9190I", TMServices.getTextBundle().getText("GTMJC9190I"), 1);
                }

            });
        }
    }
    
    public List getCurrentSelection()
    {
        return currentSelection_;
    }
    
    /**
     * Listeners are called one after another in registration order, all with the same list.
     */
    private void notifyListeners(List list)
    {
        if (Loggers.Trace.isLogging())
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "notifyListeners",
                    new StringBuffer().append("selected resources=").append(list.toString()).toString());
        for(Iterator iterator = getListeners().iterator(); iterator.hasNext();)
        {
            UIDetailsViewPaneListener detailsViewPaneListener = (UIDetailsViewPaneListener) iterator.next();
            detailsViewPaneListener.resourceSelected(list);
        }
    }
    
    /**
     * The selection is stored before listeners run, so a listener that calls getCurrentSelection
     * sees the new list.
     */
    public void selectionChanged(List list)
    {
        setCurrentSelection(list);
        notifyListeners(list);
    }
    
    public void setCurrentSelection(List currentSelection)
    {
        currentSelection_ = currentSelection;
    }
    
    /**
     * Saves the table's current selection color in the events view, then switches to the unfocused
     * color. enableFocusSelectionColor restores the saved color. Any exception is ignored.
     */
    public void disableFocusSelectionColor()
    {
        try
        {
            if (getEventsView() == null || getTable() == null)
                return;
            getEventsView().setCurrentSelectionBackgroundColor(((JTable) getTable()).getSelectionBackground());
            ((JTable) getTable()).setSelectionBackground(UIDefaultDisplayColors.getUnfocusedSelectionBackgroundColor());
            ((Component) getTable()).repaint();
        }
        catch(Exception exception)
        {
        }
    }
    
    /**
     * Restores the color only if one was saved. Nothing changes when the table or view is null,
     * for example after close.
     */
    public void enableFocusSelectionColor()
    {
        try
        {
            if (getTable() == null || getEventsView() == null)
                return;
            if (getEventsView().getCurrentSelectionBackgroundColor() != null)
            {
                ((JTable) getTable()).setSelectionBackground(getEventsView().getCurrentSelectionBackgroundColor());
                ((Component) getTable()).repaint();
            }
        }
        catch(Exception exception)
        {
        }
    }
}
