/*
 * Holds the usage text lines for one argument, or for a heading, as a Vector of strings. Its
 * constructors take zero to four lines and chain to each other so the lines keep their argument
 * order; print writes each element on its own line.
 */
package com.syrerio.tbsm.reuse.args;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Wrapper object around a Vector of strings that hold the text
 * for one argument.
 */
public class IhsArgUsage extends Vector
{
   static private final String COPYRIGHT =
   "Licensed Materials - Property of Acme Widgets\n"    +
   "5698-BSM\n"                                              +
   "(C)Copyright by Acme Widgets, a Globex Company 2001.\n"     +
   "All Rights Reserved.\n"                                  +
   "US Government Users Restricted Rights - Use, duplication \n"+
   "or disclosure restricted by GSA ADP Schedule Contract with Globex Corp.";

   static private final String CLASS_NAME = IhsArgUsage.class.getName();

   public IhsArgUsage()
   {
      super();
   }

   public IhsArgUsage(String a1)
   {
      super();
      addElement(a1);
   }

   public IhsArgUsage(String a1,String a2)
   {
      this(a1);
      addElement(a2);
   }

   public IhsArgUsage(String a1,String a2,String a3)
   {
      this(a1,a2);
      addElement(a3);
   }

   public IhsArgUsage(String a1,String a2,String a3,String a4)
   {
      this(a1,a2,a3);
      addElement(a4);
   }

   public void print(PrintStream stream)
   {
      Enumeration e = elements();

      while ( e.hasMoreElements() )
      {
         // Every element is cast to String, so a non-string element added through the inherited
         // Vector methods throws ClassCastException here.
         stream.println(((String)e.nextElement()));
      }
   }
}
