/*
 * Extends UilButtonPanel, passing each constructor's arguments straight to the matching superclass
 * constructor; only the no-argument constructor adds behaviour.
 */
package com.syrerio.tbsm.ui.util;

import com.syrerio.pfdk.uil.util.UilButtonPanel;

import java.beans.Beans;

public class UIButtonPanel extends UilButtonPanel {
   public UIButtonPanel() {
      super();
      // Opacity is forced only in a bean design tool; at run time the superclass setting stays.
      if(Beans.isDesignTime())
         setOpaque(true);
   }

   public UIButtonPanel(int numberButtons) {
      super(numberButtons);
   }

   public UIButtonPanel(int numberButtons, int width, int height) {
      super(numberButtons, width, height);
   }

   public UIButtonPanel(int buttonWidth, int buttonHeight, int horizontalGap, int length) {
      super(buttonWidth, buttonHeight, horizontalGap, length);
   }
}
