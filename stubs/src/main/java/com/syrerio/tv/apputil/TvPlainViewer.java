// Plain stand-in of the topology viewer (outside code not served): it shows the resources and
// links the console hands it in a plain component (TvPlainCanvas) and carries out what a plain
// component can: selection, hiding, zoom, centring, panning, a plain node arrangement, content
// changes and the operator callbacks (selection, context menu, default action, tool tips, drag).
package com.syrerio.tv.apputil;

import com.syrerio.tv.api.ATvMetaDataBasedInstance;
import com.syrerio.tv.api.ITvCmdEnv;
import com.syrerio.tv.api.ITvDoneWithInstance;
import com.syrerio.tv.api.ITvModel;
import com.syrerio.tv.api.ITvViewer;
import com.syrerio.tv.api.TvConnectionLink;
import com.syrerio.tv.api.TvLinkForRes;
import com.syrerio.tv.api.TvNodeForRes;
import com.syrerio.tv.api.TvRes;
import com.syrerio.tv.api.TvResType;
import com.syrerio.tv.api.TvResUpdate;
import com.syrerio.tv.api.TvResUpdateList;
import com.syrerio.tv.api.TvViewerContentList;
import com.syrerio.tv.api.TvViewerProperties;
import com.syrerio.tv.api.cmd.ATvCmd;
import com.syrerio.tv.api.cmd.TvCmdData;
import com.syrerio.tv.api.cmd.TvNameFindCriteria;
import com.syrerio.tv.reuse.coll.TaggedList;
import com.syrerio.tv.reuse.gen.DataFactory;
import com.syrerio.tv.reuse.gen.DataMap;
import com.syrerio.tv.reuse.gen.XPoint;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TvPlainViewer implements ITvViewer, ITvCmdEnv, ITvDoneWithInstance, ITvModel {

    private static final double MIN_ZOOM = 0.05;

    private final TvPlainApp app;
    private TvNullViewerCallbacksAdapter callbacks;
    private final TvViewerProperties properties;
    private TvViewerContentList model = new TvViewerContentList();
    private final Set selection = new LinkedHashSet();
    private final Set hidden = new HashSet();
    private final List zoomListeners = new ArrayList();
    private final Map icons = new HashMap();
    private double zoom = 1.0;
    private double centerX = 0.0;
    private double centerY = 0.0;
    private boolean hideNodeLabels;
    private boolean hideLinkLabels;
    private boolean initialDisplayDone = false;
    private final TvPlainCanvas canvas;
    private TvPlainCanvas overview;

    public TvPlainViewer(TvPlainApp app, TvNullViewerCallbacksAdapter callbacks,
            TvViewerProperties properties) {
        this.app = app;
        this.callbacks = callbacks;
        this.properties = properties;
        hideNodeLabels = propBoolean("hide.node.labels", false);
        hideLinkLabels = propBoolean("hide.link.labels", false);
        canvas = new TvPlainCanvas(this, false);
    }

    // ---- ITvViewer, ITvCmdEnv, ITvModel, ITvDoneWithInstance

    public TvCmdData executeCmd(ATvCmd cmd) {
        TvCmdData cd = new TvCmdData(this);
        cmd.graphicImpl(cd);
        return cd;
    }

    public JComponent getGuiComponent() {
        return canvas;
    }

    public void realizeGuiComponent() {
        canvas.setPreferredSize(new Dimension(400, 300));
    }

    public ITvModel getModel() {
        return this;
    }

    public TvViewerContentList getModelData() {
        return model;
    }

    /** Shows the given content (a copy of the list, holding the same instances). */
    public void setModelData(TvViewerContentList modelData) {
        model = new TvViewerContentList();
        model.add(modelData);
        selection.clear();
        hidden.clear();
        if (propBoolean("layout.on.open", true)) {
            layout(null);
        }
        centerInWindow();
        refresh();
        canvasResized();
    }

    public void doneWithInstance() {
        callbacks = null;
        model = new TvViewerContentList();
        selection.clear();
        hidden.clear();
    }

    TvNullViewerCallbacksAdapter getCallbacks() {
        return callbacks;
    }

    /** Called by the canvas when its size changes: the first sized display starts the content. */
    void canvasResized() {
        if (callbacks == null || canvas.getWidth() <= 0 || model.isEmpty()) {
            return;
        }
        if (!initialDisplayDone) {
            initialDisplayDone = true;
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    if (callbacks != null) {
                        callbacks.uiInitialDisplay();
                    }
                }
            });
        } else {
            callbacks.uiResizedByOperator();
        }
    }

    // ---- properties: the viewer's own, then the application's viewer and application layers

    private DataMap propMap(String key) {
        if (properties != null && properties.isDefined(key)) {
            return properties;
        }
        DataMap map = app.getViewerProperties().find(key);
        return map != null ? map : app.getAppProperties().find(key);
    }

    boolean propBoolean(String key, boolean def) {
        DataMap map = propMap(key);
        return map == null ? def : map.getBoolean(key);
    }

    double propDouble(String key, double def) {
        DataMap map = propMap(key);
        return map == null ? def : map.getDouble(key);
    }

    String propString(String key) {
        DataMap map = propMap(key);
        return map == null ? null : map.getString(key);
    }

    Object propObject(String key) {
        DataMap map = propMap(key);
        return map == null ? null : map.getObject(key);
    }

    // ---- model access

    TvRes resOf(ATvMetaDataBasedInstance element) {
        if (model.getResList() == null) {
            return null;
        }
        if (element instanceof TvNodeForRes) {
            return model.getResList().findRes(((TvNodeForRes) element).getResRefTag());
        }
        if (element instanceof TvLinkForRes) {
            return model.getResList().findRes(((TvLinkForRes) element).getResRefTag());
        }
        return null;
    }

    TvResType resTypeOf(String typeTag) {
        return typeTag == null || app.getResTypeList() == null
                ? null : app.getResTypeList().findResType(typeTag);
    }

    ImageIcon iconOf(String typeTag) {
        if (typeTag == null || app.getSupport() == null) {
            return null;
        }
        if (!icons.containsKey(typeTag)) {
            icons.put(typeTag, app.getSupport().getResourceIcon(typeTag));
        }
        return (ImageIcon) icons.get(typeTag);
    }

    TvNodeForRes node(String tag) {
        return model.getNodeForResList() == null ? null : model.getNodeForResList().findNodeForRes(tag);
    }

    String fromTag(ATvMetaDataBasedInstance link) {
        return link instanceof TvLinkForRes
                ? ((TvLinkForRes) link).getFromRefTag() : ((TvConnectionLink) link).getFromRefTag();
    }

    String toTag(ATvMetaDataBasedInstance link) {
        return link instanceof TvLinkForRes
                ? ((TvLinkForRes) link).getToRefTag() : ((TvConnectionLink) link).getToRefTag();
    }

    /** The model's instance of the same kind with the same tag as the given one, or null. */
    private ATvMetaDataBasedInstance modelInstance(ATvMetaDataBasedInstance instance) {
        TaggedList list = null;
        if (instance instanceof TvNodeForRes) {
            list = model.getNodeForResList();
        } else if (instance instanceof TvLinkForRes) {
            list = model.getLinkForResList();
        } else if (instance instanceof TvConnectionLink) {
            list = model.getConnectionLinkList();
        } else if (instance instanceof TvRes) {
            list = model.getResList();
        }
        return list == null ? null : (ATvMetaDataBasedInstance) list.find(instance.getTag());
    }

    /** Nodes, links and connection links of the model, in drawing order (links first). */
    List elements() {
        List all = new ArrayList();
        addAll(all, model.getLinkForResList());
        addAll(all, model.getConnectionLinkList());
        addAll(all, model.getNodeForResList());
        return all;
    }

    private static void addAll(List to, List from) {
        if (from != null) {
            to.addAll(from);
        }
    }

    boolean isVisible(ATvMetaDataBasedInstance element) {
        if (hidden.contains(element)) {
            return false;
        }
        if (element instanceof TvNodeForRes) {
            return true;
        }
        TvNodeForRes from = node(fromTag(element));
        TvNodeForRes to = node(toTag(element));
        return from != null && to != null && !hidden.contains(from) && !hidden.contains(to);
    }

    boolean isSelected(Object element) {
        return selection.contains(element);
    }

    // ---- content lists

    private TvViewerContentList vclOf(Set elements, boolean withRes) {
        TvViewerContentList vcl = new TvViewerContentList();
        for (Iterator it = elements.iterator(); it.hasNext();) {
            ATvMetaDataBasedInstance element = (ATvMetaDataBasedInstance) it.next();
            vcl.addInstance(element);
            TvRes res = withRes ? resOf(element) : null;
            if (res != null) {
                vcl.addInstance(res);
            }
        }
        return vcl;
    }

    public TvViewerContentList getSelectionVCL() {
        return vclOf(selection, true);
    }

    public TvViewerContentList getHiddenVCL() {
        return vclOf(hidden, false);
    }

    public TvViewerContentList getVisibleVCL() {
        return vclOf(visibleSet(), false);
    }

    private Set visibleSet() {
        Set visible = new LinkedHashSet();
        for (Iterator it = elements().iterator(); it.hasNext();) {
            ATvMetaDataBasedInstance element = (ATvMetaDataBasedInstance) it.next();
            if (isVisible(element)) {
                visible.add(element);
            }
        }
        return visible;
    }

    public TvViewerContentList find(TvNameFindCriteria criteria) {
        TvViewerContentList found = new TvViewerContentList();
        for (Iterator it = elements().iterator(); it.hasNext();) {
            ATvMetaDataBasedInstance element = (ATvMetaDataBasedInstance) it.next();
            if (criteria.accepts(new TvElementInfo(this, element).getName())) {
                found.addInstance(element);
            }
        }
        return found;
    }

    // ---- selection and hiding

    public void select(TvViewerContentList vcl, boolean onlyThese) {
        if (onlyThese) {
            selection.clear();
        }
        if (vcl != null) {
            for (Iterator it = vcl.iterator(); it.hasNext();) {
                ATvMetaDataBasedInstance own = modelInstance((ATvMetaDataBasedInstance) it.next());
                if (own != null && !(own instanceof TvRes)) {
                    selection.add(own);
                }
            }
        }
        refresh();
    }

    void setSelection(Set elements) {
        selection.clear();
        selection.addAll(elements);
        refresh();
    }

    public void deselectAll() {
        selection.clear();
        refresh();
    }

    public void selectAll() {
        selection.clear();
        selection.addAll(visibleSet());
        refresh();
    }

    public void invertSelection() {
        Set inverted = visibleSet();
        inverted.removeAll(selection);
        setSelection(inverted);
    }

    public void hideSelected() {
        hidden.addAll(selection);
        selection.clear();
        refresh();
    }

    public void unhideAll() {
        hidden.clear();
        refresh();
    }

    public void setHideNodeLabels(boolean hide) {
        hideNodeLabels = hide;
        refresh();
    }

    public void setHideLinkLabels(boolean hide) {
        hideLinkLabels = hide;
        refresh();
    }

    boolean isHideNodeLabels() {
        return hideNodeLabels;
    }

    boolean isHideLinkLabels() {
        return hideLinkLabels;
    }

    // ---- content changes

    public void addModelData(TvViewerContentList vcl) {
        if (vcl == null) {
            return;
        }
        for (Iterator it = vcl.iterator(); it.hasNext();) {
            ATvMetaDataBasedInstance instance = (ATvMetaDataBasedInstance) it.next();
            if (modelInstance(instance) == null) {
                model.addInstance(instance);
            }
        }
        refresh();
    }

    public void removeModelData(TvViewerContentList vcl) {
        if (vcl == null) {
            return;
        }
        for (Iterator it = vcl.iterator(); it.hasNext();) {
            ATvMetaDataBasedInstance own = modelInstance((ATvMetaDataBasedInstance) it.next());
            if (own != null) {
                model.remove(own);
                selection.remove(own);
                hidden.remove(own);
            }
        }
        refresh();
    }

    public void updateModelData(TvViewerContentList vcl) {
        if (vcl == null) {
            return;
        }
        for (Iterator it = vcl.iterator(); it.hasNext();) {
            ATvMetaDataBasedInstance instance = (ATvMetaDataBasedInstance) it.next();
            ATvMetaDataBasedInstance own = modelInstance(instance);
            if (own != instance) {
                if (own != null) {
                    model.remove(own);
                    if (selection.remove(own)) {
                        selection.add(instance);
                    }
                    if (hidden.remove(own)) {
                        hidden.add(instance);
                    }
                }
                model.addInstance(instance);
            }
        }
        refresh();
    }

    public void applyResUpdates(TvResUpdateList updates) {
        if (updates == null || model.getResList() == null) {
            return;
        }
        for (Iterator it = updates.iterator(); it.hasNext();) {
            TvResUpdate update = (TvResUpdate) it.next();
            TvRes res = model.getResList().findRes(update.getTag());
            if (res != null) {
                if (update.isDefined("name")) {
                    res.setName(update.getString("name"));
                }
                if (update.isDefined("status")) {
                    res.setStatus(update.getNumber("status"));
                }
            }
        }
        refresh();
    }

    // ---- arrangement

    Dimension nodeSize() {
        String size = propString("def.node.size");
        if (size == null) {
            return new Dimension(40, 40);
        }
        XPoint p = DataFactory.makePoint(size);
        return new Dimension(p.x, p.y);
    }

    static Point pos(TvNodeForRes node) {
        XPoint pos = node.getPos();
        return pos == null ? new Point(0, 0) : pos;
    }

    /**
     * Places all nodes: "hierarchical" puts nodes in rows by their distance from the nodes no link
     * points to; any other style ("symmetric") puts them on a circle.
     */
    public void layout(String style) {
        if (style == null) {
            style = propString("layout.style");
        }
        List nodes = model.getNodeForResList() == null ? new ArrayList() : model.getNodeForResList();
        int spacing = Math.max(nodeSize().width, nodeSize().height) * 3;
        if ("hierarchical".equals(style)) {
            Map level = levels(nodes);
            Map rowCount = new HashMap();
            for (Iterator it = nodes.iterator(); it.hasNext();) {
                TvNodeForRes node = (TvNodeForRes) it.next();
                Integer row = (Integer) level.get(node);
                Integer column = (Integer) rowCount.get(row);
                int c = column == null ? 0 : column.intValue();
                rowCount.put(row, Integer.valueOf(c + 1));
                node.setPoint("pos", new XPoint(c * spacing, row.intValue() * spacing));
            }
        } else {
            int n = nodes.size();
            double radius = n <= 1 ? 0 : spacing * n / (2 * Math.PI);
            for (int i = 0; i < n; i++) {
                double angle = 2 * Math.PI * i / Math.max(n, 1);
                ((TvNodeForRes) nodes.get(i)).setPoint("pos", new XPoint(
                        (int) Math.round(radius * Math.cos(angle)),
                        (int) Math.round(radius * Math.sin(angle))));
            }
        }
        refresh();
    }

    private Map levels(List nodes) {
        List links = new ArrayList();
        addAll(links, model.getLinkForResList());
        addAll(links, model.getConnectionLinkList());
        Set pointedTo = new HashSet();
        for (Iterator it = links.iterator(); it.hasNext();) {
            pointedTo.add(toTag((ATvMetaDataBasedInstance) it.next()));
        }
        Map level = new HashMap();
        List queue = new ArrayList();
        for (Iterator it = nodes.iterator(); it.hasNext();) {
            TvNodeForRes node = (TvNodeForRes) it.next();
            if (!pointedTo.contains(node.getTag())) {
                level.put(node, Integer.valueOf(0));
                queue.add(node);
            }
        }
        for (int i = 0; i < queue.size(); i++) {
            TvNodeForRes node = (TvNodeForRes) queue.get(i);
            int next = ((Integer) level.get(node)).intValue() + 1;
            for (Iterator it = links.iterator(); it.hasNext();) {
                ATvMetaDataBasedInstance link = (ATvMetaDataBasedInstance) it.next();
                TvNodeForRes to = node(toTag(link));
                if (node.getTag().equals(fromTag(link)) && to != null && !level.containsKey(to)) {
                    level.put(to, Integer.valueOf(next));
                    queue.add(to);
                }
            }
        }
        for (Iterator it = nodes.iterator(); it.hasNext();) {
            Object node = it.next();
            if (!level.containsKey(node)) {
                level.put(node, Integer.valueOf(0));
            }
        }
        return level;
    }

    /** The graph area of the nodes of the list, and of the end nodes of its links; null if none. */
    Rectangle bounds(TvViewerContentList vcl) {
        Rectangle bounds = null;
        Dimension size = nodeSize();
        for (Iterator it = vcl.iterator(); it.hasNext();) {
            Object element = it.next();
            List nodes = new ArrayList();
            if (element instanceof TvNodeForRes) {
                nodes.add(element);
            } else if (element instanceof TvLinkForRes || element instanceof TvConnectionLink) {
                nodes.add(node(fromTag((ATvMetaDataBasedInstance) element)));
                nodes.add(node(toTag((ATvMetaDataBasedInstance) element)));
            }
            for (Iterator n = nodes.iterator(); n.hasNext();) {
                TvNodeForRes node = (TvNodeForRes) n.next();
                if (node != null) {
                    Point p = pos(node);
                    Rectangle r = new Rectangle(p.x - size.width / 2, p.y - size.height / 2,
                            size.width, size.height);
                    bounds = bounds == null ? r : bounds.union(r);
                }
            }
        }
        return bounds;
    }

    // ---- zoom, centre and pan

    public double getZoom() {
        return zoom;
    }

    public void setZoom(double newZoom) {
        zoom = Math.max(MIN_ZOOM, Math.min(propDouble("zoom.level.max", 4.0), newZoom));
        ChangeEvent event = new ChangeEvent(this);
        for (Iterator it = new ArrayList(zoomListeners).iterator(); it.hasNext();) {
            ((ChangeListener) it.next()).stateChanged(event);
        }
        refresh();
    }

    public void addZoomListener(ChangeListener listener) {
        zoomListeners.add(listener);
    }

    public void zoomStep(boolean in) {
        double delta = propDouble(in ? "zoom.delta.in" : "zoom.delta.out", 0.1);
        setZoom(in ? zoom * (1.0 + delta) : zoom / (1.0 + delta));
    }

    /** Centres on the list's area and, unless leaveUnscaled, zooms so that it fills the window. */
    public void zoomToFit(TvViewerContentList vcl, boolean leaveUnscaled) {
        Rectangle bounds = vcl == null ? null : bounds(vcl);
        if (bounds == null) {
            return;
        }
        if (!leaveUnscaled) {
            Dimension window = windowSize();
            int margin = 2 * nodeSize().height;
            setZoom(Math.min((double) window.width / (bounds.width + margin),
                    (double) window.height / (bounds.height + margin)));
        }
        centerOn(new Point((int) bounds.getCenterX(), (int) bounds.getCenterY()));
    }

    Dimension windowSize() {
        Dimension size = canvas.getSize();
        return size.width > 0 && size.height > 0 ? size : canvas.getPreferredSize();
    }

    public void centerOn(Point point) {
        if (point != null) {
            centerX = point.x;
            centerY = point.y;
            refresh();
        }
    }

    public void centerOn(TvViewerContentList vcl) {
        Rectangle bounds = vcl == null ? null : bounds(vcl);
        if (bounds != null) {
            centerOn(new Point((int) bounds.getCenterX(), (int) bounds.getCenterY()));
        }
    }

    public void centerInWindow() {
        centerOn(getVisibleVCL());
    }

    public XPoint getViewCenter() {
        return new XPoint((int) Math.round(centerX), (int) Math.round(centerY));
    }

    double getCenterX() {
        return centerX;
    }

    double getCenterY() {
        return centerY;
    }

    /** Pans one step ("pan.x"/"pan.y" pixels); directions run clockwise from 1 = up. */
    public void pan(int direction) {
        int[] dx = {0, 0, 1, 1, 1, 0, -1, -1, -1};
        int[] dy = {0, -1, -1, 0, 1, 1, 1, 0, -1};
        if (direction >= 1 && direction <= 8) {
            DataMap px = propMap("pan.x");
            DataMap py = propMap("pan.y");
            double stepX = px == null ? 100 : px.getNumber("pan.x");
            double stepY = py == null ? 100 : py.getNumber("pan.y");
            centerX += dx[direction] * stepX / zoom;
            centerY += dy[direction] * stepY / zoom;
            refresh();
        }
    }

    // ---- display

    public void setBusy(boolean busy) {
        canvas.setCursor(Cursor.getPredefinedCursor(busy ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
    }

    public void refresh() {
        canvas.repaint();
        if (overview != null) {
            overview.repaint();
        }
    }

    public JComponent getOverviewComponent() {
        if (overview == null) {
            overview = new TvPlainCanvas(this, true);
            overview.setPreferredSize(new Dimension(150, 100));
        }
        return overview;
    }

    TvPlainCanvas getCanvas() {
        return canvas;
    }
}
