/*
 * Builds a Swing panel that shows a file summary and a refresh control in a header row above a
 * scrollable table whose model wraps the given view model. The header and table sit together
 * inside an expandable panel that fills this component. The panel is the table's listener, but it
 * ignores double-clicks and popup requests and always reports that no refresh is in progress. The
 * view model must be stored before the controls are built, because the table model is created from
 * it.
 */
package com.syrerio.tbsm.ui.view;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewModel;
import com.syrerio.tbsm.ui.table.UISFTable;
import com.syrerio.tbsm.ui.table.UISFTableListener;
import com.syrerio.tbsm.ui.table.UITableModel;
import com.syrerio.tbsm.ui.util.UIExpandablePanel;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UIRefreshPanel;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

public class UICICSStatusSummaryPanel extends JPanel
  implements TMConstants, UISFTableListener
{
  // Copyright.
  private static final String COPYRIGHT = "Licensed Materials - Property of Example Systems\n5698-BSM\n(C)Copyright by Example Systems, an Example Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * These stay null until initialize() creates them; the getters return them.
     */
    UIFileSummaryPanel fileSummaryPanel_ = null;
    UIRefreshPanel     refreshPanel_ = null;
    UISFTable          table_ = null;
    TMViewModel        viewModel_ = null;

/**
 * Create the summary panel for the specified view model.
 * 
 */
public UICICSStatusSummaryPanel(TMViewModel vm)
{
  // This must be set before initialize() runs, because the table model is built from
  // getViewModel() and would otherwise get null.
  viewModel_ = vm;

  // Create the GUI controls.
  
  initialize();

}

/**
 * Initialize the controls.
 * 
 */
protected void initialize()
{
  fileSummaryPanel_= new UIFileSummaryPanel();
  refreshPanel_    = new UIRefreshPanel();

  JPanel panel = new JPanel(new GridBagLayout());
  panel.setBorder(new EmptyBorder(10,10,10,10));
  UilGridBagHelper helper = new UilGridBagHelper(panel);
  // With no fill and zero weights, both summary components keep their preferred size. Setting
  // weightx to 1.0 just before the spacer gives the spacer all the extra width, which pushes the
  // two components to the left.
  helper.setDefaultFill(GridBagConstraints.NONE);
  helper.setDefaultWeighty(0.0);
  helper.setDefaultWeightx(0.0);
  helper.addItem(getFileSummaryPanel());
  helper.addItem(getRefreshPanel());
  helper.setDefaultWeightx(1.0);
  helper.addItem(new UIGuiGridSpacer());

  // Passing this panel as the listener routes the table's double-click, popup and refresh queries
  // back to the methods below.
  table_ = new UISFTable(this, new UITableModel(getViewModel()));
  JScrollPane scrollPane = new JScrollPane(table_);
  UIExpandablePanel expandablePanel =
    new UIExpandablePanel(panel, scrollPane);

  setLayout(new BorderLayout());
  // Placing it in CENTER of a BorderLayout lets the header and table fill the whole panel.
  add(expandablePanel, BorderLayout.CENTER);

} // initialize

    /* ---------------------------------------------------------------------- */
    /*  Getters                                                               */
    /* ---------------------------------------------------------------------- */

    private final TMViewModel getViewModel()
    {
        return viewModel_;
    }

    private final UIFileSummaryPanel getFileSummaryPanel()
    {
        return fileSummaryPanel_;
    }

    private final UIRefreshPanel getRefreshPanel() 
    {
        return refreshPanel_;
    }
    
    private final UISFTable getTable()
    {
        return table_;
    }

    /* ---------------------------------------------------------------------- */
    /*  UISFTableListener interface                                           */
    /* ---------------------------------------------------------------------- */

    public void doubleClickAction(TMResource resource)
    {   

      // not implemented
    }

  /**
   * Both the selection and the mouse event are ignored, so no menu appears.
   */
  public void showPopupMenu(java.util.List selection, MouseEvent p)
  {
    // not implemented
  }

  public boolean isRefreshInProgress()
  {
    // the summary is filled once, with no refresh of its own
    return false;
  }
  
}
