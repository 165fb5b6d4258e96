/*
 * Reads every row of the RDM_LAUNCHER table through the shared database access service and turns
 * each row into a launch target definition. The result is one launch table with one target per
 * row, built fresh on each call. Failures to obtain the service are reported as IOException.
 */
package com.syrerio.tbsm.common;

import com.syrerio.tbsm.launcher.LALaunchTable;
import com.syrerio.tbsm.launcher.LALaunchTargetDef;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
* Utility class to provide access to the resource data model launch table
* */
public class TMLaunchTable implements TMConstants
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5698-BSM\n(C)Copyright by Example Vendor, a Sample Holdings Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Sample Holdings.";
    private static final String CLASS_NAME;
    public static LALaunchTable getLaunchTable() throws IOException
    {
        Collection viewColumns;
		TMDBAccess dbAccess;
		try {
			dbAccess = TMServices.getServices().getDBAccess();
		} catch(TMException e) {
			// Only the localized message is carried into the IOException, so the original
			// TMException is not attached as its cause.
			throw new IOException(e.getLocalizedMessage());
		}

        String expression = "select * from RDM_LAUNCHER";
        // Each element is a TMGenericData holding one row, keyed by column name.
        viewColumns = dbAccess.invokeQuery(expression);
        Collection launchTargets = new ArrayList();
        // The query has no ORDER BY, so targets are added in whatever order the returned
        // collection iterates.
        for(Iterator it = viewColumns.iterator(); it.hasNext();)
        {
            TMGenericData data = (TMGenericData)it.next();
            LALaunchTargetDef launchTarget = new LALaunchTargetDef();
            launchTarget.setName((String)data.getValue("RDM_NAME"));
            launchTarget.setPlatform((String)data.getValue("PLATFORM"));
            launchTarget.setLauncherType((String)data.getValue("PROTOCOL"));
            // The numeric columns are cast to Integer, so a column that comes back as another type
            // throws ClassCastException; a null value is passed on as null.
            launchTarget.setMinPort((Integer)data.getValue("MIN_PORT"));
            launchTarget.setMaxPort((Integer)data.getValue("MAX_PORT"));
            launchTarget.setWaitTime((Integer)data.getValue("WAIT_TIME"));
            launchTarget.setRetryCount((Integer)data.getValue("RETRY_COUNT"));
            launchTarget.setProgramName((String)data.getValue("PROGRAM_NAME"));
            launchTarget.setProgramArgs((String)data.getValue("PROGRAM_DATA"));
            launchTargets.add(launchTarget);
        }

        return new LALaunchTable(launchTargets);
    }

    static Class cachedClass;

    static 
    {
        // Resolves this class by name through loadClass so that CLASS_NAME holds its fully
        // qualified name; cachedClass is filled on first use.
        CLASS_NAME = (cachedClass == null ? (cachedClass = loadClass("com.syrerio.tbsm.common.TMLaunchTable")) : cachedClass).getName();
    }

    /**
     * A ClassNotFoundException is turned into NoClassDefFoundError, so a failed lookup fails class
     * initialization instead of being handled.
     */
    static Class loadClass(String arg0) {   
        try {
            return Class.forName(arg0);
        } catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
