package com.syrerio.tbsm.ui.dnd;

import java.awt.Component;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;

import javax.swing.ImageIcon;

/**
 * For a drag gesture, UIDragHandler calls isDragValid first, then getTransferable, then
 * getDragImage with that transferable. A null image gives the default move cursor.
 */
public interface UIDragSource
{

  /**
   * Gets the dragComponent attribute of the drag source
   */
  public Component getDragComponent();

  /**
   * Gets the dragImage attribute of the drag source
   */
  public ImageIcon getDragImage(Transferable transferable);

  /**
   * Gets the transferable attribute of the drag source
   */
  public Transferable getTransferable(DragGestureEvent trigger);

  /**
   * Determine whether the event / user action is valid for dragging. 
   * Returns true if it is valid.
   */
  public boolean isDragValid(DragGestureEvent dge);

}
