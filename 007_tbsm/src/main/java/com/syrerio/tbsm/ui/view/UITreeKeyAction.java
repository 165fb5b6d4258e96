/*
 * Runs the tree's keystroke commands by matching the event's action command against four labels
 * given at construction. The selected path is turned into a resource by the tree view. Open and
 * properties pass that resource to the view container, while expand and collapse act on the tree's
 * smallest selected row index.
 */
package com.syrerio.tbsm.ui.view;

import com.syrerio.tbsm.common.TMResource;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * An action used by UITreeView that handles the open, properties, expand
 * and collapse keystrokes of the tree.
 */
final class UITreeKeyAction extends AbstractAction {
   final private String collapseLabel;
   final private String expandLabel;
   final private String openLabel;
   final private String propertiesLabel;
   final private UITreeView treeView;
   final private JTree tree;
   final private UIViewContainer viewContainer;
  
   UITreeKeyAction(
         String collapseLabel,
         String expandLabel,
         String openLabel,
         String propertiesLabel,
         UITreeView treeView,
         JTree tree,
         UIViewContainer viewContainer) {
      this.collapseLabel = collapseLabel;
      this.expandLabel = expandLabel;
      this.openLabel = openLabel;
      this.propertiesLabel = propertiesLabel;
      this.treeView = treeView;
      this.tree = tree;
      this.viewContainer = viewContainer;
   }
   
   /**
    * Implements Action 
    */
   public void actionPerformed(ActionEvent e) {
      TreePath tp = tree.getSelectionPath();
      
      // The resource is looked up before any branch, so it is fetched even for expand and
      // collapse, which never use it.
      TMResource resource = treeView.resourceFromPath(tp);
      
      // Labels are tested in order, so the first match wins, and a command matching no label does
      // nothing.
      if (e.getActionCommand().equals(openLabel)) {
         viewContainer.doOpen(resource);
      } else if (e.getActionCommand().equals(propertiesLabel)){
         viewContainer.doOpenProperties(resource);
      } else if (e.getActionCommand().equals(expandLabel)){
          tree.expandRow(tree.getMinSelectionRow());
      } else if (e.getActionCommand().equals(collapseLabel)) {
          tree.collapseRow(tree.getMinSelectionRow());
      }
   }
}
