package com.syrerio.tbsm.reuse.args;

import java.util.Enumeration;

/**
 * This class is used to define word-based boolean arguments.
 * Those arguments exist with the format -xxx or --xxxxxx as the argument.
 * If they exist, the current value is reverted to what is the inverse of
 * the coded value.  Thus, if you're assuming a default of false and code
 * -xxx at execution time, the assigned value changes to true.  If you're
 * assuming a defaule of true and execute with -xxx, the assigned value
 * changes to false.<br>
 * <br>You can think of this as being a basic toggle switch.
 */
public class IhsWordArg extends IhsAArg {

    private final static String COPYRIGHT = "Licensed Materials - Property of Acme Widgets\n" +
        "5698-BSM\n" +
        "(C)Copyright by Acme Widgets, an Acme Holdings Company 2001.\n" +
        "All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication \n" +
        "or disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    /**
     * Current class name.
     */
    private final static String CLASS_NAME = IhsWordArg.class.getName();

    /**
     * Current toggle value.
     */
    private boolean value_;

    /**
     * Class IhsWordArg constructor.
     * @param fullname full name of parameter
     * @param usage usage and description information for value
     * @param value default value (if none supplied by user)
     */
    public IhsWordArg(String fullname, IhsArgUsage usage, boolean value)
    {
        this(fullname, usage, value, false);
    }

    /**
     * Class IhsWordArg constructor
     * @param fullname full name of parameter
     * @param usage usage and description information for value
     * @param value default value (if none supplied by user)
     * @param shortname short name flag (not used; the long name is always used)
     */
    public IhsWordArg(String    fullname,
                      IhsArgUsage usage,
                      boolean   value,
                      boolean   shortname)
    {
        // The short-name flag is always passed as false, so the shortname parameter has no effect.
        super(fullname, usage, false);
        value_  = value;
    }

    /**
     * Get value of value (default or data from command line).
     * @return true for default setting; otherwise, toggle is inverse.
     */
    public boolean getValue() { return value_; }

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
            .append(",val=")
            .append(getValue())
            .append("]")
            ;
        return new String(sb);
    }

    /**
     * Determine if in parms; if yes, change current value to inverse.
     * @param it enumeration of command line arguments.
     */
    public void wasSpecified(Enumeration it) {
        // The value toggles only on the first appearance. Repeating the flag does not flip it
        // back, so with a default of false, "-x -x" still yields true. No token is consumed from
        // the enumeration.
        if (!isAssigned()) {
            value_ = !value_;
            setAssigned();
        }
    }

}
