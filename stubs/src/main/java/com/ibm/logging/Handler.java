/*
 * Stand-in replacement of the logging library com.ibm.logging (outside code not served): a handler
 * writes the records that pass its own gate to its device, formatted by its formatter. This base
 * handler's device is the console (standard error); subclasses write to files.
 */
package com.ibm.logging;

public class Handler extends Gate implements IHandler {

	protected boolean deviceOpen = false;

	private IFormatter formatter;
	private boolean failed = false;

	public Handler() {
		super("handler");
	}

	public void start() {
		try {
			if (!deviceOpen) {
				openDevice();
			}
		} catch (NestedException e) {
			report(e);
		}
	}

	public void stop() {
		closeDevice();
	}

	/** The formatter given last is the one in use; null keeps the current one. */
	public void addFormatter(IFormatter formatter) {
		if (formatter != null) {
			this.formatter = formatter;
		}
	}

	public void openDevice() throws NestedException {
		deviceOpen = true;
	}

	public void closeDevice() {
		System.err.flush();
		deviceOpen = false;
	}

	protected void writeRecord(ILogRecord record) throws NestedException {
		System.err.print(format(record));
	}

	String format(ILogRecord record) {
		if (formatter == null) {
			formatter = new Formatter();
		}
		return formatter.format(record);
	}

	synchronized void handle(ILogRecord record) {
		if (isLoggable(record)) {
			try {
				if (!deviceOpen) {
					openDevice();
				}
				writeRecord(record);
				failed = false;
			} catch (NestedException e) {
				report(e);
			}
		}
	}

	/** A failing device is told once on standard error, until it works again. */
	private void report(NestedException e) {
		if (!failed) {
			failed = true;
			System.err.println("Log handler " + getName() + ": " + e.getMessage()
			                   + (e.getCause() != null ? ": " + e.getCause() : ""));
		}
	}
}
