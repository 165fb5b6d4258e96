/*
 * Implemented by filters that can give their value as an SQL string.
 */
package com.syrerio.tbsm.ui.table;

public abstract interface UISQLFilter {
   public abstract String getSQLValue();
}
