/*
 * Holds a priority filter as a BitSet in which bit i set means priority i passes. A shared table
 * is built lazily from the TMPriority enumeration and maps each priority value to a BitSet with
 * only that bit set. getFilterMask hands out clones of those entries. The instance methods treat
 * bits 1 through the table's size as the priority range. The filter is saved and restored as
 * BitSet's string form, for example "{1, 3}", through getValueAsString and setValueFromString.
 */
package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPriority;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.TreeMap;

/*
 * Priority filtering for TBSM datatypes, held as a bitmask.
 */
public class UIPriorityFilter implements TMConstants, Serializable
{
   /// The copyright string.
   private static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of IBM\n5724-C51\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

   private static final long serialVersionUID = -6183453900783935632L;

   /**
    * Built on the first getFilterTable call and shared by every instance.
    */
   private static SortedMap PRIORITY_FILTER_TBL = null;
   
   protected static SortedMap getFilterTable()
   {
      if (PRIORITY_FILTER_TBL == null)
      {
         PRIORITY_FILTER_TBL = new TreeMap();
         Iterator itr = TMPriority.getEnumeration().getValues().iterator();
         while (itr.hasNext())
         {
            BitSet bSet = new BitSet();
            Integer key = ((Integer)itr.next());
            // Key 3 maps to {3}.
            bSet.set(key.intValue());
            PRIORITY_FILTER_TBL.put(key,bSet);
         }
      }
      return PRIORITY_FILTER_TBL;
   }

   public static BitSet getFilterMask(int value)
   {
      return UIPriorityFilter.getFilterMask(new Integer(value));
   }
   
   public static BitSet getFilterMask(Integer priority)
   {
      BitSet result = null;
      // The table entry is cloned, so changes the caller makes never reach the table. A priority
      // missing from the table gives null from get, and this line then throws
      // NullPointerException.
      result = (BitSet) ((BitSet)getFilterTable().get(priority)).clone();
      return result;
   }

   /**
    *   Holds the filter value ( bitmask ) with one bit per priority.
    */
   private BitSet filter_ = null;
   
   
   /**
    * Constructor(default)
    */
   public UIPriorityFilter()
   {
      super();
      // An empty mask makes isMatch false for every priority.
      filter_ = new BitSet();

   }
   
   /**
    * Constructor
    */
   public UIPriorityFilter(BitSet aFilter)
   {
      super();
      // The caller's BitSet is stored itself, so later changes made through either reference are
      // shared.
      filter_ = aFilter;
   }


   /* ----------------------------------------------------------------------------
    * Function:    getFilter
    *  
    * Description: returns a reference to the filter mask
    *  
    * Return Value: the filter bitmask
    *
    *
    * ----------------------------------------------------------------------------*/
   final public BitSet getFilter(){return filter_;}


   /* ----------------------------------------------------------------------------
    * Function:    getFilter
    *  
    * Description: returns a true/false if the filter bit representing the
    *              argument is set or not.
    *
    * Return Value: true if the bit is set
    *
    *
    * ----------------------------------------------------------------------------*/
   final public boolean getFilter(int aValue){return filter_.get(aValue);}


   /**
   *  setFilter - Replaces the filter mask with the argument
   */
   final public void setFilter(BitSet aFilter){filter_ = aFilter;} 

   /**
   *  setFilter - Sets the filter bit representing the argument
   */
   final public void setFilter(int aValue){ filter_.set(aValue); } 


   /**
    * Boolean operators on the Filter bits
    */
   public void and(UIPriorityFilter aFilter){filter_.and(aFilter.getFilter());}
   /**
    * These operators change only this filter's bits in place and read the argument.
    */
   public void andNot(UIPriorityFilter aFilter){filter_.andNot(aFilter.getFilter());}
   public void or(UIPriorityFilter aFilter){filter_.or(aFilter.getFilter());}
   public void xor(UIPriorityFilter aFilter){filter_.xor(aFilter.getFilter());}

   public void setAll(){
      // Only bits 1 through the table size are touched. Bit 0 and any higher bits keep their
      // state.
      for (int i=1; i<=getFilterTable().size(); i++)
      {
         filter_.set(i);
      }
   }
   public void clearAll(){
      for (int i=1; i<=getFilterTable().size(); i++)
      {
         filter_.clear(i);
      }
   }
   public void setMax(int max)
   {
      // The count is capped at the table size. With 3 priorities, setMax(5) sets bits 1 to 3, and
      // setMax(0) sets nothing. Bits are only set here, never cleared, which is why the panel
      // calls clearAll first.
      int iMax = (max > getFilterTable().size()) ? getFilterTable().size() : max;
      for (int i=1; i <= iMax; i++)
      {
         filter_.set(i);
      }
   }

   public boolean isAllBitsSet()
   {
      boolean allSet = true;
      // The loop stops at the first clear bit.
      for (int i=1; i<=getFilterTable().size() && allSet; i++)
      {
         if (!filter_.get(i))
         {
            allSet = false;
         }
      }
      return allSet;
   }
   
   public int getMax()
   {
      // Returns the highest set bit in range, or 0 if none is set. For {1, 3} it returns 3.
      int max = 0;
      for (int i=1; i<=getFilterTable().size(); i++)
      {
         if (filter_.get(i))
         {
            max = i;
         }
      }
      return max;
   }

   public boolean isMatch(int priority)
   {
      return filter_.get(priority);
   }

   public String getValueAsString()
   {
      return filter_.toString();
   }

   public boolean equals(UIPriorityFilter otherFilter)
   {
      // Equal bit sets give the same "{...}" text, so comparing the strings compares the bits.
      return getValueAsString().equals(otherFilter.getValueAsString());
   }

   public void setValueFromString(String propertyValue)
   {
      filter_ = new BitSet();
      // Braces, commas and spaces are all delimiters, so "{1, 3}" yields the tokens "1" and "3". A
      // non-numeric token is reported and skipped, and the remaining tokens are still applied.
      StringTokenizer st = new StringTokenizer(propertyValue,"{}, ");
      while (st.hasMoreTokens())
      {
         try
         {
            String tk = st.nextToken();
            filter_.set(Integer.parseInt(tk));
         }
         catch (NumberFormatException ne)
         {
            TMExceptionHandler.getDefaultHandler().handleException(ne, "Error getting alert state filter property");
         }
      }

   }

   public String toString()
   {
      return "PriorityFilter[" + filter_.toString() + "]";
   }


}; // end UIPriorityFilter
