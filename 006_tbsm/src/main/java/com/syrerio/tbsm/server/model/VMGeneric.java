package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMViewModel;

/**
 * Generic view model for views without a model class of their own. The columns are
 * filled in at run time from the result set of the view's method.
 * 
 */
public class VMGeneric extends TMViewModel
{
	private static final String CLASS_NAME = VMGeneric.class.getName();
	static final long serialVersionUID = -4646994328473724765L;

	/**
	 * Creates a new VMGeneric instance
	 */
	public VMGeneric(String name)
	{
		super(name);
		// The last ".VM" counts, e.g. "a.b.VMFoo" gives the method name "Foo"; with no ".VM" no
		// method name is set here.
		int ind = name.lastIndexOf(".VM");
		if (ind >= 0)
		{
			setMethodName(name.substring(ind+3));	// skip past ".VM"
		}
		// Every generic view defaults to and supports view type 2.
		setDefaultViewType(2);
		setViewTypeSupported(VIEWTYPE_DETAILS, true);
		setTitleKey("s721");
	}
}
