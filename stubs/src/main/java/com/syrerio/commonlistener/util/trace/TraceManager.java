/*
 * Stand-in replacement of the common listener's trace utility (outside code not served); hands out
 * the trace logger that the listener keeps for a trace file, so that every class writes to the one
 * file the listener opened.
 */
package com.syrerio.commonlistener.util.trace;

import com.ibm.logging.TraceLogger;
import com.syrerio.tbsm.commonlistener.ASIRASManager;

public class TraceManager {

	/** Size and count of the trace files, used only when no logger is open yet for the file. */
	private static final int TRACE_FILESIZE = 1000;
	private static final int TRACE_FILES = 2;

	/**
	 * Returns the trace logger of the given trace file, opened at the given level if it is new.
	 */
	public static TraceLogger getTraceLogger(String traceFileName, String level) {
		return ASIRASManager.getTraceLogger(traceFileName, level, TRACE_FILESIZE, TRACE_FILES);
	}
}
