package com.syrerio.tbsm.ui.external;

/**
 * Returns the wider IUIActionInfo rather than IPsUIActionInfo, so callers also get the checkbox,
 * visibility and submenu attributes.
 */
public interface  IPsUIActionItem
{

static final String COPYRIGHT =
  "\n\nLicensed Materials - Property of IBM\n" +
  "5724-C51\n" +
  "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
  "US Government Users Restricted Rights - Use, duplication, or\n" +
  "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

  //
  // Method Summary
  //
  
  /**
   * Get the action info associated with this item
   */
  public IUIActionInfo getUIActionInfo();
}
