/*
 * Tests administering a queue manager within one process, where each test gets a fresh temporary
 * folder and a started QM1 that is closed afterwards. Most requests travel as admin messages
 * through ask(), which stamps each with a unique message ID, puts it on QM1's admin queue and
 * polls the admin reply queue for the reply with that ID. Other tests call MQeAdministrator
 * directly or work on a queue's first component. Several tests close and restart the queue manager
 * on the same folder to show that changes were stored, so qm is reassigned and the after-each
 * close acts on the latest instance.
 */
package com.ibm.mqe;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.mqe.administration.MQeAdminQueueAdminMsg;
import com.ibm.mqe.administration.MQeConnectionAdminMsg;
import com.ibm.mqe.administration.MQeQueueAdminMsg;
import com.ibm.mqe.administration.MQeQueueManagerAdminMsg;

/** Administration in one process: admin messages through the admin queue, and MQeAdministrator. */
class AdminTest
{
    /**
     * JUnit gives each test its own empty folder, so no queues or registry entries carry over
     * between tests.
     */
    @TempDir
    File dir;

    /**
     * Reassigned by tests that restart the queue manager; stop() closes whichever instance is
     * current.
     */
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

    /**
     * A counter shared by every ask() in the run; it only grows, so each request gets a new ID,
     * and a test can rebuild the latest one as "request" + ids.
     */
    static int ids;

    /** Puts an admin request on the target's admin queue and waits for its reply. */
    static MQeAdminMsg ask(MQeQueueManager qm, String target, MQeAdminMsg request, int waitMs) throws Exception
    {
        // The pre-increment makes the first request request1, the next request2, and so on.
        String id = "request" + (++ids);
        request.setTargetQMgr(target);
        // The request style and the reply-to fields send the reply to the target's admin reply
        // queue, where the loop below looks for it.
        request.putInt(MQe.Msg_Style, MQe.Msg_Style_Request);
        request.putAscii(MQe.Msg_ReplyToQ, MQe.Admin_Reply_Queue_Name);
        request.putAscii(MQe.Msg_ReplyToQMgr, target);
        request.putAscii(MQe.Msg_MsgID, id);
        qm.putMessage(target, MQe.Admin_Queue_Name, request, null, 0);
        // The filter holds only the message ID, so getMessage takes just the reply to this
        // request.
        MQeFields reply = new MQeFields();
        reply.putAscii(MQe.Msg_MsgID, id);
        long end = System.currentTimeMillis() + waitMs;
        // Polls every 50 ms, treating a failed get as no reply yet, until waitMs has passed and
        // the last exception is rethrown; with 3000 ms that is about 60 tries.
        while (true)
            try
            {
                // The reply comes back as an admin message, and the cast gives access to its
                // return code, reason and output fields.
                return (MQeAdminMsg) qm.getMessage(target, MQe.Admin_Reply_Queue_Name, reply, null, 0);
            }
            catch (MQeException e)
            {
                if (System.currentTimeMillis() > end)
                    throw e;
                Thread.sleep(50);
            }
    }

    static MQeQueueAdminMsg queueMsg(String q) throws Exception
    {
        return new MQeQueueAdminMsg("QM1", q);
    }

    static MQeFields fields(String name, String value) throws Exception
    {
        MQeFields f = new MQeFields();
        f.putUnicode(name, value);
        return f;
    }

    String description(String q) throws Exception
    {
        MQeQueueAdminMsg inquire = queueMsg(q);
        // A null value names the attribute to report without setting it; the reply carries its
        // value in the output fields.
        inquire.inquire(fields(MQeQueueAdminMsg.Queue_Description, null));
        MQeAdminMsg reply = ask(qm, "QM1", inquire, 3000);
        // The reason is passed as the assertion message, so a failed inquiry shows why it failed.
        assertEquals(MQeAdminMsg.RC_Success, reply.getRC(), reply.getReason());
        return reply.getOutputFields().getUnicode(MQeQueueAdminMsg.Queue_Description);
    }

    @Test
    void adminMessagesCreateInquireUpdateAndDeleteAQueue() throws Exception
    {
        MQeQueueAdminMsg create = queueMsg("Q2");
        // Creates Q2 with a description, then reads it back through a separate inquiry.
        create.create(fields(MQeQueueAdminMsg.Queue_Description, "first"));
        MQeAdminMsg reply = ask(qm, "QM1", create, 3000);
        assertEquals(MQeAdminMsg.RC_Success, reply.getRC(), reply.getReason());
        assertTrue(reply instanceof MQeQueueAdminMsg);
        assertEquals("first", description("Q2"));

        MQeQueueAdminMsg update = queueMsg("Q2");
        update.update(fields(MQeQueueAdminMsg.Queue_Description, "second"));
        reply = ask(qm, "QM1", update, 3000);
        assertEquals(MQeAdminMsg.RC_Success, reply.getRC(), reply.getReason());
        // The restart on the same folder shows the update was stored, not only held in memory.
        qm.close();
        qm = QM.start("QM1", dir);
        assertEquals("second", description("Q2"));

        // While Q2 holds a message, the delete must fail with a reason that starts with Code=107.
        qm.putMessage(null, "Q2", new MQeMsgObject(), null, 0);
        MQeQueueAdminMsg delete = queueMsg("Q2");
        delete.delete(new MQeFields());
        reply = ask(qm, "QM1", delete, 3000);
        assertEquals(MQeAdminMsg.RC_Fail, reply.getRC());
        assertTrue(reply.getReason().startsWith("Code=107"), reply.getReason());

        // Taking the message off lets the same delete succeed, after which Q2 no longer accepts
        // puts.
        qm.getMessage(null, "Q2", null, null, 0);
        delete = queueMsg("Q2");
        delete.delete(new MQeFields());
        assertEquals(MQeAdminMsg.RC_Success, ask(qm, "QM1", delete, 3000).getRC());
        assertThrows(MQeException.class, () -> qm.putMessage(null, "Q2", new MQeMsgObject(), null, 0));

        create = queueMsg("Q2");
        // Null fields are accepted, and the name is free to use again after the delete.
        create.create(null);
        assertEquals(MQeAdminMsg.RC_Success, ask(qm, "QM1", create, 3000).getRC());
    }

    @Test
    void busyQueueIsRetriedByTheAdminQueueTimer() throws Exception
    {
        // Sets the admin queue's timer to 200 ms so that a request which cannot complete is tried
        // again soon.
        MQeAdminQueueAdminMsg timer = new MQeAdminQueueAdminMsg("QM1", MQe.Admin_Queue_Name);
        MQeFields interval = new MQeFields();
        interval.putLong(MQeAdminQueueAdminMsg.Queue_QTimerInterval, 200);
        timer.update(interval);
        assertEquals(MQeAdminMsg.RC_Success, ask(qm, "QM1", timer, 3000).getRC());

        MQeQueue q = new MQeAdministrator(qm).findQueue("QM1", MQe.System_Default_Queue_Name);
        qm.putMessage(null, MQe.System_Default_Queue_Name, new MQeMsgObject(), null, 0);
        qm.getMessage(null, MQe.System_Default_Queue_Name, null, null, 0);
        q.activate(null, true); // a second user holds the queue

        MQeQueueAdminMsg update = queueMsg(MQe.System_Default_Queue_Name);
        MQeFields compress = new MQeFields();
        compress.putAscii(MQeQueueAdminMsg.Queue_Compressor, "com.ibm.mqe.attributes.MQeRleCompressor");
        update.update(compress);
        // Allows up to 50 attempts; with the queue held, no reply arrives within 600 ms, so ask()
        // throws while the request stays pending.
        update.setMaxAttempts(50);
        assertThrows(MQeException.class, () -> ask(qm, "QM1", update, 600));

        // Releasing the queue lets a later timer attempt succeed; the reply is found by the last
        // ID that ask() used, since ids has not changed since.
        q.close();
        MQeFields reply = new MQeFields();
        reply.putAscii(MQe.Msg_MsgID, "request" + ids);
        // Blocks for up to 5000 ms for the matching reply instead of polling.
        MQeAdminMsg answer = (MQeAdminMsg) qm.waitForMessage(null, MQe.Admin_Reply_Queue_Name, reply, null, 0, 5000);
        assertEquals(MQeAdminMsg.RC_Success, answer.getRC(), answer.getReason());
        // The queue object held earlier now reports a compressor, so the update reached that
        // queue.
        assertNotNull(q.getQueueAttribute().getCompressor());
    }

    @Test
    void storedAdminMessageTakesItsNewRetryCount() throws Exception
    {
        MQeQueueAdminMsg request = queueMsg("Q2");
        // Stores an admin message on an ordinary queue so that its count can be rewritten while it
        // sits in storage.
        qm.putMessage(null, MQe.System_Default_Queue_Name, request, null, 0);
        MQeQueue q = new MQeAdministrator(qm).findQueue("QM1", MQe.System_Default_Queue_Name);
        // Finds the stored message by its unique-ID fields and sets its retry count to 3; reading
        // it back checks that the count was kept with the message.
        q.firstComponent().updateRetryCount(request.getMsgUIDFields(), null, 3);
        assertEquals(3, ((MQeAdminMsg) qm.getMessage(null, MQe.System_Default_Queue_Name, null, null, 0)).attempt);
    }

    @Test
    void adminQueueTakesOnlyAdminMessages() throws Exception
    {
        // A plain message object must be refused by the admin queue with the not-admin-message
        // code.
        MQeException e = assertThrows(MQeException.class,
            () -> qm.putMessage(null, MQe.Admin_Queue_Name, new MQeMsgObject(), null, 0));
        assertEquals(MQe.Except_Admin_NotAdminMsg, e.code());
    }

    @Test
    void connectionsAreCreatedAndListed() throws Exception
    {
        MQeConnectionAdminMsg create = new MQeConnectionAdminMsg("QM2");
        // Only the connection definition is tested; nothing is sent over this adapter.
        create.create("com.ibm.mqe.adapters.MQeTcpipHttpAdapter:127.0.0.1:1", null, null, "DefaultChannel", "to QM2");
        assertEquals(MQeAdminMsg.RC_Success, ask(qm, "QM1", create, 3000).getRC());

        MQeQueueManagerAdminMsg inquire = new MQeQueueManagerAdminMsg("QM1");
        MQeFields conns = new MQeFields();
        // An empty array under the connections key asks for that attribute, and the reply must
        // list exactly one connection, QM2.
        conns.putAsciiArray(MQeQueueManagerAdminMsg.QMgr_Connections, new String[0]);
        inquire.inquire(conns);
        MQeAdminMsg reply = ask(qm, "QM1", inquire, 3000);
        assertArrayEquals(new String[] { "QM2" }, reply.getOutputFields().getAsciiArray(MQeQueueManagerAdminMsg.QMgr_Connections));

        MQeConnectionAdminMsg delete = new MQeConnectionAdminMsg("QM2");
        delete.delete(new MQeFields());
        assertEquals(MQeAdminMsg.RC_Success, ask(qm, "QM1", delete, 3000).getRC());
    }

    @Test
    void connectionsRoutedThroughEachOtherFailInsteadOfHanging() throws Exception
    {
        MQeConnectionAdminMsg create = new MQeConnectionAdminMsg("QM2");
        create.create("com.ibm.mqe.adapters.MQeTcpipHttpAdapter:127.0.0.1:1", null, null, "DefaultChannel", "to QM2");
        assertEquals(MQeAdminMsg.RC_Success, ask(qm, "QM1", create, 3000).getRC());
        MQeConnectionAdminMsg via = new MQeConnectionAdminMsg("QM3");
        // QM3 is reached through QM2, and the update below routes QM2 through QM3, so each
        // connection points at the other.
        via.create("QM2", null, null, "DefaultChannel", "QM3 through QM2");
        assertEquals(MQeAdminMsg.RC_Success, ask(qm, "QM1", via, 3000).getRC());
        MQeFields back = new MQeFields();
        back.putAscii(MQeConnectionAdminMsg.Con_Adapter, "QM3");
        MQeFields adapters = new MQeFields();
        adapters.putFieldsArray(MQeConnectionAdminMsg.Con_Adapters, new MQeFields[] { back });
        MQeConnectionAdminMsg update = new MQeConnectionAdminMsg("QM2");
        update.update(adapters);
        assertEquals(MQeAdminMsg.RC_Success, ask(qm, "QM1", update, 3000).getRC());

        // The put to QM2 must throw; assertTimeoutPreemptively aborts it after 10 seconds, so a
        // routing loop that never ends fails the test rather than hanging the run.
        assertTimeoutPreemptively(java.time.Duration.ofSeconds(10),
            () -> assertThrows(Exception.class, () -> qm.putMessage("QM2", "Q", new MQeMsgObject(), null, 0)));
    }

    @Test
    void administratorAddsAndRemovesAMemoryQueue() throws Exception
    {
        MQeQueue q = new MQeQueue();
        q.setQueueName("MEM");
        q.setQueueManagerName("QM1");
        q.setQueueStore("com.ibm.mqe.adapters.MQeMemoryFieldsAdapter:" + new File(dir, "mem").getPath());
        MQeAdministrator admin = new MQeAdministrator(qm);
        admin.addQueue(q);
        // Adding a second queue under the same name must throw with code 105.
        assertEquals(105, assertThrows(MQeException.class, () -> {
            MQeQueue again = new MQeQueue();
            again.setQueueName("MEM");
            again.setQueueManagerName("QM1");
            admin.addQueue(again);
        }).code());

        MQeMsgObject m = new MQeMsgObject();
        m.putAscii("k", "v");
        qm.putMessage(null, "MEM", m, null, 0);
        assertEquals("v", qm.getMessage(null, "MEM", null, null, 0).getAscii("k"));
        // The memory adapter keeps the message off disk: the store path given above is never
        // created.
        assertFalse(new File(dir, "mem").exists());

        // After removal, findQueue returns null for the name.
        admin.removeQueue("QM1", "MEM");
        assertNull(admin.findQueue("QM1", "MEM"));
    }

    @Test
    void deletingAQueueDeletesThatQueueOnly() throws Exception
    {
        MQeAdministrator admin = new MQeAdministrator(qm);
        for (String name : new String[] { "PARTS", "TOOLS", "BINS" })
        {
            MQeQueue q = new MQeQueue();
            q.setQueueName(name);
            q.setQueueManagerName("QM1");
            // All three queues share one store folder, which the checks below use to show that
            // deleting one queue leaves the others.
            q.setQueueStore("com.ibm.mqe.adapters.MQeDiskFieldsAdapter:" + new File(dir, "queues").getPath());
            admin.addQueue(q);
        }
        MQeQueueAdminMsg delete = queueMsg("BINS"); // the administrator's removeQueue, then the registry entry
        delete.delete(new MQeFields());
        assertEquals(MQeAdminMsg.RC_Success, ask(qm, "QM1", delete, 3000).getRC());
        // The checks run twice, first on the live queue manager and then after a restart on the
        // same folder.
        for (int run = 0; run < 2; run++)
        {
            assertNotNull(admin.findQueue("QM1", "PARTS"));
            assertNotNull(admin.findQueue("QM1", "TOOLS"));
            assertNull(admin.findQueue("QM1", "BINS"));
            qm.close();
            // Each pass ends with a restart, so stop() closes the last instance.
            qm = QM.start("QM1", dir);
            admin = new MQeAdministrator(qm);
        }
    }
}
