/*
 * Stand-in replacement of com.syrerio.pfdk.uil.mcsftable.UilDefaultMCSFTableBooleanFilter (outside
 * code not served); only the member the console calls.
 */
package com.syrerio.pfdk.uil.mcsftable;

import com.syrerio.pfdk.uil.sftable.UilSimpleBooleanFilter;

/**
 * The default filter of a column of true/false values: shows the true rows, the false rows, or
 * either.
 */
public class UilDefaultMCSFTableBooleanFilter extends UilSimpleBooleanFilter
{
    private static final long serialVersionUID = 1L;

    public UilDefaultMCSFTableBooleanFilter()
    {
        super();
    }
}
