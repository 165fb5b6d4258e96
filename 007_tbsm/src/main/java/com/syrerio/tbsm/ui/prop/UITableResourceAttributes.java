/*
 * Builds a Swing panel that shows one resource's attributes as a read-only, sortable two-column
 * table of label and value. initData stores the resource and calls buildVectorFromResource, which
 * runs a chain of SQL queries through getCollectionOfDataFromDB. Those queries find the class's
 * instance view, the attribute names and labels of its base classes, and any enumeration ids, then
 * read the resource's row and turn each attribute into a [label, value] pair. The rows are wrapped
 * in AttributeTableModel and then in a UilDefaultSFTableModel, shown in a UilSFTable sorted by
 * label. CellRenderer on the value column gives each cell a wrapped tooltip.
 */
package com.syrerio.tbsm.ui.prop;

import com.ibm.logging.IGate;
import com.syrerio.pfdk.uil.sftable.UilDefaultSFTableModel;
import com.syrerio.pfdk.uil.sftable.UilSFTable;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;

import java.awt.Component;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class UITableResourceAttributes extends JPanel implements TMConstants {
	private JButton ivjJButton1 = null;
	private DefaultTableCellRenderer renderer_ = null;

	/**
	 * The sortable wrapper model that initData creates and stores through setTableModel; it stays
	 * null until initData has run.
	 */
	public UilDefaultSFTableModel tableModel_ = null;
	
	/**
	 * Renders each value cell as a label and builds its tooltip from the underlying model value,
	 * wrapped into lines split by paragraph tags.
	 */
	class CellRenderer extends JLabel implements TableCellRenderer {

		private String toolTipText_;

		private static final int TOOLTIP_LENGTH = 45;

		private static final String HTML_BREAK_TAG = "<p>";

		CellRenderer() {
			super();
			toolTipText_ = "";
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
				int row, int column) {

			setText(value.toString());

			// The tooltip text is read from the table's model at the same row and column rather
			// than taken from value, then kept until Swing asks for the tooltip.
			toolTipText_ = table.getModel().getValueAt(row, column).toString();
			return this;
		}

		/**
		 * Wraps the stored text and formats it through bundle key s1220, storing the result back
		 * in toolTipText_; an empty or null text is returned as it is.
		 */
		public String getToolTipText() {
			if (toolTipText_ != null && toolTipText_.length() > 0) {
				String wrapped = wrapString(toolTipText_, TOOLTIP_LENGTH);
				toolTipText_ = TMServices.getTextBundle().getText("s1220", wrapped);
			}
			return toolTipText_;
		}

		/**
		 * Repeatedly asks tagBreakToString to insert one break into the remaining text, moves
		 * everything up to and including the first break into result, and continues with the rest
		 * until it fits in maxCharWidth. Text already within the limit is returned unchanged.
		 */
		private String wrapString(String value, int maxCharWidth) {
			String result = "";
			if (value.length() > maxCharWidth) {
				String test = value;
				int count = 0;
				while (test.length() > maxCharWidth) {

					// Trimming drops the space that a previous split leaves at the start of the
					// remainder.
					test = test.trim();
					if (test.length() <= maxCharWidth)
						break;
					String preProcessedValue = tagBreakToString(test, maxCharWidth);
					String processedValue = "";

					int firstOne = preProcessedValue.indexOf(HTML_BREAK_TAG);
					processedValue = preProcessedValue.substring(0, firstOne + HTML_BREAK_TAG.length());

					result = result + processedValue;
					test = preProcessedValue.substring(firstOne + HTML_BREAK_TAG.length());

					count++;
				}
				result = result + test;
			} else {
				result = value;
			}
			return result;
		}

		/**
		 * Inserts one paragraph tag near maxCharWidth, preferring a nearby space. Text longer than
		 * maxCharWidth but no more than six characters over it is returned unchanged, and text
		 * within the limit gives an empty string.
		 */
		private String tagBreakToString(String value, int maxCharWidth) {
			int length = value.length();
			String s1 = "";
			int closeValue = 0;
			int firstSpace = 0;
			if (length > maxCharWidth) {
				if (length > maxCharWidth + 6) {
					// Searching starts five characters before the limit, so with TOOLTIP_LENGTH 45
					// the first space at index 40 or later is the candidate break.
					firstSpace = value.indexOf(" ", maxCharWidth - 5);
					int secondSpace = value.indexOf(" ", firstSpace);

					do {
						if (Math.abs(firstSpace - maxCharWidth) <= Math.abs(secondSpace - maxCharWidth))
							closeValue = firstSpace;
						else if (closeValue == 0)
							closeValue = maxCharWidth;
						else {
							firstSpace = secondSpace;
							secondSpace = value.indexOf(" ", firstSpace);
						}
					} while (closeValue == 0 && secondSpace < maxCharWidth + 6);

					// Keeps the break only if it lies strictly between maxCharWidth-5 and
					// maxCharWidth+6, otherwise it cuts at exactly maxCharWidth. With 45, a first
					// space at index 43 gives value[0..43] + "<p>" + value[43..], while no space
					// before index 51 cuts at index 45.
					if (closeValue == 0 || closeValue <= maxCharWidth - 5
							|| closeValue >= maxCharWidth + 6)
						closeValue = maxCharWidth;

					String s = value.substring(0, closeValue);
					s = s + HTML_BREAK_TAG;
					s = s + value.substring(closeValue);
					s1 = s1 + s;
					return s1;
				} else
					return value;
			} else {
				return s1;
			}
		}
	}

	private TMResource tmResource = null;

	private static final String COPYRIGHT = "Licensed Materials - Property of Tivoli Systems\n"
			+ "5698-BSM\n" + "(C)Copyright by Tivoli Systems, an IBM Company 2001.\n"
			+ "All Rights Reserved.\n" + "US Government Users Restricted Rights - Use, duplication \n"
			+ "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private static final String CLASS_NAME = com.syrerio.tbsm.ui.prop.UITableResourceAttributes.class.getName();
	/**
	 * Holds the rows from the last buildVectorFromResource call; each element is a two-item Vector
	 * of label and display value.
	 */
	private Vector attribute_ = null;

	/**
	 * Table model whose cells can never be edited, so the attribute table is display-only.
	 */
	class AttributeTableModel extends DefaultTableModel {

		public AttributeTableModel(Vector v, Vector e) {
			super(v, e);

		}

		public boolean isCellEditable(int i, int j) {
			return false;
		}

	}

	public UITableResourceAttributes() {
		super();
		initialize();
	}

	/**
	 * Called whenever the part throws an exception.
	 *
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {

		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Initializes the panel.
	 */

	private void initialize() {
		// Names the panel, gives it a BorderLayout so initData can place the scroll pane in the
		// center, and sets its default size; any Throwable is only printed.
		try {
			setName("AttributesTable");
			setLayout(new java.awt.BorderLayout());
			setSize(500, 293);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Header order matches the [label, value] order of each row built in buildVectorFromResource.
	 */
	public Vector getColumnHeaders() {
		Vector analysisColNames = new Vector(2);

		analysisColNames.add(TMServices.getTextBundle().getText("s1217"));
		analysisColNames.add(TMServices.getTextBundle().getText("s1218"));
		return analysisColNames;
	}

	/**
	 * Returns null when the query throws, after passing the exception to the default handler, so
	 * every caller checks for null before iterating.
	 */
	private Collection getCollectionOfDataFromDB(String stmt) {
		Collection dataColl = null;

		try {
			dataColl = TMServices.getServices().getDBAccess().invokeQuery(stmt);
		} catch (Exception e) {
			TMExceptionHandler.getDefaultHandler().handleException(e, "Error in getCollectionOfDataFromDB");
		}

		if (((IGate) Loggers.Trace).isLogging()) {
			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getCollectionOfDataFromDB", "stmt =" + stmt);
		}

		return dataColl;
	}

	public TMResource getTmResource() {
		return tmResource;
	}

	public void setTmResource(TMResource resource) {
		tmResource = resource;
	}

	public UilDefaultSFTableModel getTableModel() {
		return tableModel_;
	}

	public void setTableModel(UilDefaultSFTableModel model) {
		tableModel_ = model;
	}

	/**
	 * Builds the rows in two steps. First it collects the attribute names and labels from obj_attr
	 * for the resource's base classes, kept as parallel vectors, along with an enumeration id for
	 * each attribute that has a range. It then reads the resource's own row from the class view
	 * and pairs each label with its value.
	 */
	private Vector buildVectorFromResource(String[] includedCidList, String[] excludedCidList) {
		final String includedCids = quotedList(includedCidList);
		final String excludedCids = quotedList(excludedCidList);
		final TMResource resource = getTmResource();
		String cid = resource.getCid();
		final int id = resource.getId();
		String dbViewName = null;
		final Vector attrLabels = new Vector();
		final Vector attrNames = new Vector();
		Collection labelsCollection = null; // Retrieve the attributes for this class
		Collection dictionaryEntry = null; // Retrieve the dictionary entry for this resource

		String stmt = null;
		HashMap enumerationFilter = new HashMap();

		// 'MNO2' is always excluded
		String excludedList;
		// MNO2 is added to the excluded class ids, so excludedList is never null: with exclusions
		// A and B it becomes 'A','B','MNO2'.
		if (excludedCids == null) {
			excludedList = "'MNO2'";
		} else {
			excludedList = excludedCids + "," + "'MNO2'";
		}

		stmt = "select * from obj_class where cid" + "=" + "'" + cid + "'";
		dictionaryEntry = getCollectionOfDataFromDB(stmt);

		if (dictionaryEntry != null) {
			for (final Iterator tmap = dictionaryEntry.iterator(); tmap.hasNext();) {
				final TMGenericData model = (TMGenericData) tmap.next();

				// The instance view name is the class's cname plus _V; if several rows match, the
				// last one wins.
				dbViewName = model.getValue("cname").toString() + "_V";
			}
		}

		//First step - Access the obj_attr table and get the label for this attribute

		String selectStatement = "select distinct base_cid from isa_chain where base_cid <> 'MNO2' and base_cid <> 'BASE' and cid = '"
				+ cid + "' ";
		// Limits the base classes to those no more generations away than MNO2, leaving out MNO2
		// and BASE themselves; the same text is reused below as a subquery.
		selectStatement += "and generation <= " + "  (select generation from isa_chain where cid='" + cid
				+ "' and base_cid = 'MNO2')";

		labelsCollection = getCollectionOfDataFromDB(selectStatement);

		if (labelsCollection != null) {
			StringBuffer buf = new StringBuffer("SELECT distinct name, label, aid, cid FROM obj_attr where cid IN ("
					+ selectStatement + ")");
			if (includedCids != null) {
				buf.append(" and cid in (" + includedCids + ")");
			}

			if (excludedList != null) {
				buf.append(" and cid not in (" + excludedList + ")");
			}

			stmt = buf.toString();
			System.out.println("UITableResourceAttributes.buildVectorFromResource(" + includedCids + "," + excludedCids
					+ "):  " + buf);

			labelsCollection = getCollectionOfDataFromDB(stmt);
			//Loop through the collection and use the data to build the string.
			if (labelsCollection != null)
			for (final Iterator tmap = labelsCollection.iterator(); tmap.hasNext();) {
				final TMGenericData model = (TMGenericData) tmap.next();

				final Object attrName = model.getValue("name");
				attrNames.add(attrName);
				final Object attrLabel = model.getValue("label");
				try {
					final Object aid = model.getValue("aid");
					final Object cidVal = model.getValue("cid");
					// An attribute with a row in obj_attr_range is treated as enumerated; its eid
					// is recorded by attribute name, and any failure leaves it as a plain
					// attribute.
					stmt = "select eid from obj_attr_range WHERE cid = '" + cidVal + "' AND aid = '" + aid + "'";
					final Collection rangeData = getCollectionOfDataFromDB(stmt);
					if (rangeData != null && !rangeData.isEmpty()) {
						for (final Iterator rangeDataRow = rangeData.iterator(); rangeDataRow.hasNext();) {
							final Integer eid = (Integer) ((TMGenericData) rangeDataRow.next()).getValue("eid");
							if (eid != null) {
								// This attr is an enumerated type - map it to the eid
								enumerationFilter.put(attrName, eid);
							}
						}
					}

				} catch (Exception e) {
					// we can move on at this point
				}

				// An attribute without a label shows its name, so the label and name vectors stay
				// the same length and aligned by index.
				if (attrLabel != null) {
					attrLabels.add(attrLabel);
				} else {
					attrLabels.add(attrName);
				}
			}
		}

		//Second step - Access the instance table and get all the attributes.  dbViewName
		//contains the instance table name we're looking for.
		stmt = "select * from " + dbViewName + " where id=" + id;
		labelsCollection = getCollectionOfDataFromDB(stmt);

		if (labelsCollection != null) {
			final Iterator tmapIter = labelsCollection.iterator();
			// attribute_ is replaced only when the instance query returns a collection; otherwise
			// the previous rows, or null, are returned.
			attribute_ = new Vector();

			while (tmapIter.hasNext()) {
				final TMGenericData model = (TMGenericData) tmapIter.next();

				for (int i = 0; i < attrLabels.size(); i++) {
					final Vector singleAttr = new Vector(1);
					String strValue = null;
					String attrLabel = attrLabels.get(i).toString().trim();
					final String attrName = attrNames.get(i).toString().trim();

					// Columns in the instance view carry a leading underscore, so attribute status
					// is read from column _status.
					Object value = model.getValue(new StringBuffer().append('_').append(attrName).toString());

					if (value == null) {
						// Missing values are shown as the literal text <null>.
						strValue = "<null>";
					} else {
						if (enumerationFilter.containsKey(attrName)) {
							//Map the enum value
							final Integer eid = (Integer) enumerationFilter.get(attrName);
							try {
								final TMEnumeration enumeration = TMEnumeration.getEnumeration(eid.intValue());
								// The stored integer is replaced by its enumeration label; if the
								// lookup or cast fails, the raw value is shown instead.
								strValue = enumeration.getLabel((Integer) value);
							} catch (Exception e) {
								strValue = value.toString();
							}
						} else {
							strValue = value.toString();
						}
					}
					singleAttr.add(attrLabel);
					singleAttr.add(strValue);
					attribute_.add(singleAttr);
				}
			}
		}

		if (((IGate) Loggers.Trace).isLogging()) {
			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "buildVectorFromResource", "cid =" + cid);
		}
		return attribute_;
	}

	/**
	 * The class ids as an SQL list ('A','B'), or null when there are none.
	 */
	private static String quotedList(String[] cids) {
		// Turns {"A","B"} into 'A','B' for use in an SQL IN clause; null or empty input gives
		// null, so no filter is added.
		if (cids == null || cids.length == 0) {
			return null;
		}
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < cids.length; i++) {
			buf.append(i == 0 ? "'" : ",'").append(cids[i]).append("'");
		}
		return buf.toString();
	}

	/**
	 * Initialize the data on the table.
	 *
	 *@param TMResource for which to display data
	 */
	public void initData(final TMResource resource, final UINotebookResource.PageParms pageInfo) {
		final Vector vdata = new Vector();
		UilSFTable auilSFTable = null;

		setTmResource(resource);

			Vector attrData = null;
			// Without a resource no query runs, pageInfo is not used, and the model is built from
			// a null data vector, which DefaultTableModel treats as no rows.
			if (resource != null) {
				attrData = buildVectorFromResource(pageInfo.getIncludedCIDS(), pageInfo.getExcludedCIDS());
			}
			final DefaultTableModel autm = new UITableResourceAttributes.AttributeTableModel(attrData,
					getColumnHeaders());

			final UilDefaultSFTableModel tableModel = new UilDefaultSFTableModel(autm);
			auilSFTable = new UilSFTable(tableModel, TMServices.getServices().getIntlPreferences());
			setTableModel(tableModel);
			// Sorting on column 0 orders the rows by attribute label.
			auilSFTable.sortByColumn(0);
			// set the table widget rendering properties
			auilSFTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
			auilSFTable.sizeColumnsToFit(0);

			// Set the renderer for the value column
			final TableColumn tc1 = auilSFTable.getColumnModel().getColumn(1);

			// Only the value column gets the tooltip renderer; the label column keeps the table's
			// default renderer.
			tc1.setCellRenderer(new CellRenderer());

		// Add the scrolling table pane
		add(new JScrollPane(auilSFTable), "Center");
	}

}
