package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.util.Collection;

/**
 * Get the list of workspaces for the user.
 */

public class TMRequestGetWorkspaces extends TMAsynchRequest {

    private Collection workspaces_ = null;

	private static final String COPYRIGHT = "\n" +
	"\n" +
	"Licensed Materials - Property of IBM\n" +
	"5724-C51\n" +
	"(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n" +
	"\n" +
	"US Government Users Restricted Rights - Use, duplication, or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" +
	"\n" ;

	private static final String CLASS_NAME = TMRequestGetWorkspaces.class.getName();

    /**
     * Constructor
     * @param processThreadUser The User that ordered this work to be done.
      */
    public TMRequestGetWorkspaces(TMRequestThreadUser processThreadUser) {
        super(processThreadUser) ;
    }

    /**
     * The action where the work is performed.
     */
    public void action () {
        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.entry(
                TMConstants.RAS_DEBUG1, CLASS_NAME, "action");
        }

        // workspaces_ is assigned only on success. After a failure it keeps its earlier value,
        // which is null on the first run.
        try {
            workspaces_ = TMServices.getServices().getWorkspacesForUser();
        }
        catch (Exception e) {
            setError(e);

            TMExceptionHandler.getDefaultHandler().handleException(e,
                "Error retrieving workspace names");
        }
    }

    /**
     * This is the list of users workspaces.
     * @return the collection of workspaces, or null if they could not be retrieved.
     */
    public final Collection getWorkspaces() {
        return workspaces_;
    }
}
