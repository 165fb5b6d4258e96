/*
 * Stand-in replacement of
 * com.syrerio.pfdk.uil.util.threadsafe.IUilPropertyChangeListenerOnAWTThread (outside code not
 * served).
 */
package com.syrerio.pfdk.uil.util.threadsafe;

import java.beans.PropertyChangeListener;

/**
 * A property change listener that gets its events on the AWT event thread, whatever thread the
 * change was made on (see UilSafePropertyChangeSupportForAWT).
 */
public interface IUilPropertyChangeListenerOnAWTThread extends PropertyChangeListener
{
}
