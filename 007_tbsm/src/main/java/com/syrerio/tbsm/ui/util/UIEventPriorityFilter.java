package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMEventPriority;
import com.syrerio.tbsm.common.TMExceptionHandler;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.TreeMap;

/**
 * This class is responsible for filtering options for priority.
 * 
 * The priority filter uses a bit set as a filtering mechanism An event is passed through
 * to the user interface if the bit representing its priority is set. A priority value "n"
 * is stored as a bit set at "2^n". Therefore, a "Minor", "Critical" and "Warning" event
 * filter has the following bit sets: Minor - 2^n1 (n1 is the Minor priority value) Warning -
 * 2^n2 (n2 is the Warning priority value) Critical - 2^n3 (n3 is the Critical priority value)
 */
public class UIEventPriorityFilter implements TMConstants, Serializable {
    private final static String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n"
            + "5724-C51\n"
            + "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n"
            + "US Government Users Restricted Rights - Use, duplication, or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    private static final long serialVersionUID = 4462279144725219288L;

    /**
     * Built lazily on the first call from the priorities known at that moment; priorities added
     * later are not reflected.
     */
    private static SortedMap PRIORITY_FILTER_TBL = null;

    private BitSet filter_ = null;

    public UIEventPriorityFilter() {
        filter_ = new BitSet(); // clear all bits
    }

    public UIEventPriorityFilter(BitSet mask) {
        // Shares the caller's BitSet without copying it, so changes on either side are seen by
        // both; other methods need it to be non-null.
        filter_ = mask;
    }

    /**
     * Return a sorted map from priority value to bit setting. A priority is represented as
     * a bit set in the following bit:
     * 
     * 2^(priority value) Therefore, if a priority value of 1 is represented by bit
     * (2^1), this method would return: "1"-->bitSet(2)
     * 
     * This method is intended for retrieval of the bit set associated with a priority
     * value when performing a set of BitSet operations. Since priority values can be
     * programmatically added, rather than hard code the internal bit values in the code
     * that uses priorities, it should be retrieved from this map.
     * 
     * @return a sorted map indexed by priority value 
     */
    protected static SortedMap getFilterTable() {
        Integer priority;
        BitSet priorityBit;
        Iterator it;

        if (PRIORITY_FILTER_TBL == null) {
            PRIORITY_FILTER_TBL = new TreeMap();

            // get an iterator for all priority values
            it = TMEventPriority.getEnumeration().getValues().iterator();

            // put pre-generated values into the table
            while (it.hasNext()) {
                // Each entry holds only bit n for priority n, e.g. priority 3 maps to {3}, not to
                // the value 2^3.
                priorityBit = new BitSet();

                // get the current priority Integer
                priority = (Integer) it.next();

                // store the corresponding bit in the set
                priorityBit.set(priority.intValue());

                // put the bit set into the filter table, indexed by priority
                PRIORITY_FILTER_TBL.put(priority, priorityBit);
            }
        }

        return PRIORITY_FILTER_TBL;
    }

    /**
     * Return the Mask used to represent a specific priority.
     * 
     * @param priority the event's priority
     */
    public static BitSet getFilterMask(int priority) {
        // The table is keyed by Integer, so the int is boxed to find the entry.
        return getFilterMask(new Integer(priority));
    }

    /**
     * Return the Mask used to represent a specific priority.
     * 
     * @param priority the event's priority
     */
    public static BitSet getFilterMask(Integer priority) {
        // The priority must be in the table; otherwise the lookup yields null and the clone throws
        // NullPointerException.
        BitSet bitSet = null;

        // get the bitSet representing the priority passed in
        bitSet = (BitSet) getFilterTable().get(priority);

        // return a copy
        return (BitSet) bitSet.clone();

    }

    /**
     * Get the value of filter_.
     * 
     * @return Value of filter_
     */
    public final BitSet getFilter() {
        // Returns the live BitSet, so changes to it alter this filter.
        return filter_;
    }

    /**
     * Return a boolean representing the specified priority. Therefore, for a priority of
     * 2, return true or false, depending on whether bit 2 is set or not.
     * 
     * @return true if the bit is set, false otherwise
     */
    public final boolean getFilter(int priority) {
        return filter_.get(priority);
    } // getFilter(int)

    /**
     * Set the value of filter_.
     * 
     * @param filter Value to assign to filter_
     */
    public final void setFilter(BitSet filter) {
        this.filter_ = filter;
    }

    /**
     * Set the bit represented by the specified priority value.
     * 
     * @param priority An integer representing the priority whose bit is set.
     */
    public final void setFilter(int priority) {
        filter_.set(priority);
    } // setFilter()

    //------------------------------------------------------------------------------
    public void and(UIPriorityFilter priorityFilter) {
        // Combines in place into this filter; the argument filter is left unchanged.
        filter_.and(priorityFilter.getFilter());
    } // and()

    //------------------------------------------------------------------------------
    public void andNot(UIPriorityFilter priorityFilter) {
        filter_.andNot(priorityFilter.getFilter());
    } // andNot()

    //------------------------------------------------------------------------------  
    public void or(UIPriorityFilter priorityFilter) {
        filter_.or(priorityFilter.getFilter());
    } // or()

    //------------------------------------------------------------------------------  
    public void xor(UIPriorityFilter priorityFilter) {
        filter_.xor(priorityFilter.getFilter());
    } // xor()

    //------------------------------------------------------------------------------  
    public void setAll() {
        // Assumes priorities are numbered 1 to size; bit 0 and bits above size are left as they
        // are. With 5 priorities, bits 1 to 5 are set.
        int size = getFilterTable().size();

        // sets bits 1 - size to true
        for (int i = 1; i <= size; i++) {
            filter_.set(i);
        }
    } // setAll()

    //------------------------------------------------------------------------------  
    public void clearAll() {
        // Clears only bits 1 to size; other bits survive.
        int size = getFilterTable().size();

        // sets bits 1 - size to false
        for (int i = 1; i <= size; i++) {
            filter_.clear(i);
        }
    } // clearAll()

    //------------------------------------------------------------------------------  
    public void setMax(int priorityVal) {
        // Sets bits 1 to min(priorityVal, size) and never clears any bits. With 5 priorities,
        // setMax(8) sets bits 1 to 5; a value of 0 or less sets nothing.
        int i, size;

        // if the priority val passed in is greater than the size of the filter table,
        // limit it to the size of the filter table
        if (priorityVal > getFilterTable().size())
            size = getFilterTable().size();
        else
            size = priorityVal;

        // sets bits 1 - size to true
        for (i = 1; i <= size; i++) {
            filter_.set(i);
        }
    } // setMax()

    //------------------------------------------------------------------------------  
    public int getMax() {
        int i, size;
        int priorityVal;

        // Returns 0 when no bit from 1 to size is set.
        priorityVal = 0;

        // finds the highest set bit among bits 1 - size
        size = getFilterTable().size();
        // Keeps the highest set bit and ignores gaps, e.g. {2, 4} gives 4.
        for (i = 1; i <= size; i++) {
            if (filter_.get(i))
                priorityVal = i;
        }

        return priorityVal;
    } // getMax()

    /**
     * Determines whether the specified priority passes this filter.
     * 
     * @param priority the priority value to check
     * @return true if the bit for the priority is set
     */
    public boolean isMatch(int priority) {
        return filter_.get(priority);
    } // isMatch()

    //------------------------------------------------------------------------------  
    /**
     * Returns the filter as a string of the set priority bits.
     * 
     * @return a string representing the filtered priority bits
     */
    public String getValueAsString() {
        // BitSet text such as "{1, 3}"; setValueFromString accepts this form, so the two calls
        // round-trip.
        return filter_.toString();
    } // getValueAsString()

    //------------------------------------------------------------------------------  

    /**
     * Replaces the filter with the priority values in the given string. Any bits set
     * before the call are cleared.
     * 
     * @param filter is a list of numeric priority values separated by braces, commas or
     *            spaces.
     */
    public void setValueFromString(String filter) {
        int priority = 0;

        // A new BitSet replaces the old one, so a BitSet shared through getFilter or the
        // constructor no longer follows this filter.
        filter_ = new BitSet();

        // An empty string yields no tokens and leaves the filter empty.
        StringTokenizer tkn = new StringTokenizer(filter, "{}, ");

        while (tkn.hasMoreTokens()) {
            try {
                priority = Integer.parseInt(tkn.nextToken());
                // A negative number makes BitSet.set throw IndexOutOfBoundsException, which this
                // catch does not handle.
                filter_.set(priority);
            } catch (NumberFormatException e) {
                // A non-numeric token is reported and skipped, and the remaining tokens are still
                // parsed, e.g. "{1, x, 3}" gives {1, 3}.
                TMExceptionHandler.getDefaultHandler().handleException(e, "Error getting alert state filter property");
                // don't do anything with this
            }
        }
    } // setValueFromString()

    public String toString() {
        return new StringBuffer()
            .append("PriorityFilter[")
            .append(filter_.toString())
            .append("]").toString();
    } // End of toString
}
