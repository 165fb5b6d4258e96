package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.util.Collection;

/**
 * Asynchronous request that runs one view model query for a resource key and keeps the method
 * results and their result set for the listener.
 */
public class TMViewRequest extends TMAsynchRequest implements TMConstants {
    private static final String CLASS_NAME = TMViewRequest.class.getName();

    TMViewModel viewModel_ = null;
    TMResourceKey resourceKey_ = null;
    Collection resourceList_ = null;
    Object [ ] parameters_ = null;
    public TMMethodResults methodResults_;


    public TMViewRequest(TMRequestThreadUser pListener, TMViewModel pViewModel, TMResourceKey pKey) {
        super(pListener);

        viewModel_ = pViewModel;
        resourceKey_ = pKey;
    }


    /**
     * Parameters must be set with setParameters() before this runs; otherwise null is passed to
     * doQuery(). Failures are recorded with setError() rather than thrown, and the results and
     * resource list then keep their earlier values.
     */
    public void action() {


        if (((IGate) Loggers.Trace).isLogging() == true) {
            Loggers.Trace.text(263168L, CLASS_NAME, "action", "action() resourceKey: " + resourceKey_);
        }
        try {

            /**
             * Do the query
             */
            setMethodResults(viewModel_.doQuery(resourceKey_, getParameters()));

            /**
             * Get the results to be displayed in the view
             */
            setResourceList(getMethodResults().getResultSet());

        }

        catch (TMException eX) {

            setError(eX);

        }

        catch (Exception eX) {
            // Other exceptions are wrapped with the same message id and server host name that
            // getViewModel() uses for connection errors.
            setError(new TMException(eX, "GTM0511E", TMServices.getServices().getServerHostName()));

        }
    }


    /**
     * Get the list of resources that matched the query
     * @return The collection of resources
     */
    public final java.util.Collection getResourceList() {
        return resourceList_;
    }

    private void setResourceList(java.util.Collection resourceList_){
        this.resourceList_ = resourceList_;
    }
    
    /**
     * Get the parameters
     * @return The parameters
     */
    public Object [ ] getParameters() {
        return(parameters_);
    }

    /**
     * Set the parameters
     * @param pParms The parameters
     */
    public void setParameters(Object [ ] pParms) {
        parameters_ = pParms;
    }

	/**
	 * Get the results from the the method execution.
	 * @return The TMMethodResults. 
	 */
	public TMMethodResults getMethodResults() {
		return methodResults_;
	}

	public void setMethodResults(TMMethodResults methodResults) {
		this.methodResults_ = methodResults;
	}
}
