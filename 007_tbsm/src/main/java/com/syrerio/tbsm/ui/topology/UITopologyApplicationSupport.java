package com.syrerio.tbsm.ui.topology;

import com.ibm.logging.IGate;
import com.syrerio.intl.IntlPreferences;
import com.syrerio.intl.IntlUtilities;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMDatabaseIconCache;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tv.api.ITvAppSupport;
import com.syrerio.tv.reuse.ras.IServiceability;

import java.io.InputStream;

import javax.swing.ImageIcon;

/**
 * The UITopologyApplicationSupport is the support object used by the Topology
 * product for an application.
 */
public class UITopologyApplicationSupport implements ITvAppSupport, TMConstants, MessageConstants
{

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example\n5724-C51\n(C) Copyright by "
            + "Example Corp. 2001, 2003.  All rights reserved.\n"
            + "\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by "
            + "GSA ADP Schedule Contract with Example Corp.\n\n";

    /** The class name used for tracing and logging. */
    private static final String CLASS_NAME = UITopologyApplicationSupport.class.getName();

    /**
     * Implements ITvAppSupport.getBackground(); gets the associated backgroud image icon.
     *
     * Note: the image file name passed is used as the key to fetch the background
     * image icon from the TMDatabaseIconCache.
     */
    public ImageIcon getBackground(String imageFileName) {

        // Fetch the background image icon from the cache
        ImageIcon bkgdBIMG = null;
        // A cache failure is reported and then handled like a missing image, so a default is
        // loaded instead.
        try
        {
            bkgdBIMG = TMDatabaseIconCache.getBackgroundImageIcon(imageFileName);
        }
        catch (TMException exc)
        {
            TMExceptionHandler.getDefaultHandler().handleException(exc, null);
        }

        // Note: if we get null back, load a default
        if (bkgdBIMG == null)
        {
            // The trace message is built only when trace logging is on.
            if (((IGate) Loggers.Trace).isLogging())
            {
                Loggers.Trace.text(TMConstants.RAS_DEBUG3, CLASS_NAME, ":getBackground", "Error loading background image="
                      + imageFileName);
            }

            // Finally, load a default
            bkgdBIMG = TMDatabaseIconCache.getImageFromJAR("TBSMLogo.gif", true); // main logo
        }

        return bkgdBIMG;
    }

    /**
     * Implements ITvAppSupport.getIntlPreferences(); gets the user's preferred Locale and
     * Timezone.
     */
    public IntlPreferences getIntlPreferences() {
        return TMServices.getServices().getIntlPreferences();
    }

    /**
     * Implements ITvAppSupport.getNlsText(); returns the key unchanged.
     */
    public String getNlsText(String nlsKey) {
        // No translation is done, so callers get the key itself as the displayed text.
        return nlsKey;
    }

    /**
     * Implements ITvAppSupport.getResourceIcon(); gets the associated resource icon.
     */
    public ImageIcon getResourceIcon(String resourceCID) {

        // first attempt to get the image for the CID
        ImageIcon image = null;
        // When no image exists for the CID, the localized "?" icon is used instead.
        image = UIImageLoader.getCIDImageIcon(resourceCID);

        // if we were not able to load
        if (image == null) {
            // otherwise, load the localized "?" image
            image = IntlUtilities.getImageIcon("?", true);
        }

        return image;
    }

    /**
     * Implements ITvAppSupport.getStream().
     */
    public InputStream getStream(String name)
    {
        // No streams are supplied, so callers get null for every name.
        return null;
    }

    /**
     * Implements ITvAppSupport.isServiceabilityActive(); active when trace logging is on.
     */
    public boolean isServiceabilityActive()
    {
        // Reflects the trace logger's state at the time of the call, so it can change while
        // running.
        return ((IGate) Loggers.Trace).isLogging();
    }

    /**
     * Implements ITvAppSupport.getServiceability().
     */
    public IServiceability getServiceability()
    {
        return UITopologyServiceability.getServiceability();
    }

    /**
     * Implements ITvAppSupport.isServiceabilityAvailable().
     */
    public boolean isServiceabilityAvailable()
    {
        // Always reported as available, even when isServiceabilityActive() is false.
        return true;
    }

}
