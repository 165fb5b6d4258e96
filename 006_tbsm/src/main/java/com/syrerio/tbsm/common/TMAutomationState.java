/*
 * Defines single-bit masks for one problem flag, two automation states and five change states,
 * combines them into per-category masks, and offers static tests that check an int of packed flags
 * against them. getEnumeration lazily loads and caches the MNO2FlagValues enumeration for callers
 * that need the flag names.
 */
package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.MessageConstants;

// *********************************************************************
//
// Flag bits describing the problem, automation and change state.
//
// *********************************************************************

public class TMAutomationState implements TMConstants, MessageConstants
{
    private static final String COPYRIGHT = "Licensed Materials - Property of Tivoli Systems\n" +
        "5698-BSM\n(C)Copyright by Tivoli Systems, an IBM Company 2001.\nAll Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication \nor disclosure restricted " +
        "by GSA ADP Schedule Contract with IBM Corp.";

    private static final String CLASS_NAME = TMAutomationState.class.getName();

    /**
     * Each flag has its own bit, so several can be set in one int; 0x0A, for example, is
     * AUTOMATION_STARTED_FLAG plus CHANGE_APPROVED_FLAG.
     */
    public static final int PROBLEM_FLAG = 0x00000001;

    public static final int AUTOMATION_STARTED_FLAG = 0x00000002;

    public static final int AUTOMATION_ABENDED_FLAG = 0x00000004;

    public static final int CHANGE_APPROVED_FLAG = 0x00000008;

    public static final int CHANGE_PENDING_FLAG = 0x00000010;

    public static final int CHANGE_DISAPPROVED_FLAG = 0x00000020;

    public static final int CHANGE_INITIAL_FLAG = 0x00000040;

    public static final int CHANGE_DEFERRED_FLAG = 0x00000080;

    /**
     * Category masks OR their member bits: ALL_AUTOMATION_FLAGS is 0x06 and ALL_CHANGE_FLAGS is
     * 0xF8 (0x08+0x10+0x20+0x40+0x80).
     */
    public static final int ALL_PROBLEM_FLAGS = PROBLEM_FLAG;

    public static final int ALL_AUTOMATION_FLAGS =
        AUTOMATION_STARTED_FLAG | AUTOMATION_ABENDED_FLAG;

    public static final int ALL_CHANGE_FLAGS =
        CHANGE_APPROVED_FLAG | CHANGE_PENDING_FLAG |
        CHANGE_DISAPPROVED_FLAG | CHANGE_INITIAL_FLAG | CHANGE_DEFERRED_FLAG;

    private static TMEnumeration fEnumeration = null;

    // *********************************************************
    // Return the enumeration of the flag values.
    // *********************************************************

    public static TMEnumeration getEnumeration()
    {
        // The lookup runs only while the cached value is null, so a null result is retried on the
        // next call.
        if (fEnumeration == null)
        {
            fEnumeration = TMEnumeration.getEnumeration("MNO2FlagValues");
        }

        return fEnumeration;
    }

    public static boolean isAutomation(int flags)
    {
        // The test is true if any bit of the mask is set: flags 0x0A give 0x0A & 0x06 = 0x02, so
        // isAutomation and isChange are true, while isProblem (0x0A & 0x01 = 0) is false. All
        // masks fit in the low byte, so the AND is never negative.
        return (flags & ALL_AUTOMATION_FLAGS) > 0;
    }

    public static boolean isAutomationAbended(int flags)
    {
        return (flags & AUTOMATION_ABENDED_FLAG) > 0;
    }

    public static boolean isAutomationStarted(int flags)
    {
        return (flags & AUTOMATION_STARTED_FLAG) > 0;
    }

    public static boolean isChange(int flags)
    {
        return (flags & ALL_CHANGE_FLAGS) > 0;
    }

    public static boolean isProblem(int flags)
    {
        return (flags & ALL_PROBLEM_FLAGS) > 0;
    }

    public static boolean isChangeApproved(int flags)
    {
        return (flags & CHANGE_APPROVED_FLAG) > 0;
    }

    public static boolean isChangeDeferred(int flags)
    {
        return (flags & CHANGE_DEFERRED_FLAG) > 0;
    }

    public static boolean isChangeDisapproved(int flags)
    {
        return (flags & CHANGE_DISAPPROVED_FLAG) > 0;
    }

    public static boolean isChangeInitial(int flags)
    {
        return (flags & CHANGE_INITIAL_FLAG) > 0;
    }

    public static boolean isChangePending(int flags)
    {
        return (flags & CHANGE_PENDING_FLAG) > 0;
    }
}
