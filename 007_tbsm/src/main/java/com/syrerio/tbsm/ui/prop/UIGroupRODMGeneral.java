/*
 * Shows five read-only attributes of a resource in labeled display fields on a grid. The
 * constructor calls initialize, which builds the grid through the getters. Each getter creates its
 * field on the first call and keeps it. initData runs later, reads five string attributes from the
 * resource and writes each into the same cached field, so the text lands in components already in
 * the layout. It then limits the width of each field's managed component.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UIUtil;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;

public class UIGroupRODMGeneral extends JPanel {
    private static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    //Path and name of class
    private static final String CLASS_NAME =
            "com.syrerio.tbsm.ui.prop.UIGroupRODMGeneral";
    //Resource Class for this group
    private TMResource tmResource_ = null;
    //Display field to show display resource name
    private com.syrerio.tbsm.ui.util.UILabeledDisplayField ivjDisplayFieldDisplayResName = null;
    //Display field to show last discovery time
    private com.syrerio.tbsm.ui.util.UILabeledDisplayField ivjDisplayFieldLastDiscTime = null;
    //Display field to show network
    private com.syrerio.tbsm.ui.util.UILabeledDisplayField ivjDisplayFieldNetwork = null;
    //Display field to show rodm meble class
    private com.syrerio.tbsm.ui.util.UILabeledDisplayField ivjDisplayFieldRODMclass = null;
    //Display field to show rodm myname
    private com.syrerio.tbsm.ui.util.UILabeledDisplayField ivjDisplayFieldRODMMyName = null;
    //Title panel for rodm general property
    private javax.swing.JPanel ivjTitlePanelGeneral = null;
    //Get the display field to show display resource name
    private com.syrerio.tbsm.ui.util.UILabeledDisplayField getDisplayFieldDisplayResName() {
        // The null check makes each getter create its field once. Later calls from
        // getTitlePanelGeneral and initData get the same instance, which is why text set in
        // initData appears in the laid-out panel.
        if (ivjDisplayFieldDisplayResName == null) {
            try {
                ivjDisplayFieldDisplayResName =
                        new com.syrerio.tbsm.ui.util.UILabeledDisplayField();
                ivjDisplayFieldDisplayResName.setName(
                "DisplayFieldDisplayResName");
                ivjDisplayFieldDisplayResName.setLabelText(
                "I18N:UIGroupRODMGeneral_DisplayResourceName=Display resource name");
                ivjDisplayFieldDisplayResName.setEnabled(true);
            } catch (Throwable e) {
                // If the constructor throws, the field stays null, this call returns null and the
                // next call tries again. If a later setter throws, the partly configured instance
                // stays cached.
                handleException(e);
            }
        }
        return ivjDisplayFieldDisplayResName;
    }

    //Get the display field to show last discovery time
    private com.syrerio.tbsm.ui.util.UILabeledDisplayField getDisplayFieldLastDiscTime() {
        if (ivjDisplayFieldLastDiscTime == null) {
            try {
                ivjDisplayFieldLastDiscTime =
                        new com.syrerio.tbsm.ui.util.UILabeledDisplayField();
                ivjDisplayFieldLastDiscTime.setName(
                "DisplayFieldLastDiscTime");
                ivjDisplayFieldLastDiscTime.setLabelText(
                "I18N:UIGroupRODMGeneral_LastDiscoveryTime=Last discovery time");
                ivjDisplayFieldLastDiscTime.setEnabled(true);
            } catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjDisplayFieldLastDiscTime;
    }

    //Get the display field to show network
    private com.syrerio.tbsm.ui.util.UILabeledDisplayField getDisplayFieldNetwork() {
        if (ivjDisplayFieldNetwork == null) {
            try {
                ivjDisplayFieldNetwork =
                        new com.syrerio.tbsm.ui.util.UILabeledDisplayField();
                ivjDisplayFieldNetwork.setName("DisplayFieldNetwork");
                ivjDisplayFieldNetwork.setLabelText(
                        "I18N:UIGroupRODMGeneral_Network=Network");
                ivjDisplayFieldNetwork.setEnabled(true);
            } catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjDisplayFieldNetwork;
    }

    //Get the display field to show rodm meble class
    private com.syrerio.tbsm.ui.util.UILabeledDisplayField getDisplayFieldRODMclass() {
        if (ivjDisplayFieldRODMclass == null) {
            try {
                ivjDisplayFieldRODMclass =
                        new com.syrerio.tbsm.ui.util.UILabeledDisplayField();
                ivjDisplayFieldRODMclass.setName(
                "DisplayFieldRODMclass");
                ivjDisplayFieldRODMclass.setLabelText(
                "I18N:UIGroupRODMGeneral_RODMClass=RODM class");
                ivjDisplayFieldRODMclass.setEnabled(true);
            } catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjDisplayFieldRODMclass;
    }

    //Get the display field to show rodm myname
    private com.syrerio.tbsm.ui.util.UILabeledDisplayField getDisplayFieldRODMMyName() {
        if (ivjDisplayFieldRODMMyName == null) {
            try {
                ivjDisplayFieldRODMMyName =
                        new com.syrerio.tbsm.ui.util.UILabeledDisplayField();
                ivjDisplayFieldRODMMyName.setName(
                "DisplayFieldRODMMyName");
                ivjDisplayFieldRODMMyName.setLabelText(
                "I18N:UIGroupRODMGeneral_RODMMyName=RODM MyName");
                ivjDisplayFieldRODMMyName.setEnabled(true);
            } catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjDisplayFieldRODMMyName;
    }

    //Get the title panel for RODM General property
    private javax.swing.JPanel getTitlePanelGeneral() {
        // Unlike the field getters, this one has no try/catch, so an exception here reaches the
        // catch in initialize.
        if (ivjTitlePanelGeneral == null) {
            ivjTitlePanelGeneral = new javax.swing.JPanel();
            ivjTitlePanelGeneral.setName("TitlePanelGeneral");
            // The grid-bag layout must be set before the helper is created on this panel, since
            // the helper adds items with grid-bag placement.
            ivjTitlePanelGeneral.setLayout(new java.awt.GridBagLayout());
            UilGridBagHelper helper =
                    new UilGridBagHelper(ivjTitlePanelGeneral);
            // These defaults apply to every later addItem call that does not pass its own values.
            helper.setDefaultFill(GridBagConstraints.HORIZONTAL);
            helper.setDefaultWeightx(1.0);
            helper.setDefaultWeighty(1.0);
            helper.setDefaultInsets(new Insets(4, 4, 4, 4));
            // The first row holds three items: the class field, a spacer and the discovery-time
            // field. The spacer is given 0.0 values in place of the default 1.0 weights, so the
            // two fields share the extra width.
            helper.addItem(getDisplayFieldRODMclass());
            helper.addItem(new UIGuiGridSpacer(), 1, 1, 0.0, 0.0);
            helper.addItem(getDisplayFieldLastDiscTime());
            helper.nextRow();
            // Each later row holds a single field added with 3,1, matching the three items of the
            // first row. nextRow must come before each of these calls, or the field would land on
            // the row before.
            helper.addItem(getDisplayFieldRODMMyName(), 3, 1);
            helper.nextRow();
            helper.addItem(getDisplayFieldDisplayResName(), 3, 1);
            helper.nextRow();
            helper.addItem(getDisplayFieldNetwork(), 3, 1);
        }
        return ivjTitlePanelGeneral;
    }

    private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getUIGuiGridSpacer1() {
        if (ivjUIGuiGridSpacer1 == null) {
            try {
                ivjUIGuiGridSpacer1 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
                ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1");
            } catch (Throwable e) {
                handleException(e);
            }
        }
        return ivjUIGuiGridSpacer1;
    }

    private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;

    //Errors while building the components are ignored
    private void handleException(Throwable e) {}

    /**
     * Constructor for the group of displayf fields
     */
    public UIGroupRODMGeneral() {
        // The panel is fully laid out after this call, but every field stays empty until initData
        // is called.
        initialize();
    }

    /**
     * This method will be called to copy data into fields
     */
    public void initData(TMResource resource) {
        // Each value is looked up by its attribute key on resource.getAttributes(), so resource
        // must not be null. Each value is written into the field the getter returns, which is the
        // cached instance shown in the panel.
        getDisplayFieldLastDiscTime().setText(
                resource.getAttributes().getString(
                "_LatestDiscoveryDate"));
        // The width limit is applied to the inner managed component, not to the labeled wrapper.
        // It runs after setText, once the field holds its value.
        UIUtil.setComponentWidthLimit(
                getDisplayFieldLastDiscTime().getManagedComponent());
        getDisplayFieldNetwork().setText(
                resource.getAttributes().getString(
                "_NetworkID"));
        UIUtil.setComponentWidthLimit(
                getDisplayFieldNetwork().getManagedComponent());
        getDisplayFieldRODMclass().setText(
                resource.getAttributes().getString(
                "_RODMClass"));
        UIUtil.setComponentWidthLimit(
                getDisplayFieldRODMclass().getManagedComponent());
        getDisplayFieldRODMMyName().setText(
                resource.getAttributes().getString(
                "_RODMMyName"));
        UIUtil.setComponentWidthLimit(
                getDisplayFieldRODMMyName().getManagedComponent());
        getDisplayFieldDisplayResName().setText(
                resource.getAttributes().getString(
                "_DisplayResourceName"));
        UIUtil.setComponentWidthLimit(
                getDisplayFieldDisplayResName().getManagedComponent());
    }

    private void initialize() {
        try {
            setName("UIGroupRODMGeneral");
            setLayout(new java.awt.BorderLayout());
            // The fixed size is only a starting size. BorderLayout stretches the "Center" child,
            // the title panel, to fill whatever size the container gives.
            setSize(369, 231);
            add(getTitlePanelGeneral(), "Center");
        } catch (Throwable e) {
            handleException(e);
        }
    }

    /**
     * Passing Resource information to the group
     */
    private void setTMResource(TMResource resource) {
        // initData does not call this, so the stored resource is separate from the one passed to
        // initData.
        tmResource_ = resource;
    }
}
