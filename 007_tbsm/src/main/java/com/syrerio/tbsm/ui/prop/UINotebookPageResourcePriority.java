/*
 * Notebook page where the user picks an exception category for a resource and sees that category's
 * exception types and their priorities. initData reads the saved category index from preferences,
 * disables the combo box and queues a ResourcePriorityExceptionTypesRequest on a request thread.
 * actionCompleted then fills the combo box from the returned categories, restores the saved
 * selection, loads that category into the exception-types group and enables the box. Later
 * selections go through actionPerformed. isDataChanged and saveData compare and store the selected
 * index as a preference, and notifyClosed saves and closes the shared priority table.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMRequestThread;
import com.syrerio.tbsm.common.TMRequestThreadUser;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UILabeledComboBox;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Exception types for Resource Priority notebook page.
 */

public class UINotebookPageResourcePriority extends UINotebookPageResource
    implements java.awt.event.ActionListener, TMRequestThreadUser {
    private UIGroupResourcePriorityExceptionTypes ivjUIGroupResourcePriorityExceptionTypes1 = null;
    private javax.swing.JPanel ivjJPanelExceptionCatagory = null;
    private UIGuiGridSpacer ivjUIGuiGridSpacer1 = null;
    private UILabeledComboBox ivjUILabeledComboBoxExceptionCategory = null;
	private TMResource tmResource_ = null;

	private UITableExceptionTypePriority fUITableExceptionTypePriority = null;
	
	/**
	 * Combo box index of the category saved in preferences; the baseline that isDataChanged
	 * compares against and that actionCompleted uses to restore the selection.
	 */
	private int oldExceptionCategory_ = 0;
	private TMRequestThread requestThread_ = null;
	private ResourcePriorityExceptionTypesRequest request_ = null;
	private ArrayList resourceInComboBox_ = new ArrayList();   //The element inside resourceInCombBox_ is TMResource Object

	/**
	 * Wrapper class for TMResource instances.
	 */
	public class ResourcesForComboBox extends TMResource {
		/**
		 * The wrapped resource whose description is shown; it stays null only through the private
		 * no-argument constructor.
		 */
		private TMResource tmr_ = null;

		private ResourcesForComboBox()
		{
			
		} 
		
		/**
		 * Copies the cid and id of the wrapped resource, so the wrapper carries the same identity
		 * values as the resource it stands for.
		 */
		public ResourcesForComboBox(TMResource tmr)
		{
			tmr_ = tmr;
			setCid(tmr_.getCid());
			setId(tmr_.getId());
		}
		
		/**
		 * Supplies the text the combo box shows for this entry, which is the wrapped resource's
		 * description.
		 */
		public String toString()
		{
			// With no wrapped resource, the error is reported and this empty string is what gets
			// displayed.
			String str = "";
			
			try {
				if (tmr_ == null) {
					throw new TMException("Error occurred. Need TMResource Object.");
				}
				str = tmr_.getAttributes().getDesc();
			}catch (TMException e) {
				TMExceptionHandler.getDefaultHandler().handleException(e, "Error in " + CLASS_NAME + "ResourcesForComboBox.toString()" );
			}
			return str;
		}
		public TMResource getTMResource()
		{
			return tmr_;
		}
	}

	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    private static final String CLASS_NAME = UINotebookPageResourcePriority.class.getName();

public UINotebookPageResourcePriority()
{
	super();
	initialize();
}
public UINotebookPageResourcePriority(UINotebook notebook, String id, String label, String name, String accelerator, String tip) 
{
	super(notebook, id, label, name, accelerator, tip);
}
/**
 * Built once: the combo box goes in column 0 and fills its cell, and the spacer goes in column 1.
 * Both have weightx 1.0, so they split any extra width equally.
 */
private javax.swing.JPanel getJPanelExceptionCatagory() {
	if (ivjJPanelExceptionCatagory == null) {
		try {
			ivjJPanelExceptionCatagory = new javax.swing.JPanel();
			ivjJPanelExceptionCatagory.setName("JPanelExceptionCatagory");
			ivjJPanelExceptionCatagory.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsUILabeledComboBoxExceptionCategory = new java.awt.GridBagConstraints();
			constraintsUILabeledComboBoxExceptionCategory.gridx = 0; constraintsUILabeledComboBoxExceptionCategory.gridy = 0;
			constraintsUILabeledComboBoxExceptionCategory.fill = java.awt.GridBagConstraints.BOTH;
			constraintsUILabeledComboBoxExceptionCategory.weightx = 1.0;
			constraintsUILabeledComboBoxExceptionCategory.weighty = 1.0;
			constraintsUILabeledComboBoxExceptionCategory.insets = new java.awt.Insets(4, 4, 4, 4);
			// The field is already assigned at this point, so this nested getter call returns the
			// panel being built and does not recurse.
			getJPanelExceptionCatagory().add(getUILabeledComboBoxExceptionCategory(), constraintsUILabeledComboBoxExceptionCategory);

			java.awt.GridBagConstraints constraintsUIGuiGridSpacer1 = new java.awt.GridBagConstraints();
			constraintsUIGuiGridSpacer1.gridx = 1; constraintsUIGuiGridSpacer1.gridy = 0;
			constraintsUIGuiGridSpacer1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsUIGuiGridSpacer1.weightx = 1.0;
			constraintsUIGuiGridSpacer1.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanelExceptionCatagory().add(getUIGuiGridSpacer1(), constraintsUIGuiGridSpacer1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelExceptionCatagory;
}
/**
 * @return com.syrerio.tbsm.ui.prop.UIGroupResourcePriorityExceptionTypes
 */
private UIGroupResourcePriorityExceptionTypes getUIGroupResourcePriorityExceptionTypes1() {
	if (ivjUIGroupResourcePriorityExceptionTypes1 == null) {
		try {
			ivjUIGroupResourcePriorityExceptionTypes1 = new UIGroupResourcePriorityExceptionTypes();
			ivjUIGroupResourcePriorityExceptionTypes1.setName("UIGroupResourcePriorityExceptionTypes1");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIGroupResourcePriorityExceptionTypes1;
}
/**
 * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
 */
private UIGuiGridSpacer getUIGuiGridSpacer1() {
	if (ivjUIGuiGridSpacer1 == null) {
		try {
			ivjUIGuiGridSpacer1 = new UIGuiGridSpacer();
			ivjUIGuiGridSpacer1.setName("UIGuiGridSpacer1");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIGuiGridSpacer1;
}
/**
 * @return com.syrerio.tbsm.ui.util.UILabeledComboBox
 */
private UILabeledComboBox getUILabeledComboBoxExceptionCategory() {
	if (ivjUILabeledComboBoxExceptionCategory == null) {
		try {
			ivjUILabeledComboBoxExceptionCategory = new UILabeledComboBox();
			ivjUILabeledComboBoxExceptionCategory.setName("UILabeledComboBoxExceptionCategory");
			ivjUILabeledComboBoxExceptionCategory.setLabelText("I18N:UINotebookPageResourcePriority_ExceptionCategory=Exception category");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledComboBoxExceptionCategory;
}

/*
 * This method will create a UITableExceptionTypePriority.
 */

private UITableExceptionTypePriority getUITableExceptionTypePriority()
{
	// Created once and shared. initData hands it to the exceptions group, and notifyClosed saves
	// and closes this same instance.
	if ( fUITableExceptionTypePriority == null)
	{
		fUITableExceptionTypePriority = new UITableExceptionTypePriority();
		fUITableExceptionTypePriority.setName("UITableExceptionTypePriority");
	}
	return fUITableExceptionTypePriority;
}

/*
 * This method will be called for any exception occurred.
 */
private void handleException(Throwable exception) 
{
	// Discards the throwable. A getter that fails part-way returns whatever its field holds, which
	// may be null.
	return;
}
public void initData(TMResource resource) 
{	
	setTmResource(resource);
	Integer categoryNumber = null;
		
	try
	{
		TMPreferences prefs = TMServices.getServices().getPreferences();
		// Falls back to index 0 when the preference has never been set.
		oldExceptionCategory_ = new Integer(prefs.getPreference("resourcepriority_exceptioncategory", "0")).intValue();
	}
	catch( TMException e)
	{
		TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UINotebookPageResourcePriority.initData");
	}

	getUIGroupResourcePriorityExceptionTypes1().setResourceCid(resource.getCid());
	// Stays disabled until actionCompleted has categories to put in it, so it cannot be used while
	// the request is pending.
	getUILabeledComboBoxExceptionCategory().setEnabled(false);
	// The group gets the table before the request is queued, because the request is given that
	// same group.
	getUIGroupResourcePriorityExceptionTypes1().setUITableExceptionTypePriority(getUITableExceptionTypePriority());

	request_ = new ResourcePriorityExceptionTypesRequest(this, getUIGroupResourcePriorityExceptionTypes1());
	// Results come back through actionCompleted, which this page provides as the request's
	// TMRequestThreadUser.
	getRequestThread().addRequest(request_);
}
/**
 * Lays out the page.
 */
private void initialize() {
	try {
		setName("UINotebookPageResourcePriority");
		setLayout(new java.awt.GridBagLayout());
		setSize(384, 360);

		java.awt.GridBagConstraints constraintsJPanelExceptionCatagory = new java.awt.GridBagConstraints();
		constraintsJPanelExceptionCatagory.gridx = 0; constraintsJPanelExceptionCatagory.gridy = 0;
		// Horizontal fill only. The group below has weighty 1.0, so it takes all extra vertical
		// space.
		constraintsJPanelExceptionCatagory.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsJPanelExceptionCatagory.weightx = 1.0;
		constraintsJPanelExceptionCatagory.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getJPanelExceptionCatagory(), constraintsJPanelExceptionCatagory);

		java.awt.GridBagConstraints constraintsUIGroupResourcePriorityExceptionTypes1 = new java.awt.GridBagConstraints();
		constraintsUIGroupResourcePriorityExceptionTypes1.gridx = 0; constraintsUIGroupResourcePriorityExceptionTypes1.gridy = 1;
		constraintsUIGroupResourcePriorityExceptionTypes1.fill = java.awt.GridBagConstraints.BOTH;
		constraintsUIGroupResourcePriorityExceptionTypes1.weightx = 1.0;
		constraintsUIGroupResourcePriorityExceptionTypes1.weighty = 1.0;
		constraintsUIGroupResourcePriorityExceptionTypes1.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getUIGroupResourcePriorityExceptionTypes1(), constraintsUIGroupResourcePriorityExceptionTypes1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
public void actionPerformed(java.awt.event.ActionEvent event)
{
	TMResource tmr = null;

	try {
		Object p = getUILabeledComboBoxExceptionCategory().getComboBox().getSelectedItem();
		// A null selection, or an item that is not a wrapper, leaves tmr null and is reported as
		// an error instead of reloading the group.
		if (p instanceof ResourcesForComboBox)
			tmr = ((ResourcesForComboBox)p).getTMResource();
		if (tmr == null) {
			throw new TMException("Error occurred.  Expecting TMResource object ...");
		}
		getUIGroupResourcePriorityExceptionTypes1().initData(tmr);
	}
	catch( TMException e)
	{
		TMExceptionHandler.getDefaultHandler().handleException(e, "Error in " + CLASS_NAME + ".actionPerformed");
	}
}

/**
 * Compares the selected exception category with the saved one.
 *
 * @return true if data was changed (and by implication may need to be saved.)
 */
protected boolean isDataChanged()
{
	boolean changed = false;

	TMPreferences prefs = null;
	int newExceptionCategory = 0;
	
	try
	{
		prefs = TMServices.getServices().getPreferences();
		newExceptionCategory = getUILabeledComboBoxExceptionCategory().getComboBox().getSelectedIndex();

		// An index of -1 means nothing is selected, and that never counts as a change. Example:
		// saved 0 and selected 2 gives true; saved 2 and selected 2 gives false.
		if( (newExceptionCategory != -1) &&
			(oldExceptionCategory_ != newExceptionCategory) )
		{
			changed = true;
		}
	}
	catch( TMException e)
	{
		TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UINotebookPageResourcePriority.isDataChanged");
	}
	return changed;
}

/**
 * Saves the selected exception category as a user preference.
 */
protected boolean saveData()
{

	TMPreferences prefs = null;
	int newExceptionCategory = 0;
	try 
	{
		newExceptionCategory = getUILabeledComboBoxExceptionCategory().getComboBox().getSelectedIndex();
		prefs = TMServices.getServices().getPreferences();

		// Stored as a decimal string, for example index 2 as "2", which initData parses back on
		// the next open.
		prefs.setPreference("resourcepriority_exceptioncategory", new Integer(newExceptionCategory).toString());
	}
	catch( TMException e)
	{
		TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UINotebookPageResourcePriority.saveData");
	}
	// The baseline moves to the new index even when the write threw, so isDataChanged returns
	// false until the selection changes again.
	oldExceptionCategory_ = newExceptionCategory;

	// Reports success in every case; errors are only passed to the default handler.
	return true;
}
public void notifyClosed() 
{
	try
	{
    	// Table edits are saved before the table is closed. A save failure is reported, and the
    	// close and parent notification still run.
    	getUITableExceptionTypePriority().saveData();
	}
	catch (Exception e)
	{
		TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UINotebookPageResourcePriority.notifyClosed");
	}

	getUITableExceptionTypePriority().close();
	super.notifyClosed();	
}
public void setTmResource(TMResource tmResource)
{
	tmResource_ = tmResource;
}

public TMResource getTmResource()
{
	return tmResource_;
}

public void actionCompleted(TMAsynchRequest request) 
{
	ResourcePriorityExceptionTypesRequest tmReq = null;
	tmReq = (ResourcePriorityExceptionTypesRequest)request;
	
	Collection resources = tmReq.getExceptionCategoryCollection();

	Iterator iter = resources.iterator();
	TMResource tmResource = null;
	Object item = null;
	
	

	// An empty collection leaves the combo box disabled and no category is loaded.
	if ( iter.hasNext() )
	{
		while ( iter.hasNext() )
		{
			tmResource = (TMResource) iter.next();
			resourceInComboBox_.add(tmResource);
			tmResource = null;
		}
		
		// Copy the resource information from resourceInComboBox_ to the combobox list.
		ResourceComboBoxModel comboBoxModel = new ResourceComboBoxModel(this, resourceInComboBox_);
		getUILabeledComboBoxExceptionCategory().getComboBox().setModel(comboBoxModel);
		
		// A saved index past the current categories falls back to the first category.
		if ( oldExceptionCategory_ >= resourceInComboBox_.size() )
			oldExceptionCategory_ = 0;
		
		//set the selected item
		item = getUILabeledComboBoxExceptionCategory().getComboBox().getItemAt(oldExceptionCategory_);
		// The selection is set before this page registers as action listener below, so restoring
		// the saved choice does not run actionPerformed. Its data is loaded explicitly afterwards.
		getUILabeledComboBoxExceptionCategory().getComboBox().setSelectedItem(item);
		
		// Listen for selection changes in the combo box.
		getUILabeledComboBoxExceptionCategory().getComboBox().addActionListener(this);
		
		// Uses the same, possibly clamped, index as the combo selection. Example: a saved index of
		// 1 with three categories loads the second resource.
		tmResource = (TMResource) resourceInComboBox_.get(oldExceptionCategory_);
		if ( tmResource != null )
		{
			// The parent page and the exceptions group are both initialised with the selected
			// category resource, not with the resource given to initData.
			super.initData(tmResource);
			getUIGroupResourcePriorityExceptionTypes1().initData(tmResource);
		}
		getUILabeledComboBoxExceptionCategory().setEnabled(true);

	}
	else
		getUILabeledComboBoxExceptionCategory().setEnabled(false);

}

public synchronized TMRequestThread getRequestThread()
{
	// Each call builds a new TMRequestThread and replaces the one stored in requestThread_.
	requestThread_ = new TMRequestThread();
	return requestThread_;
}
	/*
	 * The ComboBoxModel holding the exception categories for ResourcePriority.
	 */
	static class ResourceComboBoxModel 
		extends javax.swing.AbstractListModel 
		implements javax.swing.ComboBoxModel {
			
			ArrayList comboBoxElements_;
			ArrayList tmResourceElements_;
			Object selectedElement_;
			int selectedIndex_;
			/**
			 * The wrappers are inner-class instances of the page, so building them needs an
			 * enclosing page object (see owner.new below).
			 */
			private final UINotebookPageResourcePriority owner;
			
			public ResourceComboBoxModel(UINotebookPageResourcePriority obj)
			{
				owner = obj;
				comboBoxElements_ = new ArrayList();
				tmResourceElements_ = null;
				selectedElement_ = null;
				selectedIndex_ = 0;
			}
			/**
			 * Wraps each TMResource of the given list in a ResourcesForComboBox, keeping list
			 * order so element indices match the list's.
			 */
			public ResourceComboBoxModel(UINotebookPageResourcePriority obj, ArrayList tmr)
			{
				owner = obj;
				comboBoxElements_ = new ArrayList();
				tmResourceElements_ = null;
				selectedElement_ = null;
				selectedIndex_ = 0;

				tmResourceElements_ = tmr;
				for ( int i = 0; i < tmResourceElements_.size(); i++)
				{
					ResourcesForComboBox object = owner.new ResourcesForComboBox((TMResource) tmResourceElements_.get(i));
					comboBoxElements_.add(object);
				}
			}
			public synchronized Object getElementAt(int index) 
			{
				return comboBoxElements_.get(index);
			}
			public synchronized int getSize() 
			{
				return comboBoxElements_.size();
			}
			public synchronized Object getSelectedItem() 
			{
				return selectedElement_;
			}
			/**
			 * Matches by identity, so only the wrapper objects this model returned select an
			 * index. Example: passing the item from getElementAt(2) sets index 2, while any other
			 * object leaves the index as it was but still becomes the selected item.
			 */
			public synchronized void setSelectedItem(Object obj) 
			{
				selectedElement_ = obj;
				for ( int i = 0; i < comboBoxElements_.size(); i++)
				{
					if ( obj == comboBoxElements_.get(i) )
						setSelectedIndex(i);
				}
			}
			public synchronized void setSelectedIndex(int i)
			{
				selectedIndex_ = i;
			}
			public synchronized int getSelectedIndex()
			{
				return selectedIndex_;
			}
	}
}
