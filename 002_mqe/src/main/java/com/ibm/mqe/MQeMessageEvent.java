package com.ibm.mqe;

import java.util.EventObject;

/** This class represents an event raised when a message arrives on a queue.
  * The source of the event is the <code>MQeFields</code> describing the message.
  */
public class MQeMessageEvent extends EventObject {
    public static short version[] = { 1, 2, 1 };
    /**
     * The empty defaults are always replaced by the constructor arguments, which may be null.
     */
    private String queueName = "";
    private String queueManagerName = "";

    /**
     * Constructor.
     *
     * @param sourceObject  a <code>MQeFields</code> Object containing the information
     * about the message such as a Header.
     * @param queueManagerName the name of the Queue Manager on which the event originated.
     * @param queueName the name of the queue on which the event originated
     */
    public MQeMessageEvent (Object sourceObject, String queueManagerName, String queueName) {
        // EventObject rejects a null source with IllegalArgumentException.
        super (sourceObject);
        this.queueName = queueName;
        this.queueManagerName = queueManagerName;
    }

    /** 
     * Retrieve the <code>MQeFields</code> object.
     *
     * @return the <code>MQeFields</code> object  defining the message
     */
    public MQeFields getMsgFields() {
        // Throws ClassCastException if the source given to the constructor was not an MQeFields.
        return (MQeFields) getSource();
    }

    /**
     * Returns the name of the queue manager on which the event originated
     *
     * @return the queue manager on which the event originated
     */

    public String getQueueManagerName() {
        return this.queueManagerName;
    }

    /**
     * Returns the name of the queue on which the event originated
     *
     * @return the queue name
     */

    public String getQueueName()  {
        return this.queueName;
    }

}
