package com.syrerio.tbsm.ui.problem;

import com.ibm.logging.IGate;
import com.syrerio.pfdk.uil.sftable.UilDefaultSFTableModel;
import com.syrerio.pfdk.uil.sftable.UilSFTable;
import com.syrerio.tbsm.common.TMChangeRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.util.UIField;
import com.syrerio.tbsm.ui.util.UINLSPropertyEditor;
import com.syrerio.tbsm.ui.util.UIUtil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.SwingPropertyChangeSupport;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class UIChangeRequestTable extends JPanel implements TMConstants, MessageConstants, ListSelectionListener {

	private static final String COPYRIGHT =
		"Licensed Materials - Property of Example Software\n" +
		"5698-BSM\n" +
		"(C)Copyright by Example Software, a Sample Holdings Company 2001.\n" +
		"All Rights Reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication \n" +
		"or disclosure restricted by GSA ADP Schedule Contract with Sample Holdings.";

	private static final String CLASS_NAME = UIChangeRequestTable.class.getName();
	private javax.swing.JScrollPane ivjJScrollPane1 = null;
	private javax.swing.DefaultListSelectionModel listSelectionModel_ = null;
	private ChangeTicketTableModel tableModel_ = null;
	private com.syrerio.pfdk.uil.sftable.UilSFTable sfTable_ = null;
	JPopupMenu popupMenu = null;
	private JMenuItem menuCreate = null;
	private JMenuItem menuProperties = null;
	private TMResource resource_ = null;
	private Vector columnNames_ = null;
	Collection changeRequests_ = null;
	private PropertyChangeSupport propertyChangeSupport_ = null;
	public final static String PROPERTY_SEARCH_GROUP = "SearchInfo";
	public final static String PROPERTY_SEARCH_TABLE = "SearchTable";
	public static final String NOTE_INVOCATION_INDICATOR = "Note00";
	private Vector columnVisibility_ = new Vector(18); // for Problem change table

	public UIChangeRequestTable() {
		super();
		initialize();
	} // constructor
	/**
	 * This is a special routine for this frame that autosizes all the columns so they're just big enough.
	 */
	public void adjustColumnWidths() {
		TableColumn column = null;
		for (int i = 0; i < getColumnNames().size(); i++) {
			int preferredWidth = getColumnPreferredWidth(i, getSFTable());
			column = ((JTable) getSFTable()).getColumnModel().getColumn(i);
			if (column != null) {
				column.setWidth(preferredWidth);
			}
		}
		((JTable) getSFTable()).sizeColumnsToFit(getColumnNames().size() - 1);
	}
	/**
	 * Gets the number of pixels required to fully display the column header, as a function of the JTable renderer.
	 * @returns the preferred width for the column's header
	 * @param column javax.swing.table.TableColumn
	 */
	private int columnHeaderWidth(
		TableColumn column,
		JTable pTable) {
		TableCellRenderer renderer = (column.getHeaderRenderer());
		if (renderer == null)
			renderer = pTable.getTableHeader().getDefaultRenderer();
		Component comp =
			renderer.getTableCellRendererComponent(pTable, column.getHeaderValue(), false, false, 0, 0);
		return comp.getPreferredSize().width;
	} // columnHeaderWidth

	private static void getBuilderData() {
	}
	private Vector getColumnNames() {
		// Names and visibility flags are built together, once, on first use. Both lists use the
		// same eighteen tags in the same order, so index i in one matches index i in the other.
		if (columnNames_ == null) {
			columnNames_ = new Vector(18);
			columnNames_.add(
				(
					UIField
						.getField(
							UINLSPropertyEditor
								.getEncodedTagFromMessageField("s2711"))
						.localString_)); // 0
			columnNames_.add(
				(
					UIField
						.getField(
							UINLSPropertyEditor
								.getEncodedTagFromMessageField("s2720"))
						.localString_)); // 1
			columnNames_.add(
				(
					UIField
						.getField(
							UINLSPropertyEditor
								.getEncodedTagFromMessageField("s2723"))
						.localString_)); // 2
			columnNames_.add(
				(
					UIField
						.getField(
							UINLSPropertyEditor
								.getEncodedTagFromMessageField("s2722"))
						.localString_)); // 3
			columnNames_.add(
				(
					UIField
						.getField(
							UINLSPropertyEditor
								.getEncodedTagFromMessageField("s2728"))
						.localString_)); // 4
			columnNames_.add(
				(
					UIField
						.getField(
							UINLSPropertyEditor
								.getEncodedTagFromMessageField("s2714"))
						.localString_)); // 5
			columnNames_.add(
				(
					UIField
						.getField(
							UINLSPropertyEditor
								.getEncodedTagFromMessageField("s2715"))
						.localString_)); // 6
			columnNames_.add(
				(
					UIField
						.getField(
							UINLSPropertyEditor
								.getEncodedTagFromMessageField("s2716"))
						.localString_)); // 7
			columnNames_.add(
				(
					UIField
						.getField(
							UINLSPropertyEditor
								.getEncodedTagFromMessageField("s2719"))
						.localString_)); // 8
			columnNames_.add(
				(
					UIField
						.getField(
							UINLSPropertyEditor
								.getEncodedTagFromMessageField("s2724"))
						.localString_)); // 9
			columnNames_.add(
				(
					UIField
						.getField(
							UINLSPropertyEditor
								.getEncodedTagFromMessageField("s2725"))
						.localString_)); // 10
			columnNames_.add(
				(
					UIField
						.getField(
							UINLSPropertyEditor
								.getEncodedTagFromMessageField("s2726"))
						.localString_)); // 11
			columnNames_.add(
				(
					UIField
						.getField(
							UINLSPropertyEditor
								.getEncodedTagFromMessageField("s2727"))
						.localString_)); // 12
			columnNames_.add(
				(
					UIField
						.getField(
							UINLSPropertyEditor
								.getEncodedTagFromMessageField("s2717"))
						.localString_)); // 13
			columnNames_.add(
				(
					UIField
						.getField(
							UINLSPropertyEditor
								.getEncodedTagFromMessageField("s2718"))
						.localString_)); // 14
			columnNames_.add(
				(
					UIField
						.getField(
							UINLSPropertyEditor
								.getEncodedTagFromMessageField("s2704"))
						.localString_)); // 15
			columnNames_.add(
				(
					UIField
						.getField(
							UINLSPropertyEditor
								.getEncodedTagFromMessageField("s2705"))
						.localString_)); // 16
			columnNames_.add(
				(
					UIField
						.getField(
							UINLSPropertyEditor
								.getEncodedTagFromMessageField("s2706"))
						.localString_)); // 17

			// Define which columns will be visible meaning they have the true visibility attribute.
			columnVisibility_.add(
				(
					new Boolean(
						(
							UIField
								.getField(
									UINLSPropertyEditor
										.getEncodedTagFromMessageField("s2711"))
								.visible_)))); // 0
			columnVisibility_.add(
				(
					new Boolean(
						(
							UIField
								.getField(
									UINLSPropertyEditor
										.getEncodedTagFromMessageField("s2720"))
								.visible_)))); // 1
			columnVisibility_.add(
				(
					new Boolean(
						(
							UIField
								.getField(
									UINLSPropertyEditor
										.getEncodedTagFromMessageField("s2723"))
								.visible_)))); // 2
			columnVisibility_.add(
				(
					new Boolean(
						(
							UIField
								.getField(
									UINLSPropertyEditor
										.getEncodedTagFromMessageField("s2722"))
								.visible_)))); // 3
			columnVisibility_.add(
				(
					new Boolean(
						(
							UIField
								.getField(
									UINLSPropertyEditor
										.getEncodedTagFromMessageField("s2728"))
								.visible_)))); // 4
			columnVisibility_.add(
				(
					new Boolean(
						(
							UIField
								.getField(
									UINLSPropertyEditor
										.getEncodedTagFromMessageField("s2714"))
								.visible_)))); // 5
			columnVisibility_.add(
				(
					new Boolean(
						(
							UIField
								.getField(
									UINLSPropertyEditor
										.getEncodedTagFromMessageField("s2715"))
								.visible_)))); // 6
			columnVisibility_.add(
				(
					new Boolean(
						(
							UIField
								.getField(
									UINLSPropertyEditor
										.getEncodedTagFromMessageField("s2716"))
								.visible_)))); // 7
			columnVisibility_.add(
				(
					new Boolean(
						(
							UIField
								.getField(
									UINLSPropertyEditor
										.getEncodedTagFromMessageField("s2719"))
								.visible_)))); // 8
			columnVisibility_.add(
				(
					new Boolean(
						(
							UIField
								.getField(
									UINLSPropertyEditor
										.getEncodedTagFromMessageField("s2724"))
								.visible_)))); // 9
			columnVisibility_.add(
				(
					new Boolean(
						(
							UIField
								.getField(
									UINLSPropertyEditor
										.getEncodedTagFromMessageField("s2725"))
								.visible_)))); // 10
			columnVisibility_.add(
				(
					new Boolean(
						(
							UIField
								.getField(
									UINLSPropertyEditor
										.getEncodedTagFromMessageField("s2726"))
								.visible_)))); // 11
			columnVisibility_.add(
				(
					new Boolean(
						(
							UIField
								.getField(
									UINLSPropertyEditor
										.getEncodedTagFromMessageField("s2727"))
								.visible_)))); // 12
			columnVisibility_.add(
				(
					new Boolean(
						(
							UIField
								.getField(
									UINLSPropertyEditor
										.getEncodedTagFromMessageField("s2717"))
								.visible_)))); // 13
			columnVisibility_.add(
				(
					new Boolean(
						(
							UIField
								.getField(
									UINLSPropertyEditor
										.getEncodedTagFromMessageField("s2718"))
								.visible_)))); // 14
			columnVisibility_.add(
				(
					new Boolean(
						(
							UIField
								.getField(
									UINLSPropertyEditor
										.getEncodedTagFromMessageField("s2704"))
								.visible_)))); // 15
			columnVisibility_.add(
				(
					new Boolean(
						(
							UIField
								.getField(
									UINLSPropertyEditor
										.getEncodedTagFromMessageField("s2705"))
								.visible_)))); // 16
			columnVisibility_.add(
				(
					new Boolean(
						(
							UIField
								.getField(
									UINLSPropertyEditor
										.getEncodedTagFromMessageField("s2706"))
								.visible_)))); // 17
		}
		return columnNames_;
	}
	/**
	 * Computes the preferred width for a column from its header width and its widest cell.
	 * When the widest cell is not to be shown, the width is capped at four times the header width.
	 * @return the preferred width for a column
	 * @param columnIndex int zero-based column index
	 */
	public int getColumnPreferredWidth(int columnIndex, JTable pTable) {
		int rc = 1;
		// An index past the known columns yields the fallback width of 1.
		if (columnIndex < getColumnNames().size()) {
			TableColumn column = null;
			column = ((JTable) getSFTable()).getColumnModel().getColumn(columnIndex);
			if (column != null) {
				// The column is looked up by its header value as identifier. If two headers were
				// equal, both lookups would resolve to the same column.
				TableColumn widestHeaderColumn = pTable.getColumn(column.getHeaderValue());
				int wideness = widestCellInColumn(widestHeaderColumn, pTable);
				int headerWideness = columnHeaderWidth(widestHeaderColumn, pTable);
				// When the widest cell is not to be shown, the width is limited to four times the
				// header width. With a header of 60: a widest cell of 40 gives 60, 200 gives 200,
				// and 300 gives 240.
				if (isShowWidestCell(columnIndex)) {
					rc = Math.max(wideness, headerWideness);
				} else {
					if (headerWideness > wideness) {
						rc = headerWideness;
					} else if (headerWideness * 4 > wideness) {
						rc = wideness;
					} else {
						rc = headerWideness * 4;
					}
				}
			}
		}
		return rc;
	}
	/**
	 * Return the JScrollPane1 property value.
	 * @return javax.swing.JScrollPane
	 */
	private javax.swing.JScrollPane getJScrollPane1() {
		// The scroll pane is created once and reused, so the table view is set on the same
		// instance each time.
		if (ivjJScrollPane1 == null) {
			try {
				ivjJScrollPane1 = new javax.swing.JScrollPane();
				ivjJScrollPane1.setName("JScrollPane1");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJScrollPane1;
	}
	/**
	 * Returns the property change support, created on first use.
	 */
	protected PropertyChangeSupport getPropertyChangeSupport() {
		if (propertyChangeSupport_ == null) {
			// Created lazily with this panel as the event source.
			propertyChangeSupport_ = new SwingPropertyChangeSupport(this);
		}
		return propertyChangeSupport_;
	} // getPropertyChangeSupport
	private javax.swing.DefaultListSelectionModel getSelectionModel() {
		if (listSelectionModel_ == null) {
			listSelectionModel_ = new DefaultListSelectionModel();
			// Single selection keeps getSelectedRow unambiguous for valueChanged, the properties
			// menu and double-click.
			listSelectionModel_.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// This panel receives its own selection events through valueChanged.
			listSelectionModel_.addListSelectionListener(this);
		}
		return listSelectionModel_;
	}
	/**
	 * Return the JTable property value.
	 * @return com.syrerio.pfdk.uil.sftable.UilSFTable
	 */
	final UilSFTable getSFTable() {
		return sfTable_;
	}
	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
	}
	/**
	 * Initializes the panel.
	 */
	private void initialize() {
		try {
			setName("UIChangeTicketTable");
			setLayout(new java.awt.BorderLayout());
			// This default size is also what main uses to size its frame.
			setSize(566, 242);
			add(getJScrollPane1(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	/**
	 * Determines if the column requires us to show (or NOT show) the widest cell value
	 * @return true to show the widest cell this column
	 * @param columnIndex int zero-based column index
	 */
	public boolean isShowWidestCell(int columnIndex) {
		boolean rc = true;
		if (columnIndex < getColumnNames().size()) {
			String columnName = (String) getColumnNames().get(columnIndex);
		}
		return rc;
	}
	/**
	 * Starts the part when run as an application
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		try {
			JFrame frame = new JFrame();
			UIProblemTicketTable aUIProblemTicketTable;
			aUIProblemTicketTable = new com.syrerio.tbsm.ui.problem.UIProblemTicketTable();
			frame.setContentPane(aUIProblemTicketTable);
			frame.setSize(aUIProblemTicketTable.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			frame.show();
			// Insets are known only once the frame is shown. The frame then grows by them so the
			// content area keeps the panel's size.
			java.awt.Insets insets = frame.getInsets();
			frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
			frame.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Removes all rows from this UIChangeTicketTable.
	 */
	public void removeAllRows() {
		Vector temp = new Vector();
		// The new empty model reuses the same column names, so the header stays. As in
		// setChangeRequests, widths are set while all columns are present, then hidden columns go.
		tableModel_ = new ChangeTicketTableModel(this, temp, getColumnNames());
		UilDefaultSFTableModel tableModel = new UilDefaultSFTableModel(getTableModel());
		getSFTable().setModel(tableModel);
		adjustColumnWidths();
		removeHiddenColumns();
	}
	/**
	 * Used in response to a user clicking on a change ticket in the table
	 */
	public void valueChanged(ListSelectionEvent event) {
		int rowIndex = ((JTable) getSFTable()).getSelectedRow();
		if (rowIndex != -1) {
			TMChangeRequest ticket = getTicketFromTableRow(rowIndex);
			// The old value is passed as null, so the event is fired even when the same ticket is
			// chosen again. Clearing the selection (row -1) fires nothing.
			getPropertyChangeSupport().firePropertyChange(PROPERTY_SEARCH_TABLE, null, ticket);
		}
	}
	/**
	 * Finds the width of the widest cell in the specified column.
	 */
	private int widestCellInColumn(TableColumn column, JTable pTable) {
		int widestCol = 0;
		Component comp = null;
		int result = 0;
		int columnIndex = column.getModelIndex();
		// Every model row is measured with the renderer the table would use. A table with no rows
		// gives a width of 0.
		for (int rowNo = 0, numRows = pTable.getModel().getRowCount(); rowNo < numRows; rowNo++) {
			TableCellRenderer renderer = (pTable.getCellRenderer(rowNo, columnIndex));
			comp =
				renderer.getTableCellRendererComponent(
					pTable,
					pTable.getValueAt(rowNo, columnIndex),
					false,
					false,
					rowNo,
					columnIndex);
			widestCol = Math.max(comp.getPreferredSize().width, widestCol);
		}
		return widestCol;
	}
	/**
	 * Builds the table row values for a change request.
	 * @return java.util.Vector
	 * @param pTicket the change request
	 */
	private Vector buildVectorFromChangeRequest(TMChangeRequest pTicket) {
		// The trace text is only built when tracing is on.
		if (((IGate) Loggers.Trace).isLogging())
			Loggers.Trace.text(
				TMConstants.RAS_DEBUG3,
				CLASS_NAME,
				"buildVectorFromChangeRequest",
				new StringBuffer("pTicket=").append(pTicket).toString());

		// Cells are added in a fixed order that must match the order of getColumnNames and
		// columnVisibility_. Every branch adds exactly one cell, so a row always has eighteen
		// values, with "" for a null field.
		Vector rc = new Vector(1);

		// ID
		if (pTicket.getChangeID() != null) {
			rc.add(pTicket.getChangeID());
		} else {
			rc.add("");
		} // end if

		// Short description
		if (pTicket.getShortDescription() != null) {
			rc.add(pTicket.getShortDescription());
		} else {
			rc.add("");
		} // end if

		// Status
		if (pTicket.getStatus() != null) {
			rc.add(pTicket.getStatus());
		} else {
			rc.add("");
		} // end if

		// Approval Status
		if (pTicket.getApprovalStatus() != null) {
			rc.add(pTicket.getApprovalStatus());
		} else {
			rc.add("");
		} // end if

		// Date Raised
		if (pTicket.getDateRaised() != null) {
			rc.add(UIUtil.getFormattedTime(pTicket.getDateRaised()));
		} else {
			rc.add("");
		} // end if

		// Category
		if (pTicket.getCategory() != null) {
			rc.add(pTicket.getCategory());
		} else {
			rc.add("");
		} // end if

		// Complexity
		if (pTicket.getComplexity() != null) {
			rc.add(pTicket.getComplexity());
		} else {
			rc.add("");
		} // end if

		// Impact
		if (pTicket.getImpact() != null) {
			rc.add(pTicket.getImpact());
		} else {
			rc.add("");
		} // end if

		// Reason
		if (pTicket.getReason() != null) {
			rc.add(pTicket.getReason());
		} else {
			rc.add("");
		} // end if

		// Site Location Complexity
		if (pTicket.getSiteLocComplex() != null) {
			rc.add(pTicket.getSiteLocComplex());
		} else {
			rc.add("");
		} // end if

		// Project Change Number
		if (pTicket.getProjChangeNum() != null) {
			rc.add(pTicket.getProjChangeNum());
		} else {
			rc.add("");
		} // end if

		// Problem Number
		if (pTicket.getProblemNumber() != null) {
			rc.add(pTicket.getProblemNumber());
		} else {
			rc.add("");
		} // end if

		// Date Acceptance Start
		if (pTicket.getDateAcceptStart() != null) {
			rc.add(UIUtil.getFormattedTime(pTicket.getDateAcceptStart()));
		} else {
			rc.add("");
		} // end if

		// Date Planned Start
		if (pTicket.getDatePlannedStart() != null) {
			rc.add(UIUtil.getFormattedTime(pTicket.getDatePlannedStart()));
		} else {
			rc.add("");
		} // end if

		// Date Planned End
		if (pTicket.getDatePlannedEnd() != null) {
			rc.add(UIUtil.getFormattedTime(pTicket.getDatePlannedEnd()));
		} else {
			rc.add("");
		} // end if

		// Requestor Name
		if (pTicket.getRequestorName() != null) {
			rc.add(pTicket.getRequestorName());
		} else {
			rc.add("");
		} // end if

		// Requestor Group
		if (pTicket.getRequestorGroup() != null) {
			rc.add(pTicket.getRequestorGroup());
		} else {
			rc.add("");
		} // end if

		// Requestor Contact Number e-mail or phone
		if (pTicket.getRequestorContactNo() != null) {
			rc.add(pTicket.getRequestorContactNo());
		} else {
			rc.add("");
		} // end if

		return rc;
	} // end buildVectorFromChangeRequest

	final TMResource getResource() {
		return resource_;
	}

	public ChangeTicketTableModel getTableModel() {
		return tableModel_;
	}
	/**
	 * Returns the change request shown in the given table row.
	 * @return the change request, or null for row -1
	 * @param pTableRow int row index in the table view
	 */
	final TMChangeRequest getTicketFromTableRow(int pTableRow) {
		TMChangeRequest rc = null;
		// Row -1 means nothing is selected, and null is returned.
		if (pTableRow != -1) {
			// The view row is first mapped back to its original model row. The collection is then
			// walked one step past that index. For example, original row 5 calls next() six times
			// and returns the sixth element. This only works while changeRequests_ still iterates
			// in the order the rows were built from in setChangeRequests.
			int originalRow = getSFTable().getIUilSFTableModel().getOriginalRowIndex(pTableRow);
			Iterator iter = changeRequests_.iterator();
			int ii = 0;
			// Preconditions: changeRequests_ is non-null and originalRow is below its size;
			// otherwise the iterator runs out.
			while (ii <= originalRow) {
				rc = (TMChangeRequest) iter.next();
				ii++;
			} // end while
			return rc;
		} // end if
		return rc;
	} // end getTicketFromTableRow

	public void setChangeRequests(Collection pChangeRequests, String pNoteInvocation) {
		changeRequests_ = pChangeRequests;
		// The collection must be non-null. An empty one produces an empty table and no selection.
		Vector rows = new Vector(pChangeRequests.size());
		java.util.Iterator iter = changeRequests_.iterator();
		TMChangeRequest ticket = null;
		// Row to select: the first row when invoked via Note, otherwise the latest raised request with the given status
		int rowNo = -1;
		int indicator = 0;
		// Calendar months are zero-based, so 01 here is the second month. A matching request
		// raised before this floor is never selected.
		GregorianCalendar latestRaisedDate = new GregorianCalendar(1980, 01, 01, 00, 00, 00);
		GregorianCalendar candidateDateRaised = null;
		// A Note invocation selects row 0, but only for a non-empty collection. pNoteInvocation is
		// then cleared so the status scan below never matches. Any other non-null value is treated
		// as a status to match. With null, no row is selected.
		if (pNoteInvocation != null && pNoteInvocation.equals(NOTE_INVOCATION_INDICATOR) && pChangeRequests.size() > 0) {
			// select first row in table when viewed from Note 
			rowNo = 0;
			pNoteInvocation = null;
		}

		while (iter.hasNext()) {
			ticket = (TMChangeRequest) iter.next();
			rows.add(buildVectorFromChangeRequest(ticket));
			// determine latest by raised date
			if (pNoteInvocation != null
				&& pNoteInvocation.equals(ticket.getStatus())
				&& ticket.getDateRaised() != null) {
				candidateDateRaised = new GregorianCalendar();
				candidateDateRaised.setTime(ticket.getDateRaised());
				// check if candidate date/time is after most recent OR is the same date/time
				if (candidateDateRaised.after(latestRaisedDate)
					|| candidateDateRaised.equals(latestRaisedDate)) {
					latestRaisedDate = candidateDateRaised;
					// indicator counts position in the collection, which is the model row index of
					// the row just built.
					rowNo = indicator;
				}
			}
			indicator++;
		}// end while
		// The model is rebuilt on every call, with one row vector per request in collection order.
		tableModel_ = new ChangeTicketTableModel(this, rows, getColumnNames());
		// The table, its popup menu and its listeners are created only on the first call. Later
		// calls only swap in the new model, so listeners are never added twice.
		if (getSFTable() == null) {
			UilDefaultSFTableModel tableModel = new UilDefaultSFTableModel(getTableModel());
			sfTable_ = new UilSFTable(tableModel, TMServices.getServices().getIntlPreferences());
			((JTable) getSFTable()).setSelectionModel(getSelectionModel());
			((JTable) getSFTable()).setPreferredScrollableViewportSize(new Dimension(450, 70));
			((JTable) getSFTable()).setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			getJScrollPane1().setViewportView(getSFTable());
			// create popup and mouselistener to catch double-click event on a change request
			popupMenu = new JPopupMenu();
			String createText = TMServices.getTextBundle().getText("s2760");
			menuCreate = new JMenuItem(createText);
			String propertiesText = TMServices.getTextBundle().getText("s2761");
			menuProperties = new JMenuItem(propertiesText);
			popupMenu.add(menuCreate);
			popupMenu.add(menuProperties);
			menuCreate.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						// The current resource is read when the menu item is chosen, not when the
						// menu was built, so a later setResource call takes effect.
						UIProblemChangeManager.showDialog(getResource(), ProblemChangeConstants.CHANGE_CREATE);
					} catch (com.syrerio.tbsm.common.TMException ue) {
						UIMessageBox.showExceptionMessage(UIChangeRequestTable.this, ue);
					}
				}
			});
			menuProperties.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						TMChangeRequest crObjSelected = null;
						int rc = ((JTable) getSFTable()).getSelectedRow();
						crObjSelected = getTicketFromTableRow(rc);
						if (crObjSelected != null) {
							// The dialog is keyed by the change ID of the request in the selected
							// row.
							UIProblemChangeManager.showChangePropertiesDialog(
								getResource(),
								getParent(),
								crObjSelected.getChangeID(),
								"s2790");
						}
					} catch (com.syrerio.tbsm.common.TMException ue) {
						UIMessageBox.showExceptionMessage(UIChangeRequestTable.this, ue);
					}

				}
			});
			((java.awt.Component) getSFTable()).addMouseListener(new java.awt.event.MouseAdapter() {

				public void mouseClicked(java.awt.event.MouseEvent e) {
					// The first click of a double-click has already selected the row, so
					// getSelectedRow names the row that was clicked. A -1 row yields a null ticket
					// and no dialog.
					if (e.getClickCount() == 2) {
						try {
							TMChangeRequest crObjSelected = null;
							int rc = ((JTable) getSFTable()).getSelectedRow();
							crObjSelected = getTicketFromTableRow(rc);
							if (crObjSelected != null) {
								UIProblemChangeManager.showChangePropertiesDialog(
									getResource(),
									getParent(),
									crObjSelected.getChangeID(),
									"s2790");
							}
						} catch (com.syrerio.tbsm.common.TMException ue) {
							UIMessageBox.showExceptionMessage(UIChangeRequestTable.this, ue);
						}
					} else if (e.isPopupTrigger()) {
						popupMenu.show(getSFTable(), e.getX(), e.getY());
					}
				}

				public void mousePressed(java.awt.event.MouseEvent e) {
					// The popup trigger arrives on press on some platforms and on release on
					// others, so it is checked in pressed, released and clicked.
					if (e.isPopupTrigger()) {
						popupMenu.show(getSFTable(), e.getX(), e.getY());
					}
				}

				public void mouseReleased(java.awt.event.MouseEvent e) {
					if (e.isPopupTrigger()) {
						popupMenu.show(getSFTable(), e.getX(), e.getY());
					}
				}

			});
		} else {
			getSFTable().setModel(new UilDefaultSFTableModel(tableModel_));
		} // end if
		// Widths are set while every column is still present, so column index i matches
		// column-name index i. Hidden columns are removed only afterwards.
		adjustColumnWidths();
		removeHiddenColumns();
		revalidate();
		// Repaint to make it show up
		repaint();
		// Select the chosen row
		if (rowNo != -1) {
			final int rowNoFinal = rowNo;

			// Selection and scrolling are deferred until after the revalidate above has been
			// processed, so getCellRect sees the new layout. Selecting the row also reaches
			// valueChanged through the selection model, which fires PROPERTY_SEARCH_TABLE.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					// Select the row, scroll to it, and fire a value changed
					((JTable) getSFTable()).setRowSelectionInterval(rowNoFinal, rowNoFinal);

					Rectangle cell = ((JTable) getSFTable()).getCellRect(rowNoFinal, 0, true);

                    ((JComponent) getSFTable()).scrollRectToVisible(cell);

				}
			});
		}

	} // end setChangeRequests

	public void setResource(TMResource pResource) {
		resource_ = pResource;
	}
	/**
	 * This is a special routine for this frame that removes any columns
	 * that are to be hidden
	 */
	public void removeHiddenColumns() {
		TableColumn column = null;
		Vector keepColumns = new Vector();
		for (int i = 0; i < (((JTable) getSFTable()).getColumnCount()); i++) {
			column = ((JTable) getSFTable()).getColumnModel().getColumn(i);
			if (column != null) {
				// columnVisibility_ is indexed by view position here, so this relies on the column
				// model still holding all eighteen columns in name order. It also relies on
				// getColumnNames having filled columnVisibility_ first. Columns whose flag is
				// false are collected in this pass and removed in the second, because removing
				// them inside this loop would shift the later indexes.
				if (((((Boolean) columnVisibility_.elementAt(i)).booleanValue()))
					== false) {
					keepColumns.add(column);
				}
			}
		}
		for (int j = 0; j < keepColumns.size(); j++) {
			column = (TableColumn) keepColumns.elementAt(j);
			((JTable) getSFTable()).getColumnModel().removeColumn(column);
		}
	}

	// Non-editable model for the data in the change request table
	static class ChangeTicketTableModel extends DefaultTableModel implements PropertyChangeListener {

		private final UIChangeRequestTable table;

		public ChangeTicketTableModel(UIChangeRequestTable table, Vector data, Vector columnNames) {
			super(data, columnNames);
			this.table = table;
		}
		/**
		 * Prints the new change request value.
		 */
		public void propertyChange(PropertyChangeEvent event) {
			String changeProperty = event.getPropertyName();
			TMChangeRequest crTemp = (TMChangeRequest) event.getNewValue();
			System.out.println("propertyChange pTicket=" + crTemp);

		} // end propertyChange
		/*
			 * Override to force the table to non-editable behavior
			 */
		public boolean isCellEditable(int row, int column) {
			// Every cell is read-only. Selection still works, which is what the popup and
			// double-click rely on.
			return false;
		} // end isCellEditable
		/**
		 * Finds the width of the widest cell in the specified column.
		 */
		private int widestCellInColumn(TableColumn column, JTable pTable) {
			int widestCol = 0;
			Component comp = null;
			int result = 0;
			int columnIndex = column.getModelIndex();
			for (int rowNo = 1, numRows = pTable.getModel().getRowCount(); rowNo < numRows; rowNo++) {
				TableCellRenderer renderer = (pTable.getCellRenderer(rowNo, columnIndex));
				comp =
					renderer.getTableCellRendererComponent(
						pTable,
						pTable.getValueAt(rowNo, columnIndex),
						false,
						false,
						rowNo,
						columnIndex);
				widestCol = Math.max(comp.getPreferredSize().width, widestCol);
			}
			return widestCol;
		}
		/**
		 * Gets the number of pixels required to fully display the column header, as a function of the JTable renderer.
		 */
		private int columnHeaderWidth(TableColumn column, JTable pTable) {
			TableCellRenderer renderer = (column.getHeaderRenderer());
			Component comp = renderer.getTableCellRendererComponent(pTable, column.getHeaderValue(), false, false, 0, 0);
			return comp.getPreferredSize().width;
		} // columnHeaderWidth

	} // end class ChangeTicketTableModel

	/**
	 * Saves what the table keeps between uses. Unlike the problem ticket table, this is a plain
	 * sortable table whose column layout is not kept, so there is nothing to save.
	 */
	protected boolean saveData() {
		return true;
	}
}
