// Plain stand-in of the hyperbolic tree renderer (outside code not served): the component that
// paints a HyperbolicTree as an outline: a click selects a node, a click on its +/- box opens or
// closes it (loading surrogate children through the client), a double click activates it, and the
// right button shows the popup menu.
package com.inxight.ht;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

public class HTPanel2 extends JPanel implements MouseListener {

    private final HyperbolicTree tree;
    private JPopupMenu popup;
    private boolean popupOnlyOnNodes = false;
    private int uiMode;

    public HTPanel2(HyperbolicTree tree) {
        this.tree = tree;
        setOpaque(true);
        addMouseListener(this);
    }

    public HyperbolicTree getHyperbolicTree() {
        return tree;
    }

    public void repaintAll() {
        repaint();
    }

    public void setUIMode(int mode) {
        uiMode = mode;
    }

    public void setPopupOnlyOnNodes(boolean onlyOnNodes) {
        popupOnlyOnNodes = onlyOnNodes;
    }

    public void setPopup(JPopupMenu popup) {
        this.popup = popup;
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (tree != null) {
            // Paints whatever StarTree.paintTree draws, which in this stub is a flat indented
            // outline rather than a hyperbolic radial layout.
            tree.paintTree(g, getWidth(), getHeight());
        }
    }

    public void mousePressed(MouseEvent e) {
        Link link = tree == null ? null : tree.hitTest(e.getX(), e.getY());
        if (SwingUtilities.isRightMouseButton(e) || e.isPopupTrigger()) {
            if (popup != null && (link != null || !popupOnlyOnNodes)) {
                popup.show(this, e.getX(), e.getY());
            }
            return;
        }
        if (link == null) {
            return;
        }
        StdTreeDataNode node = link.child();
        if (tree.isExpanderHit(e.getX(), e.getY())) {
            if (node.isSurrogate() && tree.getClient() != null) {
                tree.getClient().loadSurrogateNode(node);
                tree.setExpanded(link, true);
            } else {
                tree.setExpanded(link, !tree.isExpanded(link));
            }
        } else {
            for (Enumeration en = tree.getSelectedNodes(); en.hasMoreElements();) {
                Object selected = en.nextElement();
                if (selected != node) {
                    tree.setSelected(selected, false);
                }
            }
            tree.setSelected(node, true);
        }
        repaint();
    }

    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e) && tree != null) {
            Link link = tree.hitTest(e.getX(), e.getY());
            if (link != null && tree.getClient() != null && !tree.isExpanderHit(e.getX(), e.getY())) {
                tree.getClient().executeNode(link.child());
            }
        }
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }
}
