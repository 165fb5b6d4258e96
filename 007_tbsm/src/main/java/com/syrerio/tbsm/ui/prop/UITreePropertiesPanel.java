package com.syrerio.tbsm.ui.prop;

import com.syrerio.pfdk.uil.propsheet.UilTreePropertiesPanel;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIDialog;

import java.util.ArrayList;

import javax.swing.event.TreeSelectionEvent;

public class UITreePropertiesPanel
	extends UilTreePropertiesPanel
	implements TMConstants, MessageConstants
{
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n\n";

	/** cached class object used to build CLASS_NAME */
	static Class treePropertiesPanelClass;

	private static final String CLASS_NAME = (treePropertiesPanelClass == null ? (treePropertiesPanelClass = classForName("com.syrerio.tbsm.ui.prop.UITreePropertiesPanel")) : treePropertiesPanelClass).getName();

	/** holds the count of UIPropertySheets */
	int count_ = 0;

	/** holds the keys of the added UIPropertySheets */
	ArrayList keys_ = null;

	/**
	 * UITreePropertiesPanel constructor.
	 */
	public UITreePropertiesPanel()
	{
		// Uses the international preferences from the shared services instance.
		super(TMServices.getServices().getIntlPreferences());

		// set divider location
		getSplitPane().setDividerLocation(200);
	}

	/**
	 * Return count of the number of added UIPropertySheets.
	 * @return int
	 */
	public final int getCount()
	{
		return count_;
	}

	/**
	 * increment count of the number of added UIPropertySheets.
	 */
	private void updateCount()
	{
		count_++;
	}

	/**
	 * Return the keys_ property.
	 * @return java.util.ArrayList
	 */
	public final ArrayList getKeys()
	{
		if (keys_ == null)
			keys_ = new ArrayList();

		return keys_;
	}

	/**
	 * Return the property value of sheet given, based on position added.
	 * @return UIPropertySheet
	 */
	public UIPropertySheet getPropertySheet(int pos)
	{
		// pos must lie between 0 and getCount() - 1; ArrayList.get throws outside that range.
		UIPropertySheet sheet = null;

		Object key = (getKeys().get(pos));

		if (key != null)
			sheet = (UIPropertySheet) getPropertySheet(key);

		return sheet;
	}

	/**
	 * add panel to tree (adds UIPropertySheet key to the list keys_)
	 *
	 * @param sheet UIPropertySheet
	 */
	public void addPropertySheet(
		UIPropertySheet sheet,
		UIPropertySheet parent)
	{
		// Keys are the running count, so the first sheet gets 0 and the second 1; as long as
		// sheets are added only here, the key at list position n equals n.
		Integer key = new Integer(getCount());

		// If the superclass throws, neither the key list nor the count changes.
		super.addPropertySheet(sheet, parent, key);

		getKeys().add(key);

		updateCount();
	}

	/**
	 * Return the value stored at position.
	 * @return java.lang.Object
	 */
	public Object getKey(int pos)
	{
		return getKeys().get(pos);
	}

	/**
	 * Return the key for sheet selected
	 * in the list keys_.
	 * @param sheet com.syrerio.tbsm.ui.prop.UIPropertySheet
	 * @return java.lang.Object
	 */
	public Object getKey(UIPropertySheet sheet)
	{
		// Linear search that returns the first key whose sheet is equal to the given one, or null
		// if none matches.
		Object key = null;

		for (int i = 0; i < getKeys().size(); i++)
		{
			key = getKeys().get(i);

			if (((UIPropertySheet) getPropertySheet(key)).equals(sheet))
			{
				break;
			}
			else
			{
				key = null;
			}
		}

		return key;
	}

	/**
	 * Parses class name to find notebook name used as help ID
	 */
	public String parseNotebookClassName(UIPropertySheet sheet)
	{
		UIDialog parentDlg = (UIDialog) getTopLevelAncestor();
		StringBuffer buffer = new StringBuffer();

		// Without a top-level ancestor the help ID is the empty string.
		if (parentDlg != null)
		{
			buffer.append("tbs_dlg_");

			buffer.append(
				UIDialog.parseClassName(
					sheet.getNotebookPage().getNotebook().getSelectedPage().getClass().getName()));
		}

		if (TMServices.isDebugDisplay())
		{
			System.out.println("Name for help file: " + buffer.toString());
		}

		return buffer.toString();
	}

	/**
	 * set helpID before parent valueChanged method
	 *
	 * @param selValue the current TreeSelectionEvent
	 *
	 * @see javax.swing.event.TreeSelectionEvent
	 */
	public void valueChanged(final TreeSelectionEvent selValue)
	{
		UIPropertySheet currentSheet = (UIPropertySheet) getSelectedPropertySheet();

		// The help ID changes only when the page sits in a UIDialog; otherwise the previous ID
		// stays.
		if (currentSheet.getNotebookPage().getTopLevelAncestor() instanceof UIDialog)
		{
			currentSheet.getNotebookPage().getNotebook().getHelpBroker().setCurrentID(
				parseNotebookClassName(currentSheet));
		}

		super.valueChanged(selValue);
	}

	static Class classForName(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch (ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
