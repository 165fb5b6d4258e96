/*
 * Shows banner content loaded from a URL in a viewport named "TheBanner", with a preferred size of
 * 600 by 55 and a minimum width of 300. When the viewer asks for a top-level container and no
 * viewport id is recorded yet, the banner hands back its own view panel and records that
 * viewport's id. Once an id is recorded, later requests go to the superclass. After a page
 * finishes loading, layout and repaint are queued on the Swing event thread. A status contribution
 * is created and started on first request and shared after that.
 */
package com.syrerio.tbsm.ui.banner;

import com.syrerio.pfdk.uil.viewer.UilContentViewer;
import com.syrerio.tbsm.ui.external.PsStatusContribution;

import ice.storm.Viewport;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class UIBanner 
  extends UilContentViewer 
{
  private static final String COPYRIGHT =
  "\n\n" 
  +"Licensed Materials - Property of Example Corp\n" 
  +"5724-C51\n" 
  +"(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n" 
  +"\n" 
  +"US Government Users Restricted Rights - Use, duplication, or\n" 
  +"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n" 
  +"\n";
  
    /** Size of the banner. */
  final static int WIDTH = 600, HEIGHT = 55;
  private JPanel container_=null;
  private PsStatusContribution statusContrib_=null;

  /** The name of the viewport which displays the banner. */
  private static final String BANNER_VIEWPORT_NAME_ = "TheBanner";
  
  /** Turn on some console printing for debug purposes. */
  private final boolean debug_=false;

  /**
   * Passes a null URL to the other constructor, which then prints "URL is null" to the console.
   */
  public UIBanner()
  {
    this( null );
  }

  public UIBanner( String url )
  {
    super( url,BANNER_VIEWPORT_NAME_ );

    setPreferredSize( new Dimension( WIDTH, HEIGHT ) );
    setMinimumSize( new Dimension( 300, HEIGHT ) );

    debug( "created banner with " +url );
    if( url == null )
    {
      System.out.println( "URL is null" );
    }
  }
  
  /**
   * Once setViewportID stores an id, getViewPortID no longer returns null, so the second and later
   * calls build their container through the superclass.
   */
  public Container createTopLevelContainer( Viewport viewport )
  {
    String id = viewport.getId();
    Container result=null;

    debug( "CreateTopLevelContainer, viewportID: " +id );
    result= getViewPanel();
    if( getViewPortID() != null )
    {
      debug( "ViewportID is not null!" + id );
      result= super.createTopLevelContainer( viewport );
    }
    else
    {
      debug( "Displaying the banner in " +id );
      setViewportID( id );
    }
    return result;
  }

  /**
  @param msg - give an idea where debugging information was generated
  */
  private void debug( String msg )
  {
    if( debug_ == true )
    {
      System.out.println( this +":" +msg );
    }
  }
  
  public void endLoading( String url )
  {
    super.endLoading( url );
    // Queuing the work means layout runs on the event dispatch thread, after the superclass has
    // finished its own end-of-load handling.
    SwingUtilities.invokeLater( new Runnable()
    {
      public void run()
      {
        revalidate();
        repaint();
      }
    });
  }

  public PsStatusContribution getStatusContribution()
  {
    // Lazily create and start the status contribution.
     if( statusContrib_ == null )
     {
       // Every later call returns this same running instance.
       statusContrib_ = new PsStatusContribution();
       statusContrib_.start();
     }
     return statusContrib_;
  }

  public void setContainer( JPanel cont )
  {
    container_ = cont;
  }

} // end UIBanner
