/*
 * Notebook with one tab per operational task of a resource. initData only stores the resource;
 * setTasks then builds the pages. The resource must be set first, because each task page takes its
 * icon from it.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMOperationalTask;
import com.syrerio.tbsm.common.TMResource;

import java.util.List;

/**
 * Keeps the pages that correspond to the tasks defined for a resource.
 */
public class UINotebookTasks extends UINotebook implements TMConstants {
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n(C) Copyright by Example Vendor.  All rights reserved.\n\n";
    private static final String CLASS_NAME = UINotebookTasks.class.getName();
    private TMResource tmResource_ = null;

    public UINotebookTasks() {
        super();
    }

    /**
     * Adds one page for each task in the list.
     */
    public void setTasks(List listOfTasks) {
        createPages(listOfTasks);
    }

    private void handleException(Throwable throwable) {
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        throwable.printStackTrace(System.out);
    }

    /**
     * Creates the page corresponding to the task
     */
    protected UINotebookPageTasks createTaskPage(TMOperationalTask task) {
        // The task label becomes the tab text, the other texts are null, and the icon comes from
        // the stored resource.
        UINotebookPageTasks page = new UINotebookPageTasks(this, task.getLabel(),
                null,
                null, null, getTMResource().getIconName());
        page.initData((task));
        return page;
    }

    /**
     * Stores the resource whose tasks are shown.
     *
     * @param resource com.syrerio.tbsm.common.TMResource
     */
    protected void initData(TMResource resource) {
        setTMResource(resource);
    }

    public void setTMResource(com.syrerio.tbsm.common.TMResource newResource) {
        tmResource_ = newResource;
    }

    public com.syrerio.tbsm.common.TMResource getTMResource() {
        return tmResource_;
    }

    private void createPages(List listOfTasks) {
        Object[] parameters = null;

        // Tasks are added in list order. Each page is initialized with its task first, then added
        // as a tab, and only then runs its no-argument initData. A null list fails before any page
        // is built.
        for (int i = 0; i < listOfTasks.size(); ++i) {
            UINotebookPage page = createTaskPage((TMOperationalTask) listOfTasks.get(i));
            addPageTab(page);
            page.initData();
        }
    }
}
