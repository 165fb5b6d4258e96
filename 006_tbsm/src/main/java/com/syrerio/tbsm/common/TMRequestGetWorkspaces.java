package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.util.Collection;

/**
 * Asynchronous TMRequest class for finding all workspaces of the current user.
 * 
 */

public class TMRequestGetWorkspaces extends TMAsynchRequest {

	private Collection workspaces_ = null;

	private static final String CLASS_NAME = TMRequestGetWorkspaces.class.getName();

	public TMRequestGetWorkspaces(TMRequestThreadUser thread_user) {
		super(thread_user);
	}

	/**
	 * workspaces_ keeps its previous value on failure, which is null on the first run.
	 */
	public void action() {
		if (((IGate) Loggers.Trace).isLogging())
			Loggers.Trace.entry(263168L, CLASS_NAME, "action");
		try {
			workspaces_ = TMServices.getServices().getWorkspacesForUser();
		}
		catch (Exception e) {
			// The error is set before the handler runs, so actionCompleted can see it.
			this.setError(e);
			TMExceptionHandler.getDefaultHandler().handleException(e,
					"Error retrieving workspace names");
		}
	}

	/**
	 * Return the workspaces of the current user
	 */
	public final Collection getWorkspaces() {
		return workspaces_;
	}

}
