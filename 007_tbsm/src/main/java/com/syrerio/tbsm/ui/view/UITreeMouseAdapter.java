package com.syrerio.tbsm.ui.view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A MouseAdapter that forwards mouse clicks on the tree to UITreeView.
 */
final class UITreeMouseAdapter extends MouseAdapter {
   final private UITreeView treeView;
  
   UITreeMouseAdapter(UITreeView treeView) {
      super();
      this.treeView = treeView;
   }
   
   /**
    * Only clicks are forwarded; presses and releases keep the tree's default handling.
    */
   public void mouseClicked(MouseEvent e) {
      treeView.processMouseEvent(e);
   }
}
