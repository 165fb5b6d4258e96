package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.MessageConstants;

import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.SwingPropertyChangeSupport;

/**
 * TMViewContent holds the data that a GUI component will display to represent a set
 * of resources.
 *<br>
 * It keeps track of a resource list (List of TMResource objects), and the properties of the
 * executed view which controls presentation related attributes of the display.
 *<br>
 * This class is abstract and intended to serve as a base class for
 * GUI specific subclasses.
 *<br>
 * It handles all processing related to:
 * <ul>
 * <li>issuing the action request on a view to get the first set of data
 * <li>expand a row
 * <li>property change support
 * <li>processing of notification data once the data is displayed
 * </ul>
 * For this it issues requests on the TMRequestThread.
 * @see TMRequestThread
 */
public abstract class TMViewContent implements TMConstants, MessageConstants, TMRequestThreadUser, TMNotificationListener
{
   private static final String COPYRIGHT = 
      "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n" +
      "(C) Copyright by Example Vendor Inc. 2001, 2003.  All rights reserved." +
      "\n\nUS Government Users Restricted Rights - Use, duplication, or" +
      "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";
   private static final String CLASS_NAME = TMViewContent.class.getName();
    
   /**
    * The link_type value that marks the LOB proxy rows collected by findLOBLIndices.
    */
   public static final String LOB_LINK_TYPE = "LOBL";

   // Possible values for TMViewContent.setLastRefreshType();
   public static final int REFRESHTYPE_MANUAL            = 1;
   public static final int REFRESHTYPE_TIMED             = 2;
   public static final int REFRESHTYPE_NOTIFICATION      = 3;
      
   private static final boolean CLASS_DEBUG = false;
   
   // The name of the default tree view model.
   // never reference this variable directly, call getDefaultTreeViewModel() instead.
   private static String fgDefaultTreeViewModel = null;
   
   /**
    * The main properties for the view that initiated this display.
    */
   private TMViewProperties fViewProperties = null;
   
   /**
    * The (cached) view model from the view properties.
    */
   private TMViewModel fViewModel = null;
      
   /**
    * The number of outstanding requests; while it is not zero a refresh is in progress
    * and further calls to refresh() only update the last refresh type.
    */
   private int fRefreshInProgress = 0;
   
   /**
    * A list of TMResource objects representing the displayed content.
    * It can be modified with add(), remove(), clearResourceList(), & setResourceList()
    */
   private List fResourceList = null;
   
   /**
    * List of TMTreeNodeExpansion objects that are currently exploded.
    * Makes sure that refreshed/updated lists keep these nodes expanded.
    */
   private List                  fExpandedNodes        = null;
    
   private boolean fHasNodeID = false;
   
   /**
    * This is the name of the root resource.
    */
   private String fRootName = "";
   
   /**
    * Message of the error shown in the current series of requests. While it is set, further errors
    * are not shown.
    */
   private String fLastMessage = null;
   
   private PropertyChangeSupport fPropertyChangeSupport = null;
   
   /**
    * Denotes if the GetDescendents query returned too much data for the server 
    * to process.
    */
   private int fDataTruncated = 0;
   
   /**
    * The type of the last request initiated (one of the REFRESHTYPE_ constants).
    */
   private int fLastRefreshType = 0;
   
    /**
     * Create a new instance. This performs common initialization, like
     * attaching as a notification listener and retrieves the view model.
     * Subclasses should call this
     * then setup any internal data (e.g. tree) that is needed.
     * @throws TMException if the view model was not specified in TMViewProperties.
     */
  public TMViewContent( TMViewProperties props ) throws TMException
  {
    TMAssert.notNull(props);
    fViewProperties = props;
    fViewModel = getViewProperties().getViewModel();
    if ( fViewModel == null )
    {
      throw new TMException( "GTMJC0515E", getViewProperties().getViewClass() );
    }

      // Fixed for the lifetime of this object. It decides whether indexOf, adjustNodeIDs and
      // findInsertionPoint work with node ID paths.
      fHasNodeID = fViewModel.isViewTypeSupported(1) 
      || fViewModel.isViewTypeSupported(3);

    // Registered last, so a constructor that throws leaves no listener behind. close() removes it.
    TMServices.getServices().getNotificationClient().addNotificationListener(this);
  }
   
   /**
    * Release resources held by this instance.
    */
   synchronized public void close(){
      // If the thread is used after close, getRequestThread creates a new one.
      if ( fRequestThread != null )
      {
         fRequestThread.destroy();
         fRequestThread = null;
      }
      
      try {
         // A failure is reported, so close never throws.
         TMServices.getServices().getNotificationClient().removeNotificationListener(this);
      } catch (TMException te){
         TMExceptionHandler.getDefaultHandler().handleException(te, null);
      }
   }
   
      /**
    * Show an exception, allowing debug info for a stack trace. This also notifies the view
    * that an error occurred (e.g. so that it can show a dialog if necessary).
    */
   public void showExceptionMessage( Throwable ex )
   {
      // Listeners hear of the exception before the default handler processes it.
      getPropertyChangeSupport().firePropertyChange( "exceptionOccurred", null, ex );
      TMExceptionHandler.getDefaultHandler().handleException(ex, null);
   }
   
   
   /**
    * Retrieve the view properties for this table.
    */
   public TMViewProperties getViewProperties()
   {
      return fViewProperties;
   }
   
   /**
    * Retrieve the view model for this view.
    */
   public TMViewModel getViewModel()
   {
      return fViewModel;
   }
   
   /**
    * Get the root resource for this view.
    */
   public TMResource getRootResource()
   {
    TMResource resource = null;
    try {
        resource = getViewProperties().getResource();
        // Also updates the root name, firing rootName when it changes; toString calls this as
        // well.
        setRootName( resource != null ? resource.getName() : "" );
    } catch (TMException tme){
        // Errors are shown and null is returned.
        showExceptionMessage( tme );
    }
    return resource;
   }
  
   /**
    * Get the list of resources amongst which data has been fetched.
    */
   public List getResourceList()
   {
      return fResourceList;
   }
   
   /**
    * Clear the resource list.
    */
   public void clearResourceList()
   {
      fResourceList = null;
   }
   
   /**
    * Sets the new resource list for this view. 
    * Does not do much error checking, this is assumed to be performed elsewhere.
    * <P>If a non-empty resource list is already present, it is updated with the new list.
    * Otherwise the new list replaces it, and if the root resource is marked as deleted
    * it is flagged as not found.
    *    
    * @param aNewResourceList The new resource list.
    */
   public void setResourceList( java.util.Collection aNewResourceList )
   {
      // the view ~root~ object is always first.
        Object   root            = null;
      
      List   currentResourceList = fResourceList;
      // A List argument is used as is: it becomes the resource list, or on a merge loses entries
      // as they are consumed.
      List newResourceList = (aNewResourceList instanceof List) ? (List)aNewResourceList : new ArrayList(aNewResourceList); 
      
      // An absent or empty current list is replaced. A non-empty one is merged, so expanded
      // subtrees and existing row objects survive.
      if (currentResourceList != null && !currentResourceList.isEmpty()){
          updateResourceList(newResourceList, 0);
      } else {
          fResourceList = newResourceList;
         
         if ( TMIsLoggable.isLoggable( Loggers.Trace, RAS_DEBUG1 ) )
            Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME, "setResourceList"
                  ,getRootName() + " new resource list" );
         
         TMResource rootResource =getRootResource();
         // check to see if the root resource is returned and deleted.
         if (rootResource != null){
            // Refreshed first, so the deleted flag read next is current.
            rootResource.getAttributes().refresh();
            if (rootResource.getAttributes().getInt("deleted") != 0){
               rootResource.getAttributes().setValue("$RESOURCE_NOT_FOUND$", "GTMJC0570W");
            }
            setRootName(rootResource.getName());
         }
      }
      
      // PropertyChangeSupport fires nothing when old and new are equal and non-null. After a merge
      // both are the same list, and equal lists such as two empty ones fire nothing either;
      // listeners then learn of changes through resourceListElement and attribute events.
      getPropertyChangeSupport().firePropertyChange( "resourceList", currentResourceList, fResourceList );
      
   }
    
   /**
    * Check to see if a resource is in this view.
    * This is based on the equals() method of the resource and wether or not it has a 
    * node ID.
    *
    * @param resource the resource to check for
    */
   public int indexOf(TMResource resource)
   {
    return indexOf(resource, getResourceList());
   }
  
   /**
    * Check to see if a resource is in list.
    * If the resource appear in the list multiple times and it has
    * a nodeIDPath it will try to determine the correct index.  Otherwise
    * the first index will be returned.
    * @param resource the resource to check for (TMResource)
    * @param list the list of resources to check
    * @return the index of the list where the specified resource appears,
    * 						 or -1 if no such element exists
    */
   protected int indexOf(TMResource resource, List list)
   {
    int index = -1;
    
    // Requires a non-null list.
    if (!hasNodeID()){
        index = list.indexOf(resource);
    } else {
        // prefer the match with the same node ID path; otherwise take the last match
        // of the same depth whose parent path is equal
        
        int[] matchingIndices = TMResource.allIndicesOf(resource, list);
        // Index of the best same-parent match seen so far. It is used only if no occurrence has an
        // identical path.
        int firstNonEqualMatch = -1;
        // A null result means the resource does not occur.
        if (matchingIndices != null){
            int[] resourcePath = resource.getNodeIDPath();
            // Without a path there is nothing to tell occurrences apart, so the first one wins.
            if (resourcePath == null){
                index = matchingIndices[0];
            } else {
                TMResource match = null;
                // Stops at the first identical path; an identical path always beats a same-parent
                // match.
                for (int i=0; i<matchingIndices.length && index < 0; i++){
                    int matchIndex = matchingIndices[i];
                    match = (TMResource)list.get(matchIndex);
                    int[] matchPath = match.getNodeIDPath();
                    if (Arrays.equals(resourcePath, matchPath)) {
                        index = matchIndex;
                    } else if (matchPath != null && resourcePath.length == matchPath.length) {
                     // Compares all path elements but the last, which is the position among
                     // siblings and shifts when siblings are added or removed. A depth-0 path has
                     // no parent elements and always qualifies. Example: [0,2,1] accepts [0,2,3]
                     // but not [0,1,1].
                     boolean parentIsTop = true;
                     int j = 0;
                     while (j < resourcePath.length - 1 && parentIsTop){
                        parentIsTop &= resourcePath[j] == matchPath[j];
                        j++;
                     }
                     if (parentIsTop){
                        
                        // LOB resources with a different LOB link must also have the same link type
                        if (resource.isLOB() && !resource.isEqualLOBLink(match)){
                            // A same-parent LOB occurrence with a different LOB link is accepted
                            // only if its link_type string is equal.
                            parentIsTop = resource.getAttributes().getString("link_type").equals(
                                          match.getAttributes().getString("link_type"));
                        }
                        // Later qualifying occurrences overwrite earlier ones, so the last one is
                        // returned.
                        if (parentIsTop)
                            firstNonEqualMatch = matchIndex;
                     }
                    }
                }
                
                if (index < 0)
                    index = firstNonEqualMatch;
            }
        }
    }
    return index;
   }
        
   /**
    *   Method hasNodeID.
    *   @return boolean true if the model supports node IDs
    */
   public boolean hasNodeID()
   {
      return fHasNodeID;
   }
   
   /**
    * Add a resource to the list.<br>
    * With a non-negative index the resource is inserted at the indexed position
    * and the node IDs of the following siblings are adjusted.
    * Otherwise the resource is appended to the list.
    * @param index the position of the entry to be added;
    *                to be obtained via findInsertionPoint 
    * @param resource the resource to add
    */
   protected void add( int index, TMResource resource )
   {
      // A negative index appends without renumbering node IDs, so the resource's path must already
      // fit.
      if ( index < 0 )
      {
         fResourceList.add( resource );
      }else{
          fResourceList.add( index, resource );
          adjustNodeIDs(resource, index, true);
      }
      if ( TMIsLoggable.isLoggable( Loggers.Trace, RAS_DEBUG1 ) )
         Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME, "add"
                  ,getRootName()+ " index=" + index + " added " + resource );
       
       // Insertions fire resourceListElement with null as the old value; remove fires the resource
       // as the old value and null as the new one.
       getPropertyChangeSupport().firePropertyChange("resourceListElement", null, resource);
   }
   
   /**
    * Remove a resource from the list.<br>
    * If the view is nested the node IDs of the following siblings are adjusted.
    * @param index the position to be removed;
    *                to be obtained via indexOf 
    * @return the removed resource
    */
   protected TMResource remove( int index )
   {
    TMResource resource =  (TMResource)fResourceList.remove( index );
    // Removing the row also drops every expansion recorded for an equal resource.
    removeExpansionForResource(resource);
    if ( TMIsLoggable.isLoggable( Loggers.Trace, RAS_DEBUG1 ) )
         Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME, "remove"
                  ,getRootName()+ " index=" + index + " deleted " + resource );
    // The following rows have already moved up to index, where renumbering starts.
    adjustNodeIDs(resource, index, false);
    
    getPropertyChangeSupport().firePropertyChange("resourceListElement", resource, null);
    return resource;
   }
   
   /**
    * Shift the sibling index in the node IDs of the siblings following an added
    * or removed resource.
    */
   protected void adjustNodeIDs(TMResource refResource, int index, boolean added){
   
    // Does nothing for models without node IDs or for a null resource.
    if (hasNodeID() && refResource != null){
        
        int refNodeIDPath[] = refResource.getNodeIDPath();

        if (refNodeIDPath != null){
            // nodeIDdepth indexes the last path element, the resource's position among its
            // siblings. A depth-0 entry has no parent, so nothing is renumbered.
            int	nodeIDdepth = refNodeIDPath.length-1;
            // only entries of depth 0 do not have to be adjusted
            if (nodeIDdepth > 0){
                int siblingDepth = nodeIDdepth - 1;                      
                // After an insertion the entry at index is the new resource itself, so renumbering
                // starts after it. After a removal the following rows already start at index.
                if (added){
                    index++;
                }
                      
                int i = index;
                int n = fResourceList.size();
                int sibling = refNodeIDPath[siblingDepth];
          
                // Walks the following rows while they carry the same parent element. This covers
                // later siblings and their descendants, whose paths hold the sibling position at
                // the same depth. The first shorter path or different parent ends the walk. Every
                // row reached must have a non-null path.
                while (i<n){
                    TMResource resource   = (TMResource)fResourceList.get(i);  
                    int[] nodeIDPath = resource.getNodeIDPath();
                    
                    // Example: inserting [0,1,2] turns a following [0,1,2] into [0,1,3] and
                    // [0,1,2,0] into [0,1,3,0]. The walk stops at [0,2].
                    if (nodeIDPath.length > nodeIDdepth && nodeIDPath[nodeIDdepth-1] == sibling){
                        if (added){
                            nodeIDPath[nodeIDdepth]++;
                        } else {
                            nodeIDPath[nodeIDdepth]--;
                        }
                        // The modified array is written back, so this works whether getNodeIDPath
                        // returns the stored array or a copy.
                        resource.setNodeIDPath(nodeIDPath);
                        i++;
                     }else{
                         // all subsequent siblings have already been checked
                         i = n;
                    }
                 }
            }
        }
      }
  }
   
   /**
    * Method updateResourceList.
    * Update the internal resource list with a new list.
    * Note, this does modify the newly passed in list!
    *<br>Resources missing from the new list are removed unless they belong to an expanded node,
    * new resources are added and existing ones get their attributes updated.
    *@param aNewList the new list of resources (obtained from the server)
    *@param startIndex the offset of the index at which update started
    */
   protected void updateResourceList( java.util.Collection aNewList, int startIndex )
   {
    int  added   = 0; int  deleted = 0; int  updated = 0; int eq;
	TMResource i_resource;
	java.util.List	newList;

	if (aNewList instanceof java.util.List){
	    newList = (java.util.List)aNewList;
	} else {
	    newList = new java.util.ArrayList(aNewList);
	}
    String expandedRoot = null;
	if( TMIsLoggable.isLoggable( Loggers.Trace, RAS_DEBUG2 ) )
      	Loggers.Trace.text( RAS_DEBUG2, CLASS_NAME, "updateResourceList", listToDebugString( "newlist: ", newList ) );

    /* i:		runs across fResourceList, a TMResource
	   the head of newList is kept in sync with fResourceList[i]
	 */
	int i = startIndex;
	
	// Invariant: the head of newList is the counterpart of fResourceList[i]. Each branch below
	// consumes new entries from the head and advances i, so the loop ends with every current row
	// matched, kept or removed.
	while( i < fResourceList.size() )
      	{
	    i_resource   = (TMResource)fResourceList.get(i);  
        // With node IDs this picks the occurrence with the same node ID path, so a resource shown
        // under two parents is matched to the right row.
        eq = indexOf(i_resource, newList);
	    
        // The branches are exclusive: while eq is negative, the insertion and merge steps below
        // are skipped for this row.
        if (eq < 0) {
                    
            // the current resource is not in the new list: it is removed unless
            // it belongs to an expanded node
            boolean isDescendent = false;
            
            // With no expansions recorded, every row missing from the new list is removed.
            if (!getExpandedNodes().isEmpty()){
                      
                // when updating an expansion, the first resource outside the expanded
                // subtree marks the end of the subtree: the remaining new resources
                // are inserted there
                if (startIndex != 0){
                    // startIndex is non-zero only when an existing expansion is merged. The node
                    // ID of its row plus "." is the prefix shared by every row of its subtree.
                    if (expandedRoot == null){
                        TMResource startResource = (TMResource)fResourceList.get(startIndex);
                        expandedRoot = startResource.getNodeID()+".";
                    }
                    // The first row outside the expanded subtree ends the merge. All remaining new
                    // entries belong to the subtree, so they are inserted before that row.
                    if (!i_resource.getNodeID().startsWith(expandedRoot)){
                        
                        isDescendent = true;                       
                        while (!newList.isEmpty()){
                            TMResource toInsert = (TMResource)newList.remove(0);
                            add(i , toInsert);
                            i++;
                            added++;
                        }
                        
                        // Ends the outer loop. newList is empty by now, so the final append adds
                        // nothing.
                        i = fResourceList.size();
                    }
                }			
                
                if (!isDescendent && i<fResourceList.size()){
                    
                    // A row directly after an expanded resource starts that expansion's children,
                    // which the current request does not return, so they are kept. The expansion
                    // being merged is the exception.
                    TMResource previous = (i>0 ? (TMResource)fResourceList.get(i-1) : null);
                    isDescendent = (null != getPriorExpansionForResource(previous))
                                    && (startIndex != i-1);
                    
                    // skip the descendents of the expanded previous resource
                    if (isDescendent){
                        String previousRoot = previous.getNodeID()+".";
                        int startPos = i;
                        while (i_resource != null && i_resource.getNodeID().startsWith(previousRoot)){
                            i++;
                            if (i<fResourceList.size())
                                i_resource   = (TMResource)fResourceList.get(i);  
                            else 
                                i_resource = null;
                        }                        
                        // No row matched the prefix; stepping over one row keeps the loop moving.
                        if (startPos == i){
                         if (TMIsLoggable.isLoggable( Loggers.Trace, RAS_WARNING ))
                            Loggers.Trace.text( RAS_WARNING, CLASS_NAME
                                        , "updateResourceList"
                                        ,"updateResourceList resource list may be "
                                           + "corrupt i="+i +" current="+i_resource
                                           + listToDebugString( "\n newList:", newList )
                                           + listToDebugString( "\n fResourceList:", fResourceList ) );
                         i++;
                        }
                    }
                }
            }         
            
            if (!isDescendent){
                    // i is not advanced, because the following row has moved into position i.
                    remove( i );    
                    deleted++;                
            }
 
        }
	    // The eq entries ahead of the match are new. Inserting them before row i brings the match
	    // to the head of newList, so eq becomes 0. Example: eq=2 inserts two rows and advances i
	    // by two.
	    if (eq > 0) {
            int j2 = 0;
    		// insert the new resources preceding the current one
            while (j2 < eq) {
    			    add( i, (TMResource)newList.remove(0) );
                    added++;
                    j2++;
                    i++;
            }
            eq = 0;
    	}
    	
        // update the current resource with the attributes of its new counterpart
    	if (eq == 0){
    	    TMResource j_resource = (TMResource)newList.get(0);
    	    i_resource.getAttributes().update(
                           j_resource.getAttributes()
                          , getPropertyChangeSupport()
                          , i_resource
                          );
    	    // The merged counterpart is consumed, so the head again matches the next row.
    	    newList.remove(0);
    		i++;
            updated++;
    	}
      }
    
    /* append the remaining new resources */
    int k;
	// Leftover new entries come after every current row. They are appended, null entries are
	// skipped, and appending does not renumber node IDs.
	for(k=0; k<newList.size(); k++){
        Object next = newList.get(k);
        if (next != null) {
          add( -1, (TMResource)next );
          added++;
        }
	}
    
    if( TMIsLoggable.isLoggable( Loggers.Trace, RAS_DEBUG1 ) )
         Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME, "updateResourceList"
                  ,getRootName()+ " added=" + added
                  + " deleted=" + deleted + " merged=" + updated );
}
   
   /**
    * The name of the root resource of this view.
    */
   public String getRootName()
   {
      return fRootName;
   }
   
   /**
    * Set the root name; listeners are notified when it changes.
    * @param aNewName the new root name; may be null.
    */
   public void setRootName( String aNewName )
   {
      String   oldName = fRootName;
      // Null is stored as "", so getRootName never returns null.
      fRootName = (aNewName != null) ? aNewName : "";
      // The reference test may let equal strings through, but firePropertyChange drops equal
      // non-null values, so listeners hear only real changes.
      if ( oldName != fRootName )
      {
         getPropertyChangeSupport().firePropertyChange( "rootName",oldName,fRootName );
      }
   }

    /**
     * Created on first use, never null.
     */
    public List getExpandedNodes(){
        if (fExpandedNodes == null){
            fExpandedNodes = new ArrayList();           
        }
        return fExpandedNodes;
    }
    
    /**
     * Returns the first expansion whose resource is equal and, for node-ID models, has the same
     * node ID. A null resource gives null.
     */
    public TMTreeNodeExpansion getPriorExpansionForResource(TMResource resource){
        
        TMTreeNodeExpansion prior = null;
        if (resource != null){
            Iterator iterator = getExpandedNodes().iterator();
            while (iterator.hasNext() && prior == null) { // once found -> break the loop
                TMTreeNodeExpansion expansion = (TMTreeNodeExpansion) iterator.next();
                if (resource.equals(expansion.getResource())) {
                    if (!hasNodeID()
                      || resource.getNodeID().equals(expansion.getResource().getNodeID()) ) {
                         prior = expansion;
                    }
                }
            }
        }
        return prior;
    }
    
    /**
     * Removes every expansion of an equal resource regardless of node ID, unlike
     * getPriorExpansionForResource. Removing through the iterator avoids a
     * ConcurrentModificationException.
     */
    public void removeExpansionForResource(TMResource resource){
        if (resource != null){
            Iterator iterator = getExpandedNodes().iterator();
            while (iterator.hasNext()) {
                TMTreeNodeExpansion expansion = (TMTreeNodeExpansion) iterator.next();
                if (resource.equals(expansion.getResource())) {
                    iterator.remove();
                }
            }
        }
    }
   
   /**
    * The request thread for this View Content. If no request thread has been defined, then this
    * call will create a new one.
    */
   public synchronized TMRequestThread getRequestThread()
   {
      // Synchronized with close, so at most one thread is created at a time.
      if ( fRequestThread == null )
      {
         fRequestThread = new TMRequestThread();
      }
      return fRequestThread;
   }
   
   /**
    * Guarded by this in getRequestThread and close.
    */
   private TMRequestThread fRequestThread = null;
   
   
   /**
    * Refresh the content represented in the view.
    * The refresh will not occur if we are still processing the last request issued.
    */
   public void refresh(){
       refresh(REFRESHTYPE_MANUAL);
   }
   
   public void refresh(int type)
   {
      if ( TMIsLoggable.isLoggable( Loggers.Trace, RAS_DEBUG1 ) )
         Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME, "refresh"
                  ,getRootName()+ " TMViewContent.refresh() type=" + type );
    
      // Checked without the lock. The else branch checks again under the lock, because the
      // outstanding requests may have finished meanwhile; in that case the call does nothing.
      if ( ! isRefreshInProgress() )
      {
        setLastRefreshType(type);

         TMViewRequest request = new TMViewRequest( this, getViewModel(), getViewProperties().getResourceKey() );
         request.setParameters( getViewProperties().getParameters() );
         // Each re-expansion below adds its own request, so the refresh stays in progress until
         // the view request and every expand request complete.
         initiateRequest( request );
      
        // refresh all expanded nodes
        Iterator nodes = getExpandedNodes().iterator();
        while (nodes.hasNext()){
            TMTreeNodeExpansion expansion = (TMTreeNodeExpansion)nodes.next();
            // A fresh expansion object is passed. The recorded ones stay in the list, so
            // completion merges the results into the existing rows.
            expandNode(new TMTreeNodeExpansion(expansion.getResource(), expansion.getDepth()));
            }
      } else {
        synchronized (this){
            if (isRefreshInProgress()) {
                // No request is issued while busy; only the recorded type changes. Manual is never
                // replaced, timed is replaced only by manual, and notification is replaced by any
                // type.
                switch (getLastRefreshType()){
                    case REFRESHTYPE_TIMED:
                        if (type == REFRESHTYPE_MANUAL){
                            setLastRefreshType(type);
                        }
                        break;
                    case REFRESHTYPE_NOTIFICATION:
                        setLastRefreshType(type);
                        break;
                }
             }           
           }
        }
   }
   
   /**
    * Expand the node.
    * <P>If the view model supports expansion, the node's list of children is fetched
    * from the view model; otherwise the listeners are notified of the expansion.
    */
   public void expandNode( TMTreeNodeExpansion expansion )
   {
      if ( TMIsLoggable.isLoggable( Loggers.Trace, RAS_DEBUG1 ) )
      {
         Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME, "expandNode"
                  ,getRootName()+ " expandNode expansion=" + expansion );
      }

      int flags = getViewModel().getFlags();
      // Flag bit 1 selects fetching children through the model. Without it no request is issued,
      // no expansion is recorded, and only listeners are told.
      if ((flags & 1) != 0){
       
       // don't expand the root node, refresh instead
       List resourceList = getResourceList();
       // Expanding the first row, the root, refreshes the whole view instead.
       if (resourceList != null && !resourceList.isEmpty()
        && expansion.getResource().equals(resourceList.get(0))){
        
        if (TMIsLoggable.isLoggable( Loggers.Trace, RAS_DEBUG1 ) ){
           Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME, "expandNode", getRootName()+ " expandNode on root node -> refresh" );
        }
        refresh();
       } else {
        TMExpandRequest request = new TMExpandRequest( this, getViewModel(), expansion );
        // Only these two model names receive the expansion depth as a request parameter.
        if (getViewModel().getName().endsWith("VMGetDescendents")
         || getViewModel().getName().endsWith("VMGetChildList")){
            request.setParameters(new Object[]{new Integer(expansion.getDepth())});
        }
        initiateRequest( request );
       }
      }else{
    getPropertyChangeSupport().firePropertyChange( "resourceExpanded", null, expansion );
      }
   }
   
   /**
    * This is invoked when a request completes.
    */
   abstract public void actionCompleted( TMAsynchRequest aRequest );
   
   /**
    * Initiate a request for this thread.
    */
   protected void initiateRequest( TMAsynchRequest request )
   {
      if ( TMIsLoggable.isLoggable( Loggers.Trace, RAS_DEBUG1 ) )
         Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME, "initiateRequest"
                  ,getRootName()+ " TMViewContent.initiateRequest starting" );
      
      // Counted before the request is queued. The request thread may complete it at once, and a
      // decrement arriving first would be floored at zero, leaving the counter at one afterwards.
      setRefreshInProgress( true );
      getRequestThread().addRequest( request );

   }
   
   /**
    * Complete a particular request. This will add the returned resource list onto the
    * current component.
    */
   public void completeRequest( TMAsynchRequest request )
   {
      // Any request that is completed, even if it did not return a result, clears
      // the in-progress flag exactly once.
      
      boolean   refreshInProgressCleared = false;
      try
         {
          if ( request instanceof TMViewRequest )
         {
            TMViewRequest viewRequest = (TMViewRequest)request;
            // A view request with an error leaves the current list and the truncation value
            // untouched.
            if (!viewRequest.hasError()){
               setResourceList( ((TMViewRequest)request).getResourceList() );
               setDataTruncated(((TMViewRequest)request).getMethodResults().getTruncation());
            }
         } else if ( request instanceof TMExpandRequest )
         {
            completeExpandRequest( (TMExpandRequest)request );
         }
          if (request.hasError()) {
              
              Loggers.Trace
                .text(RAS_DEBUG1, CLASS_NAME, "completeRequest",
                      getRootName() + " Error in request message id:"
                      + request.getError().getMessage()
                      + " last message ID: " + getLastMessage());
              
              // Only the first error of a series of requests is shown. getLastMessage stays set
              // until no request is outstanding.
              if (getLastMessage() == null) { //show only once
                  // The count is lowered here rather than at the end, so that it is lowered
                  // exactly once for this request.
                  setRefreshInProgress( false );
                  refreshInProgressCleared = true;

                  Throwable requestException = request.getError();

                  setLastMessage(requestException.getMessage());

                  showExceptionMessage(requestException);
                     
                  if (requestException instanceof TMMethodResultsException){
                      TMMethodResultsException mre = (TMMethodResultsException)requestException;
                      if (mre.isInvalidateOldResults()){
                          // The empty list goes through setResourceList, so a non-empty current
                          // list is merged against it rather than replaced: rows outside
                          // expansions are removed.
                          setResourceList(new ArrayList());
                      }
                  }
              } 
          } else {
              setLastMessage(null);
          }
      } catch (Exception exception)
         {
            // Processing failures are reported, not thrown. The count below is still lowered, so a
            // failed completion cannot leave the view busy.
            TMExceptionHandler.getDefaultHandler().handleException(exception, null);
         }
        if (!refreshInProgressCleared){
            setRefreshInProgress( false );
         }
      
      // Once nothing is outstanding, the next series of requests may show its first error again.
      if (!isRefreshInProgress())
            setLastMessage(null);

      if ( TMIsLoggable.isLoggable( Loggers.Trace, RAS_DEBUG1 ) )
         
         Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME, "completeRequest"
                  ,getRootName()+ " TMViewContent.completeRequest done" );
   }
   
   /**
    * Complete an expand request.
    * See the comments in completeRequest for more info.
    * If this is a new expansion (not an updated of an existing one), then the view list
    * will have the new list expanded onto it.
    */
   protected void completeExpandRequest( TMExpandRequest request )
   {
      /* The returned list starts with the expanded node itself, which is removed
         before the children are inserted.
         */
    TMTreeNodeExpansion existing = getPriorExpansionForResource(request.getResource());
      
    // A resource without a recorded expansion gets its children inserted. One with a recorded
    // expansion is merged in place.
    if( existing == null ) {
      TMResourceKey         rootResourceKey = null;
      java.util.Collection   resourceList    = null;
       
        if (!request.hasError()){
            resourceList = request.getResourceList();
            // A null list inserts nothing but still fires resourceExpanded below.
            if( resourceList != null ) {
                int index = indexOf(request.getResource());

                // Requires the expanded resource to be displayed; indexOf prefers the row with the
                // same node ID path.
                TMAssert.isTrue(index >= 0,"expand root not found root="
                    + request.getResource());
    
                // Set root's nchild value with value from completed expand request.
                if (isModelNChildReliable()) {
                    ((TMResource)getResourceList().get(index)).getAttributes().setValue("nchild", new Integer(resourceList.size() - 1));
                }
    
                // and remove first element ...
                Iterator iterator = resourceList.iterator();
                // Removes the first element from the request's own collection. An empty result
                // inserts nothing and records no expansion.
                if (iterator.hasNext()){
                    iterator.next();
                    iterator.remove();

                    // Inserted as one block directly after the parent, bypassing add(). No
                    // resourceListElement events fire, and later rows are not renumbered.
                    getResourceList().addAll(index+1, resourceList);

                    TMTreeNodeExpansion expansion   
                        = new TMTreeNodeExpansion( request.getExpansion().getResource()
                                                   , request.getExpansion().getDepth() );

                    if( TMIsLoggable.isLoggable( Loggers.Trace, RAS_DEBUG1 ) )
                        Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME, "completeRequest"
                                    ,getRootName() + " New Expansion: " + expansion );
                    // add the list containing the rootNode of the expansion.
                    getExpandedNodes().add(expansion);
                }
            }
        }
      // Also fired for failed requests and empty results. A listener's IllegalArgumentException is
      // reported, not thrown.
      try {
          getPropertyChangeSupport().firePropertyChange( "resourceExpanded"
                              ,null, request.getExpansion() );
      } catch (IllegalArgumentException iaex){
          TMExceptionHandler.getDefaultHandler().handleException(iaex, null);
      }
    } else if (!request.hasError()){
        int index = indexOf(request.getResource());
        
        TMAssert.isTrue(index >= 0,"expand root not found root="
            + request.getResource());
        // The merge starts at the expanded row; the returned list begins with that row, so it is
        // matched first.
        updateResourceList( request.getResourceList(), index );
    } 
   }
   
   /**
    * Count an initiated (true) or completed (false) request; a refresh is in progress
    * while requests are outstanding. Listeners are notified when this state changes.
    *
    * To enforce a value of false, call this method once more than setRefreshInProgress(true)
    * was called.
    */
   public final synchronized void setRefreshInProgress( boolean aRefreshInProgress )
   {
      // The counter tracks outstanding requests: two starts and one completion leave it at 1 and
      // fire no event.
      boolean previousInProgress = isRefreshInProgress();
      if ( aRefreshInProgress )
         fRefreshInProgress++;
      else
         fRefreshInProgress--;
      
      // Floored at zero, so surplus completions force the idle state instead of going negative.
      if ( fRefreshInProgress < 0 )
         fRefreshInProgress = 0;

      // Fires only on the change between idle and busy, not on every count.
      if ( previousInProgress != isRefreshInProgress() )
      {
         getPropertyChangeSupport().firePropertyChange( "refreshInProgress"
                  , new Boolean(previousInProgress), new Boolean(! previousInProgress ) );
      }
   }
   
   protected void setLastMessage(String lastError){
         fLastMessage = lastError;
   }
   
   protected String getLastMessage(){
      return fLastMessage;
   }
       
   public final synchronized boolean isRefreshInProgress()
   {
      return fRefreshInProgress != 0;
   }
    
   abstract public void eventOccurred( TMNotificationEvent event );
   
   /**
    * Process a notification event; if the event is pertinent to the view then the
    * local resource list is updated or, if that is not possible, a refresh is requested.
    */ 
   public void processNotificationEvent(TMNotificationEvent event)
   {    
      boolean   refreshRequired = false;
      // Events arriving before the first list is set are ignored.
      if ( getResourceList() != null )
      {
         if ( event instanceof TMNotificationObjectCreated )
         {
            refreshRequired = !processObjectCreated( (TMNotificationObjectCreated)event );
         }else if ( event instanceof TMNotificationObjectDeleted )
         {
            refreshRequired = !processObjectDeleted( (TMNotificationObjectDeleted)event );
            } else if ( event instanceof TMNotificationObjectMoved ) {
                TMNotificationObjectMoved objectMoved = (TMNotificationObjectMoved)event;
                List resourceList = getResourceList();
                int index = resourceList.indexOf(new TMResource(objectMoved.getId(), objectMoved.getCid()));
                if (index < 0) {
                    index = resourceList.indexOf(new TMResource(objectMoved.getSrcId(), objectMoved.getSrcCid()));
                    if (index < 0) {
                        index = resourceList.indexOf(new TMResource(objectMoved.getDstId(), objectMoved.getDstCid()));
                    }
                }
            // A move is never applied locally. A refresh is needed if the resource, its source or
            // its destination is displayed.
            refreshRequired = (index >= 0);
         }else  if ( event instanceof TMNotificationLinkChanged )
         {
             refreshRequired = !processLinkChanged( (TMNotificationLinkChanged)event );
         } 
          else if ( event instanceof TMNotificationObjAttrInvalidated )
         {
            TMNotificationObjAttrInvalidated eventOAI = (TMNotificationObjAttrInvalidated)event;
            List resourceList = getResourceList();
            // refresh if any displayed instance of the resource has the invalidated attribute
            int[] indices =  TMResource.allIndicesOf(new TMResource(eventOAI.getId(), eventOAI.getCid()), resourceList);
            // Refreshes only if some displayed occurrence holds the invalidated attribute.
            if (indices != null){
                for (int i=0; i<indices.length && !refreshRequired; i++){    
                    TMResource resource = (TMResource)resourceList.get(indices[i]);           
                    if ((resource != null) && resource.getAttributes().containsKey(eventOAI.getAttributeName())){
                        refreshRequired = true;                 
                    }   
                }
            }
         }
         else if ( event instanceof TMNotificationObjAttrUpdated )
         {
            refreshRequired = ! processObjAttrUpdated( (TMNotificationObjAttrUpdated)event );
         }else if ( event instanceof TMNotificationEventsMissed )
         {
            // missed some data, we have to refresh.
            if( TMIsLoggable.isLoggable( Loggers.Trace, RAS_DEBUG1 ) )
            {
               Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME, "processNotificationEvent"
                        ,getRootName()+ event.toString() );
            }
            refreshRequired = true;
         }
      }
      
      if ( refreshRequired )
      {
         if ( TMIsLoggable.isLoggable( Loggers.Trace, RAS_DEBUG1 ) )
            Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME, "processNotificationEvent"
                     ,getRootName()+ " TMViewProperties=" + getViewProperties() );
            
         // refresh only if timed refreshes are off and notification refreshes are enabled
         if ( ! getViewProperties().isAutoRefreshEnabled()
         && getViewProperties().isNotificationRefreshEnabled() )
         {
            refresh(REFRESHTYPE_NOTIFICATION);
         }
         else
         {
            if ( TMIsLoggable.isLoggable( Loggers.Trace, RAS_DEBUG1 ) )
               Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME, "processNotificationEvent"
                        ,getRootName()+ " refresh suppressed by setting or because timed refresh enabled" );
         }
      }
   }
   
    /**
     * A new resource has been created.
     * <br>For expandable models the single displayed parent of the new resource is
     * expanded again.
     * @param event the notification object
     * @return true if the event was handled locally, false if the view should be refreshed
     */
   protected boolean processObjectCreated(TMNotificationObjectCreated event)
   {
    
    boolean updateSuccessful = event.getEventNo() == -1; // create bidirectional event: do nothing
    int index = -1;
    if (!updateSuccessful) {
                
        int flags = getViewModel().getFlags();
        
        // Flag bits 2 and 1 must both be set to place a new resource by re-expanding its parent.
        boolean isExpandable = ((flags & 2) != 0)
                            && ((flags & 1) != 0);

        if (!isExpandable) {
            // Otherwise the event counts as handled only if the resource is already displayed; if
            // not, a refresh is needed.
            updateSuccessful =
                   TMResource.allIndicesOf(new TMResource(event.getId(), event.getCid()),
                                                   getResourceList()) != null;
            
        } else {
            TMResource expandedParent   = null;
            
            // if the parent was given in the event use it
            String parentCid = event.getParentCid();
            int    parentId  = event.getParentId();
            
            // The parent from the event is used only with a non-null class and a non-zero id.
            if ((parentCid != null) && (parentId != 0)){
                expandedParent = new TMResource(parentId, parentCid);
            }

            // otherwise look up the parent
            if (expandedParent == null) {
                // A failed lookup is reported and treated as no parent, which leaves
                // updateSuccessful false and asks for a refresh.
                try {
                    TMResourceKey parentKey = TMServices.getServices()
                                                        .getDBAccess()
                                                        .getParent(event.getCid(),
                                                                   event.getId());
                    if (parentKey != null) {
                        expandedParent = new TMResource(parentKey.getId(),
                                                        parentKey.getCid());
                    }
                } catch (Exception sqle) {
                    TMExceptionHandler.getDefaultHandler().handleException(sqle,
                                                       null);
                }
            }
            if (expandedParent != null) {
                int[] indices =
                    TMResource.allIndicesOf(expandedParent, getResourceList());
                if (indices == null) {
                    // the parent is not displayed
                    updateSuccessful = true;
                } else if (indices.length > 1) {
                    // With the parent shown several times, the row to expand is ambiguous, so a
                    // refresh is asked for.
                    updateSuccessful = false;
                } else {
                    // re-expand the parent to fetch its children
                    TMResource parent = null;
                    parent =
                        (TMResource)getResourceList().get(indices[0]);
                    // Re-expanding with depth 2 fetches the parent's children. With an existing
                    // expansion they are merged into it.
                    TMTreeNodeExpansion expansion =
                        new TMTreeNodeExpansion(parent, 2);

                    expandNode(expansion);
                    updateSuccessful = true;
                }
            }
        }
    }
    return updateSuccessful;
   }
    
    /**
     * Find the position at which a new resource is to be inserted below the
     * resource at the given index.
     * <P>For models without node IDs this is the position following index.
     * <P>For a nested view the resource is placed among the children in display order,
     * and its node ID path is set.
     * @param resource The resource to insert.
     * @param index the index of the parent of the resource.
     * @return the insertion point, -2 if the resource is already a child,
     *         or -1 if an expandable parent has no displayed children.
     */
    protected int findInsertionPoint(TMResource resource, int index){
        
        // Without node IDs the new resource goes directly after its parent.
        int	ip = index+1;
        if (hasNodeID()){

            // Requires index to be a valid row with a node ID path, and every later row to have a
            // path.
            TMResource previous = (TMResource)getResourceList().get(index);
            int	siblingCount = 0;

            int[] previousPath = previous.getNodeIDPath();
            // The child path is the parent path plus one element. That element is filled in with
            // the child's position once it is known.
            int[] newPath = new int[previousPath.length+1];
            for (int i = 0; i < previousPath.length; i++) {
                newPath[i] = previousPath[i];
            }

            boolean reachedEOT = false;
            Comparator comparator = TMResource.getDisplayComparator();
            int childCount = 0;
            int size = getResourceList().size();
            
            while(!reachedEOT){
                // The walk ends at the end of the list, or at the first row shallower than a
                // child, which lies outside the parent's subtree.
                reachedEOT = ip >= size;
                if (!reachedEOT) {
                    TMResource currentResource = (TMResource)getResourceList().get(ip);
                    int[] currentNodeIDPath = currentResource.getNodeIDPath();
                    reachedEOT = currentNodeIDPath.length < newPath.length;
                    if (!reachedEOT) {
                        // Rows deeper than a child belong to a sibling and are skipped without
                        // being counted.
                        if (currentNodeIDPath.length == newPath.length) {
                            // this is a sibling of the new resource
                            siblingCount++;
                            // Siblings are expected in display order. The walk stops at the first
                            // sibling the new resource does not sort after.
                            int c = comparator.compare(resource, currentResource);
                            if (c == 0) {
                                reachedEOT = true; 
                                // An equal sort key alone only stops the walk at that sibling; -2
                                // is returned only if it is the same resource.
                                if (resource.equals(currentResource))
                                    ip = -2; // already present                               
                            } else {

                                // while the resource sorts after the current sibling keep going
                                reachedEOT = c < 0;
                                // childCount counts the siblings sorting before the new resource,
                                // which becomes its position among them.
                                if (!reachedEOT) {
                                    childCount++;
                                    ip++;
                                }
                            }
                        } else {
                            ip++; // skip descendents of a sibling
                        }
                    }
                }
            }
            
            if (ip >= 0) {
                // If no sibling was seen under a model with flag bit 1 set, -1 is returned and no
                // path is set.
                if (siblingCount <= 0 && (getViewModel().getFlags() & 1) != 0) {
                    // the intended parent may not have been expanded yet
                    if (TMIsLoggable.isLoggable( Loggers.Trace, RAS_DEBUG1 ))
                        Loggers.Trace.text(RAS_DEBUG1, CLASS_NAME, "findInsertionPoint"
                        ,getRootName()+ " siblingCount==0, returning ip=-1");
                    
                    ip = -1;
                    
                } else {
                    
                    // Build new node-id-path based on current insertion point
                    newPath[newPath.length-1] = childCount;
                    // Example: under parent [0,1] with children "a" [0,1,0] and "c" [0,1,1],
                    // inserting "b" passes "a" and stops at "c". It gets path [0,1,1] and the
                    // index of "c" is returned; add() then moves "c" to [0,1,2].
                    if (TMIsLoggable.isLoggable( Loggers.Trace, RAS_DEBUG1 ))
                        Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME, "findInsertionPoint"
                        ,getRootName()+ " returning ip="+ip);
                    resource.setNodeIDPath(newPath);
                    // generation is the depth of the new path, 2 for [0,1,1].
                    Integer generation = new Integer(newPath.length - 1);      
                    resource.getAttributes().setValue("generation", generation); // for rendering node icons
                }
            }
        }
        return ip;
    }

    /**
     * A resource has been deleted. All its occurrences, and for a LOB the
     * resources linked to it, are removed from the local resource list.
     * @param event the notification object
     * @return always true, the event is handled locally
     */
   protected boolean processObjectDeleted(TMNotificationObjectDeleted event){
        TMResource resource = new TMResource(event.getId(), event.getCid());
        List resourceList = getResourceList();
        
        int index = resourceList.indexOf(resource);
        // Searched again after each removal because the indices shift, so all occurrences go.
        while(index >= 0){
            remove(index);
            index = resourceList.indexOf(resource);
        }
        // if the deleted resource was a LOB any resources linked to that LOB
        // must be removed from the local result set
        int[] indices = findLOBLIndices(resource.getCid(), resource.getId(), resourceList);
        // LOB proxy rows are removed from the last index down, so earlier indices stay valid.
        if (indices != null){
            for (int i=indices.length-1; i>=0; i--){
                remove(indices[i]);
            }
            return true;
        }
        return true;
   }

   /**
    * A link has changed.
    * <p>For a deleted link in a WYSIWYG model, the destination resources displayed
    * directly below the source are removed from the local resource list.
    * Otherwise a refresh is needed if the source or destination is displayed.
    * @param event the notification object
    * @return false if the view should be refreshed
    */
   protected boolean processLinkChanged( TMNotificationLinkChanged event )
   {
    // An event number of -1 never leads to a refresh.
    boolean anyChange = event.getEventNo() != -1; 
    List resourceList = getResourceList();
      
    // Flag bit 2 allows a deleted link to be applied locally.
    if (event.isLinkDeleted() 
    && (getViewModel().getFlags() & 2) != 0) {

        int[] srcIndices = TMResource.allIndicesOf(new TMResource(event.getSrcId(), event.getSrcCid()), resourceList);
        // A source shown more than once leaves anyChange as set above, so a refresh follows unless
        // the event number is -1.
        if (srcIndices == null) {
            // the source is not displayed: nothing to be done
            anyChange = false;
        } else if (srcIndices.length == 1) {
            int[] dstIndices = TMResource.allIndicesOf(new TMResource(event.getDstId(), event.getDstCid()), resourceList);
            if (dstIndices == null) {
                // A destination that is not displayed directly may be shown through its LOB proxy
                // rows.
                dstIndices = findLOBLIndices(event.getDstCid(), event.getDstId(), resourceList);
            }
            
            if (dstIndices == null){
                anyChange = false;
            } else {
                // only remove destinations that are direct children of the source
                int srcNodeIDPath[] = ((TMResource)resourceList.get(srcIndices[0])).getNodeIDPath();
                // A source without a node ID path removes nothing and keeps anyChange as set
                // above.
                if (srcNodeIDPath != null){
                    for (int i=0; i<dstIndices.length; i++){
                        int dstNodeIDPath[] = ((TMResource)resourceList.get(dstIndices[i])).getNodeIDPath();
                        // A direct child has the source path plus exactly one element, with the
                        // same prefix. Other destination rows are marked -1 and kept.
                        if (dstNodeIDPath == null
                         || srcNodeIDPath.length + 1 != dstNodeIDPath.length){
                            dstIndices[i] = -1;
                        } else {
                            boolean eq = true;
                            for (int j=0; j<srcNodeIDPath.length && eq; j++){
                                eq = srcNodeIDPath[j] == dstNodeIDPath[j];
                            }
                            if (!eq){
                                dstIndices[i] = -1;
                            }
                        }
                    }
                    // Removed from the highest index down, so the lower indices stay valid.
                    for (int i=dstIndices.length-1; i>=0; i--){
                        if (dstIndices[i] >= 0){
                            remove(dstIndices[i]);    
                        }
                    }
                    anyChange = false;
                } 
            }
        }
    } else if (anyChange){
      // Any other link change needs a refresh only if its source or destination is displayed.
      int index = resourceList.indexOf(new TMResource(event.getSrcId(), event.getSrcCid()));
      if (index < 0) {
          index = resourceList.indexOf(new TMResource(event.getDstId(), event.getDstCid()));
      }

      anyChange = index >= 0;
   }    
    // Inverted: true means the event was handled locally.
    return !anyChange;
   }
   
   /**
    * Find the set of TMResources in aResourceList that are proxies for LOBs.
    * @return int[] the set of indices, or null if it wasnt found
    */
   protected int[] findLOBLIndices(String aCid, int aId, List resourceList)
   {
    int[] indices = null;
        // Only the class "LOB" can have proxy rows; any other class yields null.
        if ("LOB".equals(aCid)){
        indices = new int[1];
        int ii = -1;
    
        int n = resourceList.size();
        for( int i=0; i<n; i++ )
            {
            TMResource resource   = (TMResource)resourceList.get(i);
            
            // A proxy row has class "LOB", link_type LOB_LINK_TYPE and a src_id equal to the given
            // id.
            if ("LOB".equals(resource.getCid()) 
            && LOB_LINK_TYPE.equals(resource.getAttributes().getString("link_type"))
            && resource.getAttributes().getInt( "src_id" ) == aId) {
                ii++;
                
              // The array grows by one element per extra hit, so it never holds unused slots.
              // Indices are in ascending order.
              if( ii >= indices.length )
                {
                int[] ss = indices;
                indices = new int[ii +1];
                System.arraycopy( ss, 0, indices, 0, ss.length );
                }
                indices[ii] = i;
                }
            }
      
      // No hit gives null rather than an empty array, and callers test for null.
      if (ii < 0){
            indices = null;
        }
    }
    return indices;
   }
   

   
   /**
    * Process an object-attribute-updated event.
    * For a match to occur, the id, cid, and attribute name must match, and
    * the type of the current value must be a string or an integer.
    * if we are viewing an integer value for the specified attribute and the newValue
    * cannot be parsed as an integer, then no match occurs.
    * @return false if the new value could not be applied.
    */
   protected boolean processObjAttrUpdated(TMNotificationObjAttrUpdated event)
   {
      boolean  error     = false;
      List resourceList = getResourceList();
      // Built once from the first matching occurrence and applied to all later ones.
      TMGenericData newValue  = null;
      
       // every occurrence of the resource in the list is updated
       TMResource searchTarget = new TMResource(event.getId(), event.getCid());
       // Every occurrence is visited. After each match the search continues in the view of the
       // list past it, with indices relative to that view. Example: for [A, B, A], the second A is
       // found at index 1 of the view [B, A].
       int index = resourceList.indexOf(searchTarget);
       while (index >= 0 && !error){
         TMResource match = (TMResource)resourceList.get(index);
         String attribute = event.getAttributeName();
         // An occurrence that does not hold the attribute is skipped without error.
         Object oldValue = match.getAttributes().getValue(attribute);
         
           // If the attribute we are looking for is not already in our list,
         // then check if we should try to update a different name.
         // this is where _name will be updated, while we display name.
            if (oldValue == null && attribute != null)
         {
                  if( attribute.equals( "_name" ) )
              {
                // A "_name" update is applied to the displayed "name" attribute.
                attribute = "name";
                oldValue = match.getAttributes().getValue(attribute);
              }
              else if( attribute.equals( "_DeletedCID" ) )
              {
                // These deletion attributes are applied even when absent; the placeholder only
                // fixes the value type as String or Integer.
                oldValue = new String("");
           } else if( attribute.equals( "_DeletedID" ) )
              {
                oldValue = new Integer(0);
              }
         }
    
         if( oldValue != null )
         {
          if( newValue == null )
         {
                newValue = new TMAttributes();
              if( oldValue instanceof Integer )
                  {
                try
                  {
                        // A value that does not parse as an integer sets error, which ends the
                        // loop and asks for a refresh.
                        Integer newInt = new Integer( event.getAttributeValue() );
                        newValue.setValue( attribute, newInt );
                        }
                    catch( NumberFormatException nfe )
                      {
                        if( TMIsLoggable.isLoggable( Loggers.Trace, RAS_WARNING ) )
                         Loggers.Trace.text( RAS_WARNING, CLASS_NAME, "processNotificationEvent"
                                    ,getRootName()+ " Unable to parse integer value in " + event );
                        error = true;
            }
              }
              else if( oldValue instanceof String )
              {
            // Any other type of old value also counts as an error.
            newValue.setValue( attribute, event.getAttributeValue() );
          }
              else
            error = true;
               }
          if ( ! error ){
        if( TMIsLoggable.isLoggable( Loggers.Trace, RAS_DEBUG1 ) )
                     Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME, "processObjAttrUpdated"
                              ,getRootName() + " Updating "
                              + match.getCid() + "/" + match.getId() + " with " + attribute
                              + "=" + newValue );
                    // Update the attributes for the current resource
                    match.getAttributes().update( newValue, getPropertyChangeSupport(), match );
                    // Also update the attributes displayed for the root-resource
                    if ( match.equals( getRootResource() ) )
                    {
                        // The root is read again from the view properties, so its own attributes
                        // and name are updated too.
                        getRootResource().getAttributes().update( newValue, getPropertyChangeSupport(), getRootResource() );
                        // as said above: this is where _name will be updated, while we display name.
                       setRootName( match.getName() );
                  }
                   }
               }
            resourceList = resourceList.subList(index+1, resourceList.size());
            index = resourceList.indexOf(searchTarget);
            }
      return ! error; // return false if the new value could not be applied.
   }
   
   protected PropertyChangeSupport getPropertyChangeSupport()
   {
    if ( fPropertyChangeSupport == null )
    {
     // Created on first use with this object as the event source.
     fPropertyChangeSupport = new SwingPropertyChangeSupport( this );
    }
    return fPropertyChangeSupport;    
   }
   
      /**
    * Add a property change listener that will listen to all property listeners.
    */
   public void addViewContentListener( TMViewContentListener aListener )
   {
      PropertyChangeSupport   p = getPropertyChangeSupport();
      // Registered separately for each name in ALL_PROPERTIES, so only those names reach the
      // listener. Removal uses the same array.
      for( int ii=0; ii<TMViewContentListener.ALL_PROPERTIES.length; ii++ )
      {
         p.addPropertyChangeListener( TMViewContentListener.ALL_PROPERTIES[ii], aListener );
      }
   }
   
   /**
    * Remove a property change listener from listening to all listeners.
    */
   public void removeViewContentListener( TMViewContentListener aListener )
   {
      PropertyChangeSupport   p = getPropertyChangeSupport();
      for( int ii=0; ii<TMViewContentListener.ALL_PROPERTIES.length; ii++ )
      {
         p.removePropertyChangeListener( TMViewContentListener.ALL_PROPERTIES[ii], aListener );
      }
   }

   public String toString()
   {
    return "TMViewContent: " + String.valueOf(getRootResource());
   }
   
   public String toDebugString()
   {
      StringBuffer s = new StringBuffer( toString() );
      s.append( "\n" );
      s.append( getViewModel() ).append( "\n" );
      s.append( getViewProperties() ).append( "\n" );
    s.append("ResourceList:\n");
      // Requires a resource list; the expanded node list is created if it is absent.
      Iterator   iter = getResourceList().iterator();
      int         index=0;
      while( iter.hasNext() )
      {
         s.append( index++ ).append( ") " ).append(iter.next()).append( "\n" );
      }
    s.append("ExpandedNodes\n");
    iter = getExpandedNodes().iterator();
    while( iter.hasNext() )
      {
        s.append( iter.next()).append("\n");
      }
      return s.toString();
   }
   
   
   /**
    * Returns a fragment of debug string for a list.
    */
   static public String listToDebugString( String prefix, java.util.Collection aList )
   {
    StringBuffer
      sb = new StringBuffer(prefix);
    sb.append("List:\n");
      if( aList != null )
      {
         java.util.Iterator   iter = aList.iterator();
         int                  index=0;
         while( iter.hasNext() )
         {
            sb.append(index++).append( ") " ).append( String.valueOf( iter.next() ) ).append( "\n" );
         }
      }else
      {
      sb.append("null");
   }
   return sb.toString();
   }

   /**
    * Can we rely upon the nchild column from the model?
    */
   public boolean isModelNChildReliable()
   {
   // Flag bit 4. When it is set, completeExpandRequest stores the child count in nchild: 4
   // returned entries, including the expanded node, give nchild 3.
   return ((getViewModel().getFlags() & 4) != 0);
   }

   /**
    * Get the default model for a view tree.
    * Only the first call will cause a TMServices / database access to occur.
    */
   static synchronized public String getDefaultTreeViewModel()
   {
      // Cached in a static field, so the server lookup happens only once.
      if ( fgDefaultTreeViewModel == null )
      {
         try {
            String multiResults = TMServices.getServices().getServerAccess().getProperty("com.syrerio.tbsm.server.DBManager.multipleresults");
            // Only "true", in any case, selects VMGetChildList. A missing property or any failure
            // gives VMGetDescendents.
            boolean multipleresults = Boolean.valueOf(multiResults).booleanValue();
            fgDefaultTreeViewModel = multipleresults?"VMGetChildList":"VMGetDescendents";
         } catch(Exception e) {
            fgDefaultTreeViewModel = "VMGetDescendents"; 
         }

         if ( TMIsLoggable.isLoggable( Loggers.Trace, RAS_DEBUG1 ) )
            Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME, "getDefaultTreeViewModel"
                     , "defaultTreeViewModel=" + fgDefaultTreeViewModel );
      }
      return fgDefaultTreeViewModel;
   }
   
   /**
    * Denotes if the GetDescendents query returned too much data for the server 
    * to process.
    */
   public final int getDataTruncated()
   {
      return fDataTruncated;
   }
   
   /**
    * Tells if the GetDescendents query returned too much data for the server 
    * to process. 
    * This is set when a view request completes.
    */
   public final void setDataTruncated( int aDataTruncated )
   {
      fDataTruncated = aDataTruncated;
   }
   
   /**
    * The type of the last request initiated (one of the REFRESHTYPE_ constants).
    */
   public int getLastRefreshType()
   {
      return fLastRefreshType;
   }
   
   /**
    * The type of the last request initiated (one of the REFRESHTYPE_ constants).
    */
   public void setLastRefreshType( int aLastRefreshType )
   {
      fLastRefreshType = aLastRefreshType;
   }   
   
   /**
    * Indicates whether exactly one request is outstanding.
    */
   public boolean isCurrentRequest()
   {
      // With two or more outstanding requests this is false even though a refresh is in progress.
      return fRefreshInProgress == 1;
   }
}
