package com.syrerio.tbsm.ui.prop;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIMessageBox;
import com.syrerio.tbsm.ui.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.TooManyListenersException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 This class contains buttons 1 - 3 for Connect/Disconnect/Recycle
 and a border
 */
public class UIGroupActionConnect extends JPanel 
    implements MessageConstants, TMConstants, 
        ActionListener
 {
    // *************************************************************************
    private static final String COPYRIGHT = 
        "\n\nLicensed Materials - Property of Example Corp." +
        "\n5724-C51" +
        "\n(C) Copyright by Example Corp. 2001, 2003." +
        "  All rights reserved." +
        "\n\nUS Government Users Restricted Rights - Use," +
        " duplication, or\ndisclosure restricted by" +
        " GSA ADP Schedule Contract with Example Corp.\n\n";
    // ************************************************************************
  private static final String CLASS_NAME = 
      UIGroupActionConnect.class.getName();

  private JButton buttonDisconnect_ = null,
      buttonConnect_ = null,
      buttonRecycle_ = null;
  protected ActionListener actionListener_ = null;
  TitledBorder titledBorder_ = null;
  private JPanel ivjPanelDescription = null;
  private JLabel ivjLabelDescription = null;

  public UIGroupPerformanceMonitorSettingsTwo perfMonSetTwo_ = null;
  public UIGroupPerformanceMonitorSettingsOne perfMonSetOne_ = null;
  static Class ownClass;
/**
 * Constructor
 */
public UIGroupActionConnect()
{
  super();
  initialize();
}
/**
 Handles the Connect, Disconnect and Recycle button actions
 */
public void actionPerformed(ActionEvent e)
{
  // Status 1 is sent for Connect, 2 for Disconnect and 3 for Recycle.
  final int connectStatus=1, disconnectStatus=2, recycleStatus=3;
  String msgKey = "";
  String actionCommand = e.getActionCommand();
  if(((IGate) Loggers.Trace).isLogging())
  {
    Loggers.Trace.text(TMConstants.RAS_DEBUG2, CLASS_NAME, "actionPerformed",
      "Action: " + actionCommand);
  }
  //set the performance monitor status
  //to 1 2 or 3 AND set the message for this button
  if( actionCommand.equals("s1501")) //Connect
  {
    // The setters keep at most one settings object. Settings one receives the status when present,
    // otherwise settings two does.
    if ( perfMonSetOne_ == null)
      {getPerfMonSetTwo().setActionStatus(connectStatus);}
    else
      {getPerfMonSetOne().setActionStatus(connectStatus);}
    msgKey = "GTMJC6207I";
  }
  
  else if( actionCommand.equals("s1502")) //Disconnect
  {
    if ( perfMonSetOne_ == null)
      {getPerfMonSetTwo().setActionStatus(disconnectStatus);}
    else
      {getPerfMonSetOne().setActionStatus(disconnectStatus);}
    msgKey = "GTMJC6208I";
  }
  else if( actionCommand.equals("s1503")) //Recycle
  {
    if ( perfMonSetOne_ == null)
      {getPerfMonSetTwo().setActionStatus(recycleStatus);}
    else 
      {getPerfMonSetOne().setActionStatus(recycleStatus);}
    msgKey = "GTMJC6209I";
  }
  //cause a message to be displayed
  String msgText = "";
  // An unmatched action command leaves msgKey empty, so no message box is shown.
  if (!msgKey.equals(""))
  {
    msgText = TMServices.getTextBundle().getText(msgKey);
    UIMessageBox uimb = new UIMessageBox();
    uimb.showMessage(this, msgKey, msgText, 1);
  }
  if (actionListener_ != null)
  {
    actionListener_.actionPerformed(new ActionEvent(this, e.getID(), actionCommand));
  }
}
/**
 * Sets the listener to be notified when the user wants to perform an action
 * @param listener the listener to add
 */
public void addActionListener(ActionListener listener)
  throws TooManyListenersException
{
  // Only one listener is held. A second add throws until removeActionListener clears the first.
  if(actionListener_ != null)
  {
    throw new TooManyListenersException();
  }
  actionListener_ = listener;
}
/**
 * Method generated to support the Swing builder.
 */
private static void getBuilderData()
{
  return;
}
/**
 * Returns button 1
 * @return javax.swing.JButton
 */
public JButton getButtonConnect()
{
  if(buttonConnect_ == null)
  {
    // actionPerformed tests for this same key, so the two must be changed together.
    buttonConnect_ = UIUtil.createPushButton(this, "s1501"); //Connect
  }
  return buttonConnect_;
}
/**
 * Returns button 2
 * @return javax.swing.JButton
 */
public JButton getButtonDisconnect()
{
  if(buttonDisconnect_ == null)
  {
    // Create Disconnect button
    buttonDisconnect_ = UIUtil.createPushButton(this, "s1502");
  }
  return buttonDisconnect_;
}
/**
 * return button3
 * @return javax.swing.JButton
 */
public JButton getButtonRecycle()
{
  if(buttonRecycle_ == null)
  {
    // Create Recycle button
    buttonRecycle_ = UIUtil.createPushButton(this, "s1503");
  }
  return buttonRecycle_;
}
/**
 * Gets the description of the tool.
 * @return java.lang.String
 */
public String getDescription()
{
  return getLabelDescription().getText();
}
/**
 * Return the LabelDescription property value.
 * @return javax.swing.JLabel
 */
private JLabel getLabelDescription()
{
  if (ivjLabelDescription == null)
  {
    try
    {
      ivjLabelDescription = new JLabel();
      ivjLabelDescription.setName("LabelDescription");
      ivjLabelDescription.setText("No description set!");
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }
  return ivjLabelDescription;
}
/**
 * Return the PanelDescription property value.
 * @return javax.swing.JPanel
 */
private JPanel getPanelDescription()
{
  if (ivjPanelDescription == null)
  {
    try
    {
      ivjPanelDescription = new JPanel();
      ivjPanelDescription.setName("PanelDescription");
      ivjPanelDescription.setLayout(new BorderLayout());
      ivjPanelDescription.setBounds(88, 513, 214, 97);
      // The field is already assigned at this point, so this nested getter call returns it instead
      // of recursing.
      getPanelDescription().add(getLabelDescription(), "Center");
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }
  return ivjPanelDescription;
}
/**
  Returns the UIGroupPerformanceMonitorSettingsOne within this class
*/
public UIGroupPerformanceMonitorSettingsOne getPerfMonSetOne()
{
  return perfMonSetOne_;
}
/**
  Returns the UIGroupPerformanceMonitorSettingsTwo within this class
*/
public UIGroupPerformanceMonitorSettingsTwo getPerfMonSetTwo()
{
  return perfMonSetTwo_;
}
/**
 * Titled border for the panel
 * @return javax.swing.border.TitledBorder
 */
private TitledBorder getTitledBorder()
{
  String text = TMServices.getTextBundle().getText("s1508");
  // The text is looked up on every call but only used when the border is first built.
  if(titledBorder_ == null)
  {
    try
    {
      titledBorder_ = javax.swing.BorderFactory.createTitledBorder(
        BorderFactory.createEtchedBorder(), text,
          javax.swing.border.TitledBorder.LEFT,
            javax.swing.border.TitledBorder.TOP);
    }
    catch(java.lang.Throwable e)
    {
      handleException(e);
    }
  }
  return titledBorder_;
}
/**
 * Prints an uncaught exception to standard output.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception)
{
  // The exception is printed and swallowed, so the caller carries on with whatever was built.
  System.out.println("--------- UNCAUGHT EXCEPTION ---------");
  exception.printStackTrace(System.out);
}
/**
 * This initializes the button and border, set with etched border
 */
public void initData()
{
  // Create button panel
  javax.swing.JButton[] buttons = new javax.swing.JButton[ ] 
    {
      getButtonConnect(),
      getButtonDisconnect(),
      getButtonRecycle()
    };
  java.awt.Component buttonPanel = 
    UIUtil.createPushButtonPanel(buttons, 1);
  // The buttons are created lazily, so calling initData again reuses the same three buttons.
  add(buttonPanel,"West");
  // This etched border replaces any border set earlier.
  setBorder(new EtchedBorder());
  revalidate();
}
/**
 * initialize the container
 */
private void initialize()
{
  try
  {
    setName("UIGroupActionConnect");
    setLayout(new BorderLayout());
    setSize(222,190);
  }
  catch (Throwable ivjExc)
  {
    handleException(ivjExc);
  }
  // This runs even if the layout setup above failed, since that failure is only printed.
  initData();
}
/**
 * Removes the listener to be notified when the user wants to perform an action
 * @param listener the listener to remove
 */
public void removeActionListener(ActionListener listener)
{
  // Clears the single listener whatever listener is passed in.
  actionListener_ = null;
}
/**
 * Sets the description for this tool.
 * @param description The description of this tool.
 */
public void setDescription(String description)
{
  // Do nothing if invalid description
  if(description == null || description.trim().length() == 0)
  {
    // A null or blank description leaves any earlier description and panel as they were.
    return;
  }
  // Otherwise, set description
  getLabelDescription().setText(description);
  // Add description panel to parent
  add(getPanelDescription(), "Center");
  revalidate();
}
/**
 * Sets the Performance Monitor settings #1 and clears settings #2
*/
public void setPerfMonSetOne(UIGroupPerformanceMonitorSettingsOne perfMonSetOne)
{
  // Setting one clears two, and setting two clears one, so actionPerformed targets exactly one
  // settings object.
  perfMonSetOne_ = perfMonSetOne;
  perfMonSetTwo_ = null;
}
/**
  Sets the Performance Monitor settings #2 and clears settings #1
*/
public void setPerfMonSetTwo(UIGroupPerformanceMonitorSettingsTwo perfMonSetTwo)
{
  perfMonSetTwo_ = perfMonSetTwo;
  perfMonSetOne_ = null;
}

static Class classForName(String aClassName)
{
    try
    {
        return Class.forName(aClassName);
    }
    catch(ClassNotFoundException exception)
    {
        throw new NoClassDefFoundError(exception.getMessage());
    }     
}

}
