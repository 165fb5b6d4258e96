/*
 * Gathers the hyper view's filter controls into one panel and forwards each control's changes to
 * the owning hyper view. The constructor stores the view and column count, then initialize builds
 * the alert-state, priority, ownership, node-spacing and search panels, passing this panel as each
 * one's listener. Each listener callback turns into a single filter or spacing call on the hyper
 * view. getFilterSummary combines the rendered state of three of the panels. close drops every
 * reference, so it must be the last call made on the panel.
 */
package com.syrerio.tbsm.ui.view;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMFeature;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIAlertStateFilter;
import com.syrerio.tbsm.ui.util.UIAlertStateFilterListener;
import com.syrerio.tbsm.ui.util.UIAlertStateFilterPanel;
import com.syrerio.tbsm.ui.util.UIEventOwnershipFilter;
import com.syrerio.tbsm.ui.util.UIEventOwnershipFilterListener;
import com.syrerio.tbsm.ui.util.UIEventOwnershipFilterPanel;
import com.syrerio.tbsm.ui.util.UINodeSpacingListener;
import com.syrerio.tbsm.ui.util.UINodeSpacingPanel;
import com.syrerio.tbsm.ui.util.UIPriorityFilter;
import com.syrerio.tbsm.ui.util.UIPriorityFilterListener;
import com.syrerio.tbsm.ui.util.UIPriorityFilterPanel;
import com.syrerio.tbsm.ui.util.UIReversibleGridLayout;
import com.syrerio.tbsm.ui.util.UISearchPanel;
import com.syrerio.tbsm.ui.util.UISearchPanelListener;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * The UIHyperViewFilterPanel is basically a composite of the various
 * panels that are associated with or used specifically for filtering
 * of the HyperView.
 */
public class UIHyperViewFilterPanel extends JPanel
  implements TMConstants, MessageConstants, UISearchPanelListener,
		UIAlertStateFilterListener, UIPriorityFilterListener, UIEventOwnershipFilterListener,
		UINodeSpacingListener {

  private static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of Acme Systems\n" +
    "5724-C51\n" +
    "(C) Copyright by Acme Systems 2001, 2003.  All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";

  /**
   * Owning view that every listener callback forwards to; it is null after close.
   */
  UIHyperView hyperView_ = null;
  UIAlertStateFilterPanel alertStatesPanel_ = null;
  UIPriorityFilterPanel prioritiesPanel_ = null;
  UISearchPanel searchPanel_ = null;
  UINodeSpacingPanel nodeSpacingPanel_ = null;
  UIEventOwnershipFilterPanel ownershipPanel_ = null;
  /**
   * Default of 5 matches the five panels added when the ownership filter is shown, but the
   * constructor always overwrites it with the caller's value.
   */
  private int columns_ = MAX_COMPONENTS;
  public static int MAX_COMPONENTS = 5;
  
  public UIHyperViewFilterPanel(UIHyperView hyperView,
  							UIAlertStateFilter alertStateFilter, UIPriorityFilter priorityFilter, UIEventOwnershipFilter ownershipFilter,
  							double nodeSpacing, String searchText, int cols) {
  	super();

	hyperView_ = hyperView;
	// The column count must be stored before initialize runs, because the layout is built from it.
	columns_ = cols;
    initialize(alertStateFilter, priorityFilter, ownershipFilter, nodeSpacing, searchText);
  }


  // construct the filter panel
  protected void initialize(UIAlertStateFilter alertStateFilter, UIPriorityFilter priorityFilter,
  							UIEventOwnershipFilter ownershipFilter, double nodeSpacing,
  							String searchText)
   {

    // create the panels
    alertStatesPanel_ = new UIAlertStateFilterPanel(alertStateFilter, this);
    // All four filter panels get this object as their listener, which is how user edits reach the
    // *Update callbacks below.
    prioritiesPanel_ = new UIPriorityFilterPanel(priorityFilter, this);
    // The ownership panel is created even when the feature is off and it is never added, so
    // getFilterSummary can still read its rendered state.
    ownershipPanel_ = new UIEventOwnershipFilterPanel(ownershipFilter, this);
    nodeSpacingPanel_ = new UINodeSpacingPanel(nodeSpacing, this);
	searchPanel_ = new UISearchPanel(searchText, this);

    // set the layout, boundaries and add the components to the panel
    if (TMFeature.isEventOwnershipFilterInHyperViewEnabled() )
	    setLayout(new UIReversibleGridLayout(0, columns_, 10, 5));
    else
  	    setLayout(new UIReversibleGridLayout(0, 4, 10, 5));
    // Adds a 3-pixel margin at the top and bottom and a 10-pixel margin on the left and right.
    setBorder(new EmptyBorder(3, 10, 3, 10));

    add(alertStatesPanel_);
    add(prioritiesPanel_);
    // The feature check must match the one that chose the column count: 5 columns when ownership
    // is shown, otherwise a fixed 4.
    if (TMFeature.isEventOwnershipFilterInHyperViewEnabled() )
	    add(ownershipPanel_);
    add(searchPanel_);
    add(nodeSpacingPanel_);
  }

  public void textUpdate(String searchText) {
    // Search text goes to the view unchanged; how an empty string is matched is decided by
    // filterByName.
    hyperView_.filterByName(searchText);
  }

  public void nodeSpacingUpdate(double nodeSpacing) {
  	// Listener path: the spacing control changed, so the view is respaced.
  	hyperView_.setNodeSpacing(nodeSpacing);
  }

  public void setNodeSpacing(double nodeSpacing) {
  	// Opposite direction: sets the control's displayed value, for example when the view's spacing
  	// changes from elsewhere.
  	nodeSpacingPanel_.setNodeSpacing(nodeSpacing);
  }


  public void alertStateFilterUpdate(UIAlertStateFilter alertStateFilter) {
    hyperView_.filterByAlertState(alertStateFilter);
  }

  public void priorityFilterUpdate(UIPriorityFilter priorityFilter) {
    hyperView_.filterByPriority(priorityFilter);
  }

  public void eventOwnershipFilterUpdate(UIEventOwnershipFilter ownershipFilter) {
	    hyperView_.filterByOwnership(ownershipFilter);
  }

  /** 
   * Returns filter summary for the HV filter
   */
  public String getFilterSummary() {
    // The message template is filled with the alert-state, priority and ownership summaries, in
    // that order.
    return TMServices.getTextBundle().getText("s8206",
      alertStatesPanel_.getRenderedState(), prioritiesPanel_.getRenderedState(),
      				ownershipPanel_.getRenderedState());
   }

  public void close() {
    // Removes the child panels, then nulls every field; any callback or summary request after this
    // would dereference null.
    removeAll();
	hyperView_ = null;
	alertStatesPanel_ = null;
	prioritiesPanel_ = null;
	ownershipPanel_ = null;
	searchPanel_ = null;
	nodeSpacingPanel_ = null;
  }

}
