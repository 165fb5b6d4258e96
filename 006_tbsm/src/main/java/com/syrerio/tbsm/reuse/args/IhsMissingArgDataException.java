/*
 * Argument exception that carries only the argument name, with the value fixed to an empty string
 * so getValue returns ""; its constructor is package-private, so only code in this package can
 * raise it.
 */
package com.syrerio.tbsm.reuse.args;

public class IhsMissingArgDataException extends IhsAArgException
{
   static private final String COPYRIGHT =
   "Licensed Materials - Property of Acme Widgets\n"             +
      "5698-BSM\n"                              +
      "(C)Copyright by Acme Widgets, a Globex Company 2001.\n" +
      "All Rights Reserved.\n"                         +
      "US Government Users Restricted Rights - Use, duplication \n"   +
      "or disclosure restricted by GSA ADP Schedule Contract with Globex Corp.";

   static private final String CLASS_NAME = IhsMissingArgDataException.class.getName();

   IhsMissingArgDataException(String arg)
   {
      super(arg,"");
   }
}
