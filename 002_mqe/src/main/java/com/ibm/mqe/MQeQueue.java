package com.ibm.mqe;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A queue whose configuration is kept in the inherited MQeFields so it can be dumped and restored.
 * The use count tracks how many activations are open, and every message operation requires a count
 * above zero.
 */
public class MQeQueue extends MQeFields
{
    /** The queues version identifier */
    public  static short[] version = {1, 2, 1};

    /**
     * Queue_Confused (0) marks an unset access mode, and it is the only mode from which
     * setAccessMode() accepts a change.
     */
    public final static byte     Queue_Confused       = 0x00;
    public final static byte     Queue_ASynchronous   = (byte)0x01;
    public final static byte     Queue_Synchronous    = (byte)0x02;
    public final static byte     Queue_Special        = (byte)0x10;

    /**
     * These values must stay in increasing order, because activate() compares them numerically.
     */
    public final static int      Queue_State_Closed    = 0;
    public final static int      Queue_State_Master    = 1;
    public final static int      Queue_State_Slave     = 2;

    public static final int Queue_NoLimit         = -1;

    public static final String qBrowses           = "Browses";
    public static final String qConfirmGets       = "ConfirmGets";
    public static final String qConfirmPuts       = "ConfirmPuts";
    public static final String qDeletes           = "Deletes";
    public static final String qGets              = "Gets";
    public static final String qPuts              = "Puts";
    public static final String qFailedGets        = "FailedGets";
    public static final String qExpired           = "Expired";

    protected static final String QMsgFileType = ".MQeMsg";

    public  static final String Queue_Attribute           = "QA";
    public  static final String Queue_CreationDate        = "QCD";
    public  static final String Queue_Description         = "QD";
    public  static final String Queue_Expiry              = "QE";
    public  static final String Queue_FileDesc            = "QFD";
    public  static final String Queue_MaxMsgSize          = "QMS";
    public  static final String Queue_MaxQSize            = "QMQS";
    public  static final String Queue_Mode                = "QM";
    public  static final String Queue_Name                = "QN";
    public  static final String Queue_QAliasNameList      = "QANL";
    public  static final String Queue_QMgrName            = "QQMN";
    public  static final String Queue_Priority            = "QP";
    public  static final String Queue_QoS                 = "QQOS";
    public  static final String Queue_Rule                = "QR";
    private static final String QUEUE_INACTIVE_DEPTH      = "QID";
    public  static final String QUEUE_MESSAGE_STORE	      = "QMSGSTORE";

    protected static final String ListenerObject = "ListenObject";

    protected MQeKey      key;

    private String        ListenerLock     = new String();
    private Vector        messageListeners = new Vector();
    protected MQeAttribute      qAttribute;
    protected String      qDescription     = "";
    protected long        qExpiryInterval;
    protected String      qFileDesc;
    /**
     * The default of Queue_NoLimit (-1) means no limit.
     */
    protected int         qMaxMsgs         = Queue_NoLimit;
    protected int         qMaxMsgSize      = Queue_NoLimit;
    protected String      qMgrName;
    protected byte        qMode;
    protected String      qName;
    /**
     * The default priority of 4 lies within the accepted range of 0 to 9.
     */
    protected byte        qPriority        = 4;
    protected MQeQueueRule      qRule;
    protected String      qRuleClass;
    protected int         qState           = Queue_State_Closed;
    protected MQeFields   QoS              = new MQeFields();
    private   int         qUseCount;
    private   long        creationDate     = -1;

    /**
    * The default Class Name for the Message Store
    */

    public final static String DEFAULT_MESSAGE_STORE_CLASS_NAME =
        "com.ibm.mqe.messagestore.MQeMessageStore";

    private final static String ET_THREAD_NAME = "Event Trigger";

    private String messageStoreClassName;

    String stringParameter;

    private MQeMessageAcceptor messageAcceptor;

    private int inactiveQueueDepth;

   /**
    * Constructor for this queue.
    */

    public MQeQueue()
    {

        // The creation time is set at construction, and restore() overwrites it.
        creationDate = System.currentTimeMillis();

        // Every counter starts at zero so that updateValue always has an entry to increment.
        QoS.putLong(qBrowses, 0);
        QoS.putLong(qConfirmGets, 0);
        QoS.putLong(qConfirmPuts, 0);
        QoS.putLong(qDeletes, 0);
        QoS.putLong(qGets, 0);
        QoS.putLong(qPuts, 0);
        QoS.putLong(qExpired, 0);
        QoS.putLong(qFailedGets, 0);

        messageStoreClassName = DEFAULT_MESSAGE_STORE_CLASS_NAME;

    }

   /**
    * Activates the named queue.
    * Any existing message store is opened and queue attributes activated.
    *
    * @param key       The queue owners key.
    * @param isMaster  If true activate a master queue, otherwise a slave queue
    *
    * @exception       Exception If an error occurs.
    */

    public synchronized void activate(MQeKey key, boolean isMaster) throws Exception
    {


        // The use count is incremented inside this trace call's argument list, so removing or
        // reordering the call would stop activation from counting users. getQueueManagerName() and
        // getQueueName() are evaluated first, so an unnamed queue throws here before the count
        // changes.
        trace(800,
              new String[]{getQueueManagerName(),
                           getQueueName(),
                           String.valueOf(updateUseCount(true))});

        // Closed, Master and Slave are 0, 1 and 2. On the first activation (count now 1) the state
        // is always applied. Later activations reapply it only when the target is numerically
        // higher, so a slave activation after a master one re-runs, but a master activation after
        // a slave one does not.
        int targetState = ( isMaster ? Queue_State_Master : Queue_State_Slave );

        // if we're in a higher state don't set the state and re-activate the attribute

        if ( qUseCount <= 1 || targetState > qState)
        {

            // Mode 0 means unset. An unset mode defaults to synchronous here, after which
            // setAccessMode() can no longer change it.
            if ( qMode == Queue_Confused )
                qMode  = Queue_Synchronous;

            if  ( rule() != null )           // need to set rule state
                qRule.queueActivate();

            // The first key supplied is kept, and keys from later activations are ignored.
            if ( this.key == null  )
                this.key      = key;

	    if ( qAttribute != null )
	    {

	        // The queue key is given to the attribute only if the attribute has none of its own.
	        if ( this.key != null && qAttribute.getKey(false) == null )
		    qAttribute.setKey(this.key);

	        activateAttribute(targetState);

	    }

	    // The store is opened only on leaving the closed state, and only when a file description
	    // has been set.
	    if ( qState == Queue_State_Closed  &&  qFileDesc != null  )
	    {

	        firstComponent().open(qMgrName, qName, qAttribute);

	    }

	    // The state is set last, so if anything above throws, the previous state stays in place
	    // while the use count has already risen.
	    qState        = targetState;

        }

    }

   /**
    * Activate queue Attribute.
    *
    * @param state The required activation state.
    *
    * @exception Exception If an error occurs.
    */

    protected void activateAttribute(int state) throws Exception
    {

        MQeFields remKey = new MQeFields();


        if ( state == Queue_State_Master )
	    qAttribute.activateMaster(null, remKey);
        else if ( state == Queue_State_Slave )
	    qAttribute.activateSlave(null, remKey, new MQeFields());

    }


   /**
    * Add this listener to the list of queue listeners.
    *
    * @param listener A MQeMessageListener object containing the queue to attach to and the fields to trigger the reply.
    * @param controlFields A set of control fields.  Optional.
    * @exception Exception If the queue is not active or some other error occurs.
    */

    public synchronized void addListener(MQeMessageListenerInterface listener, MQeFields controlFields)
        throws Exception
    {
        // Listeners can be added only while the queue is active, and close discards them all.
        checkActive();

        trace(804,
                   new String[]{qMgrName,
                                qName,
                                listener.toString()});

        if  ( rule() != null )
            qRule.addListener(listener, controlFields);

        // Each listener is kept as a fields object: a copy of the control fields, which become its
        // match criteria, plus the listener itself under a hidden key.
        MQeFields field = new MQeFields();

        if ( controlFields != null )
            field.copy(controlFields, false);

        field.putObject(ListenerObject, listener);
	field.hide(ListenerObject, true);

        messageListeners.addElement(field);

    }

   /**
    * Add aliases that the queue accepts messages for.
    *
    * @exception Exception If an error occurs.
    */

    public final synchronized void addQueueAliases(String[] aliases ) throws Exception
    {

        MQeMessageAcceptor ma = messageAcceptor();

	if ( ma != null )
	{

            for (int i = 0; i< aliases.length; i++)
	        ma.addAlias( aliases[i]);

        }

    }

   /**
    * Return enumeration of matching messages.
    *
    * @param  qFilter A field describing which messages to return.
    * @param  attr    Queue Attribute to be associated with locked messages.
    * @param  cid     A message group Id, as returned by a previous get.  Optional.
    * @param  tieLock If true then lock retrieved messages.
    *
    * @return MQeEnumeration   A enumeration of message objects.
    *
    * @exception MQeException If the queue rule does not allow the message to be browsed.
    * @exception Exception If some other error occurs.
    */

    public synchronized MQeEnumeration browseMessages(MQeFields qFilter, MQeAttribute attr, long cid, boolean tieLock)
        throws Exception
    {

        checkActive();

        // The rule filter codes are 0 for browse, 1 for get and 2 for delete.
        if ( rule() != null )
            if ( qRule.filterMessage(0, qFilter) == false )
                throw new MQeException(13,"Disallowed by rule");

        MQeEnumeration retObject = firstComponent().browseMessages(qFilter,attr, cid, tieLock);

        QoS.updateValue(qBrowses, 1);

        return retObject;

    }


   /**
    * Queue event.
    * The queue has received new messages.
    *
    * @exception Exception If an error occurs.
    */

    protected void callListeners(MQeMsgObject msg) throws Exception
    {

        // This lock is shared with removeListener, so a removal cannot alter the vector while it
        // is being enumerated here.
        synchronized(ListenerLock){

            MQeFields   listener;

            for ( Enumeration enumV = messageListeners.elements();
                    enumV.hasMoreElements()  ; )
            {

                listener = (MQeFields) enumV.nextElement();

                // A listener fires when the message equals its stored fields, i.e. the control
                // fields given to addListener.
                if ( msg.equals(listener) )
                {

                    // The listener receives the message's UID fields plus each of three optional
                    // fields, copied only when the message contains it.
                    MQeFields    passFields        = msg.getMsgUIDFields();

                    if ( msg.contains("\u00b1") )
                 	passFields.copy( msg, true, "\u00b1" );

                    if ( msg.contains("\u00b0") )
                    	passFields.copy( msg, true, "\u00b0" );

                    if ( msg.contains("\u00b3") )
                    	passFields.copy( msg, true, "\u00b3" );

                    MQeMessageListenerInterface     lsnObj     = (MQeMessageListenerInterface)listener.getObject(ListenerObject);
                    MQeEventTrigger event = new MQeEventTrigger(lsnObj, passFields, qMgrName, qName );

                    trace(806,
                                   new String[]{qMgrName,
                                                qName,
                                                lsnObj.toString()});

                    // Each listener runs on its own thread so the put or confirm does not wait for
                    // it. A failure to start one thread is traced and does not stop the remaining
                    // listeners.
                    try
                    {
                        (new Thread( event, "Event Trigger" )) . start();
                    } catch ( Exception ex )
                    {
                    	trace(4, "Listener exception - " + ex );

                    	// A stack trace is printed only in debug mode, and never for an
                    	// MQeException.
                    	if ( MQe.debugExcept == true && ( ex instanceof MQeException ) == false )

                            ex.printStackTrace();
                    }


                }

            }

       }

     }

    public void checkActive() throws Exception
    {
        // "Active" means a use count above zero, regardless of qState.
        if ( qUseCount <= 0 )
            throw new MQeException(12, "Queue not active");

    }

   /**
    *  Close queue.
    *
    *  @exception Exception If an error occurs.
    */

    public synchronized void close() throws Exception
    {

        // This throws if the count is already zero, so an extra close fails.
        updateUseCount(false);

        trace(803,
              new String[]{qMgrName, qName, String.valueOf(qUseCount)});

        // Teardown happens only when the last user closes.
        if ( qUseCount <= 0 )
        {

            if ( rule() != null ) // this was activated so close it
                qRule.queueClose();

            if ( qAttribute != null )
                qAttribute.deActivate(null);

            // discard listeners
            messageListeners = new Vector();

            // The depth is captured before the state is set to closed, because
            // getNumberOfMessages() asks the store only while the state is not closed. Reversing
            // these lines would return the old cached value. The depth is also captured before the
            // store is closed, so it can be reported while the queue is inactive.
            inactiveQueueDepth = getNumberOfMessages();

            firstComponent().close();

            qState        = Queue_State_Closed;


        }

    }

    /**
     * Confirm a Message Group.
     *
     * @param cid Message Group identifier.
     *
     * @exception Exception Both Exception and MQeException are thrown in the case of failure.
     */
    public synchronized void confirm(long cid) throws Exception
    {

        checkActive();
        firstComponent().confirm(cid);

    }

   /**
    * Confirm a get operation.
    *
    * @param lid The Message Lock Identifier.
    *
    * @exception Exception If an error occurs.
    */

    public synchronized void confirmGetMessage(MQeFields lid) throws Exception
    {

        checkActive();

        long cid        = firstComponent().confirmGetMessage(lid);


        QoS.updateValue(qConfirmGets, 1);

        trace(810,
                   new String[]{qMgrName,
                                qName,
                                String.valueOf(cid)});

    }

   /**
    * Confirm a put message.
    *
    * @param msg  The message object.
    *
    * @exception Exception If an error occurs.
    */

    public synchronized void confirmPutMessage(MQeFields msg) throws Exception
    {

        checkActive();

        // Listeners are called only after the store confirms the put, and they receive the
        // confirmed message.
        MQeMsgObject    msgObj      = firstComponent().confirmPutMessage(msg, true);

        // Do we need to transmit anything

        transmit(false);

        QoS.updateValue(qConfirmPuts, 1);

        // The message id defaults to 0 when the store returns no message.
        long mID = (msgObj != null ? msgObj.getLong("\u00b4"): 0);

        trace(811,
                   new String[]{qMgrName,
                                qName,
                                String.valueOf(mID)});

        if ( msgObj != null )
            callListeners(msgObj);

    }


   /**
    * Create and return a queues msgStore.
    *
    * @return A reference to the message store interface returned from the loader.
    *
    * @exception Exception The exception to be thrown on failure.
    */

   protected final MQeAbstractMessageStore createMessageStore() throws Exception {
      // The file description is either a store class name alone or "class:parameter", split at the
      // first colon. For example, "a.b.Store:xyz" gives class "a.b.Store" and parameter "xyz".
      stringParameter = null;
      int indexmessageStoreClassName = qFileDesc.indexOf(":");
     if (indexmessageStoreClassName == -1) {
      messageStoreClassName = qFileDesc;
     } else {
      messageStoreClassName = qFileDesc.substring(0, indexmessageStoreClassName);
      stringParameter = qFileDesc.substring(indexmessageStoreClassName + 1);
     }
     MQeAbstractMessageStore messageStore = null;
     try { messageStore = (MQeAbstractMessageStore) MQe.loader.loadObject(messageStoreClassName); }
     catch(ClassCastException e) {}
     // If the named class loads as null or is not a message store, the default store is used
     // instead. The whole file description then becomes its parameter, colon and all.
     if (messageStore == null) {
      messageStoreClassName = DEFAULT_MESSAGE_STORE_CLASS_NAME;
      messageStore = (MQeAbstractMessageStore) MQe.loader.loadObject(messageStoreClassName);
      stringParameter = qFileDesc;

     } // if messageStore
     messageStore.setParentQueue(this);
     return messageStore;
     } //createMessageStore

   /**
    * Create the queue components.
    *
    * @return The first queue component, by default the message store.
    *
    * @exception Exception The exception to be thrown on failure.
    */

    protected MQeAbstractQueueComponent createQueueComponents() throws Exception
    {
        // default is to just have a message store

        return createMessageStore ();

    }

   /**
    * Delete messages.
    *
    * @param msgs A field containing queue control fields e.g. \u00b2.
    *
    * @exception MQeException If the queue rule does not allow the message to be deleted.
    * @exception Exception If an error occurs.
    */

    public synchronized void deleteMessage(MQeFields msgs) throws Exception
    {

        checkActive();

        // The rule filter runs before the required fields are checked, and the rule is notified
        // before the store deletes anything.
        if ( rule() != null )
            if ( qRule.filterMessage(2, msgs) == false )
                throw new MQeException(13,"Disallowed by rule");

        if ( msgs.contains("\u00b2") == false || msgs.contains("\u00b4") == false )
            throw new MQeException(12,"Invalid filter");

        if ( rule() != null )
            qRule.deleteMessage(msgs);

        long mID =  firstComponent().deleteMessage(msgs);

        QoS.updateValue( qDeletes, 1);

        trace(812,
                   new String[]{qMgrName,
                                qName,
                                String.valueOf(mID)});

    }

   /**
    * Dump the queue.
    *
    * @return The queue as a byte array.
    *
    * @exception Exception If an error occurs.
    */

    public byte[]  dump() throws Exception
    {

        // These values are written into this object's own fields before serialising, so dumping
        // changes its contents. Each key must match the one read back by restore.
        putAsciiArray( Queue_QAliasNameList, listQueueAliases());
        if ( qAttribute != null )
            putFields( Queue_Attribute, qAttribute.query() );
        putLong( Queue_CreationDate, creationDate);
        putUnicode( Queue_Description, qDescription );
        putLong( Queue_Expiry, qExpiryInterval );
        putAscii( Queue_FileDesc, qFileDesc );
        putInt ( Queue_MaxQSize, qMaxMsgs );
        putInt ( Queue_MaxMsgSize, qMaxMsgSize );
        putByte( Queue_Mode, qMode );
        putFields( Queue_QoS, QoS );
        putAscii( Queue_QMgrName, qMgrName );
        putAscii( Queue_Name, qName );
        putByte( Queue_Priority, qPriority);
        putAscii( Queue_Rule, qRuleClass );
        putAscii( QUEUE_MESSAGE_STORE, messageStoreClassName);
        // The current depth is saved so that a restored, closed queue can report it without
        // opening the store.
        putInt ( QUEUE_INACTIVE_DEPTH, getNumberOfMessages());

        return super.dump(false);

    }

    public boolean equals(Object targ)
    {

        // If a match string see if we can matct on the that

        if ( ( targ instanceof  String [] ) == true && ((String[])targ).length == 2 )
        {

            // A two-element String array is treated as a pair of names, and an acceptability of 80
            // or more counts as a match. Any other argument uses field equality.
            if ( messageAcceptability( ((String[])targ)[0],((String[])targ)[1])   < MQeMessageAcceptor.HIGH_PREFERENCE )
                return false;
            else
                return true;

        }
        else
             return super.equals(targ);

    }

    protected void finalize()
    {

        if ( qUseCount > 0 )
        {

            try
            {
                // This forces the use count to 1 so that the single close() below brings it to
                // zero and runs the full teardown. Any failure is ignored during finalization.
                qUseCount = 1;
                close();

            }  catch (Exception e) {}

        }

        super.finalize();

    }

    private MQeAbstractQueueComponent firstComponent;

   /**
    * Cache the first slot.
    *
    * @return The first queue component.
    *
    * @exception Exception The exception to throw on failure.
    */

    protected final MQeAbstractQueueComponent firstComponent() throws Exception
    {

        // The component chain is built once and kept, and close() does not clear it, so reopening
        // reuses the same component.
        if ( firstComponent == null )
        {

            firstComponent = createQueueComponents();
            firstComponent.setParentQueue(this);

        }

        return firstComponent;

    }

   /**
    * GetAccess mode.
    *
    * @return  The access mode as a byte.
    */

    public byte getAccessMode() { return qMode; }

   /**
    * Get the Queue Creation Date.
    * The data is recorded in milli seconds from GMT (returned by System.currentTimeMillis)
    */

    public long getCreationDate() { return creationDate; }

   /**
    * Get the default message priority.
    *
    * @return The default message priority.
    */

    public byte   getDefaultPriority()      { return qPriority; }

   /**
    * Get the queue description.
    *
    * @return The qoueue descrioption as a string.
    */

    public String getDescription()          { return qDescription; }

   /**
    * Get the default message expiry interval.
    *
    * @return The default expiry interval insemi seds.
    */

    public long   getExpiryInterval()       { return qExpiryInterval; }

   /**
    * Get the default maximum message size.
    *
    * @return The default maximum message size in bytes.
    */

    public int    getMaxMessageSize()       { return qMaxMsgSize; }

   /**
    * Get the default maximum queus size.
    *
    * @return The default maximum queue size.
    */

    public int    getMaxQueueSize()         { return qMaxMsgs; }

    /**
    * Get message matching the filter.
    * The match field (MQeFields) can be used to match on any field contained in the message.
    *
    * @param  mFilter  Queue control fields and message controls e.g. cid
    * @param  attr The queue attributes.
    * @param  cid The message group Id.
    *
    * @return MQeMsgObject A pointer to the message aobject.
    *
    * @exception MQeException If the queue rule does not allow the message to be read, or no message is found.
    * @exception Exception A genericq error.
    */

    public synchronized MQeMsgObject getMessage(MQeFields   mFilter,
                                                MQeAttribute attr,
                                                long        cid)
            throws Exception
    {
        checkActive();

        if ( rule() != null )
            if ( qRule.filterMessage(1, mFilter) == false )
                throw new MQeException(13,"Disallowed by rule");

        MQeMsgObject msgObj = firstComponent().getMessage(mFilter, attr, cid);

        // A null from the store counts as a failed get and is thrown as -121, so callers never
        // receive null.
        if ( msgObj != null )
            QoS.updateValue(qGets, 1);
        else
        {

            QoS.updateValue(qFailedGets, 1);
            throw new MQeException(-121,"Message not found");

        }

        return msgObj;


    }


   /**
    * Return the number of messages on the queue.
    *
    * @return The number of messages on the queue.
    *
    * @exception MQeException If an error occurs.
    */

    public int    getNumberOfMessages() throws Exception
    {

        if (qState == Queue_State_Closed)
		return inactiveQueueDepth;
		else
        	return firstComponent().getNumberOfMessages();
    }

   /**
    * Get the permitted qualities of service for the queue.
    *
    * @return A field containing key value pairs for each qoS.
    */

    public MQeFields getQoS()          { return QoS; }

   /**
    * Query queues attribute.
    *
    * @return The queue attribute.
    *
    * @exception Exception If an error occurs.
    */

    public MQeAttribute getQueueAttribute() throws Exception
    {

        return qAttribute;

    }

   /**
    * Get the queue race queue Manager name.
    *
    * @return The queue manager name.
    *
    * @exception Exception If the queue manager has not been set.
    */

    public String getQueueManagerName() throws Exception
    {
        if ( qMgrName == null )
            throw new MQeException(12,"Queue manager not named");
        else
            return qMgrName;

    }

	//---------------------------------------------------------
	/**
    * Get the queue Message store name.
	* @return 	String value of queue message store.
	*/
	public final String getQueueMessageStoreName() {

		return messageStoreClassName;

	}

   /**
    * Return the queue name associated with the queue.
    *
    * @return The queue name.
    *
    * @exception MQeException If the queue has not been named.
    */

    public String getQueueName() throws Exception
    {
        if ( qName == null )
            throw new MQeException(12,"Queue not named");
        else
            return qName;

    }

   /**
    * Return the queue file description.
    *
    * @return The queue file description.
    */

    public String getQueueStore()
    {

        return qFileDesc;

    }

   /**
    * Get the queue rule class name.
    *
    * @return The queue rule class name.
    *
    * @exception Exception If an error occurs.
    */

    public String getRuleClass() throws Exception
    {
        return qRuleClass;

    }


    public int getUseCount() { return qUseCount; }

    /**
     * An MQeQueue is not an admin queue.
     */

    public boolean isAdminQueue() { return false; }

    /**
     * An MQeQueue is not a home server queue.
     */

    public boolean isHomeServerQueue() { return false; }

    /**
     * An MQeQueue is not a remote queue.
     */

    public boolean isRemoteQueue() { return false; }

    /**
     * An MQeQueue is not a store and forward queue.
     * @return false
     */

    public boolean isStoreAndForwardQueue() { return false; }

    /**
    * Return a list of the aliases a queue will accept messages for.
	*
    * @return The list of aliases.
    *
	* @exception Exception If an error occurs.
	*/

    public String[] listQueueAliases() throws Exception
    {

        MQeMessageAcceptor ma = messageAcceptor();

        return (ma != null ? ma.aliasArray() : new String[0]);

    }

   /**
    * Return a "priority number" that reflects how well this queue matches the given names.
    * Without a message acceptor 20 is returned.
    *
    * @param mName The first name to match.
    * @param qName The second name to match.
    */

    public int   messageAcceptability(String mName, String qName)
    {

        MQeMessageAcceptor ma = messageAcceptor();

        // Without an acceptor, 20 is returned, which is below the match threshold of 80 used in
        // equals().
        return (ma != null ? ma.messageAcceptability(mName, qName) : MQeMessageAcceptor.MINIMUM_PREFERENCE);

    }

   /**
    * Create if necessary a queue aliase list.
    */

    protected final MQeMessageAcceptor messageAcceptor()
    {
        if ( messageAcceptor == null )
            messageAcceptor = new MQeMessageAcceptor( qMgrName, qName );

        return messageAcceptor;

    }

   /**
    * Put a message on the message store.
    *
    * @param mObject  The message to put.
    * @param attr Queue Attribute to be associated with the message.
    * @param cid     The message Group Id.  Optional.
    *
    * @exception MQeException  If the queue is full.
    * @exception MQeException  If the message is too big.
    * @exception Exception If an unexpected error occurs.
    */

    public synchronized void putMessage(MQeMsgObject mObject, MQeAttribute attr, long cid)
            throws Exception
    {
        checkActive();

        trace(808,
                   new String[]{qMgrName,
                                qName,
                                String.valueOf(mObject.getTimeStamp())});

        // The depth and size limits apply only when there is no rule. With a rule, the rule's
        // putMessage decides and may throw instead.
        if ( rule() == null )
        {
            // A limit of Queue_NoLimit (-1) disables each check. With a maximum of 10, a put is
            // refused once 10 messages are already held. The size check measures the dumped
            // message in bytes, so a 1001-byte dump fails a limit of 1000.
            if ( qMaxMsgs != Queue_NoLimit && firstComponent().getNumberOfMessages() >= qMaxMsgs )
                throw new MQeException(-125, qName + " Queue full");
            else if ( qMaxMsgSize != Queue_NoLimit  && (mObject.dump()).length > qMaxMsgSize  )
                throw new MQeException(-126, qName + " message size");
        }
        else
            qRule.putMessage(mObject, cid);

        // The attribute is set before wrapping, so the wrapped message carries it.
        if ( attr != null )
            mObject.setAttribute(attr);

        firstComponent().putMessage(wrapMsg(mObject), cid);

        // Do we need to transmit anything

        transmit(false);

        QoS.updateValue(qPuts, 1);

        // Listeners are called only for ungrouped puts (cid 0). Grouped messages notify listeners
        // when confirmPutMessage() runs.
        if ( cid == 0 )
            callListeners(mObject);


     }

   /**
    * Remove specific listener for events.
    *
    * @param  listener A MQeMessageListener object describing the queue.
    * @param  controlFields A set of user specified control fields.
    *
    * @exception Exception If the queue is not active or some other error occurs.
    */

    public synchronized void removeListener(MQeMessageListenerInterface listener, MQeFields controlFields)
        throws Exception
    {
        checkActive();

        if  ( rule() != null )
            qRule.removeListener(listener, controlFields);

        synchronized(ListenerLock)
        {

            MQeFields       lsnFields = null;

            for ( Enumeration enumV = messageListeners.elements();
                    enumV.hasMoreElements()  ; )
            {

                lsnFields        = (MQeFields) enumV.nextElement();

                MQeMessageListenerInterface      lsnObj     = (MQeMessageListenerInterface)lsnFields.getObject(ListenerObject);

                // Listeners are matched by identity, not by control fields, and only the first
                // match is removed. The break also stops enumerating the vector once it has
                // changed.
                if  ( lsnObj == listener )
                {

                    trace(805,
                               new String[]{qMgrName,
                                            qName,
                                            listener.toString()});

                    messageListeners.removeElement(lsnFields);

                    break;

                }

            }

       }

    }

   /**
    * Remove an alias from the queue.
    *
    * @exception Exception If an error occurs.
    */

    public void removeQueueAlias(String name) throws Exception
    {

        MQeMessageAcceptor ma = messageAcceptor();

	if ( ma != null )
            ma.removeAlias(name);

    }

   /**
    * Restore a queue from a dump.
    *
    * @param dump The dump
    *
    * @exception Exception If an error occurs.
    */

    public void restore(byte[] dump) throws Exception
    {
        // A dump can be restored only while no one is using the queue.
        if ( qUseCount > 0 )
            throw new MQeException(128,
                                   "Use count=" + qUseCount);

        super.restore(dump, false, false);

        if ( contains(Queue_Attribute) )
        {

            // The attribute is rebuilt from its dumped query reply. A dump without one leaves the
            // queue with no attribute.
            qAttribute = MQeAttribute.queryReply(getFields(Queue_Attribute));

        }
        else
        {

            qAttribute = null;

        }

        creationDate  = getLong( Queue_CreationDate);

        qDescription  = getUnicode(Queue_Description);
        qExpiryInterval = getLong(Queue_Expiry);
        qFileDesc     = getAscii(Queue_FileDesc);
        qMaxMsgs      = getInt(Queue_MaxQSize);
        qMaxMsgSize   = getInt(Queue_MaxMsgSize);
        qMode         = getByte(Queue_Mode);
        qMgrName      = getAscii(Queue_QMgrName);
        qName         = getAscii(Queue_Name);
        qPriority     = getByte(Queue_Priority);
        // The QoS counters are replaced by the dumped values, so they continue from where they
        // were.
        QoS           = getFields(Queue_QoS);
        qRuleClass    = getAscii(Queue_Rule);

        // Dumps without a store name keep the current class name.
        if ( contains(QUEUE_MESSAGE_STORE) )
            messageStoreClassName = getAscii(QUEUE_MESSAGE_STORE);


        // Dumps without a saved depth report zero messages until the queue is opened.
        if ( contains(QUEUE_INACTIVE_DEPTH) )
            inactiveQueueDepth = getInt( QUEUE_INACTIVE_DEPTH);
        else
            inactiveQueueDepth = 0;

        // This ensures the acceptor exists before the restored aliases are added.
        messageAcceptor();

        addQueueAliases(getAsciiArray(Queue_QAliasNameList));

    }

   /**
    * Get a queues rule if it exists.
    *
    * @return A reference to the queue rule.
    *
    * @exception Exception The exception to be thrown on failure.
    */

    protected MQeQueueRule rule() throws Exception
    {

        // The rule class is loaded and activated lazily on first use. Because nearly every
        // operation calls rule(), any of them can throw code 13 if loading yields null.
        if ( qRule == null && qRuleClass != null )
        {
            qRule = (MQeQueueRule)MQe.loader.loadObject(qRuleClass);
            if  ( qRule == null )
                throw new MQeException(13,"Rule Load failed");
            qRule.activate(this);
        }

        return qRule;

    }

   /**
    * Set queue access mode.
    *
    * @param mode Queue access mode.
    *
    * @exception Exception If an error occurs.
    */

    public void setAccessMode(byte mode) throws Exception
    {

        // The access mode can be set once, and only to synchronous or asynchronous.
        if ( qMode != Queue_Confused )
            throw new MQeException(12, "Already set");
        else if ( mode == Queue_Synchronous || mode == Queue_ASynchronous )
            qMode      = mode;
        else
            throw new MQeException(110, "Invalid Queue Type");

    }

    /**
     * The attribute that provides authority tests.
     *
     * @param attr The attribute
     *
     * @exception Exception If a non-null attribute is given.
     */

    public void setAttribute(MQeAttribute attr) throws Exception
    {

        // Only null is accepted. Any attribute throws code 2.
        if ( attr != null )

            throw new MQeException(2, "Not supported");

    }


   /**
    * Set the default message priority.
    *
    * @param priority The default message priority.
    *
    * @exception Exception If an error occurs.
    */

    public void  setDefaultPriority(byte priority) throws Exception
    {

        // Valid priorities are 0 to 9 inclusive.
        if ( priority < 0 || priority > 9 )
            throw new MQeException(124, "Invalid Priority value");
        else
            qPriority   = priority;

    }

   /**
    * Set the queue description.
    *
    * @param desc The queue description.
    *
    * @exception Exception If an error occurs.
    */

    public void setDescription(String desc) throws Exception {  qDescription = desc; }

   /**
    * Set the default message expiry interval.
    *
    * @param interval The default expiry interval in semi-seconds.
    *
    * @exception Exception If an error occurs.
    */

    public void setExpiryInterval(long interval) throws Exception {  qExpiryInterval = interval; }

   /**
    * Set the default maximum message size.
    *
    * @param maxMsgSize The default maximum message size in bytes.
    *
    * @exception Exception If an error occurs.
    */

    public void setMaxMessageSize(int maxMsgSize) throws Exception { qMaxMsgSize = maxMsgSize; }

   /**
    * Set the default maximum queues size.
    *
    * @param maxMsgs The default maximum queue size.
    *
    * @exception Exception If an error occurs.
    */

    public void setMaxQueueSize(int maxMsgs) throws Exception { qMaxMsgs     = maxMsgs; }

   /**
    * Set queue Attribute.
    * The queue attribute may restrict the access to the queue.
    *
    * @param attributes The new queue attributes.
    *
    * @exception Exception If an error occurs.
    */

    public void setQueueAttribute(MQeAttribute attributes) throws Exception
    {

        // The rule is told about the new attribute before the field is replaced, so qAttribute
        // still holds the old value during the event.
        if  ( rule() != null )
            qRule.attributeChange(attributes); // event

        qAttribute = attributes;

    }

   /**
    * Set queue manager that will house the queue.
    *
    * @param mgrName The queue manager name.
    *
    * @exception MQeException If the queue is active.
    *
    * @exception MQeException If the name is invalid or has already been set.
    */

	public synchronized void setQueueManagerName(String mgrName) throws Exception
	{
		// The manager name can be set once, only while inactive, and never to null or empty. It is
		// also passed to the acceptor used for alias matching.
		if (qUseCount <= 0) {
			if (mgrName == null || mgrName.length() == 0)
				throw new MQeException(129, "Invalid Name");
			else if (qMgrName == null) {
				qMgrName = mgrName;
				messageAcceptor().setQueueManagerName(qMgrName);
			} else
				throw new MQeException(12, "Already set");
		} else
			throw new MQeException(128, "Queue active");

	}
    //---------------------------------------------------------
    /** Set the queue message store class name.
    */

    public void setQueueMessageStoreName(String messageStoreName) {

         // Only the recorded name changes here. createMessageStore() overwrites it from the file
         // description when the store is built.
         messageStoreClassName = messageStoreName;

    } //setQueueMessageStoreName

   /**
    * Set the queue name associated with the queue.
    *
    * @param qName The queue name.
    *
    * @exception MQeException If the queue is active.
    *
    * @exception MQeException If the name is invalid or the queue has already been named.
    */

	public synchronized void setQueueName(String qName) throws Exception
	{
	    // The same rules as the manager name apply: set once, only while inactive, and never to
	    // null or empty.
	    if (qUseCount <= 0) {
	        if (qName == null || qName.length() == 0)
		    throw new MQeException(129, "Invalid Name");
		else if (this.qName == null)
		{
		    this.qName = qName;
		    messageAcceptor().setQueueName(qName);
		}
		else
		    throw new MQeException(12, "Already set");
	    } else
	        throw new MQeException(128, "Queue active");

	}

   /**
   * Set queue File description
   *
   * @param fileDesc File description ascii string.
   *
   * @exception Exception If an error occurs.
   */

    public void setQueueStore(String fileDesc) throws Exception
    {
        // The file description can be set only once.
        if  (qFileDesc == null )
            qFileDesc = fileDesc;
        else
            throw new MQeException(12, "Already set");

    }

   /**
    * Set the queue rule.
    *
    * @param fClass The queue rule class name.
    *
    * @exception Exception The exception to throw on failure.
    */

    public void setRuleClass(String fClass) throws Exception
    {

        // A null class name gives a null replacement. An existing rule is asked to produce its
        // successor, and the result is activated. With no current rule, nothing is loaded here;
        // rule() loads from the stored class name later.
        MQeQueueRule qrfTemp = null;

        if ( fClass != null )
            qrfTemp = (MQeQueueRule)MQe.loader.loadObject(fClass);

        if ( qRule != null )
            qRule = (MQeQueueRule)qRule.newRule(this, qrfTemp);

        // Have new values so update the existing rule
        if ( qRule != null )
            qRule.activate(this);

        qRuleClass = fClass;

    }

    public int state() { return qState; }

    protected final void trace(int id, String msg)
    {

        // The argument array is built only when a trace handler is installed.
        if ( MQe.getTraceHandler() == null )
            return;
        else
            trace(id,  new String[]{qMgrName, qName, msg});

    }

    protected final void trace(int id, String msg1, String msg2)
    {

        if ( MQe.getTraceHandler() == null )
            return;
        else
            trace(id,  new String[]{qMgrName, qName, msg1, msg2});

    }

   /**
    * Transmit pending messages.
    *
    * For an MQeQueue there is no queue transmission code so return.
    *
    * @param alwaysSend Whether to always send.
    *
    * @exception Exception If an error occurs.
    */

    protected void transmit(boolean alwaysSend) throws Exception
    {
        // nothing to do
    }

   /**
    * Undo the get or put of a group of messages.
    *
    * @param cid Message Group identifier.
    *
    * @exception Exception Both Exception and MQeException are thrown in the case of failure.
    */
    public synchronized void undo(long cid) throws Exception
    {

        checkActive();

        // A group id of 0 means no group and is rejected.
        if  (cid == 0)
            throw new MQeException(12, "Invalid ConfirmID");
        else
            firstComponent().undo(cid);

    }

   /**
    * Unlock and release the message.
    *
    * @param mFilter  The message filter.
    *
    * @return The message attributes as a field object.
    *
    * @exception Exception If an error occurs.
    */

    public synchronized MQeFields unlockMessage(MQeFields mFilter) throws Exception
    {

        checkActive();

        // An unlock requires all three control fields.
        if (mFilter.contains("\u00b2") == false || mFilter.contains("\u00b4") == false ||
            mFilter.contains("\u00b8") == false)
            throw new MQeException(12, "Invalid filter");

        MQeFields      msgFields  = firstComponent().unlockMessage(mFilter, true);

        long mID        = (msgFields != null ? msgFields.getLong("\u00b4"): 0);


        trace(814,
                   new String[]{qMgrName,
                                qName,
                                "",
                                String.valueOf(mID),
                                ""});

        return msgFields;

    }


    /**
    * Unwrap message object.
    *
    * @param 	attr   The queue Attribute.
    * @return 	mObj   The message Object
    *
    * @exception Exception If an error occurs.
    */

    protected static MQeMsgObject unWrapMsg(MQeMsgObject mObj, MQeAttribute attr) throws Exception
    {
        // With no attribute, the message is returned unchanged.
        if ( attr == null )
            return mObj;
        else
            return mObj.unwrapMsgObject(attr);

    }

   /**
    * Increment or decrement the usage count.
    *
    * The queue rule, if any, is told of the new use count.
    *
    * @param inc If true increment the usage count else decrement the usage count
    *
    * @return The use count afterwards.
    *
    * @exception Exception If inc is false and the use count is already zero.
    */

    public synchronized int updateUseCount(boolean inc) throws Exception
    {

        // Decrementing at zero throws rather than going negative. The rule is told the new count
        // after every change.
        if ( inc )
            qUseCount++;
        else if ( qUseCount > 0 )
            qUseCount--;
        else
            throw new MQeException(12,"Queue not active");

        if  ( rule() != null )
            qRule.useCountChanged(qUseCount);

        return qUseCount;

    }

   /**
    * Wrap the message described by message object.
    *
    * @param mObj    The message as an object.
    * @return message The  field object.
    *
    * @exception Exception If an error occurs.
    */

    protected MQeMsgObject wrapMsg(MQeMsgObject mObj) throws Exception
    {

        return firstComponent().wrapMsg(mObj);

    }


}
