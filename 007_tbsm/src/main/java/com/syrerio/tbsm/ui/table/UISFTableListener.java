/*
 * Callbacks a table uses to pass on a double-clicked resource, ask for a popup menu for a
 * selection and mouse event, and check whether a refresh is running.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMResource;

import java.awt.event.MouseEvent;
import java.util.List;

public abstract interface UISFTableListener {
   public abstract void doubleClickAction(TMResource resource);

   public abstract boolean isRefreshInProgress();

   public abstract void showPopupMenu(List selection, MouseEvent event);
}
