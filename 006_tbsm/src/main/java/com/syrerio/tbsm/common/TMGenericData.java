package com.syrerio.tbsm.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * <code>TMGenericData</code> is a serializable holder of named values.
 */
public class TMGenericData
    implements Cloneable, Serializable, TMConstants
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Labs\n5698-BSM\n(C)Copyright by Northwind Labs, a Contoso subsidiary 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Contoso Group.";

    static final long serialVersionUID = 2604924344946958331L;

    /**
     * Created on first use by getNameMap. Read it only through that method.
     */
    private Map fNameMap = null;

    /**
     * Get the internal map of names and values.
     * @return the map of names and values
     */
    protected Map getNameMap()
    {
        if (fNameMap == null)
        {
            fNameMap = new HashMap();
        }

        return fNameMap;
    }

    /**
     * Add a value to the map master table.
     * @param AName the name of the information.
     * @param AValue the value of the information.
     */
    public void addValue(String AName, Object AValue)
    {
        getNameMap().put(AName, AValue);
    }

    /**
     * Set a value to the map master table.
     * @param AName the name of the information.
     * @param AValue the value of the information.
     * @return Object the old value.
     */
    public Object setValue(String AName, Object AValue)
    {
        return getNameMap().put(AName, AValue);
    }

    /**
     * Returns the map's live key view, so removing a name here removes it from the data.
     */
    public Set getNames()
    {
        return getNameMap().keySet();
    }

    /**
     * Get the value of a name from the map master table.
     * @param AName the name of the information.
     * @return The value of the information.
     */
    public Object getValue(String AName)
    {
        // Null means either an absent name or a stored null. containsKey tells them apart.
        return getNameMap().get(AName);
    }

    /**
     * Get the containing status of a name from the map master table.
     * @param AName the name of the information to query.
     * @return true if the table contains the name, false otherwise.
     */
    public boolean containsKey(String AName)
    {
        return getNameMap().containsKey(AName);
    }

    public Object clone()
    {
        try
        {
            TMGenericData data = (TMGenericData) super.clone();
            // Copies the map, so names added or removed in the clone do not touch this object. The
            // values themselves are shared.
            data.fNameMap = new HashMap(getNameMap());
            return data;
        }
        catch (CloneNotSupportedException e)
        {
            // Not reached while this class implements Cloneable.
            throw new InternalError();
        }
    }

    /**
     * Return the string representation of this object.
     * @return the string representation of this object.
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();

        for (Iterator iterator = getNameMap().values().iterator(); iterator.hasNext();)
        {
            // Only values are written, in hash order, each after a space. A stored null throws
            // NullPointerException.
            buffer.append(" ").append(iterator.next().toString());
        }

        return buffer.toString();
    }
}
