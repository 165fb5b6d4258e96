package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.SwingPropertyChangeSupport;

/**
* This class manages the set of resources that represent a "view"
* of the TBSM namespace.  It tracks the current content of the
* view and can perform operations like refresh to initiate
* RPC-style requests to the server.
*/

public abstract class TMViewContent implements TMConstants, MessageConstants, TMRequestThreadUser, TMNotificationListener {
  /**
   * The link_type value of a LOB link entry. processObjectDeleted removes such links along with
   * their source LOB.
   */
  public static final String LOB_LINK_TYPE = "LOBL";

  private static final boolean CLASS_DEBUG = false;

  private static String fgDefaultTreeViewModel = null;


  private TMViewProperties fViewProperties = null;

  /**
  * Corresponds to a Server ViewModel
  */
  private TMViewModel fViewModel = null;


  /**
  * The content of the view
  */
  private List fResourceList = null;

  /**
  * The request thread for this content
  */
  private TMRequestThread fRequestThread = null;

  /**
  * The root of the current view
  */
  private String fRootName = "";

  /**
  * An indicator that a refresh operation is in progress
  * and has not completed.
  */
  private int fRefreshInProgress = 0;

  /**
  * Used for trees.  List of TreeNodeExpansions.
  */
  private List fExpandedNodes = null;

  /**
   * Fixed at construction. It switches node-ID matching and renumbering on throughout.
   */
  private boolean fHasNodeID = false;

  /**
  * Last exception message reported by the request thread
  */
  private String fLastMessage = null;

  /**
   * Property change event generation facility
   */
   private PropertyChangeSupport fPropertyChangeSupport = null;

  /**
   * The truncation value from the last successful view request's method results.
   */
  public int fDataTruncated = 0;



/**
* Create a new view content manager.
* 
* @param viewProperties the view properties
*/

  public TMViewContent(TMViewProperties viewProperties) throws TMException  {
    // A view model is required. The content registers itself with the notification client, so
    // close() must be called to unregister it.
    TMAssert.notNull(viewProperties);

    fViewProperties = viewProperties;
    fViewModel = getViewProperties().getViewModel();
    if (fViewModel == null)
      throw new TMException( "GTM0515E", getViewProperties().getViewClass());

    // View types 1 and 3 carry node IDs
    fHasNodeID = (fViewModel.isViewTypeSupported(1) ||
                  fViewModel.isViewTypeSupported(3));

    // Register a notification listener with the TMNotificationClient
    TMNotificationClient.getInstance().addNotificationListener(this);
  }

/**
* Clean up.  The particular view using this content
* should call this method when it longer needs this content.
*/

  public synchronized void close() {
    // After close, a later getRequestThread call creates a new thread.
    if (fRequestThread != null) {
      fRequestThread.destroy();
      fRequestThread = null;
    }

    try {
      // Remove the notification listener that was added by the constructor
      TMNotificationClient.getInstance().removeNotificationListener(this);
    }
    catch (TMException e) {
      TMExceptionHandler.getDefaultHandler().handleException(e, null);
    }
  }

/**
* Fire a property change event that will show the exception to the user in a modal dialog.
*
* @param t exception to display
* 
* @see com.syrerio.tbsm.common.TMGUIExceptionHandler
*/

  public void showExceptionMessage(Throwable t) {
    getPropertyChangeSupport().firePropertyChange("exceptionOccurred", null, t);
    TMExceptionHandler.getDefaultHandler().handleException(t, null);    
  }

  public TMViewProperties getViewProperties() {
    return fViewProperties;
  }

/**
* Contains the ViewModel corresponding to the View Properties,
* cached for better performance.
*/
  public TMViewModel getViewModel() {
    return fViewModel;
  }

/**
* Get the top level resource in this view.
* 
* @return TMResource the object of interst 
*/

  public TMResource getRootResource() { 
    // Reading the root also resets the root name and may fire "rootName". Callers such as toString
    // share that side effect.
    TMResource rootResource = null;
    try {
      rootResource = getViewProperties().getResource();
      setRootName(rootResource != null ? rootResource.getName() : "");
    }
    catch (TMException e) {
      showExceptionMessage(e);
    }
    return rootResource;
  }

/**
* Provide a handle to the resources to this model.
* 
* @return List of TMResource objects 
*/

  public List getResourceList() {
    return fResourceList;
  }

  /**
   * Set the entire resource list.
   *
   * This set call performs a merge if the list is already
   * filled.
   *
   * @param incoming_list the new resource list
   */
  public void setResourceList(Collection incoming_list) {
    List oldlist = fResourceList;

    List newlist = (incoming_list instanceof List) ?
      (List) incoming_list :
      new ArrayList(incoming_list);

    // With nothing displayed yet, the incoming list is taken over as is, and a List argument is
    // kept by reference. Otherwise it is merged into the current list from index 0, so the
    // displayed resource objects are kept and updated.
    if (oldlist == null || oldlist.isEmpty()) {
      fResourceList = newlist;

      if (Loggers.Trace.isLogging())
      Loggers.Trace.text(263168L, CLASS_NAME, "setResourceList", getRootName() + " new resource list");

      // Set the rootName
      TMResource root = getRootResource();
      if (root != null) {
        root.getAttributes().refresh();
        // A root reported as deleted gets the message ID GTM0570I under "$RESOURCE_NOT_FOUND$".
        if (root.getAttributes().getInt("deleted") != 0)
           root.getAttributes().setValue("$RESOURCE_NOT_FOUND$", "GTM0570I");
        setRootName( root.getName() );
      }
    }
    else {
      updateResourceList(newlist, 0);
    }
    // PropertyChangeSupport skips an event whose old and new values are equal and non-null. After
    // a merge the list object is the same, so only the per-element and attribute events reach
    // listeners. This event fires when the list is replaced by an unequal one.
    getPropertyChangeSupport().firePropertyChange("resourceList", oldlist, fResourceList);
  }

/**
 * Obtain an index of a resource in the ResourceList.  We use
 * the NodeID and resource information to select the correct
 * element if there are multiple candidates.  Note that this
 * method does not honor the depth/generation information, as
 * that is stored separately.
 *
 * @param target resource to match
 *
 * @return resource index if found
 */

  public int indexOf(TMResource target) {
    return indexOf(target, getResourceList());
  }

  /**
   * The same resource can appear at several tree positions. With node IDs, the entry with the
   * identical path wins. Failing that, the last candidate wins whose path has the same length and
   * agrees in every element but the last, i.e. a different position under the same parent.
   * Example: target [0,2,5] with candidates [0,3,5] and [0,2,4] selects [0,2,4]. For a LOB that is
   * not the same link, link_type must match as well. Returns -1 when nothing qualifies.
   */
  protected int indexOf(TMResource target, List view) {
    int selected = -1;
    int[] candidates = TMResource.allIndicesOf(target, view);

    // A non-null result is taken to hold at least one index.
    if (candidates != null) {

      if (!hasNodeID()) {
        selected = candidates[0];
      }
      else {

        // Try to figure out exactly which one this matches!

        int[] targetID = target.getNodeIDPath();
        // A target without a path takes the first candidate. selected is then >= 0, so the loop is
        // skipped.
        if (targetID == null) selected = candidates[0];
        int nullmatch = -1;

        for (int ii = 0 ; ii < candidates.length && selected < 0; ii++) {

          int foundIndex = candidates[ii];
          TMResource found = (TMResource) view.get(foundIndex);
          int[] foundID = found.getNodeIDPath();

          if (Arrays.equals(targetID, foundID))
            selected = foundIndex;

          // Match enough to set nullmatch
          else if ( (foundID != null) &&
                    (targetID.length == foundID.length) ) {

            boolean match = true;
            int depth = targetID.length-1;

            for (int jj = 0; jj < depth && match; jj++)
              match = (targetID[jj] == foundID[jj]);

            if (match && target.isLOB() && !target.isEqualLOBLink(found))
              match = (target.getAttributes().getString("link_type").equals(found.getAttributes().getString("link_type")));

            if (match)
              nullmatch = foundIndex;

          }
        }

        // At this point, either it got selected or
        // we can at least use the nullmatch

        if (selected < 0)
          selected = nullmatch;
      }
    }

    return selected;
  }

/**
 * Test for the existence of nodeIDs.
 * @return true if the resource list has nodeIDs, false if not.
 */
  public boolean hasNodeID() {
    return fHasNodeID;
  }

/**
 * Add a resource to the resource list.  Ensure that listeners are notified.
 * @param index position to add
 */
  protected void add(int index, TMResource ins) {

    // A negative index appends without renumbering node IDs.
    if (index < 0)
      fResourceList.add(ins);
    else {
      fResourceList.add(index, ins);
      adjustNodeIDs(ins, index, true);
    }

    if (TMIsLoggable.isLoggable(Loggers.Trace, 263168L))
    Loggers.Trace.text(263168L, CLASS_NAME, "add", getRootName() + " index=" + index + " added " + ins);

    getPropertyChangeSupport().firePropertyChange("resourceListElement", null, ins);
  }

/**
 * Remove a resource from the resource list.  Ensure that listeners are notified.
 * @param index position to remove
 */
  protected TMResource remove(int index) {

    TMResource removed = (TMResource) fResourceList.remove(index);
    removeExpansionForResource(removed);

    if (TMIsLoggable.isLoggable(Loggers.Trace, 263168L))
    Loggers.Trace.text(263168L, CLASS_NAME, "remove", getRootName() + " index=" + index + " deleted " + removed);

    adjustNodeIDs(removed, index, false);
    getPropertyChangeSupport().firePropertyChange("resourceListElement", removed, null);

    return removed;
  }

/**
 * Adjust nodeIDs of resources that follow the one that was added at index.
 * This method adjusts the last nodeID element by +1 or -1, depending on the add flag.
 * @param ins resource being added or removed
 * @param index index of that resource
 * @param add true if adding, false if deleting
 */
  protected void adjustNodeIDs(TMResource ins, int index, boolean add) {

    if (hasNodeID()) {
      if (ins != null) {
        int[] pathID = ins.getNodeIDPath();
        if (pathID != null) {
          int pathDepth = pathID.length-1;
          // A path of length 1 has no sibling position to renumber.
          if (pathDepth > 0) {
            int limit = fResourceList.size();

            // After an add the scan starts past the inserted entry. After a remove it starts at
            // index, where the former next entry now sits. Following entries are renumbered while
            // their path is long enough and agrees with the changed path at position pathDepth-1;
            // element pathDepth is shifted. The first entry that fails this ends the scan.
            // Example: inserting [0,1,3] turns a following [0,1,3] into [0,1,4] and its child
            // [0,1,3,0] into [0,1,4,0].
            for (int ii = (add?index+1:index); ii < limit; ii++) {
              TMResource res = (TMResource) fResourceList.get(ii);
              int[] otherID = res.getNodeIDPath();
              if ( (otherID.length > pathDepth) &&
                   (otherID[pathDepth-1] == pathID[pathDepth-1]) ) {
                if (add)
                  otherID[pathDepth]++;
                else otherID[pathDepth]--;
                // The array from getNodeIDPath is changed in place and then set back.
                res.setNodeIDPath(otherID);
              }
              else {
                ii = limit;
              }
            }
          }
        }
      }
    }
  }

/**
 * Update the entire resource list in response to a refresh request.
 *
 * This method scans the current list and the new list simultaneously,
 * synchronizing them.  Lists that don't match exactly are handled as
 * a delete + add or two adds.  We just need to know when we've hit the
 * end of an expanded range (partial tree).
 *
 * @param incoming_list new resource list
 * @param modStart offset at which the new list begins
 */
  protected void updateResourceList(Collection incoming_list, int modStart) {

    int addCount = 0;
    int delCount = 0;
    int updCount = 0;
    int scanPos = modStart;

    List netlist = (incoming_list instanceof List) ?
      (List) incoming_list :
      new ArrayList(incoming_list);

    if (TMIsLoggable.isLoggable(Loggers.Trace, 525312L))
    Loggers.Trace.text(525312L, CLASS_NAME, "updateResourceList", listToDebugString("newlist: ", netlist));

    String subListPrefix = null;

    // Merge walk. scanPos moves through the current list while netlist is consumed from its head,
    // so the offset from indexOf is relative to what is left of the new list. An offset of 0 means
    // the heads match and are merged. A positive offset means that many new entries come first and
    // are inserted. A negative offset means the current entry is absent from the new list.
    while (scanPos < fResourceList.size()) {
      TMResource currentIB = (TMResource) fResourceList.get(scanPos);
      int newOffset = indexOf(currentIB, netlist);

      if (newOffset < 0) {

        // This is an exceptional case, because we might
        // be dealing with an expanded node which contains
        // only a subset of the partial tree placed into
        // the server.

        boolean pruneDeeperNodes = !getExpandedNodes().isEmpty();

        // Only an expand refresh (modStart > 0) delivers a partial list, so only then can the scan
        // run past the end of the refreshed subtree.
        if ( pruneDeeperNodes &&
             (modStart != 0)) {

          // We should only get here if the current scanPos
          // falls within an expanded node!

          // The prefix is built only once, at the first
          // un-matched item.

          if (subListPrefix == null) {
            // The entry at modStart is the expanded node. Its descendants have node IDs that start
            // with its own ID followed by a dot; for example "0.2" gives the prefix "0.2.".
            TMResource subListRoot = (TMResource) fResourceList.get(modStart);
            subListPrefix = subListRoot.getNodeID() + ".";
          }

          String currentID = currentIB.getNodeID();
          boolean isMember = currentID.startsWith(subListPrefix);

          // The first unmatched entry outside the subtree marks where the subtree ends. Every
          // remaining new entry is inserted there and the scan stops. pruneDeeperNodes stays true,
          // so nothing after the subtree is removed.
          if (!isMember) {
            while (!netlist.isEmpty()) {
              add(scanPos, (TMResource) netlist.remove(0));
              scanPos++;
              addCount++;
            }
            scanPos = fResourceList.size();
          }

        }

        // An unmatched entry that directly follows an expanded node is stepped over, not deleted,
        // when its ID continues that node's ID. So is every following entry whose ID does the
        // same. If the prior entry has no recorded expansion, pruneDeeperNodes turns false and the
        // entry is removed.
        if (pruneDeeperNodes &&
            (scanPos < fResourceList.size())) {

           TMResource priorItem = (scanPos > 0) ? 
               (TMResource) fResourceList.get(scanPos-1) :
               null;

           TMTreeNodeExpansion priorExpansion = getPriorExpansionForResource(priorItem);
           pruneDeeperNodes = (priorExpansion != null) &&
               currentIB.getNodeID().startsWith(priorItem.getNodeID() + ".");
           if (priorExpansion != null) {

            String priorID = priorItem.getNodeID();

            while ((currentIB != null) && currentIB.getNodeID().startsWith(priorID+".")) {

              scanPos++;
              currentIB = (scanPos < fResourceList.size()) ?
                (TMResource) fResourceList.get(scanPos) : null;

            }
           }
        } // end exceptional case

        if (!pruneDeeperNodes) {
          // After a removal the following entry moves into scanPos, so scanPos is not advanced.
          remove(scanPos);
          delCount++;
        }

      }

      // Inserts go through add(), which shifts sibling node IDs and fires "resourceListElement"
      // for each entry.
      if (newOffset > 0) {
        for (int ii = 0; ii < newOffset; ii++) {
          add(scanPos, (TMResource) netlist.remove(0));
          addCount++;
          scanPos++;
        }
        newOffset = 0;
      }

      // After a deletion or a skip, newOffset is still negative and nothing is merged. A merge
      // updates the displayed resource in place, so listeners receive attribute changes rather
      // than a replaced object.
      if (newOffset == 0) {
      TMResource updateIB = (TMResource) netlist.get(0);
    currentIB.getAttributes().update(updateIB.getAttributes(),
                   getPropertyChangeSupport(),
                   currentIB);

        netlist.remove(0);
        scanPos++;
      updCount++;

    }
    }

    // Add pass on the tail end of the netlist

    for (int ii = 0; ii < netlist.size(); ii++) {
      // New entries left over are appended at the end. add(-1, ...) appends without shifting node
      // IDs.
      TMResource toAdd = (TMResource) netlist.get(ii);
      if (toAdd != null) {
       add(-1, toAdd);
       addCount++;
      }
    }

    if (Loggers.Trace.isLogging())
    Loggers.Trace.text(263168L, CLASS_NAME, "updateResourceList", (getRootName() + " added=" + addCount + " deleted=" + delCount + " merged=" + updCount));
  }

/**
 * Get the name of the resource at the root of this view.
 * This saves us having to return the important attributes
 * of the resource itself.
 * 
 * @return String the name of the root of this view or an empty String 
 */

  public String getRootName() {
    return fRootName;
  }

  public void setRootName(String rootName) {
    String old = fRootName;
    fRootName = (rootName == null) ? "" : rootName;
    if (old != fRootName)
    getPropertyChangeSupport().firePropertyChange("rootName", old, fRootName);
  }

/**
 * Get the current expansion information.
 *
 * @return List of TreeNodeExpansion objects
 */
  public List getExpandedNodes() {
    if (fExpandedNodes == null)
      fExpandedNodes = new ArrayList();
    return fExpandedNodes;
  }

/**
 * Look up an expansion on some other resource, specifically
 * the parent of something being inserted.
 * @param target resource to locate in the expansion list
 * @return expansion associated with resource if found, null if not
 */
  public TMTreeNodeExpansion getPriorExpansionForResource(TMResource target) {
    TMTreeNodeExpansion rieVal = null;

    if (target != null) {
      Iterator expansionScan = getExpandedNodes().iterator();
      while (expansionScan.hasNext() && (rieVal == null)) {
        TMTreeNodeExpansion expansion = (TMTreeNodeExpansion) expansionScan.next();
        TMResource priorResource = expansion.getResource();
        if (target.equals(priorResource)) {
          // For views without node IDs, equality is enough. In trees the same resource can sit at
          // several positions, so the node ID must match too.
          if (!hasNodeID() || // not a tree
              (target.getNodeID().equals(priorResource.getNodeID())))
          // explicit check for duplicate occurrence
            rieVal = expansion;
        }
      }
    }

    return rieVal;
  }

/**
 * Remove every expansion recorded for a resource.
 * @param target resource whose expansions are removed
 */
  public void removeExpansionForResource(TMResource target) {

    // Matching uses equals only, not the node ID, so expansions of every occurrence of the
    // resource are dropped.
    if (target != null) {
      Iterator expansionScan = getExpandedNodes().iterator();
      while (expansionScan.hasNext()) {
        TMTreeNodeExpansion expansion = (TMTreeNodeExpansion) expansionScan.next();
        TMResource priorResource = expansion.getResource();
        if (target.equals(priorResource))
           expansionScan.remove();
      }
    }
  }

  public synchronized TMRequestThread getRequestThread() {
    if (fRequestThread == null)
      fRequestThread = new TMRequestThread();

    return fRequestThread;
  }

/**
 * Start an asynchronous refresh operation that will update
 * this content to reflect the current view on the server.
 * This uses the regular view request interface.
 */
  public void refresh() {
   if (Loggers.Trace.isLogging())
   Loggers.Trace.text(263168L, CLASS_NAME, "refresh", getRootName() + " TMViewContent.refresh()");
   // While any request is outstanding, a refresh is skipped, not queued.
   if (!isRefreshInProgress()) {
      // Create the request
      TMViewRequest request = new TMViewRequest(this, getViewModel(), getViewProperties().getResourceKey());

      request.setParameters(getViewProperties().getParameters());
      // The count is raised before the expansions are re-issued. An expansion of the root, which
      // expandNode turns into refresh(), therefore finds a refresh in progress and does nothing.
      initiateRequest(request);

      // Build explicit re-expansion
      // If we have expanded nodes, we must refresh each one.
      Iterator expansionScan = getExpandedNodes().iterator();
      // Each recorded expansion is re-requested with a new copy. The original stays in the
      // expanded list, so completeExpandRequest takes its merge path for the results.
      while (expansionScan.hasNext()) {
        TMTreeNodeExpansion expansion = (TMTreeNodeExpansion) expansionScan.next();
        TMTreeNodeExpansion refreshExpansion = new TMTreeNodeExpansion(expansion.getResource(), expansion.getDepth());
        expandNode(refreshExpansion);
      }
    }
  }

/**
* Create a request to expand a node.  Expanding the root node
* of the list performs a refresh instead.
*
* @param treeExpansion expansion to perform
*/
  public void expandNode(TMTreeNodeExpansion treeExpansion) {
   if (TMIsLoggable.isLoggable(Loggers.Trace, 263168L))
   Loggers.Trace.text(263168L, CLASS_NAME, "expandNode", getRootName() + " expandNode expansion=" + treeExpansion);

    int viewFlags = getViewModel().getFlags();
    // Flag bit 1 means expansions are fetched from the server. Without it, expanding only fires
    // "resourceExpanded" for listeners.
    if ((viewFlags & 1) != 0) {

      List resourceList = getResourceList();

      // Expanding the first entry of the list refreshes the whole view instead.
      if ( (resourceList == null) ||
           resourceList.isEmpty() ||
           !treeExpansion.getResource().equals(resourceList.get(0)) ) {

      TMExpandRequest request = new TMExpandRequest(this,
        getViewModel(), treeExpansion);
      String name = getViewModel().getName();

      // Only these two view models receive the depth as a request parameter.
      if (name.endsWith("VMGetDescendents") || name.endsWith("VMGetChildList")) {
      request.setParameters(new Object[]{ new Integer(treeExpansion.getDepth()) });
      }
        initiateRequest(request);
    }
      else {
        if (TMIsLoggable.isLoggable(Loggers.Trace, 263168L))
          Loggers.Trace.text(263168L, CLASS_NAME, "expandNode", getRootName() + " expandNode on root node -> refresh");
        refresh();
      }
    }
    else {
     getPropertyChangeSupport().firePropertyChange("resourceExpanded", null, treeExpansion);
    }
}

/**
* This method is the callback for the request thread.
*
* @param request is the TMRequest that has completed.
*/

  public abstract void actionCompleted(TMAsynchRequest request);

/**
* Use the request thread to post an asynchronous request,
* but more importantly, set the refresh properties so that
* future requests can be used.
*
* @param request TMAsynchRequest to be initiated
*/
  protected void initiateRequest(TMAsynchRequest request) {
    if (Loggers.Trace.isLogging())
    Loggers.Trace.text(263168L, CLASS_NAME, "initiateRequest", getRootName() + " TMViewContent.initiateRequest starting");
    setRefreshInProgress(true);
    getRequestThread().addRequest(request);
  }

  /**
   * This method is called by actionCompleted and the data from
   * the request thread is made available to the user.
   *
   * @param request RPC that has completed
   */
  public void completeRequest(TMAsynchRequest request) {
    try {
      if (request instanceof TMViewRequest) {
        TMViewRequest viewRequest = (TMViewRequest) request;
        if (!viewRequest.hasError()) {
          setResourceList(viewRequest.getResourceList());
          setDataTruncated(viewRequest.getMethodResults().getTruncation());
        }
      }
      else if (request instanceof TMExpandRequest) {
        completeExpandRequest((TMExpandRequest) request);
      }

      // Only the first error is shown while fLastMessage is set. It is cleared by a successful
      // completion and once no request is outstanding, so a run of failing requests shows one
      // dialog.
      if (request.hasError()) {
        Loggers.Trace.text(263168L, CLASS_NAME, "completeRequest", getRootName() + " Error in request message id:" + request.getError().getMessage() +
        " last message ID: " + getLastMessage());
        if (getLastMessage() == null) {
          Throwable error = request.getError();
          setLastMessage(error.getMessage());
          showExceptionMessage(error);
          if (error instanceof TMMethodResultsException) {
            if (((TMMethodResultsException)error).isInvalidateOldResults()) {
              // setResourceList merges this empty list when entries are displayed.
              setResourceList(new ArrayList()); // Clear current results

            }
          }
        }
      }
      else
        setLastMessage(null);
    }
    catch (Exception e) {
      TMExceptionHandler.getDefaultHandler().handleException(e, "Error while processing TMViewContent.completeRequest");
    }
    // Runs even when processing throws, keeping the count in step with initiateRequest.
    setRefreshInProgress(false);
    if (!isRefreshInProgress())
    setLastMessage(null);
    if (Loggers.Trace.isLogging())
    Loggers.Trace.text(263168L, CLASS_NAME, "completeRequest", getRootName() + " TMViewContent.completeRequest done");
  }

/**
 * Process the results of an expand request.
 * @param request RPC request that has completed
 */
  protected void completeExpandRequest(TMExpandRequest request) {
    TMTreeNodeExpansion priorExpansion =
      getPriorExpansionForResource(request.getResource());
    // No recorded expansion means a first expansion of the node. Otherwise the results refresh an
    // already expanded node and are merged from its position.
    if (priorExpansion == null) {
      // It is perfectly possible to get null results from doExpand (no children)
      if (!request.hasError()) {
        // No error, merge results into resource list
        // and maintain expansion information.
        Collection newExpansion = request.getResourceList();
        if (newExpansion != null) {
          int insertPoint = 1;
          int rootIndex = indexOf(request.getResource());
          TMAssert.isTrue(rootIndex >= 0,
            "expand root not found root=" + request.getResource());

          // The first item in the list is the expanded node itself,
          // so the remaining items are its children.

          // Make sure the viewModel allows nchild updates on expansion

          if (isModelNChildReliable()) {
            TMResource displayedRoot = (TMResource) getResourceList().get(rootIndex);
            // The first result element is the expanded node itself, so it has size-1 children.
            displayedRoot.getAttributes().setValue("nchild", new Integer(newExpansion.size()-1));
      }

          // Drop the expanded node and insert the children after it.

          Iterator expansionScan = newExpansion.iterator();
          if (expansionScan.hasNext()) {
            expansionScan.next();

            // The expanded node is dropped from the request's own collection, and the remaining
            // children go right after the displayed node. addAll bypasses add(), so no per-element
            // events or node ID shifts occur; listeners learn of the change through
            // "resourceExpanded".
            expansionScan.remove();
          getResourceList().addAll(rootIndex + insertPoint, newExpansion);
            TMTreeNodeExpansion newStatus = new TMTreeNodeExpansion(request.getExpansion().getResource(), request.getExpansion().getDepth());

            if (Loggers.Trace.isLogging())
            Loggers.Trace.text(263168L, CLASS_NAME, "completeRequest", getRootName() + " New Expansion: " + newStatus);

            // The expansion is recorded only for non-empty results. "resourceExpanded" still fires
            // below, including after errors and null results.
            getExpandedNodes().add(newStatus);
        }
      }
      }
      try {
        getPropertyChangeSupport().firePropertyChange("resourceExpanded", null, request.getExpansion());
      }
      catch (IllegalArgumentException ex) {
        TMExceptionHandler.getDefaultHandler().handleException(ex, null);
      }
    }
    else {
      // We refreshed an expanded node
      if (!request.hasError()) {
        int rootIndex = indexOf(request.getResource());
        TMAssert.isTrue(rootIndex >= 0, "expand root not found root=" + request.getResource());
        // updateResourceList treats rootIndex as the start of the partial list and takes the
        // subtree prefix from the node ID of the entry there.
        updateResourceList(request.getResourceList(), rootIndex);
      }
    }
  }

/**
 * Provide an accessor to the refresh flag.
 * 
 * @param refreshInProgress if the refresh is in progress 
 */

  public final synchronized void setRefreshInProgress( boolean refreshInProgress) {
    // fRefreshInProgress counts outstanding requests and never goes below zero. initiateRequest
    // adds one and completeRequest takes one. The event fires only when the count moves between
    // zero and non-zero. Example: two requests give 2; the first completion gives 1 with no event;
    // the second gives 0 and fires true to false.
    boolean prevIP = isRefreshInProgress();
    if (refreshInProgress)
      fRefreshInProgress++;
    else
      fRefreshInProgress--;
    if (fRefreshInProgress < 0)
      fRefreshInProgress = 0;
    if (prevIP != isRefreshInProgress())
      getPropertyChangeSupport().firePropertyChange("refreshInProgress",
                          new Boolean(prevIP), new Boolean(!prevIP));
  }

  /**
   * Provide an accessor to the errorMessage.  This
   * is set by the request thread to the message ID of the last
   * exception thrown so that only a single exception is surfaced
   * on a failing retrieval partial or full.
   * 
   * @param lastMessage Last exception message reported by the request thread
   */

  protected void setLastMessage( String lastMessage ) {
    fLastMessage = lastMessage;
  }

  /**
   * Provide an accessor to the errorMessage.  This
   * is set by the request thread to the message ID of the last
   * exception thrown so that only a single exception is surfaced
   * on a failing retrieval partial or full.
   * 
   * @return String - the last message received from the request thread
   */

  protected String getLastMessage() {
    return fLastMessage;
  }

  public final synchronized boolean isRefreshInProgress() {
    return fRefreshInProgress != 0;
  }

/**
 * Call the appropriate method for the event.
 * @param event The notification event
 */
  public abstract void eventOccurred(TMNotificationEvent event);

  /**
   * Process an incoming notification event
   * @param event
   */
  public void processNotificationEvent(TMNotificationEvent event) {

    boolean refreshNeeded = false;

    // Notifications are ignored until a first result list exists. For created, deleted and
    // attribute-updated events, a false return from the handler requests a refresh.
    if (getResourceList() != null) {

      if (event instanceof TMNotificationObjectCreated) {
        TMNotificationObjectCreated objectCreated = (TMNotificationObjectCreated) event;
        refreshNeeded = !processObjectCreated(objectCreated);
      }
      else if (event instanceof TMNotificationObjectDeleted) {
        TMNotificationObjectDeleted objectDeleted = (TMNotificationObjectDeleted) event;
        refreshNeeded = !processObjectDeleted(objectDeleted);
      }
      else if (event instanceof TMNotificationObjectMoved) {
        TMNotificationObjectMoved moved = (TMNotificationObjectMoved) event;

        List currentResources = getResourceList();
        TMResource resource1 = new TMResource(moved.getId(), moved.getCid());
        int matchIndex = currentResources.indexOf(resource1);

        if (matchIndex < 0) {
          resource1 = new TMResource(moved.getSrcId(), moved.getSrcCid());
          matchIndex = currentResources.indexOf(resource1);
          if (matchIndex < 0) {
            resource1 = new TMResource(moved.getDstId(), moved.getDstCid());
            matchIndex = currentResources.indexOf(resource1);
          }
        }
        // A move is never applied locally. The view is refreshed if the moved object, its source
        // or its destination is displayed.
        refreshNeeded = matchIndex >= 0;

      }

      else if (event instanceof TMNotificationLinkChanged) {
        TMNotificationLinkChanged linkChanged = (TMNotificationLinkChanged) event;

        List currentResources = getResourceList();
        TMResource resource1 = new TMResource(linkChanged.getSrcId(), linkChanged.getSrcCid());
        int matchIndex = currentResources.indexOf(resource1);
        if (matchIndex < 0) {
          resource1 = new TMResource(linkChanged.getDstId(), linkChanged.getDstCid());
          matchIndex = currentResources.indexOf(resource1);
        }
        if (matchIndex >= 0)
          refreshNeeded = true;
      }

      else if (event instanceof TMNotificationObjAttrInvalidated) {

        TMNotificationObjAttrInvalidated attInvalidated = (TMNotificationObjAttrInvalidated) event;
        List viewListInstances = getResourceList();
        TMResource matchEle = new TMResource(attInvalidated.getId(), attInvalidated.getCid());
        // A refresh is needed only if some displayed occurrence holds the invalidated attribute.
        int[] allMatches = TMResource.allIndicesOf(matchEle, viewListInstances);

        if (allMatches != null) {
          for (int ii = 0; ii < allMatches.length && !refreshNeeded; ii++) {
            TMResource attrIndicatorResource = (TMResource) viewListInstances.get(allMatches[ii]);
            if ((attrIndicatorResource != null) &&
            attrIndicatorResource.getAttributes().containsKey(attInvalidated.getAttributeName()))
              refreshNeeded = true;
          }
        }
      }

      else if (event instanceof TMNotificationObjAttrUpdated) {
        TMNotificationObjAttrUpdated attrUpdated = (TMNotificationObjAttrUpdated) event;
          refreshNeeded = !processObjAttrUpdated(attrUpdated);
      }
    }

    if (refreshNeeded) {
      if (TMIsLoggable.isLoggable(Loggers.Trace, 263168L))
      Loggers.Trace.text(263168L, CLASS_NAME, "processNotificationEvent", getRootName() + " TMViewProperties=" + getViewProperties());
      // A refresh is started here only when automatic refresh is off.
      if (!getViewProperties().isAutoRefreshEnabled())
        refresh();
      else if (TMIsLoggable.isLoggable(Loggers.Trace, 263168L))
        Loggers.Trace.text(263168L, CLASS_NAME, "processNotificationEvent", getRootName() + " refresh suppressed because automatic refresh enabled");
    }
  }

/**
 * Create a TMResource object and insert it into the View's
 * ResourceList, if appropriate.
 *
 * @param objectCreated NotificationObjectCreated delivered from TBSM
 *
 * @return true if processing was accomplished without ambiguity
 * or an error.  False is returned if a refresh is required.
 */
  protected boolean processObjectCreated(TMNotificationObjectCreated objectCreated) {
    boolean result = false;

    // Event number -1 marks a forced event
    if (objectCreated.getEventNo() == -1) {
      // A forced event counts as handled and never triggers a refresh.
      result = true;
    }
    else {
      TMResource candidate = null;
      int viewFlags = getViewModel().getFlags();

      if (((viewFlags & 2) != 0) &&
          ((viewFlags & 1) != 0)) {

        // We use two ways to obtain the parent.  The first
        // and preferred is to use information from the
        // notification itself.  The second is to query
        // for the parent via an RPC.
        //
        // Note that we don't go out and fault in the
        // resource if it is not there.

        String parentCid = objectCreated.getParentCid();
        int parentId = objectCreated.getParentId();

        // A parent with a null class or id 0 counts as absent and is looked up instead. A failed
        // lookup leaves candidate null and result false, so a refresh follows.
        if (parentCid != null && parentId != 0)
          candidate = new TMResource(parentId, parentCid);

        if (candidate == null) {
          try {
            TMResourceKey key = TMServices.getServices().getDBAccess().getParent(objectCreated.getCid(),
                                               objectCreated.getId());
            if (key != null)
              candidate = new TMResource(key.getId(), key.getCid());
          }
          catch (Exception ex) {
            TMExceptionHandler.getDefaultHandler().handleException(ex, null);
          }
        }

        if (candidate != null) {
          List currentResources = getResourceList();
          int[] matchingIndices = TMResource.allIndicesOf(candidate, getResourceList());

          // A parent that is not displayed needs nothing. A parent shown more than once is
          // ambiguous and forces a refresh. A single occurrence is expanded with depth 2.
          if (matchingIndices == null)
            result = true;
          else if (matchingIndices.length > 1)
            result = false;
          else {
            TMResource parentResource = (TMResource) currentResources.get(matchingIndices[0]);
            TMTreeNodeExpansion expansion = new TMTreeNodeExpansion(parentResource, 2);
            expandNode(expansion);
            result = true;
          }
        }

      }

      else {
        // Is the object that was created already displayed in the view?
        // Get the list of displayed resources and attempt to find any
        // that match the information in the notification.

        List viewListInstances = getResourceList();
        TMResource matchEle = new TMResource(objectCreated.getId(), objectCreated.getCid());
        int[] allMatches = TMResource.allIndicesOf(matchEle, viewListInstances);

        // Here the event counts as handled only if the created object is already displayed;
        // otherwise a refresh picks it up.
        if (allMatches != null)
          result = true;
      }
    }
    return result;
  }

/**
 * Find the appropriate insertion point for a child of a node known
 * to be displayed.  The position passed in represents the parent,
 * but the objective is to find and return the correct sibling position.
 *
 * @param childIB resource to be inserted (receives its nodeID and generation)
 * @param position index of the parent in the cached list (ResourceList)
 *
 * @return insertion index, -1 if there are no siblings, or -2 if duplicate
 */

  protected int findInsertionPoint(TMResource childIB, int position)  {
    // Entries after the parent are scanned. A shorter path means the parent's subtree has ended.
    // An equal length is a sibling and is compared with the display comparator. A longer path
    // belongs to a sibling's subtree and is skipped.
    int insertionIndex = (position + 1);

    if (hasNodeID()) {

      TMResource parentIB = (TMResource) getResourceList().get(position);

      int siblingCount = 0;
      int[] parentPath = parentIB.getNodeIDPath();
      int[] childPath = new int[parentPath.length + 1];
                    for (int ii = 0; ii < parentPath.length; ii++)
                      childPath[ii] = parentPath[ii];

      Comparator comparator = TMResource.getDisplayComparator();

      int resourceLength = getResourceList().size();
      boolean atEndOfList = insertionIndex >= resourceLength;
      boolean finished = atEndOfList;

      int siblingIndex = 0;

      while (!finished &&
    insertionIndex < resourceLength) {

    TMResource interimResource = (TMResource)
      getResourceList().get(insertionIndex);
    int[] checkPath = interimResource.getNodeIDPath();

    if (checkPath.length < childPath.length) {
      finished = true;
      // no siblings at this level - add to end of list
    }
    else if (checkPath.length == childPath.length) {
      siblingCount++;

      int compare = comparator.compare(childIB, interimResource);
      // Equal sort order with a different resource stops at this position; only a true duplicate
      // returns -2.
      if (compare == 0) {
        // Sort-ordered equality - use equals
        if (childIB.equals(interimResource)) {
          // Duplicate
          insertionIndex = -2;
        }
        finished = true;
      }
      else if (compare < 0) {
        finished = true;
      }
      else {
        siblingIndex++;
        insertionIndex++;
      }
    }
    else
      insertionIndex++;
    }

      if (insertionIndex >= 0) {

        // With server expansion (flag bit 1) and no siblings, -1 is returned and the child gets no
        // path.
        if (siblingCount <= 0 && ((getViewModel().getFlags() & 1) != 0)) {
          if (Loggers.Trace.isLogging())
          Loggers.Trace.text(263168L, CLASS_NAME, "findInsertionPoint", getRootName() + " siblingCount==0, returning ip=-1");
          return -1;
          }

        // The child path is the parent path plus the number of siblings sorting before it, and its
        // generation is the path length minus one. Example: parent [0,2] with two smaller siblings
        // gives [0,2,2] and generation 2.
        childPath[childPath.length-1] = siblingIndex;
        if (Loggers.Trace.isLogging())
        Loggers.Trace.text(263168L, CLASS_NAME, "findInsertionPoint", getRootName() + " returning ip=" + insertionIndex);
        childIB.setNodeIDPath(childPath);
        Integer depth = new Integer(childPath.length - 1);
      childIB.getAttributes().setValue("generation", depth);
    }

    }

    return insertionIndex;


  }

/**
 * Delete the resource mentioned in the notification from the view.  This may
 * cause multiple resources to disappear, if the deleted resource is a LOB
 * with links.
 *
 * @param objectDeleted notification of the deletion event
 * @return true if processing was accomplished without ambiguity or an
 * error.  False is returned if a refresh is required.
 */
  protected boolean processObjectDeleted(TMNotificationObjectDeleted objectDeleted) {
    boolean result = true;

    TMResource deletedMatch = new TMResource(objectDeleted.getId(), objectDeleted.getCid());

    List currentResources = getResourceList();
    // indexOf restarts from the front after each removal, so every occurrence is removed.
    for (int checkIndex = currentResources.indexOf(deletedMatch);
         checkIndex >= 0;
         checkIndex = currentResources.indexOf(deletedMatch)) {
      remove(checkIndex);
    }

    if ("LOB".equals(deletedMatch.getCid())) {
      // The scan runs backward so removals don't shift entries not yet visited. It removes LOB
      // entries whose link_type is LOB_LINK_TYPE and whose src_id is the deleted id.
      for (int checkIndex = currentResources.size()-1;
           checkIndex >= 0;
           checkIndex--) {
        TMResource check = (TMResource) currentResources.get(checkIndex);

        if ("LOB".equals(check.getCid()) &&
             LOB_LINK_TYPE.equals(check.getAttributes().getString("link_type")) &&
            (check.getAttributes().getInt("src_id") == deletedMatch.getId())) {
          remove(checkIndex);
        }
      }
    }

    // Always true; a deletion never requests a refresh.
    return result;
  }

/**
 * Apply any changes to the attributes of displayed resources.
 *
 * @param objectUpdated notification received
 * @return true if processing was accomplished without ambiguity or an
 * error.  False is returned if a refresh is required.
 */

  protected boolean processObjAttrUpdated(TMNotificationObjAttrUpdated objectUpdated) {
    boolean retVal = true;

    TMGenericData newValue = null;
    List currentResources = getResourceList();
    TMResource matchResource = new TMResource(objectUpdated.getId(), objectUpdated.getCid());


    // After each occurrence, the search continues in a subList view past it, so matchIndex is
    // relative to the current view. A failure stops the loop and requests a refresh.
    for (int matchIndex = currentResources.indexOf(matchResource);
         matchIndex >= 0 && retVal;
         matchIndex = currentResources.indexOf(matchResource)) {
    TMResource updateResource = (TMResource) currentResources.get(matchIndex);

      String attrName = objectUpdated.getAttributeName();
      Object errorCheck = updateResource.getAttributes().getValue(attrName);

      // An attribute the resource doesn't hold causes no update for that occurrence. "_name" is
      // retried as "name".
      if (errorCheck == null) {
        // Check for the attribute that was changed, if it's _name, change to name
        if (attrName != null && attrName.equals("_name")) {
          attrName = "name";
          errorCheck = updateResource.getAttributes().getValue(attrName);
        }

      }

      if (errorCheck != null) {

        // Delay construction of the update holder until we know
        // we can parse the number and have a match.

        if (newValue == null) {
        // The update holder is built at the first occurrence that holds the attribute and reused
        // for the rest. The type of the displayed value decides parsing: an Integer needs a
        // numeric string, a String takes the text as is, and any other type requests a refresh.
        newValue = new TMAttributes();

        if (errorCheck instanceof Integer) {
          try {
            Integer updateValue = new Integer(objectUpdated.getAttributeValue());
            newValue.setValue(attrName, updateValue);
          }
          catch (NumberFormatException ex) {
          if (((IGate)Loggers.Trace).isLogging())
          Loggers.Trace.text(2L, CLASS_NAME, "processNotificationEvent", getRootName() + " Unable to parse integer value in " + objectUpdated);
            retVal = false;
          }
        }
        else if (errorCheck instanceof String) {
            newValue.setValue(attrName, objectUpdated.getAttributeValue());
        }
        else
          retVal = false;
        }

        if (retVal) {
         if (Loggers.Trace.isLogging())
          Loggers.Trace.text(263168L, CLASS_NAME, "processObjAttrUpdated", getRootName() + " Updating " +
          updateResource.getCid() + "/" + updateResource.getId() + " with " +
          attrName + "=" + newValue);

        updateResource.getAttributes().update(newValue, getPropertyChangeSupport(), updateResource);

        // The root resource held by the view properties is updated too, and its name is re-read
        // into the root name.
        if (updateResource.equals(getRootResource())) {
          getRootResource().getAttributes().update(newValue, getPropertyChangeSupport(), getRootResource());
          setRootName(updateResource.getName());
        }
      }
    }
    currentResources = currentResources.subList(matchIndex+1, currentResources.size());
    }

    return retVal;
  }

/*********** PropertyChangeSupport support ************/

  /**
   * Gets PropertyChangeSupport object for this instance.  It is created on demand.
   *
   * @return the PropertyChangeSupport object for this TMViewContent
   */
  protected PropertyChangeSupport getPropertyChangeSupport() {
    if (fPropertyChangeSupport == null)
       fPropertyChangeSupport = new SwingPropertyChangeSupport(this);

    return fPropertyChangeSupport;
  }

  /**
   * Add a listener to this view.  This listener is added for all properties.
   *
   * @param listener is the listener that listens for events that matter to this message thread.
   */
  public void addViewContentListener(TMViewContentListener listener) {
    PropertyChangeSupport ps = getPropertyChangeSupport();
    for (int ii = 0; ii < TMViewContentListener.ALL_PROPERTIES.length; ii++)
       ps.addPropertyChangeListener(TMViewContentListener.ALL_PROPERTIES[ii], listener);
  }

  /**
   * Remove a listener from this view.  This listener is removed for all properties.
   *
   * @param listener is the listener that listens for events that matter to this message thread.
   */
  public void removeViewContentListener(TMViewContentListener listener) {
    PropertyChangeSupport ps = getPropertyChangeSupport();
    for (int ii = 0; ii < TMViewContentListener.ALL_PROPERTIES.length; ii++)
       ps.removePropertyChangeListener(TMViewContentListener.ALL_PROPERTIES[ii], listener);
  }

  /*******************************************************************************/

/**
 * Provide some meaningful debug information.
 * @return a String description of this object
 */

public String toString() {
    StringBuffer buffer = new StringBuffer("TMViewContent: ").append(getRootResource());
    return buffer.toString();
}

  /**
   * Generate a String that describes this object's contents for use
   * in diagnostics.
   */
  public String toDebugString() {
      // Use StringBuffer for performance
      StringBuffer buffer = new StringBuffer();
      buffer.append(toString());
      buffer.append("\n");

      // ViewModel method call
      buffer.append(getViewModel()).append("\n");
      buffer.append(getViewProperties()).append("\n");

      buffer.append("ResourceList:\n");
      Iterator iter = getResourceList().iterator();
      int i = 0;
      while (iter.hasNext()) {
        buffer.append(i).append(") ").append(iter.next()).append("\n");
        i++;
      }

      buffer.append("ExpandedNodes\n");
      iter = getExpandedNodes().iterator();
      while (iter.hasNext())
        buffer.append(iter.next()).append("\n");

      return buffer.toString();
  }

/**
 * Generate a String for the resource list.
 *
 * @param title title to use in the formatted String
 * @param theList
 * @return a String representing the list
 */

  public static String listToDebugString(String title, Collection theList) {
      // Use StringBuffer for performance
      StringBuffer buffer = new StringBuffer(title);

      buffer.append("List:\n");

      if (theList != null) {
      Iterator iter = theList.iterator();
      int i = 0;
      while (iter.hasNext()) {
        buffer.append(i).append(") ").append(iter.next()).append("\n");
        i++;
      }
    }
    else buffer.append("null");

    return buffer.toString();
  }


  /**
   * Test whether the number of children can be reported reliably.
   * This is a general ViewModel flag.
   */
  public boolean isModelNChildReliable() {
    // Bit 4 of the view model flags.
    return ((getViewModel().getFlags() & 4) != 0);
  }

/**
 * Figure out which TBSM ViewModel to use based on the db setting for multipleresults
 *
 * @return name of viewmodel to use.
 */

  public static synchronized String getDefaultTreeViewModel() {
    // Computed once and cached for the class. A property that is not "true", including null
    // (Boolean.valueOf(null) is false), or any failure gives VMGetDescendents.
    if (fgDefaultTreeViewModel == null) {
      try {
        String getMultipleResults = TMServices.getServices().getServerAccess().
          getProperty("com.syrerio.tbsm.server.DBManager.multipleresults");

        Boolean multipleResults = Boolean.valueOf(getMultipleResults);
        fgDefaultTreeViewModel = (multipleResults.booleanValue()) ?
          "VMGetChildList" : "VMGetDescendents";
      }
      catch (Exception e) {
        fgDefaultTreeViewModel = "VMGetDescendents";
      }

    if (Loggers.Trace.isLogging())
      Loggers.Trace.text(263168L, CLASS_NAME, "getDefaultTreeViewModel", ("defaultTreeViewModel=" + fgDefaultTreeViewModel));
    }
    return fgDefaultTreeViewModel;
  }

/**
 * Data has been truncated
 */

   public final int getDataTruncated() {
    return fDataTruncated;
   }

   public final void setDataTruncated(int dataTruncated) {
    fDataTruncated = dataTruncated;
   }

  private static final String CLASS_NAME = TMViewContent.class.getName();

  /**
	* Load a class by name, reporting a missing class as NoClassDefFoundError.
	*/
	static Class loadClass(String className) {
	  try {
	  	// A missing class surfaces as NoClassDefFoundError, an Error, so callers need not catch a
	  	// checked exception.
	  	return Class.forName(className);
	  } catch (ClassNotFoundException e) {
	  	throw new NoClassDefFoundError(e.getMessage());
	  }
	}

}
