package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;

/**
 * View model of the events a note holds (method GetNoteEvents of the note's resource), as the note
 * editor lists them; its one parameter is the note's id.
 */
public class VMGetNoteEvents extends TMViewModel {

	static final long serialVersionUID = 1L;

	public VMGetNoteEvents() {
		super(VMGetNoteEvents.class.getName());
		addColumn(new TMViewColumn("cid", 2L));
		addColumn(new TMViewColumn("id", 1L));
		addColumn(new TMViewColumn("name"));
		addColumn(new TMViewColumn("description"));
		addColumn(new TMViewColumn("resource"));
		addColumn(new TMViewColumn("owner"));
		setMethodName("GetNoteEvents");
		setViewTypeSupported(VIEWTYPE_DETAILS, true);
		setDefaultParameters(new Object[] {""});
	}
}
