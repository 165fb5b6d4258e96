package com.ibm.mqe;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
  * The MQeVector class implements a vector that maintains objects synchronized for multi thread.
  */
public class MQeVector implements Serializable
  {
  public static short []version = {1, 2, 1};  // Vers, Rel, Mod

  /**
   * Head of a singly linked chain. Removed elements stay linked, flagged as deleted, until
   * deleteElements unlinks them.
   */
  protected MQeVectorElement chain;
  /**
   * While this is above zero, removed elements are only flagged, so walks in progress keep valid
   * next links. When it returns to zero, they are unlinked.
   */
  protected int deferCount;
  /**
   * new String() gives each vector its own monitor object rather than a shared interned literal.
   */
  protected String lock = new String();

  //------------------------------------------------------------------------------------------------------------
  protected void deferDelete(boolean defer)
    {
    synchronized (lock)
      {
      // Calls should pair true with false. An extra false at zero is ignored, so the count never
      // goes negative.
      if (defer)
        deferCount++;
      else if (deferCount > 0)
        deferCount--;
      if (deferCount == 0)
        deleteElements();
      }
    }

  //------------------------------------------------------------------------------------------------------------
  protected void deleteElements()
    {
    synchronized (lock)
      {
    // Remove any deleted items
      while (chain != null && chain.deleted())
        {
        chain = chain.next();
        }
      if (chain != null)
        {
        MQeVectorElement current = chain;
        MQeVectorElement next;
        // The head is now a kept element. current advances only onto kept elements, so a run of
        // consecutive deleted ones is unlinked in full.
        while ((next = current.next()) != null)
          {
          if (next.deleted())
            {
            current.next(next.next());
            }
          else
            current = next;
          }
        }
      }
    }

  //------------------------------------------------------------------------------------------------------------
  /**
    * Finds a referenced object.
    *
    * @param item The item that will be compared objects in the vector using .equals.
    * @param startOnAnchor Causes the search to be started on the next item after item 'ActionOnAnchor'.
    * @return The found referenced the first item that 'item' refers to, if it does exist else <code>null</code>.
    */
  public Object find(Object item, Object startOnAnchor)
    {
    MQeVectorElement element = findElement(item, startOnAnchor);
    if (element == null)
      return (null);
    else
      return (element.item());
    }

  //------------------------------------------------------------------------------------------------------------
  protected MQeVectorElement findElement(Object comparison, Object anchor)
    {
    synchronized (lock)
      {
      MQeVectorElement element = chain;
      if (anchor != null)
        {
        // The anchor is matched by identity, not equals. An anchor that is not found restarts the
        // search from the head.
        while (element != null && element.item() != anchor)
          element = element.next();
        if (element == null)
          element = chain;
        else
          element = element.next();
        }
      while (element != null)
        {
        // A null comparison matches the first element reached, even one flagged as deleted.
        if (comparison == null || (!element.deleted() && element.item().equals(comparison)))
          return (element);
        else
          element = element.next();
        }
      return (null);
      }
    }

  //------------------------------------------------------------------------------------------------------------
  /**
    * Get the next referenced object.
    *
    * @param item The item that will be compared objects in the vector using .equals.
    * @param startOnAnchor Causes the search to be started on the next item after item 'ActionOnAnchor'.
    * @return The found item that item refers to.
    * @exception MQeException Item not found.
    */
  public Object getNext(Object item, Object startOnAnchor)
    throws MQeException
    {
    Object what = find(item, startOnAnchor);
    if (what == null)
      throw new MQeException(-6, "Item " + item + " Not found");
    return (what);
    }

  //------------------------------------------------------------------------------------------------------------
  /**
    * Get all referenced objects.
    * @param comparison The item that will be compared objects in the vector using <CODE>equals()</CODE>.
    * @return An enumeration of objects.
    * @exception MQeException Error in object vector.
    */
  public Enumeration getAll(Object comparison)
    throws MQeException
    {
    Vector list = new Vector();
    synchronized (lock)
      {
      for (MQeVectorElement element = chain; element != null; element = element.next())
        {
        // A null comparison returns every element, deleted ones included.
        if (comparison == null || (!element.deleted() && element.item().equals(comparison)))
          list.addElement(element.item());
        }
      }
    // The list is filled under the lock, so the enumeration stays unaffected by later changes to
    // the vector.
    return (list.elements());
    }
  //------------------------------------------------------------------------------------------------------------
  /**
    * Put a referenced object.
    * @param item Object reference.
    * @param actionOnAnchor Specifies that the object is to be added after referenced object. If null, add at end.
    * @exception MQeException Error in object vector.
    */
  public void put(Object item, Object actionOnAnchor)
    throws MQeException
    {
    if (item == null)
      throw new MQeException(12, "null item");
    MQeVectorElement newElement = new MQeVectorElement(item);
    synchronized (lock)
      {
      MQeVectorElement element = chain;
// Check an insert is required
      if (element != null)
        {
        if (actionOnAnchor == null)
          {
// Find the end of the chain
          while (element.next() != null)
            element = element.next();
          }
        else
          {
// Find the anchor element, flag error if not found
          while (element != null && element.item() != actionOnAnchor)
            element = element.next();
          // The anchor is matched by identity. The new item goes directly after it.
          if (element == null)
            throw new MQeException(-6, "Insert point not found");
          }
        // The new element takes its successor before being linked in, so the rest of the chain is
        // never cut off.
        newElement.next(element.next());
        element.next(newElement);
        }
      else
        chain = newElement;
      }
    }

  //------------------------------------------------------------------------------------------------------------
  /**
    * Remove a referenced object.
    * @param item The item that will be compared objects in the vector using <CODE>equals()</CODE>.
    * @return <CODE>true</CODE> if the specified object was found and removed, else <CODE>false</CODE>.
    */
  public boolean remove(Object item)
    {
    synchronized (lock)
      {
      MQeVectorElement element = findElement(item, null);
      if (element == null)
        return (false);
      // Only flagged here. It is unlinked at once unless deletion is deferred, and otherwise when
      // the defer count returns to zero.
      element.delete();
      if (deferCount == 0)
        deleteElements();
      }
    return (true);
    }

  //------------------------------------------------------------------------------------------------------------
  /**
    * Get the size of this vector.
    * @return The number of elements in this vector.
    */
  public int size()
    {
    int count = 0;
    synchronized (lock)
      {
      // Counts only elements not flagged as deleted.
      for (MQeVectorElement element = chain; element != null; element = element.next())
        if (!element.deleted())
          count++;
      return (count);
      }
    }
  }
