package com.syrerio.tbsm.common;

import java.rmi.RemoteException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Metadata for one method parameter. Equality and ordering use only the pid. The pid stays -1
 * until it is set.
 */
public class TMMethodParameter implements java.io.Serializable, Comparable, TMConstants, DBQueryRow {
    private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Systems\n5724-C51\n(C) Copyright by Acme Systems 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";

    private static final String CLASS_NAME = TMMethodParameter.class.getName();

    static final long serialVersionUID = -4870949257411127104L;

    private int fPid = -1;

    private String fPname = null;

    private String fPtype = null;

	private int fFlags = 0;

    private String fDescription = null;

    private String fLabel = null;

    /**
     * Both fields are transient. After deserialization the mid is -1 and the ranges are null,
     * which forces a reload.
     */
    private transient int fMid = -1;

    private transient java.util.Collection fValueRanges = null;

    private final static int flag_none = 0x0000;

    private final static int flag_input = 0x0001;

    private final static int flag_output = 0x0002;

    private final static int flag_collection = 0x0004;

    private final static int flag_optional = 0x0008;

    public final static String QUERY_SQL = "{call as_getMethodParam(?)}";

    public TMMethodParameter() {
    }

    public TMMethodParameter(Integer pid, String pname, Integer flags) {
        if (pid != null) {
            setPid(pid.intValue());
        }
        setPname(pname);
        if (flags != null) {
            setFlags(flags.intValue());
        }
    }

    /**
     * The ptype is not part of the row and must be set separately.
     */
    public void setValues(ResultSet rs) throws SQLException {
        setPid(rs.getInt("pid"));
        setPname(rs.getString("pname"));
        setDescription(rs.getString("description"));
        setFlags(rs.getInt("flags"));
        setLabel(rs.getString("label"));
    }

    public void setPid(int pid) {
        fPid = pid;
    }

    public int getPid() {
        return fPid;
    }

    /**
     * setter for parameter name property
     */
    public void setPname(String name) {
        fPname = name;
    }

    /**
     * getter for parameter name property
     */
    public String getPname() {
        return fPname;
    }

    public void setFlags(int flg) {
        fFlags = flg;
    }

    /**
     * getter for flags property
     */
    public int getFlags() {
        return fFlags;
    }

    /**
     * getter for description property
     * 
     * @return java.lang.String
     */
    public String getDescription() {
        return fDescription;
    }

    /**
     * setter for method description property
     * 
     * @param descr
     *            java.lang.String
     */
    public void setDescription(String descr) {
        fDescription = descr;
    }

    /**
     * getter for parameter label property
     * 
     * @return java.lang.String
     */
    public String getLabel() {
        return fLabel;
    }

    /**
     * setter for parameter label property
     * 
     * @param descr
     *            java.lang.String
     */
    public void setLabel(String descr) {
        fLabel = descr;
    }

    /**
     * get value range associated with the parameter
     * 
     * @exception TMException
     * @param method
     *            TMMethod
     */
    public Collection getValueRanges(TMMethod method) throws TMException {
        int mid = method.getMid();
        // The cache holds ranges for one method id only. Asking with mid 5, then 7, then 7 runs
        // the procedure twice, and the third call uses the cache.
        if (fMid != mid || fValueRanges == null) {
            // execute the stored proc to get the value range
            // add it as a collection to the fValueRanges member variable
            try {
                // The two inputs fill the two placeholders. The results slot receives the row set.
                TMParameterValue[] params = { TMParameterValue.createInput(new Integer(mid)),
                    TMParameterValue.createInput(new Integer(getPid())), TMParameterValue.createResults() };
                TMMethodResults results = TMServices.getServices().getDBAccess().invokeProcedure(
                    "{call as_getMethodParamRange(?,?)}", params);
                // A procedure error is rethrown as it is.
                if (results.getError() != null) {
                    TMException tmex = results.getError();
                    throw tmex;
                }
                Collection c = results.getResultSet();
                Collection result = new ArrayList(c.size());
                Iterator iterator = c.iterator();
                while (iterator.hasNext()) {
                    TMGenericData gd = (TMGenericData) iterator.next();
                    // Each row's "eid" column must hold an Integer. It is mapped to its
                    // TMEnumeration.
                    result.add(TMEnumeration.getEnumeration(((Integer)gd.getValue("eid")).intValue()));
                }
                fValueRanges = result;
                fMid = mid;
            } catch (RemoteException rex) {
                throw new TMException(rex, "GTMJC0511E", TMServices.getServices().getServerHostName());
            }
        }
        return fValueRanges;
    }

    /**
     * return true is parameter is an input parameter
     * 
     * @return boolean
     */
    public boolean isInput() {
        // The bits are input 1, output 2, collection 4 and optional 8, and they combine. Flags 0x3
        // make both isInput and isOutput true.
        return ((getFlags() & flag_input) != flag_none);
    }

    /**
     * return true is parameter is an output parameter
     * 
     * @return boolean
     */
    public boolean isOutput() {
        return ((getFlags() & flag_output) != flag_none);
    }

    /**
     * return true is parameter represents a sequence of values
     * 
     * @return boolean
     */
    public boolean isCollection() {
        return ((getFlags() & flag_collection) != flag_none);
    }

    /**
     * return true is parameter is optional
     * 
     * @return boolean
     */
    public boolean isOptional() {
        return ((getFlags() & flag_optional) != flag_none);
    }

    /**
     * setter for parameter type property
     */
    public void setPtype(String ptype) {
        fPtype = ptype;
    }

    /**
     * getter for parameter type property
     */
    public String getPtype() {
        return fPtype;
    }

    /**
     * determine equality based on pid's
     * 
     * @return boolean
     * @param obj
     *            Object
     */
    public boolean equals(Object obj) {
        if (obj instanceof TMMethodParameter)
            return (getPid() == ((TMMethodParameter) obj).getPid());
        return false;
    }

    public int hashCode() {
        return getPid();
    }

    public int compareTo(Object obj) {
        // The order is by pid, which matches equals. Equal pids compare as 0.
        return getPid() - ((TMMethodParameter) obj).getPid();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("TMMethodParameter");
        sb.append(" pid:").append(getPid());
        sb.append(" pname:").append(getPname());
        sb.append(" flags:").append(Integer.toHexString(getFlags()));
        sb.append(" label:").append(getLabel());
        return sb.toString();
    }
}
