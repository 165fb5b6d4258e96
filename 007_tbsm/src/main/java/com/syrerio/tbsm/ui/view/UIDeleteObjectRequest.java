/*
 * Carries a resource and its parent from a UI thread to a background thread, where action deletes
 * the resource through TMResource.deleteResource and stores any TMException on the request.
 */
package com.syrerio.tbsm.ui.view;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMRequestThreadUser;
import com.syrerio.tbsm.common.TMResource;

/**   
 * This is a request created by a UI thread that is performed
 *  by a background thread.
*/

public class UIDeleteObjectRequest extends TMAsynchRequest
    implements TMConstants
{
    private static final String COPYRIGHT = "\n\n" +
    "Licensed Materials - Property of Example Vendor\n" +
    "5724-C51\n" +
    "(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor\n\n";

    private static final String CLASS_NAME = UIDeleteObjectRequest.class.getName();

// attributes of the request:
    private TMResource fResource=null;
    private TMResource fParentResource=null;

    /**
     * The requestor goes to TMAsynchRequest; both resources are stored as given and read only when
     * action runs.
     */
    public UIDeleteObjectRequest(TMRequestThreadUser requestor, TMResource resource, TMResource parentResource) 
    {
        super(requestor);
        setResource(resource);
        setParentResource(parentResource);
    }

    /**
     * Run the task in this asynchronous request.
     * @see TMAsynchRequest
     */
    public void action()
    {
        // The isLogging check skips building the trace message, including the getName call, when
        // tracing is off.
        if(((IGate) Loggers.Trace).isLogging())
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "action", "action() resource: " + getResource().getName());
        try
        {
            TMResource.deleteResource(getResource(),getParentResource());
        }
        catch(TMException tme)
        {
            // A failed delete is recorded through setError rather than thrown, so action returns
            // normally either way.
            setError(tme);
        }
    }

    /**
     * Read by action at run time, so a setResource call before the request runs changes what is
     * deleted.
     */
    public TMResource getResource() {
    	return(fResource);
    }
 
    public void setResource(TMResource resource) {
    	fResource=resource;
    }

    public TMResource getParentResource() {
    	    	return(fParentResource);
    }
 
    public void setParentResource(TMResource parentResource) {
    	fParentResource=parentResource;
    }

}
