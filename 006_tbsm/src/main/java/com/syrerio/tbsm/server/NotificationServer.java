package com.syrerio.tbsm.server;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMNotificationEvent;
import com.syrerio.tbsm.common.TMNotificationMultipleEvents;
import com.syrerio.tbsm.common.TMRemoteNotificationListener;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * This class is used to provide asynchronous notifications to remote clients
 * of database changes. The only external way to access this class is through
 * "addNotificationListener". All other management is done through discrete
 * "notification objects" appended to the notification inbox by using the exposed
 * fireNotificationEvent(TMNotificationEvent) method.
 */
public class NotificationServer implements TMConstants {

    private static final String CLASS_NAME = NotificationServer.class.getName();
    private static NotificationServer fServer = null;

    /**
     * This is non-null while the notification thread should keep running. The Runnable only serves
     * as a marker.
     */
    private Runnable fNotifier = null;
    
    // this is a list of ListenerInfo's
    private List fListeners = null;

    // this is a list of TMNotificationEvent's and NotificationListChanges
    private LinkedList fQueue = null;

    /**
     * -1 means no numbered event has been recorded yet.
     */
    private int fLastEventNo = TMNotificationEvent.EVENTNO_UNKNOWN;
    
    /**
     * Consecutive delivery failures allowed per listener before it is dropped. Without a valid
     * property value, this is 3.
     */
    private int fRetryCount;
    private static final String RETRY_COUNT_KEY = ".retrycount";
    
    /**
     * Per-listener cap on undelivered events. Events beyond it are discarded, not queued.
     */
    public static final int QUEUE_OVERFLOW_THRESHOLD = 1000; 
    
    protected NotificationServer() {
        super();
        fQueue = new LinkedList();
        
        // Retry read server property key CLASS_NAME + RETRY_COUNT_KEY
        fRetryCount = 3; // default...
        String retryval = Servers.getServerProperty(CLASS_NAME + RETRY_COUNT_KEY);
        if (retryval != null) {
            try {
                // A value that is not a number keeps the default of 3.
                fRetryCount = Integer.parseInt(retryval);
            } catch (NumberFormatException nfe) {
                // no-op; default is used
            }
        }
    }

    /**
     * A lazy singleton that is synchronized on the class. Pending-notification processing is
     * started before the first instance is built.
     */
    protected synchronized static NotificationServer getInstance() {
        if (fServer == null) {
            // Start pending notification processing.
            DBPendingNotifications.start();
            fServer = new NotificationServer();
        }
        
        return fServer;
    }
    
    // NODE-LOCAL notification

    /**
     * Places the notification object into the queue. The method returns
     * immediately.
     * 
     * @param event The TMNotificationEvent to queue.
     */
    public void fireNotificationEvent(TMNotificationEvent event) {
        enqueueEvent(event);
    }

    //
    // REMOTE LISTENER support.
    //

    /**
     * Appends a TMRemoteNotificationListener to fire on notifications. This
     * appends the listener to the notification queue. The method returns
     * immediately.
     * 
     * @param listener TMRemoteNotificationListener
     */
    public void addNotificationListener(TMRemoteNotificationListener listener) {
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1) == true)
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "addNotificationListener", "addNotificationListener: " + listener);
        NotificationListChange event = new NotificationListChange(this, listener);
        event.setAddListener(true);
        fireNotificationEvent(event);
    }

    /**
     * Removes a TMRemoteNotificationListener by placing the removal request
     * onto the notification queue. The method returns immediately.
     * 
     * @param listener TMRemoteNotificationListener
     */
    public void removeNotificationListener(TMRemoteNotificationListener listener) {
        NotificationListChange event = new NotificationListChange(this, listener);
        event.setRemoveListener(true);
        fireNotificationEvent(event);
    }

    /**
     * Returns the List of ListenerInfo's that are listening for notification,
     * creating it when needed.
     * 
     * @return List 
     */
    protected synchronized List getListeners() {
        if (fListeners == null) {
            fListeners = new ArrayList();
        }
        return fListeners;
    }

    /**
     * Only enabled when trace level is set - generates output for each listener
     * present at a particular point in time.
     */
    private void logListenerList() {
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_INFORMATION | Servers.getAPITraceMask()) == true) {
            StringBuffer sb = new StringBuffer("Notification listeners count=");
            sb.append(getListeners().size()).append("\n");
            for (Iterator it = getListeners().iterator(); it.hasNext();) {
                ListenerInfo li = (ListenerInfo)it.next();
                sb.append(li.getListener()).append(" failureCount=").append(li.getFailureCount()).append("\n");
            }
            Loggers.Trace.text(TMConstants.RAS_INFORMATION | Servers.getAPITraceMask(), CLASS_NAME, "logListenerList", sb.toString());
        }
    }
    
    //
    // Event queue support.
    //
    
    /**
     * Append a note event to the list...
     * @param event TMNotificationEvent
     */
    protected synchronized void enqueueEvent(TMNotificationEvent event) {
        // A null event, or one numbered -1, leaves the last event number unchanged.
        if (event != null && event.getEventNo() != TMNotificationEvent.EVENTNO_UNKNOWN) {
            // keep track of the last event number
            setLastEventNo(event.getEventNo());
        }
        
        // Only a listener change starts the notification thread. Ordinary events that arrive
        // before any listener change are dropped.
        if (event instanceof NotificationListChange) {
            // if threaded processing wasn't set up, do it
            if (isThreadActive() == false) {
                // set up an anonymous thread
                Runnable aRunner = new Runnable() {
                    public void run() {
                        doNotifications();
                    }
                };
                setActiveThread(aRunner);
                
                // create the thread for the runnable
                Thread t = new Thread(aRunner);
                t.setName("NotificationServer");
                t.setDaemon(true);
                // start off the thread
                t.start();
            }
            // make sure all modifications of listeners are handled first, in the order they arrive
            int pos = 0;
            while (pos < fQueue.size() && fQueue.get(pos) instanceof NotificationListChange) {
                pos++;
            }
            fQueue.add(pos, event);
            // This wakes dequeueEvent, which may be waiting on this monitor.
            notifyAll();
        } else {
            // standard events are only enqueue'd if the thread is active
            if (isThreadActive() == true) {
                fQueue.add(event);
                notifyAll();
            }
            
            // otherwise, the events are ignored.
        }
    }

    /**
     * Withdraw a note event from the list...
     * @return TMNotificationEvent
     */
    protected synchronized TMNotificationEvent dequeueEvent() {
        // This waits at most once. It returns null if woken with the queue still empty, for
        // example after an interrupt or a clear, and the caller simply loops.
        TMNotificationEvent event = null;
        if (fQueue.isEmpty() == true) {
            // go to sleep until something has shown up...
            try { wait(); } catch (InterruptedException e) {}
        }
        if (fQueue.isEmpty() == false) {
            event = (TMNotificationEvent)fQueue.removeFirst();
        }
        return event;
    }

    /**
     * Has the thread started?
     * @return boolean
     */
    protected synchronized boolean isThreadActive() {
        return fNotifier != null;
    }

    /**
     * Set the active thread into place. If null is passed,
     * the queue is cleared and the notification thread stops.
     */
    protected synchronized void setActiveThread(Runnable runner) {
        // Passing null also discards every queued event and listener change.
        fNotifier = runner;
        if (fNotifier == null) {
            fQueue.clear();
        }
    }

    /**
     * This thread continues to run while the fNotifier
     * variable is not null and processes the queue of
     * notifications.
     */
    protected void doNotifications() {
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1) == true)
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "doNotifications", "remote notification thread starting");

        // All shown reads and changes of the listener list run on this thread, so the list itself
        // is never changed concurrently.
        while (isThreadActive() == true) {
            TMNotificationEvent event = dequeueEvent();
            if (event != null) {
                if (event instanceof NotificationListChange) {
                    NotificationListChange listenerChange = (NotificationListChange)event;
                    ListenerInfo info = listenerChange.getListenerInfo();
                    if (listenerChange.isAddListener() == true) {
                        // add the listener only if it doesn't already exist in the list...
                        if (getListeners().contains(info) == false) {
                            getListeners().add(info);
                        }
                        logListenerList();
                    }
                    if (listenerChange.isRemoveListener() == true) {
                        getListeners().remove(info);
                        logListenerList();
                    }
                    if (listenerChange.isQueryListener() == true) {
                        // Replaces the change's own ListenerInfo with the registered one, or null,
                        // and wakes the thread waiting in getQueryResults.
                        int iidx = getListeners().indexOf(info);
                        info = (iidx >= 0) ? (ListenerInfo)getListeners().get(iidx) : null;
                        listenerChange.setQueryResults(info);
                    }
                } else {
                    notifyRemoteListeners(event);
                }
            }
        }
        
        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1) == true)
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "doNotifications", "remote notification thread ending");
    }
    
    /**
     * Goes through the list of remote listeners and queues
     * the event for each listener.
     * @param event TMNotificationEvent the event to fire for each listener.
     */
    protected void notifyRemoteListeners(TMNotificationEvent event) {
        // This only queues the event per listener, so a slow or failing remote listener does not
        // hold up the others.
        for (Iterator it = getListeners().iterator(); it.hasNext();) {
            ListenerInfo info = (ListenerInfo)it.next();
            info.notifyListener(event);
        }
    }

    /**
     * Record the last event number in the notification server.
     * @param val int the event number to set in. If set to -1, the operation is skipped.
     */
    protected synchronized void setLastEventNo(int val) {
        if (val != TMNotificationEvent.EVENTNO_UNKNOWN) {
            fLastEventNo = val;
        }
    }

    /**
     * Returns the last event number if the listener is registered,
     * otherwise -2.
     */
    public int getLastEventNo(TMRemoteNotificationListener listener) {
        // This blocks until the notification thread answers the query. Queuing the query also
        // starts that thread if needed. If the wait is interrupted, the result is treated as "not
        // registered".
        NotificationListChange nlc = new NotificationListChange(this, listener);
        ListenerInfo info = nlc.getQueryResults();
        int ret = TMNotificationEvent.EVENTNO_LISTENERUNKNOWN;
        // info is null if listener NOT on list.
        if (info != null) {
            synchronized (this) {
                // This can still be -1 when the listener is registered but no numbered event has
                // arrived.
                ret = fLastEventNo;
            }
        }
        return ret;
    }

    public int getRetryCount() {
        return fRetryCount;
    }

    /**
     * Makes a registered listener passive: its events are kept until it fetches them with
     * getEvents, about every interval seconds, instead of being called back.
     */
    public void setPassiveListenerInterval(TMRemoteNotificationListener listener, int interval) {
        ListenerInfo info = new NotificationListChange(this, listener).getQueryResults();
        if (info != null) {
            info.setPassiveInterval(interval);
        }
    }

    /**
     * Returns and removes the events kept for a registered listener, as one
     * TMNotificationMultipleEvents; null if there are none or the listener is not registered.
     */
    public TMNotificationEvent getEvents(TMRemoteNotificationListener listener) {
        ListenerInfo info = new NotificationListChange(this, listener).getQueryResults();
        return (info != null) ? info.takeEvents() : null;
    }
    
    /**
     * Utility class used in Notification class to keep info on listeners
     */
    class ListenerInfo {
        private TMRemoteNotificationListener fListener;
        private int fFailureCount = 0;
        private Runnable fThread = null;
        private LinkedList fListenerQueue = new LinkedList();
        private boolean fOverflowLogged = false; // whether the queue overflow has been logged
        private int fPassiveInterval = 0; // seconds between fetches of a passive listener; 0 = called back
        
        public ListenerInfo(TMRemoteNotificationListener listener) {
            super();
            fListener = listener;
            fListenerQueue = new LinkedList();
        }
        
        /**
         * Appends event to the queue and forces processListenerQueue()
         * to run or notify on the thread if it is limping along.
         * @param event TMNotificationEvent the event occurring.
         */
        public synchronized void notifyListener(TMNotificationEvent event) {
            // After an overflow, the log entry is written once, and logging is re-armed only when
            // an event is accepted again.
            if (fListenerQueue.size() < QUEUE_OVERFLOW_THRESHOLD) {
                fListenerQueue.add(event);
                fOverflowLogged = false; // reset the logged condition.
            } else {
                if (!fOverflowLogged) {
                    fOverflowLogged = true; // condition is now logged
                    
                    // only log the error if totally necessary.
                    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_WARNING) == true) {
                        Loggers.Trace.text(TMConstants.RAS_WARNING, CLASS_NAME + ".ListenerInfo", "notifyListener",
                                           "Event notification queue overflow.  Event(s) discarded for listener:" +
                                           this.getListener());
                    }
                }
            }
            
            // A passive listener fetches its events itself.
            if (fPassiveInterval > 0) {
                return;
            }
            // The first event starts a per-listener delivery thread. Later events wake that thread
            // early from its retry sleep.
            if (isListenerThreadActive() == false) {
                Runnable runner = new Runnable() {
                    public void run() { processListenerQueue(); }
                };
                this.setListenerThread(runner);
                Thread t = new Thread(runner);
                t.setName("ListenerThread " + getListener());
                t.setDaemon(true);
                t.start();

            } else {
                notifyAll();
            }
        }

        /**
         * Return the next event - don't remove it...
         * @return TMNotificationEvent 
         */
        public synchronized TMNotificationEvent getNextEvent() {
            TMNotificationEvent event = null;
            // This only peeks: the event leaves the queue after successful delivery, so a failed
            // event is retried.
            if (fListenerQueue.isEmpty() == false) {
                event = (TMNotificationEvent)fListenerQueue.getFirst();
            } else {
                // nothing left to do so don't run again until a new entry appears on the queue.
                setListenerThread(null);
            }
            return event;
        }
        
        /**
         * Runnable method for processing the event queue.
         */
        public void processListenerQueue() {
            TMNotificationEvent event = getNextEvent();
            while (event != null) {
                try {
                    getListener().remoteEventOccurred(event);
                    notificationSucceeded();
                    
                    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG2 | Servers.getAPITraceMask()) == true) {
                        Loggers.Trace.text(TMConstants.RAS_DEBUG2 | Servers.getAPITraceMask(), 
                                           CLASS_NAME + ".ListenerInfo", "processListenerQueue", 
                                           "Remote notification succeeded. info:" + this + " event:" + event);
                    }
                    
                    // Removal and fetching the next event happen under one lock, so a concurrent
                    // notifyListener sees a consistent queue and thread state.
                    synchronized (this) {
                        // remove this event from top of queue
                        fListenerQueue.removeFirst();
                        event = getNextEvent();
                    }
                } catch (RemoteException re) {
                    notificationFailed();
                    
                    if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ERROR) == true) {
                        Loggers.Trace.text(TMConstants.RAS_ERROR, CLASS_NAME + ".ListenerInfo", "notifyListener", 
                                           "Error performing remote notification. info:" + this);
                    }
                    
                    // Failures are consecutive, because a success resets the count. With the
                    // default of 3, the listener is dropped on the fourth failure in a row, after
                    // three waits of up to 10 s.
                    if (getFailureCount() > getRetryCount()) {
                        // Removal goes through the server queue, so it takes effect only when the
                        // notification thread processes it.
                        removeNotificationListener(getListener());
                        if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ERROR) == true) {
                            Loggers.Trace.text(TMConstants.RAS_ERROR, CLASS_NAME + ".ListenerInfo", "processListenerQueue", 
                                               "Removed listener due to multiple errors.  Listener=" + getListener());
                        }
                        // this terminates the processing loop
                        event = null;
                        // This also discards any events still queued for the dropped listener.
                        setListenerThread(null);
                        
                    } else {
                        // sleep for a time out period
                        synchronized(this) {
                            // The same event is retried after the wait. A new event arriving ends
                            // the wait early.
                            try { wait(10000L); } catch(InterruptedException ie) {} 
                        }
                    }
                }
            }
        }
        
        /**
         * Has the thread started?
         * @return boolean
         */
        protected synchronized boolean isListenerThreadActive() {
            return fThread != null;
        }

        /**
         * Set the active thread into place. If null is passed,
         * the listener queue is cleared.
         * @param runner
         */
        protected synchronized void setListenerThread(Runnable runner) {
            fThread = runner;
            if (fThread == null) {
                fListenerQueue.clear();
            }
        }
        
        public synchronized void setPassiveInterval(int interval) {
            fPassiveInterval = interval;
        }

        /** Removes the queued events and returns them as one event; null if none. */
        public synchronized TMNotificationEvent takeEvents() {
            if (fListenerQueue.isEmpty()) {
                return null;
            }
            List events = new ArrayList(fListenerQueue);
            fListenerQueue.clear();
            return new TMNotificationMultipleEvents(events);
        }

        public TMRemoteNotificationListener getListener() {
            return fListener;
        }
        
        public void notificationSucceeded() {
            fFailureCount = 0;
        }
        
        public void notificationFailed() {
            fFailureCount++;
        }
        
        public int getFailureCount() {
            return fFailureCount;
        }
        
        /**
         * Two infos are equal when their listeners are equal, which is how list lookups find a
         * registered listener.
         */
        public boolean equals(Object obj) {
            boolean bret = false;
            if (obj instanceof ListenerInfo) {
                bret = this.getListener().equals(((ListenerInfo)obj).getListener()); 
            }
            return bret;
        }
        
        /*
         * Overridden to make the listener info readable in the debugger.
         */
        public String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append("ListenerInfo");
            sb.append(" failures:").append(getFailureCount());
            sb.append(" listener: ").append(getListener());
            return sb.toString();
        }
    }
    
    /**
     * Utility class used in Notification class to keep info about changes to listener list.
     */
    static class NotificationListChange extends TMNotificationEvent {
        private ListenerInfo fListener;
        private int fFlags;
        /**
         * Add, remove and query are independent bits. When several are set, doNotifications
         * applies them in the order add, remove, query.
         */
        private static final int FLAG_ADD = 1;
        private static final int FLAG_REMOVE = 1 << 1;
        private static final int FLAG_QUERY = 1 << 2;
        private final NotificationServer fNotificationServer;

        public NotificationListChange(NotificationServer server, TMRemoteNotificationListener listener) {
            super(0, "", "NotificationListChange");
            fNotificationServer = server;
            fListener = null;
            fFlags = 0;
            // This fresh info only carries the listener for lookups. It is not the registered
            // instance.
            fListener = server.new ListenerInfo(listener);
        }
        
        /*
         * Overridden to make the change readable in the debugger.
         */
        public String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append("NotificationListChange: flags=").append(fFlags);
            sb.append(" listener=").append(fListener);
            return sb.toString();
        }
        
        public void setAddListener(boolean set) {
            fFlags = (set == true) ? fFlags | FLAG_ADD : fFlags & ~(FLAG_ADD);
        }
        
        public void setRemoveListener(boolean set) {
            fFlags = (set == true) ? fFlags | FLAG_REMOVE : fFlags & ~(FLAG_REMOVE);
        }
        
        public void setQueryListener(boolean set) {
            fFlags = (set == true) ? fFlags | FLAG_QUERY : fFlags & ~(FLAG_QUERY);
        }
        
        public boolean isAddListener() {
            return (fFlags & FLAG_ADD) != 0;
        }
        
        public boolean isRemoveListener() {
            return (fFlags & FLAG_REMOVE) != 0;
        }

        public boolean isQueryListener() {
            return (fFlags & FLAG_QUERY) != 0;
        }
        
        public ListenerInfo getListenerInfo() {
            return fListener;
        }
        
        /* Synchronized so that the query result cannot be delivered before
         * this thread has started waiting for it.
         */
        public synchronized ListenerInfo getQueryResults() {
            // Queuing happens while this monitor is held. setQueryResults needs the same monitor,
            // so it can only notify once wait has released it.
            setQueryListener(true);
            fNotificationServer.fireNotificationEvent(this);
            ListenerInfo info = null;
            try {
                wait();
                info = getListenerInfo();
            } catch (InterruptedException ie) {}
            return info;
        }
        
        /* see above for synchronized qualifier */
        public synchronized void setQueryResults(ListenerInfo info) {
            // Called on the notification thread with the registered info, or null if the listener
            // is not on the list.
            fListener = info;
            notifyAll();
        }
    }
}
