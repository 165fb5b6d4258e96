// Plain stand-in of the star tree renderer (outside code not served): the tree of a client and
// model with its selection and open/closed state, painted as a plain indented outline. The
// client gives each node's text and thumbnail (HTClient.getNodeData); an StdPainter2 decides
// which nodes are painted and draws the connectors; the painter's colours are used.
package com.inxight.st;

import com.inxight.ht.HTClient;
import com.inxight.ht.NodeData;
import com.inxight.ht.Painter;
import com.inxight.ht.StdPainter;
import com.inxight.ht.StdTreeDataModel;
import com.inxight.ht.StdTreeDataNode;
import com.inxight.ht.TreeDataModel;
import com.inxight.ht.TreeDataNode;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Paints the tree as an indented top-down outline with +/- boxes and right-angled connectors. The
 * Inxight Star Tree and hyperbolic tree it imitates instead lay the nodes out radially on a
 * hyperbolic plane, with the focused node large at the centre and the others shrinking toward the
 * edge.
 */
public class StarTree {

    private static final int INDENT = 20;
    private static final int BOX = 9;

    private final HTClient client;
    private final Painter painter;
    private StdTreeDataModel model;
    private final Set selection = new LinkedHashSet();
    private final Set collapsed = new HashSet();
    private final List rows = new ArrayList();
    private final Map positions = new HashMap();
    private final Map rootLinks = new HashMap();
    private int offsetX = 0;
    private int offsetY = 0;

    protected StarTree(HTClient client, TreeDataModel model, Painter painter) {
        this.client = client;
        this.painter = painter;
        setTree(model);
    }

    public HTClient getClient() {
        return client;
    }

    public void setTree(TreeDataModel model) {
        this.model = (StdTreeDataModel) model;
        selection.clear();
        collapsed.clear();
        rows.clear();
        positions.clear();
    }

    public Enumeration getSelectedNodes() {
        return Collections.enumeration(new ArrayList(selection));
    }

    public boolean isSelected(Object node) {
        return selection.contains(node);
    }

    public void setSelected(Object node, boolean selected) {
        if (selected) {
            selection.add(node);
        } else {
            selection.remove(node);
        }
    }

    public void setSelected(Object node, boolean selected, boolean notify) {
        setSelected(node, selected);
    }

    public boolean isExpanded(com.inxight.ht.Link link) {
        return link != null && !collapsed.contains(link);
    }

    public void setExpanded(com.inxight.ht.Link link, boolean expanded) {
        if (link == null) {
            return;
        }
        if (expanded) {
            collapsed.remove(link);
        } else {
            collapsed.add(link);
        }
    }

    public void moveHome() {
        offsetX = 0;
        offsetY = 0;
    }

    /** Shifts the outline so that the node is painted at the point. */
    public void moveNodeToPoint(TreeDataNode node, int x, int y) {
        Point p = (Point) positions.get(node);
        if (p != null) {
            offsetX += x - p.x;
            offsetY += y - p.y;
        }
    }

    /** The point where the node was last painted; false if it was not painted. */
    public boolean getNodePosition(TreeDataNode node, Point point) {
        Point p = (Point) positions.get(node);
        if (p == null) {
            return false;
        }
        point.setLocation(p);
        return true;
    }

    /** The link to the node painted at the point (a link from nowhere for the root), or null. */
    public Link hitTest(int x, int y) {
        for (int i = 0; i < rows.size(); i++) {
            Object[] row = (Object[]) rows.get(i);
            Rectangle r = (Rectangle) row[0];
            if (y >= r.y && y < r.y + r.height && x >= r.x - BOX - 4) {
                return linkTo((StdTreeDataNode) row[1]);
            }
        }
        return null;
    }

    /** True when the point lies on the open/close box of a painted node. */
    public boolean isExpanderHit(int x, int y) {
        for (int i = 0; i < rows.size(); i++) {
            Object[] row = (Object[]) rows.get(i);
            Rectangle r = (Rectangle) row[0];
            if (y >= r.y && y < r.y + r.height) {
                return x >= r.x - BOX - 4 && x < r.x;
            }
        }
        return false;
    }

    private Link linkTo(StdTreeDataNode node) {
        if (node.getParentLink() != null) {
            return (Link) node.getParentLink();
        }
        Link link = (Link) rootLinks.get(node);
        if (link == null) {
            link = new Link(null, node);
            rootLinks.put(node, link);
        }
        return link;
    }

    private Color color(String role, Color def) {
        return painter instanceof StdPainter ? ((StdPainter) painter).getColor(role, def) : def;
    }

    /** Paints the tree as an outline. */
    public void paintTree(Graphics g, int width, int height) {
        rows.clear();
        positions.clear();
        g.setColor(color("back", Color.white));
        g.fillRect(0, 0, width, height);
        if (model == null || model.getRoot() == null) {
            return;
        }
        if (painter instanceof StdPainter2) {
            ((StdPainter2) painter).setGraphics(g);
            if (((StdPainter2) painter).getFont() != null) {
                g.setFont(((StdPainter2) painter).getFont());
            }
        }
        paintNode(g, (StdTreeDataNode) model.getRoot(), 0, new int[] {10 + offsetY}, null);
        if (painter instanceof StdPainter2) {
            ((StdPainter2) painter).setGraphics(null);
        }
    }

    private void paintNode(Graphics g, StdTreeDataNode node, int depth, int[] y, Point parent) {
        Link link = linkTo(node);
        if (painter instanceof StdPainter2 && node.getParentLink() != null
                && !((StdPainter2) painter).shouldPaintNode(link, depth)) {
            return;
        }
        NodeData data = client != null ? client.getNodeData(node, g) : node;
        FontMetrics fm = g.getFontMetrics();
        int rowHeight = Math.max(fm.getHeight(), 16) + 4;
        int x = 10 + BOX + 4 + offsetX + depth * INDENT;
        int middle = y[0] + rowHeight / 2;
        if (parent != null && painter instanceof StdPainter2) {
            ((StdPainter2) painter).doArc(parent.x, parent.y, parent.x, middle, x - BOX - 4, middle, link, depth);
        }
        boolean hasChildren = node.getChildCount() > 0 || node.isSurrogate();
        if (hasChildren) {
            g.setColor(color("text", Color.black));
            g.drawRect(x - BOX - 4, middle - BOX / 2, BOX - 1, BOX - 1);
            g.drawLine(x - BOX - 2, middle, x - 7, middle);
            if (!isExpanded(link) || node.isSurrogate()) {
                g.drawLine(x - 4 - BOX / 2 - 1, middle - BOX / 2 + 2, x - 4 - BOX / 2 - 1, middle + BOX / 2 - 2);
            }
        }
        int textX = x;
        Image thumbnail = node.getThumbnail();
        boolean showThumbnails = !(painter instanceof StdPainter) || ((StdPainter) painter).getShowThumbnails();
        if (thumbnail != null && showThumbnails) {
            g.drawImage(thumbnail, x, middle - 8, 16, 16, null);
            textX += 20;
        }
        String text = data.getText() == null ? "" : data.getText();
        int maxChars = painter instanceof StdPainter ? ((StdPainter) painter).getMaxChars() : 0;
        if (maxChars > 0 && text.length() > maxChars) {
            text = text.substring(0, maxChars) + "...";
        }
        int textWidth = fm.stringWidth(text);
        if (isSelected(node)) {
            g.setColor(color("selection", color("highlight", new Color(150, 190, 255))));
            g.fillRect(textX - 2, y[0] + 1, textWidth + 4, rowHeight - 2);
        }
        boolean spot = painter instanceof StdPainter && ((StdPainter) painter).isSpotListNode(node);
        g.setColor(spot ? color("spotlight", Color.blue) : color("text", Color.black));
        g.drawString(text, textX, middle + fm.getAscent() / 2 - 1);
        rows.add(new Object[] {new Rectangle(x, y[0], textX - x + textWidth + 4, rowHeight), node});
        positions.put(node, new Point(x, middle));
        y[0] += rowHeight;
        if (hasChildren && isExpanded(link)) {
            Point here = new Point(x - BOX / 2 - 4, middle + BOX / 2);
            for (int i = 0; i < node.getChildCount(); i++) {
                paintNode(g, (StdTreeDataNode) node.getChildAt(i), depth + 1, y, here);
            }
        }
    }
}
