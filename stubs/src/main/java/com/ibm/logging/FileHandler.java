/*
 * Stand-in replacement of the logging library com.ibm.logging (outside code not served): a handler
 * that appends the records to a file.
 */
package com.ibm.logging;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class FileHandler extends Handler {

	private String fileName;
	private Writer out;

	public FileHandler() {
	}

	public FileHandler(String name) {
		setName(name);
	}

	public String getFileName() {
		return fileName;
	}

	/** An open file is closed; the next record opens the new one. */
	public synchronized void setFileName(String fileName) {
		closeDevice();
		this.fileName = fileName;
	}

	String baseName() {
		return fileName;
	}

	public void openDevice() throws NestedException {
		String name = getFileName();
		if (name == null) {
			throw new NestedException("No file name set", null);
		}
		try {
			out = new OutputStreamWriter(new FileOutputStream(name, true));
			deviceOpen = true;
		} catch (IOException e) {
			throw new NestedException("Unable to open log file " + name, e);
		}
	}

	public void closeDevice() {
		if (out != null) {
			try {
				out.close();
			} catch (IOException e) {
			}
			out = null;
		}
		deviceOpen = false;
	}

	protected void writeRecord(ILogRecord record) throws NestedException {
		try {
			out.write(format(record));
			out.flush();
		} catch (IOException e) {
			throw new NestedException("Unable to write log file " + getFileName(), e);
		}
	}
}
