package com.syrerio.tbsm.reuse.args;

/**
 * Thrown to indicate an error in command line arguments.

 * @see IhsArgProcessor
 * 
 */
public abstract class IhsAArgException extends Exception
{
   private static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of IBM" +
      "\n5724-C51" +
      "\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
      "US Government Users Restricted Rights - Use, duplication, or\n" +
      "disclosure restricted by GSA ADP Schedule Contract with IBM Corp."
      + "\n\n";

   private static final String CLASS_NAME = IhsAArgException.class.getName();

   private String value_ = "";

   /**
    * Construct an object with a detail message.

    * @param arg
    * @param value
    */
   protected IhsAArgException(String arg, String value)
   {
      // The argument name is kept as the exception message, which is why getArg() returns
      // getMessage(). Null arg and value become empty strings.
      super(arg == null ? "" : arg);
      value_ = (value == null ? "" : value);
   }

   /**
    * Get command line argument who's value is bad.
    *
    * @return The arg
    */
   public final String getArg()
   {
      return getMessage();
   }

   /**
    * Get the offending value.
    *
    * @return The value
    */
   public final String getValue()
   {
      return value_;
   }

   /**
    * String representation for complete description.
    *
    * @return The value
    */
   public String toString()
   {
      StringBuffer buffer = new StringBuffer(100);

      // getClass() gives the concrete subclass name, unlike a CLASS_NAME constant.
      buffer.append(getClass().getName()).append("[")
         .append("arg=").append(getArg()).append(",")
         .append("value=\"").append(getValue()).append("\"]");

      return new String(buffer);
   }
}
