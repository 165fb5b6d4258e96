package com.syrerio.tbsm.ui.util;

/**
 * Implemented by objects that react when the ownership filter changes; the argument is the filter
 * now in effect.
 */
public interface UIEventOwnershipFilterListener
{
    /**************************************************************************
    * eventOwnershipFilterUpdate is used when you want be notified of
    * a change in the ownership state filter.
    *<p>
    * 
    * @param UIEventOwnershipFilter eventOwnershipFilter
    **************************************************************************** */
    public void eventOwnershipFilterUpdate(UIEventOwnershipFilter eventOwnershipFilter);
    

}//end interface
