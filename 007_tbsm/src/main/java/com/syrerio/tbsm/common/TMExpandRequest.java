package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.util.Collection;
import java.util.Iterator;

/**
 * Provides the services required to fulfill a request to retrieve the child resources for
 * a specific object.
 */
public class TMExpandRequest extends TMAsynchRequest implements TMConstants, TMViewColumnNames {

	// ***************************************************************************************
	// CLASS CONSTANTS
	// ***************************************************************************************
	/**
	 * Fully-qualified name of this class.
	 */
	private static final String CLASS_NAME = TMExpandRequest.class.getName();

	// ***************************************************************************************
	// MEMBERS
	// ***************************************************************************************
	/**
	 * The expansion to be updated with retrieved information. 
	 */
	private TMTreeNodeExpansion fExpansion = null;
	private TMViewModel fViewModel = null;
	
	/**
	 * The default parameters are a single Integer 2, passed to doQuery unless replaced through
	 * setParameters.
	 */
	private Object[] fParameters = new Object[]{ new Integer(2) };
	/**
	 * This holds the root's node ID as it was when action ran. getResourceList compares it with
	 * the current root ID to detect that the root was renumbered.
	 */
	private String fBaseNodeId = null;
	
    // ---------------------------------------------------------------------------------------
	/**
	 * Constructs a <code>TMExpandRequest</code> with the specified originator, view model
	 * and expansion.
	 * 
	 * @param originator information for displaying results
	 * @param viewModel The viewmodel for doQuery evaluation
	 * @param expansion the expansion to be updated with retrieved information 
	 */
	public TMExpandRequest(TMRequestThreadUser originator, TMViewModel viewModel, TMTreeNodeExpansion expansion) {
		
		super(originator);
				
		fExpansion = expansion;
		fViewModel = viewModel;
	}
	// ---------------------------------------------------------------------------------------
    /**
	 * Queries the resources below the root of the expansion, rebases their generation and
	 * node IDs on the root and stores them in the expansion. Errors are recorded with
	 * <code>setError</code>.
	 */
	public void action() {
		
		try {
			if (((IGate) Loggers.Trace).isLogging()) {
				Loggers.Trace.text(RAS_DEBUG1, CLASS_NAME, "action", "action() resourceKey: " + getResource().getKey());
			}
			Collection resources = fViewModel.doQuery(getResource().getKey(), getParameters()).getResultSet();
			fBaseNodeId = getResource().getAttributes().getNodeID();
			int generation = getResource().getAttributes().getInt("generation");
			Iterator resourceIterator=resources.iterator();
			while(resourceIterator.hasNext()) {
				TMResource resource=(TMResource)resourceIterator.next();
				TMAttributes resourceAttributes=resource.getAttributes();
				int generationCount=resourceAttributes.getInt("generation");
				// A generation of 0 marks the root itself. It must be the expansion's own root
				// resource.
				if (generationCount==0) {
					TMAssert.isTrue(getResource().equals(resource),"Unexpected root node returned in TMExpandRequest");
				}
				// This turns the generation from relative to the root into absolute. For example,
				// a root at generation 3 and a returned child at 1 give 4.
				resourceAttributes.setValue("generation",new Integer(generationCount+generation));
				// Replace the first five characters of the returned node ID with the base node ID.
				String nodeRelativeId=resourceAttributes.getNodeID().substring(5);
				StringBuffer newId=new StringBuffer().append(fBaseNodeId).append(nodeRelativeId);
				resourceAttributes.setNodeID(newId.toString());
			}
			// The resources were changed in place above before the collection is stored in the
			// expansion.
			setResourceList(resources);
        } catch(TMException e) {
			// On a TMException the expansion's resource list is left as it was.
			setError(e);
        }
	}// end action()
	// ---------------------------------------------------------------------------------------
	// ***************************************************************************************
	// GETTERS & SETTERS
	// ***************************************************************************************
	/**
	 * Gets the expansion to be updated.
	 * 
	 * @return the expansion to be updated
	 */
	public final TMTreeNodeExpansion getExpansion() {
		return fExpansion;
	}
	// ---------------------------------------------------------------------------------------
	/**
	 * Gets the root resource for this expansion.
	 * 
	 * @return the root resource for this expansion
	 */
	public final TMResource getResource() {
		return getExpansion().getResource();
	}
	// ---------------------------------------------------------------------------------------
	/**
	 * Gets the list of resources in this expansion.
	 * 
	 * @return the list of resources in this expansion
	 */
	public final synchronized Collection getResourceList() {
		// If the root's node ID has changed since the last rebase, every node ID has its leading
		// old-base characters replaced by the new base. For example, old base "00102" (5 chars)
		// and new base "0020304" turn "00102007" into "0020304007".
		Collection collection = getExpansion().getResourceList();
		String newBaseNodeId=getResource().getNodeID();
		if(collection!=null) {
			// Before action has run there is no base to compare, so the list is returned
			// unchanged.
			if(fBaseNodeId!=null) {
				if(!fBaseNodeId.equals(newBaseNodeId)) {
					if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_DEBUG1)) {
						Loggers.Trace.text(RAS_DEBUG1, CLASS_NAME, "getResourceList", "updated nodeid old baseNodeId=" + fBaseNodeId + " new baseNodeId="+newBaseNodeId 
								+ " expansion root="+getResource());
					}
					Iterator resourceIterator=collection.iterator();
					StringBuffer newId=new StringBuffer();
					int oldLength=fBaseNodeId.length();
					while(resourceIterator.hasNext()) {
						TMAttributes resourceAttributes=((TMResource)resourceIterator.next()).getAttributes();
						newId.setLength(0);
						newId.append(resourceAttributes.getNodeID());
						newId.replace(0,oldLength,newBaseNodeId);
						resourceAttributes.setNodeID(newId.toString());
					}
					// The new base is recorded after rewriting, so later calls do not apply the
					// same replacement again.
					fBaseNodeId=newBaseNodeId;
					if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_DEBUG2)) {
						Loggers.Trace.text(RAS_DEBUG2, CLASS_NAME, "getResourceList", TMViewContent.listToDebugString("updated nodeid resourcelist: ",collection));		
					}
				}
			}
		}
		return collection;
	}
	// ---------------------------------------------------------------------------------------
	/**
	 * Sets the list of resources in this expansion.
	 * 
	 * @param resources the list of resources in this expansion
	 */
	private void setResourceList(Collection resources) {
		getExpansion().setResourceList(resources);
	}
	// ---------------------------------------------------------------------------------------
	/**
	 * @return Returns the parameters.
	 */
	public Object[] getParameters() {
	    return fParameters;
	}
	
	// ---------------------------------------------------------------------------------------
	/**
	 * @param parameters The parameters to set.
	 */
	public void setParameters(Object[] parameters) {
	    // The array is stored by reference, so later changes to it by the caller affect the next
	    // query.
	    fParameters = parameters;
	}

}
