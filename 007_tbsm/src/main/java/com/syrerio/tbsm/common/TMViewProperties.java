package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIUtil;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Persisted settings of one view, identified by its resource key. Only fVersion, fFlags,
 * fResourceKey and fProperties are saved or serialized. Every transient field is a cache rebuilt
 * lazily, so any state that must survive has to end up as a string in fProperties. Numeric getters
 * parse those strings and throw NumberFormatException on malformed stored text.
 */
public class TMViewProperties implements Serializable, TMConstants, MessageConstants {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5724-C51\n(C) Copyright by Examplesoft 2001, 2003.  " +
	"All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n\n";

	private static final String CLASS_NAME = loadClass( "com.syrerio.tbsm.common.TMViewProperties" ).getName();

	// version
	public static final int VERSION = 1;

	/**
	 * Kept fixed so streams written earlier still deserialize. Changes to the non-transient fields
	 * must stay compatible with existing serialized data.
	 */
	private static final long serialVersionUID = -5507696149750396103L;

	// properties
	private int fVersion;
    private int fFlags;
	private String fResourceKey;
	private Properties fProperties;

	// attributes
	public static final String WS_CLASS = "viewclass";
	public static final String WS_TYPE = "type";
	public static final String WS_SIZE = "size";
	public static final String WS_LOCATION = "location";
	public static final String WS_PARAMETER = "parameter";
	public static final String WS_TITLEKEY = "titlekey";
	public static final String WS_TOOLBARVISIBLE = "toolbarvisible";
	public static final String WS_STATUSPANEVISIBLE = "statuspanevisible";
	public static final String WS_ICONSIZE = "iconsize:";
	public static final String WS_ICONSIZE_TREE = "iconsizetree:";
	public static final String WS_ICONSIZE_HYPER = "iconsizehyper:";
	public static final String WS_FONTSIZEINDEX = "fontsizeindex:";
	public static final String WS_FONTSIZEINDEX_TREE = "fontsizeindextree:";
	public static final String WS_FONTSIZEINDEX_HYPER = "fontsizeindexhyper:";
	public static final String WS_AUTO_REFRESH_ENABLED = "refreshenabled";
	public static final String WS_AUTO_REFRESH_VALUE = "refreshvalue";
	public static final String WS_AUTO_REFRESH_VALUE_DEFAULT = "3";
	public static final String WS_AUTO_REFRESH_UNIT = "refreshunit";
	public static final int WS_AUTO_REFRESH_UNIT_HOUR = 0;
	public static final int WS_AUTO_REFRESH_UNIT_MIN = 1;
	public static final int WS_AUTO_REFRESH_UNIT_SEC = 2;
	public static final int WS_AUTO_REFRESH_UNIT_DEFAULT = 1;
	
	public static final String WS_EVENT_AUTO_REFRESH_ENABLED = "eventrefreshenabled";
	public static final String WS_EVENT_AUTO_REFRESH_VALUE = "eventrefreshvalue";
	public static final String WS_EVENT_AUTO_REFRESH_VALUE_DEFAULT = "3";
	public static final String WS_EVENT_AUTO_REFRESH_UNIT = "eventrefreshunit";
	public static final int WS_EVENT_AUTO_REFRESH_UNIT_DEFAULT = 1;

	public static final String WS_TREEORIENTATION = "tree:";
	public static final String WS_WINDOW_STATE = "windowstate:";
	public static final int WS_WINDOW_STATE_NORMAL = 0;
	public static final int WS_WINDOW_STATE_MINIMIZED = 1;
	public static final int WS_WINDOW_STATE_MAXIMIZED = 2;
	public static final int WS_WINDOW_STATE_DEFAULT = 2;

	/** The screen size at which the view properties were last saved. This will be used to scale the 
	 * location and size if it is now being displayed at a different screen size
	 */
	public static final String WS_SCREENSIZE = "screenSize";

	public static final String WS_TYPENAMEPREFIXSTYLE = "type_name_prefix_style:";
	public static final String WS_TYPENAMEPREFIXSTYLE_TREE = "type_name_prefix_style_tree:";
	public static final String WS_TYPENAMEPREFIXSTYLE_HYPER = "type_name_prefix_style_hyper:";
	public static final String WS_TYPENAMEPREFIXSTYLE_DETAILS = "type_name_prefix_style_details:";
	public static final String WS_TYPENAMEPREFIXSTYLE_TOPOLOGY = "type_name_prefix_style_topology:";
	public static final String WS_TYPENAMEPREFIXSTYLE_LOBC = "type_name_prefix_style_lobc:";

	public static final String WS_LINKNAME = "link_name";

	public static final String WS_SHOWFILTERPANEL = "showHyperViewFilterPanel";
	public static final String WS_NAMEFILTER = "nameFilter";
	public static final String WS_ALERTSTATEFILTER = "alertStateFilter";
	public static final String WS_PRIORITYFILTER = "priorityFilter";
	public static final String WS_OWNERSHIPFILTER = "ownershipFilter";

	public static final String WS_CENTEREDRESOURCE = "centeredResource";
	public static final String WS_CENTEREDRESOURCEPOSITION = "centeredResourcePosition";
	public static final String WS_STRETCHFACTOR = "stretchFactor";

	public static final String WS_TABLEFILTER = "tableFilter";
	public static final String WS_FILTERVALUE = "filterValue";	// filterValue{1...n}
	public static final String WS_FILTERPROCEDURE = "filterProcedure";
	public static final String WS_SHOWFILTERROW = "showFilterRow";

	public static final String WS_TOPOLINKLABELS = "topoLinkLabels";
	public static final String WS_TOPOZOOMFACTOR = "topoZoomFactor";	
	public static final String WS_TOPOLAYOUT = "topoLayout";	
	public static final String WS_TOPOCENTERPOINT = "topoCenterPoint";
	public static final String WS_TOPOSTACK = "topoStack";
	public static final String WS_TOPONODE = "topoNode";
	public static final String WS_TOPOBEND = "topoBend";

	/**
	 * Display Properties Attribute keys
	 */
	public static final String WS_DISPLAY_ISBACKGROUNDCOLOR = "displayIsBackgroundColor";
	public static final String WS_DISPLAY_BACKGROUNDCOLOR = "displayBackgroundColor";
	public static final String WS_DISPLAY_BACKGROUNDIMAGE = "displayBackgroundImage";
	public static final String WS_DISPLAY_FOREGROUNDCOLOR = "displayForegroundColor";
	public static final String WS_DISPLAY_SELECTIONBACKGROUNDCOLOR = "displaySelectionBackgroundColor";
	public static final String WS_DISPLAY_SELECTIONFOREGROUNDCOLOR = "displaySelectionForegroundColor";
	public static final String WS_DISPLAY_BACKGROUNDIMAGESTYLE = "displayBackgroundImageStyle";

	public static final int NAME_STYLE_LONG = 0;
	public static final int NAME_STYLE_MEDIUM = 1;
	public static final int NAME_STYLE_SHORT = 2;
	public static final int NAME_STYLE_NONE = 3;
	public static final int NAME_STYLE_DEFAULT = 0;

	// constants
	private static final String KEY_SUPPRESS_NOTIFICATION_REFRESH = CLASS_NAME + ".suppressNotificationRefresh";

	// cached values (transient)
	private transient TMResource fResource = null;
	private transient TMViewModel fModel = null;
	private transient Dimension fSavedScreenSize = null;

	//  view filter
	private transient TMViewFilter fFilterValue = null;

	// display properties
	private transient TMDisplayProperties		fCurrentDisplayProperties = null;

	// Display Properties Init Flag
	private transient boolean					fDisplayPropertiesInit =  false;

	//  is notification refresh enabled
	private transient Boolean fNotificationRefreshEnabled = null;

	private transient Hashtable fDisplayPropertiesCache = null;

	/**
	 * Meant to be followed by restore(Element), which overwrites all four persisted fields.
	 * Version 0 and an empty key mark an instance not yet tied to a resource.
	 */
	public TMViewProperties() {
		fFlags = 0;
        fProperties = null;
        fResourceKey = "";
		fVersion = 0;
	}

	/**
	 * Constructor for TMViewProperties
	 * 
	 * @param resource
	 */
	public TMViewProperties(TMResource resource) throws TMException {

		fFlags = 0;
        fProperties = null;
        // resource must not be null. Its key string becomes the name used by equals and
        // getResourceKey.
        fResourceKey = resource.getKey().toString();
		fVersion = VERSION;
		fResource = (TMResource) resource.clone();
	}
	
    /**
     * Constructor for TMViewProperties that copies only certain parameters (toolbar, statuspane, tree orientation) from the 
     * given view instance.
     * 
     * @param resource
     * @param viewClass
     * @param baseProperties
     * @throws TMException
     */
    public TMViewProperties(TMResource resource, String viewClass, TMViewProperties baseProperties) throws TMException {
        this(resource);
        if (baseProperties != null) {
            Properties props = getProperties();
            Properties baseProps = baseProperties.getProperties();
            // Only these three keys are taken from baseProperties. Size, location, filters and
            // display settings start empty.
            String[] ita = {WS_TOOLBARVISIBLE, WS_STATUSPANEVISIBLE, WS_TREEORIENTATION};
            for (int i = 0; i < ita.length; i++) {
                String key = ita[i];
                String value = baseProps.getProperty(key);
                if (value != null) {
                    props.setProperty(key, value);
                }
            }
        }
        // viewClass must not be null, since Properties, a Hashtable, rejects null values with a
        // NullPointerException.
        setViewClass(viewClass);
    }
    
	public String getName() {
		return fResourceKey;
	}

	public TMResourceKey getResourceKey() {
		return new TMResourceKey(fResourceKey);
	}

	public TMResource getResource() throws TMException {
		// Rebuilt from the stored key when absent, e.g. after deserialization, since fResource is
		// transient.
		if (fResource == null) {
			fResource = new TMResource(getResourceKey().getId(), getResourceKey().getCid());
		}
		return fResource;
	}

	/**
	 * Two instances are equal when their resource key strings match, regardless of their
	 * properties.
	 */
	public boolean equals(Object obj) {

		if (obj instanceof TMViewProperties) {
            return getName().equals(((TMViewProperties) obj).getName());
		}
        return false;        

	}

	public int hashCode() {
		return getName().hashCode();
	}

	// get view properties
	public Properties getProperties() {

		// Created on first use, so an instance without properties still returns a live table.
		// Callers write through the returned object.
		if (fProperties == null)
			fProperties = new Properties();
		return fProperties;

	}

	// get view type
	public int getType() {
		// 0 means no explicit type. Callers then ask the view model for its default type (1 tree,
		// 2 table, 3 hyper, 4 topology, per the comments below).
		return Integer.parseInt(getProperties().getProperty(WS_TYPE, "0"));
	}

	// set view type
	public void setType(int value) {
		getProperties().setProperty(WS_TYPE, String.valueOf(value));
	}

	// get view class
	public String getViewClass() {
		return getProperties().getProperty(WS_CLASS);
	}

	// set view class
	public void setViewClass(String value) {
		getProperties().setProperty(WS_CLASS, value);
	}

	// get view model
	public TMViewModel getViewModel() throws TMException {

		// Cached for the object's lifetime. The view class and resource key are read only on the
		// first call, so changing the view class afterwards does not change the model returned.
		if (fModel == null) {
            try {
                fModel = TMServices.getServices().getDBAccess().getViewModel(getViewClass(), getResourceKey());
            } catch (RemoteException e) {
                throw new TMException(e, "GTMJC0511E", TMServices.getServices().getServerHostName());
            }
		}
		return fModel;
	}

	// get size
	public Dimension getSize() {

		// scale the stored size to the current screen size
		return UIUtil.adjustDimensionToScreenSize(UIUtil.parseDimension(getProperties()
				.getProperty(WS_SIZE)), this.getSavedScreenSize());
	}

	// set size
	public void setSize(Dimension value) {

		// Storing a size also records the current screen size. getSize later scales the stored
		// value from that saved size to the screen size in use.
		getProperties().setProperty(WS_SIZE, UIUtil.formatDimension(value));
		this.setSavedScreenSize(Toolkit.getDefaultToolkit().getScreenSize());
	}

	// get parameters
	public Object[] getParameters() {

		// get parameters
		Object[] parms = null;
		// A TMException from the model leaves parms null, which yields an empty array rather than
		// an error.
		try {
			TMViewModel model = getViewModel();
			if (model != null) {
				if (this.getFilterValue() != null) {
					// Use custom filter
					parms = model.getUpdatedParameters(getFilterValue());
				} else {
					// Use view model default parameters
					parms = model.getDefaultParameters();
				}
			}
		} catch (TMException e) {
			// swallow this exception
		}

		// Stored "parameterN" entries override the model's values by position. A slot whose model
		// value is an Integer stays an Integer when the stored text parses. With defaults {Integer
		// 5, "x"} and parameter0="10", slot 0 becomes Integer 10; with parameter0="abc" it becomes
		// the String "abc". Stored entries beyond the array's length are ignored.
		if (parms != null) {
			for (int i = 0; i < parms.length; i++) {
				String value = getParameter(i);
				if (value != null) {
					if (parms[i] instanceof Integer) {
						try {
							parms[i] = new Integer(value);
						} catch (NumberFormatException e) {
							parms[i] = value;
						}
					} else {
						parms[i] = value;
					}
				}
			}
		} else {
			parms = new Object[0];
		}
		return parms;
	}

	// get parameter
	public String getParameter(int index) {
		// Keys have no separator: index 2 gives "parameter2".
		String key = WS_PARAMETER + String.valueOf(index);
		return getProperties().getProperty(key);
	}

	// set parameter
	public void setParameter(int index, String value) {
		String key = WS_PARAMETER + String.valueOf(index);
		getProperties().setProperty(key, value);
	}

	// get location
	public Point getLocation() {

		// scale the stored location to the current screen size
		Dimension dim = UIUtil.adjustDimensionToScreenSize(UIUtil
				.parseDimension(getProperties().getProperty(WS_LOCATION)),
				this.getSavedScreenSize());
		// The location is stored in the size format, with x in width and y in height, so it goes
		// through the same parsing and screen scaling as getSize.
		Point loc = null;
		if (dim != null) {
			loc = new Point(dim.width, dim.height);
		}
		return loc;
	}

	// set location
	public void setLocation(Point point) {
		// point must not be null. Like setSize, this also records the current screen size used for
		// later scaling.
		Dimension dim = new Dimension(point.x, point.y);
		getProperties().setProperty(WS_LOCATION, UIUtil.formatDimension(dim));
		this.setSavedScreenSize(Toolkit.getDefaultToolkit().getScreenSize());
	}

	// get window title
	public String getTitleKey() {

		String key = getProperties().getProperty(WS_TITLEKEY);
		// Falls back to the model's title. If the model cannot be loaded the result is an empty
		// string and nothing is stored, so the lookup runs again on the next call.
		if (key == null) {
			try {
				key = getViewModel().getTitleKey();
			} catch (TMException e) {
				key = "";
			}
		}
		return key;
	}

	// set window title
	public void setTitleKey(String titleKey) {
		// Null removes the entry instead, because Properties rejects null values.
		if (titleKey != null)
			getProperties().setProperty(WS_TITLEKEY, titleKey);
		else
			getProperties().remove(WS_TITLEKEY);
	}

	/** Return the screen size at which the view properties were last saved.
	 * @return
	 */
	protected Dimension getSavedScreenSize() {
		// With no stored screen size, the current screen size is returned but not cached, so
		// scaling has no effect: a stored 800x600 comes back as 800x600. A null parse result is
		// written back to the field, so the property is parsed again on each call until a size is
		// set.
		Dimension dim = this.fSavedScreenSize;
		if (dim == null) {
			this.fSavedScreenSize = UIUtil.parseDimension(this.getProperties().getProperty(WS_SCREENSIZE));
			dim = this.fSavedScreenSize;
			if (dim == null) {
				dim = Toolkit.getDefaultToolkit().getScreenSize();
			}
		}
		return dim;
	}

	/**
	 * Set the screen size at which view properties were last saved.
	 * @param size
	 */
	protected void setSavedScreenSize(Dimension size) {
		// Null clears both the cached field and the stored entry.
		this.fSavedScreenSize = size;
		if (size != null) {
			this.getProperties().setProperty(WS_SCREENSIZE, UIUtil.formatDimension(size));
		} else {
			this.getProperties().remove(WS_SCREENSIZE);
		}
	}

	public String toString() {

		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);

		// write view properties info to stream
		pw.println("");
		pw.println("TMViewProperties: " + getName());
		// Output follows the Hashtable's iteration order, not insertion order.
		Enumeration en = getProperties().propertyNames();
		while (en.hasMoreElements()) {
			String key = en.nextElement().toString();
			pw.println(key + "=" + getProperties().getProperty(key));
		}
		pw.close();

		return sw.toString();

	}

	/**
	 * Get the font size for this view.
	 * <p>If a font size is not set for the view then the user's preference
	 * for either the tree view or the hyper view is used. 
	 * @return
	 */
	public int getFontSizeIndex() {

		/** 
		 * The default font size index
		 */
		String sFSI = Integer.toString(2);

		// the view-type specific font size property
		String sFSI_old = null;
		// Lookup order: the view-type specific property (tree 1 or hyper 3), then the generic
		// WS_FONTSIZEINDEX property, then the user's preference, then 2. A type of 0 or less
		// defers to the model's default view type. If services or the model fail, the specific
		// property and preference are skipped and only the generic property or 2 remains.
		try {
			TMPreferences prefs = TMServices.getServices().getPreferences();

			int viewType = 0;
			if (this.getType() <= 0) {
				viewType = this.getViewModel().getDefaultViewType();
			} else {
				viewType = this.getType();
			}

			// separate property per view type
			if (viewType == VIEWTYPE_TREE) { // tree view
				sFSI = prefs.getPreference("treeview_fontsize", sFSI);
				sFSI_old = this.getProperties().getProperty(WS_FONTSIZEINDEX_TREE);
			} else if (viewType == VIEWTYPE_HYPER) { // hyper view
				sFSI = prefs.getPreference("hyperview_fontsize", sFSI);
				sFSI_old = this.getProperties().getProperty(WS_FONTSIZEINDEX_HYPER);
			}
		} catch (TMException e) {
			TMExceptionHandler.getDefaultHandler().handleException(e,
					" Error in TMViewProperties.getFontSizeIndex()");

		}
			// Backwards compatibility
			if(sFSI_old==null)
				sFSI_old = this.getProperties().getProperty(WS_FONTSIZEINDEX, sFSI);
			// Throws NumberFormatException if the stored or preferred value is not an integer.
			int ret = Integer.parseInt(sFSI_old);
			return ret;
	}

	/**
	 * Get the icon size for this view.
	 * <p>If an icon size is not set for the view then the user's preference
	 * for either the tree view or the hyper view is used. 
	 * <p> See TMPreferences.
	 * @return
	 */
	public int getIconSize() {

		/** 
		 * The default icon size
		 */
		String sIS = Integer.toString(1);

		// the view-type specific icon size property
		String sIS_old = null;
		// Same order as getFontSizeIndex, but for tree and hyper views a missing preference gives
		// 0. The default of 1 applies only to other view types or when the lookup fails.
		try {
			TMPreferences prefs = TMServices.getServices().getPreferences();

			int viewType = 0;
			if (this.getType() <= 0) {
				viewType = this.getViewModel().getDefaultViewType();
			} else {
				viewType = this.getType();
			}

			// separate property per view type
			if (viewType == VIEWTYPE_TREE) { // tree view
				sIS = prefs.getPreference("treeview_iconsize", "0");
				sIS_old = this.getProperties().getProperty(WS_ICONSIZE_TREE);
			} else if (viewType == VIEWTYPE_HYPER) { // hyper view
				sIS = prefs.getPreference("hyperview_iconsize", "0");
				sIS_old = this.getProperties().getProperty(WS_ICONSIZE_HYPER);
			}
		} catch (TMException e) {
			TMExceptionHandler.getDefaultHandler().handleException(e,
					" Error in TMViewProperties.getIconSize()");

		}
		// Backwards compatibility
		if(sIS_old==null)
			sIS_old = this.getProperties().getProperty(WS_ICONSIZE, sIS);
		int ret = Integer.parseInt(sIS_old);
		return ret;
	}

	/**
	 * Retrieves the stored orientation for the tree panel
	 * @return int orientation
	 */
	public int getTreeOrientation() {
		return Integer.parseInt(getProperties().getProperty(WS_TREEORIENTATION,
				Integer.toString(0)));
	}

	/**
	 * Get the resource that this view centers upon
	 * @return the centered resource, or null
	 */
	public TMResource getCenteredResource() {
		TMResource res = null;

		String s = getProperties().getProperty(WS_CENTEREDRESOURCE);
		if (s != null) {
			TMResourceKey key = new TMResourceKey(s);
			// Any failure building the resource yields null instead of an exception.
			try {
				res = new TMResource(key.getId(), key.getCid());
			} catch (Exception e) {
				// proceed with null
			}
		}
		return res;
	}

	/**
	 * Set the resource that this view centers upon
	 */
	public void setCenteredResource(TMResource value) {
		// A null value is ignored; it does not clear a stored centered resource.
		if (value != null) {
			try {
				getProperties().setProperty(WS_CENTEREDRESOURCE, value.getKey().toString());
			} catch (Exception e) {
				// proceed without property
			}
		}
	}

	/**
	 * Set the centered Resource's screen position
	 */
	public void setCenteredResourcePosition(Point value) {
		if (value != null) {
			getProperties().setProperty(WS_CENTEREDRESOURCEPOSITION, UIUtil.formatPoint(value));
		}
	}

	/**
	 * Get the centered Resource's screen position
	 * @return
	 */
	public Point getCenteredResourcePosition() {
		Point p = null;
		String s = this.getProperties().getProperty(WS_CENTEREDRESOURCEPOSITION);
		if (s != null) {
			p = UIUtil.parsePoint(s);
		}
		return p;
	}

	/**
	 * Get the stretch factor for this view; 1.0 if none is stored
	 * @return double
	 */
	public double getStretchFactor() {

		double stretchFactor = 1.0;
		String s = getProperties().getProperty(WS_STRETCHFACTOR);
		if (s != null) {
			stretchFactor = Double.parseDouble(s);
		}
		return stretchFactor;
	}

	/**
	 * Set the stretchfactor for this view
	 */
	public void setStretchFactor(double value) {
		getProperties().setProperty(WS_STRETCHFACTOR, Double.toString(value));
	}

	/**
	 * Get the type name prefix style for this view. 
	 * @return int
	 */
	public int getTypeNamePrefixStyle() {

		// Returns NAME_STYLE_LONG when services or the model fail. For tree views a LOBC entry
		// takes precedence over the tree entry. The generic property is tried before the
		// preference. Preference defaults differ by view type: tree "0" (long), table "1"
		// (medium), hyper and topology "2" (short). For other view types no preference is
		// consulted, so without a stored property the result is long.
		int typeNamePrefixStyle = NAME_STYLE_LONG;
		int viewType = 0;

		// the view-type specific property
		String sTNPS_old = null;
		try {
			TMPreferences prefs = TMServices.getServices().getPreferences();

			if (this.getType() <= 0) {
				viewType = this.getViewModel().getDefaultViewType();
			} else {
				viewType = this.getType();
			}

			String sTNPS_pref = null;
			// separate preferences per view type
			if (viewType == VIEWTYPE_TREE) { // tree view
				/* LOBC type identifies the LOBC views */
				sTNPS_old = this.getProperties().getProperty(WS_TYPENAMEPREFIXSTYLE_LOBC);
				if (sTNPS_old == null) {
					sTNPS_old = this.getProperties().getProperty(WS_TYPENAMEPREFIXSTYLE_TREE);
				}
				if (sTNPS_old == null) {
					sTNPS_pref = prefs.getPreference("treeview_resource_labelsize", "0");
				}
			} else if (viewType == VIEWTYPE_HYPER) { // hyper view
				sTNPS_old = this.getProperties().getProperty(WS_TYPENAMEPREFIXSTYLE_HYPER);
				if (sTNPS_old == null) {
					sTNPS_pref = prefs.getPreference("hyperview_resource_labelsize", "2");
				}
			} else if (viewType == VIEWTYPE_DETAILS) { // table view
				sTNPS_old = this.getProperties().getProperty(WS_TYPENAMEPREFIXSTYLE_DETAILS);
				if (sTNPS_old == null) {
					sTNPS_pref = prefs.getPreference("tableview_resource_labelsize", "1");
				}
			} else if (viewType == VIEWTYPE_TOPOLOGY) { // topology view
				sTNPS_old = this.getProperties().getProperty(WS_TYPENAMEPREFIXSTYLE_TOPOLOGY);
				if (sTNPS_old == null) {
					sTNPS_pref = prefs.getPreference("topologyview_resource_labelsize", "2");
				}
			}

			/** 
			 * Backwards compatibility: without a view-specific property, fall back to the 
			 * generic property, and without that to the user's preference
			 */
			if (sTNPS_old == null) {
				sTNPS_old = this.getProperties().getProperty(WS_TYPENAMEPREFIXSTYLE);
			}
			if (sTNPS_old == null) {
				typeNamePrefixStyle = convertPrefToPropValue(sTNPS_pref);
			} else {
				typeNamePrefixStyle = Integer.parseInt(sTNPS_old);
			}
		} catch (TMException e) {
			TMExceptionHandler.getDefaultHandler().handleException(e,
					" Error in TMViewProperties.getTypeNamePrefixStyle()");

		}

		return typeNamePrefixStyle;
	}

	/**
	 * Maps the preference strings "0" to "3" onto the NAME_STYLE constants. Null or any other
	 * text, e.g. "5" or " 1", gives NAME_STYLE_LONG.
	 */
	public int convertPrefToPropValue(String pref) {
		if (pref == null) {
			return NAME_STYLE_LONG; // current default
		} else if (pref.equals("0")) {
			return NAME_STYLE_LONG;
		} else if (pref.equals("1")) {
			return NAME_STYLE_MEDIUM;
		} else if (pref.equals("2")) {
			return NAME_STYLE_SHORT;
		} else if (pref.equals("3")) {
			return NAME_STYLE_NONE;
		}
		return NAME_STYLE_LONG; // there wasn't a value that matched
	}

	/**
	 * Set the font size for this view
	 */
	public void setFontSizeIndex(int fsi) {

		// If the model cannot be loaded, viewType stays 0 and the value goes to the generic key.
		// getFontSizeIndex reads that key only when no view-specific entry exists.
		int viewType = 0;
		if (this.getType() <= 0) {
			try {
				viewType = this.getViewModel().getDefaultViewType();
			} catch (TMException e) {
				TMExceptionHandler.getDefaultHandler().handleException(e,
						" Error in TMViewProperties.getFontSizeIndex()");

			}
		} else {
			viewType = this.getType();
		}

		// separate property per view type
		if (viewType == VIEWTYPE_TREE) { // tree view
			getProperties().setProperty(WS_FONTSIZEINDEX_TREE, Integer.toString(fsi));
		} else if (viewType == VIEWTYPE_HYPER) { // hyper view
			getProperties().setProperty(WS_FONTSIZEINDEX_HYPER, Integer.toString(fsi));
		} else {
			getProperties().setProperty(WS_FONTSIZEINDEX, Integer.toString(fsi));
		}
	}

	/**
	 * Set the icon size for this view
	 */
	public void setIconSize(int is) {

		int viewType = 0;
		if (this.getType() <= 0) {
			try {
				viewType = this.getViewModel().getDefaultViewType();
			} catch (TMException e) {
				TMExceptionHandler.getDefaultHandler().handleException(e,
						" Error in TMViewProperties.getFontSizeIndex()");

			}
		} else {
			viewType = this.getType();
		}

		// separate property per view type
		if (viewType == VIEWTYPE_TREE) { // tree view
			getProperties().setProperty(WS_ICONSIZE_TREE, Integer.toString(is));
		} else if (viewType == VIEWTYPE_HYPER) { // hyper view
			getProperties().setProperty(WS_ICONSIZE_HYPER, Integer.toString(is));
		} else {
			getProperties().setProperty(WS_ICONSIZE, Integer.toString(is));
		}
	}

	/**
	 * Set the TreeOrientation for this view
	 */
	public void setTreeOrientation(int is) {
		getProperties().setProperty(WS_TREEORIENTATION, Integer.toString(is));
	}

	/**
	 * Set the type name prefix style for this view
	 */
	public void setTypeNamePrefixStyle(int tnps) {

		int viewType = 0;
		if (this.getType() <= 0) {
			try {
				viewType = this.getViewModel().getDefaultViewType();
			} catch (TMException e) {
				TMExceptionHandler.getDefaultHandler().handleException(e,
						" Error in TMViewProperties.getFontSizeIndex()");

			}
		} else {
			viewType = this.getType();
		}

		// separate property per view type
		if (viewType == VIEWTYPE_TREE) { // tree view
			/* LOBC type identifies the LOBC views */
			if (getProperties().getProperty(WS_TYPENAMEPREFIXSTYLE_LOBC) != null) {
				// The LOBC key is written only when it is already present, so a LOBC view keeps
				// its marker. Other tree views use the tree key.
				getProperties().setProperty(WS_TYPENAMEPREFIXSTYLE_LOBC, Integer.toString(tnps));
			} else {
				getProperties().setProperty(WS_TYPENAMEPREFIXSTYLE_TREE, Integer.toString(tnps));
			}
		} else if (viewType == VIEWTYPE_HYPER) { // hyper view
			getProperties().setProperty(WS_TYPENAMEPREFIXSTYLE_HYPER, Integer.toString(tnps));
		} else if (viewType == VIEWTYPE_DETAILS) { // table view
			getProperties().setProperty(WS_TYPENAMEPREFIXSTYLE_DETAILS, Integer.toString(tnps));
		} else if (viewType == VIEWTYPE_TOPOLOGY) { // topology view
			getProperties().setProperty(WS_TYPENAMEPREFIXSTYLE_TOPOLOGY, Integer.toString(tnps));
		} else {
			getProperties().setProperty(WS_TYPENAMEPREFIXSTYLE, Integer.toString(tnps));
		}
	}
	
	////////////////////////////////////////////////////////////////////////

	// restore view properties
	public void restore(Element element) {

		// Throws NumberFormatException if the version or flags element is missing or not numeric.
		// Transient values cached before the call, such as the filter, model and display
		// properties, are kept.
		fVersion = Integer.parseInt(TMXMLUtilities.getElementText(element, "version"));
		fFlags = Integer.parseInt(TMXMLUtilities.getElementText(element, "flags"));
		fResourceKey = TMXMLUtilities.getElementText(element, "resourceKey");
        fProperties = TMXMLUtilities.getProperties(element);

    }
	
	// save view properties
	public void save(Node node) {

		// update the filter properties prior to saving
		this.updateFilterValueProperties();

        // save flushes the pending filter but not the display properties; those reach fProperties
        // only through writeObject or updateDisplayProperties.
        TMXMLUtilities.appendTextElement(node, "version", String.valueOf(fVersion));
        TMXMLUtilities.appendTextElement(node, "flags", String.valueOf(fFlags));
        TMXMLUtilities.appendTextElement(node, "resourceKey", getName());
        TMXMLUtilities.appendProperties(node, getProperties());

	}
	
	/**
	 * Transient caches are not serialized, so the filter and display properties are flushed into
	 * fProperties before defaultWriteObject. Anything written to fProperties after that call is
	 * not in the stream.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {

		// update the filter properties prior to saving
		this.updateFilterValueProperties();

		// store the display properties in the properties
		this.updateDisplayProperties();

		out.defaultWriteObject();
	
	}

	public String getFilterProcedure() {
		return this.getProperties().getProperty(WS_FILTERPROCEDURE);
	}

	public void setFilterProcedure(String value) {
		getProperties().setProperty(WS_FILTERPROCEDURE, value);
	}

	public int getWindowState() {
		return Integer.parseInt(getProperties().getProperty(WS_WINDOW_STATE,
				Integer.toString(WS_WINDOW_STATE_DEFAULT)));
	}

	public void setWindowState(int windowState) {
		getProperties().setProperty(WS_WINDOW_STATE, Integer.toString(windowState));
	}

	/**
	 * Read the TMViewFilter from properties.
	 * 
	 * @return TMViewFilter
	 */
	public TMViewFilter getFilterValue() {
		// The filter is read from consecutive keys filterValue1, filterValue2, ... and the scan
		// stops at the first missing index. With only filterValue1 and filterValue3 stored, the
		// filter holds one entry. Only a non-empty result is cached; with no entries the scan
		// repeats on every call.
		if (fFilterValue == null) {
			ArrayList filterListFromProperties = new ArrayList();
			boolean done = false;
			String filterKey = null;
			String nextFilterValue = null;
			int counter = 1;
	
			while (!done) {
	
				filterKey = WS_FILTERVALUE + Integer.toString(counter);
	
				nextFilterValue = this.getProperties().getProperty(filterKey, null);
	
				if (nextFilterValue != null) {
					filterListFromProperties.add(nextFilterValue);
				} else {
					done = true;
				}
				counter++;
			}
	
			if (filterListFromProperties.size() > 0) {
				fFilterValue = new TMViewFilter(filterListFromProperties);
			}
		}
		return fFilterValue;
	}

	public void setFilterValue(TMViewFilter filter) {
		// Kept in memory only; it reaches fProperties when save or writeObject calls
		// updateFilterValueProperties. Passing null does not remove stored filterValue entries, so
		// getFilterValue reads them back.
		this.fFilterValue = filter;
	}

	protected void updateFilterValueProperties() {
		// Convert the TMViewFilter to a list of properties
		if (fFilterValue != null) {
			List filterProperties = fFilterValue.asPropertyStrings();

			// write them out to the properties
			Iterator filterPropsIterator = filterProperties.iterator();
			int filterCounter = 1;
			String filterKey;
			String propValue;
			while (filterPropsIterator.hasNext()) {
				// Numbering starts at 1 to match the scan in getFilterValue.
				filterKey = WS_FILTERVALUE + Integer.toString(filterCounter);
				propValue = (String) filterPropsIterator.next();
				this.getProperties().setProperty(filterKey, propValue);
				filterCounter++;
			}
			// drop entries left over from a longer filter
			while (this.getProperties().remove(WS_FILTERVALUE + Integer.toString(filterCounter)) != null) {
				filterCounter++;
			}
		}
	}

	/**
	 * Returns true if notification refresh is enabled; false otherwise.
	 * 
	 * @return
	 */
	public boolean isNotificationRefreshEnabled() {

		// Read once from the server property and cached for this instance's lifetime. Any failure,
		// or a missing or non-"true" value, leaves refresh enabled.
		if (fNotificationRefreshEnabled == null) {
			boolean suppressNotificationRefresh = false;
			try {
				suppressNotificationRefresh = Boolean.valueOf(
						TMServices.getServices().getServerAccess().getProperty(
								KEY_SUPPRESS_NOTIFICATION_REFRESH)).booleanValue();
			} catch (Exception e) {
				// ignore
			}
			setNotificationRefreshEnabled(!suppressNotificationRefresh);
		}
		return fNotificationRefreshEnabled.booleanValue();
	}

	/**
	 * Sets whether notification refresh is enabled.
	 * 
	 * @param enabled
	 */
	public void setNotificationRefreshEnabled(boolean enabled) {

		// hang on to this setting
		fNotificationRefreshEnabled = new Boolean(enabled);
	}

	/**
	 * time unit for which the view is refreshed.
	 * 
	 * @return
	 */
	public int getAutoRefreshUnit() {
		return Integer.parseInt(this.getProperties().getProperty(WS_AUTO_REFRESH_UNIT,
				Integer.toString(WS_AUTO_REFRESH_UNIT_DEFAULT)));
	}

	public String getAutoRefreshUnitString() {
		return getAutoRefreshUnitString(getAutoRefreshUnit());
	}

	private String getAutoRefreshUnitString(int unit) {
		String key = null;
		switch (unit) {
			case WS_AUTO_REFRESH_UNIT_HOUR:
				key = "s902";
			break;
			case WS_AUTO_REFRESH_UNIT_MIN:
				key = "s903";
			break;
			case WS_AUTO_REFRESH_UNIT_SEC:
				key = "s904";
			break;
		}
		return TMServices.getTextBundle().getText(key);
	}

	/**
	 * time interval at which the view is refreshed.
	 * 
	 * @return
	 */
	public int getAutoRefreshValue() {
		return Integer.parseInt(this.getProperties().getProperty(WS_AUTO_REFRESH_VALUE,
				WS_AUTO_REFRESH_VALUE_DEFAULT));
	}

	/**
	 * returns true is auto refresh is enabled for this view
	 * 
	 * @return
	 */
	public boolean isAutoRefreshEnabled() {
		// Only the exact text "true" counts as enabled, whereas isEventAutoRefreshEnabled accepts
		// any case through Boolean.valueOf.
		return this.getProperties().getProperty(WS_AUTO_REFRESH_ENABLED, Boolean.FALSE.toString())
				.equals(Boolean.TRUE.toString());
	}

	/**
	 * enables/disables auto refresh for this view
	 */
	public void setAutoRefreshEnabled(boolean enabled) {
		this.getProperties().setProperty(WS_AUTO_REFRESH_ENABLED, new Boolean(enabled).toString());
	}

	/**
	 * sets the time unit for the view refresh
	 */
	public void setAutoRefreshUnit(int unit) {
		this.getProperties().setProperty(WS_AUTO_REFRESH_UNIT, Integer.toString(unit));
	}

	/**
	 * sets the time interval for the view refresh
	 */
	public void setAutoRefreshValue(int value) {
		this.getProperties().setProperty(WS_AUTO_REFRESH_VALUE, Integer.toString(value));
	}

	/**
	 * time unit for which the view is refreshed in response to incoming events.
	 *
	 * @return 
	 */
	public int getEventAutoRefreshUnit() {
		// Event refresh settings fall back to the general auto refresh settings while unset.
		// Changing the general unit therefore also changes the event unit until an event unit is
		// stored.
		String time = this.getProperties().getProperty(WS_EVENT_AUTO_REFRESH_UNIT);
		if( time != null ) {
			return Integer.parseInt(time);
		}
		return getAutoRefreshUnit();
	}

	public String getEventAutoRefreshUnitString() {
		return getAutoRefreshUnitString(getEventAutoRefreshUnit());
	}

	/**
	 * time interval at which the view is refreshed in response to incoming events.
	 *
	 * @return 
	 */
	public int getEventAutoRefreshValue() {
		String time = this.getProperties().getProperty(WS_EVENT_AUTO_REFRESH_VALUE);
		if( time != null ) {
			return Integer.parseInt(time);
		}
		return getAutoRefreshValue();
	}

	/**
	 * Return true if this view should refresh at incoming events
	 *
	 * @return boolean
	 */
	public boolean isEventAutoRefreshEnabled() {
		String refresh = this.getProperties().getProperty(WS_EVENT_AUTO_REFRESH_ENABLED);
		if( refresh != null ) {
			return Boolean.valueOf(refresh).booleanValue();
		}
		return isAutoRefreshEnabled();
	}

	/**
 	 * Sets whether the view is enabled for refresh at incoming event.
	 *
 	 * @param enabled
 	 */
	public void setEventAutoRefreshEnabled(boolean enabled) {
		this.getProperties().setProperty(WS_EVENT_AUTO_REFRESH_ENABLED,new Boolean(enabled).toString());
	}

 	/**
 	 * sets the time unit for the incoming event view refresh 
 	 * @param unit
 	 */
	public void setEventAutoRefreshUnit(int unit) {
		this.getProperties().setProperty(WS_EVENT_AUTO_REFRESH_UNIT, Integer.toString(unit));
	}

 	/**
 	 * sets the time interval for the view refresh at the arrival of incoming events
 	 * @param value
 	 */
	public void setEventAutoRefreshValue(int value) {
		this. getProperties().setProperty(WS_EVENT_AUTO_REFRESH_VALUE, Integer.toString(value));
	}

   	/**
   	 * Retrieve the bend that was set for the link id passed in
	 * @param linkId
     * @return String
     */
	public String getTopologyBend(String linkId) {
		// Keys are the prefix joined directly to the id: link "L1" gives "topoBendL1".
		String linkIdKey = WS_TOPOBEND + linkId;
		return this.getProperties().getProperty(linkIdKey);
	}
	
   	/**
   	 * Retrieve the layout for this view
     * @return String
     */
	public String getTopologyLayout() {
    	return this.getProperties().getProperty(WS_TOPOLAYOUT);
	}

   	/**
   	 * Retrieve the link labels for this view
     * @return Boolean, or null if not set
     */
	public Boolean getTopologyLinkLabels() {
		String bLinkLabels = this.getProperties().getProperty(WS_TOPOLINKLABELS);
		if (bLinkLabels == null) {
			return null;
		}
		return new Boolean(bLinkLabels);
	}

	/**
   	 * Retrieve the name of the stack attribute for this view
     * @return String
     */
	public String getTopologyStack() {
    	return this.getProperties().getProperty(WS_TOPOSTACK);
	}

	/**
   	 * Retrieve the zoom factor for this view
     * @return Double, or null if not set
     */
	public Double getTopologyZoomFactor() {
		String zoom = this.getProperties().getProperty(WS_TOPOZOOMFACTOR);
		if( zoom == null ) {
			return null;
		}
		return new Double(zoom);
	}
	
   	/**
   	 * Store the given bend at the given link id
     */
	public void setTopologyBend(String linkId, String bend) {
		String linkIdKey = WS_TOPOBEND + linkId;
		this.getProperties().setProperty(linkIdKey, bend);
	}
	
   	/**
   	 * Store the layout for this view
     */
	public void setTopologyLayout(String layout) {
    	this.getProperties().setProperty(WS_TOPOLAYOUT, layout);
	}

   	/**
   	 * Store the link labels setting for this view
     */
	public void setTopologyLinkLabels(boolean linkLabels) {
		this.getProperties().setProperty(WS_TOPOLINKLABELS, new Boolean(linkLabels).toString());
	}
	
   	/**
   	 * Store the given position at the given node id
     * @param nodeId node Id
     * @param x the x value
     * @param y the y value
     */
	public void setTopologyNode(String nodeId, int x, int y) {
		String nodeIdKey = WS_TOPONODE + nodeId;
		Point point = new Point(x, y);
    	// Stored in Point.toString form, such as "java.awt.Point[x=3,y=4]". getTopologyNode
    	// returns that text unparsed.
    	this.getProperties().setProperty(nodeIdKey, point.toString());
	}
	
   	/**
   	 * Store the name of the stack attribute for this view
     */
	public void setTopologyStack(String stack) {
    	this.getProperties().setProperty(WS_TOPOSTACK, stack);
	}
	
   	/**
   	 * Store the zoom factor for this view
     */
	public void setTopologyZoomFactor(Double zoom) {
    	// zoom must not be null.
    	this.getProperties().setProperty(WS_TOPOZOOMFACTOR, zoom.toString());
	}
	

   	/**
   	 * Retrieve the value that was set for the node id passed in
	 * @param nodeId node Id
     * @return String stored value
     */
	public String getTopologyNode(String nodeId) {
		String nodeIdKey = WS_TOPONODE + nodeId;
    	return this.getProperties().getProperty(nodeIdKey);
	}
	
   	/**
   	 * Retrieve the center point of this topology view
     * @return String form of the center point
     */
	public String getTopologyCenterPoint() {
    	return this.getProperties().getProperty(WS_TOPOCENTERPOINT);
	}
	
   	/**
   	 * Set the center point for this topology view
     * @param point the center point
     */
	public void setTopologyCenterPoint(Point point) {
    	this.getProperties().setProperty(WS_TOPOCENTERPOINT, point.toString());
	}
	
	public TMDisplayProperties getDisplayProperties() {

		// Resolution order: if the user's preference forces console colours for this view type,
		// the preference wins. Otherwise the current set is used when it was made for this view
		// type, then the per-type cache, and if nothing is found, the user's preference. Whatever
		// is returned becomes the current set. This method never adds a preference-derived set to
		// the cache, and hasDisplayProperties looks only at the cache. On a TMException the result
		// may be null.
		TMDisplayProperties displayProperties = null;
		try {

			// the current view type
			int viewType = this.getType();
			if (viewType <= 0) viewType = this.getViewModel().getDefaultViewType();

			// initialize once from the properties
			if (!this.fDisplayPropertiesInit) {
				this.initDisplayProperties();
			}

			// get the current display properties
			displayProperties = this.fCurrentDisplayProperties;

			// check if we have to always provide the preferences 
			if (useConsoleDisplayPreferencesAlways(viewType)) {
				// get the current user preference 
				displayProperties = TMServices.getServices().getPreferences().getDisplayProperties(viewType);
			} else {
				// if the viewRenderer is a different view type then what is currently needed, 
				// then we must modify the view properties to match the needed viewType.
				if (fCurrentDisplayProperties != null) {
					if (fCurrentDisplayProperties.getViewType() != viewType) {
						// check the cache.  if none, set it to null and we'll get the user's preferences
						displayProperties = this.getDisplayPropertiesFromCache(viewType);
					}
				}
			}

			// if we don't have a set of view-specific display properties then we'll get them 
			// from the user's preferences so we can get something to display with
			if (displayProperties == null) {
				// get the current user preference 
				displayProperties = TMServices.getServices().getPreferences().getDisplayProperties(viewType);
			}
			
			// cache the current set of display properties
			this.fCurrentDisplayProperties = displayProperties;

		} catch (TMException e) {
			TMExceptionHandler.getDefaultHandler().handleException(e,
					" Error in TMViewProperties.getDisplayProperties()");
		}

		return displayProperties;
	}

	/** 
	 * Check to see of the displayed tree panel has a conflict between what it 
	 * is now configured to show, and what the user's prefs are.
	 * @return true if view-specific display props conflict with the user prefs, and the user prefs are set to "force" these preferences
	 */
	public boolean hasDisplayPropertiesConflict() {
		// True only when view-specific display properties exist for the current view type and the
		// preference forces console colours, so the stored settings will be ignored.
		boolean conflict = false;		
		try {
			// the current view type
			int viewType = this.getType();
			if (viewType <= 0) viewType = this.getViewModel().getDefaultViewType();			
			if (this.hasDisplayProperties()) {
				if (fCurrentDisplayProperties.getViewType() == viewType) {
					if (useConsoleDisplayPreferencesAlways(viewType)) {
						conflict = true;
					}
				}
			}	
		} catch (TMException e) {
			TMExceptionHandler.getDefaultHandler().handleException(e,
					" Error in TMViewProperties.getDisplayProperties()");
		}
		return conflict;
	}

	public void setDisplayProperties(TMDisplayProperties _displayProperties) {

		// The previous view type is captured before the field is replaced. That way passing null
		// removes the cache entry of the set being cleared; with no previous set the removed key
		// is type 0.
		int viewType = (this.fCurrentDisplayProperties == null) ? 0 : this.fCurrentDisplayProperties.getViewType();
		
		fCurrentDisplayProperties = _displayProperties;
		if (_displayProperties == null) {
			// remove all display properties
			Hashtable properties = this.getProperties();
			properties.remove(WS_DISPLAY_ISBACKGROUNDCOLOR);
			properties.remove(WS_DISPLAY_BACKGROUNDCOLOR);
			properties.remove(WS_DISPLAY_BACKGROUNDIMAGE);
			properties.remove(WS_DISPLAY_FOREGROUNDCOLOR);
			properties.remove(WS_DISPLAY_SELECTIONBACKGROUNDCOLOR);
			properties.remove(WS_DISPLAY_SELECTIONFOREGROUNDCOLOR);
			properties.remove(WS_DISPLAY_BACKGROUNDIMAGESTYLE);
		} else {
			viewType = _displayProperties.getViewType();
		}
		
		if (_displayProperties != null) {
			this.getDisplayPropertiesCache().put(new Integer(viewType), _displayProperties);
		} else {
			this.getDisplayPropertiesCache().remove(new Integer(viewType));
		}
	}
	
	/**
	 * One entry per view type, keyed by Integer. Only setDisplayProperties adds or removes
	 * entries.
	 */
	private final Hashtable getDisplayPropertiesCache() {
		if (this.fDisplayPropertiesCache == null) {
			this.fDisplayPropertiesCache = new Hashtable();
		}
		return this.fDisplayPropertiesCache;
	}
	
	private final TMDisplayProperties getDisplayPropertiesFromCache(int viewType) {
		return (TMDisplayProperties)this.getDisplayPropertiesCache().get(new Integer(viewType));
	}

	/**
	 * Stores the current display properties into the view properties
	 */
	protected void updateDisplayProperties() {
		if (hasDisplayProperties()) {
			getDisplayProperties().saveToProperties(getProperties());
		}
	}

	/**
	 * Returns true if this view has display properties
	 * 
	 * @return the boolean
	 */
	public boolean hasDisplayProperties() {

		// if the display properties have not been initialized, initialize them
		if (!this.fDisplayPropertiesInit) {
			this.initDisplayProperties();
		}

		boolean hasDisplayProperties = false;
		if (fCurrentDisplayProperties != null) {
			// Only sets registered through setDisplayProperties count, looked up by the current
			// set's view type. A current set taken from the user's preferences by
			// getDisplayProperties counts only if the cache already holds an entry for that type.
			hasDisplayProperties = (this.getDisplayPropertiesFromCache(fCurrentDisplayProperties.getViewType()) != null);
		}
		
		return hasDisplayProperties;
	}

	/**
	 * sets the flag that specifies if the DisplayProperties
	 * were initialized from the attributes.
	 */
	public void setDisplayPropertiesInit(boolean val) {
		// Setting false makes the next access read the display properties again from the stored
		// properties, replacing the current set.
		fDisplayPropertiesInit = val;
	}

	/**
	 * initializes the DisplayProperties from the attributes
	 * This will also set the flag that DisplayProperties has been initialized
	 */
	private void initDisplayProperties() {
		try {

			if (!this.fDisplayPropertiesInit) {

				// the current view type
				int viewType = this.getType();
				if (viewType <= 0) viewType = this.getViewModel().getDefaultViewType();

				// set the current display preferences, initialized from the properties
				TMDisplayProperties displayProperties = TMDisplayProperties.restore(this.fProperties);
				if (displayProperties != null) {
					// be sure to store the viewType against the display properties
					displayProperties.setViewType(viewType);
				}

				// The init flag is set only after this succeeds. A TMException leaves it false, so
				// initialization is retried on the next access.
				this.setDisplayProperties(displayProperties);

				// indicate that initalize has happened
				this.fDisplayPropertiesInit = true;
			}

		} catch (TMException e) {
			TMExceptionHandler.getDefaultHandler().handleException(e,
					" Error in TMViewProperties.getDisplayProperties()");
		}
	}

	/**
	 * View types 1 to 4 map to their "always use" preference. The result is true only when the
	 * preference text is "true" in any case.
	 */
	public static boolean useConsoleDisplayPreferencesAlways(int viewType) {
		boolean force = false;

		String prefVal = null;
		String pref = null;
		String defaultPref = null;

		switch (viewType) {
			case VIEWTYPE_TREE: // tree view
				pref = "treeview_alwaysuse_prefcolor";
				defaultPref = TMPreferences.WS_VIEW_TREE_IS_BACKGROUND_ALWAYSUSE_DEFAULT;
				break;
			case VIEWTYPE_DETAILS: // table view
				pref = "tableview_alwaysuse_prefcolor";
				defaultPref = TMPreferences.WS_VIEW_TABLE_IS_BACKGROUND_ALWAYSUSE_DEFAULT;
				break;
			case VIEWTYPE_HYPER: // hyper view
				pref = "hyperview_alwaysuse_prefcolor";
				defaultPref = TMPreferences.WS_VIEW_HYPER_IS_BACKGROUND_ALWAYSUSE_DEFAULT;
				break;
			case VIEWTYPE_TOPOLOGY: // topology view
				pref = "topology_alwaysuse_prefcolor";
				defaultPref = TMPreferences.WS_VIEW_TOPOLOGY_IS_BACKGROUND_ALWAYSUSE_DEFAULT;
				break;
		}

		prefVal = TMServices.getPreference( pref, defaultPref );
		if( prefVal != null )
		{
			force = new Boolean( prefVal ).booleanValue();
		}

		return force;
	}

    /**
     * Loads the class with the given name.
     * 
     * @param name
     * @return
     */
    static Class loadClass(String name) {
        // Turns the checked ClassNotFoundException into an Error so this can be called from a
        // static initializer.
        Class clz = null;
        try {
            clz = Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return clz;
    }
}
