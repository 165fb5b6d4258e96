package com.syrerio.tbsm.reuse.args;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * List of strings providing usage info for an IhsAArg.
 * 
 */
public class IhsArgUsage extends Vector
{
   private static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of IBM" +
      "\n5724-C51" +
      "\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
      "US Government Users Restricted Rights - Use, duplication, or\n" +
      "disclosure restricted by GSA ADP Schedule Contract with IBM Corp."
      + "\n\n";

   private static final String CLASS_NAME = IhsArgUsage.class.getName();

   /**
    * Create an empty usage.
    */
   public IhsArgUsage()
   {
   }

   /**
    * Create usage with one line.
    * 
    * @param line0
    */
   public IhsArgUsage(String line0)
   {
      // Each element is one printed line.
      addElement(line0);
   }

   /**
    * Create usage with two lines.
    * 
    * @param line0
    * @param line1
    */
   public IhsArgUsage(String line0, String line1)
   {
      // Chaining keeps lines in parameter order with line0 first; the processor takes the first
      // line of a required data argument as its data name.
      this(line0);
      addElement(line1);
   }

   /**
    * Create usage with three lines.
    * 
    * @param line0
    * @param line1
    * @param line2
    */
   public IhsArgUsage(String line0, String line1, String line2)
   {
      this(line0, line1);
      addElement(line2);
   }

   /**
    * Create usage with four lines.
    * 
    * @param line0
    * @param line1
    * @param line2
    * @param line3
    */
   public IhsArgUsage(String line0, String line1, String line2, String line3)
   {
      this(line0, line1, line2);
      addElement(line3);
   }

   /**
    * Print out the usage to a <code>PrintStream</code>.
    *
    * @param   stream  The stream to which the usage should be printed.
    */
   public void print(PrintStream stream)
   {
      Enumeration lines = elements();

      while (lines.hasMoreElements())
      {
         // Every element must be a String; Vector accepts any object, and this cast throws
         // ClassCastException otherwise.
         stream.println((String)lines.nextElement());
      }
   }
}
