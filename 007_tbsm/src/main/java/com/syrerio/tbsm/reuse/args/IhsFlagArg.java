package com.syrerio.tbsm.reuse.args;

/**
 * Command line argument that is a single character flag, as in
 * <code>-a</code>. It can be made required, or it can be hidden so that it
 * is left out of the usage message.

 * @see IhsArgProcessor
 * @see IhsAArg
 * 
 */
public class IhsFlagArg extends IhsWordArg
{
   private static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of IBM" +
      "\n5724-C51" +
      "\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
      "US Government Users Restricted Rights - Use, duplication, or\n" +
      "disclosure restricted by GSA ADP Schedule Contract with IBM Corp."
      + "\n\n";

   private static final String CLASS_NAME = IhsFlagArg.class.getName();

   /**
    * Constructor for only flags, pass argument value.
    *
    * @param    arg   The argument.
    * @param    usage    The argument usage.
    * @param    required
    */
   public IhsFlagArg(char arg, IhsArgUsage usage, boolean required)
   {
      // Defaults to not hidden.
      this(arg, usage, required, false);
   }

   /**
    * Constructor with hidden flag set, pass argument value.
    *
    * @param    arg   The argument.
    * @param    usage    The argument usage.
    * @param    required
    * @param    hidden
    */
   public IhsFlagArg(char arg, IhsArgUsage usage, boolean required,
                     boolean hidden)
   {
      // The char becomes a one-character name, which processCommandLine matches both alone as "-a"
      // and inside bundles such as "-xay".
      super(String.valueOf(arg), usage, required, hidden);
   }

   /**
    * Representation for complete description.
    *
    * @return This instance in <code>String</code> form
    */
   public String toString()
   {
      StringBuffer buffer = new StringBuffer(100);

      // Wraps the parent's output, which itself starts with the IhsAArg class name.
      buffer.append(CLASS_NAME).append("[")
         .append(super.toString()).append("]");

      return new String(buffer);
   }
}
