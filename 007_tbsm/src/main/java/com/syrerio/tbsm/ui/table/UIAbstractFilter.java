/*
 * Base for table column filters that are edited only through the two-argument editFilter, which
 * takes the multi-column table. The inherited Frame-based form always throws. The default value
 * methods give a filter that has no value, no text, accepts every replacement and matches no cell.
 * Subclasses such as UIAlertStateSFFilter override these defaults.
 */
package com.syrerio.tbsm.ui.table;

import com.syrerio.pfdk.uil.mcsftable.IUilMCSFTableFilter;
import com.syrerio.pfdk.uil.mcsftable.UilMCSFTable;
import com.syrerio.pfdk.uil.sftable.UilAbstractFilter;
import com.syrerio.pfdk.uil.sftable.UilSFTable;
import com.syrerio.tbsm.common.TMConstants;

import java.awt.Frame;

public abstract class UIAbstractFilter extends UilAbstractFilter
    implements IUilMCSFTableFilter, TMConstants
{
    private static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of IBM\n"
    + "5724-C51\n"
    + "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n"
    + "\nUS Government Users Restricted Rights - Use, duplication, or"
    + "\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp."
    + "\n\n";

    /**
     * Fixes this class's serialization version so that it does not fall back to a computed
     * default.
     */
    static final long serialVersionUID = 2112L;

    /**
     * From superclass
     * @param mouseEventCol int
     * @param parent Frame
     * @param sfTable UilSFTable
     * @return boolean
     */
    public final boolean editFilter(int mouseEventCol, Frame parent, UilSFTable sfTable)
    {
        // Final, so no subclass can reopen this entry point, and every call fails with an
        // unchecked exception.
        throw new java.lang.RuntimeException("Don't do this:  Use the MCSTableFilter.editFilter(....) signature.");
    }

    public Object getObjectValue()
    {
        return null;
    }

    public String getStringRepresentation()
    {
        return null;
    }

    public boolean matches(Object objectValue)
    {
        // Rejects every value unless a subclass overrides it.
        return false;
    }

    public boolean isFilterReplaceable(UIAbstractFilter that)
    {
        // Lets any other filter replace this one.
        return true;
    }

    /**
     * Ignores the value, so getObjectValue keeps returning null.
     */
    public void setObjectValue(Object objectValue)
    {
    }

    //
    // ************************ End of UilAbstractFilter Methods ******************************
    //
    public abstract boolean editFilter(int mouseEventCol, UilMCSFTable parent);

}
