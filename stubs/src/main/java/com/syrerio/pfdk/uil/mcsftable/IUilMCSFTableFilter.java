/*
 * Stand-in replacement of com.syrerio.pfdk.uil.mcsftable.IUilMCSFTableFilter (outside code not
 * served); only the members the console calls.
 */
package com.syrerio.pfdk.uil.mcsftable;

import com.syrerio.pfdk.uil.sftable.IUilFilter;

/**
 * A column filter of a UilMCSFTable. The table asks it to edit itself when the user clicks the
 * column's cell in the filter header.
 */
public interface IUilMCSFTableFilter extends IUilFilter
{
    /**
     * Lets the user edit the filter of the given view column. Returns true when the filter was
     * changed, so that the table filters its rows again.
     */
    boolean editFilter(int column, UilMCSFTable table);

    Object clone();
}
