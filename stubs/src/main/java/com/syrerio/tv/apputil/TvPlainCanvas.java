// Plain stand-in of the topology viewer's graph component (outside code not served): it paints
// the nodes and links of a TvPlainViewer through the layer plug-ins the application names
// ("node.layer.N", "link.layer.N", "conn.layer.N") and the name plug-in ("plugin.name"), and
// passes mouse actions to the viewer's callbacks. As an overview it paints the whole graph scaled
// to its size and centres the viewer where it is clicked.
package com.syrerio.tv.apputil;

import com.syrerio.tv.api.ATvMetaDataBasedInstance;
import com.syrerio.tv.api.TvDndTransferable;
import com.syrerio.tv.api.TvNodeForRes;
import com.syrerio.tv.plugins.name.PiNamePluginAsIs;
import com.syrerio.tv.plugins.name.PiNamePluginContext;
import com.syrerio.tv.plugins.topo.APiLayer;
import com.syrerio.tv.reuse.dnd.ADndDragSource;
import com.syrerio.tv.reuse.gen.XCodePlugin;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.datatransfer.Transferable;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

public class TvPlainCanvas extends JComponent {

    private static final Color SELECTION_COLOR = new Color(150, 190, 255);

    private final TvPlainViewer viewer;
    private final boolean isOverview;
    private final Map plugins = new HashMap();
    private boolean dragging = false;

    public TvPlainCanvas(TvPlainViewer viewer, boolean isOverview) {
        this.viewer = viewer;
        this.isOverview = isOverview;
        setOpaque(true);
        setBackground(Color.white);
        setFocusable(!isOverview);
        MouseAdapter mouse = isOverview ? (MouseAdapter) new OverviewMouse() : new GraphMouse();
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
        if (!isOverview) {
            setToolTipText("");
            setTransferHandler(new DragHandler());
            addComponentListener(new ComponentAdapter() {
                public void componentResized(ComponentEvent e) {
                    TvPlainCanvas.this.viewer.canvasResized();
                }
            });
        }
    }

    // ---- coordinates

    private double scale() {
        if (!isOverview) {
            return viewer.getZoom();
        }
        Rectangle b = viewer.bounds(viewer.getVisibleVCL());
        if (b == null) {
            return 1.0;
        }
        return Math.min((getWidth() - 10.0) / Math.max(b.width, 1), (getHeight() - 10.0) / Math.max(b.height, 1));
    }

    private double[] origin() {
        if (!isOverview) {
            return new double[] {viewer.getCenterX(), viewer.getCenterY()};
        }
        Rectangle b = viewer.bounds(viewer.getVisibleVCL());
        return b == null ? new double[] {0, 0} : new double[] {b.getCenterX(), b.getCenterY()};
    }

    private Point toScreen(Point p, double scale, double[] origin) {
        return new Point((int) Math.round((p.x - origin[0]) * scale + getWidth() / 2.0),
                (int) Math.round((p.y - origin[1]) * scale + getHeight() / 2.0));
    }

    private Point toGraph(Point p) {
        double scale = scale();
        double[] origin = origin();
        return new Point((int) Math.round((p.x - getWidth() / 2.0) / scale + origin[0]),
                (int) Math.round((p.y - getHeight() / 2.0) / scale + origin[1]));
    }

    private Rectangle nodeRect(TvNodeForRes node, double scale, double[] origin) {
        Dimension size = viewer.nodeSize();
        int w = Math.max(2, (int) Math.round(size.width * scale));
        int h = Math.max(2, (int) Math.round(size.height * scale));
        Point c = toScreen(TvPlainViewer.pos(node), scale, origin);
        return new Rectangle(c.x - w / 2, c.y - h / 2, w, h);
    }

    // ---- plug-ins

    private Object plugin(String key) {
        if (!plugins.containsKey(key)) {
            Object instance = null;
            Object ref = viewer.propObject(key);
            if (ref instanceof XCodePlugin) {
                try {
                    instance = ((XCodePlugin) ref).createInstance();
                    if (instance instanceof APiLayer) {
                        ((APiLayer) instance).setParameters(((XCodePlugin) ref).getParameters());
                    }
                } catch (ReflectiveOperationException e) {
                    instance = null;
                }
            }
            plugins.put(key, instance);
        }
        return plugins.get(key);
    }

    private void drawLayers(Graphics2D g, String prefix, TvElementInfo info, int x, int y, int w, int h) {
        for (int n = 1; n <= 9; n++) {
            Object layer = plugin(prefix + n);
            if (layer instanceof APiLayer) {
                ((APiLayer) layer).drawLayer(g, info, x, y, w, h);
            }
        }
    }

    String nodeLabel(TvElementInfo info) {
        String name = info.getName();
        Object namePlugin = plugin("plugin.name");
        if (namePlugin instanceof PiNamePluginAsIs) {
            PiNamePluginContext context = new PiNamePluginContext();
            context.ivDEI = info;
            name = ((PiNamePluginAsIs) namePlugin).editNodeName(name, context);
        }
        return name;
    }

    // ---- painting

    protected void paintComponent(Graphics graphics) {
        Graphics2D g = (Graphics2D) graphics.create();
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        double scale = scale();
        double[] origin = origin();
        for (Iterator it = viewer.elements().iterator(); it.hasNext();) {
            ATvMetaDataBasedInstance element = (ATvMetaDataBasedInstance) it.next();
            if (!viewer.isVisible(element)) {
                continue;
            }
            TvElementInfo info = new TvElementInfo(viewer, element);
            if (element instanceof TvNodeForRes) {
                paintNode(g, info, nodeRect((TvNodeForRes) element, scale, origin));
            } else {
                Point from = toScreen(TvPlainViewer.pos(viewer.node(viewer.fromTag(element))), scale, origin);
                Point to = toScreen(TvPlainViewer.pos(viewer.node(viewer.toTag(element))), scale, origin);
                paintLink(g, info, from, to);
            }
        }
        if (isOverview) {
            Dimension window = viewer.windowSize();
            Point corner = toScreen(new Point(
                    (int) (viewer.getCenterX() - window.width / 2.0 / viewer.getZoom()),
                    (int) (viewer.getCenterY() - window.height / 2.0 / viewer.getZoom())), scale, origin);
            g.setColor(Color.red);
            g.drawRect(corner.x, corner.y, (int) (window.width / viewer.getZoom() * scale),
                    (int) (window.height / viewer.getZoom() * scale));
        }
        g.dispose();
    }

    private void paintNode(Graphics2D g, TvElementInfo info, Rectangle r) {
        if (info.isSelected()) {
            g.setColor(SELECTION_COLOR);
            g.fillRect(r.x - 3, r.y - 3, r.width + 6, r.height + 6);
        }
        if (isOverview) {
            g.setColor(info.getStatusColor());
            g.fillRect(r.x, r.y, r.width, r.height);
            return;
        }
        drawLayers(g, "node.layer.", info, r.x, r.y, r.width, r.height);
        if (!viewer.isHideNodeLabels()) {
            String label = nodeLabel(info);
            if (label != null) {
                g.setColor(getForeground() == null ? Color.black : getForeground());
                FontMetrics fm = g.getFontMetrics();
                String[] lines = label.split("\n");
                int y = r.y + r.height + fm.getAscent() + 2;
                for (int i = 0; i < lines.length; i++) {
                    g.drawString(lines[i], r.x + r.width / 2 - fm.stringWidth(lines[i]) / 2, y);
                    y += fm.getHeight();
                }
            }
        }
    }

    private void paintLink(Graphics2D g, TvElementInfo info, Point from, Point to) {
        if (info.isSelected()) {
            g.setColor(SELECTION_COLOR);
            g.setStroke(new java.awt.BasicStroke(6f));
            g.drawLine(from.x, from.y, to.x, to.y);
            g.setStroke(new java.awt.BasicStroke(1f));
        }
        if (isOverview) {
            g.setColor(Color.gray);
            g.drawLine(from.x, from.y, to.x, to.y);
            return;
        }
        String prefix = info.getType() == TvElementInfo.TYPE_CONNECTION ? "conn.layer." : "link.layer.";
        drawLayers(g, prefix, info, from.x, from.y, to.x - from.x, to.y - from.y);
        if (!viewer.isHideLinkLabels() && info.getName() != null) {
            g.setColor(Color.darkGray);
            g.drawString(info.getName(), (from.x + to.x) / 2 + 3, (from.y + to.y) / 2 - 3);
        }
    }

    // ---- mouse

    /** The element at a screen point (nodes before links), or null. */
    ATvMetaDataBasedInstance hit(Point p) {
        double scale = scale();
        double[] origin = origin();
        ATvMetaDataBasedInstance link = null;
        java.util.List elements = viewer.elements();
        for (int i = elements.size() - 1; i >= 0; i--) {
            ATvMetaDataBasedInstance element = (ATvMetaDataBasedInstance) elements.get(i);
            if (!viewer.isVisible(element)) {
                continue;
            }
            if (element instanceof TvNodeForRes) {
                if (nodeRect((TvNodeForRes) element, scale, origin).contains(p)) {
                    return element;
                }
            } else if (link == null) {
                Point from = toScreen(TvPlainViewer.pos(viewer.node(viewer.fromTag(element))), scale, origin);
                Point to = toScreen(TvPlainViewer.pos(viewer.node(viewer.toTag(element))), scale, origin);
                if (Line2D.ptSegDist(from.x, from.y, to.x, to.y, p.x, p.y) <= 4.0) {
                    link = element;
                }
            }
        }
        return link;
    }

    public String getToolTipText(MouseEvent event) {
        ATvMetaDataBasedInstance element = hit(event.getPoint());
        TvNullViewerCallbacksAdapter callbacks = viewer.getCallbacks();
        if (element == null || callbacks == null) {
            return null;
        }
        return callbacks.uiTooltipRequested(new TvElementInfo(viewer, element));
    }

    private class GraphMouse extends MouseAdapter {

        public void mousePressed(MouseEvent e) {
            requestFocusInWindow();
            dragging = false;
            ATvMetaDataBasedInstance element = hit(e.getPoint());
            TvNullViewerCallbacksAdapter callbacks = viewer.getCallbacks();
            boolean changed = false;
            if (SwingUtilities.isRightMouseButton(e) || e.isPopupTrigger()) {
                if (element != null && !viewer.isSelected(element)) {
                    viewer.setSelection(Collections.singleton(element));
                    changed = true;
                }
            } else if ((e.getModifiersEx() & InputEvent.CTRL_DOWN_MASK) != 0) {
                if (element != null) {
                    java.util.Set selection = new java.util.LinkedHashSet(viewer.getSelectionVCL());
                    selection.retainAll(viewer.elements());
                    if (!selection.remove(element)) {
                        selection.add(element);
                    }
                    viewer.setSelection(selection);
                    changed = true;
                }
            } else if (element == null || !viewer.isSelected(element)) {
                viewer.setSelection(element == null ? Collections.EMPTY_SET : Collections.singleton(element));
                changed = true;
            }
            if (callbacks != null && changed) {
                callbacks.uiSelectionChanged(viewer.getSelectionVCL());
            }
            if (callbacks != null && (SwingUtilities.isRightMouseButton(e) || e.isPopupTrigger())) {
                callbacks.contextMenuRequested(viewer.getSelectionVCL(), e);
            }
        }

        public void mouseClicked(MouseEvent e) {
            TvNullViewerCallbacksAdapter callbacks = viewer.getCallbacks();
            if (callbacks != null && e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e)
                    && hit(e.getPoint()) != null) {
                callbacks.defaultActionRequested(viewer.getSelectionVCL(), e);
            }
        }

        public void mouseDragged(MouseEvent e) {
            if (!dragging && SwingUtilities.isLeftMouseButton(e)
                    && viewer.getSelectionVCL().totalSelectedCount(false) > 0) {
                dragging = true;
                getTransferHandler().exportAsDrag(TvPlainCanvas.this, e, TransferHandler.COPY);
            }
        }
    }

    private class OverviewMouse extends MouseAdapter {

        public void mousePressed(MouseEvent e) {
            viewer.centerOn(toGraph(e.getPoint()));
        }

        public void mouseDragged(MouseEvent e) {
            viewer.centerOn(toGraph(e.getPoint()));
        }
    }

    /** Drags the selection when the console's callbacks hand out data for it. */
    private class DragHandler extends TransferHandler {

        public int getSourceActions(JComponent c) {
            return COPY;
        }

        protected Transferable createTransferable(JComponent c) {
            TvNullViewerCallbacksAdapter callbacks = viewer.getCallbacks();
            if (callbacks == null) {
                return null;
            }
            ADndDragSource.TransferData data =
                    callbacks.dndDragRequested(new TvDndTransferable(viewer.getSelectionVCL()));
            if (data == null) {
                return null;
            }
            setDragImage(data.getImage());
            return data.getTransferable();
        }
    }
}
