/*
 * Models a menu as an ordered tree of item infos and builds Swing widgets from it. Children sit in
 * a lazily created vector. add and insert stamp each child with this menu's text as its parent
 * name, and every mutator fires a generic change event. findSharableMenuItemInfo walks the tree
 * depth first to find, or create, a shared copy of an equal item. merge uses that search to fold
 * another menu into this one. makeJMenu and makeJPopupMenu then turn the tree into widgets and
 * collapse repeated separators.
 */
package com.syrerio.tbsm.ui.external;

import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMConstants;

import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuListener;

public class PsMenuInfo extends PsMenuItemInfo {
    /**
     * Null until the first getItems call; clone clears it so the copy gets its own vector rather
     * than this one.
     */
    private Vector		items_;//container of menu items {PsMenuItemInfo}
	
	private static final String CLASS_NAME = PsMenuInfo.class.getName(); 
		    
    /**
     * Flags go from 0 to 1 here, sharable but not shared, so the first findSharableMenuItemInfo
     * match swaps this menu for a shared clone.
     */
    public PsMenuInfo(IUIActionInfo uiInfo)
    {
        super(uiInfo);
        items_      = null;
        setId(MENU_ID);
        setSharable(true);
    }
    
    public Object clone()
    {
        // super.clone copies the items_ reference, so it is cleared and each child is cloned into
        // the copy; nested menus clone recursively, and add stamps each child clone with the
        // copy's text.
        PsMenuInfo popup = (PsMenuInfo)super.clone();
        popup.items_ = null;
        int size = size();
		for(int i=0; i<size; i++)
        {
		    popup.add((PsMenuItemInfo)getAt(i).clone());
        }
        return popup;
    }
       
    public void add(PsMenuItemInfo item)
    {
        // Old and new values are both null, which PropertyChangeSupport still delivers, so
        // listeners learn only that something changed.
        getItems().add(item);
        item.setParentMenuName(getText());
	    firePropertyChange("Menu or toolbar item changed", null, null);
    }
    
    public void insert(PsMenuItemInfo item, int position)
    {
        // Out-of-range positions append: with 3 children, insert at -1 or at 7 goes to index 3,
        // and 3 itself is already a valid append position.
        if(position < 0 || position > size())
            position = size();
        try
        {    
            getItems().insertElementAt(item, position);
            item.setParentMenuName(getText());
    	    firePropertyChange("Menu or toolbar item changed", null, null);
        }
        catch(ArrayIndexOutOfBoundsException aioobE){}
    }
    
    public void remove(PsMenuItemInfo item)
    {
        // Vector.remove matches by equals, that is by id and action info, so the first equal child
        // goes even if it is another object; the event fires whether or not anything was removed.
        getItems().remove(item);
	    firePropertyChange("Menu or toolbar item changed", null, null);
    }
    
    public void clear()
    {
        getItems().clear();
	    firePropertyChange("Menu or toolbar item changed", null, null);
    }
    
    public int size()
    {
        return getItems().size();
    }
    
    public PsMenuItemInfo getAt(int index)
    {
        PsMenuItemInfo item;
        try
        {    
            // elementAt throws for an index below 0 or at or past the size; both cases turn into a
            // null result.
            item = (PsMenuItemInfo)getItems().elementAt(index);
        }
        catch(ArrayIndexOutOfBoundsException aioobE){item = null;}
        return item;
    }
    
	public PsMenuItemInfo findSharableMenuItemInfo(PsMenuItemInfo ui)
	{
	    PsMenuItemInfo sharableMenuItemInfo = null;
		int i, size = size();
		for(i=0; sharableMenuItemInfo==null && i<size; i++)
		{
			PsMenuItemInfo menuItemInfo = getAt(i);
			if(menuItemInfo == null)
				continue;
			
			// If this item is sharable and matches the ui menu item,
			// share it; otherwise search its children
			if(menuItemInfo.isSharable() && menuItemInfo.equals(ui))
			{
				// Already shared, so the same object is handed to every caller.
				if(menuItemInfo.isShared())
				{
				    sharableMenuItemInfo = menuItemInfo;
					if(TMIsLoggable.isLoggable(Loggers.Trace, MENU_DEBUG))
					    Loggers.Trace.text(MENU_DEBUG, CLASS_NAME, "findSharableMenuItemInfo", "found shared menu item: " + sharableMenuItemInfo);

				}
				else
				{
				    // The clone is marked shared, and sharable unless it is a separator, and it
				    // takes this child's slot. Example: an unshared Open item at index 2 is
				    // replaced by its clone on the first call; the next call finds that clone at
				    // index 2 and returns it.
				    sharableMenuItemInfo = (PsMenuItemInfo)menuItemInfo.clone();
					getItems().set(i, sharableMenuItemInfo);
					if(TMIsLoggable.isLoggable(Loggers.Trace, MENU_DEBUG))
					    Loggers.Trace.text(MENU_DEBUG, CLASS_NAME, "findSharableMenuInfo", "created shared menu item info: " + sharableMenuItemInfo);
				}
			}
			else
			{
			    // Reached for non-equal or non-sharable children; a leaf returns null so the loop
			    // goes on, while a submenu searches its own children.
			    sharableMenuItemInfo = menuItemInfo.findSharableMenuItemInfo(ui);
			}
		}
	    return sharableMenuItemInfo;
	}
	
	/**
	 * Each child of the other menu is matched against this whole tree, not only its top level.
	 * Without a match, the child object itself is added here, uncopied, and takes this menu's text
	 * as its parent name. A matching submenu absorbs the child's items recursively. A matching
	 * plain item means the child is not added.
	 */
	public void merge(PsMenuInfo menu)
	{
		if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ENTRY))
			Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "merge", menu);

		for(int i=0; i<menu.size(); i++)
		{
			PsMenuItemInfo menuItemInfo = menu.getAt(i);
			PsMenuItemInfo matchingMenuItemInfo = findSharableMenuItemInfo(menuItemInfo);
			if(matchingMenuItemInfo == null)
			{
				add(menuItemInfo);
				if(TMIsLoggable.isLoggable(Loggers.Trace, MENU_DEBUG))
					Loggers.Trace.text(MENU_DEBUG, CLASS_NAME, "merge", "added PsMenuItem: " + menuItemInfo);
			}
			else
			{
				if(matchingMenuItemInfo != menuItemInfo)
				{
					if(TMIsLoggable.isLoggable(Loggers.Trace, MENU_DEBUG))
						Loggers.Trace.text(MENU_DEBUG, CLASS_NAME, "merge", "matched PsMenuItem: " + menuItemInfo);

					// equals requires equal ids, so the other child also carries MENU_ID here.
					if(matchingMenuItemInfo.getId() == MENU_ID)
	    					((PsMenuInfo)matchingMenuItemInfo).merge((PsMenuInfo)menuItemInfo);
				}
			}
		}
		
		if(TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT))
			Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "merge");
	}
    
    public JMenu makeJMenu()
    {
        return makeJMenu(null);
    }
    
    public JMenu makeJMenu(String baseId)
    {
        JMenu jmenu = new JMenu();
        if(getText() != null)
            jmenu.setText(getText());
        if(getMnemonic() != 0)
            jmenu.setMnemonic(getMnemonic());
        if(getIcon() != null)
            jmenu.setIcon(getIcon());
        if(getActionCommand() != null)
            jmenu.setActionCommand(getActionCommand());
		jmenu.setEnabled(isEnabled());
		// Both listeners are created once per info, so every widget built from this menu forwards
		// to the same listener sets.
		jmenu.addActionListener(getMenuItemActionListener());
        jmenu.addItemListener(getMenuItemItemListener());
	PopupMenuListener popupMenuListener =
                getUIActionInfo().getPopupMenuListener();
	if(popupMenuListener != null)
	{
      		jmenu.getPopupMenu().addPopupMenuListener(popupMenuListener);
	}
	    	    
		// A separator child only sets separatorFlag; the separator is added when the next child is
		// reached, so trailing separators vanish and runs collapse. Trace A, sep, sep, B: A is
		// added; the first sep sets the flag; at the second sep a separator is added and
		// lastItemIsSeparator blocks a new flag; B follows, giving A | B. A leading separator is
		// kept.
		boolean separatorFlag = false;
		boolean lastItemIsSeparator = false;
        for(int i=0; i<size(); i++)
        {
			if(separatorFlag)
			{
                jmenu.addSeparator();
				separatorFlag = false;
				lastItemIsSeparator = true;
			}
			else
				lastItemIsSeparator = false;
	        switch(getAt(i).getId())
            {
				case PsMenuItemInfo.MENU_ID:
                    PsMenuInfo psMenuInfo = (PsMenuInfo)getAt(i);
                    if(psMenuInfo != null)
                    {
                        JMenu menu = psMenuInfo.makeJMenu("");
                        if(menu != null)
                            jmenu.add(menu);
                    }    
                    break;
            
				case PsMenuItemInfo.MENU_ITEM_ID:
                    PsMenuItemInfo menuItemInfo = getAt(i);
                    if(menuItemInfo != null)
                    {
                        if(menuItemInfo.isSeparator())
                        {
							if(!lastItemIsSeparator)
								separatorFlag = true;
						}
						else
						{
							if(menuItemInfo.isCheckBox())
							    jmenu.add(menuItemInfo.makeJCheckBoxMenuItem());
							else
							    jmenu.add(menuItemInfo.makeJMenuItem());
						}
                    }
                    break;
                    
                case PsMenuItemInfo.MENU_GROUP_ID:
                    PsMenuGroupInfo popupGroup = (PsMenuGroupInfo)getAt(i);
                    if(popupGroup != null)
                    {
                        for(int j=0; j<popupGroup.size(); j++)
                            jmenu.add(popupGroup.makeButton(j));
                    }
                break;
			}
		}
		
	    // An empty menu gives null so parents skip it, unless a popup menu listener is attached.
	    return ((jmenu.getMenuComponentCount()>0 || popupMenuListener != null) ? jmenu : null);
    }

    /**
     * Same child walk and separator rules as makeJMenu, but the popup takes no text or icon from
     * this info, is returned even when empty, and skips null submenus from makeJMenu().
     */
    public JPopupMenu makeJPopupMenu()
    {
        JPopupMenu jpopup = new JPopupMenu();
	PopupMenuListener popupMenuListener =
                getUIActionInfo().getPopupMenuListener();
	if(popupMenuListener != null)
	{
      		jpopup.addPopupMenuListener(popupMenuListener);
	}        
        boolean separatorFlag = false;
		boolean lastItemIsSeparator = false;
        for(int i=0; i<size(); i++)
        {
			if(separatorFlag)
			{
                jpopup.addSeparator();
				separatorFlag = false;
				lastItemIsSeparator = true;
			}
			else
				lastItemIsSeparator = false;
	        switch(getAt(i).getId())
            {
				case PsMenuItemInfo.MENU_ID:
                    JMenu subMenu = ((PsMenuInfo)getAt(i)).makeJMenu();
                    if(subMenu != null)
        			    jpopup.add(subMenu);
                    break;
            
				case PsMenuItemInfo.MENU_ITEM_ID:
                    PsMenuItemInfo menuItemInfo = getAt(i);
                    if(menuItemInfo.isSeparator())
                    {
                        if(!lastItemIsSeparator)
                            separatorFlag = true;
    				}
	    			else
		    		{
			    		jpopup.add(menuItemInfo.isCheckBox() ? menuItemInfo.makeJCheckBoxMenuItem() : menuItemInfo.makeJMenuItem());
				    }
                    break;
                    
                case PsMenuItemInfo.MENU_GROUP_ID:
                    PsMenuGroupInfo popupGroup = (PsMenuGroupInfo)getAt(i);
                    for(int j=0; j<popupGroup.size(); j++)
                        jpopup.add(popupGroup.makeButton(j));
                    break;
			}
		}
	   	// With a popup menu listener attached, a pending separator is
		// still added at the end of a non-empty popup.
		int nentries = jpopup.getComponentCount();
		if (popupMenuListener != null)
 		{
			if (separatorFlag && !lastItemIsSeparator && nentries > 0)
			{
				jpopup.addSeparator();
			}
		}
		
	    
	    return jpopup;
    }
    
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("PsMenuInfo: ").append(super.toString());
        for(int i=0; i<size(); i++)
            sb.append("\n  ").append(getAt(i).toString());
        return sb.toString();
    }
	
    /**
     * Returns the live vector; edits made through it bypass the parent-name stamping and change
     * events of add, insert, remove and clear.
     */
    public Vector getItems()
    {
        if(items_ == null)
            items_  = new Vector();
        return items_;
    }
}
