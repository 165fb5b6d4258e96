package com.syrerio.tbsm.ui.view;

import com.syrerio.tv.api.ITvViewer;
import com.syrerio.tv.apputil.TvZoomSlider;

import java.awt.Graphics;

/**
 *  This defines the widget for the scale of the topology view.
 */
class UITopologyView$2 extends TvZoomSlider {
 
     private final UITopologyView topologyView;
     /* 
      * Workaround: the slider did not always reflect its current state
      * after being displayed.  An updateUI is forced on the first paint
      * of the slider.
      */ 
     boolean firstDisplayed_;

     UITopologyView$2( UITopologyView uiView, ITvViewer query,
                                            boolean isHorizontal,
                                            TvZoomSlider.IStrategy strategy) {
         super(query, isHorizontal, strategy);
         topologyView = uiView;
         firstDisplayed_ = true;
     }

     public void paintComponent(Graphics g) {
         super.paintComponent(g);
         // Runs updateUI only on the first paint. The flag is cleared afterwards, so the repaint
         // that updateUI may trigger does not update the UI again.
         if (firstDisplayed_) {
             updateUI();
             firstDisplayed_ = false;
         } 
     }
 }
