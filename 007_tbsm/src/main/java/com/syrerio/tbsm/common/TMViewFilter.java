/*
 * Keeps the TMViewFilterConditions of one view filter in a collection that is created on first
 * access. The collection can be given directly, or it can be rebuilt from property strings, and
 * asPropertyStrings turns the conditions back into such strings. copy clones each condition into a
 * new filter, and findConditions picks the conditions that belong to one column.
 */
package com.syrerio.tbsm.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * TMViewFilter is a container for the TMViewFilterConditions that make up a
 * filter on a view.
 * <P>
 * see TMViewFilterCondition
 * 
 */

public class TMViewFilter implements TMConstants {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n5724-C51\n(C) Copyright by Northwind Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Corp.\n\n";

	private final static String CLASS_NAME = (TMViewFilter.cachedClass == null ? (cachedClass = classForName("com.syrerio.tbsm.common.TMViewFilter")) : TMViewFilter.cachedClass)
			.getName();
	/**
	 * Null until getFilters first runs; all other methods reach it through getFilters.
	 */
	private Collection filters_;


	public TMViewFilter() {
		filters_ = null;
	}

	/**
	 * The given collection is stored, not copied, so the caller and this filter share it; a null
	 * leaves the filter empty.
	 */
	public TMViewFilter(Collection conditions) {
		this();
		setFilters(conditions);
	}

	/**
	 * Each element's toString is parsed by TMViewFilterCondition.setPropertyString; a null list or
	 * element throws NullPointerException.
	 */
	public TMViewFilter(List filterValues) {
		this();
		setFilterValues(filterValues);
	}

	private void setFilterValues(List filterValues) {
		for (Iterator values = filterValues.iterator(); values.hasNext();) {
			TMViewFilterCondition condition = new TMViewFilterCondition();
			condition.setPropertyString(values.next().toString());
			addCondition(condition);
		}
	}

    /**
     * asPropertyStrings method. Returns a List of all the filter conditions
     * that make up this TMViewFilter as property strings (see
     * TMViewFilterCondition.getPropertyString).
     */
    public List asPropertyStrings()
    {
        List filterStrings = new ArrayList(getFilters().size());
        for (Iterator itr = getFilters().iterator(); itr.hasNext();) {
            Object nextEntry = itr.next();
            // Entries that are not conditions are skipped, since a collection given to the
            // constructor may hold any objects.
            if (nextEntry instanceof TMViewFilterCondition) {
                filterStrings.add(((TMViewFilterCondition)nextEntry).getPropertyString());
            }
        }
        return filterStrings;
    }	
	
	/**
	 * getFilters method. Returns the list of filters that comprise this
	 * TMViewFilter. If no filters are present, an empty list is returned.
	 */
	public Collection getFilters() {
		if (filters_ == null) {
			filters_ = new ArrayList();
		}

		return filters_;
	}

	protected void setFilters(Collection conditions) {
		this.filters_ = conditions;
	}

	public void addCondition(TMViewFilterCondition condition) {
		getFilters().add(condition);
	}

	public void removeCondition(TMViewFilterCondition condition) {
		// TMViewFilterCondition.equals compares only parameter names, so this removes the first
		// condition with the same parameter name even if its other fields differ.
		getFilters().remove(condition);
	}

   public TMViewFilter copy()
   {
      TMViewFilter copy = new TMViewFilter();
      for (Iterator conditionItr = getFilters().iterator(); conditionItr.hasNext();) {
         // Every entry must be a TMViewFilterCondition here, or the cast throws
         // ClassCastException.
         TMViewFilterCondition condition = (TMViewFilterCondition)conditionItr.next();
         copy.addCondition((TMViewFilterCondition)condition.clone());
      }
      return copy;
   }

	public TMViewFilterCondition[] findConditions(TMViewColumn viewColumn) {
		List results = new LinkedList();

		if (viewColumn != null) {
			// This name must not be null when any conditions exist, since equals is called on it.
			String columnInfoName = viewColumn.getViewColumnInfoName();

			for (Iterator iterator = getFilters().iterator(); iterator.hasNext();) {
				TMViewFilterCondition condition = (TMViewFilterCondition) iterator.next();
				if (columnInfoName.equals(condition.getColumnInfoName())) {
					results.add(condition);
				}
			}
		}

		// A null column gives an empty array, never null.
		return (TMViewFilterCondition[]) results.toArray(new TMViewFilterCondition[0]);
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError so the CLASS_NAME
	 * initializer can use it.
	 */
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
