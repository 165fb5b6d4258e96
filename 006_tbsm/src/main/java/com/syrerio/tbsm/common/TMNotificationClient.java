/*
 * Keeps one RMI-exported callback object that registers with the server for notification events
 * and passes each incoming event to local TMNotificationListener objects. Adding the first
 * listener registers the object with the server and starts a daemon NotificationMonitor thread.
 * Removing the last listener unregisters it, stops the monitor and drops the listener list. The
 * server delivers events through remoteEventOccurred, which records the event number. Every few
 * seconds the monitor compares that number with its previous reading and with the server's,
 * derives a status of 1, 2 or 3, and fires a status-change event through the same listener path.
 */
package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import javax.swing.event.EventListenerList;

/**
 * Client registered to receive all server event notifications.
 */
public class TMNotificationClient extends UnicastRemoteObject implements TMRemoteNotificationListener, TMConstants, MessageConstants {
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Northwind Software\n" +
        "5698-BSM\n" +
        "(C)Copyright by Northwind Software, an Acme Company 2001.\n" +
        "All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication \n" +
        "or disclosure restricted by GSA ADP Schedule Contract with Acme Inc.";

    private static final String CLASS_NAME = TMNotificationClient.class.getName();

    /**
     * Lazily created singleton, guarded by the class lock held by getInstance and
     * resetCommunications.
     */
    private static TMNotificationClient fClient = null;

    /**
     * Holds (class, listener) pairs; getListeners creates it on demand and stop sets it back to
     * null, so the next addNotificationListener starts with an empty list.
     */
    private EventListenerList fListeners = null;
    private boolean fStarted = false;
    /**
     * Number of the most recent event seen, either delivered or read from the server in start;
     * setLastEventNo never overwrites it with EVENTNO_UNKNOWN, so after the first known number it
     * keeps the last one.
     */
    private int fLastEventNo = TMNotificationEvent.EVENTNO_UNKNOWN;
    /**
     * Starts at 1, so the monitor reports a change only once it first sees a stall or a stop.
     */
    private int fStatus = 1;
    private NotificationMonitor fNotificationMonitor = null;
    /**
     * True only while started and awaiting re-registration; setReconnecting forces it to false
     * whenever the client is not started.
     */
    private boolean fReconnecting = false;

    /**
     * Property read through the server access in getInstance; its value is the port this object is
     * exported on.
     */
    private static final String RMIEXPORTPORT_KEY = "com.syrerio.tbsm.server.Servers.RMIExportPort";

    /**
     * Seconds between monitor checks; the shorter reconnect interval below applies while
     * isReconnecting is true.
     */
    public static final int MONITOR_INTERVAL_SECONDS = 30;
    public static final int RECONNECT_MONITOR_INTERVAL_SECONDS = 10;
    /**
     * Seconds of accumulated monitor sleep between forced memory-usage logs.
     */
    private static final int MEMORY_LOGGING_INTERVAL = 300;

    /* constructor */
    protected TMNotificationClient(int port) throws RemoteException {
        // Exports this object for remote calls on the given port so the server can call
        // remoteEventOccurred back; a failed export surfaces as RemoteException.
        super(port);
    }

    /**
     * Returns singleton instance of the notification client.
     * Creation of instance is defered until it is needed.
     */
    public static synchronized TMNotificationClient getInstance() throws TMException {
        if(fClient == null) {
            /* export on the configured port; if none is set, the port is zero
               and an anonymous port is assigned when the object is created. */
            try {
                int port = 0;
                String portstr = TMServices.getServices().getServerAccess().getProperty(RMIEXPORTPORT_KEY);
                if (portstr != null) {
                    try {
                       // A non-numeric value such as "abc" is swallowed by the empty catch, so the
                       // port silently stays at 0 just as when the property is absent.
                       port = Integer.parseInt(portstr);
                    } catch (NumberFormatException nfe) {}
                }
                fClient = new TMNotificationClient(port);
            }
            catch(RemoteException re) {
                // Export failure is reported with the server host name and leaves fClient null, so
                // the next getInstance call tries again.
                throw new TMException(re, "GTM0511E", TMServices.getServices().getServerHostName());
            }
        }
        return fClient;
    }

    /* Marks the client as reconnecting so the listener gets registered again */
    public static synchronized void resetCommunications() {
           // Has no effect before the first getInstance, and setReconnecting ignores the request
           // unless the client is started.
           if (fClient != null) fClient.setReconnecting(true);
    }

    /**
     * The server calls this method to send notification to this client.
     */
    public void remoteEventOccurred(TMNotificationEvent e) throws RemoteException {
        // Runs on an RMI thread and waits for this object's lock in fireNotificationEvent, so
        // delivery queues behind any other synchronized call on the client.
        fireNotificationEvent(e);
    }

    /**
     * Adds a listener to receive notification events from the server.
     */
    public synchronized void addNotificationListener(TMNotificationListener l) {
        // Adding the same listener twice creates two entries, so it is called twice per event;
        // start does nothing once the client is started.
        getListeners().add(TMNotificationListener.class, l);
        start();
    }

    /**
     * Removes a listener from receiving event notifications from the server.
     */
    public synchronized void removeNotificationListener(TMNotificationListener l) {
        getListeners().remove(TMNotificationListener.class, l);
        // Removing a listener that was never added changes nothing, but a list that is empty
        // afterwards still triggers stop.
        if(getListeners().getListenerCount()<=0) {
            stop();
        }
    }

    /**
     * Fires a TMNotificationEvent to any registered listeners.
     */
    protected synchronized void fireNotificationEvent(TMNotificationEvent e) {

        // Null events are ignored, and the event number is recorded before any listener runs, so
        // the monitor sees progress even if a listener throws.
        if(e!=null) {
            setLastEventNo(e.getEventNo());
            Object[] listeners = getListeners().getListenerList();
            /* iterate last to first listener */
            for(int i = listeners.length-2; i>=0; i-=2) {
                if(listeners[i]==TMNotificationListener.class) {
                    ((TMNotificationListener) listeners[i+1]).eventOccurred(e);
                }
            }
        }
    }

    /**
     * Registers with the server once and starts the monitor; on failure it only traces and leaves
     * fStarted false, so a later addNotificationListener retries.
     */
    protected synchronized void start() {
        if(!isStarted()) {
            try {
                TMRMIAccess access = TMServices.getServices().getServerAccess();

                /* catch any RMI errors to simplify recovery actions
                   (i.e. set status as early as possible). */
                try {
                    // Registration comes first, then the server's latest event number becomes the
                    // baseline; an EVENTNO_UNKNOWN reply leaves the previous number in place.
                    access.addNotificationListener(this);
                    /* get the latest event # so we can measure state of the notification queue */
                    setLastEventNo(access.getLastNotificationEventNo(this));
                } catch(RemoteException re) {
                    /* drop any partial registration so a later start does not register twice */
                    try {
                        access.removeNotificationListener(this);
                    } catch(Exception ex) {}
                    throw new TMException(re, "GTM0511E", TMServices.getServices().getServerHostName());
                }
                // Set only after both remote calls succeed, so a failed start can be retried.
                fStarted = true;
                // Each start creates a fresh monitor thread, since a Thread can be started only
                // once.
                enableNotificationMonitor(true);
                if (((IGate) Loggers.Trace).isLogging()) Loggers.Trace.text(1L,
                                                                CLASS_NAME,
                                                                "start",
                                                                "NotificationClient started listening");

            } catch(TMException tme) {
                // Callers of addNotificationListener get no exception here and must check
                // isStarted to learn the outcome.
                if (((IGate) Loggers.Trace).isLogging()) Loggers.Trace.text(4L,
                                                                CLASS_NAME,
                                                                "start",
                                                                "NotificationClient unable to start listening");
            }
        }
    }

    /**
     * Local state is cleared before the remote unregister call, so the client counts as stopped
     * even when that call fails.
     */
    public synchronized void stop() {
        if(isStarted()) {
            try {
                enableNotificationMonitor(false);
                // Discards every remaining listener, including when stop is called directly while
                // listeners are still registered.
                fListeners = null;
                fStarted = false;
                // Runs after fStarted is false, so it always clears the reconnect flag.
                setReconnecting(false);
                TMServices.getServices().getServerAccess().removeNotificationListener(this);
                if (((IGate) Loggers.Trace).isLogging()) Loggers.Trace.text(1L,
                                                                CLASS_NAME,
                                                                "stop",
                                                                "NotificationClient stopped listening cleanly.");
            } catch (Exception ex) {
                if (((IGate) Loggers.Trace).isLogging()) Loggers.Trace.text(1L,
                                                                CLASS_NAME,
                                                                "stop",
                                                                "NotificationClient stopped listening - errors ignored.");
            }
        }
    }

    public synchronized boolean isStarted() {
        return fStarted;
    }

    protected synchronized EventListenerList getListeners() {
        if(fListeners==null) {
            fListeners = new EventListenerList();
        }
        return fListeners;
    }

    /**
     * The monitor calls this only when the status changes. A change to 1 while reconnecting
     * registers this object with the server again and clears the flag. A failure keeps the flag
     * set for a later attempt.
     */
    protected synchronized void setStatus(int status) {
        fStatus = status;

        // Try to restart the listener in case we are reconnecting.
        if (fReconnecting && (fStatus == 1)) {
            try {
                TMServices.getServices().getServerAccess().addNotificationListener(this);
                setReconnecting(false);
                if (((IGate) Loggers.Trace).isLogging()) Loggers.Trace.text(1L,
                                                                CLASS_NAME,
                                                                "start",
                                                                "NotificationClient restarted listening");
            } catch (Exception e) {
                if (((IGate) Loggers.Trace).isLogging()) Loggers.Trace.text(4L,
                                                                CLASS_NAME,
                                                                "start",
                                                                "NotificationClient unable to restart listening");
            }
        }
    }

    public synchronized int getStatus() {
        return fStatus;
    }

    /**
     * Only EVENTNO_UNKNOWN (-1) is filtered out; EVENTNO_LISTENERUNKNOWN (-2) is stored like any
     * other value.
     */
    protected synchronized void setLastEventNo(int lastEventNo) {
        if(lastEventNo!= TMNotificationEvent.EVENTNO_UNKNOWN) {
            fLastEventNo = lastEventNo;
        }
    }

    public synchronized int getLastEventNo() {
        return fLastEventNo;
    }

    /**
     * Monitor thread that checks the last known notification event number
     * so that client can ensure the notification stream is intact.
     * Status values: 1 = ok, 2 = stalled, 3 = stopped.
     */
    static class NotificationMonitor extends Thread {
        /**
         * Loop condition of run, cleared by stopMonitor.
         */
        private boolean fMonitorStarted = false;
        private boolean fServerEventsPending = false;

        /**
         * Event number seen at the previous check; a difference from the client's current number
         * means events are flowing. Starts at -1.
         */
        private int     fLastGoodEventNo;

	private final TMNotificationClient client;

        public NotificationMonitor(TMNotificationClient aClient) {
            super("NotificationMonitor");
	    this.client = aClient;
            fLastGoodEventNo = -1;
            // Daemon, so an idle monitor does not keep the JVM alive.
            setDaemon(true);
        }

        public void run() {
            // Starts at the full interval so the first pass logs memory at once.
            long totalTime = MEMORY_LOGGING_INTERVAL * 1000l;
            long sleepTime;
            
            while(isMonitorStarted()) {
                // When TMIsLoggable reports the trace logger enabled for the given mask, memory is
                // logged on every pass instead.
                if (totalTime >= (MEMORY_LOGGING_INTERVAL * 1000l) || TMIsLoggable.isLoggable(Loggers.Trace, 263168L)) {
                    // Force memory logging every interval.
                    TMServices.logMemoryUsage(null);
                    totalTime = 0;
                }
                
                checkNotificationStatus();
                /* wait before the next check; poll more often while reconnecting */
                try {
                    // The reconnect flag is read on each pass, so the interval switches between 10
                    // and 30 seconds right away. An interrupt from stopMonitor cuts the sleep
                    // short, and the loop then exits on the cleared flag.
                    sleepTime = client.isReconnecting() ? (long)(RECONNECT_MONITOR_INTERVAL_SECONDS * 1000) :
                            (long)(MONITOR_INTERVAL_SECONDS * 1000);
                    
                    Thread.sleep(sleepTime);
                    totalTime += sleepTime;
                } catch(InterruptedException ie) {}
            }
        }

        /**
         * Any change in the client's number since the last check gives status 1; otherwise the
         * server is asked for its latest number. Example: client and previous check both hold 42
         * and the server reports 45, so status 1 becomes 2, and at the next unchanged check it
         * becomes 3. A server reply of 42 or EVENTNO_UNKNOWN gives 1.
         */
        protected void checkNotificationStatus() {

            int oldStatus = client.getStatus();
            int newStatus = oldStatus;
            int eventNo = client.getLastEventNo();
            int serverEventNo = TMNotificationEvent.EVENTNO_UNKNOWN;

            if(eventNo!=fLastGoodEventNo) {
                // notification appears to be moving
                newStatus = 1;
            } else {
                // we think that the notification queue is not moving
                try {
                    // Any exception here, including a TMException from getInstance, sets status 3
                    // and is passed to the default handler.
                    serverEventNo = TMServices.getServices().getServerAccess().getLastNotificationEventNo(TMNotificationClient.getInstance());

                    if (serverEventNo == TMNotificationEvent.EVENTNO_LISTENERUNKNOWN) {
                       // if we are reconnecting && unknown event no, notf is OK, we were trying to reconnect
                       if (client.isReconnecting()) {
                          newStatus = 1;
                       } else {
                          // Listener not known to Server..it probably died.
                          newStatus = 3;
                           }
                    } else if( (serverEventNo == eventNo) || (serverEventNo == TMNotificationEvent.EVENTNO_UNKNOWN) ) {
                        newStatus = 1;
                    } else if((eventNo<0) && (serverEventNo>=0)) {
                        // notification started, accept current number as last good event
                        eventNo = serverEventNo;
                    } else if(oldStatus==1) {
                        // notification queue jammed
                        newStatus = 2;
                    } else {
                        // notification queue not moving & was not moving before
                        newStatus = 3;
                    }
                } catch(Exception e) {
                    newStatus = 3;
                    TMExceptionHandler.getDefaultHandler().handleException(e, null);
                }
            }

           // If the client had no number yet (-1) but the server had one, eventNo was replaced by
           // the server's number, so it becomes the baseline without a status change. The client's
           // own -1 then differs from it at the next check, which yields status 1.
           fLastGoodEventNo = eventNo;

           // setStatus runs before listeners hear of the change, so a reconnect registration is
           // attempted first; the status event then goes through remoteEventOccurred on this
           // monitor thread.
           if(oldStatus!=newStatus) {
               client.setStatus(newStatus);
               // client status has changed, notify
               TMNotificationStatusChanged nc = new TMNotificationStatusChanged(
                                                           newStatus, oldStatus,
                                                           eventNo, serverEventNo);
               try {
                   client.remoteEventOccurred(nc);
               } catch(RemoteException re) {
                   TMExceptionHandler.getDefaultHandler().handleException(re, null);
               }
           }
       }

       /**
        * The flag is set before start so that run's first isMonitorStarted check sees true.
        */
       public synchronized void startMonitor() {
           if(!isMonitorStarted()) {
               fMonitorStarted = true;
               start();
           }
       }

       /**
        * Clearing the flag and interrupting any sleep lets run end after its current pass rather
        * than after a full interval.
        */
       public synchronized void stopMonitor() {
           if(isMonitorStarted()) {
               fMonitorStarted = false;
               interrupt();
           }
       }

       public synchronized boolean isMonitorStarted() {
           return fMonitorStarted;
       }
   }

   /**
    * Called only from start and stop, which hold the client lock; at most one monitor exists, and
    * a disabled monitor is discarded rather than reused.
    */
   protected void enableNotificationMonitor(boolean newState) {
       if (newState && fNotificationMonitor == null) {
           fNotificationMonitor = new NotificationMonitor(this);
           fNotificationMonitor.startMonitor();
       } else if (!newState && fNotificationMonitor != null) {
           fNotificationMonitor.stopMonitor();
           fNotificationMonitor = null;
       }
   }

   protected void setReconnecting(boolean newState) {
      if (isStarted()) {
         fReconnecting = newState;
      } else {
         fReconnecting = false;
      }
   }

   public boolean isReconnecting() {
      return fReconnecting;
   }

   /**
    * Looks up a class by name, turning ClassNotFoundException into NoClassDefFoundError.
    */
   static Class class$(String className) {
      try {
         return Class.forName(className);
      }
      catch (ClassNotFoundException ex) {
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }

   static Class class$com$tivoli$tbsm$common$TMNotificationClient;

   static Class class$com$tivoli$tbsm$common$TMNotificationListener;
}
