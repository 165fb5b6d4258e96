package com.syrerio.tbsm.common;

import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * TMViewFilterCondition is the data representing one condition that makes up a
 * filter for a view. Data may be maintained in an arbitrary set of fields
 * accessed by name. Pattern is an optional index used for indicating
 * conditions where more than one is used for the same column in a single filter
 * and Enumeration is an optional direct reference to the enumeration which may
 * be specified by name.
 * <P>
 * see TMViewFilter
 * 
 */

public class TMViewFilterCondition extends TMGenericData {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n5724-C51\n(C) Copyright by Northwind Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Corp.\n\n";

	private final static String CLASS_NAME = (TMViewFilterCondition.cachedClass == null ? (cachedClass = classForName("com.syrerio.tbsm.common.TMViewFilterCondition")) : TMViewFilterCondition.cachedClass)
			.getName();

	// Strings used for persisting and restoring this object in memory
	private static final String SEPARATOR = "+";

	/**
	 * Stands for null and empty values, since StringTokenizer drops empty tokens and the
	 * name/value pairs would shift.
	 */
	private static final String EMPTY_STRING = "$tbsm_empty_string$";

	/**
	 * Stands for the separator inside a value, so that the value stays a single token.
	 */
	private static final String SEPARATOR_STRING = "$tbsm_separator$";

	// names of fields 
	public static final String FILTER_COLUMN_FIELDNAME = "fieldName";
	public static final String FILTER_COLUMN_INITIALVALUE = "initialValue";
	public static final String FILTER_COLUMN_VALUETYPE = "valueType";
	public static final String FILTER_VALUETYPE_CHAR = "CHAR";
	public static final String FILTER_COLUMN_COLUMNNAME = "columnName";
	public static final String FILTER_COLUMN_LABEL = "label";
	public static final String FILTER_COLUMN_UILNUMBER = "uilNumber";
	public static final String FILTER_COLUMN_MULTIPATTERNSLOT = "multiPatternSlot";

	/**
	 * Default constructor, creates an empty condition.
	 */
	public TMViewFilterCondition() {
	}

	/**
	 * Constructor - builds a basic TMViewFilterCondition from the passed in
	 * parameters.
	 * 
	 * @param parameter
	 * @param value
	 */
	public TMViewFilterCondition(String parameter, Object value) {
		this();

		setParameterName(parameter);
		setParameterValue(value);
	}

	/**
	 * equals method. Two filter conditions with the same parameter name are
	 * defined as equal.
	 */
	public boolean equals(Object other) {
		// Only the parameter name is compared; every other field is ignored.
		boolean result = false;

		if (this == other) {
			result = true;
		}
		else if (other instanceof TMViewFilterCondition) {
			Object otherTest = ((TMViewFilterCondition) other).getParameterName();
			Object thisTest = getParameterName();

			result = (thisTest == otherTest) || (thisTest != null && thisTest.equals(otherTest));
		}

		return result;
	}

	/**
	 * getPropertyString method. Returns a string representing the contents of
	 * this TMViewFilterCondition.
	 */

	public String getPropertyString() {
		StringBuffer result = new StringBuffer();
		boolean firstPass = true;
		for (Iterator iterator = getNames().iterator(); iterator.hasNext();) {
			String name = (String) iterator.next();
			Object value = getValue(name);

			// Null and "" both become the marker, so a null value reads back as "".
			value = value == null ? EMPTY_STRING : value;
			value = value instanceof String && ((String) value).length() == 0 ? EMPTY_STRING : value;
			
			if (!firstPass) {
				result.append(SEPARATOR);
			}
			
			// Pairs are written as name+value, with + between pairs, in getNames order. An example
			// is "fieldName+x+initialValue+$tbsm_empty_string$".
			result.append(name).append(SEPARATOR).append(String.valueOf(value).replace(SEPARATOR, SEPARATOR_STRING));
			firstPass = false;
		}

		return result.toString();
	}

	/**
	 * setPropertyString method. Parses the passed in string and can restore
	 * this filter condition to the same state it was before getPropertyString
	 * was called.
	 */
	public void setPropertyString(String conditionString) {
		// Clears existing fields first, so a null string leaves the condition empty.
		getNameMap().clear();

		if (conditionString != null) {
			StringTokenizer tokens = new StringTokenizer(conditionString, SEPARATOR);
			String key;
			String value;
			while (tokens.hasMoreTokens()) {
				key = tokens.nextToken();
				// Tokens are read in pairs, name then value. Every restored value is a String.
				value = tokens.nextToken();

				if (value.equals(EMPTY_STRING)) {
					value = "";
				}
				else {
					value = value.replace(SEPARATOR_STRING, SEPARATOR);
				}
				addValue(key, value);
			}
		}
	}

   public String getParameterName()
   {
      return (String)getValue(FILTER_COLUMN_FIELDNAME);
   }

   public void setParameterName(String ts)
   {
      setValue(FILTER_COLUMN_FIELDNAME, ts);
   }

   public Object getParameterValue()
   {
      return getValue(FILTER_COLUMN_INITIALVALUE);
   }

   public void setParameterValue(Object val)
   {
      setValue(FILTER_COLUMN_INITIALVALUE, val);
   }

	/**
	 * getEnumeration method. Returns the TMEnumeration object used by this
	 * filter condition, or null if there is no enumeration.
	 */
   public TMEnumeration getEnumeration()
   {
      TMEnumeration enumeration = null;
      String name = getEnumerationName();
      // Returns null when no valueType is set.
      if (name != null) {
         enumeration = TMEnumeration.getEnumeration(name);
      }
      return enumeration;
   }

   public String getEnumerationName()
   {
      return (String)getValue(FILTER_COLUMN_VALUETYPE);
   }

   public void setEnumerationName(String ts)
   {
      setValue(FILTER_COLUMN_VALUETYPE, ts);
   }

   public String getColumnInfoName()
   {
      return (String)getValue(FILTER_COLUMN_COLUMNNAME);
   }

   public void setColumnInfoName(String ts)
   {
      setValue(FILTER_COLUMN_COLUMNNAME, ts);
   }

	/**
	 * getMultiValueIndex method. Returns the multi-value index for the filter
	 * condition, or -1 if none is defined.
	 */
   public int getMultiValueIndex()
   {
      int result = -1;
      Object slot = getValue(FILTER_COLUMN_MULTIPATTERNSLOT);
      // Returns -1 when the slot is unset or holds no integer value.
      if (slot instanceof Integer) {
         result = ((Integer)slot).intValue();
      }
      else if (slot instanceof String) {
         try {
            result = Integer.parseInt((String)slot);
         }
         catch (NumberFormatException e) {
            result = -1;
         }
      }
      return result;
   }

	/**
	 * setMultiValueIndex method. Sets a new multi-value index for this filter
	 * condition.
	 */
   public void setMultiValueIndex(int index)
   {
      // Stored as an Integer so that getMultiValueIndex recognises it.
      setValue(FILTER_COLUMN_MULTIPATTERNSLOT, new Integer(index));
   }
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}

		catch (ClassNotFoundException ce) {
			throw new NoClassDefFoundError(ce.getMessage());
		}
	}

	static Class cachedClass;
}
