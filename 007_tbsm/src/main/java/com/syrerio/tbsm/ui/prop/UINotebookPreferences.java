/*
 * Builds a tabbed preferences notebook and lets administrator preferences lock individual controls
 * for operator users. The constructor runs initData, which first sets the shared static override
 * flag and then adds each page tab in a fixed order, creating pages lazily through their getters.
 * Controls are registered under preference keys in a static map only while the flag is set.
 * checkForOverriddenPreferences then disables every registered control whose administrator value
 * is not "true", and discards the map. The flag and the map are static, so every notebook instance
 * shares them and the order determine, register, check matters.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;

import java.awt.Component;
import java.awt.Container;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.JCheckBox;

public class UINotebookPreferences extends UINotebook
	implements TMConstants {
	private static final String CLASS_NAME = UINotebookPreferences.class.getName();
	/**
	 * Each page field starts null and is filled on the first call to its getter, so every later
	 * call returns that same page instance.
	 */
	private UINotebookPagePreferencesTrace pageTrace_ = null;
	private UINotebookPagePreferencesGeneral pageGeneral_ = null;
	private UINotebookPagePreferencesMessageOptions pageMessageOptions_ = null;
	private UINotebookPagePreferencesTopology pageTopology_ = null;
	private UINotebookPagePreferencesTopologyZoom pageTopologyZoom_ = null;
	private UINotebookPagePreferencesTopologyNavigation pageTopologyNavigation_ = null;
	private UINotebookPage pageServerStatus_ = null;
	private UINotebookPage pageServerTrace_ = null;
	private UINotebookPage pageServerStatistics_ = null;
	private UINotebookPagePreferencesHyperView pageHyperView_ = null;
	private UINotebookPagePreferencesViewBackground pageHyperBackground_ = null;
	private UINotebookPagePreferencesTreeView pageTreeView_ = null;
	private UINotebookPagePreferencesViewBackground pageTreeBackground_ = null;
	private UINotebookPagePreferencesTableView pageTableView_ = null; 
	private UINotebookPagePreferencesViewBackground pageTableBackground_ = null;
	private UINotebookPagePreferencesTopology pageTopologyView_ = null; 
	private UINotebookPagePreferencesViewBackground pageTopologyBackground_ = null;
	/**
	 * Selects which preference source getPreferences reads; it stays false unless a caller sets it
	 * through setAdministratorPreferencesShowing.
	 */
	private boolean isAdministratorPreferencesShowing_ = false;
	
	/**
	 * Shared by all instances and written only by determinePreferenceOverride; while it is false,
	 * addPreferenceComponent drops every registration.
	 */
	private static boolean overridePreferences_ = false;
	/**
	 * Maps preference keys to registered components; it stays null until the first registration
	 * made while the override flag is set, and is reset to null after each check.
	 */
	private static HashMap preferencesMap_ = null;

	
	/**
	 * initData runs inside the constructor, so the pages exist and the override flag is decided
	 * before the caller gets the notebook.
	 */
	public UINotebookPreferences() {
		super();
		initData();
	}
	/**
	 * @return UINotebookPagePreferencesGeneral
	 */
	protected UINotebookPagePreferencesGeneral getPagePreferencesGeneral() {
		// Title and tooltip-like texts come from the text bundle keys; the two nulls passed
		// between and after them are left to the page class.
		if( pageGeneral_ == null ) {
			
			pageGeneral_ =
				new UINotebookPagePreferencesGeneral(
					this,
					TMServices.getTextBundle().getText("s975"),
					null,
					null,
					TMServices.getTextBundle().getText("s976"),
					null);
				
		}
		return pageGeneral_;
	}
	
	/**
	 * @return UINotebookPagePreferencesTrace
	 */
	protected UINotebookPagePreferencesTrace getPagePreferencesTrace() {
		if( pageTrace_ == null ) {
			
			pageTrace_ =
				new UINotebookPagePreferencesTrace(
					this,
					TMServices.getTextBundle().getText("s977"),
					null,
					null,
					TMServices.getTextBundle().getText("s978"),
					null);
			// Creation here already runs the page's initData, and initData in this class calls it
			// again after adding the tab, so that setup runs twice on the first construction.
			pageTrace_.initData();
				
		}
		return pageTrace_;
	}
	
	/**
	 * Writes a banner and the stack trace to standard output only; it neither rethrows nor
	 * notifies the user.
	 */
	private void handleException(Throwable e) {
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		e.printStackTrace(System.out);
	}
	
	/**
	 * Registers the seven colour and background controls of one background page under keys
	 * prefixed for that view. For example, "tree" registers seven treeview_* keys. An unknown tab
	 * name registers nothing. A null tabName throws because equals is called on it. Registration
	 * only takes effect when the override flag is set.
	 */
	private void addPreferenceComponent(String tabName){
		if(tabName.equals("table")){
			addPreferenceComponent("tableview_alwaysuse_prefcolor", 
				getPagePreferencesTableViewBackground().getUICheckBoxAlwaysUseMyColor());
			addPreferenceComponent("tableview_isbackgroundcolor", 
				getPagePreferencesTableViewBackground().getUIBackgroundColorSelector1().getGUIBackgroundColorButton());
			addPreferenceComponent("tableview_backgroundcolor", 
				getPagePreferencesTableViewBackground().getUIBackgroundColorSelector1().getGUIBackgroundColorChooser());
			addPreferenceComponent("tableview_backgroundimage", 
				getPagePreferencesTableViewBackground().getUIBackgroundColorSelector1().getGUIBackgroundImageChooser());
			addPreferenceComponent("tableview_foregroundcolor", 
				getPagePreferencesTableViewBackground().getUIBackgroundColorSelector1().getGUIForegroundColorChooser());
			addPreferenceComponent("tableview_selectionbackcolor", 
				getPagePreferencesTableViewBackground().getUIBackgroundColorSelector1().getGUISelectionBackgroundColorChooser());
			addPreferenceComponent("tableview_selectionforecolor", 
				getPagePreferencesTableViewBackground().getUIBackgroundColorSelector1().getGUISelectionForegroundColorChooser());
		}
		else if(tabName.equals("tree")){
			addPreferenceComponent("treeview_alwaysuse_prefcolor", 
				getPagePreferencesTreeViewBackground().getUICheckBoxAlwaysUseMyColor());
			addPreferenceComponent("treeview_isbackgroundcolor", 
				getPagePreferencesTreeViewBackground().getUIBackgroundColorSelector1().getGUIBackgroundColorButton());
			addPreferenceComponent("treeview_backgroundcolor", 
				getPagePreferencesTreeViewBackground().getUIBackgroundColorSelector1().getGUIBackgroundColorChooser());
			addPreferenceComponent("treeview_backgroundimage", 
				getPagePreferencesTreeViewBackground().getUIBackgroundColorSelector1().getGUIBackgroundImageChooser());
			addPreferenceComponent("treeview_foregroundcolor", 
				getPagePreferencesTreeViewBackground().getUIBackgroundColorSelector1().getGUIForegroundColorChooser());
			addPreferenceComponent("treeview_selectionbackcolor", 
				getPagePreferencesTreeViewBackground().getUIBackgroundColorSelector1().getGUISelectionBackgroundColorChooser());
			addPreferenceComponent("treeview_selectionforecolor", 
				getPagePreferencesTreeViewBackground().getUIBackgroundColorSelector1().getGUISelectionForegroundColorChooser());
		}
		else if(tabName.equals("hyper")){
			addPreferenceComponent("hyperview_alwaysuse_prefcolor", 
				getPagePreferencesHyperViewBackground().getUICheckBoxAlwaysUseMyColor());
			addPreferenceComponent("hyperview_isbackgroundcolor", 
				getPagePreferencesHyperViewBackground().getUIBackgroundColorSelector1().getGUIBackgroundColorButton());
			addPreferenceComponent("hyperview_backgroundcolor", 
				getPagePreferencesHyperViewBackground().getUIBackgroundColorSelector1().getGUIBackgroundColorChooser());
			addPreferenceComponent("hyperview_backgroundimage", 
				getPagePreferencesHyperViewBackground().getUIBackgroundColorSelector1().getGUIBackgroundImageChooser());
			addPreferenceComponent("hyperview_foregroundcolor", 
				getPagePreferencesHyperViewBackground().getUIBackgroundColorSelector1().getGUIForegroundColorChooser());
			addPreferenceComponent("hyperview_selectionbackcolor", 
				getPagePreferencesHyperViewBackground().getUIBackgroundColorSelector1().getGUISelectionBackgroundColorChooser());
			addPreferenceComponent("hyperview_selectionforecolor", 
				getPagePreferencesHyperViewBackground().getUIBackgroundColorSelector1().getGUISelectionForegroundColorChooser());
		}
		else if(tabName.equals("topo")){
			// The check-box key for this tab is topology_alwaysuse_prefcolor, while the other six
			// keys use the topologyview_ prefix; administrator preferences must use these exact
			// strings.
			addPreferenceComponent("topology_alwaysuse_prefcolor", 
				getPagePreferencesTopologyViewBackground().getUICheckBoxAlwaysUseMyColor());
			addPreferenceComponent("topologyview_isbackgroundcolor", 
				getPagePreferencesTopologyViewBackground().getUIBackgroundColorSelector1().getGUIBackgroundColorButton());
			addPreferenceComponent("topologyview_backgroundcolor", 
				getPagePreferencesTopologyViewBackground().getUIBackgroundColorSelector1().getGUIBackgroundColorChooser());
			addPreferenceComponent("topologyview_backgroundimage", 
				getPagePreferencesTopologyViewBackground().getUIBackgroundColorSelector1().getGUIBackgroundImageChooser());
			addPreferenceComponent("topologyview_foregroundcolor", 
				getPagePreferencesTopologyViewBackground().getUIBackgroundColorSelector1().getGUIForegroundColorChooser());
			addPreferenceComponent("topologyview_selectionbackcolor", 
				getPagePreferencesTopologyViewBackground().getUIBackgroundColorSelector1().getGUISelectionBackgroundColorChooser());
			addPreferenceComponent("topologyview_selectionforecolor", 
				getPagePreferencesTopologyViewBackground().getUIBackgroundColorSelector1().getGUISelectionForegroundColorChooser());
		}
	}
	/**
	 * Method initData.
	 */
	protected void initData() {
		// check for administrator preferences.  if has some, then set overridePreferences_ to true
		determinePreferenceOverride();			
		
		// Tab order in the notebook follows the order of these addPageTab calls: general, table,
		// tree, hyper, topology, message options, trace.
		addPageTab(getPagePreferencesGeneral());
		getPagePreferencesGeneral().initData();
		
		// The sheet returned for the view page is passed to the later two-argument addPageTab
		// call, tying the background page to that sheet instead of adding it as a separate
		// top-level tab.
		UIPropertySheet table = addPageTab(getPagePreferencesTableView());	
		getPagePreferencesTableView().initData();
		addPageTab(getPagePreferencesTableViewBackground(), table);
		// The tab name tells the shared background page class which view it configures; the same
		// four names are the ones the private addPreferenceComponent accepts.
		getPagePreferencesTableViewBackground().initData("table");
		
		UIPropertySheet tree = addPageTab(getPagePreferencesTreeView());	
		getPagePreferencesTreeView().initData();	
		addPageTab(getPagePreferencesTreeViewBackground(), tree);
		getPagePreferencesTreeViewBackground().initData("tree");
		
		UIPropertySheet hyper = addPageTab(getPagePreferencesHyperView());	
		getPagePreferencesHyperView().initData();	
		addPageTab(getPagePreferencesHyperViewBackground(), hyper);
		getPagePreferencesHyperViewBackground().initData("hyper");
		
		// Topology gets three dependent pages, zoom, navigation and background, all attached to
		// the same returned sheet.
		UIPropertySheet topo = addPageTab(getPagePreferencesTopology());	
		getPagePreferencesTopology().initData();	
		addPageTab(getPagePreferencesTopologyZoom(), topo);
		getPagePreferencesTopologyZoom().initData();
		addPageTab(getPagePreferencesTopologyNavigation(), topo);
		getPagePreferencesTopologyNavigation().initData();
		addPageTab(getPagePreferencesTopologyViewBackground(), topo);
		getPagePreferencesTopologyViewBackground().initData("topo");

		addPageTab(getPagePreferencesMessageOptions());
		getPagePreferencesMessageOptions().initData();
		addPageTab(getPagePreferencesTrace());
		getPagePreferencesTrace().initData();
	}

	protected UINotebookPagePreferencesMessageOptions getPagePreferencesMessageOptions() {
		if( pageMessageOptions_ == null ) {
			
			pageMessageOptions_ =
				new UINotebookPagePreferencesMessageOptions(
					this,
					TMServices.getTextBundle().getText("s979"),
					null,
					null,
					TMServices.getTextBundle().getText("s980"),
					null);
				
		}
		return pageMessageOptions_;
	}
	
	protected UINotebookPagePreferencesTopology getPagePreferencesTopology() {
		if( pageTopology_ == null ) {
			
			pageTopology_ =
				new UINotebookPagePreferencesTopology(
					this,
					TMServices.getTextBundle().getText("s1009"),
					null,
					null,
					TMServices.getTextBundle().getText("s1010"),
					null);
				
		}
		return pageTopology_;
	}
	
	protected UINotebookPagePreferencesTopologyZoom getPagePreferencesTopologyZoom() {
		if( pageTopologyZoom_ == null ) {
			
			pageTopologyZoom_ =
				new UINotebookPagePreferencesTopologyZoom(
					this,
					TMServices.getTextBundle().getText("s1011"),
					null,
					null,
					TMServices.getTextBundle().getText("s1012"),
					null);
				
		}
		return pageTopologyZoom_;
	}
	
	protected UINotebookPagePreferencesTopologyNavigation getPagePreferencesTopologyNavigation() {
		if( pageTopologyNavigation_ == null ) {
			
			pageTopologyNavigation_ =
				new UINotebookPagePreferencesTopologyNavigation(
					this,
					TMServices.getTextBundle().getText("s1013"),
					null,
					null,
					TMServices.getTextBundle().getText("s1014"),
					null);
				
		}
		return pageTopologyNavigation_;
	}	


	/**
	 * The three server pages are created lazily like the others but are typed as the base page
	 * class; initData adds none of them.
	 */
	protected UINotebookPage getPageServerStatus() {
		if( pageServerStatus_ == null ) {
			
			pageServerStatus_ =
				new UINotebookPageServerStatus(
					this,
					TMServices.getTextBundle().getText("s1015"),
					null,
					null,
					TMServices.getTextBundle().getText("s1016"),
					null);
				
		}
		return pageServerStatus_;
	}	

	protected UINotebookPage getPageServerTrace() {
		if( pageServerTrace_ == null ) {
			
			pageServerTrace_ =
				new UINotebookPageServerTrace(
					this,
					TMServices.getTextBundle().getText("s1017"),
					null,
					null,
					TMServices.getTextBundle().getText("s1018"),
					null);
				
		}
		return pageServerTrace_;
	}	


	protected UINotebookPage getPageServerStatistics() {
		if( pageServerStatistics_ == null ) {
			
			pageServerStatistics_ =
				new UINotebookPageServerStatistics(
					this,
					TMServices.getTextBundle().getText("s1019"),
					null,
					null,
					TMServices.getTextBundle().getText("s1020"),
					null);
				
		}
		return pageServerStatistics_;
	}		
	
	protected UINotebookPagePreferencesTableView getPagePreferencesTableView(){
		 
		if( pageTableView_ == null ) {
			 
			pageTableView_ =
				new UINotebookPagePreferencesTableView(
					this,
					TMServices.getTextBundle().getText("s3281"),
					null,
					null,
					TMServices.getTextBundle().getText("s3282"),
					null);
			 
		}
		return pageTableView_;
	}
	
	protected UINotebookPagePreferencesHyperView getPagePreferencesHyperView(){
		 
		if( pageHyperView_ == null ) {
			 
			pageHyperView_ =
				new UINotebookPagePreferencesHyperView(
					this,
					TMServices.getTextBundle().getText("s3278"),
					null,
					null,
					TMServices.getTextBundle().getText("s3279"),
					null);
			 
		}
		return pageHyperView_;
	}
	
	protected UINotebookPagePreferencesTreeView getPagePreferencesTreeView(){
		 
		if( pageTreeView_ == null ) {
			 
			pageTreeView_ =
				new UINotebookPagePreferencesTreeView(
					this,
					TMServices.getTextBundle().getText("s3270"),
					null,
					null,
					TMServices.getTextBundle().getText("s3271"),
					null);
			 
		}
		return pageTreeView_;
	}
	
	/**
	 * All four background pages use the same text keys s1024 and s1025, so their titles match and
	 * only the tab name given to initData tells them apart.
	 */
	protected UINotebookPagePreferencesViewBackground getPagePreferencesTreeViewBackground(){
		
		if( pageTreeBackground_ == null ) {
			
			pageTreeBackground_ =
				new UINotebookPagePreferencesViewBackground(
					this,
					TMServices.getTextBundle().getText("s1024"),
					null,
					null,
					TMServices.getTextBundle().getText("s1025"),
					null);
				
		}
		return pageTreeBackground_;	
	}
	
	protected UINotebookPagePreferencesViewBackground getPagePreferencesHyperViewBackground(){
	
		if( pageHyperBackground_ == null ) {
			pageHyperBackground_ =
				new UINotebookPagePreferencesViewBackground(
					this,
					TMServices.getTextBundle().getText("s1024"),
					null,
					null,
					TMServices.getTextBundle().getText("s1025"),
					null);
				
		}
		return pageHyperBackground_;		
	}
	
	
	
	/**
	 * Static so page classes can register controls without holding this notebook. A duplicate key
	 * replaces the earlier component, so only the last one registered under a key is checked.
	 */
	public static void addPreferenceComponent(String key, Component comp) {
		if(hasOverridePreferences()) {
			if(preferencesMap_ == null)
				preferencesMap_ = new HashMap();
			preferencesMap_.put(key, comp);
		}
	}
	
	/**
	 * Disables every registered component whose preference the administrator
	 * has turned off, then clears the registered components.
	 */
	public static void checkForOverriddenPreferences() {
		// Only operators and restricted operators are restricted; for any other user, or when no
		// override exists, nothing is disabled, but the map is still discarded.
		if(hasOverridePreferences() && (TMServices.getServices().getCredentials().isOperator() || TMServices.getServices().getCredentials().isRestrictedOperator())){
			TMPreferences prefs = null;
			try{
				// If fetching fails, the default handler reports the exception and prefs stays
				// null, so the loop below is skipped.
				prefs = TMServices.getServices().getAdministratorPreferences();
			}
			catch(TMException e){	
				TMExceptionHandler.getDefaultHandler().handleException(e, null);
			}
			HashMap map = getPreferencesMap();
			if(prefs != null && map != null) {
				Iterator i = map.keySet().iterator();
				while(i.hasNext()) {
					String key = (String)i.next();
					// A missing key defaults to "true" and leaves the control enabled.
					// Boolean.valueOf treats any value other than a case-insensitive "true" as
					// false, so for example "false", "no" or an empty value disable the control.
					boolean val = Boolean.valueOf(prefs.getPreference(key, "true")).booleanValue();
					if(!val) {
						Component thisComponent = (Component)map.get(key);
						disableComponent(thisComponent);
						// Disabling alone would leave a ticked box showing an active setting, so
						// check boxes are also unticked.
						if(thisComponent instanceof JCheckBox)
							((JCheckBox)thisComponent).setSelected(false);
					}
				}
			}
		}
		// Clearing the map makes each registration apply to one check only; components registered
		// afterwards go into a fresh map.
		preferencesMap_ 	= null;
	}
	
	
	/**
	 * Sets overridePreferences_ according to whether any administrator preferences exist.
	 */
	public void determinePreferenceOverride() {
		// Because the flag is static, the result applies to every notebook instance and to later
		// static registrations.
		try {
			TMPreferences prefs = TMServices.getServices().getAdministratorPreferences();
			if(prefs != null) {
				Hashtable pref = prefs.getProperties();
				// When prefs exist but getProperties returns null, and when fetching throws, the
				// flag keeps whatever value it already had.
				if(pref != null) {
					Collection c = pref.values();
					// Any stored property at all, whatever its value, turns the override on; an
					// empty table turns it off.
					if(c != null && c.size() > 0)
						overridePreferences_ = true;
					else
						overridePreferences_ = false;
				}
			}
			else {
				overridePreferences_ = false;
			}
		}
		catch(TMException e){	
			TMExceptionHandler.getDefaultHandler().handleException(e, null);
		}
	}
	
	/**
	 * Recursively iterate through a panel and disable all components
	 */
	public static Component disableComponent(Component comp) {
		// Depth-first, so every nested child is disabled before its parent; the component must be
		// non-null, since setEnabled is called on it unconditionally.
		if(comp instanceof Container) {
			Container container = (Container)comp;
			for (int i=0; i < container.getComponentCount();i++) {
				disableComponent(container.getComponent(i));
			}
		}
		comp.setEnabled(false);
		
		// Returns the same component it was given, allowing the call to be used inline.
		return comp;
	}
	
	
	/**
	 * Returns the live shared map, not a copy, or null when nothing is registered.
	 */
	public static HashMap getPreferencesMap() {
		return preferencesMap_;
	}

	public static boolean hasOverridePreferences() {
		return overridePreferences_;
	}

	protected boolean isAdministratorPreferencesShowing() {
		return isAdministratorPreferencesShowing_;
	}

	/**
	 * Changing this flag switches the source read by getPreferences on its next call.
	 */
	protected void setAdministratorPreferencesShowing(boolean b) {
		isAdministratorPreferencesShowing_ = b;
	}

	/** 
	 * Determine which preference server call need to be made.  If the administrator
	 * preference panel, then call the admin server txn, else make the regular server txn
	 * @return TMPreferences
	 */
	public TMPreferences getPreferences() throws TMException {
		// With the flag set, reads the administrator preference set; otherwise it reads the
		// regular user preferences. Fetch failures propagate to the caller as TMException.
		return isAdministratorPreferencesShowing() ?TMServices.getServices().getAdministratorPreferences()
												:TMServices.getServices().getPreferences();
	}

	/**
	 * Same lazy pattern as the tree and hyper background pages. Each view keeps its own instance,
	 * so settings on one background page do not affect the others.
	 */
	protected UINotebookPagePreferencesViewBackground getPagePreferencesTableViewBackground(){
		 
		if( pageTableBackground_ == null ) {
			 
			pageTableBackground_ =
				new UINotebookPagePreferencesViewBackground(
					this,
					TMServices.getTextBundle().getText("s1024"),
					null,
					null,
					TMServices.getTextBundle().getText("s1025"),
					null);
				
		}
		return pageTableBackground_;
	}
	
	protected UINotebookPagePreferencesViewBackground getPagePreferencesTopologyViewBackground(){
		 
		if( pageTopologyBackground_ == null ) {
			 
			pageTopologyBackground_ =
				new UINotebookPagePreferencesViewBackground(
					this,
					TMServices.getTextBundle().getText("s1024"),
					null,
					null,
					TMServices.getTextBundle().getText("s1025"),
					null);
				
		}
		return pageTopologyBackground_;
	}

}
