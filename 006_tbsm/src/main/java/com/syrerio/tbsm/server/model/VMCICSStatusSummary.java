/*
 * Fixed view model for the CICSStatusSummary method, which lists its columns by hand instead of
 * reading them from a result set the way the factory's generic path does. It supports only the
 * details view.
 */
package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;

/**
 * Status summary for CICS
 * 
 */
class VMCICSStatusSummary extends TMViewModel
{
	static final long serialVersionUID = 3229572596087360098L;

	/**
	 * Creates a new CICSStatusSummaryViewModel instance
	 */
	public VMCICSStatusSummary()
	{
		super(VMCICSStatusSummary.class.getName());

		addColumn(new TMViewColumn("AlertState", 8L));
		addColumn(new TMViewColumn("cid", 2L));
		// With two names, the first is the one code reads; VMEventView.doQuery, for example, looks
		// up "event_datetime" rather than "evt_datetime".
		addColumn(new TMViewColumn("Location", "region", 64L));
		addColumn(new TMViewColumn("DesiredState", 32L));
		addColumn(new TMViewColumn("CurrentState", 16L));
		addColumn(new TMViewColumn("_UnavailableFiles", 512L));
		// 4608 is 4096 + 512, so Change shares the 512 flag of the three file-count columns.
		addColumn(new TMViewColumn("Change", 4608L));
		addColumn(new TMViewColumn("_RegisteredFiles", 512L));
		addColumn(new TMViewColumn("_UnregisteredFiles", 512L));
		addColumn(new TMViewColumn("name", 1L));
		addColumn(new TMViewColumn("id", 1L));

		setMethodName("CICSStatusSummary");
		setViewTypeSupported(VIEWTYPE_DETAILS, true);
		setDefaultParameters(new Object[] { "1=1", new Integer(0) });
		setTitleKey("s708");
	}
}
