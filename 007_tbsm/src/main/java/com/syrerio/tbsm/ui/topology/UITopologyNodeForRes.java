package com.syrerio.tbsm.ui.topology;

import com.syrerio.tbsm.ui.view.UIToolTipPreferences;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewColumnNames;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tv.api.ATvMetaDataBasedInstance;
import com.syrerio.tv.api.TvConnectionLinkList;
import com.syrerio.tv.api.TvLinkForResList;
import com.syrerio.tv.api.TvNodeForRes;
import com.syrerio.tv.api.TvNodeForResList;
import com.syrerio.tv.api.TvRes;
import com.syrerio.tv.api.TvViewerContentList;
import com.syrerio.tv.reuse.coll.TaggedList;
import com.syrerio.tv.reuse.gen.DataMap;
import com.syrerio.tv.reuse.gen.XPoint;
import com.syrerio.tv.reuse.text.HtmlWriter;

import java.awt.Point;
import java.util.Iterator;

/**
 * The UITopologyNodeForRes class is a subclass of com.syrerio.tv.api.TvNodeForRes.
 * It is primarily used to manage reference count and check if there is a detailed
 * contribution associated with node. 
 */
public class UITopologyNodeForRes extends TvNodeForRes implements TMConstants, MessageConstants, ITopologyConstants, TMViewColumnNames { 

	private static final String COPYRIGHT =
		"\n\n" + 
		"Licensed Materials - Property of Example Co." + "\n" +
		"5724-C51" + "\n" +
		"(C) Copyright by Example Co. 2001, 2003.  All rights reserved." + "\n\n" +
		"US Government Users Restricted Rights - Use, duplication, or" + "\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Co." + "\n\n";
	
	private static final String CLASS_NAME = UITopologyNodeForRes.class.getName();	
	
	private String moreDetailView_ = null;	
	
	private int referenceCount_ = 0;
	
	private TvViewerContentList contribution_ = null;
	
	/**
	 * Constructs a new UITopologyNodeForRes object.
	 * @param res A TvRes object represting this topology element.
	 */	
	public UITopologyNodeForRes(TvRes res) {
		
		super(res.getTag(), res);
						
		// moreDetailView_ is read once, here, so later changes to the resource's attribute are not
		// seen. res must carry a TMResource under "tbsm.tmresource". moreDetailBlocked and
		// moreDetailView dereference this value, so it must not be null.
		moreDetailView_ = ((TMResource)res.getObject("tbsm.tmresource")).getAttributes().getString("MoreDetailView");
		
	}
		
	/**
	 * Increments the reference count whenever this element is added
	 * to a diagram or drilled to.
	 * @return The new reference count.
	 */	
    public int incrementReferenceCount() { 
        // No bound is enforced. removeDetail only acts when a decrement lands exactly on zero, so
        // increments and decrements must stay paired.
        return ++referenceCount_;
    }

	/**
	 * Decrements the reference count whenever this element is removed
	 * from a diagram.
	 * @return The new reference count.
	 */    
    public int decrementReferenceCount() { 
        return --referenceCount_;
    }

	/**
	 * Gets the current reference count.
	 * @return The current reference count.
	 */    
    public int getReferenceCount() { 
        return referenceCount_;
    }
        
    /**
	 * Adds a TvMetaDataBasedInstance from the drilled diagram that is part of the
	 * contribution of this topology element.
	 * @param instance A TvMetaDataBasedInstance that is a member of the drilled diagram.
     * @return true if instance added to contribution. 
     */    
    public boolean addToContribution(ATvMetaDataBasedInstance instance) {
        // This creates the contribution on first use, so adding any instance makes hasDetail true.
        return getContribution().addInstance(instance);
    }
    
    /**
	 * Removes a TvNodeForResList from the TvViewerContentList of this 
     * topology element.
	 * @param list A TvNodeForResList that should be removed the TvViewerContentList.
     */
    public void removeFromContribution(TvNodeForResList list) { 
        // This does nothing when there is no contribution. It never creates one, so hasDetail
        // stays false.
        if (contribution_ != null) {
            TaggedList nodeForResListFromViewer = contribution_.getNodeForResList();
            if (nodeForResListFromViewer != null) {
	            for (Iterator iter = list.iterator(); iter.hasNext();) {
	                nodeForResListFromViewer.remove(iter.next());
	            }
	        }                
        }
    }
    
    /**
	 * Removes a TvLinkForResList from the TvViewerContentList of this 
     * topology element.
	 * @param list A TvLinkForResList that should be removed the TvViewerContentList.
     */
    public void removeFromContribution(TvLinkForResList list) {
        if (contribution_ != null) {
            TaggedList linkForResListFromViewer = contribution_.getLinkForResList();
            if (linkForResListFromViewer != null) {
	            for (Iterator iter = list.iterator(); iter.hasNext();) {
	                linkForResListFromViewer.remove(iter.next());
	            }
	        }                
        }
    }
    
    /**
	 * Removes a TvConnectionLinkList from the TvViewerContentList of this 
     * topology element.
	 * @param list A TvConnectionLinkList that should be removed the TvViewerContentList.
     */
    public void removeFromContribution(TvConnectionLinkList list) {
        if (contribution_ != null) {
            TaggedList connectionLinkListFromViewer = contribution_.getConnectionLinkList();
	        if (connectionLinkListFromViewer != null) {
	            for (Iterator iter = list.iterator(); iter.hasNext();) {
	                connectionLinkListFromViewer.remove(iter.next());
	            }
	        }                
        }
    }
    
    /**
	 * Checks if this topology element has any detail.
     * @return TRUE if this topology element has any detail.  Otherwise false.
     */
    public boolean hasDetail() { 
        // Detail means a contribution object exists, even an empty one; createContribution alone
        // makes this true.
        return contribution_ != null;
    }

	/**
	 * Remove all of the diagram elements that are part of this
	 * topology element's contribution and set the contribution to
	 * null.
	 * 
	 * @param list A TvNodeForResList that the resources that are removed 
	 * should be added to.
	 * @param linkList A TvLinkForResList that the links that are removed 
	 * should be added to.
	 * @param connectionList A TvConnectionLinkList that the connections that are removed 
	 * should be added to.
	 */
    public void removeDetail(TvNodeForResList list, TvLinkForResList linkList, TvConnectionLinkList connectionList) { 

		// Precondition: contribution_ is not null. Every member is decremented once. Those
		// reaching zero are appended to the caller's lists, which must be TaggedList instances.
		UITopologyLinkForRes link = null;				
		UITopologyConnectionLink connection = null;										
		UITopologyNodeForRes res = null;
		
		// Process link update resource list
		if (contribution_.hasLinkForRes()) {
			for (Iterator iter = contribution_.getLinkForResList().iterator(); iter.hasNext();) {
				link = (UITopologyLinkForRes)iter.next();
				// A link that still has its own detail is kept out of linkList even at zero,
				// because its drilled contribution still depends on it.
				if (link.decrementReferenceCount() == 0 && !link.hasDetail()) {
					((TaggedList)linkList).add(link);
				}
			}	                	                			
		}

		
		// Process connection updated list
		if (contribution_.hasConnectionLink()) {
			for (Iterator iter = contribution_.getConnectionLinkList().iterator(); iter.hasNext();) {
				connection = (UITopologyConnectionLink)iter.next();
				// Connections have no detail of their own, so reaching zero is enough to hand them
				// back.
				if (connection.decrementReferenceCount() == 0) {
					((TaggedList)connectionList).add(connection);
				}	
			}		
		}
		
		// Process node update resource list
		if (contribution_.hasNodeForRes()) {
			for (Iterator iter = contribution_.getNodeForResList().iterator(); iter.hasNext();) {
				res = (UITopologyNodeForRes)iter.next();
				// As with links, a node with its own contribution is kept out of list even when
				// its count reaches zero.
				if (res.decrementReferenceCount() == 0 && !res.hasDetail()) {
					((TaggedList)list).add(res);
				}
			}	                		
		}
		
        // Clearing this makes hasDetail false. A later addToContribution starts with a fresh,
        // empty list.
        contribution_ = null;
		    	           
    }

	/**
	 * Initialize the contribution attribute.	 
	 */	    
    public void createContribution() {
        // This forces the contribution to exist so hasDetail reports true before any instance is
        // added.
        getContribution();
    }
    
	/**
	 * Gets the contribution attribute.  If this attribute is null, then a
	 * new TvViewerContentList object is created and assigned to the attribute.  
	 * 
	 * @return A TvViewerContentList object.
	 */
    private TvViewerContentList getContribution() {
        
        if (contribution_ == null) {
            contribution_ = new TvViewerContentList();
        }
        
        return contribution_;
        
    }
    
	/**
	 * Gets the contribution attribute without creating an object first.	 
	 * @return A TvViewerContentList object if exists, otherwise null.
	 */    
    public TvViewerContentList contribution() {
        return contribution_;
    }
    
    /**
	 * Gets the position of this object as a property string.  
	 * @return String representing the position of this object.
	 */     
    public String asPropertyString() {

        StringBuffer sb = new StringBuffer(100);            
        
        // Only the position goes into the property string; nothing else about the node is written.
        sb.append(this.getPos().toString());
                            
        return sb.toString(); 
    }
    
	/**
	 * Set the position of this object.  
	 * @param point An absolute position point.
	 */         
    public void restorePosition(Point point) {
	    DataMap node = this;		
	    // The point is stored through the DataMap view under "pos", wrapped as an XPoint.
	    node.setPoint("pos", new XPoint(point));
    }
	/**
	 * Returns a flag whether to disable more detail menu.
	 * @return Returns a flag whether to disable more detail menu item.
	 */
	public boolean moreDetailBlocked() {
		
		// Only "NONE" blocks the menu. An empty value leaves it enabled, although moreDetailView
		// then returns null.
		if (moreDetailView_.equals("NONE")) {
			return true;
		}

		return false;
	}
	
	/**
	 * Returns the more detail subview identifier.
	 * @return Returns the more detail subview identifier.
	 */
	public String moreDetailView() {
		
		if (moreDetailView_.equals("NONE")) {
			return null;
		}

		// Both "NONE" and an empty value mean there is no subview, and callers get null.
		if (moreDetailView_.equals("")) {
			return null;
		}		
		
		return moreDetailView_;
	}	
        
	/**
	 * Gets tooltip text for this topology element.
	 * @param tag Leading tooltip text; ignored when blank.
	 * @param content The UITopologyViewCotent object for which this element
	 * is associated.
	 * @return Tooltip text for this topology element.
	 */    
    public String getToolTip(String tag, UITopologyViewContent content) { 
		
		
		HtmlWriter html = null;
		
		// tag must not be null. The HTML document is started lazily so that a blank tag with no
		// detail line yields null.
		if (tag.trim().length() > 0) {
			html = new HtmlWriter();
		    html.startHTML();
			html.write(tag);				
		}				
		
		if (content.moreDetailAllowed(this)) {		

			UIToolTipPreferences pref = 
				UITopologyApplicationManager.getApplicationManager().getToolTipPreferences();
			
			if (pref.getMoreDetails()) {
				if (html == null) {
				    html = new HtmlWriter();
				    html.startHTML();				
				} else {
					// A line break separates the tag text from the detail line only when both are
					// present.
					html.BR();
				}
				
				// The wording depends on whether a contribution is currently loaded, not on
				// whether one could be.
				if (hasDetail()) {
					html.print(TMServices.getTextBundle().getText("s4200"));		
				} else {
					html.print(TMServices.getTextBundle().getText("s4046"));
					html.addNBSP(1);					
					html.print(TMServices.getTextBundle().getText("s4201"));
				}
			}											
		}
				
		return html == null ? null : html.toString();

    } 
    
    /**
	 * Gets the TMResource associated with this topology element.
	 * @param content The UITopologyViewCotent object for which this element
	 * is associated.
	 * @return The TMResource associated with this topology element, otherwise null if not defined.
	 */    
    public TMResource getTMResource(UITopologyViewContent content) {
		
		TMResource resource = null;

	    DataMap dataMap = null;
		
        // Find the resource referenced by this node and its TMResource
        dataMap = content.getResList().findRes(this.getResRefTag());
        if (dataMap != null) {
            resource = (TMResource)dataMap.getObject("tbsm.tmresource");
        }
               
        return resource;
	    	
    }
    	
}
