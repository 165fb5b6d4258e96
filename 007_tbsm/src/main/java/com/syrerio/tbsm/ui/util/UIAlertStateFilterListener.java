package com.syrerio.tbsm.ui.util;

/**
 * <code>UIAlertStateFilterListener</code> defines the interface for a filter listener
 * used to notify an object of updates to an <code>UIAlertStateFilter</code>
 * 
 */
public interface UIAlertStateFilterListener
{
   /**
    * Method <code>alertStateFilterUpdate</code> receives notification of update to an alert filter.
    * @param filter new values 
    */
   void alertStateFilterUpdate(UIAlertStateFilter filter);


}
