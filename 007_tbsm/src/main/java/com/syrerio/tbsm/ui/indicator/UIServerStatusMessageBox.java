package com.syrerio.tbsm.ui.indicator;

import com.syrerio.pfdk.uil.dialogs.UilMessageBox;
import com.syrerio.pfdk.uil.dialogs.UilMessageBoxButtonInfo;
import com.syrerio.pfdk.uil.util.UilWrappingLabel;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMNotificationClient;
import com.syrerio.tbsm.common.TMNotificationEvent;
import com.syrerio.tbsm.common.TMNotificationListener;
import com.syrerio.tbsm.common.TMNotificationStatusChanged;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsInfoContribution;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.external.PsTaskButtonContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.help.PsHelpService;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;
import com.syrerio.tbsm.ui.wam.PsFrameManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.SwingPropertyChangeSupport;

/**
 * UIServerStatusMessageBox
 * A message box that is shown while the connection to the server
 * is interrupted.
 *
 */
public class
    UIServerStatusMessageBox
    extends JPanel
    implements MessageConstants, TMConstants, TMNotificationListener, IPsUIContext
{
    private static final String
        COPYRIGHT       =
            "\n\nLicensed Materials - Property of Example Vendor\n(C) Copyright by Example Vendor.  All rights reserved.\n\n";
    private static final String
        CLASS_NAME      =
            UIServerStatusMessageBox.class.getName();

    private UilMessageBoxButtonInfo
        closeButton_                = null;
    private IPsFrameServices
        frameManager_               = null;
    private PsTitleContribution
        titleContribution_          = null;
    private PsHelpContribution
        helpContribution_            = null;
    private PropertyChangeSupport
    	pcs_						= null;
    /**
     * Static, so the flag is shared by every instance in the JVM. It keeps one message box per
     * outage.
     */
    private static volatile boolean
    	serverStatusDialogShowing_	= false;
    /**
     * Counts status events above 2 while the box is open. It is reset to 0 when the status drops
     * to 2 or below.
     */
    private int retryCount_			= 0;
    private UilMessageBox mb_		= null;
    private UilWrappingLabel messageLabel_ 	= null;

    public UIServerStatusMessageBox() 
    {
    	super();
    }
    
    /**
     * Registers for server notifications. If the client cannot be obtained, the error goes to the
     * default handler and this box never sees status changes. Only this constructor creates pcs_;
     * the no-argument one leaves it null.
     */
    public UIServerStatusMessageBox (IPsFrameServices frameManager)
	{
    	this();

		frameManager_ = frameManager;
		
		pcs_ = new SwingPropertyChangeSupport(this);

		try 
		{
			TMNotificationClient notifications = TMServices.getServices().getNotificationClient();
			notifications.addNotificationListener(this);
		}
		catch (TMException e) 
		{
			TMExceptionHandler.getDefaultHandler().handleException(e, null);
		}
		
    }
    
    /* (non-Javadoc)
	 * @see java.beans.PropertyChangeSupport#addPropertyChangeListener(PropertyChangeListener)
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		pcs_.addPropertyChangeListener(listener);
	}
	
    /* (non-Javadoc)
	 * @see com.syrerio.tbsm.common.TMNotificationListener#eventOccurred(com.syrerio.tbsm.common.TMNotificationEvent)
	 */
	public void eventOccurred(TMNotificationEvent event)
	{
		if (event instanceof TMNotificationStatusChanged)
		{
			final int newStatus = ((TMNotificationStatusChanged)event).getStatus();
			// First event above 2 opens the box. Later events above 2 raise the retry count in the
			// open box. An event at 2 or below closes it.
			if(newStatus > 2 && !isStatusDialogShowing())
			{
				// make sure we only show this dialog once 
				setStatusDialogShowing(true);
				SwingUtilities.invokeLater(new Runnable(){
					public void run()
					{
						TMServices.getServices().getWorkAreaManager();
						
						
						// Pre-increment, so the first message shows retry count 1.
						String message = TMServices.getServices().getTextBundle().getText(
								"GTMJC0589E", (new Integer(++retryCount_)).toString());
						
						UilMessageBoxButtonInfo closeButton = getCloseButton();
						closeButton.setInitiallyFocusedDefault(true);
						((PsFrameManager)frameManager_).getJFrame().toFront();
						// set messagebox to modal so it will always be on top
						mb_ = new UilMessageBox(
								TMServices.getServices().getIntlPreferences(),
								"GTMJC0589E", 
								UIUtil.getFormattedTime(), 
								1,
								message, 
								((PsFrameManager)frameManager_).getJFrame(),
								true,		
								closeButton);
		                // Wraps the standard message box contents in a help decorator for the same
		                // message key.
		                PsHelpContribution helpContribution = new PsHelpContribution("GTMJC0589E");
		                JPanel panel = new JPanel(new BorderLayout());
		    			panel.add(mb_.getInitialMessageBoxContents(), BorderLayout.CENTER);
		                JComponent component = PsHelpService.getHelpService()
		                	.createHelpDecorator(panel, helpContribution, "");
		                mb_.setMessageBoxContents(component);
		                // While messageLabel_ is null this call only finds the label and leaves
		                // the count alone. It runs before displayMessage so later notifications
		                // can update the text while the modal box is open.
		                updateRetryCount();
						UilMessageBox shown = mb_;
						String response = shown.displayMessage();
		
						// A null response or the close label ends the process, but only while the
						// flag is still set and this box was not disposed when the status recovered.
						if(response == null || response.equals(getCloseButton().getLabel()))
						{
							if(isStatusDialogShowing() && mb_ == shown)
							{
								System.exit(0);
							}
						}
					}
				});
			}
			else if (newStatus > 2 && isStatusDialogShowing())
			{
				SwingUtilities.invokeLater(new Runnable(){
					public void run()
					{
						updateRetryCount();
					}
				});
			}
			else if(newStatus <= 2 && isStatusDialogShowing())
			{
				// The flag is cleared and mb_ dropped at dispose, so when displayMessage returns the
				// exit check above fails, even if a new outage has set the flag again.
				setStatusDialogShowing(false);
				SwingUtilities.invokeLater(new Runnable(){
					public void run()
					{
						retryCount_ = 0;
						messageLabel_ = null;
						mb_.getDialog().dispose();
						mb_ = null;
					}
				});
			}
		}
	}

	/**
     * Gets the close button.
     *
     * @return UilMessageBoxButtonInfo
     */
    public UilMessageBoxButtonInfo
        getCloseButton                  ()
    {	
    	// Created once. The same instance is added to the box and its label is compared against
    	// the response.
    	if (closeButton_ == null) 
    	{
    		closeButton_ =
    			new UilMessageBoxButtonInfo(
    					TMServices.getServices().getTextBundle().getNLSText(
						"s103" ),
						null,
            			false);
        }
        return closeButton_;
    }
	

    /**
     * Specifies the default button on this dialog.
     */
    public JButton
        getDefaultButton                ()
    {
        return null;
    }

    /**
     * Indicates that the component should receive focus when it is
     * first displayed.
     */
    public JComponent
        getFirstFocusableComponent      ()
    {
        return null;
    }


    public PsHelpContribution
        getHelpContribution             ()
    {
        // The topic is "tbs_dlg_" followed by the full class name, e.g.
        // tbs_dlg_com.syrerio.tbsm.ui.indicator.UIServerStatusMessageBox.
        if (helpContribution_ == null) {
            StringBuffer
                topic   = new StringBuffer()
                .append("tbs_dlg_")
                .append(CLASS_NAME);

            helpContribution_ = new PsHelpContribution(topic.toString());
        }

        return helpContribution_;
    }


    public PsInfoContribution
        getInfoContribution             ()
    {
        return null;
    }


    /**
     * Returns the JComponent to be associated with the title and
     * supporting contributions.
     *
     * @return JComponent
     */
    public JComponent
        getJComponent                   ()
    {
        return this;
    }


    /**
     * Returns a menu contribution, if any; return null if the JComponent
     * should not have a menu.
     *
     * @return PsMenuContribution
     */
    public PsMenuContribution
        getMenuContribution             ()
    {
        return null;
    }


    public PsStatusContribution
        getStatusContribution           ()
    {
        return null;
    }


    public PsTaskButtonContribution
        getTaskButtonContribution       ()
    {
        return null;
    }


    /**
     * Returns the title contribution; this component has none.
     *
     * @return PsTitleContribution
     */
    public PsTitleContribution
        getTitleContribution            ()
    {
        return null;
    }


    public PsToolbarContribution
        getToolbarContribution          ()
    {
        return null;
    }


    private void
        handleException                 (Throwable cause)
    {
    }


    /**
     * Indicates to the parent JFrame whether or not this JComponent
     * will scroll itself.
     *
     * @return boolean Return false to indicate that this JComponent
     *                 cannot scroll itself so that the
     *                 JFrame should scroll this UIJComponent's
     *                 contents.
     */
    public boolean
        isSelfScrolling                 ()
    {
        return true;
    }
    
    public static boolean
        isStatusDialogShowing			 ()
    {
    	return serverStatusDialogShowing_;
    }
    
    /**
     * Indicates that this JComponent has been closed and will not be
     * shown again.
     */
    public void
        notifyClosed                    ()
    {
    }


    /**
     * Indicates that this JComponent will be closed.&nbsp;
     * Exits the application.
     *
     * @exception PsCloseVetoException  Vetoes the closure of  this JComponent.
     * This will suspend the closure of this component and keep it open.
     */
    public void
        notifyClosing                   ()
	    throws PsCloseVetoException
    {	
    	// Closing this component never vetoes. It ends the process with status 1.
    	System.exit(1);
    }

    /* (non-Javadoc)
	 * @see java.beans.PropertyChangeSupport#removePropertyChangeListener(PropertyChangeListener)
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		pcs_.removePropertyChangeListener(listener);
	}
    /**
     * Set whether or not the server status message box is showing
     * @param bShowing boolean
     */
    public static void
    	setStatusDialogShowing			(boolean bShowing)
    {
    	serverStatusDialogShowing_ = bShowing;
    }
    
    public void
    	updateRetryCount()
    {
    	// The first call searches one level of nested JPanels and keeps the last UilWrappingLabel
    	// found, without changing the text. Each later call increments retryCount_ and rewrites
    	// the message, e.g. from 1 to 2.
    	if (messageLabel_ == null)
    	{
	    	Component [] comps = mb_.getInitialMessageBoxContents().getComponents();
	    	for (int i=0; i < comps.length; i++)
	    	{
	    		if (comps[i] instanceof JPanel)
	    		{
	    			Component [] pcomps = ((JPanel)comps[i]).getComponents();
	    			for(int j=0; j < pcomps.length; j++)
	    			{
		    			if (pcomps[j] instanceof UilWrappingLabel)
		    			{
		    				messageLabel_ = (UilWrappingLabel)pcomps[j];
		    			}	    				
	    			}
	    		}
	    	}
	    }
	    else
	    {
	    	messageLabel_.setText(TMServices.getServices().getTextBundle().getText(
					"GTMJC0589E", (new Integer(++retryCount_)).toString()));
	    	messageLabel_.repaint();
	    }
    }
	/**
	 * @see com.syrerio.tbsm.ui.external.IPsUIContext#getUIButtonPanel()
	 */
	public UIButtonPanel getUIButtonPanel() {
		return null;
	}
    /** 
     * Uses the title as identifier, or the class name when there is no title
     * @see com.syrerio.tbsm.ui.external.IPsUIContext#getIdentifier()
     */
    public String getIdentifier()
    {
        PsTitleContribution title = getTitleContribution();
        return title != null ? title.getText() : CLASS_NAME;
    }

}
