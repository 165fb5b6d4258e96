/*
 * Treats closing the filter dialog from its window frame as a cancel, so editFilter returns false
 * and keeps the existing status.
 */
package com.syrerio.tbsm.ui.table;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class UIFileRegistrationSFFilterWindowListener extends WindowAdapter
{
  private final UIFileRegistrationSFFilter filter;
  
  UIFileRegistrationSFFilterWindowListener(UIFileRegistrationSFFilter f)
  {
    this.filter = f;
  }
  
  public void windowClosing(final WindowEvent wEv)
  {
    filter.cancelFilterWindow();
  }
  
} /* END OF CLASS UIFileRegistrationSFFilterWindowListener.java */
