/*
 * Represents one link in a topology view together with the detail it can expand into. A link can
 * be shared, so a reference count tracks how many expansions use it. An optional contribution list
 * holds the nodes, links and connection links that its own expansion added. removeDetail walks
 * that list, lowers each member's count, collects members that reach zero into the caller's
 * removal lists, and then drops the list. The link also keeps its resource's MoreDetailView
 * attribute to decide whether detail may be shown, stores its bend points as a property string,
 * and builds HTML tooltips from the view content that holds it.
 */
package com.syrerio.tbsm.ui.topology;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewColumnNames;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tv.api.ATvMetaDataBasedInstance;
import com.syrerio.tv.api.TvConnectionLinkList;
import com.syrerio.tv.api.TvLinkForRes;
import com.syrerio.tv.api.TvLinkForResList;
import com.syrerio.tv.api.TvNodeForRes;
import com.syrerio.tv.api.TvNodeForResList;
import com.syrerio.tv.api.TvRes;
import com.syrerio.tv.api.TvResList;
import com.syrerio.tv.api.TvViewerContentList;
import com.syrerio.tv.reuse.coll.TaggedList;
import com.syrerio.tv.reuse.gen.DataFactory;
import com.syrerio.tv.reuse.gen.DataMap;
import com.syrerio.tv.reuse.gen.PointList;
import com.syrerio.tv.reuse.text.HtmlWriter;

import java.util.ArrayList;
import java.util.Iterator;

public class UITopologyLinkForRes
extends TvLinkForRes
implements TMConstants, MessageConstants, ITopologyConstants, TMViewColumnNames {

    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Vendor\n" +
            "5724-C51\n" +
            "(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n" +
            "\nUS Government Users Restricted Rights - Use, duplication, or" +
            "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor." +
            "\n\n";

    private static final String CLASS_NAME =
        UITopologyNodeForRes.class.getName();

    private String moreDetailView_ = null;
    private int referenceCount_ = 0;
    private TvViewerContentList contribution_ = null;

    public UITopologyLinkForRes(
        TvRes aResource,
        String fromNodeForResTag,
        String toNodeForResTag,
        long arrowFlag) {

        // The resource's tag serves both as this link's own tag and as its resource reference.
        // buildTooltipTextForLink and getTMResource later use it to find the resource in the
        // view's link resource list.
        super(((ATvMetaDataBasedInstance)aResource).getTag(),
            ((ATvMetaDataBasedInstance)aResource).getTag(),
            fromNodeForResTag,
            toNodeForResTag);

        setNumber("arrow", arrowFlag);
        // Read once here; moreDetailBlocked and moreDetailView compare it with "NONE" and the
        // empty string.
        moreDetailView_ = ((TMResource)((DataMap)aResource).getObject(
            "tbsm.tmresource")).getAttributes().
            getString("MoreDetailView");
    }

    /**
     * Returns the new count; removeDetail relies on it reaching 0 to decide that no expansion
     * still uses this link.
     */
    public int incrementReferenceCount() {
        return ++referenceCount_;
    }

    public int decrementReferenceCount() {
        return --referenceCount_;
    }

    public int getReferenceCount() {
        return referenceCount_;
    }

    /**
     * Creates the contribution list on first use, so calling this makes hasDetail true.
     */
    public boolean addToContribution(ATvMetaDataBasedInstance resource) {
        return getContribution().addInstance(resource);
    }

    /**
     * These overloads remove the given members from the contribution's matching list. They do
     * nothing when no contribution exists or when that list is null.
     */
    public void removeFromContribution(TvNodeForResList nodeForRes) {
        if (contribution_ != null) {
            TaggedList myList = contribution_.getNodeForResList();
            if (myList != null) {
                for (Iterator iter = nodeForRes.iterator(); iter.hasNext();) {
                    myList.remove(iter.next());
                }
            }
        }
    }

    public void removeFromContribution(TvLinkForResList linkForRes) {
        if (contribution_ != null) {
            TaggedList myList = contribution_.getLinkForResList();
            if (myList != null) {
                for (Iterator iter = linkForRes.iterator(); iter.hasNext();) {
                    myList.remove(iter.next());
                }
            }
        }
    }

    public void removeFromContribution(TvConnectionLinkList connectionLink){
        if (contribution_ != null) {
            TaggedList myList = contribution_.getConnectionLinkList();
            if (myList != null) {
                for (Iterator iter = connectionLink.iterator();
                    iter.hasNext();) {
                    myList.remove(iter.next());
                }
            }
        }
    }

    public boolean hasDetail() {
        return contribution_ != null;
    }

    /**
     * Precondition: hasDetail must be true, because contribution_ is used without a null check.
     * Links and nodes are queued for removal only when their count reaches 0 and they have no
     * expanded detail of their own; connection links need only the zero count. For example, a node
     * shared by two expansions goes from 2 to 1 and stays. Afterwards contribution_ is null, so
     * hasDetail becomes false.
     */
    public void removeDetail(
        TvNodeForResList nodeForResNeedingRemoval,
        TvLinkForResList linkForResNeedingRemoval,
        TvConnectionLinkList connectionLinksNeedingRemoval) {

        UITopologyNodeForRes nextNode = null;
        UITopologyLinkForRes nextLink = null;
        UITopologyConnectionLink nextConnection = null;

        if (contribution_.hasLinkForRes()) {
            for (Iterator iter =
                contribution_.getLinkForResList().
                iterator(); iter.hasNext();) {
                nextLink = (UITopologyLinkForRes)iter.next();
                int instanceCount = nextLink.decrementReferenceCount();
                if (instanceCount == 0 && ! nextLink.hasDetail()) {
                    linkForResNeedingRemoval.add(nextLink);
                }
            }
        }
        if (contribution_.hasConnectionLink()) {
            for (Iterator iter =
                contribution_.getConnectionLinkList().
                iterator(); iter.hasNext();) {
                nextConnection = (UITopologyConnectionLink)iter.next();
                int instanceCount = nextConnection.decrementReferenceCount();
                if (instanceCount == 0) {
                    connectionLinksNeedingRemoval.add(nextConnection);
                }
            }
        }
        if (contribution_.hasNodeForRes()) {
            for (Iterator iter =
                contribution_.getNodeForResList().
                iterator(); iter.hasNext();) {
                nextNode = (UITopologyNodeForRes)iter.next();
                int instanceCount = nextNode.decrementReferenceCount();
                if (instanceCount == 0 && ! nextNode.hasDetail()) {
                    nodeForResNeedingRemoval.add(nextNode);
                }
            }
        }
        contribution_ = null;
    }

    /**
     * Ensures an empty contribution exists without adding anything to it, which marks the link as
     * expanded.
     */
    public void createContribution() {
        getContribution();
    }

    private TvViewerContentList getContribution() {
        if (contribution_ == null) {
            contribution_ = new TvViewerContentList();
        }
        return contribution_;
    }

    /**
     * Unlike getContribution, this never creates the list and returns null when there is no
     * detail.
     */
    public TvViewerContentList contribution() {
        return contribution_;
    }

    /**
     * Blocked only for the exact value "NONE". An empty value is not blocked, although
     * moreDetailView still reports no view for it.
     */
    public boolean moreDetailBlocked() {
        if (moreDetailView_.equals("NONE")) {
            return true;
        } else {
            return false;
        }
    }

    public String moreDetailView() {
        if ((moreDetailView_.equals("NONE")) ||
            (moreDetailView_.equals(""))) {
            return null;
        } else {
            return moreDetailView_;
        }
    }

    /**
     * Returns null unless there is at least one bend point, so a straight link stores no property.
     */
    public String asPropertyString() {
        String result = null;
        PointList bends = (PointList) getObject("bends");
        if (bends != null) {
            if (bends.size() > 0) {
                result = bends.toString();
            }
        }
        return result;
    }

    /**
     * An empty result leaves the current bends unchanged. A parse failure is not thrown; it is
     * passed to the default exception handler together with the input text.
     */
    public void restorePropertyString(String propStr) {
        try {
            ArrayList newBends = DataFactory.makePointList(propStr);
            if (newBends.size() > 0) {
                setObject("bends", newBends);
            }
        } catch (Exception e) {
            TMExceptionHandler.getDefaultHandler().handleException(e, propStr);
        }
    }

    /**
     * Starts from the connection text. When this link may show more detail and the MoreDetails
     * tooltip preference is set, it adds one more line whose text depends on hasDetail: one
     * message when the link is expanded, otherwise two messages joined by a non-breaking space.
     * Returns null when neither part produced any text.
     */
    public String getToolTip(UITopologyViewContent topologyViewContent) {
        HtmlWriter ttipWriter = buildTooltipTextForLink(topologyViewContent, null);
        if (topologyViewContent.moreDetailAllowed(this)
            && UITopologyApplicationManager.getApplicationManager().getToolTipPreferences().getMoreDetails()) {
            if (ttipWriter == null) {
                ttipWriter = new HtmlWriter();
                ttipWriter.startHTML();
            } else {
                ttipWriter.BR();
            }
            if (hasDetail()) {
                ttipWriter.print(TMServices.getTextBundle().getText("s4200"));
            } else {
                ttipWriter.print(TMServices.getTextBundle().getText("s4046"));
                ttipWriter.addNBSP(1);
                ttipWriter.print(TMServices.getTextBundle().getText("s4201"));
            }
        }
        return ttipWriter == null ? null : ttipWriter.toString();
    }

    /**
     * Builds the tooltip, starting with the given default message if it is not blank.
     *
     * @param defaultMessage text placed at the start of the tooltip
     * @param topologyViewContent the content holding this link
     * @return the tooltip HTML, or null if there is nothing to show
     */
    public String getToolTip(String defaultMessage, UITopologyViewContent topologyViewContent) {
        HtmlWriter ttipWriter = null;
        // A blank message, one holding only whitespace, starts no writer, so the tooltip then
        // holds only the parts added below.
        if (defaultMessage.trim().length() > 0) {
            ttipWriter = new HtmlWriter();
            ttipWriter.startHTML();
            ttipWriter.write(defaultMessage);
        }
        //build and assign the data components
        ttipWriter = buildTooltipTextForLink(topologyViewContent, ttipWriter);
        // Adds the same more-detail line as the single-argument getToolTip, placed after the
        // default message and the connection text.
        if (topologyViewContent.moreDetailAllowed(this)
            && UITopologyApplicationManager.getApplicationManager().
                getToolTipPreferences().getMoreDetails()) {
            if (ttipWriter == null) {
                ttipWriter = new HtmlWriter();
                ttipWriter.startHTML();
            } else {
                ttipWriter.BR();
            }
            if (hasDetail()) {
                ttipWriter.print(TMServices.getTextBundle().getText("s4200"));
            } else {
                ttipWriter.print(TMServices.getTextBundle().getText("s4046"));
                ttipWriter.addNBSP(1);
                ttipWriter.print(TMServices.getTextBundle().getText("s4201"));
            }
        }
        return ttipWriter == null ? null : ttipWriter.toString();
    }

    /**
     * Appends the source and target resource names on two lines. It opens a new HTML writer if
     * none was passed, or adds a line break to the given one. Every lookup must succeed: the link
     * resource must hold a TMResource, the Connections tooltip preference must be set, both end
     * nodes must be found by their from and to tags, and both nodes' resources must be found. If
     * any of these fails, the writer is returned unchanged, possibly null.
     */
    private HtmlWriter buildTooltipTextForLink(
        UITopologyViewContent topologyViewContent,
        HtmlWriter ttipWriter) {

        DataMap resource = null;
        resource = topologyViewContent.getLinkResList().findRes(
            getResRefTag());
        if (resource != null) {
            if (((TMResource)resource.getObject("tbsm.tmresource")) != null) {
                if (UITopologyApplicationManager.getApplicationManager().
                    getToolTipPreferences().getConnections()) {
                    TvNodeForResList nodeForRes =
                        topologyViewContent.getNodeForResList();
                    TvResList allRes = topologyViewContent.getResList();
                    TvNodeForRes sourceNodeForRes =
                        nodeForRes.findNodeForRes(getFromRefTag());
                    TvNodeForRes targetNodeForRes =
                        nodeForRes.findNodeForRes(getToRefTag());
                    if (sourceNodeForRes != null && targetNodeForRes != null) {
                        TvRes sourceRes =
                            allRes.findRes(sourceNodeForRes.getResRefTag());
                        TvRes targetRes =
                            allRes.findRes(targetNodeForRes.getResRefTag());
                        if ( (sourceRes != null) && (targetRes != null) ) {
                            if (ttipWriter == null) {
                                ttipWriter = new HtmlWriter();
                                ttipWriter.startHTML();
                            } else {
                                ttipWriter.BR();
                            }
                            ttipWriter.print(TMServices.getTextBundle().getText("s4203"));
                            ttipWriter.print(sourceRes.getName());
                            ttipWriter.BR();
                            ttipWriter.print(TMServices.getTextBundle().getText("s4204"));
                            ttipWriter.print(targetRes.getName());
                        }
                    }
                }
            }
        }
        return ttipWriter;
    }

    /**
     * Returns null when the view's link resource list has no entry for this link's resource tag,
     * or when that entry holds no TMResource.
     */
    public TMResource getTMResource(UITopologyViewContent topologyViewContent) {
        TMResource result = null;
        DataMap resource = topologyViewContent.getLinkResList().findRes(
            getResRefTag());
        if (resource != null) {
            result = (TMResource)
                resource.getObject("tbsm.tmresource");
        }
        return result;
    }
}
