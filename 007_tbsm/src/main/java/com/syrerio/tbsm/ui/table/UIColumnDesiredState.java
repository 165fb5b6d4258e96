/*
 * Defines a string-class column that shows, for each resource, the desired-state label held in its
 * attributes. It sets no renderer, filter or comparator of its own, so those stay as UIViewColumn
 * provides them.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.nls.MessageConstants;

/**
 * Proxy for Desired State
 */
public class UIColumnDesiredState extends UIViewColumn implements TMConstants,
    MessageConstants {
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n"
      + "(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\n"
      + "US Government Users Restricted Rights - Use, duplication, or\n"
      + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

  /**
   * Constructor for UIColumnDesiredState.
   */
  public UIColumnDesiredState(TMViewColumn column) {
    super(column);

    setColumnClass(TMViewColumn.STRING_CLASS);
  }

  /**
   * Returns the value.
   * 
   * @param resource
   * @return Object
   */
  public Object getValue(TMResource resource) {
    // The cell is the label text itself, matching the STRING_CLASS declared in the constructor.
    return resource.getAttributes().getDesiredStateLabel();
  }
}
