/*
 * Configures a package-private view model for the GetTransactions method: its constructor adds
 * eighteen columns, marks the details view type as supported, and sets eleven default parameters
 * and a title key.
 */
package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;

/**
 * View Model used for getting Transaction information.
 */
class VMGetTransactions extends TMViewModel {
	
	/**
	 * UID which identifies serialized version.
	 */
	static final long serialVersionUID = 9022777154293793684L;
	
	/**
	 * Constructs the view model <code>VMGetTransactions</code>.
	 */
	public VMGetTransactions() {
		super(VMGetTransactions.class.getName());
		// Columns here come in three forms: a name with a long value, a name alone, or two names
		// with a long value.
		addColumn(new TMViewColumn("_AlertStateID", 8L));
		addColumn(new TMViewColumn("Location", 64L));
		addColumn(new TMViewColumn("_CurrentStateID", 16L));
		addColumn(new TMViewColumn("_DesiredStateID", 32L));
		addColumn(new TMViewColumn("_LastUpdateTime"));
		addColumn(new TMViewColumn("_Program"));
		addColumn(new TMViewColumn("_TName"));
		addColumn(new TMViewColumn("_TPriority"));
		addColumn(new TMViewColumn("_TClass"));
      	addColumn(new TMViewColumn("_TWASize"));
	    addColumn(new TMViewColumn("_RegStatus"));
		addColumn(new TMViewColumn("_PriorityID", 256L));
		addColumn(new TMViewColumn("_HasOwnershipNote", 128L));
		// Only the two parent columns pass a second name alongside the long value.
		addColumn(new TMViewColumn("_ParentCID", "parent_cid", 1L));
		addColumn(new TMViewColumn("_ParentID", "parent_id", 1L));
		addColumn(new TMViewColumn("cid", 1L));
		addColumn(new TMViewColumn("id", 1L));
		addColumn(new TMViewColumn("name", 1L));
		setMethodName("GetTransactions");
		setViewTypeSupported(VIEWTYPE_DETAILS,true);
		// All eleven default parameters are null.
		setDefaultParameters(new Object[]{
		    null,
		    null,
		    null,
		    null,
		    null,
		    null,
		    null,
		    null,
		    null,
		    null,
		    null,
		});
		setTitleKey("s711");
	}
}
