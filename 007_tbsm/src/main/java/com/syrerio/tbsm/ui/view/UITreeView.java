package com.syrerio.tbsm.ui.view;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMDisplayProperties;
import com.syrerio.tbsm.common.TMFeature;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceList;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMTreeNodeExpansion;
import com.syrerio.tbsm.common.TMViewContent;
import com.syrerio.tbsm.common.TMViewContentListener;
import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.clipboard.UIClipboardManager;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.dnd.UIDragHandler;
import com.syrerio.tbsm.ui.dnd.UIDragResource;
import com.syrerio.tbsm.ui.dnd.UIDragSource;
import com.syrerio.tbsm.ui.dnd.UIDropHandler;
import com.syrerio.tbsm.ui.dnd.UIDropTarget;
import com.syrerio.tbsm.ui.dnd.UIResourceSelection;
import com.syrerio.tbsm.ui.dnd.UITreeSelection;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.menu.UIMenus;
import com.syrerio.tbsm.ui.util.UIDefaultDisplayColors;
import com.syrerio.tbsm.ui.util.UIImageLoader;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Default console tree view for a list of resources.
 */
public class UITreeView extends UICommonView implements TreeExpansionListener, TMConstants, MessageConstants,
                                                                     TMViewContentListener, UIDragSource, UIDropTarget {

	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5724-C51\n(C) Copyright by Sample Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
	private static final String CLASS_NAME = UITreeView.class.getName();
	private static final boolean CLASS_DEBUG = false;
	/**
	 * Default for the drop and paste limit when the server property is missing or invalid.
	 */
	public static final int DROP_THRESHOLD = 20;

	private JTree fTree = null;
	private JScrollPane fRootComponent = null;
	private DefaultTreeModel fTreeModel = null;
	
	// True if All Nodes has been selected.
	boolean fAllExpanded = false;

	private UIDragHandler fDragHandler = null;
	private UIDropHandler fDropHandler = null;

	private Boolean fDragSupported = null;
	private Boolean fDropSupported = null;

	private PsMenuContribution fMenuContribution = null;
	private PsMenuContribution fWhiteSpaceMenuContribution = null;
	private PsMenuContribution fPopupMenuContribution = null;
	private PsMenuContribution fMultiSelectMenuContribution = null;
	private PsToolbarContribution fToolbarContribution = null;
	private UITreeItemRenderer fTreeItemRenderer = null;
	
	// List of resources currently selected in the view
	private List fSelectedResources = null;

	private TreeSelectionListener fTreeSelectionListener = null;
	private MouseListener fMouseListener = null;
	
	// Cache for CRL objects
	private Collection fCRLResources = null;
	
	/*
	 * Used to keep track of a group of tree nodes currently selected.  This is used
	 * to perform branch node selection using right clicking of mouse.
	 */
	private ArrayList fSelectionPathList = new ArrayList();
	
	/*
	 * Indicates whether or not the tree nodes are currently being selected
	 * with mouse
	 */
	private boolean fMouseSelectionInProgress_ = false;

	private static final int PREFERRED_X = 400;
	private static final int PREFERRED_Y = 500;

	/**
	 * Current limit on the number of resources that can be transferred as
	 * a result of a drop or paste operation.
	 */
	private static int dropPasteLimit_ = -1;

	/**
	 * Entry point for the tree view
	 * @param viewContainer the container of this view
	 */
	public UITreeView(UIViewContainer viewContainer) {
		super(viewContainer);

		// Handle selection from JTree to update Console's selection
		fTreeSelectionListener = new TreeSelectionListener() {
			// While a mouse press is being handled and processMouseEvent holds more than one path,
			// that list overrides the tree's own selection. Otherwise the list is resynchronised
			// from the tree. The in-progress flag is cleared at the end either way.
			public void valueChanged(TreeSelectionEvent event) {
				//A multi-selection has been done with the mouse
				if((getSelectionPathList() != null) 
					&& (getSelectionPathList().size() > 1) 
					&& (isMouseSelectionInProgress())) {
					Iterator iter = getSelectionPathList().iterator();
					TreePath[] paths = new TreePath[getSelectionPathList().size()];
					int i = 0;
						
					for(TreePath li = null; iter.hasNext(); ) {
						li = (TreePath)iter.next();
						paths[i++] = li;
					}
					if(i > 0) {
						//Set all the selected paths into the tree
						getTree().setSelectionPaths(paths);
					}
				}
				else {
					TreePath[] paths = getTree().getSelectionPaths();
						
					getSelectionPathList().clear();
					if(paths != null) {
						//Add all the selected paths in a temporary list
						for(int i = 0; i < paths.length; i++) {
							getSelectionPathList().add(paths[i]);
						}
					}
				}
				//Reset the mouse selection status
				setMouseSelectionInProgress(false);
					
				List resources = getSelectedResources();
				// The old value is the previous list, and a new list is built on each call, so
				// listeners get a change only when the selected content differs.
				getChangeSupport().firePropertyChange("selected_resource", fSelectedResources, resources);
				fSelectedResources = resources;

				// getSelectedResources returns null rather than an empty list.
				int selectionCount = (resources == null ? 0 : resources.size());

				getAction("s011").setEnabled(selectionCount > 0 && isCopyValidForSelection(resources));
				getAction("s015").setEnabled(selectionCount == 1 && isPasteSupported() && checkUpdateSecurity());
				getAction("s017").setEnabled(isDeleteValidForSelection(resources));
				((UIView) getViewContainer()).getAction("s023")
						.setEnabled(isEditPropertiesValidForSelection(resources) && selectionCount == 1);
			}
		};
		getTree().addTreeSelectionListener(fTreeSelectionListener);
		getTree().getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);

		// The renderer must be set before updateDisplayProperties, which uses it.
		setTreeItemRenderer(new UITreeItemRenderer());
		// JTree shows renderer tooltips only after registration with the tooltip manager.
		ToolTipManager.sharedInstance().registerComponent(getTree());
		
		// A row height of zero or less makes JTree ask the renderer for each row's height.
		getTree().setRowHeight(0);

		getTree().addTreeExpansionListener(this);

		// Add keyboard support
		initKeyboardActions(getTree(), getViewContainer());

		// Mouse handling for selection and popup menus
		fMouseListener = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				setMouseSelectionInProgress(true);
				processMouseEvent(e);
			}
			public void mouseReleased(MouseEvent e) {
				// A plain single release while paths are held drops the held list and runs the
				// press logic again, so the click ends as a single selection.
				if(e.getClickCount() == 1 && !e.isShiftDown()
					 && !e.isControlDown() && getSelectionPathList().size() > 0) {
					getSelectionPathList().clear();
					processMouseEvent(e);
				}

				// With this feature on, the context menu is raised on release here;
				// processMouseEvent then skips its own popup handling.
				if (SwingUtilities.isRightMouseButton(e) && TMFeature.isRestoreSelectionAfterRightClickEnabled()){
					initiateContextMenu(e);
				}
			}
		};
		getTree().addMouseListener(fMouseListener);

		// Listen to the view content (removed again in close())
		viewContainer.getViewContent().addViewContentListener(this);

		// Initial preferred size of the tree
		((JScrollPane) getRootComponent()).setPreferredSize(new Dimension(PREFERRED_X, PREFERRED_Y));

		setDragSupported(isDragSupportedByDefault());
		setDropSupported(isDropSupportedByDefault());

		checkForBackgroundConflicts(getViewComponent());

		// Set the initial properties
		updateDisplayProperties();

		initMaximumExpansionDepth();

		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_CREATE))
			Loggers.Trace.text(TMConstants.RAS_CREATE, CLASS_NAME, "UITreeView","UITreeView");
	}

	/**
	 * Whether tree nodes are currently being selected with the mouse.
	 */
	private boolean isMouseSelectionInProgress() {
		return fMouseSelectionInProgress_;
	}

	/**
	 * Sets whether tree nodes are currently being selected with the mouse.
	 */
	final void setMouseSelectionInProgress(boolean b) {
		fMouseSelectionInProgress_ = b;
	}
	
	public Component getRootComponent() {
		if (fRootComponent == null)
			fRootComponent = new JScrollPane(getTree());
		return fRootComponent;
	}

	public JComponent getFocusableComponent(){
		return (JComponent) getTree();
	}

	/**
	 * Returns the unique identifier for this view type
	 */
	public int getViewType() {
		return TMConstants.VIEWTYPE_TREE;
	}

	public String getViewLabel() {
		return TMServices.getTextBundle().getText("s112");
	}

	public Component getViewComponent() {
		return getTree();
	}

	public void homePosition() {
		// display leaves no model when the view holds no resources
		if (getTree().getModel() == null)
			return;
		Object root = getTree().getModel().getRoot();
		TreePath path = new TreePath(root);
		getTree().scrollPathToVisible(path);
		getTree().setSelectionPath(path);
	}

	public void expandAll(){

		if( (getToolbarContribution().getToolbarItemInfoForAction( "s036" ) != null)
				 && (getToolbarContribution().getToolbarItemInfoForAction( "s036" )).isEnabled()) {
			// Set before expanding so propertyChange repeats expandAll as children arrive. It uses
			// the path recorded by expandBranch.
			fAllExpanded = true;
			TreePath path = getSelectedPath();

			if(path != null )	{	
				getTree().expandPath(path);
				expandAll(getNodeFromPath(path).children(), path);
			}
		}
	}
	
	// Recursively expand tree nodes.
	public void expandAll(Enumeration nodes, TreePath treePath){
		Object o=null;

		for (; nodes.hasMoreElements() ; ) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
			TreePath path = treePath.pathByAddingChild(node);
			int depth = (node.getLevel() - getSelectedNodeLevel());
			// depth counts levels below the selected node. For example, with the selected node at
			// level 2 and a maximum of 3, nodes at level 5 are not expanded. Hitting the limit
			// clears fAllExpanded so later loads do not continue the expansion.
			if( path == null || depth >= getMaximumExpansionDepth() ){
				fAllExpanded = false;
				break;
			}
			getTree().expandPath( path );
		
			expandAll(node.children(), path);
		}
	}

	public void collapseBranch()
	{
		if( (getToolbarContribution().getToolbarItemInfoForAction( "s037" ) != null)
				&& (getToolbarContribution().getToolbarItemInfoForAction( "s037" )).isEnabled()) 
		{
			TreePath path = getTree().getLeadSelectionPath();
			TreeNode node = null;

			if( path != null && getTree().hasBeenExpanded( path )){
				node = getNodeFromPath(path);
				// Descendants are collapsed first because JTree remembers their expanded state
				// when only the parent collapses. isChildOfRootNode is true only for a one-element
				// path, so the root stays expanded.
				collapseBranches(node.children(), path);
				
				if(!isChildOfRootNode(path)) {
					getTree().collapsePath( path );
				}
	
			}
		}
	}

	/**
	 * Utility methods to recursively collapse tree nodes.
	 */
	public void collapseBranches(Enumeration nodes, TreePath treePath){
		Object o=null;
		
		for (; nodes.hasMoreElements() ; ) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
			TreePath path = treePath.pathByAddingChild(node);
		
			if( getTree().hasBeenExpanded( path ) ){
				collapseBranches(node.children(), path);
			}
		}
				
		if(treePath != null && !isChildOfRootNode(treePath)) {
			getTree().collapsePath(treePath);
		}
	}
	
	public void display(Collection resources) {
		// Handle null resources -> null model
		if (resources == null || resources.isEmpty()) {
			setModel(null);
			return;
		}

		// Create a copy of the resource list which can be modified
		List resourceList = new java.util.ArrayList(resources);

		// If the tree model already exists, then check to see if it should be reused by comparing the old
		// root with the new one computed from the resource list
		Collection rootList = TMResourceList.getRoot(resourceList, true);
		// The list must contain exactly one root.
		TMAssert.isTrue(rootList.size() == 1, "Unsupported view.  There is not exactly one root node for this tree!.");
		TMResource rootResource = (TMResource) (((ArrayList)rootList).get(0));

		DefaultTreeModel model = getModel();
		DefaultMutableTreeNode rootNode = null;
		
		if (model != null) {
			// Compare with existing root
			rootNode = (DefaultMutableTreeNode) model.getRoot();
			// A model with an equal root is kept. Its existing nodes are found by ID path, and
			// only resources not found are added.
			if (!rootResource.equals(resourceFromNode(rootNode))) {
				// different root = new tree
				model = null;
			}
		}
		
		// Create a new tree model if no model existed, or the root nodes did not match
		if (model == null) {
			rootNode = new DefaultMutableTreeNode(new UIResource((getViewContainer()), rootResource));
			// The true argument makes the model report leaves by getAllowsChildren rather than by
			// child count. The allows-children flag, not the number of children, therefore decides
			// whether a node shows an expander, and every change to it is followed by nodeChanged.
			DefaultTreeModel newModel = new DefaultTreeModel(rootNode, true);
			setModel(newModel);
			newModel.addTreeModelListener(new TreeModelListener() {
				public void treeNodesChanged(TreeModelEvent e) {}
				public void treeNodesInserted(TreeModelEvent e) {}
				public void treeStructureChanged(TreeModelEvent e) {}
				// Keeps the expander consistent after removals: when the last child goes, the
				// parent stops allowing children and is shown as a leaf.
				public void treeNodesRemoved(TreeModelEvent e) {
					// Remove allows children indicator from parent on last child removal
					javax.swing.tree.TreePath treePath = e.getTreePath();
					DefaultMutableTreeNode parentNode = 
					             (DefaultMutableTreeNode) treePath.getLastPathComponent();
					if (parentNode.getChildCount() == 0)
						parentNode.setAllowsChildren(false);
				}
			});
		}

		// Insert all children of root to appropriate depth
		int expansionDepth = 0;
		TMViewContent viewContent = getViewContainer().getViewContent();
		
		if (viewContent.getViewModel().getName().endsWith("VMGetDescendents")) {
			Object params[] = viewContent.getViewProperties().getParameters();
			if (params != null && params.length > 0 && params[0] instanceof Integer) {
				// For example, a parameter of 3 gives a starting maximum generation of 2.
				expansionDepth = ((Integer)params[0]).intValue() - 1;
			}
		}
		
		int maximumGeneration = insertChildren(rootNode, resourceList.listIterator(), expansionDepth);
		
		// If non-child node counts are not accurate, use maximum generation to compute leaf-allow children flag.
		if (!isModelNChildReliable()) {
			markLeafNodes(rootNode, maximumGeneration);
		}

		// Depth 1 visits only the root. A childless root that allows children asks for its first
		// generations.
		expandModelNode(rootNode, 1);

		// Reset tree selection mode to be DISCONTIGUOUS
		getTree().getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
	}
	
	protected TMResource resourceFromNode(TreeNode node) {
		TMResource resource = null;
		if (node instanceof DefaultMutableTreeNode) {
			Object o = ((DefaultMutableTreeNode) node).getUserObject();
			if (o instanceof UIResource) {
				resource = ((UIResource) o).getTMResource();
			}
		}
		return resource;
	}

	protected DefaultMutableTreeNode nodeFromResource(TMResource resource) {
		// The node at the resource's ID path is returned only if it holds an equal resource, so a
		// stale path yields null rather than the wrong node.
		DefaultMutableTreeNode result = null;
		int nodeIDPath[] = resource.getNodeIDPath();
		if (nodeIDPath != null) {
			DefaultMutableTreeNode candidate = nodeWithNodeIDPath(nodeIDPath);
			if (resource.equals(resourceFromNode(candidate)))
				result = candidate;
		}
		return result;
	}
	
	protected DefaultMutableTreeNode nodeWithNodeIDPath(int nodeIDPath[]) {
		// Walks from the root by child index. Entry 0 stands for the root and is skipped, so {0,
		// 2, 1} is child 1 of the root's child 2. An index past the child count yields null. Any
		// exception, such as no model being set, is swallowed and also yields null.
		DefaultMutableTreeNode result = null;
		
		try {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) getModel().getRoot();
			for(int i = 1; node != null && i < nodeIDPath.length; i++) {
				if (nodeIDPath[i] < node.getChildCount()) {
					node = (DefaultMutableTreeNode) node.getChildAt(nodeIDPath[i]);
				} else {
					node = null;
				}
			}
			result = node;
		} catch (Exception e) {}
		return result;
	}

	protected TMResource resourceFromPath(TreePath nodePath) {
		TMResource resource = null;
		if (nodePath != null) {
			Object o = nodePath.getLastPathComponent();
			if (o instanceof TreeNode) {
				resource = resourceFromNode((TreeNode) o);
			}
		}
		return resource;
	}

	protected DefaultTreeModel getModel() {
		return fTreeModel;
	}
	
	protected void setModel(DefaultTreeModel newModel) {
		fTreeModel = newModel;
		getTree().setModel(fTreeModel);
	}

	/**
	 * Get the JTree of this Tree View.
	 */
	protected JTree getTree() {
		if (fTree == null) {
			fTree = new JTree();
		}
		return fTree;
	}

	/**
	 * Set the JTree of this Tree View.
	 */
	protected void setTree(JTree tree) {
		fTree = tree;
	}
	protected boolean isModelExpandable() {
		int modelFlags = getViewContainer().getViewContent().getViewModel().getFlags();
		// Only the lowest bit of the view model flags marks the model as expandable.
		return (modelFlags & 1) != 0;
	}
	
	protected boolean isModelNChildReliable() {
		return getViewContainer().getViewContent().isModelNChildReliable();
	}
	
	/**
	 * Recursively visits the node and its children down to {@code depth} generations and requests
	 * expansion from the view content for childless nodes that allow children, or marks them as
	 * not expandable if the model is not expandable.
	 * 
	 * @param node     Tree node to be visited or have allow children flag set or reset.
	 * @param depth    The number of generations deep that this node can be expanded.  A depth
	 * of 1 indicates that this node may have leaves.  A depth of 2 indicates the current node may
	 * have 2 levels of children.  Zero generations indicates this node is not visited.
	 */
	protected void expandModelNode(TreeNode node, int depth) {
		// Visits nodes down to depth levels. Childless nodes that allow children either ask the
		// view content to load descendants or, when the model cannot expand, are marked as leaves.
		// Nodes that already have children are never reloaded here, only descended into.
		if (depth > 0 && node instanceof DefaultMutableTreeNode) {
			DefaultMutableTreeNode tmnode = (DefaultMutableTreeNode) node;
			int nchild = tmnode.getChildCount();

			if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG2)) {
				Loggers.Trace.text(TMConstants.RAS_DEBUG2, CLASS_NAME, "expandModelNode", "expandModelNode current="
						+ nodeDebugString(tmnode) + " count=" + nchild + " depth=" + depth);
			}

			if (nchild > 0) {
				// check each of the children to see if they need expanded further.
				for (int idx = 0 ; idx < nchild ; idx++) {
					expandModelNode(tmnode.getChildAt(idx), depth - 1);
				}
			} else if (tmnode.getAllowsChildren()) {
				TMViewContent viewContent = getViewContainer().getViewContent();
				if (isModelExpandable()) {
					// Need at least one generation of descendents so that the expander (+/-) icon is correct.
					int newDepth = depth;
					// Requests at least two generations, so the loaded children already know
					// whether they have children of their own and show the right +/- icon.
					if (!isModelNChildReliable()) {
						// Expand to some extent based on current level, but at least as deep as 'depth'
						newDepth  = (tmnode.getLevel() + 1) * 2;
						if (newDepth < depth) {
							newDepth = depth;
						}
					} else if (newDepth < 2) {
						// A reliable nchild count still needs two generations. For example, depth
						// 1 is raised to 2.
						newDepth = 2;
					}
					viewContent.expandNode(new TMTreeNodeExpansion(resourceFromNode(tmnode), newDepth));
				} else {  // Tag it as a leaf
					markChildNotExpandable(tmnode);
				}
			}
		}
	}

	/**
	 * This method inserts the children described by {@code iterator} into the given {@code node}.
	 * The method recurses instead of iterating over older iterators contents.  Since the iterator
	 * is positioned to the beginning of the node's children (if it has any), the insert performed
	 * is not positional.  We have to compare the lineage of each resource from the iterator with the 
	 * equivalent value associated with the given node (recursively from the root to this node or 
	 * until the resources lineage's don't match).
	 * 
	 * @param node Insertion point for items in {@code iterator}.
	 * @param iterator List of objects to be inserted into the tree, with each child following its parent.
	 * @param maximumGeneration
	 *            Depth of generations beneath current node that to which we want to have non-lazy expansion.
	 * @return maximum generation encountered so far.
	 */
	protected int insertChildren(DefaultMutableTreeNode node, ListIterator iterator, int maximumGeneration) {
		TMAssert.notNull(node, "Invalid root node");

		maximumGeneration = Math.max(node.getLevel(), maximumGeneration);
	
		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "insertChildren",
			           "maxGeneration=" + maximumGeneration + " node=" + nodeDebugString(node));
		}

		// The only nodes that are added in this method are added as children of the current node.  We
		// keep track of any children we add here so that allows children can be determined if the
		// nchild attribute is not reliable.  In this case, we assume that if a node is not encountered
		// here to have a generation of one more than the current node, then there are no more children
		// and it thus allows no children.
		boolean nodeCreatedInLoop = false;
		
		/*
		 * Each element of the iterator, should be one of the following:
		 * 1. The first child of 'node' passed in to this method with generation = (node generation + 1)
		 * 2. A sibling of current (child of 'node') with the same generation.
		 * 3. A child ('grandchild') of a previous element with one more generation, such that we can get the
		 *    correct link back to 'node' by moving backwards up the tree one generation at a time.
		 * 
		 * Note: The list is assumed to be sorted preorder with each parent immediately followed by it's
		 *       first subtree child.  We don't keep track of the last parent, but rather know exactly what
		 *       generation each element should have.
		 */
		if (iterator != null) {
			if (iterator.hasNext()) {
				node.setAllowsChildren(true);
			}
			int nodeGeneration = node.getLevel();
			// Child generation is what each forward iterator element should have, unless multi-generation jumps are encountered.
			int childGeneration = nodeGeneration + 1;
			DefaultMutableTreeNode childNode = null;
			int newGeneration;
			//oneTimeLoop is set to true whenever an element is found with generation < childGeneration so that we
			// stop at least at one generation higher than 'node'.
			boolean oneTimeLoop = false;
			while (iterator.hasNext() && !oneTimeLoop) {
				TMResource treeObject = (TMResource) iterator.next();
				newGeneration = treeObject.getAttributes().getInt("generation");
				if (newGeneration == childGeneration) {   // Child generation of the current node
					childNode = nodeFromResource(treeObject);
					if (null == childNode) {
						childNode = new DefaultMutableTreeNode(new UIResource((getViewContainer()), treeObject));
						
						// If this is a definitive leaf then mark it as such
						if (isModelNChildReliable() && treeObject.getAttributes().getInt("nchild") == 0) {
							markChildNotExpandable(childNode);
						}
						// Insert new child at end of list of children.
						getModel().insertNodeInto(childNode, node, node.getChildCount());
					}
					// else childNode found in tree
					iterator.remove();
					nodeCreatedInLoop = true;
				} else if (newGeneration == childGeneration + 1) { // Going down a level
					TMAssert.notNull(childNode, "Invalid tree collection childNode=null");
					iterator.previous();
					// newGeneration changes after recursive call
					newGeneration = insertChildren(childNode, iterator, maximumGeneration);
				} else {
					// newGeneration must be less than the current generation.  Undo getNext call (with no
					// corresponding insert) and end processing at this point.
					TMAssert.isTrue(newGeneration < childGeneration,
									"Invalid generation in tree collection gen=" + String.valueOf(newGeneration) +
									" generation=" + String.valueOf(childGeneration));
					// Steps back so the caller reads this element again. A generation more than
					// one deeper than the child generation would fail the assertion, because no
					// parent was read for it.
					iterator.previous();
					// We need to go up other branches to get to 'node' so terminate the loop.
					oneTimeLoop = true;
				}
				if (newGeneration > maximumGeneration) {
					maximumGeneration = newGeneration;
				}
			}
			// Children of this node that are still leaves but allow children are marked as not expandable
			// when deeper generations were encountered.
			if (childGeneration < maximumGeneration) {
				int numChildren = node.getChildCount();
				for (int childIdx = 0; childIdx < numChildren; childIdx++) {
					DefaultMutableTreeNode next = (DefaultMutableTreeNode) node.getChildAt(childIdx);
					if (next.isLeaf() && next.getAllowsChildren()) {
						markChildNotExpandable(next);
					}
				}
			}
		}
		
		/*
		 * This marks the node as non-expandable if the nchild attribute is not reliable and
		 * no child was found for it.
		 */
		if (!nodeCreatedInLoop && node.isLeaf() && !isModelNChildReliable()) {
			markChildNotExpandable(node);
		}

		return maximumGeneration;
	}

	/**
	 * Inserts the given resource at the given position.  The model of the tree view is checked to see if
	 * it contains a resource that would contain the given resource and its position which is identified
	 * by the last index in the resource's node ID path.
	 */
	protected void insertChild(TMResource toInsert) {
		// The ID path must have at least two entries, because the root cannot be inserted. A
		// resource without a path, or one whose parent is not in the tree, is ignored.
		DefaultMutableTreeNode parent = null;
		int nodeIDPath[] = toInsert.getNodeIDPath();
		
		// If no node ID path, nothing is inserted.
		if (nodeIDPath != null) {
			TMAssert.isTrue(nodeIDPath.length > 1, "Cannot insert root node");
	
			// Contruct the parent node ID path
			if (nodeIDPath.length > 2) {
				int parentNodeIDPath[] = new int[nodeIDPath.length-1];
				for(int i=0; i < parentNodeIDPath.length; i++)  {
					parentNodeIDPath[i] = nodeIDPath[i];
				}
				parent = nodeWithNodeIDPath(parentNodeIDPath);
			} else {
				parent = (DefaultMutableTreeNode) getModel().getRoot();
			}
		}
		
		if (parent != null) {
			// The parent must allow children before insertNodeInto, or the model would still
			// report it as a leaf.
			parent.setAllowsChildren(true);

			getModel().nodeChanged(parent);

			// The last path entry is the position under the parent. For example, {0, 3, 5} inserts
			// at index 5 of the root's child 3, or at the end if that parent has fewer than 5
			// children.
			int insertIndex = nodeIDPath[nodeIDPath.length-1];

			// If index is greater than the child count, insert as last child.
			if (insertIndex > parent.getChildCount())
				insertIndex = parent.getChildCount();

			DefaultMutableTreeNode newChildNode = new DefaultMutableTreeNode(new UIResource((getViewContainer()), toInsert));
			if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
				Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "insertChild",
				           "add childPos=" + insertIndex + " node=" + nodeDebugString(newChildNode) + " parent=" + nodeDebugString(parent));
			}
			getModel().insertNodeInto(newChildNode, parent, insertIndex);
			
			// Would allow children have changed?
			if (isModelNChildReliable()) {
				if (toInsert.getAttributes().getInt("nchild") == 0) {
					markChildNotExpandable(newChildNode);
				}
			} else if (newChildNode.isLeaf()){
				// We assume that if a node is a leaf (meaning it does not have any children) that it must be leaf and
				// should node support children.
				markChildNotExpandable(newChildNode);
			}
		}
	}

	/**
	 * Browses the tree and marks all leaf nodes a non allow-children.  If the model is not expandable, then
	 * all leaf nodes are marked.  Otherwise, marking is only done for leaf nodes below the given {@code maximumLevels}.
	 * @param parent The top level node for which descendents will be updated.
	 * @param maximumLevels Leaf nodes with a lower level than this get marked as non-allow-children
	 * when the model used is expandable.
	 */
	protected void markLeafNodes(DefaultMutableTreeNode parent, int maximumLevels) {
		// The enumeration is breadth-first, so every childless node under parent, at any depth, is
		// checked.
		boolean markAll = !isModelExpandable();
		Enumeration allChildren = parent.breadthFirstEnumeration();
		while (allChildren.hasMoreElements()) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) allChildren.nextElement();
			if (node.getChildCount() == 0) {
				if (markAll || node.getLevel() < maximumLevels) {
					markChildNotExpandable(node);
				}
			}
		}
	}

	/**
	 * Set the allow-children flag to 'false' for the given node and inform the model.
	 * @param node The tree node that no longer allows children.
	 */
	protected void markChildNotExpandable(DefaultMutableTreeNode node) {
		// nodeChanged is needed so the tree redraws the node without its expander.
		node.setAllowsChildren(false);
		getModel().nodeChanged(node);
	}

	/**
	 * Resets the expand-all state when a branch is collapsed.
	 */
	public void treeCollapsed(TreeExpansionEvent event)
	{
		// Any collapse cancels expand-all.
		fAllExpanded = false;
		
		TreePath path = event.getPath();
		if (path != null) {
			Object o = path.getLastPathComponent();
			if (o instanceof DefaultMutableTreeNode) {
				Object nodeObject = ((DefaultMutableTreeNode) o).getUserObject();
			}
		}
	}

	public void treeExpanded(TreeExpansionEvent event) {

		TreePath path = event.getPath();
		if (path != null) {
			Object o = path.getLastPathComponent();
			
			/*
			 * Assume that if we are expanding, then we need more data from the model.  This will invoke
			 * treeNodesInserted from the model and insert children up to 2 or more levels deep.
			 */
			if (o instanceof TreeNode) {
				TreeNode node = (TreeNode) o;
				// Requests two generations below the expanded node so its children show correct
				// expanders.
				expandModelNode(node, 2);
			}
		}
	}

	/**
	 * Utility method to support the propertyChange notification
	 * events received from the TMViewContent.
	 */
	public void propertyChange(PropertyChangeEvent event) {
		String property = event.getPropertyName();
		if (property.equals("resourceExpanded")) {

			// Insert children listed in the event
			// Determine node to expand.
			Object value = event.getNewValue();
			if (value instanceof TMTreeNodeExpansion) {
				TMTreeNodeExpansion data = (TMTreeNodeExpansion) value;
				TMResource parentResource = data.getResource();
				DefaultMutableTreeNode parentNode = nodeFromResource(parentResource);
				TMAssert.notNull(parentNode, "Root node of expansion not found in tree. Resource=" + parentResource);
				
				int currentGeneration = 0;
				// The requested depth is turned into an absolute level to use as the starting
				// maximum generation. For example, a parent at level 2 expanded with depth 2 gives
				// 3.
				int oldDepth = parentNode.getLevel() + data.getDepth() - 1;		
				ListIterator iter = null;
				if (data.getResourceList() != null) {
					// A copy, because insertChildren removes every element it consumes.
					iter = new ArrayList(data.getResourceList()).listIterator();
				}

				if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
					Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "propertyChange",
					           "expansion=" + data + " source=" + event.getSource());
				}

				// If fAllExpanded is still set, expandAll runs again after the insert, so an
				// expand-all keeps going as each batch of children arrives.
				insertChildren(parentNode, iter, oldDepth);

				// If All Nodes option was selected earlier
				// then all the descendents of the selected node needs to
				// be expanded as more nodes have been added.
				if(fAllExpanded)
					expandAll();
			}
		} else if (property.equals("resourceListElement")) {
			// An old value signals a removal and a new value signals an insertion.
			if (event.getOldValue() instanceof TMResource){
				TMResource toRemove = (TMResource) event.getOldValue();
				if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
					Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "propertyChange", "removed " + toRemove + " source=" + event.getSource());
				DefaultMutableTreeNode node = nodeFromResource(toRemove);
				if (node != null) {
					if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
						Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "propertyChange", "remove node=" + nodeDebugString(node));
					if (node == getModel().getRoot()) {
						// this is the equivalent of the view being deleted
						getViewContainer().close();
					} else {
						getModel().removeNodeFromParent(node);
					}
				}
			} else if (event.getNewValue() instanceof TMResource) {
				// Find out what the parent would be by using the node id path.
				// insert the new node in the tree.
				TMResource inserted = (TMResource) event.getNewValue();
				if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
					Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "propertyChange", "added " + inserted
							+ " source=" + event.getSource());
				insertChild(inserted);
			}
		} else if (property.equals("resourceList")) {
			if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
				Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "propertyChange", "propertyChange prop=" + property
						+ " source=" + event.getSource());
			// Re-build the model
			display(getViewContainer().getViewContent().getResourceList());
		} else if (property.equals("attributeChanged")) {
			if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
				Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "propertyChange", "propertyChange prop=" + property
						+ " name=" + event.getOldValue() + " value=" + event.getNewValue() 
						+ " source=" + event.getSource());
			if (event.getSource() instanceof TMResource) {
				// Only need to update the attributes display at the proper node in the tree
				TMResource resource = (TMResource) event.getSource();
				DefaultMutableTreeNode node = nodeFromResource(resource);
				if (node != null) {
					// The old value carries the attribute name. Allows-children follows nchild
					// only when that count is reliable. Every other attribute just repaints the
					// node.
					if ("nchild".equals(event.getOldValue())) {
						if (isModelNChildReliable()) {
							// If nchild has become zero, then mark tree node as leaf.
							node.setAllowsChildren((resource.getAttributes().getInt("nchild") != 0));
						}
					}
					getModel().nodeChanged(node);
				}
			}
		} else if (property.equals("selected_resource")) {
			// Handle selection of resources to update the branching toolbar items
			if (event.getNewValue() instanceof ArrayList) {
				ArrayList list = (ArrayList) event.getNewValue();
				// Only a single selection can enable the branching tools.
				if (list != null && list.size() == 1) {
					Object o = list.get(0);
					if (o instanceof TMResource) {
						allowTreeBranching((TMResource) o, false);
					}
				} else {
					allowTreeBranching(null, true);
				}
			} else {
				allowTreeBranching(null, true);
			}
		} else {
			super.propertyChange(event);
		}
	}

	private String nodeDebugString(Object node) {
		StringBuffer sb = new StringBuffer();
		if (node instanceof DefaultMutableTreeNode) {
			sb.append("level=").append(((DefaultMutableTreeNode) node).getLevel());
		} ;
		if (node instanceof TreeNode) {
			try {
				TMResource resource = resourceFromNode((TreeNode) node);
				if (resource != null) {
					sb.append(" ");
					sb.append(resource.getName())
						.append(" [cid:").append(resource.getCid())
						.append(" id:").append(resource.getId());
					sb.append(" ").append(resource.getKey().toString());
				}
			} catch (Exception e) {/* dosn't matter */ };
		}
		return sb.toString();
	}

	/**
	 * Returns one line per node of the tree in preorder: level name cid id key
	 * @return Tree of nodes.
	 */
	public String toDebugString() {
		StringBuffer sb = new StringBuffer("");
		Object root = getModel().getRoot();
		if (root instanceof DefaultMutableTreeNode) {
			Enumeration descendents =  ((DefaultMutableTreeNode) root).preorderEnumeration();
			int loop = 0;
			while (descendents.hasMoreElements()) {
				Object node = descendents.nextElement();
				sb.append(loop++).append(") ").append(nodeDebugString(node)).append(TMConstants.EOL);
			}
		}
		return sb.toString();
	}

	// UIDragSource
	public Component getDragComponent() {
		return getTree();
	}

	// UIDragSource
	public UIDragHandler getDragHandler() {
		return fDragHandler;
	}

	public Component getDropComponent() {
		return getTree();
	}

	public UIDropHandler getDropHandler() {
		return fDropHandler;
	}

	/**
	 * This determines what objects get dragged from a tree.
	 * @return Collection of TMResource objects as a Transferable
	 */
	public Transferable getTransferable(DragGestureEvent event) {
		UIResourceSelection result = null;
	        
		List resources = getSelectedResources();
		if (resources != null) {
			// A Vector, because readers of RESOURCE_LIST_FLAVOR here cast the data to Vector.
			// Returns null when nothing is selected.
			result = new UIResourceSelection(new Vector(resources));
		}
		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1) && resources != null) {
			Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getTransferable", resources.toString());
		}
		return result;
	}

	// UIDropTarget
	public boolean isDropPossible(DropTargetDragEvent event) {
		boolean result = false;
		// The console flavor must be present before either resource flavor is considered.
		if (containsLocalDataFlavor(event.getCurrentDataFlavors())) {
			result = event.isDataFlavorSupported(UITreeSelection.DRAG_RESOURCE_FLAVOR)
					|| event.isDataFlavorSupported(UIResourceSelection.RESOURCE_LIST_FLAVOR);
		}	
		return result;
	}

	public boolean isDropAcceptable(DropTargetDropEvent event) {
		// Rejects only a drop of a resource onto itself. For the list flavor that is checked only
		// for a single-element list. Flavor or I/O failures leave the drop acceptable.
		boolean acceptable = true;
		TMResource draggedObject = null, target = null;

		try {
			Point p = event.getLocation();
			TreePath treePath = getTree().getPathForLocation(p.x, p.y);
			if (treePath != null) {
				Object o = treePath.getLastPathComponent();
				if (o instanceof TreeNode) {
					target = resourceFromNode((TreeNode) o);
				}
			}
			
			Transferable transferable = event.getTransferable();

			if (transferable.isDataFlavorSupported(UITreeSelection.DRAG_RESOURCE_FLAVOR)) {
				draggedObject = ((UIDragResource) transferable
						.getTransferData(UITreeSelection.DRAG_RESOURCE_FLAVOR)).getResource();
			} else if (transferable.isDataFlavorSupported(UIResourceSelection.RESOURCE_LIST_FLAVOR)) {
				// Only a list with a single resource is compared with the target
				if(target != null) {
					Vector list = (Vector) transferable.getTransferData(UIResourceSelection.RESOURCE_LIST_FLAVOR);

					if(list != null && list.size() == 1) {
						draggedObject = (TMResource) list.get(0);
					}
				}
			}

			if (draggedObject != null && target != null && draggedObject.equals(target)) {
				acceptable = false;
			}
			if (!acceptable) {
				// Need to find the target TMResource to add to the nls string.
				String msgtext =  TMServices.getTextBundle().getNLSText("GTMJC0591E", target.getName());
				UIMessageBox.showMessage(getViewComponent(), "GTMJC0591E", msgtext, 0);
			}
		} catch (UnsupportedFlavorException ufe) {
		} catch (IOException ioe) {
		}

		return acceptable;
	}

	public void dragEnter(DropTargetDragEvent dtde) {
		
		selectDragDropArea(dtde.getLocation(),false);
	
	}

	public boolean drop(final DropTargetDropEvent event) {
		boolean result = true;
		int attempts = 1;

		if( checkUpdateSecurity() ) {
			TMResource destinationResource = null;
			Point p = event.getLocation();
			TreePath treePath = getTree().getPathForLocation(p.x, p.y);

			if(treePath != null) {
				// The node under the drop point must hold a UIResource.
				destinationResource = ((UIResource) (	(DefaultMutableTreeNode) treePath.getLastPathComponent() ).getUserObject()).getTMResource();
			}

			// Without update security a message is shown and the drop still returns true.
			result = drop(event.getTransferable(), destinationResource);
		}
		else {
			// User does not have update security to allow this operation.			
			String msg =  TMServices.getTextBundle().getNLSText("GTMJC6221E");
			UIMessageBox.showMessage(getViewComponent(), "GTMJC6221E", msg, 0);

			result = true;
		}

		return result;
	}

	public boolean dragOver(DropTargetDragEvent event) {
		// Selects the node under the cursor as a side effect, then refuses the drag over it
		// without update security.
		boolean selected = selectDragDropArea(event.getLocation(),false);
	

		if(selected){
			selected = checkUpdateSecurity();
		}

		return selected;
	}

	private void buildDragResources(UIDragResource dragResource, TreeNode node) {
		if(!(node.isLeaf())) {
			Enumeration e = node.children();
			while (e.hasMoreElements()) {
				TreeNode childNode = (TreeNode) e.nextElement();
				TMResource resource = resourceFromNode(childNode);
				UIDragResource newDragChild = new UIDragResource(resource);
				newDragChild.setParent(dragResource);
				dragResource.addChild(newDragChild);
				buildDragResources(newDragChild, childNode);
			}
		}
	}

	/**
	 * Returns true only if this view has been set to allow drag - this will never be true if
	 * isDragSupportedByDefault() is false. 
	 */
	public boolean isDragSupported()
	{
		if (fDragSupported != null) {
			// A null flag means never set, so the default alone decides.
			return fDragSupported.booleanValue() && isDragSupportedByDefault();
		}
		return isDragSupportedByDefault();
	}
	
	/**
	 * Returns true only if this view has been set to allow drop - this will never be true if
	 * isDropSupportedByDefault() is false. 
	 */
	public boolean isDropSupported()
	{
		if (fDropSupported != null) {
			return fDropSupported.booleanValue() && isDropSupportedByDefault();
		}
		return isDropSupportedByDefault();
	}

	private void initKeyboardActions(final JTree tree, final UIViewContainer container) {
		
		// Allow jdks prior to 1.3.0 to work by not allowing their input map to have enter keystroke attached to behavior
		tree.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));		
		Method getInputMapMethod = null;
		Method inputMapPutMethod = null;
		Object inputMap = null;
		
		try {
			// Found by reflection so that runtimes without getInputMap skip this block and only
			// trace it.
			getInputMapMethod = tree.getClass().getMethod("getInputMap", null);
		}
		catch (NoSuchMethodException nsme) {
			if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_WARNING)) {
				Loggers.Trace.text(TMConstants.RAS_WARNING,  CLASS_NAME, "initKeyboardActions", "No getInputMap() method - JRE < 1.3.0");
			}
		}
		
		if (getInputMapMethod != null) {
		
			try {
				inputMap = getInputMapMethod.invoke(tree,null);
			}
			
			catch (Exception e) {
				if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_WARNING)) {
					Loggers.Trace.text(TMConstants.RAS_WARNING,  CLASS_NAME, "initKeyboardActions", "Error invoking getInputMap()");
				}
			}	
		
			if (inputMap != null) {

				// The Class objects are loaded once into static fields and reused.
				Class paramTypes[] = { classKeyStroke == null ? (classKeyStroke = loadClass("javax.swing.KeyStroke")) : classKeyStroke, classObject == null ? (classObject = loadClass("java.lang.Object")) : classObject };

				try {
					inputMapPutMethod = inputMap.getClass().getMethod("put", paramTypes);
				}
				
				catch (Exception e) {
					if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_WARNING)) {
						Loggers.Trace.text(TMConstants.RAS_WARNING,  CLASS_NAME, "initKeyboardActions", "Error getting put() method");
					}
				}
				
				if (inputMapPutMethod != null) {
					try {
						// Enter is bound to a new Object that no action-map key matches, which
						// stops the tree's own Enter action. The Enter binding is replaced by
						// "Open" further down.
						Object params[] = { KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), new Object() };
						inputMapPutMethod.invoke(inputMap,params);
					}
				
					catch (Exception e) {
						if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_WARNING)) {
							Loggers.Trace.text(TMConstants.RAS_WARNING,  CLASS_NAME, "initKeyboardActions", "Error invoking put()");
						}
					}
				}	
			}
		}
		
		InputMap m = tree.getInputMap(JComponent.WHEN_FOCUSED);
		ActionMap a = tree.getActionMap();


		// New Mapping for JDK 1.3.x
		
		//Left arrow for collapsing the tree
		KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0);
		m.put( ks, "Collapse");
		//Numpad substraction key for collapsing the tree
		KeyStroke numpad = KeyStroke.getKeyStroke(KeyEvent.VK_SUBTRACT, 0);
		m.put( numpad, "Collapse");
		

		a.put("Collapse",new AbstractAction() {
			public void actionPerformed(ActionEvent ae) {
				// Acts on the lowest selected row only.
				tree.collapseRow(tree.getMinSelectionRow());
			}
		  }
		);
		
		//Right arrow for expanding the tree
		ks = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0);
		m.put( ks, "Expand");
		//Numpad addition key for expanding the tree
		numpad = KeyStroke.getKeyStroke(KeyEvent.VK_ADD, 0);
		m.put( numpad, "Expand");

		a.put("Expand", new AbstractAction() {
			public void actionPerformed(ActionEvent ae) {
				// A manual expand cancels expand-all, so later loads are not expanded
				// automatically.
				fAllExpanded = false;
				tree.expandRow(tree.getMinSelectionRow());
			}
		});

		//Enter key for opening the resource (treeview)
		ks = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
		m.put(ks, "Open");

		a.put("Open", new AbstractAction() {
			public void actionPerformed(ActionEvent ae) {
				List selList = getSelectedResources();
				int selCount = (selList == null ? 0 : selList.size());
				
				TreePath treePath = tree.getSelectionPath();
				TMResource tmResource = resourceFromPath(treePath);

				// Opens only for a single selection, using the lead selection path.
				if(selCount == 1) {
					container.doOpen(tmResource);
				}
			}
		});

		//Alt+Enter key for opening the properties associated with this resource (treeview)
		ks = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.ALT_MASK);
		m.put(ks, "Properties");

		a.put("Properties", new AbstractAction() {
			public void actionPerformed(ActionEvent ae) 
			{
				List selList = getSelectedResources();
				int selCount = (selList == null ? 0 : selList.size());

				TreePath treePath = tree.getSelectionPath();
				TMResource tmResource = resourceFromPath(treePath);

				if(selCount == 1) {
					container.doOpenProperties(tmResource);
				}
			}
		  }
		);

		// Shift+F10 key simulates the Right Mouse Click
		// Need to pass in a coordinate based on currently selected object
		AbstractAction action = new AbstractAction() {
			public void actionPerformed(ActionEvent ae) 
			{
				TreePath treePath = tree.getSelectionPath();
				Rectangle rect = null;
				int xCoord, yCoord;
				if (treePath != null) {
					rect = tree.getPathBounds(treePath);
				}
				if (rect != null) {
					// Centres on the selected row and clamps the point to the visible area. For
					// example, bounds (10, 200, 80, 20) give (50, 210), and with a visible area
					// from y 0 to 150 the y becomes 150. With no selection the point starts at (0,
					// 0) and is moved to the visible corner.
					xCoord = rect.x + rect.width/2;
					yCoord = rect.y + rect.height/2;
				}
				else {
					xCoord = 0;
					yCoord = 0;
				}
				
				Rectangle visibleRect = tree.getVisibleRect();
				if (yCoord < visibleRect.y) {
					yCoord = visibleRect.y;
				}
				else if (yCoord > (visibleRect.y + visibleRect.height)) {
					yCoord = visibleRect.y + visibleRect.height;
				}
				if (xCoord < visibleRect.x) {
					xCoord = visibleRect.x;
				}
				else if (xCoord > (visibleRect.x + visibleRect.width)) {
					xCoord = visibleRect.x + visibleRect.width;
				}			
				
				getViewContainer().showPopupMenu(getSelectedResources(), xCoord, yCoord);
				
			}
		  };
		ks = KeyStroke.getKeyStroke(KeyEvent.VK_F10, InputEvent.SHIFT_MASK);
		m.put(ks, "Popup");

		a.put("Popup", action);		
	}

	public void setDragSupported(boolean dragSupported)
	{
		// The handler exists only while drag is both requested and allowed by default. Disabling
		// detaches it from this view, and the stored flag is the effective value.
		if (dragSupported && isDragSupportedByDefault()) {
			if (fDragHandler == null) {
				fDragHandler = new UIDragHandler(this);
			}
		}
		else {
			// if can never drag, then interface is off
			dragSupported = false;
			if (fDragHandler != null) {
				fDragHandler.setUiDragSource(null);
				fDragHandler = null;
			}
		}
		fDragSupported = new Boolean(dragSupported);
	}
	
	public void setDropSupported(boolean dropSupported)
	{
		if (dropSupported && isDropSupportedByDefault()) {
			if (fDropHandler == null) {
				fDropHandler = new UIDropHandler(this);
			}
		}
		else {
			// if can never drop, then interface is off
			dropSupported = false;
			if (fDropHandler != null) {
				fDropHandler.setUiDropTarget(null);
				fDropHandler = null;
			}
		}
		fDropSupported = new Boolean(dropSupported);
	}

	public boolean isDragValid(DragGestureEvent event) {
		// The true argument checks for a node at the drag origin without changing the selection.
		boolean isDragValid = selectDragDropArea(event.getDragOrigin(),true);

		if(isDragValid) {
			isDragValid = isCopyValidForSelection(getSelectedResources());
		}

		return isDragValid;
	}

	public ImageIcon getDragImage(Transferable transferable) {
		ImageIcon icon = null;
		
		try {
			Object obj = null;
			if (transferable.isDataFlavorSupported(UIResourceSelection.RESOURCE_LIST_FLAVOR)) {
				Vector list = (Vector) transferable.getTransferData(UIResourceSelection.RESOURCE_LIST_FLAVOR);
				if(list != null) {
					if(list.size() > 0) {
						if(list.size() == 1) {
							TMResource tmResource = (TMResource) list.get(0);
							icon = UIImageLoader.getCIDImageIcon(
										  UIImageLoader.getIconNameWithSizeIndicator(
											tmResource.getIconName(), 2));
						}
						else {
							icon = UIImageLoader.getImageIcon(
										  UIImageLoader.getIconNameWithSizeIndicator(
												"multi_drag", 2));

						}
					}
				}
			}  // if UIResourceSelection
			else if (transferable.isDataFlavorSupported(UITreeSelection.DRAG_RESOURCE_FLAVOR)) {
				TMResource tmResource = ((UIDragResource) transferable.getTransferData(UITreeSelection.DRAG_RESOURCE_FLAVOR)).getResource();
				if(tmResource != null) {
					icon = UIImageLoader.getCIDImageIcon(
								UIImageLoader.getIconNameWithSizeIndicator(tmResource.getIconName(), 0));
				}
			} // if UITreeSelection
		} // try
		catch (Exception e) {}

		return icon;
	}

	/**
	 * Closes the tree view.
	 */
	public void close() {
		// The content listener is removed first so no content events reach a view being torn down.
		// After fTree is cleared, a later getTree() builds a new empty JTree.
		getViewContainer().getViewContent().removeViewContentListener(this);
		setDragSupported(false);
		setDropSupported(false);
		
		if (fMenuContribution != null) {
			fMenuContribution.removeAll();
			fMenuContribution = null;
		}
		
		if(fWhiteSpaceMenuContribution != null) {
			fWhiteSpaceMenuContribution.removeAll();
			fWhiteSpaceMenuContribution = null;
		}
		
		if (fToolbarContribution != null) {
			fToolbarContribution.removeAll();
			fToolbarContribution = null;
		}

		if (fMultiSelectMenuContribution != null) {
			fMultiSelectMenuContribution.removeAll();
			fMultiSelectMenuContribution = null;
		}
		
		if (fPopupMenuContribution != null) {
			fPopupMenuContribution.removeAll();
			fPopupMenuContribution = null;
		}

		setTreeItemRenderer(null);
		
		if (fTree != null) {
			fTree.removeMouseListener(fMouseListener);
			fTree.removeTreeSelectionListener(fTreeSelectionListener);
			fTree.setModel(null);
			InputMap map = fTree.getInputMap();
			if (map != null)
				map.clear();
			fTree = null;
		}
		
		fSelectedResources = null;
		// The base close runs last, after this view's own handlers and listeners are gone.
		super.close();
	}

	public boolean drop(Transferable trans, TMResource parentResource) {
		boolean result = true;

		// Only data carrying the console flavor is handled. Other data gets a message and still
		// returns true. A flavor or I/O failure returns false.
		if(containsLocalDataFlavor(trans.getTransferDataFlavors())) {
			try {
				if (trans.isDataFlavorSupported(UITreeSelection.DRAG_RESOURCE_FLAVOR)) {
					UIDragResource resource = (UIDragResource) trans.getTransferData(UITreeSelection.DRAG_RESOURCE_FLAVOR);
					TMResource tmResource = (resource == null ? null : resource.getResource());
	
					if(tmResource != null) {
						if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
							Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME,"drop", tmResource.getName());
						}
						if(parentResource != null) {
							// Nothing is created without a parent resource under the drop point.
							getViewContainer().getViewContent().createLOBTreeObjects(resource, parentResource);
						}
					}
				}
				else if (trans.isDataFlavorSupported(UIResourceSelection.RESOURCE_LIST_FLAVOR)) {
					List resList = (List) trans.getTransferData(UIResourceSelection.RESOURCE_LIST_FLAVOR);

					if(resList != null) {
						if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1)) {
							Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME,"drop", " number of resources=" + resList.size());
						}

						boolean keepGoing = true;
						// For example, with the default limit of 20, dropping 21 resources shows
						// the message and creates nothing.
						if(resList.size() > getDropPasteLimit()) {
							String message =
								TMServices.getTextBundle().getNLSText("GTMJC0672E",
										Integer.toString(resList.size()), Integer.toString(getDropPasteLimit()));
							UIMessageBox.showMessage(getViewComponent(), "GTMJC0672E", message, 0);
							keepGoing = false;
						}
						if(keepGoing){
							if(parentResource != null) {
								// CRL resources are filtered out with one message each, and only
								// the rest are created under the parent.
								resList = checkForCRLs(resList);
								if(resList != null && resList.size() > 0) {
									getViewContainer().getViewContent().createLOBObjects(resList, parentResource);
								}
							}
						}
					}
				}
			}
			catch (java.io.IOException ioe)  {
				result = false;
			}
			catch (UnsupportedFlavorException ufe) {
				result = false;
			}			
		}
		else {
			UIMessageBox.showMessage(getRootComponent(), "GTMJC0704E", TMServices.getTextBundle().getNLSText("GTMJC0704E"), 0);
		}

		return result;
	}

	private List checkForCRLs(java.util.List list)
	{
		// Returns a new list and leaves the input unchanged.
		List result = new ArrayList(list.size());
		Iterator iter = null;

		for(iter = list.iterator(); iter.hasNext();) {
			TMResource resource = (TMResource)iter.next();
			if(isCRL(resource)) {			
				String message = TMServices.getTextBundle().getNLSText("GTMJC0597E", resource.getName());
				UIMessageBox.showMessage(getViewComponent(), message,  0);
			}
			else {
				result.add(resource);
			}
		}

		return result;
	}

	/**
	 * Determines if this resource is a CRL.  If the resource's CID is LOB and its Id matches one of the
	 * CRL ID's or the CRL container ID from the services, then this resource is considered to be a CRL.
	 */
	private boolean isCRL(TMResource rsrc) {
		// A resource counts as a CRL only with cid "LOB" and an id that is either in the CRL id
		// list or equal to the CRL container id.
		boolean result = false;
		int crlID = rsrc.getId();
		boolean containsCID = rsrc.getCid().equals("LOB");
		Collection RFRCrl = TMServices.getServices().getCRLIds();
		if (RFRCrl != null && RFRCrl.size() > 0 ) {
			for ( Iterator iter = RFRCrl.iterator() ; iter.hasNext() && !result ; ) {
				int id = ((Integer)iter.next()).intValue();
				if( (crlID == id) && containsCID ){
					result = true;
				}
			}
		}
		// Special case for the CRL container.
		if (!result && (crlID == TMServices.getServices().getCRLContainerId())
				&& containsCID) {
			result = true;
		}
		 
		return result;
	}


	/**
	 * Tests whether the dataflavor supported by a drop
	 * or paste operation are supported as a local data flavor.
	 * @return - true if any of the flavors is local.  false otherwise
	 */
	public boolean containsLocalDataFlavor(DataFlavor[] dataFlavors)
	{
		boolean result = false;
		for(int i = 0; i < dataFlavors.length; i++) {
			// Flavors are matched by human-presentable name, not by DataFlavor equality.
			if(dataFlavors[i].getHumanPresentableName().equals(UIResourceSelection.CONSOLE_ID_FLAVOR.getHumanPresentableName())) {
				result = true;
				break;
			}
		}

		return result;
	}	

	/**
	 * Paste into this view
	 */
	public void paste() {
		List res = getSelectedResources();
		TMResource destinationResource = null;
		if (res != null && res.size() == 1) {
			destinationResource = (TMResource)res.get(0);
		}

		if (destinationResource != null) {
			// Needs exactly one selected resource as the paste target.
			drop(UIClipboardManager.getClipboardManager().getClipboard().getContents(this), destinationResource);
		}
		else {
			UIMessageBox.showMessage(getRootComponent(), "GTMJC0575W", TMServices.getTextBundle().getNLSText("GTMJC0575W"), 2);
		}
	}

	public PsMenuContribution getMenuContribution() {
		if (fMenuContribution == null) {
			fMenuContribution = getActions().createMenuContribution
				(UIMenus.getMenuTree(UIMenus.UITREEVIEW));
		}

		// Runs on every call, not only when the contribution is created.
		initializeMenuItems();
		
		return fMenuContribution;
	}
	
	public PsToolbarContribution getToolbarContribution() {
		if (fToolbarContribution == null) {
			fToolbarContribution = getActions().createToolbarContribution(UIMenus.UITREEVIEW_TOOLBAR);
		}
		return fToolbarContribution;
	}

	public void actionPerformed(ActionEvent event) {

		String action = event.getActionCommand();

		if (TMIsLoggable.isLoggable(Loggers.Trace, 263296L)) {
			Loggers.Trace.entry(263296L, CLASS_NAME, "actionPerformed", "actionCommand: " + action);
		}

		if (action.equals("s035"))
			homePosition();
		else if (action.equals("s036"))
			expandBranch();
		else if (action.equals("s037"))
			collapseBranch();
		else
			super.actionPerformed(event);
		// Make sure the tree gets the focus once any action completes.
		getFocusableComponent().requestFocus();
		
		if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_EXIT))
			Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "actionPerformed");
	}



	public UITreeItemRenderer getTreeItemRenderer() {
		return fTreeItemRenderer;
	}
	
	public void setTreeItemRenderer(UITreeItemRenderer renderer) {
		// The old renderer's preferences listener is switched off before it is replaced. Passing
		// null leaves the tree's cell renderer as it was.
		if (fTreeItemRenderer != null) {
			fTreeItemRenderer.enablePreferencesListener(false);
		}
		fTreeItemRenderer = renderer;
		if (fTreeItemRenderer != null) {
			TMViewProperties viewProps = getViewContainer().getViewContent().getViewProperties();
			fTreeItemRenderer.setDisplayProperties(viewProps.getDisplayProperties());
			fTreeItemRenderer.setMainIconSize(viewProps.getIconSize());
			fTreeItemRenderer.setFontSizeIndex(viewProps.getFontSizeIndex());
			fTreeItemRenderer.setTypeNamePrefixStyle(viewProps.getTypeNamePrefixStyle());
			fTreeItemRenderer.enablePreferencesListener(true);
			getTree().setCellRenderer(fTreeItemRenderer);
		}
	}

	/* (non-Javadoc)
	 * @see com.syrerio.tbsm.ui.view.UICommonView#updateDisplayProperties()
	 */
	public void updateDisplayProperties() {
		// The selection is saved before updateComponentTreeUI and restored afterwards.
		TMViewProperties viewProps = getViewContainer().getViewContent().getViewProperties();
		TMDisplayProperties displayProperties = viewProps.getDisplayProperties();

		if (displayProperties != null) {

			/*
			 * If there is no background specified, then use the default
			 * background color.
			 */
			List selectedResources = getSelectedResources();
			Color background = displayProperties.getBackgroundColor();
			if (background == null) {
				background = UIDefaultDisplayColors.getBackgroundColor(1);
			}
			if (background != null) {
				getTree().setBackground(background);
			}

			getTreeItemRenderer().setDisplayProperties(displayProperties);

			SwingUtilities.updateComponentTreeUI(getRootComponent());

			setSelectedResources(selectedResources);
		}
	}
	
	public PsMenuContribution getPopupMenuContribution(List res) {
		PsMenuContribution result = null;

		// Zero, one and several selected resources each use a separately cached contribution.
		int selectionCount = (res == null ? 0 : res.size());

		if( selectionCount == 0 ) {
			if(this.fWhiteSpaceMenuContribution == null) {
				this.fWhiteSpaceMenuContribution = getActions().createMenuContribution(UIMenus.getMenuTree(UIMenus.UITREEVIEW_WHITESPACE));
			}

			result = this.fWhiteSpaceMenuContribution;
		}
		else if (selectionCount == 1) {
			if(fPopupMenuContribution == null) {
				fPopupMenuContribution = getActions().createMenuContribution(UIMenus.getMenuTree(UIMenus.UITREEVIEW_POPUP));
			}
			result = fPopupMenuContribution;
		}
		else {
			if (fMultiSelectMenuContribution == null) {
				fMultiSelectMenuContribution = getActions().createMenuContribution(UIMenus.getMenuTree(UIMenus.UITREEVIEW_MULTIPLE_SELECT));
			}
			result = fMultiSelectMenuContribution;
		}
 
		return result;

	}

    public List getSelectedResources() {
        // Returns null instead of an empty list. An entry is null for a node without a UIResource.
        List result = new ArrayList();
        TreePath[] paths = getTree().getSelectionPaths();
		
        if( paths != null ) {
            Object o = null;
            TMResource resource = null;
            for(int i = 0; i < paths.length; i++) {
                o = paths[i].getLastPathComponent();
                if ((o instanceof TreeNode)) {
                    result.add( resourceFromNode((TreeNode)o));
                }
            }
        }
        if (result.size() == 0)
        	result = null;
        return result;
    }

	/**
	 * Each requested resource is replaced by the equal instance from the view content's list
	 * before its node is looked up. Resources missing from that list or from the tree are skipped.
	 */
	public void setSelectedResources(List resList) {
		Object o = null;
		TMResource resource = null;

		TreePath tpath = null;
		TreePath firstVisibleTreePath = null;

		/*
		 * This deselection will result in other selected items that are currently in the
		 * tree model from being removed from the selection list.
		 */
		getTree().clearSelection();

		// Find the tree node containing the tree resource and select it in the tree view
		if(resList != null && resList.size() > 0) {
			List resources = getViewContainer().getViewContent().getResourceList();

			if ( resources != null ) {
				for( Iterator iter = resList.iterator() ; iter.hasNext() ; ) {
					resource = (TMResource) iter.next();
					if (resource != null) {
						int index = -1;

						if (((index = resources.indexOf(resource)) >= 0)) {
							// Retrieve the TMResource of the correct index to use for selection
							TMResource newResource = (TMResource)resources.get(index);
							
							DefaultMutableTreeNode treeNode = nodeFromResource(newResource);
							if (treeNode != null) {
								TreePath tree_path = new TreePath(getModel().getPathToRoot(treeNode));
								getTree().addSelectionPath(tree_path);
								if(firstVisibleTreePath == null) {
									firstVisibleTreePath = tree_path;
								}
							}
						} 
					}
				}
				// With the feature on, the view does not scroll while context-selected resources
				// exist.
				if( firstVisibleTreePath != null ){
					if(TMFeature.isRestoreSelectionAfterRightClickEnabled()){
						if(!hasContextSelectedResources()) {
							getTree().scrollPathToVisible(firstVisibleTreePath);
						}
					}
					else{
						getTree().scrollPathToVisible(firstVisibleTreePath);
					}
				}
			}
		} 
		else {
			getTree().clearSelection();
		}
	}

	public TMResource getParentResource(TMResource resource)
	{
		TMResource parentResource = null;

		DefaultMutableTreeNode treeNode = nodeFromResource(resource);
		if(treeNode != null) {
			Object o = (treeNode.getParent());
			if(o instanceof TreeNode) {
				parentResource = resourceFromNode((TreeNode)o);
			}
		}

		return parentResource;
	}
	/**
	 * This method returns the object in the node specified by the treepath
	 * 
	 */
	public TreeNode getNodeFromPath(TreePath path) {
		TreeNode node = null;

		if( path != null) {
			Object o = path.getLastPathComponent();

			if (o instanceof TreeNode) {
				node = (TreeNode) o;
			}
		}

		return node;
	}

	/**
	 * This method tests if the given tree path is one of the
	 * currently selected paths of the tree.
	 */
	private boolean isSelectedPath(TreePath someTreePath) {
		boolean result = false;
		TreePath[] paths = getTree().getSelectionPaths();

		if(paths != null) {
			for( int index = 0; !result && index < paths.length; index++ )
			{
				if( someTreePath.equals(paths[index]))
					result = true;
			}
		}

		return result;
	}

	/**
	 * Returns whether a tree path exists at the given point and, unless only
	 * checking, selects that path.
	 */
	private boolean selectDragDropArea(final Point p, boolean justCheck) {
		boolean theyCanDropOrDragHere = false;		
		
		TreePath treePath = getTree().getPathForLocation(p.x, p.y);
		
		if( treePath != null ) {
			theyCanDropOrDragHere = true;
			if( !justCheck ) {
				getTree().setSelectionPath( treePath );
			}
		}
	
		return theyCanDropOrDragHere;
	}

	/**
	 * Enables or disables the expand all and collapse branch toolbar items
	 * for the given selection.
	 */

	private void allowTreeBranching(TMResource resource, boolean multiSelection){
		// Expand-all on the root depends on isExpandAllFromRootAllowed. The "s036" tool item may
		// be absent, while "s037" is expected.
		boolean enableExpandAllButton = false;
		boolean enableCollapseParentButton = false;

		if( resource != null ){
			if(!multiSelection) {
				DefaultMutableTreeNode treeNode = nodeFromResource(resource);
				
				if (treeNode != null) {
					if( treeNode == (DefaultMutableTreeNode)(getTree().getModel().getRoot())){
						enableExpandAllButton = isExpandAllFromRootAllowed();
					}
					else{
						enableExpandAllButton = true;
					}
					enableCollapseParentButton = true;
				}
				else {
					enableExpandAllButton = false;
					enableCollapseParentButton = false;			
				}
			}
			else if( multiSelection ){
				enableExpandAllButton = false;
				enableCollapseParentButton = false;	
			}
		}
		else {
			enableExpandAllButton = false;
			enableCollapseParentButton = false;	
		}

		// Not every tree view requires the Expand All menu item.
		if(getToolbarContribution().getToolbarItemInfoForAction( "s036" ) != null) {
			getToolbarContribution().getToolbarItemInfoForAction( "s036").setEnabled(enableExpandAllButton);
		}

		getToolbarContribution().getToolbarItemInfoForAction( "s037").setEnabled(enableCollapseParentButton);
	}

	/**
	 * (non-Javadoc)
	 * @see com.syrerio.tbsm.ui.view.UICommonView#checkUpdateSecurity()
	 */
	protected boolean checkUpdateSecurity()
	{
		// The base class decides first. If it refuses, then unless the user is an operator viewing
		// a "LOBC" or "LOB" root, paste support decides.
		boolean result = super.checkUpdateSecurity();
		Object o = null;

		if(!result) {	
			TMResource rootResource = getViewContainer().getViewContent().getRootResource();
			if( !("LOBC".equals(rootResource.getCid()) || "LOB".equals(rootResource.getCid())) ||
				(!(TMServices.getServices().getCredentials().isOperator())) ) {
				// Determine if the ability to paste is supported.
				result = isPasteSupported();
			} //if Operator
			else {
				// An Operator may only update when the single selected path is the CRL's path.
				TreePath[] paths = getTree().getSelectionPaths();
				// An operator is allowed only if the single selected path equals the path of every
				// cached CRL resource. An empty or null CRL collection leaves the result false.
				if(paths.length == 1)
				{
					TreePath path = paths[0];
					
					Collection collectionCRLs = getCRLResources();
					if( collectionCRLs != null )
					{
						Iterator iter = collectionCRLs.iterator();
						while(iter.hasNext())
						{
							TMResource crlResource = (TMResource) iter.next();
							DefaultMutableTreeNode node = nodeFromResource(crlResource);

							TreePath crlTreePath = new TreePath( getModel().getPathToRoot(node) );

							if(crlTreePath.equals(path)) {
								result = true;
							}
							else {
								result = false;
								break;
							}
						}
					}
				} // if only one resource selected
			}// else Operator
		} // if(!result) 

		// A super administrator is still refused whenever the selection includes the CRL
		// container.
		if(result && TMServices.getServices().getCredentials().isSuperAdministrator()) {
			int id = TMServices.getServices().getCRLContainerId();
			List list = getSelectedResources();
			if (list != null) {
				for (Iterator iter = list.iterator() ; iter.hasNext() ;) {
					TMResource resource = (TMResource) iter.next();
					if (resource.getId() == id && resource.getCid().equals("LOB")) {
						result = false;
						break;
					}
				}
			}
		}

		return result;
	}


	protected boolean checkOperatorDelete() {
		// True only for an operator on a "LOBC" or "LOB" root whose single selected node sits
		// directly under every cached CRL resource.
		boolean theyCanDelete = false;
		Object o = null;
		
		TMResource rootResource = getViewContainer().getViewContent().getRootResource();
		if( ("LOBC".equals(rootResource.getCid()) || "LOB".equals(rootResource.getCid())) &&
			(TMServices.getServices().getCredentials().isOperator()) ) {

			TreePath[] paths = getTree().getSelectionPaths();
			
			if(paths.length == 1)
			{
				TreePath path = paths[0];
							
				Collection collectionCRLs = getCRLResources();
				if( collectionCRLs != null )
				{
					Iterator iter = collectionCRLs.iterator();
					while(iter.hasNext())
					{
						theyCanDelete = true;
						
						TMResource crlResource = (TMResource) iter.next();
						DefaultMutableTreeNode node = nodeFromResource(crlResource);
						TreePath crlTreePath = new TreePath( getModel().getPathToRoot(node) );

						if(!crlTreePath.equals(path.getParentPath())) {
							theyCanDelete = false;
							break;
						}
					}
				}
			} // if only one resource selected
		}// if Operator

		return theyCanDelete;
	}

	/**
	 * Returns a collection of CRL objects found in the view's resource list.
	 * @return Collection of CRL objects.  Returns null if there are no CRL ids or no resource list.
	 */
	private Collection getCRLResources() {
		// Filled once and never refreshed. It stays null, and is looked up again, while there are
		// no CRL ids or no resource list. With exactly one CRL id the scan stops at the first
		// match.
		if(fCRLResources == null) {
			Object o = null;
			Collection resources = getViewContainer().getViewContent().getResourceList();
			if( resources != null )	{
				Collection collectionCRLs = TMServices.getServices().getCRLIds();
				if( collectionCRLs != null && collectionCRLs.size() > 0) {
					fCRLResources = new ArrayList();
					boolean found = false;
					for(Iterator iter = resources.iterator(); iter.hasNext() && !found;)	{
						TMResource res = (TMResource)iter.next();
						for(Iterator iter1 = collectionCRLs.iterator(); iter1.hasNext();) {
							int crlID = ((Integer) iter1.next()).intValue();
							if(res.getId() == crlID) {
								fCRLResources.add(res);
								if(collectionCRLs.size() == 1)	{
									found = true;
									break;
								}
							}
						}
					}
				}
			}
		}

		return fCRLResources;
	}


	/* (non-Javadoc)
	 * @see com.syrerio.tbsm.ui.view.UICommonView#setFontSizeFromIndex(int)
	 */
	public void setFontSizeFromIndex(int newFontIndex) {
		getTreeItemRenderer().setFontSizeIndex(newFontIndex);
		super.setFontSizeFromIndex(newFontIndex);
	}

	/* (non-Javadoc)
	 * @see com.syrerio.tbsm.ui.view.UICommonView#setTypeNamePrefixStyle(int)
	 */
	public void setTypeNamePrefixStyle(int newStyle) {
		getTreeItemRenderer().setTypeNamePrefixStyle(newStyle);
		super.setTypeNamePrefixStyle(newStyle);
	}
	
	public void setIconSize(int newSize) {
		getTreeItemRenderer().setMainIconSize(newSize);
		super.setIconSize(newSize);
	}

	public ArrayList getSelectionPathList() {
		return fSelectionPathList;
	}
	
	public boolean isChildOfRootNode(TreePath path) {
		boolean result = false;
		
		if( path.getPathCount() == 1)
			result = true;
		
		return result;
	}

	protected void processMouseEvent(MouseEvent event) {
		//Get the model object
		TreePath selPath = getTree().getPathForLocation(event.getX(), event.getY());
		TMResource dataModelObject = resourceFromPath(selPath);
		
		//Plain left click on an already selected path
		if( SwingUtilities.isLeftMouseButton(event) && 
		    event.getClickCount() == 1 && !event.isControlDown() && !event.isShiftDown()
		    && getSelectionPathList().contains(selPath)) {
			//Do nothing if the object has already been selected
		}
		else if( SwingUtilities.isLeftMouseButton(event) && 
				event.getClickCount() == 1 && !event.isControlDown() && !event.isShiftDown()
				&& !getSelectionPathList().contains(selPath)) {
			if(dataModelObject != null) {
				getTree().setSelectionPath(selPath);
				getSelectionPathList().clear();
				getSelectionPathList().add(selPath);
			}
			else {
				// A plain click on white space keeps whatever the tree selected and copies it into
				// the held list.
				TreePath[] paths = getTree().getSelectionPaths();
				if(paths != null) {
					getSelectionPathList().clear();
					for(int i = 0; i < paths.length; i++) {
						getSelectionPathList().add(paths[i]);
					}
				}
			}
			MenuSelectionManager.defaultManager().clearSelectedPath();
		}
		else if (SwingUtilities.isLeftMouseButton(event) && 
		    event.getClickCount() == 1 && !event.isControlDown() && event.isShiftDown()) {
				// A shift-click clears the held list, so the selection listener takes the tree's
				// range selection as the new list.
				getSelectionPathList().clear();
				MenuSelectionManager.defaultManager().clearSelectedPath();
		}
		//Multiple selection using control key
		else if (SwingUtilities.isLeftMouseButton(event) && 
			event.getClickCount() == 1 && event.isControlDown()) {
			// A control-click toggles the path in the held list. The selection listener then
			// applies the whole list to the tree.
			if(getSelectionPathList() != null && dataModelObject != null) {
				MenuSelectionManager.defaultManager().clearSelectedPath();
				if(!getSelectionPathList().contains(selPath)) {
					getSelectionPathList().add(selPath);
				}
				else {
					getSelectionPathList().remove(getSelectionPathList().indexOf(selPath));
				}
			}
		}
		//Popup or double click on a resource
		else if((dataModelObject != null)) {
			if (event.isPopupTrigger()) {
				//If the restoreSelectionAfterRightClick is not enabled
				if(!TMFeature.isRestoreSelectionAfterRightClickEnabled()) {
					if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
						Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME,"processMouseClicked", 
								   "Popup requested");
					
					if (!isSelectedPath(selPath))
						getTree().setSelectionPath(selPath);
					
					getViewContainer().showPopupMenu(getSelectedResources(), event);
				}
			} else {
				if (event.getClickCount() == 1 &&
						SwingUtilities.isRightMouseButton(event)) {
					//If the restoreSelectionAfterRightClick is not enabled
					if(!TMFeature.isRestoreSelectionAfterRightClickEnabled()) {
						if (!isSelectedPath(selPath))
							getTree().setSelectionPath(selPath);
						
						getViewContainer().showPopupMenu(getSelectedResources(), event);
					}
				} else if (event.getClickCount() == 2 &&
						   SwingUtilities.isLeftMouseButton(event)) {
					//Set the selected tree path
					getSelectionPathList().clear();
					getSelectionPathList().add(selPath);
					getTree().setSelectionPath(selPath);
					DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) selPath.getLastPathComponent();

					if (!treeNode.getAllowsChildren()) {
						if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
							Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME,"processMouseClicked", 
									   "Double clicked on leaf node - opening properties for " + dataModelObject);
						getViewContainer().doOpenProperties(dataModelObject);
					} else {
						if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
							Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME,"processMouseClicked", 
									   "Double clicked on container - toggling expanded state for " + dataModelObject);
						fAllExpanded = false;
						// If tree path is expanded, then collapse the branch,
						// otherwise expand the branch
						if( getTree().isExpanded(selPath) ){
							// An empty expanded tree node no longer allows children
							// and the event is processed again.
							if(treeNode.getChildCount() == 0 ) {
								// An expanded node with no children becomes a leaf. The repeated
								// call then takes the leaf branch and opens properties.
								treeNode.setAllowsChildren(false);
								processMouseEvent(event);
							}
							else if(!isChildOfRootNode(selPath)){
								getTree().collapsePath(selPath);
							}
						}
						else{
							getTree().expandPath(selPath);
						}
					}
				}
			}
		}
		//Right click on white space shows the white space pop up menu
		else if(SwingUtilities.isRightMouseButton(event)) {
			if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1))
				Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME,"processMouseClicked", 
						   "white space Popup requested");

			getViewContainer().showPopupMenu((List)null, event);
		}
	}

	public void disableFocusSelectionColor(){
		getTreeItemRenderer().setDisableFocusSelection(true);
	}

	public void enableFocusSelectionColor(){
		getTreeItemRenderer().setDisableFocusSelection(false);
	}

	/**
	 * Reads the current maximum number of resources that should be allowed for paste
	 * and drop operations in the UI.
	 * 
	 * @return
	 * The maximum number of resources to allow
	 */
	public static int getDropPasteLimit() {
		// Read once and shared by all views. A missing or non-numeric property, or any error while
		// reading it, leaves DROP_THRESHOLD. A configured negative value keeps the sentinel, so
		// the property is read again on the next call.
		if (dropPasteLimit_ < 0)  // -1 if not read
		{
			// Set it to the system default -- may be changed to value read from server properties
			dropPasteLimit_ = DROP_THRESHOLD;
			try {
				String limitString = TMServices.getServices().getServerAccess().getProperty("com.syrerio.tbsm.ui.view.UITreeView.dropPasteLimit");
				if (limitString != null) {
					try {
						dropPasteLimit_ = Integer.parseInt(limitString);
					}
					catch (NumberFormatException nfe) {
						if (((IGate) Loggers.Trace).isLogging())
							Loggers.Trace.text(TMConstants.RAS_ERROR, CLASS_NAME, "getDropPasteLimit",
						           "Non-numeric value supplied for limit -- default is used");
						// Reset to the default value
						dropPasteLimit_ = DROP_THRESHOLD;
					}
				}
				else {
					if (((IGate) Loggers.Trace).isLogging())
						Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "getDropPasteLimit",
								   "No value specified for drop/paste limit in Servers.properties");
				}
			}
			catch (Exception x) {
				if (((IGate) Loggers.Trace).isLogging())
					Loggers.Trace.text(TMConstants.RAS_ERROR, CLASS_NAME, "getDropPasteLimit",
							   "Error reading drop/paste limit from Servers.properties");
			}
		}
		
		return dropPasteLimit_;
	}

	/*
	 * Level of the selected node
	 * Used for expanding the complete branch
	 */
	 private int selectedNodeLevel_;
	/*
	 * TreePath variable representing the currently selected tree path 
	 * Used for expanding the complete branch
	 */
	 private TreePath selectedPath_ = null;

	public int getSelectedNodeLevel() {
		return selectedNodeLevel_;
	}
	 
	public TreePath getSelectedPath() {
		return selectedPath_;
	}

	private void setSelectedNodeLevel(int nodeLevel) {
		selectedNodeLevel_ = nodeLevel;
	}

	private void setSelectedPath(TreePath someTreePath) {
		selectedPath_ = someTreePath;
	}
	
	public void expandBranch(){

		TreePath treePath = getTree().getLeadSelectionPath();
		TreeNode node = getNodeFromPath(treePath);
		// Records the lead path and its level, which expandAll and its depth limit use.
		setSelectedPath(treePath);
		setSelectedNodeLevel(((DefaultMutableTreeNode)node).getLevel());
		expandAll();
	}

	final void initiateContextMenu(MouseEvent e) {

		final TreePath someTreePath = getTree().getPathForLocation(e.getX(), e.getY());
		// A right-click on an unselected node shows the menu for that node alone and leaves the
		// tree selection unchanged.
		final TMResource someModelObject = resourceFromPath(someTreePath);

		if((someTreePath != null) && (someModelObject != null)) {
			// Has the tree path been selected already
			if(!getTree().isPathSelected(someTreePath)) {
				List resources = new ArrayList();
				resources.add(someModelObject);
				showContextMenu(false, resources, e);
			}
			else
				showContextMenu(true, getSelectedResources(), e);
		}
	}

    
    /*
     * Loads a class by name, turning a missing class into a NoClassDefFoundError
     */
    static Class loadClass(String className) {
        // Turns a missing class into an error, so callers need no checked exception.
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }
    
    /*
     * Class member variables (shared by all instances)
     */

    static Class classUITreeView;
    static Class classKeyStroke;
    static Class classObject;
}
