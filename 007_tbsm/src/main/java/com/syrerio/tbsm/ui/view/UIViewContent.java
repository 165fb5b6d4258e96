/*
 * Adds UI handling to the shared view content: it finishes asynchronous requests, reacts to
 * notifications and starts create and delete requests. When a view, expand or more-detail request
 * succeeds, its resources are marked from a deleted-referent list that all instances share and
 * that is loaded on first use. If the current request returns at least RETURN_LIMIT objects, an
 * information message is queued. Request completion, the follow-up for create requests and
 * notification processing all run through SwingUtilities.invokeLater. A finished create request
 * opens a view, shows a properties dialog or rewrites the new object as a link, then tries to
 * insert it into the tree.
 */
package com.syrerio.tbsm.ui.view;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMDeletedReferentList;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExpandRequest;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMMoreDetailRequest;
import com.syrerio.tbsm.common.TMNotificationEvent;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMTreeNodeExpansion;
import com.syrerio.tbsm.common.TMViewContent;
import com.syrerio.tbsm.common.TMViewModel;
import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.common.TMViewRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.dnd.UIDragResource;
import com.syrerio.tbsm.ui.prop.UIPropertiesDialog;
import com.syrerio.tbsm.ui.util.PsCursorUtils;
import com.syrerio.tbsm.ui.wam.PsWorkAreaManager;
import com.syrerio.tbsm.ui.workspace.PsWorkspaceManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class UIViewContent extends TMViewContent 
{

	private static final String COPYRIGHT =
	"\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n" 
		+ "(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" 
		+ "US Government Users Restricted Rights - Use, duplication, or\n" 
		+ "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	// for Tracing
	private static final String CLASS_NAME = UIViewContent.class.getName();

	/**
	 * Shared by every instance and filled by getDeletedList under the class lock; it stays null
	 * until a load succeeds, so a failed load is tried again on the next call.
	 */
	private static TMDeletedReferentList fgDeletedList = null;
	/**
	 * Holds the result of the last applyDeletedAttributes call; it is updated only by successful
	 * requests that carry a resource collection.
	 */
	private boolean fHasDeletedReferents = false;

	private boolean fColumnRefreshRequired = true;
/**
 * Constructor for UIViewContent.
 */
public UIViewContent(TMViewProperties aProperties) throws TMException
{
	super(aProperties);
}
///////////////////////////////////////////////////////////////////////////
public void actionCompleted(final TMAsynchRequest aRequest)
{
	// The trace string is built only when the gate reports logging, so untraced runs skip the
	// concatenation.
	if (((IGate) Loggers.Trace).isLogging())
	{
		Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "actionCompleted", 
			""+getRootName()+" aRequest.hasError()="+aRequest.hasError());
	}

	// On error, the deleted marking and the limit check are skipped, but completion below still
	// runs.
	if (!aRequest.hasError())
	{
		// Stays null for any other request type, so only completeRequest runs for those.
		Collection resources = null;

		if (aRequest instanceof TMViewRequest)
		{
			resources = ((TMViewRequest) aRequest).getResourceList();
		}
		else if (aRequest instanceof TMExpandRequest)
		{
			resources = ((TMExpandRequest) aRequest).getResourceList();
		}
		else if (aRequest instanceof TMMoreDetailRequest)
		{
			resources = ((TMMoreDetailRequest) aRequest).getResourceCollection();
		}

		// use "deleted" list to add "deleted" attributes to resources
		try
		{
			if (resources != null)
			{
				// The first call may load the shared list and throw TMException, which the catch
				// below reports.
				setDeletedReferents (getDeletedList().applyDeletedAttributes(resources));
				
				// The limit check runs only when isCurrentRequest returns true.
				if (isCurrentRequest())
				{
					TMViewModel.Option option = getViewModel().getOptions().getOption("RETURN_LIMIT");
					if (option != null)
					{
						// check for number of objects returned equal to the current return limit value
						int numObjects = resources.size();
						int currentLimit = option.getCurrentValue();
						// With a limit of 500, returning 500 or more objects queues the message
						// and returning 499 does not.
						if (numObjects >= currentLimit)
						{
							final String message =
								TMServices.getTextBundle().getText("GTMJC0671I", new Integer(numObjects).toString(), new Integer(currentLimit).toString());
									
							// the message box needs to be shown on the event thread.
							javax.swing.SwingUtilities.invokeLater(new Runnable()
							{
								public void run()
								{
									UIMessageBox.showOptionalMessage(
										TMServices.getServices().getWorkAreaManager().getMainFrameManager().getJFrame(),
										"GTMJC0671I", message, 
										javax.swing.JOptionPane.INFORMATION_MESSAGE);
									
								}
							});	
							
						}
					}					
				}
			}
		}
		catch (final TMException ex)
		{
			// the error message needs to be shown on the event thread.
			javax.swing.SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					showExceptionMessage(ex);
				}
			});
		}
	}
	
	// the request completion must happen on the event dispatcher thread
	javax.swing.SwingUtilities.invokeLater(
		new Runnable() 
		{
			public void run() 
			{
				completeRequest(aRequest);
				if (aRequest instanceof UICreateObjectRequest)
				{
					completeCreateAction((UICreateObjectRequest) aRequest);
				}
			}
		}
	);
}
/**
 * @param aRequest
 */
protected void completeCreateAction(UICreateObjectRequest aRequest) 
{
	// A failed create request leaves nothing to open or insert.
	if (!aRequest.hasError())
	{
		try
		{
			TMResource object = aRequest.getNewObject();

			// For a "LOBC" parent, a view is opened on the new object with 1 and the default tree
			// model, and insertion below still runs.
			if (aRequest.getParent().getCid().equals("LOBC"))
			{
				// open a view on the new object
				PsWorkspaceManager wsManager = (PsWorkspaceManager) TMServices.getServices().getWorkAreaManager().getMainFrameManager().getService(PsWorkspaceManager.class);

				wsManager.openView(
					aRequest.getNewObject(), 
					1,  
					TMViewContent.getDefaultTreeViewModel());
			}

			else
			{
				if (!object.getCid().equals("LOB"))
				{
					UIPropertiesDialog dialog = null;
					
					// show the waitcursor
					PsCursorUtils.startWaitIndicator();						

					PsWorkAreaManager wamanager = TMServices.getServices().getWorkAreaManager();
					try
					{
						dialog = new UIPropertiesDialog(wamanager.getMainFrameManager());
						dialog.initData(object);
					}
					catch (TMException exc)
					{
						showExceptionMessage(exc);
						// Null marks the failure so that presentModal is skipped.
						dialog = null;
					}
					
					// turn off the waitcursor
					PsCursorUtils.stopWaitIndicator();
					
					if (dialog != null) 
					{
						wamanager.presentModal(dialog);
					}
				}
				else if ("LOBL".equals(aRequest.getLinkType()))
				{
					TMResource lobtemplate = aRequest.getLinkTo();
					if (lobtemplate != null)
					{
						if ("LOB".equals(lobtemplate.getCid()))
						{
							// represent the new object as a link from the template
							int lobId = object.getId();
							// The inserted object becomes a clone of the template that points back
							// to the new object; for a new id of 42, src_id becomes 42, src_cid
							// "LOB" and link_type "LOBL".
							object = (TMResource) lobtemplate.clone();
							object.getAttributes().setValue("link_type", "LOBL");
							object.getAttributes().setValue("src_cid", "LOB");
							object.getAttributes().setValue("src_id", new Integer(lobId));
						}

						if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) { 
							Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "completeCreateAction", ""+getRootName()+" created new LOB.  id=" + object.getId() + " C_LINKEDCID=" + object.getAttributes().getString("_LinkedCID")); 
						}
					}
				}
			}

			// attempt to insert node
			handleCreateInsertion(object, aRequest.getParent());
		}
		catch (TMException ex)
		{
			showExceptionMessage(ex);
		}
	}
}
/**
 * @param object
 * @param parent
 */
protected void handleCreateInsertion(TMResource object, TMResource parent)
{
	int flags = getViewModel().getFlags();
	
	// if object added to sub-tree expand action
	if ((flags & 2) != 0 && (flags & 1) != 0)
	{
		// try to insert object
		// if could not insert... expand at that level and anticipate 
		// real object addition
		int idx = indexOf(parent);
		// If the parent is not in the list, nothing is inserted and no refresh happens.
		if (idx >= 0)
		{
			int insertIdx = findInsertionPoint(object, idx);
			if (insertIdx >= 0)
			{
				add(insertIdx, object);
			}
			else if (insertIdx == -1)
			{
				TMResource node = (TMResource) getResourceList().get(idx);
				expandNode(new TMTreeNodeExpansion(node, 2));
			}
		}
	}
	else
	{
		refresh();
	}		
}
/**
 * The callback may arrive on any thread, so only the trace runs here and processing is deferred to
 * the event thread.
 */
public void eventOccurred(final TMNotificationEvent nevent)
{
	if (((IGate) Loggers.Trace).isLogging())
	{
		Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "eventOccurred", ""+getRootName()+" Notification received: " + nevent);
	}

	// this must run on the ui thread
	javax.swing.SwingUtilities.invokeLater(
		new Runnable() 
		{
			public void run() 
			{
				processNotificationEvent(nevent);
			}
		}
	);
}
/**
 * Synchronized so that concurrent first calls load the list once; any exception from the lookup is
 * wrapped in TMException.
 */
private static synchronized TMDeletedReferentList getDeletedList() throws TMException
{
	if (fgDeletedList == null)
	{
		try
		{
			fgDeletedList = TMServices.getServices().getDBAccess().getDeletedReferentList();
		}
		catch (Exception exc)
		{
			throw new TMException(exc, null);
		}
	}

	return fgDeletedList;
}
public void setDeletedReferents(boolean value) 
{
	fHasDeletedReferents = value;				
}
public boolean hasDeletedReferents() 
{
	return fHasDeletedReferents;
}

public void createLOBObject(TMResource aObject, TMResource aParent)
{
	// The request uses the object's name, a null description, the object as link target and link
	// type "LOBL", and it completes through the link branch of completeCreateAction.
	UICreateObjectRequest request = new UICreateObjectRequest(this, "LOB", aObject.getName(), null, aParent, aObject, "LOBL");

	initiateRequest(request);
}

public void createLOBTreeObjects(UIDragResource aDragResource, TMResource aParent)
{
	UICreateTreeObjectRequest request =
		new UICreateTreeObjectRequest(this, aDragResource, aParent, "LOBL");

	initiateRequest(request);
}

public void createObject(String aCid, String aName, String aDescription, TMResource aParent)
{
	UICreateObjectRequest request =
		new UICreateObjectRequest(this, aCid, aName, aDescription, aParent);

	initiateRequest(request);
}

public void deleteObject(TMResource aObject, TMResource aViewParent)
{
	UIDeleteObjectRequest request =
		new UIDeleteObjectRequest(this, aObject, aViewParent);

	initiateRequest(request);
}

/**
 * A null list is ignored; each element is cast to TMResource and gets its own request, so each
 * completes on its own.
 */
public void createLOBObjects(List aObjects, TMResource aParent)
{
	if (aObjects != null)
	{
		Iterator iterator = aObjects.iterator();
		while (iterator.hasNext())
		{
			TMResource object = (TMResource) iterator.next();
			createLOBObject(object, aParent);
		}
	}
}
public boolean isColumnRefreshRequired() 
{
	return fColumnRefreshRequired;
}
public void setColumnRefreshRequired(boolean update) 
{
	fColumnRefreshRequired = update;				
}
}
