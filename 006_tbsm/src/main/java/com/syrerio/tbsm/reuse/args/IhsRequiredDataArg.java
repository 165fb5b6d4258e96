package com.syrerio.tbsm.reuse.args;

import java.io.PrintStream;
import java.util.Enumeration;

/**
 * IhsRequiredDataArg: describes and contains a parseable argument.
 *
 * Arg details:
 * (1) the command arg is followed by at least one word, and
 *     that word MAY NOT be omitted.
 */
public class IhsRequiredDataArg extends IhsAArg {
    private static final String COPYRIGHT = "Licensed Materials - " +
        "Property of Example Software\n" + "5698-BSM\n" +
        "(C)Copyright by Example Software, a Globex Company 2001.\n" +
        "All Rights Reserved.\n" + "US Government Users Restricted Rights - " +
        "Use, duplication \n" + "or disclosure restricted by GSA ADP " +
        "Schedule Contract with Globex Inc.";
    private static final String CLASS_NAME =
        IhsRequiredDataArg.class.getName();
    /**
     * Holds the default from the constructor until wasSpecified stores the word that follows the
     * argument.
     */
    private String value_;

    public IhsRequiredDataArg(String n, IhsArgUsage u) {
        this(n, u, "", false);
    }
    
    public IhsRequiredDataArg(String n, IhsArgUsage u, String d) {
        this(n, u, d, false);
    }
    
    public IhsRequiredDataArg(String n, IhsArgUsage u, String d, boolean h) {
        super(n, u, false);
        if (h) setHidden();
        // A null default becomes "", so getValue() never returns null, even before the argument is
        // seen.
        value_ = ((d != null) ? d : "");
    }

    public String getValue() {
        return value_;
    }

    /**
     * Specialized printing of the usage information: the first usage
     * entry is printed in the second column beside the argument name,
     * the following entries in the third column.
     */
    public void printUsage(PrintStream out, int lm, int ow) {
        Enumeration elms = getUsage().elements();
        StringBuffer lsb = new StringBuffer(lm+16);
        StringBuffer rsb = new StringBuffer(ow+16);
        String str = null;
        boolean first = true;
 
        lsb.append(getFullName());
        while(elms.hasMoreElements()) {
            str = (String)(elms.nextElement());
            if(first) {
                first = false;
                rsb.append(str);
                // The second usage entry prints in the third column on the same line as the first.
                // With entries A, B, C the first line is "name A B" and the second line shows only
                // C.
                str = (elms.hasMoreElements()?
                       (String)(elms.nextElement()): "");
            }
 
            // Padding to one past each width keeps at least one blank between columns.
            IhsAArg.padToWidth(lsb, lm+1);
            IhsAArg.padToWidth(rsb, ow+1);
            out.print(lsb);
            out.print(rsb);
            out.println(str);
            // Both buffers are cleared, so every line after the first is blank in the first two
            // columns.
            lsb.setLength(0);
            rsb.setLength(0);
        }
    }

    public String toString()  {
        StringBuffer sb = new StringBuffer(100);
        sb  .append(CLASS_NAME).append("[")
            .append(super.toString())
            .append(",val=\"").append(getValue()).append("\"")
            .append("]");
        return new String(sb);
    }

    /*
     * IhsRequiredDataArg is required to have "some data".
     * If it's the last argument, or is not followed by available data,
     * an IhsMissingArgDataException is generated.
     */
    public void wasSpecified(Enumeration args) throws IhsAArgException {
        if(!(args.hasMoreElements())) {
            throw new IhsMissingArgDataException(getFullName());
        }
        // Whatever word comes next becomes the datum, even one that looks like another argument.
        value_ = (String)args.nextElement();
        setAssigned();
    }
}
