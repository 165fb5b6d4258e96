/*
 * Stand-in replacement of com.syrerio.pfdk.uil.util.threadsafe.IUilPropertyChangeSupport (outside
 * code not served); only the members the console calls.
 */
package com.syrerio.pfdk.uil.util.threadsafe;

/**
 * Keeps the listeners of a property change source and sends them its events.
 */
public interface IUilPropertyChangeSupport extends IUilSimplePropertyChangeSource
{
    void firePropertyChange(String propertyName, Object oldValue, Object newValue);

    void firePropertyChange(String propertyName, boolean oldValue, boolean newValue);
}
