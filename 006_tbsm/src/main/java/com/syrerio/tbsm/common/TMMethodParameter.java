/*
 * Describes one parameter of a database-backed method. It is filled from a constructor or a query
 * row, and its flag bits mark it as input, output, collection or optional. TMMethod reads those
 * bits to count bound inputs and to build procedure call strings. getValueRanges fetches the
 * allowed enumeration values through a procedure call and caches them per method id. Equality,
 * hashing and ordering use only the pid, so a TreeSet of parameters is ordered by pid and keeps
 * one entry per pid.
 */
package com.syrerio.tbsm.common;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Parameter of a TMMethod.
 *
 */
public class TMMethodParameter implements Serializable, Comparable, TMConstants, DBQueryRow
{

    /** Internal Server Copyright */
    private final static String  COPYRIGHT = "Licensed Materials - Property of Sample Works\n5698-BSM\n(C)Copyright by Sample Works, an Acme Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Acme.";

    private static final String CLASS_NAME = TMMethodParameter.class.getName();

    static final long serialVersionUID = -4870949257411127104L;
    //
    private int    fPid      = -1;
    private String fPname    = null;
    private String fPtype;
    /**
     * Bit mask of the flag_ constants below; for example 0x05 marks an input collection parameter.
     */
    private int    fFlags    = 0;// input/output, collection, optional
    private String fDescription = null;
    private String fLabel = null;
    /**
     * Transient, so after deserialization fMid is 0 and fValueRanges is null, and the next
     * getValueRanges call reloads the ranges.
     */
    private transient int fMid = -1;
    private transient Collection  fValueRanges = null;


    /**
     * Each flag is a single bit tested by the is... methods, so several can be combined in one
     * int.
     */
    private static final int flag_none = 0;
    private static final int flag_input = 0x01;
    private static final int flag_output = 0x02;
    private static final int flag_collection = 0x04;
    private static final int flag_optional = 0x08;


    // meta-methods
    /** query for the parameters of a method **/
    public static final String QUERY_SQL             = "{call as_getMethodParam(?)}";


    //-----------
    // constructor
    //-----------
    public TMMethodParameter()
    {
    }

    //-----------
    // Constructor
    //
    public TMMethodParameter (Integer pid, String pname,
                              Integer flags)
    {
        // A null pid keeps the default -1, and null flags keep 0, which means no flag is set.
        if (pid != null) setPid(pid.intValue());
        setPname (pname);
        if (flags != null) setFlags(flags.intValue());

    }


    /**
     * Reads the row's columns by name; fPtype is not part of the row and stays unchanged.
     */
    public void setValues(ResultSet rs)   throws SQLException
    {
        setPid(rs.getInt("pid"));
        setPname(rs.getString("pname"));
        setDescription(rs.getString("description"));
        setFlags(rs.getInt("flags"));
        setLabel(rs.getString("label"));
    }



    //-----------
    // setPid
    //
    public void setPid (int pid) {  fPid = pid;  }
    //
    //-----------
    // getPid
    //
    public int getPid () {  return fPid;  }
    //
    //-----------
    // setPname
    //
    public void setPname (String pname) {  fPname = pname;  }
    //
    //-----------
    // getPname
    //
    public String getPname () {  return fPname;  }
    //
    //-----------
    // setFlags
    //
    public void setFlags (int flags) {  fFlags = flags;  }
    //
    //-----------
    // getFlags
    //
    public int getFlags () {  return fFlags;  }


    public String getDescription()
    {
        return fDescription;
    }


    public void setDescription(String description)
    {
        fDescription = description;
    }


    public String getLabel()
    {
        return fLabel;
    }


    public void setLabel(String label)
    {
        fLabel = label;
    }



    /**
     * Caches the ranges for the last method id only, so alternating calls with different methods
     * refetch each time.
     */
    public Collection getValueRanges(TMMethod method)
    throws TMException
    {
        int mid = method.getMid();
        // For example, ranges cached for mid 7 and a call with mid 9 trigger a reload, while a
        // second call with mid 9 returns the cache.
        if ((fMid != mid) || (fValueRanges == null))
        {
            fMid = mid;
            // Cleared before fetching, so a failed fetch leaves null and the next call retries
            // instead of returning ranges of another method.
            fValueRanges = null;

            try
            {
                // Two input values fill the two placeholders of the call, and the third entry
                // receives the returned result set.
                TMParameterValue[] params =
                {
                    TMParameterValue.createInput(new Integer(mid)),
                    TMParameterValue.createInput(new Integer(getPid())),
                    TMParameterValue.createResults()
                };

                TMMethodResults results =
                    TMServices.getServices().getDBAccess().
                    invokeProcedure("{call as_getMethodParamRange(?,?)}", params);

                if (results.getError() != null)
                {
                    // A database error reported inside the results is rethrown to the caller
                    // rather than returned as empty ranges.
                    throw results.getError();
                }

                Collection eids = results.getResultSet();
                Collection eids2 = new ArrayList(eids.size());

                for (Iterator it = eids.iterator(); it.hasNext(); )
                {
                    TMGenericData data = (TMGenericData) it.next();
                    // Each result row carries an Integer "eid" that is turned into its enumeration
                    // object.
                    eids2.add(
                        TMEnumeration.getEnumeration(
                            ((Integer) data.getValue("eid")).intValue()));
                }

                fValueRanges = eids2;
            }
            catch (RemoteException e)
            {
                throw new TMException(e, "GTM0511E", TMServices.getServices().getServerHostName());
            }
        }

        return fValueRanges;
    } /* getValueRanges */


    public boolean isInput()
    {
        // For example, flags 0x03 make both isInput and isOutput true.
        return ((getFlags() & flag_input) != flag_none);
    } /* isInput */


    public boolean isOutput()
    {
        return ((getFlags() & flag_output) != flag_none);
    } /* isOutput */

    public boolean isCollection()
    {
        // Collection parameters get no placeholder in TMMethod.getProcedureStatement.
        return ((getFlags() & flag_collection) != flag_none);
    }

    public boolean isOptional()
    {
        return ((getFlags() & flag_optional) != flag_none);
    }


    /**
        * Set the Parameter Type
        */
    public void setPtype(String ptype)
    {
        fPtype = ptype;
    }


    /**
        * Get the Parameter Type
        */
    public String getPtype()
    {
        return fPtype;
    }

    /**
     * Only the pid is compared, so parameters of different methods with equal pids are equal.
     */
    public boolean equals(Object o)
    {
        if (o instanceof TMMethodParameter)
            return (getPid() == ((TMMethodParameter) o).getPid());

        return false;
    } /* equals */


    public int hashCode()
    {
        return getPid();
    } /* hashCode */


    public int compareTo(Object o)
    {
        // Gives a negative result when this pid is smaller; for example, pid 2 against pid 5 gives
        // -3.
        return getPid()- ((TMMethodParameter) o).getPid();
    }


    public String toString()
    {
        StringBuffer b = new StringBuffer("TMMethodParameter");

        b.append(" pid:").append(getPid())
        .append(" pname:").append(getPname())
        .append(" flags:").append(Integer.toHexString(getFlags()))
        .append(" label:").append(getLabel());
        return b.toString();
    }

}
