/*
 * Node of the singly linked chain that MQeVector walks under its own lock. Removal first sets the
 * deleted flag, and the node is unlinked later, once no deferral is pending.
 */
package com.ibm.mqe;

import java.io.Serializable;

/**
  * The MQeVectorElement instances are maintained within a MQeVector chain.
  */
class MQeVectorElement
  implements Serializable
  {
  /**
   * MQeVector.put rejects null, so chained items are non-null; anchors match by identity, searches
   * by equals.
   */
  private Object item; 
  /**
   * Null ends the chain; put and deleteElements rewrite it when inserting or unlinking.
   */
  private MQeVectorElement next; 
  /**
   * Never cleared once set; size skips marked nodes, as do searches with a non-null comparison.
   */
  private boolean deleted = false;
  //------------------------------------------------------------------------------------------------------------
  protected MQeVectorElement(Object theItem)
    {
    item = theItem;
    }
  //------------------------------------------------------------------------------------------------------------
  protected Object item()
    { return (item); }
  //------------------------------------------------------------------------------------------------------------
  protected MQeVectorElement next()
    { return (next); }
  //------------------------------------------------------------------------------------------------------------
  protected void delete()
    { deleted = true; }
  //------------------------------------------------------------------------------------------------------------
  protected boolean deleted()
    { return (deleted); }
  //------------------------------------------------------------------------------------------------------------
  protected void next(MQeVectorElement theNext)
    { next = theNext; }
  //------------------------------------------------------------------------------------------------------------
  }
