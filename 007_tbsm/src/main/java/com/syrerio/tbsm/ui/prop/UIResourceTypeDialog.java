package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMMetaObjectClass;
import com.syrerio.tbsm.common.TMObjectClassTable;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.IUIActionInfo;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsInfoContribution;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsMenuItemInfo;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.external.PsTaskButtonContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.external.PsToolbarGroupInfo;
import com.syrerio.tbsm.ui.external.PsToolbarItemInfo;
import com.syrerio.tbsm.ui.menu.UIActions;
import com.syrerio.tbsm.ui.table.UIResourceTypeTableModel;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.util.UILabel;
import com.syrerio.tbsm.ui.util.UIUtil;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * This panel displays the resource types, either as a flat list or as a
 * hierarchy, together with the severity thresholds of the selected resource type.
 */
public class UIResourceTypeDialog extends JPanel implements TMConstants, MessageConstants, ActionListener, UIResourceTypeSearchPanelListener, IPsUIContext {
	
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp."
	+ "\n5724-C51"
	+ "\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved."
	+ "\n\nUS Government Users Restricted Rights - Use, duplication, or"
	+ "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp."
	+ "\n\n";
	//	Class Name
	private static final String CLASS_NAME = UIResourceTypeDialog.class.getName();
//	object containing a tree representation of all resource types
	private DefaultMutableTreeNode treeNode_ = null;
//	object containing a flat list representation of all resource types
	private DefaultMutableTreeNode flatNode_ = null; 
	private DefaultMutableTreeNode topThresholdNode_ = null;
	private JButton okButton_ = null;
	private JButton applyButton_ = null;
	private JButton cancelButton_ = null;
	private JButton findButton_ = null;
	private JTree resourceTypeTree_ = null;
	private JTree flatTree_ = null;
	private JTree hierarchyTree_ = null;
	private JSplitPane resourceTypeSplitPane_ = null;
	private JScrollPane resourceTypeTreeScrollPane_ = null;
	private JScrollPane thresholdsScrollPane_ = null;
	private JPopupMenu popupMenu_ = null;
	private JPanel mainPanel_ = null;
	private JPanel pushButtonPanel_ = null;
	private JPanel resourceTypeTreePanel_ = null;
	private UILabel resourceTypeTreeLabel_ = null;
	private JPanel searchPanel_ = null;
	private JPanel thresholdsPanel_ = null;
	private JPanel resourceTypeTreeLabelPanel_ = null;
	private JPanel resourceTypeTreeButtonPanel_ = null;
	private UIResourceTypeMainThresholds resourceTypeMainThresholds_ = null;
	private UIResourceTypeSearchPanel resourceTypeSearchPanel_ = null;
//	true while the resource types are shown in the flat view
	private boolean viewType_ = true;
	private UIActions actions_ = null;
	private IPsFrameServices frameManager_ = null; 
	private PsTitleContribution titleContribution_ = null; 
	private PsHelpContribution helpContribution_ = null;
	private PsStatusContribution statusContribution_ = null;
	private boolean searchViewType_ = true;
	private String searchText_ = null;
	/**
	 * -1 means no previous match. Otherwise it indexes the list of the view stored in
	 * searchViewType_.
	 */
	private int searchElementIndex_ = -1;
	private Vector treeList_ = null;
	private Vector flatList_ = null;
	public static final int ALL_TABS = 0;
	public static final int GENERAL_TAB_ONLY = 1;
	private static final boolean FLAT_VIEW = true;
	private static final boolean TREE_VIEW = false;
	public static final String HIGH = "_High";
	public static final String MEDIUM = "_Medium";
	public static final String LOW = "_Low";
	private String  defaultCID_ = null;
//    This is set to true when the notifyClosed() method is called.
    private transient boolean isClosed_ = false;
    private boolean firstTimeMessage_ = false;
    // buttonPanel_ attribute
    private UIButtonPanel buttonPanel_ = null;

/**
 * Creates the resource type dialog.
 */
public UIResourceTypeDialog() {
	super();
	
	//Instantiate the preference object
	TMServices.getServices().getIntlPreferences();
	initialize();
}
/**
 * This method initialize an UIResourceTypeDialog with a parent frame
 * @param frameManager com.syrerio.tbsm.ui.wam.IPsFrameServices
 */
public UIResourceTypeDialog(IPsFrameServices frameManager) {
	this();
	frameManager_ = frameManager;
}
/**
 * This method initialize an UIResourceTypeDialog with a parent frame and
 * the selected CID 
 * @param frameManager com.syrerio.tbsm.ui.wam.IPsFrameServices
 * @param defaultCID java.lang.String
 */	
public UIResourceTypeDialog(IPsFrameServices frameManager, String defaultCID) {
	this();
	frameManager_ = frameManager;
	defaultCID_ = defaultCID;
	// Only a panel opened for a specific class shows the one-time thresholds message on its first
	// selection change.
	if (defaultCID_ != null){
		setFirstTimeMessage(true);
	}

}
/**
 * Processes an event within this dialog
 * @param	e	the generated event
 */
public void actionPerformed(ActionEvent e) {
	String action = e.getActionCommand();
	if (Loggers.Trace.isLogging())
		Loggers.Trace.text(TMConstants.RAS_DEBUG2, CLASS_NAME,
				"actionPerformed",
				"Action: " + action);
	// Action of the OK button: caches the table edits, writes them for administrators, then asks
	// the frame to close this panel.
	if (action.equals("s100")){
		saveData();
		if ((TMServices.getServices().getCredentials()).isAdministrator()) {
			applyChanges();
		}
		// Cleared so a later getTitleContribution call builds a new contribution.
		titleContribution_ = null;
		frameManager_.uiCloseRequestedByUser(this);
	}
	// Action of the Apply button: same as OK but the panel stays open.
	if (action.equals("s105")){
		saveData();
		if ((TMServices.getServices().getCredentials()).isAdministrator()) {
			applyChanges();
		}
	}
	// saveData runs first so that unsaved table edits are counted by the change check in
	// cancelData.
	if (action.equals("s102")){
		saveData();
		if (cancelData()) {
			titleContribution_ = null;
			frameManager_.uiCloseRequestedByUser(this);
		}
	}
	if (action.equals("s231")){
		showPropertiesViaRightMouse();
	}
	if (action.equals("s233")){
		toggleView(FLAT_VIEW);
	}
	if (action.equals("s232")){
		toggleView(TREE_VIEW);
	}
	// A Find with text not yet in the find list only adds it to the list. A known text searches
	// onward from the last match.
	if (action.equals("s144")){
		if (getResourceTypeSearchPanel().getComboBox().getSelectedItem() instanceof String){
			String comboBoxString = (String)getResourceTypeSearchPanel().getComboBox().getSelectedItem();

			if (getResourceTypeSearchPanel().getFindComboBox().containsString(comboBoxString) == false){
				Component currentComponent = getResourceTypeSearchPanel().getComboBox().getEditor().getEditorComponent();
				getResourceTypeSearchPanel().getFindComboBox().updateComboBox(currentComponent);
			}
			else
				textUpdate(comboBoxString,false);
		}
	}
}
/**
 * This method checks to see if any changes have occurred in the resource tables.
 * @return boolean
 */
private boolean anyChanges() {
	// The second table is checked only when the first shows no changes.
	boolean changes = thresholdChanges(getResourceTypeMainThresholds().getExceptionsThresholds().getUITableResourceTypeThresholds1().getThresholdsCache());
	if (changes == false)
		changes =thresholdChanges(getResourceTypeMainThresholds().getChildEventThresholds().getUITableResourceTypeThresholds1().getThresholdsCache());
	return changes;
}
/**
 * This method updates cached changes to the resource type information into
 * the objectserver
 */
private void applyChanges() {
	// Non-administrators never write thresholds, even when the cache holds changes.
	if (!(TMServices.getServices().getCredentials()).isAdministrator())
	{
		return;
	}
	processChanges(getResourceTypeMainThresholds().getExceptionsThresholds().getUITableResourceTypeThresholds1().getThresholdsCache());
	processChanges(getResourceTypeMainThresholds().getChildEventThresholds().getUITableResourceTypeThresholds1().getThresholdsCache());
}
/**
 * This method compares the original data to the current data and prompts the user 
 * if there were changes.
 * @return boolean
 */
private boolean cancelData() {
	boolean doExit = true;
	if ((TMServices.getServices().getCredentials()).isAdministrator()) 
	{
		if (anyChanges()) {	
			TMServices.getTextBundle().getText("s223");

			// Display the message.
			int selectValue= UIMessageBox.showSaveYourChangeInquiryMessage(this, "GTMJC6205W", TMServices.getTextBundle().getText("GTMJC6205W"));
			// 0 writes the changes before closing. 2 keeps the panel open. Any other answer closes
			// without writing.
			if (selectValue == 0) {
				applyChanges();
			}
			else if (selectValue == 2) {
				doExit = false;  // if the user selects cancel, then cancel the entire operation.
			}
		}
	}
	return doExit;
}
/**
 * This method references the table's information and saves changes in
 * the cache.
 * @param newThresholds thresholds.UITableResourceTypeThresholds
 */
private void checkThresholds(UITableResourceTypeThresholds newThresholds) {
	boolean administrator = (TMServices.getServices().getCredentials()).isAdministrator();

	JTable table = newThresholds.getSFTable();
	if (table != null) {

		if (administrator) {
			// Stops the active cell editor so the value being typed is in the data vector before
			// it is compared with the original.
			if (table.isEditing()) {
				table.getCellEditor(0, table.getEditingColumn()).stopCellEditing();
			}

			UIResourceTypeTableModel model = newThresholds.getTableModel();
			HashMap thresholdsCache = newThresholds.getThresholdsCache();
			if (model != null) {
				Vector newData = model.getDataVector();
				Vector oldData = model.getOriginalData();
//				 check the current severity table model data against the old data
//				if changes were made, then save the changed data first
				if (oldData.equals(newData) == false) {
					saveChangedData(newData, oldData, model, thresholdsCache);
				}
				//Special cases for eventType
				newThresholds.saveEventTypeHeaderData();
			}
		} else { //special cases for eventType
			newThresholds.saveEventTypeHeaderData();
		}
	}
}
/**
 * This method returns the current status of the view type,
 * flat or hierarchical view.
 * @return boolean
 */
private boolean currentViewType() {
	return viewType_;
}
/**
 * This method fetches icons for the resource type tree view
 */
private void fetchIcons()
{
	try {
		DefaultMutableTreeNode node;
		Object object;
		Enumeration en = getFlatNode().preorderEnumeration();
		TMMetaObjectClass tmmoc;
		String iconName;
		// Stops early once the panel has been closed. Runs on its own thread started by
		// initializeTreeData.
		while (en.hasMoreElements() && isClosed_ == false) {
			node = (DefaultMutableTreeNode)en.nextElement();
			object = node.getUserObject();
			if (object instanceof TMMetaObjectClass) {
				try
				{
					tmmoc = (TMMetaObjectClass)object;
					tmmoc.getCid();
					iconName = UIImageLoader.getIconNameWithSizeIndicator(tmmoc.getIconName(),0);
					tmmoc.setResourceTypeIcon(UIImageLoader.getCIDImageIcon(iconName));
					// Both models are told about the change, so either view repaints with the new
					// icon.
					final DefaultMutableTreeNode changedNode = node;
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							DefaultTreeModel flatModel = (DefaultTreeModel)getFlatTree().getModel();
							DefaultTreeModel hierarchyModel = (DefaultTreeModel)getHierarchyTree().getModel();
							flatModel.nodeChanged(changedNode);
							hierarchyModel.nodeChanged(changedNode);
						}
					});
				} catch (Exception e) {
					// a missing icon is not fatal, continue with the next node
				}
			}
		}
	} catch (Exception e) {

	}
}
private UIActions getActions() {
	if (actions_ == null) {
		actions_ = new UIActions(this);
	}
	return actions_;
}
protected JButton getApplyButton() {
	if (applyButton_ == null) {
		applyButton_ = UIUtil.createPushButton(this, "s105");
	}
	return applyButton_;
}
protected JButton getCancelButton() {
	if (cancelButton_ == null) {
		cancelButton_ = UIUtil.createPushButton(this, "s102");
	}
	return cancelButton_;
}
/**
 * Administrators get OK as the default button. Everyone else gets Cancel, since only
 * administrators can save.
 */
public JButton getDefaultButton() {
	if ((TMServices.getServices().getCredentials()).isAdministrator()) {
		return getOKButton();
	}
	else {
		return getCancelButton();
	}
}
protected JButton getFindButton() {
	if (findButton_ == null) {
		findButton_ = UIUtil.createPushButton(this, "s144");
	}
	return findButton_;
}
/* (non-Javadoc)
 * @see IPsUIContext#getFirstFocusableComponent()
 */
public JComponent getFirstFocusableComponent() {
	return getResourceTypeTree();
}
private Vector getFlatList() {
	if (flatList_ == null) {
		Enumeration en;
		boolean nodeSeen = false;
		// Index 0 of this list is the first real class, not the root, so indexes differ from
		// getTreeList for the same nodes.
		flatList_ = new Vector(100,25);
		en = getFlatNode().preorderEnumeration();

		// skip the root node
		while (en.hasMoreElements()) {
			if (nodeSeen == true) {
				flatList_.add(en.nextElement());
			} else {
				nodeSeen = true;
				en.nextElement();
			}
		}
	}
	return flatList_;
}
private DefaultMutableTreeNode getFlatNode() {
	return flatNode_;
}
private JTree getFlatTree(){
	if (flatTree_ == null) {
		DefaultTreeModel model = new DefaultTreeModel(getFlatNode());
		flatTree_ = new JTree(model);
		flatTree_.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		//force rendering to be used (instead of the Windows "look")
		//to eliminate weird expansion icons
		flatTree_.setCellRenderer(new UIResourceTypeTreeItemRenderer());
		//making the root node invisible
		flatTree_.setRootVisible(false);
	}
	return flatTree_;
}
public PsHelpContribution getHelpContribution() {
	if (helpContribution_ == null) {
		helpContribution_ = new PsHelpContribution("tbs_dlg_"+CLASS_NAME);
 	}
	return helpContribution_;
}
private JTree getHierarchyTree(){
	if (hierarchyTree_ == null) {
		DefaultTreeModel model = new DefaultTreeModel(getTreeNode());
		hierarchyTree_ = new JTree(model);
		hierarchyTree_.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		hierarchyTree_.setCellRenderer(new UIResourceTypeTreeItemRenderer());
		// getRowCount grows as rows expand, so this loop reaches the newly shown rows too and
		// opens the whole hierarchy.
		for (int row = 0; row < hierarchyTree_.getRowCount(); row++) {
			hierarchyTree_.expandRow(row);
		}
		hierarchyTree_.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				processTreeSelection();
			}
		});
		hierarchyTree_.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				processMouseClicked(e);
			}
		});
	}
	return hierarchyTree_;
}
/* (non-javadoc)
 * @see IPsUIContext#getInfoContribution()
 */
public PsInfoContribution getInfoContribution() {
	return null;
}
/* (non-javadoc)
 * @see IPsUIContext#getJComponent()
 */
public JComponent getJComponent() {
	return this;
}
protected JPanel getMainPanel() {
	if (mainPanel_ == null) {
		mainPanel_ = new JPanel (new BorderLayout());
	}
	return mainPanel_;
}
/* (non-javadoc)
 * @see IPsUIContext#getMenuContribution()
 */
public PsMenuContribution getMenuContribution() {
	return null;
}
protected JButton getOKButton() {
	if (okButton_ == null) {
		okButton_ = UIUtil.createPushButton(this, "s100");
	}
	return okButton_;
}
/**
 * Width is the screen width times ratio and height is 40% of the screen, with at least 200 by 400.
 * On a 1280 by 1024 screen a ratio of 0.462 gives 591 by 410, and 0.308 gives 394 by 410.
 */
private Dimension getPreferredPanelSize(double ratio)
{
	Dimension prefSize = Toolkit.getDefaultToolkit().getScreenSize();
	prefSize = new Dimension( Math.round( Math.round(prefSize.getWidth()*ratio) ), 
			Math.round( Math.round(prefSize.getHeight()*0.4) ) );

	//min size guard  
	prefSize = new Dimension( Math.max( prefSize.width, 200), 
			Math.max( prefSize.height, 400));

	return prefSize;		

}
protected UIResourceTypeMainThresholds getResourceTypeMainThresholds() {
	if (resourceTypeMainThresholds_ == null) {
		resourceTypeMainThresholds_ = new UIResourceTypeMainThresholds();
		resourceTypeMainThresholds_.setPreferredSize(getPreferredPanelSize(0.462));	
	}
	return resourceTypeMainThresholds_;
}
protected UIResourceTypeSearchPanel getResourceTypeSearchPanel() {
	if (resourceTypeSearchPanel_ == null) {
		resourceTypeSearchPanel_ = new UIResourceTypeSearchPanel(this);
	}
	return resourceTypeSearchPanel_;
}
private JSplitPane getResourceTypeSplitPane(){
	if (resourceTypeSplitPane_ == null) {
		resourceTypeSplitPane_ = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		resourceTypeSplitPane_.setLeftComponent(getResourceTypeTreePanel());
		resourceTypeSplitPane_.setRightComponent(getResourceTypeMainThresholds());
	}
	return resourceTypeSplitPane_;
}
private JTree getResourceTypeTree() {
	return resourceTypeTree_;
}
private JPanel getResourceTypeTreeButtonPanel() {
	if (resourceTypeTreeButtonPanel_ == null) {
		resourceTypeTreeButtonPanel_ = new JPanel();								
		resourceTypeTreeButtonPanel_.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
		IUIActionInfo a = getActions().getAction("--");
		PsToolbarGroupInfo flatTreeViewButtonGroup = new PsToolbarGroupInfo(a);
		a = getActions().getAction("s233");
		PsToolbarItemInfo flatButton = new PsToolbarItemInfo(a);
		flatButton.setToggleButton(true);
		flatButton.setToggleSelected(true);
		a = getActions().getAction("s232");
		PsToolbarItemInfo hierarchyButton = new PsToolbarItemInfo(a);
		hierarchyButton.setToggleButton(true);
		hierarchyButton.setToggleSelected(false);
		flatTreeViewButtonGroup.add(flatButton);
		flatTreeViewButtonGroup.add(hierarchyButton);
		for (int i = 0; i < flatTreeViewButtonGroup.size(); ++i) {
			resourceTypeTreeButtonPanel_.add(flatTreeViewButtonGroup.makeButton(i));
		}
	}
	return resourceTypeTreeButtonPanel_;
}
private UILabel getResourceTypeTreeLabel() {
	if (resourceTypeTreeLabel_ == null) {
		resourceTypeTreeLabel_ = new UILabel();
		resourceTypeTreeLabel_.setText(TMServices.getTextBundle().getText("s222"));
		resourceTypeTreeLabel_.setHorizontalAlignment(SwingConstants.LEFT);
	}
	return resourceTypeTreeLabel_;
}
private JPanel getResourceTypeTreeLabelPanel() {
	if (resourceTypeTreeLabelPanel_ == null) {
		resourceTypeTreeLabelPanel_ = new JPanel(new BorderLayout());
		resourceTypeTreeLabelPanel_.add(new UIGuiGridSpacer(), BorderLayout.WEST);
		resourceTypeTreeLabelPanel_.add(getResourceTypeTreeButtonPanel(), BorderLayout.EAST);
		resourceTypeTreeLabelPanel_.add(getResourceTypeTreeLabel(), BorderLayout.CENTER);
	}
	return resourceTypeTreeLabelPanel_;
}
protected JPanel getResourceTypeTreePanel(){
	if (resourceTypeTreePanel_ == null) {
		resourceTypeTreePanel_ = new JPanel(new BorderLayout());
		resourceTypeTreePanel_.add(getResourceTypeTreeLabelPanel(), BorderLayout.NORTH);
		resourceTypeTreePanel_.add(getResourceTypeTreeScrollPane(), BorderLayout.CENTER);
		resourceTypeTreePanel_.add(getSearchPanel(), BorderLayout.SOUTH);
	}
	return resourceTypeTreePanel_;
}
private JScrollPane getResourceTypeTreeScrollPane(){
	if (resourceTypeTreeScrollPane_ == null){
	resourceTypeTreeScrollPane_ = new JScrollPane();
	resourceTypeTreeScrollPane_.getViewport().setOpaque(false);
	resourceTypeTreeScrollPane_.setPreferredSize(getPreferredPanelSize(0.308));
	}
	return resourceTypeTreeScrollPane_;
}
 protected JPanel getSearchPanel() {
	if (searchPanel_ == null) {
		searchPanel_ = new JPanel (new BorderLayout());
		searchPanel_.add(new UIGuiGridSpacer(), BorderLayout.WEST);
		searchPanel_.add(getResourceTypeSearchPanel(), BorderLayout.CENTER);
		JButton pushButtons[] =  {
				getFindButton()
				
		};		
		searchPanel_.add(UIUtil.createPushButtonPanel(pushButtons,0), BorderLayout.EAST);
	}
	return searchPanel_;
}
public PsStatusContribution getStatusContribution() {
	if (statusContribution_ == null) {
		statusContribution_ = new PsStatusContribution("Style Working", "");
	}
	return statusContribution_;
}
public PsTaskButtonContribution getTaskButtonContribution(){
	return null;		
}
/* (non-javadoc)
 * @see IPsUIContext#getTitleContribution()
 */
public PsTitleContribution getTitleContribution() {
	if (titleContribution_ == null) {
		titleContribution_ = new PsTitleContribution(TMServices.getTextBundle().getText("s220"));
	}
	return titleContribution_;
}
public PsToolbarContribution getToolbarContribution() {
	return null;
}
private DefaultMutableTreeNode getTopThresholdNode() {
	return topThresholdNode_;
}
private Vector getTreeList() {
	if (treeList_ == null) {
		treeList_ = new Vector(100,25);
		Enumeration en;
		en = getTreeNode().preorderEnumeration();

		while (en.hasMoreElements()) {
			treeList_.add(en.nextElement());
		}
	}
	return treeList_;
}
private DefaultMutableTreeNode getTreeNode(){
	return treeNode_;
}
/**
 * This method initialzes the resource type dialog box
 */
protected void initialize() {
	this.setLayout(new BorderLayout());
	getMainPanel().add(getResourceTypeSplitPane(), BorderLayout.CENTER); 
	this.add(getMainPanel(), BorderLayout.CENTER);

	// The class tables are loaded off the event thread. topNodeQueryComplete hands the result back
	// to the EDT before any Swing component is touched.
	new Thread(
			new Runnable(){
				public void run(){
					// Start up the status contribution stuff with a wait cursor.
					getStatusContribution().setIndicatorStyleToWorking("");
					getStatusContribution().start(TMServices.getTextBundle().getText("s807"));

					DefaultMutableTreeNode flattenTree = null;
					DefaultMutableTreeNode tree = null;
					try {
						// Retrieve the big tree root and flattened tree list root.
						tree = TMObjectClassTable.getInstance().getSubClasses("MNO2");
						flattenTree = TMObjectClassTable.getInstance().getFlatList("MNO2", true);
					} catch (TMException e) {
						TMExceptionHandler.getDefaultHandler().handleException(e, null);
					}

					// Initialize our data structures.
					topNodeQueryComplete(tree, flattenTree);
				}
			}
	).start();

	String titleText = TMServices.getTextBundle().getText("s220");
	getTitleContribution().setText(titleText);
}
/**
 * This method initialzes the resource type tree diaplay information.
 * It configures the initial rendering of the tree and list view.
 */
private void initializeTreeData(){
	// setup data structs
	
	//	Flat or DetailsTree
	JTree tree = getFlatTree();
	setResourceTypeTree(tree);

	getResourceTypeTreeScrollPane().getViewport().setOpaque(true);
	getResourceTypeTreeScrollPane().setViewportView(tree);
	setCurrentViewType(FLAT_VIEW);

	// select first class under root
	DefaultMutableTreeNode topNode = getFlatNode().getChildCount() > 0 ? (DefaultMutableTreeNode)getFlatNode().getFirstChild() : null;
	//	if we don't find a child, then we have an unfettered root organizational object class
	if (topNode == null)
		topNode = getFlatNode(); //take the root 
	setTopThresholdNode(topNode);
	Object object = topNode.getUserObject();
	if (object instanceof TMMetaObjectClass) {
		DefaultTreeModel model = (DefaultTreeModel)getResourceTypeTree().getModel();
		TreePath path = new TreePath(model.getPathToRoot(topNode));
		tree.setSelectionPath(path);

		// make sure selected node is visible
		tree.scrollPathToVisible(path);
	}
	new Thread(
			new Runnable()
			{
				public void run(){
				 fetchIcons();
			}
}
).start();

	getResourceTypeMainThresholds().initData(getTopThresholdNode());


	// listeners

	getFlatTree().addTreeSelectionListener(new TreeSelectionListener() {
		public void valueChanged(TreeSelectionEvent e) {
			processTreeSelection();
		}
	});
	getFlatTree().addMouseListener(new MouseAdapter() {
		public void mouseClicked(MouseEvent e) {
			processMouseClicked(e);
		}
	});

	/* end initializeTreeData() */}
	public boolean isSelfScrolling() {
		return true;
	}
	/**
	 * notifyClosed.
	 */
	public void notifyClosed() {
		try {
			// Set before the preferences are saved, so fetchIcons stops even if the save fails.
			isClosed_ = true;
			TMServices.getServices().savePreferences();
		} catch (TMException e) {
			TMExceptionHandler.getDefaultHandler().handleException(e, "UIResourceTypeDialog.notifyClosed()");
		}
	}/**
	 * notifyClosing.
	 */
	public void notifyClosing() throws PsCloseVetoException {
	}
	/**
	 * Writes only the values that differ from their originals. When a write fails, the cached
	 * value is set back to its original, using the same 1 to 6 column numbering as
	 * updateThresholdsCache.
	 */
	private void processChanges(HashMap resourceTypeThresholdsTable) {		
		TMResource tmr;

		for( Iterator iterator = resourceTypeThresholdsTable.values().iterator(); iterator.hasNext(); ){
			UIResourceTypeThresholdsData uiResourceTypeThresholdsData = (UIResourceTypeThresholdsData) iterator.next();
			if (uiResourceTypeThresholdsData.isRedChanged()) {
				tmr = uiResourceTypeThresholdsData.getRedTMResource();
				if (tmr != null) {
					if (uiResourceTypeThresholdsData.getOriginalRedHigh() != uiResourceTypeThresholdsData.getRedHigh()) {
						if (updateAttribute(HIGH,uiResourceTypeThresholdsData.getRedHigh(),tmr) == false) {
							uiResourceTypeThresholdsData.setValue(uiResourceTypeThresholdsData.getOriginalRedHigh(),1);
						}
					}
					if (uiResourceTypeThresholdsData.getOriginalRedMedium() != uiResourceTypeThresholdsData.getRedMedium()) {
						if (updateAttribute(MEDIUM,uiResourceTypeThresholdsData.getRedMedium(),tmr) == false) {
							uiResourceTypeThresholdsData.setValue(uiResourceTypeThresholdsData.getOriginalRedMedium(),2);
						}
					}
					if (uiResourceTypeThresholdsData.getOriginalRedLow() != uiResourceTypeThresholdsData.getRedLow()) {
						if (updateAttribute(LOW,uiResourceTypeThresholdsData.getRedLow(),tmr) == false) {
							uiResourceTypeThresholdsData.setValue(uiResourceTypeThresholdsData.getOriginalRedLow(),3);
						}
					}
				}
			}
			if (uiResourceTypeThresholdsData.isYellowChanged()) {
				tmr = uiResourceTypeThresholdsData.getYellowTMResource();
				if (tmr != null) {
					if (uiResourceTypeThresholdsData.getOriginalYellowHigh() != uiResourceTypeThresholdsData.getYellowHigh()) {
						if (updateAttribute(HIGH,uiResourceTypeThresholdsData.getYellowHigh(),tmr) == false) {
							uiResourceTypeThresholdsData.setValue(uiResourceTypeThresholdsData.getOriginalYellowHigh(),4);
						}
					}
					if (uiResourceTypeThresholdsData.getOriginalYellowMedium() != uiResourceTypeThresholdsData.getYellowMedium()) {
						if (updateAttribute(MEDIUM,uiResourceTypeThresholdsData.getYellowMedium(),tmr) == false) {
							uiResourceTypeThresholdsData.setValue(uiResourceTypeThresholdsData.getOriginalYellowMedium(),5);
						}
					}
					if (uiResourceTypeThresholdsData.getOriginalYellowLow() != uiResourceTypeThresholdsData.getYellowLow()) {
						if (updateAttribute(LOW,uiResourceTypeThresholdsData.getYellowLow(),tmr) == false) {
							uiResourceTypeThresholdsData.setValue(uiResourceTypeThresholdsData.getOriginalYellowLow(),6);
						}
					}
				}
			}

			// After the attempt, the current values become the new originals, whether or not the
			// writes succeeded. thresholdChanges then reports this entry as unchanged.
			if (uiResourceTypeThresholdsData.isRedChanged() || uiResourceTypeThresholdsData.isYellowChanged())
				uiResourceTypeThresholdsData.resetOriginalData();

		}


	}
/**
 * This method shows the properties of the selected node on a double click
 * and renders a menu on a right click if the conditions are acceptable
 * @param event java.awt.event.MouseEvent
 */
protected void processMouseClicked(MouseEvent event) {
	// The tree is disabled while a properties dialog is being prepared, so clicks are ignored
	// during that time.
	if (getResourceTypeTree().isEnabled()) {
		DefaultMutableTreeNode selectedItem;

		selectedItem = (DefaultMutableTreeNode)getResourceTypeTree().getLastSelectedPathComponent();
		if ( (event.getClickCount() == 2) && SwingUtilities.isLeftMouseButton(event) ) {
			//double click
			if (selectedItem != null) {
				Object element = selectedItem.getUserObject();
				if (element instanceof TMMetaObjectClass) {
					TMMetaObjectClass cls = (TMMetaObjectClass)element;
					// Concrete classes open with flag 0 and abstract classes with flag 1, the same
					// values as ALL_TABS and GENERAL_TAB_ONLY.
					if ((cls.getFlags()  & TMMetaObjectClass.FLAG_ABSTRACT) == 0 )
					{
						showProperties(cls, 0);
					}
					else
					{
						showProperties(cls, 1);
					}
				}
			}
		} else if ( SwingUtilities.isRightMouseButton(event) ) {
			//right-click
			TreePath path = getResourceTypeTree().getPathForLocation(event.getX(), event.getY());
			DefaultMutableTreeNode node = path != null ? (DefaultMutableTreeNode)path.getLastPathComponent() : null;
			if (node != null) {
				// Right-clicking a node selects it first, because the popup's properties action
				// acts on the current selection.
				if (node != selectedItem) {
					getResourceTypeTree().setSelectionPath(path);
					getResourceTypeTree().scrollPathToVisible(path);
				}
				if (node.getUserObject() instanceof TMMetaObjectClass) {
					showPopupMenu(event);
				}
			}
		}
	}
}
private void processTreeSelection(){
	DefaultMutableTreeNode tmp = (DefaultMutableTreeNode)getResourceTypeTree().getLastSelectedPathComponent();
	if (tmp != null) {
		// Edits for the previously selected class go into the cache before the thresholds panel is
		// reloaded for the new one.
		saveData();
		setTopThresholdNode(tmp);
		// The message appears only once, and only when the panel was opened with a default CID.
		if (issueFirstTimeMessage() == true){
			UIMessageBox.showChangeThresholdsMessage(this);
			setFirstTimeMessage(false);
		}
		getResourceTypeMainThresholds().refresh(tmp);
	}
}
/**
 * This method places changes to severity thresholds in the cache.
 * @param newData Vector
 * @param oldData Vector
 * @param model com.syrerio.tbsm.ui.table.UIResourceTypeTableModel
 * @param thresholdsCache HashMap
 */
private void saveChangedData(Vector newData, Vector oldData, UIResourceTypeTableModel model, HashMap thresholdsCache){
	Vector newRow, oldRow;
	Integer oldValue, newValue;

	Vector cids = model.getCids();

	// Now iterate through the data rows looking for Vectors containing changes
	for (int i=0; i<newData.size(); i++) {
		newRow = (Vector)newData.elementAt(i);
		oldRow = (Vector)oldData.elementAt(i);
		// If the vectors are equal then there is no change
		if (newRow.equals(oldRow) == false) {
			// Address each element individually, so iterate through all columns
			for (int j=0; j<model.getColumnCount(); j++) {
				if (model.isCellEditable(i,j)){
				newValue = (Integer)newRow.elementAt(j);
				oldValue = (Integer)oldRow.elementAt(j);
				if (oldValue.intValue() != newValue.intValue()) {
					if (updateThresholdsCache(i,j,newValue.intValue(),cids,thresholdsCache) == true) { //successfully saved in the cache
						// Copies the saved value into the original row, so the next comparison no
						// longer sees this cell as changed.
						oldRow.setElementAt(new Integer(newValue.intValue()), j);
					}
				}
			}
			}
		}
	}
}
/**
 * This method saves any changes in the thresholds tables into the cache.
 */
private void saveData() {
	checkThresholds(getResourceTypeMainThresholds().getExceptionsThresholds().getUITableResourceTypeThresholds1());
	checkThresholds(getResourceTypeMainThresholds().getChildEventThresholds().getUITableResourceTypeThresholds1());
}
/**
 * This method returns the index of the last found element
 * @return int
 */
private int searchElementIndex() {
	return searchElementIndex_;
}
/**
 * This method returns the text in the search box
 * @return java.lang.String
 */
private String searchText() {
	return searchText_;
}
/**
 * This method returns the view type that was current at the last search.
 * @return boolean
 */
private boolean searchViewType() {
	return searchViewType_;
}
/**
 * Set the type of view to display,
 * either "Hierarchy" or "Flat" view.
 * @param selectedViewType boolean
 */
private void setCurrentViewType(boolean selectedViewType) {
	viewType_ = selectedViewType;
}
private void setFlatNode(DefaultMutableTreeNode object) {
	// A null argument always yields a fresh empty root, so later code never sees a null flat root.
	if ((flatNode_ != object) || (object == null)) 
		flatNode_ = (object != null) ? object : new DefaultMutableTreeNode();
}
private void setResourceTypeTree(JTree tree) {
	resourceTypeTree_ = tree;		
}
/**
 * This method sets the index of the last found element
 * @param newSearchElementIndex int
 */
private void setSearchElementIndex(int newSearchElementIndex) {
	searchElementIndex_ = newSearchElementIndex;
}
/**
 * This method stores the text in the search box
 * @param newTypeString java.lang.String
 */
private void setSearchText(String newTypeString) {
	searchText_ = newTypeString;
}
/**
 * This method stores current status flag of the current view type.
 * @param newViewType boolean
 */
private void setSearchViewType(boolean newViewType) {
	searchViewType_ = newViewType;
}
/**
 * This method selects the specified CID. If the CID is null, then the 
 * selected node remains selected. If no node is found, the first node
 * under the root is selected.
 * @param selectCID java.lang.String
 */
private void setSelectedNode(String selectCID) {
	DefaultMutableTreeNode node = null;

	// If the CID is specified then locate it in the tree
	JTree tree = getResourceTypeTree();

	// Locate the matching CID in the current tree
	if (selectCID != null) {
		Object element;
		Iterator nodes;

		if (currentViewType() == FLAT_VIEW) {
			nodes = getFlatList().iterator();
		} else {
			nodes = getTreeList().iterator();
		}

		while (nodes.hasNext()) {
			// find user object in our list
			node = (DefaultMutableTreeNode)nodes.next();
			element = node.getUserObject();
			if (element instanceof TMMetaObjectClass) {
				if (selectCID.equals(((TMMetaObjectClass)element).getCid()))
//					 Find matching node so break out of loop
					break; 
			}
			// Cleared on every non-matching pass, so a search that runs off the end leaves node
			// null and falls through to the first-child default.
			node = null; //reset when CID not found
//				 No match found so continue until match found or list depleted
		}
	} else {
		// else fetch the current one
		node = (DefaultMutableTreeNode)tree.getLastSelectedPathComponent();
	}

// 	 If we still have nothing then use anything from the root of our tree
	if (node == null) {
		node = (DefaultMutableTreeNode)tree.getModel().getRoot();
		node = node.getChildCount() > 0 ? (DefaultMutableTreeNode)node.getFirstChild() : null;
		if (node == null) { 
			node = (DefaultMutableTreeNode)tree.getModel().getRoot(); //take the root
		}
	}

	// If our node is valid, then set our tree
	if (node != null) {
		DefaultTreeModel model = (DefaultTreeModel)tree.getModel();
		TreePath path = new TreePath(model.getPathToRoot(node));

		// If the selected class has changed then set the tree selection
		if ((DefaultMutableTreeNode)tree.getLastSelectedPathComponent() != node) {
			tree.setSelectionPath(path);
		} else {
			// else simply re select the currently selected node manually
			processTreeSelection();
		}

		// make sure selected node is visible
		tree.scrollPathToVisible(path);
	}
}
private void setTopThresholdNode(DefaultMutableTreeNode object)
{
	topThresholdNode_ = object;
}
private void setTreeNode(DefaultMutableTreeNode object) {
	// A null argument always yields a fresh empty root, so later code never sees a null tree root.
	if ((treeNode_ != object) || (object == null)) 
		treeNode_ = (object != null) ? object : new DefaultMutableTreeNode();
}
//----------------------------------------------------
//	RightMouseAction
//----------------------------------------------------
public void showPopupMenu(MouseEvent event) {
	if (popupMenu_ == null) {
//		Properties Menu
		IUIActionInfo a = getActions().getAction("s231");
		JMenuItem item = new PsMenuItemInfo(a).makeJMenuItem();
		// Built once on first use and reused for every later right-click.
		popupMenu_ = new JPopupMenu("Resource type properties");
		popupMenu_.add(item);
	}
	popupMenu_.show(event.getComponent(), event.getX(), event.getY());
}
/**
 * This method loads the resource type properties dialog box
 * @param resourceType
 * @param flag int
 */
private void showProperties(TMMetaObjectClass resourceType, int flag) {
	// The wait cursor is reset before presentModal, so it is not shown while the modal dialog is
	// open.
	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	getResourceTypeTree().setEnabled(false);
//	Launch a modal node property dialog
	UIResourceTypePropertiesDialog properties = new UIResourceTypePropertiesDialog(this.frameManager_);
	properties.initData(resourceType, flag);
	setCursor(Cursor.getDefaultCursor());
	(TMServices.getServices().getWorkAreaManager()).presentModal(properties);
	getResourceTypeTree().setEnabled(true);
}
/**
 * This method shows the properties of the selected resource type
 */
private void showPropertiesViaRightMouse() {
	DefaultMutableTreeNode resourceType;
	resourceType = (DefaultMutableTreeNode)getResourceTypeTree().getLastSelectedPathComponent();
	if (resourceType != null) {
		Object element = resourceType.getUserObject();
		if (element instanceof TMMetaObjectClass) {
			TMMetaObjectClass cls = (TMMetaObjectClass)element;
			if ((cls.getFlags()  & TMMetaObjectClass.FLAG_ABSTRACT) == 0 )
			{
				showProperties(cls, 0);
			}
			else
			{
				showProperties(cls, 1);
			}
		}
	}
}
/**
 * This method searches the current tree for the next resource type whose
 * label contains the search text and selects it.
 * @param searchText java.lang.String
 * @param searchSelect boolean
 */
public void textUpdate(String searchText, boolean searchSelect) {
	// We have not found a match yet...
	DefaultMutableTreeNode foundResourceType = null;
	Vector list;
	int start;
	int finish = 0;
	int currentIndex = 0;
	String nodeName=null;

	// Pad off any spaces
	searchText = searchText.toUpperCase().trim();

	JTree resourceTypeTree = getResourceTypeTree();

	// Nothing to search for so bail out now
	if (resourceTypeTree != null && searchText != null && searchText.equals("") == false) {

		// Select the correct list according to the tree view selected
		if (currentViewType() == FLAT_VIEW) {
			list = getFlatList();
		} else {
			list = getTreeList();
		}

		// Next item or first one
		if (searchSelect == false && (searchViewType() == currentViewType()) &&
				(searchElementIndex() != -1) && (searchText().equals(searchText))) {
			// Continues from the last match. With a previous match at index 4, the search runs
			// from 5 to the end, and finish becomes 6 so the wrap pass covers 0 to 5. That pass
			// includes the old match, so a single hit is found again.
			start = searchElementIndex()+1;
			finish = start+1; //wrap finish
			currentIndex = start;
		} else {
			start = 0;
			currentIndex = 0;
		}

		Object element;
		// For every CI class in the list
		for (int i=start; i<list.size(); i++) {
			DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)list.elementAt(i);
			element = treeNode.getUserObject();
			if (element instanceof TMMetaObjectClass){
				nodeName = ((TMMetaObjectClass)element).getLabelForProperties().toUpperCase();
				if (nodeName.indexOf(searchText)!=-1) {
					// the label contains the text, so bail out of loop
					foundResourceType = treeNode;
					currentIndex = i;
					break;
				}
			}
		}

		// If we did not find one then we may need to wrap
		if (foundResourceType == null && finish > 0) {
			// For every resource type class in the list
			for (int i=0; i<finish; i++) {
				DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode)list.elementAt(i);
				element = treeNode.getUserObject();
//				Second match attempt
				if (element instanceof TMMetaObjectClass){
					nodeName = ((TMMetaObjectClass)element).getLabelForProperties().toUpperCase();
					if (nodeName.indexOf(searchText)!=-1) {
						// the label contains the text, so bail out of loop
						foundResourceType = treeNode;
						currentIndex = i;
						break;
					}
				}
			}
		}

		// If we found one then set it
		if (foundResourceType != null) {
			setSearchText(searchText);
			setSearchViewType(currentViewType());
			setSearchElementIndex(currentIndex);

			DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode)resourceTypeTree.getLastSelectedPathComponent();
			DefaultTreeModel model = (DefaultTreeModel)resourceTypeTree.getModel();
			TreePath path = new TreePath(model.getPathToRoot(foundResourceType));

			// If the selected resource type has changed then set the tree selection
			if (selectedNode != foundResourceType) {
				resourceTypeTree.setSelectionPath(path);
			}

			// make sure selected node is visible
			resourceTypeTree.scrollPathToVisible(path);
		} else {
			// -1 means no previous match, so the next Find restarts at index 0.
			setSearchElementIndex(-1); //leave tree selection as is
		}
	}
}
/**
 * This method checks whether any thresholds in the cache have changed.
 * @param thresholdsCache HashMap
 * @return boolean
 */
private boolean thresholdChanges(HashMap thresholdsCache) {
	boolean changes = false;

	for( Iterator iterator = thresholdsCache.values().iterator(); iterator.hasNext(); ){
		UIResourceTypeThresholdsData uiResourceTypeThresholdsData = (UIResourceTypeThresholdsData) iterator.next();
		if (uiResourceTypeThresholdsData.isRedChanged() || uiResourceTypeThresholdsData.isYellowChanged()) {
			changes = true;
			break;
		}
	}


	return changes;
}
/**
 * This method toggles the views between flat and hierarchical.
 * @param view boolean
 */
private void toggleView(boolean view) { 
//	Save the currently selected resource type so that it can be reselected
	String currentCID = null;
	// Nothing happens when the requested view is already shown. The two views use different node
	// objects, so the selection is carried over by CID.
	if (getResourceTypeTree() != null && view != currentViewType()) {
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)getResourceTypeTree().getLastSelectedPathComponent();
		Object element = node != null ? node.getUserObject() : null;
		if (element instanceof TMMetaObjectClass) {
			currentCID = ((TMMetaObjectClass)element).getCid();
		}

		setCurrentViewType(view);
		getResourceTypeTreeScrollPane().remove(getResourceTypeTree());
		// toggle the current view
		if (currentViewType()) {
			setResourceTypeTree(getFlatTree());
		} else {
			setResourceTypeTree(getHierarchyTree());			
		}
		JTree tree = getResourceTypeTree();

		getResourceTypeTreeScrollPane().setViewportView(tree);

		// reselect old property class or whatever is available
		setSelectedNode(currentCID);

		getResourceTypeTreeScrollPane().revalidate();
		getResourceTypeTreeScrollPane().repaint();
	}
}
/**
 * topNodeQueryComplete
 * @param tree javax.swing.tree.DefaultMutableTreeNode
 * @param flatten javax.swing.tree.DefaultMutableTreeNode
 */
protected void topNodeQueryComplete(DefaultMutableTreeNode tree, DefaultMutableTreeNode flatten) {

	// We must transfer the update to the EDT thread for execution
	SwingUtilities.invokeLater(new Runnable() {
		public void run() {
			setTreeNode(tree);
			setFlatNode(flatten);

			// initialize tree data and render the tree
			initializeTreeData();

			// Stop the status contribution stuff with a message.
			getStatusContribution().stop(TMServices.getTextBundle().getText("s801"));
//			 Restore status indicator to text mode
			getStatusContribution().setIndicatorStyleToText(TMServices.getTextBundle().getText("s801"));
			// defaultCID_ is read here, once the loaded data is installed, so the requested class
			// is selected after the initial first-child selection.
			if (defaultCID_ != null){
				setSelectedNode(defaultCID_);
			}
		}
	});
}
/**
 * This method stores a threshold value persistently in the resource.
 * @param columnName java.lang.String
 * @param value int
 * @param resource TMResource
 * @return true if the value was saved
 */
private boolean updateAttribute(String columnName, int value, TMResource resource) {
	boolean doUpdate = true;
	try {
		// Any exception is reported through the default handler and turned into false. The caller
		// then reverts the cached value.
		resource.getAttributes().setValuePersistent(columnName,new Integer(value));
	} catch (Exception e) {
		TMExceptionHandler.getDefaultHandler().handleException(e, "Error in UIResourceTypeDialog saving threshold value");
		doUpdate = false;
	}
	return doUpdate;
}
/**
 * This method stores a changed table cell value in the thresholds cache.
 * @param row int
 * @param col int
 * @param newValue int
 * @param cids Vector
 * @param thresholdsCache HashMap
 * @return true if the value was placed in the cache
 */
private boolean updateThresholdsCache(int row, int col, int newValue, Vector cids, HashMap thresholdsCache) {
	boolean cancelData = false;
//	 Ensure a valid row and col position
	String resourceClass;
	UIResourceTypeThresholdsData uiResourceTypeThresholdsData;
	// Columns 1 to 3 are the red high, medium and low values and 4 to 6 the yellow ones, the same
	// numbering processChanges uses when it reverts. Column 0 and any other column are rejected.
	if (row >= 0 && row < cids.size() && col > 0 && col <= 6) {
		resourceClass = (String)cids.elementAt(row);

		// Returns true only when the row's class already has a cache entry. Otherwise the caller
		// leaves the old row unchanged, so the difference is seen again on the next save.
		if (thresholdsCache.containsKey(resourceClass)) {
			uiResourceTypeThresholdsData = (UIResourceTypeThresholdsData)thresholdsCache.get(resourceClass);
			uiResourceTypeThresholdsData.setValue(newValue, col);
			cancelData = true;
		}
	}
	return cancelData;
}
/** 
 * Obtain the UIButtonPanel used to populate the gutter of the work area. 
 */
public UIButtonPanel getUIButtonPanel() {
	if(buttonPanel_ == null) {
		buttonPanel_ = new UIButtonPanel();
		buttonPanel_.add(getOKButton());
		buttonPanel_.add(getApplyButton());
		buttonPanel_.add(getCancelButton());
	}
	return buttonPanel_;
}
private void setFirstTimeMessage(boolean firstTime){
	firstTimeMessage_ = firstTime;
}
private boolean issueFirstTimeMessage(){
	return firstTimeMessage_;
}	
public String getIdentifier() {
	return this.getTitleContribution().getText();
}
} // $JL-I18N$
