package com.syrerio.tbsm.ui.topology;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMMoreDetailRequest;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMViewColumnNames;

import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Ensures that all resources in a restored more detail view are added back to the view in the correct order
 */
public class UITopologyRestoreManager implements TMViewColumnNames, TMConstants
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5724-C51\n(C) Copyright by Sample Vendor 2001, 2003.  All rights reserved.\n\n" +
                                          "US Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
  private static final String CLASS_NAME = UITopologyRestoreManager.class.getName();

  private StringTokenizer tagTokens_ = null;
  private Vector requests_ = null;
  private Collection baseCollection_ = null;
  private UITopologyViewContent viewContent_ = null;
  private boolean viewContentClosing_ = false;

  /** Constructor */
  public UITopologyRestoreManager(UITopologyViewContent vc, String tags, Collection baseCollection)
  {
    viewContent_ = vc;
    baseCollection_ = baseCollection;
    // Tags are comma separated. restore consumes each one exactly once, in order.
    tagTokens_ = new StringTokenizer(tags, ",");

    // Sized for one completed request per tag.
    requests_ = new Vector(tagTokens_.countTokens());
  }

  /**
   * Performs the restoration of topology resources from the completed more detail requests
   */
  public void restore()
  {
    // Stop early when the view content is closing
    if (!tagTokens_.hasMoreTokens() || viewContentClosing_)
      restoreComplete();
    else
    {
      // Only one tag is handled per call. When no resource matches, restore recurses straight to
      // the next tag, adding one stack frame for each unmatched tag in a row.
      String tag = tagTokens_.nextToken();
      TMResource tmr = findResource(tag);
      if (tmr != null)
      {
        TMMoreDetailRequest mdr = new TMMoreDetailRequest(viewContent_, viewContent_.getViewModel(), tmr, viewContent_.getMoreDetailView());
        // The next tag is handled only after completeMoreDetailRequest is called back for this
        // request.
        viewContent_.initiateTopologyRequest(mdr);
      }
      else
        restore();
    }
  }

  /** Adds nodes and links for the resources and connections the more detail views into the saved topology */
  private void restoreComplete()
  {
    // When the view is closing, the manager is only detached and nothing is added to the topology.
    if (!viewContentClosing_)
    {
      // Base resources are restored first. Requests are then completed in the order they were
      // added.
      viewContent_.restoreResourceList(baseCollection_);

      for (Iterator itr = requests_.iterator(); itr.hasNext(); )
      {
        TMMoreDetailRequest mdr = (TMMoreDetailRequest)itr.next();
        String tag = UITopologyTvFactory.getResourceTag(mdr.getResource());
        UITopologyNodeForRes nfr = (UITopologyNodeForRes)viewContent_.getNodeForResList().findNodeForRes(tag);
        // A request is tied to the node for its resource tag. If there is none, it is looked up as
        // a link, and that link may also be null.
        if (nfr != null)
        {
          mdr.setNodeForRes(nfr);
        }
        else
        {
          tag = UITopologyTvFactory.getLinkTag(mdr.getResource());
          UITopologyLinkForRes lfr = (UITopologyLinkForRes)viewContent_.getLinkForResList().findLinkForRes(tag);
          mdr.setLinkForRes(lfr);
        }
        viewContent_.completeMoreDetailRequest(mdr);
      }
      // The manager is detached before unsaved resources are added and the selection is restored.
      viewContent_.setRestoreManager(null);
      viewContent_.addUnsavedResources();
      viewContent_.restoreSelectedAndHidden();
    }
    else
      viewContent_.setRestoreManager(null);
  }

  /** Adds a more detail request to the list and invokes the next operation, either the next recursive retrieval operation or adding the nodes and links for the more detail views into the topology */
  public void completeMoreDetailRequest(TMMoreDetailRequest req)
  {
    // Requests are kept in completion order. Since only one is outstanding at a time, that is also
    // tag order.
    requests_.add(req);
    restore();
  }

  /** Marks whether the view content is closing, which ends the restoration */
  public void setViewContentClosing(boolean viewContentClosing)
  {
    viewContentClosing_ = viewContentClosing;
  }

  /** Finds a resource for the given tag in the initial resource list or the list of more detail requests */
  private TMResource findResource(String tag)
  {
    // Search the initial resource list
    TMResource rslt = findInCollection(baseCollection_, tag);
    // The base collection takes precedence. After it, earlier request lists are searched before
    // later ones.
    if (rslt != null) return rslt;

    // Search the more detail request resource lists if the resource wasn't found in the original resource list
    for (Iterator itr = requests_.iterator(); itr.hasNext(); )
    {
      rslt = findInCollection(((TMMoreDetailRequest)itr.next()).getResourceList(), tag);
      if (rslt != null) return rslt;
    }

    return null;
  }

  /** Searches a list of resource for the resource with the given tag */
  private TMResource findInCollection(Collection col, String tag)
  {
    for (Iterator itr = col.iterator(); itr.hasNext(); )
    {
      TMResource tmr = (TMResource)itr.next();
      int resType = com.syrerio.tbsm.ui.topology.UITopologyViewContent.resourceType(tmr);
      // Resources that are neither type 1 nor type 2 are skipped, and the scan goes on to the
      // entries after them.
      if (resType == UITopologyViewContent.TMRESOURCE_NODE)
      {
        // If it is a node, merely search on the tag
        if (tag.equals(UITopologyTvFactory.getResourceTag(tmr)))
          return tmr;
      }
      else if (resType == UITopologyViewContent.TMRESOURCE_LINK)
      {
        // If it is a link, match the tag itself or the tag with "_link" on the end
        String linkTag = UITopologyTvFactory.getLinkTag(tmr);
        // For example, tag "srvA" matches a link whose link tag is "srvA" or "srvA_link".
        if (tag.equals(linkTag) || linkTag.equals(tag + "_link"))
          return tmr;
      }
      else
        continue;
    }
    return null;
  }
}
