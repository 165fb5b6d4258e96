/*
 * Wraps the pattern produced by the superclass in a quoted SQL LIKE or NOT LIKE clause, and the
 * filter's operator picks which one.
 */
package com.syrerio.tbsm.ui.table;

public class UITRANStringSFFilter extends UISQLStringFilter
{
  
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5724-C51\n(C) Copyright by Examplesoft Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n";

  /**
   * Serial version UID field needed for Java serialization
   */
  static final long serialVersionUID=-8450583417464864176L;

	public String getSQLValue()
	{
		String sqlValue = null;
		String temp = super.getSQLValue();
		StringBuffer sb = new StringBuffer();
		// A null or empty pattern leaves the buffer empty, so this method returns null. If the
		// superclass returns abc% and the operator is 4, the result is NOT LIKE 'abc%'.
		if (temp != null && temp.length() > 0)
		{
			switch (getOperator())
			{
				// "not like" operator
				case 4:
					sb.append("NOT LIKE '");
					break;
				default:
					sb.append("LIKE '");
					break;
			}
			sb.append(temp);
			sb.append("'");
		}
		sqlValue = (sb.length()==0) ? null : sb.toString();
		return sqlValue;
	}

}
