/*
 * Stand-in replacement of com.syrerio.pfdk.uil.sftable.IUilFilter (outside code not served); only
 * the members the console calls.
 */
package com.syrerio.pfdk.uil.sftable;

/**
 * A filter of a table column: it keeps a value, and while it is active the table shows only the
 * rows whose value in the column the filter matches.
 */
public interface IUilFilter
{
    Object getObjectValue();

    void setObjectValue(Object value);

    boolean isActive();

    void setActive(boolean active);

    /** True when the filter was changed since it was last saved. */
    boolean isDirty();

    void setDirty(boolean dirty);

    /** True when the filter holds a value. */
    boolean isFilterSet();

    boolean matches(Object value);

    /** The text that stands for the filter in the table's filter header. */
    String getStringRepresentation();
}
