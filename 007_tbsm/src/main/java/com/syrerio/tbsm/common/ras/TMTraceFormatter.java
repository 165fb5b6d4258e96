package com.syrerio.tbsm.common.ras;

import com.ibm.logging.ILogRecord;
import com.ibm.logging.TraceFormatter;
import com.syrerio.tbsm.common.TMConstants;

/**
 * A formatter that prefixes trace output with the type of the log record.
 */
public class TMTraceFormatter extends TraceFormatter implements TMConstants {

	/**
	 * The COPYRIGHT notice.
	 */
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor Inc. 2001, 2003."
											+ "  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\n"
											+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";

	public TMTraceFormatter() {
		super();
	}

	/**
	 * Build the complete trace message text.
	 */
	protected String getText(ILogRecord record) {
		// The prefix is prepended to the text the base formatter builds.
		return getTracePrefix(record.getType()) + super.getText(record);
	}

	/**
	 * Compute the trace message prefix based on the bits set in the passed log record mask.
	 */
	public static String getTracePrefix(long mask) {
		// The first matching test wins, so ERROR outranks WARNING and INFO. Example: mask 0x6
		// gives "(ERROR) ". Each test matches on any shared bit. D2 and D3 are tested before D1, so
		// a mask carrying a D2 or D3 bit is never "(D1) ", and a mask of just 0x400 yields "(D1) ".
		String prefix = "(OTHER) ";
		if ((mask & 4L) != 0L) {
			prefix = "(ERROR) ";
		} else if ((mask & 2L) != 0L) {
			prefix = "(WARNING) ";
		} else if ((mask & 1L) != 0L) {
			prefix = "(INFO) ";
		} else if ((mask & 0x200L) != 0L) {
			prefix = "(EXCEPTION) ";
		} else if ((mask & 0x80000L) != 0L) {
			prefix = "(D2) ";
		} else if ((mask & 0x100000L) != 0L) {
			prefix = "(D3) ";
		} else if ((mask & 0x40400L) != 0L) {
			prefix = "(D1) ";
		} else if ((mask & 0x80L) != 0L) {
			prefix = "(ENTRY) ";
		} else if ((mask & 0x100L) != 0L) {
			prefix = "(EXIT) ";
		} else if ((mask & 0x800L) != 0L) {
			prefix = "(CREATE) ";
		}
		return prefix;
	}
}
