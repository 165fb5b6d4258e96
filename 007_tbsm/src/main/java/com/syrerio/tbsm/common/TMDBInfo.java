package com.syrerio.tbsm.common;

import java.io.Serializable;

/**
 * This class reads the RDBMS type server property to chose the correct RDBMS
 * at runtime from the Java layer
 * 
 * 
 */
public class TMDBInfo implements Serializable, TMConstants {
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    static final long serialVersionUID = -5212353966107168972L;

    /** Prefix for Method Name */
    public static final String DB2_METHOD_PREFIX = "M";

    /** Prefix for Column Attribute Name */
    public static final String DB2_COLUMN_PREFIX = "A";

    /** RDBMSTYPE keys for DB property file */
    public static final String RDBMSTYPE_KEY = "com.syrerio.tbsm.server.DBManager.RDBMSType";

    public static final String RDBMSTYPE_DB2 = "DB2";

    public static final String RDBMSTYPE_SQLSERVER = "SQLServer";

    /** true if using MSSQL */
    private boolean fSQLServer = false;

    /** true if using DB2 */
    private boolean fDB2 = false;

    /**
     * Standard constructor: obtains the RDBMS type from the server properties
     * provided by TMServerAccess. Defaults to SQLServer values if an exception
     * is caught.
     * 
     * @param toolkit
     *            provides information for retrieving the current RDBMS Type
     */
    public TMDBInfo(TMCommonServices toolkit) {
        // SQLServer is the fallback only when getProperty throws. A null or unrecognised value
        // leaves both flags false.
        String rdbms = RDBMSTYPE_SQLSERVER;

        try {
            rdbms = toolkit.getServerAccess().getProperty(RDBMSTYPE_KEY);
        } catch (Exception e) {
            TMExceptionHandler.getDefaultHandler().handleException(e,
                    "Error retrieving server property");
        }

        // The match is exact and case-sensitive, so "db2" sets neither flag, and both prefixes
        // stay empty.
        if (RDBMSTYPE_DB2.equals(rdbms)) {
            fDB2 = true;
        } else if (RDBMSTYPE_SQLSERVER.equals(rdbms)) {
            fSQLServer = true;
        }
    }

    /**
     * 
     * @return boolean true if value is "SQLServer"
     */
    public boolean isSQLServer() {
        return fSQLServer;
    }

    /**
     * 
     * @return boolean true if value is "DB2"
     */
    public boolean isDB2() {
        return fDB2;
    }

    /**
     * Returns the Method Name prefix for DB2 RDBMS Types
     * 
     * @return String "M" or empty string
     */
    public String getMethodPrefix() {
        // On DB2 a method named "X" becomes "MX". On every other type, including an unknown one,
        // the name is unchanged.
        return (isDB2() ? DB2_METHOD_PREFIX : "");
    }

    /**
     * Returns the Column name prefix for DB2 RDBMS Types
     * 
     * @return String "A" or empty string
     */
    public String getColumnPrefix() {
        return (isDB2() ? DB2_COLUMN_PREFIX : "");
    }

    /**
     * Returns a string representative of the instance
     * 
     * @return String representative of all fields contained in class
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("isDB2:").append(isDB2()).append(
                " isSQLServer:").append(isSQLServer()).append(" MethodPrefix:")
                .append(getMethodPrefix()).append(" ColumnPrefix:").append(
                        getColumnPrefix());

        return sb.toString();
    }
}
