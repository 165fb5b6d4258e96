package com.syrerio.tbsm.reuse.args;

import java.util.Enumeration;

/**
 * IhsNumericDataArg: describes and contains a parse-able argument.
 *
 * Arg details:
 * (1) the argument datum is the word following the argument
 *     and is parsed as an integer.
 * (2) the argument datum MAY NOT be omitted.
 */
public class IhsNumericDataArg extends IhsRequiredDataArg
{
    private static final String COPYRIGHT = "Licensed Materials - " +
        "Property of Example Software\n" + "5698-BSM\n" +
        "(C)Copyright by Example Software, a Globex Company 2001.\n" +
        "All Rights Reserved.\n" + "US Government Users Restricted Rights - " +
        "Use, duplication \n" + "or disclosure restricted by GSA ADP " +
        "Schedule Contract with Globex Inc."; 
    private static final String CLASS_NAME =
        IhsNumericDataArg.class.getName();

    private int numeric_;

    public IhsNumericDataArg(String n, IhsArgUsage usages, int num) {
        this(n, usages, num, false);
    }
    
    public IhsNumericDataArg(
            String n, IhsArgUsage usages, int num, boolean hidden) {
        // The default datum is the decimal text of num, so getValue() and getNumeric() agree until
        // the argument is parsed from input. For example, 42 is stored as "42".
        super(n, usages, Integer.toString(num), hidden);
        numeric_ = num;
    }

    public int getNumeric() {
        return numeric_;
    }

    public String toString()  {
        StringBuffer sb = new StringBuffer(100);
        sb  .append(CLASS_NAME).append("[")
            .append(super.toString())
            .append(",num=").append(getNumeric())
            .append("]");
        return new String(sb);
    }

    /*
     * IhsNumericArg's data comes from being parsed as an integer.
     * If the parsing fails, an IhsBadArgDataException is generated.
     */
    public void wasSpecified(Enumeration args) throws IhsAArgException {
        // The superclass takes the next word as the datum, or throws when none is left, before the
        // word is parsed here.
        super.wasSpecified(args);
        try {
            numeric_ = IhsNumeric.parse(super.getValue());
        }
        catch(NumberFormatException nfe) {
            // The parse error is reported with the argument's full name and the word that failed
            // to parse.
            throw new IhsBadArgDataException(getFullName(), super.getValue());
        }
    }
}
