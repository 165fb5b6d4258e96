/*
 * Declares what a view must provide for its state to be saved and restored through
 * TMViewProperties. It also covers showing and closing the view, per-property change listeners
 * such as the status-text property, work-area manager access and debug-mode refresh.
 */
package com.syrerio.tbsm.ui.view;

import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.IPsWorkAreaManager;

import java.beans.PropertyChangeListener;

public interface UIRestorableView extends IPsUIContext
{
  public static final String PROPERTY_STATUSTEXT="statusText";

  public void setViewProperties(TMViewProperties viewProps);
  public TMViewProperties getViewProperties();
  public void updateViewProperties();
  public void show();
  public void close();
  public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener);
  public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener);
  public IPsWorkAreaManager getWorkAreaManager();
  public void updateDebugMode();
}
