/*
 * Runs one view query as an asynchronous request. A caller builds it with a user, a view model and
 * a resource key, and may set parameters. action then asks the model for results and keeps them on
 * the request together with any error.
 */
package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.util.Collection;

public class TMViewRequest extends TMAsynchRequest implements TMConstants {
  private static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of IBM\n5724-C51\n" +
    "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
  /**
   * Resolves this class once through loadClass and caches it in viewRequestClass. That field is
   * declared further down without an initializer, so the value assigned here is not cleared when
   * its own declaration is reached.
   */
  private static final String CLASS_NAME = ((TMViewRequest.viewRequestClass == null) ? (TMViewRequest.viewRequestClass = loadClass("com.syrerio.tbsm.common.TMViewRequest")) : TMViewRequest.viewRequestClass).getName();



  private TMViewModel viewModel_ = null;
  private TMResourceKey resourceKey_ = null;
  /**
   * Null until action succeeds, then holds the result set of methodResults_.
   */
  private Collection resourceList_ = null;
  private Object[] parameters_ = null;
  private TMMethodResults methodResults_ = null;

  public TMViewRequest(TMRequestThreadUser user, TMViewModel viewModel, TMResourceKey resourceKey) {
    super(user);
    this.viewModel_ = viewModel;
    this.resourceKey_ = resourceKey;
  }



  public void action() {
    if (((IGate) Loggers.Trace).isLogging())
        Loggers.Trace.text(RAS_DEBUG1, 
                CLASS_NAME,
                "action",
                "action() resourceKey: "+resourceKey_);
    try {
      // Parameters must be set before action runs; if none are set, null is passed to doQuery.
      // setMethodResults also copies the error carried by the results onto this request.
      setMethodResults(viewModel_.doQuery(resourceKey_, getParameters()));
      setResourceList(getMethodResults().getResultSet());
    }
    catch(TMException e) {
      setError(e);
    }
    catch(Exception e) {
      // Any other failure is reported as a TMException that carries the server host name. One
      // example is a null from doQuery, which makes getResultSet throw NullPointerException.
      setError(new TMException(e, "GTMJC0511E", TMServices.getServices().getServerHostName()));
    }
  }


  public final Collection getResourceList() {
    return resourceList_;
  }


  private void setResourceList(Collection resourceList) {
    this.resourceList_ = resourceList;
  }


  public Object[] getParameters() {
    return parameters_;
  }


  public void setParameters(Object[] parameters) {
    this.parameters_ = parameters;
  }


  public TMMethodResults getMethodResults() {
    return methodResults_;
  }


  public void setMethodResults(TMMethodResults methodResults) {
    this.methodResults_ = methodResults;

    // A null result clears the error instead of leaving an earlier one in place.
    if (this.methodResults_ != null) setError(this.methodResults_.getError()); else setError(null);
  }

 
    /**
     * Looks up a class by name, reporting a missing class as NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        Class ret = null;
        try {
            ret = Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        
        return ret;
    }
    static Class viewRequestClass;


}
