/*
 * A sortable, filterable table for events, with its own status line, font and sort rules. When its
 * model is a UIEventTableModel it registers as that model's listener, so count changes invalidate
 * the table. The status border title is built from the model's totals and the current row and
 * selection counts. A sort on the alert state column is redone with a legacy comparator. At
 * construction the table sets its font size from the text bundle and sorts by the first date/time
 * column.
 */
package com.syrerio.tbsm.ui.event;

import com.syrerio.pfdk.uil.mcsftable.IUilMCSFTableFilter;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTableColumn;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTableStatusBorder;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.table.UIColumnEventAlertStateID;
import com.syrerio.tbsm.ui.table.UIDateTimeSFFilter;
import com.syrerio.tbsm.ui.table.UISFTable;
import com.syrerio.tbsm.ui.table.UISFTableListener;
import com.syrerio.tbsm.ui.table.UITableModel;
import com.syrerio.tbsm.ui.util.UIFontLoader;

import java.awt.Font;
import java.util.Comparator;

import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;

public class UIEventTable extends UISFTable implements UIEventTableModelListener, TMConstants {

  private static final String COPYRIGHT =
                  "\n" +
                  "\nLicensed Materials - Property of Example Vendor" +
                  "\n5724-C51" +
                  "\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved." +
                  "\n" +
                  "\nUS Government Users Restricted Rights - Use, duplication, or" +
                  "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor" +
                  "\n\n";

  /**
   * Only returned by getSortedOrder; nothing in this class assigns it after initialization.
   */
  private boolean sortOrder_ = true;
  /**
   * Prefix of the text bundle key read in initialize, giving "s074FontSize".
   */
  private String FONT_BASE = "s074"; // event table font
  /**
   * Set while sortApplied re-sorts the alert state column, so that a nested call goes straight to
   * the base sort.
   */
  private boolean suppressSortVerification_ = false;

  public UIEventTable(UISFTableListener l, UITableModel tm) {
    super(l, tm);
    if (tm != null && tm instanceof UIEventTableModel) {
      UIEventTableModel emodel = (UIEventTableModel) tm;
      emodel.addEventTableModelListener(this);
    }
    initialize();
  }

  // UIEventTableModelListener: invalidate the table when the counts change
  public void countsChanged() {
    this.invalidate();
  }

  public void filterApplied() {
    super.filterApplied();
  }

  public boolean getSortedOrder() {
    return sortOrder_;
  }

  // Hook method called when the border is painted.
  protected void paintStatusBorder(UilMCSFTableStatusBorder sb) {
    // While a refresh is running the base title is kept. Otherwise text S2502 is filled with five
    // values, and a negative resource or listed total shows as "--". Example: getTotalRows
    // returning -1 shows "--". Any exception, including a model that is not a UIEventTableModel,
    // leaves the title unchanged.
    if (this.getTableListener().isRefreshInProgress()) {
      super.paintStatusBorder(sb);
    }
    else {
      try{
        UIEventTableModel model = (UIEventTableModel) getTableModel() ;

        int rn = model.getTotalRowsResource();
        int rl = model.getTotalRows();
        int rf = getRowCount();
        int dn = model.getDupes();

        String rnResource = (rn<0) ? "--" : String.valueOf(rn);
        String rlListed = (rl<0) ? "--" : String.valueOf(rl);
        String rfFiltered = String.valueOf(rf);
        String rsSelected = String.valueOf(getSelectedRowCount());
        String rdDupes = String.valueOf(dn);
        sb.setTitle(TMServices.getTextBundle().getText("S2502", rnResource, rlListed, rfFiltered, rsSelected, rdDupes));

      }
      catch (Exception e) {
      }
    }
  }  

  public void setFilterForColumn(IUilMCSFTableFilter tf, int colId) {
    super.setFilterForColumn(tf, colId);
  }

  // An alert state column is re-sorted with the legacy comparator. While the column's
  // comparator is temporarily swapped, the flag keeps us from reentering.
  public void sortApplied() {

    boolean callit = true;

    if (!suppressSortVerification_) {
      // Only the last sorted column is checked. Its comparator is swapped for the legacy one, the
      // sort is re-added with the same direction, and the original comparator is restored so later
      // sorts use it. callit then stays false, so super.sortApplied is not called here a second
      // time.
      int[] sortedCols = getSortedColumns();
      if (sortedCols.length > 0) {
        int lastCol = sortedCols[sortedCols.length - 1];
        UilMCSFTableColumn col = getMCSFTableColumn(lastCol);
        if (col != null && col instanceof UIColumnEventAlertStateID) {
          suppressSortVerification_ = true;
          Comparator originalComparator = col.getComparator();
          col.setComparator( new UIColumnEventAlertStateID.LegacyComparator() );
          addSortedColumn(lastCol, col.isSortedAscending());
          col.setComparator(originalComparator);
          suppressSortVerification_ = false;
          callit = false;
        }
      }
    }
    if (callit)
      super.sortApplied();
  }

  public void tableChanged(TableModelEvent tme) {
    super.tableChanged(tme);
  }

  /**
   * The family and style come from Tree.font and the size from the text bundle. If the size fails
   * to parse, both the font change and the default sort are skipped, because they share the try.
   */
  private void initialize() {
    // choose the font
    try {
      String fontSizeStr = TMServices.getTextBundle().getText(FONT_BASE+"FontSize");
      int fontSize = Integer.parseInt(fontSizeStr);
      Font  currFont = UIManager.getFont("Tree.font");
      setFont(UIFontLoader.getFont(currFont.getName(), currFont.getStyle(), fontSize));
      setSortedColumn(-1, false) ;
    }
    catch (Exception e) {
    }
  }

  // a negative index sorts by the first date/time column
  public void setSortedColumn(int colIdx, boolean ascSort) {
    // Scans the columns for the first one whose filter is a UIDateTimeSFFilter. Example: a date
    // filter on column 2 makes -1 sort column 2. With no such column, the sort is left unchanged.
    if (colIdx < 0) {
      // find datetime....
      int dtIdx = -1;
      for (int i = 0; i < getColumnCount(); i ++) {
        IUilMCSFTableFilter ctf = getFilterForColumn(i);
        if (ctf instanceof UIDateTimeSFFilter) {
          dtIdx = i;
          break;
        }
      }
      if (dtIdx >= 0) {
        super.setSortedColumn(dtIdx, ascSort);
      }
    }
    else {
      super.setSortedColumn(colIdx, ascSort);
    }
  }

}
