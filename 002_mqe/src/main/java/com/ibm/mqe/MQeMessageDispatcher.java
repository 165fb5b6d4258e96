/*
 * Passes a remote queue's message operations on to the transporter held by that queue. Every
 * public operation first checks that the parent queue is active, and all except undo also check
 * the connection; it then traces, lets the rule see the call when one is set, and delegates to
 * transporter(). Outgoing messages are wrapped by the parent queue before sending, and fetched or
 * browsed messages are unwrapped through MQeQueue.unWrapMsg. setParentQueue must run before any
 * operation, because every helper reads remoteQueue.
 */
package com.ibm.mqe;

import java.util.Vector;

/**
 *  <CODE>MQeMessageDispatcher</CODE> instances are responsible for
 *  dispatching <CODE>MQeMsgObject</CODE>'s from <CODE>MQeRemoteQueue</CODE>
 *  instances to remote queue managers, via an "MQe Transporter".
 *
 *
 * @see MQeMsgObject
 * @see MQeQueue
 * @see MQeRemoteQueue
 */
class MQeMessageDispatcher extends MQeAbstractQueueComponent 
{
    /**
     * The parent queue, used as an MQeRemoteQueue. It supplies the transporter, confirm id,
     * wrapping and transporter queue name, and it is null until setParentQueue, so any earlier
     * call throws NullPointerException.
     */
    private MQeRemoteQueue remoteQueue;

    public MQeMessageDispatcher() { }

    public MQeEnumeration browseMessages(MQeFields matchFields,
                                         MQeAttribute   messageAttributesToMatch,
                                         long           startFrom,
                                         boolean        returnRaw)
        throws Exception 
    {
        checkActive();

        checkConnection();

        trace(809, "--");

        // Each returned record is handed back raw or unwrapped, depending on returnRaw.
        MQeFields[] testFields = transporter().browseMessages (matchFields,startFrom,returnRaw);

        long lockId;
        Vector browsedMessages = new Vector();
        for (int i = 0; i < testFields.length;i++)
        {
            if (returnRaw)
            {
                browsedMessages.addElement(testFields[i]);
            } else
            {
                // In non-raw mode every record must really be an MQeMsgObject, otherwise this cast
                // throws ClassCastException.
                browsedMessages.addElement(queueUnwrapMessage((MQeMsgObject) testFields[i],messageAttributesToMatch));
            }
        }
        // A lock id exists only for a browse that starts past zero and finds something. For
        // example, startFrom 0 gives -1, and startFrom 5 with three records reads the id from the
        // first record.
        if ((startFrom != 0) && (testFields.length > 0))
        {
            lockId = testFields[0].getLong("\u00b8");
            // The field is removed after it is read, so the first record no longer carries it; in
            // raw mode that record is the same object already placed in the vector.
            testFields[0].delete("\u00b8");
        } else
        {
            lockId = -1;
        }
        // The enumeration carries the lock id together with the queue manager and transporter
        // queue names.
        return new MQeEnumeration(browsedMessages.elements(),
                                  lockId,
                                  queueManagerName(),
                                  queueTransporterQueueName());
        
    }

    /**
     * Checks if the MQe system is active.
     *
     * @exception Exception obtained if MQe has not been activated
     */
     private final  void checkActive() throws Exception
     {
         remoteQueue.checkActive();
     }

     /** 
     * Checks that a connection to the remote queue manager is established
     *
     * @exception Exception obtained if there is no connection.
     */
     private final  void checkConnection() throws Exception
     {
          remoteQueue.checkConnection();
     }

     public void confirm (long confirmID_IN) throws Exception
     {
        checkActive();

        checkConnection();

        trace(816, String.valueOf(confirmID_IN));

        // The confirm id is passed through unchanged.
        transporter().confirm(confirmID_IN);
     }

     public long confirmGetMessage(MQeFields messageUID)
     throws Exception 
     {
         checkActive();

         checkConnection();

         trace (810,String.valueOf(messageUID.getLong("\u00b4")));
          
         transporter().confirmGetMessage(messageUID);

         return 0;
     }

     public MQeMsgObject confirmPutMessage(MQeFields messageUID, boolean sync) 
     throws Exception 
     {
        checkActive();

        checkConnection();

        trace (811,String.valueOf(messageUID.getLong("\u00b4")));

        // Always returns null after the transporter confirms.
        transporter().confirmPutMessage (messageUID);

        return null;            
    }

    public long deleteMessage (MQeFields fields)
    throws Exception 
    {
        checkActive();

        checkConnection();

        trace (812,String.valueOf(fields.getLong("\u00b4")));

        // The rule sees the deletion first; if it throws, the transporter delete is never reached.
        if (rule()!= null)
        {
           rule().deleteMessage(fields);                    
        }
        
        transporter().deleteMessage(fields);

        return 0;
    }
    
    /**
     * Synchronized, so concurrent gets on one dispatcher run one at a time.
     */
    public synchronized MQeMsgObject getMessage (MQeFields messageCriteria,
                                                 MQeAttribute messageAttributesToMatch,
                                                 long waitInterval) 
    throws Exception 
    {
        checkActive();

        checkConnection();

        MQeMsgObject response = transporter().getMessage(messageCriteria,waitInterval);
                                   
        trace (807,String.valueOf(response.getTimeStamp()));

        if (rule() != null)
        {
           // The rule receives the message as the transporter returned it, before unwrapping.
           rule().getMessage (response,waitInterval);                    
        }

        return queueUnwrapMessage (response,messageAttributesToMatch);
    }
  
    protected MQeMsgObject putMessage (MQeMsgObject newMessage, long receipt)
    throws Exception 
    {
        // Unlike the public put, this one does no active or connection check and no wrapping; the
        // transporter's result is returned as is.
        return transporter().putMessage(newMessage,receipt);
    }

    public void putMessage (MQeMsgObject newMessage,MQeAttribute fields, long waitInterval) 
    throws Exception 
    {
        checkActive();

        checkConnection();

        trace (808,String.valueOf(newMessage.getTimeStamp()));

        if (rule() != null)
        {
           // Order matters: the rule sees the message first, then the attribute is applied, and
           // only then is it wrapped, so the wrapper contains the attributed message. A null
           // attribute leaves the message's attribute unchanged.
           rule().putMessage (newMessage,waitInterval);                    
        }

        if (fields != null)
            newMessage.setAttribute(fields);

        MQeMsgObject wrappedMessage = queueWrapMessage(newMessage);

        transporter().putMessage(wrappedMessage,waitInterval);
    }

    protected final long queueConfirmID()
    {
        // Confirm id from the parent queue, used by transmitMessage.
        return remoteQueue.getConfirmID();
    }

    private final String queueTransporterQueueName()
    {
        return remoteQueue.qTransporterQName;
    }
    
    private final MQeMsgObject queueUnwrapMessage (MQeMsgObject messageIn, MQeAttribute messageAttributesToMatch) 
    throws Exception 
    {
        // Delegates to MQeQueue's shared unwrapping and passes along the attribute to match.
        return MQeQueue.unWrapMsg(messageIn,messageAttributesToMatch);
    }

    private final MQeMsgObject queueWrapMessage (MQeMsgObject messageIn) 
    throws Exception 
    {
        return remoteQueue.wrapMsg (messageIn);
    }

    void setParentQueue(MQeQueue remoteQueue)
    {
        // The base class is updated before the cast, so passing a queue that is not an
        // MQeRemoteQueue throws ClassCastException after the base already holds it.
        super.setParentQueue(remoteQueue);
        this.remoteQueue = (MQeRemoteQueue)remoteQueue;
    }

    protected void transmitConfirmMessage(MQeMsgObject wrappedMessage) 
    throws Exception 
    {
        if (wrappedMessage.contains("\u00b0DQ"))
        {
            String sourceQName = wrappedMessage.getAscii("\u00b0DQM");
            String responseQName = wrappedMessage.getAscii("\u00b0DQ");
            transporter().confirmPutMessage(sourceQName,responseQName,wrappedMessage.getMsgUIDFields());
        } else
        {
            transporter().confirmPutMessage(wrappedMessage.getMsgUIDFields());
        }
    }

    protected void transmitMessage(MQeMsgObject wrappedMessage) 
    throws Exception 
    {
        // Same routing as transmitConfirmMessage, with the queue's confirm id sent along with the
        // message.
        if (wrappedMessage.contains("\u00b0DQ"))
        {
            String sourceQName = wrappedMessage.getAscii("\u00b0DQM");
            String responseQName = wrappedMessage.getAscii("\u00b0DQ");
            transporter().putMessage(sourceQName,responseQName,wrappedMessage,queueConfirmID());
        } else
        {
            transporter().putMessage(wrappedMessage,queueConfirmID());
        }    
    }

    protected final MQeTransporter transporter()
    {
        return remoteQueue.qTransporter;
    }

    public void undo ( long undoID_IN) 
    throws Exception 
    {
        // Only the active check applies here; undo is attempted even without a connection.
        checkActive();

        trace(815, "---",String.valueOf(undoID_IN));
        
        transporter().undo(  undoID_IN);
    }

    public synchronized MQeMsgObject unlockMessage ( MQeFields fields, boolean keepLock) 
    throws Exception 
    {
        checkActive();

        checkConnection();

        trace (814,String.valueOf(fields.getLong("\u00b4")),
                   String.valueOf(fields.getLong("\u00b8")));

        transporter().unlockMessage(fields);

        return null;                                    
    }

 }
