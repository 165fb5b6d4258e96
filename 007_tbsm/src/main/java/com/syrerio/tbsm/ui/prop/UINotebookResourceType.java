/*
 * Property notebook for a resource type (meta object class). The General page is always shown, and
 * the Exceptions and States pages only at tab level 0. Pages are created lazily by their getters
 * from resourceType_, so the type must be set before any getter runs, as initData does. saveData
 * and cancelData act only for administrators; cancelData asks whether to save when any shown page
 * has changes.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMMetaObjectClass;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.util.UIImageLoader;

import javax.swing.JOptionPane;

/**
 * Implementation of UINotebookResourceType
 */
public class UINotebookResourceType extends UINotebook implements TMConstants {
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n(C) Copyright by Example Vendor.  All rights reserved.\n\n";
    private static final String CLASS_NAME = UINotebookResourceType.class.getName();
    /**
     * Until initData sets the level, the default of 1 limits the notebook to the General page.
     */
    private int tabLevel_ = 1; // 0 is top level and 1 is secondary level.

    public UINotebookResourceType() {
        super();
    }

    private UINotebookPageResourceTypeGeneral pageGeneral_ = null;
    private UINotebookPageResourceTypeExceptions pageExceptions_ = null;
    private UINotebookPageResourceTypeStates pageStates_ = null;
    private TMMetaObjectClass resourceType_ = null;

    /**
     * Built once on first access, so a later setResourceType does not rebuild it. A null resource
     * type fails here.
     */
    protected UINotebookPageResourceTypeExceptions getPageResourceTypeExceptions() {
        if (pageExceptions_ == null) {
            TMMetaObjectClass resourceType = getResourceType();
            pageExceptions_ = new UINotebookPageResourceTypeExceptions(this, TMServices.getTextBundle().getText("s1350"),
                    resourceType.getLabelForProperties(),
                    "", TMServices.getTextBundle().getText("s1351"),
                    UIImageLoader.getIconNameWithSizeIndicator(resourceType.getIconName(), 2));
        }
        return pageExceptions_;
    }

    protected UINotebookPageResourceTypeGeneral getPageResourceTypeGeneral() {
        if (pageGeneral_ == null) {
            TMMetaObjectClass resourceType = getResourceType();
            // Only the General page receives the tab level, so it can adapt to a secondary
            // notebook.
            pageGeneral_ = new UINotebookPageResourceTypeGeneral(this, TMServices.getTextBundle().getText("s1352"),
                    resourceType.getLabelForProperties(),
                    "", TMServices.getTextBundle().getText("s1353"),
                    UIImageLoader.getIconNameWithSizeIndicator(resourceType.getIconName(), 2),
                    getTabLevel());
        }
        return pageGeneral_;
    }

    public TMMetaObjectClass getResourceType() {
        return resourceType_;
    }

    private void handleException(Throwable throwable) {
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        throwable.printStackTrace(System.out);
    }

    /**
     * Non-administrators save nothing and get true. At level 0 every page is saved and the
     * result is true only if all pages saved.
     */
    protected boolean saveData() {
        boolean result = true;

        if (TMServices.getServices().getCredentials().isAdministrator()) {
            // Using &= rather than && keeps the later pages saving even after an earlier page
            // returns false.
            result = getPageResourceTypeGeneral().saveData();
            if (getTabLevel() == 0) {
                result &= getPageResourceTypeExceptions().saveData();
                result &= getPageResourceTypeStates().saveData();
            }
        }
        return result;
    }

    public void setResourceType(TMMetaObjectClass aTMResourceType) {
        resourceType_ = aTMResourceType;

    }

    /**
     * Answer the tabLevel_
     *
     * @return int
     */
    protected int getTabLevel() {
        return tabLevel_;
    }

    protected UINotebookPageResourceTypeStates getPageResourceTypeStates() {
        if (pageStates_ == null) {
            TMMetaObjectClass resourceType = getResourceType();
            pageStates_ = new UINotebookPageResourceTypeStates(this, TMServices.getTextBundle().getText("s1354"),
                    resourceType.getLabelForProperties(),
                    "", TMServices.getTextBundle().getText("s1355"),
                    UIImageLoader.getIconNameWithSizeIndicator(resourceType.getIconName(), 2));
        }
        return pageStates_;
    }

    /**
     * The resource type and level are set before any page getter runs, because the first getter
     * call builds the page from them.
     */
    protected void initData(TMMetaObjectClass metaObject, int tabLevel) {
        setResourceType(metaObject);
        setTabLevel(tabLevel);
        getPageResourceTypeGeneral().initData(getResourceType());
        addPageTab(getPageResourceTypeGeneral());
        if (getTabLevel() == 0) {
            getPageResourceTypeExceptions().initData(getResourceType());
            addPageTab(getPageResourceTypeExceptions());
            getPageResourceTypeStates().initData(getResourceType());
            addPageTab(getPageResourceTypeStates());
        }
    }

    /**
     * Sets the tabLevel_.
     *
     * @param tabLevel_ The tabLevel_ to set
     */
    protected void setTabLevel(int tabLevel_) {
        this.tabLevel_ = tabLevel_;
    }

    /**
     * Stops at the first page reporting changes; below level 0 only the General page is checked.
     */
    private boolean anyChanges() {
        boolean changes = getPageResourceTypeGeneral().anyChanges();
        if (!changes && getTabLevel() == 0) {
            changes = getPageResourceTypeExceptions().anyChanges();
            if (!changes) {
                changes = getPageResourceTypeStates().anyChanges();
            }
        }
        return changes;
    }

    /**
     * True lets the notebook close. Yes saves and returns true (the save result is ignored), No
     * discards and returns true, Cancel returns false, and any other reply leaves true.
     * Non-administrators are never asked.
     */
    public boolean cancelData() {
        boolean result = true;

        if (TMServices.getServices().getCredentials().isAdministrator()) {
            if (anyChanges()) {
                String title = TMServices.getTextBundle().getText("s225");
                int reply = UIMessageBox.showSaveYourChangeInquiryMessage(this, "GTMJC6206W",
                        TMServices.getTextBundle().getText("GTMJC6206W"));
                if (reply == JOptionPane.YES_OPTION) {
                    saveData();
                } else if (reply == JOptionPane.CANCEL_OPTION) {
                    result = false;
                }
            }
        }

        return result;
    }
}
