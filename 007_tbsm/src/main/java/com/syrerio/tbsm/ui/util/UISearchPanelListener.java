/*
 * Declares a single callback method that receives an updated text string.
 */
package com.syrerio.tbsm.ui.util;

public interface UISearchPanelListener
{
  void textUpdate(String updateString);
}
