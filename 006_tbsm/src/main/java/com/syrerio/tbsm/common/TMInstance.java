package com.syrerio.tbsm.common;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * An instance of an object with a name and ID.
 **/
public class TMInstance
    implements Cloneable, Serializable, TMConstants, DBQueryRow
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Labs\n5698-BSM\n(C)Copyright by Northwind Labs, a Contoso subsidiary 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Contoso Group.";

    /**
     * Fixed so that serialized instances stay compatible when this class is rebuilt.
     */
    static final long serialVersionUID = -4306425139328313933L;

    /**
     * Stays -1 until setId or setValues assigns an id.
     */
    private int fId = -1;
    private String fName = null;
    private int fFlags = 0;
    private int fNchild = 0;
    private String fDescription = null;
    private boolean fDeleted = false;

    /**
     * Default constructor.
     */
    public TMInstance()
    {
    }

    /**
     * A constructor which assigns an id, a name and the deleted
     * status to the instance.
     * @param AId the id of the instance
     * @param AName the name of the instance
     * @param ADeleted true if deleted, false otherwise.
     */
    public TMInstance(int AId, String AName, boolean ADeleted)
    {
        this();
        setId(AId);
        setName(AName);
        setDeleted(ADeleted);
    }

    /**
     * Get the child count of the instance.
     * @return the child count of the instance
     */
    public int getChildCount()
    {
        return fNchild;
    }

    /**
     * Get the description of the instance.
     * @return String the description of the instance
     */
    public String getDescription()
    {
        return fDescription;
    }

    /**
     * Get the flags associated with the instance.
     * @return int fFlags the flags associated with the instance
     */
    public int getFlags()
    {
        return fFlags;
    }

    /**
     * Get the id of the instance.
     * @return the id of the instance
     */
    public int getId()
    {
        return fId;
    }

    /**
     * Get the name of the instance.
     * @return the name of the instance
     */
    public String getName()
    {
        return fName;
    }

    public boolean isDeleted()
    {
        return fDeleted;
    }

    public void setDeleted(boolean ADeleted)
    {
        fDeleted = ADeleted;
    }

    /**
     * Set the child count of the instance.
     * @param ANchild the child count of the instance
     */
    public void setChildCount(int ANchild)
    {
        fNchild = ANchild;
    }

    /**
     * Set the description of the instance.
     * @param ADescription the description of the instance
     */
    public void setDescription(String ADescription)
    {
        fDescription = ADescription;
    }

    /**
     * Set flags associated with the instance.
     * @param AFlags - flags associated with the instance
     */
    public void setFlags(int AFlags)
    {
         fFlags = AFlags;
    }

    /**
     * Set the id of the instance.
     * @param AId the id of the instance
     */
    public void setId(int AId)
    {
        fId = AId;
    }

    /**
     * Set the name of the instance.
     * @param AName the name of the instance
     */
    public void setName(String AName)
    {
        fName = AName;
    }

    /**
     * @see DBQueryRow#setValues(ResultSet)
     */
    public void setValues( ResultSet AResultSet )
        throws SQLException
    {
        // Only id, name, nchild and description are read. Flags and the deleted state keep their
        // current values.
        setId(AResultSet.getInt("id"));
        // Names are trimmed. A null name column throws NullPointerException here.
        setName(AResultSet.getString("name").trim());
        setChildCount(AResultSet.getInt("nchild"));
        setDescription(AResultSet.getString("description"));
    }

    /**
     * Return a string representation of the instance.
     * @return the resulting string
     */
    public String toString()
    {
        return "name: " + getName() + " id:" + getId();
    }
}
