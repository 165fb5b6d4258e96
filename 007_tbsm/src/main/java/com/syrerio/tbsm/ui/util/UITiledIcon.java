package com.syrerio.tbsm.ui.util;

import com.syrerio.tbsm.common.TMAlertState;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMFeature;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.ImageIcon;

/**
 * The UITiledIcon is used for painting. It takes an original icon and tiles it with an icon representing if the object is in alarm
 * 
 */
public class UITiledIcon extends ImageIcon implements TMConstants
{
   private static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Acme\n5724-C51\n(C) Copyright by Acme Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";

   private ImageIcon mainIcon_ = null;
   private ImageIcon stateIcon_ = null;
   private ImageIcon ownershipIcon_ = null;
   private ImageIcon deletedResourceIcon_ = null;

   public UITiledIcon()
   {
   }

   /**
    * Creates a new icon with the specified icon tiled with the appropriate overlay icons. The other parameters control what is displayed
    * @param mainIcon the icon to be tiled
    * @param stateType - one of the valid state types defined in TMAlertState
    * @param showOwnership determines if the icon representing if the object is in your scope is to be used
    * @param fullyOwned determines if the icon representing if the object is fully in your scope is to be used (used ONLY if the ownership filter is enabled)
    * @param deleted determines if the overlay icon indicating the resource is deleted is to be added to the main icon
    */
   public UITiledIcon(ImageIcon mainIcon, int stateType, boolean showOwnership, boolean fullyOwned, boolean deleted)
   {
      mainIcon_ = mainIcon;
      
      // State types 0 and 1 get no state overlay.
      if(stateType!=0 && stateType != 1)
      {
        int sizeIndex = 0;

        //since state icons only come in 3 sizes, we need to provide the correct size
        int widthPixels = mainIcon_.getIconWidth();
        
        // State icons come in three sizes. Widths 16 and 24 map to index 0, 32 to index 1, and
        // anything wider, such as 48, to index 2. The main icon must not be null here or in the
        // deleted branch.
        if (widthPixels <= 16)
           sizeIndex = 0;
        else if (widthPixels <= 24)
           sizeIndex = 0;
        else if (widthPixels <= 32)
           sizeIndex = 1;
        else
           sizeIndex = 2;
        stateIcon_ = UIImageLoader.getImageIcon(TMAlertState.getStateIconName(stateType, sizeIndex));
      }
      //When the ownership filter is enabled, the fully owned indicator takes precedence over the ownership indicator.
      if (TMFeature.isEventOwnershipFilterInHyperViewEnabled())
      {
        // With the filter on, fully owned wins over showOwnership. With it off, fullyOwned is
        // ignored.
        if (fullyOwned)
          ownershipIcon_ = UIImageLoader.getImageIcon(UIImageLoader.getIconNameWithSizeIndicator("ind_fullyowned", 0));
        else if (showOwnership)
          ownershipIcon_ = UIImageLoader.getImageIcon(UIImageLoader.getIconNameWithSizeIndicator("ind_ownership", 0));
      }
      else if (showOwnership)
      {
        ownershipIcon_ = UIImageLoader.getImageIcon(UIImageLoader.getIconNameWithSizeIndicator("ind_ownership", 0));
      }

      if(deleted)
      {
         //based on the size of the mainIcon use the correct size
         int height = mainIcon_.getIconHeight();
         String deletedIconName = null;
         // Takes the first size whose pixel value is at least the main icon's height. Taller icons
         // fall through to the last entry, so a name is always chosen when the size table is not
         // empty.
         for (int i=0; i<UIImageLoader.ICON_SIZE_PIXELS.length && deletedIconName==null; i++)
         {
            if (height <= UIImageLoader.ICON_SIZE_PIXELS[i] || i==(UIImageLoader.ICON_SIZE_PIXELS.length-1))
               deletedIconName = new StringBuffer().append("deletedLOBObject").append(UIImageLoader.ICON_SIZE_INDICATORS[i]).append(".gif").toString();
         }
         deletedResourceIcon_ = UIImageLoader.getImageIcon(deletedIconName);
      }
   }
   
   public int getIconHeight()
   {
      return mainIcon_.getIconHeight();
   }
   
   /**
    * The ownership overlay starts 2 pixels before the main icon's right edge, so its width, less
    * those 2 pixels, extends past the main icon. For example, 32 + 16 gives 48.
    */
   public int getIconWidth()
   {
      int width = mainIcon_.getIconWidth();
      if(ownershipIcon_ != null)
      {
         width += ownershipIcon_.getIconWidth();
      }
      return width;
   }
   
   private String getStateIconName(int stateType)
   {
      return TMAlertState.getTiledStateIconName(stateType);
   }
   
   /**
    * Paints the icon to the graphics component at the origin of the graphics object
    * @param c The component to paint on
    * @param g The graphics object to use
    * @param x Ignored
    * @param y Ignored
    */
   public void paintIcon(Component c, Graphics g, int x, int y)
   {
      // x and y are ignored; drawing is always at the graphics origin.
      paintIconAtLocation(c, g, 0, 0);
   }
   
    /**
    * Paints the icon to the graphics component
    * @param c The component to paint on
    * @param g The graphics object to use
    * @param x The x coord of the top left corner to draw the icon at
    * @param y The y coord of the top left corner to draw the icon at
    */
   public void paintIconAtLocation(Component c, Graphics g, int x, int y)
   {
      // With no main icon, such as after the no-argument constructor, nothing is drawn, not even
      // overlays.
      if(mainIcon_ != null)
      {
         g.drawImage(mainIcon_.getImage(), x, y, null);
         paintOverlays(c, g, x, y);
      }
   }
   
   public void paintOverlays(Component c, Graphics g, int x, int y)
   {
      if(stateIcon_ != null)
      {
         // Bottom-right corner inside the main icon. For example, a 32-pixel main icon and a
         // 16-pixel state icon put the overlay at x + 16, y + 16.
         g.drawImage(stateIcon_.getImage(), 
            x + mainIcon_.getIconWidth() - stateIcon_.getIconWidth(),
            y + mainIcon_.getIconHeight() - stateIcon_.getIconHeight(), null);
      }
      if(ownershipIcon_ != null)
      {
         // Starts at x + width - 2 and is bottom-aligned. With a 32-pixel main icon it starts at x
         // + 30.
         g.drawImage(ownershipIcon_.getImage(), 
            x + mainIcon_.getIconWidth() - 2, 
            y + mainIcon_.getIconHeight() - ownershipIcon_.getIconHeight(), null);
      }
      //use the mainImage Width and paint from top right
      if(deletedResourceIcon_ != null)
      {
         g.drawImage(deletedResourceIcon_.getImage(), 
            x + mainIcon_.getIconWidth() - deletedResourceIcon_.getIconWidth(), 
            y, null);
      }

   }
}
