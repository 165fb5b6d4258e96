package com.syrerio.tbsm.common;

/**
 * Base class for asynchronous requests which
 * can be executed using the TMRequestThreadUser class.
 *
 */
public abstract class TMAsynchRequest implements TMConstants
{
  /** Copyright marker */
  private static final String COPYRIGHT 
    = "Licensed Materials - Property of Tivoli Systems\n"
    + "5698-BSM\n"
    + "(C)Copyright by Tivoli Systems, an IBM Company 2001.\n"
    + "All Rights Reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication \n"
    + "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Package-private, so classes in this package can read or set these fields directly.
   */
  TMRequestThreadUser threadUser_ = null;
  Exception error_ = null;

  /**
   * Constructor with ThreadUser, classes which are derived from this
   * class should provide additional non-default constructors to
   * specify their paramaters.
   *
   */
  public TMAsynchRequest(TMRequestThreadUser threadUser)
  {
    // Not checked for null; getThreadUser returns whatever was given.
    threadUser_ = threadUser;
  }

  final public TMRequestThreadUser getThreadUser()
  {
    return threadUser_;
  }

  /**
   * Has an error occurred in processing the request?
   */
  public boolean hasError() { return getError() != null; }

  /**
   * Get the error which resulted from the request.
   */
  public Exception getError() { return error_; }

  /**
   * Set the error that occurred for the request.
   */
  public void setError(Exception e) { error_ = e; }


  /**
   * Executes the request. Subclasses must implement this method.
   */
  abstract public void action();  
}
