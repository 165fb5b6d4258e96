/*
 * Builds a titled panel of five mutually exclusive toggle buttons laid out like a compass, one per
 * layout orientation, and reports the chosen orientation to a listener as an int code. The
 * constructor stores the listener, then initialize creates each button from an action looked up by
 * key, places the buttons, and preselects the one for the starting code through setOrientation.
 * actionPerformed and setOrientation share one mapping: 0 radial, 1 left-right, 2 top-down, 3
 * right-left, 4 bottom-up.
 */
package com.syrerio.tbsm.ui.view;

import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.pfdk.uil.util.UilTitledPanel;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.external.IUIActionInfo;
import com.syrerio.tbsm.ui.menu.UIActions;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JToggleButton;

/**
 * This component provides orientation support: a group of toggle buttons, one per layout orientation.
 */
public class UIOrientationPanel extends UilTitledPanel implements TMConstants, MessageConstants, ActionListener 
{

  /**
   * Listener notified of orientation changes
   */
  UIOrientationListener listener_ = null;

  /**
   * button group
   */
  ButtonGroup buttonGroup_ = new ButtonGroup();

  /**
   * orientation buttons
   */
  JToggleButton btRadial_, btRightLeft_, btLeftRight_, btTopDown_, btBottomUp_;

  /**
   * Created on the first createAction call and then reused for all five lookups.
   */
  UIActions actions_ = null;

  public UIOrientationPanel(UIOrientationListener listener, int ori) 
  {
    super(TMServices.getTextBundle().getText("s328"));
    listener_ = listener;
    // The listener is assigned before initialize, so it is already set when the buttons are built.
    initialize(ori);
  }

  /**
   * Intialize
   */
  protected void initialize(int ori) 
  {
    IUIActionInfo action = null;

    action = createAction("s054");
    btRadial_ = getButton(action);

    action = createAction("s055");
    btRightLeft_ = getButton(action);

    action = createAction("s056");
    btLeftRight_ = getButton(action);

    action = createAction("s057");
    btTopDown_ = getButton(action);

    action = createAction("s058");
    btBottomUp_ = getButton(action);

    // add the components
    setLayout(new GridBagLayout());

    UilGridBagHelper uilGridBagHelper = new UilGridBagHelper(this);

    // The grid has three rows of three cells. Spacers fill the corners, so bottom-up sits top
    // centre; right-left, radial and left-right fill the middle row; and top-down sits bottom
    // centre.
    uilGridBagHelper.addItem(new UIGuiGridSpacer(), 1, 1, 0, 0);
    uilGridBagHelper.addItem(btBottomUp_, 1, 1, 0, 0);
    uilGridBagHelper.addItem(new UIGuiGridSpacer(), 1, 1, 0, 0);
    uilGridBagHelper.nextRow();
    uilGridBagHelper.addItem(btRightLeft_, 1, 1, 0, 0);
    uilGridBagHelper.addItem(btRadial_, 1, 1, 0, 0);
    uilGridBagHelper.addItem(btLeftRight_, 1, 1, 0, 0);
    uilGridBagHelper.nextRow();
    uilGridBagHelper.addItem(new UIGuiGridSpacer(), 1, 1, 0, 0);
    uilGridBagHelper.addItem(btTopDown_, 1, 1, 0, 0);
    uilGridBagHelper.addItem(new UIGuiGridSpacer(), 1, 1, 0, 0);

    // This must run after every button field is assigned, because it dereferences them.
    // setSelected fires no ActionEvent, so the listener is not told about the starting value.
    setOrientation(ori);
  }

  /**
   * Handle action events fired from buttons.
   */
  public void actionPerformed(ActionEvent e) 
  {
    String cmd = e.getActionCommand();
    // A command that matches no key keeps 0 and is reported as radial.
    int ori = 0;

    if (cmd.equals("s054")) 
    {
      ori = 0;
    } 
    else if (cmd.equals("s055")) 
    {
      ori = 3;
    } 
    else if (cmd.equals("s056")) 
    {
      ori = 1;
    } 
    else if (cmd.equals("s057")) 
    {
      ori = 2;
    } 
    else if (cmd.equals("s058")) 
    {
      ori = 4;
    }
    // Every handled event is passed on whatever the previous orientation was, so listener_ must be
    // non-null by then.
    listener_.orientationUpdate(ori);
  }

  protected IUIActionInfo createAction(String action) 
  {
    if (actions_ == null) 
    {
      actions_ = new UIActions(this);
    }
    return actions_.getAction(action);
  }

  /**
   * Create a navigation button.
   */
  protected JToggleButton getButton(IUIActionInfo action) 
  {
    // The button shows only an icon. Its text stays empty, and the icon and tooltip are copied
    // only when the action supplies them.
    JToggleButton button = new JToggleButton("");
    if (action.getIcon() != null)
      button.setIcon(action.getIcon());
    if (action.getTooltipText() != null)
      button.setToolTipText(action.getTooltipText());
    button.setHorizontalTextPosition(AbstractButton.CENTER);
    button.setVerticalTextPosition(AbstractButton.BOTTOM);
    button.setEnabled(action.isEnabled());
    button.setActionCommand(action.getActionCommand());
    // The action object is registered as the button's listener, not this panel.
    button.addActionListener(action);
    button.setText("");
    // The group keeps at most one of the five buttons selected.
    buttonGroup_.add(button);
    return button;
  }

  /**
   * set the orientation for this view.
   */
  protected void setOrientation(int ori) 
  {
    // Codes outside 0 to 4 leave the selection unchanged. For example, setOrientation(7) on a
    // fresh panel selects no button.
    switch (ori) 
    {
      case 0:
        btRadial_.setSelected(true);
        break;

      case 1:
        btLeftRight_.setSelected(true);
        break;

      case 2:
        btTopDown_.setSelected(true);
        break;

      case 3:
        btRightLeft_.setSelected(true);
        break;

      case 4:
        btBottomUp_.setSelected(true);
        break;

      default:
        break;
    }
  }
}
