package com.syrerio.tbsm.ui.view;

import com.syrerio.tv.api.ITvViewer;
import com.syrerio.tv.apputil.TvZoomSlider;

import java.awt.Graphics;

/**
 *  This defines the widget for the scale of the topology view.
 */
class UITopologyView$3 extends TvZoomSlider {
 
     private final UITopologyView topologyView;
     /* 
      * Workaround: force an updateUI on the first display of 
      * the slider.
      * see similar code in UITopologyView$2.
      */ 
     boolean firstDisplayed_;
     UITopologyView$3( UITopologyView uiView, ITvViewer query, 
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
