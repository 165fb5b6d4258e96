package com.syrerio.tbsm.ui.view;

import com.syrerio.tbsm.common.TMAccelerator;
import com.syrerio.tbsm.common.TMActionConstants;
import com.syrerio.tbsm.common.TMAlertState;
import com.syrerio.tbsm.common.TMAsynchRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMContextMenu;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMMenuItem;
import com.syrerio.tbsm.common.TMMetaObjectClass;
import com.syrerio.tbsm.common.TMObjectClassTable;
import com.syrerio.tbsm.common.TMRequestThread;
import com.syrerio.tbsm.common.TMRequestThreadUser;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.menu.UIDynamicMenuLayout;
import com.syrerio.tbsm.ui.util.UIMenu;

import java.awt.LayoutManager;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.MenuElement;

/**
 * This class is responsible for managing the item context menu.  It provides
 * menu elements that are displayed for the selected model item.
 */
public class UIContextMenuManager
	implements TMConstants, MessageConstants, TMRequestThreadUser, TMActionConstants {

    static final private String COPYRIGHT =
	"\n\nLicensed Materials - Property of IBM"
	+ "\n5724-C51"
	+ "\n(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n"
	+ "\nUS Government Users Restricted Rights - Use, duplication, or"
	+ "\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
    // Required for logging util
    private static final String CLASS_NAME = UIContextMenuManager.class.getName();
    /**
     * Keyed by each UIMenu built as a submenu; holds that popup's original layout so it can be put
     * back after a separator is added to it.
     */
    private static HashMap layoutMap = new HashMap();

    /** cached list of TMMenuItem objects */
    private static List fgMenuItems = null;
    /**
     * Version of the most recent context menu the server returned, for any resource key; starts at
     * 0.
     */
    private static Integer fgLastVersion = new Integer(0);

    private Map fContextMenuMap = null;
    private ActionListener fActionListener = null;
    /**
     * Key of the last resource queried; asking again for the same key skips the server.
     */
    private String fLastResourceKey = null;

    /** Menu item identifier for the take ownership option */
    private static final String NAME_TAKE_OWNERSHIP = "TakeOwnership";

    /** Menu item identifier for the convert to keyjob option */
    public static final String NAME_CONVERT_TO_KEYJOB = "BatchJobConvertToKey";

    /** Menu item identifier for the convert to non-keyjob option */
    public static final String NAME_CONVERT_TO_NONKEYJOB = "BatchJobConvertToNonKey";

    /** Key status value indicating that the object is a keyjob */
    public static final int KEYSTATUS_KEY = 1;

    /** Key status value indicating that the object is a non-keyjob */
    public static final int KEYSTATUS_NONKEY = 0;

    /** Marker name for delete. */
    public static final String NAME_DELETE = "Delete";

    /** Marker name for insert. */
    public static final String NAME_INSERT = "Insert";

    /** Marker name for registerFile. */
    public static final String FILE_REGISTER = "registerFile";

    /** Marker name for unregisterFile. */
    public static final String FILE_UNREGISTER = "unregisterFile";

    /** Marker name for registerTran. */
    public static final String TRAN_REGISTER = "registerTran";

    /** Marker name for unregisterTran. */
    public static final String TRAN_UNREGISTER = "unregisterTran";

     /** onViewBatchSchedules viewmodel class marker */
    public static final String VIEWMODEL_ONVIEWBATCHSCHEDULES = "com.syrerio.tbsm.server.model.VMOnViewBatchSchedules";


    /**
     * Constructs a new context menu manager.
     */
    public UIContextMenuManager() {
	super();

	//
	// Populate the possible AMC menu items.
	//
	initializeTMMenuItems(this);
    }
	
	
	/**
     * Set the action listener for menu items.
     */
    public void setActionListener(ActionListener l) { this.fActionListener = l; }
    
    /**
     * Get the action listener for menu items.
     */
    public ActionListener getActionListener() { return fActionListener; }
	
	
    /**
     * Return the verion field cached from the last database query.
     */
    synchronized public static Integer getLastVersion() { return fgLastVersion; }
    /**
     * A null version is ignored so the last known version is kept.
     */
    private static synchronized void setLastVersion(Integer version) {
	   if(version!=null) fgLastVersion = version;
    }
	
	/**
	 * Returns a TMctxmenu object for the specified TMResourceKey
	 *
	 * @param key Key to fetch menu data for
	 */
	synchronized public TMContextMenu getTMContextMenu(TMResourceKey key) {
		// Synchronized so the prefetch thread and the UI thread never query the server for menus
		// at the same time.
		String rk = key.toString();

		TMContextMenu ctxmenu = (TMContextMenu) getContextMenuMap().get(rk);

		// An uncached key gives null here, which never equals the stored Integer, so an uncached
		// key always qualifies for a query unless it was the last key queried.
		Integer lastVer = ctxmenu==null ? null : ctxmenu.getVersion();
		// The server is asked only when the key differs from the last one queried and the cached
		// menu's version differs from the last version seen.
		if (!rk.equals(fLastResourceKey) && !getLastVersion().equals(lastVer)) {
			try {
				TMContextMenu newmenu = TMServices.getServices().getDBAccess().getContextMenu(key,lastVer);
				if (newmenu!=null) {
					// A null result keeps whatever menu is already cached for the key.
					getContextMenuMap().put(rk,newmenu);
					ctxmenu = newmenu;
					setLastVersion(newmenu.getVersion());
					if(Loggers.Trace.isLogging()) Loggers.Trace.text(
						TMConstants.RAS_DEBUG2,CLASS_NAME,"getTMContextMenu",
						"updated menu reskey="+rk+" menu="+ newmenu.toString());
				}
			 // Set even when the server returned null, but not when it threw, so the next call for
			 // this key after a failure queries again.
			 fLastResourceKey = rk;
			} catch (Exception ex) {
				TMExceptionHandler.getDefaultHandler().handleException(ex,null);
			}
		} 

		return ctxmenu;
	}

    /**
     * Returns the Hashmap of AMC.
     */
    protected Map getContextMenuMap() {
	// Created lazily, one map per manager; menus are cached by the key's string form.
	if (fContextMenuMap == null)
	    fContextMenuMap = new HashMap();
	return fContextMenuMap;
    }

    /**
     * Returns a TMMenuItem object for the specified menu item identifier.
     *
     * @param id Menu item identifier
     */
    public TMMenuItem getTMMenuItem(int id) {
	TMMenuItem menuItem = null;
	try {
	    // The list is indexed by menu id, so ids with no item give null; an id beyond the list is
	    // reported and also gives null.
	    menuItem = (TMMenuItem) getTMMenuItems().get(id);
	} catch (IndexOutOfBoundsException ex) {
	    //
	    // Report exception to default handler.
	    //
	    TMExceptionHandler.getDefaultHandler().handleException(ex, null);
	}

	return menuItem;
    }

    /**
     * Returns a list containing TMMenuItem objects which represent
     * the set of simple menus known to the server.
     *
     * @return List of TMMenuItem objects
     */
    public List getTMMenuItems() {

	//
	// If the menu items have not yet been set then populate
	//
	if(fgMenuItems == null)
	    initializeTMMenuItems(this);

	//
	// Return the menu items.
	//
	return fgMenuItems;
    }

    /**
     * Returns TMMenuItems which are peers to the given TMMenuItem.
     * Peers are defined as menu items having the same parentId.
     *
     * @param ref child of peers
     * @return List of peer menu items.
     */
    public ArrayList getPeerTMMenuItems(TMMenuItem ref) {
	TMMenuItem peer = null;
	ArrayList	peers = new ArrayList();
	int parentId = ref.getParentId();
	// Null slots are ids with no menu item and are skipped.
	for(int i=0;i<this.getTMMenuItems().size();i++) {
		peer = (TMMenuItem) getTMMenuItems().get(i);
		if(peer != null)
			if(parentId == peer.getParentId()) {
				peers.add(peer);
			}
	}
	
	return(peers);
	
	}
	

    /**
     * Initializes the known list of TMMenuItem objects. If the list
     * already exists, then exit. This is a synchronous method.
     */
    protected static synchronized void initializeTMMenuItems(UIContextMenuManager manager) {
	//
	// If the current menu items list is not null return.
	//
	if (fgMenuItems != null)
	    return;

	//
	// Create the asynchronous request thread to manipulate the context menu.
	//
	TMAsynchRequest request = new TMAsynchRequest(manager) {
		// Runs on the request thread; setTMMenuItems wakes the thread waiting in
		// initializeTMMenuItems.
		public void action () {
		    try {
			//
			// Get handle on the database access to access menu items.
			//
			List list = TMServices.getServices().getDBAccess().getMenuItems();

			// Call ourself back to set the list.
			setTMMenuItems(list);
		    } catch (Exception ex) {
			TMExceptionHandler.getDefaultHandler().handleException(
										ex, "Error accessing server.");
			synchronized (UIContextMenuManager.class) { UIContextMenuManager.class.notifyAll(); }
		    }
		}
	    };
	    
	    // The class monitor is held here; wait() releases it so setTMMenuItems, synchronized on
	    // the same class, can run from the request thread.
	    TMRequestThread thread = new TMRequestThread();
	    if (Loggers.Trace.isLogging())
		Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "initializeTMMenuItems",
				    "Starting getMenuItems request.");
	    thread.addRequest(request);

	// Wait until request completes and notifyAll() is called.        
	try { UIContextMenuManager.class.wait(); }
	catch (InterruptedException ex) {}
		
	if (Loggers.Trace.isLogging())
	    Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "initializeTMMenuItems",
				"Completed getMenuItems request");

	// Shutdown the request thread.
	thread.destroy();
    }

    /**
     * Builds the shared list so that the index equals the menu id; an empty list leaves the
     * current list as it is.
     */
    protected static synchronized void setTMMenuItems(List list) {
    	ArrayList newMenuItems;

	if(list.isEmpty()) { UIContextMenuManager.class.notifyAll(); return; }

	int size = list.size();
	// The last element's id sizes the list first; a larger id found later grows it below.
	int maxId = ((TMMenuItem) list.get(size - 1)).getId();
	if (Loggers.Trace.isLogging())
	    Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "setMenuItems",
			       "Got MenuItem list, maxId=" + String.valueOf(maxId));
	// Example: ids 1, 3 and 4 give a list of size 5 with null at 0 and 2.
	newMenuItems = new ArrayList(maxId + 1);
	for (int i = 0; i <= maxId; i++)
	    newMenuItems.add(null);
	Iterator it = list.iterator();
	while (it.hasNext()) {
	    TMMenuItem menuItem = (TMMenuItem) it.next();
	    int id = menuItem.getId();
	    if (id > maxId) {
			newMenuItems.ensureCapacity(id + 1);
			for (int i = maxId + 1; i <= id; i++)
			    newMenuItems.add(null);
			maxId = id;
	    }

	    // Extract labels from TMMenuItem into our format
	    String label = menuItem.getLabel();
	    // Only the first "&" is used; the character after it becomes the mnemonic and the "&" is
	    // dropped, so "&Open" gives 'O' and "Open".
	    int i = label.indexOf("&");
	    if (i >= 0) {
	    	menuItem.setMnemonic(label.charAt(i + 1));
	    	if (i != 0)
		    label = label.substring(0, i) + label.substring(i + 1);
		else
		    label = label.substring(1);
	    }          
	    // Text after a tab is the accelerator, so "Open\tCtrl+O" keeps "Open" as the label and
	    // converts "Ctrl+O".
	    int tab = label.indexOf("\t");
	    if (tab >= 0) {
		menuItem.setAccelerator(
		    TMAccelerator.convertAccelerator(label.substring(tab + 1)));
		label = label.substring(0, tab);
	    }          
	    menuItem.setLabel(label);

	    // Replaces the placeholder; for a duplicate id the later item wins.
	    newMenuItems.set(id, menuItem);
		}

	fgMenuItems = newMenuItems;

	// Wakes the thread waiting in initializeTMMenuItems.
	UIContextMenuManager.class.notifyAll();
    }

    /**
     * Nothing to do when a request completes.
     */
    public void actionCompleted(TMAsynchRequest request) {
    }

    /**
     * Determines if control is supported or not based on the item and
     * the security it requires.
     *
     * @param       item menu item
     * @return      boolean (true=control is supported)
     */
    boolean isSupported(TMMenuItem item) {
    	boolean ret = false;
    	
    	if(item.isSupported()) {
	    	// An empty security string means any user may see the item; any other value allows
	    	// only administrators.
	    	if(item.getSecurity().equals(""))
	    		ret=true;
	    	else if(TMServices.getServices().getCredentials().isAdministrator())
	    		ret=true;
    	}
    	return(ret);
    }

    // Build dynamic menu for adding children.  This menu needs to be built with a menu
    // item for each "Child" object of the selected resource.
    private List buildAddChildObjTypeMenu(TMMenuItem item, TMResource res) {

    	// List for holding menu items to add
    	List menuItems = new ArrayList();

    	try {
    		// Get meta data for the item types to add
	    	TMMetaObjectClass mo = TMObjectClassTable.getInstance().getObjectClass(res.getCid());
	    	// For BCYS the extra BTCY entry is appended to this list as returned.
	    	List children = mo.getChildTypes();
	    	// Special case for BCYS: Add BTCY as a child manually
	    	if (mo.getCid().equals("BCYS"))
	    		children.add(TMObjectClassTable.getInstance().getObjectClass("BTCY"));
	    	
	    	Iterator it = children.iterator();
	    	
	    	while (it.hasNext()) {
	    		TMMetaObjectClass childtype = (TMMetaObjectClass) it.next();
	    		// Skip abstract types
                if ((childtype.getFlags() & TMMetaObjectClass.FLAG_ABSTRACT) != 0)
                    continue;
	  			JMenuItem subItem = null;

	  			// Build the menu item
	  			subItem = new JMenuItem(childtype.getLabel());
	   	     	subItem.addActionListener(getActionListener());
	   	     	// Use command string that will map back to appropriate builtin for the type
	   	     	subItem.setActionCommand("AddChildObjTypes-" + childtype.getCid());
	   	     	menuItems.add(subItem);

	    	}
	    	
    	} catch (TMException ex) {
    		// Items built before the failure are still returned.
    		TMExceptionHandler.getDefaultHandler().handleException(ex,"Error building dynamic menu");
    	}
	    	
    	return(menuItems);
    }
    
    // Build a dyamic menu for the given item and resource type
    private List buildDynamicMenu(TMMenuItem item, TMResource res) {
    	List items = null;
    	
    	// Only "AddChildObjTypes" is built dynamically; any other control id yields null, which
    	// the caller skips.
    	if (item.getControlId().equals("AddChildObjTypes")) {
    		items = buildAddChildObjTypeMenu(item, res);
    	}
    	
    	return items;
    }
    

    /**
     * Build up a set of binary menu items.  The menu at the cur level is added to "menuElement".
     */
    protected void addMenuItems(MenuElement menuElement, int baseMenuId, int[] menuIds,
    		int startIndex, TMResource resource, boolean oepOnly, UIView view) {
	
	// Walks the flat id list from startIndex; only items whose parent is baseMenuId go on this
	// level. A child must come after its parent in the list to be found by the recursive call.
	for (; startIndex < menuIds.length; startIndex++) {
	    //
	    // Get the menu identifier from the items.
	    //
	    int menuId = menuIds[startIndex];
	    // Negative identifiers mark items that were already added
	    if (menuId < 0)
		continue;

	    //
	    // Lookup the menu identifier in the known list of TMMenuItem objects.
	    // This list holds all possible context menu items known to the server database.
	    //
		TMMenuItem menuItem = getTMMenuItem(menuId);
		
	    if(Loggers.Trace.isLogging()) Loggers.Trace.text(
	    		TMConstants.RAS_DEBUG2, CLASS_NAME, "addMenuItems",
	    			  "add id="+menuId+" item="+menuItem);

	    //
	 	// If it is the item we want then try to create it.
	    //
	    int menuItemParentId = -2;
	    // Check it
	    if (menuItem != null)
	    	menuItemParentId = menuItem.getParentId();

	    // -2 never matches a base id, which is 0 or a menu id, so unknown ids are skipped.
	    if (menuItemParentId == baseMenuId && isSupported(menuItem)) {
			    
			// filterMenuItem returns a status where bit 1 means the item is removed
			// and bit 2 means the item is disabled
			int filterStatus = filterMenuItem(resource, menuItem, oepOnly, view);

			if ((filterStatus & 1) == 0) {
				if (menuItem.isSeparator()) {
					((JComponent) menuElement).add(new JSeparator());
					// Restore the saved layout manager of the submenu after adding a separator.
					if (menuElement instanceof UIMenu) {
						((UIMenu) menuElement).getPopupMenu().setLayout((LayoutManager) layoutMap.get(menuElement));
					}
				} else if (menuItem.isBuiltInOnMenuCreate()) {
					List builtinItems = buildDynamicMenu(menuItem,resource);
				    if (builtinItems!=null){
						Iterator it = builtinItems.iterator();
						while (it.hasNext()) {
							((JComponent) menuElement).add((JComponent) it.next());
						}
					}
				} else {    	
					JMenuItem subMenuItem = null;
						    
					if (menuItem.isSubmenu()) {
						// The menu item is a list of binary children (which may have submenus in turn).
					    subMenuItem = new UIMenu(menuItem.getLabel());
						// Save the default (horizontal) menu item layout.
						layoutMap.put(subMenuItem, ((UIMenu)subMenuItem).getPopupMenu().getLayout());
						// Set the new dynamic menu layout.
						((UIMenu)subMenuItem).getPopupMenu().setLayout(new UIDynamicMenuLayout());
						// The submenu's children are taken from the entries after this one; the
						// ones it consumes are marked -1, so this loop passes over them.
						addMenuItems(subMenuItem, menuId, menuIds, startIndex + 1, resource, oepOnly, view);
						layoutMap.remove(subMenuItem);
					    
						// A submenu with nothing left after filtering is dropped.
						if (((JMenu) subMenuItem).getItemCount() == 0)
						    subMenuItem = null;
					} else {
						// The menu item is a "simple" or end-point menu item (leaf).
					    subMenuItem = new JMenuItem(menuItem.getLabel());
					    // The action command is the menu item identifier
					    subMenuItem.setActionCommand(String.valueOf(menuId));
					    subMenuItem.addActionListener(getActionListener());
					}

					if (subMenuItem != null) {
						//
						// Set the *optional* menu item decorations.
						//
						
					    char[] cArray = new char[1];
					    // A mnemonic of 0 means none was given in the label.
					    cArray[0] = menuItem.getMnemonic();
					    if (cArray[0] != 0)
	
					    	subMenuItem.setMnemonic(cArray[0]);
					
					    // KeyStroke.getKeyStroke returns null for text it cannot parse, which
					    // leaves the item without an accelerator.
					    String accelerator = menuItem.getAccelerator();
					    if(accelerator != null)
					        subMenuItem.setAccelerator(KeyStroke.getKeyStroke(accelerator));
					    
					    // Bit 2 of the filter status disables the item but still shows it.
					    subMenuItem.setEnabled((filterStatus & 2) == 0);
					
					    ((JComponent) menuElement).add(subMenuItem); 
					}	
				} 
			} 

			// Mark this item as added so that we don't inadvertently
			// display this menu item twice.
			menuIds[startIndex] = -1;
	    } 
	} 
    }
    
    // Filter the menu item based on the item name and the selected object.
    // Bit 1 of the result removes the item, bit 2 disables it.
	protected int filterMenuItem(TMResource res, TMMenuItem mitem, boolean oepOnly, UIView view) {
		// Bit 1 removes the item, bit 2 disables it. The checks are an else-if chain, so only the
		// first rule matching the item applies.
		int ret = 0;

	    if("TakeOwnership".equals(mitem.getName())) {
	    	int state = res.getState();
		// A state of 0 falls back to the state encoded in the AlertState attribute's color text.
		if(state==0) {
			String val = res.getAttributes().getString("AlertState");
		    	Integer alertState;

	    		if((alertState=TMAlertState.getStateFromColorText(val))!=null) state=alertState.intValue();
		}
		
	    	// State 1, direct or from AlertState, disables the item.
	    	if(state==1) ret |= 2;

	    } else if(NAME_CONVERT_TO_KEYJOB.equals(mitem.getName())) {
	    	// Remove the convert to keyjob if there is no physical resource or it is already a keyjob.
	    	TMResource c = getPhysicalResource(res);
	    	if(c==null || c.getAttributes().isKeyJob()) ret |= 1;

	    } else if(NAME_CONVERT_TO_NONKEYJOB.equals(mitem.getName())) {
	    	// Remove the convert to non-keyjob if there is no physical resource or it is not a keyjob.
	    	TMResource c = getPhysicalResource(res);
	    	if(c==null || !c.getAttributes().isKeyJob()) ret |= 1;

	    } else if(NAME_DELETE.equals(mitem.getName())) {
	    	// Delete is always removed from context menus.
	    	ret |= 1;

	    } else if(FILE_REGISTER.equals(mitem.getName())) {
	    	// Remove the register if there is no physical resource or the file is already registered.
	    	TMResource c = getPhysicalResource(res);
	    	if(c==null || c.getAttributes().isFileRegistered()) ret |= 1;

	    } else if(FILE_UNREGISTER.equals(mitem.getName())) {
	    	// Remove the unregister if there is no physical resource or the file is not registered.
	    	TMResource c = getPhysicalResource(res);
	    	if(c==null || !c.getAttributes().isFileRegistered()) ret |= 1;

	    } else if(TRAN_REGISTER.equals(mitem.getName())) {
	    	// Remove the register if there is no physical resource or the transaction is already registered.
	    	TMResource c = getPhysicalResource(res);
	    	if(c==null || c.getAttributes().isTranRegistered()) ret |= 1;

	    } else if(TRAN_UNREGISTER.equals(mitem.getName())) {
	    	// Remove the unregister if there is no physical resource or the transaction is not registered.
	    	TMResource c = getPhysicalResource(res);
	    	if(c==null || !c.getAttributes().isTranRegistered()) ret |= 1;
	    	
	    // main menubar-only items are never shown for tree selections
	    } else if (mitem.isMenuBarOnly()) {
	    	// Reached only for items not named by an earlier rule.
	    	ret |= 1;
	    
	    // do not allow "insert" for BCYSs on onViewBatchSchedules views...
	    } else if (view.getViewModel()
	    				.getName()
	    				.equals(VIEWMODEL_ONVIEWBATCHSCHEDULES)
	    			&& NAME_INSERT.equals(mitem.getName())
	    			&& res.getCid().equals("BCYS")) {
	    	ret |= 1;
	    }
	    	
		return(ret);
	}

    //
    //  Get the physical resource 'object', 
    //
    protected TMResource getPhysicalResource(TMResource r) {
        // The attributes are refreshed so the key job and registration flags match the database;
        // null means there is no physical resource.
        TMResource res = r.getPhysicalResource();
        if(res!=null) res.getAttributes().refresh(); // Refresh physical object for DB access.
        return(res);
    }
    
    /**
     * Populate a particular resource object's context menu.
     */
    public void populateMenu(MenuElement menuElement, TMResource resource, boolean oepOnly, UIView view) {
    	int[] menuItemIds;

	    try{
	    	TMContextMenu ctxmenu = getTMContextMenu(resource.getKey());

	    	if(ctxmenu != null) {
	    		// Create a loose translation from the menu list to the old callback form.
	    		List menuIds = ctxmenu.getItemIds();
	    		// A fresh int array is needed because addMenuItems marks consumed entries with -1
	    		// in place.
	    		menuItemIds = new int[menuIds.size()];
	    		
	    		for(int i=0;i<menuItemIds.length;i++)
	    			menuItemIds[i] = ((Integer)menuIds.get(i)).intValue();
	    		
	    		// Top-level items have parent id 0.
	    		addMenuItems(menuElement, 0, menuItemIds, 0, resource, oepOnly, view);
	    	}
	    } catch(TMException eat) {
	    }
    }

    /**
     * Prefetches the context menu when exactly one item is selected
     */
    public void prefetchTMContextMenu(List selectedItems) {
		TMResource selected = null; TMResourceKey rk;

		// Only a single selection is prefetched.
		if(selectedItems != null && selectedItems.size()==1)
			selected = (TMResource) selectedItems.get(0);

		if(selected != null) try {
			
			rk = selected.getKey();
			// The server round trip runs off the caller's thread; the result lands in the cache
			// through getTMContextMenu.
			Thread prefetchThread = new Thread (new Runnable() { 
			    		public void run() { getTMContextMenu(rk); }
			    	}, "menuPrefetcher");
			prefetchThread.start();

		} catch(TMException tex) {
			TMExceptionHandler.getDefaultHandler().handleException(tex, "Error resolving resource key.");
		}
    }
}
