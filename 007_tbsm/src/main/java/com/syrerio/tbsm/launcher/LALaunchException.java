/*
 * Signals a launch failure with a message and, optionally, the exception behind it, kept in its
 * own field apart from Throwable's standard cause.
 */
package com.syrerio.tbsm.launcher;

public class LALaunchException extends Exception
{

   private static final String COPYRIGHT =
      "Licensed Materials - Property of Tivoli Systems\n" +
      "5698-PFW\n" +
      "(C)Copyright by Tivoli Systems, an IBM Company 2000.\n" +
      "All Rights Reserved.\n" +
      "US Government Users Restricted Rights - Use, duplication \n" +
      "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

   /**
    * Stays null when the message-only constructor is used, so callers of getBaseException must
    * allow for null.
    */
   private Exception baseException_;

   public LALaunchException(String msg)
   {
      super(msg);
   }

   public LALaunchException(String msg, Exception baseException)
   {
      super(msg);
      baseException_ = baseException;
   }

   public Exception getBaseException()
   {
      return baseException_;
   }


}
