package com.ibm.mqe;

/**
  *  Object to trigger an event based on messages arriving in a queue.
  * 
  */
public class MQeEventTrigger extends MQe implements Runnable
{
  /** Class version */
  public static short [] version =  {
                                       (short) 1,
                                       (short) 2,
                                       (short) 1
                                     };
  protected MQeMessageListenerInterface listener ;
  protected MQeFields msgUID;
  protected String queueManagerName, queueName;
  /** synchronized count
   */
  static protected int count = 0;

  /**
   * Creates a trigger that notifies a listener of a message arrival.
   * @param mqeListenerInterface the receiver of the trigger
   * @param aMsgUID the Message Id of the message
   * @param qMgrName the Queue Manager name where the message is visible
   * @param qName the Queue Name where the message is visible
   *
   */
  public MQeEventTrigger(MQeMessageListenerInterface mqeListenerInterface,
  MQeFields aMsgUID, String qMgrName, String qName)
  {
    // String literals are interned, so this block and the one in finalize lock the same object and
    // keep the live count consistent.
    synchronized("Licensed Materials - Property of Example Corp.")
    {
      ++count;
    }
    listener = mqeListenerInterface;
    msgUID = aMsgUID;
    queueName = qName;
    queueManagerName = qMgrName;
  }

  /**
   * processes a finalize event
   */
  protected void finalize()
  {
    synchronized("Licensed Materials - Property of Example Corp.")
    {
      --count;
    }
    super.finalize();
  }
  /** Debug information for the number of live objects of this type.
  * @return the count
  */
  public static int getCount()
  {
    return count;
  }
  /** Makes an Event Trigger notification call to a Listener
   */
  public void run()
  {
    try
    {
      // Exceptions from the listener are swallowed so run ends normally; a stack trace is printed
      // only in debug mode and never for an MQeException.
      listener.messageArrived(new MQeMessageEvent(msgUID, queueManagerName, queueName));
    }
    catch(Exception e){if(debugExcept && !(e instanceof MQeException)) e.printStackTrace();}
  }
}
