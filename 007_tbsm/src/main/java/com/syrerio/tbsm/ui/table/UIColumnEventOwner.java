/*
 * Defines a string-class column that shows an event's owner. getValue reads the attribute named
 * after the view column as a string and passes it through UIUsers.getFormattedUser, so the
 * attribute name follows the column definition rather than being fixed here.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.ui.util.UIUsers;
import com.syrerio.tbsm.ui.view.UIViewContainer;

public class UIColumnEventOwner extends UIViewColumn {
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n"
      + "(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved.\n\n"
      + "US Government Users Restricted Rights - Use, duplication, or\n"
      + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

  /**
   * Constructor for UIColumnEventOwner.
   * 
   * @param column
   * @param uiViewContainer
   */
  public UIColumnEventOwner(final TMViewColumn column, final UIViewContainer uiViewContainer) {
    super(column);

    setColumnClass(TMViewColumn.STRING_CLASS);
  }

  /**
   * Returns the value.
   * 
   * @param resource
   * @return Object
   */
  public Object getValue(final TMResource resource) {
    // The column name is read on every call, so the attribute shown always matches the view
    // column's current name.
    return UIUsers.getFormattedUser(resource.getAttributes().getString(getTMViewColumn().getName()));
  }
}
