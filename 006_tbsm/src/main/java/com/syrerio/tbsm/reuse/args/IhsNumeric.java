package com.syrerio.tbsm.reuse.args;

import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMConstants;

/**
 * Number Utility.
 */
 public class IhsNumeric implements TMConstants
 {
   static private final String COPYRIGHT =
   "Licensed Materials - Property of Acme Widgets\n"    +
   "5698-BSM\n"                                              +
   "(C)Copyright by Acme Widgets, a Globex Company 2001.\n"     +
   "All Rights Reserved.\n"                                  +
   "US Government Users Restricted Rights - Use, duplication \n"+
   "or disclosure restricted by GSA ADP Schedule Contract with Globex Corp.";

   static private final String CLASS_NAME = IhsNumeric.class.getName();
   public static final String HEX_PREFIX = "0x";
   private static final String RASparse = CLASS_NAME + ":parse";
   private static final String RASparseD = RASparse + "(def)";
   private static final String RASparseR = RASparse + "(range)";


   /**
    * Decimal only and untrimmed: "0x10" and " 12" give false although parse accepts them. Null
    * gives false.
    */
   public final static boolean isNumeric(String number)
   {
      boolean numeric = false;

      try
      {
         Integer.parseInt(number);
         numeric = true;
      }
      catch (Exception e)
      {
      }

      return numeric;
   }

  public final static void main(String[] args)
  {
    try
    {
      int i2, num=-13;
      String use = "java com.syrerio.ihs.reuse.util.IhsNumeric <numeric>";

      boolean ok = true;

      // One, two or four arguments select the matching parse overload; any other count prints
      // usage.
      switch (args.length)
      {
         case 1:
            {
               num = parse(args[0]);
               break;
            }
         case 2:
            {
               num = parse(args[0],Integer.parseInt(args[1]));
               break;
            }
         case 4:
            {
               num = parse(args[0],Integer.parseInt(args[1]),Integer.parseInt(args[2]),Integer.parseInt(args[3]));
               break;
            }
         default:
            {
               ok = false;
            }
      }

      if (ok)
      {
         i2 = num;
         System.out.println("args[0]=" +
               args[0] + ", dec=" + num +
               ", hex=" + IhsNumeric.HEX_PREFIX + Integer.toHexString(i2));
      }
      else
      {
         System.out.println("\nUsage: " + use +
               "\n" +
               "       " + use + " <default>" +
               "\n" +
               "       " + use + " <default> <min> <max>" +
               "\n");
      }
    }
    catch(Exception e)
    {
      System.out.println("Exception: " + e.toString());
    }
  }

   public static final int parse(String s)
      throws NumberFormatException
   {
      // A null string throws NullPointerException, which the defaulting overloads do not catch.
      String t = s.trim().toLowerCase();
      long l;

      // The hex prefix must come first, so a sign follows it: "0x-10" is -16, while "-0x10" fails.
      if (t.startsWith(HEX_PREFIX))
      {
         l = Long.parseLong(t.substring(HEX_PREFIX.length()),16);
         if (l < Integer.MIN_VALUE || l > 0xffffffffL)
            throw new NumberFormatException("Value out of range: " + s);
      }
      else
         l = Integer.parseInt(t);

      // Hex values up to 0xffffffff keep their low 32 bits, e.g. "0xffffffff" gives -1; larger
      // values and decimal values outside the int range fail.
      return (int)l;
   }

   /**
    * Parse given string as an integer, taking special precautions to prevent
    * a fatal exception from occuring. If an exception occurs, it will be logged
    * and 'defValue' will be returned. Valid parses will look like:
    * <li> 123     Decimal value 123
    * <li> 0x123   Hexadecimal value 0x123 ( 291 decimal )
    *
    * @param value input value
    * @param defValue default return value from exceptional condition
    * @return int Parsed value or 'defValue' if error or problem occured.
    */
   public static final int parse(String value, int defValue)
   {
      int rval = defValue;

      try
      {
         // Only NumberFormatException falls back to the default, including text too large for an
         // int.
         rval = parse(value);
      }
      catch(NumberFormatException e)
      {
         Loggers.Msg.text(
            4L, CLASS_NAME, RASparseD, e.getClass().getName(),
            "Value=" + value + ", Default=" + defValue);
         rval = defValue;
      }

      return(rval);
   }

   /**
    * Parse given string as an integer, taking special precautions to prevent
    * a fatal exception from occuring. If an exception occurs, it will be logged
    * and 'defValue' will be returned. Valid parses will look like:
    * <li> 123     Decimal value 123
    * <li> 0x123   Hexadecimal value 0x123 ( 291 decimal )
    *
    * @param value input value
    * @param defValue default return value from exceptional condition
    * @param iMin minimum allowed value
    * @param iMax maximum allowed value
    * @return int Self explanatory.
    */
   public static final int parse(String value, int defValue, int iMin, int iMax)
   {
      // Callers must keep iMin <= iMax and the default inside the range; then the result always
      // stays within [iMin, iMax].
      TMAssert.isTrue(iMin <= iMax);
      TMAssert.isTrue(defValue >= iMin && defValue <= iMax);

      int rval;

      rval = parse(value, defValue);
      // A failed parse, including a number outside the int range, returns the in-range default
      // and is logged only once.
      if(rval < iMin || rval > iMax)
      {
         Loggers.Msg.text(
            4L, CLASS_NAME, RASparseR, value,
            "Value: " + rval + ", Min: " + iMin + ", Max: " + iMax + ", Def: " + defValue);
         rval = defValue;
      }
      return(rval);
   }
 }
