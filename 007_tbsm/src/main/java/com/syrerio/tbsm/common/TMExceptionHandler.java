package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.io.PrintStream;

/**
 *  A generic exception handler.
 */
public class TMExceptionHandler implements TMConstants {

	// ***************************************************************************************
	// CLASS CONSTANTS
	// ***************************************************************************************	
	/**
	 * Fully-qualified name of this class.
	 */
	private static final String CLASS_NAME = TMExceptionHandler.class.getName();

	// ***************************************************************************************
	// MEMBERS
	// ***************************************************************************************	
	private boolean fLogStackTrace = false;
	private PrintStream fTraceStream = System.err;

	// ***************************************************************************************
	// METHODS
	// ***************************************************************************************
	// --------------------------------------------------------------------------------------
	/**
	 * Gets the default exception handler.
	 * 
	 * @return the default exception handler
	 */
	public static synchronized TMExceptionHandler getDefaultHandler() {

		// The check and the return run under the class lock, so a concurrent
		// setDefaultHandler(null) cannot make this return null. Only one default is ever built.
		if (fgDefaultHandler == null) {
			createDefaultHandler();
		}

		return fgDefaultHandler;
	}
	// --------------------------------------------------------------------------------------
	/**
	 * Sets the default exception handler.
	 * 
	 * @param handler the default exception handler
	 */
	public static synchronized void setDefaultHandler(TMExceptionHandler handler) {

		// Passing null is allowed. The next getDefaultHandler call then builds a fresh default.
		fgDefaultHandler = handler;
	}
	// --------------------------------------------------------------------------------------
	/**
	 * Creates the default exception handler.
	 */
	protected static synchronized void createDefaultHandler() {

		 // check if default handler created by another thread while this thread waiting on lock
		if (fgDefaultHandler == null) {
			fgDefaultHandler = new TMExceptionHandler();
			// Only the default handler prints stack traces. A handler built with new starts with
			// the flag false.
			fgDefaultHandler.setLogStackTrace(true);
		}
	}
	// --------------------------------------------------------------------------------------
	/**
	 *  Logs the exception and the message, if any, unless the exception is a
	 *  <code>TMException</code>.
	 */
	public void handleException(Throwable exception, String message) {

		// Any Exception raised while logging is swallowed, so handling an exception never throws
		// to the caller.
		try {
	 		// TMException instances are not logged here. A null exception is not a TMException, so
	 		// it still reaches logException.
	 		if (!(exception instanceof TMException)) {
			logException(exception, message);
		}
	}
		 catch (Exception ex) {
			 // Catch exceptions caused by logging or tracing.
		 }
	}
	// --------------------------------------------------------------------------------------
	/**
	 * Writes exception information to the system trace stream.
	 *
	 * @param exception the exception
	 * @param message the message, if any
	 */
	public void logException(Throwable exception, String message) {

		// Write to the trace logger.
		if (((IGate) Loggers.Trace).isLogging()) {
			// The text falls back from the message to the exception's localized message, then to
			// the empty string when both are null.
			Loggers.Trace.text(
				RAS_EXCEPTION,
				CLASS_NAME,
				"logException",
				(message != null) ? message : ((exception != null) ? exception.getLocalizedMessage() : ""));
			Loggers.Trace.exception(RAS_EXCEPTION, CLASS_NAME, "logException", exception);
		}

		// Write to the message logger.
		if (((IGate) Loggers.Msg).isLogging()) {
			Loggers.Msg.text(RAS_EXCEPTION, CLASS_NAME, "logException", (message != null) ? message : ((exception != null) ? exception.getLocalizedMessage() : ""));
			Loggers.Msg.exception(RAS_EXCEPTION, CLASS_NAME, "logException", exception);
		}

		// Write message text to trace stream, if present.
		if (message != null) {
			// Only an explicit message is printed to the stream. The localized-message fallback
			// goes to the loggers only.
			getTraceStream().println(message);
		}

		// Write stack trace to trace stream, if enabled.
		if (exception != null && isLogStackTrace()) {
			// The stack trace is printed only when a non-null exception is given and the flag is
			// set.
			exception.printStackTrace(getTraceStream());
		}

	}
	// --------------------------------------------------------------------------------------
	/**
	 * Indicates whether the stack trace of exceptions should be logged. The value is {@link 
	 * #fLogStackTrace}.
	 * 
	 * @return <code>true</code> if exceptions should be logged, <code>false</code> otherwise
	 */
	public boolean isLogStackTrace() {
		return fLogStackTrace;
	}
	// --------------------------------------------------------------------------------------
	/**
	 * Indicates whether the stack trace of exceptions should be logged. The value is {@link 
	 * #fLogStackTrace}.
	 * 
	 * @param logStackTrace if <code>true</code>, then exceptions should be logged, if <code>false
	 * </code>, then they should not be logged
	 */
	public void setLogStackTrace(boolean logStackTrace) {
		this.fLogStackTrace = logStackTrace;
	}
	// --------------------------------------------------------------------------------------
	/**
	 * Gets the stream to which trace information is written. The value is {@link #fTraceStream}.
	 * 
	 * @return the stream to which trace information is written
	 */
	public PrintStream getTraceStream() {
		return fTraceStream;
	}
	// --------------------------------------------------------------------------------------
	/**
	 * Sets the {@link #fTraceStream}.
	 * 
	 * @param traceStream the stream to which trace information is written, or <code>null</code>
	 * to write messages to <code>System.err</code>.
	 */
	public void setTraceStream(PrintStream traceStream) {
		// Null is mapped to System.err, so getTraceStream never returns null.
		if (traceStream != null) {
			this.fTraceStream = traceStream;
		} else {
			this.fTraceStream = System.err;
		}
	}

	// ***************************************************************************************
	// MEMBERS THAT DO NOT CHANGE AFTER BEING CREATED
	// ***************************************************************************************
	private static TMExceptionHandler fgDefaultHandler = null;
}
