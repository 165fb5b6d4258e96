package com.syrerio.tbsm.ui.topology;

import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMGenericData;
import com.syrerio.tbsm.common.TMMoreDetailRequest;
import com.syrerio.tbsm.common.TMNotificationEvent;
import com.syrerio.tbsm.common.TMNotificationEventsMissed;
import com.syrerio.tbsm.common.TMNotificationObjAttrUpdated;
import com.syrerio.tbsm.common.TMNotificationObjectDeleted;
import com.syrerio.tbsm.common.TMParameterValue;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewColumnNames;
import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.common.TMViewRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.view.UIViewContent;
import com.syrerio.tv.api.ATvMetaDataBasedInstance;
import com.syrerio.tv.api.ITvCmdEnv;
import com.syrerio.tv.api.ITvViewer;
import com.syrerio.tv.api.TvConnectionLink;
import com.syrerio.tv.api.TvConnectionLinkList;
import com.syrerio.tv.api.TvLinkForRes;
import com.syrerio.tv.api.TvLinkForResList;
import com.syrerio.tv.api.TvNodeForRes;
import com.syrerio.tv.api.TvNodeForResList;
import com.syrerio.tv.api.TvRes;
import com.syrerio.tv.api.TvResList;
import com.syrerio.tv.api.TvResUpdate;
import com.syrerio.tv.api.TvResUpdateList;
import com.syrerio.tv.api.TvViewerContentList;
import com.syrerio.tv.api.cmd.TvAnyBusy;
import com.syrerio.tv.api.cmd.TvAnyHiddenQuery;
import com.syrerio.tv.api.cmd.TvAnyModelResUpdate;
import com.syrerio.tv.api.cmd.TvAnySelectVCL;
import com.syrerio.tv.api.cmd.TvAnySelectionQuery;
import com.syrerio.tv.api.cmd.TvAnySetResUpdateList;
import com.syrerio.tv.api.cmd.TvAnySetVCL;
import com.syrerio.tv.api.cmd.TvAnyUpdateModelData;
import com.syrerio.tv.api.cmd.TvCmdSequence;
import com.syrerio.tv.api.cmd.TvGraphicHideSelected;
import com.syrerio.tv.api.cmd.TvGraphicRefresh;
import com.syrerio.tv.api.cmd.TvMixedDeselectAll;
import com.syrerio.tv.api.cmd.TvMixedSelectAll;
import com.syrerio.tv.reuse.coll.TaggedList;
import com.syrerio.tv.reuse.gen.DataMap;
import com.syrerio.tv.reuse.gen.SimpleData;
import com.syrerio.tv.reuse.gen.XPoint;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/** This class manages the data for a Topology Viewer. */

public class UITopologyViewContent extends UIViewContent implements ITopologyConstants, TMViewColumnNames {
  private static final String COPYRIGHT = 
    "\n\n" +
    "Licensed Materials - Property of Contoso Ltd.\n" +
    "5724-C51\n" +
    "(C) Copyright by Contoso Ltd. 2001, 2003.  All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.\n\n";
  private static final String CLASS_NAME = UITopologyViewContent.class.getName();
  /** Public constants for resourceType method */
  public static final int TMRESOURCE_NODE = 1;
  public static final int TMRESOURCE_LINK = 2;
  public static final int TMRESOURCE_CONNECTION_LINK = 3;
  /** contains elements of type TvRes */
  private TvResList resList_ = null;
  /** contains elements of type TvRes */
  private TvResList linkResList_ = null;
  /** contains elements of type TvNodeForRes */
  private TvNodeForResList nodeForResList_ = null;
  // Initial list of UITopologyNodeForRes included when contribution to view.
  /** contains elements of type TvNodeForRes */
  private TvNodeForResList startingNodeForResList_ = null;
  /** contains elements of type TvLinkForREs */
  private TvLinkForResList linkForResList_ = null;
  /** contains elements of type TvConnectionLink */
  private TvConnectionLinkList connectionLinkList_ = null;
  private TvViewerContentList focusList_ = null;
  // Cummulative list of selected and hidden elements.
  private TvViewerContentList selectedList_ = new TvViewerContentList();
  private TvViewerContentList hiddenList_ = new TvViewerContentList();
  // ITvViewer object for pop-up topology window
  private ITvViewer topologyViewer_ = null;
  // Stack containes stack of detailed elements
  private Stack moreDetailStack_ = null;
  // Layout Style
  private String layoutStyle_ = null;
  // Optional "more detail" view.
  private String moreDetailView_ = null;
  // Topology Names Display Style
  private int nameStyle_;
  // Flag that indicates a more detail operation is in progress
  private boolean detailInProgress_ = false;
  // Flag that indicates a refresh operation is in progress.
  private boolean refreshInProgress_ = false;
  // Used for initial resource list when view type is topology.
  private boolean initialRefresh_ = true;
  // Object used to restore to saved operator requested content
  private UITopologyRestoreManager restoreManager_ = null;

  /** Creates the view content.
    * 
    * @param viewProperties properties describing the new view
    */

  public UITopologyViewContent(TMViewProperties viewProperties) throws TMException {
    super(viewProperties);
    nameStyle_ = viewProperties.getTypeNamePrefixStyle();
    // The stack lives as long as this object; setResourceList only clears it.
    moreDetailStack_ = new Stack();
  }

  /** This method returns the TvViewerContentList for the topology model contribution for
    * this view.  If this method is called for restore elements are removed from the
    * list that were not requested by the operator. 
    *
    * @return The TvViewerContentList; will never be null.
    */
  public TvViewerContentList getViewerContentList() {  
    TvViewerContentList vcl = new TvViewerContentList();

    // Each list is built only while it is null. setResourceList nulls them all, so the next call
    // rebuilds them from the new resources.
    if (resList_ == null) { // first contribution
      resList_ = createTopologyResList(getResourceList());
    }
    vcl.add(resList_);

    if (nodeForResList_ == null) {
      nodeForResList_ = createTopologyNodeForResList(resList_);
    }
    vcl.add(nodeForResList_);

    // Must run after nodeForResList_ is set above. A link is kept only when sourceNode and
    // destinationNode find both ends in the node-for-res list, so building links first would drop
    // every link. The same holds for the connection links below.
    if (linkResList_ == null) {
      linkResList_ = createTopologyLinkResList(getResourceList());
    }
    vcl.add(linkResList_);

    if (linkForResList_ == null) {
      linkForResList_ = createTopologyLinkForResList(linkResList_);
    }
    vcl.add(linkForResList_);

    if (connectionLinkList_ == null) {
      connectionLinkList_ = createTopologyConnectionLinkList(getResourceList());
    }
    vcl.add(connectionLinkList_);

    // update all TvNodeForRes in VCL to include TvResList and TvNodeForResList 
    // for a view in contriubiton.
    updateBaseResources(getResourceList());
    // Clear the data from the super class.
    getResourceList().clear();

    if (UITopologyApplicationManager.isTopologyDebug()) {
      updateNameCounts();
      dumpTopologyContributions();
    }

    // If we are doing a restore need to remove topology layout resources 
    // that were not requested by operator.
    if (viewBeingRestored()) {
      // During a restore only instances without the unsaved keyword are contributed.
      // addUnsavedResources fires the unsaved ones later as detail.
      vcl = filterContent(vcl, false);
    }

    return vcl;
  }

  /** This method returns the TvResList.
    * @return TvResList will never be null.
    */ 
  public TvResList getResList() {
    // The empty list returned for null is not stored, so anything added to it is lost.
    // getStartingNodeForResList and getFocusList keep the list they create.
    if (resList_ == null) {
      return new TvResList(UITopologyTvFactory.getResMetaData());
    }
    return resList_;
  }

  /** This method returns the TvNodeForResList.
    * @return TvNodeForResList will never be null.
    */ 
  public TvNodeForResList getNodeForResList() {
    if (nodeForResList_ == null) {
      return new TvNodeForResList();
    }
    return nodeForResList_;
  }

  /** This method returns the starting TvNodeForResList.
    * @return TvNodeForResList will never be null.
    */ 
  private TvNodeForResList getStartingNodeForResList() {
    if (startingNodeForResList_ == null) {
      startingNodeForResList_ = new TvNodeForResList();
    }
    return startingNodeForResList_;
  }

  /** This method returns the TvResList for links.
    * @return TvResList will never be null.
    */ 
  public TvResList getLinkResList() {
    if (linkResList_ == null) {
      return new TvResList(UITopologyTvFactory.getResMetaData());
    }
    return linkResList_;
  }

  /** This method returns the TvLinkForResList.
    * @return TvLinkForREsList will never be null.
    */ 
  public TvLinkForResList getLinkForResList() {
    if (linkForResList_ == null) {
      return new TvLinkForResList();
    }
    return linkForResList_;
  }

  /** This method returns the TvConnectionLinkList.
    * @return TvConnectionLinkList will never be null.
    */ 
  public TvConnectionLinkList getConnectionLinkList() {
    if (connectionLinkList_ == null) {
      return new TvConnectionLinkList();
    }
    return connectionLinkList_;
  }

  /** This method returns the TvViewerContentList that contains a list of the 
    * focus elements for this view.
    * @return TvViewerContentList will never be null.
    */ 
  public TvViewerContentList getFocusList() {
    if (focusList_ == null) {
      focusList_ = new TvViewerContentList();
    }
    return focusList_;
  }

  /** This method sets the viewer handle value.  The viewer handle is 
    * used for the graphics commands to take action on the 
    * ITvViewer object.
    *
    * @param topologyViewer the current viewer handle, or <code>null</code>
    */
  public void setTopologyViewer(ITvViewer topologyViewer) {
    // null means the viewer has gone away; tell a running restore
    // that the view content is closing.
    topologyViewer_ = topologyViewer;
    if (topologyViewer_ == null && restoreManager_ != null) {
      restoreManager_.setViewContentClosing(true);
    }
  }

  /** This method will set the name style used for each object in the view.
    * @param nameStyle int name style.
    */
  public void setNameStyle(int nameStyle) {
    // The viewer is updated only when the style actually changes.
    if (nameStyle_ != nameStyle) {
      nameStyle_ = nameStyle;
      updateViewerNames();
    }
  }

  /** This method process the list of resources gathered from the most 
    * recent refresh operation. 
    *
    * @param list List of TMResource instances.
    */
  public void setResourceList(Collection list) {
    clearResourceList();

    // always reinitialize the temprary lists to force reprocessing
    resList_ = null;
    linkResList_ = null;
    nodeForResList_ = null;
    startingNodeForResList_ = null;
    linkForResList_ = null;
    connectionLinkList_ = null;
    focusList_ = null;
    // Entries on the old stack refer to instances of the previous content, so the stack is emptied
    // together with the lists.
    moreDetailStack_.clear(); 

    // A saved topology layout means the view is being restored, so the restore manager takes the
    // resources instead of the superclass. From then on viewBeingRestored() is true, which blocks
    // refresh and filters getViewerContentList, until setRestoreManager changes it.
    if (getViewProperties().getTopologyLayout() != null) {
      String stackString = getViewProperties().getTopologyStack(); 
      if (stackString == null) { // view was saved with out stack
        stackString = "";
      }
      restoreManager_ = new UITopologyRestoreManager(this, stackString, list);
      restoreManager_.restore();
    } 
    else {
      super.setResourceList(list);
    }
    // Ends the refresh that refresh() started.
    refreshInProgress_ = false;
  }

  /** This method resets the resource list for the model.
    * used when restoring operator changes to a view.
    *
    * @param list List of TMResource instances.
    */
  public void restoreResourceList(Collection list) {
    super.setResourceList(list);
  }

  /** This method gets all the unsaved resources in the model
    * and fires them as new detail.
    */
  public void addUnsavedResources() {
    // The current lists, filtered down to unsaved instances, are fired as added content with null
    // as the old value.
    TvViewerContentList vcl = getCurrentContentList();
    // filter out the new content
    TvViewerContentList newVcl = filterContent(vcl, true);
    getPropertyChangeSupport().firePropertyChange("resourceDetail", null, newVcl);
  }
 
  /** This routine is used after a refresh to restore
    * Selected and Hidden resources from a previous refresh.
    */
  public void restoreSelectedAndHidden() {

    if (topologyViewer_ != null) {

      // Saved lists are first reduced to instances still in the model. Hidden items are restored
      // first because hiding works by selecting them; the second sequence then leaves the saved
      // selection as the final one. Each saved list is cleared once used.
      TvViewerContentList vcl = getCommonResources(hiddenList_);
      hiddenList_.clear();
      TvCmdSequence cmd = new TvCmdSequence("graphic");
      cmd.add(new TvAnySetVCL(vcl)).add(new TvAnySelectVCL()).add(new TvGraphicHideSelected());
      ((ITvCmdEnv)topologyViewer_).executeCmd(cmd);

      vcl = getCommonResources(selectedList_);
      selectedList_.clear();
      cmd = new TvCmdSequence("graphic");
      cmd.add(new TvAnySetVCL(vcl)).add(new TvAnySelectVCL());
      ((ITvCmdEnv)topologyViewer_).executeCmd(cmd);
    }
  }
  
  /** Used to update the VCL for an operation.
    * Passed list is intersected with current model content
    * and a new list containing the common elements is returned.
    */
  private TvViewerContentList getCommonResources(TvViewerContentList  vcl) {
    // Since some resources may have been deleted by user, need to update vcl so we dont have 
    // any resources not in the model.
    TvViewerContentList newVcl = new TvViewerContentList();

    // add link for resources
    AbstractList linkForResList = vcl.getLinkForResList();
    // Matching is by tag, and the returned instances are the model's own, not the ones in vcl.
    // TvRes entries are not carried over; only link-for-res, connection links and node-for-res
    // are.
    if (linkForResList != null) {
      Iterator ifrIter = linkForResList.iterator();
      while (ifrIter.hasNext() ) {  
        TvLinkForRes lfrInst = (TvLinkForRes)ifrIter.next();
        TvLinkForRes selLfr = getLinkForResList().findLinkForRes(lfrInst.getTag());
        if (selLfr != null) {
          newVcl.add(selLfr);
        }
      }
    }

    // add connection links
    AbstractList connectionLinkList = vcl.getConnectionLinkList();
    if (connectionLinkList != null) {
      Iterator ilIter = connectionLinkList.iterator();
      while (ilIter.hasNext() ) {  
        TvConnectionLink linkInst = (TvConnectionLink)ilIter.next();
        TvConnectionLink selLfr = getConnectionLinkList().findConnectionLink(linkInst.getTag());
        if (selLfr != null) {
          newVcl.add(selLfr);
        }
      }
    }

    // add node for resources
    AbstractList nodeForResList = vcl.getNodeForResList();
    if (nodeForResList != null) {
      Iterator nforIter = nodeForResList.iterator();
      while (nforIter.hasNext() ) {  
         TvNodeForRes nfrInst = (TvNodeForRes)nforIter.next();
         TvNodeForRes selnfr = getNodeForResList().findNodeForRes(nfrInst.getTag());
         if (selnfr != null) {
           newVcl.add(selnfr);
         }
      }
      return newVcl;
    }
    else {
      return newVcl;
    }
  }

  /** This method processes each TMNotificationEvent for this view.
    * Object deleted and object attribute updated notifications are 
    * handled here, missed events are passed to the superclass and 
    * all others are ignored. 
    *
    * @param notification at TmNotificationEvent to process.
    */
  public void processNotificationEvent(TMNotificationEvent notification) {

    if (UITopologyApplicationManager.isTopologyDebug()) {
      if (Loggers.Trace.isLogging()) {
        Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "processNotificationEvent",
                           getRootName()+" processing notification: "+notification);
      }
    }

    // Notifications that arrive while no viewer is set are dropped, not queued. This return also
    // guarantees that topologyViewer_ is non-null in resourceUpdated and updateTopologyResource.
    if (topologyViewer_ == null) return;

    if (notification instanceof TMNotificationObjectDeleted) {
      TMNotificationObjectDeleted deletedNotification = (TMNotificationObjectDeleted)notification;

      // If the object deleted is the root object, close the view
      TMResource deletedResource = new TMResource(deletedNotification.getId(),
                                               deletedNotification.getCid());
      // Deleting the root closes the view. Listeners get the root as the old value and null as the
      // new value.
      if (deletedResource.equals(getRootResource())) {
        if (Loggers.Trace.isLogging()) {
          Loggers.Trace.text(TMConstants.RAS_INFORMATION, CLASS_NAME, "processNotificationEvent",
                             getRootName()+" delete of root causing view to close");
        }
        getPropertyChangeSupport().firePropertyChange("resourceListElement", getRootResource(), null);
      }
      else {
        resourceDeleted(deletedNotification);
      }
    }
    else if (notification instanceof TMNotificationObjAttrUpdated) {
      resourceUpdated((TMNotificationObjAttrUpdated)notification);
    }
    else if (notification instanceof TMNotificationEventsMissed) {
      super.processNotificationEvent(notification);
    }
    if (UITopologyApplicationManager.isTopologyDebug()) {
      if (Loggers.Trace.isLogging()) {
        Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "processNotificationEvent",
                           getRootName()+" end processing notification: "+notification);
      }
    }
  }

  /**
   * The initial refresh goes straight to the superclass; later 
   * refreshes save the selection, hide the current content and 
   * then refresh.
   */
  public void refresh(int refreshType) {
    // The first refresh runs unconditionally and does not touch the viewer. Later refreshes are
    // skipped while a refresh or a restore is running, or while no viewer is set. setResourceList
    // clears refreshInProgress_ again.
    if (initialRefresh_) {
      initialRefresh_ = false;
      super.refresh(refreshType);
    }
    else if (!refreshInProgress_ && !viewBeingRestored() && topologyViewer_ != null) {
      refreshInProgress_ = true;
      // The selection must be saved before the select-all below, which replaces it. After the
      // select-all, everything shown is hidden. restoreSelectedAndHidden puts the saved state
      // back.
      saveSelectedAndHidden();
      TvCmdSequence cmd = new TvCmdSequence("graphic");
      cmd.add(new TvAnyBusy(true)).add(new TvMixedSelectAll()).add(new TvGraphicHideSelected());
      ((ITvCmdEnv)topologyViewer_).executeCmd(cmd);
      getPropertyChangeSupport().firePropertyChange("updateProperties", getViewProperties(), null);
      super.refresh(refreshType);
    }
  }

  /** Override of Super to prevent create insertion proc from being
    * executed.
    */
  protected void handleCreateInsertion(TMResource parentResource, 
                                       TMResource propagationResource) {
  }

  /** This method returns true if new element already
    * being added or more detail undo in progress. 
    * @return boolean true if element add or undo already in progess
    *
    */
  public boolean detailInProgress() {
    return detailInProgress_;
  }

  /** This method will set the detail in progress for this view.
    * if true then add of detail resources already in progress.
    * @param flag boolean.
    */
  public void setDetailInProgress(boolean flag) {
    detailInProgress_ = flag ;
  }

  /** This method returns true if the more detail stack is empty. 
    * @return boolean true if no more detail elements exist.
    */
  public boolean moreDetailStackEmpty() {
    return moreDetailStack_.empty();
  }

  /** This method returns true if more detail is allowed on the node
    * @param node node instance
    */
  public boolean moreDetailAllowed(UITopologyNodeForRes node) {
    // Needs no detail already running, the node not blocked, and a detail view from either the
    // node or the view itself.
    if (detailInProgress() == false && 
        node.moreDetailBlocked() == false &&
       (node.moreDetailView() != null || moreDetailView_ != null)) {
      return true;
    }
    return false;
  }

  /** This method returns true if more detail is allowed on the link
    * @param link link instance
    */
  public boolean moreDetailAllowed(UITopologyLinkForRes link) {
    if (detailInProgress() == false && 
        link.moreDetailBlocked() == false &&
       (link.moreDetailView() != null || moreDetailView_ != null)) {
      return true;
    }
    return false;
  }

  /** This method will perform the more detail operation on the 
    * specified TvNodeForRes.  Corresponding resource is used to 
    * generate a TMMoreDetailRequest.
    * @param node UITopologyNodeForRes 
    */
  public void moreDetail(UITopologyNodeForRes node) {
    // Cleared by completeMoreDetailNode or completeMoreDetailLink, and while it is set
    // moreDetailAllowed refuses further detail. The node's TvRes must be in resList_, and its
    // "tbsm.tmresource" entry holds the TMResource.
    setDetailInProgress(true);
    TvNodeForRes tvNode = (TvNodeForRes)node;
    TvRes tvRes = resList_.findRes(tvNode.getResRefTag());
    DataMap tmResDataMap = (DataMap)tvRes;
    TMResource resource = (TMResource) tmResDataMap.getObject("tbsm.tmresource");
    TMMoreDetailRequest request = new TMMoreDetailRequest(this, this.getViewModel(), 
                                                          node, resource, moreDetailView_);
    initiateTopologyRequest(request);
  }

  /** This method will perform the more detail operation on the 
    * specified TvLinkForRes.  Corresponding resource is used to 
    * generate a TMMoreDetailRequest. 
    * @param lfrInst UITopologyLinkForRes 
    */
  public void moreDetail(UITopologyLinkForRes lfrInst) {
    // Same rule as for nodes: the link's TvRes must be in linkResList_.
    setDetailInProgress(true);
    TvLinkForRes tvLink = (TvLinkForRes)lfrInst;
    TvRes tvRes = linkResList_.findRes(tvLink.getResRefTag());
    DataMap tmResDataMap = (DataMap)tvRes;
    TMResource resource = (TMResource) tmResDataMap.getObject("tbsm.tmresource");
    TMMoreDetailRequest request = new TMMoreDetailRequest(this, this.getViewModel(), 
                                                          lfrInst, resource, moreDetailView_);
    initiateTopologyRequest(request);
  }

  /** Used to get base resource for given topology resource. 
    * @param tvInst TvNodeForRes or TvLinkForRes.
    * @return TMResource correspoinding to TvInstance.
    */
  public TMResource getResource(ATvMetaDataBasedInstance tvInst) {
    // Returns null for an instance that is neither a node-for-res nor a link-for-res, such as a
    // connection link.
    TMResource resource = null;

    if (tvInst instanceof TvNodeForRes) {
      TvNodeForRes tvNode = (TvNodeForRes)tvInst;
      TvRes tvRes = resList_.findRes(tvNode.getResRefTag());
      DataMap tmResDataMap = (DataMap)tvRes;
      resource = (TMResource) tmResDataMap.getObject("tbsm.tmresource");
    }
    else if (tvInst instanceof TvLinkForRes) {
      TvLinkForRes linkFor =  (TvLinkForRes)tvInst;
      TvRes tvRes = linkResList_.findRes(linkFor.getResRefTag()); 
      DataMap tmResDataMap = (DataMap)tvRes;
      resource = (TMResource) tmResDataMap.getObject("tbsm.tmresource");
    }
    return resource;

  }

  /** Method used to perform topology actions via requests.  This is a wrapper for the
    * initiateRequest method of the super class.
    * @param request request to initiate. 
    */
  public void initiateTopologyRequest(TMAsynchRequest request) {
    initiateRequest(request);
  }

  /** This method will pop most recently added detail element and undo it.
    * 
    */
  public void undoDetail() {
    if (!moreDetailStack_.isEmpty()) {
      setDetailInProgress(true);
      boolean topOfStack = false;
      TvViewerContentList newVcl = null;
      ATvMetaDataBasedInstance topInst = null;
      // Pops until one removal yields content or the stack is empty. With the stack holding A then
      // B, if undoing B removes nothing, A is popped in the same call. Only the last removal is
      // reported.
      while (!topOfStack) {
        topInst = (ATvMetaDataBasedInstance)moreDetailStack_.pop();
        if (topInst instanceof UITopologyLinkForRes) {
          newVcl = removeDetail((UITopologyLinkForRes)topInst, false);
          // set the visibility state back, so a later 
          // next level on this link works again.
          ((UITopologyLinkForRes)topInst).getUIStates().setVisibility(1);
          if (topologyViewer_ != null) {
             ((ITvCmdEnv)topologyViewer_).executeCmd(new TvGraphicRefresh());
          }
        }
        else {
          newVcl = removeDetail((UITopologyNodeForRes)topInst, false);
        }

        if (newVcl.getNodeForResCount() != 0 ||
            newVcl.getLinkForResCount() != 0 ||
            newVcl.getConnectionLinkCount() != 0 ||
            moreDetailStack_.empty()) {
          topOfStack = true;
        } 
      }
      setDetailInProgress(false);
      if (newVcl != null) {
        // Removed content goes in the old-value slot with null as the new value. Additions use the
        // reverse order (null, content), as in completeMoreDetailNode.
        getPropertyChangeSupport().firePropertyChange("resourceDetail", newVcl, null);
      }
      if (UITopologyApplicationManager.isTopologyDebug()) {
        updateNameCounts();
        dumpTopologyContributions();
      }
    }
  }

  /**
   * Get the related node for res and connection links.
   */
  public TvViewerContentList getRelated(UITopologyNodeForRes instance) {
    TvViewerContentList retList = new TvViewerContentList();

    String resTag = ((ATvMetaDataBasedInstance)instance).getTag();

    retList.add(instance);

    // Every link or connection link touching the node is added, together with the node at its
    // other end.
    if (getLinkForResList() != null) {
      Iterator iter = getLinkForResList().iterator();
      for (; iter.hasNext(); ) {
        TvLinkForRes instanceStored = (TvLinkForRes) iter.next();
        if (instanceStored.getToRefTag().equals(resTag)) {
          retList.add(instanceStored);
          retList.add(getNodeForResList().findNodeForRes(instanceStored.getFromRefTag()));
        }
        else if (instanceStored.getFromRefTag().equals(resTag)) {
          retList.add(instanceStored);
          retList.add(getNodeForResList().findNodeForRes(instanceStored.getToRefTag()));
        }
      }
    }
    if (getConnectionLinkList() != null) {
      Iterator iter = getConnectionLinkList().iterator();
      for(; iter.hasNext(); ) {
        TvConnectionLink link = (TvConnectionLink)iter.next();
        if (link.getToRefTag().equals(resTag)) {
          retList.add(link);
          retList.add(getNodeForResList().findNodeForRes(link.getFromRefTag()));
        }
        else if (link.getFromRefTag().equals(resTag)) {
          retList.add(link);
          retList.add(getNodeForResList().findNodeForRes(link.getToRefTag()));
        }
      }
    }
    return retList;
  }

  /** Override of superclass method that caches valus for layout style
    * and optional more detail view.
    * @param request request thats completed
    * 
    */
  public void completeRequest(TMAsynchRequest request) {

    try {
      if (request instanceof TMViewRequest) {
        TMParameterValue[] paramValues = ((TMViewRequest)request).getMethodResults().getResults();
        if (paramValues != null) {
          // The result slots are fixed: index 2 is the layout style and index 1 is the optional
          // more-detail view, so at least three results are required. Blank or whitespace-only
          // values become null, and later null checks then mean "none".
          layoutStyle_ = (String)paramValues[2].getValue();
          if (layoutStyle_ != null && layoutStyle_.trim().length() == 0) {
            layoutStyle_ = null;
          }
          moreDetailView_ = (String)paramValues[1].getValue();
          if (moreDetailView_ != null && moreDetailView_.trim().length() == 0) {
            moreDetailView_ = null;
          }
        }
      }
      else if (request instanceof TMMoreDetailRequest) {
        TMMoreDetailRequest detailRequest = (TMMoreDetailRequest)request;
        if (detailRequest.isRestoreRequest()) {
          completeRestoreDetailRequest(detailRequest); 
        }
        else { 
          completeMoreDetailRequest(detailRequest);
        }
      }
    } catch (Exception e) {
      // Any failure above, including a short result array or a failed cast, is reported here.
      // super.completeRequest still runs afterwards.
      TMExceptionHandler.getDefaultHandler().handleException(e, null);
    }
    super.completeRequest(request);
  }

  /** This method will process the results of a TMMoreDetailRequest.
    * 
    * @param detailRequest the completed more detail request.
    */

  protected void completeMoreDetailRequest(TMMoreDetailRequest detailRequest) {
    if (detailRequest.isNodeRequest()) {
      completeMoreDetailNode(detailRequest);
    }
    else {
      completeMoreDetailLink(detailRequest);
    }
    if (UITopologyApplicationManager.isTopologyDebug()) {
      updateNameCounts();
      dumpTopologyContributions();
    }
  }

  /** Process the results of a more detail request for a node.
    * 
    * @param detailRequest TMMoreDetailRequest instace
    */
  protected void completeMoreDetailNode(TMMoreDetailRequest detailRequest) {

    UITopologyNodeForRes nodeForRes = detailRequest.getNodeForRes();
    List resourceList = detailRequest.getResourceList();
    //Remove the resource that opened up this detail from the list
    for (Iterator itr = resourceList.iterator(); itr.hasNext();) {
      TMResource resource = (TMResource) itr.next();
      // Only the first node whose tag matches the detailed node is dropped. The instance that
      // opened the detail is therefore not created again or added to its own contribution.
      if (resourceType(resource) == TMRESOURCE_NODE) {
        if (UITopologyTvFactory.getResourceTag(resource).equals(((ATvMetaDataBasedInstance)nodeForRes).getTag())) {
          itr.remove();
          break;
        }
      }
    }

    nodeForRes.createContribution();

    TvViewerContentList tmpVcl = new TvViewerContentList();
    if (resourceList.size() > 0) {
      createDetailResources(tmpVcl, resourceList);
      updateDetailedResource(nodeForRes, null, resourceList);
    }

    // Pushed even when the request returned nothing new, so undoDetail may pop entries whose
    // removal is empty.
    moreDetailStack_.push(nodeForRes);

    setDetailInProgress(false);
    getPropertyChangeSupport().firePropertyChange("resourceDetail", null, tmpVcl);
  }

  protected void completeMoreDetailLink(TMMoreDetailRequest detailRequest) {

    UITopologyLinkForRes linkForRes = detailRequest.getLinkForRes();
    List resourceList = detailRequest.getResourceList();
    //Remove the resource that opened up this detail from the list
    for (Iterator itr = resourceList.iterator(); itr.hasNext();) {
      TMResource resource = (TMResource) itr.next();
      if (resourceType(resource) == TMRESOURCE_LINK) {
        if (UITopologyTvFactory.getResourceTag(resource).equals(((ATvMetaDataBasedInstance)linkForRes).getTag())) {
          itr.remove();
          break;
        }
      }
    }

    linkForRes.createContribution();

    TvViewerContentList tmpVcl = new TvViewerContentList();
    if (resourceList.size() > 0) {
      createDetailResources(tmpVcl, resourceList);
      updateDetailedResource(null, linkForRes, resourceList);
    }

    moreDetailStack_.push(linkForRes);

    setDetailInProgress(false);
    getPropertyChangeSupport().firePropertyChange("resourceDetail", null, tmpVcl);

    // undoDetail sets the visibility back to 1 when this link is popped.
    if (tmpVcl.totalSelectedCount(false) > 0) { 
      // change the link's visibility state once its detail is shown
      ((TvLinkForRes)linkForRes).getUIStates().setVisibility(3);
      if (topologyViewer_ != null) {
         ((ITvCmdEnv)topologyViewer_).executeCmd(new TvMixedDeselectAll());
      }
    }
  }

  private void createDetailResources(TvViewerContentList vcl, List resourceList) {

    if (resourceList.size() > 0) {
      TvResList newResList =  createTopologyResList(resourceList);
      ((TaggedList)getResList()).addElems(newResList);
      TvNodeForResList newNodeForResList = createTopologyNodeForResList(newResList);
      ((TaggedList)getNodeForResList()).addElems(newNodeForResList);

      // The new nodes must already be in the node-for-res list from the step above. Links and
      // connection links whose ends are not found there are dropped.
      TvResList newLinkResList = createTopologyLinkResList(resourceList);
      ((TaggedList)getLinkResList()).addElems(newLinkResList);
      TvLinkForResList newLinkForResList = createTopologyLinkForResList(newLinkResList);
      ((TaggedList)getLinkForResList()).addElems(newLinkForResList);

      TvConnectionLinkList newConnectionLinkList = createTopologyConnectionLinkList(resourceList);
      ((TaggedList)getConnectionLinkList()).addElems(newConnectionLinkList); 

      // collect the new content for the caller.
      vcl.add(newResList);
      vcl.add(newNodeForResList);
      vcl.add(newLinkResList);
      vcl.add(newLinkForResList);
      vcl.add(newConnectionLinkList);
    }
  }

  /** This method will process the resources returned in 
    * response to a restore more detail request.
    * 
    * @param detailRequest the completed restore request.
    */

  protected void completeRestoreDetailRequest(TMMoreDetailRequest detailRequest) {
    restoreManager_.completeMoreDetailRequest(detailRequest);
  }

  // Method used to create a VCL from a objects current content
  private TvViewerContentList getCurrentContentList() {
    TvViewerContentList vcl = new TvViewerContentList();
    vcl.add(getResList());
    vcl.add(getNodeForResList());
    vcl.add(getLinkResList());
    vcl.add(getLinkForResList());
    vcl.add(getConnectionLinkList());
    return vcl;
  }


  // Method used to create a VCL from the instances of the passed VCL 
  // whose unsaved flag equals selectUnsaved.
  private TvViewerContentList filterContent(TvViewerContentList  vcl, boolean selectUnsaved) {

      // Keeps instances whose "unsaved" keyword presence matches selectUnsaved: false keeps saved
      // ones, and true keeps only unsaved ones.
      TvViewerContentList newVcl = new TvViewerContentList();
      Iterator vclIter = vcl.iterator();
      while (vclIter.hasNext()) {
        ATvMetaDataBasedInstance tmpInst = (ATvMetaDataBasedInstance)vclIter.next();
        boolean unsaved = ((DataMap)tmpInst).getAttributes("att.gen").isKeywordDefined("unsaved") ;
        if (unsaved == selectUnsaved) {
          newVcl.addInstance(tmpInst);
        }
      }
      return newVcl;
  }

  private TvResList createTopologyResList(List resourceList) {
    TvResList tempResList_ = new TvResList(UITopologyTvFactory.getResMetaData());
    for (Iterator itr = resourceList.iterator(); itr.hasNext();) {
      TMResource resource = (TMResource) itr.next();
      int resourceType = resourceType(resource);
      if(resourceType == TMRESOURCE_NODE) {
        TvRes newTvRes = null;
        // Check main list.
        if (resList_ != null) {  
          newTvRes = resList_.findRes(UITopologyTvFactory.getResourceTag(resource)); 
        }
        // Check new List.
        if (newTvRes == null) {
          newTvRes = tempResList_.findRes(UITopologyTvFactory.getResourceTag(resource));
        }
        if (newTvRes == null) {
          ((TaggedList)tempResList_).add(UITopologyTvFactory.createRes(resource, nameStyle_));  
        }
      } 
      else {
        // Stops at the first resource that is not a node, so callers must list every node resource
        // before any link or connection link. A node that comes after the first link gets no TvRes
        // here.
        break;
      }
    }
    return tempResList_; 
  }

  /**
   * The parameter hides the field of the same name, so inside this method resList_ is the passed
   * list. Each unsaved node gets its own x position: three unsaved nodes get (1,0), (2,0) and
   * (3,0). Saved nodes are not repositioned here.
   */
  private TvNodeForResList createTopologyNodeForResList(TvResList resList_) {
    TvNodeForResList tempList = new TvNodeForResList();
    Iterator itr = resList_.iterator();
    int newNodeCnt = 0; //used to ensure this autoplaced node goes in seperate location.
    while (itr.hasNext()) {
      TvRes tvRes_ = (TvRes)itr.next();
      DataMap tmpNode = UITopologyTvFactory.createNodeForRes(tvRes_, getViewProperties());
      if (tmpNode.getAttributes("att.gen").isKeywordDefined("unsaved")) {  
        tmpNode.setPoint("pos", new XPoint(++newNodeCnt, 0));
      }
      ((TaggedList)tempList).add(tmpNode);
    }
    return tempList;
  }

  private TvResList createTopologyLinkResList(List resourceList) {
    TvResList tempLinkResList_ = new TvResList(UITopologyTvFactory.getResMetaData());
    for (Iterator itr = resourceList.iterator(); itr.hasNext();) {
      TMResource resource = (TMResource) itr.next();
      int resourceType = resourceType(resource);
      if(resourceType == TMRESOURCE_LINK) {
        TvRes newTvRes = null;
        // Check main list.
        if (linkResList_ != null) { 
          newTvRes = linkResList_.findRes(UITopologyTvFactory.getLinkTag(resource)); 
        }
        // Check new List.
        if (newTvRes == null) {
          newTvRes = tempLinkResList_.findRes(UITopologyTvFactory.getLinkTag(resource));
        }
        // Only add to list if we have nodes for source and destination.
        if(newTvRes == null && sourceNode(resource) != null && destinationNode(resource) != null) {
          ((TaggedList)tempLinkResList_).add(UITopologyTvFactory.createLinkRes(resource));
        }
      }
    }
    return tempLinkResList_;
  }

  private TvLinkForResList createTopologyLinkForResList(TvResList tempRes) {
    TvLinkForResList tempList = new TvLinkForResList();
    Iterator itr = tempRes.iterator();
    while (itr.hasNext()) {
      TvRes tvRes_ = (TvRes)itr.next();
      ((TaggedList)tempList).add(UITopologyTvFactory.createLinkForRes(tvRes_, getViewProperties()));
    }
    return tempList;
  }

  private TvConnectionLinkList createTopologyConnectionLinkList(List resourceList) {
    TvConnectionLinkList tmpConnectionLinkList_ = new TvConnectionLinkList();    
    for (Iterator itr = resourceList.iterator(); itr.hasNext();) {
      TMResource resource = (TMResource) itr.next();
      int resourceType = resourceType(resource);
      if(resourceType == TMRESOURCE_CONNECTION_LINK) {
        String linkTag1 = UITopologyTvFactory.getConnectionLinkTag(resource);
        //Check if the connectionlink already exists ..
        TvConnectionLink connectionLink = null;
        if (connectionLinkList_ != null) {
          connectionLink = connectionLinkList_.findConnectionLink(linkTag1);
        }
        // Check new List.
        if (connectionLink == null) {
          connectionLink = tmpConnectionLinkList_.findConnectionLink(linkTag1);
        }
     
        if(connectionLink == null) {
          // A connection is kept in one direction only. If B to A already exists in the main or
          // the new list, a resource for A to B adds nothing.
          String reverseTag = UITopologyTvFactory.getReverseConnectionLinkTag(resource);
          if (reverseTag != null) {
            // check main list
            if (connectionLinkList_ != null) {
              connectionLink = connectionLinkList_.findConnectionLink(reverseTag);
            }
            // Check new list
            if (connectionLink == null) {
              connectionLink = tmpConnectionLinkList_.findConnectionLink(reverseTag); 
            }
          }
        }

        // Only add if neither direction exists yet and it has src and dest. 
        if(connectionLink == null && sourceNode(resource) != null && destinationNode(resource) != null) {  
          // create the connection link with the original tag; only one side 
          // of the connection is kept.
          ((TaggedList)tmpConnectionLinkList_).add(UITopologyTvFactory.createConnectionLink(linkTag1, getViewProperties()));
        }
      }
    }
    return tmpConnectionLinkList_;       
  }
  
  private void updateBaseResources(List resourceList) {
 
    for (Iterator itr = resourceList.iterator(); itr.hasNext();) {
      TMResource resource = (TMResource) itr.next();
      TMAttributes atts = resource.getAttributes();
      int resourceType = resourceType(resource);
      
      // Process for Node
      if(resourceType == TMRESOURCE_NODE) {
        String resourceTag = UITopologyTvFactory.getResourceTag(resource);
        UITopologyNodeForRes tvNodeForRes = 
           (UITopologyNodeForRes)getNodeForResList().findNodeForRes(resourceTag); 
        // The lookup result is used without a null check, so every node resource here needs a
        // node-for-res built from the same list. Each occurrence of the resource adds one
        // reference.
        tvNodeForRes.incrementReferenceCount();
        // hop 0 marks a starting node: it joins the starting list and gets its own contribution.
        // focus 1 puts it on the focus list. Both can apply to the same node.
        if (atts.getInt("hop") == 0 || atts.getInt("focus") == 1) {
          if (atts.getInt("hop") == 0) {
            ((TaggedList)getStartingNodeForResList()).add(tvNodeForRes);
            tvNodeForRes.createContribution();
          }
          if (atts.getInt("focus") == 1) {
            getFocusList().add(tvNodeForRes);
          }
        }
        // process for LinkForRes or ConnnectionLink
      } 
      else {
        DataMap srcNode = sourceNode(resource);
        DataMap destNode = destinationNode(resource);
        ATvMetaDataBasedInstance linkInst = null;

        if(resourceType == TMRESOURCE_LINK) {
          String linkTag = UITopologyTvFactory.getLinkTag(resource);
          UITopologyLinkForRes linkForRes = (UITopologyLinkForRes)getLinkForResList().findLinkForRes(linkTag);
          if (linkForRes != null) {
            linkForRes.incrementReferenceCount();
            linkInst = (ATvMetaDataBasedInstance)linkForRes;
          } 
        }
        else {
          String linkTag = UITopologyTvFactory.getConnectionLinkTag(resource);
          UITopologyConnectionLink linkFor = (UITopologyConnectionLink)getConnectionLinkList().findConnectionLink(linkTag);
          if (linkFor != null) {
            linkFor.incrementReferenceCount();
            linkInst = (ATvMetaDataBasedInstance)linkFor;
          }
        }
        // Both end nodes are dereferenced here. They exist because links and connection links are
        // only created when sourceNode and destinationNode both found a node.
        if (linkInst != null) {
          if (srcNode.getAttributes("att.gen").isKeywordDefined("unsaved") || 
              destNode.getAttributes("att.gen").isKeywordDefined("unsaved")) {
            // a link to an unsaved node is unsaved as well.
            ((DataMap)linkInst).getAttributes("att.gen").addKeywordAttribute("unsaved");
          }
          if (atts.getInt("focus") == 1) {
            getFocusList().addInstance(linkInst);
          }
        }
      }
    }
  }
 
  /**
   * Exactly one of nodeForRes and linkForRes is non-null, and that one receives the contributions.
   * A reference count rises only when addToContribution reports a new addition, so the same
   * instance is not counted twice.
   */
  private void updateDetailedResource(UITopologyNodeForRes nodeForRes, UITopologyLinkForRes linkForRes, List resourceList) {
    for (Iterator itr = resourceList.iterator(); itr.hasNext();) {
      TMResource resource = (TMResource) itr.next();
      TMAttributes atts = resource.getAttributes();
      int resourceType = resourceType(resource);

      // Process for Node
      if(resourceType == TMRESOURCE_NODE) {
        String resourceTag = UITopologyTvFactory.getResourceTag(resource);
        // The lookup result is used without a null check. createDetailResources must have just
        // made a node-for-res for every node resource in the list.
        UITopologyNodeForRes tvNodeForRes = 
           (UITopologyNodeForRes)getNodeForResList().findNodeForRes(resourceTag); 
        boolean added;
        if (nodeForRes != null) {
          added = nodeForRes.addToContribution(tvNodeForRes);
        }
        else {  
          added = linkForRes.addToContribution(tvNodeForRes);
        }
        if (added)  {
          tvNodeForRes.incrementReferenceCount();
        }
        // process for LinkForRes 
      }
      else {
        DataMap srcNode = sourceNode(resource);
        DataMap destNode = destinationNode(resource);
        DataMap linkInst = null;

        if(resourceType == TMRESOURCE_LINK) {
          String linkTag = UITopologyTvFactory.getLinkTag(resource);
          UITopologyLinkForRes tpLink = (UITopologyLinkForRes)getLinkForResList().findLinkForRes(linkTag);
          if (tpLink != null) {
            boolean added;
            if (nodeForRes != null) {
              added = nodeForRes.addToContribution(tpLink);
            }
            else { 
              added = linkForRes.addToContribution(tpLink);
            }
            if (added) {
              tpLink.incrementReferenceCount();
            }
            linkInst = tpLink;
          }
        }
        else { 
          String linkTag = UITopologyTvFactory.getConnectionLinkTag(resource);
          UITopologyConnectionLink connLink = (UITopologyConnectionLink)getConnectionLinkList().findConnectionLink(linkTag);        
          if (connLink != null) {
            boolean added;
            if (nodeForRes != null) {
              added = nodeForRes.addToContribution(connLink);
            }
            else {
              added = linkForRes.addToContribution(connLink);
            } 
            if (added) {
              connLink.incrementReferenceCount();
            }
            linkInst = (DataMap)connLink;
          }
        }
        if (linkInst != null) { //only if we found the link
          if (srcNode.getAttributes("att.gen").isKeywordDefined("unsaved") || 
              destNode.getAttributes("att.gen").isKeywordDefined("unsaved")) {
            // a link to an unsaved node is unsaved as well.
            linkInst.getAttributes("att.gen").addKeywordAttribute("unsaved");
          }
        }  
      }
    }
  }

  private UITopologyNodeForRes sourceNode(TMResource resource) {
    TMAttributes atts = resource.getAttributes();
    String tag = UITopologyTvFactory.getTag(atts.getString("src_cid"), atts.getInt("src_id"));
    return (UITopologyNodeForRes)getNodeForResList().findNodeForRes(tag);
  }
  
  private UITopologyNodeForRes destinationNode(TMResource resource) {
    TMAttributes atts = resource.getAttributes();
    String tag = UITopologyTvFactory.getTag(atts.getString("dst_cid"), atts.getInt("dst_id"));
    return (UITopologyNodeForRes)getNodeForResList().findNodeForRes(tag);
  }

  // Method used to Remove the current selection
  private TvViewerContentList removeDetail(UITopologyNodeForRes detailInst, boolean notinModel) {

    TvNodeForResList removeNodeList =  new TvNodeForResList();
    TvLinkForResList removeLinkFor =  new TvLinkForResList();
    TvConnectionLinkList removeLinks = new TvConnectionLinkList();

    // notinModel is true only when called from resourceDeleted. The instance itself is then left
    // out here, and removeDeletedNode removes it together with its links.
    if (detailInst.hasDetail()) {
      // populates the remove lists with the detail.
      detailInst.removeDetail(removeNodeList, removeLinkFor, removeLinks);
    }
    // only add inst, if no more references and if this instance still in model.
    if (detailInst.getReferenceCount() == 0 && !notinModel) {
      ((TaggedList)removeNodeList).add(detailInst);
    }

    return remove(removeNodeList, removeLinkFor, removeLinks);
  }

  // Method used to Remove the current selection
  private TvViewerContentList removeDetail(UITopologyLinkForRes linkForInst, boolean notinModel) {

    TvNodeForResList removeNodeList =  new TvNodeForResList();
    TvLinkForResList removeLinkFor =  new TvLinkForResList();
    TvConnectionLinkList removeLinks = new TvConnectionLinkList();

    if (linkForInst.hasDetail()) {
      linkForInst.removeDetail(removeNodeList, removeLinkFor, removeLinks);
    }
    // only add inst, if no more references and if this instance still in model.
    if (linkForInst.getReferenceCount() == 0 && !notinModel) {
      ((TaggedList)removeLinkFor).add(linkForInst);
    }

    return remove(removeNodeList, removeLinkFor, removeLinks);
  }


  private TvViewerContentList remove(TvNodeForResList rmvNode, TvLinkForResList rmvLinkFor,
                                     TvConnectionLinkList rmvLink) {
    TvViewerContentList newVcl = new TvViewerContentList();

    // Link-for-res entries are removed first, then connection links, then nodes. Each link-for-res
    // and node-for-res goes together with its TvRes, and everything removed is returned for the
    // listeners. Connection links have no TvRes.
    Iterator itr = rmvLinkFor.iterator();
    while (itr.hasNext() ) {  
      TvLinkForRes linkForInst = (UITopologyLinkForRes)itr.next();
      TvRes tvRes_ = getLinkResList().findRes(linkForInst.getResRefTag());
      ((TaggedList)getLinkResList()).remove(tvRes_);
      ((TaggedList)getLinkForResList()).remove(linkForInst);
      newVcl.add(linkForInst);
      newVcl.add(tvRes_);
    }

    itr = rmvLink.iterator();
    while (itr.hasNext() ) {  
      TvConnectionLink linkInst = (UITopologyConnectionLink)itr.next();
      ((TaggedList)getConnectionLinkList()).remove(linkInst);
      newVcl.add(linkInst);
    }

    itr = rmvNode.iterator();
    while (itr.hasNext() ) {  
      TvNodeForRes nodeForRes = (UITopologyNodeForRes)itr.next();
      TvRes tvRes_ = getResList().findRes(nodeForRes.getResRefTag());
      ((TaggedList)getResList()).remove(tvRes_);
      ((TaggedList)getNodeForResList()).remove(nodeForRes);
      newVcl.add(nodeForRes);
      newVcl.add(tvRes_);
    }

    return newVcl;
  }

  private void updateViewerNames() {

    TvResList vclResList = getResList();
    if (!((ArrayList)vclResList).isEmpty()) {
      if (topologyViewer_ != null) {
        TvResUpdateList resUpdateList = UITopologyTvFactory.createResUpdateList();
        // only update the names for nodes.
        for (Iterator it = vclResList.iterator(); it.hasNext(); ) {
          TvRes tvRes = (TvRes)it.next();
          ((TaggedList)resUpdateList).add(UITopologyTvFactory.createNameResUpdate(tvRes, nameStyle_));
        }  

        TvCmdSequence cmdSequence = new TvCmdSequence("graphic");
        cmdSequence.add(new TvAnySetResUpdateList(resUpdateList)).add(new TvAnyModelResUpdate());
        ((ITvCmdEnv)topologyViewer_).executeCmd(cmdSequence);
      }
    }
    if (UITopologyApplicationManager.isTopologyDebug()) {
      updateNameCounts();
    }
  }

  private void resourceUpdated(TMNotificationObjAttrUpdated updateNotification) {
    String resourceTag = UITopologyTvFactory.getTag(updateNotification.getCid(), updateNotification.getId());

    // Check to see if is a node
    TvRes updatedNode = null; 
    if (resList_ != null) {
      updatedNode = resList_.findRes(resourceTag);
    }
    if (updatedNode == null) {
      if (linkResList_ != null) {
        updatedNode = linkResList_.findRes(resourceTag);
      }
    }

    if (updatedNode != null) {
      // The node list is searched before the link list. Only changes to name, _AlertStateID,
      // _HasOwnershipNote, _flags and _DeletedID reach the viewer; other updates only change the
      // stored attributes.
      String attrName = updateResourceAttribute((TMResource)((DataMap)updatedNode).getObject("tbsm.tmresource"), updateNotification);
      if (attrName.equals("name") 
          || attrName.equals("_AlertStateID")) {
        updateTopologyResource(updatedNode, attrName);
      }
      else {
        if (topologyViewer_ != null) {
          if (attrName.equals("_HasOwnershipNote")
              || attrName.equals("_flags")) {  
            // Since ownership notes do not update the "res list", 
            // we need to cause a repaint of the viewer in order to 
            // corner mark the node as having a note.
            ((ITvCmdEnv)topologyViewer_).executeCmd(new TvGraphicRefresh());
          } 
          else if (attrName.equals("_DeletedID")) {
            //Need to do a update to Topology and repaint the viewer as well.
            updateTopologyResource(updatedNode, attrName);
            ((ITvCmdEnv)topologyViewer_).executeCmd(new TvGraphicRefresh());
          }
        }
      }
    }
  }

  private String updateResourceAttribute(TMResource updatedResource, TMNotificationObjAttrUpdated updateNotification) {

    String attribute = updateNotification.getAttributeName();
    Object attrValue = updatedResource.getAttributes().getValue(attribute);

    // If the attribute value == null, check if the attribute is 
    // the name or one of the deleted cid/id fields.
    // If any of these, reset the attribute and get the value
    if ( attrValue == null && attribute != null) {
      // A null value for "_name" is looked up as "name" instead. For "_DeletedCID" and
      // "_DeletedID" the placeholder only picks the type: String keeps the notified text, and
      // Integer makes it parse as a number.
      if (attribute.equals("_name")) {
        attribute = "name";
        attrValue = updatedResource.getAttributes().getValue(attribute);
      }
      if (attribute.equals("_DeletedCID")) attrValue = new String(""); 
      else if (attribute.equals("_DeletedID")) attrValue = new Integer(0);
    }
    // The type of the current value decides how the notified text is stored. An Integer value is
    // parsed, a String value is copied, and any other type is refused. An empty return means
    // nothing changed, and resourceUpdated then does nothing.
    if (attrValue != null) {
      TMGenericData genData = new TMAttributes();
      if (attrValue instanceof Integer) {
        try {
          genData.setValue(attribute, new Integer(updateNotification.getAttributeValue()));
        } catch (NumberFormatException nfe) {
          if (Loggers.Trace.isLogging()) {
            Loggers.Trace.text(TMConstants.RAS_WARNING, CLASS_NAME, "resourceUpdated", getRootName()+" Unable to parse integer value in " + updateNotification);
          }
          // A non-numeric value for an integer attribute leaves the resource unchanged.
          return "";
        }
      } else if (attrValue instanceof String) {
        genData.setValue(attribute, updateNotification.getAttributeValue());
      } else {
        // The new value was not of the proper type.
        return "";
      }
      if (Loggers.Trace.isLogging()) {
        Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "resourceUpdated", getRootName()+" Updating "+updatedResource.getCid()+"/"+updatedResource.getId()+" with "+attribute+"="+genData);
      }
      updatedResource.getAttributes().update(genData);

      //if root changed, update the root resource and the root name
      if (updatedResource.equals(getRootResource())) {
        getRootResource().getAttributes().update(genData, getPropertyChangeSupport(), getRootResource());
        setRootName(updatedResource.getName());
      }
      return attribute;
    }
    return "";
  }

  /**
   * Uses topologyViewer_ without a check. It is only reached from processNotificationEvent, which
   * returns early when the viewer is null.
   */
  private void updateTopologyResource(TvRes updatedNode, String attrName) {
   
    TvResUpdateList updateList = UITopologyTvFactory.createResUpdateList();
    // name and _DeletedID rebuild the displayed name with the current name style; anything else,
    // here _AlertStateID, sends a status update.
    if (attrName.equals("name") 
        || attrName.equals("_DeletedID")) {
      ((TaggedList)updateList).add(UITopologyTvFactory.createNameResUpdate(updatedNode, nameStyle_));
    }
    else {
      ((TaggedList)updateList).add(UITopologyTvFactory.createStatusResUpdate(updatedNode));
    }

    TvCmdSequence cmdSequence = new TvCmdSequence("graphic");
    cmdSequence.add(new TvAnySetResUpdateList(updateList)).add(new TvAnyModelResUpdate());
    ((ITvCmdEnv)topologyViewer_).executeCmd(cmdSequence);
  }

  private void resourceDeleted(TMNotificationObjectDeleted deletedNotification) {

    TvViewerContentList newVcl = new TvViewerContentList();

    // The tag is looked up as a node first, then as a link. A tag found as a node is not checked
    // against the links.
    String tag = UITopologyTvFactory.getTag(deletedNotification.getCid(), deletedNotification.getId());
    // check if it is a node
    UITopologyNodeForRes ntfNode = null;
    if (nodeForResList_ != null) {
      ntfNode = (UITopologyNodeForRes)nodeForResList_.findNodeForRes(tag);
    }
    // if a node remove it and the corresponding links
    if (ntfNode != null) {
      // remove the detail from more detial stack and the detail 
      // resources.
      if (moreDetailStack_.search(ntfNode) != -1) {
        // Stack.remove(Object) takes the entry out at any depth, not just the top. Its detail is
        // then collected with notinModel set to true.
        moreDetailStack_.remove(ntfNode);
        newVcl.add(removeDetail(ntfNode, true));
      }
      newVcl.add(removeDeletedNode(ntfNode));
    }
    else {
      // check if it is a link
      UITopologyLinkForRes ntfLink = null;
      if (linkForResList_ != null) {
        ntfLink = (UITopologyLinkForRes)linkForResList_.findLinkForRes(tag);
      }
      // if a link, remove it 
      if (ntfLink != null) {
        // if the link is on the more detail stack, remove 
        // this links more detial data as well.
        if (moreDetailStack_.search(ntfLink) != -1) {
          moreDetailStack_.remove(ntfLink);
          newVcl.add(removeDetail(ntfLink, true));
        }
        newVcl.add(removeDeletedLink(ntfLink));
      }
    }
    // Fired even when the tag matched nothing; the VCL is then empty.
    getPropertyChangeSupport().firePropertyChange("resourceDetail", newVcl, null);

    if (UITopologyApplicationManager.isTopologyDebug()) {
      updateNameCounts();
      dumpTopologyContributions();
    }
  }

  // Method used to Remove the current selection.
  // Used for removal of a deleted node and its links.
  private TvViewerContentList removeDeletedNode(UITopologyNodeForRes detailInst) {

    TvNodeForResList removeNodeList =  new TvNodeForResList();
    TvLinkForResList removeLinkFor =  new TvLinkForResList();
    TvConnectionLinkList removeLinks = new TvConnectionLinkList();

    ((TaggedList)removeNodeList).add(detailInst);
    // Every link or connection link ending at the node is removed too. All remaining contributions
    // drop these instances, so none keeps removed content.
    String toRef = ((ATvMetaDataBasedInstance)detailInst).getTag();

    // link lists compare for references.
    if (linkForResList_ != null) {     
      Iterator ifrIter = linkForResList_.iterator();
      while (ifrIter.hasNext() ) {  
        TvLinkForRes tpLink = (TvLinkForRes)ifrIter.next();
        if (tpLink.getToRefTag().equals(toRef) || tpLink.getFromRefTag().equals(toRef)) {
          ((TaggedList)removeLinkFor).add(tpLink);
        }
      }
    }

    if (connectionLinkList_ != null) {      
      Iterator ilIter = connectionLinkList_.iterator();
      while (ilIter.hasNext() ) {      
        TvConnectionLink linkInst = (TvConnectionLink)ilIter.next();
        if (linkInst.getToRefTag().equals(toRef) || linkInst.getFromRefTag().equals(toRef)) {
          ((TaggedList)removeLinks).add(linkInst);
        }
      }
    }

    // We also need to remove any contirbution that come from the deleted 
    // base selection from the remaining nodes and links in the model.
    if (nodeForResList_ != null) {
      for (Iterator nforIter = nodeForResList_.iterator(); nforIter.hasNext(); ) {
        UITopologyNodeForRes ntfNode = (UITopologyNodeForRes)nforIter.next();
        ntfNode.removeFromContribution(removeNodeList);
        ntfNode.removeFromContribution(removeLinkFor);
        ntfNode.removeFromContribution(removeLinks);
      }
    }

    if (linkForResList_ != null) {
      for (Iterator lfrIter = linkForResList_.iterator(); lfrIter.hasNext(); ) {
        UITopologyLinkForRes linkFor = (UITopologyLinkForRes)lfrIter.next();
        linkFor.removeFromContribution(removeNodeList);
        linkFor.removeFromContribution(removeLinkFor);
        linkFor.removeFromContribution(removeLinks);
      }
    }

    return remove(removeNodeList, removeLinkFor, removeLinks);
  }

  // Method used to Remove the current selection.
  // Used for removal of a deleted link.
  private TvViewerContentList removeDeletedLink(UITopologyLinkForRes detailInst) {

    TvNodeForResList removeNodeList =  new TvNodeForResList();
    TvLinkForResList removeLinkFor =  new TvLinkForResList();
    TvConnectionLinkList removeLinks = new TvConnectionLinkList();

    ((TaggedList)removeLinkFor).add(detailInst);

    // We just have to remove any contirbution from the deleted 
    // base selection.
    if (nodeForResList_ != null) {      
      for (Iterator it = nodeForResList_.iterator(); it.hasNext(); ) {
        ((UITopologyNodeForRes)it.next()).removeFromContribution(removeLinkFor);
      }
    }
    if (linkForResList_ != null) {      
      for (Iterator it = linkForResList_.iterator(); it.hasNext(); ) {
        ((UITopologyLinkForRes)it.next()).removeFromContribution(removeLinkFor);
      }
    }

    return remove(removeNodeList, removeLinkFor, removeLinks);
  }

  // Method used to save hidden and selected before a refresh.
  private void saveSelectedAndHidden() {

    // selected
    SimpleData sd = (SimpleData)((ITvCmdEnv)topologyViewer_).executeCmd(new TvAnySelectionQuery());
    // Each query returns its content under "cd.vcl", which replaces the previously saved list.
    selectedList_ = (TvViewerContentList)sd.getObject("cd.vcl");

    // hidden
    sd = (SimpleData)((ITvCmdEnv)topologyViewer_).executeCmd(new TvAnyHiddenQuery());
    hiddenList_ = (TvViewerContentList)sd.getObject("cd.vcl");
  }

  /**
   *@return String - Comma seperated list of the tags on the more detail stack
   */
  public String generateMoreDetailStackProperty() {
    // Stack iterates from bottom to top, so the oldest detail comes first: pushing A then B gives
    // "A,B". An empty stack gives an empty result.
    StringBuffer strBuffer = new StringBuffer();
    Iterator itr = moreDetailStack_.iterator();

    while (itr.hasNext()) {
      ATvMetaDataBasedInstance detailInst = (ATvMetaDataBasedInstance)itr.next();
      strBuffer.append(detailInst.getTag());
      strBuffer.append(",");
    }
    if (strBuffer.length() > 1) {
      strBuffer.deleteCharAt(strBuffer.length() - 1);
    }
    return strBuffer.toString();
  }

  /** Get the more detail stack */
  public Stack getMoreDetailStack() {
    return moreDetailStack_;
  }

  /**
   * Get the layout style type, or null if none was 
   * returned for this view.
   */
  public String getLayoutStyle() {
    // A null style stays null; any other value is mapped by the factory.
    return layoutStyle_ == null ? null : UITopologyTvFactory.getLayoutStyle(layoutStyle_);
  }

  /**
   * Get the optional more detail view. The
   * optional more detail view is returned from server
   * if the view has one.
   */
  public String getMoreDetailView() {
    return moreDetailView_;
  }

  public boolean viewBeingRestored() {
    return restoreManager_ != null;
  }

  /**
   * sets the manager objec used for a restore.
   */
  public void setRestoreManager(UITopologyRestoreManager restoreManager) {
    restoreManager_ = restoreManager; 
  }

  /**
   * Classifies by empty fields. An empty cid means a connection link; otherwise an empty src_cid
   * means a node; otherwise it is a link. The cid test must come first. Both cid and src_cid must
   * be non-null, or equals throws NullPointerException.
   */
  public static int resourceType(TMResource resource) {
    if (resource.getCid().equals("")) {
      return TMRESOURCE_CONNECTION_LINK;
    }
    else if(resource.getAttributes().getString("src_cid").equals("")) {
      return TMRESOURCE_NODE;
    }else {
      return TMRESOURCE_LINK;
    }
  }

  /**
   * Debug only. The command is built even without a viewer but is sent only when one is set.
   */
  private void updateNameCounts() {
    TvResUpdateList resUpdateList = UITopologyTvFactory.createResUpdateList();
    // update node counts
    for (Iterator it = getNodeForResList().iterator(); it.hasNext(); ) {
      UITopologyNodeForRes tvNodeForRes = (UITopologyNodeForRes)it.next();      
      TvNodeForRes tNode = (TvNodeForRes)tvNodeForRes;
      TvRes tvRes = getResList().findRes(tNode.getResRefTag());
      String strName = tvRes.getName();
      // Debug naming. Text from the last "[" on is replaced by the current reference count, so
      // "Server[2]" with a count of 3 becomes "Server[3]". A name with its own "[" loses that part
      // as well.
      int pos = strName.lastIndexOf("[");
      if (pos >= 0) {
        strName = strName.substring(0, pos);
      }
      strName = strName + "[" + tvNodeForRes.getReferenceCount() + "]";
      tvRes.setName(strName);
      ((TaggedList)resUpdateList).add(new TvResUpdate(tvRes));
    }
    // update link for counts
    for (Iterator it = getLinkForResList().iterator(); it.hasNext(); ) {
      UITopologyLinkForRes linkFor = (UITopologyLinkForRes)it.next();
      TvLinkForRes tLinkFor = (TvLinkForRes)linkFor;
      TvRes tvRes = getLinkResList().findRes(tLinkFor.getResRefTag());
      String strName = tvRes.getName();
      int pos = strName.lastIndexOf("[");
      if (pos >= 0) {
        strName = strName.substring(0, pos);
      }
      strName = strName + "[" + linkFor.getReferenceCount() + "]";
      tvRes.setName(strName);
      ((TaggedList)resUpdateList).add(new TvResUpdate(tvRes));
    }
    // update connection link counts
    TvViewerContentList tmpVcl = new TvViewerContentList();
    for (Iterator it = getConnectionLinkList().iterator(); it.hasNext(); ) {
      UITopologyConnectionLink link = (UITopologyConnectionLink)it.next();
      TvConnectionLink tLink = (TvConnectionLink)link;
      String strName = tLink.getName();
      int pos = strName.lastIndexOf("[");
      if (pos >= 0) {
        strName = strName.substring(0, pos);
      }
      strName = strName + "[" + link.getReferenceCount() + "]";
      tLink.setName(strName);
      tmpVcl.add(link);
    }

    TvCmdSequence cmdSequence = new TvCmdSequence("graphic");
    cmdSequence.add(new TvAnySetResUpdateList(resUpdateList)).add(new TvAnyModelResUpdate())
               .add(new TvAnySetVCL(tmpVcl)).add(new TvAnyUpdateModelData()); 
    if (topologyViewer_ != null) {
      ((ITvCmdEnv)topologyViewer_).executeCmd(cmdSequence);
    }
  }

  public void dumpTopologyContributions() {
    System.out.println("#######################################################################");
    System.out.println("####                 Dump of Topology Contributions                ####");
    System.out.println("#######################################################################");
    System.out.println("\n\n");
    for (Iterator it = getNodeForResList().iterator(); it.hasNext(); ) {
      UITopologyNodeForRes tvNodeForRes = (UITopologyNodeForRes)it.next();
      System.out.println("*** Topology Node: " + ((ATvMetaDataBasedInstance)tvNodeForRes).getTag() + "  Reference count: " + tvNodeForRes.getReferenceCount());
      dumpTopologyContribution(tvNodeForRes);
    } 
    for (Iterator it = getLinkForResList().iterator(); it.hasNext(); ) {
      UITopologyLinkForRes tvLinkForRes = (UITopologyLinkForRes)it.next();
      System.out.println("*** Topology Link: " + ((ATvMetaDataBasedInstance)tvLinkForRes).getTag() + "  Reference count: " + tvLinkForRes.getReferenceCount());
      dumpTopologyContribution(tvLinkForRes);
    } 
  }

  private void dumpTopologyContribution(ATvMetaDataBasedInstance instance) {
    // Any instance that is not a node-for-res is treated as a link-for-res.
    boolean isNode = instance instanceof UITopologyNodeForRes;
    TvViewerContentList vcl = null;
    // Get the vcl for the passed instnace.
    if (isNode) {
      vcl = ((UITopologyNodeForRes)instance).contribution();
    }
    else {
      vcl = ((UITopologyLinkForRes)instance).contribution();
    }
    if (vcl == null) {
      System.out.println((isNode ? "   Node: " : "   Link: ") + instance.getTag() + " has no VCL");
      System.out.println("");
    }
    else {
      System.out.println((isNode ? "   Node: " : "   Link: ") + instance.getTag() + " VCL content:");
      AbstractList nodeForLst = vcl.getNodeForResList();
      if (nodeForLst != null) {
        for (Iterator it = nodeForLst.iterator(); it.hasNext(); ) {
          UITopologyNodeForRes tvNodeForRes = (UITopologyNodeForRes)it.next();
          System.out.println("   Node: " + ((ATvMetaDataBasedInstance)tvNodeForRes).getTag() + "  Reference count: " + tvNodeForRes.getReferenceCount());
        }
      }
      AbstractList linkForLst = vcl.getLinkForResList();
      if (linkForLst != null) {
        for (Iterator it = linkForLst.iterator(); it.hasNext(); ) {
          UITopologyLinkForRes tvLinkForRes = (UITopologyLinkForRes)it.next();
          System.out.println("   Link: " + ((ATvMetaDataBasedInstance)tvLinkForRes).getTag() + "  Reference count: " + tvLinkForRes.getReferenceCount());
        }
      }
      AbstractList connLinkLst = vcl.getConnectionLinkList();
      if (connLinkLst != null) {
        for (Iterator it = connLinkLst.iterator(); it.hasNext(); ) {
          UITopologyConnectionLink tvConnectionLink = (UITopologyConnectionLink)it.next();
          System.out.println("   Connection Link: " + ((ATvMetaDataBasedInstance)tvConnectionLink).getTag() + "  Reference count: " + tvConnectionLink.getReferenceCount());
        }
      }
      System.out.println("");
    }
  }

}
