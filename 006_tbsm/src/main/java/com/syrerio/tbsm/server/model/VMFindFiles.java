/*
 * Fixed view model for the FindFiles method, listing file rows with location, dataset, status and
 * registration columns. Its default view type is 2, and it supports the details view.
 */
package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;

/**
 * Find files
 * 
 */
public class VMFindFiles extends TMViewModel
{
	private static final String CLASS_NAME = VMFindFiles.class.getName();
	static final long serialVersionUID = 5693885523649846741L;

	/**
	 * Creates a new FindFilesViewModel instance
	 */
	public VMFindFiles()
	{
		super(CLASS_NAME);

		addColumn(new TMViewColumn("id", 1L));
		addColumn(new TMViewColumn("cid", 1L));
		addColumn(new TMViewColumn("Location", "DDName", 64L));
		addColumn(new TMViewColumn("_Dataset", "Dataset", 1024L));
		addColumn(new TMViewColumn("Status"));
		addColumn(new TMViewColumn("_LastUpdateTime", "LastUpdateTime"));	
		addColumn(new TMViewColumn("_PriorityID", 256L));
		// 8589934592 is 2^33, too large for an int, so the L suffix is needed.
		addColumn(new TMViewColumn("RegistrationStatus", 8589934592L));
		addColumn(new TMViewColumn("name", 1L));
		addColumn(new TMViewColumn("_Stale", "Stale", 1L));
		addColumn(new TMViewColumn("_Path", "Path", 1L));

		setMethodName("FindFiles");
		setDefaultViewType(2);
		setViewTypeSupported(VIEWTYPE_DETAILS, true);
		// Two default parameters: null, then the integer 1024.
		setDefaultParameters(new Object[] { null, new Integer(1024) });
		setTitleKey("s709");	
	}
}
