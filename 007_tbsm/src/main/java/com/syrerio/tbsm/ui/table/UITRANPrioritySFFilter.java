package com.syrerio.tbsm.ui.table;

import com.syrerio.tbsm.ui.util.UIPriorityFilter;

/**
 * This class represents the TRANIssue Priority filter
 * functionality for tables.
 *
 */
public class UITRANPrioritySFFilter extends UIPrioritySFFilter implements UISQLFilter 
{ 

  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5724-C51\n(C) Copyright by Examplesoft Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n";

  /**
   * Serial version UID field needed for Java serialization
   */
  static final long serialVersionUID=-1395590765797523908L;

  /** method will return a SQL string that represents the
   *  filter selection for this filter.
   *  Eg: for a maximum priority of 3 the method returns 1,2,3
   *
   * @return comma separated priorities, or null if there are none
   */
  public String getSQLValue() {
    StringBuffer sqlval = new StringBuffer();
    UIPriorityFilter obj = (UIPriorityFilter)getObjectValue();
    if (obj != null)
    {
    	int max = obj.getMax();
		// Lists every priority from 1 up to the maximum, e.g. a maximum of 4 gives "1,2,3,4"; a
		// maximum below 1 appends nothing.
		for (int i = 1; i <= max; i++)
		{
		    if (i > 1)
		    	sqlval.append(",");
		    sqlval.append(i);
		}
    }
   
    // An empty buffer, from a null selection or a maximum below 1, becomes null so no condition is
    // added.
    return ((sqlval.length() > 0) ? sqlval.toString() : null);
  }


}
