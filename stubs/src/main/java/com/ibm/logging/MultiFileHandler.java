/*
 * Stand-in replacement of the logging library com.ibm.logging (outside code not served): a handler
 * that writes to a ring of files. The file number goes before the name's last dot ("trace.log" gives
 * trace1.log, trace2.log ...); when a file reaches the maximum size (in kilobytes) the next file is
 * emptied and written, and after the last file the first comes again.
 */
package com.ibm.logging;

import java.io.File;

public class MultiFileHandler extends FileHandler {

	private int maxFiles = 3;
	private int maxFileSize = 1024;
	private int index = 0;

	public MultiFileHandler() {
	}

	/** The name of the file in use (the first one before anything is written). */
	public String getFileName() {
		return fileName(index == 0 ? 1 : index);
	}

	public int getMaxFiles() {
		return maxFiles;
	}

	public void setMaxFiles(int maxFiles) {
		this.maxFiles = Math.max(1, maxFiles);
	}

	public void setMaxFileSize(int maxFileSize) {
		this.maxFileSize = maxFileSize;
	}

	public synchronized void setFileName(String fileName) {
		super.setFileName(fileName);
		index = 0;
	}

	/** The first open goes on in the newest file of the ring. */
	public void openDevice() throws NestedException {
		if (index == 0 && baseName() != null) {
			index = 1;
			for (int i = 2; i <= maxFiles; i++) {
				File f = new File(fileName(i));
				if (f.exists() && f.lastModified() > new File(fileName(index)).lastModified()) {
					index = i;
				}
			}
		}
		super.openDevice();
	}

	protected void writeRecord(ILogRecord record) throws NestedException {
		super.writeRecord(record);
		if (new File(getFileName()).length() >= maxFileSize * 1024L) {
			closeDevice();
			index = index % maxFiles + 1;
			new File(getFileName()).delete();
		}
	}

	private String fileName(int n) {
		String base = baseName();
		if (base == null) {
			return null;
		}
		int dot = base.lastIndexOf('.');
		int sep = Math.max(base.lastIndexOf('/'), base.lastIndexOf(File.separatorChar));
		return dot > sep ? base.substring(0, dot) + n + base.substring(dot) : base + n;
	}
}
