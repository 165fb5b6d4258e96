/*
 * Shows problem tickets as a read-only, single-selection table inside a scroll pane, and reports
 * the selected ticket to property-change listeners. setProblemTickets turns each TMProblemTicket
 * into a 17-cell row and builds a fresh table model. On first use it also creates the UilMCSFTable
 * with its popup menu and mouse handling. It then sizes the columns, drops the columns marked
 * hidden and may preselect a row. The column list from getColumnNames, the cell order from
 * buildVectorFromProblemTicket and the columnVisibility_ flags share one position order, and
 * getTicketFromTableRow maps a table row back to a ticket by walking problemTickets_ in iteration
 * order. Column layout is saved and restored under a key built from the class name.
 */
package com.syrerio.tbsm.ui.problem;

import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMProblemTicket;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.util.UIField;
import com.syrerio.tbsm.ui.util.UINLSPropertyEditor;
import com.syrerio.tbsm.ui.util.UIUsers;
import com.syrerio.tbsm.ui.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.SwingPropertyChangeSupport;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Panel that owns the table, its model and the ticket collection. The table itself is created only
 * by the first setProblemTickets call, so getSFTable returns null before then, and several methods
 * need setProblemTickets to have run first.
 */
public class UIProblemTicketTable extends JPanel
    implements TMConstants, MessageConstants, ListSelectionListener
{

    /**
     * UIProblemTicketTable table model
     */
    static class ProblemTicketTableModel extends DefaultTableModel
        implements PropertyChangeListener
    {

        public void propertyChange(PropertyChangeEvent pce)
        {
            String s = pce.getPropertyName();
            TMProblemTicket problemticket = (TMProblemTicket)pce.getNewValue();
        }

        /**
         * Every cell is read-only, whatever the row or column; ticket details are reached through
         * the Properties menu item or a double-click, both set up in setProblemTickets.
         */
        public boolean isCellEditable(int i, int j)
        {
            return false;
        }

        /**
         * Returns the largest preferred renderer width over rows 1 onward of the column, or 0 when
         * the model has fewer than two rows.
         */
        private int widestCellInColumn(TableColumn tablecolumn, JTable jtable)
        {
            int i = tablecolumn.getModelIndex();
            TableCellRenderer tablecellrenderer = null;
            int j = 0;
            int k = 0;
            int l = jtable.getModel().getRowCount();
            for(int row = 1; row < l; row++)
            {
                tablecellrenderer = jtable.getCellRenderer(row, i);
                Component component = tablecellrenderer.getTableCellRendererComponent(jtable, jtable.getValueAt(row, i), false, false, row, i);
                k = component.getPreferredSize().width;
                j = Math.max(k, j);
            }

            return j;
        }

        /**
         * Returns the preferred width of the column header as drawn by the column's own header
         * renderer.
         */
        private int columnHeaderWidth(TableColumn tablecolumn, JTable jtable)
        {
            TableCellRenderer tablecellrenderer = tablecolumn.getHeaderRenderer();
            Component component = tablecellrenderer.getTableCellRendererComponent(jtable, tablecolumn.getHeaderValue(), false, false, 0, 0);
            return component.getPreferredSize().width;
        }

        /**
         * Builds the model over the given row vectors and column names and keeps a reference back
         * to the owning panel.
         */
        public ProblemTicketTableModel(UIProblemTicketTable uiproblemtickettable, Vector data, Vector columnNames)
        {
            super(data, columnNames);
            ticketTable = uiproblemtickettable;
        }

        private final UIProblemTicketTable ticketTable;
    }


    /**
     * columnVisibility_ must exist before getColumnNames fills it. No table is built here, only
     * the empty scroll pane.
     */
    public UIProblemTicketTable()
    {
        columnVisibility_ = new Vector(17);
        parentDialog_ = null;
        initialize();
    }

    /**
     * Gives each column the width from getColumnPreferredWidth, then lets the table fit its
     * columns, and finally applies any saved layout, so stored preferences override the computed
     * widths. The loop walks getColumnNames positions, so it must run while the column model still
     * holds all 17 columns in model order, that is, before removeHiddenColumns.
     */
    public void adjustColumnWidths()
    {
        TableColumn tablecolumn = null;
        for(int i = 0; i < getColumnNames().size(); i++)
        {
            int j = getColumnPreferredWidth(i, getSFTable());
            tablecolumn = ((JTable)getSFTable()).getColumnModel().getColumn(i);
            if(tablecolumn != null)
            {
                tablecolumn.setPreferredWidth(j);
                continue;
            }
        }

        ((JTable)getSFTable()).sizeColumnsToFit(getColumnNames().size() - 1);
        restoreTablePrefs();
    }

    /**
     * Produces one table row whose 17 cells follow the same order as getColumnNames. Each null
     * field becomes an empty string, so every row has the full length and cell k always means the
     * same field. Both dates are formatted with UIUtil.getFormattedTime and the user ID with
     * UIUsers.getFormattedUser; every other field is added as returned.
     */
    private Vector buildVectorFromProblemTicket(TMProblemTicket pTicket)
    {
        Vector vector = new Vector(17);
        if(pTicket.getProblemID() != null)
            vector.add(pTicket.getProblemID());
        else
            vector.add("");
        if(pTicket.getDateCreated() != null)
            vector.add(UIUtil.getFormattedTime(pTicket.getDateCreated()));
        else
            vector.add("");
        if(pTicket.getUserID() != null)
            vector.add(UIUsers.getFormattedUser(pTicket.getUserID()));
        else
            vector.add("");
        if(pTicket.getProbCode() != null)
            vector.add(pTicket.getProbCode());
        else
            vector.add("");
        if(pTicket.getSeverity() != null)
            vector.add(pTicket.getSeverity());
        else
            vector.add("");
        if(pTicket.getShortDescription() != null)
            vector.add(pTicket.getShortDescription());
        else
            vector.add("");
        if(pTicket.getAssigneeName() != null)
            vector.add(pTicket.getAssigneeName());
        else
            vector.add("");
        if(pTicket.getProbType() != null)
            vector.add(pTicket.getProbType());
        else
            vector.add("");
        if(pTicket.getDateUpdated() != null)
            vector.add(UIUtil.getFormattedTime(pTicket.getDateUpdated()));
        else
            vector.add("");
        if(pTicket.getAssigneeGroup() != null)
            vector.add(pTicket.getAssigneeGroup());
        else
            vector.add("");
        if(pTicket.getSystem() != null)
            vector.add(pTicket.getSystem());
        else
            vector.add("");
        if(pTicket.getComponent() != null)
            vector.add(pTicket.getComponent());
        else
            vector.add("");
        if(pTicket.getItem() != null)
            vector.add(pTicket.getItem());
        else
            vector.add("");
        if(pTicket.getModule() != null)
            vector.add(pTicket.getModule());
        else
            vector.add("");
        if(pTicket.getClosureStatus() != null)
            vector.add(pTicket.getClosureStatus());
        else
            vector.add("");
        if(pTicket.getResolutionCode() != null)
            vector.add(pTicket.getResolutionCode());
        else
            vector.add("");
        if(pTicket.getEffort() != null)
            vector.add(pTicket.getEffort());
        else
            vector.add("");
        // The ticket is written to the trace log only when tracing is on, so the message string is
        // built only in that case.
        if(Loggers.Trace.isLogging())
            Loggers.Trace.text(TMConstants.RAS_DEBUG3, CLASS_NAME, "buildVectorFromProblemTicket", (new StringBuffer()).append("pTicket=").append(pTicket).toString());
        return vector;
    }

    /**
     * Measures the header's preferred width. A TableColumn has no header renderer of its own
     * unless one was set, so when getHeaderRenderer returns null the table header's default
     * renderer is used.
     */
    private int columnHeaderWidth(TableColumn tablecolumn, JTable jtable)
    {
        TableCellRenderer tablecellrenderer = tablecolumn.getHeaderRenderer();
        if(tablecellrenderer == null)
            tablecellrenderer = jtable.getTableHeader().getDefaultRenderer();
        Component component = tablecellrenderer.getTableCellRendererComponent(jtable, tablecolumn.getHeaderValue(), false, false, 0, 0);
        return component.getPreferredSize().width;
    }

    private static void getBuilderData() { }

    /**
     * Builds the 17 localized column names once, looked up through UIField by message tag, and in
     * the same pass fills columnVisibility_ with each field's visible flag. Position k in both
     * vectors belongs to cell k of the rows from buildVectorFromProblemTicket, so the three lists
     * must be changed together. Because the block is guarded by columnNames_ being null,
     * columnVisibility_ is filled only on the first call.
     */
    private Vector getColumnNames()
    {
        if(columnNames_ == null)
        {
            columnNames_ = new Vector(17);
            columnNames_.add(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1901")).localString_);
            columnNames_.add(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1902")).localString_);
            columnNames_.add(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1907")).localString_);
            columnNames_.add(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1917")).localString_);
            columnNames_.add(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1916")).localString_);
            columnNames_.add(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1922")).localString_);
            columnNames_.add(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1918")).localString_);
            columnNames_.add(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1914")).localString_);
            columnNames_.add(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1903")).localString_);
            columnNames_.add(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1919")).localString_);
            columnNames_.add(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1910")).localString_);
            columnNames_.add(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1911")).localString_);
            columnNames_.add(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1912")).localString_);
            columnNames_.add(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1913")).localString_);
            columnNames_.add(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s2831")).localString_);
            columnNames_.add(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s2833")).localString_);
            columnNames_.add(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s2838")).localString_);
            columnVisibility_.add(new Boolean(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1901")).visible_));
            columnVisibility_.add(new Boolean(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1902")).visible_));
            // The third column's flag is fixed to true, so removeHiddenColumns never removes it.
            columnVisibility_.add(new Boolean(true));
            columnVisibility_.add(new Boolean(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1917")).visible_));
            columnVisibility_.add(new Boolean(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1916")).visible_));
            columnVisibility_.add(new Boolean(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1922")).visible_));
            columnVisibility_.add(new Boolean(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1918")).visible_));
            columnVisibility_.add(new Boolean(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1914")).visible_));
            columnVisibility_.add(new Boolean(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1903")).visible_));
            columnVisibility_.add(new Boolean(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1919")).visible_));
            columnVisibility_.add(new Boolean(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1910")).visible_));
            columnVisibility_.add(new Boolean(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1911")).visible_));
            columnVisibility_.add(new Boolean(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1912")).visible_));
            columnVisibility_.add(new Boolean(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s1913")).visible_));
            columnVisibility_.add(new Boolean(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s2831")).visible_));
            columnVisibility_.add(new Boolean(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s2833")).visible_));
            columnVisibility_.add(new Boolean(UIField.getField(UINLSPropertyEditor.getEncodedTagFromMessageField("s2838")).visible_));
        }
        return columnNames_;
    }

    /**
     * Returns the width to give column i, or 1 when i is beyond the column list or no column is
     * found. Where isShowWidestCell is true, the width is the larger of widest cell and header.
     * Otherwise a wider header wins, and the cell width is capped at four header widths. Example:
     * header 50 and widest cell 300 gives 200; header 50 and cell 120 gives 120; header 50 and
     * cell 30 gives 50.
     */
    public int getColumnPreferredWidth(int i, JTable jtable)
    {
        int j = 1;
        if(i < getColumnNames().size())
        {
            TableColumn tablecolumn = null;
            tablecolumn = ((JTable)getSFTable()).getColumnModel().getColumn(i);
            if(tablecolumn != null)
            {
                // Looks the column up in the given table by its header value, so the measurement
                // uses that table's renderers and data.
                tablecolumn = jtable.getColumn(tablecolumn.getHeaderValue());
                int k = widestCellInColumn(tablecolumn, jtable);
                int l = columnHeaderWidth(tablecolumn, jtable);
                if(isShowWidestCell(i))
                    j = Math.max(k, l);
                else
                if(l > k)
                    j = l;
                else
                if(l * 4 > k)
                    j = k;
                else
                    j = l * 4;
            }
        }
        return j;
    }

    /**
     * Creates the scroll pane on first use; initialize adds it to the panel, and setProblemTickets
     * later puts the table in its viewport.
     */
    private JScrollPane getJScrollPane1()
    {
        if(ivjJScrollPane1 == null)
            try
            {
                ivjJScrollPane1 = new JScrollPane();
                ivjJScrollPane1.setName("JScrollPane1");
            }
            catch(Throwable throwable)
            {
                handleException(throwable);
            }
        return ivjJScrollPane1;
    }

    /**
     * Created lazily on first use; valueChanged fires its SearchTable events through this support
     * object.
     */
    protected PropertyChangeSupport getPropertyChangeSupport()
    {
        if(propertyChangeSupport_ == null)
            propertyChangeSupport_ = new SwingPropertyChangeSupport(this);
        return propertyChangeSupport_;
    }

    /**
     * Single selection model built once and handed to the table when the table is first created.
     */
    private DefaultListSelectionModel getSelectionModel()
    {
        if(listSelectionModel_ == null)
        {
            listSelectionModel_ = new DefaultListSelectionModel();
            // With single selection, getSelectedRow gives the only selected row. This panel
            // registers as listener once, when the model is first created.
            listSelectionModel_.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            listSelectionModel_.addListSelectionListener(this);
        }
        return listSelectionModel_;
    }

    final UilMCSFTable getSFTable()
    {
        return sfTable_;
    }

    public ProblemTicketTableModel getTableModel()
    {
        return tableModel_;
    }

    private void handleException(Throwable throwable)
    {
    }

    /**
     * Lays out the panel with the scroll pane in the center, at a default size of 566 by 242.
     */
    private void initialize()
    {
        try
        {
            setName("UIProblemTicketTable");
            setLayout(new BorderLayout());
            setSize(566, 242);
            add(getJScrollPane1(), "Center");
        }
        catch(Throwable throwable)
        {
            handleException(throwable);
        }
    }

    /**
     * Returns false only for a column whose localized name equals the text for s1971, which caps
     * that column's width in getColumnPreferredWidth. Out-of-range indexes and all other columns
     * return true.
     */
    public boolean isShowWidestCell(int i)
    {
        boolean flag = true;
        if(i < getColumnNames().size())
        {
            String s = (String)getColumnNames().get(i);
            if(s.equals(TMServices.getTextBundle().getText("s1971")))
                flag = false;
        }
        return flag;
    }

    /**
     * Runs the panel alone in a frame that exits the JVM when closed. Once the frame is shown its
     * insets are known, so the frame is enlarged by them to keep the panel's own size as the
     * content area.
     */
    public static void main(String args[])
    {
        try
        {
            JFrame jframe = new JFrame();
            UIProblemTicketTable uiproblemtickettable = new UIProblemTicketTable();
            jframe.setContentPane(uiproblemtickettable);
            jframe.setSize(uiproblemtickettable.getSize());
            jframe.addWindowListener(new WindowAdapter() {

                public void windowClosing(WindowEvent windowevent)
                {
                    System.exit(0);
                }

            });
            jframe.show();
            Insets insets = jframe.getInsets();
            jframe.setSize(jframe.getWidth() + insets.left + insets.right, jframe.getHeight() + insets.top + insets.bottom);
            jframe.setVisible(true);
        }
        catch(Throwable throwable)
        {
            System.err.println("Exception occurred in main() of javax.swing.JPanel");
            throwable.printStackTrace(System.out);
        }
    }

    /**
     * Empties the table by installing a model with no rows but the same columns. The table must
     * already exist, meaning setProblemTickets has run; otherwise the setModel call below throws
     * NullPointerException.
     */
    public void removeAllRows()
    {
        Vector vector = new Vector();
        tableModel_ = new ProblemTicketTableModel(this, vector, getColumnNames());
        ((JTable)getSFTable()).setModel(getTableModel());
        // As in setProblemTickets, widths are set while all columns are present.
        adjustColumnWidths();
        removeHiddenColumns();
    }

    /**
     * Replaces the displayed tickets with the given collection and may pick a row to select. If s
     * is Note00 and the collection is not empty, the first row is chosen. Otherwise s is treated
     * as a problem code, and the latest-created ticket with that code is chosen, with no selection
     * when none matches. The collection is kept in problemTickets_ for getTicketFromTableRow, so
     * its iteration order must stay the same while it is shown.
     */
    public void setProblemTickets(Collection collection, String s)
    {
        problemTickets_ = collection;
        Vector vector = new Vector(collection.size());
        // Floor for the creation-date search; tickets created before this calendar value are never
        // chosen.
        GregorianCalendar gregoriancalendar = new GregorianCalendar(1980, 1, 1, 0, 0, 0);
        // i is the row to select, -1 for none; j counts rows as they are added.
        int i = -1;
        int j = 0;
        // a note invocation selects the first row
        if(s != null && s.equals("Note00") && collection.size() > 0)
        {
            i = 0;
            // s is cleared so the problem-code search in the loop below is skipped.
            s = null;
        }
        for(Iterator iterator = problemTickets_.iterator(); iterator.hasNext();)
        {
            TMProblemTicket problemticket = (TMProblemTicket)iterator.next();
            vector.add(buildVectorFromProblemTicket(problemticket));
            // select the most recently created ticket with the given problem code
            if(s != null && problemticket.getProbCode() != null && problemticket.getProbCode().equals(s) && problemticket.getDateCreated() != null)
            {
                GregorianCalendar created = new GregorianCalendar();
                created.setTime(problemticket.getDateCreated());
                // Equal dates are also accepted, so among tickets with the same creation time the
                // later one in the collection wins. Example: matches at rows 1 and 3, created at
                // 10:00 and 09:00, leave i at 1; with equal times i would end at 3.
                if(created.after(gregoriancalendar) || created.equals(gregoriancalendar))
                {
                    gregoriancalendar = created;
                    i = j;
                }
            }
            j++;
        }

        // A new model is built on every call. getColumnNames also ensures columnVisibility_ is
        // filled before removeHiddenColumns reads it.
        tableModel_ = new ProblemTicketTableModel(this, vector, getColumnNames());
        if(getSFTable() == null)
        {
            // First call only: the table is created with the international preferences, then given
            // the shared selection model, a small default viewport, no automatic resizing, the
            // popup menu and the mouse handlers. Later calls take the else branch and only swap
            // the model.
            sfTable_ = new UilMCSFTable(getTableModel(), TMServices.getServices().getIntlPreferences());
            ((JTable)getSFTable()).setSelectionModel(getSelectionModel());
            ((JTable)getSFTable()).setPreferredScrollableViewportSize(new Dimension(450, 70));
            ((JTable)getSFTable()).setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            getJScrollPane1().setViewportView(getSFTable());
            getJScrollPane1().setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            popupMenu = new JPopupMenu();
            menuCreate = new JMenuItem(TMServices.getTextBundle().getText("s2850"));
            menuProperties = new JMenuItem(TMServices.getTextBundle().getText("s2852"));
            popupMenu.add(menuCreate);
            popupMenu.add(menuProperties);
            menuCreate.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent actionevent)
                {
                    try
                    {
                        // Opens the create dialog for the current resource; a TMException is shown
                        // in a message box over this panel.
                        UIProblemChangeManager.showDialog(getResource(), ProblemChangeConstants.PROBLEM_CREATE);
                    }
                    catch(TMException tmexception)
                    {
                        UIMessageBox.showExceptionMessage(UIProblemTicketTable.this, tmexception);
                    }
                }

            });
            menuProperties.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent actionevent)
                {
                    try
                    {
                        // getSelectedRow is -1 when nothing is selected, which
                        // getTicketFromTableRow turns into null, so no dialog opens.
                        TMProblemTicket problemticket = getTicketFromTableRow(((JTable)getSFTable()).getSelectedRow());
                        if(problemticket != null)
                            UIProblemChangeManager.showProblemPropertiesDialog(getResource(), getParentDialog(), problemticket.getProblemID(), "s2810");
                    }
                    catch(TMException tmexception)
                    {
                        UIMessageBox.showExceptionMessage(UIProblemTicketTable.this, tmexception);
                    }
                }

            });
            ((Component)getSFTable()).addMouseListener(new MouseAdapter() {

                // A double-click opens the properties of the row returned by getSelectedRow, with
                // the same null check and error handling as the Properties menu item.
                public void mouseClicked(MouseEvent mouseevent)
                {
                    if(mouseevent.getClickCount() == 2)
                        try
                        {
                            TMProblemTicket problemticket = getTicketFromTableRow(((JTable)getSFTable()).getSelectedRow());
                            if(problemticket != null)
                                UIProblemChangeManager.showProblemPropertiesDialog(getResource(), getParentDialog(), problemticket.getProblemID(), "s2810");
                        }
                        catch(TMException tmexception)
                        {
                            UIMessageBox.showExceptionMessage(UIProblemTicketTable.this, tmexception);
                        }
                    else
                    if(mouseevent.isPopupTrigger())
                        popupMenu.show(getSFTable(), mouseevent.getX(), mouseevent.getY());
                }

                // The popup check runs on press, release and click because platforms differ in
                // which mouse event is the popup trigger.
                public void mousePressed(MouseEvent mouseevent)
                {
                    if(mouseevent.isPopupTrigger())
                        popupMenu.show(getSFTable(), mouseevent.getX(), mouseevent.getY());
                }

                public void mouseReleased(MouseEvent mouseevent)
                {
                    if(mouseevent.isPopupTrigger())
                        popupMenu.show(getSFTable(), mouseevent.getX(), mouseevent.getY());
                }

            });
        } else
        {
            ((JTable)getSFTable()).setModel(getTableModel());
        }
        // Widths are computed while every column is present, and only then are hidden columns
        // removed, because both steps pair column positions with getColumnNames and
        // columnVisibility_ positions.
        adjustColumnWidths();
        removeHiddenColumns();
        revalidate();
        repaint();
        // Selection and scrolling are queued with invokeLater so they run after the current work
        // on the event thread, once the new model is installed.
        if(i != -1)
        {
            // Copied into a final local because the anonymous Runnable can only read final locals.
            final int k = i;
            SwingUtilities.invokeLater(new Runnable() {

                public void run()
                {
                    ((JTable)getSFTable()).setRowSelectionInterval(k, k);
                    // The cell rectangle of column 0 in the chosen row is scrolled into view so
                    // the selected ticket is visible.
                    Rectangle rectangle = ((JTable)getSFTable()).getCellRect(k, 0, true);
                    ((JComponent)getSFTable()).scrollRectToVisible(rectangle);
                }

            });
        }
    }

    /**
     * Called by the selection model on each selection change. When a row is selected, its ticket
     * is published as the SearchTable property. The old value passed is null, so the event fires
     * for every non-null ticket, even when the same ticket is selected again.
     */
    public void valueChanged(ListSelectionEvent listselectionevent)
    {
        int i = ((JTable)getSFTable()).getSelectedRow();
        if(i != -1)
        {
            TMProblemTicket problemticket = getTicketFromTableRow(i);
            getPropertyChangeSupport().firePropertyChange("SearchTable", null, problemticket);
        }
    }

    /**
     * Returns the largest preferred renderer width over all rows of the column, or 0 for an empty
     * table. The model index is passed where getCellRenderer and getValueAt take view indexes,
     * which only agree while no column has been moved or removed.
     */
    private int widestCellInColumn(TableColumn tablecolumn, JTable jtable)
    {
        int i = tablecolumn.getModelIndex();
        TableCellRenderer tablecellrenderer = null;
        int j = 0;
        int k = 0;
        int l = jtable.getModel().getRowCount();
        for(int row = 0; row < l; row++)
        {
            tablecellrenderer = jtable.getCellRenderer(row, i);
            Component component = tablecellrenderer.getTableCellRendererComponent(jtable, jtable.getValueAt(row, i), false, false, row, i);
            k = component.getPreferredSize().width;
            j = Math.max(k, j);
        }

        return j;
    }

    final TMResource getResource()
    {
        return resource_;
    }

    /**
     * Maps a view row to its ticket. The table reports the row's original index through
     * getOriginalRowIndex, and the iterator over problemTickets_ is advanced that index plus one
     * times. Example: original index 2 calls next three times and returns the third ticket. This
     * relies on rows having been built in the collection's iteration order, and returns null for
     * -1.
     */
    final TMProblemTicket getTicketFromTableRow(int i)
    {
        TMProblemTicket problemticket = null;
        if(i != -1)
        {
            int j = getSFTable().getOriginalRowIndex(i);
            Iterator iterator = problemTickets_.iterator();
            for(int k = 0; k <= j; k++)
                problemticket = (TMProblemTicket)iterator.next();

        }
        return problemticket;
    }

    public void setResource(TMResource tmresource)
    {
        resource_ = tmresource;
    }

    /**
     * Removes from the column model each column whose columnVisibility_ flag is false. Columns are
     * gathered first and removed afterwards, since removing inside the index loop would shift
     * later columns onto indexes still to be checked. Column i is paired with flag i, so this must
     * run once per newly installed model, before any column is moved or removed.
     */
    public void removeHiddenColumns()
    {
        TableColumn tablecolumn = null;
        Vector vector = new Vector();
        for(int i = 0; i < ((JTable)getSFTable()).getColumnCount(); i++)
        {
            tablecolumn = ((JTable)getSFTable()).getColumnModel().getColumn(i);
            if(tablecolumn != null)
            {
                Boolean visible = new Boolean(((Boolean)columnVisibility_.elementAt(i)).booleanValue());
                if(!visible.booleanValue())
                    vector.add(tablecolumn);
            }
        }

        for(int j = 0; j < vector.size(); j++)
        {
            TableColumn column = (TableColumn)vector.elementAt(j);
            ((JTable)getSFTable()).getColumnModel().removeColumn(column);
        }

    }

    /**
     * The context set here is passed to the properties dialog opened from the menu or by a
     * double-click.
     */
    public void setParentDialog(IPsUIContext ipsuicontext)
    {
        parentDialog_ = ipsuicontext;
    }

    final IPsUIContext getParentDialog()
    {
        return parentDialog_;
    }

    /**
     * Saves the table's column state under getTableHeaderKey when the table exists, and returns
     * true in every case.
     */
    protected boolean saveData()
    {
        boolean flag = true;
        if(sfTable_ != null)
            UIUtil.saveTableState(sfTable_, getTableHeaderKey());
        return flag;
    }

    /**
     * The key is the same for every instance of this class, so all of them save to and restore
     * from one stored table state.
     */
    private String getTableHeaderKey()
    {
        StringBuffer stringbuffer = new StringBuffer("embeddedtable_header");
        stringbuffer.append(CLASS_NAME);
        stringbuffer.append("_ResultsTable");
        return stringbuffer.toString();
    }

    /**
     * Called at the end of adjustColumnWidths, so a saved layout replaces the computed widths each
     * time the model changes.
     */
    public void restoreTablePrefs()
    {
        String s = getTableHeaderKey();
        if(s != null)
            UIUtil.restoreTableState(sfTable_, getTableHeaderKey());
    }

    /**
     * Only the table's enabled state changes; the panel's own state stays as it was because
     * super.setEnabled is not called.
     */
    public void setEnabled(boolean flag)
    {
        if(getSFTable() != null)
            ((JComponent)getSFTable()).setEnabled(flag);
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so the static
     * initializer can call it without a catch.
     */
    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    /**
     * Fully qualified class name, used in trace output and in the table state key.
     */
    private static final String CLASS_NAME;
    private JScrollPane ivjJScrollPane1;
    private DefaultListSelectionModel listSelectionModel_;
    private ProblemTicketTableModel tableModel_;
    private UilMCSFTable sfTable_;
    JPopupMenu popupMenu;
    private JMenuItem menuCreate;
    private JMenuItem menuClose;
    private JMenuItem menuProperties;
    private TMResource resource_;
    /**
     * Tickets in the order their rows were built; read by getTicketFromTableRow to map rows back
     * to tickets.
     */
    Collection problemTickets_;
    private Vector columnNames_;
    private PropertyChangeSupport propertyChangeSupport_;
    public static final String PROPERTY_SEARCH_GROUP = "SearchInfo";
    public static final String PROPERTY_SEARCH_TABLE = "SearchTable";
    public static final String NOTE_INVOCATION_INDICATOR = "Note00";
    /**
     * One flag per column in the same order as columnNames_, filled by getColumnNames and read by
     * removeHiddenColumns.
     */
    private Vector columnVisibility_;
    private IPsUIContext parentDialog_;
    static Class ownClass;

    static 
    {
        // Resolves this class by name once and derives CLASS_NAME from it.
        ownClass = ownClass != null ? ownClass : (UIProblemTicketTable.ownClass = classForName("com.syrerio.tbsm.ui.problem.UIProblemTicketTable"));
        CLASS_NAME = ownClass.getName();
    }

}
