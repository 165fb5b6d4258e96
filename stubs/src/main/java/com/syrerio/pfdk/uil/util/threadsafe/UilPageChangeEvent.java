/*
 * Stand-in replacement of com.syrerio.pfdk.uil.util.threadsafe.UilPageChangeEvent (outside code
 * not served); only the members the console calls.
 */
package com.syrerio.pfdk.uil.util.threadsafe;

import java.util.EventObject;

/**
 * Tells that a paged component now shows another page.
 */
public class UilPageChangeEvent extends EventObject
{
    private final Object newPage_;

    public UilPageChangeEvent(Object source, Object newPage)
    {
        super(source);
        newPage_ = newPage;
    }

    public Object getNewPage()
    {
        return newPage_;
    }
}
