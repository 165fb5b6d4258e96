/*
 * Window listener that calls cancelFilterWindow on its UIIMSTypeSFFilter whenever the user closes
 * the dialog from its window frame.
 */
package com.syrerio.tbsm.ui.table;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class UIIMSTypeSFFilterWindowListener extends WindowAdapter
{
  private final UIIMSTypeSFFilter filter;
  
  UIIMSTypeSFFilterWindowListener(UIIMSTypeSFFilter f)
  {
    this.filter = f;
  }
  
  public void windowClosing(final WindowEvent wEv)
  {
    filter.cancelFilterWindow();
  }
  
} // END OF CLASS UIIMSTypeSFFilterWindowListener.java
