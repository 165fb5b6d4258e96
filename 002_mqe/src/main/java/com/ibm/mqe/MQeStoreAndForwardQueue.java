package com.ibm.mqe;

/**
 * The <code>MQeStoreAndForwardQueue</code> class is used for all
 * messages moving between queue managers where one or more queue managers
 * are unreachable.
 * <p>
 * The <code>MQeStoreAndForwardQueue</code> class permits a target queue
 * manager to be specified other than determined by this queue.
 * For this reason access to this class can be limited and
 * should only be granted to authorized entities.
 * <p>
 * The <code>MQeStoreAndForwardQueue</code> class relies on the queue
 * manager to handle the addressing of the message.
 **/

public class MQeStoreAndForwardQueue extends MQeRemoteQueue
{
    public static short[] version = { 1, 2, 1 };

    /**
     * This is the original destination queue name required by the target
     * queue manager.
     */
    public final static String Msg_DestQ = "\u00B0" + "DQ";

    /**
     * This is the original destination queue manager name required by this
     * store and forward queue.
     */
    public final static String Msg_DestQMgr = "\u00B0" + "DQM";

    /**
     * This is the name of the source queue manager which originated the
     * message.
     */
    public final static String Msg_OrigQMgr = "\u00B0" + "OQM";

    /**
     * This identifies the time that the message was originally sent.
    */
    public final static String Msg_OrigTime = "\u00B0" + "OT";

    /**
     * This identifies the unique identifier used by the source
     * queue manager to identify a message.
     */
    public final static String Msg_OrigUID = "\u00B0" + "OUID";

    public MQeStoreAndForwardQueue()
    {
        // qMode 1 puts these queues among those the remote queue manager proxy counts as pending
        // messages.
        qMode = 1;
    }
	
    /**
     * This method confirms a message put to this queue.  The destination
     * and message identifier are not used.
     *
     * @param  destination    The destination of the message.
     * @param  messageID      The identifier of the message.
     * @param  notifyInfo     The fields identifying the message to confirm.
     **/

    public synchronized void confirmPutMessage(String destination, String messageID, MQeFields notifyInfo) throws Exception
    {
        // destination and messageID are ignored; the confirmation uses notifyInfo only.
        super.confirmPutMessage(notifyInfo);
    }

    /**
     * This method is used to receive a pending message from the queue.
     *
     * @param  destination    The destination the message is held for.
     * @param  options        The options to be used by the Queue to perform
     *                        different operations.
     * @param  msgTimeout     The message timeout.
     * @return The MQeMsgObject received from the queue, which might be null
     **/

    public synchronized MQeMsgObject getPendingMessage(String destination, MQeFields options, long msgTimeout) throws Exception
    {
        // An inactive queue fails here, before the request reaches the first component.
        checkActive();

        // both the forwarding application and the specific application
        // use the same queue so we just redirect the two requests and
        // allow the store queue to sort the message.
        return firstComponent().getPendingMessage(destination,options,msgTimeout);
    }

    /**
     * This method defines to the caller that this is a store and forward queue
     * 
     * @return TRUE
     **/

    public final boolean isStoreAndForwardQueue()
    {
        // return TRUE to indicate store and forward
        return true;
    }

    /**
     * This method is used to place a messsage on the queue
     * this can result in the message being delivered to the
     * queue manager via intermediate queues.
     *
     * @param  messageObject      The object to be placed on the queue.
     * @param  msgAttributes      The attributes of the message to be placed on the queue.
     * @param  timeValue          The message placement time and message answer wait time in milliseconds.
     **/

    public synchronized void putMessage(MQeMsgObject messageObject, MQeAttribute msgAttributes, long timeValue) throws Exception
    {
        // make sure this message is only applied to the queue and that a single
        // queue manager is informed
        MQeMessageAcceptor messageAcceptor = messageAcceptor();

        // only allow the message when the acceptor knows this queue manager
        if(messageAcceptor != null && messageAcceptor.hasQueueManager(qMgrName))
        {
            // put this message on the queue
            super.putMessage(messageObject,msgAttributes,timeValue);
        }
        else
        {
            // no permission
            throw new MQeException(2,"Not supported");
        }
    }

    /**
     * This method is used to place a messsage on the queue
     * this can result in the message being delivered to the
     * queue manager via intermediate queues.  The destination queue
     * manager and queue are stored in the message.
     *
     * @param  destinationQMgr    The target queue manager name.
     * @param  destinationQ       The target queue name.
     * @param  messageObject      The object to be placed on the queue.
     * @param  msgAttributes      The attributes of the message to be placed on the queue.
     * @param  timeValue          The message placement time and message answer wait time in milliseconds.
     **/

    public synchronized void putMessage(String destinationQMgr, String destinationQ, MQeMsgObject messageObject, MQeAttribute msgAttributes, long timeValue) throws Exception
    {
        // An acceptor that does not know destinationQMgr rejects the put with code -6. With no
        // acceptor the put goes ahead, unlike the three argument put, which requires one.
        checkActive();

        MQeMessageAcceptor messageAcceptor = messageAcceptor();

        if(messageAcceptor != null && messageAcceptor.hasQueueManager(destinationQMgr) == false)
        {
            throw new MQeException(-6,"Item " + destinationQMgr + " Not found");
        }

        // Given attributes are attached before the message is rebuilt, so the stored message
        // reflects them.
        if(msgAttributes != null)
            messageObject.setAttribute(msgAttributes);

        // no access to specific datagram attributes
        if(messageObject.getAttribute() != null)
            messageObject = new MQeMsgObject(messageObject);

        // put this message on the queue
        MQeMsgObject message = new MQeMsgObject(messageObject);
        // The destination queue manager and queue travel in the message under Msg_DestQMgr and
        // Msg_DestQ, and are written to a new MQeMsgObject built from the message.
        message.putAscii(Msg_DestQMgr,destinationQMgr);
        message.putAscii(Msg_DestQ,destinationQ);

        // null attributes here, because any given attributes were already applied above.
        super.putMessage(message,null,timeValue);
    }

    /**
     * This method specifies the name of the transporter to be
     * used when the channel needs to be activated.
     *
     * @param  transportClassName  The name of the transporter class to be used.
     **/

    public void setTransporterClass(String transportClassName) throws Exception
    {
        super.setTransporterClass(transportClassName);

        // Every transporter change clears qTransporterQName.
        qTransporterQName = null;
    }
}
