package com.ibm.mqe;

/**
*<p> Provides a <B>space</B> for messages and a <B>thread</B> for
*getting and sending the messages.</p>
*
*<p>The thread collects the messages held for this queue manager through the
*queue's transporter and puts each one onto its destination queue, confirming
*it afterwards.</p>
*/


public class MQeHomeServerQueue
    extends MQeRemoteQueue
    implements Runnable
{
    /*
     * MQe version data
     */

    public static short[] version =
    {
        1, 2, 1
    };

    /**
      * Field to contain the destination queue name
      */
    public static final String Msg_DestQ = "\u00b0DQ";

    /**
      * Field to contain the destination queue manager name
      */
    public static final String Msg_DestQMgr = "\u00b0DQM";

    /**
      * Field to contain originating Queue Manager
      */
    public static final String Msg_OrigQMgr = "\u00b0OQM";

    /**
      * Field to contain the originating time
      */
    public static final String Msg_OrigTime = "\u00b0OT";

    /**
      * Field to contain the originating unique id
      */
    public static final String Msg_OrigUID = "\u00b0OUID";

    /**
     * Field name under which dump() stores the timer interval and restore() reads it back.
     */
    public static final String Queue_QTimerInterval = "QTI";
    private static final String HSQ_THREAD_NAME = "Home Server Queue";

    // timer interval in milliseconds between checks for pending messages
    protected long qTimerInterval;

    /**
     * Non-null while a queue thread exists. stop() clears it, and the run loop checks it to end.
     */
    protected Thread running;

    /**
      * Creates a home server queue.
      */
    public MQeHomeServerQueue()
    {
        qMode = 2;
    }

    /**
     *
     * Stop the queue thread if it is running and close this home server queue.
     *
     * @exception Exception is any error occurs closing the Queue
     */
    public synchronized void close()
        throws Exception
    {
        // stop() clears running before calling close(), so the queue thread never stops itself
        // here.
        if (running != null)
        {
            running.stop();
        }

        super.close();
    }

    /**
     *
     * Confirmation is not supported by this queue.
     *
     * @param identifier      long is a numeric value which identifies the message to be confirmed
     * @exception Exception
     *  always thrown
     */

    public synchronized void confirm(long identifier)
        throws Exception
    {
        throw new MQeException(2, "Not supported");
    }

    /**
     *
     * Dump the timer interval as well as the fields of the
     * generic queue that describe the properties and attributes of the Queue
     *
     * @return byte[] the dumped queue fields
     *
     * @exception Exception
     * The queue could not retrieve its attribute values for the dump
     */

    public byte[] dump()
        throws Exception
    {
        // Put before super.dump() so the interval is carried in the dumped fields.
        putLong(Queue_QTimerInterval, qTimerInterval);

        return super.dump();
    }

    /**
     *
     * If the object is a String array with two elements, return true when its
     * first element equals the queue manager name of this queue. Otherwise the
     * superclass comparison is used.
     *
     * @param Object is the object to be compared with this queue
     *
     * @return boolean is returned true if the objects are equivalent
     */

    public boolean equals(Object Object)
    {
        if (Object instanceof String[] && ((String[])Object).length == 2)
        {
            // Only the first element is compared, against the queue manager name. The second
            // element is ignored.
            return qMgrName.equals(((String[])Object)[0]);
        }
        else
        {
            return super.equals(Object);
        }
    }

    /**
     *
     * Returns the time in milliseconds the queue waits between checks
     * for pending messages.
     *
     * @return long is the timer interval
     * @exception Exception
     * the interval could not be returned
     */

    public long getTimerInterval()
        throws Exception
    {
        return qTimerInterval;
    }

    public final boolean isHomeServerQueue()
    {
        return true;
    }

    protected void putMessageFailed(String qMgrName,
                                    String qName,
                                    MQeMsgObject msgObject,
                                    MQeFields msgUID,
                                    MQeException e)
        throws Exception
    {
        // Code 6 is ignored, and the message is neither dead-lettered nor rethrown. Any other code
        // sends the message to DeadLetterQ on the given queue manager.
        if (e.code() != 6)
        {
            // With no message to dead-letter, the error is rethrown. It then ends the queue thread
            // through run()'s outer handler.
            if (msgObject != null)
            {
                MQeQueueManager.getReference(null).internalPutMessage(qMgrName, "DeadLetterQ", msgObject, null, 0L);
            }
            else
                throw e;
        }
    }

    /**
     * Restore from a set of fields the properties and attributes for the queue.
     *
     * @param  Data    the queue reconstructed queue attribute properties and fields
     *
     * @exception Exception
     *
     * the data could not be restored by the queue.
     */

    public void restore(byte[] Data)
        throws Exception
    {
        super.restore(Data);

        // Read only after super.restore() has loaded the fields it comes from.
        qTimerInterval = getLong(Queue_QTimerInterval);
    }

    /**
     *
     * Queue thread: while running and connected, fetches the pending messages,
     * puts each one onto its destination queue and confirms it. When no message
     * is pending it waits for the timer interval and stops unless an interval
     * is set and the queue is still running and connected.
     */

    public void run()
    {
        trace(823, new String[]
              {
              qMgrName, qName, String.valueOf(qTimerInterval)
              });

        try
        {
            MQeQueueManager qMgr = MQeQueueManager.getReference(null);

            // Each outer pass drains the pending messages, then waits one interval before trying
            // again.
            while (true)
            {
                // State from the previous pass is dropped, so no confirmation carries over between
                // passes.
                String destQMgr = null;
                String destQ = null;
                MQeFields msgUID = null;
                MQeMsgObject msgObject = null;
                MQeMsgObject nextMsgObject = null;
                long nextConfirmID = 0;

                while ((running != null) && qChannel.connected())
                {
                    try
                    {
                        nextMsgObject = null;

                        // The previous message's UID and confirm ID are handed back with this
                        // fetch. On the first fetch of a pass, both are unset.
                        msgObject = qTransporter.getPendingMessage(msgUID, nextConfirmID);

                        if ((msgUID != null) && (nextConfirmID != 0))
                        {
                            // Confirms the previous message at its destination. This must run
                            // before destQMgr and destQ are overwritten below, because they still
                            // name where that message was put.
                            qMgr.confirmPutMessage(destQMgr, destQ, msgUID);
                        }

                        if (msgObject == null)
                        {
                            // No message is pending. The previous message was already confirmed
                            // above.
                            break;
                        }

                        // get the message from the MQeMsgObject

                        destQMgr = msgObject.getAscii(Msg_DestQMgr);
                        destQ = msgObject.getAscii(Msg_DestQ);
                        nextMsgObject = msgObject.unwrapMsgObject(null);

                        qMgr.internalPutMessage(destQMgr, destQ, nextMsgObject, null, getConfirmID());
                    }

                    // the message could not be put onto its destination queue

                    catch (MQeException e)
                    {
                        putMessageFailed(destQMgr, destQ, nextMsgObject, msgUID, e);
                    }

                    // This point is also reached after a failed put. A message handled by
                    // putMessageFailed() is therefore still confirmed on the next fetch.
                    if (msgObject == null)
                    {
                        break;
                    }

                    msgUID = msgObject.getMsgUIDFields();
                    nextConfirmID = getConfirmID();
                }

                // An interval of zero or less means a single pass with no wait, after which the
                // thread ends.
                if (qTimerInterval > 0)
                {
                    Thread.sleep(qTimerInterval);
                }

                if ((running == null) || (qTimerInterval <= 0) || !qChannel.connected())
                    break;
            }
        }

        // shutdown the waiting process

        catch (Exception e)
        {
            if (MQe.debugExcept)
            {
                if (!(e instanceof MQeException))
                {
                    e.printStackTrace();
                }
            }
        }

        // Runs whether the loop ended normally or by exception. It clears running and closes the
        // queue.
        stop();
    }

    /**
     *
     * Sets the channel for this queue and starts the queue thread
     * if it is not already running.
     * @param channel          the MQeChannel object to be used
     * @param sendQ            the queue name passed on with the channel
     *
     * @exception Exception if the channel could not be set
     */

    public synchronized void setChannel(MQeChannel channel,
                                        String sendQ)
        throws Exception
    {
        super.setChannel(channel, sendQ, sendQ);

        // Only one queue thread is started. Later calls only replace the channel.
        if (running == null)
        {
            running = new Thread(this, HSQ_THREAD_NAME);

            running.start();
        }
    }

    /**
     *
     * Method to set the time the queue waits between checks for pending messages
     *
     * @param timer  long is the number of milliseconds to wait between checks.
     * @exception Exception if the interval could not be set
     */

    public void setTimerInterval(long timer)
        throws Exception
    {
        qTimerInterval = timer;

        trace(823, new String[]
              {
              qMgrName, qName, String.valueOf(qTimerInterval)
              });
    }

    public void stop()
    {
        // Cleared before close() so that close() does not call stop() on the thread running this
        // method. Errors from close() are discarded.
        running = null;

        try
        {
            close();
        }
        catch (Exception e)
        {}
    }
}
