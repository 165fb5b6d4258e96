package com.syrerio.tbsm.ui.help;

import com.syrerio.intl.IntlPreferences;
import com.syrerio.pfdk.uil.help.UilHelpView;
import com.syrerio.pfdk.uil.util.threadsafe.IUilPropertyChangeListenerOnAWTThread;
import com.syrerio.pfdk.uil.util.threadsafe.IUilPropertyChangeSupport;
import com.syrerio.pfdk.uil.util.threadsafe.IUilSimplePropertyChangeSource;
import com.syrerio.pfdk.uil.util.threadsafe.UilSafePropertyChangeSupportForAWT;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.net.URL;

import javax.help.BadIDException;
import javax.help.CSH;
import javax.help.DefaultHelpBroker;
import javax.help.HelpSet;
import javax.help.InvalidHelpSetContextException;
import javax.help.Map;
import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Help broker that shows one UilHelpView either embedded in a PsHelpArea (attached) or in its own
 * PsHelpFrame (detached). It fires PROP_DISPLAYED and PROP_DETACHED changes to listeners
 * registered through addDisplayChangeListener. The view is built lazily, so most methods must cope
 * with helpView_ still being null.
 */
public class PsHelpBroker
  extends DefaultHelpBroker
  implements IUilPropertyChangeListenerOnAWTThread, PsHelpFrame.IDetachedWindowControler, MessageConstants
  {
    public static final String DISPLAY_TOC            = "TOC";
    public static final String DISPLAY_INDEX          = "Index";
    public static final String DISPLAY_MESSAGEINDEX   = "MessageIndex";
    public static final String DISPLAY_SEARCH         = "Search";
    public static final String DISPLAY_NONAV          = "No Navigator";


    public static final String PROP_DETACHED          = "Detached";
    public static final String PROP_DISPLAYED         = "Displayed";

    private UilHelpView    helpView_          = null;
    private PsHelpArea     helpArea_          = null;
    private PsHelpFrame    helpFrame_         = null;
    private AbstractButton helpButton_        = null;
    private boolean        displayed_         = false;
    private boolean        detached_          = false;
    private boolean        larger_            = false;
    private int            attachHelpHeight_  = 0;
    private int            detachHelpHeight_  = 600;
    private int            detachHelpWidth_   = 500;
    private String         currentID_         = null;
    private String         noHelpID_          = null;      // Use when requested ID is invalid
    private String         requestedID_       = null;
    private String         currentNav_        = null;
    private IUilPropertyChangeSupport displayChangeSupport_ = null;
    private int            layout_            = 0;
    private IntlPreferences intlPref_         = null;

    private static final String CLASSNAME_ = "PsHelpBroker";
    
    // Method names
    private static final String JHB_  = "PsHelpBroker(HelpSet, PsHelpArea)";
    private static final String IP_   = "initPresentation()";
    private static final String EHB_  = "enableHelpOnButton(Component, String, HelpSet)";
    private static final String SD_   = "setDisplayed(boolean)";
    private static final String SDT_  = "setDetached(boolean)";
    private static final String PC_   = "propertyChange(PropertyChangeEvent)";
    private static final String SHS_  = "setHelpSet(HelpSet)";
    private static final String SCID1_ = "setCurrentID(String)";
    private static final String SCID2_ = "setCurrentID(Map.ID)";
    private static final String GCID_ = "getCurrentID()";
    private static final String SCV_  = "setCurrentView(String)";
    private static final String ACL_  = "addDisplayChangeListener(IUilPropertyChangeListenerOnAWTThread)";
    private static final String RCL_  = "removeDisplayChangeListener(IUilPropertyChangeListenerOnAWTThread)";
    
   // Debug switch
    private final boolean debug = false; 

    public PsHelpBroker()
    {
      super();
      displayChangeSupport_ = new UilSafePropertyChangeSupportForAWT(this);
      // detached_ starts false, so this call really switches to detached mode and builds the
      // frame. No button is known yet, so the frame gets no owner window.
      setDetached(true);
    }

    public PsHelpBroker(HelpSet helpSet)
    {
      super(helpSet);
      displayChangeSupport_ = new UilSafePropertyChangeSupportForAWT(this);
      setDetached(true);
    }

    public PsHelpBroker(HelpSet helpSet, PsHelpArea helpArea)
    {
      super(helpSet);

      displayChangeSupport_ = new UilSafePropertyChangeSupportForAWT(this);
      debug("Broker created");

      helpArea_ = helpArea;
      // detached_ is already false here, so this call changes nothing and fires no event.
      setDetached(false);
    }

    /**
     * This method adds a property Change Listener to the help displayed
     * property support object.  This is called in the parent who needs to
     * be made aware of changes in the displayed status of the help view.
     * @param listener
     */
      public void addDisplayChangeListener(IUilPropertyChangeListenerOnAWTThread listener )
      {
          ((IUilSimplePropertyChangeSource) displayChangeSupport_).addPropertyChangeListener(listener);
      }

      /**
       * Close the help if it is detached
       */
      public void closeDetached() 
        { 
          // Only acts in detached mode. Embedded help is left as it is.
          if (detached_) setDisplayed(false);
        }


    /**
     * This method prints the debug message to standard output.
     *
     * @param msg java.lang.String
     */
    private void debug(String msg) {
        if (debug) {
            System.out.println(msg);
        }
    }

    /**
     * Enables the online help for the specified component
     * and specifies the help ID to display if help is requested on the component.
     * The ID string must be unique within the help set.
     * @param component Component the help will be enabled on - must be AbstractButton
     * @param helpID String The ID of the help topic to show
     * @param helpSet HelpSet 
     * @throws IllegalArgumentException when the component is not an AbstractButton
     */
    public void enableHelpOnButton(final Component component, String helpID, HelpSet helpSet) {
      
      // A null component also fails the instanceof test and ends in the IllegalArgumentException
      // below.
      if ( component != null && component instanceof AbstractButton ) {
        final AbstractButton helpButton = (AbstractButton)component;

         // Disabled until backend init completes
        helpButton.setEnabled(false);

        // A null help set keeps the broker's current one. A new one goes through setHelpSet, which
        // may keep or clear the current ID.
        if ( helpSet == null ) {
          helpSet = getHelpSet();
        }
        else
          setHelpSet(helpSet);

           // Set ID 
        try {
          // While the help is hidden, this only stores the ID. The view checks it when the help is
          // next displayed.
          setCurrentID(helpID);
          CSH.setHelpIDString( helpButton, helpID );
          debug("helpid " + helpID );
        }
        catch (BadIDException e) {
          debug(("Wrong ID  " + helpID + " specified. Set to home page. "));
          setCurrentID((String)null);   // Set to default
        }

        // Start off a thread to initialize presentation part
        if (helpView_ == null) {
            // The view is built off the caller's thread. initPresentation is synchronized and
            // rechecks helpView_, so a concurrent setDisplayed(true) still ends up with a single
            // view.
            new Thread() {
                public void run() {
                    initPresentation();
                }
            }.start();

        }
      
        // Hook up action listener to button selection on the AWT Thread
        Runnable runnable = new Runnable() {
            public void run() {
              // The listener added by an earlier call is replaced, so the button keeps only one.
              helpButton.removeActionListener((ActionListener) helpButton.getClientProperty(PsHelpListener.class));
              PsHelpListener listener = new PsHelpListener(PsHelpBroker.this, true);
              helpButton.putClientProperty(PsHelpListener.class, listener);
              helpButton.addActionListener(listener);
        
                // Sets the action command (for the hooked up listener)
                helpButton.setActionCommand(DISPLAY_TOC);

                // Enable
                helpButton.setEnabled(true);
            }
        };
          
        // The listener, action command and enabling are applied on the event dispatch thread,
        // after the button was disabled above.
        SwingUtilities.invokeLater(runnable);
      }
      else{
        final String message = "button is not AbstractButton";
        throw new IllegalArgumentException(message);
      }
    }//EOM

    /**
     * Return the current help ID object (not string)
     * @return Map.ID
     * @see Map.ID
     */
    public Map.ID getCurrentID()
      {
        // Returns null until initPresentation has built the view.
        Map.ID helpID = null;
        if (helpView_ != null)
          helpID = helpView_.getCurrentID();
          
         return helpID;
      }

    /**
     * Gets the current navigator view
     * @return String navigator view
     */
    public String getCurrentView() 
      {
        return currentNav_;
      }

      public AbstractButton getHelpButton() 
      {
          return helpButton_;
      }


      /**
       * Creates a PsHelpListener for this broker.
       * @return ActionListener for hooking up to button OR menu item
       */
      public ActionListener getHelpListener() 
      {
        return(new PsHelpListener(this));
      }


    /**
     * Creates a PsHelpListener for this broker, for a button or menu item.
     * @param alwaysChange flag passed on to the listener
     * @return ActionListener for hooking up to button OR menu item
     */

    public ActionListener getHelpListener(boolean alwaysChange) 
      {
        return(new PsHelpListener(this, alwaysChange));
      }


    /**
     * Gets the help view attached to the help broker
     * @return UilHelpView the help view
     */
    public UilHelpView getHelpView() 
      {
          return helpView_;
      }

    /**
     *     Initializes the Presentation layer of the Help viewer
     *     <UL>
     *         <LI>Initialize the help Viewer
     *         <LI>Add listener to listen to width changes
     *            in order to adjust paned display.
     *     </UL>
     */
    public synchronized void initPresentation() 
      {
        debug("start initPresentation");
        HelpSet hs = getHelpSet();
        // Needs a help set. Once helpView_ exists it is never rebuilt, so later calls do nothing.
        if ( hs != null && helpView_ == null ) {
            helpView_ = new UilHelpView(getHelpSet(), layout_, null);    // Construct the help view
            helpView_.addViewPropertyChangeListener(this);                    // Add property change listener
            if ( helpButton_ !=  null ){
              // Swing state may only be changed on the event dispatch thread. When called from the
              // background thread started in enableHelpOnButton, the change is queued instead.
              if ( SwingUtilities.isEventDispatchThread() ) {
                helpButton_.setEnabled(true);  // Enable button if it was disabled
              }
              else {   // Run it on the event thread
                SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                    helpButton_.setEnabled(true);  // Enable button if it was disabled
                  }
                });
              }
            }
        }
        debug("end initPresentation");
      }

      /**
       * Returns whether or not the help is detached
       * @return boolean TRUE if help is detached
       */
      public boolean isDetached() 
        {
            return detached_;
        }

      /**
       * Returns whether or not the help is currently displayed
       * @return boolean TRUE if the help is displayed
       */
      public boolean isDisplayed() 
        {
            return displayed_;
        }

      /**
       * Returns whether or not the help pane is larger
       * @return Boolean TRUE if help is larger
       */
      public boolean isLarger() 
        {
            return larger_;
        }


      /**
       * Open the help if it is detached
       */
      public void openDetached() 
        { 
          if (detached_) setDisplayed(true); 
        }

      /**
       * Listens for width changes on the view in order to modify
       * pane layout.
       * @param event PropertyChangeEvent
       */
      public void propertyChange(PropertyChangeEvent event) 
      {
          // Only width changes are handled. The container of the current mode is refreshed, and
          // only while the help is shown.
          if (event.getPropertyName().equals("ViewWidth")) {
              UilHelpView source = (UilHelpView) event.getSource();
              if (displayed_) {
                  if (detached_)
                      helpFrame_.updateDisplay();
                  else if (helpArea_ != null)
                      helpArea_.updateDisplay();
              }
          }
      }
      
      /**
       * A listener asked for the window to be closed so we put it back.
       * This method is only called from PsHelpFrame for a detach window.
       */
      public void reattachDetachedWindow()
        { 
          // Called when the detached frame is closed. If the help is shown, it moves back into the
          // help area instead of closing.
          setDetached(false); 
        }

    /**
     * removes the property Change Listener to the help displayed
     * property support object.  This is called in the parent who needs to
     * be removed from notification of changes in the displayed status of the help view.
     * @param listener
     */

      public void removeDisplayChangeListener(IUilPropertyChangeListenerOnAWTThread listener )
      {
          ((IUilSimplePropertyChangeSource) displayChangeSupport_).removePropertyChangeListener(listener);
      }


    /**
     * Display the help text specified by the specified ID.  The ID is a string.
     * @param id String Help ID to show.
     */
    public void setCurrentID(String id) 
    {
        // requestedID_ keeps what the caller asked for. currentID_ may later be replaced by
        // noHelpID_, and it is set back to requestedID_ when the help closes.
        this.requestedID_ = id;
        this.currentID_ = id;
        debug("Set currentId : " + currentID_ );
        // While hidden, the ID is only stored. setDisplayed(true) passes currentID_ to the view
        // later.
        if ( helpView_ != null && displayed_ ){
          try {
            helpView_.setCurrentID(id);
          }
          catch (BadIDException e) {
            // Log as debug to minimize console output
            debug("Unable to display requested id - " + requestedID_ + "; display " + noHelpID_ + " instead ");
            e.getHelpSet();

            helpView_.setCurrentID(noHelpID_);  // Set to default
            currentID_ = noHelpID_;
          }
        }
    }
    
    /**
     * Display the help text specified by the specified ID.  The ID is a Map ID object.
     * @param id the ID object associated with help text
     * @throws InvalidHelpSetContextException
     */
    public void setCurrentID(Map.ID id) throws InvalidHelpSetContextException 
      {
        // A null ID is ignored. requestedID_ is not changed, so closing the help returns to the
        // last ID set as a string.
        if ( id != null ) {
          this.currentID_ = id.id;
          debug("Set current map Id : " + currentID_ );

          if ( helpView_ != null && displayed_ )
            helpView_.setCurrentID(id);
        }
      }

    /**
     * Sets the navigator view to display first
     * @param view
     */
    public void setCurrentView(String view) 
    {
        // The view name is stored even when there is no view yet, but displayNavigator is called
        // only when both exist.
        this.currentNav_ = view;
        if ( view != null && helpView_ != null ) {
            helpView_.displayNavigator(view);
        }
    }

    /** 
     * Sets the detached state of the help frame.
     * <DL>
     * <DT>Parameter <B>detached</B>
     * <DD>TRUE   : Detach state - A frame is constructed to house the help.
     * <DD>FALSE  : Attach state - The help is placed in the help area
     * </DL>
     * @param detached The detached window state - The detached window or attach
     */
    public void setDetached( boolean detached ) 
    {
        // Setting the mode it already has does nothing and fires no event.
        if (detached_ != detached) {
            detached_ = detached;
            // The view does not exist yet when called from the constructors
            if (displayed_ && helpView_ != null && helpView_.getCurrentID() != null) {
                // Takes the topic currently shown in the view, so the same page reappears after
                // the move.
                currentID_ = helpView_.getCurrentID().id;
            }

            if (detached) {
                // The frame is created once and reused. Its owner is the window holding the help
                // button, if a button was set.
                if (helpFrame_ == null) {
                    if (helpButton_ != null) {
                        Window w = (Window)SwingUtilities.
                            getAncestorOfClass(Window.class, helpButton_);
                        helpFrame_ = new PsHelpFrame(w);
                    } else {
                        helpFrame_ = new PsHelpFrame(null);
                    }

                    helpFrame_.setDetachLocation(2);
                    helpFrame_.setDetachedWindowControler(this);
                    helpFrame_.setTitle(TMServices.getTextBundle().getText("s1772"));
                }
  
                // Moves embedded help into the frame. The height is saved for a later reattach.
                // displayed_ is cleared first so that setDisplayed(true) runs its full show path
                // instead of the "already shown" branch.
                if (displayed_) {
                    helpArea_.removeHelp(helpView_);
                    attachHelpHeight_ = helpView_.getSize().height;
                    if ( helpButton_ != null ){
                      helpButton_.setEnabled(true);
                    }
                    displayed_ = false;
                    // The detached view always uses layout 0. The embedded layout_ is restored on
                    // reattach.
                    helpView_.setNewLayout(0);

                    // Invoke detached version
                    setDisplayed(true);
                }
            } 
            else {         // Attach
                // If the help is displayed in detached mode, the frame was created when detaching,
                // so helpFrame_ is set here.
                if (displayed_) {
                    helpFrame_.removeDetached(helpView_);
                    displayed_ = false;
                    helpView_.setNewLayout(layout_);

                    // Invoke attached version
                    setDisplayed(true);
                }
            }
            // The old value is always the opposite of the new one, because this point is only
            // reached on a real change.
            displayChangeSupport_.firePropertyChange(PROP_DETACHED, !detached_, detached_ );
        }
    }

    /**
     * This sets the state for displaying the help view.
     * <DL>
     * <DT>true
     * <DD>The help view is visible
     * <DT>false
     * <DD>The help view is not visble
     * </DL>
     * @param display TRUE or FALSE   - for TRUE, the help view will be displayed false to close.
     */
    public void setDisplayed( boolean display ) 
    {
        // With no help area to embed into, the help can only be shown detached.
        if (helpArea_ == null) {
            setDetached(true);
        }

        // Builds the view synchronously on the caller's thread if the background initialization
        // has not finished yet.
        if (display && helpView_ == null) {
                initPresentation();
                if (helpView_ == null)
                    return;   // No help set, so there is nothing to show
        }

        // A second request to show brings a detached frame to the front. Embedded help is left
        // unchanged.
        if (displayed_ && display) { // Bring the detached frame up again if everything is already up
            if (detached_) {
                helpFrame_.setVisible(true);
                helpFrame_.show();
            }
        }
        else {
            if (displayed_ != display) {
                if (!displayed_ && display) { // Don't display unless not displayed already
                  try {
                      debug("display current ID : " + currentID_);
                      // Applies the ID that setCurrentID only stored while the help was hidden.
                      helpView_.setCurrentID(currentID_);  // Set the current help
                    }
                    catch (BadIDException e) {
                      e.getHelpSet();
                      debug("trouble displaying - " + currentID_ + "; display " + noHelpID_ + " instead");
                      if ( helpView_ != null )
                        helpView_.setCurrentID(noHelpID_);  // Set to the no-help id
                    }

                    if (detached_){
                      // Defaults are 500 wide and 600 high, and no setter for them is shown.
                      helpView_.setSize(detachHelpWidth_, detachHelpHeight_ );
                      helpView_.setDefaultWidth(detachHelpWidth_);

                      // Toggle to The last setting
                      if ( larger_ )
                          helpView_.setViewLarger(larger_); 

                      helpFrame_.showDetached(helpView_);
                    }
                    else {
                      // 0 means the view has never been removed from the help area, so its current
                      // size is kept.
                      if (attachHelpHeight_ != 0) 
                          helpView_.setSize(helpView_.getMinWidth(), attachHelpHeight_);
                    
                      helpView_.setDefaultWidth(helpView_.getMinWidth());

                      // Toggle to The last setting
                      if ( larger_ )
                          helpView_.setViewLarger(larger_); 

                      helpArea_.displayHelp(helpView_);
                      // Disable button if we have a button
                      if ( helpButton_ != null ) 
                      {
                          // The button stays disabled while help is embedded. Closing or detaching
                          // enables it again.
                          helpButton_.setEnabled(false);
                      }
                    }
                } 
                else if (displayed_ && !display){
                    if (detached_) {
                        helpFrame_.removeDetached(helpView_);
                    } else if (helpArea_ != null) {
                        helpArea_.removeHelp(helpView_);
                        attachHelpHeight_ = helpView_.getSize().height;
                        // Enable button if we have a button
                        if (helpButton_ != null) {
                            helpButton_.setEnabled(true);
                        }
                    }

                    helpView_.resetView();

                    // Since closing, reset everything
                    currentID_ = requestedID_;
                }
                
                // The state is updated before the event fires, so listeners that read
                // isDisplayed() see the new value.
                displayed_ = display;
                displayChangeSupport_.firePropertyChange(PROP_DISPLAYED, !displayed_, displayed_ );
            }
        }
    }

    /**
     * Tells the help broker the current url for the errorPage.
     * @param errorURL
     */
    public void setErrorURL(URL errorURL) 
    {
        if (errorURL != null) {
            // Builds the view if it does not exist yet, as setDisplayed does; without a help set
            // there is no view to take the URL.
            initPresentation();
            if (helpView_ != null)
                helpView_.setErrorURL(errorURL.toExternalForm());
        }
    }

   /**
     * Sets the Help area.
     * @param helpArea defines the help display area for embedded help.
     */
    public void setHelpArea(PsHelpArea helpArea) 
      {
          helpArea_ = helpArea;
      }


      /**
       * Specify the button that is hooked up.  The help will be displayed
       * according to the detached settings for the selected button or menu 
       * item.  In addition, this will allow the button to be gray-ed out
       * if the help section is not displayed in an embedded window.
       * @param helpButton AbstractButton
       */
       public void setHelpButton(AbstractButton helpButton ) 
        {
            helpButton_ = helpButton;

            // Disable button if the help view is not yet initialized
            if (helpView_ == null) {
                  // Re-enabled by initPresentation once the view exists.
                  helpButton.setEnabled(false);
            }
        }

    /**
     * Set the new help set
     * @param helpSet
     * @throws IllegalArgumentException
     */
    public void setHelpSet(HelpSet helpSet)
    {
        if ( helpSet == null ){
          throw new IllegalArgumentException("HelpSet is null");
        }
        else {
          debug(" === set new HelpSet : " + helpSet.getHelpSetURL());
          HelpSet oldHS = getHelpSet();

          // Passing the same HelpSet instance again does nothing.
          if (helpSet != oldHS) {
            super.setHelpSet(helpSet);

            // Update the help view if we have one
            if (helpView_ != null) {
                helpView_.setHelpSet(helpSet);
              }

              // Check if we can keep the currentID, if the new helpset
              // is the same, or contains the old helpset
              if ((oldHS != null)
                  && (oldHS.getTitle().equals(helpSet.getTitle())
                  || helpSet.contains(oldHS))) {
                if (helpView_ != null) {
                  try {
                    if (requestedID_ != null) {
                      debug("Set the requested ID: " + requestedID_);
                      setCurrentID(requestedID_);
                    }
                  }
                  catch (BadIDException e) {
                    debug("CurrentID " + currentID_ + " no longer valid. ");
                    e.getHelpSet();
                  }
                }
              }
              else {
                // Clears both requestedID_ and currentID_.
                setCurrentID((String)null);
              }
          }
      }
   }

   /**
    * Sets the target layout style of the helpview.  This is used in determining
    * what ratio is used to display the embedded help
    * @param  helpViewLayout type to display
    */
    public void setHelpViewLayout(int helpViewLayout){
      // Read when the view is built and when help is reattached. Changing it does not relayout a
      // view that is already shown.
      layout_ = helpViewLayout;
    }

    /**
     * Sets the intl Preferences utility 
     * @param  intlPref user preferences
     */
    public void setIntlPreferences( IntlPreferences intlPref)
      {
        intlPref_ = intlPref;
      }

    /**
     * Set this if you want the main help viewer window to
     * display at a larger font size. 
     * @param larger
     */
    public void setLarger(boolean larger) 
      {
        // The view is told only when help is shown and the setting changes. Otherwise only the flag
        // changes, and setDisplayed applies it on the next show when it is true.
        if (displayed_ && larger_ != larger)  // Only set if dislayed
            helpView_.setViewLarger(larger); 
        
        larger_ = larger;
      }

    /**
     * Set the No Help ID - in case a request is made with a bad or invalid ID
     * @param newID
     */
    public void setNoHelpID(String newID) 
    {
        noHelpID_ = newID;
    }

    /**
     * toString() support for this bean
     */
    public String toString() 
    {
        return "PsHelpBroker[helpView=[" + helpView_ + "], "
                    + "helpArea=[" + helpArea_ + "], "
                    + "helpDisplayed=[" + displayed_ + "], "
                    + "currentID=[" + currentID_ + "] ]"; 
    }

}
