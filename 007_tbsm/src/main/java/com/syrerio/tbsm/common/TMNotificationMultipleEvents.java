package com.syrerio.tbsm.common;

import java.util.List;

/**
 * A TMNotificationMultipleEvents object contains a list of notification events
 * to be distributed to the client tier together. No source is used for this
 * type of event, but each of the individual events contained will provide
 * this info.
 * 
 * 
 */

public class TMNotificationMultipleEvents extends TMNotificationEvent {

    private static final String COPYRIGHT = "\n"
            + "\n"
            + "Licensed Materials - Property of Contoso Labs\n"
            + "5724-C51\n"
            + "(C) Copyright by Contoso Labs 2001, 2003.  All rights reserved.\n"
            + "\n"
            + "US Government Users Restricted Rights - Use, duplication, or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Contoso Labs.\n"
            + "\n";

    static final long serialVersionUID = -2890678866510731754L;

    // the list of events
    private List fEventList;

    /**
     * The list is stored as given and not copied, so later changes made by the caller show through
     * getEventList. The source is empty and the fields hold a fixed text. Per-event details stay
     * inside the contained events.
     */
    public TMNotificationMultipleEvents(List theList) {

        // -3: multiple events event type
        super(NE_MultipleEvents, "", "Multiple Notification events");
        fEventList = theList;
    }

    /**
     * returns the List of events
     */
    public List getEventList() {
        return fEventList;
    }

}
