package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.DBQueryRow;
import com.syrerio.tbsm.common.TMConstants;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Holds one row of object link data read from a result set.
 */
public class DBObjectLinkedRow
  implements DBQueryRow, TMConstants
{
    //
    // Class variables
    //
    private static final String
        COPYRIGHT = "Licensed Materials - Property of Northwind Labs\n"
                    + "5698-BSM\n"
                    + "(C)Copyright by Northwind Labs, a Contoso Company 2001.\n"
                    + "All Rights Reserved.\n"
                    + "US Government Users Restricted Rights - " +
                        "Use, duplication \n"
                    + "or disclosure restricted by GSA ADP Schedule Contract "
                    + "with Contoso Corp.";

    //
    // Instance variables
    //
    private String fLink_type = null;
    private int fDst_cno = 0;
    private int fDst_id = 0;
    private int fSrc_cno = 0;
    private int fSrc_id = 0;
    private int fFlags = 0;

    //
    // Useful constants
    //
    private static final int COL_link_type = 1;
    private static final int COL_src_cno = 2;
    private static final int COL_src_id = 3;
    private static final int COL_dst_cno = 4;
    private static final int COL_dst_id = 5;
    private static final int COL_iflags = 6;

    /**
     * Class constructor.
     */
    public DBObjectLinkedRow()
    {
        super();
    }

    /**
     * Sets the values of this object from the current row of the
     * result set, reading the columns at their fixed positions.
     */
    public void setValues( ResultSet rs )
      throws SQLException
    {
        fLink_type = rs.getString( COL_link_type ).trim();
        fSrc_cno = rs.getInt( COL_src_cno );
        fSrc_id = rs.getInt( COL_src_id );
        fDst_cno = rs.getInt( COL_dst_cno );
        fDst_id = rs.getInt( COL_dst_id );
        fFlags = rs.getInt( COL_iflags );
    }

    /**
     * Returns the dst_cno.
     */
    public int getDst_cno()
    {
        return fDst_cno;
    }

    /**
     * Returns the dst_id.
     */
    public int getDst_id()
    {
        return fDst_id;
    }

    /**
     * Returns the src_cno.
     */
    public int getSrc_cno()
    {
        return fSrc_cno;
    }

    /**
     * Returns the src_id.
     */
    public int getSrc_id()
    {
        return fSrc_id;
    }

    /**
     * Returns the flags.
     */
    public int getFlags( )
    {
        return fFlags;
    }

    /**
     * Returns a string representation of the values of this object.
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append( "DBObjectLinkedRow [");
        sb.append( " link_type:" );
        sb.append( fLink_type );
        sb.append( " dst_cno:" );
        sb.append( getDst_cno() );
        sb.append( " dst_id:" );
        sb.append( getDst_id() );
        sb.append( " src_cno:" );
        sb.append( getSrc_cno() );
        sb.append( " src_id:" );
        sb.append( getSrc_id() );
        sb.append( " flags:" );
        sb.append( getFlags() );
        sb.append( "]" );
        return sb.toString();
    }
}
