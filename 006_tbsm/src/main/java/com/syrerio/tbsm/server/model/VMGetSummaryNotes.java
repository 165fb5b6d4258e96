/*
 * Configures a view model for the GetSummaryNotes method, entirely in its constructor: it
 * registers thirteen columns, marks the details view type as supported, and sets five default
 * parameters and a title key through inherited setters.
 */
package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;

/**
 * View model for getting summary notes for a given resource.
 */
public class VMGetSummaryNotes extends TMViewModel {
	
	/**
	 * A fixed serialization ID; changing it makes previously serialized instances of this class
	 * fail to deserialize.
	 */
	static final long serialVersionUID = -740878599463655184L;

	/**
	 * Constructs a View Model which contains the columns, and parameters defining 
	 * this view.  
	 */
	public VMGetSummaryNotes() {
		// Passes the fully qualified class name as the model's name.
		super(VMGetSummaryNotes.class.getName());
		// The first ten columns give two names each, and three of them also pass 1L; the last
		// three give a single name.
		addColumn(new TMViewColumn("cid", "note_cid", 1L));
		addColumn(new TMViewColumn("id", "note_id", 1L));
		addColumn(new TMViewColumn("ctime", "note_datetime"));
		addColumn(new TMViewColumn("_Type", "note_type"));
		addColumn(new TMViewColumn("_Status", "note_status"));
		addColumn(new TMViewColumn("_UserID", "note_transferedto"));
		addColumn(new TMViewColumn("userid", "note_owner", 1L));
		addColumn(new TMViewColumn("_Subject", "note_subject"));
		addColumn(new TMViewColumn("_DurationMinutes", "note_age"));
		addColumn(new TMViewColumn("_ProblemID", "note_problem_ticket"));
		addColumn(new TMViewColumn("problem_status"));
		addColumn(new TMViewColumn("problem_description"));
		addColumn(new TMViewColumn("problem_assignedto"));
		setMethodName("GetSummaryNotes");
		setViewTypeSupported(VIEWTYPE_DETAILS,true);
		// Five default parameters: a null first, then four empty strings.
		setDefaultParameters(new Object[]{
		    null,
		    "",
		    "",
		    "",
		    "",
		});
		setTitleKey("s710");
	}
}
