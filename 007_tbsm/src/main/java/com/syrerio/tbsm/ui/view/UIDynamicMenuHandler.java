package com.syrerio.tbsm.ui.view;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.Container;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Class UIDynamicMenuHandler provides a menu popup handler which dinamicaly adds 
 * and removes menu sub-item entries from a given menu dependending upon certain
 * selected items. In order to be able to reuse the menu item handler, then the
 * following methods need to be implemented:
 * <ul> 
 * <li> populate, which suppose to add all the menu items required for the menu.
 * </ul>
 */
public class UIDynamicMenuHandler 
  implements PopupMenuListener, TMConstants, MessageConstants
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - " +
  		"Property of Example Vendor\n5724-C51\n" +
  		"(C) Copyright by Example Vendor 2001, 2003." +
  		"  All rights reserved.\n\nUS Government Users Restricted" +
  		" Rights - Use, duplication, or\ndisclosure restricted " +
  		"by GSA ADP Schedule Contract with Example Vendor.\n\n";

  public static final String CLASS_NAME = UIDynamicMenuHandler.class.getName();

  /**
   * Indicates whether the menu items have been added or not into the menu popup.
   */
  protected boolean fMenuPopulated = false;

  /**
   * This method exists to add menu items into the menu popup. In order to use
   * this class, then this method should be overriden with your own code to 
   * populate the popup menu. Also the calling object should set to true the flag
   * fMenuPopulated once the menu has been populated.
   * @see fMenuPopulated
   *  
   * @param source the menu source.
   */
  protected void populate(Object source)
  {
     // The default adds nothing and leaves fMenuPopulated false. A subclass must set
     // fMenuPopulated to true after adding items, or removeAll will not clear them and they
     // accumulate on each showing.
     if (Loggers.Trace.isLogging()) {
        Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "populate");
     }

     // default implementation adds nothing

     if (Loggers.Trace.isLogging()) {
        Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "populate");
     }
  }

  /**
   * Removes all the menu items previously added once the menu has been canceled.
   * 
   * @see removeAll
   * 
   * @param e the popupMenuEvent sent by the JPopulueMenu.
   */
  public void popupMenuCanceled(final PopupMenuEvent e)
  {
     // Cancel and hide both clear the menu. When both arrive for one closing, the flag is already
     // false on the second call, so that call does nothing.
     removeAll(e.getSource());
  }

  /**
   * Removes all menu items previously added to the popup menu once it is about
   * to be hidden.
   * 
   * @see removeAll
   * 
   * @param e the popupMenuEvent sent by the JPopulueMenu.
   */
  public void popupMenuWillBecomeInvisible(final PopupMenuEvent e)
  {
      removeAll(e.getSource());
  }

  /**
   * Gets all the menu items previously added to the popup menu once it is about
   * to be shown.
   * 
   * @see populate
   * 
   * @param e the popupMenuEvent sent by the JPopulueMenu.
   */
  public void popupMenuWillBecomeVisible(final PopupMenuEvent e)
  {
     // Items are rebuilt every time the popup is about to show, paired with the clearing on hide,
     // so the menu always reflects the state at the moment of showing.
     populate(e.getSource());
  }

  /**
   * Clean up the menu.
   * 
   * @param source the parent component containing the popup-menu where all the 
   * added menu items will be removed from.
   */
  protected void removeAll(final Object source)
  {
     if (Loggers.Trace.isLogging()) {
         Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "removeAll");
     }

     // Clearing happens only after populate has reported items. It removes every child of the
     // source container, not only the added ones. For a source that is not a Container the flag is
     // still reset.
     if (fMenuPopulated) {
        // popupmenu ui component
        if (source instanceof Container) {
           ((Container)source).removeAll();
        }
        fMenuPopulated = false;
     }

     if (Loggers.Trace.isLogging()) {
         Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "removeAll");
     }
  }
}
