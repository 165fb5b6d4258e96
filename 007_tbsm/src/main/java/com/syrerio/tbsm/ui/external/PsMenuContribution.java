package com.syrerio.tbsm.ui.external;

import com.ibm.logging.ILogger;
import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMIsLoggable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuListener;
import javax.swing.event.SwingPropertyChangeSupport;

/**
 * Holds the top-level PsMenuInfo items of a menu bar or toolbar, listens to every item at every
 * level, and forwards their changes to menubar listeners only while activated.
 */
public class PsMenuContribution implements PropertyChangeListener, IPfRASConstants, TMConstants, Cloneable {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	private static final String CLASS_NAME = PsMenuContribution .class.getName();
	private Vector menus_ = null;
	private boolean isActivated_ = false;
	private PropertyChangeSupport pcs_ = null;
	private PsMenuItemInfo fPopupListenerItem = null;
	private PopupMenuListener fPopupListener = null;
	// local trace log
	private static final ILogger TRACELOG 	 = Loggers.Trace;
	protected static final long MENU_DEBUG = 525312L;
	// local tokens for event names
	/** Signals that the menu or toolbar was changed, added, or removed.
	 */	
	public static final String MENU_TOOL_ITEM_CHANGED  = "Menu or toolbar item changed";

	/** Performs a deep copy of this object and its components.
	 */	
	public Object clone(){
		PsMenuContribution menuContribution = null;		
		
		try
		{
			menuContribution = (PsMenuContribution) super.clone();
			// The copy hosts no popup listener item until its items are registered.
			menuContribution.fPopupListenerItem = null;
			// The copy starts with no menubar listeners. Without this it would share the
			// original's PropertyChangeSupport and notify the original's listeners.
			menuContribution.pcs_ = null;
			// super.clone() copies only the Vector reference, so without this the copy would
			// append into the original's list. getMenus() recreates it lazily.
			menuContribution.setMenus(null); //have to give up our reference to the member
			int count = size();
			for (int i=0; i<count; i++)
			{
				// Each item is cloned and added without a listener, so the copy is not registered
				// on its items. With pcs_ null, no events fire here.
				PsMenuInfo menuInfo = (PsMenuInfo)getAt(i).clone(); //don't want to cast as (PsMenuItemInfo)
				menuContribution.addWithoutListener(menuInfo);
			}					
		}
		catch (CloneNotSupportedException ex){}
		return menuContribution;
	}
	
	/** Adds a sharable PsMenuInfo object to this contribution.
	  *
	  * @param newItem the PsMenuInfo object to be added.
	  */	
	public void add(PsMenuInfo newItem)
	{		
		if (TMIsLoggable.isLoggable(TRACELOG, 128L))
			TRACELOG.entry(128L, CLASS_NAME, "add", newItem);
				
		TMAssert.notNull(newItem, "Menu info is null");

		getMenus().add(newItem);
		addListenerToAllLevels(newItem);
		firePropertyChange(MENU_TOOL_ITEM_CHANGED, null, null);

		if (TMIsLoggable.isLoggable(TRACELOG, 256L))
			TRACELOG.exit(256L, CLASS_NAME, "add");
	}

	/** Merges all the sharable PsMenuInfo objects of another PsMenuContribution object to this contribution.
	  *
	  * @param mc the PsMenuContribution object to be merged.
	  */	
	public void add(PsMenuContribution mc)
	{
		if (TMIsLoggable.isLoggable(TRACELOG, 128L)){
			TRACELOG.entry(128L,CLASS_NAME,"add",mc);
		}
	
		if (mc != null)
		{
			// Events are suppressed during the merge so listeners get one change event at the end,
			// not one per item. Nothing fires if the contribution was inactive.
			boolean old_activatedValue = isActivated();
			setActivated(false);
			// Merging from a clone leaves the source contribution's items untouched and unshared.
			PsMenuContribution mcCopy = (PsMenuContribution) mc.clone();
			//use the passed-in PopupMenuListener if there is one
			if (mcCopy.getPopupMenuListener() != null)
				setPopupMenuListener(mcCopy.getPopupMenuListener());
			int count = mcCopy.size();
			for (int i=0; i<count; i++)
			{
				PsMenuInfo menuInfoToAdd = mcCopy.getAt(i);
				// A sharable equal item already here absorbs the new one. Otherwise the new item
				// is appended as its own top-level entry.
				PsMenuInfo sharableMenuInfo = findSharableMenuInfo(menuInfoToAdd);
				if (sharableMenuInfo == null) //not found
				{
					getMenus().add(menuInfoToAdd);
					addListenerToAllLevels(menuInfoToAdd);
					if (TMIsLoggable.isLoggable(TRACELOG, MENU_DEBUG))
						TRACELOG.text(MENU_DEBUG,CLASS_NAME, "add", "added PsMenuItem: " + menuInfoToAdd);
				}
				else
					if (sharableMenuInfo != menuInfoToAdd)
					{
						sharableMenuInfo.merge(menuInfoToAdd);
						// Runs again after the merge so any subitems brought in by merge() also
						// get this listener. The shared item may also be a fresh clone from
						// findSharableMenuInfo with no listeners yet.
						addListenerToAllLevels(sharableMenuInfo);
					}
			}
			setActivated(old_activatedValue);
			firePropertyChange(MENU_TOOL_ITEM_CHANGED, null, null);
		}
		
		if (TMIsLoggable.isLoggable(TRACELOG, 256L)){
			TRACELOG.exit(256L,CLASS_NAME,"add");
		}
	}

	/** Adds a new PsMenuInfo object to this contribution without sharing it and
	  * registering an event listener to it.
	  *
	  * Used by clone(). 
	  *
	  * @param newItem the PsMenuInfo object to be added.
	  */		
	public void addWithoutListener(PsMenuInfo newItem)
	{
		if (TMIsLoggable.isLoggable(TRACELOG, 128L))
			TRACELOG.entry(128L,CLASS_NAME,"addWithoutListener",newItem);
					
		TMAssert.notNull(newItem, "Menu info is null");
				
		getMenus().add(newItem);
		firePropertyChange(MENU_TOOL_ITEM_CHANGED, null, null);
		
		if (TMIsLoggable.isLoggable(TRACELOG, 256L))
			TRACELOG.exit(256L,CLASS_NAME,"addWithoutListener");
	}

	/** Removes a PsMenuInfo object from this contribution.
	  *
	  * @param menuInfo the PsMenuInfo object to be removed.
	  */		
	public void remove(PsMenuInfo menuInfo)
	{
		if (TMIsLoggable.isLoggable(TRACELOG, 128L))
			TRACELOG.entry(128L,CLASS_NAME,"remove",menuInfo);
				
		TMAssert.notNull(menuInfo, "Menu info is null");

		// Listeners are detached while the item is still known, which also clears the popup
		// listener host if it lived in this item.
		removeListenerFromAllLevels(menuInfo);
		getMenus().remove(menuInfo);
		firePropertyChange(MENU_TOOL_ITEM_CHANGED, null, null);
		
		if (TMIsLoggable.isLoggable(TRACELOG, 256L))
			TRACELOG.exit(256L,CLASS_NAME,"remove");
	}
	
	/** Removes all PsMenuInfo objects from this contribution.
	  */		
	public void removeAll()
	{
		boolean old_activatedValue = isActivated();
		setActivated(false);
		// Walks backwards because remove() shrinks the Vector; a forward index would skip every
		// other item.
		for (int i = size()-1; i>=0; i--) 
		{
			remove(getAt(i));
		}		
		setActivated(old_activatedValue);
		firePropertyChange(MENU_TOOL_ITEM_CHANGED, null, null);
	}

	/** Removes a PsMenuInfo object from this contribution without removing its listener.
	  *
	  * @param item the PsMenuInfo object to be removed.
	  */		
	public void removeWithoutListener(PsMenuInfo item)
	{
		if (TMIsLoggable.isLoggable(TRACELOG, 128L))
			TRACELOG.entry(128L,CLASS_NAME,"removeWithoutListener",item);
		
		TMAssert.notNull(item, "Menu info is null");

		getMenus().remove(item);
		firePropertyChange(MENU_TOOL_ITEM_CHANGED, null, null);
		
		if (TMIsLoggable.isLoggable(TRACELOG, 256L))
			TRACELOG.exit(256L,CLASS_NAME,"removeWithoutListener");		
	}

	/** Sets all the PsMenuInfo objects of another contribution for this object, replacing 
	  * any and all existing objects.
	  *
	  * @param mc the PsMenuContribution to be set.
	  */	
	public void set(PsMenuContribution mc)
	{
		boolean old_activatedValue = isActivated();
		setActivated(false);
		// remove() fires per item, but the contribution is inactive here, so only the final event
		// reaches listeners.
		removeAll();
		setPopupMenuListener(null);
		if (mc != null)
		{
			// Takes the new contribution's listener, or null if it has none; add() keeps it unless
			// the copy supplies one.
			setPopupMenuListener(mc.getPopupMenuListener());
			add(mc);
		}
		setActivated(old_activatedValue);
		firePropertyChange(MENU_TOOL_ITEM_CHANGED, null, null);
	}
	
	/** Returns a newly constructed JPopupMenu for this contribution.
	  *
	  * @return JPopupMenu for this contribution
	  */		
	public JPopupMenu getPopupMenu()
	{
		JPopupMenu mi = null;
		// Only the first top-level item builds the popup; later items are not used here. An empty
		// contribution gives an empty popup.
		if (size()>0)
			mi = getAt(0).makeJPopupMenu();
		else
			mi = new JPopupMenu();
		
		if (TMIsLoggable.isLoggable(Loggers.Trace, MENU_DEBUG))
		{
			Loggers.Trace.text(MENU_DEBUG,CLASS_NAME,"getPopupMenu", "created PopupMenu: " + this);
		}
	
		return mi;
	}

	/** Returns the number of top-level menu items in this contribution.
	  *
	  * @return number of top-level menu items in this contribution. 
	  */	
	public int size()
	{
		return getMenus().size();
	}

	/** Returns the specified PsMenuInfo object in the contribution.
	  *
	  * @param i the index at which to return the PsMenuInfo object.
	  * @return a PsMenuInfo object.
	  */	
	public PsMenuInfo getAt(int i)
	{
		return (PsMenuInfo) getMenus().elementAt(i);
	}

	/** Stores a reference to the PopupMenuListener for this contribution.
	  */
	public void setPopupMenuListener(PopupMenuListener listener)
	{
		// Stored here and pushed to the current host item. An item that becomes host later
		// receives it in setPopupMenuListenerItem.
		fPopupListener = listener;
		if (getPopupMenuListenerItem() != null)
			getPopupMenuListenerItem().getUIActionInfo().setPopupMenuListener(listener);

		if (TMIsLoggable.isLoggable(Loggers.Trace, MENU_DEBUG))		
			Loggers.Trace.text(MENU_DEBUG,CLASS_NAME,"setPopupMenuListener","" + toStringShort() + " popupMenuListener: " + listener);
	}
	
	/** Returns the stored reference to the PopupMenuListener.
	  */
	public PopupMenuListener getPopupMenuListener()
	{
		return fPopupListener;
	}
		
	/** Stores a reference to the top-level menu portion that hosts the PopupMenuListener.
	  */
	protected void setPopupMenuListenerItem(PsMenuItemInfo item)
	{
		// At most one item holds the PopupMenuListener. The old host is cleared before the new
		// host is given the stored listener.
		if (fPopupListenerItem != item)
		{
			if (fPopupListenerItem != null)
				fPopupListenerItem.getUIActionInfo().setPopupMenuListener(null);
			fPopupListenerItem = item;
			if (fPopupListenerItem != null)
				fPopupListenerItem.getUIActionInfo().setPopupMenuListener(getPopupMenuListener());
			if (TMIsLoggable.isLoggable(Loggers.Trace, MENU_DEBUG))		
				Loggers.Trace.text(MENU_DEBUG,CLASS_NAME,"setPopupMenuListenerItem","" + toStringShort() + " popupMenuListenerItem: " + item);
		}
	}
	
	/** Returns a reference to the top-level menu portion that hosts the PopupMenuListener.
	  */
	protected PsMenuItemInfo getPopupMenuListenerItem()
	{
		return fPopupListenerItem;
	}
		
	/** Signals a change in the menu bar or toolbar. */    
	protected void firePropertyChange(String name, Object oldValue, Object newValue) { 
		//only fire when activated
		if (pcs_ != null && isActivated())
			pcs_.firePropertyChange(name, oldValue, newValue);
	}

	/** Adds a property change listener to the menubar or toolbar.
	  *
	  * @param listener the property change listener to be added.
	  */	    
	public void addMenubarListener(PropertyChangeListener listener)
	{
		if (TMIsLoggable.isLoggable(Loggers.Trace, MENU_DEBUG))		
			Loggers.Trace.text(MENU_DEBUG,CLASS_NAME,"addMenuBarListener","" + toStringShort() + " added listener " + listener);

		// Created only when the first listener registers, so firePropertyChange is a no-op until
		// then.
		if (pcs_ == null)
			pcs_ = new SwingPropertyChangeSupport(this);
		pcs_.addPropertyChangeListener(listener);
	}
	
	/** Removes a property change listener from the menubar or toolbar.
	  *
	  * @param listener the property change listener to be removed.
	  */	      
	public void removeMenubarListener(PropertyChangeListener listener)
	{
		if (TMIsLoggable.isLoggable(Loggers.Trace, MENU_DEBUG))		
			Loggers.Trace.text(MENU_DEBUG,CLASS_NAME,"removedMenuBarListener","" + toStringShort() + " removed listener " + listener);		

		if (pcs_==null)
			return;
		pcs_.removePropertyChangeListener(listener);
	}
	
	/** Forwards a property change of a menu item to the listeners of this contribution.
	  *
	  * @param evt the property change event to be forwarded.
	  */	    
	public void propertyChange(PropertyChangeEvent evt)
	{
		if (TMIsLoggable.isLoggable(TRACELOG, 128L))
		{
			TRACELOG.entry(128L,CLASS_NAME,"propertyChange",evt);
		}
		
		// Item events reach menubar listeners only while this contribution is activated.
		firePropertyChange(evt.getPropertyName(), evt.getOldValue(), evt.getNewValue());

		if (TMIsLoggable.isLoggable(TRACELOG, 256L))
		{
			TRACELOG.exit(256L,CLASS_NAME,"propertyChange");
		}
	}

	/** Returns a string representation of this object.
	  *
	  * @return a string representing this object. 
	  */	
	public String toString(){
		StringBuffer buf = new StringBuffer();

		buf.append("" + toStringShort() + " :");
		for (int i=0; i<size(); i++)
			buf.append("\n  ").append(getAt(i).toString());

		return buf.toString();
	}
	
	public String toStringShort(){
		// The hash code tells instances apart in trace output.
		return "PsMenuContribution " + hashCode();
	}

	/** Adds this object as a listener to itself and all of its subitems.
	  */	
	private void addListenerToAllLevels(PsMenuInfo menuInfo)
	{
		if (TMIsLoggable.isLoggable(TRACELOG, 128L))
			TRACELOG.entry(128L,CLASS_NAME,"addListenerToAllLevels",menuInfo);


		menuInfo.addMenuItemListener(this);

		//the item flagged as popup menu listener item hosts the PopupMenuListener
		if (menuInfo.getUIActionInfo().isPopupMenuListenerItem())
			setPopupMenuListenerItem(menuInfo);
		
		for (int i = 0; i < menuInfo.size(); i++)
		{
			PsMenuItemInfo info = menuInfo.getAt(i);
			// Submenus recurse, which registers on the submenu itself. Other items, including menu
			// groups, register directly; a group passes the listener on to its buttons.
			if (info.getId() == 1) //submenu
				addListenerToAllLevels((PsMenuInfo) info);
			else
			{
				info.addMenuItemListener(this);
				if (info.getUIActionInfo().isPopupMenuListenerItem())
					setPopupMenuListenerItem(info);
			}
		}

		if (TMIsLoggable.isLoggable(TRACELOG, 256L))
			TRACELOG.exit(256L,CLASS_NAME,"addListenerToAllLevels");
	}

	/** Removes this object as a listener from itself and all of its subitems.
	  */	
	private void removeListenerFromAllLevels(PsMenuInfo menuInfo)
	{
		if (TMIsLoggable.isLoggable(TRACELOG, 128L))
			TRACELOG.entry(128L,CLASS_NAME,"removeListenerFromAllLevels",menuInfo);

		menuInfo.removeMenuItemListener(this);
		
		// Clearing the host also sets that item's PopupMenuListener to null.
		if (menuInfo == getPopupMenuListenerItem())
			setPopupMenuListenerItem(null);

		for (int i = 0; i < menuInfo.size(); i++)
		{
			PsMenuItemInfo info = menuInfo.getAt(i);
			if (info.getId() == 1) //submenu
				removeListenerFromAllLevels((PsMenuInfo) info);
			else
			{
				info.removeMenuItemListener(this);
				
				if (info == getPopupMenuListenerItem())
					setPopupMenuListenerItem(null);
			}
		}

		if (TMIsLoggable.isLoggable(TRACELOG, 256L))
			TRACELOG.exit(256L,CLASS_NAME,"removeListenerFromAllLevels");
	}
	
	/** Searches this and all of its submenus for the menu item with the specified action command
	  * and returns this PsMenuItemInfo object, if found.
	  *
	  * Returns null if no item is found.
	  */	
	public PsMenuItemInfo findMenuItemInfo(String actionCommand) 
	{
		PsMenuItemInfo menuInfo = null;
		if (actionCommand != null)
		{
		    int count = size();
		    // Depth-first, stopping at the first match. A top-level item's own action command is
		    // checked before its subitems. Returns null for a null command or an empty
		    // contribution.
		    for (int i = 0; (menuInfo == null) && (i < count); i++)
		    {
				PsMenuItemInfo menuInfoLoop = getAt(i);
				if (menuInfoLoop != null)
				{
					if (actionCommand.equals(menuInfoLoop.getActionCommand()))
						menuInfo = menuInfoLoop;
					else
						menuInfo = menuInfoLoop.findMenuItemInfo(actionCommand);
				}
		    }
		}
		return menuInfo;
	}
	
	
	/** Finds a sharable menu info already present in this contribution.
	  *
	  * @param psmiToFind the PsMenuInfo object to be searched for.
	  * @return a PsMenuInfo object.
	  */	
	public PsMenuInfo findSharableMenuInfo(PsMenuInfo psmiToFind)
	{
		PsMenuInfo psmi = null;
		int count = size();
		for (int i = 0; (psmi == null) && (i < count); i++)
		{
			psmi = getAt(i);
			// A sharable equal item that is not yet shared is replaced at the same index by its
			// clone, and the clone is returned. Otherwise the search continues inside that item's
			// subitems, and a null result moves on to the next top-level item.
			if (psmi.isSharable() && psmi.equals(psmiToFind))
			{
				if (psmi.isShared())
					psmi = psmi;
				else
				{
					PsMenuInfo oldPsmi = psmi;
					psmi = (PsMenuInfo) psmi.clone();
					getMenus().set(i,psmi);
					removeListenerFromAllLevels(oldPsmi);
					if (TMIsLoggable.isLoggable(Loggers.Trace, MENU_DEBUG))
						Loggers.Trace.text(MENU_DEBUG,CLASS_NAME,"findSharableMenuInfo", "created shared menu info: " + psmi);
				}
			}
			else
				psmi = (PsMenuInfo) psmi.findSharableMenuItemInfo(psmiToFind);
		}
		return psmi;
	}

	/** 
	 * @return Returns the menus_.
	 */
	public Vector getMenus() {
		// Created on demand; clone() relies on this after setting the list to null.
		if (menus_ == null)
			menus_ = new Vector();
		return menus_;
	}
	/** 
	 * @param menus_ The menus_ to set.
	 */
	protected void setMenus(Vector menus_) {
		this.menus_ = menus_;
	}


	/** 
	 * @return Returns the isActivated_.
	 */
	public boolean isActivated() {
		return isActivated_;
	}
	/** 
	 * @param isActivated_ The isActivated_ to set.
	 */
	public void setActivated(boolean isActivated_) {
		this.isActivated_ = isActivated_;
	}
}
