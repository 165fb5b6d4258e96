/*
 * Keeps an ordered group of child menu items that act as one exclusive set of check-box choices.
 * Every item added or inserted is flagged as a check box, and adding, inserting or removing fires
 * MENU_TOOL_ITEM_CHANGED. makeButton builds one JCheckBoxMenuItem per index and joins them in a
 * shared ButtonGroup, so callers must build index 0 first. Listeners added to the group are also
 * attached to each child.
 */
package com.syrerio.tbsm.ui.external;

import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;

public class PsMenuGroupInfo extends PsMenuItemInfo {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	private Vector buttons_ = null;
	private ButtonGroup group_ = null;

	public PsMenuGroupInfo(IUIActionInfo uiActionInfo){
		super(uiActionInfo);
		buttons_ = new Vector();
		setId(5); //menu group
	}

	/**
	 * The copy gets its own vector and a clone of each child; adding through add() sets the
	 * check-box flag and parent menu name again, and group_ is cleared so the copy builds its own
	 * ButtonGroup.
	 */
	public Object clone(){
		PsMenuGroupInfo menuGroupInfo = (PsMenuGroupInfo) super.clone();
		menuGroupInfo.buttons_ = new Vector();
		menuGroupInfo.group_ = null;
		int count = size();
		for (int i=0; i<count; i++)
			menuGroupInfo.add((PsMenuItemInfo)getAt(i).clone());

		return menuGroupInfo;
	}

	public void add(PsMenuItemInfo mi) {
		mi.setCheckBox(true);
		buttons_.add(mi);
		mi.setParentMenuName(getParentMenuName());
		firePropertyChange(PsMenuContribution.MENU_TOOL_ITEM_CHANGED, null, null);
	}
	public void insert(PsMenuItemInfo mi, int index) {
		mi.setCheckBox(true);
		// An index outside 0..size() appends instead, e.g. size 3 and index 7 inserts at 3.
		if (index < 0 || index > size())
			index = size();

		try{
			buttons_.insertElementAt(mi,index);
			mi.setParentMenuName(getText());
			firePropertyChange(PsMenuContribution.MENU_TOOL_ITEM_CHANGED, null, null);
		} catch (ArrayIndexOutOfBoundsException e){
			//should never get here
		}
	}
	public void remove(PsMenuItemInfo mi){
		buttons_.remove(mi);
		firePropertyChange(PsMenuContribution.MENU_TOOL_ITEM_CHANGED, null, null);
	}
	public int size(){
		return buttons_.size();
	}
	public PsMenuItemInfo getAt(int index)
	{
		PsMenuItemInfo mi = null;
		try
		{
			// An out-of-range index yields null rather than an exception; makeButton relies on
			// this null.
			mi = (PsMenuItemInfo) buttons_.elementAt(index);
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			//index out of range, return null
		}
		return mi;
	}

	public PsMenuItemInfo getSelection() {
		for (int i= 0; i < size(); i++){
			PsMenuItemInfo mi = getAt(i);
			// The first checked item wins; null when no item is checked.
			if (mi.isChecked())
				return mi;
		}
		return null;
	}
	public void setSelected(PsMenuItemInfo mi)
	{
		for (int i= 0; i < size(); i++)
		{
			PsMenuItemInfo mi2 = getAt(i);
			// Matches by equals, so an equal but distinct item also counts; only the first match
			// is checked, and other items are not unchecked here.
			if (mi2.equals(mi))
			{
				mi2.setChecked(true);
				break;
			}
		}
	}

	public AbstractButton makeButton(int index){
		// Index 0 starts a fresh ButtonGroup, so buttons built afterwards join the same exclusive
		// group.
		if (index == 0) //first button, so need a new ButtonGroup
			group_ = new ButtonGroup();

		PsMenuItemInfo mii = getAt(index);
		if (mii == null)
			return null;
		JCheckBoxMenuItem mi = mii.makeJCheckBoxMenuItem();
		group_.add(mi);
		return mi;
	}

	public String toString(){
		StringBuffer buf = new StringBuffer();

		buf.append("PsMenuGroupInfo: ").append(super.toString());
		for (int i=0; i<size(); i++)
		{
			buf.append("\n  ").append(getAt(i).toString());
		}

		return buf.toString();
	}

	/** Adds this listener to itself and all of its sub-PsMenuItemInfo objects.
	 * @param listener the listener to add.
	 */
	public void addMenuItemListener(PropertyChangeListener listener)
	{
		// Adding to each child too means changes in any member reach the listener.
		super.addMenuItemListener(listener);
		int count = size();
		for (int i = 0; i < count; i++)
		{
			PsMenuItemInfo info = getAt(i);
			info.addMenuItemListener(listener);
		}
	}

	/** Removes this listener from itself and all of its sub-PsMenuItemInfo objects.
	 * @param listener the listener to remove.
	 */
	public void removeMenuItemListener(PropertyChangeListener listener)
	{
		super.removeMenuItemListener(listener);
		int count = size();
		for (int i = 0; i < count; i++)
		{
			PsMenuItemInfo info = getAt(i);
			info.removeMenuItemListener(listener);
		}
	}
}
