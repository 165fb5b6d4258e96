/*
 * Fixed view model for the CICSTranSummary method: key columns, the underscore-named state columns
 * and five per-state transaction counts. It is limited to the details view.
 */
package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;

/**
 * Status summaries for CICS transactions
 * 
 */
class VMCICSTranSummary extends TMViewModel
{
	static final long serialVersionUID = -6671711902320902743L;

	/**
	 * Creates a new CICSTranSummary instance
	 */
	public VMCICSTranSummary()
	{
		super(VMCICSTranSummary.class.getName());
		
		addColumn(new TMViewColumn("cid", 1L));
		addColumn(new TMViewColumn("id", 1L));
		addColumn(new TMViewColumn("name", 1024L));
		
		// Flags 16, 32, 8 and 256 equal the ones ColumnInfoExtractor gives the columns
		// _CurrentStateID, _DesiredStateID, _AlertStateID and _PriorityID.
		addColumn(new TMViewColumn("_CurrentStateID", "CurrentStateID", 16L)); 
		addColumn(new TMViewColumn("_DesiredStateID", "DesiredStateID", 32L));
		addColumn(new TMViewColumn("_AlertStateID", "AlertStateID", 8L));
		addColumn(new TMViewColumn("_PriorityID", "PriorityID", 256L));
		addColumn(new TMViewColumn("_HasOwnershipNote", "HasOwnershipNote", 1024L));
		
		// The count columns are made with no flag value at all.
		addColumn(new TMViewColumn("NumEnabled"));
		addColumn(new TMViewColumn("NumDisabled"));
		addColumn(new TMViewColumn("NumAbended"));
		addColumn(new TMViewColumn("NumUnknown"));
		addColumn(new TMViewColumn("NumTrans"));

		setMethodName("CICSTranSummary");
		setViewTypeSupported(VIEWTYPE_DETAILS, true);
		// Eight parameter slots; only the sixth has a value, the integer 0.
		setDefaultParameters(new Object[] { null, null, null, null, null, new Integer(0), null, null });
	}
}
