/*
 * Converts view filters between TMGenericData objects and flat property strings. Each filter's
 * name/value pairs are written as "name+value+name+value", with markers standing in for empty
 * values and for a "+" inside a value. Parsing undoes this. The List constructor parses strings
 * into the shared filters field, and asPropertyStrings writes that field back out as strings.
 */
package com.syrerio.tbsm.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class TMViewFilter implements TMConstants {
	// ----------------------------------------------------------------------
	// PRIVATE FIELDS
	// ----------------------------------------------------------------------
	@SuppressWarnings({"PointlessBooleanExpression", "ConstantConditions"})
	private static final String CLASS_NAME	= TMViewFilter.class.getName();

	private static final String SEPARATOR		= "+";
	/**
	 * Written in place of a null or zero-length value, because an empty token would vanish when
	 * tokenized. Parsing turns it back into "", so a null value comes back as "".
	 */
	private static final String EMPTY_STRING	= "$tbsm_empty_string$";
	/**
	 * Stands for the separator inside a value, so that the value stays a single token.
	 */
	private static final String SEPARATOR_STRING	= "$tbsm_separator$";

	// ----------------------------------------------------------------------
	// PRIVATE FIELDS
	// ----------------------------------------------------------------------
	private Collection filters;

	// ----------------------------------------------------------------------
	// CONSTRUCTORS
	// ----------------------------------------------------------------------
	public TMViewFilter(Collection filters) {
		setFilters(filters);
	}
	/**
	 * A List argument selects this overload, so its elements are parsed as property strings
	 * instead of being stored as filters.
	 */
	public TMViewFilter(List filters) {
		setFilters(asFilterValue(filters));
	}

	// ----------------------------------------------------------------------
	// PRIVATE METHODS
	// ----------------------------------------------------------------------
	private Collection asFilterValue(List propertyStrings) {
		Collection newFilters = new ArrayList(propertyStrings.size());

		// Generate new TMGenericData objects.
		Iterator iter = propertyStrings.iterator();
		while (iter.hasNext()) {
			newFilters.add(propertyStringAsFilter((String)iter.next()));
		}

		return newFilters;
	}

	// ----------------------------------------------------------------------
	// PUBLIC METHODS
	// ----------------------------------------------------------------------
	public List asPropertyStrings() {
		List retVal = new ArrayList(getFilters().size());

		// Generate new strings.
		Iterator iter = getFilters().iterator();
		while (iter.hasNext()) {
			// Each stored filter must be a TMGenericData; any other element fails this cast.
			retVal.add(filterAsPropertyString((TMGenericData)iter.next()));
		}

		return retVal;
	}

	private String filterAsPropertyString(TMGenericData filter) {
		StringBuffer propertyString = new StringBuffer();
		boolean firstName = true;

		Iterator iter = filter.getNames().iterator();
		while (iter.hasNext()) {
			String name = (String)iter.next();
			Object value = filter.getValue(name);
			if (value == null) {
				value = EMPTY_STRING;
			} else if (value instanceof String && ((String)value).length() == 0) {
				value = EMPTY_STRING;
			}
			if (!firstName) {
				propertyString.append(SEPARATOR);
			}
			propertyString.append(name);
			propertyString.append(SEPARATOR);
			// String.valueOf turns any value into text, so after a round trip every value comes
			// back as a String. For example, {a="x+y"} becomes "a+x$tbsm_separator$y".
			propertyString.append(String.valueOf(value).replace(SEPARATOR, SEPARATOR_STRING));
			firstName = false;
		}

		return propertyString.toString();
	}

	public Collection getFilters() {
		return filters;
	}

	private TMGenericData propertyStringAsFilter(String propertyString) {
		TMGenericData filter = new TMGenericData();

		// Runs of "+" count as one delimiter; a "+" inside a value is written as SEPARATOR_STRING,
		// so each value stays one token.
		StringTokenizer st = new StringTokenizer(propertyString, SEPARATOR);
		while (st.hasMoreTokens()) {
			String name = st.nextToken();
			// Tokens are read in name/value pairs; an odd token count makes this call throw
			// NoSuchElementException.
			String value = st.nextToken();
			if (value.equals(EMPTY_STRING)) {
				value = "";
			} else {
				// The marker is restored to "+" only after the empty check, so a value is never
				// both.
				value = value.replace(SEPARATOR_STRING, SEPARATOR);
			}
			filter.addValue(name, value);
		}

		return filter;
	}

	public void setFilters(Collection filters) {
		this.filters = filters;
	}
}
