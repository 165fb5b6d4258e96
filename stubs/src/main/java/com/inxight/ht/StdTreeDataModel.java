// Plain stand-in of the hyperbolic tree renderer (outside code not served): a tree of
// StdTreeDataNode; a "surrogate" node is one whose children are still to be loaded.
package com.inxight.ht;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class StdTreeDataModel extends com.inxight.st.MinTreeDataModel implements TreeDataModel {

    private StdTreeDataNode root;
    private final List surrogates = new ArrayList();

    public StdTreeDataModel() {
    }

    public StdTreeDataModel(TreeDataNode root) {
        this.root = (StdTreeDataNode) root;
    }

    public Object getRoot() {
        return root;
    }

    public void insertChildAt(TreeDataNode parent, TreeDataNode child, int index) {
        StdTreeDataNode p = (StdTreeDataNode) parent;
        StdTreeDataNode c = (StdTreeDataNode) child;
        p.attach(c, new com.inxight.st.Link(p, c), index);
    }

    /** Marks the node as having children still to load. */
    public void addSurrogateNode(TreeDataNode node, int index, boolean expanded, String text) {
        StdTreeDataNode n = (StdTreeDataNode) node;
        n.setSurrogate(true);
        if (!surrogates.contains(n)) {
            surrogates.add(n);
        }
    }

    public void removeSurrogateNode(Object node) {
        ((StdTreeDataNode) node).setSurrogate(false);
        surrogates.remove(node);
    }

    public Enumeration getSurrogateNodes() {
        return Collections.enumeration(new ArrayList(surrogates));
    }

    public void removeNode(TreeDataNode node) {
        StdTreeDataNode n = (StdTreeDataNode) node;
        if (n == root) {
            root = null;
        } else if (n.getParentLink() != null) {
            ((StdTreeDataNode) n.getParentLink().getParent()).detach(n);
        }
        surrogates.remove(n);
    }

    /** All nodes, the root first, each parent before its children. */
    public Enumeration getNodes() {
        List nodes = new ArrayList();
        if (root != null) {
            collect(root, nodes);
        }
        return Collections.enumeration(nodes);
    }

    private static void collect(StdTreeDataNode node, List nodes) {
        nodes.add(node);
        for (int i = 0; i < node.getChildCount(); i++) {
            collect((StdTreeDataNode) node.getChildAt(i), nodes);
        }
    }
}
