package com.syrerio.tbsm.common;

/**
 * Base class for a request that is carried out on behalf of a
 * TMRequestThreadUser.  It keeps the error of the request and
 * a flag asking the request thread to stop.
 */
public abstract class TMAsynchRequest implements TMConstants
{
   private static final String COPYRIGHT="\n\nLicensed Materials - Property of Examplesoft\n5724-C51\n(C) Copyright by Examplesoft Inc. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n\n";
   
   /**
    * The flag and error are stored only. Stopping depends on code that reads isRequestThreadStop.
    */
   TMRequestThreadUser threadUser_ = null;
   Exception error_ = null;
   boolean requestThreadStop_ = false;
   
   // Constructor stores the thread user of this request
   public TMAsynchRequest(TMRequestThreadUser threadUser)
   {
      threadUser_ = threadUser;
   }
   
   public final TMRequestThreadUser getThreadUser()
   {
      return threadUser_;
   }
   
   // error access, setting
   public boolean hasError()
   {
      // Goes through getError, so an override of getError also decides hasError.
      return getError() != null;
   }
   
   public Exception getError()
   {
      return error_;
   }
   
   public void setError(Exception error)
   {
      error_ = error;
   }

   public boolean isRequestThreadStop()
   {
      return requestThreadStop_;
   }
   
   public void requestThreadStop(boolean stop)
   {
       // Setting false clears an earlier stop request.
       requestThreadStop_ = stop;
   }
   
/**
 * Performs the work of this request.
 */
   public abstract void action( );
}
