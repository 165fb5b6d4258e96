/*
 * Exercises one local queue manager's operations on the system default queue: get order,
 * persistence across a restart, filters, browse locks, confirm ids with undo, listeners with
 * waiting gets, and run lists. @BeforeEach starts QM1 in a fresh temporary directory and
 * @AfterEach closes it, so any test that closes the manager must leave a started one in qm.
 * Outcomes on an empty queue are checked through code(), which compares the magnitude of the
 * MQeException code with 121.
 */
package com.ibm.mqe;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Local queue jobs: configure and start a queue manager, put, get, browse, lock, confirm, undo, listen. */
class LocalQueueTest
{
    static final String Q = MQe.System_Default_Queue_Name;

    @TempDir
    File dir;

    MQeQueueManager qm;

    @BeforeEach
    void start() throws Exception
    {
        qm = QM.start("QM1", dir);
    }

    @AfterEach
    void stop() throws Exception
    {
        qm.close();
    }

    static MQeMsgObject msg(String text) throws Exception
    {
        MQeMsgObject m = new MQeMsgObject();
        m.putUnicode("text", text);
        return m;
    }

    static MQeFields filter(String text) throws Exception
    {
        MQeFields f = new MQeFields();
        f.putUnicode("text", text);
        return f;
    }

    static int code(Exception e)
    {
        // The cast fails with ClassCastException for any other exception type; Math.abs makes the
        // comparison hold whichever sign the code carries.
        return Math.abs(((MQeException) e).code());
    }

    @Test
    void putsAndGetsTwoMessages() throws Exception
    {
        qm.putMessage(null, Q, msg("one"), null, 0);
        qm.putMessage(null, Q, msg("two"), null, 0);

        // Messages come back in put order, and once both are taken a third get throws with code
        // 121.
        assertEquals("one", qm.getMessage(null, Q, null, null, 0).getUnicode("text"));
        assertEquals("two", qm.getMessage(null, Q, null, null, 0).getUnicode("text"));
        assertEquals(121, code(assertThrows(MQeException.class, () -> qm.getMessage(null, Q, null, null, 0))));
    }

    @Test
    void messagesOutliveARestart() throws Exception
    {
        qm.putMessage(null, Q, msg("kept"), null, 0);
        qm.close();
        // The new manager reads the same directory, so the message must have been stored on disk,
        // not only in memory.
        qm = QM.start("QM1", dir);

        assertEquals("kept", qm.getMessage(null, Q, null, null, 0).getUnicode("text"));
    }

    @Test
    void browsesAndGetsByFilter() throws Exception
    {
        qm.putMessage(null, Q, msg("one"), null, 0);
        qm.putMessage(null, Q, msg("two"), null, 0);

        // The enumeration is counted, not read, so browsing is checked to leave both messages on
        // the queue.
        MQeEnumeration all = qm.browseMessages(null, Q, null, null, false);
        int n = 0;
        while (all.hasMoreElements())
        {
            all.nextElement();
            n++;
        }
        assertEquals(2, n);
        // Filters pick messages out of order: two is taken first although it was put second.
        assertEquals("two", qm.getMessage(null, Q, filter("two"), null, 0).getUnicode("text"));
        assertEquals("one", qm.getMessage(null, Q, filter("one"), null, 0).getUnicode("text"));
    }

    @Test
    void orNotFilterGetsOnlyWhatItsGroupDoesNotMatch() throws Exception
    {
        qm.putMessage(null, Q, msg("two"), null, 0);
        qm.putMessage(null, Q, msg("one"), null, 0);

        MQeFilter two = new MQeFilter();
        two.testUnicode("text", "==", "two");
        MQeFilter notTwo = new MQeFilter();
        // The group filter with the or-not operator matches what the inner filter rejects, so only
        // one is taken; the second get then finds nothing, showing two stays on the queue.
        notTwo.testFilter("group", "|!", two);
        assertEquals("one", qm.getMessage(null, Q, notTwo, null, 0).getUnicode("text"));
        assertEquals(121, code(assertThrows(MQeException.class, () -> qm.getMessage(null, Q, notTwo, null, 0))));
    }

    @Test
    void browseLockHidesUntilUnlockedAndDeleteRemoves() throws Exception
    {
        qm.putMessage(null, Q, msg("one"), null, 0);
        qm.putMessage(null, Q, msg("two"), null, 0);

        // Browsing with lock leaves both messages on the queue but hidden, so a plain get throws
        // code 121.
        MQeEnumeration locked = qm.browseMessagesAndLock(null, Q, null, null, 1, false);
        MQeMsgObject one = (MQeMsgObject) locked.nextElement();
        MQeMsgObject two = (MQeMsgObject) locked.nextElement();
        assertEquals(121, code(assertThrows(MQeException.class, () -> qm.getMessage(null, Q, null, null, 0))));

        MQeFields unlock = one.getMsgUIDFields();
        // Unlock and delete need the lock id from the enumeration added to the message's unique-id
        // fields.
        unlock.putLong(MQe.Msg_LockID, locked.getLockId());
        qm.unlockMessage(null, Q, unlock);
        MQeFields delete = two.getMsgUIDFields();
        delete.putLong(MQe.Msg_LockID, locked.getLockId());
        qm.deleteMessage(null, Q, delete);

        // Only the unlocked message comes back; the deleted one is gone.
        assertEquals("one", qm.getMessage(null, Q, null, null, 0).getUnicode("text"));
        assertEquals(121, code(assertThrows(MQeException.class, () -> qm.getMessage(null, Q, null, null, 0))));
    }

    @Test
    void confirmedPutsAndGetsAndUndo() throws Exception
    {
        MQeMsgObject m = msg("one");
        qm.putMessage(null, Q, m, null, 7);
        // A put with confirm id 7 stays invisible to gets until confirmPutMessage.
        assertThrows(MQeException.class, () -> qm.getMessage(null, Q, null, null, 0));
        qm.confirmPutMessage(null, Q, m.getMsgUIDFields());

        MQeMsgObject got = qm.getMessage(null, Q, null, null, 8);
        // undo with the get's confirm id 8 puts the message back, so it can be got again under id
        // 9 and confirmed.
        qm.undo(null, Q, 8);
        got = qm.getMessage(null, Q, null, null, 9);
        qm.confirmGetMessage(null, Q, got.getMsgUIDFields());
        assertEquals("one", got.getUnicode("text"));
        assertThrows(MQeException.class, () -> qm.getMessage(null, Q, null, null, 0));

        qm.putMessage(null, Q, msg("two"), null, 10);
        // A put under confirm id 10 that is undone leaves the queue with no messages.
        qm.undo(null, Q, 10);
        assertEquals(0, new MQeAdministrator(qm).findQueue("QM1", Q).getNumberOfMessages());
    }

    @Test
    void listenerHearsArrivalsAndWaitGetsLateMessage() throws Exception
    {
        BlockingQueue<MQeMessageEvent> heard = new ArrayBlockingQueue<>(4);
        MQeMessageListenerInterface listener = heard::add;
        qm.addMessageListener(listener, Q, null);
        qm.putMessage(null, Q, msg("one"), null, 0);
        // The listener adds events to a bounded queue, and poll waits up to five seconds so the
        // arrival can be delivered on another thread.
        MQeMessageEvent event = heard.poll(5, TimeUnit.SECONDS);
        assertNotNull(event);
        assertEquals(Q, event.getQueueName());
        // The event's message fields work as a filter that takes the exact message heard.
        qm.getMessage(null, Q, event.getMsgFields(), null, 0);
        // Removing the listener before the late put is what makes the final poll expect nothing.
        qm.removeMessageListener(listener, Q, null);

        // The put is delayed so waitForMessage starts on an empty queue and must wait for the late
        // arrival.
        new Thread(() -> {
            try
            {
                Thread.sleep(300);
                qm.putMessage(null, Q, msg("late"), null, 0);
            }
            catch (Exception e)
            {}
        }).start();
        assertEquals("late", qm.waitForMessage(null, Q, null, null, 0, 5000).getUnicode("text"));
        assertNull(heard.poll(500, TimeUnit.MILLISECONDS));
    }

    /**
     * Static because the queue manager creates Starter itself from its class name, so it cannot be
     * handed a buffer.
     */
    static final StringBuilder ran = new StringBuilder();

    /** An application class a run list names. */
    public static class Starter implements MQeRunListInterface
    {
        public Object activate(Object owner, java.util.Hashtable adapters, MQeFields options) throws Exception
        {
            // options is null when no section matches the run list entry, which is written as a
            // dash: Last has no section of its own, so the close run adds QM1 -.
            ran.append(((MQeQueueManager) owner).getName()).append(' ').append(options == null ? "-" : options.getAscii("say")).append(';');
            return null;
        }
    }

    @Test
    void runListsRunAtStartAndAtClose() throws Exception
    {
        // The manager from @BeforeEach is closed before starting one with run lists in the same
        // directory.
        qm.close();
        ran.setLength(0);
        qm = QM.start("QM1", dir, "[AppRunList]", "(ascii)First=" + Starter.class.getName(),
            "[First]", "(ascii)say=hello", "[CloseAppRunList]", "(ascii)Last=" + Starter.class.getName());
        // Only the AppRunList entry runs at start, with the hello option from its First section.
        assertEquals("QM1 hello;", ran.toString());
        qm.close();
        assertEquals("QM1 hello;QM1 -;", ran.toString());
        // A manager is started again so @AfterEach has one to close.
        qm = QM.start("QM1", dir);
    }
}
