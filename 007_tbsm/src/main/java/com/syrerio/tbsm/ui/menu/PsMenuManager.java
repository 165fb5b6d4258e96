/*
 * Keeps a Swing menu bar in step with several menu contributions: a lazily built default one, the
 * frame's, the window menu, the help menu and the one for the currently active UI context. The
 * default, active-context and frame contributions are merged into one contribution, and the bar is
 * rebuilt from that merged set, followed by the window and then the help contributions. Context
 * activation events swap the active contribution and rebuild the bar. Property change events from
 * the contributions either cause a full merge and rebuild or patch one existing menu item in
 * place. Merging and building run on the Swing event dispatch thread.
 */
package com.syrerio.tbsm.ui.menu;

import com.ibm.logging.ILogger;
import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsMenuInfo;
import com.syrerio.tbsm.ui.external.PsMenuItemInfo;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;
import com.syrerio.tbsm.ui.wam.PsWorkAreaManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

public class PsMenuManager
  implements IPsFrameServices.IUIContextListener, PropertyChangeListener, TMConstants
{
  // ---------------- Instance Variables -------------------------
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of ExampleVendor\n5724-C51\n" +
    "(C) Copyright by ExampleVendor 2001, 2003.  All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with ExampleVendor.\n\n";
  private static final String CLASS_NAME = PsMenuManager.class.getName();
  /**
   * Built on first use by getDefaultMenuContribution and reused for every merge after that.
   */
  private PsMenuContribution defaultMenuContribution_ = null;
  /**
   * Created on the first merge and then refilled in place, so this manager stays registered on the
   * same object across rebuilds.
   */
  private PsMenuContribution mergedMC_ = null; 
  private PsMenuContribution helpMC_ = null; 
  private PsMenuContribution frameMC_ = null; 
  private PsMenuContribution windowMC_ = null; 
  /**
   * The contribution of the currently active UI context, or null when none is active. It is the
   * only source contribution that is reassigned after construction.
   */
  private PsMenuContribution fuMC_ = null; 
  private JMenuBar menubar_ = null;
  private IPsFrameServices frameManager_ = null;
  //----------------------------------------------------------------------------------
  //                        Trace - Debug
  //----------------------------------------------------------------------------------
  private static final ILogger TRACELOG = Loggers.Trace;
  /**
   * The trace level that selects the per-build trace line and the full, rather than short, dump of
   * the merged contribution.
   */
  public static final long MENU_DEBUG = 525312L;
    
  // ---------------- Constructors -------------------------
  public PsMenuManager(JMenuBar menubar, IPsFrameServices frameManager, PsWorkAreaManager windManager)
  {
    if (TMIsLoggable.isLoggable(TRACELOG, 128L))
      TRACELOG.entry(128L, CLASS_NAME, "PsMenuManager", menubar, frameManager);
  
    TMAssert.notNull(menubar, "Menubar is null");
    menubar_ = menubar;

    TMAssert.notNull(frameManager, "FrameManager is null");
    // Registering as a context listener lets the frame report when UI contexts are activated and
    // deactivated, which swaps fuMC_ below.
    frameManager.addUIContextListener(this);
    frameManager_ = frameManager;

    // get the help menu contribution
    helpMC_ = frameManager_.getHelpMenuContribution();
    // Each fixed contribution is optional. A contribution that is present gets this manager as its
    // listener and is activated, so its property changes reach propertyChange.
    if (helpMC_ != null)
    {
      helpMC_.addMenubarListener(this);
      helpMC_.setActivated(true);
    }

    // get the window menu contribution
    windowMC_ = windManager.getWindowMenuContribution();
    if (windowMC_ != null)
    {
      windowMC_.addMenubarListener(this);
      windowMC_.setActivated(true);
    }

    // get the frame menu contribution
    frameMC_ = frameManager_.getMenuContribution();
    if (frameMC_ != null)
    {
      frameMC_.addMenubarListener(this);
      frameMC_.setActivated(true);
    }

    // merge the default and frame menus
    mergeMenuContributions();
    // buildMenuBar reads mergedMC_, so it must run after the merge. Off the event dispatch thread
    // both calls are queued, and they keep this order.
    buildMenuBar();
    
    if (TMIsLoggable.isLoggable(TRACELOG, 256L))
      TRACELOG.exit(256L, CLASS_NAME, "PsMenuManager");
  }

  /**
   * Creates a manager that shows only the default menus.
   * 
   * @param menubar
   */
  public PsMenuManager(JMenuBar menubar)
  { 
    TMAssert.notNull(menubar, "Menubar is null");
    menubar_ = menubar;

    // At construction only the default contribution is merged, because the frame, window, help and
    // context fields are still null.
    mergeMenuContributions();
    buildMenuBar();    
  }
  // ---------------- IPsUIContextListener Methods -------------------------
  /**
   * @see com.syrerio.tbsm.ui.wam.IPsFrameServices.IUIContextListener#contextAdded(IPsUIContext)
   * @param context
   */
  public void contextAdded(IPsUIContext context)
  {
  }

  /**
   * @see com.syrerio.tbsm.ui.wam.IPsFrameServices.IUIContextListener#contextActivated(IPsUIContext)
   * @param context
   */
  public void contextActivated(IPsUIContext context)
  {
    if (TMIsLoggable.isLoggable(TRACELOG, 128L))
      TRACELOG.entry(128L, CLASS_NAME, "contextActivated", context);

    TMAssert.notNull(context, "Display context is null");
    // This IPsUIContext form only unwraps the context's contribution. The contribution form below
    // does the work, and it can also be called directly.
    contextActivated(context.getMenuContribution());

    if (TMIsLoggable.isLoggable(TRACELOG, 256L))
      TRACELOG.exit(256L, CLASS_NAME, "contextActivated");

  }

  /**
   * @see com.syrerio.tbsm.ui.wam.IPsFrameServices.IUIContextListener#contextDeactivated(IPsUIContext)
   * @param context
   */
  public void contextDeactivated(IPsUIContext context)
  {
    if ( TMIsLoggable.isLoggable(TRACELOG, 128L))
      TRACELOG.entry(128L, CLASS_NAME, "contextDeactivated", context);

    TMAssert.notNull(context, "Display context is null");
    contextDeactivated(context.getMenuContribution());

    if (TMIsLoggable.isLoggable(TRACELOG, 256L))
      TRACELOG.exit(256L, CLASS_NAME, "contextDeactivated");
  }

  /**
   * @see com.syrerio.tbsm.ui.wam.IPsFrameServices.IUIContextListener#contextRemoved(IPsUIContext)
   * @param context
   */
  public void contextRemoved(IPsUIContext context)
  {
  }

  // ---------------- PsMenuManager Methods -------------------------

  public void contextActivated(PsMenuContribution menuCon)
  {
    // Contributions are compared by identity, so reactivating the current one does nothing and
    // skips the merge and rebuild.
    if (menuCon != fuMC_)
    {
      // first, reset the previous context
      if (fuMC_ != null)
      {
        // The outgoing contribution stops notifying this manager and is deactivated before the new
        // one takes its place.
        fuMC_.removeMenubarListener(this);
        fuMC_.setActivated(false);              
        if (TMIsLoggable.isLoggable(TRACELOG, 263168L))
          TRACELOG.text(263168L, CLASS_NAME, "contextDeactivated", "removed fuMC_: " + fuMC_.toStringShort());
      }

      // A null menuCon is allowed and leaves no active context, so the next merge holds only the
      // default and frame contributions.
      fuMC_ = menuCon;
      if (fuMC_ != null)
      {
        fuMC_.addMenubarListener(this);
        fuMC_.setActivated(true);              
        if (TMIsLoggable.isLoggable(TRACELOG, 263168L))
          TRACELOG.text(263168L, CLASS_NAME, "contextActivated", "activated fuMC_: " + fuMC_.toStringShort());
      }

      // now merge the MCs
      mergeMenuContributions();
      buildMenuBar();
    }    
  }
  
  public void contextDeactivated(PsMenuContribution menuCon)
  {
    // Deactivating a contribution that is not the current one is ignored. This covers a late
    // deactivation that arrives after another context has already been activated.
    if (menuCon == fuMC_)
    {
      if (fuMC_ != null)
      {
        fuMC_.removeMenubarListener(this);
        fuMC_.setActivated(false);              
        if (TMIsLoggable.isLoggable(TRACELOG, 263168L))
          TRACELOG.text(263168L, CLASS_NAME, "contextDeactivated", "deactivated fuMC_: " + fuMC_.toStringShort());
        // fuMC_ is cleared before merging so that its menus are left out of the rebuilt bar.
        fuMC_ = null;

        mergeMenuContributions();
        buildMenuBar();
      }    
    }
  }

  private void mergeMenuContributions()
  {
    // The merge runs on the event dispatch thread, ahead of the build scheduled after it.
    if (!SwingUtilities.isEventDispatchThread())
    {
      // Until the queued run executes, mergedMC_ keeps its earlier contents, or stays null on the
      // very first call.
      SwingUtilities.invokeLater(new Runnable()
      {
        public final void run()
        {
          mergeMenuContributions();
        }
      });
      return;
    }
    if (TMIsLoggable.isLoggable(TRACELOG, 128L))
      TRACELOG.entry(128L, CLASS_NAME, "mergeMenuContributions");

    // If the merged menu contribution has already been created, deactivate it before
    // its items are reloaded.
    if (mergedMC_ == null)
    {
      // Because the same merged object is reused on later calls, the listener is registered only
      // once, here.
      mergedMC_ = new PsMenuContribution();
      mergedMC_.addMenubarListener(this);
    }
    else
    {
      mergedMC_.setActivated(false);
    }

    // start with the default menu contribution
    mergedMC_.set(getDefaultMenuContribution());

    // next, add the active context MC, if any
    mergedMC_.add(fuMC_);
    
    // finally, the frame MC, if any
    mergedMC_.add(frameMC_);

    // At this point the default, active-context and frame contents have been put in, in that
    // order. buildMenuBar later adds menus in the merged contribution's index order.
    mergedMC_.setActivated(true);
    
    if (TMIsLoggable.isLoggable(TRACELOG, 263168L))
    {
      StringBuffer sb = new StringBuffer();
      sb.append("fuMC_:");
      sb.append(fuMC_!=null ? fuMC_.toStringShort():"null");
      sb.append("\n  frameMC_:");
      sb.append(frameMC_!=null ? frameMC_.toStringShort():"null");
      sb.append("\n  windowMC_:");
      sb.append(windowMC_!=null ? windowMC_.toStringShort():"null");
      sb.append("\n  helpMC_:");
      sb.append(helpMC_!=null ? helpMC_.toStringShort():"null");
      sb.append("\n  mergedMC_:");
      // The full merged contribution is written only at the MENU_DEBUG level; otherwise its short
      // form keeps this trace line small.
      if (TMIsLoggable.isLoggable(TRACELOG, MENU_DEBUG))
        sb.append(mergedMC_);
      else
        sb.append(mergedMC_.toStringShort());
      
      TRACELOG.text(263168L, CLASS_NAME, "mergeMenuContributions",
        sb.toString());
    }
    
    if (TMIsLoggable.isLoggable(TRACELOG, 256L))
      TRACELOG.exit(256L, CLASS_NAME, "mergeMenuContributions");
  }
  private void buildMenuBar()
  {
    if (TMIsLoggable.isLoggable(TRACELOG, 128L))
      TRACELOG.entry(128L, CLASS_NAME, "buildMenuBar");

    // Components may only be changed on the event dispatch thread. Any other caller queues this
    // method there and returns, so that call's entry and exit are traced twice.
    if (SwingUtilities.isEventDispatchThread())
    {
      if (TMIsLoggable.isLoggable(TRACELOG, MENU_DEBUG))
      {
        TRACELOG.text(MENU_DEBUG, CLASS_NAME, "buildMenuBar", "buildMenuBar");
      }

      JMenuBar menuBar = getMenuBar();
      // The bar is cleared and refilled completely on every build, so menus from a contribution
      // that has been dropped disappear.
      menuBar.removeAll();
      // add the merged menu contribution
      for (int index = 0; index < mergedMC_.size(); ++index)
      {
        PsMenuInfo menuInfo = mergedMC_.getAt(index);
        String pluginName = null;
        // Null entries are skipped, and pluginName is always null here. A null menu from makeJMenu
        // passes through justifyMenu unchanged and is not added.
        if (menuInfo != null)
        {
          // create the JMenu and align its items
          JMenu menuItem = (JMenu) PsMenuManager.justifyMenu(menuInfo.makeJMenu(pluginName));
          
          // add it if it's valid
          if (menuItem != null)
          {
            menuBar.add(menuItem);
          }
        }
      }
      // add the window menu contribution, if any
      if (windowMC_ != null)
      {
        // Window menus are added after the merged ones and help menus come last, so the help
        // contribution always ends the bar.
        for (int index = 0; index < windowMC_.size(); ++index)
        {
          PsMenuInfo menuInfo = windowMC_.getAt(index);
          String pluginName = null;
          if (menuInfo != null)
          {
            // create the JMenu and align its items
            JMenu menuItem = (JMenu) PsMenuManager.justifyMenu(menuInfo.makeJMenu(pluginName));
            
            // add it if it's valid
            if (menuItem != null)
            {
              menuBar.add(menuItem);
            }
          }
        }
      }
      // add the help menu contribution, if any
      if (helpMC_ != null)
      {
        for (int index = 0; index < helpMC_.size(); ++index)
        {
          PsMenuInfo menuInfo = helpMC_.getAt(index);
          String pluginName = null;
          if (menuInfo != null)
          {
            // create the JMenu and align its items
            JMenu menuItem = (JMenu) PsMenuManager.justifyMenu(menuInfo.makeJMenu(pluginName));
            
            // add it if it's valid
            if (menuItem != null)
            {
              menuBar.add(menuItem);
            }
          }
        }
      }
      showMenuBar();
    }
    else
    {
      // build on the event dispatch thread
      SwingUtilities.invokeLater(new Runnable()
      {
        public final void run()
        {
          buildMenuBar();
        }
      });
    }
    if (TMIsLoggable.isLoggable(TRACELOG, 256L))
      TRACELOG.exit(256L, CLASS_NAME, "buildMenuBar");
  }
  private void showMenuBar()
  {
    // revalidate is needed because menus were removed and added after the bar was laid out;
    // repaint then redraws it.
    getMenuBar().revalidate();
    getMenuBar().repaint();
  }
  /**
   * Make sure the menu icons are align with the text in this menu, if any
   */
  public static MenuElement justifyMenu(MenuElement element)
  {
    // A JMenu keeps its items in its popup menu, so the sub-elements are read from there. Any
    // other element is scanned directly.
    MenuElement menuElement = element;
    if (element instanceof JMenu)
    {
      menuElement =  ((JMenu) element).getPopupMenu();
    }
    if (menuElement != null)
    {
      // pad the menu
      // first, determine the width of the icons
      MenuElement[] elements = menuElement.getSubElements();
      // When no item has an icon, the maximum stays 0 and no border is changed.
      int maxNonMenuIcon = 0;
      for (int i = 0; i < elements.length; i++)
      {
        JMenuItem mItem = (elements[i] instanceof JMenuItem) ? (JMenuItem) elements[i] : null;
        if (mItem != null && mItem.getIcon() != null && mItem.getIcon().getIconWidth() > maxNonMenuIcon)
          maxNonMenuIcon = mItem.getIcon().getIconWidth();
        
        // if the MenuItem is also a menu, then we need to process the submenu as well!
        if (mItem != element)
        {
          // Each nested menu is justified on its own, against the widest icon among its own items.
          // The identity check above keeps the element from recursing into itself.
          if (mItem instanceof JMenu)
            justifyMenu(mItem);
        }
      }
      // now add the appropriate border to all menu items (so icons are right justified)
      if (maxNonMenuIcon > 0)
      {
        // Each item narrower than the widest icon gets left padding equal to the difference plus
        // four pixels, wrapped around its current border. For example, with a widest icon of 16,
        // an item without an icon gets 20, one with a 12-wide icon gets 8, and one with a 16-wide
        // icon keeps its border. Because the current border is wrapped, justifying the same menu
        // again adds the padding a second time.
        for (int i = 0; i < elements.length; i++)
        {
          JMenuItem mItem = (elements[i] instanceof JMenuItem) ? (JMenuItem) elements[i] : null;
          int wid = 0;
          if (mItem != null)
          {
            if (mItem.getIcon() != null)
              wid = mItem.getIcon().getIconWidth();
            if (wid < maxNonMenuIcon)
              mItem.setBorder(BorderFactory.createCompoundBorder(
                  BorderFactory.createEmptyBorder(0, 
                    maxNonMenuIcon - wid + 4, 0, 0), mItem.getBorder()));
          }
        }
        return element;
      }
    }
    // The element passed in is returned in every case, including null, so the call can be used
    // inline as buildMenuBar does.
    return element;
  }
  public void propertyChange(PropertyChangeEvent propertyChangeEvent)
  {
    if (TMIsLoggable.isLoggable(TRACELOG, 128L))
      TRACELOG.entry(128L, CLASS_NAME, "propertyChange", propertyChangeEvent.getSource());

    // These two property names mean a whole contribution changed, so the event source must be a
    // PsMenuContribution. Every other name is treated as a change to a single item.
    if (!"Menu or toolbar item changed".equals(propertyChangeEvent.getPropertyName()) &&
        !"Name".equals(propertyChangeEvent.getPropertyName()))
      updateMenuBar(propertyChangeEvent);
    else
      rebuildMenus((PsMenuContribution) propertyChangeEvent.getSource());

    if (TMIsLoggable.isLoggable(TRACELOG, 256L))
      TRACELOG.exit(256L, CLASS_NAME, "propertyChange");
  }
  private void rebuildMenus(PsMenuContribution menuContrib)
  {
    if (TMIsLoggable.isLoggable(TRACELOG, MENU_DEBUG))
    {
      TRACELOG.text(MENU_DEBUG, CLASS_NAME, "rebuildMenus", "menuContrib: " + menuContrib);
    }
    
    if ( menuContrib != null )
    {
      // fuMC_ and frameMC_ are part of mergedMC_, so a change in them needs a new merge. windowMC_
      // and helpMC_ are read directly by buildMenuBar, so a build is enough for them. Any other
      // source, including mergedMC_ itself, is ignored.
      if (menuContrib == fuMC_ || menuContrib == frameMC_)
      {
        // a property has changed in one of the merged MCs
        mergeMenuContributions();
        buildMenuBar();
      }
      else if (menuContrib == windowMC_ || menuContrib == helpMC_)
      {
        // rebuild the entire menubar
        buildMenuBar();
      }
    }
  }
  private void updateMenuBar(final PropertyChangeEvent propertyChangeEvent)
  {
    String propName = propertyChangeEvent.getPropertyName();
    PsMenuItemInfo sourceItem = null;  // the new value may not be a menu item
    // Only an event whose new value is a PsMenuItemInfo can be applied. Any other event is traced
    // and otherwise left alone.
    if (propertyChangeEvent.getNewValue() instanceof PsMenuItemInfo)
    {
      sourceItem = (PsMenuItemInfo) propertyChangeEvent.getNewValue();
    }
    else
    {
      if (TMIsLoggable.isLoggable(TRACELOG, 2L))
        TRACELOG.text(2L, CLASS_NAME, "updateMenuBar", "Unexpected change event " + propertyChangeEvent);
    }
    if (sourceItem != null)
    {
      // The Swing item is found by its text, under the menu whose text matches the item's parent
      // name, so items are matched by label rather than by object.
      JMenuItem menuItem = locateMenuItem(sourceItem.getText(), sourceItem.getParentMenuName());
      if (TMIsLoggable.isLoggable(TRACELOG, MENU_DEBUG))
      {
        TRACELOG.text(MENU_DEBUG, CLASS_NAME, "updateMenuBar", "updateMenuBar propName: " + propName + " sourceItem:" + sourceItem + " menuItem:" + ((menuItem!=null)?menuItem.getText():"null"));
      }
  
      // The event is dropped when no matching item is in the bar. Property names outside this
      // chain fall through without changing anything.
      if (menuItem != null)
      {
        if (propName.equals("enabled"))
        {
          menuItem.setEnabled(sourceItem.isEnabled());
        }
        else if (propName.equals("Name"))
        {
          String name = sourceItem.getText();
          menuItem.setText(name);
          if (menuItem.getActionCommand() == null)
          {
            menuItem.setActionCommand(name);
          }
        }
        else if (propName.equals("mnemonic"))
        {
          menuItem.setMnemonic(sourceItem.getMnemonic());
        }
        else if (propName.equals("checked"))
        {
          // A checked change has no effect on items that are not check box items.
          if (menuItem instanceof JCheckBoxMenuItem)
          {
            ((JCheckBoxMenuItem)menuItem).setState(sourceItem.isChecked());
          }
        }
        else if (propName.equals("SmallIcon"))
        {
          menuItem.setIcon(sourceItem.getIcon());
        }
      }
    }
  }
  private JMenuItem locateMenuItem(String menuItemText, String menuName)
  {
    JMenuItem menuItem = null;
    JMenu parentMenu = locateMenuInBar(menuName, getMenuBar());
    if (parentMenu != null)
    {
      int size = parentMenu.getItemCount();
      // Only the direct items of the parent menu are searched, and the first item with matching
      // text wins. getItem returns null for entries such as separators, hence the null check.
      for (int i = 0; menuItem == null && i < size; ++i)
      {
        JMenuItem currentItem = parentMenu.getItem(i);
        if ( currentItem != null && currentItem.getText().equals(menuItemText))
        {
          menuItem = currentItem;
        }
      }    
    }
    return menuItem;
  }
  private JMenu locateMenuInBar(String menuName, JMenuBar menuBar)
  {
    JMenu resultMenu = null;

    int size = menuBar.getMenuCount();
    // The search is depth first: each top-level menu and its whole submenu tree are searched
    // before the next top-level menu. When names are duplicated, the first one in that order is
    // returned.
    for (int i = 0; resultMenu == null && i < size; ++i)
    {
      JMenu currentMenu = menuBar.getMenu(i);
      if ( currentMenu != null )
      {
        if ( currentMenu.getText().equals(menuName) )
        {
          resultMenu = currentMenu;
        }
        else 
        {
          resultMenu = locateMenuInMenu(menuName, currentMenu);
        }
      }
    }
    return resultMenu;
  }
  
  private JMenu locateMenuInMenu(String menuName, JMenu currentMenu)
  {
    JMenu resultMenu = null;
    JMenuItem menuItem = null;
    
    if ( currentMenu != null )
    {
      int size = currentMenu.getItemCount();
      for (int i = 0; resultMenu == null && i < size; ++i)
      {
        menuItem = currentMenu.getItem(i);
        // Only nested JMenus are examined. Plain items, and the null that getItem returns for
        // separators, fail this instanceof test.
        if (menuItem instanceof JMenu)
        {
          if ( menuItem.getText().equals(menuName) )
          {
            resultMenu = (JMenu) menuItem;
          }
          else
          {
            resultMenu = locateMenuInMenu(menuName, (JMenu)menuItem);
          }          
        }
      }
    }
    
    return resultMenu;
  }

  // ---------------- Public Accessors -------------------------
  public JMenuBar getMenuBar()
  {
    return menubar_;
  }  
  // ---------------- Protected Methods -------------------------
  protected PsMenuContribution getDefaultMenuContribution()
  {
    // The contribution is built on the first request and cached, so later merges reuse the same
    // object instead of creating a new UIActions each time.
    if (defaultMenuContribution_ == null)
    {
      UIActions actHandler = new UIActions();
      defaultMenuContribution_ = actHandler.createMenuContribution(UIMenus.getMenuTree(UIMenus.MAIN));
    }
    return defaultMenuContribution_;
  }
}
