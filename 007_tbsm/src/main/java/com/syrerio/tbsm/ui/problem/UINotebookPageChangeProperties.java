/*
 * Abstract base for change-property notebook pages, built on UINotebookPage, with one constructor
 * for bare use and one that passes notebook and tab details to the superclass.
 */
package com.syrerio.tbsm.ui.problem;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.prop.UINotebook;
import com.syrerio.tbsm.ui.prop.UINotebookPage;

public abstract class UINotebookPageChangeProperties extends UINotebookPage implements TMConstants
{

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Vendor\n5724-C51\n(C) Copyright by Acme Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Vendor.\n\n";
    private static final String CLASS_NAME = "com.syrerio.tbsm.ui.problem.UINotebookPageChangeProperties";

    /**
     * Without notebook details, initialize only sets the component name and a starting size of 105
     * by 94.
     */
    public UINotebookPageChangeProperties()
    {
        initialize();
    }

    private void handleException(Throwable throwable)
    {
    }

    private void initialize()
    {
        try
        {
            setName("UINotebookPageChangeProperties");
            setSize(105, 94);
        }
        catch(Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }

    /**
     * All six values go straight to UINotebookPage. initialize is not called here, so the name and
     * size from the no-argument path are not applied.
     */
    public UINotebookPageChangeProperties(UINotebook notebook, String tabText, String title, String subTitle, String description, String iconName)
    {
        super(notebook, tabText, title, subTitle, description, iconName);
    }

    /**
     * Wraps ClassNotFoundException in a NoClassDefFoundError that keeps the same message.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

}
