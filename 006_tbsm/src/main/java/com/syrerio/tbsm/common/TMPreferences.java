package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.MessageConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.security.AccessControlException;
import java.util.Properties;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.parsers.DOMParser;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Holds a set of configurable parameters and a version number.
 * TMPreferences is serializable and has XML marshalling/unmarshalling support.
 * TMPreferences parameters and values are strings; the parameter names are defined in this class.
 * TMPreferences come with a set of default values, which is stored in a properties file.
 * The user-selected values are stored separately and take precedence over the defaults.
 */
public class TMPreferences implements Serializable, TMConstants, MessageConstants {
	
	private static final String COPYRIGHT = "Licensed Materials - Property of Northwind Software\n5698-BSM\n(C)Copyright by Northwind Software, a Contoso Company 2001.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \nor disclosure restricted by GSA ADP Schedule Contract with Contoso Ltd.";
	private static final String CLASS_NAME = TMPreferences.class.getName();

	/**
	 * Format version written by save(). save() overwrites fVersion with this value before
	 * serializing, so a saved document always carries it, whatever restore() read.
	 */
	public final static int VERSION = 1;

	/** Define the class version. */
	private final static long serialVersionUID = 4108167156662205756L;
	
	/**
	 * Set only by restore() and save(), and 0 until one of them runs.
	 */
	private int fVersion = 0;
	private int fFlags = 0;
	/**
	 * Created lazily by getProperties(), so it may be null until first use. toString() reads the
	 * field directly and can print null.
	 */
	private Properties fProperties = null;
	
	private static final String USER_DEFAULT_PROPERTIES = "user_default.properties"; //$NON-NLS-1$
	
	/** Enum for context parameter */
	public static final String WS_REFRESH_AUTO = "refresh_auto"; //$NON-NLS-1$
	/** Set the present workspace view to refresh automatically. */
	public static final String WS_REFRESH_AUTO_AUTOMATIC = "automatic"; //$NON-NLS-1$
	/** Set the present workspace view to refresh only at the time interval specified. */
	public static final String WS_REFRESH_AUTO_TIMED = "timed"; //$NON-NLS-1$
	/** Disable automatic refreshing for the present workspace view. */
	public static final String WS_REFRESH_AUTO_DISABLED = "disabled"; //$NON-NLS-1$
	/** Default auto refresh value */
	public static final String WS_REFRESH_AUTO_DEFAULT = WS_REFRESH_AUTO_AUTOMATIC;
	/** refresh interval value parameter */
	public static final String WS_REFRESH_INTERVAL = "refresh_interval"; //$NON-NLS-1$
	/** Default refresh interval for timed refresh */
	public static final String WS_REFRESH_INTERVAL_DEFAULT = "2"; //$NON-NLS-1$
	/** Refresh unit value for timed refresh */
	public static final String WS_REFRESH_UNIT = "refresh_unit"; //$NON-NLS-1$
	/** Default refresh unit for timed refresh */
	public static final String WS_REFRESH_UNIT_DEFAULT = "1"; //$NON-NLS-1$
	/** Open option for the workspace view */
	public static final String WS_OPEN_OPTION = "open_option"; //$NON-NLS-1$
	/** Open with a workspace */
	public static final String WS_OPEN_OPTION_WORKSPACE = "w"; //$NON-NLS-1$
	/** Store workspace name of the current view */
	public static final String WS_OPEN_OPTION_WORKSPACE_NAME = "w_name"; //$NON-NLS-1$
	/** Open with the physical view */
	public static final String WS_OPEN_OPTION_PHYSICAL = "p";  //$NON-NLS-1$
	/** Open to the lob service details view */
	public static final String WS_OPEN_OPTION_LOB = "l"; //$NON-NLS-1$
	/** Store the object preference string for lob service details. */
	public static final String WS_OPEN_OPTION_LOB_KEY = "l_key"; //$NON-NLS-1$
	/** Default open option view */
	public static final String WS_OPEN_OPTION_DEFAULT = WS_OPEN_OPTION_WORKSPACE;
	/** Open bypass option */
	public static final String WS_OPEN_BYPASS = "open_bypass"; //$NON-NLS-1$
	/** Default value for open bypass */
	public static final String WS_OPEN_BYPASS_DEFAULT = ""+Boolean.TRUE; //$NON-NLS-1$
	/** Display the toolbar in the workspaces. */
	public static final String WS_DISPLAY_TOOLBAR = "display_toolbar"; //$NON-NLS-1$
	/** Default value for display toolbar */
	public static final String WS_DISPLAY_TOOLBAR_DEFAULT = ""+Boolean.TRUE; //$NON-NLS-1$
	/** Display the banner in the workspaces. */
	public static final String WS_DISPLAY_BANNER = "display_banner"; //$NON-NLS-1$
	/** Default value for display banner */
	public static final String WS_DISPLAY_BANNER_DEFAULT = ""+Boolean.TRUE; //$NON-NLS-1$
	/** Display the statusbar of the workspaces. */
	public static final String WS_DISPLAY_STATUSBAR = "display_statusbar"; //$NON-NLS-1$
	/** Default value for display statusbar */
	public static final String WS_DISPLAY_STATUSBAR_DEFAULT = ""+Boolean.TRUE; //$NON-NLS-1$
	/** Close existing workspace when opening a new workspace */	
	public static final String WS_CLOSE_EXISTING_WORKSPACE = "close_existing_workspace"; //$NON-NLS-1$
	/** Default value of whether to close the existing workspace or not */
	public static final String WS_CLOSE_EXISTING_WORKSPACE_DEFAULT = ""+Boolean.TRUE; //$NON-NLS-1$
	/** search list preference. */
	public static final String WS_SEARCH_LIST = "search_list"; //$NON-NLS-1$
	/** Default value for searach list preference. */
	public static final String WS_SEARCH_LIST_DEFAULT = ""; //$NON-NLS-1$
	/** Format for display the date */
	public static final String WS_FORMAT_DATE = "format_date"; //$NON-NLS-1$
	public static final String WS_FORMAT_DATE_DEFAULT = "0"; //$NON-NLS-1$
	/** Format for display the time */
	public static final String WS_FORMAT_TIME = "format_time"; //$NON-NLS-1$
	public static final String WS_FORMAT_TIME_DEFAULT = "0"; //$NON-NLS-1$
	
	public static final String WS_BROWSER_SELECTION = "browser_selection"; //$NON-NLS-1$
	/**
	 * Integer choices for browser_selection. The stored default "0" in
	 * WS_BROWSER_SELECTION_DEFAULT is the string form of WS_BROWSER_SELECTION_SYSTEM_DEFAULT.
	 */
	public static final int WS_BROWSER_SELECTION_SYSTEM_DEFAULT = 0;
	public static final int WS_BROWSER_SELECTION_CUSTOM         = 1;
	public static final String WS_BROWSER_CUSTOM_PATH           = "custom_path";
	public static final String WS_BROWSER_SELECTION_DEFAULT = "0"; //$NON-NLS-1$

	public static final String WS_TRACE_ENABLED						= "trace_enabled";	
	/**
	 * Trace levels rise in detail from 0 (none) to 3 (debugall). No string default for
	 * trace_enabled is defined here.
	 */
	public static final int    WS_TRACE_NONE						= 0;
	public static final int    WS_TRACE_ERROR						= 1;
	public static final int    WS_TRACE_DEBUG						= 2;
	public static final int    WS_TRACE_DEBUGALL					= 3;	

	/** window pos parameter. */
	public static final String WS_WINDOW_POS = "window_pos_"; //$NON-NLS-1$
	/** window size parameter */
	public static final String WS_WINDOW_SIZE = "window_size_"; //$NON-NLS-1$
	/** view icon size */
	public static final String WS_VIEW_ICONSIZE_LARGE = "3"; //$NON-NLS-1$
	/**
	 * Icon sizes grow with the number, from tiny 0 to large 3. Font sizes below run the other way,
	 * from largest 0 to tiny 4, so numeric comparisons must respect each direction.
	 */
	public static final String WS_VIEW_ICONSIZE_MEDIUM = "2"; //$NON-NLS-1$
	public static final String WS_VIEW_ICONSIZE_SMALL = "1"; //$NON-NLS-1$
	public static final String WS_VIEW_ICONSIZE_TINY = "0"; //$NON-NLS-1$
	public static final String WS_VIEW_ICONSIZE_DEFAULT = WS_VIEW_ICONSIZE_TINY;
	/** view font size */
	public static final String WS_VIEW_FONTSIZE_LARGEST = "0"; //$NON-NLS-1$
	public static final String WS_VIEW_FONTSIZE_LARGE = "1"; //$NON-NLS-1$
	public static final String WS_VIEW_FONTSIZE_MEDIUM = "2"; //$NON-NLS-1$
	public static final String WS_VIEW_FONTSIZE_SMALL = "3"; //$NON-NLS-1$
	public static final String WS_VIEW_FONTSIZE_TINY = "4"; //$NON-NLS-1$
	public static final String WS_VIEW_FONTSIZE_DEFAULT = WS_VIEW_FONTSIZE_TINY;
	/** view resource label size */
	public static final String WS_VIEW_RESOURCE_LABEL_LONG = "0"; //$NON-NLS-1$
	public static final String WS_VIEW_RESOURCE_LABEL_MEDIUM = "1"; //$NON-NLS-1$
	public static final String WS_VIEW_RESOURCE_LABEL_SHORT = "2"; //$NON-NLS-1$
	public static final String WS_VIEW_RESOURCE_LABEL_DEFAULT = WS_VIEW_RESOURCE_LABEL_MEDIUM;
	
	/** view tree non-status indicator position */
	public static final String WS_VIEW_TREE_NON_STATUS_INDICATOR_POS = "view_tree_non_status_indicator_pos"; //$NON-NLS-1$
	/** view tree non-status indicator position constants */
	public static final int WS_VIEW_TREE_NON_STATUS_INDICATOR_POS_NONE  = 0;
	/**
	 * Unlike most defaults here, these are ints, so callers storing them as preferences must
	 * convert to and from strings.
	 */
	public static final int WS_VIEW_TREE_NON_STATUS_INDICATOR_POS_LEFT  = 1;  //default
	public static final int WS_VIEW_TREE_NON_STATUS_INDICATOR_POS_RIGHT = 2;
	public static final int WS_VIEW_TREE_NON_STATUS_INDICATOR_POS_DEFAULT = WS_VIEW_TREE_NON_STATUS_INDICATOR_POS_LEFT;

	/** view tree icon size for current resource view */
	public static final String WS_VIEW_TREE_ICONSIZE_ = "treeview_iconsize"; //$NON-NLS-1$
	public static final String WS_VIEW_TREE_ICONSIZE_DEFAULT = WS_VIEW_ICONSIZE_TINY;
	/** view tree font size for current resource view */
	public static final String WS_VIEW_TREE_FONTSIZE_ = "treeview_fontsize"; //$NON-NLS-1$
	/**
	 * The tree, hyper and table views default to medium fonts, not to WS_VIEW_FONTSIZE_DEFAULT,
	 * which is tiny.
	 */
	public static final String WS_VIEW_TREE_FONTSIZE_DEFAULT = WS_VIEW_FONTSIZE_MEDIUM;
	/** view tree resource label size for current resource view */
	public static final String WS_VIEW_TREE_RESOURCE_LABEL_SIZE_ = "treeview_resource_labelsize"; //$NON-NLS-1$
	public static final String WS_VIEW_TREE_RESOURCE_LABEL_SIZE_DEFAULT = WS_VIEW_RESOURCE_LABEL_MEDIUM;
	
	/** view hyper icon size */
	public static final String WS_VIEW_HYPER_ICONSIZE_ = "hyperview_iconsize"; //$NON-NLS-1$
	public static final String WS_VIEW_HYPER_ICONSIZE_DEFAULT = WS_VIEW_ICONSIZE_TINY;
	/** view hyper font size */
	public static final String WS_VIEW_HYPER_FONTSIZE_ = "hyperview_fontsize"; //$NON-NLS-1$
	public static final String WS_VIEW_HYPER_FONTSIZE_DEFAULT = WS_VIEW_FONTSIZE_MEDIUM;
	/** view hyper resource label size */
	public static final String WS_VIEW_HYPER_RESOURCE_LABEL_SIZE_ = "hyperview_resource_labelsize"; //$NON-NLS-1$
	public static final String WS_VIEW_HYPER_RESOURCE_LABEL_SIZE_DEFAULT = WS_VIEW_RESOURCE_LABEL_MEDIUM;
	
	/** view table icon size for curent resource view */
	public static final String WS_VIEW_TABLE_ICONSIZE_ = "tableview_iconsize"; //$NON-NLS-1$
	public static final String WS_VIEW_TABLE_ICONSIZE_DEFAULT = WS_VIEW_ICONSIZE_TINY;
	/** view table font size for current resource view */
	public static final String WS_VIEW_TABLE_FONTSIZE_ = "tableview_fontsize"; //$NON-NLS-1$
	public static final String WS_VIEW_TABLE_FONTSIZE_DEFAULT = WS_VIEW_FONTSIZE_MEDIUM;
	/** view table resource label size for current resource view */
	public static final String WS_VIEW_TABLE_RESOURCE_LABEL_SIZE_ = "tableview_resource_labelsize"; //$NON-NLS-1$
	public static final String WS_VIEW_TABLE_RESOURCE_LABEL_SIZE_DEFAULT = WS_VIEW_RESOURCE_LABEL_MEDIUM;

	/** problem ticket userID and passwargd */
	public static final String WS_USERIDPW_PTK_USERID = "accessinfo_problemticket_userid"; //$NON-NLS-1$
	public static final String WS_USERIDPW_PTK_USERID_DEFAULT = ""; //$NON-NLS-1$
	/**
	 * Stored like any other preference string and sent to the server by setPreference().
	 * setPreference() never writes values to the trace.
	 */
	public static final String WS_USERIDPW_PTK_PASSWORD = "accessinfo_problemticket_pspw"; //$NON-NLS-1$
	public static final String WS_USERIDPW_PTK_PASSWORD_DEFAULT = ""; //$NON-NLS-1$
	public static final String WS_USERIDPW_PTK_SAVEINFO = "accessinfo_problemticket_saveinfo"; //$NON-NLS-1$
	/**
	 * ""+Boolean.FALSE is the string "false", and Boolean.valueOf on it gives false.
	 */
	public static final String WS_USERIDPW_PTK_SAVEINFO_DEFAULT = ""+Boolean.FALSE; //$NON-NLS-1$
	
	/** change mgmt userID and passwargd */
	public static final String WS_USERIDPW_CHMG_USERID = "accessinfo_changemanagement_userid"; //$NON-NLS-1$
	public static final String WS_USERIDPW_CHMG_USERID_DEFAULT = ""; //$NON-NLS-1$
	public static final String WS_USERIDPW_CHMG_PASSWORD = "accessinfo_changemanagement_pspw"; //$NON-NLS-1$
	public static final String WS_USERIDPW_CHMG_PASSWORD_DEFAULT = ""; //$NON-NLS-1$
	public static final String WS_USERIDPW_CHMG_SAVEINFO = "accessinfo_changemanagement_saveinfo"; //$NON-NLS-1$
	public static final String WS_USERIDPW_CHMG_SAVEINFO_DEFAULT = ""+Boolean.FALSE; //$NON-NLS-1$

	/** window screen size parameter */
	public static final String WS_WINDOW_SCREEN_SIZE = "window_screen_size_"; //$NON-NLS-1$
	/** display message parameter */
	public static final String WS_DISPLAY_MESSAGE = "display_message_"; //$NON-NLS-1$
	/**
	 * ""+Boolean.TRUE yields the string "true", the same form the other boolean defaults here
	 * take.
	 */
	public static final String WS_DISPLAY_MESSAGE_DEFAULT = ""+Boolean.TRUE; //$NON-NLS-1$
	
	/** All additional values added by the user. */
	public synchronized Properties getProperties() {
		if (null == fProperties) {
			fProperties = new Properties();
		}
		return fProperties;
	}
	
	/**
	 * Returns the value associated with the key. Returns the local value if it exists, otherwise the default
	 * value, otherwise returns defaultText if the key and its value are not found.
	 * @param key The preference name to be looked up. Non null.
	 * @param defaultText Text to return if key/value not found. May be null.
	 * @return The value associated with the key.
	 */
	public String getPreference(String key, String defaultText) {
		// Lookup order is user value, then user_default.properties, then system properties, then
		// defaultText.
		TMAssert.notNull(key,"Preference key must not be null"); //$NON-NLS-1$
		String value = getProperties().getProperty(key);
		if (null == value) {
			Properties defaults = null;
			try {
				// System properties are the defaults of the defaults, so any key in
				// user_default.properties overrides the system property of the same name.
				defaults = new Properties(System.getProperties());
			} catch (AccessControlException e) {
				// When system properties cannot be read, they are left out of the chain and only
				// the resource file is consulted.
				TMExceptionHandler.getDefaultHandler().handleException(e,"Attempt to access system properties"); //$NON-NLS-1$
				defaults = new Properties();
			}
			try {
				// Relative name, resolved against this class's package. It is read again on every
				// lookup that misses the user values.
				InputStream is = TMPreferences.class.getResourceAsStream(USER_DEFAULT_PROPERTIES);
				if (is != null) {
					try {
						defaults.load(is);
					} finally {
						// Closed in finally so the stream is released even when load() throws.
						is.close();
					}
				}
			} catch (IOException e) {
				// ignore
			}
			value = defaults.getProperty(key);
		}
		if (null == value) {
			value = defaultText;
		}
		return value;
	}

	/**
	 * Set the user preference locally and, if it changed, on the server.
	 * @param key The preference key to set, non null.
	 * @param value The value to set, non null.
	 * @return The previous value of the preference, null if no previous value.
	 */
	public String setPreference(String key, String value) {
		// A null value fails in Properties.setProperty, since the underlying table rejects null
		// values.
		TMAssert.notNull(key,"Preference key must not be null"); //$NON-NLS-1$
		// the value is not traced, since some preferences hold passwords
		if (Loggers.Trace.isLogging()) {Loggers.Trace.text(525312L,CLASS_NAME,"setPreference","setting "+key);} //$NON-NLS-1$ //$NON-NLS-2$
		// The local store changes first, so the new value stays in effect even if the server
		// update below fails.
		Object oldValue = getProperties().setProperty(key,value);
		// An unchanged value makes no server call. A first-time set, where oldValue is null,
		// always does.
		if ((null != oldValue) && oldValue.equals(value)) {
			// nothing to do
		} else {
			// update server if possible
			try {
				TMCredentials credentials = TMServices.getServices().getCredentials();
				TMPreferencesManager pMgr = TMServices.getServices().getServerAccess().getPreferencesManager(credentials);
				pMgr.setPreference(key,value,credentials);
			} catch (Exception e) {
				// Any failure, including a missing server connection, is reported and swallowed,
				// and the caller still gets the previous value.
				TMExceptionHandler.getDefaultHandler().handleException(e,null);
			}
		}
		return (null == oldValue) ? null : oldValue.toString(); 
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return "TMPreferences: " +fProperties; //$NON-NLS-1$
	}

	/**
	 * Restore the preferences from a Reader of an xml document.
	 * @param r The XML document, non null.
	 * @throws SAXException
	 * @throws IOException
	 */
	public void restore(Reader r) throws IOException, SAXException {
		// Replaces version, flags and all properties with the document's contents. Earlier values
		// are not merged.
		if (Loggers.Trace.isLogging()) {Loggers.Trace.entry(128L,CLASS_NAME,"restore" ); } //$NON-NLS-1$
		DOMParser parser = new DOMParser();
		// External entities and an external DTD are switched off, so parsing does not load other
		// resources named in the document.
		parser.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
		parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
		parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
		parser.parse(new InputSource(r));
		Element root = parser.getDocument().getDocumentElement();
		// A missing or non-numeric version or flags text throws NumberFormatException. Fields are
		// assigned one by one, so a failure on flags leaves the new fVersion with the old flags
		// and properties.
		fVersion = Integer.parseInt(TMXMLUtilities.getElementText(root,"version")); //$NON-NLS-1$
		fFlags = Integer.parseInt(TMXMLUtilities.getElementText(root,"flags")); //$NON-NLS-1$
		fProperties = TMXMLUtilities.getProperties(root);
		if (Loggers.Trace.isLogging()) {Loggers.Trace.exit(256L,CLASS_NAME,"restore" ); } //$NON-NLS-1$
	}
	
	/**
	 * Saves a version of the preferences to the specified Writer.
	 * @param os The destination for the output. non null.
	 * @throws IOException 
	 */
	public void save(Writer os) throws IOException {
		if (Loggers.Trace.isLogging()) {Loggers.Trace.entry(128L,CLASS_NAME,"save" ); } //$NON-NLS-1$
		Document doc = new DocumentImpl();
		Element root = doc.createElement("preferences"); //$NON-NLS-1$
		// Stamps the current format version on this object as well as on the output.
		fVersion = TMPreferences.VERSION ;
		TMXMLUtilities.appendTextElement(root, "version", String.valueOf(fVersion)); //$NON-NLS-1$
		TMXMLUtilities.appendTextElement(root, "flags", String.valueOf(fFlags)); //$NON-NLS-1$
		// getProperties() yields an empty map when nothing was set, so a preferences element is
		// still written.
		TMXMLUtilities.appendProperties(root,getProperties());
		doc.appendChild(root);
		OutputFormat format = new OutputFormat(doc);
		format.setIndenting(true);
		new XMLSerializer(os, format).serialize(doc);
		if (Loggers.Trace.isLogging()) {Loggers.Trace.exit(256L,CLASS_NAME,"save" ); } //$NON-NLS-1$
	}
}
