package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.common.TMEnumeration;
import com.syrerio.tbsm.common.TMEventPriority;

import java.util.Collection;
import java.util.Vector;

/**
 * Model where a row whose priority reads Eliminate or Ignore shows the first alert state label and
 * cannot edit its alert state.
 */
public class UIResourceTypeTableModelExceptions extends UIResourceTypeTableModel
{
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n" + "(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\n" + "US Government Users Restricted Rights - Use, duplication, or\n" + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor\n\n";

	private static final String CLASS_NAME = UIResourceTypeTableModelExceptions.class.getName();

	private String fIgnorePriority = null;
	private String fEliminatePriority = null;
	/**
	 * Both stay -1 until set. While either is negative or unmatched, values and editability pass
	 * through unchanged.
	 */
	private int fPriorityColumn = -1;
	private int fAlertStateColumn = -1;

public UIResourceTypeTableModelExceptions(Vector v, Collection tr, Vector id, boolean admin, Vector c, Vector cls)
{
	super(v, tr, id, admin, c, cls);
}

public boolean isCellEditable(int row, int column)
{
	// This can only take editability away, never grant it. A null priority cell would throw in
	// toString here.
	boolean editable = super.isCellEditable(row, column);

	// if priority is IGNORE or ELIMINATE, then the alert state is no longer editable
	
	if (editable && column == getAlertStateColumn() && getPriorityColumn() >= 0)
		editable = !isIgnorePriority(getValueAt(row, getPriorityColumn()).toString());		
	
	return editable;
}

public Object getValueAt(int row, int column)
{
	// The priority is read through super.getValueAt, so this override is not re-entered for it. A
	// null priority cell becomes the text "null".
	Object obj = super.getValueAt(row, column);
	
	// If the column is an alert state, there's a priority column specified and the
	// priority is ignored or eliminated, then always return the first alert state label
	
	if (column == getAlertStateColumn() && getPriorityColumn() >= 0 && isIgnorePriority(String.valueOf(super.getValueAt(row, getPriorityColumn()))))
	{
		// Label 0 is the first alert state. The stored cell value is left as it is; only what is
		// shown changes.
		TMEnumeration alertStateEnum = TMEnumeration.getEnumeration("EventAlertState");
		obj = alertStateEnum.getLabel(0);
	}
	return obj;
}
/**
 * returns the column that tracks AlertState
 */
public int getAlertStateColumn()
{	return fAlertStateColumn;
}
/**
 * returns the column that tracks Priority
 */
public int getPriorityColumn()
{	return fPriorityColumn;
}
/**
 * sets the column that tracks AlertState.  If it is set to -1, the alert state is never overridden.
 */
public void setAlertStateColumn(int column)
{	fAlertStateColumn = column;
}
/**
 * sets the column that tracks Priority.  If it is set to -1, the alert state is never overridden.
 */
public void setPriorityColumn(int column)
{	fPriorityColumn = column;
}
/**
 * checks to see if a given priority is "eliminate" or "ignore".
 */
public boolean isIgnorePriority(String priority)
{
	boolean isIgnorePriority = false;
	if (priority != null)
	{
		// the priority labels are cached after the first lookup
		
		if (fEliminatePriority == null || fIgnorePriority == null)
		{
			TMEnumeration priorityEnum = TMEventPriority.getEnumeration();
			fEliminatePriority = priorityEnum.getLabel(priorityEnum.getNameValue("Eliminate"));	// the word "Eliminate" (translated)
			fIgnorePriority = priorityEnum.getLabel(priorityEnum.getNameValue("Ignore"));		// the word "Ignore" (translated)
		}
	
		// The match is exact and case-sensitive against the translated labels. The cell text must
		// equal the displayed label, not the internal name.
		isIgnorePriority = (priority.compareTo(fEliminatePriority) == 0) || (priority.compareTo(fIgnorePriority) == 0);
	}
	return isIgnorePriority;
}
}
