/*
 * Fixed view model for the FindChildEvents method. Each row pairs an event with its child and
 * linked objects. Only the method name and the details view type are set here, with no default
 * parameters and no title key.
 */
package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;

/**
 * Find child events
 * 
 */
class VMFindChildEvents extends TMViewModel
{
	static final long serialVersionUID = -7241619292269542762L;

	/**
	 * Creates a new FindChildEventViewModel instance
	 */
	public VMFindChildEvents()
	{
		super(VMFindChildEvents.class.getName());
		
		addColumn(new TMViewColumn("id", 1L));
		// The column is named _AlertStateID and reads from _AlertState. It has flag 8, the same
		// flag ColumnInfoExtractor gives the name _AlertStateID.
		addColumn(new TMViewColumn("_AlertStateID", "_AlertState", 8L));
		addColumn(new TMViewColumn("_PriorityID", "_Priority", 2097152L));
		addColumn(new TMViewColumn("_ChildCID", 4L));
		addColumn(new TMViewColumn("name", 1L));
		addColumn(new TMViewColumn("_ChildID", 1L));
		addColumn(new TMViewColumn("_ChildName"));
		
		addColumn(new TMViewColumn("cid", "_EventCID", 4L));
		addColumn(new TMViewColumn("_EventDetail"));
		addColumn(new TMViewColumn("_EventCount"));
		// The direction, ownership and link columns all carry flag 1, like id.
		addColumn(new TMViewColumn("_Direction", 1L));
		addColumn(new TMViewColumn("_NumOwned", 1L));
		addColumn(new TMViewColumn("_nCHVH", 1L));
		addColumn(new TMViewColumn("_SumDirection", 1L));
		addColumn(new TMViewColumn("_LinkedCID", 1L));
		addColumn(new TMViewColumn("_LinkedID", 1L));

		setMethodName("FindChildEvents");
		setViewTypeSupported(VIEWTYPE_DETAILS, true);
	}
}
