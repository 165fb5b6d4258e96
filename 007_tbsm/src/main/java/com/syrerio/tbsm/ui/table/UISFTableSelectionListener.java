/*
 * Callback that receives the list of selected items after a selection change.
 */
package com.syrerio.tbsm.ui.table;

import java.util.List;

public abstract interface UISFTableSelectionListener {
   public abstract void selectionChanged(List selection);
}
