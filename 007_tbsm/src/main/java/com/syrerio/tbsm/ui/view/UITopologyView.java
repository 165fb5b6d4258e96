/*
 * Hosts a topology graph viewer in a Swing panel and drives it by building command sequences,
 * mostly wrapped in busy-cursor on and off commands, and passing them to the viewer's executeCmd.
 * Construction reads global preferences, lazily creates the viewer through the topology
 * application manager, builds the zoom, pan and split-pane components, registers keyboard
 * shortcuts and applies saved view properties. Content and preference events reach propertyChange,
 * which adds or removes graph data, swaps controls and refreshes action states through
 * resourceSelected. Find requests walk a flat list of found items with a moving index and an
 * optional repeat timer. View state is written back into view properties on request.
 */
package com.syrerio.tbsm.ui.view;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMDisplayProperties;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewContentListener;
import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.dialogs.UITopologyOverviewDialog;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.menu.UIMenus;
import com.syrerio.tbsm.ui.topology.ITopologyConstants;
import com.syrerio.tbsm.ui.topology.UITopologyApplicationManager;
import com.syrerio.tbsm.ui.topology.UITopologyCallbackAdapter;
import com.syrerio.tbsm.ui.topology.UITopologyCmds;
import com.syrerio.tbsm.ui.topology.UITopologyConnectionLink;
import com.syrerio.tbsm.ui.topology.UITopologyLinkForRes;
import com.syrerio.tbsm.ui.topology.UITopologyNodeForRes;
import com.syrerio.tbsm.ui.topology.UITopologyOverviewManager;
import com.syrerio.tbsm.ui.topology.UITopologyViewContent;
import com.syrerio.tbsm.ui.util.UIDefaultDisplayColors;
import com.syrerio.tbsm.ui.util.UISplitPaneDividerListener;
import com.syrerio.tbsm.ui.wam.UIFindDialogManager;
import com.syrerio.tv.api.ATvMetaDataBasedInstance;
import com.syrerio.tv.api.ITvApp;
import com.syrerio.tv.api.ITvAppPropertyFields;
import com.syrerio.tv.api.ITvDoneWithInstance;
import com.syrerio.tv.api.ITvViewer;
import com.syrerio.tv.api.ITvViewerPropertyFields;
import com.syrerio.tv.api.TvLinkForRes;
import com.syrerio.tv.api.TvNodeForRes;
import com.syrerio.tv.api.TvViewerContentList;
import com.syrerio.tv.api.TvViewerProperties;
import com.syrerio.tv.api.cmd.ITvCmdDataFields;
import com.syrerio.tv.api.cmd.TvAllDocumentation;
import com.syrerio.tv.api.cmd.TvAnyAddModelData;
import com.syrerio.tv.api.cmd.TvAnyBusy;
import com.syrerio.tv.api.cmd.TvAnyDropTarget;
import com.syrerio.tv.api.cmd.TvAnyFind;
import com.syrerio.tv.api.cmd.TvAnyRemoveModelData;
import com.syrerio.tv.api.cmd.TvAnySelectVCL;
import com.syrerio.tv.api.cmd.TvAnySelectionQuery;
import com.syrerio.tv.api.cmd.TvAnySetVCL;
import com.syrerio.tv.api.cmd.TvAnySnapshotAppData;
import com.syrerio.tv.api.cmd.TvAnySnapshotDataModel;
import com.syrerio.tv.api.cmd.TvCmdData;
import com.syrerio.tv.api.cmd.TvCmdSequence;
import com.syrerio.tv.api.cmd.TvGraphicCenterSelectionInWindow;
import com.syrerio.tv.api.cmd.TvGraphicFitToWindow;
import com.syrerio.tv.api.cmd.TvGraphicHideLinkLabels;
import com.syrerio.tv.api.cmd.TvGraphicHideNodeLabels;
import com.syrerio.tv.api.cmd.TvGraphicHideSelected;
import com.syrerio.tv.api.cmd.TvGraphicIncrementalLayoutSetup;
import com.syrerio.tv.api.cmd.TvGraphicLayout;
import com.syrerio.tv.api.cmd.TvGraphicLayoutProperties;
import com.syrerio.tv.api.cmd.TvGraphicOverviewComponent;
import com.syrerio.tv.api.cmd.TvGraphicPan;
import com.syrerio.tv.api.cmd.TvGraphicPrintPreview;
import com.syrerio.tv.api.cmd.TvGraphicRefresh;
import com.syrerio.tv.api.cmd.TvGraphicRemoveSelectedBends;
import com.syrerio.tv.api.cmd.TvGraphicSetZoom;
import com.syrerio.tv.api.cmd.TvGraphicSnapshotGMF;
import com.syrerio.tv.api.cmd.TvGraphicUnhideAll;
import com.syrerio.tv.api.cmd.TvGraphicUpdateDataModel;
import com.syrerio.tv.api.cmd.TvGraphicViewCenterQuery;
import com.syrerio.tv.api.cmd.TvGraphicZoomIn;
import com.syrerio.tv.api.cmd.TvGraphicZoomOut;
import com.syrerio.tv.api.cmd.TvGraphicZoomQuery;
import com.syrerio.tv.api.cmd.TvGraphicZoomSequence;
import com.syrerio.tv.api.cmd.TvGraphicZoomToDensity;
import com.syrerio.tv.api.cmd.TvGraphicZoomToSelected;
import com.syrerio.tv.api.cmd.TvMixedDeselectAll;
import com.syrerio.tv.api.cmd.TvMixedInvertSelection;
import com.syrerio.tv.api.cmd.TvMixedSelectAll;
import com.syrerio.tv.api.cmd.TvNameFindCriteria;
import com.syrerio.tv.apputil.TvNullViewerCallbacksAdapter;
import com.syrerio.tv.apputil.TvPanControl;
import com.syrerio.tv.apputil.TvZoomSlider;
import com.syrerio.tv.reuse.gen.DataFactory;
import com.syrerio.tv.reuse.gen.DataMap;
import com.syrerio.tv.reuse.gen.SimpleData;
import com.syrerio.tv.reuse.gen.XColor;
import com.syrerio.tv.reuse.gen.XPoint;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.Timer;

/**
 * The view's content must be a UITopologyViewContent, because getTopologyViewContent casts the
 * container's content to that type and most operations go through it. Action events arrive in
 * actionPerformed and content or preference events in propertyChange. Both dispatch on string keys
 * and forward anything unmatched to UICommonView.
 */
public class UITopologyView extends UICommonView implements TMConstants, MessageConstants, TMViewContentListener, 
                                                     ClipboardOwner, IUIFindProvider, ITvAppPropertyFields, ITopologyConstants, 
                                                     ITvCmdDataFields, PropertyChangeListener {
    
    private static final String CLASS_NAME = UITopologyView.class.getName();
    private static final boolean CLASS_DEBUG = false;
    
    /**
     * Proportion of the split pane given to the graph on the left. It is passed to
     * setDividerLocation(double) and to the divider listener. displayTopology applies it again on
     * the first display, when the pane is showing and has a size.
     */
    private static final double DIVIDER_LOCATION = 0.80;

    // Topology shortcuts
    private static final KeyStroke PRINT_PREVIEW_ACCEL = KeyStroke.getKeyStroke("ctrl shift P");
    /**
     * Each string is both the action command registered with its keystroke and the value the
     * shared keyboard listener compares against, so all of them must differ from one another.
     */
    private static final String UITopologyView_PRINT_PREVIEW = "Print Preview";
    private static final KeyStroke SNAPSHOT_DATA_MODEL_ACCEL = KeyStroke.getKeyStroke("ctrl shift M");
    private static final String UITopologyView_SNAPSHOT_DATA_MODEL = "Snapshot Data Model";
    private static final KeyStroke SNAPSHOT_GMF_ACCEL = KeyStroke.getKeyStroke("ctrl shift G");
    private static final String UITopologyView_SNAPSHOT_GMF = "Snapshot GMF";
    private static final KeyStroke SNAPSHOT_APP_DATA_ACCEL = KeyStroke.getKeyStroke("ctrl shift A");
    private static final String UITopologyView_SNAPSHOT_APP_DATA = "Snapshot App Data";
    private static final KeyStroke RERUN_LAYOUT_ACCEL = KeyStroke.getKeyStroke("ctrl shift R");
    private static final String UITopologyView_RERUN_LAYOUT = "Rerun Layout";
    private static final KeyStroke ZOOM_IN_ACCEL = KeyStroke.getKeyStroke("ctrl PAGE_UP");
    private static final String UITopologyView_ZOOM_IN = "Zoom In";
    private static final KeyStroke ZOOM_OUT_ACCEL = KeyStroke.getKeyStroke("ctrl PAGE_DOWN");
    private static final String UITopologyView_ZOOM_OUT = "Zoom Out";
    private static final KeyStroke HOME_ACCEL = KeyStroke.getKeyStroke("HOME");
    private static final String UITopologyView_HOME = "Home";
    private static final KeyStroke PAN_RIGHT_ACCEL = KeyStroke.getKeyStroke("RIGHT");
    private static final String UITopologyView_PAN_RIGHT = "Right";
    private static final KeyStroke PAN_LEFT_ACCEL = KeyStroke.getKeyStroke("LEFT");
    private static final String UITopologyView_PAN_LEFT = "Left";
    private static final KeyStroke PAN_UP_ACCEL = KeyStroke.getKeyStroke("UP");
    private static final String UITopologyView_PAN_UP = "Up";
    private static final KeyStroke PAN_DOWN_ACCEL = KeyStroke.getKeyStroke("DOWN");
    private static final String UITopologyView_PAN_DOWN = "Down";
    private static final KeyStroke PAN_NORTHEAST_ACCEL = KeyStroke.getKeyStroke("ctrl shift PAGE_UP");
    private static final String UITopologyView_PAN_NORTHEAST = "Northeast";
    private static final KeyStroke PAN_NORTHWEST_ACCEL = KeyStroke.getKeyStroke("ctrl shift HOME");
    private static final String UITopologyView_PAN_NORTHWEST = "Northwest";
    private static final KeyStroke PAN_SOUTHEAST_ACCEL = KeyStroke.getKeyStroke("ctrl shift PAGE_DOWN");
    private static final String UITopologyView_PAN_SOUTHEAST = "Southeast";
    private static final KeyStroke PAN_SOUTHWEST_ACCEL = KeyStroke.getKeyStroke("ctrl shift END");
    private static final String UITopologyView_PAN_SOUTHWEST = "Southwest";
    private static final KeyStroke OPEN_TREE_VIEW_ACCEL = KeyStroke.getKeyStroke("ENTER");
    private static final String UITopologyView_OPEN_TREE_VIEW = "Open Tree View";
    private static final KeyStroke OPEN_PROPERTIES_ACCEL = KeyStroke.getKeyStroke("alt ENTER");
    private static final String UITopologyView_OPEN_PROPERTIES = "Open Properties";

    // Topology Debug shortcuts
    private static final KeyStroke LAYOUT_PROPERTIES_ACCEL = KeyStroke.getKeyStroke("alt shift P");
    /**
     * These three shortcuts are registered, and also acted on, only while
     * UITopologyApplicationManager reports debug mode.
     */
    private static final String UITopologyView_LAYOUT_PROPERTIES = "Layout Properties";
    private static final KeyStroke TOPOLOGY_DOC_ACCEL = KeyStroke.getKeyStroke("alt shift D");
    private static final String UITopologyView_TOPOLOGY_DOC = "Topology Doc";
    private static final KeyStroke TOPOLOGY_DND_DEBUG_ACCEL = KeyStroke.getKeyStroke("alt shift X");
    private static final String UITopologyView_TOPOLOGY_DND_DEBUG = "DragNDropDebug";

    // GUI components
    private JCheckBox cbAdv_ = null;
    /**
     * Panel handed out by getOverviewContribution. updateOverviewContribution rebuilds it from
     * scratch whenever one of the three overview preferences changes.
     */
    private JPanel overviewContribution_ = null;
    private JPanel mainPanel_ = null;
    private JSplitPane splitPane_ = null;
    /**
     * Visibility flags are copied from preferences in init and updated by propertyChange.
     * showZoom_ and showPan_ must be set before getZoomSliderPanel first runs. That panel is built
     * once and afterwards only adjusted by updateZoomPanel and updatePanControls.
     */
    private boolean showZoom_ = false;
    private boolean showPan_ = false;
    private boolean showOverview_ = false;
    private boolean showOverviewZoom_ = false;
    private boolean showOverviewPan_ = false;
    private TvZoomSlider zoomSlider_ = null;
    private JPanel panControls_ = null;
    private JPanel zoomSliderPanel_ = null;
    private TvZoomSlider overviewZoomSlider_ = null;
    private JPanel overviewPanControls_ = null;
    
    /**
     * Resources from the latest resourceSelected call. They serve as the old value of the next
     * selected_resource event and are returned by getSelectedResources. The field stays null until
     * the first selection is processed.
     */
    private List lastSelected_ = null;

    // The content of this view
    private ITvViewer topologyViewer_ = null;
    /**
     * Created together with the viewer in getTopologyViewer and given the viewer once it exists.
     * close closes it after the viewer instance is released.
     */
    private UITopologyCallbackAdapter callbacks_ = null;
    private ITvApp topologyApp_ = null;
    /**
     * Instance property map passed to createViewer. Later writes for layout style, label hiding,
     * colours and background go into this same DataMap. getTopologyViewer obtains it through the
     * lazy getter, so it exists before the viewer does.
     */
    private TvViewerProperties viewerInstanceProperties_ = null;

    // Other things we need to keep track of
    private boolean initialDisplay_ = true;
    /**
     * Set first thing in close so that propertyChange ignores events arriving during teardown.
     */
    private boolean closing_ = false;
    /**
     * Stays -1.0 until setViewProperties restores a saved zoom factor. homePosition passes it to
     * UITopologyInitialDisplay, and the zoom sliders compare their value with 100 times it. With
     * -1.0 that product is -100, so a slider reset sends its command unless the slider reports
     * exactly -100.
     */
    private double homeZoomFactor_ = -1.0;
    /**
     * Zoom and center point captured by the latest save in updateViewProperties or restore in
     * setViewProperties. The home values are set only on restore, so after a save the home and
     * restored pairs can differ.
     */
    private double restoredZoomFactor_ = -1.0;
    private XPoint homeCenterPoint_ = null;
    private XPoint restoredCenterPoint_ = null;

    // Menu and toolbar contributions
    private PsMenuContribution menuContribution_ = null;
    /**
     * Menu and toolbar contributions are created on first request, then emptied and dropped in
     * close.
     */
    private PsMenuContribution whiteSpaceMenuContribution_ = null;
    private PsMenuContribution multiSelectMenuContribution_ = null;
    private PsMenuContribution connectionMenuContribution_ = null;
    private PsMenuContribution popupMenuContribution_ = null;
    private PsToolbarContribution toolbarContribution_ = null;
    
    // Preferences
    private TMPreferences preferences_ = null;
    
    // View properties
    private TMViewProperties viewProperties_ = null;
  
    // Find dialog data
    private UIFindDialogManager.Options findOptions_ = null;
    /**
     * Flattened find result in the order nodes, links, connections. processFindNext builds it and
     * synchronizeFindSets trims and extends it in place. It stays null until the first find-next.
     */
    private ArrayList findList_ = null;
    /**
     * Position of the current find item in findList_. It can sit one step before the first item,
     * or after the last when searching backwards, so that the next step in getNextFindVCL lands on
     * the item to show first.
     */
    private int findIndex_ = 0;
    /**
     * Step that getNextFindVCL applies to findIndex_: 1 forwards, -1 backwards, or 0 at the end of
     * the list, which keeps the index where it is.
     */
    private int findDelta_ = 0;
    /**
     * Multiplied by the KEY_REPEAT interval to give the Swing Timer delay; an interval of 5 gives
     * 5000 ms.
     */
    private  static int oneSecond_ = 1000; // milliseconds
    /**
     * Repeat timer for the advanced find. A Swing Timer repeats by default and fires on the event
     * dispatch thread, so its action can call the viewer directly. It is stopped in close and by
     * several processFind modes.
     */
    private Timer findTimer_ = null;

    /**
     * init runs before registration, so the view already has its viewer and components when the
     * application manager receives it.
     */
    public UITopologyView(UIViewContainer container, TMViewProperties viewProperties) {
        super(container);
        init(viewProperties);
        // register this view with the UITopologyApplicationManager
        UITopologyApplicationManager.getApplicationManager().registerView(this);
    }

    /**
     * Order matters here. Preferences are read before any panel is built, because
     * getZoomSliderPanel consults the show flags once. Building that panel or the split pane
     * creates the viewer through getTopologyViewer. setViewProperties runs last, after the viewer
     * and keyboard actions exist.
     */
    private void init(TMViewProperties viewProperties) {
        if (Loggers.Trace.isLogging()) {
            Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "init");
        }

        // Get the global preferences
        try {
            // If the preference service cannot be obtained, the exception is reported and
            // preferences_ stays null. The guarded reads below are then skipped and every show
            // flag keeps its false default.
            preferences_ = TMServices.getServices().getPreferences();
            preferences_.addPropertyChangeListener(this);
        } catch (TMException e) {
            TMExceptionHandler.getDefaultHandler().handleException(e, null);
        }

        // Register ourselves as a view content listener
        getViewContainer().getViewContent().addViewContentListener(this);
        
        // Store the global preferences locally
        if (getPreferences() != null) {
            // Preferences are stored as strings. Boolean.valueOf yields true only for the text
            // "true", ignoring case, so any other stored text reads as false.
            showZoom_ = (Boolean.valueOf(getPreferences().getPreference("show_zoom_in_view", TMPreferences.WS_TOPO_SHOW_ZOOM_IN_VIEW_DEFAULT))).booleanValue();
            showPan_ = (Boolean.valueOf(getPreferences().getPreference("show_pan_in_view", TMPreferences.WS_TOPO_SHOW_PAN_IN_VIEW_DEFAULT))).booleanValue();
            showOverview_ = (Boolean.valueOf(getPreferences().getPreference("show_overview_in_navigation", TMPreferences.WS_TOPO_SHOW_OVERVIEW_IN_NAVIGATION_DEFAULT))).booleanValue();
            showOverviewZoom_ = (Boolean.valueOf(getPreferences().getPreference("show_zoom_in_navigation", TMPreferences.WS_TOPO_SHOW_ZOOM_IN_NAVIGATION_DEFAULT))).booleanValue();
            showOverviewPan_ = (Boolean.valueOf(getPreferences().getPreference("show_pan_in_navigation", TMPreferences.WS_TOPO_SHOW_PAN_IN_NAVIGATION_DEFAULT))).booleanValue();
        }

        // Set up the components of this view
        getMainPanel().add(getZoomSliderPanel(), BorderLayout.WEST);
        
        // Keep the Map action in step with the Topology Overview manager
        UITopologyOverviewManager tom = (UITopologyOverviewManager) TMServices.getServices().getWorkAreaManager().getMainFrameManager().
                            getService(UITopologyOverviewManager.class);
        // The overview manager comes from the main frame manager. Its checked state is copied into
        // this view's s4005 action, and the setter is called only when the two states differ.
        boolean overviewActionChecked = tom.isOverviewActionChecked();
        if (getAction("s4005").isChecked() != overviewActionChecked) {
            getAction("s4005").setChecked(overviewActionChecked);
        }
        
        // initialize the options for the Find and Map dialog
        initFindOptions();

        // getTopologyViewer creates the viewer here if the zoom slider panel has not already done
        // so. Its GUI component becomes the left side of the split pane.
        getSplitPane().setLeftComponent(getTopologyViewer().getGuiComponent());
        getMainPanel().add(getSplitPane(), BorderLayout.CENTER);

        // Set up keyboard actions
        initKeyboardActions();

        // Applied after the viewer exists, so the restored link-label, node-label, layout and
        // colour settings are written into the same instance properties the viewer was created
        // with.
        setViewProperties(viewProperties);

        if (Loggers.Trace.isLogging()) {
            Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "init");
        }
    }

    /**
     * @return The global preferences
     */
    private TMPreferences getPreferences() {
        return preferences_;
    }

    /**
     * The root component of this view
     */
    private JPanel getMainPanel() {
        // Created on the first call and returned unchanged afterwards. getViewComponent reads the
        // field directly and so relies on init having called this.
        if (mainPanel_ == null) {
            mainPanel_ = new JPanel(new BorderLayout());
        }
        return mainPanel_;
    }

    /**
     * The panel containing the zoom slider and pan controls
     */
     private JPanel getZoomSliderPanel() {
         // Built once, so its contents reflect the show flags at that moment. Later preference
         // changes go through updateZoomPanel and updatePanControls instead. Asking for the slider
         // here also creates the viewer when zoom is shown.
         if (zoomSliderPanel_ == null) {
             zoomSliderPanel_ = new JPanel(new BorderLayout());
             if (showZoom_) {
                 zoomSliderPanel_.add(getZoomSlider(), BorderLayout.CENTER);
             }
             if (showPan_) {
                 zoomSliderPanel_.add(getPanControls(), BorderLayout.SOUTH);
             }
         }
         return zoomSliderPanel_;
     }

    /**
     * The split pane that holds the topology graph
     */
    private JSplitPane getSplitPane() {
        if (splitPane_ == null) {
            //make horizontal split pane
            splitPane_ = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
            // The proportional location is set before the pane has a size. displayTopology sets it
            // again on the first display, and the divider listener receives the same proportion.
            splitPane_.setOneTouchExpandable(true);
            splitPane_.setDividerLocation(DIVIDER_LOCATION);
            splitPane_.addComponentListener(new UISplitPaneDividerListener(DIVIDER_LOCATION));
        }
        return splitPane_;
    }

    /**
     * Initialize the options for the Find and Map dialog
     */
    private void initFindOptions() {
        // Every option starts from false, 0 or empty. When no preferences are available, these
        // defaults go into the options unchanged.
        String topoFindMixed = "";
        String topoFindInvert = "";
        String topoFindBackwards = "";
        String topoFindWrap = "";
        Integer topoFindFocusZoomDensityValue = new Integer(0);
        Integer topoFindRepeatValue = new Integer(0);
        boolean caseSensitive = false;
        boolean invert = false;
        boolean backwards = false;
        boolean wrap = false;
        boolean interactive = false;
        boolean scopeView = false;
        boolean searchNode = false;
        boolean searchLink = false;
        boolean searchBoth = false;
        boolean alertRed = false;
        boolean alertYellow = false;
        boolean alertGreen = false;
        boolean selectClick = false;
        boolean selectGhosting = false;
        boolean focusCenter = false;
        boolean focusZoom = false;
        boolean focusZoomDensity = false;
        boolean repeat = false;
        if (getPreferences() != null) {
            caseSensitive = (Boolean.valueOf(getPreferences().getPreference("topofind_mixed", TMPreferences.WS_TOPO_FIND_MIXED_DEFAULT))).booleanValue();
            invert = (Boolean.valueOf(getPreferences().getPreference("topofind_invert", TMPreferences.WS_TOPO_FIND_INVERT_DEFAULT))).booleanValue();
            backwards = (Boolean.valueOf(getPreferences().getPreference("topofind_backwards", TMPreferences.WS_TOPO_FIND_BACKWARDS_DEFAULT))).booleanValue();
            wrap = (Boolean.valueOf(getPreferences().getPreference("topofind_wrap", TMPreferences.WS_TOPO_FIND_WRAP_DEFAULT))).booleanValue();
            interactive = (Boolean.valueOf(getPreferences().getPreference("topofind_interactive", TMPreferences.WS_TOPO_FIND_INTERACTIVE_DEFAULT))).booleanValue();
            
            focusCenter = (Boolean.valueOf(getPreferences().getPreference("topofind_focuscenter", TMPreferences.WS_TOPO_FIND_FOCUS_CENTER_DEFAULT))).booleanValue();
            focusZoom = (Boolean.valueOf(getPreferences().getPreference("topofind_focuszoom", TMPreferences.WS_TOPO_FIND_FOCUS_ZOOM_DEFAULT))).booleanValue();
            focusZoomDensity = (Boolean.valueOf(getPreferences().getPreference("topofind_focuszoomdensity", TMPreferences.WS_TOPO_FIND_FOCUS_ZOOM_DENSITY_DEFAULT))).booleanValue();
            repeat = (Boolean.valueOf(getPreferences().getPreference("topofind_repeat", TMPreferences.WS_TOPO_FIND_REPEAT_DEFAULT))).booleanValue();
            
            // Scope is on only when the stored value is exactly "1", which is also the default
            // when nothing is stored.
            if (getPreferences().getPreference("topofind_scope", "1").equals("1")) {
                scopeView = true;
            }
            // The stored value turns on exactly one of node, link or both for "1", "2" or "3"; any
            // other value leaves all three false. For example, "2" sets only searchLink, and the
            // default "3" sets searchBoth.
            String searchPreference = getPreferences().getPreference("topofind_search", "3");
            if (searchPreference.equals("1")) {
                searchNode = true;
            } else if (searchPreference.equals("2")) {
                searchLink = true;
            } else if (searchPreference.equals("3")) {
                searchBoth = true;
            }
            // Same pattern for the alert filter. "1", "2" and "3" set red, yellow or green, the
            // default "3" sets green, and any other value sets none.
            String alertPreference = getPreferences().getPreference("topofind_alertfilter", "3");
            if (alertPreference.equals("1")) {
                alertRed = true;
            } else if (alertPreference.equals("2")) {
                alertYellow = true;
            } else if (alertPreference.equals("3")) {
                alertGreen = true;
            }
            // "1" selects click and the default "2" selects ghosting; any other value leaves both
            // off.
            String selectPreference = getPreferences().getPreference("topofind_select", "2");
            if (selectPreference.equals("1")) {
                selectClick = true;
            } else if (selectPreference.equals("2")) {
                selectGhosting = true;
            }

            // Integer.valueOf throws NumberFormatException when the stored text is not a decimal
            // integer, and nothing here catches it. The defaults are 10 for the density value and
            // 5 for the repeat interval.
            topoFindFocusZoomDensityValue = Integer.valueOf(getPreferences().getPreference("topofind_focuszoomdensityvalue", "10"));

            topoFindRepeatValue = Integer.valueOf(getPreferences().getPreference("topofind_repeatinterval", "5"));
        }
        // getFindOptions returns the same lazily created Options instance on every call, so each
        // setOption below writes into findOptions_.
        UIFindDialogManager.Options options = getFindOptions();
        options.setOption("KEY_FIND", true, new ArrayList());
        options = getFindOptions();
        options.setOption("KEY_CASE_SENSITIVE", caseSensitive);
        options = getFindOptions();
        options.setOption("KEY_INVERT", invert);
        options = getFindOptions();
        options.setOption("KEY_BACKWARDS", backwards);
        options = getFindOptions();
        options.setOption("KEY_WRAP", wrap);
        options = getFindOptions();
        options.setOption("KEY_INTERACTIVE", interactive);
        options = getFindOptions();
        options.setOption("KEY_SCOPE_VIEW", scopeView);
        options = getFindOptions();
        options.setOption("KEY_SEARCH_NODE", searchNode);
        options = getFindOptions();
        options.setOption("KEY_SEARCH_LINK", searchLink);
        options = getFindOptions();
        options.setOption("KEY_SEARCH_BOTH", searchBoth);
        options = getFindOptions();
        options.setOption("KEY_ALERT_FILTER_RED", alertRed);
        options = getFindOptions();
        options.setOption("KEY_ALERT_FILTER_YELLOW", alertYellow);
        options = getFindOptions();
        options.setOption("KEY_ALERT_FILTER_GREEN", alertGreen);
        options = getFindOptions();
        options.setOption("KEY_SELECT_CLICK", selectClick);
        options = getFindOptions();
        options.setOption("KEY_SELECT_GHOSTING", selectGhosting);
        options = getFindOptions();
        options.setOption("KEY_FOCUS_CENTER", focusCenter);
        options = getFindOptions();
        options.setOption("KEY_FOCUS_ZOOM", focusZoom);
        options = getFindOptions();
        // The density and repeat options carry an Integer value alongside their on/off state.
        // saveFindOptions reads these values back by casting to Integer.
        options.setOption("KEY_FOCUS_ZOOM_DENSITY", focusZoomDensity, topoFindFocusZoomDensityValue);
        options = getFindOptions();
        options.setOption("KEY_REPEAT", repeat, topoFindRepeatValue);
    }

    /**
     * Set up the topology keyboard actions
     */
    private void initKeyboardActions() {
        // create the listener for the keyboard actions
        ActionListener topoHandler = new ActionListener() {
            // One listener serves all shortcuts and dispatches on the action command registered
            // with each keystroke. The rerun-layout key calls layout(null), so the layout command
            // gets no style name.
            public void actionPerformed(ActionEvent e) {
                String command = e.getActionCommand();
                if (command.equals(UITopologyView_PRINT_PREVIEW)) {
                    printPreview();
                } else if (command.equals(UITopologyView_SNAPSHOT_DATA_MODEL)) {
                    snapshotDataModel();
                } else if (command.equals(UITopologyView_SNAPSHOT_GMF)) {
                    snapshotGMF();
                } else if (command.equals(UITopologyView_SNAPSHOT_APP_DATA)) {
                    snapshotAppData();
                } else if (command.equals(UITopologyView_RERUN_LAYOUT)) {
                    layout(null);
                } else if (command.equals(UITopologyView_ZOOM_IN)) {
                    zoomIn();
                } else if (command.equals(UITopologyView_ZOOM_OUT)) {
                    zoomOut();
                } else if (command.equals(UITopologyView_HOME)) {
                    homePosition();
                } else if (command.equals(UITopologyView_PAN_RIGHT)) {
                    panRight();
                } else if (command.equals(UITopologyView_PAN_LEFT)) {
                    panLeft();
                } else if (command.equals(UITopologyView_PAN_UP)) {
                    panUp();
                } else if (command.equals(UITopologyView_PAN_DOWN)) {
                    panDown();
                } else if (command.equals(UITopologyView_PAN_NORTHEAST)) {
                    panNortheast();
                } else if (command.equals(UITopologyView_PAN_NORTHWEST)) {
                    panNorthwest();
                } else if (command.equals(UITopologyView_PAN_SOUTHEAST)) {
                    panSoutheast();
                } else if (command.equals(UITopologyView_PAN_SOUTHWEST)) {
                    panSouthwest();
                } else if (command.equals(UITopologyView_OPEN_TREE_VIEW)) {
                    openTreeView();
                } else if (command.equals(UITopologyView_OPEN_PROPERTIES)) {
                        openProperties();
                }
                // The debug commands are checked again at dispatch time, even though their
                // keystrokes are registered only in debug mode.
                if (UITopologyApplicationManager.isTopologyDebug()) {
                    if (command.equals(UITopologyView_LAYOUT_PROPERTIES)) {
                        layoutProperties();
                    } else if (command.equals(UITopologyView_TOPOLOGY_DOC)) {
                        topologyDoc();
                    } else if (command.equals(UITopologyView_TOPOLOGY_DND_DEBUG)) {
                        topologyDNDDebug();
                    }
                }
            }
        };
        
        // register the keyboard actions with the Topology graph
        JComponent graph = getTopologyViewer().getGuiComponent();
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT fires while the graph component or any component
        // inside it has focus. Plain keys such as HOME, ENTER and the arrows are therefore bound
        // to these actions whenever the graph holds focus.
        graph.registerKeyboardAction(topoHandler, UITopologyView_PRINT_PREVIEW, PRINT_PREVIEW_ACCEL, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        graph.registerKeyboardAction(topoHandler, UITopologyView_SNAPSHOT_DATA_MODEL, SNAPSHOT_DATA_MODEL_ACCEL, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        graph.registerKeyboardAction(topoHandler, UITopologyView_SNAPSHOT_GMF, SNAPSHOT_GMF_ACCEL, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        graph.registerKeyboardAction(topoHandler, UITopologyView_SNAPSHOT_APP_DATA, SNAPSHOT_APP_DATA_ACCEL, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        graph.registerKeyboardAction(topoHandler, UITopologyView_RERUN_LAYOUT, RERUN_LAYOUT_ACCEL, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        graph.registerKeyboardAction(topoHandler, UITopologyView_ZOOM_IN, ZOOM_IN_ACCEL, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        graph.registerKeyboardAction(topoHandler, UITopologyView_ZOOM_OUT, ZOOM_OUT_ACCEL, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        graph.registerKeyboardAction(topoHandler, UITopologyView_HOME, HOME_ACCEL, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        graph.registerKeyboardAction(topoHandler, UITopologyView_PAN_RIGHT, PAN_RIGHT_ACCEL, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        graph.registerKeyboardAction(topoHandler, UITopologyView_PAN_LEFT, PAN_LEFT_ACCEL, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        graph.registerKeyboardAction(topoHandler, UITopologyView_PAN_UP, PAN_UP_ACCEL, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        graph.registerKeyboardAction(topoHandler, UITopologyView_PAN_DOWN, PAN_DOWN_ACCEL, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        graph.registerKeyboardAction(topoHandler, UITopologyView_PAN_NORTHEAST, PAN_NORTHEAST_ACCEL, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        graph.registerKeyboardAction(topoHandler, UITopologyView_PAN_NORTHWEST, PAN_NORTHWEST_ACCEL, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        graph.registerKeyboardAction(topoHandler, UITopologyView_PAN_SOUTHEAST, PAN_SOUTHEAST_ACCEL, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        graph.registerKeyboardAction(topoHandler, UITopologyView_PAN_SOUTHWEST, PAN_SOUTHWEST_ACCEL, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        graph.registerKeyboardAction(topoHandler, UITopologyView_OPEN_TREE_VIEW, OPEN_TREE_VIEW_ACCEL, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        graph.registerKeyboardAction(topoHandler, UITopologyView_OPEN_PROPERTIES, OPEN_PROPERTIES_ACCEL, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // Registered only in debug mode. close unregisters every keystroke on the component,
        // including these.
        if (UITopologyApplicationManager.isTopologyDebug()) {
            graph.registerKeyboardAction(topoHandler, UITopologyView_LAYOUT_PROPERTIES, LAYOUT_PROPERTIES_ACCEL, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            graph.registerKeyboardAction(topoHandler, UITopologyView_TOPOLOGY_DOC, TOPOLOGY_DOC_ACCEL, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            graph.registerKeyboardAction(topoHandler, UITopologyView_TOPOLOGY_DND_DEBUG, TOPOLOGY_DND_DEBUG_ACCEL, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        }
    }

    /**
     * Display the print preview dialog
     */
    private void printPreview() {
        // Without a root resource, the label is built from an empty name.
        String rootName = "";
        TMResource rootResource = getViewContainer().getViewContent().getRootResource();
        if (rootResource != null) {
            rootName = rootResource.getName();
        }
        // A root named "BUSC" is shown through the translated text s703 instead of its raw name.
        if (rootName.equals("BUSC")) {
            rootName = TMServices.getTextBundle().getText("s703");
        }
        // The root name is substituted into the s4105 message to form the print preview label.
        String label = TMServices.getTextBundle().getNLSText("s4105",rootName);
        getTopologyViewer().executeCmd(new TvGraphicPrintPreview(true, true, label));
    }

    /**
     * Snapshot the data model
     */
    private void snapshotDataModel() {
        // The three snapshot commands go straight to the viewer without busy-cursor commands
        // around them.
        getTopologyViewer().executeCmd(new TvAnySnapshotDataModel());
    }

    /**
     * Snapshot the GMF data
     */
    private void snapshotGMF() {
        getTopologyViewer().executeCmd(new TvGraphicSnapshotGMF());
    }

    /**
     * Snapshot the application data
     */
    private void snapshotAppData() {
        getTopologyViewer().executeCmd(new TvAnySnapshotAppData());
    }

    /**
     * Pan the Topology graph
     */
    private void panNortheast() {
        // The four diagonal pans pass 2, 8, 4 and 6, and the straight pans further down pass 1, 5,
        // 7 and 3. pan forwards the value unchanged to TvGraphicPan.
        pan(2);
    }

    /**
     * Pan the Topology graph
     */
    private void panNorthwest() {
        pan(8);
    }

    /**
     * Pan the Topology graph
     */
    private void panSoutheast() {
        pan(4);
    }

    /**
     * Pan the Topology graph
     */
    private void panSouthwest() {
        pan(6);
    }

    /**
     * Open the tree view for designated subjects in the graph
     */
    private void openTreeView() {
        // The selection query returns its content list under the "cd.vcl" key. The public overload
        // then decides whether anything is opened.
        TvViewerContentList viewerContent = (TvViewerContentList) ((SimpleData) getTopologyViewer()
                .executeCmd(new TvAnySelectionQuery())).getObject("cd.vcl");
        openTreeView(viewerContent);
    }

    /**
     * Open the properties view for designated subjects in the graph
     */
    private void openProperties() {
        TvViewerContentList viewerContent = (TvViewerContentList) ((SimpleData) getTopologyViewer()
                .executeCmd(new TvAnySelectionQuery())).getObject("cd.vcl");
        openProperties(viewerContent);
    }

    /**
     * go to the layout properties screen
     */
    private void layoutProperties() {
        // Debug helper. The layout properties command is wrapped in busy on and off commands, like
        // most sequences in this class.
        TvCmdSequence layoutPropertiesCmds = new TvCmdSequence("graphic");
        layoutPropertiesCmds.add(new TvAnyBusy(true));
        layoutPropertiesCmds.add(new TvGraphicLayoutProperties("Layout Properties"));
        layoutPropertiesCmds.add(new TvAnyBusy(false));
        getTopologyViewer().executeCmd(layoutPropertiesCmds);
    }

    /**
     * go to the topology doc screen
     */
    private void topologyDoc() {
        TvCmdSequence topologyDocCmds = new TvCmdSequence("graphic");
        topologyDocCmds.add(new TvAnyBusy(true));
        topologyDocCmds.add(new TvAllDocumentation());
        topologyDocCmds.add(new TvAnyBusy(false));
        getTopologyViewer().executeCmd(topologyDocCmds);
    }

    /**
     * go to the drag and drop debug screen
     */
    private void topologyDNDDebug() {
        TvCmdSequence topologyDNDDebugCmds = new TvCmdSequence("graphic");
        topologyDNDDebugCmds.add(new TvAnyBusy(true));
        // The drop-target command receives the viewer property value DND_COPY_LINK_MOVE.
        topologyDNDDebugCmds.add(new TvAnyDropTarget(ITvViewerPropertyFields.DND_COPY_LINK_MOVE));
        topologyDNDDebugCmds.add(new TvAnyBusy(false));
        getTopologyViewer().executeCmd(topologyDNDDebugCmds);
    }

    /**
     * Open the tree view for designated subjects in the graph
     * 
     * @param selectedResources The selected resources
     */
    public void openTreeView(TvViewerContentList selectedResources) {
        // One node is selected, so open the resource in the tree
        if ((selectedResources.totalSelectedCount(false) == 1) && (selectedResources.getNodeForResCount() == 1)) {
            // Acts only when exactly one item is selected and it is a node. The node's "ref.r"
            // string finds its entry in the model's resource list, and that entry's
            // "tbsm.tmresource" object is the TMResource handed to the container.
            TvNodeForRes ntfr = (TvNodeForRes) ((ArrayList) selectedResources.getNodeForResList()).get(0);
            TMResource resource = (TMResource) ((DataMap) getTopologyViewer().getModel().getModelData().getResList().findRes(
                        ntfr.getString("ref.r"))).getObject("tbsm.tmresource");
            getViewContainer().doOpen(resource);
        }
    }

    /**
     * Open the properties for designated subjects in the graph
     * 
     * @param selectedResources The selected resources
     */
    public void openProperties(TvViewerContentList selectedResources) {
        // Handles a single selected item only. A node is resolved through the view content. A link
        // is resolved the same way but skipped when its class id is "LNKX". Anything else opens
        // nothing.
        if (selectedResources.totalSelectedCount(false) == 1) {
            if (selectedResources.getNodeForResCount() == 1) {
                // Node
                UITopologyNodeForRes ntfr = (UITopologyNodeForRes) ((ArrayList) 
                                                            selectedResources.getNodeForResList()).get(0);
                TMResource resource = ntfr.getTMResource(getTopologyViewContent());
                getViewContainer().doOpenProperties(resource);
            } else if (selectedResources.getLinkForResCount() == 1) {
                // Link, unless it is of class LNKX
                UITopologyLinkForRes linkForRes = (UITopologyLinkForRes) ((ArrayList)
                                                            selectedResources.getLinkForResList()).get(0);
                TMResource resource = linkForRes.getTMResource(getTopologyViewContent());
                if (!resource.getCid().equals("LNKX")) {
                    getViewContainer().doOpenProperties(resource);
                }
            }
        }
    }

    /**
     * @return The topology view content instance of this view
     */
    public UITopologyViewContent getTopologyViewContent() {
        // The cast succeeds only when the container's content is a UITopologyViewContent; any
        // other content type throws ClassCastException here.
        return (UITopologyViewContent) getViewContainer().getViewContent();
    }

    /**
     * @return The viewer content of this view
     */
    private ITvViewer getTopologyViewer() {
        // Creation follows a fixed order. The callbacks exist before createViewer needs them,
        // receive the viewer once it exists, and the view content gets the same viewer. Fetching
        // the instance properties here creates them if needed.
        if (topologyViewer_ == null) {
            topologyApp_ = UITopologyApplicationManager.getApplicationManager().getApplication();
            callbacks_ = new UITopologyCallbackAdapter(this);
            topologyViewer_ = topologyApp_.createViewer(callbacks_, getViewerInstanceProperties());
            ((TvNullViewerCallbacksAdapter) callbacks_).setViewer(topologyViewer_);
            getTopologyViewContent().setTopologyViewer(topologyViewer_);
            // The GUI component is realized before any command is sent. The busy cursor stays
            // until propertyChange handles a resourceList event whose display succeeds.
            topologyViewer_.realizeGuiComponent();
            // We always start out with the hourglass busy cursor. It will be reset once the topology has been displayed.
            topologyViewer_.executeCmd(new TvAnyBusy(true));
        }
        return topologyViewer_;
    }

    /**
     * Built once, and later setters modify this same object. A root resource must be available,
     * because its label and name form the viewer name; a label "Service" and name "Web" give
     * "Service: Web".
     */
    public TvViewerProperties getViewerInstanceProperties() {
        if (viewerInstanceProperties_ == null) {
            viewerInstanceProperties_ = new TvViewerProperties();
            try {
                TMPreferences preferences = TMServices.getServices().getPreferences();

                // Set background color or image
                DataMap viewerProperties = (DataMap) viewerInstanceProperties_;
                // Defaults apply before any display properties: a plain colour background without
                // a grid. updateDisplayProperties later overwrites bkg.style.
                viewerProperties.setString("bkg.style","color");
                viewerProperties.setBoolean("bkg.grid",false);

                // Set name
                TMResource rootResource = getViewContainer().getViewContent().getRootResource();
                StringBuffer sb = new StringBuffer();
                sb.append(rootResource.getLabel());
                sb.append(": ");
                sb.append(rootResource.getName());
                viewerProperties.setString("name",sb.toString());

                // Set description
                viewerProperties.setString("desc","TBSM Topology View");

                // Set layout style
                String layoutStyle = preferences.getPreference("layout_style", "2");
                String layout = null;
                // Only "1" gives hierarchical. The default "2" and any other value give symmetric.
                if (layoutStyle.equals("1")) {
                    layout = "hierarchical";
                } else {
                    layout = "symmetric";
                }
                viewerProperties.setString("layout.style", layout);

                // Set link label display
                boolean linkLabel = (Boolean.valueOf(preferences.getPreference("show_link_label", TMPreferences.WS_TOPO_SHOW_LINK_LABEL_DEFAULT))).booleanValue();
                // The property hides labels, so it stores the inverse of the show preference: a
                // stored "true" gives hide.link.labels false.
                viewerProperties.setBoolean("hide.link.labels", !linkLabel);

                // turn on the overview background
                viewerProperties.setBoolean("overview.bkg", true);
            } catch (TMException te) {
                // The map was already assigned, so after a failure the partly filled properties
                // are kept and returned on later calls instead of being rebuilt.
                TMExceptionHandler.getDefaultHandler().handleException(te, null);
            }
        }
        return viewerInstanceProperties_;
    }

    /**
     * Teardown order: the closing flag is set first, the content drops its viewer reference and
     * the view leaves the application manager. Keystrokes and the timer are then stopped and the
     * graph is deselected. Only after that is the viewer instance released and its callbacks
     * closed.
     */
    public void close() {
        closing_ = true;
        
        //Detach the content from this view
        getTopologyViewContent().setTopologyViewer(null);

        // deregister this view with the UITopologyApplicationManager
        UITopologyApplicationManager.getApplicationManager().deregisterView(this);
        
        // remove all registered keyboard actions
        KeyStroke[] keyStrokes = getTopologyViewer().getGuiComponent().getRegisteredKeyStrokes();
        // Every keystroke registered on the graph component is unregistered, including the debug
        // shortcuts.
        if (keyStrokes != null) {
            for (int i = 0; i < keyStrokes.length; i++) {
                getTopologyViewer().getGuiComponent().unregisterKeyboardAction(keyStrokes[i]);
            }
        }
        // The timer is stopped and cleared before the viewer is released, so no later tick starts
        // a find.
        if (findTimer_ != null) {
            findTimer_.stop();
            findTimer_ = null;
        }

        // clean up the graph, e.g. unselect all nodes
        getTopologyViewer().executeCmd(new TvMixedDeselectAll());

        //Close the topology viewer
        ((ITvDoneWithInstance)topologyViewer_).doneWithInstance();
        // The callbacks are closed after the viewer instance is released, the reverse of their
        // creation order.
        callbacks_.close();

        // clean up menus
        if (menuContribution_ != null) {
            // Each contribution is emptied and its field cleared, so a later request would build a
            // new one.
            menuContribution_.removeAll();
            menuContribution_ = null;
        }
        if (whiteSpaceMenuContribution_ != null) {
            whiteSpaceMenuContribution_.removeAll();
            whiteSpaceMenuContribution_ = null;
        }
        if (multiSelectMenuContribution_ != null) {
            multiSelectMenuContribution_.removeAll();
            multiSelectMenuContribution_ = null;
        }
        if (connectionMenuContribution_ != null) {
            connectionMenuContribution_.removeAll();
            connectionMenuContribution_ = null;
        }
        if (popupMenuContribution_ != null) {
            popupMenuContribution_.removeAll();
            popupMenuContribution_ = null;
        }

        // clean up toolbar
        if (toolbarContribution_ != null) {
            toolbarContribution_.removeAll();
            toolbarContribution_ = null;
        }

        // remove this view as a preferences listener
        try {
            // Matches the listener added in init. If the preferences service cannot be reached,
            // the failure is reported and closing continues with super.close.
            TMServices.getServices().getPreferences().removePropertyChangeListener(this);
        } catch (TMException te) {
            TMExceptionHandler.getDefaultHandler().handleException(te, null);
        }

        // finally, call the super to close the view
        super.close();
    }

    /**
     * Fill the Topology view from the list of subjects
     */
    public void display(Collection subjects) {
        // The subjects argument is not read. The graph is filled from the view content's own list,
        // and the boolean result of displayTopology is dropped here.
        displayTopology();
    }

    /**
     * @return The view menu contribution appropriate for this view
     */
    public PsMenuContribution getMenuContribution() {
        // Created once but updated on every call: the layout and link-label checks are recomputed
        // from the view properties, with preferences as the fallback when a value is absent.
        if (menuContribution_ == null) {
            menuContribution_ = getActions().createMenuContribution(UIMenus.getMenuTree(UIMenus.UITOPOLOGYVIEW));
        }
        
        // Any exception while reading properties or preferences is ignored, leaving the checks as
        // they were; the contribution is still returned.
        try {
            
            TMViewProperties properties = getViewContainer().getViewContent().getViewProperties();
            TMPreferences preferences = TMServices.getServices().getPreferences();
    
            // Layout style 
            String layoutStyle = properties.getTopologyLayout();
            // The layout value can be a style name or a numeric code, and updateLayoutStyleMenu
            // accepts both.
            if (layoutStyle == null) {
                layoutStyle = preferences.getPreference("layout_style", "2");
            }
            updateLayoutStyleMenu(layoutStyle);
            
            // Link label
            Boolean linkLabels = properties.getTopologyLinkLabels();
            if (linkLabels == null) {
                String linkLabel = preferences.getPreference("show_link_label", TMPreferences.WS_TOPO_SHOW_LINK_LABEL_DEFAULT);
                // new Boolean(String) is true only for "true", ignoring case. In debug mode the
                // s044 check is forced on whatever the stored value.
                linkLabels = new Boolean(linkLabel);
            }
            
            // Update the view menu to display the link labels setting
            getAction("s044").setChecked(linkLabels.booleanValue() || UITopologyApplicationManager.isTopologyDebug());
        } catch (Exception e) {
           // do nothing       
        }
        
        initializeMenuItems();
        return menuContribution_;
    }

    /**
     * Update the layout style menu items
     */
    private void updateLayoutStyleMenu(String layoutStyle) {
        // Names are first turned into codes: "hierarchical" becomes "1" and "symmetric" becomes
        // "2". Only the action matching the code is checked, and unknown values check nothing.
        if (layoutStyle.equals("hierarchical")) {
            layoutStyle = "1";
        }
        else if (layoutStyle.equals("symmetric")) {
            layoutStyle = "2";
        }

        if (layoutStyle.equals("1")) {
            getAction("s4023").setChecked(true);
        } else if (layoutStyle.equals("2")) {
                getAction("s4025").setChecked(true);
        }
    }

    public Component getRootComponent() {
        return getMainPanel();
    }

    /**
     * Focus goes to the graph component itself, where initKeyboardActions registered the
     * shortcuts.
     */
    public JComponent getFocusableComponent() {
        return getTopologyViewer().getGuiComponent();
    }
  
    /**
     * @return The view toolbar contribution appropriate for this view
     */
    public PsToolbarContribution getToolbarContribution() {
        if (toolbarContribution_ == null) {
            toolbarContribution_ = getActions().createToolbarContribution(UIMenus.UITOPOLOGYVIEW_TOOLBAR);
        }
        return toolbarContribution_;
    }

    /**
     * Returns the field directly, so it is null only if called before init built the main panel.
     */
    public Component getViewComponent() {
        return mainPanel_;
    }

    public String getViewLabel() {
        return TMServices.getTextBundle().getText("s115");
    }

    /**
     * This value is also what disableFocusSelectionColor passes to UIDefaultDisplayColors.
     */
    public int getViewType() {
        return TMConstants.VIEWTYPE_TOPOLOGY;
    }

    /**
     * Reset the topology view to the home center and zoom factor
     */
    public void homePosition() {
        // Redisplays with the home zoom factor and center point around the current focus list.
        // Without restored values, these are -1.0 and null.
        TvCmdSequence cmd = new TvCmdSequence("graphic");
        cmd.add(new TvAnyBusy(true));
        cmd.add(new UITopologyCmds.UITopologyInitialDisplay(getHomeZoomFactor(), getFocusList(), getHomeCenterPoint()));
        cmd.add(new TvGraphicRefresh());
        cmd.add(new TvAnyBusy(false));
        getTopologyViewer().executeCmd(cmd);
    }

    public boolean isDragSupported() {
        return isDragSupportedByDefault();
    }

    public void updateViewDisplay() {
    }

    /**
     * The viewer's data model is synced first. Live state is then copied into viewProperties:
     * link-label flag, layout style, zoom factor, detail stack, node positions, bend points and
     * center point. Zoom and center are also kept as the restored values. A null argument does
     * nothing.
     */
    public void updateViewProperties(TMViewProperties viewProperties) {
        if (viewProperties != null) {

            // restore global displays
            getTopologyViewer().executeCmd(new TvGraphicUpdateDataModel());

            // save the link label display
            viewProperties.setTopologyLinkLabels(showLinkLabels());

            // save the layout
            viewProperties.setTopologyLayout(getLayoutStyle());

            // save the zoom factor
            double zoomFactor = getZoomFactor();
            // The queried zoom is boxed for the properties object, and the same primitive becomes
            // restoredZoomFactor_.
            viewProperties.setTopologyZoomFactor(new Double(zoomFactor));
            setRestoredZoomFactor(zoomFactor);

            // save the stack
            updateStackInViewProperties(viewProperties);

            // save the node positions
            updateNodesInViewProperties(viewProperties);

            // save the bend points
            updateBendPointsInViewProperties(viewProperties);

            // save the center point
            XPoint cp = getViewCenterPoint();
            // The center point comes from a live query of the viewer, so it reflects any panning
            // since the last save.
            viewProperties.setTopologyCenterPoint(cp);
            setRestoredCenterPoint(cp);
        }
    }

    /**
     * The reference is stored even when it is null, and then nothing else changes. Otherwise label
     * hiding, zoom, center, layout and colours are copied into the viewer instance properties and
     * into the home and restored fields.
     */
    public void setViewProperties(TMViewProperties viewProperties) {
        viewProperties_ = viewProperties;
        if (viewProperties != null) {

            // set global node/link/connection displays
            Boolean linkLabels = viewProperties.getTopologyLinkLabels();
            if (linkLabels != null) {
                boolean showLinkLabels = linkLabels.booleanValue();
                ((DataMap)getViewerInstanceProperties()).setBoolean("hide.link.labels", !showLinkLabels);
            }
            // Name style 3 hides node labels, matching setNameStyle, which sends a hide command
            // for style 3.
            if (viewProperties.getTypeNamePrefixStyle() == 3) {
                ((DataMap)getViewerInstanceProperties()).setBoolean("hide.node.labels", true);
            }

            // set zoom factor
            Double zoomf = viewProperties.getTopologyZoomFactor();
            if (zoomf != null) {
                // A restored zoom becomes both the home zoom used by homePosition and the restored
                // zoom.
                setHomeZoomFactor(zoomf);
                setRestoredZoomFactor(zoomf);
                if (Loggers.Trace.isLogging()) {
                    Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, ":setViewProperties", "Restoring zoom factor=" + zoomf.toString());
                }
            }

            // set the center point
            String centerPt = viewProperties.getTopologyCenterPoint();
            if (centerPt != null) {
                // The stored string is parsed twice, so the home and restored points come from
                // separate makePoint calls.
                setHomeCenterPoint(DataFactory.makePoint(centerPt));
                setRestoredCenterPoint(DataFactory.makePoint(centerPt));
                if (Loggers.Trace.isLogging()) {
                    Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, ":setViewProperties", "Restoring center point " + centerPt);
                }
            }

            // set the layout
            String layout = viewProperties.getTopologyLayout();
            // Only the instance property changes here; getMenuContribution updates the menu check
            // later.
            if (layout != null) {
                // this sets the instance property
                setLayoutStyle(layout);
                if (Loggers.Trace.isLogging()) {
                    Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, ":setViewProperties", "Restoring layout style=" + layout);
                }
            }

            // check for background property conflicts
            checkForBackgroundConflicts(getViewComponent());

            // update color & images
            updateDisplayProperties(viewProperties.getDisplayProperties());
        }
    }

    /**
     * Event received when a view content property changes
     */
    public void propertyChange(PropertyChangeEvent event) {

        // Events that arrive once close has begun are ignored, so no command goes to a viewer
        // being released.
        if (closing_) {
            return;
        }
        String prop = event.getPropertyName();

        // This check sits outside the else-if chain below, so a resourceList event also reaches
        // the final else and is passed to the superclass. The busy cursor set when the viewer was
        // created is cleared only when the display succeeds.
        if (prop.equals("resourceList")) {
            boolean done = displayTopology();
            if (done) {
                // display has been done, reset to normal cursor
                getTopologyViewer().executeCmd(new TvAnyBusy(false));
            }
        }

        if (prop.equals("resourceListElement")) {
            // Only a removal that carries a TMResource as its old value is considered. The view
            // closes itself when that resource equals its root.
            if (event.getOldValue() instanceof TMResource) {
                TMResource removed = (TMResource)event.getOldValue();
                TMResource root = getViewContainer().getViewContent().getRootResource();
                if (removed.equals(root)) {
                    // The resource displayed in this view has been deleted -- close the view
                    getViewContainer().close();
                }
            }
        } else if (prop.equals("attributeChanged")) {
            if (Loggers.Trace.isLogging()) {
                Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "propertyChange", "propertyChange prop=" + prop + " name=" + event.getOldValue() + " value=" + event.getNewValue() + " source=" + event.getSource());
            }
            Object source = event.getSource();
            if (source instanceof TMResource) {
            }
        } else if (prop.equals("resourceDetail")) {
            // A non-null old value is treated as content to remove; otherwise the new value is
            // taken as content to add.
            if (event.getOldValue() != null) {
                removeFromView((TvViewerContentList)event.getOldValue());
                if (Loggers.Trace.isLogging()) Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "propertyChange", "Less Detail");
            } else {
                addToView((TvViewerContentList)event.getNewValue());
                if (Loggers.Trace.isLogging()) Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "propertyChange", "More Detail");
            }
            // After the graph changes, the selection is queried again so the enabled states of the
            // detail and selection actions match the new graph.
            TvViewerContentList selectedResources = (TvViewerContentList)
                    ((SimpleData)getTopologyViewer().executeCmd(new TvAnySelectionQuery())).getObject("cd.vcl");
            resourceSelected(selectedResources);
        } else if (prop.equals("updateProperties")) {
            // The properties object to fill travels in the event's old value.
            TMViewProperties vp = (TMViewProperties)event.getOldValue();
            updateViewProperties(vp);
        } else if (prop.equals("show_zoom_in_view")) {
            // Preference events carry the new value as a String, and the cast fails for any other
            // type.
            showZoom_ = (Boolean.valueOf((String)event.getNewValue())).booleanValue();
            updateZoomPanel();
        } else if (prop.equals("show_pan_in_view")) {
            showPan_ = (Boolean.valueOf((String)event.getNewValue())).booleanValue();
            updatePanControls();
        } else if (prop.equals("show_overview_in_navigation")) {
            // The overview contribution is rebuilt with the new flags, then the overview manager
            // is asked to update for the active context.
            showOverview_ = (Boolean.valueOf((String)event.getNewValue())).booleanValue();
            updateOverviewContribution();
            showOverview();
        } else if (prop.equals("show_zoom_in_navigation")) {
            showOverviewZoom_ = (Boolean.valueOf((String)event.getNewValue())).booleanValue();
            updateOverviewContribution();
            showOverview();
        } else if (prop.equals("show_pan_in_navigation")) {
            showOverviewPan_ = (Boolean.valueOf((String)event.getNewValue())).booleanValue();
            updateOverviewContribution();
            showOverview();
        } else if (prop.equals("rootName")) {
            // The overview and find dialog services are both told to update their titles when the
            // root name changes.
            UITopologyOverviewManager tom = (UITopologyOverviewManager) TMServices.getServices().getWorkAreaManager().getMainFrameManager().
            				getService(UITopologyOverviewManager.class);
            tom.updateTitle();
            UIFindDialogManager fdm = (UIFindDialogManager) TMServices.getServices().getWorkAreaManager().getMainFrameManager().
            		getService(UIFindDialogManager.class);
            fdm.updateTitle();
        } else {
            // Unrecognised properties go to UICommonView.
            super.propertyChange(event);
        }
    }

    /**
     * Display the topology resources in the Topology view
     */
    private boolean displayTopology() {
        // Returns false after closing the view when there is nothing to show, and true once the
        // model data is set.
        boolean done = true;
        UITopologyViewContent vc = getTopologyViewContent();
        TvViewerContentList selectedResources = vc.getViewerContentList();
        // An empty list closes the view with a warning, unless a saved view is being restored, in
        // which case the empty list is let through.
        if ((selectedResources.totalSelectedCount(false) == 0) && !vc.viewBeingRestored()) {
            // nothing to display - close the view
            String message = TMServices.getTextBundle().getNLSText("GTMJC0602W");
            UIMessageBox.showMessage(getRootComponent(), "GTMJC0602W", message, 2);
            getViewContainer().close();
            done = false;
        } else {

            // A restored view is not laid out on open
            if (vc.viewBeingRestored()) {
                ((DataMap)getViewerInstanceProperties()).setBoolean("layout.on.open",false);
            } else {
                // Get the layout style as recommended by the view DB row, set this on the viewer
                String layoutStyle = vc.getLayoutStyle();
                // Outside a restore, the content's recommended layout style replaces the instance
                // property and is also written into the view properties when they exist.
                if (layoutStyle != null) {
                    // this sets the instance property
                    setLayoutStyle(layoutStyle);
                    // this updates the view properties
                    if (viewProperties_ != null) {
                        viewProperties_.setTopologyLayout(layoutStyle);
                    }
                    if (Loggers.Trace.isLogging()) {
                        Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, ":displayTopology", "Layout style recommended by database view definition=" + layoutStyle);
                    }
                }
            }

            // add the content to the view
            getTopologyViewer().getModel().setModelData(selectedResources);
            // on the first display, set the split pane divider
            if (initialDisplay_) {
                // The proportional divider location takes effect once the pane is showing. The
                // flag makes this happen only on the first display, so later redisplays leave a
                // moved divider where it is.
                getSplitPane().setDividerLocation(DIVIDER_LOCATION);
                initialDisplay_ = false;
            }
        }
        return done;
    }

    /**
     * Remove the selected list from the displayed graph
     */
    private void removeFromView(TvViewerContentList selectedList) {
        // The list is counted with true here, unlike the selection checks elsewhere, which pass
        // false; an empty list sends nothing. The sequence loads the list, removes it from the
        // model, fits the graph and passes this view to UITopologyUpdateView before the busy
        // cursor is cleared.
        if (selectedList.totalSelectedCount(true) > 0) {
            TvCmdSequence cmds = new TvCmdSequence("graphic");
            cmds.add(new TvAnyBusy(true));
            cmds.add(new TvAnySetVCL(selectedList));
            cmds.add(new TvAnyRemoveModelData());
            cmds.add(new UITopologyCmds.UITopologySmartFit());
            cmds.add(new UITopologyCmds.UITopologyUpdateView(this));
            cmds.add(new TvAnyBusy(false));
            getTopologyViewer().executeCmd(cmds);
        }
    }

    /**
     * Add the selected list to the displayed graph
     */
    private void addToView(TvViewerContentList selectedList) {
        // Adds the list to the model. Outside a restore, the developer incremental-layout setting
        // is applied first, and a layout plus a zoom ceiling of 1.5 follow the addition; a
        // restored view skips both steps.
        if (selectedList.totalSelectedCount(true) > 0) {
            TvCmdSequence cmds = new TvCmdSequence("graphic");
            cmds.add(new TvAnyBusy(true));
            UITopologyViewContent vc = getTopologyViewContent();
            if (!vc.viewBeingRestored()) {
                // Set the incremental layout mode from the developer setting
                String incremental = UITopologyApplicationManager.topologyIncremental();
                // Only "1" and "2" add an incremental setup command, passing that value as a byte;
                // any other setting adds none.
                if (incremental.equals("1")) {
                    cmds.add(new TvGraphicIncrementalLayoutSetup((byte) 1));
                } else if (incremental.equals("2")) { 
                    cmds.add(new TvGraphicIncrementalLayoutSetup((byte) 2));
                }
            }
            cmds.add(new TvAnySetVCL(selectedList));
            cmds.add(new TvAnyAddModelData());
            if (!vc.viewBeingRestored()) {
                cmds.add(new TvGraphicLayout(null));
                cmds.add(new UITopologyCmds.UITopologyZoomCeiling(1.5));
            }
            cmds.add(new UITopologyCmds.UITopologyUpdateView(this));
            cmds.add(new TvGraphicRefresh());
            cmds.add(new TvAnyBusy(false));
            getTopologyViewer().executeCmd(cmds);
        }
    }

    /**
     * Set the state of the view menus appropriate to the resources selected
     * 
     * @param vcl The selected list of nodes, links and connections
     */
    public void resourceSelected(TvViewerContentList vcl) {
        // Every selection-dependent action is disabled first and then re-enabled according to what
        // is selected. The TMResources found go into a new list that is fired as selected_resource
        // and stored as lastSelected_.
        TvViewerContentList selectedResources = vcl;
        List selection = null;
        List resources = new ArrayList();
        int nodesSelected = selectedResources.totalSelectedCount(false);
        getAction("s4046").setEnabled(false);
        // s4047 depends only on whether the content's detail stack has entries, not on the
        // selection.
        getAction("s4047").setEnabled(!getTopologyViewContent().moreDetailStackEmpty());
        getAction("s4051").setEnabled(false);
        getAction("s4052").setEnabled(false);
        getAction("s011").setEnabled(false);
        ((UIView) getViewContainer()).getAction("s023").setEnabled(false);
        // With exactly one item, a node enables s4051, s4052 and s011, plus s4046 when more detail
        // is allowed and not already shown, and the container's s023 when editing properties is
        // valid. A link can enable only s4046.
        if (nodesSelected == 1) {
            if (selectedResources.getNodeForResCount() == 1) {
                UITopologyNodeForRes ntfr = (UITopologyNodeForRes) ((ArrayList) selectedResources.getNodeForResList()).get(0);
                // The node's resource reference tag finds its model entry, whose "tbsm.tmresource"
                // object is the TMResource.
                TMResource tmRes = (TMResource) ((DataMap) getTopologyViewer().getModel().getModelData().getResList()
                        .findRes(((TvNodeForRes) ntfr).getResRefTag())).getObject("tbsm.tmresource");
                resources.add(tmRes);
                if (getTopologyViewContent().moreDetailAllowed(ntfr) && !ntfr.hasDetail()) {
                    getAction("s4046").setEnabled(true);
                }
                getAction("s4051").setEnabled(true);
                getAction("s4052").setEnabled(true);
                getAction("s011").setEnabled(true);
                ((UIView) getViewContainer()).getAction("s023").setEnabled(UICommonView.isEditPropertiesValidForSelection(resources));
            } else if (selectedResources.getLinkForResCount() == 1) {
                UITopologyLinkForRes linkForRes = (UITopologyLinkForRes) ((ArrayList) selectedResources.getLinkForResList()).get(0);
                if (getTopologyViewContent().moreDetailAllowed(linkForRes) && !linkForRes.hasDetail()) {
                    getAction("s4046").setEnabled(true);
                }
            }
        } else if (nodesSelected > 0) {
            // Is this a mult-selection containing nodes only?
            if (nodesSelected == selectedResources.getNodeForResCount()) {
                // A multiple selection made only of nodes enables s011 and collects every node's
                // TMResource. A mix with links or connections leaves resources empty.
                getAction("s011").setEnabled(true);
                Iterator itr = selectedResources.getNodeForResList().iterator();
                while (itr.hasNext()) {
                    resources.add(((TMResource) ((DataMap) getTopologyViewer().getModel().
                        getModelData().getResList().findRes(((UITopologyNodeForRes) itr.next()).getResRefTag())).getObject("tbsm.tmresource")));
                }
            }
        }
        // These actions depend only on whether anything is selected; s4069 depends on selected
        // bend points instead.
        boolean currentState = (nodesSelected > 0);
        getAction("s4008").setEnabled(currentState);
        getAction("s4111").setEnabled(currentState);
        getAction("s4004").setEnabled(currentState);
        getAction("s4069").setEnabled(selectedResources.getSelectedBendCount() > 0);
        // The old value is the previous list, so the field is updated after firing.
        // PropertyChangeSupport skips the event when both lists are non-null and equal, so
        // selecting the same resources again notifies no listener.
        getChangeSupport().firePropertyChange("selected_resource", lastSelected_, resources);
        lastSelected_ = resources;
        // Delete validity is computed from the collected resources, which are empty for mixed
        // selections.
        getAction("s017").setEnabled(isDeleteValidForSelection(resources));
        // Adds focus back to the Topology View, in case focus was lost to another window
        getTopologyViewer().getGuiComponent().requestFocus();
    }

    /**
     * Update the zooming and panning controls from the parent panel
     */
    private void updateZoomPanel() {
        // Container.remove does nothing when the slider is not a child, so this works whether or
        // not the slider is shown; the slider is created even while hidden.
        JPanel zoomPanel = getZoomSliderPanel();
        zoomPanel.remove(getZoomSlider());
        zoomPanel.invalidate();
        zoomPanel.repaint();
        if (showZoom_) {
            zoomPanel.add(getZoomSlider(),BorderLayout.CENTER);
        }
    }

    /**
     * Update the the panning controls from the parent panel
     */
    private void updatePanControls() {
        // Same approach as updateZoomPanel, using the SOUTH position for the pan controls.
        JPanel zoomPanel = getZoomSliderPanel();
        zoomPanel.remove(getPanControls());
        zoomPanel.invalidate();
        zoomPanel.repaint();
        if (showPan_) {
            zoomPanel.add(getPanControls(),BorderLayout.SOUTH);
        }
    }

    /**
     * Update the overview contribution
     */
    private void updateOverviewContribution() {
        // Rebuilds the panel with the current flags. The viewer must already exist, because
        // getOverviewContent reads topologyViewer_ directly.
        overviewContribution_= getOverviewContent();
    }

    /**
     * Update the Topology overview for the active context.
     */
    public void showOverview() {
         // The view passes no reference of its own; the overview manager updates for the active UI
         // context.
         UITopologyOverviewManager tom = (UITopologyOverviewManager) TMServices.getServices().getWorkAreaManager().getMainFrameManager().
								getService(UITopologyOverviewManager.class);
         tom.updateOverviewForActiveUIContext();
    }

    /**
     * Update the view's selected resources menu items
     */
    public void updateView() {
        // Re-reads the live selection and feeds it to resourceSelected, so the action states match
        // the graph.
        TvViewerContentList selectedResources = (TvViewerContentList)
                ((SimpleData)getTopologyViewer().executeCmd(new TvAnySelectionQuery())).getObject("cd.vcl");
        resourceSelected(selectedResources);
    }
    
    /**
     * @return The zoom slider
     */
    private TvZoomSlider getZoomSlider() {
        // The anonymous subclass overrides reset. When the slider value differs from the home zoom
        // as a percentage, it sets the zoom from computeRatio(value) and redisplays around the
        // focus list. A home zoom of 0.75 gives 75, so a value of 75 sends nothing and 80 sends
        // the sequence.
        if (zoomSlider_ == null) {
            zoomSlider_ = new TvZoomSlider(getTopologyViewer(), false, new TvZoomSlider.Home(getTopologyViewer(), false, false)) {
                public void reset(int value) {
                    double zoom = getHomeZoomFactor();
                    // The int cast truncates, so a home zoom of 0.755 gives 75, not 76.
                    if (value != (int)(100.0 * zoom)) {
                        TvCmdSequence cmds = new TvCmdSequence("graphic");
                        cmds.add(new TvAnyBusy(true));
                        cmds.add(new TvGraphicSetZoom(TvGraphicZoomSequence.APPLY_NCONT, computeRatio(value), true));
                        cmds.add(new UITopologyCmds.UITopologyInitialDisplay(-1.0, getFocusList(), null));
                        cmds.add(new TvAnyBusy(false));
                        getTopologyViewer().executeCmd(cmds);
                    }
                }
            };
        }
        return zoomSlider_;
    }

    /**
     * @return The panning controls
     */
    private JPanel getPanControls() {
        // Wraps a TvPanControl in its own panel, so updatePanControls can remove and re-add a
        // single component.
        if (panControls_ == null) {
            panControls_ = new JPanel(new BorderLayout());
            panControls_.add(new TvPanControl(getTopologyViewer()), BorderLayout.SOUTH);
        }
        return panControls_;
    }

    /**
     * @return The overview zoom slider
     */
    private TvZoomSlider getOverviewZoomSlider() {
        // A separate slider with the same reset behaviour, used only in the overview contribution.
        // A Swing component has only one parent, so the view's slider cannot appear in both
        // places.
        if (overviewZoomSlider_ == null) {
            overviewZoomSlider_ = new TvZoomSlider(getTopologyViewer(), false, new TvZoomSlider.Home(getTopologyViewer(), false, false)) {
                public void reset(int value) {
                    double zoom = getHomeZoomFactor();
                    if (value != (int) (100.0 * zoom)) {
                        TvCmdSequence cmds = new TvCmdSequence("graphic");
                        cmds.add(new TvAnyBusy(true));
                        cmds.add(new TvGraphicSetZoom(TvGraphicZoomSequence.APPLY_NCONT, computeRatio(value), true));
                        cmds.add(new UITopologyCmds.UITopologyInitialDisplay(-1.0, getFocusList(), null));
                        cmds.add(new TvAnyBusy(false));
                        getTopologyViewer().executeCmd(cmds);
                    }
                }
            };
        }
        return overviewZoomSlider_;
    }

    /**
     * @return The overview panning controls
     */
    private JPanel getOverviewPanControls() {
        if (overviewPanControls_ == null) {
            overviewPanControls_ = new JPanel(new BorderLayout());
            overviewPanControls_.add(new TvPanControl(getTopologyViewer()), BorderLayout.SOUTH);
        }
        return overviewPanControls_;
    }

    /**
     * Built on the first request; preference changes rebuild it through
     * updateOverviewContribution.
     */
    public JPanel getOverviewContribution() {
        if (overviewContribution_ == null) {
            updateOverviewContribution();
        }
        return overviewContribution_;
    }

    /**
     * @return The contribution to the Topology Overview dialog
     */
    private JPanel getOverviewContent() {
        // Get the overview component from the Topology viewer
        SimpleData data = (SimpleData) topologyViewer_.executeCmd(new TvGraphicOverviewComponent());
        // p1 holds p3 on the west and the overview component in the center. p3 holds p2, which
        // contains the zoom slider, in the center and the pan controls to the south. Each flag
        // adds its part only when set, so hidden parts are simply absent.
        JPanel p1 = new JPanel(new BorderLayout());
        JPanel p2 = new JPanel(new BorderLayout());
        JPanel p3 = new JPanel(new BorderLayout());
        p1.add(p3, BorderLayout.WEST);
        // The command result holds the overview component under "overview.component".
        JComponent c1 = (JComponent) data.getObject("overview.component");
        TvZoomSlider zoomSlider = getOverviewZoomSlider();
        JPanel panControls = getOverviewPanControls();
        // The slider and pan panel are reused across rebuilds, and adding them to a new parent
        // detaches them from the previous one.
        p2.add(zoomSlider, BorderLayout.WEST);
        if (showOverview_) {
            p1.add(c1, BorderLayout.CENTER);
        }
        if (showOverviewZoom_) {
            p3.add(p2, BorderLayout.CENTER);
        }
        if (showOverviewPan_) {
            p3.add(panControls, BorderLayout.SOUTH);
        }
        // The assembled panel goes through an overview dialog, and the result of removeContent is
        // what this method returns.
        UITopologyOverviewDialog d = new UITopologyOverviewDialog(null, null, p1);
        return d.removeContent();
    }

    /**
     * Process the find action from the Find and Map dialog
     */
    public void processFind(UIFindDialogManager.Options findOptions) {
        // Mode 0 finds all, repeating on a timer in the advanced dialog. Mode 1 starts a new
        // find-next list and mode 2 steps to the next item. Modes 3 to 5 stop repeating, return
        // home, or unhide everything. After any mode the options are saved to preferences.
        if (findOptions.getFindMode() == 0) {
            // Stop the repeat timer and search again for all resources
            if ((findTimer_ != null) && findTimer_.isRunning()) {
                findTimer_.stop();
                findTimer_ = null;
                // Reset the repeat timer indicator
                findOptions.setRepeatTimerActive(false);
            }
            // Only process the advanced repeat option here
            if (findOptions.getState("KEY_REPEAT") && findOptions.isAdvanced()) {
                // A repeating find-all needs both the repeat option and the advanced dialog;
                // otherwise a single pass runs.
                processFindAllRepeatTimer(findOptions);
            } else {
                processFindAll(findOptions);
            }
        } else if (findOptions.getFindMode() == 1) {
            // Reset the repeat timer indicator
            findOptions.setRepeatTimerActive(false);
            // Next find always starts a new find list over
            processFindNext(findOptions);
        } else if (findOptions.getFindMode() == 2) {
            // Stop the repeat timer unless repeating, then search again for the next resource
            if ((findTimer_ != null) && findTimer_.isRunning() && !findOptions.getState("KEY_REPEAT")) {
                findTimer_.stop();
                // Reset the repeat timer indicator
                findOptions.setRepeatTimerActive(false);
            }
            // While repeating, the timer keeps running and this call advances one more step.
            processFindNextAgain(findOptions);
        } else if (findOptions.getFindMode() == 3) {
            // Turn off any repeat retrieval
            findOptions.setRepeatTimerActive(false);
            // Stop the repeat timer, if it's started
            if ((findTimer_ != null) && findTimer_.isRunning()) {
                // The timer is stopped but the field is kept, unlike mode 0, which also clears it.
                findTimer_.stop();
            }
            setStatusText("");
        } else if (findOptions.getFindMode() == 4) {
            homePosition();
            setStatusText("");
        } else if (findOptions.getFindMode() == 5) {
            unhideAll();
            setStatusText("");
        }
        // Saved after every mode, including modes that changed no option.
        saveFindOptions(findOptions);
    }

    /**
     * Process the find all action
     */
    private void processFindAll(UIFindDialogManager.Options findOptions) {
        // One find-all pass: unhide, deselect, find by name, filter, report the counts in the
        // status line, then select and present the result.
        String searchString = null;
        String findText = findOptions.getFindText();
        boolean caseSensitive = findOptions.getState("KEY_CASE_SENSITIVE");
        boolean invert = findOptions.getState("KEY_INVERT");
        // Blank text matches everything with "*"; otherwise the text is wrapped in wildcards, so
        // "web" becomes "*web*".
        if (findText == null || findText.trim().equals("")) {
            searchString = "*";
        } else {
            searchString = new String("*" + findText + "*");
        }
        TvCmdSequence cmds = new TvCmdSequence("graphic");
        cmds.add(new TvGraphicUnhideAll(false));
        cmds.add(new TvMixedDeselectAll());
        // TvNameFindCriteria receives the negations of the case-sensitive and invert options.
        cmds.add(new TvAnyFind(new TvNameFindCriteria(searchString, !caseSensitive, !invert)));
        TvCmdData data = getTopologyViewer().executeCmd(cmds);
        // Build the selection list to filter out unwanted resource types
        TvViewerContentList vcl = filterFindResults(data, findOptions);
        // The status text gives the found count and the total count, plus the repeat interval when
        // repeating. The counts come from getVCLResCount and the interval from the KEY_REPEAT
        // value.
        if (findOptions.getState("KEY_REPEAT") && findOptions.isAdvanced()) {
            setStatusText(TMServices.getTextBundle().getText("s4127", String.valueOf(getVCLResCount(vcl)), String.valueOf(getVCLResCount(getTopologyViewContent().getViewerContentList())), String.valueOf(((Integer) findOptions.getValue("KEY_REPEAT")).intValue())));
        } else {
            setStatusText(TMServices.getTextBundle().getText("s4125", String.valueOf(getVCLResCount(vcl)), String.valueOf(getVCLResCount(getTopologyViewContent().getViewerContentList()))));
        }
        // What gets selected is the filtered list, not the raw find result.
        processFindForVCL(vcl, findOptions);
    }

    /**
     * Filter the find results by resource type and alert state
     */
    private TvViewerContentList filterFindResults(TvCmdData data, UIFindDialogManager.Options findOptions) {
        // Returns either the find result list itself or a new list built from parts of it, so
        // callers must not rely on getting a copy.
        TvViewerContentList selectedList = new TvViewerContentList();
        TvViewerContentList vcl = (TvViewerContentList) ((SimpleData) data).getObject("cd.vcl");

        // Filter by resource type; this is only supported by the advanced dialog
        if (findOptions.isAdvanced()) {
            // Node search keeps nodes only, link search keeps links and connections, and anything
            // else keeps the whole result. The basic dialog always keeps everything.
            if (findOptions.getState("KEY_SEARCH_NODE")) {
                selectedList.add(vcl.getNodeForResList());
            } else if (findOptions.getState("KEY_SEARCH_LINK")) {
                selectedList.add(vcl.getLinkForResList());
                selectedList.add(vcl.getConnectionLinkList());
            } else {
                selectedList = vcl;
            }
        } else {
            // Search all node and link types
            selectedList = vcl;
        }

        // Filter map results for severity when appropriate; this is only supported by the advanced dialog
        if (findOptions.isAdvanced()) {
            // The alert filter runs only in the advanced dialog, when at least one alert option is
            // contributed and the minimum alert state is above 1.
            if ((findOptions.isContributed("KEY_ALERT_FILTER_RED") || findOptions.isContributed("KEY_ALERT_FILTER_YELLOW") || findOptions.isContributed("KEY_ALERT_FILTER_GREEN")) && 
                 (findOptions.getMinimumAlertState() > 1)) {
                selectedList = filterByAlertState(selectedList, findOptions.getMinimumAlertState());
            }
        }
        return selectedList;
    }

    /**
     * Filter results by alert state
     */
    private TvViewerContentList filterByAlertState(TvViewerContentList vcl, int minimumAlertState) {
        // Copies the nodes and links whose resource state is at least the minimum. Entries that
        // are neither TvNodeForRes nor TvLinkForRes, and entries without a resource, are left out.
        // With a minimum of 3, a node in state 4 is kept and one in state 2 is dropped.
        TvViewerContentList selectedList = new TvViewerContentList();
        Iterator iter;
        Object entry = null;
        TMResource r = null;
        iter = vcl.iterator();
        while (iter.hasNext()) {
            entry = iter.next();
            if (entry instanceof TvNodeForRes) {
                r = ((UITopologyViewContent)getViewContainer().getViewContent()).getResource((TvNodeForRes)entry);
                if (r != null && r.getState() >= minimumAlertState) {
                    selectedList.add((TvNodeForRes)entry);
                }
            } else if (entry instanceof TvLinkForRes) {
                r = ((UITopologyViewContent)getViewContainer().getViewContent()).getResource((TvLinkForRes)entry);
                if (r != null && r.getState() >= minimumAlertState) {
                    selectedList.add((TvLinkForRes)entry);
                }
            }
        }
        return selectedList;
    }

    /**
     * Process the find next action
     */
    private void processFindNext(UIFindDialogManager.Options findOptions) {
        // Starts a new find-next walk. It runs the same find as find-all, flattens the filtered
        // result into findList_ and places the index one step before the first item. It then
        // either starts the repeat timer or shows the first item at once.
        String searchString = null;
        String findText = findOptions.getFindText();
        boolean caseSensitive = findOptions.getState("KEY_CASE_SENSITIVE");
        boolean invert = findOptions.getState("KEY_INVERT");
        if (findText == null || findText.trim().equals("")) {
            searchString = "*";
        } else {
            searchString = new String("*" + findText + "*");
        }
        // First filter based on the find criteria
        TvCmdSequence cmds = new TvCmdSequence("graphic");
        cmds.add(new TvGraphicUnhideAll(false));
        cmds.add(new TvMixedDeselectAll());
        cmds.add(new TvAnyFind(new TvNameFindCriteria(searchString, !caseSensitive, !invert)));
        TvCmdData data = getTopologyViewer().executeCmd(cmds);
        // Build the selection list to filter out unwanted resource types
        TvViewerContentList vcl = filterFindResults(data, findOptions);
        // If no resources found in selection list, apply the ghosting function to entire view
        findList_ = buildFindList(vcl);
        // With ghosting and no match, the whole graph is selected and passed to the hide command.
        if ((findList_.size() == 0) && findOptions.getState("KEY_SELECT_GHOSTING")) {
            cmds = new TvCmdSequence("graphic");
            cmds.add(new TvMixedSelectAll());
            cmds.add(new TvGraphicHideSelected());
            getTopologyViewer().executeCmd(cmds);
        }
        // Set our find direction
        if (findOptions.getState("KEY_BACKWARDS")) {
            // With five items, backwards: the index becomes 4 plus 1, that is 5, and the next step
            // of -1 in getNextFindVCL lands on 4, the last item.
            findIndex_ = findList_.size() - 1;
            findDelta_ = -1;
            findIndex_ = findIndex_ + (-1 * findDelta_); // We reset to compensate for the
                                                         // normal pre-increment for the
                                                         // processFindNextAgain() function
        } else {
            // Forwards: the index becomes -1, and the next step of +1 lands on 0, the first item.
            findIndex_ = 0;
            findDelta_ = 1;
            findIndex_ = findIndex_ + (-1 * findDelta_); // We reset to compensate for the
                                                         // normal pre-increment for the
                                                         // processFindNextAgain() function
        }
        // Process the repeat mode, if needed
        if (findOptions.getState("KEY_REPEAT") && findOptions.isAdvanced()) {
            // Repeat needs the advanced dialog. The timer method then shows the first item
            // immediately and steps again on each interval.
            setStatusText(TMServices.getTextBundle().getText("s4126", String.valueOf(getVCLResCount(vcl)), String.valueOf(getVCLResCount(getTopologyViewContent().getViewerContentList())), String.valueOf(((Integer) findOptions.getValue("KEY_REPEAT")).intValue())));
            processFindNextRepeatTimer(findOptions);
        } else {
            // Without repeat, any old timer is stopped and dropped before the first item is shown.
            if (findTimer_ != null) {
                findTimer_.stop();
                findTimer_ = null;
            }
            setStatusText(TMServices.getTextBundle().getText("s4125", String.valueOf(getVCLResCount(vcl)), String.valueOf(getVCLResCount(getTopologyViewContent().getViewerContentList()))));
            processFindNextAgain(findOptions);
        }
    }

    /**
     * Build a combined list of nodes, links, and connections
     */
    private ArrayList buildFindList(TvViewerContentList vcl) {
        // Nodes come first, then links, then connections, and find-next visits them in that order;
        // null sublists are skipped.
        ArrayList findList = new ArrayList();
        if (vcl.getNodeForResList() != null) {
            findList.addAll(vcl.getNodeForResList());
        }
        if (vcl.getLinkForResList() != null) {
            findList.addAll(vcl.getLinkForResList());
        }
        if (vcl.getConnectionLinkList() != null) {
            findList.addAll(vcl.getConnectionLinkList());
        }
        return findList;
    }

    /**
     * Returns a viewer content list containing a node, link, or connection to be selected. The corresponding
     * tag will be added to the vcl.
     */
    private TvViewerContentList getNextFindVCL(UIFindDialogManager.Options findOptions) {
        // Returns a list holding at most one item: the one at the new index, or nothing when the
        // index is outside findList_ or findList_ is null.
        TvViewerContentList selectedList = new TvViewerContentList();
        if (findList_ != null) {
            // Setup direction increment
            if (findOptions.getState("KEY_BACKWARDS")) {
                findDelta_ = -1;
                // A backward step from the first item would leave the list. With wrap, the index
                // jumps to the last item; in both cases the step becomes 0. Without wrap, the
                // index stays put and the same item is shown again.
                if ((findIndex_ + findDelta_) < 0) {
                    if (findOptions.getState("KEY_WRAP")) {
                        findIndex_ = findList_.size() - 1;
                    }
                    findDelta_ = 0;
                }
            } else {
                findDelta_ = 1;
                // The forward case mirrors this: with five items at index 4, 4 plus 1 is 5, which
                // is not below 5. With wrap the index becomes 0; without wrap it stays at 4.
                if ((findIndex_ + findDelta_) >= findList_.size()) {
                    if (findOptions.getState("KEY_WRAP")) {
                        findIndex_ = 0;
                    }
                    findDelta_ = 0;
                }
            }
            // On an empty list going forwards, the index starts at -1. With wrap it becomes 0,
            // which is not below a size of 0, so nothing is selected; without wrap it stays -1 and
            // again nothing is selected.
            findIndex_ = findIndex_ + findDelta_;
            // Load selection array
            if ((findIndex_ >= 0) && (findIndex_ < findList_.size())) {
                selectedList.addInstance((ATvMetaDataBasedInstance) findList_.get(findIndex_));
            }
        }
        return selectedList;
    }

    /**
     * Process the find next again action
     */
    private void processFindNextAgain(UIFindDialogManager.Options findOptions) {
        // Get the selection array
        TvViewerContentList vcl = getNextFindVCL(findOptions);
        // When there is no next item nothing is sent, so the graph keeps its current selection and
        // hidden state.
        Iterator iterator = vcl.iterator();
        if (iterator.hasNext()) {
            TvCmdSequence cmds = new TvCmdSequence("graphic");
            cmds.add(new TvGraphicUnhideAll(false));
            cmds.add(new TvMixedDeselectAll());
            getTopologyViewer().executeCmd(cmds);
            processFindForVCL(vcl, findOptions);
        }
    }

    /**
     * Process the find next repeat timer thread
     */
    private void processFindNextRepeatTimer(UIFindDialogManager.Options findOptions) {
        // Any previous timer is stopped before it is replaced. The first item is shown
        // immediately, and each tick refreshes the found set against the graph before advancing.
        if (findTimer_ != null) {
            findTimer_.stop();
        }
        ActionListener findAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                refreshFindSet(findOptions);
                processFindNextAgain(findOptions);
            }
        };
        processFindNextAgain(findOptions);
        // The delay is the KEY_REPEAT value in seconds times 1000. The options are then marked as
        // having an active repeat timer.
        findTimer_ = new Timer(oneSecond_ * ((Integer) findOptions.getValue("KEY_REPEAT")).intValue(), findAction);
        findTimer_.start();
        findOptions.setRepeatTimerActive(true);
    }

    /**
     * Process the find all repeat timer thread
     */
    private void processFindAllRepeatTimer(UIFindDialogManager.Options findOptions) {
        // The find-all version runs once now and repeats the whole find on each interval. No list
        // merge is needed, because each pass starts over.
        if (findTimer_ != null) {
            findTimer_.stop();
        }
        ActionListener findAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                processFindAll(findOptions);
            }
        };
        processFindAll(findOptions);
        findTimer_ = new Timer(oneSecond_ * ((Integer) findOptions.getValue("KEY_REPEAT")).intValue(), findAction);
        findTimer_.start();
        findOptions.setRepeatTimerActive(true);
    }

    /**
     * Process the actual selection and GMF settings for the selection list
     */
    private void processFindForVCL(TvViewerContentList vcl, UIFindDialogManager.Options findOptions) {
        // Sends one sequence: load the list, select it, optionally hide everything else, apply the
        // focus options, and refresh. Ghosting applies in the advanced dialog when chosen and
        // always in the basic dialog.
        TvCmdSequence cmds = new TvCmdSequence("graphic");
        cmds.add(new TvAnySetVCL(vcl));
        cmds.add(new TvAnySelectVCL("cd.vcl", false));
        // Inverting, hiding and inverting again passes every item outside the list to the hide
        // command, and the found items end up selected again.
        if (findOptions.getState("KEY_SELECT_GHOSTING") || !findOptions.isAdvanced()) {
            cmds.add(new TvMixedInvertSelection());
            cmds.add(new TvGraphicHideSelected());
            cmds.add(new TvMixedInvertSelection());
        }
        // The center and zoom focus options apply only in the advanced dialog. Both can be set,
        // and their commands then run in this order.
        if (findOptions.getState("KEY_FOCUS_CENTER") && findOptions.isAdvanced()) {
            cmds.add(new TvGraphicCenterSelectionInWindow(false));
        }
        if (findOptions.getState("KEY_FOCUS_ZOOM") && findOptions.isAdvanced()) {
            cmds.add(new TvGraphicZoomToSelected(false));
        }
        if (findOptions.getState("KEY_FOCUS_ZOOM_DENSITY") && findOptions.isAdvanced()) {
            // homePosition sends its own sequence right away, before this one, so the density zoom
            // starts from the home view.
            homePosition();
            cmds.add(new TvGraphicCenterSelectionInWindow(false));
            cmds.add(new TvGraphicZoomToDensity((Integer) findOptions.getValue("KEY_FOCUS_ZOOM_DENSITY")));
        }
        // With ghosting, the found items are deselected at the end, so the hidden state alone sets
        // them apart.
        if (findOptions.getState("KEY_SELECT_GHOSTING") || !findOptions.isAdvanced()) {
            cmds.add(new TvMixedDeselectAll());
        }
        cmds.add(new TvGraphicRefresh());
        getTopologyViewer().executeCmd(cmds);
    }

    /**
     * Refresh the find set at the conclusion of the advanced repeat interval.
     */
    private void refreshFindSet(UIFindDialogManager.Options findOptions) {
        // The find-next timer calls this before each step. Unlike processFindNext, it neither
        // unhides nor deselects before searching, and it merges the new result into findList_
        // instead of replacing it, so the walk position is kept.
        TvCmdData data = null;
        TvViewerContentList vcl = null;
        String searchString = null;
        String findText = findOptions.getFindText();
        boolean caseSensitive = findOptions.getState("KEY_CASE_SENSITIVE");
        boolean invert = findOptions.getState("KEY_INVERT");

        if (findText == null || findText.trim().equals("")) {
            searchString = "*";
        } else {
            searchString = new String("*" + findText + "*");
        }
        // Filter based on the find criteria
        data = getTopologyViewer().executeCmd(new TvAnyFind(new TvNameFindCriteria(searchString, !caseSensitive, !invert)));
        vcl = filterFindResults(data, findOptions);  // Build the selection list to filter out unwanted resource types.
        ArrayList fl = buildFindList(vcl);
        // Both lists are changed in place, and findIndex_ is adjusted to follow the current item.
        synchronizeFindSets(findList_, fl, findOptions);
    }

    /**
     * compare the find sets and synchronize them
     */
    private void synchronizeFindSets(ArrayList oldFindList, ArrayList newFindList, UIFindDialogManager.Options findOptions) {
        // Keeps the walk on the same item while the list changes. Example: old [A,B,C,D] at index
        // 2 (C) and new [A,C,D,E]. Removing B moves C to 1, so the index drops to 1. A, C and D
        // are removed from the new list and E is appended, giving [A,C,D,E] at index 1.
        Object currentObject = ((findIndex_ >= 0) && (findIndex_ < oldFindList.size())) ? oldFindList.get(findIndex_) : null;
        int ofl = 0;
        int nwl = 0;
        int s = 0;
        // remove items from the original list that are no longer found
        ofl = 0;
        // Each removal looks up the current item's position again. If the current item itself is
        // removed, indexOf returns -1 and the index then points at its successor: [A,B,C] at 1
        // with new [A,C] leaves [A,C] at 1, which is C.
        while (ofl < oldFindList.size()) {
            if (!newFindList.contains(oldFindList.get(ofl))) {
                oldFindList.remove(ofl);
                s = oldFindList.indexOf(currentObject);
                if (ofl <= s) {
                    findIndex_ = findIndex_ - 1;
                }
            } else {
                ofl++;
            }
        }
        // append the new items to the old list
        nwl = 0;
        // Afterwards newFindList holds only items missing from the old list. They are appended at
        // the end, so items already in the list keep their positions.
        while (nwl < newFindList.size()) {
            if (oldFindList.contains(newFindList.get(nwl))) {
                newFindList.remove(nwl);
            } else {
                nwl++;
            }
        }
        if (newFindList.size() > 0) {
            oldFindList.addAll(newFindList);
        }
    }

    /**
     * @return The number of resources in the VCL
     */
    private int getVCLResCount(TvViewerContentList vcl) {
        // Counts nodes, links and connections, skipping null sublists; each sublist is cast to
        // ArrayList.
        int count = 0;
        if (vcl.getNodeForResList() != null) {
            count += ((ArrayList) vcl.getNodeForResList()).size();
        }
        if (vcl.getLinkForResList() != null) {
            count += ((ArrayList) vcl.getLinkForResList()).size();
        }
        if (vcl.getConnectionLinkList() != null) {
            count += ((ArrayList) vcl.getConnectionLinkList()).size();
        }
        return count;
    }

    /**
     * Set the status line text
     */
    private void setStatusText(String text) {
        ((UIView) getViewContainer()).getStatusContribution().setText(text);
    }

    public UIFindDialogManager.Options getFindOptions() {
        // Created lazily. initFindOptions fills this instance from preferences, and callers of
        // this public getter receive the same instance.
        if (findOptions_ == null) {
            findOptions_ = new UIFindDialogManager.Options();
        }
        return findOptions_;
   }

    /**
     * Save the Find and Map dialog options
     */
    private void saveFindOptions(UIFindDialogManager.Options findOptions) {
        // Booleans are saved as "true" or "false" through string concatenation, the form that
        // Boolean.valueOf in initFindOptions reads back.
        getPreferences().setPreference("topofind_mixed", "" + findOptions.getState("KEY_CASE_SENSITIVE"));
        getPreferences().setPreference("topofind_invert", "" + findOptions.getState("KEY_INVERT"));
        getPreferences().setPreference("topofind_backwards", "" + findOptions.getState("KEY_BACKWARDS"));
        getPreferences().setPreference("topofind_wrap", "" + findOptions.getState("KEY_WRAP"));
        getPreferences().setPreference("topofind_interactive", "" + findOptions.getState("KEY_INTERACTIVE"));
        // Scope is written only when it is on, so when it is off the previously stored value
        // stays. The search, alert and select groups likewise write nothing when none of their
        // options is set.
        if (findOptions.getState("KEY_SCOPE_VIEW")) {
            getPreferences().setPreference("topofind_scope", "1");
        }
        if (findOptions.getState("KEY_SEARCH_NODE")) {
            getPreferences().setPreference("topofind_search", "1");
        } else if (findOptions.getState("KEY_SEARCH_LINK")) {
            getPreferences().setPreference("topofind_search", "2");
        } else if (findOptions.getState("KEY_SEARCH_BOTH")) {
            getPreferences().setPreference("topofind_search", "3");
        }
        if (findOptions.getState("KEY_ALERT_FILTER_RED")) {
            getPreferences().setPreference("topofind_alertfilter", "1");
        } else if (findOptions.getState("KEY_ALERT_FILTER_YELLOW")) {
            getPreferences().setPreference("topofind_alertfilter", "2");
        } else if (findOptions.getState("KEY_ALERT_FILTER_GREEN")) {
            getPreferences().setPreference("topofind_alertfilter", "3");
        }
        if (findOptions.getState("KEY_SELECT_CLICK")) {
            getPreferences().setPreference("topofind_select", "1");
        } else if (findOptions.getState("KEY_SELECT_GHOSTING")) {
            getPreferences().setPreference("topofind_select", "2");
        }
        getPreferences().setPreference("topofind_focuscenter", "" + findOptions.getState("KEY_FOCUS_CENTER"));
        getPreferences().setPreference("topofind_focuszoom", "" + findOptions.getState("KEY_FOCUS_ZOOM"));
        getPreferences().setPreference("topofind_focuszoomdensity", "" + findOptions.getState("KEY_FOCUS_ZOOM_DENSITY"));
        // Both numeric values are cast to Integer and saved as decimal text, the form that
        // initFindOptions parses with Integer.valueOf.
        getPreferences().setPreference("topofind_focuszoomdensityvalue", ((Integer) findOptions.getValue("KEY_FOCUS_ZOOM_DENSITY")).toString());
        getPreferences().setPreference("topofind_repeat", "" + findOptions.getState("KEY_REPEAT"));
        getPreferences().setPreference("topofind_repeatinterval", ((Integer) findOptions.getValue("KEY_REPEAT")).toString());
    }

    /**************************************************************************************************** 
     * Show the Find and Map dialog.
     */
    private void showFind() {
        // The view passes nothing to the find dialog service; the service updates for the active
        // UI context.
        UIFindDialogManager findDlgManager = (UIFindDialogManager) TMServices.getServices().getWorkAreaManager().getMainFrameManager().
			getService(UIFindDialogManager.class);
        findDlgManager.updateFindForActiveUIContext();
    }

    /**
     * Reads the type-name prefix style from the content's view properties; style 3 is the style
     * that hides node labels.
     */
    public int getNameStyle() {
        return getViewContainer().getViewContent().getViewProperties().getTypeNamePrefixStyle();
    }

    /**
     * Interpret the action with this view
     */
    public void actionPerformed(ActionEvent event) {
        // Dispatches menu and toolbar commands by action command string and forwards unmatched
        // ones to UICommonView. Focus returns to the graph after every command, including
        // forwarded ones.
        String actionCommand = event.getActionCommand();
        if (Loggers.Trace.isLogging()) {
            Loggers.Trace.entry(263296L, CLASS_NAME, "actionPerformed", "actionCommand: " + actionCommand);
        }
        if (actionCommand.equals("s044")) {
            // Passes 0 to the link-label command when the s044 action is checked, and 1 otherwise.
            hideLinkLabels(showLinkLabels() ? 0 : 1);
        } else if (actionCommand.equals("s040")) {
            // Each name-style command stores the style twice: through setTypeNamePrefixStyle, and
            // through setNameStyle, which updates the content and the node-label visibility.
            setTypeNamePrefixStyle(0);
            setNameStyle(0);
        } else if (actionCommand.equals("s041")) {
            setTypeNamePrefixStyle(1);
            setNameStyle(1);
        } else if (actionCommand.equals("s042")) {
            setTypeNamePrefixStyle(2);
            setNameStyle(2);
        } else if (actionCommand.equals("s043")) {
            setTypeNamePrefixStyle(3);
            setNameStyle(3);
        } else if (actionCommand.equals("s035")) {
            homePosition();
        } else if (actionCommand.equals("s4002")) {
            fitToWindow();
        } else if (actionCommand.equals("s4110")) {
            fitVisibleToWindow();
        } else if (actionCommand.equals("s4051")) {
            selectRelated();
        } else if (actionCommand.equals("s4052")) {
            selectUnrelated();
        } else if (actionCommand.equals("s4111")) {
            hideSelected();
        } else if (actionCommand.equals("s4112")) {
            unhideAll();
        } else if (actionCommand.equals("s4004")) {
            centerSelectedInWindow();
        } else if (actionCommand.equals("s4005")) {
            // Forwards the checked state of this view's s4005 action to the overview manager.
            UITopologyOverviewManager tom = (UITopologyOverviewManager) TMServices.getServices().getWorkAreaManager().getMainFrameManager().
    				getService(UITopologyOverviewManager.class);
            tom.setOverviewState(getAction("s4005").isChecked());
        } else if (actionCommand.equals("s4009")) {
            zoomIn();
        } else if (actionCommand.equals("s4010")) {
            zoomOut();
        } else if (actionCommand.equals("s4008")) {
            zoomToSelected();
        } else if (actionCommand.equals("s4012"))  {
            panUp();
        } else if (actionCommand.equals("s4013")) {
            panDown();
        } else if (actionCommand.equals("s4014")) {
            panLeft();
        } else if (actionCommand.equals("s4015")) {
            panRight();
        } else if (actionCommand.equals("s4023")) {
            layout("hierarchical");
        } else if (actionCommand.equals("s4025")) {
            layout("symmetric");
        } else if (actionCommand.equals("s4046")) {
            moreDetail();
        } else if (actionCommand.equals("s4047")) {
            undoDetail();
        } else if (actionCommand.equals("s012")) {
            showFind();
        } else if (actionCommand.equals("s4069")) {		
            deleteBendpoints();
        } else {
            super.actionPerformed(event);
        }
        // Adds focus back to the Topology View, in case focus was lost to another window
        getTopologyViewer().getGuiComponent().requestFocus();
        if (Loggers.Trace.isLogging()) {
            Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "actionPerformed");
        }
    }

    /**
     * Set and show or hide the link labels
     */
    private void hideLinkLabels(int hide) {
        // The argument goes unchanged to TvGraphicHideLinkLabels, wrapped in busy commands.
        TvCmdSequence cmds = new TvCmdSequence("graphic");
        cmds.add(new TvAnyBusy(true));
        cmds.add(new TvGraphicHideLinkLabels(hide));
        cmds.add(new TvAnyBusy(false));
        getTopologyViewer().executeCmd(cmds);
    }

    /**
     * @return True if the link labels (including connection labels) are being shown
     */
    public boolean showLinkLabels() {
        // The check mark of the s044 action is the source here; the viewer is not queried.
        return getAction("s044").isChecked();	
    }

    /**
     * Set the name style in the graph
     */
    private void setNameStyle(int style) {
        // Style 3 sends a hide value of 1 and leaves the content's name style unchanged. Styles 0
        // to 2 are stored in the content and send 0.
        int hideNodeLabels = 1;
        if (style != 3) {
            getTopologyViewContent().setNameStyle(style);
            hideNodeLabels = 0;
        }
        getTopologyViewer().executeCmd(new TvGraphicHideNodeLabels(hideNodeLabels));
    }

    /**
     * Fit the graph to the topology view
     */
    private void fitToWindow() {
        // Fit-to-window and fit-visible differ only in the graphic command; both are wrapped in
        // busy on and off commands.
        TvCmdSequence cmds = new TvCmdSequence("graphic");
        cmds.add(new TvAnyBusy(true));
        cmds.add(new TvGraphicFitToWindow());
        cmds.add(new TvAnyBusy(false));
        getTopologyViewer().executeCmd(cmds);
    }

    /**
     * Fit the visible part of the graph to fill the topology view
     */
    private void fitVisibleToWindow() {
        TvCmdSequence cmds = new TvCmdSequence("graphic");
        cmds.add(new TvAnyBusy(true));
        cmds.add(new UITopologyCmds.UITopologyFitVisibleToWindow(true));
        cmds.add(new TvAnyBusy(false));
        getTopologyViewer().executeCmd(cmds);
    }

    /**
     * Select resources related to the selected resources
     */
    private void selectRelated() {
        // Acts only when exactly one node is selected. The content's related list for that node
        // becomes the new selection.
        TvViewerContentList selectedResources = (TvViewerContentList)
                ((SimpleData)getTopologyViewer().executeCmd(new TvAnySelectionQuery())).getObject("cd.vcl");
        if (selectedResources.totalSelectedCount(false) == 1 && selectedResources.getNodeForResCount() == 1) {
            UITopologyNodeForRes selected = (UITopologyNodeForRes) ((ArrayList) selectedResources.getNodeForResList()).get(0);
            TvCmdSequence cmds = new TvCmdSequence("graphic");
            cmds.add(new TvAnySetVCL(getTopologyViewContent().getRelated(selected)));
            cmds.add(new TvAnySelectVCL());
            getTopologyViewer().executeCmd(cmds);
        }
    }

    /**
     * Select resources unrelated to the selected resources
     */
    private void selectUnrelated() {
        TvViewerContentList selectedResources = (TvViewerContentList)
                ((SimpleData)getTopologyViewer().executeCmd(new TvAnySelectionQuery())).getObject("cd.vcl");
        if (selectedResources.totalSelectedCount(false) == 1 && selectedResources.getNodeForResCount() == 1) {
            UITopologyNodeForRes selected = (UITopologyNodeForRes) ((ArrayList) selectedResources.getNodeForResList()).get(0);
            TvCmdSequence cmds = new TvCmdSequence("graphic");
            cmds.add(new TvAnySetVCL(getTopologyViewContent().getRelated(selected)));
            cmds.add(new TvAnySelectVCL());
            // After selecting the related items, the selection is inverted, so it becomes
            // everything except the related items.
            cmds.add(new TvMixedInvertSelection());
            getTopologyViewer().executeCmd(cmds);
        }
    }

    /**
     * Remove selected resources from view
     */
    private void hideSelected() {
        // Sent without busy commands, unlike most graphic commands here.
        getTopologyViewer().executeCmd(new TvGraphicHideSelected());
    }

    /**
     * Unhide all resources in the view
     */
    private void unhideAll() {
        // Called here without an argument, while the find code calls TvGraphicUnhideAll(false).
        getTopologyViewer().executeCmd(new TvGraphicUnhideAll());
    }

    /**
     * Center the selected resource within the view.
     */
    private void centerSelectedInWindow() {
        TvCmdSequence cmds = new TvCmdSequence("graphic");
        cmds.add(new TvAnyBusy(true));
        cmds.add(new TvGraphicCenterSelectionInWindow(true));
        cmds.add(new TvAnyBusy(false));
        getTopologyViewer().executeCmd(cmds);
    }

    /**
     * Zoom in
     */
    private void zoomIn() {
        // Zoom in, zoom out and zoom to selected are each a single graphic command wrapped in busy
        // commands.
        TvCmdSequence cmds = new TvCmdSequence("graphic");
        cmds.add(new TvAnyBusy(true));
        cmds.add(new TvGraphicZoomIn(true));
        cmds.add(new TvAnyBusy(false));
        getTopologyViewer().executeCmd(cmds);
    }

    /**
     * Zoom out
     */
    private void zoomOut() {
        TvCmdSequence cmds = new TvCmdSequence("graphic");
        cmds.add(new TvAnyBusy(true));
        cmds.add(new TvGraphicZoomOut(true));
        cmds.add(new TvAnyBusy(false));
        getTopologyViewer().executeCmd(cmds);
    }

    /**
     * Zoom to the selected resource within the graph
     */
    private void zoomToSelected() {
        TvCmdSequence cmds = new TvCmdSequence("graphic");
        cmds.add(new TvAnyBusy(true));
        cmds.add(new TvGraphicZoomToSelected());
        cmds.add(new TvAnyBusy(false));
        getTopologyViewer().executeCmd(cmds);
    }

    /**
     * Pan up
     */
    private void panUp() {
        // Direction 1; pan passes the value straight to the viewer.
        pan(1);
    }

    /**
     * Pan down
     */
    private void panDown() {
        pan(5);
    }

    /**
     * Pan left
     */
    private void panLeft() {
        pan(7);
    }

    /**
     * Pan right
     */
    private void panRight() {
        pan(3);
    }

    /**
     * Pan the view around the graph
     */
    private void pan(int direction) {
        // The direction code goes unchanged to TvGraphicPan; the eight callers use the values 1 to
        // 8.
        TvCmdSequence cmds = new TvCmdSequence("graphic");
        cmds.add(new TvAnyBusy(true));
        cmds.add(new TvGraphicPan(direction, true));
        cmds.add(new TvAnyBusy(false));
        getTopologyViewer().executeCmd(cmds);
    }

    /**
     * @param style The layout style to be used
     */
    private void layout(String style) {
        // A null style comes from the rerun-layout shortcut, and the named styles come from the
        // layout menu. After the layout, the graph is redisplayed around the focus list with -1.0
        // and no center point instead of the home values.
        double currentZoom = ((SimpleData)getTopologyViewer().executeCmd(new TvGraphicZoomQuery())).getDouble("cd.graphic.zoom");
        TvCmdSequence cmds = new TvCmdSequence("graphic");
        cmds.add(new TvAnyBusy(true));
        cmds.add(new TvGraphicLayout(style));
        cmds.add(new UITopologyCmds.UITopologyInitialDisplay(-1.0,getFocusList(),null));
        cmds.add(new TvAnyBusy(false));
        getTopologyViewer().executeCmd(cmds);
    }

    /**
     * Show more detail for the selected resource
     */
    private void moreDetail() {
        // Acts only with exactly one selected item and no detail in progress. Both detail actions
        // are disabled before the content is asked for more detail, and later resourceSelected
        // calls re-evaluate them.
        TvViewerContentList selectedResources = (TvViewerContentList)
                ((SimpleData)getTopologyViewer().executeCmd(new TvAnySelectionQuery())).getObject("cd.vcl");
        if (selectedResources.totalSelectedCount(false) == 1 && !getTopologyViewContent().detailInProgress()) {
            getAction("s4046").setEnabled(false);
            getAction("s4047").setEnabled(false);
            if (selectedResources.getNodeForResCount() == 1) {
                UITopologyNodeForRes ntfr = (UITopologyNodeForRes) ((ArrayList) selectedResources.getNodeForResList()).get(0);
                getTopologyViewContent().moreDetail(ntfr);
            } else if (selectedResources.getLinkForResCount() == 1) {
                UITopologyLinkForRes linkForRes = (UITopologyLinkForRes) ((ArrayList) selectedResources.getLinkForResList()).get(0);
                getTopologyViewContent().moreDetail(linkForRes);
            }
        }
    }

    /**
     * Undo the Show more detail for a resource
     */
    private void undoDetail() {
        // Both detail actions are disabled before the undo; the next resourceSelected call
        // re-evaluates them.
        getAction("s4046").setEnabled(false);
        getAction("s4047").setEnabled(false);
        getTopologyViewContent().undoDetail();
    }

    /**
     * @return The multiple select popup menu for this view
     */
    public JPopupMenu getMultipleSelectedPopupMenu() {
        // Built on the first request and reused after that; close empties it.
        if (multiSelectMenuContribution_ == null) {
            multiSelectMenuContribution_ = getActions().createMenuContribution(UIMenus.getMenuTree(UIMenus.UITOPOLOGYVIEW_MULTIPLE_SELECT));
        }
        return multiSelectMenuContribution_.getPopupMenu();
    }

    /**
     * @return The popup menu for links connected to their subjects
     */
    public JPopupMenu getConnectionPopupMenu() {
        if (connectionMenuContribution_ == null) {
            connectionMenuContribution_ = getActions().createMenuContribution(UIMenus.getMenuTree(UIMenus.UITOPOLOGYVIEW_CONNECTION));
        }
        return connectionMenuContribution_.getPopupMenu();
    }

    /**
     * @return The Topology graph's current layout style
     */
    public String getLayoutStyle() {
        // Reads the style in the instance properties: "hierarchical" or "symmetric" from
        // getViewerInstanceProperties, or whatever string setLayoutStyle stored later.
        return ((DataMap)getViewerInstanceProperties()).getString("layout.style");
    }

    /**
     * @return The Topology graph's current zoom factor
     */
    public double getZoomFactor() {
        // Live query of the viewer's zoom under "cd.graphic.zoom", unlike getHomeZoomFactor, which
        // returns the stored home value.
        SimpleData data = (SimpleData) getTopologyViewer().executeCmd(new TvGraphicZoomQuery());
        return data.getDouble("cd.graphic.zoom");
    }

    /**
     * Set the Topology graph's layout style
     */
    public void setLayoutStyle(String layoutStyle) {
        ((DataMap)getViewerInstanceProperties()).setString("layout.style", layoutStyle);
    }

    /**
     * @return The Topology graph's home zoom factor
     */
    public double getHomeZoomFactor() {
        // Stays -1.0 until setViewProperties finds a saved zoom factor.
        return homeZoomFactor_;
    }

    /**
     * @param zoomFactor Set the Topology graph's home zoom factor
     */
    private void setHomeZoomFactor(double zoomFactor) {
        homeZoomFactor_ = zoomFactor;
    }

    /**
     * Returns the Topology view zoom factor which was saved when the Topology view properites were 
     * most recently saved or restored.
     */
    public double getRestoredZoomFactor() {
        return restoredZoomFactor_;
    }

    /**
     * Set the Topology view zoom factor which was saved when the Topology view properites were 
     * most recently saved or restored. 
     */
    private void setRestoredZoomFactor(double factor) {
        restoredZoomFactor_ = factor;
    }

    /**
     * @return The list of resources currently in focus in the Topology graph
     */
    public TvViewerContentList getFocusList() {
        // Delegates to the view content. homePosition, layout and the slider resets pass this list
        // to UITopologyInitialDisplay.
        return getTopologyViewContent().getFocusList();
    }

    /**
     * Save the bend points of links and connections in the view properties
     */
    private void updateBendPointsInViewProperties(TMViewProperties viewProperties) {
        // Old "topoBend" entries are removed first, so links and connections that lost their bends
        // or left the graph leave no stale keys. Each key is "topoBend" plus the instance tag, and
        // null or empty strings are not stored.
        Iterator itr = null;
        ATvMetaDataBasedInstance instance = null;
        // Remove the old bend point properties first
        for (Enumeration e = viewProperties.getProperties().keys(); e.hasMoreElements() ;) {
            String key = (String) e.nextElement();
            if (key.startsWith("topoBend")) {
                viewProperties.getProperties().remove(key); 
            }
        }
        itr = getTopologyViewContent().getLinkForResList().iterator();
        while (itr.hasNext()) {
            instance = (ATvMetaDataBasedInstance)itr.next();
            String propertyString = ((UITopologyLinkForRes)instance).asPropertyString();
            if (propertyString != null && !propertyString.equals("")) {
                String key = "topoBend" + instance.getTag();
                viewProperties.getProperties().setProperty(key, propertyString);
            }
        }
        itr = getTopologyViewContent().getConnectionLinkList().iterator();
        while (itr.hasNext()) {
            instance = (ATvMetaDataBasedInstance)itr.next();
            String propertyString = ((UITopologyConnectionLink)instance).asPropertyString();
            if (propertyString != null && !propertyString.equals("")) {
                String key = "topoBend" + instance.getTag();
                viewProperties.getProperties().setProperty(key, propertyString);
            }
        }
    }

    /**
     * Save the node positions in the view properties
     */
    private void updateNodesInViewProperties(TMViewProperties viewProperties) {
        // Same scheme with "topoNode" keys, except that every node is written. Properties rejects
        // null values, so asPropertyString must return a string for each node.
        Iterator itr = null;
        ATvMetaDataBasedInstance instance = null;
        for (Enumeration e = viewProperties.getProperties().keys(); e.hasMoreElements() ;) {
            String key = (String) e.nextElement();
            if (key.startsWith("topoNode")) {
                viewProperties.getProperties().remove(key);
            } 
        }
        itr = getTopologyViewContent().getNodeForResList().iterator();
        while (itr.hasNext()) {
                instance = (ATvMetaDataBasedInstance)itr.next();
                String key = "topoNode" + instance.getTag();
                String propertyString = ((UITopologyNodeForRes)instance).asPropertyString();
                viewProperties.getProperties().setProperty(key, propertyString);
        }
    }

    /**
     * Update the more detail stack
     */
    private void updateStackInViewProperties(TMViewProperties viewProperties) {
        // A blank stack removes the "topoStack" key, so a restored view does not pick up an older
        // stack.
        String stackProperty = getTopologyViewContent().generateMoreDetailStackProperty();
        if (stackProperty != null && !stackProperty.trim().equals("")) {
            viewProperties.getProperties().setProperty("topoStack", stackProperty);
        } else {
            viewProperties.getProperties().remove("topoStack");
        }
    }

    /**
     * Delete link bendpoints
     */
    private void deleteBendpoints(){
        // Removes the bends on the current selection; resourceSelected enables s4069 only when
        // bend points are selected.
        TvCmdSequence cmds = new TvCmdSequence("graphic");
        cmds.add(new TvAnyBusy(true));
        cmds.add(new TvGraphicRemoveSelectedBends(true));
        cmds.add(new TvAnyBusy(false));
        getTopologyViewer().executeCmd(cmds);
    }

    /**
     * @return The center point of the graph
     */
    public XPoint getHomeCenterPoint() {
        // Stays null until setViewProperties finds a saved center point; homePosition passes it as
        // it is.
        return homeCenterPoint_;
    }

    /**
     * @return The view center point
     */
    public XPoint getViewCenterPoint() {
        // Live query under "cd.coordinate". updateViewProperties saves it as both the properties
        // center and the restored point.
        SimpleData data = (SimpleData) 
                    getTopologyViewer().executeCmd(new TvGraphicViewCenterQuery());
        return data.getPoint("cd.coordinate");
    }

    /**
     * @param point The center point of the graph
     */
    public void setHomeCenterPoint(XPoint point) {
        homeCenterPoint_ = point;	
    }

    /**
     * @return The restored view center point
     */
    public XPoint getRestoredCenterPoint() {
        return restoredCenterPoint_;		
    }

    /**
     * @param point The restored view center point
     */
    public void setRestoredCenterPoint(XPoint point) {
        restoredCenterPoint_ = point;
    }

    void newMethod() {
    }

    /**
     * Update the Topology graph's display properties
     */
    public void updateDisplayProperties() {

        // Get the current display properties
        TMDisplayProperties tmDisplayProperties = getViewContainer().getViewContent().getViewProperties().getDisplayProperties();
        // Reapplies the content's current display properties, then refreshes so the new colours
        // show.
        updateDisplayProperties(tmDisplayProperties);
        getTopologyViewer().executeCmd(new TvGraphicRefresh());
    }

    /**
     * A null argument changes nothing. Each colour falls back to UIDefaultDisplayColors when
     * unset, and the results go into the instance properties the viewer was created with.
     */
    public void updateDisplayProperties(TMDisplayProperties properties) {

        if (properties != null) {
            DataMap instanceProps = (DataMap) getViewerInstanceProperties();

            // Set the default colors based on properties settings
            String propertyString = null;
            Color defaultColor = properties.getBackgroundColor();
            if (defaultColor == null) {
                defaultColor = UIDefaultDisplayColors.getBackgroundColor(4);
            }
            instanceProps.setColor("bkg.color", new XColor(defaultColor));

            // Set the default background image based on properties settings
            if (properties.isBackgroundColor()) {
                instanceProps.setString("bkg.style", "color");
            } else {
                // Set the background image name
                instanceProps.setString("bkg.image", properties.getBackgroundImageName());
                propertyString = null;
                // Image styles map as 1 to fit2view, 2 to aspect, 3 to center and 4 to tiled; any
                // other value falls back to fit2view.
                switch (properties.getBackgroundImageStyle()) {
                case 1:
                    propertyString = "image.fit2view";
                    break;
                case 2:
                    propertyString = "image.aspect";
                    break;
                case 3:
                    propertyString = "image.center";
                    break;
                case 4:
                    propertyString = "image.tiled";
                    break;
                default:
                    propertyString = "image.fit2view";
                    break;
                }
                instanceProps.setString("bkg.style", propertyString);
            }
            
            // A single foreground colour is used for link, connection and node text and for link
            // and connection lines.
            defaultColor = properties.getForegroundColor();
            if (defaultColor == null) {
                defaultColor = UIDefaultDisplayColors.getForegroundColor(4);
            }
            instanceProps.setColor("c.text.link", new XColor(defaultColor));
            instanceProps.setColor("c.line.link", new XColor(defaultColor));
            instanceProps.setColor("c.line.conn", new XColor(defaultColor));
            instanceProps.setColor("c.text.conn", new XColor(defaultColor));
            instanceProps.setColor("c.text.node", new XColor(defaultColor));
            
            defaultColor = properties.getSelectionForegroundColor();
            if (defaultColor == null) {
                defaultColor = UIDefaultDisplayColors.getSelectionForegroundColor(4);
            }
            instanceProps.setColor("c.sel.fg", new XColor(defaultColor));
            
            defaultColor = properties.getSelectionBackgroundColor();
            if (defaultColor == null) {
                defaultColor = UIDefaultDisplayColors.getSelectionBackgroundColor(4);
            }
            instanceProps.setColor("c.sel.bg", new XColor(defaultColor));
            // The focused selection colour is kept, so enableFocusSelectionColor can restore it
            // after disableFocusSelectionColor has shown the unfocused colour.
            setCurrentSelectionBackgroundColor(defaultColor);
        }
    }

    /**
     * Refreshes only; no properties are reapplied.
     */
    public void redrawView() {
        getTopologyViewer().executeCmd(new TvGraphicRefresh());
    }

    /**
     * @return The popup menu
     */
    public PsMenuContribution getPopupMenuContribution(List resources) {
        // A null list or more than one resource gets the white-space menu, while an empty list or
        // a single resource gets the regular popup. Each is built on first use.
        if ((resources == null) || resources.size() > 1) {
            if (whiteSpaceMenuContribution_ == null) {
                whiteSpaceMenuContribution_ = getActions().createMenuContribution(UIMenus.getMenuTree(UIMenus.UITOPOLOGYVIEW_WHITESPACE));
            }
            return whiteSpaceMenuContribution_;
        }
        if (popupMenuContribution_ == null) {
            popupMenuContribution_ = getActions().createMenuContribution(UIMenus.getMenuTree(UIMenus.UITOPOLOGYVIEW_POPUP));
        }
        return popupMenuContribution_;
    }

    /**
     * @return The list of currently selected resources
     */
    public List getSelectedResources() {
        // Returns the list from the latest resourceSelected call, which is null before any
        // selection.
        return lastSelected_;
    }

    public void setSelectedResources(List collection) {
    }
    
    public void disableFocusSelectionColor() {
        
        // Stores the configured selection colour, or the default for this view type, as the
        // current colour. The graph then shows the unfocused selection colour.
        Color defaultColor = getViewContainer().getViewContent().getViewProperties().getDisplayProperties().getSelectionBackgroundColor();
        if (defaultColor == null) {
            defaultColor = UIDefaultDisplayColors.getSelectionBackgroundColor(getViewType());
        }
        setCurrentSelectionBackgroundColor(defaultColor);

        ((DataMap)getViewerInstanceProperties()).setColor
                ("c.sel.bg", new XColor(UIDefaultDisplayColors.getUnfocusedSelectionBackgroundColor()));
        getTopologyViewer().executeCmd(new TvGraphicRefresh());

    }

    public void enableFocusSelectionColor() {
        // Restores the colour only when one was stored earlier; otherwise nothing changes.
        if (getCurrentSelectionBackgroundColor() != null) {
            ((DataMap)getViewerInstanceProperties()).setColor
                    ("c.sel.bg", new XColor(getCurrentSelectionBackgroundColor()));
            getTopologyViewer().executeCmd(new TvGraphicRefresh());
        }
    }
    
}
