/*
 * Controls what the main frame's banner panel holds: a UIBanner, a notice label, or nothing,
 * always in the BorderLayout center. The constructor either adds the -nobanner label or reads the
 * "display_banner" preference and passes it to setBannerVisible. setBannerVisible empties the
 * panel, adds the banner when asked to and when one can be built, then saves the requested value.
 * getBanner builds the banner once from a role-specific HTML URL made by
 * getLocalizedBannerURLString. It tries the full locale, then the language alone, then no suffix.
 * The context listener callbacks do nothing.
 */
package com.syrerio.tbsm.ui.banner;

import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.TMUIArgs;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Manages what is shown in the "Banner Area" of the main frame.
 */
public class UIBannerAreaManager
implements
  IPsFrameServices.IUIContextListener, 
  TMConstants
{
  private final static String COPYRIGHT =
  "\n\n" 
  +"Licensed Materials - Property of Example Corp\n" 
  +"5724-C51\n" 
  +"(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n" 
  +"\n" 
  +"US Government Users Restricted Rights - Use, duplication, or\n" 
  +"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n" 
  +"\n";

  /**
   * Used as the source class name in trace records written by getBanner.
   */
  private final static String CLASS_NAME =
        UIBannerAreaManager.class.getName();

  /**
   * Set only when the constructor gets a non-null frame services object, and read only by
   * toString.
   */
  private IPsFrameServices frameServices_=null;
  private JPanel bannerArea_    = null; // the panel the banners are added to
  private JPanel bannerImagePanel_ = null;
  /**
   * A null value makes getBanner look again, so a failed lookup is retried on each call.
   */
  private UIBanner banner_      = null; // the banner shown in the banner area
  /** Display debug output. */
  private final boolean debug=false;

  public void contextActivated( IPsUIContext context )
  {
  }

  public void contextAdded( IPsUIContext context )
  {
  }

  public void contextDeactivated( IPsUIContext context )
  {
  }

  public void contextRemoved( IPsUIContext context )
  {
  }

  /**
  @param msg - str to display along with other information
  */
  private void debug( String msg )
  {
    if( debug == true )
    {
      System.out.println( "  *****Debug UIBannerAreaManager:"
                        +msg );
    }
  }
  
  /** For debug. */
  public String toString()
  {
    return "JcBannerAreaManager[bannerArea=["
          +bannerArea_
          +"], "
          +"frameServices=["
          +frameServices_
          +"] ]";

  } // end toString()

  /**
   * Manages what is shown in the "banner area" of the interface.
   * @param bannerArea=The container in which we manage what is shown.
   */
  public UIBannerAreaManager( JPanel bannerArea, IPsFrameServices fs )
  {
    bannerArea_ = bannerArea;
    // The label and the banner are both added to CENTER, so the panel must use a BorderLayout.
    bannerArea_.setLayout( new BorderLayout() );

    // With -nobanner the constructor neither reads nor saves the banner preference.
    if( TMUIArgs.noBanner.getValue() )
    {
      bannerArea_.add( new JLabel( "Banner suppressed with -nobanner" ),
                       BorderLayout.CENTER );
      bannerArea_.revalidate();
    }
    else
    {
      applyUsersPreferences();
    }

    if( fs != null )
    {
      frameServices_= fs;
      fs.addUIContextListener( this );
    }
  } // end UIBannerAreaManager

  /**
  Apply the users preference for whether the banner is visible.
  */
  private void applyUsersPreferences()
  {
    // This default is kept if reading preferences throws. Only the exact string "true" shows the
    // banner, so "TRUE" or "yes" hides it.
    String visible=""+true;
    try
    {
      visible= TMServices.getServices().getPreferences().getPreference(
                    "display_banner", TMPreferences.WS_DISPLAY_BANNER_DEFAULT );
    }
    catch( TMException tme )
    {
      TMExceptionHandler.getDefaultHandler().handleException( tme, "Error reading users preferences" );
    }
    // setBannerVisible also saves the value, so startup writes "display_banner" back to the
    // preferences.
    setBannerVisible( visible.equals( ""+true ) );
  }

  private UIBanner getBanner()
  {
    // Under a VisualAge VM no banner is built, banner_ stays null, and setBannerVisible adds
    // nothing.
    if( (UIUtil.isVisualAgeVM() == false) && (banner_==null) )
    {
      URL bannerURL = null; UIBanner result=null;
      // For example, an operator with locale en_US and no bannerAlias tries
      // .../banner/TBSMBannerOperator_en_US.html, then TBSMBannerOperator_en.html, then
      // TBSMBannerOperator.html.
      String urlString = getLocalizedBannerURLString( TMServices.getServices().getCredentials().getLocale().toString() );
      if( !UIUtil.isURLExists( urlString ) )
      {
        if (TMIsLoggable.isLoggable(Loggers.Trace,TMConstants.RAS_WARNING))
        {
          Loggers.Trace.text(TMConstants.RAS_WARNING,CLASS_NAME,"getBanner","Unable to load localized url: ["+urlString+"]");
        }
        // the entire locale wasn't found - try just the language.
        urlString = getLocalizedBannerURLString(
          TMServices.getServices().getCredentials().getLocale().getLanguage() );
        if (!UIUtil.isURLExists( urlString ))
        {
          if (TMIsLoggable.isLoggable(Loggers.Trace,TMConstants.RAS_WARNING))
          {
            Loggers.Trace.text(TMConstants.RAS_WARNING,CLASS_NAME,"getBanner","Unable to load localized url: ["+urlString+"]");
          }
          // try the default
          urlString = getLocalizedBannerURLString(null);
          if( !UIUtil.isURLExists( urlString ) )
          { // couldn't do anything with it
            if (TMIsLoggable.isLoggable(Loggers.Trace,TMConstants.RAS_WARNING))
            {
              Loggers.Trace.text(TMConstants.RAS_WARNING,CLASS_NAME,"getBanner","Unable to load default url: ["+urlString+"]");
            }
            // A null here means all three candidates were missing, so no URL is parsed and banner_
            // stays null.
            urlString = null;
          }
        }
      }        
      if( urlString != null )
      {
        try
        {
          // A string that passed the existence check but cannot be parsed also leaves result null.
          bannerURL = new URL( urlString );
        }
        catch (MalformedURLException e)
        {
          if (TMIsLoggable.isLoggable(Loggers.Trace,TMConstants.RAS_WARNING))
          {
            Loggers.Trace.text(TMConstants.RAS_WARNING,CLASS_NAME,"getBanner","Unable to load malformed url: ["+urlString+"]");
          }
        }          
      }
      if( bannerURL != null )
      {
        result = new UIBanner( bannerURL.toExternalForm() );
      }
      else
      {
          debug( "Invalid banner defined for the primary role" );
      }
      banner_ = result;
    }
    return banner_;
  }

  public boolean isBannerVisible()
  {
    // Visibility is read from the child count, so the -nobanner label also reports true.
    return (bannerArea_.getComponentCount() > 0);
  }

  public void setBannerVisible( boolean toBeVisible )
  {
    // Emptying the panel first keeps it to at most one child in CENTER.
    if( bannerArea_.getComponentCount() > 0 )
    {
      // Get rid of the old banner...
      bannerArea_.removeAll();
    }

    // The second getBanner call returns the banner cached by the first call.
    if( toBeVisible && (getBanner() != null) )
    {
      bannerArea_.add( getBanner(), BorderLayout.CENTER );
    }

    bannerArea_.revalidate();
    bannerArea_.repaint();

    try
    {
      // The requested value is saved, not what is shown: a true request that could not build a
      // banner still stores "true".
      TMServices.getServices().getPreferences().setPreference("display_banner", ""+toBeVisible );
      TMServices.getServices().savePreferences();
    }
    catch( TMException tme )
    {
      TMExceptionHandler.getDefaultHandler().handleException( tme, "Error saving user preferences" );
    }
  } // end setBannerVisible

  /**
   * Builds a string of the URL for a localized banner for the user's role.  Possible roles are
   * <uL>
   *  <li>Restricted Operator</li>
   *  <li>Super Administrator</li>
   *  <li>Administrator</li>
   *  <li>Operator</li>
   * </uL>
   *
   * @return java.lang.String
   */
  private String getLocalizedBannerURLString(String subString)
  {
    String localizedURLStr = null;
    TMCommonServices services = null;
    StringBuffer topURL = null;
    String url = null;
    String prefix = null;

    try
    {
      services = TMServices.getServices();
      // Roles are checked in order, and the first match sets the prefix. If none matches, prefix
      // stays null and StringBuffer.append writes the text "null".
      if ( services.getCredentials().isRestrictedOperator() )
      {
        prefix = "TBSMBannerRestrictedOperator";
      }
      else
      {
        if ( services.getCredentials().isOperator() )
        {
          prefix = "TBSMBannerOperator";
        }
        else if ( services.getCredentials().isSuperAdministrator() )
        {
          prefix = "TBSMBannerSuperAdministrator";
        }
        else if ( services.getCredentials().isAdministrator() )
        {
          prefix = "TBSMBannerAdministrator";
        }
      }

      // Read the banner alias property from the server access
      String propString = services.getServerAccess().getProperty(
        UIBannerAreaManager.class.getName() + ".bannerAlias");
      if ( propString == null || propString.length() == 0 )
      {
        // Build the URL from the server host name and TMSecurityAuthenticator.webAlias
        String webAlias = services.getServerAccess().getProperty("com.syrerio.tbsm.common.TMSecurityAuthenticator.webAlias");
        webAlias = webAlias.trim();
        topURL = new StringBuffer("http://");
        topURL.append(services.getServerHostName());
        topURL.append(webAlias);
        topURL.append("/");
        topURL.append("banner");
        topURL.append("/");
      }
      else
      {
        // A configured alias replaces the whole base after trimming, followed by a single slash.
        topURL = new StringBuffer(propString.trim());
        topURL.append("/");
      }

      topURL.append(prefix);
      if ( subString != null )
      {
        // "en" becomes "_en", "_en" stays as it is, and a null subString adds no suffix.
        if (!subString.startsWith("_"))
          topURL.append("_");
        topURL.append(subString);        
      }
      topURL.append(".html");
      url = topURL.toString();
      localizedURLStr = url;
    }
    catch (Exception generalException)
    {
      // Any exception from the credentials, properties or host lookup is handled here, and null is
      // returned to the caller.
      TMExceptionHandler.getDefaultHandler().handleException(generalException, "buildLocalizedBannerURLString");
    }
    return localizedURLStr;
  }

  /**
   * Component that paints an image.
   */
  private class Picture
    extends JComponent
  {
    /** Scales to bounds? */
    private boolean scalesToBounds_;

    private final ImageIcon im_;
    private final  Dimension size_;

    /**
     * The preferred size is taken once from the icon's natural dimensions.
     */
    public Picture( ImageIcon icon, boolean scale )
    {
      im_ = icon;
      scalesToBounds_ = scale;
      size_ = new Dimension( icon.getIconWidth(), icon.getIconHeight() );
    }

    public Dimension getPreferredSize()
    {
      return size_;
    }

    public void paint( Graphics gc )
    {
      // When scaling, the image is stretched to the component's current width and height.
      // Otherwise it is drawn at natural size from the top-left corner.
      if( scalesToBounds_ )
      {
        Rectangle r=getBounds();
        gc.drawImage( im_.getImage(), 0,0,r.width,r.height,this);
      }
      else
      {
        gc.drawImage( im_.getImage(), 0, 0, this );
      }
    }
  } // end class Picture
} // end UIBannerAreaManager
