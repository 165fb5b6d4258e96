/*
 * Declares an empty package-private class in the table UI package, with no fields, methods or
 * behavior.
 */
package com.syrerio.tbsm.ui.table;

class UITableState$1 {}
