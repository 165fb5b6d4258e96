/*
 * Builds the adornment image drawn beside a topology node. It reads the TMResource stored under
 * "tbsm.tmresource" in the node's resource map, picks indicator icons from its ownership state and
 * its "_flags" bitmask, and paints them side by side into one image. The icons are loaded lazily
 * into static fields shared by every instance, including the left and right subclasses, which call
 * getAdornmentImage here and return null when the indicator side does not match.
 * getSizeOfAdornment calls the same, possibly overridden, getAdornmentImage, so sizing and drawing
 * follow the same rules.
 */
package com.syrerio.tbsm.ui.topology;

import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMAutomationState;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMFeature;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tv.api.ITvLayerInfo;
import com.syrerio.tv.plugins.topo.APiLayerOuterNodeAdornmentIcon;
import com.syrerio.tv.reuse.gen.DataMap;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class UITopologyDecoratorLayer extends APiLayerOuterNodeAdornmentIcon implements TMConstants {

    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Vendor\n" +
            "5724-C51\n" +
            "(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n" +
            "\nUS Government Users Restricted Rights - Use, duplication, or" +
            "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor." +
            "\n\n";

    private static final String CLASS_NAME =
        UITopologyDecoratorLayer.class.getName();

    /**
     * Never reassigned in this class, so every icon name is built with size indicator 0.
     */
    private static int decoratorIconSize = 0;
    /**
     * Icon caches: each stays null until its getter first loads it, and is then reused for all
     * later nodes.
     */
    private static Icon ownerImage = null;
    private static Icon problemImage = null;
    private static Icon automationAbendedImage = null;
    private static Icon automationStartedImage = null;
    private static Icon changeImage = null;
    private static Icon inMaintenanceImage = null;
    private static Icon fullyOwnedImage = null;

    /**
     * Computes the image to be displayed for currentNodeForRes
     * based on
     *     DataMap resource = (DataMap)currentNodeForRes.getDEI().getRes()
     *     resource.getObject("tbsm.tmresource")
     * @param currentNodeForRes the TvInfo for the resource in "processing"
     * @return the icon to be displayed
     */
    public Image getAdornmentImage(ITvLayerInfo currentNodeForRes) {
        // Stays null, so no adornment is drawn, when the resource map holds no TMResource or when
        // no indicator applies, since combineImages returns null for an empty list.
        Image result = null;
        DataMap resource = (DataMap)currentNodeForRes.getDEI().getRes();
        TMResource tmRes = (TMResource) resource.getObject("tbsm.tmresource");
        if (tmRes != null) {
            Vector icons = new Vector();
            TMAttributes attributes = tmRes.getAttributes();
            // The two ownership icons exclude each other. Fully owned wins when the hyperview
            // ownership filter is on and all events are owned; otherwise an ownership note adds
            // the plain owner icon.
            if (TMFeature.isEventOwnershipFilterInHyperViewEnabled()
                && TMAutomationState.isAllEventsOwned(tmRes, false)) {
                icons.add(getFullyOwnedImage());
            } else if (attributes.hasOwnershipNote()) {
                icons.add(getOwnerImage());
            }
            // The state indicators below need both a "_flags" value and the drawAllIndicators
            // setting; the ownership icon above needs neither.
            Integer mask = (Integer) attributes.getValue("_flags");
            if (mask != null && UITopologyApplicationManager.getApplicationManager().
                drawAllIndicators()) {
                int bitmask = mask.intValue();
                if (TMAutomationState.isProblem(bitmask)) {
                    icons.add(getProblemImage());
                }
                // Abended and started exclude each other, with abended taking precedence; problem,
                // change and maintenance are each tested on their own.
                if (TMAutomationState.isAutomationAbended(bitmask)) {
                    icons.add(getAutomationAbendedImage());
                } else if (TMAutomationState.isAutomationStarted(bitmask)) {
                    icons.add(getAutomationStartedImage());
                }
                if (TMAutomationState.isChange(bitmask)) {
                    icons.add(getChangeImage());
                }
                if (TMAutomationState.isInMaintenance(bitmask)) {
                    icons.add(getInMaintenanceImage());
                }
            }
            // The order in which icons were added is their left-to-right order in the combined
            // image.
            result = combineImages(icons);
        }
        return result;
    }

    private static Icon getFullyOwnedImage() {
        if (fullyOwnedImage == null) {
            fullyOwnedImage = getDecoratorImage("ind_fullyowned");
        }
        return fullyOwnedImage;
    }

    private static Icon getOwnerImage() {
        if (ownerImage == null) {
            ownerImage = getDecoratorImage("ind_ownership");
        }
        return ownerImage;
    }

    private static Icon getProblemImage() {
        if (problemImage == null) {
            problemImage = getDecoratorImage("ind_problem");
        }
        return problemImage;
    }

    private static Icon getAutomationAbendedImage() {
        if (automationAbendedImage == null) {
            automationAbendedImage = getDecoratorImage("ind_autoabend");
        }
        return automationAbendedImage;
    }

    private static Icon getAutomationStartedImage() {
        if (automationStartedImage == null) {
            automationStartedImage = getDecoratorImage("ind_autostart");
        }
        return automationStartedImage;
    }

    private static Icon getChangeImage() {
        if (changeImage == null) {
            changeImage = getDecoratorImage("ind_change");
        }
        return changeImage;
    }

    private static Icon getInMaintenanceImage() {
        if (inMaintenanceImage == null) {
            inMaintenanceImage = getDecoratorImage("ind_inMaintenance");
        }
        return inMaintenanceImage;
    }

    private static int getDecoratorIconSize() {
        return decoratorIconSize;
    }

    /**
     * Returns an empty 0x0 Dimension when there is no image. At zoom levels below 1 the image
     * keeps its own size, so indicators never shrink below their natural size; from zoom 1 up, the
     * node's zoomed width and height are used.
     */
    public Dimension getSizeOfAdornment(ITvLayerInfo nodeForResInfo) {
        Dimension result = new Dimension();
        Image image = getAdornmentImage(nodeForResInfo);
        if (image != null) {
            if (nodeForResInfo.getZoomLevel() < 1 ) { // ignore if smaller
                result = new Dimension(image.getWidth(null),
                    image.getHeight(null));
            } else {
                result = new Dimension(nodeForResInfo.getZoomedWidth(image.getWidth(null)),
                    nodeForResInfo.getZoomedHeight(image.getHeight(null)));

            }
        }
        return result;
    }

    /**
     * Asks UIImageLoader for the icon whose name is the root with the size indicator added, for
     * example "ind_problem" with size 0.
     */
    private static Icon getDecoratorImage(String root) {
        return UIImageLoader.getImageIcon(
            UIImageLoader.getIconNameWithSizeIndicator(
                root, getDecoratorIconSize()));
    }

    /**
     * Works in two passes. The first sums the widths and keeps the tallest height to size an ARGB
     * image; the second paints each icon at the top edge, advancing x by its width. Icons of 16x16
     * and 12x20 give a 28x20 image, with the second icon starting at x=16. Returns null for an
     * empty list. Areas left unpainted, such as the space below a shorter icon, stay transparent.
     */
    private static Image combineImages(Vector icons) {
        Image result = null;
        if (icons.size() > 0) {
            Graphics g = null;
            int totalWidth = 0;
            int maxHeight = 0;
            Icon thisIcon = null;
            for (Iterator iter = icons.iterator(); iter.hasNext();) {
                thisIcon = (Icon)iter.next();
                totalWidth = totalWidth + thisIcon.getIconWidth();
                maxHeight = Math.max(thisIcon.getIconHeight(), maxHeight);
            }
            BufferedImage combined = new BufferedImage(
                totalWidth, maxHeight, BufferedImage.TYPE_INT_ARGB);
            g = combined.getGraphics();
            int x = 0;
            int y = 0;
            for (Iterator iter = icons.iterator(); iter.hasNext();) {
                thisIcon = (Icon)iter.next();
                thisIcon.paintIcon(null, g, x, y);
                x = x + thisIcon.getIconWidth();
            }
            // Releases the Graphics taken from the buffer once all icons are painted.
            g.dispose();
            result = (new ImageIcon(combined)).getImage();
        }
        return result;
    }
}
