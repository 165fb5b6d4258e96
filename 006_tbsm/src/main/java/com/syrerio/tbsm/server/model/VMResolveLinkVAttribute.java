package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMViewColumn;
import com.syrerio.tbsm.common.TMViewModel;

/**
 * View model of the resources linked from a resource (method ResolveLinkVAttribute), by the link
 * type its parameter names: the exception categories of a resource class and their exception
 * types, with their priorities, on the Priority page of the resource properties
 * (UIGroupResourcePriorityExceptionTypes, UITableExceptionTypePriority).
 */
public class VMResolveLinkVAttribute extends TMViewModel
{
	static final long serialVersionUID = 4205717391163544033L;

	public VMResolveLinkVAttribute()
	{
		super(VMResolveLinkVAttribute.class.getName());
		addColumn(new TMViewColumn("name", 1024L));
		addColumn(new TMViewColumn("_PriorityID", "_Priority", 256L));
		addColumn(new TMViewColumn("cid", 6L));
		addColumn(new TMViewColumn("id", 1L));
		addColumn(new TMViewColumn("nchild", 1L));
		// the description that the Priority page's category list shows
		addColumn(new TMViewColumn("_Desc", 1L));
		setMethodName("ResolveLinkVAttribute");
		// UIEmbeddedView and the page set parameter 0 to "ExceptionTypes" or "ExceptionCategories"
		setParameterNames(new String[] {"LinkVAttribute"});
		setDefaultParameters(new Object[] {"ExceptionTypes"});
		setViewTypeSupported(VIEWTYPE_DETAILS, true);
		setTitleKey("s1221");
	}
}
