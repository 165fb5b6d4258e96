package com.syrerio.tbsm.ui.table;

import com.syrerio.pfdk.uil.sftable.UilSimpleBooleanFilter;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewColumnNames;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.view.UIViewContainer;

/**
 * An icon will be displayed by the Batch Job Resource if the job is scheduled.
 */

public class UIColumnBatchJobScheduled extends UIViewColumn implements TMConstants, MessageConstants, TMViewColumnNames {
	private static final String COPYRIGHT = "Licensed Materials - Property of Tivoli Systems\n"
			+ "5698-BSM\n" + "(C)Copyright by Tivoli Systems, " + "an IBM Company 2001.\n" + "All Rights Reserved.\n"
			+ "US Government Users Restricted Rights - " + "Use, duplication \n"
			+ "or disclosure restricted by GSA ADP " + "Schedule Contract with IBM Corp.";

	private final int DEFAULT_WIDTH = 26;

	/**
	 * Constructs a column from the specified TMViewColumn.
	 * 
	 * @param tmCl
	 *            TMViewColumn object which defines the properties of this
	 *            column.
	 */
	public UIColumnBatchJobScheduled(TMViewColumn tmCl, UIViewContainer frame) {
		super(tmCl);
		// The Boolean column class matches the Boolean filter and the check-mark renderer, which
		// unboxes the value.
		setColumnClass(Boolean.class);
		setTableCellRenderer(new UIColumnBatchJobScheduledCellRenderer(frame));
		setFilter(new UilSimpleBooleanFilter());

		setPreferredWidth(DEFAULT_WIDTH);
	}

	/**
	 * This method returns a Boolean which represents whether the Batch Job
	 * Resource is scheduled.
	 * 
	 * @param res
	 *            a TMResource object that contains the data for the view
	 *            column.
	 * 
	 * @return it returns a Boolean object.
	 */

	public Object getValue(TMResource res) {
		// The flag is compared with ==, not tested as a bit mask, so any other value, including
		// one that has bit 1 set, gives false.
		boolean isScheduled = false;

		// a status flag value of 1 marks a scheduled job
		if (res.getAttributes().getInt("_SchedStatusFlags") == 1)
			isScheduled = true;

		// A non-null Boolean is always returned, and the renderer relies on this because it
		// unboxes without a null check.
		return new Boolean(isScheduled);
	}
	// end getValue
}
// end public class UIColumnBatchJobScheduled
