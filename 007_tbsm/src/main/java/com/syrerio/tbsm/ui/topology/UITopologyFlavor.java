/*
 * Supplies drag-and-drop data from a topology viewer. When the drag origin is a
 * TvViewerContentList and every one of its nodes is selected, the transfer data is a Vector of the
 * TMResource objects behind those nodes; in any other case it is null.
 */
package com.syrerio.tbsm.ui.topology;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tv.api.TvNodeForRes;
import com.syrerio.tv.api.TvViewerContentList;
import com.syrerio.tv.reuse.dnd.ADndDataFlavor;
import com.syrerio.tv.reuse.dnd.DndTransferable;
import com.syrerio.tv.reuse.gen.DataMap;

import java.util.Iterator;
import java.util.Vector;

public class UITopologyFlavor
    extends ADndDataFlavor
    implements TMConstants, MessageConstants, ITopologyConstants {

    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Vendor\n" +
            "5724-C51\n" +
            "(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n" +
            "\nUS Government Users Restricted Rights - Use, duplication, or" +
            "\ndisclosure restricted by GSA ADP Schedule Contract" +
            " with Example Vendor." +
            "\n\n";

    private static final String CLASS_NAME =
        UITopologyFlavor.class.getName();

    public UITopologyFlavor(Class aClass, String aString) {
        super(aClass, aString);
    }

    /**
     * @param transferrable the current transferrable
     * @param origin the viewer in which the source of the transferrable occurs
     * @return the data transferred to the target
     */
    public Object getTransferData(
        DndTransferable transferrable, Object origin) {
        Vector result = null;
        if (origin instanceof TvViewerContentList) {
            TvViewerContentList source =
                (TvViewerContentList)origin;
            // True only when at least one node is selected and the selected count equals the node
            // count. With 3 nodes and 2 selected the method returns null; with 3 of 3 selected it
            // returns 3 resources.
            boolean allNodes = source.totalSelectedCount(false) > 0 &&
                source.totalSelectedCount(false) ==
                source.getNodeForResCount();
            if (allNodes) {
                DataMap nodeForRes = null;
                result = new Vector();
                for (Iterator iter =
                    source.getNodeForResList().iterator();
                    iter.hasNext();) {
                    // Each node's "ref.r" string names its resource in the viewer's resource list.
                    // That resource's "tbsm.tmresource" object is added, in node-list order.
                    nodeForRes = (TvNodeForRes)iter.next();
                    result.add(((TMResource)
                        ((DataMap)source.getResList().findRes(
                        nodeForRes.getString("ref.r"))).
                        getObject("tbsm.tmresource")));
                }
            }
        }
        return result;
    }
}
