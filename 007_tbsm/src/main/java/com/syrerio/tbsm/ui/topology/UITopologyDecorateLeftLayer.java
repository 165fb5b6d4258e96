package com.syrerio.tbsm.ui.topology;

import com.syrerio.tv.api.ITvLayerInfo;

import java.awt.Image;

/**
 * Layer that draws the indicator strip only when indicators go on the left. Its counterpart for
 * the right side uses the opposite test, so exactly one of the two draws it.
 */
public class UITopologyDecorateLeftLayer extends UITopologyDecoratorLayer {

    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Vendor\n" +
            "5724-C51\n" +
            "(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n" +
            "\nUS Government Users Restricted Rights - Use, duplication, or" +
            "\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor." +
            "\n\n";

    private static final String CLASS_NAME =
        UITopologyDecorateLeftLayer.class.getName();

    /**
     * Computes the image to be displayed for currentNodeForRes
     * when the indicators are drawn on the left.
     * @param currentNodeForRes the TvInfo for the resource in "processing"
     * @return the icon to be displayed
     */
    public Image getAdornmentImage(ITvLayerInfo currentNodeForRes) {
        Image result = null;
        // When indicators are on the right this layer yields null, so it draws nothing.
        if (UITopologyApplicationManager.getApplicationManager().indicatorsLeft()) {
            result = super.getAdornmentImage(currentNodeForRes);
        }
        return result;
    }
}
