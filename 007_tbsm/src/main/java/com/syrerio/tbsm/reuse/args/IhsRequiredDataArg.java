package com.syrerio.tbsm.reuse.args;

import java.io.PrintStream;
import java.util.Enumeration;

/**
 * This class is used to define processing-required argument to
 * a program.  If the argument is required and is not present, an
 * exception will be thrown.
 */
public class IhsRequiredDataArg extends IhsAArg {

    private final static String COPYRIGHT = "Licensed Materials - Property of Acme Widgets\n" +
        "5698-BSM\n" +
        "(C)Copyright by Acme Widgets, an Acme Holdings Company 2001.\n" +
        "All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication \n" +
        "or disclosure restricted by GSA ADP Schedule Contract with Acme Holdings.";

    /**
     * Current class name.
     */
    private final static String CLASS_NAME = IhsRequiredDataArg.class.getName();

    /**
     * Current value.
     */
    private String  value_;

    /**
     * Class IhsRequiredDataArg constructor using "" as the default value.
     * @param fullname fullname of value
     * @param usage usage and description information for value
     */
    public IhsRequiredDataArg(String fullname, IhsArgUsage usage)
    {
        this(fullname, usage, "", false);
    }

    /**
     * Class IhsRequiredDataArg constructor
     * @param fullname fullname of argument
     * @param usage usage and description information for argument
     * @param value default value (if none supplied by uesr)
     */
    public IhsRequiredDataArg(String fullname, IhsArgUsage usage, String value)
    {
        this(fullname, usage, value, false);
    }

    /**
     * Class IhsRequiredDataArg constructor
     * @param fullname fullname of argument
     * @param usage usage and description information for argument
     * @param value default value (if none supplied by uesr)
     * @param useshort use short name
     */
    public IhsRequiredDataArg(String     fullname,
                              IhsArgUsage usage,
                              String    value,
                              boolean   useshort)
    {
        super(fullname, usage, useshort);
        // A null default is stored as "", so getValue() never returns null.
        value_  = value == null ? "" : value;
    }

    /**
     * Get value of value (default or data from command line).
     * @return String value of current value
     */
    public String getValue() { return value_; }


    /**
     * Print beautified help.
     * @param out file to print help text to
     * @param fullWidth width of the argument part
     * @param descWidth width of the description part
     */
    public void printUsage(PrintStream out, int fullWidth, int descWidth) {
        Enumeration it =  getUsage().elements();
        StringBuffer    lhs = new StringBuffer (fullWidth+16);
        StringBuffer    rhs = new StringBuffer (descWidth+16);
        String      desc;
        boolean     firstOne = true;
        lhs.append(getFullName());
        while (it.hasMoreElements()) {
            desc = (String)it.nextElement();
            if (firstOne) {
                rhs.append(desc);
                // With a single usage element, the first line ends with an empty description.
                desc = it.hasMoreElements() ? (String)it.nextElement() : "";
                firstOne = false;
            }
            // Padding to one past each width keeps at least one column gap when the text fills the
            // width.
            IhsAArg.padToWidth(lhs, fullWidth+1);
            IhsAArg.padToWidth(rhs, descWidth+1);
            out.print(lhs);
            out.print(rhs);
            out.println(desc);
            // Both buffers are cleared so continuation lines print only the padding.
            lhs.setLength(0);
            rhs.setLength(0);
        }
    }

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
            .append(",val=\"")
            .append(getValue())
            .append("\"]")
            ;
        return new String(sb);
    }

    /**
     * Determine if in parms; if yes, expect next to be the data.
     * @param it enumeration of command line arguments.
     * @exception IhsAArgException if data for the argument is missing
     */
    public void wasSpecified(Enumeration it)
        throws IhsAArgException
    {
        // The enumeration sits just past the argument name. The next token is taken as data
        // whatever it looks like, even one starting with "-".
        if (!it.hasMoreElements())
            throw new IhsMissingArgDataException(getFullName());
        // No isAssigned() check is made, so if the argument repeats, the last data given wins.
        value_ = (String)it.nextElement();
        setAssigned();
    }

}
