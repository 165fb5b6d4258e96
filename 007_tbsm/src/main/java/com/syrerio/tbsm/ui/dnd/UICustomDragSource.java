package com.syrerio.tbsm.ui.dnd;

import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceListener;

/**
 * This class is an custom extension of DragSource.
 *
 * We need this extension to support custom Cursor:
 * it creates a UICustomDragSourceContext for each drag.
 *
 */

public class UICustomDragSource extends DragSource
{
  private static final String COPYRIGHT =
     "\n\nLicensed Materials - Property of IBM\n" +
     "5724-C51\n" +
     "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
     "US Government Users Restricted Rights - Use, duplication, or\n" +
     "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

  /**
   * Static, so calling DragSource.getDefaultDragSource() still returns the AWT default. Only calls
   * through this class return this instance.
   */
  private static DragSource dflt;

/**
 * Creates a default drag source.
 * @return the drag source
 */

public static DragSource getDefaultDragSource()
{
   // Created on first call and reused after that.
   if (dflt == null)
      dflt = new UICustomDragSource();

return dflt;
}

/**
 * Creates a UICustomDragSourceContext for the drag.
 */

protected DragSourceContext createDragSourceContext(DragGestureEvent dge,
                                                    Cursor cursor,
                                                    Image image,
                                                    Point imageOffset,
                                                    Transferable t,
                                                    DragSourceListener dsl)
{
   // Every drag gets a context that keeps the cursor passed to startDrag while a drop is possible.
   return new UICustomDragSourceContext(dge,cursor,image,imageOffset,t,dsl);
}

}
