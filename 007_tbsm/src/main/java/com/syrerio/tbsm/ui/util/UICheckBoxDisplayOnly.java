/*
 * Shows a read-only check box look-alike: a label whose icon is a checked or unchecked mark
 * matching a stored flag, with no click handling of its own.
 */
package com.syrerio.tbsm.ui.util;

public class UICheckBoxDisplayOnly
  extends UILabel
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5724-C51\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
  private boolean selected_ = false;
  
  public UICheckBoxDisplayOnly()
  {
    setSelected(false);
  }
  
  public boolean isSelected()
  {
    return this.selected_;
  }
  
  /**
   * The flag is stored first because the icon choice reads it back through isSelected.
   */
  public void setSelected(boolean selected)
  {
    this.selected_ = selected;
    if (isSelected()) {
      setIcon(UIImageLoader.getImageIcon("checkmark_8.gif"));
    } else {
      setIcon(UIImageLoader.getImageIcon("checkmark_off_8.gif"));
    }
  }
}
