package com.syrerio.tbsm.ui.util;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.pfdk.uil.util.UilLabelledComponent;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.GridBagLayout;
import java.util.BitSet;

/**
 * Panel with a combo box for choosing the alert state filter.
 */
public class UIAlertStateFilterPanel extends javax.swing.JPanel implements TMConstants, MessageConstants,
  java.awt.event.ActionListener
{
  private static final String COPYRIGHT = 
  "\n\nLicensed Materials - Property of Example Ltd\n5724-C51\n(C) Copyright by Example Ltd. 2001, 2003." +
  "  All rights reserved.\n\nUS Government Users Restricted " +
  "Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Ltd." +
  "\n\n";  
  //--------------------------------------------
  // INSTANCE VARIABLES
  //--------------------------------------------
  private static final String CLASS_NAME = UIAlertStateFilterPanel.class.getName();
  
  //--------------------------------------------
  //  CONSTRUCTORS
  //--------------------------------------------
  /**
   * Construct a new panel
   */
  public UIAlertStateFilterPanel(UIAlertStateFilter filter, UIAlertStateFilterListener listener)
  {
    super();
    filter_ = filter;
    filterListener_ = listener;
    initialize();
  }

  /**
   * Construct a new panel
   */
  public UIAlertStateFilterPanel()
  {
    super();
    // Leaves filter_ null. setFilter must be called before the combo box fires an action, or
    // actionPerformed throws NullPointerException.
    initialize();
  }

  UIAlertStateFilterListener filterListener_ = null;
  UIAlertStateFilter filter_ = null;
  UIAlertComboBox comboBox_ = null;
  
  /**
   * Layout the component
   */
  protected void initialize()
  {
    // create the manager class
    setLayout(new GridBagLayout());
    UilGridBagHelper helper = new UilGridBagHelper(this);
    comboBox_ = new UIAlertComboBox();
    comboBox_.setRenderAsMinimumSelection(false);
    // The listener is registered before setFilter. Selecting the state in setFilter therefore
    // fires actionPerformed, which rebuilds filter_ from the combo box and notifies the listener
    // during construction.
    comboBox_.addActionListener(this);
    if (filter_ != null)
    {
      setFilter(filter_);
    }
    helper.addItem(new UilLabelledComponent(TMServices.getTextBundle().getText("s326"), comboBox_));
    helper.nextRow();
    helper.addItem(new UIGuiGridSpacer());
    helper.nextRow();
  }

  /**
   * This class is bound as the action listener for the combo box, change the filter mask in the alert state filter.
   */
  public void actionPerformed(java.awt.event.ActionEvent e)
  {
    if (e.getSource() instanceof UIAlertComboBox)
    {
      int state = comboBox_.getAlertState();
      // the filter here is the combo box state upwards to state 3
      filter_.clearAll();
      // The filter becomes every state from the chosen one up to 3. For example, combo state 2
      // gives {2, 3}.
      for (int i = state; i <= 3; i++)
      {
        BitSet mask = UIAlertStateFilter.getFilterMask(i);
        UIAlertStateFilter f = new UIAlertStateFilter(mask);
        filter_.or(f);
      }
    }
    // The listener is notified for any action source, including when the filter has not changed.
    if (filterListener_ != null)
    {
      filterListener_.alertStateFilterUpdate(filter_);
    }
  }

  /**
   * Set the current alert filter bit pattern for the GUI combo box. Starts at filter's min set state.
   * 
   * @param filter
   *            UIAlertStateFilter
   */
  public void setFilter(UIAlertStateFilter filter)
  {
    filter_ = filter;
    // Selects the combo entry for the filter's lowest set state. An empty filter has min 0, which
    // clears the selection.
    comboBox_.setAlertState(filter_.getMin());
  }

  /**
   * Return the filter of this component.
   * 
   * @return UIAlertStateFilter the filter
   */
  public UIAlertStateFilter getFilter()
  {
    return filter_;
  }

  public String getRenderedState()
  {
    return comboBox_.getRenderedState();
  }

} // end UIAlertStateFilterPanel
