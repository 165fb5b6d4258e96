package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.MessageConstants;

/**
 * Static helpers over one int bit mask holding automation, change, maintenance and event-ownership
 * states. Each flag is a distinct power of two, so several can be set at once. The only state the
 * class keeps is the cached enumeration.
 */
public class TMAutomationState implements TMConstants, MessageConstants
{
private static final String COPYRIGHT =
"\n\nLicensed Materials - Property of Example Software Inc.\n5724-C51\n" +
	"(C) Copyright by Example Software Inc. 2001, 2003.  All rights reserved.\n\n" +
	"US Government Users Restricted Rights - Use, duplication, or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with Example Software Inc.\n\n";

private static final String CLASS_NAME = TMAutomationState.class.getName();

/**
 * Every flag stays below bit 31, so a masked value is never negative and each "> 0" test below
 * acts as "!= 0". A flag placed on bit 31 would make its test always false.
 */
public static final int PROBLEM_FLAG = 1;
public static final int AUTOMATION_STARTED_FLAG = 2;
public static final int AUTOMATION_ABENDED_FLAG = 4;
public static final int CHANGE_APPROVED_FLAG = 8;
public static final int CHANGE_PENDING_FLAG = 16;
public static final int CHANGE_DISAPPROVED_FLAG = 32;
public static final int CHANGE_INITIAL_FLAG = 64;
public static final int CHANGE_DEFERRED_FLAG = 128;
public static final int IN_MAINTENANCE_FLAG = 256;
public static final int ALL_EVENTS_OWNED_FLAG = 512;
public static final int UNOWNED_EVENTS_FLAG = 1024;

/**
 * The group masks work out to automation 2|4 = 6 and change 8|16|32|64|128 = 248. Maintenance and
 * the two event-ownership flags belong to no group.
 */
public static final int ALL_PROBLEM_FLAGS = PROBLEM_FLAG;
public static final int ALL_AUTOMATION_FLAGS = AUTOMATION_STARTED_FLAG |
    AUTOMATION_ABENDED_FLAG;
public static final int ALL_CHANGE_FLAGS = CHANGE_APPROVED_FLAG |
    CHANGE_PENDING_FLAG | CHANGE_DEFERRED_FLAG |
    CHANGE_DISAPPROVED_FLAG | CHANGE_INITIAL_FLAG;

/**
 * Filled on the first call to getEnumeration and reused after that.
 */
private static TMEnumeration fEnumeration = null;

/**
 * A null lookup result is not cached, so the next call looks the name up again.
 */
public static TMEnumeration getEnumeration()
    {
    if (fEnumeration == null)
        fEnumeration = TMEnumeration.getEnumeration("MNO2FlagValues");
    return fEnumeration;
}

/**
 * Tests if the Automation Active flag has been set
 *
 * @param theState the state to test
 * @return if the Automation Active flag has been set
 */
public static boolean isAutomation(int theState)
    {
    // True when either automation bit is set, not only the started bit. A state of 4 (abended
    // only) counts as automation, and so does 6.
    return (theState & ALL_AUTOMATION_FLAGS) > 0;
}

/**
 * Tests if the Automation Abended flag has been set
 *
 * @param theState the state to test
 * @return if the Automation Abended flag has been set
 */
public static boolean isAutomationAbended(int theState)
    {
    return (theState & AUTOMATION_ABENDED_FLAG) > 0;
}

/**
 * Tests if the Automation Started flag has been set
 *
 * @param theState the state to test
 * @return if the Automation Started flag has been set
 */
public static boolean isAutomationStarted(int theState)
    {
    return (theState & AUTOMATION_STARTED_FLAG) > 0;
}

/**
 * Tests if any Change flags been set
 *
 * @param theState the state to test
 * @return if any Change flags been set
 */
public static boolean isChange(int theState)
    {
    // True for any of the five change bits. For example, 16 (pending) and 64 (initial) both give
    // true, while 256 (maintenance) alone gives false.
    return (theState & ALL_CHANGE_FLAGS) > 0;
}

/**
 * Tests if the Problem flag has been set
 *
 * @param theState the state to test
 * @return if the Problem flag has been set
 */
public static boolean isProblem(int theState)
    {
    return (theState & PROBLEM_FLAG) > 0;
}

/**
 * Each single-flag test checks one bit only. Nothing here allows just one change state at a time,
 * so for a state of 24 both isChangeApproved and isChangePending are true.
 */
public static boolean isChangeApproved(int theState)
    {
    return (theState & CHANGE_APPROVED_FLAG) > 0;
}

public static boolean isChangeDeferred(int theState)
    {
    return (theState & CHANGE_DEFERRED_FLAG) > 0;
}

public static boolean isChangeDisapproved(int theState)
    {
    return (theState & CHANGE_DISAPPROVED_FLAG) > 0;
}

public static boolean isChangeInitial(int theState)
    {
    return (theState & CHANGE_INITIAL_FLAG) > 0;
}

public static boolean isChangePending(int theState)
    {
    return (theState & CHANGE_PENDING_FLAG) > 0;
}

public static boolean isInMaintenance(int theState)
    {
    return (theState & IN_MAINTENANCE_FLAG) > 0;
}

public static boolean isAllEventsOwned(int theState)
    {
    return (theState & ALL_EVENTS_OWNED_FLAG) > 0;
}

public static boolean isUnownedEvents(int theState)
    {
    return (theState & UNOWNED_EVENTS_FLAG) > 0;
}

/**
 * Tests if the Automation Active flag has been set on the _flags attribute
 *
 * @param theNode the TMResource to check
 * @param defaultValue the default value to return
 * @return if the Automation Active flag has been set on the _flags attribute
 */
public static boolean isAutomation(TMResource theNode, boolean defaultValue)
    {
    // The default is returned only when the node has no _flags value. A stored value of 0 gives
    // false, not the default.
    boolean result = defaultValue;
    // The attribute must hold an Integer, or the cast throws ClassCastException. The same lookup
    // and fallback repeat in every TMResource overload below.
    Integer i = (Integer)theNode.getAttributes().getValue("_flags");
    if (i != null)
        result = isAutomation(i.intValue());
    return result;
}

/**
 * Tests if the Automation Abended flag has been set on the _flags attribute
 *
 * @param theNode the TMResource to check
 * @param defaultValue the default value to return
 * @return if the Automation Abended flag has been set on the _flags attribute
 */
public static boolean isAutomationAbended(TMResource theNode, boolean defaultValue)
    {
    boolean result = defaultValue;
    Integer i = (Integer)theNode.getAttributes().getValue("_flags");
    if (i != null)
        result = isAutomationAbended(i.intValue());
    return result;
}

/**
 * Tests if the Automation Started flag has been set on the _flags attribute
 *
 * @param theNode the TMResource to check
 * @param defaultValue the default value to return
 * @return if the Automation Started flag has been set on the _flags attribute
 */
public static boolean isAutomationStarted(TMResource theNode, boolean defaultValue)
    {
    boolean result = defaultValue;
    Integer i = (Integer)theNode.getAttributes().getValue("_flags");
    if (i != null)
        result = isAutomationStarted(i.intValue());
    return result;
}

/**
 * Tests if any Change flags have been set on the _flags attribute
 *
 * @param theNode the TMResource to check
 * @param defaultValue the default value to return
 * @return if any Change flags have been set on the _flags attribute
 */
public static boolean isChange(TMResource theNode, boolean defaultValue)
    {
    boolean result = defaultValue;
    Integer i = (Integer)theNode.getAttributes().getValue("_flags");
    if (i != null)
        result = isChange(i.intValue());
    return result;
}

/**
 * Tests if the Problem flag has been set on the _flags attribute
 *
 * @param theNode the TMResource to check
 * @param defaultValue the default value to return
 * @return if the Problem flag has been set on the _flags attribute
 */
public static boolean isProblem(TMResource theNode, boolean defaultValue)
    {
    boolean result = defaultValue;
    Integer i = (Integer)theNode.getAttributes().getValue("_flags");
    if (i != null)
        result = isProblem(i.intValue());
    return result;
}

public static boolean isChangeApproved(TMResource theNode, boolean defaultValue)
    {
    boolean result = defaultValue;
    Integer i = (Integer)theNode.getAttributes().getValue("_flags");
    if (i != null)
        result = isChangeApproved(i.intValue());
    return result;
}

public static boolean isChangeDeferred(TMResource theNode, boolean defaultValue)
    {
    boolean result = defaultValue;
    Integer i = (Integer)theNode.getAttributes().getValue("_flags");
    if (i != null)
        result = isChangeDeferred(i.intValue());
    return result;
}

public static boolean isChangeDisapproved(TMResource theNode, boolean defaultValue)
    {
    boolean result = defaultValue;
    Integer i = (Integer)theNode.getAttributes().getValue("_flags");
    if (i != null)
        result = isChangeDisapproved(i.intValue());
    return result;
}

public static boolean isChangeInitial(TMResource theNode, boolean defaultValue)
    {
    boolean result = defaultValue;
    Integer i = (Integer)theNode.getAttributes().getValue("_flags");
    if (i != null)
        result = isChangeInitial(i.intValue());
    return result;
}

public static boolean isChangePending(TMResource theNode, boolean defaultValue)
    {
    boolean result = defaultValue;
    Integer i = (Integer)theNode.getAttributes().getValue("_flags");
    if (i != null)
        result = isChangePending(i.intValue());
    return result;
}

public static boolean isInMaintenance(TMResource theNode, boolean defaultValue)
    {
    boolean result = defaultValue;
    Integer i = (Integer)theNode.getAttributes().getValue("_flags");
    if (i != null)
        result = isInMaintenance(i.intValue());
    return result;
}

public static boolean isAllEventsOwned(TMResource theNode, boolean defaultValue)
    {
    boolean result = defaultValue;
    Integer i = (Integer)theNode.getAttributes().getValue("_flags");
    if (i != null)
        result = isAllEventsOwned(i.intValue());
    return result;
}

public static boolean isUnownedEvents(TMResource theNode, boolean defaultValue)
    {
    boolean result = defaultValue;
    Integer i = (Integer)theNode.getAttributes().getValue("_flags");
    if (i != null)
        result = isUnownedEvents(i.intValue());
    return result;
}

/**
 * Compares the group test, not the raw bits. A move from 2 to 4 (started to abended) returns false
 * because both count as automation. Only entering or leaving the group returns true.
 */
public static boolean isAutomationChanged(int oldValue, int newValue)
    {
    return (isAutomation(oldValue) != isAutomation(newValue));
}

public static boolean isAutomationAbendedChanged(int oldValue, int newValue)
    {
    return (isAutomationAbended(oldValue) != isAutomationAbended(newValue));
}

public static boolean isAutomationStartedChanged(int oldValue, int newValue)
    {
    return (isAutomationStarted(oldValue) != isAutomationStarted(newValue));
}

/**
 * Likewise, a move between change states such as 16 to 8 returns false. The single-flag variants
 * report those moves.
 */
public static boolean isChangeChanged(int oldValue, int newValue)
    {
    return (isChange(oldValue) != isChange(newValue));
}

public static boolean isProblemChanged(int oldValue, int newValue)
    {
    return (isProblem(oldValue) != isProblem(newValue));
}

public static boolean isChangeApprovedChanged(int oldValue, int newValue)
    {
    return (isChangeApproved(oldValue) != isChangeApproved(newValue));
}

public static boolean isChangeDeferredChanged(int oldValue, int newValue)
    {
    return (isChangeDeferred(oldValue) != isChangeDeferred(newValue));
}

public static boolean isChangeDisapprovedChanged(int oldValue, int newValue)
    {
    return (isChangeDisapproved(oldValue) != isChangeDisapproved(newValue));
}

public static boolean isChangeInitialChanged(int oldValue, int newValue)
    {
    return (isChangeInitial(oldValue) != isChangeInitial(newValue));
}

public static boolean isChangePendingChanged(int oldValue, int newValue)
    {
    return (isChangePending(oldValue) != isChangePending(newValue));
}

public static boolean isInMaintenanceChanged(int oldValue, int newValue)
    {
    return (isInMaintenance(oldValue) != isInMaintenance(newValue));
}

public static boolean isAllEventsOwnedChanged(int oldValue, int newValue)
    {
    return (isAllEventsOwned(oldValue) != isAllEventsOwned(newValue));
}

public static boolean isUnownedEventsChanged(int oldValue, int newValue)
    {
    return (isUnownedEvents(oldValue) != isUnownedEvents(newValue));
}
}
