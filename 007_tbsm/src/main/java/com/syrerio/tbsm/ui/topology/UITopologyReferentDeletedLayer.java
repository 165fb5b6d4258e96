/*
 * Draws a deleted-referent icon over a topology node when the node's resource reports its referent
 * deleted and the layer is visible. drawLayer asks referentDeleted, which reads the resource
 * stored under "tbsm.tmresource" in the node's data map, then paints one image scaled to the
 * bounds it is given. That image is loaded once into a static field and shared by every instance
 * of the layer.
 */
package com.syrerio.tbsm.ui.topology;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tv.api.ITvLayerInfo;
import com.syrerio.tv.plugins.topo.APiLayer;
import com.syrerio.tv.reuse.gen.DataMap;

import java.awt.Graphics2D;
import java.awt.Image;

public class UITopologyReferentDeletedLayer extends APiLayer implements TMConstants
{
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5724-C51\n(C) Copyright by Sample Vendor 2001, 2003.  All rights reserved.\n\n" +
                                            "US Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
    private static final String CLASS_NAME = UITopologyReferentDeletedLayer.class.getName();

    private static int decoratorIconSize = 2;
    /**
     * Filled on first use by getReferentDeletedImage and then reused for all nodes.
     */
    private static Image referentDeletedImage = null;

    public UITopologyReferentDeletedLayer()
    {
    }


    /**
     * IPiLayer implementation for Paint.  Determines if a
     * referent deleted decorator should be displayed for
     * the current node and draws it accordingly.
     */
    public void drawLayer(Graphics2D g,
                          ITvLayerInfo layerInfo,
                          int x, int y, int w, int h)
    {
        if (referentDeleted(layerInfo) && layerVisible(layerInfo))
        {
            // The icon is stretched to fill the whole x, y, w, h box given for this layer.
            g.drawImage(getReferentDeletedImage(), x, y, w, h, null);
        }
    }


	/** Returns true if the referent of this resource has been deleted. */
	public boolean referentDeleted(ITvLayerInfo layerInfo)
	{
		TMResource tmr = (TMResource)((DataMap)layerInfo.getDEI().getRes()).getObject("tbsm.tmresource");
		// A node with no resource stored gets no decorator, so this returns false.
		if (tmr != null)
				return tmr.getAttributes().isReferentDeleted();

		return false;
	}

    private static Image getReferentDeletedImage()
    {
        // If the loader returns null, the field stays null and the load is tried again on the next
        // call.
        if (referentDeletedImage == null)
            referentDeletedImage=  UIImageLoader.getImage(UIImageLoader.getIconNameWithSizeIndicator("deletedLOBObject",3));

        return referentDeletedImage;
    }

}
