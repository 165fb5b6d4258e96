package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMAlertState;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMExceptionHandler;

import java.util.BitSet;
import java.util.Iterator;

/**
 * This class models an alert state filter. By filter, it is meant a 'mask' of all available alert states. When an
 * element is cleared in the bitset, it is considered to be disabled from the applicable views. When an element is set
 * in the bitset, it is considered to enabled in the applicable views.
 */
public class UIAlertStateFilter implements TMConstants, java.io.Serializable
{
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Ltd\n5724-C51\n(C) Copyright by Example Ltd. 2001, 2003." +
	"  All rights reserved.\n\nUS Government Users Restricted " + "Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Ltd." +
	"\n\n";

	private static final long serialVersionUID = 8225274068281919774L;

	/**
	 * Built lazily, with one single-bit mask per alert state value, keyed by that value.
	 */
	private static java.util.SortedMap ALERT_STATE_FILTER_TBL = null;

	/**
	 * Access method for the table which holds a preset map of conditional filters Lazy initialized.
	 */
	protected static java.util.SortedMap getFilterTable()
	{
		if (ALERT_STATE_FILTER_TBL == null)
		{
			ALERT_STATE_FILTER_TBL = new java.util.TreeMap<Integer, Object>();
			Iterator it = TMAlertState.getEnumeration().getValues().iterator();
			while (it.hasNext())
			{
				BitSet b = new BitSet();
				Integer key = (Integer) it.next();
				// For example, key 2 maps to the mask {2}.
				b.set(key.intValue());
				ALERT_STATE_FILTER_TBL.put(key, b);
			}
		}
		return ALERT_STATE_FILTER_TBL;
	}

	// get the mask for a given filter option by int
	public static BitSet getFilterMask(int alertState)
	{
		return getFilterMask(new Integer(alertState));
	}

	// get the mask for a given filter option by Integer
	public static BitSet getFilterMask(Integer alertState)
	{
		BitSet result = null;

		// Returned as a clone, so callers can change it without altering the shared table. A state
		// that is not in the table makes get return null, and this line throws
		// NullPointerException.
		result = (BitSet) (((BitSet) getFilterTable().get(alertState)).clone());

		return result;
	}

	// ---------------------------------------------
	// INSTANCE VARIABLES
	// ---------------------------------------------
	/** BitSet that describes the filter. */
	private BitSet filter_ = null;

	// ---------------------------------------------
	// CONSTRUCTORS
	// ---------------------------------------------
	public UIAlertStateFilter()
	{
		super();
		filter_ = new BitSet();
	}

	/**
	 * Equality implemented by comparing the string conversion of the filters.
	 */
	public boolean equals(UIAlertStateFilter other)
	{
		// Compares the string forms, for example "{1, 3}". This method takes a UIAlertStateFilter
		// parameter, so it is used only when the argument's static type is UIAlertStateFilter. A
		// null argument throws NullPointerException.
		return this.getValueAsString().equals(other.getValueAsString());
	}

	public UIAlertStateFilter(BitSet filter)
	{
		// The BitSet is stored without copying, so later changes through either reference affect
		// both.
		this.filter_ = filter;
	}

	/**
	 * Return the whole filter.
	 * 
	 * @return BitSet the filter
	 */
	public final BitSet getFilter()
	{
		// Returns the live BitSet, not a copy.
		return filter_;
	}

	/**
	 * Return the filter element at the given index.
	 * 
	 * @return boolean a true captures a match, false is a mismatch
	 */
	public final boolean getFilter(int index)
	{
		return filter_.get(index);
	}

	/**
	 * Set the entire filter.
	 */
	public final void setFilter(BitSet filter)
	{
		this.filter_ = filter;
	}

	/**
	 * Set a filter element at the given index.
	 */
	public final void setFilter(int index)
	{
		filter_.set(index);
	}

	// within an object, these operations allow for emulation of bit operations usually only found at the machine level
	/**
	 * And another filter with this filter
	 */
	public void and(UIAlertStateFilter other)
	{
		filter_.and(other.getFilter());
	}

	/**
	 * And the complement of another filter with this filter
	 */
	public void andNot(UIAlertStateFilter other)
	{
		filter_.andNot(other.getFilter());
	}

	/**
	 * Or another filter with this filter
	 */
	public void or(UIAlertStateFilter other)
	{
		filter_.or(other.getFilter());
	}

	/**
	 * Exclusive-or with another filter.
	 */
	public void xor(UIAlertStateFilter other)
	{
		filter_.xor(other.getFilter());
	}

	// ---------------------------------------------
	// PUBLIC METHODS
	// ---------------------------------------------
	/**
	 * Coupled to the AlertState Enumeration, set all bits, starting at 1.
	 */
	public void setAll()
	{
		// Sets bits 1 to N, where N is the number of alert states. Bit 0 is never touched.
		int size = getFilterTable().size();
		for (int i = 1; i <= size; i++)
		{
			filter_.set(i);
		}
	}

	/**
	 * Coupled to the AlertState Enumeration, clear all bits, starting at 1.
	 */
	public void clearAll()
	{
		int size = getFilterTable().size();
		for (int i = 1; i <= size; i++)
		{
			filter_.clear(i);
		}
	}

	/**
	 * Coupled to the AlertState enumeration. Set all the bits up to the limit threshold. This coonstructs an implied OR
	 * condition from the least bit to the threshold bit. Note the filter is cumulative. It is assumed here that the
	 * order of the AlertState enumeration starts at 1, ends at N and is monotonically increasing in severity.
	 */
	public void setMax(int bound)
	{
		// The bound is clipped to N. With N = 3, a bound of 5 sets bits 1 to 3; a bound of 0 or
		// less sets nothing.
		int limit = (bound > getFilterTable().size()) ? getFilterTable().size() : bound;
		for (int i = 1; i <= limit; i++)
		{
			filter_.set(i);
		}
	}

	/**
	 * Test if all elements are set
	 */
	public boolean isAllBitsSet()
	{
		// Checks bits 1 to N: with N = 3, {1, 2, 3} gives true, {1, 2} gives false, and an empty
		// filter gives false.
		int size = getFilterTable().size();
		boolean result = true;
		for (int i = 1; (i <= size) && result; i++)
		{
			result = result && filter_.get(i);
		}
		return result;
	}

	/**
	 * Returns the maximum set bit. If no bits are set, return 0
	 */
	public int getMax()
	{
		int maxAlertState = 0;
		int size = getFilterTable().size();
		// Bits above N are ignored.
		for (int i = 1; i <= size; i++)
		{
			if (filter_.get(i))
			{
				maxAlertState = i; // should get iterated until the last set bit is found
			}
		}
		return maxAlertState;
	}

	/**
	 * Coupled to the AlertState enumeration, returns true if this index is a hit (active) in the mask false if the index
	 * is a 'miss' (inactive) in the mask
	 */
	public boolean isMatch(int bit)
	{
		return filter_.get(bit);
	}

	/**
	 * Returns the minimum set bit. If no bits are set, return 0
	 */
	public int getMin()
	{
		int minAlertState = 0;
		int size = getFilterTable().size();
		for (int i = 1; i <= size; i++)
		{
			if (filter_.get(i))
			{
				minAlertState = i; // should get iterated until the first set bit is found
				break;
			}
		}
		return minAlertState;
	}

	/**
	 * Returns the filter as a string of {active bit list}
	 */
	public String getValueAsString()
	{
		// BitSet text such as "{1, 3}", which setValueFromString reads back.
		return filter_.toString();
	}

	/**
	 * Sets the filter object from a string representation of {active bit list}
	 */
	public void setValueFromString(String value)
	{
		// Replaces the whole filter. Braces, commas and spaces are separators, so "{1, 3}" sets
		// bits 1 and 3. A non-numeric token is reported and skipped. A negative number makes
		// BitSet.set throw IndexOutOfBoundsException, which is not caught here.
		filter_ = new BitSet();
		java.util.StringTokenizer tokens = new java.util.StringTokenizer(value, "{}, ");
		while (tokens.hasMoreTokens())
		{
			try
			{
				filter_.set(Integer.parseInt(tokens.nextToken()));
			}
			catch (NumberFormatException nfe)
			{
				TMExceptionHandler.getDefaultHandler().handleException(nfe, "Error getting alert state filter property");
			}
		}
	}

	/**
	 * This object as a string
	 */
	public String toString()
	{
		StringBuffer b = new StringBuffer();
		b.append("AlertStateFilter[");
		b.append(filter_.toString());
		b.append("]");
		return b.toString();
	}
} // end UIAlertStateFilter
