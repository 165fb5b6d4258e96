/*
 * Hosts a browser view in the workspace and supplies the title, status, help, info and toolbar
 * contributions that the work area asks for through IPsUIContext. Loading callbacks drive its
 * state. beginLoading clears completeLoading_ and sets the status indicator to its working style.
 * endLoading sets the flag again, shows getTitle's result and the final status, and then queues a
 * revalidate on the event thread. Contributions are created on first request and cached.
 * beginLoading and endLoading use statusContrib_ and titleContribution_ directly, so
 * getStatusContribution and getTitleContribution must have run before any page loads. Toolbar
 * commands come back through actionPerformed as the keys "s068", "s067" and "s066".
 */
package com.syrerio.tbsm.ui.workspace;

import com.syrerio.pfdk.uil.viewer.UilContentViewer;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.IPsWorkAreaManager;
import com.syrerio.tbsm.ui.external.IUIActionInfo;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsInfoContribution;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.external.PsTaskButtonContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.external.PsToolbarItemInfo;
import com.syrerio.tbsm.ui.menu.UIActions;

import ice.storm.Viewport;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class UIWebBrowser extends UilContentViewer implements
	 TMConstants, IPsUIContext, ActionListener {

	 private static final String COPYRIGHT = "Licensed Materials - Property of Tivoli Systems\n" +
	                                         "5698-BSM\n" +
	                                         "(C)Copyright by Tivoli Systems, an IBM Company 2001.\n" +
	                                         "All Rights Reserved.\n" +
	                                         "US Government Users Restricted Rights - Use, duplication \n" +
	                                         "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	 private static final String CLASS_NAME = UIWebBrowser.class.getName();

	 /**
	  * Taken from the services when the object is built. Only onDone uses it.
	  */
	 private IPsWorkAreaManager	 wam_ = TMServices.getServices().getWorkAreaManager();

	 private JPanel container_ = null;	 

   private PsStatusContribution statusContrib_ = null;

	 private static final String	VIEWPORT_NAME = "UIWebBrowser";

	 /**
	  * Constant false, so debug never prints.
	  */
	 private final boolean debug_ = false;

   private JPanel loadingPanel_ = new JPanel(new BorderLayout());

   /**
    * False from beginLoading until endLoading. getTitle reads it to choose between the placeholder
    * text and the real title.
    */
   private boolean completeLoading_ = false;

   private PsTitleContribution titleContribution_ = null;

   private String title_ = null;

   /**
    * Kept so the lazily built status contribution can be given the starting URL.
    */
   private String url_ = null;

	 private PsHelpContribution helpContribution_ = null;

	 // the info contribution
	 private PsInfoContribution infoContrib_ = null;

   // the toolbar
   private PsToolbarContribution toolbarContrib_ = null;

   // the backward and forward buttons
   private PsToolbarItemInfo backButton_, forwardButton_ = null;

   // the menu contribution
   private PsMenuContribution menuContrib_ = null;

   public void titleChanged(String title)
   {
     // Creates the title contribution if it does not exist yet, then replaces its text.
     getTitleContribution().setText(title);
   }

	 /**
	  * Constructor when URL is not known.
	  */
	 public UIWebBrowser() {

		 // A null URL reaches the superclass and is also reported on standard output.
		 this(null);

	 }	   
	 
	 /**
	  * Constructor
	  */
	 public UIWebBrowser(String url) {

		 super(url, VIEWPORT_NAME);

     // Stored after the superclass constructor returns, so that constructor sees url_ as null.
     url_ = url;

		 ((JComponent)this).setPreferredSize(new Dimension(1, 2));
		 ((JComponent)this).setMinimumSize(new Dimension(0, 2));

		 debug("created banner with " + url);

     // Prints directly, outside the debug switch, so this message always appears.
     if (url == null)
       System.out.println("URL is null");

	 }

   public void actionPerformed(ActionEvent e)
   {
     // Matches the keys of the toolbar actions built in getToolbarContribution. Any other command
     // is ignored.
     String command = e.getActionCommand();

     // check for the stop command
     if (command.equals("s068"))
     {
       // Stops loading only in this viewer's named viewport.
       getStormBase().stopLoading(VIEWPORT_NAME);
     }
     else if (command.equals("s067"))
     {
       previousPage();
     }
     else if (command.equals("s066"))
     {
       nextPage();
     }
   }

   public void beginLoading(String url)
   {
     super.beginLoading(url);
     // Reset after the superclass call, so getTitle returns the placeholder until endLoading runs.
     completeLoading_ = false;
     // Throws NullPointerException if getStatusContribution has not yet been called.
     statusContrib_.setIndicatorStyleToWorking("Loading...");
   }

   /*
    * Supplies the top level container that hosts the components of
    * the given viewport.
    */
   public Container createTopLevelContainer(Viewport aViewport) {
   	 Container container;
   	 String idFromViewport = aViewport.getId();
   	 debug("CreateTopLevelContainer, viewportID: " + idFromViewport);

   	 // Defaults to this viewer's own view panel.
   	 container = getViewPanel();
   	 if (getViewPortID() !=null ) {
   	 	debug ("ViewportID is not null!" + idFromViewport);
   	 	// A viewport id is already known, so let the superclass
   	 	// create the container for this viewport
   	 	container = super.createTopLevelContainer(aViewport);
   	 }
   	 else {
   	 	// First viewport: use our own view panel and remember its id
   	 	debug("Displaying the banner in "+ idFromViewport);
   	 	// Recording the id makes every later call take the superclass branch, so only the first
   	 	// viewport uses the view panel.
   	 	setViewportID(idFromViewport);
   	 }

   	 return container;
   }	 	 
	 
	 private void debug(String msg) {
	 	if (debug_) {
	 		System.out.println(msg);
	 	}
	 }

   public void endLoading(String status)
   {
     super.endLoading(status);

     // Must be set before getTitle runs below, otherwise the title would stay "Loading...".
     completeLoading_ = true;

     // Update the title and the status indicator
     titleContribution_.setText(getTitle());
     statusContrib_.setIndicatorStyleToText(status);

     // Ensure that resize and repaint is called on
     // the AWT event thread.
     SwingUtilities.invokeLater(new Runnable() {
       public void run() {

         revalidate();
         repaint();
       }
     });
   }

   public PsHelpContribution getHelpContribution()
   {
     if (helpContribution_ == null)
     {
       // The help id comes from the class name, e.g.
       // "tbs_dlg_com.syrerio.tbsm.ui.workspace.UIWebBrowser".
       helpContribution_ = new PsHelpContribution("tbs_dlg_" + CLASS_NAME);
     }

     return helpContribution_;
   }

   public PsInfoContribution getInfoContribution()
   {
     if (infoContrib_ == null)
     {
       // Built from the URL current at the first call and then reused, so later navigation does
       // not change it.
       infoContrib_ = new PsInfoContribution(getCurrentURL());
     }

     return infoContrib_;
   }

   public JComponent getJComponent()
   {
     return this;
   }

   private JPanel getLoadingPanel()
   {
     if (loadingPanel_ == null)
     {
       loadingPanel_ = new JPanel(new BorderLayout());
       loadingPanel_.add(new JLabel("Loading..."));
     }

     return loadingPanel_;
   }

   public PsMenuContribution getMenuContribution()
   {
     return menuContrib_;
   }

   public PsStatusContribution getStatusContribution()
   {
     if (statusContrib_ == null)
     {
       // Created with the "Style Text" label and the constructor URL, then started once. Later
       // calls return the same started instance.
       statusContrib_ = new PsStatusContribution("Style Text",url_);
       statusContrib_.start();
     }

     return statusContrib_;
   }

   public PsTaskButtonContribution getTaskButtonContribution()
   {
     return null;
   }

   /**
    * Gets the title to be displayed for this page.
    */
   public String getTitle()
   {
     String title = null;

     // Before the first endLoading, and during any reload, the title is the fixed placeholder.
     if (completeLoading_)
     {
       title = getDocumentTitle();

       // With no document title, the current URL stands in as the title.
       if (title == null)
         title = getCurrentURL();
     }
     else
     {
       title = "Loading...";
     }

     return title;
   }

   public PsTitleContribution getTitleContribution()
   {
     if (titleContribution_ == null)
     {
       // Starts with title_ as its text. titleChanged and endLoading replace that text later.
       titleContribution_ = new PsTitleContribution(title_);
     }

     return titleContribution_;
   }

   /**
    * This method returns the toolbar contribution.
    */
   public PsToolbarContribution getToolbarContribution()
   {
     if (toolbarContrib_ == null)
     {
       // create the toolbar to be used
       toolbarContrib_ = new PsToolbarContribution();

       // reference to all the actions for this panel
       UIActions wsActions = new UIActions(this);
       IUIActionInfo separatorAction = wsActions.getAction("-");
       PsToolbarItemInfo separator = new PsToolbarItemInfo(separatorAction);

       toolbarContrib_.add(separator);

		   // back button
		   IUIActionInfo backwardAction = wsActions.getAction("s067");
		   PsToolbarItemInfo backwardButton = new PsToolbarItemInfo(backwardAction);
		   toolbarContrib_.add(backwardButton);

		   // forward button
		   IUIActionInfo forwardAction = wsActions.getAction("s066");
		   PsToolbarItemInfo forwardButton = new PsToolbarItemInfo(forwardAction);
		   toolbarContrib_.add(forwardButton);
		   
		   // stop button
		   IUIActionInfo stopAction = wsActions.getAction("s068");
		   PsToolbarItemInfo stopButton = new PsToolbarItemInfo(stopAction);
		   toolbarContrib_.add(stopButton);
     }

     return toolbarContrib_;
   }

   public boolean isSelfScrolling()
   {
     return true;
   }

	 public void notifyClosed() {
	 }

	 public void notifyClosing()
	 	throws PsCloseVetoException {
	 }
	 
	 /**
	  * Closes this browser through the work area manager.
	  */
	 private void onDone() {
   	 // Asks the work area manager to close this context.
   	 wam_.close(this); 
	 } 
	 
	 public void setContainer(JPanel container) {
	 	container_ = container;
	 }

  public JButton getDefaultButton()
  {
    return null;
  }

  public JComponent getFirstFocusableComponent()
  {
    return null;
  }	 

    /**
     * The identifier of this context is its title.
     */
    public String getIdentifier()
    {
        // Follows the title text, so the identifier changes whenever the title is updated, and the
        // title contribution is created if needed.
        return getTitleContribution().getText();
    }

    /**
     * None: this context places its own buttons.
     */
    public com.syrerio.tbsm.ui.util.UIButtonPanel getUIButtonPanel()
    {
        return null;
    }
}
