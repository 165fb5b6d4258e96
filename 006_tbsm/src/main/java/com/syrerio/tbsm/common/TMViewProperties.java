package com.syrerio.tbsm.common;

import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIUtil;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * View Properties class
 * 
 * <p>
 * Each view is associated with a View Properties (TMViewProperties)
 * instance. The properties contain information about the resource,
 * size, etc. The view properties are saved and restored as part of
 * session management.
 * <p>
 * 
 */
public class TMViewProperties implements Serializable, TMConstants, MessageConstants  {
    //
    // Constants
    //
    private static final String CLASS_NAME = TMViewProperties.class.getName();
    /**
     * Written into fVersion only by the resource constructor and persisted by save(); restore()
     * takes whatever version the XML holds without comparing it to this value.
     */
    public static final int VERSION = 1;
    private static final long serialVersionUID = -5507696149750396103L;

    //
    // Instance Variables
    //
    private int fVersion = 0;
    private int fFlags = 0;

    private String fResourceKey = "";

    /**
     * Created on the first getProperties() call. Every read and write in this class goes through
     * that getter, so this field may stay null until then.
     */
    private Properties fProperties = null;

    /**
     * The transient fields are caches. After deserialization they are null, and their getters
     * rebuild them lazily from fResourceKey and fProperties. Anything that must outlive a session
     * belongs in fProperties.
     */
    private transient TMResource fResource = null;
    private transient TMViewModel fModel = null;
    private transient Dimension fSavedScreenSize = null;
    private transient TMViewFilter fFilterValue = null;

    //
    // Constants
    //
    public static final String WS_CLASS = "viewclass";              // Prop Key for View Class
    public static final String WS_TYPE = "type";                    // Prop Key for Type
    public static final String WS_SIZE = "size";                    // Prop Key for Size
    public static final String WS_LOCATION = "location";            // Prop Key for Location
    /**
     * Stored once per index with no separator, e.g. index 3 becomes the key "parameter3".
     */
    public static final String WS_PARAMETER = "parameter";          // Prop Key for Parameter (varargs)
    public static final String WS_TITLEKEY = "titlekey";            // Prop Key for View Title
    public static final String WS_TOOLBARVISIBLE = "toolbarvisible";// Prop Key for toolbar visible
    public static final String WS_STATUSPANEVISIBLE = "statuspanevisible";// Prop Key for status pane visible
    /**
     * The trailing colon is part of the stored key for this and the other colon-suffixed keys.
     * Saved sessions hold them in that form, so changing the text would orphan saved values.
     */
    public static final String WS_ICONSIZE = "iconsize:";           // Prop Key for icon size index
    public static final String WS_FONTSIZEINDEX = "fontsizeindex:"; // Prop Key for font size index

    public static final String WS_AUTO_REFRESH_ENABLED     = "refreshenabled";
    public static final String WS_AUTO_REFRESH_VALUE       = "refreshvalue";
    /**
     * Kept as a string because it is passed directly as the getProperty default and parsed by
     * getAutoRefreshValue().
     */
    public static final String WS_AUTO_REFRESH_VALUE_DEFAULT    = "3";
    public static final String WS_AUTO_REFRESH_UNIT        = "refreshunit";
    public static final int WS_AUTO_REFRESH_UNIT_HOUR = 0;
    public static final int WS_AUTO_REFRESH_UNIT_MIN  = 1;
    public static final int WS_AUTO_REFRESH_UNIT_SEC  = 2;
    public static final int WS_AUTO_REFRESH_UNIT_DEFAULT = WS_AUTO_REFRESH_UNIT_MIN;

    public static final String WS_TREEORIENTATION  = "tree:";       // Prop Key for Tree orientation
    public static final String WS_WINDOW_STATE = "windowstate:";    // Prop Key for Window State
    public static final int WS_WINDOW_STATE_NORMAL = 0;             // 0 = Normal
    public static final int WS_WINDOW_STATE_MINIMIZED = 1;          // 1 = Minimized
    public static final int WS_WINDOW_STATE_MAXIMIZED = 2;          // 2 = Maximized
    public static final int WS_WINDOW_STATE_DEFAULT = WS_WINDOW_STATE_MAXIMIZED;
    public static final String WS_SCREENSIZE = "screenSize";        // saved screen size

    public static final String WS_TYPENAMEPREFIXSTYLE = "type_name_prefix_style:";

    public static final String WS_NAMEFILTER = "nameFilter";
    public static final String WS_ALERTSTATEFILTER = "alertStateFilter";
    public static final String WS_PRIORITYFILTER = "priorityFilter";
    public static final String WS_ROOTNODEPOSITION = "rootNodePosition";
    public static final String WS_TABLEFILTER = "tableFilter";
    public static final String WS_FILTERVALUE = "filterValue";
    public static final String WS_FILTERPROCEDURE = "filterProcedure";
    public static final String WS_SHOWFILTERROW = "showFilterRow";

    public static final int TYPE_NAME_PREFIX_STYLE_FULL = 0;
    public static final int TYPE_NAME_PREFIX_STYLE_SHORT = 1;
    public static final int TYPE_NAME_PREFIX_STYLE_NONE = 2;
    public static final int TYPE_NAME_PREFIX_STYLE_LOBC = 3;
    public static final int TYPE_NAME_PREFIX_STYLE_DEFAULT = TYPE_NAME_PREFIX_STYLE_FULL;

    /**
     * Properties Constructor
     */
    public TMViewProperties() {
    }

    /**
     * Properties Constructor
     * @param pResource The view resource
     * @throws TMException if resourceKey is null or invalid
     */
    public TMViewProperties(TMResource pResource) throws TMException {
        // Only this constructor sets the version. The no-arg constructor leaves version 0 and an
        // empty key for restore() to fill.
        fVersion = VERSION;
        fResourceKey = pResource.getKey().toString();
        // Holds a clone rather than the caller's instance. Being transient, it is dropped on
        // serialization and rebuilt from the key by getResource().
        fResource = (TMResource)pResource.clone();
    }

    /**
     * Properties Constructor
     * @param pResource The view resource
     * @param pViewClass The view class name
     * @param pMasterViewProperties Used to replicate certain properties from a master (<code>null</code> OK)
     * @throws TMException if resourceKey is null or invalid
     */
    public TMViewProperties(TMResource pResource, String pViewClass, TMViewProperties pMasterViewProperties) throws TMException {
        this(pResource);
        if(pMasterViewProperties != null) {
            Properties myProperties = getProperties();
            Properties masterProperties = pMasterViewProperties.getProperties();
            // Only these display preferences are inherited from the master. Size, location,
            // parameters, filters and title are not. A key the master lacks stays unset here, so
            // the getter's default applies.
            final String[] keys = {
                                      WS_TOOLBARVISIBLE,
                                      WS_STATUSPANEVISIBLE,
                                      WS_TYPENAMEPREFIXSTYLE,
                                      WS_ICONSIZE,
                                      WS_FONTSIZEINDEX,
                                      WS_TREEORIENTATION
                                  };
            for (int i = 0; i < keys.length; i++) {
                String key = keys[i];
                String value;
                if((value = masterProperties.getProperty(key)) != null) {
                    myProperties.setProperty(key, value);
                }
            }
        }
        // WS_CLASS is not in the copied list, so the view class always comes from pViewClass.
        setViewClass(pViewClass);
    }


    /**
     * Get the RsourceKey String (Key)
     * @return The ResourceKey string
     */
    public String getName() {
        return fResourceKey;
    }

    /**
     * Get the Resource Key
     * @return The Resource Key
     */
    public TMResourceKey getResourceKey() {
        return (new TMResourceKey(fResourceKey));
    }

    /**
     * Get the Resource, or null if not a resource view
     * @return resource, or null
     * @throws TMException if connection error
     */
    public TMResource getResource()throws TMException {
        // Rebuilt from the stored key string when the transient clone is absent, as after
        // restore() or deserialization.
        if (fResource == null) {
            fResource = new TMResource(getResourceKey().getId(), getResourceKey().getCid());
        }
        return fResource;
    }

    /**
     * Two view properties are equal when their resource key names are equal
     * @param pProperties The properties to compare against
     */
    public boolean equals(Object pProperties) {
        // Identity is the resource key string alone, so two views of one resource with different
        // view classes compare equal.
        if (pProperties instanceof TMViewProperties) {
            return(getName().equals(((TMViewProperties)pProperties).getName()));
        }
        return(false);
    }

    /**
     * Hash code consistent with equals, based on the resource key name
     * @return The hash code
     */
    public int hashCode() {
        return(getName().hashCode());
    }





    //
    // ************** Property getters ****************************
    //

    /**
     * Get the properties object
     * @return The properties
     */
    public Properties getProperties() {
        if (fProperties == null) {
            fProperties = new Properties();
        }
        return(fProperties);
    }

    /**
     * Get the Resource Type for this view
     * @return The Resource Type
     */
    public int getType() {
        return Integer.parseInt(getProperties().getProperty(WS_TYPE, "0"));
    }

    /**
     * Set the resource type for this view
     * @param pType The type
     */
    public void setType(int pType) {
        getProperties().setProperty(WS_TYPE, String.valueOf(pType));
    }

    /**
     * Get the view class
     * @return The view class name
     */
    public String getViewClass() {
        return(getProperties().getProperty(WS_CLASS));
    }

    /**
     * Set the view class
     * @param pViewClass The view class
     */
    public void setViewClass(String pViewClass) {
        getProperties().setProperty(WS_CLASS, pViewClass);
    }

    /**
     * Get the view model
     * @return The view model
     * @throws TMException if connection error
     */
    public TMViewModel getViewModel() throws TMException {
        // Fetched once from the server by view class and resource key, then cached. Set the view
        // class first, because a later setViewClass() does not clear this cached model.
        if (fModel == null) {
            try {
                fModel = TMServices.getServices().getDBAccess().getViewModel(getViewClass(), getResourceKey());
            }
            catch (RemoteException e) {
                throw (new TMException(e, "GTM0511E", TMServices.getServices().getServerHostName()));
            }
        }
        return(fModel);
    }


    /**
     * Get the frame size, scaled by the ratio of the screen sizes
     * @return The frame size
     */
    public Dimension getSize() {
        Dimension rtnSize = UIUtil.parseDimension(getProperties().getProperty(WS_SIZE));
        rtnSize = UIUtil.adjustDimensionToScreenSize(rtnSize, getSavedScreenSize()); //scale by the ratio of the screen sizes
        return rtnSize;
    }

    /**
     * Set the frame size
     * @param pSize The frame size
     */
    public void setSize(Dimension pSize) {
        // Size and the current screen size are stored together so getSize() can scale against the
        // screen that was in use at save time. setLocation() records the screen size too, so the
        // last of the two setters decides the screen size used for both.
        getProperties().setProperty(WS_SIZE, UIUtil.formatDimension(pSize));
        setSavedScreenSize(Toolkit.getDefaultToolkit().getScreenSize());
    }

    /**
     * Get the query parameters
     * <p>
     * If a view filter is set, then the filter is used
     * to build the parameter list.
     * </p>
     * @return The parameters array
     */
    public Object[] getParameters() {

        // Order matters: the model's defaults come first, a filter replaces them entirely, and
        // then each stored parameterN overrides its own index.
        Object[ ] parms = null;
        try {
            TMViewModel viewModel = getViewModel();
            if (viewModel != null) {
                parms = getViewModel().getDefaultParameters();
                if (getFilterValue() != null) {
                    parms = viewModel.getParametersFromFilter(getFilterValue());
                }
            }
        }
        catch(TMException ex) {
            // no view model available, fall through with no parameters
        }
        // Only indexes within the model's array are overridden; stored parameters beyond its
        // length are ignored. With no model, or a TMException while loading it, the result is an
        // empty array.
        if (parms != null) {
            for (int xX = 0; xX < parms.length; xX++) {
                String value = getParameter(xX);
                if (value != null) {
                    Object obj = parms[xX];
                    // An Integer slot stays an Integer when the stored text parses, and otherwise
                    // becomes the raw string. For example, a default of 5 with stored "12" gives
                    // Integer 12, while stored "abc" gives "abc". Any other slot always takes the
                    // string.
                    if(obj instanceof Integer) {
                        try {
                            parms[xX] = new Integer(value);
                        }
                        catch (NumberFormatException ex) {
                            parms[xX] = value;
                        }
                    }
                    else {
                        parms[xX] = value;
                    }
                }

            }
        }
        else
            parms = new Object[0];

        return(parms);
    }

    /**
     * Get the query parameter at the given index
     * <p>
     * Index is 0 based
     * </p>
     * @param pIndex The parameter index
     * @return The parameter value
     */
    public String getParameter(int pIndex) {
        String key = WS_PARAMETER + String.valueOf(pIndex);
        return(getProperties().getProperty(key));
    }

    /**
     * Set the query parameter at the given index
     * <p>
     * Index is 0 based
     * </p>
     * @param pIndex The parameter index
     * @param pValue The parameter value
     */
    public void setParameter(int pIndex, String pValue) {
        String key = WS_PARAMETER + String.valueOf(pIndex);
        getProperties().setProperty(key, pValue);
    }

    /**
     * Get the frame location
     * @return The frame location
     */
    public Point getLocation() {

        // The location is stored as a Dimension, with x in width and y in height, so it shares the
        // parse, format and screen-scaling helpers with size.
        Dimension pixelsDim = UIUtil.adjustDimensionToScreenSize(UIUtil.parseDimension(getProperties().getProperty(WS_LOCATION)), getSavedScreenSize());

        if (pixelsDim != null) {
            return (new Point(pixelsDim.width, pixelsDim.height));
        }
        return null;
    }

    /**
     * Set the frame location
     * @param pLocation The frame location
     */
    public void setLocation(Point pLocation) {

        Dimension pixelsDim = new Dimension(pLocation.x, pLocation.y);
        getProperties().setProperty(WS_LOCATION, UIUtil.formatDimension(pixelsDim));

        setSavedScreenSize(Toolkit.getDefaultToolkit().getScreenSize());
    }

    /**
     * Get the title key
     * @return The title key, or "" if not assigned
     */
    public String getTitleKey() {
        // An explicit title key wins. Otherwise the model's key is used, and "" if the model
        // cannot be loaded.
        String titleKey = getProperties().getProperty(WS_TITLEKEY);
        if (titleKey == null) {
            try {
                titleKey = getViewModel().getTitleKey();
            }
            catch (TMException ex) {
                titleKey = "";
            }
        }
        return titleKey;
    }

    /**
     * Set the title key
     * @param pKey The title key (null means view has no title/key)
     */
    public void setTitleKey(String pKey) {
        // Null removes the key so the model's title key applies again; Properties does not accept
        // null values.
        if (pKey != null)
            getProperties().setProperty(WS_TITLEKEY, pKey);
        else
            getProperties().remove(WS_TITLEKEY);
    }

    
    /**
     * Gets the screen dimensions of the display at the time the size and location were saved. This may be 
     * different than the current screen dimensions, in which case the size and location should be scaled 
     * by the ratio of the screen sizes. If screen dimensions were never saved the current screen size is returned. 
     * 
     * @return Dimension containing the saved screen dimensions, otherwise the current screen dimensions 
     */

    protected Dimension getSavedScreenSize() {

        // Lookup order is the cached field, then the stored WS_SCREENSIZE, then the current
        // screen. The current-screen fallback is neither cached nor stored, so a later save still
        // records the real screen.
        Dimension result = fSavedScreenSize;

        if(result == null) {

            fSavedScreenSize = UIUtil.parseDimension(getProperties().getProperty(WS_SCREENSIZE));
            result = fSavedScreenSize;
            if (result == null) {
                result = Toolkit.getDefaultToolkit().getScreenSize();
            }

        }
        
        return result;
        
    }


    /**
     * Set the screen dimensions of the display when the view size and location are saved. 
     * @param screenSize the Dimension of the screen size.
     */
    protected void setSavedScreenSize(Dimension screenSize) {

        // The field and the stored property are kept in step; null clears both.
        fSavedScreenSize = screenSize;
        
        if (screenSize != null) {
            getProperties().setProperty(WS_SCREENSIZE, UIUtil.formatDimension(screenSize));
        }
        else {
            getProperties().remove(WS_SCREENSIZE);
        }

    }

    /**
     * To string
     * @return The view properties as a string
     */
    public String toString() {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        pw.println("");
        pw.println("TMViewProperties: " + getName());
        for (Enumeration em = getProperties().propertyNames(); em.hasMoreElements(); ) {
            String key = em.nextElement().toString();
            pw.println(key + "=" + getProperties().getProperty(key));
        }
        pw.close();
        return(sw.toString());
    }






    //
    // **************************** Profile Tag Getters/Setters ********************************
    //

    /**
     * Get font size index
     * @return The font size index
     */
    public int getFontSizeIndex() {
        // Defaults apply only when the key is absent: font index 2, icon size 1, tree orientation
        // 0, prefix style FULL. A stored non-numeric value throws NumberFormatException from this
        // and the other int getters.
        return Integer.parseInt(getProperties().getProperty(WS_FONTSIZEINDEX, Integer.toString(2)));
    }

    /**
     * Get the icon size
     * @return The icon size
     */
    public int getIconSize() {
        return Integer.parseInt(getProperties().getProperty(WS_ICONSIZE, Integer.toString(1)));
    }

    /**
     * Get the tree orientation
     * @return The tree orientation
     */
    public int getTreeOrientation() {
        return Integer.parseInt(getProperties().getProperty(WS_TREEORIENTATION, Integer.toString(0)));
    }

    /**
     * Get the type name prefix style
     * @return The style
     */
    public int getTypeNamePrefixStyle() {
        return Integer.parseInt(getProperties().getProperty(WS_TYPENAMEPREFIXSTYLE, Integer.toString(TYPE_NAME_PREFIX_STYLE_DEFAULT)));
    }

    /**
     * Set the font size index
     * @param pIndex The font size index
     */
    public void setFontSizeIndex(int pIndex) {
        getProperties().setProperty(WS_FONTSIZEINDEX, Integer.toString(pIndex));
    }

    /**
     * Set the icon size
     * @param pIndex The icon size
     */
    public void setIconSize(int pIndex) {
        getProperties().setProperty(WS_ICONSIZE, Integer.toString(pIndex));
    }

    /**
     * Set the tree orientation
     * @param pIndex The tree orientation
     */
    public void setTreeOrientation(int pIndex) {
        getProperties().setProperty(WS_TREEORIENTATION, Integer.toString(pIndex));
    }

    /**
     * Set the type name prefix style
     * @param pIndex The style
     */
    public void setTypeNamePrefixStyle(int pIndex) {
        getProperties().setProperty(WS_TYPENAMEPREFIXSTYLE, Integer.toString(pIndex));
    }






    //
    // **************************** XML persistence ********************************
    //
    /**
     * Restore object from XML DOM
     * @param pNode The XML DOM node
     */
    public void restore(Element pNode) {
        // Call this on a fresh instance. It replaces the key and all properties but leaves the
        // transient caches as they were, so values cached earlier stay in effect.
        fVersion = Integer.parseInt(TMXMLUtilities.getElementText(pNode, "version"));
        fFlags = Integer.parseInt(TMXMLUtilities.getElementText(pNode, "flags"));
        fResourceKey = TMXMLUtilities.getElementText(pNode, "resourceKey");
        fProperties = TMXMLUtilities.getProperties(pNode);
    }

    /**
     * Save object to XML DOM
     * @param pNode The XML node
     */
    public void save(Node pNode) {
        // Writes the same elements restore() reads. Transient caches are not written, only the key
        // and properties they are rebuilt from.
        TMXMLUtilities.appendTextElement(pNode, "version", String.valueOf(fVersion));
        TMXMLUtilities.appendTextElement(pNode, "flags", String.valueOf(fFlags));
        TMXMLUtilities.appendTextElement(pNode, "resourceKey", getName());
        TMXMLUtilities.appendProperties(pNode, getProperties());
    }

    /**
     * Get the Fiter procedure
     * @return The String representing the filter procedure
     */
    public String getFilterProcedure() {

        return(getProperties().getProperty(WS_FILTERPROCEDURE));
    }

    /**
     * Set the filter procedure
     * @param pValue The procedure name
     */
    public void setFilterProcedure(String pValue) {
        getProperties().setProperty(WS_FILTERPROCEDURE, pValue);
    }


    /**
     * Get the Window State
     * @return An Integer representing the window state (see WS_WINDOW_STATE_XXX)
     */
    public int getWindowState() {
        return Integer.parseInt(getProperties().getProperty(WS_WINDOW_STATE, Integer.toString(WS_WINDOW_STATE_DEFAULT)));
    }

    /**
     * Set the Window State
     * @param pState The new state (see WS_WINDOW_STATE_XXX)
     */
    public void setWindowState(int pState) {
        getProperties().setProperty(WS_WINDOW_STATE, Integer.toString(pState));
    }

    /**
     * Get the view filter
     * @return The view filter, null if not set
     */
    public TMViewFilter getFilterValue() {

        // Filter strings are stored 1-based as filterValue1, filterValue2 and so on. Reading stops
        // at the first gap, so filterValue1 plus filterValue3 yields one entry. With no entries
        // the result stays null and the scan repeats on the next call.
        if (fFilterValue == null) {
            List list = new ArrayList();
            boolean done = false;
            int i = 1;
            String key;
            while (! done) {
                key = WS_FILTERVALUE+Integer.toString(i);
                String value = getProperties().getProperty(key, null);
                if (value != null) {
                    list.add(value);
                } else {
                    done = true;
                }
                i++;
            }
            if (list.size() > 0) {
                fFilterValue = new TMViewFilter(list);
            }
        }
        return fFilterValue;
    }

    /**
     * Caches the filter and writes its property strings from filterValue1 upward, the form
     * getFilterValue() reads back once the cache is lost.
     */
    public void setFilterValue(TMViewFilter pFilter) {

        fFilterValue = pFilter;
        Iterator iter = pFilter.asPropertyStrings().iterator();
        String key;
        int i = 1;
        while (iter.hasNext()) {
            key = WS_FILTERVALUE+Integer.toString(i);
            getProperties().setProperty(key, (String)iter.next());
            i++;
        }
        while (getProperties().remove(WS_FILTERVALUE+Integer.toString(i)) != null) {
            i++;
        }
    }

    /**
     * Get selected unit of the auto-refresh time
     *
     * @return int, the selected unit of the auto-refresh time
     */
    public int getAutoRefreshUnit() {
        // Expected to hold one of the WS_AUTO_REFRESH_UNIT_* values. With nothing stored, this and
        // getAutoRefreshValue() give 3 minutes.
        return Integer.parseInt(getProperties().getProperty(WS_AUTO_REFRESH_UNIT, String.valueOf(WS_AUTO_REFRESH_UNIT_DEFAULT)));
    }

    /**
     * Get internationalized string of selected unit of the auto-refresh time
     *
     * @return String, internationalized string of selected unit of the auto-refresh time
     */
    public String getAutoRefreshUnitString() {
        int autoRefreshUnit = getAutoRefreshUnit();
        String key = null;

        switch (autoRefreshUnit) {
        case WS_AUTO_REFRESH_UNIT_HOUR:
            key = "s902";
            break;
        case WS_AUTO_REFRESH_UNIT_MIN:
            key = "s903";
            break;

        case WS_AUTO_REFRESH_UNIT_SEC:
            key = "s904";
            break;

        default:
            break;
        }

        return TMServices.getTextBundle().getText(key);
    }

    /**
     * Get auto-refresh time value
     *
     * @return int, the auto-refresh time value
     */
    public int getAutoRefreshValue() {
        return Integer.parseInt(getProperties().getProperty(WS_AUTO_REFRESH_VALUE, WS_AUTO_REFRESH_VALUE_DEFAULT));
    }

    /**
     * Is auto-refresh enabled?
     * @return boolean, when <code>true</code>, auto-refresh is enabled
     */
    public boolean isAutoRefreshEnabled() {
        // Only the exact text "true" enables refresh. A missing key or any other text, e.g.
        // "TRUE", reads as disabled.
        return getProperties().getProperty(WS_AUTO_REFRESH_ENABLED, Boolean.FALSE.toString()).equals(Boolean.TRUE.toString());
    }

    /**
     * Set auto-refresh enabled
     * @param pEnabled boolean, <code>true</code> when auto-refresh is enabled
     */
    public void setAutoRefreshEnabled(boolean pEnabled) {
        getProperties().setProperty(WS_AUTO_REFRESH_ENABLED, (new Boolean(pEnabled)).toString());
    }

    /**
     * Set selected unit of the auto-refresh time value
     * @param pValue One of the auto-refresh units (i.e. WS_AUTO_REFRESH_UNIT_XXX)
     */
    public void setAutoRefreshUnit(int pValue) {
        getProperties().setProperty(WS_AUTO_REFRESH_UNIT, Integer.toString(pValue));
    }

    /**
     * Set selected auto-refresh time value
     * @param pValue the unit integer related value
     */
    public void setAutoRefreshValue(int pValue) {
        getProperties().setProperty(WS_AUTO_REFRESH_VALUE, Integer.toString(pValue));
    }
}
