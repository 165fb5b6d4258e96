package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Metadata for one callable method. Two instances are equal when their names match, whatever their
 * ids or flags. Parameters are kept ordered by pid.
 */
public class TMMethod implements java.io.Serializable, TMConstants,
    DBQueryRow, Cloneable {
    private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Systems\n5724-C51\n(C) Copyright by Acme Systems 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";
    private static final String CLASS_NAME = TMMethod.class.getName();
    static final long serialVersionUID = 1329406349561105603L;
    private int fMid = -1;
    private String fMname = null;
    private int fFlags = 0;
    private String fDescription = null;
    private String fLabel = null;
    private int fObjFlags = 0;
    // use a sorted set
    private SortedSet fParameters = null;
    /**
     * addParameter does not set this. Whoever loads the parameter list must call
     * setParameterListValid(true).
     */
    private boolean fParametersValid = false;
    public final static int FLAG_NONE = 0;
    public final static int FLAG_SCHEDULABLE = 0x0001;
    public final static int FLAG_CLIENT_EXEC = 0x0002;
    public final static int FLAG_SERVER_EXEC = 0x0004;
    // object level flags
    public final static int FLAG_OVERRIDE = 0x0001;
    private final static int FLAG_CALLED_ON_OBJ_CREATE = 0x0002;
    private final static int FLAG_CALLED_ON_OBJ_DELETE = 0x0004;
    public final static String QUERY_SQL = "{call as_getMethods}";

    public TMMethod() {
    }

    public TMMethod(Integer mid, String mname,
                    Integer flags, Integer objFlags) {
        if (mid != null)
            setMid(mid.intValue());
        setMname(mname);
        if (flags != null)
            setFlags(flags.intValue());
        if (objFlags != null)
            setObjFlags(objFlags.intValue());
        // Building toString is skipped unless trace logging is on.
        if (((IGate) Loggers.Trace).isLogging())
            Loggers.Trace.text(RAS_CREATE, CLASS_NAME,
                "TMMethod", this.toString());
    }

    /**
     * Object flags and parameters are not part of the row and stay unchanged.
     */
    public void setValues(ResultSet rs) throws SQLException {
        setMid(rs.getInt("mid"));
        setMname(rs.getString("mname"));
        setDescription(rs.getString("description"));
        setLabel(rs.getString("label"));
        setFlags(rs.getInt("flags"));
    }

    public void setMid(int mid) {
        fMid = mid;
    }

    public int getMid() {
        return fMid;
    }

    /**
     * setMname method sets the method name property.
     */
    public void setMname(String name) {
        fMname = name;
    }

    /**
     * getMname method returns the method name property.
     */
    public String getMname() {
        return fMname;
    }

    /**
     * Setter for the flags property.
     */
    public void setFlags(int flg) {
        fFlags = flg;
    }

    /**
     * Getter for the flags property.
     */
    public int getFlags() {
        return fFlags;
    }

    /**
     * getter for description property
     */
    public String getDescription() {
        return fDescription;
    }

    /**
     * setter for description property
     */
    public void setDescription(String descr) {
        fDescription = descr;
    }

    /**
     * getter for method label property
     *
     * @return java.lang.String
     */
    public String getLabel() {
        return fLabel;
    }

    /**
     * setter for method label property
     *
     * @param descr
     *            java.lang.String
     */
    public void setLabel(String descr) {
        fLabel = descr;
    }

    /**
     * getter for parameters property
     *
     * @return SortedSet
     */
    public SortedSet getParameters() {
        if (fParameters == null) {
            // use treeset
            fParameters = new TreeSet();
        }
        return fParameters;
    }

    /**
     * add method parameter
     *
     * @param param
     *            TMMethodParameter
     */
    public void addParameter(TMMethodParameter param) {
        getParameters().add(param);
    }

    /**
     * method to set true if parameter list has been retrieved
     */
    public void setParameterListValid(boolean valid) {
        fParametersValid = valid;
    }

    /**
     * method to return true if parameter list is valid
     */
    public boolean isParameterListValid() {
        return fParametersValid;
    }

    /**
     * Three fixed inputs plus one for each input parameter. Two input parameters and one
     * output-only parameter give 5.
     */
    public int getNumberOfBoundInputs() {
        // start with the three default inputs
        int count = 3;
        Iterator iterator = getParameters().iterator();
        while (iterator.hasNext()) {
            TMMethodParameter param = (TMMethodParameter) iterator.next();
            if (param.isInput())
                count++;
        }
        return count;
    }

    /**
     * getter for object level flags
     *
     * @return int
     */
    public int getObjFlags() {
        return fObjFlags;
    }

    /**
     * setter for object level flags property
     *
     * @param flags
     *            int
     */
    public void setObjFlags(int flags) {
        fObjFlags = flags;
    }

    public boolean isOverride() {
        return ((getObjFlags() & FLAG_OVERRIDE) != 0x0);
    }

    /**
     * Builds the call statement for the stored procedure implementing
     * this method.
     *
     * @return String
     * @param ptype
     *            String
     */
    public String getProcedureStatement(String ptype) {
        // {?=call #ptype#_#Mname# (?,?, ... ? )}
        StringBuffer callBuffer = new StringBuffer("{?=call ");
        // An override uses the caller's ptype as the prefix. Otherwise the database-wide method
        // prefix is used. With prefix P, name "start", one scalar and one collection parameter,
        // the result is "{?=call P_start (?,?,?)}". Collection parameters get no placeholder.
        if (isOverride())
            callBuffer.append(ptype);
        else
            callBuffer.append(TMServices.getServices().getDBInfo()
                .getMethodPrefix());
        // append the Mname
        callBuffer.append("_").append(this.getMname()).append(" ");
        // start the parens with the two fixed binding parameters
        callBuffer.append("(?,?");
        Iterator iterator = getParameters().iterator();
        while (iterator.hasNext()) {
            TMMethodParameter param = (TMMethodParameter) iterator.next();
            if (!param.isCollection())
                callBuffer.append(",?");
        }
        // close off the parens and we are done
        callBuffer.append(")}");
        return callBuffer.toString();
    }

    /**
     * A method with a null name equals no other method, not even itself.
     */
    public boolean equals(Object obj) {
        if (obj instanceof TMMethod)
            if (fMname != null)
                return fMname.equals(((TMMethod) obj).getMname());
        return false;
    }

    public int hashCode() {
        return (fMname != null) ? fMname.hashCode() : 0;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("TMMethod");
        sb.append(" mid:").append(getMid());
        sb.append(" mname:").append(getMname());
        sb.append(" flags:").append(Integer.toHexString(getFlags()));
        sb.append(" objflags:").append(Integer.toHexString(getObjFlags()));
        sb.append(" label: ").append(getLabel());
        return sb.toString();
    }

    /**
     * This is a shallow copy. The clone shares the same parameter set, so adding a parameter to
     * either one changes both.
     */
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            TMExceptionHandler.getDefaultHandler().handleException(ex,
                "Internal Error");
        }
        // this really shouldn't happen
        return null;
    }
}
