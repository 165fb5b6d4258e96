package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.pfdk.uil.util.UilLabelledComponent;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.util.UIFindComboBox;

import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComboBox;

/**
 *
 * This class manages the find panel
 *
 */

public class UIResourceTypeSearchPanel extends javax.swing.JPanel

	implements TMConstants, MessageConstants, PropertyChangeListener
{
    private static final String COPYRIGHT = "\n\n" +
		"Licensed Materials - Property of Example Corp\n" +
		"5724-C51\n" +
		"(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
		"US Government Users Restricted Rights - Use, duplication, or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	private static final int MAX_LIST_SIZE = 10;

	UIFindComboBox name_ = null;

	/**
	 * Listener for find events
	 *
	 */
	UIResourceTypeSearchPanelListener listener_ = null;

/**
 * UIResourceTypeSearchPanel propertyChange() method.
 *
 * @param evt PropertyChangeEvent  The property change event
 */
public void propertyChange(PropertyChangeEvent evt)
{
	// Only events whose new value is a JComboBox are handled; any other property change is
	// ignored.
	if (evt.getNewValue() instanceof JComboBox)
	{
		JComboBox cb = (JComboBox)evt.getNewValue();
		String name = null;

		// The selected item does not have to be a String.
		if (cb.getSelectedItem() instanceof String)
		{
			name = (String)cb.getSelectedItem();
		}

		// A null or non-String selection sends no update. Otherwise the listener is always asked
		// to scroll to the text. listener_ must not be null.
		if (name != null) {
			listener_.textUpdate(name, true);
		}
	}
	return;
}

	/**
	 * Creates the search panel reporting to the given listener.
	 */
	public UIResourceTypeSearchPanel(UIResourceTypeSearchPanelListener listener)
	{
		listener_ = listener;
		initialize();
	}

	/**
	 * Initialize the class.
	 *
	 */
	protected void initialize()
	{
		super.setLayout(new GridBagLayout());
		UilGridBagHelper gbHelper = new UilGridBagHelper(this);

		// display name

		name_ = new UIFindComboBox(null, true, TMServices.getTextBundle().getText("s230"), MAX_LIST_SIZE, true);
		// The panel listens to its own combo box; propertyChange turns its events into text
		// updates.
		name_.addPropertyChangeListener(this);
        gbHelper.addItem(new UilLabelledComponent(TMServices.getTextBundle().getText("s230"), name_));
	}
	/**
	 * Return the combo box of the UIFindComboBox
	 *
	 * @return JComboBox
	 */
	public JComboBox getComboBox() {
		return name_.getComboBox();
	}
	/**
	 * Return the UIFindComboBox
	 *
	 * @return UIFindComboBox
	 */
	public UIFindComboBox getFindComboBox() {
		return name_;
	}
}
