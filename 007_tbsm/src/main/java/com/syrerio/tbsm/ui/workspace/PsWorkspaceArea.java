/*
 * Shows UI contexts as internal frames on a lazily created desktop pane that is placed inside a
 * titled console pane, and arranges those frames. Elements are registered with
 * addWorkspaceElement, which keys them by context in workspaceElements_; makeCurrent,
 * getWorkspaceElement and removeContext then find them through that map, so a context must be
 * added before it is made current or removed. Before the first makeCurrent the title pane can hold
 * the welcome banner from showWelcome; that first call swaps the pane's content for the desktop.
 * cascadeWindows, tileWindows, maximizeAllWindows and minimizeAllWindows rearrange every frame on
 * the desktop.
 */
package com.syrerio.tbsm.ui.workspace;

import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMCommonServices;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.TMUIArgs;
import com.syrerio.tbsm.ui.banner.UIBannerAreaManager;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.view.UIRestorableView;
import com.syrerio.tbsm.ui.wam.PsTitledConsolePane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * PsWorkspaceArea is a panel which displays cascaded workspace elements like UI contents. 
 * It is the main view on the workspace.
 */
// This is NOT a JDesktopPane, PsWorkspaceArea is a JPanel which displays this desktop 
public class PsWorkspaceArea extends JPanel implements MessageConstants, TMConstants
{
   private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

   /**
    * Class name passed to every trace call; it is resolved through loadClass so that a lookup
    * failure surfaces as an error during class initialization.
    */
   private final static String CLASS_NAME =
      loadClass("com.syrerio.tbsm.ui.workspace.PsWorkspaceArea").getName();

   /**
    * Callbacks to the owner of the workspace; uiCloseWorkspaceRequestedByUser is fired by the
    * close button registered in initialize.
    */
   public interface IListener
   {
      public void uiCloseWorkspaceRequestedByUser();
      public void notifyDragStateChange(boolean bStartDrag);
   }

   private final PsTitledConsolePane   titlePane_;
   private JDesktopPane                desktopPane_ = null;
   private final IListener             listener_;
   private boolean                     isHelpVisible_ = true;
   private boolean                     isHelpDataPresent_ = false;
   private boolean                     isEmbeddedFDA_ = false;
   private boolean                     isFirstTime_ = true;
   /**
    * Maps each element's context to its element; a second element added with the same context
    * replaces the first entry, as HashMap.put does.
    */
   private Map workspaceElements_ = new HashMap();  //save the workspace element for recall.
   private final JPanel                contentPanel_ = new JPanel(new BorderLayout());
   /**
    * Cached welcome banner, built on the first successful getWorkspaceBanner call and null until
    * then.
    */
   private UIWorkspaceBanner           workspaceBanner_ = null;

   public PsWorkspaceArea( final PsTitledConsolePane titlePane ,
                           final IListener listener,
                           final boolean isStandalone)
   {
      // Border layout with a 5 pixel horizontal gap; titlePane_ and listener_ are assigned before
      // initialize because it registers a callback that uses both.
      super(new BorderLayout(5,0));
      titlePane_ = titlePane;
      listener_ = listener;
      initialize(isStandalone);
   }

   /**
    * Adds the element's frame to the desktop, records it under its context, and selects it; a
    * vetoed selection is ignored so the element is still registered.
    */
   public void addWorkspaceElement( UIWorkspaceElement workspaceElement )
   {
      getDesktopPane().add( workspaceElement);
      workspaceElements_.put( workspaceElement.getContext(), workspaceElement );
      try
      {
         workspaceElement.setSelected( true );
      }
      catch ( PropertyVetoException pve )
      {
         // the selection is not allowed
      }

      // At debug level 3 the trace lists every frame now on the desktop, one line per frame with
      // its index.
      if ( TMIsLoggable.isLoggable( Loggers.Trace, TMConstants.RAS_DEBUG3 ) )
      {
         final JInternalFrame [] components = getDesktopPane().getAllFrames();
         final StringBuffer sb = new StringBuffer( "addWorkspaceElement complete \n" );
         for ( int i=0 ; i<components.length ; i++ )
         {
            sb. append( "Frame " ) . append( i ) . append( "=" ) . append( components [i] ) . append( "\n" );
         }
         Loggers.Trace. text( 1049600L, CLASS_NAME, "addWorkspaceElement", sb.toString() );
      }
   }

   /**
    * Restores iconified and maximized frames, then stacks them diagonally at 30 pixel steps, all
    * with the same size computed from the desktop size.
    */
   public void cascadeWindows()
   {
      Vector elements = new Vector();
      int cascade                = 30;
      // Now stack the windows.
      int extraY                 = 32;
      Dimension availableSize    = new Dimension();
      // Always false here, so the 32 pixel reduction for a bar is never applied.
      boolean adjustForBar = false;
      int row                    = 0;
      int column                 = 0;
      final JInternalFrame [] allFrames = getDesktopPane().getAllFrames();

      for ( int i = 0; i < allFrames.length; i++ )
      {
         if ( allFrames [ i ].isIcon() )
         {
            try
            {
               // try to restore the window before cascading
               allFrames [ i ].setIcon( false );
            }
            catch ( PropertyVetoException pve )
            {
               // the change is not allowed
            }
         }
         if ( allFrames [ i ].isMaximum())
         {
            try
            {
               // try to restore the window before cascading
               allFrames [ i ].setMaximum( false );
            }
            catch ( PropertyVetoException pve )
            {
               // the change is not allowed
            }
         }
         elements.addElement( allFrames[ i ] );
      }

      getDesktopPane().getSize( availableSize );
      if (adjustForBar)
      {
         availableSize.height -= extraY;
      }
      // At most ten frames share one diagonal, so the frame size is reduced for at most nine
      // steps. For example, 4 frames on an 800x600 desktop give 710x510 frames at (0,0), (30,30),
      // (60,60) and (90,90); with more than 10 frames every frame is 270 pixels smaller in each
      // dimension.
      int numMax = elements.size();
      if ( numMax > 10 )
      {
         numMax = 10;
      }
      // Compute frame widths and heights
      int fWidth = availableSize.width - ( numMax - 1 ) * cascade;
      int fHeight = availableSize.height - ( numMax - 1 ) * cascade;

      // The vector holds the same frames in the same order as allFrames, so both share one index.
      for ( int i = 0; i < allFrames.length; i++ )
      {
         ( ( JInternalFrame )elements.elementAt( i ) ).setSize( fWidth, fHeight );
         ( ( JInternalFrame )elements.elementAt( i ) ).setLocation( 
            cascade * column, cascade * row );
         row++;
         column++;
         // After each tenth frame the diagonal restarts at the top. For i=9 the column becomes 3,
         // so the eleventh frame is placed at (90,0); for i=19 it becomes 6, giving (180,0).
         if ( row == 10 )
         {
            row = 0;
            // start the next cascade three steps further to the right
            column = ( i / 10 + 1 ) * 3;
         }
      }
      // Selection is deferred until the events already queued after the resizing have run, then
      // each frame is selected in array order.
      SwingUtilities.invokeLater(
         new Runnable()
         {
            public void run()
            {
               // set the selected state 
               for ( int idx = 0 ; idx < allFrames.length ; idx++ )
               {
                  try
                  {
                     allFrames[idx].setSelected( true );
                  }
                  catch ( PropertyVetoException pve )
                  {
                     // the selection is not allowed
                  }
               }
            }
         });
   }

   /**
    * Creates the desktop on first use; every method reaches the desktop through here, so none sees
    * a null pane. It is transparent, takes its background colour from the look and feel's
    * MenuItem.background entry, and uses UIDesktopManager for frame operations.
    */
   private JDesktopPane getDesktopPane()
   {
      if ( desktopPane_ == null )
      {
         desktopPane_ = new JDesktopPane();
         desktopPane_.setOpaque(false);
         desktopPane_.setBackground( UIManager.getDefaults().getColor( "MenuItem.background" ));
         desktopPane_.setDesktopManager(new UIDesktopManager());
      }
      return desktopPane_;
   }

   /**
    * Return The url for the welcome page banner.
    *
    * @param locale The locale suffix appended to the page name, or null for the default page.
    * This function is for the i18n support of Welcome panel.
    */
   private String getLocalizedWelcomeURLString(final String locale)
   {
      // Stays null when any step below throws, so callers get null instead of an exception.
      String localHtmlUrl =null;
      try
      {
         String htmlFileName = null;
         StringBuffer portalUrl  = null;
         
         final TMCommonServices service = TMServices.getServices();
         
         // The page name is chosen from the first matching role, checking restricted operator,
         // operator, super administrator, then administrator in that order.
         if (service.getCredentials().isRestrictedOperator()) {
            htmlFileName = "TBSMWelcomeRestrictedOperator";
         } else if (service.getCredentials().isOperator()) {
            htmlFileName = "TBSMWelcomeOperator";
         } else if (service.getCredentials().isSuperAdministrator()) {
            htmlFileName = "TBSMWelcomeSuperAdministrator";
         } else if (service.getCredentials().isAdministrator()) {
            htmlFileName = "TBSMWelcomeAdministrator";
         }

         // Derive the banner location from the banner area manager alias property.
         final String url =
            service.getServerAccess().getProperty(
                UIBannerAreaManager.class.getName() + ".bannerAlias");

         // A non-empty banner alias property wins; otherwise the URL is built from the server host
         // name, the web alias property and a banner folder.
         if(url != null &&
            url.length() != 0)
         {
            portalUrl = new StringBuffer(url.trim()+"/"+htmlFileName);
         }
         else
         {
             final String webAlias =
                service.getServerAccess().getProperty(
                   "com.syrerio.tbsm.common.TMSecurityAuthenticator.webAlias").trim();

             portalUrl = new StringBuffer("http://" + service.getServerHostName() + webAlias+
                "/"+"banner" +
                "/"+htmlFileName);
         }

          //support i18n
          if(locale != null)
          {
            // A locale such as en_US yields a name ending in _en_US.html, while a locale already
            // starting with an underscore is appended as is; a null locale gives the plain default
            // page name.
            if(!locale.startsWith("_"))
            {
              portalUrl.append("_");
            }
            portalUrl.append(locale);
          }

          portalUrl.append(".html");
          localHtmlUrl =portalUrl.toString();
      }
      catch(Exception ex)
      {
         //log the exception through the default handler
         TMExceptionHandler.getDefaultHandler().handleException(ex, "getLocalizedWelcomeURLString");
      }

      return localHtmlUrl;
   }

   /**
    * Offsets each new element by 20 pixels per component already on the desktop, starting at 10;
    * with 3 components this gives (70,70).
    */
   public java.awt.Point getPreferredWorkspaceElementLocation() {
      return new java.awt.Point((getDesktopPane().getComponentCount() * 20) + 10, (getDesktopPane().getComponentCount() * 20) + 10);
   }
   /**
    * Half the desktop width and 80 percent of its height, so a 1000x500 desktop gives 500x400.
    */
   public java.awt.Dimension getPreferredWorkspaceElementSize() {
      int w = 0;
      int h = 0;
      try
      {
         w = (int) (getDesktopPane().getSize().getWidth() * .5);
         h = (int) (getDesktopPane().getSize().getHeight() * .8);
         // A zero width means the desktop has no size yet, so the title pane's content area is
         // measured instead.
         if (w==0)
         {
            w = (int) (titlePane_.getContentPane().getSize().getWidth() * .5);
            h = (int) (titlePane_.getContentPane().getSize().getHeight() * .8);
         }
      }
      catch( Exception e )
      {
      }
      // Falls back to 200x200 when both measurements give zero width or a measurement threw.
      if (w==0) {
         w = 200;
         h = 200;
      }
      return new java.awt.Dimension(w, h);
   }

   /**
    * Builds the banner once and caches it; while no URL could be resolved the field stays null and
    * the lookup is repeated on the next call. Under a VisualAge VM no banner is built.
    */
   private UIWorkspaceBanner getWorkspaceBanner() {
      if (!UIUtil.isVisualAgeVM() && workspaceBanner_==null) {
         URL url = null;
         String localHtmlUrl =null;
         // Tries the full locale first (for example en_US), then only its language (en), then the
         // default page with no suffix, keeping the first URL that UIUtil reports as existing.
         localHtmlUrl =getLocalizedWelcomeURLString(TMServices.getServices().getCredentials().getLocale().toString());
         //fall back to the language page, then to the default page
         if (!UIUtil.isURLExists(localHtmlUrl)) {
            if(TMIsLoggable.isLoggable( Loggers.Trace, TMConstants.RAS_WARNING ))
            {
               Loggers.Trace.text( TMConstants.RAS_WARNING, CLASS_NAME, "getBanner", "Unable to load localized url: [" + localHtmlUrl + "]");
            }
            localHtmlUrl = getLocalizedWelcomeURLString(TMServices.getServices().getCredentials().getLocale().getLanguage());
            if (!UIUtil.isURLExists(localHtmlUrl)) {
               if(TMIsLoggable.isLoggable( Loggers.Trace, TMConstants.RAS_WARNING ))
               {
                  Loggers.Trace.text( TMConstants.RAS_WARNING, CLASS_NAME, "getBanner", "Unable to load localized url: [" + localHtmlUrl + "]");
               }
               localHtmlUrl = getLocalizedWelcomeURLString(null);
               if (!UIUtil.isURLExists(localHtmlUrl)) {
                  if(TMIsLoggable.isLoggable( Loggers.Trace, TMConstants.RAS_WARNING ))
                  {
                     Loggers.Trace.text( TMConstants.RAS_WARNING, CLASS_NAME, "getBanner", "Unable to load default url: [" + localHtmlUrl + "]");
                  }
                  localHtmlUrl = null;
               }
            }
         }
         // A null here means none of the three pages exist, so no banner is created.
         if (localHtmlUrl!=null) {
            try {
               url = new URL(localHtmlUrl);
            } catch (MalformedURLException ex) {
               //Add to log, and continue processing
               if(TMIsLoggable.isLoggable( Loggers.Trace, TMConstants.RAS_WARNING ))
               {
                  Loggers.Trace.text( TMConstants.RAS_WARNING, CLASS_NAME, "getBanner", "Unable to load malformed url: [" + localHtmlUrl + "]");
               }
            }
         }
         if (url != null)
         {
            workspaceBanner_ = new UIWorkspaceBanner( url.toExternalForm() );
         }
      }
      return workspaceBanner_;
   }
   /**
    * Looks up the element registered for the context and asserts it is present before returning
    * it.
    */
   public UIWorkspaceElement getWorkspaceElement( IPsUIContext context )
   {
      UIWorkspaceElement we = ( UIWorkspaceElement) workspaceElements_.get( context );
      TMAssert.notNull(
         we,
         new StringBuffer()
         .append( "makeCurrent: context" )
         .append( context )
         .append( " isn't in Desktop?" )
         .toString());
      return we;
   }

   private void initialize(final boolean isStandalone)
   {
      // Only a standalone workspace gets a close button; its action forwards to the listener and
      // its tooltip comes from text bundle key s1720.
      if (isStandalone)
      {
         // Register the close button.
         titlePane_.addActionListener( "close",
            new ActionListener()
            {
               public void actionPerformed( final ActionEvent evt )
               {
                  listener_.uiCloseWorkspaceRequestedByUser();
               }
            });
         titlePane_.setToolTipText("close", TMServices.getTextBundle().getText("s1720"));
      }
   }

   public void makeCurrent( IPsUIContext context )
   {
      TMAssert.notNull(
         context.getJComponent(),
         new StringBuffer()
         .append( "JComponent is null for ui=" )
         .append( ui )
         .toString());

      // The first call removes whatever the title pane shows, such as the welcome banner, and
      // installs the desktop; later calls keep the desktop.
      if ( isFirstTime_ )
      {
         // workspace specific
         titlePane_.getContentPane().removeAll();
         titlePane_.getContentPane().add( getDesktopPane() );
         isFirstTime_ = false ;
      }

      // getWorkspaceElement asserts the context was registered by addWorkspaceElement.
      UIWorkspaceElement we = getWorkspaceElement( context );
      // An element with no parent is on no desktop yet (or was iconified), so it is added and
      // selected; it is deiconified first, as the desktop iconifies again an element added as an icon.
      if ( we.getParent() == null ) // first time
      {
         try { we.setIcon( false ); } catch ( PropertyVetoException pve ) { }
         getDesktopPane().add( we );
      }
      // An iconified element is restored before selection so it becomes visible and active.
      try
      {
         if ( we.isIcon() )
         {
            we.setIcon( false );
         }
         we.setSelected( true );
      }
      catch ( PropertyVetoException pve )
      {
         // the selection is not allowed
      }
      // The content pane is revalidated and repainted because its children may have changed above.
      titlePane_.getContentPane().revalidate();
      titlePane_.getContentPane().repaint();
   }
   /**
    * Every view is made current first, which places each on the desktop, and then each visible
    * frame is maximized; a vetoed change moves on to the next frame.
    */
   public void maximizeAllWindows( java.util.List views )
   {
      Iterator iter = views.iterator();
      while (iter.hasNext()) {
         UIRestorableView next = ( UIRestorableView) iter.next();
         makeCurrent( next );
      }
      final JInternalFrame [] allFrames = getDesktopPane().getAllFrames();
   
      for ( int i = 0; i < allFrames.length; i++ ) {
         if ( allFrames[i].isVisible() )
         {
            try
            {
               // try to maximize the window
               allFrames[i].setMaximum( true );
            }
            catch ( PropertyVetoException pve )
            {
               // the change is not allowed
               continue;
            }
         }
      }
   }
   /**
    * Iconifies each visible frame, skipping any whose change is vetoed.
    */
   public void minimizeAllWindows() {
      final JInternalFrame [] allFrames = getDesktopPane().getAllFrames();
   
      for ( int i = 0; i < allFrames.length; i++ ) {
         if ( allFrames[i].isVisible() )
         {
            try
            {
               // try to iconify the window
               allFrames[i].setIcon( true );
            }
            catch ( PropertyVetoException pve )
            {
               // the change is not allowed
               continue;
            }
         }
      }
   }

   public void removeContext( IPsUIContext context )
   {
      UIWorkspaceElement we = getWorkspaceElement( context );
      TMAssert.notNull(
         we,
         new StringBuffer()
         .append( "removeContext: context" )
         .append( context )
         .append( " isn't in Desktop?" )
         .toString());

      removeWorkspaceElement( we);
   }

   /**
    * An iconified element with no parent is put back on the desktop before its close action runs.
    * Its map entry is dropped first, so the context can no longer be found; the frame is then
    * removed from the desktop and the desktop repainted.
    */
   private void removeWorkspaceElement( final UIWorkspaceElement workspaceElement )
   {
      if ( workspaceElement.isIcon() )
      {
         if ( workspaceElement.getParent() == null )
         {
            getDesktopPane().add( workspaceElement );
         }
      }
      if ( workspaceElement != null )
      {
         workspaceElements_.remove( workspaceElement.getContext() );
         workspaceElement.doDefaultCloseAction();
      }
      getDesktopPane().remove( workspaceElement );
      getDesktopPane().repaint();
      // Same debug level 3 frame listing as in addWorkspaceElement, taken after the removal.
      if ( TMIsLoggable.isLoggable( Loggers.Trace, TMConstants.RAS_DEBUG3 ) )
      {
         final JInternalFrame [] components = getDesktopPane().getAllFrames();
         final StringBuffer sb = new StringBuffer( "removeWorkspaceElement complete \n" );
         for ( int i=0 ; i<components.length ; i++ )
         {
            sb. append( "Frame " ) . append( i ) . append( "=" ) . append( components [i] ) . append( "\n" );
         }
         Loggers.Trace. text( 1049600L, CLASS_NAME, "removeWorkspaceElement", sb.toString() );
      }
   }

   /**
    * Stores the flag in isHelpVisible_ only; nothing else is changed here.
    */
   public void setComponentLevelHelpVisible( final boolean isVisible )
   {
      isHelpVisible_ = isVisible;
   }

   /**
    * With the no-banner argument or under VisualAge a plain label is shown; otherwise the cached
    * banner is added if one could be built, and nothing is added when it is null.
    */
   public void showWelcome()
   {
      //Do not allow welcome panel to be shown when
      // 1) -nobanner is being used on command line
      // 2) we are in visual age
      if (TMUIArgs.noBanner.getValue() || UIUtil.isVisualAgeVM())
      {
	 titlePane_.getContentPane().add( new JLabel("Welcome suppressed")); 
      }
      else {
         if (getWorkspaceBanner() != null)
         {
            titlePane_.getContentPane().add( getWorkspaceBanner() );
         }
      }
   }

   /**
    * Restores iconified and maximized frames, then tiles them in a grid of about square root of n
    * rows, with the extra frames spread over the first rows.
    */
   public void tileWindows() {
      Vector elements = new Vector();
      int extraY                 = 32;
      boolean adjustForBar = false;
      int row;
      int column;
      final JInternalFrame [] allFrames = getDesktopPane().getAllFrames();

      for ( int i = 0; i < allFrames.length; i++ )
      {
         if ( allFrames [ i ].isIcon() )
         {
            try
            {
               // try to restore the window before tiling
               allFrames [ i ].setIcon( false );
            }
            catch ( PropertyVetoException pve )
            {
               // the change is not allowed
            }
         }
         if ( allFrames [ i ].isMaximum())
         {
            try
            {
               // try to restore the window before tiling
               allFrames [ i ].setMaximum( false );
            }
            catch ( PropertyVetoException pve )
            {
               // the change is not allowed
            }
         }
         elements.addElement( allFrames[ i ] );
      }

      // With 5 frames, row and column are 2 and 5 is not above 6, so extra is 1. With 7 frames, 7
      // is above 6, so row becomes 3 and extra is 7 minus 6, which is 1.
      row = ( int )Math.sqrt( elements.size() );
      column = row;
      int extra = 0;
      if ( elements.size() > ( row * row + row ) )
      {
         row = row + 1;
         extra = elements.size() - ( row * column );
      }
      else
      {
         extra = elements.size() - ( row * column );
      }


      Dimension size = new Dimension();
      getDesktopPane().getSize(size);
      if (adjustForBar)
         size.height -= extraY;
      int available = size.height;

      JInternalFrame frame = null;

      int cRow = 0;  //index of the next frame to place
      // Each row splits the width evenly among its frames. Five frames on a 900x600 desktop give a
      // first row of three 300x300 frames at x 0, 300 and 600, and a second row of two 450x300
      // frames at y 300. With no frames row is 0 and nothing is placed.
      for ( int i = 0; i < row; i++ )
      {
         int cols = column;

         // the first rows take one extra frame each
         if ( extra > 0 )
         {
            cols++;
         }
         for ( int j = 0; j < cols; j++ )
         {
            frame = ( JInternalFrame )elements.elementAt( cRow );
            try
            {
               frame.setMaximum( false );
            }
            catch ( PropertyVetoException pve )
            {
            }
            frame.setSize( size.width / cols, available / row );
            frame.setLocation( size.width/cols * j, available / row * i );
            cRow += 1;
         }
         // extra counts down once per row, so only the first extra rows get the additional frame.
         extra -= 1;
      }
   }

   /**
    * When the workspace loses focus every frame is deselected; any exception during this is
    * swallowed, leaving the remaining frames as they are.
    */
   public void focusAcquired( final boolean hasFocus)
   {
      try
      {
         if (!hasFocus)
         {
            UIDesktopManager dtkm = (UIDesktopManager) getDesktopPane().getDesktopManager();
            final JInternalFrame [] allFrames = getDesktopPane().getAllFrames();
            for ( int i = 0; i < allFrames.length; i++ )
            {
               //Call the underlying deactivate
               allFrames[i].setSelected(false);
            }


         }
      }
      catch (Exception e)
      {
      }
   }

   /**
    * Shows or hides the close button registered under the name close on the title pane.
    */
   public void showCloseButton(final boolean bShow)
   {
      titlePane_.setVisible("close",bShow);
   }

   /**
    * Turns a ClassNotFoundException into NoClassDefFoundError, an unchecked error, so the method
    * can be called from a static field initializer.
    */
   static Class loadClass(String name)
   {
      try
      {
         return Class.forName(name);
      }
      catch(ClassNotFoundException ex)
      {
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }
}
