/*
 * Defines a batch schedule column that changes only presentation and filtering: the constructor
 * attaches a schedule cell renderer bound to the view container and a string filter, and leaves
 * value extraction, column class and sorting to UIViewColumn.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.view.UIViewContainer;

public class UIColumnBatchSchedule extends UIViewColumn implements TMConstants, MessageConstants {
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n"
      + "(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\n"
      + "US Government Users Restricted Rights - Use, duplication, or\n"
      + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

  public UIColumnBatchSchedule(TMViewColumn column, UIViewContainer uiViewContainer) {
    super(column);

    setCellRenderer(new UIBatchScheduleCellRenderer(uiViewContainer));
    setFilter(new UIStringFilter());
  }
}
