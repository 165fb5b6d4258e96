package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.Color;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.security.AccessControlException;
import java.util.Properties;

import javax.swing.event.SwingPropertyChangeSupport;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.parsers.DOMParser;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Preference storage and convenience methods for TBSM operators.
 */

public class TMPreferences
   implements
      Serializable,
      TMConstants,
      MessageConstants
{

   // Default copyright
   private static final String COPYRIGHT =
         "\n\nLicensed Materials - Property of Example Vendor" + "\n5724-C51"
            + "\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved."
            + "\n\nUS Government Users Restricted Rights - Use, duplication, or"
            + "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor."
            + "\n\n";

   private static final String CLASS_NAME = TMPreferences.class.getName();

   /**
    * restore migrates any document whose version differs from this one. Raising it needs a
    * matching branch in migratePreferences for the previous number.
    */
   public static final int VERSION = 2;

   /**
    * Kept fixed so that instances serialized with this class layout stay readable.
    */
   private static final long serialVersionUID = 4108167156662205756L;

   private int fVersion;
   /**
    * Bit field written as a decimal number in the flags element.
    */
   private int fFlags;
   /**
    * Bit 0 marks administrator preferences, so flags 1 means administrator and flags 0 means
    * operator.
    */
   private static final int FLAG_ADMINPREFERENCES = 1<<0;
   private Properties fProperties;
   /**
    * Static and created lazily by getChangeSupport; never read directly elsewhere in this class.
    */
   private static SwingPropertyChangeSupport fChangeSupport;
   /**
    * A relative resource name, so getResourceAsStream looks for it beside this class in its
    * package.
    */
   protected static final String USER_DEFAULT_PROPERTIES = "user_default.properties";

   // Preference keys for automatic refresh
    public static final String WS_REFRESH_AUTO = "refresh_auto";
    public static final String WS_REFRESH_AUTO_AUTOMATIC = "automatic";
    public static final String WS_REFRESH_AUTO_TIMED = "timed";
    public static final String WS_REFRESH_AUTO_DISABLED = "disabled";
    public static final String WS_REFRESH_AUTO_DEFAULT = WS_REFRESH_AUTO_AUTOMATIC;
    public static final String WS_REFRESH_INTERVAL = "refresh_interval";
    public static final String WS_REFRESH_INTERVAL_DEFAULT = "2";
    public static final String WS_REFRESH_UNIT = "refresh_unit";
    public static final String WS_REFRESH_UNIT_DEFAULT = "1";
    
    // Preference key for display in new window
    public static final String WS_OPEN_OPTION = "open_option";
    
    public static final String WS_OPEN_OPTION_WORKSPACE = "w";
    public static final String WS_OPEN_OPTION_WORKSPACE_NAME = "w_name";
    public static final String WS_OPEN_OPTION_PHYSICAL = "p";
    public static final String WS_OPEN_OPTION_LOB = "l";
    public static final String WS_OPEN_OPTION_LOB_KEY = "l_key";
    public static final String WS_OPEN_OPTION_DEFAULT = WS_OPEN_OPTION_WORKSPACE;

    // by default, open lob window
    public static final String WS_OPEN_LOB_WINDOW = "open_lob_window";
    /**
     * Boolean defaults are kept as the text "true" or "false", because every preference is stored
     * as a string.
     */
    public static final String WS_OPEN_LOB_WINDOW_DEFAULT = ""+Boolean.valueOf(true);

    // by default, bypass dialog for window open
    public static final String WS_OPEN_BYPASS = "open_bypass";
    public static final String WS_OPEN_BYPASS_DEFAULT = ""+Boolean.valueOf(true);

    
    // Preference keys for toolbar, banner and status bar display
    public static final String WS_DISPLAY_TOOLBAR = "display_toolbar";
    public static final String WS_DISPLAY_TOOLBAR_DEFAULT = ""+Boolean.valueOf(true);

    public static final String WS_DISPLAY_BANNER = "display_banner";
    public static final String WS_DISPLAY_BANNER_DEFAULT = ""+Boolean.valueOf(true); 

    public static final String WS_DISPLAY_STATUSBAR = "display_statusbar";
    public static final String WS_DISPLAY_STATUSBAR_DEFAULT = ""+Boolean.valueOf(true); 
    

    // Preference key for closing the existing workspace
    public static final String WS_CLOSE_EXISTING_WORKSPACE = "close_existing_workspace";
    public static final String WS_CLOSE_EXISTING_WORKSPACE_DEFAULT = ""+Boolean.valueOf(true);   //default is true

    // Preference key for remembered search entries
    public static final String WS_SEARCH_LIST = "search_list";
    public static final String WS_SEARCH_LIST_DEFAULT = "";

    // Preference key for default Date format
    public static final String WS_FORMAT_DATE = "format_date";
    public static final String WS_FORMAT_DATE_DEFAULT = "0";

    // Preference key for default Time format
    public static final String WS_FORMAT_TIME = "format_time";
    public static final String WS_FORMAT_TIME_DEFAULT = "0";

    // Preference key for Browser path
    public static final String WS_BROWSER_SELECTION = "browser_selection";

    public static final int WS_BROWSER_SELECTION_SYSTEM_DEFAULT = 0;
    public static final int WS_BROWSER_SELECTION_CUSTOM = 1; 
    public static final String WS_BROWSER_CUSTOM_PATH = "custom_path";

    /**
     * Stored as text, so "0" here stands for WS_BROWSER_SELECTION_SYSTEM_DEFAULT and callers
     * compare after parsing.
     */
    public static final String WS_BROWSER_SELECTION_DEFAULT = ""+WS_BROWSER_SELECTION_SYSTEM_DEFAULT;

    // Preference key for trace
    public static final String WS_TRACE_ENABLED = "trace_enabled";
    public static final int WS_TRACE_NONE = 0;
    public static final int WS_TRACE_ERROR = 1;
    public static final int WS_TRACE_DEBUG=2;
    public static final int WS_TRACE_DEBUGALL=3;

    // Preference key for window coordinates
    public static final String WS_WINDOW_COORDINATES = "window_coordinates_";

    // Preference key for view and default values for icon size options
    public static final String WS_VIEW_ICONSIZE_LARGE = "3";
    /**
     * Icon sizes grow with the number, from "0" tiny to "3" large.
     */
    public static final String WS_VIEW_ICONSIZE_MEDIUM = "2";
    public static final String WS_VIEW_ICONSIZE_SMALL = "1";    
    public static final String WS_VIEW_ICONSIZE_TINY = "0";    
    public static final String WS_VIEW_ICONSIZE_DEFAULT = WS_VIEW_ICONSIZE_TINY;
    
    // Preference key for view and default values for font size options
    public static final String WS_VIEW_FONTSIZE_LARGEST = "0";
    /**
     * Font sizes run opposite to icon sizes: here "0" is the largest and "4" the smallest, while
     * icon size "0" is the smallest.
     */
    public static final String WS_VIEW_FONTSIZE_LARGE = "1";
    public static final String WS_VIEW_FONTSIZE_MEDIUM = "2";
    public static final String WS_VIEW_FONTSIZE_SMALL = "3";
    public static final String WS_VIEW_FONTSIZE_TINY = "4";
    public static final String WS_VIEW_FONTSIZE_DEFAULT = WS_VIEW_FONTSIZE_TINY;

    // Preference key for view and default values for resource label size override options
    public static final String WS_VIEW_RESOURCE_LABEL_LONG = "0";
    public static final String WS_VIEW_RESOURCE_LABEL_MEDIUM = "1";
    public static final String WS_VIEW_RESOURCE_LABEL_SHORT = "2";
    public static final String WS_VIEW_RESOURCE_LABEL_NONE = "3";
    public static final String WS_VIEW_RESOURCE_LABEL_DEFAULT = WS_VIEW_RESOURCE_LABEL_MEDIUM;

    // Preference key for view and default values for resource indicators to include
    public static final String WS_VIEW_RESOURCE_INDICATORS_INCLUDE_OWNERSHIP_ONLY = "0";  // show ownership indicator only
    public static final String WS_VIEW_RESOURCE_INDICATORS_INCLUDE_ALL = "1";             // show ownership indicator and child status indicators
    public static final String WS_VIEW_RESOURCE_INDICATORS_INCLUDE_DEFAULT = WS_VIEW_RESOURCE_INDICATORS_INCLUDE_ALL;

    // Preference key for view and default values for resource indicators placement
    public static final String WS_VIEW_RESOURCE_INDICATORS_PLACEMENT_LEFT = "0";  // show at left of resource label
    public static final String WS_VIEW_RESOURCE_INDICATORS_PLACEMENT_RIGHT = "1"; // show at right of resource label
    public static final String WS_VIEW_RESOURCE_INDICATORS_PLACEMENT_DEFAULT = WS_VIEW_RESOURCE_INDICATORS_PLACEMENT_RIGHT;

    // Preference key for view and default values for user defined non status tree item indicator position
    public static final String WS_VIEW_TREE_NON_STATUS_INDICATOR_POS = "view_tree_non_status_indicator_pos";
    /**
     * Read only when migrating version 1 preferences, where it is replaced by the tree include and
     * placement keys below.
     */
    public static final int WS_VIEW_TREE_NON_STATUS_INDICATOR_POS_NONE = 0; // do not show the non status indicators
    public static final int WS_VIEW_TREE_NON_STATUS_INDICATOR_POS_LEFT = 1; // show the non status indicators at the left of resource label and status icons
    public static final int WS_VIEW_TREE_NON_STATUS_INDICATOR_POS_RIGHT = 2; // show the non status indicators at the right of status icons
    public static final int WS_VIEW_TREE_NON_STATUS_INDICATOR_POS_DEFAULT = WS_VIEW_TREE_NON_STATUS_INDICATOR_POS_LEFT;

    // Preference key for view and default values for resource indicators to include
    public static final String WS_VIEW_TREE_RESOURCE_INDICATORS_INCLUDE = "view_tree_resource_indicators_include";
    public static final String WS_VIEW_TREE_RESOURCE_INDICATORS_INCLUDE_DEFAULT = "1";  // show ownership indicator and child status indicators

    // Preference key for view and default values for resource indicators placement
    public static final String WS_VIEW_TREE_RESOURCE_INDICATORS_PLACEMENT = "view_tree_resource_indicators_placement";
    public static final String WS_VIEW_TREE_RESOURCE_INDICATORS_PLACEMENT_DEFAULT = "1";  // show at right of resource label

    // Preference key for view.
    public static final String WS_VIEW_TREE_ICONSIZE_ = "treeview_iconsize";
    public static final String WS_VIEW_TREE_ICONSIZE_DEFAULT = WS_VIEW_ICONSIZE_TINY;
    
    // Preference key for view and default values for font size options
    public static final String WS_VIEW_TREE_FONTSIZE_ = "treeview_fontsize";
    public static final String WS_VIEW_TREE_FONTSIZE_DEFAULT = WS_VIEW_FONTSIZE_MEDIUM;

    // Preference key for Tree View resource lable size.
    public static final String WS_VIEW_TREE_RESOURCE_LABEL_SIZE_ = "treeview_resource_labelsize";
    public static final String WS_VIEW_TREE_RESOURCE_LABEL_SIZE_DEFAULT = WS_VIEW_RESOURCE_LABEL_LONG;

    // Preference key for Tree View background color
    public static final String WS_VIEW_TREE_IS_BACKGROUND_ALWAYSUSE="treeview_alwaysuse_prefcolor";
    public static final String WS_VIEW_TREE_IS_BACKGROUND_ALWAYSUSE_DEFAULT=""+Boolean.FALSE;
    
    public static final String WS_VIEW_TREE_IS_BACKGROUND_COLOR="treeview_isbackgroundcolor";
    public static final String WS_VIEW_TREE_IS_BACKGROUND_COLOR_DEFAULT=""+Boolean.TRUE;

    /**
     * No default exists for this or the other color keys; getDisplayProperties reports an unset
     * color as null.
     */
    public static final String WS_VIEW_TREE_BACKGROUND_COLOR="treeview_backgroundcolor";
    

    // Preference key for Tree View background image
    public static final String WS_VIEW_TREE_BACKGROUND_IMAGE="treeview_backgroundimage";
    public static final String WS_VIEW_TREE_BACKGROUND_IMAGE_DEFAULT = "";

    // Preference key for Tree View foreground color
    public static final String WS_VIEW_TREE_FOREGROUND_COLOR="treeview_foregroundcolor";   
    
    // Preference key for Tree View selection background color
    public static final String WS_VIEW_TREE_SELECTION_BACKGROUND_COLOR="treeview_selectionbackcolor";

    // Preference key for Tree View selection foreground color
    public static final String WS_VIEW_TREE_SELECTION_FOREGROUND_COLOR="treeview_selectionforecolor";
    
    // Preference key for Tree View background image style
    public static final String WS_VIEW_TREE_BACKGROUND_IMAGE_STYLE="treeview_backgroundimagestyle";

    // Preference key for view.
    public static final String WS_VIEW_HYPER_ICONSIZE_ = "hyperview_iconsize";
    public static final String WS_VIEW_HYPER_ICONSIZE_DEFAULT = WS_VIEW_ICONSIZE_TINY;
    
    // Preference key for view and default values for font size options
    public static final String WS_VIEW_HYPER_FONTSIZE_ = "hyperview_fontsize";
    public static final String WS_VIEW_HYPER_FONTSIZE_DEFAULT = WS_VIEW_FONTSIZE_MEDIUM;

    // Preference key for HyperBolic View resource lable size.
    public static final String WS_VIEW_HYPER_RESOURCE_LABEL_SIZE_ = "hyperview_resource_labelsize";
    public static final String WS_VIEW_HYPER_RESOURCE_LABEL_SIZE_DEFAULT = WS_VIEW_RESOURCE_LABEL_SHORT;

    // Preference key for HyperBolic View background color
    public static final String WS_VIEW_HYPER_IS_BACKGROUND_ALWAYSUSE="hyperview_alwaysuse_prefcolor";
    public static final String WS_VIEW_HYPER_IS_BACKGROUND_ALWAYSUSE_DEFAULT=""+Boolean.FALSE;
    
    public static final String WS_VIEW_HYPER_IS_BACKGROUND_COLOR="hyperview_isbackgroundcolor";
    public static final String WS_VIEW_HYPER_IS_BACKGROUND_COLOR_DEFAULT=""+Boolean.TRUE;

    public static final String WS_VIEW_HYPER_BACKGROUND_COLOR="hyperview_backgroundcolor";
    

    // Preference key for HyperBolic View background image
    public static final String WS_VIEW_HYPER_BACKGROUND_IMAGE="hyperview_backgroundimage";
    public static final String WS_VIEW_HYPER_BACKGROUND_IMAGE_DEFAULT = "";

    // Preference key for HyperBolic View foreground color
    public static final String WS_VIEW_HYPER_FOREGROUND_COLOR="hyperview_foregroundcolor";   
    
    // Preference key for HyperBolic View selection background color
    public static final String WS_VIEW_HYPER_SELECTION_BACKGROUND_COLOR="hyperview_selectionbackcolor";

    // Preference key for HyperBolic View selection foreground color
    public static final String WS_VIEW_HYPER_SELECTION_FOREGROUND_COLOR="hyperview_selectionforecolor";
    
    // Preference key for HyperBolic View background image style
    public static final String WS_VIEW_HYPER_BACKGROUND_IMAGE_STYLE="hyperview_backgroundimagestyle";
    
    // Preference key for HyperBolic View Filter State.
    public static final String WS_VIEW_HYPER_ALERT_STATE_FILTER = "hyperview_alertstate_filter";
    public static final String WS_VIEW_HYPER_PRIORITY_FILTER = "hyperview_priority_filter";
    public static final String WS_VIEW_HYPER_OWNERSHIP_FILTER = "hyperview_ownership_filter";
    public static final String WS_VIEW_HYPER_DISPLAYGREENSTATUS="hyperview_displaygreenstatus";
    public static final String WS_VIEW_HYPER_DISPLAYGREENSTATUS_DEFAULT=""+Boolean.FALSE;
    public static final String WS_VIEW_HYPER_DISPLAYFILTERPANEL="hyperview_displayfilterpanel";
    public static final String WS_VIEW_HYPER_DISPLAYFILTERPANEL_DEFAULT=""+Boolean.TRUE;
    
    public static final String WS_VIEW_HYPER_FILTERPANELCOLUMNS="hyperview_filterpanelcolumns";
    public static final String WS_VIEW_HYPER_FILTERPANELCOLUMNS_DEFAULT="5";
    
// Preference key for Table View green icon display
public static final String WS_VIEW_TABLE_DISPLAYGREENICON_="tableview_displaygreenicon";
public static final String WS_VIEW_TABLE_DISPLAYGREENICON_DEFAULT=""+Boolean.FALSE; 

// Preference key for Table View icon size
    public static final String WS_VIEW_TABLE_ICONSIZE_ = "tableview_iconsize";
    public static final String WS_VIEW_TABLE_ICONSIZE_DEFAULT = WS_VIEW_ICONSIZE_TINY;

// Preference key for Table View.
    public static final String WS_VIEW_TABLE_FONTSIZE_ = "tableview_fontsize";
    public static final String WS_VIEW_TABLE_FONTSIZE_DEFAULT = WS_VIEW_FONTSIZE_MEDIUM;

    // Preference key for Table View resource lable size.
    public static final String WS_VIEW_TABLE_RESOURCE_LABEL_SIZE_ = "tableview_resource_labelsize";
    public static final String WS_VIEW_TABLE_RESOURCE_LABEL_SIZE_DEFAULT = WS_VIEW_RESOURCE_LABEL_MEDIUM;

    // Preference key for Table View background color
    public static final String WS_VIEW_TABLE_IS_BACKGROUND_ALWAYSUSE="tableview_alwaysuse_prefcolor";
    public static final String WS_VIEW_TABLE_IS_BACKGROUND_ALWAYSUSE_DEFAULT=""+Boolean.FALSE;
    
    public static final String WS_VIEW_TABLE_IS_BACKGROUND_COLOR="tableview_isbackgroundcolor";
    public static final String WS_VIEW_TABLE_IS_BACKGROUND_COLOR_DEFAULT=""+Boolean.TRUE;

    public static final String WS_VIEW_TABLE_BACKGROUND_COLOR="tableview_backgroundcolor";
    

    // Preference key for Table View background image
    public static final String WS_VIEW_TABLE_BACKGROUND_IMAGE="tableview_backgroundimage";
    public static final String WS_VIEW_TABLE_BACKGROUND_IMAGE_DEFAULT = "";

    // Preference key for Table View foreground color
    public static final String WS_VIEW_TABLE_FOREGROUND_COLOR="tableview_foregroundcolor";   
    
    // Preference key for Table View selection background color
    public static final String WS_VIEW_TABLE_SELECTION_BACKGROUND_COLOR="tableview_selectionbackcolor";

    // Preference key for Table View selection foreground color
    public static final String WS_VIEW_TABLE_SELECTION_FOREGROUND_COLOR="tableview_selectionforecolor";
    
    // Preference key for Table View background image style
    public static final String WS_VIEW_TABLE_BACKGROUND_IMAGE_STYLE="tableview_backgroundimagestyle";

    // Preference key for Topology View Resource label size.
    public static final String WS_VIEW_TOPOLOGY_RESOURCE_LABEL_SIZE_ = "topologyview_resource_labelsize";
    public static final String WS_VIEW_TOPOLOGY_RESOURCE_LABEL_SIZE_DEFAULT = WS_VIEW_RESOURCE_LABEL_SHORT;

    // Preference key for view and default values for resource indicators to include
    public static final String WS_VIEW_TOPOLOGY_RESOURCE_INDICATORS_INCLUDE = "view_topology_resource_indicators_include";
    public static final String WS_VIEW_TOPOLOGY_RESOURCE_INDICATORS_INCLUDE_DEFAULT = "1";  // show ownership indicator and child status indicators

    // Preference key for view and default values for resource indicators placement
    public static final String WS_VIEW_TOPOLOGY_RESOURCE_INDICATORS_PLACEMENT = "view_topology_resource_indicators_placement";
    public static final String WS_VIEW_TOPOLOGY_RESOURCE_INDICATORS_PLACEMENT_DEFAULT = "1";  // show at right of resource label

    // Preference key for TOPOLOGY View background color
    public static final String WS_VIEW_TOPOLOGY_IS_BACKGROUND_ALWAYSUSE="topology_alwaysuse_prefcolor";
    public static final String WS_VIEW_TOPOLOGY_IS_BACKGROUND_ALWAYSUSE_DEFAULT=""+Boolean.FALSE;
    
    public static final String WS_VIEW_TOPOLOGY_IS_BACKGROUND_COLOR="topologyview_isbackgroundcolor";
    public static final String WS_VIEW_TOPOLOGY_IS_BACKGROUND_COLOR_DEFAULT=""+Boolean.TRUE;
    
    public static final String WS_VIEW_TOPOLOGY_BACKGROUND_COLOR="topologyview_backgroundcolor";

    // Preference key for TOPOLOGY View background image
    public static final String WS_VIEW_TOPOLOGY_BACKGROUND_IMAGE="topologyview_backgroundimage";
    public static final String WS_VIEW_TOPOLOGY_BACKGROUND_IMAGE_DEFAULT = "";

    // Preference key for TOPOLOGY View foreground color
    public static final String WS_VIEW_TOPOLOGY_FOREGROUND_COLOR="topologyview_foregroundcolor";  
    
    // Preference key for TOPOLOGY View selection background color
    public static final String WS_VIEW_TOPOLOGY_SELECTION_BACKGROUND_COLOR="topologyview_selectionbackcolor";
    
    // Preference key for TOPOLOGY View selection foreground color
    public static final String WS_VIEW_TOPOLOGY_SELECTION_FOREGROUND_COLOR="topologyview_selectionforecolor";
    
    // Preference key for TOPOLOGY View background image style
    public static final String WS_VIEW_TOPOLOGY_BACKGROUND_IMAGE_STYLE="topologyview_backgroundimagestyle";
    
    // Preference key for view and User/Password
    public static final String WS_USERIDPW_PTK_USERID = "accessinfo_problemticket_userid"; 
    public static final String WS_USERIDPW_PTK_USERID_DEFAULT = "";

    public static final String WS_USERIDPW_PTK_PASSWORD = "accessinfo_problemticket_pspw"; 
    public static final String WS_USERIDPW_PTK_PASSWORD_DEFAULT = "";

    public static final String WS_USERIDPW_PTK_SAVEINFO = "accessinfo_problemticket_saveinfo"; 
    public static final String WS_USERIDPW_PTK_SAVEINFO_DEFAULT = ""+Boolean.FALSE; 
    
    public static final String WS_USERIDPW_CHMG_USERID = "accessinfo_changemanagement_userid"; 
    public static final String WS_USERIDPW_CHMG_USERID_DEFAULT = "";

    public static final String WS_USERIDPW_CHMG_PASSWORD = "accessinfo_changemanagement_pspw"; 
    public static final String WS_USERIDPW_CHMG_PASSWORD_DEFAULT = "";

    public static final String WS_USERIDPW_CHMG_SAVEINFO = "accessinfo_changemanagement_saveinfo"; 
    public static final String WS_USERIDPW_CHMG_SAVEINFO_DEFAULT = ""+Boolean.FALSE; 
    
    public static final String WS_USERIDPW_NETV_USERID = "accessinfo_prob_netview_userid"; 
    public static final String WS_USERIDPW_NETV_USERID_DEFAULT = "";

    public static final String WS_USERIDPW_NETV_PASSWORD = "accessinfo_prob_netview_pspw"; 
    public static final String WS_USERIDPW_NETV_PASSWORD_DEFAULT = "";

    public static final String WS_USERIDPW_NETV_SAVEINFO = "accessinfo_prob_netview_saveinfo"; 
    public static final String WS_USERIDPW_NETV_SAVEINFO_DEFAULT = ""+Boolean.FALSE; 

    // Preference key for view and default values for embedded table header
    public static final String WS_EMBEDDED_TABLE_HEADER = "embeddedtable_header";

    /**
     * Identifies whether an administrator is overriding his preferences.
     * A Boolean value is expected but saved to the properties object as a String.
     * @see Boolean
     */
    public static final String ADMIN_OVERRIDE_ENABLED = "admin_override_enabled";
    public static final String ADMIN_OVERRIDE_ENABLED_DEFAULT = ""+Boolean.FALSE;

    /** If overriding the preferences, the user name of the administrator. */
    public static final String ADMIN_OVERRIDE_ADMINNAME = "admin_name";

    /**
     * Identifies whether an operator is overriding his administrative preferences.
     * A Boolean value is expected but saved to the properties object as a String.
     * @see Boolean
     */
    public static final String ADMIN_OVERRIDE_OPERATOROVERRIDE = ""+Boolean.TRUE;
    public static final String ADMIN_OVERRIDE_OPERATOROVERRIDE_DEFAULT = ""+Boolean.FALSE;

    /** If overriding the operators preferences, the user name of the operator. */
    public static final String ADMIN_OVERRIDE_OPERATOR_NAME = "override_operator:";

    // Preference key for the resource priority exception category
    public static final String WS_RESOURCE_PRIORITY_EXCEPTIONCATEGORY = "resourcepriority_exceptioncategory";
    public static final String WS_RESOURCE_PRIORITY_EXCEPTIONCATEGORY_DEFAULT = "0";

    // Preference key prefix for message display
    public static final String WS_DISPLAY_MESSAGE = "display_message_";
    public static final String WS_DISPLAY_MESSAGE_DEFAULT = ""+Boolean.TRUE;

    // Display link labels in the Topology display
    public static final String WS_TOPO_SHOW_LINK_LABEL = "show_link_label";
    public static final String WS_TOPO_SHOW_LINK_LABEL_DEFAULT = ""+Boolean.FALSE;

    // Layout style of the Topology display
    public static final String WS_TOPO_LAYOUT_STYLE = "layout_style";
    public static final String WS_TOPO_LAYOUT_STYLE_HIERARCHICAL = "1";
    public static final String WS_TOPO_LAYOUT_STYLE_SYMMETRIC = "2";
    public static final String WS_TOPO_LAYOUT_STYLE_CIRCULAR = "3";
    public static final String WS_TOPO_LAYOUT_STYLE_ORTHOGONAL = "4";
    public static final String WS_TOPO_LAYOUT_STYLE_DEFAULT = WS_TOPO_LAYOUT_STYLE_SYMMETRIC;

    // Zoom increment for each zoom in/out request
    public static final String WS_TOPO_ZOOM_INCREMENT = "zoom_increment";
    /**
     * Double.parseDouble accepts the trailing d, so this text parses to 0.1.
     */
    public static final String WS_TOPO_ZOOM_INCREMENT_DEFAULT = "0.1d";

    // Pan increment
    public static final String WS_TOPO_PAN_INCREMENT = "pan_increment";
    public static final String WS_TOPO_PAN_INCREMENT_DEFAULT = "100";

    // Display zoom controls in the Topology view
    public static final String WS_TOPO_SHOW_ZOOM_IN_VIEW = "show_zoom_in_view";
    public static final String WS_TOPO_SHOW_ZOOM_IN_VIEW_DEFAULT = ""+Boolean.FALSE;

    // Display pan controls in the Topology view
    public static final String WS_TOPO_SHOW_PAN_IN_VIEW = "show_pan_in_view";
    public static final String WS_TOPO_SHOW_PAN_IN_VIEW_DEFAULT = ""+Boolean.FALSE;
    
 // Display navigation in the Topology display
    public static final String WS_TOPO_SHOW_NAVIGATION = "show_navigation";
    public static final String WS_TOPO_SHOW_NAVIGATION_DEFAULT = ""+Boolean.TRUE;

    // Display overview in the navigation of the Topology display
    public static final String WS_TOPO_SHOW_OVERVIEW_IN_NAVIGATION = "show_overview_in_navigation";
    public static final String WS_TOPO_SHOW_OVERVIEW_IN_NAVIGATION_DEFAULT = ""+Boolean.TRUE;
    
    // Display zoom in/out in the navigation of the Topology display
    public static final String WS_TOPO_SHOW_ZOOM_IN_NAVIGATION = "show_zoom_in_navigation";
    public static final String WS_TOPO_SHOW_ZOOM_IN_NAVIGATION_DEFAULT = ""+Boolean.TRUE;

    // Display pan in the navigation of the Topology display
    public static final String WS_TOPO_SHOW_PAN_IN_NAVIGATION = "show_pan_in_navigation";
    public static final String WS_TOPO_SHOW_PAN_IN_NAVIGATION_DEFAULT = ""+Boolean.TRUE;
 
    // Display Find in the Topology display
    public static final String WS_TOPO_SHOW_FIND = "show_find";
    public static final String WS_TOPO_SHOW_FIND_DEFAULT = ""+Boolean.FALSE;

    // Find behavior
    public static final String WS_TOPO_FIND_BEHAVIOR = "find_behavior";
    public static final String WS_TOPO_FIND_BEHAVIOR_SHOW_MATCH = "1";
    public static final String WS_TOPO_FIND_BEHAVIOR_SELECT_MATCH = "2";
    public static final String WS_TOPO_FIND_BEHAVIOR_DEFAULT = WS_TOPO_FIND_BEHAVIOR_SHOW_MATCH;
    
    // Advanced search options for the Topology view
    public static final String WS_TOPO_FIND_MIXED = "topofind_mixed";
    public static final String WS_TOPO_FIND_MIXED_DEFAULT = ""+Boolean.FALSE;
    
    public static final String WS_TOPO_FIND_INVERT = "topofind_invert";
    public static final String WS_TOPO_FIND_INVERT_DEFAULT = ""+Boolean.FALSE;

    public static final String WS_TOPO_FIND_BACKWARDS = "topofind_backwards";
    public static final String WS_TOPO_FIND_BACKWARDS_DEFAULT = ""+Boolean.FALSE;

    public static final String WS_TOPO_FIND_WRAP = "topofind_wrap";
    public static final String WS_TOPO_FIND_WRAP_DEFAULT = ""+Boolean.TRUE;

    public static final String WS_TOPO_FIND_INTERACTIVE = "topofind_interactive";
    public static final String WS_TOPO_FIND_INTERACTIVE_DEFAULT = ""+Boolean.FALSE;
    
    public static final String WS_TOPO_FIND_SCOPE = "topofind_scope";
    public static final String WS_TOPO_FIND_SCOPE_VIEW = "1";
    public static final String WS_TOPO_FIND_SCOPE_DEFAULT = WS_TOPO_FIND_SCOPE_VIEW;
    
    public static final String WS_TOPO_FIND_SEARCH = "topofind_search";
    public static final String WS_TOPO_FIND_SEARCH_NODE = "1";
    public static final String WS_TOPO_FIND_SEARCH_LINK = "2";
    public static final String WS_TOPO_FIND_SEARCH_BOTH = "3";
    public static final String WS_TOPO_FIND_SEARCH_DEFAULT = WS_TOPO_FIND_SEARCH_BOTH;
    
    public static final String WS_TOPO_FIND_ALERT_FILTER = "topofind_alertfilter";
    public static final String WS_TOPO_FIND_ALERT_FILTER_RED = "1";
    public static final String WS_TOPO_FIND_ALERT_FILTER_YELLOW = "2";
    public static final String WS_TOPO_FIND_ALERT_FILTER_GREEN = "3";
    public static final String WS_TOPO_FIND_ALERT_FILTER_DEFAULT = WS_TOPO_FIND_SEARCH_BOTH;

    public static final String WS_TOPO_FIND_SELECT = "topofind_select";
    public static final String WS_TOPO_FIND_SELECT_CLICK = "1";
    public static final String WS_TOPO_FIND_SELECT_GHOSTING = "2";
    public static final String WS_TOPO_FIND_SELECT_DEFAULT = WS_TOPO_FIND_SELECT_GHOSTING;

    public static final String WS_TOPO_FIND_FOCUS_CENTER = "topofind_focuscenter";
    public static final String WS_TOPO_FIND_FOCUS_CENTER_DEFAULT = ""+Boolean.FALSE;

    public static final String WS_TOPO_FIND_FOCUS_ZOOM = "topofind_focuszoom";
    public static final String WS_TOPO_FIND_FOCUS_ZOOM_DEFAULT = ""+Boolean.FALSE;

    public static final String WS_TOPO_FIND_FOCUS_ZOOM_DENSITY = "topofind_focuszoomdensity";
    public static final String WS_TOPO_FIND_FOCUS_ZOOM_DENSITY_DEFAULT = ""+Boolean.FALSE;

    public static final String WS_TOPO_FIND_FOCUS_ZOOM_DENSITY_FACTOR = "topofind_focuszoomdensityvalue";
    public static final String WS_TOPO_FIND_FOCUS_ZOOM_DENSITY_FACTOR_DEFAULT = "10";
    
    // Repeat find
    public static final String WS_TOPO_FIND_REPEAT = "topofind_repeat";
    public static final String WS_TOPO_FIND_REPEAT_DEFAULT = ""+Boolean.FALSE;

    // Repeat find interval
    public static final String WS_TOPO_FIND_REPEAT_INTERVAL = "topofind_repeatinterval";
    public static final String WS_TOPO_FIND_REPEAT_INTERVAL_DEFAULT = "5";
    
    // Advanced search options for the HyperBolic view
    public static final String WS_HYPER_FIND_MIXED = "hyperfind_mixed";
    public static final String WS_HYPER_FIND_MIXED_DEFAULT = ""+Boolean.FALSE;
    
    public static final String WS_HYPER_FIND_INVERT = "hyperfind_invert";
    public static final String WS_HYPER_FIND_INVERT_DEFAULT = ""+Boolean.FALSE;

    public static final String WS_HYPER_FIND_BACKWARDS = "hyperfind_backwards";
    public static final String WS_HYPER_FIND_BACKWARDS_DEFAULT = ""+Boolean.FALSE;

    public static final String WS_HYPER_FIND_WRAP = "hyperfind_wrap";
    public static final String WS_HYPER_FIND_WRAP_DEFAULT = ""+Boolean.TRUE;

    public static final String WS_HYPER_FIND_INTERACTIVE = "hyperfind_interactive";
    public static final String WS_HYPER_FIND_INTERACTIVE_DEFAULT = ""+Boolean.FALSE;
    
    public static final String WS_HYPER_FIND_SCOPE = "hyperfind_scope";
    public static final String WS_HYPER_FIND_SCOPE_VIEW = "1";
    public static final String WS_HYPER_FIND_SCOPE_DEFAULT = WS_HYPER_FIND_SCOPE_VIEW;
    
    public static final String WS_HYPER_FIND_SELECT = "hyperfind_select";
    public static final String WS_HYPER_FIND_SELECT_CLICK = "1";
    public static final String WS_HYPER_FIND_SELECT_SPOTLIGHT = "2";
    public static final String WS_HYPER_FIND_SELECT_DEFAULT = WS_HYPER_FIND_SELECT_SPOTLIGHT;

    public static final String WS_HYPER_FIND_FOCUS_CENTER = "hyperfind_focuscenter";
    public static final String WS_HYPER_FIND_FOCUS_CENTER_DEFAULT = ""+Boolean.FALSE;

    // Repeat find
    public static final String WS_HYPER_FIND_REPEAT = "hyperfind_repeat";
    public static final String WS_HYPER_FIND_REPEAT_DEFAULT = ""+Boolean.FALSE;

    // Repeat find interval
    public static final String WS_HYPER_FIND_REPEAT_INTERVAL = "hyperfind_repeatinterval";
    public static final String WS_HYPER_FIND_REPEAT_INTERVAL_DEFAULT = "5";
    
    // Last selected category
    public static final String WS_LAST_SELECTED_CATEGORY = "last_category";
    public static final String WS_LAST_SELECTED_CATEGORY_DEFAULT = "-2";

    
    
    // Last selected image file path
    public static final String WS_LAST_SELECTED_IMAGE_FILEPATH = "last_filepath";
    /**
     * This default is the name of a system property, not a directory path.
     */
    public static final String WS_LAST_SELECTED_IMAGE_FILEPATH_DEFAULT = "user.dir";

    /*
     * Administrator preferences
     */

    // Open LOB window option for administrator preferences
    public static final String WS_ADMIN_PREF_DISPLAYLOB = "open_lob_window";
    /**
     * Uses the same key text as WS_OPEN_LOB_WINDOW, so both constants read and write one stored
     * entry.
     */
    public static final String WS_ADMIN_PREF_DISPLAYLOB_DEFAULT = ""+Boolean.TRUE;

    // Expand all
    public static final String WS_ADMIN_PREF_EXPAND_ALL = "expand_all";
    public static final String WS_ADMIN_PREF_EXPAND_ALL_DEFAULT = ""+Boolean.TRUE;

    public static final String WS_ADMIN_PREF_EXPAND_ALL_DEPTH = "expand_all_depth";
    public static final String WS_ADMIN_PREF_EXPAND_ALL_DEPTH_DEFAULT = "3";

    // Display the preferences page
    public static final String WS_ADMIN_PREF_DISPLAY_PREFS = "display_preferences";
    public static final String WS_ADMIN_PREF_DISPLAY_PREFS_DEFAULT = ""+Boolean.TRUE;

    // Display formats for user names
    public static final int WS_ADMIN_PREF_USER_FORMAT_ID = 0;
    public static final int WS_ADMIN_PREF_USER_FORMAT_NAME = 1;
    public static final int WS_ADMIN_PREF_USER_FORMAT_NAME_AND_ID = 2;
    public static final int WS_ADMIN_PREF_USER_FORMAT_ID_AND_NAME = 3;
    public static final String WS_ADMIN_PREF_USER_FORMAT = "user_format";
    public static final String WS_ADMIN_PREF_USER_FORMAT_DEFAULT = "0";	// Default to ID format


    // Tooltip preference keys
    public static final String WS_TOOLTIPS_ADMIN = "tooltips_admin";

    public static final String WS_TOOLTIPS_OPER = "tooltips_oper";

    // Preference key for view and default values for icon size options for BSView.
    public static final String WS_BSVIEW_ICONSIZE="bsview_iconsize";
    public static final String WS_BSVIEW_ICONSIZE_DEFAULT = WS_VIEW_ICONSIZE_TINY;
    
    // Preference key for view and default values for font size options for BSView.
    public static final String WS_BSVIEW_FONTSIZE = "bsview_fontsize";
    public static final String WS_BSVIEW_FONTSIZE_DEFAULT = WS_VIEW_FONTSIZE_MEDIUM;

    // Preference key for BSView View resource lable size.
    public static final String WS_BSVIEW_RESOURCE_LABEL_SIZE = "bsview_resource_labelsize";
    public static final String WS_BSVIEW_RESOURCE_LABEL_SIZE_DEFAULT = WS_VIEW_RESOURCE_LABEL_SHORT;

    // Preference key for the timezone
    public static final String WS_TIMEZONE = "timezone";
 
    
    /**
     * Add a PropertyChangeListener to the listener list. The listener is
     * registered for all properties.
     * 
     * @param listener The PropertyChangeListener to be added
     */
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        // Registers on the shared static support, so the listener also hears changes made through
        // other instances.
        getChangeSupport().addPropertyChangeListener(listener);
    }

    /**
     * Add a PropertyChangeListener for a specific property. The listener will
     * be invoked only when a call on fire indicates that the specified property
     * with the passed in value has changed.
     * 
     * @param name The name of the property to listen on
     * @param listener The PropertyChangeListener to be added
     */
    public void addPropertyChangeListener(String name,
            PropertyChangeListener listener)
    {
        getChangeSupport().addPropertyChangeListener(name, listener);
    }

    /**
     * The support object is static, so all TMPreferences instances share one listener list. A
     * listener added through any instance hears changes made through every instance, and stays
     * registered until it is removed. Because the field is static, it is not written when an
     * instance is serialized. Events report the string "PreferenceChange" as their source, not the
     * preferences object. With this constructor, listeners run on the thread that changes the
     * preference.
     */
    public SwingPropertyChangeSupport getChangeSupport()
    {
        if (fChangeSupport == null)
        {
            fChangeSupport = new SwingPropertyChangeSupport(new String("PreferenceChange"));
        }
        
        return fChangeSupport;
    }

     
    /**
     * Creates a {@link Color} object from the value stored record in the
     * "Properties" storage.  If the property is not defined in the record,
     * null is returned.
     * @param colorPropertyKey  the property key for the color
     * @return Color  the Color object, or null
     */
    private Color getColorFromProperty(String colorPropertyKey)
    {   	
        // Colors are stored as the decimal text of a packed RGB int and built as opaque colors.
        // For example, "16711680" (0xFF0000) gives red and "255" gives blue. An absent or blank
        // value yields null. Text that is not a decimal integer throws NumberFormatException.
        Color color = null;      
        
        String rgbSequence = this.getPreference(colorPropertyKey,"");
        
        if (rgbSequence == null || rgbSequence.trim().equals(""))
        {

        }
        else
        {
            color = new Color(Integer.parseInt(rgbSequence));
        }
        return color;
    }
    
    private Color getColorFromProperty(String colorPropertyKey, String defaultRgbSequence)
    {   	
        //if the property is not loaded yet, use the default color.     
        String rgbSequence = this.getPreference(colorPropertyKey,defaultRgbSequence);        
        // The default applies only when the key is absent from every lookup layer. A stored blank
        // value still reaches parseInt and throws NumberFormatException, as does a null default
        // for a missing key.
        return new Color(Integer.parseInt(rgbSequence));
    }    
        
    /**
     * Creates a {@link TMDisplayProperties} based on the view type.
     * @param viewType the view type
     * @return TMDisplayProperties
     */
    public TMDisplayProperties getDisplayProperties(int viewType) {
        // View types 1 to 4 select the tree, table, hyperbolic and topology key sets. Any other
        // value leaves every key null, so each optional step below is skipped and the result
        // carries only the view type.
        String isBackgroundColorKey = null;
        String isBackgroundColorDefault = null;
        String backgroundColorKey = null;
        String backgroundImageKey = null;
        String foregroundColorKey = null;
        String selectionBackColorKey = null;
        String selectionForeColorKey = null;
        String backgroundImageStyleKey = null;
        
        TMDisplayProperties displayProperties = new TMDisplayProperties();
        displayProperties.setViewType(viewType);
        
        switch(viewType) {
        case VIEWTYPE_HYPER: // hyperbolic view
            isBackgroundColorKey=WS_VIEW_HYPER_IS_BACKGROUND_COLOR;
            isBackgroundColorDefault=WS_VIEW_HYPER_IS_BACKGROUND_COLOR_DEFAULT;
            backgroundColorKey=WS_VIEW_HYPER_BACKGROUND_COLOR;
            backgroundImageKey = WS_VIEW_HYPER_BACKGROUND_IMAGE;
            foregroundColorKey = WS_VIEW_HYPER_FOREGROUND_COLOR;
            selectionBackColorKey=WS_VIEW_HYPER_SELECTION_BACKGROUND_COLOR;
            selectionForeColorKey = WS_VIEW_HYPER_SELECTION_FOREGROUND_COLOR;
            backgroundImageStyleKey = WS_VIEW_HYPER_BACKGROUND_IMAGE_STYLE;               
            break;
        case VIEWTYPE_DETAILS: // table view
            isBackgroundColorKey=WS_VIEW_TABLE_IS_BACKGROUND_COLOR;
            isBackgroundColorDefault=WS_VIEW_TABLE_IS_BACKGROUND_COLOR_DEFAULT;
            backgroundColorKey=WS_VIEW_TABLE_BACKGROUND_COLOR;
            backgroundImageKey = WS_VIEW_TABLE_BACKGROUND_IMAGE;
            foregroundColorKey = WS_VIEW_TABLE_FOREGROUND_COLOR;            
            selectionBackColorKey=WS_VIEW_TABLE_SELECTION_BACKGROUND_COLOR;
            selectionForeColorKey = WS_VIEW_TABLE_SELECTION_FOREGROUND_COLOR;
            backgroundImageStyleKey = WS_VIEW_TABLE_BACKGROUND_IMAGE_STYLE;               
            break;            
        case VIEWTYPE_TREE: // tree view
            isBackgroundColorKey=WS_VIEW_TREE_IS_BACKGROUND_COLOR;
            isBackgroundColorDefault=WS_VIEW_TREE_IS_BACKGROUND_COLOR_DEFAULT;
            backgroundColorKey=WS_VIEW_TREE_BACKGROUND_COLOR;
            backgroundImageKey = WS_VIEW_TREE_BACKGROUND_IMAGE;
            foregroundColorKey = WS_VIEW_TREE_FOREGROUND_COLOR;            
            selectionBackColorKey=WS_VIEW_TREE_SELECTION_BACKGROUND_COLOR;
            selectionForeColorKey = WS_VIEW_TREE_SELECTION_FOREGROUND_COLOR;
            backgroundImageStyleKey = WS_VIEW_TREE_BACKGROUND_IMAGE_STYLE;               
            break;     
        case VIEWTYPE_TOPOLOGY: // topology view
            isBackgroundColorKey=WS_VIEW_TOPOLOGY_IS_BACKGROUND_COLOR;
            isBackgroundColorDefault=WS_VIEW_TOPOLOGY_IS_BACKGROUND_COLOR_DEFAULT;
            backgroundColorKey=WS_VIEW_TOPOLOGY_BACKGROUND_COLOR;
            backgroundImageKey = WS_VIEW_TOPOLOGY_BACKGROUND_IMAGE;
            foregroundColorKey = WS_VIEW_TOPOLOGY_FOREGROUND_COLOR;            
            selectionBackColorKey=WS_VIEW_TOPOLOGY_SELECTION_BACKGROUND_COLOR;
            selectionForeColorKey = WS_VIEW_TOPOLOGY_SELECTION_FOREGROUND_COLOR;
            backgroundImageStyleKey = WS_VIEW_TOPOLOGY_BACKGROUND_IMAGE_STYLE;
            break;

       default:
                
         
    }
        // based on the viewType, initialize the properties for the display
        
        if (isBackgroundColorKey!=null) {
            String isBackgroundColor = getPreference(isBackgroundColorKey,
                    isBackgroundColorDefault);
 
            // Boolean.valueOf yields true only for "true" in any letter case; any other stored
            // text means false.
            displayProperties.setIsBackgroundColor(Boolean.valueOf(isBackgroundColor));
        }


        if (backgroundColorKey!=null) {
            // Color keys have no default, so an unset color reaches the display properties as
            // null.
            displayProperties.setBackgroundColor(getColorFromProperty(backgroundColorKey));

        }


        if (backgroundImageKey!=null) {
            String backgroundImageName = getPreference(backgroundImageKey
                    ,"");
            displayProperties.setBackgroundImageName(backgroundImageName);
        }


        if (foregroundColorKey!=null) {
            displayProperties.setForegroundColor(getColorFromProperty(foregroundColorKey));
        }

        if (selectionBackColorKey!=null) {
            displayProperties.setSelectionBackgroundColor(getColorFromProperty(selectionBackColorKey));
        }
        
        if (selectionForeColorKey!=null) {
            displayProperties.setSelectionForegroundColor(getColorFromProperty(selectionForeColorKey));
        }        

        if (backgroundImageStyleKey!=null) {

            int backgroundImageStyle;
            
            // An absent or empty style falls back to 1. Any other text must be a decimal integer,
            // or parseInt throws NumberFormatException.
            String style = getPreference(backgroundImageStyleKey,"");
            if (style.equals("")) {
                // no style stored, use the default style
                backgroundImageStyle = 1;
            }
            else {
                backgroundImageStyle = Integer.parseInt(style);
            }

            displayProperties.setBackgroundImageStyle(backgroundImageStyle);
        }
        
        return displayProperties;
    }

    /**
     * Retrieve a preference configuration property.
     *
     * @param key The preference key being requested.
     * @param defaultValue The String value to return if the preference does not exist.
     * @return The value of the specified preference or defaultValue if the preference does not exist.
     */
    public String getPreference(String key, String defaultValue)
    {
        // Lookup order is the loaded preferences, then the user_default.properties resource, then
        // JVM system properties, then defaultValue. A stored empty string counts as a value and
        // stops the search. The key must not be null.
        TMAssert.notNull(key, "Preference key must not be null");
        String value = null;
        Properties defaults = null;
        value = getProperties().getProperty(key);
        
        if(value == null){
            try
            {
                // System properties sit beneath the resource file as the Properties defaults
                // chain. A JVM system property whose name equals a preference key therefore
                // answers when neither the preferences nor the resource file hold that key.
                defaults = new Properties(System.getProperties());        
            }
            catch (AccessControlException ace)
            {
                TMExceptionHandler.getDefaultHandler().handleException(ace, "Attempt to access system properties");
                // Reading system properties can be denied under a security manager. The lookup
                // then goes on with only the resource file and defaultValue.
                defaults = new Properties();
            }

            // The resource is read again on every miss and never cached. Its name is relative, so
            // it resolves inside this class's package. A read error is ignored, and the lookup
            // uses whatever entries were loaded before the error.
            InputStream is = null;
            try
            {
                is = TMPreferences.class.getResourceAsStream(USER_DEFAULT_PROPERTIES);
                if (is != null)
                {
                    defaults.load(is);
                }            
            }
            
            catch (IOException ignore)
            {}
            finally
            {
                if (is != null)
                {
                    try
                    {
                        is.close();
                    }
                    catch (IOException ignore)
                    {}
                }
            }

            value = defaults.getProperty(key);
        }
        

    
        if (value==null) {
            value = defaultValue;
        }

        return value;
    }
    
    /**
     * Get the properties object for a preferences.
     * 
     * @return The properties object for the preferences.
     */
    public synchronized Properties getProperties()
    {
        // Created on first use so that callers never receive null.
        if (fProperties == null)
        {
            fProperties = new Properties();
        }
        return fProperties;
    }
    
    /**
     * Identifies whether these are administrator preferences.
     * @return true if administrator preferences, false if operator.
     */
    public boolean isAdministratorPreferences()
    {
        // Reads bit 0 of the flags restored from or written to the flags element.
        return (fFlags & FLAG_ADMINPREFERENCES) != 0;
    }

    /*
     * Check the specified version of preferences and migrate them if 
     * necessary.
     */
    private void migratePreferences(int version) {
        // Only version 1 preferences need work. They kept a single tree indicator position, which
        // is split here into an include value and a placement value, and then the old key is
        // removed. For example, a stored position of "1" (left) becomes include "1" (ownership and
        // child status) with placement "0" (left). A position of "0" (none) becomes include "0"
        // (ownership only) with placement "1" (right). Any other version number passes through
        // unchanged.
        if (version == 1) {
            String postn = getProperties().getProperty(WS_VIEW_TREE_NON_STATUS_INDICATOR_POS);
            if ( postn != null) {
                String include = null;;
                String placement = null;
                // The stored position must be 0, 1 or 2. Any other number leaves include and
                // placement null, and the setProperty calls below then throw NullPointerException
                // because Properties rejects null values. A position that is not a decimal integer
                // throws NumberFormatException here instead.
                switch (Integer.parseInt(postn)) {
                case WS_VIEW_TREE_NON_STATUS_INDICATOR_POS_NONE:
                    include = WS_VIEW_RESOURCE_INDICATORS_INCLUDE_OWNERSHIP_ONLY;
                    placement = WS_VIEW_RESOURCE_INDICATORS_PLACEMENT_RIGHT;
                    break;
                case WS_VIEW_TREE_NON_STATUS_INDICATOR_POS_LEFT:
                    include = WS_VIEW_RESOURCE_INDICATORS_INCLUDE_ALL;
                    placement = WS_VIEW_RESOURCE_INDICATORS_PLACEMENT_LEFT;
                    break;
                case WS_VIEW_TREE_NON_STATUS_INDICATOR_POS_RIGHT:
                    include = WS_VIEW_RESOURCE_INDICATORS_INCLUDE_ALL;
                    placement = WS_VIEW_RESOURCE_INDICATORS_PLACEMENT_RIGHT;
                    break;
               }
               getProperties().setProperty(WS_VIEW_TREE_RESOURCE_INDICATORS_INCLUDE, include);
               getProperties().setProperty(WS_VIEW_TREE_RESOURCE_INDICATORS_PLACEMENT, placement);
               getProperties().remove(WS_VIEW_TREE_NON_STATUS_INDICATOR_POS);
           }
        }
    }
            
    /**
     * Remove a PropertyChangeListener from the listener list.
     *
     * @param listener
     *            The PropertyChangeListener to be removed
     */
    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        // Removal works through any instance, since all of them share one listener list.
        getChangeSupport().removePropertyChangeListener(listener);
    }

    /**
     * Remove a PropertyChangeListener from the listener list.
     *
     * @param name The name of the property that was listened on
     * @param listener
     *            The PropertyChangeListener to be removed
     */
    public void removePropertyChangeListener(String name,
            PropertyChangeListener listener)
    {
        getChangeSupport().removePropertyChangeListener(name, listener);
    }

    /**
     * Restore preferences from a reader.
     * 
     * @param reader A character stream of XML that represents these preferences.
     * @throws IOException If any unexpected I/O error occurs.
     * @throws SAXException If there is any problem with the format of the XML
     *         character stream.
     */
    public void restore(Reader reader) throws IOException, SAXException
    {
        // The parsed properties replace the object held in fProperties, and no change events fire.
        // The root must hold integer version and flags elements, or NumberFormatException is
        // thrown. Migration runs after the properties are replaced so that it edits the restored
        // set. fVersion keeps the number read from the document until the next save.
        final String METHOD_NAME = "restore";
        if (((IGate) Loggers.Trace).isLogging())
        {
            Loggers.Trace.entry(RAS_ENTRY, CLASS_NAME, METHOD_NAME);
        }
        
        // Parse the XML text into a DOM Document.
        DOMParser parser = new DOMParser();
        parser.parse(new InputSource(reader));
        Document document = parser.getDocument();
        Element root = document.getDocumentElement();
        
        // Restore the preferences from the DOM Document.
        fVersion = Integer.parseInt(TMXMLUtilities.getElementText(root, "version"));
        // The administrator bit comes back from the document here, overriding any earlier
        // setAdministratorPreferences call.
        fFlags = Integer.parseInt(TMXMLUtilities.getElementText(root, "flags"));
        fProperties = TMXMLUtilities.getProperties(root);

        if (fVersion != VERSION)
        {
            migratePreferences(fVersion);
        }
        if (((IGate) Loggers.Trace).isLogging())
        {
            Loggers.Trace.exit(RAS_EXIT, CLASS_NAME, METHOD_NAME);
        }
    }

    /**
     * Save the preferences to a writer.
     * 
     * @param writer The writer to provide the character stream of XML that
     *        represents these preferences.
     * @throws IOException If any unexpected I/O error occurs.
     */
    public void save(Writer writer) throws IOException
    {
        // fVersion is set to VERSION before writing, because any migration has already brought the
        // properties to the current layout. A saved document therefore always records the current
        // version and is not migrated again on restore. The flags element carries the
        // administrator bit, so that setting survives a save and restore.
        final String METHOD_NAME = "save";
        if (((IGate) Loggers.Trace).isLogging())
        {
            Loggers.Trace.entry(RAS_ENTRY, CLASS_NAME, METHOD_NAME);
        }
        
        // Build the DOM Document, and save the preferences to it.
        DocumentImpl document = new DocumentImpl();
        Element element = document.createElement("preferences");
    
        // Written back into the field as well, so this instance reports the current version after
        // a save.
        fVersion = VERSION;
        TMXMLUtilities.appendTextElement(element, "version", String.valueOf(fVersion));
        TMXMLUtilities.appendTextElement(element, "flags", String.valueOf(fFlags));
        TMXMLUtilities.appendProperties(element, getProperties());
        
        document.appendChild(element);
    
        // Encode the document as a character stream of XML.
        OutputFormat format = new OutputFormat(document);
        format.setIndenting(true);
        XMLSerializer serializer = new XMLSerializer(writer, format);
        serializer.serialize(document);
        
        if (((IGate) Loggers.Trace).isLogging())
        {
            Loggers.Trace.exit(RAS_EXIT, CLASS_NAME, METHOD_NAME);
        }
    }

    /**
     * Store an administrator preference locally and in the server's
     * preferences manager.
     * @param key
     * @param value
     * @return old value, or null.
     */
    public String setAdministratorPreference(String key, String value)
    {
        // When the value changes, this always goes to the administrator side of the server. It
        // does so whatever the administrator flag says and without checking whether anyone is
        // logged in. A server failure goes to the default exception handler, and the local value
        // stays set. Unlike setPreference, this method fires no change event.
        TMAssert.notNull(key, "Preference key must not be null");
        final String METHOD_NAME = "setAdministratorPreference";
        if (((IGate) Loggers.Trace).isLogging())
        {
            Loggers.Trace.text(RAS_DEBUG2, CLASS_NAME, METHOD_NAME,
                "setting "+key);
        }
        // Unlike setPreference, a null value is not turned into a removal. Properties rejects it
        // with NullPointerException before the server is contacted.
        Object oldValue = getProperties().setProperty(key, value);

        //check if we should set the preference on the server
        if (oldValue==null || !oldValue.equals(value))
        {
            // preference value has changed
            try
            {
                TMCredentials credentials = TMServices.getServices().getCredentials();
                TMServices.getServices().getServerAccess().getPreferencesManager(credentials)
                        .setAdministratorPreference(key, value,credentials);
            }
            
            catch (Exception e)
            {
                TMExceptionHandler.getDefaultHandler().handleException(e, null);
            }
        }
        // The old value comes back as text, or null when the key was absent.
        return oldValue != null ? oldValue.toString() : null;
    }
    
    /**
     * Enable and disable administrator preferences.  When enabling, the properties
     * are not loaded from the server.
     */
    public void setAdministratorPreferences(boolean isAdministrator)
    {
        // Only flips the flag bit; nothing is loaded from or sent to the server. The bit decides
        // whether later setPreference calls reach the administrator side of the server.
        if (isAdministrator)
        {
            // Set the admin preference flag.
            fFlags |= FLAG_ADMINPREFERENCES;
        }
        else
        {
            // Clear the admin preference flag.
            fFlags &= ~FLAG_ADMINPREFERENCES;
        }
    }

    /**
     * Store a preference in the Tivoli servers preferences manager.
     * @see #setAdministratorPreference(String, String)
     * @param key
     * @param value
     * @return old value, or null.
     */
    public String setPreference(String key, String value)
    {
      TMAssert.notNull(key, "Preference key must not be null");
        final String METHOD_NAME = "setPreference";
        if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_DEBUG2))
        {
            Loggers.Trace.text(RAS_DEBUG2, CLASS_NAME, METHOD_NAME,
                "setting "+key);
        }
        Object oldValue = null;
        // A null value removes the key instead of storing it, since Properties does not accept
        // null values. Removing a key that was already absent still counts as a change. The server
        // is then sent the null value, and listeners get an event whose old and new values are
        // both null.
        if (value == null) {
            oldValue = getProperties().remove(key);
        } else {
            oldValue = getProperties().setProperty(key, value);
        }
        // Only a real change goes further. Setting the same text again neither contacts the server
        // nor notifies listeners, but the local entry is still rewritten.
        if (oldValue==null || !oldValue.equals(value))
        {
            // preference value has changed
            try
            {
                // Listeners hear of the change only at the end of this try block. If the server
                // call throws, the local value has already been updated but no event fires. When
                // no one is logged in, the value is kept locally only and the event still fires.
                TMCredentials credentials = TMServices.getServices().getCredentials();
                
                //only save the preference on the server if someone is logged in
                if (credentials!=null)
                {
                    if (isAdministratorPreferences()) {
                        // set preference using setAdministratorPreference method so
                        // preferences are marked as administrator preferences
                            TMServices.getServices().getServerAccess().getPreferencesManager(credentials)
                                    .setAdministratorPreference(key, value,credentials);
                    }
                    else {
                        TMServices.getServices().getServerAccess().getPreferencesManager(credentials)
                                .setPreference(key, value, credentials);
                    }
                }
                else
                {
                    if (TMIsLoggable.isLoggable(Loggers.Trace, RAS_WARNING)) {
                        Loggers.Trace.text(RAS_WARNING, CLASS_NAME, METHOD_NAME,
                            "Unable to set preference "+key+" on server because no one is logged in.");
                    }
                }
                // Notify listeners of the local change.
                getChangeSupport().firePropertyChange(key, oldValue, value);
            }
            
            catch (Exception e)
            {
                TMExceptionHandler.getDefaultHandler().handleException(e, null);
            }
        }
        // Null means the key was absent before this call, including when a null value removed
        // nothing.
        return oldValue != null ? oldValue.toString() : null;
    }
    
    /**
     * Create a descriptive string.
     * @return A descriptive string.
     */
    public String toString()
    {
        // Prints the field directly, so it shows null until getProperties has first been called or
        // preferences have been restored.
        StringBuffer buffer = new StringBuffer();
        buffer.append("TMPreferences: ");
        buffer.append(fProperties);
        return buffer.toString();
    }
}
