package com.syrerio.tbsm.ui.view;

import com.syrerio.tbsm.common.TMAlertState;
import com.syrerio.tbsm.common.TMAutomationState;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.util.UITiledIcon;

import java.awt.Color;

import javax.swing.Icon;

/**
 *  Wraps a TMResource with UI specific properties
 */
public class UIResource implements TMConstants
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.  All rights reserved.\n\n";
  
  private TMResource fResource;
  private UIViewContainer fView;
  
  public UIResource(UIViewContainer view, TMResource resource)
  {
    fView = view;
    fResource = resource;
  }

  public Icon getIcon()
  {
    // A new icon is built on each call from the current state, ownership note, automation
    // ownership and deleted flag.
    return new UITiledIcon(
        UIImageLoader.getCIDImageIcon(getIconName()),
        getTMResource().getAttributes().getState(),
        getTMResource().getAttributes().hasOwnershipNote(),
        TMAutomationState.isAllEventsOwned(getTMResource(), false),
        getTMResource().getAttributes().isReferentDeleted());
  }

  public String getIconName()
  {
    // The size comes from the view properties of the owning container. getName reads its style
    // from the same place.
    int iconSize = getViewContainer().getViewContent().getViewProperties().getIconSize();
    return getIconName(iconSize);
  }

  public String getIconName(int iconSize)
  {
    // Add an appropriate suffix (which indicates the size) onto the icon name
    return  UIImageLoader.getIconNameWithSizeIndicator(
                  getTMResource().getIconName(),
                  iconSize);
  }

  /**
   * Returns the name to use in a context where only a single resource is being displayed, as in the banner.
   * @return the name to use in a context where only a single resource is being displayed, as in the banner.
   */
  public String getShortName()
  {
    String name;
    if (TMServices.isDebugDisplay())
    {
      name = getTMResource().getDisplayNameDebug();
    } else {
       name = getTMResource().getDisplayNameShort();
       // When the linked CID equals "LOBC", the short name is replaced by text bundle entry s1474.
       // Debug display skips this.
       if(getTMResource().getLinkedCid().equals("LOBC"))
       {
         name = TMServices.getServices().getTextBundle().getText("s1474");
       }
    }

    return name;
  }
  
  /**
   * Returns the name to use in a tabular context.  Use the type name preference to determine
   * whether to show the full name, or to show a label string which denotes the element as
   * a reference.
   * 
   * @return  Returns the name to use in a tabular context.
   */
  public String getName()
  {
    return getName(getViewContainer().getViewContent().getViewProperties().getTypeNamePrefixStyle());
  }
  
  /**
   * Returns the name to use in a tabular context.  Use the type name preference to determine
   * whether to show the full name, or to show a label string which denotes the element as
   * a reference.
   * 
   * @return  Returns the name to use in a tabular context.
   */
  public String getName(int typeNameStyle)
  {
	String name = null;
    
    // 0 = long, 1 = medium, 3 = no prefix, anything else = short
    switch (typeNameStyle)
    {
      case 0:
        name = getTMResource().getDisplayNameLong();
        break;
      case 1:
        name = getTMResource().getDisplayNameMedium();
        break;
      // Style 3 yields an empty name and is never marked as deleted.
      case 3:
    	name = "";
    	break;
      default:
        name = getShortName();
    }
    
    // For a deleted referent, the chosen name is passed into text bundle entry s3149 for every
    // style except 3.
    if(typeNameStyle != 3 &&
       getTMResource().getAttributes().isReferentDeleted())
    {
      name = TMServices.getServices().getTextBundle().getText("s3149", name);
    }

    return name;
  }
  
  public TMResource getTMResource()
  {
    return fResource;
  }
  
  public UIViewContainer getViewContainer()
  {
    return fView;
  }

  public Color getStatusColor()
  {
    return TMAlertState.getStateColor(getTMResource().getState());
  }

  public String getStatusIconName()
  {
    return TMAlertState.getStateIconName(getTMResource().getState(),
        2);
  }
  

  public void setTMResource(TMResource v)
  {
    // Later calls to getIcon, getName and the status getters use the new resource.
    fResource = v;
  }

  //---------------------------------------------------------------------------
  public String toString()
  {
    return "UIResource: " + fResource;
  }

  /**
   * @return true if an overlay shoud be drawn for the icon
   */
  public boolean isOverlayRequired()
  {
    int state = getTMResource().getAttributes().getState();
    boolean ownershipNoteExist = getTMResource().getAttributes().hasOwnershipNote();
    boolean isDeletedRes = getTMResource().getAttributes().isReferentDeleted();
    
    /*
     * Return true so long as any one of the following are true
     * Is resource in an alert state (state other than 0 or 1)
     * Is resource acknowledged
     * Is resource a deleted resource
     */
    if ( (state != 0 && state != 1) ||
         ownershipNoteExist  || isDeletedRes)
    {
      return true;
    }
    else
    {
      return false;
    }
  }
}
