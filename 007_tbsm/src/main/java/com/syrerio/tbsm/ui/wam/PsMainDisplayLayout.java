package com.syrerio.tbsm.ui.wam;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;

/**
 * This class provides a layout manager in which certain areas have a minimum
 * guaranteed fixed size (these use fixed split areas so the user can control
 * these areas.)  Other areas may either share the remaining allotted free
 * space, or they may receive the excess space depending on how they are
 * constructed.
 */

class PsMainDisplayLayout implements LayoutManager2
{
private Component           left_;
private Component           center_;
private Component           right_;

private PsMainDisplayDivider    leftSplitter_;
private PsMainDisplayDivider    rightSplitter_;

private Dimension           leftPrefSize_;
private Dimension           rightPrefSize_;

/**
 * Only the right pane's preferred-width changes reach its splitter on invalidation. The left pane
 * keeps the width set by the user.
 */
private boolean                leftResizes_ = false;
private boolean                rightResizes_ = true;
private final int            minCenterWidth_;
/**
 * Reused by preferredLayoutSize, so every call returns the same mutable instance.
 */
private Dimension           prefSize_ = new Dimension();
private Dimension           emptySize_ = new Dimension();

// One of these five shall be used as the "constraints" in addLayoutComponent().
public static final String LEFT = "left";
public static final String LEFT_SPLITTER = "leftsplit";
public static final String CENTER = "center";
public static final String RIGHT_SPLITTER = "rightsplit";
public static final String RIGHT = "right";

public PsMainDisplayLayout(int minCenterWidth)
{
  minCenterWidth_ = minCenterWidth;
}

public void addLayoutComponent(Component component, Object constraint)
{
  if (constraint != null)
  {
    addLayoutComponent(constraint.toString(), component);
  }
}

public void addLayoutComponent(String name, Component comp)
{
  // Names are compared by reference. Only these constants or identical string literals, which Java
  // interns, are recognized. Any other string is silently ignored.
  if(name == LEFT)
  {
    left_ = comp;
    // The matching splitter must already be added, because validateSplitter does nothing while it
    // is null. The cached size is the snapshot later checks compare against.
    leftPrefSize_ = left_.getPreferredSize();
    validateSplitter(leftSplitter_, left_, leftPrefSize_, leftResizes_, true);
  }
  else if(name == LEFT_SPLITTER)
  {
    leftSplitter_ = (PsMainDisplayDivider)comp;
  }
  else if(name == CENTER)
  {
    center_ = comp;
  }
  else if(name == RIGHT_SPLITTER)
  {
    rightSplitter_ = (PsMainDisplayDivider)comp;
  }
  else if(name == RIGHT)
  {
    right_ = comp;
    rightPrefSize_ = right_.getPreferredSize();
    validateSplitter(rightSplitter_, right_, rightPrefSize_, rightResizes_, true);
  }
}

public float getLayoutAlignmentX(Container target) 
{
  return 0.5f;
}

public float getLayoutAlignmentY(Container target) 
{
  return 0.5f;
}

/**
 * Runs on every invalidate, so a changed preferred width of the right pane is passed to its
 * splitter.
 */
public void invalidateLayout(Container target) 
{
  //If the check in validateSplitter shows that the left or right components are
  //not valid then the respective preferred pane width will be set for the left
  //and/or right splitters based on the current preferred width of the left and
  //right content panes.  See validateSplitter for complete details
  
  validateSplitter(leftSplitter_, left_, leftPrefSize_, leftResizes_, false);
  validateSplitter(rightSplitter_, right_, rightPrefSize_, rightResizes_, false);
}

/**
 * Both splitters must be registered, because the branches for absent panes still set their bounds.
 */
public void layoutContainer(Container target)
{
  Rectangle tb = target.getBounds();
  Insets insets = target.getInsets();
  int targetWidth = tb.width - (insets.left + insets.right);
  int targetHeight = tb.height - (insets.top + insets.bottom);
  
  //Must use cached values for preferred widths!
  int leftWidth = 0;
  int leftSplitterWidth = 0;
  int leftMinWidth = 0;
  
  if(left_ != null)
  {
    //Choose the larger width of the splitter's preferred or minimum width
    //for the component's initial width width.  This ensure that the left
    //component can never be less than the minimum.
    
    leftWidth = Math.max(
                         leftSplitter_.getMinPaneWidth(),
                         leftSplitter_.getPreferredPaneWidth());
    
    leftSplitterWidth = leftSplitter_.getPreferredSize().width;
    leftMinWidth = leftSplitter_.getMinPaneWidth();
  }
  
  int leftTotalWidth = leftWidth + leftSplitterWidth;
  int leftTotalMinWidth = leftMinWidth + leftSplitterWidth;
  
  int rightWidth = 0;
  int rightSplitterWidth = 0;
  int rightMinWidth = 0;
  
  if(right_ != null)
  {
    //Choose the larger width of the splitter's preferred or minimum width
    //for the component's initial width width.  This ensure that the right
    //component can never be less than the minimum.
    
    rightWidth = Math.max(
                          rightSplitter_.getMinPaneWidth(),
                          rightSplitter_.getPreferredPaneWidth());
    
    rightSplitterWidth = rightSplitter_.getPreferredSize().width;
    rightMinWidth = rightSplitter_.getMinPaneWidth();
  }
  
  int rightTotalWidth = rightWidth + rightSplitterWidth;
  int rightTotalMinWidth = rightMinWidth + rightSplitterWidth;
  
  //Make sure we do not let the center get less than the minimum and  
  //make sure we are never trying to cram too many components in
  //the same break in layout.
  int centerWidth =
    Math.max(minCenterWidth_, targetWidth - (leftTotalWidth + rightTotalWidth));
  
  // Example: target 400, splitters 5, left 200, right 150, center minimum 100. The center becomes
  // max(100, 40) = 100, and 205 + 100 + 155 = 460 exceeds 400, so the side panes are cut back.
  if(targetWidth < (leftTotalWidth + centerWidth + rightTotalWidth))
  {
    //Support left component at do not let that left or right split vanish
    
    if(leftWidth != leftSplitter_.getPaneWidth())
    {
      //Left width needs to be set
      int totalWidth = (minCenterWidth_ + leftTotalMinWidth);
      // A width that differs from the last laid-out width was just changed by a drag or a key, so
      // the other side yields. Continuing with a left minimum of 50: available is 400 - 155 = 245.
      // The right total of 155 is below that, so borrowed is 400 - 260 = 140 and the left becomes
      // 140.
      int availableWidth = targetWidth - totalWidth;
      
      //Test to see if right width is large enough to take up any slack for left
      //If so, then set left width to left min
      if(rightTotalWidth >= availableWidth)
      {
        //Entire unused width of the left can go to the right,
        //so set the width of left to min left
        leftWidth = leftMinWidth;
        
        //give the right the width that remains
        rightWidth = availableWidth - rightSplitterWidth;
        
        // Stored so that the next pass starts from the narrowed width.
        rightSplitter_.setPreferredPaneWidth(rightWidth);
        
      }
      else
      {
        //Set left based on minimum + space needed by center pane and right pane
        int borrowedWidth =
          targetWidth - (leftSplitterWidth + centerWidth + rightTotalWidth);
        
        leftWidth = Math.max(leftSplitter_.getMinPaneWidth(), borrowedWidth);
      }
      
      leftSplitter_.setPreferredPaneWidth(leftWidth);
    }
    
    if(rightWidth != rightSplitter_.getPaneWidth())
    {
      //Right width needs to be set
      int totalWidth = (minCenterWidth_ + rightTotalMinWidth);
      // Uses leftWidth as possibly reduced just above.
      int availableWidth = targetWidth - totalWidth;
      
      //Test to see if left width is large enough to take up any slack for right
      //If so, then set right width to right min
      if(leftTotalWidth >= availableWidth)
      {
        //Entire unused width of the right can go to the left,
        //so set the width of right to min right
        rightWidth = rightMinWidth;
        
        //give the left the width that remains
        leftWidth = availableWidth - leftSplitterWidth;
        
        leftSplitter_.setPreferredPaneWidth(leftWidth);
        
      }
      else
      {
        //Set right based on minimum + space needed by center pane and left pane
        int borrowedWidth =
          targetWidth - (rightSplitterWidth + centerWidth + leftWidth + leftSplitterWidth);
            
        rightWidth = Math.max(rightSplitter_.getMinPaneWidth(), borrowedWidth);
      }
      
      rightSplitter_.setPreferredPaneWidth(rightWidth);
    }
  }
  
  //Position left
  int x = insets.left;
  int y = insets.top;
  
  int w = 0;
  int h = targetHeight;
  
  if(left_ != null)
  {
    //Place left component at its preferred width and target max height
    w = leftWidth;
    left_.setBounds(x,
                    y,
                    w,
                    h);
    x+=w;
    
    //Position left splitter
    w = leftSplitterWidth;
    // The pane width is pinned after placement so that drags are measured from what is on screen.
    leftSplitter_.setBounds(x, y, w, h);
    
    //Fix pane width to current width in preparation for move based on
    //change in preferred pane width
    leftSplitter_.setPaneWidth(leftWidth);
  }
  else
  {
    // Zero bounds are how PsMainDisplayArea detects a hidden pane. w stays 0, so the center starts
    // at the left inset.
    leftSplitter_.setBounds(0,0,0,0);
  }
  
  //Position center
  x+=w;
  // The center always gets centerWidth. When the minimums do not fit, the right side extends past
  // the container's edge.
  w = centerWidth;
  
  if(center_ != null)
  {
    center_.setBounds(x,
                      y,
                      w,
                      h);
  }
  
  //Position right splitter and right component
  x+=w;
  
  if(right_ != null)
  {
    w = rightSplitterWidth;
    
    rightSplitter_.setBounds(x, y, w, h);
    
    //Fix pane width to current width in preparation for move based on
    //change in preferred pane width
    rightSplitter_.setPaneWidth(rightWidth);
    
    x+= w;
    w = rightWidth;
    
    right_.setBounds(x,
                     y,
                     w,
                     h);
    
    x+=w;
  }
  else
  {
    rightSplitter_.setBounds(0,0,0,0);
  }
  
}

public Dimension maximumLayoutSize(Container target)
{
  return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
}

public Dimension minimumLayoutSize(Container target)
{
  // Reports zero, so the container can shrink below the panes' minimums. layoutContainer then
  // overflows instead of refusing.
  return emptySize_;
}

public Dimension preferredLayoutSize(Container target)
{
  Insets insets = target.getInsets();
  
  prefSize_.width = insets.left + insets.right;
  prefSize_.height = 0;
  
  if(left_ != null)
  {
    // Uses the pane's own preferred width, whereas layoutContainer uses the splitter's.
    prefSize_.width += Math.max(left_.getPreferredSize().width,
                                leftSplitter_.getMinPaneWidth());
    prefSize_.width += leftSplitter_.getPreferredSize().width;
    
    prefSize_.height = Math.max(prefSize_.height, left_.getPreferredSize().height);
  }
  
  if(center_ != null)
  {
    prefSize_.width += Math.max(center_.getPreferredSize().width, minCenterWidth_);
    prefSize_.height = Math.max(prefSize_.height, center_.getPreferredSize().height);
  }
  else
  {
    prefSize_.width += minCenterWidth_;
  }
  
  if(right_ != null)
  {
    prefSize_.width += Math.max(right_.getPreferredSize().width,
                                rightSplitter_.getMinPaneWidth());
    prefSize_.width += rightSplitter_.getPreferredSize().width;
    
    prefSize_.height = Math.max(prefSize_.height, right_.getPreferredSize().height);
  }
  
  prefSize_.height += insets.top + insets.bottom;
  
  return prefSize_;
}

public void removeLayoutComponent(Component component)
{
  if(component == left_)
  {
    left_ = null;
  }
  else
  {
    if(component == center_)
    {
      center_ = null;
    }
    else
    {
      if(component == right_)
      {
        right_ = null;
      }
      else
      {
        if(component == leftSplitter_)
        {
          leftSplitter_ = null;
        }
        else
        {
          if(component == rightSplitter_)
          {
            rightSplitter_ = null;
          }
        }
      }
    }
  }
}

//*************************************
// Private methods
//*************************************

/**
 * Check for invalidity of a component.
 *
 * @param splitter The divider.
 * @param c The component to check.
 * @param cPrefSize The cached preferred size of the component.
 * @param resizes True if the component resizes.
 * @param force If true, force the preferred pane size regardless of state.
 */
private void validateSplitter(
  PsMainDisplayDivider splitter,
  Component c,
  Dimension cPrefSize,
  boolean resizes,
  boolean force)
{
  // Does nothing until both the splitter and the pane are present. Components that are still valid
  // are left alone.
  if (splitter != null && c != null)
  {
    if (!c.isValid())
    {
      int newPreferredPaneWidth = 0;

      // force is set only when a pane is first added.
      if(force)
      {
        // prefPaneWidth becomes largest value of current preferred width and
        // the actual minimum width
        newPreferredPaneWidth = Math.max(c.getPreferredSize().width,
            splitter.getMinPaneWidth());
        splitter.setPreferredPaneWidth(newPreferredPaneWidth);
      }
      else if (resizes)
      {
        int preferredPaneWidth = c.getPreferredSize().width;

        // Preferred width on component has changed
        if (preferredPaneWidth != cPrefSize.width)
        {
          // cPrefSize identifies the side by reference, so the cache field itself must be passed,
          // not a copy.
          if (cPrefSize == leftPrefSize_)
          {
            leftPrefSize_ = c.getPreferredSize();
          }
          else if (cPrefSize == rightPrefSize_)
          {
            rightPrefSize_ = c.getPreferredSize();
          }

          splitter.setPreferredPaneWidth(preferredPaneWidth);
        }
      }
    }
  }
}

}
