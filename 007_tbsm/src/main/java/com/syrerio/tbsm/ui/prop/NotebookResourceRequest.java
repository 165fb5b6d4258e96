package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMRequestThreadUser;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIDialog;

import java.util.Collection;

/**
 * Asynchronous request that loads the exception categories of a
 * UIGroupResourcePriorityExceptionTypes for a notebook page.
 */

public class NotebookResourceRequest extends TMAsynchRequest implements MessageConstants {
    private static final String           COPYRIGHT
            = "\n" + //$NON-NLS-1$
                    "\nLicensed Materials - Property of Example Corp." + //$NON-NLS-1$
                    "\n5724-C51" + //$NON-NLS-1$
                    "\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved." + //$NON-NLS-1$
                    "\n" + //$NON-NLS-1$
                    "\nUS Government Users Restricted Rights - Use, duplication, or" + //$NON-NLS-1$
                    "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp." + //$NON-NLS-1$
                    "\n"; //$NON-NLS-1$
    private static final String           CLASS_NAME         = NotebookResourceRequest.class.getName();

    UIGroupResourcePriorityExceptionTypes exceptionTypes_ = null;
    /**
     * Stays null until action() runs, so a caller reading it earlier gets null.
     */
    Collection                            exceptionCategoryCollection_ = null;
    /**
     * The constructor sets neither this nor pageTitle_. Both stay null until their setters are
     * called.
     */
    String                                unqualifiedClassName_;
    String                                pageTitle_;

    /**
     * <p>
     * The focal action performed by this request.
     * </p>
     */

    public void action() {
        // Throws NullPointerException if exceptionTypes_ is null. The result is only readable
        // through getExceptionCategoryCollection after this has run.
        setExceptionCategoryCollection(getExceptionTypes().getExceptionCategory());
    }

    /**
     * <p>
     * Construct an instance of this class.
     * </p>
     * 
     * @param requestThreadUser
     *            an instance which implements the com.syrerio.tbsm.common.TMRequestThreadUser
     *            interface
     * @param exceptionTypes
     *            the exception types whose categories are loaded
     */

    public NotebookResourceRequest(TMRequestThreadUser requestThreadUser, UIGroupResourcePriorityExceptionTypes exceptionTypes) {
        super(requestThreadUser);
        // Runs on every construction and writes to standard output. A null requestThreadUser fails
        // here with NullPointerException, before exceptionTypes_ is set.
        System.out.println("Thread user: " + UIDialog.parseClassName(requestThreadUser.getClass().getName())); //$NON-NLS-1$

        setExceptionTypes(exceptionTypes);
    }

    /**
     * <p>
     * Get exceptionCategoryCollection
     * </p>
     * 
     * @return exceptionCategoryCollection
     */

    public Collection getExceptionCategoryCollection() {
        return exceptionCategoryCollection_;
    }

    /**
     * <p>
     * Get exceptionType for this object.
     * </p>
     * 
     * @return UIGroupResourcePriorityExceptionTypes
     */

    public UIGroupResourcePriorityExceptionTypes getExceptionTypes() {
        return exceptionTypes_;
    }

    /**
     * <p>
     * get page Title
     * </p>
     * @return pageTitle_
     */
    public String getPageTitle() {
        return pageTitle_;
    }

    /**
     * <p>
     * Get the unqualified class name of the notebook.
     * </p>
     * @return unqualifiedClassName_
     */

    public String getUnqualifiedClassName() {
        return unqualifiedClassName_;
    }

    /**
     * <p>
     * This method is empty.
     * </p>
     */
    public void performNotebookResourcePagePriority() {
    }


    /**
     * <p>
     * Set ExceptionCategoryCollection
     * </p>
     * 
     * @param exceptionCategoryCollection
     *            the exception category collection
     */
    public void setExceptionCategoryCollection(Collection exceptionCategoryCollection) {
        // Stores the reference as given. A null from getExceptionCategory is kept as null.
        exceptionCategoryCollection_ = exceptionCategoryCollection;
    }

    /**
     * <p>
     * Set ExceptionType
     * </p>
     * 
     * @param exceptionTypes
     *            the exception types
     */

    public void setExceptionTypes(UIGroupResourcePriorityExceptionTypes exceptionTypes) {
        exceptionTypes_ = exceptionTypes;
    }

    /**
     * <p>
     * Set pageTitle
     * @param Title the page title
     * </p>
     */
    public void setPageTitle(String Title) {
        pageTitle_ = Title;
    }

    /**
     * <p>
     * Set the unqualified class name of the notebook.
     * </p>
     * @param name the unqualified class name
     *
     */
    public void setUnqualifiedClassName(String name) {
        unqualifiedClassName_ = name;
    }
}
