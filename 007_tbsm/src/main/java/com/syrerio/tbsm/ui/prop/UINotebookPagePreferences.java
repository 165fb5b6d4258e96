/*
 * Base for preference pages that belong to a UINotebookPreferences notebook and pass preference
 * work on to it. addPreferenceComponent and checkForOverriddenPreferences cast the owning notebook
 * and delegate to it, so they need a notebook of that type that is not null. getPreferences
 * returns the notebook's preferences when it is such a notebook, and otherwise falls back to the
 * global preferences from TMServices.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;

import java.awt.Component;

public abstract class UINotebookPagePreferences extends UINotebookPage implements TMConstants 
{
    private static final String COPYRIGHT = 
    "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    private static final String CLASS_NAME = ((UINotebookPagePreferences.uiNotebookPagePreferencesClass == null ? (UINotebookPagePreferences.uiNotebookPagePreferencesClass = classForName("com.syrerio.tbsm.ui.prop.UINotebookPagePreferences")) : UINotebookPagePreferences.uiNotebookPagePreferencesClass)).getName();
    static Class uiNotebookPagePreferencesClass;
    static Class uiNotebookPreferencesClass;

    /**
     * Only the no-argument constructor runs initialize; pages built with the full constructor keep
     * their default name and size.
     */
    public UINotebookPagePreferences()
    {
        initialize();
    }

    public UINotebookPagePreferences(UINotebook notebook, String tabText, String title, String subTitle, String description, String iconName)
    {
        super(notebook, tabText, title, subTitle, description, iconName);
    }

    /**
     * Reports through the default exception handler with an empty context string, where the base
     * page prints to standard output instead.
     */
    private void handleException(Throwable exception)
    {
        TMExceptionHandler ex = TMExceptionHandler.getDefaultHandler();
        ex.handleException(exception, "");
    }

    private void initialize()
    {
        try
        {
            setName("UINotebookPagePreferences");
            setSize(105, 94);
        }
        catch (Throwable exception)
        {
            handleException(exception);
        }
    }

    public void addPreferenceComponent(String preferenceKey, Component component)
    {
        // Throws ClassCastException if the notebook is of another type, and NullPointerException
        // if it is null, as it is after notifyClosed.
        UINotebookPreferences notebook = (UINotebookPreferences)getNotebook();
        notebook.addPreferenceComponent(preferenceKey, component);
    }

    public void checkForOverriddenPreferences()
    {
        UINotebookPreferences notebook = (UINotebookPreferences)getNotebook();
        notebook.checkForOverriddenPreferences();
    }

    public TMPreferences getPreferences() throws TMException
    {
        Object prefs = null;

        UINotebook notebook = getNotebook();
        // Checks the notebook type through TMAssert before the instanceof branch; the
        // UINotebookPreferences class is resolved once and cached in uiNotebookPreferencesClass.
        TMAssert.isInstanceOf(notebook, uiNotebookPreferencesClass == null ? (uiNotebookPreferencesClass = classForName("com.syrerio.tbsm.ui.prop.UINotebookPreferences")) : uiNotebookPreferencesClass);
        if (notebook instanceof UINotebookPreferences)
        {
            prefs = ((UINotebookPreferences)notebook).getPreferences();
        }
        else
        {
            prefs = TMServices.getServices().getPreferences();
        }

        return (TMPreferences)prefs;
    }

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
