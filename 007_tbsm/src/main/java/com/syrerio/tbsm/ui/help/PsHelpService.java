package com.syrerio.tbsm.ui.help;

import com.syrerio.pfdk.uil.util.threadsafe.IUilPropertyChangeSupport;
import com.syrerio.pfdk.uil.util.threadsafe.IUilSimplePropertyChangeSource;
import com.syrerio.pfdk.uil.util.threadsafe.UilSafePropertyChangeSupportForAWT;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.external.PsHelpContribution;

import java.beans.PropertyChangeListener;
import java.net.MalformedURLException;
import java.net.URL;

import javax.help.BadIDException;
import javax.help.HelpSet;
import javax.help.Map;
import javax.swing.AbstractButton;
import javax.swing.JComponent;

/**
 * Singleton help service. Helpsets and page URLs are static; the current helpset, broker and
 * listeners belong to the single instance.
 */
public class PsHelpService implements TMConstants{

   public static final String CLASS_NAME = PsHelpService.class.getName();
   
   public static final String LOCAL_HELPSET_NAME       = "jc_en";
   public static final String SYSTEM_HELPSET_NAME      = "jc";

   public static final String ERROR_HELPID             = "tbs_jc_dlg_error";
   public static final String NOHELP_HELPID            = "tbs_jc_dlg_nohelp";

   /** 
    * PROP_HELPSET is the property name fired when the current helpset changes.<br>
    * changeSupport_.firePropertyChange(PROP_HELPSET, 
    *                                   oldHS, newHS);
    */
   public static final String PROP_HELP_PREFS     = "helpServicePrefs";
   public static final String PROP_HELPSET        = "HelpSet";
   

   private static HelpSet    localHS_        = null;
   private static HelpSet    systemHS_       = null;

   /**
    * Decides whether getDefaultHelpSet may return systemHS_ instead of the local helpset.
    */
   private static boolean    serverConnected_ = false;

   // Singleton instance of PsHelpService variable.  
   private static PsHelpService singleInstance_ = null;
   
   // for safe propertyChange
   private IUilPropertyChangeSupport changeSupport_ = null;

   // URLs of the default pages for system error and no help found,
   // taken from the default helpset.
   static URL NOHELP_HELPURL       = null;
   /**
    * Both URLs are refreshed together by setDefaultHelpSet and are null until one succeeds.
    */
   static URL ERROR_HELPURL        = null;


   private PsHelpBroker helpBroker_ = null;  //  one broker per help system.

   private HelpSet currentHS_ = null;

   private boolean helpListenerAdded_ = false;

    // -- Constants for TRACE strings
   private static final String CLASSNAME_     = "PsHelpService";

   private static final String JHS_           = "PsHelpService()";
   private static final String GJHS_          = "getHelpService()";
   private static final String SSC_           = "setServerConnected(boolean)";
   private static final String GHS_           = "getHelpSet(String)";
   private static final String RL_            = "reload()";
   private static final String SDHS_          = "setDefaultHelpSet(HelpSet)";
   private static final String SCHS_          = "setCurrentHelpSet(HelpSet)";
   private static final String CHD_           = "createHelpDecorator(JComponent, "
                                            + "PsHelpContribution, String, "
                                            + "IFmkContext)";
   private static final String EHB_           = "enableHelpOnButton(Component, "
                                            + "String, String)";
   private static final String GUH_           = "getURLForHelpID(String, String)";
   private static final String PC_            = "propertyChange(PropertyChangeEvent)";

   private static final boolean debug = false;
   
   
   private PsHelpService() {

      changeSupport_ = new UilSafePropertyChangeSupportForAWT (this);
   }

   
   /**
    * @param PropertyChangeListener - the listener
    * 
    * Add a PropertyChangeListener that will be informed on 
    * HS changes
    */
   public void addHelpChangeListener(
                   PropertyChangeListener listener)
   {
      debug(" add PropertyChangeListener");
      ((IUilSimplePropertyChangeSource)changeSupport_).addPropertyChangeListener(listener);
   }
 
   /**
    * <p>
    * Create a decorator that shows the specified component 
    *    plus a help button, plus a help area.
    * </p>
    *
    * <p>
    * <b> This method is called whenever a component is shown
    * that requires help. </b>
    * </p>
    *
    * @param JComponent - component for which help is needed
    *
    * @param PsHelpContribution - source for initial context 
    *
    * @param String - name of help set to use
    *
    * @return JComponent - decorated component
    */
   public JComponent
   createHelpDecorator(JComponent component,
                       PsHelpContribution initData,
                       String defaultHelpSet)
   {
      JComponent result = component;

      HelpSet hs = null;
                          
      try
      {
         // With a null name hs stays null and the component is returned undecorated. An empty
         // name, as the dialogs pass, takes the default helpset.
         if (defaultHelpSet != null)
         {
            hs = defaultHelpSet.length() == 0 ? getDefaultHelpSet() : getHelpSet(defaultHelpSet);
         }
      }
      catch (Exception ex)
      {
         // A failure is only printed, and the plain component is returned.
         System.out.println("getHelpSet() for ["
                            + defaultHelpSet + "] failed.");
      }

      // Without both a helpset and a contribution, the original component is returned as is.
      if (hs != null)
      {
         if (initData != null)
         {
            PsHelpDecorator decorator = new PsHelpDecorator(component);
            //get a helpbroker so it can be used later to get helpset instantly
            PsHelpAreaManager manager = new PsHelpAreaManager (decorator.getHelpArea(), hs);
            // Each decorated component replaces the stored broker. enableHelpButton and
            // getHelpBroker use the most recent one.
            this.helpBroker_ = manager.getHelpBroker();
            AbstractButton button = decorator.getHelpButton();
            manager.setHelpButton (button);
            manager.setHelpID (initData.getCurrentHelpID());
            PsHelpListener listener  =  new PsHelpListener (helpBroker_);
            button.addActionListener (listener);

            // listen to help contribution
            initData.addContributionListener(manager);

            result = decorator;
         }
         else
         {
            Loggers.Trace.text(
               TMConstants.RAS_DEBUG1,
               CLASS_NAME,
               "createHelpDecorator",
               "Unable to create help decorator due to null help Contribution");
         }
      }

      return result;
   }

   /** 
    * @param component          what helpButton will be shown on.
    * @param helpId             the string helpId for help target.
    * @param helpSetName        helpSet name eg. jc, jc_en, jc_fr...
    *                           it can be null, if null no decorator is created.
    * @return the decorated component
    */
   public JComponent createHelpDecorator(JComponent component, String helpId,
                                         String helpSetName) {
      // The id is wrapped in a contribution, so this path never hits the null contribution branch.
      return createHelpDecorator(component,
                                 new PsHelpContribution(helpId),
                                 helpSetName);
   }
   


   private static void debug(String msg){
      if (debug)
      {
         System.out.println(msg);
      }
   }
   
   /**
    * enableHelpButton - show help for the given button
    *
    * @param AbstractButton button target for help
    *
    * @param String helpId by which we get URL of helpTopic.
    *
    * @param String whichHelpset is given as jc or jc_en.
    *                if null, then use current helpSet loaded.
    */
   public void enableHelpButton(AbstractButton button,
                                       String helpId,
                                       String helpsetName)
   {
      HelpSet hs = null;
      PsHelpBroker hb = null;

      if (button == null)
         throw new IllegalArgumentException("Null button");

      // The button is disabled first, so it stays disabled when one of the exceptions below is
      // thrown.
      button.setEnabled(false);

      // A null name means the current helpset set by setCurrentHelpSet or reload, not the default
      // one that getURLForHelpID uses.
      if (helpsetName == null)
      {
         // take the currentHelpSet as default
         hs = getCurrentHelpSet();
         if (hs == null)
         {
            throw new IllegalArgumentException("HelpSet is required");
         }
      }
      else
      {
         hs = getHelpSet(helpsetName);
         if (hs == null)
         {
            throw new IllegalArgumentException(
               "Error loading HelpSet " + helpsetName);
         }
         debug("my hs : " + hs);
      }

      // use the existing helpBroker, or a new one if there is none yet.
      if(helpBroker_ == null) {
         hb = new PsHelpBroker(hs);
      } else {
         hb = helpBroker_;
         hb.setHelpSet(hs);
      }
      debug("hb : " + hb);

      // Check if helpID is contained in the given helpSet
      // if not contained, use tbs_jc_dlg_error instead
      // Map.ID.create throws a BadIDException for an unknown id
      try {
         // The call only checks that the id exists. Its result is discarded and an unknown id is
         // replaced by the error page id.
         Map.ID.create(helpId, hs);
      } catch (BadIDException e) {
         debug("Id is wrong, use tbs_jc_dlg_error instead!");
         helpId = "tbs_jc_dlg_error";
      }

      // hb is always set by the branch above.
      if (hb != null){
         
         // use PsHelpBroker to create my own presentation
         hb.enableHelpOnButton(button, helpId, hs);
      }
   }

   
   /**
    * Return the current Helpset that we are using.
    *
    * @return HelpSet - the current HelpSet
    */
   public HelpSet getCurrentHelpSet()
   {
      return this.currentHS_;
   }
   
   
   
   /**
    * @return HelpSet helpSet object
    *
    * getDefaultHelpSet - gets the default helpSet: the system helpset when
    * the server is connected and it is loaded, otherwise the local helpset
    * for the user's language.
    */
   public static HelpSet getDefaultHelpSet()
   {
      // First check that a remote system help connection for this context has been
      // set and is available
      if (serverConnected_ && systemHS_ != null)
      {
         debug("getDefaultHS(System): " + systemHS_);
         return systemHS_;
      }
      else if (localHS_ == null)
      {
         localHS_ = getHelpSet("jc_" 
        		           + TMServices.getServices().getIntlPreferences().getLanguageLocale().getLanguage());
         debug(": Loading HelpSet jc_" + TMServices.getServices().getIntlPreferences().getLanguageLocale().getLanguage());
         if (localHS_ == null)
         {
            localHS_ = getHelpSet("jc_" 
        		       + TMServices.getServices().getIntlPreferences().getLanguageLocale());
            if (localHS_ == null)
            {
               localHS_ = getHelpSet(SYSTEM_HELPSET_NAME);
            }
         }
         if (localHS_ != null)
         {
            // The page URLs are refreshed only when a local helpset is first loaded.
            setDefaultHelpSet(localHS_);
         }
         else
         {
            debug(": Error loading HelpSet jc_" 
              + TMServices.getServices().getIntlPreferences().getLanguageLocale());
         }
      }
      // return the default local hs
      debug("getDefaultHS(Local): " + localHS_);

      return localHS_;
   }
   
   /**
    * return the helpBroker wrapped
    */
   public PsHelpBroker getHelpBroker() {
      return this.helpBroker_;
   }
   

   
   /**
    * @return - the one and only instance of this class.
    * <p>
    * This method returns a single instance of the PsHelpService class.
    */
   public static PsHelpService getHelpService()
   {
      // The instance is created on first call; the constructor is private.
      if (singleInstance_ == null)
      { 
         // Create the single instance only if it hasn't already been created.
         singleInstance_ = new PsHelpService();
         debug("PsHelpService created");
      }

      return singleInstance_;
   }
   
   
   
   /**
    * @param hsName String name of helpset to be loaded
    *
    * @return HelpSet object for the given name, or null if not found.
    *         The helpset is looked up with the class loader of this class,
    *         first by the name itself, then under the help folder.
    */
   public static HelpSet getHelpSet(String hsName)
   {
      HelpSet hs = null;
      URL url = null;
      // Helpsets must be reachable from this class's loader.
      ClassLoader cl = PsHelpService.class.getClassLoader();

      // The name is tried as given, then with a help/ prefix, for example jc_en, then help/jc_en.
      url = HelpSet.findHelpSet(cl, hsName);
      if (url == null)
      {
         // now try to path with help folder
         url = HelpSet.findHelpSet(cl, "help/" + hsName);
         if ((url == null))
         {
            Loggers.Trace.text(
               TMConstants.RAS_DEBUG1,
               CLASS_NAME,
               "getHelpSet",
               "findHelpSet failed with both hsname=[" + hsName + "]"
               + " and hsname=[" + "help/" + hsName);
         }
      }

      if (url != null)
      {
         // A helpset that is found but fails to load is logged, and null is returned.
         try
         {
            hs = new HelpSet(cl, url);
         }
         catch (Exception ex)
         {
            Loggers.Trace.text(
               TMConstants.RAS_DEBUG1,
               CLASS_NAME,
               "getHelpSet",
               "getHelpSet failed with both hsname=[" + hsName + "]"
               + " and hsname=[" + "help/" + hsName);
         }
      }

      if (hs == null)
      {
         Loggers.Trace.text(
            TMConstants.RAS_DEBUG1,
            CLASS_NAME,
            "getHelpSet",
            "Help not found for [" + hsName + "]");
      }
      else
      {
         debug("Got helpSet : " + hs.getHelpSetURL());
      }

      return hs;
   }
   
   /**
    * find the URL for a specified target in the help set
    */
   public URL getURLForHelpID(String helpID, String helpsetName) throws MalformedURLException
   {
      URL url = null;
      HelpSet hs = null;

      // A null id is rejected before any helpset is loaded.
      if (helpID == null)
        throw new IllegalArgumentException("Null helpID");

      // A null name means the default helpset, which is the system helpset only while connected.
      if (helpsetName == null)
      {
         // take the default helpset as default
         hs = getDefaultHelpSet();
         if (hs == null)
           throw new IllegalArgumentException("HelpSet is required");
      }
      else
      {
         hs = getHelpSet(helpsetName);
         if (hs == null)
         {
            throw new IllegalArgumentException(
               "Error loading HelpSet " + helpsetName);
         }
      }

      if (hs != null)
      {
         // find the URL of a specific topic
         Map.ID topicID = Map.ID.create(helpID, hs);
         url = hs.getCombinedMap().getURLFromID(topicID);
      }

      return url;
   }
   
   /** 
    * <p>
    * Reloads the help system. 
    */
   public void reload()
   {
      // The system helpset is read whatever serverConnected_ says. getDefaultHelpSet still uses it
      // only while connected.
      systemHS_ = getHelpSet(SYSTEM_HELPSET_NAME);
      debug("Reloading new helpset " + systemHS_);
      if (systemHS_ != null)
      {
         // force use of new helpset setup
         setDefaultHelpSet(systemHS_);
         // force current help dlg to update to this helpset
         setCurrentHelpSet(systemHS_);
      }
      else   // Use the local helpset
      {
         // localHS_ may be null. Both setters ignore null, so the old URLs and current helpset are
         // then kept.
         setDefaultHelpSet(localHS_);
         setCurrentHelpSet(localHS_);
      }
   }

   /**
    * @param HelpChangeListener - the listener to be removed.
    *
    * remove the HelpChangeListener.
    * 
    */
   public void removeHelpChangeListener(
                   PropertyChangeListener listener)
   {
      debug(" remove PropertyChangeListener");
      ((IUilSimplePropertyChangeSource)changeSupport_).removePropertyChangeListener(listener);
   }
   
   
   /**
    * @param HelpSet currentHS - the HelpSet to set as the current
    *
    * setCurrentHelpSet - used to set the current HelpSet in one place
    *
    */
   public void setCurrentHelpSet(HelpSet currentHS)
   {
      // Listeners are notified before currentHS_ changes, so a listener calling
      // getCurrentHelpSet() during the event still sees the old helpset. A null argument is
      // ignored and fires nothing.
      if (currentHS != null)
      {
         debug("Fire help set change from " + this.currentHS_
                     + " to " + currentHS);
         changeSupport_.firePropertyChange(
            PROP_HELPSET,
            this.currentHS_,
            currentHS);
         this.currentHS_ = currentHS;
      }
   }
   
   /**
    * @param HelpSet helpSet - our local helpset
    *
    * setDefaultHelpSet - sets the error and no-help page URLs from the given helpset
    *
    */
   public static void setDefaultHelpSet(HelpSet hs)
   {
      // A null helpset leaves both URLs untouched. Any exception clears both. For example, a
      // helpset without tbs_jc_dlg_error makes Map.ID.create throw, so ERROR_HELPURL and
      // NOHELP_HELPURL both become null.
      try
      {
         if (hs != null)
         {
            ERROR_HELPURL = hs.getCombinedMap().getURLFromID(
                               Map.ID.create(ERROR_HELPID, hs));
            NOHELP_HELPURL = hs.getCombinedMap().getURLFromID(
                               Map.ID.create(NOHELP_HELPID, hs));
         }
      }
      catch (Exception ex)
      {
         debug(" something wrong in set default helpset " + ERROR_HELPURL );
         ERROR_HELPURL = null;
         NOHELP_HELPURL = null;
      }
   }

   /**
    * set HelpBroker for the provider wrapped. 
    */
   protected void setHelpBroker(PsHelpBroker helpBroker_) {
      // This replaces the broker that enableHelpButton reuses.
      this.helpBroker_ = helpBroker_;
   }
   
   /**
    * @param boolean connected - whether or not we are in touch with the system help
    *
    * setServerConnected - specifies whether or not the system help should be used
    */
   public void setServerConnected(boolean connected)
   {
       // Only a change of state acts here. A repeated call with the same value, including false at
       // startup, takes the else branch and retries loading the local helpset if it is still
       // missing.
       if (connected != serverConnected_)
      {
         debug("Set server connected: " + connected);
         serverConnected_ = connected;
         // Check if there is a system help server available
         if (serverConnected_)
         {
            // Need to setup the system help for this context
            systemHS_ = getHelpSet(SYSTEM_HELPSET_NAME);
            if (systemHS_ != null)
            {
               // force use of new helpset setup
               setDefaultHelpSet(systemHS_);

               // ensure that the helpset is available
               debug("error url " + ERROR_HELPURL);
               // A null error URL means setDefaultHelpSet could not map ERROR_HELPID in the system
               // helpset. The system helpset is then dropped, and the page URLs are restored from
               // localHS_.
               if (ERROR_HELPURL == null)
               {
                  systemHS_ = null;
                  setDefaultHelpSet(localHS_);
               }
            }

            // The flag stays true, but getDefaultHelpSet falls back to the local helpset.
            if (systemHS_ == null)
            {
               System.out.println(
                  "Error loading system HelpSet " + SYSTEM_HELPSET_NAME);
               debug(": Error loading System HelpSet " + SYSTEM_HELPSET_NAME);
            }
         }
      }
      else
      {
         // If the local helpset is null it was not there last time
         // it was checked, so check it again
         if (localHS_ == null)
         {
            // This retry uses the fixed jc_en name, not the locale-based names of
            // getDefaultHelpSet.
            localHS_ = getHelpSet(LOCAL_HELPSET_NAME);
            if (localHS_ == null)
            {
               debug(": Error loading Local HelpSet " + LOCAL_HELPSET_NAME);
            }
            else
            {
               setDefaultHelpSet(localHS_);
            }
         }
      }
   }
   
   /** 
    * @return String toString.
    * <p> Generates a string representation of this object for debugging purposes.
    */
   public String toString()
   {
      return "PsHelpService["
      + "localHS=[" + localHS_ + "], "
      + "systemHS=[" + systemHS_ + "], "
      + "helpBroker=[" + this.helpBroker_  + "] "
      + "]";
   }
}
