package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UISpinButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Panel to show a variety of server settings, many of them editable.
 */
public class UINotebookPageServerConfigTable extends JPanel implements TMConstants, MessageConstants,
        TableModelListener
{
    static private final String COPYRIGHT = "\n\n(C) Copyright Example Corp.  All rights reserved.\n\n";

    private static final String CLASS_NAME = UINotebookPageServerConfigTable.class.getName();

    private static final String SERVER_PREFIX = "com.syrerio.tbsm.server.";

    /**
     * Mark non editable cells with gray.
     */
    static final Color IMMUTABLE_COLOR = new Color(232, 232, 232);

    // do not reorder these indices. code assumes that these are
    // exact values.
    public static final int COL_VIEW = 0;

    /**
     * Each data row must hold its values in this column order, one per header built in initData.
     */
    public static final int COL_OPTION = 1;

    public static final int COL_MIN = 2;

    public static final int COL_DEFAULT = 3;

    public static final int COL_CURRENT = 4;

    public static final int COL_PREVIOUS = 5;

    public static final int COL_MAX = 6;

    public static final int COL_ALSO_AFFECTS = 7;

    private UilMCSFTable table_ = null;

    // size of the table viewport
    private static final int PREFERRED_VIEWPORT_WIDTH = 200;

    private static final int PREFERRED_VIEWPORT_HEIGHT = 100;

    // a good width for the valued columns
    private static final int COL_WIDTH_MIN = 65;

    private static final int COL_WIDTH_DEFAULT = 65;

    private static final int COL_WIDTH_CURRENT = 70;

    private static final int COL_WIDTH_MAX = 65;

    private static final int COL_WIDTH_VIEW = 65;

    /**
     * UINotebookPageServerConfigTable constructor comment.
     */
    public UINotebookPageServerConfigTable()
    {
        super();
        initialize();
    }

    /**
     * Gets the table.
     * 
     * @return The table property value.
     */
    protected UilMCSFTable getTable()
    {
        return table_;
    }

    private Vector headers_ = null;

    /**
     * initialize the table after having received the data.
     * 
     * @param data the table rows
     */
    public void initData(Vector data)
    {
        setLayout(new BorderLayout());

        // Eight headers in COL_* order. The COL_CURRENT header text (s1075) is also what the model
        // looks up to decide editability, so both must use the same key.
        headers_ = new Vector(8);
        headers_.add(TMServices.getServices().getTextBundle().getText("s1072"));
        headers_.add("Option");
        headers_.add(TMServices.getServices().getTextBundle().getText("s1073"));
        headers_.add(TMServices.getServices().getTextBundle().getText("s1074"));
        headers_.add(TMServices.getServices().getTextBundle().getText("s1075"));
        headers_.add("Previous");
        headers_.add(TMServices.getServices().getTextBundle().getText("s1076"));
        headers_.add(TMServices.getServices().getTextBundle().getText("s1085"));

        // create the model, some columns are not editable, we define in the
        // model which ones are editable
        final ServerConfigTableModel model = new ServerConfigTableModel(this, data, headers_);

        // The model's isCellEditable reads owner.getTable(), so it can only answer once table_ is
        // assigned here.
        table_ = new UilMCSFTable(model, TMServices.getServices().getIntlPreferences());

        ((JTable) table_).setRowSelectionAllowed(false);
        ((JTable) table_).setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        getTable().getModel().addTableModelListener(this);

        // use the spin button editor for Integer cells
        ((JTable) table_).setDefaultEditor(Integer.class, new CurrentValueEditor(this));

        add(new JScrollPane(getTable()), BorderLayout.CENTER);

        // One renderer serves min, default and max. This works because it keeps no per-cell state
        // beyond the fixed immutable flag.
        NumberCellRenderer minMaxDefRenderer = new NumberCellRenderer(false);

        // set spacing around the number to look like the text fields
        // (so it is not just all fit to the left edge
        TableColumn min = ((JTable) table_).getColumnModel().getColumn(COL_MIN);
        // The COL_* values are passed to getColumn, which takes view positions. They equal model
        // indices only while no column has been moved or hidden, so all of this setup runs before
        // the hiding below.
        min.setCellRenderer(minMaxDefRenderer);
        min.setPreferredWidth(COL_WIDTH_MIN);

        TableColumn def = ((JTable) table_).getColumnModel().getColumn(COL_DEFAULT);
        def.setCellRenderer(minMaxDefRenderer);
        def.setPreferredWidth(COL_WIDTH_DEFAULT);

        TableColumn max = ((JTable) table_).getColumnModel().getColumn(COL_MAX);
        max.setCellRenderer(minMaxDefRenderer);
        max.setPreferredWidth(COL_WIDTH_MAX);

        final TableColumn view = ((JTable) table_).getColumnModel().getColumn(COL_VIEW);
        view.setPreferredWidth(COL_WIDTH_VIEW);
        view.setCellRenderer(new DefaultTableCellRenderer()
        {
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                    boolean hasFocus, int row, int column)
            {
                // first change color here...
                this.setEnabled(table == null || table.isEnabled());
                // Set before the super call. DefaultTableCellRenderer stores this as the
                // unselected background, so selected cells still get the selection colour.
                this.setBackground(IMMUTABLE_COLOR);
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                // make the name bold so that users know it is important.
                this.setFont(this.getFont().deriveFont(Font.BOLD));
                return this;
            }
        });
        ((JTable) table_).getColumnModel().getColumn(COL_ALSO_AFFECTS).setCellRenderer(new MultiLineRenderer());
        ((JTable) table_).getColumnModel().getColumn(COL_CURRENT).setPreferredWidth(COL_WIDTH_CURRENT);

        // setup the invisible items
        final TableColumn option = ((JTable) table_).getColumnModel().getColumn(COL_OPTION);
        final TableColumn previous = ((JTable) table_).getColumnModel().getColumn(COL_PREVIOUS);
        // Option and previous stay in the model, and the editor still reads the model by COL_*
        // index, but they are not displayed.
        table_.setColumnVisible(option, false);
        table_.setColumnVisible(previous, false);
    }

    /**
     * Sets up the panel's name and layout.
     */
    private void initialize()
    {
        setName("UINotebookPageServerStatisticsTable");
        setLayout(new BorderLayout());
        add(new JScrollPane(getTable()), BorderLayout.CENTER);
    }

    /** need this for the TableModelListener; intentionally empty */
    public void tableChanged(TableModelEvent e)
    {
    }

    /**
     * class to display a multiline string as a table cell
     * we set the row height to whatever is needed to fit the
     * entire cell.
     */
    private static final class MultiLineRenderer extends JTextArea implements TableCellRenderer
    {
        public MultiLineRenderer()
        {
            super();
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus,
                int row, int column)
        {
            // first change color here...
            this.setBackground(IMMUTABLE_COLOR);
            this.setFont(table.getFont());
            this.setText(value == null ? "" : value.toString());
            // Rows only ever grow. A row already tall enough is left alone, so after painting each
            // row fits its tallest also-affects text.
            int wantedHeight = (int) this.getPreferredSize().getHeight();
            // do we need to resize the row to accomodate?
            if (table.getRowHeight(row) < wantedHeight)
                table.setRowHeight(row, wantedHeight);
            return this;
        }
    }

    /**
     * right justified number field with trailing spaces appended.
     * grays the background unless mutable.
     */
    private static final class NumberCellRenderer extends DefaultTableCellRenderer
    {
        /**
         * Uses the default locale, so grouping and decimal separators follow it.
         */
        final private NumberFormat formatter = NumberFormat.getInstance();

        private boolean isMutable_ = false;

        public NumberCellRenderer(boolean isMutable)
        {
            isMutable_ = isMutable;
        }

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int column)
        {
            this.setEnabled(table == null || table.isEnabled());
            this.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            if (!isMutable_)
                this.setBackground(IMMUTABLE_COLOR);
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            return this;
        }

        public void setValue(Object value)
        {
            if (null != value)
            {
                if (value instanceof Number)
                {
                    // Converted to double, so Integer 12345 renders as "12,345   " in an English
                    // locale, and fractions show at most three digits by default.
                    final double num = ((Number) value).doubleValue();
                    final String v = formatter.format(num);
                    // The three trailing spaces hold the right-aligned number off the cell edge,
                    // like the text fields.
                    setText(new StringBuffer().append(v).append("   ").toString());
                }
                else
                {
                    // Non-numeric and null values both give an empty cell.
                    setText("");
                }
            }
            else
            {
                setText("");
            }
        }
    }

    /**
     * Cell edditor for the value field which contains the integer input spin button.
     */
    private static class CurrentValueEditor extends DefaultCellEditor implements TMConstants, TableCellEditor
    {
        /** spin Button In The Cell */
        private UISpinButton spinButton_;

        private final UINotebookPageServerConfigTable owner;

        /**
         * Constructs the text field-based object.
         * 
         * @param owner the owning panel
         */
        public CurrentValueEditor(UINotebookPageServerConfigTable owner)
        {
            super(new JTextField());
            this.owner = owner;
            spinButton_ = null;
            spinButton_ = new UISpinButton();
            spinButton_.setDelta(100);
            spinButton_.setManualEntry(true);
            // Editing starts only on a double-click, so a single click does not open the spin
            // button.
            setClickCountToStart(2);
        }

        /**
         * Configures the editor component.
         * Param value received is the original value for the cell.
         * 
         * @param jtable the table in which value resides
         * @param obj the current value at row,col
         * @param isSelected whether the cell is selected or not
         * @param row the row index
         * @param col the column index
         * @return the component for the cell editor, spinButton_
         */
        public Component getTableCellEditorComponent(JTable jtable, Object obj, boolean isSelected, int row, int col)
        {
            Integer value = new Integer(0);
            // Any other type returns the spin button with the bounds and value left from its
            // previous use.
            if (obj instanceof Integer || obj instanceof String)
            {
                if (obj instanceof Integer)
                {
                    // -1 marks a missing value and is shown as 0.
                    value = (Integer) obj;
                    // if the value is missing, we use 0 as a default
                    if (value.intValue() == -1)
                    {
                        value = new Integer(0);
                    }
                }
                else if (obj instanceof String)
                {
                    // A non-numeric string throws NumberFormatException here. "-1" leaves the
                    // value at 0.
                    int intValue = Integer.parseInt((String) obj);
                    if (intValue != -1)
                    {
                        value = new Integer(intValue);
                    }
                }
                // Get min and max values from the table
                final int minValue = ((Integer) jtable.getModel().getValueAt(row, COL_MIN)).intValue();
                // The min and max columns must hold Integer in this row, or the cast throws.
                final int maxValue = ((Integer) jtable.getModel().getValueAt(row, COL_MAX)).intValue();

                // sets the state of the spin buttons
                spinButton_.setMin(minValue);
                spinButton_.setMax(maxValue);
                spinButton_.setValue(value);
            }
            return spinButton_;
        }

        /**
         * Returns the content of the UISpinButton
         * 
         * @return the cell editor value
         */
        public Object getCellEditorValue()
        {
            // keep the value within the min/max limits before reading it
            spinButton_.setValueWithinLimits();
            // Goes through toString, so the spin button's value must print as a plain integer, or
            // parseInt throws.
            int value = Integer.parseInt(spinButton_.getValue().toString());
            return new Integer(value);
        }
    }
}
