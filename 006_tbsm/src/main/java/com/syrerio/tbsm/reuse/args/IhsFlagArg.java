/*
 * Defines a one-character option whose name is that character as a string, so IhsArgProcessor
 * matches it either as a whole token such as "-v" or as one letter of a cluster such as "-vx". All
 * construction goes through IhsWordArg with the hidden flag defaulting to false, and toString
 * wraps the superclass text in this class name.
 */
package com.syrerio.tbsm.reuse.args;

/**
 * Argument that takes no data, just a flag.
 */
public class IhsFlagArg extends IhsWordArg
{
   static private final String COPYRIGHT =
   "Licensed Materials - Property of Acme Widgets\n"    +
   "5698-BSM\n"                                              +
   "(C)Copyright by Acme Widgets, a Globex Company 2001.\n"     +
   "All Rights Reserved.\n"                                  +
   "US Government Users Restricted Rights - Use, duplication \n"+
   "or disclosure restricted by GSA ADP Schedule Contract with Globex Corp.";

   static private final String CLASS_NAME = IhsFlagArg.class.getName();

   /**
    * argFlag will be prefixed with IhsArgProcessor.getArgPrefix(), example "-",
    * to become the command line argument.
    */
   public IhsFlagArg( char argFlag,
                      IhsArgUsage usage,
                      boolean isArgRequired )
   {
      this(argFlag,usage,isArgRequired,false);
   }

   public IhsFlagArg( char argFlag,
                      IhsArgUsage usage,
                      boolean isArgRequired,
                      boolean isArgHidden )
   {
      super(String.valueOf(argFlag),usage,isArgRequired,isArgHidden);
   }

   public String toString()
   {
      StringBuffer buffer = new StringBuffer(100);

      buffer
      .append(CLASS_NAME)
         .append("[")
         .append(super.toString())
         .append("]");
      return (new String(buffer));
   }
}
