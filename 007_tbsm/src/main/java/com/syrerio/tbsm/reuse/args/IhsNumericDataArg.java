package com.syrerio.tbsm.reuse.args;

import java.util.Enumeration;

/**
 * This class is used to define an argument to a program whose
 * data is a numeric value (decimal or hex).
 */
public class IhsNumericDataArg extends IhsRequiredDataArg {

    private final static String COPYRIGHT = "Licensed Materials - Property of Acme Widgets\n" +
        "5698-BSM\n" +
        "(C)Copyright by Acme Widgets, an Acme Holdings Company 2001.\n" +
        "All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication \n" +
        "or disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    /**
     * Current class name.
     */
    private final static String CLASS_NAME = IhsNumericDataArg.class.getName();

    /**
     * Current numeric value.
     */
    private int  numeric_;

    /**
     * Class IhsNumericDataArg constructor
     * @param fullname fullname of numeric
     * @param usage usage and description information for numeric
     * @param num default numeric value (if none supplied by uesr)
     */
    public IhsNumericDataArg(String fullname, IhsArgUsage usage, int num) {
        this(fullname, usage, num, false);
    }

    /**
     * Class IhsNumericDataArg constructor
     * @param fullname fullname of argument
     * @param usage usage and description information for argument
     * @param num default numeric value (if none supplied by uesr)
     * @param useshort use short name
     */
    public IhsNumericDataArg(String     fullname,
                             IhsArgUsage       usage,
                             int        num,
                             boolean    useshort)
    {
        // The superclass stores the default as text. Before the argument is seen, getValue() gives
        // "7" and getNumeric() gives 7 for a default of 7.
        super(fullname, usage, Integer.toString(num), useshort);
        numeric_  = num;
    }

    /**
     * Get current value.
     * @return numeric value of current value
     */
    public int getNumeric() { return numeric_; }

    // ---------------------------------------------------------------------------
    // Class methods
    // ---------------------------------------------------------------------------

    /**
     * Return String contents of class.
     * @return class contents as String
     */
    public String toString() {
        StringBuffer    sb = new StringBuffer(100);
        sb.append(CLASS_NAME)
            .append("[")
            .append(super.toString())
            .append(",num=")
            .append(getNumeric())
            .append("]")
            ;
        return new String(sb);
    }

    /**
     * Determine if in parms; if yes, expect next to be the numeric data.
     * @param it enumeration of command line arguments.
     * @exception IhsAArgException if data is missing or not numeric
     */
    public void wasSpecified(Enumeration it)
        throws IhsAArgException
    {
        // The superclass consumes the next token as data and marks the argument assigned, or
        // throws if no token is left. Only after that is the text checked as a number.
        super.wasSpecified(it);
        try {
            // Hex and decimal forms follow IhsNumeric.parse. "0x10" and "16" both give 16.
            numeric_ = IhsNumeric.parse(super.getValue());
        } catch (NumberFormatException e) {
            // At this point getValue() already holds the rejected text and the argument is marked
            // assigned. numeric_ keeps its earlier value.
            throw new IhsBadArgDataException(getFullName(), super.getValue());
        }
    }

}
