package com.syrerio.tbsm.ui.dnd;

import com.syrerio.tbsm.common.TMConstants;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.ImageIcon;

/** class UIDragHandler
 *
 * This is the main drag handler for Drag operations.
 *
 */

public class UIDragHandler implements TMConstants, DragGestureListener, DragSourceListener
{
  /**
   * CLASS_NAME is the name of the current class.
   */

  private static final String CLASS_NAME = UIDragHandler.class.getName();

  private static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of IBM\n" +
    "5724-C51\n" +
    "(C) Copyright by IBM Corp. 2001, 2003.  All rights reserved.\n\n" +
    "US Government Users Restricted Rights - Use, duplication, or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

  private UIDragSource uiDragSource_ = null;

  private DragSource dragSource_ = null;
  private DragGestureRecognizer dragRecognizer_ = null;

  private Transferable transferable_ = null;

  private Cursor dragCursor_ = null;

/**
 * Create a new UIDragHandler for a given component.
 * @param uiDragSource UIDragSource
 */

public UIDragHandler(UIDragSource uiDragSource)
{
  // our own DragSource enables custom cursors.
  setDragSource(new UICustomDragSource());

  // Must follow setDragSource, because the gesture recognizer is created from getDragSource().
  setUiDragSource(uiDragSource);

return;
}
/**
 * dragDropEnd
 *
 * Called after the drop is complete; nothing to do here.
 *
 * @param event DragSourceDropEvent comment
 */

public void dragDropEnd(DragSourceDropEvent event)
{
return;
}
/**
 * dragEnter
 *
 * Nothing to do here.
 *
 * @param event DragSourceDragEvent comment
 */

public void dragEnter(DragSourceDragEvent event)
{
return;
}
/**
 * dragExit
 *
 * Nothing to do here.
 *
 * @param event DragSourceEvent comment
 */

public void dragExit(DragSourceEvent event)
{
return;
}
/**
 * dragGestureRecognized
 *
 * This is the default method of DragGestureListener
 *
 * @param event DragGestureEvent comment
 */

public void dragGestureRecognized(DragGestureEvent event)
{
  // Starts true. Only the OS-specific mouse checks below can veto the drag.
  boolean okToStart = true;

  // On Windows and Solaris the drag is not started if the last mouse event
  // of the gesture is a mouse exit (on Windows only with a click count).

  String osType = System.getProperty("os.name");
  // Drops the gesture when its last mouse event is an exit. On Windows this applies only when the
  // click count is above zero.
  if (osType.startsWith("Windows")||osType.indexOf("SunOS") >= 0 || osType.indexOf("Solaris") >= 0)
  {
	  try
    {
      MouseEvent me = null;
      Object o = null;
      Iterator iter = event.iterator();
      // Walks all events so that me ends as the last MouseEvent of the gesture.
      while( iter.hasNext() )
      {
        o = iter.next();
        if(o instanceof MouseEvent)
        {
          me = (MouseEvent)o;
        }
      }
      if (osType.startsWith("Windows"))
      {
        if (me != null && me.getID() == MouseEvent.MOUSE_EXITED && me.getClickCount() > 0)
          okToStart = false;
      }
      else
      {
        if (me != null && me.getID() == MouseEvent.MOUSE_EXITED)
          okToStart = false;
      }
    }

    catch (Exception e)
    {
      // Any failure while inspecting the gesture lets the drag start.
      okToStart = true;
    }
  }

  if (okToStart)
  {
    if (getUiDragSource() != null)
    {
      // if the dragSource is "invalid" we do not want the drag...

      if (getUiDragSource().isDragValid(event))
      {
        Transferable t = getUiDragSource().getTransferable(event);
        ImageIcon img = getUiDragSource().getDragImage(t);
        // Without an image the standard move cursor is used.
        if ( img == null )
          dragCursor_ = DragSource.DefaultMoveDrop;

        else
        {
          // The hotspot is the center of the best supported size, for example (16,16) for 32x32.
          // Because the gesture's source is a UICustomDragSource, this cursor is kept while a drop
          // is possible.
          Dimension cursorSize   = Toolkit.getDefaultToolkit().getBestCursorSize(img.getIconWidth(), img.getIconHeight());
          Point hotSpot  = new Point( cursorSize.width/2, cursorSize.height/2 );
          dragCursor_ = Toolkit.getDefaultToolkit().createCustomCursor( img.getImage(), hotSpot, "dragCursor" );
        }

        // cursor based, not image based drag...
        event.startDrag(dragCursor_,t,this);

      }
    }
  }

return;
}
/**
 * dragOver
 *
 * Nothing to do here.
 *
 * @param event DragSourceDragEvent comment
 */

public void dragOver(DragSourceDragEvent event)
{
return;
}
/**
 * dropActionChanged
 *
 * Called if the drop action changes (STRG-Key, etc); nothing to do here.
 *
 * @param event DragSourceDragEvent comment
 */

public void dropActionChanged(DragSourceDragEvent event)
{
return;
}
  /**
   * Get the dragRecognizer attribute of this UIDragHandler object
   * @return DragGestureRecognizer The dragRecognizer value
   */

  public DragGestureRecognizer getDragRecognizer()
  {
    return dragRecognizer_;
  }

  /**
   * Get the dragSource attribute of this UIDragHandler object
   * @return DragSource The dragSource value
   */

  public DragSource getDragSource()
  {
    return dragSource_;
  }

  /**
   * Get the transferable attribute of this UIDragHandler object
   * @return Transferable The transferable value
   */

  public Transferable getTransferable()
  {
    return transferable_;
  }

  /**
   * Get the uiDragSource
   * @return UIDragSource The uiDragSource value
   */

  public UIDragSource getUiDragSource()
  {
    return uiDragSource_;
  }

  /**
   * Set the dragRecognizer
   * @param newDragRecognizer The new dragRecognizer value
   */

  public void setDragRecognizer(DragGestureRecognizer newDragRecognizer)
  {
    dragRecognizer_ = newDragRecognizer;
  }

  /**
   * Sets the dragSource attribute of this UIDragHandler object
   * @param newDragSource The dragSource value
   */

  public void setDragSource(DragSource newDragSource)
  {
    dragSource_ = newDragSource;

  }

  /**
   * Sets the transferable attribute of this UIDragHandler object
   * @param newTransferable The new transferable value
   */

  public void setTransferable(Transferable newTransferable)
  {
    transferable_ = newTransferable;
  }

  /**
   * Set the UIDragSource and register a drag gesture recognizer
   * on its drag component.
   *
   * @param newUIDragSource The uiDragSource value
   */

public void setUiDragSource(UIDragSource newUIDragSource)
{

  // Detaches the old recognizer first, so the previous component stops starting drags for this
  // handler.
  if (getDragRecognizer() != null)
  {
    getDragRecognizer().setComponent(null);
    setDragRecognizer(null);
  }

  uiDragSource_ = newUIDragSource;

  // A null source leaves the handler with no recognizer.
  if (uiDragSource_ != null)
    setDragRecognizer(getDragSource().createDefaultDragGestureRecognizer(uiDragSource_.getDragComponent(), DnDConstants.ACTION_COPY_OR_MOVE, this));

return;
}
}
