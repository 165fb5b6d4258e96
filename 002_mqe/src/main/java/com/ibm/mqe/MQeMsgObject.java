package com.ibm.mqe;

/**
  * MQeMsgObject is the standard MQ Everyplace message object,
  * it is a sub-class of MQeFields.
  *
  * <P>Its use is two-fold, it is the object passed as a message
  * on queues of queue managers, and, an object where MQ Everyplace internal
  * information is stored whilst the message is in transit.
  *
  * @see         MQeMsgObject#MQeMsgObject()
  */
public class MQeMsgObject extends MQeFields {

    public static short[] version = { 1, 2, 1 };

    /**
     * Null until putOriginQMgr or restore sets it. It can be set only once unless
     * resetMsgUIDFields clears it.
     */
    private String     originQManager;

    private long       timeStamp;

    /**
      * Creates a standard object structure
      *
      */
    public MQeMsgObject() throws Exception {
        // Each new message gets a fresh value from MQe.uniqueValue. Together with the origin queue
        // manager, this forms the message UID.
        timeStamp = MQe.uniqueValue();
        putLong("\u00b4",timeStamp);
    }

    /**
      * Creates a standard object structure with data
      *
      * @param startValue data used to seed object
      */
    public MQeMsgObject(byte[] startValue) throws Exception {
        restore(startValue,false);
    }

    /**
      * Creates a new MsgObject that wraps an existing object
      *
      * @param oldMessage the message object to copy from
      */
    public MQeMsgObject(MQeMsgObject oldMessage) throws Exception {

        // The wrapper keeps the same timestamp and origin as the wrapped message, so both report
        // the same UID.
        super();

        this.timeStamp = oldMessage.timeStamp;
        this.originQManager = oldMessage.originQManager;

        putLong("\u00b4",timeStamp);

        putAscii("\u00b2",originQManager);
        
        putArrayOfByte("\u00bb",oldMessage.dump());
    }

    /**
      * Override to externalise the object
      *
      * @param encode whether the output is encoded
      */
    public byte[] dump(boolean encode) throws Exception
    {
         // Always write the current timestamp so the object is externalised properly

         putLong("\u00b4",timeStamp);

         return super.dump(encode);
    }
  
    /**
      * Placeholder for subclasses to override in order to act
      * on the message at the end of transport.
      */
    public void execute(Object context)
    throws Exception { }

    /**
     * The UID is the timestamp plus the origin queue manager. It is unavailable, with error 12,
     * until the origin is set.
     */
    public MQeFields getMsgUIDFields() throws Exception {
        if ( originQManager == null)
            throw new MQeException(12,"Queue Manager not set");

        MQeFields msgUIDFields = new MQeFields();

        msgUIDFields.putLong("\u00b4",timeStamp);

        msgUIDFields.putAscii("\u00b2",originQManager);

        return msgUIDFields;
    }

    /**
      * return origin queue manager
      *
      * @return origin queue manager
      */
    public String getOriginQMgr() {
        return originQManager;
    }

    /**
      * return time stamp of message
      *
      * @return time stamp
      */
    public long getTimeStamp() {
        return timeStamp;
    }

    /**
      * set origin queue manager
      *
      * @param value origin queue manager
      */
    public void putOriginQMgr(String value) throws Exception {
        // Write-once: a second call throws error 12 even with the same value.
        if ( originQManager == null)
        {
            originQManager = value;
            putAscii("\u00b2",originQManager);
        } else
            throw new MQeException(12,"Origin QMgr Already set");
    }

    /**
     * Gives the message a new identity. The timestamp is fresh, and the origin is cleared both in
     * the field and in the stored fields, so putOriginQMgr may be called again.
     */
    public void resetMsgUIDFields() throws Exception {

        originQManager = null;

        timeStamp = MQe.uniqueValue();

        putLong("\u00b4",timeStamp);
        
        delete("\u00b2");
    }

    public void restore(byte[] bs, boolean decode)
    throws Exception {

        super.restore(bs,decode);

        // The origin is taken only when present; the timestamp is read unconditionally.
        if (contains("\u00b2"))
          originQManager = getAscii("\u00b2");
        
        timeStamp = getLong("\u00b4");
    }

    public MQeMsgObject unwrapMsgObject(MQeAttribute fieldsToMatch)
    throws Exception
    {
        // Only wrapped messages are rebuilt; otherwise this object itself is returned. The bytes
        // must restore to an MQeMsgObject, or the cast fails.
        if (contains("\u00bb")) 
        {
          byte[] bytes = getArrayOfByte("\u00bb");

          return (MQeMsgObject) MQeFields.reMake(bytes,fieldsToMatch);

        }

        return this;
    }
 }
