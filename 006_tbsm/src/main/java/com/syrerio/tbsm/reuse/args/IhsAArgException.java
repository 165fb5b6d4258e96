/*
 * Base checked exception for argument errors. It stores the argument name as the exception message
 * and the offending user input as a separate value; a null for either becomes an empty string, so
 * getArg and getValue never return null.
 */
package com.syrerio.tbsm.reuse.args;

abstract public class IhsAArgException extends Exception
{
   static private final String COPYRIGHT =
      "Licensed Materials - Property of Acme Widgets\n"             +
      "5698-BSM\n"                              +
      "(C)Copyright by Acme Widgets, a Globex Company 2001.\n" +
      "All Rights Reserved.\n"                         +
      "US Government Users Restricted Rights - Use, duplication \n"   +
      "or disclosure restricted by GSA ADP Schedule Contract with Globex Corp.";

   static private final String CLASS_NAME = IhsAArgException.class.getName();

   private String value_ = "";

   /**
    * arg is name of argument,
    * value is the user input data that failed to be parsed.
    */
   protected IhsAArgException( String arg, String value )
   {
      super( ( arg == null ) ? "" : arg );
      value_ =  ( value == null ) ? "" : value;
   }

   public final String getArg()
   {
      return (getMessage());
   }

   public final String getValue()
   {
      return (value_);
   }

   public String toString()
   {
      StringBuffer buffer = new StringBuffer(100);

      // Uses the runtime class name, so each subclass reports its own type rather than this base
      // class.
      buffer
        .append(getClass().getName())
        .append("[arg=").append(getArg())
        .append(",value=\"").append(getValue()).append("\"")
        .append("]");
      return (new String(buffer));
   }
}
