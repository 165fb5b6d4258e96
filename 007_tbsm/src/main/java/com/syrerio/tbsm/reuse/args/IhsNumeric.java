package com.syrerio.tbsm.reuse.args;

import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMConstants;

/**
 * This class is used to convert strings to numeric values in
 * decimal or hex format (0xXXX).
 */
public class IhsNumeric implements TMConstants {

    private final static String COPYRIGHT = "Licensed Materials - Property of Acme Widgets\n" +
        "5698-BSM\n" +
        "(C)Copyright by Acme Widgets, an Acme Holdings Company 2001.\n" +
        "All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication \n" +
        "or disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    /**
     * Current class name.
     */
    private final static String CLASS_NAME = IhsNumeric.class.getName();

    /**
     * Hex prefix.
     */
    public final static String HEX_PREFIX = "0x";

    /**
     * Trace prefix for the parse methods.
     */
    private final static String RASparse = CLASS_NAME+":parse";

    /**
     * Trace inside parse(String value, int def).
     */
    private final static String RASparseD = RASparse+"(def)";

    /**
     * Trace inside parse(String value, int def, int min, int max).
     */
    private final static String RASparseR = RASparse+"(range)";

    /**
     * Determines whether string is numeric in nature.
     * @param s String to be analyzed
     * @return True if string is a number; false otherwise.
     */
    public final static boolean isNumeric(String s) {
        // Stays false unless parseInt returns normally.
        boolean ret = false;
        try {
            // Only plain decimal text that fits an int counts. Hex such as "0x1F", which parse()
            // accepts, returns false here. A null string makes parseInt throw, so the result is
            // false.
            Integer.parseInt(s);
            ret = true;
        } catch (Exception e) {
            // int.parse raises excpetion if cannot parse as int.
        }
        return ret;
    }

    /**
     * This is a test entry for seeing if this class works, or not.
     * @param args what to be analyzed
     */
    public final static void main(String[] args) {
        try {
            int       ival  = -13;
            boolean   okay  = true;
            switch(args.length) {
            case 1:
                // One argument parses the text as is. Two adds a default, and four adds a default
                // and a min/max range. Any other count prints the usage text.
                ival = parse(args[0]);
                break;
            case 2:
                ival = parse(args[0], Integer.parseInt(args[1]));
                break;
            case 4:
                ival = parse(args[0],
                             Integer.parseInt(args[1]),
                             Integer.parseInt(args[2]),
                             Integer.parseInt(args[3]));
                break;
            default:
                okay = false;
                break;
            }
            if (okay) {
                System.out.println("args[0]="+args[0]+
                                   ", dec="+ival+
                                   ", hex="+HEX_PREFIX+Integer.toHexString(ival));
            } else {
                String usage = "java com.syrerio.ihs.reuse.util.IhsNumeric <numeric>";
                System.out.println("\nUsage: "+usage+"\n"+
                                   "       "+usage+" <default>\n"+
                                   "       "+usage+" <default> <min> <max>\n"
                    );
            }
        } catch (Exception e) {
            System.out.println("Exception: "+e.toString());
        }
    }

    /**
     * Get a numeric value interprets "0xFFF" as hex decimal, otherwise,
     * assume it to be decimal.
     * @param value String value to be analyzed.
     * @return Numeric found in value.
     * @throws NumberFormatException
     */
    public final static int parse(String value)
        throws NumberFormatException
    {
        // Trimming and lowercasing let " 0X1f " match the hex prefix and parse as 31. A null value
        // throws NullPointerException here, not NumberFormatException.
        String  val     = value.trim().toLowerCase();
        long    longval;
        // Only a leading "0x" selects hex. "-0x10" falls to the decimal branch and throws
        // NumberFormatException.
        if (val.startsWith(HEX_PREFIX)) {
            String  hexstr = val.substring(HEX_PREFIX.length());
            // Parsing as long and then casting keeps 32-bit hex patterns usable. "0xFFFFFFFF"
            // gives 4294967295L, which becomes -1. Text beyond 32 bits throws.
            longval = Long.parseLong(hexstr, 16);
            if (longval < Integer.MIN_VALUE || longval > 0xffffffffL)
                throw new NumberFormatException("Value out of range: " + value);
        } else {
            longval = Integer.parseInt(val);
        }
        // Decimal text outside the int range, such as "4294967296", throws.
        return (int)longval;
    }

    /**
     * Converts value; if fails, then use default provided.
     * @param value value
     * @param def default
     * @return dereived value or default value (if error occurred)
     */
    public final static int parse(String value, int def) {
        int     ival;
        try {
            ival = parse(value);
        } catch (NumberFormatException e) {
            Loggers.Msg.text(RAS_ERROR,
                             CLASS_NAME,
                             RASparseD,
                             e.getClass().getName(),
                             "Value="+value+", Default="+def);
            ival = def;
        }
        return ival;
    }

    /**
     * Converts value; if fails, then use default provided.
     * Ensure the value fits within the range provided; if not, use default.
     * @param value value
     * @param def   default
     * @param min   min value
     * @param max   max value
     * @return dereived value or default value (if error occurred)
     */
    public final static int parse(String value, int def, int min, int max) {
        // The default must lie inside [min, max], so falling back to it always gives a value in
        // range.
        TMAssert.isTrue(min <= max);
        TMAssert.isTrue(def >= min && def <= max);
        int ival = parse(value, def);
        // A value that parses but is out of range also falls back. parse("0x20", 5, 0, 16) reads
        // 32, which is above 16, so it returns 5.
        if ((ival < min) || (ival > max)) {
            Loggers.Msg.text(RAS_ERROR,
                             CLASS_NAME,
                             RASparseR,
                             value,
                             "Value: "+ival+
                             ", Min: "+min+
                             ", Max: "+max+
                             ", Def: "+def);
            ival = def;
        }
        return ival;
    }

}
