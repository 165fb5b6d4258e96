/*
 * Hosts the hyper tree and connects its mouse interactions to the owning UIHyperView and its view
 * container. Double-clicks go to executeNode, which loads a surrogate leaf, opens properties for
 * any other leaf, or toggles a container's expansion. Right-clicks go to displayPopup, which works
 * out the context resources and asks the container for a menu. Tooltip text comes from a lazily
 * built cache holding one UIToolTips per resource, and stop clears that cache.
 */
package com.syrerio.tbsm.ui.view;

import com.inxight.st.Link;
import com.inxight.st.MinTreeDataModel;
import com.inxight.st.MinTreeDataNode;
import com.inxight.st.NodeData;
import com.inxight.st.STPanel2;
import com.inxight.st.StarTree;
import com.inxight.st.StdTreeDataNode;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMFeature;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMTreeNodeExpansion;
import com.syrerio.tbsm.ui.util.PsCursorUtils;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPopupMenu;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;

/**
 * The UIHyperViewPanel represents the empty panel that holds the
 * the hyper view tree and cue marker.
 */
public class UIHyperViewPanel extends STPanel2 implements TMConstants {
  private static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of Acme Systems\n" +
    "5724-C51\n" +
    "(C) Copyright by Acme Systems 2001, 2003.  All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";

  private static final String CLASS_NAME = UIHyperViewPanel.class.getName();

  // hyper view
  private UIHyperView hyperView_ = null;
  /**
   * Cache of UIToolTips keyed by TMResource; created on first use by getUIToolTipsMap and emptied
   * in stop.
   */
  private Map uiToolTipsMap_ = null;

  /**
   * Starts with empty node and pane popups that displayPopup replaces. Stretch limits of 0.001 to
   * 2.0 are set, but stretching is disabled.
   */
  UIHyperViewPanel(UIHyperView hv) {
    hyperView_ = hv;
    setAnimateCollapse(false);
    setNodePopup(new JPopupMenu());

    setPanePopup(new JPopupMenu());
    setMinStretch(0.001);
    setMaxStretch(2.0);
    setUIMode(0);
    setStretchAllowed(false);
  }

  /**
   * Called to execute the double clicked node.  If a leaf node will open
   * the properties dialog, else will toggle the expanded state of the node.
   *
   * @param node Link
   */
  public void executeNode(Link node) {
    // The single-argument entry points pass 2 as the second argument; that value ends up in the
    // TMTreeNodeExpansion request.
    executeNode(node, 2);
  }

  /**
   * Called to return the hyper view that this panel belongs to
   *
   * @return UIHyperView
   */
  public UIHyperView getHyperView() {
    return hyperView_;
  }

  /**
   * Load the surrogate node.
   */
  public void loadSurrogateNode(Link surrogateNode) {
    loadSurrogateNode(surrogateNode, 2);
  }

  /**
   * The selection has changed. Tell the hyper view.
   */
  public void selectionChanged(Object[] processed, Object[] unprocessed) {
    // The superclass updates its own selection state before the view is notified, so the view
    // reads the new selection.
    super.selectionChanged(processed, unprocessed);
    getHyperView().selectionChanged();
  }

  /**
   * Display the right-mouse click pop-up menu for the given node (node argument)
   * or tree (node argument is null) associated with the given mouse event.
   *
   * @param node Link
   * @param event MouseEvent
   */
  public void displayPopup(Link node, MouseEvent event) {
    // Shows the wait cursor while resources are resolved and the menu is shown; it is turned off
    // on the last line.
    PsCursorUtils.startWaitIndicator();
    List contextResources = null;
    TMResource contextResource = null;
    StarTree tree = getHyperView().getHyperTree();
    if (node != null) {
    	contextResources = new ArrayList();
        Object treeNode = node.getLinkChild();
        
        // If the right-clicked node is already selected, the menu applies to every selected node.
        // contextResource ends up holding the last one collected.
        if (tree.isSelected(treeNode)) {
            // clicked on already selected node
        	treeNode = null;
        	Enumeration selNodes = tree.getSelectedNodes();
        	while (selNodes.hasMoreElements()) {
	        	treeNode = selNodes.nextElement();
	        	NodeData nodeData = ((MinTreeDataModel)getHyperView().getFilteredTreeModel()).
                getNodeData(treeNode);
	        	contextResource = getHyperView().resourceFromNode(nodeData);
	        	contextResources.add(contextResource);     	
        	}
        } else {
        	
        	if (!TMFeature.isRestoreSelectionAfterRightClickEnabled()) {
        		tree.setSelected(treeNode, true, true);
        	}
        	
           	NodeData nodeData = ((MinTreeDataModel)getHyperView().getFilteredTreeModel()).
                getNodeData(treeNode);
        	contextResource = getHyperView().resourceFromNode(nodeData);
        	contextResources.add(contextResource); 
        	
        	 if (TMFeature.isRestoreSelectionAfterRightClickEnabled()) {        		
        		((UICommonView)getHyperView()).setContextSelectedResources(contextResources);
        		tree.setSelected(treeNode, true, true);
        	}
        }
    }
    // contextResources stays null for a click on empty space, so the container builds a pane-level
    // menu.
    JPopupMenu popup = ((UICommonView)getHyperView()).getViewContainer().getPopupMenu(contextResources);
    // If the container provides no menu, the superclass default popup is shown instead.
    if (popup != null) {
      // A null contextResource means no node was hit, so the menu is installed as the pane popup
      // rather than the node popup.
      if (contextResource == null)
        setPanePopup(popup);
      else
        setNodePopup(popup);
      
      // The listener is attached only when a context selection was stored, so closing the menu can
      // act on it.
      if ((TMFeature.isRestoreSelectionAfterRightClickEnabled()) && (((UICommonView)getHyperView()).hasContextSelectedResources()))
        popup.addPopupMenuListener(((UICommonView)getHyperView()).getContextMenuListener());

      ((UICommonView)getHyperView()).getViewContainer().showPopupMenu(popup, event);
    }
    else
      super.displayPopup(node, event);
    PsCursorUtils.stopWaitIndicator();
  }

  /**
   * This method creates the Tool Tip
   *
   * @return JToolTip
   */
  public JToolTip createToolTip() {
    return new JToolTip();
  }

  // Called when this node is executed by double-clicking on it in the
  // tree. A surrogate leaf is loaded, any other leaf has its properties
  // opened, and a container has its expanded state toggled.
  public void executeNode(Link link, int i) {
    final StdTreeDataNode node = (StdTreeDataNode)
      ( link == null ? null : link.getLinkChild() );
    // Every tree node carries a UIResource as its client data.
    final UIResource uiRes = 
      (UIResource)((MinTreeDataNode)node).getNodeClientData();

    if (Loggers.Trace.isLogging())
      Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "executeNode",
        "Resource="+ uiRes.getName());

    if (((MinTreeDataNode)node).isLeaf()) {
      if (Loggers.Trace.isLogging())
        Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "executeNode",
          "Double clicked on leaf node - opening properties for " + uiRes.getName());

      // A surrogate leaf is expanded in place instead of having its properties opened.
      if (node.isSurrogate()) {
        loadSurrogateNode(link, i);
      }
      else {
        Runnable openRunnable = new Runnable() {
          public void run() {
            ((UICommonView)getHyperView()).getViewContainer().doOpenProperties(uiRes.getTMResource());
          }
        };
        // Properties open later on the event thread, after the double-click handling returns.
        SwingUtilities.invokeLater(openRunnable);
      }
    }
    else {
      if (Loggers.Trace.isLogging())
        Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "executeNode",
          "Double clicked on container - toggling expanded state for " + uiRes.getName());

      StarTree tree = getHyperView().getHyperTree();
      // Toggles the expansion flag, then repaints the whole tree panel to show the new state.
      tree.setExpanded(link, !tree.isExpanded(link));
      getHyperView().getHyperTreePanel().repaintAll();
    }
  }

  /**
   * explode the surrogate node view
   */
  public void loadSurrogateNode(Link surrogateLink, int i) {
    // A null link or a link with no child does nothing.
    if(surrogateLink != null && surrogateLink.getLinkChild() != null) {
      UIHyperViewTreeNode uiNode =
        (UIHyperViewTreeNode)surrogateLink.getLinkChild();

      if (Loggers.Trace.isLogging())
        Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME,
          "loadSurrogateNode", uiNode.getNodeData().getText());

      UIResource nodeResource =
        (UIResource)((MinTreeDataNode)uiNode).getNodeClientData();

      // Asks the view content to expand the node's resource, passing the caller's argument along.
      // The node's surrogate data is cleared after the request is issued.
      TMTreeNodeExpansion expNode = new TMTreeNodeExpansion(
        nodeResource.getTMResource(), i);
      ((UICommonView)getHyperView()).
        getViewContainer().getViewContent().expandNode(expNode);

      ((StdTreeDataNode)uiNode).clearSurrogateData();
    }
  }

  private UIToolTips getUIToolTips(TMResource res) {
    UIToolTips toolTips = null;
    // Lookup depends on TMResource equality, so equal resources share one UIToolTips instance.
    if (getUIToolTipsMap().containsKey(res))
      toolTips = (UIToolTips)getUIToolTipsMap().get(res);
    else {
      toolTips = new UIToolTips(res);
      getUIToolTipsMap().put(res, toolTips);
    }
    return toolTips;
  }

  private Map getUIToolTipsMap() {
    if (uiToolTipsMap_ == null)
      uiToolTipsMap_ = new HashMap();
    return uiToolTipsMap_;
  }

  public String getToolTipText(MouseEvent event) {
    // Hit-tests the mouse position. If it is over a node, that node's cached resource name is set
    // as its tooltip before the superclass computes the text; otherwise only the superclass
    // decides.
    final Link node = getHyperView().getHyperTree().hitTest(event.getX(), event.getY());
    if (node != null) {
      UIHyperViewTreeNode uiNode = (UIHyperViewTreeNode)
        node.getLinkChild();

      UIResource uiRes =
        (UIResource)((MinTreeDataNode)uiNode).getNodeClientData();
      UIToolTips uiToolTips = getUIToolTips(uiRes.getTMResource());
      String text = uiToolTips.getToolTipResourceName();

      ((StdTreeDataNode)uiNode).setTooltipText(text);
    }
    return super.getToolTipText(event);
  }

  public void stop() {
    // Only clears the cache; the map object is kept, and tooltips are rebuilt on demand if the
    // panel is used again.
    if (uiToolTipsMap_ != null)
      uiToolTipsMap_.clear();

    super.stop();
  }

}
