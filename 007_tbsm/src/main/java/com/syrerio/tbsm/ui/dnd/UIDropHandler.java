package com.syrerio.tbsm.ui.dnd;

import com.syrerio.tbsm.common.TMConstants;

import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

/** class UIDropHandler.java
 *
 * This is the main drop handler for Drop operations.
 * It delegates the handling of the drop to a UIDropTarget.
 *
 */

 public class UIDropHandler implements TMConstants, DropTargetListener
{
  /**
   * CLASS_NAME is the name of the current class.
   */

  private static final String CLASS_NAME = UIDropHandler.class.getName();

  private static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of IBM\n" +
    "5724-C51\n" +
    "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

  UIDropTarget uiDropTarget_ = null;

  DropTarget dropTarget_ = null;

  /**
   * Decided in dragEnter and reused by dragOver until the next enter.
   */
  boolean dropPossible_ = true;

public UIDropHandler(UIDropTarget uiDropTarget)
{
  setUiDropTarget(uiDropTarget);
  return;
}
/**
 * dragEnter
 *
 * Called when a drag enters the drop component.
 *
 * @param event DropTargetDragEvent comment
 */

public void dragEnter(DropTargetDragEvent event)
{
  // With no target the drag is rejected and the target is not consulted.
  dropPossible_ = getUiDropTarget() != null && getUiDropTarget().isDropPossible(event);

  if (dropPossible_)
  {
    // not rejected! So we call the dragEnter methode...

    getUiDropTarget().dragEnter(event);

    // the user action is also our drop action...

    event.acceptDrag(event.getDropAction());
  }

  else
  {
    event.rejectDrag();
  }

return;
}
/**
 * dragExit
 *
 * Nothing to do here.
 *
 * @param event DropTargetEvent comment
 */

public void dragExit(DropTargetEvent event)
{
return;
}
/**
 * dragOver
 *
 * Accepts the drag while the drop target agrees.
 *
 * @param event DropTargetDragEvent comment
 */

public void dragOver(DropTargetDragEvent event)
{
  // Relies on dragEnter's check. When dropPossible_ is false the target is not asked.
  if (dropPossible_ && getUiDropTarget().dragOver(event))
  {
    event.acceptDrag(event.getDropAction());
  }

  else
  {
    event.rejectDrag();
  }

}
/**
 * drop
 *
 * This is the default method of DropTargetListener
 *
 * @param event DropTargetDropEvent comment
 */

public void drop(DropTargetDropEvent event)
{
  // Checked again on its own here, whatever dragEnter decided.
  if (getUiDropTarget() != null && getUiDropTarget().isDropAcceptable(event))
  {
    // Accepts copy or move rather than the user's chosen action.
    event.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);

    // Do the Transfer:

    event.getTransferable();

    // The target's result alone decides whether the drop completes.
    if (getUiDropTarget().drop(event))
    {
      event.dropComplete(true);
    }

    else
    {
      event.dropComplete(false);
    }

  }

  else
  {
    event.rejectDrop();
  }

return;
}
/**
 * dropActionChanged
 *
 * Called if the drop action changes (STRG-Key, etc); nothing to do here.
 *
 * @param event DropTargetDragEvent comment
 */

public void dropActionChanged(DropTargetDragEvent event)
{
return;
}
  /**
   * Get the dropTarget attribute of this UIDropHandler object
   * @return DropTarget The dropTarget value
   */

  public DropTarget getDropTarget()
  {
    return dropTarget_;
  }

  /**
   * Get the uiDropTarget attribute of this UIDropHandler object
   * @return UIDropTarget The uiDropTarget value
   */

  public UIDropTarget getUiDropTarget()
  {
    return uiDropTarget_;
  }

  /**
   * Sets the dropTarget attribute of this UIDropHandler object
   * @param newDropTarget The new dropTarget value
   */

  public void setDropTarget(DropTarget newDropTarget)
  {
    dropTarget_ = newDropTarget;
  }

  /**
   * Sets the uiDropTarget attribute of this UIDropHandler object
   * @param newUIDropTarget The uiDropTarget value
   */

public void setUiDropTarget(UIDropTarget newUIDropTarget)
{

  // Detaches the old DropTarget first, so the previous component no longer delivers drops here.
  if (getDropTarget() != null)
  {
    getDropTarget().setComponent(null);
    setDropTarget(null);
  }

  uiDropTarget_ = newUIDropTarget;

  // Creating the DropTarget registers it on the drop component. A null target leaves none.
  if (uiDropTarget_ != null)
    setDropTarget(new DropTarget(uiDropTarget_.getDropComponent(),DnDConstants.ACTION_COPY_OR_MOVE, this));

return;
}
}
