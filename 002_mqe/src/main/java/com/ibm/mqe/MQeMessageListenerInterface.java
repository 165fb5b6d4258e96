package com.ibm.mqe;

/**
 * Listener interface implemented by programs that want to be notified
 * that a message is available.
 *
 * @see     MQeMessageEvent
 */

public interface MQeMessageListenerInterface {

   /**
    * This method is called when a notification that a message has arrived is received.
    * @param event an instance of the MQeMessageEvent class which contains the details of the
    * message availability.
    */
     public void messageArrived( MQeMessageEvent   event )  throws Exception;
 
}
