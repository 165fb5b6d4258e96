package com.syrerio.tbsm.ui.dnd;

import java.awt.Component;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Callbacks for a component that accepts drops. isDropPossible and dragOver are asked while the
 * drag moves; isDropAcceptable is asked when the drop arrives, before drop handles the data.
 */
public interface UIDropTarget {

  /**
   * This method is called when a drag is over this target. It returns
   * true if a drop can be performed under the mouse coordinates.
   */
  public boolean isDropPossible(DropTargetDragEvent dtde);

  /**
   * This method is called when a drop will occur. Implement this
   * method to perform verification before accepting the drop.
   *
   * @param dtde a DropTargetDropEvent object.
   */
  public boolean isDropAcceptable(DropTargetDropEvent dtde);

  /**
   * Implement this method to get notified when a drag has entered
   * this target.
   * @param e a DropTargetDragEvent
   */
  public void dragEnter(DropTargetDragEvent e) ;
  
  /**
   * Implement this method to get notified when a drag is over this
   * target. Return true to remain permissive to the user action,
   * otherwise false.
   * @param e a DropTargetDragEvent
   */
  public boolean dragOver(DropTargetDragEvent e);
  
  /**
	 * Implement this method to get notified when dragged data is
	 * dropped on this target.
	 * @param dtde a DropTargetDropEvent object.
	 */
  public boolean drop(DropTargetDropEvent dtde);
  

  public Component getDropComponent();
 

}
