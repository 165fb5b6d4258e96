package com.syrerio.tbsm.ui.topology;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tv.api.ITvAppPropertyFields;
import com.syrerio.tv.api.ITvFields;
import com.syrerio.tv.api.ITvViewerPropertyFields;
import com.syrerio.tv.api.TvAppProperties;
import com.syrerio.tv.api.TvViewerProperties;
import com.syrerio.tv.plugins.name.PiNamePluginAsIs;
import com.syrerio.tv.plugins.name.PiNamePluginContext;
import com.syrerio.tv.reuse.gen.DataMap;
import com.syrerio.tv.reuse.gen.IMetaData;
import com.syrerio.tv.reuse.gen.XCodePlugin;

/**
 * Class for getting default implementations of properties for <code>TvApplication</code> and <code>TvViewer</code>.
 */
public class UITopologyPropertiesFactory implements TMConstants, MessageConstants, ITvFields, IMetaData, ITvAppPropertyFields, ITopologyConstants
{
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5724-C51\n(C) Copyright by Sample Vendor 2001, 2003.  All rights reserved.\n\n" +
                                            "US Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
    private static final String CLASS_NAME = UITopologyPropertiesFactory.class.getName();

    /**
     * Registers the layer and name plugins by class name. Each class is loaded on first use and
     * kept in its static field, so later calls reuse it. A class that cannot be found fails with
     * NoClassDefFoundError.
     */
    private static void initPlugins(TvAppProperties properties)
    {
        final DataMap dMap = properties;

        // initialize all plugins
        dMap.setPlugin("node.layer.1",
                       new XCodePlugin(piLayerTivoliNodeClass == null ? (piLayerTivoliNodeClass = loadClass("com.syrerio.tv.plugins.topo.PiLayerTivoliNode")).getName()
                                                               : piLayerTivoliNodeClass.getName(), "lower=-1;upper=-1"));
        dMap.setPlugin("node.layer.3",
                       new XCodePlugin(decorateRightLayerClass == null ? (decorateRightLayerClass = loadClass("com.syrerio.tbsm.ui.topology.UITopologyDecorateRightLayer")).getName()
                                                                : decorateRightLayerClass.getName(), "lower=0.5d;upper=-1;position=\"at=se\";"));
        dMap.setPlugin("node.layer.2",
                       new XCodePlugin(referentDeletedLayerClass == null ? (referentDeletedLayerClass = loadClass("com.syrerio.tbsm.ui.topology.UITopologyReferentDeletedLayer")).getName()
                                                                         : referentDeletedLayerClass.getName(), "lower=-1;upper=-1"));
        dMap.setPlugin("node.layer.4",
                       new XCodePlugin(decorateLeftLayerClass == null ? (decorateLeftLayerClass = loadClass("com.syrerio.tbsm.ui.topology.UITopologyDecorateLeftLayer")).getName()
                                                                : decorateLeftLayerClass.getName(), "lower=0.5d;upper=-1;position=\"at=sw\";"));
        dMap.setPlugin("link.layer.1",
                       new XCodePlugin(piLayerTivoliLinkClass == null ? (piLayerTivoliLinkClass = loadClass("com.syrerio.tv.plugins.topo.PiLayerTivoliLink")).getName()
                                                               : piLayerTivoliLinkClass.getName(), "lower=-1;upper=-1"));
        // Connections reuse the link layer class. Whichever of these two calls runs first loads
        // and caches it.
        dMap.setPlugin("conn.layer.1",
                       new XCodePlugin(piLayerTivoliLinkClass == null ? (piLayerTivoliLinkClass = loadClass("com.syrerio.tv.plugins.topo.PiLayerTivoliLink")).getName()
                                                               : piLayerTivoliLinkClass.getName(), "lower=-1;upper=-1"));
        // The nested class is given by its binary name with '$', which is the form Class.forName
        // needs for a member class.
        dMap.setPlugin("plugin.name",
                       new XCodePlugin(nameEditClass == null ? (nameEditClass = loadClass("com.syrerio.tbsm.ui.topology.UITopologyPropertiesFactory$UITopologyNameEdit")).getName()
                                                             : nameEditClass.getName(), ""));
    }

    /**
     * Compose a <code>TopologyApplication</code> property object with defaults.
     * @return The property.
     */
    public static TvAppProperties getDefaultApplicationProperties()
    {
        // Created before the try so a properties object is always returned. If reading preferences
        // fails, the handler reports it and every setting below, plugins included, is left unset.
        TvAppProperties appProperties = new TvAppProperties();
        try
        {
            TMPreferences preferences = TMServices.getServices().getPreferences();

            final DataMap dMap = (DataMap)appProperties;
            ///////// Set properties directly into the DataMap

            // Default node size
            dMap.setString("def.node.size", "x=40;y=40");

            // Zoom properties
            double zoom_delta;
            try
            {
                zoom_delta = Double.parseDouble(preferences.getPreference("zoom_increment", "0.1d"));
            }
            catch (NumberFormatException nfe)
            {
                zoom_delta = 0.1d;
            }
            // The same preference drives zooming in and out; 0.1 is used when it is unset. A value
            // that does not parse as a double also falls back to 0.1.
            dMap.setDouble("zoom.delta.in", zoom_delta);
            dMap.setDouble("zoom.delta.out", zoom_delta);

            // Pan properties
            int pan_delta;
            try
            {
                pan_delta = Integer.parseInt(preferences.getPreference("pan_increment", "100"));
            }
            catch (NumberFormatException nfe)
            {
                pan_delta = 100;
            }
            // One pan step, 100 by default, applies to both axes. A non-integer preference falls
            // back to 100.
            dMap.setNumber("pan.x", pan_delta);
            dMap.setNumber("pan.y", pan_delta);

            // Maximum zoom level
            dMap.setDouble("zoom.level.max", 4.0);

            // Selection policy
            dMap.setBoolean("partial.selection", true);

            // Plugins are registered last, so they exist only when the preferences were read
            // successfully.
            initPlugins(appProperties);
        }
        catch (TMException exc)
        {
            TMExceptionHandler.getDefaultHandler().handleException(exc, "Error retrieving preferences");
        }
        return appProperties;
    }

    /**
     * Compose a <code>TopologyViewer</code> property object with defaults.
     * @return The property.
     */
    public static TvViewerProperties getDefaultViewerProperties()
    {
        // Created before the try so a viewer properties object is always returned. If preferences
        // cannot be read, the settings below are left unset.
        TvViewerProperties viewerProperties = new TvViewerProperties();
        try
        {
            TMPreferences preferences = TMServices.getServices().getPreferences();

            final DataMap dMap = (DataMap)viewerProperties;

            ///////// Set properties directly into the DataMap

            // Interactive 'addition' of bend points when moving link pieces
            dMap.setBoolean("allow.new.bends", true);
            dMap.setBoolean("bkg.grid", false);
            // Drag and drop
            dMap.setString("dnd.drag.actions", ITvViewerPropertyFields.DND_COPY);
        }
        catch (TMException exc)
        {
            TMExceptionHandler.getDefaultHandler().handleException(exc, "Error retrieving preferences");
        }
        return viewerProperties;
    }

    /**
     * Class cache for initPlugins. Null means the class has not been loaded yet.
     */
    static Class        piLayerTivoliNodeClass                  = null;
    static Class        decorateRightLayerClass                 = null;
    static Class        referentDeletedLayerClass               = null;
    static Class        decorateLeftLayerClass                  = null;
    static Class        piLayerTivoliLinkClass                  = null;
    static Class        nameEditClass                           = null;
    /**
     * Turns ClassNotFoundException into an unchecked NoClassDefFoundError that carries the same
     * message.
     */
    static Class loadClass (String name)
    {
       try
       {
          return Class.forName (name);
       }
       catch (ClassNotFoundException e)
       {
          throw new NoClassDefFoundError (e.getMessage());
       }
    }


    /**
     * Implementation of name edit plugin
     * Used when creating a display name for a TvObject.
     *
     * In topology debug mode, the trailing "[..." sequence of the name is
     * split off and appended again to the edited name.
     *
     * If the name equals the resource name, it is truncated;
     *   otherwise, the part before the raw resource name is kept and the
     *     truncated raw resource name is placed on a new line
     */
    public static class UITopologyNameEdit extends PiNamePluginAsIs {
        public String editNodeName(String defaultName, PiNamePluginContext context)
        {
            String sequence = "";
            boolean isDebug = UITopologyApplicationManager.isTopologyDebug();
            if (isDebug)
            {
                // In debug mode the last "[" starts the suffix. For example, "Server1 [3]" gives a
                // sequence of "[3]" and a name of "Server1", with the trailing space trimmed.
                int idx = defaultName.lastIndexOf("[");
                if (idx >= 0)
                {
                    sequence = defaultName.substring(idx);
                    defaultName = defaultName.substring(0,idx).trim();
                }
            }
            // With debug display on, the name skips truncation and the resource lookup entirely.
            if (TMServices.isDebugDisplay())
                return (isDebug) ? defaultName.concat(sequence) : defaultName;
            DataMap dMap = (DataMap)context.ivDEI.getRes();
            TMResource tmr = (TMResource)dMap.getObject("tbsm.tmresource");
            // If there is no resource or the name equals the resource name, return the truncated name
            // otherwise, if the raw resource name is found in the name, keep what precedes it
            //             and put the truncated raw resource name on a new line
            if (tmr == null || UITopologyTvFactory.getResourceName(tmr, 2).equals(defaultName)) {
                return (isDebug) ? truncate(defaultName).concat(sequence) : truncate(defaultName);
            }
            String objectName     = UITopologyTvFactory.getRawResourceName(tmr, 2);
            // The last occurrence of the raw name is used. For example, "Web tier appsrv01" with
            // raw name "appsrv01" gives "Web tier\nappsrv01".
            int nameIdx      = defaultName.lastIndexOf(objectName);
            if (nameIdx >= 0) {
                defaultName = defaultName.substring(0, nameIdx).trim();
                objectName   = truncate(objectName);
                return (isDebug) ? defaultName.concat("\n").concat(objectName).concat(sequence) : defaultName.concat("\n").concat(objectName);
            }
            // If the raw name does not appear in the name, the name is returned untruncated.
            return (isDebug) ? defaultName.concat(sequence) : defaultName;
        }

        /**
         * Truncates the given string to a maximum number of characters, appending "..." when cut.
         *
         * @param str string you want to truncate
         * @return truncated string
         */
        private String truncate(String str) {
            str = str.trim();
            // The limit is 33 characters, so a string of up to 33 stays whole. A 34-character
            // string becomes its first 30 plus "...", which is 33, so no result is longer than 33.
            if (str.length() > (30 + "...".length()))
                return str.substring(0, 30).concat("...");
            return str;
        }
    }
}
