/*
 * Raised by IhsArgProcessor.processCommandLine with the prefixed full name of the first required
 * definition left unassigned; the value is always empty, and the package-private constructor keeps
 * creation inside this package.
 */
package com.syrerio.tbsm.reuse.args;

public class IhsMissingRequiredArgException  extends IhsAArgException
{
   static private final String COPYRIGHT =
      "Licensed Materials - Property of Acme Widgets\n"             +
      "5698-BSM\n"                              +
      "(C)Copyright by Acme Widgets, a Globex Company 2001.\n" +
      "All Rights Reserved.\n"                         +
      "US Government Users Restricted Rights - Use, duplication \n"   +
      "or disclosure restricted by GSA ADP Schedule Contract with Globex Corp.";

   static private final String CLASS_NAME = IhsMissingRequiredArgException.class.getName();

   IhsMissingRequiredArgException(String arg)
   {
      super(arg,"");
   }
}
