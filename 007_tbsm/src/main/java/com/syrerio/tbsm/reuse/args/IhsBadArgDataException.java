package com.syrerio.tbsm.reuse.args;

/**
 * Thrown to indicate a bad value for a command line argument.

 * @see IhsAArgException
 */
public class IhsBadArgDataException extends IhsAArgException
{
   private static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of IBM" +
      "\n5724-C51" +
      "\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
      "US Government Users Restricted Rights - Use, duplication, or\n" +
      "disclosure restricted by GSA ADP Schedule Contract with IBM Corp."
      + "\n\n";

   private static final String CLASS_NAME =
      IhsBadArgDataException.class.getName();

   /**
    * Construct a bad argument value with a detail message.

    * @param arg
    * @param value
    */
   IhsBadArgDataException(String arg, String value)
   {
      // Package-private, so only classes in this package create it; arg becomes the message and
      // null arg or value become empty strings.
      super(arg, value);
   }
}
