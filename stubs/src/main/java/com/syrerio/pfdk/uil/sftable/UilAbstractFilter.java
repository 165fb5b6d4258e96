/*
 * Stand-in replacement of com.syrerio.pfdk.uil.sftable.UilAbstractFilter (outside code not
 * served); only the members the console calls.
 */
package com.syrerio.pfdk.uil.sftable;

import java.awt.Frame;
import java.io.Serializable;

/**
 * Base of the column filters: keeps the active and dirty flags. Filters are cloned and serialized
 * when a table's state is saved.
 */
public abstract class UilAbstractFilter implements IUilFilter, Cloneable, Serializable
{
    private static final long serialVersionUID = 1L;

    private boolean active_ = false;
    private boolean dirty_ = false;

    protected UilAbstractFilter()
    {
    }

    /**
     * Lets the user edit the filter of the given column of a UilSFTable. Returns true when the
     * filter was changed.
     */
    public abstract boolean editFilter(int column, Frame parent, UilSFTable table);

    public boolean isActive()
    {
        return active_;
    }

    public void setActive(boolean active)
    {
        active_ = active;
    }

    public boolean isDirty()
    {
        return dirty_;
    }

    public void setDirty(boolean dirty)
    {
        dirty_ = dirty;
    }

    public boolean isFilterSet()
    {
        return getObjectValue() != null;
    }

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new InternalError(e.toString());
        }
    }
}
