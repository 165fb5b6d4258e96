package com.syrerio.tbsm.ui.external;

import com.ibm.logging.AllMaskFilter;
import com.ibm.logging.AnyMaskFilter;
import com.ibm.logging.ExcludeMaskFilter;
import com.ibm.logging.IGate;
import com.ibm.logging.ILogger;
import com.ibm.logging.MaskFilter;

import java.util.Enumeration;

/**
 *
 * This class provides utility methods for
 * determining whether Loggers are loggable
 */
public class PfisLoggable 
{
	/**
	 * Check is a Logger is loggable or not
	 *
	 * @returns true if the logger is loggable;
	 *          false otherwise
	 */

	 //casting conversion for the getFilters() method is necessary
	public static boolean isLoggable(ILogger logger, long mask)
	{
		// Starts true, so a logger with no filters, or with no MaskFilters, is loggable. The loop
		// stops at the first filter that rejects. The cast requires the logger to implement IGate.
		boolean loggable = true;
		Enumeration e = ((IGate)logger).getFilters();
		
		while(loggable  && e.hasMoreElements())		
		{

			Object obj = e.nextElement(); //contains the filter

			if (obj instanceof MaskFilter)
			{
				MaskFilter filter = (MaskFilter) obj;

				// Any needs at least one shared bit, Exclude needs none, and All needs every mask
				// bit inside the filter mask. For example, mask 0x4080 against All 0x4000 gives
				// (0x4000 ^ 0x4080) = 0x80, so it is rejected.
				if (filter instanceof AnyMaskFilter)
				{
					// while any bits match cause a Record to be written.
					 
					if ((mask & filter.getMaskValue()) == 0)
						loggable = false; //write no record
				}
				else if (filter instanceof ExcludeMaskFilter)
				{
					// only matched "no bits" cause a Record to be written.
					
					if((mask & filter.getMaskValue()) != 0)
						loggable = false; //write no record
				}
				else if (filter instanceof AllMaskFilter)
				{
					//if not all bits match, then don't write a Record
					
					if(((mask & filter.getMaskValue())^mask) != 0)
						loggable = false; //write no record
				}
			}
		}

		return loggable;
	}

}
