/*
 * Tracks the server connection status and shows it in one lazily created status contribution,
 * firing PROPERTY_STATUS changes to registered listeners. The constructor reads the current status
 * from the notification client and then subscribes to it. Status-change notifications are posted
 * to the Swing event thread before setStatus runs. A status above 2 puts the contribution in
 * working style and starts it. A status of 2 or below stops it and shows a text built from the
 * user, role and host. If the notification client cannot be obtained, status 3 is set and the
 * exception goes to the default handler.
 */
package com.syrerio.tbsm.ui.indicator;

import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMNotificationClient;
import com.syrerio.tbsm.common.TMNotificationEvent;
import com.syrerio.tbsm.common.TMNotificationListener;
import com.syrerio.tbsm.common.TMNotificationStatusChanged;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.util.UIUsers;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.SwingUtilities;
import javax.swing.event.SwingPropertyChangeSupport;

/**
 * UIServerStatusIndicator - Server connection status indicator
 * 
 */
public class
    UIServerStatusIndicator
    implements TMNotificationListener
{
    private static final String
        COPYRIGHT       =
            "\n\nLicensed Materials - Property of Example Vendor\n(C) Copyright by Example Vendor.  All rights reserved.\n\n";
    private static final String
        CLASS_NAME      =
            UIServerStatusIndicator.class.getName();

    /**
     * Starts at 1, so the first setStatus in the constructor reaches listeners only if the real
     * status is not 1.
     */
    private int
        fStatus                 = 1;
    private PsStatusContribution
        fStatusContribution     = null;
    private PropertyChangeSupport
        pcs_                    = null;


    // Public properties.

    public static final String
        PROPERTY_STATUS             = CLASS_NAME + ".status";

    
    public 
    	UIServerStatusIndicator         ()
    {
		// Must exist before setStatus is called, because every setStatus fires through it.
		pcs_ = new SwingPropertyChangeSupport(this);
		try 
		{
			TMNotificationClient notifications = TMServices.getServices().getNotificationClient();
			setStatus(notifications.getStatus());
			notifications.addNotificationListener(this);
		}
		catch (TMException e) 
		{
			// Status 3 is above 2, so a failed lookup shows the working style and starts the
			// indicator.
			setStatus(3);
			TMExceptionHandler.getDefaultHandler().handleException(e, null);
		}		
    }


    public PsStatusContribution
        getStatusContribution           ()
    {
        // Created on first use, which is the first setStatus call made by the constructor. The
        // same instance is returned from then on.
        if (fStatusContribution == null)
        {
        	fStatusContribution =
            	new PsStatusContribution("Style Working", null);
        	fStatusContribution.setIndicatorVisible(true);
        }
        return fStatusContribution;
    }


	/* (non-Javadoc)
	 * @see com.syrerio.tbsm.common.TMNotificationListener#eventOccurred(com.syrerio.tbsm.common.TMNotificationEvent)
	 */
	public void eventOccurred(TMNotificationEvent event)
	{
		if (event instanceof TMNotificationStatusChanged)
		{
			// Read on the notifying thread and kept in a final variable, so the queued Runnable
			// can apply it later on the event thread.
			final int newStatus = ((TMNotificationStatusChanged)event).getStatus();
			
			//  Queue this event to make sure the UI thread handles it.
			SwingUtilities.invokeLater(new Runnable(){
				public void run()
				{
					setStatus(newStatus);
				}
			});
		}
	}
	
	/**
	 * Updates the status and the indicator text, and notifies the
	 * property change listeners.
	 */
	protected void setStatus(int status)
	{
		int oldStatus = fStatus;
		fStatus = status;

		// For example, status 3 takes this branch and status 2 takes the else branch. The working
		// branch sets its text before starting, and the text branch stops before changing the
		// style.
		if (fStatus > 2)
		{
			getStatusContribution().setIndicatorStyleToWorking
				(TMServices.getTextBundle().getText(
				"s843",
				TMServices.getServices().getServerHostName() ) );
			getStatusContribution().start();
		}
		else
		{
			getStatusContribution().stop();
			getStatusContribution().setIndicatorStyleToText
					(TMServices.getTextBundle().getText(
						"s842",
						UIUsers.getFormattedUser(),
						TMServices.getServices().getCredentials().getRoleTag(),
						TMServices.getServices().getServerHostName() ) );
		}
		
		// Fires after the contribution is updated. If the old and new status are equal, no event
		// reaches listeners.
		pcs_.firePropertyChange(PROPERTY_STATUS, new Integer(oldStatus), new Integer(fStatus));
	}
	
	public void
	    addPropertyChangeListener                   (PropertyChangeListener listener)
	{
		pcs_.addPropertyChangeListener(listener);
	}
	
	
	public void
	    removePropertyChangeListener                (PropertyChangeListener listener)
	{
		pcs_.removePropertyChangeListener(listener);
	}
}
