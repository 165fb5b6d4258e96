package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMRequestThreadUser;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.util.Collection;

/**
 * Asynchronous request that loads the exception categories of a
 * UIGroupResourcePriorityExceptionTypes.
 */

public class ResourcePriorityExceptionTypesRequest extends TMAsynchRequest implements
		MessageConstants {

	private static final String COPYRIGHT = "\n"
			+ //$NON-NLS-1$
			"\nLicensed Materials - Property of Example Corp."
			+ //$NON-NLS-1$
			"\n5724-C51"
			+ //$NON-NLS-1$
			"\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved."
			+ //$NON-NLS-1$
			"\n"
			+ //$NON-NLS-1$
			"\nUS Government Users Restricted Rights - Use, duplication, or"
			+ //$NON-NLS-1$
			"\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp."
			+ //$NON-NLS-1$
			"\n"; //$NON-NLS-1$

	private static final String CLASS_NAME = ResourcePriorityExceptionTypesRequest.class.getName();

	UIGroupResourcePriorityExceptionTypes exceptionTypes_ = null;

	/**
	 * Stays null until action() stores the loaded categories.
	 */
	Collection exceptionCategoryCollection_ = null;

	/**
	 * <p>
	 * The focal action performed by this request.
	 * </p>
	 */
	public void action() {
		// Throws NullPointerException if exceptionTypes_ is null. The collection is set only here,
		// so getExceptionCategoryCollection returns null until this has run.
		setExceptionCategoryCollection(getExceptionTypes().getExceptionCategory());
	}

	/**
	 * <p>
	 * Construct an instance of this class.
	 * </p>
	 * 
	 * @param requestThreadUser
	 *            an instance which implements the
	 *            com.syrerio.tbsm.common.TMRequestThreadUser interface
	 * @param exceptionTypes
	 *            the exception types whose categories are loaded
	 */
	public ResourcePriorityExceptionTypesRequest(
			TMRequestThreadUser requestThreadUser,
			UIGroupResourcePriorityExceptionTypes exceptionTypes) {
		super(requestThreadUser);
		// The constructor does no null check. A null exceptionTypes only fails later, in action().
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
	public void setExceptionCategoryCollection(
			Collection exceptionCategoryCollection) {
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
	public void setExceptionTypes(
			UIGroupResourcePriorityExceptionTypes exceptionTypes) {
		exceptionTypes_ = exceptionTypes;

	}

}
