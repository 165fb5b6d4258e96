package com.syrerio.tbsm.server.model;

/**
 * View Model subclass used for getting an Automation resource type value-string map
 * for the on-view View.  
 */
public class VMOnViewAutomationResourceTypeMap extends VMGetAutoResTypeMap {
	
	
	/**
	 * UID which identifies serialized version.
	 */
	static final long serialVersionUID = -6134768941084361777L;
	
	/**
	 * Constructs a View Model which retrieves a resource type value-string map.  
	 */
	public VMOnViewAutomationResourceTypeMap() {
		// Only the name changes. Columns, method and parameters come from the VMGetAutoResTypeMap
		// constructor, which runs first.
		setName(VMOnViewAutomationResourceTypeMap.class.getName());
	}
}
