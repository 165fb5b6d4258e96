/*
 * Stand-in replacement of com.syrerio.pfdk.uil.util.threadsafe.IUilSimplePropertyChangeSource
 * (outside code not served); only the members the console calls.
 */
package com.syrerio.pfdk.uil.util.threadsafe;

import java.beans.PropertyChangeListener;

/**
 * An object that reports changes of its properties to listeners.
 */
public interface IUilSimplePropertyChangeSource
{
    void addPropertyChangeListener(PropertyChangeListener listener);

    void removePropertyChangeListener(PropertyChangeListener listener);
}
