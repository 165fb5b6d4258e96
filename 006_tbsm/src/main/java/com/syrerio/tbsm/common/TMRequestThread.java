package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 * Utility asynchronous processor of a FIFO queue. A worker thread is started when a request
 * arrives and none is running; requests are processed in the same order received.
 * 
 * 
 */
public class TMRequestThread implements TMConstants {

	private LinkedList fQueue;

	private static final String CLASS_NAME = TMRequestThread.class.getName();

	private Runnable fThread = null;

	public TMRequestThread() {
		fQueue = new LinkedList();
	}

	/**
	 * Add an Asynchronous request to the list of requests to process
	 */
	public synchronized void addRequest(TMAsynchRequest request) {
		// fThread doubles as the "worker running" flag. It is checked and set under this lock, so
		// addRequest starts at most one worker per null-to-set change.
		fQueue.add(request);
		if (fThread == null) {
			fThread = new Runnable() {
				public void run() {
					processRequests();
				}
			};
			new Thread(fThread).start();
		}
	}

	/**
	 * Drops pending requests and clears the flag, so the next addRequest starts a new worker.
	 */
	public synchronized void destroy() {
		fQueue.clear();
		fThread = null;
	}

	public String toString() {
		return "TMRequestThread[fThread=" + fThread + "RequestQueue ="
				+ (fQueue == null ? "null" : fQueue.toString()) + "]";
	}

	/**
	 * Perform the request
	 */
	public void executeRequest(TMAsynchRequest request) {
		// actionCompleted is called whether action() returns or throws. On a throw, the exception
		// is set on the request first.
		try {
			request.action();
		}
		catch (Exception e) {
			TMExceptionHandler.getDefaultHandler().handleException(e,
					"Unexpected error in TMAsynchRequest.action method");
			if (request != null) {
				request.setError(e);
			}
		}

		// Give thread a chance to do something with the results
		// or handle the fact exception was set
		if (request.getThreadUser() != null) {
			request.getThreadUser().actionCompleted(request);
		}
	}

	protected void processRequests() {
		if (((IGate) Loggers.Trace).isLogging())
			Loggers.Trace.text(263168L, CLASS_NAME, "processRequests",
					"processRequests starting");
		// Runs until the queue is empty. Each request is wrapped, so an exception, for example
		// from actionCompleted, does not end the worker.
		for (TMAsynchRequest request = getRequest(); request != null; request = getRequest()) {
			try {
				executeRequest(request);
			}
			catch (Exception e) {
				TMExceptionHandler.getDefaultHandler().handleException(e, null);
			}
		}
		if (((IGate) Loggers.Trace).isLogging())
			Loggers.Trace.text(263168L, CLASS_NAME, "processRequests",
					"processRequests ending");
	}

	/**
	 * Synchronized method for removing requests off the request queue
	 */
	private synchronized TMAsynchRequest getRequest() {
		TMAsynchRequest request = null;
		try {
			// An empty queue gives null, which ends the worker loop. The flag is cleared under
			// the same lock, so the next addRequest starts a new worker.
			if (!fQueue.isEmpty()) {
				request = (TMAsynchRequest) fQueue.removeFirst();
			}
			else {
				fThread = null;
			}
		}
		catch (NoSuchElementException e) {
			request = null;
		}
		return request;
	}

}
