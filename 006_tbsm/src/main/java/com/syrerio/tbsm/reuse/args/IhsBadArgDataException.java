package com.syrerio.tbsm.reuse.args;

/**
 * Raised when an argument's data is present but cannot be parsed. The constructor is
 * package-private, so only this package creates it.
 */
public class IhsBadArgDataException extends IhsAArgException
{
   static private final String COPYRIGHT =
   "Licensed Materials - Property of Acme Widgets\n"             +
      "5698-BSM\n"                              +
      "(C)Copyright by Acme Widgets, a Globex Company 2001.\n" +
      "All Rights Reserved.\n"                         +
      "US Government Users Restricted Rights - Use, duplication \n"   +
      "or disclosure restricted by GSA ADP Schedule Contract with Globex Corp.";

   static private final String CLASS_NAME = IhsBadArgDataException.class.getName();

   /**
    * arg is name of argument,
    * value is the user input data that failed to be parsed.
    */
   IhsBadArgDataException( String arg, String value )
   {
      super(arg,value);
   }
}
