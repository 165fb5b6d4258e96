package com.syrerio.tbsm.ui.dialogs;

import com.ibm.logging.IGate;
import com.syrerio.pfdk.uil.help.UilHelpView;
import com.syrerio.pfdk.uil.util.UilWindowUtils;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMRequestThread;
import com.syrerio.tbsm.common.TMRequestThreadUser;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.help.PsHelpService;
import com.syrerio.tbsm.ui.util.UIBackgroundImageDialog;
import com.syrerio.tbsm.ui.util.UIImageLoader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * The splash screen window displays a nice logo image
 */
public class UISplashScreen extends JWindow implements MessageConstants, TMConstants, TMRequestThreadUser {

   /**
    * Kept as a static string constant only; no shown code reads it.
    */
   private static final String     COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
   private static final String  CLASS_NAME   = UISplashScreen.class.getName ();

   /**
    * Performs the background work while the splash screen is shown.
    */
   private class TMDoBusyWorkRequrest
      extends TMAsynchRequest
   {
      public TMRequestThreadUser threadUser_ = null;

      public TMDoBusyWorkRequrest (TMRequestThreadUser source) {
         super (source);
         threadUser_ = source;
      }
      /**
       * Do the heavy lifting here
       */
      public void action () {
            
         // Runs on the request thread, not the Event Dispatch Thread, so the help system loads
         // while the splash stays painted.
         initHelp ();   
      }
   }

   /**
    * Listens for notification of splash screen completion.
    */
   public interface IListener
   {
      /**
       * The splash screen and all heavy lifting is finished so close the window.
       */
      public void splashScreenClosed ();
   }

   /**
    * Allows a thread to do some work while the splash image is on the screen. Some of this
    * work entails heavy weight processing and UI component instantiation.
    */
   private TMRequestThread requestThread_ = null;

   /**
    * Listener to notify when the splash screen closes so the app can move on.
    */
   private IListener listener_ = null;

   /**
    * Set once the asynchronous work has completed; the window is not shown after that.
    */
   private volatile boolean closed_ = false;
   
   /**
    * Shows the window centered on the screen, or hides it. The change is always
    * made on the AWT Event Dispatch Thread.
    * @param display displays the UI if true
    */
   public final void setVisible (final boolean display) {
      // make sure this runs on the AWT Event Dispatch Thread
      if (SwingUtilities.isEventDispatchThread () == true)
      {
         if (display == true)
         {
            // Centering only on the hidden-to-shown change keeps repeated calls from moving a
            // window that is already up.
            if ((isVisible () == false) && (closed_ == false))
            {// center on screen
               UilWindowUtils.centerOnScreen (this);
               // show() is called instead of setVisible(true) so that this override is not entered
               // again.
               show ();
            }
         }
         else
         {
           if (isVisible () == true)
           {
              // super.setVisible is needed because calling setVisible(false) here would re-enter
              // this override.
              super.setVisible (false);
           }
         }
      }
      else
      { // not safe to directly modify properties, so let AWT do it
         // The re-posted call runs on the Event Dispatch Thread and takes the first branch;
         // display is final so the Runnable can capture it.
         SwingUtilities.invokeLater (new Runnable () {
            public final void run () {
               setVisible (display);
            }
         });
      }
   }

   /**
    * Set up the images, text, position, etc of the splash.
    */
   public UISplashScreen (IListener listener) {
      // actionCompleted calls this listener without a null check, so it must be non-null.
      listener_ = listener;

      //
      // the text label.
      //
      JLabel jLabel = new JLabel ();
      jLabel.setHorizontalAlignment (SwingConstants.LEFT);
      jLabel.setText (TMServices.getTextBundle ().getText ("s302"));

      //
      // the blank area below the banner image reserved for the text label
      //
      GridBagConstraints constraints = new GridBagConstraints ();
      constraints.weightx = 1;
      constraints.weighty = 0;
      constraints.fill = GridBagConstraints.HORIZONTAL;
      // 20 px of space on the left and right and 18 px below keep the label off the banner edges.
      constraints.insets = new Insets (0, 20, 18, 20);
      UIBackgroundImageDialog bannerPanel = new UIBackgroundImageDialog (UIImageLoader.getImage("TBSMLogo.gif"), jLabel, "South", constraints);

      //
      // add white space around the banner panel
      //
      JPanel innerPanel = new JPanel (new BorderLayout ());
      innerPanel.setBackground (Color.white);
      innerPanel.add ("Center", bannerPanel);

      //
      // add a black border around the inner panel
      //
      JPanel jPanel = new JPanel (new BorderLayout ());
      jPanel.setBorder (BorderFactory.createLineBorder (Color.black));
      jPanel.add (innerPanel);
      
      //Add the component
      getContentPane ().add (jPanel);

      // The content is validated before pack so the preferred size includes the banner and label.
      getContentPane ().invalidate ();
      getContentPane ().validate ();
         

      //Schedule a Do UI work request
      TMDoBusyWorkRequrest dbwr = new TMDoBusyWorkRequrest (this);
      // The help work is queued here, in the constructor, not when the window is shown.
      getRequestThread ().addRequest (dbwr);
      
      pack ();
         
   }

   /**
    * The asynchronous work has been completed, notify the listener that we're closing and
    * close ourselves.
    * @param request the completed asynch request
    */
   public void actionCompleted (TMAsynchRequest request) {
      closed_ = true;
      // Called off the Event Dispatch Thread, this only schedules the hide, so the listener can
      // run before the window disappears.
      setVisible (false);
      listener_.splashScreenClosed ();
      dispose ();
   }

   /**
    * Access the request thread. Create one if absent
    * @return the request thread object
    */
   public synchronized TMRequestThread getRequestThread () {
      // Synchronized so that concurrent callers share one request thread.
      if (requestThread_ == null)
         requestThread_ = new TMRequestThread ();
      return requestThread_;
   }

   /**
    * Instantiate the help system and trace how long it took
    */
   private void initHelp () {
      // The isLogging guard skips building the trace text when tracing is off.
      if (((IGate) Loggers.Trace).isLogging ())
         Loggers.Trace.entry (TMConstants.RAS_ENTRY, CLASS_NAME, "initHelp");
         
      long start = System.currentTimeMillis ();
      // The view is built only for the side effects of its construction; the instance is dropped.
      new UilHelpView(PsHelpService.getDefaultHelpSet (), 1, null);

      if (((IGate) Loggers.Trace).isLogging ())
         Loggers.Trace.exit (TMConstants.RAS_EXIT, CLASS_NAME, "initHelp duration=" + (System.currentTimeMillis () - start) + "ms");
   }
}
