/*
 * Builds the administrator preferences notebook. The constructor calls initData, which adds each
 * page as a sheet and loads its data at once while a wait indicator is shown. Pages are created
 * lazily by their getters, each bound to this notebook with tab text and description from the text
 * bundle and with no title, subtitle or icon. The order of the addPageTab calls fixes the order in
 * the tree, and the trace and statistics pages sit beneath the server status sheet. saveData first
 * saves changed pages through the base class, then saves administrator preferences through
 * TMServices.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMFeature;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.util.PsCursorUtils;

public class UINotebookAdminPreferences extends UINotebook
{
    private static final String COPYRIGHT = 
    "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    private static final String CLASS_NAME = ((UINotebookAdminPreferences.uiNotebookAdminPreferencesClass == null ? (UINotebookAdminPreferences.uiNotebookAdminPreferencesClass = classForName("com.syrerio.tbsm.ui.prop.UINotebookAdminPreferences")) : UINotebookAdminPreferences.uiNotebookAdminPreferencesClass)).getName();
    UINotebookPagePreferencesRestrictions pageRestrictions_ = null;
    private UINotebookPageServerConfig pageConfig_ = null;
    private UINotebookPagePreferencesToolTips pageToolTips_ = null;
    private UINotebookPagePreferencesNotes pageNotes_ = null;
    /**
     * Created and added only when the user name format feature is enabled while initData runs.
     */
    private UINotebookPage pageUserids_ = null;
    private UINotebookPage pageServerStatus_ = null;
    private UINotebookPage pageServerTrace_ = null;
    private UINotebookPage pageServerStatistics_ = null;
    static Class uiNotebookAdminPreferencesClass;

    public UINotebookAdminPreferences()
    {
        initData();
    }

    /**
     * Each page is added before its initData runs, so the page is already part of the notebook
     * when it loads its data. The Userids page is skipped entirely when the user name format
     * feature is off.
     */
    protected void initData()
    {
        PsCursorUtils.startWaitIndicator();
        // Add the Notes page
        addPageTab(getPageNotes());
        getPageNotes().initData();

        if (TMFeature.isUserNameFormatInPreferencesEnabled())
        {
            // Add the Userids page
            addPageTab(getPageUserids());
            getPageUserids().initData();
        }

        // Add the Tool Tips page
        addPageTab(getPageToolTips());
        getPageToolTips().initData();

        // Add the Restrictions page
        addPageTab(getPagePreferencesRestrictions());
        getPagePreferencesRestrictions().initData();

        // Add the Server Config page
        addPageTab(getPageServerConfig());
        getPageServerConfig().initData();

        // Add the Server Status page
        UIPropertySheet parentSheet = addPageTab(getPageServerStatus());
        getPageServerStatus().initData();

        // Add the Server Trace page
        addPageTab(getPageServerTrace(), parentSheet);
        getPageServerTrace().initData();

        // Add the Server Statistics page
        addPageTab(getPageServerStatistics(), parentSheet);
        getPageServerStatistics().initData();

        PsCursorUtils.stopWaitIndicator();
    }

    protected UINotebookPageServerConfig getPageServerConfig()
    {
        if (pageConfig_ == null)
        {
            // Created on the first call and reused, so initData and any later caller share one
            // page instance.
            pageConfig_ = new UINotebookPageServerConfig(this, TMServices.getTextBundle().getText("s1026"), null, null, TMServices.getTextBundle().getText("s1027"), null);
        }
        return pageConfig_;
    }

    /**
     * Changed pages are saved first through the base class, which also selects a page whose save
     * failed. Returns true only when the credential lookup and the server save both finish without
     * an exception. Such an exception goes to the default handler, and false is returned.
     */
    public boolean saveData()
    {
        super.saveData();
        boolean success = false;
        try
        {
            TMServices.getServices().getCredentials();
            TMServices.getServices().saveAdministratorPreferences();
            success = true;
        }
        catch (Exception exception)
        {
            TMExceptionHandler ex = TMExceptionHandler.getDefaultHandler();
            ex.handleException(exception, null);
        }
        return success;
    }

    protected UINotebookPagePreferencesRestrictions getPagePreferencesRestrictions()
    {
        if (pageRestrictions_ == null)
        {
            pageRestrictions_ = new UINotebookPagePreferencesRestrictions(this, TMServices.getTextBundle().getText("s1028"), null, null, TMServices.getTextBundle().getText("s1029"), null);
        }
        return pageRestrictions_;
    }

    protected UINotebookPage getPageServerStatistics()
    {
        if (pageServerStatistics_ == null)
        {
            pageServerStatistics_ = new UINotebookPageServerStatistics(this, TMServices.getTextBundle().getText("s1019"), null, null, TMServices.getTextBundle().getText("s1020"), null);
        }
        return pageServerStatistics_;
    }

    protected UINotebookPage getPageServerStatus()
    {
        if (pageServerStatus_ == null)
        {
            pageServerStatus_ = new UINotebookPageServerStatus(this, TMServices.getTextBundle().getText("s1015"), null, null, TMServices.getTextBundle().getText("s1016"), null);
        }
        return pageServerStatus_;
    }

    protected UINotebookPage getPageToolTips()
    {
        if (pageToolTips_ == null)
        {
            pageToolTips_ = new UINotebookPagePreferencesToolTips(this, TMServices.getTextBundle().getText("s1030"), null, null, TMServices.getTextBundle().getText("s1031"), null);
        }
        return pageToolTips_;
    }

    protected UINotebookPage getPageNotes()
    {
        if (pageNotes_ == null)
        {
            pageNotes_ = new UINotebookPagePreferencesNotes(this, TMServices.getTextBundle().getText("s1229"), null, null, TMServices.getTextBundle().getText("s1230"), null);
        }
        return pageNotes_;
    }

    protected UINotebookPage getPageUserids()
    {
        if (pageUserids_ == null)
        {
            pageUserids_ = new UINotebookPageUserids(this, TMServices.getTextBundle().getText("s1243"), null, null, TMServices.getTextBundle().getText("s1244"), null);
        }
        return pageUserids_;
    }

    protected UINotebookPage getPageServerTrace()
    {
        if (pageServerTrace_ == null)
        {
            pageServerTrace_ = new UINotebookPageServerTrace(this, TMServices.getTextBundle().getText("s1017"), null, null, TMServices.getTextBundle().getText("s1018"), null);
        }
        return pageServerTrace_;
    }

    /**
     * Resolves a class by name for the CLASS_NAME initializer, turning ClassNotFoundException into
     * NoClassDefFoundError.
     */
    static Class classForName(String s)
    {
        Class class1;
        try
        {
            class1 = Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
        return class1;
    }
}
