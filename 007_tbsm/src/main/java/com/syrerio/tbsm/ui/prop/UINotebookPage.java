/*
 * Abstract base for a page shown inside a UINotebook, holding its tab text, title, subtitle,
 * description, icon name and owning notebook. The notebook reads the tab text, description and
 * icon when it wraps the page in a sheet. It calls isDataChanged, saveData and notifyClosed during
 * save, cancel and close. By default a page reports no change, saves successfully and loads
 * nothing, so subclasses override these to take part.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.util.UIImageLoader;

import javax.swing.Icon;
import javax.swing.JPanel;

public abstract class UINotebookPage extends JPanel implements TMConstants 
{
    private static final String COPYRIGHT = 
    "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    private static final String CLASS_NAME = ((UINotebookPage.uiNotebookPageClass == null ? (UINotebookPage.uiNotebookPageClass = classForName("com.syrerio.tbsm.ui.prop.UINotebookPage")) : UINotebookPage.uiNotebookPageClass)).getName();
    private String tabText_ = null;
    private String title_ = null;
    private String subTitle_ = null;
    private String description_ = null;
    private String iconName_ = null;
    private Icon icon_ = null;
    private UINotebook notebook_ = null;
    static Class uiNotebookPageClass;

    /**
     * Leaves every property null, including the owning notebook.
     */
    public UINotebookPage()
    {
    }

    /**
     * Returns a new empty panel on each call; nothing here keeps a reference to it.
     */
    protected JPanel getContentPanel()
    {
        return new JPanel();
    }

    public String getDescription()
    {
        return description_;
    }

    public String getIconName()
    {
        return iconName_;
    }

    /**
     * Loads the icon from its name on first request and caches it; with no icon name it stays null
     * and the check repeats on each call.
     */
    public Icon getIcon()
    {
        if (icon_ == null)
        {
            if (getIconName() != null)
            {
                icon_ = UIImageLoader.getImageIcon(getIconName());
            }
        }
        return icon_;
    }

    public String getSubTitle()
    {
        return subTitle_;
    }

    public String getTabText()
    {
        return tabText_;
    }

    public String getTitle()
    {
        return title_;
    }

    private void handleException(Throwable exception)
    {
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);
    }

    protected void initData()
    {
    }

    protected boolean isDataChanged()
    {
        return false;
    }

    /**
     * Detaches the page from its notebook and removes its child components, so getNotebook returns
     * null afterwards.
     */
    public void notifyClosed()
    {
        setNotebook(null);
        removeAll();
    }

    protected boolean saveData()
    {
        return true;
    }

    public void setDescription(String description)
    {
        description_ = description;
    }

    public void setIconName(String iconName)
    {
        iconName_ = iconName;
        // Clears the cached icon so that the next getIcon loads the new name.
        icon_ = null;
    }

    public void setSubTitle(String subTitle)
    {
        subTitle_ = subTitle;
    }

    public void setTabText(String tabText)
    {
        tabText_ = tabText;
    }

    public void setTitle(String title)
    {
        title_ = title;
    }

    /**
     * Sets the notebook first, then the text properties and the icon name, which also clears any
     * cached icon.
     */
    public UINotebookPage(UINotebook notebook, String tabText, String title, String subTitle, String description, String iconName)
    {
        setNotebook(notebook);
        setTabText(tabText);
        setTitle(title);
        setSubTitle(subTitle);
        setDescription(description);
        setIconName(iconName);
    }

    public UINotebook getNotebook()
    {
        return notebook_;
    }

    public void setNotebook(UINotebook notebook)
    {
        notebook_ = notebook;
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
