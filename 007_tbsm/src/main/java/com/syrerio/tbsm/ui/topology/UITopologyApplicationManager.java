package com.syrerio.tbsm.ui.topology;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.view.UIToolTipPreferences;
import com.syrerio.tbsm.ui.view.UIToolTipPreferencesAdminListener;
import com.syrerio.tbsm.ui.view.UIToolTipPreferencesOperListener;
import com.syrerio.tbsm.ui.view.UITopologyView;
import com.syrerio.tv.api.ITvApp;
import com.syrerio.tv.api.ITvAppPropertyFields;
import com.syrerio.tv.api.ITvCmdEnv;
import com.syrerio.tv.api.ITvFields;
import com.syrerio.tv.api.TvAppProperties;
import com.syrerio.tv.api.TvListOfInstanceLists;
import com.syrerio.tv.api.TvResTypeList;
import com.syrerio.tv.api.TvStatusList;
import com.syrerio.tv.api.TvViewerProperties;
import com.syrerio.tv.api.cmd.TvAllQuerySupportedLayouts;
import com.syrerio.tv.apputil.TvServiceAdapter;
import com.syrerio.tv.reuse.coll.TaggedList;
import com.syrerio.tv.reuse.gen.DataMap;
import com.syrerio.tv.reuse.gen.IMetaData;
import com.syrerio.tv.reuse.gen.MetaData;
import com.syrerio.tv.reuse.gen.MetaDataList;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.Vector;

/**
 * The UITopologyApplicationManager is a single root object used for managing
 * application-level resources.
 */
public class UITopologyApplicationManager
        implements TMConstants, MessageConstants, ITvFields, IMetaData,
        ITvAppPropertyFields, ITopologyConstants, PropertyChangeListener {

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example\n5724-C51\n(C) Copyright by "
            + "Example Corp. 2001, 2003.  All rights reserved.\n"
            + "\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by "
            + "GSA ADP Schedule Contract with Example Corp.\n\n";

    /** The class name used for tracing and logging. */
    private static final String CLASS_NAME = UITopologyApplicationManager.class.getName();

    /** The singleton application manager. */
    private static UITopologyApplicationManager applicationManager_ = null;

    /**
     * Null until isTopologyDebug() first reads the TBSMTopologyDebug system property. After that
     * the cached value is used, so later changes to the property have no effect.
     */
    private static Boolean topologyDebug = null;
    /**
     * Null until topologyIncremental() first reads the system property. It is cached afterwards,
     * as an empty string when the property is absent.
     */
    private static String topologyIncremental = null;

    /**
     * Values of the TBSMTopologyIncremental property that topologyIncremental() documents as
     * meaningful. The property itself is passed through without checking against them.
     */
    public static final String INCREMENTAL_1 = "1";
    public static final String INCREMENTAL_2 = "2";

    /**
     * The system property name read by topologyIncremental().
     */
    private static final String TOPOLOGY_INCREMENTAL = "TBSMTopologyIncremental";

    /** The topology application. */
    private ITvApp topologyApp_ = null;

    /** The topology meta data list. */
    private MetaDataList metaDataList_ = null;

    /** The topology application views */
    private Vector viewList_ = null;

    /** The topology list of instance lists. */
    private TvListOfInstanceLists listOfInstanceLists_ = null;

    /** The base application properties for the TBSM TV application. */
    private TvAppProperties appProperties_ = null;

    /** The base viewer properties for the TBSM TV application. */
    private TvViewerProperties viewerProperties_ = null;

    /** The base tool tip preferences for the TBSM TV application, based on user role. */
    private UIToolTipPreferences toolTipPrefs_ = null;

    /**
     * Null until isLayoutSupported() first runs the layout query. The answer is cached after that,
     * so the command is sent at most once.
     */
    private Boolean layoutSupported_ = null;

    /**
     * Null until isPlatformSupported() first checks os.name. The result is cached after that.
     */
    private Boolean platformSupported_ = null;

    /** The indicator placement (left vs. right). */
    private boolean indicatorsLeft_ = false;

    /** The flag for drawing all indicators. */
    private boolean drawAllIndicators_ = false;

    /**
     * Construct a UITopologyApplicationManager; this is a private constructor
     * called from the static getApplicationManager() method.
     */
    private UITopologyApplicationManager() {
    }

    /**
     * Register the specified View with the UITopologyApplicationManager.
     */
    public void registerView(UITopologyView view) {
        // Null views are ignored. Vector allows duplicates, so registering the same view twice
        // stores it twice, and it is redrawn twice.
        if (view != null) {
            getViewList().add(view);
        }
    }

    /**
     * Deregister the specified View with the UITopologyApplicationManager.
     */
    public void deregisterView(UITopologyView view) {
        if (view != null) {
            // Vector.remove(Object) drops only the first equal element, so a view registered twice
            // needs two deregistrations.
            getViewList().remove(view);
        }
    }

    /**
     * Get the list of views associated with the UITopologyApplicationManager.
     */
    public Vector getViewList() {
        // Created on first use so that registerView, deregisterView and redrawViews never see a
        // null list.
        if (viewList_ == null) {
            viewList_ = new Vector();
        }
        return viewList_;
    }

    /**
     * Get the Topology application, which is singleton.
     *
     * @return the Topology application.
     */
    public ITvApp getApplication() {
        // The application is registered only on the first call. The meta data list and instance
        // lists are built and passed in before registration, and later calls return the same
        // application.
        if (topologyApp_ == null) {
            topologyApp_ = TvServiceAdapter.getProductService().registerApplication(
                    new UITopologyProductInfo(),
                    new UITopologyApplicationSupport(),
                    getMetaDataList(),
                    getListOfInstanceLists());

            // add application resources to the Topology application
            topologyApp_.getAppProperties().addLayer(getAppProperties());
            // propertyChange later writes pan and zoom values into the objects returned by
            // getAppProperties(), which is the object layered in here.
            topologyApp_.getViewerProperties().addLayer(getViewerProperties());

            // A preference failure is reported but not fatal, and the application is still
            // returned. Flags not yet read stay false, and listeners not yet added are never
            // added, since this block does not run again.
            try {
                TMPreferences preferences = TMServices.getServices().getPreferences();
                // "0" places indicators on the left. Any other value, including the default "1",
                // places them on the right.
                this.indicatorsLeft_ = preferences.getPreference("view_topology_resource_indicators_placement", "1").equals("0");
                // Only "1", which is also the default, draws all indicators.
                this.drawAllIndicators_ = preferences.getPreference("view_topology_resource_indicators_include", "1").equals("1");
                // These four listeners are registered only once, because this block runs only when
                // the application is first created. close() removes them by the same names.
                preferences.addPropertyChangeListener("view_topology_resource_indicators_placement", this);
                preferences.addPropertyChangeListener("view_topology_resource_indicators_include", this);
                // The current zoom and pan preferences are not read here. They reach the
                // application properties only when a change event arrives.
                preferences.addPropertyChangeListener("zoom_increment", this);
                preferences.addPropertyChangeListener("pan_increment", this);
            } catch (TMException exc) {
                TMExceptionHandler.getDefaultHandler().handleException(exc, "UITopologyApplicationManager.getApplication(): Error retrieving preferences");
            }
        }
        return topologyApp_;
    }

    /**
     * @return true if the resource indicators should be placed to the left.
     */
    public boolean indicatorsLeft() {
        return indicatorsLeft_;
    }

    /**
     * @return true if all resource indicators should be drawn.
     */
    public boolean drawAllIndicators() {
        return drawAllIndicators_;
    }
    
    /**
     * Get the TBSM resource meta data.
     *
     * @return the "list.res" meta data from the Topology application
     *         meta data list.
     */
    public MetaData getTopologyResMetaData() {
        // The list searched here is the one built by getMetaDataList(), where "list.res" holds the
        // Topology version carrying "tbsm.tmresource".
        return getMetaDataList().findMetaData("list.res");
    }

    /**
     * Get the resource type meta data.
     *
     * @return the "list.restype" meta data from the Topology application
     *         meta data list.
     */
    public MetaData getTopologyResTypeMetaData() {
        return getMetaDataList().findMetaData("list.restype");
    }

    /**
     * Get the list of resource types.
     *
     * @return the "list.restype" list from the Topology application
     *         instance lists.
     */
    public TvResTypeList getTopologyResTypeList() {
        // The cast relies on getListOfInstanceLists() having added the TvResTypeList from
        // getResTypeList().
        return (TvResTypeList)getListOfInstanceLists().findList("list.restype");
    }

    /**
     * Get the list of meta data for this application.
     *
     * This method starts with the standard TView meta data, then replaces meta data
     * objects specific to Topology.
     *
     * @return the list of meta data for this application.
     */
    private MetaDataList getMetaDataList() {
        // Built once and shared. It must exist before getApplication() registers the application,
        // because it is passed to registerApplication.
        if (metaDataList_ == null) {
            // Get the TView standard List of MetaData
            metaDataList_ = TvServiceAdapter.getMetaDataService().listOfStandardMetaData(true);

            // Replace the meta data for "list.res" with one that carries
            // the oid of "tbsm.tmresource"
            metaDataList_.replaceMetaData("list.res", getResMetaData());

            // Replace the meta data for resource types
            metaDataList_.replaceMetaData("list.restype", getResTypeMetaData());

            // Replace the meta data for "list.update" with one that carries
            // the oid of "tbsm.tmresource"
            metaDataList_.replaceMetaData("list.update", getResUpdateMetaData());

            // Replace the status meta data
            metaDataList_.replaceMetaData(
                    "list.status",
                    getStatusMetaData());

        }
        return metaDataList_;
    }

    /**
     * Get the meta data for resources.
     *
     * This method starts with the standard TView meta data, then sets the min number
     * of the "name" field to 0.  Additionally, the oid of "tbsm.tmresource" is added.
     *
     * @return the meta data for resources.
     */
    private MetaData getResMetaData() {

        // get the TView standard resource meta data
        MetaData resMetaData = TvServiceAdapter.getMetaDataService().standardResMetaData(true);

        // fetch the "name" field
        MetaData.AField nameField = (MetaData.AField) ((TaggedList) resMetaData).find("name");

        // set the min number to 0
        nameField.setNumber("min.n", (long)0);

        // add the oid of our RESOURCE
        resMetaData.add(new MetaData.OBJ("tbsm.tmresource"));

        return resMetaData;
    }
    /**
     * Get the meta data for resources types.
     *
     * This method starts with the standard TView meta data.
     *
     * @return the meta data for resource types.
     */
    private MetaData getResTypeMetaData() {
        // use the TView standard resource type meta data
        return TvServiceAdapter.getMetaDataService().standardResTypeMetaData();
    }

    /**
     * Get the meta data for resource updates.
     *
     * This method starts with the standard TView meta data, then adds meta
     * data objects specific to Topology.
     *
     * @return the meta data for resource updates.
     */
    private MetaData getResUpdateMetaData() {
        // get the TView standard resource update meta data
        MetaData metaData = TvServiceAdapter.getMetaDataService().standardResUpdateMetaData(true);

        // add the oid of RESOURCE
        metaData.add(new MetaData.OBJ("tbsm.tmresource"));

        return metaData;
    }
    /**
     * Get the meta data for status.
     *
     * This method starts with the standard TView status meta data.
     *
     * @return the meta data for status.
     */
    private MetaData getStatusMetaData() {
        // use the TView standard status meta data
        return TvServiceAdapter.getMetaDataService().standardStatusMetaData(true);
    }

    /**
     * Get the list of instance lists for this application.
     *
     * This method creates an empty list of instance lists, then adds the
     * standard resource type and status instance lists.
     *
     * @return the list of instance lists for this application.
     */
    private TvListOfInstanceLists getListOfInstanceLists() {
        // Built once, with the resource type list added before the status list.
        // getTopologyResTypeList() looks the resource types up in this list.
        if (listOfInstanceLists_ == null) {
            // create the list of instance lists
            listOfInstanceLists_ = new TvListOfInstanceLists();

            // add resource type instance list
            listOfInstanceLists_.add(getResTypeList());

            // add standard status list
            listOfInstanceLists_.add(getStatusList());
        }
        return listOfInstanceLists_;
    }

    /**
     * Get the list of resource types.
     *
     * This method gets the standard resource type list.
     *
     * @return the standard resource type list.
     */
    private TvResTypeList getResTypeList() {
        return TvServiceAdapter.getModelDataService().standardResTypeList();
    }

    /**
     * Get the status list.
     *
     * This method gets the standard status list.
     *
     * @return the standard status list.
     */
    private TvStatusList getStatusList() {
        return TvServiceAdapter.getModelDataService().standardStatusList(true);
    }

    /**
     * Performs necessary clean-ups, i.e. removal of property change listeners.
     */
    public void close() {
        // Removes the four listeners added by getApplication(). topologyApp_ is not reset, so a
        // later getApplication() call does not register them again.
        try {
            TMPreferences preferences = TMServices.getServices().getPreferences();
            preferences.removePropertyChangeListener("zoom_increment", this);
            preferences.removePropertyChangeListener("pan_increment", this);
            preferences.removePropertyChangeListener("view_topology_resource_indicators_include", this);
            preferences.removePropertyChangeListener("view_topology_resource_indicators_placement", this);
        } catch (TMException exc) {
            TMExceptionHandler.getDefaultHandler().handleException(exc, "UITopologyApplicationManager.getApplication(): Error retrieving preferences");
        }
    }

    /**
     * Get the singleton UITopologyApplicationManager.
     *
     * @return the singleton UITopologyApplicationManager.
     */
    public static UITopologyApplicationManager getApplicationManager() {
        // The constructor is private, so this is the only place an instance is created.
        if (applicationManager_ == null) {
            applicationManager_ = new UITopologyApplicationManager();
        }
        return applicationManager_;
    }

    /**
     * Get the state of the topology debug flag.
     * The initial state is retrieved from the value of the Java system property TBSMTopologyDebug.
     *
     * @return true if topology debugging is enabled.
     */
    public static boolean isTopologyDebug() {
        // Only the exact string "1" enables debugging. Values such as "true" or "yes" leave it
        // disabled.
        if (topologyDebug == null) {
            String topoDebugString = System.getProperty("TBSMTopologyDebug");
            if (topoDebugString != null) {
                topologyDebug = new Boolean( topoDebugString.equals("1") );
            } else {
                topologyDebug = new Boolean("false");
            }
        }
        return topologyDebug.booleanValue();
    }

    /**
     * Get the state of the topology incremental updates property.
     * The initial state is retrieved from the value of the Java system property TOPOLOGY_INCREMENTAL.
     *
     * @return "1" means simple incremental
     * @return "2" means detail incremental
     */
    public static String topologyIncremental() {
        // The property value is returned unvalidated. When the property is absent, the empty
        // string returned matches neither INCREMENTAL_1 nor INCREMENTAL_2.
        if (topologyIncremental == null) {
            String topoIncrementalString = System.getProperty( TOPOLOGY_INCREMENTAL );
            if (topoIncrementalString != null) {
                topologyIncremental = topoIncrementalString;
            } else {
                topologyIncremental = new String("");
            }
        }
        return topologyIncremental;
    }
    
    /**
     * Return the base TView application properties.
     *
     * @return the base TView application properties.
     */
    public TvAppProperties getAppProperties() {
        // Created once, so the object layered into the application and the one updated by
        // propertyChange are the same object.
        if (appProperties_ == null) {
            appProperties_ = UITopologyPropertiesFactory.getDefaultApplicationProperties();
        }
        return appProperties_;
    }

    /**
     * Return the base TView viewer properties.
     *
     * @return the base TView viewer properties.
     */
    public TvViewerProperties getViewerProperties() {

        if (viewerProperties_ == null) {
            viewerProperties_ = UITopologyPropertiesFactory.getDefaultViewerProperties();
        }
        return viewerProperties_;
    }

    /**
     * Return the base tool tip preferences based on the user role.
     *
     * @return the base tool tip preferences.
     */
    public UIToolTipPreferences getToolTipPreferences() {
        // The role is checked only on the first call. The chosen preferences are kept even if the
        // credentials change later.
        if (toolTipPrefs_ == null) {
            // choose the preferences by the user's role
            if (TMServices.getServices().getCredentials().isAdministrator()) {
                toolTipPrefs_ = UIToolTipPreferencesAdminListener.getToolTipPreferences();
            } else {
                toolTipPrefs_ = UIToolTipPreferencesOperListener.getToolTipPreferences();
            }
        }
        return toolTipPrefs_;
    }

    /**
     * Implements PropertyChangeListener.propertyChange(e); handles property changes for
     * zoom and pan increments, which update Topology application properties, and for
     * resource indicator placement and inclusion, which redraw the views.
     */
    public void propertyChange(PropertyChangeEvent e) {

        final String propertyName = e.getPropertyName();

        // Pan and zoom changes are ignored until getApplication() has created the application. The
        // new value must be a numeric String. For example, "20" sets both pan.x and pan.y to 20.
        if (propertyName.equals("pan_increment")) {
            if (topologyApp_ != null) {
                DataMap appProperties = getAppProperties();
                int pan = Integer.parseInt((String)e.getNewValue());
                appProperties.setNumber("pan.x", pan);
                appProperties.setNumber("pan.y", pan);
            }
        }
        else if (propertyName.equals("zoom_increment")) {
            if (topologyApp_ != null) {
                DataMap appProperties = getAppProperties();
                // For example, "0.25" sets both the zoom-in and zoom-out deltas to 0.25. A
                // non-numeric value throws NumberFormatException.
                double zoom = Double.parseDouble((String)e.getNewValue());
                appProperties.setDouble("zoom.delta.in", zoom);
                appProperties.setDouble("zoom.delta.out", zoom);
            }
        } else if (propertyName.equals("view_topology_resource_indicators_placement")) {
            // "0" means left, matching the reading in getApplication(). All registered views are
            // redrawn so the change shows at once.
            this.indicatorsLeft_ = ((String)e.getNewValue()).equals("0");
            this.redrawViews();
        } else if (propertyName.equals("view_topology_resource_indicators_include")) {
            this.drawAllIndicators_ = ((String)e.getNewValue()).equals("1");
            this.redrawViews();
        }
    }
    
    /**
     * Redraws the current views
     */
    private void redrawViews() {
        // The iterator over the live Vector is fail-fast, so redrawView must not register or
        // deregister views while this loop runs.
        for (Iterator it = this.getViewList().iterator(); it.hasNext();) {
            ((UITopologyView)it.next()).redrawView();
        }
    }

    /**
     * Returns true if the platform supports this product.
     */
    public boolean isPlatformSupported() {
        if (platformSupported_ == null) {
            String os = System.getProperty("os.name");
            if (os != null) {
                // A prefix match, so "Windows XP" gives true and "Linux" gives false. A missing
                // os.name counts as unsupported.
                platformSupported_ = new Boolean(os.startsWith("Windows"));
            }
            else {
                platformSupported_ = new Boolean("false");
            }
        }
        return platformSupported_.booleanValue();
    }

    /**
     * Returns true if layouts are supported by the Topology application.
     */
    public boolean isLayoutSupported() {
        if (layoutSupported_ == null) {
            // submit the ALLQUERYSUPPORTEDLAYOUTS command
            long rc = ((ITvCmdEnv) getApplication()).executeCmd(new TvAllQuerySupportedLayouts()).getRC();
            // Any nonzero return code counts as layouts being supported.
            layoutSupported_ = new Boolean(rc != 0L);
        }
        return layoutSupported_.booleanValue();
    }

    /**
     * Gets the title key for the specified view name; the key is used
     * to retrieve the localized titles for the views.
     *
     * @param viewName the view name
     * @return the corresponding title key; null if the view name is not known
     */
    public static String getViewTitleKey(String viewName) {

        // Returns null for any unrecognized name. viewName must not be null, because equals is
        // called on it.
        String titleKey = null;

        if (viewName.equals("NextHop")) {
            titleKey = "s729";
        } else if (viewName.equals("GenericLOBView")) {
            titleKey = "s734";
        } else if (viewName.equals("IPBackbone")) {
            titleKey = "s730";
        } else if (viewName.equals("Subnet")) {
            titleKey = "s731";
        } else if (viewName.equals("IPSegment")) {
            titleKey = "s732";
        } else if (viewName.equals("ResToIPBackbone")) {
            titleKey = "s733";
        } else if (viewName.equals("CICSRegionView")) {
            titleKey = "s735";
        }

        return titleKey;
    }

}
