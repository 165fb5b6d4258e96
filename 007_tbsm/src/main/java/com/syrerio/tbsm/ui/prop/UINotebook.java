/*
 * Hosts notebook pages as property sheets in a tree-style properties panel and coordinates their
 * save, cancel and close. Subclasses register pages with addPageTab, which wraps each page in a
 * UIPropertySheet built from the page's tab text, description and icon; passing a parent sheet
 * nests the new one. saveData and cancelData walk the sheets in panel order, ask each page whether
 * it changed, and select the page that needs attention. The panel is created lazily and every
 * method reaches it through getPropertiesPanel. notifyClosed tears the pages down and drops the
 * panel, so later calls through getPropertiesPanel build a fresh empty panel that is not added to
 * this component.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.propsheet.UilTreePropertiesPanel;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.help.PsHelpBroker;
import com.syrerio.tbsm.ui.help.PsHelpService;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JTree;

public class UINotebook extends JPanel implements TMConstants, MessageConstants
{
    private static final String COPYRIGHT = 
    "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    /**
     * Resolves this class once through classForName, caches it in uiNotebookClass and keeps its
     * name; a missing class surfaces as NoClassDefFoundError during class initialization.
     */
    private static final String CLASS_NAME = ((UINotebook.uiNotebookClass == null ? (UINotebook.uiNotebookClass = classForName("com.syrerio.tbsm.ui.prop.UINotebook")) : UINotebook.uiNotebookClass)).getName();
    private UITreePropertiesPanel propertiesPanel_ = null;
    /**
     * Set once a cancel pass runs to the end without being aborted; after that, cancelData skips
     * all prompts and returns true.
     */
    private boolean cancelAlreadyConfirmed_ = false;
    private TMResource physicalResource_ = null;
    private TMResource viewResource_ = null;
    private PsHelpBroker helpBroker_ = null;
    static Class uiNotebookClass;

    public UINotebook()
    {
        initialize();
    }
    
    private boolean isCancelAlreadyConfirmed()
    {
        return cancelAlreadyConfirmed_;
    }

    private void setCancelAlreadyConfirmed()
    {
        cancelAlreadyConfirmed_ = true;
    }

    /**
     * Searches the sheets in panel order and returns the first one whose page equals the given
     * page, or null if none does; a null page throws NullPointerException as soon as the panel has
     * any sheet.
     */
    public UIPropertySheet getPropertySheet(UINotebookPage page)
    {
        UIPropertySheet foundSheet = null;
        for (int i = 0; i < getPropertiesPanel().getCount(); i++)
        {
            UIPropertySheet sheet = getPropertiesPanel().getPropertySheet(i);
            if (page.equals(sheet.getNotebookPage()))
            {
                foundSheet = sheet;
                break;
            }
        }
        return foundSheet;
    }

    /**
     * Compares exact tab text and selects the first matching sheet through the panel's key for
     * that sheet; when nothing matches, the selection stays as it was.
     */
    public void setSelectedSheet(String targetSheetName)
    {
        UIPropertySheet foundSheet = null;
        Object key = null;
        ArrayList keys = getPropertiesPanel().getKeys();
        for (int i = 0; i < keys.size(); i++)
        {
            UIPropertySheet sheet = getPropertiesPanel().getPropertySheet(i);
            if (sheet.getNotebookPage().getTabText().equals(targetSheetName))
            {
                ((UilTreePropertiesPanel)getPropertiesPanel()).setPropertySheetSelection(getPropertiesPanel().getKey(sheet));
                break;
            }
        }
    }

    /**
     * Prompts once for each changed page in panel order, selecting that page first. Response 0
     * saves the page and aborts the cancel if the save fails, 1 discards and moves on, and 2 or -1
     * aborts. For example, with pages A and B both changed, answering 1 for A and 2 for B returns
     * false and leaves the flag unset, so the next call prompts again from A.
     */
    protected boolean cancelData()
    {
        boolean okToCancel = true;
        String cancelInquiryMessage = TMServices.getTextBundle().getText("s972");
        int response = 1;
        if (!isCancelAlreadyConfirmed())
        {
            for (int pageNum = 0; pageNum < getPropertiesPanel().getCount(); pageNum++)
            {
                UINotebookPage nextPage = getPropertiesPanel().getPropertySheet(pageNum).getNotebookPage();
                if (nextPage.isDataChanged())
                {
                    // Set the active page to this one
                    Object key = getPropertiesPanel().getKey(pageNum);
                    ((UilTreePropertiesPanel)getPropertiesPanel()).setPropertySheetSelection(key);
                    String messageKey = "GTMJC6204W";
                    TMServices.getServices();
                    response = UIMessageBox.showSaveYourChangeInquiryMessage(nextPage, messageKey,(TMServices.getTextBundle().getText(messageKey, nextPage.getTabText())));
                    // 0 = save, 1 = discard, 2 or -1 = cancel / dialog closed
                    if (response == 0)
                    {
                        if (!nextPage.saveData())
                        {
                            return false;
                        }
                    } else if (response == 1) {
                    } else if ((response == 2) || (response == -1)) {
                        return false;
                    }
                }
            }
        }
        setCancelAlreadyConfirmed();
        return okToCancel;
    }

    /**
     * Creates the panel on first use; if construction throws, the error is printed, null is
     * returned, and the next call tries again.
     */
    private UITreePropertiesPanel getPropertiesPanel()
    {
        if (propertiesPanel_ == null)
        {
            try
            {
                propertiesPanel_ = new UITreePropertiesPanel();
                ((UilTreePropertiesPanel)propertiesPanel_).setName("UITreePropertiesPanel");
            }
            catch (Throwable exception)
            {
                handleException(exception);
            }
        }
        return propertiesPanel_;
    }

    /**
     * Prints the stack trace to standard output and does not rethrow, so the caller carries on
     * with whatever state the failed step left.
     */
    private void handleException(Throwable exception)
    {
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);
    }

    private void initialize()
    {
        try
        {
            setName("UINotebook");
            setLayout(new BorderLayout());
            setSize(400, 180);
            add(getPropertiesPanel(), BorderLayout.CENTER);
        }
        catch (Throwable exception)
        {
            handleException(exception);
        }
    }

    /**
     * Saves changed pages in panel order and stops at the first failure, selecting that page;
     * later pages are not saved. Returns true when no page changed.
     */
    protected boolean saveData()
    {
        boolean success = true;
        for (int pageNum = 0; pageNum < getPropertiesPanel().getCount(); pageNum++)
        {
            UINotebookPage nextPage = getPropertiesPanel().getPropertySheet(pageNum).getNotebookPage();
            if (nextPage.isDataChanged())
            {
                if ((success = nextPage.saveData()) == false)
                {
                    // Set the active page to this one
                    Object key = getPropertiesPanel().getKey(pageNum);
                    ((UilTreePropertiesPanel)getPropertiesPanel()).setPropertySheetSelection(key);
                    break;
                }
            }
        }
        return success;
    }

    public UINotebookPage getSelectedPage()
    {
        // If the panel reports no selected sheet, the null cast passes and getNotebookPage throws
        // NullPointerException.
        UINotebookPage page = ((UIPropertySheet)((UilTreePropertiesPanel)getPropertiesPanel()).getSelectedPropertySheet()).getNotebookPage();
        return page;
    }

    /**
     * Each page is notified before its own sheet; afterwards all children are removed and the
     * panel reference is dropped, so getPropertiesTree returns null.
     */
    public void notifyClosed()
    {
        for (int i = 0; i < getPropertiesPanel().getCount(); i++)
        {
            UIPropertySheet sheet = getPropertiesPanel().getPropertySheet(i);
            sheet.getNotebookPage().notifyClosed();
            sheet.notifyClosed();
            helpBroker_ = null;
        }
        
        removeAll();
        propertiesPanel_ = null;
    }

    public JTree getPropertiesTree()
    {
        JTree tree = null;
        // Reads the field directly so that asking for the tree never creates a panel.
        if (propertiesPanel_ != null)
        {
            tree = ((UilTreePropertiesPanel)propertiesPanel_).getTree();
        }
        return tree;
    }

    protected UIPropertySheet addPageTab(UINotebookPage page)
    {
        UIPropertySheet sheet = new UIPropertySheet(page.getTabText(), page.getDescription(), page.getIcon());
        sheet.setNotebookPage(page);
        getPropertiesPanel().addPropertySheet(null, sheet);
        return sheet;
    }

    /**
     * Nests the new sheet under parentSheet; the tree node is expanded only when the panel has
     * assigned the sheet a key.
     */
    protected UIPropertySheet addPageTab(UINotebookPage page, UIPropertySheet parentSheet)
    {
        UIPropertySheet sheet = new UIPropertySheet(page.getTabText(), page.getDescription(), page.getIcon());
        sheet.setNotebookPage(page);
        getPropertiesPanel().addPropertySheet(parentSheet, sheet);
        if (getPropertiesPanel().getKey(sheet) != null)
        {
            ((UilTreePropertiesPanel)getPropertiesPanel()).expand(sheet, getPropertiesPanel().getKey(sheet));
        }
        return sheet;
    }

    /**
     * Builds a new list of the sheets in panel order; adding to or removing from it does not
     * change the panel.
     */
    public Collection getPropertySheets()
    {
        UIPropertySheet sheet = null;
        ArrayList propertySheets = new ArrayList();
        for (int pageNum = 0; pageNum < getPropertiesPanel().getCount(); pageNum++)
        {
            sheet = getPropertiesPanel().getPropertySheet(pageNum);
            propertySheets.add(sheet);
        }
        return propertySheets;
    }

    public TMResource getPhysicalResource()
    {
        return physicalResource_;
    }

    /**
     * Keeps the physical resource behind the given one, or the given resource itself when it
     * reports none; a null argument throws NullPointerException.
     */
    public void setPhysicalResource(TMResource resource)
    {
        physicalResource_ = resource.getPhysicalResource();
        if (physicalResource_ == null)
            physicalResource_ = resource;
    }

    public TMResource getViewResource()
    {
        return viewResource_;
    }

    public void setViewResource(TMResource resource)
    {
        viewResource_ = resource;
    }
    
	/**
	 * Takes the maximum over all pages of both current and preferred size, separately for width
	 * and height, truncated to int. For example, a page at 300x200 with preferred size 250x220 and
	 * a page at 0x0 with preferred size 320x150 give 320x220. Returns null when there are no
	 * sheets or either maximum is still 0.
	 */
	public Dimension getLargestNotebookPageSize() {
		Dimension largestSize = null;
		Collection propertySheets = getPropertySheets();
		if (propertySheets != null && propertySheets.size() > 0) {
			JPanel panel = null;
			Iterator iter = null;
			int width = 0;
			int height = 0;

			for (Iterator i = propertySheets.iterator(); i.hasNext();) {
				UIPropertySheet sheet = (UIPropertySheet) i.next();
				UINotebookPage notebookPage = sheet.getNotebookPage();

				// current size.
				if (notebookPage.getSize().getWidth() > width)
					width = (int) notebookPage.getSize().getWidth();
				if (notebookPage.getSize().getHeight() > height)
					height = (int) notebookPage.getSize().getHeight();

				// preferred size.
				if (width < notebookPage.getPreferredSize().getWidth())
					width = (int) notebookPage.getPreferredSize().getWidth();
				if (height < notebookPage.getPreferredSize().getHeight())
					height = (int) notebookPage.getPreferredSize().getHeight();

			}
			if (width > 0 && height > 0) {
				largestSize = new Dimension(width, height);
			}
		}
		return largestSize;
	}
    public PsHelpBroker getHelpBroker()
    {
        // Looked up from the help service on first request and cached in helpBroker_.
        if (helpBroker_ == null)
        {
            helpBroker_ = PsHelpService.getHelpService().getHelpBroker();
        }
        return helpBroker_;
    }

    /**
     * Lets the static initializers resolve a class without a checked exception;
     * ClassNotFoundException becomes NoClassDefFoundError with the same message.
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
