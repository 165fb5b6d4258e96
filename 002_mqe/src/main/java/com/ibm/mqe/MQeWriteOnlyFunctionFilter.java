/*
 * Blocks every read-side queue operation: browse, get, confirm get, delete and unlock each throw
 * MQeException code 2. Operations not overridden here keep the MQeAbstractQueueComponent
 * behaviour.
 */
package com.ibm.mqe;

/**
  * The MQeWriteOnlyFunctionFilter class makes a queue write only: browse, get, confirm get, delete and unlock
  * are rejected, so data cannot be retrieved.
  */
class MQeWriteOnlyFunctionFilter extends MQeAbstractQueueComponent
  {
  //------------------------------------------------------------------------------------------------------------
  public MQeWriteOnlyFunctionFilter()
    {
    }
  //------------------------------------------------------------------------------------------------------------
  protected MQeEnumeration browseMessages(MQeFields queryFields, MQeAttribute queueAttribute, long viewId, boolean justUID)
    throws Exception
    {
    // Throws before looking at any argument, so null query fields or any view id give the same
    // rejection.
    throw new MQeException(2, "browse Not supported");
    }
  //------------------------------------------------------------------------------------------------------------
  protected long confirmGetMessage(MQeFields msgFields)
    throws Exception
    {
    // The declared long result is never produced; callers only ever see the exception.
    throw new MQeException(2, "confirm get Not supported");
    }
  //------------------------------------------------------------------------------------------------------------
  protected long deleteMessage(MQeFields queryFields)
    throws Exception
    {
    // Rejected even when the query matches nothing, since the fields are never examined.
    throw new MQeException(2, "delete Not supported");
    }
  //------------------------------------------------------------------------------------------------------------
  protected MQeMsgObject getMessage(MQeFields queryFields, MQeAttribute queueAttribute, long viewId)
    throws Exception
    {
    // Get fails the same way whatever the attribute or view id.
    throw new MQeException(2, "get Not supported");
    }
  //------------------------------------------------------------------------------------------------------------
  protected MQeMsgObject unlockMessage(MQeFields queryFields, boolean recoverable)
    throws Exception
    {
    // The recoverable flag makes no difference; unlock always throws.
    throw new MQeException(2, "unlock Not supported");
    }
  }
