/*
 * Stand-in replacement of com.syrerio.pfdk.uil.util.threadsafe.IUilPageChangeListener (outside
 * code not served).
 */
package com.syrerio.pfdk.uil.util.threadsafe;

import java.util.EventListener;

/**
 * Listener told when a paged component shows another page.
 */
public interface IUilPageChangeListener extends EventListener
{
    void pageChanged(UilPageChangeEvent event);
}
