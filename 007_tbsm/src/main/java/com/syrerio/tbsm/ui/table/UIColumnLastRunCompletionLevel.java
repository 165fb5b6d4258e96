/*
 * Defines a completion-level column with two setups, chosen by which constructor is called. With
 * only the column model it is a plain string column sized to its widest cell. With a view
 * container it becomes an integer column drawn by a completion renderer and filtered as strings.
 * In both cases the value is read by inherited UIViewColumn code.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.view.UIViewContainer;

public class UIColumnLastRunCompletionLevel extends UIViewColumn 
                                               implements MessageConstants, TMConstants  {
  //====================
  // COPYRIGHTS
  //====================

  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor Inc.\n5724-C51\n(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

  //====================
  // INSTANCE VARIABLES
  //====================

  private final int DEFAULT_WIDTH    = 25;

  //====================
  // CONSTRUCTORS
  //====================

  public UIColumnLastRunCompletionLevel(TMViewColumn c) {
    super(c);
    setColumnClass(TMViewColumn.STRING_CLASS);
    setShowWidestCell(true);
  }
  
  /**
   * This form sets no widest-cell sizing, unlike the one-argument constructor.
   */
  public UIColumnLastRunCompletionLevel(TMViewColumn c, UIViewContainer vc) {
    super(c);
    setColumnClass(TMViewColumn.INTEGER_CLASS);
    setCellRenderer(new UITaskCompletionCellRenderer(vc));
    setFilter(new UIStringFilter());
  }
}
