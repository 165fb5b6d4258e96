package com.ibm.mqe;

import java.util.Vector;

/**
 * The administration queue of a queue manager. Each administration message put to it is
 * performed by the queue's own thread on this queue manager, answered on its reply-to queue when
 * it asks for a reply, and removed. The put returns first, so a reply may travel back over the
 * channel the request came in on. A request that fails with an error it counts as worth a retry
 * stays on the queue, and the timer offers it again until its attempts are used up.
 */
public class MQeAdminQueue extends MQeQueue implements Runnable
{
    public static short[] version = { 1, 2, 1 };

    /**
     * Field name under which dump() stores the timer interval and restore() reads it back.
     */
    public static final String Queue_QTimerInterval = "QTI";

    // The administration message class for each managed resource class.
    private static final String[][] adminMsgTypes = {
        { "com.ibm.mqe.MQeQueue", "com.ibm.mqe.administration.MQeQueueAdminMsg" },
        { "com.ibm.mqe.MQeRemoteQueue", "com.ibm.mqe.administration.MQeRemoteQueueAdminMsg" },
        { "com.ibm.mqe.MQeStoreAndForwardQueue", "com.ibm.mqe.administration.MQeStoreAndForwardQueueAdminMsg" },
        { "com.ibm.mqe.MQeHomeServerQueue", "com.ibm.mqe.administration.MQeHomeServerQueueAdminMsg" },
        { "com.ibm.mqe.MQeAdminQueue", "com.ibm.mqe.administration.MQeAdminQueueAdminMsg" },
        { "com.ibm.mqe.MQeQueueManager", "com.ibm.mqe.administration.MQeQueueManagerAdminMsg" },
        { "com.ibm.mqe.MQeConnectionDefinition", "com.ibm.mqe.administration.MQeConnectionAdminMsg" } };

    // timer interval in milliseconds between retries of the requests left on the queue
    protected long qTimerInterval;

    private MQeAdminQueueTimer timer;

    // UID fields of the requests waiting for the processing thread
    private Vector msgsToProcess = new Vector();

    private Thread processor;

    public synchronized void activate(MQeKey key, boolean isMaster) throws Exception
    {
        super.activate(key, isMaster);
        setTimerInterval(qTimerInterval);

        if (processor == null)
        {
            processor = new Thread(this, "Admin Queue");
            processor.setDaemon(true);
            processor.start();
        }
    }

    public synchronized void close() throws Exception
    {
        super.close();
        setTimerInterval(qTimerInterval);

        if (getUseCount() <= 0)
            synchronized (msgsToProcess)
            {
                processor = null;
                msgsToProcess.notifyAll();
            }
    }

    public synchronized void confirmPutMessage(MQeFields msg) throws Exception
    {
        super.confirmPutMessage(msg);
        addMsgToProcess(msg);
    }

    public byte[] dump() throws Exception
    {
        putLong(Queue_QTimerInterval, qTimerInterval);
        return super.dump();
    }

    public long getTimerInterval()
    {
        return qTimerInterval;
    }

    public boolean isAdminQueue()
    {
        return true;
    }

    /**
     * Only administration messages are accepted. A message put under a confirm id is performed
     * when its put is confirmed.
     */
    public synchronized void putMessage(MQeMsgObject msg, MQeAttribute attr, long cid) throws Exception
    {
        if (!(msg instanceof MQeAdminMsg))
            throw new MQeException(Except_Admin_NotAdminMsg, "Not an admin message");

        super.putMessage(msg, attr, cid);

        if (cid == 0)
            addMsgToProcess(msg.getMsgUIDFields());
    }

    /**
     * Returns the administration message class for a resource class, or null if none is known.
     */
    public String resolveManagedResource(String resourceType)
    {
        for (int i = 0; i < adminMsgTypes.length; i++)
            if (adminMsgTypes[i][0].equals(resourceType))
                return adminMsgTypes[i][1];

        return null;
    }

    public void restore(byte[] data) throws Exception
    {
        super.restore(data);
        qTimerInterval = getLong(Queue_QTimerInterval);
    }

    /**
     * The timer runs while the queue is active and the interval is above zero.
     */
    public synchronized void setTimerInterval(long interval) throws Exception
    {
        qTimerInterval = interval;

        if (timer != null && (interval <= 0 || getUseCount() <= 0))
        {
            timer.stop();
            timer = null;
        }
        else if (interval > 0 && getUseCount() > 0)
        {
            if (timer == null)
                timer = new MQeAdminQueueTimer(this);
            timer.setInterval(interval);
        }
    }

    /**
     * Hands a request, given by its message UID fields, to the processing thread.
     */
    void addMsgToProcess(MQeFields msgFields)
    {
        synchronized (msgsToProcess)
        {
            msgsToProcess.addElement(msgFields);
            msgsToProcess.notifyAll();
        }
    }

    /**
     * Processing thread: performs the requests handed to it until the queue is closed.
     */
    public void run()
    {
        Thread self = Thread.currentThread();

        while (processor == self)
        {
            MQeFields next = null;

            synchronized (msgsToProcess)
            {
                if (msgsToProcess.isEmpty())
                {
                    try
                    {
                        msgsToProcess.wait();
                    }
                    catch (InterruptedException e)
                    {}
                    continue;
                }
                next = (MQeFields) msgsToProcess.elementAt(0);
                msgsToProcess.removeElementAt(0);
            }

            try
            {
                process(next);
            }
            catch (Exception e)
            {
                trace(5, e.toString());
            }
        }
    }

    /**
     * Performs the request on this queue that the given fields (its message UID fields) name, if
     * it is still there. Only the processing thread calls this.
     */
    void process(MQeFields msgFields) throws Exception
    {
        MQeEnumeration msgs = browseMessages(msgFields, null, 0, false);
        if (!msgs.hasMoreElements())
            return;

        MQeAdminMsg request = (MQeAdminMsg) msgs.nextElement();
        request.adminQ = this;
        request.attempt++;

        try
        {
            request.performAction();
        }
        catch (Exception e)
        {
            // kept for the timer with its attempt counted
            if (request.isRetry(e) && request.attempt < request.getMaxAttempts())
            {
                deleteMessage(request.getMsgUIDFields());
                super.putMessage(request, null, 0);
                return;
            }
            request.setResult(MQeAdminMsg.RC_Fail, e);
        }

        deleteMessage(request.getMsgUIDFields());

        MQeAdminMsg reply = request.createReplyMsg();
        if (reply != null)
        {
            String replyQMgr = request.contains(Msg_ReplyToQMgr) ? request.getAscii(Msg_ReplyToQMgr) : null;
            String replyQ = request.contains(Msg_ReplyToQ) ? request.getAscii(Msg_ReplyToQ) : Admin_Reply_Queue_Name;
            MQeQueueManager.getReference(null).putMessage(replyQMgr, replyQ, reply, null, 0);
        }
    }
}
