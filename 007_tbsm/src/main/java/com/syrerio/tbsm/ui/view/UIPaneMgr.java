/*
 * Shows up to two content panes in one panel. The ALPHA pane either fills the panel alone
 * (isolated mode) or sits at the top of a vertical JSplitPane, with the BETA pane below it. Three
 * hashtables map each hint to its pane, each pane back to its hint, and each hint to an optional
 * action; addPane and removePane keep them in step. isolate switches between the two layouts and
 * moves ALPHA between them, and wakeOrSedate makes BETA and its action follow the current mode.
 * The divider position in splitterLoc_ is read from view properties, computed on the first split,
 * clamped on resize and written back by updateViewProperties.
 */
package com.syrerio.tbsm.ui.view;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMViewProperties;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.event.UIEventView;
import com.syrerio.tbsm.ui.external.IUIActionInfo;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * contains multiple panes and manages them as a single entity.
 */
public final class UIPaneMgr extends JPanel implements TMConstants, MessageConstants, ComponentListener
{
    //-------------------------------------------------------------------
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.  All rights reserved.\n\n";
  private static final String CLASS_NAME=UIPaneMgr.class.getName();
    //-------------------------------------------------------------------

  private static final int MAX_PANES = 3;
  public static final int
      ALPHA = 0,
      BETA = 1,
      GAMMA = 2,
      MIN = 0,
      MAX = 1;

  //-------------------------------------------------------------------

  private boolean initialized_ = false;
  /**
   * id2panes_ and pane2id_ are inverse maps kept together by register and deregister; id2action_
   * holds an entry only for hints added with a non-null action.
   */
  private Map id2panes_, pane2id_, id2action_;
  /**
   * True means only ALPHA is shown and fills the panel; false means the split pane is in the
   * panel.
   */
  boolean isolated_;
  private JSplitPane splitPane_;
  /**
   * A negative value means no divider position is known yet, so adjustSplitter computes one; a
   * non-negative value is reapplied as it stands.
   */
  private int splitterLoc_ = -1;
  private static final double INITIAL_SPLIT = 0.6;
  public static final String ACTIVE = "active";
  private static final String SPLITTER_LOC = "splitter";

  //-------------------------------------------------------------------

  /**
   * Constructor
   *
   * @param eventViewProperties  view properties, specific to event view
   */
  public UIPaneMgr(TMViewProperties eventViewProperties)
  {
    initialize(eventViewProperties);
  }

  /**
   * add a pane with similar or different content, that is registered for this assigned hint.
   * @param hint value defines which pane the content is assigned to.
   * @param pane displayed in UIPaneMgr frame.
   */
  public void addPane(int hint, Component pane)
  {
    addPane(hint, pane, null);
  }

  /**
   * add pane/action pair
   * @param pane
   */
  public void addPane(int hint, Component pane, IUIActionInfo action)
  {
    // Replacing a hint first removes the old pane, so the maps and containers keep no stale
    // component.
    if (getComponentforHint(hint) != null)
      removePane(hint);

    register(hint, pane, action);

    // BETA is always set as the bottom component, even while isolated when the split pane is not
    // shown; wakeOrSedate then snoozes it.
    if (hint == ALPHA)
    {
      if (isolated_)
        add(pane); // fills up panel
      else
        getSplitPane().setTopComponent(pane);
    }
    else if(hint == BETA)
    {
      getSplitPane().setBottomComponent(pane);
      wakeOrSedate(BETA);
    }

    adjustSplitter();
  }

  /**
   * Does nothing until both halves of the split pane are filled.
   */
  private void adjustSplitter()
  {
    if(splitPane_.getTopComponent() == null || splitPane_.getBottomComponent() == null )
      return;

    if (splitterLoc_ < 0)
    {
      int minSplitterLoc = splitPane_.getMinimumDividerLocation();
      Dimension viewerSize = getSize();
      int splitterSize  = splitPane_.getDividerSize();
      int bottomSplitPaneHeight = viewerSize.height - (splitterSize + (minSplitterLoc / 2));
      // With a minimum location of 20, a height of 500 and a divider of 6, the bottom height is
      // 500 - (6 + 10) = 484 and the location is 20 + 464 * 0.6 = 298.4, truncated to 298.
      splitterLoc_ = new Double(minSplitterLoc + ((bottomSplitPaneHeight - minSplitterLoc)* INITIAL_SPLIT) ).intValue();
      splitPane_.setDividerLocation(splitterLoc_);
    }
    else
    {
      splitPane_.setDividerLocation(splitterLoc_);
      // Reads the location back so the stored value matches the one the split pane reports.
      splitterLoc_ = splitPane_.getDividerLocation();
    }
    revalidate();
  }

  //------------------------------------------------------------------
  public void componentHidden(ComponentEvent e){
  }
  public void componentMoved(ComponentEvent e){
  }
  /**
   * Runs because initialize registers this panel as its own listener; it keeps a known divider
   * within the split pane's current minimum and maximum.
   */
  public void componentResized(ComponentEvent e) {
    if (splitterLoc_ >= 0) // i.e. there was a split
    {
      if(splitPane_.getDividerLocation() > splitPane_.getMaximumDividerLocation())
      {
        splitPane_.setDividerLocation(splitPane_.getMaximumDividerLocation());
        splitterLoc_ = splitPane_.getDividerLocation();
      }
      if(splitPane_.getDividerLocation() < splitPane_.getMinimumDividerLocation())
      {
        splitPane_.setDividerLocation(splitPane_.getMinimumDividerLocation());
        splitterLoc_ = splitPane_.getDividerLocation();
      }
    }
  }
  public void componentShown(ComponentEvent e){}
  //------------------------------------------------------------------

  private void deregister(int hint)
  {
    Integer compKey = new Integer(hint);
    Object comp = id2panes_.remove(compKey);
    pane2id_.remove(comp);
    id2action_.remove(compKey);
  }

  private Component getComponentforHint(int hint)
  {
    return (Component) id2panes_.get(new Integer(hint));
  }

  /**
   * Returns -1 for null or for a component that was never registered.
   */
  private int getHintforComponent(Component obj)
  {
    int hint = -1;

    if (obj != null)
    {
      Integer key = (Integer) pane2id_.get(obj);

      if (key != null)
        hint = key.intValue();
    }
    return hint;
  }

  /**
   * Creates the split pane lazily, so any caller, including isolate before initialization, can use
   * it.
   */
  private JSplitPane getSplitPane()
  {
    if (splitPane_ == null)
    {
      splitPane_ = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
      splitPane_.setContinuousLayout(true);
      splitPane_.setDividerSize(6);
      // in case there was a bad splitterloc property
      if (splitterLoc_ <= 0)
        splitterLoc_ = -1;
    }

    return splitPane_;
  }

  /**
   * The initialized_ guard makes this run once. A missing eventviewactive defaults to "false",
   * which means isolated. The splitter value is parsed as a Float because updateViewProperties
   * writes forms such as "298.0". Any exception falls back to isolated mode.
   */
  protected void initialize(TMViewProperties eventViewProperties)
  {
    if (!initialized_)
    {
      setLayout(new BorderLayout());

      id2panes_ = new Hashtable(MAX_PANES);
      pane2id_ = new Hashtable(MAX_PANES);
      id2action_ = new Hashtable(MAX_PANES);

      try {
        isolated_ = eventViewProperties.getProperties().
                              getProperty("eventviewactive","false").equalsIgnoreCase("false");
        splitterLoc_ = new Float(eventViewProperties.getProperties().
                              getProperty("eventviewsplitter","50")).intValue();
      } catch(Exception e) {
        isolated_ = true;
      }
      // Called while initialized_ is still false, so isolate runs unconditionally and builds the
      // starting layout.
      isolate(isolated_);
      addComponentListener(this);

      initialized_ = true;
    }
  }

  /**
   * Before initialization, no ALPHA pane is registered, so only the split pane is added, and only
   * in split mode.
   */
  public void isolate(boolean value)
  {
    if (!initialized_ || value != isolated_)
    {
      isolated_ = value;
      Component component = getComponentforHint(ALPHA);

      if (isolated_)
      {
        // Saves the divider position before the split pane is hidden, so a later switch back can
        // restore it.
        splitterLoc_ = getSplitPane().getDividerLocation();
        if(initialized_)
        {
          remove(splitPane_);
          // Detaches ALPHA from the split pane before it is added directly to this panel.
          getSplitPane().setTopComponent(null);
          add(component);
        }
        revalidate();
      }
      else
      {
        if(initialized_)
        {
          remove(component);
          getSplitPane().setTopComponent(component);
        }
        add(getSplitPane());
        adjustSplitter();
      }
      wakeOrSedate(BETA);
    }
  }

  /**
   * Registering without an action drops any action left from an earlier pane under the same hint.
   */
  private void register(int hint, Component pane, IUIActionInfo action)
  {
    Integer key = new Integer(hint);
    id2panes_.put(key, pane );
    pane2id_.put(pane, key);
    if (action != null)
      id2action_.put(key, action);
    else
      id2action_.remove(key);

  }

  /**
   *  removes pane at hintIndex
   *  @param hintIndex value previously set by addPane
   */
  public void remove(int hintIndex)
  {
    super.remove(hintIndex);
  }

  /**
   * Unchecks every registered action before clearing all three maps and removing the children.
   */
  public void removeAll()
  {
    id2panes_.clear();
    try
    {
    for (Iterator it = id2action_.values().iterator(); it.hasNext(); )
    {
      IUIActionInfo b = (IUIActionInfo) it.next();
      b.setChecked(false);
    }
    }
    catch(Exception e)
    { }
    id2action_.clear();
    pane2id_.clear();
    super.removeAll();
  }

  /**
   * removes pane and reservation at hintIndex
   * @param hintIndex is used for pane/reservation retrieval
   */
  public void removePane(int hintIndex)
  {
    Component c = getComponentforHint(hintIndex);

    if (c!=null)
    {
      deregister(hintIndex);
      // An isolated ALPHA pane is a direct child of this panel; every other pane is inside the
      // split pane.
      if (c.getParent() == getSplitPane())
        getSplitPane().remove(c);
      else
        remove(c);
      if(hintIndex == BETA)
      {
        // Resetting the divider makes adjustSplitter compute a new one for the next BETA pane.
        splitterLoc_ = -1;
      }
    }
  }

  /**
   * Acts only for views UIEventView accepts. It stores the inverse of isolated_ and the divider as
   * a float string; for example, 298 becomes "298.0", which initialize reads back as 298.
   */
  public void updateViewProperties(UIView viewOrNull, TMViewProperties eventViewProperties)
  {
    try
    {
      if(UIEventView.isRelevant(viewOrNull))
      {
        eventViewProperties.getProperties().setProperty("eventviewactive",isolated_?"false":"true");
        eventViewProperties.getProperties().setProperty("eventviewsplitter",
          new Float(getSplitPane().getDividerLocation()).toString());
      }
    }
    catch(Exception e)
    { }
  }

  /**
   * Snoozes a UIPane in the given slot while isolated and wakes it otherwise; the slot's action is
   * checked exactly when the split is shown.
   */
  private void wakeOrSedate(int hint)
  {
    Object o = getComponentforHint(hint);
    if (o != null && o instanceof UIPane)
    {
      UIPane pane = (UIPane) o;
      if (isolated_)
        pane.snooze();
      else
        pane.wakeup();
    }
    IUIActionInfo action = (IUIActionInfo) id2action_.get(new Integer(hint));
    if (action != null)
      action.setChecked(!isolated_);
  }
}
