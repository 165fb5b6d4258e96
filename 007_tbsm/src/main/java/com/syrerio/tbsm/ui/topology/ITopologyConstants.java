package com.syrerio.tbsm.ui.topology;

import java.awt.Color;

import javax.swing.UIManager;

public interface ITopologyConstants
{
  // debug switches...
  public static final String TOPOLOGY_DEBUG                   = "TBSMTopologyDebug";
  public static final String TBSM_FN_TMRESOURCE       =     "tbsm.tmresource";

  // view renderings...
  public static final String TOPOLOGY_PI_NODE_LOWER_ZOOM      = "0.5d";
  public static final String TOPOLOGY_PI_DECORATOR_LOWER_ZOOM = "0.5d";

  // types of symbol links supported by the application...
  public static final int TOPOLOGY_LINK_NO_DIRECTION = 0;
  /**
   * BOTH (3) equals FROM (1) | TO (2), and NO_DIRECTION is 0, so all four values fit in two bits.
   */
  public static final int TOPOLOGY_LINK_FROM         = 1;
  public static final int TOPOLOGY_LINK_TO           = 2;
  public static final int TOPOLOGY_LINK_BOTH         = 3;

  // zoom controls...
  public static final double TOPOLOGY_ZOOM_INCREMENT_MIN     = 0.05;
  /**
   * Zoom steps range from 0.05 to 0.50, and pan steps range from 50 to 200.
   */
  public static final double TOPOLOGY_ZOOM_INCREMENT_MAX     = 0.50;
  public static final int    TOPOLOGY_PAN_INCREMENT_MIN      =    50;
  public static final int    TOPOLOGY_PAN_INCREMENT_MAX      =   200;
  public static final double TOPOLOGY_ZOOM_LIMIT_MINIMUM     =  2.0;
  public static final double TOPOLOGY_ZOOM_LIMIT_MAXIMUM     = 10.0;
  /**
   * This value, 4.0, lies inside the 2.0 to 10.0 range set by the two limits above.
   */
  public static final double TOPOLOGY_MAX_ZOOM_LIMIT         =  4.0;

  // default sizes, etc...
  public static final String TOPOLOGY_DEF_NODE_SIZE = "x=40;y=40";                // Default symbol size

  // indicates when the node name should be truncated and the indicator to use
  public static final int    TOPOLOGY_NODENAME_TRUNCATION_LENGTH    = 30;
  public static final String TOPOLOGY_NODENAME_TRUNCATION_INDICATOR = "...";

  // default badge display ...
  public static final String TOPOLOGY_UNSAVED            = "unsaved";
  public static final String TOPOLOGY_MORE_DETAIL_NONE   = "NONE";

  // default colors...
  public static final Color TOPOLOGY_DEFAULT_BACKGROUND_COLOR           = Color.white;
  public static final Color TOPOLOGY_DEFAULT_FOREGROUND_COLOR           = Color.black;
  /**
   * UIManager is read once, when this interface is initialized. These colors therefore keep the
   * look and feel installed at that moment, and either can be null if that look and feel has no
   * such key.
   */
  public static final Color TOPOLOGY_DEFAULT_SELECTION_BACKGROUND_COLOR = UIManager.getColor("Tree.selectionBackground");         // copying the look of tree selections...
  public static final Color TOPOLOGY_DEFAULT_SELECTION_FOREGROUND_COLOR = UIManager.getColor("Tree.selectionForeground");         // copying the look of tree selections...

  // topology view types we support ...
  public static final String TOPOLOGY_PARM_VIEWTYPE           = "ViewType";      // view type identifier
  public static final String TOPOLOGY_GENERAL                 = "NextHop";       // this identifies a general topology view
  public static final String TOPOLOGY_BUSINESS_SYSTEM         = "GenericLOBView";       // this identifies a generic business system topology view
  public static final String TOPOLOGY_IPBACKBONE              = "IPBackbone";    // this identifies an IP Backbone topology view
  public static final String TOPOLOGY_IPSUBNET                = "Subnet";        // this identifies an IP Subnet topology view
  public static final String TOPOLOGY_IPSEGMENT               = "IPSegment";        // this identifies an IP Segment topology view -- an alias for IP Subnet
  public static final String TOPOLOGY_SHOW_IN_BACKBONE        = "ResToIPBackbone";
  public static final String TOPOLOGY_CICS                    = "CICSRegionView";    // this identifies a CICS region topology view
}
