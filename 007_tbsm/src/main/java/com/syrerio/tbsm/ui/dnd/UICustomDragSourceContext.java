package com.syrerio.tbsm.ui.dnd;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceListener;

/** class customDragSourceContext
  *
  * Extended DragSourceContext Class.
  *
  */

class UICustomDragSourceContext extends DragSourceContext
{

  private static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of IBM\n" +
    "5724-C51\n" +
    "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

/**
 * Cursor given when the drag started. Null means the standard drop cursors are used.
 */
Cursor customCursor_ = null;

/**
 * Creates a new UICustomDragSourceContext
 * @param dge the triggering DragGestureEvent
 * @param customCursor the cursor specified when the drag was initiated
 * @param dragImage the Image to drag
 * @param offset the offset of the drag image with respect to the hotspot
 * @param t the transferable data
 * @param dsl the DragSourceListener to register with this DragSourceContext
 */

public UICustomDragSourceContext(DragGestureEvent dge, Cursor customCursor, Image dragImage, Point offset, Transferable t, DragSourceListener dsl)
{
    super(dge, customCursor, dragImage, offset, t, dsl);

    customCursor_ = customCursor;

return;
}

/**
 * Uses the custom cursor, if any, while a drop is possible.
 */

protected void updateCurrentCursor(int dropOp, int targetAct, int status)
{
    Cursor newCursor = null;

    // Status 1 to 3 match DragSourceContext ENTER, OVER and CHANGED. Any other status means there
    // is no target under the cursor.
    if (status == ENTER || status == OVER || status == CHANGED)
    {
        // The effective action is the intersection. For example, COPY_OR_MOVE (3) with a MOVE (2)
        // target gives MOVE, while disjoint actions give NONE.
        targetAct = dropOp & targetAct;
    }

    else
    {
        targetAct = DnDConstants.ACTION_NONE;
    }

    if (targetAct == DnDConstants.ACTION_NONE)
    {
        // The no-drop cursor follows the source actions, in the order link, then move, then copy.
        if ((dropOp & DnDConstants.ACTION_LINK) == DnDConstants.ACTION_LINK)
            newCursor = DragSource.DefaultLinkNoDrop;
        else
        {
          if ((dropOp & DnDConstants.ACTION_MOVE) == DnDConstants.ACTION_MOVE)
            newCursor = DragSource.DefaultMoveNoDrop;
          else
            newCursor = DragSource.DefaultCopyNoDrop;
        }
    }

    else
    {
    // The custom cursor replaces every drop-allowed cursor whatever the action. The no-drop
    // cursors stay standard.
    if (customCursor_ != null)
      newCursor = customCursor_;

    else if ((targetAct & DnDConstants.ACTION_LINK) == DnDConstants.ACTION_LINK)
            newCursor = DragSource.DefaultLinkDrop;

        else if ((targetAct & DnDConstants.ACTION_MOVE) == DnDConstants.ACTION_MOVE)
            newCursor = DragSource.DefaultMoveDrop;

        else
          newCursor = DragSource.DefaultCopyDrop;
    }

    setCursor(newCursor);

return;
}
}
