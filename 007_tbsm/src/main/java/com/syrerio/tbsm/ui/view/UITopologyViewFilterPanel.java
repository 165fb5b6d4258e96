/*
 * Builds the filter and search controls shown with a topology view and forwards each change to
 * that view, cast to UICommonView. The four-argument constructor lays out alert-state, priority
 * and search panels in a horizontal row; the two-argument constructor shows only the search panel.
 * Each child panel is given this panel as its listener, so its updates arrive through textUpdate,
 * alertStateFilterUpdate or priorityFilterUpdate. close removes the children and drops all
 * references.
 */
package com.syrerio.tbsm.ui.view;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIAlertStateFilter;
import com.syrerio.tbsm.ui.util.UIAlertStateFilterListener;
import com.syrerio.tbsm.ui.util.UIAlertStateFilterPanel;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UIPriorityFilter;
import com.syrerio.tbsm.ui.util.UIPriorityFilterListener;
import com.syrerio.tbsm.ui.util.UIPriorityFilterPanel;
import com.syrerio.tbsm.ui.util.UISearchPanel;
import com.syrerio.tbsm.ui.util.UISearchPanelListener;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * The controls to manage the filter/search of the topology
 * view
 */ 
public class UITopologyViewFilterPanel 
  extends JPanel
  implements TMConstants, MessageConstants, UISearchPanelListener,
             UIAlertStateFilterListener, UIPriorityFilterListener 
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n" +
  "5724-C51\n" +
  "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n" +
  "\nUS Government Users Restricted Rights - Use, duplication, or\n" +
  "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";


  /**
   * Target of every filter callback; both constructors set it before initialize creates the child
   * panels that will call back.
   */
  UITopologyView topologyView_ = null;


  /** The alert state filters */
  UIAlertStateFilterPanel alertStatesPanel_ = null;

  /** The priority filters */
  UIPriorityFilterPanel prioritiesPanel_ = null;

  /** The search text box */
  UISearchPanel searchPanel_ = null;

 

 
  /**
   * Adds children left to right with 15-pixel struts before, between and after them, giving strut,
   * alert states, strut, priorities, strut, search, strut.
   */
  protected void initialize(UIAlertStateFilter alertFilter, UIPriorityFilter priorityFilter,String searchText) {    

    alertStatesPanel_ = new UIAlertStateFilterPanel(alertFilter, this);    
    prioritiesPanel_ = new UIPriorityFilterPanel(priorityFilter, this);    
    searchPanel_ = new UISearchPanel(searchText,this);

    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));    
  
    // alert states
    add(Box.createHorizontalStrut(15));       
    add(alertStatesPanel_);  
    
    // Priorities
    add(Box.createHorizontalStrut(15));       
    add(prioritiesPanel_);  

    // search    
    add(Box.createHorizontalStrut(15));       
    add(searchPanel_);  
    add(Box.createHorizontalStrut(15));       

  }


  
  /**
   * The cast means the view passed to the constructor must also be a UICommonView at run time, or
   * each callback throws ClassCastException.
   */
  public void textUpdate(String filterText) {    
    ((UICommonView) topologyView_).filterByName(filterText);
  }


  public void alertStateFilterUpdate(UIAlertStateFilter alertFilter) {
    ((UICommonView) topologyView_).filterByAlertState(alertFilter);
  }

  public void priorityFilterUpdate(UIPriorityFilter priorityFilter) {
    ((UICommonView) topologyView_).filterByPriority(priorityFilter);
  }



  /**
   * After this, the filter callbacks have no view to forward to.
   */
  public void close() {
    this.removeAll();

    topologyView_ = null;
    alertStatesPanel_ = null;
    prioritiesPanel_ = null;
    searchPanel_ = null;

  }




  public UITopologyViewFilterPanel(
    UITopologyView theTopologyView_,    
    UIAlertStateFilter alertFilter, 
    UIPriorityFilter priorityFilter,    
    String searchText)
  {
    topologyView_ = theTopologyView_;
    initialize(alertFilter,priorityFilter,searchText);
  }



  /** Search panel only.
    * No Filters
    */ 
  public UITopologyViewFilterPanel( UITopologyView theTopologyView_,  String searchText)
  {    
    topologyView_ = theTopologyView_;
    initialize(searchText);    
  }  

  /**
   * In search-only mode the alert-state and priority panels stay null. The search panel is added
   * with fill NONE so it keeps its preferred size; fill then changes to BOTH so the spacer takes
   * the remaining space and holds the search box at the top left.
   */
  protected void initialize(String searchText) {    

    searchPanel_ = new UISearchPanel(searchText,this);

    
    this.setLayout(new GridBagLayout());
    UilGridBagHelper helper = new UilGridBagHelper(this);
    helper.setDefaultAnchor(GridBagConstraints.NORTHWEST);
    helper.setDefaultFill(GridBagConstraints.NONE);
    helper.setDefaultInsets(new Insets(2, 4, 2, 4));
    
    helper.addItem(searchPanel_);
    helper.setDefaultFill(GridBagConstraints.BOTH);
    // add glue
    helper.addItem(new UIGuiGridSpacer());
        
   
  }

  



}
