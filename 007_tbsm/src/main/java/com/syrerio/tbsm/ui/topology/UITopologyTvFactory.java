/*
 * Builds the topology view's objects from TMResource data: nodes, resource-backed links and
 * connection links, plus resource types, names and statuses for the TvRes layer. A resource tag is
 * its cid followed by its id. A connection link tag joins a source tag, link type, direction and
 * destination tag with underscores, and the private parsers take those pieces back out of the
 * string when a link is built. Saved layout in TMViewProperties is looked up by tag, so a node
 * position or link bend comes back only when the same tag is rebuilt. Link resource types are
 * cached in static fields, and resource types are kept in the application's type list.
 */
package com.syrerio.tbsm.ui.topology;

import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewColumnNames;
import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tv.api.ATvMetaDataBasedInstance;
import com.syrerio.tv.api.TvDashLineFactory;
import com.syrerio.tv.api.TvRes;
import com.syrerio.tv.api.TvResType;
import com.syrerio.tv.api.TvResTypeList;
import com.syrerio.tv.api.TvResUpdate;
import com.syrerio.tv.api.TvResUpdateList;
import com.syrerio.tv.reuse.gen.Attributes;
import com.syrerio.tv.reuse.gen.DataFactory;
import com.syrerio.tv.reuse.gen.MetaData;

import java.sql.Timestamp;

public class UITopologyTvFactory implements TMConstants,
                                            TMViewColumnNames,
                                            ITopologyConstants
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5724-C51\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
  private static final String CLASS_NAME = UITopologyTvFactory.class.getName();
  private static final String TOPOLOGY_LAYOUT_HIERARCHICAL = "Hierarchical";
  private static final String TOPOLOGY_LAYOUT_SYMMETRIC = "Symmetric";

  /**
   * Set by getDefaultLinkResType and getDefaultConnectionLinkResType on their first call; after
   * that, every call returns the same instance.
   */
  private static TvResType defaultLinkResType = null;
  private static TvResType defaultConnectionLinkResType = null;

  public static UITopologyNodeForRes createNodeForRes(TvRes tvRes, TMViewProperties tmViewProperties)
  {
    UITopologyNodeForRes topologyNodeForRes = new UITopologyNodeForRes(tvRes);

    // The node's tag keys the saved position lookup. When no position is stored, the node gets the
    // keyword attribute unsaved in att.gen instead.
    String topologyNode = tmViewProperties.getTopologyNode(topologyNodeForRes.getTag());
    if(topologyNode != null)
    {
      topologyNodeForRes.restorePosition(DataFactory.makePoint(topologyNode));
    }
    else topologyNodeForRes.getAttributes("att.gen").addKeywordAttribute("unsaved");

    return topologyNodeForRes;
  }

  public static UITopologyLinkForRes createLinkForRes(TvRes tvRes, TMViewProperties tmViewProperties)
  {
    // The TvRes must carry its TMResource under tbsm.tmresource, as createRes and createLinkRes
    // store it. The endpoints and arrow come from the connection tag built from that resource, not
    // from the TvRes.
    TMResource resource = (TMResource)tvRes.getObject("tbsm.tmresource");
    String linkTag = getConnectionLinkTag(resource);
    UITopologyLinkForRes topologyLinkForRes = new UITopologyLinkForRes(tvRes,
                                                                       getSourceTag(linkTag),
                                                                       getDestTag(linkTag),
                                                                       arrowStyle(getLinkDirection(linkTag)));

    String topologyBend = tmViewProperties.getTopologyBend(topologyLinkForRes.getTag());
    if(topologyBend != null) topologyLinkForRes.restorePropertyString(topologyBend);

    return topologyLinkForRes;
  }

  public static UITopologyConnectionLink createConnectionLink(String linkTag, TMViewProperties tmViewProperties)
  {
    // Everything except the resource type is parsed from linkTag, so the tag must follow the
    // layout built by getConnectionLinkTag. The resource type is the shared default connection
    // type whatever the tag holds.
    UITopologyConnectionLink topologyConnection = new UITopologyConnectionLink(linkTag,
                                                                               getConnectionLinkResType(linkTag).getTag(),
                                                                               getSourceTag(linkTag),
                                                                               getDestTag(linkTag),
                                                                               getLinkType(linkTag),
                                                                               arrowStyle(getLinkDirection(linkTag)));

    String topologyBend = tmViewProperties.getTopologyBend(topologyConnection.getTag());
    if(topologyBend != null) topologyConnection.restorePropertyString(topologyBend);

    return topologyConnection;
  }

  public static String getLinkTag(TMResource tmResource)
  {
    // The _link suffix makes a resource's link tag differ from its node tag, which getResourceTag
    // builds from the same cid and id.
    return getTag(tmResource.getCid(), tmResource.getId())+"_link";
  }

  public static String getResourceTag(TMResource tmResource)
  {
    return getTag(tmResource.getCid(), tmResource.getId());
  }

  public static String getTag(String cid, int id)
  {
    // The cid and id are joined with no separator: cid X and id 12 give X12. StringBuffer appends
    // a null cid as the text null.
    StringBuffer buf = new StringBuffer();
    buf.append(cid);
    buf.append(id);
    return buf.toString();
  }

  public static String getConnectionLinkTag(TMResource tmResource)
  {
    TMAttributes tmAttributes = tmResource.getAttributes();
    String srcCid = tmAttributes.getString("src_cid");
    int srcId = tmAttributes.getInt("src_id");
    String dstCid = tmAttributes.getString("dst_cid");
    int dstId = tmAttributes.getInt("dst_id");

    // direction 2 swaps source and destination
    int direction = tmAttributes.getInt("dir");
    String fromTag = direction == TOPOLOGY_LINK_TO ? getTag(dstCid, dstId) : getTag(srcCid, srcId);
    String toTag   = direction == TOPOLOGY_LINK_TO ? getTag(srcCid, srcId) : getTag(dstCid, dstId);
    // getLinkID folds TOPOLOGY_LINK_TO into TOPOLOGY_LINK_FROM. Together with the swapped ends, a
    // TO link from A to B therefore gets the same tag as a FROM link from B to A.
    String linkId  = getLinkID(tmResource);

    return getConnectionLinkTag(fromTag, toTag, linkId);
  }

  public static String getReverseConnectionLinkTag(TMResource tmResource)
  {
    String tag = null;
    TMAttributes tmAttributes = tmResource.getAttributes();

    int direction = tmAttributes.getInt("dir");
    // Only undirected and two-way links have a reverse tag; every other direction returns null.
    // The reverse tag runs from destination to source without the TO swap, since that direction
    // never reaches this branch.
    if(direction == TOPOLOGY_LINK_NO_DIRECTION || direction == TOPOLOGY_LINK_BOTH)
    {
      String srcCid = tmAttributes.getString("src_cid");
      int srcId = tmAttributes.getInt("src_id");
      String dstCid = tmAttributes.getString("dst_cid");
      int dstId = tmAttributes.getInt("dst_id");

      String fromTag = getTag(dstCid, dstId);
      String toTag   = getTag(srcCid, srcId);
      String linkId  = getLinkID(tmResource);

      tag = getConnectionLinkTag(fromTag, toTag, linkId);
    }

    return tag;
  }

  // Tag layout: source_linkType_direction_dest
  private static String getConnectionLinkTag(String source, String dest, String linkDesc)
  {
    // With source A1, linkDesc x_1 and dest B2 the result is A1_x_1_B2. The underscore between
    // type and direction already comes from getLinkID.
    StringBuffer buf = new StringBuffer();
    buf.append(source);
    buf.append("_");
    buf.append(linkDesc);
    buf.append("_");
    buf.append(dest);
    return buf.toString();
  }

  private static String getLinkID(TMResource tmResource)
  {
    TMAttributes tmAttributes = tmResource.getAttributes();

    String linkType = tmAttributes.getString("link_type");
    int direction = tmAttributes.getInt("dir");
    if(direction == TOPOLOGY_LINK_TO) direction = TOPOLOGY_LINK_FROM;

    StringBuffer buf = new StringBuffer();
    buf.append(linkType);
    buf.append("_");
    buf.append(Integer.toString(direction));
    return buf.toString();
  }

  public static TvResType getDefaultLinkResType()
  {
    // Built and registered in the topology type list only on the first call, so later calls return
    // the cached instance and add no duplicate.
    if(defaultLinkResType == null)
    {
      defaultLinkResType = new TvResType(getResTypeMetaData(),
                                         "TBSMLink",
                                         null,
                                         null,
                                         null,
                                         "TBSMLink");

      UITopologyApplicationManager.getApplicationManager().getTopologyResTypeList().add(defaultLinkResType);
    }
    return defaultLinkResType;
  }

  public static TvResType getDefaultConnectionLinkResType()
  {
    if(defaultConnectionLinkResType == null)
    {
      defaultConnectionLinkResType = new TvResType(getResTypeMetaData(),
                                        "TBSMConnectionLink",
                                        null,
                                        null,
                                        null,
                                        "TBSMConnectionLink");

      // Overrides for connection links: arrow.style.to is set to 0, the line is dotted, and the
      // width is twice what the type reported before this change.
      defaultConnectionLinkResType.setNumber("arrow.style.to", 0L);
      defaultConnectionLinkResType.setObject("dash", TvDashLineFactory.getDottedLine());
      defaultConnectionLinkResType.setNumber("line.width", 2*defaultConnectionLinkResType.getLineWidth());

      UITopologyApplicationManager.getApplicationManager().getTopologyResTypeList().add(defaultConnectionLinkResType);
    }
    return defaultConnectionLinkResType;
  }

  public static TvResUpdateList createResUpdateList()
  {
    return new TvResUpdateList(getResMetaData());
  }

  public static TvResUpdate createNameResUpdate(TvRes tvRes, int preferredNameType)
  {
    // The update carries only the recomputed name. The TvRes must hold its TMResource under
    // tbsm.tmresource.
    TvResUpdate resUpdate = new TvResUpdate(tvRes);
    TMResource tmResource = (TMResource)tvRes.getObject("tbsm.tmresource");
    resUpdate.setName(getResourceName(tmResource, preferredNameType));
    return resUpdate;
  }

  public static TvResUpdate createStatusResUpdate(TvRes tvRes)
  {
    // Carries only the status, mapped from the resource's current state the same way createRes
    // maps it.
    TvResUpdate resUpdate = new TvResUpdate(tvRes);
    TMResource tmResource = (TMResource)tvRes.getObject("tbsm.tmresource");
    resUpdate.setStatus(getTivoliStatusFromTBSMStatus(tmResource.getState()));
    return resUpdate;
  }

  public static MetaData getResMetaData()
  {
    return UITopologyApplicationManager.getApplicationManager().getTopologyResMetaData();
  }

  public static TvRes createRes(TMResource tmResource, int preferredNameType)
  {
    // The type is found or created from the resource's linked cid. The TMResource is attached to
    // the new TvRes so that links and the name and status updates can read it back later.
    TvResType tvResType = getResType(tmResource); 
    String resTypeTag = ((ATvMetaDataBasedInstance)tvResType).getTag();
    TvRes tvRes = new TvRes(getResMetaData(),
                            getResourceTag(tmResource),
                            getResourceName(tmResource, preferredNameType),
                            resTypeTag,
                            getTivoliStatusFromTBSMStatus(tmResource.getState()),
                            new Timestamp(System.currentTimeMillis()),
                            new Attributes());

    tvRes.setObject("tbsm.tmresource", tmResource);
    return tvRes;
  }

  public static TvRes createLinkRes(TMResource tmResource)
  {
    TvResType tvResType = getLinkResType(tmResource);
    String resTypeTag = ((ATvMetaDataBasedInstance)tvResType).getTag();
    // Name type 2 selects the short display name, which becomes an empty string when absent. The
    // _link tag keeps this entry distinct from the node for the same resource.
    TvRes tvRes = new TvRes(getResMetaData(),
                            getLinkTag(tmResource),
                            getResourceName(tmResource, 2),
                            resTypeTag,
                            getTivoliStatusFromTBSMStatus(tmResource.getState()),
                            new Timestamp(System.currentTimeMillis()),
                            new Attributes());

    tvRes.setObject("tbsm.tmresource", tmResource);
    return tvRes;
  }

  public static String getResourceName(TMResource tmResource, int preferredNameType)
  {
    String resourceName = getRawResourceName(tmResource, preferredNameType);
    // When the referent is deleted, the raw name is passed as the argument of bundle text s3149,
    // and the formatted text replaces it.
    if (tmResource.getAttributes().isReferentDeleted())
    {
      resourceName = TMServices.getTextBundle().getText("s3149", resourceName);
    }
    return resourceName;
  }

  public static String getRawResourceName(TMResource tmResource, int preferredNameType)
  {
    // 1 selects the medium name, 2 the short name with null turned into an empty string, and any
    // other value falls through to the long name.
    switch(preferredNameType)
    {
      case 1:
        return tmResource.getDisplayNameMedium();

      case 2:
        String shortName = tmResource.getDisplayNameShort();
        if(shortName == null) return "";
        else return shortName;
    }
    return tmResource.getDisplayNameLong();
  }

  public static String getLayoutStyle(String layoutStyle)
  {
    // The two layout labels are matched case-sensitively. Any other value yields null, and a null
    // argument throws NullPointerException from equals.
    if(layoutStyle.equals(TOPOLOGY_LAYOUT_HIERARCHICAL)) return "hierarchical";
    else if(layoutStyle.equals(TOPOLOGY_LAYOUT_SYMMETRIC)) return "symmetric";
    else return null;
  }

  private static String getSourceTag(String linkTag)
  {
    // The four tag parsers assume the layout source_type_direction_dest with no underscore inside
    // source, type or dest. For A1_x_1_B2, the source is A1, the text before the first underscore.
    return linkTag.substring(0, linkTag.indexOf("_"));
  }

  private static String getDestTag(String linkTag)
  {
    // Takes the text after the last underscore: B2 for A1_x_1_B2.
    return linkTag.substring(linkTag.lastIndexOf("_") + 1);
  }

  private static int getLinkDirection(String linkTag)
  {
    // Cuts off the destination and then takes the last remaining segment: A1_x_1_B2 becomes A1_x_1
    // and then 1. A segment that is not numeric throws NumberFormatException.
    String subString = linkTag.substring(0, linkTag.lastIndexOf("_"));
    subString = subString.substring(subString.lastIndexOf("_") + 1);
    return (new Integer(subString)).intValue();
  }

  private static String getLinkType(String linkTag)
  {
    // Skips the source and takes the text up to the next underscore: x_1_B2 yields x.
    String source = linkTag.substring(linkTag.indexOf("_") + 1);
    return source.substring(0, source.indexOf("_"));
  }

  private static TvResType getResType(TMResource tmResource)
  {
    // Looks the type up by the resource's linked cid. On a miss, it creates a type with the icon
    // name at size indicators 3 and 2 and adds it, so later resources with the same linked cid
    // share that type.
    TvResTypeList resTypeList = UITopologyApplicationManager.getApplicationManager().getApplication().getResTypeList();
    String resTypeTag = tmResource.getLinkedCid();
    TvResType resType = resTypeList.findResType(resTypeTag);
    if(resType == null)
    {
      resType = new TvResType(getResTypeMetaData(),
                              resTypeTag,
                              UIImageLoader.getIconNameWithSizeIndicator(tmResource.getIconName(), 3),
                              UIImageLoader.getIconNameWithSizeIndicator(tmResource.getIconName(), 2),
                              new Attributes(),
                              resTypeTag);

      resTypeList.add(resType);
    }

    return resType;
  }

  private static TvResType getLinkResType(TMResource tmResource)
  {
    // The resource is ignored; every resource link shares the default link type.
    return getDefaultLinkResType();
  }

  private static TvResType getConnectionLinkResType(String linkTag)
  {
    // The tag is ignored; every connection link shares the default connection type.
    return getDefaultConnectionLinkResType();
  }

  private static MetaData getResTypeMetaData()
  {
    return UITopologyApplicationManager.getApplicationManager().getTopologyResTypeMetaData();
  }

  private static long getTivoliStatusFromTBSMStatus(int tbsmState)
  {
    // State 3 maps to 5, state 1 to 0, and any other state to 1.
    if(tbsmState == 3)
      return 5L;
    else if(tbsmState == 1)
      return 0L;
    else
      return 1L;
  }

  private static long arrowStyle(int linkDirection)
  {
    long arrowStyle = 0L;

    // FROM gives 1, TO gives 2 and BOTH gives 3; any value other than these three keeps 0.
    if(linkDirection == TOPOLOGY_LINK_FROM) arrowStyle = 1L;
    else if(linkDirection == TOPOLOGY_LINK_TO) arrowStyle = 2L;
    else if(linkDirection == TOPOLOGY_LINK_BOTH) arrowStyle = 3L;

    return arrowStyle;
  }
}
