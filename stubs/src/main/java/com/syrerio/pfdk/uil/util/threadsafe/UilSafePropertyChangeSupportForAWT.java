/*
 * Stand-in replacement of com.syrerio.pfdk.uil.util.threadsafe.UilSafePropertyChangeSupportForAWT
 * (outside code not served); only the members the console calls.
 */
package com.syrerio.pfdk.uil.util.threadsafe;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

/**
 * Property change support that may be fired from any thread. A listener that implements
 * IUilPropertyChangeListenerOnAWTThread gets the event on the AWT event thread (at once when the
 * change is made there, else queued with invokeLater); other listeners get it on the firing
 * thread. As with java.beans.PropertyChangeSupport, no event is sent when the old and new values
 * are equal and not null.
 */
public class UilSafePropertyChangeSupportForAWT implements IUilPropertyChangeSupport
{
    private final Object source_;
    private final CopyOnWriteArrayList<PropertyChangeListener> listeners_ = new CopyOnWriteArrayList<PropertyChangeListener>();

    public UilSafePropertyChangeSupportForAWT(Object source)
    {
        if (source == null)
            throw new NullPointerException("source");
        source_ = source;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        if (listener != null)
            listeners_.add(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        listeners_.remove(listener);
    }

    public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue)
    {
        firePropertyChange(propertyName, Boolean.valueOf(oldValue), Boolean.valueOf(newValue));
    }

    public void firePropertyChange(String propertyName, Object oldValue, Object newValue)
    {
        if (oldValue != null && newValue != null && oldValue.equals(newValue))
            return;
        final PropertyChangeEvent event = new PropertyChangeEvent(source_, propertyName, oldValue, newValue);
        boolean onEventThread = SwingUtilities.isEventDispatchThread();
        for (final PropertyChangeListener listener : listeners_)
        {
            if (listener instanceof IUilPropertyChangeListenerOnAWTThread && !onEventThread)
            {
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        listener.propertyChange(event);
                    }
                });
            }
            else
            {
                listener.propertyChange(event);
            }
        }
    }
}
