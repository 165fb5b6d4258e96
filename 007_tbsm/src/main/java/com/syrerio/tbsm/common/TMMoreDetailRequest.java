package com.syrerio.tbsm.common;

import com.syrerio.tbsm.ui.topology.UITopologyLinkForRes;
import com.syrerio.tbsm.ui.topology.UITopologyNodeForRes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This asynchronous class executes a query using the currently selected More Detail
 * view type for the given resource.  Clients use this to get the correct resources
 * to show in the More Detail view.
 */
public class TMMoreDetailRequest extends TMAsynchRequest implements TMConstants, TMViewColumnNames {
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    private static final String CLASS_NAME = TMMoreDetailRequest.class.getName();

    private TMViewModel viewModel_ = null;
	private UITopologyNodeForRes nodeForRes_ = null;
	private UITopologyLinkForRes linkForRes_ = null; 
    private TMResource resource_ = null;
    private String moreDetailView_ = null;
    private List resourceList_ = null;
    private Collection resourceCollection_ = null;
    private Object[] parameters_ = null;
    
    /**
     * Constructor needed because we're dealing with a node on the topology view.
     * @param user_ The current thread user for which this request is being made.
     * @param viewModel_ The currently-selected view model.
     * @param node_ The UI node for which More Detail resources are requested.
     * @param resource_ The resource for which More Detail resources are requested.
     * @param moreDetailView_ The query name of the More Detail view that we are to use
     * for populating the list of More Detail resources. 
     */
    public TMMoreDetailRequest(TMRequestThreadUser user_, TMViewModel viewModel_,
    		UITopologyNodeForRes node_, TMResource resource_, String moreDetailView_) {
        super(user_);
        this.viewModel_ = viewModel_;
        this.nodeForRes_ = node_;
        this.linkForRes_ = null;
        this.resource_ = resource_;
        this.moreDetailView_ = moreDetailView_;
    }

    /**
     * Constructor needed because we're dealing with a link on the topology view.
     * @param user_ The current thread user for which this request is being made.
     * @param viewModel_ The currently-selected view model.
     * @param link_ The UI link for which More Detail resources are requested.
     * @param resource_ The resource for which More Detail resources are requested.
     * @param moreDetailView_ The query name of the More Detail view that we are to use
     * for populating the list of More Detail resources. 
     */
    public TMMoreDetailRequest(TMRequestThreadUser user_, TMViewModel viewModel_,
    		UITopologyLinkForRes link_, TMResource resource_, String moreDetailView_) {
        super(user_);
        this.viewModel_ = viewModel_;
        this.nodeForRes_ = null;
        this.linkForRes_ = link_;
        this.resource_ = resource_;
        this.moreDetailView_ = moreDetailView_;
    }
    
    /**
     * Constructor needed because we're dealing with a node or link on the tree view,
     * or we're restoring a group to the topology view.
     * @param user_ The current thread user for which this request is being made.
     * @param viewModel_ The currently-selected view model.
     * @param resource_ The resource for which More Detail resources are requested.
     * @param moreDetailView_ The query name of the More Detail view that we are to use
     * for populating the list of More Detail resources. 
     */
    public TMMoreDetailRequest(TMRequestThreadUser user_, TMViewModel viewModel_,
    		TMResource resource_, String moreDetailView_) {
        // The cast picks the node constructor, since a bare null would match both the node and the
        // link overload. Both node and link end up null, so isRestoreRequest returns true.
        this(user_, viewModel_, (UITopologyNodeForRes)null, resource_, moreDetailView_);
    }

    /**
     * Query failures are recorded through setError instead of being thrown. The result fields then
     * keep their earlier values, which are null if no query has succeeded yet.
     */
    public void action() {
        try {
			if (Loggers.Trace.isLogging()) {
				Loggers.Trace.text(RAS_DEBUG1, CLASS_NAME, "action",
					"action() resourceKey: " + getResource().getKey());
			}

        	// Both the trace line and the query dereference the resource, so it must not be null.
        	// Parameters are built on first use and reused by later runs of this request.
        	Collection c = viewModel_.doQuery(getResource().getKey(),
        			getParameters()).getResultSet();
       		// The raw collection is kept as well as the list view, so both getters reflect the
       		// same query result.
       		setResourceCollection(c);
       		setResourceList(c);
        } catch (TMException ex) {
            setError(ex);
        }
    }
    
    /**
     * @return Returns the node for which the resources being restored are for. May be null for trees.
     */
    public final UITopologyNodeForRes getNodeForRes() {
        return nodeForRes_;
    }
    
    /**
     * @param node_ The uiNode to set.
     */
    public void setNodeForRes(UITopologyNodeForRes node_) {
        nodeForRes_ = node_;
    }

    /**
     * @return Returns the link for which the resources being restored are for. May be null for trees.
     */
    public final UITopologyLinkForRes getLinkForRes() {
        return linkForRes_;
    }
    
    /**
     * @param link_ The uiLink to set.
     */
    public void setLinkForRes(UITopologyLinkForRes link_) {
        linkForRes_ = link_;
    }

    /**
     * @return Returns the resource for which the request was originally made.
     */
	public final TMResource getResource() {
		return resource_;
	}
	
    /**
     * @return Returns the list of resources returned.
     */
	public final List getResourceList() {
		return resourceList_;
	}

    /**
     * @return Returns the collection of resources returned.
     */
	public final Collection getResourceCollection() {
		return resourceCollection_;
	}
	
	/**
	 * A List is kept as it is, so both getters refer to the same object. Any other collection is
	 * copied into a new ArrayList in iteration order. The result set must not be null, because the
	 * ArrayList constructor rejects null.
	 */
	private void setResourceList(Collection c) {
		if (c instanceof List) {
			resourceList_ = (List)c;
		} else {
			resourceList_ = new ArrayList(c);
		}
	}

	private void setResourceCollection(Collection c) {
		resourceCollection_ = c;
	}

    /**
     * Built once. After that, or after setParameters, the stored array is returned unchanged, so
     * the view type is resolved only on the first call.
     */
    private Object[] getParameters() {
    	if (parameters_ == null) {
    		parameters_ = viewModel_.getDefaultParameters();
        	String moreDetailViewAttr = resource_.getAttributes().getString( 
        			"MoreDetailView");
        	// The resource's own "MoreDetailView" attribute wins. The view name passed to the
        	// constructor is used only when that attribute is the empty string, and it must then
        	// be non-null.
        	if (moreDetailViewAttr.equals("")) {
        		TMAssert.isTrue(moreDetailView_ != null, "Unexpected null More Detail view type in TMMoreDetailRequest");
        		// Only the slot the model reports for "ViewType" is overwritten; every other slot
        		// keeps the model's default.
        		parameters_[viewModel_.getParameterIndex("ViewType")] = moreDetailView_;
        	} else {
        		parameters_[viewModel_.getParameterIndex("ViewType")] = moreDetailViewAttr;
        	}
    	}
    	return parameters_;
    }
	
	/**
	 * 
	 * @param params_ An array of parameter objects.
	 */
	public void setParameters(Object[] params_) {
		// A supplied array skips the view-type resolution in getParameters entirely. Passing null
		// makes the next action rebuild the array from the model defaults.
		parameters_ = params_;
	}

    /**
     * @return Returns true if the resources being restored are for a group.
     */
    public boolean isRestoreRequest() {
        // Node and link are set independently by the setters. Clearing both turns a node or link
        // request into a restore request, and setting both makes isNodeRequest and isLinkRequest
        // both true.
        return (nodeForRes_ == null && linkForRes_ == null);
    }

    /**
     * @return Returns true if the resources being restored are for a node.
     */
    public boolean isNodeRequest() {
        return nodeForRes_ != null;
    }

    /**
     * @return Returns true if the resources being restored are for a link.
     */
    public boolean isLinkRequest() {
        return linkForRes_ != null;
    }

}
