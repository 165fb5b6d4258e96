/*
 * Holds one command-line option definition: its name, its usage text, and its required, hidden and
 * assigned flags. IhsArgProcessor finds an instance by getName, passes the shared enumeration of
 * remaining tokens to wasSpecified so a subclass can consume any data that follows, and after all
 * tokens checks isRequirementSatisfied. The assigned flag changes only through setAssigned, which
 * a subclass or package code must call for a required option to count as given.
 */
package com.syrerio.tbsm.reuse.args;

import java.io.PrintStream;
import java.util.Enumeration;

abstract public class IhsAArg
{
   static private final String COPYRIGHT =
   "Licensed Materials - Property of Acme Widgets\n"    +
      "5698-BSM\n"                                                 +
      "(C)Copyright by Acme Widgets, a Globex Company 2001.\n"        +
      "All Rights Reserved.\n"                                     +
      "US Government Users Restricted Rights - Use, duplication \n"   +
      "or disclosure restricted by GSA ADP Schedule Contract with Globex Corp.";

   static private final String CLASS_NAME = IhsAArg.class.getName();

   private String arg_;
   private boolean assigned_ = false;
   private IhsArgUsage usage_;
   private boolean required_ = false;
   private boolean hidden_ = false;

   /**
    * Specify if argument is required or optional,
    * assign usage information.
    */
   public IhsAArg( String argName,
                   IhsArgUsage usage,
                   boolean isArgRequired )
   {
      arg_         = argName;
      // A null usage becomes an empty IhsArgUsage, so getUsage never returns null and printUsage
      // and toString need no null checks.
      usage_       = (usage == null) ? new IhsArgUsage() : usage;
      required_    = isArgRequired;
   }

   /**
    * Assume argument is optional,
    * assign usage information.
    */
   public IhsAArg( String argName,
                   IhsArgUsage usage )
   {
      this( argName, usage, false );
   }

   public final String getFullName()
   {
      return (IhsArgProcessor.getArgPrefix() + getName());
   }

   public final String getName()
   {
      return (arg_);
   }

   public final IhsArgUsage getUsage()
   {
      return (usage_);
   }

   public final boolean isAssigned()
   {
      return (assigned_);
   }

   public final boolean isHidden()
   {
      return (hidden_);
   }

   public final boolean isRequired()
   {
      return (required_);
   }

   public final boolean isRequirementSatisfied()
   {
      return (required_) ? isAssigned() : true;
   }

   static public StringBuffer padToWidth( StringBuffer buffer,
                                          int width )
   {
      // Appends spaces until the buffer is longer than width, then truncates, so a short buffer is
      // padded and a long one is cut: "-f" with width 5 grows to 10 characters and is cut back to
      // "-f" plus three spaces, while "-verbose" with width 4 becomes "-ver".
      while ( buffer.length() <= width )
      {
         buffer.append("        ");
      }

      buffer.setLength(width);
      return (buffer);
   }

   /**
    * Dump usage for this argument to stream.
    */
   public void printUsage( PrintStream stream,
                           int          nameLength,
                           int          argDataLength )
   {
      Enumeration e = getUsage().elements();
      // Column where usage text starts: the name column, a space, the data column, a space; names
      // 8 wide and data 6 wide give 16.
      int indentLen = nameLength + 1 + argDataLength + 1;
      StringBuffer buffer = new StringBuffer(indentLen + 16);

      buffer.append(getFullName());

      while ( e.hasMoreElements() )
      {
         String line = ((String)e.nextElement());
         padToWidth(buffer,indentLen);
         stream.print(buffer);
         stream.println(line);
         // Only the first usage line carries the name; clearing the buffer makes later lines pure
         // indentation, and an empty usage prints nothing, not even the name.
         buffer.setLength(0);
      }
   }

   protected final void setAssigned()
   {
      assigned_ = true;
   }

   public final void setHidden()
   {
      hidden_ = true;
   }

   public String toString()
   {
      StringBuffer buffer = new StringBuffer(100);

      buffer
         .append(CLASS_NAME)
         .append("[name=\"").append(getName()).append("\"")
         .append(",req?=").append(isRequired())
         .append(",set?=").append(isAssigned())
         .append(",hide?=").append(isHidden())
         .append(",usage=").append(getUsage())
         .append("]");
      return (new String(buffer));
   }

   /**
    * This is the heart of the arg.
    */
   abstract public void wasSpecified(Enumeration clArgs)
      throws IhsAArgException;
}
