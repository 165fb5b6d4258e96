/*
 * Extends the bean change event with an extra value that is kept apart from the old and new values
 * the superclass stores, and can be replaced later through the setter.
 */
package com.syrerio.tbsm.common;

import java.beans.PropertyChangeEvent;

/**
 * A property change event that also carries a previous property value.
 */

public class TMPropertyChangeEvent extends PropertyChangeEvent{
	private Object previousPropertyValue_=null;
	
    /**
     * Takes its arguments in the order old, previous, new, and requires the old value to be a
     * String.
     */
    public TMPropertyChangeEvent(Object source, String propertyName,
			String oldValue, 
			Object previousPropertyvalue,
			Object newValue
			) {
    	super(source, propertyName, oldValue, newValue);
        setPreviousPropertyValue(previousPropertyvalue);
	}
    
    public Object getPreviousPropertyValue() {
		return previousPropertyValue_;
	}

	public void setPreviousPropertyValue(Object PreviousPropertyValue) {
		this.previousPropertyValue_ = PreviousPropertyValue;
	}
 }
