package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.pfdk.uil.mcsftable.UilViewOnlyMCSFTable;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.common.nls.TMTextBundle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * @see		TMServices
 */
public class UINotebookPageServerStatisticsTable extends JPanel implements TMConstants, MessageConstants {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	private static final String CLASS_NAME = UINotebookPageServerStatisticsTable.class.getName();
	private static final String SERVER_PREFIX = "com.syrerio.tbsm.server.";
	private UilMCSFTable	fTable			= null;
	private StatisticsNameRenderer fNameRenderer= null;

	// this represents the preferred size for a scrollable table
  private static final int PREFERRED_VIEWPORT_WIDTH = 200;
	private static final int PREFERRED_VIEWPORT_HEIGHT = 100;
/**
 * Constructor: UINotebookPageServerStatisticsTable
 */
public UINotebookPageServerStatisticsTable() {
	super();
	initialize();
}
/**
 * This method initializes this
 */
private void initialize() {
	setName("UINotebookPageServerStatisticsTable");
	setLayout (new BorderLayout());
	JScrollPane scroller = new JScrollPane(getTable());
	// Columns are sized only once, on the first resize with a nonzero width, and the listener then
	// removes itself. Rows added later by initData do not change the column widths.
	scroller.addComponentListener(new ComponentAdapter() {
		public void componentResized(ComponentEvent e) {
			int scrollpaneWidth = e.getComponent().getSize().width;
			// A zero width means layout has not run yet, so there is nothing to fit the columns
			// to.
			if (scrollpaneWidth > 0) {
				adjustColumnWidth();
				e.getComponent().removeComponentListener(this);
			}
		}
	});
	
	add(scroller, BorderLayout.CENTER);
}
/**
 * Initializes the data and updates visual feedback 
 */
public void initData(TMGenericData serverStatistics) {
	DefaultTableModel model = (DefaultTableModel) ((JTable) getTable()).getModel();
	// Old rows are cleared before the null check, so null input leaves an empty table.
	model.setRowCount(0);
	if (serverStatistics == null) {
		return;
	}
	
	// The TreeSet sorts the names and drops duplicates, so the names must be mutually comparable.
	TreeSet statisticsKeys = new TreeSet(serverStatistics.getNames());
	for (Iterator iterator = statisticsKeys.iterator(); iterator.hasNext();) {
	  String key = iterator.next().toString();
		Object objValue = serverStatistics.getValue(key); 
	  String strName = null;
		// A null value shows as an empty cell rather than the text "null".
		String strValue = objValue == null ? "" : objValue.toString();
		Vector rowData = new Vector(2);
		rowData.add(key);
		rowData.add(strValue);
		model.addRow(rowData);
	}
}
/**
 * Answers the UIMCSFTable associated with this tab
 * @return com.syrerio.pfdk.uil.mcsftable.UilMCSFTable
 */
private UilMCSFTable getTable() {
	if (fTable == null) {
		Vector columnNames = new Vector(2);
        columnNames.add(TMServices.getServices().getTextBundle().getText("s1068"));
		columnNames.add(TMServices.getServices().getTextBundle().getText("s1069"));
		Vector data = new Vector();

		DefaultTableModel model = new DefaultTableModel(data, columnNames);
		fTable = new UilViewOnlyMCSFTable(model, TMServices.getServices().getIntlPreferences());
		((JTable) fTable).setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		((JTable) fTable).setPreferredScrollableViewportSize(new Dimension(PREFERRED_VIEWPORT_WIDTH, PREFERRED_VIEWPORT_HEIGHT));
		((JTable) fTable).getColumnModel().getColumn(0).setCellRenderer(getStatisticsNameRenderer());
	}
	return fTable;
}
/**
 * Sizes each column to its widest cell, but at least 100 pixels.
 * The last column gets an extra 100 pixels.
 */
final void adjustColumnWidth() {
	final JTable table = getTable();
	int columnCount = table.getColumnCount();
	for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
		TableColumn column = table.getColumnModel().getColumn(columnIndex);
		int width = widestCellInColumn(columnIndex);
		// The extra 100 is added before the minimum is applied. For example, if the widest cells
		// measure 61 and 61, the first column gets 100 and the last gets 161. In an empty table
		// the widths are 100 and 101.
		if (columnIndex == (columnCount - 1)) width += 100;
		column.setPreferredWidth(Math.max(width, 100));
	}
}
/**
 * Computes the width of the widest cell in the column.
 */
private int widestCellInColumn(int columnIndex) {
	int w = 0;
	final JTable table = getTable(); 
	int rows = table.getRowCount();
	for (int i=0; i<rows; i++) {
		TableCellRenderer renderer = table.getCellRenderer(i, columnIndex);
		// Each cell is measured as if it were unselected and unfocused.
		Component comp = renderer.getTableCellRendererComponent(table, table.getValueAt(i, columnIndex), false, false, i, columnIndex);
		w = Math.max(comp.getPreferredSize().width, w);
	}
	// The extra pixel keeps the widest text from touching the cell edge. An empty column measures
	// 1.
	return w + 1;
}
/**
 * Answers the custom renderer applied to the name column model
 * @return com.syrerio.tbsm.ui.prop.UINotebookPageServerStatisticsTable.StatisticsNameRenderer
 */
private StatisticsNameRenderer getStatisticsNameRenderer() {
	if (fNameRenderer == null) {
		fNameRenderer = new StatisticsNameRenderer(this);
	}
	return fNameRenderer;
}
/**
 * CellRenderer for the ServerStatistics name column
 * Displays the value without the server prefix.
 * Uses the value to look up a text fragment for the tooltip, or the value itself if there is none.
 */
public static class StatisticsNameRenderer extends DefaultTableCellRenderer implements TMConstants {
  private static final String SERVER_PREFIX = "com.syrerio.tbsm.server.";
  private int fPrefixLength;
  private String fToolTipText;
	private final UINotebookPageServerStatisticsTable statisticsTable;
  /**
   * Constructor: StatisticsNameRenderer
   */
  public StatisticsNameRenderer(UINotebookPageServerStatisticsTable table) {
    super();
		statisticsTable = table;
    fPrefixLength = 0;
    fToolTipText = null;
    fPrefixLength = SERVER_PREFIX.length();
  }
  /**
   * Returns the cell renderer component. This method is called whenever
   * a cell is rendered.
   * @param table a reference to the table
   * @param value the contents
   * @param isSelected is the cell selected
   * @param hasFocus	does the cell have the focus
   * @param row	which row
   * @param column	which column
   * @return the renderer component
   */
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    // One renderer instance paints every cell, so the colours are set on every call to avoid
    // carrying over the previous cell's colours.
    if (isSelected) {
      setBackground(UIManager.getColor("Table.selectionBackground"));
      setForeground(UIManager.getColor("Table.selectionForeground"));
    } else {
      setBackground(UIManager.getColor("Table.textBackground"));
      setForeground(UIManager.getColor("Table.textForeground"));
    }
    // A null value becomes the key "null".
    String key = String.valueOf(value);
    // For example, "com.syrerio.tbsm.server.DBManager.Driver" displays as "DBManager.Driver". Other
    // keys are shown unchanged.
    String displayText = key.startsWith(SERVER_PREFIX) ? key.substring(fPrefixLength) : key;
    setText(displayText);
    TMTextBundle bundle = TMServices.getServices().getTextBundle();
    // The tooltip is looked up with the full key, and the shortened text is passed as the default.
    if (bundle.doesKeyExist(key)) {
      fToolTipText = bundle.getText(key, displayText);
    } else {
      fToolTipText = key;
    }
    return this;
  }
  /**
   * Answers the text used as a tooltip for the components
   * @return java.lang.String
   */
  public String getToolTipText(MouseEvent event) {
    // JTable prepares this renderer for the hovered cell before asking it for a tooltip, so this
    // field holds that cell's text when it is read.
    return fToolTipText;
  }
}
}
