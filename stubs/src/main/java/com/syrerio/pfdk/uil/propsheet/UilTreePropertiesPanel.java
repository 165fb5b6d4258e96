/*
 * Stand-in replacement of com.syrerio.pfdk.uil.propsheet.UilTreePropertiesPanel (outside code not
 * served); only the members the console calls.
 */
package com.syrerio.pfdk.uil.propsheet;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import com.syrerio.intl.IntlPreferences;

/**
 * Properties panel: a tree of property sheets on the left and the selected sheet on the right.
 * Each sheet is added under a key, with a parent sheet or at the top of the tree.
 */
public class UilTreePropertiesPanel extends JPanel implements TreeSelectionListener
{
    private final DefaultMutableTreeNode root_ = new DefaultMutableTreeNode();
    private final DefaultTreeModel treeModel_ = new DefaultTreeModel(root_);
    private final JTree tree_ = new JTree(treeModel_);
    private final CardLayout cards_ = new CardLayout();
    private final JPanel sheetPanel_ = new JPanel(cards_);
    private final JSplitPane splitPane_;
    private final Map<Object, DefaultMutableTreeNode> nodes_ = new HashMap<Object, DefaultMutableTreeNode>();

    public UilTreePropertiesPanel(IntlPreferences prefs)
    {
        super(new BorderLayout());
        if (prefs != null)
            setLocale(prefs.getLanguageLocale());
        tree_.setRootVisible(false);
        tree_.setShowsRootHandles(true);
        tree_.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree_.setCellRenderer(new DefaultTreeCellRenderer()
        {
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
                                                          boolean leaf, int row, boolean hasFocus)
            {
                super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
                Object sheet = ((DefaultMutableTreeNode) value).getUserObject();
                if (sheet instanceof UilPropertySheet && ((UilPropertySheet) sheet).getIcon() != null)
                    setIcon(((UilPropertySheet) sheet).getIcon());
                return this;
            }
        });
        tree_.addTreeSelectionListener(this);
        splitPane_ = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree_), sheetPanel_);
        add(splitPane_, BorderLayout.CENTER);
    }

    /**
     * Adds a sheet under the given key, as a child of parent (null for the top of the tree). The
     * first sheet added is selected.
     */
    public void addPropertySheet(UilPropertySheet parent, UilPropertySheet sheet, Object key)
    {
        DefaultMutableTreeNode parentNode = parent == null ? root_ : findNode(parent);
        if (parentNode == null)
            parentNode = root_;
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(sheet);
        treeModel_.insertNodeInto(node, parentNode, parentNode.getChildCount());
        nodes_.put(key, node);
        sheetPanel_.add(sheet, cardName(node));
        if (parentNode == root_)
            tree_.expandPath(new TreePath(root_.getPath()));
        if (tree_.getSelectionPath() == null)
            tree_.setSelectionPath(new TreePath(node.getPath()));
    }

    private DefaultMutableTreeNode findNode(UilPropertySheet sheet)
    {
        for (DefaultMutableTreeNode node : nodes_.values())
            if (node.getUserObject() == sheet)
                return node;
        return null;
    }

    private static String cardName(DefaultMutableTreeNode node)
    {
        return Integer.toHexString(System.identityHashCode(node));
    }

    /**
     * The sheet added under the given key, or null.
     */
    public UilPropertySheet getPropertySheet(Object key)
    {
        DefaultMutableTreeNode node = nodes_.get(key);
        return node == null ? null : (UilPropertySheet) node.getUserObject();
    }

    /**
     * The sheet selected in the tree, or null.
     */
    public UilPropertySheet getSelectedPropertySheet()
    {
        TreePath path = tree_.getSelectionPath();
        if (path == null)
            return null;
        Object sheet = ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
        return sheet instanceof UilPropertySheet ? (UilPropertySheet) sheet : null;
    }

    /**
     * Selects the sheet added under the given key, and shows it.
     */
    public void setPropertySheetSelection(Object key)
    {
        DefaultMutableTreeNode node = nodes_.get(key);
        if (node != null)
        {
            TreePath path = new TreePath(node.getPath());
            tree_.setSelectionPath(path);
            tree_.scrollPathToVisible(path);
        }
    }

    /**
     * Expands the tree down to the given sheet (added under key), so that it can be seen.
     */
    public void expand(UilPropertySheet sheet, Object key)
    {
        DefaultMutableTreeNode node = nodes_.get(key);
        if (node == null)
            node = findNode(sheet);
        if (node != null)
            tree_.makeVisible(new TreePath(node.getPath()));
    }

    public JTree getTree()
    {
        return tree_;
    }

    public JSplitPane getSplitPane()
    {
        return splitPane_;
    }

    /**
     * Shows the sheet selected in the tree.
     */
    public void valueChanged(TreeSelectionEvent event)
    {
        TreePath path = tree_.getSelectionPath();
        if (path != null)
            cards_.show(sheetPanel_, cardName((DefaultMutableTreeNode) path.getLastPathComponent()));
    }
}
