/*
 * Runs queued TMAsynchRequest objects one at a time on a single background thread that is started
 * on demand. addRequest appends under the object's lock and starts a worker running
 * processRequests only when fThread is null. The worker takes requests through getRequest and runs
 * each one with executeRequest. When the queue is empty, it calls destroy to reset fThread, so the
 * next addRequest starts a new worker.
 */
package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.util.LinkedList;
import java.util.NoSuchElementException;

/**
 * Queues asynchronous requests and runs them one after another on a background thread.
 */
public class TMRequestThread implements TMConstants {

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    private static final String CLASS_NAME =
        classForName("com.syrerio.tbsm.common.TMRequestThread").getName();

    private LinkedList fQueue;
    private Runnable fThread  = null;


    public TMRequestThread() {
        fQueue = new LinkedList();
    }


    public synchronized void addRequest(TMAsynchRequest req) {
        fQueue.add(req);
        // A non-null fThread means a worker is still looping and will pick up the new request, so
        // no second thread is started.
        if (fThread == null) {

            fThread = new Runnable() {
                public void run() {
                    processRequests();
                }
            };
            // the new Thread will call the processRequests() method
            new Thread(fThread).start();
        }
    }


    public synchronized void destroy() {
        fQueue.clear();
        fThread = null;
    }

 
    public String toString() {
        return "TMRequestThread[fThread=" + fThread +
        "RequestQueue =" + (fQueue == null ? "null" : fQueue.toString()) + "]";
    }

	public void executeRequest(TMAsynchRequest request) {
		try {
			request.action();
		} catch (Exception rte) {
			// Failures from action are reported and stored on the request, and the thread user is
			// still notified below.
			TMExceptionHandler.getDefaultHandler().handleException(rte, "Unexpected error in TMAsynchRequest.action method");
			if (request != null)
				request.setError(rte);
		}
		if (request.getThreadUser() != null)
			request.getThreadUser().actionCompleted(request);
	}

	protected void processRequests() {
        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.text(RAS_DEBUG1, CLASS_NAME, "processRequests", "processRequests starting");
        }
        
        TMAsynchRequest request = getRequest();
        while (request != null) {
            try {
            	executeRequest(request);
            } catch (Exception e) {
                // Catching here keeps one failing request from ending the loop while fThread is
                // still set, which would leave later requests unprocessed.
                TMExceptionHandler.getDefaultHandler().handleException(e, null);
            }
            // Fetching and resetting under one lock means addRequest cannot queue a request
            // between finding the queue empty and clearing fThread.
            synchronized (this) {
                request = getRequest();
                if (request == null)
                    destroy();
            }
        }       
        if (((IGate) Loggers.Trace).isLogging()) {
            Loggers.Trace.text(RAS_DEBUG1, CLASS_NAME, "processRequests", "processRequests ending");
        }
    }


    /**
     * Returns null when the queue is empty, which ends the worker loop.
     */
    private synchronized TMAsynchRequest getRequest() {
        TMAsynchRequest req = null;
        try {
            if (!fQueue.isEmpty()) {
                req = (TMAsynchRequest) fQueue.removeFirst();
            }
        } catch (NoSuchElementException e) {
            req = null;
        }
        return req;
    }
    
    /**
     * Turns the checked ClassNotFoundException into an Error so the method can be called from a
     * static field initializer.
     */
    static Class classForName(String className) {
        try {
                return Class.forName(className);
        } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
