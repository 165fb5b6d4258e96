// Plain stand-in of the topology viewer's zoom slider (outside code not served): a slider in
// percent that follows the viewer's zoom and sets it when moved; a double click asks the strategy
// to go home through reset(int).
package com.syrerio.tv.apputil;

import com.syrerio.tv.api.ITvViewer;
import com.syrerio.tv.api.cmd.TvGraphicFitToWindow;
import com.syrerio.tv.api.cmd.TvGraphicSetZoom;
import com.syrerio.tv.api.cmd.TvGraphicZoomQuery;
import com.syrerio.tv.api.cmd.TvGraphicZoomSequence;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TvZoomSlider extends JSlider {

    /** What "home" means for a slider. */
    public interface IStrategy {
        void goHome(ITvViewer viewer);
    }

    /** Home is the whole graph fitted to the window. */
    public static class Home implements IStrategy {

        public Home(ITvViewer viewer, boolean animate, boolean leaveUnscaled) {
        }

        public void goHome(ITvViewer viewer) {
            viewer.executeCmd(new TvGraphicFitToWindow(false));
        }
    }

    private final ITvViewer viewer;
    private final IStrategy strategy;
    private boolean following = false;

    public TvZoomSlider(ITvViewer viewer, boolean horizontal, IStrategy strategy) {
        super(horizontal ? HORIZONTAL : VERTICAL, 5, 400, 100);
        this.viewer = viewer;
        this.strategy = strategy;
        follow();
        addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                if (!following && !getValueIsAdjusting()) {
                    TvZoomSlider.this.viewer.executeCmd(new TvGraphicSetZoom(
                            TvGraphicZoomSequence.APPLY_NCONT, computeRatio(getValue()), false));
                }
            }
        });
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    reset(getValue());
                }
            }
        });
        if (viewer instanceof TvPlainViewer) {
            ((TvPlainViewer) viewer).addZoomListener(new ChangeListener() {
                public void stateChanged(ChangeEvent e) {
                    follow();
                }
            });
        }
    }

    private void follow() {
        following = true;
        double zoom = ((Double) viewer.executeCmd(new TvGraphicZoomQuery()).getObject("cd.graphic.zoom")).doubleValue();
        setValue((int) Math.round(zoom * 100.0));
        following = false;
    }

    /** Goes home; value is the slider's value in percent. */
    public void reset(int value) {
        strategy.goHome(viewer);
    }

    /** The zoom factor of a slider value in percent. */
    public double computeRatio(int value) {
        return value / 100.0;
    }
}
