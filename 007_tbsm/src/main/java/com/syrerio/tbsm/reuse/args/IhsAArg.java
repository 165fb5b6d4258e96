package com.syrerio.tbsm.reuse.args;

import java.io.PrintStream;
import java.util.Enumeration;

/**
 * A generic command-line argument.  Command-line arguments can be
 * <code>-a</code> or <code>-a the answer</code>.  The flag is the <code>a</code>
 * above.  An argument can be required, and it can be hidden so that it is
 * left out of the usage message.
 * Do not instantiate directly in your code, use a subclass.
 *
 * @see IhsArgProcessor
 * @see IhsFlagArg
 * 
 */
public abstract class IhsAArg
{
   private static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of IBM" +
      "\n5724-C51" +
      "\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
      "US Government Users Restricted Rights - Use, duplication, or\n" +
      "disclosure restricted by GSA ADP Schedule Contract with IBM Corp."
      + "\n\n";

   /**
    * Always the IhsAArg name, even when toString() runs on a subclass.
    */
   private static final String CLASS_NAME = IhsAArg.class.getName();

   private String arg_;
   private IhsArgUsage usage_; // for usage list
   /**
    * Set only through setAssigned(), which subclasses call from wasSpecified; never cleared.
    */
   private boolean assigned_ = false; // has this been assigned on cmd line
   private boolean required_ = false; // must this have value on cmd line
   private boolean hidden_ = false; // should usage message profess knowledge?

   /**
    * Constructor for the <code>IhsAArg</code> object that defaults the
    * argument to an optional argument.
    *
    * @param   arg   The specified argument.
    * @param   usage The argument usage.
    */
   public IhsAArg(String arg, IhsArgUsage usage)
   {
      this(arg, usage, false);
   }

   /**
    * Constructor for the <code>IhsAArg</code> object.
    *
    * @param    arg     The specified argument.
    * @param    usage      The argument usage.
    * @param    required   <code>true</code> if the argument is required.
    */
   public IhsAArg(String arg, IhsArgUsage usage, boolean required)
   {
      arg_ = arg;
      // A null usage becomes an empty list, so getUsage() never returns null; an empty usage makes
      // printUsage print nothing, not even the name.
      usage_ = (usage == null ? new IhsArgUsage() : usage);
      required_ = required;
   }

   /**
    * Get the prefix and arg all in one string.
    *
    * @return   The full name ("-arg").
    */
   public final String getFullName()
   {
      // The prefix is prepended, so "v" gives "-v".
      return IhsArgProcessor.getArgPrefix() + getName();
   }

   /**
    * Get the command-line argument name (just the arg, no prefix).
    *
    * @return   The name ("arg").
    */
   public final String getName()
   {
      return arg_;
   }

   /**
    * Get the command line argument usage message.
    *
    * @return   The usage.
    */
   public final IhsArgUsage getUsage()
   {
      return usage_;
   }

   /**
    * Get whether the argument was assigned a value.
    *
    * @return true or false
    */
   public final boolean isAssigned()
   {
      return assigned_;
   }

   /**
    * Get whether the argument is hidden. A hidden argument
    * is displayed in command line usage only when hidden arguments
    * are requested.
    *
    * @return true or false
    */
   public final boolean isHidden()
   {
      return hidden_;
   }

   /**
    * Determines whether the argument is required.
    *
    * @return true or false
    */
   public final boolean isRequired()
   {
      return required_;
   }

   /**
    * Implements rule that if argument is required it must be assigned.
    *
    * @return Satisfies requirement
    */
   public final boolean isRequirementSatisfied()
   {
      // Optional arguments always pass; required ones pass only once assigned.
      return required_ ? isAssigned() : true;
   }

   /**
    * Static to pad a string buffer to a certain width with spaces.
    *
    * @param    buffer The buffer to pad
    * @param    width  The length to pad to
    * @returns The padded buffer
    */
   public static StringBuffer padToWidth(StringBuffer buffer, int width)
   {
      // Appends 8 spaces at a time until past width, then truncates, so the result is exactly
      // width long. Example: length 5, width 12 gives 13, cut to 12. Longer text is cut, and text
      // exactly width long is left with no trailing gap.
      while (buffer.length() <= width)
      {
         buffer.append("        "); // add 8 spaces while way off target
      }

      buffer.setLength(width);
      return buffer;
   }

   /**
    * Prints the argument usage. This will print a single or multiple lines
    * depending on whether several lines in its usage list are present.
    * Argument name and first line are printed together, subsequent lines
    * are printed indented so that they line up with the first line following
    * the argument name.
    *
    * @param    stream     The output stream
    * @param    argWidth   The max length of any argument in this set
    * @param    nameWidth  The largest length of display-only name in set
    */
   public void printUsage(PrintStream stream, int argWidth, int nameWidth)
   {
      Enumeration lines = getUsage().elements();
      // One column for the longest full name and one for the longest data name, each followed by a
      // space; argWidth 6 and nameWidth 8 give 16.
      int indent = argWidth + 1 + nameWidth + 1;
      StringBuffer buffer = new StringBuffer(indent + 16);

      buffer.append(getFullName());

      // the first line follows the argument name, later lines are
      // indented to line up with it
      while (lines.hasMoreElements())
      {
         String line = (String)lines.nextElement();

         // The first pass pads the name; later passes start from an empty buffer, so the padding
         // alone lines them up under the first line.
         padToWidth(buffer, indent);
         stream.print(buffer);
         stream.println(line);
         // Clearing here is what leaves the name off every line after the first.
         buffer.setLength(0);
      }
   }

   /**
    * Marks the argument as assigned.
    */
   protected final void setAssigned()
   {
      assigned_ = true;
   }

   /**
    * Marks the argument as hidden. A hidden argument is displayed in
    * command line usage only when hidden arguments are requested.
    */
   public final void setHidden()
   {
      hidden_ = true;
   }

   /**
    * Implementers must provide a string representation for complete description
    * (including data assigned for debugging).
    *
    * @return This object as a string
    */
   public String toString()
   {
      StringBuffer buffer = new StringBuffer(100);

      buffer.append(CLASS_NAME).append("[")
         .append("name=\"").append(getName()).append("\",")
         .append("req?=").append(isRequired()).append(",")
         .append("set?=").append(isAssigned()).append(",")
         .append("hide?=").append(isHidden()).append(",")
         .append("usage="). append(getUsage()).append("]");

      return new String(buffer);
   }

   /**
    * Implementers must define this method to process. Value from a valid shell
    * argument is taken. The commandLine can be moved forward one step at a
    * time to allow for args with space-separated values as in "-a value".
    *
    * @param    commandLine   The command line
    * @exception IhsAArgException
    */
   public abstract void wasSpecified(Enumeration commandLine)
      throws IhsAArgException;
}
