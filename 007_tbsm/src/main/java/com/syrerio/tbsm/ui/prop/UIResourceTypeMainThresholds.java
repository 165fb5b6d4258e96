package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMMetaObjectClass;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UISplitPaneDividerListener;

import java.awt.BorderLayout;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 *  This class builds the panel showing the exception and child event thresholds
 *  for a resource type and its children.
 */


@SuppressWarnings("unchecked")
public class UIResourceTypeMainThresholds extends JPanel

	implements MessageConstants, TMConstants
{
	private static final String COPYRIGHT = "\n\n" +
		"Licensed Materials - Property of Example Corp\n" +
		"5724-C51\n" +
		"(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
		"US Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	private static final String CLASS_NAME = UIResourceTypeMainThresholds.class.getName();

	/**
	 * The resource type class identifiers associated with the selected resource types.
	 *
	 */
	private Vector cids_ = null;

	/**
	 * The set of resource types. This will be a single resource type, plus all children.
	 *
	 */
	private Vector resourceTypes_ = null;

	/**
	 *  The top node of the selected part of the tree
	 *
	 */
	private DefaultMutableTreeNode topNode_ = null;

    /**
     *
     *  The panel for exception type data
     *
     */
    private UIResourceTypeThresholds exceptionsThresholds_ = null;

    /**
     *
     *  The panel for child event data
     */
     private UIResourceTypeThresholds childEventsThresholds_ = null;

     /**
     *
     *  The splitpane
     */
     private JSplitPane splitPane_ = null;

	/**
	 * Creates the panel.
	 */
	public UIResourceTypeMainThresholds() {
		super();
		initialize();
	}


	/**
	 * initialize the class.
	 *
	 */
	private void initialize()
	{
		setName("UIResourceTypeMainThresholds");
		setLayout(new BorderLayout());
		setSize(616, 365);
		// getSplitPane creates both threshold panels, so they exist from construction on, before
		// any data is set.
		add(getSplitPane(), null);
	}

	/**
	 * Return the cids_ property value.
	 *
	 * @return Vector
	 */
	private Vector getCids() {
		return cids_;
	}

	/**
	 * Return the top node property value.
	 *
	 * @return DefaultMutableTreeNode
	 */
	private DefaultMutableTreeNode getTopNode() {
		return topNode_;
	}


	/**
	 * Initialize the data displayed in this page.
	 *
	 */
	protected void initData(DefaultMutableTreeNode topNode)
	{
		topNode_ = topNode;
		// setCids must run first: it rebuilds the resource type list that both panels are given
		// next.
		setCids();
		getExceptionsThresholds().initData(getResourceTypes());
		getChildEventThresholds().initData(getResourceTypes());
	}


	/**
	 * Refresh the data displayed in this page.
	 *
	 */
	protected void refresh(DefaultMutableTreeNode topNode)
	{
		topNode_ = topNode;
		setCids();
		getExceptionsThresholds().refresh(getResourceTypes());
		getChildEventThresholds().refresh(getResourceTypes());
	}

	/**
	 * Set the cids property.
	 *
	 */
	private void setCids() {

		// The vectors are cleared in place rather than replaced. Both threshold panels keep a
		// reference to resourceTypes_, so clearing it here also changes what they hold until they
		// are given the list again.
		if (cids_ == null) {
			cids_  = new Vector(10,1);
		} else {
			cids_.removeAllElements();
		}
		if (resourceTypes_ == null) {
			resourceTypes_  = new Vector(10,1);
		} else {
			resourceTypes_.removeAllElements();
		}

		// The user object for the top node is the payload
		Object objectPayload = getTopNode().getUserObject();
		if ( objectPayload instanceof TMMetaObjectClass ) {

			TMMetaObjectClass tmMetaClass = (TMMetaObjectClass)objectPayload;
			// Abstract resource types are left out of the lists, but their children are still
			// walked below.
			if ((tmMetaClass.getFlags() & TMMetaObjectClass.FLAG_ABSTRACT) == 0) {
				String cid = tmMetaClass.getCid();
				cids_.addElement(cid);
				resourceTypes_.addElement(tmMetaClass);
			}
		}

		// The walk is depth first, parent before children. For top T with children A (child A1)
		// and B, the list order is T, A, A1, B.
		if (getTopNode().isLeaf() == false) {
			setRestOfCids(getTopNode());
		}

	}

	/**
	 * Set all the other cids.
	 *
	 */
	private void setRestOfCids(DefaultMutableTreeNode node) {
		Enumeration children = node.children();
		while (children.hasMoreElements())
		{
			DefaultMutableTreeNode child = (DefaultMutableTreeNode) children.nextElement();

			// The user object for the child node is the payload
			Object objectPayload = child.getUserObject();
			if ( objectPayload instanceof TMMetaObjectClass ) {

				TMMetaObjectClass tmMetaClass = (TMMetaObjectClass)objectPayload;
				if ((tmMetaClass.getFlags() & TMMetaObjectClass.FLAG_ABSTRACT) == 0) {
					String cid = tmMetaClass.getCid();
					// A cid already collected is not added again, so the first occurrence in walk
					// order wins. The check is a linear search of the vector.
					if (cids_.contains(cid) == false) {
						cids_.addElement(cid);
						resourceTypes_.addElement(tmMetaClass);
					}
				}
			}

			// Recursion depth equals the depth of the selected subtree.
			if (child.isLeaf() == false) {
				setRestOfCids(child);
			}
		}
	}

    /**
     * Returns the UIResourceTypeThresholds property value.
     */
	protected UIResourceTypeThresholds getChildEventThresholds()
	{
		if (childEventsThresholds_ == null)
		{
			// Type 0 is the child event panel. UIResourceTypeThresholds treats any value other
			// than 1 this way.
			childEventsThresholds_ = new UIResourceTypeThresholds(0);
		}
		return childEventsThresholds_;
	}

    /**
     * Returns the UIResourceTypeThresholds property value.
     */
	protected UIResourceTypeThresholds getExceptionsThresholds()
	{
		if (exceptionsThresholds_ == null)
		{
			// Type 1 is the exception panel.
			exceptionsThresholds_ = new UIResourceTypeThresholds(1);
		}
		return exceptionsThresholds_;
	}

    /**
     * Returns the resourceTypes_ property value.
     */
	private Vector getResourceTypes()
	{
		return resourceTypes_;
	}


    /**
     * Returns the SplitPane property value.
     */
    protected JSplitPane getSplitPane()
    {
		if (splitPane_ == null)
		{
			// Exceptions go on top and child events below. "top" and "bottom" are the
			// JSplitPane.TOP and BOTTOM constraint values.
			splitPane_ = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
			splitPane_.add(getExceptionsThresholds(), "top");
			splitPane_.add(getChildEventThresholds(), "bottom");
			splitPane_.addComponentListener(new UISplitPaneDividerListener(0.5));
		}
		return splitPane_;


   }
}
