/*
 * Builds a panel that, when table display is on, shows a caller-supplied exception-type priority
 * table. The table sits in a scroll pane, the scroll pane in an inner grid-bag panel, and that
 * panel is wrapped by a labeled component. Each sub-component is created on the first call to its
 * getter and cached in a field, so later calls return the same instance. Before calling initData,
 * the caller must supply the table with setUITableExceptionTypePriority and may clear visibility
 * with setTableVisibility. Separately, getExceptionCategory runs a view-model query keyed by the
 * cid set through setResourceCid.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMDBAccess;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewModel;
import com.syrerio.tbsm.ui.util.UILabeledComponent;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Collection;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class UIGroupResourcePriorityExceptionTypes extends javax.swing.JPanel {
	private static final String COPYRIGHT = "\n\n"
		+"Licensed Materials - Property of Sample Vendor\n"
		+"5724-C51\n"
		+"(C) Copyright by Sample Vendor 2001, 2003.  All rights reserved.\n\n"
		+"US Government Users Restricted Rights - Use, duplication, or\n"
		+"disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	private JScrollPane ivjJScrollPaneExceptionTypes = null;
	private TMResource tmResource_ = null;
	private JPanel ivjJPanelExceptionTypes = null;
	private UILabeledComponent ivjUILabeledComponent1 = null;
	private UITableExceptionTypePriority fUITableExceptionTypePriority = null;
	private String rCid_ = null;
	/**
	 * Public and read by initData; it defaults to true, so the table is shown unless it is cleared
	 * before initData runs.
	 */
	public boolean showTable_ = true;

  public UIGroupResourcePriorityExceptionTypes() {
    super();
    initialize();
  }
  /**
   * @param isDoubleBuffered boolean
   */
public UIGroupResourcePriorityExceptionTypes(boolean isDoubleBuffered) {
    // Skips initialize, so the name, grid-bag layout and size set there are not applied with this
    // constructor.
    super(isDoubleBuffered);
  }
  /*
   * getExceptionCategory, this routine will execute a query using the
   * resource cid and return the available exception categories.
   *
   */
public Collection getExceptionCategory() {
	Collection cc = null;
	try {
		TMDBAccess idb = TMServices.getServices().getDBAccess();
		// The key pairs the current cid with 0; if setResourceCid was never called, the cid is
		// null.
		TMResourceKey tkey = new TMResourceKey(getResourceCid(), 0);
		TMViewModel vm = idb.getViewModel("VMResolveLinkVAttribute", tkey);
		Object[] objParams = vm.getDefaultParameters();
		// The first default parameter selects which linked attribute the view model resolves; the
		// other defaults pass through unchanged.
		objParams[0] = "ExceptionCategories";
		
		cc = vm.doQuery(tkey, objParams).getResultSet();
		
	} catch (Exception e) {
		// Any failure in the lookup or the query goes to the shared handler, and the method
		// returns null instead of throwing.
		TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UIGroupResourcePriorityExceptionTypes.getExceptionCategory");
	}

	// Null here means the query failed, so callers must check for it.
	return cc;
}
/**
 * Return the JPanelExceptionTypes property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanelExceptionTypes() {
	if (ivjJPanelExceptionTypes == null) {
		try {
			ivjJPanelExceptionTypes = new javax.swing.JPanel();
			ivjJPanelExceptionTypes.setName("JPanelExceptionTypes");
			ivjJPanelExceptionTypes.setLayout(new GridBagLayout());
			
			GridBagConstraints con = new GridBagConstraints();
			//JScrollPaneExceptionTypes
			con.gridx=0;
			con.gridy=0;
			con.fill=GridBagConstraints.BOTH;
			con.weightx=1;
			con.weighty=1;
			con.insets=new Insets(4,4,4,4);
			// The self-call is safe because the field was assigned above, so it returns the panel
			// under construction. The scroll pane fills the single cell and takes all extra space.
			getJPanelExceptionTypes().add(getJScrollPaneExceptionTypes(), con);
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelExceptionTypes;
}
public javax.swing.JScrollPane getJScrollPaneExceptionTypes() {
	if (ivjJScrollPaneExceptionTypes == null) {
		try {
			ivjJScrollPaneExceptionTypes = new javax.swing.JScrollPane();
			ivjJScrollPaneExceptionTypes.setName("JScrollPaneExceptionTypes");

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPaneExceptionTypes;
}
/**
 * Return the ResourceCid property value.
 * @return java.lang.String
 */
public String getResourceCid() {
	return rCid_;
}
/**
 * @return boolean
 */
public boolean getTableVisibility()	{
	return showTable_;
}
/**
 * @param visibility boolean
 */
public void setTableVisibility(boolean visibility) {
	showTable_ = visibility;
}

/**
 * Return the UILabeledComponent1 property value.
 * @return com.syrerio.tbsm.ui.util.UILabeledComponent
 */
private UILabeledComponent getUILabeledComponent1() {
	if (ivjUILabeledComponent1 == null) {
		try {
			ivjUILabeledComponent1 = new com.syrerio.tbsm.ui.util.UILabeledComponent();
			ivjUILabeledComponent1.setName("UILabeledComponent1");
			// As in getJPanelExceptionTypes, the field is already set, so this self-call returns
			// the new component; the inner panel goes in the Center region.
			getUILabeledComponent1().add(getJPanelExceptionTypes(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUILabeledComponent1;
}
public UITableExceptionTypePriority getUITableExceptionTypePriority() {
	return fUITableExceptionTypePriority;
}
/**
 * Exceptions are silently ignored.
 */
private void handleException(java.lang.Throwable exception) {
}
  /**
   * @param tmResource a com.syrerio.tbsm.common.TMResource
   */
public void initData(TMResource tmResource)
{
	// When showTable_ is false, nothing is added and the table is not initialized, which leaves
	// the panel empty.
	if( showTable_ )
	{
		GridBagConstraints con = new GridBagConstraints();
		con.gridx=0;
		con.gridy=0;
		con.fill=GridBagConstraints.BOTH;
		con.weightx=1;
		con.weighty=1;
		con.insets=new Insets(4,4,4,4);
		// Adding a component that already has a parent first removes it from that parent, so a
		// repeated call moves the wrapper and does not duplicate it.
		this.add(getUILabeledComponent1(),con);
		
		// Needs a table set through setUITableExceptionTypePriority; with a null table this line
		// throws NullPointerException. The table is initialized before it becomes the viewport
		// view.
		getUITableExceptionTypePriority().initData(tmResource);
		getJScrollPaneExceptionTypes().setViewportView(getUITableExceptionTypePriority());
	}
}
/**
 * Initializes the panel.
 */
private void initialize() {
	try {
		setName("UIGroupResourcePriorityExceptionTypes");
		setLayout(new GridBagLayout());

		setSize(372, 273);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
  }
  /**
   * This method is used to change the RCID used to query the database for
   * a given resource.
   *
   * @param rCid java.lang.String
   */
public void setResourceCid(String rCid)
{
	rCid_ = rCid;
}
public void setUITableExceptionTypePriority(UITableExceptionTypePriority exceptionTypePriority) {
	fUITableExceptionTypePriority = exceptionTypePriority;
}
}
