package com.syrerio.tbsm.ui.view;

import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMRequestThreadUser;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.nls.MessageConstants;

/**
 * This class represents an asynchronous request that creates a new
 * resource object, optionally linked to an existing resource.
 */
public class UICreateObjectRequest extends TMAsynchRequest 
	implements TMConstants, MessageConstants {

    /**
     * Created on the caller's side; action() runs on the request thread, and the caller reads
     * getNewObject or getError afterwards.
     */
    static final private String COPYRIGHT =
	"\n\nLicensed Materials - Property of IBM"
	+ "\n5724-C51"
	+ "\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n"
	+ "\nUS Government Users Restricted Rights - Use, duplication, or"
	+ "\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
    // Required for logging utility
    private static final String CLASS_NAME = UICreateObjectRequest.class.getName();
    String cid_ = null;
    String name_ = null;
    String description_ = null;
    String linkType_ = null;
    TMResource parent_ = null;
    TMResource linkTo_ = null;
    TMResource newObject_ = null;

     /* Constructs a new asynchronous request thread with objects needed
     * for creation of a new object.
     *
     */
    public UICreateObjectRequest(
        TMRequestThreadUser caller, String type, String name, String descr, TMResource parent)
    {
	// Without a link target or link type, action() creates a plain resource.
	this(caller, type, name, descr, parent, null, null);
    }

    /* Constructs a new asynchronous request thread with objects needed
     * for creation of a new object.
     *
     */
    public UICreateObjectRequest(
        TMRequestThreadUser caller, String type, String name, String descr, TMResource parent, TMResource linkTo, String linkType)
    {
	super(caller);

	//
	// Set the fields based on the input parameters.
	//
	setCid(type);
	setName(name);
	setDescription(descr);
	setParent(parent);
	setLinkTo(linkTo);
	setLinkType(linkType);
    }


    /**
     * Contains the method that gets invoked from run().
     */
    public void action() {
	if(Loggers.Trace.isLogging()) Loggers.Trace.text(
		TMConstants.RAS_DEBUG1, CLASS_NAME, "action", "action() resourceName: " + getName());
	
	try {
	   // The link target is resolved to its physical resource; with no link target, action()
	   // creates a plain resource.
	   TMResource linkTo = getLinkTo() != null ? getLinkTo().getPhysicalResource() : null;
		
       // A LOB linked under a parent is refused when checkNestedLOB reports a nesting against the
       // parent id; the error carries the link target's name.
       if("LOB".equals(getCid()) 
       	  && linkTo !=null && getParent()!=null 
       	  && linkTo.checkNestedLOB(getParent().getId()))
       	throw new TMException("GTMJC0591E", linkTo.getName());
       	  
       TMResource newitem = null;
       
       // A link target gives a linked LOB; otherwise a plain resource under the parent.
       if(linkTo != null)
	       newitem = TMResource.createLinkedLOB(getCid(), getName(), getParent(), linkTo);
	   else
		   newitem = TMResource.createResource(getCid(), getName(), getParent());
           
       if(newitem != null) {
       	// Stored before the description is written, so if that write throws, the created object is
       	// still available along with the error.
       	setNewObject(newitem);
	    	// A null description is not written; otherwise it goes to the "_Desc" attribute.
	    	if(getDescription() != null)
	    	    newitem.getAttributes().setValuePersistent("_Desc", getDescription());
	    	// Only linked objects are refreshed before display.
	    	if(linkTo != null)
	    	   newitem.getAttributes().refresh(); // Refresh object for display

       }
           

	} catch (TMException ex) {
	    //
	    // Record the error so the caller can retrieve it with getError.
	    //
	    setError(ex);
	}
	}

    /**
     * Returns the description for the new object.
     *
     * @return String description
     */
    public String getDescription() {
	return description_;
    }

    /**
     * Returns the name for the new object.
     *
     * @return String name
     */
    public String getName() {
	return name_;
    }

    /**
     * Returns the newly created object.
     *
     * @return TMResource new object
     */
    public TMResource getNewObject() {
	return newObject_;
    }

    /**
     * Returns the parent of the new object.
     *
     * @return TMResource parent
     */
    public TMResource getParent() {
	return parent_;
    }

    /**
     * Set the CID for the new object.
     *
     * @param cid CID
     */
    public void setCid(String cid) {
	cid_ = cid;
    }

    /**
     * Set the description for the new object.
     *
     * @param description description
     */
    public void setDescription(String description) {
	description_ = description;
    }

    /**
     * Set the name for the new object.
     *
     * @param name name
     */
    public void setName(String name) {
	name_ = name;
    }

    /**
     * Sets the newly created object.
     *
     * @param newObject new object
     */
    public void setNewObject(TMResource newObject) {
	newObject_ = newObject;
    }

    /**
     * Set the parent of the new object.
     *
     * @param parent parent
     */
    public void setParent(TMResource parent) {
	parent_ = parent;
    }

    /**
     * Returns the CID for the new object.
     *
     * @return String cid
     */
    public String getCid() {
	return cid_;
    }

    /**
     * Returns the link target for the new object.
     *
     * @return TMResource link target
     */
    public TMResource getLinkTo() {
	return linkTo_;
    }
    /**
     * Returns the link type for the new object.
     *
     * @return String link type
     */
    public String getLinkType() {
	return linkType_;
    }

    /**
     * Set the link target for the new object.
     *
     * @param linkTo link target
     */
    public void setLinkTo(TMResource linkTo) {
	linkTo_ = linkTo;
    }

    /**
     * Set the link type for the new object.
     *
     * @param linkType link type
     */
    public void setLinkType(String linkType) {
	linkType_ = linkType;
    }
}
