package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMAutomationState;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;

/**
 * Filter that matches resources by the ownership state of their events.
 * 
 *<p>
 * 
 * @see UIEventOwnershipComboBox
 ************************************************************************** */
public class UIEventOwnershipFilter implements TMConstants {
    private static final String CLASS_NAME = UIEventOwnershipFilter.class.getName();
    private static final String COPYRIGHT  =

        "\n\nLicensed Materials - Property of Acme Software Inc.\n5724-C51\n"
            + "(C) Copyright by Acme Software Inc. 2001, 2003.  All rights reserved.\n\n"
            + "US Government Users Restricted Rights - Use, duplication, or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Acme Software Inc.\n\n"
            ;
    
    /**
     * Any int is accepted. A value other than the five constants makes isMatch pass every
     * resource, just like IGNORE_FILTER.
     */
    private int filter_ = IGNORE_FILTER;

    // constants for default filter values
    public static final int IGNORE_FILTER = 0;
    /**
     * Values 0 to 4. UIEventOwnershipComboBox maps its items to these by value, not by position.
     */
    public static final int ALL_EVENTS_UNOWNED = 1;
    public static final int ANY_EVENTS_UNOWNED = 2;
    public static final int ANY_EVENTS_OWNED = 3;
    public static final int ALL_EVENTS_OWNED = 4;

    /**************************************************************************
    * Creates an empty EventOwnershipFilter.
    ************************************************************************** */
    public UIEventOwnershipFilter() {} //end constructor


    /**************************************************************************
    * Creates an EventOwnershipFilter using filter as a state.
    * 
    * @param filter int filter state
    **************************************************************************** */
    public UIEventOwnershipFilter(int filter)
    {
        filter_ = filter;
    } //end constructor

    
    /**************************************************************************
    * A simple getter.
    * 
    * @return int
    **************************************************************************** */
    public final int getFilter()
    {
        return filter_;
    } //end method

    /**************************************************************************
    * A simple setter.
    * 
    * @param flt int
    **************************************************************************** */
    public final void setFilter(int flt)
    {
        filter_ = flt;
    } //end method

    /**************************************************************************
    * Convenience method to find out whether this filter
    * is a "do nothing" kind
    * 
    * @return boolean true if no filter is active
    **************************************************************************** */
    public boolean isIgnoreFilter ()
    {
        return (getFilter() == IGNORE_FILTER);
    } //end method

    /**************************************************************************
    * true if event's owner state matches the filter state
    *<p>
    * 
    * @param TMResource resource
    * @return boolean 
    **************************************************************************** */
    public boolean isMatch(TMResource resource)
    {
        // Starts true, so a filter value that no branch below handles passes every resource.
        boolean returnValue = true;
        boolean allEventsOwned = TMAutomationState.isAllEventsOwned(resource, false);
        boolean unownedEvents = TMAutomationState.isUnownedEvents(resource, false);
        // A resource counts as having events when all of them are owned or some are unowned. With
        // neither, every filter except IGNORE_FILTER rejects it.
        boolean anyEvents = false;
        
        // we say there are events if they are either all owned
        // or some of them are unowned
        if (unownedEvents || allEventsOwned) { anyEvents = true; } //end if
        
        // resource must not be null, and neither may its attributes.
        boolean eventHasOwnershipNote = resource.getAttributes().hasOwnershipNote();

        if (getFilter() == IGNORE_FILTER)
        {
            returnValue = true; //everything passes this filter
        }
        else if (getFilter() == ALL_EVENTS_UNOWNED) 
        { 
        	// Passes only when the resource has events, not all of them are owned, and it carries
        	// no ownership note.
        	if (!anyEvents) { // if there are no events -> false
                returnValue = false;
            } else {
                if (allEventsOwned || eventHasOwnershipNote) {
                    // events are all owned,
                    // or the user has owned the event
                    returnValue = false;
                }
            }
        }
        else if (getFilter() == ANY_EVENTS_UNOWNED) 
        { 
        	// Same as ALL_EVENTS_UNOWNED except that the ownership note is not checked.
        	if (!anyEvents) {
                returnValue = false;
            } else {
                if (allEventsOwned) {
                    // events are all owned
                    returnValue = false;
                }
            }
        }
        else if (getFilter() == ANY_EVENTS_OWNED) 
        { 
        	// Passes when the resource has events and either all of them are owned or it carries
        	// an ownership note.
        	if (!anyEvents) {
                returnValue = false;
            } else {
                if (!allEventsOwned && !eventHasOwnershipNote) {
                    // not all events are owned and the user
                    // has not owned the event
                    returnValue = false;
                }
            }
        }
        else if (getFilter() == ALL_EVENTS_OWNED) 
        { 
        	// Passes only when all events are owned; the ownership note plays no part here.
        	if (!anyEvents) {
                returnValue = false;
            } else {
                if (!allEventsOwned) {
                    // not all events are owned
                    returnValue = false;
                }
            }
        }
        return returnValue;
    } //end method
    
    /**************************************************************************
    * Convenience method.
    * 
    * @return String
    **************************************************************************** */
    public String toString()
    {
        return "EventOwnershipFilter[" + filter_ + "]";
    } //end method
} //end class UIEventOwnershipFilter
