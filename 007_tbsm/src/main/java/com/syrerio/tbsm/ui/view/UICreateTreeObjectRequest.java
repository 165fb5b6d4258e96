package com.syrerio.tbsm.ui.view;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMRequestThreadUser;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dnd.UIDragResource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This is a request created by a UI thread that is performed
 *  by a background thread.  In this case we are going to add 
 *  objects as children of another object.
 */

public class UICreateTreeObjectRequest extends TMAsynchRequest
    implements TMConstants, MessageConstants
{
    private static final String COPYRIGHT = "\n\n" +
    "Licensed Materials - Property of Example Vendor\n" +
    "5724-C51\n" +
    "(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor\n\n";

    private static final String CLASS_NAME = UICreateTreeObjectRequest.class.getName();

    /**
     * Root of the dragged tree.  This resource may have children
     *  that are created beneath it.
     */
    UIDragResource rootResource_ = null;
    TMResource rootParent_ = null;
    String linkType_ = null;
    
    /** This is the returned objects from the subtree creation */
    List newObjects_ = new ArrayList();

    public UICreateTreeObjectRequest(TMRequestThreadUser requestor, 
                                     UIDragResource rootResource,
                                     TMResource rootParent,
                                     String linkType) 
    {
        super(requestor);
        setRootResource(rootResource);
        setRootParent(rootParent);
        setLinkType(linkType);
    }

    /**
     * Run the task in this asynchronous request.
     * 
     * @see TMAsynchRequest
     */
    public void action()
    {
        if(((IGate) Loggers.Trace).isLogging())
            Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "action", "action() resourceName: " +
                               getRootResource().getResource().getName());
        // The dragged root is placed under rootParent, and its descendants follow by recursion.
        createObject(getRootResource(), getRootParent());
    }

    public String getLinkType()
    {
        return(linkType_);
    }
    public void setLinkType(String linkType)
    {
        linkType_ = linkType;
    }
    public void addNewObject(TMResource newObject)
    {
        getNewObjects().add(newObject);
    }

    /**
     *  Recursive call to create, this is a pre-order traversal,
     *  so we have to create the parents before the children.
     */ 
    void createObject(UIDragResource rootResource, TMResource rootParent)
    {
        try
        {
            TMResource oldParent = rootResource.getResource();
            TMResource newResource = null;
                    
            // A non-null physical resource means the dragged object is linked, so the copy is
            // created as a linked LOB that refers to it rather than as a new independent resource.
            TMResource pregistry = (oldParent != null) ? oldParent.getPhysicalResource() : null;
            // a linked element must not end up nested inside itself
            if(pregistry != null && rootParent != null)
                if (pregistry.checkNestedLOB(rootParent.getId()))
                    throw new TMException("GTMJC0591E", pregistry.getName());
            if(pregistry != null)
            {
                newResource = TMResource.createLinkedLOB("LOB", oldParent.getName(),
                                                         rootParent, pregistry);
            }
            else if(oldParent != null)
            {
                newResource = TMResource.createResource("LOB", oldParent.getName(), rootParent);
            }
            // A null result skips the whole subtree below this node.
            if(newResource != null)
            {
                // Create all the children as a tree
                addNewObject(newResource);
                // The new object is recorded before its children, so newObjects_ lists each parent
                // ahead of its descendants. Children are created under newResource, not under the
                // original parent.
                for(Iterator iter = rootResource.getChildren().iterator(); iter.hasNext(); )
                    createObject((UIDragResource)iter.next(), newResource);
            }
        }
        catch(TMException tme)
        {
            // A failure ends only this node's subtree. The caller's loop goes on with the
            // remaining siblings, objects already made stay in newObjects_, and each failure calls
            // setError again.
            setError(tme);
        }
    }

    /**
     * Returns the live list, so callers see and may change the request's results directly.
     */
    public List getNewObjects() {
        return newObjects_;
    }
    public TMResource getRootParent()
    {
        return(rootParent_);
    }
    public UIDragResource getRootResource()
    {
        return(rootResource_);
    }

    public void setRootParent(TMResource parent)
    {
        rootParent_ = parent;
    }
    public void setRootResource(UIDragResource resource)
    {
        rootResource_ = resource;
    }

}
