/*
 * Key listener for a UIEventTypeFilter's dialog: releasing Escape calls the filter's
 * cancelFilterWindow, and every other key release falls through to the default case and is
 * ignored.
 */
package com.syrerio.tbsm.ui.table;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class UIEventTypeFilterKeyListener extends KeyAdapter
{
  private final UIEventTypeFilter filter;
  
  UIEventTypeFilterKeyListener(UIEventTypeFilter f)
  {
    this.filter = f;
  }
  
  public void keyReleased(final KeyEvent kEv)
  {
    int kCode = kEv.getKeyCode();
    switch(kCode)
    {
       case KeyEvent.VK_ESCAPE:
            filter.cancelFilterWindow();
            break;
      
       default: 
            break;
    }
  }
  
} // End class UIEventTypeFilterKeyListener.java
