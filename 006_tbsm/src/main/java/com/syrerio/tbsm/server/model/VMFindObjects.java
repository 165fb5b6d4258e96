/*
 * Fixed view model for the FindObjects method, with columns cid, id and FullPath, default view
 * type 2 and the details view.
 */
package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;

/**
 * Find business objects
 * 
 */
public class VMFindObjects extends TMViewModel
{
	private static final String CLASS_NAME = VMFindObjects.class.getName();
	static final long serialVersionUID = 7667375215214462873L;

	/**
	 * Creates a new FindObjectsViewModel instance
	 */
	public VMFindObjects()
	{
		super(CLASS_NAME);
		
		addColumn(new TMViewColumn("cid", 2L));
		addColumn(new TMViewColumn("id", 1L));
		addColumn(new TMViewColumn("FullPath"));

		setMethodName("FindObjects");
		setDefaultViewType(2);
		setViewTypeSupported(VIEWTYPE_DETAILS, true);

		// Six parameter slots; the first is "LOB" and the other five are null.
		setDefaultParameters(new Object[] { "LOB", null, null, null, null, null });
	}
}
