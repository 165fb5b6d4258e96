package com.syrerio.tbsm.ui.wam;

import com.syrerio.tbsm.ui.util.UIImageLoader;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.event.MouseInputAdapter;

/**
 * This class implements a component that can resize components in the work
 * area.  When dragged with the mouse, the adjacent pane is resized.
 */
class PsMainDisplayDivider extends JComponent
{
/**
 * LEFT or RIGHT. It decides whether a rightward drag widens or narrows the pane.
 */
private final int side_;
private final int minPaneWidth_;

/**
 * paneWidth_ is the width the layout last gave the pane. preferredPaneWidth_ is the width the next
 * layout should aim for.
 */
private int paneWidth_;
private int preferredPaneWidth_;

private static final int DIVIDER_WIDTH = 5;
/**
 * Only the width is used. The layout stretches the divider to the full height.
 */
private static final Dimension DIVIDER_SIZE = new Dimension(DIVIDER_WIDTH, 0);

// Given to constructor to indicate which side the splitter is being used on.
public static final int LEFT = 0;
public static final int RIGHT = 1;

/**
 * This inner class is responsible for providing the drag functionality to
 * the divider.
 */
private final MouseInputAdapter ml_ = new MouseInputAdapter()
{
  private int offset_;
  private Cursor origCursor_;
  private boolean adjusting_;
  private Cursor dividerCursor_;

  {
    // Runs for each divider. The cursor hot spot is the centre of the image.
    adjusting_ = false;
    // Load dividerCursor image to use as the cursor image for the divider.
    ImageIcon icon = UIImageLoader.getImageIcon("splitcursor.gif");
    Image image = icon.getImage();
    Point hotSpot = new Point((icon.getIconWidth() / 2),
        (icon.getIconHeight() / 2));
    dividerCursor_ = Toolkit.getDefaultToolkit().createCustomCursor(image, hotSpot, "divider");
  }

  public boolean isAdjusting()
  {
    return adjusting_;
  }

  public void mouseDragged(MouseEvent e)
  {
    if (isAdjusting())
    {
      updatePosition(e);
    }
  }

  public void mouseEntered(MouseEvent e)
  {
    if (! isAdjusting())
    {
      replaceCursor(e.getComponent());
    }
  }

  public void mouseExited(MouseEvent e)
  {
    if (! isAdjusting())
    {
      resetCursor(e.getComponent());
    }
  }

  public void mouseMoved(MouseEvent e)
  {
  }

  // Restores the normal cursor and records where in the divider the press landed. Drag movement is
  // measured from that offset.
  public void mousePressed(MouseEvent e)
  {
    adjusting_ = true;
    resetCursor(e.getComponent());
    offset_ = e.getX();
  }

  public void mouseReleased(MouseEvent e)
  {
    if (isAdjusting())
    {
      updatePosition(e);
      resetCursor(e.getComponent());
    }
    adjusting_ = false;
  }

  private void replaceCursor(final Component c)
  {
    // Saving only when nothing is saved keeps a second enter from storing the divider cursor as
    // the original.
    if (origCursor_ == null)
    {
      origCursor_ = c.getCursor();
      c.setCursor(dividerCursor_);
    }
  }

  private void resetCursor(final Component c)
  {
    if (origCursor_ != null)
    {
      c.setCursor(origCursor_);
      origCursor_ = null;
    }
  }

  /**
   * After changing the divider (not sub component) width, the layout must be
   * updated.  Revalidate will happen regardless of the preferred and minimum
   * sizing of the components, but it is the responsibility of the layout
   * manager to actually implement the move in this case.
   */
  private void updatePosition(MouseEvent e)
  {
    // Example: press at x 2, drag to x 12 gives 10. A left divider asks for its pane 10 wider, a
    // right divider for 10 narrower.
    adjustPreferredPaneWidth(e.getX() - offset_);

    revalidate();

  } // end updatePosition(MouseEvent)

};

/**
 * Creates a new divider of the specified width and minimum pane width,
 * and to act as a divider for the size indicated by the <code>side</code>
 * argument.
 *
 * @param pWidth Initial width of the nearby content pane.
 * @param pWidthMin The minimum width of the nearby content pane.
 * @param side One of PsMainDisplayDivider.LEFT or PsMainDisplayDivider.RIGHT.
 */
public PsMainDisplayDivider(int pWidth, int pWidthMin, int side)
{
  preferredPaneWidth_ = pWidth;
  minPaneWidth_ = pWidthMin;
  // Starts at the minimum until the first layout sets the real width.
  paneWidth_ = pWidthMin;
  side_ = side;

  setDoubleBuffered(true);
  setPreferredSize(DIVIDER_SIZE);

  addMouseListener(ml_);
  addMouseMotionListener(ml_);
  
}

/**
 * Calculates the preferred width of the nearby pane based on the
 * movement of the mouse in the horizontal direction.  Because of various
 * circumstances, the preferred width of the nearby pane may or may not be
 * available when the event occurs.  Therefore the paneWidth_ variable is used
 * to hold a stable instance on which to base the calculation of the preferred
 * pane width based on the mouse movement.
 */
final void adjustPreferredPaneWidth(int moveAmount)
{
  if (side_ == LEFT)
  {
    // Each layout pass refreshes paneWidth_ and moves the divider, so during a drag each step is
    // measured against the divider's current position.
    preferredPaneWidth_ = paneWidth_ + moveAmount;
  }
  else
  {
    preferredPaneWidth_ = paneWidth_ - moveAmount;
  }

}

/**
 * Returns the minimum width of the nearby pane.
 */
public int getMinPaneWidth() 
{
  return minPaneWidth_;
  
} // end getMinPaneWidth()

/**
 * Returns the current width of the nearby pane.
 */
public int getPaneWidth() 
{
  return paneWidth_;
  
} // end getPaneWidth()

/**
 * Returns the preferred width of the nearby pane.
 */
public int getPreferredPaneWidth() 
{
  return preferredPaneWidth_;
  
} // end getPreferredPaneWidth()

/**
 * Sets the current width of the nearby pane.
 */
public void setPaneWidth(int pw)
{
  paneWidth_ = pw;

}

/**
 * Sets the preferred width of the nearby pane.
 */
public void setPreferredPaneWidth(int pw) 
{
  preferredPaneWidth_ = pw;
  
} // end setPreferredPaneWidth(int)

} // end PsMainDisplayDivider
