package com.syrerio.tbsm.server;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A row of an icon list (as_getBLOBImages): the icon's id and length as in DBIconRow, and its
 * details (cid, parent cid, size, category, type, description, file name).
 */
public class DBIconListRow extends DBIconRow
{
    public void setValues(ResultSet rs) throws SQLException
    {
        super.setValues(rs);
        setImageValues(rs);
    }
}
