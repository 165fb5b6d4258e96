/*
 * Tests traffic between queue managers in two processes: a Peer process running QM2 is launched
 * once for the class and listens on a port picked here, while each test starts a local manager
 * holding a connection definition that points at that port. Requests go through admin(), which
 * fills a queue admin message and asserts success, and sizeOnQM2 reads a queue's depth by inquiry
 * so tests can poll until asynchronous transmission lands. Tests that need another local manager
 * close qm first and reassign it, since @AfterEach closes whatever qm holds. The last test checks
 * adapter read sizes without any queue manager.
 */
package com.ibm.mqe;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.mqe.administration.MQeAdminQueueAdminMsg;
import com.ibm.mqe.administration.MQeConnectionAdminMsg;
import com.ibm.mqe.administration.MQeHomeServerQueueAdminMsg;
import com.ibm.mqe.administration.MQeQueueAdminMsg;
import com.ibm.mqe.administration.MQeRemoteQueueAdminMsg;
import com.ibm.mqe.administration.MQeStoreAndForwardQueueAdminMsg;

/** Jobs between two queue managers: QM1 here, QM2 in a second process on loopback. */
@Timeout(60)
class RemoteTest
{
    /**
     * One peer process serves every test in the class, so queues a test creates on QM2 remain
     * there for later tests.
     */
    static Process peer;
    static int port;
    /**
     * Static so the directory lives for the whole class, matching the peer process that uses it.
     */
    @TempDir
    static File peerDir;

    @TempDir
    File dir;

    MQeQueueManager qm;

    @BeforeAll
    static void startPeer() throws Exception
    {
        // Binding port 0 and closing again yields a port that was free just now for the peer to
        // listen on.
        try (ServerSocket s = new ServerSocket(0))
        {
            port = s.getLocalPort();
        }
        // The peer runs on the same Java installation and classpath as the tests; stderr is merged
        // into stdout so one reader sees both.
        peer = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path"), Peer.class.getName(), "QM2", peerDir.getPath(), String.valueOf(port))
            .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(peer.getInputStream()));
        // Peer output is echoed with a QM2 prefix; the READY line instead wakes the thread waiting
        // in startPeer.
        Thread reader = new Thread(() -> {
            try
            {
                String line;
                while ((line = out.readLine()) != null)
                    if (!line.equals("READY"))
                        System.out.println("[QM2] " + line);
                    else
                        synchronized (RemoteTest.class)
                        {
                            RemoteTest.class.notifyAll();
                        }
            }
            catch (Exception e)
            {}
        });
        // Daemon, so this reader never keeps the test JVM running after the tests end.
        reader.setDaemon(true);
        // The reader starts while this thread holds the class monitor, so its notifyAll cannot run
        // until wait has released the monitor and a fast READY cannot be missed; wait also returns
        // after 30 seconds even if READY never arrives.
        synchronized (RemoteTest.class)
        {
            reader.start();
            RemoteTest.class.wait(30000);
        }
    }

    @AfterAll
    static void stopPeer() throws Exception
    {
        // Closing the peer's standard input ends its read loop, so it stops its listener and
        // closes QM2; it is killed if it has not exited after ten seconds.
        peer.getOutputStream().close();
        if (!peer.waitFor(10, TimeUnit.SECONDS))
            peer.destroyForcibly().waitFor(10, TimeUnit.SECONDS);
    }

    /** Starts a local queue manager that knows how to reach QM2. */
    MQeQueueManager startLocal(String name, File where) throws Exception
    {
        MQeQueueManager local = QM.start(name, where);
        MQeConnectionAdminMsg connect = new MQeConnectionAdminMsg("QM2");
        // The connection to QM2 uses the peer's adapter, loopback and port with the DefaultChannel
        // alias set up by QM.start.
        connect.create(Peer.ADAPTER + ":127.0.0.1:" + port, null, null, "DefaultChannel", "QM2 on loopback");
        // The local manager is asked to add the connection to itself, since the request is
        // addressed to its own name.
        assertEquals(MQeAdminMsg.RC_Success, AdminTest.ask(local, name, connect, 3000).getRC());
        return local;
    }

    @BeforeEach
    void start() throws Exception
    {
        qm = startLocal("QM1", dir);
    }

    @AfterEach
    void stop() throws Exception
    {
        qm.close();
    }

    @Test
    void putsAndGetsOnTheOtherQueueManager() throws Exception
    {
        MQeMsgObject m = new MQeMsgObject();
        m.putAscii("text", "over the wire");
        qm.putMessage("QM2", MQe.System_Default_Queue_Name, m, null, 0);
        assertEquals("over the wire", qm.getMessage("QM2", MQe.System_Default_Queue_Name, null, null, 0).getAscii("text"));
    }

    /** Sends an admin request to a queue manager and checks that it succeeded. */
    static MQeAdminMsg admin(MQeQueueManager qm, String target, MQeQueueAdminMsg request, String qmgr, String queue, MQeFields parms) throws Exception
    {
        request.setName(qmgr, queue);
        if (parms != null)
            request.getInputFields().copy(parms, true);
        MQeAdminMsg reply = AdminTest.ask(qm, target, request, 5000);
        // On failure the message carries the reason and every error field, because the reply is
        // the only view of what went wrong on the target.
        assertEquals(MQeAdminMsg.RC_Success, reply.getRC(), reply.getReason() + " " + reply.getErrorFields().dumpToString("#1=#2 "));
        return reply;
    }

    static MQeQueueAdminMsg action(MQeQueueAdminMsg msg, int action)
    {
        msg.setAction(action);
        return msg;
    }

    static MQeFields parm(String name, Object value) throws Exception
    {
        MQeFields f = new MQeFields();
        // The put method follows the value's runtime type; any value that is not a String, Byte or
        // Long must be an Integer, or the cast throws.
        if (value instanceof String)
            f.putUnicode(name, (String) value);
        else if (value instanceof Byte)
            f.putByte(name, (Byte) value);
        else if (value instanceof Long)
            f.putLong(name, (Long) value);
        else
            f.putInt(name, (Integer) value);
        return f;
    }

    int sizeOnQM2(String queue) throws Exception
    {
        // The zero only names Queue_CurrentSize as the field to inquire; the reply's output fields
        // carry the real depth.
        return admin(qm, "QM2", action(new MQeQueueAdminMsg(), MQeAdminMsg.Action_Inquire), "QM2", queue,
            parm(MQeQueueAdminMsg.Queue_CurrentSize, 0)).getOutputFields().getInt(MQeQueueAdminMsg.Queue_CurrentSize);
    }

    @Test
    void adminMessagesOverTheChannel() throws Exception
    {
        admin(qm, "QM2", action(new MQeQueueAdminMsg(), MQeAdminMsg.Action_Create), "QM2", "RQ", parm(MQeQueueAdminMsg.Queue_Description, "made remotely"));
        qm.putMessage("QM2", "RQ", new MQeMsgObject(), null, 0);
        assertEquals(1, sizeOnQM2("RQ"));
        admin(qm, "QM2", action(new MQeQueueAdminMsg(), MQeAdminMsg.Action_Update), "QM2", "RQ", parm(MQeQueueAdminMsg.Queue_Description, "changed"));
        // An empty description in the inquiry asks for that field, and the reply must show the
        // updated text.
        MQeAdminMsg inquiry = admin(qm, "QM2", action(new MQeQueueAdminMsg(), MQeAdminMsg.Action_Inquire), "QM2", "RQ",
            parm(MQeQueueAdminMsg.Queue_Description, ""));
        assertEquals("changed", inquiry.getOutputFields().getUnicode(MQeQueueAdminMsg.Queue_Description));
        // The message is taken off RQ before the queue is deleted, and afterwards a put to RQ must
        // fail.
        qm.getMessage("QM2", "RQ", null, null, 0);
        admin(qm, "QM2", action(new MQeQueueAdminMsg(), MQeAdminMsg.Action_Delete), "QM2", "RQ", null);
        assertThrows(MQeException.class, () -> qm.putMessage("QM2", "RQ", new MQeMsgObject(), null, 0));
    }

    @Test
    void asynchronousRemoteQueueTransmitsWhenTriggered() throws Exception
    {
        admin(qm, "QM2", action(new MQeQueueAdminMsg(), MQeAdminMsg.Action_Create), "QM2", "AQ", null);
        // The request goes to QM1 itself and defines an asynchronous local definition of QM2's AQ,
        // so puts are held on QM1 until transmission.
        admin(qm, "QM1", action(new MQeRemoteQueueAdminMsg(), MQeAdminMsg.Action_Create), "QM2", "AQ",
            parm(MQeQueueAdminMsg.Queue_Mode, MQeQueueAdminMsg.Queue_Asynchronous));

        MQeMsgObject m = new MQeMsgObject();
        m.putAscii("text", "later");
        qm.putMessage("QM2", "AQ", m, null, 0);
        // Delivery happens only once transmission is triggered, and QM2's depth is polled every
        // 200 ms for up to ten seconds.
        qm.triggerTransmission();

        long end = System.currentTimeMillis() + 10000;
        while (sizeOnQM2("AQ") == 0 && System.currentTimeMillis() < end)
            Thread.sleep(200);
        assertEquals(1, sizeOnQM2("AQ"));
        // After delivery the local definition of QM2's AQ must hold no messages.
        assertEquals(0, new MQeAdministrator(qm).findQueue("QM2", "AQ").getNumberOfMessages());
    }

    @Test
    void storeAndForwardThenHomeServerPull() throws Exception
    {
        // QM2 parks messages for QM3; QM1 forwards its messages for QM3 to QM2
        admin(qm, "QM2", action(new MQeStoreAndForwardQueueAdminMsg(), MQeAdminMsg.Action_Create), "QM2", "PARK", null);
        // addQueueManager makes a second request, naming QM3 as a queue manager the PARK queue on
        // QM2 holds messages for.
        MQeStoreAndForwardQueueAdminMsg park = new MQeStoreAndForwardQueueAdminMsg();
        park.addQueueManager("QM3");
        admin(qm, "QM2", park, "QM2", "PARK", null);
        admin(qm, "QM1", action(new MQeStoreAndForwardQueueAdminMsg(), MQeAdminMsg.Action_Create), "QM2", "FWD", null);
        MQeStoreAndForwardQueueAdminMsg forward = new MQeStoreAndForwardQueueAdminMsg();
        forward.addQueueManager("QM3");
        // FWD on QM1 is defined for queue manager QM2 and also names QM3, so QM1 sends messages
        // for QM3 to QM2.
        admin(qm, "QM1", forward, "QM2", "FWD", null);

        MQeMsgObject m = new MQeMsgObject();
        m.putAscii("text", "for QM3");
        // QM1 has no connection to QM3, so the message can only leave through FWD and end up
        // parked on QM2.
        qm.putMessage("QM3", "INBOX", m, null, 0);
        qm.triggerTransmission();
        long end = System.currentTimeMillis() + 10000;
        while (sizeOnQM2("PARK") == 0 && System.currentTimeMillis() < end)
            Thread.sleep(200);
        assertEquals(1, sizeOnQM2("PARK"));

        // QM3, started later, pulls what QM2 holds for it through its home server queue
        qm.close();
        qm = startLocal("QM3", dir);
        admin(qm, "QM3", action(new MQeQueueAdminMsg(), MQeAdminMsg.Action_Create), "QM3", "INBOX", null);
        // The home server queue on QM3 names QM2's HOME with a 500 ms timer, passed as a Long so
        // parm stores it with putLong.
        admin(qm, "QM3", action(new MQeHomeServerQueueAdminMsg(), MQeAdminMsg.Action_Create), "QM2", "HOME",
            parm(MQeHomeServerQueueAdminMsg.Queue_QTimerInterval, 500L));
        qm.triggerTransmission();
        assertEquals("for QM3", qm.waitForMessage(null, "INBOX", null, null, 0, 10000).getAscii("text"));
        // Once QM3 has the message, PARK on QM2 must be empty.
        assertEquals(0, sizeOnQM2("PARK"));
    }

    @Test
    void peerChannelCarriesTheReplyBack() throws Exception
    {
        int peerPort;
        // A second free port, used by QM2 for incoming peer channels.
        try (ServerSocket s = new ServerSocket(0))
        {
            peerPort = s.getLocalPort();
        }
        // QM2 listens for peers on its own connection entry and knows QM1 as a peer
        MQeConnectionAdminMsg listen = new MQeConnectionAdminMsg("QM2");
        // The two colons give no host, so QM2 listens on peerPort with MQePeerChannel.
        listen.create(Peer.ADAPTER + "::" + peerPort, null, null, "com.ibm.mqe.MQePeerChannel", "QM2 peer listener");
        assertEquals(MQeAdminMsg.RC_Success, AdminTest.ask(qm, "QM2", listen, 5000).getRC());
        MQeConnectionAdminMsg client = new MQeConnectionAdminMsg("QM1");
        client.create(Peer.ADAPTER + ":127.0.0.1:1", null, null, "com.ibm.mqe.MQePeerChannel", "QM1 as a peer");
        assertEquals(MQeAdminMsg.RC_Success, AdminTest.ask(qm, "QM2", client, 5000).getRC());
        // QM2 gets a synchronous definition of QM1's admin reply queue, so its reply can go
        // straight back to QM1.
        admin(qm, "QM2", action(new MQeRemoteQueueAdminMsg(), MQeAdminMsg.Action_Create), "QM1", MQe.Admin_Reply_Queue_Name,
            parm(MQeQueueAdminMsg.Queue_Mode, MQeQueueAdminMsg.Queue_Synchronous));

        // a new QM1 reaches QM2 over a peer channel; QM2 answers on that same channel
        qm.close();
        // The new QM1 gets its own subdirectory, so its registry holds none of the connections the
        // earlier QM1 defined.
        File fresh = new File(dir, "peer");
        fresh.mkdirs();
        qm = QM.start("QM1", fresh);
        MQeConnectionAdminMsg connect = new MQeConnectionAdminMsg("QM2");
        connect.create(Peer.ADAPTER + ":127.0.0.1:" + peerPort, null, null, "com.ibm.mqe.MQePeerChannel", "QM2 as a peer");
        assertEquals(MQeAdminMsg.RC_Success, AdminTest.ask(qm, "QM1", connect, 3000).getRC());

        MQeQueueAdminMsg first = action(new MQeQueueAdminMsg(), MQeAdminMsg.Action_Inquire);
        first.setName("QM2", MQe.Admin_Queue_Name);
        first.setTargetQMgr("QM2");
        // With no reply fields set, this first request only brings up the peer channel.
        qm.putMessage("QM2", MQe.Admin_Queue_Name, first, null, 0); // connects; asks no reply
        MQeQueueAdminMsg inquire = action(new MQeQueueAdminMsg(), MQeAdminMsg.Action_Inquire);
        inquire.setName("QM2", MQe.Admin_Queue_Name);
        inquire.inquire(parm(MQeQueueAdminMsg.Queue_Description, ""));
        inquire.setTargetQMgr("QM2");
        // Request style plus reply-to queue and queue manager make QM2 send its answer to QM1's
        // admin reply queue.
        inquire.putInt(MQe.Msg_Style, MQe.Msg_Style_Request);
        inquire.putAscii(MQe.Msg_ReplyToQ, MQe.Admin_Reply_Queue_Name);
        inquire.putAscii(MQe.Msg_ReplyToQMgr, "QM1");
        qm.putMessage("QM2", MQe.Admin_Queue_Name, inquire, null, 0);
        MQeAdminMsg reply = (MQeAdminMsg) qm.waitForMessage(null, MQe.Admin_Reply_Queue_Name, null, null, 0, 10000);
        // The reply must carry QM2's admin queue description and arrive as MQeAdminQueueAdminMsg.
        assertEquals("Admin Queue for QM2", reply.getOutputFields().getUnicode(MQeQueueAdminMsg.Queue_Description));
        assertTrue(reply instanceof MQeAdminQueueAdminMsg);
    }

    @Test
    void tcpipReadWithoutSizeReadsTheAdaptersSize() throws Exception
    {
        String adapter = "com.ibm.mqe.adapters.MQeTcpipAdapter";
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
        {
            // Both adapters are built with 8 as their size argument.
            MQeAdapter writer = MQe.newAdapter(adapter + ":127.0.0.1:" + server.getLocalPort(), null, "<NOPERSIST>", 8, 5000);
            writer.open(null);
            MQeAdapter reader = MQe.newAdapter(adapter + ":", null, "<NOPERSIST>", 8, 5000);
            reader.control("<SETSOCKET>", server.accept());
            // Sixteen bytes go out in one flushed write.
            writer.write("<FLUSH>", 16, "eight by eight b".getBytes(StandardCharsets.US_ASCII));
            // A read with size 0 returns the adapter's 8 bytes, the first half of the sixteen; a
            // read with -1 then returns the next 8.
            assertEquals("eight by", new String(reader.read(null, 0), StandardCharsets.US_ASCII));
            assertEquals(" eight b", new String(reader.read(null, -1), StandardCharsets.US_ASCII));
            writer.close("<FINAL>");
            reader.close("<FINAL>");
        }
    }
}
