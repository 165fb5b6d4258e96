/*
 * An embedded view that lists the exceptions for one resource, bound to the "VMGetExceptions"
 * source through the parent constructor and titled from the text bundle. initData records the
 * resource being shown, and the popup menu uses it as the view resource when it checks and starts
 * take-ownership of the selected row. Opening a row, through doOpen or the popup's Properties
 * item, passes that row and every resource in the surrounding details view to the shared
 * properties handler. showPopupMenu builds a fresh menu on each call and shows it at the click
 * point, mapped into the view pane's component.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.event.UIEventMenuHelper;
import com.syrerio.tbsm.ui.external.IUIActionInfo;
import com.syrerio.tbsm.ui.external.PsMenuItemInfo;
import com.syrerio.tbsm.ui.menu.UIActions;
import com.syrerio.tbsm.ui.util.PsCursorUtils;
import com.syrerio.tbsm.ui.view.UIDetailsView;
import com.syrerio.tbsm.ui.view.UIEmbeddedView;
import com.syrerio.tbsm.ui.view.UIViewPane;

import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * Property sheet exception list panel.
 */
public class UITableExceptions extends UIEmbeddedView
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n" +
                                          "5724-C51\n" +
                                          "(C) Copyright by Sample Vendor 2001, 2003.  All rights reserved.\n\n" +
                                          "US Government Users Restricted Rights - Use, duplication, or\n" +
                                          "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
  private static final String CLASS_NAME = UITableExceptions.class.getName();

  /**
   * Set by initData and null before it, so an ownership check made before data is loaded receives
   * a null view resource.
   */
  private transient TMResource resource_ = null;
  /**
   * constructor - defines a panel to display property sheet exception list
   * information
   */
  public UITableExceptions()
  {
    // Invoke parent class constructor
    super("VMGetExceptions");
    //set my label
    this.getLabel().setText(TMServices.getTextBundle().getText("s1111"));

  }

  /**
   * open specified source entity
   * 
   * @param sc source entity
   */
  public void doOpen(TMResource sc)
  {
    if (Loggers.Trace.isLogging())
      Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "doOpen", "res=" + sc);

    // doOpen adds only trace logging around the properties call.
    this.doOpenProperties(sc);

    if (Loggers.Trace.isLogging())
      Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "doOpen");
  }

  /**
   * open properties dialog for specified source entity
   * 
   * @param sc source entity
   * 
   */

  public void doOpenProperties(TMResource sc)
  {
    // Stays null when the pane is not a details view or reports no resources, so the helper then
    // gets only sc.
    Object[] resources = null;
    UIViewPane vp = getViewContainer().getViewPane();
    if (vp != null && vp instanceof UIDetailsView)
    {
      UIDetailsView pv = null;

      // The whole resource list of the details view is passed with sc, not just the one row.
      Collection c = ((UIDetailsView) vp).getAllResources();
      if (c != null)
        resources = c.toArray();
    }
    UIEventMenuHelper.doOpenProperties(sc, resources);
  }

  public void initData(TMResource resource)
  {
    // Kept so the popup menu's take-ownership check and action can name the view's own resource.
    resource_ = resource;
    super.initData(resource);
  }

  public void initiateTakeOwnership(TMResource view_resource,
      TMResource selectedResource)
  {
    UIEventMenuHelper.initiateTakeOwnership(view_resource, selectedResource);
  }

  protected boolean saveData()
  {
    return super.saveData();
  }

  public JPopupMenu getPopupMenu(List selections)
  {
    //only one selection....only one popup menu...
    TMResource resource=null;
    
    // With no selection or with more than one, resource stays null, and both menu actions receive
    // null as the row.
    if(selections!=null && selections.size()==1)
    {
        resource=(TMResource)selections.get(0);
    }
    // Final copy so the anonymous listeners below can capture it.
    final TMResource event = resource;
    // Create a new JPopupMenu
    JPopupMenu popup = new JPopupMenu();
    // Get action to perform a Take Ownership operation
    IUIActionInfo actionInfo = (new UIActions()).getAction("s099");
    if (actionInfo != null)
    {
      // Check for enablement
      boolean enabled = UIEventMenuHelper.ownershipEnabled(resource_, event,
          "_AlertStateID",
          "_PriorityID");
      actionInfo.setEnabled(enabled);

      PsMenuItemInfo menuItemInfo = new PsMenuItemInfo(actionInfo);
      // Add Take Ownership menu item to popup menu
      popup.add(menuItemInfo.makeJMenuItem());

      // The listener is attached only when enabled, so a disabled item can never start
      // take-ownership.
      if (enabled)
      {
        menuItemInfo.addActionListener(new java.awt.event.ActionListener()
        {
          public void actionPerformed(java.awt.event.ActionEvent e)
          {
            //call the usual takeownership
            initiateTakeOwnership(resource_, event);
          }
        });
      }
    }

    // The Properties item is added whatever the selection and has no enablement check; with no
    // single row it opens properties for null.
    actionInfo = (new UIActions()).getAction("s150");
    if (actionInfo != null)
    {
      PsMenuItemInfo menuItemInfo = new PsMenuItemInfo(actionInfo);
      // Add Properties menu item to popup menu
      popup.add(menuItemInfo.makeJMenuItem());
      menuItemInfo.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
          doOpenProperties(event);
        }
      });
    }
    return popup;
  }

  public void showPopupMenu(List selections, MouseEvent event)
  {
    PsCursorUtils.startWaitIndicator();
    JPopupMenu popupMenu = getPopupMenu(selections);
    // The click is mapped from the component that received it into the view component's
    // coordinates; a click at (10, 5) in a child placed at (100, 40) inside the view component
    // shows the menu at (110, 45).
    MouseEvent 
    newEvent = SwingUtilities.convertMouseEvent(event.getComponent(), event,
          this.getViewContainer().getViewPane().getViewComponent());
    popupMenu.setBounds(1, 1, 20, 20);
    popupMenu.show(getViewContainer().getViewPane().getViewComponent(),
        newEvent.getX(), newEvent.getY());
    
    PsCursorUtils.stopWaitIndicator();
    
  }

}
