package com.syrerio.tbsm.reuse.args;

import java.util.Enumeration;

/**
 * IhsWordArg: describes and contains a parseable argument.
 *
 * Arg details:
 * (1) the command arg is just the arg word and
 *     requires no additional data after it.
 */
public class IhsWordArg extends IhsAArg  {
    private static final String COPYRIGHT = "Licensed Materials - " +
        "Property of Example Software\n" + "5698-BSM\n" +
        "(C)Copyright by Example Software, a Globex Company 2001.\n" +
        "All Rights Reserved.\n" + "US Government Users Restricted Rights - " +
        "Use, duplication \n" + "or disclosure restricted by GSA ADP " +
        "Schedule Contract with Globex Inc.";
    private static final String CLASS_NAME =
        IhsWordArg.class.getName();

    /**
     * The current flag value. It starts as the constructor's value and is inverted at most once.
     */
    private boolean value_;

    public IhsWordArg(String n, IhsArgUsage u, boolean v) {
        this(n, u, v, false);
    }
    
    public IhsWordArg(String n, IhsArgUsage u, boolean v, boolean h) {
        super(n, u, false);
        value_ = v;
        if (h) setHidden();
    }

    public boolean getValue() {
        return value_;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer(100);
        sb  .append(CLASS_NAME).append("[")
            .append(super.toString())
            .append(",val=").append(getValue())
            .append("]");
        return new String(sb);
    }

    /*
     * Specifying an IhsWordArg inverts its initial value.
     * Further occurrences of the same arg have no effect.
     */
    public void wasSpecified(Enumeration args) {
        // Only the first occurrence toggles the flag, so repeating the word never flips it back.
        // With a default of false, two occurrences still leave true.
        if(!isAssigned()) {
            value_ = (!value_);
            setAssigned();
        }
    }
}
