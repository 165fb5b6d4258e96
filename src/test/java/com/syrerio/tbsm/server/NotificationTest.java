/*
 * Registers an exported callback listener with the server and checks that a link change reaches it
 * by two routes. In the first, the event is pushed through remoteEventOccurred; in the second, the
 * listener is made passive and the event is pulled with getEvents. Each test sleeps before making
 * the change so the server's database poll has started. It then waits up to 20 seconds for a
 * matching link event, filtering by source id because unrelated events can arrive. Finally blocks
 * delete the link, unregister the listener and unexport it, so neither the link nor the RMI export
 * outlives the test.
 */
package com.syrerio.tbsm.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syrerio.tbsm.common.TMCredentials;
import com.syrerio.tbsm.common.TMNotificationEvent;
import com.syrerio.tbsm.common.TMNotificationLinkChanged;
import com.syrerio.tbsm.common.TMRMIAccess;
import com.syrerio.tbsm.common.TMRemoteNotificationListener;

import java.rmi.server.UnicastRemoteObject;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** A change in the database reaches a console's listener. */
class NotificationTest {

    /**
     * Exported on an anonymous port (0) so the server can call it back over RMI.
     */
    static class Listener extends UnicastRemoteObject implements TMRemoteNotificationListener {
        /**
         * A thread-safe unbounded queue, because callbacks arrive on RMI threads while the test
         * thread polls.
         */
        final BlockingQueue events = new LinkedBlockingQueue();

        Listener() throws java.rmi.RemoteException {
            super(0);
        }

        public void remoteEventOccurred(TMNotificationEvent event) {
            events.add(event);
        }
    }

    @Test
    void aLinkMadeInTheDatabaseReachesTheListener() throws Exception {
        TMRMIAccess server = ServerFixture.server();
        TMCredentials credentials = ServerFixture.admin();
        Listener listener = new Listener();
        try {
            server.addNotificationListener(listener, credentials);
            // Right after registration the listener must already have an event number, -1 at the
            // lowest.
            assertTrue(server.getLastNotificationEventNo(listener) >= -1);
            // the first listener starts the database poll after the last event then recorded
            Thread.sleep(2000);

            // another client links two resources in the database: the procedure records the change
            server.getDBAccess(credentials).invokeProcedure("{call asisp_createlink(?,?,?,?,?)}",
                new com.syrerio.tbsm.common.TMParameterValue[] {
                    com.syrerio.tbsm.common.TMParameterValue.createInput("LOB"),
                    com.syrerio.tbsm.common.TMParameterValue.createInput("LOBL"),
                    com.syrerio.tbsm.common.TMParameterValue.createInput(Integer.valueOf(2)),
                    com.syrerio.tbsm.common.TMParameterValue.createInput("LOB"),
                    com.syrerio.tbsm.common.TMParameterValue.createInput(Integer.valueOf(1))});
            TMNotificationEvent event = null;
            // Each poll waits at most one second, so the 20-second deadline is checked about once
            // a second; events that do not match are dropped.
            for (long end = System.currentTimeMillis() + 20000; event == null && System.currentTimeMillis() < end; ) {
                Object e = listener.events.poll(1, TimeUnit.SECONDS);
                // Matches only a created link from LOB 2, not a deletion, which separates it from
                // link events made by other tests.
                if (e instanceof TMNotificationLinkChanged && ((TMNotificationLinkChanged) e).getSrcId() == 2
                    && !((TMNotificationLinkChanged) e).isLinkDeleted()) {
                    event = (TMNotificationEvent) e;
                }
            }
            assertNotNull(event, "no link event within 20 s");
            assertEquals("LOBL", ((TMNotificationLinkChanged) event).getLinkType());
            assertEquals(1, ((TMNotificationLinkChanged) event).getDstId());
        } finally {
            // Removes the link that the procedure created, using the same class, type and ids.
            server.getDBAccess(credentials).deleteLink("LOB", "LOBL", 2, "LOB", 1);
            server.removeNotificationListener(listener);
            // Passing true unexports the listener even if a call to it is still in progress.
            UnicastRemoteObject.unexportObject(listener, true);
        }
    }

    @Test
    void aPassiveListenerFetchesItsEvents() throws Exception {
        TMRMIAccess server = ServerFixture.server();
        TMCredentials credentials = ServerFixture.admin();
        Listener listener = new Listener();
        try {
            server.addNotificationListener(listener, credentials);
            // From here on, events for this listener are kept for getEvents instead of being
            // called back, as the empty queue checked below shows.
            server.setPassiveListenerInterval(listener, 1);
            Thread.sleep(2000);
            // This link goes from LOB 1 to LOB 2, the reverse of the other test's link, and is
            // made through createLink rather than the procedure.
            server.getDBAccess(credentials).createLink("LOB", "LOBL", 1, "LOB", 2);
            java.util.List fetched = new java.util.ArrayList();
            for (long end = System.currentTimeMillis() + 20000; fetched.isEmpty() && System.currentTimeMillis() < end; ) {
                Thread.sleep(500);
                // getEvents returns null when nothing is waiting; otherwise its batch is appended
                // to the fetched list.
                TMNotificationEvent events = server.getEvents(listener);
                if (events != null) {
                    fetched.addAll(((com.syrerio.tbsm.common.TMNotificationMultipleEvents) events).getEventList());
                }
            }
            // Any event in the fetched batches may match; the list is printed if none does.
            assertTrue(fetched.stream().anyMatch(e -> e instanceof TMNotificationLinkChanged
                && ((TMNotificationLinkChanged) e).getSrcId() == 1), fetched.toString());
            // nothing was called back, and what was fetched is gone
            assertTrue(listener.events.isEmpty());
        } finally {
            server.getDBAccess(credentials).deleteLink("LOB", "LOBL", 1, "LOB", 2);
            server.removeNotificationListener(listener);
            UnicastRemoteObject.unexportObject(listener, true);
        }
    }
}
